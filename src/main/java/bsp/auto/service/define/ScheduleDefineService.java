package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * スケジュールのservice I/Fクラス
 */
public interface ScheduleDefineService {


	/**
	 * Returns a SearchResult built from the schedule conditions in bcond, which is given as a
	 * ScheduleBaseDto rather than a Condition, unlike most lookups in this interface; refer and
	 * referScheduleDefineList take a Condition, and deleteScheduleDefine returns a row count.
	 */
	public SearchResult getScheduleNum(final UserInfo updUserInfo, final ScheduleBaseDto bcond)
			throws ServiceException;

	/**
	 * スケジュール全件取得する(掲示板用)
	 *
	 * @param cond
	 *            Condition 検索条件
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @return dto ScheduleBaseDto スケジュールマスタ
	 * @throws ServiceException サービス例外
	 */
	public ScheduleBaseDto refer(final UserInfo updUserInfo, final Condition cond)
			throws ServiceException;

	/**
	 * スケジュールに関するデータを全件取得する。
	 *
	 * @param cond
	 *            ScheduleBaseDto 検索条件
	 * @param cond2
	 *            Condition 検索条件
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @throws ServiceException サービス例外
	 * @return SearchResult 検索結果保存Dto
	 */
	public SearchResult referScheduleDefineList(final UserInfo updUserInfo,
			final ScheduleBaseDto cond, final Condition cond2,
			final boolean start_page_flag) throws ServiceException;

	/**
	 * schedule生成画面で出てくる作業日カレンダー対象の一覧
	 *
	 * @param cond
	 *            BaseDayDto 作業日マスターのDto
	 * @param cond2
	 *            Condition 検索条件
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @return SearchResult 検索結果
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referStandardProcessDayList(final UserInfo updUserInfo,
			final BaseDayDto cond, final Condition cond2)
			throws ServiceException;

	/**
	 * 詳細画面で出てくる基準日情報および基準日のリンクリスト対象の一覧を取得する。
	 *
	 * @param key
	 *            String スケジュールID
	 * @param netid
	 *            String ネットワークID
	 * @param pageNo
	 *            int ページ番号
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @throws ServiceException サービス例外
	 * @return SearchResult 検索結果保存Dto
	 */
	public SearchResult referScheduleInfo(final UserInfo updUserInfo,
			final String key, final String netid, final int pageNo)
			throws ServiceException;

	/**
	 * 削除前に、TSCHEDULEDEFNファイルを読み込んで、実際にスケジュール定義があるかを調べる(T_SCHEDULE_PLANS_MNG,
	 * PLANS_DAYS_MNG, PLANS_INTERVAL_MNG, PLANS_TIME_MNGをチェック)
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param cond
	 *            ScheduleBaseDto スケジュール情報
	 * @throws ServiceException サービス例外
	 * @return int 件数
	 */
	public int deleteScheduleDefine(UserInfo updUserInfo,
			final ScheduleBaseDto cond) throws ServiceException;

	/**
	 * スケジュール情報を新規登録する。
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param dto
	 *            ScheduleBaseDto スケジュール情報
	 * @param cond
	 *            ScheduleBaseDto 検索条件
	 * @throws ServiceException サービス例外
	 * @return dto ScheduleBaseDto スケジュールマスタ
	 */
	public ScheduleBaseDto registScheduleInfo(UserInfo updUserInfo,
			final ScheduleBaseDto dto, final ScheduleBaseDto cond)
			throws ServiceException;


    /**
     * スケジュールマスタ情報を更新（スケジュール定義保存）する
     *
     * @param updUserInfo
     *            UserInfo ユーザー情報
     * @param scheduleDto
     *            ScheduleBaseDto スケジュール情報
     * @param cond
     *            ScheduleBaseDto 検索条件
     * @throws ServiceException サービス例外
     * @return dto ScheduleBaseDto スケジュールマスタ
     */
    public ScheduleBaseDto updateScheduleDefineInfo(UserInfo updUserInfo, final ScheduleBaseDto scheduleDto , final ScheduleBaseDto cond)
            throws ServiceException;

	/**
	 * 休日情報一覧を取得する。
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param dto
	 *            HolidayInfoDto 休日情報
	 * @throws ServiceException サービス例外
	 * @return SearchResult 検索結果保存Dto
	 */
	public SearchResult getHolidayList(UserInfo updUserInfo,
			final HolidayInfoDto dto) throws ServiceException;

    /**
     * スケジュールマスタ定義画面で参照する対象の連携カレンダー情報（構成カレンダー情報）を取得する
     *
     * @param userInfo  UserInfo ユーザー情報
     * @param schid      String スケジュールID
     * @param cond       Condition 検索条件
     * @throws ServiceException サービス例外
     * @return MonitorOptionFlagDto 監視対象情報
     */
    public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo,
                                               final String schid,
                                               final Condition cond) throws ServiceException;

    /**
   	 * スケジュール情報に既に紐付くネットワークIDを取得する。
   	 *
   	 * @param dto スケジュールマスタ
   	 * @throws ServiceException サービス例外
   	 * @return String ネットワークID
   	 */
   	public String isNetworkIdRelated(ScheduleBaseDto dto) throws ServiceException;
}
