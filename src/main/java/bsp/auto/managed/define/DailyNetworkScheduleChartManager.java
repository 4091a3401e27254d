package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LockObjectController;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.managed.chart.ChartManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.chart.ChartService;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 当日ネットワークチャートタブ
 *
 */
public class DailyNetworkScheduleChartManager extends ChartManager
{
    /** 表示面X最大列数 */
    public static final int PAGE_X_COL_MAX = 10;

    /** 表示面Y最大列数 */
    public static final int PAGE_Y_ROW_MAX = 10;

    /** 全部グループ名 */
    public static final String GROUP_ALL = "";

    /** グループ無しグループ名 */
    public static final String GROUP_NOT = "null";

    /** 当日ネットワークチャートの最新の状態 */
    protected static final String DAILY_NET_DIAPLAY = "1" ;

    /** エリア画面ID */
    private static final String TARGET_NAME = "x_areadaily";

    /** 画面の状態 */
    private String mode;

    /** エージェント名称 */
    private String agentName;

    /** 監視名称 */
    private String monitorName;

    /** 検索フラグ */
    private String searchFlg;

    /** ジョブネットグループ名称 */
    private String netGroupName;

    /** ジョブネット名称(id) */
    private String networkName;

    /** 運用日付 */
    private String date;

    /** 画面ID */
    private String prefix;

    /** J-O-Bチェックする間隔 */
    private String checkPeriod;

    /** X */
    private String x;

    /** Y */
    private String y;

    /**
     * Text handed back to the screen; its meaning follows the last action: the status number as
     * text after statusCheck or getAreaBlock, "0" after a successful createChart, the searched
     * name after searchId, and the page table HTML after setPageHtmlTag.
     */
    private String object;

    /**
     * Nested array text built by setPageInfo, one bracketed list per page column holding one slot
     * per row, each slot either [] or a node record.
     */
    private String object2;

    /** 画面項目用ネットワークチャート */
    private HashMap<String, NetworkChartDataDto> pageInfoMap;

    /** ネットワーク一覧検索結果 */
    private SearchResult searchResult;

    /** ネットワークチャート表画面条件 */
    private Condition condChart;

    /** ノード画面条件Dto */
    private NetworkDefineDto networkDefineCondDto;

    /** サービスクラス */
    private ChartService chartService;

    /** サービス例外 */
    private ServiceException exception;

    /** エラーメッセージ */
    private String errMessage;

    /** ジョブネット種別 */
    private String netJobKbn;

    /** viewノードセット */
    private HashSet<String> nodeSet;

    /** 詳細表示区域に先行ジョブ */
    private HashMap<String, NetworkDefineDto> expPreNetMap;

    /** グループ用：一グループごと */
    private int[] maxRowsOfGroup;

    /** グループ用：ｎ番目のグループに対してのマップ */
    HashMap hmGrp = new HashMap();

    /** ユーザ情報 */
    private UserInfo userInfo;

    /** プレ後作成用：条件不一致用の「add」 */
    private HashMap<String, String> outCondMap;

    /** NetwkDefineDtoのマップ */
    private HashMap<String, NetworkDefineDto> netwkMap;

    /** pos：プレ後の後ろに、セットするとき使用 */
    private int pos;

    /** ソート後のリスト */
    private ArrayList<AbstractDto> arraySortList;

    /** 種別：網利用毎 */
    private String type;

    /**
     * 当日ネットワークチャートタブを生成する。
     */
   public DailyNetworkScheduleChartManager()
   {
       super();
        // Every screen action returns prefix as its screen id, while the area actions return
        // areaPrefix, the inherited field set just below to TARGET_NAME; type goes into the area
        // image key and file name.
        this.prefix = "x_daily";
        this.areaPrefix = TARGET_NAME;
        this.type = "dailynet";
        this.agentName = "";
        this.monitorName = "";
        this.netGroupName = "";
        this.networkName = "";
        this.date = "";
        // checkPeriod is passed to comStatusCheck and comAreaStatusCheck and stays "0" unless the
        // screen sets it.
        this.checkPeriod = "0";

        // x and y start at "0"; statusCheck overwrites them with page counts, searchId with the
        // found node's column and row, and getPage passes them on as the requested page.
        this.x = "0";
        this.y = "0";
        this.object = new String();
        this.object2 = new String();
        this.exception = new ServiceException();
        this.errMessage = new String();

        // mode records the last action run: "1" statusCheck, "2" createChart, "3" getPage, "4"
        // searchId.
        this.mode = "0";
        this.pageInfoMap = new HashMap<String, NetworkChartDataDto>();
        this.outCondMap = new HashMap<String, String>();
        this.searchResult = new SearchResult(0);
        // condChart gets its key DTO replaced on each referChartDataEx call, so only the condition
        // object itself is kept from here.
        this.condChart =  new Condition(1, 0, new NetworkDefineDto(), new NetworkDefineDto());
        this.networkDefineCondDto = new NetworkDefineDto();

        this.netJobKbn = "dailynet";
        this.nodeSet = new HashSet<String>();
        this.expPreNetMap = new HashMap<String, NetworkDefineDto>();
        this.netwkMap = new HashMap<String, NetworkDefineDto>();
        this.arraySortList = new ArrayList<AbstractDto>();
   }

    /**
    * 当日ネットワークチャートを参照する場合has override abstract method.<br>
    *
    * @return 当日ネットワークチャート
    * @throws ServiceException 例外
    */
    @Override
    protected SearchResultChart referChartDataEx() throws ServiceException
   {
        // networkDefineCondDto already carries the date and agent that getCondition copied from
        // the screen, so getCondition must run first for the query to match the current screen;
        // both flags are set on that shared DTO, not on a copy.
        networkDefineCondDto.setEffectiveFlag(getEffectiveFlag());
        networkDefineCondDto.setDailyNetworkChartFlag(true);
        condChart.setKeyDto(networkDefineCondDto);
        return chartService.referChart(userInfo, condChart);
    }

    /**
    * 当日ネットワークチャートを登録する場合has override abstract method.<br>
    *
    * @param list チャートデータリスト
    * @param target 登録対象
    * @throws ServiceException 例外
    */
    @Override
    protected void registChartDataList( List<NetworkChartDto> list ,String target) throws ServiceException
    {
        // Pass-through that adds the session's userInfo; list and target are forwarded unchanged.
        this.chartService.registChartDataList(userInfo, list,target);
    }

    /**
     * 当日ネットワークチャートの状態確認
     * @return 画面ID
     */
    public String statusCheck()
    {
        // Order matters here: getCondition fills dailyNetworkScheduleChartStatusDto, the reset
        // below reads agent and monitor back out of it, and the status is read only after
        // comStatusCheck, so any change that call makes is reflected.
        LogWriter.methodStart();
        try
        {
            //条件情報を設定する
            getCondition();
            //画面状態(当日ネットワークチャートの状態確認)
            this.mode = "1";
            resetDailyChartStatusByNetSch(dailyNetworkScheduleChartStatusDto.getAgentName(), dailyNetworkScheduleChartStatusDto.getMonitorId());
            // This local mode is the user's chart creation mode, not the screen mode field set
            // just above.
            String mode = this.userInfo.getChartCreateMode();
            comStatusCheck(netJobKbn, checkPeriod, "", "", mode);
            DailyNetworkScheduleChartStatusDto resultDto = new DailyNetworkScheduleChartStatusDto();
            // The freshly built DTO is discarded; resultDto is whatever the service returns, and
            // its status becomes the text in object that the screen reads.
            resultDto = referDailyNetworkDefineStatus(dailyNetworkScheduleChartStatusDto);
            this.object = String.valueOf(resultDto.getStatus());
            x = "0";
            y = "0";
            // x and y were reset to "0" just above, so any status other than STATUS_1 reports zero
            // pages.
            int status = Integer.parseInt(this.object);
            if(status == STATUS_1 )
            {
                // Page counts come from the temporary chart table whose name getTableName derives
                // from the effective flag, date, agent and monitor.
                String tableName = getTableName();
                Condition cond  =  new  Condition(1, 0, new NetworkChartDataDto(), new NetworkChartDataDto());
                NetworkChartDataDto dto = new NetworkChartDataDto();
                dto.setTableName(tableName);
                cond.setKeyDto(dto);

                //ページX、ページYを求めます
                int maxX = this.chartService.referMaxX(this.userInfo, cond);
                int maxY = this.chartService.referMaxY(this.userInfo, cond);

                // A negative value from either query sends both counts to 0; otherwise each
                // highest index becomes ceil((index + 1) / 10) pages. A highest column of 23 gives
                // 24 columns, 24 / 10 = 2 remainder 4, so 3 pages; a highest column of 9 gives
                // exactly 1 page; 0 takes the else branch and is raised to 1 below.
                if (!(maxX < 0 || maxY < 0))
                {
                    //最大Xを算出する
                    if (maxX > 0)
                    {
                        int maxXT = ++maxX;
                        maxX = maxXT / PAGE_X_COL_MAX;
                        if (maxXT % PAGE_X_COL_MAX > 0)
                        {
                            maxX++;
                        }
                    }
                    else
                    {
                        maxX = 0;
                    }

                    //最大Yを算出する
                    if (maxY > 0)
                    {
                        int maxYT = ++maxY;
                        maxY = maxYT / PAGE_Y_ROW_MAX;
                        if (maxYT % PAGE_Y_ROW_MAX > 0)
                        {
                            maxY++;
                        }
                    }
                    else
                    {
                        maxY = 0;
                    }
                    // Once neither query came back negative, at least one page is reported in each
                    // direction, even for an index of 0.
                    if (maxX == 0)
                    {
                        maxX = 1;
                    }
                    if (maxY == 0)
                    {
                        maxY = 1;
                    }
                }
                else
                {
                    maxX = 0;
                    maxY = 0;
                }

                //ページＸ
                x = String.valueOf(maxX);
                //ページＹ
                y = String.valueOf(maxY);
            }
            LogWriter.methodEnd();
            return this.prefix;
        }
        catch(Throwable ex)
        {
            // Failures are not rethrown: errorHandler records a message and a ServiceException in
            // fields the screen reads, and the same screen id is returned either way.
            errorHandler(ex);
            LogWriter.methodEnd();
            return this.prefix;
        }

    }

    /**
     * 指定以上の一種のDAILYチャートイメージの状態確認処理のため
     * @return String エリア画面ID
     */
    public String areaStatusCheck()
    {
        LogWriter.methodStart();
        try
        {
            // Both condition copies run so that the area key DTO carries current agent, monitor,
            // date, size, block and group before the inherited check reads it.
            getCondition();
            getAreaCondition();

            String mode = this.userInfo.getChartCreateMode();
            comAreaStatusCheck(netJobKbn, checkPeriod, mode);

            // A non-empty areaObject left by comAreaStatusCheck ends the check early with that
            // status text.
            if (null != this.areaObject && !"".equals(this.areaObject))
            {
                return this.areaPrefix;
            }

            NetworkDefineAreaChartStatusDto resultDto = new NetworkDefineAreaChartStatusDto();
            //情報を取得する
            resultDto = referAreaChartStatus();
            //対象チャートの状態を判断する
            this.areaObject = String.valueOf(resultDto.getStatus());
            // Only a status equal to STATUS_1 triggers the file existence test; any other value is
            // returned as status text unchanged.
            int status = Integer.parseInt(this.areaObject);
            if(status == STATUS_1 )
            {
                //イメージファイル名を作成
                this.areaChartName = makeAreaChartName(resultDto);

                //ファイルが存在するか
                boolean isChartExist = isAreaChartExist(this.areaChartName, "tempimage/def");
                // When the status claims a finished image but no file exists under tempimage/def,
                // the row is set to STATUS_0 with its times and size left as stored, and the
                // method calls itself so the whole check, including comAreaStatusCheck, runs again
                // against the reset row.
                if (!isChartExist)
                {
                    this.updateAreaChartStatus(STATUS_0, "", "", 0);
                    this.areaObject = String.valueOf(STATUS_0);
                    areaStatusCheck();
                }
            }
            LogWriter.methodEnd();
            return this.areaPrefix;
        }
        catch(Throwable ex)
        {
            errorHandler(ex);
            LogWriter.methodEnd();
            return this.areaPrefix;
        }
    }

    /**
     * 登録対象キーと参照条件を取得する
     */
    private void getAreaCondition()
    {
        // Fills the shared area key DTO read by referAreaChartStatus, updateAreaChartStatus and
        // makeAreaChartName; size and block coordinates come from inherited fields, and fileSize
        // starts at -1 until a stored row replaces this DTO.
        this.networkDefineAreaChartStatusDto.setAgentName(this.agentName);
        this.networkDefineAreaChartStatusDto.setMonitorId(this.monitorName);
        this.networkDefineAreaChartStatusDto.setOpeDate(this.date);
        this.networkDefineAreaChartStatusDto.setSize(this.chartSize);
        this.networkDefineAreaChartStatusDto.setType(this.type);
        this.networkDefineAreaChartStatusDto.setX(this.chartBlockX);
        this.networkDefineAreaChartStatusDto.setY(this.chartBlockY);
        this.networkDefineAreaChartStatusDto.setFileSize(-1);
        //グループ連動処理追加
        String groupId = setGroupIdForSubFlow(this.netGroupName);
        this.networkDefineAreaChartStatusDto.setGroupId(groupId);
    }

    /**
     * 当日ネットワークチャートタブを作成する処理
     * @return 画面ID
     */
    public String createChart()
    {
        LogWriter.methodStart();
        try
        {
            // On success object becomes "0"; x and y are left as they were.
            getCondition();
            this.mode = "2";
            comCreateChart(netJobKbn);
            this.object = "0";
        }
        catch(Throwable ex)
        {
            errorHandler(ex);

            // ステータスを強制異常に更新する
            try
            {
                // On failure, after errorHandler records the error, updateStatus writes STATUS_1
                // stamped with the current time using the three status DTOs; object, x and y are
                // cleared only when this second update fails as well.
                updateStatus(netJobKbn, STATUS_1, "", formatDate(new Date()),
                        this.networkWatchChartStatusDto,
                        this.dailyNetworkScheduleChartStatusDto,
                        this.networkDefineChartStatusDto);
            }
            catch (Throwable e)
            {
                errorHandler(e);
                this.object = "";
                this.x = "0";
                this.y = "0";
            }
        }
       LogWriter.methodEnd();
       return this.prefix;
    }

    /**
     * 当日ネットワークチャートページ表示
     * @return 画面ID
     */
    public String getPage()
    {
        LogWriter.methodStart();

        try
        {
            // getAreaCondition runs here too, so the area key DTO matches the page being shown.
            getCondition();
            getAreaCondition();
            this.mode = "3";
            String tableName = getTableName();
            // x and y are the page numbers received from the screen through the setters, passed on
            // as they are, not recomputed.
            comGetPageData(netJobKbn, x, y, tableName,"");
        }
        catch(Throwable ex)
        {
            errorHandler(ex);
        }
        LogWriter.methodEnd();
        return this.prefix;
    }

    /**
     * Daily表示エリアの指定レベルチャイメージを作成する
     * @return String リターン値：areaPrefix
     */
    public String getAreaBlock()
    {
        LogWriter.methodStart();
        // acquired records whether a semaphore permit was actually taken, so the finally block
        // releases only a permit this call holds, including on the early return below.
        boolean acquired = false;

        try
        {
            getCondition();
            getAreaCondition();

            String tableName = getTableName();

            //ページX、ページYを求めます
            int maxX = 0;
            int maxY = 0;
            //ベースデータ
            List<AbstractDto> chartDataInfo = new ArrayList<AbstractDto>();
            DailyNetworkScheduleChartStatusDto resultDto = new DailyNetworkScheduleChartStatusDto();
            // A null status ends the request before any permit is taken; the finally block still
            // logs the method end.
            resultDto = referDailyNetworkDefineStatus(dailyNetworkScheduleChartStatusDto);
            if (null == resultDto)
            {
                return this.areaPrefix;
            }
            this.object = String.valueOf(resultDto.getStatus());
            // The table condition is built even when the status is not STATUS_1; maxX and maxY
            // then stay 0 and reach the image code as 0.
            Condition cond  =  new  Condition(1, 0, new NetworkChartDataDto(), new NetworkChartDataDto());
            NetworkChartDataDto dto = new NetworkChartDataDto();
            dto.setTableName(tableName);
            cond.setKeyDto(dto);
            int status = Integer.parseInt(this.object);
            if (status == STATUS_1 )
            {
                // ページX、ページYを求めます
                maxX = this.chartService.referMaxX(this.userInfo, cond);
                maxY = this.chartService.referMaxY(this.userInfo, cond);

                // Same page arithmetic as statusCheck: highest index plus one, divided by 10 and
                // rounded up, with a floor of 1 when neither query was negative; a highest row of
                // 10 gives 11 / 10 = 1 remainder 1, so 2 pages.
                if (!(maxX < 0 || maxY < 0))
                {
                    //最大Xを算出する
                    if (maxX > 0)
                    {
                        int maxXT = ++maxX;
                        maxX = maxXT / PAGE_X_COL_MAX;
                        if (maxXT % PAGE_X_COL_MAX > 0)
                        {
                            maxX++;
                        }
                    }
                    else
                    {
                        //ページＸ
                        maxX = 0;
                    }

                    //最大Yを算出する
                    if (maxY > 0)
                    {
                        int maxYT = ++(maxY);
                        maxY = (maxYT / PAGE_Y_ROW_MAX);
                        if (maxYT % PAGE_Y_ROW_MAX > 0)
                        {
                            maxY++;
                        }
                    }
                    else
                    {
                        //ページＹ
                        maxY = 0;
                    }

                    if (maxX == 0)
                    {
                        maxX = 1;
                    }
                    if (maxY == 0)
                    {
                        maxY = 1;
                    }
                }
                else
                {
                    maxX = 0;
                    maxY = 0;
                }
             }

            try
            {
                // The permit is taken only after the counts are read. If the wait is interrupted,
                // the exception is logged and work continues without a permit, with acquired left
                // false.
                this.multiplexController.getSemp().acquire();
                acquired = true;
                LogWriter.info(this.multiplexController.getSemp() + " Acquired");
            }
            catch (InterruptedException e)
            {
                LogWriter.exception(e);
            }

            String lastDateTime = getLastDateTime1();
            // The row is moved to STATUS_2, stamped with the latest definition update time and the
            // current time; the service's result string decides whether this request goes on to
            // draw, while areaObject shows STATUS_2 either way.
            String updCnt = updateAreaChartStatusByNot2(STATUS_2,
                                                        lastDateTime, formatDate(new Date()), 0);
            this.areaObject = String.valueOf(STATUS_2);

            //アップデートでたら
            if ("1".equals(updCnt))
            {
                //削除前にチャート履歴削除数をチェックする
                int historyNum = this.getDeleteHistoryNum(this.userInfo.getDefAreaChartHistorySizeByte(),
                                                        this.userInfo.getDefAreaChartDeleteSizeByte(),
                                                        referFileSize());
                // The history count is computed here and again inside deleteDefImageFiles; this
                // result only decides whether to enter the lock, the second decides what is
                // removed.
                if (0 != historyNum)
                {
                    // Synchronizing on the shared static lock lets only one thread in this JVM
                    // delete definition images at a time, separate from the semaphore that bounds
                    // drawing.
                    synchronized (LockObjectController.deleteDefImageLock)
                    {
                        //ファイル削除
                        deleteDefImageFiles();
                    }
                }

                //チャート領域名更新
                NetworkDefineAreaChartStatusDto tempResultDto = new NetworkDefineAreaChartStatusDto();
                // The row is read again so the file name reflects the stored key after the
                // STATUS_2 update rather than the DTO built by getAreaCondition.
                tempResultDto = referAreaChartStatus();
                this.areaChartName = makeAreaChartName(tempResultDto);

                // ベースデータを取得する
                chartDataInfo = getAreaData(netJobKbn, tableName,
                                                networkWatchChartStatusDto,
                                                networkDefineChartStatusDto,
                                                dailyNetworkScheduleChartStatusDto);
                // The page counts set the scale only for the small size; middle and big sizes rely
                // on the block offsets instead.
                createAreaChartImage(chartDataInfo, maxX, maxY);

                //ステータスを更新する
                this.areaObject = String.valueOf(STATUS_1);
                // Success stores STATUS_1 with the inherited last-modified time and file size; a
                // size of 0 would leave the stored size unchanged under updateAreaChartStatus.
                this.updateAreaChartStatus(STATUS_1 , "", chgLongTimeToString(this.longLastModify) , this.intFilSize);
            }
        }
        catch (Exception ex)
        {
            try
            {
                // Any Exception marks the row STATUS_9; if that update also fails it is only
                // logged, and errorHandler still records the original error. Throwables that are
                // not Exceptions skip this block, but the finally still releases the permit.
                this.updateAreaChartStatus(STATUS_9 , "", "" , 0);
                this.areaObject = String.valueOf(STATUS_9);
            }
            catch (ServiceException e)
            {
                LogWriter.exception(e);
            }
            errorHandler(ex);
        }
        finally
        {
            if (acquired)
            {
                this.multiplexController.getSemp().release();
                LogWriter.info(this.multiplexController.getSemp() + " Released");
            }
            LogWriter.methodEnd();
        }
        return this.areaPrefix;
    }

    /**
     *  定義DAILYチャート削除履歴チェックし、閾値を超える場合古いの履歴データおよびファイルを削除する
     *  @throws ServiceException データ層異常が発生場合
     */
    public void deleteDefImageFiles() throws ServiceException
    {
        //削除開始のチェック
        int historyNum = this.getDeleteHistoryNum(this.userInfo.getDefAreaChartHistorySizeByte(),
                                                this.userInfo.getDefAreaChartDeleteSizeByte(),
                                                referFileSize());
        // historyNum is the number of oldest history rows to remove, computed by the inherited
        // getDeleteHistoryNum from the user's history and delete byte sizes and the stored size
        // list; 0 means nothing is removed.
        if (0 != historyNum)
        {
            //古いファイルを削除
            NetworkDefineAreaChartStatusDto tempResultDto = new NetworkDefineAreaChartStatusDto();
            tempResultDto.setDeleteHistoryNum(historyNum);
            // The update time of the row at index historyNum - 1 becomes the cutoff, so with
            // historyNum 3 the third returned row's time is used, and the list has to hold at
            // least that many rows.
            List<NetworkDefineAreaChartStatusDto> tempList = this.chartService.referDeleteHistory(this.userInfo, tempResultDto);
            if (tempList != null)
            {
                String updDateTime = tempList.get(historyNum - 1).getUpdateDateTime();
                try
                {
                    // Rows up to the cutoff are marked STATUS_8 while their files are removed; the
                    // finally sets them back to STATUS_0 whether deletion and history removal
                    // succeeded or not.
                    this.updateAreaChartStatusByDel(STATUS_8, updDateTime);
                    tempResultDto.setUpdateDateTime(updDateTime);
                    List<String> fileList = createDelFileList(updDateTime, "tempimage/def");
                    // Database history rows are deleted only when deleteFile reports success for
                    // the listed files.
                    boolean isSuccess = deleteFile(this.userInfo, fileList, new DailyNetworkScheduleChartStatusDto());
                    //削除されたら、履歴を削除する
                    if (isSuccess)
                    {
                        // DBデータ削除
                        this.chartService.deleteChartHistory(this.userInfo, tempResultDto);
                    }
                }
                catch (Exception e)
                {
                    // Any failure is rethrown wrapped in ServiceException, after the finally block
                    // has reset the status.
                    throw new ServiceException(e);
                }
                finally
                {
                    this.updateAreaChartStatusByDel(STATUS_0, updDateTime);
                }
            }
        }
    }

    /**
     * 指定以上の一種のDAILYチャートイメージ作成処理のため
     * @param dataInfo チャートデータリスト
     * @param pageMaxX int
     * @param pageMaxY int
     */
    private void createAreaChartImage(List<AbstractDto> dataInfo, int pageMaxX, int pageMaxY)
                                    throws IOException, ServiceException
    {
        //イメージサイズ
        int chartLength = SMALL_X;
        int chartHeight = SMALL_Y;

        //ズーム比
        double zoomX = 1;
        double zoomY = 1;

        //ノードの長さ
        int netLength = 0;
        int netHeight = 0;

        //ノードの間の距離(X/Y軸)
        int netDistanceX = 0;
        int netDistanceY = 0;

        //一ページ上にノード個数(X/Y軸):(XX,YY)ページを見るノードの数
        int netPerPNumX = 0;
        int netPerPNumY = 0;

        //点A座標
        int pointAX = 0;
        int pointAY = 0;

        //点B座標
        int pointBX = 0;
        int pointBY = 0;

        //エリアX
        int rectX = 0;
        //エリアY
        int rectY = 0;
        // Small draws the whole chart: netPerPNumX and netPerPNumY stay 0, so block offsets vanish
        // and the zoom squeezes all pages into the image. Each cell is 6 + 6 = 12 units wide and 3
        // + 3 = 6 tall, so with pageMaxX 3 the width spans 3 * 10 * 12 = 360 units and zoomX =
        // SMALL_X / 360.
        if("small".equals(chartSize))
        {
            chartLength = SMALL_X;
            chartHeight = SMALL_Y;
            netLength = 6;
            netHeight = 3;
            netDistanceX = 6;
            netDistanceY = 3;

            //ズーム比
            zoomX = (double)(chartLength) / (pageMaxX * PAGE_X_COL_MAX * (netLength + netDistanceX));
            zoomY = (double)(chartHeight) / (pageMaxY * PAGE_Y_ROW_MAX * (netHeight + netDistanceY));
        }
        else if("middle".equals(chartSize))
        {
            // Middle and big keep a zoom of 1 and subtract the block index times nodes per block
            // from each coordinate, so only the chosen block falls inside the image; drawing
            // outside the image bounds leaves no mark.
            chartLength = MIDDLE_X;
            chartHeight = MIDDLE_Y;
            netLength = NET_LENGTH_MIDDLE;
            netHeight = NET_HEIGHT_MIDDLE;
            netDistanceX = NET_DISTANCE_MIDDLE_X;
            netDistanceY = NET_DISTANCE_MIDDLE_Y;
            netPerPNumX = MIDDLE;
            netPerPNumY = MIDDLE;
        }
        else if("big".equals(chartSize))
        {
            chartLength = BIG_X;
            chartHeight = BIG_Y;
            netLength = NET_LENGTH_BIG;
            netHeight = NET_HEIGHT_BIG;
            netDistanceX = NET_DISTANCE_BIG_X;
            netDistanceY = NET_DISTANCE_BIG_Y;
            netPerPNumX = BIG;
            netPerPNumY = BIG;
        }

        //画面X軸座標
        int areaSearchPageX = this.chartBlockX;
        //画面Y軸座標
        int areaSearchPageY = this.chartBlockY;

        // The image is opaque RGB at the size chosen above, and the background fill covers all of
        // it before any node is drawn.
        BufferedImage image = new BufferedImage(chartLength, chartHeight, BufferedImage.TYPE_INT_RGB);

        Graphics2D g =  (Graphics2D) image.getGraphics();
        //背景色を設定する
        g.setColor(SUBCHART_BACKGROUND_COLOR);
        g.fillRect(0, 0, chartLength, chartHeight);

        // Connector lines are drawn only for the big size and before the boxes, so the boxes
        // painted later sit over the line ends.
        if("big".equals(chartSize))
        {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                RenderingHints.VALUE_ANTIALIAS_ON);
            NetworkChartDataDto data = null;
            for (AbstractDto info:dataInfo)
            {
                data = (NetworkChartDataDto)info;
                List<Integer> preX = new ArrayList<Integer>();
                List<Integer> preY = new ArrayList<Integer>();
                List<Integer> aftX = new ArrayList<Integer>();
                List<Integer> aftY = new ArrayList<Integer>();
                String[] preInfo;
                String[] aftInfo;

                // prevInfoS holds entries such as ['A',0,1],['B',0,2], written by setXYPosition.
                // Splitting on "]," gives "['A',0,1" and "['B',0,2]"; splitting each on "," yields
                // the column at index 1 and the row at index 2 once a trailing "]" is removed. A
                // single entry has no "]," and is split directly.
                if (!"".equals(data.getPrevinfoS()) && null != data.getPrevinfoS())
                {
                    if (data.getPrevinfoS().indexOf("],") != -1)
                    {
                        String[] preList = data.getPrevinfoS().split("],");
                        for (String pInfo:preList)
                        {
                            preInfo = pInfo.split(",");
                            preX.add(Integer.valueOf(preInfo[1]));
                            preY.add(Integer.valueOf(preInfo[2].replace("]", "")));
                        }
                    }
                    else
                    {
                        preInfo = data.getPrevinfoS().split(",");
                        preX.add(Integer.valueOf(preInfo[1]));
                        preY.add(Integer.valueOf(preInfo[2].replace("]", "")));
                    }
                }

                // Successor text uses the same entry format and the same parsing as the
                // predecessor text.
                if (!"".equals(data.getAftinfoS()) && null != data.getAftinfoS())
                {
                    if (data.getAftinfoS().indexOf("],") != -1)
                    {
                        String[] aftList = data.getAftinfoS().split("],");
                        for (String aInfo:aftList)
                        {
                            aftInfo = aInfo.split(",");
                            aftX.add(Integer.valueOf(aftInfo[1]));
                            aftY.add(Integer.valueOf(aftInfo[2].replace("]", "")));
                        }
                    }
                    else
                    {
                        aftInfo = data.getAftinfoS().split(",");
                        aftX.add(Integer.valueOf(aftInfo[1]));
                        aftY.add(Integer.valueOf(aftInfo[2].replace("]", "")));
                    }
                }
                g.setColor(SUBCHART_LINE_COLOR);

                // Each predecessor line runs from the right edge of the predecessor box to the
                // left edge of this box, at half box height. With a box length of 6 and a gap of
                // 6, a predecessor in block column 2 ends at 3 * 6 + 2 * 6 = 30 units, its box
                // start of 24 plus its length.
                for (int i = 0; i < preX.size(); i++)
                {
                    pointAX = (int)((((preX.get(i) - (areaSearchPageX *netPerPNumX)+1) * netLength) +
                                    (preX.get(i) - (areaSearchPageX *netPerPNumX)) * netDistanceX)*zoomX);
                    pointAY = (int)(((preY.get(i) - (areaSearchPageY *netPerPNumY)) * (netHeight+netDistanceY)
                                    + netHeight/2) * zoomY);
                    pointBX = (int)(((data.getX() - (areaSearchPageX *netPerPNumX)) * (netLength+netDistanceX)) * zoomX);
                    pointBY = (int)(((data.getY() - (areaSearchPageY *netPerPNumY)) * (netHeight+netDistanceY)
                                    + netHeight/2) * zoomY);
                    g.drawLine(pointAX, pointAY, pointBX, pointBY);
                }

                // Successor lines mirror this, from this box's right edge to each successor's left
                // edge; aftX and aftY grow together, so aftY's size bounds both.
                for (int i = 0; i < aftY.size(); i++)
                {
                    pointAX = (int)((((data.getX() - (areaSearchPageX *netPerPNumX)+1) * netLength) +
                                    (data.getX() - (areaSearchPageX *netPerPNumX)) * netDistanceX)*zoomX);
                    pointAY = (int)(((data.getY() - (areaSearchPageY *netPerPNumY)) * (netHeight+netDistanceY)
                                    + netHeight/2) * zoomY);
                    pointBX = (int)(((aftX.get(i) - (areaSearchPageX *netPerPNumX)) * (netLength+netDistanceX)) * zoomX);
                    pointBY = (int)(((aftY.get(i) - (areaSearchPageY *netPerPNumY)) * (netHeight+netDistanceY)
                                    + netHeight/2) * zoomY);
                    g.drawLine(pointAX, pointAY, pointBX, pointBY);
                }
            }
        }
        boolean isFontBlack = true;
        // This second pass fills a box for every node at every size, choosing the fill and font
        // colors from the group filter, effective count and existence flag.
        for (AbstractDto info:dataInfo)
        {
            isFontBlack = true;
            NetworkChartDataDto data = (NetworkChartDataDto)info;
            // The small size ignores status and paints every box in one color.
            if("small".equals(chartSize))
            {
                g.setColor(NETWORK_STATUS_BLACK);
            }
            else
            {
                // GROUP_ALL (empty) applies no filter; GROUP_NOT accepts only nodes whose trimmed
                // group id is empty or null; any other name rejects nodes whose trimmed group id
                // differs, while a null group id still passes.
                boolean grpFlag = true;
                if(!GROUP_ALL.equals(netGroupName))
                {
                    if(GROUP_NOT.equals(netGroupName))
                    {
                        //グループ無し
                       if(null != data.getGroupid() && !"".equals(data.getGroupid().trim()))
                       {
                           grpFlag = false;
                       }
                    }
                    else
                    {
                        //グループ名称と一致するのか？
                       if(null != data.getGroupid() && !netGroupName.equals(data.getGroupid().trim()))
                       {
                           grpFlag = false;
                       }
                    }
                }
                int effectiveNum = data.getEffectivenumber();

                // Colors are set in order and later ones win: LIMITED by default, then END or
                // QUEUEING for a node that passes the group filter with a nonzero effective count
                // (END when its daily display flag is "1"), and finally NOT_IN_COND for
                // placeholder nodes, overriding the rest.
                g.setColor(NETWORK_STATUS_LIMITED);
                isFontBlack = false;
                //有効数が０以外かつグループ条件を満たすなら
                if(!(!grpFlag || 0 == effectiveNum))
                {
                   //当日ネットワークの表示フラグ
                   if("1".equals(data.getDailyDisplayFlag()))
                   {
                       g.setColor(NETWORK_STATUS_END);
                       isFontBlack = false;
                   }
                   else
                   {
                       g.setColor(NETWORK_STATUS_QUEUEING);
                       isFontBlack = true;
                   }
                }
                if (!data.getExist())
                {
                    g.setColor(NETWORK_STATUS_NOT_IN_COND);
                    isFontBlack = false;
                }
            }

            //左上角X
            rectX = (int)((netLength + netDistanceX) * (data.getX() - areaSearchPageX * netPerPNumX) * zoomX);
            //左上角Y
            rectY = (int)((netHeight + netDistanceY) * (data.getY() - areaSearchPageY * netPerPNumY) * zoomY);
            // clearRect first paints the cell in the graphics background color, fillRect lays the
            // chosen color over it, and drawRect then adds the border in the rectangle color.
            g.clearRect(rectX, rectY, (int)(netLength * zoomX), (int)(netHeight * zoomY));
            g.fillRect(rectX, rectY, (int)(netLength * zoomX), (int)(netHeight * zoomY));
            g.setColor(SUBCHART_RECT_COLOR);
            g.drawRect(rectX, rectY, (int)(netLength * zoomX), (int)(netHeight * zoomY));

            // Only big images carry the node id text, black on queueing boxes and white on the
            // others, placed 4 units from the box's left and netHeight - 2 from its top.
            if("big".equals(chartSize))
            {
                if(isFontBlack)
                {
                    g.setColor(SUBCHART_FONT_BLACK);
                }
                else
                {
                    g.setColor(SUBCHART_FONT_WHITE);
                }
                g.setFont(SUBCHART_FONT);
                //文字列を不透明で大きく表示
                g.drawString(data.getId(), rectX + 4, (netHeight - 2) + rectY);
            }
        }
        // The graphics context is released before the image is handed to the inherited
        // createImageFile under tempimage/def.
        g.dispose();

        createImageFile(this.userInfo, image, "tempimage/def",
                            new DailyNetworkScheduleChartStatusDto());
    }

    /**
     * エリア画面の存在ノードの全データを検索する
     * @param keyDto エリア画面条件
     * @return 検索結果
     * @throws ServiceException データ層異常が発生場合
     */
    @Override
    protected List<AbstractDto> referAreaChartData(NetworkChartDataDto keyDto)throws ServiceException
    {
        // The empty list built first is replaced by the service's result.
        List<AbstractDto> list = new ArrayList<AbstractDto>();
        list = this.chartService.referAreaChartData(this.userInfo, keyDto);
        return list;
    }

     /**
      * FO当日ネットワークチャートタブのＩＤ表示ボタン
      * @return 画面ID
      */
    public String searchId()
    {
      LogWriter.methodStart();
      try
      {
          // Looks networkName up in the temporary table; on a hit, x and y become the node's
          // column and row rather than page counts, and object holds the searched name.
          getCondition();
          this.mode = "4";
          //チャート表テーブル名を設定する
          String tableName = getTableName();
          NetworkChartDataDto dto = comSearchId(this.networkName, tableName);
          x = String.valueOf(dto.getX());
          y = String.valueOf(dto.getY());
          this.object = this.networkName;
          // A null or empty id in the result counts as not found: object and coordinates are
          // cleared, the not-found message is set, and error code 0 is stored in exception.
          if (null == dto.getId() || "".equals(dto.getId()))
          {
              this.object = "";
              x = "0";
              y = "0";
              this.errMessage = FacesUtils.getMessageResource("ERR_CD_00000006");
              this.exception.setErrorCode(0L);
          }
          LogWriter.methodEnd();
          return this.prefix;
      }
      catch(Throwable ex)
      {
          errorHandler(ex);
          // After errorHandler fills in the failure, its error code is overwritten with 0 and
          // object is cleared, while errMessage keeps the handler's text.
          this.exception.setErrorCode(0L);
          this.object = "";
          return this.prefix;
      }
    }

    /**
     * データ削除更新の状態を設定する
     * @param keyDto キーデータ
     * @throws ServiceException 例外
     */
    public void updateDelStatus(DailyNetworkScheduleChartStatusDto keyDto)
                                throws ServiceException
    {
        LogWriter.methodStart();
        // Resets the row selected by keyDto to STATUS_0 at coordinates 0,0, with both time stamps
        // set to the same current value.
        DailyNetworkScheduleChartStatusDto valueDto = new DailyNetworkScheduleChartStatusDto();

        valueDto.setStatus(STATUS_0);
        valueDto.setX(0);
        valueDto.setY(0);

        //編集時間
        Date date = new Date();
        SimpleDateFormat sdate = new SimpleDateFormat("yyyyMMddHHmmssms");
        String dateTime = sdate.format(date);
        // The formatted time is cut to at most 16 characters, the length getLastDateTime1 requires
        // of stored update times.
        if (dateTime.length() > 16)
        {
            dateTime = dateTime.substring(0, 16);
        }
        valueDto.setLastDateTime(dateTime);
        valueDto.setUpdateDateTime(dateTime);

        //状態を更新する
        updateDailyNetworkDefineStatus(valueDto, keyDto);

        LogWriter.methodEnd();
    }

    /**
     * 当日ネットワークチャートのテーブル名を設定
     * @return strで表す当日ネットワークチャート
     */
    private String getTableName()
    {
        // The name is "tmp_", a date part, "2", the agent name and the monitor name run together.
        // With an effective flag of "1" the date part is the fixed text "99999999"; otherwise it
        // is the operation date with all slashes removed, so agent AG, monitor M1 and a date A/B/C
        // give tmp_ABC2AGM1.
        String tableName = "";
        StringBuffer tbName = new StringBuffer();
        //有効フラグが1なら
        if ("1".equals(getEffectiveFlag()))
        {
            tbName.append("tmp_")
                    .append("99999999").append("2")
                    .append(this.agentName).append(this.monitorName);
        }
        else
        {
            tbName.append("tmp_")
                    .append(this.date.replace("/", "")).append("2")
                    .append(this.agentName).append(this.monitorName);
        }
        tableName = tbName.toString();

        return tableName;
    }

    /**
     * 条件情報を設定する
     */
    private void getCondition()
    {
        // Normalises the group name from searchFlg before copying: "search_notGrp" selects
        // GROUP_NOT, "search_allGrp" selects GROUP_ALL, "search_allNet" selects GROUP_ALL only
        // when the name is empty or "++++++++", and any other flag, null included, keeps the name
        // as sent.
        if ("search_notGrp".equals(this.searchFlg))
        {
            this.netGroupName = GROUP_NOT;
        }
        else if ("search_allGrp".equals(this.searchFlg)
                || ("search_allNet".equals(this.searchFlg) && ("".equals(this.netGroupName)
                || "++++++++".equals(this.netGroupName))))
        {
            this.netGroupName = GROUP_ALL;
        }
        // These shared DTOs are the keys later service calls read, so each screen action calls
        // this method before its other steps.
        this.dailyNetworkScheduleChartStatusDto.setAgentName(this.agentName);
        this.dailyNetworkScheduleChartStatusDto.setMonitorId(this.monitorName);
        this.dailyNetworkScheduleChartStatusDto.setOpeDate(this.date);
        this.networkDefineCondDto.setDnwkSchDate(this.date);
        this.networkDefineCondDto.setAgentName(this.agentName);
    }

    /**
     * ページの基本情報を設定する
     * @param pageListInfo ソートされたネットワーク情報
     * @param pageX  現在ページのX座標
     * @param pageY  現在ページのY座標
     */
    @Override
    protected void setPageInfo(List<AbstractDto> pageListInfo, int pageX, int pageY)
    {
        // Builds object2 column by column: each page column becomes a bracketed list of ten row
        // slots, empty ones written as [] and filled ones as node records. pageListInfo must be
        // ordered by column and then row within the page, since col and row only move forward.
        // Page 2,1 starts with col 10 and row -1, one above the page's first row.
        StringBuffer chartInfo = new StringBuffer();
        chartInfo.append("[[");

        NetworkChartDataDto dto;

        int col = (pageX - 1) * PAGE_X_COL_MAX;
        int row = (pageY - 1) * PAGE_Y_ROW_MAX - 1;

        for (int i =0; i < pageListInfo.size(); i++)
        {
            dto = (NetworkChartDataDto)pageListInfo.get(i);
            int dtox = dto.getX();
            // On a column change, the previous column's remaining rows are padded with [] to the
            // page's last row, its trailing comma is dropped, and "],[" closes it and opens the
            // next; one more "],[" is written per skipped column. On page row 1, a column ending
            // at row 3 gets 9 - 3 = 6 empty slots for rows 4 to 9.
            if(col != dtox)
            {
                if (row >= (pageY - 1) * PAGE_Y_ROW_MAX)
                {
                    for (int j = 0; j < pageY * PAGE_Y_ROW_MAX - 1 - row; j++)
                    {
                        chartInfo.append("[],");
                    }

                    //”,”を削除する
                    String temp = chartInfo.toString().substring(0, chartInfo.length() - 1);
                    chartInfo = new StringBuffer(temp);
                }
                chartInfo.append("],[");
                if (dtox - col > 1)
                {
                    for (int l = 0; l < dtox - col - 1; l++)
                    {
                        chartInfo.append("],[");
                    }
                }
                col = dtox;
                row = (pageY - 1) * PAGE_Y_ROW_MAX - 1;
            }

            // Skipped rows inside a column get one [] each; going from row -1 to a node on row 2
            // writes two, for rows 0 and 1.
            if (dto.getY() - row > 1)
            {
                for (int j = row + 1; j < dto.getY(); j++)
                {
                    chartInfo.append("[],");
                }
            }
            row = dto.getY();

            // Each record holds, in order, the quoted id, column, row, predecessor list, successor
            // list, group id, two empty fields, system qualifier, effect date, effective count,
            // last update date and last update time, with missing values written as '' or [].
            chartInfo.append("['")
                        .append(dto.getId())
                        .append("',").append(String.valueOf(dto.getX()))
                        .append(",").append(String.valueOf(dto.getY()))
                        .append(",");
            if (null != dto.getPrevinfoS())
            {
                chartInfo.append("[")
                        .append(dto.getPrevinfoS())
                        .append("],");
            }
            else
            {
                chartInfo.append("[],");
            }
            if (null != dto.getAftinfoS())
            {
                chartInfo.append("[")
                        .append(dto.getAftinfoS())
                        .append("],");
            }
            else
            {
                chartInfo.append("[],");
            }
            if (null != dto.getGroupid())
            {
                chartInfo.append("'")
                .append(dto.getGroupid())
                .append("',");
            }
            else
            {
                chartInfo.append("'',");
            }
            //次回
            chartInfo.append("'',");
            //最終
            chartInfo.append("'',");
            //システム固有情報が不審文字を処理
            String systemQualifier = dto.getSystemqualifier();
            if(null != systemQualifier)
            {
                if(systemQualifier.contains("\\"))
                {
                 // replaceAll takes a regex and a replacement string, so each single backslash in
                 // the qualifier is written as two: a\b becomes a\\b.
                 systemQualifier = systemQualifier.replaceAll("\\\\" , "\\\\\\\\");
                }
                chartInfo.append("'")
                .append(systemQualifier)
                .append("',");
            }
            else
            {
                chartInfo.append("'',");
            }
            if(null != dto.getEffectDate())
            {
                chartInfo.append("'")
                .append(dto.getEffectDate())
                .append("',");
            }
            else
            {
                chartInfo.append("'',");
            }
            // An effective count of 0 is written as '' rather than '0'.
            if(0 != dto.getEffectivenumber())
            {
                chartInfo.append("'")
                .append(dto.getEffectivenumber())
                .append("',");
            }
            else {
                chartInfo.append("'',");
            }
            if(null != dto.getLastUpdDate())
            {
                chartInfo.append("'")
                .append(dto.getLastUpdDate())
                .append("',");
            }
            else
            {
                chartInfo.append("'',");
            }
            if(null != dto.getLastUpdTime())
            {
                chartInfo.append("'")
                .append(dto.getLastUpdTime())
                .append("'");
            }
            else
            {
                chartInfo.append("''");
            }

            chartInfo.append("],");

            // setPageHtmlTag looks nodes up in pageInfoMap by "column,row"; entries are added here
            // and not cleared.
            pageInfoMap.put(dto.getX() + "," + dto.getY(), dto);
        }

        // After the last node, the final column is padded with [] down to the page's last row.
        if(row < PAGE_Y_ROW_MAX * pageY - 1)
        {
            for (int j = 0; j < PAGE_Y_ROW_MAX * pageY - 1 - row; j++)
            {
                chartInfo.append("[],");
            }
        }
        // When the last written column lies before the page's last column, the trailing comma is
        // removed, one "],[" is written per missing column, and a comma is put back for the trim
        // below to remove.
        if (col < PAGE_X_COL_MAX * pageX - 1)
        {
            //”,”を削除する
            String temp = chartInfo.toString().substring(0, chartInfo.length() - 1);
            chartInfo = new StringBuffer(temp);
            for (int j = 0; j < PAGE_X_COL_MAX * pageX - 1 - col; j++)
            {
                   chartInfo.append("],[");
            }
            chartInfo.append(",");
        }

        if (chartInfo.length() > 0)
        {
            // The final character, a trailing comma, is dropped and "]]" closes the outer list.
            object2 = chartInfo.toString().substring(0, chartInfo.length() - 1);
            object2 = object2 + "]]";
        }
        else
        {
            object2 = "";
        }
    }

    /**
     * ページのネットワーク詳細情報を設定する
     * @param x  現在ページごとに、Xの個数
     * @param y  現在ページごとに、Yの個数
     */
    @Override
    protected void setPageHtmlTag(int x, int y)
    {
        //指定したページの諸情報に設定する
        int yy = (y - 1) * PAGE_Y_ROW_MAX;
        // Renders a 10 by 10 HTML table for page x,y: rows run from (y - 1) * 10 and columns from
        // (x - 1) * 10. Each cell is found in pageInfoMap by "column,row", so setPageInfo must
        // have filled the map for this page first.
        int baseX = (x - 1) * PAGE_X_COL_MAX;
        int xx = baseX;
        int mx = xx + PAGE_X_COL_MAX;
        int my = yy + PAGE_Y_ROW_MAX;

        StringBuffer buff = new StringBuffer(1000);
        // level1 is one chart permission check per call, while level2 is checked per node; both
        // must pass before the group filter applies.
        boolean level1 = this.chartService.checkNetStatus1(userInfo, "dailynet");
        //Ｙ軸のループ
        buff.append("<table class='x_chart page'>");
        for ( ; yy < my; yy++)
        {
            buff.append("<tr>");
            //X軸のループ
            for (xx = baseX; xx < mx; xx++)
            {
                Object obj = pageInfoMap.get(xx + "," + yy);
                if(null == obj)
                {
                    // A cell with no node gets an empty placeholder table of the same structure.
                    buff.append("<td class='x_chart'>")
                            .append("<table class='x_chart node'>")
                            .append("<tr><td class='x_chart'>&nbsp;</td></tr>")
                            .append("</table></td>");
                    continue;
                }
                NetworkChartDataDto dto = (NetworkChartDataDto)obj;
                boolean level2 = this.chartService.checkNetStatus2(userInfo, dto, "dailynet");
                int effectiveNum = 0;

                // Without node permission effectiveNum stays 0, which on its own keeps the type at
                // 8.
                if(true == level2)
                {
                    effectiveNum = dto.getEffectivenumber();
                }
                boolean grpFlag = true;
                if(!level1 || !level2)
                {
                    ;  //チャート作成権限がない/表作成権限がないなら、chartMapにセットされません
                }
                else
                {
                    //グループ存在確認
                    if(!"".equals(netGroupName))
                    {
                        if(GROUP_NOT.equals(netGroupName))
                        {
                           //グループ無し
                           if(null != dto.getGroupid() && !"".equals(dto.getGroupid().trim()))
                           {
                               grpFlag = false;
                           }
                        }
                        else
                        {
                           //グループ名称の一致
                           if(null != dto.getGroupid() && !netGroupName.equals(dto.getGroupid().trim()))
                           {
                               grpFlag = false;
                           }
                        }
                    }
                }

                // type selects the image bk_ca<type>.gif and the script arguments, atype the link
                // class a1 or a3: 8 and 3 by default, 1 and 1 when permissions, group filter and a
                // nonzero effective count all pass, and type 7 for any placeholder node whatever
                // the rest.
                int type = 8;
                int atype = 3;
                //有効数が０以外かつグループ条件を満たすなら
                if(level1 && level2 && grpFlag && (0 != effectiveNum))
                {
                   type = 1;
                   atype = 1;
                }
                if (!dto.getExist())
                {
                    type = 7;
                }
                boolean jType = true;
                String id = xx + "," + yy;
                // The id and comment are HTML-escaped before going into attributes and text;
                // adivFlag is the eight-character flag string from attributeChange.
                String name = escapeHtml(dto.getId());
                String comment = escapeHtml(dto.getComment());
                String adivFlag = attributeChange(dto);

                buff.append("<td class='x_chart'>");
                buff.append("<table class='x_chart node' id='nd_").append(id).append("'>");

                //矢印属性（一番上）
                buff.append("<tr>");
                //プレ
                buff.append("<td class='x_chart bla' id='pt_").append(name).append("'>&nbsp;</td>");

                buff.append("<td class='x_chart na'>");

                // The top row shows icons for flag positions 1, 0 and 2 in cell order, each only
                // when its flag is "1" and the node type is 1.
                if("1".equals(adivFlag.substring(1,2)) && type == 1 )
                {
                 buff.append("<img class='x_chart na' src='images/at_h.gif' ")
                        .append("title='")
                        .append(FacesUtils.getMessageResource("attr_h"))
                        .append("'/>");
                }

                buff.append("</td>");
                buff.append("<td class='x_chart blax'>&nbsp;</td>");

                buff.append("<td class='x_chart na'>");

                if("1".equals(adivFlag.substring(0,1)) && type == 1 )
                {
                 buff.append("<img class='x_chart na' src='images/at_i.gif' ")
                        .append("title='")
                        .append(FacesUtils.getMessageResource("attr_i"))
                        .append("'/>");
                }

                buff.append("</td>");
                buff.append("<td class='x_chart blax'>&nbsp;</td>");

                buff.append("<td class='x_chart na'>");
                if("1".equals(adivFlag.substring(2,3)) && type == 1 )
                {
                 buff.append("<img class='x_chart na' src='images/at_t.gif' ")
                        .append("title='")
                        .append(FacesUtils.getMessageResource("attr_t"))
                        .append("'/>");
                }
                buff.append("</td>");
                //アフター
                buff.append("<td class='x_chart bla'>&nbsp;</td>");
                buff.append("</tr>");
                //設定、状態情報（中間）
                buff.append("<tr>");
                buff.append("<td colspan='7' class='x_chart nbox' onclick='return selNet(\"")
                .append(id);
                // Types 8 and 7 pass an extra "F" argument to selNet, and likewise to clcNet
                // below.
                if(type == 8 || type == 7)
                {
                  buff.append("\", \"F\");'>");
                }
                else
                {
                  buff.append("\");'>");
                }
                    //画像エリア
                    buff.append("<div class='abs' id='im_").append(id).append("'>");
                    if(jType)
                    {
                        // jType is set true just above, so this block always writes the image div
                        // and opens the text div. A daily display flag of "1" on a type 1 node
                        // picks bk_ca4.gif; other nodes use their type number, e.g. bk_ca8.gif.
                        if("1".equals(dto.getDailyDisplayFlag())
                           && ( type != 8 && type != 7))
                        {
                            buff.append("<img class='x_chart n'")
                            .append(" src='styles/auto/images/bk_ca").append(4);
                        }
                        else
                        {
                            buff.append("<img class='x_chart n'")
                            .append(" src='styles/auto/images/bk_ca").append(type);
                        }
                    buff.append(".gif'/>").append("</div>");
                    //テキストエリア
                    buff.append("<div class='ntx' id='tx_");
                    }
                buff.append(id)
                    .append("'>")
                    .append("<a class='a").append(atype)
                    .append("' href='' onclick='return clcNet(\"")
                    .append(id);
                    if(type == 8 || type == 7)
                    {
                      buff.append("\", \"F\");'>");
                    }
                    else
                    {
                      buff.append("\");'>");
                    }
                // chartPattern picks the label: "1" the comment, "2" the comment followed by the
                // id in parentheses, anything else the id alone.
                if("1".equals(this.chartPattern))
                {
                    buff.append("<div class='five'>")
                        .append(comment)
                        .append("</div>")
                        .append("</a></div>")
                        .append("</td>")
                        .append("</tr>");
                }
                else if("2".equals(this.chartPattern))
                {
                    buff.append("<div class='five'>")
                        .append(comment)
                        .append("(")
                        .append(name)
                        .append(")")
                        .append("</div>")
                        .append("</a></div>")
                        .append("</td>")
                        .append("</tr>");
                }
                else
                {
                    buff.append("<div class='five'>")
                        .append(name)
                        .append("</div>")
                        .append("</a></div>")
                        .append("</td>")
                        .append("</tr>");
                }
                //矢印属性（一番下）
                buff.append("<tr>");
                //プレ
                buff.append("<td class='x_chart bla'>&nbsp;</td>");

                buff.append("<td class='x_chart na'>");
                // The bottom row shows icons for flag positions 4, 3 and 5 in cell order, under
                // the same type 1 rule.
                if("1".equals(adivFlag.substring(4,5)) && type == 1 )
                {
                 buff.append("<img class='x_chart na' src='images/at_r.gif' ")
                        .append("title='")
                        .append(FacesUtils.getMessageResource("attr_r"))
                        .append("'/>");
                }

                buff.append("</td>");
                buff.append("<td class='x_chart blax'>&nbsp;</td>");

                buff.append("<td class='x_chart na'>");

                if("1".equals(adivFlag.substring(3,4)) && type == 1 )
                {
                 buff.append("<img class='x_chart na' src='images/at_m.gif' ")
                        .append("title='")
                        .append(FacesUtils.getMessageResource("attr_m"))
                        .append("'/>");
                }

                buff.append("</td>");
                buff.append("<td class='x_chart blax'>&nbsp;</td>");

                buff.append("<td class='x_chart na'>");
                if("1".equals(adivFlag.substring(5,6)) && type == 1 )
                {
                 buff.append("<img class='x_chart na' src='images/at_p.gif' ")
                        .append("title='")
                        .append(FacesUtils.getMessageResource("attr_p"))
                        .append("'/>");
                }
                buff.append("</td>");
                //アフター
                buff.append("<td class='x_chart bla'>&nbsp;</td>");
                buff.append("</tr>");
                buff.append("</table>");
                // Each filled cell carries its type code in a hidden input tag whose id is type_
                // followed by the column and row.
                buff.append("<h:inputHidden id='type_").append(id).append("' value='").append(type).append("'/>");
                buff.append(" </td>");
            }
            buff.append("</tr>");
        }
        buff.append("</table>");
        // The finished HTML replaces object, overwriting any status text an earlier step left
        // there.
        this.object = buff.toString();
    }

    /**
     * HTML出力用に特殊文字をエスケープする
     * @param value 対象文字列
     * @return エスケープ後の文字列（nullの場合はnull）
     */
    private String escapeHtml(String value)
    {
        // Null passes through as null. Each of & < > " and ' becomes its entity, and all other
        // characters are copied, so <a&'b> becomes &lt;a&amp;&#39;b&gt;.
        if (null == value)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Daily表示エリアの存在ノードの全データを検索する
     * @return 検索結果
     * @throws ServiceException データ層異常が発生場合
     */
    @Override
    protected SearchResult referChartData() throws ServiceException
    {
        // Returns exactly what setSearchResult stored; no service query runs here.
        return this.searchResult;
    }

    /**
     * 最終更新時間を取得する
     * @return 最終更新時間
     */
    @Override
    protected String getLastDateTime1() throws ServiceException
    {
        // The current time is the fallback; the stored latest update time for this agent and
        // schedule day replaces it only when it is exactly 16 characters long.
        Date date = new Date();
        String result = formatDate(date);
        //条件を設定する
        NetworkChartDataDto keyDto = new NetworkChartDataDto();
        keyDto.setAgentName(this.agentName);
        keyDto.setScheduleDay(this.date);
        //最終更新時間を取得する
        NetworkChartDataDto dto = this.chartService.referDailyNetworkDefineMaxUpdateTime(
                                    this.userInfo,
                                    keyDto);
        if (null != dto.getLastupdatedate() &&
            dto.getLastupdatedate().length() == 16)
        {
            result = dto.getLastupdatedate();
        }
        return result;
    }

    /**
     * DBから取得したデータをDTOリストに変換して、NetwkDefineDtoのマップを作る
     * @param searchResult 検索結果
     * @return list arrayNetDto
     */
    @Override
    protected ArrayList<AbstractDto> convertResult(SearchResult searchResult)
    {
       // Each row pairs one network with at most one predecessor, so a network with several
       // predecessors spans several rows. The first pass keeps the first row per id in netwkMap
       // and the output, adding later rows' predecessor entries to it; the second adds successors.
       // Rows B after A, C after A, C after B and A with a null predecessor give output B, C, A,
       // with C preceded by A and B and A followed by B and C.
       String networkID = "";
       String preNetworkID = "";
       TdPreNetworkDto preDto = new TdPreNetworkDto();
       TdPreNetworkDto aftDto = new TdPreNetworkDto();
       ArrayList<AbstractDto> arrayNetDto = new ArrayList<AbstractDto>();

       if(null != searchResult && searchResult.getTotalRecord() != 0)
       {
           //先行ﾈｯﾄﾜｰｸを設定する
           for (Object obj : searchResult.getPageList())
           {
               NetworkDefineDto dto = (NetworkDefineDto)obj;
               networkID = dto.getNetworkId();
               NetworkDefineDto tempDto = netwkMap.get(networkID);
               preDto = null;
               // A null or empty predecessor id leaves preDto null, and a first row without a
               // predecessor gets its predecessor list set to null.
               if ((null != dto.getPreNetworkId()) && !"".equals(dto.getPreNetworkId()))
               {
                   //後へﾉｰﾄﾞに先行ﾉｰﾄﾞを追加する
                   preDto = new TdPreNetworkDto();
                   preDto.setNetworkId(dto.getPreNetworkId());
               }

               if (null == tempDto)
               {
                   if (null == preDto)
                   {
                       dto.setPreNkList(null);
                   }
                   else
                   {
                       dto.getPreNkList().add(preDto);
                   }
                   netwkMap.put(networkID, dto);
                   arrayNetDto.add(dto);
               }
               else
               {
                   //既存ネットワークに先行ネットワークを追加する
                   tempDto.getPreNkList().add(preDto);
               }
            }

           //後へのネットワークを設定する
           for (Object obj : searchResult.getPageList())
           {
               NetworkDefineDto dto = (NetworkDefineDto)obj;
               preNetworkID = dto.getPreNetworkId();

               // A predecessor id missing from the result rows gets a placeholder node holding
               // only that id and this network as successor; it joins the output list and
               // outCondMap, which makes setXYPosition mark it as not existing. A later row naming
               // the same predecessor finds the placeholder in netwkMap and only adds a successor.
               NetworkDefineDto tempDto = netwkMap.get(preNetworkID);
               if (null == tempDto)
               {
                   if(preNetworkID == null)
                   {
                       continue;
                   }
                   else
                   {
                       //先行ネットワークがネットワーク一覧画面の条件を満たさない場合も
                       //存在しないノードとしてセットする
                       NetworkDefineDto addDto = new NetworkDefineDto();
                       addDto.setNetworkId(preNetworkID);
                       addDto.setAffNetList(new ArrayList<TdPreNetworkDto>());
                       aftDto = new TdPreNetworkDto();
                       aftDto.setNetworkId(dto.getNetworkId());
                       addDto.getAffNetList().add(aftDto);
                       netwkMap.put(preNetworkID, addDto);
                       arrayNetDto.add(addDto);
                       outCondMap.put(preNetworkID, "");
                   }
               }
               else
               {
                   aftDto = new TdPreNetworkDto();
                   aftDto.setNetworkId(dto.getNetworkId());
                   // The successor list is created on first use, since first-pass rows may arrive
                   // without one.
                   if (null == tempDto.getAffNetList())
                   {
                       tempDto.setAffNetList(new ArrayList<TdPreNetworkDto>());
                   }
                   tempDto.getAffNetList().add(aftDto);
               }
           }
       }

       return arrayNetDto;
    }

    /**
     * ネットワーク情報にXYの位置を設定する
     * @param dtoList ネットワーク情報リスト
     * @return ArrayList <NetworkChartDataDto>(画面に表示するネットワーク情報)
     */
    @Override
    protected ArrayList<NetworkChartDataDto> setPosition(ArrayList<AbstractDto> dtoList)
    {
        // An empty input gives an empty list; otherwise sortNode orders the nodes and
        // setXYPosition gives them coordinates. The local arraySortList only holds the returned
        // reference, which is the field sortNode appends to.
        if (dtoList.size() > 0)
        {
            ArrayList<AbstractDto> arraySortList = new ArrayList<AbstractDto>();
            //ソート
            arraySortList = sortNode(dtoList);
            ArrayList<NetworkChartDataDto> chartList = new ArrayList<NetworkChartDataDto>();
            //位置をセットする
            chartList = setXYPosition(arraySortList);
            return chartList;
        }
        return new ArrayList<NetworkChartDataDto>();
    }

    /**
    * ノードをソートして、ノードをセット
    * @param arrayNetNew ネットワーク情報リスト
    * @return ArrayList arraySortList
    */
    private ArrayList<AbstractDto> sortNode(ArrayList<AbstractDto> arrayNetNew)
     {
         // Orders nodes into the field arraySortList by dependency level, removing them from
         // arrayNetNew as they are placed. Seeds come first: nodes with no predecessors but with
         // successors, then nodes with neither; after each removal the index steps back, so the
         // node that shifted into that slot is not skipped.
         HashMap<String, AbstractDto> sortedListHM = new  HashMap<String, AbstractDto>();
         ArrayList<HashMap<String, Integer>> arrayAftList =
                                             new ArrayList<HashMap<String, Integer>>();
         //最初は先行ネットワークがないノードと後へネットワークがあるノードを設定する
         //(初期値)ネットワーク情報リスト数
         int dateCnt = arrayNetNew.size();
         //カウント
         int cnt = 0;
         for(int i = 0; i < dateCnt; i++)
         {
             NetworkDefineDto dto = (NetworkDefineDto)arrayNetNew.get(i);
             //レベル：最初のセット
             if((null == dto.getPreNkList() || dto.getPreNkList().size() == 0)
                    && (null != dto.getAffNetList() && dto.getAffNetList().size() > 0))
             {
                 arraySortList.add(arrayNetNew.get(i));
                 NetworkDefineDto sortedDto = (NetworkDefineDto)arrayNetNew.get(i);
                 sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew.get(i));
                 arrayNetNew.remove(i);
                 dateCnt--;
                 i--;

                 // If a successor of this root is already recorded for an earlier root,
                 // checkAftList stores that root's cnt value in pos and adjustAftList moves the
                 // just-appended root to index pos; otherwise this root's successors are recorded
                 // under the current cnt. cnt counts loop passes, including the repeat pass after
                 // each removal.
                 boolean isExist = checkAftList(arrayAftList, sortedDto);
                 //同じ後へネットワークが存在するなら、順番を調整する
                 if (isExist)
                 {
                     adjustAftList();
                 }
                 else
                 {
                     addAftList(arrayAftList, sortedDto, cnt);
                 }
             }
             cnt++;
         }

         for(int i = 0; i < dateCnt; i++)
         {
             NetworkDefineDto dto = (NetworkDefineDto)arrayNetNew.get(i);
             //レベル：最初のセット
             if((null == dto.getPreNkList() || dto.getPreNkList().size() == 0)
                    && (null == dto.getAffNetList() || dto.getAffNetList().size() == 0))
             {
                 arraySortList.add(arrayNetNew.get(i));
                 NetworkDefineDto sortedDto = (NetworkDefineDto)arrayNetNew.get(i);
                 sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew.get(i));
                 arrayNetNew.remove(i);
                 dateCnt--;
                 i--;
             }
         }

        //ソートを行う[アルゴリズム1]
         maxRowsOfGroup = new int[arraySortList.size()];
         // Each seed starts its own group: maxRowsOfGroup begins at 1, and hmGrp maps the group
         // index to a map of member ids, starting with the seed. hmGrp is an instance field, so
         // entries from earlier calls remain unless their index is overwritten here.
         int[] tmpMaxRowsOfGroup = new int[arraySortList.size()];
        for (int i = 0; i < maxRowsOfGroup.length; i++)
        {
            NetworkDefineDto dto = (NetworkDefineDto)arraySortList.get(i);
            maxRowsOfGroup[i] = 1;
            tmpMaxRowsOfGroup[i] = 0;
            HashMap hmGrpNet = new HashMap();
            hmGrpNet.put(dto.getNetworkId().trim(), i);
            hmGrp.put(i, hmGrpNet);
        }
        // Each pass moves every remaining node whose predecessors are all in the list.
        // copySortedList rebuilds the id set at the start of the pass, so a node moved during a
        // pass does not unlock its successors until the next, and each pass places one dependency
        // level. One extra pass runs after dateCnt reaches 0 and moves nothing.
        int sizeOfSort = dateCnt;
        //ソートの終了条件
        while (sizeOfSort > 0)
        {
            sizeOfSort = dateCnt;
            //先行ﾈｯﾄﾜｰｸのみ
            ArrayList<AbstractDto> sortedList = new ArrayList<AbstractDto>();
            sortedListHM = new  HashMap<String, AbstractDto>();
            copySortedList(sortedList, arraySortList, sortedListHM);


            HashMap tmpHM = new HashMap();
            for(int i = 0; i < dateCnt; i++)
            {
              NetworkDefineDto dto = (NetworkDefineDto)arrayNetNew.get(i);
              if (isAftNode(dto, sortedListHM))
              {
                      arraySortList.add(arrayNetNew.get(i));
                      arrayNetNew.remove(i);
                      dateCnt--;
                      i--;
                      // A moved node joins the first group, by index, that already holds any of
                      // its predecessors: the group's id map gains it and the group's count for
                      // this pass rises by one. A node with no predecessor in any group joins
                      // none.
                      for(int j = 0; j < hmGrp.size(); j++)
                      {
                         tmpHM = (HashMap)hmGrp.get(j);
                         boolean isInGrp = false;
                         String netId = "";
                         for(int k = 0; k < dto.getPreNkList().size(); k++)
                         {
                            netId = dto.getNetworkId().trim();
                            TdPreNetworkDto tDto = dto.getPreNkList().get(k);
                            if (tmpHM.containsKey(tDto.getNetworkId().trim()))
                            {
                               isInGrp = true;
                               break;
                            }
                         }
                         if(isInGrp)
                         {
                            tmpMaxRowsOfGroup[j] = tmpMaxRowsOfGroup[j] + 1;
                            tmpHM.put(netId, j);
                            hmGrp.put(j, tmpHM);
                            break;
                         }
                      }
                }
            }
            // maxRowsOfGroup keeps, per group, the largest number of nodes gained in a single
            // pass, with 1 as the floor; a group that gained 3 nodes in one level and 1 in another
            // ends at 3.
            for (int i = 0; i < tmpMaxRowsOfGroup.length; i++)
            {
             if (tmpMaxRowsOfGroup[i] > maxRowsOfGroup[i])
             {
                 maxRowsOfGroup[i] = tmpMaxRowsOfGroup[i];
             }
             tmpMaxRowsOfGroup[i] = 0;
            }
            //これ以上ソートできない場合、残りのノードをすべて追加する
            if(dateCnt > 0 && sizeOfSort == dateCnt)
            {
                // When a pass moves nothing, as with a cycle or a predecessor that never enters
                // the list, all remaining nodes are appended in their current order. The decrement
                // and increment of i cancel, so each turn takes index 0 until none remain.
                int i = 0;
                while (i < dateCnt)
                {
                    arraySortList.add(arrayNetNew.get(i));
                    NetworkDefineDto sortedDto = (NetworkDefineDto)arrayNetNew.get(i);
                    sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew.get(i));
                    arrayNetNew.remove(i);
                    dateCnt--;
                    i--;
                    i++;
                }
            }
        }

        return arraySortList;
    }

    /**
     * 後へ同路線のノードマップを作る
     * @param arrayAftList ＨａｓｈＭａｐのリスト
     * @param sortedDto 一つノード
     * @param i ノードの位置：arraySortListには
     */
    private void addAftList(ArrayList<HashMap<String, Integer>> arrayAftList,
                            NetworkDefineDto sortedDto,  int i)
    {
        // Records one map per root, from each trimmed successor id to the root's cnt value, for
        // later checkAftList lookups.
        HashMap<String, Integer> hmSameAftPos = new HashMap<String, Integer>();
        ArrayList<TdPreNetworkDto> ArrayAftNetList = sortedDto.getAffNetList();
        for (int j = 0; j < ArrayAftNetList.size(); j++)
        {
            TdPreNetworkDto dto = ArrayAftNetList.get(j);
            //後へネットワーク、位置
            hmSameAftPos.put(dto.getNetworkId().trim(), i);
        }
        arrayAftList.add(hmSameAftPos);
    }

    /**
     * 後へ同路線のノード、順番を調整する
     */
    private void adjustAftList()
    {
        // Rebuilds the list with its last element moved to index pos and the elements from pos
        // onward shifted one place later, keeping the size: A, B, C, D with pos 1 becomes A, D, B,
        // C. The field then points to a new list, so a reference to the old list does not see the
        // new order.
        ArrayList<AbstractDto> arraySortNewList = new ArrayList<AbstractDto>();
        //配列を入れ替える
        for(int i = 0; i < arraySortList.size(); i++)
        {
            if(i < pos)
            {
                arraySortNewList.add(i,(NetworkDefineDto)arraySortList.get(i));
            }
            else if(i == pos)
            {
                arraySortNewList.add(i,(NetworkDefineDto)arraySortList.get(arraySortList.size() - 1));
            }
            else
            {
                arraySortNewList.add(i,(NetworkDefineDto)arraySortList.get(i - 1));
            }
        }
        arraySortList = new ArrayList<AbstractDto>();
        for(int i = 0; i < arraySortNewList.size(); i++)
        {
            arraySortList.add(arraySortNewList.get(i));
        }
    }

    /**
     * 同じ後へネットワークが既にセットされたのかの確認
     * @param arrayAftList ＨａｓｈＭａｐのリスト
     * @param sortedDto 一つノード
     * @return ture/false
     */
    private boolean checkAftList(ArrayList<HashMap<String, Integer>> arrayAftList,
                                 NetworkDefineDto sortedDto)
    {
        // Stops at the first successor of sortedDto found in any recorded map and stores that
        // map's value in the pos field as a side effect; pos is left unchanged when nothing
        // matches.
        boolean isExist = false;
        //同じ後へネットワークが存在するのか
        ArrayList<TdPreNetworkDto> ArrayAftNetList = sortedDto.getAffNetList();
        for (int i = 0; i < ArrayAftNetList.size(); i++)
        {
            TdPreNetworkDto dto = ArrayAftNetList.get(i);
            String aftNet = dto.getNetworkId().trim();
            for (int j = 0; j < arrayAftList.size(); j++)
            {
               HashMap<String, Integer> hmSameAftPos = arrayAftList.get(j);
               if(null != hmSameAftPos.get(aftNet))
               {
                   pos = hmSameAftPos.get(aftNet).intValue();
                   isExist = true;
                   break;
               }
            }
            if (isExist)
            {
                break;
            }
        }
        return isExist;
    }

    /**
     * arraySortList:ネットワーク一覧やソーティングコピー
     * @param sortedList 暫定的なデータ
     * @param arraySortList ネットワーク一覧
     * @param sortedListHM 暫定的なＨａｓｈＭａｐ
     */
    protected void copySortedList(ArrayList<AbstractDto> sortedList,
                    ArrayList<AbstractDto> arraySortList,
                    HashMap<String, AbstractDto> sortedListHM)
    {
        // Fills both the caller's list and id map from arraySortList, keyed by trimmed network id.
        for (int i = 0; i < arraySortList.size(); i++)
        {
            NetworkDefineDto dto = (NetworkDefineDto)arraySortList.get(i);
            sortedList.add(dto);
            sortedListHM.put(dto.getNetworkId().trim(), dto);
        }
    }

    /**
     * ソート後のネットワークかの確認
     * @param dto ネットワーク情報
     * @param sortedListHM ＨａｓｈＭａｐ
     * @return ture/false
     */
    protected boolean isAftNode(NetworkDefineDto dto,
                                HashMap<String, AbstractDto> sortedListHM)
    {
        // True only when every predecessor is in sortedListHM: the flag is set for a found
        // predecessor, the loop stops at the first miss, and the flag is cleared before each later
        // entry, so only the last entry's result survives. Predecessors A and B with only A sorted
        // give false, and so does an empty list.
        boolean isAftNet = false;
        for (int m = 0; m < dto.getPreNkList().size(); m++)
        {
            TdPreNetworkDto preListDto = dto.getPreNkList().get(m);
            if (null != sortedListHM.get(preListDto.getNetworkId().trim()))
            {
                isAftNet = true;
            }

            if(!isAftNet)
            {
                break;
            }

            if (m < dto.getPreNkList().size() -1)
            {
                isAftNet = false;
            }

        }
        return isAftNet;
    }

    /**
     * ソートした前に、ネットワークが前へ存在するか
     * @param dto1 既にソートしたネットワーク
     * @param dto2 未ソートネットワーク
     * @return ture/false
     */
    protected boolean isPreNetwork(NetworkDefineDto dto1, NetworkDefineDto dto2)
    {
        //先行ネットワーク:最初ー＞最後
        boolean isPreNet = false;
        // True when dto1's trimmed id equals any trimmed predecessor id of dto2.
        for (int m = 0; m < dto2.getPreNkList().size(); m++)
        {
            TdPreNetworkDto preListDto = dto2.getPreNkList().get(m);
            if (dto1.getNetworkId().trim().equals(preListDto.getNetworkId().trim()))
            {
                isPreNet = true;
                break;
            }
        }
        return isPreNet;
    }
   /**
    * 表示位置を取得する
    * @param arraySortList ソート後情報リスト
    * @return ArrayList positionList(画面表示用)
    */
    private ArrayList<NetworkChartDataDto> setXYPosition(ArrayList<AbstractDto> arraySortList)
    {
        // Assigns each sorted node a column and row, writes predecessor and successor text for
        // drawing, and returns chart DTOs in the same order as arraySortList; later loops depend
        // on index i matching between the two lists.
        ArrayList<NetworkChartDataDto> positionList = new ArrayList<NetworkChartDataDto>();
        NetworkChartDataDto chartDto = new NetworkChartDataDto();
        int pageCol = 0;
        int pageRow = 0;
        //前列よりプレがあるノードをチェックした段
        int preCheckedCols = 0;
        // netPosInfo maps network id to "column,row"; posNetInfo maps "column,row" to the node
        // placed there and is used to step past occupied cells.
        HashMap netPosInfo = new HashMap();
        HashMap posNetInfo = new HashMap();
        // preNetInfo collects, per network, predecessor ids not yet placed when that network was,
        // so their arrows can be added after all positions exist.
        HashMap<String, List<String>> preNetInfo = new HashMap<String, List<String>>();
        int[] rowsOfGroup = new int[maxRowsOfGroup.length];
        for(int m = 0 ; m < rowsOfGroup.length ; m++)
        {
           rowsOfGroup[m] = 0;
        }

        for(int i = 0; i < arraySortList.size(); i++)
        {
            NetworkDefineDto dto = (NetworkDefineDto)arraySortList.get(i);
            //初期設定：次の列
            boolean isNowCol = true;
            // A node opens a new column when one of the nodes placed since the current column
            // began is its predecessor; row and group counters then restart at 0. Nodes with a
            // null predecessor list stay in the current column.
            if (null != dto.getPreNkList())
            {
                //列数指示：preCheckedCols
                for(int j = preCheckedCols; j < i; j++)
                {
                    //一つ前ノードから前へノードのチェック
                    if(isPreNetwork((NetworkDefineDto)arraySortList.get(j), dto))
                    {
                        isNowCol = false;
                    }
                }
                if(!isNowCol)
                {
                    pageRow = 0;
                    pageCol++;
                    preCheckedCols = i;
                    for(int m = 0 ; m < rowsOfGroup.length ; m++)
                    {
                       rowsOfGroup[m] = 0;
                    }
                }
            }
            int oldRow = pageRow;
            boolean hoseiFlg = false;

            chartDto =  new NetworkChartDataDto();
            //ネットワークＩＤ
            chartDto.setId(dto.getNetworkId().trim());
            //最初の列では、後へグループへノードのmaxRowsを合計しましょう
            if(pageCol == 0)
            {
               // In the first column a seed may be pushed down past the rows reserved for earlier
               // groups. isHosei turns true when the node has no successor list, or when an
               // earlier group checked before a match holds none of its successors; the row then
               // jumps to the total of maxRowsOfGroup for earlier seeds if larger. With sizes 2,
               // 1, 3, seed index 2 may start at row 3.
               boolean isHosei = false;
               boolean hasNet = false;
               int nowCount = 0;
               if(null != dto.getAffNetList())
               {
                  for(int m = 0; m < i; m++)
                  {
                     HashMap hm = (HashMap)hmGrp.get(m);
                     for(int n = 0; n < dto.getAffNetList().size(); n++)
                     {
                       TdPreNetworkDto aftDto = dto.getAffNetList().get(n);
                       if(null != hm.get(aftDto.getNetworkId().trim()))
                       {
                          hasNet = true;
                          break;
                       }
                     }
                     if(hasNet)
                     {
                      nowCount = m;
                      break;
                     }
                     else
                     {
                      isHosei = true;
                     }
                  }
               }
               else
               {
                 isHosei = true;
               }

               //プレ情報なし
               if(isHosei)
               {
                  int tmpAllCols = 0;
                  for(int m = 0; m < i; m++)
                  {
                     tmpAllCols = tmpAllCols + maxRowsOfGroup[m] ;
                  }
                  if(i > 0 && tmpAllCols > pageRow)
                  {
                     pageRow = tmpAllCols;
                  }
                }
            }
            else
            {
                //プレが指定した行より大きい：同じ行に設定できません
                int minRow = 50000;
                // minRow is the smallest row among placed predecessors, starting at 50000; a
                // predecessor without a position resets it to the running row, so the result
                // depends on the list's order.
                for(int m = 0 ; m < dto.getPreNkList().size(); m++)
                {
                    TdPreNetworkDto preDto = dto.getPreNkList().get(m);
                    String xyP = (String)netPosInfo.get(preDto.getNetworkId().trim());
                    if(null != xyP)
                    {
                        int row = Integer.parseInt((xyP.split(","))[1]);
                        if(row < minRow)
                        {
                           minRow = row;
                        }
                    }
                    else
                    {
                        minRow = pageRow;
                    }
                }
                //今回の行を補正するかの判断
                if(minRow > pageRow)
                {
                    //プレが所属するグループを探し、そのグループ内の行にセットする
                    int totalRows = 0;
                    // When predecessors sit lower than the running row, the node moves into a band
                    // of rows near them. The running sum through index m marks a band start; if
                    // minRow lies below it and before the next size, the node goes to that start
                    // plus rowsOfGroup[m], which then counts up. With sizes 2, 1, 3 and minRow 2,
                    // m = 0 matches; the last index accepts any minRow at or past the full total.
                    for(int m = 0; m < maxRowsOfGroup.length; m++)
                    {
                        totalRows  = totalRows + maxRowsOfGroup[m];
                        if(m < maxRowsOfGroup.length - 1)
                        {
                            if(minRow >= totalRows && minRow < totalRows + maxRowsOfGroup[m+1])
                            {
                                pageRow = totalRows + rowsOfGroup[m];
                                rowsOfGroup[m]++;
                                hoseiFlg = true;
                                break;
                            }
                        }
                        else
                        {
                            if(minRow >= totalRows)
                            {
                               pageRow = totalRows + rowsOfGroup[m];
                               rowsOfGroup[m]++;
                               hoseiFlg = true;
                               break;
                            }
                        }
                    }
                    // If the band did not reach minRow, the node is placed at minRow itself and
                    // moved down past any occupied cell in this column.
                    if(pageRow < minRow)
                    {
                        pageRow = minRow;
                        //同じx,yにセットされたノードのチェック
                        while(null != posNetInfo.get(pageCol + "," + pageRow))
                        {
                          pageRow = pageRow + 1;
                        }
                    }
                }
            }

            StringBuffer xyPosTemp = new StringBuffer();
            xyPosTemp.append(pageCol).append(",").append(pageRow);
            // A clash at the chosen cell moves the node down one row, without checking again.
            if(posNetInfo.containsKey(xyPosTemp.toString()))
            {
               pageRow++;
            }
            chartDto.setX(pageCol);
            chartDto.setY(pageRow);
            // Placeholder nodes from convertResult are marked as not existing, which later selects
            // the not-in-condition color and type 7.
            if (null != outCondMap.get(dto.getNetworkId().trim()))
            {
                chartDto.setExist(false);
            }
            else
            {
                chartDto.setExist(true);
            }
            //ネットワークandPosition
            StringBuffer xyPos = new StringBuffer();
            xyPos.append(pageCol).append(",").append(pageRow);
            netPosInfo.put(dto.getNetworkId().trim(), xyPos.toString());
            posNetInfo.put(xyPos.toString(), dto.getNetworkId().trim());

            //先行ネットワークがあるなら、
            if(null != dto.getPreNkList() && dto.getPreNkList().size() > 0)
            {
                StringBuffer prevInfo = new StringBuffer();
                for(int p = 0; p < dto.getPreNkList().size(); p++)
                {
                   TdPreNetworkDto preDto = dto.getPreNkList().get(p);
                   StringBuffer netInfo = new StringBuffer();
                   //先行ネットワークのXYを取得する
                   String preNetId = preDto.getNetworkId().trim();
                   String preXYPos = (String)netPosInfo.get(preNetId);
                   if(null != preXYPos)
                   {
                       netInfo.append("['").append(preNetId).append("',");
                       String preXYPosS[] = preXYPos.split(",");
                       String colPos = preXYPosS[0];
                       // When a predecessor sits in column 0 and has exactly one successor, its
                       // arrow start is written one column before this node, where the final loop
                       // moves such roots, with the row stepped down past occupied cells in that
                       // column.
                       NetworkDefineDto preNetDto = netwkMap.get(preNetId);
                       //後へネットワークが一本で、前へノードが０列なら、(pageCol -1)に変更する
                       if(preNetDto.getAffNetList().size() == 1 && Integer.parseInt(preXYPosS[0]) == 0)
                       {
                           colPos = String.valueOf(pageCol - 1);
                       }
                       String rowPos = preXYPosS[1];
                       if(!colPos.equals(preXYPosS[0]))
                       {
                          //同じx,yにセットされたノードのチェック
                          while(null != posNetInfo.get(colPos + "," + rowPos))
                          {
                             rowPos = String.valueOf(Integer.parseInt(rowPos) + 1);
                          }
                       }
                       netInfo.append(colPos)
                       .append(",")
                       .append(rowPos)
                       .append("]");
                       prevInfo.append(netInfo).append(",");
                   }
                   else
                   {
                       //先行ネットワークが未配置の場合、後で追加する
                       String netwkId = dto.getNetworkId().trim();
                       if(preNetInfo.containsKey(netwkId))
                       {
                          preNetInfo.get(netwkId).add(preNetId);
                       }
                       else
                       {
                          List<String> preIdList = new ArrayList<String>();
                          preIdList.add(preNetId);
                          preNetInfo.put(netwkId, preIdList);
                       }
                   }
                }
                // Entries are joined with commas, giving the ['id',column,row] list that
                // createAreaChartImage and setPageInfo read; a node whose predecessors were all
                // unplaced gets empty text.
                String spreInfo = "";
                if(prevInfo.length() > 0)
                {
                    spreInfo = prevInfo.toString().substring(0, prevInfo.length() - 1);
                }
                chartDto.setPrevinfoS(spreInfo);
            }
            // Inserting at index i keeps positionList aligned with arraySortList for the successor
            // loop below.
            positionList.add(i,chartDto);
            chartDto = new NetworkChartDataDto();
            // A node placed in a group band leaves the running row where it was; any other
            // placement advances it by one.
            if(hoseiFlg)
            {
               pageRow = oldRow;
            }
            else
            {
               pageRow++;
            }
        }
        // 未配置だった先行ネットワークの処理
        for(int i = 0; i < positionList.size(); i++)
        {
            // With all nodes above placed, each deferred predecessor is appended in the same
            // ['id',column,row] format, with a leading comma when text already exists.
            chartDto =  positionList.get(i);
            List<String> preNetIdList = preNetInfo.get(chartDto.getId());

            if(null != preNetIdList)
            {
                for(int j = 0; j < preNetIdList.size(); j++)
                {
                    String preNetId = preNetIdList.get(j);
                    String preInfo = chartDto.getPrevinfoS();
                    String preXYPos = (String)netPosInfo.get(preNetId);

                    StringBuffer netInfo = new StringBuffer();
                    if(preInfo.length() > 0)
                    {
                      netInfo.append(",");
                    }
                    netInfo.append("[")
                               .append("'").append(preNetId).append("',");
                    String preXYPosS[] = preXYPos.split(",");
                    netInfo.append(preXYPosS[0])
                              .append(",")
                              .append(preXYPosS[1])
                              .append("]");
                   preInfo = preInfo + netInfo.toString();
                   chartDto.setPrevinfoS(preInfo);
                 }
             }
        }
        //後矢印情報の処理
        for (int i = 0; i < arraySortList.size(); i++)
        {
            // Successor text is built only after all positions are known; successors without a
            // position are left out, and text is set only for nodes that have a successor list.
            NetworkDefineDto dto = (NetworkDefineDto)arraySortList.get(i);
            chartDto = positionList.get(i);
            //後へネットワークがあるなら、
            if(null != dto.getAffNetList() && dto.getAffNetList().size() > 0)
            {
                StringBuffer aftInfo = new StringBuffer() ;
                for(int p = 0; p < dto.getAffNetList().size(); p++)
                {
                   TdPreNetworkDto aftDto =
                                       dto.getAffNetList().get(p);
                   StringBuffer netInfo = new StringBuffer();
                   //後へネットワークのXYを取得する
                   String aftNetId = aftDto.getNetworkId().trim();
                   String aftXYPos = (String)netPosInfo.get(aftNetId);
                   if((null != aftXYPos))
                   {
                       netInfo.append("[")
                                  .append("'").append(aftNetId).append("',");
                       String aftXYPosS[] = aftXYPos.split(",");
                       netInfo.append(aftXYPosS[0])
                                  .append(",")
                                  .append(aftXYPosS[1])
                                  .append("]");
                       aftInfo.append(netInfo).append(",");
                   }
                }

                String saftInfo = "";
                if(aftInfo.length() > 0)
                {
                  saftInfo = aftInfo.toString().substring(0, aftInfo.length() - 1);
                }
                chartDto.setAftinfoS(saftInfo);
            }
        }
        //最初の列で後へノードが一つのノードを、後へノードの直前の列に移動する
        if(positionList.size() > 0)
        {
           // Walks first-column nodes from the start of the list and stops at the first past
           // column 0 or without successor text. A node with exactly one successor is moved to the
           // column just before it: ['B',2,0] becomes 'B',2,0 after the bracket replacements, so
           // the new column is 2 - 1 = 1, and the row moves down past occupied cells.
           for(int i = 0; i < positionList.size(); i++)
           {
                chartDto = positionList.get(i);
                if(chartDto.getX() > 0 || null == chartDto.getAftinfoS()
                       || "".equals(chartDto.getAftinfoS()))
                {
                    break;
                }
                int minAftCol = 50000;
                String aftInfo = chartDto.getAftinfoS();
                aftInfo = aftInfo.replace("],[", "#");
                aftInfo = aftInfo.replace("[", "");
                aftInfo = aftInfo.replace("]", "");
                String[] posInfo = aftInfo.split("#");
                if(posInfo.length == 1)
                {
                   for(int j = 0; j < posInfo.length; j++)
                   {
                      String[] pos = posInfo[j].split(",");
                      int minX = Integer.parseInt(pos[1]);
                      if(minX < minAftCol)
                      {
                        minAftCol = minX ;
                      }
                   }
                   if(chartDto.getX() != minAftCol - 1)
                   {
                      chartDto.setX(minAftCol - 1);

                      //削除：xyPosのオブジェクト
                      String xyOldPos = "0" + "," + chartDto.getY();
                      //同じx,yにセットされたノードのチェック
                      while (null != posNetInfo.get(chartDto.getX() + "," + chartDto.getY()))
                      {
                         chartDto.setY(chartDto.getY() + 1);
                      }
                      String xyNewPos = chartDto.getX()  + "," + chartDto.getY() ;
                      // The old column 0 key is removed and the new cell registered, this time
                      // holding the DTO rather than an id; the occupied-cell checks only test for
                      // a non-null entry.
                      posNetInfo.remove(xyOldPos);
                      posNetInfo.put(xyNewPos, chartDto);
                    }
                }
             }
          }
        return positionList;
     }

    /**
     * 対象ネットワーク情報を取得する
     * @param dto dto
     * @return NetworkDefineChartStatusDto
     * @throws ServiceException データ層異常が発生場合
     */
    @Override
    protected NetworkDefineChartStatusDto referNetworkDefineStatus(NetworkDefineChartStatusDto dto)
    throws ServiceException
    {
        NetworkDefineChartStatusDto resultDto = new NetworkDefineChartStatusDto();

        // The new DTO is replaced by the service result, which is returned as is, null included.
        resultDto = this.chartService.referNetworkDefineStatus(this.userInfo, dto);
        return resultDto;
    }

    /**
     * 対象当日ネットワーク情報を取得する
     * @param dto 対象
     * @return DailyNetworkScheduleChartStatusDto
     * @throws ServiceException データ異常が発生場合
     */
    @Override
    protected DailyNetworkScheduleChartStatusDto referDailyNetworkDefineStatus(
            DailyNetworkScheduleChartStatusDto dto) throws ServiceException
    {
        DailyNetworkScheduleChartStatusDto resultDto = new DailyNetworkScheduleChartStatusDto();

        // statusCheck and getAreaBlock read the status from this result; getAreaBlock treats a
        // null result as nothing to draw.
        resultDto = this.chartService.referDailyNetworkDefineStatus(this.userInfo, dto);
        return resultDto;
    }

    /**
     * 対象ネットワーク監視情報を取得する
     * @param dto 対象
     * @return NetworkWatchChartStatusDto
     * @throws ServiceException データ異常が発生場合
     */
    @Override
    protected NetworkWatchChartStatusDto referNetworkWatchStatus(NetworkWatchChartStatusDto dto)
                                                                throws ServiceException
    {
        NetworkWatchChartStatusDto resultDto = new NetworkWatchChartStatusDto();

        // Same pattern for the watch status row: the service result is returned unchanged.
        resultDto = this.chartService.referNetworkWatchStatus(this.userInfo, dto);
        return resultDto;
    }

    /**
     * 対象ネットワーク情報を登録する
     * @param dto 対象
     * @throws ServiceException 対象データ異常が発生場合
     */
    @Override
    protected void registNetworkDefineStatus(NetworkDefineChartStatusDto dto)
                                            throws ServiceException
    {
        // Pass-through that adds the session's userInfo.
        this.chartService.registNetworkDefineStatus(this.userInfo, dto);
    }

    /**
     * 当日ネットワークchart状態情報を登録する
     * @param dto 状態情報
     * @throws ServiceException 対象データ例外が発生場合
     */
    @Override
    protected void registDailyNetworkDefineStatus(DailyNetworkScheduleChartStatusDto dto)
                                            throws ServiceException
    {
        // Pass-through for the daily status row, adding userInfo.
        this.chartService.registDailyNetworkDefineStatus(this.userInfo, dto);
    }

    /**
     * ネットワーク監視chart状態情報を登録する
     * @param dto 対象ネットワーク監視chart状態情報
     * @throws ServiceException 対象データ異常が発生場合
     */
    @Override
    protected void registNetworkWatchStatus(NetworkWatchChartStatusDto dto)
                                            throws ServiceException
    {
        this.chartService.registNetworkWatchStatus(this.userInfo, dto);
    }

    /**
     * 対象ネットワーク情報を削除する
     * @param keyDto 対象データ
     * @throws ServiceException データ対象異常が発生場合
     */
    @Override
    protected void deleteChartData(NetworkChartDataDto keyDto)
                                        throws ServiceException
    {
        // Pass-through adding userInfo; keyDto selects the chart data to remove.
        this.chartService.deleteChartData(this.userInfo, keyDto);
    }

    /**
     * チャートデータDTを登録する
     * @param dto チャートデータ
     * @throws ServiceException 対象データ異常が発生場合
     */
    @Override
    protected void registChartData(NetworkChartDataDto dto)
                                        throws ServiceException
    {
        this.chartService.registChartData(this.userInfo, dto);
    }

    /**
     * 対象ネットワーク情報を修正する
     * @param dto i対象ネットワーク情報
     * @param keyDto 対象データ
     * @throws ServiceException データ層異常が発生場合
     */
    @Override
    protected void updateNetworkDefineStatus(NetworkDefineChartStatusDto dto,
                                                NetworkDefineChartStatusDto keyDto)
                                                throws ServiceException
    {
        // The value DTO carries the new values and keyDto selects the row, both passed through
        // with userInfo.
        this.chartService.updateNetworkDefineStatus(this.userInfo, dto, keyDto);
    }

    /**
     * 対象当日ネットワーク情報を修正する
     * @param dto 状態情報
     * @param keyDto 対象データ
     * @throws ServiceException サービス発生場合
     */
    @Override
    protected void updateDailyNetworkDefineStatus(DailyNetworkScheduleChartStatusDto dto,
                                                DailyNetworkScheduleChartStatusDto keyDto)
                                                throws ServiceException
    {
        // updateDelStatus routes its reset through this call, with the value DTO holding the new
        // status and times and keyDto picking the row.
        this.chartService.updateDailyNetworkDefineStatus(this.userInfo, dto, keyDto);
    }

    /**
     * 対象ネットワーク監視情報を修正する
     * @param dto 状態情報
     * @param keyDto 対象データ
     * @throws ServiceException 対象データ異常が発生場合
     */
    @Override
    protected void updateNetworkWatchStatus(NetworkWatchChartStatusDto dto,
                                                NetworkWatchChartStatusDto keyDto)
                                                throws ServiceException
    {
        this.chartService.updateNetworkWatchStatus(this.userInfo, dto, keyDto);
    }

    /**
     * Y軸順位、X軸順位にて、チャートデータを取得する
     * @param keyDto 条件
     * @return List 検索結果
     * @throws ServiceException データ異常が発生場合
     */
    @Override
    protected List<AbstractDto> referChartDataByXY(NetworkChartDataDto keyDto)
                                                throws ServiceException
    {
        List<AbstractDto> list = new ArrayList<AbstractDto>();
        // The empty list built first is replaced by the service's list.
        list = this.chartService.referChartDataByXY(this.userInfo, keyDto);
        return list;
    }

    /**
     * X軸順位にて、チャートデータを取得する（空リストを返す）
     * @param keyDto 条件
     * @return List 検索結果
     * @throws ServiceException データ層異常が発生場合
     */
    @Override
    protected List<AbstractDto> referChartDataByCOL(NetworkChartDataDto keyDto)
                                                    throws ServiceException
    {
        // Returns a new empty list on every call without querying the service.
        return new ArrayList<AbstractDto>();
    }

    /**
     * IDにて、チャートデータを取得する
     * @param keyDto 対象データ
     * @return NetworkChartDataDto DOT
     * @throws ServiceException 対象データ異常発生場合
     */
    @Override
    protected NetworkChartDataDto referChartDataById(NetworkChartDataDto keyDto)
                                                    throws ServiceException
    {
        NetworkChartDataDto dto = new NetworkChartDataDto();
        // The service result replaces the new DTO and is returned as is.
        dto = this.chartService.referChartDataById(this.userInfo, keyDto);
        return dto;
    }

    /**
     * （エリア）のチャートイメージの状態確認処理のため
     * @return int リータン状態
     * @throws ServiceException ビジネス異常が発生場合
    */
    @Override
    protected int getAreaChartStatus() throws ServiceException
    {
        LogWriter.methodStart();
        int result = 0;
        // The row read here is cached in defineAreaResultDto; -1 signals no row, otherwise the
        // stored status is returned.
        this.defineAreaResultDto = referAreaChartStatus();
        if (null == this.defineAreaResultDto)
        {
            result = -1;
        }
        else
        {
            result = this.defineAreaResultDto.getStatus();
        }
        LogWriter.methodEnd();
        return result;
    }

    /**
     * エリア対象のチャートイメージ状態情報を取得する
     * @return NetworkDefineAreaChartStatusDto
     * @throws ServiceException ビジネス異常が発生場合
     */
    @Override
    protected NetworkDefineAreaChartStatusDto referAreaChartStatus()
                                                                throws ServiceException
    {
        NetworkDefineAreaChartStatusDto resultDto = new NetworkDefineAreaChartStatusDto();
        // Keyed by networkDefineAreaChartStatusDto, which getAreaCondition fills and the update
        // methods replace with the stored row.
        resultDto = this.chartService.referAreaChartStatus(this.userInfo,
                                                            this.networkDefineAreaChartStatusDto);
        return resultDto;
    }

    /**
     * エリア対象のチャートイメージ状態を更新する
     * @param status 状態値
     * @param lastdatetime 最終更新日
     * @param updatedatetime 更新前の最終更新日
     * @param fileSize ファイルサイズ
     * @throws ServiceException ビジネス異常が発生場合
     */
    @Override
    protected void updateAreaChartStatus(int status, String lastdatetime, String updatedatetime, int fileSize)
                                            throws ServiceException
    {
        // Re-reads the stored row and makes it the shared key DTO, then sets the status and only
        // the fields given: a file size of 0 or an empty time leaves the stored value. The key is
        // rebuilt from the row's agent, monitor, date, type, size, block and group, so the update
        // targets the row with those values.
        this.networkDefineAreaChartStatusDto = referAreaChartStatus();
        this.networkDefineAreaChartStatusDto.setStatus(status);
        if (0 != fileSize)
        {
            this.networkDefineAreaChartStatusDto.setFileSize(fileSize);
        }
        if (!"".equals(lastdatetime))
        {
            this.networkDefineAreaChartStatusDto.setLastDateTime(lastdatetime);
        }
        if (!"".equals(updatedatetime))
        {
            this.networkDefineAreaChartStatusDto.setUpdateDateTime(updatedatetime);
        }
        NetworkDefineAreaChartStatusDto keyDto = new NetworkDefineAreaChartStatusDto();
        keyDto.setAgentName(this.networkDefineAreaChartStatusDto.getAgentName());
        keyDto.setMonitorId(this.networkDefineAreaChartStatusDto.getMonitorId());
        keyDto.setOpeDate(this.networkDefineAreaChartStatusDto.getOpeDate());
        keyDto.setType(this.networkDefineAreaChartStatusDto.getType());
        keyDto.setSize(this.networkDefineAreaChartStatusDto.getSize());
        keyDto.setX(this.networkDefineAreaChartStatusDto.getX());
        keyDto.setY(this.networkDefineAreaChartStatusDto.getY());
        keyDto.setGroupId(this.networkDefineAreaChartStatusDto.getGroupId());
        this.chartService.updateAreaChartStatus(this.userInfo,
                this.networkDefineAreaChartStatusDto,
                keyDto);
    }

    /**
     * エリア対象のチャートイメージ状態を更新する
     * @param status 状態値
     * @param lastdatetime 最終更新日
     * @param updatedatetime 更新前の最終更新日
     * @param fileSize ファイルサイズ
     * @return 返却値
     * @throws ServiceException ビジネス異常が発生場合
     */
    @Override
    protected String updateAreaChartStatusByNot2(int status, String lastdatetime,
                                        String updatedatetime, int fileSize)
                                        throws ServiceException
    {
        // Same read-modify-write as updateAreaChartStatus, but the service's result string is
        // returned; getAreaBlock draws only when it is "1".
        this.networkDefineAreaChartStatusDto = referAreaChartStatus();
        this.networkDefineAreaChartStatusDto.setStatus(status);
        if (0 != fileSize)
        {
            this.networkDefineAreaChartStatusDto.setFileSize(fileSize);
        }
        if (!"".equals(lastdatetime))
        {
            this.networkDefineAreaChartStatusDto.setLastDateTime(lastdatetime);
        }
        if (!"".equals(updatedatetime))
        {
            this.networkDefineAreaChartStatusDto.setUpdateDateTime(updatedatetime);
        }
        NetworkDefineAreaChartStatusDto keyDto = new NetworkDefineAreaChartStatusDto();
        keyDto.setAgentName(this.networkDefineAreaChartStatusDto.getAgentName());
        keyDto.setMonitorId(this.networkDefineAreaChartStatusDto.getMonitorId());
        keyDto.setOpeDate(this.networkDefineAreaChartStatusDto.getOpeDate());
        keyDto.setType(this.networkDefineAreaChartStatusDto.getType());
        keyDto.setSize(this.networkDefineAreaChartStatusDto.getSize());
        keyDto.setX(this.networkDefineAreaChartStatusDto.getX());
        keyDto.setY(this.networkDefineAreaChartStatusDto.getY());
        keyDto.setGroupId(this.networkDefineAreaChartStatusDto.getGroupId());

        String result = this.chartService.updateAreaChartStatusByNot2(this.userInfo,
                this.networkDefineAreaChartStatusDto,
                keyDto);
        return result;
    }

    /**
     * エリア対象のチャートイメージ状態を更新する（削除用）
     * @param status 状態値
     * @param updatedatetime 更新前の最終更新日
     * @return 返却値
     * @throws ServiceException ビジネス異常が発生場合
     */
    @Override
    protected String updateAreaChartStatusByDel(int status, String updatedatetime) throws ServiceException
    {
        // Unlike the other updates the row is not read again: the current key DTO supplies the
        // values, and the key holds only the update time that deleteDefImageFiles passes as its
        // cutoff.
        this.networkDefineAreaChartStatusDto.setStatus(status);
        NetworkDefineAreaChartStatusDto keyDto = new NetworkDefineAreaChartStatusDto();
        keyDto.setUpdateDateTime(updatedatetime);
        String result = this.chartService.updateAreaChartStatusByDel(this.userInfo,
                this.networkDefineAreaChartStatusDto,
                keyDto);
        return result;
    }

    /**
     * エリア対象の定義DAILYチャートイメージを削除する
     * @throws ServiceException ビジネス異常が発生場合
     */
    @Override
    protected void deleteLastAreaChart() throws ServiceException
    {
        // Rebuilds the file name from the stored row and deletes that single file under
        // tempimage/def.
        this.defineAreaResultDto = referAreaChartStatus();
        this.areaChartName = makeAreaChartName(this.defineAreaResultDto);
        String filePath = getFilePath(this.areaChartName, "tempimage/def");
        List<String> fileList = new ArrayList<String>();
        fileList.add(filePath);
        deleteFile(this.userInfo, fileList,
                    new DailyNetworkScheduleChartStatusDto());
    }

    /**
     * 既存マネジメントレベルＤＡＩＬＹチャートのイメージのＭＡＸＳＩＺＥ、ＭＩＮＳＩＺＥ取得
     * @return List<Integer>リータン値
     * @throws ServiceException 例外
     */
    @Override
    protected List<Integer> referFileSize() throws ServiceException
    {
        // An empty DTO is passed, so the query carries no agent or monitor key from this class.
        NetworkDefineAreaChartStatusDto dto = new NetworkDefineAreaChartStatusDto();
        return this.chartService.referFileSize(this.userInfo, dto);
    }

    /**
     * （エリア）チャート更新時間を取得する
     * @return 返却：更新時間
     * @throws ServiceException サービス例外
     */
    @Override
    protected String referAreaChartUpdateTime() throws ServiceException
    {
        String result = "";
        // Reads the stored row's update time; the row stays local here, whereas
        // getAreaChartCompleteDateTime caches it.
        NetworkDefineAreaChartStatusDto defineResultDto = referAreaChartStatus();
        result = defineResultDto.getUpdateDateTime();
        return result;
    }

    /**
     * エリア対象のチャートイメージ更新完了時間を取得する
     * @return 返却値：更新完了時間
     * @throws ServiceException サービス発生場合
     */
    @Override
    protected String getAreaChartCompleteDateTime() throws ServiceException
    {
        String result = "";
        // Caches the row in defineAreaResultDto and returns its last date time.
        this.defineAreaResultDto = referAreaChartStatus();
        result = this.defineAreaResultDto.getLastDateTime();
        return result;
    }

    /**
     * （エリア）チャートイメージ更新完了時間を登録する
     * @param status int
     * @param date String
     * @throws ServiceException サービス発生場合
     */
    @Override
    protected void registAreaChartStatus(int status, String date) throws ServiceException
    {
        // Registers the current key DTO with both times set to date and a file size of 0; a later
        // updateAreaChartStatus with a nonzero size is what records a real size.
        this.networkDefineAreaChartStatusDto.setStatus(status);
        this.networkDefineAreaChartStatusDto.setLastDateTime(date);
        this.networkDefineAreaChartStatusDto.setUpdateDateTime(date);
        this.networkDefineAreaChartStatusDto.setFileSize(0);
        this.chartService.registAreaChartStatus(this.userInfo, networkDefineAreaChartStatusDto);
    }

    /**
     * ファイル名を作成する処理
     * @param valueDto JOB対象
     * @return ファイル名
     */
    @Override
    protected String makeAreaChartName(AbstractDto valueDto)
    {
        // The name joins type, agent, monitor and operation date, then size, then block x,y and
        // the group id with no separator before the group. Type dailynet, agent AG, monitor M1,
        // date OPE, size small, block 0,1 and group G give dailynet_AGM1OPE_small_0,1G.
        NetworkDefineAreaChartStatusDto dto = (NetworkDefineAreaChartStatusDto)valueDto;
        String result = "";
        StringBuffer areaChartName = new StringBuffer();
        //種別_エージェント名監視ID運用日付_サイズ_X,YグループID
        areaChartName.append(dto.getType())
                    .append("_").append(dto.getAgentName())
                    .append(dto.getMonitorId())
                    .append(dto.getOpeDate())
                    .append("_").append(dto.getSize())
                    .append("_").append(dto.getX()).append(",").append(dto.getY())
                    .append(dto.getGroupId());
        result = areaChartName.toString();
        return result;
    }

    /**
     * 属性を変更
     * @param dto 対象
     * @return attribute
     */
    protected String attributeChange(NetworkChartDataDto dto)
    {
        // Builds an eight-character string of 0s and 1s. In the first attribute byte, bit 0x80
        // sets position 0, 0x40 position 1, 0x20 position 4 and 0x10 position 3; a start time
        // neither empty nor "0000" sets position 2; positions 5 to 7 stay "0". Byte 0xC0 with
        // start time "1200" gives 11100000. setPageHtmlTag reads positions 0 to 5.
        String attribute = "";
        String stime = "";
        //取得した属性情報
        byte[] networkAttr = dto.getAttribute();
        //文字列配列
        String[] attr = new String[8];
        //ARRY att[]を初期化する
        for(int cont = 0; cont < attr.length ; cont++)
        {
            attr[cont] = "0";
        }
        if (null != networkAttr && !"".equals(networkAttr.toString().trim())
                && 0 < networkAttr.length)
        {
            byte b = networkAttr[0];
            if ((b & 0x80) == 0x80)
            {
                attr[0] = "1";
            }
            if ((b & 0x40) == 0x40)
            {
                attr[1] = "1";
            }
            //仮属性
            if ((b & 0x20) == 0x20)
            {
                attr[4] = "1";
            }
            if ((b & 0x10) == 0x10)
            {
                attr[3] = "1";
            }
        }
        if (null != dto.getStime())
        {
            stime = dto.getStime();
        }
        if (!"".equals(stime) && !"0000".equals(stime))
        {
            attr[2] = "1";
        }
        StringBuffer attrSB = new StringBuffer();
        for(int cont = 0; cont < attr.length ; cont++)
        {
            attrSB.append(attr[cont]);
        }
        //属性情報
        attribute = attrSB.toString();
        return attribute;
    }

    /**
     * 例外処理
     * @param ex 対象
     */
    private void errorHandler(Throwable ex)
    {
        LogWriter.exception(ex);
        // A null message is treated as empty. A message naming DataAccessResourceFailureException
        // or SQLException after its first character gets the database error message, code and
        // site; other ServiceExceptions are kept with their own message; anything else gets the
        // front-end error message and code.
        String errorMessage = StringUtils.nullToEmpty(ex.getMessage());

        //DB関連例外の場合
        if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) ||
            (0 < errorMessage.indexOf("SQLException")))
        {
            this.errMessage = FacesUtils.getMessageResource("ERR_CD_10100004");
            this.exception.setErrorCode(10100004L);
            this.exception.setErrorSite(1L);
        }
        //サービス例外の場合
        else if (ex instanceof ServiceException)
        {
            this.errMessage = ex.getMessage();
            // The caught ServiceException itself becomes the exception field, so a later change to
            // the field's error code, as searchId makes, changes that same object.
            this.exception = (ServiceException)ex;
        }//フロント例外の場合
        else
        {
            this.errMessage = FacesUtils.getMessageResource("ERR_CD_10000006");
            this.exception = new ServiceException();
            this.exception.setErrorCode(10000006L);
            this.exception.setErrorSite(1L);
        }
    }

    /**
     * Getter for mode.
     * @return mode mode
     */
    public String getMode()
    {
        return this.mode;
    }

    /**
     * Setter for mode.
     * @param mode mode
     */
    public void setMode(String mode)
    {
        this.mode = mode;
    }

    /**
     * Getter for agentName.
     * @return agentName agentName
     */
    @Override
    public String getAgentName()
    {
        return this.agentName;
    }

    /**
     * Setter for agentName.
     * @param agentName agentName
     */
    @Override
    public void setAgentName(String agentName)
    {
        // The agent name feeds table names, status keys and image names.
        this.agentName = agentName;
    }

    /**
     * Getter for monitorName.
     * @return monitorName monitorName
     */
    public String getMonitorName()
    {
        return this.monitorName;
    }

    /**
     * Setter for monitorName.
     * @param monitorName monitorName
     */
    public void setMonitorName(String monitorName)
    {
        this.monitorName = monitorName;
    }

    /**
     * Getter for searchFlg.
     * @return searchFlg searchFlg
     */
    public String getSearchFlg()
    {
        return this.searchFlg;
    }

    /**
     * Setter for searchFlg.
     * @param searchFlg searchFlg
     */
    public void setSearchFlg(String searchFlg)
    {
        // Read only by getCondition, which maps it onto the group name.
        this.searchFlg = searchFlg;
    }

    /**
     * Getter for netGroupName.
     * @return netGroupName netGroupName
     */
    public String getNetGroupName()
    {
        return this.netGroupName;
    }

    /**
     * Setter for netGroupName.
     * @param netGroupName netGroupName
     */
    public void setNetGroupName(String netGroupName)
    {
        // getCondition may replace this value with GROUP_ALL or GROUP_NOT before it is used.
        this.netGroupName = netGroupName;
    }

    /**
     * Getter for networkName.
     * @return networkName networkName
     */
    public String getNetworkName()
    {
        return this.networkName;
    }

    /**
     * Setter for networkName.
     * @param networkName networkName
     */
    public void setNetworkName(String networkName)
    {
        // searchId looks this name up and echoes it back in object on a hit.
        this.networkName = networkName;
    }

    /**
     * Getter for date.
     * @return date date
     */
    public String getDate()
    {
        return this.date;
    }

    /**
     * Setter for date.
     * @param date date
     */
    public void setDate(String date)
    {
        // getTableName strips the slashes from this date unless the effective flag is "1".
        this.date = date;
    }

    /**
     * Getter for prefix.
     * @return prefix prefix
     */
    public String getPrefix()
    {
        return this.prefix;
    }

    /**
     * Setter for prefix.
     * @param prefix prefix
     */
    public void setPrefix(String prefix)
    {
        this.prefix = prefix;
    }

    /**
     * Getter for checkPeriod.
     * @return checkPeriod checkPeriod
     */
    public String getCheckPeriod()
    {
        return this.checkPeriod;
    }

    /**
     * Setter for checkPeriod.
     * @param checkPeriod checkPeriod
     */
    public void setCheckPeriod(String checkPeriod)
    {
        this.checkPeriod = checkPeriod;
    }

    /**
     * Getter for x.
     * @return x x
     */
    public String getX()
    {
        return this.x;
    }

    /**
     * Setter for x.
     * @param x x
     */
    public void setX(String x)
    {
        // Page column for getPage; statusCheck and searchId overwrite it with their own results.
        this.x = x;
    }

    /**
     * Getter for y.
     * @return y y
     */
    public String getY()
    {
        return this.y;
    }

    /**
     * Setter for y.
     * @param y y
     */
    public void setY(String y)
    {
        this.y = y;
    }

    /**
     * Getter for object.
     * @return object object
     */
    public String getObject()
    {
        return this.object;
    }

    /**
     * Setter for object.
     * @param object object
     */
    public void setObject(String object)
    {
        this.object = object;
    }

    /**
     * Getter for pageInfoMap.
     * @return pageInfoMap pageInfoMap
     */
    public HashMap<String, NetworkChartDataDto> getPageInfoMap()
    {
        return this.pageInfoMap;
    }

    /**
     * Setter for pageInfoMap.
     * @param pageInfoMap pageInfoMap
     */
    public void setPageInfoMap(HashMap<String, NetworkChartDataDto> pageInfoMap)
    {
        this.pageInfoMap = pageInfoMap;
    }

    /**
     * Getter for object2.
     * @return object2 object2
     */
    public String getObject2()
    {
        return this.object2;
    }

    /**
     * Setter for object2.
     * @param object2 object2
     */
    public void setObject2(String object2)
    {
        this.object2 = object2;
    }

    /**
     * Getter for searchResult.
     * @return searchResult searchResult
     */
    @Override
    public SearchResult getSearchResult()
    {
        return this.searchResult;
    }

    /**
     * Setter for searchResult.
     * @param searchResult searchResult
     */
    @Override
    public void setSearchResult(SearchResult searchResult)
    {
        // referChartData returns exactly what is stored here.
        this.searchResult = searchResult;
    }

    /**
     * Getter for condChart.
     * @return condChart condChart
     */
    public Condition getCondChart()
    {
        return this.condChart;
    }

    /**
     * Setter for condChart.
     * @param condChart condChart
     */
    public void setCondChart(Condition condChart)
    {
        this.condChart = condChart;
    }

    /**
     * Getter for networkDefineCondDto.
     * @return networkDefineCondDto networkDefineCondDto
     */
    public NetworkDefineDto getNetworkDefineCondDto()
    {
        return this.networkDefineCondDto;
    }

    /**
     * Setter for networkDefineCondDto.
     * @param networkDefineCondDto networkDefineCondDto
     */
    public void setNetworkDefineCondDto(NetworkDefineDto networkDefineCondDto)
    {
        this.networkDefineCondDto = networkDefineCondDto;
    }

    /**
     * Getter for chartService.
     * @return chartService chartService
     */
    public ChartService getChartService()
    {
        return this.chartService;
    }

    /**
     * Setter for chartService.
     * @param chartService chartService
     */
    public void setChartService(ChartService chartService)
    {
        // Most queries and updates in this class go through this service, so it has to be set
        // before any action runs.
        this.chartService = chartService;
    }

    /**
     * Getter for exception.
     * @return exception exception
     */
    public ServiceException getException()
    {
        return this.exception;
    }

    /**
     * Setter for exception.
     * @param exception exception
     */
    public void setException(ServiceException exception)
    {
        this.exception = exception;
    }

    /**
     * Getter for errMessage.
     * @return errMessage errMessage
     */
    public String getErrMessage()
    {
        return this.errMessage;
    }

    /**
     * Setter for errMessage.
     * @param errMessage errMessage
     */
    public void setErrMessage(String errMessage)
    {
        this.errMessage = errMessage;
    }

    /**
     * Getter for nodeSet.
     * @return nodeSet nodeSet
     */
    public HashSet<String> getNodeSet()
    {
        return nodeSet;
    }

    /**
     * Setter for nodeSet.
     * @param nodeSet nodeSet
     */
    public void setNodeSet(HashSet<String> nodeSet)
    {
        this.nodeSet = nodeSet;
    }

    /**
     * Getter for expPreNetMap.
     * @return expPreNetMap expPreNetMap
     */
    public HashMap<String, NetworkDefineDto> getExpPreNetMap()
    {
        return expPreNetMap;
    }

    /**
     * Setter for expPreNetMap.
     * @param expPreNetMap expPreNetMap
     */
    public void setExpPreNetMap(HashMap<String, NetworkDefineDto> expPreNetMap)
    {
        this.expPreNetMap = expPreNetMap;
    }

    /**
     * Getter for userInfo.
     * @return userInfo userInfo
     */
    public UserInfo getUserInfo()
    {
        return userInfo;
    }

    /**
     * Setter for userInfo.
     * @param userInfo userInfo
     */
    public void setUserInfo(UserInfo userInfo)
    {
        // userInfo supplies the chart creation mode and history limits and is passed to the
        // service calls here, except the reset in resetDailyChartStatusByNetSch.
        this.userInfo = userInfo;
    }

    /**
     * Getter for netJobKbn.
     * @return netJobKbn netJobKbn
     */
    public String getNetJobKbn()
    {
        return netJobKbn;
    }

    /**
     * Setter for netJobKbn.
     * @param netJobKbn netJobKbn
     */
    public void setNetJobKbn(String netJobKbn)
    {
        this.netJobKbn = netJobKbn;
    }

/**
 * 継承元の抽象メソッド 不要
 */
@Override
protected String updateNetworkWatchStatusByNot2(
		NetworkWatchChartStatusDto networkWatchChartStatusDto,
		NetworkWatchChartStatusDto keyDto) throws ServiceException {
	// Callers of this hook receive null.
	return null;
}

/**
 * 継承元の抽象メソッド 不要
 */
@Override
protected String updateNetworkDefineStatusByNot2(
		NetworkDefineChartStatusDto networkDefineChartStatusDto,
		NetworkDefineChartStatusDto keyDto) throws ServiceException {
	return null;
}

/**
 * 当日ネットワークchart状態を更新する
 */
@Override
protected String updateNetworkDailyStatusByNot2(
		DailyNetworkScheduleChartStatusDto networkDailyChartStatusDto,
		DailyNetworkScheduleChartStatusDto keyDto) throws ServiceException {
	// Passes the daily status value and key through with userInfo and returns the service's result
	// string.
	return     this.chartService.updateNetworkDailyStatusByNot2(this.userInfo,
			networkDailyChartStatusDto,keyDto);
}

/**
 * リセット状態処理
 * @param agent エージェント名称
 * @param monitorid 監視ID
 */
private void resetDailyChartStatusByNetSch(String agent, String monitorid)
{
    LogWriter.methodStart();
    try
    {
        // Resets matching daily status rows to STATUS_0 with a fresh update time; the key pairs
        // the given agent and monitor with the fixed operation date "00000000" and STATUS_1.
        // Failures are logged and swallowed, so statusCheck carries on either way.
        DailyNetworkScheduleChartStatusDto valueDto = new DailyNetworkScheduleChartStatusDto();
        DailyNetworkScheduleChartStatusDto keyDto = new DailyNetworkScheduleChartStatusDto();

        //編集時間
        String updateDateTime = "";
        SimpleDateFormat sdate = new SimpleDateFormat("yyyyMMddHHmmssms");
        updateDateTime = sdate.format(new Date());
        // Same cut of the formatted time to at most 16 characters as in updateDelStatus.
        if (updateDateTime.length() > 16)
        {
            updateDateTime = updateDateTime.substring(0, 16);
        }
        valueDto.setStatus(STATUS_0);
        valueDto.setUpdateDateTime(updateDateTime);
        keyDto.setAgentName(agent);
        keyDto.setMonitorId(monitorid);
        keyDto.setOpeDate("00000000");
        keyDto.setStatus(STATUS_1);
        this.chartService.resetDailyChartStatusByNetSch(valueDto, keyDto);
    }
    catch(ServiceException e)
    {
        LogWriter.exception(e);
    }
    finally
    {
       LogWriter.methodEnd();
    }
}

}
