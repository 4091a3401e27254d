package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 基準稼動DTO（td_baseday）
 */
public class BaseDayDto extends AbstractDto {

	/** スケジュールID */
	private String scheduleId;

	/** 基準稼動日 */
	private String baseDay;

	/** サブサイクル */
	private byte[] subcycle;

	/** 曜日フラグ */
	private byte[] weekFlag;

	/** 基準稼動（表示用） */
	private String baseDayShow;

	/** サブサイクル（入力値） */
	private String strSubcycle;

	/** 曜日フラグ（入力値） */
	private String strWeekFlag;

	/** 編集対象の基準稼動 */
	private String editBaseDay;

	/** 削除対象の基準稼動 */
	private String deleteBaseDay;

	/**
	 * コンストラクタ
	 */
	public BaseDayDto() {
		super();
		// Only scheduleId, baseDay and the two byte-array fields are listed. The display,
		// text-input and edit/delete fields stay off the column list, and no pkNameList entry is
		// added here.
		tableName = "td_baseday";
		columnNameList.add("scheduleId");
		columnNameList.add("baseDay");
		columnNameList.add("subcycle");
		columnNameList.add("weekFlag");
	}

	/**
	 * スケジュールIDを取得します。
	 * @return スケジュールID
	 */
	public String getScheduleId() {
		return scheduleId;
	}

	/**
	 * スケジュールIDを設定します。
	 * @param scheduleId スケジュールID
	 */
	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	/**
	 * 基準稼動日を取得します。
	 * @return 基準稼動日
	 */
	public String getBaseDay() {
		return baseDay;
	}

	/**
	 * 基準稼動日を設定します。
	 * @param baseDay 基準稼動日
	 */
	public void setBaseDay(String baseDay) {
		this.baseDay = baseDay;
	}

	/**
	 * サブサイクルを取得します。
	 * @return サブサイクル
	 */
	public byte[] getSubcycle() {
		// The array itself is returned, not a copy, so writes by the caller change this DTO. The
		// same applies to getWeekFlag.
		return subcycle;
	}

	/**
	 * サブサイクルを設定します。
	 * @param subcycle サブサイクル
	 */
	public void setSubcycle(byte[] subcycle) {
		// Stores the given array reference. strSubcycle is a separate field and is not updated
		// from it.
		this.subcycle = subcycle;
	}

	/**
	 * 曜日フラグを取得します。
	 * @return 曜日フラグ
	 */
	public byte[] getWeekFlag() {
		return weekFlag;
	}

	/**
	 * 曜日フラグを設定します。
	 * @param weekFlag 曜日フラグ
	 */
	public void setWeekFlag(byte[] weekFlag) {
		this.weekFlag = weekFlag;
	}

	/**
	 * 基準稼動（表示用）を取得します。
	 * @return 基準稼動（表示用）
	 */
	public String getBaseDayShow() {
		return baseDayShow;
	}

	/**
	 * 基準稼動（表示用）を設定します。
	 * @param baseDayShow 基準稼動（表示用）
	 */
	public void setBaseDayShow(String baseDayShow) {
		this.baseDayShow = baseDayShow;
	}

	/**
	 * サブサイクル（入力値）を取得します。
	 * @return サブサイクル（入力値）
	 */
	public String getStrSubcycle() {
		return strSubcycle;
	}

	/**
	 * サブサイクル（入力値）を設定します。
	 * @param strSubcycle サブサイクル（入力値）
	 */
	public void setStrSubcycle(String strSubcycle) {
		// Holds the entered text only; setting it leaves the byte[] subcycle unchanged. The same
		// is true of strWeekFlag and weekFlag.
		this.strSubcycle = strSubcycle;
	}

	/**
	 * 曜日フラグ（入力値）を取得します。
	 * @return 曜日フラグ（入力値）
	 */
	public String getStrWeekFlag() {
		return strWeekFlag;
	}

	/**
	 * 曜日フラグ（入力値）を設定します。
	 * @param strWeekFlag 曜日フラグ（入力値）
	 */
	public void setStrWeekFlag(String strWeekFlag) {
		this.strWeekFlag = strWeekFlag;
	}

	/**
	 * 編集対象の基準稼動を取得します。
	 * @return 編集対象の基準稼動
	 */
	public String getEditBaseDay() {
		return editBaseDay;
	}

	/**
	 * 編集対象の基準稼動を設定します。
	 * @param editBaseDay 編集対象の基準稼動
	 */
	public void setEditBaseDay(String editBaseDay) {
		this.editBaseDay = editBaseDay;
	}

	/**
	 * 削除対象の基準稼動を取得します。
	 * @return 削除対象の基準稼動
	 */
	public String getDeleteBaseDay() {
		return deleteBaseDay;
	}

	/**
	 * 削除対象の基準稼動を設定します。
	 * @param deleteBaseDay 削除対象の基準稼動
	 */
	public void setDeleteBaseDay(String deleteBaseDay) {
		this.deleteBaseDay = deleteBaseDay;
	}
}
