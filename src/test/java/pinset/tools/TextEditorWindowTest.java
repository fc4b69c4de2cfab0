package pinset.tools;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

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
		assertEquals( "first" + sep + "second" + sep, editor.textArea.getText() );
		assertEquals( "notes.txt", editor.saveWindow.getText() );
		assertEquals( "1" + sep + "2" + sep + "3" + sep, editor.numberArea.getText() );

		editor.textArea.setText( "changed\n" );
		editor.save( "copy.txt" );
		assertEquals( "changed" + sep, Files.readString( new File( folder.getRoot(), "copy.txt" ).toPath() ) );

		editor.saveWindow.setText( "keys.txt" );
		editor.keyPressed( new KeyEvent( editor.textArea, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED ) );
		editor.keyPressed( new KeyEvent( editor.textArea, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_S, 's' ) );
		assertEquals( "changed" + sep, Files.readString( new File( folder.getRoot(), "keys.txt" ).toPath() ) );
		editor.dispose();
	}
}
