package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワークスケジュール一括更新の対象DTO
 */
public class UpdateNWScheduleListDto extends AbstractDto {

	/** ネットワークID */
	private String networkid;
	/** スケジュール日（yyyyMMdd） */
	private String[] scheduleDays;
	/** 処理結果コード */
	private int retCode;
	/** エラーメッセージ */
	private String errMsg;

	/**
	 * コンストラクタ
	 */
	public UpdateNWScheduleListDto() {
	}

	/**
	 * @return {@link UpdateNWScheduleListDto#networkid}を戻します。
	 */
	public String getNetworkid() {
		// The constructor sets no table name, column list or key list, so this DTO is not mapped
		// to a table by itself.
		return networkid;
	}

	/**
	 * @param networkid
	 *            networkid を設定します。
	 */
	public void setNetworkid(String networkid) {
		this.networkid = networkid;
	}

	/**
	 * @return {@link UpdateNWScheduleListDto#scheduleDays}を戻します。
	 */
	public String[] getScheduleDays() {
		return scheduleDays;
	}

	/**
	 * @param scheduleDays
	 *            scheduleDays を設定します。
	 */
	public void setScheduleDays(String[] scheduleDays) {
		// Keeps the caller's array as given; null or empty arrays are accepted.
		this.scheduleDays = scheduleDays;
	}

	/**
	 * @return {@link UpdateNWScheduleListDto#retCode}を戻します。
	 */
	public int getRetCode() {
		return retCode;
	}

	/**
	 * @param retCode
	 *            retCode を設定します。
	 */
	public void setRetCode(int retCode) {
		// retCode stays 0 until set, as an int field default.
		this.retCode = retCode;
	}

	/**
	 * @return {@link UpdateNWScheduleListDto#errMsg}を戻します。
	 */
	public String getErrMsg() {
		return errMsg;
	}

	/**
	 * @param errMsg
	 *            errMsg を設定します。
	 */
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
