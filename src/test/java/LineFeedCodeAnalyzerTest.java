/*
 * Checks which line break the analyser picks: \n or \r\n when present, with \r\n chosen over its
 * own \n, and a lone \r otherwise.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LineFeedCodeAnalyzerTest {

	@Test
	public void findsTheCodeThatSplitsTheLines() {
		assertEquals( "\n", LineFeedCodeAnalyzer.getBestLineFeedCode( "1 2\n3 4\n" ) );
		assertEquals( "\r\n", LineFeedCodeAnalyzer.getBestLineFeedCode( "1 2\r\n3 4" ) );
	}

	@Test
	public void fallsBackToCarriageReturnsAlone() {
		assertEquals( "\r", LineFeedCodeAnalyzer.getBestLineFeedCode( "1 2\r3 4" ) );
	}
}
