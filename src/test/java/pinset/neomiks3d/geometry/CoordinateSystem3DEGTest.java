/*
 * Checks two CoordinateSystem3DEG behaviours: rot turns the origin about a pivot point, and
 * setAngle treats a negative angle like its positive equivalent.
 */
package pinset.neomiks3d.geometry;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class CoordinateSystem3DEGTest {

	@Test
	public void turnsItsOriginAboutAPivot() {
		CoordinateSystem3DEG system = new CoordinateSystem3DEG();
		system.setOrigin( 3, 0, 2 );
		// Axis (0,0,1) through pivot (1,0,0). The origin (3,0,2) is (2,0,2) from the pivot, a
		// quarter turn makes that (0,2,2), and adding the pivot back gives (1,2,2).
		system.rot( Math.PI / 2, 0, 0, 1, 1, 0, 0 );
		assertArrayEquals( new double[]{ 1, 2, 2 }, system.Origin, 1e-9 );
	}

	@Test
	public void takesANegativeAngleAsTheSameTurnFromTheOtherSide() {
		CoordinateSystem3DEG system = new CoordinateSystem3DEG();
		system.setAngle( 1, -0.5, 0.3 );
		// -0.5 and 2π-0.5 are the same turn, so both angle sets must give the same axis vectors.
		// The 1e-3 tolerance is far looser than the other test's.
		double[][] expected = system.getEvector( 1, 2 * Math.PI - 0.5, 0.3 );
		for( int i = 0; i < 3; i++ ) assertArrayEquals( expected[i], system.Evector[i], 1e-3 );
	}
}
