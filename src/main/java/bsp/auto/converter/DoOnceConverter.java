/*
 * Maps the flags Y and N to the first-time-only and every-time labels and back again. getAsObject
 * expects the exact label text and getAsString the exact flag. Anything else converts to "" in
 * either direction.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 1回目のみ判別コンバータークラス。
 *
 */
public class DoOnceConverter implements Converter {

    /**
     * 1回目のみ判別値（1回目のみ）。
     */
    private static final String ONCE = "Y";

    /**
     * メッセージ表示用定義。（1回目のみ）
     */
    private static final String ONCE_VALUE = FacesUtils.getMessageResource("firstTime");

    /**
     * 1回目のみ判別値（毎回）。
     */
    private static final String NO_ONCE = "N";

    /**
     * メッセージ表示用定義。（毎回）
     */
    private static final String NO_ONCE_VALUE = FacesUtils.getMessageResource("everyTime");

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
        String returnValue = "";
        // A null value throws NullPointerException here, and text other than the two labels
        // becomes "".
        if (value.equals(ONCE_VALUE)) {
            returnValue = ONCE;
        } else if (value.equals(NO_ONCE_VALUE)) {
            returnValue = NO_ONCE;
        }
        return returnValue;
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
        if (null != value && !"".equals(value)) {
            // equals is case-sensitive and type-strict, so "y" or a non-String object gives "".
            if (value.equals(ONCE)) {
                returnValue = ONCE_VALUE;
            } else if (value.equals(NO_ONCE)) {
                returnValue = NO_ONCE_VALUE;
            }
        }
        return returnValue;
    }
}
