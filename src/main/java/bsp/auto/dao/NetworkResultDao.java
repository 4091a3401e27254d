package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

/**
 * ネットワーク実行結果Dao<br>
 * ネットワーク実行結果を制御するインターフェースです。<br>
 */
public interface NetworkResultDao {

	/**
	 * ネットワーク実行結果を参照する。
	 * @param userInfo
	 * @param condition
	 * @return ネットワーク実行結果(該当なしの場合null)
	 * @throws ServiceException
	 */
	public NetworkResultDto referNetworkInfo(UserInfo userInfo, Condition condition)
			throws ServiceException;
}
