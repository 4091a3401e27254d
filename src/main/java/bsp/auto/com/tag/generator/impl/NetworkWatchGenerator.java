/*
 * Renders the Network Watch result list as grid markup made of nested divs and two fixed-layout
 * tables, one for the header and one for the data rows. getValue wraps the output of
 * getHeaderColumn and then getListColumn in containers whose ids start with the table id. Both
 * column methods walk visibleList in the same order with the same widths, after a 32-wide leading
 * cell, so each header sits above its data. Each row starts with a checkbox whose value joins the
 * row's keys. Each cell then shows the network ID link, a converter's formatted text, or the
 * escaped raw value read through invokeMap. A failure while building rows is reported as a faces
 * error message instead of being thrown.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.AttributeConverter;
import bsp.auto.converter.BloodIdConverter;
import bsp.auto.converter.DateConverter;
import bsp.auto.converter.ProcessCycleConverter;
import bsp.auto.converter.ProcessingPatternConverter2;
import bsp.auto.converter.ResponseToMaxTimeConverter;
import bsp.auto.converter.StatusConverter;
import bsp.auto.converter.TimeConverter;
import bsp.auto.converter.TimeHMConverter;
import bsp.auto.converter.WaitAttributeConverter;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 
 * Network Watch対応の Generator
 *
 */
public class NetworkWatchGenerator extends AbstractHtmlGenerator {

    /** チェックボックス使用可否判定(true:使用する) */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * チェックボックス生成
     * @param networkResultDto 一覧1レコード分のDTO
     * @return チェックボックスタグのhtml
     */
    public String generateSelectorHtml(NetworkResultDto networkResultDto) {

        // The value joins six keys with commas in a fixed order: execute ID, agent name, monitor
        // ID, network ID, system qualifier and schedule day. Keys E1, A1, M1, N1, Q1 and D1 give
        // value 'E1,A1,M1,N1,Q1,D1', so anything reading the value must split it in that order.
        // Each key is HTML-escaped, so a quote in a key cannot end the single-quoted attribute
        // early.
        StringBuffer selectorHtml = new StringBuffer();
        selectorHtml.append("<input name='select' type='checkbox' ");
        selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkResultDto.getExecuteId())) + ",");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkResultDto.getAgentName())) + ",");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkResultDto.getMonitorId())) + ",");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkResultDto.getNetworkId())) + ",");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkResultDto.getSystemQualifier())) + ",");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkResultDto.getScheduleDay())) + "'/>");

        return selectorHtml.toString();
    }

    /**
     * ヘッダー行カラム部生成
     * 
     *  @return html文字列
     */
    @Override
    protected String getHeaderColumn() {

        // The header table uses fixed layout, as the row table does, so the widths from
        // visibleList size the columns and the cell content does not.
        StringBuffer headerHtml = new StringBuffer();

        headerHtml.append(
            "<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        // This empty 32-wide cell sits above the checkbox cell that getListColumn puts first in
        // every row. Without it, every header would shift one column left of its data.
        headerHtml.append("<td style='width:32;'></td>");

        // Column order and widths come from visibleList, the same list getListColumn walks for
        // each row, which keeps the two tables aligned.
        for (UserColumnInfoDto userColumnInfo : this.visibleList) {
            String columnName = userColumnInfo.getColumnName();
            int columnWidth = userColumnInfo.getColumnWidth();

            headerHtml.append("<td style='width:");
            headerHtml.append(columnWidth + ";'>");

            // These three columns get a plain header with no click handler, so they cannot be
            // sorted. Every other header calls wnt002_sortOnClick with its own column name, for
            // example wnt002_sortOnClick("networkStatus"), and shows a hand cursor.
            if (columnName.equals("baseDayId") || columnName.equals("nowaitAttr") || columnName.equals("attribute")) {
                headerHtml.append("<div class='x-grid3-hd-inner' ");
                headerHtml.append("style='width:");
                headerHtml.append(columnWidth + ";'>");

            } else {
                headerHtml.append("<div class='x-grid3-hd-inner' ");
                // ソートリンク
                headerHtml.append("onclick='wnt002_sortOnClick(\"");
                headerHtml.append(columnName + "\")' ");
                headerHtml.append("style='cursor:hand;width:");
                headerHtml.append(columnWidth + ";'>");
            }

            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }

        headerHtml.append("</tr>");
        headerHtml.append("</table>");

        return headerHtml.toString();
    }

    /**
     * 一覧HTML生成
     * 
     *  @return ユーザ表示用HTML
     */
    @Override
    protected String getListColumn() {

        // The table opens before the try block and closes after the catch. This keeps the closing
        // tag paired with the opening tag even when building a row throws.
        StringBuffer listHtml = new StringBuffer();

        try {
            listHtml.append("<table class='x-grid3-row-table backgroundColorCus'  cellSpacing='0' ");
            listHtml.append("cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
            // A null datalist gives a table with no rows. An empty list gives the same result,
            // because the loop body never runs.
            if (this.datalist != null) {
                // Each converter is created once per call and reused for every row and cell that
                // needs it.
                DateConverter dateConverter = new DateConverter();
                StatusConverter statusConverter = new StatusConverter();
                AttributeConverter attributeConverter = new AttributeConverter();
                TimeConverter timeConverter = new TimeConverter();
                BloodIdConverter bloodIdConverter = new BloodIdConverter();
                TimeHMConverter timeHMConverter = new TimeHMConverter();
                ProcessCycleConverter processCycleConverter = new ProcessCycleConverter();
                ProcessingPatternConverter2 processingPatternConverter2 = new ProcessingPatternConverter2();
                WaitAttributeConverter waitAttributeConverter = new WaitAttributeConverter();
                ResponseToMaxTimeConverter responseToMaxTimeConverter = new ResponseToMaxTimeConverter();

                // カラム値情報出力
                for (AbstractDto absDto : this.datalist) {
                    // Each entry is cast to NetworkResultDto. An entry of another type throws, and
                    // the catch below turns that into the error message while keeping the rows
                    // already appended.
                    NetworkResultDto networkResultDto = (NetworkResultDto) absDto;
                    String networkId = networkResultDto.getNetworkId();
                    String networkName = networkResultDto.getNetworkName();
                    // The row tooltip is the network ID, followed by the network name in
                    // parentheses. The name is added only when it is non-null and is not a single
                    // full-width space. ID N1 with name Daily gives title N1(Daily); a blank name
                    // gives just N1.
                    listHtml.append("<tr title='");
                    listHtml.append(escapeHtml(networkId));
                    if (NetworkUtils.isNotNull(networkName) && !networkName.equals("　")) {
                        listHtml.append("(" + escapeHtml(networkName) + ")");
                    }
                    listHtml.append("'>");
                    listHtml.append("<td style='width:32;' align='center'>");

                    // The constant is true, so every row's first cell holds a checkbox. The cell
                    // itself is emitted either way, which keeps it under the 32-wide header cell.
                    if (IS_USE_CHECKBOX) {
                        listHtml.append(generateSelectorHtml(networkResultDto));
                    }
                    listHtml.append("</td>");

                    // 列単位ループ
                    for (UserColumnInfoDto userColumnInfo : this.visibleList) {

                        // The width is repeated on the cell and on its inner div, with the same
                        // value the header used for this column.
                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                                + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                                + userColumnInfo.getColumnWidth() + ";'>");

                        // The column name picks the renderer. A name not matched below falls
                        // through to the final branch and is shown as an escaped raw value.
                        String columnName = userColumnInfo.getColumnName();

                        // ネットワークID
                        if (columnName.equals("networkId")) {
                            // The network ID cell holds a detail link plus hidden key inputs, not
                            // plain text.
                            listHtml.append(generateNetworkIdHtml(networkResultDto));
                            // スケジュール日
                        } else if (columnName.equals("scheduleDay")) {
                            // All the date columns share one DateConverter: scheduleDay,
                            // effectiveDate, estimatesDate, resultsDate, estimateEDate,
                            // standardProcessDay and standardDate. Each value is first turned into
                            // a string through nullToEmpty.
                            listHtml.append(
                                    dateConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // ネットワークステータス
                        } else if (columnName.equals("networkStatus")) {
                            listHtml.append(
                                    statusConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 属性
                        } else if (columnName.equals("attribute")) {
                            // attribute, bloodId and nowaitAttr hand the converter the raw value
                            // returned by the accessor, including null, instead of a string from
                            // nullToEmpty.
                            listHtml.append(
                                    attributeConverter.getAsString(null, null, invokeMap.get(columnName).invoke(
                                        networkResultDto)));
                            // 開始予定時刻
                        } else if (columnName.equals("estimatesTime")) {
                            // estimatesTime, resultsTime, resultETime and estimateETime all go
                            // through the same TimeConverter.
                            listHtml.append(
                                    timeConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 開始予定時刻(実績)
                        } else if (columnName.equals("resultsTime")) {
                            listHtml.append(
                                    timeConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 終了予定時刻(実績)
                        } else if (columnName.equals("resultETime")) {
                            listHtml.append(
                                    timeConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 適用開始日
                        } else if (columnName.equals("effectiveDate")) {
                            listHtml.append(
                                    dateConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 血液型対象
                        } else if (columnName.equals("bloodId")) {
                            listHtml.append(
                                    bloodIdConverter.getAsString(null, null, invokeMap.get(columnName).invoke(
                                        networkResultDto)));
                            // 開始予定日
                        } else if (columnName.equals("estimatesDate")) {
                            listHtml.append(
                                    dateConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 開始予定日(実績)
                        } else if (columnName.equals("resultsDate")) {
                            listHtml.append(
                                    dateConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 開始時刻(実績)
                        } else if (columnName.equals("sTime")) {
                            // A start time of exactly "0000" is blanked before formatting, so the
                            // converter receives an empty string for it. Any other value, such as
                            // "0930", is passed on unchanged.
                            String sTtime =
                                    StringUtils.nullToEmpty(invokeMap.get(columnName).invoke(networkResultDto));
                            if ("0000".equals(sTtime)) {
                                sTtime = "";
                            }
                            listHtml.append(timeHMConverter.getAsString(null, null, sTtime));
                            // 終了予定日
                        } else if (columnName.equals("estimateEDate")) {
                            listHtml.append(
                                    dateConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 終了予定時刻
                        } else if (columnName.equals("estimateETime")) {
                            listHtml.append(
                                    timeConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 準備時間
                        } else if (columnName.equals("prepareTime")) {
                            // prepareTime uses the same TimeHMConverter as sTime but without the
                            // "0000" check.
                            listHtml.append(
                                    timeHMConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 処理サイクル
                        } else if (columnName.equals("processingCycle")) {
                            listHtml.append(
                                    processCycleConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 処理パターン
                        } else if (columnName.equals("processingPattern")) {
                            // This column calls getAsObject instead of getAsString.
                            // StringBuffer.append(Object) then writes the result through
                            // String.valueOf.
                            listHtml.append(
                                    processingPatternConverter2.getAsObject(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 標準処理日
                        } else if (columnName.equals("standardProcessDay")) {
                            listHtml.append(
                                    dateConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // ウエイト属性
                        } else if (columnName.equals("nowaitAttr")) {
                            listHtml.append(
                                    waitAttributeConverter.getAsString(null, null, invokeMap.get(columnName).invoke(
                                        networkResultDto)));
                            // 基準日
                        } else if (columnName.equals("standardDate")) {
                            listHtml.append(
                                    dateConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
                            // 応答までの最大待機時間
                        } else if (columnName.equals("responseToMaxTime")) {
                            listHtml.append(
                                    responseToMaxTimeConverter.getAsString(null, null, StringUtils.nullToEmpty(
                                        invokeMap.get(columnName).invoke(networkResultDto))));
								// 上記以外
							} else {
								// A column with no dedicated converter shows its raw value,
								// HTML-escaped, with null turned into a string first by
								// nullToEmpty.
								listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
										columnName).invoke(networkResultDto))));
							}
							// The inner div and the cell are closed after every column, whichever
							// branch produced the content.
							listHtml.append("</div>");
							listHtml.append("</td>");
						}
					listHtml.append("</tr>");
				}
			}
		} catch (Exception e) {
			// Any exception while reading or converting a value stops all row building. A faces
			// error message, looked up by fixed codes, is queued, and the markup appended so far
			// is kept in the output.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}

		// This tag is appended outside the try block, so the row table is closed on both the
		// normal path and the error path.
		listHtml.append("</table>");
		return listHtml.toString();
	}

    /**
     * ネットワークIDリンク生成
     * 
     * @param dto 一覧1レコード分のDTO
     * @return ネットワークID リンク html
     */
    private String generateNetworkIdHtml(NetworkResultDto dto) {
        // A null DTO yields an empty string, so the network ID cell stays empty.
        StringBuffer buffer = new StringBuffer();
        if (NetworkUtils.isNotNull(dto)) {
            // The onclick passes network ID, agent name and schedule day to
            // callNetworkWatchDetail. Each argument sits in a single-quoted JavaScript string
            // inside a double-quoted attribute, so it goes through escapeJsString. The link text
            // only needs escapeHtml. Returning false keeps the browser from following the '#'
            // href.
            buffer.append("<a href=\"#\" class=\"redlink\" onclick= "
                    + "\"callNetworkWatchDetail('" + escapeJsString(dto.getNetworkId()) + "' , "
                    + "'" + escapeJsString(dto.getAgentName()) + "' , "
                    + "'" + escapeJsString(dto.getScheduleDay()) + "' );return false;\">"
                    + escapeHtml(dto.getNetworkId()) + "</a> ");
            // The hidden inputs carry the same six keys as the checkbox value, with the system
            // qualifier under id sysQualifier. These values skip nullToEmpty, so escapeHtml writes
            // a null field as the text null.
            buffer.append("<input TYPE=\"hidden\" id=\"executeId\" " + "value=\"" + escapeHtml(dto.getExecuteId()) + "\"/>");
            buffer.append("<input TYPE=\"hidden\" id=\"agentName\" " + "value=\"" + escapeHtml(dto.getAgentName()) + "\"/>");
            buffer.append("<input TYPE=\"hidden\" id=\"monitorId\" " + "value=\"" + escapeHtml(dto.getMonitorId()) + "\"/>");
            buffer.append("<input TYPE=\"hidden\" id=\"networkId\" " + "value=\"" + escapeHtml(dto.getNetworkId()) + "\"/>");
            buffer.append("<input TYPE=\"hidden\" id=\"sysQualifier\" value=\"" + escapeHtml(dto.getSystemQualifier()) + "\"/>");
            buffer.append("<input TYPE=\"hidden\" id=\"scheduleDay\" " + "value=\"" + escapeHtml(dto.getScheduleDay()) + "\"/>");
        }
        return buffer.toString();
    }

    /**
     * html表示情報生成
     * 
     *  @return html文字列
     */
    @Override
    public String getValue() {
        // The grid is a stack of nested containers whose ids all start with the table id. For
        // table id grid1 they are grid1_t-1, grid1_panel, grid1_t-2, grid1_t-3, grid1_hscroll,
        // grid1_t-4, grid1_scroller and grid1_tbody.
        StringBuffer buf = new StringBuffer();

        // div_"テーブルID"を取得
        String tableid = getTableid();

        buf.append(
            new StringBuilder().append("<div id='").append(tableid).append("_t-1' ").append(
                "class='x-panel-body x-panel-body-noheader'>").toString());
        buf.append("<div id='" + tableid + "_panel'>");
        buf.append("<div class='x-panel x-grid-panel'>");
        buf.append("<div class='x-panel-bwrap'>");
        buf.append(
            new StringBuilder().append("<div id='").append(tableid).append("_t-2' ").append(
                "class='x-panel-body x-panel-body-noheader'>").toString());
        buf.append(
            new StringBuilder().append("<div id='").append(tableid).append("_t-3' ").append("class='x-grid3' ").append(
                "hideFocus>").toString());
        buf.append("<div class='x-grid3-viewport'>");
        buf.append("<div class='x-grid3-header'>");
        buf.append(
            new StringBuilder().append("<div id='").append(tableid).append("_hscroll' ").append(
                "class='x-grid3-header-inner'>").toString());

        // The header table from getHeaderColumn goes inside _t-4, which sits inside the _hscroll
        // header container.
        buf.append("<div id='" + tableid + "_t-4' class='x-grid3-header-offset'>");
        // ヘッダー部
        buf.append(getHeaderColumn());
        // These tags close _t-4, _hscroll and the x-grid3-header div, with an empty clearing div
        // placed before the last close.
        buf.append("</div></div><div class='x-clear'></div></div>");

        // The row area's scroll container calls gridpanelScroll with the table id on every scroll.
        // The id is written in double quotes inside the single-quoted attribute, for example
        // gridpanelScroll("grid1").
        buf.append(
            new StringBuilder().append("<div id='").append(tableid).append("_scroller' ").append(
                "class='x-grid3-scroller backgroundColorCus' ").append("onscroll='gridpanelScroll(").append("\"")
                .append(tableid).append("\"").append(")'>").toString());
        buf.append("<div class='x-grid3-body'>");

        buf.append(
            new StringBuilder().append("<div id='").append(tableid).append("_tbody' ").append("class='x-grid3-row'>")
                .toString());
        // 明細部
        buf.append(getListColumn());

        // These tags close _tbody, x-grid3-body and _scroller, the three divs opened around the
        // row table.
        buf.append("</div></div></div>");
        // These tags close the seven divs still open, innermost first: viewport, _t-3, _t-2,
        // bwrap, x-panel, _panel and _t-1. Adding or removing a wrapper above needs a matching
        // change here.
        buf.append("</div></div></div></div></div></div></div>");

        return buf.toString();
    }

    private static String escapeHtml(Object value) {
        // String.valueOf turns null into the text "null", so this method never fails on null. A
        // caller that wants a blank cell must pass an empty string.
        String text = String.valueOf(value);
        // The five characters that can open a tag, start an entity or end a quoted attribute
        // become entities. For example, a<b's becomes a&lt;b&#39;s, which is usable in text and in
        // single- or double-quoted attributes.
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
     * Escapes backslashes, quotes and line breaks for a JavaScript string literal, then
     * HTML-escapes the result for use inside an attribute. For example, O'Neil becomes O\'Neil and
     * then O\&#39;Neil, which the browser decodes back to O\'Neil.
     */
    private static String escapeJsString(Object value) {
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
        // The JavaScript escaping runs first because the browser decodes entities before the
        // script is parsed. In the reverse order, a quote would become &#39;, which the JavaScript
        // step leaves alone. The browser would then decode it to a bare quote that ends the
        // string.
        return escapeHtml(sb.toString());
    }

}
