/*
 * Renders an HTML grid of TdEffectiveDto records as two tables: getHeaderColumn builds the header
 * row and getListColumn builds one body row per record. Both begin with a fixed 32-wide checkbox
 * cell and then add one cell per entry of the inherited visibleList, so header and body columns
 * share order and widths. Each body row's checkbox comes from generateSelectorHtml. The effectDate
 * column becomes a link from generateEffectDateHtml, and every other column is read through the
 * inherited invokeMap by column name and HTML-escaped. The inherited visibleList, datalist and
 * invokeMap must be filled before rendering.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateConverter;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

public class EffectDateGenerator extends AbstractHtmlGenerator {

	/**
	 * checkBox flag
	 */
	private static final boolean IS_USE_CHECKBOX = true;

	/** 
	 * add checkBox for every line
	 * @param effectDto dto
	 */
	public String generateSelectorHtml(TdEffectiveDto effectDto) {
		// select function
		StringBuffer selectorHtml = new StringBuffer();
		DateConverter dateConverter = new DateConverter();
		// A null record yields an empty string, leaving the checkbox cell blank.
		if (NetworkUtils.isNotNull(effectDto)) {
			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
			// The value packs four comma-separated parts: formatted effect date, effective number,
			// last update date and last update time. For example, effective number 7 becomes the
			// second part.
			selectorHtml.append(dateConverter.getAsString(null, null, effectDto.getEffectDate()) + ",");
			selectorHtml.append(effectDto.getEffectiveNumber() + ",");
			selectorHtml.append(effectDto.getLastUpdDate()+ ",");
			selectorHtml.append(effectDto.getLastUpdTime()+ "' />");
		}
		return selectorHtml.toString();
	}

	/** 
	 * get html for header
	 */
	@Override
	protected String getHeaderColumn() {

		StringBuffer headerHtml = new StringBuffer();

		headerHtml
				.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		// checkbox
		headerHtml.append("<td style='width:32;'></td>");

		for (UserColumnInfoDto userColumnInfo : visibleList) {

			headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth()
					+ ";'>");
			headerHtml.append("<div class='x-grid3-hd-inner' style='width:"
					+ userColumnInfo.getColumnWidth() + ";'>");

			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}

		headerHtml.append("</tr>");
		headerHtml.append("</table>");

		return headerHtml.toString();
	}
 
	/** 
	 * get html for line
	 */
	@Override
	protected String getListColumn() {
		// 拼返回的HTML
		StringBuffer listHtml = new StringBuffer();
		try {
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");

			// A null datalist still produces an empty table, with opening and closing tags.
			if (datalist != null) {
				for (AbstractDto absDto : datalist) {
					// The cast requires every element to be a TdEffectiveDto; any other type
					// throws, and the catch below handles it.
					TdEffectiveDto effectDto  = (TdEffectiveDto) absDto;

					listHtml.append("<tr>");
					// checkbox显示checkbox，不能排序、过滤和隐藏
					listHtml.append("<td style='width:32;' align='center'>");
					listHtml.append(generateSelectorHtml(effectDto));
					listHtml.append("</td>");
					// 循环显示栏位
					for (UserColumnInfoDto userColumnInfo : visibleList) {
						listHtml
								.append("<td class='x-grid3-cell,border-bottom' style='width:"
										+ userColumnInfo.getColumnWidth() + ";'>");
						listHtml.append("<div class='x-grid3-cell-inner' style='width:"
								+ userColumnInfo.getColumnWidth() + ";'>");
						
						// Only the column named effectDate gets a link. For other columns, a name
						// missing from invokeMap throws, which stops the loop.
						if ("effectDate".equals(userColumnInfo.getColumnName())) {
							listHtml.append(generateEffectDateHtml(effectDto));
						} else {
							// 其他栏位显示其值
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
									userColumnInfo.getColumnName()).invoke(effectDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			}
		} catch (Exception e) {
			// On any failure, the rows already appended are kept, the remaining rows are skipped,
			// and an error message is queued. The table is still closed below.
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));
		}

		listHtml.append("</table>");
		return listHtml.toString();
	}

    /**
     * Builds an anchor whose click calls callNDDetail with the network id, raw effect date,
     * effective number and a literal 1. It then appends param and hidden-field tags as plain text,
     * and uses the formatted date as the link text.
     */
    private String generateEffectDateHtml(TdEffectiveDto effectDto) {
    	 StringBuffer effectDateHtml = new StringBuffer();
    	 DateConverter dateConverter = new DateConverter();
    	  
    	 effectDateHtml.append("<a href=\"#\" class=\"redLink\"");
         effectDateHtml.append("onclick=\"callNDDetail('");
         // The network id sits in a single-quoted script string inside a double-quoted attribute,
         // so it needs both script and HTML escaping.
         effectDateHtml.append(escapeScriptArg(effectDto.getNetworkId())+"','");
         // This passes the date's toString form, unlike the converter-formatted text at the end.
         effectDateHtml.append(effectDto.getEffectDate()+"','");
         effectDateHtml.append(effectDto.getEffectiveNumber()+"','");
         effectDateHtml.append("1'); return false;\">");
         
         effectDateHtml.append("<f:param name=\""
                 + "effectiveNumber"
                 + "\" value=\""+effectDto.getEffectiveNumber()+"\"/>");
         effectDateHtml.append("<f:param name=\""
                 + "networkId"
                 + "\" value=\""+escapeHtml(effectDto.getNetworkId())+"\" />");
         effectDateHtml.append("<h:inputHidden id=\""+"effectiveNumber"+"\""+
        		 " value=\""+effectDto.getEffectiveNumber()+"\" />");
         effectDateHtml.append("<h:inputHidden id=\""+"lastUpdDate"+"\""+
	        	 " value=\""+effectDto.getLastUpdDate()+"\" />");
         effectDateHtml.append("<h:inputHidden id=\""+"lastUpdTime"+"\""+
        		 " value=\""+effectDto.getLastUpdTime()+"\" />");
         effectDateHtml.append(dateConverter.getAsString(null, null, effectDto.getEffectDate()));
         effectDateHtml.append("</a>");
         return effectDateHtml.toString();
	}

	private static String escapeScriptArg(Object value) {
		String s = String.valueOf(value);
		// Backslashes are escaped first, so the backslashes added for quotes are not doubled. For
		// example, O'Neil becomes O\'Neil. A null value becomes the text null.
		s = s.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\r", "\\r").replace("\n", "\\n");
		return escapeHtml(s);
	}

	private static String escapeHtml(Object value) {
		// The ampersand is replaced first; otherwise the entities produced by the later
		// replacements would be escaped again. For example, <a&b> becomes &lt;a&amp;b&gt;.
		return String.valueOf(value).replace("&", "&amp;").replace("\"", "&quot;")
				.replace("<", "&lt;").replace(">", "&gt;");
	}


}
