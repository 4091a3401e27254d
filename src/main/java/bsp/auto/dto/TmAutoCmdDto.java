package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * コマンド自動実行DTO（tm_autocommand）
 */
public class TmAutoCmdDto extends AbstractDto {

	/** エージェント番号 */
	private int agentNo;
	/** インデックス */
	private int index;
	/** コマンド種別 */
	private String type;
	/** 実行周期 */
	private int cycle;
	/** 実行時刻（HHMM） */
	private String executeTime;
	/** 拡張項目1 */
	private int expansion1;
	/** 拡張項目2 */
	private String expansion2;
	/** 拡張項目3（画面用：月周期の指定） */
	private int expansion3;
	/** 実行時刻（時） */
	private String executeTimeH;
	/** 実行時刻（分） */
	private String executeTimeM;

	/**
	 * コンストラクタ
	 */
	public TmAutoCmdDto() {
		// Only seven fields are entered in columnNameList. expansion3, executeTimeH and
		// executeTimeM are not listed, so they stay outside the column set.
		tableName = "tm_autocommand";
		columnNameList.add("agentNo");
		columnNameList.add("index");
		columnNameList.add("type");
		columnNameList.add("cycle");
		columnNameList.add("executeTime");
		columnNameList.add("expansion1");
		columnNameList.add("expansion2");
		// The key is agentNo plus index, so index tells apart several commands of the same agent.
		pkNameList.add("agentNo");
		pkNameList.add("index");
	}

	/**
	 * @return {@link TmAutoCmdDto#agentNo}を戻します。
	 */
	public int getAgentNo() {
		return agentNo;
	}

	/**
	 * @param agentNo
	 *            agentNo を設定します。
	 */
	public void setAgentNo(int agentNo) {
		this.agentNo = agentNo;
	}

	/**
	 * @return {@link TmAutoCmdDto#index}を戻します。
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @param index
	 *            index を設定します。
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * @return {@link TmAutoCmdDto#type}を戻します。
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            type を設定します。
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return {@link TmAutoCmdDto#cycle}を戻します。
	 */
	public int getCycle() {
		// cycle, expansion1 and expansion3 are primitive ints, so unset values read as 0.
		return cycle;
	}

	/**
	 * @param cycle
	 *            cycle を設定します。
	 */
	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	/**
	 * @return {@link TmAutoCmdDto#executeTime}を戻します。
	 */
	public String getExecuteTime() {
		return executeTime;
	}

	/**
	 * @param executeTime
	 *            executeTime を設定します。
	 */
	public void setExecuteTime(String executeTime) {
		// executeTime is set independently of executeTimeH and executeTimeM. Nothing here splits
		// or joins them, so a value such as 0930 is not turned into 09 and 30. The three can
		// disagree unless the caller keeps them in step.
		this.executeTime = executeTime;
	}

	/**
	 * @return {@link TmAutoCmdDto#expansion1}を戻します。
	 */
	public int getExpansion1() {
		return expansion1;
	}

	/**
	 * @param expansion1
	 *            expansion1 を設定します。
	 */
	public void setExpansion1(int expansion1) {
		this.expansion1 = expansion1;
	}

	/**
	 * @return {@link TmAutoCmdDto#expansion2}を戻します。
	 */
	public String getExpansion2() {
		return expansion2;
	}

	/**
	 * @param expansion2
	 *            expansion2 を設定します。
	 */
	public void setExpansion2(String expansion2) {
		this.expansion2 = expansion2;
	}

	/**
	 * @return {@link TmAutoCmdDto#expansion3}を戻します。
	 */
	public int getExpansion3() {
		return expansion3;
	}

	/**
	 * @param expansion3
	 *            expansion3 を設定します。
	 */
	public void setExpansion3(int expansion3) {
		this.expansion3 = expansion3;
	}

	/**
	 * @return {@link TmAutoCmdDto#executeTimeH}を戻します。
	 */
	public String getExecuteTimeH() {
		return executeTimeH;
	}

	/**
	 * @param executeTimeH
	 *            executeTimeH を設定します。
	 */
	public void setExecuteTimeH(String executeTimeH) {
		this.executeTimeH = executeTimeH;
	}

	/**
	 * @return {@link TmAutoCmdDto#executeTimeM}を戻します。
	 */
	public String getExecuteTimeM() {
		return executeTimeM;
	}

	/**
	 * @param executeTimeM
	 *            executeTimeM を設定します。
	 */
	public void setExecuteTimeM(String executeTimeM) {
		this.executeTimeM = executeTimeM;
	}
}
