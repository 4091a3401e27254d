package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.List;

/**
 * ジョブ実行結果DTO
 */
public class JobResultDto extends AbstractDto {

	/** 監視ID */
	private String monitorId;

	/** ネットワークID */
	private String networkId;

	/** スケジュール日 */
	private String scheduleDay;

	/** ジョブ番号 */
	private int jobNumber;

	/** ジョブ名 */
	private String jobName;

	/** ジョブステータス */
	private String jobStatus;

	/** 異常状態 */
	private String jobAbendStatus;

	/** 終了コード */
	private String jobEndCode;

	/** 開始日付 */
	private String jobStartDate;

	/** 開始時刻 */
	private String jobStartTime;

	/** 終了日付 */
	private String jobEndDate;

	/** 終了時刻 */
	private String jobEndTime;

	/** ユーザフィールド */
	private String jobUserField;

	/** ジョブ定義ID */
	private String jobCodeId;

	/** 異常終了ステップ */
	private String abendStep;

	/** OSジョブ名 */
	private String osJobName;

	/** 実行システム修飾子 */
	private String execSysQpr;

	/** ジョブライブラリ */
	private String jobLibrary;

	/** 総ジョブ数 */
	private String totalJobCount;

	/** ジョブ条件 */
	private String jobCond;

	/** 言語コード */
	private String languageCode;

	/** 先行ジョブ条件1 */
	private byte[] preJobCond1;

	/** 先行ジョブ番号1 */
	private int preJobNo1;

	/** 先行ジョブ名1 */
	private String preJobName1;

	/** 先行ジョブ条件2 */
	private byte[] preJobCond2;

	/** 先行ジョブ番号2 */
	private int preJobNo2;

	/** 先行ジョブ名2 */
	private String preJobName2;

	/** 先行ジョブ条件3 */
	private byte[] preJobCond3;

	/** 先行ジョブ番号3 */
	private int preJobNo3;

	/** 先行ジョブ名3 */
	private String preJobName3;

	/** 先行ジョブ条件4 */
	private byte[] preJobCond4;

	/** 先行ジョブ番号4 */
	private int preJobNo4;

	/** 先行ジョブ名4 */
	private String preJobName4;

	/** 先行ジョブ条件5 */
	private byte[] preJobCond5;

	/** 先行ジョブ番号5 */
	private int preJobNo5;

	/** 先行ジョブ名5 */
	private String preJobName5;

	/** 先行ジョブ条件6 */
	private byte[] preJobCond6;

	/** 先行ジョブ番号6 */
	private int preJobNo6;

	/** 先行ジョブ名6 */
	private String preJobName6;

	/** 先行ジョブリスト */
	private List<JobResultDto> subDtoList;

	/**
	 * コンストラクタ
	 */
	public JobResultDto() {
		// Only the superclass constructor runs. No table name, columns or key names are registered
		// here, so every field starts as null or 0.
		super();
	}

	/**
	 * 監視IDを取得します。
	 * @return 監視ID
	 */
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * 監視IDを設定します。
	 * @param monitorId 監視ID
	 */
	public void setMonitorId(String monitorId) {
		// Setters store values as given; null and empty strings are accepted and no format is
		// checked.
		this.monitorId = monitorId;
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
	 * スケジュール日を取得します。
	 * @return スケジュール日
	 */
	public String getScheduleDay() {
		return scheduleDay;
	}

	/**
	 * スケジュール日を設定します。
	 * @param scheduleDay スケジュール日
	 */
	public void setScheduleDay(String scheduleDay) {
		// The schedule day is kept as a string; its format is not checked here.
		this.scheduleDay = scheduleDay;
	}

	/**
	 * ジョブ番号を取得します。
	 * @return ジョブ番号
	 */
	public int getJobNumber() {
		// jobNumber is an int; an unset value reads 0, the same as an explicit 0.
		return jobNumber;
	}

	/**
	 * ジョブ番号を設定します。
	 * @param jobNumber ジョブ番号
	 */
	public void setJobNumber(int jobNumber) {
		this.jobNumber = jobNumber;
	}

	/**
	 * ジョブ名を取得します。
	 * @return ジョブ名
	 */
	public String getJobName() {
		return jobName;
	}

	/**
	 * ジョブ名を設定します。
	 * @param jobName ジョブ名
	 */
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	/**
	 * ジョブステータスを取得します。
	 * @return ジョブステータス
	 */
	public String getJobStatus() {
		return jobStatus;
	}

	/**
	 * ジョブステータスを設定します。
	 * @param jobStatus ジョブステータス
	 */
	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}

	/**
	 * 異常状態を取得します。
	 * @return 異常状態
	 */
	public String getJobAbendStatus() {
		return jobAbendStatus;
	}

	/**
	 * 異常状態を設定します。
	 * @param jobAbendStatus 異常状態
	 */
	public void setJobAbendStatus(String jobAbendStatus) {
		this.jobAbendStatus = jobAbendStatus;
	}

	/**
	 * 終了コードを取得します。
	 * @return 終了コード
	 */
	public String getJobEndCode() {
		// The end code is a string, so leading zeros or a non-numeric code are kept exactly as
		// set.
		return jobEndCode;
	}

	/**
	 * 終了コードを設定します。
	 * @param jobEndCode 終了コード
	 */
	public void setJobEndCode(String jobEndCode) {
		this.jobEndCode = jobEndCode;
	}

	/**
	 * 開始日付を取得します。
	 * @return 開始日付
	 */
	public String getJobStartDate() {
		// Start and end are each split into a date string and a time string. Nothing here checks
		// that the end follows the start.
		return jobStartDate;
	}

	/**
	 * 開始日付を設定します。
	 * @param jobStartDate 開始日付
	 */
	public void setJobStartDate(String jobStartDate) {
		this.jobStartDate = jobStartDate;
	}

	/**
	 * 開始時刻を取得します。
	 * @return 開始時刻
	 */
	public String getJobStartTime() {
		return jobStartTime;
	}

	/**
	 * 開始時刻を設定します。
	 * @param jobStartTime 開始時刻
	 */
	public void setJobStartTime(String jobStartTime) {
		this.jobStartTime = jobStartTime;
	}

	/**
	 * 終了日付を取得します。
	 * @return 終了日付
	 */
	public String getJobEndDate() {
		return jobEndDate;
	}

	/**
	 * 終了日付を設定します。
	 * @param jobEndDate 終了日付
	 */
	public void setJobEndDate(String jobEndDate) {
		this.jobEndDate = jobEndDate;
	}

	/**
	 * 終了時刻を取得します。
	 * @return 終了時刻
	 */
	public String getJobEndTime() {
		return jobEndTime;
	}

	/**
	 * 終了時刻を設定します。
	 * @param jobEndTime 終了時刻
	 */
	public void setJobEndTime(String jobEndTime) {
		this.jobEndTime = jobEndTime;
	}

	/**
	 * ユーザフィールドを取得します。
	 * @return ユーザフィールド
	 */
	public String getJobUserField() {
		return jobUserField;
	}

	/**
	 * ユーザフィールドを設定します。
	 * @param jobUserField ユーザフィールド
	 */
	public void setJobUserField(String jobUserField) {
		this.jobUserField = jobUserField;
	}

	/**
	 * ジョブ定義IDを取得します。
	 * @return ジョブ定義ID
	 */
	public String getJobCodeId() {
		return jobCodeId;
	}

	/**
	 * ジョブ定義IDを設定します。
	 * @param jobCodeId ジョブ定義ID
	 */
	public void setJobCodeId(String jobCodeId) {
		this.jobCodeId = jobCodeId;
	}

	/**
	 * 異常終了ステップを取得します。
	 * @return 異常終了ステップ
	 */
	public String getAbendStep() {
		return abendStep;
	}

	/**
	 * 異常終了ステップを設定します。
	 * @param abendStep 異常終了ステップ
	 */
	public void setAbendStep(String abendStep) {
		this.abendStep = abendStep;
	}

	/**
	 * OSジョブ名を取得します。
	 * @return OSジョブ名
	 */
	public String getOsJobName() {
		return osJobName;
	}

	/**
	 * OSジョブ名を設定します。
	 * @param osJobName OSジョブ名
	 */
	public void setOsJobName(String osJobName) {
		this.osJobName = osJobName;
	}

	/**
	 * 実行システム修飾子を取得します。
	 * @return 実行システム修飾子
	 */
	public String getExecSysQpr() {
		return execSysQpr;
	}

	/**
	 * 実行システム修飾子を設定します。
	 * @param execSysQpr 実行システム修飾子
	 */
	public void setExecSysQpr(String execSysQpr) {
		this.execSysQpr = execSysQpr;
	}

	/**
	 * ジョブライブラリを取得します。
	 * @return ジョブライブラリ
	 */
	public String getJobLibrary() {
		return jobLibrary;
	}

	/**
	 * ジョブライブラリを設定します。
	 * @param jobLibrary ジョブライブラリ
	 */
	public void setJobLibrary(String jobLibrary) {
		this.jobLibrary = jobLibrary;
	}

	/**
	 * 総ジョブ数を取得します。
	 * @return 総ジョブ数
	 */
	public String getTotalJobCount() {
		// The total job count is kept as a string, not a number. Any parsing happens outside this
		// class.
		return totalJobCount;
	}

	/**
	 * 総ジョブ数を設定します。
	 * @param totalJobCount 総ジョブ数
	 */
	public void setTotalJobCount(String totalJobCount) {
		this.totalJobCount = totalJobCount;
	}

	/**
	 * ジョブ条件を取得します。
	 * @return ジョブ条件
	 */
	public String getJobCond() {
		return jobCond;
	}

	/**
	 * ジョブ条件を設定します。
	 * @param jobCond ジョブ条件
	 */
	public void setJobCond(String jobCond) {
		this.jobCond = jobCond;
	}

	/**
	 * 言語コードを取得します。
	 * @return 言語コード
	 */
	public String getLanguageCode() {
		return languageCode;
	}

	/**
	 * 言語コードを設定します。
	 * @param languageCode 言語コード
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * 先行ジョブ条件1を取得します。
	 * @return 先行ジョブ条件1
	 */
	public byte[] getPreJobCond1() {
		// Each predecessor slot n, from 1 to 6, is described by three fields: preJobCondn,
		// preJobNon and preJobNamen. The condition is raw bytes, and the getter returns the stored
		// array itself, not a copy.
		return preJobCond1;
	}

	/**
	 * 先行ジョブ条件1を設定します。
	 * @param preJobCond1 先行ジョブ条件1
	 */
	public void setPreJobCond1(byte[] preJobCond1) {
		// The caller's array is kept by reference, so later changes to it show through this
		// object; null is accepted.
		this.preJobCond1 = preJobCond1;
	}

	/**
	 * 先行ジョブ番号1を取得します。
	 * @return 先行ジョブ番号1
	 */
	public int getPreJobNo1() {
		// An unset predecessor number reads 0, the same as an explicit 0, so this field alone
		// cannot tell an unused slot from one set to 0.
		return preJobNo1;
	}

	/**
	 * 先行ジョブ番号1を設定します。
	 * @param preJobNo1 先行ジョブ番号1
	 */
	public void setPreJobNo1(int preJobNo1) {
		this.preJobNo1 = preJobNo1;
	}

	/**
	 * 先行ジョブ名1を取得します。
	 * @return 先行ジョブ名1
	 */
	public String getPreJobName1() {
		// A slot's name, number and condition are set independently; nothing here keeps them
		// consistent with each other.
		return preJobName1;
	}

	/**
	 * 先行ジョブ名1を設定します。
	 * @param preJobName1 先行ジョブ名1
	 */
	public void setPreJobName1(String preJobName1) {
		this.preJobName1 = preJobName1;
	}

	/**
	 * 先行ジョブ条件2を取得します。
	 * @return 先行ジョブ条件2
	 */
	public byte[] getPreJobCond2() {
		// The same reference rule as slot 1 applies: no copy is made on get or set.
		return preJobCond2;
	}

	/**
	 * 先行ジョブ条件2を設定します。
	 * @param preJobCond2 先行ジョブ条件2
	 */
	public void setPreJobCond2(byte[] preJobCond2) {
		this.preJobCond2 = preJobCond2;
	}

	/**
	 * 先行ジョブ番号2を取得します。
	 * @return 先行ジョブ番号2
	 */
	public int getPreJobNo2() {
		return preJobNo2;
	}

	/**
	 * 先行ジョブ番号2を設定します。
	 * @param preJobNo2 先行ジョブ番号2
	 */
	public void setPreJobNo2(int preJobNo2) {
		this.preJobNo2 = preJobNo2;
	}

	/**
	 * 先行ジョブ名2を取得します。
	 * @return 先行ジョブ名2
	 */
	public String getPreJobName2() {
		return preJobName2;
	}

	/**
	 * 先行ジョブ名2を設定します。
	 * @param preJobName2 先行ジョブ名2
	 */
	public void setPreJobName2(String preJobName2) {
		this.preJobName2 = preJobName2;
	}

	/**
	 * 先行ジョブ条件3を取得します。
	 * @return 先行ジョブ条件3
	 */
	public byte[] getPreJobCond3() {
		return preJobCond3;
	}

	/**
	 * 先行ジョブ条件3を設定します。
	 * @param preJobCond3 先行ジョブ条件3
	 */
	public void setPreJobCond3(byte[] preJobCond3) {
		this.preJobCond3 = preJobCond3;
	}

	/**
	 * 先行ジョブ番号3を取得します。
	 * @return 先行ジョブ番号3
	 */
	public int getPreJobNo3() {
		return preJobNo3;
	}

	/**
	 * 先行ジョブ番号3を設定します。
	 * @param preJobNo3 先行ジョブ番号3
	 */
	public void setPreJobNo3(int preJobNo3) {
		this.preJobNo3 = preJobNo3;
	}

	/**
	 * 先行ジョブ名3を取得します。
	 * @return 先行ジョブ名3
	 */
	public String getPreJobName3() {
		return preJobName3;
	}

	/**
	 * 先行ジョブ名3を設定します。
	 * @param preJobName3 先行ジョブ名3
	 */
	public void setPreJobName3(String preJobName3) {
		this.preJobName3 = preJobName3;
	}

	/**
	 * 先行ジョブ条件4を取得します。
	 * @return 先行ジョブ条件4
	 */
	public byte[] getPreJobCond4() {
		return preJobCond4;
	}

	/**
	 * 先行ジョブ条件4を設定します。
	 * @param preJobCond4 先行ジョブ条件4
	 */
	public void setPreJobCond4(byte[] preJobCond4) {
		this.preJobCond4 = preJobCond4;
	}

	/**
	 * 先行ジョブ番号4を取得します。
	 * @return 先行ジョブ番号4
	 */
	public int getPreJobNo4() {
		return preJobNo4;
	}

	/**
	 * 先行ジョブ番号4を設定します。
	 * @param preJobNo4 先行ジョブ番号4
	 */
	public void setPreJobNo4(int preJobNo4) {
		this.preJobNo4 = preJobNo4;
	}

	/**
	 * 先行ジョブ名4を取得します。
	 * @return 先行ジョブ名4
	 */
	public String getPreJobName4() {
		return preJobName4;
	}

	/**
	 * 先行ジョブ名4を設定します。
	 * @param preJobName4 先行ジョブ名4
	 */
	public void setPreJobName4(String preJobName4) {
		this.preJobName4 = preJobName4;
	}

	/**
	 * 先行ジョブ条件5を取得します。
	 * @return 先行ジョブ条件5
	 */
	public byte[] getPreJobCond5() {
		return preJobCond5;
	}

	/**
	 * 先行ジョブ条件5を設定します。
	 * @param preJobCond5 先行ジョブ条件5
	 */
	public void setPreJobCond5(byte[] preJobCond5) {
		this.preJobCond5 = preJobCond5;
	}

	/**
	 * 先行ジョブ番号5を取得します。
	 * @return 先行ジョブ番号5
	 */
	public int getPreJobNo5() {
		return preJobNo5;
	}

	/**
	 * 先行ジョブ番号5を設定します。
	 * @param preJobNo5 先行ジョブ番号5
	 */
	public void setPreJobNo5(int preJobNo5) {
		this.preJobNo5 = preJobNo5;
	}

	/**
	 * 先行ジョブ名5を取得します。
	 * @return 先行ジョブ名5
	 */
	public String getPreJobName5() {
		return preJobName5;
	}

	/**
	 * 先行ジョブ名5を設定します。
	 * @param preJobName5 先行ジョブ名5
	 */
	public void setPreJobName5(String preJobName5) {
		this.preJobName5 = preJobName5;
	}

	/**
	 * 先行ジョブ条件6を取得します。
	 * @return 先行ジョブ条件6
	 */
	public byte[] getPreJobCond6() {
		// The fixed predecessor slots end at 6. subDtoList separately holds a list of JobResultDto
		// entries for predecessor jobs.
		return preJobCond6;
	}

	/**
	 * 先行ジョブ条件6を設定します。
	 * @param preJobCond6 先行ジョブ条件6
	 */
	public void setPreJobCond6(byte[] preJobCond6) {
		this.preJobCond6 = preJobCond6;
	}

	/**
	 * 先行ジョブ番号6を取得します。
	 * @return 先行ジョブ番号6
	 */
	public int getPreJobNo6() {
		return preJobNo6;
	}

	/**
	 * 先行ジョブ番号6を設定します。
	 * @param preJobNo6 先行ジョブ番号6
	 */
	public void setPreJobNo6(int preJobNo6) {
		this.preJobNo6 = preJobNo6;
	}

	/**
	 * 先行ジョブ名6を取得します。
	 * @return 先行ジョブ名6
	 */
	public String getPreJobName6() {
		return preJobName6;
	}

	/**
	 * 先行ジョブ名6を設定します。
	 * @param preJobName6 先行ジョブ名6
	 */
	public void setPreJobName6(String preJobName6) {
		this.preJobName6 = preJobName6;
	}

	/**
	 * 先行ジョブリストを取得します。
	 * @return 先行ジョブリスト
	 */
	public List<JobResultDto> getSubDtoList() {
		// Returns the stored list itself, or null if it was never set; adding to it changes this
		// object.
		return subDtoList;
	}

	/**
	 * 先行ジョブリストを設定します。
	 * @param subDtoList 先行ジョブリスト
	 */
	public void setSubDtoList(List<JobResultDto> subDtoList) {
		// The list is kept by reference. Its elements are JobResultDto objects that can hold their
		// own subDtoList, so the structure can nest, and nothing here limits the depth.
		this.subDtoList = subDtoList;
	}
}
