package bsp.auto.dao;

import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 休日Dao<br>
 * 休日を制御するインターフェースです。<br>
 */
public interface HolidayDao {

	/**
	 * カレンダー設定DTOに対するカレンダー一覧を取得する。
	 * @param holidayInfoDto
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult getHolidayList(HolidayInfoDto holidayInfoDto) throws ServiceException;
}
