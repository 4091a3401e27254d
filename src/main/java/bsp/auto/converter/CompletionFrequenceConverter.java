/*
 * JSF converter for completion counts: counts above zero are shown as numbers and zero or less as
 * blank. On input, blank is read back as 0.
 */
package bsp.auto.converter;

import bsp.auto.com.util.NetworkUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		CompletionFrequenceConverter.java</P>
 * <P>Description:作業の完了回数を表示用の文字列に変換する処理
 * 				　未完了（0以下）は空白、それ以外は回数を表示する。
 * </PRE>
 */
public class CompletionFrequenceConverter implements Converter {

	/**
	 * 表示文字列から完了回数に戻す。空白は0とする。
	 */
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		if (NetworkUtils.isNotNull(value)) {
			// Non-numeric text throws NumberFormatException here.
			return Integer.valueOf(value.trim());
		}
		return Integer.valueOf(0);
	}

	/**
	 * 完了回数を表示用の文字列に変換する。
	 */
	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = "";
		if (NetworkUtils.isNotNull(value)) {
			int count = Integer.parseInt(value.toString().trim());
			// Zero and negative counts both display as blank, so a blank shown for 0 converts back
			// to 0.
			if (0 < count) {
				returnValue = String.valueOf(count);
			}
		}
		return returnValue;
	}
}
