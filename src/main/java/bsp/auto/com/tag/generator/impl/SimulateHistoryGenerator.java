/*
 * Builds the header and body tables for the simulation history list from the inherited
 * visibleList, datalist and invokeMap. There is no checkbox column, so both tables start directly
 * with the first visible column. Every header cell is clickable and sends its own column name to
 * msv004_sortOnClick. Each body row treats its entry as a SimulateDemandDto and fetches each
 * column's value through invokeMap. status, the two date-time columns and executeId go through
 * converters before escapeHtml; the rest go through StringUtils.nullToEmpty.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateConverter;
import bsp.auto.converter.DateTimeConverter;
import bsp.auto.converter.ExecuteIdConverter;
import bsp.auto.converter.SimulationStatusConverter;
import bsp.auto.converter.TimeConverter;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * シュミレート履歴画面のHTML生成クラスです。
 *
 */
public class SimulateHistoryGenerator extends AbstractHtmlGenerator {

    /**
     * リストの項目名を生成する
     *
     * @return フォームの項目名のHTML
     */
    protected String getHeaderColumn() {
        // Writes the header table with the same fixed layout and collapse style as the body table,
        // so each header cell sits above the body cell of the same width.
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' ");
        headerHtml.append("style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        int i = 0;
        for (UserColumnInfoDto userColumnInfo: visibleList) {
            // Unlike the other list screens, no 32-wide checkbox cell comes first here, and the
            // body has none either, so the columns still align.
            headerHtml.append("<td style='width:"
                              + userColumnInfo.getColumnWidth() + ";'>");
            //項目名はクリック事項としてHTML内容を生成する
            headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand;width:"
                + userColumnInfo.getColumnWidth() + ";' onclick=\""
                + "msv004_sortOnClick('" + userColumnInfo.getColumnName()
                + "')\">");
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }

    /**
     * リスト項目をHTMLとして生成します。各項目の幅は項目名のHTML内容と一致します
     *
     * @return リスト項目のHTML
     */
    protected String getListColumn() {
        // The opening tag is written in the try and the closing tag after the catch, so the
        // closing table tag is still emitted when a row fails.
        StringBuffer listHtml = new StringBuffer();
        try {
            //テーブルのボデー
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' ");
            listHtml.append("style='table-layout:fixed;border-collapse:collapse;'>");
            // Both a null and an empty datalist yield only the opening and closing table tags.
            if ((datalist != null) && (0 != datalist.size())) {
                //1行に一つの項目が生成する
                for (AbstractDto absDto : datalist){
                    // Each entry is cast to SimulateDemandDto; another type throws and lands in
                    // the catch. The converters below are created once per row and reused for
                    // every column of that row.
                    SimulateDemandDto simulateDemandDto = (SimulateDemandDto) absDto;
                    String agentName = simulateDemandDto.getAgentName();
                    // The row tooltip is the escaped agent name.
                    listHtml.append("<tr title='" + escapeHtml(agentName) + "'>");

                    // コンバータの定義
                    SimulationStatusConverter simulationStatusConverter = new SimulationStatusConverter();
                    new DateConverter();
                    // 時刻コンバータの定義
                    new TimeConverter();
                    // 日時コンバータの定義
                    DateTimeConverter dateTimeConverter = new DateTimeConverter();
                    
                    // 実行ＩＤコンバータの定義
                    ExecuteIdConverter executeIdConverter = new ExecuteIdConverter();


                    //1列の列数は構成情報のテーブル情報に依存
                    for (UserColumnInfoDto userColumnInfo : visibleList) {
                        // Cell and inner div take the column's width, the same value the header
                        // used for that column.
                        listHtml.append("<td class='x-grid3-cell,border-bottom'" + " style='width:"
                                        + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner'" + " style='width:"
                                        + userColumnInfo.getColumnWidth() + ";'>");

                        //属性名より値を取得する
                        //ステータスの項目は、ビジネスバリューに変換する
                        if ("status".equals(userColumnInfo.getColumnName())){
                            // The status value is converted to its display text by
                            // SimulationStatusConverter.getAsString, with null for the first two
                            // arguments. The result goes straight to escapeHtml without
                            // nullToEmpty.
                            listHtml.append(escapeHtml(simulationStatusConverter.getAsString(null, null
                                                ,invokeMap.get(userColumnInfo.getColumnName())
                                             .invoke(simulateDemandDto))));
                        }else if
                                // 処理予定日時とステータス更新日時の項目は、日時型に変換する
                                ("estimateDateTime".equals(userColumnInfo.getColumnName()) ||
                                 "statusUpdDateTime".equals(userColumnInfo.getColumnName())){
                            // estimateDateTime and statusUpdDateTime share one DateTimeConverter,
                            // so both are shown in the same date-time form.
                            listHtml.append(escapeHtml(dateTimeConverter.getAsString(null, null
                                                ,invokeMap.get(userColumnInfo.getColumnName())
                                             .invoke(simulateDemandDto))));
                          }else if("executeId".equals(userColumnInfo.getColumnName())){
                              // 実行ＩＤの項目は、実行ＩＤ文字列型へ変換する
                              listHtml.append(escapeHtml(executeIdConverter.getAsString(null, null
                                      ,invokeMap.get(userColumnInfo.getColumnName()).invoke(simulateDemandDto))));
                        } else {
                            // Any other column shows its raw value after StringUtils.nullToEmpty
                            // and escapeHtml.
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(
                                    invokeMap.get(userColumnInfo.getColumnName())
                                    .invoke(simulateDemandDto))));
                        }

                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // Any exception while building rows reports one error message through FacesUtils and
            // keeps what was appended so far.
            FacesUtils.addErrorMessage(
                    ErrorMessage.getErrorMessage(
                            10000006L, 1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * HTML出力用に文字をエスケープします。
     *
     * @param value 値
     * @return エスケープ後の文字列
     */
    private static String escapeHtml(Object value) {
        // Replaces & < > " ' with entities, so 1<2 becomes 1&lt;2. A null value is rendered as the
        // text "null" by String.valueOf.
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
}
