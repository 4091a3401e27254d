/*
 * Renders the agent list with a leading checkbox column, because IS_USE_CHECKBOX is a constant
 * true. Header cells call mag001_sortOnClick with the column name. Each AgentDto becomes one row.
 * The agentName column is a link calling agentList_openDetails, and the status column is an image
 * built from the status path and title. Any other visible column shows the escaped result of the
 * getter cached in invokeMap. Each checkbox carries the agent name and status joined by a comma,
 * and its click handler is exclusionXCheckBox.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * <pre>
 * [AgentListGenerator]
 * エージェントの一覧表示する<br>
 * <pre>
 */

public class AgentListGenerator extends AbstractHtmlGenerator {

    /**
     * セレクターを表示します
     */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * <pre>
     * [generateSelectorHtml]
     * セレクターを生成します
     * @param agentDto
     * <pre>
     */
    public String generateSelectorHtml(AgentDto agentDto) {
        // Returns an empty string when NetworkUtils.isNotNull is false, leaving the selector cell
        // empty.
        StringBuffer selectorHtml = new StringBuffer();
        //チェックボックス
        if (NetworkUtils.isNotNull(agentDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            // The value is name and status joined by a comma, e.g. agent A1 with status 1 gives
            // A1,1.
            selectorHtml.append(escapeHtml(agentDto.getAgentName()) + ",");
            selectorHtml.append(escapeHtml(agentDto.getStatus()) + "'/>");
        }
        return selectorHtml.toString();
    }

    /**
     * <pre>
     * [generateAgentNameHtml]
     * エージェント名
     * @param agentDto
     * <pre>
     */
    public String generateAgentNameHtml(AgentDto agentDto) {
        StringBuffer agentNameHtml = new StringBuffer();
        // Same isNotNull check as the selector: an empty string leaves the cell blank.
        if (NetworkUtils.isNotNull(agentDto)) {
            agentNameHtml.append("<a class='redLink' href='#' ");
            agentNameHtml.append("onclick=\"agentList_openDetails('");
            // JS escaping comes first, then HTML escaping, because the attribute is HTML-decoded
            // before the script runs; the visible link text below gets HTML escaping only.
            agentNameHtml.append(escapeHtml(escapeJs(agentDto.getAgentName()))
                    + "'); agentListLink();return false;\">");
            agentNameHtml.append(escapeHtml(agentDto.getAgentName()));
            agentNameHtml.append("</a>");
        }
        return agentNameHtml.toString();
    }

    /**
     * HTML出力用に文字をエスケープします
     */
    private static String escapeHtml(Object value) {
        // null becomes the text null; the five characters that can end an attribute or element are
        // replaced one by one, e.g. a'b becomes a&#39;b.
        String str = String.valueOf(value);
        StringBuffer sb = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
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
     * JavaScript文字列リテラル用に文字をエスケープします
     */
    private static String escapeJs(Object value) {
        String str = String.valueOf(value);
        StringBuffer sb = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
            case '\\': sb.append("\\\\"); break;
            case '\'': sb.append("\\'"); break;
            case '"': sb.append("\\\""); break;
            case '\n': sb.append("\\n"); break;
            case '\r': sb.append("\\r"); break;
            case '<': sb.append("\\u003c"); break;
            case '>': sb.append("\\u003e"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /*
     * ヘッダ部生成
     * 
     * @param なし
     * 
     * @return html文字列
     * 
     * @see
     * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator
     * #getHeaderColumn()
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        // Widths are written with no unit here, so getColumnWidth values are used exactly as
        // stored.
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        // The empty 32-wide cell keeps header columns aligned with the selector cell that starts
        // every body row.
        if (IS_USE_CHECKBOX) {
            // 検索条件選択
            headerHtml.append("<td style='width:32;'></td>");
        }
        int i = 0;

        // The column name goes unescaped into the single-quoted sort argument and the display name
        // unescaped into the cell, so both are expected to be plain text.
        for (UserColumnInfoDto userColumnInfo : visibleList) {
            headerHtml.append("<td style='width:"
                    + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml
                    .append("<div class='x-grid3-hd-inner' style='cursor:hand;width:"
                            + userColumnInfo.getColumnWidth()
                            + ";' onclick=\"mag001_sortOnClick('"
                            + userColumnInfo.getColumnName()
                            + "')\">");
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }

    /*
     * リスト部生成
     * 
     * @param なし
     * 
     * @return html文字列
     * 
     * @see
     * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator
     * #getListColumn()
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        try {
            // table生成
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
            // A null datalist gives an empty table; an empty list simply loops zero times.
            if (datalist != null) {
                AgentDto agentDto;
                String agentName;
                for (AbstractDto absDto : datalist) {
                    // Each row is expected to be an AgentDto; a failed cast ends rendering through
                    // the catch below.
                    agentDto = (AgentDto) absDto;
                    // 行を生成
                    agentName = agentDto.getAgentName();
                    // The tooltip is the escaped agent name; a null name shows as the text null.
                    listHtml.append("<tr title='" + escapeHtml(agentName) + "'>");
                    if (IS_USE_CHECKBOX) {
                        // セレクタ生成
                        listHtml.append("<td style='width:32;' align='center'>");
                        listHtml.append(generateSelectorHtml(agentDto));
                        listHtml.append("</td>");
                    }

                    for (UserColumnInfoDto userColumnInfo : visibleList) {
                        // セルを生成
                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                                + userColumnInfo.getColumnWidth()
                                + ";'>");

                        // 内部div生成
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                                + userColumnInfo.getColumnWidth()
                                + ";'>");

                        // 判定
                        if (userColumnInfo.getColumnName().equals("agentName")) {
                            // エージェント名
                            listHtml.append(generateAgentNameHtml(agentDto));

                        } else if (userColumnInfo.getColumnName().equals(
                                "status")) {
                            // 状態

                            listHtml.append("<img src='"
                                    + escapeHtml(agentDto.getStatusPath()));
                            listHtml.append("' title='"
                                    + escapeHtml(agentDto.getStatusPathTitle()));

                            listHtml.append("'/>");
                        } else {
                            // そのほか
                            listHtml.append(escapeHtml(StringUtils
                                    .nullToEmpty(invokeMap.get(
                                            userColumnInfo.getColumnName())
                                            .invoke(agentDto))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // The failure is reported as a queued message; the table is still closed so the grid
            // markup stays balanced.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

}
