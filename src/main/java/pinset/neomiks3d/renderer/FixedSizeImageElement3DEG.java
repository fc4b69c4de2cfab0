/*
 * Holds an image pinned at a single 3D point. vertex[0] is its position and the other three
 * vertices stay at the origin. Type code 7 separates it from the sized image element, which uses
 * 8.
 */
package pinset.neomiks3d.renderer;

import java.awt.Image;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

public class FixedSizeImageElement3DEG extends Element3DEG{
     public FixedSizeImageElement3DEG(){
	this.vertex[0]=new Vector3DEG();
	this.vertex[1]=new Vector3DEG();
	this.vertex[2]=new Vector3DEG();
	this.vertex[3]=new Vector3DEG();
	this.type=7;
     }
     public FixedSizeImageElement3DEG(double x,double y,double z,Image image){
	this.vertex[0]=new Vector3DEG(x,y,z);
	this.vertex[1]=new Vector3DEG(0,0,0);
	this.vertex[2]=new Vector3DEG(0,0,0);
	this.vertex[3]=new Vector3DEG(0,0,0);
	this.type=7;
	this.image=image;
     }
     public void setVertex(double x,double y,double z){
	// Zeroes the unused vertices through the twelve-coordinate setVertex.
	this.setVertex(x,y,z,
		       0,0,0,
		       0,0,0,
		       0,0,0);
     }
     public void setImage(Image image){
	this.image=image;
     }
}
