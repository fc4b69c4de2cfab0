/*
 * Checks TextEditorWindow's file round trip. Opening loads the text, sets the save name and
 * numbers the lines. Saving, either directly or by Ctrl+S, writes the area to a file named by the
 * save field. A failed save must bring up a dialog.
 */
package pinset.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pinset.TestImages.waitFor;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextEditorWindowTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void opensAFileAndSavesEditsUnderANewName() throws Exception {
		File file = folder.newFile( "notes.txt" );
		Files.writeString( file.toPath(), "first\nsecond\n" );
		TextEditorWindow editor = new TextEditorWindow( file.getPath() );
		String sep = System.getProperty( "line.separator" );
		// Lines are rejoined with the system line separator, whatever the file used.
		assertEquals( "first" + sep + "second" + sep, editor.textArea.getText() );
		assertEquals( "notes.txt", editor.saveWindow.getText() );
		// Two lines ending in a newline are numbered 1 to 3, counting the empty line after the
		// last newline.
		assertEquals( "1" + sep + "2" + sep + "3" + sep, editor.numberArea.getText() );

		editor.textArea.setText( "changed\n" );
		// A bare name is written next to the opened file, so the test reads it from the temporary
		// folder.
		editor.save( "copy.txt" );
		assertEquals( "changed" + sep, Files.readString( new File( folder.getRoot(), "copy.txt" ).toPath() ) );

		editor.saveWindow.setText( "keys.txt" );
		editor.keyPressed( new KeyEvent( editor.textArea, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED ) );
		// Ctrl is pressed first, then S with the Ctrl mask, and the save uses the name in the save
		// field at that moment.
		editor.keyPressed( new KeyEvent( editor.textArea, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_S, 's' ) );
		assertEquals( "changed" + sep, Files.readString( new File( folder.getRoot(), "keys.txt" ).toPath() ) );
		editor.dispose();
	}

	@Test
	public void tellsWhenASaveFails() throws Exception {
		File file = folder.newFile( "notes.txt" );
		TextEditorWindow editor = new TextEditorWindow( file.getPath() );
		// The save runs on its own thread, so the test thread keeps polling for the dialog even if
		// save blocks while the dialog is shown.
		new Thread( () -> editor.save( "no folder/notes.txt" ) ).start();
		assertTrue( waitFor( () -> {
			for( Window w : Window.getWindows() ){
				// The first JDialog on screen is taken as the failure notice and closed, which
				// also lets the save thread go on.
				if( w instanceof JDialog && w.isShowing() ){
					w.dispose();
					return true;
				}
			}
			return false;
		} ) );
		editor.dispose();
	}
}
