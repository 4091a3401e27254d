package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.List;

import javax.faces.model.SelectItem;

/**
 * @category ユーザプロファイルのDTO
 */
public class UserProfileDto extends AbstractDto {


	/**
	 * Number of items shown in the bulk display.
	 */
	private int displistNum;					// 一括表示内容数
	private String mmBasePage;					// 一括表示 起動時初期表示	--マスタリスト,ワークリスト
	/**
	 * Comma-separated column names in display order, for example 業務ID,業務名,サブシステム.
	 */
	private String mmDipsColumns;				// 一括表示 項目表示順序	--（例）業務ID,業務名,サブシステム,所属会社コード,所属部コード,業務担当者,サービス料金
	/**
	 * Auto-refresh interval for the bulk display. This value is persisted as the refreshIntarval
	 * column.
	 */
	private int refreshIntarval;				// 一括表示 自動更新間隔	--
	private String updDate;						// 更新日				--
	private String updTime;						// 更新時間				--
	private String userId;						// ユーザID				--
	private String watBasePage;					// 時系列表示 起動時初期表示	--業務名,ステータス
	/**
	 * Choice of previous day or current day for the time-series display, for example "0".
	 */
	private String watchCond;					// 時系列表示  前日/当日の指定	--（例）0
	private String watDispColumns;				// 時系列表示  項目表示順序	--（例）業務ID,業務名,所属会社コード,所属部,業務担当者,サービス料金
	/**
	 * The constructor does not register this field or dispname as columns, so the table mapping
	 * never reads or writes them.
	 */
	private String watchindex;					// 時系列表示　表示順	--
	private String dispname;					// 時系列表示　表示名	--

	//一括表示の起動時初期表示用選択リスト
	private SelectItem[] mmBasePageItems;
	//ステータス表示の起動時初期表示用選択リスト
	//ステータス表示の各項目のチェックボックスの列選択リスト
	private SelectItem[] watBasePageItems;

	// ステータス表示の起動時初期表示用選択リスト
	private List<UserProfileDefineDto> watchStartList;
	// ステータス表示の各項目のチェックボックスの表示列選択リスト
	private List<UserProfileDefineDto> watchStartDisList;
	// ステータス表示の各項目のチェックボックスの非表示列選択リスト
	private List<UserProfileDefineDto> watchStartUnDisList;
	//ステータス表示項目Hidden
	private String userHidLoginWatch;

	//一括表示の非表示項目Hidden
	private String userHidMmbasepage;
	//ステータス表示の非表示項目Hidden
	private String userHidWatbasepage;

	/**
	 * The constructor does not register this field as a column. It is only carried between
	 * screens.
	 */
	private String usertype;

	//業務オリエンテーション画面でグラフ表示画面でグラフ表示幅　デフォルト：0:当日１：前日から１５日　２：直近Ｎヵ月
	private int chartDispStrType;
	/**
	 * Neither chartDispStr nor userHidChartDispStr is in the column list. Only chartDispStrType is
	 * persisted.
	 */
	private int chartDispStr;
	private String userHidChartDispStr;


	/**
	 * コンストラクタ
	 */
	public UserProfileDto(){
		// The base constructor must run first so that tableName and columnNameList exist before
		// they are filled here.
		super();
		// Maps this DTO to the tm_userprofile table. Each name added below must match a property
		// name (getter/setter pair) on this class.
		this.tableName = "tm_userprofile";
		// Column order follows the add order. Keep it in line with whatever builds SQL from
		// columnNameList. The list fields, hidden fields, usertype, watchindex and dispname are
		// deliberately absent.
		this.columnNameList.add("userId");
		this.columnNameList.add("mmBasePage");
		this.columnNameList.add("watBasePage");
		this.columnNameList.add("displistNum");
		this.columnNameList.add("refreshIntarval");
		this.columnNameList.add("mmDipsColumns");
		this.columnNameList.add("watDispColumns");
		this.columnNameList.add("updDate");
		this.columnNameList.add("updTime");
		this.columnNameList.add("watchCond");
		// Persisted chart range type: 0 current day, 1 fifteen days from the previous day, 2 the
		// latest N months.
		this.columnNameList.add("chartDispStrType");
	}
	/**
	 * displistNumを取得します。
	 * @return displistNum
	 */
	public int getDisplistNum() {
		return displistNum;
	}
	/**
	 * displistNumを設定します。
	 * @param displistNum displistNum
	 */
	public void setDisplistNum(int displistNum) {
		this.displistNum = displistNum;
	}
	/**
	 * mmBasePageを取得します。
	 * @return mmBasePage
	 */
	public String getMmBasePage() {
		return mmBasePage;
	}
	/**
	 * mmBasePageを設定します。
	 * @param mmBasePage mmBasePage
	 */
	public void setMmBasePage(String mmBasePage) {
		this.mmBasePage = mmBasePage;
	}
	/**
	 * mmDipsColumnsを取得します。
	 * @return mmDipsColumns
	 */
	public String getMmDipsColumns() {
		return mmDipsColumns;
	}
	/**
	 * mmDipsColumnsを設定します。
	 * @param mmDipsColumns mmDipsColumns
	 */
	public void setMmDipsColumns(String mmDipsColumns) {
		this.mmDipsColumns = mmDipsColumns;
	}
	/**
	 * refreshIntarvalを取得します。
	 * @return refreshIntarval
	 */
	public int getRefreshIntarval() {
		return refreshIntarval;
	}
	/**
	 * refreshIntarvalを設定します。
	 * @param refreshIntarval refreshIntarval
	 */
	public void setRefreshIntarval(int refreshIntarval) {
		this.refreshIntarval = refreshIntarval;
	}
	/**
	 * updDateを取得します。
	 * @return updDate
	 */
	public String getUpdDate() {
		return updDate;
	}
	/**
	 * updDateを設定します。
	 * @param updDate updDate
	 */
	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}
	/**
	 * updTimeを取得します。
	 * @return updTime
	 */
	public String getUpdTime() {
		return updTime;
	}
	/**
	 * updTimeを設定します。
	 * @param updTime updTime
	 */
	public void setUpdTime(String updTime) {
		this.updTime = updTime;
	}
	/**
	 * userIdを取得します。
	 * @return userId
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * userIdを設定します。
	 * @param userId userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * watBasePageを取得します。
	 * @return watBasePage
	 */
	public String getWatBasePage() {
		return watBasePage;
	}
	/**
	 * watBasePageを設定します。
	 * @param watBasePage watBasePage
	 */
	public void setWatBasePage(String watBasePage) {
		this.watBasePage = watBasePage;
	}
	/**
	 * watchCondを取得します。
	 * @return watchCond
	 */
	public String getWatchCond() {
		return watchCond;
	}
	/**
	 * watchCondを設定します。
	 * @param watchCond watchCond
	 */
	public void setWatchCond(String watchCond) {
		this.watchCond = watchCond;
	}
	/**
	 * watDispColumnsを取得します。
	 * @return watDispColumns
	 */
	public String getWatDispColumns() {
		return watDispColumns;
	}
	/**
	 * watDispColumnsを設定します。
	 * @param watDispColumns watDispColumns
	 */
	public void setWatDispColumns(String watDispColumns) {
		this.watDispColumns = watDispColumns;
	}
	/**
	 * mmBasePageItemsを取得します。
	 * @return mmBasePageItems
	 */
	public SelectItem[] getMmBasePageItems() {
		return mmBasePageItems;
	}
	/**
	 * mmBasePageItemsを設定します。
	 * @param mmBasePageItems mmBasePageItems
	 */
	public void setMmBasePageItems(SelectItem[] mmBasePageItems) {
		this.mmBasePageItems = mmBasePageItems;
	}
	/**
	 * watBasePageItemsを取得します。
	 * @return watBasePageItems
	 */
	public SelectItem[] getWatBasePageItems() {
		return watBasePageItems;
	}
	/**
	 * watBasePageItemsを設定します。
	 * @param watBasePageItems watBasePageItems
	 */
	public void setWatBasePageItems(SelectItem[] watBasePageItems) {
		this.watBasePageItems = watBasePageItems;
	}

	/**
	 * watchindexを取得します。
	 * @return watchindex
	 */
	public String getWatchindex() {
		return watchindex;
	}
	/**
	 * watchindexを設定します。
	 * @param watchindex watchindex
	 */
	public void setWatchindex(String watchindex) {
		this.watchindex = watchindex;
	}

	/**
	 * dispnameを取得します。
	 * @return dispname
	 */
	public String getDispname() {
		return dispname;
	}
	/**
	 * dispnameを設定します。
	 * @param dispname dispname
	 */
	public void setDispname(String dispname) {
		this.dispname = dispname;
	}

	/**
	 * watchStartListを取得します。
	 * @return watchStartList
	 */
	public List<UserProfileDefineDto> getWatchStartList() {
		return watchStartList;
	}
	/**
	 * watchStartListを設定します。
	 * @param watchStartList watchStartList
	 */
	public void setWatchStartList(List<UserProfileDefineDto> watchStartList) {
		this.watchStartList = watchStartList;
	}

	/**
	 * watchStartDisListを取得します。
	 * @return watchStartDisList
	 */
	public List<UserProfileDefineDto> getWatchStartDisList() {
		return watchStartDisList;
	}
	/**
	 * watchStartDisListを設定します。
	 * @param watchStartDisList watchStartDisList
	 */
	public void setWatchStartDisList(List<UserProfileDefineDto> watchStartDisList) {
		this.watchStartDisList = watchStartDisList;
	}

	/**
	 * watchStartUnDisListを取得します。
	 * @return watchStartUnDisList
	 */
	public List<UserProfileDefineDto> getWatchStartUnDisList() {
		return watchStartUnDisList;
	}
	/**
	 * watchStartUnDisListを設定します。
	 * @param watchStartUnDisList watchStartUnDisList
	 */
	public void setWatchStartUnDisList(List<UserProfileDefineDto> watchStartUnDisList) {
		this.watchStartUnDisList = watchStartUnDisList;
	}


	/**
	 * userHidLoginWatchを取得します。
	 * @return userHidLoginWatch
	 */
	public String getUserHidLoginWatch() {
		return userHidLoginWatch;
	}
	/**
	 * userHidLoginWatchを設定します。
	 * @param userHidLoginWatch userHidLoginWatch
	 */
	public void setUserHidLoginWatch(String userHidLoginWatch) {
		this.userHidLoginWatch = userHidLoginWatch;
	}
	/**
	 * userHidMmbasepageを取得します。
	 * @return userHidMmbasepage
	 */
	public String getUserHidMmbasepage() {
		return userHidMmbasepage;
	}
	/**
	 * userHidMmbasepageを設定します。
	 * @param userHidMmbasepage userHidMmbasepage
	 */
	public void setUserHidMmbasepage(String userHidMmbasepage) {
		this.userHidMmbasepage = userHidMmbasepage;
	}

	/**
	 * userHidWatbasepageを取得します。
	 * @return userHidWatbasepage
	 */
	public String getUserHidWatbasepage() {
		return userHidWatbasepage;
	}

	/**
	 * userHidWatbasepageを設定します。
	 * @param userHidWatbasepage userHidWatbasepage
	 */
	public void setUserHidWatbasepage(String userHidWatbasepage) {
		this.userHidWatbasepage = userHidWatbasepage;
	}

	/**
	 * usertypeを取得します。
	 * @return usertype
	 */
	public String getUsertype() {
		return usertype;
	}

	/**
	 * usertypeを設定します。
	 * @param usertype usertype
	 */
	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

	/**
	 * @業務オリエンテーション画面でグラフ表示幅を設定します。
	 * @param chartDispStrType
	 */
	public void setChartDispStrType(int chartDispStrType) {
		this.chartDispStrType = chartDispStrType;
	}

	/**
	 * @業務オリエンテーション画面でグラフ表示幅を取得します。
	 * @return chartDispStrType
	 */
	public int getChartDispStrType() {
		return chartDispStrType;
	}

	/**
	 * @業務オリエンテーション画面でグラフ表示幅を設定します。
	 * @param userHidChartDispStr
	 */
	public void setUserHidChartDispStr(String userHidChartDispStr) {
		this.userHidChartDispStr = userHidChartDispStr;
	}

	/**
	 * @業務オリエンテーション画面でグラフ表示幅を取得します。
	 * @return userHidChartDispStr
	 */
	public String getUserHidChartDispStr() {
		return userHidChartDispStr;
	}

	/**
	 * @業務オリエンテーション画面でグラフ表示幅を設定します。
	 * @param chartDispStr
	 */
	public void setChartDispStr(int chartDispStr) {
		this.chartDispStr = chartDispStr;

	}

	/**
	 * @業務オリエンテーション画面でグラフ表示幅を取得します。
	 * @return chartDispStr
	 */
	public int getChartDispStr() {
		return chartDispStr;
	}
}
