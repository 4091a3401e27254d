/*
 * Builds the HTML for a list of network check files, followed by a hidden span of extra data.
 * getListColumn writes one row per NetworkCheckFileInfoResultDto. Each row's title is the network
 * ID plus, when present, the queuing date in parentheses. The networkId column is a link to
 * showComWinNetCheckF, and other columns come from invokeMap getters. On every row, getListColumn
 * stores NetworkUtils.setNetworkList(i, networkId) into the network field. getValue then appends
 * network to the param buffer and adds it, after the super.getValue() output, inside a span with
 * class hidden.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetworkCheckFileInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * ネットワーク開始時監視ファイル一覧のヘッダと明細行を生成する。
 */
public class NetworkCheckFileListGenerator extends AbstractHtmlGenerator {

    /** stringBuffer對象 */
    private StringBuffer param = new StringBuffer();
    /** ネットワークIDリスト */
    private String network = "";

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
                    NetworkCheckFileInfoResultDto networkCheckFileInfoResultDto =
                        (NetworkCheckFileInfoResultDto) datalist.get(i);
                    // The title is built in pieces: the network ID, then (queuingDate) only when
                    // the date is non-null and not blank after trim, e.g. NET1 with date Q gives
                    // title='NET1(Q)', and with a blank date just title='NET1'.
                    listHtml.append("<TR title='");
                    listHtml.append(escapeHtml(networkCheckFileInfoResultDto.getNetworkId()));
                    if (networkCheckFileInfoResultDto.getQueuingDate() != null
                            && !"".equals(networkCheckFileInfoResultDto.getQueuingDate().trim())) {
                        listHtml.append("(");
                        listHtml.append(escapeHtml(networkCheckFileInfoResultDto.getQueuingDate()));
                        listHtml.append(")'>");
                    } else {
                        listHtml.append("'>");
                    }
                    // network is overwritten on every row, so after the loop it holds only the
                    // value returned for the last row index and ID.
                    setNetwork(NetworkUtils.setNetworkList(i,
                            networkCheckFileInfoResultDto.getNetworkId()));
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        // Only the networkId column becomes a link; the branches otherwise write
                        // the same cell and div markup.
                        if ("networkId".equals(userColumnInfoDto.getColumnName())) {
                            listHtml.append("<TD class='x-grid3-cell,border-bottom' ");
                            listHtml.append("style='width:" + userColumnInfoDto.getColumnWidth()
                                    + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' ");
                            listHtml.append("style='width:" + userColumnInfoDto.getColumnWidth()
                                    + "px;'>");
                            listHtml
                            .append(generateNetworkIDHtml(networkCheckFileInfoResultDto));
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
                            listHtml.append(escapeHtml(method.invoke(networkCheckFileInfoResultDto)));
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
     * ネットワーク開始時監視ファイル一覧の「ネットワークID」を生成する。
     * @param dto ネットワーク一覧Dto
     * @return 生成したHTMLのリンク
     */
    private String generateNetworkIDHtml(NetworkCheckFileInfoResultDto dto) {
        StringBuffer buffer = new StringBuffer();
        // The handler passes network ID and queuing date as single-quoted JavaScript strings and
        // returns false so the # href is not followed.
        buffer.append("<a href=\"#\" class=\"redlink\" onclick= "
                + "\"javascript:showComWinNetCheckF('");
        buffer.append(escapeJsString(dto.getNetworkId()));
        buffer.append("','");
        // A null queuing date is passed as the text null, because escapeJsString uses
        // String.valueOf.
        buffer.append(escapeJsString(dto.getQueuingDate()));
        buffer.append("');return false;\">");
        // The visible link text is HTML-escaped separately from the JavaScript arguments above.
        buffer.append(escapeHtml(dto.getNetworkId()) + "</a> ");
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

    /** HTML出力する文字列の取得 */
    @Override
    public String getValue() {
        // super.getValue() runs first, and network is read only after it returns, so it reflects
        // any setNetwork calls made during that call.
        String htmlValue = super.getValue();
        StringBuffer buf = new StringBuffer();
        // param is never reset here, so each call on the same instance appends network again after
        // whatever the buffer already held, including content supplied through setParam.
        param.append(network);
        // The span id is the table id plus _param, e.g. t1_param, and the span follows the output
        // of super.getValue().
        buf.append("<span id='" + getTableid() + "_param' class='hidden'>" + param.toString()
                + "</span>");
        htmlValue = htmlValue + buf.toString();
        return htmlValue;
    }

    /**
     * stringBufferを返却するメソッド。
     * @return stringBuffer對象
     */
    public StringBuffer getParam() {
        // Returns the field itself, so appends made by the caller appear in the next getValue
        // output.
        return param;
    }

    /**
     * stringBufferを設定するメソッド。
     * @param param stringBuffer對象
     */
    public void setParam(StringBuffer param) {
        // Replaces the buffer that getValue appends network to and writes into the span.
        this.param = param;
    }

    /**
     * ネットワークIDリストを返却するメソッド。
     * @return ネットワークIDリスト
     */
    public String getNetwork() {
        // Holds the value stored for the last row built by getListColumn, unless it was set again
        // afterwards.
        return network;
    }

    /**
     * ネットワークIDリストを設定するメソッド。
     * @param network ネットワークIDリスト
     */
    public void setNetwork(String network) {
        // getListColumn calls this once per row, each call replacing the previous value.
        this.network = network;
    }
}
