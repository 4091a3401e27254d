package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 利用者カラム情報DTO（tm_usercolumninfo / tm_columnmaster）
 */
public class UserColumnInfoDto extends AbstractDto {

	/** ユーザID */
	private String userId;
	/** テーブルID */
	private String tableId;
	/** カラム名 */
	private String columnName;
	/** 表示順 */
	private int indexNo;
	/** カラム幅 */
	private int columnWidth;
	/** 表示有無 */
	private boolean visible;
	/** カラム固定 */
	private boolean columnLock;
	/** 更新日 */
	private String updDate;
	/** 更新時刻 */
	private String updTime;
	/** カラム表示名 */
	private String columnDisplayName;
	/** 件数（存在確認用） */
	private int userColumnCount;

	/**
	 * コンストラクタ
	 */
	public UserColumnInfoDto() {
		// Nine fields are registered as columns of tm_usercolumninfo. columnDisplayName and
		// userColumnCount are not, so they are never written through the column list.
		tableName = "tm_usercolumninfo";
		columnNameList.add("userId");
		columnNameList.add("tableId");
		columnNameList.add("columnName");
		columnNameList.add("indexNo");
		columnNameList.add("columnWidth");
		columnNameList.add("visible");
		columnNameList.add("columnLock");
		columnNameList.add("updDate");
		columnNameList.add("updTime");
		// The key is userId, tableId and columnName, so each user holds at most one row per column
		// of a table.
		pkNameList.add("userId");
		pkNameList.add("tableId");
		pkNameList.add("columnName");
	}

	/**
	 * @return {@link UserColumnInfoDto#userId}を戻します。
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
	 * @return {@link UserColumnInfoDto#tableId}を戻します。
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * @param tableId
	 *            tableId を設定します。
	 */
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	/**
	 * @return {@link UserColumnInfoDto#columnName}を戻します。
	 */
	public String getColumnName() {
		return columnName;
	}

	/**
	 * @param columnName
	 *            columnName を設定します。
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * @return {@link UserColumnInfoDto#indexNo}を戻します。
	 */
	public int getIndexNo() {
		return indexNo;
	}

	/**
	 * @param indexNo
	 *            indexNo を設定します。
	 */
	public void setIndexNo(int indexNo) {
		// indexNo and columnWidth accept any int; no range is enforced here.
		this.indexNo = indexNo;
	}

	/**
	 * @return {@link UserColumnInfoDto#columnWidth}を戻します。
	 */
	public int getColumnWidth() {
		return columnWidth;
	}

	/**
	 * @param columnWidth
	 *            columnWidth を設定します。
	 */
	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}

	/**
	 * @return {@link UserColumnInfoDto#visible}を戻します。
	 */
	public boolean getVisible() {
		return visible;
	}

	/**
	 * @param visible
	 *            visible を設定します。
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * @return {@link UserColumnInfoDto#columnLock}を戻します。
	 */
	public boolean getColumnLock() {
		return columnLock;
	}

	/**
	 * @param columnLock
	 *            columnLock を設定します。
	 */
	public void setColumnLock(boolean columnLock) {
		this.columnLock = columnLock;
	}

	/**
	 * @return {@link UserColumnInfoDto#updDate}を戻します。
	 */
	public String getUpdDate() {
		return updDate;
	}

	/**
	 * @param updDate
	 *            updDate を設定します。
	 */
	public void setUpdDate(String updDate) {
		// Date and time are kept as two separate strings in whatever format the caller supplies;
		// nothing here validates them.
		this.updDate = updDate;
	}

	/**
	 * @return {@link UserColumnInfoDto#updTime}を戻します。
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
	 * @return {@link UserColumnInfoDto#columnDisplayName}を戻します。
	 */
	public String getColumnDisplayName() {
		return columnDisplayName;
	}

	/**
	 * @param columnDisplayName
	 *            columnDisplayName を設定します。
	 */
	public void setColumnDisplayName(String columnDisplayName) {
		this.columnDisplayName = columnDisplayName;
	}

	/**
	 * @return {@link UserColumnInfoDto#userColumnCount}を戻します。
	 */
	public int getUserColumnCount() {
		// This is 0 until set, which an existence check would read as no rows.
		return userColumnCount;
	}

	/**
	 * @param userColumnCount
	 *            userColumnCount を設定します。
	 */
	public void setUserColumnCount(int userColumnCount) {
		this.userColumnCount = userColumnCount;
	}
}
