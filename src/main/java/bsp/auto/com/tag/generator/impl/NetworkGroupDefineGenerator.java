/*
 * Renders the network group list as a header table and a body table for a grid, reading NetGRPDDto
 * rows from datalist and columns from visibleList. Every header cell is clickable and calls
 * dgr001_headerClick with its column name. Each body row holds a checkbox cell and then one cell
 * per visible column. netwkGrpId becomes a link that opens the group's details, and every other
 * column shows the HTML-escaped result of its getter from invokeMap.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

public class NetworkGroupDefineGenerator extends AbstractHtmlGenerator {

    /**
     * Always true, so both the header's empty 32-wide cell and each row's checkbox cell are
     * written, keeping header and body columns aligned.
     */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * <p>
     * 表示するカラムを組み立てる
     * 
     * @return ヘッダーHtml
     */
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml
                .append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        if (IS_USE_CHECKBOX) {
            headerHtml.append("<td style='width:32;'></td>");
        }

        for (UserColumnInfoDto userColumnInfo : visibleList) {
            // カラム幅
            headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append(new StringBuilder()
            .append("<div class='x-grid3-hd-inner' style='cursor:hand;width:")
            .append(userColumnInfo.getColumnWidth()).append(";'")
            .append("onclick=\"dgr001_headerClick('")
            .append(userColumnInfo.getColumnName()).append("');").append("\">").toString());
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }


    /**
     * <p>
     * 表示するカラムを組み立てる
     * 
     * @return tbodyHtml
     */
    protected String getListColumn() {
        // If either list is null, the method returns an empty string rather than an empty table,
        // so callers get no body markup at all.
        if (datalist == null || visibleList == null) {
            return "";
        }
        StringBuffer listHtml = new StringBuffer();
        listHtml
                .append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
        try {
            // Each entry is cast to NetGRPDDto. A different type throws, which ends the loop in
            // the catch below.
            for (AbstractDto absDto : datalist) {
                // ネットワークグループ定義Dto
                NetGRPDDto netGrpDDto = (NetGRPDDto) absDto;

                listHtml.append("<tr>");
                if (IS_USE_CHECKBOX) {
                    // タイトル内容
                    listHtml.append("<td class='x-grid3-cell'style='width:32;' align='center'>");
                    // タイトル内チェックボックス
                    listHtml.append(generateSelectorHtml(netGrpDDto));
                    listHtml.append("</td>");
                }

                for (UserColumnInfoDto userColumnInfo : visibleList) {
                    listHtml.append("<td class='x-grid3-cell' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");
                    listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");
                    if (userColumnInfo.getColumnName().equals("netwkGrpId")) {
                        // The group id is read once through invokeMap, made empty if null, and
                        // reused three times. For the two onclick calls, which open the details
                        // and then show them, it is JavaScript-escaped and then HTML-escaped; for
                        // the link text it is only HTML-escaped. For example, A&B enters both
                        // calls as A&amp;B, which the browser decodes back to A&B before running
                        // the script.
                        String grpId = StringUtils.nullToEmpty(invokeMap.get(
                                userColumnInfo.getColumnName()).invoke(netGrpDDto));
                        listHtml.append("<a href=\"#\" class=\"redlink\" onclick= \"dgr000_openDetails('"
                                + escapeJsArg(grpId)
                                + "');dgr001_showDetail('"
                                + escapeJsArg(grpId)
                                + "');return false;\">"
                                + escapeHtml(grpId)
                                + "</a> ");
                    } else {
                        listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
                                userColumnInfo.getColumnName()).invoke(netGrpDDto))));
                    }
                    listHtml.append("</div>");
                    listHtml.append("</td>");
                }
                listHtml.append("</tr>");
            }
        } catch (Exception e) {
            // Any exception stops row building, keeps the rows already appended and queues a Faces
            // error message. The closing table tag below is still written.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        listHtml.append("</table>");

        return listHtml.toString();
    }

    /**
     * Returns an empty string for a null DTO. Otherwise the checkbox value joins the group id,
     * last update date and last update time with commas, each HTML-escaped so a single quote
     * cannot close the value attribute.
     */
    public String generateSelectorHtml(NetGRPDDto netGrpDDto) {
        StringBuffer selectorHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(netGrpDDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            selectorHtml.append(escapeHtml(netGrpDDto.getNetwkGrpId()) + ",");
            selectorHtml.append(escapeHtml(netGrpDDto.getLastUpdDate()) + ",");
            selectorHtml.append(escapeHtml(netGrpDDto.getLastUpdTime()) + "'>");
        }

        return selectorHtml.toString();
    }

    /**
     * Replaces &, <, >, the double quote and the single quote with entities and passes every other
     * character through. String.valueOf lets a getter result of any type be printed.
     */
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

    /**
     * Escapes backslash, quotes and line breaks for a single-quoted JavaScript string, then
     * HTML-escapes the result because it sits inside a double-quoted onclick attribute. Backslash
     * is handled per character, so the backslashes added for quotes are not doubled.
     */
    private static String escapeJsArg(Object value) {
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
