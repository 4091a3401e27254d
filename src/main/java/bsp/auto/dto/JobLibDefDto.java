package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ジョブライブラリ定義DTO
 */
public class JobLibDefDto extends AbstractDto {

	/** エージェント番号 */
	private int agentNo;

	/** 監視ID */
	private String monitorId;

	/** ジョブライブラリID */
	private String jobLibId;

	/** 主処理対象パス */
	private String primScript;

	/** 臨時処理対象パス */
	private String tempScript;

	/**
	 * コンストラクタ
	 */
	public JobLibDefDto() {
		// Only the superclass constructor runs. No table name or column is registered here, so the
		// inherited tableName and columnNameList keep what the superclass gives them.
		super();
	}

	/**
	 * エージェント番号を取得します。
	 * @return エージェント番号
	 */
	public int getAgentNo() {
		// agentNo is an int, so an unset value reads 0.
		return agentNo;
	}

	/**
	 * エージェント番号を設定します。
	 * @param agentNo エージェント番号
	 */
	public void setAgentNo(int agentNo) {
		this.agentNo = agentNo;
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
		this.monitorId = monitorId;
	}

	/**
	 * ジョブライブラリIDを取得します。
	 * @return ジョブライブラリID
	 */
	public String getJobLibId() {
		return jobLibId;
	}

	/**
	 * ジョブライブラリIDを設定します。
	 * @param jobLibId ジョブライブラリID
	 */
	public void setJobLibId(String jobLibId) {
		this.jobLibId = jobLibId;
	}

	/**
	 * 主処理対象パスを取得します。
	 * @return 主処理対象パス
	 */
	public String getPrimScript() {
		return primScript;
	}

	/**
	 * 主処理対象パスを設定します。
	 * @param primScript 主処理対象パス
	 */
	public void setPrimScript(String primScript) {
		// Paths are stored as given; nothing here checks their form.
		this.primScript = primScript;
	}

	/**
	 * 臨時処理対象パスを取得します。
	 * @return 臨時処理対象パス
	 */
	public String getTempScript() {
		return tempScript;
	}

	/**
	 * 臨時処理対象パスを設定します。
	 * @param tempScript 臨時処理対象パス
	 */
	public void setTempScript(String tempScript) {
		this.tempScript = tempScript;
	}
}
