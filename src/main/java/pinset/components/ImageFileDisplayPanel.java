/*
 * Shows a single image scaled to fit the panel with its aspect ratio kept and centred on black.
 * open reads the image through ImageIO from a file or URL, then blocks on a MediaTracker until it
 * is loaded. paint waits again, clears the panel and draws the image letterboxed. If no image is
 * held, a NullPointerException is caught before anything is drawn. dispose drops the image
 * reference.
 */
package pinset.components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JPanel;


public class ImageFileDisplayPanel extends JPanel{


   /**
    * Holds null until an open call reads an image.
    */
   private Image baseImage;
   private int defaultWidth = 600;
   private int defaultHeight = 400;

  public void dispose(){
      baseImage = null;
  }

  public ImageFileDisplayPanel(){
      init();
  }

  public ImageFileDisplayPanel( String fileName ){
      init();
      open( fileName );
      repaint();
  }

  public ImageFileDisplayPanel( URL url ){
      init();
      open( url );
      repaint();
  }

  public void init(){
      this.setBackground( Color.black );
      // Sets a black background and 600 by 400 bounds at the origin.
      this.setBounds( 0, 0, defaultWidth, defaultHeight );
  }

  public void open( String fileName ){
try{
    baseImage = ImageIO.read(new File( fileName ));
}catch( IOException e ){  }
   // Blocks until the image is fully loaded, so its size is known when painting.
   MediaTracker mt = new MediaTracker( this );
   mt.addImage( baseImage, 0 );
   try{
       mt.waitForAll();
   }catch( java.lang.InterruptedException e ){   }
   this.repaint();
  }

  public void open( URL url ){
try{
    baseImage = ImageIO.read( url );
}catch( IOException e ){  }
   MediaTracker mt = new MediaTracker( this );
   mt.addImage( baseImage, 0 );
   try{
       mt.waitForAll();
   }catch( java.lang.InterruptedException e ){   }
   this.repaint();
  }

   public void paint( Graphics g ){
   try{
      MediaTracker mt = new MediaTracker( this );
      mt.addImage( baseImage, 0 );
      try{
          mt.waitForAll();
      }catch( java.lang.InterruptedException e ){   }

      int  tempWidth = this.getWidth();
      int  tempHeight = this.getHeight();
      int  tempImageWidth = baseImage.getWidth( this );
      int  tempImageHeight = baseImage.getHeight( this );
      // A ratio above 1 means the image is larger than the panel in that direction, and the larger
      // ratio marks the side that limits scaling.
      double  tempWidthRatio = (double)tempImageWidth/tempWidth;
      double  tempHeightRatio = (double)tempImageHeight/tempHeight;

      g.setColor( Color.black );
      g.fillRect( 0,0, tempWidth, tempHeight );

      // Wider case: a 1200x400 image in a 600x400 panel gives ratios 2 and 1 and scale 0.5, so it
      // is drawn 600x200 at y = 100.
      if( tempWidthRatio >= tempHeightRatio  ){
          double scale = 1/tempWidthRatio;
          g.drawImage(
           baseImage.getScaledInstance(
            tempWidth,
            (int)( tempImageHeight * scale ),
            Image.SCALE_SMOOTH ),
            0,
            (int)( ( tempHeight - tempImageHeight * scale )/2.0 ),
            null
          );
      }
      // Exactly one of the two branches runs; a taller image fills the height and is centred
      // horizontally.
      if( tempWidthRatio < tempHeightRatio  ){
          double scale = 1/tempHeightRatio;
          g.drawImage(
           baseImage.getScaledInstance(
            (int)( tempImageWidth * scale ),
            tempHeight,
            Image.SCALE_SMOOTH ),
            (int)( ( tempWidth - tempImageWidth * scale )/2.0 ),
            0,
            null
          );
      }
   }catch( java.lang.NullPointerException e ){  }
   }


}
