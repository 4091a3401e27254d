package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * FTP送信履歴DTO
 */
public class FtpDto extends AbstractDto {

	/** データ日付 */
	private String ftpDate;

	/** 更新日時 */
	private String updTime;

	/** ステータス */
	private String status;

	/** FTP送信ID */
	private String executeId;

	/** 送信ステータス */
	private String ftpSendStatus;

	/** 送信対象エージェント名 */
	private String tcAgentName;

	/**
	 * コンストラクタ
	 */
	public FtpDto() {
		super();
		// Every instance maps to tl_ftphistory; no primary key names are added.
		tableName = "tl_ftphistory";
		// The list begins with agentName; the remaining five entries follow the field declarations
		// from ftpDate to ftpSendStatus, in that order.
		columnNameList.add("agentName");
		columnNameList.add("ftpDate");
		columnNameList.add("updTime");
		columnNameList.add("status");
		columnNameList.add("executeId");
		columnNameList.add("ftpSendStatus");
	}

	/**
	 * データ日付を取得します。
	 * @return データ日付
	 */
	public String getFtpDate() {
		return ftpDate;
	}

	/**
	 * データ日付を設定します。
	 * @param ftpDate データ日付
	 */
	public void setFtpDate(String ftpDate) {
		this.ftpDate = ftpDate;
	}

	/**
	 * 更新日時を取得します。
	 * @return 更新日時
	 */
	public String getUpdTime() {
		return updTime;
	}

	/**
	 * 更新日時を設定します。
	 * @param updTime 更新日時
	 */
	public void setUpdTime(String updTime) {
		// The update time is kept as a string; no format is checked when it is set.
		this.updTime = updTime;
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
	 * FTP送信IDを取得します。
	 * @return FTP送信ID
	 */
	public String getExecuteId() {
		return executeId;
	}

	/**
	 * FTP送信IDを設定します。
	 * @param executeId FTP送信ID
	 */
	public void setExecuteId(String executeId) {
		this.executeId = executeId;
	}

	/**
	 * 送信ステータスを取得します。
	 * @return 送信ステータス
	 */
	public String getFtpSendStatus() {
		return ftpSendStatus;
	}

	/**
	 * 送信ステータスを設定します。
	 * @param ftpSendStatus 送信ステータス
	 */
	public void setFtpSendStatus(String ftpSendStatus) {
		this.ftpSendStatus = ftpSendStatus;
	}

	/**
	 * 送信対象エージェント名を取得します。
	 * @return 送信対象エージェント名
	 */
	public String getTcAgentName() {
		return tcAgentName;
	}

	/**
	 * 送信対象エージェント名を設定します。
	 * @param tcAgentName 送信対象エージェント名
	 */
	public void setTcAgentName(String tcAgentName) {
		this.tcAgentName = tcAgentName;
	}
}
