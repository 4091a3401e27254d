package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 処理済/未処理判別コンバータークラス。
 *
 */
public class DoActionConverter implements Converter {

    /**
     * 処理済/未処理フラグ値（Y）。
     */
    private static final String EXECUTE = "Y";

    /**
     * 処理済/未処理フラグ値（N）。
     */
    private static final String UNEXECUTED = "N";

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

        String returnValue = "";
        // The flag is matched case-insensitively; null, empty or unknown flags give an empty
        // string.
        if (null != value && !"".equals(value)) {
            if (EXECUTE.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("execute1");
            } else if (UNEXECUTED.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("unexecuted");
            }
        }
        return returnValue;
    }
}
