/*
 * Single-colour triangle element: it fills the inherited four-slot vertex array with three corner
 * points and a placeholder, and marks itself with element type 3. The coordinate setter turns
 * three points into the inherited twelve-coordinate setVertex call, with the fourth point at zero.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;

import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

/*******************************************************************************

	TriangleElement3DEG クラス

	種別：エレメント拡張クラス
	概要：３Ｄ空間における_単色_三角形ポリゴンのエレメント。
	継承：Element3DEG
	実現：なし

*******************************************************************************/

public class TriangleElement3DEG extends Element3DEG{

	/***************************************************************************

		コンストラクタ

	***************************************************************************/

	public TriangleElement3DEG()
	{
		// 頂点の設定
		vertex[0] = new Vector3DEG();
		// All four slots are filled so none of the inherited vertices is null.
		vertex[1] = new Vector3DEG();
		vertex[2] = new Vector3DEG();
		vertex[3] = new Vector3DEG();

		// タイプの設定（三角形エレメント）
		type = 3;

	}


	/***************************************************************************

		コンストラクタ

	***************************************************************************/

	public TriangleElement3DEG(
									double x0, double y0, double z0,
									double x1, double y1, double z1,
									double x2, double y2, double z2,
									Color col
								)
	{
		// 頂点の設定
		vertex[0] = new Vector3DEG( x0, y0, z0 );
		vertex[1] = new Vector3DEG( x1, y1, z1 );
		vertex[2] = new Vector3DEG( x2, y2, z2 );
		// The fourth slot is unused by a triangle and held at the origin as a placeholder.
		vertex[3] = new Vector3DEG( 0, 0, 0 );

		// 色の設定
		this.color = col;

		// タイプの設定（三角形エレメント）
		type = 3;
	}


	/***************************************************************************

		頂点設定メソッド

		概要：三角形の頂点を設定し、残りの頂点にはダミーを設定します

		引数：xn... X座標
		　　：yn... Y座標
		　　：zn... Z座標
		返値：無し

	***************************************************************************/

	public void setVertex( double x0, double y0, double z0,
							  double x1, double y1, double z1,
							  double x2, double y2, double z2 )
	{
		// Overloads the inherited twelve-coordinate setVertex, passing zeros so the unused fourth
		// vertex stays at the origin.
		this.setVertex(
							x0, y0, z0,
							x1, y1, z1,
							x2, y2, z2,
							0, 0, 0
						 );
		// 終了
		return;

	}


} // TriangleElement3DEGクラス
