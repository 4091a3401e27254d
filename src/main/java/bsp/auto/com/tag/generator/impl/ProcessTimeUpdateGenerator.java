/*
 * Renders the process time update list as grid tables with no checkbox column. Header and rows
 * have exactly one cell per visibleList entry, in the same order and with the same widths. The
 * networkId cell becomes a link that passes network ID and execute time to
 * mmt0041_getSelectedNetworkName. Other cells show escaped raw values read through invokeMap. An
 * exception during row building queues a faces error message, and the row table is still closed.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.NetworkExecuteTimeInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * プロセス時刻更新汎用GRID表示タグライブラリ
 */
public class ProcessTimeUpdateGenerator extends AbstractHtmlGenerator {

    /** チェックボックス使用可否判定(true:使用する) */
    private static final boolean IS_USE_CHECKBOX = false;

    /**
     * ネットワークIDリンク生成
     * 
     * @param networkExecuteTimeInfoDto プロセス時刻更新一覧1レコード分のDTO
     * @return networkIdリンク
     */
    public String generateNetworkIdHtml(NetworkExecuteTimeInfoDto networkExecuteTimeInfoDto) {
        // A null DTO yields an empty string, which leaves the network ID cell empty.
        StringBuffer networkIdHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(networkExecuteTimeInfoDto)) {
            networkIdHtml.append("<a class='redLink' href='#' ");
            // Both arguments are escaped for a single-quoted JavaScript string and then for the
            // double-quoted attribute. The link text is only HTML-escaped, and returning false
            // blocks navigation to '#'.
            networkIdHtml.append("onclick=\"mmt0041_getSelectedNetworkName('");
            networkIdHtml.append(escapeJsString(networkExecuteTimeInfoDto.getNetworkId()) + "','");
            networkIdHtml.append(escapeJsString(networkExecuteTimeInfoDto.getExecuteTime()) + "');return false;\">");
            networkIdHtml.append(escapeHtml(networkExecuteTimeInfoDto.getNetworkId()));
            networkIdHtml.append("</a>");
        }
        return networkIdHtml.toString();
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

        // This header has no leading 32-wide cell, unlike the checkbox grids, and the rows have
        // none either. Adding a selector column would need a new cell in both methods.
        for (UserColumnInfoDto userColumnInfo : this.visibleList) {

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
     *  @return 一覧を表示するHTML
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
                    NetworkExecuteTimeInfoDto networkExecuteTimeInfoDto = (NetworkExecuteTimeInfoDto) absDto;

                    // Rows here carry no tooltip and no leading cell, so their first cell lines up
                    // with the first header.
                    listHtml.append("<tr>");

                    for (UserColumnInfoDto userColumnInfo : this.visibleList) {

                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                                + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append(
                            "<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");

                        // ネットワークID
                        if (userColumnInfo.getColumnName().equals("networkId")) {
                            listHtml.append(generateNetworkIdHtml(networkExecuteTimeInfoDto));
                            // 上記以外
                        } else {
                            // Every column other than networkId shows the value read by its
                            // accessor in invokeMap, turned into a string and then HTML-escaped.
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName())
                                .invoke(networkExecuteTimeInfoDto))));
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
        // String.valueOf writes null as the text "null", so escaping a null field never throws.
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
