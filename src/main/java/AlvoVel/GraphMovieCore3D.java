/*
 * Plays a numbered run of data files as frames of a 3D plot, in the same way as the 2D core. The
 * constructor reads the base name, extension, optional x, y and z ranges, the last index and five
 * display flags (points, lines, meshes, membranes and rainbow) from the gmov file, then builds the
 * path prefix. setCurrentFrame and setGmovFileDirectoryPath use that prefix to pick and plot a
 * frame's file. Only the String constructor creates the graph the other methods call.
 */
package AlvoVel;

import java.io.File;
import java.security.AccessControlException;

import javax.swing.WindowConstants;

import pinset.io.ParameterScriptReader;
import pinset.tools.Graph3DWindow;

public class GraphMovieCore3D extends GraphMovieCore{

	public Graph3DWindow graph;
	private String gmovFileName;
	private String vertexFileName;
	private String vertexFileExtension;
	private ParameterScriptReader gmovReader;
	private double x_max = 1.0, x_min = 0.0;
	private double y_max = 1.0, y_min = 0.0;
	private double z_max = 1.0, z_min = 0.0;
	private int currentFrame = 0;
	private int endFrame = 0;
	private File exister;
	private String totalPath;
	private String totalPathWithoutExtension;

	private String[] pathSplit;

	private String gmovFileDirectoryPath = ".";


	/**
	 * setAbsolutePath has to run before setCurrentFrame(0), or frame 0 is resolved against the
	 * previous directory.
	 */
	public void setGmovFileDirectoryPath(String gmovFileDirectoryPath){
		this.gmovFileDirectoryPath = gmovFileDirectoryPath;
		setAbsolutePath();
		setCurrentFrame(0);
		graph.graphResize();
	}


	public void dispose(){
		// Once graph is null, later plot calls in setCurrentFrame throw a NullPointerException
		// that is caught there.
		graph.stop();
		graph = null;
	}


	public static void main(String[] args){
	}


	public GraphMovieCore3D(){
	}


	public GraphMovieCore3D(String gmovFileName){

		graph = new Graph3DWindow();
		try{
			graph.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		}catch(AccessControlException e){
		}
		this.gmovFileName = gmovFileName;

		gmovReader = new ParameterScriptReader(this.gmovFileName);
		vertexFileName = gmovReader.readString("FILENAME:");
		vertexFileExtension = gmovReader.readString("EXTENSION:");

		graph.setTitle("" + vertexFileName + "*." + vertexFileExtension);

		// All six keys must exist for fixed ranges to be used; one missing key leaves every axis
		// on automatic ranging. Each range setter takes the maximum first.
		if (gmovReader.readString("X_MAX:") != null
				&& gmovReader.readString("Y_MAX:") != null
				&& gmovReader.readString("X_MIN:") != null
				&& gmovReader.readString("Y_MIN:") != null
				&& gmovReader.readString("Z_MAX:") != null
				&& gmovReader.readString("Z_MIN:") != null){
					graph.setAutomaticSetRange(false);
					x_max = gmovReader.readDouble("X_MAX:");
					x_min = gmovReader.readDouble("X_MIN:");
					y_max = gmovReader.readDouble("Y_MAX:");
					y_min = gmovReader.readDouble("Y_MIN:");
					z_max = gmovReader.readDouble( "Z_MAX:" );
					z_min = gmovReader.readDouble( "Z_MIN:" );
					graph.setXRange(x_max, x_min);
					graph.setYRange(y_max, y_min);
					graph.setZRange( z_max, z_min );
		}

		// Without INDEX_END, the count probes name0.ext, name1.ext and so on next to the gmov
		// file, stopping at the first gap. Files 0 to 4 give 4; a missing frame 0 gives -1.
		if(gmovReader.readString("INDEX_END:") == null){
			System.out.println("gmovファイル内に枚数情報が記載されていません。オートサーチを実行します。（この作業には数分かかることがあります。）");

			exister = new File(new File(this.gmovFileName).getParentFile(), vertexFileName + "0." + vertexFileExtension);
			endFrame = 0;
			if(!exister.exists()){
				System.out.println("エラー：　読み込み開始時点のファイル：" + vertexFileName + "0." + vertexFileExtension + "が存在しません。");
			}
			while(exister.exists()){
				System.out.println("INDEX " + endFrame + " / exist");
				endFrame = endFrame + 1;
				exister = new File(new File(this.gmovFileName).getParentFile(), vertexFileName + endFrame + "." + vertexFileExtension);
			}
			endFrame = endFrame - 1;

		}else{
			endFrame = gmovReader.readInteger("INDEX_END:");
		}
		System.out.println("AlvoVel > LIST = FROM [" + vertexFileName + "0." + vertexFileExtension + "" + vertexFileName + endFrame + "." + vertexFileExtension + "]");

		// For each flag here, an empty value sets it on and "OFF" sets it off. Other values, or a
		// missing key whose null makes equals throw, keep the graph's default.
		try{
			String withPoints = gmovReader.readString("WITH_POINTS:");
			if(withPoints.equals("")){
				graph.setWithPointsState(true);
			}else if(withPoints.equals("OFF")){
				graph.setWithPointsState(false);
			}
		}catch(NullPointerException e){}

		try{
			String withLines = gmovReader.readString("WITH_LINES:");
			if(withLines.equals("")){
				graph.setWithLinesState(true);
			}else if(withLines.equals("OFF")){
				graph.setWithLinesState(false);
			}
		}catch(NullPointerException e){}

		try{
			String withMeshes = gmovReader.readString("WITH_MESHES:");
			if(withMeshes.equals("")){
				graph.setWithMeshesState(true);
			}else if(withMeshes.equals("OFF")){
				graph.setWithMeshesState(false);
			}
		}catch(NullPointerException e){}

		try{
			String withMembranes = gmovReader.readString("WITH_MEMBRANES:");
			if(withMembranes.equals("")){
				graph.setWithMembranesState(true);
			}else if(withMembranes.equals("OFF")){
				graph.setWithMembranesState(false);
			}
		}catch(NullPointerException e){}

		try{
			String withRainbow = gmovReader.readString("WITH_RAINBOW:");
			if(withRainbow.equals("")){
				graph.setWithRainbowState(true);
			}else if(withRainbow.equals("OFF")){
				graph.setWithRainbowState(false);
			}
		}catch(NullPointerException e){}

		setAbsolutePath();

		graph.graphResize();
	}


	private void setAbsolutePath(){

		pathSplit = vertexFileName.split("\\.");

		// Only a name led by "./" drops its first piece; "frame.v" keeps it.
		if (pathSplit.length == 2 && pathSplit[0].equals("")){
			// "./frame" splits into "" and "/frame", so the directory is joined without an added
			// separator; other names get one.
			totalPathWithoutExtension = gmovFileDirectoryPath + pathSplit[1];
		}else{
			totalPathWithoutExtension = gmovFileDirectoryPath + System.getProperty("file.separator") + vertexFileName;
		}

	}


	public int getEndFrame(){
		return endFrame;
	}

	public void setEndFrame(int endFrame){
		this.endFrame = endFrame;
	}

	public int getCurrentFrame(){
		return currentFrame;
	}

	public void setCurrentFrame(int currentFrame){

		// Prefix "./frame", frame 7 and extension "dat" give "./frame7.dat". If that file is
		// absent, only a message is printed and the current frame is unchanged.
		totalPath = totalPathWithoutExtension + currentFrame + "." + vertexFileExtension;
		exister = new File(totalPath);
		if (exister.exists()){
			try{
				this.currentFrame = currentFrame;
				graph.plotFile(totalPath);
			}catch (NullPointerException e){}
		}else{
			System.out.println(" File not Found ( " + totalPath + " )");
		}

	}
}
