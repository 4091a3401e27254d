package bsp.auto.service.monitor;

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
 * Lookups and one update for the monitor screens. Every method takes the calling user's info
 * first. Methods that take a criteria DTO return a DTO of the same type holding the results, and
 * according to the Javadoc they report failure by throwing ServiceException rather than by
 * returning an empty value. updateMonitorOpeDay is the only method that writes, and the only one
 * that also declares SQLException. It expects the date and time of the previous update along with
 * the new operation date. It takes the agent ID as an int, while referMonitorDetail takes it as a
 * String, so callers must convert between the two forms. referAgentId and referMonitorId take only
 * the user info and return lists of MonitorWatchDto. referSysQprList takes a MonitorWatchDto as
 * its key.
 */
public interface MonitorInfoGetService {

    /**
     * 監視リストを取得するメソッド <br>
     * 概要：監視リストを検索条件で取得します。 <br>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param cond
     *            検索条件
     * @return 検索結果
     * @throws ServiceException
     *             業務例外
     */
    public SearchResult referMonitorList(UserInfo userInfo, Condition cond) throws ServiceException;

    /**
     * エージェント情報取得処理。<br>
     * <br>
     * 
     * @param userInfo
     *            ユーザ情報。
     * @param cond
     *            コンディション
     * @return 監視情報。
     * @throws ServiceException
     *             サービス例外。
     */
    public SearchResult referMonitorAgent(UserInfo userInfo, Condition cond) throws ServiceException;

    /**
     * 監視情報参照処理。<br>
     * <br>
     * 
     * @param userInfo
     *            ユーザ情報。
     * @param monitorID
     *            監視ID。
     * @param agentID
     *            エージェントID。
     * @return 監視情報。
     * @throws ServiceException
     *             サービス例外。
     */
    public MonitorWatchDto referMonitorDetail(UserInfo userInfo, String monitorID, String agentID)
                                                                                                 throws ServiceException;

    /**
     * 監視情報取得処理 <br>
     * <br>
     * 概要:画面表示用の監視情報を取得します。<br>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param monitorID
     *            監視取得ID
     * @return MonitorWatchDto 画面表示用監視情報
     * @throws ServiceException
     *             業務例外
     */
    public MonitorWatchDto getMonitorDetail(UserInfo userInfo, String monitorID)
                                                                                throws ServiceException;
    
    /** 
     * <p>概要：業務運用日更新処理を行う。</p> 
     * @param userInfo ユーザ情報
     * @param lastUpdateDate 前回更新日付
     * @param lastUpdateTime 前回更新時間
     * @param operationDate 業務運用日
     * @param monitorID 監視ＩＤ
     * @param agentID エージェントＩＤ
     * @throws ServiceException サービス例外
     * @throws SQLException SQL例外
     */
    public void updateMonitorOpeDay(UserInfo userInfo, String lastUpdateDate, String lastUpdateTime, String operationDate, String monitorID, int agentID)
            throws ServiceException, SQLException;

    /**
     * 実行中ネットワーク情報取得処理 <br>
     * <br>
     * 概要:実行中ネットワーク情報を取得します。
     * 
     * @param userInfo
     *            ユーザ情報
     * @param networkExecutingInfoDto
     *            検索条件
     * @return NetworkExecutingInfoDto 実行中ネットワーク情報
     *         成功時取得データを返却
     *         失敗時例外
     * @throws ServiceException
     *             業務例外
     */
    public NetworkExecutingInfoDto referExecutingNetworkList(
                                 UserInfo userInfo, NetworkExecutingInfoDto networkExecutingInfoDto
                             )
                               throws ServiceException;

    /**
     * 実行待ちネットワーク情報取得処理 <br>
     * <br>
     * 概要:実行待ちネットワーク情報を取得します。
     * 
     * @param userInfo
     *            ユーザ情報
     * @param networkWaitingExecutionInfoDto
     *            検索条件
     * @return NetworkWaitingExecutionInfoDto 実行待ちネットワーク情報
     *         成功時取得データを返却
     *         失敗時例外
     * @throws ServiceException
     *             業務例外
     */
    public NetworkWaitingExecutionInfoDto referExecuteWaitingNetworkList(
                                             UserInfo userInfo,
                                             NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDto
                                         )
                                           throws ServiceException;

    /**
     * 資源獲得待ち情報取得処理 <br>
     * <br>
     * 概要:資源獲得待ち情報を取得します。
     * 
     * @param userInfo
     *            ユーザ情報
     * @param resourceGetInfoDto
     *            検索条件
     * @return ResourceGetInfoDto 資源獲得待ち情報
     *         成功時取得データを返却
     *         失敗時例外
     * @throws ServiceException
     *             業務例外
     */
    public ResourceGetInfoDto referResourceGetInfoList(UserInfo userInfo, ResourceGetInfoDto resourceGetInfoDto)
                                                                                                                throws ServiceException;

    /**
     * 負荷分断情報取得処理 <br>
     * <br>
     * 概要:負荷分断情報を取得します。
     * 
     * @param userInfo
     *            ユーザ情報
     * @param loadBreakUpInfoDto
     *            検索条件
     * @return LoadBreakUpInfoDto 負荷分断情報
     *         成功時取得データを返却
     *         失敗時例外
     * @throws ServiceException
     *             業務例外
     */
    public LoadBreakUpInfoDto referLoadBreakUpInfoList(UserInfo userInfo, LoadBreakUpInfoDto loadBreakUpInfoDto)
                                                                                                                  throws ServiceException;

    /**
     * 異常終了情報取得処理 <br>
     * <br>
     * 概要:異常終了情報を取得します。
     * 
     * @param userInfo
     *            ユーザ情報
     * @param abnormalEndDto
     *            検索条件
     * @return AbnormalEndDto 異常終了情報
     *         成功時取得データを返却
     *         失敗時例外
     * @throws ServiceException
     *             業務例外
     */
    public AbnormalEndDto referAbnormalEndInfoList(UserInfo userInfo, AbnormalEndDto abnormalEndDto)
                                                                                                    throws ServiceException;

    /**
     * アーク待ちデータ情報取得処理 <br>
     * <br>
     * 概要:アーク待ちデータ情報を取得します。
     * 
     * @param userInfo
     *            ユーザ情報
     * @param dataWaitingDto
     *            検索条件
     * @return DataWaitingDto アーク待ちデータ情報
     *         成功時取得データを返却
     *         失敗時例外
     * @throws ServiceException
     *             業務例外
     */
    public DataWaitingDto referDataWaitArriveInfoList(UserInfo userInfo, DataWaitingDto dataWaitingDto)
                                                                                                        throws ServiceException;

    /**
     * タイマーキュー情報取得処理 <br>
     * <br>
     * 概要:タイマーキュー情報を取得します。
     * 
     * @param userInfo
     *            ユーザ情報
     * @param timerQueueInfoDto
     *            検索条件
     * @return timerQueueInfoDto タイマーキュー情報
     *         成功時取得データを返却
     *         失敗時例外
     * @throws ServiceException
     *             業務例外
     */
    public TimerQueueInfoDto referTimerQueueList(UserInfo userInfo, TimerQueueInfoDto timerQueueInfoDto)
                                                                                                        throws ServiceException;

    /**
     * ネットワークチェックファイルリスト表示処理。ネットワークチェックファイルリストより、該当データの情報を表示処理。<br>
     * <br>
     * 
     * @param userInfo
     *            ユーザ情報のDTO。{@link UserInfo#USER_INFO_ATTRIBUTE_NAME}
     * @param networkCheckFileInfoDto
     *            ネットワークチェックファイルDto
     * @return ネットワークチェックファイルリストを返却します。
     * @throws ServiceException
     *             サービス層での例外
     */
    public NetworkCheckFileInfoDto referNetworkCheckFileList(
                                        UserInfo userInfo, NetworkCheckFileInfoDto networkCheckFileInfoDto
                                    )
                                      throws ServiceException;

    /**
     * ネットワークログリスト表示処理。ネットワークログリストより、該当データの情報を表示処理。<br>
     * <br>
     * 
     * @param userInfo
     *            ユーザ情報のDTO。{@link UserInfo#USER_INFO_ATTRIBUTE_NAME}
     * @param networkLogDto
     *            ネットワークログDTO
     * @return ネットワークログDTOを返却します。
     * @throws ServiceException
     *             サービス層での例外
     */
    public NetworkLogDto referNetworkLogList(UserInfo userInfo, NetworkLogDto networkLogDto)
                                                                                            throws ServiceException;

    /**
     * エージェント業務運用日取得処理。<br>
     * <br>
     * 
     * @param userInfo
     *            ユーザ情報のDTO。{@link UserInfo#USER_INFO_ATTRIBUTE_NAME}
     * @param operationDayInfoDto
     *            業務運用日情報DTO
     * @return 業務運用日DTOを返却します。
     * @throws ServiceException
     *             サービス層での例外
     */
    public OperationDayInfoDto referOperationDay(UserInfo userInfo, OperationDayInfoDto operationDayInfoDto)
                                                                                                            throws ServiceException;
    
    /**
     * エージェント業務運用日取得処理(監視用)。<br>
     * <br>
     * 
     * @param userInfo
     *            ユーザ情報のDTO。{@link UserInfo#USER_INFO_ATTRIBUTE_NAME}
     * @param operationDayInfoDto
     *            業務運用日情報DTO
     * @return 業務運用日DTOを返却します。
     * @throws ServiceException
     *             サービス層での例外
     */
    public OperationDayInfoDto watchGetOperationDay(UserInfo userInfo, OperationDayInfoDto operationDayInfoDto)
                                                                                                            throws ServiceException;

    /**
     * エージェントのエージェントIDを返す。<br>
     * <br>
     * @param userInfo
     *            ユーザ情報のDTO。{@link UserInfo#USER_INFO_ATTRIBUTE_NAME}
     * @return エージェントIDを返す。
     * @throws ServiceException
     *             サービス層での例外
     */
    public ArrayList<MonitorWatchDto> referAgentId(UserInfo userInfo) throws ServiceException;

    /**
     * エージェントの監視IDを返す。<br>
     * <br>
     * @return エージェントの監視IDを返す。
     * @param userInfo
     *            ユーザ情報のDTO。{@link UserInfo#USER_INFO_ATTRIBUTE_NAME}
     * @throws ServiceException
     *             サービス層での例外
     */
    public ArrayList<MonitorWatchDto> referMonitorId(UserInfo userInfo) throws ServiceException;

    /**
     * エージェントのQualifierリストを返す。<br>
     * <br>
     * 
     * @return エージェントのQualifierを返す。
     * @param userInfo
     *            ユーザ情報のDTO。{@link UserInfo#USER_INFO_ATTRIBUTE_NAME}
     * @param monitorWatchDto モニタ ウオッチDTO
     * @throws ServiceException
     *             サービス層での例外
     */
    public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, MonitorWatchDto monitorWatchDto)
                                                                                           throws ServiceException;
    
    }
