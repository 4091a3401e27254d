package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * モニタDTO（tm_monitor）
 */
public class TmMonitorDto extends AbstractDto {

	/** エージェント番号 */
	private int agentNo;
	/** 監視ID */
	private String monitorId;
	/** 多重度（クラスごとの16進2桁×36） */
	private String multiplicity;
	/** オプションフラグ（モニタ一覧の検索キーでは9桁目が"1"のモニタを除く） */
	private String optionFlag = "1";
	/** クラス別多重度リスト（画面用） */
	private ArrayList<ClassMultDto> classList;
	/** 設定済み多重度（画面用） */
	private int setedMultiplicity;
	/** 残り多重度（画面用） */
	private int remainingMulti;
	/** クラス別多重度 */
	private ClassMultDto classMultDto = new ClassMultDto();

	/**
	 * コンストラクタ
	 */
	public TmMonitorDto() {
		// Only agentNo, monitorId, multiplicity and optionFlag are registered as columns.
		// classList, setedMultiplicity, remainingMulti and classMultDto are screen values and stay
		// out of the table mapping.
		tableName = "tm_monitor";
		columnNameList.add("agentNo");
		columnNameList.add("monitorId");
		columnNameList.add("multiplicity");
		columnNameList.add("optionFlag");
		// The key is the pair agentNo and monitorId, so the same monitor ID may appear under
		// different agents.
		pkNameList.add("agentNo");
		pkNameList.add("monitorId");
	}

	/**
	 * @return {@link TmMonitorDto#agentNo}を戻します。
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
	 * @return {@link TmMonitorDto#monitorId}を戻します。
	 */
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * @param monitorId
	 *            monitorId を設定します。
	 */
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	/**
	 * @return {@link TmMonitorDto#multiplicity}を戻します。
	 */
	public String getMultiplicity() {
		return multiplicity;
	}

	/**
	 * @param multiplicity
	 *            multiplicity を設定します。
	 */
	public void setMultiplicity(String multiplicity) {
		this.multiplicity = multiplicity;
	}

	/**
	 * @return {@link TmMonitorDto#optionFlag}を戻します。
	 */
	public String getOptionFlag() {
		return optionFlag;
	}

	/**
	 * @param optionFlag
	 *            optionFlag を設定します。
	 */
	public void setOptionFlag(String optionFlag) {
		// Overwrites the default "1" set at the field declaration.
		this.optionFlag = optionFlag;
	}

	/**
	 * @return {@link TmMonitorDto#classList}を戻します。
	 */
	public ArrayList<ClassMultDto> getClassList() {
		// This is null until setClassList is called, because the field has no initializer.
		return classList;
	}

	/**
	 * @param classList
	 *            classList を設定します。
	 */
	public void setClassList(ArrayList<ClassMultDto> classList) {
		this.classList = classList;
	}

	/**
	 * @return {@link TmMonitorDto#setedMultiplicity}を戻します。
	 */
	public int getSetedMultiplicity() {
		return setedMultiplicity;
	}

	/**
	 * @param setedMultiplicity
	 *            setedMultiplicity を設定します。
	 */
	public void setSetedMultiplicity(int setedMultiplicity) {
		this.setedMultiplicity = setedMultiplicity;
	}

	/**
	 * @return {@link TmMonitorDto#remainingMulti}を戻します。
	 */
	public int getRemainingMulti() {
		return remainingMulti;
	}

	/**
	 * @param remainingMulti
	 *            remainingMulti を設定します。
	 */
	public void setRemainingMulti(int remainingMulti) {
		this.remainingMulti = remainingMulti;
	}

	/**
	 * @return {@link TmMonitorDto#classMultDto}を戻します。
	 */
	public ClassMultDto getClassMultDto() {
		return classMultDto;
	}

	/**
	 * @param classMultDto
	 *            classMultDto を設定します。
	 */
	public void setClassMultDto(ClassMultDto classMultDto) {
		// Replaces the instance created at construction. Passing null makes getClassMultDto return
		// null.
		this.classMultDto = classMultDto;
	}
}
