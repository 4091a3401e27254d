package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 監視対象Dao<br>
 * 監視対象を制御するインターフェースです。<br>
 */
public interface MonitorDao {

	/**
	 * 監視対象一覧を取得する。
	 * @param userInfo
	 * @param cond
	 * @param doQueryFlag
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond, boolean doQueryFlag)
			throws ServiceException;

	/**
	 * 監視系TBL参照・更新RPCを実施する。
	 * @param userInfo
	 * @param monitorDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MonitorDto referMonitorInfo(UserInfo userInfo, MonitorDto monitorDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * 監視系TBL更新RPCを実施する。
	 * @param userInfo
	 * @param monitorDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MonitorDto updateMonitorInfo(UserInfo userInfo, MonitorDto monitorDto,
			JniStatus jniStatus) throws ServiceException;
}
