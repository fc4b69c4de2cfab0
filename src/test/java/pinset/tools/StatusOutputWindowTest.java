/*
 * Checks that the status window and the bare status text area format lines the same way. Each line
 * carries the time while time output is on, followed by the status and the text.
 */
package pinset.tools;

import static org.junit.Assert.assertTrue;

import java.awt.TextArea;

import org.junit.Test;

import pinset.components.StatusOutputTextArea;

public class StatusOutputWindowTest {

	private static final String SEP = System.getProperty( "line.separator" );

	@Test
	public void windowLinesCarryTimeAndStatus() {
		StatusOutputWindow window = new StatusOutputWindow();
		window.setStatus( "RUN" );
		window.println( "hello" );
		window.setTimeOutput( false );
		window.println( 42 );
		String text = ( (TextArea)window.getContentPane().getComponent( 0 ) ).getText();
		// "." doesn't match line breaks, so ".+" must be the time on the first line alone. The
		// second line, printed after time output was turned off, is just "RUN > 42".
		assertTrue( text, text.matches( ".+ / RUN > hello" + SEP + "RUN > 42" + SEP ) );
		window.dispose();
	}

	@Test
	public void textAreaLinesCarryTimeAndStatus() {
		StatusOutputTextArea area = new StatusOutputTextArea();
		area.setStatus( "RUN" );
		area.println( "hello" );
		area.setTimeOutput( false );
		area.println( 42 );
		assertTrue( area.getText(), area.getText().matches( ".+ / RUN > hello" + SEP + "RUN > 42" + SEP ) );
	}
}
