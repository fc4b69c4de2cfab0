/*
 * An element is one drawable primitive: four vertices, a color, a type code, lighting
 * coefficients, a screen offset and optional font, text, image and info payloads. Each transform
 * loops over all four vertices, including those a shorter setVertex call has left at the origin.
 * The element and its vertices point to the same coordinate system only after setBelongingSystem.
 * After dispose, the vertex slots are null, so any later transform or setVertex call throws
 * NullPointerException.
 */
package pinset.neomiks3d.geometry;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

public class Element3DEG{
    /**
     * The constructor replaces this array with a new one holding four origin vectors, so every
     * slot is non-null until dispose.
     */
    public Vector3DEG[] vertex=new Vector3DEG[4];
    public Color color=Color.lightGray;
    /**
     * Defaults to 0, the same value as POINT_TYPE; the TYPE fields are plain static ints, not
     * final.
     */
    public int type;
    public static int POINT_TYPE=0;
    public static int FIXED_SIZE_POINT_TYPE=1;
    public static int LINE_TYPE=2;
    public static int TRIANGLE_TYPE=3;
    public static int QUADRANGLE_TYPE=4;
    public static int STRING_TYPE=5;
    public static int FIXED_SIZE_STRING_TYPE=6;
    public static int IMAGE_TYPE=7;
    public static int FIXED_SIZE_IMAGE_TYPE=8;
    /**
     * Lighting coefficients with their defaults; each is written by two setters with different
     * names.
     */
    public double directional=1;
    public double diffractional=0.47;
    public double diffuse=0.2;
    public double ambient=0.2;
    public double emissive=0;
    public double shininess=1;
    public double optimumAngle=0.8;
    public double offset_x=0;
    public double offset_y=0;
    public Font font;
    public String string;
    /**
     * Five slots, all 0.0 initially; nothing in this class reads them.
     */
    public double info[]=new double[5];
    public Image image;
    public CoordinateSystem3DEG belongingSystem;
    
    /**
     * Disposes and clears every vertex before dropping the other references; calling dispose twice
     * throws NullPointerException on the first vertex.
     */
    public void dispose(){
        this.vertex[0].dispose();
        this.vertex[0]=null;
        this.vertex[1].dispose();
        this.vertex[1]=null;
        this.vertex[2].dispose();
        this.vertex[2]=null;
        this.vertex[3].dispose();
        this.vertex[3]=null;
        this.color=null;
        this.belongingSystem=null;
        this.font=null;
        this.string=null;
        this.info=null;
        this.image=null;
    }
    
    public Element3DEG(){
        this.vertex=new Vector3DEG[4];
        this.vertex[0]=new Vector3DEG(0,0,0);
        this.vertex[1]=new Vector3DEG(0,0,0);
        this.vertex[2]=new Vector3DEG(0,0,0);
        this.vertex[3]=new Vector3DEG(0,0,0);
    }
    
    public void setOffset(double x,double y){
        this.offset_x=x;
        this.offset_y=y;
    }
    
    /**
     * The ints widen to double, so setOffset(3,4) stores 3.0 and 4.0, the same as the double
     * overload.
     */
    public void setOffset(int x,int y){
        this.offset_x=x;
        this.offset_y=y;
    }
    
    public void setBelongingSystem(CoordinateSystem3DEG targetSystem){
        this.belongingSystem=targetSystem;
        // Vertices get the element's system only through this call.
        for(int i=0;i<this.vertex.length;i++) this.vertex[i].belongingSystem=this.belongingSystem;
    }
    
    /**
     * Every vertex turns about an axis through the origin, so a vertex left at (0,0,0) stays
     * there.
     */
    public void rotX(double a){for(int i=0;i<this.vertex.length;i++) this.vertex[i].rotX(a);}
    public void rotY(double a){for(int i=0;i<this.vertex.length;i++) this.vertex[i].rotY(a);}
    public void rotZ(double a){for(int i=0;i<this.vertex.length;i++) this.vertex[i].rotZ(a);}
    public void rot(double a,double ux, double uy, double uz,double zax, double zay, double zaz){
        for(int i=0;i<this.vertex.length;i++) this.vertex[i].rot(a,ux,uy,uz,zax,zay,zaz);
    }
    /**
     * Pivot is the origin, matching the seven-argument form with zeros.
     */
    public void rot(double a,double ux, double uy, double uz){
        for(int i=0;i<this.vertex.length;i++) this.vertex[i].rot(a,ux,uy,uz,0,0,0);
    }
    public void rot(double a,Vector3DEG u,Vector3DEG zero){
        for(int i=0;i<this.vertex.length;i++) this.vertex[i].rot(a,u.x,u.y,u.z,zero.x,zero.y,zero.z);
    }
    public void rot(double a,Vector3DEG u){
        for(int i=0;i<this.vertex.length;i++) this.vertex[i].rot(a,u.x,u.y,u.z,0,0,0);
    }
    /**
     * Unused vertices move too: after move(1,0,0), a vertex left at the origin sits at (1,0,0).
     */
    public void move(double x, double y, double z){
        for(int i=0;i<this.vertex.length;i++) this.vertex[i].add(x,y,z);
    }
    public void move(Vector3DEG work){
        this.move(work.x,work.y,work.z);
    }
    public void setVertex(double x0,double y0,double z0,
                          double x1,double y1,double z1,
                          double x2,double y2,double z2,
                          double x3,double y3,double z3){
        this.vertex[0].x=x0;this.vertex[0].y=y0;this.vertex[0].z=z0;
        this.vertex[1].x=x1;this.vertex[1].y=y1;this.vertex[1].z=z1;
        this.vertex[2].x=x2;this.vertex[2].y=y2;this.vertex[2].z=z2;
        this.vertex[3].x=x3;this.vertex[3].y=y3;this.vertex[3].z=z3;
    }
    /**
     * The shorter overloads chain down to the four-vertex form and reset the remaining vertices to
     * the origin; setVertex(1,2,3) gives vertex 0 = (1,2,3) and vertices 1 to 3 = (0,0,0).
     */
    public void setVertex(double x0,double y0,double z0,
                          double x1,double y1,double z1,
                          double x2,double y2,double z2){
        this.setVertex(x0,y0,z0,x1,y1,z1,x2,y2,z2,0,0,0);
    }
    public void setVertex(double x0,double y0,double z0,
                          double x1,double y1,double z1){
        this.setVertex(x0,y0,z0,x1,y1,z1,0,0,0);
    }
    public void setVertex(double x0,double y0,double z0){
        this.setVertex(x0,y0,z0,0,0,0);
    }
    
    public void setString(String str){this.string=str;}
    public void setFont(Font font){this.font=font;}
    public void setImage(Image image){this.image=image;}
    
    public void setColor(Color c){this.color=c;}
    
    /**
     * setMaterial_OPTIMUMANGLE writes optimumAngle and setMaterial_SHININESS writes shininess.
     */
    public void setMaterial_DIRECTIONAL(double v){this.directional=v;}
    public void setMaterial_DIFFRACTIONAL(double v){this.diffractional=v;}
    public void setMaterial_DIFFUSE(double v){this.diffuse=v;}
    public void setMaterial_AMBIENT(double v){this.ambient=v;}
    public void setMaterial_EMISSIVE(double v){this.emissive=v;}
    public void setMaterial_OPTIMUMANGLE(double v){this.optimumAngle=v;}
    public void setMaterial_SHININESS(double v){this.shininess=v;}
    
    /**
     * Aliases for the setMaterial_ setters: setShinyAngle writes optimumAngle and
     * setShinyReflection writes shininess.
     */
    public void setDirectionalReflection(double v){this.directional=v;}
    public void setDiffractionalReflection(double v){this.diffractional=v;}
    public void setDiffuseReflection(double v){this.diffuse=v;}
    public void setAmbientReflection(double v){this.ambient=v;}
    public void setEmission(double v){this.emissive=v;}
    public void setShinyAngle(double v){this.optimumAngle=v;}
    public void setShinyReflection(double v){this.shininess=v;}
}
