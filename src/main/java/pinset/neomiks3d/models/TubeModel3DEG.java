package pinset.neomiks3d.models;

import pinset.neomiks3d.geometry.Model3DEG;
import pinset.neomiks3d.renderer.QuadrangleElement3DEG;

/**
 * Side wall of a tube between an elliptic lower end, centred on the origin in the xy-plane, and
 * an elliptic upper end parallel to it: the quadrangles from step aroundFrom to aroundTo of a turn
 * about the z axis, and from step heightFrom to heightTo of the way up.
 */
public class TubeModel3DEG extends Model3DEG{
    private int aroundDivision,heightDivision,aroundFrom,heightFrom,aroundTo,heightTo;
    private double lowerRx=1,lowerRy=1,upperRx=1,upperRy=1;
    private double upperX=0,upperY=0,upperZ=1;
    private boolean face=true;

    public TubeModel3DEG(int aroundDivision,int heightDivision){
        this(aroundDivision,heightDivision,0,0,aroundDivision,heightDivision);
    }

    public TubeModel3DEG(int aroundDivision,int heightDivision,int aroundFrom,int heightFrom,int aroundTo,int heightTo){
        super((aroundTo-aroundFrom)*(heightTo-heightFrom));
        this.aroundDivision=aroundDivision;
        this.heightDivision=heightDivision;
        this.aroundFrom=aroundFrom;
        this.heightFrom=heightFrom;
        this.aroundTo=aroundTo;
        this.heightTo=heightTo;
        for(int i=0;i<this.element.length;i++) this.element[i]=new QuadrangleElement3DEG();
        make();
    }

    /**
     * These setters rebuild the vertices at the origin, so they belong before any move or rot.
     */
    public void setRadius(double r){
        setLowerRadius(r,r);
        setUpperRadius(r,r);
    }
    public void setHeight(double h){
        setUpperCenter(0,0,h);
    }
    public void setLowerRadius(double rx,double ry){
        this.lowerRx=rx;
        this.lowerRy=ry;
        make();
    }
    public void setUpperRadius(double rx,double ry){
        this.upperRx=rx;
        this.upperRy=ry;
        make();
    }
    public void setUpperCenter(double x,double y,double z){
        this.upperX=x;
        this.upperY=y;
        this.upperZ=z;
        make();
    }
    /**
     * true turns the faces outward, false inward.
     */
    public void setFace(boolean face){
        this.face=face;
        make();
    }

    private void make(){
        int n=0;
        for(int a=aroundFrom;a<aroundTo;a++){
            for(int h=heightFrom;h<heightTo;h++){
                // Counterclockwise seen from outside.
                double[] p0=point(a,h),p1=point(a+1,h),p2=point(a+1,h+1),p3=point(a,h+1);
                if(face) this.element[n++].setVertex(p0[0],p0[1],p0[2],p1[0],p1[1],p1[2],p2[0],p2[1],p2[2],p3[0],p3[1],p3[2]);
                else this.element[n++].setVertex(p3[0],p3[1],p3[2],p2[0],p2[1],p2[2],p1[0],p1[1],p1[2],p0[0],p0[1],p0[2]);
            }
        }
    }

    private double[] point(int a,int h){
        double around=2*Math.PI*a/aroundDivision;
        double t=(double)h/heightDivision;
        double lx=lowerRx*Math.cos(around),ly=lowerRy*Math.sin(around);
        return new double[]{lx+(upperX+upperRx*Math.cos(around)-lx)*t,ly+(upperY+upperRy*Math.sin(around)-ly)*t,upperZ*t};
    }
}
