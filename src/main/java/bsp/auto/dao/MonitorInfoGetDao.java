package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.AbnormalEndDto;
import bsp.auto.dto.DataWaitingDto;
import bsp.auto.dto.LoadBreakUpInfoDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.NetworkCheckFileInfoDto;
import bsp.auto.dto.NetworkExecutingInfoDto;
import bsp.auto.dto.NetworkLogDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.ResourceGetInfoDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TimerQueueInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * 監視情報Dao<br>
 * 監視情報を制御するインターフェースです。<br>
 */
public interface MonitorInfoGetDao {

	/**
	 * 全モニタ情報の取得。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referMonitorList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * モニタエージェント情報の取得。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referMonitorAgent(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * モニタ詳細情報の取得。
	 * @param userInfo
	 * @param monitorID
	 * @param agentID
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MonitorWatchDto referMonitorDetail(UserInfo userInfo, String monitorID, String agentID)
			throws ServiceException;

	/**
	 * モニタ詳細画面へのモニタ情報取得。
	 * @param userInfo
	 * @param monitorID
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MonitorWatchDto getMonitorDetail(UserInfo userInfo, String monitorID)
			throws ServiceException;

	/**
	 * 監視対象オペレーション日更新。
	 * @param userInfo
	 * @param lastUpdateDate
	 * @param lastUpdateTime
	 * @param operationDate
	 * @param monitorID
	 * @param agentID
	 * @throws ServiceException
	 * @throws SQLException
	 */
	public void updateMonitorOpeDay(UserInfo userInfo, String lastUpdateDate,
			String lastUpdateTime, String operationDate, String monitorID, int agentID)
			throws ServiceException, SQLException;

	/**
	 * NW実行情報一覧の取得。
	 * @param userInfo
	 * @param networkExecutingInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetworkExecutingInfoDto referExecutingNetworkList(UserInfo userInfo,
			NetworkExecutingInfoDto networkExecutingInfoDto) throws ServiceException;

	/**
	 * NW実行待ち情報一覧の取得。
	 * @param userInfo
	 * @param networkWaitingExecutionInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetworkWaitingExecutionInfoDto referExecuteWaitingNetworkList(UserInfo userInfo,
			NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDto) throws ServiceException;

	/**
	 * リソース待ち情報一覧の取得。
	 * @param userInfo
	 * @param resourceGetInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ResourceGetInfoDto referResourceGetInfoList(UserInfo userInfo,
			ResourceGetInfoDto resourceGetInfoDto) throws ServiceException;

	/**
	 * 負荷分散状態一覧の取得。
	 * @param userInfo
	 * @param loadBreakUpInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public LoadBreakUpInfoDto referLoadBreakUpInfoList(UserInfo userInfo,
			LoadBreakUpInfoDto loadBreakUpInfoDto) throws ServiceException;

	/**
	 * 異常終了情報一覧の取得。
	 * @param userInfo
	 * @param abnormalEndDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public AbnormalEndDto referAbnormalEndInfoList(UserInfo userInfo, AbnormalEndDto abnormalEndDto)
			throws ServiceException;

	/**
	 * データ待ち情報一覧の取得。
	 * @param userInfo
	 * @param dataWaitingDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public DataWaitingDto referDataWaitArriveInfoList(UserInfo userInfo,
			DataWaitingDto dataWaitingDto) throws ServiceException;

	/**
	 * タイマー待ち情報一覧の取得。
	 * @param userInfo
	 * @param timerQueueInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public TimerQueueInfoDto referTimerQueueList(UserInfo userInfo,
			TimerQueueInfoDto timerQueueInfoDto) throws ServiceException;

	/**
	 * ネットワーク上のファイルチェック。
	 * @param userInfo
	 * @param networkCheckFileInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetworkCheckFileInfoDto referNetworkCheckFileList(UserInfo userInfo,
			NetworkCheckFileInfoDto networkCheckFileInfoDto) throws ServiceException;

	/**
	 * ネットワークログ取得。
	 * @param userInfo
	 * @param networkLogDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetworkLogDto referNetworkLogList(UserInfo userInfo, NetworkLogDto networkLogDto)
			throws ServiceException;

	/**
	 * オペレーション日情報取得。
	 * @param userInfo
	 * @param operationDayInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public OperationDayInfoDto referOperationDay(UserInfo userInfo,
			OperationDayInfoDto operationDayInfoDto) throws ServiceException;

	/**
	 * 監視対象のオペレーション日を取得。
	 * @param userInfo
	 * @param operationDayInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public OperationDayInfoDto watchGetOperationDay(UserInfo userInfo,
			OperationDayInfoDto operationDayInfoDto) throws ServiceException;

	/**
	 * エージェント情報を取得する。
	 * @param userInfo
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<MonitorWatchDto> referAgentId(UserInfo userInfo) throws ServiceException;

	/**
	 * モニタ情報を取得する。
	 * @param userInfo
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<MonitorWatchDto> referMonitorId(UserInfo userInfo) throws ServiceException;

	/**
	 * システム世代名取得。
	 * @param userInfo
	 * @param monitorWatchDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, MonitorWatchDto monitorWatchDto)
			throws ServiceException;
}
