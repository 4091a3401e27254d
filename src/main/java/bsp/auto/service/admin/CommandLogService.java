package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * コマンドログのservice I/Fクラス
 */
public interface CommandLogService {

	/**
	 * コマンドログを削除する。
	 * @param userInfo
	 * @param commandLogDto
	 * @throws ServiceException
	 */
	public void delete(UserInfo userInfo, CommandLogDto commandLogDto) throws ServiceException;

	/**
	 * コマンドログ一覧を取得する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;
}
