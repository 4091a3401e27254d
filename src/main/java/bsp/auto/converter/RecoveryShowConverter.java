/*
 * Shows a jobnet's recovery attribute as "*" or as empty text, and converts it back: "*" submits
 * NetworkUtils.RECJOB_ATTR_RECOVER and any other input submits RECJOB_ATTR_NORMAL.
 */
package bsp.auto.converter;

import bsp.auto.com.util.NetworkUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		RecoveryShowConverter.java</P>
 * <P>Description:ジョブネットの復旧定義の表示変換
 * 				　１．復旧定義あり...*
 * 				　２．それ以外...(空白)
 * </PRE>
 */
public class RecoveryShowConverter implements Converter{
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		byte[] returnValue = NetworkUtils.RECJOB_ATTR_NORMAL;

		if ("*".equals(value)) {
			returnValue = NetworkUtils.RECJOB_ATTR_RECOVER;
		}
		return returnValue;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = "";
		// The value is expected to be a byte array with at least one element; only its first byte
		// is compared with the first byte of RECJOB_ATTR_RECOVER.
		byte[] b = (byte[]) value;

		if (NetworkUtils.RECJOB_ATTR_RECOVER[0] == b[0]) {
			returnValue = "*";
		}
		return returnValue;
	}
}
