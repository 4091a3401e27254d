package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 二値文字コンバータークラス。
 *
 */
public class ChoiceCharConverter implements Converter {

    /**
     * 二値文字判別値（Yes）。
     */
    private static final String YES_VALUE = "X";

    /**
     * 二値文字判別値（No）。
     */
    private static final String NO_VALUE = "N";

    /**
     * 値のセット。
     *
     * @param context
     *            コンテキスト
     * @param component
     *            コンポーネント
     * @param value
     *            値
     * @return 値
     */
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return value;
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
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        // Only an exact, case-sensitive "X" or "N" gets a label; null and anything else give an
        // empty string.
        String returnValue = "";
        if (value != null) {
            if (YES_VALUE.equals(value.toString())) {
                returnValue = FacesUtils.getMessageResource("yesExt");
            } else if (NO_VALUE.equals(value.toString())) {
                returnValue = FacesUtils.getMessageResource("noExt");
            }
        }
        return returnValue;
    }
}
