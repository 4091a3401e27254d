/*
 * Converts a six-character time between a colon-separated display and the stored digit form.
 */
package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * 時刻の転換
 */
public class LongTimeConverter implements Converter {
    private static final String COLON = ":";

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String str) throws ConverterException {
        if (null != str) {
            // replaceAll treats ":" as a pattern that matches only a colon, so "12:34:56" becomes
            // "123456". Text without colons is unchanged, and null is returned as null.
            str = str.replaceAll(COLON, "");
        }
        return str;
    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object obj) throws ConverterException {
        String returnValue = "";
        if (null != obj && !"".equals(obj)) {
            String str = obj.toString();
            StringBuffer strBuf = new StringBuffer();
            // The first six characters are split into pairs, so "123456" shows as "12:34:56".
            // Shorter values throw StringIndexOutOfBoundsException, and extra characters are
            // dropped.
            strBuf.append(str.substring(0, 2)).append(COLON)
                    .append(str.substring(2, 4)).append(COLON)
                    .append(str.substring(4, 6));
            returnValue = strBuf.toString();
        }
        return returnValue;
    }

}
