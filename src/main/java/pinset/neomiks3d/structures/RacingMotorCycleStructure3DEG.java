package pinset.neomiks3d.structures;

import java.awt.Color;

import pinset.neomiks3d.geometry.Model3DEG;
import pinset.neomiks3d.geometry.Structure3DEG;
import pinset.neomiks3d.models.BoxModel3DEG;
import pinset.neomiks3d.models.DiskModel3DEG;
import pinset.neomiks3d.models.SphereModel3DEG;
import pinset.neomiks3d.models.TubeModel3DEG;

/**********************************************************************
 *<br>Racing motorcycle built from simple models.
 *<P>----------1------2---------3-------------------<br>
 *<br>model[0] : Front Wheel SphereModel3D Part
 *<br>model[1] : Front Wheel TubeModel3D Part
 *<br>model[2] : Back Wheel SphereModel3D Part
 *<br>model[3] : Back Wheel TubeModel3D Part
 *<br>model[4] : Front Hub DiskModel3D Part
 *<br>model[5] : Front Hub Capsule DiskModel3D Part
 *<br>model[6] : Back Hub DiskModel3D Part
 *<br>model[7] : Back Hub Capsule DiskModel3D Part
 *<br>model[8] : Seat BoxModel3D Part
 *<br>model[9] : Left Grip BoxModel3D Part
 *<br>model[10] : Right Grip BoxModel3D Part
 *<br>model[11] : Body BoxModel3D Part
 *<br>model[12] : Engine BoxModel3D Part
 *<br>model[13] : Fairing BoxModel3D Part
 *<br>model[14] : Nose BoxModel3D Part
 *<br>model[15] : Screen Outer TubeModel3D Part
 *<br>model[16] : Screen Inner TubeModel3D Part
 *<br>model[17] : Screen Outer Back TubeModel3D Part
 *<br>model[18] : Screen Inner Back TubeModel3D Part
 *<br>----------1------2---------3-------------------!!<br>
 **********************************************************************/

public class RacingMotorCycleStructure3DEG extends Structure3DEG{
	
	/**
	 * Default used by the no-argument constructor. Only the body, fairing, nose and the four
	 * screen parts take this color; the other parts keep fixed colors.
	 */
	private Color bikeColor = Color.blue;

	public RacingMotorCycleStructure3DEG(){
		make();
	}


	/**
	 * The color must be assigned before make(), because make() passes bikeColor to the colored
	 * parts as it builds them.
	 */
	public RacingMotorCycleStructure3DEG(Color bikeColor){
		this.bikeColor = bikeColor;
		make();
	}

	public void make(){
		// The size of 19 matches the index list in the class comment. Adding a part means growing
		// this array and keeping the list in step.
		model = new Model3DEG[ 19 ];


		// Front Wheel Sphere Part
		SphereModel3DEG sphere3DEG = new SphereModel3DEG(12, 20, 0, 6, 12, 14);
		sphere3DEG.setRadius(0.45, 0.45, 0.2);
		sphere3DEG.setColor(Color.darkGray);
		// The front wheel sits at x=+1.0 and the back wheel at x=-1.0, so the wheelbase is 2.0
		// along x.
		sphere3DEG.move(1.0, 0.0, 0.0);
		sphere3DEG.rotX(Math.PI/2.0);
		model[0] = sphere3DEG;



		// Front Wheel Tube Part
		TubeModel3DEG tube3DEG = new TubeModel3DEG(12, 1);
		tube3DEG.setFace(false);
		tube3DEG.setRadius(0.4);
		tube3DEG.setHeight(0.2);
		// The z offset is minus half the tube height (0.2/2 = 0.1), which centres the tire on the
		// wheel sphere.
		tube3DEG.move(1.0, 0.0, -0.1);
		tube3DEG.setColor( Color.black );
		tube3DEG.rotX(Math.PI/2.0);
		model[1] = tube3DEG;


		// Back Wheel Sphere Part
		SphereModel3DEG sphere3DEG2 = new SphereModel3DEG(12, 20, 0, 6, 12, 14);
		sphere3DEG2.setRadius(0.450, 0.45, 0.3);
		sphere3DEG2.setColor(Color.darkGray);
		sphere3DEG2.move(-1.0, 0.0, 0.0);
		sphere3DEG2.rotX(Math.PI/2.0);
		model[2] = sphere3DEG2;


		// Back Wheel Tube Part
		TubeModel3DEG tube3DEG2 = new TubeModel3DEG(12, 1);
		tube3DEG2.setFace(false);
		tube3DEG2.setRadius(0.4);
		tube3DEG2.setHeight(0.3);
		// This uses the same rule as the front tire: minus half of the 0.3 height gives -0.15.
		tube3DEG2.move(-1.0, 0.0, -0.15);
		tube3DEG2.setColor(Color.black);
		tube3DEG2.rotX(Math.PI/2.0);
		model[3] = tube3DEG2;




		// Front Hub Disk Part
		DiskModel3DEG disk3DEG = new DiskModel3DEG(0.270, Color.lightGray);
		disk3DEG.rotX(Math.PI/2.0);
		// The hub disks sit at y=-0.10 and y=+0.10, one on each side of the front wheel.
		disk3DEG.move(1.0, -0.10, 0.0);
		model[4] = disk3DEG;


		// Front Hub Capsule Disk Part
		DiskModel3DEG disk3DEG2 = new DiskModel3DEG(0.270, Color.lightGray);
		disk3DEG2.setFace(false);
		// A 3π/2 turn instead of π/2 makes this disk face the opposite way to the hub disk.
		disk3DEG2.rotX(3.0*Math.PI/2.0);
		disk3DEG2.move(1.0, 0.10, 0.0);
		model[5] = disk3DEG2;


		// Back Hub Disk Part
		DiskModel3DEG disk3DEG3 = new DiskModel3DEG(0.20, Color.lightGray);
		disk3DEG3.rotX(Math.PI/2.0);
		disk3DEG3.move(-1.0, -0.1, 0.0);
		model[6] = disk3DEG3;


		// Back Hub Capsule Disk Part
		DiskModel3DEG disk3DEG4 = new DiskModel3DEG(0.20, Color.lightGray);
		disk3DEG4.setFace(false);
		disk3DEG4.rotX(3.0*Math.PI/2.0);
		disk3DEG4.move(-1.0, 0.10, 0.0);
		model[7] = disk3DEG4;


		// Seat Part
		BoxModel3DEG box3DEG = new BoxModel3DEG(0.24, 0.30, 0.1, 0.2,0.8,Color.lightGray);
		box3DEG.rotY( -2.00 );
		box3DEG.move(-0.23, 0.0, 0.3);
		model[8] = box3DEG;


		// Left Hand Grip Part
		BoxModel3DEG box3DEG2 = new BoxModel3DEG(0.10, 0.10, 0.6, Color.black);
		box3DEG2.rotY( -0.20 );
		// The two grips are identical except for y, which is +0.2 here and -0.2 for the right
		// grip.
		box3DEG2.move(1.0, 0.2, 0.22);
		model[9] = box3DEG2;


		// Right Hand Grip Part
		BoxModel3DEG box3DEG3 = new BoxModel3DEG(0.10, 0.10, 0.6, Color.black);
		box3DEG3.rotY( -0.20 );
		box3DEG3.move(1.0, -0.2, 0.22);
		model[10] = box3DEG3;


		// Body Part
		BoxModel3DEG box3DEG4 = new BoxModel3DEG(0.20, 0.30, 0.050, 0.1, 0.8, bikeColor );
		box3DEG4.rotY( -1.00 );
		box3DEG4.move(-0.45, 0.0, 0.80);
		model[11] = box3DEG4;


		// Engine Part
		BoxModel3DEG box3DEG5 = new BoxModel3DEG(0.10, 0.18, 0.20, 0.20, 0.22, Color.black);
		box3DEG5.move(-0.33, 0.0, 0.6);
		model[12] = box3DEG5;


		// Fairing Part
		BoxModel3DEG box3DEG6 = new BoxModel3DEG(0.30, 0.30, 0.4, 0.2, 0.7, bikeColor);
		box3DEG6.rotY( -1.200 );
		box3DEG6.move(0.5, 0.0, 0.50);
		model[13] = box3DEG6;


		// Nose Part
		BoxModel3DEG box3DEG7 = new BoxModel3DEG(0.050, 0.20, 0.3, 0.4, 0.7, bikeColor );
		box3DEG7.rotY( -1 );
		box3DEG7.move(1.30, 0.0, 0.48);
		model[14] = box3DEG7;


		// Models 15 to 18 share the same radii, upper centre, rotation and offset. Change all four
		// together or the screen pieces separate.
		TubeModel3DEG tube3DEG3 = new TubeModel3DEG( 12, 1, 0, 0, 4, 1);
		tube3DEG3.setLowerRadius(0.7, 0.52);
		tube3DEG3.setUpperRadius(0.7, 0.34);
		tube3DEG3.setUpperCenter(-0.5, 0.0, 0.7);
		tube3DEG3.setColor(bikeColor);
		tube3DEG3.rotY(2.2);
		tube3DEG3.move(-0.19, 0.0, 0.31);

		model[15] = tube3DEG3;

		// The only difference from the outer screen is the last four constructor arguments.
		TubeModel3DEG tube3DEG3Inner = new TubeModel3DEG( 12, 1, 8, 0, 12, 1);
		tube3DEG3Inner.setLowerRadius(0.7, 0.52);
		tube3DEG3Inner.setUpperRadius(0.7, 0.34);
		tube3DEG3Inner.setUpperCenter(-0.5, 0.0, 0.7);
		tube3DEG3Inner.setColor(bikeColor);
		tube3DEG3Inner.rotY(2.2);
		tube3DEG3Inner.move(-0.19, 0.0, 0.31);
		model[16] = tube3DEG3Inner;


		TubeModel3DEG tube3DEG3Back = new TubeModel3DEG( 12, 1, 0, 0, 4, 1);
		tube3DEG3Back.setLowerRadius(0.7, 0.52);
		tube3DEG3Back.setUpperRadius(0.7, 0.34);
		tube3DEG3Back.setUpperCenter(-0.5, 0.0, 0.7);
		tube3DEG3Back.setColor(bikeColor);
		// The back copies differ from models 15 and 16 only by this setFace(false) call.
		tube3DEG3Back.setFace( false );
		tube3DEG3Back.rotY(2.2);
		tube3DEG3Back.move(-0.19, 0.0, 0.31);

		model[17] = tube3DEG3Back;

		TubeModel3DEG tube3DEG3BackInner = new TubeModel3DEG( 12, 1, 8, 0, 12, 1);
		tube3DEG3BackInner.setLowerRadius(0.7, 0.52);
		tube3DEG3BackInner.setUpperRadius(0.7, 0.34);
		tube3DEG3BackInner.setUpperCenter(-0.5, 0.0, 0.7);
		tube3DEG3BackInner.setColor(bikeColor);
		tube3DEG3BackInner.setFace( false );
		tube3DEG3BackInner.rotY(2.2);
		tube3DEG3BackInner.move(-0.19, 0.0, 0.31);
		model[18] = tube3DEG3BackInner;


	}


}
