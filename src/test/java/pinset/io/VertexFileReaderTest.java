/*
 * Checks VertexFileReader from three sides: it parses a text file into one array of doubles per
 * line, it releases its file handles on close, and it reports an unopenable source as an
 * UncheckedIOException. Each test writes its own input into a TemporaryFolder, so nothing depends
 * on files outside the test.
 */
package pinset.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VertexFileReaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsEachLineAsNumbers() throws Exception {
		File file = folder.newFile( "v.txt" );
		// The blank middle line still counts as a line. The reader reports 3 lines and returns an
		// empty array for it, so a caller can't rely on every row holding numbers.
		Files.writeString( file.toPath(), "1 2\n\n3.5 4 -5\n" );
		VertexFileReader reader = new VertexFileReader( file.getPath() );
		assertEquals( 3, reader.getLineNumber() );
		assertArrayEquals( new double[]{ 1, 2 }, reader.readDouble(), 0.0 );
		assertArrayEquals( new double[0], reader.readDouble(), 0.0 );
		assertArrayEquals( new double[]{ 3.5, 4, -5 }, reader.readDouble(), 0.0 );
	}

	@Test
	public void leavesNoFileOpenOnceClosed() throws Exception {
		File file = folder.newFile( "v.txt" );
		Files.writeString( file.toPath(), "1 2\n3 4\n" );
		URL url = file.toURI().toURL();
		// On Linux each open descriptor of this process appears as one entry under /proc/self/fd,
		// so the entry count before and after shows whether the readers leaked handles.
		int before = Paths.get( "/proc/self/fd" ).toFile().list().length;
		for( int i = 0; i < 10; i++ ){
			new VertexFileReader( file.getPath() ).close();
			new VertexFileReader( url ).close();
		}
		// Twenty readers are opened, ten from a path and ten from a URL. Allowing fewer than 10
		// extra entries tolerates a few descriptors the JVM opens on its own, but a leak of one
		// per reader would fail.
		assertTrue( Paths.get( "/proc/self/fd" ).toFile().list().length - before < 10 );
	}

	@Test
	public void tellsOfAFileItCannotOpen() throws Exception {
		int closedPort;
		// Binding to port 0 takes a free port, and leaving the try block closes it again. The URL
		// built from it then points at a local port with no listener.
		try( ServerSocket socket = new ServerSocket( 0 ) ){
			closedPort = socket.getLocalPort();
		}
		File missing = new File( folder.getRoot(), "missing.txt" );
		URL unreachable = new URL( "http://localhost:" + closedPort + "/v.txt" );
		// A missing path and an unreachable URL must both end in UncheckedIOException. Returning
		// normally raises "opened", and any other exception type escapes the catch and fails the
		// test.
		for( Runnable open : new Runnable[]{ () -> new VertexFileReader( missing.getPath() ), () -> new VertexFileReader( unreachable ) } ){
			try {
				open.run();
				throw new AssertionError( "opened" );
			} catch( UncheckedIOException e ) {
			}
		}
	}
}
