/*
 * Checks that Graph3DWindow draws a 3-D grid, given either as a file or as text. Turning on
 * membranes and repainting must fill the grid cells. Rendering finishes some time after each call,
 * so every check polls the bluish pixel count of a copied screen image.
 */
package pinset.tools;

import static org.junit.Assert.assertTrue;
import static pinset.TestImages.BLUISH;
import static pinset.TestImages.copy;
import static pinset.TestImages.count;
import static pinset.TestImages.waitFor;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Graph3DWindowTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Three rows of three x,y,z points, separated by blank lines, make a 3 × 3 grid with some
	 * heights raised to 1.
	 */
	private static final String GRID = "0 0 0\n1 0 0\n2 0 1\n\n0 1 0\n1 1 1\n2 1 0\n\n0 2 1\n1 2 0\n2 2 0\n";

	private static int drawn( Graph3DWindow window ) {
		return count( copy( window.getScreenImage() ), BLUISH );
	}

	@Test
	public void drawsAGridFileAndFillsItsCellsWithMembranes() throws Exception {
		File file = folder.newFile( "grid.txt" );
		Files.writeString( file.toPath(), GRID );
		Graph3DWindow window = new Graph3DWindow( new String[]{ file.getPath() } );
		assertTrue( window.getTitle().startsWith( "grid.txt" ) );
		assertTrue( waitFor( () -> drawn( window ) > 0 ) );
		int pointsAndLines = drawn( window );

		window.setWithMembranesState( true );
		window.repaintGraph();
		// Filled cells cover much more than points and lines do, so the drawn area must grow more
		// than fivefold.
		assertTrue( waitFor( () -> drawn( window ) > 5 * pointsAndLines ) );
		window.stop();
	}

	@Test
	public void drawsVertexText() throws Exception {
		Graph3DWindow window = new Graph3DWindow( GRID, "grid text" );
		assertTrue( window.getTitle().startsWith( "grid text" ) );
		assertTrue( waitFor( () -> drawn( window ) > 0 ) );
		window.stop();
	}
}
