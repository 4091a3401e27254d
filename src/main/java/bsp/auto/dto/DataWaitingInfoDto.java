package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * データ待ち情報（1行分）DTO
 */
public class DataWaitingInfoDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/** データID */
	private String dataId;

	/** データフラグ */
	private String dataFlg;

	/** 状態 */
	private String status;

	/** 日付 */
	private String date;

	/** 時刻 */
	private String time;

	/**
	 * コンストラクタ
	 */
	public DataWaitingInfoDto() {
		// Registers no table or columns. Every field is a String and stays null until set,
		// including dataFlg and status.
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
	 * データIDを取得します。
	 * @return データID
	 */
	public String getDataId() {
		return dataId;
	}

	/**
	 * データIDを設定します。
	 * @param dataId データID
	 */
	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	/**
	 * データフラグを取得します。
	 * @return データフラグ
	 */
	public String getDataFlg() {
		return dataFlg;
	}

	/**
	 * データフラグを設定します。
	 * @param dataFlg データフラグ
	 */
	public void setDataFlg(String dataFlg) {
		// dataFlg here is text, unlike the int dataFlg of DataWaitingDto, so values such as "0"
		// and 0 are not interchangeable.
		this.dataFlg = dataFlg;
	}

	/**
	 * 状態を取得します。
	 * @return 状態
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 状態を設定します。
	 * @param status 状態
	 */
	public void setStatus(String status) {
		this.status = status;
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
	 * 時刻を取得します。
	 * @return 時刻
	 */
	public String getTime() {
		return time;
	}

	/**
	 * 時刻を設定します。
	 * @param time 時刻
	 */
	public void setTime(String time) {
		this.time = time;
	}
}
