/*
 * Describes a colored line segment from vertex[0] to vertex[1], tagged type 2. vertex[2] and
 * vertex[3] are unused and held at the origin.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

public class LineElement3DEG extends Element3DEG{
     public LineElement3DEG(){
	vertex[0]=new Vector3DEG();
	vertex[1]=new Vector3DEG();
	vertex[2]=new Vector3DEG();
	vertex[3]=new Vector3DEG();
	super.type=2;
     }
     public LineElement3DEG(double x1,double y1,double z1,double x2,double y2,double z2,Color color){
	vertex[0]=new Vector3DEG(x1,y1,z1);
	vertex[1]=new Vector3DEG(x2,y2,z2);
	vertex[2]=new Vector3DEG(0,0,0);
	vertex[3]=new Vector3DEG(0,0,0);
	this.color=color;
	super.type=2;
     }
     public void setVertex(double x1,double y1,double z1,double x2,double y2,double z2){
	// Only the two endpoints are set; the trailing six coordinates zero the unused vertices.
	setVertex(x1,y1,z1,x2,y2,z2,
			  0,0,0,
		          0,0,0);
     }
}
