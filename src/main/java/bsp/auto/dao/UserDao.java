package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ユーザDao<br>
 * ユーザを制御するインターフェースです。<br>
 */
public interface UserDao {

	/**
	 * USERサービスからUSERテーブルの情報を参照する。
	 * @param userInfo
	 * @param userDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserDto refer(UserInfo userInfo, UserDto userDto) throws ServiceException;

	/**
	 * 利用者情報リストを取得します。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition);

	/**
	 * ユーザー情報を更新する。
	 * @param userInfo
	 * @param userDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserDto update(UserInfo userInfo, UserDto userDto) throws ServiceException;

	/**
	 * モニタ情報の参照。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referMonitor(UserInfo userInfo, Condition condition) throws ServiceException;
}
