/*
 * Builds the system group qualifier list screen. The header table has a 32-wide checkbox cell
 * followed by plain, unsortable column names. The body table has one row per SysGqprDto from the
 * inherited datalist. Each row gets a checkbox holding getSysGQPrD. The sysGQPrD column gets a
 * link that shows getSysGQPrD but passes getSysGQPr to sysGrpListLink. The evalType column shows
 * MonitorEvalTypeConverter's text, and every other column shows the invokeMap value for its name.
 * Text and attribute values go through escapeHtml, and the script argument through escapeJs.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.MonitorEvalTypeConverter;
import bsp.auto.dto.SysGqprDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * システムグループ資格画面のHTML生成クラスです。
 *
 */
public class SystemGroupQualifierGenerator extends AbstractHtmlGenerator {

    /**
     * 選択ボックスの使用判定フラグです。
     */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * システムグループ名のCheckBoxHtmlを生成します。<br>
     * チェックボックスのValueは、GQPrDを保持します。
     * 
     * @param sysGqprDto SysGqprDto
     * @return 選択ボックスのHTML
     */
    public String generateSelectorHtml(SysGqprDto sysGqprDto) {
        // The checkbox value is the escaped getSysGQPrD. When NetworkUtils.isNotNull rejects the
        // dto, an empty string is returned.
        StringBuffer selectorHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(sysGqprDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            selectorHtml.append(escapeHtml(sysGqprDto.getSysGQPrD())
                + "'/>");
        }
        return selectorHtml.toString();
    }

    /**
     * システムグループ名のLinkHtmlを生成します。<br>
     * クリックする場合、GQPrを引数にsysGrpListLinkを呼び出します。
     * 
     * @param sysGqprDto SysGqprDto
     * @return リンクのHTML
     */
    public String generateSysGrpQlfNameHtml(SysGqprDto sysGqprDto) {
        // The link shows getSysGQPrD as its text but passes getSysGQPr to sysGrpListLink, so the
        // displayed text and the script argument are different fields. A rejected dto yields an
        // empty string.
        StringBuffer sysGrpQlfNameHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(sysGqprDto)) {
            sysGrpQlfNameHtml.append("<a class='redLink' href='#' ");
            sysGrpQlfNameHtml.append("onclick=\"sysGrpListLink('");
            sysGrpQlfNameHtml.append(escapeJs(sysGqprDto.getSysGQPr())
                + "');return false;\">");
            sysGrpQlfNameHtml.append(escapeHtml(sysGqprDto.getSysGQPrD()));
            sysGrpQlfNameHtml.append("</a>");
        }
        return sysGrpQlfNameHtml.toString();
    }

    /**
     * リストの項目名を生成する
     * 
     * @return フォームの項目名のHTML
     */
    protected String getHeaderColumn() {
        // Writes the header table with the same fixed layout as the body so cell widths line up.
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' ");
        headerHtml.append("style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        // 幅32はチェックボックス分
        headerHtml.append("<td style='width:32;'></td>");

        // Header cells follow visibleList order and have no click handler, so no column sorts from
        // here.
        for (UserColumnInfoDto userColumnInfo : visibleList) {
            headerHtml.append("<td style='width:"
                + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append("<div class='x-grid3-hd-inner' style='width:"
                + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }

    /**
     * リスト項目をHTMLとして生成します。 各項目の幅は項目名のHTML内容と一致します
     * 
     * @return リスト項目のHTML
     */
    protected String getListColumn() {
        // The closing table tag is appended after the catch, so it is written even when building a
        // row throws.
        StringBuffer listHtml = new StringBuffer();
        try {
            // テーブルのボデー
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' ");
            listHtml.append("style='table-layout:fixed;border-collapse:collapse;'>");
            // Both a null and an empty datalist yield only the opening and closing table tags.
            if ((datalist != null) && (0 != datalist.size())) {
                // 1行に一つの項目が生成する
                for (AbstractDto absDto : datalist) {
                    // Each entry is cast to SysGqprDto; another type throws into the catch. A new
                    // MonitorEvalTypeConverter is made per row and used only for the evalType
                    // column.
                    SysGqprDto sysGqprDto = (SysGqprDto) absDto;
                    MonitorEvalTypeConverter monitorEvalTypeConverter = new MonitorEvalTypeConverter(); 
                    String sysGQPrD = sysGqprDto.getSysGQPrD();
                    // The row tooltip is the escaped getSysGQPrD value, the same text the checkbox
                    // carries.
                    listHtml.append("<tr title='" + escapeHtml(sysGQPrD) + "'>");
                    listHtml.append("<td style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(sysGqprDto));
                    listHtml.append("</td>");
                    // 1列の列数は構成情報のテーブル情報に依存
                    for (UserColumnInfoDto userColumnInfo : visibleList) {
                        // The cell width comes from the column info, matching the header cell for
                        // the same column.
                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");

                        // Exact column names choose the rendering: sysGQPrD becomes the link, and
                        // evalType goes through the converter. Any other name's value comes from
                        // invokeMap, then passes through nullToEmpty and escapeHtml.
                        if (userColumnInfo.getColumnName().equals("sysGQPrD")) {
                            // システムグループ名の項目はリンクのHTMLを作成する
                            listHtml.append(generateSysGrpQlfNameHtml(sysGqprDto));
                        } else 
                            if (userColumnInfo.getColumnName().equals("evalType")){
                            // evalType is turned into display text by
                            // MonitorEvalTypeConverter.getAsString, with null for the first two
                            // arguments. Its result is escaped but not passed through nullToEmpty.
                            listHtml.append(escapeHtml(monitorEvalTypeConverter.getAsString(null, null
                                ,invokeMap.get(userColumnInfo.getColumnName())
                                .invoke(sysGqprDto))));
                            } else {
                            // 属性名より値を取得する
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
                                userColumnInfo.getColumnName()).invoke(sysGqprDto))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // Any exception while building rows reports one error message through FacesUtils, and
            // rows already appended are kept.
            FacesUtils.addErrorMessage(
                ErrorMessage.getErrorMessage(10000006L,
                    1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * HTML出力用に文字をエスケープします。
     *
     * @param value 値
     * @return エスケープ後の文字列
     */
    private static String escapeHtml(Object value) {
        // Replaces each of & < > " ' with its entity, so "x" becomes &quot;x&quot;. A null value
        // is written as the text "null".
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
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
     * JavaScript文字列リテラル用に文字をエスケープします。
     *
     * @param value 値
     * @return エスケープ後の文字列
     */
    private static String escapeJs(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                || c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
