/*
 * Decodes a CRLF script held in memory and reads text, an integer, a double, a keyword with
 * nothing after it (an empty string) and an absent keyword (null as a string, 0 as a double).
 */
package pinset.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ParameterScriptReaderTest {

	@Test
	public void readsAGmovScript() {
		ParameterScriptReader reader = new ParameterScriptReader();
		reader.decodeString( "DIMENSION: 2D\r\nFILENAME: frame\r\nINDEX_END: 9\r\nX_MAX: 2.5\r\nWITH_POINTS:\r\nWITH_LINES: OFF\r\n" );
		assertEquals( "2D", reader.readString( "DIMENSION:" ) );
		assertEquals( "frame", reader.readString( "FILENAME:" ) );
		assertEquals( 9, reader.readInteger( "INDEX_END:" ) );
		assertEquals( 2.5, reader.readDouble( "X_MAX:" ), 0.0 );
		assertEquals( "", reader.readString( "WITH_POINTS:" ) );
		assertEquals( "OFF", reader.readString( "WITH_LINES:" ) );
		assertNull( reader.readString( "Y_MIN:" ) );
		assertEquals( 0.0, reader.readDouble( "Y_MIN:" ), 0.0 );
	}
}
