/*
 * Converts a release type in both directions, between the screen codes "1" and "2" and the byte
 * arrays NetworkUtils.RELEASE_TYPE_AUTO and RELEASE_TYPE_MANUAL.
 */
package bsp.auto.converter;

import bsp.auto.com.util.NetworkUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		ReleaseTypeValueConverter.java</P>
 * <P>Description:解除区分の変換処理
 * 				　１	自動
 * 				　２	手動
 * </PRE>
 */
public class ReleaseTypeValueConverter implements Converter {
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		if ("1".equals(value))
			return NetworkUtils.RELEASE_TYPE_AUTO;
		if ("2".equals(value))
			return NetworkUtils.RELEASE_TYPE_MANUAL;
		// Any other input, including null and "", yields NetworkUtils.BYTE_ARRAY_DEFAULT.
		return NetworkUtils.BYTE_ARRAY_DEFAULT;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		byte[] b;
		// A value that NetworkUtils.isNotNull rejects displays as "". Otherwise the value must be
		// a byte array, which is compared with NetworkUtils.isEqual; an array matching neither
		// constant also shows "".
		if (NetworkUtils.isNotNull(value)) {
			b = (byte[]) value;
			if (NetworkUtils.isEqual(NetworkUtils.RELEASE_TYPE_AUTO, b))
				return "1";
			if (NetworkUtils.isEqual(NetworkUtils.RELEASE_TYPE_MANUAL, b))
				return "2";
			else
				return "";
		}
		return "";
	}
}
