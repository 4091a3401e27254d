package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * システム負荷分散情報(A)（1行分）DTO
 */
public class LoadBreakUpInfoResultADto extends AbstractDto {

	/** システム修飾子 */
	private String systemQualifier;

	/** APリンク */
	private String apLink;

	/** OS */
	private String os;

	/**
	 * コンストラクタ
	 */
	public LoadBreakUpInfoResultADto() {
		// Holds one (A) row. It is the subset of LoadBreakUpInfoResultDto made of qualifier, AP
		// link and OS. Every field is a String and stays null until set.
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
}
