/*
 * Builds the HTML grid for a list of completed-equivalent jobs. getHeaderColumn writes one header
 * cell per entry in the inherited visibleList, and getListColumn writes one row per EventResultDto
 * in the inherited datalist, with one cell per visible column. Cells for the workName and eventID
 * columns come from generateWorkInfomationHtml and generateWatchEventHtml, each of which emits a
 * clickable name and a status icon. The endDate and occurDate cells join a converted date and a
 * converted time. DTO strings placed in markup pass through escapeHtml, or through escapeJsAttr
 * when they sit inside an onclick script string.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.converter.DateConverter;
import bsp.auto.converter.TimeConverter;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

import javax.faces.component.UIInput;

/**
 * ファイル名：CompleteWorkListGenerator.java＜br＞
 * 機能：完了相当ジョブ一覧画面の一覧部を作成<br>
 */
public class CompleteWorkListGenerator extends AbstractHtmlGenerator {

	/** 定数定義 */

	/**
	 * ワークステータス：(0)
	 */
	protected final String WORK_TITLE_0 = "actionFailure";
	
	/**
	 * ワークステータス：(1)
	 */
	protected final String WORK_TITLE_1 = "application";
	
	/**
	 * ワークステータス：(2)
	 */
	protected final String WORK_TITLE_2 = "normalEnd";
	
	/**
	 * ワークステータス：(3)
	 */
	protected final String WORK_TITLE_3 = "discontinue";

	/**
	 * ワークステータス：(0)
	 */
	protected final String WORK_URL_0 = "icon147";

	/**
	 *ワークステータス：(1)
	 */
	protected final String WORK_URL_1 = "icon144";
	
	/**
	 * ワークステータス：(2)
	 */
	protected final String WORK_URL_2 = "icon146";

	/**
	 * ワークステータス：(3)
	 */
	protected final String WORK_URL_3 = "icon148";

	/**
	 * 事象ステータス：(0)
	 */
	protected final String EVENT_TITLE_0 = "normalEnd";

	/**
	 * 事象ステータス：(1)
	 */
	protected final String EVENT_TITLE_1 = "discontinue";

	/**
	 * 事象ステータス：(0)
	 */
	protected final String EVENT_URL_0 = "icon146";

	/**
	 * 事象ステータス：(1)
	 */
	protected final String EVENT_URL_1 = "icon148";

	
	/**
	 * 完了相当ジョブ　ワークが生成されWHTMLを表示
	 * 
	 * @param eventResultDto 自動実行予約情報DTOオブジェクト
	 * @return htmlCode HTMLコード
	 */
	public String generateWorkInfomationHtml(EventResultDto eventResultDto) {
		// ワークステータス
		String status = eventResultDto.getWorkStatus();
		// These defaults apply when the status matches none of the handled codes: an empty title
		// and the bare prefix. A status such as "5" therefore still yields an img tag whose title
		// is empty and whose src is "/a-auto/".
		String title = "";
		String url = "/a-auto/";
		// ワークステータス：(0)
		if("0".equals(status)) {
			// Each status code picks a pair of message-resource keys. The title key's resolved
			// text becomes the tooltip, and the icon key's resolved text is appended to the
			// prefix, so status "2" gives a src of "/a-auto/" followed by the text resolved for
			// "icon146".
			title = FacesUtils.getMessageResource(WORK_TITLE_0);
			url = url + FacesUtils.getMessageResource(WORK_URL_0);
		} else if("1".equals(status)) {
			// ワークステータス：(1)
			title = FacesUtils.getMessageResource(WORK_TITLE_1);
			url = url + FacesUtils.getMessageResource(WORK_URL_1);
		} else if("2".equals(status)) {
			// ワークステータス：(2)
			title = FacesUtils.getMessageResource(WORK_TITLE_2);
			url = url + FacesUtils.getMessageResource(WORK_URL_2);
		} else if("3".equals(status)) {
			// ワークステータス：(3)
			title = FacesUtils.getMessageResource(WORK_TITLE_3);
			url = url + FacesUtils.getMessageResource(WORK_URL_3);
		}
		StringBuffer workInfomationHtml = new StringBuffer();
		if(NetworkUtils.isNotNull(eventResultDto)) {
			workInfomationHtml.append("<table><tr>");
			workInfomationHtml.append("<td class='td_left'>");
			workInfomationHtml.append("<a class='redLink' href='#' ");
			// The work name, end date and end time are passed as three single-quoted JavaScript
			// string literals, so each goes through escapeJsAttr. The trailing return false keeps
			// href='#' from navigating.
			workInfomationHtml.append("onclick=\"w0000_onWorkInformationWin('");
			workInfomationHtml.append(escapeJsAttr(eventResultDto.getWorkName()) + "','");
			workInfomationHtml.append(escapeJsAttr(eventResultDto.getEndDate()) + "','");
			workInfomationHtml.append(escapeJsAttr(eventResultDto.getEndTime()) + "');return false;\">");
			// The visible link text is element content rather than script, so it needs only HTML
			// escaping.
			workInfomationHtml.append(escapeHtml(eventResultDto.getWorkName()));
			workInfomationHtml.append("</a>");
			// A null work status drops the icon cell, leaving only the name cell. A non-null
			// status that matches no code still emits an icon with the default title and path.
			if(status != null) {
				workInfomationHtml.append("<td class='td_right_img'>");
				workInfomationHtml.append("<img class='image_Style' title='");
				workInfomationHtml.append(title + "'");
				workInfomationHtml.append("src='");
				workInfomationHtml.append(url + "'></td>");
			}
			workInfomationHtml.append("</tr></table>");
		}
		return workInfomationHtml.toString();
	}

	/**
	 * 完了相当ジョブ 事象IDが生成され、HTMLを表示
	 * 
	 * @param eventResultDto 自動実行予約情報DTOオブジェクト
	 * @return htmlCode HTMLコード
	 */
	public String generateWatchEventHtml(EventResultDto eventResultDto) {
		//事象ステータス
		String status = eventResultDto.getEventStatus();
		String title = "";
		String url = "/a-auto/";
		// 事象ステータス：(0)
		if ("0".equals(status)) {
			title = FacesUtils.getMessageResource(EVENT_TITLE_0);
			url = FacesUtils.getMessageResource(EVENT_URL_0);
		} else if ("1".equals(status)) {
			// 事象ステータス：(1)
			title = FacesUtils.getMessageResource(EVENT_TITLE_1);
			url = FacesUtils.getMessageResource(EVENT_URL_1);
		}
		StringBuffer workInfomationHtml = new StringBuffer();
		if (NetworkUtils.isNotNull(eventResultDto)) {
			workInfomationHtml.append("<table><tr>");
			workInfomationHtml.append("<td class='td_left'>");
			workInfomationHtml.append("<a class='redLink' href='#' ");
			// Four arguments reach the handler in this order: event ID, occurrence date,
			// occurrence time and work name. Each is escaped for a single-quoted script string
			// inside the double-quoted attribute.
			workInfomationHtml.append("onclick=\"w0000_onWatchEventWin('");
			// 事象ID
			workInfomationHtml.append(escapeJsAttr(eventResultDto.getEventID()) + "','");
			// 発生日(YYMMDD)
			workInfomationHtml.append(escapeJsAttr(eventResultDto.getOccurDate()) + "','");
			// 発生時刻(HHMMSS)
			workInfomationHtml.append(escapeJsAttr(eventResultDto.getOccurTime()) + "','");
			// ワーク名
			workInfomationHtml.append(escapeJsAttr(eventResultDto.getWorkName()) + "');return false;\">");
			workInfomationHtml.append(escapeHtml(eventResultDto.getEventID()));
			workInfomationHtml.append("</a>");
			// アイコン
			workInfomationHtml.append("<td class='td_right_img'>");
			workInfomationHtml.append("<img class='image_Style' title='");
			workInfomationHtml.append(title + "'");
			workInfomationHtml.append("src='");
			workInfomationHtml.append(url + "'></td>");
			workInfomationHtml.append("</tr></table>");
		}
		return workInfomationHtml.toString();
	}

	/**
	 * HTML出力用に文字列をエスケープする
	 * 
	 * @param value 値
	 * @return エスケープ後の文字列
	 */
	private static String escapeHtml(Object value) {
		// String.valueOf turns a null argument into the text null instead of throwing. The five
		// characters that can end an attribute value or open a tag are replaced by entities, and
		// every other character is copied unchanged, so a<b becomes a&lt;b.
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
		// Each character is handled once in a single pass, so the backslashes added before quotes
		// are never doubled again. A literal newline becomes backslash followed by n, which keeps
		// the string literal on one line.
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
		// The HTML pass runs last so that the browser decodes the attribute back to the JS-escaped
		// text; for example, O'Neil becomes O\&#39;Neil in the markup and O\'Neil in the script.
		return escapeHtml(sb.toString());
	}

	/**
	 * カラム名部HTML作成を処理する
	 * 
	 * @return headerHtml カラム名部のHTML
	 */
	@Override
	protected String getHeaderColumn() {
		// The header is its own fixed-layout table whose cell widths come from the same
		// UserColumnInfoDto widths as the row cells. This is what keeps the header and body
		// columns aligned.
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header'");
		headerHtml.append(" cellSpacing='0' cellPadding='0'");
		headerHtml.append(" style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		for(UserColumnInfoDto userColumnInfo : visibleList){
			headerHtml.append("<td style='width:"
					+ userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append("<div class='x-grid3-hd-inner'");
			headerHtml.append(" style='width:"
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
	 * 項目部HTML作成を処理する
	 * 
	 * @return listHtml リスト部のHTML
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		try{
			listHtml.append("<table class='x-grid3-row-table'");
			listHtml.append(" cellSpacing='0' cellPadding='0'");
			listHtml.append(" style='table-layout:fixed;border-collapse:collapse;'>");
			// A null datalist is replaced on the shared field by an empty list. An empty data set
			// therefore still produces an opening and a closing table tag with no rows.
			if(datalist == null){
				datalist = new ArrayList<AbstractDto>();
			}
			for(AbstractDto absDto : datalist){
				// Every entry is cast to EventResultDto. An entry of another type throws
				// ClassCastException, which the catch below turns into an error message while
				// keeping the rows already built.
				EventResultDto eventResultDto = (EventResultDto) absDto;
				// ワーク名(ラベルマップ)
				String eventQueueWorkName = eventResultDto.getWorkName();
				listHtml.append("<tr title='" + escapeHtml(eventQueueWorkName) + "'>");
				// 時刻表示用コンバータ
				DateConverter dateConverter = new DateConverter();
				TimeConverter timeConverter = new TimeConverter();
				UIInput component = new UIInput();
				component.getAttributes().put("conType", "1");
				for (UserColumnInfoDto userColumnInfo : visibleList) {
					listHtml.append("<td class='x-grid3-cell,border-bottom' ");
					listHtml.append("style='width:"	+ userColumnInfo.getColumnWidth() + ";'>");
					listHtml.append("<div class='x-grid3-cell-inner'");
					listHtml.append(" style='width:"	+ userColumnInfo.getColumnWidth() + ";'>");
					// A column name other than the four handled here gets an empty div inside its
					// cell.
					if (userColumnInfo.getColumnName().equals("workName")) {
						listHtml.append(generateWorkInfomationHtml(eventResultDto));
					} else if (userColumnInfo.getColumnName().equals("eventID")) {
						listHtml.append(generateWatchEventHtml(eventResultDto));
					} else if (userColumnInfo.getColumnName().equals("endDate")) {
						listHtml.append(dateConverter.getAsString(null,null,eventResultDto.getEndDate()));
						listHtml.append(" ");
						listHtml.append(timeConverter.getAsString(null,component,eventResultDto.getEndTime()));
					} else if (userColumnInfo.getColumnName().equals("occurDate")) {
						listHtml.append(dateConverter.getAsString(null,null,eventResultDto.getOccurDate()));
						listHtml.append(" ");
						listHtml.append(timeConverter.getAsString(null,component,eventResultDto.getOccurTime()));
					}
					listHtml.append("</div>");
					listHtml.append("</td>");
				}
				listHtml.append("</tr>");
			}
		}catch(Exception e){
			// On any failure the stack trace is printed and an error message is added through
			// FacesUtils. The method still returns the partial rows, followed by the closing table
			// tag.
			e.printStackTrace();
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));
		}
		listHtml.append("</table>");
		return listHtml.toString();

	}
}
