/*
 * A model groups elements and applies each bulk change to every element in array order, either by
 * writing element fields directly or by calling the element's transform. Every bulk method needs
 * element to be non-null and filled. A null slot throws NullPointerException and leaves the
 * earlier elements already changed. dispose is the only method that tolerates null slots.
 */
package pinset.neomiks3d.geometry;

public class Model3DEG{
    /**
     * Stays null after the no-argument constructor until assigned, and becomes null again after
     * dispose.
     */
    public Element3DEG[] element;

    public Model3DEG(){
    }
    
    /**
     * Slots start null and must each hold an element before any bulk setter or transform is
     * called.
     */
    public Model3DEG(int elementLength){
        this.element=new Element3DEG[elementLength];
    }
    
    /**
     * A null slot throws inside the loop, and the catch swallows it, so disposal stops at that
     * slot and later elements are not disposed one by one; the array itself is always dropped. A
     * null array throws before the try.
     */
    public void dispose(){
        final int len=this.element.length;
        try{
            for(int i=0;i<len;i++){
                this.element[i].dispose();
                this.element[i]=null;
            }
        }
        catch(NullPointerException e){
        }
        this.element=null;
    }
    
    /**
     * Writes the element field directly, with the same effect as
     * Element3DEG.setDirectionalReflection; the other reflection setters work the same way.
     */
    public void setDirectionalReflection(double v){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].directional=v;
    }
    public void setDiffractionalReflection(double v){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].diffractional=v;
    }
    public void setDiffuseReflection(double v){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].diffuse=v;
    }
    public void setAmbientReflection(double v){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].ambient=v;
    }
    public void setEmission(double v){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].emissive=v;
    }
    public void setShinyAngle(double v){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].optimumAngle=v;
    }
    public void setShinyReflection(double v){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].shininess=v;
    }
    
    /**
     * Every element ends up referring to the same Color instance.
     */
    public void setColor(java.awt.Color c){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].color=c;
    }
    
    public void rotX(double a){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].rotX(a);
    }
    public void rotY(double a){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].rotY(a);
    }
    public void rotZ(double a){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].rotZ(a);
    }
    public void rot(double a,double ux, double uy, double uz,double zax, double zay, double zaz){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].rot(a,ux,uy,uz,zax,zay,zaz);
    }
    /**
     * Passes the origin as pivot, so this matches the seven-argument form with zeros.
     */
    public void rot(double a,double ux, double uy, double uz){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].rot(a,ux,uy,uz,0,0,0);
    }
    public void rot(double a,Vector3DEG u,Vector3DEG zero){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].rot(a,u.x,u.y,u.z,zero.x,zero.y,zero.z);
    }
    public void rot(double a,Vector3DEG u){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].rot(a,u.x,u.y,u.z,0,0,0);
    }
    public void move(double x, double y, double z){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].move(x,y,z);
    }
    /**
     * Reads work's components once per element, so the shift is the same for all of them.
     */
    public void move(Vector3DEG work){
        final int len=this.element.length;
        for(int i=0;i<len;i++) this.element[i].move(work.x,work.y,work.z);
    }
}
