/*
 * Opens a 2D graph window on the inherited rg2d machinery from one of several sources: nothing, a
 * list of file names, one file name, one or more URLs, or a text buffer held in memory. Each
 * constructor sets a first size of 695 by 604, shows the window, fills the inherited filename and
 * line_N_splitted arrays, then runs init and a load or plot step. All but the empty constructor
 * then shrink the frame to 695 by 572. The close operation ends as hide, and an
 * AccessControlException from setting it is swallowed so the window still opens.
 */
package pinset.tools;

import java.net.URL;
import java.security.AccessControlException;

import javax.swing.WindowConstants;

public class Graph2DWindow extends rg2d{

	public static void main( String args[] ){
	}


	public Graph2DWindow(){
		setBounds( 0, 0, 695, 604 );
		setVisible( true );
		file_N = 1;
		filename = new String[ 1 ];
		filename[ 0 ] = "";
		line_N_splitted = new int[ 1 ];
		line_N_splitted[ 0 ] = 1;
		setTitle( "Graph2DWindow" );
		init();
		start();
		try {
			this.setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		} catch ( AccessControlException ace) {}
	}



	public Graph2DWindow( String[] filen ){
		setBounds( 0, 0, 695, 604 );

		setVisible( true );
		file_N = filen.length;
		filename = new String[ file_N ];
		// filename gets a copy of each name, but line_N_splitted keeps Java's default 0 in every
		// entry here, whereas the single-source constructors set it to 1.
		for( int i=0; i < file_N; i++ ) filename[i] = filen[i];
		line_N_splitted = new int[ file_N ];
		setBounds( 0, 0, 695, 572 );
		init ( filen );
		try {
			this.setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		} catch ( AccessControlException ace) {}
	}



	public Graph2DWindow( String filen ){
		setBounds( 0, 0, 695, 604 );

		setVisible( true );
		file_N = 1;
		filename = new String[ 1 ];
		filename[ 0 ] = filen;
		line_N_splitted = new int[ 1 ];
		line_N_splitted[ 0 ] = 1;
		setBounds( 0, 0, 695, 572 );
		init ( new String[]{ filen } );

		try {
			this.setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		} catch ( AccessControlException ace) {}
	}





	public Graph2DWindow( URL[] url ){
		setBounds( 0, 0, 695, 604 );

		setVisible( true );
		file_N = url.length;
		filename = new String[ file_N ];
		for( int i=0; i < file_N; i++ ) filename[i] = url[i].toString();
		line_N_splitted = new int[ file_N ];
		String titleString = new String("");
		// The title lists every URL followed by one space, so URLs a and b give "a b " before the
		// version suffix is appended.
		for( int i=0; i < file_N; i++ ){
			titleString += url[ i ].toString();
			titleString += " ";
		}
		init();
		plotFile( url );
		setTitle( titleString + "   -  Graph2DWindow / "+version );
		start();
		try {
			this.setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		} catch ( AccessControlException ace) {}
		// As in the other loading constructors, the height drops from 604 to 572 only after
		// plotting and start have run, and graphResize is called after that change.
		setBounds( 0, 0, 695, 572 );
		graphResize();
	}



	public Graph2DWindow( URL url ){
		setBounds( 0, 0, 695, 604 );

		setVisible( true );
		file_N = 1;
		filename = new String[ 1 ];
		filename[ 0 ] = url.toString();
		line_N_splitted = new int[ 1 ];
		line_N_splitted[ 0 ] = 1;
		init();
		plotFile( url );
		setTitle( url.toString() + "   -  Graph2DWindow / "+version );
		start();
		try {
			this.setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		} catch ( AccessControlException ace) {}
		setBounds( 0, 0, 695, 572 );
		graphResize();
	}
	


	public Graph2DWindow( String buffer, String name ){
		setBounds( 0, 0, 695, 604 );

		setVisible( true );
		try {
			// EXIT_ON_CLOSE holds until the text is plotted, so closing the window while loading
			// ends the process.
			this.setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE );
		} catch ( AccessControlException ace) {}
		filename = new String[ 1 ];
		filename[ 0 ] = name;
		line_N_splitted = new int[ 1 ];
		line_N_splitted[ 0 ] = 1;
		init();
		// name serves as filename[0], as the label passed with the buffer and as the title.
		plotVertexString( buffer, name );
		setTitle( name + "   -  Graph2DWindow / "+version );
		start();
		try {
			this.setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		} catch ( AccessControlException ace) {}
		setBounds( 0, 0, 695, 572 );
		graphResize();
	}


}
