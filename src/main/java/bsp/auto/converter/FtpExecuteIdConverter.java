/*
 * Shows an FTP execute ID, and shows the localized "all" label when no specific ID is set.
 * getAsObject returns null for every input, so no value is carried back from the page.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class FtpExecuteIdConverter implements Converter {

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        return null;
    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        String returnValue = "";
        // Null, "0" and "" all count as no ID. The null test must come first because the other
        // tests call toString. Other text, such as "12", is shown unchanged.
        if (null != value && !"0".equals(value.toString()) && !value.toString().isEmpty()) {
            returnValue = value.toString();
        } else {
            returnValue = FacesUtils.getMessageResource("all");
        }
        return returnValue;
    }
}
