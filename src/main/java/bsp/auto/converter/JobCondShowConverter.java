/*
 * Shows a job's branch condition as text and converts it back to bytes. Both directions are handed
 * to NetworkUtils.jobBranchToString and jobBranchToByte.
 */
package bsp.auto.converter;

import bsp.auto.com.util.NetworkUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ジョブのconditionの表示
 */
public class JobCondShowConverter implements Converter {

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        return NetworkUtils.jobBranchToByte(value);
    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        // The value must be a byte array; any other type throws ClassCastException before
        // NetworkUtils is reached.
        return NetworkUtils.jobBranchToString((byte[]) value);
    }

}
