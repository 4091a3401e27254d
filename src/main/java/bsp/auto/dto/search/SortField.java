package bsp.auto.dto.search;

/**
 * ソートフィールド。
 *
 */
public class SortField {

	/** 昇順 */
	public static final int SORT_TYPE_ASC = 0;
	/** 降順 */
	public static final int SORT_TYPE_DESC = 1;
	/** 昇順 */
	public static final String ASC_STRING = " ASC ";
	/** 降順 */
	public static final String DESC_STRING = " DESC ";
	/** フィールド */
	private String field = "";
	/** ソートタイプ */
	private int sortType = SORT_TYPE_ASC;

	/** コンストラクタ */
	public SortField() {
	}

	/**
	 * コンストラクタ。（引数あり）
	 * @param pField フィールド名
	 * @param pSortType ソートタイプ
	 */
	public SortField(String pField, int pSortType) {
		this.field = pField;
		this.sortType = pSortType;
	}

	/**
	 * @return {@link SortField#field}を戻します。
	 */
	public String getField() {
		return field;
	}

	/**
	 * @param field field to set.
	 */
	public void setField(String field) {
		this.field = field;
	}

	/**
	 * @return {@link SortField#sortType}を戻します。
	 */
	public int getSortType() {
		return sortType;
	}

	/**
	 * @param sortType sortType to set.
	 */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	/**
	 * @return ソート文字列
	 */
	public String getSortStr() {
		String sortStr = this.field;
		// Any sortType other than SORT_TYPE_DESC sorts ascending. For example, "NAME" with DESC
		// gives "NAME DESC ", which keeps the surrounding spaces.
		if(SORT_TYPE_DESC == this.sortType) {
			sortStr += DESC_STRING;
		} else {
			sortStr += ASC_STRING;
		}
		return sortStr;
	}

	/**
	 * ソートタイプ替え。
	 */
	public void switchSortType() {
		// An unknown sortType switches to DESC, the same as ascending does.
		if(SORT_TYPE_DESC == this.sortType) {
			this.sortType = SORT_TYPE_ASC;
		} else {
			this.sortType = SORT_TYPE_DESC;
		}
	}

}
