/*
 * Builds the HTML for a fixed-layout grid whose rows are DataWaitDefineExpDto items.
 * getHeaderColumn writes a blank 32-wide checkbox cell and then one header cell for each entry of
 * the inherited visibleList. getListColumn writes, for each datalist entry, a checkbox cell and
 * then the same columns in the same order, so header and body cells line up by width. Cell text
 * comes from the dsfdsId link builder or from the method that invokeMap holds for the column name.
 * Every DTO value is passed through escapeHtml, or through escapeJs when it is placed inside an
 * onclick string.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

public class DataWaitDefineGenerator extends AbstractHtmlGenerator {

    /**
     * checkBox
     */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * generate the checkbox html of a row
     * 
     * @param dataWaitDefineExpDto
     * @return selectorHtml
     */
    public String generateSelectorHtml(DataWaitDefineExpDto dataWaitDefineExpDto)
    {
        // select function
        StringBuffer selectorHtml = new StringBuffer();
        // A DTO that fails the NetworkUtils check yields an empty string, which leaves the
        // checkbox cell empty.
        if (NetworkUtils.isNotNull(dataWaitDefineExpDto))
        {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            // Each checkbox carries the row's HTML-escaped dsfdsId as its value.
            selectorHtml.append(escapeHtml(dataWaitDefineExpDto.getDsfdsId()));
            selectorHtml.append("'/>");
        }
        return selectorHtml.toString();

    }

    @Override
    protected String getHeaderColumn() {
        // 拼header的HTML

        StringBuffer headerHtml = new StringBuffer();

        // The header table uses the same fixed layout and zero spacing as the row table, so the
        // column widths match.
        headerHtml
            .append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        // 复选框
        headerHtml.append("<td style='width:32;'></td>");
        // 循环显示其他栏位
        for (UserColumnInfoDto userColumnInfo : visibleList) {
            // The width is appended exactly as stored, with no unit suffix, and the row cells in
            // getListColumn use the same value.
            headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth()
                + ";'>");
            headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:"
                + userColumnInfo.getColumnWidth() + ";' ");
            // Clicking a header passes the column's name to ddt001_sortOnClick, not its display
            // name.
            headerHtml.append("onclick=\"ddt001_sortOnClick('"
                + userColumnInfo.getColumnName() + "');\" >");
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }

        headerHtml.append("</tr>");
        headerHtml.append("</table>");

        return headerHtml.toString();
    }

    /**
     * 拼返回的HTML会右列表部分
     * @return HTML
     */
    @Override
    protected String getListColumn() {
        // 拼返回的HTML
        StringBuffer listHtml = new StringBuffer();
        // An exception while building rows, such as a datalist entry that is not a
        // DataWaitDefineExpDto or a reflective call that throws, ends the loop. Error 10000006 is
        // then posted, and rows already appended are kept.
        try {
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");

            if (datalist != null) {
                for (AbstractDto absDto : datalist) {
                    DataWaitDefineExpDto dataWaitDefineExpDto = (DataWaitDefineExpDto) absDto;
                    
                    String dsfdsId = dataWaitDefineExpDto.getDsfdsId();
                    // The row tooltip shows the escaped dsfdsId.
                    listHtml.append("<tr title='"+escapeHtml(dsfdsId)+"'>");
                    // 复选框
                    // 第一列显示checkbox，不能排序、过滤和隐藏

                    listHtml.append("<td style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(dataWaitDefineExpDto));
                    listHtml.append("</td>");

                    // 循环显示栏位
                    for (UserColumnInfoDto userColumnInfo : visibleList) {



                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");
                        // The dsfdsId column is drawn as a detail link. Every other column is
                        // filled by invoking the method mapped to its column name on the row DTO.
                        if (userColumnInfo.getColumnName().equals("dsfdsId")) {
                            listHtml.append(generateDataWaitDefineIdHtml(dataWaitDefineExpDto));
                        } else {

                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
                                userColumnInfo.getColumnName()).invoke(dataWaitDefineExpDto))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }

        } catch (Exception e) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        // This is appended after the try/catch, so the table is closed even when row building
        // fails partway.
        listHtml.append("</table>");
        return listHtml.toString();
    }

    private String generateDataWaitDefineIdHtml(DataWaitDefineExpDto dataWaitDefineExpDto) {
        StringBuffer dsfdsIdHtml = new StringBuffer();
        // The id is written twice: JS-escaped inside the single-quoted ddt000_showDetail argument,
        // and HTML-escaped as the link text. The return false stops the # href from navigating.
        dsfdsIdHtml.append("<a href=\"#\" class=\"redLink\" onclick=\"ddt000_showDetail('");
        dsfdsIdHtml.append(escapeJs(dataWaitDefineExpDto.getDsfdsId()));
        dsfdsIdHtml.append("'); return false;\" >");
        dsfdsIdHtml.append(escapeHtml(dataWaitDefineExpDto.getDsfdsId()));
        dsfdsIdHtml.append("</a>");
        return dsfdsIdHtml.toString();
    }

    private static String escapeHtml(Object value) {
        // String.valueOf turns null into the text null instead of throwing. Each of the five
        // HTML-special characters becomes its entity, e.g. a<b'c becomes a&lt;b&#39;c, and all
        // other characters are copied.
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

    private static String escapeJs(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Only letters, digits, underscore, hyphen, dot and space are kept. Every other UTF-16
            // unit becomes backslash-u plus four hex digits, e.g. the quote in A'1 becomes
            // backslash-u0027, so no quote or markup character reaches the onclick attribute raw.
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
