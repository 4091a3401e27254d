package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * スケジュール要求のネットワーク（1件分）DTO
 */
public class MonitorRequestScheduleNetworkListDto extends AbstractDto {

	/** ネットワークID */
	private String netwkID;

	/** 実行クラス */
	private String execClass;

	/**
	 * コンストラクタ
	 */
	public MonitorRequestScheduleNetworkListDto() {
		// One entry of networkList, pairing a network ID with its execution class. Both stay null
		// until set.
		super();
	}

	/**
	 * ネットワークIDを取得します。
	 * @return ネットワークID
	 */
	public String getNetwkID() {
		return netwkID;
	}

	/**
	 * ネットワークIDを設定します。
	 * @param netwkID ネットワークID
	 */
	public void setNetwkID(String netwkID) {
		this.netwkID = netwkID;
	}

	/**
	 * 実行クラスを取得します。
	 * @return 実行クラス
	 */
	public String getExecClass() {
		return execClass;
	}

	/**
	 * 実行クラスを設定します。
	 * @param execClass 実行クラス
	 */
	public void setExecClass(String execClass) {
		this.execClass = execClass;
	}
}
