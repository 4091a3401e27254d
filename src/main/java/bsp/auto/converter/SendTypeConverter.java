/*
 * Displays a send type: code 0 shows the resource text of key response and 1 shows send, while
 * null and any other value show the space resource twice in a row. getAsObject returns the
 * submitted string unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		SendTypeConverter.java</P>
 * <P>Description:送信区分の表示変換：Request ⇒ Response ,Send ⇒ Send 
 * 				　それ以外は空白
 * </PRE>
 */
public class SendTypeConverter implements Converter {
	
	//0=>request
	private static final String VALUE_REQUEST = "0";
	   //1=>send
	private static final String VALUE_SEND = "1";

	private static final String OBJECT_REQUEST = FacesUtils
	.getMessageResource("response");

	private static final String OBJECT_SEND = FacesUtils
	.getMessageResource("send");
	
	private static final String zenkakuSpace = FacesUtils
	.getMessageResource("space");
	
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		// The fallback is two copies of the placeholder text, not one.
		String returnValue = zenkakuSpace + zenkakuSpace;

		if (null != value) {

			// equals is called on the constant with the raw value, so only a String "0" or "1"
			// matches; an Integer 0 falls back to the placeholder.
			if (VALUE_REQUEST.equals(value)) {
				returnValue = OBJECT_REQUEST;
			} else if (VALUE_SEND.equals(value)) {
				returnValue = OBJECT_SEND;
			} 
		}

		return returnValue;
	}

}
