package bsp.auto.service.chart;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkWatchAreaChartStatusDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 *
 * <B>グラフ設定インターフェース。</B>
 *
 *
 */
public interface ChartService {

    /**
     * グラフ設定を参照する。
     *
     * @param userInfo
     * @param cond
     *            検索条件
     * @return 参照結果
     * @throws ServiceException
     */
    SearchResultChart referChart(UserInfo userInfo, Condition cond)
            throws ServiceException;

    /**
     * グラフ設定を登録する
     *
     * @param userInfo
     * @param chartList
     *            NetworkChartDtoList
     * @param agentName
     *            エージェント名
     * @throws ServiceException
     */
    void registChartDataList(UserInfo userInfo, List<NetworkChartDto> chartList,
            String agentName) throws ServiceException;

    /**
     * 一意のグラフ設定を参照する
     *
     * @param userInfo
     *            ユーザー情報
     * @param DTO
     *            ノードの情報を保持するDTO
     * @return 参照結果
     * @throws ServiceException
     */
    NetworkChartDataDto referChartDataById(UserInfo userInfo,
            NetworkChartDataDto DTO) throws ServiceException;

    /**
     * 座標情報でグラフ設定を参照する
     *
     * @param userInfo
     *            ユーザー情報
     * @param DTO
     *            座標情報を持つDTO
     * @return 参照結果
     * @throws ServiceException
     */
    List<AbstractDto> referChartDataByXY(UserInfo userInfo,
            NetworkChartDataDto DTO) throws ServiceException;

    /**
     * 座標情報でグラフの領域情報を参照する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartDto
     *            座標情報を持つDTO
     * @return 参照結果
     * @throws ServiceException
     */
    List<AbstractDto> referAreaChartData(UserInfo userInfo,
            NetworkChartDataDto chartDto) throws ServiceException;

    /**
     * 内部IDと種別でグラフ設定を参照する
     *
     * @param userInfo
     *            ユーザー情報
     * @param DTO
     *            内部IDと種別を持つDTO
     * @return 参照結果
     * @throws ServiceException
     */
    List<AbstractDto> referChartDataByCOL(UserInfo userInfo,
            NetworkChartDataDto DTO) throws ServiceException;

    /**
     * グラフ設定を登録する
     *
     * @param userInfo
     *            ユーザー情報
     * @param DTO
     *            NetworkChartDataDto
     * @throws ServiceException
     */
    public void registChartData(UserInfo userInfo, NetworkChartDataDto DTO)
            throws ServiceException;

    /**
     * グラフ設定を削除する
     *
     * @param userInfo
     *            ユーザー情報
     * @param dto
     *            NetworkChartDataDto
     * @throws ServiceException
     */
    public void deleteChartData(UserInfo userInfo, NetworkChartDataDto dto)
            throws ServiceException;

    /**
     * 日次計画スケジュールのグラフの設定状態を参照する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            DailyNetworkScheduleChartStatusDto
     * @return DailyNetworkScheduleChartStatusDto
     * @throws ServiceException
     */
    public DailyNetworkScheduleChartStatusDto referDailyNetworkDefineStatus(
            UserInfo userInfo, DailyNetworkScheduleChartStatusDto chartKey)
            throws ServiceException;

    /**
     * 定期計画スケジュールのグラフの設定状態を参照する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            NetworkDefineChartStatusDto
     * @return NetworkDefineChartStatusDto
     * @throws ServiceException
     */
    public NetworkDefineChartStatusDto referNetworkDefineStatus(
            UserInfo userInfo, NetworkDefineChartStatusDto chartKey)
            throws ServiceException;

    /**
     * 日次計画スケジュールのグラフの設定状態を登録する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            DailyNetworkScheduleChartStatusDto
     * @throws ServiceException
     */
    public void registDailyNetworkDefineStatus(UserInfo userInfo,
            DailyNetworkScheduleChartStatusDto chartKey) throws ServiceException;

    /**
     * 定期計画スケジュールのグラフの設定状態を登録する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            NetworkDefineChartStatusDto
     * @throws ServiceException
     */
    public void registNetworkDefineStatus(UserInfo userInfo,
            NetworkDefineChartStatusDto chartKey) throws ServiceException;

    /**
     * 日次計画スケジュールのグラフの設定状態を更新する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            DailyNetworkScheduleChartStatusDto 更新前の情報
     * @param chartValue
     *            DailyNetworkScheduleChartStatusDto 更新後の情報
     * @throws ServiceException
     */
    public void updateDailyNetworkDefineStatus(UserInfo userInfo,
            DailyNetworkScheduleChartStatusDto chartKey,
            DailyNetworkScheduleChartStatusDto chartValue)
            throws ServiceException;

    /**
     * 定期計画スケジュールのグラフの設定状態を更新する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            NetworkDefineChartStatusDto 更新前の情報
     * @param chartValue
     *            NetworkDefineChartStatusDto 更新後の情報
     * @throws ServiceException
     */
    public void updateNetworkDefineStatus(UserInfo userInfo,
            NetworkDefineChartStatusDto chartKey,
            NetworkDefineChartStatusDto chartValue) throws ServiceException;

    /**
     * 実績スケジュールのグラフの設定状態を参照する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            NetworkWatchChartStatusDto
     * @return NetworkWatchChartStatusDto
     * @throws ServiceException
     */
    public NetworkWatchChartStatusDto referNetworkWatchStatus(
            UserInfo userInfo, NetworkWatchChartStatusDto chartKey)
            throws ServiceException;

    /**
     * 実績スケジュールのグラフの設定状態を登録する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            NetworkWatchChartStatusDto
     * @throws ServiceException
     */
    public void registNetworkWatchStatus(UserInfo userInfo,
            NetworkWatchChartStatusDto chartKey) throws ServiceException;

    /**
     * 実績スケジュールのグラフの設定状態を更新する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            NetworkWatchChartStatusDto 更新前の情報
     * @param chartValue
     *            NetworkWatchChartStatusDto 更新後の情報
     * @throws ServiceException
     */
    public void updateNetworkWatchStatus(UserInfo userInfo,
            NetworkWatchChartStatusDto chartKey,
            NetworkWatchChartStatusDto chartValue) throws ServiceException;

    /**
     * 実績スケジュールのグラフの設定状態を更新する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            NetworkWatchChartStatusDto 更新前の情報
     * @param chartValue
     *            NetworkWatchChartStatusDto 更新後の情報
     * @throws ServiceException
     */
    public String updateNetworkWatchStatusByNot2(UserInfo userInfo,
            NetworkWatchChartStatusDto chartKey,
            NetworkWatchChartStatusDto chartValue) throws ServiceException;

    /**
     * 定期計画スケジュールのグラフの設定状態を更新する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            NetworkDefineChartStatusDto 更新前の情報
     * @param chartValue
     *            NetworkDefineChartStatusDto 更新後の情報
     * @throws ServiceException
     */
    public String updateNetworkDefineStatusByNot2(UserInfo userInfo,
            NetworkDefineChartStatusDto chartKey,
            NetworkDefineChartStatusDto chartValue) throws ServiceException;

    /**
     * 日次計画スケジュールのグラフの設定状態を更新する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartKey
     *            DailyNetworkScheduleChartStatusDto 更新前の情報
     * @param chartValue
     *            DailyNetworkScheduleChartStatusDto 更新後の情報
     * @throws ServiceException
     */
    public String updateNetworkDailyStatusByNot2(UserInfo userInfo,
            DailyNetworkScheduleChartStatusDto chartKey,
            DailyNetworkScheduleChartStatusDto chartValue)
            throws ServiceException;

    /**
     * 既に存在する座標のグラフ設定を参照する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartData
     *            条件
     */
    public List<AbstractDto> referChartDataByExist(UserInfo userInfo,
            NetworkChartDataDto chartData) throws ServiceException;

    /**
     * X列の最大値を参照
     *
     * @param userInfo
     * @param cond
     *            検索条件
     * @return 最大値
     * @throws ServiceException
     */
    int referMaxX(UserInfo userInfo, Condition cond) throws ServiceException;

    /**
     * Y列の最大値を参照
     *
     * @param userInfo
     * @param cond
     *            検索条件
     * @return 最大値
     * @throws ServiceException
     */
    int referMaxY(UserInfo userInfo, Condition cond) throws ServiceException;

    /**
     * Returns a boolean and declares no checked exception, unlike the rest of this interface.
     * Callers get the outcome as a result, not a ServiceException.
     */
    boolean checkNetStatus1(UserInfo userInfo, String agentName);

    /**
     * Takes a DTO in addition to the agent name. Like checkNetStatus1, failures come back as the
     * return value, not as a ServiceException.
     */
    boolean checkNetStatus2(UserInfo userInfo, AbstractDto dto,
            String agentName);

    /**
     * 日次計画スケジュールのジョブネットステータス表の更新時刻の最大値の取得処理
     */
    public NetworkChartDataDto referDailyNetworkDefineMaxUpdateTime(
            UserInfo userInfo, NetworkChartDataDto dto)
            throws ServiceException;

    /**
     * 定期計画スケジュールのジョブネットステータス表の更新時刻の最大値の取得処理
     */
    public NetworkChartDataDto referDefineMaxUpdateTime(UserInfo userInfo,
            NetworkChartDataDto dto) throws ServiceException;

    /**
     * 実績スケジュールのジョブネットステータス表の更新時刻の最大値の取得処理
     */
    public NetworkChartDataDto referWatchMaxUpdateTime(UserInfo userInfo,
            Condition cond) throws ServiceException;

    /**
     * グラフ領域を参照する。
     *
     * @param userInfo
     * @param key
     *            NetworkDefineAreaChartStatusDto
     * @return NetworkDefineAreaChartStatusDto
     * @throws ServiceException
     */
    NetworkDefineAreaChartStatusDto referAreaChartStatus(UserInfo userInfo,
            NetworkDefineAreaChartStatusDto key) throws ServiceException;

    /**
     * 実績スケジュールのグラフ領域を参照する。
     *
     * @param userInfo
     * @param key
     *            NetworkWatchAreaChartStatusDto
     * @return NetworkWatchAreaChartStatusDto
     * @throws ServiceException
     */
    NetworkWatchAreaChartStatusDto referAreaChartStatus(UserInfo userInfo,
            NetworkWatchAreaChartStatusDto key) throws ServiceException;

    /**
     * グラフ領域を登録する。
     *
     * @param userInfo
     * @param status
     *            NetworkDefineAreaChartStatusDto
     * @throws ServiceException
     */
    void registAreaChartStatus(UserInfo userInfo,
            NetworkDefineAreaChartStatusDto status) throws ServiceException;

    /**
     * グラフ領域を登録する。
     *
     * @param userInfo
     * @param status
     *            NetworkWatchAreaChartStatusDto
     * @throws ServiceException
     */
    void registAreaChartStatus(UserInfo userInfo,
            NetworkWatchAreaChartStatusDto status) throws ServiceException;

    /**
     * グラフ履歴ファイルサイズを参照する。
     *
     * @param userInfo
     * @param defineDto
     *            NetworkDefineAreaChartStatusDto
     * @return グラフ履歴ファイルサイズ
     * @throws ServiceException
     */
    List<Integer> referFileSize(UserInfo userInfo,
            NetworkDefineAreaChartStatusDto defineDto)
            throws ServiceException;

    /**
     * グラフ履歴ファイルサイズを参照する。
     *
     * @param userInfo
     * @param watchDto
     *            NetworkWatchAreaChartStatusDto
     * @return グラフ履歴ファイルサイズ
     * @throws ServiceException
     */
    List<Integer> referFileSize(UserInfo userInfo,
            NetworkWatchAreaChartStatusDto watchDto)
            throws ServiceException;

    /**
     * 削除対象の履歴を参照する
     *
     * @param userInfo
     * @param key
     *            NetworkDefineAreaChartStatusDto
     * @return 履歴リスト
     * @throws ServiceException
     */
    List<NetworkDefineAreaChartStatusDto> referDeleteHistory(
            UserInfo userInfo, NetworkDefineAreaChartStatusDto key)
            throws ServiceException;

    /**
     * 削除対象の履歴を参照する
     *
     * @param userInfo
     * @param key
     *            NetworkWatchAreaChartStatusDto
     * @return 履歴リスト
     * @throws ServiceException
     */
    List<NetworkWatchAreaChartStatusDto> referDeleteHistory(
            UserInfo userInfo, NetworkWatchAreaChartStatusDto key)
            throws ServiceException;

    /**
     * グラフの履歴を削除する
     *
     * @param userInfo
     * @param areaChartStatusDto
     *            NetworkDefineAreaChartStatusDto
     * @throws ServiceException
     */
    public void deleteChartHistory(UserInfo userInfo,
            NetworkDefineAreaChartStatusDto areaChartStatusDto)
            throws ServiceException;

    /**
     * グラフの履歴を削除する
     *
     * @param userInfo
     * @param areaChartStatusDto
     *            NetworkWatchAreaChartStatusDto
     * @throws ServiceException
     */
    public void deleteChartHistory(UserInfo userInfo,
            NetworkWatchAreaChartStatusDto areaChartStatusDto)
            throws ServiceException;

    /**
     * グラフの履歴情報を更新する
     *
     * @param userInfo
     * @param areaChartStatusDtoOld
     *            更新前の情報
     * @param areaChartStatusDtoValue
     *            更新後の情報
     * @throws ServiceException
     */
    public void updateAreaChartStatus(UserInfo userInfo,
            NetworkDefineAreaChartStatusDto areaChartStatusDtoOld,
            NetworkDefineAreaChartStatusDto areaChartStatusDtoValue)
            throws ServiceException;

    /**
     * グラフの履歴情報を更新する
     *
     * @param userInfo
     * @param areaChartStatusDtoOld
     *            更新前の情報
     * @param areaChartStatusDtoValue
     *            更新後の情報
     * @throws ServiceException
     */
    public void updateAreaChartStatus(UserInfo userInfo,
            NetworkWatchAreaChartStatusDto areaChartStatusDtoOld,
            NetworkWatchAreaChartStatusDto areaChartStatusDtoValue)
            throws ServiceException;

    /**
     * グラフの領域情報を更新する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartAreaStatusDtoOld
     *            NetworkDefineAreaChartStatusDto
     * @param chartAreaStatusDtoValue
     *            NetworkDefineAreaChartStatusDto
     */
    String updateAreaChartStatusByNot2(UserInfo userInfo,
            NetworkDefineAreaChartStatusDto chartAreaStatusDtoOld,
            NetworkDefineAreaChartStatusDto chartAreaStatusDtoValue)
            throws ServiceException;

    /**
     * グラフ削除時にグラフの領域情報を更新する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartAreaStatusDtoOld
     *            NetworkDefineAreaChartStatusDto
     * @param chartAreaStatusDtoValue
     *            NetworkDefineAreaChartStatusDto
     */
    String updateAreaChartStatusByDel(UserInfo userInfo,
            NetworkDefineAreaChartStatusDto chartAreaStatusDtoOld,
            NetworkDefineAreaChartStatusDto chartAreaStatusDtoValue)
            throws ServiceException;

    /**
     * 実績スケジュールステータス画面のグラフの領域情報を更新する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartAreaStatusDtoOld
     *            NetworkWatchAreaChartStatusDto
     * @param chartAreaStatusDtoValue
     *            NetworkWatchAreaChartStatusDto
     */
    String updateAreaChartStatusByNot2(UserInfo userInfo,
            NetworkWatchAreaChartStatusDto chartAreaStatusDtoOld,
            NetworkWatchAreaChartStatusDto chartAreaStatusDtoValue)
            throws ServiceException;

    /**
     * グラフ削除時に実績スケジュールステータス画面のグラフの領域情報を更新する
     *
     * @param userInfo
     *            ユーザー情報
     * @param chartAreaStatusDtoOld
     *            NetworkWatchAreaChartStatusDto
     * @param chartAreaStatusDtoValue
     *            NetworkWatchAreaChartStatusDto
     */
    String updateAreaChartStatusByDel(UserInfo userInfo,
            NetworkWatchAreaChartStatusDto chartAreaStatusDtoOld,
            NetworkWatchAreaChartStatusDto chartAreaStatusDtoValue)
            throws ServiceException;

    /**
     * Unlike every other method here, this takes no UserInfo, so any per-user authority check
     * cannot rely on a passed user.
     */
    void resetDailyChartStatusByNetSch(
            DailyNetworkScheduleChartStatusDto chartKey,
            DailyNetworkScheduleChartStatusDto chartValue)
            throws ServiceException;
}
