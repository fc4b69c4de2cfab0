package pinset.neomiks3d.models;

import java.awt.Color;

import pinset.neomiks3d.geometry.Model3DEG;
import pinset.neomiks3d.renderer.QuadrangleElement3DEG;

/**
 * Box centred on the z axis and standing on the xy-plane, its bottom and top faces of their own
 * sizes, as six quadrangles turned outward.
 */
public class BoxModel3DEG extends Model3DEG{

    public BoxModel3DEG(double x,double y,double z,Color color){
        this(x,y,z,x,y,color);
    }

    public BoxModel3DEG(double lowerX,double lowerY,double height,double upperX,double upperY,Color color){
        super(6);
        double[][] c={
            {-lowerX/2,-lowerY/2,0},{lowerX/2,-lowerY/2,0},{lowerX/2,lowerY/2,0},{-lowerX/2,lowerY/2,0},
            {-upperX/2,-upperY/2,height},{upperX/2,-upperY/2,height},{upperX/2,upperY/2,height},{-upperX/2,upperY/2,height}
        };
        // Corners of each face, counterclockwise seen from outside: top, bottom, then the sides.
        int[][] f={{4,5,6,7},{3,2,1,0},{0,1,5,4},{1,2,6,5},{2,3,7,6},{3,0,4,7}};
        for(int i=0;i<6;i++){
            this.element[i]=new QuadrangleElement3DEG(c[f[i][0]][0],c[f[i][0]][1],c[f[i][0]][2],
                                                      c[f[i][1]][0],c[f[i][1]][1],c[f[i][1]][2],
                                                      c[f[i][2]][0],c[f[i][2]][1],c[f[i][2]][2],
                                                      c[f[i][3]][0],c[f[i][3]][1],c[f[i][3]][2],color);
        }
    }
}
