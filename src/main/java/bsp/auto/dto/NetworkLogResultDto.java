package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワークログ（1行分）DTO
 */
public class NetworkLogResultDto extends AbstractDto {

	/** ネットワーク */
	private String network;

	/** 種別 */
	private String type;

	/** 開始時刻 */
	private String startTime;

	/** 終了時刻 */
	private String endTime;

	/**
	 * コンストラクタ
	 */
	public NetworkLogResultDto() {
		super();
	}

	/**
	 * ネットワークを取得します。
	 * @return ネットワーク
	 */
	public String getNetwork() {
		return network;
	}

	/**
	 * ネットワークを設定します。
	 * @param network ネットワーク
	 */
	public void setNetwork(String network) {
		this.network = network;
	}

	/**
	 * 種別を取得します。
	 * @return 種別
	 */
	public String getType() {
		return type;
	}

	/**
	 * 種別を設定します。
	 * @param type 種別
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 開始時刻を取得します。
	 * @return 開始時刻
	 */
	public String getStartTime() {
		// Start and end are independent strings. Nothing here checks that either is set or that
		// the end follows the start.
		return startTime;
	}

	/**
	 * 開始時刻を設定します。
	 * @param startTime 開始時刻
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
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
