/*
 * JSP tag that renders a table by loading an HtmlGeneratorIF implementation by class name. It
 * creates a new instance per tag use, hands it the table ID, data list and columns, and writes the
 * generated HTML directly to the page. The tag has no body.
 */
package bsp.auto.com.tag;

import bsp.auto.com.tag.generator.HtmlGeneratorIF;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <pre>
 * 一覧表タグ（grid.tld の table）。
 * 指定したGeneratorでデータリストの一覧表HTMLを生成し、そのまま出力する。
 * 使い方は grid.tld の説明を参照。
 * </pre>
 */
public class GridTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	/** パッケージ省略時のGeneratorのパッケージ */
	private static final String GENERATOR_PACKAGE = "bsp.auto.com.tag.generator.impl.";

	/** Generatorのクラス名（例：NetworkDefineGenerator） */
	private String generator;

	/** 表示するデータリスト */
	private List<AbstractDto> list;

	/** カラム情報 */
	private List<UserColumnInfoDto> columns;

	/** テーブルID */
	private String tableid;

	/**
	 * Generatorを生成・初期化し、一覧表のHTMLを出力する。
	 *
	 * @return SKIP_BODY
	 * @throws JspException Generatorの生成または出力に失敗した場合
	 */
	public int doStartTag() throws JspException {
		// A name without a dot is taken from the default package, so "NetworkDefineGenerator"
		// loads bsp.auto.com.tag.generator.impl.NetworkDefineGenerator. A dotted name is used as
		// given.
		String className = generator;
		if (className.indexOf('.') < 0) {
			className = GENERATOR_PACKAGE + className;
		}
		try {
			// The class needs a public no-argument constructor and must implement HtmlGeneratorIF;
			// otherwise the resulting exception is wrapped below.
			HtmlGeneratorIF htmlGenerator = (HtmlGeneratorIF) Class.forName(className).newInstance();
			// Order used: table ID, then initialize with a fresh empty parameter object, then
			// getValue.
			htmlGenerator.setTableid(tableid);
			htmlGenerator.initialize(list, columns, new GeneratorParameter());
			// The generator's string is written as is, with no escaping here.
			pageContext.getOut().write(htmlGenerator.getValue());
		} catch (Exception e) {
			// Class loading, instantiation and I/O failures all surface to the JSP as a single
			// JspException.
			throw new JspException(e);
		}
		return SKIP_BODY;
	}

	/**
	 * @param generator Generatorのクラス名
	 */
	public void setGenerator(String generator) {
		this.generator = generator;
	}

	/**
	 * @param list 表示するデータリスト
	 */
	public void setList(List<AbstractDto> list) {
		this.list = list;
	}

	/**
	 * @param columns カラム情報
	 */
	public void setColumns(List<UserColumnInfoDto> columns) {
		this.columns = columns;
	}

	/**
	 * @param tableid テーブルID
	 */
	public void setTableid(String tableid) {
		this.tableid = tableid;
	}
}
