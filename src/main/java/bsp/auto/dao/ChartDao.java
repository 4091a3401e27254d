package bsp.auto.dao;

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
 * ネットワークチャート表示を制御するインターフェースです。
 *
 *
 */
public interface ChartDao {
    /**
     * チャート表示処理
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return チャートデータ
     * @throws ServiceException 例外処理
     */
    SearchResultChart referChart(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * チャートデータ登録処理
     * @param userInfo（ユーザ情報）
     * @param chartData（チャートデータ取得情報）
     * @param tableName（テーブル名）
     * @throws ServiceException 例外処理
     */
    void registChartDataList(UserInfo userInfo, List<NetworkChartDto> chartData, String tableName) throws ServiceException;

    /**
     * class参照取得処理
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return class参照
     * @throws ServiceException 例外処理
     */
    List<AbstractDto> referPGClass(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * チャートデータ取得処理
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return チャートデータ情報
     * @throws ServiceException 例外処理
     */
    NetworkChartDataDto referChartDataById(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * チャートデータ取得処理
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return チャートデータ情報
     * @throws ServiceException 例外処理
     */
    List<AbstractDto> referChartDataByXY(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * エリア位置取得処理
     * @param userInfo（ユーザ情報）
     * @param condition（エリア位置取得情報）
     * @return エリア位置情報
     * @throws ServiceException 例外処理
     */
    List<AbstractDto> referAreaChartData(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * エリア位置取得処理(カラム情報)
     * @param userInfo（ユーザ情報）
     * @param condition（エリア位置取得情報）
     * @return エリア位置情報
     * @throws ServiceException 例外処理
     */
    List<AbstractDto> referChartDataByCOL(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * 日次ネットワークスケジュールチャート状態取得処理
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return 日次ネットワークスケジュールチャート状態情報
     * @throws ServiceException 例外処理
     */
    DailyNetworkScheduleChartStatusDto referDailyNetworkDefineStatus(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * 拡張ネットワークスケジュールチャート状態取得処理
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return 拡張ネットワークスケジュールチャート状態情報
     * @throws ServiceException 例外処理
     */
    NetworkDefineChartStatusDto referNetworkDefineStatus(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * チャートデータ作成処理
     * @param userInfo（ユーザ情報）
     * @param serverInfoCD（サーバ情報コード）
     * @return 処理結果
     * @throws ServiceException 例外処理
     */
    int createChartData(UserInfo userInfo, String serverInfoCD) throws ServiceException;

    /**
     * チャートデータ登録処理
     * @param userInfo（ユーザ情報）
     * @param chartData（登録内容）
     * @throws ServiceException 例外処理
     */
    void registChartData(UserInfo userInfo, NetworkChartDataDto chartData) throws ServiceException;

    /**
     * チャートデータ削除処理
     * @param userInfo（ユーザ情報）
     * @param chartData（削除内容）
     * @throws ServiceException 例外処理
     */
    void deleteChartData(UserInfo userInfo, NetworkChartDataDto chartData) throws ServiceException;

    /**
     * 日次ネットワークスケジュールチャート状態登録処理
     * @param userInfo（ユーザ情報）
     * @param status（登録内容）
     * @throws ServiceException 例外処理
     */
    void registDailyNetworkDefineStatus(UserInfo userInfo, DailyNetworkScheduleChartStatusDto status) throws ServiceException;

    /**
     * 拡張ネットワークスケジュールチャート状態登録処理
     * @param userInfo（ユーザ情報）
     * @param status（登録内容）
     * @throws ServiceException 例外処理
     */
    void registNetworkDefineStatus(UserInfo userInfo, NetworkDefineChartStatusDto status) throws ServiceException;

    /**
     * 日次ネットワークスケジュールチャート状態更新処理
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    void updateDailyNetworkDefineStatus(UserInfo userInfo, DailyNetworkScheduleChartStatusDto oldStatus, DailyNetworkScheduleChartStatusDto newStatus) throws ServiceException;

    /**
     * 拡張ネットワークスケジュールチャート状態更新処理
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    void updateNetworkDefineStatus(UserInfo userInfo, NetworkDefineChartStatusDto oldStatus, NetworkDefineChartStatusDto newStatus) throws ServiceException;

    /**
     * ネットワーク監視チャート状態取得処理
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return ネットワーク監視チャート状態情報
     * @throws ServiceException 例外処理
     */
    NetworkWatchChartStatusDto referNetworkWatchStatus(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * ネットワーク監視チャート状態登録処理
     * @param userInfo（ユーザ情報）
     * @param status（登録内容）
     * @throws ServiceException 例外処理
     */
    void registNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto status) throws ServiceException;

    /**
     * ネットワーク監視チャート状態更新処理
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    void updateNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto oldStatus, NetworkWatchChartStatusDto newStatus) throws ServiceException;


    /***
     * ネットワーク監視チャート状態更新処理(排他チェクなし)
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    String updateNetworkWatchStatusByNot2(UserInfo userInfo, NetworkWatchChartStatusDto oldStatus, NetworkWatchChartStatusDto newStatus) throws ServiceException;

    /***
     * 拡張ネットワークスケジュールチャート状態更新処理(排他チェクなし)
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    String updateNetworkDefineStatusByNot2(UserInfo userInfo, NetworkDefineChartStatusDto oldStatus, NetworkDefineChartStatusDto newStatus) throws ServiceException;

    /***
     * 日次ネットワークスケジュールチャート状態更新処理(排他チェクなし)
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    String updateNetworkDailyStatusByNot2(UserInfo userInfo, DailyNetworkScheduleChartStatusDto oldStatus, DailyNetworkScheduleChartStatusDto newStatus) throws ServiceException;

    /**
     * チャートデータ存在チェック処理
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return チャートデータ情報
     * @throws ServiceException 例外処理
     */
    List<AbstractDto> referChartDataByExist(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * 最大のX座標取得
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return 最大のX座標
     * @throws ServiceException 例外処理
     */
    int referMaxX(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * 最大のY座標取得
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return 最大のY座標
     * @throws ServiceException 例外処理
     */
    int referMaxY(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * 拡張ダイヤーチャート状態存在チェックDAO
     */
    boolean checkNetStatus2(UserInfo userInfo, String[] corpAndUser, AbstractDto dto);

    /**
     * 日次ネットワークスケジュールチャート最大更新日時の取得
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return 日次ネットワークスケジュールチャート最大更新日時
     * @throws ServiceException 例外処理
     */
    NetworkChartDataDto referDailyNetworkDefineMaxUpdateTime(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * 拡張ネットワークスケジュールチャート最大更新日時の取得
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return 拡張ネットワークスケジュールチャート最大更新日時
     * @throws ServiceException 例外処理
     */
    NetworkChartDataDto referDefineMaxUpdateTime(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * ネットワーク監視チャート最大更新日時の取得
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return ネットワーク監視チャート最大更新日時
     * @throws ServiceException 例外処理
     */
    NetworkChartDataDto referWatchMaxUpdateTime(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * ネットワークスケジュール状態取得処理(拡張)
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return ネットワークスケジュール状態情報(拡張)
     * @throws ServiceException 例外処理
     */
    NetworkDefineAreaChartStatusDto referNetworkDefineAreaChartStatus(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * ネットワーク監視状態取得処理
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return ネットワーク監視状態情報
     * @throws ServiceException 例外処理
     */
    NetworkWatchAreaChartStatusDto referNetworkWatchAreaChartStatus(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * ネットワークスケジュール状態登録処理
     * @param userInfo（ユーザ情報）
     * @param status（登録内容）
     * @throws ServiceException 例外処理
     */
    void registAreaChartStatus(UserInfo userInfo, NetworkDefineAreaChartStatusDto status) throws ServiceException;

    /**
     * ネットワーク監視状態登録処理
     * @param userInfo（ユーザ情報）
     * @param status（登録内容）
     * @throws ServiceException 例外処理
     */
    void registAreaChartStatus(UserInfo userInfo, NetworkWatchAreaChartStatusDto status) throws ServiceException;

    /**
     * 履歴ファイル取得(削除用)
     * @param userInfo（ユーザ情報）
     * @param condition（検索条件）
     * @return ファイルナンバー
     * @throws ServiceException 例外処理
     */
    List<Integer> referFileSize(UserInfo userInfo, Condition condition) throws ServiceException;

    /**
     * 履歴ファイル取得(削除用)
     * @param userInfo（ユーザ情報）
     * @param chartData（取得条件）
     * @param di（取得条件）
     * @return ネットワークスケジュール状態情報
     * @throws ServiceException 例外処理
     */
    List<NetworkDefineAreaChartStatusDto> referDeleteHistory(UserInfo userInfo, NetworkDefineAreaChartStatusDto chartData, NetworkDefineAreaChartStatusDto di) throws ServiceException;

    /**
     * 履歴ファイル取得(削除用)
     * @param userInfo（ユーザ情報）
     * @param chartData（取得条件）
     * @param di（取得条件）
     * @return ネットワーク監視状態情報
     * @throws ServiceException 例外処理
     */
    List<NetworkWatchAreaChartStatusDto> referDeleteHistory(UserInfo userInfo, NetworkWatchAreaChartStatusDto chartData, NetworkWatchAreaChartStatusDto di) throws ServiceException;

    /**
     * 履歴ファイル削除
     * @param userInfo（ユーザ情報）
     * @param chartHistory（削除対象）
     * @throws ServiceException 例外処理
     */
    void deleteChartHistory(UserInfo userInfo, NetworkDefineAreaChartStatusDto chartHistory) throws ServiceException;

    /**
     * 履歴ファイル削除
     * @param userInfo（ユーザ情報）
     * @param chartHistory（削除対象）
     * @throws ServiceException 例外処理
     */
    void deleteChartHistory(UserInfo userInfo, NetworkWatchAreaChartStatusDto chartHistory) throws ServiceException;

    /**
     * ネットワークスケジュール状態更新処理
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    void updateAreaChartStatus(UserInfo userInfo, NetworkDefineAreaChartStatusDto oldStatus, NetworkDefineAreaChartStatusDto newStatus) throws ServiceException;

    /**
     * ネットワーク監視状態更新処理
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    void updateAreaChartStatus(UserInfo userInfo, NetworkWatchAreaChartStatusDto oldStatus, NetworkWatchAreaChartStatusDto newStatus) throws ServiceException;

    /**
     * ネットワークスケジュール状態更新処理(排他チェクなし)
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    String updateAreaChartStatusByNot2(UserInfo userInfo, NetworkDefineAreaChartStatusDto oldStatus, NetworkDefineAreaChartStatusDto newStatus) throws ServiceException;

    /**
     * 拡張ネットワークスケジュールチャート状態削除
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    String updateAreaChartStatusByDel(UserInfo userInfo, NetworkDefineAreaChartStatusDto oldStatus, NetworkDefineAreaChartStatusDto newStatus) throws ServiceException;

    /**
     * ネットワーク監視チャート状態削除
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    String updateAreaChartStatusByDel(UserInfo userInfo, NetworkWatchAreaChartStatusDto oldStatus, NetworkWatchAreaChartStatusDto newStatus) throws ServiceException;

    /**
     * ネットワーク監視状態更新処理(排他チェクなし)
     * @param userInfo（ユーザ情報）
     * @param oldStatus（更新前の情報）
     * @param newStatus（更新後の情報）
     * @throws ServiceException 例外処理
     */
    String updateAreaChartStatusByNot2(UserInfo userInfo, NetworkWatchAreaChartStatusDto oldStatus, NetworkWatchAreaChartStatusDto newStatus) throws ServiceException;

    /**
     * 日次ネットワーク状態をリセットする
     * @param dailyNetStatDto
     * @param chartStatus
     */
    int resetDailyChartStatusByNetSch(DailyNetworkScheduleChartStatusDto dailyNetStatDto, DailyNetworkScheduleChartStatusDto chartStatus) throws ServiceException;

}
