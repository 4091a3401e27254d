package bsp.auto.dto.search;

/**
 * 検索条件ノードの基底クラス。
 *
 */
public abstract class SearchNode {

	/** ノードの値 */
	protected String nodeValue;
	/** インデント数 */
	protected int indent;

	/**
	 * コンストラクタ。
	 */
	public SearchNode() {
	}

	/**
	 * コンストラクタ。
	 *
	 * @param pIndent
	 *            インデント数
	 */
	public SearchNode(int pIndent) {
		this.indent = pIndent;
	}

	/**
	 * @return {@link SearchNode#nodeValue}を戻します。
	 */
	public String getNodeValue() {
		return nodeValue;
	}

	/**
	 * インデント文字列の取得。
	 *
	 * @return インデント数分の空白
	 */
	public String getIndentString() {
		StringBuffer indentBuf = new StringBuffer();
		// A zero or negative indent yields an empty string. An indent of 3 yields three spaces.
		for (int i = 0; i < this.indent; i++) {
			indentBuf.append(" ");
		}
		return indentBuf.toString();
	}
}
