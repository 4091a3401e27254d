package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;

/**
 * ユーザ定義Dao<br>
 * ユーザ定義を制御するインターフェースです。<br>
 */
public interface UserDefineDao {

	/**
	 * ユーザ定義一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @param hasSearched
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referUserDefineList(UserInfo userInfo, Condition condition,
			boolean hasSearched) throws ServiceException;

	/**
	 * ユーザ詳細情報を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserDto referUserDetailInfo(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ユーザIDを指定してユーザ情報を参照する。
	 * @param userInfo
	 * @param condition
	 * @return ユーザ情報(該当なしの場合null)
	 * @throws ServiceException
	 */
	public UserDto referUserId(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ユーザ情報を登録する。
	 * @param userInfo
	 * @param userDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserDto registUserInfo(UserInfo userInfo, UserDto userDto) throws ServiceException;

	/**
	 * ユーザ情報を更新する。
	 * @param userInfo
	 * @param value
	 * @param key
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserDto updateUserInfo(UserInfo userInfo, UserDto value, UserDto key)
			throws ServiceException;

	/**
	 * ユーザ情報を削除する。
	 * @param userInfo
	 * @param userDto
	 * @return 削除件数
	 * @throws SQLException
	 * @throws ServiceException
	 */
	public int deleteUserInfo(UserInfo userInfo, UserDto userDto)
			throws SQLException, ServiceException;
}
