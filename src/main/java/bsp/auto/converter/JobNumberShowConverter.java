/*
 * Shows a job number padded to three digits and parses entered text back to an int.
 */
package bsp.auto.converter;

import bsp.auto.com.util.NetworkUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ジョブの番号の表示(000-999)
 */
public class JobNumberShowConverter implements Converter {

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        if (NetworkUtils.isNotNull(value)) {
            // Text that is not a valid integer makes Integer.parseInt throw NumberFormatException.
            // Input that isNotNull rejects gives 0.
            return Integer.parseInt(value);
        }
        return 0;
    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        if (NetworkUtils.isNotNull(value)) {
            int intValue = Integer.parseInt(value.toString());
            // Zero displays as blank. 7 gives "007" and 42 gives "042", while 100 and above, and
            // negatives, are shown as their own text.
            if (0 == intValue) {
                return "";
            }else if (0 < intValue && intValue < 10) {
                return "00" + intValue;
            }else if (intValue < 100 && intValue >= 10) {
                return "0" + value;
            }
            return  String.valueOf(value);
        }
        return "";
    }

}
