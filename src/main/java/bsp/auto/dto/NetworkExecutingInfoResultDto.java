package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 実行中ネットワーク情報（1行分）DTO
 */
public class NetworkExecutingInfoResultDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/** NP番号 */
	private String npNum;

	/** JP番号 */
	private String jpNum;

	/** NPステータス */
	private String npStatus;

	/** JPステータス */
	private String jpStatus;

	/**
	 * コンストラクタ
	 */
	public NetworkExecutingInfoResultDto() {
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
	 * NP番号を取得します。
	 * @return NP番号
	 */
	public String getNpNum() {
		// NP and JP numbers are held as text and never parsed, so leading zeros or non-digit
		// content pass through unchanged.
		return npNum;
	}

	/**
	 * NP番号を設定します。
	 * @param npNum NP番号
	 */
	public void setNpNum(String npNum) {
		this.npNum = npNum;
	}

	/**
	 * JP番号を取得します。
	 * @return JP番号
	 */
	public String getJpNum() {
		return jpNum;
	}

	/**
	 * JP番号を設定します。
	 * @param jpNum JP番号
	 */
	public void setJpNum(String jpNum) {
		this.jpNum = jpNum;
	}

	/**
	 * NPステータスを取得します。
	 * @return NPステータス
	 */
	public String getNpStatus() {
		// Statuses are stored as given. This class enforces no set of allowed values for either
		// status.
		return npStatus;
	}

	/**
	 * NPステータスを設定します。
	 * @param npStatus NPステータス
	 */
	public void setNpStatus(String npStatus) {
		this.npStatus = npStatus;
	}

	/**
	 * JPステータスを取得します。
	 * @return JPステータス
	 */
	public String getJpStatus() {
		return jpStatus;
	}

	/**
	 * JPステータスを設定します。
	 * @param jpStatus JPステータス
	 */
	public void setJpStatus(String jpStatus) {
		this.jpStatus = jpStatus;
	}
}
