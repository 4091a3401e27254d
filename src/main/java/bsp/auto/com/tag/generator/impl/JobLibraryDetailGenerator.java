/*
 * Builds the header and row tables for a job library definition grid, with one column per entry of
 * the inherited visibleList and one row per record in datalist. Most cells show the escaped result
 * of the getter registered in invokeMap for the column name. The primScript and tempScript columns
 * instead hold text inputs whose ids join the column name and the library id, so distinct library
 * ids give distinct input ids. There is no checkbox column, so neither table starts with a blank
 * cell.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * Job库定义明细Tag自定义明细情报 Tag javabean class
 * 
 */
public class JobLibraryDetailGenerator extends AbstractHtmlGenerator {

	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();

		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		int i = 0;
		for (UserColumnInfoDto userColumnInfo : this.visibleList) {
			// Widths go into the style as given, with no unit added.
			headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append("<div class='x-grid3-hd-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");

		}
		headerHtml.append("</tr>");
		headerHtml.append("</table>");

		return headerHtml.toString();
	}

	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		// Any exception, such as a failed cast or a column with no getter in invokeMap, ends the
		// rows and adds one error message; the table is still closed after the catch.
		try {
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");

			for (AbstractDto absDto : this.datalist) {
				JobLibDefDto jobLibDefDto = (JobLibDefDto) absDto;

				listHtml.append("<tr>");

				for (UserColumnInfoDto userColumnInfo : this.visibleList) {
					listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
					listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
					// The two script-path columns become editable inputs; every other column shows
					// read-only text.
					if ("primScript".equals(userColumnInfo.getColumnName()) || "tempScript".equals(userColumnInfo.getColumnName())) {
						listHtml.append(this.generateGetTextBoxHtml(jobLibDefDto, userColumnInfo.getColumnName()));
					}
					else {
						listHtml.append(escapeHtml(StringUtils.nullToEmpty(this.invokeMap.get(userColumnInfo.getColumnName()).invoke(jobLibDefDto))));
					}
					listHtml.append("</div>");
					listHtml.append("</td>");

				}
				listHtml.append("</tr>");
			}

		} catch (Exception e) {
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		listHtml.append("</table>");
		return listHtml.toString();
	}

	/**
	 * 生成主处理对象路径和临时处理对象路径Html
	 * 
	 * @param dto
	 *            job库信息
	 * @return 主处理对象路径和临时处理对象路径Html
	 */
	private String generateGetTextBoxHtml(JobLibDefDto dto, String type) {

		StringBuffer buffer = new StringBuffer();

		// For example, library id L1 gives input id primScript_L1, the value is the escaped
		// primScript, and maxlength caps typed input at 260 characters.
		if ("primScript".equals(type)) {
			buffer.append("<input id='primScript_" + escapeHtml(dto.getJobLibId()));
			buffer.append("' type='text' value='" + escapeHtml(StringUtils.nullToEmpty(dto.getPrimScript())));
			buffer.append("' maxlength='260' size='59'>");
		}
		else if ("tempScript".equals(type)) {
			buffer.append("<input id='tempScript_" + escapeHtml(dto.getJobLibId()));
			buffer.append("' type='text' value='" + escapeHtml(StringUtils.nullToEmpty(dto.getTempScript())));
			buffer.append("' maxlength='260' size='59'>");
		}

		// Any other type matches neither branch and returns an empty string.
		return buffer.toString();
	}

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

}
