package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * Row object for table tm_schduledetail, keyed by networkID plus sequence, so one network holds
 * many ordered detail rows.
 */
public class NetworkScheduleDetailDto extends AbstractDto {
	/** 月度計画設定：月度計画ID*/
	private String networkID;
	
	/** 月度計画設定：タスクプログラムID*/
	private String schduleID;
	
	/** 月度計画設定：今後の追加対応*/
	private String schduleComment;
	
	/** 実行日付 */
	private String startsch;
	
	/**月度計画 1月目(Jan.)*/
	private byte[] month01;
	/**月度計画 2月目(Feb.)*/
	private byte[] month02;
	/**月度計画 3月目(Mar.)*/
	private byte[] month03;
	/**月度計画 4月目(April)*/
	private byte[] month04;
	/**月度計画 5月目(May)*/
	private byte[] month05;
	/**月度計画 6月目(June)*/
	private byte[] month06;
	/**月度計画 7月目(July)*/
	private byte[] month07;
	/**月度計画 8月目(Aug.)*/
	private byte[] month08;
	/**月度計画 9月目(Sept.)*/
	private byte[] month09;
	/**月度計画 10月目(Oct.)*/
	private byte[] month10;
	/**月度計画 11月目(Nov.)*/
	private byte[] month11;
	/**月度計画 12月目(Dec.)*/
	private byte[] month12;
	
	/**順番*/
	private int sequence;
	/**スケジュール除外日登録区分*/
	private boolean exclusionFlag;
	
	public NetworkScheduleDetailDto(){
		// The primary key is the pair networkID and sequence; two rows with the same networkID are
		// told apart only by sequence.
		pkNameList = new ArrayList<String>();
		pkNameList.add("networkID");
		pkNameList.add("sequence");
		
		// columnNameList names the persisted fields, so exclusionFlag is never written to the
		// table and lives only in memory.
		columnNameList = new ArrayList<String>();
		columnNameList.add("networkID");
		columnNameList.add("sequence");
		columnNameList.add("schduleID");
		columnNameList.add("startsch");
		// The three last-update columns have no field in this class; whatever maps columns to
		// fields has to resolve them elsewhere, and the names are lower case here but camel case
		// in NetworkScheduleDto.
		columnNameList.add("lastupdatedate");
		columnNameList.add("lastupdatetime");
		columnNameList.add("lastupdateuid");
		// Each monthNN column holds a raw byte array for one calendar month, stored as given with
		// no length check.
		columnNameList.add("month01");
		columnNameList.add("month02");
		columnNameList.add("month03");
		columnNameList.add("month04");
		columnNameList.add("month05");
		columnNameList.add("month06");
		columnNameList.add("month07");
		columnNameList.add("month08");
		columnNameList.add("month09");
		columnNameList.add("month10");
		columnNameList.add("month11");
		columnNameList.add("month12");
		// schduleComment is the last column in the list; keep this order in step with any code
		// that reads columns by position.
		columnNameList.add("schduleComment");
		// Keep this table name matching the database; every generic query built from this DTO uses
		// it.
		tableName="tm_schduledetail";
	}

	/**
	 * 月度計画IDを取得する。
	 * @return networkID 月度計画ID
	 */
	public String getNetworkID() {
		return networkID;
	}

	/**
	 * 月度計画IDを設定する。<br>
	 * [補足説明]<br>
	 * ジョブ計画IDを設定する。
	 * @param networkID 月度計画ID
	 */
	public void setNetworkID(String networkID) {
		this.networkID = networkID;
	}

	/**
	 * タスクプログラムIDを取得する。
	 * @return schduleID タスクプログラムID
	 */
	public String getSchduleID() {
		return schduleID;
	}

	/**
	 * タスクプログラムIDを設定する。<br>
	 * [補足説明]<br>
	 * ジョブ計画に所属するタスクプログラムIDを設定する。
	 * @param schduleID タスクプログラムID
	 */
	public void setSchduleID(String schduleID) {
		this.schduleID = schduleID;
	}

	/**
	 * 順番を取得する。
	 * @return sequence 順番
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * 順番を設定する。<br>
	 * [補足説明]<br>
	 * ジョブ計画中のタスクプログラムの順番を１から始まる連番で設定する。
	 * @param sequence 順番
	 */
	public void setSequence(int sequence) {
		// The setter takes any int, including zero or negative values, even though the documented
		// rule is a sequence starting at 1.
		this.sequence = sequence;
	}
	
	/**
	 * 開始を取得する。
	 * @return startsch 開始
	 */
	public String getStartsch() {
		return startsch;
	}

	 /**
	 * ジョブ計画の実行日付を設定する。<br>
	 * [補足説明]<br>
	 * ジョブ計画に基づいて実行させるテータを設定する。
	 * @param startsch 実行日付
	 */
	public void setStartsch(String startsch) {
		this.startsch = startsch;
	}
	
	/**
	 * 月度計画 1月目(Jan.)を取得する。
	 * @return month01 月度計画 1月目(Jan.)
	 */
	public byte[] getMonth01() {
		// Returns the stored array itself, so a caller that changes it also changes this DTO; the
		// same holds for every month getter and setter.
		return month01;
	}
	
	/**月度計画 1月目(Jan.)を設定する。
	 * @param month01 月度計画 1月目(Jan.)
	 */
	public void setMonth01(byte[] month01) {
		this.month01 = month01;
	}
	
	/**
	 * 月度計画 2月目(Feb.)を取得する。
	 * @return month02 月度計画 2月目(Feb.)
	 */
	public byte[] getMonth02() {
		return month02;
	}
	
	/**月度計画 2月目(Feb.)を設定する。
	 * @param month02 月度計画 2月目(Feb.)
	 */
	public void setMonth02(byte[] month02) {
		this.month02 = month02;
	}
	
	/**
	 * 月度計画 3月目(Mar.)を取得する。
	 * @return month03 月度計画 3月目(Mar.)
	 */
	public byte[] getMonth03() {
		return month03;
	}
	
	/**月度計画 3月目(Mar.)を設定する。
	 * @param month03 月度計画 3月目(Mar.)
	 */
	public void setMonth03(byte[] month03) {
		this.month03 = month03;
	}
	
	/**
	 * 月度計画 4月目(April)を取得する。
	 * @return month04 月度計画 4月目(April)
	 */
	public byte[] getMonth04() {
		return month04;
	}
	
	/**月度計画 4月目(April)を設定する。
	 * @param month04 月度計画 4月目(April)
	 */
	public void setMonth04(byte[] month04) {
		this.month04 = month04;
	}
	
	/**
	 * 月度計画 5月目(May)を取得する。
	 * @return month05 月度計画 5月目(May)
	 */
	public byte[] getMonth05() {
		return month05;
	}
	
	/**月度計画 5月目(May)を設定する。
	 * @param month05 月度計画 5月目(May)
	 */
	public void setMonth05(byte[] month05) {
		this.month05 = month05;
	}
	
	/**
	 * 月度計画 6月目(June)を取得する。
	 * @return month06 月度計画 6月目(June)
	 */
	public byte[] getMonth06() {
		return month06;
	}
	
	/**月度計画 6月目(June)を設定する。
	 * @param month06 月度計画 6月目(June)
	 */
	public void setMonth06(byte[] month06) {
		this.month06 = month06;
	}
	
	/**
	 * 月度計画 7月目(July)を取得する。
	 * @return month07 月度計画 7月目(July)
	 */
	public byte[] getMonth07() {
		return month07;
	}
	
	/**月度計画 7月目(July)を設定する。
	 * @param month07 月度計画 7月目(July)
	 */
	public void setMonth07(byte[] month07) {
		this.month07 = month07;
	}
	
	/**
	 * 月度計画 8月目(Aug.)を取得する。
	 * @return month08 月度計画 8月目(Aug.)
	 */
	public byte[] getMonth08() {
		return month08;
	}
	
	/**月度計画 8月目(Aug.)を設定する。
	 * @param month08 月度計画 8月目(Aug.)
	 */
	public void setMonth08(byte[] month08) {
		this.month08 = month08;
	}
	
	/**
	 * 月度計画 9月目(Sept.)を取得する。
	 * @return month09 月度計画 9月目(Sept.)
	 */
	public byte[] getMonth09() {
		return month09;
	}
	
	/**月度計画 9月目(Sept.)を設定する。
	 * @param month09 月度計画 9月目(Sept.)
	 */
	public void setMonth09(byte[] month09) {
		this.month09 = month09;
	}
	
	/**
	 * 月度計画 10月目(Oct.)を取得する。
	 * @return month10 月度計画 10月目(Oct.)
	 */
	public byte[] getMonth10() {
		return month10;
	}
	
	/**月度計画 10月目(Oct.)を設定する。
	 * @param month10 月度計画 10月目(Oct.)
	 */
	public void setMonth10(byte[] month10) {
		this.month10 = month10;
	}
	
	/**
	 * 月度計画 11月目(Nov.)を取得する。
	 * @return month11 月度計画 11月目(Nov.)
	 */
	public byte[] getMonth11() {
		return month11;
	}
	
	/**月度計画 11月目(Nov.)を設定する。
	 * @param month11 月度計画 11月目(Nov.)
	 */
	public void setMonth11(byte[] month11) {
		this.month11 = month11;
	}
	
	/**
	 * 月度計画 12月目(Dec.)を取得する。
	 * @return month12 月度計画 12月目(Dec.)
	 */
	public byte[] getMonth12() {
		return month12;
	}
	
	/**月度計画 12月目(Dec.)を設定する。
	 * @param month12 月度計画 12月目(Dec.)
	 */
	public void setMonth12(byte[] month12) {
		this.month12 = month12;
	}
	
	/**
	 * スケジュール除外日登録区分を取得する。
	 * @return exclusionFlag スケジュール除外日登録区分
	 */
	public boolean isExclusionFlag() {
		return exclusionFlag;
	}

	/**スケジュール除外日登録区分を設定する。
	 * @param exclusionFlag スケジュール除外日登録区分
	 */
	public void setExclusionFlag(boolean exclusionFlag) {
		// exclusionFlag is absent from columnNameList, so setting it changes nothing in the table.
		this.exclusionFlag = exclusionFlag;
	}
	
	/**
	 * 今後の追加対応を取得する。
	 * @return schduleComment 今後の追加対応
	 */
	public String getSchduleComment() {
		return schduleComment;
	}
	
	/**
	 * 今後の追加対応を設定する。
	 * @param schduleComment 今後の追加対応
	 */
	public void setSchduleComment(String schduleComment) {
		this.schduleComment = schduleComment;
	}
}
