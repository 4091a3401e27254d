/*
 * Translates a pair of basic cycle and interval into either a selection index from 0 to 9 or a
 * localized period label. The indexes follow the order of the ten labels: 0 daily, 1 every n days,
 * 2 weekly, 3 biweekly, and 4 to 9 monthly through yearly. The labels are read once when the class
 * is initialized. The class does not implement Converter, so callers pass the two ints directly.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * 実行周期の転換
 */
public class ExecutionPeriodConverter {
    private static final String OBJECT_1 = FacesUtils
            .getMessageResource("daily");
    private static final String OBJECT_2 = FacesUtils
            .getMessageResource("nDays");
    private static final String OBJECT_3 = FacesUtils
            .getMessageResource("weekly");
    private static final String OBJECT_4 = FacesUtils
            .getMessageResource("biweekly");
    private static final String OBJECT_5 = FacesUtils
            .getMessageResource("monthly");
    private static final String OBJECT_6 = FacesUtils
            .getMessageResource("per2month");
    private static final String OBJECT_7 = FacesUtils
            .getMessageResource("per3month");
    private static final String OBJECT_8 = FacesUtils
            .getMessageResource("per4month");
    private static final String OBJECT_9 = FacesUtils
            .getMessageResource("halfYear");
    private static final String OBJECT_10 = FacesUtils
            .getMessageResource("yearly");

    public int getAsObject(FacesContext context, UIComponent component,
            int basicCycle, int interval) {
        // Any combination not listed keeps the default 0, the same index as daily. Examples are
        // basic cycle 3 with interval 5, or an unknown basic cycle.
        int returnValue = 0;
        if (1 == basicCycle) {
            if (1 == interval) {
                returnValue = 0;
            } else {
                // For basic cycle 1, every interval other than 1 maps to index 1, including 0 and
                // negatives. Likewise, for cycle 2 every interval other than 1 maps to index 3.
                returnValue = 1;
            }
        } else if (2 == basicCycle) {
            if (1 == interval) {
                returnValue = 2;
            } else {
                returnValue = 3;
            }
        } else if (3 == basicCycle) {
            if (1 == interval) {
                returnValue = 4;
            } else if (2 == interval) {
                returnValue = 5;
            } else if (3 == interval) {
                returnValue = 6;
            } else if (4 == interval) {
                returnValue = 7;
            } else if (6 == interval) {
                returnValue = 8;
            } else if (12 == interval) {
                returnValue = 9;
            }
        }
        return returnValue;
    }

    public String getAsString(FacesContext context, UIComponent component,
            int basicCycleVal, int intervalVal) {
        // Unlisted combinations give "" here, while getAsObject returns 0 for them.
        String returnValue = "";
        if (1 == basicCycleVal) {
            if (1 == intervalVal) {
                returnValue = OBJECT_1;
            } else {
                // The number shown is interval minus one. For example, interval 3 gives "2"
                // followed by the nDays label.
                returnValue = (intervalVal - 1) + OBJECT_2;
            }
        } else if (2 == basicCycleVal) {
            if (1 == intervalVal) {
                returnValue = OBJECT_3;
            } else {
                returnValue = OBJECT_4;
            }
        } else if (3 == basicCycleVal) {
            if (1 == intervalVal) {
                returnValue = OBJECT_5;
            } else if (2 == intervalVal) {
                returnValue = OBJECT_6;
            } else if (3 == intervalVal) {
                returnValue = OBJECT_7;
            } else if (4 == intervalVal) {
                returnValue = OBJECT_8;
            } else if (6 == intervalVal) {
                returnValue = OBJECT_9;
            } else if (12 == intervalVal) {
                returnValue = OBJECT_10;
            }
        }
        return returnValue;
    }
}
