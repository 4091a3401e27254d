/*
 * Renders the plugin list as grid tables: a header row with no sort links, and one row per
 * PluginDto starting with a checkbox cell. The pluginId column becomes a link, and every other
 * column shows its escaped raw value read through invokeMap. Header and rows both walk visibleList
 * after a 32-wide leading cell, so the widths line up. A failure while building rows is queued as
 * a faces error message, and the row table is still closed.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * プラグイン一覧に関する汎用GRID表示タグライブラリ
 *
 */
public class PluginListGenerator extends AbstractHtmlGenerator {

    /** チェックボックス使用可否判定(true:使用する) */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * チェックボックス生成
     * 
     * @param pluginDto プラグイン一覧1レコード分のDTO
     * @return チェックボックス表示HTMLタグ情報
     */
    public String generateSelectorHtml(PluginDto pluginDto) {
        // The value joins plugin ID, last update date and last update time with commas, for
        // example 'P01,D1,T1'. A null DTO yields an empty string, which leaves the checkbox cell
        // empty.
        StringBuffer selectorHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(pluginDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            selectorHtml.append(escapeHtml(pluginDto.getPluginId()) + ",");
            selectorHtml.append(escapeHtml(pluginDto.getLastUpdateDate()) + ",");
            selectorHtml.append(escapeHtml(pluginDto.getLastUpdateTime()) + "'/>");
        }
        return selectorHtml.toString();
    }

    /**
     * pluginIDリンク生成
     * 
     * @param pluginDto プラグイン一覧1レコード分のDTO
     * @return pluginマスタメンテナンス画面へ遷移リンク HTMLタグ
     */
    public String generatePluginIDHtml(PluginDto pluginDto) {
        StringBuffer pluginIDHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(pluginDto)) {
            // The click stores the plugin ID through setPlugHidLink and then calls pluginListLink.
            // Returning false keeps the '#' href from being followed. The ID is escaped for
            // JavaScript and then HTML inside the handler, and for HTML only in the link text.
            pluginIDHtml.append("<a class='redLink' href='#' ");
            pluginIDHtml.append("onclick=\"setPlugHidLink('");
            pluginIDHtml.append(escapeJsString(pluginDto.getPluginId()) + "');pluginListLink();return false;\">");
            pluginIDHtml.append(escapeHtml(pluginDto.getPluginId()));
            pluginIDHtml.append("</a>");
        }
        return pluginIDHtml.toString();
    }

    /**
     * ヘッダー行カラム部生成
     * 
     *  @return ヘッダー行カラム部HTML
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();

        headerHtml.append(
            "<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        // This empty cell sits above the checkbox cell that starts each row in getListColumn.
        headerHtml.append("<td style='width:32;'></td>");

        for (UserColumnInfoDto userColumnInfo : this.visibleList) {

            // No header cell gets a click handler, so this grid has no column sorting.
            headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");

            headerHtml.append("<div class='x-grid3-hd-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }

        headerHtml.append("</tr>");
        headerHtml.append("</table>");

        return headerHtml.toString();
    }

    /**
     * 一覧HTML生成
     * 
     *  @return ユーザ表示用HTML
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();

        try {
            listHtml.append(
                "<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");

            // A null list and an empty list both give a row table with no rows.
            if (this.datalist != null && this.datalist.size() != 0) {
                // カラム値情報出力
                for (AbstractDto absDto : this.datalist) {
                    PluginDto pluginDto = (PluginDto) absDto;
                    String pluginId = pluginDto.getPluginId();

                    // The row tooltip is the plugin ID alone. It is not passed through
                    // nullToEmpty, so a null ID shows the text null.
                    listHtml.append("<tr title='" + escapeHtml(pluginId) + "'>");
                    listHtml.append("<td style='width:32;' align='center'>");
                    if (IS_USE_CHECKBOX) {
                        listHtml.append(generateSelectorHtml(pluginDto));
                    }
                    listHtml.append("</td>");

                    for (UserColumnInfoDto userColumnInfo : this.visibleList) {

                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                                + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append(
                            "<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");

                        // プラグインID
                        if (userColumnInfo.getColumnName().equals("pluginId")) {
                            listHtml.append(generatePluginIDHtml(pluginDto));
                            // 上記以外
                        } else {
                            // Every column other than pluginId shows the value read by its
                            // accessor in invokeMap, turned into a string and then HTML-escaped.
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName())
                                .invoke(pluginDto))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }

                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // Any exception stops building rows. The rows already appended stay in the output, and
            // a faces error message looked up by fixed codes is queued.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        // Appended outside the try block, so the table is closed on the error path too.
        listHtml.append("</table>");
        return listHtml.toString();
    }

    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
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

    private static String escapeJsString(Object value) {
        // JavaScript escaping happens before HTML escaping. Entities are decoded before the script
        // runs, so this order restores the backslash-escaped text for the JavaScript parser.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return escapeHtml(sb.toString());
    }

}
