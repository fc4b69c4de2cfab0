/*
 * A structure groups models and passes each bulk lighting change or transform down to every model,
 * which in turn applies it to every element. Changes reach all elements of all models in array
 * order. Unlike a model, it has no setColor. Null handling mirrors Model3DEG: bulk calls need a
 * non-null, filled array, and dispose stops silently at the first null slot.
 */
package pinset.neomiks3d.geometry;

public class Structure3DEG{
    /**
     * Null after the no-argument constructor and after dispose.
     */
    public Model3DEG[] model;
    
    public Structure3DEG(){
    }
    
    /**
     * Slots start null and must be filled before any bulk call.
     */
    public Structure3DEG(int modelLength){
        this.model=new Model3DEG[modelLength];
    }
    
    /**
     * Each model's dispose also disposes its elements; a NullPointerException from a null slot, or
     * from a model with a null element array, ends the loop silently.
     */
    public void dispose(){
        final int len=this.model.length;
        try{
            for(int i=0;i<len;i++){
                this.model[i].dispose();
                this.model[i]=null;
            }
        }
        catch(NullPointerException e){
        }
        this.model=null;
    }
    
    /**
     * Cascades through Model3DEG to every element field.
     */
    public void setDirectionalReflection(double v){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].setDirectionalReflection(v);
    }
    public void setDiffractionalReflection(double v){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].setDiffractionalReflection(v);
    }
    public void setDiffuseReflection(double v){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].setDiffuseReflection(v);
    }
    public void setAmbientReflection(double v){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].setAmbientReflection(v);
    }
    public void setEmission(double v){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].setEmission(v);
    }
    public void setShinyAngle(double v){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].setShinyAngle(v);
    }
    public void setShinyReflection(double v){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].setShinyReflection(v);
    }
    
    public void rotX(double a){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].rotX(a);
    }
    public void rotY(double a){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].rotY(a);
    }
    public void rotZ(double a){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].rotZ(a);
    }
    public void rot(double a,double ux, double uy, double uz,double zax, double zay, double zaz){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].rot(a,ux,uy,uz,zax,zay,zaz);
    }
    /**
     * Pivot is the origin.
     */
    public void rot(double a,double ux, double uy, double uz){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].rot(a,ux,uy,uz,0,0,0);
    }
    public void rot(double a,Vector3DEG u,Vector3DEG zero){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].rot(a,u.x,u.y,u.z,zero.x,zero.y,zero.z);
    }
    public void rot(double a,Vector3DEG u){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].rot(a,u.x,u.y,u.z,0,0,0);
    }
    public void move(double x, double y, double z){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].move(x,y,z);
    }
    /**
     * The shift is applied to every model, and through each model to every element.
     */
    public void move(Vector3DEG work){
        final int len=this.model.length;
        for(int i=0;i<len;i++) this.model[i].move(work.x,work.y,work.z);
    }
}
