/*
 * Serves the monitoring pages of a JSF application. Each public action fills a request DTO with
 * the monitor ID, the agent name, the current date (yyyyMMdd), the current time (HHmmss) and a
 * fixed parameter string, then calls MonitorInfoGetService or SystemQualifierService. It turns
 * codes, dates and times in the answer into display text, stores the rows in a field the page
 * reads, and returns a fixed navigation outcome. The monitor and agent chosen on the monitor
 * screen are remembered in monitorIDTemp and agentNameTemp, and the actions that read only those
 * values rely on an earlier action having set them. The detail action also stores the operating
 * day that the network log action later turns into its parameter. Service errors are queued as
 * page messages with the usual outcome; most actions log other exceptions and report error
 * 10000006.
 */
package bsp.auto.managed.monitor;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.AbnormalEndDto;
import bsp.auto.dto.AbnormalEndResultDto;
import bsp.auto.dto.DataWaitingDto;
import bsp.auto.dto.DataWaitingResultDto;
import bsp.auto.dto.LoadBreakUpInfoDto;
import bsp.auto.dto.LoadBreakUpInfoResultDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.NetworkCheckFileInfoDto;
import bsp.auto.dto.NetworkCheckFileInfoResultDto;
import bsp.auto.dto.NetworkExecutingInfoDto;
import bsp.auto.dto.NetworkExecutingInfoResultDto;
import bsp.auto.dto.NetworkLogDto;
import bsp.auto.dto.NetworkLogResultDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoResultDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.ResourceGetInfoDto;
import bsp.auto.dto.ResourceGetInfoResultDto;
import bsp.auto.dto.SysGqprDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.TimerQueueInfoDto;
import bsp.auto.dto.TimerQueueInfoResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchRapDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.SystemQualifierService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.monitor.MonitorInfoGetService;
import bsp.auto.service.monitor.MonitorRequestService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * 情報取得Managerクラス<br>
 *<br>
 */
public class MonitorInfoGetManager extends AbstractManager {

  /** 時分秒 */
  private static final String HHMMSS = "HHmmss";
  /** 年月日 */
  private static final String YYYYMMDD = "yyyyMMdd";
  /** N - 種別：通常 */
  private static final String TYPE_NORMAL = FacesUtils.getMessageResource("normal");
  /** R - 種別：再実行 */
  private static final String TYPE_RERUN = FacesUtils.getMessageResource("rerun");
  /** 0 - 回線状態：切断 */
  private static final String TYPE_CUT = FacesUtils.getMessageResource("disconnect");
  /** 1 - 回線状態：接続 */
  private static final String TYPE_CONNECT = FacesUtils.getMessageResource("connect");
  /** 2 - 回線状態：ＦＴＰ中 */
  private static final String TYPE_FTP = FacesUtils.getMessageResource("ftpTitle");
  /** 3 - 回線状態：監視中 */
  private static final String TYPE_WATCH = FacesUtils.getMessageResource("watching");
  /** C - ステータス：キャンセル */
  private static final String TYPE_CANCEL = FacesUtils.getMessageResource("cancel");
  /** S - ステータス：停止 */
  private static final String TYPE_STOP = FacesUtils.getMessageResource("stop1");
  /** H - ステータス：保留 */
  private static final String TYPE_HOLD = FacesUtils.getMessageResource("hold");
  /** JOB終了状態:80 */
  private static final String TYPE_EIGHTY = FacesUtils.getMessageResource("jobAbEnd");
  /** JOB終了状態:84 */
  private static final String TYPE_EIGHTYFOUR = FacesUtils.getMessageResource("jobCancelEnd");
  /** JOB終了状態:80 */
  private static final String EIGHTY = "80";
  /** JOB終了状態:84 */
  private static final String EIGHTYFOUR = "84";
  /** ネットワーク */
  private static final String OBJNETWORK = FacesUtils.getMessageResource("network");
  /** ＪＯＢ */
  private static final String OBJJOB = FacesUtils.getMessageResource("job");
  /** 0 */
  private static final String NUM_ZERO = "0";
  /** 1 */
  private static final String NUM_ONE = "1";
  /** 2 */
  private static final String NUM_TWO = "2";
  /** 3 */
  private static final String NUM_THREE = "3";
  /** C */
  private static final String LETTER_C = "C";
  /** S */
  private static final String LETTER_S = "S";
  /** H */
  private static final String LETTER_H = "H";
  /** N */
  private static final String LETTER_N = "N";
  /** J */
  private static final String LETTER_J = "J";
  /** R */
  private static final String LETTER_R = "R";
  /** 監視情報一覧 */
  private static final String MONITORWATCHLIST = "monitorWatchList";
  /** 監視情報選択 */
  private static final String MONITORWATCHDETAIL = "monitorWatchDetail";
  /** 監視状況変更 */
  private static final String MONITORWATCHDETAILSET = "monitorWatchDetailSet";
  /** 実行中ネットワーク情報一覧 */
  private static final String EXECUTINGLIST = "executingNetworkList";
  /** 予定情報初期化 */
  private static final String EXECUTEWAITLISTINIT = "executeWaitingNetworkListInit";
  /** 予定情報 */
  private static final String EXECUTEWAITLIST = "executeWaitingNetworkList";
  /** 資源獲得情報一覧 */
  private static final String RESOURCELIST = "resourceGetInfoList";
  /** 負荷分散情報一覧 */
  private static final String LOADBREAKUPLIST = "loadBreakUpInfoList";
  /** データ待ち情報一覧 */
  private static final String DATAWAITLIST = "dataWaitArriveInfoList";
  /** タイマーキュー情報 */
  private static final String TIMERQUEUELIST = "timerQueueList";
  /** ネットワークチェックファイル情報list */
  private static final String NETWORKCHECKFILE = "networkCheckFileList";
  /** ネットワークログ情報 */
  private static final String NETWORKLOG = "networkLogList";
  /** 異常終了情報 */
  private static final String ABENDLIST = "abnormalEndInfoList";
  /** - */
  private static final String NOTHING = "-";
  /** システム資源グループ修飾子一覧情報の詳細画面 */
  private static final String REFERGROUPLIST = "referGrpList";
  /** システム資源グループ修飾子/個別修飾子の詳細画面 */
  private static final String LOADBALANCINGDETAIL = "loadBalancingDetail";

  /**
   * Deal-flag value that updateLoadBreakupInformationAction sets on the MonitorRequestJniDto
   * before it sends the on/off switch request through monitorRequestService.
   */
  private static final String DEAL_KBN_LB = "lb";

  /** プルダウン：状態選択 */
  private String onOff;

  /** 負荷分散情報選択：システム修飾子 */
  private String systemQualifier;

  /** 予定情報：時刻情報 */
  private String scheduleDate;

  /** 予定情報：ＪＯＢ** */
  private String executeId;

  /** 予定情報：ネットワークＩＤ */
  private String networkId;

  /** 負荷分散情報：システムグループ修飾子 */
  private String systemGroupQualifier;

  /** 監視オペレーション情報 */
  private MonitorWatchDto monitorWatchDto;

  /** 異常終了情報 */
  private AbnormalEndDto abnormalEndDto;

  /** ネットワークログ情報 */
  private NetworkLogDto networkLogDto;

  /** データ待ち情報 */
  private DataWaitingDto dataWaitingDto;

  /** ＤＴＯ：データ待ち情報一覧 */
  private ArrayList<DataWaitingResultDto> dataWaitingResultList;

  /** ＤＴＯ：負荷分散情報一覧 */
  private LoadBreakUpInfoDto loadBreakUpInfoDto;

  /** 監視中負荷分散情報結果＃１ */
  private ArrayList<LoadBreakUpInfoResultDto> loadBreakUpInfoResultList;

  /**ネットワークチェックファイル情報 */
  private NetworkCheckFileInfoDto networkCheckFileInfoDto;

  /** 実行中ネットワーク情報 */
  private NetworkExecutingInfoDto networkExecutingInfoDto;

  /** 予定情報 */
  private NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDto;

  /** 資源獲得情報 */
  private ResourceGetInfoDto resourceGetInfoDto;

  /** タイマーキュー情報 */
  private TimerQueueInfoDto timerQueueInfoDto;

  /** 稼働日情報 */
  private OperationDayInfoDto operationDayInfoDto;

  /** Keyシステム資源グループ修飾子一覧情報 */
  private SysGqprDto keySysGqprDto;

  /** Key SYSTEMQUALIFIER(SYSQLF)*/
  private SysQprDto keySysQprDto;

  /** Key SYSTEMGROUPQUALIFIER(SYSGQLF) */
  private SysGqprDto keySysGqprDtDto;

  /** SYSTEM GROUPQUALIFIER NAME(SYS_G_QPR) */
  private SysGqprDto sysGQprDto;

  /** 監視情報の取得サービス */
  private MonitorInfoGetService monitorInfoGetService;

  /** システム修飾子サービス */
  private SystemQualifierService systemQualifierService;

  /** システム監視要求のサービス */
  private MonitorRequestService monitorRequestService;

  /** SearchResult */
  private SearchResult searchResult;

  /** システム資源グループ修飾子一覧情報 */
  private SearchResult sysGQprSearchResult;

  /** システム修飾子一覧情報 */
  private SearchResult sysQprSearchResult;

  /** 条件表 */
  private Condition cond;

  /** 条件SYSGROUPQUALIFIER(SYSGQPR) */
  private Condition condSysGrpQlf;

  /** condition SYSTEMQUALIFIER(SYSQPR) */
  private Condition condSysQlf;

  /** 業務共通機能 */
  private BaseUtils baseUtils;

  /** 監視オペレーション情報一覧画面取得処理-エラーコード */
  private static final long ERRORCODE = 10200001L;

  /**
   * Login information passed to every service call in this class. It is only received through
   * setUserInfo and is never created here, so actions assume it was injected before they run.
   */
  private UserInfo userInfo;
  /**
   * Monitor ID remembered from the last form submission that carried a non-empty value. List
   * actions fall back to it when the form field is empty. The scheduled-run search, the
   * load-balancing list, the switch action and the qualifier views read only this value.
   */
  private String monitorIDTemp;
  /**
   * Agent name remembered in the same way as monitorIDTemp. It is also the name resolved to an
   * agent number through baseUtils by the qualifier views.
   */
  private String agentNameTemp;
  /**
   * Monitor ID of the row picked on the monitor list. referMonitorDetail and referMonitorDetailSet
   * read it as the key of the detail query, not monitorIDTemp.
   */
  private String kmk001MonitorHID;
  /**
   * Agent key of the picked row, passed as the agent argument of the detail query in
   * referMonitorDetail and referMonitorDetailSet.
   */
  private String kmk001AgentHID;
  /**
   * Monitor ID posted by the monitor screen form. Null or empty means the list actions keep using
   * monitorIDTemp. getSysQprItems uses this value directly, without that fallback.
   */
  private String monitorWatchFormMonitorIDTemp;
  /**
   * Agent name posted by the monitor screen form. Null or empty makes the list actions reuse
   * agentNameTemp, and a non-empty value replaces agentNameTemp.
   */
  private String monitorWatchFormAgentNameTemp;


  /**
   * システム修飾子メニュー
   * */
  private List<SelectItem> sysQprItems;

  /**
   * Table identifier sent with userInfo to referVisibleColumnList, so that each list action loads
   * the visible column set before it runs its query.
   */
  private String tableId;
  /** 実行中ネットワーク情報のDataList */
  private List<NetworkExecutingInfoResultDto> executingNetInfoDatalist;

  /** 予定情報のDataList */
  private List<NetworkWaitingExecutionInfoResultDto> executeWaitNetInfoDatalist;

  /** 資源獲得情報のDataList */
  private List<ResourceGetInfoResultDto> resourceTakeInfoDatalist;

  /** 負荷分散情報のDataList */
  private List<LoadBreakUpInfoResultDto> loadBalancingInfoDatalist;

  /** タイマーキュー情報のDataList */
  private List<TimerQueueInfoResultDto> timerQueueInfoDatalist;

  /** 異常終了情報のDataList */
  private List<AbnormalEndResultDto> abendInfoListDatalist;

  /** データ待ち情報datalist */
  private List<DataWaitingResultDto> dataWaitArriveInfoDatalist;

  /** ネットワークチェックファイル情報datalist */
  private List<NetworkCheckFileInfoResultDto> networkCheckFileListDatalist;

  /** ネットワークログ情報データリスト */
  private List<NetworkLogResultDto> networkLogListDatalist;

  /** ソートKEY「MONITORID（監視ID）」 */
  private int sortKey = 1;

  /** ソートType */
  private int sortType = 0;

  /** dealFlg */
  private String dealFlag = "";

  /**列表示サービス*/
  private UserColumnInfoService userColumnInfoService;

  /**
   * コンストラクタ。
   */
  public MonitorInfoGetManager() {
    // The schedule-date search field starts as today's date with slashes: the current time is
    // formatted as yyyyMMdd, and dateConverter then inserts the separators.
    Date date = Calendar.getInstance().getTime();
    SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
    this.scheduleDate = this.dateConverter(dateFormat.format(date));
    this.executeId = "";
    this.networkId = "";
    this.systemGroupQualifier = "";
    this.systemQualifier = "";
    this.onOff = "";
    // Every request DTO and result list starts non-null, so pages bound to them can render before
    // any action has run.
    this.monitorWatchDto = new MonitorWatchDto();
    // Search condition used by every referMonitorList call. Nothing in this class rebuilds it, so
    // only setCond replaces it.
    this.cond = new Condition(1, 0, new MonitorWatchDto(), new MonitorWatchDto());
    this.operationDayInfoDto = new OperationDayInfoDto();
    this.networkExecutingInfoDto = new NetworkExecutingInfoDto();
    this.networkWaitingExecutionInfoDto = new NetworkWaitingExecutionInfoDto();
    this.resourceGetInfoDto = new ResourceGetInfoDto();
    this.loadBreakUpInfoDto = new LoadBreakUpInfoDto();
    this.abnormalEndDto = new AbnormalEndDto();
    this.dataWaitingDto = new DataWaitingDto();
    this.timerQueueInfoDto = new TimerQueueInfoDto();
    this.networkCheckFileInfoDto = new NetworkCheckFileInfoDto();
    this.networkLogDto = new NetworkLogDto();
    this.dataWaitingResultList = new ArrayList<DataWaitingResultDto>();
    this.loadBreakUpInfoResultList = new ArrayList<LoadBreakUpInfoResultDto>();
    this.keySysGqprDto = new SysGqprDto();
    this.keySysQprDto = new SysQprDto();
    this.keySysGqprDtDto = new SysGqprDto();
    this.sysGQprDto = new SysGqprDto();

    clear();
  }

  /**
   * Replaces the monitor list, the group-qualifier list and the qualifier list with empty
   * SearchResult objects. A page that reads them after a failed or skipped query then shows no
   * rows left over from an earlier query. The constructor and most query actions call it before
   * querying.
   */
  private void clear() {
    this.searchResult = new SearchResult(0);
    this.sysGQprSearchResult = new SearchResult(0);
    this.sysQprSearchResult = new SearchResult(0);
  }

  /**
   *
   * 監視情報画面表示に遷移します。
   * @return 監視情報画面の遷移名
   */
  public String targetMonitorWatch() {
    // Only navigates and loads no data. The list keeps whatever the last referMonitorList left
    // until the refresh button runs that action again.
    return MonitorInfoGetManager.MONITORWATCHLIST;
  }

  /**
   * 監視システム一覧情報の「最新情報」ボタン
   * @return 監視情報画面の遷移名
   */
  public String referMonitorList() {
    LogWriter.methodStart();

    try {

      // Earlier results are cleared first, so a service failure below leaves an empty list on the
      // page rather than stale rows.
      clear();

      // The detail DTO is reset too, dropping any monitor that was shown before.
      this.monitorWatchDto = new MonitorWatchDto();

      try {

        // Column visibility is loaded before the query. A ServiceException here skips the query
        // and goes straight to the message handling below.
        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

        // 監視システム一覧情報の一覧検索処理を行う。
        this.searchResult = this.monitorInfoGetService.referMonitorList(userInfo, this.cond);

        // リストのサイズを取得する
        int listLength = this.searchResult.getPageList().size();

        // リストが０件の場合
        if (listLength == 0) {
          // 空行を作成する
          this.searchResult = new SearchResult(0);

          // The placeholder result is set and message 6 is queued. The loop below then runs zero
          // times, because listLength was taken from the empty service result.
          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
        }

        for (int i = 0; i < listLength; i++) {

          // 一覧画面.監視システム一覧情報のループ
          MonitorWatchDto mWDto = (MonitorWatchDto) this.searchResult.getPageList().get(i);

          // 監視システム一覧情報.ステータス処理
          String statusBefore = mWDto.getStatus();

          // ステータスをコード変換処理から名称に変換
          String statusAfter = statusConverter(statusBefore);
          // Codes are replaced by display names in place inside the page list. When the sort that
          // follows is keyed on status, it therefore orders by the names and not by the codes. An
          // unknown code becomes an empty string and sorts first in ascending order.
          mWDto.setStatus(statusAfter);
        }
        // The page list is sorted in place using the sortKey and sortType posted by the page, so
        // the order survives until the next refresh.
        this.monitorWatchListSort(searchResult.getPageList(), this.sortKey, this.sortType);

      } catch (ServiceException e) {

        // エラーーコード変換
        if (e.getErrorCode() == MonitorInfoGetManager.ERRORCODE) {
          // A service error with code ERRORCODE is shown as message 6, the same text as an empty
          // result. Any other service error keeps its own message.
          e = new ServiceException(ErrorMessage.getMessage(6L));
        }

        // JSF画面へエラー内容表示。
        FacesUtils.addErrorMessage(e.getMessage());
      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.MONITORWATCHLIST;
    } catch (Exception ex) {
      // Any other failure is logged and reported as error 10000006, and the list outcome is still
      // returned so the page reloads.
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
      return MonitorInfoGetManager.MONITORWATCHLIST;
    }

  }

  /**
   * Bubble-sorts the list in place: each pass compares neighbours j and j+1 and swaps them when
   * they are out of order, so after pass i the last i+1 slots hold their final entries. Key 1
   * compares monitor IDs, 2 agent names and 3 status text. Type 0 sorts ascending and 1
   * descending; any other type or key leaves the order unchanged. String.compareTo orders by
   * character codes, so IDs 9, 10 and 2 sort ascending as 10, 2, 9.
   */
  private void monitorWatchListSort(final List<MonitorWatchDto> list, final int key, final int type) {
    String str1 = "";
    String str2 = "";
    for(int i = 0; i < list.size(); i ++ ) {
      for(int j = 0; j < list.size() - i - 1; j ++) {
        if(key == 1) {
          str1 = list.get(j).getMonitorID();
          str2 = list.get(j + 1).getMonitorID();
        } else if(key == 2) {
          str1 = list.get(j).getAgentName();
          str2 = list.get(j + 1).getAgentName();
        } else if(key == 3) {
          str1 = list.get(j).getStatus();
          str2 = list.get(j + 1).getStatus();
        }
        // Example for type 0 with IDs B, A, C: the first pass swaps B and A and leaves B before C,
        // so A, B, C is already final and the later passes swap nothing.
        if(type == 0) {
          if((0 < str1.compareTo(str2))) {
            final MonitorWatchDto dto = list.get(j);
            list.set(j, list.get(j + 1));
            list.set(j + 1, dto);
          }
        } else if(type == 1) {
          if ((str1.compareTo(str2) < 0)) {
            final MonitorWatchDto dto = list.get(j);
            list.set(j, list.get(j + 1));
            list.set(j + 1 , dto);
          }
        }
      }
    }

  }

  /**
   *
   * 監視システム一覧情報の個別行を選択してクリックした場合、
   * 監視システム一覧情報の詳細の画面を遷移する。
   * @return 監視情報選択画面の遷移名
   */
  public String referMonitorDetail() {

    LogWriter.methodStart();

    try {

      // The picked row's keys come from the hidden fields set by the list page, not from the
      // remembered monitorIDTemp and agentNameTemp.
      String monitorID = this.kmk001MonitorHID;

      String agentID = this.kmk001AgentHID;

      // A fresh DTO is built so that fields from an earlier monitor's operating-day answer do not
      // carry over into this request.
      this.operationDayInfoDto = new OperationDayInfoDto();

      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);

      // All three search results are emptied. The detail screen does not show the monitor list.
      clear();

      // 監視システム一覧情報の個別行情報を取得する
      try {
        // 監視オペレーション情報個別行情報の詳細検索処理を行う。
        this.monitorWatchDto = this.monitorInfoGetService.referMonitorDetail(
            userInfo,
            monitorID,
            agentID);

        // 監視システム一覧情報 .ステータス処理
        String statusBefore = this.monitorWatchDto.getStatus();

        // ステータスをコード変換処理から名称に変換
        String statusAfter = statusConverter(statusBefore);

        // The detail's status code is shown as its display name, using the same table as the
        // monitor list.
        this.monitorWatchDto.setStatus(statusAfter);

        // 稼働日情報の取得条件を設定する
        this.operationDayInfoDto.setDate(dateFormat.format(date));
        // The operating-day request is stamped with the current date and time and a fixed
        // parameter string. It is aimed at the picked monitor, with the agent name returned by the
        // detail query rather than the hidden agent key.
        this.operationDayInfoDto.setPublishTime(timeFormat.format(date));
        this.operationDayInfoDto.setParameter("cip dt");
        this.operationDayInfoDto.setMonitorId(monitorID);
        this.operationDayInfoDto.setAgentName(this.monitorWatchDto.getAgentName());
        //システム修飾子リストを取得
        sysQlfRequest(monitorWatchDto.getAgentName(), monitorID);
        // 稼働日情報を取得する
        this.operationDayInfoDto = this.monitorInfoGetService.referOperationDay(
            userInfo,
            this.operationDayInfoDto);

      } catch (ServiceException e) {
        // A ServiceException from the detail query, the qualifier request or the operating-day
        // query stops the remaining steps. Whatever operationDayInfoDto held at that point stays
        // on the page, and referNetworkLogList later reads its operating day from there.
        FacesUtils.addErrorMessage(e.getMessage());
      }

      // The detail outcome is returned whether or not the queries succeeded, so errors appear on
      // the detail page itself.
      LogWriter.methodEnd();
      return MonitorInfoGetManager.MONITORWATCHDETAIL;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.MONITORWATCHDETAIL;
    }

  }

  /**
   *  監視情報選択画面の「監視状態変更」ボタン
   *  監視状態変更処理を行う。
   * @return 監視状態変更画面の遷移名
   */
  public String referMonitorDetailSet() {

    // Works in two phases: first the change request built from dealFlag, then a reload of the same
    // detail data that referMonitorDetail loads. The action moves to the change screen only when
    // both phases succeed. Every failure returns to the detail screen.
    LogWriter.methodStart();

    // An empty dealFlag skips the request but still performs the reload below. dealFlag must not
    // be null, because equals is called on it.
    try {
      // 監視システム状況変更機能
      if (!dealFlag.equals(""))
          this.monitorRequestService.monitorWatchDetailSet(userInfo, dealFlag);

    } catch (ServiceException e) {
      FacesUtils.addErrorMessage(e.getMessage());
      // A rejected request returns to the detail screen at once, without reloading it.
      return MonitorInfoGetManager.MONITORWATCHDETAIL;
    } catch (Exception ex) {

      // Messages that contain "PSQLException" after their first character stop the action with
      // error 10100004. Any other exception from the request is logged and stops the action with
      // error 10000006.
      String errorMessage = ex.getMessage();
      if (null != errorMessage && 0 < errorMessage.indexOf("PSQLException")) {

        FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));

        return MonitorInfoGetManager.MONITORWATCHDETAIL;
      }
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
      return MonitorInfoGetManager.MONITORWATCHDETAIL;
    }

    // Reload after the change. It repeats referMonitorDetail's steps, so the change screen shows
    // the values as they are after the request.
    try {

      String monitorID = this.kmk001MonitorHID;

      String agentID = this.kmk001AgentHID;

      this.operationDayInfoDto = new OperationDayInfoDto();

      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);

      // Search results are emptied, as in referMonitorDetail.
      clear();

      try {
        // 監視システム一覧情報の個別行情報を取得する
        // 監視オペレーション情報個別行情報の詳細検索処理を行う。
        this.monitorWatchDto = this.monitorInfoGetService.referMonitorDetail(
            userInfo,
            monitorID,
            agentID);

        // 監視システム一覧情報 .ステータス処理
        String statusBefore = this.monitorWatchDto.getStatus();

        // ステータスをコード変換処理から名称に変換
        String statusAfter = statusConverter(statusBefore);

        this.monitorWatchDto.setStatus(statusAfter);

        // 稼働日情報の取得条件を設定する
        this.operationDayInfoDto.setDate(dateFormat.format(date));
        this.operationDayInfoDto.setPublishTime(timeFormat.format(date));
        this.operationDayInfoDto.setParameter("cip dt");
        this.operationDayInfoDto.setMonitorId(monitorID);
        this.operationDayInfoDto.setAgentName(this.monitorWatchDto.getAgentName());
        //システム修飾子リストを取得
        sysQlfRequest(monitorWatchDto.getAgentName(), monitorID);
        // 稼働日情報を取得する
        this.operationDayInfoDto = this.monitorInfoGetService.referOperationDay(
            userInfo,
            this.operationDayInfoDto);

        LogWriter.methodEnd();
        // Only this path reaches the change screen.
        return MonitorInfoGetManager.MONITORWATCHDETAILSET;

      } catch (ServiceException e) {
        FacesUtils.addErrorMessage(e.getMessage());
        // A service failure during the reload returns to the detail screen with the service's
        // message, even though the change request itself was already sent.
        return MonitorInfoGetManager.MONITORWATCHDETAIL;
      }

    } catch (Exception e) {

      // The reload uses the same PSQLException test as the first phase to choose between error
      // 10100004 and a logged error 10000006. Both branches return to the detail screen.
      String errorMessage = e.getMessage();
      if (null != errorMessage && 0 < errorMessage.indexOf("PSQLException")) {

        FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));

        return MonitorInfoGetManager.MONITORWATCHDETAIL;
      } else {

        LogWriter.exception(e);

        FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

        return MonitorInfoGetManager.MONITORWATCHDETAIL;
      }

    }
  }

  /**
   * 実行中ネットワーク情報一覧画面サービス呼び出し処理呼び出し
   * @return 実行中ネットワークリスト画面遷移名
   */
  public String referExecutingNetworkList() {
    LogWriter.methodStart();
    try {
      // The form value wins when present and is also remembered. An empty or null form value falls
      // back to the value kept from an earlier action. Example: form ID M1 sets both the request
      // and monitorIDTemp to M1, and a later call with an empty form sends M1 again.
      String monitorIDTem = this.monitorWatchFormMonitorIDTemp;

      String agentIDTem = this.monitorWatchFormAgentNameTemp;

      if( null == monitorIDTem || "".equals( monitorIDTem ) ) {
        this.networkExecutingInfoDto.setMonitorId( this.monitorIDTemp );
      } else {
        this.networkExecutingInfoDto.setMonitorId(monitorIDTem);
        this.monitorIDTemp = monitorIDTem;
      }

      if( null == agentIDTem || "".equals( agentIDTem ) ) {
        this.networkExecutingInfoDto.setAgentName( this.agentNameTemp );

      } else {
        this.networkExecutingInfoDto.setAgentName( agentIDTem);
        this.agentNameTemp = agentIDTem;

      }

      // Each request carries the current date as yyyyMMdd and the current time as HHmmss, together
      // with this list's fixed parameter string.
      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);
      this.networkExecutingInfoDto.setDate(dateFormat.format(date));
      this.networkExecutingInfoDto.setTime(timeFormat.format(date));
      this.networkExecutingInfoDto.setParameter("cip da,all");

      try {

        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

        this.networkExecutingInfoDto = this.monitorInfoGetService
            .referExecutingNetworkList(userInfo, this.networkExecutingInfoDto);

        // A non-zero data flag means the service returned rows. Zero shows message 6 and leaves
        // executingNetInfoDatalist as it was.
        if (0 != this.networkExecutingInfoDto.getDataFlg()) {

          final int listLength = this.networkExecutingInfoDto
              .getNetworkExecutingInfoResultList().size();
          NetworkExecutingInfoResultDto dto = new NetworkExecutingInfoResultDto();
          ArrayList<NetworkExecutingInfoResultDto> list = new ArrayList<NetworkExecutingInfoResultDto>();

          // 実行中ネットワーク情報一覧.実行中ネットワーク情報のループ
          for (int i = 0; i < listLength; i++) {

            // NPステータス
            String np = this.networkExecutingInfoDto.getNetworkExecutingInfoResultList().get(i)
                .getNpStatus();

            // JPステータス
            String jp = this.networkExecutingInfoDto.getNetworkExecutingInfoResultList().get(i)
                .getJpStatus();

            // dto is the service's own row object, so the conversions below change it in place
            // before it is added to the new list.
            dto = this.networkExecutingInfoDto.getNetworkExecutingInfoResultList().get(i);

            // NPステータス処理
            // NPステータス変換表
            np = this.executingStatusConverter(np);

            // JPステータス処理
            // JPステータス変換表
            jp = this.executingStatusConverter(jp);

            // Status codes C, S and H become the cancel, stop and hold names. Any other code, null
            // included, becomes an empty string.
            dto.setNpStatus(np);
            dto.setJpStatus(jp);

            list.add(dto);
          }

          // The page datalist and the DTO's result list are both set to this same new list.
          setExecutingNetInfoDatalist(list);

          this.networkExecutingInfoDto.setNetworkExecutingInfoResultList(list);

        } else {

          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
        }

      } catch (ServiceException e) {

        FacesUtils.addErrorMessage(e.getMessage());

      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.EXECUTINGLIST;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.EXECUTINGLIST;
    }
  }

  /**
   * 予定情報検索画面.サービス呼び出し処理呼び出し
   * @return 予定情報検索画面遷移名
   */
  public String referExecuteWaitingNetworkListInit() {

    LogWriter.methodStart();

    try {

      // Same form-or-remembered choice as the other list actions. The values chosen here are the
      // ones the later search action reuses.
      String monitorIDTem = this.monitorWatchFormMonitorIDTemp;

      String agentIDTem = this.monitorWatchFormAgentNameTemp;

      if( null == monitorIDTem || "".equals( monitorIDTem ) ) {
        this.networkWaitingExecutionInfoDto.setMonitorId( this.monitorIDTemp );
      } else {
        this.networkWaitingExecutionInfoDto.setMonitorId(monitorIDTem);
        this.monitorIDTemp = monitorIDTem;
      }

      if( null == agentIDTem || "".equals( agentIDTem ) ) {
        this.networkWaitingExecutionInfoDto.setAgentName( this.agentNameTemp );

      } else {
        this.networkWaitingExecutionInfoDto.setAgentName( agentIDTem);
        this.agentNameTemp = agentIDTem;

      }

      // 前画面条件をクリアする
      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);
      // The search fields are reset to today's date and empty job and network filters, so the
      // search screen opens unfiltered.
      this.scheduleDate = this.dateConverter(dateFormat.format(date));
      this.executeId = "";
      this.networkId = "";
      // The initial query sends only the base parameter, without date, class or network filters.
      this.networkWaitingExecutionInfoDto.setDate(dateFormat.format(date));
      this.networkWaitingExecutionInfoDto.setTime(timeFormat.format(date));

      this.networkWaitingExecutionInfoDto.setParameter("cip dn");

      try {

        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

        this.networkWaitingExecutionInfoDto = this.monitorInfoGetService
            .referExecuteWaitingNetworkList(userInfo, this.networkWaitingExecutionInfoDto);

        // Zero rows shows message 6. Otherwise the service list goes to the page unchanged, with
        // no code conversion.
        if (0 == this.networkWaitingExecutionInfoDto.getDataFlg()) {

          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
        } else {
          setExecuteWaitNetInfoDatalist(this.networkWaitingExecutionInfoDto.getNetworkWaitingExecutionInfoResultList());
        }

      } catch (ServiceException e) {

        FacesUtils.addErrorMessage(e.getMessage());

      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.EXECUTEWAITLISTINIT;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.EXECUTEWAITLISTINIT;
    }
  }

  /**
   * 予定情報検索画面.サービス呼び出し処理呼び出し
   * @return 予定情報一覧画面遷移名
   */
  public String referExecuteWaitingNetworkList() {

    // Search action of the scheduled-run screen. It reuses monitorIDTemp and agentNameTemp instead
    // of reading the form fields, and it builds the parameter string from the three search fields.
    // The answer is then filtered again locally against the wildcard patterns.
    LogWriter.methodStart();

    try {

      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);

      StringBuffer param = new StringBuffer();
      param.append("cip dn");

      // The date field is normalised in place: date2Converter pads month and day and drops the
      // slashes, then dateConverter puts the slashes back. Example: 1234/5/6 becomes 12340506, the
      // field shows 1234/05/06, and the parameter gets ,sdate=12340506.
      if( null != this.scheduleDate && !"".equals(this.scheduleDate)){
        this.scheduleDate = this.dateConverter(this.date2Converter(this.scheduleDate));
        param.append(",sdate=").append(this.date2Converter(this.scheduleDate));
      }

      ArrayList<String[]> regexList = new ArrayList<String[]>();
      // A value that does not start with a wildcard is sent to the service as a prefix, with
      // everything from the first * or ? cut off. Example: AB*C is sent as ,class=AB, and the full
      // pattern AB*C is still checked below.
      if(this.needSearchCondition(this.executeId)){
        param.append(",class=").append(executeId.replaceAll("[*?].*", ""));
      }
      // Separately from the prefix, any non-empty value that SearchUtils.isNotSingleAster accepts
      // is kept as a pattern for checkResultListWithRegexList. It is paired with the name of the
      // result field it applies to.
      if(!("".equals(StringUtils.nullToEmpty(this.executeId)))&&SearchUtils.isNotSingleAster(this.executeId)){
        regexList.add(new String[]{"executeClass",this.executeId});
      }
      // The network filter follows the same prefix rule as the class filter: X?Y is sent as
      // ,net=X, and ?Y is not sent at all.
      if(this.needSearchCondition(this.networkId)){
        param.append(",net=").append(networkId.replaceAll("[*?].*", ""));
      }
      if(!("".equals(StringUtils.nullToEmpty(this.networkId)))&&SearchUtils.isNotSingleAster(this.networkId)){
        regexList.add(new String[]{"networkId",this.networkId});
      }

      this.networkWaitingExecutionInfoDto.setDate(dateFormat.format(date));
      this.networkWaitingExecutionInfoDto.setTime(timeFormat.format(date));

      this.networkWaitingExecutionInfoDto.setParameter(param.toString());
      // Monitor and agent come only from the remembered values. The init action or another list
      // action must therefore have run first for them to be set.
      this.networkWaitingExecutionInfoDto.setMonitorId(this.monitorIDTemp);
      this.networkWaitingExecutionInfoDto.setAgentName(this.agentNameTemp);

      try {

        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

        this.networkWaitingExecutionInfoDto = this.monitorInfoGetService
            .referExecuteWaitingNetworkList(userInfo, this.networkWaitingExecutionInfoDto);

        // Filtering runs before the data-flag test because checkResultListWithRegexList rewrites
        // the flag to the number of rows that passed. When every row is dropped, the flag becomes
        // 0 and message 6 is shown.
        checkResultListWithRegexList(regexList);

        if (0 == this.networkWaitingExecutionInfoDto.getDataFlg()) {

          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
        } else {
          setExecuteWaitNetInfoDatalist(this.networkWaitingExecutionInfoDto.getNetworkWaitingExecutionInfoResultList());
        }
      } catch (ServiceException e) {

        FacesUtils.addErrorMessage(e.getMessage());
      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.EXECUTEWAITLIST;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.EXECUTEWAITLIST;
    }
  }

  /**
   * 資源獲得情報一覧画面.サービス呼び出し処理呼び出し
   * @return 資源獲得情報画面遷移名
   */
  public String referResourceGetInfoList() {

    LogWriter.methodStart();

    try {

      // Same form-or-remembered choice of monitor and agent as the other list actions.
      String monitorIDTem = this.monitorWatchFormMonitorIDTemp;

      String agentIDTem = this.monitorWatchFormAgentNameTemp;

      if( null == monitorIDTem || "".equals( monitorIDTem ) ) {
        this.resourceGetInfoDto.setMonitorId( this.monitorIDTemp );
      } else {
        this.resourceGetInfoDto.setMonitorId(monitorIDTem);
        this.monitorIDTemp = monitorIDTem;
      }

      if( null == agentIDTem || "".equals( agentIDTem ) ) {
        this.resourceGetInfoDto.setAgentName( this.agentNameTemp );

      } else {
        this.resourceGetInfoDto.setAgentName( agentIDTem);
        this.agentNameTemp = agentIDTem;

      }

      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);

      this.resourceGetInfoDto.setDate(dateFormat.format(date));
      this.resourceGetInfoDto.setTime(timeFormat.format(date));

      this.resourceGetInfoDto.setParameter("resm -v");

      try {

        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

        this.resourceGetInfoDto = this.monitorInfoGetService
            .referResourceGetInfoList(userInfo, this.resourceGetInfoDto);

        // Zero rows shows message 6 and leaves resourceTakeInfoDatalist unchanged.
        if (0 != this.resourceGetInfoDto.getDataFlg()) {

          final int listLength = this.resourceGetInfoDto.getResourceGetInfoResultList().size();
          ResourceGetInfoResultDto dto = new ResourceGetInfoResultDto();
          ArrayList<ResourceGetInfoResultDto> list = new ArrayList<ResourceGetInfoResultDto>();

          // 資源獲得情報一覧.資源獲得情報のループ
          for (int i = 0; i < listLength; i++) {

            // ＮＪ
            String type = this.resourceGetInfoDto.getResourceGetInfoResultList().get(i).getType();

            // 時刻（日付）
            String time = this.resourceGetInfoDto.getResourceGetInfoResultList().get(i).getDate();

            // The service's row object is edited in place and then added to the new list.
            dto = this.resourceGetInfoDto.getResourceGetInfoResultList().get(i);

            // ＮＪの処理
            // ＮＪの変換表
            type = this.resourceNJConverter(type);

            // 時刻（日付）
            time = this.dateConverter(time);

            // Type N or J becomes the network or job name, and any other value an empty string.
            // The yyyyMMdd date becomes yyyy/MM/dd, for example 12340506 to 1234/05/06.
            dto.setType(type);
            dto.setDate(time);

            list.add(dto);
          }

          this.resourceGetInfoDto.setResourceGetInfoResultList(list);
          setResourceTakeInfoDatalist(list);

        } else {

          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
        }

      } catch (ServiceException e) {

        FacesUtils.addErrorMessage(e.getMessage());
      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.RESOURCELIST;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.RESOURCELIST;
    }
  }

  /**
   * 負荷分散情報一覧画面.サービス呼び出し処理呼び出し
   * @return 負荷分散情報画面遷移名
   */
  public String referLoadBreakUpInfoList() {

    LogWriter.methodStart();

    try {

      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);

      // The group qualifier chosen on the page decides which group rows count. It must be
      // non-null, since equals is called on it in the matching test.
      String systemGQ = this.systemGroupQualifier;

      this.loadBreakUpInfoDto.setDate(dateFormat.format(date));
      this.loadBreakUpInfoDto.setTime(timeFormat.format(date));
      this.loadBreakUpInfoDto.setParameter("cip esys,l,list");
      // Monitor and agent come only from the remembered values, not from the form fields.
      this.loadBreakUpInfoDto.setMonitorId( this.monitorIDTemp );
      this.loadBreakUpInfoDto.setAgentName( this.agentNameTemp );

      // 先頭にダミー行を追加する（結果があれば後で削除する）
      this.loadBreakUpInfoResultList = new ArrayList<LoadBreakUpInfoResultDto>();
      // The placeholder first row lets the code tell no match (size 1) from matches found (size
      // above 1) after both loops.
      LoadBreakUpInfoResultDto lDto = new LoadBreakUpInfoResultDto();
      this.loadBreakUpInfoResultList.add(lDto);

      try {

        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

        this.loadBreakUpInfoDto = this.monitorInfoGetService
            .referLoadBreakUpInfoList(userInfo, this.loadBreakUpInfoDto);

        // Zero from the service shows message 6 and leaves loadBreakUpInfoResultList holding only
        // the placeholder.
        if (0 != this.loadBreakUpInfoDto.getDataFlg()) {

          // リストのサイズを取得する
          int listSLength = this.loadBreakUpInfoDto.getLoadBreakUpInfoResultSList().size();
          int listALength = this.loadBreakUpInfoDto.getLoadBreakUpInfoResultAList().size();
          int listGLength = this.loadBreakUpInfoDto.getLoadBreakUpInfoResultGList().size();

          // システム負荷分散情報エリア(S)のループ
          for (int i = 0; i < listSLength; i++) {
            // システム修飾子により、システムのグループ名を絞り込む
            for (int j = 0; j < listGLength; j++) {
              // 一覧画面.システムグループ修飾子
              if (null != this.loadBreakUpInfoDto.getLoadBreakUpInfoResultSList().get(i)
                  .getSystemQualifier()
                  && this.loadBreakUpInfoDto.getLoadBreakUpInfoResultSList().get(i)
                      .getSystemQualifier().equals(
                          this.loadBreakUpInfoDto.getLoadBreakUpInfoResultGList().get(j).getName())
                  && systemGQ.equals(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultGList().get(j)
                      .getSystemGroupQualifier())) {
                // A row is emitted for each pair of S entry and G entry in which the S entry's
                // qualifier equals the G entry's name and the G entry's group qualifier equals the
                // chosen one. The on/off state comes from the G entry. An S entry matched by two G
                // entries therefore appears twice.
                LoadBreakUpInfoResultDto lBDto = new LoadBreakUpInfoResultDto();

                lBDto.setSystemQualifier(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultSList().get(
                    i).getSystemQualifier());
                lBDto.setOnOff(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultGList().get(j)
                    .getOnOff());
                lBDto.setHost(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultSList().get(i)
                    .getHost());
                lBDto.setPort(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultSList().get(i)
                    .getPort());
                // S entries carry no AP link or OS, so those columns show the dash.
                lBDto.setApLink(NOTHING);
                lBDto.setOs(NOTHING);
                lBDto.setType(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultSList().get(i)
                    .getType());
                lBDto.setQueueLength(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultSList().get(i)
                    .getQueueLength());
                lBDto.setCpu(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultSList().get(i).getCpu());

                this.loadBreakUpInfoResultList.add(lBDto);
              }
            }
          }

          // システム負荷分散情報エリア(A)のループ
          for (int i = 0; i < listALength; i++) {

            // システム修飾子により、システムのグループ名を絞り込む
            for (int j = 0; j < listGLength; j++) {
              // 一覧画面.システムグループ修飾子
              if (null != this.loadBreakUpInfoDto.getLoadBreakUpInfoResultAList().get(i)
                  .getSystemQualifier()
                  && this.loadBreakUpInfoDto.getLoadBreakUpInfoResultAList().get(i)
                      .getSystemQualifier().equals(
                          this.loadBreakUpInfoDto.getLoadBreakUpInfoResultGList().get(j).getName())
                  && systemGQ.equals(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultGList().get(j)
                      .getSystemGroupQualifier())) {
                // A entries are joined to the G entries by the same rule as S entries. They fill
                // AP link and OS and show the dash for host, port, type, queue length and CPU.
                LoadBreakUpInfoResultDto lBDto = new LoadBreakUpInfoResultDto();

                lBDto.setSystemQualifier(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultAList().get(
                    i).getSystemQualifier());
                lBDto.setOnOff(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultGList().get(j)
                    .getOnOff());
                lBDto.setHost(NOTHING);
                lBDto.setPort(NOTHING);
                lBDto.setApLink(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultAList().get(i)
                    .getApLink());
                lBDto.setOs(this.loadBreakUpInfoDto.getLoadBreakUpInfoResultAList().get(i).getOs());
                lBDto.setType(NOTHING);
                lBDto.setQueueLength(NOTHING);
                lBDto.setCpu(NOTHING);

                this.loadBreakUpInfoResultList.add(lBDto);
              }
            }
          }

          // Only the placeholder is left, so nothing matched. Message 6 is shown and
          // loadBalancingInfoDatalist keeps its earlier value.
          if (this.loadBreakUpInfoResultList.size() == 1) {

            FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));

          }

          if (this.loadBreakUpInfoResultList.size() > 1) {
            // 最初の要素を削除する
            this.loadBreakUpInfoResultList.remove(0);
            // With matches, the S rows come first and then the A rows, each in the service's
            // order.
            setLoadBalancingInfoDatalist(this.loadBreakUpInfoResultList);
          }

        } else {
          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));

        }

      } catch (ServiceException e) {
        // A ServiceException is logged and also shown to the user.
        LogWriter.exception(e);
        FacesUtils.addErrorMessage(e.getMessage());

      } catch (Exception e) {
        // Failures other than ServiceException inside the query are only logged, with no page
        // message, and the list outcome is still returned.
        LogWriter.exception(e);
      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.LOADBREAKUPLIST;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.LOADBREAKUPLIST;
    }
  }

  /**
   * Switches one system qualifier of the chosen group on or off, then refreshes the load-balancing
   * list. The requested state is the opposite of the current onOff value: ON sends OFF, OFF sends
   * ON, and anything else sends an empty state. Example: group G1, qualifier Q1 and current ON
   * give the parameter cip esys,l,sysgq=G1,lbsq=Q1,OFF.
   */
  public void updateLoadBreakupInformationAction() {
	  LogWriter.methodStart();
	    try {
	      final MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
	      jniDto.setDealFlag(DEAL_KBN_LB);
	      final String sysgq = this.systemGroupQualifier;
	      final String sysq = getSystemQualifier();
	      String onOff = this.getOnOff();
	      String onOffParam = "";
	      if("ON".equals(onOff)) {
	    	  onOffParam = "OFF";
	      }
	      if("OFF".equals(onOff)) {
	    	  onOffParam = "ON";
	      }
	      final String monitorId =  this.monitorIDTemp;
	      // The agent name goes through StringUtils.addSpace with width 16 before it is sent. The
	      // list requests send it unchanged.
	      final String agentName =  StringUtils.addSpace( this.agentNameTemp, 16 );
	      jniDto.setParm("cip esys,l,sysgq=" + sysgq + ",lbsq=" + sysq + "," + onOffParam );
	      jniDto.setAgentName( agentName );
	      jniDto.setMonitorId( monitorId );
	      try {
		      // リクエストを処理する
	    	  this.monitorRequestService.monitorRequest(userInfo, jniDto);

	 	      // On success, message 5 is put in the request attribute RESULT_MESSAGE. The list is
	 	      // refreshed afterwards so the page shows the new state.
	 	      String msg = ErrorMessage.getMessage(5L);
	 	      FacesUtils.setRequest("RESULT_MESSAGE", msg);

	    	  referLoadBreakUpInfoList();
	      } catch(ServiceException se) {
	    	  // On a rejected request, the list is refreshed first and the service message then
	    	  // replaces the success text in RESULT_MESSAGE.
	    	  referLoadBreakUpInfoList();
	    	  FacesUtils.setRequest( "RESULT_MESSAGE", se.getMessage() );
	      }
	    } catch (Exception e) {
	      LogWriter.exception(e);
	      // Any other failure also refreshes the list before error 10000006 is queued.
	      referLoadBreakUpInfoList();
	      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
	    }
	    LogWriter.methodEnd();
  }

  /**
   * 異常終了情報一覧画面.サービス呼び出し処理呼び出し
   * @return 異常終了情報画面遷移名
   */
  public String referAbnormalEndInfoList() {
    LogWriter.methodStart();
    try {

      // Same form-or-remembered choice of monitor and agent as the other list actions.
      String monitorIDTem = this.monitorWatchFormMonitorIDTemp;

      String agentIDTem = this.monitorWatchFormAgentNameTemp;

      if( null == monitorIDTem || "".equals( monitorIDTem ) ) {
        this.abnormalEndDto.setMonitorId( this.monitorIDTemp );
      } else {
        this.abnormalEndDto.setMonitorId(monitorIDTem);
        this.monitorIDTemp = monitorIDTem;
      }

      if( null == agentIDTem || "".equals( agentIDTem ) ) {
        this.abnormalEndDto.setAgentName( this.agentNameTemp );
      } else {
        this.abnormalEndDto.setAgentName( agentIDTem);
        this.agentNameTemp = agentIDTem;
      }

      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);
      this.abnormalEndDto.setDate(dateFormat.format(date));
      this.abnormalEndDto.setTime(timeFormat.format(date));
      this.abnormalEndDto.setParameter("toml");

      try {

        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
        this.abnormalEndDto = this.monitorInfoGetService.referAbnormalEndInfoList(userInfo, this.abnormalEndDto);

        // Zero rows shows message 6 and leaves abendInfoListDatalist unchanged.
        if (0 != this.abnormalEndDto.getDataFlg()) {

          final int listLength = this.abnormalEndDto.getAbnormalEndResultList().size();
          AbnormalEndResultDto dto = new AbnormalEndResultDto();
          ArrayList<AbnormalEndResultDto> list = new ArrayList<AbnormalEndResultDto>();

          // 異常終了情報一覧.異常終了情報のループ
          for (int i = 0; i < listLength; i++) {

            // 当日 = 日付
            String scheduleDate = this.abnormalEndDto.getAbnormalEndResultList().get(i).getDate();

            // ＮＪ
            String type = this.abnormalEndDto.getAbnormalEndResultList().get(i).getType();

            // 終了状態
            String endStatus = this.abnormalEndDto.getAbnormalEndResultList().get(i).getEndStatus();

            // 開始日付
            String startDate = this.abnormalEndDto.getAbnormalEndResultList().get(i)
                .getStartDate();

            // 終了時刻
            String time = this.abnormalEndDto.getAbnormalEndResultList().get(i).getEndTime();

            // The local scheduleDate shadows the field of the same name. Only the row's date
            // changes, not the search field.
            dto = this.abnormalEndDto.getAbnormalEndResultList().get(i);

            // 当日 = 日付
            scheduleDate = this.date1Converter(scheduleDate);

            // ＮＪ変換表処理、及びコード変換処理
            type = this.resourceNJConverter(type);

            // 終了状態
            endStatus = this.jobEndStatusConverter(endStatus);

            // 開始日付
            startDate = this.time1Converter(startDate);

            // 終了時刻
            time = this.timeConverter(time);

            // The row date takes the pair form of date1Converter and the type N or J becomes
            // network or job. End status 80 or 84 becomes its name, and any other status an empty
            // string. The start date goes through time1Converter, and the HHmmss end time becomes
            // HH:mm:ss.
            dto.setDate(scheduleDate);
            dto.setType(type);
            dto.setEndStatus(endStatus);
            dto.setStartDate(startDate);
            dto.setEndTime(time);

            list.add(dto);
          }

          this.abnormalEndDto.setAbnormalEndResultList(list);

          setAbendInfoListDatalist(list);

        } else {

          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
        }

      } catch (ServiceException e) {

        FacesUtils.addErrorMessage(e.getMessage());

      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.ABENDLIST;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.ABENDLIST;
    }
  }

  /**
   * データ待ち情報一覧画面.サービス呼び出し処理呼び出し
   * @return データ待ち情報画面遷移名
   */
  public String referDataWaitArriveInfoList() {

    LogWriter.methodStart();

    try {

      // Same form-or-remembered choice of monitor and agent as the other list actions.
      String monitorIDTem = this.monitorWatchFormMonitorIDTemp;

      String agentIDTem = this.monitorWatchFormAgentNameTemp;

      if( null == monitorIDTem || "".equals( monitorIDTem ) ) {
        this.dataWaitingDto.setMonitorId( this.monitorIDTemp );
      } else {
        this.dataWaitingDto.setMonitorId(monitorIDTem);
        this.monitorIDTemp = monitorIDTem;
      }

      if( null == agentIDTem || "".equals( agentIDTem ) ) {
        this.dataWaitingDto.setAgentName( this.agentNameTemp );

      } else {
        this.dataWaitingDto.setAgentName( agentIDTem);
        this.agentNameTemp = agentIDTem;

      }

      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);
      this.dataWaitingDto.setDate(dateFormat.format(date));
      this.dataWaitingDto.setTime(timeFormat.format(date));
      this.dataWaitingDto.setParameter("dsfl");

      this.dataWaitingResultList = new ArrayList<DataWaitingResultDto>();
      DataWaitingResultDto dWDto1 = new DataWaitingResultDto();
      // A placeholder first row, as in the load-balancing list, separates no match (size 1) from
      // matches found.
      this.dataWaitingResultList.add(dWDto1);

      try {

        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

        this.dataWaitingDto = this.monitorInfoGetService
            .referDataWaitArriveInfoList(userInfo, this.dataWaitingDto);

        if (0 != this.dataWaitingDto.getDataFlg()) {

          // リストのサイズを取得する
          int listInfoLength = this.dataWaitingDto.getDataWaitingInfoList().size();
          int listCommentLength = this.dataWaitingDto.getDataWaitingCommentList().size();

          // 一覧画面.データ待ち情報エリア(Detail)のループ
          for (int i = 0; i < listInfoLength; i++) {
            // 一覧画面.コメント情報エリア(Detail)のループ
            for (int j = 0; j < listCommentLength; j++) {
              // 一覧画面.データ待ち情報.ネットワークID
              if (this.dataWaitingDto.getDataWaitingInfoList().get(i).getNetworkId().trim().equals(
                  this.dataWaitingDto.getDataWaitingCommentList().get(j).getNetworkId().trim())
                  && this.dataWaitingDto.getDataWaitingInfoList().get(i).getDataId().trim().equals(
                      this.dataWaitingDto.getDataWaitingCommentList().get(j).getDataId().trim())) {
                // Each data-waiting entry is joined with every comment entry whose network ID and
                // data ID equal its own after trimming spaces. An entry with no comment is not
                // shown, and an entry with several comments appears once per comment.
                DataWaitingResultDto dWDto = new DataWaitingResultDto();

                dWDto.setNetworkId(this.dataWaitingDto.getDataWaitingInfoList().get(i)
                    .getNetworkId());
                dWDto.setDataFlg(this.dataWaitingDto.getDataWaitingInfoList().get(i).getDataFlg());
                dWDto.setDataId(this.dataWaitingDto.getDataWaitingInfoList().get(i).getDataId());
                dWDto.setStatus(this.dataWaitingDto.getDataWaitingInfoList().get(i).getStatus());
                dWDto.setDate(this.dataWaitingDto.getDataWaitingInfoList().get(i).getDate());
                dWDto.setTime(this.dataWaitingDto.getDataWaitingInfoList().get(i).getTime());
                dWDto.setComment(this.dataWaitingDto.getDataWaitingCommentList().get(j)
                    .getComment());

                this.dataWaitingResultList.add(dWDto);
              }
            }

          }

          // Only the placeholder remains, so no entry had a comment with matching keys.
          if (this.dataWaitingResultList.size() == 1) {

            FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));

          }

          if (this.dataWaitingResultList.size() > 1) {
            // 最初の要素を削除する
            this.dataWaitingResultList.remove(0);
          }

          // This runs in both cases, so when nothing matched, the page list holds the single blank
          // placeholder row.
          setDataWaitArriveInfoDatalist(this.dataWaitingResultList);

        } else {
          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));

        }

      } catch (ServiceException e) {

        FacesUtils.addErrorMessage(e.getMessage());

      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.DATAWAITLIST;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.DATAWAITLIST;
    }
  }

  /**
   * タイマーキューリスト画面.サービス呼び出し処理呼び出し
   * @return タイマーキューリスト画面遷移名
   */
  public String referTimerQueueList() {

    LogWriter.methodStart();

    try {

      // Same form-or-remembered choice of monitor and agent as the other list actions.
      String monitorIDTem = this.monitorWatchFormMonitorIDTemp;

      String agentIDTem = this.monitorWatchFormAgentNameTemp;

      if( null == monitorIDTem || "".equals( monitorIDTem ) ) {
        this.timerQueueInfoDto.setMonitorId( this.monitorIDTemp );
      } else {
        this.timerQueueInfoDto.setMonitorId(monitorIDTem);
        this.monitorIDTemp = monitorIDTem;
      }

      if( null == agentIDTem || "".equals( agentIDTem ) ) {
        this.timerQueueInfoDto.setAgentName( this.agentNameTemp );

      } else {
        this.timerQueueInfoDto.setAgentName( agentIDTem);
        this.agentNameTemp = agentIDTem;

      }

      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);
      this.timerQueueInfoDto.setDate(dateFormat.format(date));
      this.timerQueueInfoDto.setTime(timeFormat.format(date));
      this.timerQueueInfoDto.setParameter("cip x");

      try {

        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

        this.timerQueueInfoDto = this.monitorInfoGetService.referTimerQueueList(userInfo, this.timerQueueInfoDto);

        // Zero rows shows message 6 and leaves timerQueueInfoDatalist unchanged.
        if (0 != this.timerQueueInfoDto.getDataFlg()) {

          final int listLength = this.timerQueueInfoDto.getTimerQueueInfoResultList().size();
          TimerQueueInfoResultDto dto = new TimerQueueInfoResultDto();
          ArrayList<TimerQueueInfoResultDto> list = new ArrayList<TimerQueueInfoResultDto>();

          // タイマーキューリスト.タイマーキュー情報のループ
          for (int i = 0; i < listLength; i++) {

            // 開始時間
            String startTime = this.timerQueueInfoDto.getTimerQueueInfoResultList().get(i)
                .getStartTime();

            // 予定日付
            String scheduleDate = this.timerQueueInfoDto.getTimerQueueInfoResultList().get(i)
                .getScheduleDate();

            dto = this.timerQueueInfoDto.getTimerQueueInfoResultList().get(i);

            // 開始時間
            startTime = this.time2Converter(startTime);

            // 予定日付
            scheduleDate = this.dateConverter(scheduleDate);

            // The start time in hhmm form becomes HH:mm, so 1234 gives 12:34. The schedule date in
            // yyyyMMdd form becomes yyyy/MM/dd.
            dto.setStartTime(startTime);
            dto.setScheduleDate(scheduleDate);

            list.add(dto);
          }

          this.timerQueueInfoDto.setTimerQueueInfoResultList(list);

          setTimerQueueInfoDatalist(list);

        } else {
          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
        }

      } catch (ServiceException e) {

        FacesUtils.addErrorMessage(e.getMessage());

      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.TIMERQUEUELIST;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.TIMERQUEUELIST;
    }
  }

  /**
   * Lists the check-file entries of the selected monitor. It converts the dates with
   * date1Converter and the times with time1Converter. Service error ERRORCODE is mapped to message
   * 6, as referMonitorList does.
   */
  public String referNetworkCheckFileList() {
    LogWriter.methodStart();
    try {

      String monitorIDTem = this.monitorWatchFormMonitorIDTemp;

      String agentIDTem = this.monitorWatchFormAgentNameTemp;

      // Same form-or-remembered choice of monitor and agent as the other list actions.
      if( null == monitorIDTem || "".equals( monitorIDTem ) ) {
        this.networkCheckFileInfoDto.setMonitorId( this.monitorIDTemp );
      } else {
        this.networkCheckFileInfoDto.setMonitorId(monitorIDTem);
        this.monitorIDTemp = monitorIDTem;
      }

      if( null == agentIDTem || "".equals( agentIDTem ) ) {
        this.networkCheckFileInfoDto.setAgentName( this.agentNameTemp );

      } else {
        this.networkCheckFileInfoDto.setAgentName( agentIDTem);
        this.agentNameTemp = agentIDTem;

      }

      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);
      this.networkCheckFileInfoDto.setDate(dateFormat.format(date));
      this.networkCheckFileInfoDto.setTime(timeFormat.format(date));
      this.networkCheckFileInfoDto.setParameter("chkl");

      try {

        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

        this.networkCheckFileInfoDto = this.monitorInfoGetService
            .referNetworkCheckFileList(userInfo, this.networkCheckFileInfoDto);

        if (0 != this.networkCheckFileInfoDto.getDataFlg()) {

          final int listLength = this.networkCheckFileInfoDto.getNetworkCheckFileInfoResultList()
              .size();
          NetworkCheckFileInfoResultDto dto = new NetworkCheckFileInfoResultDto();
          ArrayList<NetworkCheckFileInfoResultDto> list;
          list = new ArrayList<NetworkCheckFileInfoResultDto>();

          // ネットワークチェックファイル情報一覧.ネットワークチェックファイル情報のループ
          for (int i = 0; i < listLength; i++) {

            // 投入日
            String queuingDate = this.networkCheckFileInfoDto.getNetworkCheckFileInfoResultList()
                .get(i).getQueuingDate();

            // 終了日
            String endDate = this.networkCheckFileInfoDto.getNetworkCheckFileInfoResultList()
                .get(i).getEndDate();

            // 開始時間
            String start = this.networkCheckFileInfoDto.getNetworkCheckFileInfoResultList().get(i)
                .getStartTime();

            // 終了時刻
            String end = this.networkCheckFileInfoDto.getNetworkCheckFileInfoResultList().get(i)
                .getEndTime();

            // The service's row object is edited in place before it is added to the new list.
            dto = this.networkCheckFileInfoDto.getNetworkCheckFileInfoResultList().get(i);

            // 投入日
            queuingDate = this.date1Converter(queuingDate);

            // 終了日
            endDate = this.date1Converter(endDate);

            // 開始時間
            start = this.time1Converter(start);

            // 終了時刻
            end = this.time1Converter(end);

            // The queued and end dates take the pair form, so 123456 gives 12/34/56. The start and
            // end times take the combined date-and-time form of time1Converter.
            dto.setQueuingDate(queuingDate);

            dto.setEndDate(endDate);

            dto.setStartTime(start);

            dto.setEndTime(end);

            list.add(dto);
          }

          this.networkCheckFileInfoDto.setNetworkCheckFileInfoResultList(list);

          setNetworkCheckFileListDatalist(list);

        } else {

          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
        }

      } catch (ServiceException e) {

        // エラーーコード変換
        if (e.getErrorCode() == MonitorInfoGetManager.ERRORCODE) {
          // The same error-code mapping as referMonitorList: ERRORCODE reads as message 6.
          e = new ServiceException(ErrorMessage.getMessage(6L));
        }

        // エラーをメッセージボックスに表示する
        FacesUtils.addErrorMessage(e.getMessage());

      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.NETWORKCHECKFILE;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.NETWORKCHECKFILE;
    }

  }

  /**
   * ネットワークログ一覧画面.サービス呼び出し処理呼び出し
   * @return ネットワークログ一覧画面遷移名
   */
  public String referNetworkLogList() {

    LogWriter.methodStart();

    try {

      // Same form-or-remembered choice of monitor and agent as the other list actions.
      String monitorIDTem = this.monitorWatchFormMonitorIDTemp;

      String agentIDTem = this.monitorWatchFormAgentNameTemp;

      if( null == monitorIDTem || "".equals( monitorIDTem ) ) {
        this.networkLogDto.setMonitorId( this.monitorIDTemp );
      } else {
        this.networkLogDto.setMonitorId(monitorIDTem);
        this.monitorIDTemp = monitorIDTem;
      }

      if( null == agentIDTem || "".equals( agentIDTem ) ) {
        this.networkLogDto.setAgentName( this.agentNameTemp );

      } else {
        this.networkLogDto.setAgentName( agentIDTem);
        this.agentNameTemp = agentIDTem;

      }

      Date date = Calendar.getInstance().getTime();
      SimpleDateFormat dateFormat = new SimpleDateFormat(MonitorInfoGetManager.YYYYMMDD);
      SimpleDateFormat timeFormat = new SimpleDateFormat(MonitorInfoGetManager.HHMMSS);

      // 稼働日
      String operationDay = this.operationDayInfoDto.getUseDay();

      StringBuffer parm = new StringBuffer();

      // The operating day comes from the operationDayInfoDto filled by the detail action. Without
      // one, the parameter is just log0. Otherwise its slashes are removed and it follows -d, so
      // 1234/05/06 gives log0 -d12340506.
      if( null == operationDay || "".equals( operationDay ) ) {

        parm.append("log0");

      } else {
        // 画面表示の稼働日を再設定
        operationDay = operationDay.replace("/", "");

        parm.append("log0 -d").append(operationDay);
      }

      // operationDay is reused to hold the finished parameter string.
      operationDay = parm.toString();

      this.networkLogDto.setDate(dateFormat.format(date));
      this.networkLogDto.setTime(timeFormat.format(date));
      this.networkLogDto.setParameter(operationDay);

      try {

        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

        this.networkLogDto = this.monitorInfoGetService.referNetworkLogList(userInfo, this.networkLogDto);

        if (0 != this.networkLogDto.getDataFlg()) {

          final int listLength = this.networkLogDto.getNetworkLogResultList().size();
          NetworkLogResultDto dto = new NetworkLogResultDto();
          ArrayList<NetworkLogResultDto> list = new ArrayList<NetworkLogResultDto>();

          // ネットワークログ一覧.ネットワークログ情報のループ
          for (int i = 0; i < listLength; i++) {

            // 種別
            String type = this.networkLogDto.getNetworkLogResultList().get(i).getType();

            // 開始時刻
            String start = this.networkLogDto.getNetworkLogResultList().get(i).getStartTime();

            // 終了時刻
            String end = this.networkLogDto.getNetworkLogResultList().get(i).getEndTime();

            dto = this.networkLogDto.getNetworkLogResultList().get(i);

            // 種別
            type = this.executeTypeConverter(type);

            // 開始時刻
            start = this.timeConverter(start);

            // 終了時刻
            end = this.timeConverter(end);

            // Type N or R becomes the normal or rerun name, and any other value an empty string.
            // Both times change from HHmmss to HH:mm:ss.
            dto.setType(type);
            dto.setStartTime(start);
            dto.setEndTime(end);

            list.add(dto);
          }

          this.networkLogDto.setNetworkLogResultList(list);

          setNetworkLogListDatalist(list);

        } else {

          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
        }

      } catch (ServiceException e) {

        FacesUtils.addErrorMessage(e.getMessage());

      }

      LogWriter.methodEnd();
      return MonitorInfoGetManager.NETWORKLOG;

    } catch (Exception e) {

      LogWriter.exception(e);

      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

      return MonitorInfoGetManager.NETWORKLOG;
    }
  }

  /**
   * システム修飾子情報の取得要求を行う。
   * @return 要求結果
   */
  public int sysQlfRequest(String agtName, String mntId) throws ServiceException {
	// Builds a qualifier request for one monitor. The same monitor ID goes into both the group and
	// the individual qualifier DTOs, and the agent name is resolved to an agent number through
	// baseUtils. A ServiceException is rethrown for the caller to report. Any other exception is
	// logged, error 10000006 is queued, and the default result 1 is returned.
	LogWriter.methodStart();
	int requestResult = 1;
    try {
      SystemQualifierDto systemQualifierDto = new SystemQualifierDto();
      systemQualifierDto.setSysGqprDto(new SysGqprDto());
      systemQualifierDto.setSysQprDto(new SysQprDto());
      systemQualifierDto.getSysGqprDto().setMonitorId( mntId );
      systemQualifierDto.getSysQprDto().setMonitorId( mntId );
      int agentNo = this.baseUtils.referAgentNo(agtName);
      systemQualifierDto.setAgentNo(agentNo);
      systemQualifierDto.setAgentName(agtName);
      requestResult = this.systemQualifierService.sysQlfRequest(userInfo, systemQualifierDto);
    }catch(ServiceException e) {
      throw e;
    } catch (Exception ex) {
        LogWriter.exception(ex);
        FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }
    LogWriter.methodEnd();
    return requestResult;

  }

  /**
   * システム資源グループ修飾子一覧情報の「参照」ボタン
   * @return システム資源グループ修飾子一覧情報の詳細
   */
  public String referGrpList() {
    // Loads the group qualifier list for the monitor and agent, using the form values when present
    // and the remembered ones otherwise. The agent number is looked up from whichever agent name
    // was used.
    LogWriter.methodStart();
    try {

      // The group detail, the individual list and the load-balancing rows are reset. Only
      // sysGQprSearchResult is refilled here.
      this.sysGQprDto = new SysGqprDto();
      this.sysQprSearchResult = new SearchResult(0);

      this.loadBreakUpInfoResultList = new ArrayList<LoadBreakUpInfoResultDto>();

      try {

        this.keySysGqprDto = new SysGqprDto();
        int agentNo = 0;
        String monitorIDTem = this.monitorWatchFormMonitorIDTemp;
        String agentIDTem = this.monitorWatchFormAgentNameTemp;

        if( null == monitorIDTem || "".equals( monitorIDTem ) ) {
          this.keySysGqprDto.setMonitorId( this.monitorIDTemp );
        } else {
          this.keySysGqprDto.setMonitorId(monitorIDTem);
          this.monitorIDTemp = monitorIDTem;
        }

        if( null == agentIDTem || "".equals( agentIDTem ) ) {
          this.keySysGqprDto.setAgentName( this.agentNameTemp );
          agentNo = this.baseUtils.referAgentNo(this.agentNameTemp);
        } else {
          this.keySysGqprDto.setAgentName( agentIDTem);
          agentNo = this.baseUtils.referAgentNo(agentIDTem);
          this.agentNameTemp = agentIDTem;
        }

        this.keySysGqprDto.setAgentNo(agentNo);
        // The condition is built fresh on each call around the key DTO and replaces any earlier
        // condSysGrpQlf.
        this.condSysGrpQlf = new Condition(1, 0, new SysGqprDto(), this.keySysGqprDto);

        this.sysGQprSearchResult = this.systemQualifierService.referList(userInfo, this.condSysGrpQlf, "1L");

        // An empty page list is replaced by an empty SearchResult and message 6 is shown.
        if (this.sysGQprSearchResult.getPageList().size() == 0) {
          // 空行を作成して、画面内容をクリアする
          this.sysGQprSearchResult = new SearchResult(0);
          // エラーをメッセージボックスに表示する
          FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
        }else {
          for(Object obj : sysGQprSearchResult.getPageList()){
            SysGqprDto dto = (SysGqprDto)obj;

            // The raw qualifier text is kept in sysGQPrD, and sysGQPr gets each backslash doubled,
            // so A\B is stored as A\\B. The two fields differ for any qualifier that contains a
            // backslash.
            dto.setSysGQPrD(dto.getSysGQPr());
            dto.setSysGQPr(dto.getSysGQPr().replaceAll("\\\\", "\\\\\\\\"));
          }

        }

      } catch (ServiceException e) {

        // エラーーコード変換
        if (e.getErrorCode() == MonitorInfoGetManager.ERRORCODE) {
          // The same ERRORCODE mapping to message 6 as the other list actions.
          e = new ServiceException(ErrorMessage.getMessage(6L));
        }

        // エラーをメッセージボックスに表示する
        FacesUtils.addErrorMessage(e.getMessage());
      }

      LogWriter.methodEnd();

      return MonitorInfoGetManager.REFERGROUPLIST;
    } catch (Exception e) {
      LogWriter.exception(e);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
      return MonitorInfoGetManager.REFERGROUPLIST;
    }
  }

  /**
   * 負荷分散情報一覧の「参照」ボタン
   *
   */
  public void referQlfList() {
    // Loads the individual qualifiers that belong to the chosen group qualifier for the remembered
    // monitor and agent. The group qualifier is placed in the key's sysQPr field. Rows whose kind
    // is A get their rname copied into host by setHostOrAplink.
    LogWriter.methodStart();
    try {
      // clear also empties sysGQprSearchResult and searchResult, so only sysQprSearchResult holds
      // data when this action ends.
      clear();
      try {
        int agentNo = this.baseUtils.referAgentNo(this.agentNameTemp);

        this.keySysQprDto = new SysQprDto();
        this.keySysQprDto.setMonitorId( this.monitorIDTemp );
        this.keySysQprDto.setAgentName( this.agentNameTemp );
        this.keySysQprDto.setAgentNo(agentNo);

        String systemGroupQ2 = this.systemGroupQualifier;
        this.keySysQprDto.setSysQPr(systemGroupQ2);

        this.condSysQlf = new Condition(1, 0, new SysQprDto(), this.keySysQprDto);

        sysQprSearchResult = setHostOrAplink(systemQualifierService.referList(userInfo, condSysQlf, "0L"));

      }catch (ServiceException e) {
        FacesUtils.addErrorMessage(e.getMessage());
      }
    }catch (Exception e) {
      LogWriter.exception(e);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }
    LogWriter.methodEnd();
  }



  /**
   * 負荷分散情報一覧の「システムグループ修飾子」リンク
   *
   */
  public void referGrpQlf() {
    // Fetches the detail of the chosen group qualifier into sysGQprDto for the remembered monitor
    // and agent. A service error goes into the RESULT_MESSAGE request attribute rather than being
    // queued as a page message.
    LogWriter.methodStart();
    try {
      clear();
      try {
        int agentNo = this.baseUtils.referAgentNo(this.agentNameTemp);

        this.keySysGqprDtDto = new SysGqprDto();
        this.keySysGqprDtDto.setMonitorId( this.monitorIDTemp );
        this.keySysGqprDtDto.setAgentName( this.agentNameTemp );
        this.keySysGqprDtDto.setAgentNo(agentNo);

        String systemGroupQ2 = this.systemGroupQualifier;
        this.keySysGqprDtDto.setSysGQPr(systemGroupQ2);

        this.condSysGrpQlf = new Condition(1, 0, new SysGqprDto(), this.keySysGqprDtDto);

        this.sysGQprDto = (SysGqprDto) this.systemQualifierService.refer(userInfo, this.condSysGrpQlf, "1D");
      }catch (ServiceException e) {
        FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
      }
    }catch (Exception e) {
      LogWriter.exception(e);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }
    LogWriter.methodEnd();
  }

  /**
   * 負荷分散情報一覧の「システムグループ修飾子」リンク
   * @return システム資源グループ修飾子一覧情報の詳細
   */
  public String sysGrpQlfDetail() {
    // The order matters. referGrpQlf fills sysGQprDto, and referQlfList then clears the search
    // results and fills sysQprSearchResult. The other way round, the clear inside referGrpQlf
    // would empty the qualifier list just loaded.
    LogWriter.methodStart();
    try{
      referGrpQlf();
      referQlfList();
    }catch(Exception e) {
      LogWriter.exception(e);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }
    LogWriter.methodEnd();
	return MonitorInfoGetManager.LOADBALANCINGDETAIL;
  }

  /**
   * 種別がA（APLINK）の行について、Rnameをホストに設定する。
   * @param toEditSR 編集対象SearchResult
   * @return 編集済みSearchResult
   */
  private SearchResult setHostOrAplink(SearchResult toEditSR){
    // A null result or an empty page list is returned as given. Rows are edited in place, so the
    // returned object is the one passed in.
    if(toEditSR != null){
      int count = toEditSR.getPageList().size();
      if(count != 0){
        for(int i=0;i<count;i++){
          SysQprDto toEditDto = (SysQprDto)toEditSR.getPageList().get(i);
          if("A".equals(toEditDto.getKind())){
              toEditDto.setHost(toEditDto.getRname());
          }
        }
      }
    }
    return toEditSR;
  }


  /**
   * エージェント情報項目一覧
   * @return SelectItems[]
   */
  public SelectItem[] getAgentIdItems() {
    // Builds one option per returned row, with the agent name as both label and value, in the
    // service's order; duplicate names are not merged. A ServiceException yields an empty array
    // without a message. Any other exception yields an empty array plus error 10000006. As a
    // getter, it queries the service each time the page reads it.
    LogWriter.methodStart();
    SelectItem[] agentIdItems = null;
    try {
      ArrayList<MonitorWatchDto> agentIdList = this.monitorInfoGetService
          .referAgentId(userInfo);
      agentIdItems = new SelectItem[agentIdList.size()];
      SelectItem si = null;
      int i = 0;
      for (MonitorWatchDto agent : agentIdList) {
        si = new SelectItem();
        si.setLabel(agent.getAgentName());
        si.setValue(agent.getAgentName());
        agentIdItems[i++] = si;
      }
    } catch (ServiceException e) {
      agentIdItems = new SelectItem[0];
    } catch (Exception e) {
      agentIdItems = new SelectItem[0];
      LogWriter.exception(e);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }
    LogWriter.methodEnd();
    return agentIdItems;
  }

  /**
   * 監視情報項目一覧
   * @return SelectItems[]
   */
  public SelectItem[] getMonitorIdItems() {
    // Works like getAgentIdItems but uses monitor IDs for label and value. It queries on every
    // read and returns an empty array on failure.
    LogWriter.methodStart();
    SelectItem[] monitorIdItems = null;
    try {
      ArrayList<MonitorWatchDto> monitorIdList = this.monitorInfoGetService
          .referMonitorId(userInfo);
      monitorIdItems = new SelectItem[monitorIdList.size()];
      SelectItem si = null;
      int i = 0;

      for (MonitorWatchDto monitor : monitorIdList) {
        si = new SelectItem();
        si.setLabel(monitor.getMonitorID());
        si.setValue(monitor.getMonitorID());
        monitorIdItems[i++] = si;
      }
    } catch (ServiceException e) {
      monitorIdItems = new SelectItem[0];
    } catch (Exception e) {
      monitorIdItems = new SelectItem[0];
      LogWriter.exception(e);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }
    LogWriter.methodEnd();
    return monitorIdItems;
  }


  /**
   * ステータス名称に変換「ステータス」
   * @param String 監視オペレーション情報一覧画面　の状態
   * @return ステータス名称
   */
  private String statusConverter(String status) {
    // Codes 0 to 3 map to the texts of the resource keys disconnect, connect, ftpTitle and
    // watching, which are read once when the class loads. Other codes and null give an empty
    // string.
    if (MonitorInfoGetManager.NUM_ZERO.equals(status)) {
      return MonitorInfoGetManager.TYPE_CUT;
    }

    if (MonitorInfoGetManager.NUM_ONE.equals(status)) {
      return MonitorInfoGetManager.TYPE_CONNECT;
    }

    if (MonitorInfoGetManager.NUM_TWO.equals(status)) {
      return MonitorInfoGetManager.TYPE_FTP;
    }

    if (MonitorInfoGetManager.NUM_THREE.equals(status)) {
      return MonitorInfoGetManager.TYPE_WATCH;
    }

    return "";
  }

  /**
   * 変換表「ステータス」
   * @param String 実行中ネットワーク情報＃ＤＴＯ
   * @return 実行中ネットワーク情報＃ＤＴＯ
   */
  private String executingStatusConverter(String status) {
    // C, S and H map to the texts of the keys cancel, stop1 and hold. Anything else, null
    // included, gives an empty string.
    if (MonitorInfoGetManager.LETTER_C.equals(status)) {
      return MonitorInfoGetManager.TYPE_CANCEL;
    }

    if (MonitorInfoGetManager.LETTER_S.equals(status)) {
      return MonitorInfoGetManager.TYPE_STOP;
    }

    if (MonitorInfoGetManager.LETTER_H.equals(status)) {
      return MonitorInfoGetManager.TYPE_HOLD;
    }

    return "";
  }

  /**
   * 変換表「ＮＪ」
   * @param String
   * @return
   */
  private String resourceNJConverter(String type) {
    // N and J map to the network and job texts, and other values give an empty string. The
    // resource list and the abnormal-end list both use this table.
    if (MonitorInfoGetManager.LETTER_N.equals(type)) {
      return MonitorInfoGetManager.OBJNETWORK;
    }

    if (MonitorInfoGetManager.LETTER_J.equals(type)) {
      return MonitorInfoGetManager.OBJJOB;
    }

    return "";
  }

  /**
   * 変換表「種別」
   * @param String
   * @return
   */
  private String executeTypeConverter(String type) {
    // N and R map to the texts of the keys normal and rerun. Only the network log list uses this
    // table.
    if (MonitorInfoGetManager.LETTER_N.equals(type)) {
      return MonitorInfoGetManager.TYPE_NORMAL;
    }

    if (MonitorInfoGetManager.LETTER_R.equals(type)) {
      return MonitorInfoGetManager.TYPE_RERUN;
    }

    return "";
  }

  /**
   * 変換表「終了状態」
   * @param String
   * @return
   */
  private String jobEndStatusConverter(String status) {
    // End statuses 80 and 84 are compared as text, so 080 or a value with spaces around it does
    // not match and gives an empty string.
    if (MonitorInfoGetManager.EIGHTY.equals(status)) {
      return MonitorInfoGetManager.TYPE_EIGHTY;
    }

    if (MonitorInfoGetManager.EIGHTYFOUR.equals(status)) {
      return MonitorInfoGetManager.TYPE_EIGHTYFOUR;
    }

    return "";
  }

  /**
   * 稼働日情報方法：変換処理ＹＹＹＹＭＭＤＤ→ＹＹＹＹ／ＭＭ／ＤＤ
   * @param String
   * @return
   */
  private String dateConverter(String date) {

    // Inserts slashes after the fourth and sixth characters and ignores anything after the eighth,
    // so 12340506 becomes 1234/05/06. Null or empty gives an empty string. A non-empty value
    // shorter than eight characters makes substring throw StringIndexOutOfBoundsException, which
    // the list actions catch as a general failure.
    String returnValue = "";

    if (null != date && !"".equals(date)) {

      StringBuffer dateChange = new StringBuffer();

      dateChange.append(date.substring(0, 4)).append("/").append(date.substring(4, 6)).append("/")
          .append(date.substring(6, 8));

      returnValue = dateChange.toString();
    }

    return returnValue;
  }

  /**
   * 変換日付表ＭＭ／ＤＤ／ＹＹ
   * @param String
   * @return
   */
  private String date1Converter(String date) {

    // Splits the first six characters into pairs, so 123456 becomes 12/34/56. A non-empty value
    // needs at least six characters; null or empty gives an empty string.
    String returnValue = "";

    if (null != date && !"".equals(date)) {

      StringBuffer dateChange = new StringBuffer();

      dateChange.append(date.substring(0, 2)).append("/").append(date.substring(2, 4)).append("/")
          .append(date.substring(4, 6));

      returnValue = dateChange.toString();
    }

    return returnValue;
  }

  /**
   *データチェック処理YYYY/MM/DD
   * @param String
   * @return
   */
  private String date2Converter(String date) {

    // Accepts a four-digit year with a one- or two-digit month and day, separated by slashes, and
    // returns eight digits with single digits padded by 0, so 1234/5/16 becomes 12340516. Any
    // other non-null value, such as 12340516 or 1234-05-06, is returned as it is. Month and day
    // ranges are not checked.
    StringBuffer dateBuf = new StringBuffer();
    if (null != date && date.matches("\\d{4}/\\d?\\d/\\d?\\d")) {

      String[] splitStr = date.split("/");
      dateBuf.append(splitStr[0]);
      dateBuf.append(splitStr[1].length() == 2 ? "" : "0").append(splitStr[1]);
      dateBuf.append(splitStr[2].length() == 2 ? "" : "0").append(splitStr[2]);

    } else {
      dateBuf.append(date);
    }
    return dateBuf.toString();
  }

  /**
   * 時刻方法：変換処理ＨＨＭＭＳＳ→ＨＨ：ＭＭ：ＳＳ
   * @param String
   * @return
   */
  private String timeConverter(String time) {

    // 123456 becomes 12:34:56. A non-empty value needs at least six characters, and characters
    // after the sixth are dropped.
    String returnValue = "";

    if (null != time && !"".equals(time)) {

      StringBuffer timeChange = new StringBuffer();

      timeChange.append(time.substring(0, 2)).append(":").append(time.substring(2, 4)).append(":")
          .append(time.substring(4, 6));

      returnValue = timeChange.toString();
    }

    return returnValue;
  }

  /**
   * 変換時間表現YYMMDDsHHMM
   * @param String
   * @return
   */
  private String time1Converter(String time) {

    // Replaces every slash with a space, then cuts the first 13 characters into pieces of two,
    // two, five, two and two. So 010203/040506 becomes 010203 040506 and then 01/02/03 04:05:06.
    // The five-character piece carries the third pair, the space and the hour together.
    String returnValue = "";

    if (null != time && !"".equals(time)) {

      StringBuffer timeChange = new StringBuffer();

      time = time.replace("/", " ");

      timeChange.append(time.substring(0, 2)).append("/").append(time.substring(2, 4)).append("/")
          .append(time.substring(4, 9)).append(":").append(time.substring(9, 11)).append(":")
          .append(time.substring(11, 13));

      returnValue = timeChange.toString();
    }
    return returnValue;
  }

  /**
   * 時刻方法：変換処理hhmm→ＨＨ：ＭＭ
   * @param String
   * @return
   */
  private String time2Converter(String time) {

    // 1234 becomes 12:34, and characters after the fourth are dropped.
    String returnValue = "";

    if (null != time && !"".equals(time)) {

      StringBuffer timeChange = new StringBuffer();

      timeChange.append(time.substring(0, 2)).append(":").append(time.substring(2, 4));

      returnValue = timeChange.toString();
    }

    return returnValue;
  }

  /**
   * 異常終了情報DTOを返します。
   * @return abnormalEndDto 異常終了情報DTO
   */
  public AbnormalEndDto getAbnormalEndDto() {
    return abnormalEndDto;
  }

  /**
   * 異常終了情報DTOを設定します。
   * @param abnormalEndDto 異常終了情報DTO
   */
  public void setAbnormalEndDto(final AbnormalEndDto abnormalEndDto) {
    this.abnormalEndDto = abnormalEndDto;
  }

  /**
   * ネットワークログ情報DTOを返します。
   * @return networkLogDto ネットワークログ情報DTO
   */
  public NetworkLogDto getNetworkLogDto() {
    return networkLogDto;
  }

  /**
   * ネットワークログ情報DTOを設定します。
   * @param networkLogDto ネットワークログ情報DTO
   */
  public void setNetworkLogDto(final NetworkLogDto networkLogDto) {
    this.networkLogDto = networkLogDto;
  }

  /**
   * データ待ち情報DTOを返します。
   * @return dataWaitingDto データ待ち情報DTO
   */
  public DataWaitingDto getDataWaitingDto() {
    return dataWaitingDto;
  }

  /**
   * データ待ち情報DTOを設定します。
   * @param dataWaitingDto データ待ち情報DTO
   */
  public void setDataWaitingDto(final DataWaitingDto dataWaitingDto) {
    this.dataWaitingDto = dataWaitingDto;
  }

  /**
   * 負荷分散情報DTOを返します。
   * @return loadBreakUpInfoDto 負荷分散情報DTO
   */
  public LoadBreakUpInfoDto getLoadBreakUpInfoDto() {
    return loadBreakUpInfoDto;
  }

  /**
   * 負荷分散情報DTOを設定します。
   * @param loadBreakUpInfoDto 負荷分散情報DTO
   */
  public void setLoadBreakUpInfoDto(final LoadBreakUpInfoDto loadBreakUpInfoDto) {
    this.loadBreakUpInfoDto = loadBreakUpInfoDto;
  }

  /**
   * ネットワークチェックファイル情報DTOを返します。
   * @return networkCheckFileInfoDto ネットワークチェックファイル情報DTO
   */
  public NetworkCheckFileInfoDto getNetworkCheckFileInfoDto() {
    return networkCheckFileInfoDto;
  }

  /**
   * ネットワークチェックファイル情報DTOを設定します。
   * @param networkCheckFileInfoDto ネットワークチェックファイル情報DTO
   */
  public void setNetworkCheckFileInfoDto(final NetworkCheckFileInfoDto networkCheckFileInfoDto) {
    this.networkCheckFileInfoDto = networkCheckFileInfoDto;
  }

  /**
   * 実行中ネットワーク情報DTOを返します。
   * @return 実行中ネットワーク情報DTO
   */
  public NetworkExecutingInfoDto getNetworkExecutingInfoDto() {
    return networkExecutingInfoDto;
  }

  /**
   * 実行中ネットワーク情報DTOを設定します。
   * @param networkExecutingInfoDto 実行中ネットワーク情報DTO
   */
  public void setNetworkExecutingInfoDto(final NetworkExecutingInfoDto networkExecutingInfoDto) {
    this.networkExecutingInfoDto = networkExecutingInfoDto;
  }

  /**
   * 予定情報DTOを返します。
   * @return 予定情報＃DTO
   */
  public NetworkWaitingExecutionInfoDto getNetworkWaitingExecutionInfoDto() {
    return networkWaitingExecutionInfoDto;
  }

  /**
   * 予定情報DTOを設定します。
   * @param networkWaitingExecutionInfoDto 予定情報DTO
   */
  public void setNetworkWaitingExecutionInfoDto(
      final NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDto) {
    this.networkWaitingExecutionInfoDto = networkWaitingExecutionInfoDto;
  }

  /**
   * 資源獲得情報DTOを返します。
   * @return resourceGetInfoDto 資源獲得情報DTO
   */
  public ResourceGetInfoDto getResourceGetInfoDto() {
    return resourceGetInfoDto;
  }

  /**
   * 資源獲得情報DTOを設定します。
   * @param resourceGetInfoDto 資源獲得情報DTO
   */
  public void setResourceGetInfoDto(final ResourceGetInfoDto resourceGetInfoDto) {
    this.resourceGetInfoDto = resourceGetInfoDto;
  }

  /**
   * タイマーキュー情報DTOを返します。
   * @return timerQueueInfoDto タイマーキュー情報DTO
   */
  public TimerQueueInfoDto getTimerQueueInfoDto() {
    return timerQueueInfoDto;
  }

  /**
   * タイマーキュー情報DTOを設定します。
   * @param timerQueueInfoDto タイマーキュー情報DTO
   */
  public void setTimerQueueInfoDto(final TimerQueueInfoDto timerQueueInfoDto) {
    this.timerQueueInfoDto = timerQueueInfoDto;
  }

  /**
   * 監視情報の取得サービスを返します。
   * @return MonitorInfoGetService
   */
  public MonitorInfoGetService getMonitorInfoGetService() {
    return monitorInfoGetService;
  }

  /**
   * 監視情報の取得サービスを設定します。
   * @param monitorInfoGetService 監視情報の取得サービス
   */
  public void setMonitorInfoGetService(final MonitorInfoGetService monitorInfoGetService) {
    this.monitorInfoGetService = monitorInfoGetService;
  }

  /**
   * SearchResultを返します。
   * @return SearchResult
   */
  public SearchResult getSearchResult() {
    return searchResult;
  }

  /**
   * SearchResultを設定します。
   * @param searchResult SearchResult
   */
  public void setSearchResult(final SearchResult searchResult) {
    this.searchResult = searchResult;
  }

  /**
   * 監視オペレーション情報一覧DTOを返します。
   * @return monitorWatchDto 監視オペレーション情報一覧DTO
   */
  public MonitorWatchDto getMonitorWatchDto() {
    return monitorWatchDto;
  }

  /**
   * 監視オペレーション情報一覧DTOを設定します。
   * @param monitorWatchDto 監視オペレーション情報一覧DTO
   */
  public void setMonitorWatchDto(final MonitorWatchDto monitorWatchDto) {
    this.monitorWatchDto = monitorWatchDto;
  }

  /**
   * 条件表を返します。
   * @return 条件表
   */
  public Condition getCond() {
    return cond;
  }

  /**
   * 条件表を設定します。
   * @param cond 条件表
   */
  public void setCond(final Condition cond) {
    this.cond = cond;
  }

  /**
   * 稼働日情報DTOを返します。
   * @return operationDayInfoDto 稼働日情報DTO
   */
  public OperationDayInfoDto getOperationDayInfoDto() {
    return operationDayInfoDto;
  }

  /**
   * 稼働日情報DTOを設定します。
   * @param operationDayInfoDto 稼働日情報DTO
   */
  public void setOperationDayInfoDto(final OperationDayInfoDto operationDayInfoDto) {
    this.operationDayInfoDto = operationDayInfoDto;
  }

  /**
   * データ待ち情報リストを返します。
   * @return ArrayList<DataWaitingResultDto>
   */
  public ArrayList<DataWaitingResultDto> getDataWaitingResultList() {
    return dataWaitingResultList;
  }

  /**
   * データ待ち情報リストを設定します。
   * @param dataWaitingResultList データ待ち情報リスト
   */
  public void setDataWaitingResultList(final ArrayList<DataWaitingResultDto> dataWaitingResultList) {
    this.dataWaitingResultList = dataWaitingResultList;
  }

  /**
   * 監視中負荷分散情報結果＃１を返します。
   * @return ArrayList<LoadBreakUpInfoResultDto>
   */
  public ArrayList<LoadBreakUpInfoResultDto> getLoadBreakUpInfoResultList() {
    return loadBreakUpInfoResultList;
  }

  /**
   * 監視中負荷分散情報結果＃１を設定します。
   * @param loadBreakUpInfoResultList 監視中負荷分散情報結果＃１
   */
  public void setLoadBreakUpInfoResultList(
      final ArrayList<LoadBreakUpInfoResultDto> loadBreakUpInfoResultList) {
    this.loadBreakUpInfoResultList = loadBreakUpInfoResultList;
  }

  /**
   * 予定情報＃時刻情報を返します。
   */
  public String getScheduleDate() {
    return scheduleDate;
  }

  /**
   * 予定情報＃時刻情報を設定します。
   * @param scheduleDate 予定情報＃時刻情報
   */
  public void setScheduleDate(final String scheduleDate) {
    this.scheduleDate = scheduleDate;
  }

  /**
   * 予定情報＃ＪＯＢ**を返します。
   */
  public String getExecuteId() {
    return executeId;
  }

  /**
   * 予定情報＃ＪＯＢ**を設定します。
   * @param executeId 予定情報＃ＪＯＢ**
   */
  public void setExecuteId(final String executeId) {
    this.executeId = executeId;
  }

  /**
   * 予定情報＃ネットワークＩＤを返します。
   * @return
   */
  public String getNetworkId() {
    return networkId;
  }

  /**
   * 予定情報＃ネットワークＩＤを設定します。
   * @param networkId 予定情報＃ネットワークＩＤ
   */
  public void setNetworkId(final String networkId) {
    this.networkId = networkId;
  }

  /**
   * 負荷分散情報＃システムグループ修飾子を返します。
   */
  public String getSystemGroupQualifier() {
    return systemGroupQualifier;
  }

  /**
   * 負荷分散情報＃システムグループ修飾子を設定します。
   * @param systemGroupQualifier 負荷分散情報＃システムグループ修飾子
   */
  public void setSystemGroupQualifier(final String systemGroupQualifier) {
    this.systemGroupQualifier = systemGroupQualifier;
  }

  /**
   * システム資源グループ修飾子一覧情報のKeyを返します。
   */
  public SysGqprDto getKeySysGqprDto() {
    return keySysGqprDto;
  }

  /**
   * システム資源グループ修飾子一覧情報のKeyを設定します。
   * @param keySysGqprDto システム資源グループ修飾子一覧情報のKey
   */
  public void setKeySysGqprDto(final SysGqprDto keySysGqprDto) {
    this.keySysGqprDto = keySysGqprDto;
  }

  /**
   * システム修飾子サービスを返します。
   * @return SystemQualifierService
   */
  public SystemQualifierService getSystemQualifierService() {
    return systemQualifierService;
  }

  /**
   * システム修飾子サービスを設定します。
   * @param systemQualifierService システム修飾子サービス
   */
  public void setSystemQualifierService(final SystemQualifierService systemQualifierService) {
    this.systemQualifierService = systemQualifierService;
  }

  /**
   * 「システム資源グループ修飾子一覧情報SearchResult」を参照して返します。
   * @return SearchResult
   */
  public SearchResult getSysGQprSearchResult() {
    // 参照処理
    referGrpList();
    // The getter runs referGrpList first, so each read by the page queries the service again and
    // rebuilds keySysGqprDto. A value stored by setSysGQprSearchResult is replaced on the next
    // read.
    return sysGQprSearchResult;
  }

  /**
   * 「システム資源グループ修飾子一覧情報SearchResult」を設定します。
   * @param sysGQprSearchResult システム資源グループ修飾子一覧情報SearchResult
   */
  public void setSysGQprSearchResult(final SearchResult sysGQprSearchResult) {
    this.sysGQprSearchResult = sysGQprSearchResult;
  }

  /**
   * 条件SYSGROUPQUALIFIER(SYSGQPR)を返します。
   */
  public Condition getCondSysGrpQlf() {
    return condSysGrpQlf;
  }

  /**
   * 条件SYSGROUPQUALIFIER(SYSGQPR)を設定します。
   * @param condSysGrpQlf
   */
  public void setCondSysGrpQlf(Condition condSysGrpQlf) {
    this.condSysGrpQlf = condSysGrpQlf;
  }

  /**
   * Key SYSTEMQUALIFIER(SYSQLF）を返します。
   */
  public SysQprDto getKeySysQprDto() {
    return keySysQprDto;
  }

  /**
   * Key SYSTEMQUALIFIER(SYSQLF）を設定します。
   * @param keySysQprDto
   */
  public void setKeySysQprDto(SysQprDto keySysQprDto) {
    this.keySysQprDto = keySysQprDto;
  }

  /**
   * 条件SYSTEMQUALIFIER(SYSQPR)を返します。 */
  public Condition getCondSysQlf() {
    return condSysQlf;
  }

  /**
   * 条件SYSTEMQUALIFIER(SYSQPR)を設定します。 */
  public void setCondSysQlf(Condition condSysQlf) {
    this.condSysQlf = condSysQlf;
  }

  /**
   * LIST SYSTEMQUALIFIER(SYSQPR) */
  public SearchResult getSysQprSearchResult() {
    return sysQprSearchResult;
  }

  /**
   * LIST SYSTEMQUALIFIER(SYSQPR) */
  public void setSysQprSearchResult(SearchResult sysQprSearchResult) {
    this.sysQprSearchResult = sysQprSearchResult;
  }

  /**
   * Key SYSTEMGRP(SYSGQPR)を返します。
   * @return  システム資源グループ修飾子DTO
   */
  public SysGqprDto getKeySysGqprDtDto() {
    return keySysGqprDtDto;
  }

  /**
     * Key SYSTEMGRP(SYSGQPR)を設定します。
     * @param keySysGqprDtDto システム資源グループ修飾子DTO
     */
  public void setKeySysGqprDtDto(SysGqprDto keySysGqprDtDto) {
    this.keySysGqprDtDto = keySysGqprDtDto;
  }

  /**
      * システム資源グループ修飾子DTOを返します。
      * @return  システム資源グループ修飾子DTO
      */
  public SysGqprDto getSysGQprDto() {
    return sysGQprDto;
  }

  /**
   * * システム資源グループ修飾子DTOを設定します。
   *  @param sysGQprDto システム資源グループ修飾子DTO
   */
  public void setSysGQprDto(SysGqprDto sysGQprDto) {
    this.sysGQprDto = sysGQprDto;
  }

  /**
   * baseUtilsを返します。
   * @return baseUtils
   */
  public BaseUtils getBaseUtils() {
    return baseUtils;
  }

  /**
   * baseUtilsを設定します。
   */
  public void setBaseUtils(BaseUtils baseUtils) {
    this.baseUtils = baseUtils;
  }

  /**
   * 負荷分散情報＃プルダウン：状態選択を返します。
   * @return onOff
   */
  public String getOnOff() {
    return this.onOff;
  }

  /**
   * 負荷分散情報＃プルダウン：状態選択を設定します。
   */
  public void setOnOff(String onOff) {
    // The posted value is trimmed so that ON and OFF compare exactly in the switch action. A null
    // value makes trim throw.
    this.onOff = onOff.trim();
  }

  /**
   * 負荷分散情報選択：システム修飾子を返します。
   * @return systemQualifier
   */
  public String getSystemQualifier() {
    return this.systemQualifier;
  }

  /**
   * 負荷分散情報選択：システム修飾子を設定します。
   */
  public void setSystemQualifier(String sysq) {
    // Trimmed before it is put into the switch parameter after lbsq=. A null value makes trim
    // throw.
    this.systemQualifier = sysq.trim();
  }

  public MonitorRequestService getMonitorRequestService() {
    return monitorRequestService;
  }

  public void setMonitorRequestService(MonitorRequestService monitorRequestService) {
    this.monitorRequestService = monitorRequestService;
  }

  /**
   * ログイン情報を受け取ります。
   * @param ログイン情報
   */
  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  /**
   *  UserInfo
   */
  public UserInfo getUserInfo() {
    return this.userInfo;
  }

  /**
   *  MonitorIDを取得する
   */
  public String getMonitorIDTemp() {
    return this.monitorIDTemp;
  }

  /**
   * IDを設定します。
   */
  public void setMonitorIDTemp( String monitorID ) {
    // Overwrites the remembered monitor that the actions reading only monitorIDTemp will target.
    this.monitorIDTemp =  monitorID;
  }

  /**
   *  AgentIDを取得する
   */
  public String getAgentNameTemp() {
    return this.agentNameTemp;
  }



  /**
   * IDを設定します。
   */
  public void setAgentNameTemp( String agentName ) {
    // Overwrites the remembered agent name that the load-balancing and qualifier actions resolve
    // to an agent number.
    this.agentNameTemp = agentName;
  }

  /**
   * kmk001MonitorHIDを返します。
   * @return kmk001MonitorHIDを返します。
   */
  public String getKmk001MonitorHID() {
    return kmk001MonitorHID;
  }

  /**
   * kmk001MonitorHIDを設定します。
   * @param kmk001MonitorHID kmk001MonitorHIDO設定
   */
  public void setKmk001MonitorHID(String kmk001MonitorHID) {
    this.kmk001MonitorHID = kmk001MonitorHID;
  }

  /**
   * kmk001AgentHIDを返します。
   * @return kmk001AgentHIDを返します。
   */
  public String getKmk001AgentHID() {
    return kmk001AgentHID;
  }

  /**
   * kmk001AgentHIDを設定します。
   * @param kmk001AgentHID kmk001AgentHIDO設定
   */
  public void setKmk001AgentHID(String kmk001AgentHID) {
    this.kmk001AgentHID = kmk001AgentHID;
  }

  public String getMonitorWatchFormMonitorIDTemp() {
    return this.monitorWatchFormMonitorIDTemp;
  }

  public void setMonitorWatchFormMonitorIDTemp( String monitorID ) {
    // A non-empty value here replaces monitorIDTemp at the next list action. An empty value keeps
    // the remembered one.
    this.monitorWatchFormMonitorIDTemp =  monitorID;
  }

  public String getMonitorWatchFormAgentNameTemp() {
    return this.monitorWatchFormAgentNameTemp;
  }

  public void setMonitorWatchFormAgentNameTemp( String agentName ) {
    this.monitorWatchFormAgentNameTemp = agentName;
  }

  /**
   * True only for a non-null, non-empty value whose first character is neither * nor ?, so that
   * the value can be sent to the service as a prefix. AB* gives true; *AB and ?X give false.
   */
  private boolean needSearchCondition(String value){
    if(null != value && !"".equals(value) && !value.startsWith("*") && !value.startsWith("?")){
      return true;
    } else {
      return false;
    }
  }

  /**
   * 実行状況照会結果のリストを指定条件で絞込みを行う。
   * @param regexList 条件ＫＥＹリスト
   *
   * @throws ServiceException
   */
  private void checkResultListWithRegexList(ArrayList<String[]> regexList) throws ServiceException{

    // Does nothing when no patterns were collected, leaving the data flag as the service set it.
    // Otherwise every row is checked against every pattern in turn. The first pattern whose field
    // value fails StringUtils.matchPattern removes the row, and i steps back so the row that
    // slides into that slot is not skipped.
    if(0 < regexList.size() ){
      ArrayList<NetworkWaitingExecutionInfoResultDto> resultList = this.networkWaitingExecutionInfoDto.getNetworkWaitingExecutionInfoResultList();
      for(int i=0;i<resultList.size();i++){
        NetworkWaitingExecutionInfoResultDto dto = resultList.get(i);
        for(int j=0;j<regexList.size() && 0 < resultList.size();j++){
          String KeyName = regexList.get(j)[0];
          // Each $ in the pattern is prefixed with a backslash before it is passed to
          // StringUtils.matchPattern.
          String regex =  regexList.get(j)[1].replaceAll("\\$", "\\\\\\$");
          // キーの値を取得
          SearchRapDto rapDto = new SearchRapDto(dto, KeyName);
          String keyValue = rapDto.getValue();
          if(!StringUtils.matchPattern(keyValue,regex)){
            resultList.remove(i);
            i--;
            break;
          }
        }

      }
      // The data flag becomes the count of rows left, so a 0 after filtering makes the caller show
      // message 6.
      this.networkWaitingExecutionInfoDto.setDataFlg(resultList.size());
    }

  }

  public String getTableId() {
    return tableId;
  }

  public void setTableId(String tableid) {
    // Every list action passes this value to referVisibleColumnList before its query.
    this.tableId = tableid;
  }

  public List<NetworkExecutingInfoResultDto> getExecutingNetInfoDatalist() {
    return executingNetInfoDatalist;
  }

  public void setExecutingNetInfoDatalist(
      List<NetworkExecutingInfoResultDto> executingNetInfoDatalist) {
    this.executingNetInfoDatalist = executingNetInfoDatalist;
  }

  public List<NetworkWaitingExecutionInfoResultDto> getExecuteWaitNetInfoDatalist() {
    return executeWaitNetInfoDatalist;
  }

  public void setExecuteWaitNetInfoDatalist(
      List<NetworkWaitingExecutionInfoResultDto> executeWaitNetInfoDatalist) {
    this.executeWaitNetInfoDatalist = executeWaitNetInfoDatalist;
  }

  public List<NetworkLogResultDto> getNetworkLogListDatalist() {
    return networkLogListDatalist;
  }

  public void setNetworkLogListDatalist(List<NetworkLogResultDto> networkLogListDatalist) {
    this.networkLogListDatalist = networkLogListDatalist;
  }

  public List<ResourceGetInfoResultDto> getResourceTakeInfoDatalist() {
    return resourceTakeInfoDatalist;
  }

  public void setResourceTakeInfoDatalist(
      List<ResourceGetInfoResultDto> resourceTakeInfoDatalist) {
    this.resourceTakeInfoDatalist = resourceTakeInfoDatalist;
  }

  public List<LoadBreakUpInfoResultDto> getLoadBalancingInfoDatalist() {
    return loadBalancingInfoDatalist;
  }

  public void setLoadBalancingInfoDatalist(
      List<LoadBreakUpInfoResultDto> loadBalancingInfoDatalist) {
    this.loadBalancingInfoDatalist = loadBalancingInfoDatalist;
  }

  public List<TimerQueueInfoResultDto> getTimerQueueInfoDatalist() {
    return timerQueueInfoDatalist;
  }

  public void setTimerQueueInfoDatalist(
      List<TimerQueueInfoResultDto> timerQueueInfoDatalist) {
    this.timerQueueInfoDatalist = timerQueueInfoDatalist;
  }

  public List<AbnormalEndResultDto> getAbendInfoListDatalist() {
    return abendInfoListDatalist;
  }

  public void setAbendInfoListDatalist(
      List<AbnormalEndResultDto> abendInfoListDatalist) {
    this.abendInfoListDatalist = abendInfoListDatalist;
  }

  public List<DataWaitingResultDto> getDataWaitArriveInfoDatalist() {
    return dataWaitArriveInfoDatalist;
  }

  public void setDataWaitArriveInfoDatalist(
      List<DataWaitingResultDto> dataWaitArriveInfoDatalist) {
    this.dataWaitArriveInfoDatalist = dataWaitArriveInfoDatalist;
  }

  public List<NetworkCheckFileInfoResultDto> getNetworkCheckFileListDatalist() {
    return networkCheckFileListDatalist;
  }

  public void setNetworkCheckFileListDatalist(
      List<NetworkCheckFileInfoResultDto> networkCheckFileListDatalist) {
    this.networkCheckFileListDatalist = networkCheckFileListDatalist;
  }
  /**
   * 列表示サービスを受け取ります。
   * @param userColumnInfoService
   */
  public void setUserColumnInfoService(
      UserColumnInfoService userColumnInfoService) {
    this.userColumnInfoService = userColumnInfoService;
  }

public int getSortKey() {
	return sortKey;
}

/**
 * referMonitorList passes this to monitorWatchListSort, where 1, 2 and 3 pick monitor ID, agent
 * name and status. Any other value leaves the order as the service returned it.
 */
public void setSortKey(int sortKey) {
	this.sortKey = sortKey;
}

public int getSortType() {
	return sortType;
}

/**
 * 0 sorts ascending and 1 descending. Any other value keeps the service's order.
 */
public void setSortType(int sortType) {
	this.sortType = sortType;
}

public void setDealFlag(String dealFlag) {
	// A non-empty value makes referMonitorDetailSet send a change request with it. An empty value
	// skips the request but still reloads the detail.
	this.dealFlag = dealFlag;
}

public String getDealFlag() {
	return dealFlag;
}

  /**
   * システム修飾子を取得します。
   * <P>
   * 画面で選択された監視対象IDに紐づく、システム修飾子一覧を作成します。
   * </P>

   */
  public List<SelectItem> getSysQprItems(){
    // Rebuilds the option list on every read from the form's agent name and monitor ID, without
    // the fallback to the remembered values. Each qualifier is trimmed and used as both value and
    // label. On any exception the error is logged and the options added before the failure are
    // returned.
    sysQprItems = new ArrayList<SelectItem>();

    try {
      MonitorWatchDto monitorWatchDto = new MonitorWatchDto();
      //画面のエージェント名を使用する
      monitorWatchDto.setAgentName(monitorWatchFormAgentNameTemp);
      //画面の監視対象IDを使用する
      monitorWatchDto.setMonitorID(monitorWatchFormMonitorIDTemp);
      List<SysQprDto> sysQprList = monitorInfoGetService.referSysQprList(userInfo, monitorWatchDto);
      for(SysQprDto sysQpr : sysQprList){
        String sysQPr = sysQpr.getSysQPr().trim();
        sysQprItems.add(new SelectItem(sysQPr,sysQPr));
      }
    }catch (Exception ex) {
      LogWriter.exception(ex);
    }
    return sysQprItems;
  }

  public void setSysQprItems(List<SelectItem> sysQprItems) {
    // The stored list is replaced by the next getSysQprItems call, which always builds a new one.
    this.sysQprItems = sysQprItems;
  }

}
