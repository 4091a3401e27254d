package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * タイマー待ち情報DTO
 */
public class TimerQueueInfoResultDto extends AbstractDto {

	/** 開始時刻 */
	private String startTime;
	/** 予定日 */
	private String scheduleDate;

	/**
	 * コンストラクタ
	 */
	public TimerQueueInfoResultDto() {
	}

	/**
	 * @return {@link TimerQueueInfoResultDto#startTime}を戻します。
	 */
	public String getStartTime() {
		// Both values are kept as strings exactly as set. No format check is done, and unset
		// values are null.
		return startTime;
	}

	/**
	 * @param startTime
	 *            startTime を設定します。
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return {@link TimerQueueInfoResultDto#scheduleDate}を戻します。
	 */
	public String getScheduleDate() {
		return scheduleDate;
	}

	/**
	 * @param scheduleDate
	 *            scheduleDate を設定します。
	 */
	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
	}
}
