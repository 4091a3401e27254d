/*
 * Builds the HTML for a list of MasterPrecedeNetworkDto rows as a header table and a row table.
 * Clicking a header cell calls dpr001_sortOnClick with that column's index number. getListColumn
 * writes one row per element of datalist, starting with a checkbox cell from generateSelectorHtml.
 * The networkId column is then rendered as a detail link by generateNetworkIdHtml. Every other
 * visible column shows the HTML-escaped result of the getter invokeMap holds for its name. Values
 * inside the link's JavaScript call go through escapeJsString, and values in HTML text or
 * attributes go through escapeHtml.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * 他ネットワーク排他制御のヘッダと明細行を生成する。
 */
public class MasterPrecedeNetworkDefineGenerator extends AbstractHtmlGenerator {

    /** 他ネットワーク排他制御一覧で、チェックボックスの利用有無 */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * 一覧行のチェックボックスを生成する。
     * @param masterPrecedeNetworkDto 他ネットワーク排他制御Dto
     * @return 生成したHTML
     */
    public String generateSelectorHtml(MasterPrecedeNetworkDto masterPrecedeNetworkDto) {

        StringBuffer selectorHtml = new StringBuffer();
        // IS_USE_CHECKBOX is a compile-time constant; set to false, every row's selector cell
        // stays empty while the header still keeps its 32-wide blank cell.
        if (IS_USE_CHECKBOX) {

            // A null DTO, or one whose toString() is blank after trimming, yields an empty string
            // instead of a checkbox.
            if (masterPrecedeNetworkDto != null
                && !"".equals(masterPrecedeNetworkDto.toString().trim())) {
                selectorHtml.append("<input name='select' type='checkbox' ");
                selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
                // The value is networkId, lastUpdateDate, lastUpdateTime and amlId in that order,
                // joined by commas and each HTML-escaped, e.g. N1, D, T and A give
                // value='N1,D,T,A'; reordering these appends changes the value string.
                selectorHtml.append(escapeHtml(masterPrecedeNetworkDto.getNetworkId()) + ",");
                selectorHtml.append(escapeHtml(masterPrecedeNetworkDto.getLastUpdateDate()) + ",");
                selectorHtml.append(escapeHtml(masterPrecedeNetworkDto.getLastUpdateTime()) + ",");
                selectorHtml.append(escapeHtml(masterPrecedeNetworkDto.getAmlId()) + "'/>");
            }
        }
        return selectorHtml.toString();
    }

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
        // This blank first cell lines the header up with the 32-wide checkbox cell that
        // getListColumn writes at the start of each row.
        headerHtml.append("<td style='width:32;'></td>");
        for (UserColumnInfoDto dto : visibleList) {
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='cursor: hand;width:" + dto.getColumnWidth() + "px;'");
            // Each label passes its column's index number to dpr001_sortOnClick, e.g. index 2
            // gives dpr001_sortOnClick(2).
            headerHtml.append("onclick='dpr001_sortOnClick(" + dto.getIndexNo() + ")'>");
            // The label key is the table id, an underscore and the column name, e.g. t1_networkId
            // for table id t1.
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
                + dto.getColumnName()));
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
                    MasterPrecedeNetworkDto masterPrecedeNetworkDto =
                        (MasterPrecedeNetworkDto) datalist.get(i);
                    listHtml.append("<TR>");
                    // チェックボックスを生成する
                    listHtml.append("<TD style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(masterPrecedeNetworkDto));
                    listHtml.append("</TD>");
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        // Only the networkId column becomes a detail link; the branches otherwise
                        // write the same cell and div markup.
                        if ("networkId".equals(userColumnInfoDto.getColumnName())) {
                            listHtml.append("<TD class='x-grid3-cell,border-bottom' ");
                            listHtml.append("style='width:" + userColumnInfoDto.getColumnWidth()
                                + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' ");
                            listHtml.append("style='width:" + userColumnInfoDto.getColumnWidth()
                                + "px;'>");
                            listHtml.append(this.generateNetworkIdHtml(masterPrecedeNetworkDto));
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
                            listHtml.append(escapeHtml(method.invoke(masterPrecedeNetworkDto)));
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
        // This is appended outside the try, so the closing tag is written even after an exception.
        listHtml.append("</TABLE>");
        return listHtml.toString();
    }

    /**
     * ネットワーク一覧の「ネットワークID」を生成する。
     * @param dto ネットワーク一覧Dto
     * @return 生成したHTMLのリンク
     */
    private String generateNetworkIdHtml(MasterPrecedeNetworkDto dto) {
        StringBuffer buffer = new StringBuffer();
        // The link passes true, 'edit' and the network id to dpr000_openDetails and returns false
        // so the # href is not followed. The id is escaped two ways: escapeJsString for the
        // single-quoted literal inside the double-quoted onclick, and escapeHtml for the visible
        // text.
        buffer.append("<a href=\"#\" class=\"redlink\" " +
        		"onclick= \"dpr000_openDetails(true, 'edit', '"
        + escapeJsString(dto.getNetworkId()) + "');return false;\">"
        + escapeHtml(dto.getNetworkId()) + "</a> ");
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
