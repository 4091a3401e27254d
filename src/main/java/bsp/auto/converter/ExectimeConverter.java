/*
 * Builds a display range from a four-character execution time, putting the day label after each
 * two-character half when basiccycle is 1 and the month label otherwise. It does not implement
 * Converter, so callers call getAsString directly with the cycle and the time.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * 実行時間の転換
 */
public class ExectimeConverter {
    private static final String OBJECT_MONTH = FacesUtils
            .getMessageResource("monthSch");
    private static final String OBJECT_DAY = FacesUtils
            .getMessageResource("day");
    private static final String OBJECT_SIFN = "-";

    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        return value;
    }

    public String getAsString(FacesContext context, UIComponent component,
            int basiccycle, String exectime1) {
        String returnValue = "";
        if (1 == basiccycle) {
            // For basiccycle 1 and "0115" the result is "01", day label, "-", "15", day label.
            // Fewer than four characters throws StringIndexOutOfBoundsException.
            returnValue = exectime1.substring(0, 2) + OBJECT_DAY + OBJECT_SIFN
                    + exectime1.substring(2, 4) + OBJECT_DAY;
        } else {
            returnValue = exectime1.substring(0, 2) + OBJECT_MONTH
                    + OBJECT_SIFN + exectime1.substring(2, 4) + OBJECT_MONTH;
        }
        return returnValue;
    }
}
