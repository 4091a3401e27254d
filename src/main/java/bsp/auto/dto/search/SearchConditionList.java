package bsp.auto.dto.search;

import java.util.ArrayList;

/**
 * 検索ノードのリスト。
 * ノード間のリテラル（AND/OR）とその付加位置を持つ。
 *
 */
public class SearchConditionList extends ArrayList<SearchNode> {

	private static final long serialVersionUID = 1L;

	/** リテラルの種類（SearchUtils.LITERAL_TYPE_AND / LITERAL_TYPE_OR） */
	private int literalType;
	/** リテラルの付加位置（SearchUtils.WITHOUT_LITERAL / WITH_FIRST / WITH_LAST） */
	private int literalPosition;

	/**
	 * コンストラクタ。
	 *
	 * @param pLiteralType
	 *            リテラルの種類
	 * @param pLiteralPosition
	 *            リテラルの付加位置
	 */
	public SearchConditionList(int pLiteralType, int pLiteralPosition) {
		// Both values are fixed at construction and have no setters. A list needing another
		// literal type or position must be built anew.
		this.literalType = pLiteralType;
		this.literalPosition = pLiteralPosition;
	}

	/**
	 * @return {@link SearchConditionList#literalType}を戻します。
	 */
	public int getLiteralType() {
		return literalType;
	}

	/**
	 * @return {@link SearchConditionList#literalPosition}を戻します。
	 */
	public int getLiteralPosition() {
		return literalPosition;
	}
}
