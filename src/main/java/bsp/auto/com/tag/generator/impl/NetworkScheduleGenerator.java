/*
 * Renders the network schedule list as a body-only grid: getHeaderColumn returns an empty string,
 * and getValue wraps the getListColumn output in the grid's divs itself. Each NetworkDefineDto row
 * from datalist gets a checkbox carrying the row's zero-based position and six schedule fields. It
 * then gets one cell per column in visibleList, where networkId becomes a link calling
 * dns001_expandDetail and every other column shows its escaped getter value from invokeMap.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

public class NetworkScheduleGenerator extends AbstractHtmlGenerator {

    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * Empty because this grid shows no header row, and getValue below never calls it.
     */
    protected String getHeaderColumn() {
        return "";
    }

    /**
     * <p>
     * 表示するカラムを組み立てる
     * 
     * @return tbodyHtml
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        try {
            listHtml
                    .append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;border:0px'>");

            // Zero-based row counter that is post-incremented, so the first row gets 0 and the
            // third row's checkbox calls clearImgFocus(this,"2"). It advances only while the
            // checkbox column is on.
            int recordNo = 0;
            // If datalist is null, the loop throws at once and the catch leaves only the empty
            // table plus a queued error message.
            for (AbstractDto absDto : datalist) {
                // ネットワーク定義マスターDto
                NetworkDefineDto networkDefineDto = (NetworkDefineDto) absDto;

                listHtml.append("<tr style='height:28px;'>");
                
                if (IS_USE_CHECKBOX) {
                    // タイトル内容
                    listHtml
                    .append("<td style='width:32px;border-bottom:#eeeeee 1px solid;' align='center'>");
                    // タイトル内チェックボックス
                    listHtml.append(generateSelectorHtml(networkDefineDto, recordNo++));
                    listHtml.append("</td>");
                }
                // ネットワークデータ
                for (UserColumnInfoDto userColumnInfo : visibleList) {
                    listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                            + userColumnInfo.getColumnWidth() + ";border-bottom:#eeeeee 1px solid;'"
                            + ">");
                    listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");
                    if (userColumnInfo.getColumnName().equals("networkId")) {
                        // The link text and the dns001_expandDetail argument both come from the
                        // networkId getter. The argument is JavaScript-escaped and then
                        // HTML-escaped for the double-quoted onclick, while the text is only
                        // HTML-escaped.
                        String networkId = StringUtils.nullToEmpty(invokeMap.get(
                                "networkId").invoke(networkDefineDto));
                        listHtml.append("<a href=\"#\" class=\"redlink\" onclick= \"dns001_expandDetail('"
                                        + escapeJsArg(networkId) + "' );return false;\">"
                                        + escapeHtml(networkId) + "</a> ");
                    } else {
                        listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
                                userColumnInfo.getColumnName()).invoke(networkDefineDto))));
                    }
                    listHtml.append("</div>");
                    listHtml.append("</td>");
                }
                
                listHtml.append("</tr>");
            }
        } catch (Exception e) {
            // Any exception stops row building, keeps the rows already written and queues a Faces
            // error message. The table is closed after the try.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        

        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * Derives the shell's element ids from the table id, so table id T gives ids such as T_t-1,
     * T_scroller and T_tbody. Nine divs are opened, and the two closing appends close all nine.
     */
    public String getValue() {
        String tableid = super.getTableid();
        StringBuffer buf = new StringBuffer();
        buf.append("<div id='" + tableid + "_t-1' class='x-panel-body x-panel-body-noheader'>");
        buf.append("<div id='" + tableid + "_panel' style='padding'>");
        buf.append("<div class='x-panel x-grid-panel'>");
        buf.append("<div class='x-panel-bwrap'>");
        buf.append("<div id='" + tableid + "_t-3' class='x-grid3' hideFocus>");
        buf.append("<div class='x-grid3-viewport'>");
        buf.append("<div id='" + tableid + "_scroller' class='x-grid3-scroller' "
                + "style='overflow:hidden;'>");
        buf.append("<div class='x-grid3-body'>");
        buf
                .append("<div id='"
                        + tableid
                        + "_tbody' "
                        + "class='x-grid3-row' style='border-bottom:0px;border-left:0px;border-bottom:0px;border-right:0px;'>");
        buf.append(getListColumn());
        buf.append("</div></div></div>");
        buf.append("</div></div></div></div></div></div>");
        return buf.toString();
    }
    
    /**
     * Returns an empty string for a null DTO. The value joins network id, effective number, effect
     * date, system qualifier, agent name and schedule date with commas, each made empty if null
     * and then HTML-escaped. Unlike the network definition selector, effective number comes before
     * effect date. recordNo is an int, so it goes into onclick without escaping.
     */
    private String generateSelectorHtml(NetworkDefineDto networkDefineDto, int recordNo) {

        StringBuffer selectorHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(networkDefineDto)) {
            // チェクボックス
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='clearImgFocus(this,\"" + recordNo + "\");exclusionXCheckBox(this);' value='");
            selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkDefineDto.getNetworkId())) + ",");
            selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkDefineDto.getEffectiveNumber())) + ",");
            selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkDefineDto.getEffectDate())) + ",");
            selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkDefineDto.getSystemQualifier())) + ",");
            selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkDefineDto.getAgentName())) + ",");
            selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkDefineDto.getDnwkSchDate())) + "'/>");
        }
        return selectorHtml.toString();
    }

    /**
     * Replaces the five markup characters with entities and passes all other characters through.
     * String.valueOf prints non-string values.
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
     * Escapes backslash, quotes, newline and carriage return for a single-quoted JavaScript
     * string. It then HTML-escapes the result, because the browser decodes the onclick attribute
     * before running it.
     */
    private static String escapeJsArg(Object value) {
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
        return escapeHtml(sb.toString());
    }

}
