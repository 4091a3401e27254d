/*
 * Turns code values into display text through a replaceable ConvertTbl table. It accepts byte
 * arrays, bytes, other numbers and numeric strings, and falls back to the value's own text when no
 * entry matches.
 */
package bsp.auto.com.util;

import java.lang.reflect.Array;

/**
 * コード値から表示メッセージへの変換を行うクラス<br>
 * セキュリティログの変更内容をコード値ではなく文言で出力するために使う。<br>
 */
public class MsgConverter {

	/** 変換テーブル */
	protected ConvertTbl[] tblConvert = new ConvertTbl[0];

	/**
	 * コンストラクタ<br>
	 */
	public MsgConverter() {
	}

	/**
	 *  loadMsg<br>
	 *  <機能>変換テーブルを設定する。<br>
	 *  @param　 tbl 変換テーブル<br>
	 */
	public void loadMsg(ConvertTbl[] tbl) {
		// A null table is replaced with an empty one, so toMsg can always loop without a null
		// check.
		if (tbl == null) {
			tblConvert = new ConvertTbl[0];
		} else {
			tblConvert = tbl;
		}
	}

	/**
	 *  toMsg<br>
	 *  <機能>コード値を変換テーブルの文言に変換する。<br>
	 *  byte[] は各バイトを変換してカンマ区切りで返す。<br>
	 *  テーブルにないコードは値をそのまま文字列で返す。<br>
	 *  @param　 oValue コード値（数値・文字列・byte[]）<br>
	 *  @return 表示文言<br>
	 */
	public String toMsg(Object oValue) {
		if (oValue == null) {
			return "";
		}

		// "[B" is the JVM class name of byte[]. Each byte is masked to 0–255 and converted
		// separately, so {1, -1} becomes the text for 1, a comma, then the text for 255.
		if ("[B".equals(oValue.getClass().getName())) {
			StringBuffer sbValue = new StringBuffer();
			int iLen = Array.getLength(oValue);
			for (int i = 0; i < iLen; i++) {
				int iValue = Array.getByte(oValue, i) & 0xff;
				if (i > 0) {
					sbValue.append(DtoUtils.SPLIT_COMMA);
				}
				sbValue.append(toMsg(iValue, Integer.toString(iValue)));
			}
			return sbValue.toString();
		}

		if (oValue instanceof Byte) {
			// byteは符号なしの値として扱う
			int iValue = ((Byte) oValue).byteValue() & 0xff;
			return toMsg(iValue, Integer.toString(iValue));
		}

		// Non-integral numbers are truncated for lookup but keep their own text as the fallback:
		// 2.7 looks up code 2 and returns "2.7" if 2 is absent.
		if (oValue instanceof Number) {
			return toMsg(((Number) oValue).intValue(), oValue.toString());
		}

		// Strings are trimmed and parsed, so " 3 " looks up code 3. Non-numeric text is returned
		// trimmed without any lookup.
		String strValue = oValue.toString().trim();
		try {
			return toMsg(Integer.parseInt(strValue), strValue);
		} catch (NumberFormatException e) {
			return strValue;
		}
	}

	/**
	 * コード値に対応する文言を返す。<br>
	 * @param iValue コード値
	 * @param strDefault 対応する文言がない場合の戻り値
	 * @return 表示文言
	 */
	private String toMsg(int iValue, String strDefault) {
		// Linear scan where the first matching entry wins if a code appears twice.
		for (int nIdx = 0; nIdx < tblConvert.length; nIdx++) {
			if (tblConvert[nIdx].getValue() == iValue) {
				return tblConvert[nIdx].getStrMsg();
			}
		}
		return strDefault;
	}
}
