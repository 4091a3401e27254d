package bsp.auto.com.util;

/**
 * コード値と表示メッセージの対応を保持するクラス<br>
 * メッセージキーは生成時にメッセージリソースから文言に変換する。<br>
 * リソースにキーがない場合はキーをそのまま文言とする。<br>
 */
public class ConvertTbl {

	/** コード値 */
	private int value;

	/** 表示メッセージ */
	private String strMsg;

	/**
	 * コンストラクタ<br>
	 * @param value コード値
	 * @param strKey メッセージキー
	 */
	public ConvertTbl(int value, String strKey) {
		this.value = value;
		// The text is resolved once, when the entry is built, and stored as a plain string.
		this.strMsg = DtoUtils.getLogText(strKey, "");
	}

	/**
	 * コード値を返す。<br>
	 * @return コード値
	 */
	public int getValue() {
		return value;
	}

	/**
	 * 表示メッセージを返す。<br>
	 * @return 表示メッセージ
	 */
	public String getStrMsg() {
		return strMsg;
	}
}
