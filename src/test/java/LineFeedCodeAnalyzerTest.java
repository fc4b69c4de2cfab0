import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LineFeedCodeAnalyzerTest {

	@Test
	public void findsTheCodeThatSplitsTheLines() {
		assertEquals( "\n", LineFeedCodeAnalyzer.getBestLineFeedCode( "1 2\n3 4\n" ) );
		String windowsText = "1 2\r\n3 4";
		String feed = LineFeedCodeAnalyzer.getBestLineFeedCode( windowsText );
		assertEquals( 2, windowsText.split( feed ).length );
		assertEquals( "1 2", windowsText.split( feed )[0].trim() );
	}

	@Test
	public void fallsBackToCarriageReturnsAlone() {
		assertEquals( "\r", LineFeedCodeAnalyzer.getBestLineFeedCode( "1 2\r3 4" ) );
	}
}
