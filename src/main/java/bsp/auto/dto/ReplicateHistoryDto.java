package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * レプリケーション履歴DTO
 */
public class ReplicateHistoryDto extends AbstractDto {

	/** 状態 */
	private String status;

	/** 開始日時 */
	private String startDateTime;

	/** 終了日時 */
	private String endDateTime;

	/** ソートキー */
	private String sortKey;

	/** ソート種別（0:昇順） */
	private int sortType;

	/**
	 * コンストラクタ
	 */
	public ReplicateHistoryDto() {
		// No tableName or column lists are set, unlike the table DTOs in this package.
		super();
	}

	/**
	 * 状態を取得します。
	 * @return 状態
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 状態を設定します。
	 * @param status 状態
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * 開始日時を取得します。
	 * @return 開始日時
	 */
	public String getStartDateTime() {
		return startDateTime;
	}

	/**
	 * 開始日時を設定します。
	 * @param startDateTime 開始日時
	 */
	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	/**
	 * 終了日時を取得します。
	 * @return 終了日時
	 */
	public String getEndDateTime() {
		return endDateTime;
	}

	/**
	 * 終了日時を設定します。
	 * @param endDateTime 終了日時
	 */
	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	/**
	 * ソートキーを取得します。
	 * @return ソートキー
	 */
	public String getSortKey() {
		return sortKey;
	}

	/**
	 * ソートキーを設定します。
	 * @param sortKey ソートキー
	 */
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	/**
	 * ソート種別（0:昇順）を取得します。
	 * @return ソート種別（0:昇順）
	 */
	public int getSortType() {
		// sortType is an int and defaults to 0, so an unset DTO asks for ascending order. Only 0
		// is defined in the field comment.
		return sortType;
	}

	/**
	 * ソート種別（0:昇順）を設定します。
	 * @param sortType ソート種別（0:昇順）
	 */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}
}
