package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * パラメータ情報（セクション・エントリ・値）DTO
 */
public class ParameterInfoDto extends AbstractDto {

	/** セクション名 */
	private String sectionName;

	/** エントリ名 */
	private String entryName;

	/** 値 */
	private String value;

	/** セクション名（変換後バイト列） */
	private byte[] bSectionName;

	/** エントリ名（変換後バイト列） */
	private byte[] bEntryName;

	/** 値（変換後バイト列） */
	private byte[] bValue;

	/**
	 * コンストラクタ
	 */
	public ParameterInfoDto() {
		// Unlike the table DTOs in this package, this constructor sets no tableName, column list
		// or key list.
		super();
	}

	/**
	 * セクション名を取得します。
	 * @return セクション名
	 */
	public String getSectionName() {
		return sectionName;
	}

	/**
	 * セクション名を設定します。
	 * @param sectionName セクション名
	 */
	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	/**
	 * エントリ名を取得します。
	 * @return エントリ名
	 */
	public String getEntryName() {
		return entryName;
	}

	/**
	 * エントリ名を設定します。
	 * @param entryName エントリ名
	 */
	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}

	/**
	 * 値を取得します。
	 * @return 値
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 値を設定します。
	 * @param value 値
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * セクション名（変換後バイト列）を取得します。
	 * @return セクション名（変換後バイト列）
	 */
	public byte[] getBSectionName() {
		// Returns the stored array itself, not a copy, so changes the caller makes to it show up
		// in this DTO.
		return bSectionName;
	}

	/**
	 * セクション名（変換後バイト列）を設定します。
	 * @param bSectionName セクション名（変換後バイト列）
	 */
	public void setBSectionName(byte[] bSectionName) {
		// Keeps the caller's array reference. The String sectionName is not updated to match, so
		// the two can differ.
		this.bSectionName = bSectionName;
	}

	/**
	 * エントリ名（変換後バイト列）を取得します。
	 * @return エントリ名（変換後バイト列）
	 */
	public byte[] getBEntryName() {
		return bEntryName;
	}

	/**
	 * エントリ名（変換後バイト列）を設定します。
	 * @param bEntryName エントリ名（変換後バイト列）
	 */
	public void setBEntryName(byte[] bEntryName) {
		this.bEntryName = bEntryName;
	}

	/**
	 * 値（変換後バイト列）を取得します。
	 * @return 値（変換後バイト列）
	 */
	public byte[] getBValue() {
		return bValue;
	}

	/**
	 * 値（変換後バイト列）を設定します。
	 * @param bValue 値（変換後バイト列）
	 */
	public void setBValue(byte[] bValue) {
		this.bValue = bValue;
	}
}
