package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 実行待ちネットワーク情報（1行分）DTO
 */
public class NetworkWaitingExecutionInfoResultDto extends AbstractDto {

	/** 実行予定日 */
	private String date;

	/** 実行クラス */
	private String executeClass;

	/** ネットワークID */
	private String networkId;

	/**
	 * コンストラクタ
	 */
	public NetworkWaitingExecutionInfoResultDto() {
		super();
	}

	/**
	 * 実行予定日を取得します。
	 * @return 実行予定日
	 */
	public String getDate() {
		// This is the scheduled execution date of one row, not the request date held by
		// NetworkWaitingExecutionInfoDto. All three fields stay null until set.
		return date;
	}

	/**
	 * 実行予定日を設定します。
	 * @param date 実行予定日
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * 実行クラスを取得します。
	 * @return 実行クラス
	 */
	public String getExecuteClass() {
		return executeClass;
	}

	/**
	 * 実行クラスを設定します。
	 * @param executeClass 実行クラス
	 */
	public void setExecuteClass(String executeClass) {
		this.executeClass = executeClass;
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
}
