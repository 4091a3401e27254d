/*
 * JSF converter that shows a one-letter action code as a localized label and passes submitted text
 * through untouched. getAsString compares the code, ignoring case, against four letters and looks
 * up the matching message resource key. getAsObject does not turn a label back into its letter.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class ActionTypeConverter implements Converter {

    /**
     * The codes J, M, C and A map to the resource keys jobStart, messageOutput, mailSend and
     * startCommandExecute.
     */
    private static final String JOBSTART = "J";

    private static final String MESSAGEOUTPUT = "M";

    private static final String MAILSEND = "C";

    private static final String STARTCOMMANDEXECUTE = "A";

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
        // Returns the submitted string as is, with no label-to-code mapping.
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
        // Stays "" for null, empty or unknown codes; for example, "X" displays as "".
        String returnValue = "";
        if (null != value && !"".equals(value)) {
            // compareToIgnoreCase lets "j" match as well as "J". Any object is compared through
            // its toString form.
            if (JOBSTART.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("jobStart");
            } else if (MESSAGEOUTPUT.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("messageOutput");
            } else if (MAILSEND.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("mailSend");
            } else if (STARTCOMMANDEXECUTE.compareToIgnoreCase(value.toString()) == 0) {
                returnValue = FacesUtils.getMessageResource("startCommandExecute");
            }
        }
        return returnValue;
    }
}
