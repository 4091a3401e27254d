/*
 * Shows an execution-information status code as a localized label: "O" gives the in-progress label
 * and "N" the application-failure label. getAsObject returns the submitted text as is.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 実行情報ステータスのコンソール表示
 */
public class ExecuteInformationStatusConvert implements Converter {
    /**
     * 実行中
     */
    private static final String PROGRESSING = "O";
    /**
     * 適用失敗
     */
    private static final String APPLICATIONFAILURE = "N";

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        return value;
    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        String returnValue = "";
        // Null and "" skip the checks and give "". Matching ignores case, so "o" also gives the
        // in-progress label. Any other code is shown as an empty string.
        if (null != value && !"".equals(value)) {
            if (PROGRESSING.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("progressing");
            } else if (APPLICATIONFAILURE.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("applicationFailure");
            }
        }
        return returnValue;
    }
}
