/*
 * Registers a Pinset application that opens gmov files by building an AlvoVel_2 from a file path.
 * load() fills the inherited name, extension list, info text and two icon images. One generate
 * overload takes the path from the kernel's file dialog and the other from a passed-in File. Both
 * then ask that the player be disposed, not exited, when closed.
 */
package AlvoVel;

import java.awt.Toolkit;
import java.io.File;
import java.net.URL;
import java.security.AccessControlException;

import javax.swing.WindowConstants;

import pinset.system.PinsetApplication;
import pinset.system.PinsetOperatorKernel;

public class AlvoVelLauncher extends PinsetApplication {

	ClassLoader cl;

	/**
	 * ロード時（初回起動時）に呼ばれるメソッド Load Time (When first launching Pinset)
	 */
	public void load(){

		name = "AlvoVel";//アプリケーションの名前　Application's name

		extention = new String[]{"gmov", "GMOV"};//この拡張子をインストールしているか Be installed this extension ?

		info = " Ver.1.0.1  - Powered by SAMPLE LABS";//アプリ情報 App information

		// Icons are looked up through this class's loader, so their names are classpath paths
		// under AlvoVel/, not file-system paths.
		cl = this.getClass().getClassLoader();
		URL imgURL_icon = cl.getResource("AlvoVel/icon_gmov_player.png");
		image = Toolkit.getDefaultToolkit().getImage(imgURL_icon);

		URL imgURL_icon_file = cl.getResource("AlvoVel/icon_gmov.png");
		image_file = Toolkit.getDefaultToolkit().getImage(imgURL_icon_file);

		designed = true;//デザインされているかどうか
	}


	public void generate(PinsetOperatorKernel ok){
		AlvoVel_2 gmplayer = new AlvoVel_2(""+ok.getFileFromDialog().getPath());
		try {
			gmplayer.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		}catch (AccessControlException e) {}
	}

	public void generate(File f , PinsetOperatorKernel ok){
		AlvoVel_2 gmplayer = new AlvoVel_2(""+f.getPath());
		try {
			gmplayer.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		}catch (AccessControlException e) {}
	}

}
