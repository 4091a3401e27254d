/*
 * Turns alert-log entries into network result records for display, each tagged with the alert's
 * variety, its end code and the server's alert sound. referNetworkInfo searches the alert log with
 * the caller's condition. It can drop alerts that no agent-monitor watch entry covers. It then
 * looks up the network result for each remaining alert by network ID, schedule day and agent name.
 * referAlertInfo does the same lookup and tagging for one alert taken from the condition's key
 * DTO. Both set the user on the base service and run its method authority check before any DAO
 * call, and the three DAOs must be injected through their setters first.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.AlertLogDao;
import bsp.auto.dao.NetworkResultDao;
import bsp.auto.dao.ServerDao;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.AlertResultWatchService;

import java.util.ArrayList;

/**
 * AlertService
 * 
 */
public class AlertResultWatchServiceImpl extends AbstractService implements
        AlertResultWatchService {
    /**
     * Queried with an alert's network ID, schedule day and agent name to fetch the matching result
     * record.
     */
    private NetworkResultDao networkResultDao;

    /**
     * Supplies both the alert search and the agent-monitor watch entries that checkMonitorWatch
     * compares against.
     */
    private AlertLogDao alertLogDao;

    /**
     * Read for the server settings whose alert sound is copied onto every returned record.
     */
    private ServerDao serverDao;

    /**
     * The base-class write and existence hooks are not implemented in this read-only service; each
     * returns null or 0.
     */
    @Override
    protected AbstractDto checkExist(final AbstractDto dto,
            final boolean isRegist) throws ServiceException {
        return null;
    }

    @Override
    protected int executeDelete(final AbstractDto ntwRltDto)
            throws ServiceException {
        return 0;
    }

    @Override
    protected AbstractDto executeRegist(final AbstractDto dto)
            throws ServiceException {
        return null;
    }

    @Override
    protected AbstractDto executeUpdate(final AbstractDto key,
            final AbstractDto value) throws ServiceException {
        return null;
    }

    /**
     * referNetworkInfo
     * 
     * @param userInfo
     * @param condition
     * @return アラートが出ているかを取得するメソッド
     * @throws ServiceException
     */
    public ArrayList<NetworkResultDto> referNetworkInfo(
            final UserInfo userInfo, final Condition condition) throws ServiceException {
        // Stays true unless the key DTO's watch index is 0; when it is false, every alert found is
        // kept without an agent-monitor match.
        boolean checkMonitorWatchFlag = true;
        super.setUserInfo(userInfo);
        final ArrayList<NetworkResultDto> arrayNetworkResult = new ArrayList<NetworkResultDto>();
        NetworkResultDto networkResultDto = new NetworkResultDto();
        SearchResult searchResult;
        // 権限チェック
        checkMethodAuthority(null);

        // アラートデーターを検索するAlertLogDto
        final AlertLogDto altDto = (AlertLogDto) condition.getKeyDto();
        // watchIndexが0のときはエージェント監視のチェックを行わないためフラグをfalseにする
        if (altDto.getWatchIndex() == 0) {
            checkMonitorWatchFlag = false;
        }
        // The caller's condition is used unchanged here and is later passed to checkMonitorWatch
        // as well.
        searchResult = alertLogDao.referAlert(userInfo, condition);

        // A single condition is reused for all alerts; its key DTO is overwritten on each pass, so
        // each lookup sees only the current alert's network ID, schedule and agent.
        final Condition cond = new Condition(1, 0,
                new NetworkResultDto(), new NetworkResultDto());

        // NetworkResultDaoを検索するDto
        NetworkResultDto keyDto;
            // Server settings are read only when at least one alert was found, and only once for
            // the whole loop.
            if (0 < searchResult.getTotalRecord()) {
                ServerManageDto serverManageDto = null;
                // The returned settings must not be null, since getAlertSound is called on them
                // directly.
                serverManageDto = serverDao.refer(userInfo, serverManageDto);

                // アラート音設定
                final String alertSound = serverManageDto.getAlertSound();
                // 検索結果を一件ずつ処理をする
                for (int i = 0; i < searchResult.getTotalRecord(); i++) {
                    // 抽出した情報のアラート情報を取得する
                    final AlertLogDto alertLogDto = (AlertLogDto) searchResult
                            .getPageList().get(i);

                    // エージェント監視のチェックが有効な場合はチェックをする
                    if (checkMonitorWatchFlag) {
                        // アラート発生したエージェント名を取得する
                        final String agentName = alertLogDto.getAgentName().trim();
                        // アラートを発生させたモニタＩＤを呼び出す
                        final String monitorId = alertLogDto.getMonitorId().trim();

                        // An alert that no watch entry covers is skipped and adds nothing to the
                        // result list.
                        if (!checkMonitorWatch(condition, agentName, monitorId)) {
                            continue;
                        }
                    }

                    // 検索対象のDtoを更新する
                    keyDto = (NetworkResultDto) cond.getKeyDto();
                    // アラートデータからネットワーク定義名を呼び出す
                    keyDto.setNetworkId(alertLogDto.getNetworkId().trim());
                    // アラートデータから予定日を呼び出す
                    keyDto.setScheduleDay(alertLogDto.getSchedule().trim());
                    // アラートデータからエージェント名を呼び出す
                    keyDto.setAgentName(alertLogDto.getAgentName().trim());

                    // An alert with no matching network result is dropped rather than returned as
                    // an empty entry.
                    networkResultDto = networkResultDao.referNetworkInfo(userInfo, cond);
                    if (networkResultDto != null) {
                        // 抽出したアラートデータから種別を呼び出す
                        networkResultDto.setVariety(alertLogDto.getVariety().trim());
                        // 抽出したアラートデータから終了コードを呼び出す
                        networkResultDto.setEndCode(alertLogDto.getEndCode().trim());

                        // Every record in the list carries the same alert sound value, read before
                        // the loop.
                        networkResultDto.setAlertSound(alertSound);
                        arrayNetworkResult.add(networkResultDto);
                    }
                }
            }

        // Returns an empty list, never null, when no alert was found or every alert was filtered
        // out.
        return arrayNetworkResult;
    }

    /**
     * Looks up the network result for the single alert in the condition's key DTO and overlays
     * that alert's variety, end code and the server alert sound. It returns null when the DAO
     * finds nothing. Unlike referNetworkInfo, no agent-monitor filter is applied here.
     */
    public NetworkResultDto referAlertInfo(final UserInfo userInfo,
            final Condition cond) throws ServiceException {
        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(null);

        final AlertLogDto alert = (AlertLogDto) cond.getKeyDto();
        // A new condition is built so that the caller's condition and its key DTO are left
        // untouched.
        final Condition condition = new Condition(1,
                0, new NetworkResultDto(), new NetworkResultDto());
        final NetworkResultDto keyDto = (NetworkResultDto) condition.getKeyDto();

        NetworkResultDto result;

        // The key is trimmed the same way as in referNetworkInfo, so both paths build identical
        // lookups; the alert's fields must be non-null because trim is called on them.
        keyDto.setNetworkId(alert.getNetworkId().trim());
        keyDto.setScheduleDay(alert.getSchedule().trim());
        keyDto.setAgentName(alert.getAgentName().trim());

        result = networkResultDao.referNetworkInfo(userInfo, condition);

        if (result != null) {
            // 抽出したアラートデータから種別を呼び出す
            result.setVariety(alert.getVariety().trim());
            // 抽出したアラートデータから終了コードを呼び出す
            result.setEndCode(alert.getEndCode().trim());
            // Server settings are fetched only when a result exists, so no settings read happens
            // on a miss.
            ServerManageDto serverManageDto = null;
            serverManageDto = serverDao.refer(userInfo, serverManageDto);
            // アラート音設定
            final String alertSound = serverManageDto.getAlertSound();
            result.setAlertSound(alertSound);
        }

        return result;

    }

    /**
     * networkResultDaoを取得する。
     * 
     * @return NetworkResultDao ネットワーク結果Dao
     */
    public NetworkResultDao getNetworkResultDao() {
        return networkResultDao;
    }

    /**
     * networkResultDaoを設定する。
     * 
     * @param networkResultDao
     *            ネットワーク結果Dao
     */
    public void setNetworkResultDao(final NetworkResultDao networkResultDao) {
        this.networkResultDao = networkResultDao;
    }

    /**
     * alertLogDaoを取得する。
     * 
     * @return alertLogDao アラートログDao
     */
    public AlertLogDao getAlertLogDao() {
        return alertLogDao;
    }

    /**
     * alertLogDaoを設定する。
     * 
     * @param alertLogDao
     *            アラートログDao
     */
    public void setAlertLogDao(final AlertLogDao alertLogDao) {
        this.alertLogDao = alertLogDao;
    }

    /**
     * serverDaoを取得する。
     * 
     * @return serverDao サーバ
     */
    public ServerDao getServerDao() {
        return serverDao;
    }

    /**
     * serverDaoを設定する。
     * 
     * @param serverDao
     *            サーバ
     */
    public void setServerDao(final ServerDao serverDao) {
        this.serverDao = serverDao;
    }

    /**
     * ネットワーク予定詳細情報からエージェント監視アラートが発生しているかを取得する
     * 
     * @param condition
     * @param agentName
     * @param monitorId
     * @return
     * @throws ServiceException
     */
    private boolean checkMonitorWatch(final Condition condition, final String agentName,
            final String monitorId) throws ServiceException {
        // The watch search runs again on every call, so referNetworkInfo queries the alert log
        // once per alert while filtering; the method returns at the first entry that matches.
        boolean result = false;
        // アラートデータを種別がエージェント監視アラートを取得する
        final SearchResult searchResult = alertLogDao.referWatchAgentMonitor(condition);

        // 検索結果を一件ずつ処理をする
        for (int i = 0; i < searchResult.getTotalRecord(); i++) {
            // 抽出した情報のアラート情報を取得する
            final AlertLogDto agentMonitorAlertLogDto = (AlertLogDto) searchResult
                    .getPageList().get(i);
            final String watchAgentName = agentMonitorAlertLogDto.getAgentName()
                    .trim();
            final String watchMonitorId = agentMonitorAlertLogDto.getMonitorId()
                    .trim();

            // An entry matches when its agent name is "*" or equal to the alert's agent, and its
            // monitor ID is "*" or equal to the alert's monitor. For example, entry ("*", M1)
            // matches an alert from agent A1 with monitor M1, but not one with monitor M2.
            if (
                    (
            // エージェント名が＊の場合のチェック
                    (watchAgentName != null && watchAgentName.equals("*"))
                            // エージェント名が一致しているかのチェック
                            || (watchAgentName != null && watchAgentName
                                    .equals(agentName)))
                            && (
                            // モニタＩＤが＊のチェック
                            (watchMonitorId != null && watchMonitorId.equals("*"))
                                    // モニタＩＤが一致しているかのチェック
                                    || (watchMonitorId != null && watchMonitorId
                                            .equals(monitorId)))) {
                result = true;
                break;
            }
        }
        // Returns false when the watch search yields no records or none of them match.
        return result;
    }

}
