package bsp.auto.dto;

import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

/**
 * ネットワーク定義DTO（tm_networkn）
 * （ネットワーク定義と、そのジョブ・先行ネットワーク・リソース・待ち条件などの関連情報を保持する）
 */
public class NetworkDefineDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/** 有効番号 */
	private int effectiveNumber;

	/** ネットワーク有効日 */
	private String effectDate;

	/** 更新前のネットワーク有効日 */
	private String effectDateForUpdate;

	/** ネットワークコメント */
	private String networkComment;

	/** ネットワーク属性 */
	private byte[] networkAttr;

	/** ネットワーク詳細コメント */
	private String networkDetail;

	/** グループID */
	private String groupId;

	/** 開始時刻 */
	private String stime;

	/** ユーザ部 */
	private String userField;

	/** システム修飾子 */
	private String systemQualifier;

	/** クラス */
	private String klass;

	/** 保留コード */
	private String holdCode;

	/** プライオリティ */
	private String priority;

	/** リソース（資源チェック） */
	private String resource;

	/** 開始遅延チェック */
	private String startDelay;

	/** 遅延許容時間（開始遅延） */
	private String startDelayTime;

	/** 終了遅延チェック */
	private String endDelay;

	/** 遅延許容時間（終了遅延） */
	private String endDelayTime;

	/** 打ち切り時間 */
	private String intervalEndTime;

	/** 時間間隔 */
	private int timeInterval;

	/** 開始前プラグイン */
	private String beforePlugin;

	/** 開始前プラグインID */
	private String beforePluginId;

	/** 開始前プラグインパラメタ */
	private String beforePluginParam;

	/** 終了後プラグイン */
	private String afterPlugin;

	/** 終了後プラグインID */
	private String afterPluginId;

	/** 終了後プラグインパラメタ */
	private String afterPluginParam;

	/** ジョブ実行ユーザID */
	private String jobExecUserId;

	/** 最大実行時間 */
	private int maxExecTime;

	/** 最大実行時間超過時の対応 */
	private String responseToMaxTime;

	/** 予備 */
	private String reserve;

	/** ジョブ総数 */
	private String jobTotal;

	/** プロセスグループ */
	private String processGroup;

	/** 実行日 */
	private String execDate;

	/** 実行曜日 */
	private String execWeek;

	/** ＮＰ番号 */
	private String npNumber;

	/** ＣＰＵ使用日 */
	private String cpuDate;

	/** ＣＰＵ使用時間 */
	private String cpuTime;

	/** プロセス名 */
	private String procName;

	/** 登録日 */
	private String registDate;

	/** 更新日 */
	private String updDate;

	/** 先行ネットワーク総数 */
	private String preNetworkNum;

	/** ユーザID */
	private String userId;

	/** ダミーネットワーク */
	private String dummyNet;

	/** デッドライン１ */
	private String deadLine1;

	/** デッドライン２ */
	private String deadLine2;

	/** エリアコード */
	private String areaCode;

	/** 付加情報 */
	private String netDesc;

	/** 表示階層 */
	private String layer;

	/** 実行状態 */
	private String execStatus;

	/** コネクトID */
	private int connectId;

	/** ロックフラグ */
	private byte[] lockFlag;

	/** ピクチャID */
	private String pictureId;

	/** グループ名 */
	private String groupName;

	/** 失効日 */
	private String expiryDate;

	/** 先行ネットワークID */
	private String preNetworkId;

	/** リソースID */
	private String resourceId;

	/** 先行ネットワークIDリスト */
	private List<String> preNetworkIdList = new ArrayList<String>();

	/** リソースIDリスト */
	private List<String> resourceIdList = new ArrayList<String>();

	/** 先行ネットワークID（日別一覧表示用） */
	private String preNetworkIds1;

	/** リソースID（日別一覧表示用） */
	private String resourceIds1;

	/** 開始前プラグイン指定 */
	private boolean beforePluginFlag;

	/** 終了後プラグイン指定 */
	private boolean afterPluginFlag;

	/** 資源チェック指定 */
	private boolean resourceFlag;

	/** 開始遅延の自動発行 */
	private boolean startDelayFlag;

	/** 終了遅延の自動発行 */
	private boolean endDelayFlag;

	/** 開始時刻（自）時 */
	private String startTime1Hour;

	/** 開始時刻（自）分 */
	private String startTime1Minute;

	/** 開始時刻（至）時 */
	private String startTime2Hour;

	/** 開始時刻（至）分 */
	private String startTime2Minute;

	/** 検索条件：ジョブID */
	private String jobId;

	/** 検索条件：関連ID */
	private String relatedId;

	/** 検索区分 */
	private String searchFlg;

	/** 検索条件：開始時刻（自） */
	private String startTime1;

	/** 検索条件：開始時刻（至） */
	private String startTime2;

	/** 検索条件：グループID（画面保持） */
	private String groupIdHid;

	/** 有効フラグ */
	private String effectiveFlag;

	/** スケジュール検索フラグ */
	private int scheduleSearchFlag;

	/** チャート表示か */
	private boolean chart;

	/** 日別ネットワークチャートか */
	private boolean dailyNetworkChartFlag;

	/** 監視ID */
	private String monitorId;

	/** 基準日 */
	private String baseDate;

	/** 日別スケジュール日 */
	private String dnwkSchDate;

	/** 有効番号（文字列） */
	private String effectiveNumber1;

	/** 有効フラグ（td_effective） */
	private byte[] effectFlag;

	/** 有効日の総数 */
	private int totentry;

	/** プラグインの総数 */
	private int totPlug;

	/** ネットワーク日別管理情報 */
	private DailyNetworkScheduleDto dainskDto;

	/** ネットワークスケジュール */
	private NetworkScheduleDto netschDto;

	/** ジョブ情報リスト */
	private ArrayList<TmJobInfoDto> jobInfoList = new ArrayList<TmJobInfoDto>();

	/** リソース管理（ネットワーク別）リスト */
	private ArrayList<TmResManageNDto> rmNetList = new ArrayList<TmResManageNDto>();

	/** 待ち条件リスト */
	private ArrayList<DataWaitDefineDto> dataWaitList = new ArrayList<DataWaitDefineDto>();

	/** 先行ネットワークリスト */
	private ArrayList<TdPreNetworkDto> preNkList = new ArrayList<TdPreNetworkDto>();

	/** 後続ネットワークリスト */
	private ArrayList<TdPreNetworkDto> affNetList;

	/** ネットグループリスト */
	private ArrayList<NetGRPDDto> netGrpList = new ArrayList<NetGRPDDto>();

	/** プラグインリスト */
	private ArrayList<TmPluginNJDto> pluginList = new ArrayList<TmPluginNJDto>();

	/** 有効日リスト */
	private ArrayList<TdEffectiveDto> effectDateList = new ArrayList<TdEffectiveDto>();

	/** ネットワーク定義リスト（世代別） */
	private ArrayList<NetworkDefineDto> networkList = new ArrayList<NetworkDefineDto>();

	/**
	 * コンストラクタ
	 */
	public NetworkDefineDto() {
		// Only the names added to columnNameList are tm_networkn columns. The screen, search, flag
		// and list fields are not columns: effectDateForUpdate, the plugin IDs and parameters,
		// startTime1 and startTime2, the lists, and others.
		super();
		tableName = "tm_networkn";
		columnNameList.add("networkId");
		columnNameList.add("effectDate");
		columnNameList.add("effectiveNumber");
		columnNameList.add("networkComment");
		columnNameList.add("networkAttr");
		columnNameList.add("groupId");
		columnNameList.add("stime");
		columnNameList.add("userField");
		columnNameList.add("networkDetail");
		columnNameList.add("systemQualifier");
		columnNameList.add("klass");
		columnNameList.add("holdCode");
		columnNameList.add("priority");
		columnNameList.add("resource");
		columnNameList.add("startDelay");
		columnNameList.add("startDelayTime");
		columnNameList.add("endDelay");
		columnNameList.add("endDelayTime");
		columnNameList.add("intervalEndTime");
		columnNameList.add("timeInterval");
		columnNameList.add("beforePlugin");
		columnNameList.add("afterPlugin");
		columnNameList.add("jobExecUserId");
		columnNameList.add("maxExecTime");
		columnNameList.add("responseToMaxTime");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");
		columnNameList.add("reserve");
		columnNameList.add("jobTotal");
		columnNameList.add("processGroup");
		columnNameList.add("execDate");
		columnNameList.add("execWeek");
		columnNameList.add("npNumber");
		columnNameList.add("cpuDate");
		columnNameList.add("cpuTime");
		columnNameList.add("procName");
		columnNameList.add("registDate");
		columnNameList.add("updDate");
		columnNameList.add("preNetworkNum");
		columnNameList.add("userId");
		columnNameList.add("dummyNet");
		columnNameList.add("deadLine1");
		columnNameList.add("deadLine2");
		columnNameList.add("areaCode");
		columnNameList.add("netDesc");
		columnNameList.add("layer");
		columnNameList.add("execStatus");
		columnNameList.add("connectId");
		columnNameList.add("lockFlag");
		columnNameList.add("pictureId");
		// The key is networkId plus effectiveNumber, so each generation of one network is its own
		// row. effectDate is a plain column and can change without changing the key.
		pkNameList.add("networkId");
		pkNameList.add("effectiveNumber");
	}

	/**
	 * ネットワーク属性のビット文字列を取得します。
	 * （先頭桁から I - H - T - M - R の各属性を表す。属性なしの場合は null）
	 * @return ネットワーク属性のビット文字列
	 */
	public String getAttribute() {
		// Alias of getAllNetworkAttr, so both names give the same string, or null.
		return getAllNetworkAttr();
	}

	/**
	 * ネットワーク属性のビット文字列を取得します（一覧の列「attribute」）。
	 * @return ネットワーク属性のビット文字列
	 */
	public String getAllNetworkAttr() {
		// A missing or empty array gives null, not a string of zeros, so display code must handle
		// null.
		if (networkAttr == null || networkAttr.length == 0) {
			return null;
		}
		// Only the first byte is rendered, as 8 digits, and later bytes of networkAttr never
		// appear. By the method comment the leading digit is I, which is the 0x80 bit that
		// getNetworkAttrI tests.
		return StringUtils.byteToString(networkAttr[0], 8);
	}

	/**
	 * ネットワーク属性（I：事前待ち）を取得します。
	 * @return 属性 I を持つ場合 true
	 */
	public boolean getNetworkAttrI() {
		if (networkAttr == null || networkAttr.length == 0) {
			return false;
		}
		// The byte is widened to a signed int before masking, but 0x80 keeps only bit 7. The
		// result is non-zero exactly when that bit is set: (byte) 0xC0, which is -64, gives 0x80
		// and so true.
		return (networkAttr[0] & 0x80) != 0;
	}

	/**
	 * ネットワーク属性（I：事前待ち）を設定します。
	 * @param networkAttrI 属性 I を持つ場合 true
	 */
	public void setNetworkAttrI(boolean networkAttrI) {
		byte[] attr;
		if (networkAttr == null || networkAttr.length == 0) {
			attr = new byte[1];
		} else {
			// Works on a copy, so an array a caller passed to setNetworkAttr or got from
			// getNetworkAttr keeps its old bits. Only this DTO sees the change.
			attr = networkAttr.clone();
		}
		if (networkAttrI) {
			// Sets bit 7 and keeps the other seven bits, so 0x40 becomes 0xC0.
			attr[0] = (byte) (attr[0] | 0x80);
		} else {
			// Clears bit 7 only, so the other seven bits stay and 0xC0 becomes 0x40.
			attr[0] = (byte) (attr[0] & 0x7F);
		}
		networkAttr = attr;
	}

	/**
	 * 先行ネットワークID（空白区切り）を取得します。
	 * @return 先行ネットワークID
	 */
	public String getPreNetworkIds() {
		// Built from preNetworkIdList only; preNetworkId and preNetworkIds1 are not read.
		return joinIds(preNetworkIdList);
	}

	/**
	 * リソースID（空白区切り）を取得します。
	 * @return リソースID
	 */
	public String getResourceIds() {
		// Built from resourceIdList only; resourceId and resourceIds1 are not read.
		return joinIds(resourceIdList);
	}

	/**
	 * IDリストを空白区切りの文字列にします。
	 * @param idList IDリスト
	 * @return 空白区切りの文字列
	 */
	private String joinIds(List<String> idList) {
		// Every ID, the last one included, is followed by NetworkUtils.HALF_SPACE. ["A", "B"]
		// gives "A B " with a trailing separator, and an empty list gives "". A null list throws
		// NullPointerException, and a null entry is written as the text "null".
		StringBuilder buf = new StringBuilder();
		for (String id : idList) {
			buf.append(id).append(NetworkUtils.HALF_SPACE);
		}
		return buf.toString();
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
	 * 有効番号を取得します。
	 * @return 有効番号
	 */
	public int getEffectiveNumber() {
		// Part of the key together with networkId, and 0 until set.
		return effectiveNumber;
	}

	/**
	 * 有効番号を設定します。
	 * @param effectiveNumber 有効番号
	 */
	public void setEffectiveNumber(int effectiveNumber) {
		this.effectiveNumber = effectiveNumber;
	}

	/**
	 * ネットワーク有効日を取得します。
	 * @return ネットワーク有効日
	 */
	public String getEffectDate() {
		return effectDate;
	}

	/**
	 * ネットワーク有効日を設定します。
	 * @param effectDate ネットワーク有効日
	 */
	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}

	/**
	 * 更新前のネットワーク有効日を取得します。
	 * @return 更新前のネットワーク有効日
	 */
	public String getEffectDateForUpdate() {
		return effectDateForUpdate;
	}

	/**
	 * 更新前のネットワーク有効日を設定します。
	 * @param effectDateForUpdate 更新前のネットワーク有効日
	 */
	public void setEffectDateForUpdate(String effectDateForUpdate) {
		this.effectDateForUpdate = effectDateForUpdate;
	}

	/**
	 * ネットワークコメントを取得します。
	 * @return ネットワークコメント
	 */
	public String getNetworkComment() {
		return networkComment;
	}

	/**
	 * ネットワークコメントを設定します。
	 * @param networkComment ネットワークコメント
	 */
	public void setNetworkComment(String networkComment) {
		this.networkComment = networkComment;
	}

	/**
	 * ネットワーク属性を取得します。
	 * @return ネットワーク属性
	 */
	public byte[] getNetworkAttr() {
		// Returns the held array itself, so in-place changes by the caller alter this DTO.
		return networkAttr;
	}

	/**
	 * ネットワーク属性を設定します。
	 * @param networkAttr ネットワーク属性
	 */
	public void setNetworkAttr(byte[] networkAttr) {
		// Keeps the given array, not a copy. Null or an empty array makes getAllNetworkAttr return
		// null and getNetworkAttrI return false.
		this.networkAttr = networkAttr;
	}

	/**
	 * ネットワーク詳細コメントを取得します。
	 * @return ネットワーク詳細コメント
	 */
	public String getNetworkDetail() {
		return networkDetail;
	}

	/**
	 * ネットワーク詳細コメントを設定します。
	 * @param networkDetail ネットワーク詳細コメント
	 */
	public void setNetworkDetail(String networkDetail) {
		this.networkDetail = networkDetail;
	}

	/**
	 * グループIDを取得します。
	 * @return グループID
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * グループIDを設定します。
	 * @param groupId グループID
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * 開始時刻を取得します。
	 * @return 開始時刻
	 */
	public String getStime() {
		// stime is the stored start time column. startTime1 and startTime2 are separate search
		// bounds and never read it.
		return stime;
	}

	/**
	 * 開始時刻を設定します。
	 * @param stime 開始時刻
	 */
	public void setStime(String stime) {
		this.stime = stime;
	}

	/**
	 * ユーザ部を取得します。
	 * @return ユーザ部
	 */
	public String getUserField() {
		return userField;
	}

	/**
	 * ユーザ部を設定します。
	 * @param userField ユーザ部
	 */
	public void setUserField(String userField) {
		this.userField = userField;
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
	 * プライオリティを取得します。
	 * @return プライオリティ
	 */
	public String getPriority() {
		return priority;
	}

	/**
	 * プライオリティを設定します。
	 * @param priority プライオリティ
	 */
	public void setPriority(String priority) {
		this.priority = priority;
	}

	/**
	 * リソース（資源チェック）を取得します。
	 * @return リソース（資源チェック）
	 */
	public String getResource() {
		// resource is the stored column and resourceFlag is a separate boolean; neither setter
		// updates the other.
		return resource;
	}

	/**
	 * リソース（資源チェック）を設定します。
	 * @param resource リソース（資源チェック）
	 */
	public void setResource(String resource) {
		this.resource = resource;
	}

	/**
	 * 開始遅延チェックを取得します。
	 * @return 開始遅延チェック
	 */
	public String getStartDelay() {
		return startDelay;
	}

	/**
	 * 開始遅延チェックを設定します。
	 * @param startDelay 開始遅延チェック
	 */
	public void setStartDelay(String startDelay) {
		this.startDelay = startDelay;
	}

	/**
	 * 遅延許容時間（開始遅延）を取得します。
	 * @return 遅延許容時間（開始遅延）
	 */
	public String getStartDelayTime() {
		return startDelayTime;
	}

	/**
	 * 遅延許容時間（開始遅延）を設定します。
	 * @param startDelayTime 遅延許容時間（開始遅延）
	 */
	public void setStartDelayTime(String startDelayTime) {
		this.startDelayTime = startDelayTime;
	}

	/**
	 * 終了遅延チェックを取得します。
	 * @return 終了遅延チェック
	 */
	public String getEndDelay() {
		return endDelay;
	}

	/**
	 * 終了遅延チェックを設定します。
	 * @param endDelay 終了遅延チェック
	 */
	public void setEndDelay(String endDelay) {
		this.endDelay = endDelay;
	}

	/**
	 * 遅延許容時間（終了遅延）を取得します。
	 * @return 遅延許容時間（終了遅延）
	 */
	public String getEndDelayTime() {
		return endDelayTime;
	}

	/**
	 * 遅延許容時間（終了遅延）を設定します。
	 * @param endDelayTime 遅延許容時間（終了遅延）
	 */
	public void setEndDelayTime(String endDelayTime) {
		this.endDelayTime = endDelayTime;
	}

	/**
	 * 打ち切り時間を取得します。
	 * @return 打ち切り時間
	 */
	public String getIntervalEndTime() {
		return intervalEndTime;
	}

	/**
	 * 打ち切り時間を設定します。
	 * @param intervalEndTime 打ち切り時間
	 */
	public void setIntervalEndTime(String intervalEndTime) {
		this.intervalEndTime = intervalEndTime;
	}

	/**
	 * 時間間隔を取得します。
	 * @return 時間間隔
	 */
	public int getTimeInterval() {
		return timeInterval;
	}

	/**
	 * 時間間隔を設定します。
	 * @param timeInterval 時間間隔
	 */
	public void setTimeInterval(int timeInterval) {
		this.timeInterval = timeInterval;
	}

	/**
	 * 開始前プラグインを取得します。
	 * @return 開始前プラグイン
	 */
	public String getBeforePlugin() {
		// beforePlugin is a column. beforePluginId, beforePluginParam and beforePluginFlag are not
		// in the column list, and no setter keeps them in step with it.
		return beforePlugin;
	}

	/**
	 * 開始前プラグインを設定します。
	 * @param beforePlugin 開始前プラグイン
	 */
	public void setBeforePlugin(String beforePlugin) {
		this.beforePlugin = beforePlugin;
	}

	/**
	 * 開始前プラグインIDを取得します。
	 * @return 開始前プラグインID
	 */
	public String getBeforePluginId() {
		return beforePluginId;
	}

	/**
	 * 開始前プラグインIDを設定します。
	 * @param beforePluginId 開始前プラグインID
	 */
	public void setBeforePluginId(String beforePluginId) {
		this.beforePluginId = beforePluginId;
	}

	/**
	 * 開始前プラグインパラメタを取得します。
	 * @return 開始前プラグインパラメタ
	 */
	public String getBeforePluginParam() {
		return beforePluginParam;
	}

	/**
	 * 開始前プラグインパラメタを設定します。
	 * @param beforePluginParam 開始前プラグインパラメタ
	 */
	public void setBeforePluginParam(String beforePluginParam) {
		this.beforePluginParam = beforePluginParam;
	}

	/**
	 * 終了後プラグインを取得します。
	 * @return 終了後プラグイン
	 */
	public String getAfterPlugin() {
		// afterPlugin is a column. afterPluginId, afterPluginParam and afterPluginFlag are not in
		// the column list, and no setter keeps them in step with it.
		return afterPlugin;
	}

	/**
	 * 終了後プラグインを設定します。
	 * @param afterPlugin 終了後プラグイン
	 */
	public void setAfterPlugin(String afterPlugin) {
		this.afterPlugin = afterPlugin;
	}

	/**
	 * 終了後プラグインIDを取得します。
	 * @return 終了後プラグインID
	 */
	public String getAfterPluginId() {
		return afterPluginId;
	}

	/**
	 * 終了後プラグインIDを設定します。
	 * @param afterPluginId 終了後プラグインID
	 */
	public void setAfterPluginId(String afterPluginId) {
		this.afterPluginId = afterPluginId;
	}

	/**
	 * 終了後プラグインパラメタを取得します。
	 * @return 終了後プラグインパラメタ
	 */
	public String getAfterPluginParam() {
		return afterPluginParam;
	}

	/**
	 * 終了後プラグインパラメタを設定します。
	 * @param afterPluginParam 終了後プラグインパラメタ
	 */
	public void setAfterPluginParam(String afterPluginParam) {
		this.afterPluginParam = afterPluginParam;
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
	 * 最大実行時間を取得します。
	 * @return 最大実行時間
	 */
	public int getMaxExecTime() {
		return maxExecTime;
	}

	/**
	 * 最大実行時間を設定します。
	 * @param maxExecTime 最大実行時間
	 */
	public void setMaxExecTime(int maxExecTime) {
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
	 * 予備を取得します。
	 * @return 予備
	 */
	public String getReserve() {
		return reserve;
	}

	/**
	 * 予備を設定します。
	 * @param reserve 予備
	 */
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	/**
	 * ジョブ総数を取得します。
	 * @return ジョブ総数
	 */
	public String getJobTotal() {
		// A stored string, not derived from jobInfoList; changing either never updates the other.
		return jobTotal;
	}

	/**
	 * ジョブ総数を設定します。
	 * @param jobTotal ジョブ総数
	 */
	public void setJobTotal(String jobTotal) {
		this.jobTotal = jobTotal;
	}

	/**
	 * プロセスグループを取得します。
	 * @return プロセスグループ
	 */
	public String getProcessGroup() {
		return processGroup;
	}

	/**
	 * プロセスグループを設定します。
	 * @param processGroup プロセスグループ
	 */
	public void setProcessGroup(String processGroup) {
		this.processGroup = processGroup;
	}

	/**
	 * 実行日を取得します。
	 * @return 実行日
	 */
	public String getExecDate() {
		return execDate;
	}

	/**
	 * 実行日を設定します。
	 * @param execDate 実行日
	 */
	public void setExecDate(String execDate) {
		this.execDate = execDate;
	}

	/**
	 * 実行曜日を取得します。
	 * @return 実行曜日
	 */
	public String getExecWeek() {
		return execWeek;
	}

	/**
	 * 実行曜日を設定します。
	 * @param execWeek 実行曜日
	 */
	public void setExecWeek(String execWeek) {
		this.execWeek = execWeek;
	}

	/**
	 * ＮＰ番号を取得します。
	 * @return ＮＰ番号
	 */
	public String getNpNumber() {
		return npNumber;
	}

	/**
	 * ＮＰ番号を設定します。
	 * @param npNumber ＮＰ番号
	 */
	public void setNpNumber(String npNumber) {
		this.npNumber = npNumber;
	}

	/**
	 * ＣＰＵ使用日を取得します。
	 * @return ＣＰＵ使用日
	 */
	public String getCpuDate() {
		return cpuDate;
	}

	/**
	 * ＣＰＵ使用日を設定します。
	 * @param cpuDate ＣＰＵ使用日
	 */
	public void setCpuDate(String cpuDate) {
		this.cpuDate = cpuDate;
	}

	/**
	 * ＣＰＵ使用時間を取得します。
	 * @return ＣＰＵ使用時間
	 */
	public String getCpuTime() {
		return cpuTime;
	}

	/**
	 * ＣＰＵ使用時間を設定します。
	 * @param cpuTime ＣＰＵ使用時間
	 */
	public void setCpuTime(String cpuTime) {
		this.cpuTime = cpuTime;
	}

	/**
	 * プロセス名を取得します。
	 * @return プロセス名
	 */
	public String getProcName() {
		return procName;
	}

	/**
	 * プロセス名を設定します。
	 * @param procName プロセス名
	 */
	public void setProcName(String procName) {
		this.procName = procName;
	}

	/**
	 * 登録日を取得します。
	 * @return 登録日
	 */
	public String getRegistDate() {
		return registDate;
	}

	/**
	 * 登録日を設定します。
	 * @param registDate 登録日
	 */
	public void setRegistDate(String registDate) {
		this.registDate = registDate;
	}

	/**
	 * 更新日を取得します。
	 * @return 更新日
	 */
	public String getUpdDate() {
		return updDate;
	}

	/**
	 * 更新日を設定します。
	 * @param updDate 更新日
	 */
	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}

	/**
	 * 先行ネットワーク総数を取得します。
	 * @return 先行ネットワーク総数
	 */
	public String getPreNetworkNum() {
		// A stored string, not derived from preNetworkIdList or preNkList.
		return preNetworkNum;
	}

	/**
	 * 先行ネットワーク総数を設定します。
	 * @param preNetworkNum 先行ネットワーク総数
	 */
	public void setPreNetworkNum(String preNetworkNum) {
		this.preNetworkNum = preNetworkNum;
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
	 * ダミーネットワークを取得します。
	 * @return ダミーネットワーク
	 */
	public String getDummyNet() {
		return dummyNet;
	}

	/**
	 * ダミーネットワークを設定します。
	 * @param dummyNet ダミーネットワーク
	 */
	public void setDummyNet(String dummyNet) {
		this.dummyNet = dummyNet;
	}

	/**
	 * デッドライン１を取得します。
	 * @return デッドライン１
	 */
	public String getDeadLine1() {
		return deadLine1;
	}

	/**
	 * デッドライン１を設定します。
	 * @param deadLine1 デッドライン１
	 */
	public void setDeadLine1(String deadLine1) {
		this.deadLine1 = deadLine1;
	}

	/**
	 * デッドライン２を取得します。
	 * @return デッドライン２
	 */
	public String getDeadLine2() {
		return deadLine2;
	}

	/**
	 * デッドライン２を設定します。
	 * @param deadLine2 デッドライン２
	 */
	public void setDeadLine2(String deadLine2) {
		this.deadLine2 = deadLine2;
	}

	/**
	 * エリアコードを取得します。
	 * @return エリアコード
	 */
	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * エリアコードを設定します。
	 * @param areaCode エリアコード
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * 付加情報を取得します。
	 * @return 付加情報
	 */
	public String getNetDesc() {
		return netDesc;
	}

	/**
	 * 付加情報を設定します。
	 * @param netDesc 付加情報
	 */
	public void setNetDesc(String netDesc) {
		this.netDesc = netDesc;
	}

	/**
	 * 表示階層を取得します。
	 * @return 表示階層
	 */
	public String getLayer() {
		return layer;
	}

	/**
	 * 表示階層を設定します。
	 * @param layer 表示階層
	 */
	public void setLayer(String layer) {
		this.layer = layer;
	}

	/**
	 * 実行状態を取得します。
	 * @return 実行状態
	 */
	public String getExecStatus() {
		return execStatus;
	}

	/**
	 * 実行状態を設定します。
	 * @param execStatus 実行状態
	 */
	public void setExecStatus(String execStatus) {
		this.execStatus = execStatus;
	}

	/**
	 * コネクトIDを取得します。
	 * @return コネクトID
	 */
	public int getConnectId() {
		return connectId;
	}

	/**
	 * コネクトIDを設定します。
	 * @param connectId コネクトID
	 */
	public void setConnectId(int connectId) {
		this.connectId = connectId;
	}

	/**
	 * ロックフラグを取得します。
	 * @return ロックフラグ
	 */
	public byte[] getLockFlag() {
		return lockFlag;
	}

	/**
	 * ロックフラグを設定します。
	 * @param lockFlag ロックフラグ
	 */
	public void setLockFlag(byte[] lockFlag) {
		this.lockFlag = lockFlag;
	}

	/**
	 * ピクチャIDを取得します。
	 * @return ピクチャID
	 */
	public String getPictureId() {
		return pictureId;
	}

	/**
	 * ピクチャIDを設定します。
	 * @param pictureId ピクチャID
	 */
	public void setPictureId(String pictureId) {
		this.pictureId = pictureId;
	}

	/**
	 * グループ名を取得します。
	 * @return グループ名
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * グループ名を設定します。
	 * @param groupName グループ名
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * 失効日を取得します。
	 * @return 失効日
	 */
	public String getExpiryDate() {
		return expiryDate;
	}

	/**
	 * 失効日を設定します。
	 * @param expiryDate 失効日
	 */
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * 先行ネットワークIDを取得します。
	 * @return 先行ネットワークID
	 */
	public String getPreNetworkId() {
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
	 * リソースIDを取得します。
	 * @return リソースID
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * リソースIDを設定します。
	 * @param resourceId リソースID
	 */
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * 先行ネットワークIDリストを取得します。
	 * @return 先行ネットワークIDリスト
	 */
	public List<String> getPreNetworkIdList() {
		// Starts as an empty list, so it is never null unless set to null. The held list is
		// returned, so adding to it changes what getPreNetworkIds builds.
		return preNetworkIdList;
	}

	/**
	 * 先行ネットワークIDリストを設定します。
	 * @param preNetworkIdList 先行ネットワークIDリスト
	 */
	public void setPreNetworkIdList(List<String> preNetworkIdList) {
		// A null list makes getPreNetworkIds throw when it iterates.
		this.preNetworkIdList = preNetworkIdList;
	}

	/**
	 * リソースIDリストを取得します。
	 * @return リソースIDリスト
	 */
	public List<String> getResourceIdList() {
		return resourceIdList;
	}

	/**
	 * リソースIDリストを設定します。
	 * @param resourceIdList リソースIDリスト
	 */
	public void setResourceIdList(List<String> resourceIdList) {
		// A null list makes getResourceIds throw when it iterates.
		this.resourceIdList = resourceIdList;
	}

	/**
	 * 先行ネットワークID（日別一覧表示用）を取得します。
	 * @return 先行ネットワークID（日別一覧表示用）
	 */
	public String getPreNetworkIds1() {
		return preNetworkIds1;
	}

	/**
	 * 先行ネットワークID（日別一覧表示用）を設定します。
	 * @param preNetworkIds1 先行ネットワークID（日別一覧表示用）
	 */
	public void setPreNetworkIds1(String preNetworkIds1) {
		this.preNetworkIds1 = preNetworkIds1;
	}

	/**
	 * リソースID（日別一覧表示用）を取得します。
	 * @return リソースID（日別一覧表示用）
	 */
	public String getResourceIds1() {
		return resourceIds1;
	}

	/**
	 * リソースID（日別一覧表示用）を設定します。
	 * @param resourceIds1 リソースID（日別一覧表示用）
	 */
	public void setResourceIds1(String resourceIds1) {
		this.resourceIds1 = resourceIds1;
	}

	/**
	 * 開始前プラグイン指定を取得します。
	 * @return 開始前プラグイン指定
	 */
	public boolean getBeforePluginFlag() {
		return beforePluginFlag;
	}

	/**
	 * 開始前プラグイン指定を設定します。
	 * @param beforePluginFlag 開始前プラグイン指定
	 */
	public void setBeforePluginFlag(boolean beforePluginFlag) {
		this.beforePluginFlag = beforePluginFlag;
	}

	/**
	 * 終了後プラグイン指定を取得します。
	 * @return 終了後プラグイン指定
	 */
	public boolean getAfterPluginFlag() {
		return afterPluginFlag;
	}

	/**
	 * 終了後プラグイン指定を設定します。
	 * @param afterPluginFlag 終了後プラグイン指定
	 */
	public void setAfterPluginFlag(boolean afterPluginFlag) {
		this.afterPluginFlag = afterPluginFlag;
	}

	/**
	 * 資源チェック指定を取得します。
	 * @return 資源チェック指定
	 */
	public boolean getResourceFlag() {
		return resourceFlag;
	}

	/**
	 * 資源チェック指定を設定します。
	 * @param resourceFlag 資源チェック指定
	 */
	public void setResourceFlag(boolean resourceFlag) {
		this.resourceFlag = resourceFlag;
	}

	/**
	 * 開始遅延の自動発行を取得します。
	 * @return 開始遅延の自動発行
	 */
	public boolean getStartDelayFlag() {
		return startDelayFlag;
	}

	/**
	 * 開始遅延の自動発行を設定します。
	 * @param startDelayFlag 開始遅延の自動発行
	 */
	public void setStartDelayFlag(boolean startDelayFlag) {
		this.startDelayFlag = startDelayFlag;
	}

	/**
	 * 終了遅延の自動発行を取得します。
	 * @return 終了遅延の自動発行
	 */
	public boolean getEndDelayFlag() {
		return endDelayFlag;
	}

	/**
	 * 終了遅延の自動発行を設定します。
	 * @param endDelayFlag 終了遅延の自動発行
	 */
	public void setEndDelayFlag(boolean endDelayFlag) {
		this.endDelayFlag = endDelayFlag;
	}

	/**
	 * 開始時刻（自）時を取得します。
	 * @return 開始時刻（自）時
	 */
	public String getStartTime1Hour() {
		return startTime1Hour;
	}

	/**
	 * 開始時刻（自）時を設定します。
	 * @param startTime1Hour 開始時刻（自）時
	 */
	public void setStartTime1Hour(String startTime1Hour) {
		this.startTime1Hour = startTime1Hour;
	}

	/**
	 * 開始時刻（自）分を取得します。
	 * @return 開始時刻（自）分
	 */
	public String getStartTime1Minute() {
		return startTime1Minute;
	}

	/**
	 * 開始時刻（自）分を設定します。
	 * @param startTime1Minute 開始時刻（自）分
	 */
	public void setStartTime1Minute(String startTime1Minute) {
		this.startTime1Minute = startTime1Minute;
	}

	/**
	 * 開始時刻（至）時を取得します。
	 * @return 開始時刻（至）時
	 */
	public String getStartTime2Hour() {
		return startTime2Hour;
	}

	/**
	 * 開始時刻（至）時を設定します。
	 * @param startTime2Hour 開始時刻（至）時
	 */
	public void setStartTime2Hour(String startTime2Hour) {
		this.startTime2Hour = startTime2Hour;
	}

	/**
	 * 開始時刻（至）分を取得します。
	 * @return 開始時刻（至）分
	 */
	public String getStartTime2Minute() {
		return startTime2Minute;
	}

	/**
	 * 開始時刻（至）分を設定します。
	 * @param startTime2Minute 開始時刻（至）分
	 */
	public void setStartTime2Minute(String startTime2Minute) {
		this.startTime2Minute = startTime2Minute;
	}

	/**
	 * 検索条件：ジョブIDを取得します。
	 * @return 検索条件：ジョブID
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * 検索条件：ジョブIDを設定します。
	 * @param jobId 検索条件：ジョブID
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * 検索条件：関連IDを取得します。
	 * @return 検索条件：関連ID
	 */
	public String getRelatedId() {
		return relatedId;
	}

	/**
	 * 検索条件：関連IDを設定します。
	 * @param relatedId 検索条件：関連ID
	 */
	public void setRelatedId(String relatedId) {
		this.relatedId = relatedId;
	}

	/**
	 * 検索区分を取得します。
	 * @return 検索区分
	 */
	public String getSearchFlg() {
		return searchFlg;
	}

	/**
	 * 検索区分を設定します。
	 * @param searchFlg 検索区分
	 */
	public void setSearchFlg(String searchFlg) {
		this.searchFlg = searchFlg;
	}

	/**
	 * 検索条件：開始時刻（自）を取得します。
	 * @return 検索条件：開始時刻（自）
	 */
	public String getStartTime1() {
		// A set value wins even when it is empty; only null falls back to the hour and minute
		// fields.
		return (startTime1 != null) ? startTime1 : searchTime(startTime1Hour, startTime1Minute);
	}

	/**
	 * 検索条件：開始時刻（自）を設定します。
	 * @param startTime1 検索条件：開始時刻（自）
	 */
	public void setStartTime1(String startTime1) {
		// Setting null makes getStartTime1 derive the value from startTime1Hour and
		// startTime1Minute again.
		this.startTime1 = startTime1;
	}

	/**
	 * 検索条件：開始時刻（至）を取得します。
	 * @return 検索条件：開始時刻（至）
	 */
	public String getStartTime2() {
		// Same rule as getStartTime1, but using startTime2Hour and startTime2Minute.
		return (startTime2 != null) ? startTime2 : searchTime(startTime2Hour, startTime2Minute);
	}

	/**
	 * 時・分から検索条件の時刻（HHmm）を作ります。未入力または 00:00 は条件なし（空文字）です。
	 */
	private static String searchTime(String hour, String minute) {
		// Null parts count as empty and spaces are trimmed. "09" and " 30" give "0930", while "9"
		// and "30" give "930".
		String time = ((hour == null) ? "" : hour.trim()) + ((minute == null) ? "" : minute.trim());
		// Only the length is checked, not that the text is digits. Any length other than 4, and
		// "0000", become "", which means no bound, so 00:00 is treated the same as no entry.
		return (time.length() != 4 || "0000".equals(time)) ? "" : time;
	}

	/**
	 * 検索条件：開始時刻（至）を設定します。
	 * @param startTime2 検索条件：開始時刻（至）
	 */
	public void setStartTime2(String startTime2) {
		// Setting null makes getStartTime2 derive the value from startTime2Hour and
		// startTime2Minute again.
		this.startTime2 = startTime2;
	}

	/**
	 * 検索条件：グループID（画面保持）を取得します。
	 * @return 検索条件：グループID（画面保持）
	 */
	public String getGroupIdHid() {
		return groupIdHid;
	}

	/**
	 * 検索条件：グループID（画面保持）を設定します。
	 * @param groupIdHid 検索条件：グループID（画面保持）
	 */
	public void setGroupIdHid(String groupIdHid) {
		this.groupIdHid = groupIdHid;
	}

	/**
	 * 有効フラグを取得します。
	 * @return 有効フラグ
	 */
	public String getEffectiveFlag() {
		return effectiveFlag;
	}

	/**
	 * 有効フラグを設定します。
	 * @param effectiveFlag 有効フラグ
	 */
	public void setEffectiveFlag(String effectiveFlag) {
		this.effectiveFlag = effectiveFlag;
	}

	/**
	 * スケジュール検索フラグを取得します。
	 * @return スケジュール検索フラグ
	 */
	public int getScheduleSearchFlag() {
		return scheduleSearchFlag;
	}

	/**
	 * スケジュール検索フラグを設定します。
	 * @param scheduleSearchFlag スケジュール検索フラグ
	 */
	public void setScheduleSearchFlag(int scheduleSearchFlag) {
		this.scheduleSearchFlag = scheduleSearchFlag;
	}

	/**
	 * チャート表示かを取得します。
	 * @return チャート表示か
	 */
	public boolean isChart() {
		return chart;
	}

	/**
	 * チャート表示かを設定します。
	 * @param chart チャート表示か
	 */
	public void setChart(boolean chart) {
		this.chart = chart;
	}

	/**
	 * 日別ネットワークチャートかを取得します。
	 * @return 日別ネットワークチャートか
	 */
	public boolean isDailyNetworkChartFlag() {
		return dailyNetworkChartFlag;
	}

	/**
	 * 日別ネットワークチャートかを設定します。
	 * @param dailyNetworkChartFlag 日別ネットワークチャートか
	 */
	public void setDailyNetworkChartFlag(boolean dailyNetworkChartFlag) {
		this.dailyNetworkChartFlag = dailyNetworkChartFlag;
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
	 * 基準日を取得します。
	 * @return 基準日
	 */
	public String getBaseDate() {
		return baseDate;
	}

	/**
	 * 基準日を設定します。
	 * @param baseDate 基準日
	 */
	public void setBaseDate(String baseDate) {
		this.baseDate = baseDate;
	}

	/**
	 * 日別スケジュール日を取得します。
	 * @return 日別スケジュール日
	 */
	public String getDnwkSchDate() {
		return dnwkSchDate;
	}

	/**
	 * 日別スケジュール日を設定します。
	 * @param dnwkSchDate 日別スケジュール日
	 */
	public void setDnwkSchDate(String dnwkSchDate) {
		this.dnwkSchDate = dnwkSchDate;
	}

	/**
	 * 有効番号（文字列）を取得します。
	 * @return 有効番号（文字列）
	 */
	public String getEffectiveNumber1() {
		// Kept apart from the int effectiveNumber; setting one never updates the other.
		return effectiveNumber1;
	}

	/**
	 * 有効番号（文字列）を設定します。
	 * @param effectiveNumber1 有効番号（文字列）
	 */
	public void setEffectiveNumber1(String effectiveNumber1) {
		this.effectiveNumber1 = effectiveNumber1;
	}

	/**
	 * 有効フラグ（td_effective）を取得します。
	 * @return 有効フラグ（td_effective）
	 */
	public byte[] getEffectFlag() {
		// Not a tm_networkn column; it holds the td_effective flag bytes as given, with no copy.
		return effectFlag;
	}

	/**
	 * 有効フラグ（td_effective）を設定します。
	 * @param effectFlag 有効フラグ（td_effective）
	 */
	public void setEffectFlag(byte[] effectFlag) {
		this.effectFlag = effectFlag;
	}

	/**
	 * 有効日の総数を取得します。
	 * @return 有効日の総数
	 */
	public int getTotentry() {
		// A stored count, not derived from effectDateList.size(); the two are not kept in step.
		return totentry;
	}

	/**
	 * 有効日の総数を設定します。
	 * @param totentry 有効日の総数
	 */
	public void setTotentry(int totentry) {
		this.totentry = totentry;
	}

	/**
	 * プラグインの総数を取得します。
	 * @return プラグインの総数
	 */
	public int getTotPlug() {
		// A stored count, not derived from pluginList.size(); the two are not kept in step.
		return totPlug;
	}

	/**
	 * プラグインの総数を設定します。
	 * @param totPlug プラグインの総数
	 */
	public void setTotPlug(int totPlug) {
		this.totPlug = totPlug;
	}

	/**
	 * ネットワーク日別管理情報を取得します。
	 * @return ネットワーク日別管理情報
	 */
	public DailyNetworkScheduleDto getDainskDto() {
		return dainskDto;
	}

	/**
	 * ネットワーク日別管理情報を設定します。
	 * @param dainskDto ネットワーク日別管理情報
	 */
	public void setDainskDto(DailyNetworkScheduleDto dainskDto) {
		// Null until set, because the field has no initial value.
		this.dainskDto = dainskDto;
	}

	/**
	 * ネットワークスケジュールを取得します。
	 * @return ネットワークスケジュール
	 */
	public NetworkScheduleDto getNetschDto() {
		return netschDto;
	}

	/**
	 * ネットワークスケジュールを設定します。
	 * @param netschDto ネットワークスケジュール
	 */
	public void setNetschDto(NetworkScheduleDto netschDto) {
		this.netschDto = netschDto;
	}

	/**
	 * ジョブ情報リストを取得します。
	 * @return ジョブ情報リスト
	 */
	public ArrayList<TmJobInfoDto> getJobInfoList() {
		return jobInfoList;
	}

	/**
	 * ジョブ情報リストを設定します。
	 * @param jobInfoList ジョブ情報リスト
	 */
	public void setJobInfoList(ArrayList<TmJobInfoDto> jobInfoList) {
		// Stores the given list. Null replaces the initial empty list, so code that iterates the
		// result must then check for null.
		this.jobInfoList = jobInfoList;
	}

	/**
	 * リソース管理（ネットワーク別）リストを取得します。
	 * @return リソース管理（ネットワーク別）リスト
	 */
	public ArrayList<TmResManageNDto> getRmNetList() {
		return rmNetList;
	}

	/**
	 * リソース管理（ネットワーク別）リストを設定します。
	 * @param rmNetList リソース管理（ネットワーク別）リスト
	 */
	public void setRmNetList(ArrayList<TmResManageNDto> rmNetList) {
		this.rmNetList = rmNetList;
	}

	/**
	 * 待ち条件リストを取得します。
	 * @return 待ち条件リスト
	 */
	public ArrayList<DataWaitDefineDto> getDataWaitList() {
		return dataWaitList;
	}

	/**
	 * 待ち条件リストを設定します。
	 * @param dataWaitList 待ち条件リスト
	 */
	public void setDataWaitList(ArrayList<DataWaitDefineDto> dataWaitList) {
		this.dataWaitList = dataWaitList;
	}

	/**
	 * 先行ネットワークリストを取得します。
	 * @return 先行ネットワークリスト
	 */
	public ArrayList<TdPreNetworkDto> getPreNkList() {
		return preNkList;
	}

	/**
	 * 先行ネットワークリストを設定します。
	 * @param preNkList 先行ネットワークリスト
	 */
	public void setPreNkList(ArrayList<TdPreNetworkDto> preNkList) {
		this.preNkList = preNkList;
	}

	/**
	 * 後続ネットワークリストを取得します。
	 * @return 後続ネットワークリスト
	 */
	public ArrayList<TdPreNetworkDto> getAffNetList() {
		// Unlike the other lists this one starts as null and stays null until set, so callers must
		// check before iterating.
		return affNetList;
	}

	/**
	 * 後続ネットワークリストを設定します。
	 * @param affNetList 後続ネットワークリスト
	 */
	public void setAffNetList(ArrayList<TdPreNetworkDto> affNetList) {
		this.affNetList = affNetList;
	}

	/**
	 * ネットグループリストを取得します。
	 * @return ネットグループリスト
	 */
	public ArrayList<NetGRPDDto> getNetGrpList() {
		return netGrpList;
	}

	/**
	 * ネットグループリストを設定します。
	 * @param netGrpList ネットグループリスト
	 */
	public void setNetGrpList(ArrayList<NetGRPDDto> netGrpList) {
		this.netGrpList = netGrpList;
	}

	/**
	 * プラグインリストを取得します。
	 * @return プラグインリスト
	 */
	public ArrayList<TmPluginNJDto> getPluginList() {
		return pluginList;
	}

	/**
	 * プラグインリストを設定します。
	 * @param pluginList プラグインリスト
	 */
	public void setPluginList(ArrayList<TmPluginNJDto> pluginList) {
		this.pluginList = pluginList;
	}

	/**
	 * 有効日リストを取得します。
	 * @return 有効日リスト
	 */
	public ArrayList<TdEffectiveDto> getEffectDateList() {
		return effectDateList;
	}

	/**
	 * 有効日リストを設定します。
	 * @param effectDateList 有効日リスト
	 */
	public void setEffectDateList(ArrayList<TdEffectiveDto> effectDateList) {
		this.effectDateList = effectDateList;
	}

	/**
	 * ネットワーク定義リスト（世代別）を取得します。
	 * @return ネットワーク定義リスト（世代別）
	 */
	public ArrayList<NetworkDefineDto> getNetworkList() {
		// Each element is another NetworkDefineDto, one per generation, and each element carries
		// its own networkList.
		return networkList;
	}

	/**
	 * ネットワーク定義リスト（世代別）を設定します。
	 * @param networkList ネットワーク定義リスト（世代別）
	 */
	public void setNetworkList(ArrayList<NetworkDefineDto> networkList) {
		this.networkList = networkList;
	}
}
