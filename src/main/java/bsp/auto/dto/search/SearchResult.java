/*
 * Holds one page of a search result together with its paging figures. The constructors store
 * pageCount and set the paging flag to true whenever pageCount is nonzero, then call a
 * calculatePage overload. These overloads derive the total record and page counts, clamp the page
 * number into range, and compute 1-based first and last record numbers. calculatePage(int, List)
 * pages a full in-memory list by itself, calculatePage(int, int, List) takes the total from the
 * caller and stores the list as-is, and calculatePageEx uses the same math but slices the given
 * list by absolute index.
 */
package bsp.auto.dto.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * SQL検索結果クラス。
 *
 */
public class SearchResult implements Serializable{

	private static final long serialVersionUID = 1L;
	/** 取得結果リスト */
	private List pageList;

	/** 総レコード数 */
	private int totalRecord;

	/** 取得レコード開始値 */
	private int startRecord;

	/** 取得レコード終了値 */
	private int endRecord;

	/** ページ表示件数 */
	private int pageCount;

	/** 表示ページ */
	private int nowPage;

	/** 総ページ */
	private int totalPage;

	/** 更改 */
	private boolean isChange = false;

	/**
	 * コンストラクタ。（引数無し）
	 */
	public SearchResult() {
	}

	/**
	 * コンストラクタ。
	 *
	 * @param pageCount
	 *            ページ表示件数
	 */
	public SearchResult(int pageCount) {
		this.pageCount = pageCount;

		// A pageCount of 0 means no paging: the whole list is later treated as a single page.
		if(pageCount == 0){
			this.isChange = false;
		} else {
			this.isChange = true;
		}
	}

	/**
	 * コンストラクタ。
	 *
	 * @param pageCount
	 *            ページ表示件数
	 * @param nowPage
	 *            表示ページ
	 * @param resultList
	 *            取得リスト
	 */
	public SearchResult(int pageCount, int nowPage, List resultList) {
		this.pageCount = pageCount;

		if(pageCount == 0){
			this.isChange = false;
		} else {
			this.isChange = true;
		}

		// Pages the given list in memory, so it should hold every matching row.
		calculatePage(nowPage, resultList);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param pageCount
	 *            ページ表示件数
	 * @param nowPage
	 *            表示ページ
	 * @param resultList
	 *            取得リスト
	 * @param allCount
	 *            総レコード
	 */
	public SearchResult(int pageCount, int nowPage, List resultList, int allCount) {
		this.pageCount = pageCount;

		if(pageCount == 0){
			this.isChange = false;
		} else {
			this.isChange = true;
		}

		// allCount supplies the total, so resultList can hold only the rows of the current page.
		calculatePage(nowPage, allCount, resultList);
	}

	/**
	 * @return {@link SearchResult#totalRecord}を戻します。
	 */
	public int getTotalRecord() {
		return totalRecord;
	}

	/**
	 * @return {@link SearchResult#startRecord}を戻します。
	 */
	public int getStartRecord() {
		return startRecord;
	}

	/**
	 * @return {@link SearchResult#endRecord}を戻します。
	 */
	public int getEndRecord() {
		return endRecord;
	}

	/**
	 * @return {@link SearchResult#pageCount}を戻します。
	 */
	public int getPageCount() {
		return pageCount;
	}

	/**
	 * ページあたりのレコード数の設定。
	 *
	 * @param pageCount
	 *            setするpageCount
	 */
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	/**
	 * @return {@link SearchResult#nowPage}を戻します。
	 */
	public int getNowPage() {
		return nowPage;
	}

	/**
	 * @return {@link SearchResult#totalPage}を戻します。
	 */
	public int getTotalPage() {
		return totalPage;
	}

	/**
	 * @return {@link SearchResult#pageList}を戻します。
	 */
	public List getPageList() {
		return pageList;
	}

	/**
	 * 再計算された取得リストの作成。
	 *
	 * @param nowPage
	 *            表示ページ
	 * @param resultList
	 *            新たな取得結果リスト
	 */
	public void calculatePage(int nowPage, List resultList) {

		// Stored first, then overwritten below when the page has to be clamped or reset.
		this.nowPage = nowPage;
		//更改しない場合
		if(!isChangePage()) {
			// Without paging the whole list is the page; resultList must be non-null here because
			// its size is read next.
			pageList = resultList;

			// For example, 7 rows give totalRecord 7, totalPage 1 and records 1 to 7.
			if(0 < resultList.size()) {
				totalRecord = resultList.size();
				totalPage = 1;
				startRecord = 1;
				endRecord = resultList.size();
				this.nowPage = 1;
			} else {
				totalRecord = 0;
				totalPage = 0;
				this.nowPage = 0;
				startRecord = 0;
				endRecord = 0;
			}
		} else {
			// For a null or empty list every figure becomes 0 and the method returns before
			// assigning, so pageList keeps its previous value.
			if(resultList == null || 0 >= resultList.size()) {
				totalRecord = 0;
				totalPage = 0;
				this.nowPage = 0;
				startRecord = 0;
				endRecord = 0;
				return;
			}
			// 処理総数
			totalRecord = resultList.size();

			// 総ページ数
			totalPage = totalRecord / pageCount;
			// Rounds up: 23 records with pageCount 10 gives 2 full pages plus remainder 3, so
			// totalPage is 3.
			if(0 < totalRecord % pageCount) {
				totalPage++;
			}
			// 対象ページが１未満の場合に最初のページとする。
			if(nowPage < 1) {
				this.nowPage = 1;
			} else if(totalPage < nowPage) {
				// 対象ページが最終ページを超えた場合に最終ページとする。
				this.nowPage = totalPage;
			}

			// 取得レコード開始値および終了値の算出

			int start = pageCount * (this.nowPage - 1);
			// end is a zero-based inclusive index. For page 3 of 23 records with pageCount 10,
			// start is 20 and end is 29, clamped to 22, so the records shown are 21 to 23.
			int end = pageCount * this.nowPage - 1;
			if(totalRecord - 1 < end) {
				end = totalRecord -1;
			}
			// 表示された最初と最後の実データ
			startRecord = start + 1;
			endRecord = end + 1;

			ArrayList tempList = new ArrayList();
			// Copies indices start through end inclusive into a new list, leaving the source list
			// unchanged.
			for(int i = start;i <= end;i++){
				tempList.add(resultList.get(i));
			}
			pageList = tempList;
		}
	}

	/**
	 * 再計算された取得リストの作成。
	 *
	 * @param now
	 *            表示ページ
	 * @param total
	 *            総レコード数
	 * @param resultList
	 *            取得結果リスト
	 */
	public void calculatePage(int now, int total, List resultList) {

		// When total is 0, every figure is reset and pageList is not assigned, so it keeps its
		// previous value.
		if( total == 0 ) {
			totalRecord = 0;
			totalPage = 0;
			nowPage = 0;
			startRecord = 0;
			endRecord = 0;
		} else {
			nowPage = now;
			// 処理総数
			totalRecord = total;
			// 総ページ数
			totalPage = totalRecord / pageCount;
			// The division above needs a nonzero pageCount whenever total is nonzero, or it throws
			// ArithmeticException.
			if( 0 < totalRecord % pageCount ) {
				totalPage++;
			}

			// 対象ページが１未満の場合に最初のページとする。
			if( nowPage < 1 ) {
				nowPage = 1;
			} else if( totalPage < nowPage ) {
				// 対象ページが最終ページを超えた場合に最終ページとする。
				nowPage = totalPage;
			}
			// 取得レコード開始値および終了値の算出

			int start = pageCount * ( nowPage - 1 );
			int end = pageCount * nowPage - 1;

			if( totalRecord - 1 < end ) {
				end = totalRecord -1;
			}

			// 表示された最初と最後の実データ
			startRecord = start + 1;
			endRecord = end + 1;

			// The list is stored unchanged; start and end serve only the record numbers, so the
			// caller must pass exactly this page's rows.
			pageList = resultList;
		}
	}

	/**
	 * 再計算された取得リストの作成。
	 *
	 * @param now
	 *            表示ページ
	 * @param total
	 *            総レコード数
	 * @param resultList
	 *            取得結果リスト
	 */
	public void calculatePageEx(int now, int total, List resultList) {

		if( total == 0 ) {
			totalRecord = 0;
			totalPage = 0;
			nowPage = 0;
			startRecord = 0;
			endRecord = 0;
		} else {
			nowPage = now;
			// 処理総数
			totalRecord = total;
			// 総ページ数
			totalPage = totalRecord / pageCount;
			if( 0 < totalRecord % pageCount ) {
				totalPage++;
			}

			// 対象ページが１未満の場合に最初のページとする。
			if( nowPage < 1 ) {
				nowPage = 1;
			} else if( totalPage < nowPage ) {
				// 対象ページが最終ページを超えた場合に最終ページとする。
				nowPage = totalPage;
			}
			// 取得レコード開始値および終了値の算出

			int start = pageCount * ( nowPage - 1 );
			int end = pageCount * nowPage - 1;

			if( totalRecord - 1 < end ) {
				end = totalRecord -1;
			}

			// 表示された最初と最後の実データ
			startRecord = start + 1;
			endRecord = end + 1;

			ArrayList tempList = new ArrayList();
			// Uses absolute positions, so resultList must hold at least end + 1 rows; for page 3
			// with pageCount 10 it reads from index 20 onward.
			for(int i = start;i <= end;i++){
				tempList.add(resultList.get(i));
			}
			pageList = tempList;
		}
	}

	/**
	 * @return 更改
	 */
	public boolean isChangePage() {
		return isChange;
	}

	/**
	 * @param changePage セットする更改
	 */
	public void setChangePage(boolean changePage) {
		// Changing the flag after construction only affects later calls to calculatePage(int,
		// List).
		this.isChange = changePage;
	}

	/**
	 * @param pageList セットするpageList
	 */
	public void setPageList(List pageList) {
		this.pageList = pageList;
	}
}
