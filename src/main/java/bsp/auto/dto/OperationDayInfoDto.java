package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * オペレーション日（稼働日）情報取得DTO
 */
public class OperationDayInfoDto extends AbstractDto {

	/** ユーザID */
	private String userId;

	/** 監視ID */
	private String monitorId;

	/** 要求日付 */
	private String date;

	/** 要求時刻 */
	private String publishTime;

	/** コマンドパラメータ */
	private String parameter;

	/** 稼働日 */
	private String useDay;

	/**
	 * コンストラクタ
	 */
	public OperationDayInfoDto() {
		// Unlike NetworkWaitingExecutionInfoDto, the request time is held in publishTime rather
		// than time, so code copying between the two must map that field by name.
		super();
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
	 * 要求日付を取得します。
	 * @return 要求日付
	 */
	public String getDate() {
		return date;
	}

	/**
	 * 要求日付を設定します。
	 * @param date 要求日付
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * 要求時刻を取得します。
	 * @return 要求時刻
	 */
	public String getPublishTime() {
		return publishTime;
	}

	/**
	 * 要求時刻を設定します。
	 * @param publishTime 要求時刻
	 */
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * コマンドパラメータを取得します。
	 * @return コマンドパラメータ
	 */
	public String getParameter() {
		return parameter;
	}

	/**
	 * コマンドパラメータを設定します。
	 * @param parameter コマンドパラメータ
	 */
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	/**
	 * 稼働日を取得します。
	 * @return 稼働日
	 */
	public String getUseDay() {
		// The working day is held as a String and stays null until set, so callers must check it
		// before use.
		return useDay;
	}

	/**
	 * 稼働日を設定します。
	 * @param useDay 稼働日
	 */
	public void setUseDay(String useDay) {
		this.useDay = useDay;
	}
}
