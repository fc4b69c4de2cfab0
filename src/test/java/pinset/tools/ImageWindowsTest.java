/*
 * Checks that both image windows scale a 2:1 red PNG to fit their panel, centre it, and leave
 * black margins. redImage writes the test picture. assertFittedAndCentred waits for the panel to
 * paint, then samples pixels just inside the picture's corners and just outside its edges.
 */
package pinset.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pinset.TestImages.paint;
import static pinset.TestImages.waitFor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageWindowsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File redImage() throws Exception {
		// 300 × 150 gives the 2:1 shape that the fit arithmetic below assumes.
		BufferedImage image = new BufferedImage( 300, 150, BufferedImage.TYPE_INT_RGB );
		Graphics g = image.getGraphics();
		g.setColor( Color.red );
		g.fillRect( 0, 0, 300, 150 );
		File file = new File( folder.getRoot(), "red.png" );
		ImageIO.write( image, "png", file );
		return file;
	}

	/**
	 * The 2:1 image fills the panel's width or height, whichever it meets first, and the rest of
	 * the panel, on both sides, is black.
	 */
	private static void assertFittedAndCentred( Component panel ) throws Exception {
		int w = panel.getWidth(), h = panel.getHeight();
		// Painting may lag behind the window's creation, so the check waits until the centre turns
		// red.
		assertTrue( waitFor( () -> paint( panel ).getRGB( w / 2, h / 2 ) == Color.red.getRGB() ) );
		BufferedImage img = paint( panel );
		// The picture takes the full width unless that would be too tall. For a 400 × 300 panel,
		// drawnW = min(400, 600) = 400 and drawnH = 200, so left = 0 and top = 50.
		int drawnW = Math.min( w, 2 * h ), drawnH = drawnW / 2;
		int left = ( w - drawnW ) / 2, top = ( h - drawnH ) / 2;
		// Samples are taken 2 to 3 pixels inside each edge, so rounding in the scaled edge can't
		// decide the result.
		assertEquals( Color.red.getRGB(), img.getRGB( left + 2, top + 2 ) );
		assertEquals( Color.red.getRGB(), img.getRGB( left + drawnW - 3, top + drawnH - 3 ) );
		// Black is checked only where a margin is more than 2 pixels wide.
		if( top > 2 ){
			assertEquals( Color.black.getRGB(), img.getRGB( w / 2, top - 3 ) );
			assertEquals( Color.black.getRGB(), img.getRGB( w / 2, top + drawnH + 2 ) );
		}
		if( left > 2 ){
			assertEquals( Color.black.getRGB(), img.getRGB( left - 3, h / 2 ) );
			assertEquals( Color.black.getRGB(), img.getRGB( left + drawnW + 2, h / 2 ) );
		}
		// The panel's shape must differ enough from 2:1 to leave a margin over 2 pixels on some
		// side.
		assertTrue( top > 2 || left > 2 );
	}

	@Test
	public void imageWindowDrawsAFileFitted() throws Exception {
		ImageFileDisplayWindow window = new ImageFileDisplayWindow( redImage().getPath() );
		assertFittedAndCentred( window.getContentPane().getComponent( 0 ) );
		window.dispose();
	}

	@Test
	public void jpegWindowDrawsAUrlFitted() throws Exception {
		JpegFileDisplayWindow window = new JpegFileDisplayWindow( redImage().toURI().toURL() );
		assertFittedAndCentred( window.getContentPane().getComponent( 0 ) );
		window.dispose();
	}
}
