/*
 * Describes a point with a color at vertex[0] and a radius in info[0], tagged type 0 where the
 * fixed-size variant uses 1. The other three vertices stay at the origin.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

public class PointElement3DEG extends Element3DEG{
     public PointElement3DEG(){
	this.vertex[0]=new Vector3DEG();
	this.vertex[1]=new Vector3DEG();
	this.vertex[2]=new Vector3DEG();
	this.vertex[3]=new Vector3DEG();
	this.type=0;
     }
     public PointElement3DEG(double x,double y,double z,double r,Color color){
	this.vertex[0]=new Vector3DEG(x,y,z);
	this.vertex[1]=new Vector3DEG(0,0,0);
	this.vertex[2]=new Vector3DEG(0,0,0);
	this.vertex[3]=new Vector3DEG(0,0,0);
	this.info[0]=r;
	this.color=color;
	this.type=0;
     }
     public void setVertex(double x,double y,double z){
	this.setVertex(x,y,z,
		       0,0,0,
		       0,0,0,
		       0,0,0);
     }
     /**
      * Changes only info[0]; the position and the color are left as they are.
      */
     public void setRadius(double r){
	this.info[0]=r;
     }
}
