/*
 * Describes a light at vertex[0] with its brightness in info[0] and a color, tagged type -2;
 * PointLightElement3DEG uses -1. The three unused vertices stay at the origin.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

public class LightElement3DEG extends Element3DEG{
     public LightElement3DEG(){
	vertex[0]=new Vector3DEG();
	vertex[1]=new Vector3DEG();
	vertex[2]=new Vector3DEG();
	vertex[3]=new Vector3DEG();
	super.type=-2;
     }
     public LightElement3DEG(double x,double y,double z,double b,Color color){
	vertex[0]=new Vector3DEG(x,y,z);
	vertex[1]=new Vector3DEG(0,0,0);
	vertex[2]=new Vector3DEG(0,0,0);
	vertex[3]=new Vector3DEG(0,0,0);
	info[0]=b;
	this.color=color;
	super.type=-2;
     }
     public void setVertex(double x,double y,double z){
	setVertex(x,y,z,
		       0,0,0,
		       0,0,0,
		       0,0,0);
     }
     /**
      * Writes the same info[0] slot that the constructor fills.
      */
     public void setBrightness(double b){
	info[0]=b;
     }
}
