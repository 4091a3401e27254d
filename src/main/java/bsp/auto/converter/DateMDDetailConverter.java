package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 日付（月/日）コンバータークラス。
 *
 */
public class DateMDDetailConverter implements Converter {

    /**
     * ブランクスペース。
     */
    private static final String BLANK_SPACE = "";

    /**
     * スペース。
     */
    private static final String SPACE = " ";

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
    public Object getAsObject(FacesContext context, UIComponent component, String str) {
        // Removes every slash and space, so "03/15" becomes "0315". replaceAll treats these
        // constants as regular expressions, which is fine for these literal characters.
        if (null != str) {
            str = str.replaceAll(SLASH, BLANK_SPACE);
            str = str.replaceAll(SPACE, BLANK_SPACE);
        }
        return str;
    }

    /**
     * 値のゲット。
     *
     * @param context
     *            コンテキスト
     * @param component
     *            コンポーネント
     * @param obj
     *            値
     * @return 値
     */
    /* (非 Javadoc)
     * @see javax.faces.convert.Converter
     * #getAsString(javax.faces.context.FacesContext,
     *               javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component, Object obj) {
        String returnValue = "";
        if (null != obj && !"".equals(obj)) {
            String str = obj.toString();
            StringBuffer strBuf = new StringBuffer();
            // Expects at least 4 characters in MMdd form; shorter input throws
            // StringIndexOutOfBoundsException, which is not caught here.
            strBuf.append(str.substring(0, 2));
            strBuf.append(SLASH);
            strBuf.append(str.substring(2, 4));

            returnValue = strBuf.toString();
        }
        return returnValue;
    }
}
