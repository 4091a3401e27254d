package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク／プロセス操作コマンドDTO
 * （コマンド対象のネットワークとエージェントを保持する）
 */
public class NetworkProcessCommandDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/**
	 * コンストラクタ
	 */
	public NetworkProcessCommandDto() {
		super();
	}

	/**
	 * ネットワークIDを取得します。
	 * @return ネットワークID
	 */
	public String getNetworkId() {
		// This is the only field of the command DTO, and it is null until setNetworkId is called.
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
