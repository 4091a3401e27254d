package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * セキュリティログDao<br>
 * セキュリティログを制御するインターフェースです。<br>
 */
public interface SecurityLogDao {

	/**
	 * セキュリティログを退避する。
	 * @param userInfo
	 * @param jniStatus
	 * @param securityLogDto
	 * @throws ServiceException
	 */
	public void archive(UserInfo userInfo, JniStatus jniStatus, SecurityLogDto securityLogDto)
			throws ServiceException;

	/**
	 * セキュリティログを削除する。
	 * @param userInfo
	 * @param jniStatus
	 * @param securityLogDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int delete(UserInfo userInfo, JniStatus jniStatus, SecurityLogDto securityLogDto)
			throws ServiceException;

	/**
	 * セキュリティログ一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;
}
