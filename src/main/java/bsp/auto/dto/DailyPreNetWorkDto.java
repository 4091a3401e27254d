/*
 * Holds one predecessor link for a daily network: the network's ID, the preceding network's ID,
 * and descriptive values such as comment, attribute, schedule day and status. Unlike
 * DailyNetworkScheduleDto it does not extend AbstractDto, so it registers no columns or table. It
 * implements Serializable, and all its fields are strings or a byte array.
 */
package bsp.auto.dto;

import java.io.Serializable;

/**
 * @Class Name : DailyPreNetWorkDto.java
 * @Description : 予測済み日次ネットワークの先行ネットワークテーブルのデータDTO
 */
public class DailyPreNetWorkDto implements Serializable{

	/** 排他フラグ*/
	private byte[] dnpreFlag;

	/** 日次ネットワークID */
	private String dnnetworkid;

	/** 先行ネットワークID */
	private String prenetworkid;

	/** 説明 */
	private String netWorkComment;

	/** ネットワーク属性 */
	private String netwkattr;

	/** スケジュール日 */
	private String scheduleday;

	/** ＡＭＩＤ */
	private String amid;

	/** 承認状態 */
	private String networkValidStatus;

	/**
	 * コンストラクター.
	 */
	public DailyPreNetWorkDto() {
	}

	public String getNetWorkComment() {
		return netWorkComment;
	}

	public void setNetWorkComment(String netWorkComment) {
		this.netWorkComment = netWorkComment;
	}
	/**
	 * Returns the stored array itself rather than a copy, so changes made through it by a caller
	 * show up here.
	 */
	public byte[] getDnpreFlag() {
		return dnpreFlag;
	}
	public void setDnpreFlag(byte[] dnpreFlag) {
		this.dnpreFlag = dnpreFlag;
	}
	public String getDnnetworkid() {
		return dnnetworkid;
	}
	public void setDnnetworkid(String dnnetworkid) {
		this.dnnetworkid = dnnetworkid;
	}
	public String getPrenetworkid() {
		return prenetworkid;
	}
	public void setPrenetworkid(String prenetworkid) {
		this.prenetworkid = prenetworkid;
	}
	/**
	 * Unlike the byte-packed attribute in DailyNetworkScheduleDto, this attribute is kept as a
	 * string and never decoded here.
	 */
	public String getNetwkattr() {
		return netwkattr;
	}
	public void setNetwkattr(String netwkattr) {
		this.netwkattr = netwkattr;
	}
	public String getScheduleday() {
		return scheduleday;
	}
	public void setScheduleday(String scheduleday) {
		this.scheduleday = scheduleday;
	}
	public String getAmid() {
		return amid;
	}
	public void setAmid(String amid) {
		this.amid = amid;
	}
	public String getNetworkValidStatus() {
		return networkValidStatus;
	}
	public void setNetworkValidStatus(String networkValidStatus) {
		this.networkValidStatus = networkValidStatus;
	}
}
