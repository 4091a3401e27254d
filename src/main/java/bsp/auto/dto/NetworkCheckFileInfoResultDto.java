package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワークチェックファイル情報（1行分）DTO
 */
public class NetworkCheckFileInfoResultDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/** 投入日 */
	private String queuingDate;

	/** 終了日 */
	private String endDate;

	/** 開始時刻 */
	private String startTime;

	/** 終了時刻 */
	private String endTime;

	/**
	 * コンストラクタ
	 */
	public NetworkCheckFileInfoResultDto() {
		// Sets no table name and no columns. One instance holds one row of the result list in
		// NetworkCheckFileInfoDto.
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
		// Every field is a string that stays null until set. Dates and times are stored as given,
		// without parsing.
		this.networkId = networkId;
	}

	/**
	 * 投入日を取得します。
	 * @return 投入日
	 */
	public String getQueuingDate() {
		return queuingDate;
	}

	/**
	 * 投入日を設定します。
	 * @param queuingDate 投入日
	 */
	public void setQueuingDate(String queuingDate) {
		this.queuingDate = queuingDate;
	}

	/**
	 * 終了日を取得します。
	 * @return 終了日
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * 終了日を設定します。
	 * @param endDate 終了日
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * 開始時刻を取得します。
	 * @return 開始時刻
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * 開始時刻を設定します。
	 * @param startTime 開始時刻
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * 終了時刻を取得します。
	 * @return 終了時刻
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * 終了時刻を設定します。
	 * @param endTime 終了時刻
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
