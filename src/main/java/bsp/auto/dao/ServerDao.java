package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.service.base.ServiceException;

/**
 * サーバ管理Dao<br>
 * サーバ管理を制御するインターフェースです。<br>
 */
public interface ServerDao {

	/**
	 * サーバ管理情報（TC_ASVSYSTEM）を取得する。
	 * @param userInfo
	 * @param serverManageDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ServerManageDto refer(UserInfo userInfo, ServerManageDto serverManageDto)
			throws ServiceException;

	/**
	 * Agentの登録台数を取得する。
	 * @param userInfo
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ServerManageDto referAgent(UserInfo userInfo) throws ServiceException;

	/**
	 * サーバ管理を更新する。
	 * @param userInfo
	 * @param jniStatus
	 * @param serverManageDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int update(UserInfo userInfo, JniStatus jniStatus, ServerManageDto serverManageDto)
			throws ServiceException;
}
