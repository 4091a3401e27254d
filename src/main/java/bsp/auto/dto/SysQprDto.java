package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * システム修飾子DTO（tm_sysqpr）
 * テーブル名、カラム、主キーは利用側（DAO・サービス）が設定する。
 */
public class SysQprDto extends AbstractDto {

	/** エージェント番号 */
	private int agentNo;
	/** 監視ID */
	private String monitorId;
	/** システム修飾子 */
	private String sysQPr;
	/** 表示用システム修飾子（未設定の場合はシステム修飾子） */
	private String sysQPrD;
	/** 種別 */
	private String kind;
	/** ホスト */
	private String host;
	/** ポート */
	private String port;
	/** 負荷分散種別 */
	private String lbType;
	/** リソース名 */
	private String rname;
	/** リソース種別 */
	private String rtype;

	/**
	 * コンストラクタ
	 */
	public SysQprDto() {
	}

	/**
	 * @return {@link SysQprDto#agentNo}を戻します。
	 */
	public int getAgentNo() {
		// agentNo is a primitive int, so an unset value reads as 0 rather than null.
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
	 * @return {@link SysQprDto#monitorId}を戻します。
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
	 * @return {@link SysQprDto#sysQPr}を戻します。
	 */
	public String getSysQPr() {
		return sysQPr;
	}

	/**
	 * @param sysQPr
	 *            sysQPr を設定します。
	 */
	public void setSysQPr(String sysQPr) {
		this.sysQPr = sysQPr;
	}

	/**
	 * @return {@link SysQprDto#sysQPrD}を戻します。
	 */
	public String getSysQPrD() {
		// The display value falls back to sysQPr only when sysQPrD is null. An empty string is
		// returned as it is, not replaced. When both are null the result is null, and setting
		// sysQPrD back to null restores the fallback.
		return (null != sysQPrD) ? sysQPrD : sysQPr;
	}

	/**
	 * @param sysQPrD
	 *            sysQPrD を設定します。
	 */
	public void setSysQPrD(String sysQPrD) {
		// This stores the raw value. The fallback is applied at read time, so while this stays
		// null a later change to sysQPr still shows through getSysQPrD.
		this.sysQPrD = sysQPrD;
	}

	/**
	 * @return {@link SysQprDto#kind}を戻します。
	 */
	public String getKind() {
		return kind;
	}

	/**
	 * @param kind
	 *            kind を設定します。
	 */
	public void setKind(String kind) {
		this.kind = kind;
	}

	/**
	 * @return {@link SysQprDto#host}を戻します。
	 */
	public String getHost() {
		return host;
	}

	/**
	 * @param host
	 *            host を設定します。
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * @return {@link SysQprDto#port}を戻します。
	 */
	public String getPort() {
		return port;
	}

	/**
	 * @param port
	 *            port を設定します。
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * @return {@link SysQprDto#lbType}を戻します。
	 */
	public String getLbType() {
		return lbType;
	}

	/**
	 * @param lbType
	 *            lbType を設定します。
	 */
	public void setLbType(String lbType) {
		this.lbType = lbType;
	}

	/**
	 * @return {@link SysQprDto#rname}を戻します。
	 */
	public String getRname() {
		return rname;
	}

	/**
	 * @param rname
	 *            rname を設定します。
	 */
	public void setRname(String rname) {
		this.rname = rname;
	}

	/**
	 * @return {@link SysQprDto#rtype}を戻します。
	 */
	public String getRtype() {
		return rtype;
	}

	/**
	 * @param rtype
	 *            rtype を設定します。
	 */
	public void setRtype(String rtype) {
		this.rtype = rtype;
	}
}
