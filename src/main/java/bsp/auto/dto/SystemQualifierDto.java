package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * システム修飾子の登録・更新・削除要求DTO
 */
public class SystemQualifierDto extends AbstractDto {

	/** エージェント番号 */
	private int agentNo;
	/** 対象区分（0:システム修飾子、1:システム修飾子グループ） */
	private int sqlCrtlFlag;
	/** システム修飾子 */
	private SysQprDto sysQprDto;
	/** システム修飾子グループ */
	private SysGqprDto sysGqprDto;

	/**
	 * コンストラクタ
	 */
	public SystemQualifierDto() {
	}

	/**
	 * @return {@link SystemQualifierDto#agentNo}を戻します。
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
	 * @return {@link SystemQualifierDto#sqlCrtlFlag}を戻します。
	 */
	public int getSqlCrtlFlag() {
		return sqlCrtlFlag;
	}

	/**
	 * @param sqlCrtlFlag
	 *            sqlCrtlFlag を設定します。
	 */
	public void setSqlCrtlFlag(int sqlCrtlFlag) {
		// Only 0 and 1 are described for sqlCrtlFlag. The setter accepts any int without checking,
		// and an unset flag reads as 0, the system qualifier case.
		this.sqlCrtlFlag = sqlCrtlFlag;
	}

	/**
	 * @return {@link SystemQualifierDto#sysQprDto}を戻します。
	 */
	public SysQprDto getSysQprDto() {
		return sysQprDto;
	}

	/**
	 * @param sysQprDto
	 *            sysQprDto を設定します。
	 */
	public void setSysQprDto(SysQprDto sysQprDto) {
		// sysQprDto and sysGqprDto are held independently. Nothing here clears one when the other
		// is set, and either may be null.
		this.sysQprDto = sysQprDto;
	}

	/**
	 * @return {@link SystemQualifierDto#sysGqprDto}を戻します。
	 */
	public SysGqprDto getSysGqprDto() {
		return sysGqprDto;
	}

	/**
	 * @param sysGqprDto
	 *            sysGqprDto を設定します。
	 */
	public void setSysGqprDto(SysGqprDto sysGqprDto) {
		this.sysGqprDto = sysGqprDto;
	}
}
