/*
 * Renders the automatic-command settings list: a checkbox column, then one cell for each visible
 * column except "index", for every TmAutoCmdDto. The type column becomes a link calling
 * cmdParmRefer with the row's index, agent number and type. expansion1 is formatted by
 * CmdCycleConverter together with the row's cycle, executeTime by TimeHMConverter, and expansion2
 * by ExecuteIdConverter followed by HTML escaping. Converters are called through getAsString with
 * null as the first two arguments.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.CmdCycleConverter;
import bsp.auto.converter.CmdTypeConverter;
import bsp.auto.converter.ExecuteIdConverter;
import bsp.auto.converter.TimeHMConverter;
import bsp.auto.dto.TmAutoCmdDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * <pre>
 * [CommandAutoExecuteSetGenerator]
 * コマンド自動実行設定の一覧表示する<br>
 * <pre>
 */

public class CommandAutoExecuteSetGenerator extends AbstractHtmlGenerator {

	/**
	 * セレクターを表示します
	 */
	private static final boolean IS_USE_CHECKBOX = true;

	/**
	 * <pre>
	 * [generateSelectorHtml]
	 * セレクターを生成します
	 * @param tmAutoCmdDto
	 * <pre>
	 */
	public String generateSelectorHtml(TmAutoCmdDto tmAutoCmdDto) {
		// The checkbox value is the index, a comma and the converted type label, e.g. index 3
		// gives 3, followed by the label; neither part is escaped.
		CmdTypeConverter cmdTypeConverter = new CmdTypeConverter();

		StringBuffer selectorHtml = new StringBuffer();

		if (NetworkUtils.isNotNull(tmAutoCmdDto)) {
			// チェックボックス
			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
			selectorHtml.append(tmAutoCmdDto.getIndex() + ",");
			selectorHtml.append(cmdTypeConverter.getAsString(null, null,
					tmAutoCmdDto.getType())
					+ "'/>");
		}
		return selectorHtml.toString();
	}

	/**
	 * <pre>
	 * [generateCommandTypeHtml]
	 * コマンド種別
	 * @param tmAutoCmdDto
	 * <pre>
	 */
	public String generateCommandTypeHtml(TmAutoCmdDto tmAutoCmdDto) {
		// The link passes the raw index, agent number and type code to cmdParmRefer, while the
		// visible text is the converted label.
		CmdTypeConverter cmdTypeConverter = new CmdTypeConverter();

		StringBuffer commandTypeHtml = new StringBuffer();
		if (NetworkUtils.isNotNull(tmAutoCmdDto)) {
			commandTypeHtml.append("<a class='redLink' href='#' ");
			commandTypeHtml.append("onclick=\"cmdParmRefer('");
			commandTypeHtml.append(tmAutoCmdDto.getIndex() + "','");
			commandTypeHtml.append(tmAutoCmdDto.getAgentNo() + "','");
			commandTypeHtml.append(tmAutoCmdDto.getType()
					+ "');referCmdBtnClick();return false;\">");
			commandTypeHtml.append(cmdTypeConverter.getAsString(null, null,
					tmAutoCmdDto.getType()));
			commandTypeHtml.append("</a>");
		}
		return commandTypeHtml.toString();
	}

	/*
	 * ヘッダ部生成
	 * 
	 * @param なし
	 * 
	 * @return html文字列
	 * 
	 * @see
	 * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator
	 * #getHeaderColumn()
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		// The empty 32-wide cell matches the selector cell that starts each body row.
		if (IS_USE_CHECKBOX) {
			// 検索条件選択
			headerHtml.append("<td style='width:32;'></td>");
		}
		int i = 0;

		for (UserColumnInfoDto userColumnInfo : visibleList) {
			// indexは表示しない
			if (("index").equals(userColumnInfo.getColumnName())) {
				continue;
			}

			headerHtml.append("<td style='width:"
					+ userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append("<div class='x-grid3-hd-inner' style='width:"
					+ userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}
		headerHtml.append("</tr>");
		headerHtml.append("</table>");
		return headerHtml.toString();
	}

	/*
	 * リスト部生成
	 * 
	 * @param なし
	 * 
	 * @return html文字列
	 * 
	 * @see
	 * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator
	 * #getListColumn()
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		try {
			// table生成
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");

			// 中身を作成
			TmAutoCmdDto tmAutoCmdDto;
			// A null datalist throws here and is handled by the catch below, leaving an empty
			// table.
			for (AbstractDto absDto : datalist) {
				tmAutoCmdDto = (TmAutoCmdDto) absDto;
				// コンバーター
				CmdCycleConverter cmdCycleConverter = new CmdCycleConverter();
				TimeHMConverter timeHMConverter = new TimeHMConverter();
				ExecuteIdConverter executeIdConverter = new ExecuteIdConverter();

				tmAutoCmdDto.getIndex();
				// 行を生成
				listHtml.append("<tr>");

				if (IS_USE_CHECKBOX) {
					// セレクタ生成
					listHtml.append("<td style='width:32;' align='center'>");
					listHtml.append(generateSelectorHtml(tmAutoCmdDto));
					listHtml.append("</td>");
				}
				// date starts with the row's cycle, and for expansion1 that column's value is
				// appended, so the converter receives both as one buffer, e.g. cycle C and
				// expansion1 E give CE.
				StringBuffer date = new StringBuffer();
				date.append(tmAutoCmdDto.getCycle());
				for (UserColumnInfoDto userColumnInfo : visibleList) {
					// indexは表示しない
					if (("index").equals(userColumnInfo.getColumnName())) {
						continue;
					}
					// セルを生成
					listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
							+ userColumnInfo.getColumnWidth() + ";'>");
					listHtml.append("<div class='x-grid3-cell-inner' style='width:"
							+ userColumnInfo.getColumnWidth()
							+ ";'>");

					// type is matched first and builds its own link, so it never uses invokeMap.
					if (("type").equals(userColumnInfo.getColumnName())) {
						listHtml.append(generateCommandTypeHtml(tmAutoCmdDto));
					} else {
						if (("expansion1").equals(userColumnInfo
								.getColumnName())) {

							date.append(StringUtils.nullToEmpty(invokeMap.get(
									userColumnInfo.getColumnName()).invoke(
									tmAutoCmdDto)));
							// Output of this converter and of the executeTime converter is
							// appended without escaping, unlike expansion2.
							listHtml.append(cmdCycleConverter.getAsString(null,
									null, date));
						} else {
							// executeTime and expansion2 go through their converters; any other
							// column gives an empty cell.
							if (("executeTime").equals(userColumnInfo
									.getColumnName())) {

								// timeHMConverter
								listHtml.append(timeHMConverter
										.getAsString(
												null,
												null,
												invokeMap
														.get(
																userColumnInfo
																		.getColumnName())
														.invoke(tmAutoCmdDto)));
							} else {
								if ("expansion2".equals(userColumnInfo
										.getColumnName())) {
									listHtml.append(escapeHtml(executeIdConverter
											.getAsString(
													null,
													null,
													invokeMap
															.get(
																	userColumnInfo
																			.getColumnName())
															.invoke(
																	tmAutoCmdDto))));
								}
							}
						}

					}
					listHtml.append("</div>");
					listHtml.append("</td>");
				}
				listHtml.append("</tr>");
			}

		} catch (Exception e) {
			// Any failure ends rendering at the current cell; the message is queued and the table
			// is still closed.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
		listHtml.append("</table>");

		return listHtml.toString();
	}

	private static String escapeHtml(Object value) {
		// & is replaced first so the entities added by later replacements are not escaped again: <
		// becomes &lt;, not &amp;lt;; null becomes the text null.
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

}
