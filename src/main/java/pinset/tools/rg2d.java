package pinset.tools;

import java.awt.Color;
import java.awt.Graphics;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JPanel;

import pinset.io.VertexFileAnalyzer;

/**
 * 2D graph window: an axis frame with each range's end values, and every series of the vertex
 * data (first column x, second y) as lines and/or point marks. Each plot replaces the data shown.
 */
public class rg2d extends JFrame {

	public String version = new String("RG2D-A100124");

	public int file_N = 0;
	public String[] filename;
	public int[] line_N_splitted;

	private VertexFileAnalyzer analyzer = new VertexFileAnalyzer();

	// [0] holds the x of every series, [1] the y; replaced whole so a paint sees one plot only.
	private double[][][] data = new double[][][]{ new double[0][], new double[0][] };

	private double x_max = 1.0, x_min = 0.0;
	private double y_max = 1.0, y_min = 0.0;

	private boolean automaticSetRange = true;
	private boolean withPoints = true;
	private boolean withLines = true;

	public void init() {
		JPanel graphPanel = new JPanel() {
			protected void paintComponent( Graphics g ){
				paintGraph( g, getWidth(), getHeight() );
			}
		};
		getContentPane().add( graphPanel );
		graphResize();
	}

	/**
	 * Reads the files together, each beginning a new series, and shows them.
	 */
	public void init( String[] files ) {
		init();
		analyzer.open( files );
		plot();
		String titleString = "";
		for( int i=0; i < files.length; i++ ) titleString += new File( files[i] ).getName() + " ";
		setTitle( titleString + "   -  Graph2DWindow / " + version );
		start();
	}

	public void start() {
		setVisible( true );
		graphResize();
	}

	public void stop() {
		dispose();
	}

	public void graphResize() {
		validate();
		repaint();
	}

	public void plotFile( String path ) {
		analyzer.open( path );
		plot();
	}

	public void plotFile( URL url ) {
		analyzer.open( url );
		plot();
	}

	public void plotFile( URL[] urls ) {
		analyzer.open( urls );
		plot();
	}

	public void plotVertexString( String text, String name ) {
		analyzer.decode( text );
		plot();
	}

	private void plot() {
		double[][] x = analyzer.getX1();
		double[][] y = analyzer.getX2();
		if( automaticSetRange ){
			setXRange( analyzer.getMaximumValue( x ), analyzer.getMinimumValue( x ) );
			setYRange( analyzer.getMaximumValue( y ), analyzer.getMinimumValue( y ) );
		}
		data = new double[][][]{ x, y };
		repaint();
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

	public void setWithPointsState( boolean withPoints ) {
		this.withPoints = withPoints;
	}

	public void setWithLinesState( boolean withLines ) {
		this.withLines = withLines;
	}

	private void paintGraph( Graphics g, int width, int height ) {
		double[][][] shown = data;
		int left = 80, top = 20, right = width - 30, bottom = height - 40;

		g.setColor( Color.white );
		g.fillRect( 0, 0, width, height );
		g.setColor( Color.black );
		g.drawRect( left, top, right - left, bottom - top );
		g.drawString( "" + (float)x_min, left, bottom + 18 );
		g.drawString( "" + (float)x_max, right - 60, bottom + 18 );
		g.drawString( "" + (float)y_min, 5, bottom );
		g.drawString( "" + (float)y_max, 5, top + 10 );

		// A flat range is drawn as if one unit wide, so its points stay on the frame.
		double xSpan = ( x_max == x_min ) ? 1.0 : x_max - x_min;
		double ySpan = ( y_max == y_min ) ? 1.0 : y_max - y_min;
		g.clipRect( left, top, right - left + 1, bottom - top + 1 );
		g.setColor( Color.blue );
		for( int s=0; s < shown[0].length; s++ ){
			int lastX = 0, lastY = 0;
			for( int i=0; i < shown[0][s].length; i++ ){
				int px = left + (int)( ( shown[0][s][i] - x_min ) / xSpan * ( right - left ) );
				int py = bottom - (int)( ( shown[1][s][i] - y_min ) / ySpan * ( bottom - top ) );
				if( withLines && i > 0 ) g.drawLine( lastX, lastY, px, py );
				if( withPoints ) g.fillRect( px - 2, py - 2, 5, 5 );
				lastX = px;
				lastY = py;
			}
		}
	}
}
