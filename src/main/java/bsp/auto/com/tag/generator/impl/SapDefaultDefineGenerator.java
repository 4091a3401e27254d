/*
 * Renders a grid of SAP job definitions with a checkbox column first. getListColumn writes one row
 * per ExpandJobDefineDto and picks each cell by column name. jobId becomes a link that calls
 * sapd001_updateDetailMain, sapJobType is turned into display text by SapJobTypeConverter, and
 * every other column uses its invokeMap getter. Values are HTML-escaped before they are appended.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.SapJobTypeConverter;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 
 * @ClassName: SapDefaultDefineGenerator <br>
 * @Description: SAP Default Define List HTML Generator <br>
 * 
 */
public class SapDefaultDefineGenerator extends AbstractHtmlGenerator {

	/**
	 * This constant is true, so header and rows both always add the 32-wide checkbox column and
	 * keep equal cell counts.
	 */
	private static final boolean IS_USE_CHECKBOX = true;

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

	private static String escapeJs(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
					|| c < 0x20 || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();

		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' ");
		headerHtml.append("cellPadding='0' style='table-layout:fixed;");
		headerHtml.append("border-collapse:collapse;'>");

		headerHtml.append("<tr class='x-grid3-hd-row'>");

		// 多选框的列
		if (SapDefaultDefineGenerator.IS_USE_CHECKBOX) {
			// This empty header cell sits above each row's checkbox cell.
			headerHtml.append("<td style='width:32;'></td>");
		}

		for (UserColumnInfoDto userColumnInfo : visibleList) {
			headerHtml.append("<td style='width:");
			headerHtml.append(userColumnInfo.getColumnWidth() + ";'>"); // 列宽

			headerHtml.append("<div class='x-grid3-hd-inner' ");
			headerHtml.append("style='width:");
			headerHtml.append(userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}
		headerHtml.append("</tr>");
		headerHtml.append("</table>");
		return headerHtml.toString();
	}

	/**
	 * 生成多选框列
	 * 
	 * @param dto
	 * @return
	 */
	public String generateSelectorHtml(ExpandJobDefineDto dto) {
		StringBuffer selectorHtml = new StringBuffer();

		if (SapDefaultDefineGenerator.IS_USE_CHECKBOX) {
			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
			// The value joins job id, last update date and last update time with commas, in that
			// order, each escaped for the single-quoted attribute.
			selectorHtml.append(escapeHtml(dto.getJobId()) + ",");
			selectorHtml.append(escapeHtml(dto.getLastUpdateDate()) + ",");
			selectorHtml.append(escapeHtml(dto.getLastUpdateTime()) + "'/>");
		}

		return selectorHtml.toString();

	}

	/**
	 * 生成SapID列
	 * 
	 * @param dto
	 * @return
	 */
	private String generateSapIdHtml(ExpandJobDefineDto dto) {
		StringBuffer selectorHtml = new StringBuffer();

		String JobId = dto.getJobId();
		// The empty href, together with return false in the handler, keeps the click from
		// navigating.
		selectorHtml.append("<a href='' class='redLink' ");
		selectorHtml.append("onclick='sapd001_updateDetailMain");
		selectorHtml.append("(\"" + escapeHtml(escapeJs(JobId)) + "\");");
		selectorHtml.append("return false;'>");
		selectorHtml.append("" + escapeHtml(JobId) + "</a>");

		return selectorHtml.toString();

	}

	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		// One converter instance is shared by every row.
		SapJobTypeConverter sapJobTypeConverter = new SapJobTypeConverter();

		listHtml.append("<table class='x-grid3-row-table' ");
		listHtml.append("cellSpacing='0' cellPadding='0' ");
		listHtml.append("style='table-layout:fixed;");
		listHtml.append("border-collapse:collapse;'>");

		// Here the try sits inside the null check, so an empty or null list produces just the
		// empty table.
		if (datalist != null && datalist.size() != 0) {
			try {
				for (AbstractDto absDto : datalist) {
					ExpandJobDefineDto dto = (ExpandJobDefineDto) absDto;

					// Unlike the other grids, these rows carry no title tooltip.
					listHtml.append("<tr>");

					if (SapDefaultDefineGenerator.IS_USE_CHECKBOX) {
						listHtml.append("<td style='width:32;' align='center'>");
						listHtml.append(generateSelectorHtml(dto));
						listHtml.append("</td>");
					}

					for (UserColumnInfoDto userColumnInfo : visibleList) {
						listHtml.append("<td class='x-grid3-cell,border-bottom' ");
						listHtml.append("style='width:");
						listHtml.append(userColumnInfo.getColumnWidth() + ";'>"); // 列宽

						listHtml.append("<div class='x-grid3-cell-inner' ");
						listHtml.append("style='width:");
						listHtml.append(userColumnInfo.getColumnWidth() + ";'>");
						// This is a three-way choice: jobId gets the link, sapJobType the
						// converter text, and anything else needs a getter in invokeMap.
						if (userColumnInfo.getColumnName().equals("jobId")) {
							listHtml.append(generateSapIdHtml(dto));
						} else if (userColumnInfo.getColumnName().equals("sapJobType")) {
							// The job type is read straight from the dto, converted to display
							// text, turned from null to empty, and escaped.
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(sapJobTypeConverter.getAsString(null, null, dto.getSapJobType()))));
						} else {
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(dto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			} catch (Exception e) {
				// A failure ends the row loop with an error message, and the table is still closed
				// below.
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}
		}
		listHtml.append("</table>");
		return listHtml.toString();
	}
}
