package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.EventLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * イベントログDao<br>
 * イベントログを制御するインターフェースです。<br>
 */
public interface EventLogDao {

	/**
	 * アーカイブ。
	 * @param userInfo
	 * @param jniStatus
	 * @param eventLogDto
	 * @throws ServiceException
	 */
	public void archive(UserInfo userInfo, JniStatus jniStatus, EventLogDto eventLogDto)
			throws ServiceException;

	/**
	 * 削除。
	 * @param userInfo
	 * @param jniStatus
	 * @param eventLogDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int delete(UserInfo userInfo, JniStatus jniStatus, EventLogDto eventLogDto)
			throws ServiceException;

	/**
	 * イベントログ一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;
}
