/*
 * Renders the monitor-ID list grid. Each row starts with a checkbox cell carrying the row's
 * monitor id, followed by one cell per visible column. The monitorId column becomes a link that
 * passes the row's monitor id, agent number and multiplicity to page script. Other columns show
 * their getter result, obtained by reflection through invokeMap. The header mirrors the body, with
 * an empty 32-wide cell over the checkbox column.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

// [ 监控ID设定 ]页面
public class WatchAAUTOMonitorIdSetGenerator extends AbstractHtmlGenerator {

    /** 是否使用checkBox */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * Returns an empty string for a null DTO. The checkbox value is the escaped monitor id, the
     * same text getListColumn uses as the row title.
     */
    public String generateSelectorHtml(TmMonitorDto tmMonitorDto) {

        StringBuffer selectorHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(tmMonitorDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' ");
            selectorHtml.append("value='");
            selectorHtml.append(escapeHtml(tmMonitorDto.getMonitorId()) + "'/>");
        }
        return selectorHtml.toString();
    }

    /**
     * 监控ID生成
     *
     */
    public String generateMonitorIDHtml(TmMonitorDto tmMonitorDto) {
        // 监控id输出
        StringBuffer monitorIDHtml = new StringBuffer();
        // A null DTO yields an empty string and no link.
        if (NetworkUtils.isNotNull(tmMonitorDto)) {
            // 超链接结合一起，一同向PAGE返回
            monitorIDHtml.append("<a class='redLink' href='#' ");
            // watchParmRefer receives three quoted string arguments: monitor id, agent number,
            // multiplicity. Each goes through escapeJs for the single-quoted script literal, then
            // escapeHtml for the double-quoted onclick attribute. Non-string values become their
            // String.valueOf text, so a null agent number arrives as "null". After the call,
            // referMonitorIdBtnClick runs and false is returned so the '#' href is not followed.
            monitorIDHtml.append("onclick=\"watchParmRefer ('");
            monitorIDHtml.append(escapeHtml(escapeJs(tmMonitorDto.getMonitorId())) + "','");
            monitorIDHtml.append(escapeHtml(escapeJs(tmMonitorDto.getAgentNo())) + "','");
            monitorIDHtml.append(escapeHtml(escapeJs(tmMonitorDto.getMultiplicity()))
                    + "'); referMonitorIdBtnClick(); return false;\">");
            // The link text is the monitor id escaped for element content only.
            monitorIDHtml.append(escapeHtml(tmMonitorDto.getMonitorId()));
            monitorIDHtml.append("</a>");
        }

        return monitorIDHtml.toString();
    }

    /**
     * 显示表头td
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' "
                + "cellPadding='0' style='table-layout:fixed;"
                + "border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        // This empty cell lines up with the checkbox cell that starts every body row; removing
        // either one misaligns all later columns.
        headerHtml.append("<td style='width:32;'></td>");
        for (UserColumnInfoDto userColumnInfo : visibleList) {
            // 设置td属性
            headerHtml.append("<td style='width:"
                    + userColumnInfo.getColumnWidth() + ";'>");
            // 属性设置
            headerHtml.append("<div class='x-grid3-hd-inner' "
                    + "style='width:" + userColumnInfo.getColumnWidth() + ";'>");

            // 显示属性名称
            headerHtml.append(userColumnInfo.getColumnDisplayName());

            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }

        headerHtml.append("</tr>");
        headerHtml.append("</table>");

        return headerHtml.toString();
    }

    /**
     * 显示表内容
     */
    @Override
    protected String getListColumn() {
        // The closing table tag is appended after the try block, so the table is closed even if
        // row building throws.
        StringBuffer listHtml = new StringBuffer();
        try {
            listHtml.append("<table class='x-grid3-row-table'"
                    + " cellSpacing='0' cellPadding='0'"
                    + " style='table-layout:fixed;"
                    + "border-collapse:collapse;'>");
            // datalist is iterated without a null check. A null list throws here, and the catch
            // leaves an empty table plus the error message.
            for (AbstractDto absDto : datalist) {
                // A non-TmMonitorDto element throws ClassCastException, which the catch handles.
                TmMonitorDto tmMonitorDto = (TmMonitorDto) absDto;
                String monitorId = tmMonitorDto.getMonitorId();
                // 设置tr属性
                listHtml.append("<tr title='" + escapeHtml(monitorId) + "'>");

                listHtml.append("<td style='width:32;' align='center'>");
                // 选择框
                listHtml.append(generateSelectorHtml(tmMonitorDto));
                listHtml.append("</td>");
                for (UserColumnInfoDto userColumnInfo : visibleList) {

                    // 设置td属性
                    listHtml.append("<td class='x-grid3-cell,border-bottom'"
                            + " style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");
                    // 设置属性
                    listHtml.append("<div class='x-grid3-cell-inner'"
                            + " style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");

                    // 显示属性值
                    if (userColumnInfo.getColumnName().equals("monitorId")) {
                        // 设置内容
                        listHtml.append(generateMonitorIDHtml(tmMonitorDto));
                    } else {
                        // The getter for the column is looked up in invokeMap and invoked on this
                        // row. Its result passes through StringUtils.nullToEmpty and is then
                        // HTML-escaped.
                        listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
                                userColumnInfo.getColumnName()).invoke(
                                tmMonitorDto))));
                    }

                    listHtml.append("</div>");
                    listHtml.append("</td>");
                }
                listHtml.append("</tr>");
            }
        } catch (Exception e) {
            // Any exception stops the remaining rows and adds the message for codes 10000006 and
            // 1; earlier output is kept.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * Replaces &, <, >, " and ' with entities and copies every other character. Example: a&b
     * becomes a&amp;b.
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
     * Escapes backslash, both quote kinds, CR and LF so the value stays inside one quoted script
     * string. Example: it's becomes it\'s.
     */
    private static String escapeJs(Object value) {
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
        return sb.toString();
    }

}
