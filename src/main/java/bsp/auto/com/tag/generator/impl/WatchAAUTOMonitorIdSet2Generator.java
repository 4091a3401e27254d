/*
 * Renders an editable grid of ClassMultDto rows, with no checkbox column. The multi column becomes
 * a three-character text box. Every other column shows its value as text, and also carries it in a
 * hidden input. Input ids end with the zero-based row index, so page script can reach a given
 * row's fields. Header and body both walk visibleList, and any exception while writing rows adds
 * error 10000006 before the table is closed.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ClassMultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 功能说明：监控ID设定
 */
public class WatchAAUTOMonitorIdSet2Generator extends AbstractHtmlGenerator {

    /** 是否使用checkBox */
    private static final boolean IS_USE_CHECKBOX = false;

    /**
     * 显示表头td
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        // Widths are written exactly as getColumnWidth returns them, with no unit added, in both
        // header and body.
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' "
                + "style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        int i = 0;
        for (UserColumnInfoDto userColumnInfo : visibleList) {
            // 设置td属性
            headerHtml.append("<td style='width:"
                    + userColumnInfo.getColumnWidth() + ";'>");
            // 属性设置
            headerHtml.append("<div class='x-grid3-hd-inner' style='width:"
                    + userColumnInfo.getColumnWidth() + ";'>");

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
        StringBuffer listHtml = new StringBuffer();
        try {
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' "
                    + "scrolling='true' style='table-layout:fixed;border-collapse:collapse;'>");
            // 行号，用于生成输入项的id
            int index = 0;

            // There is no null check on datalist here. A null list throws at this loop, and the
            // catch leaves an empty table plus the error message.
            for (AbstractDto absDto : datalist) {
                ClassMultDto classMultDto = (ClassMultDto) absDto;
                // className is a char, so escapeHtml receives it boxed and String.valueOf turns it
                // into a one-character title.
                char className = classMultDto.getClassName();
                // 设置tr属性
                listHtml.append("<tr title='" + escapeHtml(className) + "'>");

                for (UserColumnInfoDto userColumnInfo : visibleList) {
                    // 设置td属性
                    listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");
                    // 设置属性
                    listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");

                    // 显示属性值
                    if (userColumnInfo.getColumnName().equals("multi")) {
                        // The row index makes each text box id distinct per row; the third row
                        // gets mag003_txt_multiplicity_2. maxlength and size limit the box to
                        // three characters.
                        listHtml.append("<input id='mag003_txt_multiplicity_"
                                + index
                                + "' type='text' value='"
                                + escapeHtml(StringUtils.nullToEmpty(invokeMap
                                        .get(userColumnInfo.getColumnName())
                                        .invoke(classMultDto))) + "' ");
                        listHtml.append("maxlength='3' " + "size='3'/>");
                    } else {
                        // The value is written twice, once in a hidden input for submission and
                        // once as visible text. Each write looks up and invokes the getter
                        // separately, so the getter runs twice per cell.
                        listHtml.append("<input id='mag003_hidden_class_"
                                + index
                                + "' type='hidden' "
                                + "value='"
                                + escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
                                        userColumnInfo.getColumnName()).invoke(
                                        classMultDto))) + "'/>");
                        listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
                                userColumnInfo.getColumnName()).invoke(
                                classMultDto))));
                    }
                    listHtml.append("</div>");
                    listHtml.append("</td>");
                }
                listHtml.append("</tr>");
                // index advances only after a row is fully written, so ids count rows from 0 in
                // datalist order.
                index++;
            }
        } catch (Exception e) {
            // Any exception stops the remaining rows and adds the message for codes 10000006 and
            // 1; what was already appended is kept.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * Replaces &, <, >, " and ' with entities and copies every other character. A null value
     * becomes "null".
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
}
