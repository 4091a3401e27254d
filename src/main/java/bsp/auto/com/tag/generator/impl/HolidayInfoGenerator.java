/*
 * Builds the HTML for a holiday list grid as two separate tables, one for the header and one for
 * the data rows. It draws on the inherited visibleList of column settings, the datalist of holiday
 * records and invokeMap, which holds getters keyed by column name. Both tables start with a
 * 32-wide cell, blank in the header and a checkbox in each row, then one cell per visible column
 * in the same order and width, so the columns line up. Holiday ID and weekly-holiday columns get
 * custom markup, and every other column is read by reflection and HTML-escaped. Values placed
 * inside inline JavaScript go through a separate script escaper.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * 休日一覧信息Tag自定义明细情报 Tag Class
 * 
 */
public class HolidayInfoGenerator extends AbstractHtmlGenerator {

	// checkBox框使用

	private static final boolean IS_USE_CHECKBOX = true;

	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
		headerHtml.append("cellSpacing='0' cellPadding='0'>");
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		// Empty cell sized like the checkbox cell that starts each data row, so header and row
		// columns stay aligned.
		headerHtml.append("<td style='width:32;'></td>");
		for (UserColumnInfoDto dto : this.visibleList) {
			headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			headerHtml.append("style='cursor: hand;width:" + dto.getColumnWidth() + "px;'");
			// Clicking a header calls dhd001_sortOnClick with the column's index number, not its
			// name.
			headerHtml.append("onclick='dhd001_sortOnClick(" + dto.getIndexNo() + ")'>");
			// The label is a message resource keyed by table id and column name joined with an
			// underscore, e.g. table id T and column holidayId give key T_holidayId.
			headerHtml.append(FacesUtils.getMessageResource(this.getTableid() + "_" + dto.getColumnName()));
			headerHtml.append("</DIV></TD>");
		}
		headerHtml.append("</TR></TABLE>");
		return headerHtml.toString();
	}

	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();

		listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
		listHtml.append("cellSpacing='0' cellPadding='0'>");

		// Any exception in the loop stops further row output and reports one error message, and
		// the table is still closed after the catch. Causes include a failed cast, a getter that
		// throws, or a column absent from invokeMap.
		try {
			// A null or empty datalist gives a table with no rows.
			if (this.datalist != null && this.datalist.size() != 0) {
				for (int i = 0; i < this.datalist.size(); i++) {
					// Each entry must be a HolidayInfoDto; any other type throws
					// ClassCastException and ends the listing.
					HolidayInfoDto holidayInfoDto = (HolidayInfoDto) this.datalist.get(i);
					listHtml.append("<TR>");
					listHtml.append("<TD style='width:32;' align='center'>");
					listHtml.append(this.generateSelectorHtml(holidayInfoDto));
					listHtml.append("</TD>");
					for (UserColumnInfoDto userColumnInfoDto : this.visibleList) {

						if ("holidayId".equals(userColumnInfoDto.getColumnName())) {
							listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
							listHtml.append("<TABLE border='0'><TR>");
							listHtml.append(this.generateHolidayInfoIdHtml(holidayInfoDto));
							listHtml.append("</TR></TABLE>");
							listHtml.append("</DIV></TD>");
						} else if ("weekHoliday".equals(userColumnInfoDto.getColumnName())) {
							listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
							listHtml.append("<TABLE border='0'><TR>");
							listHtml.append(this.generateWeekHolidayHtml(holidayInfoDto));
							listHtml.append("</TR></TABLE>");
							listHtml.append("</DIV></TD>");
						} else {

							// 输出列表行
							listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
							// Other columns use the getter registered under the column name; a
							// name with no entry gives null here, and the invoke call then throws
							// into the catch.
							Method method = this.invokeMap.get(userColumnInfoDto.getColumnName());
							listHtml.append(escapeHtml(method.invoke(holidayInfoDto)));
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
	 * 生成Selector Html
	 * 
	 */
	private String generateSelectorHtml(HolidayInfoDto dto) {

		StringBuffer buffer = new StringBuffer();
		// Returns an empty string, and so an empty cell, when the record is null or its toString
		// is blank.
		if (dto != null && !("".equals(dto.toString().trim()))) {
			buffer.append("<input name='select' type='checkbox'");
			buffer.append("onclick='exclusionXCheckBox(this)' value='");
			// The checkbox value is holidayId, lastUpdateDate and lastUpdateTime joined by commas,
			// each escaped because the value sits in a single-quoted attribute.
			buffer.append(escapeHtml(dto.getHolidayId()) + ",");
			buffer.append(escapeHtml(dto.getLastUpdateDate()) + ",");
			buffer.append(escapeHtml(dto.getLastUpdateTime()) + "'/>");

		}
		return buffer.toString();
	}

	/**
	 * 休日ID和转用时，则显示一个“转”字样图标
	 * 
	 */
	private String generateHolidayInfoIdHtml(HolidayInfoDto dto) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<TD class='dhd001_table_left'>");
		buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"dhd001_showDetail('" + escapeScript(dto.getHolidayId()) + "' );return false;\">" + escapeHtml(dto.getHolidayId())
		        + "</a> ");
		buffer.append("</TD>");
		buffer.append("<TD class='table-right'>");
		// 根据转用的值，判断是否显示“转”字图片
		String strOverLap = dto.getOverLap();
		if (null != strOverLap && !"".equals(strOverLap)) {
			// Only an overLap of exactly "1" shows the transfer icon, with src and title from
			// message resources; null, empty or any other value leaves the right cell empty.
			if ("1".equals(strOverLap)) {
				buffer.append("<img src='" + FacesUtils.getMessageResource("icon98") + "' title='"
				        + FacesUtils.getMessageResource("transfer1") + "'/>");
			}
		}

		buffer.append("</TD>");
		return buffer.toString();
	}

	/**
	 * 生成周休日
	 * 
	 */
	private String generateWeekHolidayHtml(HolidayInfoDto dto) {
		StringBuffer buffer = new StringBuffer();
		// Each element is a flag where "1" marks a holiday; in the switch below index 0 is
		// Saturday and index 6 is Sunday.
		String[] weekHDL = dto.getWeekHolyDayList();
		if (weekHDL.length != 0) {
			// 从后往前输出，最后一个元素不输出
			for (int i = weekHDL.length; i > 1; i--) {
				// A cell is written for every j even when its flag is not "1", so each icon keeps
				// a fixed position.
				buffer.append("<TD width='17px'>");
				int j = i - 2;
				if ("1".equals(weekHDL[j])) {
					switch (j) {
					case 0:
						buffer.append("<img src='" + FacesUtils.getMessageResource("icon159") + "' title='"
						        + FacesUtils.getMessageResource("sat") + "'/>");
						break;
					case 1:
						buffer.append("<img src='" + FacesUtils.getMessageResource("icon158") + "' title='"
						        + FacesUtils.getMessageResource("fri") + "'/>");
						break;
					case 2:
						buffer.append("<img src='" + FacesUtils.getMessageResource("icon157") + "' title='"
						        + FacesUtils.getMessageResource("thu") + "'/>");
						break;
					case 3:
						buffer.append("<img src='" + FacesUtils.getMessageResource("icon156") + "' title='"
						        + FacesUtils.getMessageResource("wed") + "'/>");
						break;
					case 4:
						buffer.append("<img src='" + FacesUtils.getMessageResource("icon155") + "' title='"
						        + FacesUtils.getMessageResource("tue") + "'/>");
						break;
					case 5:
						buffer.append("<img src='" + FacesUtils.getMessageResource("icon154") + "' title='"
						        + FacesUtils.getMessageResource("mon") + "'/>");
						break;
					case 6:
						buffer.append("<img src='" + FacesUtils.getMessageResource("icon153") + "' title='"
						        + FacesUtils.getMessageResource("sun") + "'/>");
						break;
					// With more than 8 flags, indexes 7 and up land here and give empty cells.
					default:
					}
				}
				buffer.append("</TD>");

			}
		}
		return buffer.toString();
	}

	/**
	 * String.valueOf turns null into "null". Escaping these five characters keeps the text safe in
	 * element text and in quoted attributes. For example, "a<b" becomes "a&lt;b".
	 */
	private static String escapeHtml(Object value) {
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

	private static String escapeScript(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\') {
				sb.append("\\\\");
			} else if (c < 0x20 || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
