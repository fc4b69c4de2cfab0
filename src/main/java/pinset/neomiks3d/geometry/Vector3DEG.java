/*
 * A mutable 3D point with in-place rotations about the coordinate axes, rotation about an
 * arbitrary axis through a pivot, translation, scaling and rescaling to a set length. The general
 * rotation splits the point into parts along and across the axis, using the helpers getCosin,
 * andVector and getCross on double arrays. Copies made by cross and cpVector carry coordinates
 * only, not belongingSystem.
 */
package pinset.neomiks3d.geometry;

public class Vector3DEG{
    public double x=0;
    public double y=0;
    public double z=0;
    /**
     * Set by Element3DEG.setBelongingSystem; never copied by cpVector or cross.
     */
    public CoordinateSystem3DEG belongingSystem;
    
    public Vector3DEG(){
    }

    public Vector3DEG(double x0,double y0,double z0){
        this.setXYZ(x0, y0, z0);
    }
    
    /**
     * Clears only the system reference; the coordinates keep their values.
     */
    public void dispose(){
        this.belongingSystem=null;
    }
    
    public void setX(double v){this.x=v;}
    public void setY(double v){this.y=v;}
    public void setZ(double v){this.z=v;}
    public double getX(){return this.x;}
    public double getY(){return this.y;}
    public double getZ(){return this.z;}
    
    public void setXYZ(double x,double y,double z){
        this.x=x;this.y=y;this.z=z;
    }
    
    /**
     * Same arithmetic as and(Vector3DEG), taking components instead of a vector.
     */
    public void add(double x,double y,double z){
        this.x=this.x+x;
        this.y=this.y+y;
        this.z=this.z+z;
    }

    /**
     * The old y and z are kept because the z line still needs the original y. Example: rotX(PI/2)
     * on (0,1,0) gives (0,0,1).
     */
    public void rotX(double rotateAngle){
        final double KEEPER_Y=this.y;
        final double KEEPER_Z=this.z;
        this.y=KEEPER_Y*(+Math.cos(rotateAngle))+KEEPER_Z*(-Math.sin(rotateAngle));
        this.z=KEEPER_Y*(+Math.sin(rotateAngle))+KEEPER_Z*(+Math.cos(rotateAngle));
    }
    
    /**
     * rotY(PI/2) on (0,0,1) gives z=0 and x=1, so (1,0,0).
     */
    public void rotY(double rotateAngle){
        final double KEEPER_Z=this.z;
        final double KEEPER_X=this.x;
        this.z=KEEPER_Z*(+Math.cos(rotateAngle))+KEEPER_X*(-Math.sin(rotateAngle));
        this.x=KEEPER_Z*(+Math.sin(rotateAngle))+KEEPER_X*(+Math.cos(rotateAngle));
    }
    
    /**
     * rotZ(PI/2) on (1,0,0) gives (0,1,0).
     */
    public void rotZ(double b){
        final double KEEPER_X=this.x;
        final double KEEPER_Y=this.y;
        this.x=KEEPER_X*(+Math.cos(b))+KEEPER_Y*(-Math.sin(b));
        this.y=KEEPER_X*(+Math.sin(b))+KEEPER_Y*(+Math.cos(b));
    }
    
    // Rotates by angle a around the axis (ux,uy,uz) passing through the point (zax,zay,zaz).
    public void rot(double a,double ux, double uy, double uz,double zax, double zay, double zaz){
        // A zero angle returns at once, leaving the coordinates unchanged bit for bit.
        if(a!=0){
            double u[]={ux,uy,uz};
            // A zero-length axis gives 0/0, so u becomes NaN and the result is NaN coordinates.
            double len=Math.sqrt((ux)*(ux)+(uy)*(uy)+(uz)*(uz));
            u[0]=u[0]/len;
            u[1]=u[1]/len;
            u[2]=u[2]/len;
            double a0[]=new double[3];
            double a1[]=new double[3];
            // Position relative to the pivot; a point on the pivot has distance 0 and stays where
            // it is.
            double x[]={this.x-zax,this.y-zay,this.z-zaz};
            len=Math.sqrt((x[0])*(x[0])+(x[1])*(x[1])+(x[2])*(x[2]));
            if(len==0) return;
            x[0]=x[0]/len;
            x[1]=x[1]/len;
            x[2]=x[2]/len;
            double x0[]=new double[3];
            // Both vectors are unit length here, so cos is their dot product, and x0 is the part
            // of x along the axis.
            double cos=this.getCosin(x,u);
            x0[0]=u[0]*cos;
            x0[1]=u[1]*cos;
            x0[2]=u[2]*cos;
            // The part of x across the axis; if it is zero, the point lies on the axis and is left
            // unchanged.
            double y[]=this.andVector(3,1,x,-1,x0);
            if(Math.sqrt((y[0])*(y[0])+(y[1])*(y[1])+(y[2])*(y[2]))==0) return;
            // u cross y has the same length as y and lies at 90 degrees to it, so y and z span the
            // circle of rotation.
            double z[]=this.getCross(u,y);
            // cos(a)y + sin(a)z + x0, scaled back by the distance and shifted by the pivot.
            // Example: u=(0,0,1), point (1,0,0), a=PI/2 give y=(1,0,0), z=(0,1,0), and the result
            // (0,1,0), the same as rotZ.
            double vec[]=this.andVector(3,1,this.andVector(3,Math.cos(a),y,Math.sin(a),z),1,x0);
            this.x=vec[0]*len+zax;
            this.y=vec[1]*len+zay;
            this.z=vec[2]*len+zaz;
        }
    }
    public void rot(double a,double ux, double uy, double uz){
        this.rot(a,ux,uy,uz,0,0,0);
    }
    /**
     * Dot product over the product of the lengths; a zero vector gives 0/0, which is NaN.
     */
    public double getCosin(double v1[],double v2[]){
        double ans=(v1[0]*v2[0]+v1[1]*v2[1]+v1[2]*v2[2])/(Math.sqrt((v1[0])*(v1[0])+(v1[1])*(v1[1])+(v1[2])*(v1[2]))*Math.sqrt((v2[0])*(v2[0])+(v2[1])*(v2[1])+(v2[2])*(v2[2])));
        return ans;
    }
    public double[] getCross(double v1[],double v2[]){
        double ans[]=new double[3];
        ans[0]=v1[1]*v2[2]-v1[2]*v2[1];
        ans[1]=v1[2]*v2[0]-v1[0]*v2[2];
        ans[2]=v1[0]*v2[1]-v1[1]*v2[0];
        return ans;
    }
    /**
     * Returns co1*v1 + co2*v2 over the first dim components in a new array.
     */
    public double[] andVector(int dim,double co1,double v1[],double co2,double v2[]){
        double ans[]=new double[dim];
        for(int i=0;i<dim;i++) ans[i]=v1[i]*co1+v2[i]*co2;
        return ans;
    }
    
    public void scalarTime(double s){
        this.x=this.x*s;
        this.y=this.y*s;
        this.z=this.z*s;
    }
    
    /**
     * Example: (3,4,0) with setLength(10) has nowLength 5, so each part is doubled to (6,8,0). A
     * negative length reverses the direction; a zero vector is left as it is.
     */
    public void setLength(double length){
        double nowLength=Math.sqrt(this.x*this.x+this.y*this.y+this.z*this.z);
        if(!(nowLength==0)){
            this.x=this.x*(length/nowLength);
            this.y=this.y*(length/nowLength);
            this.z=this.z*(length/nowLength);
        }
    }
    
    public void rot(double a,Vector3DEG u,Vector3DEG zero){
        this.rot(a,u.x,u.y,u.z,zero.x,zero.y,zero.z);
    }
    public void rot(double a,Vector3DEG u){
        this.rot(a,u.x,u.y,u.z);
    }
    
    public double dot(Vector3DEG v){
        return this.x*v.x+this.y*v.y+this.z*v.z;
    }
    
    /**
     * Returns this cross v as a new vector; neither input is changed.
     */
    public Vector3DEG cross(Vector3DEG v){
        final Vector3DEG ANS=new Vector3DEG();
        ANS.x=this.y*v.z-this.z*v.y;
        ANS.y=this.z*v.x-this.x*v.z;
        ANS.z=this.x*v.y-this.y*v.x;
        return ANS;
    }
    
    /**
     * New vector with the same coordinates; belongingSystem is left null.
     */
    public Vector3DEG cpVector(){
        final Vector3DEG work=new Vector3DEG(this.x,this.y,this.z);
        return work;
    }
    
    /**
     * Adds v to this in place; v is unchanged.
     */
    public void and(Vector3DEG v){
        this.x=this.x+v.x;
        this.y=this.y+v.y;
        this.z=this.z+v.z;
    }
}
