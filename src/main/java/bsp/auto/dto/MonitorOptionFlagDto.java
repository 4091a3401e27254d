/*
 * Holds a monitor's option-flag string with its monitor ID and agent number, and reads single
 * positions of that string as on/off switches where the character '1' means on.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 監視定義のオプションフラグを保持するクラス.
 */
public class MonitorOptionFlagDto extends AbstractDto {

	// オプションフラグ
	private String optionFlag;

	// 監視マスタ.監視ID
	private String monitorID;

	// 接続エージェント番号
	private int agentNo;

	// Getter／Setter群
	public String getOptionFlag() {
		return optionFlag;
	}

	public void setOptionFlag(String optionFlag) {
		this.optionFlag = optionFlag;
	}

	public String getMonitorID() {
		return monitorID;
	}

	public void setMonitorID(String monitorID) {
		this.monitorID = monitorID;
	}

	public int getAgentNo() {
		return agentNo;
	}

	public void setAgentNo(int agentNo) {
		this.agentNo = agentNo;
	}

	// メソッド群
	/**
	 * 【機能】 現行資材規則か判定結果を取得する.<br>
	 * 【戻値】boolean（現行資材規則 true／旧資材規則 false）
	 */
	public boolean isCompatWorkingdayFlg() {
		// Reads position 3 directly, so optionFlag must be non-null and at least four characters
		// long, otherwise substring throws; "0001" gives true.
		if (optionFlag.substring(3, 4).equals("1")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 【機能】 指定キーに対する有効/無効(１/０)の取得.<br>
	 * 【戻値】boolean（有効 true／無効 false）
	 */
	public boolean selectOptionFlag(int flagNum) {
		// A null flag or an index at or past the end gives false: "1010" with 2 gives true, with 4
		// gives false. flagNum must not be negative.
		if (null != optionFlag && flagNum < optionFlag.length()) {
			return optionFlag.charAt(flagNum) == '1';
		} else {
			return false;
		}
	}

}
