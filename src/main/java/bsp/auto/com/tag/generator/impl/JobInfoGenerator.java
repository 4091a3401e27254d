/*
 * Builds the header and row tables for a job list grid, where each row starts with a checkbox cell
 * and then has one cell per entry of the inherited visibleList. Most columns show the getter
 * result that invokeMap holds for the column name. Job number, job attribute and recovery
 * attribute first pass through converters into display strings, and the job id column becomes a
 * link. getListColumn calls generateSelectorHtml for each record, and both use the same job number
 * and recovery converters. Values from records are escaped for HTML or for JavaScript before they
 * are appended.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.JobAttrValueConverter;
import bsp.auto.converter.JobNumberShowConverter;
import bsp.auto.converter.RecoveryShowConverter;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * Job信息一览画面自定义明细Tag javabean class
 * 
 */
public class JobInfoGenerator extends AbstractHtmlGenerator {

	/** 是否使用Check Box */
	private static final boolean IS_USE_CHECKBOX = true;

	/**
	 * 生成选择框的Html
	 * 
	 * @param jobInfoDto
	 *            任务信息DTO
	 * 
	 * @return 选择框的Html
	 */
	public String generateSelectorHtml(TmJobInfoDto jobInfoDto) {
		StringBuffer selectorHtml = new StringBuffer();
		// The converters are called with no faces context or component, only the value, to get
		// display text.
		JobNumberShowConverter jobNumConverter = new JobNumberShowConverter();
		RecoveryShowConverter recJobConverter = new RecoveryShowConverter();

		// A null record yields an empty string and so an empty checkbox cell.
		if (NetworkUtils.isNotNull(jobInfoDto)) {
			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
			// The checkbox value joins the converted job number, the converted recovery attribute
			// and preJobNumbers with commas, each escaped for the single-quoted attribute.
			selectorHtml.append(escapeHtml(jobNumConverter.getAsString(null, null, jobInfoDto.getJobNumber())) + ",");
			selectorHtml.append(escapeHtml(recJobConverter.getAsString(null, null, jobInfoDto.getRecJobAttr())) + ",");
			selectorHtml.append(escapeHtml(jobInfoDto.getPreJobNumbers()));
			selectorHtml.append("' />");
		}
		return selectorHtml.toString();
	}

	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' " + "style='table-layout:fixed; border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		// Blank cell matching the width of the checkbox cell in each row.
		headerHtml.append("<td style='width:32;'></td>");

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
		// The converters are built once per call and reused for every row.
		JobNumberShowConverter jobNumConverter = new JobNumberShowConverter();
		JobAttrValueConverter jobAttrConverter = new JobAttrValueConverter();
		RecoveryShowConverter recJobConverter = new RecoveryShowConverter();

		// An exception from a cast, a converter or a reflective getter stops further rows and adds
		// one error message; the closing table tag is still appended after the catch.
		try {
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' "
					+ "style='table-layout:fixed; border-collapse:collapse;'>");
			// A null datalist gives a table with no rows.
			if (null != this.datalist) {
				for (AbstractDto absDto : this.datalist) {
					TmJobInfoDto jobInfoDto = (TmJobInfoDto) absDto;

					listHtml.append("<td style='width:32;' align='center'>");
					listHtml.append(this.generateSelectorHtml(jobInfoDto));
					listHtml.append("</td>");

					for (UserColumnInfoDto userColumnInfo : this.visibleList) {
						String columnName = userColumnInfo.getColumnName();
						listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
						listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");

						// For jobNumber the reflective getter result passes nullToEmpty and then
						// the converter, whereas jobAttr and recJobAttr call their DTO getters
						// directly.
						if (columnName.equals("jobNumber")) {
							listHtml.append(escapeHtml(jobNumConverter.getAsString(
									null,
									null,
									StringUtils.nullToEmpty(this.invokeMap.get(columnName).invoke(
											jobInfoDto)))));

						} else if (columnName.equals("jobAttr")) {
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(jobAttrConverter.getAsString(
									null, null, jobInfoDto.getJobAttr()))));
						} else if (columnName.equals("recJobAttr")) {
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(recJobConverter.getAsString(null, null, jobInfoDto
									.getRecJobAttr()))));
						}
						else if (userColumnInfo.getColumnName().equals("jobId")) {
							// The link is escaped inside generateJobIdHtml, so its result is
							// appended as is.
							listHtml.append(generateJobIdHtml(jobInfoDto));
						}
						else {
							// Any other column needs a getter in invokeMap; a missing entry throws
							// and is caught below.
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(this.invokeMap.get(
									userColumnInfo.getColumnName()).invoke(jobInfoDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			}
		} catch (Exception e) {
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}

		listHtml.append("</table>");

		return listHtml.toString();
	}

	/**
	 * 生成JobId的Html
	 * 
	 * @param jobInfoDto
	 *            任务信息Dto
	 * @return 对应任务信息JobId的Html
	 */
	private String generateJobIdHtml(TmJobInfoDto jobInfoDto) {
		
		StringBuffer jobIdHtml = new StringBuffer();
		
		// The link passes the job number, not the job id, to jobListRedLinkClick, script-escaped
		// for the single-quoted argument; the job id is HTML-escaped as the link text.
		jobIdHtml.append("<a href=\"#\" class=\"redLink\" onclick=\"jobListRedLinkClick('");
		jobIdHtml.append(escapeScript(jobInfoDto.getJobNumber()));
		jobIdHtml.append("'); return false;\" >");
		jobIdHtml.append(escapeHtml(jobInfoDto.getJobId()));
		jobIdHtml.append("</a>");

		// The f:param element is written as plain text into the returned HTML, with the job number
		// escaped for its double-quoted attribute.
		jobIdHtml.append("<f:param name=\"jobNumber\" value=\"");
		jobIdHtml.append(escapeHtml(jobInfoDto.getJobNumber()));
		jobIdHtml.append("\" />");

		return jobIdHtml.toString();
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
