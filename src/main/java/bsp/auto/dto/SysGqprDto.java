package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * システム修飾子グループDTO（tm_sysgqpr）
 * テーブル名、カラム、主キーは利用側（DAO・サービス）が設定する。
 */
public class SysGqprDto extends AbstractDto {

	/** エージェント番号 */
	private int agentNo;
	/** 監視ID */
	private String monitorId;
	/** システム修飾子グループ */
	private String sysGQPr;
	/** 表示用システム修飾子グループ */
	private String sysGQPrD;
	/** 評価種別 */
	private String evalType;
	/** 係数 */
	private String coeff;
	/** 間隔 */
	private String inteRval;
	/** 既定評価種別 */
	private String defEvalType;
	/** 既定間隔 */
	private String defInterval;
	/** 評価項目01 */
	private String evalItem01;
	/** 評価項目02 */
	private String evalItem02;
	/** 評価項目03 */
	private String evalItem03;
	/** 評価項目04 */
	private String evalItem04;
	/** 評価項目05 */
	private String evalItem05;
	/** 評価項目06 */
	private String evalItem06;
	/** 評価項目07 */
	private String evalItem07;
	/** 評価項目08 */
	private String evalItem08;
	/** 評価項目09 */
	private String evalItem09;
	/** 評価項目10 */
	private String evalItem10;
	/** 所属システム修飾子（カンマ区切り） */
	private String sysQPrList;

	/**
	 * コンストラクタ
	 */
	public SysGqprDto() {
	}

	/**
	 * @return {@link SysGqprDto#agentNo}を戻します。
	 */
	public int getAgentNo() {
		// agentNo is a primitive int, so an unset agent number reads as 0 rather than null.
		return agentNo;
	}

	/**
	 * @param agentNo
	 *            agentNo を設定します。
	 */
	public void setAgentNo(int agentNo) {
		// No range is checked here, so zero and negative numbers are stored as given.
		this.agentNo = agentNo;
	}

	/**
	 * @return {@link SysGqprDto#monitorId}を戻します。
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
	 * @return {@link SysGqprDto#sysGQPr}を戻します。
	 */
	public String getSysGQPr() {
		return sysGQPr;
	}

	/**
	 * @param sysGQPr
	 *            sysGQPr を設定します。
	 */
	public void setSysGQPr(String sysGQPr) {
		this.sysGQPr = sysGQPr;
	}

	/**
	 * @return {@link SysGqprDto#sysGQPrD}を戻します。
	 */
	public String getSysGQPrD() {
		// sysGQPrD is held apart from sysGQPr, and setting one never changes the other.
		return sysGQPrD;
	}

	/**
	 * @param sysGQPrD
	 *            sysGQPrD を設定します。
	 */
	public void setSysGQPrD(String sysGQPrD) {
		this.sysGQPrD = sysGQPrD;
	}

	/**
	 * @return {@link SysGqprDto#evalType}を戻します。
	 */
	public String getEvalType() {
		// Only evalType is returned here, with no fallback to defEvalType when evalType is null.
		return evalType;
	}

	/**
	 * @param evalType
	 *            evalType を設定します。
	 */
	public void setEvalType(String evalType) {
		this.evalType = evalType;
	}

	/**
	 * @return {@link SysGqprDto#coeff}を戻します。
	 */
	public String getCoeff() {
		return coeff;
	}

	/**
	 * @param coeff
	 *            coeff を設定します。
	 */
	public void setCoeff(String coeff) {
		this.coeff = coeff;
	}

	/**
	 * @return {@link SysGqprDto#inteRval}を戻します。
	 */
	public String getInteRval() {
		// Because the field is spelled inteRval, the JavaBeans property name is inteRval as well,
		// so a lookup under interval finds nothing. No fallback to defInterval happens here.
		return inteRval;
	}

	/**
	 * @param inteRval
	 *            inteRval を設定します。
	 */
	public void setInteRval(String inteRval) {
		this.inteRval = inteRval;
	}

	/**
	 * @return {@link SysGqprDto#defEvalType}を戻します。
	 */
	public String getDefEvalType() {
		return defEvalType;
	}

	/**
	 * @param defEvalType
	 *            defEvalType を設定します。
	 */
	public void setDefEvalType(String defEvalType) {
		this.defEvalType = defEvalType;
	}

	/**
	 * @return {@link SysGqprDto#defInterval}を戻します。
	 */
	public String getDefInterval() {
		return defInterval;
	}

	/**
	 * @param defInterval
	 *            defInterval を設定します。
	 */
	public void setDefInterval(String defInterval) {
		this.defInterval = defInterval;
	}

	/**
	 * @return {@link SysGqprDto#evalItem01}を戻します。
	 */
	public String getEvalItem01() {
		// The ten evaluation items are separate fields numbered 01 to 10 with no indexed access.
		// An eleventh item would need its own field and accessor pair.
		return evalItem01;
	}

	/**
	 * @param evalItem01
	 *            evalItem01 を設定します。
	 */
	public void setEvalItem01(String evalItem01) {
		this.evalItem01 = evalItem01;
	}

	/**
	 * @return {@link SysGqprDto#evalItem02}を戻します。
	 */
	public String getEvalItem02() {
		return evalItem02;
	}

	/**
	 * @param evalItem02
	 *            evalItem02 を設定します。
	 */
	public void setEvalItem02(String evalItem02) {
		this.evalItem02 = evalItem02;
	}

	/**
	 * @return {@link SysGqprDto#evalItem03}を戻します。
	 */
	public String getEvalItem03() {
		return evalItem03;
	}

	/**
	 * @param evalItem03
	 *            evalItem03 を設定します。
	 */
	public void setEvalItem03(String evalItem03) {
		this.evalItem03 = evalItem03;
	}

	/**
	 * @return {@link SysGqprDto#evalItem04}を戻します。
	 */
	public String getEvalItem04() {
		return evalItem04;
	}

	/**
	 * @param evalItem04
	 *            evalItem04 を設定します。
	 */
	public void setEvalItem04(String evalItem04) {
		this.evalItem04 = evalItem04;
	}

	/**
	 * @return {@link SysGqprDto#evalItem05}を戻します。
	 */
	public String getEvalItem05() {
		return evalItem05;
	}

	/**
	 * @param evalItem05
	 *            evalItem05 を設定します。
	 */
	public void setEvalItem05(String evalItem05) {
		this.evalItem05 = evalItem05;
	}

	/**
	 * @return {@link SysGqprDto#evalItem06}を戻します。
	 */
	public String getEvalItem06() {
		return evalItem06;
	}

	/**
	 * @param evalItem06
	 *            evalItem06 を設定します。
	 */
	public void setEvalItem06(String evalItem06) {
		this.evalItem06 = evalItem06;
	}

	/**
	 * @return {@link SysGqprDto#evalItem07}を戻します。
	 */
	public String getEvalItem07() {
		return evalItem07;
	}

	/**
	 * @param evalItem07
	 *            evalItem07 を設定します。
	 */
	public void setEvalItem07(String evalItem07) {
		this.evalItem07 = evalItem07;
	}

	/**
	 * @return {@link SysGqprDto#evalItem08}を戻します。
	 */
	public String getEvalItem08() {
		return evalItem08;
	}

	/**
	 * @param evalItem08
	 *            evalItem08 を設定します。
	 */
	public void setEvalItem08(String evalItem08) {
		this.evalItem08 = evalItem08;
	}

	/**
	 * @return {@link SysGqprDto#evalItem09}を戻します。
	 */
	public String getEvalItem09() {
		return evalItem09;
	}

	/**
	 * @param evalItem09
	 *            evalItem09 を設定します。
	 */
	public void setEvalItem09(String evalItem09) {
		this.evalItem09 = evalItem09;
	}

	/**
	 * @return {@link SysGqprDto#evalItem10}を戻します。
	 */
	public String getEvalItem10() {
		return evalItem10;
	}

	/**
	 * @param evalItem10
	 *            evalItem10 を設定します。
	 */
	public void setEvalItem10(String evalItem10) {
		this.evalItem10 = evalItem10;
	}

	/**
	 * @return {@link SysGqprDto#sysQPrList}を戻します。
	 */
	public String getSysQPrList() {
		return sysQPrList;
	}

	/**
	 * @param sysQPrList
	 *            sysQPrList を設定します。
	 */
	public void setSysQPrList(String sysQPrList) {
		// The comma-separated text is stored as one string. Nothing here splits it, trims it or
		// removes duplicates.
		this.sysQPrList = sysQPrList;
	}
}
