/*
 * Converts between a stored "yyyyMMdd" date and a "yyyy/MM/dd" display form, with the
 * full-width-space resource standing for an empty date in both directions. getAsObject accepts
 * either the compact form or a slash form with one- or two-digit month and day, padding it to
 * eight digits. Any other non-empty text raises ConverterException. getAsString puts slashes
 * between the first eight characters.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * 日付コンバータークラス。
 *
 */
public class DateConverter implements Converter {

    private static final String zenkakuSpace = FacesUtils.getMessageResource("space");

    /**
     * 値のセット。
     * @param context
     *            コンテキスト
     * @param component
     *            コンポーネント
     * @param str
     *            値
     * @return 値
     * @throws ConverterException
     *             例外
     */
    /* (非 Javadoc)
     * @see javax.faces.convert.Converter
     * #getAsObject(javax.faces.context.FacesContext, 
     *               javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component, String str)
            throws ConverterException {
        StringBuffer strBuf = new StringBuffer();

        // The placeholder counts as no date, so the method returns "" from the empty buffer.
        if (zenkakuSpace.equals(str)) {
            str = null;
        }

        if (null != str) {
            // Text already in compact form is returned as is. Only the count of digits is checked
            // here, not the month or day ranges.
            if (str.matches("\\d{8}")) {
                return str;
            } else if (str.matches("\\d{4}/\\d?\\d/\\d?\\d")) {
                String[] splitStr = str.split("/");
                strBuf.append(splitStr[0]);
                // Single-digit parts get a leading zero, so "2024/3/5" becomes "2024" + "03" +
                // "05", giving "20240305".
                strBuf.append(splitStr[1].length() == 2 ? "" : "0");
                strBuf.append(splitStr[1]);
                strBuf.append(splitStr[2].length() == 2 ? "" : "0");
                strBuf.append(splitStr[2]);
            } else if (str.length() > 0) {
                throw new ConverterException();
            }
        }

        return strBuf.toString();
    }
    
    /* (非 Javadoc)
     * @see javax.faces.convert.Converter
     * #getAsString(javax.faces.context.FacesContext, 
     *               javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component, Object obj)
            throws ConverterException {
        String returnValue = "";
        if (null != obj && !"".equals(obj)  && !zenkakuSpace.equals(obj)) {
            try {
                String str = obj.toString();
                StringBuffer strBuf = new StringBuffer();
                // Characters after the eighth are dropped, so "20240305" becomes "2024/03/05".
                strBuf.append(str.substring(0, 4));
                strBuf.append("/");
                strBuf.append(str.substring(4, 6));
                strBuf.append("/");
                strBuf.append(str.substring(6, 8));
                
                returnValue = strBuf.toString();
            } catch (StringIndexOutOfBoundsException e) {
                // Input shorter than eight characters throws here; the exception is logged, and ""
                // is displayed.
                LogWriter.exception(e);
            }
        }
        
        // The placeholder is shown as itself, matching the value getAsObject maps back to an empty
        // date.
        if (zenkakuSpace.equals(obj)) {
            returnValue = zenkakuSpace;
        }
        
        return returnValue;
    }
}
