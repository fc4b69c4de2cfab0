package pinset.neomiks3d.models;

import java.awt.Color;

import pinset.neomiks3d.geometry.Model3DEG;
import pinset.neomiks3d.renderer.TriangleElement3DEG;

/**
 * Flat disk in the xy-plane centred on the origin, facing +z, as triangles from its centre.
 */
public class DiskModel3DEG extends Model3DEG{
    private static final int DIVISION=16;
    private double radius;
    private boolean face=true;

    public DiskModel3DEG(double radius,Color color){
        super(DIVISION);
        this.radius=radius;
        for(int i=0;i<DIVISION;i++){
            this.element[i]=new TriangleElement3DEG();
            this.element[i].color=color;
        }
        make();
    }

    /**
     * true faces +z, false -z. It rebuilds the vertices, so it belongs before any move or rot.
     */
    public void setFace(boolean face){
        this.face=face;
        make();
    }

    private void make(){
        for(int i=0;i<DIVISION;i++){
            double a0=2*Math.PI*i/DIVISION,a1=2*Math.PI*(i+1)/DIVISION;
            double x0=radius*Math.cos(a0),y0=radius*Math.sin(a0),x1=radius*Math.cos(a1),y1=radius*Math.sin(a1);
            if(face) this.element[i].setVertex(0,0,0,x0,y0,0,x1,y1,0);
            else this.element[i].setVertex(0,0,0,x1,y1,0,x0,y0,0);
        }
    }
}
