/*
 * Supplies off-screen images from a hidden 1x1 frame. createImage returns null on a frame that was
 * never displayable, so the constructor shows the frame once.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JFrame;

public class IndependentImageGenerator extends JFrame{
    public IndependentImageGenerator(){
	setBounds(0,0,1,1);
	setVisible(true);
	setBackground(Color.black);
	setVisible(false);
    }
    public Image generateImage(int width,int height){
	Image image=createImage(width,height);
	if(image==null){
	    System.out.println("! NULLIMAGE !");
	    return null;
	}
	return image;
    }
}
