/*
 * Displays the action taken when the maximum response time is exceeded: code W shows the message
 * text of key warningMessage and C shows warningMessageAndNetCancel. getAsObject passes submitted
 * values through unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		ResponseToMaxTimeConverter.java</P>
 * <P>Description:最大応答時間を超えた場合の処理の表示変換
 * 				　W ⇒ 警告メッセージ
 * 				　C ⇒ 警告メッセージとネットワークキャンセル
 * </PRE>
 */
public class ResponseToMaxTimeConverter implements Converter {
	private static final String WARNING = "W";

	private static final String WARNING_AND_NETCANCEL = "C";

	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = "";

		// The comparison uses toString, so any object whose text is W or C matches; null and other
		// codes give "".
		if (null != value) {
			if (WARNING.equals(value.toString())) {
				// Here resources are looked up on each call rather than held in static fields.
				returnValue = FacesUtils.getMessageResource("warningMessage");
			} else if (WARNING_AND_NETCANCEL.equals(value.toString())) {
				returnValue = FacesUtils
						.getMessageResource("warningMessageAndNetCancel");
			}
		}

		return returnValue;
	}

}
