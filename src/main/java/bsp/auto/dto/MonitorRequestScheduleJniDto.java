package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * スケジュール作成・キュー要求DTO
 */
public class MonitorRequestScheduleJniDto extends AbstractDto {

	/** 監視ID */
	private String monitorId;

	/** 日付 */
	private String date;

	/** システム修飾子 */
	private String sysq;

	/** ネットワークグループID */
	private String netwkGrpID;

	/** ログファイル名 */
	private String logFileName;

	/** ローカル監視フラグ */
	private boolean localMonitor;

	/** ネットワークリスト */
	private ArrayList<MonitorRequestScheduleNetworkListDto> networkList;

	/** 成功件数 */
	private long successNumber;

	/** 失敗件数 */
	private long failNumber;

	/**
	 * コンストラクタ
	 */
	public MonitorRequestScheduleJniDto() {
		// networkList is not initialised, so unlike the lists in NWScheduleDto it stays null until
		// setNetworkList is called. The counts start at 0 and localMonitor at false.
		super();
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
	 * 日付を取得します。
	 * @return 日付
	 */
	public String getDate() {
		return date;
	}

	/**
	 * 日付を設定します。
	 * @param date 日付
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * システム修飾子を取得します。
	 * @return システム修飾子
	 */
	public String getSysq() {
		return sysq;
	}

	/**
	 * システム修飾子を設定します。
	 * @param sysq システム修飾子
	 */
	public void setSysq(String sysq) {
		this.sysq = sysq;
	}

	/**
	 * ネットワークグループIDを取得します。
	 * @return ネットワークグループID
	 */
	public String getNetwkGrpID() {
		return netwkGrpID;
	}

	/**
	 * ネットワークグループIDを設定します。
	 * @param netwkGrpID ネットワークグループID
	 */
	public void setNetwkGrpID(String netwkGrpID) {
		this.netwkGrpID = netwkGrpID;
	}

	/**
	 * ログファイル名を取得します。
	 * @return ログファイル名
	 */
	public String getLogFileName() {
		return logFileName;
	}

	/**
	 * ログファイル名を設定します。
	 * @param logFileName ログファイル名
	 */
	public void setLogFileName(String logFileName) {
		this.logFileName = logFileName;
	}

	/**
	 * ローカル監視フラグを取得します。
	 * @return ローカル監視フラグ
	 */
	public boolean isLocalMonitor() {
		return localMonitor;
	}

	/**
	 * ローカル監視フラグを設定します。
	 * @param localMonitor ローカル監視フラグ
	 */
	public void setLocalMonitor(boolean localMonitor) {
		this.localMonitor = localMonitor;
	}

	/**
	 * ネットワークリストを取得します。
	 * @return ネットワークリスト
	 */
	public ArrayList<MonitorRequestScheduleNetworkListDto> getNetworkList() {
		// Returns the list object itself, not a copy, so adding or removing through it changes
		// this DTO.
		return networkList;
	}

	/**
	 * ネットワークリストを設定します。
	 * @param networkList ネットワークリスト
	 */
	public void setNetworkList(ArrayList<MonitorRequestScheduleNetworkListDto> networkList) {
		this.networkList = networkList;
	}

	/**
	 * 成功件数を取得します。
	 * @return 成功件数
	 */
	public long getSuccessNumber() {
		return successNumber;
	}

	/**
	 * 成功件数を設定します。
	 * @param successNumber 成功件数
	 */
	public void setSuccessNumber(long successNumber) {
		// Counts are long. Nothing here keeps them non-negative or ties their sum to the size of
		// networkList.
		this.successNumber = successNumber;
	}

	/**
	 * 失敗件数を取得します。
	 * @return 失敗件数
	 */
	public long getFailNumber() {
		return failNumber;
	}

	/**
	 * 失敗件数を設定します。
	 * @param failNumber 失敗件数
	 */
	public void setFailNumber(long failNumber) {
		this.failNumber = failNumber;
	}
}
