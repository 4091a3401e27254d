package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 外部監視実行種別コンバータークラス。
 *
 */
public class CmdTypeConverter implements Converter {

    /**
     * 外部監視実行種別判別値（CONN）。
     */
    private static final String CONN = "CONN";

    /**
     * 外部監視実行種別判別値（DISC）。
     */
    private static final String DISC = "DISC";

    /**
     * 外部監視実行種別判別値（FTPS）。
     */
    private static final String FTPS = "FTPS";

    /**
     * 値のセット。
     *
     * @param context
     *            コンテキスト
     * @param component
     *            コンポーネント
     * @param value
     *            値
     * @return null
     */
    /* (非 Javadoc)
     * @see javax.faces.convert.Converter
     * #getAsObject(javax.faces.context.FacesContext,
     *               javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        // Display-only; any submitted value is turned into null.
        return null;
    }

    /**
     * 値の取得。
     *
     * @param context
     *            コンテキスト
     * @param component
     *            コンポーネント
     * @param value
     *            値
     * @return 値
     */
    /* (非 Javadoc)
     * @see javax.faces.convert.Converter
     * #getAsString(javax.faces.context.FacesContext,
     *               javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        // The code is matched case-insensitively; null, empty or unknown codes give an empty
        // string.
        String returnValue = "";
        if (null != value && !"".equals(value)) {
            if (CONN.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("connect");
            } else if (DISC.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("disconnect");
            } else if (FTPS.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("watchStart");
            }
        }
        return returnValue;
    }
}
