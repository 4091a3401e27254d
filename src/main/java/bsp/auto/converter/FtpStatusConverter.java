/*
 * Turns an FTP state code from "0" to "4" into a localized label: invalid, valid, sending, sent or
 * send error. The label is looked up on each call, and submitted text passes back unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * FTP状態ステータスのコンソール表示
 */
public class FtpStatusConverter implements Converter {
    /**
     * 無効
     */
    private static final String INVALID = "0";
    /**
     * 有効
     */
    private static final String VALID = "1";
    /**
     * 送信中
     */
    private static final String SENDING = "2";
    /**
     * 送信完了
     */
    private static final String SENT = "3";
    /**
     * 送信エラー
     */
    private static final String SENDERROR = "4";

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
        // equals is called on the constant, so a null value fails every test and gives "". Only
        // String values match: an Integer 2 is not equal to "2" and shows as "", as does any code
        // outside the five.
        if (INVALID.equals(value)) {
            returnValue = FacesUtils.getMessageResource("invalid");
        } else if (VALID.equals(value)) {
            returnValue = FacesUtils.getMessageResource("valid");
        } else if (SENDING.equals(value)) {
            returnValue = FacesUtils.getMessageResource("sending");
        } else if (SENT.equals(value)) {
            returnValue = FacesUtils.getMessageResource("sent");
        } else if (SENDERROR.equals(value)) {
            returnValue = FacesUtils.getMessageResource("senderror");
        }
        return returnValue;
    }
}
