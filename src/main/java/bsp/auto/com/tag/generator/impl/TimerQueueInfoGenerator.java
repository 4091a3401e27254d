/*
 * Renders the timer-queue grid as a header table and a body table, with no checkbox column. Both
 * tables iterate the inherited visibleList in the same order and write each width with a px unit,
 * so cells line up. Header text is looked up as a message resource keyed by the table id plus the
 * column name. Each body cell is the HTML-escaped result of that column's getter, taken from
 * invokeMap and called by reflection.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.TimerQueueInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

// [ 时间队列管理 ]页面
public class TimerQueueInfoGenerator extends AbstractHtmlGenerator {

    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<TABLE class='x-grid3-header' "
                + "style='table-layout:fixed;border-collapse:collapse;' "
                + "cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");

        for (UserColumnInfoDto dto : visibleList) {
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='width:");
            headerHtml.append(dto.getColumnWidth());
            headerHtml.append("px;'>");
            // The key is getTableid(), an underscore, then the column name. For table id "t1" and
            // column "name" the key is "t1_name".
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
                    + dto.getColumnName()));

            headerHtml.append("</DIV></TD>");
        }
        headerHtml.append("</TR></TABLE>");

        return headerHtml.toString();
    }

    @Override
    protected String getListColumn() {
        // The opening and closing table tags sit outside the try block, so the returned markup is
        // always a complete table element, even when a row fails.
        StringBuffer listHtml = new StringBuffer();
        listHtml.append("<TABLE class='x-grid3-row-table' "
                + "style='table-layout:fixed;border-collapse:collapse;' "
                + "cellSpacing='0' cellPadding='0'>");
        try {
            // A null or empty datalist yields a table with no rows.
            if (datalist != null && datalist.size() != 0) {
                for (int i = 0; i < datalist.size(); i++) {
                    // The cast throws ClassCastException for any element that is not a
                    // TimerQueueInfoResultDto, and the catch below handles it.
                    TimerQueueInfoResultDto timerQueueInfoResultDto = (TimerQueueInfoResultDto) datalist
                            .get(i);
                    // 设置tr属性
                    listHtml.append("<TR>");

                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        // 设置td属性
                        listHtml.append("<TD class='x-grid3-cell,border-bottom' "
                                + "style='width:"
                                + userColumnInfoDto.getColumnWidth() + "px;'>");
                        // 设置div属性
                        listHtml.append("<DIV class='x-grid3-cell-inner' "
                                + "style='width:"
                                + userColumnInfoDto.getColumnWidth() + "px;'>");
                        // 显示属性值

                        Method method = invokeMap.get(userColumnInfoDto
                                .getColumnName());
                        // There is no nullToEmpty step here. A getter returning null therefore
                        // shows the text "null", because escapeHtml goes through String.valueOf.
                        listHtml.append(escapeHtml(method.invoke(timerQueueInfoResultDto)));
                        listHtml.append("</DIV></TD>");
                    }
                    listHtml.append("</TR>");
                }
            }
        } catch (Exception e) {
            // Any exception stops the remaining rows and adds the message for codes 10000006 and
            // 1. Rows already appended stay in the output.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
        }
        listHtml.append("</TABLE>");
        return listHtml.toString();
    }

    /**
     * Replaces &, <, >, " and ' with entities and copies every other character. Example: a<b
     * becomes a&lt;b.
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
