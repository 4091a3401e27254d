/*
 * Builds the two HTML tables of a sortable replicate-history grid. getHeaderColumn writes one
 * header cell per entry of the inherited visibleList, and getListColumn writes one row per
 * ReplicateHistoryDto in datalist, with cells in the same visibleList order so header and body
 * columns line up. Each cell value comes from the getter Method that invokeMap holds for the
 * column name. Start and end times are formatted by DateTimeConverter, and every other value is
 * HTML-escaped.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateTimeConverter;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 
 * @ClassName: ReplicateHistoryGenerator <br>
 * @Description: Replicate History List HTML Generator <br>
 */
public class ReplicateHistoryGenerator extends AbstractHtmlGenerator {

	/**
	 * Replaces the five HTML-special characters with entities so a value can sit in element text
	 * or in a quoted attribute; for example a<b becomes a&lt;b. String.valueOf turns a null
	 * argument into the text "null".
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

	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();

		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");

		int i = 0;
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			headerHtml.append("<td style='width:"
					+ userColumnInfo.getColumnWidth() + ";'>"); // 列宽

			// Clicking a header cell calls the page function msv005_sortOnClick with the column
			// name as a single-quoted string argument.
			headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand;width:"
					+ userColumnInfo.getColumnWidth()
					+ ";' onclick=\"msv005_sortOnClick('"
					+ userColumnInfo.getColumnName() + "')\">"); 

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
		try {

			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>"); 

			// A null or empty datalist yields only the empty table element.
			if (datalist != null && datalist.size() != 0) {
				for (AbstractDto absDto : datalist) {
					// The cast expects every entry to be a ReplicateHistoryDto; any other type
					// throws, and the catch below handles it.
					ReplicateHistoryDto replicateHistoryDto = (ReplicateHistoryDto) absDto;
					String agentName = escapeHtml(replicateHistoryDto.getAgentName());
					// The row tooltip shows the agent name, escaped because it sits inside a
					// single-quoted attribute.
					listHtml.append("<tr title='" + agentName + "'>"); 

					StringBuffer buf = new StringBuffer();
					DateTimeConverter dateTimeConverter = new DateTimeConverter();

					for (UserColumnInfoDto userColumnInfo : visibleList) {
						listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
								+ userColumnInfo.getColumnWidth() + ";'>"); 

						listHtml.append("<div class='x-grid3-cell-inner' style='width:"
								+ userColumnInfo.getColumnWidth() + ";'>"); 

						// Only these two column names get date formatting, and the converter's
						// output is appended without escaping.
						if ("startDateTime".equals(userColumnInfo
								.getColumnName())
								|| "endDateTime".equals(userColumnInfo
										.getColumnName())) {
							listHtml.append(dateTimeConverter
									.getAsString(
											null,
											null,
											invokeMap
													.get(userColumnInfo
															.getColumnName())
													.invoke(replicateHistoryDto)));
						} else {
							listHtml.append(escapeHtml(StringUtils
									.nullToEmpty(invokeMap.get(
											userColumnInfo.getColumnName())
											.invoke(replicateHistoryDto))));
						}

						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}

			}
		} catch (Exception e) {
			// Any failure, such as a bad cast, a column name missing from invokeMap or a failing
			// getter, ends the row loop and adds an error message. Rows already written stay, and
			// the table is still closed after the catch, so the markup stays balanced.
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));
		}

		listHtml.append("</table>"); 
		return listHtml.toString();
	}
}
