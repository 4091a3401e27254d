/*
 * Maps a standard-processing-day setting pattern to its label: 1 to the text of key calendar, 2 to
 * businessDay, and anything else to the space placeholder; getAsObject turns that placeholder back
 * into "".
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		ProcessingPatternConverter2.java</P>
 * <P>Description:標準処理日の設定方法の変換処理
 * 				　１．　カレンダ日・週単位の設定 ->カレンダ
 * 				　２．　稼動日数による設定 ->稼動日
 * 				　それ以外は空白
 * </PRE>
 */

public class ProcessingPatternConverter2 implements Converter {
	private static final String OBJECT_CALENDAR = FacesUtils
			.getMessageResource("calendar");

	private static final String OBJECT_BUSINESSDAY = FacesUtils
			.getMessageResource("businessDay");

	private static final String zenkakuSpace = FacesUtils
			.getMessageResource("space");

	/**
	 * Declared with a String return, which the Object return of the Converter contract allows.
	 */
	public String getAsObject(FacesContext context, UIComponent component,
			String value) {
		if (zenkakuSpace.equals(value)) {
			value = "";
		}
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = "";
		
		// String.valueOf lets both an Integer 1 and the String "1" match; null becomes "null" and
		// falls through to the placeholder.
		if ("1".equals(String.valueOf(value))) {
			returnValue = OBJECT_CALENDAR;
			
		} else if ("2".equals(String.valueOf(value))) {
			returnValue = OBJECT_BUSINESSDAY;
			
		} else {
			returnValue = zenkakuSpace;
		}

		return returnValue;
	}
}
