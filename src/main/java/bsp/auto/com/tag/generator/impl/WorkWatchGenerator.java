/*
 * Renders the work-watch list grid as HTML: getHeaderColumn writes header cells captioned with
 * each visible column's display name, and getListColumn writes one row per WorkResultDto in the
 * inherited datalist, in the same visibleList order, after a checkbox cell 32 wide. Each row gets
 * an id built from the form-qualified table id and the row index. The event achievement cell
 * reuses that index for its hidden ratio input. workName, watchFlag, endCnt and
 * eventAchievementRatio have dedicated renderers or converters, and any other column comes from
 * the getter that invokeMap holds for the column name, called by reflection.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.CompletionFrequenceConverter;
import bsp.auto.converter.WorkWatchConverter;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.base.AbstractDto;

public class WorkWatchGenerator extends AbstractHtmlGenerator {

    private static final boolean IS_USE_CHECKBOX = true;


    /**
     * 生成header列
     */
    @Override
    protected String getHeaderColumn() {
        // Captions come straight from getColumnDisplayName, not from message resources, and cell
        // widths come from the column width.
        StringBuffer headerHtml = new StringBuffer();

        // 表头部分开始
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' " +
                "style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        // 预留checkbox
        headerHtml.append("<td style='width:32;'></td>");

        // 列名开始
        for (UserColumnInfoDto userColumnInfo : visibleList) {
            headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append("<div class='x-grid3-hd-inner' style=\"width:" + userColumnInfo.getColumnWidth() + ";\">");
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }

        headerHtml.append("</tr>");
        headerHtml.append("</table>");

        return headerHtml.toString();
    }

    /**
     * 生成table列表部分HTML内容
     */
    @Override
    protected String getListColumn() {
        // datalist里的对象是WorkResultDto

        StringBuffer listHtml = new StringBuffer();

        // Both converters are created once per call and reused for every row and column.
        CompletionFrequenceConverter completionFrequenceConverter =
                new CompletionFrequenceConverter();

        WorkWatchConverter workWatchConverter =
                new WorkWatchConverter();


        try {
            // This table id is the prefix for the row ids and the hidden ratio input ids written
            // below.
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' " +
                    "id='workWatchListForm:wev001_tb_workWatchList' " +
                    "style='table-layout:fixed;border-collapse:collapse;'>");

            // 生成数据循环
            if (this.datalist != null && this.datalist.size() != 0) {

                for (int i = 0; i < this.datalist.size(); i++) {

                    // 获得数据
                    WorkResultDto workResultDto = (WorkResultDto) this.datalist.get(i);
                    // The row's title shows the escaped work name, and its id appends the loop
                    // index. For example, the fourth row, with i = 3, gets the id
                    // workWatchListForm:wev001_tb_workWatchList:3.
                    String workName = ((WorkResultDto) this.datalist.get(i)).getWorkName();

                    // 生成TR
                    listHtml.append("<tr title='" + escapeHtml(workName) + "' " + "id='workWatchListForm:wev001_tb_workWatchList:" + i + "'>");

                    // 设定checkbox宽度
                    listHtml.append("<td style='width:32;' align='center'>");
                    // 生成Selector
                    listHtml.append(this.generateSelectorHtml(workResultDto));
                    listHtml.append("</td>");

                    // 生成列数据
                    for (UserColumnInfoDto userColumnInfo : visibleList) {

                        // Every visible column opens a cell and an inner div, and exactly one of
                        // the branches below fills that div.
                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                        // equals is called on the column name itself, so a null name throws and
                        // rendering stops through the catch.
                        if (userColumnInfo.getColumnName().equals("workName")) {
                            listHtml.append(StringUtils.nullToEmpty(this.generateWorkIdHtml(workResultDto)));
                        } else if (userColumnInfo.getColumnName().equals("watchFlag")) {
                            // The watch flag is shown through WorkWatchConverter, with a null
                            // result turned into an empty string.
                            listHtml.append(StringUtils.nullToEmpty(
                                            workWatchConverter.getAsString(null, null, workResultDto.getWatchFlag())));
                        } else if (userColumnInfo.getColumnName().equals("endCnt")) {
                            // endCnt is wrapped with Integer.valueOf before
                            // CompletionFrequenceConverter formats it, and a null result becomes
                            // an empty string.
                            listHtml.append(StringUtils.nullToEmpty(
                                    completionFrequenceConverter.getAsString(null, null, Integer.valueOf(workResultDto.getEndCnt()))));
                        } else if (userColumnInfo.getColumnName().equals("eventAchievementRatio")) {
                            // The row index i is passed along so the hidden input id matches this
                            // row's id.
                            listHtml.append(StringUtils.nullToEmpty(
                                    this.generateEventAchieventRationHtml(workResultDto, i)));
                        } else {
                            // The getter mapped to the column name is called by reflection. Its
                            // result goes through nullToEmpty and String.valueOf and is then
                            // HTML-escaped.
                            listHtml.append(escapeHtml(String.valueOf(
                                    StringUtils.nullToEmpty(invokeMap.get(
                                            userColumnInfo.getColumnName()).invoke(workResultDto)))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }

                    // 生成列数据结束
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // An exception leaves the rows already written in place, including a partly written
            // one. It then queues an error message by code through FacesUtils.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        // This closing tag sits after the catch, so it is appended whether or not rendering
        // failed.
        listHtml.append("</table>");

        return listHtml.toString();
    }


    /**
     * 生成checkbox
     * 
     * @param abstractDto 资源信息
     * @return checkbox输出
     */
    public String generateSelectorHtml(AbstractDto abstractDto) {

        // The value holds the escaped work name, the escaped watch flag, the update date and the
        // update time, separated by commas. When NetworkUtils.isNotNull rejects the row, the
        // method returns an empty string and the cell stays empty.
        WorkResultDto workResultDto = (WorkResultDto) abstractDto;
        StringBuffer selectorHtml = new StringBuffer();

        if (NetworkUtils.isNotNull(workResultDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            selectorHtml.append(escapeHtml(workResultDto.getWorkName()) + ",");
            selectorHtml.append(escapeHtml(workResultDto.getWatchFlag()) + ",");
            selectorHtml.append(workResultDto.getUpdateDate() + ",");
            selectorHtml.append(workResultDto.getUpdateTime() + "'/>");
        }

        return selectorHtml.toString();
    }

    /**
     * 生成作业名链接
     */
    private String generateWorkIdHtml(AbstractDto abstractDto) {
        // The link's onclick calls web001_changeTitle with the work name escaped for JavaScript
        // and returns false. The visible text is escaped for HTML, and a row rejected by
        // NetworkUtils.isNotNull gives an empty string.
        WorkResultDto workResultDto = (WorkResultDto) abstractDto;
        StringBuffer selectorHtml = new StringBuffer();

        if (NetworkUtils.isNotNull(workResultDto)) {

            selectorHtml.append("<a class=\"redLink\"");
            selectorHtml.append("onclick=\"web001_changeTitle('" + escapeJs(workResultDto.getWorkName())
                    + "');return false;\"");
            selectorHtml.append(" href=\"#\">");
            selectorHtml.append(escapeHtml(workResultDto.getWorkName()) + "</a>");
        }
        return selectorHtml.toString();
    }

    /**
     * 生成事件达成率HTML内容
     */
    private String generateEventAchieventRationHtml(AbstractDto abstractDto, int count) {
        // Entry 0 of getEventAchievement() is printed as cell text, and entry 1 becomes the hidden
        // input's value, so the list needs at least two entries; fewer makes get throw, which
        // getListColumn's catch turns into an error message. The input id inserts count, so count
        // 3 gives workWatchListForm:wev001_tb_workWatchList:3:wev001_lnk_Ratio, which is row 3's
        // id plus a suffix.
        WorkResultDto workResultDto = (WorkResultDto) abstractDto;
        StringBuffer selectorHtml = new StringBuffer();

        if (NetworkUtils.isNotNull(workResultDto)) {
            selectorHtml.append("<table>");
            selectorHtml.append("<tr>");
            selectorHtml.append("<td class='td1_workList'>"
                    + workResultDto.getEventAchievement().get(0) + "</td>");
            selectorHtml.append("<td class='td2_workList'>");
            selectorHtml
                    .append("<INPUT type='hidden'" + "id='workWatchListForm:wev001_tb_workWatchList:" + count
                            + ":wev001_lnk_Ratio' value='"
                            + workResultDto.getEventAchievement().get(1) + "'/>");
            selectorHtml.append("<div id='wev001_ChartDisplyDiv'></div>");
            selectorHtml.append("</td>");
            selectorHtml.append("</tr>");
            selectorHtml.append("</table>");
        }

        return selectorHtml.toString();
    }

    /**
     * Replaces &, <, >, double quote and single quote with entities, so "a<b" becomes "a&lt;b". A
     * null input returns null.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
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

    private static String escapeJs(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
