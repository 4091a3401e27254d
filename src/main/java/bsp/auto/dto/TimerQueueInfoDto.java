package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * タイマー待ち情報の取得要求DTO
 */
public class TimerQueueInfoDto extends AbstractDto {

	/** 監視ID */
	private String monitorId;
	/** ユーザID */
	private String userId;
	/** 要求日 */
	private String date;
	/** 要求時刻 */
	private String time;
	/** パラメータ */
	private String parameter;
	/** データ有無（0:なし） */
	private int dataFlg;
	/** タイマー待ち情報リスト */
	private ArrayList<TimerQueueInfoResultDto> timerQueueInfoResultList;

	/**
	 * コンストラクタ
	 */
	public TimerQueueInfoDto() {
	}

	/**
	 * @return {@link TimerQueueInfoDto#monitorId}を戻します。
	 */
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * @param monitorId
	 *            monitorId を設定します。
	 */
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	/**
	 * @return {@link TimerQueueInfoDto#userId}を戻します。
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            userId を設定します。
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return {@link TimerQueueInfoDto#date}を戻します。
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @param date
	 *            date を設定します。
	 */
	public void setDate(String date) {
		// date, time and parameter are kept as strings exactly as set. No format check or
		// conversion is done here.
		this.date = date;
	}

	/**
	 * @return {@link TimerQueueInfoDto#time}を戻します。
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @param time
	 *            time を設定します。
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @return {@link TimerQueueInfoDto#parameter}を戻します。
	 */
	public String getParameter() {
		return parameter;
	}

	/**
	 * @param parameter
	 *            parameter を設定します。
	 */
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	/**
	 * @return {@link TimerQueueInfoDto#dataFlg}を戻します。
	 */
	public int getDataFlg() {
		return dataFlg;
	}

	/**
	 * @param dataFlg
	 *            dataFlg を設定します。
	 */
	public void setDataFlg(int dataFlg) {
		// Only 0 is documented for dataFlg. As an int it reads 0 until it is set, which is the
		// same as the documented no-data value.
		this.dataFlg = dataFlg;
	}

	/**
	 * @return {@link TimerQueueInfoDto#timerQueueInfoResultList}を戻します。
	 */
	public ArrayList<TimerQueueInfoResultDto> getTimerQueueInfoResultList() {
		// The list starts as null, not empty, and this hands back the stored list itself. Check
		// for null before iterating, and note that adding to it changes this object.
		return timerQueueInfoResultList;
	}

	/**
	 * @param timerQueueInfoResultList
	 *            timerQueueInfoResultList を設定します。
	 */
	public void setTimerQueueInfoResultList(ArrayList<TimerQueueInfoResultDto> timerQueueInfoResultList) {
		this.timerQueueInfoResultList = timerQueueInfoResultList;
	}
}
