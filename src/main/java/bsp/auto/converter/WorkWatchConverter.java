/*
 * Shows stored "Y"/"N" values as the labels from the message resources "valid" and "invalid". Page
 * text is passed back unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * "Y"/"N"を有効/無効の表示文字列に変換する。
 */
public class WorkWatchConverter implements Converter {
	private static final String VALID = "Y";
	private static final String INVALID = "N";

	/**
	 * コンストラクタ
	 */
	public WorkWatchConverter() {
		super();
	}
	/**
	 * 引数の文字列をそのまま返す。
	 *
	 * @param value JSF部品の文字列表現
	 * @return Object value
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		// There is no reverse mapping; the submitted text itself is returned as the object.
		return value;
	}

	/**
	 * 画面表示用文字列を返す。
	 *
	 * @param obj ローカルなオブジェクト
	 * @return String 準備されたJSF部品の文字列表現
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) {
		String returnValue = "";
		if ( null!=obj && !"".equals(obj) ) {
			// compareToIgnoreCase lets both "y" and "Y" match. Any other non-empty value, such as
			// "X", yields "". The labels are looked up on every call.
			if ( (VALID).compareToIgnoreCase(obj.toString()) == 0 ){
				returnValue = FacesUtils.getMessageResource("valid");
			}else if ( (INVALID).compareToIgnoreCase(obj.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("invalid");
			}
		}
		return returnValue;
	}
}
