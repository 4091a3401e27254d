package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * アラートログのservice I/Fクラス
 */
public interface AlertLogService {

	/**
	 * アラートログを削除する。
	 * @param userInfo
	 * @param alertLogDto
	 * @throws ServiceException
	 */
	public void delete(UserInfo userInfo, AlertLogDto alertLogDto) throws ServiceException;

	/**
	 * アラートログ一覧を取得する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;
}
