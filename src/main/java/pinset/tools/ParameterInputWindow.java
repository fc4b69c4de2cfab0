/*
 * Wraps a ParameterInputTextArea in a frame and forwards parameter reading to it. Text is loaded
 * from a file or URL, optionally with a character encoding name, or passed in as a string, and
 * values are then fetched by keyword as long, int, short, byte, double, float or String.
 * Constructors that take a source replace the default text area before init, so init adds and
 * styles the one that was loaded. init shows the frame, colors the area white on black and sizes
 * both to 600 by 200; the remaining methods mostly pass calls to the text area unchanged.
 */
package pinset.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.net.URL;

import javax.swing.JFrame;

import pinset.components.ParameterInputTextArea;

public class ParameterInputWindow extends JFrame implements ComponentListener {

	private	int		defaultWidth	= 600;
	private	int		defaultHeight	= 200;
	private	Dimension	frameDim	= new Dimension();
	/**
	 * Each constructor that takes a source replaces this instance before init, so only the
	 * no-argument constructor keeps it.
	 */
	private ParameterInputTextArea screen	= new ParameterInputTextArea();

	public ParameterInputWindow(){
		init();
	}

	public ParameterInputWindow( String fname ){
		screen = new ParameterInputTextArea( fname );
		init();
	}

	public ParameterInputWindow( String fname, String charCode ){
		screen = new ParameterInputTextArea( fname, charCode );
		init();
	}

	public ParameterInputWindow( URL url ){
		screen = new ParameterInputTextArea( url );
		init();
	}

	public ParameterInputWindow( URL url, String charCode ){
		screen = new ParameterInputTextArea( url, charCode );
		init();
	}

	private void init(){
		this.setVisible( true );
		screen.setBackground( Color.black );
		screen.setForeground( Color.white );
		getContentPane().add( screen );
		screen.setVisible( true );
		// Frame and text area both get 600 by 200 here, with no 20-pixel gap, unlike the image
		// display windows.
		setDimension( defaultWidth, defaultHeight );
	}

	public void println( String str ){
		screen.println( str );
	}


	public void decode(){
		screen.decode();
	}


	public void open( String fname ){
		screen.open( fname );
	}


	public void open( String fname, String charCode ){
		screen.open( fname, charCode );
	}

	public void open( URL url ){
		screen.open( url );
	}


	public void open( URL url, String charCode ){
		screen.open( url, charCode );
	}


	public void decodeString( String textData ){
		screen.decodeString( textData );
	}




	// ComponentListener ifs
	public void componentHidden( ComponentEvent ce ){
	}

	public void componentMoved( ComponentEvent ce ){
	}

	public void componentShown( ComponentEvent ce ){
	}

	public void componentResized( ComponentEvent ce ){
		try {
			try {
				frameDim = this.getSize();
				int frameW = frameDim.width;
				int frameH = frameDim.height;
				screen.setBounds( 0, 0, frameW, frameH );
			} catch ( NullPointerException npe ) {}
		} catch ( IllegalArgumentException iae ) {}
	}

	public void setDimension( int w, int h ){
		this.setBounds( 0, 0, w, h );
		screen.setBounds( 0, 0, w, h );
	}

	/**
	 * Replaces the white-on-black colors that init applied.
	 */
	public void setColor( Color background, Color foreground ){
		screen.setBackground( background );
		screen.setForeground( foreground );
	}

	public long readLong( String keyword ){
		return screen.readLong( keyword );
	}

	public int readInteger( String keyword ){
		return screen.readInteger( keyword );
	}

	public short readShort( String keyword ){
		return screen.readShort( keyword );
	}

	public byte readByte( String keyword ){
		return screen.readByte( keyword );
	}

	public double readDouble( String keyword ){
		return screen.readDouble( keyword );
	}

	public float readFloat( String keyword ){
		return screen.readFloat( keyword );
	}

	public String readString( String keyword ){
		return screen.readString( keyword );
	}


}
