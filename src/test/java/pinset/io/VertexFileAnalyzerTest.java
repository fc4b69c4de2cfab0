package pinset.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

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
		assertArrayEquals( new double[]{ 0, 1 }, analyzer.getX1()[0], 0.0 );
		assertArrayEquals( new double[]{ 6 }, analyzer.getX3()[1], 0.0 );
		assertArrayEquals( new double[]{ -8, 11 }, analyzer.getX2()[2], 0.0 );
		assertEquals( -8, analyzer.getMinimumValue( analyzer.getX2() ), 0.0 );
		assertEquals( 12, analyzer.getMaximumValue( analyzer.getX3() ), 0.0 );
	}
}
