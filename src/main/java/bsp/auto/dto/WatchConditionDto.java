/*
 * Holds one watch-condition row for the status display and turns its compact code strings into the
 * select-box lists used when editing it. The fields cycle, execArea, klass, dispAttr and
 * businessStatus hold the stored form. Their *List getters rebuild a list from that string on
 * every call, and the matching unSel* getters set that list against the full set of choices that
 * init() builds once. The constructor registers the table name, the column names and the key
 * columns with the base class, and sets the default user type and initial date type.
 */
package bsp.auto.dto;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class WatchConditionDto extends AbstractDto {


	/* 実績スクリーン */

	/* 共通 */
	private String abNormalEnd;			// 異常終了
	private ArrayList<WatchAgentDto> agentList;				// エージェントリスト


	//選択可能なエージェント
	private ArrayList<WatchAgentDto> unSelAgentList;

	//選択可能な監視リソース
	private ArrayList<WatchMonitorDto> unSelMonitorList;

	private int alertDispTime;				// アラート表示時間					2:２分(00:02),3:３分(00:03),5:５分(00:05),
											// 								10:１０分(00:10)
	private String businessStatus;		 	// 業務ステータス

	/**
	 * Overwritten by getBusinessStatusList on every read, so a list given to setBusinessStatusList
	 * lasts only until the next get.
	 */
	private ArrayList<String> businessStatusList;	// 業務ステータスプロパティー

	/**
	 * Ordered table of the eight status labels; index i here pairs with character i of
	 * businessStatus, so the order is part of the stored format and the getter returns a filtered
	 * copy rather than editing this list.
	 */
	private ArrayList<String> unSelBusinessStatus;	// 選択可能な業務ステータス(のプロパティ)

	private String klass; 					// 業務グループ

	/**
	 * Overwritten by getKlassList from klass on each read, one entry per character.
	 */
	private ArrayList<String> klassList;	// 業務グループリスト

	/**
	 * Starts with 36 codes, 0 to 9 then A to Z; getUnSelklass removes the selected codes from this
	 * very list.
	 */
	private ArrayList<String> unSelklass;	// 選択可能な業務グループ(のプロパティ)

	private String cycle;					// サイクル

	/**
	 * Overwritten by getCycleList from cycle on each read, so values set through setCycleList do
	 * not survive a get.
	 */
	private ArrayList<String> cycleList;	// サイクルのリスト

	private ArrayList<String> unSelcycle;	// 選択可能なサイクル(のプロパティ)

	private String dispAttr;				// 表示属性

	/**
	 * Overwritten by getDispAttrList from the position mask in dispAttr on each read.
	 */
	private ArrayList<String> dispAttrList;	// 表示属性のリスト、値は考慮済み

	/**
	 * Seven labels whose order matches the character positions of dispAttr; getDispAttrList
	 * indexes into it, so replacing it through the setter with a different order changes which
	 * labels a stored mask selects.
	 */
	private ArrayList<String> unSeldispAttr;// 選択可能な表示属性(のプロパティ)、値は考慮済み

	private String dispName;				// 表示名

	private String endDelay;		   		// 終了遅れ			    0：無,1:有,2:マスタなし

	private String timeExceed;				// 時間超過

	private String execArea;				// 実行エリア

	/**
	 * Overwritten by getExecAreaList from execArea on each read.
	 */
	private ArrayList<String> execAreaList;	// 実行エリアのリスト

	/**
	 * Starts with 37 codes, 0 to 9, A to Z and "*"; getUnSelexecArea removes the selected ones in
	 * place.
	 */
	private ArrayList<String> unSelexecArea;// 選択可能な実行エリア(のプロパティ)

	/**
	 * First of the three key columns, which lets one user hold several conditions told apart by
	 * this number.
	 */
	private int watchIndex;					// 表示順

	private ArrayList<WatchMonitorDto> monitorList;	// 監視リソースリスト

	private ArrayList<WatchNetworkDto> networtList;		// ネットワークリスト

	private String startDelay;				// 開始遅れ

	private String userId;					// audit用

	/**
	 * Defaults to "U" in the constructor and is part of the key together with watchIndex and
	 * userId.
	 */
	private String userType;				// audit用

	/* 画面部品間のデリミタ付き文字列 */
	private String defaultDisplayMethod;	//ステータス表示方法(0:未実行 1:終了 2:状態で表示する)

	private String agentListHidden;		//APで利用するのみ

	private String monitorListHidden;	//APで利用するのみ

	private String networkListHidden;	//APで利用するのみ

	private String cycleListHidden;		//APで利用するのみ

	private String executeIdListHidden;	//APで利用するのみ

	private String attributeListHidden;	//APで利用するのみ

	private String classListHidden;	//APで利用するのみ

	private String taskStatusListHidden; //APで利用するのみ

	private String editNetFlg;	//ネットワーク編集フラグ

	private String editMonitorFlg;	//監視リソース編集フラグ

	private String lastupdatedate;	//ひとつ前に選択した業務日付け（yyyymmdd）

	private String lastupdatetime;	//ひとつ前に選択した時刻時間(HHmm)

	private String opeDayInit;		// 業務日付の初期値

	/**
	 * Set to "C" by the constructor, so a new instance starts with the current-date type.
	 */
	private String initShowDateType;//表示初期の日付タイプT：システム,Ｃ：カレント,Ｌ：1スケジュール前

	private String customizeMonitorID;//ステータス一覧とグラフの結合
	private String preBKColor;//前業務日付背景色
	private String nowBKColor;//現在業務日付背景色
	private String aftBKColor;//後業務日付背景色
	private String titleStr;//表示期間

	/**
	 * Builds a blank condition ready for the edit screen; the message-resource lookups in init()
	 * run here, so each construction performs those lookups.
	 */
	public WatchConditionDto() {
		super();
		// Runs first so the unSel* choice tables exist before any getter subtracts from or indexes
		// into them.
		init();
		this.userType = "U";
		this.initShowDateType ="C";
		// These start empty; the cycle, area, group, attribute and status lists are rebuilt by
		// their getters anyway, while agentList, monitorList and networtList keep whatever is
		// added or set.
		this.agentList = new ArrayList<WatchAgentDto>();
		this.monitorList = new ArrayList<WatchMonitorDto>();
		this.networtList = new ArrayList<WatchNetworkDto>();
		this.cycleList = new ArrayList<String>();
		this.execAreaList = new ArrayList<String>();
		this.klassList = new ArrayList<String>();
		this.dispAttrList = new ArrayList<String>();
		this.businessStatusList = new ArrayList<String>();

		// Registers the table and its persisted columns with the base class; the list, hidden,
		// flag and opeDayInit fields are not in this column set.
		this.tableName = "tm_watchcondition";
		this.columnNameList.add("watchIndex");
		this.columnNameList.add("userType");
		this.columnNameList.add("userId");
		this.columnNameList.add("dispName");
		this.columnNameList.add("cycle");
		this.columnNameList.add("execArea");
		this.columnNameList.add("klass");
		this.columnNameList.add("dispAttr");
		this.columnNameList.add("alertDispTime");
		this.columnNameList.add("abNormalEnd");
		this.columnNameList.add("startDelay");
		this.columnNameList.add("endDelay");
		this.columnNameList.add("timeExceed");
		this.columnNameList.add("businessStatus");
		this.columnNameList.add("defaultDisplayMethod");
		this.columnNameList.add("lastupdatedate");
		this.columnNameList.add("lastupdatetime");
		this.columnNameList.add("initShowDateType");
		this.columnNameList.add("customizeMonitorID");
		this.columnNameList.add("preBKColor");
		this.columnNameList.add("nowBKColor");
		this.columnNameList.add("aftBKColor");
		this.columnNameList.add("titleStr");

		// Composite key of watchIndex, userType and userId, in that order.
		this.pkNameList.add("watchIndex");
		this.pkNameList.add("userType");
		this.pkNameList.add("userId");

	}

	/**
	 * Fills all five full choice tables. Calling it again replaces them, which also restores codes
	 * that getUnSelcycle, getUnSelexecArea and getUnSelklass removed earlier.
	 */
	public void init() {
		//サイクル(全て)
		unSelcycle = new ArrayList<String>();
		unSelcycle.add("A");
		unSelcycle.add("B");
		unSelcycle.add("C");
		unSelcycle.add("D");
		unSelcycle.add("E");
		unSelcycle.add("F");
		unSelcycle.add("G");
		unSelcycle.add("H");
		unSelcycle.add("I");
		unSelcycle.add("0");

		//実行エリア(全て)
		unSelexecArea = new ArrayList<String>();
		unSelexecArea.add("0");
		unSelexecArea.add("1");
		unSelexecArea.add("2");
		unSelexecArea.add("3");
		unSelexecArea.add("4");
		unSelexecArea.add("5");
		unSelexecArea.add("6");
		unSelexecArea.add("7");
		unSelexecArea.add("8");
		unSelexecArea.add("9");
		unSelexecArea.add("A");
		unSelexecArea.add("B");
		unSelexecArea.add("C");
		unSelexecArea.add("D");
		unSelexecArea.add("E");
		unSelexecArea.add("F");
		unSelexecArea.add("G");
		unSelexecArea.add("H");
		unSelexecArea.add("I");
		unSelexecArea.add("J");
		unSelexecArea.add("K");
		unSelexecArea.add("L");
		unSelexecArea.add("M");
		unSelexecArea.add("N");
		unSelexecArea.add("O");
		unSelexecArea.add("P");
		unSelexecArea.add("Q");
		unSelexecArea.add("R");
		unSelexecArea.add("S");
		unSelexecArea.add("T");
		unSelexecArea.add("U");
		unSelexecArea.add("V");
		unSelexecArea.add("W");
		unSelexecArea.add("X");
		unSelexecArea.add("Y");
		unSelexecArea.add("Z");
		unSelexecArea.add("*");

		//業務グループ(全て)
		unSelklass = new ArrayList<String>();
		unSelklass.add("0");
		unSelklass.add("1");
		unSelklass.add("2");
		unSelklass.add("3");
		unSelklass.add("4");
		unSelklass.add("5");
		unSelklass.add("6");
		unSelklass.add("7");
		unSelklass.add("8");
		unSelklass.add("9");
		unSelklass.add("A");
		unSelklass.add("B");
		unSelklass.add("C");
		unSelklass.add("D");
		unSelklass.add("E");
		unSelklass.add("F");
		unSelklass.add("G");
		unSelklass.add("H");
		unSelklass.add("I");
		unSelklass.add("J");
		unSelklass.add("K");
		unSelklass.add("L");
		unSelklass.add("M");
		unSelklass.add("N");
		unSelklass.add("O");
		unSelklass.add("P");
		unSelklass.add("Q");
		unSelklass.add("R");
		unSelklass.add("S");
		unSelklass.add("T");
		unSelklass.add("U");
		unSelklass.add("V");
		unSelklass.add("W");
		unSelklass.add("X");
		unSelklass.add("Y");
		unSelklass.add("Z");

		//表示属性(全て)
		unSeldispAttr = new ArrayList<String>();
		// The position of each label is the code read by getDispAttrList: a '0' at index 2 of
		// dispAttr selects the label loaded here for "dataWait".
		unSeldispAttr.add(FacesUtils.getMessageResource("hold"));
		unSeldispAttr.add(FacesUtils.getMessageResource("waitFollowStart"));
		unSeldispAttr.add(FacesUtils.getMessageResource("dataWait"));
		unSeldispAttr.add(FacesUtils.getMessageResource("parameter"));
		unSeldispAttr.add(FacesUtils.getMessageResource("timeWait"));
		unSeldispAttr.add(FacesUtils.getMessageResource("parallelOrchis"));
		unSeldispAttr.add(FacesUtils.getMessageResource("attributeNone"));

		//業務ステータス(全て)
		unSelBusinessStatus = new ArrayList<String>();
		// Eight labels; character i of businessStatus selects entry i, so inserting or reordering
		// entries shifts the meaning of every stored status string.
		unSelBusinessStatus.add(FacesUtils.getMessageResource("schedule"));
		unSelBusinessStatus.add(FacesUtils.getMessageResource("queuing"));
		unSelBusinessStatus.add(FacesUtils.getMessageResource("queueCancel"));
		unSelBusinessStatus.add(FacesUtils.getMessageResource("executing"));
		unSelBusinessStatus.add(FacesUtils.getMessageResource("normalEnd"));
		unSelBusinessStatus.add(FacesUtils.getMessageResource("freeOn"));
		unSelBusinessStatus.add(FacesUtils.getMessageResource("abend"));
		unSelBusinessStatus.add(FacesUtils.getMessageResource("conditionOut"));


	}
	public String getCycleListHidden() {
		return cycleListHidden;
	}
	public void setCycleListHidden(String cycleListHidden) {
		this.cycleListHidden = cycleListHidden;
	}
	public String getExecuteIdListHidden() {
		return executeIdListHidden;
	}
	public void setExecuteIdListHidden(String executeIdListHidden) {
		this.executeIdListHidden = executeIdListHidden;
	}

	/**
	 * @return agentListHidden
	 */
	public String getAgentListHidden() {
		return agentListHidden;
	}

	/**
	 * @param agentListHidden agentListHidden
	 */
	public void setAgentListHidden(String agentListHidden) {
		this.agentListHidden = agentListHidden;
	}

	/**
	 * @return abNormalEnd
	 */
	public String getAbNormalEnd() {
		return abNormalEnd;
	}
	/**
	 * @param abNormalEnd abNormalEnd
	 */
	public void setAbNormalEnd(String abNormalEnd) {
		this.abNormalEnd = abNormalEnd;
	}
	/**
	 * @return agentList
	 */
	public ArrayList<WatchAgentDto> getAgentList() {
		return agentList;
	}
	/**
	 * @param agentList agentList
	 */
	public void setAgentList(ArrayList<WatchAgentDto> agentList) {
		this.agentList = agentList;
	}

	/**
	 * @return alertDispTime
	 */
	public int getAlertDispTime() {
		return alertDispTime;
	}
	/**
	 * @param alertDispTime alertDispTime
	 */
	public void setAlertDispTime(int alertDispTime) {
		this.alertDispTime = alertDispTime;
	}

	/**
	 * @return businessStatus
	 */
	public String getBusinessStatus() {
		return businessStatus;
	}
	/**
	 * @param businessStatus businessStatus
	 */
	public void setBusinessStatus(String businessStatus) {
		this.businessStatus = businessStatus;
	}

	/**
	 * @return klass
	 */
	public String getKlass() {
		return klass;
	}
	/**
	 * @param klass klass
	 */
	public void setKlass(String klass) {
		this.klass = klass;
	}

	/**
	 * @return cycle
	 */
	public String getCycle() {
		return cycle;
	}
	/**
	 * @param cycle cycle
	 */
	public void setCycle(String cycle) {
		this.cycle = cycle;
	}
	/**
	 * @return dispAttr
	 */
	public String getDispAttr() {
		return dispAttr;
	}
	/**
	 * @param dispAttr dispAttr
	 */
	public void setDispAttr(String dispAttr) {
		this.dispAttr = dispAttr;
	}
	/**
	 * @return dispName
	 */
	public String getDispName() {
		return dispName;
	}
	/**
	 * @param dispName dispName
	 */
	public void setDispName(String dispName) {
		this.dispName = dispName;
	}

	/**
	 * @return endDelay
	 */
	public String getEndDelay() {
		return endDelay;
	}
	/**
	 * @param endDelay endDelay
	 */
	public void setEndDelay(String endDelay) {
		this.endDelay = endDelay;
	}

	/**
	 * @return timeExceed
	 */
	public String getTimeExceed() {
		return timeExceed;
	}
	/**
	 * @param timeExceed timeExceed
	 */
	public void setTimeExceed(String timeExceed) {
		this.timeExceed = timeExceed;
	}
	/**
	 * @return execArea
	 */
	public String getExecArea() {
		return execArea;
	}
	/**
	 * @param execArea execArea
	 */
	public void setExecArea(String execArea) {
		this.execArea = execArea;
	}
	/**
	 * @return watchIndex
	 */
	public int getWatchIndex() {
		return watchIndex;
	}
	/**
	 * @param watchIndex watchIndex
	 */
	public void setWatchIndex(int watchIndex) {
		this.watchIndex = watchIndex;
	}
	/**
	 * @return monitorList
	 */
	public ArrayList<WatchMonitorDto> getMonitorList() {
		return monitorList;
	}
	/**
	 * @param monitorList monitorList
	 */
	public void setMonitorList(ArrayList<WatchMonitorDto> monitorList) {
		this.monitorList = monitorList;
	}

	/**
	 * @return networtList
	 */
	public ArrayList<WatchNetworkDto> getNetwortList() {
		return networtList;
	}
	/**
	 * @param networtList networtList
	 */
	public void setNetwortList(ArrayList<WatchNetworkDto> networtList) {
		this.networtList = networtList;
	}

	/**
	 * @return startDelay
	 */
	public String getStartDelay() {
		return startDelay;
	}
	/**
	 * @param startDelay startDelay
	 */
	public void setStartDelay(String startDelay) {
		this.startDelay = startDelay;
	}
	/**
	 * @return userId
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return userType
	 */
	public String getUserType() {
		return userType;
	}
	/**
	 * @param userType userType
	 */
	public void setUserType(String userType) {
		this.userType = userType;
	}
	/**
	 * @return monitorListHidden
	 */
	public String getMonitorListHidden() {
		return monitorListHidden;
	}
	/**
	 * @param monitorListHidden monitorListHidden
	 */
	public void setMonitorListHidden(String monitorListHidden) {
		this.monitorListHidden = monitorListHidden;
	}
	/**
	 * @return networkListHidden
	 */
	public String getNetworkListHidden() {
		return networkListHidden;
	}
	/**
	 * @param networkListHidden networkListHidden
	 */
	public void setNetworkListHidden(String networkListHidden) {
		this.networkListHidden = networkListHidden;
	}
	/**
	 * @return defaultDisplayMethod
	 */
	public String getDefaultDisplayMethod() {
		return defaultDisplayMethod;
	}
	/**
	 * @param defaultDisplayMethod defaultDisplayMethod
	 */
	public void setDefaultDisplayMethod(String defaultDisplayMethod) {
		this.defaultDisplayMethod = defaultDisplayMethod;
	}
	/**
	 * @return attributeListHidden
	 */
	public String getAttributeListHidden() {
		return attributeListHidden;
	}
	/**
	 * @param attributeListHidden attributeListHidden
	 */
	public void setAttributeListHidden(String attributeListHidden) {
		this.attributeListHidden = attributeListHidden;
	}
	/**
	 * @return classListHidden
	 */
	public String getClassListHidden() {
		return classListHidden;
	}
	/**
	 * @param classListHidden classListHidden
	 */
	public void setClassListHidden(String classListHidden) {
		this.classListHidden = classListHidden;
	}

	/**
	 * @return taskStatusListHidden
	 */
	public String getTaskStatusListHidden() {
		return taskStatusListHidden;
	}
	/**
	 * @param taskStatusListHidden taskStatusListHidden
	 */
	public void setTaskStatusListHidden(String taskStatusListHidden) {
		this.taskStatusListHidden = taskStatusListHidden;
	}

	public ArrayList<WatchAgentDto> getUnSelAgentList() {
		return unSelAgentList;
	}
	public void setUnSelAgentList(ArrayList<WatchAgentDto> unSelAgentList) {
		this.unSelAgentList = unSelAgentList;
	}

	public ArrayList<WatchMonitorDto> getUnSelMonitorList() {

		return unSelMonitorList;
	}
	public void setUnSelMonitorList(ArrayList<WatchMonitorDto> unSelMonitorList) {

		this.unSelMonitorList = unSelMonitorList;
	}

	/**
	 * Removes the codes now in cycle from the stored list and returns that same list, not a copy.
	 * The removal persists: after a call with cycle "AB", a later call with cycle "C" returns a
	 * list lacking A, B and C until init() or setUnSelcycle refills it.
	 */
	public ArrayList<String> getUnSelcycle() {
		//編集画面のサイクルを選択可能なリストから削除
		this.unSelcycle.removeAll(this.getCycleList());
		return unSelcycle;
	}
	public void setUnSelcycle(ArrayList<String> unSelcycle) {
		this.unSelcycle = unSelcycle;
	}
	/**
	 * Same in-place subtraction as getUnSelcycle, applied to the 37 area codes, and its removals
	 * likewise persist across calls.
	 */
	public ArrayList<String> getUnSelexecArea() {
		//編集画面の実行エリアを選択可能なリストから削除
		this.unSelexecArea.removeAll(this.getExecAreaList());
		return unSelexecArea;
	}
	public void setUnSelexecArea(ArrayList<String> unSelexecArea) {
		this.unSelexecArea = unSelexecArea;
	}
	/**
	 * Splits cycle into one-character strings, so "A0C" gives ["A","0","C"], and null or "" gives
	 * an empty list. A fresh list is assigned to the field each time.
	 */
	public ArrayList<String> getCycleList() {
		this.cycleList = new ArrayList<String>();
		// A non-empty string always encodes to at least one byte, so this acts as a non-null,
		// non-empty check.
		if(((null != this.cycle) && (0 < this.cycle.getBytes().length)) ){
			for(char c :this.cycle.toCharArray() ){
				this.cycleList.add(String.valueOf(c));
			}
		}
		return cycleList;
	}
	public void setCycleList(ArrayList<String> cycleList) {
		this.cycleList = cycleList;
	}
	/**
	 * Same per-character split as getCycleList, applied to execArea; "12*" gives ["1","2","*"].
	 */
	public ArrayList<String> getExecAreaList() {
		this.execAreaList = new ArrayList<String>();
		if(((null != this.execArea) && (0 < this.execArea.getBytes().length)) ){
			for(char c :this.execArea.toCharArray() ){
				this.execAreaList.add(String.valueOf(c));
			}
		}
		return execAreaList;
	}
	public void setExecAreaList(ArrayList<String> execAreaList) {
		this.execAreaList = execAreaList;
	}
	/**
	 * Same per-character split, applied to klass; null or empty yields an empty list.
	 */
	public ArrayList<String> getKlassList() {
		this.klassList = new ArrayList<String>();
		if(((null != this.klass) && (0 < this.klass.getBytes().length)) ){
			for(char c :this.klass.toCharArray() ){
				this.klassList.add(String.valueOf(c));
			}
		}
		return klassList;
	}
	public void setKlassList(ArrayList<String> klassList) {
		this.klassList = klassList;
	}
	/**
	 * Removes the group codes in klass from the stored list in place; with klass "0A" the list
	 * drops from 36 to 34 entries, and those two stay removed on later calls.
	 */
	public ArrayList<String> getUnSelklass() {
		//編集画面の業務グループを選択可能なリストから削除
		this.unSelklass.removeAll(this.getKlassList());
		return unSelklass;
	}
	public void setUnSelklass(ArrayList<String> unSelklass) {
		this.unSelklass = unSelklass;
	}
	/**
	 * Reads dispAttr as a position mask rather than as codes. Each '0' selects the label at the
	 * same index of unSeldispAttr, and any other character leaves it unselected. For example
	 * "1011111" selects only index 1, the "waitFollowStart" label, and "0000000" selects all
	 * seven. A '0' at index 7 or beyond has no matching label, so get throws
	 * IndexOutOfBoundsException.
	 */
	public ArrayList<String> getDispAttrList() {
		this.dispAttrList = new ArrayList<String>();
		if(((null != this.dispAttr) && (0 < this.dispAttr.getBytes().length)) ){
			int len = this.dispAttr.length();
			for(int i=0; i<len;i++){
				// '0'の位置の表示属性を選択済みとする
				if(this.dispAttr.charAt(i) == '0'){
					this.dispAttrList.add(unSeldispAttr.get(i));
				}
			}
		}
		return dispAttrList;
	}
	public void setDispAttrList(ArrayList<String> dispAttrList) {
		this.dispAttrList = dispAttrList;
	}
	/**
	 * Returns a new list of the labels not selected by dispAttr, comparing with surrounding spaces
	 * trimmed. Unlike the cycle, area and group getters, it leaves unSeldispAttr whole, because
	 * getDispAttrList needs its full order as the index table.
	 */
	public ArrayList<String> getUnSeldispAttr() {
		ArrayList<String> outList = new ArrayList<String>();

		// Called only to refresh dispAttrList from the current dispAttr before the comparison
		// below.
		getDispAttrList();
		boolean flg = false;
		for(String u :this.unSeldispAttr){
			flg = false;
			for(String s :this.dispAttrList){
				// A label counts as selected if it matches any selected label after trimming; with
				// "1011111" every label but "waitFollowStart" is returned.
				if(u.trim().equals(s.trim())){
					flg = true;
					break;
				}
			}
			if(!flg){
				outList.add(u);
			}
		}

		return outList;
	}
	public void setUnSeldispAttr(ArrayList<String> unSeldispAttr) {
		this.unSeldispAttr = unSeldispAttr;
	}

	/**
	 * Same position mask as getDispAttrList over the eight status labels. For example "11110111"
	 * selects only index 4, the label loaded for "normalEnd". A '0' past index 7 throws
	 * IndexOutOfBoundsException.
	 */
	public ArrayList<String> getBusinessStatusList() {
		this.businessStatusList = new ArrayList<String>();
		if(((null != this.businessStatus) && (0 < this.businessStatus.getBytes().length)) ){
			int len = this.businessStatus.length();
			for(int i=0; i<len;i++){
				// '0'の位置の業務ステータスを選択済みとする
				if(this.businessStatus.charAt(i) == '0'){
					this.businessStatusList.add(unSelBusinessStatus.get(i));
				}
			}
		}
		return businessStatusList;
	}
	public void setBusinessStatusList(ArrayList<String> businessStatusList) {
		this.businessStatusList = businessStatusList;
	}

	/**
	 * Returns a new list of the status labels left unselected by businessStatus.
	 * unSelBusinessStatus itself is not modified, so it can keep serving as the index table.
	 */
	public ArrayList<String> getUnSelBusinessStatus() {
		ArrayList<String> outList = new ArrayList<String>();

		// Refreshes businessStatusList from businessStatus so the comparison below uses the
		// current mask.
		getBusinessStatusList();
		boolean flg = false;
		for(String u :this.unSelBusinessStatus){
			flg = false;
			for(String s :this.businessStatusList){
				if(u.trim().equals(s.trim())){
					flg = true;
					break;
				}
			}
			if(!flg){
				outList.add(u);
			}
		}

		return outList;
	}
	public void setUnSelBusinessStatus(ArrayList<String> unSelBusinessStatus) {
		this.unSelBusinessStatus = unSelBusinessStatus;
	}

	public String getEditNetFlg() {
		return editNetFlg;
	}
	public void setEditNetFlg(String editNetFlg) {
		this.editNetFlg = editNetFlg;
	}
	/**
	 * @return editMonitorFlg
	 */
	public String getEditMonitorFlg() {
		return editMonitorFlg;
	}
	/**
	 * @param editMonitorFlg editMonitorFlg
	 */
	public void setEditMonitorFlg(String editMonitorFlg) {
		this.editMonitorFlg = editMonitorFlg;
	}
	/**
	 * @return lastupdatedate
	 */
	public String getLastupdatedate() {
		return lastupdatedate;
	}
	/**
	 * @param lastupdatedate lastupdatedate
	 */
	public void setLastupdatedate(String lastupdatedate) {
		this.lastupdatedate = lastupdatedate;
	}
	/**
	 * @return lastupdatetime
	 */
	public String getLastupdatetime() {
		return lastupdatetime;
	}
	/**
	 * @param lastupdatetime lastupdatetime
	 */
	public void setLastupdatetime(String lastupdatetime) {
		this.lastupdatetime = lastupdatetime;
	}
	/**
	 * Not among the registered columns, so this value is carried only on the instance.
	 */
	public String getOpeDayInit() {
		return opeDayInit;
	}
	public void setOpeDayInit(String opeDayInit) {
		this.opeDayInit = opeDayInit;
	}
	/**
	 * Returns "C" unless a caller has set another value, since the constructor assigns it.
	 */
	public String getInitShowDateType() {
		return initShowDateType;
	}
	public void setInitShowDateType(String initShowDateType) {
		this.initShowDateType = initShowDateType;
	}
	/**
	 * Registered as a persisted column, unlike the edit flags above it.
	 */
	public String getCustomizeMonitorID() {
		return customizeMonitorID;
	}
	public void setCustomizeMonitorID(String customizeMonitorID) {
		this.customizeMonitorID = customizeMonitorID;
	}
	/**
	 * preBKColorを取得します。
	 * @return preBKColor preBKColor
	 */
	public String getPreBKColor() {
		return preBKColor;
	}
	/**
	 * preBKColorを設定します。
	 * @param preBKColor
	 */
	public void setPreBKColor(String preBKColor) {
		this.preBKColor = preBKColor;
	}
	/**
	 * nowBKColorを取得します。
	 * @return nowBKColor nowBKColor
	 */
	public String getNowBKColor() {
		return nowBKColor;
	}
	/**
	 * nowBKColorを設定します。
	 * @param nowBKColor
	 */
	public void setNowBKColor(String nowBKColor) {
		this.nowBKColor = nowBKColor;
	}
	/**
	 * aftBKColorを取得します。
	 * @return aftBKColor aftBKColor
	 */
	public String getAftBKColor() {
		return aftBKColor;
	}
	/**
	 * aftBKColorを設定します。
	 * @param aftBKColor
	 */
	public void setAftBKColor(String aftBKColor) {
		this.aftBKColor = aftBKColor;
	}
	/**
	 * Registered as the last persisted column in the constructor.
	 */
	public String getTitleStr() {
		return titleStr;
	}
	public void setTitleStr(String titleStr) {
		this.titleStr = titleStr;
	}
}
