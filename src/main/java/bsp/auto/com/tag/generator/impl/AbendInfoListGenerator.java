/*
 * Renders the abnormal-end list as a header of message-resource labels and one row per
 * AbnormalEndResultDto. In each row the "date" column becomes a link calling showComWinAbendInfo,
 * and every other visible column is filled by invoking the getter cached by the base class. While
 * rows are built, network is overwritten with what NetworkUtils.setNetworkList returns for each
 * row. getValue then appends the last value to param and emits param in a hidden span after the
 * grid. Row values go through escapeHtml, and values placed inside JavaScript string literals go
 * through escapeJs first.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.AbnormalEndResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * <pre>
 * [AbendInfoListGenerator]
 * 異常終了情報一覧のHTMLを生成する。
 * <pre>
 */

public class AbendInfoListGenerator extends AbstractHtmlGenerator {

	/**リンクURLのパラメータ内容*/
	private StringBuffer param = new StringBuffer();
	
	/**ネットワーク*/
	private String network = "";

	/*
	 * ヘッダ部生成
	 * 
	 * @param なし
	 * 
	 * @return html文字列
	 * @see
	 * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator
	 * #getHeaderColumn()
	 */
	@Override
	protected String getHeaderColumn() {
		// Header labels come from message resources keyed tableid_columnName, e.g. table id abend
		// with column date looks up abend_date; the label is inserted without escaping.
		StringBuffer headerHtml = new StringBuffer();
		//テーブルを生成
		headerHtml.append("<TABLE class='x-grid3-header' "
				+ "style='table-layout:fixed;border-collapse:collapse;' ");
		headerHtml.append("cellSpacing='0' cellPadding='0'>");
		//行を生成
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		// Widths get a px suffix here, so getColumnWidth is expected to hold a bare number.
		for (UserColumnInfoDto dto : visibleList) {
			//セルを生成
			headerHtml.append("<TD style='width:" + dto.getColumnWidth()
					+ "px;'>");
			//セルを生成
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			headerHtml.append("style='width:" + dto.getColumnWidth() + "px;'>");
			//セルの値を生成
			headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
					+ dto.getColumnName()));
			headerHtml.append("</DIV></TD>");
		}
		headerHtml.append("</TR></TABLE>");

		return headerHtml.toString();
	}

	/*
	 * リスト部生成
	 * 
	 * @param なし
	 * 
	 * @return html文字列
	 * @see
	 * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator
	 * #getListColumn()
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		//テーブルを作成
		listHtml.append("<TABLE class='x-grid3-row-table' "
				+ "style='table-layout:fixed;border-collapse:collapse;' ");
		listHtml.append("cellSpacing='0' cellPadding='0'>");

		// tableの中身を作成
		try {
			// データがある場合
			if (datalist != null && datalist.size() != 0) {
				AbnormalEndResultDto abnormalEndResultDto;
				// 行数分ループ
				for (int i = 0; i < datalist.size(); i++) {
					// The cast expects every row to be an AbnormalEndResultDto; a
					// ClassCastException falls to the catch below.
					abnormalEndResultDto = (AbnormalEndResultDto) datalist
							.get(i);
					//行を生成
					listHtml.append("<TR title='");
					// The tooltip is the network id, plus the date in parentheses when the date is
					// non-blank: id N1 with date D gives N1(D), and a null or blank date gives
					// just N1.
					listHtml.append(escapeHtml(abnormalEndResultDto.getNetworkId()));
					// 日付データがある場合
					if (abnormalEndResultDto.getDate() != null
							&& !"".equals(abnormalEndResultDto.getDate().trim())) {
						listHtml.append("(");
						listHtml.append(escapeHtml(abnormalEndResultDto.getDate()));
						listHtml.append(")'>");
					} else {
						listHtml.append("'>");
					}
					//networkを取得する。
					this.setNetwork(NetworkUtils.setNetworkList(i,
							abnormalEndResultDto.getNetworkId()));						
					for (UserColumnInfoDto userColumnInfoDto : visibleList) {
						//日付の場合
						if ("date".equals(userColumnInfoDto.getColumnName())) {
							//セルを生成
							listHtml.append("<TD class='x-grid3-cell,border-bottom' "
									+ "style='width:"
									+ userColumnInfoDto.getColumnWidth()
									+ "px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' "
									+ "style='width:"
									+ userColumnInfoDto.getColumnWidth()
									+ "px;'>");
							//日付のリンクを生成する。
							listHtml.append(generateScheduleDateHtml(abnormalEndResultDto));
							listHtml.append("</DIV></TD>");
						} else {
							//セルを生成
							listHtml.append("<TD class='x-grid3-cell,border-bottom' "
									+ "style='width:"
									+ userColumnInfoDto.getColumnWidth()
									+ "px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' "
									+ "style='width:"
									+ userColumnInfoDto.getColumnWidth()
									+ "px;'>");
							//getterメソッド取得
							Method method = invokeMap.get(userColumnInfoDto
									.getColumnName());
							// dtoの中身をhtml文字列に加える
							listHtml.append(escapeHtml(method.invoke(abnormalEndResultDto)));
							listHtml.append("</DIV></TD>");
						}
					}
					listHtml.append("</TR>");
				}
			}
		} catch (Exception e) {
			// Any failure stops rendering mid-row, leaving the cells already appended; the error
			// message is queued and the table is still closed below.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
		listHtml.append("</TABLE>");
		return listHtml.toString();
	}

	/**
	 * <pre>
	 * [generateScheduleDateHtml]
	 * 日付部分のhtmlを生成する。
	 * @param abnormalEndResultDto 異常終了情報Dto
	 * @return htmlを生成する。
	 * <pre>
	 */
	private String generateScheduleDateHtml(
			AbnormalEndResultDto abnormalEndResultDto) {

		// Values in onclick are JS-escaped and then HTML-escaped because the browser decodes the
		// attribute before running the script: a quote becomes \' and then \&#39;, which decodes
		// back to \'.
		StringBuffer buffer = new StringBuffer();

		buffer.append("<a href=\"#\" class=\"redlink\" ");
		buffer.append("onclick= \"javascript:");
		buffer.append("showComWinAbendInfo('");
		buffer.append(escapeHtml(escapeJs(abnormalEndResultDto.getDate())));
		buffer.append("','");
		buffer.append(escapeHtml(escapeJs(abnormalEndResultDto.getNetworkId())));
		buffer.append("');return false;\">");
		buffer.append(escapeHtml(abnormalEndResultDto.getDate()));
		buffer.append("</a> ");

		return buffer.toString();
	}

	/**
	 * HTML出力用に文字をエスケープします
	 */
	private static String escapeHtml(Object value) {
		// null becomes the text null; each character is escaped once, so existing entities are
		// escaped again, e.g. &lt; becomes &amp;lt;.
		String str = String.valueOf(value);
		StringBuffer sb = new StringBuffer(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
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
	 * JavaScript文字列リテラル用に文字をエスケープします
	 */
	private static String escapeJs(Object value) {
		String str = String.valueOf(value);
		StringBuffer sb = new StringBuffer(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '<': sb.append("\\u003c"); break;
			case '>': sb.append("\\u003e"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * <pre>
	 * [getValue]
	 * テーブルのhtml文字列を取得する。
	 * @return htmlを取得する。
	 * <pre>
	 */
	@Override
	public String getValue() {

		// The base grid is built first; that runs getListColumn, which sets network, so the value
		// appended below is from the last row.
		String htmlValue = super.getValue();

		StringBuffer buf = new StringBuffer();

		// param is never cleared here, so each call on the same instance appends network again.
		param.append(network);

		// 選択したallのネットワーク設定
		buf.append("<span id=" + "'" + this.getTableid() + "_param" + "'" 
				+ " class=" + "'hidden'" + ">" + param.toString() + "</span>");
		
		htmlValue = htmlValue + buf.toString();
		return htmlValue;
	}

	/**
	 * Returns the live buffer, so a caller's appends appear in the next getValue.
	 */
	public StringBuffer getParam() {
		return param;
	}

	/**
	 * Replacing the buffer is the only shown way to discard accumulated content.
	 */
	public void setParam(StringBuffer param) {
		this.param = param;
	}

	public String getNetwork() {
		return network;
	}

	/**
	 * <pre>
	 * [setNetwork]
	 * 選択されたネットワークを設定します。
	 * @param network 選択されたネットワーク
	 * @return なし
	 * <pre>
	 */
	public void setNetwork(String network) {
		// Also called for every row by getListColumn, so a value set before getValue is
		// overwritten whenever rows exist.
		this.network = network;
	}


}
