/*
 * スケジューラサーバの Java API の代替（スタンドイン）。
 * 実サーバは他のマシンを操作するため手元に無く、コンソールのコードを動かすためにこれを使う。
 */
package bsp.auto.dao.jni;

import java.sql.Connection;

/**
 * サーバとの接続ハンドル。AplMcsHelper から得たものは DB コネクションを持つ。
 */
public class AplHandler {

	/** DB コネクション（定義の書き込み先） */
	private Connection connection;

	/** ハンドル（0 は未接続） */
	private long handler;

	/** システムID */
	private String systemId;

	public AplHandler() {
	}

	AplHandler(Connection connection) {
		this.connection = connection;
		this.handler = (connection == null) ? 0 : 1;
	}

	public long getHandler() {
		return handler;
	}

	void setHandler(long handler) {
		this.handler = handler;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	String getSystemId() {
		return systemId;
	}

	Connection getConnection() {
		return connection;
	}
}
