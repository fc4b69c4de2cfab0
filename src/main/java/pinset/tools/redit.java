/*
 * Implements a Swing text editor: a toolbar with a Save button, a file name field and an encoding
 * box sits above a line-number column and a scrollable text area. init(String[]) must run after
 * construction: it builds the components, opens the first argument if any, and only then sets
 * systemEnabled so reSize may lay them out. open reads a file twice, once to count lines and once
 * to fill the text area, using loadEncode; save writes into directoryPath with the box's encoding.
 * fitScrollVar renumbers lines and keeps the number column scrolled with the text.
 */
package pinset.tools;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.AccessControlException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.Document;
import javax.swing.text.Element;

public class redit extends JFrame implements ComponentListener,WindowListener,ItemListener,
																			TextListener, AdjustmentListener,
																			ActionListener, KeyListener, MouseListener, MouseMotionListener {
	
	public static void main(String[] args) {
		redit mainObject = new redit(args);
		return;
	}
	
	public String finalup = new String("January 24 / 2010");					//最終更新日。
	public String version = new String("LUMEN-EDITOR  (REDIT-A100124)");	//バージョン名。
		
	//保存欄を置くテキストフィールド
	public TextField saveWindow;
	//文字コードのJComboBox
	public JComboBox encodeBox;
	//文字コードのStringが入る変数 開くときに使う
	public String loadEncode = "DEFAULT";
	
	
	//文字のエンコーディング指定用フラグ
	public static int DEFAULT = 0;
	public static int SHIFT_JIS = 1;
	public static int EUC_JP = 2;	
	
	//エンコーディング設定用
	int encode = DEFAULT;
	
	//グラフィックのエリアの位置
	int graphicOffsetY = 45;
	int graphicOffsetX = 20;
	int ImageOffsetY = 60;
	int ImageOffsetX = 145;
	
	//タイトルと保存名
	TextField title = new TextField("newGraph");
	String savename = "graph2d";
	
	//フレームのサイズが入るdimension
	Dimension frameDim = new Dimension();
	
	//改行コード
	String CRcode = System.getProperty("line.separator");
	
	//Swingを使って入力スペースを実現します。
	
	//フォント
	Font systemFont_tiny = new Font("SansSerif", Font.PLAIN, 9);
	Font systemFont_small = new Font("SansSerif", Font.PLAIN, 11);
	Font systemFont_big = new Font("Serif", Font.BOLD, 16);

	
	//入力エリアのためパネル
	JPanel textPanel;
	//入力エリアのスクロールペイン
	JScrollPane scrollPane;
	//スクロールバー
	JScrollBar verticalBar;
	//テキストエリア
	JTextArea textArea;
	
	//行番号を表示するためのエリア
	JPanel numberPanel;
	JScrollPane numberScrollPane;
	JScrollBar numberVerticalBar;
	JTextArea numberArea;
	
	//ドキュメント関連（未使用）
	Document document;
	Element root;
	
	//取り扱うテキスト部分のサイズ
	int width = 600;
	int height = 700;
	
	//行の数を入れるエリアの大きさ。と言っても幅のみ。
	int numberAreaWidth = 50;

	//フレームのエンド位置から離すオフセット
	int offsetX = numberAreaWidth;		//つまり行番号パネルに合わせる（引っ付ける）
	int offsetY = 40;
	
	//文字列用のString。デフォルトは空文字列。
	String textString = new String("");
	
	//フォントサイズ。予備
	int fontSize = 14;
	Font textFont = new Font("Dialog", Font.PLAIN, fontSize);
	
	//文字と背景の色
	Color fgColor = Color.black;
	Color bgColor = Color.white;
	
	//行数とテキストデータを入れる変数
	int totalLineNumber = 0;
	String[] textLine;
	String lineString;
	StringBuffer lineStringBuffer;	//バッファで。
	
	
	//システムの改行記号を獲得。これは一行の中の改行とは関係ない。
	String lineFeedCode = System.getProperty("line.separator");
	
	//現在の縦スクロールバーの値が入ってる
	private int numberVerticalBarStock;
	private int verticalBarStock;
	/**
	 * Toggled by adjustmentValueChanged and fitScrollVar so a nested call made during a
	 * synchronisation only clears the flag instead of syncing again.
	 */
	private boolean scrollListenerIdler = false;
	
	//REDITが稼働可能かどうかの状態を表すフラグ
	private boolean systemEnabled = false;
	
	//現在参照しているディレクトリパス
	private String directoryPath = ".";
	
	//起動引数。リロードの時など再び使う
	private String[] gotArgs;
	
	public void stop() {
		return;
	}
	
	/**
	 * Builds nothing; callers such as subclasses must call init themselves before the window is
	 * usable.
	 */
	public redit() {
		return;
	}

	public redit(String[] args) {
		// The window is shown before init adds components, so resize events can arrive first;
		// reSize checks systemEnabled for that reason.
		setVisible(true);
		
		try{
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			init(args);
		}catch(AccessControlException ae1){
			
		}
	}

	/**
	 * Registered on both scroll bars. With the flag clear it sets it, lets fitScrollVar refresh
	 * the numbers (which clears it again) and copies the text bar's value to the number bar; that
	 * setValue fires this listener once more, and the nested pass stops because the values already
	 * match.
	 */
	public void adjustmentValueChanged(AdjustmentEvent event) {
		if( scrollListenerIdler ){
			scrollListenerIdler = false;
		}else{
			scrollListenerIdler = true;
			fitScrollVar();
			//スクロールバーの位置を同期
			//実際のてきすとえりあと click されたスクロールバーの値が同じじゃない場合のみ。
			if( numberVerticalBar.getValue() != verticalBar.getValue() )numberVerticalBar.setValue( verticalBar.getValue() );
			
			//バーの位置を記録しておきます。
			verticalBarStock = verticalBar.getValue();
			numberVerticalBarStock = numberVerticalBar.getValue();
		}
	}
	
	//表のボタンを受け取る
	public void actionPerformed(ActionEvent ae) {
		
		//セーブボタンが pushed した時
		if ( ae.getActionCommand().equals( "Save File" ) ) {
			save(saveWindow.getText());
		}
		//選択された文字コードが読み込み時のものと異なるとき
		if( !((String)encodeBox.getSelectedItem()).equals(loadEncode) ) {
			
			int reload;
			
			//「はい」が選ばれたら再読み込み
			reload = JOptionPane.showConfirmDialog(this, new String[]{"ファイルを再読み込みしますか?（編集中の内容は破棄されます）","Do you reload the file?"}, "！", JOptionPane.YES_NO_OPTION);
			//再読み込み
			if( reload == JOptionPane.YES_OPTION ) {
				loadEncode = (String)encodeBox.getSelectedItem();
				if( gotArgs != null && gotArgs.length != 0 ) open(gotArgs[0]);
			}
		}
		//やることはおしまい
		return;
	}
	
	
	//チェックボックスやコンボボックス（アイテム系）を受け取る
	public void itemStateChanged(ItemEvent ie) {
		Checkbox cb = (Checkbox)ie.getItemSelectable();
		
		return;
	}
	
	//ドキュメント系の変化を受ける。
	public void textValueChanged(TextEvent te) {
		fitScrollVar();
		return;
	}
	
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
		//リサイズ
		reSize();
		return;
	}
	
	/**
	 * Releasing either key clears its flag, so Ctrl and S must be down together for keyPressed to
	 * save.
	 */
	public void keyReleased(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_CONTROL){
			ctrlOn = false;
		}
	    if (event.getKeyCode() == KeyEvent.VK_S) {
	    	sOn = false;
	    }
		return;
	}
	
	public void keyTyped(KeyEvent event) {
		return;
	}
	
	public void mousePressed(MouseEvent event) {
		
		return;
	}
	
	public void mouseDragged(MouseEvent event) {
		return;
	}
	
	public void mouseReleased(MouseEvent event) {
		return;
	}
	
	public void mouseMoved(MouseEvent event) {
		return;
	}
	
	public void mouseEntered(MouseEvent event) {
		return;
	}
	
	public void mouseExited(MouseEvent event) {
		return;
	}
	
	public void mouseClicked(MouseEvent event) {
		return;
	}
	
	
	
	/**
	 * Derives every area from the frame size: for a 600 by 700 frame the text panel sits at 50, 40
	 * and measures 530 by 620, and the number column is 50 by 620 at 0, 40.
	 */
	public void reSize() {
		if( systemEnabled ) {
			frameDim = this.getSize();
			width = frameDim.width;
			height = frameDim.height;
			textPanel.setBounds(offsetX, offsetY, width - offsetX - 20, height - offsetY - 40);
			textArea.setBounds(0, 0, width - offsetX - 20, height - offsetY - 40);
			scrollPane.setBounds(0, 0, width - offsetX - 20, height - offsetY - 40);
			
			numberPanel.setBounds(0, offsetY, numberAreaWidth, height - offsetY - 40);
			numberArea.setBounds(0, 0, numberAreaWidth, height - offsetY - 40);
			numberScrollPane.setBounds(0, 0, numberAreaWidth, height - offsetY - 40);
			
			//スクロールバーの幅調整とか
			fitScrollVar();
		}
		return;
		
	}
	
	
	private boolean ctrlOn = false;
	private boolean sOn = false;
	
	/**
	 * Save runs when a press arrives with both flags set, whichever key came first; clearing both
	 * afterwards means another save needs both keys reported as pressed again.
	 */
	public void keyPressed(KeyEvent event){
		//キーが押された時
		if (event.getKeyCode() == KeyEvent.VK_CONTROL){
			ctrlOn = true;
		}
	    if (event.getKeyCode() == KeyEvent.VK_S) {
	    	sOn = true;
	    }
	    
	    //Ctrl+Sで保存
	    if(ctrlOn && sOn) {
	    	//Save Command
			save(saveWindow.getText());
			ctrlOn = false;
			sOn = false;
	    }
	    
		textArea.repaint();
		repaint();
	    return;
		
	}
	 	
	//スクロールバーのサイズを合わせる
	public void fitScrollVar() {
		
		// The NullPointerException catch lets calls made before the areas exist, such as a scroll
		// event fired before the number column is built, pass silently.
		try{
		

			//行数が変わったら行番号を振り直す
			if(totalLineNumber != textArea.getLineCount()){
				
				int scrollBarValue = verticalBar.getValue();
				totalLineNumber = textArea.getLineCount();
				
				//無駄なメモリの再確保を防ぐ
				lineStringBuffer = new StringBuffer(5 * totalLineNumber);
				
				for (int i=1; i<=totalLineNumber; i++) {
					lineStringBuffer.append(i + lineFeedCode);
				}
				
				numberArea.setText(lineStringBuffer.toString());
				
			}
			
			// Same toggle as adjustmentValueChanged: a call made with the flag set only clears it,
			// which ends the recursive call just below after one level.
			if( scrollListenerIdler ){
				scrollListenerIdler = false;
			}else{
				scrollListenerIdler = true;
				fitScrollVar();
				//スクロールバーの位置を同期
				//実際のてきすとえりあと click されたスクロールバーの値が同じじゃない場合のみ。
				if( numberVerticalBar.getValue() != verticalBar.getValue() )numberVerticalBar.setValue( verticalBar.getValue() );
				
				//バーの位置を記録しておきます。
				verticalBarStock = verticalBar.getValue();
				numberVerticalBarStock = numberVerticalBar.getValue();
			}
			
		}catch(NullPointerException e){
			
		}
		
		return;
	}
	
	
	//初期始動
	public void init(String[] args) {
		
		//引数を入れる
		gotArgs = args;

		//普通に初期化
		init();
		
		//引数があればそのファイルを開く
		if(args.length != 0) open(args[0]);

		textArea.addKeyListener(this);
		textArea.addMouseListener(this);
		textArea.addMouseMotionListener(this);
		
		systemEnabled = true;	//サイズのセットや色々を始めても良い
		
		//遅延リサイズ
		reSize();

		return;
	}
	
	//初期化
	public void init() {
		
		// Lays out with absolute positions: the toolbar strip takes the top 35 pixels, and the
		// number column at x 0 and the text panel beside it both start at offsetY 40.
		this.addWindowListener(this);
		
		// The frame takes the 600 by 700 default before any component exists; reSize later
		// recomputes from whatever size the frame then has.
		this.setBounds(0,0,width,height);
		
		//Swing用各種初期化
		try{
			
			this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			
		}catch(AccessControlException ae1){
		
		}
		
		this.addComponentListener(this);

		//レイアウトを自在に変えるべし
		this.getContentPane().setLayout(null);
		
		//改行記号獲得（システムの）
		CRcode = System.getProperty("line.separator");
		
		//textPanel
		textPanel = new JPanel();	//テキストエリア用のペイン（パネル）
		textPanel.setBounds(offsetX, offsetY,
														width-offsetX-10, height-offsetY-40);
				
		this.getContentPane().add(textPanel);
		
		
				// A 1 by 1 GridLayout makes the scroll pane fill the panel, so resizing the panel
				// resizes the view.
				textPanel.setLayout(new GridLayout(1,1));
				textPanel.setVisible(true);
				
					//テキストエリアとスクロールペイン
					textArea = new JTextArea(" ");
					textArea.setFont(textFont);
					textArea.setBackground(bgColor);
					textArea.setForeground(fgColor);
					textArea.setTabSize(2);	//タブ幅2
					
					textArea.setVisible(true);
					scrollPane = new JScrollPane(textArea);
					textPanel.add(scrollPane);
									
					//スクロールバーを定義
					verticalBar = scrollPane.getVerticalScrollBar();
					verticalBar.addAdjustmentListener(this);
		
		//行の数を表すテキストエリア
		numberPanel = new JPanel();
		numberPanel.setBounds(0, offsetY,
														numberAreaWidth, height - offsetY - 40);
		
		this.getContentPane().add(numberPanel);
		
		
				numberPanel.setLayout(new GridLayout(1,1));
				numberPanel.setVisible(true);
				
					//テキストエリアとスクロールペイン
					numberArea = new JTextArea(" ");
					numberArea.setFont(textFont);
					numberArea.setBackground(Color.black);
					numberArea.setForeground(Color.white);
					
					numberArea.setVisible(true);
					numberScrollPane = new JScrollPane(numberArea);
					numberPanel.add(numberScrollPane);
									
					//縦スクロールバーを定義
					numberVerticalBar = numberScrollPane.getVerticalScrollBar();
					// The number column's bar is hidden and never shown, so the column moves only
					// when adjustmentValueChanged copies the text bar's value into it.
					numberVerticalBar.setVisible(false);	//行番号はスクロールしないようにしちゃう
					numberVerticalBar.addAdjustmentListener(this);
					numberScrollPane.setVerticalScrollBarPolicy( javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER );	
		
		//セーブキーとかを設置
		Panel iPanel = new Panel();
			// 2000 pixels wide so the black strip covers the frame top for any width up to that.
			iPanel.setBounds(0, 0, 2000, 35);
			iPanel.setLayout(null);
			iPanel.setBackground(Color.black);
		JButton saveButton = new JButton("Save File");
			saveButton.setBounds(5,5,200,25);
			iPanel.add(saveButton);
			saveButton.setVisible(true);
			saveButton.addActionListener(this);
		Label label1 = new Label(" as: ");
			label1.setBounds(215, 5, 40, 20);
			label1.setForeground(Color.white);
			label1.setFont(systemFont_big);
			iPanel.add(label1);
			label1.setVisible(true);
		// Default save name, also restored by open when the file is not found.
		saveWindow = new TextField("newtext.txt");
			saveWindow.setBounds(260, 5, 120, 20);
			saveWindow.setForeground(Color.black);
			saveWindow.addTextListener(this);
			iPanel.add(saveWindow);
			saveWindow.setVisible(true);
		Label label2 = new Label(" Encode: ");
			label2.setBounds(400, 5, 80, 20);
			label2.setForeground(Color.white);
			label2.setFont(systemFont_big);
			iPanel.add(label2);
			label2.setVisible(true);
		// Apart from DEFAULT, which uses the platform encoding, each entry is passed as a charset
		// name to the reader or writer. An unsupported name raises an IOException, which is
		// swallowed on load and shown on save.
		String[] encodeArray = {"DEFAULT", "SJIS", "EUC-JP", "UTF-8", "UTF-16", "ISO2022JP"};
		encodeBox = new JComboBox(encodeArray);
			encodeBox.setBounds(480, 5, 100, 20);
			encodeBox.setForeground(Color.black);
			iPanel.add(encodeBox);
			// Selections arrive in actionPerformed, which compares them with loadEncode.
			encodeBox.addActionListener(this);
			encodeBox.setVisible(true);
		this.getContentPane().add(iPanel);
		
		return;
		
	}
	
	//ファイルを開く
	public void open(String filename) {

		// Stays 0 if the first pass fails before reading a line, e.g. on an unsupported
		// loadEncode; the text area is then set empty.
		int lineCount = 0;
		
		try{
			BufferedReader sizeReader;
			
			//デフォルトのデコードの場合
			if(loadEncode.equals("DEFAULT")) {
				
					FileReader fReader = new FileReader(filename);
					sizeReader = new BufferedReader(fReader);
					
			}
			//設定されたエンコードの場合
			else{
				
				sizeReader = new BufferedReader(
							new InputStreamReader(
								new FileInputStream(filename),
								loadEncode));
				
			}
			
			//仮読みで行数を数える
			for(lineCount = 0; sizeReader.readLine() != null; lineCount++ );
			sizeReader.close();
						
			//名前情報をセットする
			File sourceFile = new File(filename);
			directoryPath = sourceFile.getParent();
			
			// getParent returns null for a bare name such as notes.txt, so later saves go to the
			// current directory.
			if(directoryPath == null) directoryPath = ".";
			
			saveWindow.setText(sourceFile.getName());
			setTitle(sourceFile.getName() + " - LUMEN EDITOR");
			
		}catch(FileNotFoundException fe1){
			// A missing file leaves the text area as it was and resets the save name, so saving
			// creates a new file under the default name.
			saveWindow.setText("newtext.txt");
			setTitle("newtext.txt" + " - LUMEN EDITOR");
			return;
		}catch(IOException ie1){
			
		}
		
		//本読み込み
		StringBuffer sbuffer = new StringBuffer(lineCount * 200);	//1行につき200文字分を確保
		
		
		
		
		// Second pass reads exactly lineCount lines and appends CRcode after each, so a two-line
		// file a, b loads as a, separator, b, separator, ending with a separator.
		try{
			BufferedReader brReader;
			
			//デフォルトのデコードの場合
			if(loadEncode.equals("DEFAULT")) {
				
				FileReader fReader = new FileReader(filename);
					brReader = new BufferedReader(fReader);
					
			}
			//設定されたエンコードの場合
			else{
				
				brReader = new BufferedReader(
											new InputStreamReader(
												new FileInputStream(filename),
												loadEncode));
				
			}
			
			//バッファにセット
			for(int i = 0; i < lineCount; i++) {
				sbuffer.append(brReader.readLine());
				sbuffer.append(CRcode);
			}
			brReader.close();
		}catch(FileNotFoundException fe2){
		}catch(IOException ie2){
		}
		
		//テキストエリアに反映させる。単一の長い文字列とする
		textArea.setText(sbuffer.toString());
		
		return;
	
	}
	
	//セーブ
	public void save(String filename) {
		
		//選択された文字コード
		String checkEnc = (String)encodeBox.getSelectedItem();
		
		//保存する文字列
		String dataString;
		
		try{
			//セーブするかどうか
			boolean saveCOK = true;
			
			//開いたファイルのディレクトリに保存するのでここでネームをセット
			String fileSeparator = System.getProperty("file.separator");
			filename = directoryPath + fileSeparator + filename;
			
			// Confirmation must come before the stream is opened, because FileOutputStream
			// truncates an existing file as soon as it is created.
			if (new File(filename).exists()){
			
				int saving;
				
				//上書きするか確認する
				saving = JOptionPane.showConfirmDialog(this, new String[]{"その名前のファイルは既に存在します。上書きしますか?","The file already exists. Do you Overwrite?"}, "!", JOptionPane.YES_NO_OPTION);
				//「はい」以外なら保存しない
				if( saving != JOptionPane.YES_OPTION ) {
					JOptionPane.showMessageDialog(this, new String[]{"出力はキャンセルされました。","Canceled."}, "", JOptionPane.INFORMATION_MESSAGE);
					saveCOK = false;
				}
			}
			
			if(saveCOK){
				
				//改行コードをシステムのものに揃える
				dataString = textArea.getText().replaceAll("\r\n", "\n").replaceAll("\r", "\n").replaceAll("\n", lineFeedCode);
				FileOutputStream fos = new FileOutputStream(filename);	//出力先
				OutputStreamWriter osw;
				
				//デフォルトの処理
				if(checkEnc.equals("DEFAULT")) {
					osw = new OutputStreamWriter(fos);
				}
				//エンコード指定
				else {
					osw = new OutputStreamWriter(fos, checkEnc);
				}
				
				osw.write(dataString);
				osw.flush();
				osw.close();
			}
		}catch(IOException ie3){
			// Any IOException, including an unsupported charset name, is shown with its message; a
			// refused overwrite does not reach here.
			JOptionPane.showMessageDialog(this, new String[]{"保存できませんでした。","Could not save.", ie3.getMessage()}, "!", JOptionPane.ERROR_MESSAGE);
		}
		
		return;
	}
	
	//ウインドウリスナーのダミー
	public void windowOpened(WindowEvent we) {
		return;
	}
	
	public void windowClosed(WindowEvent we) {
		return;
	}
	
	/**
	 * stop does nothing, so closing relies on the EXIT_ON_CLOSE operation set during construction
	 * where permitted.
	 */
	public void windowClosing(WindowEvent we) {
		//終了処理
		stop();
		return;
	}
	
	public void windowIconified(WindowEvent we) {
		return;
	}
	
	public void windowDeiconified(WindowEvent we) {
		return;
	}
	
	public void windowActivated(WindowEvent we) {
		return;
	}
	
	
	public void windowDeactivated(WindowEvent we) {
		return;
	}
	
	
}
