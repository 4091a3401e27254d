package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * イベントエージェントDTO（tm_eventagent）
 */
public class TmEventAgentDto extends AbstractDto {

	/** エージェント番号 */
	private int agentNo;
	/** イベントエージェント名 */
	private String eventAgent;
	/** イベントパス */
	private String eventPath;
	/** モニタ用イベントエージェント名（画面用） */
	private String eventAgentMon;

	/**
	 * コンストラクタ
	 */
	public TmEventAgentDto() {
		// The key is agentNo plus eventAgent, so one agent can hold several event agent rows.
		tableName = "tm_eventagent";
		// eventAgentMon is not entered in columnNameList.
		columnNameList.add("agentNo");
		columnNameList.add("eventAgent");
		columnNameList.add("eventPath");
		pkNameList.add("agentNo");
		pkNameList.add("eventAgent");
	}

	/**
	 * @return {@link TmEventAgentDto#agentNo}を戻します。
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
	 * @return {@link TmEventAgentDto#eventAgent}を戻します。
	 */
	public String getEventAgent() {
		return eventAgent;
	}

	/**
	 * @param eventAgent
	 *            eventAgent を設定します。
	 */
	public void setEventAgent(String eventAgent) {
		this.eventAgent = eventAgent;
	}

	/**
	 * @return {@link TmEventAgentDto#eventPath}を戻します。
	 */
	public String getEventPath() {
		return eventPath;
	}

	/**
	 * @param eventPath
	 *            eventPath を設定します。
	 */
	public void setEventPath(String eventPath) {
		this.eventPath = eventPath;
	}

	/**
	 * @return {@link TmEventAgentDto#eventAgentMon}を戻します。
	 */
	public String getEventAgentMon() {
		return eventAgentMon;
	}

	/**
	 * @param eventAgentMon
	 *            eventAgentMon を設定します。
	 */
	public void setEventAgentMon(String eventAgentMon) {
		// eventAgentMon is set on its own and is never derived from eventAgent here.
		this.eventAgentMon = eventAgentMon;
	}
}
