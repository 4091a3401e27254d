/*
 * Builds the nested div shell of a scrollable grid and leaves the header and body table markup to
 * subclasses through getHeaderColumn and getListColumn. Callers run initialize first. It stores
 * the rows, keeps the visible columns in profile order, and caches a no-argument getter for each
 * column name in invokeMap, found on the class of the first row. setTableid must also be called
 * before getValue, because every element id is built from it. Subclasses then read datalist,
 * visibleList and invokeMap, as filled here, while getValue is producing the markup.
 */
package bsp.auto.com.tag.generator.base;

import bsp.auto.com.tag.generator.HtmlGeneratorIF;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 共通タグのHTMLを生成するGeneratorの基底クラスです。
 * </pre>
 */
public abstract class AbstractHtmlGenerator implements HtmlGeneratorIF {

	/** テーブルID */
	private String tableid;

	/** invokeするメソッド一覧  */
	protected Map<String, Method> invokeMap;

	/** 表示するデータリスト */
	protected List<AbstractDto> datalist;

	/** 可視状態のカラム */
	protected List<UserColumnInfoDto> visibleList;

	/**
	 * 必要な値を設定する
	 *
	 * @param parameter {@link GeneratorParameter}
	 */
	public void initialize(List<AbstractDto> resultSet, List<UserColumnInfoDto> userProfileList, 
			GeneratorParameter parameter) {
		// Each call replaces all three collections, so a second initialize discards the columns
		// and getters of the first rather than merging with them.
		datalist = resultSet;
		invokeMap = new HashMap<String, Method>();
		visibleList = new ArrayList<UserColumnInfoDto>();
		generateInvoker(userProfileList);
	}

	/**
	 * getterのinvoke準備
	 */
	private void generateInvoker(List<UserColumnInfoDto> userProfileList) {
		// A null profile list leaves visibleList and invokeMap empty, so subclasses render rows
		// with no column cells.
		if (userProfileList != null) {
			int len = userProfileList.size();
			for (int i = 0; i < len; i++) {
				UserColumnInfoDto userColumnInfoDto = userProfileList.get(i);
				// 可視状態のカラムをリストに設定する
				if (userColumnInfoDto.getVisible()) {
					visibleList.add(userColumnInfoDto);
				}
				// Getters are resolved only when at least one row exists, because the class is
				// taken from element 0; with an empty result set invokeMap stays empty, and every
				// row is expected to share that class.
				if (datalist != null && datalist.size() > 0) {
					Class<? extends AbstractDto> klass = datalist.get(0).getClass();
					// The lookup name comes from getMethodName, which a subclass may override.
					String getterName = getMethodName(userColumnInfoDto.getColumnName());
					Method getter = null;
					try {
						// getMethod finds only public methods, including inherited ones, and here
						// only those taking no parameters.
						getter = klass.getMethod(getterName);
					} catch (Exception e) {
						// On a failed lookup an error message is queued and the loop goes on;
						// getter stays null and is still stored, so a later invoke for that column
						// throws inside the subclass's try block.
						FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
								1L));
					}
					// This runs for every profile entry whether visible or not, so hidden columns
					// also get getters.
					invokeMap.put(userColumnInfoDto.getColumnName(), getter);
				}
			}
		}
	}

	/**
	 * 表示するhtml文字列を取得
	 *
	 * @return テーブルのhtml文字列
	 */
	public String getValue() {

		// tableid is concatenated as is into every id and into the gridpanelScroll argument; a
		// null tableid yields the text null in each of them.
		StringBuffer buf = new StringBuffer();
		buf.append("<div id='" + tableid + "_t-1' "
		        + "class='x-panel-body x-panel-body-noheader'>");

				buf.append("<div id='" + tableid + "_panel'>");
				 buf.append("<div class='x-panel x-grid-panel'>");
				  buf.append("<div class='x-panel-bwrap'>");
				  buf.append("<div id='" + tableid + "_t-2' "
				        + "class='x-panel-body x-panel-body-noheader'>");
					buf.append("<div id='" + tableid + "_t-3' "
					        + "class='x-grid3' hideFocus>");
					 buf.append("<div class='x-grid3-viewport'>");
					  buf.append("<div class='x-grid3-header'>");
						buf.append("<div id='" + tableid + "_hscroll' "
						        + "class='x-grid3-header-inner'>");
              buf.append("<div id='" + tableid + "_t-4' class='x-grid3-header-offset'>");
							// Header markup sits inside the _hscroll container and body markup
							// inside _scroller, so the two are separate regions and only the body
							// element carries the onscroll handler.
							buf.append(getHeaderColumn());
							buf.append("</div>");
						buf.append("</div>");
						buf.append("<div class='x-clear'></div>");
					  buf.append("</div>");

					  buf.append("<div id='" + tableid + "_scroller' "
					        + "class='x-grid3-scroller' "
					        + "onscroll='gridpanelScroll(" + "\"" + tableid + "\"" + ")'>");

						buf.append("<div class='x-grid3-body'>");

							buf.append("<div id='" + tableid + "_tbody' "
							        + "class='x-grid3-row'>");

							buf.append(getListColumn());

							buf.append("</div>");

						buf.append("</div>");
					  buf.append("</div>");

					// These seven closes match, innermost first, the viewport, _t-3, _t-2, bwrap,
					// x-panel, _panel and _t-1 divs; adding a wrapper above means adding its close
					// here.
					buf.append("</div>");
          buf.append("</div>");
         buf.append("</div>");
        buf.append("</div>");
       buf.append("</div>");
      buf.append("</div>");
     buf.append("</div>");

		return buf.toString();

	}

	/**
	 * テーブルのヘッダ部分のhtml文字列を取得
	 *
	 * @return ヘッダ文字列
	 */
	protected abstract String getHeaderColumn();

	/**
	 * テーブルのリスト部分のhtml文字列を取得
	 *
	 * @return リスト部の文字列
	 */
	protected abstract String getListColumn();

	/**
	 * メソッド文字列を生成
	 *
	 * @param columnName カラム名
	 * @return メソッド名（ex:get+カラム名）
	 */
	protected String getMethodName(String columnName) {
		// The result is "get" followed by the name after StringUtils.firstUpperCase;
		// generateInvoker uses whatever this returns as the getter name.
		return "get" + StringUtils.firstUpperCase(columnName);
	}

	/**
	 * @param tableid the tableid to set
	 */
	public void setTableid(String tableid) {
		// Must be set before getValue; some subclasses also build message keys from it.
		this.tableid = tableid;
	}

	/**
	 * @return tableid
	 */
	public String getTableid() {
		return tableid;
	}
}
