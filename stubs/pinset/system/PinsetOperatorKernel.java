// Stand-in for the host program's kernel, which can't be had here: an open-file dialog, and a
// main that loads one plug-in the way the host does.
package pinset.system;

import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;

public class PinsetOperatorKernel {

	/**
	 * args[0] names the plug-in class; args[1], when given, is the file to open with it.
	 */
	public static void main(String[] args) throws Exception {
		PinsetApplication app = (PinsetApplication)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		app.load();
		System.out.println(app.name + " " + Arrays.toString(app.extention) + app.info);
		PinsetOperatorKernel kernel = new PinsetOperatorKernel();
		if(args.length > 1) app.generate(new File(args[1]), kernel);
		else app.generate(kernel);
	}

	public File getFileFromDialog(){
		JFileChooser chooser = new JFileChooser(".");
		chooser.showOpenDialog(null);
		return chooser.getSelectedFile();
	}

}
