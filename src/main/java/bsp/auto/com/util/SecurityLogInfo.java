/*
 * Holds one security-log row for the tl_security table and renders it as a tab-separated line. The
 * constructor sets the inherited table name and column list from the field names, so generic DTO
 * code such as SearchUtils.createWhere(AbstractDto) can build one comparison per field. toString
 * looks up the label, the operation names and the dash for empty fields as message resources
 * through FacesUtils.
 */
package bsp.auto.com.util;

import bsp.auto.dto.base.AbstractDto;

/**
 * セキュリティログの情報を保持するクラスです。<br>
 */
public class SecurityLogInfo extends AbstractDto {

	/**
	 * 新規登録を表す定数です。
	 */
	public static final int REGIST = 0;

	/**
	 * 更新を表す定数です。
	 */
	public static final int UPDATE = 1;

	/**
	 * 削除を表す定数です。
	 */
	public static final int DELETE = 2;


	private String date;

	private String time;

	private String userId;

	private String agentName;
	
	/**
	 * Up to three key values of the changed record; an unset or empty one prints as the dash
	 * resource.
	 */
	private String keyItem1;

	private String keyItem2;

	private String keyItem3;

	/**
	 * Operation kind: REGIST (0), UPDATE (1) or DELETE (2). toString uses it as an array index, so
	 * any other value throws ArrayIndexOutOfBoundsException there.
	 */
	private int type;

	private String masterName;

	private String itemName;

	private String detail;

	/**
	 * Defaultコンストラクタです。
	 */
	public SecurityLogInfo() {
		// The column names are exactly the field names, in the same order toString prints them.
		this.tableName = "tl_security";

		this.columnNameList.add("date");
		this.columnNameList.add("time");
		this.columnNameList.add("userId");
		this.columnNameList.add("agentName");
		this.columnNameList.add("keyItem1");
		this.columnNameList.add("keyItem2");
		this.columnNameList.add("keyItem3");
		this.columnNameList.add("type");
		this.columnNameList.add("masterName");
		this.columnNameList.add("itemName");
		this.columnNameList.add("detail");
	}


	/**
	 * 文字列に変換して返します。
	 * @return 文字列
	 */
	public String toString() {
		// Indexed by type: REGIST, UPDATE and DELETE map to the "add", "update1" and "delete"
		// resources in that order.
		String[] updateType =
			{ FacesUtils.getMessageResource("add")
			, FacesUtils.getMessageResource("update1")
			, FacesUtils.getMessageResource("delete")
			};

		StringBuffer msg = new StringBuffer();
		// The line is the label and colon, then the eleven fields separated by tabs. Only the type
		// skips emptyToDash, because it is always mapped to a name.
		msg.append(FacesUtils.getMessageResource("securityLog") + FacesUtils.getMessageResource("colon") + " \t");
		msg.append(StringUtils.emptyToDash(this.getDate()));
		msg.append("\t");
		msg.append(StringUtils.emptyToDash(this.getTime()));
		msg.append("\t");
		msg.append(StringUtils.emptyToDash(this.getUserId()));
		msg.append("\t");
		msg.append(StringUtils.emptyToDash(this.getAgentName()));
		msg.append("\t");
		msg.append(StringUtils.emptyToDash(this.getKeyItem1()));
		msg.append("\t");
		msg.append(StringUtils.emptyToDash(this.getKeyItem2()));
		msg.append("\t");
		msg.append(StringUtils.emptyToDash(this.getKeyItem3()));
		msg.append("\t");
		msg.append(updateType[this.getType()]);
		msg.append("\t");
		msg.append(StringUtils.emptyToDash(this.getMasterName()));
		msg.append("\t");
		msg.append(StringUtils.emptyToDash(this.getItemName()));
		msg.append("\t");
		msg.append(StringUtils.emptyToDash(this.getDetail()));

		return msg.toString();
	}

	/**
	 * @return date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @param date セットする date
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @return time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @param time セットする time
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @return userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId セットする userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return agentName
	 */
	public String getAgentName() {
		return agentName;
	}

	/**
	 * @param agentName セットする agentName
	 */
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	/**
	 * @return keyItem1
	 */
	public String getKeyItem1() {
		return keyItem1;
	}

	/**
	 * @param keyItem1 セットする keyItem1
	 */
	public void setKeyItem1(String keyItem1) {
		this.keyItem1 = keyItem1;
	}

	/**
	 * @return keyItem2
	 */
	public String getKeyItem2() {
		return keyItem2;
	}

	/**
	 * @param keyItem2 セットする keyItem2
	 */
	public void setKeyItem2(String keyItem2) {
		this.keyItem2 = keyItem2;
	}

	/**
	 * @return keyItem3
	 */
	public String getKeyItem3() {
		return keyItem3;
	}

	/**
	 * @param keyItem3 セットする keyItem3
	 */
	public void setKeyItem3(String keyItem3) {
		this.keyItem3 = keyItem3;
	}

	/**
	 * @return type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type セットする type
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return masterName
	 */
	public String getMasterName() {
		return masterName;
	}

	/**
	 * @param masterName セットする masterName
	 */
	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	/**
	 * @return itemName
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName セットする itemName
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return detail
	 */
	public String getDetail() {
		return detail;
	}

	/**
	 * @param detail セットする detail（530文字を超える部分は切り捨て）
	 */
	public void setDetail(String detail) {
		// Example: a 600-character detail keeps characters 0 to 529. Null and strings of 530 or
		// fewer characters are stored as given.
		if ( (detail != null)
				&& ( 530 < detail.length() ) ) {
			detail = detail.substring(0, 530);
		}
		this.detail = detail;
	}
}
