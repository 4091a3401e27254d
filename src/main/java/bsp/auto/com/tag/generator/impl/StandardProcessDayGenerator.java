/*
 * Builds the standard processing day list. The header table has a 32-wide empty cell for the
 * checkbox, followed by the visible column names, none of them sortable. The body table has one
 * row per BaseDayDto in the inherited datalist. Each row holds a checkbox whose value is the day's
 * getBaseDayShow text. Every visible column of that row shows the same link from
 * generateStandardProcessDayHtml, so the column name does not pick the value. The link passes the
 * day text and a zero-based row number to dsc_stp_show.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 標準処理日画面のHTML生成クラスです。
 *
 */
public class StandardProcessDayGenerator extends AbstractHtmlGenerator {

    /**
     * 選択ボックスの使用判定フラグ。
     */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * 基準日Dtoから選択ボックス（checkbox）のHTMLを生成します。
     * チェックボックスのValueを生成する
     *
     * @param baseDayDto 基準日Dto
     * @return 選択ボックスのHTML
     */
    public String generateSelectorHtml(BaseDayDto baseDayDto) {
        // The checkbox value is only the escaped getBaseDayShow text. When NetworkUtils.isNotNull
        // rejects the dto, the result is an empty string.
        StringBuffer selectorHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(baseDayDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            selectorHtml.append(escapeHtml(baseDayDto.getBaseDayShow()) + "'/>");
        }
        return selectorHtml.toString();
    }

    /**
     * リストの項目名を生成する
     *
     * @return フォームの項目名のHTML
     */
    protected String getHeaderColumn() { ;
        // Writes the header table with the same fixed layout as the body table so widths match.
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' ");
        headerHtml.append("style='table-layout:fixed; border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        //幅32はチェックボックス分
        headerHtml.append("<td style='width:32;'></td>");

        // Plain header cells in visibleList order, with no click handler, so this list cannot be
        // sorted from the header.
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
     * リスト項目をHTMLとして生成します。各項目の幅は項目名のHTML内容と一致します
     *
     * @return リスト項目のHTML
     */
    protected String getListColumn(){
        // The closing table tag is appended after the catch, so it is present even when a row
        // fails.
        StringBuffer listHtml = new StringBuffer();
        try {
            //テーブルのボデー
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' ");
            listHtml.append("style='table-layout:fixed; border-collapse:collapse;'>");
            // A null datalist yields only the table tags, and an empty one does as well, since the
            // loop never runs.
            if (datalist != null){
                //rowNumを生成し、行の識別番号として利用する
                int rowNum = 0;
                //1行に一つの項目が生成する
                for (AbstractDto absDto : datalist){

                    // Each entry is cast to BaseDayDto; another type throws and the catch handles
                    // it. Rows carry no title here, unlike the other list screens.
                    BaseDayDto baseDayDto = (BaseDayDto) absDto;
                    listHtml.append("<tr>");
                    listHtml.append("<td style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(baseDayDto));
                    listHtml.append("</td>");

                    //1列の列数は構成情報のテーブル情報に依存
                    for (UserColumnInfoDto userColumnInfo : visibleList) {
                        // Every visible column gets a cell of its configured width, but the same
                        // day link fills each one, whatever the column's name.
                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                                        + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                                        + userColumnInfo.getColumnWidth() + ";'>");

                        //リンクの項目はHTMLを生成する
                        listHtml.append(
                            generateStandardProcessDayHtml(baseDayDto, rowNum));
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                    // rowNum is incremented after the row is finished, so the first row is 0, the
                    // second 1, and so on in datalist order.
                    rowNum++;
                }
            }
        } catch (Exception e) {
            // Any exception while building rows reports one error message through FacesUtils and
            // keeps the rows built so far.
            FacesUtils.addErrorMessage(
                ErrorMessage.getErrorMessage(
                    10000006L, 1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * 基準日をクリックする事項を生成します。
     *
     * @param baseDayDto baseDayDto
     * @param rowNum 行番号
     * @return 基準日のリンクを生成
     */
    private String generateStandardProcessDayHtml(BaseDayDto baseDayDto, int rowNum){

        // Produces onclick="dsc_stp_show('X','2'); return false;" for day text X in the third row,
        // with the row number also quoted as a string.
        StringBuffer spdHtml = new StringBuffer();
        spdHtml.append("<a href=\"#\" class=\"redLink\" ");
        spdHtml.append("onclick=\"dsc_stp_show('");
        spdHtml.append(escapeJs(baseDayDto.getBaseDayShow()));
        spdHtml.append("','");
        spdHtml.append(rowNum);
        // return false keeps the browser from following the "#" href after the handler runs.
        spdHtml.append("'); return false;\">");
        spdHtml.append(escapeHtml(baseDayDto.getBaseDayShow()));
        spdHtml.append("</a>");
        return spdHtml.toString();
    }

    /**
     * HTML出力用に文字をエスケープします。
     *
     * @param value 値
     * @return エスケープ後の文字列
     */
    private static String escapeHtml(Object value) {
        // Replaces & < > " ' with entities, so a&b becomes a&amp;b. A null value becomes the text
        // "null" via String.valueOf.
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
