package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.service.base.ServiceException;

/**
 * サーバ管理のservice I/Fクラス
 */
public interface ServerService {

	/**
	 * サーバ管理単一参照情報を取得する。
	 * @param userInfo
	 * @param sManageDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ServerManageDto refer(UserInfo userInfo, ServerManageDto sManageDto)
			throws ServiceException;

	/**
	 * Agentサーバ最大数, 最大利用数を参照する。
	 * @param userInfo
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ServerManageDto referAgent(UserInfo userInfo) throws ServiceException;

	/**
	 * サーバ管理情報を更新する。
	 * @param userInfo
	 * @param serverManageDtoOld
	 * @param serverManageDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ServerManageDto update(UserInfo userInfo, ServerManageDto serverManageDtoOld,
			ServerManageDto serverManageDto) throws ServiceException;
}
