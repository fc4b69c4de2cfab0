/*
 * Approximates cos, sin, acos and asin by table lookup: cos and sin hold 630 samples spaced 0.01
 * radian apart, acos and asin hold 257 even steps over [-1,1], and each call truncates its
 * argument to an index without interpolating.
 */
package pinset.neomiks3d.renderer;

public class FastTrigonometricFunctionGenerator{
	double[] cosval;
	double[] sinval;double[] acosval;
	double[] asinval;int N=630;int arcN=256;
	double dx;double arcN_half;

     FastTrigonometricFunctionGenerator(){
	 cosval=new double[N];
	 sinval=new double[N];
	 acosval=new double[arcN+1];
	 asinval=new double[arcN+1];
	 dx=1.0/N;
	 arcN_half=arcN*0.5;
	 for(int i=0;i<N;i++){
	     cosval[i]=Math.cos(i/100.0);
	     sinval[i]=Math.sin(i/100.0);
	 }
	 for(int i=0;i<=arcN;i++){
	     acosval[i]=Math.acos((i-arcN*0.5)/(arcN*0.5));
	     asinval[i]=Math.asin((i-arcN*0.5)/(arcN*0.5));
	 }
     }
     double cos(double x){
	 if(0.0<=x&&x<=6.29)
	     return cosval[(int)(x*100)];
	 else{
	     // Outside [0, 6.29] the argument is scaled to hundredths, made non-negative and wrapped
	     // modulo 629.
	     x*=100;
				  if(x<0)x*=-1;
	     return cosval[(int)(x%629)];
	 }
     }
     double sin(double x){
	 if(0.0<=x&&x<=6.29)
	     return sinval[(int)(x*100)];
	 else{
	     x*=100;
				  if(x<0)
					  return -sinval[(int)(x*-1%629)];
	     return sinval[(int)(x%629)];
	 }
     }
     double acos(double x){
	 // For x=0.5 the index is (1.5)*128=192, and acosval[192] holds acos(64/128).
	 return acosval[(int)((x+1)*arcN_half)];
     }
     double asin(double x){
	 return asinval[(int)((x+1)*arcN_half)];
     }
}
