/*
 * Displays the cover-sheet output setting: X shows the resource text of key yesExt, D shows
 * coverOutput1 and N shows noExt. Null and any other code give empty text, and getAsObject returns
 * the submitted string unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		SapBannerConverter.java</P>
 * <P>Description:カバーシート出力の表示変換
 * 				　X ⇒ はい
 * 				　D ⇒ プリンタ設定に従う
 * 				　N ⇒ いいえ
 * </PRE>
 */
public class SapBannerConverter implements Converter {
	
	private static final String YES_VALUE = "X";

	private static final String NO_VALUE = "N";

	private static final String PRINTER_SETUP_VALUE = "D";

	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = "";

		if (null != value) {

			// value.toString() lets non-String objects with matching text convert too; the three
			// codes are distinct, so the order of the checks does not change the result.
			if (YES_VALUE.equals(value.toString())) {
				returnValue = FacesUtils.getMessageResource("yesExt");
			} else if (PRINTER_SETUP_VALUE.equals(value.toString())) {
				returnValue = FacesUtils.getMessageResource("coverOutput1");
			} else if (NO_VALUE.equals(value.toString())) {
				returnValue = FacesUtils.getMessageResource("noExt");
			}
		}

		return returnValue;
	}
}
