/*
 * Describes a point light at vertex[0] with its brightness in info[0] and a color, tagged type -1
 * alongside the type -2 LightElement3DEG. The unused vertices stay at the origin.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

public class PointLightElement3DEG extends Element3DEG{
     public PointLightElement3DEG(){
	vertex[0]=new Vector3DEG();
	vertex[1]=new Vector3DEG();
	vertex[2]=new Vector3DEG();
	vertex[3]=new Vector3DEG();
	super.type=-1;
     }
     public PointLightElement3DEG(double x,double y,double z,double b,Color color){
	vertex[0]=new Vector3DEG(x,y,z);
	vertex[1]=new Vector3DEG(0,0,0);
	vertex[2]=new Vector3DEG(0,0,0);
	vertex[3]=new Vector3DEG(0,0,0);
	info[0]=b;
	this.color=color;
	super.type=-1;
     }
     /**
      * Moves the light and zeroes the three unused vertices.
      */
     public void setVertex(double x,double y,double z){
	setVertex(x,y,z,
		       0,0,0,
		       0,0,0,
		       0,0,0);
     }
     public void setBrightness(double b){
	info[0]=b;
     }
}
