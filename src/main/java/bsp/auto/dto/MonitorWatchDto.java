package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 監視システム情報DTO
 */
public class MonitorWatchDto extends AbstractDto {

	/** 監視ID */
	private String monitorID;

	/** ステータス */
	private String status;

	/** エージェントバージョン */
	private String agentVer;

	/** オプションフラグ */
	private String optionFlag;

	/** 最終更新日 */
	private String lastUpdateDate;

	/** 最終更新時刻 */
	private String lastUpdateTime;

	/** オペレーション日 */
	private String operationDate;

	/** エージェント番号 */
	private String agentNo;

	/**
	 * コンストラクタ
	 */
	public MonitorWatchDto() {
		// No table binding or column list is set up here. All eight fields are strings and null
		// until set, the agent number and version included.
		super();
	}

	/**
	 * 監視IDを取得します。
	 * @return 監視ID
	 */
	public String getMonitorID() {
		return monitorID;
	}

	/**
	 * 監視IDを設定します。
	 * @param monitorID 監視ID
	 */
	public void setMonitorID(String monitorID) {
		// The field is spelled monitorID, so its accessors are getMonitorID/setMonitorID, not the
		// getMonitorId used by the request DTOs.
		this.monitorID = monitorID;
	}

	/**
	 * ステータスを取得します。
	 * @return ステータス
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * ステータスを設定します。
	 * @param status ステータス
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * エージェントバージョンを取得します。
	 * @return エージェントバージョン
	 */
	public String getAgentVer() {
		return agentVer;
	}

	/**
	 * エージェントバージョンを設定します。
	 * @param agentVer エージェントバージョン
	 */
	public void setAgentVer(String agentVer) {
		this.agentVer = agentVer;
	}

	/**
	 * オプションフラグを取得します。
	 * @return オプションフラグ
	 */
	public String getOptionFlag() {
		return optionFlag;
	}

	/**
	 * オプションフラグを設定します。
	 * @param optionFlag オプションフラグ
	 */
	public void setOptionFlag(String optionFlag) {
		this.optionFlag = optionFlag;
	}

	/**
	 * 最終更新日を取得します。
	 * @return 最終更新日
	 */
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * 最終更新日を設定します。
	 * @param lastUpdateDate 最終更新日
	 */
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * 最終更新時刻を取得します。
	 * @return 最終更新時刻
	 */
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * 最終更新時刻を設定します。
	 * @param lastUpdateTime 最終更新時刻
	 */
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * オペレーション日を取得します。
	 * @return オペレーション日
	 */
	public String getOperationDate() {
		return operationDate;
	}

	/**
	 * オペレーション日を設定します。
	 * @param operationDate オペレーション日
	 */
	public void setOperationDate(String operationDate) {
		// The operation date is separate from the last update date, and neither is compared to the
		// other here.
		this.operationDate = operationDate;
	}

	/**
	 * エージェント番号を取得します。
	 * @return エージェント番号
	 */
	public String getAgentNo() {
		return agentNo;
	}

	/**
	 * エージェント番号を設定します。
	 * @param agentNo エージェント番号
	 */
	public void setAgentNo(String agentNo) {
		this.agentNo = agentNo;
	}
}
