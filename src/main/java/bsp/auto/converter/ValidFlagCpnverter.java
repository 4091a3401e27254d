/*
 * Maps the stored flags "Y" and "N" to and from the display labels in the message resources
 * "valid" and "invalid". A value matching neither side converts to an empty string in both
 * directions.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/** 有効フラグ("Y"/"N")と表示文字列を相互変換する **/
public class ValidFlagCpnverter implements Converter {

	private static final String VALID = "Y";
	private static final String VALID_VALUE = FacesUtils.getMessageResource("valid");
	private static final String INVALID = "N";
	private static final String INVALID_VALUE = FacesUtils.getMessageResource("invalid");


	public ValidFlagCpnverter(){
		super();
	}


	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		String returnValue = "";
		// Page text matching neither label becomes "" rather than a flag.
		if (value.equals(VALID_VALUE)){
			returnValue = VALID;
		}else if (value.equals(INVALID_VALUE)){
			returnValue = INVALID;
		}
		return returnValue;
	}


	public String getAsString(FacesContext context, UIComponent component, Object value) {
		String returnValue = "";
		if ( null!=value && !"".equals(value)) {
			// equals is exact and case-sensitive, so "y" gives an empty label.
			if ( value.equals(VALID)){
				returnValue = VALID_VALUE;
			}else if ( value.equals(INVALID)){
				returnValue = INVALID_VALUE;
			}
		}
		return returnValue;
	}

}
