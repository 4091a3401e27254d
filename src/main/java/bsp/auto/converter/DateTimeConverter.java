package bsp.auto.converter;

import bsp.auto.com.util.LogWriter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * 日付コンバータークラス。
 *
 */
public class DateTimeConverter implements Converter {

    /**
     * ブランクスペース。
     */
    private static final String BLANK_SPACE = "";

    /**
     * スペース。
     */
    private static final String SPACE = " ";

    /**
     * コロン。
     */
    private static final String COLON = ":";

    /**
     * スラッシュ。
     */
    private static final String SLASH = "/";

    /**
     * 値のセット。
     *
     * @param context
     *            コンテキスト
     * @param component
     *            コンポーネント
     * @param str
     *            値
     * @return 値
     */
    /* (非 Javadoc)
     * @see javax.faces.convert.Converter
     * #getAsObject(javax.faces.context.FacesContext,
     *               javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component, String str)
            throws ConverterException {
        // Removes colons, slashes and the space between date and time, so the result is
        // "yyyyMMddHHmmss", the 14-digit form that getAsString reads.
        if (null != str) {
            str = str.replaceAll(COLON, BLANK_SPACE);
            str = str.replaceAll(SLASH, BLANK_SPACE);
            str = str.replaceAll(SPACE, BLANK_SPACE);
        }
        return str;
    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter
     * #getAsString(javax.faces.context.FacesContext,
     *               javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component, Object obj)
            throws ConverterException {
        String returnValue = "";
        if (null != obj && !"".equals(obj)) {
            try {
                // Expects 14 digits in yyyyMMddHHmmss form, e.g. "20200315123045" becomes
                // "2020/03/15 12:30:45". Shorter input is logged and shows as empty.
                String str = obj.toString();
                StringBuffer strBuf = new StringBuffer();
                strBuf.append(str.substring(0, 4));
                strBuf.append(SLASH);
                strBuf.append(str.substring(4, 6));
                strBuf.append(SLASH);
                strBuf.append(str.substring(6, 8));
                strBuf.append(SPACE);
                strBuf.append(str.substring(8, 10));
                strBuf.append(COLON);
                strBuf.append(str.substring(10, 12));
                strBuf.append(COLON);
                strBuf.append(str.substring(12, 14));
                returnValue = strBuf.toString();
            } catch (StringIndexOutOfBoundsException e) {
                LogWriter.exception(e);
            }
        }
        return returnValue;
    }
}
