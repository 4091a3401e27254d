package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ジョブライブラリ一覧更新DTO
 */
public class JobLibListDto extends AbstractDto {

	/** 監視ID */
	private String monitorId;

	/**
	 * コンストラクタ
	 */
	public JobLibListDto() {
		// Only the superclass constructor runs; no table name or column is registered for this
		// DTO.
		super();
	}

	/**
	 * 監視IDを取得します。
	 * @return 監視ID
	 */
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * 監視IDを設定します。
	 * @param monitorId 監視ID
	 */
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}
}
