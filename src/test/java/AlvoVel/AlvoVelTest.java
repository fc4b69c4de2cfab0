/*
 * Plays gmov movies written into a temporary folder and checks the windows the player opens. Each
 * test writes frame files and a script, builds the player, finds its graph window among the
 * process's windows, and counts blue pixels in the left and right halves of a painted or copied
 * image. Frames change by setting the seek bar and calling the adjustment handler. The 3D checks
 * poll, and the no-argument case runs in a child process started in the folder.
 */
package AlvoVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pinset.TestImages.BLUE;
import static pinset.TestImages.BLUISH;
import static pinset.TestImages.copy;
import static pinset.TestImages.count;
import static pinset.TestImages.paint;
import static pinset.TestImages.waitFor;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import pinset.system.PinsetOperatorKernel;
import pinset.tools.Graph2DWindow;
import pinset.tools.Graph3DWindow;

public class AlvoVelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A test that opens a player stores it here, so closePlayer stops and disposes it even after a
	 * failed assertion.
	 */
	private AlvoVel_2 player;

	@After
	public void closePlayer() {
		if( player != null ){
			player.stop();
			player.dispose();
		}
	}

	private File write( String name, String text ) throws Exception {
		File file = new File( folder.getRoot(), name );
		Files.writeString( file.toPath(), text );
		return file;
	}

	private static <T extends Window> T shown( Class<T> type ) {
		for( Window w : Window.getWindows() ){
			// Disposed windows from earlier tests can stay in the list but are no longer
			// displayable, so they are skipped.
			if( type.isInstance( w ) && w.isDisplayable() ) return type.cast( w );
		}
		return null;
	}

	// Frame 0 has its two points in the left half of the x range, frame 1 in the right half.
	private File writeMovie( String dimension, String extra ) throws Exception {
		// With X_MIN 0 and X_MAX 10, x 1 and 3 fall at 10% and 30% of the range and x 7 and 9 at
		// 70% and 90%, which is what puts each frame in one half.
		write( "f0.txt", "1 -0.5 0\n3 0.5 0\n" );
		write( "f1.txt", "7 -0.5 0\n9 0.5 0\n" );
		return write( "movie.gmov", "DIMENSION: " + dimension + "\nFILENAME: f\nEXTENSION: txt\nINDEX_END: 1\n"
			+ "X_MAX: 10\nX_MIN: 0\nY_MAX: 1\nY_MIN: -1\n" + extra );
	}

	@Test
	public void playsA2DMovieFrameByFrame() throws Exception {
		File movie = writeMovie( "2D", "WITH_LINES: OFF\n" );
		player = new AlvoVel_2( new String[]{ movie.getPath() } );
		Graph2DWindow graph = shown( Graph2DWindow.class );
		BufferedImage frame0 = paint( graph.getContentPane() );
		assertTrue( count( frame0, 0.0, 0.0, 0.5, 1.0, BLUE ) > 0 );
		assertEquals( 0, count( frame0, 0.5, 0.0, 1.0, 1.0, BLUE ) );
		// Two point marks and no line: WITH_LINES: OFF holds without WITH_POINTS: in the script.
		assertTrue( count( frame0, BLUE ) <= 2 * 25 );

		// The handler is called directly with a null event, so the second frame is in place before
		// the next paint.
		player.seekBar.setValue( 1 );
		player.adjustmentValueChanged( null );
		BufferedImage frame1 = paint( graph.getContentPane() );
		assertEquals( 0, count( frame1, 0.0, 0.0, 0.5, 1.0, BLUE ) );
		assertTrue( count( frame1, 0.5, 0.0, 1.0, 1.0, BLUE ) > 0 );
	}

	@Test
	public void playsA3DMovieFrameByFrame() throws Exception {
		File movie = writeMovie( "3D", "Z_MAX: 1\nZ_MIN: -1\n" );
		player = new AlvoVel_2( new String[]{ movie.getPath() } );
		Graph3DWindow graph = shown( Graph3DWindow.class );
		// Polled, since the 3D window draws later on its own thread; each try copies its current
		// screen image.
		assertTrue( waitFor( () -> {
			BufferedImage img = copy( graph.getScreenImage() );
			return count( img, 0.5, 0.0, 1.0, 1.0, BLUISH ) == 0 && count( img, 0.0, 0.0, 0.5, 1.0, BLUISH ) > 0;
		} ) );

		player.seekBar.setValue( 1 );
		player.adjustmentValueChanged( null );
		assertTrue( waitFor( () -> {
			BufferedImage img = copy( graph.getScreenImage() );
			return count( img, 0.0, 0.0, 0.5, 1.0, BLUISH ) == 0 && count( img, 0.5, 0.0, 1.0, 1.0, BLUISH ) > 0;
		} ) );
	}

	@Test
	public void findsTheFramesBesideTheMovies() throws Exception {
		write( "f0.txt", "1 -0.5\n3 0.5\n" );
		write( "f1.txt", "7 -0.5\n9 0.5\n" );
		write( "f.v0.txt", "1 -0.5 0\n3 0.5 0\n" );
		write( "f.v1.txt", "7 -0.5 0\n9 0.5 0\n" );
		// counted.gmov gives no INDEX_END and dotted.gmov gives 1; the two-column f frames serve
		// the 2D movie and the three-column f.v frames the 3D one.
		File counted = write( "counted.gmov", "DIMENSION: 2D\nFILENAME: f\nEXTENSION: txt\n" );
		File dotted = write( "dotted.gmov", "DIMENSION: 3D\nFILENAME: f.v\nEXTENSION: txt\nINDEX_END: 1\n" );
		player = new AlvoVel_2( new String[]{ counted.getPath(), dotted.getPath() } );
		assertEquals( 1, player.seekBar.getMaximum() - 1 );
		Graph3DWindow graph = shown( Graph3DWindow.class );
		assertTrue( waitFor( () -> count( copy( graph.getScreenImage() ), BLUISH ) > 0 ) );
	}

	@Test
	public void loadsAsAPlugIn() throws Exception {
		AlvoVelLauncher launcher = new AlvoVelLauncher();
		launcher.load();
		assertEquals( "AlvoVel", launcher.name );
		assertTrue( Arrays.asList( launcher.extention ).contains( "gmov" ) );

		launcher.generate( writeMovie( "2D", "" ), new PinsetOperatorKernel() );
		player = shown( AlvoVel_2.class );
		assertTrue( player.isVisible() );
		assertTrue( shown( Graph2DWindow.class ).isVisible() );
	}

	/**
	 * Without arguments the player loads 1.gmov, 2.gmov … from the working folder, so it runs in
	 * a process of its own started there: main below.
	 */
	@Test
	public void playsTheNumberedMoviesOfTheWorkingFolderToTheShortestEnd() throws Exception {
		write( "a0.txt", "0 0\n1 1\n" );
		write( "a1.txt", "0 1\n1 0\n" );
		write( "a2.txt", "0 0\n1 1\n" );
		write( "a3.txt", "0 1\n1 0\n" );
		write( "b0.txt", "0 0 0\n1 1 1\n" );
		write( "b1.txt", "0 1 0\n1 0 1\n" );
		// Movie 1 ends at frame 3 and movie 2 at frame 1, so the expected end frame 1 is the
		// shorter one.
		write( "1.gmov", "DIMENSION: 2D\nFILENAME: a\nEXTENSION: txt\nINDEX_END: 3\n" );
		write( "2.gmov", "DIMENSION: 3D\nFILENAME: b\nEXTENSION: txt\nINDEX_END: 1\n" );
		// The child runs main below with this test's class path, using the temporary folder as its
		// working directory; its standard error is merged into the output read here.
		Process process = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java",
			"-cp", System.getProperty( "java.class.path" ), AlvoVelTest.class.getName() )
			.directory( folder.getRoot() ).redirectErrorStream( true ).start();
		// Reading to the end before waitFor keeps the child from blocking on a full pipe; the last
		// line is main's report.
		String[] output = new String( process.getInputStream().readAllBytes() ).trim().split( "\n" );
		process.waitFor();
		assertEquals( Arrays.toString( output ), "graphs 2, end frame 1", output[output.length - 1] );
	}

	public static void main( String[] args ) {
		AlvoVel_2 player = new AlvoVel_2();
		int graphs = 0;
		for( Window w : Window.getWindows() ){
			if( w instanceof Graph2DWindow || w instanceof Graph3DWindow ) graphs++;
		}
		System.out.println( "graphs " + graphs + ", end frame " + ( player.seekBar.getMaximum() - 1 ) );
		// Exits outright, since the open windows would otherwise keep the process running.
		System.exit( 0 );
	}
}
