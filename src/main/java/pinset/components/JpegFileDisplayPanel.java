/*
 * Displays one image fitted inside the panel with its proportions kept and centred on black.
 * Despite the name, ImageIO.read accepts any format it can decode. open loads from a file or URL
 * and waits on a MediaTracker. paint scales the image to the limiting side and swallows the
 * NullPointerException raised when nothing is loaded.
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


public class JpegFileDisplayPanel extends JPanel{


   /**
    * Stays null until open reads an image.
    */
   private Image baseImage;
   private int defaultWidth = 600;
   private int defaultHeight = 400;

  public JpegFileDisplayPanel(){
      init();
  }

  public JpegFileDisplayPanel( String fileName ){
      init();
      open( fileName );
      repaint();
  }

  public JpegFileDisplayPanel( URL url ){
      init();
      open( url );
      repaint();
  }

  public void init(){
      this.setBackground( Color.black );
      this.setBounds( 0, 0, defaultWidth, defaultHeight );
  }

  public void open( String fileName ){
try{
    baseImage = ImageIO.read(new File( fileName ));
}catch( IOException e ){  }
   // Waits for full loading so the width and height are ready for paint.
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
      // These ratios compare image size to panel size, so the larger one decides which side fills
      // the panel.
      double  tempWidthRatio = (double)tempImageWidth/tempWidth;
      double  tempHeightRatio = (double)tempImageHeight/tempHeight;

      g.setColor( Color.black );
      g.fillRect( 0,0, tempWidth, tempHeight );

      // Example: a 300x600 image in a 600x400 panel gives ratios 0.5 and 1.5, so this branch is
      // skipped.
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
      // For that 300x600 image the scale is 1/1.5, so it is drawn 200x400 with its left edge at x
      // = 200.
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
