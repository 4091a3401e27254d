/*
 * Builds the HTML for the schedule list screen as two fixed-layout tables: a header and a body.
 * Their cells line up because both start with a 32-wide checkbox cell and then walk the inherited
 * visibleList in the same order. The body walks the inherited datalist and treats each entry as a
 * ScheduleBaseDto. Each row gets a checkbox from generateSelectorHtml and, in the scheduleId
 * column, a link from generateScheduleIdHtml. Every other column shows the value that invokeMap
 * yields for that column name. Values placed in text or attributes go through escapeHtml, and the
 * ID inside the onclick script goes through escapeJs.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * スケジュール定義画面のHTML生成クラスです。
 *
 */
public class ScheduleDefineGenerator extends AbstractHtmlGenerator {

    /**
     * 選択ボックスの使用判定フラグです。
     */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * テーブルの選択ボックス（checkbox）のHTMLを生成します。
     * スケジュールIDと、更新日時を保持します。
     *
     * @param scheduleBaseDto スケジュールDto
     * @return 選択ボックスのHTML
     */
    public String generateSelectorHtml(ScheduleBaseDto scheduleBaseDto) {
        // The checkbox value joins three fields with commas, ID first, so a row with ID A1, date D
        // and time T gives value 'A1,D,T'. When NetworkUtils.isNotNull rejects the dto, an empty
        // string is returned and the checkbox cell stays empty.
        StringBuffer selectorHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(scheduleBaseDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            selectorHtml.append(escapeHtml(scheduleBaseDto.getScheduleId()) + ",");
            selectorHtml.append(escapeHtml(scheduleBaseDto.getLastUpdDate()) + ",");
            selectorHtml.append(escapeHtml(scheduleBaseDto.getLastUpdTime()) + "'/>");
        }
        return selectorHtml.toString();
    }

    /**
     * リストの項目名を生成する
     *
     * @return フォームの項目名のHTML
     */
    protected String getHeaderColumn() { ;

        // Writes the header table with the same fixed layout and collapse style as the body table
        // in getListColumn, so both tables size their columns the same way.
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' ");
        headerHtml.append("style='table-layout:fixed; border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        //幅32はチェックボックス分
        headerHtml.append("<td style='width:32;'></td>");

        // One header cell per visible column, in visibleList order, which is the order
        // getListColumn also uses for its cells.
        for (UserColumnInfoDto userColumnInfo : visibleList) {
            // The column name chooses the sort key sent to dsc001_sortOnClick. scheduleId, comment
            // and holidayId send their own name. The Show columns send a different key, for
            // example exectimeShow sends 'exectime1' and processingCycleShow sends 'basicCycle'.
            java.lang.String columnName = userColumnInfo.getColumnName();
            headerHtml.append("<td style='width:"
                              + userColumnInfo.getColumnWidth() + ";'>");
            // ソート対象の項目の場合、へッダにクリック事項としHTML内容を生成する
            if(columnName.equals("scheduleId")
                || columnName.equals("comment")
                || columnName.equals("holidayId")) {
                // Sortable columns get the hand cursor and an onclick on the inner div, with the
                // div width copied from the cell width.
                headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
                headerHtml.append("onclick=\"dsc001_sortOnClick('" + columnName + "');\" >");
            } else if(columnName.equals("patternShow")){    //実行パターン
                headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
                headerHtml.append("onclick=\"dsc001_sortOnClick('pattern');\" >");
            } else if(columnName.equals("workingdayShow")){    //稼働開始日
                headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
                headerHtml.append("onclick=\"dsc001_sortOnClick('workingday');\" >");
            } else if(columnName.equals("processingCycleShow")){  //基準サイクル
                headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
                headerHtml.append("onclick=\"dsc001_sortOnClick('basicCycle');\" >");
            } else if(columnName.equals("shiftPatternShow")){     //シフトパターン
                headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
                headerHtml.append("onclick=\"dsc001_sortOnClick('shiftPattern');\" >");
            } else if(columnName.equals("exectimeShow")){     //実行時刻
                headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
                headerHtml.append("onclick=\"dsc001_sortOnClick('exectime1');\" >");
            } else {
                // Any column not matched above gets a plain div with no cursor or onclick, so
                // clicking it does not sort.
                headerHtml.append("<div class='x-grid3-hd-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
            }
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }

    /**
     * リスト項目をHTMLとして生成します。
     * 各項目の幅は項目名のHTML内容と一致します
     * 
     * @return リスト項目のHTML
     */
    protected String getListColumn() { ;
        // The opening table tag is written inside the try and the closing tag after the catch, so
        // the closing tag is emitted even when a row fails part way. A null datalist yields just
        // the empty table tags.
        StringBuffer listHtml = new StringBuffer();
        try {
            //テーブルのボデー
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' ");
            listHtml.append("style='table-layout:fixed; border-collapse:collapse;'>");
            if (datalist != null){
                //1行に一つの項目が生成する
                for (AbstractDto absDto : datalist){
                    // Each entry is cast to ScheduleBaseDto. An entry of any other type throws
                    // ClassCastException, which the catch below handles.
                    ScheduleBaseDto scheduleBaseDto = (ScheduleBaseDto) absDto;
                    String scheduleId = scheduleBaseDto.getScheduleId();
                    // The row tooltip is the escaped schedule ID.
                    listHtml.append("<tr title='" + escapeHtml(scheduleId) + "'>");
                    // This 32-wide first cell matches the empty 32-wide cell at the start of the
                    // header.
                    listHtml.append("<td style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(scheduleBaseDto));
                    listHtml.append("</td>");
                    //1列の列数は構成情報のテーブル情報に依存
                    for (UserColumnInfoDto userColumnInfo : visibleList) {
                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                                        + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                                        + userColumnInfo.getColumnWidth() + ";'>");

                        // The column is matched by exact name. scheduleId becomes a link. Any
                        // other column's value is fetched through the invokeMap entry for its
                        // name, then passed through StringUtils.nullToEmpty and escapeHtml.
                        if (userColumnInfo.getColumnName().equals("scheduleId")) {
                            //スケジュールIDの項目はリンクのHTMLを作成する
                            listHtml.append(
                                generateScheduleIdHtml(scheduleBaseDto));
                        } else {
                            //属性名より値を取得する
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(
                                invokeMap.get(userColumnInfo.getColumnName())
                                         .invoke(scheduleBaseDto))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // Any exception while building rows reports one error message through FacesUtils and
            // keeps the rows already appended.
            FacesUtils.addErrorMessage(
                ErrorMessage.getErrorMessage(
                    10000006L, 1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * スケジュールIDをクリックする事項を生成します。
     * @param scheduleBaseDto scheduleBaseDto
     * @return スケジュールIDのリンクを生成
     */
    private String generateScheduleIdHtml(ScheduleBaseDto scheduleBaseDto) {
        StringBuffer scheduleIdHtml = new StringBuffer();
        // The onclick returns dsc_showDetail's result, so whether the "#" link navigates depends
        // on what that function returns.
        scheduleIdHtml.append("<a href=\"#\" class=\"redLink\" onclick=\"return dsc_showDetail('");
        // escapeJs keeps the ID inside the single-quoted script string. Its output contains no
        // quotes, &, < or >, so it also sits inside the double-quoted onclick attribute without
        // further escaping.
        scheduleIdHtml.append(escapeJs(scheduleBaseDto.getScheduleId()));
        scheduleIdHtml.append("');\" >");
        scheduleIdHtml.append(escapeHtml(scheduleBaseDto.getScheduleId()));
        scheduleIdHtml.append("</a>");
        //非表示、スケジュールIDと更新日時、更新時刻が比較できるように存在している
        scheduleIdHtml.append("<span class=\"x-hidden\">");
        scheduleIdHtml.append(escapeHtml(scheduleBaseDto.getLastUpdDate()));
        scheduleIdHtml.append(",");
        scheduleIdHtml.append(escapeHtml(scheduleBaseDto.getLastUpdTime()));
        scheduleIdHtml.append("</span>");
        return scheduleIdHtml.toString();
    }

    /**
     * HTML出力用に文字をエスケープします。
     *
     * @param value 値
     * @return エスケープ後の文字列
     */
    private static String escapeHtml(Object value) {
        // String.valueOf turns a null value into the text "null". Each of the five characters & <
        // > " ' becomes an entity, so a<b'c becomes a&lt;b&#39;c; all other characters pass
        // through unchanged.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * JavaScript文字列リテラル用に文字をエスケープします。
     *
     * @param value 値
     * @return エスケープ後の文字列
     */
    private static String escapeJs(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                || c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
