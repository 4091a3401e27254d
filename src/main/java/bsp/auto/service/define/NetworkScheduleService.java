package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.UpdateNWScheduleListDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * ネットワークスケジュールのservice I/Fクラス
 */
public interface NetworkScheduleService {
	/**
	 * ネットワークスケジュールのグループＩＤを全件取得する。
	 *
	 * @param userinfo
	 *            UserInfo ユーザー情報
	 * @param cond
	 *            Condition 検索条件
	 * @param userid
	 *            String グループID抽出時に使われるユーザID
	 * @return List ネットワークグループマスタの一覧
	 * @throws ServiceException
	 */
	public List<NetGRPDDto> referAllGroupID(UserInfo userinfo, Condition cond,
			final String userid) throws ServiceException;

	/**
	 * ネットワークスケジュール全件を取得する。
	 *
	 * @param updUserInfo UserInfo ユーザー情報
	 * @param cond Condition 検索条件
	 * @param pageNo int ページ番号
	 * @param pageGroupCode String グループID抽出時に使われるグループID
	 * @param sortOrder String ソート順
	 * @throws ServiceException サービス例外
	 * @return SearchResult 検索結果保存Dto
	 */
	public SearchResult referAllScheduleList(final UserInfo updUserInfo,
			final Condition cond, final int pageNo,
			final String pageGroupCode, final String sortOrder) throws ServiceException;

	/**
	 * ネットワークグループIDより、ネットワークスケジュール一覧取得する。ネットワークスケジュールテーブルとネットワークグループテーブルからスケジュールＩＤを取得する。
	 *
	 * @param userInfo
	 *            UserInfo ユーザー情報
	 * @param cond
	 *            Condition 検索条件
	 * @param pageNo
	 *            int ページ番号
	 * @param netGrpd
	 *            NetGRPDDto ネットワークグループマスタ
	 * @param pageGroupCode
	 *            String グループID抽出時に使われるグループID
	 * @throws ServiceException サービス例外
	 * @return SearchResult 検索結果保存Dto
	 */
	public SearchResult referScheduleByGroup(UserInfo userInfo, Condition cond,
			NetGRPDDto netGrpd, final int pageNo, final String pageGroupCode, final String sortOrder)
			throws ServiceException;

	/**
	 * ネットワークグループＩＤ無しスケジュール一覧を取得する。スケジュールテーブルからNETwork_schedule_IDによる前方一致検索を行う。
	 *
	 * @param userInfo
	 *            UserInfo ユーザー情報
	 * @param cond
	 *            Condition 検索条件
	 * @param pageNo
	 *            int ページ番号
	 * @param pageGroupCode
	 *            String グループID抽出時に使われるグループID
	 * @return SearchResult 検索結果保存Dto
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referScheduleNoGroup(UserInfo userInfo, Condition cond,
			final int pageNo, final String pageGroupCode, final String sortOrder) throws ServiceException;

	/**
	 * 未割り当て一覧を取得する。<br>
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param cond
	 *            Condition 検索条件
	 * @param filter
	 *            NetworkDefineDto 検索条件
	 * @param assignedList
	 *            String[] 抽出対象リスト
	 * @param pageNo
	 *            int ページ番号
	 * @param pageGroupCode
	 *            String グループID抽出時に使われるグループID
	 * @return SearchResult 検索結果保存Dto
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referNoneAssigned(UserInfo updUserInfo,
			final Condition cond, final NetworkDefineDto filter,
			final String[] assignedList, final int pageNo,
			final String pageGroupCode, final String sortOrder) throws ServiceException;

	/**
	 * 選択されたネットワークスケジュール情報から、ネットワークの詳細情報を取得する。
	 * 選択されたスケジュール種別に対して、Sysqprから有効日付を取得して、
	 * Holidayinfoテーブルを参照して、休日情報を取得する。
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param networkid
	 *            String ネットワークIDフィルタ条件
	 * @param schbuid
	 *            String ネットワークスケジュール情報マスタ
	 * @param weekday
	 *            String 曜日
	 * @param dates
	 *            String 有効日
	 * @return NWScheduleDto ネットワークスケジュールDTO
	 * @throws ServiceException
	 */
	public NWScheduleDto referDetailByNetwork(UserInfo updUserInfo,
			final String networkid, final String schbuid, final String weekday,
			final String dates) throws ServiceException;

	/**
	 * ネットワークスケジュール状況確認 各ジョブのデータを取得する。
	 * 選択されたネットワークスケジュール情報から、ネットワークの詳細情報を取得する。
	 * 該当するデータが1件もない場合は、SEARCH_NORECORDを返却する。
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param cond
	 *            Condition 検索条件
	 * @param key
	 *            NetworkDefineDto 検索条件
	 * @param networkIds
	 *            ネットワークIDのリスト
	 * @param pageNo
	 *            int ページ番号
	 * @param pageGroupCode
	 *            String グループID抽出時に使われるグループID
	 * @return SearchResult 検索結果保存Dto
	 * @throws ServiceException
	 */
	public SearchResult referNetInfoSearch(UserInfo updUserInfo,
			final Condition cond, final NetworkDefineDto key,
			final String[] networkIds, final int pageNo,
			final String pageGroupCode, final String sortOrder)
			throws ServiceException;

	/**
	 *
	 * 一括設定リストを作成する。
	 *
	 * @throws Exception 例外
	 * @return boolean 処理結果
	 */
	public boolean detailApply(UserInfo updUserInfo,
			final ArrayList<NetworkScheduleDetailDto> delList,
			final NetworkScheduleDto ndto, final String networkid,
			final ArrayList<HolidayInfoDto> holidayList, String[] dayIds,
			String[] weekIds, final String Week, final String stdate,
			final boolean time_part) throws Exception;

	/**
	 * 一括設定リストを作成する。
	 * 休日処理設定は含まれない。
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @throws Exception 例外
	 * @return boolean 処理結果
	 */
	public boolean detailApply(UserInfo updUserInfo,
			final NetworkScheduleDto ndto, String[] dayIds, String[] weekIds,
			final String Week, final String stdate, final boolean time_part)
			throws Exception;

	/**
	 * ネットワークスケジュール一覧の全件削除を行なう。
	 *
	 * @throws ServiceException
	 */
	public int deleteOneSchedule(UserInfo updUserInfo, String networkid,
			String fromDate) throws ServiceException;

	/**
	 * ネットワークスケジュールファイルの全ネットワークＩＤ分の対象日時分を
	 * 追加する。
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @throws ServiceException サービス例外
	 */
	public void addOneScheduleDay(UserInfo updUserInfo, String[] networkids,
			String schedid) throws ServiceException;

	/**
	 * ネットワークスケジュールファイルの全ネットワークＩＤ分の対象日時分を
	 * 削除後、NetworkSchefileに追加を行なう。
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param networkids
	 *            String[] ネットワークスケジュールID
	 * @param schedid
	 *            String 削除対象のスケジュールID
	 * @throws ServiceException サービス例外
	 */
	public void deleteOneScheduleDay(UserInfo updUserInfo, String[] networkids,
			String schedid) throws ServiceException;

	/**
	 * 即時起動＿初期化時のスケジュール指定にて、指定された時の実行すべきスケジュールIDを取得する
	 *
	 * @param updUserInfo
	 *            ユーザー情報
	 * @param holidayList
	 *            休日情報リスト
	 * @param networkid
	 *            ネットワークID
	 * @param schedid
	 *            スケジュールID
	 * @param requestTime
	 *            起動指定日時
	 * @param mynight
	 *            NN:翌日 , ** :翌日以外
	 * @throws Exception 例外
	 * @return ArrayList ネットワークスケジュール詳細DTOリスト
	 */
	public ArrayList<NetworkScheduleDetailDto> modifiedScheduleID(
			UserInfo updUserInfo, final List<HolidayInfoDto> holidayList,
			final String networkid, final String schedid,
			final String requestTime, final String mynight,
			final String schScopeDay, final boolean odst, final String platform)
			throws Exception;

	/**
	 * 一括削除の処理を行う
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param schedDto
	 *            NetworkScheduleDto ネットワークスケジュール情報
	 * @param scheduleId
	 *            String スケジュールID
	 * @throws ServiceException サービス例外
	 */
	public void deleteBatchSetList(
			final UserInfo updUserInfo,
			final NetworkScheduleDto schedDto,
			final String scheduleId,
			final String startTime,
			final String endTime,
			final boolean daySched) throws ServiceException;

	/**
	 * 一括登録の処理を行う
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param schedDto
	 *            NetworkScheduleDto ネットワークスケジュール情報
	 * @param scheduleId
	 *            String スケジュールID
	 * @throws ServiceException サービス例外
	 */
	public void addBatchSetList(UserInfo updUserInfo, NetworkScheduleDto schedDto, String scheduleId, String startTime, String endTime, boolean daySched, boolean isApply)
			throws ServiceException;

	/**
	 * 変更画面での登録時に、既にネットワークスケジュールに存在しているネットワークを重複取得する
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param scheduleId
	 *            String スケジュールID
	 * @param netId
	 *            String ネットワークID
	 * @throws ServiceException サービス例外
	 */
	public List<NetworkScheduleDto> referBatchSetList(
			final UserInfo updUserInfo,
			final String scheduleId,
			final String netId) throws ServiceException;

        /**
         * スケジュールIDを検索キーとしてネットワークスケジュールを取得する(WAITLIST対応で使用)
         *
         * @param userInfo
         *            UserInfo ユーザー情報
         * @param schedId
         *            String ネットワークスケジュールID
         * @param netId
         *            String ネットワークID
         * @return NetworkScheduleDto スケジュール情報DTO
         * @throws ServiceException サービス例外
         */
        public NetworkScheduleDto referScheduleByID(UserInfo userInfo,
                        String schedId, String netId) throws ServiceException;

                /**
                 * 拠点カレンダーが(週末・休日対応)で日定義スケジュールが作業日を参照しているときに表示するメッセージ
                 *
                 * @param userInfo  UserInfo ユーザー情報
                 * @param schid      スケジュールID
                 * @param cond      Condition 検索条件
                 * @throws ServiceException サービス例外
                 */
         public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo,
                                                    final String schid,
                                                    final Condition cond) throws ServiceException;

        /**
         * ネットワークスケジュール状況確認画面の場合、未割当てネットワーク一覧を取得する。
         * 選択されたスケジュール種別に対して、Sysqprから有効日付を取得して、Holidayinfoテーブルを参照して、休日情報を取得する。
         * 該当するデータが1件もない場合は、SEARCH_NORECORDを返却する。
         * 条件　未割当て一覧選択情報はネットワークグループＩＤで結びつけられてる ネットワークで、かつスケジュールマスタには存在しないもの。
         *
         * @param updUserInfo UserInfo ユーザー情報
         * @param cond Condition 検索条件
         * @param pageNo int ページ番号
         * @param pageGroupCode String グループID抽出時に使われるグループID
         * @param groupId String ネットワークグループID
         * @throws ServiceException サービス例外
           * @return SearchResult 検索結果保存Dto
         */
        public SearchResult referNoneAssignedGroup(final UserInfo updUserInfo,
                        final Condition cond, final int pageNo,
                        final String pageGroupCode, final String sortOrder,
                        final boolean daySched,
                        final String groupId) throws ServiceException;

    /**
     * 未割り当て一覧リストを取得する。<br>
     *
     * @param updUserInfo
     *            UserInfo ユーザー情報
     * @param assignedList
     *            String[] 抽出対象リスト
     * @param sched_list
     *            List ネットワークスケジュールDTOリスト
     * @throws ServiceException サービス例外
     * @return assigned_list String[] 検索結果情報
     */
    public String[] confirmAllPageNet(UserInfo updUserInfo, final String[] assignedList, final List<NWScheduleDto> sched_list)
                    throws ServiceException;

    /**
     * 一括設定
     *
     * @param updUserInfo
     *            UserInfo ユーザー情報
     * @param sched_map
     *            ArrayList 既存内容
     * @param define_start
     *            String スケジュール定義開始年月日
     * @param define_end
     *            String スケジュール定義終了年月日
     * @param isDelete
     *            boolean 削除ボタン
     * @param netWorkIdList
     *            ArrayList ネットワークIDリスト
     * @param updated_map
     *            TreeMap 表から読み取った結果
     */
    public void batAdjust(
        UserInfo updUserInfo,
        ArrayList<UpdateNWScheduleListDto> sched_map,
        final String define_start,
        final String define_end,
        final boolean isDelete,
        ArrayList<UpdateNWScheduleListDto> netWorkIdList,
        final TreeMap<String, UpdateNWScheduleListDto> updated_map) throws ServiceException;

	/**
	 * ネットワーク状況確認画面の休日カレンダーを表示するA,B,Cカレンダーを取得する
	 *
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param networkSchedule
	 *            NetworkScheduleDto ネットワークスケジュール情報
	 * @throws ServiceException サービス例外
	 * @return ArrayList Sysqprマスタの一覧
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo updUserInfo,
			final NetworkScheduleDto networkSchedule) throws ServiceException;

	/**
	 * TNWSCHEDULEOFCHARTSTATUS テーブルをinsert/updに更新する
	 *
	 * @param record 日次ネットワークスケジュールチャート状態
	 * @param record2 日次ネットワークスケジュールチャート状態
	 * @throws ServiceException サービス例外
	 * @return type int 更新結果
	 */
	public int updInsDailyChartStatusByNetSch(DailyNetworkScheduleChartStatusDto  record,
			DailyNetworkScheduleChartStatusDto record2) throws ServiceException;
}
