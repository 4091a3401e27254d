/*
 * Builds the HTML for a monitor list as a header table and a row table, with no checkbox column.
 * Header labels come directly from each visible column's display name. Each row carries the
 * escaped monitor ID as its title attribute. The monitorID column is rendered by
 * generateMonitorIDHtml as a link calling openDetails with monitor ID and agent name. Other
 * columns show the escaped result of the getter that invokeMap holds for the column name.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.MonitorListDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * モニター一覧のヘッダと明細行を生成する。
 *
 */
public class MonitorListGenerator extends AbstractHtmlGenerator {
    /**
     * モニター一覧の「モニターID」を生成する。
     * @param monitorListDto Dtoオブジェクト
     * @return html
     */
    public String generateMonitorIDHtml(MonitorListDto monitorListDto) {

        StringBuffer monitorIDHtml = new StringBuffer();
        // When NetworkUtils.isNotNull rejects the DTO, the method returns an empty string and the
        // cell stays blank.
        if (NetworkUtils.isNotNull(monitorListDto)) {
            monitorIDHtml.append("<a class='redLink' href='#' ");
            monitorIDHtml.append("onclick=\"openDetails('");
            // Both arguments go through escapeJsString because they sit in single-quoted
            // JavaScript literals inside the double-quoted onclick attribute; the handler returns
            // false so the # href is not followed.
            monitorIDHtml.append(escapeJsString(monitorListDto.getMonitorID()) + "','");
            monitorIDHtml.append(escapeJsString(monitorListDto.getAgentName()) + "');return false;\">");
            // The visible link text is HTML-escaped separately from the JavaScript arguments
            // above.
            monitorIDHtml.append(escapeHtml(monitorListDto.getMonitorID()));
            monitorIDHtml.append("</a>");
        }
        return monitorIDHtml.toString();
    }

    /**
     * HTMLの特殊文字を文字参照に変換する。
     * @param value 変換対象
     * @return 変換後の文字列
     */
    private static String escapeHtml(Object value) {
        // String.valueOf turns null into the text null, so a null value renders as that word.
        String text = String.valueOf(value);
        StringBuffer buffer = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each of the five characters that can end an attribute or start markup becomes an
            // entity, e.g. a<b'c becomes a&lt;b&#39;c.
            switch (c) {
                case '&': buffer.append("&amp;"); break;
                case '<': buffer.append("&lt;"); break;
                case '>': buffer.append("&gt;"); break;
                case '"': buffer.append("&quot;"); break;
                case '\'': buffer.append("&#39;"); break;
                default: buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * HTML属性内のJavaScript文字列リテラル用に変換する。
     * @param value 変換対象
     * @return 変換後の文字列
     */
    private static String escapeJsString(Object value) {
        String text = String.valueOf(value);
        StringBuffer buffer = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The backslash is doubled first so an existing backslash cannot combine with the next
            // character into a different escape.
            if (c == '\\') {
                buffer.append("\\\\");
            } else if (c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                || c < 0x20 || c == 0x2028 || c == 0x2029) {
                buffer.append(String.format("\\u%04X", (int) c));
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml
            .append("<table class='x-grid3-header' cellSpacing='0' "
                + "cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        for (UserColumnInfoDto userColumnInfo : visibleList) {
            // The width value is written with no px suffix appended; the cell and its inner div
            // use the same value.
            headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append("<div class='x-grid3-hd-inner' style='width:"
                + userColumnInfo.getColumnWidth() + ";'>");
            // The label is the column's display name taken as is, not a message-resource lookup by
            // table id.
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        try {
            listHtml
                .append("<table class='x-grid3-row-table' cellSpacing='0' "
                    + "cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
            // Only null is checked; an empty datalist simply produces a table with no rows.
            if (datalist != null) {
                for (AbstractDto absDto : datalist) {
                    // Each element must be a MonitorListDto; any other type throws
                    // ClassCastException, which the catch below handles.
                    MonitorListDto monitorListDto = (MonitorListDto) absDto;
                    String monitorID = monitorListDto.getMonitorID();
                    // A null monitor ID gives the title text null, because escapeHtml uses
                    // String.valueOf.
                    listHtml.append("<tr title='" + escapeHtml(monitorID) + "'>");
                    for (UserColumnInfoDto userColumnInfo : visibleList) {
                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");
                        // Only the monitorID column becomes a detail link; every other column
                        // takes its value from a getter.
                        if (userColumnInfo.getColumnName().equals("monitorID")) {
                            listHtml.append(generateMonitorIDHtml(monitorListDto));
                        } else {
                            // The getter is found in invokeMap by column name, and its result
                            // passes through StringUtils.nullToEmpty before escaping.
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap
                                .get(userColumnInfo.getColumnName())
                                .invoke(monitorListDto))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // Any failure while building rows adds an error message to the page instead of
            // propagating; rows already appended stay in listHtml.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        // This is appended outside the try, so the table is closed even after an exception.
        listHtml.append("</table>");
        return listHtml.toString();
    }
}
