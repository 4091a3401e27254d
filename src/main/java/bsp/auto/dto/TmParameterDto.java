package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ジョブ実行パラメータDTO（tm_parameter）
 */
public class TmParameterDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;
	/** 有効連番 */
	private int effectiveNumber;
	/** ジョブ番号 */
	private int jobNo;
	/** ジョブID */
	private String jobId;
	/** ジョブ情報区分（U:ユーザ） */
	private String jobInfo;
	/** パラメータ */
	private String parameter;
	/** 正常終了時／リラン時区分 */
	private byte[] normalRerun;
	/** シーケンス */
	private int sequence;

	/**
	 * コンストラクタ
	 */
	public TmParameterDto() {
		// No key columns are added to pkNameList here, unlike in the other table DTOs.
		tableName = "tm_parameter";
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("jobNo");
		columnNameList.add("jobId");
		columnNameList.add("jobInfo");
		columnNameList.add("parameter");
		// sequence is left out of the column list, so it travels with the DTO but is not mapped to
		// tm_parameter.
		columnNameList.add("normalRerun");
	}

	/**
	 * @return {@link TmParameterDto#networkId}を戻します。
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
	 * @return {@link TmParameterDto#effectiveNumber}を戻します。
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
	 * @return {@link TmParameterDto#jobNo}を戻します。
	 */
	public int getJobNo() {
		return jobNo;
	}

	/**
	 * @param jobNo
	 *            jobNo を設定します。
	 */
	public void setJobNo(int jobNo) {
		this.jobNo = jobNo;
	}

	/**
	 * @return {@link TmParameterDto#jobId}を戻します。
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * @param jobId
	 *            jobId を設定します。
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * @return {@link TmParameterDto#jobInfo}を戻します。
	 */
	public String getJobInfo() {
		return jobInfo;
	}

	/**
	 * @param jobInfo
	 *            jobInfo を設定します。
	 */
	public void setJobInfo(String jobInfo) {
		this.jobInfo = jobInfo;
	}

	/**
	 * @return {@link TmParameterDto#parameter}を戻します。
	 */
	public String getParameter() {
		return parameter;
	}

	/**
	 * @param parameter
	 *            parameter を設定します。
	 */
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	/**
	 * @return {@link TmParameterDto#normalRerun}を戻します。
	 */
	public byte[] getNormalRerun() {
		// Returns the stored array itself, so changes made by the caller alter this DTO's value.
		return normalRerun;
	}

	/**
	 * @param normalRerun
	 *            normalRerun を設定します。
	 */
	public void setNormalRerun(byte[] normalRerun) {
		// Keeps the caller's array reference without copying it.
		this.normalRerun = normalRerun;
	}

	/**
	 * @return {@link TmParameterDto#sequence}を戻します。
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * @param sequence
	 *            sequence を設定します。
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
}
