/*
 * Checks ParameterInputWindow as a key/value store. It is loaded from a path or a URL, shows the
 * script text, and answers typed lookups by key. decodeString replaces the values from a new
 * string. decode re-reads whatever the text area holds.
 */
package pinset.tools;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import pinset.components.ParameterInputTextArea;

public class ParameterInputWindowTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void showsAScriptAndAnswersItsKeys() throws Exception {
		File file = folder.newFile( "p.txt" );
		String text = "STEPS: 40\nRATE: 0.25\nNAME: wave\n";
		Files.writeString( file.toPath(), text );

		ParameterInputWindow window = new ParameterInputWindow( file.getPath() );
		// The first content component is the text area that holds the script.
		ParameterInputTextArea area = (ParameterInputTextArea)window.getContentPane().getComponent( 0 );
		assertEquals( text, area.getText() );
		// Keys are looked up with their colon included.
		assertEquals( 40, window.readInteger( "STEPS:" ) );
		assertEquals( 0.25, window.readDouble( "RATE:" ), 0.0 );
		assertEquals( "wave", window.readString( "NAME:" ) );

		// The new string's values replace the old ones for STEPS and NAME.
		window.decodeString( "STEPS: 7\nNAME: pulse\n" );
		assertEquals( 7, window.readInteger( "STEPS:" ) );
		assertEquals( "pulse", window.readString( "NAME:" ) );
		area.setText( "STEPS: 8\n" );
		// Edits made in the area take effect only once decode is called.
		window.decode();
		assertEquals( 8, window.readInteger( "STEPS:" ) );
		window.dispose();

		ParameterInputWindow fromUrl = new ParameterInputWindow( file.toURI().toURL() );
		assertEquals( 0.25, fromUrl.readDouble( "RATE:" ), 0.0 );
		fromUrl.dispose();
	}
}
