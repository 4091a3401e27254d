package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * サーバ管理情報DTO（tc_asvsystem）
 */
public class ServerManageDto extends AbstractDto {

	/** ネットワーク稼動履歴：初期化時刻 */
	private String initTime;
	/** ネットワーク稼動履歴：保存期間 */
	private String initExp;
	/** ネットワーク稼動履歴：初期化周期 */
	private String initCycle;
	/** ネットワーク稼動履歴：削除日 */
	private String initDelDate;
	/** ネットワーク稼動履歴：初期化区分 */
	private String initType;
	/** ネットワーク稼動履歴：アーカイブパス */
	private String arcPath;
	/** イベント稼動履歴：初期化時刻 */
	private String evtMonitorInitTime;
	/** イベント稼動履歴：初期化周期 */
	private String evtMonitorInitCycle;
	/** イベント稼動履歴：保存期間 */
	private String evtMonitorInitExp;
	/** イベント稼動履歴：削除日 */
	private String evtMonitorInitDelDate;
	/** イベント稼動履歴：初期化区分 */
	private String evtMonitorInitType;
	/** イベント稼動履歴：アーカイブパス */
	private String evtMonitorArcPath;
	/** セキュリティログ出力有無 */
	private String secLog;
	/** 任意アラーム履歴出力有無 */
	private String alertLog;
	/** 実行履歴：初期化時刻 */
	private String cmdLogInitTime;
	/** 実行履歴：初期化周期 */
	private String cmdLogInitCycle;
	/** 実行履歴：保存期間 */
	private String cmdLogInitExp;
	/** 実行履歴：削除日 */
	private String cmdLogInitDelDate;
	/** 実行履歴：初期化区分 */
	private String cmdLogInitType;
	/** 実行履歴：アーカイブパス */
	private String cmdLogArcPath;
	/** セキュリティ履歴：初期化時刻 */
	private String secLogInitTime;
	/** セキュリティ履歴：初期化周期 */
	private String secLogInitCycle;
	/** セキュリティ履歴：保存期間 */
	private String secLogInitExp;
	/** セキュリティ履歴：削除日 */
	private String secLogInitDelDate;
	/** セキュリティ履歴：初期化区分 */
	private String secLogInitType;
	/** セキュリティ履歴：アーカイブパス */
	private String secLogArcPath;
	/** アラーム音 */
	private String alertSound;
	/** 任意アラーム履歴：初期化時刻 */
	private String alertLogInitTime;
	/** 任意アラーム履歴：初期化周期 */
	private String alertLogInitCycle;
	/** 任意アラーム履歴：保存期間 */
	private String alertLogInitExp;
	/** 任意アラーム履歴：削除日 */
	private String alertLogInitDelDate;
	/** 任意アラーム履歴：初期化区分 */
	private String alertLogInitType;
	/** 任意アラーム履歴：アーカイブパス */
	private String alertLogArcPath;
	/** イベント履歴：初期化時刻 */
	private String evtLogInitTime;
	/** イベント履歴：初期化周期 */
	private String evtLogInitCycle;
	/** イベント履歴：保存期間 */
	private String evtLogInitExp;
	/** イベント履歴：削除日 */
	private String evtLogInitDelDate;
	/** イベント履歴：初期化区分 */
	private String evtLogInitType;
	/** イベント履歴：アーカイブパス */
	private String evtLogArcPath;
	/** イベント履歴：エージェントセッション */
	private String evtLogAgentSess;
	/** イベント履歴：サーバ起動 */
	private String evtLogSrvStart;
	/** イベント履歴：FTP要求 */
	private String evtLogFtpReq;
	/** イベント履歴：履歴初期化 */
	private String evtLogInitLog;
	/** イベント履歴：シミュレーション要求 */
	private String evtLogSimReq;
	/** イベント履歴：ネットワーク稼動履歴初期化 */
	private String evtLogInitNetWatch;
	/** イベント履歴：稼動履歴初期化 */
	private String evtLogInitWatch;
	/** イベント履歴：リプリケーション要求 */
	private String evtLogRepReq;
	/** 更新ユーザID */
	private String updUid;
	/** 更新時刻 */
	private String updTime;
	/** 更新日 */
	private String updDate;
	/** エージェント登録台数 */
	private int agentCount;
	/** サーバ名 */
	private String asvServerName;

	/**
	 * コンストラクタ
	 */
	public ServerManageDto() {
		// Fifty names follow, in the same order as the String fields are declared. agentCount and
		// asvServerName are not listed, so they are carried only on the object.
		tableName = "tc_asvsystem";
		// The network history group puts expiry before cycle. The event monitor, command,
		// security, alert and event history groups all put cycle before expiry.
		columnNameList.add("initTime");
		columnNameList.add("initExp");
		columnNameList.add("initCycle");
		columnNameList.add("initDelDate");
		columnNameList.add("initType");
		columnNameList.add("arcPath");
		columnNameList.add("evtMonitorInitTime");
		columnNameList.add("evtMonitorInitCycle");
		columnNameList.add("evtMonitorInitExp");
		columnNameList.add("evtMonitorInitDelDate");
		columnNameList.add("evtMonitorInitType");
		columnNameList.add("evtMonitorArcPath");
		// The security log and alert log output flags sit between the event monitor and command
		// history groups, following the field order.
		columnNameList.add("secLog");
		columnNameList.add("alertLog");
		columnNameList.add("cmdLogInitTime");
		columnNameList.add("cmdLogInitCycle");
		columnNameList.add("cmdLogInitExp");
		columnNameList.add("cmdLogInitDelDate");
		columnNameList.add("cmdLogInitType");
		columnNameList.add("cmdLogArcPath");
		columnNameList.add("secLogInitTime");
		columnNameList.add("secLogInitCycle");
		columnNameList.add("secLogInitExp");
		columnNameList.add("secLogInitDelDate");
		columnNameList.add("secLogInitType");
		columnNameList.add("secLogArcPath");
		// alertSound separates the security history group from the alert history group, again
		// following the field order.
		columnNameList.add("alertSound");
		columnNameList.add("alertLogInitTime");
		columnNameList.add("alertLogInitCycle");
		columnNameList.add("alertLogInitExp");
		columnNameList.add("alertLogInitDelDate");
		columnNameList.add("alertLogInitType");
		columnNameList.add("alertLogArcPath");
		columnNameList.add("evtLogInitTime");
		columnNameList.add("evtLogInitCycle");
		columnNameList.add("evtLogInitExp");
		columnNameList.add("evtLogInitDelDate");
		columnNameList.add("evtLogInitType");
		columnNameList.add("evtLogArcPath");
		// These eight event history switches come after the six settings of that group, so the
		// group contributes fourteen names in all.
		columnNameList.add("evtLogAgentSess");
		columnNameList.add("evtLogSrvStart");
		columnNameList.add("evtLogFtpReq");
		columnNameList.add("evtLogInitLog");
		columnNameList.add("evtLogSimReq");
		columnNameList.add("evtLogInitNetWatch");
		columnNameList.add("evtLogInitWatch");
		columnNameList.add("evtLogRepReq");
		// Update user, time and date are the last three names in the list.
		columnNameList.add("updUid");
		columnNameList.add("updTime");
		columnNameList.add("updDate");
	}

	/**
	 * @return {@link ServerManageDto#initTime}を戻します。
	 */
	public String getInitTime() {
		return initTime;
	}

	/**
	 * @param initTime
	 *            initTime を設定します。
	 */
	public void setInitTime(String initTime) {
		this.initTime = initTime;
	}

	/**
	 * @return {@link ServerManageDto#initExp}を戻します。
	 */
	public String getInitExp() {
		return initExp;
	}

	/**
	 * @param initExp
	 *            initExp を設定します。
	 */
	public void setInitExp(String initExp) {
		this.initExp = initExp;
	}

	/**
	 * @return {@link ServerManageDto#initCycle}を戻します。
	 */
	public String getInitCycle() {
		return initCycle;
	}

	/**
	 * @param initCycle
	 *            initCycle を設定します。
	 */
	public void setInitCycle(String initCycle) {
		this.initCycle = initCycle;
	}

	/**
	 * @return {@link ServerManageDto#initDelDate}を戻します。
	 */
	public String getInitDelDate() {
		return initDelDate;
	}

	/**
	 * @param initDelDate
	 *            initDelDate を設定します。
	 */
	public void setInitDelDate(String initDelDate) {
		this.initDelDate = initDelDate;
	}

	/**
	 * @return {@link ServerManageDto#initType}を戻します。
	 */
	public String getInitType() {
		return initType;
	}

	/**
	 * @param initType
	 *            initType を設定します。
	 */
	public void setInitType(String initType) {
		this.initType = initType;
	}

	/**
	 * @return {@link ServerManageDto#arcPath}を戻します。
	 */
	public String getArcPath() {
		return arcPath;
	}

	/**
	 * @param arcPath
	 *            arcPath を設定します。
	 */
	public void setArcPath(String arcPath) {
		this.arcPath = arcPath;
	}

	/**
	 * @return {@link ServerManageDto#evtMonitorInitTime}を戻します。
	 */
	public String getEvtMonitorInitTime() {
		return evtMonitorInitTime;
	}

	/**
	 * @param evtMonitorInitTime
	 *            evtMonitorInitTime を設定します。
	 */
	public void setEvtMonitorInitTime(String evtMonitorInitTime) {
		this.evtMonitorInitTime = evtMonitorInitTime;
	}

	/**
	 * @return {@link ServerManageDto#evtMonitorInitCycle}を戻します。
	 */
	public String getEvtMonitorInitCycle() {
		return evtMonitorInitCycle;
	}

	/**
	 * @param evtMonitorInitCycle
	 *            evtMonitorInitCycle を設定します。
	 */
	public void setEvtMonitorInitCycle(String evtMonitorInitCycle) {
		this.evtMonitorInitCycle = evtMonitorInitCycle;
	}

	/**
	 * @return {@link ServerManageDto#evtMonitorInitExp}を戻します。
	 */
	public String getEvtMonitorInitExp() {
		return evtMonitorInitExp;
	}

	/**
	 * @param evtMonitorInitExp
	 *            evtMonitorInitExp を設定します。
	 */
	public void setEvtMonitorInitExp(String evtMonitorInitExp) {
		this.evtMonitorInitExp = evtMonitorInitExp;
	}

	/**
	 * @return {@link ServerManageDto#evtMonitorInitDelDate}を戻します。
	 */
	public String getEvtMonitorInitDelDate() {
		return evtMonitorInitDelDate;
	}

	/**
	 * @param evtMonitorInitDelDate
	 *            evtMonitorInitDelDate を設定します。
	 */
	public void setEvtMonitorInitDelDate(String evtMonitorInitDelDate) {
		this.evtMonitorInitDelDate = evtMonitorInitDelDate;
	}

	/**
	 * @return {@link ServerManageDto#evtMonitorInitType}を戻します。
	 */
	public String getEvtMonitorInitType() {
		return evtMonitorInitType;
	}

	/**
	 * @param evtMonitorInitType
	 *            evtMonitorInitType を設定します。
	 */
	public void setEvtMonitorInitType(String evtMonitorInitType) {
		this.evtMonitorInitType = evtMonitorInitType;
	}

	/**
	 * @return {@link ServerManageDto#evtMonitorArcPath}を戻します。
	 */
	public String getEvtMonitorArcPath() {
		return evtMonitorArcPath;
	}

	/**
	 * @param evtMonitorArcPath
	 *            evtMonitorArcPath を設定します。
	 */
	public void setEvtMonitorArcPath(String evtMonitorArcPath) {
		this.evtMonitorArcPath = evtMonitorArcPath;
	}

	/**
	 * @return {@link ServerManageDto#secLog}を戻します。
	 */
	public String getSecLog() {
		return secLog;
	}

	/**
	 * @param secLog
	 *            secLog を設定します。
	 */
	public void setSecLog(String secLog) {
		this.secLog = secLog;
	}

	/**
	 * @return {@link ServerManageDto#alertLog}を戻します。
	 */
	public String getAlertLog() {
		return alertLog;
	}

	/**
	 * @param alertLog
	 *            alertLog を設定します。
	 */
	public void setAlertLog(String alertLog) {
		this.alertLog = alertLog;
	}

	/**
	 * @return {@link ServerManageDto#cmdLogInitTime}を戻します。
	 */
	public String getCmdLogInitTime() {
		return cmdLogInitTime;
	}

	/**
	 * @param cmdLogInitTime
	 *            cmdLogInitTime を設定します。
	 */
	public void setCmdLogInitTime(String cmdLogInitTime) {
		this.cmdLogInitTime = cmdLogInitTime;
	}

	/**
	 * @return {@link ServerManageDto#cmdLogInitCycle}を戻します。
	 */
	public String getCmdLogInitCycle() {
		return cmdLogInitCycle;
	}

	/**
	 * @param cmdLogInitCycle
	 *            cmdLogInitCycle を設定します。
	 */
	public void setCmdLogInitCycle(String cmdLogInitCycle) {
		this.cmdLogInitCycle = cmdLogInitCycle;
	}

	/**
	 * @return {@link ServerManageDto#cmdLogInitExp}を戻します。
	 */
	public String getCmdLogInitExp() {
		return cmdLogInitExp;
	}

	/**
	 * @param cmdLogInitExp
	 *            cmdLogInitExp を設定します。
	 */
	public void setCmdLogInitExp(String cmdLogInitExp) {
		this.cmdLogInitExp = cmdLogInitExp;
	}

	/**
	 * @return {@link ServerManageDto#cmdLogInitDelDate}を戻します。
	 */
	public String getCmdLogInitDelDate() {
		return cmdLogInitDelDate;
	}

	/**
	 * @param cmdLogInitDelDate
	 *            cmdLogInitDelDate を設定します。
	 */
	public void setCmdLogInitDelDate(String cmdLogInitDelDate) {
		this.cmdLogInitDelDate = cmdLogInitDelDate;
	}

	/**
	 * @return {@link ServerManageDto#cmdLogInitType}を戻します。
	 */
	public String getCmdLogInitType() {
		return cmdLogInitType;
	}

	/**
	 * @param cmdLogInitType
	 *            cmdLogInitType を設定します。
	 */
	public void setCmdLogInitType(String cmdLogInitType) {
		this.cmdLogInitType = cmdLogInitType;
	}

	/**
	 * @return {@link ServerManageDto#cmdLogArcPath}を戻します。
	 */
	public String getCmdLogArcPath() {
		return cmdLogArcPath;
	}

	/**
	 * @param cmdLogArcPath
	 *            cmdLogArcPath を設定します。
	 */
	public void setCmdLogArcPath(String cmdLogArcPath) {
		this.cmdLogArcPath = cmdLogArcPath;
	}

	/**
	 * @return {@link ServerManageDto#secLogInitTime}を戻します。
	 */
	public String getSecLogInitTime() {
		return secLogInitTime;
	}

	/**
	 * @param secLogInitTime
	 *            secLogInitTime を設定します。
	 */
	public void setSecLogInitTime(String secLogInitTime) {
		this.secLogInitTime = secLogInitTime;
	}

	/**
	 * @return {@link ServerManageDto#secLogInitCycle}を戻します。
	 */
	public String getSecLogInitCycle() {
		return secLogInitCycle;
	}

	/**
	 * @param secLogInitCycle
	 *            secLogInitCycle を設定します。
	 */
	public void setSecLogInitCycle(String secLogInitCycle) {
		this.secLogInitCycle = secLogInitCycle;
	}

	/**
	 * @return {@link ServerManageDto#secLogInitExp}を戻します。
	 */
	public String getSecLogInitExp() {
		return secLogInitExp;
	}

	/**
	 * @param secLogInitExp
	 *            secLogInitExp を設定します。
	 */
	public void setSecLogInitExp(String secLogInitExp) {
		this.secLogInitExp = secLogInitExp;
	}

	/**
	 * @return {@link ServerManageDto#secLogInitDelDate}を戻します。
	 */
	public String getSecLogInitDelDate() {
		return secLogInitDelDate;
	}

	/**
	 * @param secLogInitDelDate
	 *            secLogInitDelDate を設定します。
	 */
	public void setSecLogInitDelDate(String secLogInitDelDate) {
		this.secLogInitDelDate = secLogInitDelDate;
	}

	/**
	 * @return {@link ServerManageDto#secLogInitType}を戻します。
	 */
	public String getSecLogInitType() {
		return secLogInitType;
	}

	/**
	 * @param secLogInitType
	 *            secLogInitType を設定します。
	 */
	public void setSecLogInitType(String secLogInitType) {
		this.secLogInitType = secLogInitType;
	}

	/**
	 * @return {@link ServerManageDto#secLogArcPath}を戻します。
	 */
	public String getSecLogArcPath() {
		return secLogArcPath;
	}

	/**
	 * @param secLogArcPath
	 *            secLogArcPath を設定します。
	 */
	public void setSecLogArcPath(String secLogArcPath) {
		this.secLogArcPath = secLogArcPath;
	}

	/**
	 * @return {@link ServerManageDto#alertSound}を戻します。
	 */
	public String getAlertSound() {
		return alertSound;
	}

	/**
	 * @param alertSound
	 *            alertSound を設定します。
	 */
	public void setAlertSound(String alertSound) {
		this.alertSound = alertSound;
	}

	/**
	 * @return {@link ServerManageDto#alertLogInitTime}を戻します。
	 */
	public String getAlertLogInitTime() {
		return alertLogInitTime;
	}

	/**
	 * @param alertLogInitTime
	 *            alertLogInitTime を設定します。
	 */
	public void setAlertLogInitTime(String alertLogInitTime) {
		this.alertLogInitTime = alertLogInitTime;
	}

	/**
	 * @return {@link ServerManageDto#alertLogInitCycle}を戻します。
	 */
	public String getAlertLogInitCycle() {
		return alertLogInitCycle;
	}

	/**
	 * @param alertLogInitCycle
	 *            alertLogInitCycle を設定します。
	 */
	public void setAlertLogInitCycle(String alertLogInitCycle) {
		this.alertLogInitCycle = alertLogInitCycle;
	}

	/**
	 * @return {@link ServerManageDto#alertLogInitExp}を戻します。
	 */
	public String getAlertLogInitExp() {
		return alertLogInitExp;
	}

	/**
	 * @param alertLogInitExp
	 *            alertLogInitExp を設定します。
	 */
	public void setAlertLogInitExp(String alertLogInitExp) {
		this.alertLogInitExp = alertLogInitExp;
	}

	/**
	 * @return {@link ServerManageDto#alertLogInitDelDate}を戻します。
	 */
	public String getAlertLogInitDelDate() {
		return alertLogInitDelDate;
	}

	/**
	 * @param alertLogInitDelDate
	 *            alertLogInitDelDate を設定します。
	 */
	public void setAlertLogInitDelDate(String alertLogInitDelDate) {
		this.alertLogInitDelDate = alertLogInitDelDate;
	}

	/**
	 * @return {@link ServerManageDto#alertLogInitType}を戻します。
	 */
	public String getAlertLogInitType() {
		return alertLogInitType;
	}

	/**
	 * @param alertLogInitType
	 *            alertLogInitType を設定します。
	 */
	public void setAlertLogInitType(String alertLogInitType) {
		this.alertLogInitType = alertLogInitType;
	}

	/**
	 * @return {@link ServerManageDto#alertLogArcPath}を戻します。
	 */
	public String getAlertLogArcPath() {
		return alertLogArcPath;
	}

	/**
	 * @param alertLogArcPath
	 *            alertLogArcPath を設定します。
	 */
	public void setAlertLogArcPath(String alertLogArcPath) {
		this.alertLogArcPath = alertLogArcPath;
	}

	/**
	 * @return {@link ServerManageDto#evtLogInitTime}を戻します。
	 */
	public String getEvtLogInitTime() {
		return evtLogInitTime;
	}

	/**
	 * @param evtLogInitTime
	 *            evtLogInitTime を設定します。
	 */
	public void setEvtLogInitTime(String evtLogInitTime) {
		this.evtLogInitTime = evtLogInitTime;
	}

	/**
	 * @return {@link ServerManageDto#evtLogInitCycle}を戻します。
	 */
	public String getEvtLogInitCycle() {
		return evtLogInitCycle;
	}

	/**
	 * @param evtLogInitCycle
	 *            evtLogInitCycle を設定します。
	 */
	public void setEvtLogInitCycle(String evtLogInitCycle) {
		this.evtLogInitCycle = evtLogInitCycle;
	}

	/**
	 * @return {@link ServerManageDto#evtLogInitExp}を戻します。
	 */
	public String getEvtLogInitExp() {
		return evtLogInitExp;
	}

	/**
	 * @param evtLogInitExp
	 *            evtLogInitExp を設定します。
	 */
	public void setEvtLogInitExp(String evtLogInitExp) {
		this.evtLogInitExp = evtLogInitExp;
	}

	/**
	 * @return {@link ServerManageDto#evtLogInitDelDate}を戻します。
	 */
	public String getEvtLogInitDelDate() {
		return evtLogInitDelDate;
	}

	/**
	 * @param evtLogInitDelDate
	 *            evtLogInitDelDate を設定します。
	 */
	public void setEvtLogInitDelDate(String evtLogInitDelDate) {
		this.evtLogInitDelDate = evtLogInitDelDate;
	}

	/**
	 * @return {@link ServerManageDto#evtLogInitType}を戻します。
	 */
	public String getEvtLogInitType() {
		return evtLogInitType;
	}

	/**
	 * @param evtLogInitType
	 *            evtLogInitType を設定します。
	 */
	public void setEvtLogInitType(String evtLogInitType) {
		this.evtLogInitType = evtLogInitType;
	}

	/**
	 * @return {@link ServerManageDto#evtLogArcPath}を戻します。
	 */
	public String getEvtLogArcPath() {
		return evtLogArcPath;
	}

	/**
	 * @param evtLogArcPath
	 *            evtLogArcPath を設定します。
	 */
	public void setEvtLogArcPath(String evtLogArcPath) {
		this.evtLogArcPath = evtLogArcPath;
	}

	/**
	 * @return {@link ServerManageDto#evtLogAgentSess}を戻します。
	 */
	public String getEvtLogAgentSess() {
		return evtLogAgentSess;
	}

	/**
	 * @param evtLogAgentSess
	 *            evtLogAgentSess を設定します。
	 */
	public void setEvtLogAgentSess(String evtLogAgentSess) {
		this.evtLogAgentSess = evtLogAgentSess;
	}

	/**
	 * @return {@link ServerManageDto#evtLogSrvStart}を戻します。
	 */
	public String getEvtLogSrvStart() {
		return evtLogSrvStart;
	}

	/**
	 * @param evtLogSrvStart
	 *            evtLogSrvStart を設定します。
	 */
	public void setEvtLogSrvStart(String evtLogSrvStart) {
		this.evtLogSrvStart = evtLogSrvStart;
	}

	/**
	 * @return {@link ServerManageDto#evtLogFtpReq}を戻します。
	 */
	public String getEvtLogFtpReq() {
		return evtLogFtpReq;
	}

	/**
	 * @param evtLogFtpReq
	 *            evtLogFtpReq を設定します。
	 */
	public void setEvtLogFtpReq(String evtLogFtpReq) {
		this.evtLogFtpReq = evtLogFtpReq;
	}

	/**
	 * @return {@link ServerManageDto#evtLogInitLog}を戻します。
	 */
	public String getEvtLogInitLog() {
		return evtLogInitLog;
	}

	/**
	 * @param evtLogInitLog
	 *            evtLogInitLog を設定します。
	 */
	public void setEvtLogInitLog(String evtLogInitLog) {
		this.evtLogInitLog = evtLogInitLog;
	}

	/**
	 * @return {@link ServerManageDto#evtLogSimReq}を戻します。
	 */
	public String getEvtLogSimReq() {
		return evtLogSimReq;
	}

	/**
	 * @param evtLogSimReq
	 *            evtLogSimReq を設定します。
	 */
	public void setEvtLogSimReq(String evtLogSimReq) {
		this.evtLogSimReq = evtLogSimReq;
	}

	/**
	 * @return {@link ServerManageDto#evtLogInitNetWatch}を戻します。
	 */
	public String getEvtLogInitNetWatch() {
		return evtLogInitNetWatch;
	}

	/**
	 * @param evtLogInitNetWatch
	 *            evtLogInitNetWatch を設定します。
	 */
	public void setEvtLogInitNetWatch(String evtLogInitNetWatch) {
		this.evtLogInitNetWatch = evtLogInitNetWatch;
	}

	/**
	 * @return {@link ServerManageDto#evtLogInitWatch}を戻します。
	 */
	public String getEvtLogInitWatch() {
		return evtLogInitWatch;
	}

	/**
	 * @param evtLogInitWatch
	 *            evtLogInitWatch を設定します。
	 */
	public void setEvtLogInitWatch(String evtLogInitWatch) {
		this.evtLogInitWatch = evtLogInitWatch;
	}

	/**
	 * @return {@link ServerManageDto#evtLogRepReq}を戻します。
	 */
	public String getEvtLogRepReq() {
		return evtLogRepReq;
	}

	/**
	 * @param evtLogRepReq
	 *            evtLogRepReq を設定します。
	 */
	public void setEvtLogRepReq(String evtLogRepReq) {
		this.evtLogRepReq = evtLogRepReq;
	}

	/**
	 * @return {@link ServerManageDto#updUid}を戻します。
	 */
	public String getUpdUid() {
		return updUid;
	}

	/**
	 * @param updUid
	 *            updUid を設定します。
	 */
	public void setUpdUid(String updUid) {
		this.updUid = updUid;
	}

	/**
	 * @return {@link ServerManageDto#updTime}を戻します。
	 */
	public String getUpdTime() {
		return updTime;
	}

	/**
	 * @param updTime
	 *            updTime を設定します。
	 */
	public void setUpdTime(String updTime) {
		this.updTime = updTime;
	}

	/**
	 * @return {@link ServerManageDto#updDate}を戻します。
	 */
	public String getUpdDate() {
		return updDate;
	}

	/**
	 * @param updDate
	 *            updDate を設定します。
	 */
	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}

	/**
	 * @return {@link ServerManageDto#agentCount}を戻します。
	 */
	public int getAgentCount() {
		// agentCount is a primitive int, so an instance whose count was never set reports 0. That
		// cannot be told apart from a real count of zero.
		return agentCount;
	}

	/**
	 * @param agentCount
	 *            agentCount を設定します。
	 */
	public void setAgentCount(int agentCount) {
		// No bound is checked here, so a negative count is stored as given.
		this.agentCount = agentCount;
	}

	/**
	 * @return {@link ServerManageDto#asvServerName}を戻します。
	 */
	public String getAsvServerName() {
		return asvServerName;
	}

	/**
	 * @param asvServerName
	 *            asvServerName を設定します。
	 */
	public void setAsvServerName(String asvServerName) {
		this.asvServerName = asvServerName;
	}
}
