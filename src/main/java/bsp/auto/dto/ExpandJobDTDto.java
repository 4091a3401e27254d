package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 拡張ジョブ（SAP R/3）ジョブステップDTO（tm_r3jobstep）
 */
public class ExpandJobDTDto extends AbstractDto {

	/** ジョブID */
	private String jobId;

	/** シーケンス */
	private int sequence;

	/** ジョブステップ */
	private String jobStepDT;

	/** 操作フラグ */
	private String operateFlag;

	/**
	 * コンストラクタ
	 */
	public ExpandJobDTDto() {
		super();
		tableName = "tm_r3jobstep";
		// operateFlag is held on the object but left out of the column list.
		columnNameList.add("jobId");
		columnNameList.add("sequence");
		columnNameList.add("jobStepDT");
		// Only sequence is registered as a key; jobId is listed as a column but not as a key.
		pkNameList.add("sequence");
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
	 * シーケンスを取得します。
	 * @return シーケンス
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * シーケンスを設定します。
	 * @param sequence シーケンス
	 */
	public void setSequence(int sequence) {
		// An unset sequence reads 0, as for any int field.
		this.sequence = sequence;
	}

	/**
	 * ジョブステップを取得します。
	 * @return ジョブステップ
	 */
	public String getJobStepDT() {
		return jobStepDT;
	}

	/**
	 * ジョブステップを設定します。
	 * @param jobStepDT ジョブステップ
	 */
	public void setJobStepDT(String jobStepDT) {
		this.jobStepDT = jobStepDT;
	}

	/**
	 * 操作フラグを取得します。
	 * @return 操作フラグ
	 */
	public String getOperateFlag() {
		return operateFlag;
	}

	/**
	 * 操作フラグを設定します。
	 * @param operateFlag 操作フラグ
	 */
	public void setOperateFlag(String operateFlag) {
		this.operateFlag = operateFlag;
	}
}
