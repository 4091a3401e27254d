package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * アラートログDao<br>
 * アラートログを制御するインターフェースです。<br>
 */
public interface AlertLogDao {

	/**
	 * ALERTログアーカイブ(Discard)。
	 * @param userInfo
	 * @param status
	 * @param alertLog
	 * @throws ServiceException
	 */
	public void archive(UserInfo userInfo, JniStatus status, AlertLogDto alertLog)
			throws ServiceException;

	/**
	 * ALERTログの削除。
	 * @param userInfo
	 * @param status
	 * @param dto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int delete(UserInfo userInfo, JniStatus status, AlertLogDto dto) throws ServiceException;

	/**
	 * ALERTライブラリの検索。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;

	/**
	 * ALERTライブラリの検索(遠隔)。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referAlert(UserInfo userInfo, Condition cond) throws ServiceException;

	/**
	 * アラートログを参照する。
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referWatchAgentMonitor(Condition cond) throws ServiceException;
}
