/*
 * JSF converter that displays execution IDs, showing the localized "all" text for code "0". Input
 * is passed through untouched.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		ExecuteIdConverter.java</P>
 * <P>Description:実行ＩＤを表示用の文字列に変換する処理
 * 				　"0" は「全て」、未設定（null・空）は空白、
 * 				　それ以外は実行ＩＤをそのまま表示する。
 * </PRE>
 */
public class ExecuteIdConverter implements Converter {

	/** 全ての実行ＩＤを表すコード */
	private static final String ALL_ID = "0";

	/**
	 * 表示専用のため、入力値は変換しない。
	 */
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		// Returned as the raw submitted string, including null.
		return value;
	}

	/**
	 * 実行ＩＤを表示用の文字列に変換する。
	 */
	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = "";
		if (null != value) {
			String executeId = value.toString().trim();
			// The value is trimmed first, so " 0 " also maps to the "all" message and other IDs
			// are shown trimmed.
			if (ALL_ID.equals(executeId)) {
				returnValue = FacesUtils.getMessageResource("all");
			} else {
				returnValue = executeId;
			}
		}
		return returnValue;
	}
}
