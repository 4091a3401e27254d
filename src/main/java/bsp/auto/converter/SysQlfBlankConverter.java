/*
 * Shows a system qualifier, displaying "-" when the value is null or only whitespace; getAsObject
 * returns submitted text unchanged.
 */
package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		SysQlfBlankConverter.java</P>
 * <P>Description:システム修飾子が未設定または空白の場合、
 * 				　「-」を表示する。
 * </PRE>
 */
public class SysQlfBlankConverter implements Converter {
	
	private static final String HYPHEN = "-";
	private static final String BLANK = "";
	
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = BLANK;
		
		if (null == value) {
			returnValue = HYPHEN;
		}else if (BLANK.equals(value.toString().trim())) {
			returnValue = HYPHEN;
		}else {
			returnValue = value.toString(); 
		}

		return returnValue;
	}
}
