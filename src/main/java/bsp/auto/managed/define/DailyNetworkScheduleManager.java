package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.HolidayUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DailyNetworkScheduleDto;
import bsp.auto.dto.DailyPreNetWorkDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.DailyNetworkScheduleService;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.faces.model.SelectItem;

/**
 * 当日以降ネットワーク一覧画面, 翌日ネットワーク一覧画面、ネットワーク詳細画面のマネージドビーン。
 * 
 */

public class DailyNetworkScheduleManager extends AbstractManager implements
        Serializable {
    /** 当日以降ネットワーク一覧画面の定数 */
    public static final String NETWORK_DEFINE_LIST = "dnetworkDefine_list";

    /** 有効日別ジョブネット表の定数 */
    public static final String VALIDATION_DAY_LIST = "dvalidationDay_list";

    /** ネットワークグループ一覧の定数 */
    public static final String NETWORK_GROUP_LIST = "netWorkGroup_list";

    /** 詳細画面からの入力フラグの定数 */
    public static final String SEARCH_BYGOURP = "search_byGroup";

    /** ネットワーク詳細画面の定数 */
    public static final String NETWORK_DEFINE_EDIT = "dnetworkDefine";

    /** 実績更新するネットワーク詳細画面の定数 */
    public static final String NETWORK_DEFINE_UPDATE = "dnetworkUpdate";

    /** チャート表示のネットワーク詳細画面の定数 */
    public static final String NETWORK_DEFINE_CHART = "dnetworkDefine_chart";

    /** チャート表示フラグ */
    public static final String ISCHART = "1";

    /** チャート表示フラグ */
    public static final String ISNOTCHART = "0";

    /** 表示件数ドロップダウン件数 */
    private static final int PAGE_COUNT = 10;

    /** 「,」区切り文字 */
    public static final String SPLIT_COMMA_STR = "\u0001";

    /** 「;」区切り文字 */
    public static final String SPLIT_SEMICON_STR = "\u0002";

    /** 数定数(1) */
    private static final int ONE = 1;

    /** 数定数(2) */
    private static final int TWO = 2;

    /** 数定数(0) */
    private static final int ZERO = 0;

    /** 数定数(4) */
    private static final int FOUR = 4;

    /** Eins formdata【ネットワークID】 */
    private String networkId;

    /** schFormData【保留コード】 */
    private String holdCode;

    /** schFormData【スケジュール】日付 */
    private String dnwkSchDate;

    /** Eins formdata【システム記号】 */
    private String systemQualifier;

    /** Eins formdata【クラス】 */
    private String klass;

    /** Eins formdata【優先度】 */
    private String priority;

    /** Eins formdata【開始時間】時 */
    private String startTime1Hour;

    /** Eins formdata【開始時間】分 */
    private String startTime1Minute;

    /** Eins formdata【開始時間2】時 */
    private String startTime2Hour;

    /** Eins formdata【開始時間2】分 */
    private String startTime2Minute;

    /** Eins formdata【ジョブID】ネットワーク定義情報 */
    private String jobId;

    /** Eins formdata【ネットワークグループID】ネットワーク定義情報 */
    private String networkGroupId;

    /** 先行ネットワーク指定（区切り文字で連結された文字列） */
    private String preNetworkArr;

    /** Eins formdata【リソースID】 */
    private String resourceId;

    /** 検索モード */
    private String editMode;

    /** DailyNetworkScheduleService */
    private DailyNetworkScheduleService dailyNetworkScheduleService;

    /** 当日以降NW一覧の詳細結果の対象Dto */
    private NetworkDefineDto networkDefineDto;

    /** SearchResult */
    private SearchResult searchResult;

    /** 有効日一覧の結果 */
    private ArrayList<TdEffectiveDto> valDayList;

    /** sysQprItems */
    private SelectItem[] sysQprItems;

    /** Condition */
    private Condition cond;

    /** UserInfoを保持 */
    private UserInfo userInfo;

    /** スケジュールformdata【スケジュール】日付 */
    private String mainFormdateS;

    /** メニュ画面formdata【スケジュール】日付 */
    private String ddn002MenuFormdate;

    /** メニュ画面formdata【ネットワークID】 */
    private String ddn002MenuFormschNeworkId;

    /** メイン画面formdata【新規】チェック */
    private String mainFormnewFlag;

    /** メニュ画面formdata【検索フラグ】 */
    private String ddn002MenuFormschFlag;

    /** メニュ画面formdata【グループID】隠れ */
    private String ddn002MenuFormgroupidHID;

    /** 翌日ネットワーク一覧画面formdata【ネットワークID】 */
    private String ddn001ListForm1schNetworkId;

    /** 当日以後ネットワーク一覧画面formdata【スケジュール】日付 */
    private String ddn001ListForm1schDate;

    /** ジョブ実行ユーザID */
    private String jobExecUserId;

    /** 検索ボタンの押下有無を保持 */
    private boolean hasSearch = false;

    /** 毎月スケジュールオプションの適用状態を判断する */
    private boolean beforeMonthSchedule;

    /** condMonitor */
    private Condition condMonitor;

    /** optionFlagDto */
    private MonitorOptionFlagDto monitorOptionFlagDto;

    private BaseUtils baseUtils;

    /** 毎月スケジュールオプションの適用状態判断するオプション情報を配置位置 */
    private static final int BEFORE_MONTH_SCH_START = 4;

    /** チャート表示フラグ */
    private String networkChartFlag;

    /**
     * 当日以降ネットワークチャート表示マネージド
     */
    private DailyNetworkScheduleChartManager dnetworkChartManager;

    /** チャートの現在行数を保持する */
    private String pageRowMax;

    /** チャートの現在列数を保持する */
    private String pageColMax;

    /** 当日以降ネットワークfrom */
    public static final String DAILY_NETWORKINFO_EDIT_REFRESH = "daily_NetworkInfo_Edit_refresh";

    /** 一覧タイトルのソートキー */
    private String sortKey = "networkId";

    /** 一覧タイトルのソート種別 */
    private int sortType = ZERO;

    /** 共通ネットワークグループ一覧 */
    private ArrayList<NetGRPDDto> netGrpList;

    /** ネットワーク一覧タイトルの押下に対して */
    private String headerClicked;

    /**
     * @return the userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * @param userInfo
     *            the userInfo to set
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** テーブル名 */
    private String tableid = "ddn001";

    /** Column情報exec */
    private UserColumnInfoService userColumnInfoService;

    /**
     * @return tableid
     */
    public String getTableid() {
        return tableid;
    }

    /**
     * @param tableid
     *            セットする tableid
     */
    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public void setUserColumnInfoService(
            UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }

    /**
     * DailyNetworkScheduleManager Constructor.
     */
    public DailyNetworkScheduleManager() {
        this.networkDefineDto = new NetworkDefineDto();
        // Set Default Condition Info
        this.cond = new Condition(1, PAGE_COUNT,
                new NetworkDefineDto(), new NetworkDefineDto());
        this.condMonitor = new Condition(1, ZERO,
                new MonitorOptionFlagDto(), new MonitorOptionFlagDto());
    }

    /**
     * 当日以降ネットワーク一覧へ取得及び遷移
     * 
     * @return result
     *         当日以降ネットワーク一覧から当日以降ネットワーク一覧、システムエラーから当日以降ネットワーク一覧
     */
    public String referNetworkDefineList() {

        // ネットワーク一覧チャートを無効にする
        setNetworkChartFlag(ISNOTCHART);

        LogWriter.methodStart();
        String date1 = mainFormdateS; // スケジュール画面からの日付
        String date2 = dnwkSchDate;
        String date = ddn002MenuFormdate; // subMenu画面からの日付
        // ネットワークid
        String schNetworkId = ddn002MenuFormschNeworkId; // subMenu画面からの選択ネットワークid

        if (date != null && 0 < date.length()) {

            String pageCount = Integer.toString(this.cond.getPageCount());
            this.cond.setPageCount(Integer.parseInt(pageCount));
            setDnwkSchDate(date);
        }

        if (date2 != null && 0 < date2.length()) {

            setDnwkSchDate(date2);
        }

        if (date1 != null && 0 < date1.length()) {
            setDnwkSchDate(date1);
            setDnwkSchDate(date1);

        }
        NetworkDefineDto searchDto = createSearchNetworkDefineDto();

        if (!"".equals(nullHandler(this.agentName))) {
            // agentNameを復元
            setAgentName(this.agentName);
        }

        searchDto.setAgentName(this.agentName);

        // レコードの条件を保存する
        if (hasSearch) {
            // 検索ボタンを押すと、条件を保存する
            userInfo.getSearchHistoryDefineList().put("eachDayOfNetworkDefine", searchDto);

        } else {
            NetworkDefineDto tempNetworkdefineDto = (NetworkDefineDto) (userInfo
                    .getSearchHistoryDefineList())
                    .get("eachDayOfNetworkDefine");

            if (tempNetworkdefineDto != null) {
                // ユーザプロファイルオブジェクトに条件がある場合、復元する
                searchDto = tempNetworkdefineDto;
                searchDto.setAgentName(this.agentName);
            } else {
                // 検索条件を保存する
                searchDto.setPageCount(this.cond.getPageCount());
            }
        }
        if (!"".equals(nullHandler(this.dnwkSchDate))) {
            searchDto.setDnwkSchDate(this.dnwkSchDate);
        }

        searchDto.setChart(false);
        // 上記で設定された検索条件を表す対象DTO(NetworkDefineDto)を保存
        userInfo.getSearchHistoryDefineList().put("eachDayOfNetworkDefine",
                searchDto);
        hasSearch = false;
        this.cond.setKeyDto(searchDto);
        if (this.cond.getPage() == 0) {
            this.cond.setPage(1);
        }
        try {
            tableid = "ddn001";
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(
                    userInfo, tableid));
            int agentNo = this.baseUtils.referAgentNo(this.agentName);
            MonitorOptionFlagDto key = (MonitorOptionFlagDto) this.condMonitor
                    .getKeyDto();
            key.setAgentName(this.agentName);
            key.setAgentNo(agentNo);
            key.setMonitorID(monitorId);
            this.monitorOptionFlagDto = dailyNetworkScheduleService
                    .referMonitorOptionFlag(userInfo, condMonitor);
            setBeforeMonthSchedule(monitorOptionFlagDto
                    .selectOptionFlag(BEFORE_MONTH_SCH_START));
            this.searchResult = dailyNetworkScheduleService
                    .referNetworkDefineList(userInfo, this.cond);
            if (null == this.searchResult
                    || null == this.searchResult.getPageList()) {
                this.searchResult = new SearchResult(ZERO);
                FacesUtils.addErrorMessage(ErrorMessage
                        .getMessage(6L, (long) ONE, null));
            }
        } catch (ServiceException e) {
            if (0 >= e.getMessage().indexOf("")
                    && 0 >= e.getMessage().indexOf("10200001")) {
                // error messageをセットする
                FacesUtils.addErrorMessage(e.getMessage());
            } else {
                // 該当データない場合に、メッセージを取得する
                FacesUtils.addErrorMessage(ErrorMessage
                        .getMessage(6L, (long) ONE, null));
            }
        }
        LogWriter.methodEnd();
        return NETWORK_DEFINE_LIST;
    }

    /**
     * 有効日別ジョブネット表画面の取得処理
     * 
     * @return result 有効日別ジョブネット画面
     */
    public String referValidationDayList() {
        LogWriter.methodStart();
        // ネットワークId
        NetworkDefineDto requestDto = createNetworkDefineDto();
        requestDto.setAgentName(this.agentName);
        Condition cond = new Condition();
        cond.setKeyDto(requestDto);
        try {
            // 有効日一覧取得
            valDayList = dailyNetworkScheduleService.referValidationDayList(
                    userInfo, requestDto, cond);
        } catch (ServiceException e) {
            // error messageをセットする
            FacesUtils.addErrorMessage(e.getMessage());
        }
        LogWriter.methodEnd();
        return VALIDATION_DAY_LIST;
    }

    /**
     * ネットワークグループ一覧の取得
     * 
     * @return netGrpList ネットワークグループ一覧を返却
     */
    public ArrayList<NetGRPDDto> readtNetworkGroupList() {
        LogWriter.methodStart();
        NetworkDefineDto searchDto = new NetworkDefineDto();
        searchDto.setAgentName(this.agentName);
        Condition cond = new Condition();
        cond.setKeyDto(searchDto);

        try {

            if ("".equals(nullHandler(this.agentName))) {
                this.netGrpList = new ArrayList<NetGRPDDto>();
            } else {
                // ネットワークグループ一覧を取得
                this.netGrpList = dailyNetworkScheduleService
                        .referNetworkGroupList(userInfo, cond);
            }
        } catch (ServiceException e) {
            // error messageをセットする
            FacesUtils.addErrorMessage(e.getMessage());
        }
        LogWriter.methodEnd();
        return this.netGrpList;
    }

    /**
     * ネットワーク詳細画面の情報取得及び遷移
     * 
     * @return result
     *         networkDefine(ネットワーク詳細画面)
     */
    public String referNetworkDefine() {
        LogWriter.methodStart();

        if (this.agentName == null || this.agentName.equals("")) {
            this.agentName = FacesUtils.getRequestParameter("agentName");
        }
        if (this.dnwkSchDate == null || this.dnwkSchDate.equals("")) {
            this.dnwkSchDate = FacesUtils.getRequestParameter("dnwkSchDate");
        }
        if (this.monitorId == null || this.monitorId.equals("")) {
            this.monitorId = FacesUtils.getRequestParameter("monitorId");
        }
        // 当日以降ネットワーク詳細へ遷移
        NetworkDefineDto requestDto = createNetworkDefineDto();
        requestDto.setAgentName(this.agentName);
        Condition cond = new Condition();
        cond.setKeyDto(requestDto);
        FacesUtils.setRequest("agentName", this.agentName);
        FacesUtils.setRequest("schDay", requestDto.getDnwkSchDate());

        try {
            // 提出元プログラムリストを設定する
            readSysQprItems();

            // オプションフラグにより提出元プログラムリストに空白行を追加する
            setGlobalSysQpr();

            tableid = "ddn005";
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(
                    userInfo, tableid));
            this.networkDefineDto = dailyNetworkScheduleService
                    .referNetworkDefine(userInfo, requestDto, cond);
        } catch (ServiceException e) {
            if ((0 < e.getMessage().indexOf(
                    "DataAccessResourceFailureException"))
                    || (0 < e.getMessage().indexOf("SQLException"))) {

                String[] param = new String[0];
                e = new ServiceException(10100004L, (long) TWO, param, 0L,
                        null);
            }
            // error messageをセットする
            FacesUtils.addErrorMessage(e.getMessage());
            networkDefineDto = new NetworkDefineDto();
            NetworkScheduleDto netschDto = new NetworkScheduleDto();
            networkDefineDto.setNetworkId(requestDto.getNetworkId());

            DailyNetworkScheduleDto dnsDto = new DailyNetworkScheduleDto();
            networkDefineDto.setDainskDto(dnsDto);
            networkDefineDto.setNetschDto(netschDto);
            networkDefineDto.getDainskDto().setDnwkSchDate(
                    requestDto.getDnwkSchDate());
            networkDefineDto.setEffectiveNumber1(requestDto
                    .getEffectiveNumber1());
        }
        // エスケープ処理
        networkDefineDto.getDainskDto().setDnUserField(
                StringUtils.toEscape(networkDefineDto.getDainskDto()
                        .getDnUserField()));
        if (networkDefineDto.getBeforePluginFlag()) {
            networkDefineDto.setBeforePluginParam(StringUtils
                    .toEscape(networkDefineDto.getBeforePluginParam()));

        }
        if (networkDefineDto.getAfterPluginFlag()) {
            networkDefineDto.setAfterPluginParam(StringUtils
                    .toEscape(networkDefineDto.getAfterPluginParam()));
        }
        LogWriter.methodEnd();
        return NETWORK_DEFINE_EDIT;
    }

    /**
     * ネットワーク詳細画面の保存処理
     * 
     * @return result
     *         networkDefine(ネットワーク詳細画面)
     */
    public String registNetworkDefine() {
        LogWriter.methodStart();
        sortKey = "jobNumber";
        sortType = 0;

        try {
            readSysQprItems();

            // オプションフラグにより提出元プログラムリストに空白行を追加する
            setGlobalSysQpr();

            ArrayList<DailyPreNetWorkDto> preNkList = new ArrayList<DailyPreNetWorkDto>();
            DailyPreNetWorkDto dnsDto = null;
            String[] arrInner = null;
            int len = 0;
            int order = 0;
            FacesUtils.setRequest("agentName", this.agentName);
            FacesUtils.setRequest("schDay", networkDefineDto.getDainskDto()
                    .getDnwkSchDate());
            // 先行ネットワーク指定
            if ((null != preNetworkArr) && (0 < preNetworkArr.length())) {
                String[] arrOuter = preNetworkArr.split(SPLIT_SEMICON_STR);
                order++;
                for (String inner : arrOuter) {
                    arrInner = inner.split(SPLIT_COMMA_STR, -1);
                    len = arrInner.length;
                    if (len <= FOUR) {
                        break;
                    }
                    dnsDto = new DailyPreNetWorkDto();
                    dnsDto.setNetworkValidStatus(arrInner[--len]);
                    dnsDto.setDnnetworkid(arrInner[--len]);

                    if (" ".equals(arrInner[--len])) {
                        byte[] dnwkAttr = { (byte) ZERO };
                        dnsDto.setDnpreFlag(dnwkAttr);
                    } else {
                        byte[] dnwkAttr = { (byte) ONE };
                        dnsDto.setDnpreFlag(dnwkAttr);
                    }
                    dnsDto.setNetWorkComment(arrInner[--len]);

                    dnsDto.setPrenetworkid(arrInner[--len]);
                    preNkList.add(dnsDto);
                }
            }

            networkDefineDto.getDainskDto().setDnPreNetCount(
                    String.valueOf(preNkList.size()));
            networkDefineDto.getDainskDto().setDnpreNkList(preNkList);
            networkDefineDto.setAgentName(this.agentName);

            if ((null != networkDefineDto.getDainskDto().getDnHoldCode())
                    && (!"".equals(networkDefineDto.getDainskDto()
                            .getDnHoldCode().trim()))) {
                networkDefineDto.getDainskDto().setNetworkAttrH("1");
            } else {
                networkDefineDto.getDainskDto().setNetworkAttrH("0");
            }
            if ((null == networkDefineDto.getDainskDto().getDnHoldCode())
                    || (ONE != networkDefineDto.getDainskDto().getDnHoldCode().length())) {
                networkDefineDto.getDainskDto().setDnHoldCode(" ");
            }

            Condition cond = new Condition();
            cond.setKeyDto(networkDefineDto);

            if (beforeMonthSchedule) {
                HolidayUtils.checkBeforeMonthStart(networkDefineDto
                        .getDainskDto().getDnwkSchDate());
            } else {
                checkYesterday(networkDefineDto.getDainskDto()
                        .getDnwkSchDate());
            }
            NetworkDefineDto oldnetworkDefineDto = new NetworkDefineDto();
            NetworkDefineDto TmpnetworkDefineDto = (NetworkDefineDto) networkDefineDto
                    .clone();

            oldnetworkDefineDto = dailyNetworkScheduleService
                    .referNetworkDefine(userInfo, networkDefineDto, cond);
            ArrayList<String> TmpcolumnNameList = new ArrayList<String>();
            TmpcolumnNameList.add("DnHoldCode");
            TmpcolumnNameList.add("DnNetWorkClass");
            TmpcolumnNameList.add("DnExecid");
            TmpcolumnNameList.add("DnSysqpr");
            TmpcolumnNameList.add("DnUserField");
            TmpcolumnNameList.add("StartTimeInterval");
            TmpcolumnNameList.add("ResourceFlag");
            networkDefineDto.getDainskDto().setColumnNameList(TmpcolumnNameList);
            dailyNetworkScheduleService.registNetworkDefine(userInfo,
                    networkDefineDto, oldnetworkDefineDto, cond);
            networkDefineDto = TmpnetworkDefineDto;
            final int DEFALT = 1;
            if (DEFALT == networkDefineDto.getDainskDto()
                    .getProcessModeFlag()) {
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getMessage(10400022L, 1L, null));
            }
            final int COUNT = 0;
            if (COUNT == networkDefineDto.getDainskDto().getProcessModeFlag()) {
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getMessage(10400021L, 1L, null));
            }
            networkDefineDto = dailyNetworkScheduleService.referNetworkDefine(
                    userInfo, networkDefineDto, cond);

        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            FacesUtils.setRequest("RESULT_MESSAGE", null);
        }
        // エスケープ処理
        networkDefineDto.getDainskDto().setDnUserField(
                StringUtils.toEscape(networkDefineDto.getDainskDto()
                        .getDnUserField()));
        if (networkDefineDto.getBeforePluginFlag()) {
            networkDefineDto.setBeforePluginParam(StringUtils
                    .toEscape(networkDefineDto.getBeforePluginParam()));

        }
        if (networkDefineDto.getAfterPluginFlag()) {
            networkDefineDto.setAfterPluginParam(StringUtils
                    .toEscape(networkDefineDto.getAfterPluginParam()));
        }
        LogWriter.methodEnd();
        return NETWORK_DEFINE_UPDATE;
    }

    /**
     * ネットワーク実績更新する時、実行予定日がチェック対象日(現在日の前日)より以前ではないかチェック行う。
     * 
     * @param date
     *            [数値]yyyyMMdd
     * @return チェック後の対象日
     * @throws ServiceException
     *             例外
     */
    private int checkYesterday(String date) throws ServiceException {
        int yesterday = HolidayUtils.addDay(Integer.parseInt(getToday()), -1);
        int numDate = Integer.parseInt(date);
        if (numDate < yesterday) {
            String[] para = new String[0];
            throw new ServiceException(56L, (long) ONE, para, 0L, null);
        }
        return numDate;

    }

    /**
     * 現在日を取得する。
     * 
     * @return 現在日[数値]yyyyMMdd
     */
    private String getToday() {
        final String MONTH_PATTERN = "00";
        DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
        Calendar nowCal = Calendar.getInstance();
        return String.valueOf(nowCal.get(Calendar.YEAR))
                + format.format(nowCal.get(Calendar.MONTH) + 1)
                + format.format(nowCal.get(Calendar.DATE));
    }

    /**
     * メニュー画面の初期化処理
     * 
     * @return result
     *         メニュー画面
     */
    public String refreshAll() {
        LogWriter.methodStart();
        String date1 = mainFormdateS; // スケジュール画面からの日付
        String date2 = dnwkSchDate;
        String date = ddn002MenuFormdate; // subMenu画面からの日付
        if (date != null && 0 < date.length()) {

            String pageCount = Integer.toString(this.cond.getPageCount());
            this.cond.setPageCount(Integer.parseInt(pageCount));
            setDnwkSchDate(date);
        }
        if (date2 != null && 0 < date2.length()) {

            setDnwkSchDate(date2);
        }
        if (date1 != null && 0 < date1.length()) {
            setDnwkSchDate(date1);
            setDnwkSchDate(date1);
        }

        setMonitorId(nullHandler(monitorId));
        setAgentName(nullHandler(agentName));
        readtNetworkGroupList();

        try {
            readSysQprItems();

        } catch (ServiceException ex) {
            // error messageをセットする
            FacesUtils.addErrorMessage(ex.getMessage());
        }
        NetworkDefineDto tempNetworkdefineDto = (NetworkDefineDto) (userInfo
                .getSearchHistoryDefineList())
                .get("eachDayOfNetworkDefine");
        if (tempNetworkdefineDto != null) {
            // ユーザプロファイルオブジェクトに条件がある場合、復元する
            this.networkId = tempNetworkdefineDto.getNetworkId(); // ネットワークid
            this.holdCode = tempNetworkdefineDto.getHoldCode(); // 保留コード
            this.systemQualifier = tempNetworkdefineDto
                    .getSystemQualifier(); // システム記号
            this.priority = tempNetworkdefineDto.getPriority(); // ジョブ優先度
            this.klass = tempNetworkdefineDto.getKlass(); // クラス
            this.jobId = tempNetworkdefineDto.getJobId(); // ジョブID
            this.resourceId = tempNetworkdefineDto.getResourceId(); // リソースID
            this.networkGroupId = tempNetworkdefineDto.getGroupId(); // グループID
            this.startTime1Hour = tempNetworkdefineDto.getStartTime1Hour();
            this.startTime1Minute = tempNetworkdefineDto
                    .getStartTime1Minute();
            this.startTime2Hour = tempNetworkdefineDto.getStartTime2Hour();
            this.startTime2Minute = tempNetworkdefineDto.getStartTime2Minute();
            // スケジュール日付
            this.mainFormdateS = tempNetworkdefineDto.getDnwkSchDate();
            // グループID(hidden)
            this.ddn002MenuFormgroupidHID = tempNetworkdefineDto
                    .getGroupIdHid();
            if (tempNetworkdefineDto.isChart()) {
                // ネットワーク一覧チャートを有効にする
                setNetworkChartFlag(ISCHART);
            }

        }
        LogWriter.methodEnd();
        return "menu";
    }

    /**
     * 当日以降ネットワーク詳細情報取得
     * 
     * @return result
     *         main(ネットワーク詳細画面)
     */
    public String refreshMain() {
        LogWriter.methodStart();
        FacesUtils.setRequest("agentName", this.agentName);
        FacesUtils.setRequest("schDay", networkDefineDto.getDainskDto()
                .getDnwkSchDate());
        // 当日以降ネットワーク詳細情報取得
        NetworkDefineDto requestDto = createNetworkDefineDto1();
        requestDto.setAgentName(this.agentName);
        Condition cond = new Condition();
        cond.setKeyDto(requestDto);

        ArrayList<SortField> sortKeyList = cond.getSortKeyList();
        sortKeyList.clear();
        SortField agentSort = new SortField(this.sortKey, this.sortType);
        sortKeyList.add(agentSort);

        try {
            readSysQprItems();
            // オプションフラグにより提出元プログラムリストに空白行を追加する
            setGlobalSysQpr();
            this.networkDefineDto = dailyNetworkScheduleService
                    .referNetworkDefine(userInfo, requestDto, cond);
            tableid = "ddn005";
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(
                    userInfo, tableid));
        } catch (ServiceException e) {

            if ((0 < e.getMessage().indexOf(
                    "DataAccessResourceFailureException"))
                    || (0 < e.getMessage().indexOf("SQLException"))) {

                String[] param = new String[0];
                e = new ServiceException(10100004L, (long) TWO, param, 0L,
                        null);
            }
            // error messageをセットする
            FacesUtils.addErrorMessage(e.getMessage());
            networkDefineDto = new NetworkDefineDto();
            NetworkScheduleDto netschDto = new NetworkScheduleDto();
            networkDefineDto.setNetworkId(requestDto.getNetworkId());
            DailyNetworkScheduleDto dnsDto = new DailyNetworkScheduleDto();
            networkDefineDto.setDainskDto(dnsDto);
            networkDefineDto.setNetschDto(netschDto);
            networkDefineDto.getDainskDto().setDnwkSchDate(
                    requestDto.getDnwkSchDate());
            networkDefineDto.setEffectiveNumber1(requestDto
                    .getEffectiveNumber1());
        }
        // エスケープ処理
        networkDefineDto.getDainskDto().setDnUserField(
                StringUtils.toEscape(networkDefineDto.getDainskDto()
                        .getDnUserField()));
        if (networkDefineDto.getBeforePluginFlag()) {
            networkDefineDto.setBeforePluginParam(StringUtils
                    .toEscape(networkDefineDto.getBeforePluginParam()));

        }
        if (networkDefineDto.getAfterPluginFlag()) {
            networkDefineDto.setAfterPluginParam(StringUtils
                    .toEscape(networkDefineDto.getAfterPluginParam()));
        }
        LogWriter.methodEnd();
        return "main";
    }

    /**
     * 当日以降ネットワーク一覧の選択Dto
     * 
     * @return searchDto 当日以降ネットワーク一覧の選択Dto
     */
    private NetworkDefineDto createSearchNetworkDefineDto() {
        NetworkDefineDto searchDto = new NetworkDefineDto();
        String searchFlg = FacesUtils.getRequestParameter("SEARCH_FLG");
        if (null != searchFlg) {
            setEditMode(searchFlg);
        } else {

            searchFlg = this.editMode;
        }

        // ソート処理を行うためソート設定の初期化処理を行う
        ArrayList<SortField> sortKeyList = this.cond.getSortKeyList();
        sortKeyList.clear();
        SortField agentSort = new SortField(this.sortKey, this.sortType);
        sortKeyList.add(agentSort);

        String newFlag = nullHandler(mainFormnewFlag);
        String newFlag1 = nullHandler(ddn002MenuFormschFlag);
        // userInfoに保存された条件を復元する。
        final NetworkDefineDto tempNetworkdefineDto = (NetworkDefineDto) (this.userInfo
                .getSearchHistoryDefineList())
                .get("eachDayOfNetworkDefine");

        if (tempNetworkdefineDto != null) {
            // ユーザプロファイルオブジェクトに条件がある場合、復元する
            searchDto.setSearchFlg(tempNetworkdefineDto.getSearchFlg());
        }

        // ページ表示件数を復元します。
        if ("0".equals(newFlag)) {
            if (tempNetworkdefineDto != null) {
                cond.setPageCount(tempNetworkdefineDto.getPageCount());
            } else {
                cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
            }

        }
        if ("123".equals(newFlag1)) {
            if (tempNetworkdefineDto != null) {
                cond.setPageCount(tempNetworkdefineDto.getPageCount());
            } else {
                cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
            }
        }
        // スケジュール日付
        String effectDate = dnwkSchDate;
        searchDto.setDnwkSchDate(effectDate);

        if (!(SEARCH_BYGOURP.equals(searchFlg))
                && !("search_byDate".equals(searchFlg))) {

            if (tempNetworkdefineDto != null) {
                // ユーザプロファイルオブジェクトに条件がある場合、復元する
                searchDto = tempNetworkdefineDto;
            } else {
                searchDto.setGroupId("");
                searchDto.setGroupIdHid("");
            }

            searchDto.setGroupId(nullHandler(this.networkGroupId));
            searchDto.setNetworkId(nullHandler(this.networkId)); // ネットワークID
            searchDto.setHoldCode(nullHandler(this.holdCode)); // 実行可/保留
            searchDto.setSystemQualifier(nullHandler(this.systemQualifier)
                    .replace("\\", "\\\\"));

            if ("0".equals(nullHandler(this.klass))) {
                searchDto.setKlass("");
            } else {
                searchDto.setKlass(nullHandler(this.klass));
            }
            // 開始時間1（時・分）
            if ((TWO <= nullHandler(this.startTime1Hour).length() && (TWO <= nullHandler(
                    this.startTime1Minute).length()))) {

                searchDto.setStartTime1Hour(startTime1Hour);
                searchDto.setStartTime1Minute(startTime1Minute);
            }
            // 開始時間未入力時は初期値を設定
            if ((null == startTime1Hour)) {

                searchDto.setStartTime1Hour("00");
                searchDto.setStartTime1Minute("00");
                searchDto.setStartTime2Hour("00");
                searchDto.setStartTime2Minute("00");
            }
            if ((TWO <= nullHandler(this.startTime2Hour).length() && (TWO <= nullHandler(
                    this.startTime2Minute).length()))) {
                // 開始時間（時）
                searchDto.setStartTime2Hour(startTime2Hour);
                // 開始時間（分）
                searchDto.setStartTime2Minute(startTime2Minute);

            }

            if (("00".equals(nullHandler(this.startTime1Hour)))
                    && (("00".equals(nullHandler(this.startTime1Minute))))) {

                searchDto.setStartTime1Hour("00");
                searchDto.setStartTime1Minute("00");
            }
            if (("00".equals(nullHandler(this.startTime2Hour)))
                    && (("00".equals(nullHandler(this.startTime2Minute))))) {
                searchDto.setStartTime2Hour("00");
                searchDto.setStartTime2Minute("00");

            }

            searchDto.setPriority(nullHandler(this.priority)); // ジョブ優先度
            searchDto.setJobId(nullHandler(this.jobId)); // ジョブID
            searchDto.setResourceId(nullHandler(this.resourceId)); // リソースID

            searchDto.setJobExecUserId(nullHandler(this.jobExecUserId));
        } else {
            if ("search_byDate".equals(searchFlg)) {

                // グループID
                String netGrpId = this.ddn002MenuFormgroupidHID;
                setNetworkGroupId(nullHandler(netGrpId));

                searchDto.setKlass("");
                searchDto.setNetworkId(nullHandler(this.networkId)); // ネットワークID
                searchDto.setHoldCode("");

                if (nullHandler(this.ddn002MenuFormschFlag).length() < 1) {
                    searchDto.setNetworkId("");
                }
                searchDto.setSystemQualifier("");
                searchDto.setStartTime1Hour("00");
                searchDto.setStartTime1Minute("00");
                searchDto.setStartTime2Hour("00");
                searchDto.setStartTime2Minute("00");
                searchDto.setPriority("");
                searchDto.setJobId("");
                searchDto.setResourceId("");
                searchDto.setJobExecUserId("");
                // グループIDが「null」の場合
                if ("null".equals(netGrpId)) {
                    setNetworkGroupId("null");
                    searchDto.setGroupId(null);
                    searchDto.setGroupIdHid(null);
                } else {
                    searchDto.setGroupId(nullHandler(getNetworkGroupId()));
                    searchDto.setGroupIdHid(nullHandler(netGrpId));
                }
            } else {
                if (tempNetworkdefineDto != null) {
                    searchDto = tempNetworkdefineDto;
                } else {
                    searchDto.setKlass("");
                    searchDto.setNetworkId("");
                    searchDto.setHoldCode("");
                    searchDto.setSystemQualifier("");
                    searchDto.setStartTime1Hour("00");
                    searchDto.setStartTime1Minute("00");
                    searchDto.setStartTime2Hour("00");
                    searchDto.setStartTime2Minute("00");
                    searchDto.setPriority("");
                    searchDto.setJobId("");
                    searchDto.setResourceId("");
                    searchDto.setJobExecUserId("");
                }
                searchDto.setSearchFlg(SEARCH_BYGOURP);
                // グループID

                String netGrpId = FacesUtils.getRequestParameter(
                        "networkGroupId");

                if (null == netGrpId) {
                    netGrpId = nullHandler(this.networkGroupId);
                }
                // グループIDが「null」の場合
                if ("null".equals(netGrpId)) {
                    setNetworkGroupId("null");
                    searchDto.setGroupIdHid(null);
                } else {
                    setNetworkGroupId(nullHandler(netGrpId));
                searchDto.setGroupIdHid(nullHandler(netGrpId));
                }
                userInfo.getSearchHistoryDefineList().put(
                        "eachDayOfNetworkDefine", searchDto);
            }
        }
        return searchDto;
    }

    /**
     * 空値の処理
     * 
     * @param data
     *            入力データ
     * @return 入力データを空値判断後の情報
     */
    private String nullHandler(String data) {
        if ((null == data) || (0 >= data.trim().length())) {
            return ("");
        } else {
            return (data.trim());
        }
    }

    /**
     * 選択Dto(createNetworkDefineDto)
     * 
     * @return requestDto 当日以降ネットワーク一覧選択のDto
     */
    private NetworkDefineDto createNetworkDefineDto() {
        NetworkDefineDto requestDto = new NetworkDefineDto();
        String networkId = FacesUtils.getRequestParameter("netWorkId");
        String effectNumber = FacesUtils.getRequestParameter("effectNumber");
        // 有効日
        String effectDate = FacesUtils.getRequestParameter("effectDate");
        String systemQualifier = FacesUtils.getRequestParameter("systemQualifier");
        // 一覧画面から指定された場合は上書きする
        if (!"".equals(nullHandler(this.ddn001ListForm1schNetworkId))) {
            networkId = this.ddn001ListForm1schNetworkId;
            effectDate = this.ddn001ListForm1schDate;
        }
        if (null != networkId && 0 < networkId.length()) {
            requestDto.setNetworkId(networkId);
        }
        if (null != effectNumber && 0 < effectNumber.length()) {
            requestDto.setEffectiveNumber1(effectNumber);
        }
        if (null != dnwkSchDate && 0 < dnwkSchDate.length()) {
            requestDto.setDnwkSchDate(dnwkSchDate);
        }
        if (null != effectDate && 0 < effectDate.length()) {
            requestDto.setEffectDate(effectDate);
        }
        if (null != systemQualifier && 0 < systemQualifier.length()) {

            requestDto.setSystemQualifier(systemQualifier);
        }

        return requestDto;
    }

    /**
     * 現在のnetworkDefineDtoからネットワーク定義参照用のDtoを作成する
     * 
     * @return requestDto ネットワーク定義参照用のDto
     */
    private NetworkDefineDto createNetworkDefineDto1() {
        NetworkDefineDto requestDto = new NetworkDefineDto();
        String networkId = networkDefineDto.getNetworkId();
        String effectNumber = networkDefineDto.getEffectiveNumber1();
        String effectDate = networkDefineDto.getEffectDate();
        String dnDate = networkDefineDto.getDainskDto().getDnwkSchDate();

        if (null != networkId && 0 < networkId.length()) {
            requestDto.setNetworkId(networkId);
        }
        if (null != effectNumber && 0 < effectNumber.length()) {
            requestDto.setEffectiveNumber1(effectNumber);
        }
        if (null != dnDate && 0 < dnDate.length()) {
            requestDto.setDnwkSchDate(dnDate);
        }
        if (null != effectDate && 0 < effectDate.length()) {
            requestDto.setEffectDate(effectDate);
        }
        return requestDto;

    }

    /**
     * @return the searchResult
     */
    public SearchResult getSearchResult() {
        if (searchResult == null) {
            searchResult = new SearchResult(ZERO);
        }
        return searchResult;
    }

    /**
     * @param searchResult
     *            the searchResult to set
     */
    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * @return the cond
     */
    public Condition getCond() {
        return cond;
    }

    /**
     * @param cond
     *            the cond to set
     */
    public void setCond(Condition cond) {
        this.cond = cond;
    }

    /**
     * プルダウンデータを設定
     * 
     * @return プルダウンデータの設定後情報リスト
     * @throws ServiceException
     *             サービス例外
     */
    private SelectItem[] readSysQprItems() throws ServiceException {
        try {
            this.networkDefineDto.setMonitorId(this.monitorId);

            if ("".equals(nullHandler(this.agentName))) {
                this.sysQprItems = new SelectItem[0];
            } else {
                this.networkDefineDto.setAgentName(this.agentName);
                Condition cond = new Condition();
                cond.setKeyDto(this.networkDefineDto);
                ArrayList<SysQprDto> sysQprList = this.dailyNetworkScheduleService.referSysQprList(
                        userInfo, this.networkDefineDto, cond);

                this.sysQprItems = new SelectItem[sysQprList.size()];

                SelectItem si = null;
                int order = 0;
                for (SysQprDto sysQpr : sysQprList) {
                    si = new SelectItem();
                    si.setLabel(sysQpr.getSysQPr());
                    si.setValue(sysQpr.getSysQPr());
                    this.sysQprItems[order++] = si;
                }
            }
        } catch (ServiceException e) {

            this.sysQprItems = new SelectItem[0];
            String[] param = new String[0];
            throw new ServiceException(10100004L, (long) TWO, param, 0L, null);
        }
        return this.sysQprItems;
    }

    /**
     * オプションフラグの6桁目が「1」の場合、提出元プログラム一覧の先頭に空白行を追加する
     * 
     * @throws ServiceException
     */
    private void setGlobalSysQpr() throws ServiceException {
        NetworkDefineDto keyDto = new NetworkDefineDto();

        keyDto.setAgentName(getAgentName());
        keyDto.setMonitorId(getMonitorId());

        Condition condOptionFlag = new Condition();
        condOptionFlag.setKeyDto(keyDto);

        String optionFlag = this.
                dailyNetworkScheduleService.referOptionFlag(userInfo, keyDto,
                        condOptionFlag);

        if ((null != optionFlag) && (optionFlag.length() >= FOUR + TWO)) {

            if ("1".equals(optionFlag.substring(FOUR + TWO - ONE, FOUR + TWO))) {
                sysQprItems = addBlankRecord(sysQprItems);
            }
        }
    }

    /**
     * 提出元プログラム一覧リストの先頭に空白行を挿入する
     * 
     * @param sysQprItems
     *            提出元プログラム一覧リスト
     * @return returnSysQprItems 空白行を先頭に加えた後の提出元プログラム一覧リスト
     */
    private SelectItem[] addBlankRecord(final SelectItem[] sysQprItems) {
        if ((null != sysQprItems) && (0 < sysQprItems.length)) {

            SelectItem[] returnSysQprItems = new SelectItem[sysQprItems.length + 1];

            String zenkakuSpace = FacesUtils.getMessageResource("space");

            int order = 0;
            SelectItem si = null;

            si = new SelectItem();
            si.setLabel(zenkakuSpace);
            si.setValue("");
            returnSysQprItems[order++] = si;

            String sysQPrValue;
            String sysQPrLabel;
            for (SelectItem sysQpr : sysQprItems) {
                si = new SelectItem();
                sysQPrValue = String.valueOf(sysQpr.getValue());
                sysQPrLabel = sysQpr.getLabel();
                si.setLabel(sysQPrLabel);
                si.setValue(sysQPrValue);
                returnSysQprItems[order++] = si;
            }
            return returnSysQprItems;
        } else {
            return sysQprItems;
        }

    }

    /**
     * チャート表示用に検索条件を設定し、チャート表示画面へ遷移する
     * 
     * @return 当日以降チャート表示画面
     */
    public String referNetworkDefineListChart() {
        LogWriter.methodStart();
        setNetworkChartFlag(ISCHART);

        // 保存された検索条件をチャート表示用に設定する
        final NetworkDefineDto tempNetworkdefineDto = (NetworkDefineDto) (this.userInfo
                .getSearchHistoryDefineList())
                .get("eachDayOfNetworkDefine");

        if (tempNetworkdefineDto != null) {
            // ユーザプロファイルオブジェクトに条件がある場合、復元する

            tempNetworkdefineDto.setChart(true);
            tempNetworkdefineDto.setAgentName(getAgentName());
            tempNetworkdefineDto.setMonitorId(getMonitorId());

            tempNetworkdefineDto.setDnwkSchDate(ddn002MenuFormdate); // 日付

            if (ddn002MenuFormgroupidHID == null) {
                tempNetworkdefineDto.setGroupIdHid("");
            } else if ("null".equals(ddn002MenuFormgroupidHID)) {
                tempNetworkdefineDto.setGroupIdHid(null);
            } else {
                tempNetworkdefineDto.setGroupIdHid(ddn002MenuFormgroupidHID); // グループID
            }

            userInfo.getSearchHistoryDefineList().put(
                    "eachDayOfNetworkDefine", tempNetworkdefineDto);
        }
        LogWriter.methodEnd();
        return NETWORK_DEFINE_CHART;
    }

    /**
     * ネットワーク情報変更後のリフレッシュ用の遷移先を返す
     * 
     * @return リフレッシュ用の遷移先
     */
    public String referNetworkInfoEditData() {

        return DAILY_NETWORKINFO_EDIT_REFRESH;

    }

    /**
     * @return editMode
     */
    public String getEditMode() {
        return editMode;
    }

    /**
     * @param editMode
     *            セットする editMode
     */
    public void setEditMode(String editMode) {
        this.editMode = editMode;
    }

    /**
     * @return the networkId
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * @param networkId
     *            the networkId to set
     */
    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public String getHoldCode() {
        return holdCode;
    }

    public void setHoldCode(String holdCode) {
        this.holdCode = holdCode;
    }

    /**
     * @return the dnwkSchDate
     */
    public String getDnwkSchDate() {
        return dnwkSchDate;
    }

    /**
     * @param dnwkSchDate
     *            the dnwkSchDate to set
     */
    public void setDnwkSchDate(String dnwkSchDate) {
        this.dnwkSchDate = dnwkSchDate;
    }

    /**
     * @return the systemQualifier
     */
    public String getSystemQualifier() {
        return systemQualifier;
    }

    /**
     * @param systemQualifier
     *            the systemQualifier to set
     */
    public void setSystemQualifier(String systemQualifier) {
        this.systemQualifier = systemQualifier;
    }

    /**
     * @return the klass
     */
    public String getKlass() {
        return klass;
    }

    /**
     * @param klass
     *            the klass to set
     */
    public void setKlass(String klass) {
        this.klass = klass;
    }

    /**
     * @return the priority
     */
    public String getPriority() {
        return priority;
    }

    /**
     * @param priority
     *            the priority to set
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * @return the jobId
     */
    public String getJobId() {
        return jobId;
    }

    /**
     * @param jobId
     *            the jobId to set
     */
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * 
     * @return networkGroupId
     */
    public String getNetworkGroupId() {
        return networkGroupId;
    }

    /**
     * @param networkGroupId
     *            -to set
     */

    public void setNetworkGroupId(String networkGroupId) {
        this.networkGroupId = networkGroupId;
    }

    /**
     * @return the resourceId
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * @param resourceId
     *            the resourceId to set
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * @return the dailyNetworkScheduleService
     */
    public DailyNetworkScheduleService getDailyNetworkScheduleService() {
        return dailyNetworkScheduleService;
    }

    /**
     * @param dailyNetworkScheduleService
     *            the dailyNetworkScheduleService to set
     */
    public void setDailyNetworkScheduleService(
            DailyNetworkScheduleService dailyNetworkScheduleService) {
        this.dailyNetworkScheduleService = dailyNetworkScheduleService;
    }

    /**
     * 取得開始時間（時）
     * 
     * @return startTime1hour
     */
    public String getStartTime1Hour() {
        return startTime1Hour;
    }

    /**
     * @param startTime1Hour
     *            設定開始時間（時）
     */
    public void setStartTime1Hour(String startTime1Hour) {
        this.startTime1Hour = startTime1Hour;
    }

    /**
     * @return 取得開始時間（分）
     */
    public String getStartTime1Minute() {
        return startTime1Minute;
    }

    /**
     * @param startTime1Minute
     *            設定開始時間（分）
     */
    public void setStartTime1Minute(String startTime1Minute) {
        this.startTime1Minute = startTime1Minute;
    }

    /**
     * @return 取得有効日list
     */
    public ArrayList<TdEffectiveDto> getValDayList() {
        return valDayList;
    }

    /**
     * @param valDayList
     *            設定有効日list
     */
    public void setValDayList(ArrayList<TdEffectiveDto> valDayList) {
        this.valDayList = valDayList;
    }

    /**
     * @return networkDefineDto
     */
    public NetworkDefineDto getNetworkDefineDto() {
        return networkDefineDto;
    }

    /**
     * @param networkDefineDto
     *            設定networkDefineDto
     */
    public void setNetworkDefineDto(NetworkDefineDto networkDefineDto) {
        this.networkDefineDto = networkDefineDto;
    }

    /**
     * @return preNetworkArr
     */
    public String getPreNetworkArr() {
        return preNetworkArr;
    }

    /**
     * @param preNetworkArr
     *            設定preNetworkArr
     */
    public void setPreNetworkArr(String preNetworkArr) {
        this.preNetworkArr = preNetworkArr;
    }

    /**
     * @return startTime2minute
     */
    public String getStartTime2Minute() {
        return startTime2Minute;
    }

    /**
     * @param startTime2Minute
     *            設定startTime2Minute
     */
    public void setStartTime2Minute(String startTime2Minute) {
        this.startTime2Minute = startTime2Minute;
    }

    /**
     * @return startTime2Hour
     */
    public String getStartTime2Hour() {
        return startTime2Hour;
    }

    /**
     * @param startTime2Hour
     *            設定startTime2Hour
     */
    public void setStartTime2Hour(String startTime2Hour) {
        this.startTime2Hour = startTime2Hour;
    }

    /**
     * 一覧のソートキーを取得する
     * 
     * @return sortKey
     */
    public String getSortKey() {
        return sortKey;
    }

    /**
     * 一覧のソートキーを設定する
     * 
     * @param sortKey
     *            設定する ソートキー
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * 取得ソートタイプ
     * 
     * @return タイプ
     */
    public int getSortType() {
        return sortType;
    }

    /**
     * 設定ソートタイプ
     * 
     * @param sortType
     *            タイプ
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * 取得押下列NAME
     * 
     * @return the headerClicked
     */
    public String getHeaderClicked() {
        return headerClicked;
    }

    /**
     * 設定押下列NAME
     * 
     * @param headerClicked
     *            設定する headerClicked
     */
    public void setHeaderClicked(String headerClicked) {
        this.headerClicked = headerClicked;
    }

    /**
     * @param sysQprItems
     *            プルダウンデータを設定
     */
    public void setSysQprItems(SelectItem[] sysQprItems) {
        this.sysQprItems = sysQprItems;
    }

    /**
     * @return the sysQprItems 取得提出元プログラムプルダウンデータ
     */
    public SelectItem[] getSysQprItems() {
        if (null == this.sysQprItems) {
            this.sysQprItems = new SelectItem[0];
        }
        return this.sysQprItems;
    }

    /**
     * @return the netGrpList
     */
    public ArrayList<NetGRPDDto> getNetGrpList() {
        if (this.netGrpList == null) {
            netGrpList = new ArrayList<NetGRPDDto>();
        }
        return this.netGrpList;
    }

    /**
     * @param netGrpList
     *            the netGrpList to set
     */
    public void setNetGrpList(ArrayList<NetGRPDDto> netGrpList) {
        this.netGrpList = netGrpList;
    }

    /**
     * @return the mainFormdateS
     */
    public String getMainFormdateS() {
        return mainFormdateS;
    }

    /**
     * @param mainFormdateS
     *            the mainFormdateS to set
     */
    public void setMainFormdateS(String mainFormdateS) {
        this.mainFormdateS = mainFormdateS;
    }

    /**
     * @return the ddn002MenuFormdate
     */
    public String getDdn002MenuFormdate() {
        return ddn002MenuFormdate;
    }

    /**
     * @param ddn002MenuFormdate
     *            the ddn002MenuFormdate to set
     */
    public void setDdn002MenuFormdate(String ddn002MenuFormdate) {
        this.ddn002MenuFormdate = ddn002MenuFormdate;
    }

    /**
     * @return the ddn002MenuFormschNeworkId
     */
    public String getDdn002MenuFormschNeworkId() {
        return ddn002MenuFormschNeworkId;
    }

    /**
     * @param ddn002MenuFormschNeworkId
     *            the ddn002MenuFormschNeworkId to set
     */
    public void setDdn002MenuFormschNeworkId(String ddn002MenuFormschNeworkId) {
        this.ddn002MenuFormschNeworkId = ddn002MenuFormschNeworkId;
    }

    /**
     * @return the mainFormnewFlag
     */
    public String getMainFormnewFlag() {
        return mainFormnewFlag;
    }

    /**
     * @param mainFormnewFlag
     *            the mainFormnewFlag to set
     */
    public void setMainFormnewFlag(String mainFormnewFlag) {
        this.mainFormnewFlag = mainFormnewFlag;
    }

    /**
     * @return the ddn002MenuFormschFlag
     */
    public String getDdn002MenuFormschFlag() {
        return ddn002MenuFormschFlag;
    }

    /**
     * @param ddn002MenuFormschFlag
     *            the ddn002MenuFormschFlag to set
     */
    public void setDdn002MenuFormschFlag(String ddn002MenuFormschFlag) {
        this.ddn002MenuFormschFlag = ddn002MenuFormschFlag;
    }

    /**
     * @return the ddn002MenuFormgroupidHID
     */
    public String getDdn002MenuFormgroupidHID() {
        return ddn002MenuFormgroupidHID;
    }

    /**
     * @param ddn002MenuFormgroupidHID
     *            the ddn002MenuFormgroupidHID to set
     */
    public void setDdn002MenuFormgroupidHID(String ddn002MenuFormgroupidHID) {
        this.ddn002MenuFormgroupidHID = ddn002MenuFormgroupidHID;
    }

    /**
     * @return the ddn001ListForm1schNetworkId
     */
    public String getDdn001ListForm1schNetworkId() {
        return ddn001ListForm1schNetworkId;
    }

    /**
     * @param ddn001ListForm1schNetworkId
     *            the ddn001ListForm1schNetworkId to set
     */
    public void setDdn001ListForm1schNetworkId(
            String ddn001ListForm1schNetworkId) {
        this.ddn001ListForm1schNetworkId = ddn001ListForm1schNetworkId;
    }

    /**
     * @return the ddn001ListForm1schDate
     */
    public String getDdn001ListForm1schDate() {
        return ddn001ListForm1schDate;
    }

    /**
     * @param ddn001ListForm1schDate
     *            the ddn001ListForm1schDate to set
     */
    public void setDdn001ListForm1schDate(String ddn001ListForm1schDate) {
        this.ddn001ListForm1schDate = ddn001ListForm1schDate;
    }

    /**
     * 取得ジョブ実行ユーザID
     * 
     * @return jobExecUserId
     */
    public String getJobExecUserId() {
        return jobExecUserId;
    }

    /**
     * @param jobExecUserId
     *            ジョブ実行ユーザID
     */
    public void setJobExecUserId(String jobExecUserId) {
        this.jobExecUserId = jobExecUserId;
    }

    /**
     * 取得検索ボタンの押下有無を保持
     * 
     * @return hasSearch
     */
    public boolean isHasSearch() {
        return hasSearch;
    }

    /**
     * @param hasSearch
     *            セット検索ボタンの押下有無を保持
     */
    public void setHasSearch(boolean hasSearch) {
        this.hasSearch = hasSearch;
    }

    /**
     * 取得毎月スケジュールオプションの適用状態を判断する
     * 
     * @return beforeMonthSchedule
     */
    public boolean isBeforeMonthSchedule() {
        return beforeMonthSchedule;
    }

    /**
     * @param beforeMonthSchedule
     *            セット毎月スケジュールオプションの適用状態を判断する
     */
    public void setBeforeMonthSchedule(boolean beforeMonthSchedule) {
        this.beforeMonthSchedule = beforeMonthSchedule;
    }

    /**
     * @return baseUtils
     */
    public BaseUtils getBaseUtils() {
        return baseUtils;
    }

    /**
     * @param baseUtils
     *            セット baseUtils
     */
    public void setBaseUtils(BaseUtils baseUtils) {
        this.baseUtils = baseUtils;
    }

    /**
     * @return networkChartFlag
     */
    public String getNetworkChartFlag() {
        return networkChartFlag;
    }

    /**
     * @param networkChartFlag
     *            セット networkChartFlag
     */
    public void setNetworkChartFlag(String networkChartFlag) {
        this.networkChartFlag = networkChartFlag;
    }

    /**
     * @return Networkチャートのマネージドビーン
     */
    public DailyNetworkScheduleChartManager getDailyNetworkScheduleChartManager() {
        return dnetworkChartManager;
    }

    /**
     * Networkチャートのマネージドビーンのセッター
     * 
     * @param dnetworkChartManager
     *            セット dnetworkChartManager
     */
    public void setDailyNetworkScheduleChartManager(
            DailyNetworkScheduleChartManager dnetworkChartManager) {
        this.dnetworkChartManager = dnetworkChartManager;
    }

    /**
     * @return pageRowMax
     */
    public String getPageRowMax() {
        return pageRowMax;
    }

    /**
     * @param pageRowMax
     *            セットpageRowMax
     */
    public void setPageRowMax(String pageRowMax) {
        this.pageRowMax = pageRowMax;
    }

    /**
     * @return pageColMax
     */
    public String getPageColMax() {
        return pageColMax;
    }

    /**
     * @param pageColMax
     *            セットpageColMax
     */
    public void setPageColMax(String pageColMax) {
        this.pageColMax = pageColMax;
    }
}
