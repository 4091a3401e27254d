package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 先行作業マスタDTO（tm_pntwklib）
 */
public class MasterPrecedeNetworkDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/** AML ID */
	private String amlId;

	/** コメント */
	private String pnetWkComment;

	/** 最終更新日 */
	private String lastUpdateDate;

	/** 最終更新時刻 */
	private String lastUpdateTime;

	/**
	 * コンストラクタ
	 */
	public MasterPrecedeNetworkDto() {
		super();
		// Binds this DTO to table tm_pntwklib.
		tableName = "tm_pntwklib";
		// Each entry is spelled exactly like a field of this class, so renaming a field needs the
		// same change here. No key entry is added, unlike NetGRPDDto.
		columnNameList.add("networkId");
		columnNameList.add("amlId");
		columnNameList.add("pnetWkComment");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
	}

	/**
	 * ネットワークIDを取得します。
	 * @return ネットワークID
	 */
	public String getNetworkId() {
		return networkId;
	}

	/**
	 * ネットワークIDを設定します。
	 * @param networkId ネットワークID
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	/**
	 * AML IDを取得します。
	 * @return AML ID
	 */
	public String getAmlId() {
		return amlId;
	}

	/**
	 * AML IDを設定します。
	 * @param amlId AML ID
	 */
	public void setAmlId(String amlId) {
		this.amlId = amlId;
	}

	/**
	 * コメントを取得します。
	 * @return コメント
	 */
	public String getPnetWkComment() {
		return pnetWkComment;
	}

	/**
	 * コメントを設定します。
	 * @param pnetWkComment コメント
	 */
	public void setPnetWkComment(String pnetWkComment) {
		this.pnetWkComment = pnetWkComment;
	}

	/**
	 * 最終更新日を取得します。
	 * @return 最終更新日
	 */
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * 最終更新日を設定します。
	 * @param lastUpdateDate 最終更新日
	 */
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * 最終更新時刻を取得します。
	 * @return 最終更新時刻
	 */
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * 最終更新時刻を設定します。
	 * @param lastUpdateTime 最終更新時刻
	 */
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
