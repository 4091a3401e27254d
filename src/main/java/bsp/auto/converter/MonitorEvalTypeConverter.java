/*
 * Displays how a monitored value is processed as a localized label: unseparated, rounding, waiting
 * queue or comment type. Submitted text passes back unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 値の処理タイプ
 */
public class MonitorEvalTypeConverter implements Converter {
    /**
     * 未区分
     */
    private static final String UNSEPARATED = "0";
    /**
     * 積上げ
     */
    private static final String ROUNDING_TYPE = "1";
    /**
     * 平均キュー
     */
    private static final String WAITING_QUEUE = "2";
    /**
     * 即値
     */
    private static final String COMMENT_TYPE = "3";

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        // The text is returned without checking that it is one of "0" to "3".
        return value;
    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        String returnValue = "";
        // A null value is empty. Codes "0" to "3" get labels and
        // anything else is empty.
        if (value == null) {
            return returnValue;
        }
        // Matching on value.toString() lets non-String values work too, so Integer 2 gives the
        // waitingQueue label just as "2" does. The label is looked up on each call rather than
        // held in static fields.
        if (UNSEPARATED.equals(value.toString())) {
            returnValue = FacesUtils.getMessageResource("unseparated");
        } else if (ROUNDING_TYPE.equals(value.toString())) {
            returnValue = FacesUtils.getMessageResource("roundingType");
        } else if (WAITING_QUEUE.equals(value.toString())) {
            returnValue = FacesUtils.getMessageResource("waitingQueue");
        } else if (COMMENT_TYPE.equals(value.toString())) {
            returnValue = FacesUtils.getMessageResource("commentType");
        }
        return returnValue;
    }
}
