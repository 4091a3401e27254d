/*
 * Converts between compact stored times such as "1230" or "123045" and colon-separated display
 * text. The full-width space message resource is handled separately in both directions.
 * getAsObject strips every colon from page input. getAsString inserts the colons and, when the
 * component's conType attribute is absent or "0", shows an all-zero time as empty text.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * 時刻変換クラス
 * オブジェクトの値を「HH:MM」または「HH:MM:SS」の文字列に変換する。
 *
 */
public class TimeConverter implements Converter{
	//全角空白領域取得
	private static final String zenkakuSpace = FacesUtils.getMessageResource("space");
	private static final String COLON = ":";

	/**
	 * コンストラクタ
	 */
	public TimeConverter(){
		super();

	}


	/**
	 * 指定コンポーネント(component)の文字列表現(String型)から変換後のローカルなオブジェクト(Object型)を
	 * 返します。
	 * 全角空白はnullに変換し、それ以外は「:」を取り除く。
	 *
	 * @param value JSF部品の文字列表現
	 * @return Object 変換後のローカルなオブジェクト
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
		// The full-width space comes from the message resource "space"; treating it as no input
		// stores a blank field as null.
		if (zenkakuSpace.equals(value)) {
			value = null;
		}
		if ( null != value ) {
			// replaceAll takes a regular expression, but ":" is not special there, so every colon
			// is removed: "12:30:45" becomes "123045".
			value = value.replaceAll(COLON, "");
		}

		return value;

	}

	/**
	 * 指定コンポーネント(component)のローカルなオブジェクト(Object型)から変換後の文字表現(String型)を
	 * 返します。
	 * 時刻のフォーマットに変換を行う。フォーマットは「HH:MM」または「HH:MM:SS」です。変換後にJSF部品に送信するため
	 * の文字列表現を返します。
	 * また、日付時刻コードが"0"の場合で時刻が"0000"か"00000000"の場合、空文字に変換する。
	 *
	 * @param obj ローカルなオブジェクト
	 * @return String 準備されたJSF部品の文字列表現
	 */
	public String getAsString(FacesContext context, UIComponent uiComp, Object obj) throws ConverterException {
		String returnValue = "";
		// Null and "" skip formatting and yield "". The full-width space also skips formatting and
		// is put back by the check after this block.
		if ( null!=obj && !"".equals(obj) && !zenkakuSpace.equals(obj) ) {
			try {
				String timeText = obj.toString();
				// データを：つなぎで追加する
				StringBuffer strBuf = new StringBuffer();
				strBuf.append(timeText.substring(0, 2));	//時
				strBuf.append(COLON);						//：
				strBuf.append(timeText.substring(2, 4));	//分
				// Only the first six characters are used: "123045" gives "12:30:45" and "1230"
				// gives "12:30". A five-character value makes substring(4, 6) throw, so
				// returnValue stays "".
				if ( timeText.length() > 4 ) {
					strBuf.append(COLON);					//：
					strBuf.append(timeText.substring(4, 6));	//秒
				}
				returnValue = strBuf.toString();

                //日付時刻コードを取得する。
                String conType = "0";
                if (uiComp != null) {
                	// A null component or a missing conType attribute both leave the code at "0".
                	conType = (String) uiComp.getAttributes().get("conType");
                	if (conType == null) {
                		conType = "0";
                	}
                }

				//日付時刻コードが0の場合、かつ、"00000000"か"0000"の場合
				if ("0".equals(conType) &&
						("00000000".equals(timeText) || "0000".equals(timeText))) {
					// With conType "0", "0000" would show as "00:00" and "00000000" as "00:00:00";
					// both become empty instead, while any other conType keeps them.
					returnValue = "";
				}
			} catch (StringIndexOutOfBoundsException e) {
				// A value shorter than the substring bounds lands here. It is logged, and "" is
				// returned.
				LogWriter.exception(e);
			}
		}

		if (zenkakuSpace.equals(obj)) {
			returnValue = zenkakuSpace;
		}

		return returnValue;
	}
}
