/*
 * Holds one row of a monitor list, with its monitor ID, agent name, agent version and option-flag
 * string, and derives the first flag character on request.
 */
package bsp.auto.dto;

import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.base.AbstractDto;

/**
 * 監視リスト情報クラス.
 */
public class MonitorListDto extends AbstractDto {

	// 監視ID
	private String monitorID;

	// エージェント名
	private String agentName;

	// エージェントバージョン
	public String agentVer;

	// オプションフラグ
	// [0]：MF使用有無
	// [3]：１：現行資材規則
	private String optionFlag;
	
	public String getMonitorID() {
		return monitorID;
	}

	public void setMonitorID(String monitorID) {
		this.monitorID = monitorID;
	}

	@Override
	public String getAgentName() {
		return agentName;
	}

	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getAgentVer() {
		return agentVer;
	}

	public void setAgentVer(String agentVer) {
		this.agentVer = agentVer;
	}

	public String getOptionFlag() {
		return optionFlag;
	}

	public void setOptionFlag(String optionFlag) {
		this.optionFlag = optionFlag;
	}
	
	/**
	 * Returns the first character of optionFlag when NetworkUtils.isNotNull accepts it, for
	 * example "1000" gives "1"; otherwise returns an empty string.
	 */
	public String getMfUsed() {
		if (NetworkUtils.isNotNull(this.optionFlag)) {
			return optionFlag.substring(0, 1);
		}
		return "";
	}
}
