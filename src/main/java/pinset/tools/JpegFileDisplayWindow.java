/*
 * Shows a JPEG file or URL in a frame that holds a JpegFileDisplayPanel. Each constructor runs
 * init first, which shows the frame, sizes it to 600 by 200 and adds the panel 20 pixels shorter.
 * The constructor then optionally sets frame and panel to given dimensions, opens the source and
 * repaints.
 */
package pinset.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.net.URL;

import javax.swing.JFrame;

import pinset.components.JpegFileDisplayPanel;

public class JpegFileDisplayWindow extends JFrame implements ComponentListener {

	private	int		defaultWidth	= 600;
	private	int		defaultHeight	= 200;
	private	Dimension	frameDim	= new Dimension();
	private JpegFileDisplayPanel jpgPanel	= new JpegFileDisplayPanel();

	public JpegFileDisplayWindow(){
		init();
	}

	public JpegFileDisplayWindow( String fname ){
		init();
		open( fname );
		this.repaint();
	}
	public JpegFileDisplayWindow( String fname, int frameW, int frameH ){
		init();
		this.setBounds( 0, 0, frameW, frameH );
		// Here the panel is made as tall as the frame, without the 20-pixel gap that init leaves.
		jpgPanel.setBounds( 0, 0, frameW, frameH );
		open( fname );
		this.repaint();
	}

	public JpegFileDisplayWindow( URL url ){
		init();
		open( url );
		this.repaint();
	}
	public JpegFileDisplayWindow( URL url, int frameW, int frameH ){
		init();
		this.setBounds( 0, 0, frameW, frameH );
		jpgPanel.setBounds( 0, 0, frameW, frameH );
		open( url );
		this.repaint();
	}

	private void init(){
		this.setBackground( Color.black );
		this.setVisible( true );
		setDimension( defaultWidth, defaultHeight );
		jpgPanel.setBounds( 0, 0, defaultWidth, defaultHeight-20 );
		getContentPane().add( jpgPanel );
	}


	public void open( String fname ){
		jpgPanel.open( fname );
		this.repaint();
	}


	public void open( URL url ){
		jpgPanel.open( url );
		this.repaint();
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
				// A 600 by 200 frame gives the panel 600 by 180; the nested catches drop a
				// NullPointerException or IllegalArgumentException from reading the size or
				// setting the bounds.
				jpgPanel.setBounds( 0, 0, frameW, frameH-20 );
			} catch ( NullPointerException npe ) {}
		} catch ( IllegalArgumentException iae ) {}
	}

	public void setDimension( int w, int h ){
		this.setBounds( 0, 0, w, h );
		jpgPanel.setBounds( 0, 0, w, h );
		this.repaint();
	}


}
