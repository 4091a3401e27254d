package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * 休日情報メンテナンスのservice I/Fクラス
 */
public interface HolidayInfoService {


    /**
     * 休日情報を削除する。
     * 
     * @param updUserInfo ユーザ情報
     * @param dto 休日情報
     * @throws ServiceException サービス例外
     */
    public void  deleteHolidayInfo(
    			UserInfo updUserInfo,
    			HolidayInfoDto dto) throws ServiceException;
    
    /**
     * 休日情報を取得する。
     * 
     * @param userInfo ユーザ情報
     * @param cond 検索条件
     * @return 休日情報
     * @throws ServiceException サービス例外
     */
    public HolidayInfoDto referHolidayInfo(final UserInfo userInfo, final Condition cond)
            throws ServiceException;
    /**
     * 休日情報一覧を取得する。
     *
     * @param userInfo    ユーザー情報
     * @param dto     休日情報
     * @param cond     Condition 検索条件一覧
     * @throws ServiceException サービス例外
     * @return 検索結果
     */
    public SearchResult referHolidayInfoList(final UserInfo userInfo, HolidayInfoDto dto, final Condition cond,final boolean holidayId)
            throws ServiceException;


    /**
     * ボタンを選択することで休日定義一覧を取得して選択更新行に設定する。
     * すでにカレンダーが選択されている場合は、新たに選択された行にチェックを付ける。
     *
     * @param userInfo    ユーザー情報
     * @param cond     休日定義選択用検索条件
     * @param holidayId    休日定義ID
     * @return 休日定義一覧
     * @throws ServiceException サービス例外
     */
    public List<HolidayDefDto> referSelectedHolidayDef(final UserInfo userInfo, final Condition cond, final String holidayId)
            throws ServiceException;

    /**
     * 休日情報画面で休日IDを入力して休日名称を取得する。
     *
     * @param userinfo    ユーザー情報
     * @param holidayId    休日ID
     * @param holidayDefId    休日定義ID
     * @return 休日定義
     * @throws ServiceException サービス例外
     */
    public HolidayDefDto referSelectedHolidayDefByid(final UserInfo userinfo, final String holidayId, final String holidayDefId) throws ServiceException;

    /**
     * 休日情報を登録する。
     *
     * @param userinfo        ユーザー情報
     * @param dto 入力された休日情報
     * @param oldDto 休日情報マスター
     * @throws ServiceException サービス例外
     */
    public HolidayInfoDto registHolidayInfo(final UserInfo userinfo, final HolidayInfoDto dto, final HolidayInfoDto oldDto) throws ServiceException;

    /**
     * 休日情報を変更する。
     *
     * @param userinfo   ユーザー情報
     * @param dto 入力された休日情報
     * @param oldDto 休日情報マスター
     * @throws ServiceException サービス例外
     */
    public HolidayInfoDto updateHolidayInfo(final UserInfo userinfo, final HolidayInfoDto dto, final HolidayInfoDto oldDto) throws ServiceException;
    
    /**
	 * T_HOLIDAY_WINDOW及びT_HOLIDAY_DAYT_HOLIDAY_INFOテーブルから休日情報IDをキーにして、
	 * 監視対象想定カウントの有無取得する。(T_JOB_INFO結合)
	 * @param userInfo  ユーザ情報
	 * @param condition 検索条件
	 * @return 監視対象メイン情報DTO
	 * @throws ServiceException サービス例外
	 */
	public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo,
			Condition condition) throws ServiceException;

    /**
   	 * 休日情報に既に紐付くスケジュールIDを取得する。
   	 *
   	 * @param userinfo1 ユーザー情報
   	 * @param dto 休日情報
   	 * @throws ServiceException サービス例外
   	 * @return String スケジュールID
   	 */
	public String isScheduleIdRelated(UserInfo userinfo1,
			HolidayInfoDto dto) throws ServiceException;
    
}
