/*
 * Formats a base-day string as readable text. A digit plus a day letter selects the week template,
 * week digit "6" selects the last-week template, and anything else selects the date template.
 * Template text comes from the inherited code table and the day name from the log message
 * resource.
 */
package bsp.auto.com.util;

/**
 * 稼動開始日（基準日）の変換を行うクラス<br>
 * <MsgConverterを継承する><br>
 * 基準日は「第n週m曜日」（例 "3C"：数字＝週、英字A～G＝日曜～土曜、週6＝末週）
 * または日付（例 "15"）で保持される。<br>
 * 変換テーブルのコード 1：週指定　2：日指定　3：末週指定 の文言に、
 * %1、%2 として週・曜日または日付を埋め込む。<br>
 */
public class WeekMsgConverter extends MsgConverter {

	/** 週指定 */
	private static final int TYPE_WEEK = 1;

	/** 日指定 */
	private static final int TYPE_DAY = 2;

	/** 末週指定 */
	private static final int TYPE_LASTWEEK = 3;

	/** 末週を表す週の値 */
	private static final String LAST_WEEK = "6";

	/** 曜日コード（A：日曜～G：土曜） */
	private static final String WEEK_CODES = "ABCDEFG";

	/** 曜日のメッセージキー（WEEK_CODES と同じ順） */
	private static final String[] WEEK_KEYS = { "sunday", "monday", "tuesday",
		"wednesday", "thursday", "friday", "saturday" };

	/**
	 * コンストラクタ<br>
	 */
	public WeekMsgConverter() {
	}

	/**
	 *  toMsg<br>
	 *  <機能>基準日の文字列を説明の文言に変換する。<br>
	 *  @param　 oValue 基準日（String）<br>
	 *  @return 表示文言<br>
	 */
	public String toMsg(Object oValue) {
		if (oValue == null) {
			return "";
		}
		String strValue = oValue.toString().trim();
		if (strValue.length() == 0) {
			return "";
		}

		String strMsg;
		String[] strParam;
		int weekIdx = -1;
		// Only the second character decides the form. "3C" gives index 2, the Tuesday key. "15"
		// has '5', which is not a code letter, so it falls through to a date. A single character
		// such as "7" is always treated as a date.
		if (strValue.length() >= 2) {
			weekIdx = WEEK_CODES.indexOf(strValue.charAt(1));
		}

		if (weekIdx >= 0) {
			String strWeek = strValue.substring(0, 1);
			String strDay = DtoUtils.getLogText(WEEK_KEYS[weekIdx], "");
			// "6C" uses template 3 with only the day name. "3C" uses template 1 with "3" and the
			// day name.
			if (LAST_WEEK.equals(strWeek)) {
				// The Integer goes through the parent's Number branch. If the table has no entry
				// for the code, the code itself ("1", "2" or "3") becomes the template.
				strMsg = super.toMsg(Integer.valueOf(TYPE_LASTWEEK));
				strParam = new String[] { strDay };
			} else {
				strMsg = super.toMsg(Integer.valueOf(TYPE_WEEK));
				strParam = new String[] { strWeek, strDay };
			}
		} else {
			strMsg = super.toMsg(Integer.valueOf(TYPE_DAY));
			strParam = new String[] { strValue };
		}
		// The parameters fill %1 and %2 in the selected template.
		return StringUtils.formatMsg(strMsg, strParam);
	}
}
