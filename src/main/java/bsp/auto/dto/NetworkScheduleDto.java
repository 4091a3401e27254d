package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * Row object for table tm_schdule, keyed by networkID plus sequence, that also carries screen-only
 * search fields which are not persisted.
 */
public class NetworkScheduleDto extends AbstractDto {

	/** 前方依存関係 */
	private int connectID;

	/** 日付重複可不可 */
	private int duplicate;

	/** 実行終了日付 */
	private String endsch;

	/** 後方依存関係 */
	private String executeID;
	
	/**
	 * klass, groupId, schduleID, searchFlag, monthSchedule and the other search fields are absent
	 * from columnNameList and are never stored in tm_schdule.
	 */
	private String klass;
	
	private String groupId;
	
	/** ロックフラグ */
	private byte[] lockflag;

	/**　月度計画 1月目(Jan.) */
	private byte[] month01;

	/**　月度計画 2月目(Feb.) */
	private byte[] month02;

	/**　月度計画 3月目(Mar.) */
	private byte[] month03;

	/**　月度計画 4月目(April) */
	private byte[] month04;

	/**　月度計画 5月目(May) */
	private byte[] month05;

	/**　月度計画 6月目(June) */
	private byte[] month06;

	/**　月度計画 7月目(July) */
	private byte[] month07;

	/**　月度計画 8月目(Aug.) */
	private byte[] month08;

	/**　月度計画 9月目(Sept.) */
	private byte[] month09;

	/**　月度計画 10月目(Oct.) */
	private byte[] month10;

	/**　月度計画 11月目(Nov.) */
	private byte[] month11;

	/**　月度計画 12月目(Dec.) */
	private byte[] month12;

	/** 月度計画ID */
	private String networkID;

	/** 選択日付 */
	private String selectDate;

	/** 順番 */
	private int sequence;

	/** スケジュール エンド日付 */
	private String showDateEnd;

	/** スケジュール スタート日付 */
	private String showDateStart;

	/** 実行開始日付 */
	private String startsch;

	/**
	 * ************************************************ <br>
	 * 以下フィールドは、その画面専用で一時的に使用されるものとする<br>
	 * DBに実体化されているフィールド以外を中に持っている 予定実行ジョブ一覧リストの検索条件時に使用
	 * ************************************************
	 */
	private NetworkDefineDto networkDefineDto;

	/** 予定実行ジョブ一覧リストの検索条件時に使用するグループID等の情報を保持 */
	private NetGRPDDto netGRPDDto;

	/** 予定実行ジョブ一覧リストの検索条件時に使用する月度計画を保持 */
	private int[] monthSchedule;

	/**
	 * 前ジョブ存在判定用リスト 依存関係 （DEPENDENCY_TBL,NET_DEF_TBL,NETGRPD_TBL）
	 */
	private ArrayList<NetworkDefineDto> networkDefineList;

	/** 検索フラグ */
	private int[] searchFlag;

	/* 定型ジョブが未割り当てのジョブプログラム判定用変数 */
	private boolean isAssignedList = true;
	/**定型・非定型　定型判定フラグ*/
	private String isRegular;
	
	/**************************************************
	 * 開始時刻絞込み
	 **************************************************/
	/** FROM時 */
	private String startFromHour;

	/** FROM分 */
	private String startFromMinute;

	/** TO時 */
	private String startToHour;

	/** TO分 */
	private String startToMinute;
	
	/**tm_schdule内タスクプログラムID*/
	private String schduleID;
	
	
	/***(予定実行ジョブ一覧画面)表示＆非表示フラグ **/
	private int scheduleSearchFlag;
	
	/** 最終更新日時 */
	private String lastUpdateDate;

	/** 最終更新時間 */
	private String lastUpdateTime;

	/** 最終更新UID */
	private String lastUpdateUid;
	
	/**DB定義時の設定変数を引き継ぐ　*/
	private String monitorId;
	
	
	/**
	 * NetworkScheduleDto 生成。<br>
	 * [補足説明]<br>
	 * カラムのフィールド名と、プライマリーキーのフィールド名を保持する無引数のコンストラクタ
	 */
	public NetworkScheduleDto() {

		// Same composite key as NetworkScheduleDetailDto, so a detail row pairs with a schedule
		// row on networkID and sequence.
		pkNameList = new ArrayList<String>();
		pkNameList.add("networkID");
		pkNameList.add("sequence");

		columnNameList = new ArrayList<String>();
		columnNameList.add("networkID");
		columnNameList.add("sequence");
		// Only the names in this list are read from or written to the table; a new persisted field
		// must be added here as well as declared.
		columnNameList.add("duplicate");
		columnNameList.add("startsch");
		columnNameList.add("endsch");
		columnNameList.add("executeID");
		columnNameList.add("connectID");
		columnNameList.add("lockflag");
		// The last-update names are camel case here, unlike the lower-case names in
		// NetworkScheduleDetailDto, so any name matching must follow each list as written.
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");
		columnNameList.add("month01");
		columnNameList.add("month02");
		columnNameList.add("month03");
		columnNameList.add("month04");
		columnNameList.add("month05");
		columnNameList.add("month06");
		columnNameList.add("month07");
		columnNameList.add("month08");
		// month09 comes after month12 in this list, so code that relies on column order sees
		// September last.
		columnNameList.add("month10");
		columnNameList.add("month11");
		columnNameList.add("month12");
		columnNameList.add("month09");

		// Keep this table name matching the database; generic queries built from this DTO use it.
		tableName = "tm_schdule";
	}

	/**
	 * 前方依存関係を取得する。
	 * 
	 * @return connectID 前方依存関係
	 */
	public int getConnectID() {
		return connectID;
	}

	/**
	 * 前方依存関係を設定する。
	 * 
	 * @param connectID
	 *            前方依存関係
	 */
	public void setConnectID(int connectID) {
		this.connectID = connectID;
	}

	/**
	 * 日付重複可不可を取得する。
	 * 
	 * @return duplicate duplicate
	 */
	public int getDuplicate() {
		return duplicate;
	}

	/**
	 * 日付重複可不可を設定する。
	 * 
	 * @param duplicate
	 *            duplicate
	 */
	public void setDuplicate(int duplicate) {
		this.duplicate = duplicate;
	}

	/**
	 * 実行終了日付を取得する。
	 * 
	 * @return endsch String
	 */
	public String getEndsch() {
		return endsch;
	}

	/**
	 * 実行終了日付を設定する。<br>
	 * [補足説明]<br>
	 * スケジュールの実行終了予定日を設定する。
	 * 
	 * @param endsch
	 *            実行終了日付
	 */
	public void setEndsch(String endsch) {
		this.endsch = endsch;
	}

	/**
	 * 後方依存関係を取得する。
	 * 
	 * @return executeID 後方依存関係
	 */
	public String getExecuteID() {
		return executeID;
	}

	/**
	 * 後方依存関係を設定する。
	 * 
	 * @param executeID
	 *            後方依存関係
	 */
	public void setExecuteID(String executeID) {
		this.executeID = executeID;
	}

	/**
	 * lockflag is a raw byte array stored in the lockflag column; the reference is kept as passed,
	 * not copied.
	 */
	public byte[] getLockflag() {
		return lockflag;
	}

	public void setLockflag(byte[] lockflag) {
		this.lockflag = lockflag;
	}

	/**
	 * 月度計画 1月目(Jan.)を取得する。
	 * 
	 * @return month01 月度計画 1月目(Jan.)
	 */
	public byte[] getMonth01() {
		return month01;
	}

	/**
	 * 月度計画 1月目(Jan.)を設定する。
	 * 
	 * @param month01
	 *            月度計画 1月目(Jan.)
	 */
	public void setMonth01(byte[] month01) {
		this.month01 = month01;
	}

	/**
	 * 月度計画 2月目(Feb.)を取得する。
	 * 
	 * @return month02 月度計画 2月目(Feb.)
	 */
	public byte[] getMonth02() {
		return month02;
	}

	/**
	 * 月度計画 2月目(Feb.)を設定する。
	 * 
	 * @param month02
	 *            月度計画 2月目(Feb.)
	 */
	public void setMonth02(byte[] month02) {
		this.month02 = month02;
	}

	/**
	 * 月度計画 3月目(Mar.)を取得する。
	 * 
	 * @return month03 月度計画 3月目(Mar.)
	 */
	public byte[] getMonth03() {
		return month03;
	}

	/**
	 * 月度計画 3月目(Mar.)を設定する。
	 * 
	 * @param month03
	 *            月度計画 3月目(Mar.)
	 */
	public void setMonth03(byte[] month03) {
		this.month03 = month03;
	}

	/**
	 * 月度計画 4月目(April)を取得する。
	 * 
	 * @return month04 月度計画 4月目(April)
	 */
	public byte[] getMonth04() {
		return month04;
	}

	/**
	 * 月度計画 4月目(April)を設定する。
	 * 
	 * @param month04
	 *            月度計画 4月目(April)
	 */
	public void setMonth04(byte[] month04) {
		this.month04 = month04;
	}

	/**
	 * 月度計画 5月目(May)を取得する。
	 * 
	 * @return month05 月度計画 5月目(May)
	 */
	public byte[] getMonth05() {
		return month05;
	}

	/**
	 * 月度計画 5月目(May)を設定する。
	 * 
	 * @param month05
	 *            月度計画 5月目(May)
	 */
	public void setMonth05(byte[] month05) {
		this.month05 = month05;
	}

	/**
	 * 月度計画 6月目(June)を取得する。
	 * 
	 * @return month06 月度計画 6月目(June)
	 */
	public byte[] getMonth06() {
		return month06;
	}

	/**
	 * 月度計画 6月目(June)を設定する。
	 * 
	 * @param month06
	 *            月度計画 6月目(June)
	 */
	public void setMonth06(byte[] month06) {
		this.month06 = month06;
	}

	/**
	 * 月度計画 7月目(July)を取得する。
	 * 
	 * @return month07 月度計画 7月目(July)
	 */
	public byte[] getMonth07() {
		return month07;
	}

	/**
	 * 月度計画 7月目(July)を設定する。
	 * 
	 * @param month07
	 *            月度計画 7月目(July)
	 */
	public void setMonth07(byte[] month07) {
		this.month07 = month07;
	}

	/**
	 * 月度計画 8月目(Aug.)を取得する。
	 * 
	 * @return month08 月度計画 8月目(Aug.)
	 */
	public byte[] getMonth08() {
		return month08;
	}

	/**
	 * 月度計画 8月目(Aug.)を設定する。
	 * 
	 * @param month08
	 *            月度計画 8月目(Aug.)
	 */
	public void setMonth08(byte[] month08) {
		this.month08 = month08;
	}

	/**
	 * 月度計画 9月目(Sept.)を取得する。
	 * 
	 * @return month09 月度計画 9月目(Sept.)
	 */
	public byte[] getMonth09() {
		return month09;
	}

	/**
	 * 月度計画 9月目(Sept.)を設定する。
	 * 
	 * @param month09
	 *            月度計画 9月目(Sept.)
	 */
	public void setMonth09(byte[] month09) {
		this.month09 = month09;
	}

	/**
	 * 月度計画 10月目(Oct.)を取得する。
	 * 
	 * @return month10 月度計画 10月目(Oct.)
	 */
	public byte[] getMonth10() {
		return month10;
	}

	/**
	 * 月度計画 10月目(Oct.)を設定する。
	 * 
	 * @param month10
	 *            月度計画 10月目(Oct.)
	 */
	public void setMonth10(byte[] month10) {
		this.month10 = month10;
	}

	/**
	 * 月度計画 11月目(Nov.)を取得する。
	 * 
	 * @return month11 月度計画 11月目(Nov.)
	 */
	public byte[] getMonth11() {
		return month11;
	}

	/**
	 * 月度計画 11月目(Nov.)を設定する。
	 * 
	 * @param month11
	 *            月度計画 11月目(Nov.)
	 */
	public void setMonth11(byte[] month11) {
		this.month11 = month11;
	}

	/**
	 * 月度計画 12月目(Dec.)を取得する。
	 * 
	 * @return month12 月度計画 12月目(Dec.)
	 */
	public byte[] getMonth12() {
		return month12;
	}

	/**
	 * 月度計画 12月目(Dec.)を設定する。
	 * 
	 * @param month12
	 *            月度計画 12月目(Dec.)
	 */
	public void setMonth12(byte[] month12) {
		this.month12 = month12;
	}

	/**
	 * 月度計画IDを取得する。
	 * 
	 * @return networkID 月度計画ID
	 */
	public String getNetworkID() {
		return networkID;
	}

	/**
	 * 月度計画IDを設定する。<br>
	 * [補足説明]<br>
	 * 月度計画IDを設定する。
	 * 
	 * @param networkID
	 *            月度計画ID
	 */
	public void setNetworkID(String networkID) {
		this.networkID = networkID;
	}

	/**
	 * 選択日付を取得する。
	 * 
	 * @return selectDate 選択日付
	 */
	public String getSelectDate() {
		return selectDate;
	}

	/**
	 * 選択日付を設定する。<br>
	 * [補足説明]<br>
	 * ジョブ対象日を設定する。
	 * 
	 * @param selectDate
	 *            選択日付
	 */
	public void setSelectDate(String selectDate) {
		this.selectDate = selectDate;
	}

	/**
	 * 順番を取得する。
	 * 
	 * @return sequence 順番
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * 順番を設定する。<br>
	 * [補足説明]<br>
	 * 月度計画のタスクプログラムの順番を１から始まる連番で設定する。
	 * 
	 * @param sequence
	 *            順番
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	/**
	 * スケジュール エンド日付を取得する。
	 * 
	 * @return showDateEnd String エンド日付
	 */
	public String getShowDateEnd() {
		return showDateEnd;
	}

	/**
	 * スケジュール エンド日付を設定する。<br>
	 * [補足説明]<br>
	 * スケジュールを抽出するエンド日付を設定する。
	 * 
	 * @param showDateEnd
	 *            スケジュール エンド日付
	 */
	public void setShowDateEnd(String showDateEnd) {
		this.showDateEnd = showDateEnd;
	}

	/**
	 * スケジュール スタート日付を取得する。
	 * 
	 * @return showDateStart String スタート日付
	 */
	public String getShowDateStart() {
		return showDateStart;
	}

	/**
	 * スケジュール スタート日付を設定する。<br>
	 * [補足説明]<br>
	 * スケジュールを抽出するスタート日付を設定する。
	 * 
	 * @param showDateStart
	 *            スケジュール スタート日付
	 */
	public void setShowDateStart(String showDateStart) {
		this.showDateStart = showDateStart;
	}

	/**
	 * 実行開始日付を取得する。
	 * 
	 * @return startsch 実行開始日付
	 */
	public String getStartsch() {
		return startsch;
	}

	/**
	 * ネットジョブの実行日付を設定する。<br>
	 * [補足説明]<br>
	 * ネットジョブに基づいて実行されるテータを設定する。
	 * 
	 * @param startsch
	 *            実行開始日付
	 */
	public void setStartsch(String startsch) {
		this.startsch = startsch;
	}

	/**
	 * ジョブ詳細情報 を取得する。
	 * 
	 * @return networkDefineDto
	 */
	public NetworkDefineDto getNetworkDefineDto() {
		return networkDefineDto;
	}

	/**
	 * ジョブ詳細情報 を設定する。
	 * 
	 * @param networkDefineDto
	 */
	public void setNetworkDefineDto(NetworkDefineDto networkDefineDto) {
		this.networkDefineDto = networkDefineDto;
	}

	/**
	 * NetGRPD 情報 を取得する。
	 * 
	 * @return netGRPDDto
	 */
	public NetGRPDDto getNetGRPDDto() {
		return netGRPDDto;
	}

	/**
	 * NetGRPD 情報 を設定する。
	 * 
	 * @param netGRPDDto
	 */
	public void setNetGRPDDto(NetGRPDDto netGRPDDto) {
		this.netGRPDDto = netGRPDDto;
	}

	/**
	 * 月度計画 を取得する。
	 * 
	 * @return monthSchedule
	 */
	public int[] getMonthSchedule() {
		return monthSchedule;
	}

	/**
	 * 月度計画 を設定する。
	 * 
	 * @param monthSchedule
	 */
	public void setMonthSchedule(int[] monthSchedule) {
		this.monthSchedule = monthSchedule;
	}

	/**
	 * 前ジョブリスト を取得する。
	 * 
	 * @return networkDefineList
	 */
	public ArrayList<NetworkDefineDto> getNetworkDefineList() {
		return networkDefineList;
	}

	/**
	 * 前ジョブ存在判定用リスト を設定する。
	 */
	public void setNetworkDefineList(ArrayList<NetworkDefineDto> networkDefineList) {
		this.networkDefineList = networkDefineList;
	}

	/**
	 * searchFlag is a screen search condition only and is not in columnNameList.
	 */
	public int[] getSearchFlag() {
		return searchFlag;
	}

	public void setSearchFlag(int[] searchFlag) {
		this.searchFlag = searchFlag;
	}

	public String getKlass() {
		return klass;
	}

	public void setKlass(String klass) {
		this.klass = klass;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	
	/* 定型ジョブが未割り当てのジョブプログラム判定用変数 */
	public boolean isAssignedList() {
		return isAssignedList;
	}
	/**
	 * isAssignedList starts as true, so it stays true unless a caller sets it to false.
	 */
	public void setAssignedList(boolean isAssignedList) {
		this.isAssignedList = isAssignedList;
	}

	public String getIsRegular() {
		return isRegular;
	}

	public void setIsRegular(String isRegular) {
		this.isRegular = isRegular;
	}
	 
	/**
	 * 開始時刻ＦＲＯＭ時 を取得する。
	 * 
	 * @return startFromHour
	 */
	public String getStartFromHour() {
		return startFromHour;
	}
	 
	/**
	 * 開始時刻ＦＲＯＭ時 を設定する。
	 * 
	 * @param startFromHour
	 */
	public void setStartFromHour(String startFromHour){
		this.startFromHour = startFromHour;
	}
	 
	 /**
	  * 開始時刻ＦＲＯＭ分 を取得する。
	  * 
	  * @return startFromMinute
	  */
	 public String getStartFromMinute(){
		 return startFromMinute;
	 }
	 
	 /**
	  * 開始時刻ＦＲＯＭ分 を設定する。
	  * 
	  * @param startFromMinute
	  */
	 public void setStartFromMinute(String startFromMinute){
		 this.startFromMinute = startFromMinute;
	 }
	 
	 /**
	  * 開始時刻ＴＯ時 を取得する。
	  * 
	  * @return startToHour
	  */
	 public String getStartToHour(){
		 return startToHour;
	 }
	 
	 /**
	  * 開始時刻ＴＯ時 を設定する。
	  * 
	  * @param startToHour
	  */
	 public void setStartToHour(String startToHour){
		 this.startToHour = startToHour;
	 }
	 
	 /**
	  * 開始時刻ＴＯ分 を取得する。
	  * 
	  * @return startToMinute
	  */
	 public String getStartToMinute(){
		 return startToMinute;
	 }
	 
	 /**
	  * 開始時刻ＴＯ分 を設定する。
	  * 
	  * @param startToMinute
	  */
	 public void setStartToMinute(String startToMinute){
		 this.startToMinute = startToMinute;
	 }

	/** タスクプログラムID を取得する。 */
	public String getSchduleID() {
		return schduleID;
	}

	public void setSchduleID(String schduleID) {
		this.schduleID = schduleID;
	}

	public int getScheduleSearchFlag() {
		return scheduleSearchFlag;
	}

	public void setScheduleSearchFlag(int scheduleSearchFlag) {
		this.scheduleSearchFlag = scheduleSearchFlag;
	}

	/** 最終更新日時 を取得する。 */
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * 最終更新日時 を設定する。
	 */
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/** 最終更新時間 を取得する。 */
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * 最終更新時間 を設定する。
	 */
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/** 最終更新UID を取得する。 */
	public String getLastUpdateUid() {
		return lastUpdateUid;
	}

	/**
	 * 最終更新UID を設定する。
	 */
	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}
	
	/**
	 * monitorId is not in columnNameList, so it lives in memory only.
	 */
	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

}
