/*
 * Builds the header and row tables for a job result grid from the inherited visibleList, datalist
 * and invokeMap. Each row carries a tooltip naming the job and its number. The jobName column
 * becomes a link that opens details for that job number, and every other column shows the escaped
 * result of the getter registered for the column name. There is no checkbox column, so header and
 * row cells line up one to one.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * Job结果画面自定义明细tag 处理类
 * 
 */
public class JobResultGenerator extends AbstractHtmlGenerator {

	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();

		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' "
				+ "style='table-layout:fixed; border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");

		for (UserColumnInfoDto userColumnInfo : this.visibleList) {
			headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append("<div class='x-grid3-hd-inner' style='width:" + userColumnInfo.getColumnWidth() + ";' > ");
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
		// An exception from a cast, a getter or a missing invokeMap entry ends the rows and adds
		// one error message; the closing table tag is still appended.
		try {

			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' "
					+ "style='table-layout:fixed; border-collapse:collapse;'>");
			// A null datalist gives a table with no rows.
			if (null != this.datalist) {
				for (AbstractDto absDto : this.datalist) {

					JobResultDto jobResultDto = (JobResultDto) absDto;

					String jobName = jobResultDto.getJobName();
					String jobNo = Integer.toString(jobResultDto.getJobNumber());

					// The tooltip is name(number), e.g. job Backup with number 12 gives
					// Backup(12); a null name gives null(12).
					String chipHelp = jobName + "(" + jobNo + ")";

					// The tooltip is escaped because it sits in a single-quoted title attribute.
					listHtml.append("<tr title='" + escapeHtml(chipHelp) + "'>");

					for (UserColumnInfoDto userColumnInfo : this.visibleList) {

						listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
						listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");

						// The link text is escaped inside generateJobNameHtml, so its result is
						// appended as is.
						if (userColumnInfo.getColumnName().equals("jobName")) {
							listHtml.append(this.generateJobNameHtml(jobResultDto));
						}
						else {
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(this.invokeMap.get(userColumnInfo.getColumnName()).invoke(jobResultDto))));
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
	 * 生成JobName的Html
	 * 
	 * @param jobResultDto
	 * @return JobNameHtml
	 */
	private String generateJobNameHtml(JobResultDto jobResultDto) {
		StringBuffer jobNameHtml = new StringBuffer();

		// The job number is appended directly as the dnt009_openDetails argument, and the job
		// name, HTML-escaped, becomes the link text.
		jobNameHtml.append("<a href=\"#\" class=\"redLink\" onclick=\"dnt009_openDetails('");
		jobNameHtml.append(jobResultDto.getJobNumber());
		jobNameHtml.append("'); return false;\" >");
		jobNameHtml.append(escapeHtml(jobResultDto.getJobName()));
		jobNameHtml.append("</a>");

		return jobNameHtml.toString();
	}

	/**
	 * Null renders as "null". The five escaped characters cover element text and quoted
	 * attributes, for example "a&b" becomes "a&amp;b".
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
}
