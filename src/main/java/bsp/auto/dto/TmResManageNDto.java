package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * リソース管理（ネットワーク別）DTO（tm_resmanagen）
 */
public class TmResManageNDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;
	/** 有効連番 */
	private int effectiveNumber;
	/** リソースID */
	private String resourceId;
	/** シーケンス */
	private String sequence;
	/** リソース名称 */
	private String resourceName;
	/** 最大使用数 */
	private int maxAmountUsed;
	/** 使用予定数 */
	private int amountUsed;
	/** 釈放タイミング区分 */
	private byte[] releaseType;

	/**
	 * コンストラクタ
	 */
	public TmResManageNDto() {
		// All eight fields are registered as columns, in declaration order.
		tableName = "tm_resmanagen";
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("resourceId");
		columnNameList.add("sequence");
		columnNameList.add("resourceName");
		columnNameList.add("maxAmountUsed");
		columnNameList.add("amountUsed");
		columnNameList.add("releaseType");
		// The key is networkId, effectiveNumber and resourceId. sequence is a column but is not
		// part of the key.
		pkNameList.add("networkId");
		pkNameList.add("effectiveNumber");
		pkNameList.add("resourceId");
	}

	/**
	 * @return {@link TmResManageNDto#networkId}を戻します。
	 */
	public String getNetworkId() {
		return networkId;
	}

	/**
	 * @param networkId
	 *            networkId を設定します。
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	/**
	 * @return {@link TmResManageNDto#effectiveNumber}を戻します。
	 */
	public int getEffectiveNumber() {
		return effectiveNumber;
	}

	/**
	 * @param effectiveNumber
	 *            effectiveNumber を設定します。
	 */
	public void setEffectiveNumber(int effectiveNumber) {
		this.effectiveNumber = effectiveNumber;
	}

	/**
	 * @return {@link TmResManageNDto#resourceId}を戻します。
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * @param resourceId
	 *            resourceId を設定します。
	 */
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * @return {@link TmResManageNDto#sequence}を戻します。
	 */
	public String getSequence() {
		return sequence;
	}

	/**
	 * @param sequence
	 *            sequence を設定します。
	 */
	public void setSequence(String sequence) {
		// sequence is a String here, whereas TmParameterDto holds its sequence as an int.
		this.sequence = sequence;
	}

	/**
	 * @return {@link TmResManageNDto#resourceName}を戻します。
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
	 * @return {@link TmResManageNDto#maxAmountUsed}を戻します。
	 */
	public int getMaxAmountUsed() {
		return maxAmountUsed;
	}

	/**
	 * @param maxAmountUsed
	 *            maxAmountUsed を設定します。
	 */
	public void setMaxAmountUsed(int maxAmountUsed) {
		// No check ties maxAmountUsed to amountUsed. Either setter accepts any int, including
		// negative values.
		this.maxAmountUsed = maxAmountUsed;
	}

	/**
	 * @return {@link TmResManageNDto#amountUsed}を戻します。
	 */
	public int getAmountUsed() {
		return amountUsed;
	}

	/**
	 * @param amountUsed
	 *            amountUsed を設定します。
	 */
	public void setAmountUsed(int amountUsed) {
		this.amountUsed = amountUsed;
	}

	/**
	 * @return {@link TmResManageNDto#releaseType}を戻します。
	 */
	public byte[] getReleaseType() {
		return releaseType;
	}

	/**
	 * @param releaseType
	 *            releaseType を設定します。
	 */
	public void setReleaseType(byte[] releaseType) {
		// Stores the caller's array reference without copying it.
		this.releaseType = releaseType;
	}
}
