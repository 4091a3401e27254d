/*
 * Polls for network information about alerts raised since the previous poll under the selected
 * watch definition. referAlert queries the span from lastAlertTimeStamp to the current stamp
 * through the injected service, then moves lastAlertTimeStamp forward. setWatIndex restarts that
 * span and empties the list. The service and userInfo need to be set before referAlert; if they
 * are not, the call ends in the generic error branch.
 */
package bsp.auto.managed.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.AlertResultWatchService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * <p>
 * 監視画面のアラート監視を行うマネージャクラスです。
 * 監視定義（watIndex）の対象で、前回の検索以降に発生したアラートの
 * ネットワーク情報を取得します。
 * </p>
 */
@SuppressWarnings("serial")
public class AlertResultWatchManager extends AbstractManager {

    /** アラート監視サービス */
    private AlertResultWatchService alertResultWatchService;

    /** ログインユーザ情報 */
    private UserInfo userInfo;

    /** 監視定義インデックス */
    private String watIndex;

    /** 前回検索の日時（yyyyMMdd + HHmmss + 1/100秒） */
    private String lastAlertTimeStamp = currentTimeStamp();

    /** アラートが発生したネットワーク情報 */
    private ArrayList<NetworkResultDto> alertNetworkList = new ArrayList<NetworkResultDto>();

    /**
     * 前回の検索以降に発生したアラートのネットワーク情報を取得する.
     *
     * @return 画面遷移先（同じ画面）
     */
    public String referAlert() {
        LogWriter.methodStart();
        // Captured once, so the same stamp is this query's upper bound and the next query's lower
        // bound, leaving no gap between polls.
        final String now = currentTimeStamp();
        try {
            final Condition cond = new Condition(1, 0, new AlertLogDto(), new AlertLogDto());
            final AlertLogDto key = (AlertLogDto) cond.getKeyDto();
            // 監視定義がない場合（0）はエージェント監視のチェックを行わない
            if (NetworkUtils.isNull(this.watIndex)) {
                key.setWatchIndex(0);
            } else {
                // A non-numeric index throws NumberFormatException, which the generic catch
                // reports as an error without moving the window.
                key.setWatchIndex(Integer.parseInt(this.watIndex.trim()));
            }
            key.setAlertTimeStampF(this.lastAlertTimeStamp);
            key.setAlertTimeStampT(now);

            this.alertNetworkList = this.alertResultWatchService.referNetworkInfo(this.userInfo, cond);
            // Advanced only after the service returns. On any exception the old lower bound stays,
            // so the next poll covers the missed span again.
            this.lastAlertTimeStamp = now;
        } catch (final ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (final Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        // Returning null keeps the current view.
        return null;
    }

    /**
     * 現在の日時をアラート日時の形式で返す.
     *
     * @return 日付（yyyyMMdd）＋時刻（HHmmss＋1/100秒）
     */
    private static String currentTimeStamp() {
        final Date date = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSSS");
        // Keeps the first eight characters of HHmmssSSS, from hours down to hundredths of a
        // second. At 14:05:09.873 the time part is 14050987, appended to yyyyMMdd for a
        // 16-character stamp.
        return dateFormat.format(date) + timeFormat.format(date).substring(0, 8);
    }

    /**
     * 監視定義インデックスを取得する.
     *
     * @return 監視定義インデックス
     */
    public String getWatIndex() {
        return this.watIndex;
    }

    /**
     * 監視定義インデックスを設定する.
     * 監視定義を切り替えた時点以降のアラートを対象とする。
     *
     * @param watIndex 監視定義インデックス
     */
    public void setWatIndex(final String watIndex) {
        this.watIndex = watIndex;
        this.lastAlertTimeStamp = currentTimeStamp();
        // Clears results from the previous definition so they are not shown before the next poll.
        this.alertNetworkList = new ArrayList<NetworkResultDto>();
    }

    /**
     * アラートが発生したネットワーク情報を取得する.
     *
     * @return ネットワーク情報
     */
    public ArrayList<NetworkResultDto> getAlertNetworkList() {
        return this.alertNetworkList;
    }

    public AlertResultWatchService getAlertResultWatchService() {
        return this.alertResultWatchService;
    }

    public void setAlertResultWatchService(final AlertResultWatchService alertResultWatchService) {
        this.alertResultWatchService = alertResultWatchService;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(final UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
