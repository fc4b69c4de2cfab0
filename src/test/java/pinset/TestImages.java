package pinset;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import javax.swing.SwingUtilities;

/**
 * What the tests read of the windows: painted pixels, counted by colour.
 */
public class TestImages {

	public static final IntPredicate BLUE = rgb -> ( rgb & 0xffffff ) == 0x0000ff;

	public static final IntPredicate BLUISH = rgb -> ( rgb & 0xff ) > ( ( rgb >> 16 ) & 0xff ) + 40 && ( rgb & 0xff ) > ( ( rgb >> 8 ) & 0xff ) + 40;

	public static final IntPredicate REDDISH = rgb -> ( ( rgb >> 16 ) & 0xff ) > 60 && ( ( rgb >> 16 ) & 0xff ) > 2 * ( ( rgb >> 8 ) & 0xff ) && ( ( rgb >> 16 ) & 0xff ) > 2 * ( rgb & 0xff );

	public static BufferedImage paint( Component c ) {
		BufferedImage img = new BufferedImage( c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB );
		try {
			SwingUtilities.invokeAndWait( () -> {
				Graphics g = img.getGraphics();
				c.paint( g );
				g.dispose();
			} );
		} catch( Exception e ) {
			throw new RuntimeException( e );
		}
		return img;
	}

	public static BufferedImage copy( Image image ) {
		BufferedImage img = new BufferedImage( image.getWidth( null ), image.getHeight( null ), BufferedImage.TYPE_INT_RGB );
		Graphics g = img.getGraphics();
		g.drawImage( image, 0, 0, null );
		g.dispose();
		return img;
	}

	/**
	 * Counts the pixels that pass the test in the part of the image between the given fractions
	 * of its width and height.
	 */
	public static int count( BufferedImage img, double x0, double y0, double x1, double y1, IntPredicate test ) {
		int n = 0;
		for( int x = (int)( x0 * img.getWidth() ); x < (int)( x1 * img.getWidth() ); x++ ){
			for( int y = (int)( y0 * img.getHeight() ); y < (int)( y1 * img.getHeight() ); y++ ){
				if( test.test( img.getRGB( x, y ) ) ) n++;
			}
		}
		return n;
	}

	public static int count( BufferedImage img, IntPredicate test ) {
		return count( img, 0, 0, 1, 1, test );
	}

	/**
	 * Waits up to ten seconds for a window's thread to bring the condition about.
	 */
	public static boolean waitFor( BooleanSupplier condition ) throws InterruptedException {
		for( int i = 0; i < 100; i++ ){
			if( condition.getAsBoolean() ) return true;
			Thread.sleep( 100 );
		}
		return condition.getAsBoolean();
	}
}
