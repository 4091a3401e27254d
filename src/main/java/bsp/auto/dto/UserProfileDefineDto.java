package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ユーザ個人設定のステータス表示項目DTO
 */
public class UserProfileDefineDto extends AbstractDto {

	/**
	 * コンストラクタ
	 */
	public UserProfileDefineDto() {
	}
}
