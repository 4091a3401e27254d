package bsp.auto.dto.search;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * 共通検索条件
 *
 */
public class Condition {
	/** ページ */
	private int page = 1;
	/** ページ表示件数 */
	private int pageCount = 0;
	/** ソート対象キー */
	private ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
	/** カラム検索条件DTO */
	private AbstractDto columnDto;
	/** 対象キーDTO */
	private AbstractDto keyDto;
	/** 開始日 */
	private String startDate;
	/** 終了日 */
	private String endDate;

	/** コンストラクタ */
	public Condition() {
	}

	/**
	 * コンストラクタ。
	 *
	 * @param pPage
	 *            現在のページ
	 * @param pPageCount
	 *            一ページに表示する件数
	 * @param pColumnDto
	 *            カラム検索条件DTO
	 * @param pKeyDto
	 *            対象キーDTO
	 */
	public Condition(int pPage, int pPageCount, AbstractDto pColumnDto, AbstractDto pKeyDto) {
		this.page = pPage;
		this.pageCount = pPageCount;
		this.columnDto = pColumnDto;
		this.keyDto = pKeyDto;
	}

	/**
	 * コンストラクタ。
	 *
	 * @param pKeyDto
	 *            対象キーDTO
	 */
	public Condition(AbstractDto pKeyDto) {
		// These defaults match the field initializers: page 1, pageCount 0, and no column DTO.
		this(1, 0, null, pKeyDto);
	}

	/** ソート対象キー初期化 */
	public void initSortKey() {
		// The list is replaced, not cleared, so a list passed to setSortKeyList or read from
		// getSortKeyList earlier keeps its entries.
		this.sortKeyList = new ArrayList<SortField>();
	}

	/**
	 * ソート対象キー追加。
	 *
	 * @param pField
	 *            フィールド名
	 * @param pSortType
	 *            ソートタイプ
	 */
	public void addSortKey(String pField, int pSortType) {
		SortField sortField = new SortField(pField, pSortType);
		// Keys are kept in insertion order, so the first key added becomes the primary sort.
		// Duplicates are not checked.
		this.sortKeyList.add(sortField);
	}

	/**
	 * ソート文字列取得。
	 *
	 * @return ソート文字列
	 */
	public String getSortSql() {
		// Builds the column list without an ORDER BY prefix. For example, ("A", DESC) then ("B",
		// ASC) gives "A DESC ,B ASC ". An empty key list gives "".
		StringBuffer sortBuf = new StringBuffer();
		for (int i = 0; i < this.sortKeyList.size(); i++) {
			if (0 < i) {
				// A comma is written only between entries, never before the first one.
				sortBuf.append(",");
			}
			SortField sortField = this.sortKeyList.get(i);
			sortBuf.append(sortField.getSortStr());
		}
		return sortBuf.toString();
	}

	/**
	 * @return {@link Condition#page}を戻します。
	 */
	public int getPage() {
		return page;
	}

	/**
	 * 現在ページの設定。
	 *
	 * @param page
	 *            page to set.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * @return {@link Condition#pageCount}を戻します。
	 */
	public int getPageCount() {
		return pageCount;
	}

	/**
	 * 1ページ表示件数を設定。
	 *
	 * @param pageCount
	 *            pageCount to set.
	 */
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	/**
	 * @return {@link Condition#sortKeyList}を戻します。
	 */
	public ArrayList<SortField> getSortKeyList() {
		return sortKeyList;
	}

	/**
	 * ソート対象キーリストの設定。
	 *
	 * @param sortKeyList
	 *            sortKeyList to set.
	 */
	public void setSortKeyList(ArrayList<SortField> sortKeyList) {
		this.sortKeyList = sortKeyList;
	}

	/**
	 * @return {@link Condition#columnDto}を戻します。
	 */
	public AbstractDto getColumnDto() {
		return columnDto;
	}

	/**
	 * カラム検索条件DTO。
	 *
	 * @param columnDto
	 *            columnDto to set.
	 */
	public void setColumnDto(AbstractDto columnDto) {
		this.columnDto = columnDto;
	}

	/**
	 * @return {@link Condition#keyDto}を戻します。
	 */
	public AbstractDto getKeyDto() {
		return keyDto;
	}

	/**
	 * 対象キーDTO。
	 *
	 * @param keyDto
	 *            keyDto to set.
	 */
	public void setKeyDto(AbstractDto keyDto) {
		this.keyDto = keyDto;
	}

	/**
	 * @return {@link Condition#startDate}を戻します。
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate
	 *            startDate to set.
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return {@link Condition#endDate}を戻します。
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate
	 *            endDate to set.
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

}
