/*
 * Drives the network watch chart screen, turning request fields (watch index, user, date, group,
 * network, page x/y) into search keys and then into chart data, per-page HTML and scaled area
 * images. Each public action first calls getCondition and setcondCondition, which fill the shared
 * status DTOs and networkResultCondDto and load the watch definition. It then delegates to
 * inherited com* routines and ChartService and returns a prefix string, while any error lands in
 * errMessage and exception. Layout starts in convertResult, which links each network to its
 * predecessors and successors, and continues in setPosition, which orders networks by dependency
 * and gives each one a column, a row and link strings. setPageInfo fills pageInfoMap and
 * pageInfoTagMap for a window of up to 3×3 pages, and setPageHtmlTag reads both to build page HTML
 * into object. getAreaBlock renders area images under a semaphore, claiming the status row before
 * drawing and recording the result or a failure status afterwards.
 */
package bsp.auto.managed.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LockObjectController;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.NetworkWatchAreaChartStatusDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.managed.chart.ChartManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.chart.ChartService;
import bsp.auto.service.monitor.MonitorInfoGetService;
import bsp.auto.service.watch.NetworkResultWatchService;
import bsp.auto.service.watch.WatchConditionDefineService;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * ネット監視チャート画面のManagedBean
 * 
 */
public class WatchChartManager extends ChartManager {
    /** 状態U */
    public static final int STATUS_U = 0;
    
    /** 状態Q */
    public static final int STATUS_Q = 1;
    
    /** 状態C */
    public static final int STATUS_C = 2;
    
    /** 状態X */
    public static final int STATUS_X = 3;
    
    /** 状態E */
    public static final int STATUS_E = 4;
    
    /** 状態A */
    public static final int STATUS_A = 5;
    
    /** 状態T */
    public static final int STATUS_T = 6;
    
    /** 状態S */
    public static final int STATUS_S = 7;
    
    /** 非表示 */
    public static final int STATUS_O = 8;
    
    /** 画面上でページ間の調整値（列） */
    public static final int PAGE_X_COL_MAX = 10;
    
    /** 画面上でページ間の調整値（行） */
    public static final int PAGE_Y_ROW_MAX = 10;
    
    /** 処理区分. 新規チャート作成 */
    public static final String METHOD_KBN_CREATE = "create";
    
    /** 処理区分. チャート取得 */
    public static final String METHOD_KBN_GETPAGE = "get";
    
    /** 処理区分. 取得状態チェック */
    public static final String METHOD_KBN_CHECK = "check";
    
    /** ユーザ状態. ユーザ定義(U) */
    public static final String USER_STATUS_U = "U";
    
    /** ユーザ状態. スケジュール(S) */
    public static final String USER_STATUS_S = "S";
    
    /** 表示条件フラグ. ON */
    public static final String CONDITION_DISPLAY_ON = "ON";
    
    /** 表示条件フラグ. OFF */
    public static final String CONDITION_DISPLAY_OFF = "OFF";
    
    /** NOTEX */
    public static final String NOTEX = "NOTEX";
    
    /**
     * Localized labels of seven business statuses, read once when the class loads. isWatchStatus
     * turns a configured label at index 0 to 6 into S, E, C, Q, X, A and T in that order, so the
     * order of this array and that mapping must change together.
     */
    private static final String[] ARRAY_LIST = {FacesUtils.getMessageResource("schedule"),
            FacesUtils.getMessageResource("normalEnd"), FacesUtils.getMessageResource("queueCancel"),
            FacesUtils.getMessageResource("queuing"), FacesUtils.getMessageResource("executing"),
            FacesUtils.getMessageResource("freeOn"), FacesUtils.getMessageResource("abend")};
    
    /** テーブル名* */
    private static final String TARGET_NAME = "x_areawatch";
    
    /** テーブル名に使用できる文字 */
    private static final Pattern TABLE_NAME_PATTERN = Pattern.compile("[\\p{L}\\p{N}_]+");
    
    /**
     * Compared with conFlag and with the upper-cased netStatusFlag; it holds the same text as
     * CONDITION_DISPLAY_ON, so either constant matches the same flag value.
     */
    private static final String ON = "ON";
    
    /**
     * When conFlag equals this value, networks outside the watch condition are dropped from page
     * data, predecessor strings, area images and ID search instead of being shown in a separate
     * color.
     */
    private static final String OFF = "OFF";
    
    /** モード */
    private String mode;
    
    /** 監視定義インデックス */
    private String index;
    
    /** ユーザ名 */
    private String userName;
    
    /** ネットワークグループID */
    private String netGroupName;
    
    /** グループ情報 */
    private String grpAgentName;
    
    /** ネットワークID */
    private String networkName;
    
    /** 日付 */
    private String date;
    
    /** プレフィックス */
    private String prefix;
    
    /** 取得間隔 */
    private String checkPeriod;
    
    /** X座標値 */
    private String x;
    
    /** Y座標値 */
    private String y;
    
    /** 対象 */
    private String object;
    
    /** 開始時ネット */
    private String startNetList;
    
    /** 終了時ネット */
    private String endNetList;
    
    /** チャート情報 */
    private HashMap<String, NetworkChartDataDto> pageInfoMap;
    /**
     * Holds the last result of referChartData; the constructor starts it as an empty SearchResult
     * so it is not null before the first query.
     */
    private SearchResult searchResult;
    
    /** ネット監視チャートServiceのインターフェース */
    private NetworkResultWatchService netRltWatchService;
    
    /** ネット監視定義 Service. */
    private WatchConditionDefineService watchConditionDefineService;
    
    /** 検索条件（ネット監視チャート） */
    private Condition condChart;
    
    /** 検索キー（ネット定義）. */
    private NetworkResultDto networkResultCondDto;
    
    /** 監視情報 */
    private WatchConditionDto watchConditionDto;
    
    /** チャートService */
    private ChartService chartService;
    
    /** ServiceExceptionパラメータ */
    private ServiceException exception;
    
    /** エラーメッセージ */
    private String errMessage;
    
    /** 処理区分 */
    private String netJobKbn;
    
    /** ネット監視結果のManagedBean. */
    private AlertResultWatchManager alertResultWatchManager;
    
    /** 最大ノード数 */
    private int[] maxRowsOfGroup;
    
    /**
     * Maps a group number (Integer) to a raw HashMap whose keys are the trimmed network IDs in
     * that group. sortNode seeds one group per start or isolated network and adds each later
     * network to the first group holding one of its predecessors; setXYPosition reads it to place
     * column-0 networks.
     */
    HashMap hmGrp = new HashMap();
    /**
     * Passed to every ChartService and monitor call and supplies the chart creation mode and area
     * history limits, so it must be injected before any action runs.
     */
    private UserInfo userInfo;
    
    /** ネットワークマップ 非表示の条件データ */
    private HashMap<String, String> outCondMap;
    
    /** ネットワークマップ(ネットワークID,NetworkResultDto) */
    private HashMap<String, NetworkResultDto> netwkMap;
    
    /**
     * Sort position written by checkAftList and read at once by adjustAftList; it holds the
     * counter value that addAftList stored for the successor that a new start network shares with
     * an earlier one.
     */
    private int pos;
    
    /** ネット監視結果 ソート */
    private ArrayList<AbstractDto> arraySortList;
    
    /** 条件フラグ */
    private String conFlag;
    
    /** ページ情報 HTML */
    private HashMap<String, String> pageInfoTagMap;
    
    /** 翌業務背景色 */
    private String aftBKColor;
    
    /** 当業務背景色 */
    private String nowBKColor;
    
    /** 前業務背景色 */
    private String befBKColor;
    
    /**
     * Operation date of the customize monitor; setColorOperationDay sets it only when the
     * definition names a monitor and the lookup returns a record, otherwise it keeps its previous
     * value.
     */
    private String opeDayHID;
    
    /** 監視 Service. */
    private MonitorInfoGetService monitorInfoGetService;
    
    /** 監視Dto */
    private MonitorWatchDto monitorWatchDto;
    
    /** 稼動日 Dto. */
    private OperationDayInfoDto operationDayInfoDto;
    
    /** 定周期フラグ */
    private String refreshFlag;
    
    /** ネットステータスオプションフラグ */
    private String netStatusFlag;
    
    /**
     * コンストラクタ
     */
    public WatchChartManager() {
        super();
        // Every chart action returns prefix as its page name and the area-image actions return the
        // inherited areaPrefix, so these two values decide where each response goes.
        prefix = "x_watch";
        areaPrefix = "x_areawatch";
        // With netStatusFlag OFF, area images paint C, X, E, A, T, S and R/N/F/G networks in the
        // queuing color; only ON, in any letter case, gives each status its own color.
        netStatusFlag = OFF;
        // 画面イニシャル
        index = "";
        userName = "";
        netGroupName = "";
        networkName = "";
        date = "";
        // checkPeriod, x, y and mode start as "0" because several actions pass x and y to
        // Integer.parseInt; an empty string there would throw NumberFormatException.
        checkPeriod = "0";
        x = "0";
        y = "0";
        object = new String();
        exception = new ServiceException();
        errMessage = new String();
        mode = "0";
        pageInfoMap = new HashMap<String, NetworkChartDataDto>();
        outCondMap = new HashMap<String, String>();
        searchResult = new SearchResult(0);
        // Its key DTO is replaced with networkResultCondDto right before each chart query in
        // referChartDataEx and getLastDateTime1, so the DTO passed here serves only until the
        // first query.
        condChart = new Condition(1, 0, new NetworkResultDto(), new NetworkResultDto());
        networkResultCondDto = new NetworkResultDto();
        // false matches the all-groups branch of getCondition, which sets this flag again on every
        // action.
        networkResultCondDto.setIsGrpId(false);
        // Passed as the job kind to comStatusCheck, comCreateChart, comGetPageData, getPageData,
        // getAreaData and updateStatus; the same literal is given to checkNetStatus1 and
        // checkNetStatus2.
        this.netJobKbn = "netwatch";
        this.startNetList = "";
        this.endNetList = "";
        // convertResult collects one NetworkResultDto per network ID here, and setXYPosition later
        // reads their successor lists from it, so both depend on the same map.
        this.netwkMap = new HashMap<String, NetworkResultDto>();
        this.arraySortList = new ArrayList<AbstractDto>();
        // ON keeps out-of-condition networks visible, marked with their own color in area images
        // and shown as STATUS_S in page HTML; the page must set OFF to hide them.
        this.conFlag = CONDITION_DISPLAY_ON;
        pageInfoTagMap = new HashMap<String, String>();
    }
    
    /**
     * チャート情報取得（非同期）.
     * 
     * @see bsp.auto.managed.chart.ChartManager#referChartDataEx()
     * 
     * @return チャート検索結果
     * @throws ServiceException
     */
    @Override
    protected SearchResultChart referChartDataEx() throws ServiceException {
        // Setting the key on every call makes the query follow the keys built by the latest
        // getCondition and setcondCondition rather than those of an earlier request.
        this.condChart.setKeyDto(this.networkResultCondDto);
        return this.chartService.referChart(this.userInfo, this.condChart);
    }
    
    /**
     * チャートデータを登録する.
     * 
     * @param list ダミーイメージデータ
     * @param target ターゲット
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected void registChartDataList(final List<NetworkChartDto> list, final String target) throws ServiceException {
        chartService.registChartDataList(userInfo, list, target);
    }
    
    /**
     * チャートの状態をチェック
     * 
     * @return 遷移先のページ(Prefix)
     */
    public String statusCheck() {
        LogWriter.methodStart();
        
        try {
            // getCondition must run first to fill the watch status keys from index, user and date,
            // and setcondCondition then loads watchConditionDto, which the next two calls read.
            // Any failure, including a non-numeric index, is caught below and reported through
            // errorHandler instead of reaching the page.
            this.getCondition();
            this.setcondCondition(index, METHOD_KBN_CHECK);
            this.setColorOperationDay();
            // comStatusCheck receives the watch definition's last update date and time plus the
            // user's chart creation mode, all read from the definition and user just loaded.
            this.comStatusCheck(this.netJobKbn, this.checkPeriod, this.watchConditionDto.getLastupdatedate(),
                    this.watchConditionDto.getLastupdatetime(), this.userInfo.getChartCreateMode());
            // getMaxPositionOfWatchChart repeats getCondition and setcondCondition and then
            // overwrites object with the status number and x, y with page counts, so the response
            // carries those values whatever comStatusCheck left there. It handles its own
            // ServiceException; other exceptions from it fall into this catch.
            this.getMaxPositionOfWatchChart();
            LogWriter.methodEnd();
        } catch (final Throwable ex) {
            LogWriter.exception(ex);
            this.errorHandler(ex);
        }
        
        // The prefix is returned on failure too; the page has to read errMessage and exception to
        // tell success from failure.
        return prefix;
    }
    
    /**
     * エリアの状態をチェックする
     * 
     * @return 遷移先のページ(Prefix)
     */
    public String areaStatusCheck() {
        LogWriter.methodStart();
        try {
            // Both getAreaCondition and getCondition rebuild networkResultCondDto the same way;
            // getAreaCondition also fills the area status key (index, user, date, size, block X/Y,
            // network status, group) that referAreaChartStatus and the update methods use.
            this.getAreaCondition();
            this.getCondition();
            this.setcondCondition(index, METHOD_KBN_CHECK);
            // This must follow setcondCondition, because chcekDispStatus builds the temp table
            // name from userName, which setcondCondition replaces with the definition owner for
            // user type U.
            this.setAreaCondCondition();
            this.comAreaStatusCheck(this.netJobKbn, this.checkPeriod, this.userInfo.getChartCreateMode());
            
            // The row is read again here only when comAreaStatusCheck left areaObject empty; a
            // non-empty areaObject is returned as it stands.
            if (this.areaObject == null || "".equals(this.areaObject)) {
                NetworkWatchAreaChartStatusDto resultDto = new NetworkWatchAreaChartStatusDto();
                resultDto = this.referAreaChartStatus();
                this.areaObject = String.valueOf(resultDto.getStatus());
                final int status = Integer.parseInt(this.areaObject);
                // When the row reports STATUS_1, the image named by makeAreaChartName is looked
                // for under tempimage/wat. If it is missing, the row is reset to STATUS_0 with
                // empty times and zero size, areaObject follows, and areaStatusCheck calls itself
                // so the page gets the result of a check against the reset row.
                if (status == STATUS_1) {
                    this.areaChartName = this.makeAreaChartName(resultDto);
                    if (!isAreaChartExist(this.areaChartName, "tempimage/wat")) {
                        this.updateAreaChartStatus(STATUS_0, "", "", 0);
                        this.areaObject = String.valueOf(STATUS_0);
                        this.areaStatusCheck();
                    }
                }
            }
        } catch (final Throwable ex) {
            this.errorHandler(ex);
        }
        return areaPrefix;
    }
    
    /**
     * get Args for area chart.
     * 
     * @return void
     * 
     * @throws ServiceException
     */
    private void getAreaCondition() throws ServiceException {
        // チャートステータス
        this.networkWatchAreaChartStatusDto.setWatchIndex(Integer.parseInt(this.index));
        // The user ID set here may be replaced by setcondCondition for definitions of user type U,
        // so the final key holds the owner's ID.
        this.networkWatchAreaChartStatusDto.setUserId(this.userName);
        // dateConverter gives yyyyMMdd text, or an empty string when the date cannot be parsed,
        // and that value becomes part of the status key.
        this.networkWatchAreaChartStatusDto.setScheduleDate(this.dateConverter(this.date));
        
        // chartSize, chartBlockX and chartBlockY are inherited request fields; with index, user,
        // date, dispStatus, network status and group they form the nine-part key that
        // updateAreaChartStatus copies into its where-DTO.
        this.networkWatchAreaChartStatusDto.setSize(chartSize);
        this.networkWatchAreaChartStatusDto.setX(chartBlockX);
        this.networkWatchAreaChartStatusDto.setY(chartBlockY);
        this.networkWatchAreaChartStatusDto.setNetworkStatus(netStatusFlag);
        // The file size starts at -1 in this key; registAreaChartStatus writes 0, and
        // updateAreaChartStatus writes a size only when it is non-zero.
        this.networkWatchAreaChartStatusDto.setFileSize(-1);
        
        // テーブル ON,OFF
        final String groupId = setGroupIdForSubFlow(this.netGroupName);
        
        this.networkWatchAreaChartStatusDto.setGroupId(groupId);
        // 検索キー（ネット定義）
        this.networkResultCondDto.setDateFrom(dateConverter(date));
        this.networkResultCondDto.setAgentName(agentName);
        
        // This branch is the same as the one in getCondition; areaStatusCheck and getAreaBlock
        // call both, so the two copies must stay in step or the later call decides the keys.
        if ("A".equals(this.netGroupName)) { // ALL
            this.networkResultCondDto.setIsGrpId(false);
        } else if ("N".equals(this.netGroupName)) { // No GroupId
            this.networkResultCondDto.setIsGrpId(true);
        } else { // GroupId have
            this.networkResultCondDto.setNetgrpid(this.netGroupName);
            this.networkResultCondDto.setIsGrpId(false);
            // The group's agent name replaces the agent set above only when it is non-empty, so a
            // group without an agent keeps the request's agent filter.
            if (null != this.grpAgentName && !"".equals(this.grpAgentName)) {
                this.networkResultCondDto.setAgentName(this.grpAgentName);
            }
        }
    }
    
    /**
     * 条件外のネットワークの有無を確認する.
     * 
     * @return "ON"もしくは"OFF"もしくは"NOTEX"
     * 
     * @throws ServiceException サービス例外
     */
    private String chcekDispStatus() throws ServiceException {
        // Queries the temp table for rows whose exist flag is false, meaning networks outside the
        // watch condition. If any exist, the current conFlag (ON or OFF) is returned, otherwise
        // NOTEX, and the value becomes dispStatus in the area key and the image name.
        NetworkChartDataDto keyDto = new NetworkChartDataDto();
        keyDto.setExist(false);
        keyDto.setTableName(this.getTableName());
        final List<AbstractDto> noCondtionNetList = chartService.referChartDataByExist(this.userInfo, keyDto);
        
        // A null or empty list both count as none, so when every network meets the condition,
        // toggling conFlag keeps the same key and image name.
        if (null != noCondtionNetList && 0 != noCondtionNetList.size()) {
            return conFlag;
        } else {
            return NOTEX;
        }
    }
    
    /**
     * 監視チャートの最大座標位置を取得する
     * 
     * @return 遷移先のページ(Prefix)
     */
    public String getMaxPositionOfWatchChart() {
        LogWriter.methodStart();
        
        try {
            this.getCondition();
            // Each action sets mode to its own value: "1" here, "2" in createChart, "3" in getPage
            // and "4" in searchId.
            this.mode = "1";
            // "check" equals METHOD_KBN_CHECK, so the definition's business status list is kept
            // rather than cleared.
            this.setcondCondition(index, "check");
            NetworkWatchChartStatusDto resultDto = new NetworkWatchChartStatusDto();
            resultDto = this.referNetworkWatchStatus(this.networkWatchChartStatusDto);
            this.object = String.valueOf(resultDto.getStatus());
            
            // x and y start at "0" so that, unless the chart has reached STATUS_1, the page
            // receives zero pages.
            this.x = "0";
            this.y = "0";
            // 最大値と最小値を取得
            final String tableName = this.getTableName();
            // The key names only the temp table; referMaxX and referMaxY read the largest column
            // and row index stored in it.
            final Condition cond = new Condition(1, 0, new NetworkChartDataDto(),
                    new NetworkChartDataDto());
            NetworkChartDataDto dto = null;
            dto = new NetworkChartDataDto();
            dto.setTableName(tableName);
            cond.setKeyDto(dto);
            // 最大座標
            int maxX = 0;
            int maxY = 0;
            // チャート作成完了の場合
            final int status = Integer.parseInt(this.object);
            // Page counts are ceil((max+1)/10). Example: maxX 25 gives maxXT 26, and 26/10 is 2
            // with remainder 6, so 3 pages covering columns 0 to 29; maxX 9 gives 10, exactly 1
            // page. A maximum of 0 stays 0 here and is raised to 1 below.
            if (status == STATUS_1) {
                // SQL (チャートの最大座標位置を求める)
                maxX = this.chartService.referMaxX(this.userInfo, cond);
                maxY = this.chartService.referMaxY(this.userInfo, cond);
                
                if (maxX >= 0 && maxY >= 0) { // OK
                    int maxXT = 0;
                    if (maxX > 0) {
                        maxXT = maxX + 1;
                        maxX = maxXT / PAGE_X_COL_MAX;
                        if ((maxXT % PAGE_X_COL_MAX) > 0) {
                            maxX = maxX + 1;
                        }
                    } else {
                        maxX = 0;
                    }
                    int maxYT = 0;
                    if (maxY > 0) {
                        maxYT = maxY + 1;
                        maxY = maxYT / PAGE_Y_ROW_MAX;
                        if ((maxYT % PAGE_Y_ROW_MAX) > 0) {
                            maxY = maxY + 1;
                        }
                    } else {
                        maxY = 0;
                    }
                    // A chart whose nodes all sit in column 0 or row 0 still reports one page in
                    // that direction.
                    if (maxX == 0) {
                        maxX = 1;
                    }
                    if (maxY == 0) {
                        maxY = 1;
                    }
                    
                } else { // NG
                    // A negative maximum from either query gives 0 by 0 pages.
                    maxX = 0;
                    maxY = 0;
                }
                // x and y now hold page counts, not page numbers or node coordinates as in the
                // other actions.
                this.x = String.valueOf(maxX);
                this.y = String.valueOf(maxY);
            }
            LogWriter.methodEnd();
        } catch (final ServiceException ex) {
            LogWriter.exception(ex);
            this.errorHandler(ex);
        }
        return prefix;
    }
    
    /**
     * 監視チャートを作成する.
     * 
     * @return 遷移先のページ(Prefix)
     */
    public String createChart() {
        LogWriter.methodStart();
        
        try {
            this.getCondition();
            // "create" makes setcondCondition clear the definition's business status list, so
            // isWatchStatus returns false for every status while this request's data is processed.
            this.mode = "2";
            this.setcondCondition(index, "create");
            this.comCreateChart(this.netJobKbn);
            // object becomes "0" only after comCreateChart returns normally; the failure paths
            // below either leave it alone or clear it.
            this.object = "0";
            
        } catch (final Throwable ex) {
            LogWriter.exception(ex);
            this.errorHandler(ex);
            // On failure the chart status rows are set to STATUS_1 with the current time as update
            // time, through updateStatus on the watch, daily schedule and define status DTOs. If
            // that also fails, object is cleared and x, y are reset to "0".
            try {
                this.updateStatus(netJobKbn, STATUS_1, "", this.formatDate(new Date()), this.networkWatchChartStatusDto,
                        this.dailyNetworkScheduleChartStatusDto, this.networkDefineChartStatusDto);
            } catch (final Throwable e) {
                LogWriter.exception(ex);
                this.errorHandler(e);
                this.object = "";
                this.x = "0";
                this.y = "0";
            }
        }
        LogWriter.methodEnd();
        return prefix;
    }
    
    /**
     * 各ページの情報を取得し、ページのタグを作成する.
     * 
     * @return 遷移先のページ(Prefix)
     */
    public String getPage() {
        LogWriter.methodStart();
        
        try {
            this.getCondition();
            // Like createChart this loads with "create", clearing the status list; setPageHtmlTag
            // reloads the definition with METHOD_KBN_GETPAGE, so the list is present again
            // whenever that method runs.
            this.mode = "3";
            this.setcondCondition(index, "create");
            // 想定ページ表示に必要なテーブルを作成
            final String tableName = this.getTableName();
            // x and y are the requested page numbers; the temp table name comes from date, index
            // and userName as left by setcondCondition.
            this.comGetPageData(this.netJobKbn, this.x, this.y, tableName, this.networkName);
            // Colors and opeDayHID are refreshed after the page data so the response carries the
            // definition's current background colors.
            this.setColorOperationDay();
            LogWriter.methodEnd();
            return prefix;
        } catch (final Throwable ex) {
            LogWriter.exception(ex);
            this.errorHandler(ex);
            return prefix;
        }
    }
    
    /**
     * エリアブロックの画像を作成する.
     * 
     * @return 遷移先のページ(areaPrefix)
     */
    public String getAreaBlock() {
        LogWriter.methodStart();
        
        // isAcquired records whether this call holds a semaphore permit, so the finally block
        // releases only a permit it actually took.
        boolean isAcquired = false;
        try {
            this.getCondition();
            this.getAreaCondition();
            this.setcondCondition(index, "create");
            this.setAreaCondCondition();
            final String tableName = this.getTableName();
            HashMap<String, Boolean> netCondMap = new HashMap<String, Boolean>();
            // The exist map is loaded only when conFlag is OFF, because createAreaChartImage reads
            // it only in its OFF branches.
            if (OFF.equals(this.conFlag)) {
                netCondMap = this.getNetworkCondition(tableName, this.networkWatchChartStatusDto);
            }
            NetworkWatchChartStatusDto resultDto = new NetworkWatchChartStatusDto();
            resultDto = this.referNetworkWatchStatus(this.networkWatchChartStatusDto);
            // A missing watch status row ends the call before the semaphore is taken; the finally
            // block still logs the method end.
            if (resultDto == null) {
                return areaPrefix;
            }
            this.object = String.valueOf(resultDto.getStatus());
            
            // 最大値と最小値を取得
            final Condition cond = new Condition(1, 0, new NetworkChartDataDto(),
                    new NetworkChartDataDto());
            NetworkChartDataDto dto = null;
            dto = new NetworkChartDataDto();
            dto.setTableName(tableName);
            cond.setKeyDto(dto);
            
            // 最大座標
            int maxX = 0;
            int maxY = 0;
            // チャート作成完了の場合
            final int status = Integer.parseInt(this.object);
            // Same page-count arithmetic as getMaxPositionOfWatchChart; createAreaChartImage uses
            // the counts to scale the small image. When the chart is not at STATUS_1, both stay 0.
            if (status == STATUS_1) {
                // SQL (チャートの最大座標位置を求める)
                maxX = this.chartService.referMaxX(this.userInfo, cond);
                maxY = this.chartService.referMaxY(this.userInfo, cond);
                
                if (maxX >= 0 && maxY >= 0) { // OK
                    int maxXT = 0;
                    if (maxX > 0) {
                        maxXT = maxX + 1;
                        maxX = maxXT / PAGE_X_COL_MAX;
                        if ((maxXT % PAGE_X_COL_MAX) > 0) {
                            maxX = maxX + 1;
                        }
                    } else {
                        maxX = 0;
                    }
                    int maxYT = 0;
                    if (maxY > 0) {
                        maxYT = maxY + 1;
                        maxY = maxYT / PAGE_Y_ROW_MAX;
                        if ((maxYT % PAGE_Y_ROW_MAX) > 0) {
                            maxY = maxY + 1;
                        }
                    } else {
                        maxY = 0;
                    }
                    if (maxX == 0) {
                        maxX = 1;
                    }
                    if (maxY == 0) {
                        maxY = 1;
                    }
                    
                } else { // NG
                    maxX = 0;
                    maxY = 0;
                }
            }
            
            // The semaphore of multiplexController limits how many requests draw area images at
            // once. If the wait is interrupted, the call logs it and continues without a permit,
            // with isAcquired still false.
            try {
                this.multiplexController.getSemp().acquire();
                isAcquired = true;
                LogWriter.info(this.multiplexController.getSemp() + " Acquired");
            } catch (final InterruptedException e) {
                LogWriter.exception(e);
            }
            // Time used as the row's last date-time: the chart service's newest creation time when
            // it has the expected length, otherwise now.
            final String lastDateTime = this.getLastDateTime1();
            // The row is moved to STATUS_2 only when it is not already at STATUS_2, and the
            // returned update count decides the work: "1" means this request claimed the row and
            // draws; any other count means the row was already at STATUS_2 and drawing is skipped.
            // areaObject shows STATUS_2 either way.
            final String updCnt = this.updateAreaChartStatusByNot2(STATUS_2, lastDateTime, this.formatDate(new Date()), 0);
            this.areaObject = String.valueOf(STATUS_2);
            if ("1".equals(updCnt)) {
                
                // 削除対象の履歴数を取得する.
                final int historyNum = this.getDeleteHistoryNum(this.userInfo.getWatAreaChartHistorySizeByte(),
                        this.userInfo.getWatAreaChartDeleteSizeByte(), this.referFileSize());
                // The history count is computed here and again inside deleteWatImageFiles; the
                // lock is a shared static object, so only one bean at a time deletes old images.
                if (historyNum != 0) { // ロックする
                    synchronized (LockObjectController.deleteWatImageLock) {
                        // 不要なファイルを削除する.
                        this.deleteWatImageFiles();
                    }
                }
                // The row is read again after the STATUS_2 update so areaChartName reflects the
                // stored key values used for the file name.
                NetworkWatchAreaChartStatusDto tempResultDto = new NetworkWatchAreaChartStatusDto();
                tempResultDto = this.referAreaChartStatus();
                this.areaChartName = this.makeAreaChartName(tempResultDto);
                List<AbstractDto> chartDataInfo = new ArrayList<AbstractDto>();
                chartDataInfo = this.getAreaData(this.netJobKbn, tableName, this.networkWatchChartStatusDto,
                        this.networkDefineChartStatusDto, this.dailyNetworkScheduleChartStatusDto);
                // maxX and maxY are page counts, not coordinates.
                this.createAreaChartImage(chartDataInfo, netCondMap, maxX, maxY);
                this.areaObject = String.valueOf(STATUS_1);
                
                // The row is marked STATUS_1 with the inherited longLastModify turned into text
                // and intFilSize as file size, both read right after createAreaChartImage returns.
                this.updateAreaChartStatus(STATUS_1, "", this.chgLongTimeToString(this.longLastModify), this.intFilSize);
            }
        } catch (final Exception ex) {
            LogWriter.exception(ex);
            try {
                // Any failure after the claim leaves the row at STATUS_9 instead of STATUS_2; if
                // even that update fails it is only logged, and errorHandler still runs.
                this.updateAreaChartStatus(STATUS_9, "", "", 0);
                this.areaObject = String.valueOf(STATUS_9);
            } catch (final ServiceException e) {
                LogWriter.exception(e);
            }
            this.errorHandler(ex);
        } finally {
            // セマフォを解放する
            if (isAcquired) {
                this.multiplexController.getSemp().release();
                LogWriter.info(this.multiplexController.getSemp() + " Released");
            }
            LogWriter.methodEnd();
        }
        return areaPrefix;
    }
    
    /**
     * 不要な監視の区画画像を削除する.
     * 
     * @throws ServiceException サービス例外
     */
    public void deleteWatImageFiles() throws ServiceException {
        // getDeleteHistoryNum weighs the user's history size and delete size limits against the
        // current file sizes; 0 means nothing is removed.
        final int historyNum = this.getDeleteHistoryNum(this.userInfo.getWatAreaChartHistorySizeByte(),
                this.userInfo.getWatAreaChartDeleteSizeByte(), this.referFileSize());
        
        if (historyNum != 0) {
            final NetworkWatchAreaChartStatusDto tempResultDto = new NetworkWatchAreaChartStatusDto();
            tempResultDto.setDeleteHistoryNum(historyNum);
            final List<NetworkWatchAreaChartStatusDto> tempList = this.chartService.referDeleteHistory(userInfo,
                    tempResultDto);
            if (tempList != null) {
                // The entry at historyNum-1 of the deletion history supplies the cutoff update
                // time. Rows keyed by that time are set to STATUS_8, createDelFileList lists their
                // files under tempimage/wat, and history rows are deleted only when deleteFile
                // reports success.
                final String updDateTime = tempList.get(historyNum - 1).getUpdateDateTime();
                try { // 削除対象ファイルのステータスを変更（８に変更）
                    this.updateAreaChartStatusByDel(STATUS_8, updDateTime);
                    tempResultDto.setUpdateDateTime(updDateTime);
                    final List<String> fileList = createDelFileList(updDateTime, "tempimage/wat");
                    final boolean isSuccess = deleteFile(this.userInfo, fileList, new NetworkWatchChartStatusDto());
                    if (isSuccess) {
                        this.chartService.deleteChartHistory(userInfo, tempResultDto);
                    }
                } catch (final Exception e) {
                    throw new ServiceException(e);
                } finally {
                    // The finally block sets the rows keyed by the cutoff time back to STATUS_0
                    // after success and failure alike; any exception inside is rethrown wrapped in
                    // ServiceException.
                    this.updateAreaChartStatusByDel(STATUS_0, updDateTime);
                }
            }
        }
    }
    
    /**
     * 監視対象のエリアチャートのデータを取得する.
     * 
     * @param keyDto ネットワークチャートDto
     * 
     * @return 監視対象のエリアチャートデータ
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected List<AbstractDto> referAreaChartData(final NetworkChartDataDto keyDto) throws ServiceException {
        List<AbstractDto> list = new ArrayList<AbstractDto>();
        list = this.chartService.referAreaChartData(this.userInfo, keyDto);
        return list;
    }
    
    /**
     * エリア画像を作成する.
     * 
     * @param dataInfo 画像データリスト
     * 
     * @param map エリアチャート情報
     * 
     * @param pageMaxX X座標の最大ページ
     * 
     * @param pageMaxY Y座標の最大ページ
     * 
     * @throws IOException IO例外
     * 
     * @throws ServiceException サービス例外
     */
    private void createAreaChartImage(final List<AbstractDto> dataInfo, final HashMap<String, Boolean> map,
            final int pageMaxX, final int pageMaxY) throws IOException, ServiceException {
        
        // Defaults give a small-sized image at zoom 1 with zero per-page offsets; the size
        // branches below replace them, and an unknown chartSize draws with node sizes of 0.
        int chartLength = SMALL_X;
        int chartHeight = SMALL_Y;
        double zoomX = 1;
        double zoomY = 1;
        int netLength = 0;
        int netHeight = 0;
        int netDistanceX = 0;
        int netDistanceY = 0;
        int netPerPNumX = 0;
        int netPerPNumY = 0;
        int pointAX = 0;
        int pointAY = 0;
        int pointBX = 0;
        int pointBY = 0;
        int rectX = 0;
        int rectY = 0;
        if ("small".equals(chartSize)) {
            chartLength = SMALL_X;
            chartHeight = SMALL_Y;
            netLength = 6;
            netHeight = 3;
            netDistanceX = 6;
            netDistanceY = 3;
            // The small image squeezes all pages into SMALL_X by SMALL_Y. Each column step is
            // netLength + netDistanceX = 12 unscaled pixels, so with 3 pages across the unscaled
            // width is 3 × 10 × 12 = 360 and zoomX = SMALL_X / 360. netPerPNum stays 0, so block
            // offsets have no effect.
            zoomX = (double) SMALL_X / (pageMaxX * PAGE_X_COL_MAX * (netLength + netDistanceX));
            zoomY = (double) SMALL_Y / (pageMaxY * PAGE_Y_ROW_MAX * (netHeight + netDistanceY));
        } else if ("middle".equals(chartSize)) {
            // Middle and big keep zoom 1 and subtract chartBlock × netPerPNum from node
            // coordinates, so only nodes of the requested block land inside the image; Graphics2D
            // does not paint whatever is drawn outside its bounds.
            chartLength = MIDDLE_X;
            chartHeight = MIDDLE_Y;
            netLength = NET_LENGTH_MIDDLE;
            netHeight = NET_HEIGHT_MIDDLE;
            netDistanceX = NET_DISTANCE_MIDDLE_X;
            netDistanceY = NET_DISTANCE_MIDDLE_Y;
            netPerPNumX = MIDDLE;
            netPerPNumY = MIDDLE;
        } else if ("big".equals(chartSize)) {
            chartLength = BIG_X;
            chartHeight = BIG_Y;
            netLength = NET_LENGTH_BIG;
            netHeight = NET_HEIGHT_BIG;
            netDistanceX = NET_DISTANCE_BIG_X;
            netDistanceY = NET_DISTANCE_BIG_Y;
            netPerPNumX = BIG;
            netPerPNumY = BIG;
        }
        
        final int areaSearchPageX = chartBlockX;
        final int areaSearchPageY = chartBlockY;
        // A TYPE_INT_RGB image starts black, so it is filled with the background color before
        // anything else is drawn.
        final BufferedImage image = new BufferedImage(chartLength, chartHeight, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = (Graphics2D) image.getGraphics();
        g.setColor(SUBCHART_BACKGROUND_COLOR);
        g.fillRect(0, 0, chartLength, chartHeight);
        /* 先行・後行関係情報を描画する */
        if ("big".equals(chartSize)) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            String networkId = "";
            for (final AbstractDto info : dataInfo) {
                final NetworkChartDataDto dto = (NetworkChartDataDto) info;
                // When conFlag is OFF, networks outside the condition get no lines at all.
                if (!dto.getExist() && OFF.equals(this.conFlag)) {
                    continue;
                }
                final List<Integer> preX = new ArrayList<Integer>();
                final List<Integer> preY = new ArrayList<Integer>();
                final List<Integer> aftX = new ArrayList<Integer>();
                final List<Integer> aftY = new ArrayList<Integer>();
                // Predecessor text has the form built by setXYPosition, e.g.
                // "['N1',0,3],['N2',0,5]". Splitting on "]," gives "['N1',0,3" and "['N2',0,5]";
                // splitting each on "," yields ID, column and row, with a trailing "]" stripped
                // from the row. A single entry contains no "]," and is split directly.
                if (!"".equals(dto.getPrevinfoS()) && dto.getPrevinfoS() != null) {
                    if (dto.getPrevinfoS().indexOf("],") != -1) {
                        final String[] preList = dto.getPrevinfoS().split("],");
                        for (final String pInfo : preList) {
                            final String[] preInfo = pInfo.split(",");
                            if (OFF.equals(this.conFlag)) {
                                // When OFF, the ID is cleaned of "[" and quotes and looked up in
                                // the exist map from getNetworkCondition; predecessors outside the
                                // condition get no line.
                                networkId = preInfo[0].replace("[", "").replace("'", "");
                                if (!map.get(networkId)) {
                                    continue;
                                }
                            }
                            preX.add(Integer.valueOf(preInfo[1]));
                            preY.add(Integer.valueOf(preInfo[2].replace("]", "")));
                        }
                    } else {
                        final String[] preInfo = dto.getPrevinfoS().split(",");
                        if (OFF.equals(conFlag)) {
                            networkId = preInfo[0].replace("[", "").replace("'", "");
                            if (map.get(networkId)) {
                                preX.add(Integer.valueOf(preInfo[1]));
                                preY.add(Integer.valueOf(preInfo[2].replace("]", "")));
                            }
                        } else {
                            preX.add(Integer.valueOf(preInfo[1]));
                            preY.add(Integer.valueOf(preInfo[2].replace("]", "")));
                        }
                    }
                }
                
                // Successor links use the same format but are not filtered by the condition map.
                if (!"".equals(dto.getAftinfoS()) && dto.getAftinfoS() != null) {
                    if (dto.getAftinfoS().indexOf("],") != -1) {
                        final String[] aftList = dto.getAftinfoS().split("],");
                        for (final String aInfo : aftList) {
                            final String[] aftInfo = aInfo.split(",");
                            aftX.add(Integer.valueOf(aftInfo[1]));
                            aftY.add(Integer.valueOf(aftInfo[2].replace("]", "")));
                        }
                    } else {
                        final String[] aftInfo = dto.getAftinfoS().split(",");
                        aftX.add(Integer.valueOf(aftInfo[1]));
                        aftY.add(Integer.valueOf(aftInfo[2].replace("]", "")));
                    }
                }
                
                g.setColor(SUBCHART_LINE_COLOR);
                // With box width L and gap D, the right edge of column c is (c+1)L + cD and the
                // left edge is c(L+D), both after subtracting the block offset; rows use their box
                // middle, row × (H + gap) + H/2. Each predecessor line runs from its right edge to
                // this node's left edge. Example with L = D = 6: column 2 ends at 30 and column 3
                // starts at 36.
                for (int i = 0; i < preX.size(); i++) {
                    pointAX = (int) ((((preX.get(i) - areaSearchPageX * netPerPNumX) + 1) * netLength + 
                            (preX.get(i) - areaSearchPageX * netPerPNumX)
                            * netDistanceX) * zoomX);
                    pointAY = (int) ((((preY.get(i) - areaSearchPageY * netPerPNumY))
                            * (netHeight + netDistanceY) + netHeight / 2) * zoomY);
                    pointBX = (int) ((dto.getX() - areaSearchPageX * netPerPNumX) * (netLength + netDistanceX) * zoomX);
                    pointBY = (int) (((dto.getY() - areaSearchPageY * netPerPNumY) * (netHeight + netDistanceY) + netHeight / 2)
                            * zoomY);
                    
                    g.drawLine(pointAX, pointAY, pointBX, pointBY);
                }
                // Successor lines use the same formulas, from this node's right edge to each
                // successor's left edge.
                for (int i = 0; i < aftY.size(); i++) {
                    pointAX = (int) ((((dto.getX() - areaSearchPageX * netPerPNumX) + 1) * netLength + 
                            (dto.getX() - areaSearchPageX * netPerPNumX)
                            * netDistanceX) * zoomX);
                    pointAY = (int) ((((dto.getY() - areaSearchPageY * netPerPNumY)) * (netHeight + netDistanceY) + netHeight
                            / 2) * zoomY);
                    pointBX = (int) ((aftX.get(i) - areaSearchPageX * netPerPNumX) * (netLength + netDistanceX) * zoomX);
                    pointBY = (int) (((aftY.get(i) - areaSearchPageY * netPerPNumY) * (netHeight + netDistanceY) + netHeight / 2)
                            * zoomY);
                    g.drawLine(pointAX, pointAY, pointBX, pointBY);
                }
            }
        }
        boolean isFontBlack = true;
        for (final AbstractDto info : dataInfo) {
            isFontBlack = true;
            final NetworkChartDataDto data = (NetworkChartDataDto) info;
            
            // 色を計算
            if ("small".equals(chartSize)) {
                g.setColor(NETWORK_STATUS_BLACK);
            } else {
                // toUpperCase lets "on" in any letter case turn on per-status colors.
                final boolean stsFlag = (ON.equals(this.netStatusFlag.toUpperCase()));
                
                // grpFlag follows the same rules as in setPageHtmlTag: "A" accepts all, "N"
                // accepts only networks with a blank group, and any other value needs a matching
                // group and, when grpAgentName is set, a matching agent.
                boolean grpFlag = true;
                if (!"A".equals(netGroupName)) {
                    if ("N".equals(netGroupName)) {
                        if (data.getGroupid() != null && !"".equals(data.getGroupid().trim())) {
                            grpFlag = false;
                        }
                    } else if (data.getGroupid() == null || !netGroupName.equals(data.getGroupid().trim())
                            || (grpAgentName != null && !grpAgentName.equals(data.getAgentName().trim()))) {
                        grpFlag = false;
                    }
                }

                // A status gets its color only if isWatchStatus lists it and grpFlag holds. Q
                // always uses the queuing color; C, X, E, A, T and S use their own color only when
                // stsFlag is on. E, A and T switch the label to white.
                final String netStus = data.getStatus();
                
                // 実行 Q 実行待ち
                if ("Q".equals(netStus) && this.isWatchStatus(netStus) && grpFlag) {
                    g.setColor(NETWORK_STATUS_QUEUEING);
                }
                
                // 実行 C キャンセル
                else if ("C".equals(netStus) && this.isWatchStatus(netStus)
                        && grpFlag) {
                    if (stsFlag) {
                        g.setColor(NETWORK_STATUS_CANCEL);
                    } else {
                        g.setColor(NETWORK_STATUS_QUEUEING);
                    }
                }
                
                // 実行 X 実行中
                else if ("X".equals(netStus) && this.isWatchStatus(netStus)
                        && grpFlag) {
                    if (stsFlag) {
                        g.setColor(NETWORK_STATUS_EXECUTING);
                    } else {
                        g.setColor(NETWORK_STATUS_QUEUEING);
                    }
                }
                
                // 実行 E 正常終了
                else if ("E".equals(netStus) && this.isWatchStatus(netStus)
                        && grpFlag) {
                    if (stsFlag) {
                        g.setColor(NETWORK_STATUS_END);
                        isFontBlack = false;
                    } else {
                        g.setColor(NETWORK_STATUS_QUEUEING);
                    }
                }
                
                // 実行 A フリーオン
                else if ("A".equals(netStus) && this.isWatchStatus(netStus)
                        && grpFlag) {
                    if (stsFlag) {
                        g.setColor(NETWORK_STATUS_FREEON);
                        isFontBlack = false;
                    } else {
                        g.setColor(NETWORK_STATUS_QUEUEING);
                    }
                }
                
                // 実行 T 異常終了
                else if ("T".equals(netStus) && this.isWatchStatus(netStus)
                        && grpFlag) {
                    if (stsFlag) {
                        g.setColor(NETWORK_STATUS_EXCEPTION);
                        isFontBlack = false;
                    } else {
                        g.setColor(NETWORK_STATUS_QUEUEING);
                    }
                }
                
                // 実行 S スケジュール
                else if ("S".equals(netStus) && this.isWatchStatus(netStus)
                        && grpFlag) {
                    if (stsFlag) {
                        g.setColor(NETWORK_STATUS_SCHEDULE);
                    } else {
                        g.setColor(NETWORK_STATUS_QUEUEING);
                    }
                }
                
                // R,N,F,G
                else if (("R".equals(netStus)
                        || "N".equals(netStus) || "F".equals(netStus) || "G".equals(netStus))
                        && grpFlag) {
                    // R, N, F and G reach this branch without an isWatchStatus check; they share
                    // the schedule color when stsFlag is on.
                    if (stsFlag) {
                        g.setColor(NETWORK_STATUS_SCHEDULE);
                    } else {
                        g.setColor(NETWORK_STATUS_QUEUEING);
                    }
                    
                } else {
                    // Everything else, including listed statuses in other groups or statuses
                    // absent from the watch list, uses the limited color with a white label.
                    g.setColor(NETWORK_STATUS_LIMITED);
                    isFontBlack = false;
                }
                
                // 条件外フラグ
                if (!data.getExist()) {
                    // With conFlag ON, an out-of-condition node's status color is replaced by the
                    // not-in-condition color.
                    if (CONDITION_DISPLAY_ON.equals(this.conFlag)) {
                        g.setColor(NETWORK_STATUS_NOT_IN_COND);
                        isFontBlack = false;
                    }
                }
            }
            
            // With conFlag OFF such nodes are not drawn; for the small size this is the only
            // condition check.
            if (!data.getExist() && !CONDITION_DISPLAY_ON.equals(this.conFlag)) {
                continue;
            }
            // ネット画像を描く
            rectX = (int) ((netLength + netDistanceX) * (data.getX() - areaSearchPageX * netPerPNumX) * zoomX);
            // Box position uses the same block offset as the lines; e.g. with L + D = 12, zoom 1
            // and no offset, column 3 starts at x = 36.
            rectY = (int) ((netHeight + netDistanceY) * (data.getY() - areaSearchPageY * netPerPNumY) * zoomY);
            g.clearRect(rectX, rectY, (int) (netLength * zoomX), (int) (netHeight * zoomY));
            g.fillRect(rectX, rectY, (int) (netLength * zoomX), (int) (netHeight * zoomY));
            g.setColor(SUBCHART_RECT_COLOR);
            g.drawRect(rectX, rectY, (int) (netLength * zoomX), (int) (netHeight * zoomY));
            
            // ネットIDを描く
            if ("big".equals(chartSize)) {
                if (isFontBlack) {
                    g.setColor(SUBCHART_FONT_BLACK);
                } else {
                    g.setColor(SUBCHART_FONT_WHITE);
                }
                g.setFont(SUBCHART_FONT);
                
                // The ID is drawn 4 pixels from the box's left edge with its baseline netHeight −
                // 2 below the box's top, for the big size only.
                g.drawString(data.getId(), rectX + 4, netHeight - 2 + rectY);
            }
        }
        // The graphics context is released before createImageFile writes the image under
        // tempimage/wat; getAreaBlock then reads the inherited longLastModify and intFilSize for
        // the status row.
        g.dispose();
        
        // 画像保存
        this.createImageFile(userInfo, image, "tempimage/wat", new NetworkWatchChartStatusDto());
    }
    
    /**
     * ネットワーク条件を取得する.
     * 
     * @param tableName テーブル名
     * @param watchDto 監視Dto
     * 
     * @return ネットワーク条件
     * 
     * @throws ServiceException サービス例外
     */
    private HashMap<String, Boolean> getNetworkCondition(final String tableName, final NetworkWatchChartStatusDto watchDto)
            throws ServiceException {
        // Maps each network ID in the temp table, for the definition's watch condition and
        // schedule day, to its exist flag; a duplicate ID keeps the last flag read.
        // createAreaChartImage uses it to drop predecessor lines to networks outside the
        // condition.
        HashMap<String, Boolean> map = new HashMap<String, Boolean>();
        List<AbstractDto> dtoList = new ArrayList<AbstractDto>();
        
        NetworkChartDataDto keyDto = new NetworkChartDataDto();
        keyDto.setWatchCond(watchDto.getWatchCond());
        keyDto.setTableName(tableName);
        keyDto.setAreaSearchChartXFrom(-1);
        keyDto.setAreaSearchChartXTo(-1);
        keyDto.setAreaSearchChartYFrom(-1);
        keyDto.setAreaSearchChartYTo(-1);
        keyDto.setIsDefineWatch(1);
        keyDto.setScheduleDay(watchDto.getScheduleDate());
        dtoList = referAreaChartData(keyDto);
        for (final AbstractDto dto : dtoList) {
            final NetworkChartDataDto data = (NetworkChartDataDto) dto;
            map.put(data.getId(), data.getExist());
        }
        
        return map;
    }
    
    /**
     * エリア画像生成ステータスを取得する
     * 
     * @return 画像生成ステータス
     * 
     * @throws ServiceException - サービス例外
     */
    @Override
    protected int getAreaChartStatus() throws ServiceException {
        LogWriter.methodStart();
        int result = 0;
        this.watchAreaResultDto = this.referAreaChartStatus();
        // -1 tells callers that no area status row exists; the row read is also kept in
        // watchAreaResultDto for later use.
        if (watchAreaResultDto == null) {
            result = -1;
        } else {
            result = watchAreaResultDto.getStatus();
        }
        LogWriter.methodEnd();
        
        return result;
    }
    
    /**
     * エリア画像生成ステータスを取得する.
     * 
     * @return エリア画像生成ステータス
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected NetworkWatchAreaChartStatusDto referAreaChartStatus() throws ServiceException {
        NetworkWatchAreaChartStatusDto resultDto = new NetworkWatchAreaChartStatusDto();
        // The key is networkWatchAreaChartStatusDto as last filled by getAreaCondition,
        // setAreaCondCondition or one of the update methods.
        resultDto = this.chartService.referAreaChartStatus(userInfo, this.networkWatchAreaChartStatusDto);
        return resultDto;
    }
    
    /**
     * ファイルサイズを取得する.
     * 
     * @return ファイルサイズ
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected List<Integer> referFileSize() throws ServiceException {
        final NetworkWatchAreaChartStatusDto dto = new NetworkWatchAreaChartStatusDto();
        return this.chartService.referFileSize(userInfo, dto);
    }
    
    /**
     * エリア画像更新時間を取得する
     * 
     * @return エリア画像更新時間
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected String referAreaChartUpdateTime() throws ServiceException {
        String result = "";
        final NetworkWatchAreaChartStatusDto watchResultDto = this.referAreaChartStatus();
        result = watchResultDto.getUpdateDateTime();
        return result;
    }
    
    /**
     * エリア画像更新時間を取得する.
     * 
     * @return エリア画像更新時間
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected String getAreaChartCompleteDateTime() throws ServiceException {
        String result = "";
        this.watchAreaResultDto = this.referAreaChartStatus();
        // Returns the row's last date-time, as opposed to referAreaChartUpdateTime, which returns
        // its update date-time.
        result = watchAreaResultDto.getLastDateTime();
        return result;
    }
    
    /**
     * エリア画像名を作成する.
     * 
     * @param valueDto 監視エリア画像Dto
     * 
     * @return エリア画像名
     */
    @Override
    protected String makeAreaChartName(final AbstractDto valueDto) {
        final NetworkWatchAreaChartStatusDto dto = (NetworkWatchAreaChartStatusDto) valueDto;
        String result = "";
        final StringBuffer areaChartName = new StringBuffer();
        // Concatenates the nine key parts; e.g. index 3, user U1, date D, dispStatus OFF, network
        // status ON, size big, X 2, Y 1 and group G give "3_U1DOFFON_big_2,1G". Any key change,
        // such as toggling conFlag or netStatusFlag, yields a different file name.
        areaChartName.append(dto.getWatchIndex()).append("_").append(dto.getUserId())
                .append(dto.getScheduleDate()).append(dto.getDispStatus())
                .append(dto.getNetworkStatus()).append("_").append(dto.getSize()).append("_")
                .append(dto.getX()).append(",").append(dto.getY()).append(dto.getGroupId());
        result = areaChartName.toString();
        return result;
    }
    
    /**
     * 画像ステータスを登録する.
     * 
     * @param status ステータス
     * 
     * @param date 日付
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected void registAreaChartStatus(final int status, final String date) throws ServiceException {
        // A new row gets the same time as last and update date-time, and file size 0.
        this.networkWatchAreaChartStatusDto.setStatus(status);
        this.networkWatchAreaChartStatusDto.setLastDateTime(date);
        this.networkWatchAreaChartStatusDto.setUpdateDateTime(date);
        this.networkWatchAreaChartStatusDto.setFileSize(0);
        this.chartService.registAreaChartStatus(userInfo, this.networkWatchAreaChartStatusDto);
    }
    
    /**
     * エリア画像ステータスの変更・条件はPKのみ
     * 
     * @param status ステータス
     * 
     * @param lastdatetime 最終更新時間
     * 
     * @param updatedatetime 更新時間
     * 
     * @param fileSize ファイルサイズ
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected void updateAreaChartStatus(final int status, final String lastdatetime,
            final String updatedatetime, final int fileSize) throws ServiceException {
        // The stored row is read first so that fields not being changed keep their stored values;
        // empty strings and a zero size mean "leave as stored".
        this.networkWatchAreaChartStatusDto = this.referAreaChartStatus();
        
        this.networkWatchAreaChartStatusDto.setStatus(status);
        if (fileSize != 0) {
            this.networkWatchAreaChartStatusDto.setFileSize(fileSize);
        }
        if (!"".equals(lastdatetime)) {
            this.networkWatchAreaChartStatusDto.setLastDateTime(lastdatetime);
        }
        if (!"".equals(updatedatetime)) {
            this.networkWatchAreaChartStatusDto.setUpdateDateTime(updatedatetime);
        }
        
        // The where-key is copied field by field from the row just read, so the update targets
        // that row's primary key.
        final NetworkWatchAreaChartStatusDto keyDto = new NetworkWatchAreaChartStatusDto();
        keyDto.setWatchIndex(this.networkWatchAreaChartStatusDto.getWatchIndex());
        keyDto.setUserId(this.networkWatchAreaChartStatusDto.getUserId());
        keyDto.setScheduleDate(this.networkWatchAreaChartStatusDto.getScheduleDate());
        keyDto.setDispStatus(this.networkWatchAreaChartStatusDto.getDispStatus());
        keyDto.setNetworkStatus(this.networkWatchAreaChartStatusDto.getNetworkStatus());
        keyDto.setSize(this.networkWatchAreaChartStatusDto.getSize());
        keyDto.setX(this.networkWatchAreaChartStatusDto.getX());
        keyDto.setY(this.networkWatchAreaChartStatusDto.getY());
        keyDto.setGroupId(this.networkWatchAreaChartStatusDto.getGroupId());
        this.chartService.updateAreaChartStatus(userInfo, this.networkWatchAreaChartStatusDto, keyDto);
    }
    
    /**
     * エリア画像ステータスを変更（２は変更しようとするステータスでない場合）・条件はPKのみ
     * 
     * @param status ステータス
     * 
     * @param lastdatetime 最終更新時間
     * 
     * @param updatedatetime 更新時間
     * 
     * @param fileSize ファイルサイズ
     * 
     * @return 更新結果
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected String updateAreaChartStatusByNot2(final int status, final String lastdatetime,
            final String updatedatetime, final int fileSize) throws ServiceException {
        // Same merge as updateAreaChartStatus, but the service applies it only when the row is not
        // at STATUS_2 and returns the update count as text; getAreaBlock treats "1" as a
        // successful claim.
        this.networkWatchAreaChartStatusDto = this.referAreaChartStatus();
        
        this.networkWatchAreaChartStatusDto.setStatus(status);
        if (fileSize != 0) {
            this.networkWatchAreaChartStatusDto.setFileSize(fileSize);
        }
        if (!"".equals(lastdatetime)) {
            this.networkWatchAreaChartStatusDto.setLastDateTime(lastdatetime);
        }
        if (!"".equals(updatedatetime)) {
            this.networkWatchAreaChartStatusDto.setUpdateDateTime(updatedatetime);
        }
        
        final NetworkWatchAreaChartStatusDto keyDto = new NetworkWatchAreaChartStatusDto();
        keyDto.setWatchIndex(this.networkWatchAreaChartStatusDto.getWatchIndex());
        keyDto.setUserId(this.networkWatchAreaChartStatusDto.getUserId());
        keyDto.setScheduleDate(this.networkWatchAreaChartStatusDto.getScheduleDate());
        keyDto.setDispStatus(this.networkWatchAreaChartStatusDto.getDispStatus());
        keyDto.setNetworkStatus(this.networkWatchAreaChartStatusDto.getNetworkStatus());
        keyDto.setSize(this.networkWatchAreaChartStatusDto.getSize());
        keyDto.setX(this.networkWatchAreaChartStatusDto.getX());
        keyDto.setY(this.networkWatchAreaChartStatusDto.getY());
        keyDto.setGroupId(this.networkWatchAreaChartStatusDto.getGroupId());
        return this.chartService.updateAreaChartStatusByNot2(userInfo, this.networkWatchAreaChartStatusDto, keyDto);
    }
    
    /**
     * エリア画像ステータスを変更する（条件は更新時間）.
     * 
     * @param status ステータス
     * 
     * @param updatedatetime 更新時間
     * 
     * @return 更新結果
     * @throws ServiceException サービス例外
     */
    @Override
    protected String updateAreaChartStatusByDel(final int status, final String updatedatetime)
            throws ServiceException {
        // Only the status changes; the key holds nothing but the update date-time, so the service
        // matches rows by that time alone.
        this.networkWatchAreaChartStatusDto.setStatus(status);
        
        final NetworkWatchAreaChartStatusDto keyDto = new NetworkWatchAreaChartStatusDto();
        keyDto.setUpdateDateTime(updatedatetime);
        return this.chartService.updateAreaChartStatusByDel(userInfo, this.networkWatchAreaChartStatusDto, keyDto);
    }
    
    /**
     * 最新のエリア画像を削除する(存在のみ).
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected void deleteLastAreaChart() throws ServiceException {
        // The file name is rebuilt from the stored row; only the image file is deleted, and the
        // status row is left as it is.
        this.watchAreaResultDto = this.referAreaChartStatus();
        this.areaChartName = this.makeAreaChartName(this.watchAreaResultDto);
        final String filePath = this.getFilePath(this.areaChartName, "tempimage/wat");
        final List<String> fileList = new ArrayList<String>();
        fileList.add(filePath);
        this.deleteFile(userInfo, fileList, new NetworkWatchChartStatusDto());
    }
    
    /**
     * Loads the data of page (x, y) and, when a network is selected and displayKbn is not "1",
     * lets adjustPreAftInfo rearrange it around that network. Returns true when searchNetworkName
     * appears among the page's nodes after that step.
     */
    private boolean CheckVisibleNetForAdjustPre(final int x, final int y, final String tableName, final String searchNetworkName)
            throws ServiceException {
        boolean ret = false;
        
        List<AbstractDto> pageListInfo = new ArrayList<AbstractDto>();
        pageListInfo = this.getPageData(this.netJobKbn, x, y, tableName, this.networkWatchChartStatusDto, this.dailyNetworkScheduleChartStatusDto,
                this.networkDefineChartStatusDto);
        // 先行・後行接続関係調整
        if (this.networkName != null && !this.networkName.equals("") && !"1".equals(this.displayKbn)) {
            pageListInfo = this.adjustPreAftInfo(pageListInfo, tableName, this.networkName, x, y); // 依存関係を調整
        }
        // ネットIDを指定とマップの範囲でチェック
        for (int i = 0; i < pageListInfo.size(); i++) {
            // Linear scan that stops at the first matching ID.
            final NetworkChartDataDto dto = (NetworkChartDataDto) pageListInfo.get(i);
            if (searchNetworkName.equals(dto.getId())) {
                ret = true;
                break;
            }
        }
        return ret;
    }
    
    /**
     * ネットIDを検索する
     * 
     * @return: 遷移先のページ(Prefix)
     */
    public String searchId() {
        LogWriter.methodStart();
        try {
            this.getCondition();
            this.mode = "4";
            this.setcondCondition(index, "create");
            final String tableName = this.getTableName();
            // The current page numbers are parsed before x and y are overwritten with node
            // coordinates below.
            final int curPageX = Integer.parseInt(x);
            final int curPageY = Integer.parseInt(y);
            NetworkChartDataDto dto = null;
            
            // comSearchId returns the node found in the temp table; its X and Y are node column
            // and row, not page numbers.
            dto = this.comSearchId(this.searchNetworkName, tableName);
            this.x = String.valueOf(dto.getX());
            this.y = String.valueOf(dto.getY());
            this.object = this.searchNetworkName;
            
            // An empty ID means no node matched; the page then gets the not-found message with
            // error code 0 and x, y reset.
            if (dto.getId() == null || "".equals(dto.getId())) {
                this.object = "";
                this.x = "0";
                this.y = "0";
                this.errMessage = FacesUtils.getMessageResource("ERR_CD_00000006");
                this.exception.setErrorCode(0L);
            } else if (OFF.equals(conFlag) && !dto.getExist()) {
                // With conFlag OFF, a node outside the condition is reported as not found because
                // it is hidden.
                this.object = "";
                this.x = "0";
                this.y = "0";
                this.errMessage = FacesUtils.getMessageResource("ERR_CD_00000006");
                this.exception.setErrorCode(0L);
            } else if (!"1".equals(this.displayKbn)) {
                // With a network selected, the node's page is column/10+1 and row/10+1, e.g. node
                // (25, 7) is on page (3, 1). A hit on a page within one column of the current page
                // and on the current or next page row gets the not-found message; otherwise
                // CheckVisibleNetForAdjustPre confirms the node is still on its page after
                // adjustment.
                final int nodeX = Integer.parseInt(x);
                final int nodeY = Integer.parseInt(y);
                final int pageX = nodeX / PAGE_X_COL_MAX + 1;
                final int pageY = nodeY / PAGE_Y_ROW_MAX + 1;
                if (curPageX - 1 <= pageX && pageX <= curPageX + 1 && curPageY <= pageY && pageY <= curPageY + 1) {
                    this.object = "";
                    this.x = "0";
                    this.y = "0";
                    this.errMessage = FacesUtils.getMessageResource("ERR_CD_00000006");
                    this.exception.setErrorCode(0L);
                } else {
                    final boolean isVisible = CheckVisibleNetForAdjustPre(pageX, pageY, tableName, this.searchNetworkName);
                    if (!isVisible) {
                        this.object = "";
                        this.x = "0";
                        this.y = "0";
                        this.errMessage = FacesUtils.getMessageResource("ERR_CD_00000006");
                        this.exception.setErrorCode(0L);
                    }
                }
            }
            
            LogWriter.methodEnd();
        } catch (final Throwable ex) {
            LogWriter.exception(ex);
            this.errorHandler(ex);
            // Failures also set error code 0 and clear object, after errorHandler has filled
            // errMessage.
            this.exception.setErrorCode(0L);
            this.object = "";
        }
        return prefix;
    }
    
    /**
     * テーブル名称を取得する.
     * 
     * @return テーブル名称
     */
    private String getTableName() {
        // The name is "tmp_", the yyyyMMdd date, "1", the watch index and the user name; e.g.
        // index 3 and user abc give tmp_ followed by the date and then 13abc.
        String tableName = "";
        final StringBuffer tbName = new StringBuffer();
        tbName.append("tmp_").append(this.dateConverter(this.date)).append("1").append(this.index)
                .append(this.userName);
        tableName = tbName.toString();
        // Only letters, digits and underscores pass; any other character in the date, index or
        // user name throws IllegalArgumentException, which each action catches, before the name
        // reaches the chart service.
        if (!TABLE_NAME_PATTERN.matcher(tableName).matches()) {
            throw new IllegalArgumentException("Invalid table name: " + tableName);
        }
        
        return tableName;
    }
    
    /**
     * 監視チャート条件を取得する.
     */
    private void getCondition() {
        // displayKbn becomes "1" when no network is selected and this method does not set it back;
        // searchId and CheckVisibleNetForAdjustPre skip their adjustment steps while it is "1".
        if (this.networkName == null || "".equals(this.networkName)) {
            displayKbn = "1";
        }
        
        // 監視チャートStatus
        networkWatchChartStatusDto.setWatchIndex(Integer.parseInt(this.index));
        // index is parsed as an integer for the watch index; this user ID may later be replaced by
        // setcondCondition for user type U.
        networkWatchChartStatusDto.setUserId(this.userName);
        networkWatchChartStatusDto.setScheduleDate(this.dateConverter(this.date));
        
        // 検索キー（ネット定義）
        this.networkResultCondDto.setDateFrom(dateConverter(date));
        // The request's agent name is the default filter; a group with its own agent replaces it
        // below.
        this.networkResultCondDto.setAgentName(agentName);
        if ("A".equals(this.netGroupName)) { // ALL
            this.networkResultCondDto.setIsGrpId(false);
        } else if ("N".equals(this.netGroupName)) { // No GroupId
            this.networkResultCondDto.setIsGrpId(true);
        } else { // GroupId have
            this.networkResultCondDto.setNetgrpid(this.netGroupName);
            this.networkResultCondDto.setIsGrpId(false);
            if (null != this.grpAgentName && !"".equals(this.grpAgentName)) {
                this.networkResultCondDto.setAgentName(this.grpAgentName);
            }
        }
    }
    
    /**
     * 日付フォーマットを変える.
     * 
     * @param date
     *            - 日付
     * 
     * @return 日付
     */
    private String dateConverter(final String date) {
        String dateConverted = "";
        // An empty input returns "", eight digits pass through unchanged, and anything else is
        // parsed as yyyy/MM/dd. SimpleDateFormat is lenient by default, so an out-of-range month
        // or day rolls over instead of failing; text that cannot be parsed is logged and yields
        // "".
        if (!"".equals(date)) {
            if (date.matches("\\d{8}")) {
                return date;
            }
            
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            final SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
            try {
                dateConverted = dateDataFormat.format(dateFormat.parse(date));
            } catch (final ParseException e) {
                LogWriter.exception(e);
            }
        }
        return dateConverted;
    }
    
    /**
     * 検索キー（監視定義）を取得する.
     * 
     * @param watchIndex
     *            - 監視定義インデックス
     * @param kbn 処理区分
     */
    protected void setcondCondition(final String watchIndex, final String kbn) {
        // アラーム処理
        if (this.alertResultWatchManager != null) {
            // The alert manager, when wired, is told the watch index on every call.
            this.alertResultWatchManager.setWatIndex(watchIndex);
        }
        try {
            // 監視条件取得
            final WatchConditionDto inDto = new WatchConditionDto();
            inDto.setWatchIndex(Integer.parseInt(watchIndex));
            // The definition is reloaded on every call, so changes to it show up on the next
            // action.
            this.watchConditionDto = this.watchConditionDefineService.referWatchConditionDefine(userInfo, inDto);
            
            // Both status DTOs share this one WatchConditionDto, so clearing its business status
            // list below clears it for them as well.
            this.networkWatchChartStatusDto.setWatchCond(this.watchConditionDto);
            this.networkWatchAreaChartStatusDto.setWatchCond(this.watchConditionDto);
            
            // For "create" the status list is cleared, which makes isWatchStatus false for every
            // status until a later call loads the definition with another kind.
            if (METHOD_KBN_CREATE.equals(kbn)) {
                this.watchConditionDto.setBusinessStatusList(null);
            }
            
            // For user type U the definition owner's ID replaces userName and the two status keys,
            // so the temp table name and status rows use the owner.
            if (USER_STATUS_U.equals(this.watchConditionDto.getUserType())) {
                userName = this.watchConditionDto.getUserId();
                this.networkWatchChartStatusDto.setUserId(this.watchConditionDto.getUserId());
                this.networkWatchAreaChartStatusDto.setUserId(this.watchConditionDto.getUserId());
            }
        } catch (final Exception ex) {
            // Failures are logged and queued as a Faces message, not rethrown; watchConditionDto
            // keeps whatever value it had before.
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ex.getMessage());
        }
        // Runs after a failure as well, attaching the previous watchConditionDto to the search
        // key.
        this.networkResultCondDto.setWatchConditionDto(this.watchConditionDto);
    }
    
    /**
     * エリア画像Statusの初期化処理.
     * 
     * @throws ServiceException サービス例外
     */
    private void setAreaCondCondition() throws ServiceException {
        // Depends on the temp table named by getTableName; a conFlag change alters dispStatus only
        // when out-of-condition networks exist.
        final String dispStatus = this.chcekDispStatus();
        this.networkWatchAreaChartStatusDto.setDispStatus(dispStatus);
    }
    
    /**
     * ページ情報を取得する(座標変換)
     * 
     * @param pageListInfo
     *            - ページ情報
     * 
     * @param pageX
     *            - X座標
     * 
     * @param pageY
     *            - Y座標
     */
    @Override
    protected void setPageInfo(final List<AbstractDto> pageListInfo, final int pageX, final int pageY) {
        final boolean isDispOff = OFF.equals(conFlag);
        final HashMap<String, String> hmOutCon = new HashMap<String, String>();
        if (isDispOff) {
            // unDispNetList is filled by referChartDataByExist only when conFlag is OFF; its
            // non-empty IDs are collected so predecessor links to hidden networks can be dropped.
            Iterator<AbstractDto> it = this.unDispNetList.iterator();
            while (it.hasNext()) {
                NetworkChartDataDto dto = (NetworkChartDataDto) it.next();
                if (!dto.getId().equals("")) {
                    hmOutCon.put(dto.getId(), "");
                }
            }
        }
        // Builds data for the window of pages around (pageX, pageY), clamped below at 1; e.g. page
        // (1, 4) covers page columns 1 to 2 and page rows 3 to 5.
        final int minX = pageX - 1 > 0 ? pageX - 1 : 1;
        final int minY = pageY - 1 > 0 ? pageY - 1 : 1;
        final int maxX = pageX + 1;
        final int maxY = pageY + 1;
        StringBuilder chartInfo;
        for (int xx = minX; xx <= maxX; xx++) {
            for (int yy = minY; yy <= maxY; yy++) {
                List<AbstractDto> tempList = new ArrayList<AbstractDto>();
                Iterator<AbstractDto> itPl = pageListInfo.iterator();
                while (itPl.hasNext()) {
                    final NetworkChartDataDto obj = (NetworkChartDataDto) itPl.next();
                    final int oX = obj.getX();
                    final int oY = obj.getY();
                    // Page xx spans columns (xx−1)×10 to xx×10−1, e.g. page 2 holds columns 10 to
                    // 19. Matched nodes are removed from pageListInfo so later pages scan fewer
                    // items; with OFF, hidden nodes stay in the list and are skipped.
                    if (((xx - 1) * PAGE_X_COL_MAX <= oX) && (xx * PAGE_X_COL_MAX - 1 >= oX)
                            && (((yy - 1) * PAGE_Y_ROW_MAX <= oY))
                            && (yy * PAGE_Y_ROW_MAX - 1 >= oY)) {
                        if (isDispOff) {
                            if (obj.getExist()) {
                                tempList.add(obj);
                                itPl.remove();
                            } else {
                                continue;
                            }
                        } else {
                            tempList.add(obj);
                            itPl.remove();
                        }
                    }
                }
                // ページ情報
                chartInfo = new StringBuilder();
                // チャート情報を作成する（js用）
                chartInfo.append("[[");
                // The page text is an array of ten columns, each an array of ten row slots where
                // "[]" marks an empty slot. row starts one above the page's first row, meaning
                // nothing of the current column has been written yet. The builder relies on
                // tempList arriving column by column and, within a column, by increasing row.
                int col = (xx - 1) * PAGE_X_COL_MAX;
                int row = (yy - 1) * PAGE_Y_ROW_MAX - 1;
                for (int i = 0; i < tempList.size(); i++) {
                    final NetworkChartDataDto dto = (NetworkChartDataDto) tempList.get(i);
                    final int dtox = dto.getX();
                    // 列変わる
                    if (col != dtox) {
                        // Trace for page 1 with nodes (0,0) and (2,1): (0,0) is written after "[["
                        // and row becomes 0. At (2,1) the column changes, so nine "[]," pad rows 1
                        // to 9, the last comma is dropped, "],[" closes column 0, and one more
                        // "],[" stands for empty column 1; col becomes 2 and row −1.
                        if (row >= (yy - 1) * PAGE_Y_ROW_MAX) {
                            for (int j = 0; j < yy * PAGE_Y_ROW_MAX - 1 - row; j++) {
                                chartInfo.append("[],");
                            }
                            final String temp = chartInfo.toString().substring(0, chartInfo.length() - 1);
                            chartInfo = new StringBuilder(temp);
                        }
                        chartInfo.append("],[");
                        if (dtox - col > 1) {
                            for (int l = 0; l < dtox - col - 1; l++) {
                                chartInfo.append("],[");
                            }
                        }
                        
                        col = dtox;
                        row = (yy - 1) * PAGE_Y_ROW_MAX - 1;
                    }
                    // 同じ列
                    if (dto.getY() - row > 1) {
                        // Continuing the trace, node (2,1) leaves row 0 of column 2 empty, so one
                        // "[]," is written before it; any gap within a column is padded the same
                        // way.
                        for (int j = row + 1; j < dto.getY(); j++) {
                            chartInfo.append("[],");
                        }
                    }
                    
                    row = dto.getY();
                    // ネットワーク情報
                    chartInfo.append("['").append(dto.getId()).append("',").append(String.valueOf(dto.getX())).append(",")
                            .append(String.valueOf(dto.getY())).append(",");
                    // 先行情報
                    if (dto.getPrevinfoS() != null && !dto.getPrevinfoS().equals("")) {
                        // When OFF and hidden networks exist, the predecessor list is rebuilt from
                        // entries like "['N1',0,3": the ID is taken between the first and last
                        // quote, and column and row from the comma parts with any "]" removed.
                        // Entries naming hidden networks are dropped, and a list with every entry
                        // dropped becomes "[]".
                        if (isDispOff && !hmOutCon.isEmpty()) {
                            StringBuffer previnfoS = new StringBuffer();
                            String[] preList = dto.getPrevinfoS().split("],");
                            for (int x = 0; x < preList.length; x++) {
                                String netId = preList[x].substring(preList[x].indexOf("'") + 1,
                                        preList[x].lastIndexOf("'"));
                                if (!hmOutCon.containsKey(netId)) {
                                    previnfoS.append("['").append(netId).append("',")
                                            .append(preList[x].split(",")[1]).append(",");
                                    String y = preList[x].split(",")[2];
                                    if (y.indexOf("]") > 0) {
                                        y = y.substring(0, y.indexOf("]"));
                                    }
                                    previnfoS.append(y).append("],");
                                }
                            }
                            // 全部除け出し
                            if (previnfoS.length() == 0) {
                                chartInfo.append("[],");
                            } else {
                                // Removes the trailing comma of the last kept entry.
                                previnfoS.delete(previnfoS.length() - 1, previnfoS.length());
                                chartInfo.append("[").append(previnfoS.toString()).append("],");
                            }
                        } else {
                            chartInfo.append("[").append(dto.getPrevinfoS()).append("],");
                        }
                    } else {
                        chartInfo.append("[],");
                    }
                    
                    // Successor text is copied unfiltered, and an empty successor string also ends
                    // up as "[]".
                    if (dto.getAftinfoS() != null) {
                        chartInfo.append("[").append(dto.getAftinfoS()).append("],");
                    } else {
                        chartInfo.append("[],");
                    }
                    // グループID
                    if (dto.getGroupid() != null) {
                        chartInfo.append("'").append(dto.getGroupid()).append("',");
                    } else {
                        chartInfo.append("'',");
                    }
                    
                    if (dto.getAgentName() != null) {
                        chartInfo.append("'").append(dto.getAgentName()).append("',");
                    } else {
                        chartInfo.append("'',");
                    }
                    
                    if (dto.getMonitorId() != null) {
                        chartInfo.append("'").append(dto.getMonitorId()).append("',");
                    } else {
                        chartInfo.append("'',");
                    }
                    
                    if (dto.getSystemqualifier() != null) {
                        // '\'変換
                        String systemqualifier = dto.getSystemqualifier().replaceAll("\\\\", "\\\\\\\\");
                        // Backslashes were doubled so the JavaScript string literal keeps them,
                        // e.g. a\b becomes a\\b.
                        chartInfo.append("'").append(systemqualifier).append("',");
                    } else {
                        chartInfo.append("'',");
                    }
                    
                    if (dto.getExecuteid() != null) {
                        chartInfo.append("'").append(dto.getExecuteid()).append("'");
                    } else {
                        chartInfo.append("''");
                    }
                    
                    chartInfo.append("],");
                    // pageInfoMap is keyed by the node's "x,y" coordinates and read by
                    // setPageHtmlTag to fill table cells.
                    this.pageInfoMap.put(dto.getX() + "," + dto.getY(), dto);
                }
                // 行が残すの場合
                if (row < yy * PAGE_Y_ROW_MAX - 1) {
                    // Continuing the trace, column 2 ends at row 1, so eight "[]," fill rows 2 to
                    // 9.
                    for (int j = 0; j < yy * PAGE_Y_ROW_MAX - 1 - row; j++) {
                        chartInfo.append("[],");
                    }
                }
                // 列が残すの場合
                if (col < xx * PAGE_X_COL_MAX - 1) {
                    // Then the trailing comma is dropped and "],[" is added seven times for empty
                    // columns 3 to 9, followed by a comma that the wrapper below strips before
                    // closing with "]]".
                    final String temp = chartInfo.toString().substring(0, chartInfo.length() - 1);
                    chartInfo = new StringBuilder(temp);
                    for (; col < xx * PAGE_X_COL_MAX - 1; col++) {
                        chartInfo.append("],[");
                    }
                    chartInfo.append(",");
                }
                
                // The text goes into a hidden div whose id is pi_ plus "xx,yy", stored in
                // pageInfoTagMap under "xx_yy", the key setPageHtmlTag looks up.
                final StringBuilder builder1 = new StringBuilder();
                builder1.append("<div id='pi_");
                builder1.append(xx + "," + yy);
                builder1.append("' class='x-hidden'>");
                if (chartInfo.length() > 0) {
                    builder1.append(chartInfo.substring(0, chartInfo.length() - 1));
                    builder1.append("]]");
                }
                builder1.append("</div>");
                this.pageInfoTagMap.put(xx + "_" + yy, builder1.toString());
            }
            
        }
    }
    
    /**
     * htmlタグを取得する.
     * 
     * @param x
     *            - X座標
     * 
     * @param y
     *            - Y座標
     */
    @Override
    protected void setPageHtmlTag(final int x, final int y) {
        // The definition is reloaded with METHOD_KBN_GETPAGE so its business status list is
        // present for isWatchStatus, even after a "create" load earlier in the request.
        this.setcondCondition(index, METHOD_KBN_GETPAGE);
        // 監視権限を取得する
        final boolean level1 = chartService.checkNetStatus1(userInfo, "netwatch");
        // Same page window as setPageInfo, so each pageInfoTagMap key looked up here was written
        // there for the same pages.
        final int minX = (x - 1) > 0 ? (x - 1) : 1;
        final int minY = (y - 1) > 0 ? (y - 1) : 1;
        final int maxX = (x + 1);
        final int maxY = (y + 1);

        final StringBuilder builder = new StringBuilder(10000);
        for (int xxx = minX; xxx <= maxX; xxx++) {
            for (int yyy = minY; yyy <= maxY; yyy++) {
                String netType = "";
                String stsType = "";
                // yy starts at the page's first row and baseX at its first column; the loop writes
                // ten rows of ten cells, each looked up by "column,row" in pageInfoMap.
                int yy = (yyy - 1) * PAGE_Y_ROW_MAX;
                int baseX = ((xxx - 1) * PAGE_X_COL_MAX);
                final StringBuffer buff = new StringBuffer(1000);
                buff.append("<table id='chartPageCont' class='x_chart page'>");
                for (int xx = baseX, my = yy + PAGE_Y_ROW_MAX, mx = xx + PAGE_X_COL_MAX; yy < my; yy++) {
                    buff.append("<tr>");
                    xx = baseX;
                    for (; xx < mx; xx++) {
                        final Object obj = this.pageInfoMap.get(xx + "," + yy);
                        // A cell without a node gets an empty placeholder table so the grid keeps
                        // its shape.
                        if (obj == null) {
                            buff.append("<td class='x_chart'><table class='x_chart node'><tr><td class='x_chart'>&nbsp;</td></tr></table></td>");
                        } else {
                            final NetworkChartDataDto dto = (NetworkChartDataDto) obj;
                            // J判断
                            boolean jType = true;
                            stsType = dto.getStatus();
                            final String id = xx + "," + yy;
                            // The ID and comment are escaped before they enter the HTML; the id
                            // string is built from numbers only.
                            final String name = escapeHtml(dto.getId());
                            final String comment = escapeHtml(dto.getComment());
                            
                            // adivFlag is an eight-character string of 0 and 1 from
                            // attributeChange; characters 0 to 5 each gate one attribute icon
                            // below.
                            final String adivFlag = this.attributeChange(dto);
                            
                            // netType is "a" when the type bytes are null or the text
                            // StringUtils.byteToString makes of the first byte parses to 0, and
                            // "b" otherwise; it becomes part of the node image name.
                            final byte[] b = dto.getType();
                            netType = "b";
                            if (b != null) {
                                if (Integer.parseInt(StringUtils.byteToString(b[0], 8)) == 0) {
                                    netType = "a";
                                }
                            } else {
                                netType = "a";
                            }
                            // ステータス
                            final boolean level2 = chartService.checkNetStatus2(userInfo, dto, "netwatch");
                            boolean grpFlag = true;
                            if (!"A".equals(netGroupName)) {
                                if ("N".equals(netGroupName)) {
                                    if (dto.getGroupid() != null && !"".equals(dto.getGroupid().trim())) {
                                        grpFlag = false;
                                    }
                                } else if (dto.getGroupid() == null || !netGroupName.equals(dto.getGroupid().trim())
                                        || (grpAgentName != null && !grpAgentName.equals(dto.getAgentName().trim()))) {
                                    grpFlag = false;
                                }
                            }

                            final String netStus = dto.getStatus();
                            // Status letters map to codes: Q, C, X, E, A and T to their own
                            // STATUS_* values, while S and R/N/F/G all map to STATUS_U. Every
                            // mapping needs both permission checks (level1 once per call, level2
                            // per node) and grpFlag, and all but R/N/F/G need isWatchStatus;
                            // anything else becomes STATUS_O.
                            if ("Q".equals(netStus) && this.isWatchStatus(netStus)
                                    && level1 && level2 && grpFlag) {
                                stsType = String.valueOf(STATUS_Q);
                            } else if ("C".equals(netStus) && this.isWatchStatus(netStus)
                                    && level1 && level2 && grpFlag) {
                                stsType = String.valueOf(STATUS_C);
                            } else if ("X".equals(netStus) && this.isWatchStatus(netStus)
                                    && level1 && level2 && grpFlag) {
                                stsType = String.valueOf(STATUS_X);
                            } else if ("E".equals(netStus) && this.isWatchStatus(netStus)
                                    && level1 && level2 && grpFlag) {
                                stsType = String.valueOf(STATUS_E);
                            } else if ("A".equals(netStus) && this.isWatchStatus(netStus)
                                    && level1 && level2 && grpFlag) {
                                stsType = String.valueOf(STATUS_A);
                            } else if ("T".equals(netStus) && this.isWatchStatus(netStus)
                                    && level1 && level2 && grpFlag) {
                                stsType = String.valueOf(STATUS_T);
                            } else if ("S".equals(netStus) && this.isWatchStatus(netStus)
                                    && level1 && level2 && grpFlag) {
                                stsType = String.valueOf(STATUS_U);
                            } else if (("R".equals(netStus) 
                                    || "N".equals(netStus) || "F".equals(netStus) || "G".equals(netStus))
                                    && level1 && level2 && grpFlag) {
                                stsType = String.valueOf(STATUS_U);
                            } else {
                                stsType = String.valueOf(STATUS_O);
                            }
                            
                            // A node outside the condition shows as STATUS_S whatever its run
                            // status.
                            if (!dto.getExist()) {
                                stsType = String.valueOf(STATUS_S);
                            }
                            
                            buff.append("<td class='x_chart'><table class='x_chart node' id='nd_").append(id).append("'>");
                            buff.append("<tr>").append("<td class='x_chart bla' id='pt_").append(name).append("'>&nbsp;</td>")
                                    .append("<td class='x_chart na'>");
                            // Icons are shown only when the flag character is "1" and the code is
                            // neither STATUS_S nor STATUS_O. Character 1 gates at_h, 0 at_i, 2
                            // at_t, 4 at_r, 3 at_m and 5 at_p.
                            if ("1".equals(adivFlag.substring(1, 2)) 
                                    && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)) {
                                buff.append("<img class='x_chart na' src='images/at_h.gif' title='").append(FacesUtils.getMessageResource("attr_h")).append("'/>");
                            }
                            buff.append("</td>").append("<td class='x_chart blax'>&nbsp;</td>").append("<td class='x_chart na'>");
                            if ("1".equals(adivFlag.substring(0, 1))
                                    && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)) {
                                buff.append("<img class='x_chart na' src='images/at_i.gif' title='").append(FacesUtils.getMessageResource("attr_i")).append("'/>");
                            }
                            buff.append("</td>").append("<td class='x_chart blax'>&nbsp;</td>").append("<td class='x_chart na'>");
                            if ("1".equals(adivFlag.substring(2, 3)) 
                                    && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)) {
                                buff.append("<img class='x_chart na' src='images/at_t.gif' title='").append(FacesUtils.getMessageResource("attr_t")).append("'/>");
                            }
                            buff.append("</td>").append("<td class='x_chart bla'>&nbsp;</td>").append("</tr>");
                            buff.append("<tr>").append("<td colspan='7' class='x_chart nbox' onclick='return selNet(\"");
                            buff.append(id);
                            // Codes 7 and 8 are STATUS_S and STATUS_O; for them selNet and clcNet
                            // receive a second argument "F".
                            if (Integer.parseInt(stsType) == 7 || Integer.parseInt(stsType) == 8) {
                                buff.append("\", \"F\");'>");
                            } else {
                                buff.append("\");'>");
                            }
                            buff.append("<div class='abs' id='im_").append(id).append("'>");
                            if (jType) {
                                // The node image name joins netType and the code, e.g. type a with
                                // code 1 (STATUS_Q) gives bk_ca1.gif.
                                buff.append("<img class='x_chart n' src='styles/auto/images/bk_c").append(netType + stsType)
                                        .append(".gif'/>").append("</div>").append("<div class='ntx' id='tx_");
                            } else {
                                buff.append("<img class='x_chart nj' src='styles/auto/images/bk_c").append(netType + stsType)
                                        .append(".gif'/>")
                                        .append("<img class='x_chart ja' src='styles/auto/images/bk_cj").append(stsType).append(".gif'/>")
                                        .append("</div>").append("<div class='ntxj' id='tx_");
                            }
                            buff.append(id);
                            buff.append("'><a class='a");
                            // Link class a2 goes to the E, A and T codes, a3 to STATUS_S and
                            // STATUS_O, and a1 to the rest.
                            switch (Integer.parseInt(stsType)) {
                            case STATUS_E:
                                buff.append("2");
                                break;
                            case STATUS_A:
                                buff.append("2");
                                break;
                            case STATUS_T:
                                buff.append("2");
                                break;
                            case STATUS_S:
                                buff.append("3");
                                break;
                            case STATUS_O:
                                buff.append("3");
                                break;
                            default:
                                buff.append("1");
                                break;
                            }
                            buff.append("' href='' onclick='return clcNet(\"");
                            buff.append(id);
                            if (Integer.parseInt(stsType) == 7 || Integer.parseInt(stsType) == 8) {
                                buff.append("\", \"F\");'>");
                            } else {
                                buff.append("\");'>");
                            }
                            // chartPattern "1" labels the node with its comment, "2" with the
                            // comment and the ID in parentheses, and anything else with the ID
                            // alone.
                            if ("1".equals(this.chartPattern)) {
                                buff.append("<div class='five'>").append(comment).append("</div>").append("</a></div>").append("</td>")
                                        .append("</tr>");
                            } else if ("2".equals(this.chartPattern)) {
                                buff.append("<div class='five'>").append(comment).append("(").append(name).append(")").append("</div>")
                                        .append("</a></div>").append("</td>").append("</tr>");
                            } else {
                                buff.append("<div class='five'>").append(name).append("</div>").append("</a></div>")
                                        .append("</td>").append("</tr>");
                            }
                            buff.append("<tr>").append("<td class='x_chart bla'>&nbsp;</td>").append("<td class='x_chart na'>");
                            if ("1".equals(adivFlag.substring(4, 5))
                                    && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)) {
                                buff.append("<img class='x_chart na' src='images/at_r.gif' title='").append(FacesUtils.getMessageResource("attr_r")).append("'/>");
                            }
                            buff.append("</td>").append("<td class='x_chart blax'>&nbsp;</td>").append("<td class='x_chart na'>");
                            if ("1".equals(adivFlag.substring(3, 4))
                                    && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)) {
                                buff.append("<img class='x_chart na' src='images/at_m.gif' title='").append(FacesUtils.getMessageResource("attr_m")).append("'/>");
                            }
                            buff.append("</td>").append("<td class='x_chart blax'>&nbsp;</td>").append("<td class='x_chart na'>");
                            if ("1".equals(adivFlag.substring(5, 6))
                                    && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)) {
                                buff.append("<img class='x_chart na' src='images/at_p.gif' title='").append(FacesUtils.getMessageResource("attr_p")).append("'/>");
                            }
                            buff.append("</td>").append("<td class='x_chart bla'>&nbsp;</td>").append("</tr>");
                            buff.append("</table></td>");
                        }
                    }
                    buff.append("</tr>");
                }
                buff.append("</table>");
                
                // Each page becomes a div wchart_html_ plus "x,y" holding the hidden data div from
                // setPageInfo followed by the table.
                builder.append("<div id='wchart_html_");
                builder.append(xxx + "," + yyy);
                builder.append("'>");
                builder.append(pageInfoTagMap.get(xxx + "_" + yyy));
                builder.append(buff);
                builder.append("</div>");
            }
        }
        // object receives the HTML for all pages of the window, replacing any earlier value.
        object = builder.toString();
    }
    
    /**
     * HTML出力用に特殊文字をエスケープする（nullの場合はnull）.
     */
    private static String escapeHtml(final String value) {
        // "&" is replaced first so the entities added afterwards are not escaped again; e.g.
        // <a&'b> becomes &lt;a&amp;&#39;b&gt;.
        return (value == null) ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
    
    /**
     * ステータスが検索対象か判断する.
     * 
     * @param status
     *            - ステータス
     * @return ステータスが検索対象の場合、TRUE
     */
    protected boolean isWatchStatus(final String status) {
        
        boolean result = false;
        // Without a definition or a status list the answer is false; a "create" load clears the
        // list.
        if (this.watchConditionDto != null && this.watchConditionDto.getBusinessStatusList() != null) {
            for (int i = 0; i < this.watchConditionDto.getBusinessStatusList().size(); i++) {
                final ArrayList<String> statusList = this.watchConditionDto.getBusinessStatusList();
                String temp = statusList.get(i);
                // Each configured entry may be a localized label, turned into its letter before
                // comparison, or already a letter, compared as it is. Example: a list holding the
                // abend label and "Q" matches T and Q only.
                if (ARRAY_LIST[0].equals(temp)) {
                    temp = "S";
                }
                if (ARRAY_LIST[1].equals(temp)) {
                    temp = "E";
                }
                if (ARRAY_LIST[2].equals(temp)) {
                    temp = "C";
                }
                if (ARRAY_LIST[3].equals(temp)) {
                    temp = "Q";
                }
                if (ARRAY_LIST[4].equals(temp)) {
                    temp = "X";
                }
                if (ARRAY_LIST[5].equals(temp)) {
                    temp = "A";
                }
                if (ARRAY_LIST[6].equals(temp)) {
                    temp = "T";
                }
                // ステータスが検索対象の場合
                if (status.equals(temp)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * ネット監視結果を取得する.
     * 
     * @return ネット監視結果
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected SearchResult referChartData() throws ServiceException {
        // The key DTO is the one filled by getCondition and setcondCondition; the result is also
        // kept in searchResult.
        this.searchResult = this.netRltWatchService.referNetInfo(userInfo, this.networkResultCondDto,
                this.condChart, 1);
        
        return this.searchResult;
    }
    
    /**
     * 前条件の最大更新時刻を取得する.
     * 
     * @return 前条件の最大更新時刻
     * @throws ServiceException サービス例外
     */
    @Override
    protected String getLastDateTime1() throws ServiceException {
        // 更新時間
        Date date = new Date();
        // Defaults to the current time as formatDate text, replaced by the chart service's newest
        // creation time only when that value is exactly 16 characters long.
        String result;
        result = this.formatDate(date);
        
        this.condChart.setKeyDto(this.networkResultCondDto);
        final NetworkChartDataDto dto = this.chartService.referWatchMaxUpdateTime(userInfo, this.condChart);
        if (dto.getCreatedate() != null && dto.getCreatedate().length() == 16) {
            result = dto.getCreatedate();
        }
        return result;
    }
    
    /**
     * 定義検索結果がネットワークIDの重複とパースIDのnullの場合、以下の変更が実施する.
     * 
     * @param searchResult
     *            - 定義検索結果
     * @return 変更後の定義検索結果
     */
    @Override
    protected ArrayList<AbstractDto> convertResult(final SearchResult searchResult) {
        // Input rows may repeat a network, one row per predecessor. The first pass merges them
        // into one DTO per ID with a predecessor list; the second pass records each network as a
        // successor of its predecessor. Networks are kept in netwkMap across both passes, and only
        // first-seen DTOs go into the returned list, in input order.
        String networkID = "";
        String preNetworkID = "";
        NetworkResultDto preDto = new NetworkResultDto();
        NetworkResultDto aftDto = new NetworkResultDto();
        NetworkResultDto netDto = new NetworkResultDto();
        
        final ArrayList<AbstractDto> arrayNetDto = new ArrayList<AbstractDto>();
        
        if (null != searchResult && searchResult.getTotalRecord() != 0) {
            for (final Object obj : searchResult.getPageList()) {
                final NetworkResultDto dto = (NetworkResultDto) obj;
                networkID = dto.getNetworkId();
                netDto = this.netwkMap.get(networkID);
                preDto = null;
                // An empty or missing predecessor ID becomes null so the network gets no
                // predecessor entry from this row.
                if (dto.getPreNetworkId() == null || "".equals(dto.getPreNetworkId())) {
                    preDto = null;
                } else {
                    preDto = new NetworkResultDto();
                    preDto.setNetworkId(dto.getPreNetworkId());
                }
                
                // First row of a network: its own DTO is stored, with a null predecessor list when
                // it has none.
                if (null == netDto) {// ネットIDがまだ追加されない場合
                    if (preDto == null) {
                        dto.setPreNetList(null);
                    } else {
                        if (dto.getPreNetList() == null) {
                            dto.setPreNetList(new ArrayList<NetworkResultDto>());
                        }
                        dto.getPreNetList().add(preDto);
                    }
                    
                    this.netwkMap.put(networkID, dto);
                    arrayNetDto.add(dto);
                } else {
                    // Later rows add their predecessor to the first DTO's list, e.g. rows (N2
                    // after N1) and (N2 after N3) give N2 the list [N1, N3].
                    netDto.getPreNetList().add(preDto);
                }
            }
            // Second pass: e.g. row (N2 after N1) adds N2 to N1's successor list when N1 is in the
            // map.
            for (final Object obj : searchResult.getPageList()) {
                final NetworkResultDto dto = (NetworkResultDto) obj;
                preNetworkID = dto.getPreNetworkId();
                // 先行ネットを取得
                netDto = this.netwkMap.get(preNetworkID);
                // 先行ネットがない場合
                if (null == netDto) {
                    if (null == preNetworkID || "".equals(preNetworkID)) {
                        continue;
                    } else {
                        // A predecessor missing from the result becomes a placeholder DTO whose
                        // successor list holds this network; it is added to the output and marked
                        // in outCondMap, so setXYPosition later sets its exist flag to false.
                        final NetworkResultDto addDto = new NetworkResultDto();
                        addDto.setNetworkId(preNetworkID);
                        addDto.setAffNetList(new ArrayList<NetworkResultDto>());
                        
                        aftDto = new NetworkResultDto();
                        aftDto.setNetworkId(dto.getNetworkId());
                        addDto.getAffNetList().add(aftDto);
                        
                        // Storing the placeholder in netwkMap lets a second row with the same
                        // missing predecessor append to it through the else branch instead of
                        // creating another.
                        this.netwkMap.put(preNetworkID, addDto);
                        arrayNetDto.add(addDto);
                        this.outCondMap.put(preNetworkID, "");
                    }
                } else {
                    aftDto = new NetworkResultDto();
                    aftDto.setNetworkId(dto.getNetworkId());
                    if (null == netDto.getAffNetList()) {
                        netDto.setAffNetList(new ArrayList<NetworkResultDto>());
                    }
                    netDto.getAffNetList().add(aftDto);
                }
            }
        }
        return arrayNetDto;
    }
    
    /**
     * ネット情報をソートし、座標を設定する.
     * 
     * @param dtoList - ネット情報
     * 
     * @return チャートデータリスト
     */
    @Override
    protected ArrayList<NetworkChartDataDto> setPosition(final ArrayList<AbstractDto> dtoList) {
        ArrayList<NetworkChartDataDto> chartList;
        // An empty input yields an empty list; a null from sortNode means no ordering could be
        // found, recorded in the inherited hasLoop flag with a null result.
        if (dtoList.size() > 0) {
            ArrayList<AbstractDto> arraySortList = new ArrayList<AbstractDto>();
            // sortNode fills and returns the field arraySortList, not the local list declared just
            // above.
            arraySortList = this.sortNode(dtoList);
            if (arraySortList == null) {
                this.hasLoop = true;
                return null;
            }
            chartList = new ArrayList<NetworkChartDataDto>();
            chartList = this.setXYPosition(arraySortList);
        } else {
            return new ArrayList<NetworkChartDataDto>();
        }
        return chartList;
    }
    
    private ArrayList<AbstractDto> sortNode(final ArrayList<AbstractDto> arrayNetNew) {
        // hmOldNet maps each trimmed ID to its input index; isAftNode uses it to tell a
        // predecessor still waiting in the input from one not in the input at all.
        final HashMap<String, String> hmOldNet = new HashMap<String, String>();
        for (int i = 0; i < arrayNetNew.size(); i++) {
            final NetworkResultDto dto = (NetworkResultDto) arrayNetNew.get(i);
            hmOldNet.put(dto.getNetworkId().trim(), String.valueOf(i));
        }
        
        final HashMap<String, AbstractDto> sortedListHM = new HashMap<String, AbstractDto>();
        final ArrayList<HashMap<String, Integer>> arrayAftList = new ArrayList<HashMap<String, Integer>>();
        int dateCnt = arrayNetNew.size();
        boolean isExist;
        int cnt = 0;
        // First pass: start networks (no predecessors, some successors) move to arraySortList, and
        // the loop index steps back after each removal. cnt counts iterations, so it equals the
        // input index of the element examined. A start sharing a successor with an earlier start
        // is moved to that start's recorded position by adjustAftList; otherwise its successors
        // are recorded under cnt.
        for (int i = 0; i < dateCnt; i++) {
            final NetworkResultDto dto = (NetworkResultDto) arrayNetNew.get(i);
            if (dto.getPreNetList() == null || dto.getPreNetList().size() == 0) {
                if (dto.getAffNetList() != null && dto.getAffNetList().size() > 0) {
                    // 先行ネットなし && 後行ネットあり
                    this.arraySortList.add(arrayNetNew.get(i));
                    final NetworkResultDto sortedDto = (NetworkResultDto) arrayNetNew.get(i);
                    sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew.get(i));
                    
                    arrayNetNew.remove(i);// ソート済みを削除
                    dateCnt--;
                    i--;
                    
                    isExist = checkAftList(arrayAftList, sortedDto);
                    if (isExist) {
                        adjustAftList();
                    } else {
                        addAftList(arrayAftList, sortedDto, cnt);
                    }
                }
            }
            cnt++;
        }
        
        // Second pass: isolated networks (no predecessors and no successors) follow the starts.
        for (int i = 0; i < dateCnt; i++) {
            final NetworkResultDto dto = (NetworkResultDto) arrayNetNew.get(i);
            if (dto.getPreNetList() == null || dto.getPreNetList().size() == 0) {
                if (dto.getAffNetList() == null || dto.getAffNetList().size() == 0) {
                    // 先行ネットなし && 後行ネットなし
                    this.arraySortList.add(arrayNetNew.get(i));
                    final NetworkResultDto sortedDto = (NetworkResultDto) arrayNetNew.get(i);
                    sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew.get(i));
                    
                    arrayNetNew.remove(i);// ソート済みを削除
                    dateCnt--;
                    i--;
                }
            }
        }
        
        // Each start or isolated network opens group i with one row and a group map holding its
        // ID.
        this.maxRowsOfGroup = new int[this.arraySortList.size()];
        final int[] tmpMaxRowsOfGroup = new int[this.arraySortList.size()];
        // 0
        for (int i = 0; i < this.maxRowsOfGroup.length; i++) {
            final NetworkResultDto dto = (NetworkResultDto) this.arraySortList.get(i);
            this.maxRowsOfGroup[i] = 1;
            tmpMaxRowsOfGroup[i] = 0;
            final HashMap hmGrpNet = new HashMap();
            hmGrpNet.put(dto.getNetworkId().trim(), i);
            this.hmGrp.put(i, hmGrpNet);
        }
        // 1
        int sizeOfSort = dateCnt;
        ArrayList<AbstractDto> sortedList = new ArrayList<AbstractDto>();
        // Each round moves every network whose predecessors are placed (isAftNode) into
        // sortedList, but they join arraySortList only at the next round's start, so a network
        // never follows a predecessor promoted in the same round. Each promoted network joins the
        // first group containing one of its predecessors, and maxRowsOfGroup keeps each group's
        // largest per-round count.
        while (sizeOfSort > 0) {
            sizeOfSort = dateCnt;
            // When the last networks are promoted, dateCnt reaches 0 while sizeOfSort is still
            // positive, so one more round runs with sizeOfSort 0 only to copy them in. Example:
            // N1→N2→N3 places N1 first, N2 in round 1, N3 in round 2, and round 3 copies N3.
            this.copySortedList(this.arraySortList, sortedList, sortedListHM);
            sortedList = new ArrayList<AbstractDto>();
            HashMap tmpHM = new HashMap();
            for (int i = 0; i < dateCnt; i++) {
                final NetworkResultDto dto = (NetworkResultDto) arrayNetNew.get(i);
                if (this.isAftNode(dto, this.arraySortList, hmOldNet, sortedListHM)) {
                    sortedList.add(arrayNetNew.get(i));
                    arrayNetNew.remove(i);
                    dateCnt--;
                    i--;
                    for (int j = 0; j < this.hmGrp.size(); j++) {
                        tmpHM = (HashMap) this.hmGrp.get(j);
                        boolean isInGrp = false;
                        String netId = "";
                        netId = dto.getNetworkId().trim();
                        for (int k = 0; k < dto.getPreNetList().size(); k++) {
                            final NetworkResultDto tDto = dto.getPreNetList().get(k);
                            if (tmpHM.containsKey(tDto.getNetworkId().trim())) {
                                isInGrp = true;
                                break;
                            }
                        }
                        if (isInGrp) {
                            tmpMaxRowsOfGroup[j]++;
                            tmpHM.put(netId, j);
                            this.hmGrp.put(j, tmpHM);
                            break;
                        }
                    }
                    
                }
            }
            for (int i = 0; i < tmpMaxRowsOfGroup.length; i++) {
                if (tmpMaxRowsOfGroup[i] > this.maxRowsOfGroup[i]) {
                    this.maxRowsOfGroup[i] = tmpMaxRowsOfGroup[i];
                }
                tmpMaxRowsOfGroup[i] = 0;
            }
            
            // A round that promotes nothing while networks remain means they all wait on each
            // other, and null is returned.
            if (dateCnt > 0 && sizeOfSort == dateCnt) {
                return null;
            }
        }
        return this.arraySortList;
    }
    
    /**
     * Records, for each successor of a newly placed start, the position value i under the trimmed
     * successor ID.
     */
    private void addAftList(final ArrayList<HashMap<String, Integer>> arrayAftList,
            final NetworkResultDto sortedDto, final int i) {
        final HashMap<String, Integer> hmSameAftPos = new HashMap<String, Integer>();
        final ArrayList<NetworkResultDto> ArrayAftNetList = sortedDto.getAffNetList();
        for (int j = 0; j < ArrayAftNetList.size(); j++) {
            final NetworkResultDto dto = ArrayAftNetList.get(j);
            hmSameAftPos.put(dto.getNetworkId().trim(), i);
        }
        arrayAftList.add(hmSameAftPos);
    }
    
    /**
     * Moves the last element of arraySortList to index pos and shifts the following ones right by
     * one, e.g. [A, B, C, D] with pos 1 becomes [A, D, B, C].
     */
    private void adjustAftList() {
        final ArrayList<AbstractDto> arraySortNewList = new ArrayList<AbstractDto>();
        for (int i = 0; i < this.arraySortList.size(); i++) {
            if (i < this.pos) {
                arraySortNewList.add(i, (NetworkResultDto) this.arraySortList.get(i));
            } else if (i == this.pos) {
                arraySortNewList.add(i,
                        (NetworkResultDto) this.arraySortList.get(this.arraySortList.size() - 1));
            } else {
                arraySortNewList.add(i, (NetworkResultDto) this.arraySortList.get(i - 1));
            }
        }
        
        this.arraySortList = new ArrayList<AbstractDto>();
        for (int i = 0; i < arraySortNewList.size(); i++) {
            this.arraySortList.add(arraySortNewList.get(i));
        }
    }
    
    /**
     * Checks the successors of sortedDto in order against every recorded map; the first hit stores
     * that map's value in pos and returns true, and then sortNode records no new map for this
     * start.
     */
    private boolean checkAftList(final ArrayList<HashMap<String, Integer>> arrayAftList, final NetworkResultDto sortedDto) {
        boolean isExist = false;
        final ArrayList<NetworkResultDto> ArrayAftNetList = sortedDto.getAffNetList();
        for (int i = 0; i < ArrayAftNetList.size(); i++) {
            final NetworkResultDto dto = ArrayAftNetList.get(i);
            final String aftNet = dto.getNetworkId().trim();
            for (int j = 0; j < arrayAftList.size(); j++) {
                final HashMap<String, Integer> hmSameAftPos = arrayAftList.get(j);
                if (null != hmSameAftPos.get(aftNet)) {
                    this.pos = hmSameAftPos.get(aftNet);
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                return isExist;
            }
        }
        return isExist;
    }
    
    /**
     * Appends each network promoted in the previous round and marks it placed in sortedListHM.
     */
    protected void copySortedList(final ArrayList<AbstractDto> arraySortList,
            final ArrayList<AbstractDto> sortedList, final HashMap<String, AbstractDto> sortedListHM) {
        for (int i = 0; i < sortedList.size(); i++) {
            final NetworkResultDto dto = (NetworkResultDto) sortedList.get(i);
            arraySortList.add(dto);
            sortedListHM.put(dto.getNetworkId().trim(), dto);
        }
    }
    
    /**
     * Walks the predecessor list: a predecessor that is unplaced but present in the input ends the
     * check with false, and one absent from the input is removed from the list. The result is true
     * only when the walk ends on a placed predecessor.
     */
    protected boolean isAftNode(final NetworkResultDto dto, final ArrayList<AbstractDto> arraySortList,
            final HashMap<String, String> hmOldNet, final HashMap<String, AbstractDto> sortedListHM) {
        boolean isAftNet = false;
        NetworkResultDto preListDto = null;
        for (int m = 0; m < dto.getPreNetList().size(); m++) {
            preListDto = dto.getPreNetList().get(m);
            if (sortedListHM.get(preListDto.getNetworkId().trim()) != null) {
                isAftNet = true;
            }
            if (!isAftNet) {
                boolean exist = false;
                final String cont = hmOldNet.get(preListDto.getNetworkId().trim());
                if (cont != null) {
                    exist = true;
                }
                if (exist) {
                    return isAftNet;
                } else {
                    dto.getPreNetList().remove(m);
                }
            } else {
                if (m < dto.getPreNetList().size() - 1) {
                    isAftNet = false;
                }
            }
        }
        return isAftNet;
    }
    
    /**
     * Compares trimmed IDs; dto2's predecessor list must not be null.
     */
    protected boolean isPreNetwork(final NetworkResultDto dto1, final NetworkResultDto dto2) {
        boolean isPreNet = false;
        for (int m = 0; m < dto2.getPreNetList().size(); m++) {
            final NetworkResultDto preListDto = dto2.getPreNetList().get(m);
            if (dto1.getNetworkId().trim().equals(preListDto.getNetworkId().trim())) {
                isPreNet = true;
                break;
            }
        }
        return isPreNet;
    }
    
    private ArrayList<NetworkChartDataDto> setXYPosition(final ArrayList<AbstractDto> arraySortList) {
        final ArrayList<NetworkChartDataDto> positionList = new ArrayList<NetworkChartDataDto>();
        NetworkChartDataDto chartDto = new NetworkChartDataDto();
        // pageCol and pageRow are the current cell; preCheckedCols is the sort index where the
        // current column began.
        int pageCol = 0;
        int pageRow = 0;
        int preCheckedCols = 0;
        final HashMap netPosInfo = new HashMap();
        final HashMap posNetInfo = new HashMap();
        final int[] rowsOfGroup = new int[this.maxRowsOfGroup.length];
        for (int m = 0; m < rowsOfGroup.length; m++) {
            rowsOfGroup[m] = 0;
        }
        for (int i = 0; i < arraySortList.size(); i++) {
            final NetworkResultDto dto = (NetworkResultDto) arraySortList.get(i);
            // A network starts a new column when one of its predecessors is among those placed
            // since the current column began; the row and the per-group row counters then restart
            // at 0.
            boolean isNowCol = true;
            if (dto.getPreNetList() != null) {
                for (int j = preCheckedCols; j < i; j++) {
                    if (isPreNetwork((NetworkResultDto) arraySortList.get(j), dto)) {
                        isNowCol = false;
                    }
                }
                if (!isNowCol) {
                    pageRow = 0;
                    pageCol = pageCol + 1;
                    preCheckedCols = i;
                    for (int m = 0; m < rowsOfGroup.length; m++) {
                        rowsOfGroup[m] = 0;
                    }
                }
            }
            final int oldRow = pageRow;
            boolean hoseiFlg = false;
            chartDto = new NetworkChartDataDto();
            chartDto.setId(dto.getNetworkId().trim());
            // Column 0 holds starts and isolated networks. Unless it is the first network or a
            // successor is found in group 0, a network here is pushed down to the start of its
            // group's block, the sum of maxRowsOfGroup before it; e.g. with [2, 1, 3] network 2
            // starts at row 3.
            if (pageCol == 0) {
                
                boolean isHosei = false;
                boolean hasNet = false;
                int nowCount = 0;
                if (dto.getAffNetList() != null) {
                    for (int m = 0; m < i; m++) {
                        final HashMap hm = (HashMap) this.hmGrp.get(m);
                        for (int n = 0; n < dto.getAffNetList().size(); n++) {
                            final NetworkResultDto aftDto = dto.getAffNetList().get(n);
                            if (hm.get(aftDto.getNetworkId().trim()) != null) {
                                hasNet = true;
                                break;
                            }
                        }
                        if (hasNet) {
                            nowCount = m;
                            break;
                        }
                        isHosei = true;
                    }
                } else {
                    isHosei = true;
                }
                if (isHosei) {
                    int tmpAllCols = 0;
                    for (int m = 0; m < i; m++) {
                        tmpAllCols = tmpAllCols + this.maxRowsOfGroup[m];
                    }
                    if (i > 0 && tmpAllCols > pageRow) {
                        pageRow = tmpAllCols;
                    }
                }
            } else {
                // Later columns look at the smallest row among placed predecessors, with 50000
                // standing in when none is placed. If that row lies below pageRow, the network
                // goes into the block holding it plus the rows already used there, and hoseiFlg
                // makes pageRow return afterwards.
                int minRow = 50000;
                for (int m = 0; m < dto.getPreNetList().size(); m++) {
                    final NetworkResultDto preDto = dto.getPreNetList().get(m);
                    final String xyP = (String) netPosInfo.get(preDto.getNetworkId().trim());
                    if (xyP != null) {
                        final int row = Integer.parseInt(xyP.split(",")[1]);
                        if (row < minRow) {
                            minRow = row;
                        }
                    } else {
                        System.out.println("該当ネットワークの先行は存在しません。");
                    }
                }
                if (minRow > pageRow) {
                    int totalRows = 0;
                    for (int m = 0; m < this.maxRowsOfGroup.length; m++) {
                        totalRows += this.maxRowsOfGroup[m];
                        if (m < this.maxRowsOfGroup.length - 1) {
                            if (minRow >= totalRows && minRow < totalRows + this.maxRowsOfGroup[m + 1]) {
                                pageRow = totalRows + rowsOfGroup[m];
                                rowsOfGroup[m] += 1;
                                hoseiFlg = true;
                                break;
                            }
                        } else {
                            if (minRow >= totalRows) {
                                pageRow = totalRows + rowsOfGroup[m];
                                rowsOfGroup[m] += 1;
                                hoseiFlg = true;
                                break;
                            }
                        }
                    }
                    // Example: with maxRowsOfGroup [2, 3], a predecessor at row 3 and pageRow 0,
                    // at m = 0 totalRows is 2 and 3 lies in [2, 5), so pageRow becomes 2 +
                    // rowsOfGroup[0] = 2; since 2 is below 3, the scan takes the first free row
                    // from 3.
                    if (pageRow < minRow) {
                        for (pageRow = minRow; posNetInfo.get(pageCol + "," + pageRow) != null; pageRow += 1) {
                        }
                    }
                }
            }
            final StringBuffer xyPosTemp = new StringBuffer();
            xyPosTemp.append(pageCol).append(",").append(pageRow);
            // If the chosen cell is taken, the network moves one row down; only one step is tried.
            if (posNetInfo.containsKey(xyPosTemp.toString())) {
                pageRow = pageRow + 1;
            }
            
            chartDto.setX(pageCol);
            chartDto.setY(pageRow);
            // Networks marked in outCondMap, the placeholders from convertResult, get exist false.
            if (null != this.outCondMap.get(dto.getNetworkId().trim())) {
                chartDto.setExist(false);
            } else {
                chartDto.setExist(true);
            }
            final StringBuffer xyPos = new StringBuffer();
            xyPos.append(pageCol).append(",").append(pageRow);
            // netPosInfo maps ID to "col,row" and posNetInfo maps "col,row" back, both used to
            // find free cells and link targets.
            netPosInfo.put(dto.getNetworkId().trim(), xyPos.toString());
            posNetInfo.put(xyPos.toString(), dto.getNetworkId().trim());
            
            // Predecessor text lists each placed predecessor as ['ID',col,row] joined by commas. A
            // column-0 predecessor with exactly one successor is shown one column left of this
            // network, at the first free row from its own, matching the later move of such nodes;
            // e.g. a predecessor at (0,4) seen from column 3 is written as column 2.
            if (dto.getPreNetList() != null && dto.getPreNetList().size() > 0) {
                final StringBuffer prevInfo = new StringBuffer();
                for (int p = 0; p < dto.getPreNetList().size(); p++) {
                    final NetworkResultDto preDto = dto.getPreNetList().get(p);
                    final StringBuffer netInfo = new StringBuffer();
                    
                    final String preNetId = preDto.getNetworkId().trim();
                    final String preXYPos = (String) netPosInfo.get(preNetId);
                    if (preXYPos != null) {
                        netInfo.append("['").append(preNetId).append("',");
                        final String preXYPosS[] = preXYPos.split(",");
                        String colPos = preXYPosS[0];
                        final NetworkResultDto preNetDto = this.netwkMap.get(preNetId);
                        if (preNetDto.getAffNetList().size() == 1 && Integer.parseInt(preXYPosS[0]) == 0) {
                            colPos = String.valueOf(pageCol - 1);
                        }
                        
                        String rowPos = preXYPosS[1];
                        if (!colPos.equals(preXYPosS[0])) {
                            while (posNetInfo.get(colPos + "," + rowPos) != null) {
                                rowPos = String.valueOf(Integer.parseInt(rowPos) + 1);
                            }
                        }
                        netInfo.append(colPos).append(",").append(rowPos).append("]");
                        prevInfo.append(netInfo).append(",");
                    }
                }
                String spreInfo = "";
                if (prevInfo.length() > 0) {
                    spreInfo = prevInfo.toString().substring(0, prevInfo.length() - 1);
                }
                chartDto.setPrevinfoS(spreInfo);
            }
            positionList.add(i, chartDto);
            chartDto = new NetworkChartDataDto();
            // After a block-based placement pageRow returns to its old value; otherwise it
            // advances to the next row.
            if (hoseiFlg) {
                pageRow = oldRow;
            } else {
                pageRow = pageRow + 1;
            }
        }
        
        // Successor text is built in a second pass because successors are placed after their
        // predecessors, so their positions are known only now.
        for (int i = 0; i < arraySortList.size(); i++) {
            final NetworkResultDto dto = (NetworkResultDto) arraySortList.get(i);
            chartDto = positionList.get(i);
            if (dto.getAffNetList() != null && dto.getAffNetList().size() > 0) {
                final StringBuffer aftInfo = new StringBuffer();
                for (int p = 0; p < dto.getAffNetList().size(); p++) {
                    final NetworkResultDto aftDto = dto.getAffNetList().get(p);
                    final StringBuffer netInfo = new StringBuffer();
                    
                    final String aftNetId = aftDto.getNetworkId().trim();
                    final String aftXYPos = (String) netPosInfo.get(aftNetId);
                    if (aftXYPos != null) {
                        netInfo.append("['").append(aftNetId).append("',");
                        final String aftXYPosS[] = aftXYPos.split(",");
                        
                        netInfo.append(aftXYPosS[0]).append(",").append(aftXYPosS[1]).append("]");
                        aftInfo.append(netInfo).append(",");
                    }
                }
                String saftInfo = "";
                if (aftInfo.length() > 0) {
                    saftInfo = aftInfo.toString().substring(0, aftInfo.length() - 1);
                }
                chartDto.setAftinfoS(saftInfo);
            }
        }
        
        // Third pass: column-0 networks with a single successor move to the column just left of
        // it, stepping down past taken cells. The pass ends at the first network with X above 0 or
        // without successors, relying on column-0 networks coming first. E.g. successor text
        // "['S',3,2]" strips to 'S',3,2, giving column 3 and new X 2.
        if (positionList.size() > 0) {
            for (int i = 0; i < positionList.size(); i++) {
                final NetworkChartDataDto dto = positionList.get(i);
                if (dto.getX() > 0 || null == dto.getAftinfoS() || "".equals(dto.getAftinfoS())) {
                    return positionList;
                }
                int minAftCol = 50000;
                String aftInfo = dto.getAftinfoS();
                
                aftInfo = aftInfo.replace("],[", "#");
                aftInfo = aftInfo.replace("[", "");
                aftInfo = aftInfo.replace("]", "");
                final String[] posInfo = aftInfo.split("#");
                if (posInfo.length == 1) {
                    for (int j = 0; j < posInfo.length; j++) {
                        final String[] pos = posInfo[j].split(",");
                        final int minX = Integer.parseInt(pos[1]);
                        if (minX < minAftCol) {
                            minAftCol = minX;
                        }
                    }
                    if (dto.getX() != (minAftCol - 1)) {
                        dto.setX(minAftCol - 1);
                        
                        String xyOldPos = "0," + dto.getY();
                        while (posNetInfo.get(dto.getX() + "," + dto.getY()) != null) {
                            dto.setY(dto.getY() + 1);
                        }
                        
                        String xyNewPos = dto.getX() + "," + dto.getY();
                        // posNetInfo is updated so later moved networks avoid this cell; lookups
                        // only test whether a key is present.
                        posNetInfo.remove(xyOldPos);
                        posNetInfo.put(xyNewPos, dto);
                    }
                }
            }
        }
        return positionList;
    }
    
    /**
     * 検索ステータス(ネット定義)を取得する.
     * 
     * @param dto ネット定義チャートステータスDto
     * @return 検索結果(ネット定義)
     * @throws ServiceException サービス例外
     */
    @Override
    protected NetworkDefineChartStatusDto referNetworkDefineStatus(final NetworkDefineChartStatusDto dto)
            throws ServiceException {
        NetworkDefineChartStatusDto resultDto = new NetworkDefineChartStatusDto();
        resultDto = this.chartService.referNetworkDefineStatus(userInfo, dto);
        return resultDto;
    }
    
    /**
     * 検索ステータス(スケジュール)を取得する.
     * 
     * @param dto ネット定義チャートステータスDto
     * @return 検索結果(スケジュール)
     * @throws ServiceException サービス例外
     */
    @Override
    protected DailyNetworkScheduleChartStatusDto referDailyNetworkDefineStatus(
            final DailyNetworkScheduleChartStatusDto dto) throws ServiceException {
        DailyNetworkScheduleChartStatusDto resultDto = new DailyNetworkScheduleChartStatusDto();
        resultDto = this.chartService.referDailyNetworkDefineStatus(userInfo, dto);
        return resultDto;
    }
    
    /**
     * 検索ステータス(ネット監視)を取得する.
     * 
     * @param dto ネット定義チャートステータスDto
     * @return 検索結果(ネット監視)
     * @throws ServiceException サービス例外
     */
    @Override
    protected NetworkWatchChartStatusDto referNetworkWatchStatus(final NetworkWatchChartStatusDto dto) throws ServiceException {
        NetworkWatchChartStatusDto resultDto = new NetworkWatchChartStatusDto();
        resultDto = this.chartService.referNetworkWatchStatus(userInfo, dto);
        return resultDto;
    }
    
    /**
     * ネット定義チャートステータスを登録する.
     * 
     * @param dto ネット定義チャートステータスDto
     * @throws ServiceException サービス例外
     */
    @Override
    protected void registNetworkDefineStatus(final NetworkDefineChartStatusDto dto) throws ServiceException {
        this.chartService.registNetworkDefineStatus(userInfo, dto);
    }
    
    /**
     * ネット定義(スケジュール)ステータスを登録する.
     * 
     * @param dto ネット定義(スケジュール)ステータスDto
     * @throws ServiceException サービス例外
     */
    @Override
    protected void registDailyNetworkDefineStatus(final DailyNetworkScheduleChartStatusDto dto) throws ServiceException {
        this.chartService.registDailyNetworkDefineStatus(userInfo, dto);
    }
    
    /**
     * ネット監視ステータスを登録する.
     * 
     * @param dto ネット監視ステータスDto
     * @throws ServiceException サービス例外
     */
    @Override
    protected void registNetworkWatchStatus(final NetworkWatchChartStatusDto dto) throws ServiceException {
        this.chartService.registNetworkWatchStatus(userInfo, dto);
    }
    
    /**
     * チャートデータを削除する.
     * 
     * @param keyDto ネットワークチャートデータDto
     * @throws ServiceException サービス例外
     */
    @Override
    protected void deleteChartData(final NetworkChartDataDto keyDto) throws ServiceException {
        this.chartService.deleteChartData(userInfo, keyDto);
    }
    
    /**
     * チャートデータを登録する.
     * 
     * @param dto ネットワークチャートデータDto
     * @throws ServiceException サービス例外
     */
    @Override
    protected void registChartData(final NetworkChartDataDto dto) throws ServiceException {
        this.chartService.registChartData(userInfo, dto);
    }
    
    /**
     * ネット定義チャートのステータスを変更する.
     * 
     * @param dto ネット定義ステータス
     * @param keyDto キー
     * @throws ServiceException サービス例外
     */
    @Override
    protected void updateNetworkDefineStatus(final NetworkDefineChartStatusDto dto,
            final NetworkDefineChartStatusDto keyDto) throws ServiceException {
        this.chartService.updateNetworkDefineStatus(userInfo, dto, keyDto);
    }
    
    /**
     * ネット定義（スケジュール）チャートのステータスを変更する.
     * 
     * @param dto ネット定義（スケジュール）ステータス
     * @param keyDto キー
     * @throws ServiceException サービス例外
     */
    @Override
    protected void updateDailyNetworkDefineStatus(final DailyNetworkScheduleChartStatusDto dto,
            final DailyNetworkScheduleChartStatusDto keyDto) throws ServiceException {
        this.chartService.updateDailyNetworkDefineStatus(userInfo, dto, keyDto);
    }
    
    /**
     * ネット監視チャートのステータスを変更する.
     * 
     * @param dto ネット監視ステータス
     * @param keyDto キー
     * @throws ServiceException サービス例外
     */
    @Override
    protected void updateNetworkWatchStatus(final NetworkWatchChartStatusDto dto, final NetworkWatchChartStatusDto keyDto)
            throws ServiceException {
        this.chartService.updateNetworkWatchStatus(userInfo, dto, keyDto);
    }
    
    /**
     * ネット監視チャートのステータスを変更する（２は変更しようとするステータスでない場合）.
     * 
     * @param dto ネット監視ステータス
     * @param keyDto キー
     * @throws ServiceException サービス例外
     * @return 更新されるカウント数
     */
    @Override
    protected String updateNetworkWatchStatusByNot2(final NetworkWatchChartStatusDto dto, final NetworkWatchChartStatusDto keyDto)
            throws ServiceException {
        return this.chartService.updateNetworkWatchStatusByNot2(userInfo, dto, keyDto);
    }

    @Override
    protected String updateNetworkDefineStatusByNot2(final NetworkDefineChartStatusDto networkDefineChartStatusDto, final NetworkDefineChartStatusDto keyDto)
            throws ServiceException {
        return null;
    }

    @Override
    protected String updateNetworkDailyStatusByNot2(final DailyNetworkScheduleChartStatusDto networkDailyChartStatusDto, final DailyNetworkScheduleChartStatusDto keyDto)
            throws ServiceException {
        return null;
    }
    
    /**
     * チャートデータを取得する(X,Y条件による).
     * 
     * @param keyDto ネットワークチャートデータDto
     * 
     * @return チャートデータ
     * @throws ServiceException サービス例外
     */
    @Override
    protected List<AbstractDto> referChartDataByXY(final NetworkChartDataDto keyDto) throws ServiceException {
        List<AbstractDto> list = new ArrayList<AbstractDto>();
        list = this.chartService.referChartDataByXY(userInfo, keyDto);
        return list;
    }
    
    /**
     * チャートデータを取得する(COL条件による).
     * 
     * @param keyDto ネットワークチャートデータDto
     * 
     * @return チャートデータ
     * @throws ServiceException サービス例外
     */
    @Override
    protected List<AbstractDto> referChartDataByCOL(final NetworkChartDataDto keyDto) throws ServiceException {
        List<AbstractDto> list = new ArrayList<AbstractDto>();
        
        list = this.chartService.referChartDataByCOL(userInfo, keyDto);
        return list;
    }
    
    /**
     * チャートデータを取得する(ネットワークID条件による).
     * 
     * @param keyDto ネットワークチャートデータDto
     * @return チャートデータ
     * @throws ServiceException サービス例外
     */
    @Override
    protected NetworkChartDataDto referChartDataById(final NetworkChartDataDto keyDto) throws ServiceException {
        NetworkChartDataDto dto = new NetworkChartDataDto();
        dto = this.chartService.referChartDataById(userInfo, keyDto);
        return dto;
    }
    
    /**
     * チャートデータを取得する(存在条件による).
     * 
     * @throws ServiceException サービス例外
     */
    @Override
    protected void referChartDataByExist() throws ServiceException {
        // Loads the out-of-condition networks only when conFlag is OFF; with ON, unDispNetList
        // keeps its earlier value, and setPageInfo reads it only when OFF.
        final NetworkChartDataDto keyDto = new NetworkChartDataDto();
        if (OFF.equals(conFlag)) {
            keyDto.setExist(false);
            keyDto.setTableName(this.getTableName());
            this.unDispNetList = this.chartService.referChartDataByExist(userInfo, keyDto);
        }
    }
    
    /**
     * ネットワーク情報.
     * 
     * @param dto ネットワークチャートデータ
     * @return 属性比率
     */
    protected String attributeChange(final NetworkChartDataDto dto) {
        // Builds an eight-character string of 0 and 1 from the attribute, wait-attribute and
        // time-attribute bytes and the start time; characters 5 to 7 are always 0. Example:
        // attribute text 11010000, no wait attribute and stime 0000 give 11010000.
        String attribute = "";
        String waitAttr = "";
        String stime = "";
        String timeAttr = "";
        
        // Each byte field is turned into eight-character text by StringUtils.byteToString; a null
        // field leaves an empty string that skips its rules.
        if (dto.getAttribute() != null) {
            attribute = StringUtils.byteToString(dto.getAttribute()[0], 8);
        }
        if (dto.getWaitattr() != null) {
            waitAttr = StringUtils.byteToString(dto.getWaitattr()[0], 8);
        }
        if (dto.getStime() != null) {
            stime = dto.getStime();
        }
        if (dto.getTimeattr() != null) {
            timeAttr = StringUtils.byteToString(dto.getTimeattr()[0], 8);
        }
        
        final String[] attr = new String[8];
        for (int cont = 0; cont < attr.length; cont++) {
            attr[cont] = "0";
        }
        
        // Flag 0: attribute character 0 is 1 and wait character 0 is 0; without a wait attribute,
        // attribute character 0 is copied.
        if (!"".equals(attribute) && !"".equals(waitAttr)) {
            if ("1".equals(attribute.substring(0, 1)) && "0".equals(waitAttr.substring(0, 1))) {
                attr[0] = "1";
            } else {
                attr[0] = "0";
            }
        }
        if (!"".equals(attribute) && "".equals(waitAttr)) {
            attr[0] = attribute.substring(0, 1);
        }
        
        // Flag 1: wait character 3 is 1, or wait character 2 is not 1 while attribute character 1
        // is 1; without a wait attribute, attribute character 1 is copied.
        if (!"".equals(attribute) && !"".equals(waitAttr)) {
            attr[1] = "0";
            if ("1".equals(waitAttr.substring(3, 4))) {
                attr[1] = "1";
            } else if (!"1".equals(waitAttr.substring(2, 3)) && "1".equals(attribute.substring(1, 2))) {
                attr[1] = "1";
            }
        }
        if (!"".equals(attribute) && "".equals(waitAttr)) {
            attr[1] = attribute.substring(1, 2);
        }
        
        // Flag 2: stime is not "0000" and time character 0 is 0; without a time attribute, any
        // stime other than "0000" sets it. Example: stime 0930 with time text 00000000 gives 1.
        if (!"".equals(stime) && !"".equals(timeAttr)) {
            if (!"0000".equals(stime) && "0".equals(timeAttr.substring(0, 1))) {
                attr[2] = "1";
            } else {
                attr[2] = "0";
            }
        }
        
        if (!"".equals(stime) && "".equals(timeAttr)) {
            if (!"0000".equals(stime)) {
                attr[2] = "1";
            }
        }
        
        // Flag 3 takes attribute character 3 and flag 4 takes character 2, in that crossed order.
        if (!"".equals(attribute)) {
            attr[3] = attribute.substring(3, 4);
        }
        if (!"".equals(attribute)) {
            attr[4] = attribute.substring(2, 3);
        }
        attr[5] = "0";
        
        final StringBuffer attrSB = new StringBuffer();
        for (int cont = 0; cont < attr.length; cont++) {
            attrSB.append(attr[cont]);
        }
        attribute = attrSB.toString();
        return attribute;
    }
    
    /**
     * エラー発生時の処理
     * 
     * @param ex
     *            - 例外処理
     */
    private void errorHandler(final Throwable ex) {
        // Messages mentioning DataAccessResourceFailureException, SQLException or Connection
        // refused get ERR_CD_10100004, set on the current exception object. Otherwise a
        // ServiceException is kept with its own message, and any other throwable becomes a new
        // ServiceException with code 10000006 and site 1.
        final String errorMessage;
        // エラー内容の取得
        errorMessage = StringUtils.nullToEmpty(ex.getMessage());
        // メッセージ内容による判断
        if (0 > errorMessage.indexOf("DataAccessResourceFailureException")
                && 0 > errorMessage.indexOf("SQLException")
                && 0 > errorMessage.indexOf("Connection refused")) {
            if (ex instanceof ServiceException) {
                this.errMessage = ex.getMessage();
                exception = (ServiceException) ex;
            } else {
                final String errCode = "ERR_CD_10000006";
                // メッセージ表示、エラーコード 取得
                this.errMessage = FacesUtils.getMessageResource(errCode);
                this.exception = new ServiceException();
                this.exception.setErrorCode(10000006L);
                this.exception.setErrorSite(1L);
            }
        } else {
            final String errCode = "ERR_CD_10100004";
            // メッセージ表示、エラーコード 取得
            this.errMessage = FacesUtils.getMessageResource(errCode);
            this.exception.setErrorCode(10100004L);
            this.exception.setErrorSite(1L);
        }
    }
    
    /**
     * 翌業務・前業務・当業務の背景色を取得する.
     */
    private void setColorOperationDay() throws ServiceException {
        // Reads watchConditionDto directly, so setcondCondition must have loaded a definition
        // first.
        aftBKColor = this.watchConditionDto.getAftBKColor();
        nowBKColor = this.watchConditionDto.getNowBKColor();
        befBKColor = this.watchConditionDto.getPreBKColor();

        final String monitorID = this.watchConditionDto.getCustomizeMonitorID();
        // The monitor is looked up only for a non-blank ID; when it is blank or no record comes
        // back, opeDayHID keeps its previous value.
        if (null != monitorID && !"".equals(monitorID.trim())) {
            monitorWatchDto = this.monitorInfoGetService.getMonitorDetail(userInfo, monitorID);
            if (monitorWatchDto != null) {
                this.opeDayHID = monitorWatchDto.getOperationDate();
            }
        }
    }


    public String getMode() {
        return this.mode;
    }
    
    public void setMode(final String mode) {
        this.mode = mode;
    }
    
    public String getIndex() {
        return this.index;
    }
    
    public void setIndex(final String index) {
        // Must hold a decimal integer, since each action parses it as the watch index.
        this.index = index;
    }
    
    public String getUserName() {
        return this.userName;
    }
    
    public void setUserName(final String userName) {
        this.userName = userName;
    }
    
    public String getNetGroupName() {
        return this.netGroupName;
    }
    
    public void setNetGroupName(final String netGroupName) {
        // "A" selects all groups, "N" networks without a group, and any other value is used as a
        // group ID.
        this.netGroupName = netGroupName;
    }
    
    public String getNetworkName() {
        return this.networkName;
    }
    
    public void setNetworkName(final String networkName) {
        // An empty value makes getCondition set displayKbn to "1".
        this.networkName = networkName;
    }
    
    public String getDate() {
        return this.date;
    }
    
    public void setDate(final String date) {
        // Accepted as eight digits or as yyyy/MM/dd; anything else yields an empty date in keys
        // and table names.
        this.date = date;
    }
    
    public String getPrefix() {
        return this.prefix;
    }
    
    public void setPrefix(final String prefix) {
        this.prefix = prefix;
    }
    
    public String getCheckPeriod() {
        return this.checkPeriod;
    }
    
    public void setCheckPeriod(final String checkPeriod) {
        this.checkPeriod = checkPeriod;
    }
    
    public String getX() {
        return this.x;
    }
    
    public void setX(final String x) {
        // Holds a page number on input to getPage and searchId; actions replace it with page
        // counts or node columns.
        this.x = x;
    }
    
    public String getY() {
        return this.y;
    }
    
    public void setY(final String y) {
        this.y = y;
    }
    
    public String getObject() {
        return this.object;
    }
    
    public void setObject(final String object) {
        this.object = object;
    }
    
    public HashMap<String, NetworkChartDataDto> getPageInfoMap() {
        return this.pageInfoMap;
    }
    
    public void setPageInfoMap(final HashMap<String, NetworkChartDataDto> pageInfoMap) {
        this.pageInfoMap = pageInfoMap;
    }
    
    @Override
    public SearchResult getSearchResult() {
        return this.searchResult;
    }
    
    @Override
    public void setSearchResult(final SearchResult searchResult) {
        this.searchResult = searchResult;
    }
    
    public Condition getCondChart() {
        return this.condChart;
    }
    
    public void setCondChart(final Condition condChart) {
        this.condChart = condChart;
    }
    
    public WatchConditionDefineService getWatchConditionDefineService() {
        return this.watchConditionDefineService;
    }
    
    public void setWatchConditionDefineService(final WatchConditionDefineService watchConditionDefineService) {
        this.watchConditionDefineService = watchConditionDefineService;
    }
    
    public NetworkResultWatchService getNetRltWatchService() {
        return this.netRltWatchService;
    }
    
    public void setNetRltWatchService(NetworkResultWatchService netRltWatchService) {
        this.netRltWatchService = netRltWatchService;
    }
    
    public ChartService getChartService() {
        return this.chartService;
    }
    
    public void setChartService(final ChartService chartService) {
        this.chartService = chartService;
    }
    
    public ServiceException getException() {
        return this.exception;
    }
    
    public void setException(final ServiceException exception) {
        this.exception = exception;
    }
    
    public String getErrMessage() {
        return this.errMessage;
    }
    
    public void setErrMessage(final String errMessage) {
        this.errMessage = errMessage;
    }
    
    public AlertResultWatchManager getAlertResultWatchManager() {
        return this.alertResultWatchManager;
    }
    
    public void setAlertResultWatchManager(final AlertResultWatchManager alertResultWatchManager) {
        this.alertResultWatchManager = alertResultWatchManager;
    }
    
    public String getGrpAgentName() {
        return this.grpAgentName;
    }
    
    public void setGrpAgentName(String grpAgentName) {
        this.grpAgentName = grpAgentName;
    }
    
    public String getStartNetList() {
        return this.startNetList;
    }
    
    public void setStartNetList(final String startNetList) {
        this.startNetList = startNetList;
    }
    
    public String getEndNetList() {
        return this.endNetList;
    }
    
    public void setEndNetList(final String endNetList) {
        this.endNetList = endNetList;
    }
    
    public UserInfo getUserInfo() {
        return this.userInfo;
    }
    
    public void setUserInfo(final UserInfo userInfo) {
        this.userInfo = userInfo;
    }
    
    public String getConFlag() {
        return this.conFlag;
    }
    
    public void setConFlag(final String conFlag) {
        // Compared with ON and OFF; some checks test only for OFF and others only for ON, so any
        // other value mixes both behaviors.
        this.conFlag = conFlag;
    }
    
    public HashMap<String, String> getPageInfoTagMap() {
        return this.pageInfoTagMap;
    }
    
    public void setPageInfoTagMap(final HashMap<String, String> pageInfoTagMap) {
        this.pageInfoTagMap = pageInfoTagMap;
    }
    
    public String getaftBKColor() {
        return this.aftBKColor;
    }
    
    public void setaftBKColor(final String aftBKColor) {
        this.aftBKColor = aftBKColor;
    }
    
    public String getNowBKColor() {
        return this.nowBKColor;
    }
    
    public void setNowBKColor(final String nowBKColor) {
        this.nowBKColor = nowBKColor;
    }
    
    public String getBefBKColor() {
        return this.befBKColor;
    }
    
    public void setBefBKColor(final String befBKColor) {
        this.befBKColor = befBKColor;
    }
    
    public String getOpeDayHID() {
        return this.opeDayHID;
    }
    
    public void setOpeDayHID(final String opeDayHID) {
        this.opeDayHID = opeDayHID;
    }
    
    public MonitorInfoGetService getMonitorInfoGetService() {
        return this.monitorInfoGetService;
    }
    
    public void setMonitorInfoGetService(final MonitorInfoGetService monitorInfoGetService) {
        this.monitorInfoGetService = monitorInfoGetService;
    }
    
    public MonitorWatchDto getMonitorWatchDto() {
        return monitorWatchDto;
    }
    
    public void setMonitorWatchDto(MonitorWatchDto monitorWatchDto) {
        this.monitorWatchDto = monitorWatchDto;
    }
    
    public String getRefreshFlag() {
        return this.refreshFlag;
    }
    
    public void setRefreshFlag(String refreshFlag) {
        this.refreshFlag = refreshFlag;
    }
    
    public WatchConditionDto getWatchConditionDto() {
        return this.watchConditionDto;
    }
    
    public void setWatchConditionDto(final WatchConditionDto watchConditionDto) {
        this.watchConditionDto = watchConditionDto;
    }

    public String getNetStatusFlag() {
        return this.netStatusFlag;
    }

    public void setNetStatusFlag(String netStatusFlag) {
        // Compared case-insensitively with ON in createAreaChartImage, and also stored in the area
        // key and the image name.
        this.netStatusFlag = netStatusFlag;
    }
}
