package pinset.neomiks3d.models;

import pinset.neomiks3d.geometry.Model3DEG;
import pinset.neomiks3d.renderer.QuadrangleElement3DEG;

/**
 * Part of an ellipsoid's surface centred on the origin: the quadrangles from step aroundFrom to
 * aroundTo of a turn about the z axis, and from step upDownFrom to upDownTo of the way from the
 * +z pole (step 0) to the -z pole (step upDownDivision).
 */
public class SphereModel3DEG extends Model3DEG{
    private int aroundDivision,upDownDivision,aroundFrom,upDownFrom,aroundTo,upDownTo;
    private double rx=1,ry=1,rz=1;

    public SphereModel3DEG(int aroundDivision,int upDownDivision,int aroundFrom,int upDownFrom,int aroundTo,int upDownTo){
        super((aroundTo-aroundFrom)*(upDownTo-upDownFrom));
        this.aroundDivision=aroundDivision;
        this.upDownDivision=upDownDivision;
        this.aroundFrom=aroundFrom;
        this.upDownFrom=upDownFrom;
        this.aroundTo=aroundTo;
        this.upDownTo=upDownTo;
        for(int i=0;i<this.element.length;i++) this.element[i]=new QuadrangleElement3DEG();
        make();
    }

    /**
     * Rebuilds the vertices at the origin, so it belongs before any move or rot.
     */
    public void setRadius(double rx,double ry,double rz){
        this.rx=rx;
        this.ry=ry;
        this.rz=rz;
        make();
    }

    private void make(){
        int n=0;
        for(int a=aroundFrom;a<aroundTo;a++){
            for(int u=upDownFrom;u<upDownTo;u++){
                // Counterclockwise seen from outside, so the outer side faces the viewer.
                double[] p0=point(a,u),p1=point(a,u+1),p2=point(a+1,u+1),p3=point(a+1,u);
                this.element[n++].setVertex(p0[0],p0[1],p0[2],p1[0],p1[1],p1[2],p2[0],p2[1],p2[2],p3[0],p3[1],p3[2]);
            }
        }
    }

    private double[] point(int a,int u){
        double around=2*Math.PI*a/aroundDivision;
        double upDown=Math.PI*u/upDownDivision;
        return new double[]{rx*Math.sin(upDown)*Math.cos(around),ry*Math.sin(upDown)*Math.sin(around),rz*Math.cos(upDown)};
    }
}
