package bsp.auto.com.util;

/**
 * アプリケーション全体で共有するロックオブジェクトを保持するクラス<br>
 */
public class LockObjectController {
	/**
	 * 評価イメージ選択削除用ロックオブジェクト
	 */
	public static byte[] deleteDefImageLock = new byte[0];
	/**
	 * Worst Action Image選択削除用ロックオブジェクト
	 */
	public static byte[] deleteWatImageLock = new byte[0];
}
