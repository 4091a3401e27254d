package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * リソースグループ別実行多重度DTO
 * （リソースグループに属するリソースと実行マスクを保持する）
 */
public class RESGRPDto extends AbstractDto {

	/** リソースグループID */
	private int resGroupId;

	/** リソース名 */
	private String resourceName;

	/** 実行マスク */
	private String execMask;

	/** 表示名 */
	private String dispName;

	/** ユーザインデックス */
	private int userIndex;

	/**
	 * コンストラクタ
	 */
	public RESGRPDto() {
		super();
		// Columns are resGroupId, resourceName and execMask. dispName and userIndex are held here
		// but not listed.
		tableName = "td_resgrp";
		columnNameList.add("resGroupId");
		columnNameList.add("resourceName");
		columnNameList.add("execMask");
		// Composite key: resGroupId together with resourceName identifies a row, so one group can
		// appear with many resources.
		pkNameList.add("resGroupId");
		pkNameList.add("resourceName");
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
}
