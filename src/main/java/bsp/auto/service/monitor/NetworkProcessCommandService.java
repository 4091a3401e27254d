package bsp.auto.service.monitor;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetworkProcessCommandDto;
import bsp.auto.service.base.ServiceException;

/**
 * ネットワーク操作コマンドのservice I/Fクラス
 */
public interface NetworkProcessCommandService {

	/**
	 * ネットワークの保留を解除する。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String release(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException;

	/**
	 * ネットワークを取り消す。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String cancel(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException;

	/**
	 * ネットワークをリセットする。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String reset(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException;

	/**
	 * システムリセットを行う。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String systemReset(UserInfo userInfo, NetworkProcessCommandDto param)
			throws ServiceException;

	/**
	 * ネットワークを解放する。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String free(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException;

	/**
	 * ネットワークを起動する。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String start(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException;

	/**
	 * ネットワークを保留する。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String hold(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException;

	/**
	 * ネットワークのTOMを行う。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String tom(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException;

	/**
	 * ネットワークの監視を開始する。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String monitorOn(UserInfo userInfo, NetworkProcessCommandDto param)
			throws ServiceException;

	/**
	 * ネットワークの監視を停止する。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String monitorOff(UserInfo userInfo, NetworkProcessCommandDto param)
			throws ServiceException;

	/**
	 * ネットワークを再実行する。
	 * @param userInfo
	 * @param param
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String rerun(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException;
}
