package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * リソースグループ定義DTO
 * （リソースグループIDと表示名を保持する）
 */
public class RESGRPDetailDto extends AbstractDto {

	/** リソースグループID */
	private int resgroupId;

	/** 表示名 */
	private String dispName;

	/** ユーザインデックス */
	private int userIndex;

	/** リソース名 */
	private String resourceName;

	/** 実行マスク */
	private String execMask;

	/**
	 * コンストラクタ
	 */
	public RESGRPDetailDto() {
		super();
		tableName = "tm_resgroup";
		// Only dispName is listed as a column. resgroupId is a key but, unlike in the other DTOs
		// here, not also a column.
		columnNameList.add("dispName");
		// Spelled resgroupId with a lower-case g to match this class's field, not resGroupId as in
		// RESGRPDto.
		pkNameList.add("resgroupId");
	}

	/**
	 * リソースグループIDを取得します。
	 * @return リソースグループID
	 */
	public int getResgroupId() {
		return resgroupId;
	}

	/**
	 * リソースグループIDを設定します。
	 * @param resgroupId リソースグループID
	 */
	public void setResgroupId(int resgroupId) {
		this.resgroupId = resgroupId;
	}

	/**
	 * 表示名を取得します。
	 * @return 表示名
	 */
	public String getDispName() {
		return dispName;
	}

	/**
	 * 表示名を設定します。
	 * @param dispName 表示名
	 */
	public void setDispName(String dispName) {
		this.dispName = dispName;
	}

	/**
	 * ユーザインデックスを取得します。
	 * @return ユーザインデックス
	 */
	public int getUserIndex() {
		// userIndex, resourceName and execMask are held here but are not in the column list.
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
}
