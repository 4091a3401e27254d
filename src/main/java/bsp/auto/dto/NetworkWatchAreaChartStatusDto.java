package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * Row object for table tw_tempareachartstatus; unlike the schedule DTOs this constructor sets no
 * key or column lists.
 */
public class NetworkWatchAreaChartStatusDto extends AbstractDto {

	/**監視領域チャート　監視エリア表示順番 */
	private int watchIndex;

	/**監視領域チャート　アカウント */
	private String userId;


	/**監視領域チャート　スケジュール日付 */
	private String scheduleDate;

	/**監視領域チャート　最終日時 */
	private String lastDateTime;

	/**監視領域チャート　更新日時 */
	private String updateDateTime;

	/**監視領域チャート　状態 */
	private int status;
	
	/**
	 * dispStatus and lastDispStatus are separate fields, so the current and previous display
	 * status can be compared.
	 */
	private String dispStatus;
	
	private String lastDispStatus;
	
	/**
	 * デフォルト表示用　実行状態（予定実行ジョブ::実行状態と同じ内容の出力）
	 * ##############################
	 * stat = 10 ：　スケジュール準備中
	 * stat = 20 ：　スケジュール保留中
	 * stat = 50 ：　スケジュール実行中
	 * stat = 60 ：　スケジュール後処理中
	 * ##############################
	 * 　◎表示項目分類について
	 * ##############################
	 * stat = 20 ：　ウェイト
	 * stat = 50 ：　実行開始
	 * ##############################
	 */
	private String networkStatus;

	/**監視領域チャート　サイズ */
	private String size;
	
	/**X座標*/
	private int x;
	
	/**Y座標*/
	private int y;
	
	/**
	 * fileSize is an int, so values above Integer.MAX_VALUE cannot be held.
	 */
	private int fileSize;
	
	/**監視領域混在パターンID*/
	private String groupId;
	
	private int deleteHistoryNum;

	
	/**
	* ************************************************ <br>
	* 以下フィールドは、その画面専用で一時的に使用されるものとする<br>
	* DBに実体化されているフィールド以外を中に持っている
	* 予定実行ジョブ一覧リストの検索条件時に使用
	* ************************************************
	*/
	/** 色々な検索条件を設定*/
	private WatchConditionDto watchCond;
	

	/**
	* コンストラクタ。
	* テーブル名を設定する無引数のコンストラクタ
	*/
	public NetworkWatchAreaChartStatusDto() {
		// super() runs first so the base class sets itself up before the table name is assigned.
		super();

		// No pkNameList or columnNameList is assigned here, so whatever those fields hold after
		// super() is what generic code sees.
		tableName = "tw_tempareachartstatus";
		// watchCond starts as null; callers must check for null or call setWatchCond before
		// reading search conditions.
		watchCond = null;
	}


/** 監視領域チャート　監視エリア表示順番 */
	public int getWatchIndex() {
		return watchIndex;
	}
	
	/** 監視領域チャート　監視エリア表示順番 */
	public void setWatchIndex(int watchIndex) {
		this.watchIndex = watchIndex;
	}

	/** 監視領域チャート　アカウント */
	public String getUserId() {
		return userId;
	}
	
	/** 監視領域チャート　アカウント */
	public void setUserId(String userId) {
		this.userId = userId;
	}


	/** 監視領域チャート　スケジュール日付 */
	public String getScheduleDate() {
		return scheduleDate;
	}
	
	/** 監視領域チャート　スケジュール日付 */
	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
	}
	
	/** 監視領域チャート　最終日時 */
	public String getLastDateTime() {
		return lastDateTime;
	}
	
	/** 監視領域チャート　最終日時 */
	public void setLastDateTime(String lastDateTime) {
		this.lastDateTime = lastDateTime;
	}

	/** 監視領域チャート　更新日時 */
	public String getUpdateDateTime() {
		return updateDateTime;
	}
	
	/** 監視領域チャート　更新日時 */
	public void setUpdateDateTime(String updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	/** 監視領域チャート　状態 */
	public int getStatus() {
		return status;
	}
	
	/** 監視領域チャート　状態 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	* X座標を取得する。
	* @return x X座標
	*/
	public int getX() {
		return x;
	}

	/** X座標を設定
	* @param x X座標
	*/
	public void setX(int x) {
		this.x = x;
	}

	/**
	* Y座標を取得する。
	* @return y Y座標
	*/
	public int getY() {
		return y;
	}

	/** Y座標を設定
	* @param y Y座標
	*/
	public void setY(int y) {
		this.y = y;
	}
	
	/** 色々な検索条件を取得
	* @return watchCond 色々な検索条件
	*/
	public WatchConditionDto getWatchCond() {
		return watchCond;
	}
	
	/** 色々な検索条件を設定
	* @param watchCond 色々な検索条件
	*/
	public void setWatchCond(WatchConditionDto watchCond) {
		this.watchCond = watchCond;
	}

	/** 表示ステータス　設定
	* @param dispStatus 表示ステータス
	*/
	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
	
	/** 表示ステータス　取得
	* @return dispStatus 表示ステータス
	*/
	public String getDispStatus() {
		return dispStatus;
	}

	
	/** ネットジョブ単位　設定
	* @param networkStatus 実行状態
	*/
	public void setNetworkStatus(String networkStatus) {
		// networkStatus is a String, although the field comment lists numeric stat codes; callers
		// compare it as text.
		this.networkStatus = networkStatus;
	}
	
	/** ネットジョブ単位　取得
	* @return networkStatus 実行状態
	*/
	public String getNetworkStatus() {
		return this.networkStatus;
	}
	
	
	/** サイズ設定
	* @param size サイズ
	*/
	public void setSize(String size) {
		this.size = size;
	}
	
	/** サイズ取得
	* @return size サイズ
	*/
	public String getSize() {
		return size;
	}
	
	/** descr_fileSize設定
	* @param fileSize ファイル容量
	*/
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	
	/** descr_fileSize取得
	* @return fileSize ファイル容量
	*/
	public int getFileSize() {
		return fileSize;
	}
	
	/**削除履歴数設定
	* @param deleteHistoryNum 削除履歴数
	*/
	public void setDeleteHistoryNum(int deleteHistoryNum) {
		this.deleteHistoryNum = deleteHistoryNum;
	}
	
	/**削除履歴数取得
	* @return deleteHistoryNum 削除履歴数
	*/
	public int getDeleteHistoryNum() {
		return deleteHistoryNum;
	}
	
	/** 前回表示ステータスを設定
	* @param lastDispStatus 前回表示ステータス
	*/
	public void setLastDispStatus(String lastDispStatus) {
		this.lastDispStatus = lastDispStatus;
	}
	
	/** 前回表示ステータスを取得
	* @return lastDispStatus 前回表示ステータス
	*/
	public String getLastDispStatus() {
		return lastDispStatus;
	}
	
	/** 混在パターンID取得
	* @return groupId 混在パターンID
	*/
	public String getGroupId() {
		return groupId;
	}
	
	/** 混在パターンID設定
	* @param groupId 混在パターンID
	*/
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
