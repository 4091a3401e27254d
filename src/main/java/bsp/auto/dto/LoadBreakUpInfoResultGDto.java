package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * システムグループ情報(G)（1行分）DTO
 */
public class LoadBreakUpInfoResultGDto extends AbstractDto {

	/** システム名 */
	private String name;

	/** ON/OFF */
	private String onOff;

	/** システムグループ修飾子 */
	private String systemGroupQualifier;

	/**
	 * コンストラクタ
	 */
	public LoadBreakUpInfoResultGDto() {
		// One (G) row. Unlike the A and S rows it is keyed by a system name, not a system
		// qualifier, and carries the group qualifier instead.
		super();
	}

	/**
	 * システム名を取得します。
	 * @return システム名
	 */
	public String getName() {
		return name;
	}

	/**
	 * システム名を設定します。
	 * @param name システム名
	 */
	public void setName(String name) {
		this.name = name;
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
		// ON/OFF is stored exactly as given. Nothing here limits it to two values.
		this.onOff = onOff;
	}

	/**
	 * システムグループ修飾子を取得します。
	 * @return システムグループ修飾子
	 */
	public String getSystemGroupQualifier() {
		return systemGroupQualifier;
	}

	/**
	 * システムグループ修飾子を設定します。
	 * @param systemGroupQualifier システムグループ修飾子
	 */
	public void setSystemGroupQualifier(String systemGroupQualifier) {
		this.systemGroupQualifier = systemGroupQualifier;
	}
}
