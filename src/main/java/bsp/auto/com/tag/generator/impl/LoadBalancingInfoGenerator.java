/*
 * Builds the HTML for a load-balancing list grid as two fixed-layout tables. getHeaderColumn
 * writes one header cell per entry of the inherited visibleList, with labels looked up by table id
 * and column name. getListColumn writes one row per element of datalist. Each row starts with a
 * 32-wide selector cell filled by generateSelectorHtml, then has one cell per visible column. Each
 * column's value comes from calling, by reflection, the getter that invokeMap holds for that
 * column name, and it passes through escapeHtml before it is written.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.LoadBreakUpInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * ロードバランシング情報一覧のヘッダと明細行を生成する。
 */
public class LoadBalancingInfoGenerator extends AbstractHtmlGenerator {

    /** ロードバランシング情報一覧で、チェックボックスの利用有無 */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * 一覧行のチェックボックスを生成する。
     * @param loadBreakUpInfoResultDto ロードバランシング情報Dto
     * @return 生成したHTML
     */
    public String generateSelectorHtml(LoadBreakUpInfoResultDto loadBreakUpInfoResultDto) {

        StringBuffer selectorHtml = new StringBuffer();
        // IS_USE_CHECKBOX is a compile-time constant; set to false, every row's selector cell
        // stays empty while the header still keeps its 32-wide blank cell.
        if (IS_USE_CHECKBOX) {

            // A null DTO, or one whose toString() is blank after trimming, yields an empty string
            // instead of a checkbox.
            if (loadBreakUpInfoResultDto != null
                && !"".equals(loadBreakUpInfoResultDto.toString().trim())) {
                selectorHtml.append("<input name='select' type='checkbox' ");
                selectorHtml.append("onclick='loadBalancingInfoCheckBoxSel(this);' value='");
                // The checkbox value is systemQualifier and onOff joined by a comma, each
                // HTML-escaped, e.g. A and 1 give value='A,1'; escaping keeps a quote in either
                // value from closing the single-quoted attribute.
                selectorHtml.append(escapeHtml(loadBreakUpInfoResultDto.getSystemQualifier()) + ",");
                selectorHtml.append(escapeHtml(loadBreakUpInfoResultDto.getOnOff()) + "'/>");
            }
        }
        return selectorHtml.toString();
    }

    /**
     * HTMLの特殊文字を文字参照に変換する。
     * @param value 変換対象
     * @return 変換後の文字列
     */
    private static String escapeHtml(Object value) {
        // String.valueOf turns a null argument into the text null, so null values render as that
        // word instead of throwing.
        String text = String.valueOf(value);
        StringBuffer buffer = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each of the five characters that can end an attribute or start markup becomes an
            // entity, e.g. a<b'c becomes a&lt;b&#39;c; all other characters are copied unchanged.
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
        // getListColumn puts at the start of every row.
        headerHtml.append("<td style='width:32;'></td>");
        for (UserColumnInfoDto dto : visibleList) {
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='width:" + dto.getColumnWidth() + "px;'>");
            // The label key is the table id, an underscore and the column name; for table id t1
            // and column onOff the key is t1_onOff.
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
                    LoadBreakUpInfoResultDto loadBreakUpInfoResultDto =
                        (LoadBreakUpInfoResultDto) datalist.get(i);
                    listHtml.append("<TR>");
                    // 一覧のチェックボックスを生成する
                    listHtml.append("<TD style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(loadBreakUpInfoResultDto));
                    listHtml.append("</TD>");
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        listHtml.append("<TD class='x-grid3-cell,border-bottom' ");
                        listHtml.append("style='width:" + userColumnInfoDto.getColumnWidth()
                            + "px;'>");
                        listHtml.append("<DIV class='x-grid3-cell-inner' ");
                        listHtml.append("style='width:" + userColumnInfoDto.getColumnWidth()
                            + "px;'>");
                        // invokeMap supplies the getter Method for this column name; if it has no
                        // entry, method is null and the invoke below throws, which the catch turns
                        // into a page error message.
                        Method method = invokeMap.get(userColumnInfoDto.getColumnName());
                        // 列名に対応するメソッドで値を取得する
                        listHtml.append(escapeHtml(method.invoke(loadBreakUpInfoResultDto)));
                        listHtml.append("</DIV></TD>");
                    }
                    listHtml.append("</TR>");
                }
            }
        } catch (Exception e) {
            // Any failure while building rows, including a failed cast or reflective call, adds an
            // error message to the page instead of propagating; the rows already built stay in
            // listHtml.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        // This is appended outside the try, so the closing tag is written even when the loop stops
        // on an exception.
        listHtml.append("</TABLE>");
        return listHtml.toString();
    }
}
