/*
 * Renders the work-definition list as two HTML table fragments for the grid inherited from
 * AbstractHtmlGenerator: getHeaderColumn builds the header row and getListColumn builds one row
 * per WorkDefDto in the inherited datalist. Both walk the inherited visibleList in the same order,
 * so header cells and data cells line up column by column behind a leading cell 32 wide that is
 * kept for the checkbox. The column name picks how a value is produced: a work name link,
 * converter-formatted flags, times and the doOnce value each have a helper, and any other column
 * uses the getter that invokeMap holds for that name, called by reflection. Text placed into
 * markup passes through escapeHtml, and text placed into JavaScript string literals passes through
 * escapeJs.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.converter.DoOnceConverter;
import bsp.auto.converter.TimeHMConverter;
import bsp.auto.converter.ValidFlagCpnverter;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.WorkDefDto;

import java.lang.reflect.Method;

public class WorkDefGenerator extends AbstractHtmlGenerator {

    private static final boolean IS_USE_CHECKBOX = true;
    

    /**
     * 生成header列
     */
    @Override
    protected String getHeaderColumn() {
        // Each visible column yields a header cell sized to its column width in px. Clicking it
        // calls dwr001_sortOnClick with the column's index number. Its caption is the message
        // resource keyed by table id, an underscore and the column name, so a table id of wdf and
        // the column workName look up wdf_workName.
        StringBuffer headerHtml = new StringBuffer();

        // 表头部分开始
        headerHtml.append("<TABLE class='x-grid3-header' " +
                "style='table-layout:fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");

        // 预留checkbox
        headerHtml.append("<td style='width:32;'></td>");

        // 列名开始
        for (UserColumnInfoDto dto : visibleList) {
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='cursor: hand;width:" + dto.getColumnWidth()
                    + "px;'");
            headerHtml.append("onclick='dwr001_sortOnClick(" + dto.getIndexNo() + ")'>");
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
                    + dto.getColumnName()));
            headerHtml.append("</DIV></TD>");
        }
        headerHtml.append("</TR></TABLE>");
        return headerHtml.toString();
    }

    /**
     * 生成table列表部分HTML内容
     */
    @Override
    protected String getListColumn() {
        // A null or empty datalist skips the loop, so the result is a table element with no data
        // rows.
        StringBuffer listHtml = new StringBuffer();

        // 列表页内容部分
        listHtml.append("<TABLE class='x-grid3-row-table' " +
                "style='table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");

        // Any exception thrown inside ends the loop early, such as a failing reflective call or a
        // list entry that is not a WorkDefDto. The markup already appended is kept, and an error
        // message looked up by code is queued through FacesUtils. The closing table tag is
        // appended after the catch either way.
        try {

            // 生成数据循环
            if (this.datalist != null && this.datalist.size() != 0) {

                for (int i = 0; i < this.datalist.size(); i++) {
                    // 当前行对象
                    WorkDefDto workDefDto = (WorkDefDto) this.datalist.get(i);

                    // Rows are emitted in datalist order, and each one starts with the checkbox
                    // cell.
                    listHtml.append("<TR>");

                    listHtml.append("<TD style='width:32;' align='center'>");
                    listHtml.append(this.generateSelectorHtml(workDefDto));
                    listHtml.append("</TD>");

                    //生成列数据
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        // Column names are matched exactly. The workName, watchFlag/doAction,
                        // fromTime/toTime and doOnce branches go to helpers, and every other name
                        // falls through to reflection.
                        if ("workName".equals(userColumnInfoDto.getColumnName())) {
                            //workName
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<TABLE border='0'><TR>");
                            // The work name link is wrapped in a small borderless table inside the
                            // cell's inner div.
                            listHtml.append(this.generateWorkDefIdHtml(workDefDto));
                            listHtml.append("</TR></TABLE>");
                            listHtml.append("</DIV></TD>");
                        } else if("watchFlag".equals(userColumnInfoDto.getColumnName()) || "doAction".equals(userColumnInfoDto.getColumnName())){
                            //watchFlag、doAction
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            // watchFlag and doAction share one helper, which picks the field by
                            // the column name it is given.
                            listHtml.append(this.generate_validFlagCpnverter_Html(workDefDto, userColumnInfoDto.getColumnName()));
                            listHtml.append("</DIV></TD>");
                        } else if("fromTime".equals(userColumnInfoDto.getColumnName()) || "toTime".equals(userColumnInfoDto.getColumnName())){
                            //fromTime、toTime
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            // fromTime and toTime share one helper, which likewise selects the
                            // field by column name.
                            listHtml.append(this.generate_timeHMConverter_Html(workDefDto, userColumnInfoDto.getColumnName()));
                            listHtml.append("</DIV></TD>");
                        }else if("doOnce".equals(userColumnInfoDto.getColumnName())){
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append(this.generate_doOnceConverter_Html(workDefDto, userColumnInfoDto.getColumnName()));
                            listHtml.append("</DIV></TD>");
                        }else {
                            //其他列
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' " +
                                    "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");

                            // invokeMap maps a column name to the DTO getter for that column.
                            // String.valueOf turns a null return value into the text "null" before
                            // it is escaped. A name with no entry makes method null, so the invoke
                            // call throws and rendering stops through the catch below.
                            Method method = invokeMap.get(userColumnInfoDto.getColumnName());
                            listHtml.append(escapeHtml(String.valueOf(method.invoke(workDefDto))));
                            listHtml.append("</DIV></TD>");
                        }
                    }
                }
            }
            listHtml.append("</TR>");

        } catch (Exception e) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        listHtml.append("</TABLE>");
        return listHtml.toString();
    }

    /**
     * 生成checkbox
     *
     * @param dto 资源信息
     * @return checkbox输出
     */
    private String generateSelectorHtml(WorkDefDto dto) {
        // The checkbox value joins the escaped work name, the update date and the update time with
        // commas. For example, the name A&B gives A&amp;B followed by the date and the time.
        // Clicking the checkbox calls exclusionXCheckBox with the element.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<input name='select' type='checkbox'");
        buffer.append("onclick='exclusionXCheckBox(this)' value='");
        buffer.append(escapeHtml(dto.getWorkName()) + ",");
        buffer.append(dto.getUpdateDate() + ",");
        buffer.append(dto.getUpdateTime() + "'/>");
        return buffer.toString();
    }

    /**
     * 生成作业资源HTML内容
     *
     * @param dto 工作定义数据
     * @return String 作业Id内容
     */
    private String generateWorkDefIdHtml(WorkDefDto dto) {
        String strWorkName = dto.getWorkName();
        StringBuffer buffer = new StringBuffer();
        buffer.append("<a href=\"#\" class=\"redlink\" onclick= " +
                "\"openWorkDetails('" + escapeJs(strWorkName) + "' );return false;\">" + escapeHtml(strWorkName) +
                "</a> ");
        return buffer.toString();
    }

    /**
     * 自定義列　ValidFlagCpnverter輸出
     */
    private String generate_validFlagCpnverter_Html(WorkDefDto dto,String columnName) {
        // A null or empty column name leaves the value empty. Otherwise watchFlag reads the
        // watchFlag field and any other name reads doAction. Only a non-empty value goes through
        // ValidFlagCpnverter, with no context or component passed. An empty value is appended
        // unchanged, and a null value appends the text "null".
        String strShowItem = "";
        ValidFlagCpnverter validFlagCpnverter = new ValidFlagCpnverter();
        StringBuffer buffer = new StringBuffer();
        if (columnName != null && !"".equals(columnName)) {
            if ("watchFlag".equals(columnName)) {
                strShowItem = dto.getWatchFlag();
            } else{
        		strShowItem = dto.getDoAction();
        	}
        }
        if (strShowItem != null && !"".equals(strShowItem)) {
            strShowItem = validFlagCpnverter.getAsString(null,null,strShowItem);
        }
        buffer.append(strShowItem);
        return buffer.toString();
    }

    /**
     * 自定義列　TimeHMConverter輸出
     */
    private String generate_timeHMConverter_Html(WorkDefDto dto,String columnName) {
        // Field selection works the same way for fromTime and toTime, but the converter runs only
        // on values exactly four characters long. For example, 0930 is converted, while 930 or
        // 09:30 is output unchanged.
        String strShowItem = "";
        TimeHMConverter timeHMConverter = new TimeHMConverter();
        StringBuffer buffer = new StringBuffer();
        if (columnName != null && !"".equals(columnName)) {
            if ("fromTime".equals(columnName)) {
                strShowItem = dto.getFromTime();
            } else{
        		strShowItem = dto.getToTime();
        	}
        }
        if (strShowItem != null && !"".equals(strShowItem) && strShowItem.length() == 4) {
            strShowItem = timeHMConverter.getAsString(null,null,strShowItem);
        }
        buffer.append(strShowItem);
        return buffer.toString();
    }

    /**
     * 自定義列　DoOnceConverter輸出
     */
    private String generate_doOnceConverter_Html(WorkDefDto dto,String columnName) {
        // The column name only gates the lookup, and the value itself always comes from doOnce. A
        // null or empty doOnce leaves the result as an empty string and skips the converter.
        String strShowItem = "";
        DoOnceConverter doOnceConverter = new DoOnceConverter();
        StringBuffer buffer = new StringBuffer();
        if (columnName != null && !"".equals(columnName)) {
            if (dto.getDoOnce() != null && !"".equals(dto.getDoOnce())) {
                strShowItem = dto.getDoOnce();
            }
        }
        if (strShowItem != null && !"".equals(strShowItem)) {
            strShowItem = doOnceConverter.getAsString(null,null,strShowItem);
        }
        buffer.append(strShowItem);
        return buffer.toString();
    }

    /**
     * Escapes the five HTML-special characters, e.g. "a<b" becomes "a&lt;b". A null input returns
     * null, which appears as "null" when concatenated.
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
