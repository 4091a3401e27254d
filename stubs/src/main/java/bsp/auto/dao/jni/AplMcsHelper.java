/*
 * スケジューラサーバの Java API の代替（スタンドイン）。
 * 実サーバは他のマシンを操作するため手元に無く、コンソールのコードを動かすためにこれを使う。
 */
package bsp.auto.dao.jni;

import java.sql.Connection;

/**
 * DB コネクションから接続ハンドルを作る。
 */
public final class AplMcsHelper {

	private AplMcsHelper() {
	}

	/**
	 * 渡されたコネクションを持つハンドルを返す。
	 *
	 * @param conn コネクション
	 * @return ハンドル
	 */
	public static AplHandler getApl(Connection conn) {
		return new AplHandler(conn);
	}
}
