package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 監視対象のservice I/Fクラス
 */
public interface MonitorService {

	/**
	 * 監視一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @param canSearch
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition, boolean canSearch)
			throws ServiceException;

	/**
	 * 監視情報を参照する。
	 * @param userInfo
	 * @param monitorDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MonitorDto referMonitorInfo(UserInfo userInfo, MonitorDto monitorDto)
			throws ServiceException;

	/**
	 * 監視対象を更新する。
	 * @param userInfo
	 * @param monitorDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MonitorDto updateMonitorInfo(UserInfo userInfo, MonitorDto monitorDto)
			throws ServiceException;
}
