/*
 * Renders the grid of job entries for a daily network schedule from TmJobInfoDto rows, with one
 * header cell per visible column and one row per DTO. For the jobAttr and recJobAttr columns, the
 * byte array returned by the column's mapped getter is passed to JobAttrValueConverter or
 * RecoveryShowConverter. Every other column shows its mapped getter's value, made null-safe and
 * HTML-escaped.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.JobAttrValueConverter;
import bsp.auto.converter.RecoveryShowConverter;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * ファイル名：DailyNetworkScheduleJobGenerator.java＜br＞
 * 機能：日々のネットワークスケジュール管理MainNyamenの一覧部を作成<br>
 */
public class DailyNetworkScheduleJobGenerator extends AbstractHtmlGenerator{
	
	/** チェックボックスを使用するか否か */
	private static final boolean IS_USE_CHECKBOX = false;
	
	/**
	 * チェックボックスのHTMLを作成する
	 *
	 * @param tmJobInfoDto 日々のネットワークジョブ情報DTOオブジェクト
	 * @return selectorHtml HTMLコード
	 */
	public String generateSelectorHtml(TmJobInfoDto tmJobInfoDto) {
		// A null network ID yields an empty value attribute. The ID is HTML-escaped because it
		// sits inside a quoted attribute.
		StringBuffer selectorHtml = new StringBuffer();
		selectorHtml.append("<input ");
		selectorHtml.append("name='select'");
		selectorHtml.append(" type='checkbox' ");
        selectorHtml.append("onclick='exclusionXCheckBox_Test" +
				"(this);' value='");
		selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(tmJobInfoDto.getNetworkId()))+ "'/>");
		return selectorHtml.toString();
	}
	
	/**
	 * HTML出力用に文字列をエスケープする
	 * 
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeHtml(Object value) {
		// Replaces the five markup-significant characters with entities and copies the rest, so
		// O'Neil becomes O&#39;Neil. A null argument becomes the text null.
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
	 * カラム名部HTML作成を処理する
	 * 
	 * @return headerHtml カラム名部のHTML
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header' ");
		headerHtml.append("cellSpacing='0' cellPadding='0' ");
		headerHtml.append("style='table-layout:fixed;");
		headerHtml.append("border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		for(UserColumnInfoDto userColumnInfo : visibleList){
			headerHtml.append("<td style='width:");
			headerHtml.append(userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append("<div class='x-grid3-hd-inner' ");
			headerHtml.append("style='width:");
			headerHtml.append(userColumnInfo.getColumnWidth());
			headerHtml.append(";'>");
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}
		headerHtml.append("</tr>");
		headerHtml.append("</table>");
		return headerHtml.toString();
	}

	/**
	 * 項目部HTML作成を処理する
	 * 
	 * @return listHtml リスト部のHTML
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		try{
			// The rows table is opened before the data check, so a null or empty datalist still
			// yields a complete empty table.
			listHtml.append("<table class='x-grid3-row-table' ");
			listHtml.append("cellSpacing='0' cellPadding='0' ");
			listHtml.append("style='table-layout:");
			listHtml.append("fixed;border-collapse:collapse;'>");
			if(datalist != null && datalist.size() != 0){
				for(AbstractDto absDto : datalist){
					TmJobInfoDto tmJobInfoDto = 
						(TmJobInfoDto) absDto;
					String networkId = tmJobInfoDto.getNetworkId() ;
					// The row tooltip is NET when the network ID is null or empty; ID N01 gives
					// NET(N01).
					if (networkId == null || "".equals(networkId)) {
						networkId = "NET";
					} else {
						networkId = "NET" +"(" + networkId + ")";
					}
					listHtml.append("<tr title='" + escapeHtml(networkId) + "'>");
					for(UserColumnInfoDto userColumnInfo : visibleList){
						listHtml.append("<td class='x-grid3-cell,border-bottom'");
						listHtml.append("style='width:");
						listHtml.append(userColumnInfo.getColumnWidth() + ";'>");
						listHtml.append("<div class='x-grid3-cell-inner' ");
						listHtml.append("style='width:");
						listHtml.append(userColumnInfo.getColumnWidth() + ";'>");
						if("jobAttr".equals(userColumnInfo.getColumnName())) {
							// The mapped getter for these two columns must return a byte array.
							// Otherwise the cast throws and the catch ends the rows early.
							listHtml.append(new JobAttrValueConverter().getAsString(null, null,
									(byte[])invokeMap.get(userColumnInfo.getColumnName())
									.invoke(tmJobInfoDto)));
						} else if("recJobAttr".equals(userColumnInfo.getColumnName())) {
							listHtml.append(new RecoveryShowConverter().getAsString(null, null,
									(byte[])invokeMap.get(userColumnInfo.getColumnName())
									.invoke(tmJobInfoDto)));
						} else {
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName())
									.invoke(tmJobInfoDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			}
		}catch(Exception e){
			// Any exception adds an error message and keeps the rows built so far, and the table
			// is then closed below.
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));
		}
		listHtml.append("</table>");
		return listHtml.toString();
	
	}

}
