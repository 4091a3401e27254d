package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * データ待ちコメント情報（1行分）DTO
 */
public class DataWaitingCommentDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/** データID */
	private String dataId;

	/** コメント */
	private String comment;

	/**
	 * コンストラクタ
	 */
	public DataWaitingCommentDto() {
		// Registers no table or columns. A row pairs a comment with the same networkId and dataId
		// fields that DataWaitingInfoDto and DataWaitingResultDto carry.
		super();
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
	 * データIDを取得します。
	 * @return データID
	 */
	public String getDataId() {
		return dataId;
	}

	/**
	 * データIDを設定します。
	 * @param dataId データID
	 */
	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	/**
	 * コメントを取得します。
	 * @return コメント
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * コメントを設定します。
	 * @param comment コメント
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}
}
