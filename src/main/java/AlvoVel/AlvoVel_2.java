/*
 * Plays one or more graph movies in step from a control window with a play button, a seek bar and
 * a speed bar. A constructor gathers .gmov names from arguments, one given name, or a scan of the
 * working directory for 1.gmov, 2.gmov, and so on. It builds one GraphMovieCore per file, picked
 * by that file's DIMENSION: entry, and sets endFrame to the shortest movie's end. componentInit
 * must follow, since the seek bar's range uses endFrame, and start then launches a loop thread.
 * That thread advances the shared currentFrame while playing, the bars and button change
 * currentFrame, wait and playing, and each frame change goes to all cores.
 */
package AlvoVel;

import java.awt.Color;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.security.AccessControlException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import pinset.io.ParameterScriptReader;

public class AlvoVel_2 extends JFrame
	                  implements Runnable, AdjustmentListener, ActionListener{
    public String finalup = new String("January.14 / 2010");
    public String version = new String("GMOV-UCA090114");
    public String versionNo = new String("1.1.4");

    private Thread th = null;
    /**
     * One core per movie, in the same order as the file list; stop disposes them and sets the
     * array to null.
     */
    private GraphMovieCore core[];
    private int gmovFile_N = 0;

    /**
     * Last frame index, so playback covers 0..endFrame inclusive; generateCore replaces the
     * initial 100 before the seek bar is built.
     */
    private int endFrame = 100;
    private int currentFrame = 0;

    public Scrollbar seekBar;
    public Scrollbar speedBar;
    public JButton playButton;

    private ImageIcon playIcon;
    private ImageIcon stopIcon;
    private ImageIcon rinearnIcon;
    private ImageIcon gmpIcon;

    private Label speedLabel = new Label( "SPEED:", Label.CENTER);
    private Label frameLabel = new Label( "0 / 0", Label.LEFT);
    private JLabel rinearnLabel;
    private JLabel gmpLabel;

    private boolean playing = false;
    /**
     * Milliseconds the loop sleeps per step; it stays 1 until the first bar adjustment, then
     * becomes 201 minus the speed bar value.
     */
    public int wait = 1;

    /**
     * Keeps the run loop going; cleared by stop when the window closes.
     */
    private boolean mainRoopFrag = true;

    public static void main ( String args[] ){
        // With no arguments the working directory is scanned for numbered .gmov files; otherwise
        // each argument is taken as a .gmov path.
        if( args.length == 0 ){
            new AlvoVel_2();

        }else{
            new AlvoVel_2(args);
        }

    }

    /**
     * Builds a bare frame: no cores, controls or loop thread are created, and the argument is
     * ignored.
     */
    public AlvoVel_2( int i ){ }

    public AlvoVel_2(String[] fileList){

        // Under a security manager this call may be refused; the exception is swallowed so the
        // window is still built.
        try{ setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE ); }
        catch( AccessControlException e ){ }

        ClassLoader loader = this.getClass().getClassLoader();
        playIcon = new ImageIcon(  loader.getResource( "AlvoVel/playIcon.png" ) );
        stopIcon = new ImageIcon(  loader.getResource( "AlvoVel/stopIcon.png" ) );
        rinearnIcon = new ImageIcon(  loader.getResource( "AlvoVel/rinlogo.png" ) );
        gmpIcon = new ImageIcon(  loader.getResource( "AlvoVel/gmplogo.png" ) );
        rinearnLabel = new JLabel( rinearnIcon );
        gmpLabel = new JLabel( gmpIcon );

        gmovFile_N = fileList.length;

        // The array is sized before generateCore, which fills it by index.
        core = new GraphMovieCore[ fileList.length ];
        generateCore( fileList );

        // Must run after generateCore, because the seek bar's maximum is taken from endFrame.
        componentInit();

        frameLabel.setText( "0 / " + endFrame );
        start();

    }

    public AlvoVel_2( String coreName ){

        try{ setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE ); }
        catch( AccessControlException e ){ }

        ClassLoader loader = this.getClass().getClassLoader();
        playIcon = new ImageIcon(  loader.getResource( "AlvoVel/playIcon.png" ) );
        stopIcon = new ImageIcon(  loader.getResource( "AlvoVel/stopIcon.png" ) );
        rinearnIcon = new ImageIcon(  loader.getResource( "AlvoVel/rinlogo.png" ) );
        gmpIcon = new ImageIcon(  loader.getResource( "AlvoVel/gmplogo.png" ) );
        rinearnLabel = new JLabel( rinearnIcon );
        gmpLabel = new JLabel( gmpIcon );

        gmovFile_N = 1;
        core = new GraphMovieCore[ 1 ];
        generateCore( new String[]{ coreName } );

        componentInit();

        frameLabel.setText( "0 / " + endFrame );
        start();
    }

    public AlvoVel_2(){

        try{ setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE ); }
        catch( AccessControlException e ){ }

        ClassLoader loader = this.getClass().getClassLoader();
        playIcon = new ImageIcon(  loader.getResource( "AlvoVel/playIcon.png" ) );
        stopIcon = new ImageIcon(  loader.getResource( "AlvoVel/stopIcon.png" ) );
        rinearnIcon = new ImageIcon(  loader.getResource( "AlvoVel/rinlogo.png" ) );
        gmpIcon = new ImageIcon(  loader.getResource( "AlvoVel/gmplogo.png" ) );
        rinearnLabel = new JLabel( rinearnIcon );
        gmpLabel = new JLabel( gmpIcon );

        // For example, with 1.gmov and 2.gmov present and 3.gmov absent, two cores are built.
        gmovFile_N = getNumberOfGmovFile();
        core = new GraphMovieCore[ gmovFile_N ];
        generateCore( gmovFile_N );

        componentInit();

        frameLabel.setText( "0 / " + endFrame );
        start();

    }

    private void componentInit(){

        setTitle( "Graph Movie Player  " + versionNo );
        addWindowListener(    new WindowAdapter() {
                   // Closing stops the play loop and disposes every core before the frame exits.
                   public void windowClosing( WindowEvent e ){ AlvoVel_2.this.stop(); }
        });

        // With a null layout every control is placed only by its setBounds call.
        getContentPane().setLayout( null );
        this.setBounds( 100, 300, 800, 110 );
        this.getContentPane().setBackground( Color.black );

        // Maximum endFrame + 1 with a visible amount of 1 gives values 0..endFrame; for endFrame
        // 80 the bar runs 0..80.
        seekBar = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, endFrame + 1 );
        seekBar.setBounds( 80, 10, 540, 17 );
        seekBar.setBackground( new Color( 70, 40, 255 ) );
        seekBar.addAdjustmentListener( this );
        getContentPane().add( seekBar );
        seekBar.setVisible( true );

        // Values run 0..199 and start at 195, so the first adjustment yields a wait of 6 ms; the
        // fastest setting gives 2 ms and the slowest 201 ms.
        speedBar = new Scrollbar(Scrollbar.HORIZONTAL, 195, 1, 0, 200 );
        speedBar.setBounds( 140, 43, 200, 12 );
        speedBar.setBackground( new Color( 70, 40, 255 ) );
        speedBar.addAdjustmentListener( this );
        getContentPane().add( speedBar );
        speedBar.setVisible( true );

        playButton = new JButton( playIcon );
        playButton.setBounds( 10, 8, 50, 50 );
        getContentPane().add( playButton );
        playButton.addActionListener( this );
        playButton.setVisible( true );

        speedLabel.setBounds( 70, 40, 70, 20 );
        speedLabel.setForeground( Color.white );
        speedLabel.setBackground( Color.black );
        getContentPane().add( speedLabel );
        speedLabel.setVisible( true );

        frameLabel.setBounds( 650, 10, 100, 17 );
        frameLabel.setForeground( Color.white );
        frameLabel.setBackground( Color.black );
        getContentPane().add( frameLabel );
        frameLabel.setVisible( true );

        rinearnLabel.setBounds( 450, 52, 77, 17 );
        rinearnLabel.setForeground( Color.white );
        rinearnLabel.setBackground( Color.black );
        getContentPane().add( rinearnLabel );
        rinearnLabel.setVisible( true );

        gmpLabel.setBounds( 540, 53, 243, 15 );
        gmpLabel.setForeground( Color.white );
        gmpLabel.setBackground( Color.black );
        getContentPane().add( gmpLabel );
        gmpLabel.setVisible( true );

        setVisible( true );
    }

    public void start(){
        // The null check keeps a second call from starting another loop thread.
        if( th == null ) {
            th = new Thread( this );
            th.start();
        }
    }

    public void stop(){
        // The loop sees this flag only after its current sleep and frame step finish.
        mainRoopFrag = false;

        int length = core.length;
        for( int i=0; i < length; i++ ){
            core[i].dispose();
            core[i] = null;
        }
        core = null;
        th = null;
    }

    public void run(){

        while( mainRoopFrag ){
            try{
                // sleep is static and pauses this loop thread; an interruption is ignored and the
                // loop simply goes round again.
                th.sleep( wait );

                if( playing == true ){
                    nextFrame();
                }

            }catch( InterruptedException e ){ }
        }
    }

    private int getNumberOfGmovFile(){

        // Counts consecutive files from 1.gmov upward and stops at the first gap.
        int n = 1;
        File tmpFile = new File("1.gmov");
        while( tmpFile.exists() ){
            System.out.println( "LOAD > " + n + ".gmov" );
            n ++;
            tmpFile = new File( n + ".gmov" );
        }
        // n ends on the first missing number, so one is subtracted; if 1.gmov is absent the result
        // is 0.
        n--;
        return n;

    }

    private void generateCore( int numberOfGmovFile ){
        // A huge start value lets the first core's end frame replace it; with no files it stays at
        // this value.
        endFrame = 1000000000;

        int i;
        for( int iSys=1; iSys <=numberOfGmovFile; iSys ++ ){
            i = iSys - 1;

            String currentDirPath = null;
            File tmpFile = new File( iSys + ".gmov" );
            // The canonical form gives an absolute parent directory; on failure the relative file
            // is kept, and a null parent falls back to ".".
            try{ tmpFile = tmpFile.getCanonicalFile(); }
            catch( IOException e ){ }

            currentDirPath = tmpFile.getParent();
            if( currentDirPath == null ){ currentDirPath = "."; }

            ParameterScriptReader pInput
                          = new ParameterScriptReader( iSys + ".gmov" );
            // The DIMENSION: value selects the 2D or 3D core for this file.
            String dim = pInput.readString( "DIMENSION:" );

            if( dim.equals( "2D" )){
                core[i] = new GraphMovieCore2D( iSys + ".gmov" );
                core[i].setGmovFileDirectoryPath( currentDirPath );
            }else if( dim.equals( "3D" )){
                core[i] = new GraphMovieCore3D( iSys + ".gmov" );
                core[i].setGmovFileDirectoryPath( currentDirPath );
            }

            // Taking the minimum keeps playback within the shortest movie: cores ending at 120 and
            // 80 give endFrame 80.
            if( core[i].getEndFrame() < endFrame ){
                endFrame = core[i].getEndFrame();
            }
        }

    }
    /**
     * Same as the numbered-file version, but the names come from the given list and core[i]
     * matches args[i].
     */
    private void generateCore( String args[] ){
        endFrame = 1000000000;

        for( int i=0; i < args.length; i ++ ){

            String currentDirPath = null;
            File tmpFile = new File( args[i] );
            try{ tmpFile = tmpFile.getCanonicalFile(); }
            catch( IOException e ){ }

            currentDirPath = tmpFile.getParent();
            if( currentDirPath == null ){ currentDirPath = "."; }

            ParameterScriptReader pInput
                          = new ParameterScriptReader( args[i] );
            String dim = pInput.readString( "DIMENSION:" );

            if( dim.equals( "2D" )){
                core[i] = new GraphMovieCore2D( args[i] );
                core[i].setGmovFileDirectoryPath( currentDirPath );
            }else if( dim.equals( "3D" )){
                core[i] = new GraphMovieCore3D( args[i] );
                core[i].setGmovFileDirectoryPath( currentDirPath );
            }

            if( core[i].getEndFrame() < endFrame ){
                endFrame = core[i].getEndFrame();
            }
        }

    }

    private void nextFrame(){

        // Wraps after the last frame, so with endFrame 80 the sequence runs 79, 80, 0, 1.
        if( currentFrame == endFrame ) currentFrame = 0;
        else                           currentFrame ++;

        seekBar.setValue( currentFrame );
        frameLabel.setText( currentFrame + " / " + endFrame );

        // Every core gets the same frame number, which keeps the movies in step.
        for( int i=0; i < core.length; i++ ){
            core[i].setCurrentFrame( currentFrame );
        }

    }

    public void adjustmentValueChanged( AdjustmentEvent e ){

        // Both bars share this handler, so each event rereads the seek position and the speed.
        currentFrame = seekBar.getValue();
        wait = 201 - speedBar.getValue();
        frameLabel.setText( currentFrame + " / " + endFrame );

        // While playing, the loop pushes the next frame itself; only when paused must the seek
        // position be sent to the cores here.
        if( playing == true ){
        }else{
            for( int i=0; i < core.length; i++ ){
                core[i].setCurrentFrame( currentFrame );
            }
        }

    }

    public void actionPerformed( ActionEvent e ){

        // The button icon shows the action the next press will take: stop while playing, play
        // while paused.
        if( playing == true ){
            playing = false;
            playButton.setIcon( playIcon );
        }else{
            playing = true;
            playButton.setIcon( stopIcon );
        }

    }

}
