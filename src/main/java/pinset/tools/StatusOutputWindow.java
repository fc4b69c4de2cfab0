/*
 * Opens a frame holding an AWT TextArea, white text on black, and appends one line per println
 * call in the form date / status > value, or status > value when time output is off. Every println
 * overload builds the same line from the shared status prefix, timeOutput flag and system line
 * separator. setStatus and setTimeOutput therefore affect only lines appended after them.
 * setDimension and componentResized keep the text area covering the frame from the origin, and
 * setColor restyles it.
 */
package pinset.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.TextArea;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Date;

import javax.swing.JFrame;

public class StatusOutputWindow extends JFrame implements ComponentListener {

	//デフォルトの大きさ
	private int defaultWidth = 600;
	private int defaultHeight = 200;
	
	private Dimension frameDim = new Dimension();
	
	//実際に文字を表示するローカルウインドウ
	private TextArea screen;
	
	//時間を取得する用
	private Date date;
	
	//ログ出力に出る接頭辞
	private String status = "MESSAGE";
	
	//改行コード
	private String LFCode = java.lang.System.getProperty("line.separator");
	
	//ログに日時を付け加えるか否か
	private boolean timeOutput = true;
	
	public StatusOutputWindow() {
		
		//ウインドウオブジェクトの設置
		super();
		// The frame is shown before the text area is added; setDimension at the end gives both the
		// default 600 by 200 size.
		setVisible(true);
		
		//テキストエリアの用意
		screen = new TextArea();
			screen.setBackground(Color.black);
			screen.setForeground(Color.white);
			getContentPane().add(screen);
			screen.setVisible(true);
		
		setDimension(defaultWidth, defaultHeight);
		return;
		
	}
	
	/**
	 * Appends rather than replaces, so the area keeps the whole log; with status MESSAGE and time
	 * output off, println("ok") adds MESSAGE > ok followed by the line separator.
	 */
	public void println(String str) {
		date = new Date();
			if(timeOutput) screen.append(date.toString() + " / " + status + " > " + str + LFCode);
			else screen.append(status + " > " + str + LFCode);
		return;
	}
	
	/**
	 * The numeric overloads differ only in parameter type, which string concatenation renders with
	 * that type's rules, e.g. 2.5f prints 2.5 and the long 10 prints 10.
	 */
	public void println(double num) {
		date = new Date();
			if(timeOutput) screen.append(date.toString() + " / " + status + " > " + num + LFCode);
			else screen.append(status + " > " + num + LFCode);
		return;
	}
	
	public void println(int num) {
		date = new Date();
			if(timeOutput) screen.append(date.toString() + " / " + status + " > " + num + LFCode);
			else screen.append(status + " > " + num + LFCode);
		return;
	}
	
	public void println(float num) {
		date = new Date();
			if(timeOutput) screen.append(date.toString() + " / " + status + " > " + num + LFCode);
			else screen.append(status + " > " + num + LFCode);
		return;
	}
	
	public void println(byte num) {
		date = new Date();
			if(timeOutput) screen.append(date.toString() + " / " + status + " > " + num + LFCode);
			else screen.append(status + " > " + num + LFCode);
		return;
	}
	
	public void println(short num) {
		date = new Date();
			if(timeOutput) screen.append(date.toString() + " / " + status + " > " + num + LFCode);
			else screen.append(status + " > " + num + LFCode);
		return;
	}
	
	public void println(long num) {
		date = new Date();
			if(timeOutput) screen.append(date.toString() + " / " + status + " > " + num + LFCode);
			else screen.append(status + " > " + num + LFCode);
		return;
	}
	
	public void setTimeOutput(boolean flag) {
		timeOutput = flag;
		return;
	}
	
	public void setStatus(String status) {
		this.status = status;
		return;
	}
	
	//ここからリスナの定義
	public void componentHidden(ComponentEvent event) {
		return;
	}
	public void componentMoved(ComponentEvent event) {
		return;
	}
	public void componentShown(ComponentEvent event) {
		return;
	}
	public void componentResized(ComponentEvent event) {
		
		// Stretches the text area to the frame's full size; a null text area or rejected bounds
		// are swallowed so the resize event does not raise either exception.
		try{
			try{
		
				frameDim = getSize();
				int width = frameDim.width;
				int height = frameDim.height;
				screen.setBounds(0, 0, width, height);
	
			}catch(NullPointerException e){
			}
		}catch(IllegalArgumentException e){
		}
		return;
		
	}
	
	//ウインドウサイズの変更
	public void setDimension(int width, int height) {
		// Also moves the frame to the screen origin; the text area gets the same width and height
		// inside it.
		setBounds(0,0,width,height);
		screen.setBounds(0, 0, width, height);
		return;
	}
	
	//色の変更
	public void setColor(Color bgColor, Color fgColor) {
		screen.setBackground(bgColor);
		screen.setForeground(fgColor);
		return;
	}
	
}
