package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 休日情報Dao<br>
 * 休日情報管理を制御するインターフェースです。<br>
 *
 */
public interface HolidayInfoDao {

	/**
	 * 休日情報削除
	 * @param userInfo
	 * @param holidayInfoDto
	 * @param jniStatus
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteHolidayInfo(UserInfo userInfo, HolidayInfoDto holidayInfoDto,
			JniStatus jniStatus) throws ServiceException ;

	/**
	 * 休日情報参照
	 * @param userInfo
	 * @param condition
	 * @return 休日情報
	 * @throws ServiceException
	 */
	public HolidayInfoDto referHolidayInfo(UserInfo userInfo, Condition condition)
			throws ServiceException;


	/**
	 * 休日情報内容取得
	 * @param userInfo
	 * @param condition
	 * @param isRemoteUpd
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referHolidayInfoList(UserInfo userInfo, Condition condition, boolean isRemoteUpd)
		throws ServiceException;

	/**
	 * 選択された休日定義の一覧を参照する
	 * @param userInfo
	 * @param condition
	 * @param dsType
	 * @return 検索結果
	 */
	public SearchResult referSelectedHolidayDef(UserInfo userInfo, Condition condition, String dsType);

	/**
	 * 選択された休日定義の内容を参照する
	 * @param userInfo
	 * @param scheduleID
	 * @param scheduleName
	 * @return 休日定義
	 */
	public HolidayDefDto referSelectedHolidayDefByid(UserInfo userInfo, String scheduleID, String scheduleName);

	/**
	 * 休日情報登録処理
	 * @param userInfo
	 * @param newHolidayInfoDto
	 * @param jniStatus
	 * @return 登録された休日情報
	 * @throws ServiceException
	 */
	public HolidayInfoDto registHolidayInfo(UserInfo userInfo, HolidayInfoDto newHolidayInfoDto,
				JniStatus jniStatus ) throws ServiceException;

	/**
	 * 休日情報更新
	 * @param userInfo
	 * @param newHolidayInfoDto
	 * @param oldHolidayInfoDto
	 * @param jniStatus
	 * @return 更新後の休日情報
	 * @throws ServiceException
	 */
	public HolidayInfoDto updateHolidayInfo(UserInfo userInfo,
			HolidayInfoDto newHolidayInfoDto, HolidayInfoDto oldHolidayInfoDto, JniStatus jniStatus)
			throws ServiceException;

	/**
	 * 運用制御情報取得
	 * @param userInfo
	 * @param condition
	 * @return 運用制御情報
	 * @throws ServiceException
	 */
	public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo, Condition condition)
		throws ServiceException;

	/**
	 * 当該休日定義がスケジュール定義または日次スケジュールでかつ他と関係ある時
	 * @param userInfo
	 * @param condition
	 * @return String
	 * @throws ServiceException
	 */
	public String isScheduleIdRelated(UserInfo userInfo, HolidayInfoDto condition) throws ServiceException;

}
