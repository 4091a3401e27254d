package bsp.auto.service.define;

import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 休日のservice I/Fクラス
 */
public interface HolidayDefineService {

	/**
	 * 休日情報一覧を取得する。
	 * @param holidayInfoDto
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult getHolidayList(HolidayInfoDto holidayInfoDto) throws ServiceException;
}
