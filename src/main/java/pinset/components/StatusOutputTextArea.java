/*
 * A black, white-text log area. Each println overload appends one line built from the status label
 * and the value, prefixed with the current date and time unless time output is off. setStatus and
 * setTimeOutput change only lines printed afterwards.
 */
package pinset.components;

import java.awt.Color;
import java.awt.TextArea;
import java.util.Date;


public class StatusOutputTextArea extends TextArea{

    private TextArea screen;
    private Date date;

    /**
     * Label placed before every logged value; "MESSAGE" until setStatus changes it.
     */
    private String status = "MESSAGE";

    /**
     * The platform line separator ends each appended line.
     */
    private String LFCode = System.getProperty( "line.separator" );

    /**
     * When true, each line starts with the current date and time.
     */
    private boolean timeOutput = true;

  public StatusOutputTextArea(){
      this.setBackground( Color.black );
      this.setForeground( Color.white );
  }

  /**
   * With time output off and the default status, println("done") appends "MESSAGE > done" followed
   * by the separator.
   */
  public void println( String str0 ){
        // A fresh Date is taken on each call, so every line carries its own timestamp.
        date = new Date();
        if( timeOutput == true ){
            this.append( date.toString() + " / " + status + " > "
                                                    + str0 + LFCode );
        }else{
            this.append( status + " > " + str0 + LFCode );
        }
  }

  /**
   * Numeric overloads use the same layout as the String version, with the number turned to text by
   * string concatenation.
   */
  public void println( double num ){
        date = new Date();
        if( timeOutput == true ){
            this.append( date.toString() + " / " + status + " > "
                                                    + num + LFCode );
        }else{
            this.append( status + " > " + num + LFCode );
        }
  }

  public void println( int num ){
        date = new Date();
        if( timeOutput == true ){
            this.append( date.toString() + " / " + status + " > "
                                                    + num + LFCode );
        }else{
            this.append( status + " > " + num + LFCode );
        }
  }

  public void println( float num ){
        date = new Date();
        if( timeOutput == true ){
            this.append( date.toString() + " / " + status + " > "
                                                    + num + LFCode );
        }else{
            this.append( status + " > " + num + LFCode );
        }
  }

  public void println( byte num ){
        date = new Date();
        if( timeOutput == true ){
            this.append( date.toString() + " / " + status + " > "
                                                    + num + LFCode );
        }else{
            this.append( status + " > " + num + LFCode );
        }
  }

  public void println( short num ){
        date = new Date();
        if( timeOutput == true ){
            this.append( date.toString() + " / " + status + " > "
                                                    + num + LFCode );
        }else{
            this.append( status + " > " + num + LFCode );
        }
  }

  public void println( long num ){
        date = new Date();
        if( timeOutput == true ){
            this.append( date.toString() + " / " + status + " > "
                                                    + num + LFCode );
        }else{
            this.append( status + " > " + num + LFCode );
        }
  }

  /**
   * Switching this off drops the timestamp from later lines only; text already appended is left
   * unchanged.
   */
  public void setTimeOutput( boolean flag ){
    timeOutput = flag;
  }

  /**
   * Applies to lines printed after this call.
   */
  public void setStatus( String status0 ){
    status = status0;
  }


}
