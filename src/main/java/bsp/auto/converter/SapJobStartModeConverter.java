/*
 * Displays a job start-mode code as a fixed English word: 0 as IMMEDIATELY, 1 as ASAP and 2 as
 * NOP, with null or any other code giving empty text. The words are constants and do not go
 * through FacesUtils, and getAsObject passes the submitted string through.
 */
package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		SapJobStartModeConverter.java</P>
 * <P>Description:ジョブ条件の「開始モード」の表示変換
 * 				　0 ⇒ IMMEDIATELY
 * 				　1 ⇒ ASAP
 * 				　2 ⇒ NOP
 * </PRE>
 */
public class SapJobStartModeConverter implements Converter {

	private static final String IMMEDIATELY = "IMMEDIATELY";

	private static final String ASAP = "ASAP";
	
	private static final String NOP = "NOP";
	
	private static final String IMMEDIATELY_VALUE = "0";
	
	private static final String ASAP_VALUE = "1";
	
	private static final String NOP_VALUE = "2";

	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = "";

		if (null != value) {

			// Codes are compared by their text, so an Integer 1, whose toString is "1", shows
			// ASAP.
			if (IMMEDIATELY_VALUE.equals(value.toString())) {
				returnValue = IMMEDIATELY;
			} else if (ASAP_VALUE.equals(value.toString())) {
				returnValue = ASAP;
			} else if (NOP_VALUE.equals(value.toString())) {
				returnValue = NOP;
			}
		}

		return returnValue;
	}
}
