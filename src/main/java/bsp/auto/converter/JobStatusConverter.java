/*
 * Displays a job's run-state code as a localized label: NE not run, EX executing, ED normal end,
 * AB abend. The four labels are resolved once into static fields when the class is initialized.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ジョブの状態のコンソール表示
 */
public class JobStatusConverter implements Converter {
    /**
     * ジョブの状態NE
     */
    private static final String VALUE_NE = "NE";
    /**
     * ジョブの状態EX
     */
    private static final String VALUE_EX = "EX";
    /**
     * ジョブの状態ED
     */
    private static final String VALUE_ED = "ED";
    /**
     * ジョブの状態AB
     */
    private static final String VALUE_AB = "AB";
    /**
     * 「未実行」と状態が表示されます。
     */
    private static final String OBJECT_NE = FacesUtils
            .getMessageResource("notRun");
    /**
     * 「実行中」と状態が表示されます。
     */
    private static final String OBJECT_EX = FacesUtils
            .getMessageResource("executing");
    /**
     * 「正常終了」と状態が表示されます。
     */
    private static final String OBJECT_ED = FacesUtils
            .getMessageResource("normalEnd");
    /**
     * 「異常終了」と状態が表示されます。
     */
    private static final String OBJECT_AB = FacesUtils
            .getMessageResource("abend");

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        // The submitted text is returned without validation.
        return value;

    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        String returnValue = "";
        // Matching uses equals on the constant, so it is exact in case and only String values
        // match. Null, lower-case codes and other types all fall through to "".
        if (VALUE_NE.equals(value)) {
            returnValue = OBJECT_NE;
        } else if (VALUE_EX.equals(value)) {
            returnValue = OBJECT_EX;
        } else if (VALUE_ED.equals(value)) {
            returnValue = OBJECT_ED;
        } else if (VALUE_AB.equals(value)) {
            returnValue = OBJECT_AB;
        }
        return returnValue;
    }
}
