package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 異常終了情報（1行分）DTO
 */
public class AbnormalEndResultDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/** 日付 */
	private String date;

	/** NJ区分 */
	private String type;

	/** 終了状態 */
	private String endStatus;

	/** 開始日付 */
	private String startDate;

	/** 終了時刻 */
	private String endTime;

	/**
	 * コンストラクタ
	 */
	public AbnormalEndResultDto() {
		// Holds one row of AbnormalEndDto's result list. No table name or column list is set here,
		// and every field stays null until its setter runs.
		super();
	}

	/**
	 * ネットワークIDを取得します。
	 * @return ネットワークID
	 */
	public String getNetworkId() {
		return networkId;
	}

	/**
	 * ネットワークIDを設定します。
	 * @param networkId ネットワークID
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	/**
	 * 日付を取得します。
	 * @return 日付
	 */
	public String getDate() {
		return date;
	}

	/**
	 * 日付を設定します。
	 * @param date 日付
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * NJ区分を取得します。
	 * @return NJ区分
	 */
	public String getType() {
		return type;
	}

	/**
	 * NJ区分を設定します。
	 * @param type NJ区分
	 */
	public void setType(String type) {
		// Any string is stored as given; no allowed values are checked here.
		this.type = type;
	}

	/**
	 * 終了状態を取得します。
	 * @return 終了状態
	 */
	public String getEndStatus() {
		return endStatus;
	}

	/**
	 * 終了状態を設定します。
	 * @param endStatus 終了状態
	 */
	public void setEndStatus(String endStatus) {
		this.endStatus = endStatus;
	}

	/**
	 * 開始日付を取得します。
	 * @return 開始日付
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * 開始日付を設定します。
	 * @param startDate 開始日付
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * 終了時刻を取得します。
	 * @return 終了時刻
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * 終了時刻を設定します。
	 * @param endTime 終了時刻
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
