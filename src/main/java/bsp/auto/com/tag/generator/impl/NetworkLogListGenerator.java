/*
 * Renders the network log list as a header table and a body table for a grid, with one body row
 * per NetworkLogResultDto in datalist and one cell per column in visibleList. There is no checkbox
 * column, every width gets px appended, and header captions come from the message resources rather
 * than the column display name.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.NetworkLogResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.lang.reflect.Method;

/**
 * <p>
 * ネットワークログ一覧画面TABLE作成
 * 
 */
public class NetworkLogListGenerator extends AbstractHtmlGenerator {

    /**
     * <p>
     * 表示するカラムを組み立てる
     * 
     * @return ヘッダーHtml
     */
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");
        for (UserColumnInfoDto dto : visibleList) {
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='width:");
            headerHtml.append(dto.getColumnWidth());
            headerHtml.append("px;'>");
            // The caption key is the table id, an underscore and the column name; for table id
            // log01 and column network, the key is log01_network.
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
                    + dto.getColumnName()));
            headerHtml.append("</DIV></TD>");
        }
        headerHtml.append("</TR></TABLE>");
        return headerHtml.toString();
    }

    /**
     * <p>
     * 表示Body
     * 
     * @return tbodyHtml
     */
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        // 一覧１
        listHtml
                .append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");
        try {
            // A null or empty datalist writes no rows, leaving just the opening and closing table
            // tags.
            if (datalist != null && datalist.size() != 0) {
                for (AbstractDto absDto : datalist) {
                    // ネットワークデータログDto
                    NetworkLogResultDto networkLogResultDto = (NetworkLogResultDto) absDto;
                    listHtml.append("<TR title='" + escapeHtml(networkLogResultDto.getNetwork())
                            + "'>");
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        // 文字列
                        listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"
                                        + userColumnInfoDto.getColumnWidth() + "px;'>");
                        listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
                                        + userColumnInfoDto.getColumnWidth() + "px;'>");
                        // The column name selects a getter from invokeMap, which is invoked with
                        // no arguments, and its raw result goes straight to escapeHtml. A column
                        // with no mapped method leaves method null, so invoke throws into the
                        // catch.
                        Method method = invokeMap.get(userColumnInfoDto.getColumnName());
                        listHtml.append(escapeHtml(method.invoke(networkLogResultDto)));
                        listHtml.append("</DIV></TD>");
                    }
                    listHtml.append("</TR>");
                }
            }
        } catch (Exception e) {
            // Any exception ends row building, keeps what was already appended and queues a Faces
            // error message. The table is closed after the try either way.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }

        listHtml.append("</TABLE>");
        return listHtml.toString();
    }

    /**
     * Takes Object so a Method.invoke result of any type can be passed directly. String.valueOf
     * prints it, and only the five markup characters are replaced.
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
