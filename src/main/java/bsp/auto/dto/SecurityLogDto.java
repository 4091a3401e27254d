package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * セキュリティログ情報DTO（tl_security）
 */
public class SecurityLogDto extends AbstractDto {

	/** 日付 */
	private String date;
	/** 時刻 */
	private String time;
	/** ユーザID */
	private String userId;
	/** キー項目1 */
	private String keyItem1;
	/** キー項目2 */
	private String keyItem2;
	/** キー項目3 */
	private String keyItem3;
	/** 操作種別 */
	private String type;
	/** マスタ名 */
	private String masterName;
	/** 項目名 */
	private String itemName;
	/** 詳細 */
	private String detail;
	/** 一覧表示用の行文字列 */
	private String row;
	/** 検索条件：開始日 */
	private String sFromTime;
	/** 検索条件：終了日 */
	private String sToTime;
	/** 要求サブ種別（1:アーカイブ、2:削除） */
	private String lReqSubType;

	/**
	 * コンストラクタ
	 */
	public SecurityLogDto() {
		// Only the names added below form the column list for this table, so row, sFromTime,
		// sToTime and lReqSubType are not part of it.
		tableName = "tl_security";
		columnNameList.add("date");
		columnNameList.add("time");
		columnNameList.add("userId");
		// agentName is listed even though this class declares no field of that name.
		columnNameList.add("agentName");
		columnNameList.add("keyItem1");
		columnNameList.add("keyItem2");
		columnNameList.add("keyItem3");
		columnNameList.add("type");
		columnNameList.add("masterName");
		columnNameList.add("itemName");
		columnNameList.add("detail");
	}

	/**
	 * @return {@link SecurityLogDto#date}を戻します。
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @param date
	 *            date を設定します。
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @return {@link SecurityLogDto#time}を戻します。
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @param time
	 *            time を設定します。
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @return {@link SecurityLogDto#userId}を戻します。
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            userId を設定します。
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return {@link SecurityLogDto#keyItem1}を戻します。
	 */
	public String getKeyItem1() {
		return keyItem1;
	}

	/**
	 * @param keyItem1
	 *            keyItem1 を設定します。
	 */
	public void setKeyItem1(String keyItem1) {
		this.keyItem1 = keyItem1;
	}

	/**
	 * @return {@link SecurityLogDto#keyItem2}を戻します。
	 */
	public String getKeyItem2() {
		return keyItem2;
	}

	/**
	 * @param keyItem2
	 *            keyItem2 を設定します。
	 */
	public void setKeyItem2(String keyItem2) {
		this.keyItem2 = keyItem2;
	}

	/**
	 * @return {@link SecurityLogDto#keyItem3}を戻します。
	 */
	public String getKeyItem3() {
		return keyItem3;
	}

	/**
	 * @param keyItem3
	 *            keyItem3 を設定します。
	 */
	public void setKeyItem3(String keyItem3) {
		this.keyItem3 = keyItem3;
	}

	/**
	 * @return {@link SecurityLogDto#type}を戻します。
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            type を設定します。
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return {@link SecurityLogDto#masterName}を戻します。
	 */
	public String getMasterName() {
		return masterName;
	}

	/**
	 * @param masterName
	 *            masterName を設定します。
	 */
	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	/**
	 * @return {@link SecurityLogDto#itemName}を戻します。
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName
	 *            itemName を設定します。
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return {@link SecurityLogDto#detail}を戻します。
	 */
	public String getDetail() {
		return detail;
	}

	/**
	 * @param detail
	 *            detail を設定します。
	 */
	public void setDetail(String detail) {
		this.detail = detail;
	}

	/**
	 * @return {@link SecurityLogDto#row}を戻します。
	 */
	public String getRow() {
		return row;
	}

	/**
	 * @param row
	 *            row を設定します。
	 */
	public void setRow(String row) {
		this.row = row;
	}

	/**
	 * @return {@link SecurityLogDto#sFromTime}を戻します。
	 */
	public String getSFromTime() {
		// Under the JavaBeans naming rule this getter exposes the property as SFromTime, because
		// the two letters after get are both upper case. Name-based lookups must use that
		// spelling, not sFromTime.
		return sFromTime;
	}

	/**
	 * @param sFromTime
	 *            sFromTime を設定します。
	 */
	public void setSFromTime(String sFromTime) {
		this.sFromTime = sFromTime;
	}

	/**
	 * @return {@link SecurityLogDto#sToTime}を戻します。
	 */
	public String getSToTime() {
		// As with SFromTime, the JavaBeans property name here is SToTime, because of the two
		// leading capitals.
		return sToTime;
	}

	/**
	 * @param sToTime
	 *            sToTime を設定します。
	 */
	public void setSToTime(String sToTime) {
		this.sToTime = sToTime;
	}

	/**
	 * @return {@link SecurityLogDto#lReqSubType}を戻します。
	 */
	public String getLReqSubType() {
		// The JavaBeans property name here is LReqSubType, not lReqSubType. The value is kept as a
		// string and is not checked against 1 or 2.
		return lReqSubType;
	}

	/**
	 * @param lReqSubType
	 *            lReqSubType を設定します。
	 */
	public void setLReqSubType(String lReqSubType) {
		this.lReqSubType = lReqSubType;
	}
}
