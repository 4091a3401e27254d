package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		ProcessCycleConverter.java</P>
 * <P>Description:処理サイクルのコードを文字で表記する変換処理
 * 				　サイクルなし（0）以外はコードと名称を並べて表示する。
 * </PRE>
 */

public class ProcessCycleConverter implements Converter {
	private static final String OBJECT_A = FacesUtils
			.getMessageResource("daily1");

	private static final String OBJECT_B = FacesUtils
			.getMessageResource("Weekly1");

	private static final String OBJECT_C = FacesUtils
			.getMessageResource("nextseason");

	private static final String OBJECT_D = FacesUtils
			.getMessageResource("monthly1");

	private static final String OBJECT_E = FacesUtils
			.getMessageResource("halfYear");

	private static final String OBJECT_F = FacesUtils
			.getMessageResource("annual");

	private static final String OBJECT_G = FacesUtils
			.getMessageResource("per2month");

	private static final String OBJECT_H = FacesUtils
			.getMessageResource("per3month");

	private static final String OBJECT_I = FacesUtils
			.getMessageResource("per4month");

	private static final String OBJECT_0 = FacesUtils
			.getMessageResource("noneCycle");

	/**
	 * Placeholder text under key space: getAsString returns it for unknown codes and getAsObject
	 * maps it back to "".
	 */
	private static final String zenkakuSpace = FacesUtils
			.getMessageResource("space");

	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		// A null value, or any text other than the placeholder, is returned unchanged.
		if (zenkakuSpace.equals(value)) {
			value = "";
		}
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		// Starting from the placeholder lets the later check tell whether any code matched.
		String returnValue = zenkakuSpace;

		if ("A".equals(value)) {
			returnValue = OBJECT_A;

		} else if ("B".equals(value)) {
			returnValue = OBJECT_B;

		} else if ("C".equals(value)) {
			returnValue = OBJECT_C;

		} else if ("D".equals(value)) {
			returnValue = OBJECT_D;

		} else if ("E".equals(value)) {
			returnValue = OBJECT_E;

		} else if ("F".equals(value)) {
			returnValue = OBJECT_F;

		} else if ("G".equals(value)) {
			returnValue = OBJECT_G;

		} else if ("H".equals(value)) {
			returnValue = OBJECT_H;

		} else if ("I".equals(value)) {
			returnValue = OBJECT_I;

		}
		
		// Code 0 is checked after the chain and shows its label without a code prefix. A matched
		// label is prefixed with its code, so "C" becomes "C " plus the nextseason text, while an
		// unmatched value keeps the bare placeholder.
		if ("0".equals(value)) {
			returnValue = OBJECT_0;

		} else if(!zenkakuSpace.equals(returnValue)) {
			returnValue = value + " " + returnValue;
		}
		return returnValue;
	}
}
