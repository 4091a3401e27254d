/*
 * Builds the HTML grid for the system-qualifier list as two tables: a header row from
 * getHeaderColumn and data rows from getListColumn. Both walk the inherited visibleList in the
 * same order, so header and body cells line up column for column. Each data row starts with a
 * 32-wide checkbox cell, matched by an empty 32-wide header cell, and then has one cell per
 * visible column. A cell's content comes from a per-column dispatch: a clickable name link, one of
 * three converter helpers, or a getter found in invokeMap and called by reflection.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.KindConverter;
import bsp.auto.converter.PortToHyphenConverter;
import bsp.auto.converter.SysQlfBlankConverter;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

// [ 系统资质 ]页面
public class SystemQualifierGenerator extends AbstractHtmlGenerator {

    /** 是否使用checkBox */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * Returns an empty string for a null DTO, so the row still gets its selector cell but no
     * checkbox in it. The checkbox value is the escaped getSysQPrD text, which is the same value
     * getListColumn writes into the row's title attribute.
     */
    public String generateSelectorHtml(SysQprDto sysQprDto) {

        StringBuffer selectorHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(sysQprDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' ");
            selectorHtml.append("value='");
            selectorHtml.append(escapeHtml(sysQprDto.getSysQPrD()) + "'/>");
        }
        return selectorHtml.toString();
    }

    /**
     * The visible link text is getSysQPrD, but the value handed to setSysQlfId comes from
     * getSysQPr, a different getter. After that call the handler runs sysListHiddenLink and
     * returns false, so the href '#' is not followed. A null DTO yields an empty string.
     */
    public String generateSysQlfNameHtml(SysQprDto sysQprDto) {

        StringBuffer sysQPrNameHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(sysQprDto)) {
            sysQPrNameHtml.append("<a class='redLink' href='#' ");
            sysQPrNameHtml.append("onclick=\"setSysQlfId('");
            // The JS escape comes first and the HTML escape second, because the browser decodes
            // attribute entities before running the script. For example, O'N becomes O\'N and then
            // O\&#39;N, which reaches the script as O\'N.
            sysQPrNameHtml.append(escapeHtml(escapeJs(sysQprDto.getSysQPr()))
                    + "');sysListHiddenLink();return false;\">");
            // The link text sits in element content rather than inside a script string, so it only
            // needs the HTML escape.
            sysQPrNameHtml.append(escapeHtml(sysQprDto.getSysQPrD()));
            sysQPrNameHtml.append("</a>");
        }

        return sysQPrNameHtml.toString();
    }

    /**
     * 显示表头td
     */
    @Override
    protected String getHeaderColumn() {
        // The fixed layout and collapsed borders match the body table built by getListColumn, so
        // the per-column widths are what keep header and body cells aligned.
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' "
                + "cellPadding='0' style='table-layout:fixed;"
                + "border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        // This empty cell sits above the checkbox cell that getListColumn puts first in every row;
        // dropping either one shifts every later column by one position.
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
        // The closing table tag is appended after the try block, so the table element is closed
        // whether rows finish, fail part way, or there are none.
        StringBuffer listHtml = new StringBuffer();
        try {
            listHtml.append("<table class='x-grid3-row-table'"
                    + " cellSpacing='0' cellPadding='0'"
                    + " style='table-layout:fixed;"
                    + "border-collapse:collapse;'>");
            // A null or empty datalist produces a table with no rows.
            if (datalist != null && datalist.size() != 0) {
                for (AbstractDto absDto : datalist) {
                    // Each element is cast to SysQprDto; an element of another type throws
                    // ClassCastException, which the catch below handles.
                    SysQprDto sysQprDto = (SysQprDto) absDto;
                    String sysQPrD = sysQprDto.getSysQPrD();
                    // 设置tr属性
                    listHtml.append("<tr title='" + escapeHtml(sysQPrD) + "'>");

                    listHtml.append("<td style='width:32;' align='center'>");
                    // 选择框
                    listHtml.append(generateSelectorHtml(sysQprDto));
                    listHtml.append("</td>");
                    // Column names are compared in a fixed order: sysQPrD, then kind, then
                    // host/rname/rtype, then port. Any other name falls through to the reflective
                    // getter.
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
                        if (userColumnInfo.getColumnName().equals("sysQPrD")) {
                            // 设置内容
                            listHtml.append(generateSysQlfNameHtml(sysQprDto));
                        } else if ("kind".equals(userColumnInfo.getColumnName())) {
                            // The kind value goes through KindConverter; null or empty kinds skip
                            // the converter and leave the cell empty.
                            listHtml.append(generate_kindConverter_Html(sysQprDto));
                        }
                        else if (("host").equals(userColumnInfo.getColumnName())
                                || ("rname").equals(userColumnInfo
                                        .getColumnName())
                                || ("rtype").equals(userColumnInfo
                                        .getColumnName())) {
                            // The three columns share one helper, which uses the column name
                            // passed here to choose which getter to read.
                            listHtml
                                    .append(generate_sysQlfBlankConverter_Html(
                                            sysQprDto, userColumnInfo
                                                    .getColumnName()));
                        }
                        // 接点
                        else if (("port").equals(userColumnInfo.getColumnName())) {
                            // The port value goes to PortToHyphenConverter unchanged.
                            listHtml
                                    .append(generate_portToHyphenConverter_Html(sysQprDto));
                        }
                        // 其他的直接显示
                        else {
                            // For all remaining columns, invokeMap supplies the getter Method for
                            // the column name, and it is invoked on this row's DTO. The result
                            // passes through StringUtils.nullToEmpty before escaping. Any
                            // exception from the lookup or the call is handled by the catch below.
                            listHtml.append(escapeHtml(StringUtils
                                    .nullToEmpty(invokeMap.get(
                                            userColumnInfo.getColumnName())
                                            .invoke(sysQprDto))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // The catch wraps the whole row loop, so any exception stops rendering the remaining
            // rows. It adds the message built from codes 10000006 and 1 through FacesUtils. Text
            // already in listHtml is kept and returned.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * KIND变换
     * 
     */
    private String generate_kindConverter_Html(SysQprDto dto) {

        String strShowItem = "";

        // 设置KIND变换方法
        KindConverter converter = new KindConverter();
        // 要显示的HTML
        StringBuffer buffer = new StringBuffer();

        // Null and empty kinds both leave strShowItem as "". Example: kind "" returns "" without
        // KindConverter being called.
        if (dto.getKind() != null && !"".equals(dto.getKind())) {
            strShowItem = dto.getKind();
        }

        // 变换显示数据
        if (strShowItem != null && !"".equals(strShowItem)) {
            // The two null arguments fill the context and component parameters; only the value
            // itself is passed to the converter.
            strShowItem = converter.getAsString(null, null, strShowItem);
        }

        // 设置显示的内容
        buffer.append(strShowItem);

        return buffer.toString();
    }

    /**
     * 数据用-变换
     * 
     */
    private String generate_sysQlfBlankConverter_Html(SysQprDto dto,
            String columnName) {

        String strShowItem = "";

        // 设置COM资质列变换方法
        SysQlfBlankConverter converter = new SysQlfBlankConverter();

        // 要显示的HTML
        StringBuffer buffer = new StringBuffer();

        // The getter is picked by column name. A null or empty value, or a name other than the
        // three, leaves strShowItem as "". Unlike the kind helper, the converter is still called
        // with "" here, so it alone decides how an empty host, rname or rtype is shown. Example:
        // host null leads to getAsString(null, null, "").
        if (("host").equals(columnName)) {
            if (dto.getHost() != null && !"".equals(dto.getHost())) {
                strShowItem = dto.getHost();
            }
        } else if (("rname").equals(columnName)) {
            if (dto.getRname() != null && !"".equals(dto.getRname())) {
                strShowItem = dto.getRname();
            }
        } else if (("rtype").equals(columnName)) {
            if (dto.getRtype() != null && !"".equals(dto.getRtype())) {
                strShowItem = dto.getRtype();
            }
        }

        // 变换显示数据
        strShowItem = converter.getAsString(null, null, strShowItem);

        // 设置显示的内容
        buffer.append(escapeHtml(strShowItem));

        return buffer.toString();
    }

    /**
     * 接点变换
     * 
     */
    private String generate_portToHyphenConverter_Html(SysQprDto dto) {

        // The initial "" is overwritten by the converter result. The port value is passed exactly
        // as the getter returns it, null included, with no empty check; the result is then
        // HTML-escaped.
        String strShowItem = "";

        // 设置接点变换方法
        PortToHyphenConverter converter = new PortToHyphenConverter();

        // 要显示的HTML
        StringBuffer buffer = new StringBuffer();

        // 变换显示数据
        strShowItem = converter.getAsString(null, null, dto.getPort());

        // 设置显示的内容
        buffer.append(escapeHtml(strShowItem));

        return buffer.toString();
    }

    /**
     * String.valueOf turns null into the text "null". Example: a<'b becomes a&lt;&#39;b.
     */
    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        // The capacity starts at the input length and grows as five-character or longer entities
        // replace single characters.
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
     * Escapes the characters that would end or break a quoted script string: backslash, both quote
     * kinds, CR and LF. Every other character is copied unchanged, and null becomes the text
     * "null". Example: a\b'c becomes a\\b\'c.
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
