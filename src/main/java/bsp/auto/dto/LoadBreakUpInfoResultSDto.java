package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * システム負荷分散情報(S)（1行分）DTO
 */
public class LoadBreakUpInfoResultSDto extends AbstractDto {

	/** システム修飾子 */
	private String systemQualifier;

	/** ホスト */
	private String host;

	/** ポート */
	private String port;

	/** タイプ */
	private String type;

	/** キュー長 */
	private String queueLength;

	/** CPU */
	private String cpu;

	/**
	 * コンストラクタ
	 */
	public LoadBreakUpInfoResultSDto() {
		// One (S) row with the host-side half of the combined row. No field is validated, and all
		// six stay null until their setters run.
		super();
	}

	/**
	 * システム修飾子を取得します。
	 * @return システム修飾子
	 */
	public String getSystemQualifier() {
		return systemQualifier;
	}

	/**
	 * システム修飾子を設定します。
	 * @param systemQualifier システム修飾子
	 */
	public void setSystemQualifier(String systemQualifier) {
		this.systemQualifier = systemQualifier;
	}

	/**
	 * ホストを取得します。
	 * @return ホスト
	 */
	public String getHost() {
		return host;
	}

	/**
	 * ホストを設定します。
	 * @param host ホスト
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * ポートを取得します。
	 * @return ポート
	 */
	public String getPort() {
		// Port is again a String, so comparisons against it are textual, not numeric.
		return port;
	}

	/**
	 * ポートを設定します。
	 * @param port ポート
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * タイプを取得します。
	 * @return タイプ
	 */
	public String getType() {
		return type;
	}

	/**
	 * タイプを設定します。
	 * @param type タイプ
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * キュー長を取得します。
	 * @return キュー長
	 */
	public String getQueueLength() {
		return queueLength;
	}

	/**
	 * キュー長を設定します。
	 * @param queueLength キュー長
	 */
	public void setQueueLength(String queueLength) {
		this.queueLength = queueLength;
	}

	/**
	 * CPUを取得します。
	 * @return CPU
	 */
	public String getCpu() {
		return cpu;
	}

	/**
	 * CPUを設定します。
	 * @param cpu CPU
	 */
	public void setCpu(String cpu) {
		this.cpu = cpu;
	}
}
