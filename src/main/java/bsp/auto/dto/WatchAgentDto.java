/*
 * Describes a td_watchagent row by watch index. The constructor sets the table name and registers
 * watchIndex and agentName as both columns and primary key.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 監視条件定義・エージェントDTO（td_watchagent）
 */
public class WatchAgentDto extends AbstractDto {

	/** 監視条件インデックス */
	private int watchIndex;

	/**
	 * コンストラクタ
	 */
	public WatchAgentDto() {
		tableName = "td_watchagent";
		columnNameList.add("watchIndex");
		columnNameList.add("agentName");
		// Together, the key names form a two-part key in this order.
		pkNameList.add("watchIndex");
		pkNameList.add("agentName");
	}

	/**
	 * @return {@link WatchAgentDto#watchIndex}を戻します。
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
}
