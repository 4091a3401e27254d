package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ネットワークグループ定義(選択)Dao<br>
 * ネットワークグループ定義(選択)を制御するインターフェースです。<br>
 */
public interface NetworkGroupDefineExtDao {

	/**
	 * ネットワークグループ定義(選択)を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSelectedNetworkGroupDefine(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * ネットワークグループ定義(選択)を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNETGRPG(UserInfo userInfo, Condition cond) throws ServiceException;
}
