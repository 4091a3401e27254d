package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 休日定義のservice I/Fクラス
 */
public interface HolidayDefService {

	/**
	 * 休日定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public HolidayDefDto refer(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * 休日定義一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * 休日定義を削除する。
	 * @param userInfo
	 * @param condition
	 * @param holidayDefDto
	 * @throws ServiceException
	 */
	public void delete(UserInfo userInfo, Condition condition, HolidayDefDto holidayDefDto)
			throws ServiceException;

	/**
	 * 休日定義を登録する。
	 * @param userInfo
	 * @param condition
	 * @param holidayDefDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public HolidayDefDto regist(UserInfo userInfo, Condition condition, HolidayDefDto holidayDefDto)
			throws ServiceException;

	/**
	 * 休日定義を更新する。
	 * @param userInfo
	 * @param oldHolidayDefDto
	 * @param holidayDefDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public HolidayDefDto update(UserInfo userInfo, HolidayDefDto oldHolidayDefDto,
			HolidayDefDto holidayDefDto) throws ServiceException;
}
