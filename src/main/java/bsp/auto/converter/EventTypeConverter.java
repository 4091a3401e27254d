/*
 * Converts a one-letter event code into a localized event label for display, and passes text
 * entered on the page back unchanged. getAsString looks the label up through
 * FacesUtils.getMessageResource on every call rather than keeping it in a field.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class EventTypeConverter implements Converter {
    private static final String JOBEVENT = "J";
    private static final String MESSAGEEVENT = "M";
    private static final String FILEEVENT = "F";
    private static final String APPLICATIONEVENT = "A";

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return value;
    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        String returnValue = "";
        // Null and the empty string skip every comparison and give "". compareToIgnoreCase makes
        // "j" and "J" equivalent, and value.toString() lets a Character 'M' match too. A code
        // outside J, M, F and A falls through and also gives "".
        if(null != value && !"".equals(value)) {
            if(JOBEVENT.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("jobEnd");
            } else if(MESSAGEEVENT.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("msgOutput");
            } else if(FILEEVENT.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("fileCreate");
            } else if(APPLICATIONEVENT.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("apiUse");
            }
        }
        return returnValue;
    }
}
