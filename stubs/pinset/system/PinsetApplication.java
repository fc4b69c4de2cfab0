// Stand-in for the host program's plug-in base class, which can't be had here: it only holds what
// a plug-in sets in load() and the generate methods a plug-in overrides.
package pinset.system;

import java.awt.Image;
import java.io.File;

public class PinsetApplication {

	public String name;
	public String[] extention;
	public String info;
	public Image image;
	public Image image_file;
	public boolean designed;

	public void load(){
	}

	public void generate(PinsetOperatorKernel ok){
	}

	public void generate(File f , PinsetOperatorKernel ok){
	}

}
