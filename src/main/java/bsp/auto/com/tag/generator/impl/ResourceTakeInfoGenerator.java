/*
 * Renders a resource take-info grid and appends a hidden span after it. Header labels come from
 * message resources keyed by table id and column name. Each row's resourceId cell is a link that
 * passes the resource id, network id, job number and job id to showComWinResGetInfo. While rows
 * are built, the network field is set per row from NetworkUtils. getValue reads it only after
 * super.getValue returns, adds it to param, and writes param into a span whose id is the table id
 * plus "_param".
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.ResourceGetInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * 
 * @ClassName: ResourceTakeInfoGenerator <br>
 * @Description: 资源领取列表生成器 <br>
 */
public class ResourceTakeInfoGenerator extends AbstractHtmlGenerator {

	/**
	 * getValue appends to this buffer and never clears it, so each call on the same instance adds
	 * network again.
	 */
	private StringBuffer param = new StringBuffer();

	/**
	 * Holds whatever setNetwork stored last; it starts empty, so getValue adds nothing when no row
	 * was built.
	 */
	private String network = "";

	/**
	 * @Description: 资源领取列表头部
	 * @return String
	 * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getHeaderColumn()
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
		headerHtml.append("cellSpacing='0' cellPadding='0'>");
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		for (UserColumnInfoDto dto : visibleList) {
			// Unlike the other grids, widths here get an explicit px unit in both header and rows.
			headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			headerHtml.append("style='width:" + dto.getColumnWidth() + "px;'>");
			// The label key is table id, underscore, column name; for example table grid1 and
			// column resourceId give grid1_resourceId.
			headerHtml.append(FacesUtils.getMessageResource(this.getTableid() + "_" + dto.getColumnName()));
			headerHtml.append("</DIV></TD>");
		}
		headerHtml.append("</TR></TABLE>");
		return headerHtml.toString();
	}

	/**
	 * @Description: 资源领取列表
	 * @return String
	 * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getListColumn()
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
		listHtml.append("cellSpacing='0' cellPadding='0'>");
		try {
			if (datalist != null && datalist.size() != 0) {
				for (int i = 0; i < datalist.size(); i++) {
					ResourceGetInfoResultDto resourceGetInfoResultDto = (ResourceGetInfoResultDto) datalist.get(i);
					listHtml.append("<TR title='");
					listHtml.append(escapeHtml(resourceGetInfoResultDto.getResourceId()));
					// The name is added in parentheses only when it is non-null and not blank
					// after trim. For example, id R1 with name Disk gives the tooltip R1(Disk),
					// and a blank name gives just R1.
					if (!(resourceGetInfoResultDto.getResourceName() == null
							|| "".equals(resourceGetInfoResultDto.getResourceName().trim()))) {
						listHtml.append("(");
						listHtml.append(escapeHtml(resourceGetInfoResultDto.getResourceName()));
						listHtml.append(")'>");
					} else {
						listHtml.append("'>");
					}
					// 生成param需要的网络信息
					this.setNetwork(NetworkUtils.setNetworkList(i, resourceGetInfoResultDto.getNetworkId()));
					for (UserColumnInfoDto userColumnInfoDto : visibleList) {
						if ("resourceId".equals(userColumnInfoDto.getColumnName())) {
							//Resource ID处理
							listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"
									+ userColumnInfoDto.getColumnWidth() + "px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
									+ userColumnInfoDto.getColumnWidth() + "px;'>");
							listHtml.append(generateResourceIDHtml(resourceGetInfoResultDto));
							listHtml.append("</DIV></TD>");
						} else {
							listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"
									+ userColumnInfoDto.getColumnWidth() + "px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
									+ userColumnInfoDto.getColumnWidth() + "px;'>");
							Method method = invokeMap.get(userColumnInfoDto.getColumnName());
							// The getter result is escaped directly, and String.valueOf renders a
							// null result as the text "null".
							listHtml.append(escapeHtml(method.invoke(resourceGetInfoResultDto)));
							listHtml.append("</DIV></TD>");
						}
					}
					listHtml.append("</TR>");
				}
			}
		} catch (Exception e) {
			// An exception stops the loop and queues an error message, and the table is still
			// closed below.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		listHtml.append("</TABLE>");
		return listHtml.toString();
	}

	/**
	 * @Description: generate a Html of resourceId
	 * @param dto
	 * @return String
	 */
	private String generateResourceIDHtml(ResourceGetInfoResultDto dto) {
		StringBuffer buffer = new StringBuffer();
		// 之間用逗號來區隔
		buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"javascript:showComWinResGetInfo('");
		// Each of the four arguments is JS-escaped and then HTML-escaped, so a quote in any value
		// cannot end its single-quoted argument or the double-quoted onclick attribute.
		buffer.append(escapeHtml(escapeJs(dto.getResourceId())));
		buffer.append("','");
		buffer.append(escapeHtml(escapeJs(dto.getNetworkId())));
		buffer.append("','");
		buffer.append(escapeHtml(escapeJs(dto.getJobNum())));
		buffer.append("','");
		buffer.append(escapeHtml(escapeJs(dto.getJobId())));
		buffer.append("');return false;\">");
		// The visible link text is the resource id, escaped for HTML only.
		buffer.append(escapeHtml(dto.getResourceId()) + "</a> ");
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
	public String getValue() {
		String htmlValue = super.getValue();
		StringBuffer buf = new StringBuffer();
		// Runs after super.getValue, so network holds the value the row loop stored last.
		this.param.append(this.network);
		// The span uses the hidden class, so the param text stays out of view but can be read from
		// the page by its id.
		buf.append("<span id='" + this.getTableid() + "_param" + "' class='hidden'>" + this.param.toString() + "</span>");
		htmlValue += buf.toString();
		return htmlValue;
	}

	/**
	 * @return param
	 */
	public StringBuffer getParam() {
		return this.param;
	}

	/**
	 * @param param
	 *            the param to set
	 */
	public void setParam(StringBuffer param) {
		this.param = param;
	}

	/**
	 * @return network
	 */
	public String getNetwork() {
		return this.network;
	}

	/**
	 * @param network
	 *            the network to set
	 */
	public void setNetwork(String network) {
		this.network = network;
	}
}
