package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 日次ネットワークスケジュールチャート作成状態DTO（td_tempstatusdaily）
 */
public class DailyNetworkScheduleChartStatusDto extends AbstractDto {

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

	/** チャート作成モード */
	private String chartCreateMode;

	/**
	 * コンストラクタ
	 */
	public DailyNetworkScheduleChartStatusDto() {
		super();
		// Rows map to td_tempstatusdaily. The names below list its columns, and apart from
		// agentName each one matches a field of this class.
		tableName = "td_tempstatusdaily";
		// agentName is both a column and part of the key, yet this class declares no field or
		// accessor for it.
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("chartCreateMode");
		// The key is agentName, monitorId and opeDate together, so the table keeps one status row
		// per agent, monitor and operation day.
		pkNameList.add("agentName");
		pkNameList.add("monitorId");
		pkNameList.add("opeDate");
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
		// status, x and y are int fields, so they read 0 rather than null until set.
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
}
