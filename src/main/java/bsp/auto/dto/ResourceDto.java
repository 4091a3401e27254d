package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * リソース定義DTO
 * （リソース定義と、ジョブが使用するリソースの情報を保持する）
 */
public class ResourceDto extends AbstractDto {

	/** リソースID */
	private String resourceId;

	/** リソース名 */
	private String resourceName;

	/** 最大使用量 */
	private int maxAmountUsed;

	/** 使用量 */
	private int amountUsed;

	/** 解放種別 */
	private byte[] releaseType;

	/** 解放種別（画面表示用） */
	private String screenReleaseType;

	/** 順序 */
	private String sequence;

	/** 更新時処理フラグ（A:追加 U:更新 D:削除） */
	private String operateFlag;

	/** 最終更新日 */
	private String lastUpdateDate;

	/** 最終更新時刻 */
	private String lastUpdateTime;

	/** 最終更新ユーザID */
	private String lastUpdateUid;

	/**
	 * コンストラクタ
	 */
	public ResourceDto() {
		super();
		// Six columns are listed. amountUsed, releaseType, screenReleaseType, sequence and
		// operateFlag are carried here but left out.
		tableName = "tm_resmanaged";
		columnNameList.add("resourceId");
		columnNameList.add("resourceName");
		columnNameList.add("maxAmountUsed");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");
		// resourceId is the only key and is also the first column.
		pkNameList.add("resourceId");
	}

	/**
	 * リソースIDを取得します。
	 * @return リソースID
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * リソースIDを設定します。
	 * @param resourceId リソースID
	 */
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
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
	 * 最大使用量を取得します。
	 * @return 最大使用量
	 */
	public int getMaxAmountUsed() {
		return maxAmountUsed;
	}

	/**
	 * 最大使用量を設定します。
	 * @param maxAmountUsed 最大使用量
	 */
	public void setMaxAmountUsed(int maxAmountUsed) {
		this.maxAmountUsed = maxAmountUsed;
	}

	/**
	 * 使用量を取得します。
	 * @return 使用量
	 */
	public int getAmountUsed() {
		// amountUsed and maxAmountUsed are ints that read 0 until set. Nothing here checks that
		// usage stays within the maximum.
		return amountUsed;
	}

	/**
	 * 使用量を設定します。
	 * @param amountUsed 使用量
	 */
	public void setAmountUsed(int amountUsed) {
		this.amountUsed = amountUsed;
	}

	/**
	 * 解放種別を取得します。
	 * @return 解放種別
	 */
	public byte[] getReleaseType() {
		// Returns the stored array itself, not a copy. screenReleaseType is a separate String and
		// is not derived from this array here.
		return releaseType;
	}

	/**
	 * 解放種別を設定します。
	 * @param releaseType 解放種別
	 */
	public void setReleaseType(byte[] releaseType) {
		// Keeps the caller's array reference, so later changes to that array also change this DTO.
		this.releaseType = releaseType;
	}

	/**
	 * 解放種別（画面表示用）を取得します。
	 * @return 解放種別（画面表示用）
	 */
	public String getScreenReleaseType() {
		return screenReleaseType;
	}

	/**
	 * 解放種別（画面表示用）を設定します。
	 * @param screenReleaseType 解放種別（画面表示用）
	 */
	public void setScreenReleaseType(String screenReleaseType) {
		this.screenReleaseType = screenReleaseType;
	}

	/**
	 * 順序を取得します。
	 * @return 順序
	 */
	public String getSequence() {
		return sequence;
	}

	/**
	 * 順序を設定します。
	 * @param sequence 順序
	 */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	/**
	 * 更新時処理フラグ（A:追加 U:更新 D:削除）を取得します。
	 * @return 更新時処理フラグ（A:追加 U:更新 D:削除）
	 */
	public String getOperateFlag() {
		// Expected values are A (add), U (update) and D (delete). The setter accepts any String,
		// and the field is null until set.
		return operateFlag;
	}

	/**
	 * 更新時処理フラグ（A:追加 U:更新 D:削除）を設定します。
	 * @param operateFlag 更新時処理フラグ（A:追加 U:更新 D:削除）
	 */
	public void setOperateFlag(String operateFlag) {
		this.operateFlag = operateFlag;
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

	/**
	 * 最終更新ユーザIDを取得します。
	 * @return 最終更新ユーザID
	 */
	public String getLastUpdateUid() {
		return lastUpdateUid;
	}

	/**
	 * 最終更新ユーザIDを設定します。
	 * @param lastUpdateUid 最終更新ユーザID
	 */
	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}
}
