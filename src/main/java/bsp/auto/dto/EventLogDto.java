package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * イベントログ情報DTO
 */
public class EventLogDto extends AbstractDto {

	/** 更新日付 */
	private String upDate;

	/** 更新時刻 */
	private String upDateTime;

	/** イベント名 */
	private String eventName;

	/** イベント詳細 */
	private String eventDetail;

	/** 要求種別 */
	private String lReqSubType;

	/**
	 * コンストラクタ
	 */
	public EventLogDto() {
		super();
		// Rows map to tl_event. Unlike the other table DTOs here, no key names are added, and
		// lReqSubType is not listed as a column.
		tableName = "tl_event";
		columnNameList.add("upDate");
		columnNameList.add("upDateTime");
		columnNameList.add("eventName");
		columnNameList.add("eventDetail");
	}

	/**
	 * 更新日付を取得します。
	 * @return 更新日付
	 */
	public String getUpDate() {
		return upDate;
	}

	/**
	 * 更新日付を設定します。
	 * @param upDate 更新日付
	 */
	public void setUpDate(String upDate) {
		this.upDate = upDate;
	}

	/**
	 * 更新時刻を取得します。
	 * @return 更新時刻
	 */
	public String getUpDateTime() {
		return upDateTime;
	}

	/**
	 * 更新時刻を設定します。
	 * @param upDateTime 更新時刻
	 */
	public void setUpDateTime(String upDateTime) {
		this.upDateTime = upDateTime;
	}

	/**
	 * イベント名を取得します。
	 * @return イベント名
	 */
	public String getEventName() {
		return eventName;
	}

	/**
	 * イベント名を設定します。
	 * @param eventName イベント名
	 */
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	/**
	 * イベント詳細を取得します。
	 * @return イベント詳細
	 */
	public String getEventDetail() {
		return eventDetail;
	}

	/**
	 * イベント詳細を設定します。
	 * @param eventDetail イベント詳細
	 */
	public void setEventDetail(String eventDetail) {
		this.eventDetail = eventDetail;
	}

	/**
	 * 要求種別を取得します。
	 * @return 要求種別
	 */
	public String getLReqSubType() {
		// Under java.beans naming, a getter name starting with two capitals keeps them. The bean
		// property is therefore LReqSubType, not lReqSubType.
		return lReqSubType;
	}

	/**
	 * 要求種別を設定します。
	 * @param lReqSubType 要求種別
	 */
	public void setLReqSubType(String lReqSubType) {
		this.lReqSubType = lReqSubType;
	}
}
