/*
 * Shows a port number, with the value "-1" displayed as blank.
 */
package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ポート番号のコンソール表示
 */
public class PortToBlkConverter implements Converter {
    private static final String MINUS1 = "-1";
    private static final String BLANK = "";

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
        // The trim happens before the "-1" check, so " -1 " also gives "". Other values are shown
        // trimmed, for example " 8080 " as "8080". Null and "" give "".
        if (null != value && !"".equals(value)
                && !MINUS1.equals(value.toString().trim())) {
            returnValue = value.toString().trim();
        }
        return returnValue;
    }
}
