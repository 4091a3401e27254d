package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * プロセス時刻更新一覧（1行分）DTO
 */
public class NetworkExecuteTimeInfoDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/** 実行時刻 */
	private String executeTime;

	/**
	 * コンストラクタ
	 */
	public NetworkExecuteTimeInfoDto() {
		// Nothing is set here, so both fields stay null until their setters are called.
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
	 * 実行時刻を取得します。
	 * @return 実行時刻
	 */
	public String getExecuteTime() {
		// Returned as stored text with no parsing or format check; null until setExecuteTime is
		// called.
		return executeTime;
	}

	/**
	 * 実行時刻を設定します。
	 * @param executeTime 実行時刻
	 */
	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}
}
