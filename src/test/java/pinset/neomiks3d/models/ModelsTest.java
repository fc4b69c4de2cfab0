/*
 * Checks the generated model meshes against their defining geometry: each vertex must satisfy its
 * ellipse or ellipsoid equation or box size, and each face must point the intended way. normal and
 * outward turn a face's vertices into a facing direction. outward then compares that direction
 * with a chosen centre, so positive means the face looks away from it.
 */
package pinset.neomiks3d.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

public class ModelsTest {

	// (v1 - v0) x (v2 - v0): the side it points to is the side that is drawn.
	private static double[] normal( Element3DEG e ) {
		Vector3DEG a = e.vertex[0], b = e.vertex[1], c = e.vertex[2];
		double[] u = { b.x - a.x, b.y - a.y, b.z - a.z }, v = { c.x - a.x, c.y - a.y, c.z - a.z };
		return new double[]{ u[1] * v[2] - u[2] * v[1], u[2] * v[0] - u[0] * v[2], u[0] * v[1] - u[1] * v[0] };
	}

	/**
	 * Sums a quarter of each vertex, which is the centroid for the four-vertex faces it is used
	 * on. Returns the normal dotted with the offset from (cx,cy,cz) to that centroid.
	 */
	private static double outward( Element3DEG e, double cx, double cy, double cz ) {
		double[] n = normal( e );
		double x = 0, y = 0, z = 0;
		for( Vector3DEG p : e.vertex ){ x += p.x / 4; y += p.y / 4; z += p.z / 4; }
		return n[0] * ( x - cx ) + n[1] * ( y - cy ) + n[2] * ( z - cz );
	}

	@Test
	public void sphereBandLiesOnItsEllipsoidBetweenItsSteps() {
		// The expected count 12·8 equals 12 segments around times the 8 steps from 6 to 14.
		SphereModel3DEG sphere = new SphereModel3DEG( 12, 20, 0, 6, 12, 14 );
		sphere.setRadius( 0.45, 0.45, 0.2 );
		assertEquals( 12 * 8, sphere.element.length );
		// Steps 6 and 14 of 20 span the polar angles π·6/20 to π·14/20. On the z semi-axis 0.2
		// they give the band's upper and lower z bounds.
		double top = 0.2 * Math.cos( Math.PI * 6 / 20 ), bottom = 0.2 * Math.cos( Math.PI * 14 / 20 );
		for( Element3DEG e : sphere.element ){
			for( Vector3DEG p : e.vertex ){
				// The divisors are the squared semi-axes: 0.45² = 0.2025 and 0.2² = 0.04.
				assertEquals( 1.0, p.x * p.x / 0.2025 + p.y * p.y / 0.2025 + p.z * p.z / 0.04, 1e-9 );
				assertTrue( p.z <= top + 1e-9 && p.z >= bottom - 1e-9 );
			}
			assertTrue( outward( e, 0, 0, 0 ) > 0 );
		}
	}

	@Test
	public void tubeRunsFromTheXyPlaneToItsUpperCentreAndTurnsItsFaces() {
		TubeModel3DEG tube = new TubeModel3DEG( 12, 1, 0, 0, 4, 1 );
		tube.setLowerRadius( 0.7, 0.52 );
		tube.setUpperRadius( 0.7, 0.34 );
		tube.setUpperCenter( -0.5, 0.0, 0.7 );
		assertEquals( 4, tube.element.length );
		for( Element3DEG e : tube.element ){
			for( Vector3DEG p : e.vertex ){
				// Vertices at z = 0 lie on the lower ellipse (0.7² = 0.49, 0.52² = 0.2704). All
				// other vertices lie on the upper ellipse (0.34² = 0.1156), centred at x = -0.5
				// and z = 0.7.
				if( p.z == 0 ) assertEquals( 1.0, p.x * p.x / 0.49 + p.y * p.y / 0.2704, 1e-9 );
				else {
					assertEquals( 0.7, p.z, 1e-9 );
					assertEquals( 1.0, ( p.x + 0.5 ) * ( p.x + 0.5 ) / 0.49 + p.y * p.y / 0.1156, 1e-9 );
				}
			}
		}
		TubeModel3DEG wheel = new TubeModel3DEG( 12, 1 );
		wheel.setRadius( 0.4 );
		wheel.setHeight( 0.2 );
		// With height 0.2 the wheel's middle is at z = 0.1, so faces point outward by default.
		// After setFace(false) every face points inward.
		for( Element3DEG e : wheel.element ) assertTrue( outward( e, 0, 0, 0.1 ) > 0 );
		wheel.setFace( false );
		for( Element3DEG e : wheel.element ) assertTrue( outward( e, 0, 0, 0.1 ) < 0 );
	}

	@Test
	public void diskFacesUpUnlessTurned() {
		DiskModel3DEG disk = new DiskModel3DEG( 0.27, Color.lightGray );
		for( Element3DEG e : disk.element ){
			assertTrue( normal( e )[2] > 0 );
			// vertex[1] of each element sits on the rim, 0.27 from the z axis.
			assertEquals( 0.27, Math.hypot( e.vertex[1].x, e.vertex[1].y ), 1e-9 );
		}
		disk.setFace( false );
		for( Element3DEG e : disk.element ) assertTrue( normal( e )[2] < 0 );
	}

	@Test
	public void boxStandsOnTheXyPlaneWithItsFacesOutward() {
		// Exact equality works because halving the sizes is exact: a bottom of 0.24 × 0.30 gives
		// corners at ±0.12, ±0.15, and a top of 0.2 × 0.8 at height 0.1 gives ±0.1, ±0.4.
		BoxModel3DEG box = new BoxModel3DEG( 0.24, 0.30, 0.1, 0.2, 0.8, Color.red );
		assertEquals( 6, box.element.length );
		for( Element3DEG e : box.element ){
			assertTrue( outward( e, 0, 0, 0.05 ) > 0 );
			for( Vector3DEG p : e.vertex ){
				if( p.z == 0 ) assertTrue( Math.abs( p.x ) == 0.12 && Math.abs( p.y ) == 0.15 );
				else assertTrue( p.z == 0.1 && Math.abs( p.x ) == 0.1 && Math.abs( p.y ) == 0.4 );
			}
		}
	}
}
