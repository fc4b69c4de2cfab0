/*
 * Checks the vertex reader through files in a temporary folder: how blank lines and file
 * boundaries split series, extremes taken over every series, a one-point file, that opened files
 * are closed, and that a missing file makes Graph3DWindow's main exit with status 1.
 */
package pinset.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VertexFileAnalyzerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsFilesTogetherAsSeries() throws Exception {
		File a = folder.newFile( "a.txt" );
		File b = folder.newFile( "b.txt" );
		Files.writeString( a.toPath(), "0 1 2\n1 3 4\n\n2 5 6\n" );
		Files.writeString( b.toPath(), "7 -8 9\n10 11 12\n" );
		VertexFileAnalyzer analyzer = new VertexFileAnalyzer( new String[]{ a.getPath(), b.getPath() } );
		// The blank line in a.txt splits it into series 0, (0 1 2) and (1 3 4), and series 1, (2 5
		// 6); b.txt starts series 2, so its second column is -8 and 11.
		assertArrayEquals( new double[]{ 0, 1 }, analyzer.getX1()[0], 0.0 );
		assertArrayEquals( new double[]{ 6 }, analyzer.getX3()[1], 0.0 );
		assertArrayEquals( new double[]{ -8, 11 }, analyzer.getX2()[2], 0.0 );
		assertEquals( -8, analyzer.getMinimumValue( analyzer.getX2() ), 0.0 );
		assertEquals( 12, analyzer.getMaximumValue( analyzer.getX3() ), 0.0 );
	}

	@Test
	public void readsAFileOfOnePoint() throws Exception {
		File one = folder.newFile( "one.txt" );
		Files.writeString( one.toPath(), "1 2 3\n" );
		VertexFileAnalyzer analyzer = new VertexFileAnalyzer( one.getPath() );
		assertArrayEquals( new double[]{ 1 }, analyzer.getX1()[0], 0.0 );
		assertArrayEquals( new double[]{ 2 }, analyzer.getX2()[0], 0.0 );
		assertArrayEquals( new double[]{ 3 }, analyzer.getX3()[0], 0.0 );
	}

	@Test
	public void closesTheFilesItReads() throws Exception {
		File file = folder.newFile( "v.txt" );
		Files.writeString( file.toPath(), "1 2\n3 4\n" );
		URL url = file.toURI().toURL();
		// Counts the process's open descriptors through the Linux /proc listing; twenty reads
		// leaving fewer than ten more open shows that the file and URL streams are released.
		int before = Paths.get( "/proc/self/fd" ).toFile().list().length;
		for( int i = 0; i < 10; i++ ){
			new VertexFileAnalyzer( file.getPath() );
			new VertexFileAnalyzer( url );
		}
		assertTrue( Paths.get( "/proc/self/fd" ).toFile().list().length - before < 10 );
	}

	@Test
	public void endsTheProgramWithAnErrorStatusOnAMissingFile() throws Exception {
		String java = Paths.get( System.getProperty( "java.home" ), "bin", "java" ).toString();
		// Run as a child process, since the exit status would end this test's JVM.
		Process graph = new ProcessBuilder( java, "-cp", System.getProperty( "java.class.path" ), "pinset.tools.Graph3DWindow",
				new File( folder.getRoot(), "missing.txt" ).getPath() ).start();
		assertEquals( 1, graph.waitFor() );
	}
}
