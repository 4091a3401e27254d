package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * 実行待ちネットワーク情報取得DTO
 * （要求条件と取得結果リストを保持する）
 */
public class NetworkWaitingExecutionInfoDto extends AbstractDto {

	/** ユーザID */
	private String userId;

	/** 監視ID */
	private String monitorId;

	/** 要求日付 */
	private String date;

	/** 要求時刻 */
	private String time;

	/** コマンドパラメータ */
	private String parameter;

	/** データ有無フラグ（0:データなし） */
	private int dataFlg;

	/** 結果リスト */
	private ArrayList<NetworkWaitingExecutionInfoResultDto> networkWaitingExecutionInfoResultList;

	/**
	 * コンストラクタ
	 */
	public NetworkWaitingExecutionInfoDto() {
		// The result list is not created here, so it stays null until the setter is called.
		// Callers must check for null as well as for an empty list.
		super();
	}

	/**
	 * ユーザIDを取得します。
	 * @return ユーザID
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * ユーザIDを設定します。
	 * @param userId ユーザID
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * 監視IDを取得します。
	 * @return 監視ID
	 */
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * 監視IDを設定します。
	 * @param monitorId 監視ID
	 */
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	/**
	 * 要求日付を取得します。
	 * @return 要求日付
	 */
	public String getDate() {
		return date;
	}

	/**
	 * 要求日付を設定します。
	 * @param date 要求日付
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * 要求時刻を取得します。
	 * @return 要求時刻
	 */
	public String getTime() {
		return time;
	}

	/**
	 * 要求時刻を設定します。
	 * @param time 要求時刻
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * コマンドパラメータを取得します。
	 * @return コマンドパラメータ
	 */
	public String getParameter() {
		return parameter;
	}

	/**
	 * コマンドパラメータを設定します。
	 * @param parameter コマンドパラメータ
	 */
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	/**
	 * データ有無フラグ（0:データなし）を取得します。
	 * @return データ有無フラグ（0:データなし）
	 */
	public int getDataFlg() {
		// A fresh instance reports 0, meaning no data, because the int field defaults to 0 until a
		// value is set.
		return dataFlg;
	}

	/**
	 * データ有無フラグ（0:データなし）を設定します。
	 * @param dataFlg データ有無フラグ（0:データなし）
	 */
	public void setDataFlg(int dataFlg) {
		this.dataFlg = dataFlg;
	}

	/**
	 * 結果リストを取得します。
	 * @return 結果リスト
	 */
	public ArrayList<NetworkWaitingExecutionInfoResultDto> getNetworkWaitingExecutionInfoResultList() {
		// Returns the held list itself, not a copy, so changes the caller makes to it show up in
		// this object.
		return networkWaitingExecutionInfoResultList;
	}

	/**
	 * 結果リストを設定します。
	 * @param networkWaitingExecutionInfoResultList 結果リスト
	 */
	public void setNetworkWaitingExecutionInfoResultList(ArrayList<NetworkWaitingExecutionInfoResultDto> networkWaitingExecutionInfoResultList) {
		// Stores the given reference as is; a null argument leaves the result list null.
		this.networkWaitingExecutionInfoResultList = networkWaitingExecutionInfoResultList;
	}
}
