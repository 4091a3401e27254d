package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 世代管理IDコンバータークラス。
 *
 */
public class BloodIdConverter implements Converter {

    /**
     * 自動採番表示値。
     */
    private static final String BLOOD_AUTO = "A_AUTO";

    /**
     * メッセージ表示用定義。（その他）
     */
    private static final String OTHER_LABEL = FacesUtils.getMessageResource("other");

    /**
     * Full-width space used as the blank placeholder in both directions.
     */
    private static final String zenkakuSpace = FacesUtils.getMessageResource("space");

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
        bValue = (byte[]) value;
        String aValue = StringUtils.byteToString(bValue[0], 8);

        // Only the rightmost (lowest) bit decides the label: 0 shows the automatic-numbering
        // value, 1 shows the "other" label. Any other result falls back to the full-width space.
        if ("0".equals(aValue.substring(aValue.length() - 1, aValue.length()))) {
            returnValue.append(BLOOD_AUTO);
        } else if ("1".equals(aValue.substring(aValue.length() - 1, aValue.length()))) {
            returnValue.append(OTHER_LABEL);
        } else {
            returnValue.append(zenkakuSpace);
        }
        return returnValue.toString();
    }
}
