package bsp.auto.dto.search;

/**
 * 固定の条件文字列を持つ検索ノード。
 *
 */
public class FixedSearchNode extends SearchNode {

	/**
	 * コンストラクタ。
	 *
	 * @param pNodeValue
	 *            条件文字列
	 */
	public FixedSearchNode(String pNodeValue) {
		// An indent of 0 makes getIndentString return an empty string.
		this(pNodeValue, 0);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param pNodeValue
	 *            条件文字列
	 * @param pIndent
	 *            インデント数
	 */
	public FixedSearchNode(String pNodeValue, int pIndent) {
		super(pIndent);
		// The value is set here because the super constructor stores only the indent.
		this.nodeValue = pNodeValue;
	}
}
