package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * シミュレーション履歴の検索条件DTO
 */
public class SimulationDto extends AbstractDto {

	/**
	 * コンストラクタ
	 */
	public SimulationDto() {
	}
}
