package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ユーザのリソース権限DTO（td_resource）
 */
public class UserResourceDto extends AbstractDto {

	/** リソース名 */
	private String resourceName;
	/** 実行権限マスク */
	private String execMask;

	/**
	 * コンストラクタ
	 */
	public UserResourceDto() {
		// Both fields are registered as columns, but no primary key is added here.
		tableName = "td_resource";
		columnNameList.add("resourceName");
		columnNameList.add("execMask");
	}

	/**
	 * @return {@link UserResourceDto#resourceName}を戻します。
	 */
	public String getResourceName() {
		return resourceName;
	}

	/**
	 * @param resourceName
	 *            resourceName を設定します。
	 */
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	/**
	 * @return {@link UserResourceDto#execMask}を戻します。
	 */
	public String getExecMask() {
		return execMask;
	}

	/**
	 * @param execMask
	 *            execMask を設定します。
	 */
	public void setExecMask(String execMask) {
		this.execMask = execMask;
	}
}
