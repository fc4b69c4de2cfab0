/*
 * Checks that Graph2DWindow plots text input. A file can hold series separated by blank lines,
 * each drawn in its own range. An in-memory buffer can be drawn as points alone, and redrawn with
 * joining lines. The window content is painted into an image, and blue pixels are counted in
 * chosen fractions of it.
 */
package pinset.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pinset.TestImages.BLUE;
import static pinset.TestImages.count;
import static pinset.TestImages.paint;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Graph2DWindowTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void drawsEverySeriesOfAFileInItsOwnRange() throws Exception {
		// Two diagonals: the first rises from bottom left to top right, the second falls.
		File file = folder.newFile( "diagonals.txt" );
		// The blank line ends the first series and starts the second.
		Files.writeString( file.toPath(), "0 0\n5 5\n10 10\n\n0 10\n5 5\n10 0\n" );
		Graph2DWindow window = new Graph2DWindow( file.getPath() );
		BufferedImage img = paint( window.getContentPane() );
		assertTrue( window.getTitle().startsWith( "diagonals.txt" ) );
		// The four calls cover the four corner fifths of the image. Each corner is crossed by one
		// end of one diagonal, so all four being blue shows both series filled the whole plot.
		assertTrue( count( img, 0.0, 0.8, 0.2, 1.0, BLUE ) > 0 );
		assertTrue( count( img, 0.8, 0.0, 1.0, 0.2, BLUE ) > 0 );
		assertTrue( count( img, 0.0, 0.0, 0.2, 0.2, BLUE ) > 0 );
		assertTrue( count( img, 0.8, 0.8, 1.0, 1.0, BLUE ) > 0 );
		window.stop();
	}

	@Test
	public void drawsATextBufferWithPointsOnly() throws Exception {
		Graph2DWindow window = new Graph2DWindow( "0 0\n1 1\n2 0\n3 1\n", "buffer" );
		window.setWithLinesState( false );
		// Replots with lines turned off, because the constructor already drew with its own
		// setting.
		window.plotVertexString( "0 0\n1 1\n2 0\n3 1\n", "buffer" );
		// Four 5x5 point marks, the outer ones cut in half or in quarters by the frame.
		int points = count( paint( window.getContentPane() ), BLUE );
		window.setWithLinesState( true );
		// graphResize redraws with lines turned back on, so the next paint shows the joined
		// series.
		window.graphResize();
		int withLines = count( paint( window.getContentPane() ), BLUE );
		assertTrue( window.getTitle().startsWith( "buffer" ) );
		assertTrue( points > 0 && points <= 4 * 25 );
		// The three joining segments must add well over 100 blue pixels to the point marks.
		assertTrue( withLines > points + 100 );
		window.stop();
	}
}
