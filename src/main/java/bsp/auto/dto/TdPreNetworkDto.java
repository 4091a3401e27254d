package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 先行ネットワーク情報DTO（td_prenetwork）
 */
public class TdPreNetworkDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;
	/** 有効連番 */
	private int effectiveNumber;
	/** 先行ネットワークID */
	private String preNetworkId;
	/** 先行ネットワークフラグ */
	private byte[] preNetFlag;
	/** 先行ネットワークコメント */
	private String pnetwkComment;
	/** AMLID（内部ネットワーク） */
	private String amlid;
	/** ネットワーク状況 */
	private String networkValidStatus;

	/**
	 * コンストラクタ
	 */
	public TdPreNetworkDto() {
		// The key has three parts, so the same networkId and effectiveNumber can appear once for
		// each preNetworkId.
		tableName = "td_prenetwork";
		// pnetwkComment, amlid and networkValidStatus are not entered in columnNameList. They
		// travel with the object but are not among its columns.
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("preNetworkId");
		columnNameList.add("preNetFlag");
		pkNameList.add("networkId");
		pkNameList.add("effectiveNumber");
		pkNameList.add("preNetworkId");
	}

	/**
	 * @return {@link TdPreNetworkDto#networkId}を戻します。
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
	 * @return {@link TdPreNetworkDto#effectiveNumber}を戻します。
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
	 * @return {@link TdPreNetworkDto#preNetworkId}を戻します。
	 */
	public String getPreNetworkId() {
		return preNetworkId;
	}

	/**
	 * @param preNetworkId
	 *            preNetworkId を設定します。
	 */
	public void setPreNetworkId(String preNetworkId) {
		this.preNetworkId = preNetworkId;
	}

	/**
	 * @return {@link TdPreNetworkDto#preNetFlag}を戻します。
	 */
	public byte[] getPreNetFlag() {
		return preNetFlag;
	}

	/**
	 * @param preNetFlag
	 *            preNetFlag を設定します。
	 */
	public void setPreNetFlag(byte[] preNetFlag) {
		// The array is stored by reference, not copied. Later writes into it are seen through
		// getPreNetFlag, and the getter hands back that same array.
		this.preNetFlag = preNetFlag;
	}

	/**
	 * @return {@link TdPreNetworkDto#pnetwkComment}を戻します。
	 */
	public String getPnetwkComment() {
		return pnetwkComment;
	}

	/**
	 * @param pnetwkComment
	 *            pnetwkComment を設定します。
	 */
	public void setPnetwkComment(String pnetwkComment) {
		this.pnetwkComment = pnetwkComment;
	}

	/**
	 * @return {@link TdPreNetworkDto#amlid}を戻します。
	 */
	public String getAmlid() {
		return amlid;
	}

	/**
	 * @param amlid
	 *            amlid を設定します。
	 */
	public void setAmlid(String amlid) {
		this.amlid = amlid;
	}

	/**
	 * @return {@link TdPreNetworkDto#networkValidStatus}を戻します。
	 */
	public String getNetworkValidStatus() {
		return networkValidStatus;
	}

	/**
	 * @param networkValidStatus
	 *            networkValidStatus を設定します。
	 */
	public void setNetworkValidStatus(String networkValidStatus) {
		this.networkValidStatus = networkValidStatus;
	}
}
