package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * コマンドログDao<br>
 * コマンドログを制御するインターフェースです。<br>
 */
public interface CommandLogDao {

	/**
	 * コマンドログアーカイブ(Discard)。
	 * @param userInfo
	 * @param status
	 * @param commandLogDto
	 * @throws ServiceException
	 */
	public void archive(UserInfo userInfo, JniStatus status, CommandLogDto commandLogDto)
			throws ServiceException;

	/**
	 * コマンドログの削除。
	 * @param userInfo
	 * @param status
	 * @param dto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int delete(UserInfo userInfo, JniStatus status, CommandLogDto dto)
			throws ServiceException;

	/**
	 * コマンドログライブラリの検索。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;
}
