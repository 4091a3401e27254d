package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 監視画面からの要求DTO
 */
public class MonitorRequestJniDto extends AbstractDto {

	/** 処理区分 */
	private String dealFlag;

	/** パラメータ */
	private String parm;

	/** 監視ID */
	private String monitorId;

	/** ユーザID */
	private String userId;

	/** 受付日付 */
	private String acfDate;

	/** 受付時刻 */
	private String acfTime;

	/**
	 * コンストラクタ
	 */
	public MonitorRequestJniDto() {
		// Request from the monitor screen. All six fields are strings and start null, with the
		// accept date and time held separately. No table binding is set up here.
		super();
	}

	/**
	 * 処理区分を取得します。
	 * @return 処理区分
	 */
	public String getDealFlag() {
		return dealFlag;
	}

	/**
	 * 処理区分を設定します。
	 * @param dealFlag 処理区分
	 */
	public void setDealFlag(String dealFlag) {
		// The deal flag is stored as given, and its allowed values are not checked in this class.
		this.dealFlag = dealFlag;
	}

	/**
	 * パラメータを取得します。
	 * @return パラメータ
	 */
	public String getParm() {
		return parm;
	}

	/**
	 * パラメータを設定します。
	 * @param parm パラメータ
	 */
	public void setParm(String parm) {
		this.parm = parm;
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
	 * ユーザIDを取得します。
	 * @return ユーザID
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * ユーザIDを設定します。
	 * @param userId ユーザID
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * 受付日付を取得します。
	 * @return 受付日付
	 */
	public String getAcfDate() {
		return acfDate;
	}

	/**
	 * 受付日付を設定します。
	 * @param acfDate 受付日付
	 */
	public void setAcfDate(String acfDate) {
		this.acfDate = acfDate;
	}

	/**
	 * 受付時刻を取得します。
	 * @return 受付時刻
	 */
	public String getAcfTime() {
		return acfTime;
	}

	/**
	 * 受付時刻を設定します。
	 * @param acfTime 受付時刻
	 */
	public void setAcfTime(String acfTime) {
		this.acfTime = acfTime;
	}
}
