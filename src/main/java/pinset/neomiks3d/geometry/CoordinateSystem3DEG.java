/*
 * Models a 3D coordinate frame as an origin plus three basis vectors, both given in the
 * coordinates of a parent frame, and links frames into a chain through belongingSystem. Vertices
 * and elements are mapped outward by walking the chain from their owning frame, applying each
 * frame's basis and origin until the chain ends or reaches the viewing frame. The add overloads
 * attach frames, vertices and nested arrays of elements, models and structures to a frame, and
 * element adds also notify a screen frame through request. Orientation changes come from setAngle,
 * which rebuilds the basis from three angles, and from spin, rot and rotX/Y/Z, which turn the
 * basis vectors directly and then, directly or through rot, call reOrtho. Helper methods supply
 * cosine, cross product, surface normal and linear-combination arithmetic on plain double arrays.
 */
package pinset.neomiks3d.geometry;

/**
 * setAngle assigns a new Evector array and rot assigns a new Origin array, so outside code holding
 * a reference to either array can end up with a stale copy.
 */
public class CoordinateSystem3DEG{
	/*[CLASS TYPE DESCRIPTION]
	 * <CoordinateSystem3DEG>
	 * The instance of this describes or drives a coordinate system,
	 * which can be chained to a belonging (parent) system.
	 * 
	 * Default original coordi is at 0,0,0 (x,y,z).
	 */
	public double[] Origin=new double[]{0,0,0};//[x0,y0,z0]
	/**
	 * Holds the last angles accepted by setAngle. reOrtho treats all three being exactly zero as
	 * "no angles set" and skips itself.
	 */
	public double[] Angle=new double[]{0,0,0};//[a,b,c]
	/**
	 * Row i is basis vector e(i+1) in parent coordinates, so a local point (x,y,z) maps to
	 * x*e1+y*e2+z*e3+Origin in the parent.
	 */
	public double[][] Evector=new double[3][3];//[e1][e2][e3]={x1,y1,z1},[x2,y2,z2],[x3,y3,z3]
	/**
	 * Parent frame; null marks the root, where the outward walk in getProjectedVertex and
	 * setTransformedVertex stops.
	 */
	public CoordinateSystem3DEG belongingSystem;
	/**
	 * When non-null, add(Element3DEG) passes each added element to this frame's request.
	 */
	public CoordinateSystem3DEG belongingScreenSystem=null;
	/**
	 * Walk cursor used by getProjectedVertex and setTransformedVertex; it is kept in this instance
	 * field, so both walks on one instance share it.
	 */
	CoordinateSystem3DEG belong;
	
	public CoordinateSystem3DEG(){
		super();
		// Starts with the identity basis, so a new frame only shifts points by Origin, which is
		// itself zero.
		Evector[0]=new double[]{1,0,0};Evector[1]=new double[]{0,1,0};Evector[2]=new double[]{0,0,1};		
	}
	public CoordinateSystem3DEG(CoordinateSystem3DEG screenSystem){
		super();
		Evector[0]=new double[]{1,0,0};Evector[1]=new double[]{0,1,0};Evector[2]=new double[]{0,0,1};	
		setAutomaticRequest(screenSystem);
	}	
	/**
	 * Maps each vertex through see(Vector3DEG) into a new element of the same vertex count; the
	 * color reference is shared, not duplicated.
	 */
	public Element3DEG see(pinset.neomiks3d.geometry.Element3DEG element){
		//this methord return copy (by new). so don't use well in wide 3DAPP.
		Element3DEG rtn=new Element3DEG();
		int sup=element.vertex.length;
		rtn.vertex=new Vector3DEG[sup];
		rtn.color=element.color;
		
		for(int i = 0;i<sup;i++){
			rtn.vertex[i]=see(element.vertex[i]);
		}
		return rtn;
	}
	/**
	 * Writes into the existing vertices of out, so out.vertex must be at least as long as
	 * seeTarget.vertex; color is left untouched.
	 */
	public void see(Element3DEG seeTarget,Element3DEG out){
		int sup=seeTarget.vertex.length;
		for(int i = 0;i<sup;i++){
			setTransformedVertex(seeTarget.vertex[i],out.vertex[i]);
		}
	}
	public Vector3DEG see(pinset.neomiks3d.geometry.Vector3DEG seeTarget){
		//this methord return copy (by new). so don't use well in wide 3DAPP.
		double[] cache=getProjectedVertex(seeTarget);
		return new Vector3DEG(cache[0],cache[1],cache[2]);
	}
	public void see(Vector3DEG seeTarget,Vector3DEG out){
		//this is setter version of see() .
		setTransformedVertex(seeTarget, out);
	}
	
	/**
	 * Climbs from the vertex's own frame, and each step re-expresses the point in that frame's
	 * parent. Example: frame with Origin (1,2,3) and identity basis, no parent, vertex (1,0,0) in
	 * it gives (2,2,3). A vertex already owned by this frame, or with no frame, comes back
	 * unchanged. No inverse is applied, so the result is in this frame only when this frame lies
	 * on the vertex's chain; otherwise it is in root coordinates.
	 */
	public double[] getProjectedVertex(Vector3DEG vertex){
		double[] coor=new double[]{vertex.x,vertex.y,vertex.z};
		double[] e=new double[3];
		belong=vertex.belongingSystem;
		while(belong!=null&& belong!=this){
			//[e] <= Evector*(coor)
			e[0]=coor[0]*belong.Evector[0][0]+coor[1]*belong.Evector[1][0]+coor[2]*belong.Evector[2][0];
			e[1]=coor[0]*belong.Evector[0][1]+coor[1]*belong.Evector[1][1]+coor[2]*belong.Evector[2][1];
			e[2]=coor[0]*belong.Evector[0][2]+coor[1]*belong.Evector[1][2]+coor[2]*belong.Evector[2][2];

			for(int i=0;i<3;i++){
				//[coor] <= [e]
				coor[i]=e[i];
				//Plus belongingSystem Origin into coor. 
				coor[i]+=belong.Origin[i];
			}
			belong=belong.belongingSystem;//<= Apply on self.super Chain method.
		}
		return coor;
	}
	/**
	 * Scratch buffer for setTransformedVertex, so the loop can read the old x, y and z before
	 * overwriting them without allocating.
	 */
	double[] vertexProcessCacheDouble=new double[]{0,0,0};
	/**
	 * Allocation-free twin of getProjectedVertex. It copies the source coordinates first, so
	 * passing the same vector as both arguments is handled.
	 */
	public void setTransformedVertex(Vector3DEG seeTarget,Vector3DEG rtnTarget){
		rtnTarget.x=seeTarget.x;
		rtnTarget.y=seeTarget.y;
		rtnTarget.z=seeTarget.z;
		belong=seeTarget.belongingSystem;
		while(belong!=null&& belong!=this){
			//e = Evector*(coor)
			vertexProcessCacheDouble[0]=rtnTarget.x*belong.Evector[0][0]+rtnTarget.y*belong.Evector[1][0]+rtnTarget.z*belong.Evector[2][0];
			vertexProcessCacheDouble[1]=rtnTarget.x*belong.Evector[0][1]+rtnTarget.y*belong.Evector[1][1]+rtnTarget.z*belong.Evector[2][1];
			vertexProcessCacheDouble[2]=rtnTarget.x*belong.Evector[0][2]+rtnTarget.y*belong.Evector[1][2]+rtnTarget.z*belong.Evector[2][2];
				rtnTarget.x=vertexProcessCacheDouble[0];
				rtnTarget.x+=belong.Origin[0];
				rtnTarget.y=vertexProcessCacheDouble[1];
				rtnTarget.y+=belong.Origin[1];
				rtnTarget.z=vertexProcessCacheDouble[2];
				rtnTarget.z+=belong.Origin[2];
			belong=belong.belongingSystem;//<= Apply on self.super Chain method.
		}
	}
	
	/**
	 * Hook with an empty body here; a subclass can override it to react to elements added under
	 * frames that point at it.
	 */
	public void request(Element3DEG addee){
		//Called by add(Element3DEG) when belongingScreenSystem is set. Does nothing by default.
	}
	public void setAutomaticRequest(CoordinateSystem3DEG screenSystem){
		this.belongingScreenSystem=screenSystem;
	}
	public void add(CoordinateSystem3DEG addee){
		// Only the child's parent link is set; this frame keeps no list of its children.
		addee.setBelongingSystem(this);
	}
	public void add(Element3DEG addee){
		addee.setBelongingSystem(this);	
		if(belongingScreenSystem!=null){
			belongingScreenSystem.request(addee);//<= Notify the screen system of the added element.
		}
	}
	public void add(Vector3DEG addee){
		addee.belongingSystem=this;		
	}
	public void add(Element3DEG[] addee){
		for(Element3DEG e:addee){
			add(e);
		}
	}
	public void add(Element3DEG[][] addee){
		for(Element3DEG[] e:addee){
			add(e);
		}
	}
	public void add(Element3DEG[][][] addee){
		for(Element3DEG[][] e:addee){
			add(e);
		}
	}
	public void add(pinset.neomiks3d.geometry.Model3DEG addee){
		// A model is added by adding its element field through the matching overload, and a
		// structure by adding its model field, so every nested add ends in add(Element3DEG) and
		// can notify the screen frame.
		add(addee.element);
	}
	public void add(pinset.neomiks3d.geometry.Model3DEG[] addee){
		for(pinset.neomiks3d.geometry.Model3DEG m:addee){
			add(m);
		}
	}
	public void add(pinset.neomiks3d.geometry.Model3DEG[][] addee){
		for(pinset.neomiks3d.geometry.Model3DEG[] m:addee){
			add(m);
		}
	}
	public void add(pinset.neomiks3d.geometry.Model3DEG[][][] addee){
		for(pinset.neomiks3d.geometry.Model3DEG[][] m:addee){
			add(m);
		}
	}
	public void add(pinset.neomiks3d.geometry.Structure3DEG addee){
		add(addee.model);
	}
	public void add(pinset.neomiks3d.geometry.Structure3DEG[] addee){
		for(pinset.neomiks3d.geometry.Structure3DEG s:addee){
			add(s);
		}
	}
	public void add(pinset.neomiks3d.geometry.Structure3DEG[][] addee){
		for(pinset.neomiks3d.geometry.Structure3DEG[] s:addee){
			add(s);
		}
	}
	public void add(pinset.neomiks3d.geometry.Structure3DEG[][][] addee){
		for(pinset.neomiks3d.geometry.Structure3DEG[][] s:addee){
			add(s);
		}
	}
	
	public void setBelongingSystem(CoordinateSystem3DEG cs){
		this.belongingSystem=cs;
	}

	/**
	 * Shifts the origin in parent coordinates, independent of this frame's own orientation.
	 */
	public void move(double dx,double dy,double dz){
		Origin[0]+=dx;
		Origin[1]+=dy;
		Origin[2]+=dz;
	}
	public void move(Vector3DEG d){
		Origin[0]+=d.x;
		Origin[1]+=d.y;
		Origin[2]+=d.z;		
	}
	public void setOrigin(double x,double y,double z){
		Origin[0]=x;
		Origin[1]=y;
		Origin[2]=z;	
	}
	public void setOrigin(Vector3DEG d){
		Origin[0]=d.x;
		Origin[1]=d.y;
		Origin[2]=d.z;		
	}

	/**
	 * Angles outside the range are folded in. A negative angle gets 6.283 added only once, and an
	 * angle above 6.283 is truncated to thousandths and reduced modulo 6283. Example: 7.0 gives
	 * 7000 % 6283 = 717, stored as 0.717; -1 gives 5.283. The basis is then rebuilt from scratch,
	 * discarding any earlier rotation made with rot or spin.
	 */
	public void setAngle(double a,double b,double c){
		/*This methord include a chain rot of x->y->z by radians[0~2π].  no rot => 0 radians.
		 *>the order of method call is : a->b->c
		 */
		if(a<0){a=a+6.283;}else if(a>6.283){a=(int)(a*1000.)%6283*0.001;}
		if(b<0){b=b+6.283;}else if(b>6.283){b=(int)(b*1000.)%6283*0.001;}
		if(c<0){c=c+6.283;}else if(c>6.283){c=(int)(c*1000.)%6283*0.001;}
		Evector=getEvector(a,b,c);
		Angle=new double[]{a,b,c};
	}
	public void setAngle_plus(double a,double b,double c){
		// Goes through setAngle, so the summed angles are folded into range the same way.
		setAngle(Angle[0]+a,Angle[1]+b,Angle[2]+c);
	}
	
	//Spin mehod  … Rotary vector methord is traversal spin by global.
	//but rot& rotXYZ methords is locality rot by coordinate vector.
	public void spinX(double radians){
		// Copies of the old e2 and e3 are needed because Evector[1] is replaced before e3 is
		// computed. e2 and e3 turn within their own plane: e2' = cos*e2 + sin*e3, e3' = -sin*e2 +
		// cos*e3, and e1 stays put.
		double[] cacheVector1=new double[]{Evector[1][0],Evector[1][1],Evector[1][2]};
		double[] cacheVector2=new double[]{Evector[2][0],Evector[2][1],Evector[2][2]};
		Evector[1]=andVector(3,Math.cos(radians),cacheVector1,Math.sin(radians),cacheVector2);	
		Evector[2]=andVector(3,-Math.sin(radians),cacheVector1,Math.cos(radians),cacheVector2);
		reOrtho();
	}
	public void spinY(double radians){
		// Same turn as spinX, applied in the e3-e1 plane, leaving e2 unchanged.
		double[] cacheVector1=new double[]{Evector[2][0],Evector[2][1],Evector[2][2]};
		double[] cacheVector2=new double[]{Evector[0][0],Evector[0][1],Evector[0][2]};
		Evector[2]=andVector(3,Math.cos(radians),cacheVector1,Math.sin(radians),cacheVector2);	
		Evector[0]=andVector(3,-Math.sin(radians),cacheVector1,Math.cos(radians),cacheVector2);
		reOrtho();
	}
	public void spinZ(double radians){
		// Unlike spinX and spinY, this adds the turn to the third stored angle and rebuilds the
		// basis through setAngle.
		setAngle_plus(0,0,radians);
		reOrtho();
	}
	/**
	 * Axis and pivot are given in this frame's local coordinates and converted to parent
	 * coordinates; the pivot also gets Origin added. Example: identity basis, Origin (5,0,0),
	 * pivot (0,0,0) becomes (5,0,0), so the frame turns about its own origin.
	 */
	public void spin(double radians,double Evx,double Evy,double Evz,double ox,double oy,double oz){
		//deform (Axis vector & Pivot vector )from object coordinate into absolute coordinate(BelongingCoordinateSystem)
		double[] absoluteCoordinateAxisVector=new double[]{
			Evx*Evector[0][0]+Evy*Evector[1][0]+Evz*Evector[2][0],
			Evx*Evector[0][1]+Evy*Evector[1][1]+Evz*Evector[2][1],
			Evx*Evector[0][2]+Evy*Evector[1][2]+Evz*Evector[2][2]
		};
		double[] absoluteCoordinatePivot=new double[]{
			ox*Evector[0][0]+oy*Evector[1][0]+oz*Evector[2][0]+Origin[0],
			ox*Evector[0][1]+oy*Evector[1][1]+oz*Evector[2][1]+Origin[1],
			ox*Evector[0][2]+oy*Evector[1][2]+oz*Evector[2][2]+Origin[2]
		};
		//The code below calls pinset.neomiks3d.geometry.CoordinateSystem3DEG#rot().
				this.rot(radians,
						absoluteCoordinateAxisVector[0],
						absoluteCoordinateAxisVector[1],
						absoluteCoordinateAxisVector[2],
						absoluteCoordinatePivot[0],
						absoluteCoordinatePivot[1],
						absoluteCoordinatePivot[2]);
	}
	
	public void spin(double radians,double Evx,double Evy,double Evz){
		spin(radians,Evx,Evy,Evz,0,0,0);
	}
	public void spin(double radians,pinset.neomiks3d.geometry.Vector3DEG Ev,pinset.neomiks3d.geometry.Vector3DEG pivot){
		spin(radians,Ev.x,Ev.y,Ev.z,pivot.x,pivot.y,pivot.z);
	}
	public void spin(double radians,pinset.neomiks3d.geometry.Vector3DEG Ev){
		spin(radians,Ev.x,Ev.y,Ev.z,0,0,0);
	}
	//rot.
	public void rot(double radians,double Evx,double Evy,double Evz,double ox,double oy,double oz){
		double[] ex=new double[3];
		double[] ey=new double[3];
		double[] ez=new double[3];
		double[] Ev=new double[]{Evx,Evy,Evz};
		double Ev_abs_d=Math.sqrt(Evx*Evx+Evy*Evy+Evz*Evz);
		Ev[0]/=Ev_abs_d;
		Ev[1]/=Ev_abs_d;
		Ev[2]/=Ev_abs_d;
		double[] cacheEv3=new double[3];
		double[] cacheEv4=new double[3];
		double[] NphyTauRot=new double[3];
		// The axial part of a basis vector uses the cosine alone, so it equals the true projection
		// only while that basis vector has unit length.
		double cos=getCosin(Evector[0],Ev);
		NphyTauRot[0]=Ev[0]*cos;
		NphyTauRot[1]=Ev[1]*cos;
		NphyTauRot[2]=Ev[2]*cos;
		cacheEv4=andVector(3,1,Evector[0],-1,NphyTauRot);
		double abs=Math.sqrt(cacheEv4[0]*cacheEv4[0]+cacheEv4[1]*cacheEv4[1]+cacheEv4[2]*cacheEv4[2]);
		// A vector lying along the axis has no perpendicular part and is left as it is.
		if(abs!=0){
			cacheEv3=getCross(Ev, cacheEv4);
			cacheEv3=andVector(3,1,andVector(3,Math.cos(radians),cacheEv4,Math.sin(radians),cacheEv3),1,NphyTauRot);	
			ex=cacheEv3;
		}else{ex=Evector[0];}
		cos=getCosin(Evector[1],Ev);
		NphyTauRot[0]=Ev[0]*cos;
		NphyTauRot[1]=Ev[1]*cos;
		NphyTauRot[2]=Ev[2]*cos;
		cacheEv4=andVector(3,1,Evector[1],-1,NphyTauRot);
		abs=Math.sqrt(cacheEv4[0]*cacheEv4[0]+cacheEv4[1]*cacheEv4[1]+cacheEv4[2]*cacheEv4[2]);
		if(abs!=0){
			cacheEv3=getCross(Ev, cacheEv4);
			cacheEv3=andVector(3,1,andVector(3,Math.cos(radians),cacheEv4,Math.sin(radians),cacheEv3),1,NphyTauRot);	
			ey=cacheEv3;
		}else{ey=Evector[1];}
		cos=getCosin(Evector[2],Ev);
		NphyTauRot[0]=Ev[0]*cos;
		NphyTauRot[1]=Ev[1]*cos;
		NphyTauRot[2]=Ev[2]*cos;
		cacheEv4=andVector(3,1,Evector[2],-1,NphyTauRot);
		abs=Math.sqrt(cacheEv4[0]*cacheEv4[0]+cacheEv4[1]*cacheEv4[1]+cacheEv4[2]*cacheEv4[2]);
		if(abs!=0){
			cacheEv3=getCross(Ev, cacheEv4);
			cacheEv3=andVector(3,1,andVector(3,Math.cos(radians),cacheEv4,Math.sin(radians),cacheEv3),1,NphyTauRot);		
			ez=cacheEv3;
		}else{ez=Evector[2];}	
		
		double[] OPivot=new double[]{ox,oy,oz};
		// The origin is turned as an offset from the pivot and then re-added to the pivot, so a
		// pivot equal to Origin leaves the origin fixed.
		double[] OPlus=new double[]{
				Origin[0]-ox,
				Origin[1]-oy,
				Origin[2]-oz		
		};
		if(OPlus[0]==0&&OPlus[1]==0&&OPlus[2]==0){
			//nothing to do.(rot by zero radius.)
		}else{
			// OPlus is not a unit vector, so its axial part takes its length as well as the cosine.
			cos=getCosin(OPlus,Ev)*Math.sqrt(OPlus[0]*OPlus[0]+OPlus[1]*OPlus[1]+OPlus[2]*OPlus[2]);
			NphyTauRot[0]=Ev[0]*cos;
			NphyTauRot[1]=Ev[1]*cos;
			NphyTauRot[2]=Ev[2]*cos;
			cacheEv4=andVector(3,1,OPlus,-1,NphyTauRot);
			abs=Math.sqrt(cacheEv4[0]*cacheEv4[0]+cacheEv4[1]*cacheEv4[1]+cacheEv4[2]*cacheEv4[2]);
			if(abs!=0){
				cacheEv3=getCross(Ev, cacheEv4);
				cacheEv3=andVector(3,1,andVector(3,Math.cos(radians),cacheEv4,Math.sin(radians),cacheEv3),1,NphyTauRot);	
				OPlus=cacheEv3;
			}
		}	
		Origin=andVector(3,1,OPlus,1,OPivot);
		Evector[0]=ex;
		Evector[1]=ey;
		Evector[2]=ez;
		reOrtho();
	}
	public void rot(double radians,double Evx,double Evy,double Evz){
		rot(radians,Evx,Evy,Evz,0,0,0);
	}
	public void rot(double radians,pinset.neomiks3d.geometry.Vector3DEG Ev,pinset.neomiks3d.geometry.Vector3DEG pivot){
		rot(radians,Ev.x,Ev.y,Ev.z,pivot.x,pivot.y,pivot.z);
	}
	public void rot(double radians,pinset.neomiks3d.geometry.Vector3DEG Ev){
		rot(radians,Ev.x,Ev.y,Ev.z,0,0,0);
	}
	
	
	/**
	 * Turns the basis vectors and Origin about the parent's z axis through the parent's origin.
	 * With the sign flip, x' = x*cos - y*sin and y' = x*sin + y*cos, so pi/2 moves (1,0) to (0,1).
	 * reOrtho runs before the origin is turned and does not touch Origin.
	 */
	public void rotZ(double radians){
		radians=radians*-1;//rotation direction is reversed.		
		double evCache00=Evector[0][0];
		double evCache01=Evector[0][1];
		double evCache10=Evector[1][0];
		double evCache11=Evector[1][1];
		double evCache20=Evector[2][0];
		double evCache21=Evector[2][1];
		Evector[0][0]=evCache00*Math.cos(radians)+evCache01*Math.sin(radians);
		Evector[0][1]=-1*evCache00*Math.sin(radians)+evCache01*Math.cos(radians);
		Evector[1][0]=evCache10*Math.cos(radians)+evCache11*Math.sin(radians);
		Evector[1][1]=-1*evCache10*Math.sin(radians)+evCache11*Math.cos(radians);
		Evector[2][0]=evCache20*Math.cos(radians)+evCache21*Math.sin(radians);
		Evector[2][1]=-1*evCache20*Math.sin(radians)+evCache21*Math.cos(radians);
		reOrtho();
		
		double xCache=Origin[0];
		double yCache=Origin[1];
			Origin[0]=xCache*Math.cos(radians)+yCache*Math.sin(radians);
			Origin[1]=xCache*-1*Math.sin(radians)+yCache*Math.cos(radians);
	}public void rotX(double radians){
		// Same scheme on the y and z components, turning about the parent's x axis.
		radians=radians*-1;//rotation direction is reversed.		
			double evCache01=Evector[0][1];
			double evCache02=Evector[0][2];
			double evCache11=Evector[1][1];
			double evCache12=Evector[1][2];
			double evCache21=Evector[2][1];
			double evCache22=Evector[2][2];
			Evector[0][1]=evCache01*Math.cos(radians)+evCache02*Math.sin(radians);
			Evector[0][2]=evCache01*-1*Math.sin(radians)+evCache02*Math.cos(radians);
			Evector[1][1]=evCache11*Math.cos(radians)+evCache12*Math.sin(radians);
			Evector[1][2]=evCache11*-1*Math.sin(radians)+evCache12*Math.cos(radians);
			Evector[2][1]=evCache21*Math.cos(radians)+evCache22*Math.sin(radians);
			Evector[2][2]=evCache21*-1*Math.sin(radians)+evCache22*Math.cos(radians);	
			reOrtho();
			
			double yCache=Origin[1];
			double zCache=Origin[2];
			Origin[1]=yCache*Math.cos(radians)+zCache*Math.sin(radians);
			Origin[2]=yCache*-1*Math.sin(radians)+zCache*Math.cos(radians);
	}public void rotY(double radians){
		// Same scheme on the (z,x) pairs, so x' = x*cos + z*sin and z' = -x*sin + z*cos, turning
		// about the parent's y axis.
		radians=radians*-1;//rotation direction is reversed.		
			double evCache00=Evector[0][0];
			double evCache02=Evector[0][2];
			double evCache10=Evector[1][0];
			double evCache12=Evector[1][2];
			double evCache20=Evector[2][0];
			double evCache22=Evector[2][2];
					
			Evector[0][2]=evCache02*Math.cos(radians)+evCache00*Math.sin(radians);
			Evector[0][0]=evCache02*-1*Math.sin(radians)+evCache00*Math.cos(radians);
			Evector[1][2]=evCache12*Math.cos(radians)+evCache10*Math.sin(radians);
			Evector[1][0]=evCache12*-1*Math.sin(radians)+evCache10*Math.cos(radians);
			Evector[2][2]=evCache22*Math.cos(radians)+evCache20*Math.sin(radians);
			Evector[2][0]=evCache22*-1*Math.sin(radians)+evCache20*Math.cos(radians);
		reOrtho();
			
		double zCache=Origin[2];
		double xCache=Origin[0];
		Origin[2]=zCache*Math.cos(radians)+xCache*Math.sin(radians);
		Origin[0]=zCache*-1*Math.sin(radians)+xCache*Math.cos(radians);		
	}
	/**
	 * Polar angle of the given vector from the parent z axis; (0,0,1) gives 0. The vector must be
	 * non-zero.
	 */
	public double getTheta(double[] VectorZ){
		double vz_norm=Math.sqrt(VectorZ[0]*VectorZ[0]+VectorZ[1]*VectorZ[1]+VectorZ[2]*VectorZ[2]);
		return Math.acos(VectorZ[2]/vz_norm);
	}
	/**
	 * Azimuth of e3's xy projection, in (-pi, pi]. When e3 lies on the z axis it falls back to
	 * e1's azimuth, mapped into [0, 2pi) for negative y.
	 */
	public double getPhy(double[] VectorX,double[]VectorY,double[]VectorZ){
		double vxy_norm=Math.sqrt(VectorZ[0]*VectorZ[0]+VectorZ[1]*VectorZ[1]);
		   double phy=1;
		   	if(vxy_norm!=0){
		   		phy=Math.acos(VectorZ[0]/vxy_norm);
		   		if(VectorZ[1]<0){phy=phy*-1;}
		   	}else{
				double vx_norm=Math.sqrt(VectorX[0]*VectorX[0]+VectorX[1]*VectorX[1]);
				phy=Math.acos(VectorX[0]/vx_norm);
				if(VectorX[1]<0){phy=Math.PI*2-phy;}
			}
		return phy;
	}
	/**
	 * Angle of e2 from the horizontal direction (-sin phi, cos phi, 0). It is flipped to 2pi - tau
	 * when that direction crossed with e2 points away from e3, giving a result in [0, 2pi). It
	 * returns 0 when e3 lies on the z axis.
	 */
	public double getTau(double[] VectorX,double[]VectorY,double[]VectorZ){
		//Estimate τ from current Evector conditions .
		    double vxy_norm=Math.sqrt(VectorZ[0]*VectorZ[0]+VectorZ[1]*VectorZ[1]);
		    	if(vxy_norm==0){return 0;}
		   //Rot Vector calc. 
			double phy=getPhy(VectorX, VectorY, VectorZ);
			double[] unitVector=new double[]{-1*Math.sin(phy),Math.cos(phy),0};
			    double tau;
			   	tau=Math.acos(getCosin(unitVector, VectorY));
			   double NVzCache00=unitVector[1]*VectorY[2]-unitVector[2]*VectorY[1];		     
			   double NVzcache01=unitVector[2]*VectorY[0]-unitVector[0]*VectorY[2];	    
			   double NVzcache02=unitVector[0]*VectorY[1]-unitVector[1]*VectorY[0];		    	
			   double[] NVZ=new double[]{NVzCache00,NVzcache01,NVzcache02};
			   double co=getCosin(VectorZ,NVZ);
		   	  if(co<0){
			   tau=2*Math.PI-tau;
		   	}
		   	return tau;
	}
	/**
	 * Returns {theta, phi, tau} in the order setAngle expects, so getAngle followed by setAngle
	 * rebuilds a basis from angles.
	 */
	public double[] getAngle(double[][] Evector){
		double a=getTheta(Evector[2]);
		double b=getPhy(Evector[0],Evector[1],Evector[2]);
		double c=getTau(Evector[0],Evector[1],Evector[2]);
		return new double[]{a,b,c};
	}
	
public double getOriginX(){
	return Origin[0];
}
public double getOriginY(){
	return Origin[1];
}
public double getOriginZ(){
	return Origin[2];
}
	
	/**
	 * Recovers angles from the current basis and rebuilds it through setAngle, giving a basis
	 * built only from the angle formulas. Inside the shown code, Angle changes only in setAngle,
	 * so until setAngle stores a non-zero angle, rot and the rotX/Y/Z methods keep their raw
	 * results.
	 */
	public void reOrtho(){
		if(Angle[0] ==0&&Angle[1]==0&&Angle[2]==0){
			//nothing to do.
		}else{
		double[] f=getAngle(Evector);
		setAngle(f[0],f[1],f[2]);}
	}
	
	/**
	 * Both vectors must be non-zero, because the dot product is divided by the product of their
	 * lengths.
	 */
	public double getCosin(double[] a,double[] b){
		return (a[0]*b[0]+a[1]*b[1]+a[2]*b[2])/(Math.sqrt(a[0]*a[0]+a[1]*a[1]+a[2]*a[2])*Math.sqrt(b[0]*b[0]+b[1]*b[1]+b[2]*b[2]));
	}
	public double[] getCross(double[] a,double[] b){
		double[] f=new double[3];
		f[0]=a[1]*b[2]-a[2]*b[1];
		f[1]=a[2]*b[0]-a[0]*b[2];
		f[2]=a[0]*b[1]-a[1]*b[0];
		return f;
	}
	
	/**
	 * Normal of triangle A,B,C as AB x AC, scaled to unit length, with the length before scaling
	 * (twice the triangle's area) in n[3]. Example: A (0,0,0), B (1,0,0), C (0,1,0) gives
	 * (0,0,1,1). A degenerate triangle gives all zeros.
	 */
	public double[] getNvector_e(double[] vertexA,double[] vertexB,double[] vertexC){
		double[] n=new double[4];
			n[0]=(vertexB[1]-vertexA[1])*(vertexC[2]-vertexA[2])-
					(vertexB[2]-vertexA[2])*(vertexC[1]-vertexA[1]); //n.x
			n[1]=(vertexB[2]-vertexA[2])*(vertexC[0]-vertexA[0])-
					(vertexB[0]-vertexA[0])*(vertexC[2]-vertexA[2]);//n.y
			n[2]=(vertexB[0]-vertexA[0])*(vertexC[1]-vertexA[1])-
					(vertexB[1]-vertexA[1])*(vertexC[0]-vertexA[0]);//n.z		
		//nom is norm of N vector.
			double nom=Math.sqrt(n[0]*n[0]+n[1]*n[1]+n[2]*n[2]);
			if(nom!=0){
				n[0]=n[0]/ (nom);
				n[1]=n[1]/(nom);
				n[2]=n[2]/ (nom);
				n[3]=nom;//norm before normalization.
			}else{
				n[0]=0;
				n[1]=0;
				n[2]=0;
				n[3]=nom;
			}
		return n;
	}
	/**
	 * Same cross product without normalization, so its length is twice the triangle's area.
	 */
	public double[] getNvector(double[] vertexA,double[] vertexB,double[] vertexC){
		double[] n=new double[3];	
			n[0]=(vertexB[1]-vertexA[1])*(vertexC[2]-vertexA[2])-
					(vertexB[2]-vertexA[2])*(vertexC[1]-vertexA[1]); //n.x
			n[1]=(vertexB[2]-vertexA[2])*(vertexC[0]-vertexA[0])-
					(vertexB[0]-vertexA[0])*(vertexC[2]-vertexA[2]);//n.y
			n[2]=(vertexB[0]-vertexA[0])*(vertexC[1]-vertexA[1])-
					(vertexB[1]-vertexA[1])*(vertexC[0]-vertexA[0]);//n.z		
		
		return n;
	}
	public double[] getNvector(double[][] surface){
		return getNvector(surface[0], surface[1], surface[2]);
	}
	
	public double[][] getEvector(double a,double b,double c){
		return getEvector_Z(a, b, c);
	}
	public double[][] getEvector_Z(double a,double b,double c){
		//builds e3 and e1 from the angles, e2 as their cross product.
		double[][] m=new double[3][3];
			// Gives e3 = (sin a cos b, sin a sin b, cos a). e1 is built from all three angles, and
			// e2 = e3 x e1. Example: a = b = c = 0 gives the identity basis.
			m[2][0]=Math.sin(a)*Math.cos(-b);
			m[2][1]=-Math.sin(a)*Math.sin(-b);
			m[2][2]=Math.cos(a);
			m[0][0]=Math.sin(-b)*Math.sin(c)+Math.cos(-b)*(Math.cos(a)*Math.cos(c));
			m[0][1]=Math.cos(-b)*Math.sin(c)-Math.sin(-b)*
					(Math.cos(a)*Math.cos(c));
			m[0][2]=-Math.sin(a)*Math.cos(c);
			m[1][0]=m[2][1]*m[0][2]-m[2][2]*m[0][1];
			m[1][1]=m[2][2]*m[0][0]-m[2][0]*m[0][2];
			m[1][2]=m[2][0]*m[0][1]-m[2][1]*m[0][0];	
		return m;
	}
	/**
	 * Returns a new array amulVector1*vector1 + amulVector2*vector2. elementLength must not exceed
	 * either array's length.
	 */
	public double[] andVector(int elementLength,double amulVector1,double[]vector1,double amulVector2,double[] vector2){
		// A new array on every call, so results can be stored as Evector rows without sharing an
		// array with either input.
		double[] a=new double[elementLength];
			for(int i=0;i<elementLength;i++){
				a[i]=amulVector1*vector1[i]+amulVector2*vector2[i];
			}
		return a;
	}
	
	
	
}
