package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * ネットワーク実行結果DTO（tw_netinfo）
 * （ネットワーク監視の一覧・詳細・検索条件を保持する）
 */
public class NetworkResultDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/** ネットワーク名 */
	private String networkName;

	/** スケジュール日 */
	private String scheduleDay;

	/** ネットワーク状態 */
	private String networkStatus;

	/** 属性 */
	private byte[] attribute;

	/** 実行ID */
	private String executeId;

	/** クラス */
	private String klass;

	/** 予定開始日 */
	private String estimatesDate;

	/** 予定開始時刻 */
	private String estimatesTime;

	/** 予定終了日 */
	private String estimateEDate;

	/** 予定終了時刻 */
	private String estimateETime;

	/** 実績開始日 */
	private String resultsDate;

	/** 実績開始時刻 */
	private String resultsTime;

	/** 実績終了日 */
	private String resultEDate;

	/** 実績終了時刻 */
	private String resultETime;

	/** 総ジョブ数 */
	private String totalJobCount;

	/** 先行ネットワーク数 */
	private String preNetwkCount;

	/** 実行時間 */
	private String executeTime;

	/** 監視ID */
	private String monitorId;

	/** システム修飾子 */
	private String systemQualifier;

	/** 有効日 */
	private String effectiveDate;

	/** 系列ID */
	private String bloodId;

	/** 開始時刻 */
	private String startTime;

	/** 保留コード */
	private String holdCode;

	/** 優先度 */
	private String priority;

	/** 予定NP */
	private String estimateNP;

	/** 準備時刻 */
	private String prepareTime;

	/** 処理サイクル */
	private String processCycle;

	/** ユーザフィールド */
	private String userField;

	/** 重複キー */
	private String duplicateKey;

	/** 休日ID */
	private String holidayId;

	/** 処理パターン */
	private String processPattern;

	/** シフトコード */
	private String shiftCode;

	/** 基準日 */
	private String standardDate;

	/** スケジュール曜日 */
	private String scheduleWeek;

	/** 事前待ち属性 */
	private byte[] waitAttr;

	/** 媒体出力時刻 */
	private String sTime;

	/** 時刻属性 */
	private byte[] timeAttr;

	/** ジョブライブラリ */
	private String jobLibrary;

	/** ネットワークグループID */
	private String netgrpid;

	/** 最大実行時間 */
	private String maxExecTime;

	/** 最大実行時間超過時の対応 */
	private String responseToMaxTime;

	/** ジョブ実行ユーザID */
	private String jobExecUserId;

	/** 総件数 */
	private int totalRecord;

	/** 先行ネットワークID */
	private String preNetworkId;

	/** 先行ネットワーク名 */
	private String preNetworkName;

	/** 先行ネットワーク状態 */
	private String preNetworkStatus;

	/** 先行ネットワークのエージェント名 */
	private String preAgentName;

	/** 先行ネットワークのスケジュール日 */
	private String preScheduleDay;

	/** 後続ネットワークID */
	private String aftNetworkId;

	/** 後続ネットワーク名 */
	private String aftNetworkName;

	/** 後続ネットワーク状態 */
	private String aftNetworkStatus;

	/** 後続ネットワークのエージェント名 */
	private String aftAgentName;

	/** 後続ネットワークのスケジュール日 */
	private String aftScheduleDay;

	/** 先行ネットワークリスト */
	private ArrayList<NetworkResultDto> preNetList;

	/** 後続ネットワークリスト */
	private ArrayList<NetworkResultDto> affNetList;

	/** 非待ち合わせ属性 */
	private byte[] nowaitAttr;

	/** アラート種別 */
	private String variety;

	/** 終了コード */
	private String endCode;

	/** アラート音 */
	private String alertSound;

	/** 検索条件：ネットワークID */
	private String networkIdCond;

	/** 検索条件：エージェント名 */
	private String agentNameCond;

	/** 検索条件：終了時刻 */
	private String endTime;

	/** 検索条件：日付（開始） */
	private String dateFrom;

	/** 検索条件：日付（終了） */
	private String dateTo;

	/** 検索条件：グループ未所属のみ */
	private boolean isGrpId;

	/** 検索条件：リンク元グループID */
	private String groupIdByLink;

	/** 画面区分 */
	private String screenKbn;

	/** 日付検索区分 */
	private int dataSearchFlg;

	/** ソート項目タイトル */
	private String[] arrayTitles;

	/** 監視条件 */
	private WatchConditionDto watchConditionDto;

	/**
	 * コンストラクタ
	 */
	public NetworkResultDto() {
		super();
		// tableName, columnNameList and pkNameList are inherited from AbstractDto. Every instance
		// is bound to tw_netinfo here, including the entries held in preNetList and affNetList.
		tableName = "tw_netinfo";
		// Entries are camel-case property names matching this class's accessors, for example
		// networkId for getNetworkId and klass for getKlass. Renaming a field does not update its
		// entry here.
		columnNameList.add("networkId");
		columnNameList.add("networkName");
		columnNameList.add("scheduleDay");
		columnNameList.add("networkStatus");
		columnNameList.add("attribute");
		columnNameList.add("executeId");
		columnNameList.add("klass");
		// Entries are appended in this sequence, not in field declaration order. For example,
		// estimatesDate is appended after bloodId rather than next to estimatesTime.
		columnNameList.add("estimatesTime");
		columnNameList.add("resultsTime");
		columnNameList.add("resultETime");
		columnNameList.add("totalJobCount");
		columnNameList.add("preNetwkCount");
		columnNameList.add("executeTime");
		columnNameList.add("monitorId");
		columnNameList.add("systemQualifier");
		// agentName is listed as a column and as a key part, but this class declares no agentName
		// field or accessor.
		columnNameList.add("agentName");
		columnNameList.add("effectiveDate");
		columnNameList.add("bloodId");
		columnNameList.add("estimatesDate");
		columnNameList.add("resultsDate");
		columnNameList.add("startTime");
		columnNameList.add("holdCode");
		columnNameList.add("priority");
		columnNameList.add("estimateNP");
		columnNameList.add("estimateEDate");
		columnNameList.add("estimateETime");
		columnNameList.add("prepareTime");
		columnNameList.add("processCycle");
		columnNameList.add("userField");
		columnNameList.add("duplicateKey");
		columnNameList.add("holidayId");
		columnNameList.add("processPattern");
		columnNameList.add("shiftCode");
		columnNameList.add("standardDate");
		columnNameList.add("scheduleWeek");
		columnNameList.add("waitAttr");
		columnNameList.add("sTime");
		columnNameList.add("timeAttr");
		columnNameList.add("jobLibrary");
		columnNameList.add("netgrpid");
		columnNameList.add("maxExecTime");
		columnNameList.add("responseToMaxTime");
		// The fields declared from totalRecord onward are not appended. They carry counts,
		// neighbour-network data, alerts and search conditions rather than tw_netinfo columns.
		columnNameList.add("jobExecUserId");
		// The key has three parts: agentName, networkId and scheduleDay. The same networkId can
		// therefore occur once per agent and schedule day.
		pkNameList.add("agentName");
		pkNameList.add("networkId");
		pkNameList.add("scheduleDay");
	}

	/**
	 * ネットワークIDを取得します。
	 * @return ネットワークID
	 */
	public String getNetworkId() {
		return networkId;
	}

	/**
	 * ネットワークIDを設定します。
	 * @param networkId ネットワークID
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	/**
	 * ネットワーク名を取得します。
	 * @return ネットワーク名
	 */
	public String getNetworkName() {
		return networkName;
	}

	/**
	 * ネットワーク名を設定します。
	 * @param networkName ネットワーク名
	 */
	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	/**
	 * スケジュール日を取得します。
	 * @return スケジュール日
	 */
	public String getScheduleDay() {
		return scheduleDay;
	}

	/**
	 * スケジュール日を設定します。
	 * @param scheduleDay スケジュール日
	 */
	public void setScheduleDay(String scheduleDay) {
		this.scheduleDay = scheduleDay;
	}

	/**
	 * ネットワーク状態を取得します。
	 * @return ネットワーク状態
	 */
	public String getNetworkStatus() {
		return networkStatus;
	}

	/**
	 * ネットワーク状態を設定します。
	 * @param networkStatus ネットワーク状態
	 */
	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	/**
	 * 属性を取得します。
	 * @return 属性
	 */
	public byte[] getAttribute() {
		// Returns the stored array itself, not a copy. Writing into it changes this DTO's
		// attribute bytes.
		return attribute;
	}

	/**
	 * 属性を設定します。
	 * @param attribute 属性
	 */
	public void setAttribute(byte[] attribute) {
		// Keeps the caller's array reference. Later writes by the caller show up here.
		this.attribute = attribute;
	}

	/**
	 * 実行IDを取得します。
	 * @return 実行ID
	 */
	public String getExecuteId() {
		return executeId;
	}

	/**
	 * 実行IDを設定します。
	 * @param executeId 実行ID
	 */
	public void setExecuteId(String executeId) {
		this.executeId = executeId;
	}

	/**
	 * クラスを取得します。
	 * @return クラス
	 */
	public String getKlass() {
		return klass;
	}

	/**
	 * クラスを設定します。
	 * @param klass クラス
	 */
	public void setKlass(String klass) {
		this.klass = klass;
	}

	/**
	 * 予定開始日を取得します。
	 * @return 予定開始日
	 */
	public String getEstimatesDate() {
		return estimatesDate;
	}

	/**
	 * 予定開始日を設定します。
	 * @param estimatesDate 予定開始日
	 */
	public void setEstimatesDate(String estimatesDate) {
		this.estimatesDate = estimatesDate;
	}

	/**
	 * 予定開始時刻を取得します。
	 * @return 予定開始時刻
	 */
	public String getEstimatesTime() {
		return estimatesTime;
	}

	/**
	 * 予定開始時刻を設定します。
	 * @param estimatesTime 予定開始時刻
	 */
	public void setEstimatesTime(String estimatesTime) {
		this.estimatesTime = estimatesTime;
	}

	/**
	 * 予定終了日を取得します。
	 * @return 予定終了日
	 */
	public String getEstimateEDate() {
		return estimateEDate;
	}

	/**
	 * 予定終了日を設定します。
	 * @param estimateEDate 予定終了日
	 */
	public void setEstimateEDate(String estimateEDate) {
		this.estimateEDate = estimateEDate;
	}

	/**
	 * 予定終了時刻を取得します。
	 * @return 予定終了時刻
	 */
	public String getEstimateETime() {
		return estimateETime;
	}

	/**
	 * 予定終了時刻を設定します。
	 * @param estimateETime 予定終了時刻
	 */
	public void setEstimateETime(String estimateETime) {
		this.estimateETime = estimateETime;
	}

	/**
	 * 実績開始日を取得します。
	 * @return 実績開始日
	 */
	public String getResultsDate() {
		return resultsDate;
	}

	/**
	 * 実績開始日を設定します。
	 * @param resultsDate 実績開始日
	 */
	public void setResultsDate(String resultsDate) {
		this.resultsDate = resultsDate;
	}

	/**
	 * 実績開始時刻を取得します。
	 * @return 実績開始時刻
	 */
	public String getResultsTime() {
		return resultsTime;
	}

	/**
	 * 実績開始時刻を設定します。
	 * @param resultsTime 実績開始時刻
	 */
	public void setResultsTime(String resultsTime) {
		this.resultsTime = resultsTime;
	}

	/**
	 * 実績終了日を取得します。
	 * @return 実績終了日
	 */
	public String getResultEDate() {
		return resultEDate;
	}

	/**
	 * 実績終了日を設定します。
	 * @param resultEDate 実績終了日
	 */
	public void setResultEDate(String resultEDate) {
		this.resultEDate = resultEDate;
	}

	/**
	 * 実績終了時刻を取得します。
	 * @return 実績終了時刻
	 */
	public String getResultETime() {
		return resultETime;
	}

	/**
	 * 実績終了時刻を設定します。
	 * @param resultETime 実績終了時刻
	 */
	public void setResultETime(String resultETime) {
		this.resultETime = resultETime;
	}

	/**
	 * 総ジョブ数を取得します。
	 * @return 総ジョブ数
	 */
	public String getTotalJobCount() {
		// The count is held as text and not parsed. Callers that need a number must convert it and
		// handle null or non-numeric values.
		return totalJobCount;
	}

	/**
	 * 総ジョブ数を設定します。
	 * @param totalJobCount 総ジョブ数
	 */
	public void setTotalJobCount(String totalJobCount) {
		this.totalJobCount = totalJobCount;
	}

	/**
	 * 先行ネットワーク数を取得します。
	 * @return 先行ネットワーク数
	 */
	public String getPreNetwkCount() {
		// Held as text like totalJobCount. It is separate from the size of preNetList, and nothing
		// here keeps the two in step.
		return preNetwkCount;
	}

	/**
	 * 先行ネットワーク数を設定します。
	 * @param preNetwkCount 先行ネットワーク数
	 */
	public void setPreNetwkCount(String preNetwkCount) {
		this.preNetwkCount = preNetwkCount;
	}

	/**
	 * 実行時間を取得します。
	 * @return 実行時間
	 */
	public String getExecuteTime() {
		// This is the network's execute time column. It is separate from
		// NetworkExecuteTimeInfoDto's field of the same name.
		return executeTime;
	}

	/**
	 * 実行時間を設定します。
	 * @param executeTime 実行時間
	 */
	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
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
	 * システム修飾子を取得します。
	 * @return システム修飾子
	 */
	public String getSystemQualifier() {
		return systemQualifier;
	}

	/**
	 * システム修飾子を設定します。
	 * @param systemQualifier システム修飾子
	 */
	public void setSystemQualifier(String systemQualifier) {
		this.systemQualifier = systemQualifier;
	}

	/**
	 * 有効日を取得します。
	 * @return 有効日
	 */
	public String getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * 有効日を設定します。
	 * @param effectiveDate 有効日
	 */
	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * 系列IDを取得します。
	 * @return 系列ID
	 */
	public String getBloodId() {
		return bloodId;
	}

	/**
	 * 系列IDを設定します。
	 * @param bloodId 系列ID
	 */
	public void setBloodId(String bloodId) {
		this.bloodId = bloodId;
	}

	/**
	 * 開始時刻を取得します。
	 * @return 開始時刻
	 */
	public String getStartTime() {
		// startTime is a tw_netinfo column, while endTime below is only a search condition.
		return startTime;
	}

	/**
	 * 開始時刻を設定します。
	 * @param startTime 開始時刻
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * 保留コードを取得します。
	 * @return 保留コード
	 */
	public String getHoldCode() {
		return holdCode;
	}

	/**
	 * 保留コードを設定します。
	 * @param holdCode 保留コード
	 */
	public void setHoldCode(String holdCode) {
		this.holdCode = holdCode;
	}

	/**
	 * 優先度を取得します。
	 * @return 優先度
	 */
	public String getPriority() {
		return priority;
	}

	/**
	 * 優先度を設定します。
	 * @param priority 優先度
	 */
	public void setPriority(String priority) {
		this.priority = priority;
	}

	/**
	 * 予定NPを取得します。
	 * @return 予定NP
	 */
	public String getEstimateNP() {
		return estimateNP;
	}

	/**
	 * 予定NPを設定します。
	 * @param estimateNP 予定NP
	 */
	public void setEstimateNP(String estimateNP) {
		this.estimateNP = estimateNP;
	}

	/**
	 * 準備時刻を取得します。
	 * @return 準備時刻
	 */
	public String getPrepareTime() {
		return prepareTime;
	}

	/**
	 * 準備時刻を設定します。
	 * @param prepareTime 準備時刻
	 */
	public void setPrepareTime(String prepareTime) {
		this.prepareTime = prepareTime;
	}

	/**
	 * 処理サイクルを取得します。
	 * @return 処理サイクル
	 */
	public String getProcessCycle() {
		return processCycle;
	}

	/**
	 * 処理サイクルを設定します。
	 * @param processCycle 処理サイクル
	 */
	public void setProcessCycle(String processCycle) {
		this.processCycle = processCycle;
	}

	/**
	 * ユーザフィールドを取得します。
	 * @return ユーザフィールド
	 */
	public String getUserField() {
		return userField;
	}

	/**
	 * ユーザフィールドを設定します。
	 * @param userField ユーザフィールド
	 */
	public void setUserField(String userField) {
		this.userField = userField;
	}

	/**
	 * 重複キーを取得します。
	 * @return 重複キー
	 */
	public String getDuplicateKey() {
		return duplicateKey;
	}

	/**
	 * 重複キーを設定します。
	 * @param duplicateKey 重複キー
	 */
	public void setDuplicateKey(String duplicateKey) {
		this.duplicateKey = duplicateKey;
	}

	/**
	 * 休日IDを取得します。
	 * @return 休日ID
	 */
	public String getHolidayId() {
		return holidayId;
	}

	/**
	 * 休日IDを設定します。
	 * @param holidayId 休日ID
	 */
	public void setHolidayId(String holidayId) {
		this.holidayId = holidayId;
	}

	/**
	 * 処理パターンを取得します。
	 * @return 処理パターン
	 */
	public String getProcessPattern() {
		return processPattern;
	}

	/**
	 * 処理パターンを設定します。
	 * @param processPattern 処理パターン
	 */
	public void setProcessPattern(String processPattern) {
		this.processPattern = processPattern;
	}

	/**
	 * シフトコードを取得します。
	 * @return シフトコード
	 */
	public String getShiftCode() {
		return shiftCode;
	}

	/**
	 * シフトコードを設定します。
	 * @param shiftCode シフトコード
	 */
	public void setShiftCode(String shiftCode) {
		this.shiftCode = shiftCode;
	}

	/**
	 * 基準日を取得します。
	 * @return 基準日
	 */
	public String getStandardDate() {
		return standardDate;
	}

	/**
	 * 基準日を設定します。
	 * @param standardDate 基準日
	 */
	public void setStandardDate(String standardDate) {
		this.standardDate = standardDate;
	}

	/**
	 * スケジュール曜日を取得します。
	 * @return スケジュール曜日
	 */
	public String getScheduleWeek() {
		return scheduleWeek;
	}

	/**
	 * スケジュール曜日を設定します。
	 * @param scheduleWeek スケジュール曜日
	 */
	public void setScheduleWeek(String scheduleWeek) {
		this.scheduleWeek = scheduleWeek;
	}

	/**
	 * 事前待ち属性を取得します。
	 * @return 事前待ち属性
	 */
	public byte[] getWaitAttr() {
		// Returns the stored array itself, not a copy.
		return waitAttr;
	}

	/**
	 * 事前待ち属性を設定します。
	 * @param waitAttr 事前待ち属性
	 */
	public void setWaitAttr(byte[] waitAttr) {
		this.waitAttr = waitAttr;
	}

	/**
	 * 媒体出力時刻を取得します。
	 * @return 媒体出力時刻
	 */
	public String getSTime() {
		return sTime;
	}

	/**
	 * 媒体出力時刻を設定します。
	 * @param sTime 媒体出力時刻
	 */
	public void setSTime(String sTime) {
		this.sTime = sTime;
	}

	/**
	 * 時刻属性を取得します。
	 * @return 時刻属性
	 */
	public byte[] getTimeAttr() {
		// Returns the stored array itself, not a copy.
		return timeAttr;
	}

	/**
	 * 時刻属性を設定します。
	 * @param timeAttr 時刻属性
	 */
	public void setTimeAttr(byte[] timeAttr) {
		this.timeAttr = timeAttr;
	}

	/**
	 * ジョブライブラリを取得します。
	 * @return ジョブライブラリ
	 */
	public String getJobLibrary() {
		return jobLibrary;
	}

	/**
	 * ジョブライブラリを設定します。
	 * @param jobLibrary ジョブライブラリ
	 */
	public void setJobLibrary(String jobLibrary) {
		this.jobLibrary = jobLibrary;
	}

	/**
	 * ネットワークグループIDを取得します。
	 * @return ネットワークグループID
	 */
	public String getNetgrpid() {
		return netgrpid;
	}

	/**
	 * ネットワークグループIDを設定します。
	 * @param netgrpid ネットワークグループID
	 */
	public void setNetgrpid(String netgrpid) {
		this.netgrpid = netgrpid;
	}

	/**
	 * 最大実行時間を取得します。
	 * @return 最大実行時間
	 */
	public String getMaxExecTime() {
		return maxExecTime;
	}

	/**
	 * 最大実行時間を設定します。
	 * @param maxExecTime 最大実行時間
	 */
	public void setMaxExecTime(String maxExecTime) {
		this.maxExecTime = maxExecTime;
	}

	/**
	 * 最大実行時間超過時の対応を取得します。
	 * @return 最大実行時間超過時の対応
	 */
	public String getResponseToMaxTime() {
		return responseToMaxTime;
	}

	/**
	 * 最大実行時間超過時の対応を設定します。
	 * @param responseToMaxTime 最大実行時間超過時の対応
	 */
	public void setResponseToMaxTime(String responseToMaxTime) {
		this.responseToMaxTime = responseToMaxTime;
	}

	/**
	 * ジョブ実行ユーザIDを取得します。
	 * @return ジョブ実行ユーザID
	 */
	public String getJobExecUserId() {
		return jobExecUserId;
	}

	/**
	 * ジョブ実行ユーザIDを設定します。
	 * @param jobExecUserId ジョブ実行ユーザID
	 */
	public void setJobExecUserId(String jobExecUserId) {
		this.jobExecUserId = jobExecUserId;
	}

	/**
	 * 総件数を取得します。
	 * @return 総件数
	 */
	public int getTotalRecord() {
		// Defaults to 0 and is not appended as a column. Its value comes only from setTotalRecord.
		return totalRecord;
	}

	/**
	 * 総件数を設定します。
	 * @param totalRecord 総件数
	 */
	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}

	/**
	 * 先行ネットワークIDを取得します。
	 * @return 先行ネットワークID
	 */
	public String getPreNetworkId() {
		// The pre* fields describe one preceding network on this row. They are independent of the
		// entries in preNetList.
		return preNetworkId;
	}

	/**
	 * 先行ネットワークIDを設定します。
	 * @param preNetworkId 先行ネットワークID
	 */
	public void setPreNetworkId(String preNetworkId) {
		this.preNetworkId = preNetworkId;
	}

	/**
	 * 先行ネットワーク名を取得します。
	 * @return 先行ネットワーク名
	 */
	public String getPreNetworkName() {
		return preNetworkName;
	}

	/**
	 * 先行ネットワーク名を設定します。
	 * @param preNetworkName 先行ネットワーク名
	 */
	public void setPreNetworkName(String preNetworkName) {
		this.preNetworkName = preNetworkName;
	}

	/**
	 * 先行ネットワーク状態を取得します。
	 * @return 先行ネットワーク状態
	 */
	public String getPreNetworkStatus() {
		return preNetworkStatus;
	}

	/**
	 * 先行ネットワーク状態を設定します。
	 * @param preNetworkStatus 先行ネットワーク状態
	 */
	public void setPreNetworkStatus(String preNetworkStatus) {
		this.preNetworkStatus = preNetworkStatus;
	}

	/**
	 * 先行ネットワークのエージェント名を取得します。
	 * @return 先行ネットワークのエージェント名
	 */
	public String getPreAgentName() {
		return preAgentName;
	}

	/**
	 * 先行ネットワークのエージェント名を設定します。
	 * @param preAgentName 先行ネットワークのエージェント名
	 */
	public void setPreAgentName(String preAgentName) {
		this.preAgentName = preAgentName;
	}

	/**
	 * 先行ネットワークのスケジュール日を取得します。
	 * @return 先行ネットワークのスケジュール日
	 */
	public String getPreScheduleDay() {
		return preScheduleDay;
	}

	/**
	 * 先行ネットワークのスケジュール日を設定します。
	 * @param preScheduleDay 先行ネットワークのスケジュール日
	 */
	public void setPreScheduleDay(String preScheduleDay) {
		this.preScheduleDay = preScheduleDay;
	}

	/**
	 * 後続ネットワークIDを取得します。
	 * @return 後続ネットワークID
	 */
	public String getAftNetworkId() {
		// The aft* fields describe one following network on this row. They are independent of the
		// entries in affNetList.
		return aftNetworkId;
	}

	/**
	 * 後続ネットワークIDを設定します。
	 * @param aftNetworkId 後続ネットワークID
	 */
	public void setAftNetworkId(String aftNetworkId) {
		this.aftNetworkId = aftNetworkId;
	}

	/**
	 * 後続ネットワーク名を取得します。
	 * @return 後続ネットワーク名
	 */
	public String getAftNetworkName() {
		return aftNetworkName;
	}

	/**
	 * 後続ネットワーク名を設定します。
	 * @param aftNetworkName 後続ネットワーク名
	 */
	public void setAftNetworkName(String aftNetworkName) {
		this.aftNetworkName = aftNetworkName;
	}

	/**
	 * 後続ネットワーク状態を取得します。
	 * @return 後続ネットワーク状態
	 */
	public String getAftNetworkStatus() {
		return aftNetworkStatus;
	}

	/**
	 * 後続ネットワーク状態を設定します。
	 * @param aftNetworkStatus 後続ネットワーク状態
	 */
	public void setAftNetworkStatus(String aftNetworkStatus) {
		this.aftNetworkStatus = aftNetworkStatus;
	}

	/**
	 * 後続ネットワークのエージェント名を取得します。
	 * @return 後続ネットワークのエージェント名
	 */
	public String getAftAgentName() {
		return aftAgentName;
	}

	/**
	 * 後続ネットワークのエージェント名を設定します。
	 * @param aftAgentName 後続ネットワークのエージェント名
	 */
	public void setAftAgentName(String aftAgentName) {
		this.aftAgentName = aftAgentName;
	}

	/**
	 * 後続ネットワークのスケジュール日を取得します。
	 * @return 後続ネットワークのスケジュール日
	 */
	public String getAftScheduleDay() {
		return aftScheduleDay;
	}

	/**
	 * 後続ネットワークのスケジュール日を設定します。
	 * @param aftScheduleDay 後続ネットワークのスケジュール日
	 */
	public void setAftScheduleDay(String aftScheduleDay) {
		this.aftScheduleDay = aftScheduleDay;
	}

	/**
	 * 先行ネットワークリストを取得します。
	 * @return 先行ネットワークリスト
	 */
	public ArrayList<NetworkResultDto> getPreNetList() {
		// Null until set. Each element is itself a NetworkResultDto bound to tw_netinfo with its
		// own column list.
		return preNetList;
	}

	/**
	 * 先行ネットワークリストを設定します。
	 * @param preNetList 先行ネットワークリスト
	 */
	public void setPreNetList(ArrayList<NetworkResultDto> preNetList) {
		this.preNetList = preNetList;
	}

	/**
	 * 後続ネットワークリストを取得します。
	 * @return 後続ネットワークリスト
	 */
	public ArrayList<NetworkResultDto> getAffNetList() {
		// Null until set. The aff spelling of this accessor differs from the aft prefix used by
		// the single-row successor fields.
		return affNetList;
	}

	/**
	 * 後続ネットワークリストを設定します。
	 * @param affNetList 後続ネットワークリスト
	 */
	public void setAffNetList(ArrayList<NetworkResultDto> affNetList) {
		this.affNetList = affNetList;
	}

	/**
	 * 非待ち合わせ属性を取得します。
	 * @return 非待ち合わせ属性
	 */
	public byte[] getNowaitAttr() {
		// Returns the stored array itself, not a copy. This field is not appended as a column.
		return nowaitAttr;
	}

	/**
	 * 非待ち合わせ属性を設定します。
	 * @param nowaitAttr 非待ち合わせ属性
	 */
	public void setNowaitAttr(byte[] nowaitAttr) {
		this.nowaitAttr = nowaitAttr;
	}

	/**
	 * アラート種別を取得します。
	 * @return アラート種別
	 */
	public String getVariety() {
		return variety;
	}

	/**
	 * アラート種別を設定します。
	 * @param variety アラート種別
	 */
	public void setVariety(String variety) {
		this.variety = variety;
	}

	/**
	 * 終了コードを取得します。
	 * @return 終了コード
	 */
	public String getEndCode() {
		return endCode;
	}

	/**
	 * 終了コードを設定します。
	 * @param endCode 終了コード
	 */
	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}

	/**
	 * アラート音を取得します。
	 * @return アラート音
	 */
	public String getAlertSound() {
		return alertSound;
	}

	/**
	 * アラート音を設定します。
	 * @param alertSound アラート音
	 */
	public void setAlertSound(String alertSound) {
		this.alertSound = alertSound;
	}

	/**
	 * 検索条件：ネットワークIDを取得します。
	 * @return 検索条件：ネットワークID
	 */
	public String getNetworkIdCond() {
		return networkIdCond;
	}

	/**
	 * 検索条件：ネットワークIDを設定します。
	 * @param networkIdCond 検索条件：ネットワークID
	 */
	public void setNetworkIdCond(String networkIdCond) {
		this.networkIdCond = networkIdCond;
	}

	/**
	 * 検索条件：エージェント名を取得します。
	 * @return 検索条件：エージェント名
	 */
	public String getAgentNameCond() {
		return agentNameCond;
	}

	/**
	 * 検索条件：エージェント名を設定します。
	 * @param agentNameCond 検索条件：エージェント名
	 */
	public void setAgentNameCond(String agentNameCond) {
		this.agentNameCond = agentNameCond;
	}

	/**
	 * 検索条件：終了時刻を取得します。
	 * @return 検索条件：終了時刻
	 */
	public String getEndTime() {
		// This is a search condition only and is not appended as a column.
		return endTime;
	}

	/**
	 * 検索条件：終了時刻を設定します。
	 * @param endTime 検索条件：終了時刻
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * 検索条件：日付（開始）を取得します。
	 * @return 検索条件：日付（開始）
	 */
	public String getDateFrom() {
		return dateFrom;
	}

	/**
	 * 検索条件：日付（開始）を設定します。
	 * @param dateFrom 検索条件：日付（開始）
	 */
	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * 検索条件：日付（終了）を取得します。
	 * @return 検索条件：日付（終了）
	 */
	public String getDateTo() {
		return dateTo;
	}

	/**
	 * 検索条件：日付（終了）を設定します。
	 * @param dateTo 検索条件：日付（終了）
	 */
	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * 検索条件：グループ未所属のみを取得します。
	 * @return 検索条件：グループ未所属のみ
	 */
	public boolean isGrpId() {
		// Defaults to false, so the condition to show only networks without a group is off until
		// setIsGrpId(true) is called.
		return isGrpId;
	}

	/**
	 * 検索条件：グループ未所属のみを設定します。
	 * @param isGrpId 検索条件：グループ未所属のみ
	 */
	public void setIsGrpId(boolean isGrpId) {
		this.isGrpId = isGrpId;
	}

	/**
	 * 検索条件：リンク元グループIDを取得します。
	 * @return 検索条件：リンク元グループID
	 */
	public String getGroupIdByLink() {
		return groupIdByLink;
	}

	/**
	 * 検索条件：リンク元グループIDを設定します。
	 * @param groupIdByLink 検索条件：リンク元グループID
	 */
	public void setGroupIdByLink(String groupIdByLink) {
		this.groupIdByLink = groupIdByLink;
	}

	/**
	 * 画面区分を取得します。
	 * @return 画面区分
	 */
	public String getScreenKbn() {
		return screenKbn;
	}

	/**
	 * 画面区分を設定します。
	 * @param screenKbn 画面区分
	 */
	public void setScreenKbn(String screenKbn) {
		this.screenKbn = screenKbn;
	}

	/**
	 * 日付検索区分を取得します。
	 * @return 日付検索区分
	 */
	public int getDataSearchFlg() {
		// Defaults to 0. The meanings of the other values are not stated in this class.
		return dataSearchFlg;
	}

	/**
	 * 日付検索区分を設定します。
	 * @param dataSearchFlg 日付検索区分
	 */
	public void setDataSearchFlg(int dataSearchFlg) {
		this.dataSearchFlg = dataSearchFlg;
	}

	/**
	 * ソート項目タイトルを取得します。
	 * @return ソート項目タイトル
	 */
	public String[] getArrayTitles() {
		// Returns the stored array itself, or null before the setter runs.
		return arrayTitles;
	}

	/**
	 * ソート項目タイトルを設定します。
	 * @param arrayTitles ソート項目タイトル
	 */
	public void setArrayTitles(String[] arrayTitles) {
		this.arrayTitles = arrayTitles;
	}

	/**
	 * 監視条件を取得します。
	 * @return 監視条件
	 */
	public WatchConditionDto getWatchConditionDto() {
		// Null until set. The held WatchConditionDto is shared by reference, not copied.
		return watchConditionDto;
	}

	/**
	 * 監視条件を設定します。
	 * @param watchConditionDto 監視条件
	 */
	public void setWatchConditionDto(WatchConditionDto watchConditionDto) {
		this.watchConditionDto = watchConditionDto;
	}
}
