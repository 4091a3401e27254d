/*
 * Renders the holiday calendar definition list as HTML: a header table that sorts by column index,
 * and a body table with one row per HolidayDefDto. Each row can begin with a checkbox cell. The
 * holidayId column is shown as a link plus an optional overlap icon; every other column is read by
 * reflection through invokeMap and HTML-escaped. Both the checkbox value and the link text use
 * getConverterValue, which converts the id only when it is exactly four characters long.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.converter.DateMDListConverter;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/*-------------------------------------------------------------------*
 * 
 * [ファイル名] 
 *     HolidayDefGenerator.java
 *     
 * [機能概要] 
 *     休暇カレンダー定義のHtmlGeneratorを行う。
 *------------------------------------------------------------------*/

public class HolidayDefGenerator  extends AbstractHtmlGenerator {
	/** チェックボックスを使う：定数Flag */
	private static final boolean IS_USE_CHECKBOX = true;
	

	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
		headerHtml.append("cellSpacing='0' cellPadding='0'>");
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		
		// The spacer matches the checkbox cell that getListColumn adds under the same flag.
		if(IS_USE_CHECKBOX){
        	headerHtml.append("<td style='width:32;'></td>");
        }
		
		for(UserColumnInfoDto dto : visibleList){
			headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			headerHtml.append("style='cursor: hand;width:" + dto.getColumnWidth() + "px;'");
			// Sorting passes the column's index number rather than its name.
			headerHtml.append("onclick='ddd001_sortOnClick(" + dto.getIndexNo() + ")'>");
			// The label key is table id + "_" + column name.
			headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_" + dto.getColumnName()));
			headerHtml.append("</DIV></TD>");
		}
		headerHtml.append("</TR></TABLE>");
		
		return headerHtml.toString();
	}
	/**
	 * 休暇カレンダー定義_ボディHTMLを生成する。<br>
	 * 
	 * @return 休暇カレンダー定義_ボディHTML
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		
		listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
		listHtml.append("cellSpacing='0' cellPadding='0'>");
		
		try {
			// Null or empty data leaves an opened and closed table with no rows.
			if (null != datalist && datalist.size() != 0) {
				for(int i = 0; i < datalist.size(); i++){
					HolidayDefDto holidayDefDto = (HolidayDefDto)datalist.get(i);
					
					// 休暇カレンダー定義　一覧対象部門を設定する。
					listHtml.append("<TR>");
					
					// The checkbox cell comes first in each row, in step with the header spacer.
					if(IS_USE_CHECKBOX){
						listHtml.append("<TD style='width:32;' align='center'>");
						listHtml.append(generateSelectorHtml(holidayDefDto));
						listHtml.append("</TD>");
					}
					
					
					for(UserColumnInfoDto userColumnInfoDto : visibleList){
						String tdStyleString;
						
						tdStyleString = "<TD class='x-grid3-cell";
						// The cell opening tag is built once per column and reused by both
						// branches below.
						tdStyleString += "border-bottom' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>";
						/**休暇カレンダーID(Holiday Id)*/
						if ("holidayId".equals(userColumnInfoDto.getColumnName())) {
							// 休暇カレンダーIDを設定する。
							listHtml.append(tdStyleString);
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
							// The holiday id cell holds a nested one-row table: the left cell has
							// the link and the right cell has the optional overlap icon.
							listHtml.append("<TABLE border='0'><TR>");
							listHtml.append(generateHolidayDefIdHtml(holidayDefDto));
							listHtml.append("</TR></TABLE>");
							listHtml.append("</DIV></TD>");
						} else {
							listHtml.append(tdStyleString);
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
							Method method = invokeMap.get(userColumnInfoDto.getColumnName());
							// A getter returning null prints "null"; an unmapped column name
							// throws and is handled by the catch.
							listHtml.append(escapeHtml(method.invoke(holidayDefDto)));
							listHtml.append("</DIV></TD>");
						}
					}
					listHtml.append("</TR>");
				}
			}
		}catch(Exception e){
			// The loop stops at the first failure and error 10000006 is queued; the table is still
			// closed below.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		listHtml.append("</TABLE>");

		return listHtml.toString();
	}
	/**
	 * 選択列HTMLを生成する。<br>
	 * 
	 * @param dto 選択列DTO
	 * @return 選択列HTML
	 */
	private String generateSelectorHtml(HolidayDefDto dto){
		// 選択列
		String strHolidayDate = getConverterValue(dto.getHolidayId());
		// The first checkbox field is the converted id text, not the raw id, so an id that is not
		// four characters long gives an empty first field.
		StringBuffer buffer = new StringBuffer();
		buffer.append("<input name='select' type='checkbox'");
		buffer.append("onclick='exclusionXCheckBox(this)' value='");
		// The value has three comma-separated fields: converted id, last update date and last
		// update time.
		buffer.append(escapeHtml(strHolidayDate) + ","); //休暇カレンダーID
		// Null dates print "null" because escapeHtml uses String.valueOf.
		buffer.append(escapeHtml(dto.getLastUpdateDate()) + ","); // 最終更新日時分_日付
		buffer.append(escapeHtml(dto.getLastUpdateTime())+ "'/>"); // 最終更新日時分_時刻
		return buffer.toString();
	}
	
	/**
	 * 休暇カレンダー定義_休暇カレンダーIDのHtmlを生成する。<br>
	 * 
	 * @param dto 一覧対象
	 * @return 一覧表示文字列
	 * 
	 */
	private String generateHolidayDefIdHtml(HolidayDefDto dto) {
		String strHolidayId = "";
		String strHolidayDate = "";

		strHolidayId = dto.getHolidayId();
		strHolidayDate = getConverterValue(strHolidayId);
		StringBuffer buffer = new StringBuffer();
		buffer.append("<TD class='ddd001_table_left'>");
        // The raw id is passed to ddd001_showDetail after JavaScript escaping, while the link
        // shows the converted text.
        buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"ddd001_showDetail('" + escapeJs(strHolidayId) + "' );return false;\">" + escapeHtml(strHolidayDate) + "</a> ");
        buffer.append("</TD>");
        buffer.append("<TD class='table-right'>");
        String strOverlapAttr = dto.getOverlapAttr();
        if (null != strOverlapAttr && !"".equals(strOverlapAttr)) {
        	// Only the value "1" adds the icon; null, empty or any other value leaves the right
        	// cell empty. The image source and title both come from message resources.
        	if ("1".equals(strOverlapAttr)) {
               buffer.append("<img " +
               				 "src='" + FacesUtils.getMessageResource("icon98") + "' " +
               				 "title='" + FacesUtils.getMessageResource("transfer1")+"'/>");
            }
        }
        buffer.append("</TD>");
        return buffer.toString();
	}
	/**
	 * 変換器でデータを変換する。<br>
	 * @param strHolidayId 休暇カレンダーID
	 * @return 一覧に表示される文字
	 */
	private String getConverterValue(String strHolidayId){
		String strid = strHolidayId;
		String strHolidayDate = "";
		
		DateMDListConverter dateMDListConverter = new DateMDListConverter();
        // Only a non-null id of exactly four characters is converted; for example, a
        // five-character id returns "".
        if (null != strid && !"".equals(strid) && strid.length() == 4) {
        	// The converter is called with a null context and component, and its result is turned
        	// into a String.
        	strHolidayDate = dateMDListConverter.getAsString(null, null, strid).toString();
        }
        return strHolidayDate;
	}

	/**
	 * HTML出力用に文字をエスケープする。
	 * 
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeHtml(Object value) {
		// Characters other than &, <, >, " and ' are copied unchanged.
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
	 * JavaScript文字列リテラル用に文字をエスケープする。
	 * 
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeJs(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
}
