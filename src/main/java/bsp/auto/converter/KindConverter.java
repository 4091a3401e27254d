/*
 * Displays a platform kind code as a localized label. S, A and L map to the aRemoteWLU,
 * aRemoteAS400 and alocalMonitor labels, and R and T map to the aRemoteWLUV700 and aRemoteWLUV711
 * labels. The label is looked up through FacesUtils on every call, and submitted text returns
 * unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class KindConverter implements Converter {

    private static final String WIN_LINUX_UNIX = "S";
    private static final String AS400 = "A";
    private static final String V700 = "R";
    private static final String V711 = "T";
    private static final String LAUTOID = "L";

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        return value;
    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        String returnValue = "";
        // A null value gives an empty string. The match is case-sensitive and
        // unknown codes give an empty string.
        if (value == null) {
            return returnValue;
        }
        // value.toString() is compared rather than the object itself, so non-String values can
        // match; a Character 'A' gives the AS400 label.
        if (WIN_LINUX_UNIX.equals(value.toString())) {
            returnValue = FacesUtils.getMessageResource("aRemoteWLU");
        } else if (AS400.equals(value.toString())) {
            returnValue = FacesUtils.getMessageResource("aRemoteAS400");
        } else if (V700.equals(value.toString())) {
            returnValue = FacesUtils.getMessageResource("aRemoteWLUV700");
        } else if (V711.equals(value.toString())) {
            returnValue = FacesUtils.getMessageResource("aRemoteWLUV711");
        } else if (LAUTOID.equals(value.toString())) {
            returnValue = FacesUtils.getMessageResource("alocalMonitor");
        }
        return returnValue;
    }
}
