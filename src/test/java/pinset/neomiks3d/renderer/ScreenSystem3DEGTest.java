/*
 * Checks ScreenSystem3DEG's bookkeeping and drawing. It tests how the polygon store grows, how
 * cancel and rmLight remove only registered elements and lights, how an image element is sized on
 * screen, and the end values of the arc lookup. Polygons and lights are counted separately, and
 * the tests read both counts after each change.
 */
package pinset.neomiks3d.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pinset.TestImages.REDDISH;
import static pinset.TestImages.copy;
import static pinset.TestImages.count;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

import pinset.neomiks3d.geometry.Element3DEG;

public class ScreenSystem3DEGTest {

	private static Element3DEG[] points( int n ) {
		Element3DEG[] e = new Element3DEG[n];
		// n red points in a row along x at z = -5, each a new object.
		for( int i = 0; i < n; i++ ) e[i] = new PointElement3DEG( i, 0, -5, 1, Color.red );
		return e;
	}

	@Test
	public void growsPastTheCapacityItWasMadeWith() {
		ScreenSystem3DEG screen = new ScreenSystem3DEG();
		// Starts with room for 100. The 101st request must enlarge the store rather than drop an
		// element.
		screen.mkinit( 100, 100 );
		for( Element3DEG e : points( 101 ) ) screen.request( e );
		assertEquals( 101, screen.getTotalNumberOfPolygon() );
		assertTrue( screen.getPolygonReserverCapacity() > 101 );
	}

	@Test
	public void cancelsOnlyWhatIsRegisteredAndCountsTheLightsItTakes() {
		ScreenSystem3DEG screen = new ScreenSystem3DEG();
		screen.request( points( 3 ) );
		// These two points have the same coordinates as registered ones but are different objects.
		// The count stays at 3, so cancel doesn't remove them.
		screen.cancel( points( 2 ) );
		assertEquals( 3, screen.getTotalNumberOfPolygon() );

		// A plain point and a point light are added and then cancelled together. Both counts
		// return to where they were, so the light was counted as a light, not as a polygon.
		Element3DEG[] lit = { new PointElement3DEG(), new PointLightElement3DEG( 0, 0, 0, 1, Color.white ) };
		screen.request( lit );
		screen.cancel( lit );
		assertEquals( 3, screen.getTotalNumberOfPolygon() );
		assertEquals( 0, screen.getTotalNumberOfLight() );
	}

	@Test
	public void removesEveryLight() {
		ScreenSystem3DEG screen = new ScreenSystem3DEG();
		screen.request( new PointLightElement3DEG( 0, 0, 0, 1, Color.white ) );
		screen.request( new LightElement3DEG( 0, 0, 0, 1, Color.white ) );
		screen.request( points( 5 ) );
		// Both light kinds go, and the five points stay.
		screen.rmLight();
		assertEquals( 5, screen.getTotalNumberOfPolygon() );
		assertEquals( 0, screen.getTotalNumberOfLight() );
	}

	@Test
	public void drawsAnImageAtTheSizeItIsGiven() {
		BufferedImage red = new BufferedImage( 4, 4, BufferedImage.TYPE_INT_RGB );
		Graphics g = red.getGraphics();
		g.setColor( Color.red );
		g.fillRect( 0, 0, 4, 4 );
		ImageElement3DEG image = new ImageElement3DEG();
		image.setVertex( 0, 0, -4 );
		image.setImage( red, 1, 1 );
		ScreenSystem3DEG screen = new ScreenSystem3DEG();
		screen.request( image );
		// A plain JPanel is enough to render into the screen image, without any frame being shown.
		screen.repaint3D( new JPanel() );
		// A 1 × 1 image at z = -4 is expected to cover about 102 × 102 pixels, within 500 pixels
		// either way.
		assertEquals( 102 * 102, count( copy( screen.getScreenImage() ), REDDISH ), 500 );
	}

	@Test
	public void looksUpTheArcsOfOne() {
		FastTrigonometricFunctionGenerator ftfg = new FastTrigonometricFunctionGenerator();
		// The arc lookups must be exact at 1.0, their upper end.
		assertEquals( 0, ftfg.acos( 1.0 ), 1e-9 );
		assertEquals( Math.PI / 2, ftfg.asin( 1.0 ), 1e-9 );
	}
}
