package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 負荷分散情報一覧（1行分）DTO
 */
public class LoadBreakUpInfoResultDto extends AbstractDto {

	/** システム修飾子 */
	private String systemQualifier;

	/** ON/OFF */
	private String onOff;

	/** ホスト */
	private String host;

	/** ポート */
	private String port;

	/** APリンク */
	private String apLink;

	/** OS */
	private String os;

	/** タイプ */
	private String type;

	/** キュー長 */
	private String queueLength;

	/** CPU */
	private String cpu;

	/**
	 * コンストラクタ
	 */
	public LoadBreakUpInfoResultDto() {
		// Its fields are the union of the A and S row DTOs plus ON/OFF, so adding a field to
		// either of those may need a matching field here. All fields start null.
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
	 * ON/OFFを取得します。
	 * @return ON/OFF
	 */
	public String getOnOff() {
		return onOff;
	}

	/**
	 * ON/OFFを設定します。
	 * @param onOff ON/OFF
	 */
	public void setOnOff(String onOff) {
		this.onOff = onOff;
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
		// Port is kept as a String, not a number, and no range or format check is made, so blanks
		// or leading zeros pass through unchanged.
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
	 * APリンクを取得します。
	 * @return APリンク
	 */
	public String getApLink() {
		return apLink;
	}

	/**
	 * APリンクを設定します。
	 * @param apLink APリンク
	 */
	public void setApLink(String apLink) {
		this.apLink = apLink;
	}

	/**
	 * OSを取得します。
	 * @return OS
	 */
	public String getOs() {
		return os;
	}

	/**
	 * OSを設定します。
	 * @param os OS
	 */
	public void setOs(String os) {
		this.os = os;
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
		// Queue length and CPU are plain strings too. A caller that needs numbers must parse them
		// and handle null or non-numeric text itself.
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
