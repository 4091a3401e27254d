/*
 * Builds the data-wait arrival grid from DataWaitingResultDto rows. Header labels come from
 * message resources keyed by table ID and column name. Each row has one cell per visible column,
 * with widths given in pixels. The dataId column becomes a link that opens a detail window through
 * showComWinDataWaitArriveInfo, and every other column shows its mapped getter's result,
 * HTML-escaped.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.DataWaitingResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * ファイル名：DataWaitArriveInfoGenerator.java＜br＞
 * 機能：データ待ち到着情報コンポーネントの画面に一覧表のテーブルを表示する<br>
 */
public class DataWaitArriveInfoGenerator extends AbstractHtmlGenerator {

	/**
	 * カラム名部HTML作成
	 * @return headerHtml:カラム名部
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
		headerHtml.append("cellSpacing='0' cellPadding='0'>");
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		//固定文言作成
		for(UserColumnInfoDto dto : visibleList){
			// The stored width gets a px suffix, so a width of 120 becomes width:120px.
			headerHtml.append("<TD style='width:"+ dto.getColumnWidth()+"px;'>");
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			headerHtml.append("style='width:"+ dto.getColumnWidth()+"px;'>");
			// The label key joins the inherited table ID and the column name with an underscore.
			// For example, table ID T1 with column dataId looks up T1_dataId.
			headerHtml.append(FacesUtils.getMessageResource(getTableid() +"_" + dto.getColumnName()));
			headerHtml.append("</DIV></TD>");	
		}
		headerHtml.append("</TR></TABLE>");
		return headerHtml.toString();
	}

	
	/**
	 * 項目部HTML作成
	 * @return listHtml:リスト部
	 */
	
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
		listHtml.append("cellSpacing='0' cellPadding='0'>");
		try{
			if(datalist != null && datalist.size() != 0){
				for(int i = 0; i < datalist.size();i++){
					// Rows are read by position and each entry is cast to DataWaitingResultDto. An
					// entry of the wrong type throws into the catch.
					DataWaitingResultDto dataWaitingResultDto = (DataWaitingResultDto)datalist.get(i);
		            listHtml.append("<TR>");
		             for(UserColumnInfoDto userColumnInfoDto :visibleList){
		          	   if("dataId".equals(userColumnInfoDto.getColumnName())){
		          		   listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
		          		   listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
		          		   listHtml.append(generateDataIdHtml(dataWaitingResultDto));
		          		   listHtml.append("</DIV></TD>");
		          	   }else{
		          		   listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
		          		   listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
							// The getter is looked up per cell by column name. A column with no
							// mapping gives a null Method, and the invoke then throws into the
							// catch.
							Method method = invokeMap.get(userColumnInfoDto.getColumnName());
				            listHtml.append(escapeHtml(method.invoke(dataWaitingResultDto)));
				            listHtml.append("</DIV></TD>");
				         }
			            }
			        listHtml.append("</TR>");
		      }
		   }
		}catch(Exception e){
				// After an error the partial rows are kept, and the table is still closed below.
				FacesUtils.addErrorMessage(ErrorMessage
						.getErrorMessage(10000006L, 1L));
		}
		listHtml.append("</TABLE>");
		return listHtml.toString();
	}
	
	/**
	 * HTML出力用に文字列をエスケープする
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeHtml(Object value) {
		// Replaces the five markup-significant characters with entities and copies every other
		// character unchanged.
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
	 * イベント属性内のJavaScript文字列用にエスケープする
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeJsAttr(Object value) {
		// JavaScript escapes are applied first and HTML escaping last. A value a'b becomes
		// a\&#39;b in the attribute, and the script receives a\'b.
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			default: sb.append(c);
			}
		}
		return escapeHtml(sb.toString());
	}

	/**
	 * データＩＤリンク作成
	 * @param  dto データ標準到着待ち情報DTO
	 * @return データIDのリンクHTML文字列
	 */
	
	private String generateDataIdHtml(DataWaitingResultDto dto) {
		// The data ID appears twice: JavaScript-escaped as the single argument inside the
		// double-quoted onclick, and HTML-escaped as the link text. The return false stops the #
		// href from navigating.
		StringBuffer buffer = new StringBuffer();
		buffer.append("<a href=\"#\" class=\"redlink\" onclick= ");
		buffer.append("\"javascript:showComWinDataWaitArriveInfo('");
		buffer.append(escapeJsAttr(dto.getDataId()));
		buffer.append("');return false;\">");
		buffer.append(escapeHtml(dto.getDataId()));
		buffer.append("</a> ");
		return buffer.toString();
	}
}
