/*
 * Describes an image at vertex[0] with its width in info[0] and its height in info[1], tagged type
 * 8. Unlike the type 7 fixed-size image, it carries a size.
 */
package pinset.neomiks3d.renderer;

import java.awt.Image;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

public class ImageElement3DEG extends Element3DEG{
     public ImageElement3DEG(){
	this.vertex[0]=new Vector3DEG();
	this.vertex[1]=new Vector3DEG();
	this.vertex[2]=new Vector3DEG();
	this.vertex[3]=new Vector3DEG();
	this.type=8;
     }
     public ImageElement3DEG(double x,double y,double z,Image image,double w,double h){
	this.vertex[0]=new Vector3DEG(x,y,z);
	this.vertex[1]=new Vector3DEG(0,0,0);
	this.vertex[2]=new Vector3DEG(0,0,0);
	this.vertex[3]=new Vector3DEG(0,0,0);
	this.info[0]=w;
	this.info[1]=h;
	this.type=8;
	this.image=image;
     }
     public void setVertex(double x,double y,double z){
	this.setVertex(x,y,z,
		       0,0,0,
		       0,0,0,
		       0,0,0);
     }
     public void setImage(Image image,double w,double h){
	this.image=image;
	// Routes the size through setSize, so both methods write the same info slots.
	setSize(w,h);
     }
     public void setSize(double w,double h){
	this.info[0]=w;
	this.info[1]=h;
     }
}
