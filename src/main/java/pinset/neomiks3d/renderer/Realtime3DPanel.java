/*
 * Hosts a live 3D scene in a Swing panel that redraws from its own background thread. The
 * constructor sets up the panel and starts the loop thread before it builds the screen system, the
 * world coordinate system and a sun light inside the world, so the first loop passes run while
 * screen is still null and end in caught NullPointerExceptions. On each pass the loop reads
 * processMode, redraws through repaint3D (which hands off to the screen by shading mode) and
 * sleeps wait_Idle milliseconds. paint measures the time between paints, tunes wait_Idle from it,
 * can draw status text onto the screen canvas, and then shows that canvas. Mouse handlers rotate
 * the world and set mouseDraggingInt, and callers set repaintRequestFrag and resizeInt; these are
 * plain fields read by the loop thread. The add and cancel overloads register objects with the
 * world and the screen, or withdraw them from the screen.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import pinset.neomiks3d.Neomiks3dInformation;
import pinset.neomiks3d.geometry.CoordinateSystem3DEG;
import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Model3DEG;
import pinset.neomiks3d.geometry.Neomiks3dGeometryInformation;
import pinset.neomiks3d.geometry.Structure3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;
import pinset.neomiks3d.models.Neomiks3dModelsInformation;

/*******************************************************************************

	Realtime3DPanel クラス

	種別：リアルタイム3D描画パネルクラス
	概要：リアルタイム3D描画に必須な機能を備えたパネルクラス。
	継承：JPanel
	実現：Runnable, MouseListener, MouseMotionListener

*******************************************************************************/

public class Realtime3DPanel extends JPanel
                             implements Runnable,
                                        MouseListener,
                                        MouseMotionListener
{


	/***************************************************************************

		処理速度の種別

	***************************************************************************/

	public static int IDLE_MODE           = -1;
	/**
	 * Process modes tested by run and the mouse handlers. IDLE and SEMI_IDLE do not redraw on
	 * drags. IDLE, SEMI_IDLE and SEMI_REALTIME redraw only after repaint3DRequest. REALTIME
	 * redraws on every pass, and ZERO_LIMITER redraws with no sleep. Any other value makes the
	 * loop spin with no redraw and no sleep.
	 */
	public static int SEMI_IDLE_MODE      = 0;
	public static int SEMI_REALTIME_MODE  = 1;
	public static int REALTIME_MODE       = 2;
	public static int ZERO_LIMITER_MODE   = 3;


	/***************************************************************************

		シェーディングモードの種別

	***************************************************************************/

	public static int WIRE_FRAME_MODE     = 0;
	/**
	 * repaint3D knows only these two values; any other shading mode draws nothing.
	 */
	public static int FLAT_SHADING_MODE   = 1;


	/***************************************************************************

		スクリーンシステム

	***************************************************************************/

	public ScreenSystem3DEG screen;
	/**
	 * Root coordinate system registered with the screen. Drags rotate it about its own origin, and
	 * the add overloads put objects into it.
	 */
	public CoordinateSystem3DEG world;


	/***************************************************************************

		属性

	***************************************************************************/

	// 太陽光源
	private double sunDirection[] = { -70.0, -81.0, 43.0 };
	/**
	 * Read only in init when theSun is built, so changing this or sunDirection afterwards does not
	 * affect the existing light.
	 */
	private double sunlightness = 0.5;
	/**
	 * Placed in the world and requested from the screen in init, the same pairing that
	 * add(Element3DEG) uses.
	 */
	private LightElement3DEG theSun;

	// ３Ｄ処理関連
	private int processMode = Realtime3DPanel.REALTIME_MODE;
	private int shadingMode = Realtime3DPanel.FLAT_SHADING_MODE;
	private boolean informationDisplay;
	/**
	 * Divisor for the distance from the screen center in the z-rotation term of mouseDragged; at
	 * 200 px from the center that factor is exactly 1.
	 */
	private double rotLimit = 200;
	/**
	 * Scales pixel movement into rotation amounts, so a 100 px drag gives 1.5.
	 */
	private double dragSpeed = 0.015;

	// 描画関連
	Thread th = null;
	private double Xcenter = 0;
	private double Ycenter = 0;
	private double Xclip = 1;
	private double Yclip = 1;

	// システム能力
	private int mouseDraggingInt = 0; // NOEVENT = 0
										// DRAGGING = 1
	private int systemEnable = 0;    // DISABLE = 0
											// ENABLE = 1

	// マウス関連
	private int cursorOn = 0;
	private int cursorX = 0;
	private int cursorY = 0;

	// ループ待機
	private int wait_Idle = 25;
	private int wait_Busy = 5;
	/**
	 * Lower bound that paint keeps on wait_Idle; set through setRoopWaitLimiter.
	 */
	private int roopWaitLimiter = 5;

	// for debug
	private Font debugFont = new Font("Serif", Font.BOLD, 14);
	private double targetedFrameRate = 30.0;
	/**
	 * 1000 / 30 = 33.33, truncated to a 33 ms target cycle; paint compares measured cycles against
	 * it.
	 */
	private int targetedFrameCycle = (int)(1000.0 / targetedFrameRate);
	private double measuredFrameRate = 0.0;
	/**
	 * Milliseconds between the end of one paint's bookkeeping and the start of the next, not the
	 * drawing time itself.
	 */
	private int measuredFrameCycle = (int)(1000.0 / targetedFrameRate);
	private long repaintStartTime = 0;
	private long repaintEndTime = 0;
    /**
     * Set by repaint3DRequest and cleared by the loop only after a redraw in IDLE, SEMI_IDLE or
     * SEMI_REALTIME mode; the other modes leave it set.
     */
    private boolean repaintRequestFrag = false;

	// サイズ統一
	private Dimension frameDim = new Dimension();

	// パラメータ
	public JFrame frame;

	// 拡張機能関連
	private boolean shiftKeyPressing = false;
	/**
	 * Both loops in run exit when stop clears this. Nothing here sets it back to true.
	 */
	private boolean mainRoopFrag = true;

	public Color informationColor = Color.black;

    /**
     * Public trigger for resizing: setting it to 1 makes the next loop pass call reSize three
     * times in a row, stepping 1 to 2 to 3 to 0 within that pass.
     */
    public int resizeInt = 0;
	int width,height; //画面の横幅,画面の縦幅
	/**
	 * Set to true on each resize pass; nothing in this class sets it back to false.
	 */
	boolean whiteOutFrag = false; //画面を白く塗りつぶしてるかどうか
	double valueX,valueY;
	int mouse_sx,mouse_sy; //マウスをクリックした位置を記憶するX,Y座標
	int mouse_ex,mouse_ey; //マウスを放した位置を記憶するX,Y座標
	/**
	 * (press − current) × dragSpeed, so a drag 10 px to the right gives (100 − 110) × 0.015 =
	 * −0.15.
	 */
	double mouse_dx,mouse_dy; //マウスをクリックしたまま動かした距離を記憶するX,Y座標
	/**
	 * Drag geometry in center-origin coordinates with y pointing up, recomputed on every drag
	 * event.
	 */
	double x1,x2,y1,y2,R1, d_r, d_theta;

	/***************************************************************************

		コンストラクタ

	***************************************************************************/

	public Realtime3DPanel()
	{
		// All setup happens in init, so the loop thread is already running when the constructor
		// returns.
		init();

	} // Realtime3DPanelコンストラクタ


	/***************************************************************************

		パネル構築メソッド

		概要：パネル環境の設定
	　　　　　各オブジェクトの作成
	　　　　　パネル構成要素の設定
	　　　　　パネルの表示
	　　　　　ループスレッドの設定と開始

		引数：なし
		返値：なし

	***************************************************************************/

	public void init()
	{
		// ＧＵＩ設定
		setBackground(Color.white);
		// With a null layout, the fixed setBounds below decides the size that reSize reads.
		setLayout(null);

		// リスナーの設定
		addMouseListener(this);
		// This panel handles both kinds of mouse event itself.
		addMouseMotionListener(this);

		// パネルサイズの設定
		setBounds(0, 0, 690, 540);

		// パネル表示
		setVisible(true);

		// パネルサイズ更新
		reSize();

		// スレッドの設定と起動
		start();

		// スクリーンシステムの生成
		screen = new ScreenSystem3DEG();

		// ワールドシステムの生成
		world = new CoordinateSystem3DEG();

		// ワールドシステムの位置の設定
		world.setOrigin(0, 0, -8);

		// ワールドシステムの登録
		screen.add(world);

		// 太陽光源の生成
		theSun = new LightElement3DEG(sunDirection[0], sunDirection[1], sunDirection[2], sunlightness, Color.white);

		// 太陽光源の登録
		world.add(theSun);
        // Until this point screen and world may be null for the loop thread already started above;
        // the NullPointerException catches in repaint3D, reSize and run absorb that window.
        screen.request(theSun);

	} // initメソッド


	/***************************************************************************

		スクリーン中心値設定メソッド

		概要：スクリーン処理の中心点を設定します。
		引数：X座標
		　　：Ｙ座標
		返値：なし

	***************************************************************************/

	public void setScreenCenter(int ox, int oy)
	{
		// スクリーンシステムの中心値の設定
		screen.ox = ox;
		// mouseDragged also subtracts these to turn clicks into center-based coordinates, so they
		// must match the point the screen draws around.
		screen.oy = oy;

	} // setScreenCenterメソッド


	/***************************************************************************

		描画フレームレート設定メソッド

		概要：描画フレームレートを設定します。

		引数：描画フレームレート
		返値：なし

	***************************************************************************/

	public void setFrameRate(double targetedFrameRate)
	{
		// 指定フレームレートの設定
		this.targetedFrameRate = targetedFrameRate;

		// 理想フレーム周期の設定
		targetedFrameCycle = (int)(1000 / targetedFrameRate);
		// The target cycle is 1000 divided by the rate, truncated to int; for example 2000 fps
		// gives 0.5, which truncates to 0 and is raised to 1 ms. A rate of 0 gives Infinity, which
		// casts to Integer.MAX_VALUE.
		if (targetedFrameCycle == 0)
		{
			targetedFrameCycle = 1;
		}

	} // setFrameRateメソッド


	/***************************************************************************

		処理速度設定メソッド

		概要：処理速度の設定

		引数：処理速度の種別
		返値：無し

	***************************************************************************/

	public void setProcessMode(int mode)
	{
		// 処理速度の設定
		processMode = mode;
		// The loop and the mouse handlers read the new mode on their next pass or event; no redraw
		// is forced here.
		return;

	} // setProcessModeメソッド


	/***************************************************************************

		ロープ待機時間リミット設定メソッド

		概要：ロープ待機時間リミットを設定します

		引数：ロープ待機時間リミット
		返値：無し

	***************************************************************************/

	public void setRoopWaitLimiter( int waitTime )
	{
		// ロープ待機時間リミットの設定
		this.roopWaitLimiter = waitTime;

		// 終了
		return;

	} // setRoopWaitLimiterメソッド


	/***************************************************************************

		インフォメーション表示ステータス設定メソッド

		概要：インフォメーションの表示ステータスを設定します。

		引数：インフォメーション表示ステータス
		返値：無し

	***************************************************************************/

	public void setInformationDisplay( boolean flag )
	{
		// インフォメーション表示ステータスを設定します。
		this.informationDisplay = flag;

		// 終了
		return;

	} // setInformationDisplayメソッド


	/***************************************************************************

		インフォメーション表示ステータス提供メソッド

		概要：インフォメーションの表示ステータスを提供します。

		引数：無し
		返値：インフォメーション表示ステータス

	***************************************************************************/

	public boolean isInformationDisplay(  )
	{
		// インフォメーション表示ステータスを提供します。
		return informationDisplay;

	} // isInformationDisplayメソッド


	/***************************************************************************

		シェーディングモード設定メソッド

		概要：シェーディングモードを設定します。

		引数：シェーディングモード
		返値：無し

	***************************************************************************/

	public void setShadingMode( int shadingMode )
	{
		// シェーディングモードの設定
		this.shadingMode = shadingMode;

		// 終了
		return;

	} // setShadingModeメソッド


	/***************************************************************************

		シェーディングモード提供メソッド

		概要：シェーディングモードを提供します。

		引数：無し
		返値：シェーディングモード

	***************************************************************************/

	public int getShadingMode()
	{
		// シェーディングモードの提供
		return this.shadingMode;

	} // getShadingModeメソッド


	/***************************************************************************

		スクリーンシステム取得メソッド

		概要：スクリーンシステムのインスタンスを取得します

		引数：無し
		返値：スクリーンシステム

	***************************************************************************/

	public ScreenSystem3DEG getScreenSystem()
	{
		// スクリーンシステムの取得
		return this.screen;

	} // getScreenSystem


	/***************************************************************************

		ワールドシステム取得メソッド

		概要：ワールドシステムのインスタンスを取得します

		引数：無し
		返値：ワールドシステム

	***************************************************************************/

	public CoordinateSystem3DEG getWorldSystem()
	{
		// ワールドシステムの取得
		return this.world;

	} // getWorldSystemメソッド



	/***************************************************************************

		スクリーンイメージ取得メソッド

		概要：スクリーンイメージを取得します

		引数：無し
		返値：スクリーンイメージ

	***************************************************************************/

	public Image getScreenImage()
	{
		// スクリーンイメージの取得
		return screen.getScreenImage();

	} // getScreenImage


	/***************************************************************************

		スクリーンシステム設定メソッド

		概要：スクリーンシステムを設定します

		引数：スクリーンシステム
		返値：無し

	***************************************************************************/

	public void setScreenSystem(ScreenSystem3DEG screen)
	{
		// スクリーンシステムの設定
		this.screen = screen;

		// 終了
		return;

	} // setScreenSystem


	/***************************************************************************

		ワールドシステム設定メソッド

		概要：ワールドシステムを設定します

		引数：ワールドシステム
		返値：無し

	***************************************************************************/

	public void setWorldSystem(CoordinateSystem3DEG world)
	{
		// ワールドシステムの設定
		this.world = world;

		// スクリーンシステムへのワールドの登録
		screen.add(this.world);

		// 終了
		return;

	} // setWorldSystemメソッド


	/***************************************************************************

		画面再描画処理メソッド

		概要：スクリーンシステムを使った描画手続き

		引数：無し
		返値：無し

	***************************************************************************/

	public void repaint3D()
	{
		// When screen is null (during init or after stop) the draw is skipped without error.
		try
		{
			if(shadingMode == Realtime3DPanel.FLAT_SHADING_MODE)
			{
				// フラットシェーディング描画
				screen.repaint3D(this);
			}
			else if(shadingMode == Realtime3DPanel.WIRE_FRAME_MODE)
			{
				// ワイヤーフレームモード
				screen.repaint3D_WIRE(this);
			}

		}
		catch (NullPointerException e) {}

    }

	/***************************************************************************

		スクリーン背景色設定メソッド

		概要：スクリーン背景色を設定します。
		引数：スクリーン背景色
		返値：無し

	***************************************************************************/

	public void setScreenBackground(Color col)
	{
		// スクリーン背景色の設定
		screen.setBackground(col);
		// Delegates to the screen system; the panel's own white background is covered by the drawn
		// canvas.
		return;

	} // setScreenBackgroundメソッド


	/***************************************************************************

		インフォメーションカラー設定メソッド

		概要：インフォメーションカラーを設定します

		引数：色情報
		返値：無し

	***************************************************************************/

	public void setInformationColor( Color col )
	{
		// インフォメーションカラーの設定
		this.informationColor = col;

		// 終了
		return;

	} // setInformationColor


	/***************************************************************************

		リアルタイムスレッド待機メソッド

		概要：リアルタイム3Dに必要なスレッド待機処理。
		引数：時間
		返値：無し

	***************************************************************************/

	public void wait(int t)
	{
		// An int argument picks this overload instead of Object.wait(long). Because Thread.sleep
		// is static, th.sleep pauses the calling thread, not th; th only has to be non-null.
		if(th != null )
		{
			try
			{
				// An interrupt ends the pause early and is ignored.
				th.sleep(t);
			}
			catch (InterruptedException e)
			{
			}
		}

		return;

	} // waitメソッド


	/***************************************************************************

		画面再描画要求処理メソッド

		概要：スクリーンシステムを使った描画手続きの要求を引き受ける

		引数：無し
		返値：無し

	***************************************************************************/

	public void repaint3DRequest()
	{
		// 再描画要求フラグを立てる。
		this.repaintRequestFrag = true;

	}


	/***************************************************************************

		変形対応メソッド

		概要：パネルの変形に対応する（１）

		引数：なし
		返値：なし

	***************************************************************************/

	public void reSize()
	{
		// フレームの大きさの入手
		frameDim = getSize();
		// After init's setBounds this reads 690 × 540.
		width = frameDim.width;
		height = frameDim.height;

		// ここでスクリーンイメージのサイズ更新を命じる
		try {
			// When init calls reSize the screen does not exist yet, so the screen size is first
			// set by a later reSize, such as the resizeInt passes in run.
			screen.setScreenSize(width, height);
		}
		catch (NullPointerException e) {

		}

		// 画面再描画
		repaint3D();

		// 終了
		return;

	} // reSizeメソッド


	/***************************************************************************

		マウス操作処理メソッド

		概要：マウスドラッグ処理を提供する

		引数：なし
		返値：なし

	***************************************************************************/

	public void mousePressed(MouseEvent e)
	{
		// 前処理
		if (processMode == Realtime3DPanel.IDLE_MODE)
		{
			// アイドルモードの場合のイベント処理
		}
		else
		{
			// 通常イベント処理
			mouse_sx = e.getX();            // マウスの値を記憶
			// Anchor for the first drag step; in IDLE mode the press is ignored and the previous
			// anchor stays.
			mouse_sy = e.getY();

		}

	}

	/**
	 * Each drag event rotates the world by the step since the previous event, then moves the
	 * anchor to the current point so the next event measures only new motion. The flag it sets
	 * makes the loop redraw in the active modes.
	 */
	public void mouseDragged(MouseEvent e)
	{
		// 前処理
		if (processMode == Realtime3DPanel.IDLE_MODE)
		{
			// アイドルモードの場合のイベント処理
		}
		else
		{
			// 通常イベント処理
			// ドラッグイベントの種類を1（ドラッグ中）に
			mouseDraggingInt = 1;

			// マウスを離した値を記憶
			mouse_ex = e.getX();
			mouse_ey = e.getY();

			// Positive when the pointer moves left or up; its sign gives the direction of the x
			// and y axis rotations below.
			mouse_dx = ((double)mouse_sx - (double)mouse_ex) * dragSpeed;
			mouse_dy = ((double)mouse_sy - (double)mouse_ey) * dragSpeed;

			// Example: with the center at (345, 270), a press at (445, 170) becomes x1 = 100, y1 =
			// 100, because screen y grows downward.
			x1 = ((double)mouse_sx - screen.ox); // 画面中央の基準原点に合わせる
			y1 = (-(double)mouse_sy + screen.oy); // 画面中央の基準原点に合わせる
			x2 = ((double)mouse_ex - screen.ox); // 画面中央の基準原点に合わせる
			y2 = (-(double)mouse_ey + screen.oy); // 画面中央の基準原点に合わせる


			// Distance of the anchor from the center; it is 0 only when the press lands exactly on
			// the center.
			R1 = Math.sqrt( x1*x1 + y1*y1 );

			// u points from the center to the anchor, v is u turned 90° counter-clockwise, and w
			// is the drag step, all in the screen plane.
			double[] u={x1, y1, 0};     // 原点から変化前座標
			double[] v={-y1, x1, 0};    // 原点から変化前座標に直行するベクトル
			double[] w={x2-x1, y2-y1, 0};  // 変化差分

			// Skips rotation when u and v would be zero vectors (anchor at the center) or w would
			// be zero (no movement).
			if( R1 != 0 && ((x2-x1) != 0 || (y2-y1) != 0) ){
			    // screen.getCosin compares the step with the radial direction u and with the
			    // tangential direction v. d_r scales the x and y axis turns by its absolute value,
			    // and d_theta, with its sign, drives the turn about z.
			    d_r = screen.getCosin(u, w);        // 原点から見た回転角度計算
				d_theta = screen.getCosin(v, w);    // カメラ向き角度

				// ワールド座標回転
			    world.rot( (-mouse_dx * Math.abs(d_r)),
						   0, 1, 0,
                     	   world.getOriginX(), world.getOriginY(), world.getOriginZ() );
			    // Vertical movement turns the world about its x axis through its origin, mirroring
			    // the y-axis turn above.
			    world.rot( (-mouse_dy * Math.abs(d_r)),
						   1, 0, 0,
                           world.getOriginX(), world.getOriginY(), world.getOriginZ() );
			    // Example: d_theta = 1 at R1 = 200 gives 1 × 0.015 × 1.5 × (200 / 200) = 0.0225;
			    // twisting nearer the center turns proportionally less.
			    world.rot( ((d_theta * dragSpeed ) * 1.5 * (Math.sqrt( x1*x1 + y1*y1 ) / rotLimit )),
						   0, 0, 1,
                           world.getOriginX(), world.getOriginY(), world.getOriginZ() );
			}


			// マウスの値を再び記憶
			mouse_sx = e.getX();
			// Re-anchoring keeps the rotation step-wise; without it each event would reapply the
			// whole drag since the press.
			mouse_sy = e.getY();
		}

	} // mouseDraggedメソッド


	/**
	 * Clears the flag in every mode; in IDLE and SEMI_IDLE this is the only place a set flag gets
	 * cleared.
	 */
	public void mouseReleased(MouseEvent e)
	{
		// ドラッグイベントの種類を0（イベントなし）に
		mouseDraggingInt = 0;

	}


	/** マウスの進入を検出 */

	public void mouseEntered(MouseEvent e)
	{
	}


	/** マウスの退出を検出 */

	public void mouseExited(MouseEvent e)
	{
	}


	/** マウスのクリックを検出 */

	public void mouseClicked(MouseEvent e)
	{
	}

	public void mouseMoved(MouseEvent e)
	{
	}


	/***************************************************************************

		スレッド処理メソッド

		概要：スレッドを実現する

		引数：なし
		返値：なし

	***************************************************************************/

	// スレッド開始
	public void start()
	{
		// Creates the loop thread only once; further calls do nothing while th is non-null. After
		// stop, mainRoopFrag stays false, so a thread started again would leave run at once.
		if (th == null)
		{
			th = new Thread(this);
			th.start();
		}

	} // startメソッド


	// スレッド停止
	public void stop()
	{
		// Clears the loop flag, releases the canvas graphics and drops screen and world. A loop
		// pass already in progress may then hit null; run catches that and exits because the flag
		// is false.
		if (th != null)
		{
			mainRoopFrag = false;
			world = null;
			screen.canvasGraphics.dispose();
			screen = null;
			th = null;
		}

	} // stopメソッド


	// スレッド再開
	void reStart()
	{
		// Calls run directly, so the loop runs on the caller's thread and blocks it until
		// mainRoopFrag is false.
		run();

	} // reStartメソッド


	// スレッド処理
	public void run()
	{
        // The NullPointerException catch sits outside the inner loop, so a null hit anywhere in a
        // pass restarts the inner loop rather than ending the thread.
        while(mainRoopFrag)
        {
            try
            {
				// システム処理を有効化
            	systemEnable = 1;

            	while(mainRoopFrag){

					// A pending drag takes priority over the mode branches, so in that pass the
					// mode's own redraw and request check are skipped.
					if (mouseDraggingInt == 1)        // ドラッグ発生時の処理
					{
						// In these modes the flag is neither acted on nor cleared, so the loop
						// keeps sleeping here until mouseReleased clears it, and repaint requests
						// wait until then.
						if ((processMode == Realtime3DPanel.IDLE_MODE) ||
							(processMode == Realtime3DPanel.SEMI_IDLE_MODE)
						)
						{
							// アイドルモードに対する処理なし
							// セミアイドルモードの場合も無視
							try
							{
								th.sleep(wait_Idle);
							}
							catch(InterruptedException e)
							{
							}
						}
						else
						{
							// mouseDraggedイベントの処理
							// 再描画処理
							repaint3D();

							// After the redraw, ZERO_LIMITER does not pause, while the other
							// active modes sleep the tuned wait_Idle.
							if (this.processMode == Realtime3DPanel.ZERO_LIMITER_MODE)
							{
								// 高速処理なので、待機なし

								// スレッドの一時休止
								try {
									th.sleep(0);
								}
								catch (InterruptedException e1) {}

							}
							else
							{
								// 通常の環境では：
								// スレッドの休止

								try
								{
									// wait_Idle is tuned by paint, so the drag redraw rate follows
									// the measured frame timing.
									th.sleep(wait_Idle);
								}
								catch(InterruptedException e)
								{
								}

							}

							// ドラッグ状態をクリア
							mouseDraggingInt = 0;

						}
					}
					else if ( processMode == Realtime3DPanel.IDLE_MODE)
					{
						// フルアイドリングモード
						// 画面更新要求が入っているかチェックする
						if ( this.repaintRequestFrag )
						{
							// 画面更新を行う
							repaint3D();

					    	// 画面更新要求フラグをクリアする
					    	this.repaintRequestFrag = false;
						}


						// スレッドの休止
						try
						{
							// IDLE redraws only when asked and then polls every wait_Idle ms.
							th.sleep(wait_Idle);
						}
						catch(InterruptedException e)
						{
						}
					}
					else if ( processMode == Realtime3DPanel.SEMI_IDLE_MODE)
					{
						// とりあえずフルアイドモードと同じ処理

						// 画面更新要求が入っているかチェックする
						if ( this.repaintRequestFrag )
						{
							// 画面更新を行う
							repaint3D();

					    	// 画面更新要求フラグをクリアする
					    	this.repaintRequestFrag = false;
						}

						// スレッドの休止
						try {
							// SEMI_IDLE behaves the same as IDLE here; only its drag handling
							// differs, since mouseDragged still rotates the world.
							th.sleep(wait_Idle);
						}
						catch(InterruptedException e)
						{
						}

					}
					else if ( processMode == Realtime3DPanel.SEMI_REALTIME_MODE )
					{
						// 画面更新要求が入っているかチェックする
						if ( this.repaintRequestFrag )
						{
							// 画面更新を行う
							repaint3D();

					    	// 画面更新要求フラグをクリアする
					    	this.repaintRequestFrag = false;
						}

						// スレッドの休止
						try {
							// SEMI_REALTIME also redraws only on request, but paint tunes its
							// wait_Idle toward the target frame cycle.
							th.sleep(wait_Idle);
						}
						catch(InterruptedException e)
						{
						}

					}
					else if ( this.processMode == Realtime3DPanel.REALTIME_MODE )
					{
						// フルリアルタイムモード

						// 再描画処理
						repaint3D();

						// スレッドの休止
						try
						{
							// REALTIME redraws every pass whether or not a request is pending.
							th.sleep(wait_Idle);
						}
						catch(InterruptedException e)
						{
						}

					}
					else if ( this.processMode == Realtime3DPanel.ZERO_LIMITER_MODE )
					{
						// ゼロリミッターモード

						// 再描画処理
						repaint3D();

						// 高速処理なので、待機なし

						// スレッドの一時休止
						try {
							// No delay, so the loop redraws as fast as the screen allows.
							th.sleep(0);
						}
						catch (InterruptedException e1) {}

					}

					//
					// 変形時の処理
					//

					if ( resizeInt == 1 )
					{
						// Each of the three resize blocks sets the value the next block tests, so
						// all three reSize calls happen in this same pass.
						whiteOutFrag = true;
						// スレッドの一時休止
						try
						{
							th.sleep(0);
						}
						catch(InterruptedException e)
						{
						}
						// Reads the panel size again, passes it to the screen and redraws.
						reSize();

						// 振る舞い継続
						// おなじことをあと２回
						resizeInt = 2;

					}


					// Second of the three passes started by resizeInt = 1.
					if ( resizeInt == 2 )
					{
						whiteOutFrag = true;
						// スレッドの一時休止
						try
						{
							th.sleep(0);
						}
						catch(InterruptedException e)
						{
						}
						reSize();

						// 振る舞い継続
						// おなじことをあと１回
						resizeInt = 3;

					}

					// Last pass; it resets resizeInt to 0 so the next loop pass skips resizing.
					if ( resizeInt == 3 )
					{
						whiteOutFrag = true;
						// スレッドの一時休止
						try
						{
							th.sleep(0);
						}
						catch(InterruptedException e)
						{
						}
						reSize();

						// これが最後
						resizeInt = 0;

					}

				}

            }
            catch (NullPointerException e)
            {
            }
        }

    }


	/***************************************************************************

	  paintメソッド

	  説明：画面の描画
		 ：各種３Ｄ画像処理の提供

	  引数：なし
	  返値：なし

	***************************************************************************/

	public void paint(Graphics g)   // 再表示
	{

		// デバッグ情報
        try{

        	////
        	//
        	// 性能情報演算と表示
        	//
        	////

        	// 現在時刻の取得
        	repaintEndTime = System.currentTimeMillis();

        	// mSecからフレームレートを算出
        	measuredFrameCycle = (int)(this.repaintEndTime - this.repaintStartTime);
        	// A cycle of 0 ms (two paints within the same millisecond) gives Infinity here,
        	// because 1000.0 is a double.
        	measuredFrameRate = 1000.0 / measuredFrameCycle;

        	// Only these two modes adapt wait_Idle by one millisecond per paint. Example: target
        	// 33, measured 40, so a wait of 25 drops to 24; a measured 30 raises it to 26, with no
        	// upper cap.
        	if (
        			(processMode == Realtime3DPanel.REALTIME_MODE) ||
        	    	(processMode == Realtime3DPanel.SEMI_REALTIME_MODE)
        	   )
        	{

        		// Slower than the target cycle means the loop should sleep less before the next
        		// redraw.
        		if( measuredFrameCycle > targetedFrameCycle ){

        			// 描画が遅れている場合はループ待機を短くする
        			if( this.roopWaitLimiter < this.wait_Idle )
        			{
        				// Moves one step at a time toward roopWaitLimiter; reaching it or going
        				// below snaps it back to the limiter.
        				wait_Idle--;
        			}
        			else
        			{
        				// 下限に達したためクリップ
        				wait_Idle = roopWaitLimiter;

        			}

        		}
        		else
        		{
					wait_Idle++;

				}


        	}
        	else
        	{
				// 通常の処理を行う
				if( this.roopWaitLimiter < this.wait_Idle )
				{
					// Outside the adaptive modes the wait jumps to the target cycle, for example
					// 25 becomes 33. A wait already at or below the limiter is set to the limiter
					// and stays there on later paints.
					wait_Idle = targetedFrameCycle;
				}
				else
				{
					// 下限に達したためクリップ
					wait_Idle = roopWaitLimiter;
				}

			}

			// The text is drawn into the screen's off-screen canvas before drawImage, so it
			// appears inside the displayed frame. repaintStartTime is taken after this block, so
			// text drawing counts toward the measured cycle.
			if(informationDisplay){
				// バージョンの表示
                screen.canvasGraphics.setColor(informationColor);
				screen.canvasGraphics.setFont(debugFont);
				screen.canvasGraphics.drawString("Neomiks3D Ver."
								 + Neomiks3dInformation.version
								 + "   /   "
								 + Neomiks3dInformation.code
								 + "  -"
								 + Neomiks3dInformation.codeName
								 + "-"
								 , 10, 55);
				// Module codes for the geometry, renderer and models packages, each on its own
				// line below the version line.
				screen.canvasGraphics.drawString("-GEOMETRY / " + Neomiks3dGeometryInformation.code , 10, 75);
				screen.canvasGraphics.drawString("-RENDERER / " + Neomiks3dRendererInformation.code , 10, 90);
				screen.canvasGraphics.drawString("-MODELS   / " + Neomiks3dModelsInformation.code , 10, 105);
				screen.canvasGraphics.drawString("********************************************************************************", 0, 122);


				// パフォーマンス
				screen.canvasGraphics.drawString("- PERFORMANCE -----", 20, 150);
				screen.canvasGraphics.drawString("Frame Rate = " + measuredFrameRate + " [Frames/sec]", 35, 170);
				// Polygons per second = current polygon count × measured frames per second.
				screen.canvasGraphics.drawString("Polygon Rate = " + (screen.getTotalNumberOfPolygon() * measuredFrameRate) + " [Polygons/sec]", 35, 190);
				// Shows the wait after this paint's tuning step.
				screen.canvasGraphics.drawString("Roop Wait = " + wait_Idle+ " [msec]", 35, 210);

				// シーン情報
				screen.canvasGraphics.drawString("- SCENE INFORMATION -----", 20, 250);
				screen.canvasGraphics.drawString("Total Number of Polygons = " + screen.getTotalNumberOfPolygon() + " [Polygons]", 35, 270);
				screen.canvasGraphics.drawString("Total Number of Lights = " + screen.getTotalNumberOfLight() + " [Lights]", 35, 290);

				// リザーバ
				screen.canvasGraphics.drawString("- RESERVER INFORMATION -----", 20, 330);
				screen.canvasGraphics.drawString("- DYNAMIC ELEMENT RESERVER SYSTEM ( DERS )", 35, 355);
				// Reserver figures below are read directly from the screen system on every paint.
				screen.canvasGraphics.drawString("Status = " + screen.isDinamicElementReserverSystem(), 55, 375);

				screen.canvasGraphics.drawString("- POLYGON RESERVER", 35, 400);
				screen.canvasGraphics.drawString("Stage = " + screen.getPolygonReserverStage() + "", 55, 420);
				screen.canvasGraphics.drawString("Capacity = " + screen.getPolygonReserverCapacity() + " [Polygons]", 55, 440);

				screen.canvasGraphics.drawString("- LIGHT RESERVER", 35, 465);
				screen.canvasGraphics.drawString("Stage = " + screen.getLightReserverStage() + "", 55, 485);
				screen.canvasGraphics.drawString("Capacity = " + screen.getLightReserverCapacity() + " [Lights]", 55, 505);

			}


			// 現在時刻を取得
			repaintStartTime = System.currentTimeMillis();

            ////
        	//
        	// 画面表示
        	//
        	////

        	g.drawImage(screen.canvas, 0, 0, this);  // バッファの内容を表示


        } catch (NullPointerException e) {
		}

    }



	/***************************************************************************

		描画更新メソッド

		概要：描画更新を行う

		引数：なし
		返値：なし

	***************************************************************************/

	// updateメソッド
	public void update(Graphics g)
	{
		// Goes straight to paint, which draws the whole canvas at (0, 0).
		paint(g);

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：座標系のワールドシステムへの登録を行う

		引数：CoordinateSystem3DEGオブジェクト
		返値：無し

	***************************************************************************/

	// CoordinateSystem3DEGクラスの登録
	public void add(CoordinateSystem3DEG worldSys)
	{
		   // Coordinate systems and vectors are only added to world; elements and models
		   // also go through screen.request.
		   world.add(worldSys);

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Element3DEGオブジェクト
		返値：無し

	***************************************************************************/

	// Element3DEGクラスの登録
	public void add(Element3DEG element)
	{
		// Elements are placed in the world hierarchy and also requested from the screen;
		// add(CoordinateSystem3DEG) and add(Vector3DEG) only do the first step.
		world.add(element);
		screen.request(element);

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Vector3DEGオブジェクト
		返値：無し

	***************************************************************************/

	// Vector3DEGクラスの登録
	public void add(Vector3DEG vector)
	{
		// Vectors are only added to the world and are not requested from the screen.
		world.add(vector);

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Element3DEGの配列
		返値：無し

	***************************************************************************/

	public void add(Element3DEG[] element)
	{
		// Element arrays go whole to the world and the screen; the 2D and 3D overloads below split
		// into rows and come back here.
		world.add(element);
		screen.request(element);

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Element3DEGの２次元配列
		返値：無し

	***************************************************************************/

	public void add(Element3DEG[][] element)
	{
		// Each row goes through add(Element3DEG[]); a null outer array or null plane throws
		// NullPointerException from the loop.
		for (Element3DEG[] row : element)
		{
			add(row);
		}

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Element3DEGの３次元配列
		返値：無し

	***************************************************************************/

	// Element3DEG3次元配列の登録
	public void add(Element3DEG[][][] element)
	{
		// Each plane goes through add(Element3DEG[][]) and then row by row.
		for (Element3DEG[][] plane : element)
		{
			add(plane);
		}

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Model3DEGオブジェクト
		返値：無し

	***************************************************************************/

	// Model3DEGクラスの登録
	public void add(Model3DEG model)
	{
		// Models follow the same world-plus-screen pairing as elements.
		world.add( model );
		screen.request( model );

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Model3DEGの配列
		返値：無し

	***************************************************************************/

	public void add(Model3DEG[] model)
	{
		world.add(model);
		screen.request(model);

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Model3DEGの２次元配列
		返値：無し

	***************************************************************************/

	public void add(Model3DEG[][] model)
	{
		// Unlike Element3DEG, multi-dimensional model arrays go directly to world and screen
		// without being split here.
		world.add(model);
		screen.request(model);

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Model3DEGの３次元配列
		返値：無し

	***************************************************************************/

	public void add(Model3DEG[][][] model)
	{
		world.add(model);
		screen.request(model);

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Structure3DEGオブジェクト
		返値：無し

	***************************************************************************/

	// Structure3DEGクラスの登録
	public void add(Structure3DEG structure)
	{
		// Registers the structure's model field through the add overload that matches its declared
		// type; the structure object itself is not registered.
		add(structure.model);

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Structure3DEGの配列
		返値：無し

	***************************************************************************/

	public void add(Structure3DEG[] structures)
	{
		// Each structure is added through its model, one at a time.
		for (Structure3DEG structure : structures)
		{
			add(structure);
		}

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Structure3DEGの２次元配列
		返値：無し

	***************************************************************************/

	public void add(Structure3DEG[][] structures)
	{
		// Rows go through add(Structure3DEG[]).
		for (Structure3DEG[] row : structures)
		{
			add(row);
		}

	}


	/***************************************************************************

		ワールドシステム登録メソッド

		概要：ワールドシステムへの登録を行う

		引数：Structure3DEGの３次元配列
		返値：無し

	***************************************************************************/

	public void add(Structure3DEG[][][] structures)
	{
		// Planes go through add(Structure3DEG[][]).
		for (Structure3DEG[][] plane : structures)
		{
			add(plane);
		}

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Element3DEGオブジェクト
		返値：無し

	***************************************************************************/

	// Element3DEGクラスの削除
	public void cancel(Element3DEG element)
	{
		// Withdraws the object from the screen only; it stays in the world hierarchy it was added
		// to.
		screen.cancel(element);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Element3DEGの配列
		返値：無し

	***************************************************************************/

	public void cancel(Element3DEG[] element)
	{
		// Whole arrays go to the screen without being split here, unlike the element add
		// overloads.
		screen.cancel(element);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Element3DEGの２次元配列
		返値：無し

	***************************************************************************/

	public void cancel(Element3DEG[][] element)
	{
		 screen.cancel(element);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Element3DEGの３次元配列
		返値：無し

	***************************************************************************/

	// Element3DEG3次元配列の削除
	public void cancel(Element3DEG[][][] element)
	{
		screen.cancel(element);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Model3DEGオブジェクト
		返値：無し

	***************************************************************************/

	// Model3DEGクラスの削除
	public void cancel(Model3DEG model)
	{
		screen.cancel(model);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Model3DEGの配列
		返値：無し

	***************************************************************************/

	public void cancel(Model3DEG[] model)
	{
		screen.cancel(model);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Model3DEGの２次元配列
		返値：無し

	***************************************************************************/

	public void cancel(Model3DEG[][] model)
	{
		screen.cancel(model);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Model3DEGの３次元配列
		返値：無し

	***************************************************************************/

	public void cancel(Model3DEG[][][] model)
	{
		screen.cancel(model);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Structure3DEGオブジェクト
		返値：無し

	***************************************************************************/

	// Structure3DEGクラスの削除
	public void cancel(Structure3DEG structure)
	{
		// The structure itself is passed to the screen here, while add registered its model.
		screen.cancel(structure);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Structure3DEGの配列
		返値：無し

	***************************************************************************/

	public void cancel(Structure3DEG[] structures)
	{
		// Array forms of structures are also handed to the screen as they are.
		screen.cancel(structures);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Structure3DEGの２次元配列
		返値：無し

	***************************************************************************/

	public void cancel(Structure3DEG[][] structures)
	{
		screen.cancel(structures);

	}


	/***************************************************************************

		スクリーンシステム削除メソッド

		概要：スクリーンシステムからの削除を行う

		引数：Structure3DEGの３次元配列
		返値：無し

	***************************************************************************/

	public void cancel(Structure3DEG[][][] structures)
	{
		screen.cancel(structures);

	}


	/***************************************************************************

		スクリーンシステム初期化メソッド

		概要：スクリーンシステムの初期化を行う

		引数：なし
		返値：なし

	***************************************************************************/

	public void format()
	{
		// Delegates reset of the scene held by the screen system to the screen itself.
		screen.format();

	}


} // Realtime3DPanelクラス
