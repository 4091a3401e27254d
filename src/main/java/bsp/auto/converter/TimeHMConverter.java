/*
 * Converts between compact stored times and "HH:MM" display text. getAsObject removes colons and
 * maps the full-width space resource to null. getAsString reads only the first four characters, so
 * seconds in a longer value are not shown. It returns the full-width space unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * 時刻変換クラス
 * オブジェクトの値を「HH:MM」の文字列に変換する。
 *
 */
public class TimeHMConverter implements Converter{
	//全角空白領域取得
	private static final String zenkakuSpace = FacesUtils.getMessageResource("space");
	private static final String COLON = ":";

	/**
	 * コンストラクタ
	 */
	public TimeHMConverter(){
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
		// A field holding only the full-width space is treated as empty and stored as null.
		if (zenkakuSpace.equals(value)) {
			value = null;
		}
		if ( null != value ) {
			// Removing every colon turns "09:15" into "0915", the compact form getAsString reads
			// back.
			value = value.replaceAll(COLON, "");
		}

		return value;

	}

	/**
	 * 指定コンポーネント(component)のローカルなオブジェクト(Object型)から変換後の文字表現(String型)を
	 * 返します。
	 * 時刻のフォーマットに変換を行う。フォーマットは「HH:MM」です。変換後にJSF部品に送信するため
	 * の文字列表現を返します。
	 *
	 * @param obj ローカルなオブジェクト
	 * @return String 準備されたJSF部品の文字列表現
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) throws ConverterException {
		String returnValue = "";
		if ( null!=obj && !"".equals(obj) && !zenkakuSpace.equals(obj) ) {
			// Only characters 0–1 and 2–3 are read, so "091500" shows as "09:15".
			String timeText = obj.toString();
			// データを：つなぎで追加する
			StringBuffer strBuf = new StringBuffer();
			strBuf.append(timeText.substring(0, 2));	//時
			strBuf.append(COLON);						//：
			strBuf.append(timeText.substring(2, 4));	//分
			returnValue = strBuf.toString();
		}

		// The full-width space skipped formatting above and is returned as is, so the page shows
		// the same blank cell.
		if (zenkakuSpace.equals(obj)) {
			returnValue = zenkakuSpace;
		}

		return returnValue;
	}
}
