package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク監視チャート作成状態DTO（tw_tempstatus）
 */
public class NetworkWatchChartStatusDto extends AbstractDto {

	/** 監視エリア表示順番 */
	private int watchIndex;

	/** アカウント */
	private String userId;

	/** スケジュール日付 */
	private String scheduleDate;

	/** 最終日時 */
	private String lastDateTime;

	/** 更新日時 */
	private String updateDateTime;

	/** 状態 */
	private int status;

	/** X座標 */
	private int x;

	/** Y座標 */
	private int y;

	/** チャート作成モード */
	private String chartCreateMode;

	/** 監視条件（画面用、DB項目外） */
	private WatchConditionDto watchCond;

	/**
	 * コンストラクタ
	 */
	public NetworkWatchChartStatusDto() {
		super();
		// The table name and the two lists below tie this object to tw_tempstatus. Entries repeat
		// the field names exactly, so renaming a field means renaming its entry here too.
		tableName = "tw_tempstatus";
		// watchCond is left out of this list because it serves the screen only and is not a table
		// column.
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("chartCreateMode");
		// The key combines display position, account and schedule date. watchIndex is an int and
		// defaults to 0 until set, so an unset instance still carries a key value of 0.
		pkNameList.add("watchIndex");
		pkNameList.add("userId");
		pkNameList.add("scheduleDate");
	}

	/**
	 * 監視エリア表示順番を取得します。
	 * @return 監視エリア表示順番
	 */
	public int getWatchIndex() {
		return watchIndex;
	}

	/**
	 * 監視エリア表示順番を設定します。
	 * @param watchIndex 監視エリア表示順番
	 */
	public void setWatchIndex(int watchIndex) {
		this.watchIndex = watchIndex;
	}

	/**
	 * アカウントを取得します。
	 * @return アカウント
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * アカウントを設定します。
	 * @param userId アカウント
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * スケジュール日付を取得します。
	 * @return スケジュール日付
	 */
	public String getScheduleDate() {
		return scheduleDate;
	}

	/**
	 * スケジュール日付を設定します。
	 * @param scheduleDate スケジュール日付
	 */
	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

	/**
	 * 最終日時を取得します。
	 * @return 最終日時
	 */
	public String getLastDateTime() {
		return lastDateTime;
	}

	/**
	 * 最終日時を設定します。
	 * @param lastDateTime 最終日時
	 */
	public void setLastDateTime(String lastDateTime) {
		this.lastDateTime = lastDateTime;
	}

	/**
	 * 更新日時を取得します。
	 * @return 更新日時
	 */
	public String getUpdateDateTime() {
		return updateDateTime;
	}

	/**
	 * 更新日時を設定します。
	 * @param updateDateTime 更新日時
	 */
	public void setUpdateDateTime(String updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	/**
	 * 状態を取得します。
	 * @return 状態
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * 状態を設定します。
	 * @param status 状態
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * X座標を取得します。
	 * @return X座標
	 */
	public int getX() {
		return x;
	}

	/**
	 * X座標を設定します。
	 * @param x X座標
	 */
	public void setX(int x) {
		this.x = x;
	}

	/**
	 * Y座標を取得します。
	 * @return Y座標
	 */
	public int getY() {
		return y;
	}

	/**
	 * Y座標を設定します。
	 * @param y Y座標
	 */
	public void setY(int y) {
		this.y = y;
	}

	/**
	 * チャート作成モードを取得します。
	 * @return チャート作成モード
	 */
	public String getChartCreateMode() {
		return chartCreateMode;
	}

	/**
	 * チャート作成モードを設定します。
	 * @param chartCreateMode チャート作成モード
	 */
	public void setChartCreateMode(String chartCreateMode) {
		this.chartCreateMode = chartCreateMode;
	}

	/**
	 * 監視条件（画面用、DB項目外）を取得します。
	 * @return 監視条件（画面用、DB項目外）
	 */
	public WatchConditionDto getWatchCond() {
		// Not part of tw_tempstatus; this value only carries screen data alongside the stored
		// fields.
		return watchCond;
	}

	/**
	 * 監視条件（画面用、DB項目外）を設定します。
	 * @param watchCond 監視条件（画面用、DB項目外）
	 */
	public void setWatchCond(WatchConditionDto watchCond) {
		this.watchCond = watchCond;
	}
}
