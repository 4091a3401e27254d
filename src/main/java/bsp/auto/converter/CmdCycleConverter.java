/*
 * Renders an external-monitoring execution cycle code as localized text; getAsObject returns null
 * instead of converting text back. The first character selects daily, weekly or monthly. The rest
 * of the string is the weekday digit for weekly cycles or the day number for monthly ones.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 外部監視実行周期コンバータークラス。
 *
 */
public class CmdCycleConverter implements Converter {

    /**
     * The weekday digits 1 through 7 map Monday through Sunday and are appended after the weekly
     * label.
     */
    private static final String MON = "1";
    private static final String TUE = "2";
    private static final String WED = "3";
    private static final String THU = "4";
    private static final String FRI = "5";
    private static final String SAT = "6";
    private static final String SUN = "7";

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
        // Always returns null, so any submitted text through this converter becomes null.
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
        String returnValue = "";
        // Null or empty input yields "". Otherwise the value splits into its first character and
        // the remainder; for example, "13" gives cycle "1" and expansion1 "3".
        if (null != value && !"".equals(value)) {
            String cycle = value.toString().substring(0, 1);
            String expansion1 = value.toString().substring(1);
            // Cycle "0" shows only the daily label, and any remainder is ignored.
            if ("0".equals(cycle)) {
                returnValue = FacesUtils.getMessageResource("daily");
            } else if ("1".equals(cycle)) {
                // The weekly label is followed directly by the weekday label, so "13" gives weekly
                // + wednesday. A remainder matching no digit, such as "8" or "", leaves just the
                // weekly label.
                returnValue = FacesUtils.getMessageResource("weekly");

                if (MON.compareToIgnoreCase(expansion1) == 0) {
                    returnValue += FacesUtils.getMessageResource("monday");
                } else if (TUE.compareToIgnoreCase(expansion1) == 0) {
                    returnValue += FacesUtils.getMessageResource("tuesday");
                } else if (WED.compareToIgnoreCase(expansion1) == 0) {
                    returnValue += FacesUtils.getMessageResource("wednesday");
                } else if (THU.compareToIgnoreCase(expansion1) == 0) {
                    returnValue += FacesUtils.getMessageResource("thursday");
                } else if (FRI.compareToIgnoreCase(expansion1) == 0) {
                    returnValue += FacesUtils.getMessageResource("friday");
                } else if (SAT.compareToIgnoreCase(expansion1) == 0) {
                    returnValue += FacesUtils.getMessageResource("saturday");
                } else if (SUN.compareToIgnoreCase(expansion1) == 0) {
                    returnValue += FacesUtils.getMessageResource("sunday");
                }
            } else if ("2".equals(cycle)) {
                returnValue = FacesUtils.getMessageResource("monthly");
                // For monthly cycles the remainder goes in unchanged between the monthly and day
                // labels, so "225" gives monthly + "25" + day.
                returnValue = returnValue + expansion1
                        + FacesUtils.getMessageResource("day");
            }
        }
        // A cycle character other than 0, 1 or 2 returns "".
        return returnValue;
    }
}
