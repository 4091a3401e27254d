/*
 * Displays a job's two-letter abnormal-end code as a localized reason, such as cancelled
 * operation, system abend or job not found. Each label is built once in a static field when the
 * class is initialized, so getAsString only picks one of eight prepared strings. The MA label is
 * the fixed text "MaxRC" rather than a resource. The JN label joins the job and error resources.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ジョブの状態のコンソール表示
 */
public class JobAbendStatusConverter implements Converter {
    /**
     * 操作のキャンセル
     */
    private static final String VALUE_CN = "CN";
    /**
     * ジョブの異常
     */
    private static final String VALUE_JN = "JN";
    /**
     * システムの異常
     */
    private static final String VALUE_SA = "SA";
    /**
     * ユーザーの異常
     */
    private static final String VALUE_UA = "UA";
    /**
     * MaxRCの異常
     */
    private static final String VALUE_MA = "MA";
    /**
     * ジョブitemが存在してない
     */
    private static final String VALUE_NF = "NF";
    /**
     * unmatching job name
     */
    private static final String VALUE_NM = "NM";
    /**
     * その他の異常
     */
    private static final String VALUE_ND = "ND";
    /**
     * 「操作のキャンセル」と状態が表示されます。
     */
    private static final String OBJECT_CN = FacesUtils
            .getMessageResource("cancelOperate");
    /**
     * 「ジョブの異常」と状態が表示されます。
     */
    private static final String OBJECT_JN = FacesUtils
            .getMessageResource("job") + FacesUtils.getMessageResource("error");
    /**
     * 「システム異常」と状態が表示されます。
     */
    private static final String OBJECT_SA = FacesUtils
            .getMessageResource("systemAbend");
    /**
     * 「ユーザ異常」と状態が表示されます。
     */
    private static final String OBJECT_UA = FacesUtils
            .getMessageResource("userAbend");
    /**
     * 「MaxRC」と状態が表示されます。
     */
    private static final String OBJECT_MA = "MaxRC";
    /**
     * 「ジョブitemが存在していない」と状態が表示されます。
     */
    private static final String OBJECT_NF = FacesUtils
            .getMessageResource("jobNotFound");
    /**
     * 「ジョブのnameが一致していない」と状態が表示されます。
     */
    private static final String OBJECT_NM = FacesUtils
            .getMessageResource("jobNmaeUnmatch");
    /**
     * 「不明な異常」と状態が表示されます。
     */
    private static final String OBJECT_ND = FacesUtils
            .getMessageResource("otherStatus");

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        // The submitted text is stored as is, with no check that it is one of the eight codes.
        return value;

    }

    /* (非 Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        String returnValue = "";
        // Comparison is exact and case-sensitive and works only on String values, so "cn" or a
        // non-String object gives "". Null also fails every equals and gives "".
        if (VALUE_CN.equals(value)) {
            returnValue = OBJECT_CN;
        } else if (VALUE_JN.equals(value)) {
            returnValue = OBJECT_JN;
        } else if (VALUE_SA.equals(value)) {
            returnValue = OBJECT_SA;
        } else if (VALUE_UA.equals(value)) {
            returnValue = OBJECT_UA;
        } else if (VALUE_MA.equals(value)) {
            returnValue = OBJECT_MA;
        } else if (VALUE_NF.equals(value)) {
            returnValue = OBJECT_NF;
        } else if (VALUE_NM.equals(value)) {
            returnValue = OBJECT_NM;
        } else if (VALUE_ND.equals(value)) {
            returnValue = OBJECT_ND;
        }
        // An unknown code gives an empty string. A new code needs its own VALUE_ and OBJECT_
        // constants and a branch in this chain to show a label.
        return returnValue;
    }
}
