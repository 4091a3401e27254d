/*
 * Renders the extended job definition list as HTML: a header table with sortable column titles and
 * a body table with one row per ExpandJobDefineDto in datalist. When IS_USE_CHECKBOX is set, both
 * tables get an extra 32-wide leading column, and each body row holds a checkbox whose value packs
 * the job id, type flag and last-update date and time. Body cells are filled through invokeMap
 * getters called by reflection. The jobId column becomes a link that opens the detail screen. The
 * sapR3Flg column is shown as a label taken from message resources.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/*-------------------------------------------------------------------*
 * 
 * [ファイル名] 
 *     ExpandJobDefineGenerator.java
 *     
 * [機能概要] 
 *     拡張ジョブ定義のHtmlGeneratorを行う。
 * 
 *------------------------------------------------------------------*/

public class ExpandJobDefineGenerator extends AbstractHtmlGenerator {
	/** チェックボックスを使う：定数Flag */
	private static final boolean IS_USE_CHECKBOX = true;

	/**
	 * 選択列HTMLを生成する。<br>
	 * 
	 * @param expandJobDefineDto 選択列DTO
	 * @return 選択列HTML
	 */
	public String generateSelectorHtml(ExpandJobDefineDto  expandJobDefineDto){
		// 選択列
		StringBuffer selectorHtml = new StringBuffer();
		
		// The value joins four fields with commas in fixed order: job id, SAP flag, last update
		// date, last update time. For example, "J1", "0", "D", "T" give value='J1,0,D,T'. Each
		// field is null-mapped to empty and then HTML-escaped.
		selectorHtml.append("<input name='select' type='checkbox' ");
		selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
		// 拡張ジョブID (JobId )
		selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(expandJobDefineDto.getJobId()))+",");
		// ジョブ種別 （SAP対応フラグ）
		selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(expandJobDefineDto.getSapR3Flg()))+",");
		// 最終更新日時分_日付 (LastUpdDate)
		selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(expandJobDefineDto.getLastUpdDate()))+",");
		// 最終更新日時分_時刻 (LastUpdTime)
		selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(expandJobDefineDto.getLastUpdTime()))+"'/>");
		
		return selectorHtml.toString();
	}	
	
	/**
	 *  拡張ジョブ定義ヘッダHTMLを生成する。<br>
	 *
	 * @return ヘッダHTML
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' ");
		headerHtml.append("cellPadding='0' ");
		headerHtml.append("style='table-layout:fixed;");
		headerHtml.append("border-collapse:collapse;'>");
		
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        
        if(IS_USE_CHECKBOX){
        	// The empty spacer cell keeps header columns aligned with the checkbox cell at the
        	// start of each body row.
        	headerHtml.append("<td style='width:32;'></td>");
        }
		
        for (UserColumnInfoDto userColumnInfo : visibleList) {
        	headerHtml.append("<td style='width:");
        	headerHtml.append(userColumnInfo.getColumnWidth() + ";'>");
        	
        	headerHtml.append("<div class='x-grid3-hd-inner' ");
        	// Clicking a header calls djob007_sortOnClick with the column name, wrapped in double
        	// quotes inside the single-quoted onclick.
        	headerHtml.append("onclick='djob007_sortOnClick(\"");
        	headerHtml.append(userColumnInfo.getColumnName() + "\")' ");
        	headerHtml.append("style='cursor:hand;width:");
        	headerHtml.append(userColumnInfo.getColumnWidth() + ";'>");
        	//※画面表示名取得
        	headerHtml.append(userColumnInfo.getColumnDisplayName());
        	headerHtml.append("</div>");
        	headerHtml.append("</td>");
        }

        headerHtml.append("</tr>");

        headerHtml.append("</table>");
        
		return headerHtml.toString();
	}

	/**
	 * 
	 * 拡張ジョブ定義ボディHTMLを生成する。
	 * 
	 * @return 拡張ジョブ定義ボディHTML
	 */
	@Override
	protected String getListColumn() {
       	StringBuffer listHtml = new StringBuffer();

       	try {
       		// The opening table tag is written only inside this branch, so a null or empty
       		// datalist returns just the closing tag appended after the try.
       		if (null != datalist && datalist.size() != 0) {
       			listHtml.append("<table class='x-grid3-row-table' ");
       			listHtml.append("cellSpacing='0' cellPadding='0' ");
       			listHtml.append("style='table-layout:fixed;");
       			listHtml.append("border-collapse:collapse;'>");
    			for (AbstractDto absDto : datalist) {
    				ExpandJobDefineDto expandJobDefineDto = (ExpandJobDefineDto)absDto;

    				listHtml.append("<tr title='");
    				// The row tooltip is the escaped job id.
    				listHtml.append(escapeHtml(expandJobDefineDto.getJobId()));
    				listHtml.append("'>");
    				
    				if(IS_USE_CHECKBOX){
    					listHtml.append("<td style='width:32;' align='center'>");
    					listHtml.append(generateSelectorHtml(expandJobDefineDto));
    					listHtml.append("</td>");
    				}
				
    				for (UserColumnInfoDto userColumnInfo : visibleList) {
    					listHtml.append("<td class='x-grid3-cell,border-bottom' ");
    					listHtml.append("style='width:");
    					listHtml.append(userColumnInfo.getColumnWidth() + ";'>");

    					listHtml.append("<div class='x-grid3-cell-inner' ");
    					listHtml.append("style='width:");
    					listHtml.append(userColumnInfo.getColumnWidth() + ";'>");
    					
    					if("jobId".equals(userColumnInfo.getColumnName())){
    						// The job id is read through invokeMap like the other columns, then
    						// used twice below: JavaScript-escaped as the djob001_updateDetailMain
    						// argument and HTML-escaped as the link text.
    						String jobIdOnClick =
    							StringUtils.nullToEmpty(invokeMap.get(
    								userColumnInfo.getColumnName()).invoke(expandJobDefineDto));
    						//--------------------------------------------
    						// 拡張ジョブID
    						//--------------------------------------------
                        	// ※ 明細を開くリンク文字列を出力する。
                        	listHtml.append("<a class='redLink' href=''");
                        	// href is empty and the handler returns false, so a click runs the
                        	// script without navigating.
                        	listHtml.append("onclick='djob001_updateDetailMain");
                        	listHtml.append("(\"" + escapeJs(jobIdOnClick) + "\");");
                        	listHtml.append("return false;'>");
                        	listHtml.append("" + escapeHtml(jobIdOnClick) + "</a>");
    					}else if("sapR3Flg".equals(userColumnInfo.getColumnName())){
    						//--------------------------------------------
    						// ジョブ種別
    						//--------------------------------------------
    						String expandJobType = "";
    						String sapFlag =
    							StringUtils.nullToEmpty(invokeMap.get(
    								userColumnInfo.getColumnName()).invoke(expandJobDefineDto));
    						// Only the exact string "0" maps to the "standardFlg" label; any other
    						// value, including an empty one, shows the "sap" label.
    						if (sapFlag.equals("0")){
    							// 定数「0」の時は「標準」
    							expandJobType = FacesUtils.getMessageResource("standardFlg");
    						}else{
    							// 定数「0」以外は「SAP」

    							expandJobType = FacesUtils.getMessageResource("sap");
    						}
    						// The label comes from message resources and is appended as is.
    						listHtml.append(expandJobType);
    					}else {
    						//--------------------------------------------
    						// 上記以外の場合
    						//--------------------------------------------
    						listHtml.append(escapeHtml(
    								StringUtils.nullToEmpty(
    										invokeMap.get(userColumnInfo.getColumnName()).invoke(expandJobDefineDto))));
    					}
    					listHtml.append("</div>");
    					listHtml.append("</td>");
    				}

    				listHtml.append("</tr>");
    			}
       		}
       	} catch (Exception e) {
           	// A failure in any row, such as a column missing from invokeMap, stops the loop and
           	// reports error 10000006; rows built so far remain in the output.
           	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
       	}
    	listHtml.append("</table>");

    	return listHtml.toString();
	}

	/**
	 * HTML出力用に文字をエスケープする。
	 * 
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeHtml(Object value) {
		// null becomes the text "null" through String.valueOf; the five characters &, <, >, " and
		// ' become entities.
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
	 * JavaScript文字列リテラル用に文字をエスケープする。
	 * 
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeJs(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
}
