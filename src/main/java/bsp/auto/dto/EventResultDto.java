package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 評価イベント結果DTO（event_status）
 */
public class EventResultDto extends AbstractDto {

	/** イベントID */
	private String eventID;

	/** ワーク名 */
	private String workName;

	/** コメント */
	private String comment;

	/** イベントタイプ */
	private String eventType;

	/** サイト名 */
	private String siteName;

	/** イベント名 */
	private String eventName;

	/** 文字列 */
	private String strings;

	/** 発生日付 */
	private String occurDate;

	/** 発生時刻 */
	private String occurTime;

	/** 応答 */
	private String response;

	/** 発生日時 */
	private String occurDateTime;

	/** 評価完了日付 */
	private String endDate;

	/** 評価完了時刻 */
	private String endTime;

	/** 事象ステータス */
	private String eventStatus;

	/** ワークステータス */
	private String workStatus;

	/** 実行状態 */
	private String status;

	/** イベントキューのイベントID */
	private String eventQueueEventID;

	/** イベントキューのワーク名 */
	private String eventQueueWorkName;

	/**
	 * コンストラクタ
	 */
	public EventResultDto() {
		// The inherited tableName and columnNameList are assigned only after the superclass
		// constructor has run, so the values set below are the ones each new instance starts with.
		super();
		// Every instance maps to event_status; nothing else in this class changes the table name.
		tableName = "event_status";
		// Ten of the eighteen fields are listed, in declaration order from eventID to response.
		// Entries are plain strings, so renaming a field leaves its entry unchanged.
		columnNameList.add("eventID");
		columnNameList.add("workName");
		columnNameList.add("comment");
		columnNameList.add("eventType");
		columnNameList.add("siteName");
		columnNameList.add("eventName");
		columnNameList.add("strings");
		columnNameList.add("occurDate");
		columnNameList.add("occurTime");
		// The list stops here. occurDateTime, the completion date and time, the three status
		// fields and the two event queue fields are not added, and no primary key names are added
		// either.
		columnNameList.add("response");
	}

	/**
	 * イベントIDを取得します。
	 * @return イベントID
	 */
	public String getEventID() {
		return eventID;
	}

	/**
	 * イベントIDを設定します。
	 * @param eventID イベントID
	 */
	public void setEventID(String eventID) {
		// Setters store the value as given; null and empty strings are accepted and no format is
		// checked.
		this.eventID = eventID;
	}

	/**
	 * ワーク名を取得します。
	 * @return ワーク名
	 */
	public String getWorkName() {
		return workName;
	}

	/**
	 * ワーク名を設定します。
	 * @param workName ワーク名
	 */
	public void setWorkName(String workName) {
		this.workName = workName;
	}

	/**
	 * コメントを取得します。
	 * @return コメント
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * コメントを設定します。
	 * @param comment コメント
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * イベントタイプを取得します。
	 * @return イベントタイプ
	 */
	public String getEventType() {
		return eventType;
	}

	/**
	 * イベントタイプを設定します。
	 * @param eventType イベントタイプ
	 */
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	/**
	 * サイト名を取得します。
	 * @return サイト名
	 */
	public String getSiteName() {
		return siteName;
	}

	/**
	 * サイト名を設定します。
	 * @param siteName サイト名
	 */
	public void setSiteName(String siteName) {
		this.siteName = siteName;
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
	 * 文字列を取得します。
	 * @return 文字列
	 */
	public String getStrings() {
		return strings;
	}

	/**
	 * 文字列を設定します。
	 * @param strings 文字列
	 */
	public void setStrings(String strings) {
		this.strings = strings;
	}

	/**
	 * 発生日付を取得します。
	 * @return 発生日付
	 */
	public String getOccurDate() {
		// Date and time are held as separate strings, while occurDateTime keeps them together in
		// one field.
		return occurDate;
	}

	/**
	 * 発生日付を設定します。
	 * @param occurDate 発生日付
	 */
	public void setOccurDate(String occurDate) {
		this.occurDate = occurDate;
	}

	/**
	 * 発生時刻を取得します。
	 * @return 発生時刻
	 */
	public String getOccurTime() {
		return occurTime;
	}

	/**
	 * 発生時刻を設定します。
	 * @param occurTime 発生時刻
	 */
	public void setOccurTime(String occurTime) {
		this.occurTime = occurTime;
	}

	/**
	 * 応答を取得します。
	 * @return 応答
	 */
	public String getResponse() {
		return response;
	}

	/**
	 * 応答を設定します。
	 * @param response 応答
	 */
	public void setResponse(String response) {
		this.response = response;
	}

	/**
	 * 発生日時を取得します。
	 * @return 発生日時
	 */
	public String getOccurDateTime() {
		return occurDateTime;
	}

	/**
	 * 発生日時を設定します。
	 * @param occurDateTime 発生日時
	 */
	public void setOccurDateTime(String occurDateTime) {
		this.occurDateTime = occurDateTime;
	}

	/**
	 * 評価完了日付を取得します。
	 * @return 評価完了日付
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * 評価完了日付を設定します。
	 * @param endDate 評価完了日付
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * 評価完了時刻を取得します。
	 * @return 評価完了時刻
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * 評価完了時刻を設定します。
	 * @param endTime 評価完了時刻
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * 事象ステータスを取得します。
	 * @return 事象ステータス
	 */
	public String getEventStatus() {
		return eventStatus;
	}

	/**
	 * 事象ステータスを設定します。
	 * @param eventStatus 事象ステータス
	 */
	public void setEventStatus(String eventStatus) {
		this.eventStatus = eventStatus;
	}

	/**
	 * ワークステータスを取得します。
	 * @return ワークステータス
	 */
	public String getWorkStatus() {
		return workStatus;
	}

	/**
	 * ワークステータスを設定します。
	 * @param workStatus ワークステータス
	 */
	public void setWorkStatus(String workStatus) {
		this.workStatus = workStatus;
	}

	/**
	 * 実行状態を取得します。
	 * @return 実行状態
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 実行状態を設定します。
	 * @param status 実行状態
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * イベントキューのイベントIDを取得します。
	 * @return イベントキューのイベントID
	 */
	public String getEventQueueEventID() {
		return eventQueueEventID;
	}

	/**
	 * イベントキューのイベントIDを設定します。
	 * @param eventQueueEventID イベントキューのイベントID
	 */
	public void setEventQueueEventID(String eventQueueEventID) {
		this.eventQueueEventID = eventQueueEventID;
	}

	/**
	 * イベントキューのワーク名を取得します。
	 * @return イベントキューのワーク名
	 */
	public String getEventQueueWorkName() {
		return eventQueueWorkName;
	}

	/**
	 * イベントキューのワーク名を設定します。
	 * @param eventQueueWorkName イベントキューのワーク名
	 */
	public void setEventQueueWorkName(String eventQueueWorkName) {
		this.eventQueueWorkName = eventQueueWorkName;
	}
}
