/*
 * Describes text anchored at vertex[0] that carries a string, a font and a color, tagged type 5.
 * The three unused vertices are set to the origin.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;
import java.awt.Font;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

public class FixedSizeStringElement3DEG extends Element3DEG{
     /**
      * Assigns no string, font or color; only the vertices and the type are set.
      */
     public FixedSizeStringElement3DEG(){
	this.vertex[0]=new Vector3DEG();
	this.vertex[1]=new Vector3DEG();
	this.vertex[2]=new Vector3DEG();
	this.vertex[3]=new Vector3DEG();
	this.type=5;
     }
     public FixedSizeStringElement3DEG(double x,double y,double z,String s,Font font,Color color){
	this.vertex[0]=new Vector3DEG(x,y,z);
	this.vertex[1]=new Vector3DEG(0,0,0);
	this.vertex[2]=new Vector3DEG(0,0,0);
	this.vertex[3]=new Vector3DEG(0,0,0);
	this.string=s;
	this.font=font;
	this.color=color;
	this.type=5;
     }
     public FixedSizeStringElement3DEG(double x,double y,double z,String s,Color color){
	this.vertex[0]=new Vector3DEG(x,y,z);
	this.vertex[1]=new Vector3DEG(0,0,0);
	this.vertex[2]=new Vector3DEG(0,0,0);
	this.vertex[3]=new Vector3DEG(0,0,0);
	this.string=s;
	// Without a font argument, the text uses a plain 25-point Serif font.
	this.font=new Font("Serif",Font.PLAIN,25);
	this.color=color;
	this.type=5;
     }
     /**
      * Takes only the anchor point and zeroes the other vertices.
      */
     public void setVertex(double x,double y,double z){
	this.setVertex(x,y,z,
		       0,0,0,
		       0,0,0,
		       0,0,0);
     }
     public void setFont(Font font) {this.font=font;}
     public void setString(String string) {this.string=string;}
}
