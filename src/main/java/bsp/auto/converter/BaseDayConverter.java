/*
 * Converts working-day codes between a stored two-character form and display text. The class has
 * the Converter method shapes but does not implement Converter, so callers invoke it directly. A
 * code whose second character lies from A to Z is a week-and-weekday code: a digit 1 to 6 for the
 * week and a letter A to G for Sunday through Saturday. Any other code is treated as a day of the
 * month. All labels are loaded from message resources when the class loads.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * 稼働日用コンバータークラス。
 */
public class BaseDayConverter {

    /**
     * メッセージ表示用定義。（日）
     */
    private static final String OBJECT_DAY = FacesUtils.getMessageResource("day");

    /**
     * メッセージ表示用定義。（月末）
     */
    private static final String OBJECT_FINALDAY = FacesUtils.getMessageResource("finalDay");

    /**
     * メッセージ表示用定義。（第1）
     */
    private static final String NUMWEEK_1 = FacesUtils.getMessageResource("firstWeek");

    /**
     * メッセージ表示用定義。（第2）
     */
    private static final String NUMWEEK_2 = FacesUtils.getMessageResource("secondWeek");

    /**
     * メッセージ表示用定義。（第3）
     */
    private static final String NUMWEEK_3 = FacesUtils.getMessageResource("thirdWeek");

    /**
     * メッセージ表示用定義。（第4）
     */
    private static final String NUMWEEK_4 = FacesUtils.getMessageResource("fourthWeek");

    /**
     * メッセージ表示用定義。（第5）
     */
    private static final String NUMWEEK_5 = FacesUtils.getMessageResource("fifthWeek");

    /**
     * メッセージ表示用定義。（末週）
     */
    private static final String NUMWEEK_6 = FacesUtils.getMessageResource("finalWeek");

    /**
     * メッセージ表示用定義。（月）
     */
    private static final String OBJECT_MON = FacesUtils.getMessageResource("monday");

    /**
     * メッセージ表示用定義。（火）
     */
    private static final String OBJECT_TUE = FacesUtils.getMessageResource("tuesday");

    /**
     * メッセージ表示用定義。（水）
     */
    private static final String OBJECT_WED = FacesUtils.getMessageResource("wednesday");

    /**
     * メッセージ表示用定義。（木）
     */
    private static final String OBJECT_THU = FacesUtils.getMessageResource("thursday");

    /**
     * メッセージ表示用定義。（金）
     */
    private static final String OBJECT_FRI = FacesUtils.getMessageResource("friday");

    /**
     * メッセージ表示用定義。（土）
     */
    private static final String OBJECT_SAT = FacesUtils.getMessageResource("saturday");

    /**
     * メッセージ表示用定義。（日）
     */
    private static final String OBJECT_SUN = FacesUtils.getMessageResource("sunday");

    /**
     * 数字判別用定義。（第1）
     */
    private static final String DIGIT_ONE = "1";

    /**
     * 数字判別用定義。（第2）
     */
    private static final String DIGIT_TWO = "2";

    /**
     * 数字判別用定義。（第3）
     */
    private static final String DIGIT_THREE = "3";

    /**
     * 数字判別用定義。（第4）
     */
    private static final String DIGIT_FOUR = "4";

    /**
     * 数字判別用定義。（第5）
     */
    private static final String DIGIT_FIVE = "5";

    /**
     * 数字判別用定義。（第6）
     */
    private static final String DIGIT_SIX = "6";

    /**
     * 英字判別用定義。（A）
     */
    private static final String CODE_A = "A";

    /**
     * 英字判別用定義。（B）
     */
    private static final String CODE_B = "B";

    /**
     * 英字判別用定義。（C）
     */
    private static final String CODE_C = "C";

    /**
     * 英字判別用定義。（D）
     */
    private static final String CODE_D = "D";

    /**
     * 英字判別用定義。（E）
     */
    private static final String CODE_E = "E";

    /**
     * 英字判別用定義。（F）
     */
    private static final String CODE_F = "F";

    /**
     * 英字判別用定義。（G）
     */
    private static final String CODE_G = "G";

    /**
     * 英字判別用定義。（Z）
     */
    private static final String CODE_Z = "Z";

    /**
     * 値のセット。
     *
     * @param context
     *            コンテキスト
     * @param component
     *            コンポーネント
     * @param workingDay
     *            値
     * @return オブジェクト
     */
    public String getAsObject(FacesContext context, UIComponent component, String workingDay) {
        // Both methods need at least two characters. A one-character value such as "5" throws
        // StringIndexOutOfBoundsException at substring(1, 2).
        String workingDayOne = workingDay.substring(1, 2);
        String workingDayTwo = workingDay.substring(0, 1);
        // A one-character compareTo against "A" and "Z" tests for an uppercase letter; lowercase
        // letters and digits fall outside the range.
        if ((CODE_A.compareTo(workingDayOne) <= 0) && (workingDayOne.compareTo(CODE_Z) <= 0)) {
            // Inserts a semicolon between the week digit and the weekday letter, so "2B" becomes
            // "2;B".
            return workingDayTwo + ";" + workingDayOne;
        } else {
            // Codes whose second character is not A to Z, such as "15" or "99", are returned as
            // given.
            return workingDay;
        }
    }

    /**
     * 値の取得。
     *
     * @param context
     *            コンテキスト
     * @param component
     *            コンポーネント
     * @param workingday
     *            値
     * @return オブジェクト
     */
    public String getAsString(FacesContext context, UIComponent component, String workingday) {
        // 英字部分(第◯週◯曜日のタイプの場合のみ)
        String workingTwo = workingday.substring(1, 2);
        // 数値部分(第◯週◯曜日のタイプの場合のみ)
        String workingOne = workingday.substring(0, 1);

        // Both parts start empty. A week digit outside 1 to 6, or a letter from H to Z, leaves its
        // part blank; for example, "7C" renders only the Tuesday label.
        String workingSum1 = "";
        String workingSum2 = "";
        // Uses the same A-to-Z range test as getAsObject to tell week codes from day numbers.
        if ((CODE_A.compareTo(workingTwo) <= 0) && (workingTwo.compareTo(CODE_Z) <= 0)) {
            if (DIGIT_ONE.equals(workingOne)) {
                workingSum1 = NUMWEEK_1;
            } else if (DIGIT_TWO.equals(workingOne)) {
                workingSum1 = NUMWEEK_2;
            } else if (DIGIT_THREE.equals(workingOne)) {
                workingSum1 = NUMWEEK_3;
            } else if (DIGIT_FOUR.equals(workingOne)) {
                workingSum1 = NUMWEEK_4;
            } else if (DIGIT_FIVE.equals(workingOne)) {
                workingSum1 = NUMWEEK_5;
            } else if (DIGIT_SIX.equals(workingOne)) {
                workingSum1 = NUMWEEK_6;
            }

            // Weekday letters start at Sunday: A is Sunday, B is Monday, and so on through G for
            // Saturday.
            if (CODE_A.equals(workingTwo)) {
                workingSum2 = OBJECT_SUN;
            } else if (CODE_B.equals(workingTwo)) {
                workingSum2 = OBJECT_MON;
            } else if (CODE_C.equals(workingTwo)) {
                workingSum2 = OBJECT_TUE;
            } else if (CODE_D.equals(workingTwo)) {
                workingSum2 = OBJECT_WED;
            } else if (CODE_E.equals(workingTwo)) {
                workingSum2 = OBJECT_THU;
            } else if (CODE_F.equals(workingTwo)) {
                workingSum2 = OBJECT_FRI;
            } else if (CODE_G.equals(workingTwo)) {
                workingSum2 = OBJECT_SAT;
            }
            // The week and weekday labels are joined with no separator, so "3E" gives NUMWEEK_3
            // followed by OBJECT_THU.
            return workingSum1 + workingSum2;
        } else {
            // Both "99" and "31" are shown as the month-end label.
            if ("99".equals(workingday)
                    || "31".equals(workingday)) {
                return OBJECT_FINALDAY;
            } else {
                // Any other day code gets the day label appended as is, so "15" becomes "15" +
                // OBJECT_DAY and "05" keeps its leading zero.
                return workingday + OBJECT_DAY;
            }
        }
    }
}
