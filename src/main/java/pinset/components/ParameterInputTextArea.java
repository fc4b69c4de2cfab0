/*
 * A text area that also keeps the parsed form of its text in a ParameterScriptReader, so typed
 * values can be read by key. open turns a file or URL into a string, optionally in a given
 * encoding, and decodeString both parses it and shows it. Edits made later reach the read methods
 * only after decode is called.
 */
package pinset.components;

import java.awt.TextArea;
import java.net.URL;

import pinset.io.ParameterScriptReader;
import pinset.io.TextFileToStringConverter;


public class ParameterInputTextArea extends TextArea{


    /**
     * Holds the keys from the most recent parse; every read method queries it.
     */
    private ParameterScriptReader psReader = new ParameterScriptReader();

    private String LineFeedCode = System.getProperty( "line.separator" );

    public ParameterInputTextArea(){ }

    public ParameterInputTextArea( String fileName ){ open( fileName ); }

    public ParameterInputTextArea( String fileName, String encoding ){
        open( fileName, encoding );
    }

    public ParameterInputTextArea( URL url ){ open( url ); }

    public ParameterInputTextArea( URL url, String encoding ){
        open( url, encoding );
    }

    public void println( String inputString ){
        // Appends a line using the platform line separator without re-parsing, so decode must
        // follow before the new line can be read.
        this.append( inputString + LineFeedCode );
    }

    /**
     * Re-parses whatever the area currently shows, including user edits.
     */
    public void decode(){
        psReader.decodeString( this.getText() );
    }

    public long readLong( String keyName ){
        return psReader.readLong( keyName );
    }

    public int readInteger( String keyName ){
        return psReader.readInteger( keyName );
    }

    public short readShort( String keyName ){
        return psReader.readShort( keyName );
    }

    public byte readByte( String keyName ){
        return psReader.readByte( keyName );
    }

    public double readDouble( String keyName ){
        return psReader.readDouble( keyName );
    }

    public float readFloat( String keyName ){
        return psReader.readFloat( keyName );
    }

    public String readString( String keyName ){
        return psReader.readString( keyName );
    }

    public void open( String fileName ){
        decodeString( TextFileToStringConverter.convertToString( fileName ) );
    }

    public void open( String fileName, String encoding ){
        decodeString( TextFileToStringConverter.convertToString
                                                      ( fileName, encoding ) );
    }

    public void open( URL url ){
        decodeString( TextFileToStringConverter.convertToString( url ) );
    }

    public void open( URL url, String encoding ){
        decodeString( TextFileToStringConverter.convertToString
                                                      ( url, encoding ) );
    }

    /**
     * Parsing first and then setting the text leaves the visible text and the parsed keys in
     * agreement.
     */
    public void decodeString( String inputString ){
        psReader.decodeString( inputString );

        this.setText( inputString );
    }


}
