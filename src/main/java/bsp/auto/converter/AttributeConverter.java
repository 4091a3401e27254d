/*
 * Renders the first byte of a byte-array attribute as a comma-separated list of localized labels,
 * one per set flag. On submit, it maps the full-width-space placeholder back to empty text.
 * getAsString expands the byte with StringUtils.byteToString and tests characters 0 to 4 of the
 * result. Character 3 only qualifies the label for character 0. All labels are read from message
 * resources once, when the class loads.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 属性コンバータークラス。
 *
 */
public class AttributeConverter implements Converter {

    private static final String ATTR_I = FacesUtils.getMessageResource("attr_i");

    private static final String ATTR_H = FacesUtils.getMessageResource("attr_h");

    private static final String ATTR_R = FacesUtils.getMessageResource("attr_r");

    /**
     * The attr_m label joined with have or havenot. It is shown in parentheses after ATTR_I.
     */
    private static final String ATTR_M_HAVE = FacesUtils.getMessageResource("attr_m") + " " + FacesUtils.getMessageResource("have");

    private static final String ATTR_M_HAVENOT = FacesUtils.getMessageResource("attr_m") + " " + FacesUtils.getMessageResource("havenot");

    private static final String zenkakuSpace = FacesUtils.getMessageResource("space");

    private static final String ATTR_T = FacesUtils.getMessageResource("attr_t");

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
        // The displayed placeholder comes back as "", so an attribute shown as blank is submitted
        // empty.
        if (zenkakuSpace.equals(value)) {
            value = "";
        }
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
        StringBuffer returnValue = new StringBuffer();
        byte[] bValue = new byte[1];
        // Only the first byte is read; a null value shows the full-width space.
        if (value == null) {
            return zenkakuSpace;
        }
        // The value must be a byte[] with at least one element. Another type throws
        // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
        bValue = (byte[]) value;
        String aValue = StringUtils.byteToString(bValue[0], 8);

        // Character 0 adds ATTR_I plus a have/havenot note taken from character 3. Character 3 has
        // no effect when character 0 is not "1".
        if ("1".equals(aValue.substring(0, 1))) {
            returnValue.append(ATTR_I);

            if ("1".equals(aValue.substring(3, 4))) {
                returnValue.append("(").append(ATTR_M_HAVE).append("),");
            } else {
                returnValue.append("(").append(ATTR_M_HAVENOT).append("),");
            }
        }

        if ("1".equals(aValue.substring(1, 2))) {
            returnValue.append(ATTR_H).append(",");
        }

        if ("1".equals(aValue.substring(2, 3))) {
            returnValue.append(ATTR_R).append(",");
        }

        if ("1".equals(aValue.substring(4, 5))) {
            returnValue.append(ATTR_T).append(",");
        }

        // Worked example: characters "11000..." give ATTR_I + "(" + ATTR_M_HAVENOT + ")," + ATTR_H
        // + ",". The trailing comma is stripped below.
        String strValue = returnValue.toString();

        // Every appended label ends in a comma, so only the final one is removed. With no flag
        // set, the full-width space is shown, which is the same placeholder getAsObject turns back
        // into "".
        if (strValue.length() > 0) {
            if (strValue.substring(strValue.length() - 1).equals(",")) {
                strValue = strValue.substring(0, strValue.length() - 1);
            }
        } else {
            strValue = zenkakuSpace;
        }

        return strValue;
    }
}
