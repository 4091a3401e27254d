package bsp.auto.dto;

import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;

/**
 * シミュレーション要求情報DTO（tl_simulatedemand）
 */
public class SimulateDemandDto extends AbstractDto {

	/** ステータス */
	private String status;
	/** 予定日 */
	private String scheduleDay;
	/** 処理予定日 */
	private String estimateDate;
	/** 処理予定時刻 */
	private String estimateTime;
	/** ステータス更新日時 */
	private String statusUpdDateTime;
	/** 実行ID */
	private String executeId;

	/**
	 * コンストラクタ
	 */
	public SimulateDemandDto() {
		// agentName is listed first, even though this class declares no field of that name.
		tableName = "tl_simulatedemand";
		columnNameList.add("agentName");
		columnNameList.add("status");
		columnNameList.add("scheduleDay");
		columnNameList.add("estimateDate");
		columnNameList.add("estimateTime");
		// statusUpdDateTime is a column in its own right. The combined estimate date and time
		// returned below is derived and is not listed.
		columnNameList.add("statusUpdDateTime");
		columnNameList.add("executeId");
	}

	/**
	 * @return {@link SimulateDemandDto#status}を戻します。
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            status を設定します。
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return {@link SimulateDemandDto#scheduleDay}を戻します。
	 */
	public String getScheduleDay() {
		return scheduleDay;
	}

	/**
	 * @param scheduleDay
	 *            scheduleDay を設定します。
	 */
	public void setScheduleDay(String scheduleDay) {
		this.scheduleDay = scheduleDay;
	}

	/**
	 * @return {@link SimulateDemandDto#estimateDate}を戻します。
	 */
	public String getEstimateDate() {
		return estimateDate;
	}

	/**
	 * @param estimateDate
	 *            estimateDate を設定します。
	 */
	public void setEstimateDate(String estimateDate) {
		this.estimateDate = estimateDate;
	}

	/**
	 * @return {@link SimulateDemandDto#estimateTime}を戻します。
	 */
	public String getEstimateTime() {
		return estimateTime;
	}

	/**
	 * @param estimateTime
	 *            estimateTime を設定します。
	 */
	public void setEstimateTime(String estimateTime) {
		this.estimateTime = estimateTime;
	}

	/**
	 * @return {@link SimulateDemandDto#statusUpdDateTime}を戻します。
	 */
	public String getStatusUpdDateTime() {
		return statusUpdDateTime;
	}

	/**
	 * @param statusUpdDateTime
	 *            statusUpdDateTime を設定します。
	 */
	public void setStatusUpdDateTime(String statusUpdDateTime) {
		this.statusUpdDateTime = statusUpdDateTime;
	}

	/**
	 * @return {@link SimulateDemandDto#executeId}を戻します。
	 */
	public String getExecuteId() {
		return executeId;
	}

	/**
	 * @param executeId
	 *            executeId を設定します。
	 */
	public void setExecuteId(String executeId) {
		this.executeId = executeId;
	}

	/**
	 * 処理予定日時（処理予定日＋処理予定時刻）を取得する。
	 *
	 * @return 処理予定日時
	 */
	public String getEstimateDateTime() {
		// The two parts are joined with no separator, so the result can be split back only if the
		// date part has a fixed width. The value is built on each call and never stored.
		return StringUtils.nullToEmpty(estimateDate) + StringUtils.nullToEmpty(estimateTime);
	}
}
