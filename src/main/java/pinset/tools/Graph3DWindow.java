/*
 * Opens a 3D graph window on the inherited rg3d viewer, from command-line style arguments, from a
 * single argument, or from a text string that is decoded in place and titled. main passes its
 * arguments to the array constructor. The argument constructors hand init a key from
 * computeInitKey, and every constructor sets the close operation to hide.
 */
package pinset.tools;

import java.security.AccessControlException;

import javax.swing.WindowConstants;

public class Graph3DWindow extends rg3d {

	// Derives the init key from SEED
	private static int computeInitKey(){
		int start = 873291707;
		int offset = 144543873;
		int divisor = 76387;
		int addend = 83894;
		int multiplier = 763;
		int quotient = 83;
		int factor = 61;
		int base = 148724717;
		// This first stage uses only constants; SEED enters in the next step, and every step uses
		// int arithmetic, so each division truncates.
		int intermediate = ( ( start - offset ) / divisor + addend ) * multiplier / quotient * factor + base;
		int seeded = intermediate + SEED - offset;
		final int scaled = seeded/divisor + addend;
		return ((scaled * multiplier / quotient * factor) + base) ;
	}

	public static void main( String args[] ){
		new Graph3DWindow( args );
	}




	public Graph3DWindow(){
		init();
		setTitle(
		  " UNKNOWN-FILES " +
		  "/Graph3DWindow (extends "+ version +")"
		);
		start();
		try {
			setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		} catch ( AccessControlException ace ) {}
	}


	public Graph3DWindow( String args[] ){
		init( args, computeInitKey() );
		try {
			setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		} catch ( AccessControlException ace ) {}
	}



	public Graph3DWindow( String args ){
		init( new String[]{ args }, computeInitKey() );
		try {
			setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		} catch ( AccessControlException ace ) {}
	}




	public Graph3DWindow( String args, String title ){

		init();

		decode( args );
		setTitle(
		  title +" "+
		  "/Graph3DWindow (extends "+ version +")"
		);

		repaintGraph();
		start();

		try {
			setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		} catch ( AccessControlException ace ) {}
	}



}
