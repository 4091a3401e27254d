/*
 * Carries one monitor definition between layers: its ID, a list of ParameterInfoDto entries, the
 * imported content as text and as bytes with a type string, the agent version and an option-flag
 * string. Every accessor stores or returns the value exactly as given, with no parsing or checks.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * 監視定義Dto
 */
public class MonitorDto extends AbstractDto  {

	// 監視ID
	private String monitorID;

	// 対象監視IDリスト
	private ArrayList<ParameterInfoDto> parameterInfoList;

	// 取込種別
	private String contentType;

	// 取込文字列データ
	private String content;

	// 取込バイナリデータ
	private byte[] bContent;

	// エージェントバージョン
	private String agentVer;

	// オプションフラグ
	// [3]：１：現行資材規則
	private String optionFlag;

	// Getter/Setter群

	public ArrayList<ParameterInfoDto> getParameterInfoList() {
		return parameterInfoList;
	}

	public String getMonitorID() {
		return monitorID;
	}

	public void setMonitorID(String pMonitorID) {
		this.monitorID = pMonitorID;
	}

	public void setParameterInfoList(ArrayList<ParameterInfoDto> parameterInfoList) {
		this.parameterInfoList = parameterInfoList;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Returns the stored array itself, so a caller's writes to it change this object; content and
	 * bContent are kept separately, and nothing here chooses between them by contentType.
	 */
	public byte[] getBContent() {
		return bContent;
	}

	public void setBContent(byte[] bContent) {
		this.bContent = bContent;
	}

	public String getAgentVer() {
		return agentVer;
	}

	public void setAgentVer(String agentVer) {
		this.agentVer = agentVer;
	}

	public String getOptionFlag() {
		return optionFlag;
	}

	public void setOptionFlag(String optionFlag) {
		this.optionFlag = optionFlag;
	}

}
