/*
 * Maps a job attribute between a short mark shown on screen and one of four byte-array constants
 * in NetworkUtils. The marks differ only in spaces: "*", " * " and " " each pick their own
 * constant, and everything else maps to JOB_ATTR_NTJMAXA.
 */
package bsp.auto.converter;

import bsp.auto.com.util.NetworkUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class JobAttrValueConverter implements Converter {

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String str) {
        if ("*".equals(str)) {
            return NetworkUtils.JOB_ATTR_NTJDMYA;
        } else if (" * ".equals(str)) {
            return NetworkUtils.JOB_ATTR_NTJDMY_MAXA;
        } else if (" ".equals(str)) {
            return NetworkUtils.JOB_ATTR_NTJJOBA;
        } else {
            // Null, "" and unknown text all land here.
            return NetworkUtils.JOB_ATTR_NTJMAXA;
        }
    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object obj) {
        // The value must be a byte array, or the cast throws ClassCastException. JOB_ATTR_NTJMAXA
        // has no mark of its own and displays as "". getAsObject turns that "" back into
        // JOB_ATTR_NTJMAXA.
        byte[] b = (byte[]) obj;
        if (NetworkUtils.isEqual(NetworkUtils.JOB_ATTR_NTJDMYA, b)) {
            return "*";
        } else if (NetworkUtils.isEqual(NetworkUtils.JOB_ATTR_NTJDMY_MAXA, b)) {
            return " * ";
        } else if (NetworkUtils.isEqual(NetworkUtils.JOB_ATTR_NTJJOBA, b)) {
            return " ";
        } else {
            return "";
        }
    }

}
