package pinset.neomiks3d.renderer;

import java.awt.Color;
import java.awt.Font;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

/*******************************************************************************

	StringElement3DEG クラス

	種別：ラベルエレメントクラス
	概要：３Ｄ空間における文字列のエレメント。
	継承：Element3DEG
	実現：なし

*******************************************************************************/

public class StringElement3DEG extends Element3DEG {

	/***************************************************************************

		コンストラクタ

	***************************************************************************/

	public StringElement3DEG()
	{
		// 頂点の設定
		vertex[0] = new Vector3DEG();  // 挿入点
		// The three unused vertices are still created, so all four vertex slots are non-null.
		vertex[1] = new Vector3DEG();  // 不使用
		vertex[2] = new Vector3DEG();  // 不使用
		vertex[3] = new Vector3DEG();  // 不使用

		// タイプの設定（文字列エレメント）
		type = 6;

	}


	/***************************************************************************

		コンストラクタ

	***************************************************************************/

	public StringElement3DEG( double px, double py, double pz, String str, Font font, Color col )
	{
		// 頂点の設定
		vertex[0] = new Vector3DEG( px, py, pz );  // 挿入点
		vertex[1] = new Vector3DEG( 0, 0, 0 );     // 不使用
		vertex[2] = new Vector3DEG( 0, 0, 0 );     // 不使用
		vertex[3] = new Vector3DEG( 0, 0, 0 );     // 不使用

		// 文字列の設定
		this.string = str;

		// フォントの設定
		this.font = font;      // フォントをインスタンス内部で保持
		this.color = col;      // 色をインスタンス内部で保持
		// info[0] holds the size as a double taken from the integer point size; a null font throws
		// NullPointerException here. setSize can later change info[0] without changing font.
		info[0] = font.getSize();

		// タイプの設定（文字列エレメント）
		type = 6;

	}


	/***************************************************************************

		頂点設定メソッド

		概要：挿入点を設定し、残りの頂点にはダミーを設定します。

		引数：px … x座標
			　py … y座標
			　pz … z座標
		返値：無し

	***************************************************************************/

	public void setVertex(double px, double py, double pz)
	{
		// Delegates to the inherited twelve-argument setVertex, putting the three unused vertices
		// at the origin.
		setVertex(
					px, py ,pz,
					0, 0, 0,
					0, 0, 0,
					0, 0, 0
				 );

		return;

	} // setVertexメソッド


	/***************************************************************************

		フォント設定メソッド

		概要：フォントの内部状態を設定します

		引数：font … フォント
		返値：無し

	***************************************************************************/

	public void setFont(Font font)
	{
		// フォントの設定
		this.font = font;

		// 大きさの更新
		info[0] = font.getSize();

		// 終了
		return;
	}


	/***************************************************************************

		サイズ設定メソッド

		概要：フォントの大きさを設定します

		引数：size … フォントの大きさ
		返値：無し

	***************************************************************************/

	public void setSize(double size)
	{
		// フォントの大きさの設定
		info[0] = size;

		// 終了
		return;
	}


	/***************************************************************************

		文字列設定メソッド

		概要：文字列を設定します

		引数：string … 文字列
		返値：無し

	***************************************************************************/

	public void setString(String string)
	{
		// 文字列の設定
		this.string = string;

		// 終了
		return;
	}


} // StringElement3DEGクラス
