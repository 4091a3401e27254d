package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク定義領域チャート作成状態DTO（td_tempareachartstatus）
 */
public class NetworkDefineAreaChartStatusDto extends AbstractDto {

	/** 監視ID */
	private String monitorId;

	/** オペレーション日 */
	private String opeDate;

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

	/** サイズ */
	private String size;

	/** 種別 */
	private String type;

	/** ファイルサイズ */
	private int fileSize;

	/** 監視領域混在パターンID */
	private String groupId;

	/** 削除履歴件数 */
	private int deleteHistoryNum;

	/**
	 * コンストラクタ
	 */
	public NetworkDefineAreaChartStatusDto() {
		super();
		// Rows of td_tempareachartstatus map to this class through the column and key lists below.
		tableName = "td_tempareachartstatus";
		// deleteHistoryNum is not in this list, so it is held only on the object and is not one of
		// the declared columns.
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("type");
		columnNameList.add("fileSize");
		columnNameList.add("groupId");
		// The key has eight columns: agentName, monitorId, opeDate, type, size, x, y and groupId.
		// One monitor and operation day can therefore have many rows, one for each area type,
		// size, position and mixed pattern. Two objects that differ in any one of these describe
		// different rows.
		pkNameList.add("agentName");
		pkNameList.add("monitorId");
		pkNameList.add("opeDate");
		pkNameList.add("type");
		pkNameList.add("size");
		pkNameList.add("x");
		pkNameList.add("y");
		pkNameList.add("groupId");
	}

	/**
	 * 監視IDを取得します。
	 * @return 監視ID
	 */
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * 監視IDを設定します。
	 * @param monitorId 監視ID
	 */
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	/**
	 * オペレーション日を取得します。
	 * @return オペレーション日
	 */
	public String getOpeDate() {
		return opeDate;
	}

	/**
	 * オペレーション日を設定します。
	 * @param opeDate オペレーション日
	 */
	public void setOpeDate(String opeDate) {
		this.opeDate = opeDate;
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
	 * サイズを取得します。
	 * @return サイズ
	 */
	public String getSize() {
		return size;
	}

	/**
	 * サイズを設定します。
	 * @param size サイズ
	 */
	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * 種別を取得します。
	 * @return 種別
	 */
	public String getType() {
		return type;
	}

	/**
	 * 種別を設定します。
	 * @param type 種別
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * ファイルサイズを取得します。
	 * @return ファイルサイズ
	 */
	public int getFileSize() {
		return fileSize;
	}

	/**
	 * ファイルサイズを設定します。
	 * @param fileSize ファイルサイズ
	 */
	public void setFileSize(int fileSize) {
		// fileSize is an ordinary column, not part of the key, so it can change without naming a
		// new row.
		this.fileSize = fileSize;
	}

	/**
	 * 監視領域混在パターンIDを取得します。
	 * @return 監視領域混在パターンID
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * 監視領域混在パターンIDを設定します。
	 * @param groupId 監視領域混在パターンID
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * 削除履歴件数を取得します。
	 * @return 削除履歴件数
	 */
	public int getDeleteHistoryNum() {
		return deleteHistoryNum;
	}

	/**
	 * 削除履歴件数を設定します。
	 * @param deleteHistoryNum 削除履歴件数
	 */
	public void setDeleteHistoryNum(int deleteHistoryNum) {
		this.deleteHistoryNum = deleteHistoryNum;
	}
}
