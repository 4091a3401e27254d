package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 監視条件定義・監視DTO（td_watchmonitor）
 */
public class WatchMonitorDto extends AbstractDto {

	/** 監視条件インデックス */
	private int watchIndex;
	/** 監視ID */
	private String monitorId;

	/**
	 * コンストラクタ
	 */
	public WatchMonitorDto() {
		tableName = "td_watchmonitor";
		// The key is the pair (watchIndex, monitorId): one watch condition may list many monitors,
		// but each only once. watchIndex reads 0 when unset.
		columnNameList.add("watchIndex");
		columnNameList.add("monitorId");
		pkNameList.add("watchIndex");
		pkNameList.add("monitorId");
	}

	/**
	 * @return {@link WatchMonitorDto#watchIndex}を戻します。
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
	 * @return {@link WatchMonitorDto#monitorId}を戻します。
	 */
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * @param monitorId
	 *            monitorId を設定します。
	 */
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}
}
