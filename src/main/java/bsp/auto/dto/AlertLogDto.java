/*
 * Carries one alert row from tl_alert and the search criteria used to select alerts. The
 * constructor registers nine table columns. The date range, timestamp range, subtype, row count
 * and watchIndex fields are not registered, so they travel only as properties.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 
 * アラートログ情報DTO
 * 
 *
 */
public class AlertLogDto extends AbstractDto {

	/**
	 * アラート発生日 : String
	 */
	private String alertDate;

	/**
	 * アラート発生時刻 : String
	 */
	private String alertTime;

	/**
	 * エージェント名 : String
	 */
	private String agentName;

	/**
	 * endコード : String
	 */
	private String endCode;

	/**
	 * 監視ID : String
	 */
	private String monitorId;

	/**
	 * ネットワークID : String
	 */
	private String networkId;

	/**
	 * スケジュール : String
	 */
	private String schedule;

	/**
	 * 発生したステータス : String
	 */
	private String status;
	/**
	 * アラート種別 : String
	 */
	private String variety;
	
	/**
	 * 開始日 : String
	 */
	private String sFromTime;
	
	/**
	 * 終了日 : String
	 */
	private String sToTime;
	
	/**
	 * 種別選択 : String
	 */
	private String lReqSubType;
	
	/**
	 * 抽出件数 : String
	 */
	private String row;
	
	/**
	 * アラート発生日時（開始） : String
	 */
	private String alertTimeStampF;
	/**
	 * アラート発生日時（終了） : String
	 */
	private String alertTimeStampT;
	
	/**
	 * ウォッチインデクス
	 */
	private int watchIndex;
	
	/**
	 * コンストラクター
	 *
	 */
	public AlertLogDto() {
		// The inherited table name and column list are filled here, and the column order follows
		// these calls.
		tableName = "tl_alert";
		columnNameList.add("alertDate");
		columnNameList.add("alertTime");
		columnNameList.add("agentName");
		columnNameList.add("endCode");
		columnNameList.add("monitorId");
		columnNameList.add("networkId");
		columnNameList.add("schedule");
		columnNameList.add("status");
		columnNameList.add("variety");
	}

	public String getAlertDate() {
		return alertDate;
	}

	public void setAlertDate(String alertDate) {
		this.alertDate = alertDate;
	}

	public String getAlertTime() {
		return alertTime;
	}

	public void setAlertTime(String alertTime) {
		this.alertTime = alertTime;
	}

	/**
	 * Overrides the inherited agentName accessors so that this class's own field holds the value.
	 */
	@Override
	public String getAgentName() {
		return agentName;
	}

	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getEndCode() {
		return endCode;
	}

	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public String getSchedule() {
		return schedule;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getVariety() {
		return variety;
	}

	public void setVariety(String variety) {
		this.variety = variety;
	}

	public String getSFromTime() {
		return sFromTime;
	}

	/**
	 * The parameter drops the "s" prefix, but the field keeps it; the accessor names follow the
	 * getSFromTime pattern.
	 */
	public void setSFromTime(String fromTime) {
		sFromTime = fromTime;
	}

	public String getSToTime() {
		return sToTime;
	}

	public void setSToTime(String toTime) {
		sToTime = toTime;
	}

	public String getLReqSubType() {
		return lReqSubType;
	}

	public void setLReqSubType(String reqSubType) {
		lReqSubType = reqSubType;
	}

	public String getRow() {
		return row;
	}

	/**
	 * @param row
	 *            行
	 */
	public void setRow(String row) {
		// The extraction count is kept as a String, not parsed.
		this.row = row;
	}

	/**
	 * @return watchIndex watchIndex.
	 */
	public int getWatchIndex() {
		// Defaults to 0 when it has never been set.
		return watchIndex;
	}

	/**
	 * @param watchIndex
	 *            watchIndex.
	 */
	public void setWatchIndex(int watchIndex) {
		this.watchIndex = watchIndex;
	}

	/**
	 * @return alertTimeStampF
	 */
	public String getAlertTimeStampF() {
		// The start of the timestamp range, held separately from the alertDate and alertTime
		// columns.
		return alertTimeStampF;
	}

	/**
	 * @param alertTimeStampF
	 */
	public void setAlertTimeStampF(String alertTimeStampF) {
		this.alertTimeStampF = alertTimeStampF;
	}

	/**
	 * @return alertTimeStampT
	 */
	public String getAlertTimeStampT() {
		return alertTimeStampT;
	}

	/**
	 * @param alertTimeStampT
	 */
	public void setAlertTimeStampT(String alertTimeStampT) {
		this.alertTimeStampT = alertTimeStampT;
	}

}
