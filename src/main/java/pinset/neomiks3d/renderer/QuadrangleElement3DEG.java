/*
 * Describes a colored four-cornered face, tagged type 4, that uses all four vertex slots in the
 * order given.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

public class QuadrangleElement3DEG extends Element3DEG{
     public QuadrangleElement3DEG(){
	this.vertex[0]=new Vector3DEG();
	this.vertex[1]=new Vector3DEG();
	this.vertex[2]=new Vector3DEG();
	this.vertex[3]=new Vector3DEG();
	this.type=4;
     }
     /**
      * Corners go to vertex[0] through vertex[3] in argument order. No setter is defined here, so
      * later changes go through the inherited setVertex.
      */
     public QuadrangleElement3DEG(double x1,double y1,double z1,
				  double x2,double y2,double z2,
				  double x3,double y3,double z3,
				  double x4,double y4,double z4,Color color){
	this.vertex[0]=new Vector3DEG(x1,y1,z1);
	this.vertex[1]=new Vector3DEG(x2,y2,z2);
	this.vertex[2]=new Vector3DEG(x3,y3,z3);
	this.vertex[3]=new Vector3DEG(x4,y4,z4);
	this.color=color;
	this.type=4;
     }
}
