/*
 * Carries one job definition for the table named TM_JOBDEF, keyed by jobId and jobType, together
 * with values used only on screen. The constructor fills the table name, column-name list and
 * primary-key list inherited from AbstractDto. The getters and setters only store and return
 * fields. The numeric fields such as times have String twins such as screenTimes, and SelectItem
 * lists hold list-box options. The last three methods split agentVer on dots into major, minor and
 * revision numbers, and each falls back to zero when its part cannot be read.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

/**
 * The subclass only sets the inherited tableName, columnNameList and pkNameList in its
 * constructor. No setter checks or converts its argument, so any value, including null, is stored
 * as given.
 */
public class ExpandJobDefineDto extends AbstractDto {

	// 作業定義情報
	private String monitorId;
	private String jobId;
	/**
	 * jobType is not in columnNameList but is the second entry of pkNameList. The key names are
	 * therefore not a subset of the column names.
	 */
	private String jobType;
	private String resourceFlg;
	private String sapR3Flg;
	private String jobNameFlag;
	private String longJobFlag;
	private String iconId;
	private String longJobName;
	private String r3LongJobName;
	/**
	 * osUserId and osPassword are left out of columnNameList, unlike r3Username and r3Password,
	 * which are registered.
	 */
	private String osUserId;
	private String osPassword;
	private String r3Username;
	private String r3Password;
	private String destName;
	private String clientId;
	private String language;
	private String targetServer;
	private String targetHost;
	/**
	 * Each int here that has a screen twin (times/screenTimes, interval/screenInterval,
	 * traceMode/screenTraceMode, copies/screenCopies, linesNum/screenLinesNum,
	 * columnsNum/screenColumnsNum) is the only one registered as a column. Nothing in this class
	 * converts between the two forms, so callers must keep them in step.
	 */
	private int times;
	private String screenTimes;
	private int interval;
	private String screenInterval;
	private int logonRetryCount;
	private int logonRetrySec;
	private int startMode;
	private int traceMode;
	private String screenTraceMode;
	private String auditLevel;
	private String jobLogLevel;
	/**
	 * jobStepDT is a plain String and is not registered. The registered step data is the list in
	 * jobStepDTList.
	 */
	private String jobStepDT;
	private String waitForTerm;
	private String extParm;
	private String destIn;
	private String printImm;
	private String release;
	private int copies;
	private String screenCopies;
	private String priArcMode;
	private String showPasswd;
	private String sapBanner;
	private String bannerPage;
	private String expiration;
	private String printRecip;
	private int linesNum;
	private String screenLinesNum;
	private int columnsNum;
	private String screenColumnsNum;
	private String sapObject;
	private String object;
	private String info;
	/**
	 * This list is registered in columnNameList like a scalar field. The getter and setter hand
	 * over the same list object, so a caller's later changes to it show through here.
	 */
	private ArrayList<ExpandJobDTDto> jobStepDTList;
	/**
	 * resourceId, amountUsed and releaseType are not registered as columns. The registered
	 * resource data is resourceDtoList.
	 */
	private String resourceId;
	private int amountUsed;
	private String releaseType;
	/**
	 * This list is registered in columnNameList and is shared by reference through its getter and
	 * setter, like jobStepDTList.
	 */
	private ArrayList<ResourceDto> resourceDtoList;
	/**
	 * r3JobFlag is an int, while sapR3Flg above is a String. Only sapR3Flg is registered as a
	 * column.
	 */
	private int r3JobFlag;
	/**
	 * The three last-update fields are not in columnNameList, so they are carried only on this
	 * object.
	 */
	private String lastUpdateDate;
	private String lastUpdateTime;
	private String lastUpdateUid;
	private String sapDefDesc;
	private String sapJobType;
	private int jobExistCount;
	/**
	 * These are JSF SelectItem options for a list box and are not registered as a column.
	 */
	private ArrayList<SelectItem> sapJobTypeList;

	private String sapGetLog;
	private String jobClass;
	private String plist;
	private String prtxt;
	private String prnew;
	private String paart;
	private String prabt;
	private String prdsn;
	private String priot;
	private String prunx;
	private String ptype;
	private String footl;
	private String arctext;
	private String sapEventid;
	private String sapEventparm;
	private String pchainid;
	/**
	 * The three chain-wait ints are registered as columns and default to 0 until set.
	 */
	private int pchainWaitMaxTime;
	private int pchainWaitInterval;
	private int pchainWaitRetry;
	private String cancel;

	/**
	 * sapDefId is the final entry added to columnNameList.
	 */
	private String sapDefId;

	/**
	 * These four SelectItem lists hold list-box options only and are not registered. Nothing here
	 * chooses among them; that is up to the caller.
	 */
	private ArrayList<SelectItem> sapDefIdNoList;
	private ArrayList<SelectItem> sapDefIdListR3;
	private ArrayList<SelectItem> sapDefIdListEvt;
	private ArrayList<SelectItem> sapDefIdListPchain;

	/**
	 * xbpVer is an int and defaults to 0. It is not registered as a column.
	 */
	private int xbpVer;
	/**
	 * agentVer is expected as dot-separated numbers such as "3.1.2". getMajorVersion,
	 * getMinorVersion and getReleaseVersion parse it on each call rather than caching the result.
	 */
	private String agentVer;

	/**
	 * The AbstractDto constructor has already run when this body starts, so the clear calls below
	 * discard anything it put in the inherited lists before this class's own names are added.
	 */
	public ExpandJobDefineDto(){
		// tableName is assigned directly and is the same for every instance of this class.
		tableName = "TM_JOBDEF";

		// Clearing first makes the list hold exactly the names added below, in this order, even if
		// the superclass pre-filled it.
		columnNameList.clear();
		columnNameList.add("jobId");
		columnNameList.add("resourceFlg");
		columnNameList.add("sapR3Flg");
		columnNameList.add("jobNameFlag");
		columnNameList.add("longJobName");
		columnNameList.add("r3LongJobName");

		columnNameList.add("r3Username");
		columnNameList.add("r3Password");
		columnNameList.add("destName");
		columnNameList.add("clientId");
		columnNameList.add("language");
		columnNameList.add("targetServer");
		columnNameList.add("targetHost");
		columnNameList.add("times");
		columnNameList.add("interval");
		columnNameList.add("logonRetryCount");
		columnNameList.add("logonRetrySec");
		columnNameList.add("startMode");
		columnNameList.add("traceMode");
		columnNameList.add("auditLevel");
		columnNameList.add("waitForTerm");
		columnNameList.add("extParm");
		columnNameList.add("destIn");
		columnNameList.add("printImm");
		columnNameList.add("release");
		columnNameList.add("copies");
		columnNameList.add("priArcMode");
		columnNameList.add("showPasswd");
		columnNameList.add("sapBanner");
		columnNameList.add("bannerPage");
		columnNameList.add("expiration");
		columnNameList.add("printRecip");
		columnNameList.add("linesNum");
		columnNameList.add("columnsNum");
		columnNameList.add("sapObject");
		columnNameList.add("object");
		columnNameList.add("info");
		// Two list-typed fields are registered here alongside the scalar ones.
		columnNameList.add("jobStepDTList");
		columnNameList.add("resourceDtoList");
		columnNameList.add("sapJobType");
		columnNameList.add("sapDefDesc");
		columnNameList.add("jobExistCount");

		columnNameList.add("sapGetLog");
		columnNameList.add("jobClass");
		columnNameList.add("plist");
		columnNameList.add("prtxt");
		columnNameList.add("prnew");
		columnNameList.add("paart");
		columnNameList.add("prabt");
		columnNameList.add("prdsn");
		columnNameList.add("priot");
		columnNameList.add("prunx");
		columnNameList.add("ptype");
		columnNameList.add("footl");
		columnNameList.add("arctext");
		columnNameList.add("sapEventid");
		columnNameList.add("sapEventparm");
		columnNameList.add("pchainid");
		columnNameList.add("pchainWaitMaxTime");
		columnNameList.add("pchainWaitInterval");
		columnNameList.add("pchainWaitRetry");
		columnNameList.add("cancel");
		columnNameList.add("sapDefId");

		// The key list is rebuilt the same way. It ends up as jobId then jobType, and jobType
		// appears only here, not among the column names.
		pkNameList.clear();
		pkNameList.add("jobId");
		pkNameList.add("jobType");
	}

	/**
	 * The accessors from here on only read or write a field. None validates, copies or derives a
	 * value, except the three version methods at the end.
	 */
	public String getMonitorId() {
		return monitorId;
	}
	
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}
	
	public int getR3JobFlag() {
		return r3JobFlag;
	}

	public void setR3JobFlag(int r3JobFlag) {
		this.r3JobFlag = r3JobFlag;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public String getResourceFlg() {
		return resourceFlg;
	}

	public void setResourceFlg(String resourceFlg) {
		this.resourceFlg = resourceFlg;
	}

	public String getSapR3Flg() {
		return sapR3Flg;
	}

	public void setSapR3Flg(String sapR3Flg) {
		this.sapR3Flg = sapR3Flg;
	}

	public String getJobNameFlag() {
		return jobNameFlag;
	}

	public void setJobNameFlag(String jobNameFlag) {
		this.jobNameFlag = jobNameFlag;
	}

	public String getLongJobFlag() {
		return longJobFlag;
	}

	public void setLongJobFlag(String longJobFlag) {
		this.longJobFlag = longJobFlag;
	}

	public String getIconId() {
		return iconId;
	}

	public void setIconId(String iconId) {
		this.iconId = iconId;
	}

	public String getLongJobName() {
		return longJobName;
	}

	public void setLongJobName(String longJobName) {
		this.longJobName = longJobName;
	}

	public String getR3LongJobName() {
		return r3LongJobName;
	}

	public void setR3LongJobName(String r3LongJobName) {
		this.r3LongJobName = r3LongJobName;
	}

	public String getOsUserId() {
		return osUserId;
	}

	public void setOsUserId(String osUserId) {
		this.osUserId = osUserId;
	}

	public String getOsPassword() {
		return osPassword;
	}

	public void setOsPassword(String osPassword) {
		this.osPassword = osPassword;
	}

	public String getR3Username() {
		return r3Username;
	}

	/**
	 * The parameter is named username, not r3Username, so the assignment needs no this qualifier.
	 * The same holds in setR3Password.
	 */
	public void setR3Username(String username) {
		r3Username = username;
	}

	public String getR3Password() {
		return r3Password;
	}

	public void setR3Password(String password) {
		r3Password = password;
	}

	public String getDestName() {
		return destName;
	}

	public void setDestName(String destName) {
		this.destName = destName;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getTargetServer() {
		return targetServer;
	}

	public void setTargetServer(String targetServer) {
		this.targetServer = targetServer;
	}

	public String getTargetHost() {
		return targetHost;
	}

	public void setTargetHost(String targetHost) {
		this.targetHost = targetHost;
	}

	/**
	 * times holds the numeric count. Its text form lives in screenTimes, and the two are
	 * independent fields.
	 */
	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public int getLogonRetryCount() {
		return logonRetryCount;
	}

	public void setLogonRetryCount(int logonRetryCount) {
		this.logonRetryCount = logonRetryCount;
	}

	public int getLogonRetrySec() {
		return logonRetrySec;
	}

	public void setLogonRetrySec(int logonRetrySec) {
		this.logonRetrySec = logonRetrySec;
	}

	public int getStartMode() {
		return startMode;
	}

	public void setStartMode(int startMode) {
		this.startMode = startMode;
	}

	public int getTraceMode() {
		return traceMode;
	}

	public void setTraceMode(int traceMode) {
		this.traceMode = traceMode;
	}

	public String getAuditLevel() {
		return auditLevel;
	}

	public void setAuditLevel(String auditLevel) {
		this.auditLevel = auditLevel;
	}

	public String getJobLogLevel() {
		return jobLogLevel;
	}

	public void setJobLogLevel(String jobLogLevel) {
		this.jobLogLevel = jobLogLevel;
	}

	public String getJobStepDT() {
		return jobStepDT;
	}

	public void setJobStepDT(String jobStepDT) {
		this.jobStepDT = jobStepDT;
	}

	public String getWaitForTerm() {
		return waitForTerm;
	}

	public void setWaitForTerm(String waitForTerm) {
		this.waitForTerm = waitForTerm;
	}

	public String getExtParm() {
		return extParm;
	}

	public void setExtParm(String extParm) {
		this.extParm = extParm;
	}

	public String getDestIn() {
		return destIn;
	}

	public void setDestIn(String destIn) {
		this.destIn = destIn;
	}

	public String getPrintImm() {
		return printImm;
	}

	public void setPrintImm(String printImm) {
		this.printImm = printImm;
	}

	public String getRelease() {
		return release;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public int getCopies() {
		return copies;
	}

	public void setCopies(int copies) {
		this.copies = copies;
	}

	public String getPriArcMode() {
		return priArcMode;
	}

	public void setPriArcMode(String priArcMode) {
		this.priArcMode = priArcMode;
	}

	public String getShowPasswd() {
		return showPasswd;
	}

	public void setShowPasswd(String showPasswd) {
		this.showPasswd = showPasswd;
	}

	public String getSapBanner() {
		return sapBanner;
	}

	public void setSapBanner(String sapBanner) {
		this.sapBanner = sapBanner;
	}

	public String getBannerPage() {
		return bannerPage;
	}

	public void setBannerPage(String bannerPage) {
		this.bannerPage = bannerPage;
	}

	public String getExpiration() {
		return expiration;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	public String getPrintRecip() {
		return printRecip;
	}

	public void setPrintRecip(String printRecip) {
		this.printRecip = printRecip;
	}

	public int getLinesNum() {
		return linesNum;
	}

	public void setLinesNum(int linesNum) {
		this.linesNum = linesNum;
	}

	public int getColumnsNum() {
		return columnsNum;
	}

	public void setColumnsNum(int columnsNum) {
		this.columnsNum = columnsNum;
	}

	public String getSapObject() {
		return sapObject;
	}

	public void setSapObject(String sapObject) {
		this.sapObject = sapObject;
	}

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public ArrayList<ExpandJobDTDto> getJobStepDTList() {
		return jobStepDTList;
	}

	public void setJobStepDTList(ArrayList<ExpandJobDTDto> jobStepDTList) {
		this.jobStepDTList = jobStepDTList;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public int getAmountUsed() {
		return amountUsed;
	}

	public void setAmountUsed(int amountUsed) {
		this.amountUsed = amountUsed;
	}

	public String getReleaseType() {
		return releaseType;
	}

	public void setReleaseType(String releaseType) {
		this.releaseType = releaseType;
	}

	public ArrayList<ResourceDto> getResourceDtoList() {
		return resourceDtoList;
	}

	public void setResourceDtoList(ArrayList<ResourceDto> resourceDtoList) {
		this.resourceDtoList = resourceDtoList;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateUid() {
		return lastUpdateUid;
	}

	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}

	/**
	 * The screen text values are returned as stored. Setting screenTimes leaves times unchanged,
	 * and the reverse is also true.
	 */
	public String getScreenTimes() {
		return screenTimes;
	}

	public void setScreenTimes(String screenTimes) {
		this.screenTimes = screenTimes;
	}

	public String getScreenInterval() {
		return screenInterval;
	}

	public void setScreenInterval(String screenInterval) {
		this.screenInterval = screenInterval;
	}

	public String getScreenTraceMode() {
		return screenTraceMode;
	}

	public void setScreenTraceMode(String screenTraceMode) {
		this.screenTraceMode = screenTraceMode;
	}

	public String getScreenCopies() {
		return screenCopies;
	}

	public void setScreenCopies(String screenCopies) {
		this.screenCopies = screenCopies;
	}

	public String getScreenLinesNum() {
		return screenLinesNum;
	}

	public void setScreenLinesNum(String screenLinesNum) {
		this.screenLinesNum = screenLinesNum;
	}

	public String getScreenColumnsNum() {
		return screenColumnsNum;
	}

	public void setScreenColumnsNum(String screenColumnsNum) {
		this.screenColumnsNum = screenColumnsNum;
	}

	/**
	 * @return SAPジョブ種別（feature.jpdl.r3_option.job.descdef_kind3）
	 */
	public String getSapDefDesc() {
		return sapDefDesc;
	}

	/**
	 * @param SAPジョブ種別（feature.jpdl.r3_option.job.descdef_kind3）
	 *            を設定します。
	 */
	public void setSapDefDesc(String sapDefDesc) {
		this.sapDefDesc = sapDefDesc;
	}

	/**
	 * @return SAPジョブ種別（リストボックスのvalue）（feature.jpdl.r3_option.job.descdef_kind3）
	 */
	public String getSapJobType() {
		return sapJobType;
	}

	/**
	 * @param SAPジョブ種別（リストボックスのvalue）（feature.jpdl.r3_option.job.descdef_kind3）
	 *            を設定します。
	 */
	public void setSapJobType(String sapJobType) {
		this.sapJobType = sapJobType;
	}

	/**
	 * @return ジョブ存在チェックの結果
	 */
	public int getJobExistCount() {
		return jobExistCount;
	}

	/**
	 * @param ジョブ存在チェックの結果
	 *            を設定します。
	 */
	public void setJobExistCount(int jobExistCount) {
		this.jobExistCount = jobExistCount;
	}

	/**
	 * The caller receives the same list object that is stored here, not a copy.
	 */
	public ArrayList<SelectItem> getSapJobTypeList() {
		return sapJobTypeList;
	}

	public void setSapJobTypeList(ArrayList<SelectItem> sapJobTypeList) {
		this.sapJobTypeList = sapJobTypeList;
	}


	/**
	 * @return 「SAPログ取得」チェックボックス状態
	 */
	public String getSapGetLog() {
		return sapGetLog;
	}

	public void setSapGetLog(String sapGetLog) {
		this.sapGetLog = sapGetLog;
	}

	/**
	 * @return ジョブクラス
	 */
	public String getJobClass() {
		return jobClass;
	}

	public void setJobClass(String jobClass) {
		this.jobClass = jobClass;
	}

	/**
	 * @return 一覧印刷
	 */
	public String getPlist() {
		return plist;
	}

	public void setPlist(String plist) {
		this.plist = plist;
	}

	/**
	 * @return テキスト印字
	 */
	public String getPrtxt() {
		return prtxt;
	}

	public void setPrtxt(String prtxt) {
		this.prtxt = prtxt;
	}

	/**
	 * @return 新環境印刷
	 */
	public String getPrnew() {
		return prnew;
	}

	public void setPrnew(String prnew) {
		this.prnew = prnew;
	}

	/**
	 * @return 印刷形式
	 */
	public String getPaart() {
		return paart;
	}

	public void setPaart(String paart) {
		this.paart = paart;
	}

	/**
	 * @return アーカイブ
	 */
	public String getPrabt() {
		return prabt;
	}

	public void setPrabt(String prabt) {
		this.prabt = prabt;
	}

	/**
	 * @return 優先度（印刷）
	 */
	public String getPrdsn() {
		return prdsn;
	}

	public void setPrdsn(String prdsn) {
		this.prdsn = prdsn;
	}

	/**
	 * @return テキスト印刷
	 */
	public String getPriot() {
		return priot;
	}

	public void setPriot(String priot) {
		this.priot = priot;
	}

	/**
	 * @return 日付スタンプ
	 */
	public String getPrunx() {
		return prunx;
	}

	public void setPrunx(String prunx) {
		this.prunx = prunx;
	}

	/**
	 * @return ページの種類
	 */
	public String getPtype() {
		return ptype;
	}

	public void setPtype(String ptype) {
		this.ptype = ptype;
	}

	/**
	 * @return フッター
	 */
	public String getFootl() {
		return footl;
	}

	public void setFootl(String footl) {
		this.footl = footl;
	}

	/**
	 * @return アーカイブコメント
	 */
	public String getArctext() {
		return arctext;
	}

	public void setArctext(String arctext) {
		this.arctext = arctext;
	}

	/**
	 * @return プリントイベント
	 */
	public String getSapEventid() {
		return sapEventid;
	}

	public void setSapEventid(String sapEventid) {
		this.sapEventid = sapEventid;
	}

	/**
	 * @return イベントパラメータ
	 */
	public String getSapEventparm() {
		return sapEventparm;
	}

	public void setSapEventparm(String sapEventparm) {
		this.sapEventparm = sapEventparm;
	}

	/**
	 * @return ジョブチェーン名
	 */
	public String getPchainid() {
		return pchainid;
	}

	/**
	 * @param pchainid
	 *            設定する
	 */
	public void setPchainid(String pchainid) {
		this.pchainid = pchainid;
	}

	public int getPchainWaitMaxTime() {
		return pchainWaitMaxTime;
	}

	public void setPchainWaitMaxTime(int pchainWaitMaxTime) {
		this.pchainWaitMaxTime = pchainWaitMaxTime;
	}

	public int getPchainWaitInterval() {
		return pchainWaitInterval;
	}

	public void setPchainWaitInterval(int pchainWaitInterval) {
		this.pchainWaitInterval = pchainWaitInterval;
	}

	public int getPchainWaitRetry() {
		return pchainWaitRetry;
	}

	public void setPchainWaitRetry(int pchainWaitRetry) {
		this.pchainWaitRetry = pchainWaitRetry;
	}

	/**
	 * @return キャンセル
	 */
	public String getCancel() {
		return cancel;
	}

	/**
	 * @param cancel
	 *            設定する
	 */
	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	/**
	 * @return SAPジョブ種別・タイプ（Pisysdata.pkey_job_type_name）
	 */
	public String getSapDefId() {
		return sapDefId;
	}

	/**
	 * @param SAPジョブ種別・タイプ（Pisysdata.pkey_job_type_name）
	 *            を設定します。
	 */
	public void setSapDefId(String sapDefId) {
		this.sapDefId = sapDefId;
	}

	/**
	 * Each of these four getters returns the stored list itself, which is null until its setter is
	 * called.
	 */
	public ArrayList<SelectItem> getSapDefIdNoList() {
		return sapDefIdNoList;
	}

	public void setSapDefIdNoList(ArrayList<SelectItem> sapDefIdNoList) {
		this.sapDefIdNoList = sapDefIdNoList;
	}

	public ArrayList<SelectItem> getSapDefIdListR3() {
		return sapDefIdListR3;
	}

	public void setSapDefIdListR3(ArrayList<SelectItem> sapDefIdListR3) {
		this.sapDefIdListR3 = sapDefIdListR3;
	}

	/**
	 * @return sapDefIdListEvt を戻します。
	 */
	public ArrayList<SelectItem> getSapDefIdListEvt() {
		return sapDefIdListEvt;
	}

	/**
	 * @param sapDefIdListEvt
	 *            を設定。
	 */
	public void setSapDefIdListEvt(ArrayList<SelectItem> sapDefIdListEvt) {
		this.sapDefIdListEvt = sapDefIdListEvt;
	}

	/**
	 * @return sapDefIdListPchain を戻します。
	 */
	public ArrayList<SelectItem> getSapDefIdListPchain() {
		return sapDefIdListPchain;
	}

	/**
	 * @param sapDefIdListPchain
	 *            を設定。
	 */
	public void setSapDefIdListPchain(ArrayList<SelectItem> sapDefIdListPchain) {
		this.sapDefIdListPchain = sapDefIdListPchain;
	}

	/**
	 * @return XBPバージョン
	 */
	public int getXbpVer() {
		// xbpVer is returned as stored, with 0 if it was never set.
		return xbpVer;
	}

	/**
	 * @param xbpVer
	 *            を設定します。
	 */
	public void setXbpVer(int xbpVer) {
		this.xbpVer = xbpVer;
	}

	/**
	 * @return エージェントのバージョンを戻します。
	 */
	public String getAgentVer() {
		// The raw dotted string is returned unchanged. Use the version methods below for its
		// numeric parts.
		return agentVer;
	}

	/**
	 * @param agentVer
	 *            を設定。
	 */
	public void setAgentVer(String agentVer) {
		this.agentVer = agentVer;
	}

	/**
	 * 主バージョン番号
	 */
	public int getMajorVersion() {
		// Starts at 0 so that any failure below leaves 0 as the result. For example, "3.1.2" gives
		// 3, while null agentVer (NullPointerException) or "x.1" (NumberFormatException) gives 0.
		int majorVersion = 0;
		try{
		// split takes a regular expression, so the dot is escaped. An unescaped "." would match
		// every character and leave an empty array, which would make index 0 fail.
		majorVersion = Integer.parseInt(this.agentVer.split("\\.")[0]);
		}catch (Exception e) {
			// 処理なし
		}

		return majorVersion;
	}

	/**
	 * 副バージョン番号
	 */
	public int getMinorVersion() {
		// For "3.1.2" this yields 1. For "3" the split has only one element, so index 1 throws,
		// the exception is swallowed, and 0 is returned.
		int minorVersion = 0;
		try{
			// Whitespace or a suffix in the part, as in "3.1a", makes parseInt throw, and the
			// result stays 0. A real 0 and a failure cannot be told apart.
			minorVersion = Integer.parseInt(this.agentVer.split("\\.")[1]);
		}catch (Exception e) {
			// 処理なし
		}
		return minorVersion;
	}

	/**
	 * リビジョン番号
	 */
	public int getReleaseVersion() {
		int releaseVersion = 0;
		try{
			// The catch takes any Exception, so a null agentVer, a missing part and non-numeric
			// text all give the same 0 without any signal to the caller.
			releaseVersion = Integer.parseInt(this.agentVer.split("\\.")[2]);
		}catch (Exception e) {
			// 処理なし
		}
		return releaseVersion;
	}

}
