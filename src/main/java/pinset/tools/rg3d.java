package pinset.tools;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.util.ArrayList;

import pinset.io.VertexFileAnalyzer;
import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.renderer.FixedSizePointElement3DEG;
import pinset.neomiks3d.renderer.FixedSizeStringElement3DEG;
import pinset.neomiks3d.renderer.LineElement3DEG;
import pinset.neomiks3d.renderer.QuadrangleElement3DEG;
import pinset.neomiks3d.renderer.Realtime3DFrame;

/**
 * 3D graph window on the neomiks3d renderer. The vertex data (columns x, y, z) is scaled into a
 * box whose edges and range end values are drawn; each series is a row of a grid, so meshes and
 * membranes join consecutive series.
 */
public class rg3d extends Realtime3DFrame {

	public static int SEED = 0;
	public String version = new String("RG3D-A100208");

	// Half the edge of the box the data is scaled into.
	private static final double BOX = 2.0;

	private VertexFileAnalyzer analyzer = new VertexFileAnalyzer();
	private Element3DEG[] shown = new Element3DEG[0];

	private double x_max = 1.0, x_min = 0.0;
	private double y_max = 1.0, y_min = 0.0;
	private double z_max = 1.0, z_min = 0.0;

	private boolean automaticSetRange = true;
	private boolean withPoints = true;
	private boolean withLines = true;
	private boolean withMeshes = false;
	private boolean withMembranes = false;
	private boolean withRainbow = false;

	public void init() {
		// Turns the box so that z points up and it is seen a little from above and aside.
		getWorldSystem().rot( -Math.PI / 2.0 + 0.4, 1, 0, 0, 0, 0, -8 );
		getWorldSystem().rot( -0.5, 0, 1, 0, 0, 0, -8 );
	}

	public void init( String[] files, int initKey ) {
		init();
		analyzer.open( files );
		String titleString = "";
		for( int i=0; i < files.length; i++ ) titleString += new File( files[i] ).getName() + " ";
		setTitle( titleString + "/Graph3DWindow (extends " + version + ")" );
		repaintGraph();
		start();
	}

	public void start() {
		setVisible( true );
		repaint3D();
	}

	public void stop() {
		panel3d.stop();
		dispose();
	}

	public void graphResize() {
		panel3d.setSize( getSize() );
		panel3d.reSize();
	}

	public void decode( String text ) {
		analyzer.decode( text );
	}

	public void plotFile( String path ) {
		analyzer.open( path );
		repaintGraph();
	}

	public void setAutomaticSetRange( boolean automaticSetRange ) {
		this.automaticSetRange = automaticSetRange;
	}

	public void setXRange( double max, double min ) {
		x_max = max;
		x_min = min;
	}

	public void setYRange( double max, double min ) {
		y_max = max;
		y_min = min;
	}

	public void setZRange( double max, double min ) {
		z_max = max;
		z_min = min;
	}

	public void setWithPointsState( boolean withPoints ) {
		this.withPoints = withPoints;
	}

	public void setWithLinesState( boolean withLines ) {
		this.withLines = withLines;
	}

	public void setWithMeshesState( boolean withMeshes ) {
		this.withMeshes = withMeshes;
	}

	public void setWithMembranesState( boolean withMembranes ) {
		this.withMembranes = withMembranes;
	}

	public void setWithRainbowState( boolean withRainbow ) {
		this.withRainbow = withRainbow;
	}

	/**
	 * Rebuilds every element of the drawing from the data and settings, and swaps it for the one
	 * shown.
	 */
	public void repaintGraph() {
		double[][] x = analyzer.getX1();
		double[][] y = analyzer.getX2();
		double[][] z = analyzer.getX3();
		if( automaticSetRange ){
			setXRange( analyzer.getMaximumValue( x ), analyzer.getMinimumValue( x ) );
			setYRange( analyzer.getMaximumValue( y ), analyzer.getMinimumValue( y ) );
			setZRange( analyzer.getMaximumValue( z ), analyzer.getMinimumValue( z ) );
		}

		ArrayList<Element3DEG> list = new ArrayList<Element3DEG>();
		double b = BOX;
		double[][] edge = {
			{ -b,-b,-b,  b,-b,-b }, { -b, b,-b,  b, b,-b }, { -b,-b, b,  b,-b, b }, { -b, b, b,  b, b, b },
			{ -b,-b,-b, -b, b,-b }, {  b,-b,-b,  b, b,-b }, { -b,-b, b, -b, b, b }, {  b,-b, b,  b, b, b },
			{ -b,-b,-b, -b,-b, b }, {  b,-b,-b,  b,-b, b }, { -b, b,-b, -b, b, b }, {  b, b,-b,  b, b, b }
		};
		for( int i=0; i < edge.length; i++ ){
			list.add( new LineElement3DEG( edge[i][0], edge[i][1], edge[i][2], edge[i][3], edge[i][4], edge[i][5], Color.black ) );
		}
		Font font = new Font( "SansSerif", Font.PLAIN, 14 );
		list.add( new FixedSizeStringElement3DEG( -b, -b - 0.4, -b, "" + (float)x_min, font, Color.black ) );
		list.add( new FixedSizeStringElement3DEG(  b, -b - 0.4, -b, "" + (float)x_max, font, Color.black ) );
		list.add( new FixedSizeStringElement3DEG(  b + 0.2, -b, -b, "" + (float)y_min, font, Color.black ) );
		list.add( new FixedSizeStringElement3DEG(  b + 0.2,  b, -b, "" + (float)y_max, font, Color.black ) );
		list.add( new FixedSizeStringElement3DEG( -b - 0.4, b, -b, "" + (float)z_min, font, Color.black ) );
		list.add( new FixedSizeStringElement3DEG( -b - 0.4, b,  b, "" + (float)z_max, font, Color.black ) );

		for( int s=0; s < x.length; s++ ){
			for( int i=0; i < x[s].length; i++ ){
				double[] p = scale( x[s][i], y[s][i], z[s][i] );
				if( withPoints ){
					list.add( new FixedSizePointElement3DEG( p[0], p[1], p[2], 2, color( z[s][i] ) ) );
				}
				if( withLines && i + 1 < x[s].length ){
					double[] q = scale( x[s][i+1], y[s][i+1], z[s][i+1] );
					list.add( new LineElement3DEG( p[0], p[1], p[2], q[0], q[1], q[2], color( ( z[s][i] + z[s][i+1] ) / 2 ) ) );
				}
				if( s + 1 < x.length && i < x[s+1].length ){
					double[] q = scale( x[s+1][i], y[s+1][i], z[s+1][i] );
					if( withMeshes ){
						list.add( new LineElement3DEG( p[0], p[1], p[2], q[0], q[1], q[2], color( ( z[s][i] + z[s+1][i] ) / 2 ) ) );
					}
					if( withMembranes && i + 1 < x[s].length && i + 1 < x[s+1].length ){
						double[] r = scale( x[s+1][i+1], y[s+1][i+1], z[s+1][i+1] );
						double[] t = scale( x[s][i+1], y[s][i+1], z[s][i+1] );
						Color c = color( ( z[s][i] + z[s][i+1] + z[s+1][i] + z[s+1][i+1] ) / 4 );
						// One face a side, since the renderer draws only faces turned to the viewer.
						list.add( new QuadrangleElement3DEG( p[0], p[1], p[2], q[0], q[1], q[2], r[0], r[1], r[2], t[0], t[1], t[2], c ) );
						list.add( new QuadrangleElement3DEG( t[0], t[1], t[2], r[0], r[1], r[2], q[0], q[1], q[2], p[0], p[1], p[2], c ) );
					}
				}
			}
		}

		Element3DEG[] next = list.toArray( new Element3DEG[0] );
		add( next );
		// The table keeps its size while the old drawing goes, so the renderer's buffers are not
		// replaced under a frame it is drawing.
		getScreenSystem().setDinamicElementReserverSystem( false );
		if( shown.length > 0 ) cancel( shown );
		getScreenSystem().setDinamicElementReserverSystem( true );
		shown = next;
	}

	private double[] scale( double x, double y, double z ) {
		return new double[]{ scaleValue( x, x_max, x_min ), scaleValue( y, y_max, y_min ), scaleValue( z, z_max, z_min ) };
	}

	// A flat range is taken as one unit wide, so its data stays on the box.
	private double scaleValue( double v, double max, double min ) {
		return ( ( v - min ) / ( max == min ? 1.0 : max - min ) * 2.0 - 1.0 ) * BOX;
	}

	// Blue at the bottom of the z range to red at its top.
	private Color color( double z ) {
		if( !withRainbow ) return Color.blue;
		double t = Math.max( 0.0, Math.min( 1.0, ( z - z_min ) / ( z_max == z_min ? 1.0 : z_max - z_min ) ) );
		return Color.getHSBColor( (float)( 0.7 * ( 1.0 - t ) ), 1.0f, 1.0f );
	}
}
