/*
 * Labels a job type code for display: "D" as a dummy job, "1" as a recovery job, and a null or
 * blank code as a normal job. getAsObject passes submitted text back unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ジョブ用ダミーコンバータークラス。
 *
 */
public class DummyConverter implements Converter {

    /**
     * ダミージョブ判別値（D）。
     */
    private static final String VALUE_D = "D";

    /**
     * リカバリジョブ判別値（1）。
     */
    private static final String VALUE_1 = "1";

    /**
     * ブランクスペース。
     */
    private static final String VALUE_BLANK = "";

    /**
     * メッセージ表示用定義。（ダミージョブ）
     */
    private static final String DUMMY_JOB_LABEL = 
        FacesUtils.getMessageResource("dummy") + FacesUtils.getMessageResource("job");

    /**
     * メッセージ表示用定義。（リカバリージョブ）
     */
    private static final String RECOVERY_JOB_LABEL = 
        FacesUtils.getMessageResource("recoveryJob");

    /**
     * メッセージ表示用定義。（通常ジョブ）
     */
    private static final String NORMAL_JOB_LABEL = 
        FacesUtils.getMessageResource("normaljob");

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
        // Returns the submitted text as is; labels are not mapped back to codes.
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
     *            オブジェクト
     * @return 値
     */
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        String returnValue = "";
        // The trim makes a whitespace-only value such as " " count as blank, so it shows the
        // normal job label.
        if (null != value && !"".equals(value.toString().trim())) {
            // Only a String exactly equal to "D" or "1" matches. Any other non-blank value, such
            // as "X" or " D", yields "".
            if (VALUE_D.equals(value)) {
                returnValue = DUMMY_JOB_LABEL;
            } else if (VALUE_1.equals(value)) {
                returnValue = RECOVERY_JOB_LABEL;
            }
        } else {
            // 通常ジョブ
            returnValue = NORMAL_JOB_LABEL;
        }
        return returnValue;
    }
}
