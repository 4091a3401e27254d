package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク・ジョブのプラグイン情報DTO（tm_pluginnj）
 * 既定のカラムはプラグインID一覧の参照に合わせてpluginIdのみとし、
 * その他の参照ではDAOがカラムを設定する。
 */
public class TmPluginNJDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;
	/** 有効連番 */
	private int effectiveNumber;
	/** ジョブ番号（ネットワークの場合は0） */
	private int jobNumber;
	/** プラグインID */
	private String pluginId;
	/** プラグインパラメータ */
	private String pluginParam;
	/** レコード区分（ネットワーク／ジョブ） */
	private byte[] recordId;
	/** 実行前／終了後区分 */
	private byte[] backAndFrond;

	/**
	 * コンストラクタ
	 */
	public TmPluginNJDto() {
		// By default pluginId is the only column and the only key, matching the plugin ID list
		// lookup. Other lookups must set their columns before use, or the remaining fields stay
		// unmapped.
		tableName = "tm_pluginnj";
		columnNameList.add("pluginId");
		pkNameList.add("pluginId");
	}

	/**
	 * @return {@link TmPluginNJDto#networkId}を戻します。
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
	 * @return {@link TmPluginNJDto#effectiveNumber}を戻します。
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
	 * @return {@link TmPluginNJDto#jobNumber}を戻します。
	 */
	public int getJobNumber() {
		// Stays 0 until set, which is also the value used for a network record.
		return jobNumber;
	}

	/**
	 * @param jobNumber
	 *            jobNumber を設定します。
	 */
	public void setJobNumber(int jobNumber) {
		this.jobNumber = jobNumber;
	}

	/**
	 * @return {@link TmPluginNJDto#pluginId}を戻します。
	 */
	public String getPluginId() {
		return pluginId;
	}

	/**
	 * @param pluginId
	 *            pluginId を設定します。
	 */
	public void setPluginId(String pluginId) {
		this.pluginId = pluginId;
	}

	/**
	 * @return {@link TmPluginNJDto#pluginParam}を戻します。
	 */
	public String getPluginParam() {
		return pluginParam;
	}

	/**
	 * @param pluginParam
	 *            pluginParam を設定します。
	 */
	public void setPluginParam(String pluginParam) {
		this.pluginParam = pluginParam;
	}

	/**
	 * @return {@link TmPluginNJDto#recordId}を戻します。
	 */
	public byte[] getRecordId() {
		return recordId;
	}

	/**
	 * @param recordId
	 *            recordId を設定します。
	 */
	public void setRecordId(byte[] recordId) {
		// Both byte-array fields keep the caller's array reference; nothing is copied on set or
		// get.
		this.recordId = recordId;
	}

	/**
	 * @return {@link TmPluginNJDto#backAndFrond}を戻します。
	 */
	public byte[] getBackAndFrond() {
		return backAndFrond;
	}

	/**
	 * @param backAndFrond
	 *            backAndFrond を設定します。
	 */
	public void setBackAndFrond(byte[] backAndFrond) {
		this.backAndFrond = backAndFrond;
	}
}
