/*
 * Maps SAP item numbers between page text and int values, using -1 to mean unspecified. Blank or
 * unparsable input becomes -1, and -1 on output becomes empty text, so an unspecified item
 * round-trips through an empty field.
 */
package bsp.auto.converter;

import bsp.auto.com.util.LogWriter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * SAP項目の値を変換する。未指定の値(-1)は空文字として扱う。
 */
public class UnspecifiedSapItemConverter implements Converter {


	private static final int UNSPECIFIED_SAP_ITEM = -1;	//未指定のSAP_ITEM
	/**
	 * コンストラクタ
	 */
	public UnspecifiedSapItemConverter() {
		super();
	}


	/**
	 * 指定コンポーネント(component)の文字列表現(String型)から変換後のローカルなオブジェクト(Object型)を
	 * 返します。
	 * 空または数値でない場合は未指定の値を返す。
	 *
	 * @param value JSF部品の文字列表現
	 * @return Object 変換後の数値
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		// Null, blank-after-trim and non-numeric input all fall back to -1; for example, "abc" is
		// logged and yields -1.
		int returnValue = UNSPECIFIED_SAP_ITEM;
		if ( null != value && !"".equals(value.trim())){
			try {
				// parseInt receives the untrimmed value, so " 5" throws here and yields -1 even
				// though it passed the trim check.
				returnValue = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				LogWriter.exception(e);
			}
		}
		return returnValue;
	}

	/**
	 * 指定コンポーネント(component)のローカルなオブジェクト(Object型)から変換後の文字表現(String型)を
	 * 返します。
	 * 未指定の値の場合は空文字を返す。
	 *
	 * @param value ローカルなオブジェクト
	 * @return String 準備されたJSF部品の文字列表現
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		String returnValue = "";
		if ( null != value && !"".equals(value)) {
			try {
				// The parse only serves the comparison with -1. Other numbers are returned through
				// their own toString, so 7 shows as "7". Non-numeric values are logged and give
				// "".
				int intValue = Integer.parseInt(value.toString());
				if (intValue != UNSPECIFIED_SAP_ITEM) {
					returnValue = value.toString();
				}
			} catch (NumberFormatException e) {
				LogWriter.exception(e);
			}
		}

		return returnValue;
	}
}
