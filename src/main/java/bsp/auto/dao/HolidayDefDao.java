package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 休日定義Dao<br>
 * 休日定義を制御するインターフェースです。<br>
 */
public interface HolidayDefDao {

	/**
	 * 休日定義を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public HolidayDefDto refer(UserInfo userInfo, Condition cond) throws ServiceException;

	/**
	 * 休日定義一覧を取得する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;

	/**
	 * 休日定義を登録する。
	 * @param userInfo
	 * @param requestCond
	 * @param holidayDefDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public HolidayDefDto regist(UserInfo userInfo, JniStatus requestCond,
			HolidayDefDto holidayDefDto) throws ServiceException;

	/**
	 * 休日定義を更新する。
	 * @param userInfo
	 * @param requestCond
	 * @param holidayDefDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public HolidayDefDto update(UserInfo userInfo, JniStatus requestCond,
			HolidayDefDto holidayDefDto) throws ServiceException;

	/**
	 * 休日定義を削除する。
	 * @param userInfo
	 * @param requestCond
	 * @param key
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int delete(UserInfo userInfo, JniStatus requestCond, HolidayDefDto key)
			throws ServiceException;
}
