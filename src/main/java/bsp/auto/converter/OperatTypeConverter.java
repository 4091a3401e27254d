/*
 * Displays a security-log type code from "0" to "3" as its localized label. The labels are read
 * once into static fields when the class is initialized.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 「ログの種類」のコンソール表示
 */
public class OperatTypeConverter implements Converter {
    private static final String VALUE_ACHIVE = "0";

    private static final String VALUE_UPDATE = "1";

    private static final String VALUE_DELETE = "2";

    private static final String VALUE_LOGIN_LOGOUT = "3";

    private static final String OBJECT_ACHIVE = FacesUtils
            .getMessageResource("securityLogType0");

    private static final String OBJECT_UPDATE = FacesUtils
            .getMessageResource("securityLogType1");

    private static final String OBJECT_DELETE = FacesUtils
            .getMessageResource("securityLogType2");

    private static final String OBJECT_LOGIN_LOGOUT = FacesUtils
            .getMessageResource("securityLogType3");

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
        // The default is null, not "", so a null value or an unmatched code returns null to the
        // page.
        String returnValue = null;
        if (value != null) {
            // The four checks are separate ifs rather than else-if; because the codes differ, at
            // most one sets the result. Matching is exact String equality, so an Integer 1 is not
            // matched and gives null.
            if (VALUE_ACHIVE.equals(value)) {
                returnValue = OBJECT_ACHIVE;
            }
            if (VALUE_UPDATE.equals(value)) {
                returnValue = OBJECT_UPDATE;
            }
            if (VALUE_DELETE.equals(value)) {
                returnValue = OBJECT_DELETE;
            }
            if (VALUE_LOGIN_LOGOUT.equals(value)) {
                returnValue = OBJECT_LOGIN_LOGOUT;
            }
        }
        return returnValue;
    }
}
