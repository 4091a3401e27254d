package bsp.auto.service.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * アラート結果監視のservice I/Fクラス
 */
public interface AlertResultWatchService {

	/**
	 * アラート結果監視を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<NetworkResultDto> referNetworkInfo(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * アラート結果監視を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetworkResultDto referAlertInfo(UserInfo userInfo, Condition cond)
			throws ServiceException;
}
