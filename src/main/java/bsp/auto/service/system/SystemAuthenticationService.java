package bsp.auto.service.system;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * システム認証のservice I/Fクラス
 */
public interface SystemAuthenticationService {

	/**
	 * システム認証を参照する。
	 * @param userInfo
	 * @param userDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserDto refer(UserInfo userInfo, UserDto userDto) throws ServiceException;

	/**
	 * システム認証一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<UserDto> referList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * システム認証を更新する。
	 * @param userInfo
	 * @param userDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public UserDto update(UserInfo userInfo, UserDto userDto) throws ServiceException;

	/**
	 * システム認証を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referMonitor(UserInfo userInfo, Condition condition) throws ServiceException;
}
