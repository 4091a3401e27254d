package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ユーザプロファイルDao<br>
 * ユーザプロファイルを制御するインターフェースです。<br>
 */
public interface UserProfileDao {

	/**
	 * ユーザ個人設定情報の取得。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserProfileDto refer(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ユーザプロファイル一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ユーザプロファイルを参照する。
	 * @param userInfo
	 * @param condition
	 * @param checkFlag
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referWatchList(UserInfo userInfo, Condition condition, boolean checkFlag)
			throws ServiceException;

	/**
	 * ユーザ個人設定情報の更新。
	 * @param userInfo
	 * @param userSetdto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public AbstractDto update(UserInfo userInfo, UserProfileDto userSetdto) throws ServiceException;

	/**
	 * ユーザプロファイルを参照する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserProfileDto referUserNameByKey(UserInfo userInfo, Condition condition)
			throws ServiceException;
}
