package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.DailyNetworkScheduleDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ネットワークスケジュールDao<br>
 * ネットワークスケジュールを制御するインターフェースです。<br>
 */
public interface NetworkScheduleDao {

	/**
	 * ネットワーク参照処理です。
	 * @param userInfo
	 * @param key
	 * @param columnDto
	 * @param paras
	 * @param sortType
	 * @param sortFlag
	 * @param agentName
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNetInfoSearch(UserInfo userInfo, Condition key,
			NetworkDefineDto columnDto, String[] paras, int sortType, String sortFlag,
			String agentName) throws ServiceException;

	/**
	 * スケジュール基本情報を参照する。
	 * @param userInfo
	 * @param scheduleId
	 * @param isMain
	 * @param agentName
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referScheduleBaseInfo(UserInfo userInfo, String scheduleId, int isMain,
			String agentName) throws ServiceException;

	/**
	 * ネットワークＩＤによりネットワークスケジュール詳細を参照する。
	 * @param userInfo
	 * @param networkID
	 * @param agentName
	 * @param startDate
	 * @param endDate
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NWScheduleDto referDetailByNetwork(UserInfo userInfo, String networkID,
			String agentName, String startDate, String endDate) throws ServiceException;

	/**
	 * グループIDリストを参照する。
	 * @param userInfo
	 * @param key
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<NetGRPDDto> referAllGroupID(UserInfo userInfo, Condition key, String agentName)
			throws ServiceException;

	/**
	 * すべて所属したネットワークを参照する。
	 * @param userInfo
	 * @param key
	 * @param sortType
	 * @param sortFlag
	 * @param agentName
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referAllSchedule(UserInfo userInfo, Condition key, int sortType,
			String sortFlag, String agentName) throws ServiceException;

	/**
	 * 指定グループを所属したネットワークを参照する。
	 * @param userInfo
	 * @param key
	 * @param networkGroupDto
	 * @param sortType
	 * @param sortFlag
	 * @param agentName
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNetworkScheduleByGroup(UserInfo userInfo, Condition key,
			NetGRPDDto networkGroupDto, int sortType, String sortFlag, String agentName)
			throws ServiceException;

	/**
	 * 指定グループを所属しないネットワークを参照する。
	 * @param userInfo
	 * @param key
	 * @param sortType
	 * @param sortFlag
	 * @param agentName
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNetworkScheduleNoGroup(UserInfo userInfo, Condition key, int sortType,
			String sortFlag, String agentName) throws ServiceException;

	/**
	 * ネットワークスケジュール日毎を参照する。
	 * @param userInfo
	 * @param networkID
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<DailyNetworkScheduleDto> getRelatedDaily(UserInfo userInfo, String networkID,
			String agentName) throws ServiceException;

	/**
	 * ネットワークスケジュールスケジュール詳細を参照する。
	 * @param userInfo
	 * @param networkID
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<NetworkScheduleDetailDto> getRelatedDetail(UserInfo userInfo,
			String networkID, String agentName) throws ServiceException;

	/**
	 * ネットワークスケジュールを参照する。
	 * @param userInfo
	 * @param networkID
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<NetworkScheduleDto> getRelatedSchedule(UserInfo userInfo, String networkID,
			String agentName) throws ServiceException;

	/**
	 * ネットワークスケジュールを削除する。
	 * @param userInfo
	 * @param nwScheduleDto
	 * @param jniStatus
	 * @param agentName
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int delete(UserInfo userInfo, NWScheduleDto nwScheduleDto, JniStatus jniStatus,
			String agentName) throws ServiceException;

	/**
	 * ネットワークスケジュールを更新する。
	 * @param userInfo
	 * @param jniStatus
	 * @param nwDto
	 * @param agentName
	 * @throws ServiceException
	 */
	public void updateSchedule(UserInfo userInfo, JniStatus jniStatus, NWScheduleDto nwDto,
			String agentName) throws ServiceException;

	/**
	 * ネットワークスケジュールを更新する。
	 * @param userInfo
	 * @param jniStatus
	 * @param nwDtoList
	 * @param agentName
	 * @throws ServiceException
	 */
	public void updateSchedule(UserInfo userInfo, JniStatus jniStatus,
			ArrayList<NWScheduleDto> nwDtoList, String agentName) throws ServiceException;

	/**
	 * IDによりスケジュールを参照する。
	 * @param userInfo
	 * @param param
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<NetworkScheduleDto> getScheduleById(UserInfo userInfo, String[] param,
			String agentName) throws ServiceException;

	/**
	 * 一括設定情報を参照する。
	 * @param userInfo
	 * @param networkId
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<NetworkScheduleDto> referBatchSet(UserInfo userInfo, String networkId,
			String agentName) throws ServiceException;

	/**
	 * ネットワークスケジュール日毎指定日付によりを参照する。
	 * @param userInfo
	 * @param networkId
	 * @param schDate
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<DailyNetworkScheduleDto> referDaily(UserInfo userInfo, String networkId,
			String schDate, String agentName) throws ServiceException;

	/**
	 * 休日情報を参照する。
	 * @param userInfo
	 * @param scheduleID
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public HolidayInfoDto getHolidayDto(UserInfo userInfo, String scheduleID, String agentName)
			throws ServiceException;

	/**
	 * ネットワークスケジュールを参照する。
	 * @param user
	 * @param networkID
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetworkScheduleDto referScheduleByID(UserInfo user, String networkID, String agentName)
			throws ServiceException;

	/**
	 * ネットワークの稼動日情報を参照する。
	 * @param userInfo
	 * @param networkID
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<Map<String, Object>> referEffective(UserInfo userInfo, String networkID,
			String agentName) throws ServiceException;

	/**
	 * ネットワークの稼動日情報を参照する。
	 * @param userInfo
	 * @param networkID
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<Map<String, Object>> referEffectives(UserInfo userInfo, String networkID,
			String agentName) throws ServiceException;

	/**
	 * ネットワークリストを取得する。
	 * @param userInfo
	 * @param networkID
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<NWScheduleDto> getRelatedNetwork(UserInfo userInfo, String networkID,
			String agentName) throws ServiceException;

	/**
	 * ネットワークスケジュールスケジュールを比較する。
	 * @param userInfo
	 * @param detailList
	 * @param agentName
	 * @return 判定結果
	 * @throws ServiceException
	 */
	public boolean checkRelatedSchedule(UserInfo userInfo,
			ArrayList<NetworkScheduleDetailDto> detailList, String agentName)
			throws ServiceException;

	/**
	 * ネットワーク存在可否をチェックする。
	 * @param userInfo
	 * @param networkId
	 * @param agentName
	 * @return 判定結果
	 * @throws ServiceException
	 */
	public boolean checkRelatedNetwork(UserInfo userInfo, String networkId, String agentName)
			throws ServiceException;

	/**
	 * 稼動日の互換性存在可否スケジュールを取得する。
	 * @param userInfo
	 * @param sqlid
	 * @param key
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo, String sqlid,
			Condition key) throws ServiceException;

	/**
	 * グループで、スケジュール未割当のネットワークを検索する。
	 * @param userInfo
	 * @param key
	 * @param sortType
	 * @param sortFlag
	 * @param agentName
	 * @param blnFlg
	 * @param grpId
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNoneAssignedGroup(UserInfo userInfo, Condition key, int sortType,
			String sortFlag, String agentName, boolean blnFlg, String grpId) throws ServiceException;

	/**
	 * ネットワークスケジュール、所属しないをネットワークを検索する。
	 * @param user
	 * @param key
	 * @param columnDto
	 * @param paras
	 * @param sortType
	 * @param sortFlag
	 * @param agentName
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNoneAssigned(UserInfo user, Condition key, NetworkDefineDto columnDto,
			String[] paras, int sortType, String sortFlag, String agentName) throws ServiceException;

	/**
	 * SYSQPRのリストを参照する。
	 * @param userInfo
	 * @param networkscheduleDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo,
			NetworkScheduleDto networkscheduleDto) throws ServiceException;

	/**
	 * ネットワークスケジュール日毎スケジュール情報を更新。
	 * @param valueDto
	 * @param keyDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int updateDailyChartStatusByNetSch(DailyNetworkScheduleChartStatusDto valueDto,
			DailyNetworkScheduleChartStatusDto keyDto) throws ServiceException;

	/**
	 * ネットワークスケジュール日毎スケジュール情報の登録こと。
	 * @param valueDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int insertDailyChartStatusByNetSch(DailyNetworkScheduleChartStatusDto valueDto)
			throws ServiceException;
}
