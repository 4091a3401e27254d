/*
 * Renders the daily network schedule grid from NetworkDefineDto rows. getHeaderColumn builds the
 * header, putting a sort handler on every column except attribute, preNetworkIds1 and
 * resourceIds1. getListColumn builds one row per DTO, with a tooltip made from the network ID and
 * its comment. The attribute column is rendered from flag characters by generateNetAttrHtml,
 * responseToMaxTime goes through a converter, and networkId becomes a detail link. Every other
 * column shows the result of the getter that the inherited invokeMap holds for that column name.
 * Values are escaped with escapeHtml in markup and with escapeJsAttr inside onclick strings.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.ResponseToMaxTimeConverter;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * ファイル名：DailyNetworkScheduleGenerator.java＜br＞
 * 機能：日々のネットワークスケジュール管理MainNyamenの一覧部を作成<br>
 */
public class DailyNetworkScheduleGenerator extends AbstractHtmlGenerator{
	
	/** チェックボックスを使用するか否か */
	private static final boolean IS_USE_CHECKBOX = false;
	
	/** 半角”-”を初期化 */
	private static final String HYPHEN = " - ";
	
	/**
	 * チェックボックスを作り
	 * Htmlコードを返す
	 *
	 * @param networkDefineDto 日々のネットワークスケジュール画面DTOオブジェクト
	 * @return selectorHtml チェックボックス付きのHTML
	 */
	public String generateSelectorHtml(NetworkDefineDto networkDefineDto) {
		// A null network ID becomes an empty value. The ID is HTML-escaped because it sits inside
		// a single-quoted value attribute.
		StringBuffer selectorHtml = new StringBuffer();
		selectorHtml.append("<input ");
		selectorHtml.append("name='select'");
		selectorHtml.append(" type='checkbox' ");
		selectorHtml.append("onclick='exclusionXCheckBox_Test" +
				"(this);' value='");
		selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkDefineDto.getNetworkId())) +"'/>");
		return selectorHtml.toString();
	}
	
	/**
	 * カラム名部HTML作成を処理する
	 * 
	 * @return headerHtml カラム名部のHTML
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' ");
		headerHtml.append("cellPadding='0' ");
		headerHtml.append("style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		for(UserColumnInfoDto userColumnInfo : visibleList){
			headerHtml.append("<td style='width:");
			headerHtml.append(userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append("<div class='x-grid3-hd-inner' ");
			String columnName = userColumnInfo.getColumnName();
			// These three columns get no onclick; every other column calls ddn001_sortOnClick with
			// its own name. Both branches leave a style attribute open, and the width appended
			// below closes it.
			if(columnName.equals("attribute") ||
					columnName.equals("preNetworkIds1") ||
					columnName.equals("resourceIds1")) {
				headerHtml.append("style='width:");
			} else {
				headerHtml.append("onclick='ddn001_sortOnClick(\"");
				headerHtml.append(userColumnInfo.getColumnName()+ "\")' ");
				headerHtml.append("style='cursor:hand;width:");
			}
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
	 * 項目部HTML作成を処理する
	 * 
	 * @return listHtml リスト部のHTML
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		try{
			// The rows table and its rows are written only when datalist holds at least one entry.
			if( datalist != null && datalist.size() != 0){
				listHtml.append("<table class='x-grid3-row-table' ");
				listHtml.append("cellSpacing='0' cellPadding='0' ");
				listHtml.append("style='table-layout:");
				listHtml.append("fixed;border-collapse:collapse;'>");
				for(AbstractDto absDto : datalist){
					NetworkDefineDto networkDefineDto = 
						(NetworkDefineDto) absDto;
					String networkId = networkDefineDto.getNetworkId();
					// The comment is made null-safe and trimmed before the check, so a comment of
					// only spaces counts as absent. For ID N01 and comment " daily " the tooltip
					// is N01(daily); for an empty comment it is just N01.
					String networkComment = StringUtils.nullToEmpty(networkDefineDto.getNetworkComment()).trim();
					String chipHelp = "";
					if (networkComment !=null && !"".equals(networkComment) && !" ".equals(networkComment)) {
						chipHelp = networkId +"(" +networkComment +")";
					} else {
						chipHelp = networkId;
					}
					listHtml.append("<tr title='"+escapeHtml(chipHelp)+"'>");
					for(UserColumnInfoDto userColumnInfo : visibleList){
						listHtml.append("<td class='x-grid3-cell,border-bottom' ");
						listHtml.append("style='width:");
						listHtml.append(userColumnInfo.getColumnWidth() + ";'>");
						listHtml.append("<div class='x-grid3-cell-inner' ");
						listHtml.append("style='width:");
						listHtml.append(userColumnInfo.getColumnWidth() + ";'>");
						if("attribute".equals(userColumnInfo.getColumnName())) {
							listHtml.append(generateNetAttrHtml(networkDefineDto));
						} else if ("responseToMaxTime".equals(userColumnInfo.getColumnName())) {
							listHtml.append(generate_ResponseToMaxTimeConverterHtml(networkDefineDto));
						} else if("networkId".equals(userColumnInfo.getColumnName())){
							// The detail link passes four values, each null-safe and
							// JavaScript-escaped: network ID, effective number, effect date and
							// system qualifier. They go as double-quoted arguments inside a
							// single-quoted onclick attribute.
							String effectiveNumber 
                            = StringUtils.nullToEmpty(networkDefineDto.getEffectiveNumber());
							String effectDate = StringUtils.nullToEmpty(networkDefineDto.getEffectDate());
							String systemQualifier 
                            = StringUtils.nullToEmpty(networkDefineDto.getSystemQualifier());
							// JavaScript文字列用に円記号(バックスラッシュ)をエスケープする
							systemQualifier = escapeJsAttr(systemQualifier);
							listHtml.append("<a class='redLink' href=''");
							listHtml.append("onclick='ddn001_showDetail(\"");
							listHtml.append(escapeJsAttr(networkId) + "\",\""+escapeJsAttr(effectiveNumber));
							listHtml.append("\",\"" + escapeJsAttr(effectDate) + "\",\"");
							listHtml.append(systemQualifier);
							listHtml.append("\");return false;'>");
							listHtml.append(""+ escapeHtml(networkId)+"</a>");
						} else {
							// Any other column is read through the reflective getter mapped to its
							// name. A missing mapping or a failing getter throws, which ends the
							// whole loop through the catch below.
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName())
									.invoke(networkDefineDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			}
		}catch(Exception e){
			// A failure adds an error message and keeps whatever rows were already built. The
			// exception itself is discarded.
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));
		}
		listHtml.append("</table>");
		return listHtml.toString();
	
	}
	
	/**
	 * ネットワーク属性出力を処理する
	 * 
	 * @return netAttrHtml  ネットワーク属性文字列
	 */
	private String generateNetAttrHtml(NetworkDefineDto networkDefineDto) {
		StringBuffer netAttrHtml = new StringBuffer();
		// The attribute string needs at least five characters; otherwise substring throws and
		// getListColumn's catch reports the error. Positions are read out of order: index 1 gives
		// H, 0 gives I, 2 gives T, 4 gives R and 3 gives M. For "11000" with no plugin flags, the
		// result is "H - I -   -   -   -  ".
		String netAttr = networkDefineDto.getAllNetworkAttr();
		
		// ネットワーク種別
		getAttrIcon(netAttr.substring(1,2), "H", netAttrHtml);
		netAttrHtml.append(HYPHEN);
		// ネットワーク種別
		getAttrIcon(netAttr.substring(0,1), "I", netAttrHtml);
		netAttrHtml.append(HYPHEN);
		// ネットワーク種別
		getAttrIcon(netAttr.substring(2,3), "T", netAttrHtml);
		netAttrHtml.append(HYPHEN);
		// ネットワーク種別
		getAttrIcon(netAttr.substring(4,5), "R", netAttrHtml);
		netAttrHtml.append(HYPHEN);
		// ネットワーク種別
		getAttrIcon(netAttr.substring(3,4), "M", netAttrHtml);
		netAttrHtml.append(HYPHEN);
		// A final P is shown when either the before-plugin or the after-plugin flag is "1";
		// otherwise a space keeps the width fixed.
		if("1".equals(
				networkDefineDto.getBeforePlugin())
				|| "1".equals(
				networkDefineDto.getAfterPlugin())){
			netAttrHtml.append("P");
		} else {
			netAttrHtml.append(" ");
		}

		return netAttrHtml.toString();
	}
	
	/**
	 * HTML出力用に文字列をエスケープする
	 * 
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeHtml(Object value) {
		// Replaces the five markup-significant characters with entities and copies every other
		// character unchanged. A null argument becomes the text null.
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
	 * 
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeJsAttr(Object value) {
		// The JavaScript escapes are applied before the HTML escaping, so the browser first
		// decodes entities from the attribute and the script then sees the backslash escapes. A
		// value a"b becomes a\&quot;b in the markup.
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
	 * ネットワーク属性ICONを返す
	 * 
	 * @param attr attr
	 * @param icon icon
	 * @param buf buf
	 * 
	 */
	private void getAttrIcon(String attr, String icon, StringBuffer buf) {
		// The letter is appended only for the exact string "1". Anything else, including "0" or
		// null, appends one space, so every flag position keeps a fixed width.
		if ("1".equals(attr)) {
			buf.append(icon);
		} else {
			buf.append(" ");
		}
		
	}
	
	/**
	 * 最大応答時間を表示用文字列に変換する
	 * 
	 * @param dto 日々のネットワークスケジュール画面DTOオブジェクト
	 * @return 表示用文字列
	 * 
	 */
	private String generate_ResponseToMaxTimeConverterHtml(NetworkDefineDto dto) {
		String strShowItem = "";
		ResponseToMaxTimeConverter converter = new ResponseToMaxTimeConverter();
		StringBuffer buffer = new StringBuffer();
		// A null or empty value yields an empty cell without calling the converter. Otherwise the
		// converter's text is returned as is.
		if ((dto.getResponseToMaxTime() == null) || "".equals(dto.getResponseToMaxTime())) {
			strShowItem = "";
		} else {
			strShowItem = converter.getAsString(null, null,dto.getResponseToMaxTime());
		}
		buffer.append(strShowItem);
		return buffer.toString();
		
	}
}
