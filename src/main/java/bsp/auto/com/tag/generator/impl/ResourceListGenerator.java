/*
 * Renders a resource list grid with a checkbox column before the configured columns. The header
 * has one cell per visibleList entry after an empty checkbox cell. getListColumn writes one row
 * per ResourceDto in datalist: first a checkbox from generateSelectorHtml, then each visible
 * column. The resourceId column becomes a clickable link from generateResourceIDHtml, and other
 * columns use the getter stored in invokeMap, HTML-escaped.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 
 * @ClassName: ResourceListGenerator <br>
 * @Description: Resource List HTML Generator <br>
 * 
 */
public class ResourceListGenerator extends AbstractHtmlGenerator {

	/**
	 * This constant is true, so the 32-wide checkbox column is always emitted. Header and rows
	 * both test it, which keeps their cell counts equal.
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
				// %04x gives four lowercase hex digits, which covers every char because a char
				// never exceeds 0xFFFF.
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * @Title: generateSelectorHtml
	 * @Description: 多选框
	 * @param resourceDto
	 * @return String
	 */
	public String generateSelectorHtml(ResourceDto resourceDto) {
		StringBuffer selectorHtml = new StringBuffer();
		// A null dto yields an empty string, so its cell stays empty.
		if (NetworkUtils.isNotNull(resourceDto)) {
			if (IS_USE_CHECKBOX) {
				selectorHtml.append("<input name='select' type='checkbox' ");
				// The checkbox value joins the resource id, last update date and last update time
				// with commas, in that order, each HTML-escaped for the single-quoted attribute.
				selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
				selectorHtml.append(escapeHtml(resourceDto.getResourceId()) + ",");
				selectorHtml.append(escapeHtml(resourceDto.getLastUpdateDate()) + ",");
				selectorHtml.append(escapeHtml(resourceDto.getLastUpdateTime()) + "'/>");
			}
		}
		return selectorHtml.toString();

	}

	/**
	 * 为resourceID生成对应html
	 */
	public String generateResourceIDHtml(ResourceDto resourceDto) {
		StringBuffer resourceIDHtml = new StringBuffer();
		if (NetworkUtils.isNotNull(resourceDto)) {
			resourceIDHtml.append("<a class='redLink' href='#' ");
			resourceIDHtml.append("onclick=\"fn_mmt014_lnk_resourceID('");
			resourceIDHtml.append(escapeHtml(escapeJs(resourceDto.getResourceId())) + "');return false;\">");
			// The link text is the same id, escaped only for HTML.
			resourceIDHtml.append(escapeHtml(resourceDto.getResourceId()));
			resourceIDHtml.append("</a>");
		}

		return resourceIDHtml.toString();
	}

	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' "
				+ "style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		// 多选框的列
		if (IS_USE_CHECKBOX) {
			// This empty cell lines up with the checkbox cell each row adds.
			headerHtml.append("<td style='width:32;'></td>");
		}
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>"); // 列宽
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
		try {
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' "
					+ "style='table-layout:fixed;border-collapse:collapse;'>");

			if (datalist != null && datalist.size() != 0) {
				for (AbstractDto absDto : datalist) {
					ResourceDto resourceDto = (ResourceDto) absDto;
					String resourceId = escapeHtml(resourceDto.getResourceId());
					// The row tooltip is the escaped resource id.
					listHtml.append("<tr title='" + resourceId + "'>");
					if (IS_USE_CHECKBOX) {
						listHtml.append("<td style='width:32;' align='center'>");
						listHtml.append(generateSelectorHtml(resourceDto));
						listHtml.append("</td>");
					}

					for (UserColumnInfoDto userColumnInfo : visibleList) {
						listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>"); // 列宽
						listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>"); 

						// Only the resourceId column is replaced by the link. Any other name must
						// have a getter in invokeMap, and nullToEmpty is applied before escaping.
						if (userColumnInfo.getColumnName().equals("resourceId")) {
							listHtml.append(generateResourceIDHtml(resourceDto));
						} else {
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(resourceDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			}
		} catch (Exception e) {
			// An exception stops the loop and queues an error message. Rows built so far are kept,
			// and the closing table tag below is still added.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		listHtml.append("</table>"); 
		return listHtml.toString();
	}
}
