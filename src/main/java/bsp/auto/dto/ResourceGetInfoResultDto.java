package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 資源獲得情報（1行分）DTO
 */
public class ResourceGetInfoResultDto extends AbstractDto {

	/** 資源ID */
	private String resourceId;

	/** 資源名 */
	private String resourceName;

	/** ネットワークID */
	private String networkId;

	/** ジョブ番号 */
	private String jobNum;

	/** ジョブID */
	private String jobId;

	/** ＮＪ種別 */
	private String type;

	/** 時刻（日付） */
	private String date;

	/**
	 * コンストラクタ
	 */
	public ResourceGetInfoResultDto() {
		// Holds one row of the result list in ResourceGetInfoDto. It sets no tableName or column
		// lists.
		super();
	}

	/**
	 * 資源IDを取得します。
	 * @return 資源ID
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * 資源IDを設定します。
	 * @param resourceId 資源ID
	 */
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * 資源名を取得します。
	 * @return 資源名
	 */
	public String getResourceName() {
		return resourceName;
	}

	/**
	 * 資源名を設定します。
	 * @param resourceName 資源名
	 */
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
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
	 * ジョブ番号を取得します。
	 * @return ジョブ番号
	 */
	public String getJobNum() {
		// jobNum is kept as a String, not a number. Every field in this class is null until set.
		return jobNum;
	}

	/**
	 * ジョブ番号を設定します。
	 * @param jobNum ジョブ番号
	 */
	public void setJobNum(String jobNum) {
		this.jobNum = jobNum;
	}

	/**
	 * ジョブIDを取得します。
	 * @return ジョブID
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * ジョブIDを設定します。
	 * @param jobId ジョブID
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * ＮＪ種別を取得します。
	 * @return ＮＪ種別
	 */
	public String getType() {
		return type;
	}

	/**
	 * ＮＪ種別を設定します。
	 * @param type ＮＪ種別
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 時刻（日付）を取得します。
	 * @return 時刻（日付）
	 */
	public String getDate() {
		// Holds the time (date) value as a plain String, and no format is checked here.
		return date;
	}

	/**
	 * 時刻（日付）を設定します。
	 * @param date 時刻（日付）
	 */
	public void setDate(String date) {
		this.date = date;
	}
}
