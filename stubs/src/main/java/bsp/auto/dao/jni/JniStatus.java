/*
 * スケジューラサーバの Java API の代替（スタンドイン）。
 * 実サーバは他のマシンを操作するため手元に無く、コンソールのコードを動かすためにこれを使う。
 */
package bsp.auto.dao.jni;

/**
 * API 呼び出しの結果状態（エラーコードとエラー詳細）。
 */
public class JniStatus {

	/** エラーコード */
	private long errorCode;

	/** エラー詳細 */
	private long errorDetail;

	public long getErrorCode() {
		return errorCode;
	}

	void setErrorCode(long errorCode) {
		this.errorCode = errorCode;
	}

	public long getErrorDetail() {
		return errorDetail;
	}
}
