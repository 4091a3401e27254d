package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク有効化情報DTO（td_effective）
 */
public class TdEffectiveDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;
	/** 有効連番 */
	private int effectiveNumber;
	/** 有効日 */
	private String effectDate;
	/** 有効フラグ */
	private byte[] effectFlag;
	/** 有効順序 */
	private int effectSeq;
	/** 変更前有効日（画面用） */
	private String oldEffectDate;
	/** 総エントリ数（tm_networkc） */
	private int totalEntry;
	/** 実行日（tm_networkc） */
	private String execDate;
	/** 実行曜日（tm_networkc） */
	private String execWeek;
	/** NP番号（tm_networkc） */
	private int npNumber;
	/** CPU日付（tm_networkc） */
	private String cpuDate;
	/** CPU時刻（tm_networkc） */
	private String cpuTime;
	/** プロセス名（tm_networkc） */
	private String procName;

	/**
	 * コンストラクタ
	 */
	public TdEffectiveDto() {
		// Each name registered in the inherited lists is spelled like the matching field of this
		// class, so keep the two in step when a field is renamed.
		tableName = "td_effective";
		// Only these five fields are entered in columnNameList. oldEffectDate and the fields taken
		// from tm_networkc are not listed, so they are carried alongside the row but are not among
		// its columns.
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("effectDate");
		columnNameList.add("effectFlag");
		columnNameList.add("effectSeq");
		// The key is the pair networkId and effectiveNumber, so one network can hold several rows
		// that differ only by effectiveNumber.
		pkNameList.add("networkId");
		pkNameList.add("effectiveNumber");
	}

	/**
	 * @return {@link TdEffectiveDto#networkId}を戻します。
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
	 * @return {@link TdEffectiveDto#effectiveNumber}を戻します。
	 */
	public int getEffectiveNumber() {
		// effectiveNumber and effectSeq are primitive ints, so unset values read as 0.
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
	 * @return {@link TdEffectiveDto#effectDate}を戻します。
	 */
	public String getEffectDate() {
		return effectDate;
	}

	/**
	 * @param effectDate
	 *            effectDate を設定します。
	 */
	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}

	/**
	 * @return {@link TdEffectiveDto#effectFlag}を戻します。
	 */
	public byte[] getEffectFlag() {
		// This returns the stored array itself, so a caller that writes into it changes this
		// object.
		return effectFlag;
	}

	/**
	 * @param effectFlag
	 *            effectFlag を設定します。
	 */
	public void setEffectFlag(byte[] effectFlag) {
		// The array is stored by reference, not copied. Changing its contents after this call also
		// changes what getEffectFlag returns.
		this.effectFlag = effectFlag;
	}

	/**
	 * @return {@link TdEffectiveDto#effectSeq}を戻します。
	 */
	public int getEffectSeq() {
		return effectSeq;
	}

	/**
	 * @param effectSeq
	 *            effectSeq を設定します。
	 */
	public void setEffectSeq(int effectSeq) {
		this.effectSeq = effectSeq;
	}

	/**
	 * @return {@link TdEffectiveDto#oldEffectDate}を戻します。
	 */
	public String getOldEffectDate() {
		return oldEffectDate;
	}

	/**
	 * @param oldEffectDate
	 *            oldEffectDate を設定します。
	 */
	public void setOldEffectDate(String oldEffectDate) {
		this.oldEffectDate = oldEffectDate;
	}

	/**
	 * @return {@link TdEffectiveDto#totalEntry}を戻します。
	 */
	public int getTotalEntry() {
		return totalEntry;
	}

	/**
	 * @param totalEntry
	 *            totalEntry を設定します。
	 */
	public void setTotalEntry(int totalEntry) {
		this.totalEntry = totalEntry;
	}

	/**
	 * @return {@link TdEffectiveDto#execDate}を戻します。
	 */
	public String getExecDate() {
		return execDate;
	}

	/**
	 * @param execDate
	 *            execDate を設定します。
	 */
	public void setExecDate(String execDate) {
		this.execDate = execDate;
	}

	/**
	 * @return {@link TdEffectiveDto#execWeek}を戻します。
	 */
	public String getExecWeek() {
		return execWeek;
	}

	/**
	 * @param execWeek
	 *            execWeek を設定します。
	 */
	public void setExecWeek(String execWeek) {
		this.execWeek = execWeek;
	}

	/**
	 * @return {@link TdEffectiveDto#npNumber}を戻します。
	 */
	public int getNpNumber() {
		return npNumber;
	}

	/**
	 * @param npNumber
	 *            npNumber を設定します。
	 */
	public void setNpNumber(int npNumber) {
		this.npNumber = npNumber;
	}

	/**
	 * @return {@link TdEffectiveDto#cpuDate}を戻します。
	 */
	public String getCpuDate() {
		return cpuDate;
	}

	/**
	 * @param cpuDate
	 *            cpuDate を設定します。
	 */
	public void setCpuDate(String cpuDate) {
		this.cpuDate = cpuDate;
	}

	/**
	 * @return {@link TdEffectiveDto#cpuTime}を戻します。
	 */
	public String getCpuTime() {
		return cpuTime;
	}

	/**
	 * @param cpuTime
	 *            cpuTime を設定します。
	 */
	public void setCpuTime(String cpuTime) {
		this.cpuTime = cpuTime;
	}

	/**
	 * @return {@link TdEffectiveDto#procName}を戻します。
	 */
	public String getProcName() {
		return procName;
	}

	/**
	 * @param procName
	 *            procName を設定します。
	 */
	public void setProcName(String procName) {
		this.procName = procName;
	}
}
