/*
 * Renders the network definition list as two HTML table fragments for a grid. getHeaderColumn
 * writes one header row from visibleList, and getListColumn writes one body row per
 * NetworkDefineDto in datalist. Each body row starts with a checkbox cell from
 * generateSelectorHtml, then has one cell per visible column. The networkId column becomes a
 * detail link, allNetworkAttr becomes five attribute slots, and any other column shows the getter
 * result found in invokeMap. Every dynamic value goes through escapeHtml, and values placed inside
 * onclick JavaScript strings go through escapeJsArg. Header and body walk the same visibleList in
 * the same order, so their cell widths line up.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateConverter;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * <p>
 * ネットワーク定義TABLE作成
 * 
 */
public class NetworkDefineGenerator extends AbstractHtmlGenerator {

    /**
     * Always true, so every body row gets the 32-wide checkbox cell. getHeaderColumn writes its
     * matching empty 32-wide cell without checking this flag, so turning the flag off would leave
     * the header one cell wider than each row.
     */
    private static final boolean IS_USE_CHECKBOX = true;

    // / ハイフン（スロット間）
    private static final String HYPHEN = " - ";

    /**
     * Returns an empty string for a null DTO. Otherwise the checkbox value joins six fields with
     * commas: network id, effect date, effective number, expiry date, last update date and last
     * update time. Changing their order or count changes the value string the checkbox carries.
     */
    public String generateSelectorHtml(NetworkDefineDto networkDefineDto) {

        StringBuffer selectorHtml = new StringBuffer();
        DateConverter dateConverter = new DateConverter();

        if (NetworkUtils.isNotNull(networkDefineDto)) {
            // チェクボックス
            selectorHtml.append("<input name='select' type='checkbox' ");
            // 選択ロジック
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            // escapeHtml turns a single quote into &#39;, so a field cannot end the single-quoted
            // value attribute early.
            selectorHtml.append(escapeHtml(networkDefineDto.getNetworkId()) + ",");
            selectorHtml.append(escapeHtml(networkDefineDto.getEffectDate()) + ",");
            selectorHtml.append(escapeHtml(networkDefineDto.getEffectiveNumber()) + ",");
            // The expiry date is not text, so DateConverter.getAsString, called with null first
            // and second arguments, renders it before escaping.
            selectorHtml.append(escapeHtml(dateConverter.getAsString(null, null,
                    networkDefineDto.getExpiryDate()))
                    + ",");
            selectorHtml.append(escapeHtml(networkDefineDto.getLastUpdDate()) + ",");
            selectorHtml.append(escapeHtml(networkDefineDto.getLastUpdTime()) + "' />");
        }
        return selectorHtml.toString();
    }

    /**
     * <p>
     * 表示するカラムを組み立てる
     * 
     * @return ヘッダーHtml
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml
                .append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        // チェクボックス
        headerHtml.append("<td style='width:32;'></td>");
        for (UserColumnInfoDto userColumnInfo : visibleList) {

            headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");

            String columnName = userColumnInfo.getColumnName();

            // These three columns get a plain header with no click handler. Every other column
            // shows a hand cursor and calls dnt002_sortOnClick with its column name.
            if (columnName.equals("preNetworkIds") || columnName.equals("allNetworkAttr")
                    || columnName.equals("resourceIds")) {

                headerHtml.append("<div class='x-grid3-hd-inner' style='width:"
                        + userColumnInfo.getColumnWidth() + ";'>");
            } else {
                headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:"
                        + userColumnInfo.getColumnWidth() + ";' ");
                headerHtml.append("onclick=\"dnt002_sortOnClick('" + userColumnInfo.getColumnName()
                        + "');\" >");
            }

            // カラム表示名
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }

    /**
     * <p>
     * 表示するカラムを組み立てる
     * 
     * @return tbodyHtml
     */
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        try {
            listHtml
                    .append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
            // A null datalist writes no rows, so only the opening and closing table tags come out.
            if (datalist != null) {
                // Each entry is cast to NetworkDefineDto. Any other type throws, which ends row
                // building in the catch below.
                for (AbstractDto absDto : datalist) {
                    // ネットワーク定義マスターDto
                    NetworkDefineDto networkDefineDto = (NetworkDefineDto) absDto;

                    String networkId = networkDefineDto.getNetworkId();
                    String networkComment = networkDefineDto.getNetworkComment();
                    // 行情報
                    listHtml.append("<tr title='");
                    listHtml.append(escapeHtml(networkId));
                    // The tooltip is the network id, followed by the comment in parentheses when
                    // NetworkUtils.isNotNull accepts the comment. For id N1 and comment daily, the
                    // title is N1(daily).
                    if (NetworkUtils.isNotNull(networkComment)) {
                        listHtml.append("(" + escapeHtml(networkComment) + ")");
                    }
                    listHtml.append("'>");

                    if (IS_USE_CHECKBOX) {
                        // タイトル内容
                        listHtml.append("<td style='width:32;' align='center'>");
                        // タイトル内チェックボックス
                        listHtml.append(generateSelectorHtml(networkDefineDto));
                        listHtml.append("</td>");
                    }
                    // その他行情報
                    for (UserColumnInfoDto userColumnInfo : visibleList) {
                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                                + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                                + userColumnInfo.getColumnWidth() + ";'>");
                        if (userColumnInfo.getColumnName().equals("networkId")) {

                            listHtml.append(generateNetworkIdHtml(networkDefineDto));

                        } else if (userColumnInfo.getColumnName().equals("allNetworkAttr")) {
                            listHtml.append(generateNetAttrHtml(networkDefineDto));

                        } else {

                            // Other columns look up their name in invokeMap and invoke that getter
                            // with no arguments. A name missing from the map makes get return
                            // null, and the invoke then throws into the catch.
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
                                    userColumnInfo.getColumnName()).invoke(networkDefineDto))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // Any exception keeps the HTML appended so far and queues a Faces error message
            // instead of propagating. The closing tag below is outside the try, so it is still
            // written.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }

        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * ネットワークIDのHTMLを取得します。
     * 
     * @param dto ネットワーク定義Dto
     * @return ネットワークIDのHTML
     */
    private String generateNetworkIdHtml (NetworkDefineDto dto) {
        StringBuffer networkIdHtml = new StringBuffer();
        DateConverter dateConverter = new DateConverter();
        if (NetworkUtils.isNotNull(dto)) {
            // The link passes the id, the effect date, the effective number and a literal '0' to
            // callNDDetail. Each argument is JavaScript-escaped and then HTML-escaped, because it
            // sits in a JavaScript string inside a double-quoted attribute. The link text needs
            // only HTML escaping, and return false keeps the browser from following href='#'.
            networkIdHtml
                    .append("<a href=\"#\" class=\"redlink\" onclick= \"callNDDetail('"
                            + escapeJsArg(dto.getNetworkId()) + "' , '" + escapeJsArg(dto.getEffectDate()) + "', '"
                            + escapeJsArg(dto.getEffectiveNumber()) + "','0');return false;\">"
                            + escapeHtml(dto.getNetworkId()) + "</a> ");

            // 有効期限日
            networkIdHtml.append("<input TYPE=\"hidden\" id=\"expiryDate\" value=\""
                    + escapeHtml(dateConverter.getAsString(null, null, dto.getExpiryDate())) + "\" />");

            // 最新更新日付を非表示列として保持する
            networkIdHtml.append("<input TYPE=\"hidden\" id=\"lastUpdDate\" value=\""
                    + escapeHtml(dto.getLastUpdDate())
                    + "\"/>");
            // 最新更新時刻を非表示列として保持する
            networkIdHtml.append("<input TYPE=\"hidden\" id=\"lastUpdTime\" value=\""
                    + escapeHtml(dto.getLastUpdTime())
                    + "\"/>");
            // 有効日付を非表示列として保持する
            networkIdHtml
                    .append("<input TYPE=\"hidden\"  id=\"effectDate\" value=\""
                            + escapeHtml(dto.getEffectDate()) + "\"/>");

            // 有効番号を非表示列として保持する
            networkIdHtml.append("<input TYPE=\"hidden\"  id=\"effectiveNumber\" value=\""
                    + escapeHtml(dto.getEffectiveNumber()) + "\"/>");
        }
        return networkIdHtml.toString();
    }

    /**
     * Replaces the five characters that can open markup or end a single- or double-quoted
     * attribute; for example, a<'b becomes a&lt;&#39;b. String.valueOf turns a null into the text
     * null and prints other objects with toString.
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
     * Escapes backslash first, per character, so added escapes are never doubled. The result is
     * then HTML-escaped for use inside an attribute. Example: it's becomes it\'s, then it\&#39;s.
     */
    private static String escapeJsArg(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
            case '\\': sb.append("\\\\"); break;
            case '\'': sb.append("\\'"); break;
            case '"': sb.append("\\\""); break;
            // Raw line breaks cannot appear inside a JavaScript string literal, so they become \n
            // and \r escapes.
            case '\n': sb.append("\\n"); break;
            case '\r': sb.append("\\r"); break;
            default: sb.append(c);
            }
        }
        return escapeHtml(sb.toString());
    }
    /**
     * ネット属性のHTMLを取得します。
     * @param networkDefineDto ネットワーク定義Dto
     * @return ネット属性のHTML
     */
    private String generateNetAttrHtml (NetworkDefineDto networkDefineDto) {

        StringBuffer netAttrHtml = new StringBuffer();
        // The attribute string needs at least five characters, because indexes 1, 0, 2, 4 and 3
        // feed the H, I, T, R and M slots. A shorter or null string throws, and getListColumn's
        // catch handles it. For example, 10110 gives space, I, T, space and M, rendered as "  - I
        // - T -   - M".
        String netAttr = networkDefineDto.getAllNetworkAttr();
        // 属性文字列の各桁を H - I - T - R - M の順に並べる
        getAttrIcon(netAttr.substring(1, 2), "H", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        getAttrIcon(netAttr.substring(0, 1), "I", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        getAttrIcon(netAttr.substring(2, 3), "T", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        getAttrIcon(netAttr.substring(4, 5), "R", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        getAttrIcon(netAttr.substring(3, 4), "M", netAttrHtml);
        return netAttrHtml.toString();
    }
    /**
     * 各スロットの表示を取得します。
     * @param attr 属性値
     * @param icon 各属性ラベル
     * @param buf 出力先バッファ
     */
    private void getAttrIcon (String attr, String icon, StringBuffer buf) {
        // Only the exact string 1 shows the label. Any other value, including null, prints one
        // space, so each slot stays one character wide.
        if ("1".equals(attr)) {
            buf.append(icon);
        } else {
            buf.append(" ");
        }
    }
}
