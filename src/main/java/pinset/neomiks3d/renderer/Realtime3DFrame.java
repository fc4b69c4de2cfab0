/*
 * Hosts a Realtime3DPanel that fills the window, and passes configuration, add, cancel and format
 * calls straight to it. Frame resize events resize the panel and request a redraw. Arrow keys move
 * the panel's world coordinate system, with Shift turning Up and Down into depth moves, and Space
 * toggles the information overlay and swaps flat and wire-frame shading. The panel is built only
 * after the frame is shown, so the resize handling tolerates a null panel3d.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.security.AccessControlException;

import javax.swing.JFrame;

import pinset.neomiks3d.geometry.CoordinateSystem3DEG;
import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Model3DEG;
import pinset.neomiks3d.geometry.Structure3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

public class Realtime3DFrame extends JFrame implements ComponentListener,KeyListener{
     public Realtime3DPanel panel3d;
     /**
      * These copy the panel's constants, so callers can pick modes through the frame without
      * referring to Realtime3DPanel.
      */
     public static int IDLE_MODE=Realtime3DPanel.IDLE_MODE;
     public static int SEMI_IDLE_MODE=Realtime3DPanel.SEMI_IDLE_MODE;
     public static int SEMI_REALTIME_MODE=Realtime3DPanel.SEMI_REALTIME_MODE;
     public static int REALTIME_MODE=Realtime3DPanel.REALTIME_MODE;
    public static int ZERO_LIMITER_MODE=Realtime3DPanel.ZERO_LIMITER_MODE;
    public static int WIRE_FRAME_MODE=Realtime3DPanel.WIRE_FRAME_MODE;
    public static int FLAT_SHADING_MODE=Realtime3DPanel.FLAT_SHADING_MODE;
    private int systemEnable=0;
    private Dimension frameDim=new Dimension();
public JFrame frame;

    /**
     * Set by pressing Shift and cleared by releasing it; while it is true, Up and Down move along
     * z instead of y.
     */
    private boolean shiftKeyPressing=false;

    /**
     * Opens a frame with nothing added to its panel.
     */
    public static void main(String[] args) {
      new Realtime3DFrame();

    }

    public Realtime3DFrame(){
	setBackground(Color.white);
	// With a null layout, the panel keeps whatever size reSize gives it instead of being laid out.
	getContentPane().setLayout(null);
	addComponentListener(this);
	addKeyListener(this);
	setBounds(0,0,690,540);
	// The frame is shown before the panel exists; the final reSize call then fits the panel to the
	// size the window actually received.
	setVisible(true);
	// Under a security manager this call can be refused, and the frame still works without it.
	try{setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);}catch(AccessControlException e){}
	setTitle("Neomiks Realtime3DFrame Ver. 1.0.x ");
	panel3d=new Realtime3DPanel();
	panel3d.setSize(690,540);
	getContentPane().add(panel3d);
	this.reSize();
    }
    /**
     * Each configuration call is forwarded to panel3d, which the constructor assigns.
     */
    public void setProcessMode(int mode){panel3d.setProcessMode(mode);}
    public void setScreenCenter(int ox,int oy){panel3d.setScreenCenter(ox,oy);}
    public void setFrameRate(double FPS){panel3d.setFrameRate(FPS);}
    public void setRoopWaitLimiter(int RWL){panel3d.setRoopWaitLimiter(RWL);}
    public void setInformationDisplay(boolean ID){panel3d.setInformationDisplay(ID);}
    public boolean isInformationDisplay() {return panel3d.isInformationDisplay();}
    public void setShadingMode(int sm){panel3d.setShadingMode(sm);}
    public ScreenSystem3DEG getScreenSystem(){return panel3d.getScreenSystem();}
    public CoordinateSystem3DEG getWorldSystem(){return panel3d.getWorldSystem();}
    public Image getScreenImage(){return panel3d.screen.getScreenImage();}
    public void setScreenSystem(ScreenSystem3DEG screen3d) {panel3d.setScreenSystem(screen3d);}
    public void setWorldSystem(CoordinateSystem3DEG world3d) {panel3d.setWorldSystem(world3d);}
    public void repaint3D(){panel3d.repaint3D();}
    public void setScreenBackground(Color c){panel3d.setScreenBackground(c);}
    public void setInformationColor(Color c){panel3d.setInformationColor(c);}

    // %%%%%%%%%%%%%%% 座標系変形クラス %%%%%%%%%%%%%%%%
    void reSize(){
      // getSize reports the outer frame size, borders included, and that is the size the panel
      // receives.
      frameDim=getSize();
      width=frameDim.width;
      height=frameDim.height;
      try{
	panel3d.setSize(width,height);
	panel3d.reSize();
      }catch(NullPointerException e){}
      repaint3D();
    }
    int width;
    int height;
    boolean whiteOutFrag=false;

    // %%%%%%%%%%%%%%%%% リスナー %%%%%%%%%%%%%%%%%%
    public void componentHidden(ComponentEvent arg0) {}
    public void componentMoved(ComponentEvent arg0) {}
    public void componentShown(ComponentEvent arg0) {}
    public void componentResized(ComponentEvent arg0) {
	// Resize events can arrive before the constructor assigns panel3d. In that case repaint3D
	// throws, the exception is dropped here, and the constructor's final reSize sizes the panel.
	try{
	    reSize();
	    repaint3D();
	    panel3d.resizeInt=1;
	}catch(NullPointerException e){}
    }


    //%%%%%%%%%%%%%%%%%%  キーリスナー %%%%%%%%%%%%%%%%%
    public void keyPressed(KeyEvent arg0){
      // The step is 0.3 divided by the screen magnification: at magnification 2 each press moves
      // 0.15, and at 0.5 it moves 0.6.
      double dx=0.3/panel3d.screen.getMagnification();
      int keyNum=arg0.getKeyCode();
      switch(keyNum){
      case KeyEvent.VK_ENTER:
	break;

      // Left and Right move the world along x with opposite signs: Left adds dx and Right
      // subtracts it.
      case KeyEvent.VK_LEFT:
	panel3d.world.move(+dx,0,0);
	break;
      case KeyEvent.VK_RIGHT:
	panel3d.world.move(-dx,0,0);
	break;
      case KeyEvent.VK_UP:
	// With Shift held, Up moves +dx along z; otherwise it moves -dx along y. Down mirrors both
	// cases.
	if(shiftKeyPressing){
	  panel3d.world.move(0,0,+dx*1.0);
	}else{
	  panel3d.world.move(0,-dx,0);
	}
	break;
      case KeyEvent.VK_DOWN:
	if(shiftKeyPressing){
	  panel3d.world.move(0,0,-dx*1.0);
	}else{
	  panel3d.world.move(0,+dx,0);
	}
	break;
      case KeyEvent.VK_SHIFT:
	shiftKeyPressing=true;
	break;
      case KeyEvent.VK_CONTROL:
	break;
      case KeyEvent.VK_SPACE:
	// Space works in steps. Starting in flat shading with the overlay shown, one press hides the
	// overlay and switches to wire frame, the next shows the overlay again, and a third hides it
	// and returns to flat. Any other shading mode only loses the overlay.
	if(panel3d.isInformationDisplay()){
	  panel3d.setInformationDisplay(false);
	  if(panel3d.getShadingMode()==panel3d.FLAT_SHADING_MODE){
	    panel3d.setShadingMode(panel3d.WIRE_FRAME_MODE);
	    panel3d.setInformationDisplay(false);
	  }else if(panel3d.getShadingMode()==panel3d.WIRE_FRAME_MODE){
	    panel3d.setShadingMode(panel3d.FLAT_SHADING_MODE);
	    panel3d.setInformationDisplay(false);
	  }
	}else{
	  panel3d.setInformationDisplay(true);
	}
	break;
      }
     }
    public void keyReleased(KeyEvent arg0) {
      int keyNum=arg0.getKeyCode();
      switch(keyNum){
      case KeyEvent.VK_ENTER:
	break;

      case KeyEvent.VK_LEFT:
	break;
      case KeyEvent.VK_RIGHT:
	break;
      case KeyEvent.VK_UP:
	break;
      case KeyEvent.VK_DOWN:
	break;

      // Releasing Shift ends depth moves; every other released key has no effect.
      case KeyEvent.VK_SHIFT:
	shiftKeyPressing=false;
	break;
      case KeyEvent.VK_CONTROL:
	break;
      case KeyEvent.VK_SPACE:
	break;
      }

    }
    public void keyTyped(KeyEvent arg0) {
      arg0.getKeyCode();
    }



    // %%%%%%%%%%%%% セグメント入力クラス %%%%%%%%%%%%%%%%
    public void add(CoordinateSystem3DEG worldSys){panel3d.add(worldSys);}
    public void add(Element3DEG element){panel3d.add(element);}
    public void add(Vector3DEG vector){panel3d.add(vector);}
    public void add(Element3DEG[] elements){panel3d.add(elements);}
    public void add(Element3DEG[][] elements){panel3d.add(elements);}
    public void add(Element3DEG[][][] elements){panel3d.add(elements);}
    public void add(Model3DEG model){panel3d.add(model);}
    public void add(Model3DEG[] models){panel3d.add(models);}
    public void add(Model3DEG[][] models){panel3d.add(models);}
    public void add(Model3DEG[][][] models){panel3d.add(models);}
    /**
     * A single structure is registered through its model field, while cancel(Structure3DEG) passes
     * the structure itself.
     */
    public void add(Structure3DEG structure){panel3d.add(structure.model);}
    public void add(Structure3DEG[] structures){panel3d.add(structures);}
    public void add(Structure3DEG[][] structures){panel3d.add(structures);}
    public void add(Structure3DEG[][][] structures){panel3d.add(structures);}

    // %%%%%%%%%%%%% セグメント削除クラス %%%%%%%%%%%%%%
    public void cancel(Element3DEG element){panel3d.cancel(element);}
    public void cancel(Element3DEG[] elements){panel3d.cancel(elements);}
    public void cancel(Element3DEG[][] elements){panel3d.cancel(elements);}
    public void cancel(Element3DEG[][][] elements){panel3d.cancel(elements);}
    public void cancel(Model3DEG model){panel3d.cancel(model);}
    public void cancel(Model3DEG[] models){panel3d.cancel(models);}
    public void cancel(Model3DEG[][] models){panel3d.cancel(models);}
    public void cancel(Model3DEG[][][] models){panel3d.cancel(models);}
    public void cancel(Structure3DEG structure){panel3d.cancel(structure);}
    public void cancel(Structure3DEG[] structures){panel3d.cancel(structures);}
    public void cancel(Structure3DEG[][] structures){panel3d.cancel(structures);}
    public void cancel(Structure3DEG[][][] structures){panel3d.cancel(structures);}
    // $$$$$$$$$$$$ メモリ再設定クラス $$$$$$$$$$$$
    public void format(){panel3d.format();}



}
