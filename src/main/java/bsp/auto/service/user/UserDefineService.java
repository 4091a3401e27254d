package bsp.auto.service.user;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ユーザ定義のservice I/Fクラス
 */
public interface UserDefineService {

	/**
	 * ユーザ登録画面表示。
	 * @param userInfo
	 * @param userDto
	 * @param condition
	 * @param hasSearched
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referUserDefineList(UserInfo userInfo, UserDto userDto,
			Condition condition, boolean hasSearched) throws ServiceException;

	/**
	 * ユーザ登録画面ー＞新規登録画面表示。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserDto referUserDetailInfo(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ユーザ登録処理。
	 * @param userInfo
	 * @param userDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserDto registUserInfo(UserInfo userInfo, UserDto userDto) throws ServiceException;

	/**
	 * ユーザ更新処理。
	 * @param userInfo
	 * @param value
	 * @param key
	 * @param OldUserDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserDto updateUserInfo(UserInfo userInfo, UserDto value, UserDto key, UserDto OldUserDto)
			throws ServiceException;

	/**
	 * ユーザ削除処理、プログラムが自動的に全ユーザ及び対応するユーザグループ、リソース、エージェント一緒削除。
	 * @param userInfo
	 * @param userDto
	 * @throws ServiceException
	 */
	public void deleteUserInfo(UserInfo userInfo, UserDto userDto) throws ServiceException;
}
