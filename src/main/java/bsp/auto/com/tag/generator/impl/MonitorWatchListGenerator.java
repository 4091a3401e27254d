/*
 * Builds the HTML for a monitor-watch list as a header table and a row table, with no checkbox
 * column. getHeaderColumn writes one header cell per visible column, with labels looked up by
 * table id and column name. getListColumn writes one row per MonitorWatchDto in datalist. The
 * monitorID column is rendered by generateMonitorIDHtml as a link whose onclick calls openDetails
 * with monitor ID, agent name and status. Every other column shows the HTML-escaped result of the
 * getter invokeMap holds for its name.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * モニター監視画面リスト明細行生成。<br>
 * モニター監視Dtoに基づき、HTMLのリスト明細行を生成する。
 */
public class MonitorWatchListGenerator extends AbstractHtmlGenerator {

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml
                .append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");
        for (UserColumnInfoDto dto : visibleList) {
            // Widths get a px suffix, and the inner div repeats the same width as its cell.
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='width:" + dto.getColumnWidth() + "px;'>");
            // The label key is the table id, an underscore and the column name, e.g. t1_monitorID
            // for table id t1.
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_" + dto.getColumnName()));
            headerHtml.append("</DIV></TD>");
        }
        headerHtml.append("</TR></TABLE>");
        return headerHtml.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        listHtml
                .append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");

        try {
            // A null or empty datalist leaves the table with only its opening and closing tags.
            if (datalist != null && datalist.size() != 0) {
                for (int i = 0; i < datalist.size(); i++) {
                    // Each element must be a MonitorWatchDto; any other type throws
                    // ClassCastException, which the catch below handles.
                    MonitorWatchDto monitorWatchDto = (MonitorWatchDto) datalist.get(i);
                    listHtml.append("<TR>");
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        // Only the monitorID column becomes a detail link; the branches otherwise
                        // write the same cell and div markup.
                        if ("monitorID".equals(userColumnInfoDto.getColumnName())) {
                            listHtml.append("<TD class='x-grid3-cell,border-bottom' ");
                            listHtml.append("style='width:" + userColumnInfoDto.getColumnWidth()
                                    + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' ");
                            listHtml.append("style='width:" + userColumnInfoDto.getColumnWidth()
                                    + "px;'>");
                            listHtml.append(this.generateMonitorIDHtml(monitorWatchDto));
                            listHtml.append("</DIV></TD>");
                        } else {
                            listHtml.append("<TD class='x-grid3-cell,border-bottom' ");
                            listHtml.append("style='width:" + userColumnInfoDto.getColumnWidth()
                                    + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' ");
                            listHtml.append("style='width:" + userColumnInfoDto.getColumnWidth()
                                    + "px;'>");
                            // The getter comes from invokeMap by column name; a missing entry
                            // leaves method null, and the invoke throws into the catch below.
                            Method method = invokeMap.get(userColumnInfoDto.getColumnName());
                            listHtml.append(escapeHtml(method.invoke(monitorWatchDto)));
                            listHtml.append("</DIV></TD>");
                        }
                    }
                    listHtml.append("</TR>");
                }
            }
        } catch (Exception e) {
            // Any failure while building rows adds an error message to the page instead of
            // propagating; rows already appended stay in listHtml.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        // This is appended outside the try, so the table is closed even after an exception.
        listHtml.append("</TABLE>");
        return listHtml.toString();
    }

    /**
     * モニター監視一覧の「モニターID」を生成する。
     * @param dto モニター監視Dto
     * @return 生成したHTMLのリンク
     */
    private String generateMonitorIDHtml(MonitorWatchDto dto) {
        StringBuffer buffer = new StringBuffer();
        // onclick is double-quoted so the JavaScript arguments can use single quotes, and each
        // argument is run through escapeJsString so none can end its literal or the attribute.
        buffer.append("<a href=\"#\" class=\"redlink\" "
                + "onclick= \"openDetails('");
        buffer.append(escapeJsString(dto.getMonitorID()));
        buffer.append("','");
        buffer.append(escapeJsString(dto.getAgentName()));
        buffer.append("','");
        // Status is the third argument, e.g. ID M1, agent A and status S give
        // openDetails('M1','A','S'); a null status becomes the text null.
        buffer.append(escapeJsString(dto.getStatus()));
        // Returning false keeps the browser from following the # href.
        buffer.append("');return false;\">");
        // The visible link text is HTML-escaped separately from the JavaScript arguments.
        buffer.append(escapeHtml(dto.getMonitorID()));
        buffer.append("</a> ");
        return buffer.toString();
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

}
