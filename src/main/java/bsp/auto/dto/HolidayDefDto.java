package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 休暇カレンダー定義DTO（tm_holidaydef）
 */
public class HolidayDefDto extends AbstractDto {

	/** 休暇カレンダーID */
	private String holidayId;

	/** シーケンス */
	private int sequence;

	/** 休日属性 */
	private String holidayAttr;

	/** 振替属性 */
	private String overlapAttr;

	/** コメント */
	private String comment;

	/** 連携ID */
	private int connectId;

	/** ロックフラグ */
	private byte[] lockflag;

	/** 最終更新日 */
	private String lastUpdateDate;

	/** 最終更新時刻 */
	private String lastUpdateTime;

	/** 最終更新ユーザID */
	private String lastUpdateUid;

	/** 検索条件（開始） */
	private String dateFrom;

	/** 検索条件（終了） */
	private String dateTo;

	/**
	 * コンストラクタ
	 */
	public HolidayDefDto() {
		// The inherited table name and column list are filled after the superclass constructor has
		// run, so these values are the starting state of each instance.
		super();
		tableName = "tm_holidaydef";
		// All ten listed fields follow declaration order. dateFrom and dateTo are search
		// conditions only and are not added, and no primary key names are added.
		columnNameList.add("holidayId");
		columnNameList.add("sequence");
		columnNameList.add("holidayAttr");
		columnNameList.add("overlapAttr");
		columnNameList.add("comment");
		columnNameList.add("connectId");
		columnNameList.add("lockflag");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");
	}

	/**
	 * 休暇カレンダーIDを取得します。
	 * @return 休暇カレンダーID
	 */
	public String getHolidayId() {
		return holidayId;
	}

	/**
	 * 休暇カレンダーIDを設定します。
	 * @param holidayId 休暇カレンダーID
	 */
	public void setHolidayId(String holidayId) {
		this.holidayId = holidayId;
	}

	/**
	 * シーケンスを取得します。
	 * @return シーケンス
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * シーケンスを設定します。
	 * @param sequence シーケンス
	 */
	public void setSequence(int sequence) {
		// sequence and connectId are ints, so an unset value reads 0 and cannot be told apart from
		// an explicit 0.
		this.sequence = sequence;
	}

	/**
	 * 休日属性を取得します。
	 * @return 休日属性
	 */
	public String getHolidayAttr() {
		return holidayAttr;
	}

	/**
	 * 休日属性を設定します。
	 * @param holidayAttr 休日属性
	 */
	public void setHolidayAttr(String holidayAttr) {
		this.holidayAttr = holidayAttr;
	}

	/**
	 * 振替属性を取得します。
	 * @return 振替属性
	 */
	public String getOverlapAttr() {
		return overlapAttr;
	}

	/**
	 * 振替属性を設定します。
	 * @param overlapAttr 振替属性
	 */
	public void setOverlapAttr(String overlapAttr) {
		this.overlapAttr = overlapAttr;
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
	 * 連携IDを取得します。
	 * @return 連携ID
	 */
	public int getConnectId() {
		return connectId;
	}

	/**
	 * 連携IDを設定します。
	 * @param connectId 連携ID
	 */
	public void setConnectId(int connectId) {
		this.connectId = connectId;
	}

	/**
	 * ロックフラグを取得します。
	 * @return ロックフラグ
	 */
	public byte[] getLockflag() {
		// Returns the same array that was set, not a copy; changing its contents changes this
		// object's value.
		return lockflag;
	}

	/**
	 * ロックフラグを設定します。
	 * @param lockflag ロックフラグ
	 */
	public void setLockflag(byte[] lockflag) {
		// The caller's array is kept by reference; null is accepted.
		this.lockflag = lockflag;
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
	 * 最終更新ユーザIDを取得します。
	 * @return 最終更新ユーザID
	 */
	public String getLastUpdateUid() {
		return lastUpdateUid;
	}

	/**
	 * 最終更新ユーザIDを設定します。
	 * @param lastUpdateUid 最終更新ユーザID
	 */
	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}

	/**
	 * 検索条件（開始）を取得します。
	 * @return 検索条件（開始）
	 */
	public String getDateFrom() {
		return dateFrom;
	}

	/**
	 * 検索条件（開始）を設定します。
	 * @param dateFrom 検索条件（開始）
	 */
	public void setDateFrom(String dateFrom) {
		// Range bounds are held as strings; no order between dateFrom and dateTo is checked.
		this.dateFrom = dateFrom;
	}

	/**
	 * 検索条件（終了）を取得します。
	 * @return 検索条件（終了）
	 */
	public String getDateTo() {
		return dateTo;
	}

	/**
	 * 検索条件（終了）を設定します。
	 * @param dateTo 検索条件（終了）
	 */
	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}
}
