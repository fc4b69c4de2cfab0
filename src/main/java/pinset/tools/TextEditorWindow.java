/*
 * Subclass of redit whose constructors show the window, set exit-on-close and pass either one path
 * or the whole argument array to init, which opens the first entry.
 */
package pinset.tools;

import java.security.AccessControlException;

import javax.swing.JFrame;

public class TextEditorWindow extends redit {
	
	/**
	 * Creates a plain redit, not this subclass.
	 */
	public static void main(String[] args) {
		redit mainObject = new redit(args);
		return;
	}
	
	public TextEditorWindow() {
		return;
	}
	
	public TextEditorWindow(String thisIsPathnameNotArguments) {
		setVisible(true);
		
		try{
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			init(new String[]{thisIsPathnameNotArguments});
		}catch(AccessControlException ae1){
		}
		
		return;
	}
	
	public TextEditorWindow(String[] args) {
		this.setVisible(true);
		
		try{
			this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			this.init(args);
		}catch(AccessControlException ae1){
		}
		
		return;
	}
	
}
