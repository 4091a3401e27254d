package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ユーザリソース定義DTO
 * （ユーザ別のリソースと実行マスク、ユーザ別リソースグループを保持する）
 */
public class RESDetailDto extends AbstractDto {

	/** ユーザインデックス */
	private int userIndex;

	/** リソース名 */
	private String resourceName;

	/** 実行マスク */
	private String execMask;

	/** リソースグループID */
	private int resGroupId;

	/**
	 * コンストラクタ
	 */
	public RESDetailDto() {
		super();
		// resGroupId is not added to the column list, so it is carried in this DTO without being
		// one of its columns.
		tableName = "td_resource";
		columnNameList.add("userIndex");
		columnNameList.add("resourceName");
		columnNameList.add("execMask");
		// Composite key: userIndex and resourceName together identify a row.
		pkNameList.add("userIndex");
		pkNameList.add("resourceName");
	}

	/**
	 * ユーザインデックスを取得します。
	 * @return ユーザインデックス
	 */
	public int getUserIndex() {
		// userIndex is an int, so it reads 0 until set.
		return userIndex;
	}

	/**
	 * ユーザインデックスを設定します。
	 * @param userIndex ユーザインデックス
	 */
	public void setUserIndex(int userIndex) {
		this.userIndex = userIndex;
	}

	/**
	 * リソース名を取得します。
	 * @return リソース名
	 */
	public String getResourceName() {
		return resourceName;
	}

	/**
	 * リソース名を設定します。
	 * @param resourceName リソース名
	 */
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	/**
	 * 実行マスクを取得します。
	 * @return 実行マスク
	 */
	public String getExecMask() {
		return execMask;
	}

	/**
	 * 実行マスクを設定します。
	 * @param execMask 実行マスク
	 */
	public void setExecMask(String execMask) {
		this.execMask = execMask;
	}

	/**
	 * リソースグループIDを取得します。
	 * @return リソースグループID
	 */
	public int getResGroupId() {
		return resGroupId;
	}

	/**
	 * リソースグループIDを設定します。
	 * @param resGroupId リソースグループID
	 */
	public void setResGroupId(int resGroupId) {
		this.resGroupId = resGroupId;
	}
}
