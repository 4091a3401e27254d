/*
 * Renders the file send history list as HTML: a header table whose column titles sort on click,
 * and a body table with one row per FtpDto in datalist. The header and body walk visibleList in
 * the same order. Each body cell reads its value by reflection through invokeMap. Status, date,
 * update time and execute id columns are formatted through converters; any other column is
 * null-mapped and HTML-escaped. A failure while building rows logs the stack trace and adds a
 * Faces error message, and the table is still closed.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateTimeConverter;
import bsp.auto.converter.FtpDateConverter;
import bsp.auto.converter.FtpExecuteIdConverter;
import bsp.auto.converter.FtpStatusConverter;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.lang.reflect.Method;

/*-------------------------------------------------------------------*
 * [ファイル名] 
 *     FileSendHistoryGenerator.java
 * [機能概要] 
 *     MSV003 ファイル送信履歴のHtmlGeneratorを行う。
 *------------------------------------------------------------------*/
public class FileSendHistoryGenerator extends AbstractHtmlGenerator {
	/**
	 *  ファイル送信履歴_ヘッダHTMLを生成する。<br>
	 *
	 * @return ヘッダHTML
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		
		headerHtml.append("<table class='x-grid3-header' " +
				"cellSpacing='0' cellPadding='0' " +
				"style='table-layout:fixed;" +
				"border-collapse:collapse;'>");
		
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        
        int i = 0;
        // Each header cell calls msv003_sortOnClick with the column name, and its title is the
        // display name held in the DTO.
        for (UserColumnInfoDto userColumnInfo : visibleList) {
        	headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
        	//ソート
        	headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand;width:" + userColumnInfo.getColumnWidth() + ";'" +
        			" onclick=\"msv003_sortOnClick('" + userColumnInfo.getColumnName() + "')\">");
        	headerHtml.append(userColumnInfo.getColumnDisplayName());
        	headerHtml.append("</div>");
        	headerHtml.append("</td>");
        }

        headerHtml.append("</tr>");

        headerHtml.append("</table>");
        
		return headerHtml.toString();
	}

	/**
	 * 
	 * ファイル送信履歴_ボディHTMLを生成する。
	 * 
	 * @return ファイル送信履歴_ボディHTML
	 */
	@Override
	protected String getListColumn() {
       	StringBuffer listHtml = new StringBuffer();
       	try {
       		// ファイル送信履歴画面の一覧部分。
       		listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' " +
       				"style='table-layout:fixed;" +
               		"border-collapse:collapse;'>");
       		
       		// The table tag is opened before this check, so an empty or null datalist yields an
       		// empty but well-formed table.
       		if(null != datalist && datalist.size() != 0){
    			for (AbstractDto absDto : datalist) {
    				FtpDto ftpDto = (FtpDto)absDto;

    				String agentName = ftpDto.getAgentName();
    				// The row tooltip shows the agent name, escaped for the single-quoted
    				// attribute.
    				listHtml.append("<tr title='" + escapeHtml(agentName) + "'>");
    				
    				// New converter instances are created for every row and shared by that row's
    				// cells.
    				FtpStatusConverter ftpStatusConverter = new FtpStatusConverter();
    				FtpDateConverter ftpDateConverter = new FtpDateConverter();
    				DateTimeConverter dateTimeConverter = new DateTimeConverter();
    				FtpExecuteIdConverter ftpExecuteIdConverter = new FtpExecuteIdConverter();
    				
    				for (UserColumnInfoDto userColumnInfo : visibleList) {
    					listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
    					listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
    					
    					//戻り値はタイプにより出力する
    					// ステータス
    					if("status".equals(userColumnInfo.getColumnName())) {
        					Method method = invokeMap.get(userColumnInfo.getColumnName());
        					// The converters are called with a null context and component and only
        					// the reflected value; their output is appended without further
        					// escaping.
        					listHtml.append(ftpStatusConverter.getAsString(null, null, method.invoke(ftpDto)));
    					// データ日付
    					} else if("ftpDate".equals(userColumnInfo.getColumnName())) {
        					Method method = invokeMap.get(userColumnInfo.getColumnName());
        					// The data date column uses FtpDateConverter.
        					listHtml.append(ftpDateConverter.getAsString(null, null, method.invoke(ftpDto)));
    					// 更新日時
    					} else if("updTime".equals(userColumnInfo.getColumnName())) {
        					Method method = invokeMap.get(userColumnInfo.getColumnName());
        					// The update time column uses the general DateTimeConverter.
        					listHtml.append(dateTimeConverter.getAsString(null, null, method.invoke(ftpDto)));
    					// ＦＴＰ送信ID☆
    					} else if("executeId".equals(userColumnInfo.getColumnName())) {
        					Method method = invokeMap.get(userColumnInfo.getColumnName());
        					// The execute id column is formatted by FtpExecuteIdConverter.
        					listHtml.append(ftpExecuteIdConverter.getAsString(null, null, method.invoke(ftpDto)));
    					// 送信ステータス
    					} else if("ftpSendStatus".equals(userColumnInfo.getColumnName())) {
        					Method method = invokeMap.get(userColumnInfo.getColumnName());
        					// The send status column reuses the same FtpStatusConverter as the
        					// status column.
        					listHtml.append(ftpStatusConverter.getAsString(null, null, method.invoke(ftpDto)));
    					} else {
        					// Any other column is read through invokeMap, passed through
        					// nullToEmpty and HTML-escaped; a name missing from invokeMap throws
        					// and ends up in the catch.
        					listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(ftpDto))));
    					}
    					
    					listHtml.append("</div>");
    					listHtml.append("</td>");
    				}
    				listHtml.append("</tr>");
    			}
       		}
       	} catch (Exception e) {
			// Prints the trace and then queues error 10000006, so the page still renders with
			// whatever rows were built.
			e.printStackTrace();
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}

    	listHtml.append("</table>");

    	return listHtml.toString();
	}

	/**
	 * HTML出力用に文字をエスケープする。
	 * 
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeHtml(Object value) {
		// String.valueOf maps null to "null"; only the five characters &, <, >, " and ' are
		// replaced.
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
}
