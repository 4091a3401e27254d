/*
 * Renders the event-definition list grid as HTML fragments: getHeaderColumn writes the header row
 * and getListColumn writes one row per EventInfoDto in the inherited datalist. Both iterate the
 * inherited visibleList, so header and data cells line up behind a checkbox cell 32 wide. The
 * eventId column becomes a link that calls showEventInfo with the event id and the work name.
 * Every other column is filled by reflectively calling the getter that invokeMap holds for the
 * column name, and escapeHtml and escapeJs keep values from breaking the markup or script
 * arguments they are placed in.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.EventInfoDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

public class WorkEventDefGenerator extends AbstractHtmlGenerator {

    private static final boolean IS_USE_CHECKBOX = true;
    

    /**
     * 生成header列
     */
    @Override
    protected String getHeaderColumn() {
        // Header cells here have no click handler. Each caption is the message resource keyed by
        // table id, an underscore and the column name, and each width comes from the column width
        // in px.
        StringBuffer headerHtml = new StringBuffer();

        // 表头部分开始
        headerHtml.append("<TABLE class='x-grid3-header' " +
                "style='table-layout:fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");

        // 预留checkbox
        headerHtml.append("<td style='width:32;'></td>");

        // 列名开始
        for (UserColumnInfoDto dto : visibleList) {
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='width:");
            headerHtml.append(dto.getColumnWidth());
            headerHtml.append("px;'>");
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
                    + dto.getColumnName()));
            headerHtml.append("</DIV></TD>");
        }
        headerHtml.append("</TR></TABLE>");
        return headerHtml.toString();
    }

    /**
     * 生成table列表部分HTML内容
     */
    @Override
    protected String getListColumn() {
        // A null or empty datalist produces a table element with no data rows.
        StringBuffer listHtml = new StringBuffer();

        // 列表页内容部分
        listHtml.append("<TABLE class='x-grid3-row-table' " +
                "style='table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");

        // An exception from a cast or from a reflective call stops the loop and keeps the markup
        // built so far. It then queues an error message by code through FacesUtils, and the
        // closing table tag is still appended afterwards.
        try {

            // 生成数据循环
            if (this.datalist != null && this.datalist.size() != 0) {
                for (int i = 0; i < this.datalist.size(); i++) {
                    // 当前行对象
                    EventInfoDto eventDefDto = (EventInfoDto) this.datalist.get(i);
                    listHtml.append("<TR>");

                    listHtml.append("<TD style='width:32;' align='center'>");
                    listHtml.append(this.generateSelectorHtml(eventDefDto));
                    listHtml.append("</TD>");

                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        // Only an exact eventId column name gets the link. Any other name,
                        // including workName, goes through invokeMap.
                        if ("eventId".equals(userColumnInfoDto.getColumnName())) {
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");

                            listHtml.append("<TABLE border='0'><TR>");
                            listHtml.append(this.generateEventDefIdHtml(eventDefDto));
                            listHtml.append("</TR></TABLE>");
                            listHtml.append("</DIV></TD>");
                        } else {
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");

                            // A null getter result appears as the escaped text "null". A column
                            // name missing from invokeMap leaves method null, so the invoke call
                            // throws and is handled by the catch.
                            Method method = invokeMap.get(userColumnInfoDto.getColumnName());
                            listHtml.append(escapeHtml(String.valueOf(method.invoke(eventDefDto))));

                            listHtml.append("</DIV></TD>");
                        }
                    }
                }
            }
            listHtml.append("</TR>");

        } catch (Exception e) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        listHtml.append("</TABLE>");
        return listHtml.toString();
    }

    /**
     * 生成checkbox
     * 
     * @param dto 资源信息
     * @return checkbox输出
     */
    private String generateSelectorHtml(EventInfoDto dto) {
        // The checkbox value joins the escaped event id, the update date and the update time with
        // commas, in that order.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<input name='select' type='checkbox'");
        buffer.append("onclick='exclusionXCheckBox(this)' value='");
        buffer.append(escapeHtml(dto.getEventId()) + ",");
        buffer.append(dto.getUpdateDate() + ",");
        buffer.append(dto.getUpdateTime() + "'/>");
        return buffer.toString();
    }

    private String generateEventDefIdHtml(EventInfoDto dto) {
        String strEventId = dto.getEventId();
        String workName = dto.getWorkName();
        StringBuffer buffer = new StringBuffer();
        buffer.append("<a href=\"#\" class=\"redlink\" onclick= " +
                "\"showEventInfo('" + escapeJs(strEventId) + "','" + escapeJs(workName) + "' );return false;\">" + escapeHtml(strEventId) +
                "</a> ");
        return buffer.toString();
    }

    /**
     * Replaces &, <, >, double quote and single quote with entities, so "a<b" becomes "a&lt;b". A
     * null input returns null.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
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

    private static String escapeJs(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
