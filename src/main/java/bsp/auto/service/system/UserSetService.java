package bsp.auto.service.system;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ユーザ設定のservice I/Fクラス
 */
public interface UserSetService {

	/**
	 * ユーザ設定を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserProfileDto refer(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ユーザ設定一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ユーザ設定を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referWatchList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ユーザ設定を更新する。
	 * @param userInfo
	 * @param userProfileDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserProfileDto update(UserInfo userInfo, UserProfileDto userProfileDto)
			throws ServiceException;
}
