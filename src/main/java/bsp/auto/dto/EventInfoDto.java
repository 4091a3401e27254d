package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * イベント情報DTO（event_info）
 */
public class EventInfoDto extends AbstractDto {

	/** ワーク名 */
	private String workName;

	/** イベントID */
	private String eventId;

	/** イベント名 */
	private String eventName;

	/** イベントタイプ */
	private String eventType;

	/** サイト名 */
	private String siteName;

	/** 文字列 */
	private String strings;

	/** コメント */
	private String comment;

	/** 作成ユーザ */
	private String createUser;

	/** 作成日付 */
	private String createDate;

	/** 作成時刻 */
	private String createTime;

	/** 更新日付 */
	private String updateDate;

	/** 更新時刻 */
	private String updateTime;

	/** 変更前の更新日付 */
	private String oldUpdateDate;

	/** 変更前の更新時刻 */
	private String oldUpdateTime;

	/** 処理フラグ（0:既存 1:追加 2:変更 3:削除） */
	private String doFlag;

	/**
	 * コンストラクタ
	 */
	public EventInfoDto() {
		super();
		// Rows map to event_info, and the eleven names below are its columns. workName,
		// oldUpdateDate, oldUpdateTime and doFlag are left out, so they are not columns.
		tableName = "event_info";
		columnNameList.add("eventId");
		columnNameList.add("eventName");
		columnNameList.add("eventType");
		columnNameList.add("siteName");
		columnNameList.add("strings");
		columnNameList.add("comment");
		columnNameList.add("createUser");
		columnNameList.add("createDate");
		columnNameList.add("createTime");
		columnNameList.add("updateDate");
		columnNameList.add("updateTime");
		// eventId alone is the key, so each event ID identifies one row.
		pkNameList.add("eventId");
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
	 * イベントIDを取得します。
	 * @return イベントID
	 */
	public String getEventId() {
		return eventId;
	}

	/**
	 * イベントIDを設定します。
	 * @param eventId イベントID
	 */
	public void setEventId(String eventId) {
		// Setting eventId changes the key this DTO is matched by.
		this.eventId = eventId;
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
	 * 作成ユーザを取得します。
	 * @return 作成ユーザ
	 */
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * 作成ユーザを設定します。
	 * @param createUser 作成ユーザ
	 */
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * 作成日付を取得します。
	 * @return 作成日付
	 */
	public String getCreateDate() {
		return createDate;
	}

	/**
	 * 作成日付を設定します。
	 * @param createDate 作成日付
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * 作成時刻を取得します。
	 * @return 作成時刻
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * 作成時刻を設定します。
	 * @param createTime 作成時刻
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * 更新日付を取得します。
	 * @return 更新日付
	 */
	public String getUpdateDate() {
		return updateDate;
	}

	/**
	 * 更新日付を設定します。
	 * @param updateDate 更新日付
	 */
	public void setUpdateDate(String updateDate) {
		// updateDate and updateTime are separate strings, and both are columns, so a change needs
		// both of them set.
		this.updateDate = updateDate;
	}

	/**
	 * 更新時刻を取得します。
	 * @return 更新時刻
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	/**
	 * 更新時刻を設定します。
	 * @param updateTime 更新時刻
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * 変更前の更新日付を取得します。
	 * @return 変更前の更新日付
	 */
	public String getOldUpdateDate() {
		return oldUpdateDate;
	}

	/**
	 * 変更前の更新日付を設定します。
	 * @param oldUpdateDate 変更前の更新日付
	 */
	public void setOldUpdateDate(String oldUpdateDate) {
		// The old update date and time sit beside updateDate and updateTime. The values from
		// before an edit therefore stay available after the new ones are set.
		this.oldUpdateDate = oldUpdateDate;
	}

	/**
	 * 変更前の更新時刻を取得します。
	 * @return 変更前の更新時刻
	 */
	public String getOldUpdateTime() {
		return oldUpdateTime;
	}

	/**
	 * 変更前の更新時刻を設定します。
	 * @param oldUpdateTime 変更前の更新時刻
	 */
	public void setOldUpdateTime(String oldUpdateTime) {
		this.oldUpdateTime = oldUpdateTime;
	}

	/**
	 * 処理フラグ（0:既存 1:追加 2:変更 3:削除）を取得します。
	 * @return 処理フラグ（0:既存 1:追加 2:変更 3:削除）
	 */
	public String getDoFlag() {
		return doFlag;
	}

	/**
	 * 処理フラグ（0:既存 1:追加 2:変更 3:削除）を設定します。
	 * @param doFlag 処理フラグ（0:既存 1:追加 2:変更 3:削除）
	 */
	public void setDoFlag(String doFlag) {
		// doFlag is text, so the states 0 to 3 from its description are the strings "0" to "3".
		// Nothing here rejects other values, and it reads null until set.
		this.doFlag = doFlag;
	}
}
