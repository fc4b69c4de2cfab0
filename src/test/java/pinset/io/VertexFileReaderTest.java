package pinset.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VertexFileReaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsEachLineAsNumbers() throws Exception {
		File file = folder.newFile( "v.txt" );
		Files.writeString( file.toPath(), "1 2\n\n3.5 4 -5\n" );
		VertexFileReader reader = new VertexFileReader( file.getPath() );
		assertEquals( 3, reader.getLineNumber() );
		assertArrayEquals( new double[]{ 1, 2 }, reader.readDouble(), 0.0 );
		assertArrayEquals( new double[0], reader.readDouble(), 0.0 );
		assertArrayEquals( new double[]{ 3.5, 4, -5 }, reader.readDouble(), 0.0 );
	}
}
