package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * クラス別多重度DTO
 */
public class ClassMultDto extends AbstractDto {

	/** クラス名 */
	private char className;

	/** 多重度 */
	private String multi;

	/**
	 * コンストラクタ
	 */
	public ClassMultDto() {
		super();
	}

	/**
	 * クラス名を取得します。
	 * @return クラス名
	 */
	public char getClassName() {
		return className;
	}

	/**
	 * クラス名を設定します。
	 * @param className クラス名
	 */
	public void setClassName(char className) {
		this.className = className;
	}

	/**
	 * 多重度を取得します。
	 * @return 多重度
	 */
	public String getMulti() {
		return multi;
	}

	/**
	 * 多重度を設定します。
	 * @param multi 多重度
	 */
	public void setMulti(String multi) {
		this.multi = multi;
	}
}
