package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * スケジュール定義Dao<br>
 * スケジュール定義を制御するインターフェースです。<br>
 */
public interface ScheduleDao {

	/**
	 * スケジュール定義の件数を取得する。
	 * @param userInfo
	 * @param scheduleBaseDto
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult getScheduleNum(UserInfo userInfo, ScheduleBaseDto scheduleBaseDto)
			throws ServiceException;

	/**
	 * スケジュール定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return スケジュール定義(該当なしの場合null)
	 * @throws ServiceException
	 */
	public ScheduleBaseDto refer(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * スケジュール定義一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @param canSearch
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referScheduleDefineList(UserInfo userInfo, Condition condition,
			boolean canSearch) throws ServiceException;

	/**
	 * 基準処理日一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referStandardProcessDayList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * スケジュール情報を取得する。
	 * @param userInfo
	 * @param scheduleId
	 * @param agentName
	 * @param canSearch
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referScheduleInfo(UserInfo userInfo, String scheduleId, String agentName,
			int canSearch) throws ServiceException;

	/**
	 * スケジュール定義を登録する。
	 * @param userInfo
	 * @param scheduleBaseDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ScheduleBaseDto registScheduleInfo(UserInfo userInfo, ScheduleBaseDto scheduleBaseDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * スケジュール定義を更新する。
	 * @param userInfo
	 * @param value
	 * @param key
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ScheduleBaseDto updateScheduleDefineInfo(UserInfo userInfo, ScheduleBaseDto value,
			ScheduleBaseDto key, JniStatus jniStatus) throws ServiceException;

	/**
	 * スケジュール定義を削除する。
	 * @param userInfo
	 * @param scheduleBaseDto
	 * @param jniStatus
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteScheduleDefine(UserInfo userInfo, ScheduleBaseDto scheduleBaseDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * 休日情報一覧を取得する。
	 * @param userInfo
	 * @param holidayInfoDto
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult getHolidayList(UserInfo userInfo, HolidayInfoDto holidayInfoDto)
			throws ServiceException;

	/**
	 * 稼働日互換フラグを取得する。
	 * @param userInfo
	 * @param sqlid
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo, String sqlid,
			Condition condition) throws ServiceException;

	/**
	 * スケジュール定義に紐付くネットワークIDを取得する。
	 * @param scheduleBaseDto
	 * @return ネットワークID
	 * @throws ServiceException
	 */
	public String isNetworkIdRelated(ScheduleBaseDto scheduleBaseDto) throws ServiceException;
}
