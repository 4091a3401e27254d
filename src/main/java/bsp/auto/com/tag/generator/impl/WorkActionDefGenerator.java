/*
 * Renders the work-action list. Header cells are labelled from message resources keyed by table id
 * and column name, and widths are written in px. Each body row starts with a checkbox whose value
 * packs action id, update date and update time, followed by one cell per visible column. The
 * actionId column holds a link that calls showActionInfo with the action id and work name. Other
 * columns show the HTML-escaped getter result found through invokeMap.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

// [ 工作履历 ]页面
public class WorkActionDefGenerator extends AbstractHtmlGenerator {

    /** 是否使用checkBox */
    private static final boolean IS_USE_CHECKBOX = true;

    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<TABLE class='x-grid3-header' "
                + "style='table-layout:fixed;border-collapse:collapse;' "
                + "cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");
        // This empty 32-wide cell sits above the checkbox cell that each body row starts with,
        // keeping the remaining columns aligned.
        headerHtml.append("<td style='width:32;'></td>");

        for (UserColumnInfoDto dto : visibleList) {

            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='width:");
            headerHtml.append(dto.getColumnWidth());
            headerHtml.append("px;'>");
            // The key is getTableid(), an underscore, then the column name. For table id "t1" and
            // column "actionId" the key is "t1_actionId".
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
                    + dto.getColumnName()));

            headerHtml.append("</DIV></TD>");
        }
        headerHtml.append("</TR></TABLE>");

        return headerHtml.toString();
    }

    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        listHtml.append("<TABLE class='x-grid3-row-table' "
                + "style='table-layout:fixed;border-collapse:collapse;' "
                + "cellSpacing='0' cellPadding='0'>");
        try {
            // A null or empty datalist writes no rows; the table is still closed after the try
            // block.
            if (datalist != null && datalist.size() != 0) {
                for (int i = 0; i < datalist.size(); i++) {
                    // The cast throws ClassCastException for any element that is not an
                    // ActionInfoDto, and the catch handles it.
                    ActionInfoDto actionDefDto =
                            (ActionInfoDto) datalist.get(i);

                    listHtml.append("<TR>");

                    listHtml.append("<TD style='width:32;' align='center'>");
                    // Every row gets its checkbox from generateSelectorHtml, which reads three
                    // fields of the DTO.
                    listHtml.append(generateSelectorHtml(actionDefDto));
                    listHtml.append("</TD>");

                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        // 作业履历ID列
                        if ("actionId".equals(userColumnInfoDto.getColumnName())) {
                            // 设置td属性
                            listHtml.append("<TD class='x-grid3-cell"
                                    + "border-bottom' style='width:"
                                    + userColumnInfoDto.getColumnWidth()
                                    + "px;'>");

                            // 设置div属性
                            listHtml.append("<DIV class='x-grid3-cell-inner' "
                                    + "style='width:"
                                    + userColumnInfoDto.getColumnWidth()
                                    + "px;'>");

                            // The action link is placed inside a borderless nested table within
                            // the cell.
                            listHtml.append("<TABLE border='0'><TR>");

                            // 显示属性值
                            listHtml.append(generateActionDefIdHtml(actionDefDto));

                            listHtml.append("</TR></TABLE>");

                            listHtml.append("</DIV></TD>");
                        } else {

                            // 设置td属性
                            listHtml.append("<TD class='x-grid3-cell"
                                    + "border-bottom' style='width:"
                                    + userColumnInfoDto.getColumnWidth()
                                    + "px;'>");

                            // 设置div属性
                            listHtml.append("<DIV class='x-grid3-cell-inner' "
                                    + "style='width:"
                                    + userColumnInfoDto.getColumnWidth()
                                    + "px;'>");

                            // 显示属性值

                            Method method = invokeMap.get(userColumnInfoDto
                                    .getColumnName());
                            // There is no nullToEmpty step here, so a getter returning null shows
                            // the text "null" via escapeHtml.
                            listHtml.append(escapeHtml(method.invoke(actionDefDto)));
                            listHtml.append("</DIV></TD>");
                        }

                    }
                }
            }
            listHtml.append("</TR>");
        } catch (Exception e) {

            // Any exception stops the remaining rows and adds the message for codes 10000006 and
            // 1; text already appended is returned with the closing table tag.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));

        }
        listHtml.append("</TABLE>");
        return listHtml.toString();

    }

    /**
     * Joins three escaped values with commas into the single checkbox value, in the order action
     * id, update date, update time. Example: id A1, date D, time T gives A1,D,T. There is no null
     * check, so dto must not be null.
     */
    private String generateSelectorHtml(ActionInfoDto dto) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("<input name='select' type='checkbox'");
        buffer.append("onclick='exclusionXCheckBox(this)' ");
        buffer.append("value='");
        buffer.append(escapeHtml(dto.getActionId()) + ",");
        buffer.append(escapeHtml(dto.getUpdateDate()) + ",");
        buffer.append(escapeHtml(dto.getUpdateTime()) + "'/>");

        return buffer.toString();
    }

    /**
     * Both showActionInfo arguments are JS-escaped and then HTML-escaped, because they sit inside
     * a single-quoted script string within a double-quoted attribute. A null work name arrives as
     * "null". The handler returns false so the '#' href is not followed. The link text is the
     * action id escaped for element content.
     */
    private String generateActionDefIdHtml(ActionInfoDto dto) {
        String strActionId = dto.getActionId();
        String workName = dto.getWorkName();

        StringBuffer buffer = new StringBuffer();
        buffer.append("<a href=\"#\" class=\"redlink\" "
                + "onclick= \"showActionInfo('" + escapeHtml(escapeJs(strActionId)) + "','"
                + escapeHtml(escapeJs(workName)) + "' );return false;\">"
                + escapeHtml(strActionId) + "</a> ");

        return buffer.toString();
    }

    private static String escapeHtml(Object value) {
        // null becomes the literal text "null". For example, x&y becomes x&amp;y.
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
     * Escapes backslash, both quote kinds, CR and LF. Other characters are copied as-is, and null
     * becomes "null". Example: a"b becomes a\"b.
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
