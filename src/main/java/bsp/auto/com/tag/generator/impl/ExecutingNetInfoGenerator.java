/*
 * Builds the HTML list for running job networks: a header table of column labels, a body table
 * with one row per NetworkExecutingInfoResultDto in datalist, and a hidden span with parameter
 * text. Header and body both walk visibleList in order, so their columns line up. Cell text comes
 * from invokeMap, which maps a column name to a getter invoked by reflection; the npNum column
 * becomes a clickable link instead. While the body is built, each row stores a value in the
 * network field, and getValue later writes that field into the hidden span.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetworkExecutingInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/*-------------------------------------------------------------------*
 * [ファイル名] -
 *     ExecutingNetInfoGenerator.java
 * [機能概要]
 *     実行中のジョブネットワークのHtmlGeneratorを行う。
 *     リスト表示部分のHTMLを生成する。
 *------------------------------------------------------------------*/

public class ExecutingNetInfoGenerator extends AbstractHtmlGenerator{
	
	/** <b>項目：</b>パラメータ */
	private StringBuffer param = new StringBuffer();
	
	/** <b>項目：</b>ネットワーク情報 */
	private String network = "";
	/**
	 * ヘッダHTMLを生成する。<br>
	 * 
	 * @return ヘッダHTML
	 * 
	 */
	@Override
	protected String getHeaderColumn(){
		StringBuffer headerHtml = new StringBuffer();

		headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
		headerHtml.append("cellSpacing='0' cellPadding='0'>");
		
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		
		// One header cell per visibleList entry, in list order; getListColumn walks the same list,
		// so a change to one loop must be matched in the other.
		for(UserColumnInfoDto dto : visibleList){
			headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
			
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			headerHtml.append("style='width:" + dto.getColumnWidth() + "px;'>");
			
			// The label is looked up under the key table id + "_" + column name, so table id "t1"
			// and column "npNum" read the resource "t1_npNum".
			headerHtml.append(FacesUtils.getMessageResource(getTableid()+"_"+dto.getColumnName()));
			headerHtml.append("</DIV></TD>");
		}
		
		headerHtml.append("</TR></TABLE>");
	
		return headerHtml.toString();
	}

	/**
	 * 実行中ジョブネット ボディHTMLを生成する。<br>
	 * 
	 * @return 実行中ジョブネット
	 * 
	 */
	@Override
	protected String getListColumn() {
    	StringBuffer listHtml = new StringBuffer();
		
		listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
		listHtml.append("cellSpacing='0' cellPadding='0'>");
		
		try{
			
			// A null or empty datalist still returns an opened and closed table, just with no
			// rows.
			if(null != datalist && datalist.size() != 0){
	  			for(int i = 0; i < datalist.size();i++){
	  				NetworkExecutingInfoResultDto networkExecutingInfoResultDto = (NetworkExecutingInfoResultDto)datalist.get(i);

	  				// The row tooltip is the network id, HTML-escaped because it sits inside a
	  				// single-quoted attribute.
	  				listHtml.append("<TR title='" + escapeHtml(networkExecutingInfoResultDto.getNetworkId()) + "'>");
	  				
	  				// The field is overwritten on every row, so after the loop it holds only what
	  				// NetworkUtils.setNetworkList returned for the last index.
	  				setNetwork(NetworkUtils.setNetworkList(i,networkExecutingInfoResultDto.getNetworkId()));
		  				
	  				for(UserColumnInfoDto userColumnInfoDto : visibleList){
	  				
						//-- 各セルの表示枠部分。
	  					if ("npNum".equals(userColumnInfoDto.getColumnName())) {
	  						//PTITIONNUMBERを設定する。
	  						listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
	  						listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
	  						// The npNum column is rendered as a link rather than read through
	  						// invokeMap.
	  						listHtml.append(generateNpPartitionNumberHtml(networkExecutingInfoResultDto));
	  						listHtml.append("</DIV></TD>");
						} else {  					
							listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
	
							//-- 各セルの表示内容部分。
							Method method = invokeMap.get(userColumnInfoDto.getColumnName());
							// A column name with no entry in invokeMap gives a null method and a
							// NullPointerException here, which the catch below handles; a getter
							// returning null prints the text "null".
							listHtml.append(escapeHtml(method.invoke(networkExecutingInfoResultDto)));
	
							listHtml.append("</DIV></TD>");
						}
	  				}
	  				listHtml.append("</TR>");
	  			}
			}
		}catch(Exception e){
			// Any failure stops row building midway; rows already appended stay in the buffer and
			// the closing table tag is still added after the catch.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		listHtml.append("</TABLE>");
		return listHtml.toString();
    }
	/**
	 * NP番号のリンクHTMLを生成する。<br>
	 * @param dto 一覧対象
	 * @return html 対象画面を開く リンクのhtml文字列
	 */
	private String generateNpPartitionNumberHtml(NetworkExecutingInfoResultDto dto) {
		StringBuffer buffer = new StringBuffer();
		// Both numbers go through escapeJs because they sit inside single-quoted JavaScript
		// strings in a double-quoted onclick attribute.
		buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"javascript:showComWin('");
		buffer.append(escapeJs(dto.getNpNum()));
		buffer.append("','");
		buffer.append(escapeJs(dto.getJpNum()));
		buffer.append("');return false;\">");
        // The visible link text uses HTML escaping, not JavaScript escaping.
        buffer.append(escapeHtml(dto.getNpNum()) + "</a> ");
        return buffer.toString();
	}
	/**
	 * 戻り値を取得する <br/>
	 * 
	 * @return　戻り値
	 */
	@Override
	public String getValue() {
		
		String htmlValue = super.getValue();
		
		StringBuffer buf = new StringBuffer();
		//--------------------------------------------------
		// パラメータ情報をHtmlに出力する。
		//--------------------------------------------------
		param.append(network);
		// The line above appends network into the param buffer itself, so each call to getValue
		// adds the network text again; the span id is table id + "_param", for example "t1_param".
		buf.append("<span id='" + getTableid() + "_param' class='hidden'>" + param.toString() + "</span>");
		
		htmlValue = htmlValue + buf.toString();
		return htmlValue;
	}
	//*****************************************************************************
	// -- for SetterGetter
	//*****************************************************************************
	public StringBuffer getParam() {
		// Returns the live buffer, so appending to the result changes what getValue writes.
		return param;
	}
	
	public void setParam(StringBuffer param) {
		this.param = param;
	}

	/**
	 * ネットワークリストを取得する。
	 * 
	 * @return network ネットワークリスト
	 */
	public String getNetwork() {
		return network;
	}

	/**
	 * ネットワークリストを設定する。
	 * 
	 * @param network ネットワークリスト
	 */
	public void setNetwork(String network) {
		this.network = network;
	}

	/**
	 * HTML出力用に文字をエスケープする。
	 * 
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeHtml(Object value) {
		// String.valueOf turns null into "null"; "a<b" becomes "a&lt;b".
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
