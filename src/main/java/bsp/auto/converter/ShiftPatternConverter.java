/*
 * JSF converter mapping holiday-shift codes 1 to 6 to localized labels, with a space-placeholder
 * message for anything else. On input it turns that placeholder back into an empty string. All
 * labels are resolved once from the message resource when the class is loaded.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		ShiftPatternConverter.java</P>
 * <P>Description:休日シフトパターンのコードを文字で表記する変換処理
 * 				　１．処理しない　２．前日　３．翌日　４．翌々日
 * 				　５．３日後　６．当日
 * 				　それ以外は空白
 * </PRE>
 */

public class ShiftPatternConverter implements Converter {
	/**
	 * These static lookups run when the class is first loaded, so the message resource must be
	 * reachable at that time.
	 */
	private static final String OBJECT_1 = FacesUtils
			.getMessageResource("notProcess");

	private static final String OBJECT_2 = FacesUtils
			.getMessageResource("dayBefore");

	private static final String OBJECT_3 = FacesUtils
			.getMessageResource("dayBehind");

	private static final String OBJECT_4 = FacesUtils
			.getMessageResource("dayBehind2");

	private static final String OBJECT_5 = FacesUtils
			.getMessageResource("dayBehind3");

	private static final String OBJECT_6 = FacesUtils
			.getMessageResource("today");

	private static final String zenkakuSpace = FacesUtils
			.getMessageResource("space");

	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		// Only the exact placeholder text is cleared; every other input, including null, is
		// returned unchanged.
		if (zenkakuSpace.equals(value)) {
			value = "";
		}
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		// 文字列・数値のどちらのコードも String.valueOf で比較する
		String code = String.valueOf(value);
		// Unmatched codes, and null (which becomes "null" above), display the placeholder. Codes
		// are not trimmed, so " 3" is also unmatched.
		String returnValue = zenkakuSpace;

		if ("1".equals(code)) {
			returnValue = OBJECT_1;

		} else if ("2".equals(code)) {
			returnValue = OBJECT_2;

		} else if ("3".equals(code)) {
			returnValue = OBJECT_3;

		} else if ("4".equals(code)) {
			returnValue = OBJECT_4;

		} else if ("5".equals(code)) {
			returnValue = OBJECT_5;

		} else if ("6".equals(code)) {
			returnValue = OBJECT_6;
		}
		return returnValue;
	}
}
