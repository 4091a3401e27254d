package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * データ待ち合わせ定義の拡張DTO
 * （データ待ち合わせ定義DTOを保持し、一覧に表示する項目を返す）
 */
public class DataWaitDefineExpDto extends AbstractDto {

	/** データ待ち合わせ定義DTO */
	private DataWaitDefineDto dataWaitDefineDto;

	/**
	 * コンストラクタ
	 */
	public DataWaitDefineExpDto() {
		// Registers no table or column names, so this wrapper is not mapped to a table itself.
		super();
	}

	/**
	 * データ待ち合わせ定義DTOを取得します。
	 * @return データ待ち合わせ定義DTO
	 */
	public DataWaitDefineDto getDataWaitDefineDto() {
		return dataWaitDefineDto;
	}

	/**
	 * データ待ち合わせ定義DTOを設定します。
	 * @param dataWaitDefineDto データ待ち合わせ定義DTO
	 */
	public void setDataWaitDefineDto(DataWaitDefineDto dataWaitDefineDto) {
		this.dataWaitDefineDto = dataWaitDefineDto;
	}

	/**
	 * データ待ち合わせ定義IDを取得します（一覧表示用）。
	 * @return データ待ち合わせ定義ID
	 */
	public String getDsfdsId() {
		// These list getters read through the wrapped DTO and throw NullPointerException if
		// setDataWaitDefineDto has not been called.
		return dataWaitDefineDto.getDsfdsId();
	}

	/**
	 * コメントを取得します（一覧表示用）。
	 * @return コメント
	 */
	public String getComment() {
		return dataWaitDefineDto.getComment();
	}

	/**
	 * イベントタイプを取得します（一覧表示用）。
	 * @return イベントタイプ
	 */
	public String getEventType() {
		return dataWaitDefineDto.getEventType();
	}

	/**
	 * イベントエージェント名を取得します（一覧表示用）。
	 * @return イベントエージェント名
	 */
	public String getEventAgentName() {
		return dataWaitDefineDto.getEventAgentName();
	}
}
