package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 日付（月/日）コンバータークラス。
 *
 */
public class DateMDListConverter implements Converter {

    /**
     * ブランクスペース。
     */
    private static final String BLANK_SPACE = "";

    /**
     * スペース。
     */
    private static final String SPACE = " ";

    /**
     * 月メッセージ。
     */
    private static final String MONTH = FacesUtils.getMessageResource("month");

    /**
     * 日メッセージ。
     */
    private static final String DAY = FacesUtils.getMessageResource("day");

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
        // Strips spaces and the month and day labels to rebuild MMdd. The labels are used as regex
        // patterns, so they must not contain regex metacharacters.
        if (null != str) {
            str = str.replaceAll(SPACE, BLANK_SPACE);
            str = str.replaceAll(MONTH, BLANK_SPACE);
            str = str.replaceAll(DAY, BLANK_SPACE);
        }
        return str;
    }

    /**
     * 値の取得。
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
            // Expects at least 4 characters; "0315" becomes 03, the month label, 15, then the day
            // label. Shorter input throws an uncaught exception.
            strBuf.append(str.substring(0, 2));
            strBuf.append(MONTH);
            strBuf.append(str.substring(2, 4));
            strBuf.append(DAY);

            returnValue = strBuf.toString();
        }
        return returnValue;
    }
}
