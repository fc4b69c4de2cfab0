/*
 * Shows an image file or URL in a frame that holds an ImageFileDisplayPanel and keeps that panel
 * sized to the frame. Every constructor runs init first, which registers the window as its own
 * window listener, shows the frame, sizes it to 600 by 600 and adds the panel 20 pixels shorter.
 * The sized constructors then set frame and panel to the given size before opening. Closing the
 * window calls stop, which disposes the panel and drops the reference.
 */
package pinset.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

import javax.swing.JFrame;

import pinset.components.ImageFileDisplayPanel;

public class ImageFileDisplayWindow extends JFrame implements ComponentListener, WindowListener {

	private	int		defaultWidth	= 600;
	private	int		defaultHeight	= 600;
	private	Dimension	frameDim	= new Dimension();
	private ImageFileDisplayPanel imgPanel	= new ImageFileDisplayPanel();


	// Releases the image panel
	public void stop(){
		// After this imgPanel is null, so open and setDimension must not be called after stop;
		// componentResized catches the NullPointerException that would follow.
		frameDim = null;
		imgPanel.dispose();
		imgPanel = null;
		return;
	}


	public ImageFileDisplayWindow(){
		init();
	}

	public ImageFileDisplayWindow( String fname ){
		init();
		open( fname );
		this.repaint();
	}
	public ImageFileDisplayWindow( String fname, int frameW, int frameH ){
		init();
		this.setBounds( 0, 0, frameW, frameH );
		imgPanel.setBounds( 0, 0, frameW, frameH );
		open( fname );
		this.repaint();
	}

	public ImageFileDisplayWindow( URL url ){
		init();
		open( url );
		this.repaint();
	}
	public ImageFileDisplayWindow( URL url, int frameW, int frameH ){
		init();
		this.setBounds( 0, 0, frameW, frameH );
		imgPanel.setBounds( 0, 0, frameW, frameH );
		open( url );
		this.repaint();
	}

	private void init(){
		this.addWindowListener( this );
		this.setBackground( Color.black );
		this.setVisible( true );
		setDimension( defaultWidth, defaultHeight );
		// setDimension has just given the panel the full 600 height; this line overrides it with
		// 580, 20 less than the frame.
		imgPanel.setBounds( 0, 0, defaultWidth, defaultHeight-20 );
		getContentPane().add( imgPanel );
	}


	public void open( String fname ){
		imgPanel.open( fname );
		this.repaint();
	}


	public void open( URL url ){
		imgPanel.open( url );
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
				// The panel height is the frame height less 20, so a frame 600 high gives a
				// 580-high panel.
				imgPanel.setBounds( 0, 0, frameW, frameH-20 );
			} catch ( NullPointerException npe ) {}
		} catch ( IllegalArgumentException iae ) {}
	}

	public void setDimension( int w, int h ){
		this.setBounds( 0, 0, w, h );
		imgPanel.setBounds( 0, 0, w, h );
		this.repaint();
	}

	public void windowOpened( WindowEvent event ){ }
	public void windowClosed( WindowEvent event ){ }

	public void windowClosing( WindowEvent event ){
		stop();
	}
	public void windowIconified( WindowEvent event ){ }
	public void windowDeiconified( WindowEvent event ){ }
	public void windowActivated( WindowEvent event ){ }
	public void windowDeactivated( WindowEvent event ){ }


}
