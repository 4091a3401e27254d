/*
 * Converts FTP date text between a stored digit form and a slash-separated display. getAsObject
 * normalizes a single entered date to yyyyMMdd. getAsString expects two such dates back to back
 * and renders them as a range joined by the symbolWave label.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

public class FtpDateConverter implements Converter {

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String str) throws ConverterException {
        // Anything other than eight digits or the yyyy/M/d form, including null, leaves the buffer
        // empty and returns "".
        StringBuffer strBuf = new StringBuffer();
        if (null != str) {
            //チェック：yyyyMMdd
            if (str.matches("\\d{8}")) {
                // 処理する必要はありません
                return str;
            } else if (str.matches("\\d{4}/\\d?\\d/\\d?\\d")) {
                //チェック：yyyy/M/d
                String[] splitStr = str.split("/");
                // A one-digit month or day gets a leading "0", so an entry of the form yyyy/5/6
                // becomes yyyy0506, with the year digits kept.
                strBuf.append(splitStr[0])
                        .append(splitStr[1].length() == 2 ? "" : "0")
                        .append(splitStr[1])
                        .append(splitStr[2].length() == 2 ? "" : "0")
                        .append(splitStr[2]);
            }
        }
        return strBuf.toString();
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
            // The value needs at least 16 characters, or substring throws
            // StringIndexOutOfBoundsException. Characters after the sixteenth are dropped.
            strBuf.append(str.substring(0, 4)).append("/")
                    .append(str.substring(4, 6)).append("/")
                    .append(str.substring(6, 8))
                    .append(FacesUtils.getMessageResource("symbolWave"))
                    .append(str.substring(8, 12)).append("/")
                    .append(str.substring(12, 14)).append("/")
                    .append(str.substring(14, 16));
            returnValue = strBuf.toString();
        }
        return returnValue;
    }

}
