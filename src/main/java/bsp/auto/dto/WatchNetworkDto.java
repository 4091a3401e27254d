package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 監視条件定義・ネットワーク監視DTO（td_watchnetwork）
 */
public class WatchNetworkDto extends AbstractDto {

	/** 監視条件インデックス */
	private int watchIndex;
	/** ネットワークID */
	private String networkId;

	/**
	 * コンストラクタ
	 */
	public WatchNetworkDto() {
		tableName = "td_watchnetwork";
		// The key is the pair (watchIndex, networkId): one watch condition may list many networks,
		// but each only once. watchIndex reads 0 when unset.
		columnNameList.add("watchIndex");
		columnNameList.add("networkId");
		pkNameList.add("watchIndex");
		pkNameList.add("networkId");
	}

	/**
	 * @return {@link WatchNetworkDto#watchIndex}を戻します。
	 */
	public int getWatchIndex() {
		return watchIndex;
	}

	/**
	 * @param watchIndex
	 *            watchIndex を設定します。
	 */
	public void setWatchIndex(int watchIndex) {
		this.watchIndex = watchIndex;
	}

	/**
	 * @return {@link WatchNetworkDto#networkId}を戻します。
	 */
	public String getNetworkId() {
		return networkId;
	}

	/**
	 * @param networkId
	 *            networkId を設定します。
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}
}
