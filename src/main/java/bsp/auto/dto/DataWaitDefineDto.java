package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * データ待ち合わせ定義DTO（tm_dsfds）
 * 画面・ネットワーク定義との関連・待ち合わせイベントの項目も持つ。
 */
public class DataWaitDefineDto extends AbstractDto {

	/** データ待ち合わせ定義ID */
	private String dsfdsId;

	/** コメント */
	private String comment;

	/** 連携ID */
	private Short connectId;

	/** ネットワーク数 */
	private String networkCount;

	/** ロックフラグ */
	private byte lockFlag;

	/** 最終更新日 */
	private String lastUpdateDate;

	/** 最終更新時刻 */
	private String lastUpdateTime;

	/** 最終更新ユーザID */
	private String lastUpdateUid;

	/** エージェント番号 */
	private int agentNo;

	/** ネットワークID */
	private String networkId;

	/** 関連ネットワークIDリスト */
	private ArrayList<String> networkIdList = new ArrayList<String>();

	/** ネットワーク定義での処理モード */
	private int dsfProcessModeFlag;

	/** 待ち合わせ数 */
	private String dsfcc;

	/** フィラー */
	private String filler;

	/** 待ち合わせフラグ */
	private String dsfnFlag;

	/** 待ち合わせリミット */
	private String dsfll;

	/** イベントID */
	private String eventId;

	/** イベント名 */
	private String eventName;

	/** イベントタイプ */
	private String eventType;

	/** イベントエージェント名 */
	private String eventAgentName;

	/** 文字列 */
	private String strings;

	/** 開始文字列 */
	private String start;

	/** イベント監視先エージェント名 */
	private String dsfoEventAgentName;

	/** アクションID */
	private String actionId;

	/** アクション名 */
	private String actionName;

	/** アクション内容 */
	private String actionConten;

	/** サイト名 */
	private String siteName;

	/** ワーク名 */
	private String workName;

	/** ワークのコメント */
	private String workInComment;

	/** 監視フラグ */
	private String watchFlag;

	/** 監視開始時刻 */
	private String fromTime;

	/** 監視終了時刻 */
	private String toTime;

	/** アクション実行フラグ */
	private String doAction;

	/** 一度だけ実行フラグ */
	private String doOnce;

	/** チェックのみ */
	private String dataWaitCancel;

	/** 作成・更新区分 */
	private String createOrUpdate;

	/** イベント連携有無 */
	private boolean conectFlag;

	/** ソート種別 */
	private String sortType;

	/** ソート列 */
	private String selectedCol;

	/**
	 * コンストラクタ
	 */
	public DataWaitDefineDto() {
		super();
		// Only the eight names below are columns of tm_dsfds. Every other field (network, wait,
		// event, action and sort items) is carried for screens and never enters the column list.
		tableName = "tm_dsfds";
		// Each entry matches a field name of this class. Renaming one of these fields without
		// renaming its entry here puts the two out of step.
		columnNameList.add("dsfdsId");
		columnNameList.add("comment");
		columnNameList.add("connectId");
		columnNameList.add("networkCount");
		columnNameList.add("lockFlag");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");
		// dsfdsId alone is the key, so one row exists per definition ID.
		pkNameList.add("dsfdsId");
	}

	/**
	 * データ待ち合わせ定義IDを取得します。
	 * @return データ待ち合わせ定義ID
	 */
	public String getDsfdsId() {
		return dsfdsId;
	}

	/**
	 * データ待ち合わせ定義IDを設定します。
	 * @param dsfdsId データ待ち合わせ定義ID
	 */
	public void setDsfdsId(String dsfdsId) {
		this.dsfdsId = dsfdsId;
	}

	/**
	 * コメントを取得します。
	 * @return コメント
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * コメントを設定します。
	 * @param comment コメント
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * 連携IDを取得します。
	 * @return 連携ID
	 */
	public Short getConnectId() {
		// connectId is a boxed Short and may be null. Unboxing a null into a short throws
		// NullPointerException.
		return connectId;
	}

	/**
	 * 連携IDを設定します。
	 * @param connectId 連携ID
	 */
	public void setConnectId(Short connectId) {
		this.connectId = connectId;
	}

	/**
	 * ネットワーク数を取得します。
	 * @return ネットワーク数
	 */
	public String getNetworkCount() {
		// networkCount is held as text, not a number. Callers must parse it before any arithmetic
		// and handle null, since it starts unset.
		return networkCount;
	}

	/**
	 * ネットワーク数を設定します。
	 * @param networkCount ネットワーク数
	 */
	public void setNetworkCount(String networkCount) {
		this.networkCount = networkCount;
	}

	/**
	 * ロックフラグを取得します。
	 * @return ロックフラグ
	 */
	public byte getLockFlag() {
		// lockFlag is a byte and reads 0 until set.
		return lockFlag;
	}

	/**
	 * ロックフラグを設定します。
	 * @param lockFlag ロックフラグ
	 */
	public void setLockFlag(byte lockFlag) {
		this.lockFlag = lockFlag;
	}

	/**
	 * 最終更新日を取得します。
	 * @return 最終更新日
	 */
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * 最終更新日を設定します。
	 * @param lastUpdateDate 最終更新日
	 */
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * 最終更新時刻を取得します。
	 * @return 最終更新時刻
	 */
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * 最終更新時刻を設定します。
	 * @param lastUpdateTime 最終更新時刻
	 */
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * 最終更新ユーザIDを取得します。
	 * @return 最終更新ユーザID
	 */
	public String getLastUpdateUid() {
		return lastUpdateUid;
	}

	/**
	 * 最終更新ユーザIDを設定します。
	 * @param lastUpdateUid 最終更新ユーザID
	 */
	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}

	/**
	 * エージェント番号を取得します。
	 * @return エージェント番号
	 */
	public int getAgentNo() {
		// agentNo reads 0 until set. Unlike connectId, it cannot express absence.
		return agentNo;
	}

	/**
	 * エージェント番号を設定します。
	 * @param agentNo エージェント番号
	 */
	public void setAgentNo(int agentNo) {
		this.agentNo = agentNo;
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
	 * 関連ネットワークIDリストを取得します。
	 * @return 関連ネットワークIDリスト
	 */
	public ArrayList<String> getNetworkIdList() {
		// Returns the live list, not a copy. The field starts as an empty ArrayList, so this is
		// non-null unless setNetworkIdList is given null. Callers that add to the returned list
		// change this DTO.
		return networkIdList;
	}

	/**
	 * 関連ネットワークIDリストを設定します。
	 * @param networkIdList 関連ネットワークIDリスト
	 */
	public void setNetworkIdList(ArrayList<String> networkIdList) {
		// Keeps the caller's list reference, so later changes through either reference are seen by
		// both.
		this.networkIdList = networkIdList;
	}

	/**
	 * ネットワーク定義での処理モードを取得します。
	 * @return ネットワーク定義での処理モード
	 */
	public int getDsfProcessModeFlag() {
		return dsfProcessModeFlag;
	}

	/**
	 * ネットワーク定義での処理モードを設定します。
	 * @param dsfProcessModeFlag ネットワーク定義での処理モード
	 */
	public void setDsfProcessModeFlag(int dsfProcessModeFlag) {
		this.dsfProcessModeFlag = dsfProcessModeFlag;
	}

	/**
	 * 待ち合わせ数を取得します。
	 * @return 待ち合わせ数
	 */
	public String getDsfcc() {
		// dsfcc is a String, so numeric use needs parsing by the caller.
		return dsfcc;
	}

	/**
	 * 待ち合わせ数を設定します。
	 * @param dsfcc 待ち合わせ数
	 */
	public void setDsfcc(String dsfcc) {
		this.dsfcc = dsfcc;
	}

	/**
	 * フィラーを取得します。
	 * @return フィラー
	 */
	public String getFiller() {
		return filler;
	}

	/**
	 * フィラーを設定します。
	 * @param filler フィラー
	 */
	public void setFiller(String filler) {
		this.filler = filler;
	}

	/**
	 * 待ち合わせフラグを取得します。
	 * @return 待ち合わせフラグ
	 */
	public String getDsfnFlag() {
		return dsfnFlag;
	}

	/**
	 * 待ち合わせフラグを設定します。
	 * @param dsfnFlag 待ち合わせフラグ
	 */
	public void setDsfnFlag(String dsfnFlag) {
		this.dsfnFlag = dsfnFlag;
	}

	/**
	 * 待ち合わせリミットを取得します。
	 * @return 待ち合わせリミット
	 */
	public String getDsfll() {
		return dsfll;
	}

	/**
	 * 待ち合わせリミットを設定します。
	 * @param dsfll 待ち合わせリミット
	 */
	public void setDsfll(String dsfll) {
		this.dsfll = dsfll;
	}

	/**
	 * イベントIDを取得します。
	 * @return イベントID
	 */
	public String getEventId() {
		return eventId;
	}

	/**
	 * イベントIDを設定します。
	 * @param eventId イベントID
	 */
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	/**
	 * イベント名を取得します。
	 * @return イベント名
	 */
	public String getEventName() {
		return eventName;
	}

	/**
	 * イベント名を設定します。
	 * @param eventName イベント名
	 */
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	/**
	 * イベントタイプを取得します。
	 * @return イベントタイプ
	 */
	public String getEventType() {
		return eventType;
	}

	/**
	 * イベントタイプを設定します。
	 * @param eventType イベントタイプ
	 */
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	/**
	 * イベントエージェント名を取得します。
	 * @return イベントエージェント名
	 */
	public String getEventAgentName() {
		return eventAgentName;
	}

	/**
	 * イベントエージェント名を設定します。
	 * @param eventAgentName イベントエージェント名
	 */
	public void setEventAgentName(String eventAgentName) {
		this.eventAgentName = eventAgentName;
	}

	/**
	 * 文字列を取得します。
	 * @return 文字列
	 */
	public String getStrings() {
		return strings;
	}

	/**
	 * 文字列を設定します。
	 * @param strings 文字列
	 */
	public void setStrings(String strings) {
		this.strings = strings;
	}

	/**
	 * 開始文字列を取得します。
	 * @return 開始文字列
	 */
	public String getStart() {
		return start;
	}

	/**
	 * 開始文字列を設定します。
	 * @param start 開始文字列
	 */
	public void setStart(String start) {
		this.start = start;
	}

	/**
	 * イベント監視先エージェント名を取得します。
	 * @return イベント監視先エージェント名
	 */
	public String getDsfoEventAgentName() {
		return dsfoEventAgentName;
	}

	/**
	 * イベント監視先エージェント名を設定します。
	 * @param dsfoEventAgentName イベント監視先エージェント名
	 */
	public void setDsfoEventAgentName(String dsfoEventAgentName) {
		this.dsfoEventAgentName = dsfoEventAgentName;
	}

	/**
	 * アクションIDを取得します。
	 * @return アクションID
	 */
	public String getActionId() {
		return actionId;
	}

	/**
	 * アクションIDを設定します。
	 * @param actionId アクションID
	 */
	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	/**
	 * アクション名を取得します。
	 * @return アクション名
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * アクション名を設定します。
	 * @param actionName アクション名
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	/**
	 * アクション内容を取得します。
	 * @return アクション内容
	 */
	public String getActionConten() {
		return actionConten;
	}

	/**
	 * アクション内容を設定します。
	 * @param actionConten アクション内容
	 */
	public void setActionConten(String actionConten) {
		this.actionConten = actionConten;
	}

	/**
	 * サイト名を取得します。
	 * @return サイト名
	 */
	public String getSiteName() {
		return siteName;
	}

	/**
	 * サイト名を設定します。
	 * @param siteName サイト名
	 */
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	/**
	 * ワーク名を取得します。
	 * @return ワーク名
	 */
	public String getWorkName() {
		return workName;
	}

	/**
	 * ワーク名を設定します。
	 * @param workName ワーク名
	 */
	public void setWorkName(String workName) {
		this.workName = workName;
	}

	/**
	 * ワークのコメントを取得します。
	 * @return ワークのコメント
	 */
	public String getWorkInComment() {
		return workInComment;
	}

	/**
	 * ワークのコメントを設定します。
	 * @param workInComment ワークのコメント
	 */
	public void setWorkInComment(String workInComment) {
		this.workInComment = workInComment;
	}

	/**
	 * 監視フラグを取得します。
	 * @return 監視フラグ
	 */
	public String getWatchFlag() {
		return watchFlag;
	}

	/**
	 * 監視フラグを設定します。
	 * @param watchFlag 監視フラグ
	 */
	public void setWatchFlag(String watchFlag) {
		this.watchFlag = watchFlag;
	}

	/**
	 * 監視開始時刻を取得します。
	 * @return 監視開始時刻
	 */
	public String getFromTime() {
		// fromTime and toTime are plain Strings. This class checks neither their format nor that
		// fromTime comes before toTime.
		return fromTime;
	}

	/**
	 * 監視開始時刻を設定します。
	 * @param fromTime 監視開始時刻
	 */
	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	/**
	 * 監視終了時刻を取得します。
	 * @return 監視終了時刻
	 */
	public String getToTime() {
		return toTime;
	}

	/**
	 * 監視終了時刻を設定します。
	 * @param toTime 監視終了時刻
	 */
	public void setToTime(String toTime) {
		this.toTime = toTime;
	}

	/**
	 * アクション実行フラグを取得します。
	 * @return アクション実行フラグ
	 */
	public String getDoAction() {
		return doAction;
	}

	/**
	 * アクション実行フラグを設定します。
	 * @param doAction アクション実行フラグ
	 */
	public void setDoAction(String doAction) {
		// doAction and doOnce are String flags, not booleans, so any truth test has to compare
		// text.
		this.doAction = doAction;
	}

	/**
	 * 一度だけ実行フラグを取得します。
	 * @return 一度だけ実行フラグ
	 */
	public String getDoOnce() {
		return doOnce;
	}

	/**
	 * 一度だけ実行フラグを設定します。
	 * @param doOnce 一度だけ実行フラグ
	 */
	public void setDoOnce(String doOnce) {
		this.doOnce = doOnce;
	}

	/**
	 * チェックのみを取得します。
	 * @return チェックのみ
	 */
	public String getDataWaitCancel() {
		return dataWaitCancel;
	}

	/**
	 * チェックのみを設定します。
	 * @param dataWaitCancel チェックのみ
	 */
	public void setDataWaitCancel(String dataWaitCancel) {
		this.dataWaitCancel = dataWaitCancel;
	}

	/**
	 * 作成・更新区分を取得します。
	 * @return 作成・更新区分
	 */
	public String getCreateOrUpdate() {
		// createOrUpdate is a String, and nothing in this class checks its value.
		return createOrUpdate;
	}

	/**
	 * 作成・更新区分を設定します。
	 * @param createOrUpdate 作成・更新区分
	 */
	public void setCreateOrUpdate(String createOrUpdate) {
		this.createOrUpdate = createOrUpdate;
	}

	/**
	 * イベント連携有無を取得します。
	 * @return イベント連携有無
	 */
	public boolean isConectFlag() {
		// This boolean property uses the is prefix, so bean tools see it as conectFlag. It reads
		// false until set.
		return conectFlag;
	}

	/**
	 * イベント連携有無を設定します。
	 * @param conectFlag イベント連携有無
	 */
	public void setConectFlag(boolean conectFlag) {
		this.conectFlag = conectFlag;
	}

	/**
	 * ソート種別を取得します。
	 * @return ソート種別
	 */
	public String getSortType() {
		return sortType;
	}

	/**
	 * ソート種別を設定します。
	 * @param sortType ソート種別
	 */
	public void setSortType(String sortType) {
		// sortType and selectedCol are not columns; they hold list sort state only.
		this.sortType = sortType;
	}

	/**
	 * ソート列を取得します。
	 * @return ソート列
	 */
	public String getSelectedCol() {
		return selectedCol;
	}

	/**
	 * ソート列を設定します。
	 * @param selectedCol ソート列
	 */
	public void setSelectedCol(String selectedCol) {
		this.selectedCol = selectedCol;
	}

	/**
	 * コメントを取得します（更新時のセキュリティログで列名 "DComment" として読まれる）。
	 * @return コメント
	 */
	public String getDComment() {
		// Returns the same comment field as getComment. There is no setDComment, so DComment is
		// read-only and changes only through setComment. Under java.beans naming the property
		// stays DComment, because its first two letters are upper case.
		return comment;
	}
}
