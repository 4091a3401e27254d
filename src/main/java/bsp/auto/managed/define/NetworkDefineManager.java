package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.CalculateJobChartPosition;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.JobChartDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import javax.faces.model.SelectItem;

public class NetworkDefineManager extends AbstractManager {

    /** チャート1頁の最大行数 */
    private static final int CHART_ROW_MAX = 32;

    /** チャート1頁の最大列数 */
    private static final int CHART_COL_MAX = 32;

    public static final String DEFAULT_ERROR = "error";
    public static final String NETWORK_DEFINE_LIST = "networkDefine_list";
    public static final String NETWORK_DEFINE_CHART = "networkDefine_chart";
    public static final String JOB_CHART = "job_chart";
    public static final String NETWORK_DEFINE_EDIT = "networkDefine_edit";
    public static final String VALIDATION_DAY_LIST = "validationDay_list";
    public static final String NETWORK_JOBINFO_LIST = "jobInfo_list";
    public static final String NETWORK_JOBINFO_EDIT = "jobInfo_edit";
    public static final String NETWORK_ATTRIBUTE_1 = "network_attribute1";
    public static final String NETWORK_JOBINFO_EDIT_REFRESH = "jobInfo_Edit_refresh";
    public static final String NETWORK_NETWORKINFO_EDIT_REFRESH = "networkInfo_Edit_refresh";
    public static final int EFFECT_REGIST = 0;
    public static final int EFFECT_UPDATE = 1;
    public static final int EFFECT_DELETE = 2;
    public static final int EXPIRY_UPDATE = 3;
    public static final int EXPIRY_DELETE = 4;
    public static final int NETWORK_UPDATE = 5;

    /** ソート対象項目 */
    private String sortKey;

    /** ソート種別 */
    private int sortType;

    /** チャートの最大行データ */
    private String pageRowMax;

    /** チャートの最大列データ */
    private String pageColMax;

    /** ネットワーク定義情報のサービス */
    private NetworkDefineService networkDefineService;
	/**
	 * ネットワーク変更画面の情報を持つ DTO
	 */
	private NetworkDefineDto networkDefineDto;
	/**
	 * ネットワーク定義一覧画面の検索条件情報を持つ DTO
	 */
	private NetworkDefineDto networkSearchDto;

    /** 次期ネットワーク定義情報DTO */
    private NetworkDefineDto saveNetworkDto;
    
    private TdEffectiveDto effectDto = null;

	/** 用于保存画面上输入的无效日 的dto */
	private TdEffectiveDto expiryDto;

    /** ジョブ情報DTO */
    private TmJobInfoDto jobInfoDto;

    /**
     * ジョブ情報編集モード MAP<br>
     * 共通連携算定Managerでも利用可能な共通バッファ<br>
     * ※共通連携算定Managerでは先行ジョブ数、後続ジョブ数の情報は利用しない
     */
    private HashMap<Integer, Integer> jobNoEditModeMap;

    /** 編集後ジョブ番号に基づいて編集前ジョブ番号 */
    private HashMap<Integer, Integer> newOldJobNoMap;

    /** ジョブ情報選択ジョブ番号 */
    private int selJobNumber;

    /**
     * 先行ジョブファイル一覧（ジョブ番号のみ）<br>
     * 共通連携算定Managerでも利用可能な共通バッファ<br>
     * ※共通連携算定Managerでは内容が実ジョブ番号のため、このバッファは利用しない
     */
    private ArrayList<TmJobInfoDto> preJobInfoList;

    /**
     * 選択ジョブ（共通連携算定Manager、詳細画面用）<br>
     * 共通連携算定Managerでは内容が実ジョブ番号のため、このバッファは利用しない
     */
    private ArrayList<TmJobInfoDto> recJobInfoList;

    /**
     * ジョブ情報マップ（ジョブNo別のジョブ情報を参照するためのバッファ）<br>
     * 共通連携算定Managerでも利用可能な共通バッファ<br>
     * ※共通連携算定Managerでは先行ジョブ数が常に0になるため格納されず、選択ジョブ・後続ジョブのみ格納
     */
    private HashMap<Integer, TmJobInfoDto> jobInfoMap;
	/**
	 * ネットワーク定義一覧画面の検索結果の一覧
	 */
	private SearchResult searchResult;
	/** ネットワーク定義の稼動日リスト */
	private ArrayList<TdEffectiveDto> valDayList;
	/** ネットワーク定義検索情報格納クラス */
	private Condition cond;

    /** ユーザ情報 */
    private UserInfo userInfo;

    /** 初期表示件数 */
    private int initPageCount;

    /** プラグイン */
    private List<SelectItem> pluginItems;

    /** グループＩＤ */
    private List<SelectItem> groupIdItems;

    /** 先行ネットワーク */
    private List<SelectItem> preJobItems;

    /** 後続ジョブ */
    private List<SelectItem> recJobItems;

    /** 対象システムおよび形式 */
    private List<SelectItem> sysQprItems;

    /** ネットワーククループリスト */
    private ArrayList<NetGRPDDto> netwkGrpList;

    /** 排他対象リソース(リソースID)リスト */
    private List<SelectItem> resourceItems;

    /** グループID */
    private String groupId;

    /** ネットワークの所属グループ変更の操作モード */
    private List<SelectItem> sysQprItemsDetail;

    /** リソースログ回転数取得用一覧（リソースID＃ログ回転数最大値＃回転ログ） */
    private String maxResourceNumArr;

    /** ログファイルダウンロードを開始するか */
    private boolean isStartSet;

    /** ヘッダリスト */
    private List<String> headerListDT;

    /** 表示ネットワークリスト */
    private List<List<String>> networkListDT;

    /** ネットワークチャート画面に表示しているネットワーク数 */
    private int displayNum;

    /** チャートの先頭にあるネットワークのネットワークID。0は未確定。 */
    private String netIdDisplay = "0";
	// ネットワークまたはジョブ属性チェックフラグ
	private int attrIndex;

    /** ネットワークグループ名称入力チェックにより、「追加」ボタンの有効状態の制御 */
    private String netGroupDisabled = "0";

    /** ネットワーク定義情報チャート編集Manager */
    private DefineChartManager defineChartManager;

    /** 先行ネットワークのありなしフラグ */
    private int isPreNetwork;

    /** 削除フラグ */
    private int isDelete;
	/**
	 * The 0/1 result flags are ints, with 1 meaning true, and are read by the screen through the
	 * getters.
	 */
	private int isExistedNetwork = 0;

    /** DNT002からネットワークがクリックされず、新ネットワークの場合0 */
    private int checkedNetworkID = 0;


    /** 新規ネットワーク作成するフラグ  */
    private String newFlag;

    // screen mode(create/update/select)
    private String editMode;

    /** 直後にページ切替えを実施 */
    private String pageCntRefresh;

    //編集モード保存用
    /** ネットワークIDの作成モード */
    private String networkIdC;

    /** 世代番号の作成モード */
    private String effectNumberC;

    /** ネットワークIDの更新モード */
    private String networkIdO;

    /** 世代番号の更新モード */
    private String effectNumberO;

    /** ネットワークIDの新モード */
    private String networkIdNew;

    /** 最終更新日(更新モード) */
    private String lastUpdDateC;

    /** 最終更新時刻(更新モード) */
    private String lastUpdTimeC;

    /** ジョブ編集モード　新規=create　参照=select　編集=update */
    private String jobEditMode;

    /** ジョブ情報の再参照フラグ　通常=0　選択中ジョブの再参照=1 */
    private String jobRefreshFlag;

    /** チャートのリロードフラグ */
    private String jobChartFlag;

    /** チャートのリロードフラグ */
    private String frameRefresh;
    // network search flag(References after creating Resource Management)/the flag of NetworkDefineClear process
    private String networkRefreshFlag;

    /** ネットワークのチャートリロード */
    private String networkChartFlag;

    /** ネットワークリスト画面(チャートにはい)ボタン押下フラグ */
    private String netWorkListChartFlg;

    /** ジョブ番号 */
    private String jobNumber;

    /** ジョブ編集時、ジョブコピーフラグ */
    private boolean jobCopyFlag;

    /** データウェイト先行ネットワークの存在フラグ */
    private int isExistDataWait = 0;

    /**
     * 条件クリア後データ取得フラグ
     */
    private boolean hasSearch = false;

    /** 先行ネットワーク、データウェイトネットワーク、リソース情報一覧 */
    private String preNetworkArr;

    /** データ待ち集합(カンマ連結) */
    private String dataWaitArr;

    /** リソース集합(要素はセミコロン区切り、各要素はID,最大使用量,使用量,解放種別のカンマ連結) */
    private String resourceArr;

	/**
	 * Accumulates across calls. Use setNetWorkDetailInfo("") to start a fresh summary.
	 */
	private String netWorkDetailInfo = "";

    /** 基準日 */
    private String baseDate;

    /** 画面項目情報サービス */
    private UserColumnInfoService userColumnInfoService;

    //画面項目のテーブルName
    /** ネットワークリスト画面テーブルName */
    private String tableId;
    private static final String DNT002_TABLEID = "dnt002";

    /** ネットワーク編集画面テーブルName */
    private static final String DNT003_TABLEID = "dnt003";

    /** ジョブ編集画面テーブルName */
    private static final String DNT009_TABLEID = "dnt009";

    /** 相関IDを定義
     *  01：ログ管理画面からネットワーク・ジョブの詳細画面に遷移する場合の相関ID
     *  02：稼働監視画面からネットワーク・ジョブの詳細画面に遷移する場合の相関ID
     * */
    private String relatedId;

    /**
     * コンストラクタ
     */
    public NetworkDefineManager() {
        searchResult = new SearchResult(0);
        editMode = "create";
        jobEditMode = "create";

        networkDefineDto = new NetworkDefineDto();
        networkSearchDto = new NetworkDefineDto();
        // The list search starts with no priority filter and klass "0".
        networkSearchDto.setPriority("");
        networkSearchDto.setKlass("0");

        effectDto = new TdEffectiveDto();
        expiryDto = new TdEffectiveDto();
        valDayList = new ArrayList<TdEffectiveDto>();
        jobInfoDto = new TmJobInfoDto();
        jobNoEditModeMap = new HashMap<Integer, Integer>();
        newOldJobNoMap = new HashMap<Integer, Integer>();
        jobInfoMap = new HashMap<Integer, TmJobInfoDto>();
        preJobInfoList = new ArrayList<TmJobInfoDto>();
        recJobInfoList = new ArrayList<TmJobInfoDto>();
        // The initial search condition holds 10 items per page, starting at offset 0.
        cond = new Condition(0, 10, new NetworkDefineDto(), new NetworkDefineDto());
        // ネットワーク詳細画面のリロード状態
        jobChartFlag = "0";
        networkChartFlag = "0";
        //      エージェント名取得
        String agentName = FacesUtils.getRequestParameter("agentName");
        if (agentName != null) {
            this.agentName = agentName;
        }
        //      モニターID取得
        String monitorId = FacesUtils.getRequestParameter("monitorId");
        if (monitorId != null) {
            this.monitorId = monitorId;
        }

        //      ジョブコピーフラグ(ジョブ登録、編集画面呼び出しモード)を設定
        jobCopyFlag = false;

        //ソート対象項目初期化
        sortKey = "networkId";
    }

    /**
     * 先行ジョブ判定
     *
     *
     * @param dto1 チェック実施ジョブ情報
     * @param dto2 基準ジョブ情報
     * @return true 先行ジョブ, false-他ジョブ
     */
    protected boolean isPreJobInfo(TmJobInfoDto dto1, TmJobInfoDto dto2) {
        boolean isPreNet = false;
        if (null != dto2.getPreJobList()) {
            for (
                    Iterator iterator = dto2.getPreJobList().iterator(); iterator.hasNext();) {
                TmJobInfoDto preListDto = (TmJobInfoDto) iterator.next();
                if (null == preListDto) {
                    continue;
                }
                // Jobs are matched by job number only, not by ID.
                if (dto1.getJobNumber() == preListDto.getJobNumber()) {
                    isPreNet = true;
                    break;
                }
            }
        }
        return isPreNet;
    }

    /**
     * 並べ替え済みジョブリストからチャート表示用データを作成する。
     * 戻り値の[0]はジョブごとのデータを"&"で連結したもの、
     * [1]は前の列より前にある先行ジョブへの線のデータを"&"で連結したもの。
     *
     * @param arraySortList 並べ替え済みジョブリスト
     * @param dataMap チャート作成用Map（ジョブ番号+ジョブID別）
     * @return String[] チャート表示用データ
     */
    private String[] convertData(List<TmJobInfoDto> arraySortList, SortedMap<String, JobChartDto> dataMap) {
        String[] resultArray = new String[2];//最終返却する配列

        int pageX = 0; // 每列的ID号
        int pageY = 0; // 每列的ID号
        int pageCol = 0; // 换列
        int pageRow = 0; // 每行的id号
        int checkCont = 0; // 换行时候用的对应下标,当前准备处理的数据下标
        int preCheckCont = 0; // 换行时候用的对应下标,换行前处理数据的第一个数的下标
        StringBuffer specialLine = new StringBuffer();
        String[] net = new String[arraySortList.size()];
        for (int i = 0; i < arraySortList.size(); i++) {
            TmJobInfoDto dto = arraySortList.get(i);
            // 退避ジョブ番号+ジョブID
            StringBuffer jobNumId = new StringBuffer();
            jobNumId.append(NetworkUtils.addPrefixZero(dto.getJobNumber()));
            jobNumId.append(dto.getJobId());
            // チャート作成用Mapから今のジョブの情報取得
            JobChartDto jobChartDto = dataMap.get(jobNumId.toString());
            //1ジョブ目の変数
            StringBuffer buff = new StringBuffer();
            // 換列-----------------------------------
            if (CHART_ROW_MAX <= pageRow) {
                pageRow = 0;
                pageX++;
            }
            // 改行------------------------------------------------------------------
            boolean isNowCol = true; // 用来判断是否换列
            if (null != dto.getPreJobList()) {
                // A job that has a predecessor in the current column, [checkCont, i), must move to
                // a new column. The window then shifts, so the old current column becomes the
                // previous one.
                for (int j = checkCont; j < i; j++) { // 遍历到换列行
                    if (isPreJobInfo(arraySortList.get(j), dto)) {
                        isNowCol = false;
                    }
                }
                if (!isNowCol) {
                    pageX = 0;
                    pageRow = 0;// 到这里可以换行了
                    pageCol++;
                    preCheckCont = checkCont;
                    checkCont = i;
                    // 換頁-----------------------------------
                    if (CHART_ROW_MAX <= pageCol) {
                        pageCol = 0;
                        pageY++;
                    }
                }
            }
            // pageX and pageY are concatenated with no separator, so "12" means X=1, Y=2. The
            // parsing at the end takes one character each and relies on both being single digits.
            buff.append(pageX).append(pageY).append(",");
            buff.append(dto.getJobId().trim()).append(",");
            // 処理開始JOBの先行ジョブリスト
            if (null != dto.getPreJobList()) {
                // Only jobs in the previous column, [preCheckCont, checkCont), are listed as
                // direct predecessors by ID. The trailing ";" of the last ID is removed after the
                // loop, if any ID was added.
                for (int n = preCheckCont; n < checkCont; n++) {
                    if (isPreJobInfo(arraySortList.get(n), dto)) {
                        buff.append(arraySortList.get(n).getJobId().trim())
                            .append(";");
                    }
                }
                // Predecessors placed before the previous column cannot be drawn as a plain link.
                // They are recorded in specialLine as a cross-column line: this job's page and
                // Y-X, then the predecessor's page and Y-X, then a branch flag, ended by "#".
                for (int k = 0; k < preCheckCont; k++) {
                    //判断是否与先行JOB相同
                    if (isPreJobInfo(arraySortList.get(k), dto)) {
                        // 前ジョブ線
                        specialLine.append(pageX).append("-").append(
                            pageY).append("-").append(jobChartDto.getY())
                            .append("-").append(jobChartDto.getX()).append(",");
                        // Reads back the already built entry of an earlier job: field 0 is the
                        // page pair, 5 is its Y and 6 is its X. This requires net[k] to exist, so
                        // k must stay below i.
                        String[] page = net[k].split(",");
                        specialLine.append(page[0].substring(0, 1));// 设置y
                        specialLine.append("-");
                        specialLine.append(page[0].substring(1, 2));// 设置x
                        specialLine.append("-");
                        specialLine.append(page[5]); //y
                        specialLine.append("-");

                        specialLine.append(page[6]); //x
                        // 先行ジョブが分岐を持っているかを確認
                        if (isHaveBranch(arraySortList.get(k))) {
                            specialLine.append(",1");
                        } else {
                            specialLine.append(",0"); // 1代表的事情线，0代表普通线段
                        }
                        specialLine.append("#");
                    }
                }
                //処理開始JOBの先行ジョブリストの編集
                if (buff.charAt(buff.length() - 1) == ';') {
                    buff.delete(buff.length() - 1, buff.length());
                }
                buff.append(",");
            } else {
                buff.append("").append(",");
            }

            StringBuffer buffBranch = new StringBuffer();

            //処理開始JOBの分岐条件
            if (null != dto.getJobCond()) {
                Method method = null;
                for (
                        TmJobInfoDto jobInfoDto : arraySortList) {
                    // Each job has six predecessor slots, numbered 1 to 6. Slot j pairs with
                    // getJobCond{j}Show and getJobCond{j}, which are looked up by reflection.
                    for (int j = 1; j <= 6; j++) {
                        //ジョブ済ジョブが選択ジョブに対する先行ジョブかチェックする
                        if (jobInfoDto.getArrPreJobNumber()[j - 1] == dto.getJobNumber()) {
                            String getMethodName = "getJobCond" + j + "Show";
                            String getMethodNameC = "getJobCond" + j;
                            try {
                                method = TmJobInfoDto.class
                                    .getMethod(getMethodName);
                                // 取得JOB条件
                                String jobCond = (String) method.invoke(jobInfoDto);
                                // 取得JOB条件
                                method = TmJobInfoDto.class
                                    .getMethod(getMethodNameC);
                                byte[] jobCondB = (byte[]) method.invoke(jobInfoDto);
                                if (!"".equals(jobCond)) {
                                    buff.append(FacesUtils
                                        .getMessageResource("jobCond"));
                                    buff.append(jobCond);
                                    buff.append(" ");
                                    buff.append(FacesUtils
                                        .getMessageResource("aftJob"));
                                    buff.append(jobInfoDto.getJobId());
                                    buff.append("\\n");
                                    // 具体分岐内容
                                    // 中间隔开
                                    buffBranch.append(';');
                                    buffBranch.append(jobInfoDto.getJobId()).append(",");
                                    buffBranch.append(NetworkUtils.jobBranchToString(jobCondB)).append(",");
                                    // 連接值不足6位用"，"补齐
                                    for (int k = jobCondB.length; k < 6; k++) {
                                        buffBranch.append(",");
                                    }
                                }
                                // Only the first slot of a successor that matches this job is
                                // used; any later slot with the same predecessor is ignored.
                                break;
                            } catch (SecurityException e) {
                                LogWriter.exception(e);
                            } catch (IllegalArgumentException e) {
                                LogWriter.exception(e);
                            } catch (NoSuchMethodException e) {
                                LogWriter.exception(e);
                            } catch (IllegalAccessException e) {
                                LogWriter.exception(e);
                            } catch (InvocationTargetException e) {
                                LogWriter.exception(e);
                            }
                        }
                    }
                }
                buff.append(",");
            } else {
                buff.append("").append(",");
            }

            // 後ジョブアイコン
            buff.append("");
            buff.append(",");
            //y
            buff.append(jobChartDto.getY());// jobY位置
            buff.append(",");
            //x
            buff.append(jobChartDto.getX());// jobX位置
            buff.append(",");
            //jobNumber
            buff.append(dto.getJobNumber());
            buff.append(",");
            buff.append("").append(",");// jobアイコン
            // ジョブ番号リスト
            if (null != dto.getPreJobList()) {
                for (int n = preCheckCont; n < checkCont; n++) {
                    if (isPreJobInfo(arraySortList.get(n), dto)) {
                        buff.append(arraySortList.get(n).getJobNumber()).append(
                            ";");
                    }
                }
                // Removes the trailing ";" of the last number, if any number was written.
                if (buff.charAt(buff.length() - 1) == ';') {
                    buff.delete(buff.length() - 1, buff.length());
                }
                buff.append(",");
            } else {
                buff.append("").append(",");
            }

            // 後ジョブ線
            buff.append(dto.getRecJobAttrFlag()).append(",");

            //具体分岐内容
            buff.append(buffBranch);
            net[i] = buff.toString();
            pageRow++;
        }
        //2次元配列データ
        String[] sLine = null;
        int slLength = specialLine.length();
        if (slLength > 0) {
            // Removes the trailing "#" so the split does not yield an empty final element.
            specialLine = specialLine.delete(slLength - 1, slLength);
            sLine = specialLine.toString().split("#");
        }

        //フロンドに渡すデータ作成
        if (net != null && net.length != 0) {
            StringBuffer toFrontData = new StringBuffer();
            toFrontData = toFrontData.append(net[0]);
            String pRowMax = "0";
            String pColMax = "0";
            for (int i = 1; i < net.length; i++) {
                // The page index is compared as a one-character string; this matches numeric order
                // only while both indexes stay single digits.
                String rMax = net[i].split(",")[0].substring(0, 1);
                if (pRowMax.compareTo(rMax) < 0) {
                    pRowMax = rMax;
                }
                String cMax = net[i].split(",")[0].substring(1, 2);
                if (pColMax.compareTo(cMax) < 0) {
                    pColMax = cMax;
                }
                toFrontData = toFrontData.append("&").append(net[i]);
            }
            // Only the first character of each coordinate is read, so a page index of 10 or more
            // is cut to its first digit; the string maximum is then parsed and incremented, e.g.
            // max "2" gives "3". Entry 0 is never compared, so the maxima cover only net[1..].
            pageRowMax = String.valueOf(Integer.parseInt(pRowMax) + 1); //最大行データ
            pageColMax = String.valueOf(Integer.parseInt(pColMax) + 1); //最大列データ
            resultArray[0] = toFrontData.toString(); //基礎フロンドデータ
        }

        //2次元配列フロンドに渡すデータ作成
        if (null != sLine) {
            StringBuffer toFrontSLine = new StringBuffer();
            toFrontSLine.append(sLine[0]);
            for (int i = 1; i < sLine.length; i++) {
                toFrontSLine.append("&").append(sLine[i]);
            }
            resultArray[1] = toFrontSLine.toString();
        }

        return resultArray;
    }

    /**
     *
     *  当前jobInfoDto是否存在分岐情报
     *
     * @param dto 分岐情報を取得対象の処理ジョブ
     * @return true:条件分岐あり　false：条件分岐なし
     */
    public boolean isHaveBranch(TmJobInfoDto dto) {

        if (null != dto.getJobCond()) {
            // String.valueOf on a byte gives its decimal form, so this tests whether the first
            // byte equals 0.
            if (!("0".equals(String.valueOf(dto.getJobCond()[0])))) {

                return true;
            }
        }
        return false;
    }

    /**
     * ジョブリストをチャート表示順に並べ替える
     *
     * @param arrayNetNew 並べ替え対象ジョブリスト（処理済みのジョブは取り除かれる）
     * @param resultList ジョブ情報リスト
     * @return ArrayList 並べ替え済みジョブリスト
     */
    private ArrayList<TmJobInfoDto> sortList(ArrayList<TmJobInfoDto> arrayNetNew, List<TmJobInfoDto> resultList) {
        LogWriter.methodStart();
        int checkCnt;
        // 処理済みジョブ
        ArrayList<TmJobInfoDto> arraySortList = new ArrayList<TmJobInfoDto>();
        ArrayList<Integer> jobNumList = new ArrayList<Integer>();
        ArrayList<Integer> preJonNumList = new ArrayList<Integer>();

        for (int i = 0; i < arrayNetNew.size(); i++) {
            TmJobInfoDto dto = arrayNetNew.get(i);
            // Restarting at i = -1 after a removal rescans the list from the start. Roots that
            // have successors are therefore collected first, in list order, and isolated jobs
            // follow in the next loop.
            if (!isHavePre(dto) && isHaveNext(dto, resultList)) {
                // 先行ジョブなし・後続ジョブありのジョブ
                arraySortList.add(arrayNetNew.get(i));
                // 配列削除
                arrayNetNew.remove(i);
                // 最初のジョブに戻す
                i = -1;
            }
        }
        for (int i = 0; i < arrayNetNew.size(); i++) {
            TmJobInfoDto dto = arrayNetNew.get(i);
            if (!isHavePre(dto) && !isHaveNext(dto, resultList)) {
                //孤立ジョブ
                arraySortList.add(arrayNetNew.get(i));
                // 配列削除
                arrayNetNew.remove(i);
                // 最初のジョブに戻す
                i = -1;
            }
        }
        checkCnt = 0;

        int sizeOfSort = arraySortList.size();
        // 先行ジョブのないジョブ分の番号を0で埋める
        for (int i = 0; i < sizeOfSort; i++) {
            jobNumList.add(0);
            preJonNumList.add(0);
        }
        int i = checkCnt;
        // sizeOfSort is refreshed after every pass, so jobs appended during a pass are also
        // processed as parents. This is a breadth-style topological order.
        for (; i < sizeOfSort; i++, sizeOfSort = arraySortList.size()) {
            // 処理済み配列内容

            TmJobInfoDto preDto = arraySortList.get(i);

            // 未処理ジョブを網羅する
            for (int j = 0; j < arrayNetNew.size(); j++) {
                TmJobInfoDto dto = arrayNetNew.get(j);
                // 処理済みジョブを先行ジョブに持つジョブを取得
                if (isPreJobInfo(preDto, dto)) {
                    boolean isSNet = false;// 必没有追加

                    int index = 0;
                    int preJobNum = 0;
                    // 入っている対象の先行jobが処理済配列の中に全部ある？
                    for (int k = 0; k < dto.getPreJobList().size(); k++) {
                        TmJobInfoDto subPreDto = dto.getPreJobList().get(k);
                        boolean isExist = false;// 存在ないだ
                        int l = 0;
                        for (; l < sizeOfSort; l++) {// 判断すべての前依存配列が処理済か判断
                            if (subPreDto.getJobNumber() == arraySortList.get(l).getJobNumber()) {
                                isExist = true;
                                if (index <= l) {
                                    index = l;
                                    preJobNum = subPreDto.getJobNumber();
                                }
                                break;
                            }
                        }
                        if (!isExist) {
                            isSNet = true;
                            break;
                        }
                    }

                    if (!isSNet) { // すべての先行jobが処理済
                        jobNumList.add(dto.getJobNumber()); // 対象jobの退避ジョブ番号
                        preJonNumList.add(preJobNum); // 対象jobの最深先行job退避ジョブ番号
                        arraySortList.add(dto);
                        // j-- makes up for the removal so the next unprocessed job is not skipped.
                        arrayNetNew.remove(j); // 処理済jobをリストを外す
                        j--;
                    }
                }
            }
            checkCnt++;
        }
        //父，母がずれていないか
        for (int pos = arraySortList.size() - 1; pos > 0; pos--) {
            int preJN_A = preJonNumList.get(pos).intValue();
            int preJN_B = preJonNumList.get(pos - 1).intValue();
            if (preJN_B == 0) {
                // 以降配列は先行Jobない直接抜ける
                break;
            }
            int index_A = jobNumList.indexOf(preJN_A);
            int index_B = jobNumList.indexOf(preJN_B);
            if (index_A < index_B) {
                // 兩種兄弟位置換え

                // 存A的值番号为A的jobInfo信息
                TmJobInfoDto dto_A = arraySortList.get(pos);
                // 存B的值番号为B的jobInfo信息
                TmJobInfoDto dto_B = arraySortList.get(pos - 1);

                arraySortList.set(pos, dto_B);
                arraySortList.set(pos - 1, dto_A);

                // jobNumListからA.B番号取得
                int jn_A = jobNumList.get(pos).intValue();
                int jn_B = jobNumList.get(pos - 1).intValue();
                // 先行番号置き換え
                preJonNumList.set(pos, preJN_B);
                preJonNumList.set(pos - 1, preJN_A);
                // jobNumList番号置き換え
                jobNumList.set(pos, jn_B);
                jobNumList.set(pos - 1, jn_A);
                // 末尾から再チェック
                pos = arraySortList.size();
            }
        }
        LogWriter.methodEnd();
        return arraySortList;
    }

    /**
     * 指定ジョブ番号のジョブ情報のコピーを取得する
     *
     * @param jobNo ジョブ番号
     * @param editList　変更対象ネットワーク配下にある先行処理済みのジョブ
     * @return ジョブ情報のコピー（該当なしの場合null）
     */
    private TmJobInfoDto getSubDto(int jobNo, ArrayList<TmJobInfoDto> editList) {
        TmJobInfoDto subDto = null;

        for (TmJobInfoDto editDto : editList) {
            if (jobNo != editDto.getJobNumber()) {
                continue;
            }
            subDto = new TmJobInfoDto();
            subDto.setJobNumber(editDto.getJobNumber());
            subDto.setJobId(editDto.getJobId());
            // The byte arrays are passed by reference, not cloned, so the copy shares them with
            // editDto.
            subDto.setJobCond(editDto.getJobCond());
            subDto.setPreJobId1(editDto.getPreJobId1());
            subDto.setJobCond1(editDto.getJobCond1());
            subDto.setPreJobId2(editDto.getPreJobId2());
            subDto.setJobCond2(editDto.getJobCond2());
            subDto.setPreJobId3(editDto.getPreJobId3());
            subDto.setJobCond3(editDto.getJobCond3());
            subDto.setPreJobId4(editDto.getPreJobId4());
            subDto.setJobCond4(editDto.getJobCond4());
            subDto.setPreJobId5(editDto.getPreJobId5());
            subDto.setJobCond5(editDto.getJobCond5());
            subDto.setPreJobId6(editDto.getPreJobId6());
            subDto.setJobCond6(editDto.getJobCond6());

            break;
        }
        return subDto;
    }

    /**
     * 先行ジョブリストセットメソッド　
     *
     * @param editList 変更対象ネットワーク配下にある先行処理済みのジョブ
     */
    private void setJobCond(ArrayList<TmJobInfoDto> editList) {

        for (TmJobInfoDto editDto : editList) {
            ArrayList<TmJobInfoDto> subDtoList = new ArrayList<TmJobInfoDto>();

            for (int preJobNumber : editDto.getArrPreJobNumber()) {
                // 先行ジョブ番号が設定されている場合
                if (0 != preJobNumber) {

                    // 先行ジョブ情報をリストに追加
                    subDtoList.add(getSubDto(preJobNumber, editList));
                }
            }

            // ないの場合はnull設定
            if (subDtoList.isEmpty()) {
                // A job with no predecessor numbers gets a null list rather than an empty one. The
                // convertData and isPreJobInfo checks depend on this null.
                editDto.setPreJobList(null);
            } else {
                editDto.setPreJobList(subDtoList);
            }

        }
    }

    /**
     * 指定ジョブを先行ジョブに持つジョブの分岐条件を取得する
     *
     * @param jobNo 先行ジョブ番号
     * @param jobList ジョブリスト
     * @return 分岐条件（該当なしの場合null）
     */
    private byte[] getJobCond(int jobNo, ArrayList<TmJobInfoDto> jobList) {
        int resultListSize = jobList.size();
        for (int i = 0; i < resultListSize; i++) {
            TmJobInfoDto preDto = jobList.get(i);
            if (jobNo == preDto.getPreJobNumber1()) {
                if (null != preDto.getJobCond1()) {
                    // A condition counts only when its first byte is not 0. Of the predecessor
                    // slots of all jobs that match jobNo, the first such condition is returned.
                    if (!("0".equals(String.valueOf(preDto.getJobCond1()[0])))) {
                        return preDto.getJobCond1();
                    }
                }
            }
            if (jobNo == preDto.getPreJobNumber2()) {
                if (null != preDto.getJobCond2()) {
                    if (!("0".equals(String.valueOf(preDto.getJobCond2()[0])))) {
                        return preDto.getJobCond2();
                    }
                }
            }
            if (jobNo == preDto.getPreJobNumber3()) {
                if (null != preDto.getJobCond3()) {
                    if (!("0".equals(String.valueOf(preDto.getJobCond3()[0])))) {
                        return preDto.getJobCond3();
                    }
                }
            }
            if (jobNo == preDto.getPreJobNumber4()) {
                if (null != preDto.getJobCond4()) {
                    if (!("0".equals(String.valueOf(preDto.getJobCond4()[0])))) {
                        return preDto.getJobCond4();
                    }
                }
            }
            if (jobNo == preDto.getPreJobNumber5()) {
                if (null != preDto.getJobCond5()) {
                    if (!("0".equals(String.valueOf(preDto.getJobCond5()[0])))) {
                        return preDto.getJobCond5();
                    }
                }
            }
            if (jobNo == preDto.getPreJobNumber6()) {
                if (null != preDto.getJobCond6()) {
                    if (!("0".equals(String.valueOf(preDto.getJobCond6()[0])))) {
                        return preDto.getJobCond6();
                    }
                }
            }
        }

        return null;
    }

    /**
     * 先行ジョブの有無判断メソッド　
     *
     * @param oldDto jobInfo
     * @return 是否先行ジョブ
     */
    private boolean isHavePre(TmJobInfoDto oldDto) {

        // A job is a root when all six predecessor numbers are 0; 0 means the slot is unused.
        if ((0 == oldDto.getPreJobNumber1()) && (0 == oldDto.getPreJobNumber2()) && (0 == oldDto.getPreJobNumber3())
            && (0 == oldDto.getPreJobNumber4()) && (0 == oldDto.getPreJobNumber5()) && (0 == oldDto.getPreJobNumber6())) {
            return false;
        }

        return true;
    }

    /**
     * 指定ジョブを前ジョブとするジョブが存在するかを判定する
     * @param oldDto 対象のジョブ情報
     * @param resultList ジョブ情報のリスト
     * @return 存在する場合 true
     */
    private boolean isHaveNext(TmJobInfoDto oldDto, List resultList) {
		// Returns true if any job in the list names oldDto's job number in any of its six
		// preceding-job slots. A job number of 0 also matches empty slots, if those hold 0.
		TmJobInfoDto preDto;
		int resultListSize = resultList.size();
		for (int i = 0; i < resultListSize; i++) {
			preDto =(TmJobInfoDto)resultList.get(i);
			// 前ジョブ番号1~6
			if(oldDto.getJobNumber() == preDto.getPreJobNumber1() 
			|| oldDto.getJobNumber() == preDto.getPreJobNumber2()
			|| oldDto.getJobNumber() == preDto.getPreJobNumber3()
			|| oldDto.getJobNumber() == preDto.getPreJobNumber4()
			|| oldDto.getJobNumber() == preDto.getPreJobNumber5()
			|| oldDto.getJobNumber() == preDto.getPreJobNumber6()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the job ID for a job number. Returns an empty string for 0, read as no preceding
     * job, or when the number is not in the list. If numbers repeat, the first match wins.
     */
    private String getPreJobName(int preJobNo, ArrayList<TmJobInfoDto> jobList) {
		if(0 != preJobNo){
			for(TmJobInfoDto preDto:jobList){
				if(preJobNo == preDto.getJobNumber()){
					return preDto.getJobId();
				}
			}
		}
		return "";
    }

	/**
	 * 取得したネットワーク定義情報のリストを加工する
	 *
	 * @param result 取得したネットワーク定義情報のリスト
	 * @return 加工したネットワーク定義情報のリスト
	 */
	protected ArrayList<NetworkDefineDto> convertResult(SearchResult result){

		String networkID = "";
		// 先行ネットワーク情報を格納するDTO
		TdPreNetworkDto preDto = new TdPreNetworkDto();
		// ネットワーク情報を格納するDTO
		NetworkDefineDto netDto = new NetworkDefineDto();
		// 先行ネットワーク情報を格納する配列
		ArrayList<TdPreNetworkDto> arrayPreDto = new ArrayList<TdPreNetworkDto>();
		// 最終情報を格納する配列
		ArrayList<NetworkDefineDto> arrayNetDto = new ArrayList<NetworkDefineDto>();

		// Rows must arrive grouped by network ID, because a change of ID starts a new network. A
		// split group would give two entries for one ID.
		for (int i = 0; i < result.getPageList().size(); i++) {
			NetworkDefineDto networkDefineDto = (NetworkDefineDto) result.getPageList().get(i);
			
			// Same ID: the row only adds a preceding network. The list is attached to the last
			// network only on the final row, or when the next ID change closes the group.
			if (networkID.equals(networkDefineDto.getNetworkId().trim())) {// ネットワークIDが同じの時
				if (NetworkUtils.isNotNull(networkDefineDto.getPreNetworkId())) {
					preDto.setNetworkId(networkDefineDto.getPreNetworkId().trim());
					arrayPreDto.add(preDto);
					preDto = new TdPreNetworkDto();
					// arrayNetDto is never empty here, because the first row always takes the
					// other branch, as networkID starts as an empty string. This holds unless the
					// first trimmed ID is itself empty.
					if ((i == result.getPageList().size() - 1) && (arrayNetDto.size() > 0)) {// 最終
						arrayNetDto.get(arrayNetDto.size() - 1).setPreNkList(arrayPreDto);
					}
				}
			} else {// ネットワークIDが違う場合
				// 二件目以降の場合
				if (i > 0) {
					// The previous network gets its list only if it had preceding networks,
					// otherwise its list is left unset. A fresh list is then started, so lists are
					// never shared between networks.
					if (arrayPreDto.size() > 0) {
						arrayNetDto.get(arrayNetDto.size() - 1).setPreNkList(arrayPreDto);
					}
					arrayPreDto = new ArrayList<TdPreNetworkDto>();
				}

				networkID = networkDefineDto.getNetworkId().trim();
				
				netDto.setNetworkId(networkID);

				if (NetworkUtils.isNotNull(networkDefineDto.getNetworkComment())) {
					netDto.setNetworkComment(networkDefineDto.getNetworkComment().trim());
				}
				if (NetworkUtils.isNotNull(networkDefineDto.getNetworkAttr())) {
					netDto.setNetworkAttr(networkDefineDto.getNetworkAttr());
				}
				
				netDto.setStime(networkDefineDto.getStime());
				netDto.setResource(networkDefineDto.getResource());
				netDto.setBeforePlugin(networkDefineDto.getBeforePlugin());
				netDto.setAfterPlugin(networkDefineDto.getAfterPlugin());
				netDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());
				
				arrayNetDto.add(netDto);
				
				netDto = new NetworkDefineDto();

				// The first row of a group may already carry a preceding network. If it is also
				// the last row, the list is attached at once, since no later row will close the
				// group.
				if (NetworkUtils.isNotNull(networkDefineDto.getPreNetworkId())) {
					preDto.setNetworkId(networkDefineDto.getPreNetworkId().trim());
					arrayPreDto.add(preDto);
					preDto = new TdPreNetworkDto();
					if ((i == result.getPageList().size() - 1) && (arrayPreDto.size() > 0)) {// 最終
						arrayNetDto.get(arrayNetDto.size() - 1).setPreNkList(arrayPreDto);
					}
				}
			}
		}
		return arrayNetDto;
	}

	public String getNetworkGrpList() {
		LogWriter.methodStart();
		try {
			//condition の DTO にエージェント名を保存する。
			cond.getKeyDto().setAgentName(agentName);
			netwkGrpList = networkDefineService.referNetGrpList(userInfo, cond);

			// セッション中に検索条件のDTOがある場合は、設定する
			if(NetworkUtils.isNull(relatedId)) {
				// The saved search conditions are restored only when no relatedId is set. If they
				// were saved in chart mode, chart display is switched on again.
				NetworkDefineDto tempNetworkSearchDto=(NetworkDefineDto)userInfo.getSearchHistoryDefineList().get("networkDefine");
				if(tempNetworkSearchDto != null){
					networkSearchDto = tempNetworkSearchDto;
					if(networkSearchDto.isChart()){
						this.setNetWorkListChartFlg("isChart");
					}
				}
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// On failure the group list becomes empty rather than null, so the page still renders.
			netwkGrpList = new ArrayList<NetGRPDDto>();
		}
		LogWriter.methodEnd();
		return "networkDefine_menu";
	}

	/**
	 * ネットワークグループを取得して、ネットワークグループIDのリストをItemsとして作成する
	 *
	 * @return ネットワークグループIDItemsリスト
	 */
	public List<SelectItem> getNetwkGrpIdItems() {
		// This condition only carries the agent name. The page values 1 and 10 are passed as
		// given.
		Condition condNetwork = new Condition(1, 10, new NetworkDefineDto(), new NetworkDefineDto());
		condNetwork.getKeyDto().setAgentName(getAgentName());
		groupIdItems = new ArrayList<SelectItem>();
		//エージェント名が存在しない場合、何もせず、空のリストを返す
		if (NetworkUtils.isNull(getAgentName())) {
			return groupIdItems;
		}
		try {
			groupIdItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
			for (NetGRPDDto netGrpDto : networkDefineService.referNetGrpList(userInfo, condNetwork)) {
				String groupId = netGrpDto.getNetwkGrpId();
				groupIdItems.add(new SelectItem(groupId, groupId));
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return groupIdItems;
	}

	public void setNetwkGrpIdItems(List<SelectItem> groupIdItems) {
		this.groupIdItems = groupIdItems;
	}

	public List<SelectItem> getSysQprItems() {
		sysQprItems = new ArrayList<SelectItem>();
		try {	
			//エージェント名が存在しない場合、何もせず、空のリストを返す
			networkDefineDto.setAgentName(this.getAgentName());
			networkDefineDto.setMonitorId(this.getMonitorId());
			if (NetworkUtils.isNull(getAgentName())) {
				return sysQprItems;
			}
			for (SysQprDto sysQpr : networkDefineService.referSysQprList(userInfo, networkDefineDto)) {
				String sysQPr = sysQpr.getSysQPr().trim();
				sysQprItems.add(new SelectItem(sysQPr, sysQPr));
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return sysQprItems;
	}

	public void setSysQprItems(List<SelectItem> sysQprItems) {
		this.sysQprItems = sysQprItems;
	}

	/**
	 * システムQ名称の選択項目を作成する
	 * 
	 * オプションフラグの6桁目が1の場合、先頭に空白の項目を追加する
	 *
	 * @return プルダウンリスト
	 */
	public List<SelectItem> getSysQprItemsDetail() {
		sysQprItemsDetail = new ArrayList<SelectItem>();
		try {
			//エージェント名が存在しない場合、何もせず、空のリストを返す
			networkDefineDto.setAgentName(this.getAgentName());
			networkDefineDto.setMonitorId(this.getMonitorId());
			if (NetworkUtils.isNull(getAgentName())) {
				return sysQprItemsDetail;
			}
			ArrayList<SysQprDto> sysQprDtoList = networkDefineService.referSysQprList(userInfo, networkDefineDto);

			String option=networkDefineService.referOptionFlag(userInfo, networkDefineDto);

			//オプションフラグが6桁以上の場合
			if(!(option==null||option.length()<6)){
				//システムQ名称が存在し、オプションフラグの6桁目が1の場合
				if (sysQprDtoList != null && sysQprDtoList.size() > 0
						&& "1".equals(option.substring(5, 6))) {
					String zenkakuSpace = FacesUtils.getMessageResource("space");
					sysQprItemsDetail.add(new SelectItem("", zenkakuSpace));
				}
			}
			// A null list from the service throws here and is only logged, leaving the blank
			// entry, if any, as the only item.
			for (int i=0;i < sysQprDtoList.size();i++) {
				String sysQPr = sysQprDtoList.get(i).getSysQPr().trim();
				sysQprItemsDetail.add(new SelectItem(sysQPr, sysQPr));
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return sysQprItemsDetail;
	}

	public void setSysQprItemsDetail(List<SelectItem> sysQprItemsDetail) {
		this.sysQprItemsDetail = sysQprItemsDetail;
	}

	/**
	 * プラグインIDの下の選択項目
	 *
	 * @return プルダウンリスト
	 */
	public List<SelectItem> getPluginItems() {
		
		Condition condPlugin = new Condition(1, 10, new NetworkDefineDto(), new NetworkDefineDto());
		condPlugin.getKeyDto().setAgentName(getAgentName());

		pluginItems = new ArrayList<SelectItem>();
		//エージェント名が存在しない場合、何もせず、空のリストを返す
		if (NetworkUtils.isNull(getAgentName())) {
			return pluginItems;
		}
		// The default entry is added only when an agent is set. The agent-less result is truly
		// empty.
		pluginItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);

		try {
			for (TmPluginNJDto plugin : networkDefineService.referPluginList(userInfo, condPlugin)) {
				String pluginId = plugin.getPluginId();
				pluginItems.add(new SelectItem(pluginId, pluginId));
			}
		} catch (ServiceException e) {
			//do nothing
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return pluginItems;
	}

	public void setPluginItems(List<SelectItem> pluginItems) {
		this.pluginItems = pluginItems;
	}

	/**
	 * ネットワーク情報の前ジョブ情報の下の選択項目
	 *
	 * @param preJobItems プルダウンリスト
	 */
	public void setPreJobInfoItems(List<SelectItem> preJobItems) {
		this.preJobItems = preJobItems;
	}

	/**
	 * ネットワーク情報の前ジョブ情報の下の選択項目
	 *
	 * @return プルダウンリスト
	 */
	public List<SelectItem> getPreJobInfoItems() {
		preJobItems = new ArrayList<SelectItem>();
		try {
			preJobItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
			for (TmJobInfoDto preJobInfo : preJobInfoList) {
				SelectItem si = new SelectItem();
				si.setLabel(NetworkUtils.generateItemLabel(preJobInfo.getJobNumberShow(), preJobInfo.getJobId()));
				si.setValue(preJobInfo.getJobNumber());
				preJobItems.add(si);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return preJobItems;
	}

	/**
	 * ネットワーク情報の後ジョブ情報の下の選択項目
	 *
	 * @return プルダウンリスト
	 */
	public List<SelectItem> getRecJobInfoItems() {
		recJobItems = new ArrayList<SelectItem>();
        // The default entry is added outside the try, so it is always present, even if the job
        // list is null.
        recJobItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
		try {
		    for (TmJobInfoDto recJobInfo : recJobInfoList) {
				SelectItem si = new SelectItem();
				si.setLabel(NetworkUtils.generateItemLabel(recJobInfo.getJobNumberShow(), recJobInfo.getJobId()));
				si.setValue(recJobInfo.getJobNumber());
				recJobItems.add(si);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return recJobItems;
	}

	/**
	 * ネットワーク情報の後ジョブ情報の下の選択項目
	 *
	 * @param recJobItems プルダウンリスト
	 */
	public void setRecJobInfoItems(List<SelectItem> recJobItems) {
		this.recJobItems = recJobItems;
	}

	/**
	 * ネットワークのリソース一覧に各リソースの最大使用数を反映する
	 */
	private void refreshMaxAmountUsed() {
		// maxResourceNumArr holds "id,max;" pairs. For example, "R1,5;R2,3;" sets 5 on every R1
		// entry and 3 on every R2 entry. An entry without a comma, or a non-numeric maximum,
		// throws.
		ArrayList<TmResManageNDto> resNetList = networkDefineDto.getRmNetList();
		int size = resNetList.size();
		// 「リソースID,最大使用数;」の形式の文字列を分解する
		if (NetworkUtils.isNotNull(maxResourceNumArr)) {
			String[] arrOuter = maxResourceNumArr.split(";");
			for (String inner : arrOuter) {
				String[] arrInner = inner.split(",");
				int maxAmountUsed = Integer.parseInt(arrInner[1]);
				String resourceId = arrInner[0];

				for (int i = 0; i < size; i++) {
					if (resNetList.get(i).getResourceId().equals(resourceId)) {
						resNetList.get(i).setMaxAmountUsed(maxAmountUsed);
					}
				}
			}
		}
	}

	/**
	 * リソース一覧とネットワークのリソース情報を再取得する
	 *
	 * @return 画面名
	 */
	public String referResourceArrRefresh() {
		FacesUtils.setRequest("agentName", agentName);
		if (NetworkUtils.isNotNull(networkDefineDto.getEffectDate())) {
			FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
		} else {
			FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
		}
		// This call also rebuilds maxResourceNumArr from the current resource list, and
		// refreshMaxAmountUsed below relies on that. Keep this order.
		getResourceNmItems();
		// リソース情報を設定する
		setResourceData(networkDefineDto);
		// 最大使用数を反映する
		refreshMaxAmountUsed();

		return "networktoresource";
	}

	/**
	 * リソース一覧を格納する変数をsetter
	 *
	 * @param resourceItems
	 */
	public void setResourceItems(List<SelectItem> resourceItems) {
		this.resourceItems = resourceItems;
	}

	/**
	 * リソース一覧を格納する変数をgetter
	 *
	 * @return リソ名IDの一覧
	 */
	public List<SelectItem> getResourceItems() {
		if (resourceItems == null) {
			resourceItems = new ArrayList<SelectItem>();
		}
		return resourceItems;
	}

	/**
	 * 検索条件に一致する、リソース名一覧の Listを作成する
	 *
	 * @return リソース名一覧
	 */
	private List<SelectItem> getResourceNmItems() {
		resourceItems = new ArrayList<SelectItem>();
		Condition condResource = new Condition(1, 10, new NetworkDefineDto(), new NetworkDefineDto());
		condResource.getKeyDto().setAgentName(getAgentName());
		try {
			resourceItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
			StringBuffer strBuf = new StringBuffer();
			for (ResourceDto resource : networkDefineService.referResourceList(userInfo, condResource)) {
				SelectItem si = new SelectItem();
                si.setLabel(NetworkUtils.generateItemLabel(resource.getResourceName(), resource.getResourceId()));
				si.setValue(resource.getResourceId());
				resourceItems.add(si);
				// This writes the format that refreshMaxAmountUsed parses. A comma or semicolon
				// inside an ID would break that parsing.
				strBuf.append(resource.getResourceId()).append(",").append(resource.getMaxAmountUsed())
						.append(";");
			}
			maxResourceNumArr = strBuf.toString();
		} catch (ServiceException e) {
			//do nothing
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return resourceItems;
	}

	/**
	 * リソースIDと最大使用数の文字列
	 */
	public String getMaxResourceNumArr() {
		return maxResourceNumArr;
	}

	/**
	 * リソースIDと最大使用数の文字列
	 */
	public void setMaxResourceNumArr(String maxResourceNumArr) {
		this.maxResourceNumArr = maxResourceNumArr;
	}

	/**
	 * ソートキーをクエリに設定する
	 *
	 * @param cond 条件情報
	 */
	private void setSortField(Condition cond) {
		// Existing sort keys are cleared first, so only the current key and direction apply.
		cond.initSortKey();
		cond.addSortKey(sortKey, sortType);
	}

    /**
	 * 検索結果のネットワークList
	 *　先行ネットワークID・リソースIDをListに追加する
	 * @param result ネットワークリスト
	 * @param cond 検索条件
	 * @return result ネットワークリスト
	 */
	private SearchResult handleNetworkList(SearchResult result, Condition cond) {
		// Rows sharing a network ID are merged into the first DTO seen for that ID. Its
		// preceding-network and resource ID lists gain each non-null value once; later duplicates
		// are skipped. The order of first appearance is kept. For example, rows (N1,P1,R1),
		// (N1,P2,R1) become one N1 with [P1,P2] and [R1].
		List pageList = result.getPageList();
		if(NetworkUtils.isNullOrEmpty(pageList)) {
			return result;
		}
		// key:ネットワークID value:ネットワーク定義DTO
		Map<String, NetworkDefineDto> netIdMap = new HashMap<String, NetworkDefineDto>();
		List<NetworkDefineDto> resultList = new ArrayList<NetworkDefineDto>();
		for(Iterator it = pageList.iterator(); it.hasNext(); ) {
			NetworkDefineDto dto = (NetworkDefineDto)it.next();
			String networkId = dto.getNetworkId();
			String preNetworkId = dto.getPreNetworkId();
			String resourceId = dto.getResourceId();
			if(netIdMap.containsKey(networkId)) {
				NetworkDefineDto existDto = netIdMap.get(networkId);
				List<String> preNetworkIdList = existDto.getPreNetworkIdList();
				List<String> resourceIdList = existDto.getResourceIdList();
				if(NetworkUtils.isNotNull(preNetworkId)
						&& ! preNetworkIdList.contains(preNetworkId)) {
					preNetworkIdList.add(preNetworkId);
				}
				if(NetworkUtils.isNotNull(resourceId)
						&& ! resourceIdList.contains(resourceId)) {
					resourceIdList.add(resourceId);
				}
			} else {
				
				netIdMap.put(networkId, dto);
				if(NetworkUtils.isNotNull(preNetworkId)){
					dto.getPreNetworkIdList().add(preNetworkId);
				}
				if(NetworkUtils.isNotNull(resourceId)){
					dto.getResourceIdList().add(resourceId);
				}

				resultList.add(dto);
			}
		}
		// A new result is built from the merged list with the restored page count, so paging
		// counts networks, not raw rows.
		return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
	}
	/**
	 * Search ボタンが選択された時の処理
	 * @return 画面名
	 */
	public String referNetworkDefineList() {
		LogWriter.methodStart();
		
		int tempPageCount = 0;
		try {
			setTableId("dnt002");
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

			networkChartFlag = "0";
			
			NetworkDefineDto searchDto = createSearchConditoinDto();
			searchDto.setAgentName(this.getAgentName());
			searchDto.setMonitorId(getMonitorId());
			if (searchDto.getSystemQualifier() != null) {
				// Backslashes are doubled before the value is used as a search condition.
				searchDto.setSystemQualifier(
						searchDto.getSystemQualifier().replace("\\", "\\\\"));
			}
			int pageCount = this.userInfo.getUserProfile().getDisplistNum();
			NetworkDefineDto tempNetworkSearchDto=null;
			if(NetworkUtils.isNull(relatedId)) {
				tempNetworkSearchDto = (NetworkDefineDto)this.userInfo.getSearchHistoryDefineList().get("networkDefine");
			}
			if(tempNetworkSearchDto!=null){
			    //検索履歴の表示件数を使用する
				pageCount=tempNetworkSearchDto.getPageCount();
			}
			// The profile or history page count is applied only on a first display, and not when
			// the user has just changed the page count.
			if("0".equals(newFlag) && !"1".equals(this.pageCntRefresh)) {
				cond.setPageCount(pageCount);
			}
			searchDto.setChart(false);
			tempPageCount = cond.getPageCount();
			// The page count is zeroed before the service call, so the service is asked for every
			// row. One network can span several rows, one per preceding network and per resource,
			// so paging has to happen after handleNetworkList merges them. The saved value is put
			// back on success and in both catch blocks.
			cond.setPageCount(0);
                        // After an explicit search, the new conditions replace the saved history.
                        // Otherwise the saved history is reused, and only effective date, group,
                        // effective flag, chart flag, agent and monitor are taken from the current
                        // input. History is never read or written while relatedId is set.
                        if(hasSearch) {
                                searchDto.setPageCount(tempPageCount);
                                if(NetworkUtils.isNull(relatedId)) {
                                	this.userInfo.getSearchHistoryDefineList().put("networkDefine", searchDto);
                                }
                        } else
                        {
                                if(NetworkUtils.isNull(relatedId)) {
                                	tempNetworkSearchDto = (NetworkDefineDto)this.userInfo.getSearchHistoryDefineList().get("networkDefine");
                                }
                                if(tempNetworkSearchDto!=null) {
                                        //有効日付・ネットワークグループ
                                        tempNetworkSearchDto.setEffectDate(searchDto.getEffectDate());
                                        tempNetworkSearchDto.setGroupIdHid(searchDto.getGroupIdHid());
                                        //有効
                                        tempNetworkSearchDto.setEffectiveFlag(searchDto.getEffectiveFlag());
                                        tempNetworkSearchDto.setChart(false);
                                        tempNetworkSearchDto.setAgentName(this.getAgentName());
                                        tempNetworkSearchDto.setMonitorId(this.getMonitorId());
                                        searchDto = tempNetworkSearchDto;
                                }
                                searchDto.setPageCount(tempPageCount);
                                if(NetworkUtils.isNull(relatedId)) {
                                	this.userInfo.getSearchHistoryDefineList().put("networkDefine", searchDto);
                                }
                        }
                        // The flag is cleared so the next call without a new search reuses
                        // history.
                        hasSearch = false;
			if (NetworkUtils.isNotNull(relatedId)) {
				searchDto.setRelatedId(relatedId);
			}
			cond.setKeyDto(searchDto);
			setSortField(cond);
			// コンディション情報をもとにデータベースからDTOListを取得する
			searchResult =  networkDefineService.referNetworkDefineList(userInfo,cond);
			cond.setPageCount(tempPageCount);
			//検索結果は画面へ返す結果によって、もう一度加工が必要です
			searchResult=handleNetworkList(searchResult, cond);
			List pageList = searchResult.getPageList();
			if (NetworkUtils.isNullOrEmpty(pageList)) {
				FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
			} else {
				String sortSql = cond.getSortSql();
				if (NetworkUtils.isNotNull(sortSql)) {
					// The merged list columns cannot be sorted by SQL, so sorting is redone in
					// memory. Resource is checked first, so a sort clause naming both resource and
					// precedeNetworkId sorts by resource.
					if (-1 < sortSql.indexOf("resource")) {
						NetworkUtils.sortNetworkList(pageList, 1, sortType);
					} else if (-1 < sortSql.indexOf("precedeNetworkId")) {
						NetworkUtils.sortNetworkList(pageList, 0, sortType);
					}
				}
			}
			if(NetworkUtils.isNotNull(getNetWorkListChartFlg()) 
					&& getNetWorkListChartFlg().equals("isChart")) {
				return referNetworkDefineListChart();
			}
		} catch (ServiceException e) {
			cond.setPageCount(tempPageCount);
			searchResult = new SearchResult(0);
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			cond.setPageCount(tempPageCount);
			outputMessage(10000006L);
			return "networkDefine_list";
		}
		LogWriter.methodEnd();
		return "networkDefine_list";
	}

	/**
	 * チャートに戻る
	 * @return outcome (String)
	 */
	public String referNetworkDefineListChart() {
		LogWriter.methodStart();
		this.networkChartFlag = "1";

		// 「ジョブ・ネットワーク 検索画面」へ遷移する場合、直前の検索条件を検索画面に表示する
		if (NetworkUtils.isNull(this.relatedId)) {
			// The saved search is marked as a chart return and given the current agent and
			// monitor, so the search screen shows it as it was.
			NetworkDefineDto tempNetworkSearchDto = (NetworkDefineDto) this.userInfo
					.getSearchHistoryDefineList().get("networkDefine");
			if(tempNetworkSearchDto!=null){
				tempNetworkSearchDto.setChart(true);
				tempNetworkSearchDto.setAgentName(this.getAgentName());
				tempNetworkSearchDto.setMonitorId(this.getMonitorId());
				this.userInfo.getSearchHistoryDefineList().put("networkDefine", tempNetworkSearchDto);
			}
		}
		LogWriter.methodEnd();
		return "networkDefine_chart";
	}

	/**
	 * 有効日リストを取得する
	 * @return outcome (String)
	 */
	public String referEffectDateList() {
		LogWriter.methodStart();
		try {
			this.setTableId("dnt003");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
				this.userInfo,this.tableId));

			String networkId = FacesUtils.getRequestParameter("networkId");
			// Without a request networkId, the network already set on effectDto is used.
			if(NetworkUtils.isNotNull(networkId)){
				effectDto.setNetworkId(networkId);
			}

			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(getAgentName());
			requestDto.setNetworkId(effectDto.getNetworkId());
			requestDto.setEffectFlag(NetworkUtils.EFFECT_FLG);

			valDayList = networkDefineService.referEffectDateList(userInfo, requestDto);
			// An empty result is not an error; it only shows message 6.
			if( valDayList.isEmpty() ){
				outputMessage(6L);
			}
		} catch (ServiceException e) {
			// valDayList keeps its previous instance when the service throws, so it must be
			// non-null before this call.
			valDayList.clear();
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			valDayList.clear();
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "validationDay_list";
	}

	/**
	 * モード：新規作成、更新　
	 * 　　　　 ネットワーク定義情報
	 * フロー②
	 * @return outcome (String)
	 */
	public String referNetworkDefine() {
		LogWriter.methodStart();
		try {
			// リソース名称一覧を取得する
			this.getResourceNmItems();
			FacesUtils.setRequest("agentName", this.agentName);
			FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
			// パラメータの取得、チャートのフロー②ジョブディティールリストからの呼び出し	

			networkRefreshFlag = "0";
			netGroupDisabled = "0";
			jobRefreshFlag = "0";
			String networkId = FacesUtils.getRequestParameter("networkId");
			String effectiveNumber = FacesUtils.getRequestParameter("effectiveNumber"
					);
			

			// With no networkId in the request, the saved C values are tried first; an effective
			// number of "0" counts as no saved network, so the O values are used instead.
			if(!NetworkUtils.isNotNull(networkId)){
				networkId = networkIdC;
				effectiveNumber = effectNumberC;
				if (NetworkUtils.isNotNull(networkId) && "0".equals(effectiveNumber)){
					networkId = null;
				}
			}

			if(!NetworkUtils.isNotNull(networkId)){
				networkId = networkIdO;
				effectiveNumber = effectNumberO;
			}

			// editMode is compared by reference, so this branch only runs when editMode holds the
			// same String instance as the literal.
			if(!NetworkUtils.isNotNull(networkId) && "select" == editMode){
				networkId = networkDefineDto.getNetworkId();
				effectiveNumber = String.valueOf(networkDefineDto.getEffectiveNumber());
				networkRefreshFlag = "1";
			}

			if(NetworkUtils.isNotNull(networkId)){

				NetworkDefineDto requestDto = new NetworkDefineDto();
				requestDto.setAgentName(getAgentName());
				requestDto.setNetworkId(networkId);
				// effectiveNumber must be a numeric string here, or parseInt throws and the outer
				// catch reports message 10000006.
				requestDto.setEffectiveNumber(Integer.parseInt(effectiveNumber));

				//基準日付
				if(!NetworkUtils.isNotNull(baseDate)){
					baseDate = FacesUtils.getRequestParameter("baseDate");
				}
				requestDto.setBaseDate(baseDate);

				try {
					editMode = "update";
					// The result replaces networkDefineDto; a null result switches to create mode
					// with an empty DTO and reports the ID as not found.
					networkDefineDto = networkDefineService.referNetworkDefine(userInfo, requestDto);
					// 該当サービス情報なし
					if (NetworkUtils.isNull(networkDefineDto)) {
						// 新規に変更する
						editMode = "create";
						networkDefineDto = new NetworkDefineDto();
						String[] param = {networkId};
						FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, (Object[]) param));
					} else {
						// 新規の有効日
						FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
					}
				} catch (ServiceException e) {
					networkRefreshFlag = "0";
					FacesUtils.addErrorMessage(e.getMessage());
					// networkDefineDto still holds its value from before the call, because the
					// assignment never happened, so its ID and effect date carry over into the new
					// empty DTO.
					String netId = networkDefineDto.getNetworkId();
					String effectDay = networkDefineDto.getEffectDate();
					networkDefineDto = new NetworkDefineDto();
					networkDefineDto.setNetworkId(netId);
					networkDefineDto.setEffectDate(effectDay);
				}
			} else {
				// 新規追加モードに変更する
				editMode = "create";
				networkDefineDto = new NetworkDefineDto();

				//基準日付
				if(!NetworkUtils.isNotNull(baseDate)){
					baseDate = FacesUtils.getRequestParameter("baseDate");
				}
				networkDefineDto.setBaseDate(baseDate);

			}

			// 更新用データを作成する
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();

			// ジョブ情報を生成する
			jobInfoMap.clear();
			preJobInfoList.clear();
			recJobInfoList.clear();

			// Each job is stored under its current number and starts with edit mode 3 and a
			// new-to-old entry mapping the number to itself.
			for (TmJobInfoDto jobInfo : networkDefineDto.getJobInfoList()) {

				recJobInfoList.add(jobInfo);
				// 復準ジョブ属性以外
				if (!NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, jobInfo.getRecJobAttr())) {
					preJobInfoList.add(jobInfo);
				}
				jobNoEditModeMap.put(jobInfo.getJobNumber(), 3);
				newOldJobNoMap.put(jobInfo.getJobNumber(), jobInfo.getJobNumber());

				jobInfoMap.put(jobInfo.getJobNumber(), jobInfo);
			}
			jobInfoDto = new TmJobInfoDto();
			this.isStartSet = true;

			// 前後プラグイン情報
			pluginItems = null;

			// コピー判定
			String copyFlag = FacesUtils.getRequestParameter("copyFlag");
			if (NetworkUtils.isNull(copyFlag)) copyFlag = "0";
			// In copy mode the loaded jobs stay but the ID, effect date and effective number are
			// blanked, so saving creates a new network.
			if (copyFlag.equals("1")) {
				// 空設定とする
				networkDefineDto.setNetworkId("");
				networkDefineDto.setEffectDate("");
				networkDefineDto.setEffectiveNumber(0);
				networkDefineDto.setEffectDateForUpdate(null);
				setSaveNetworkDto(new NetworkDefineDto());
				// 編集モードを[新規作成]に設定
				editMode = "create";
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}

		// フレームのリフレッシュを設定する
		setFrameRefresh("true");
		// Escaping runs even after an exception, so networkDefineDto must not be null here.
		escapteNetworkDefineDetail(networkDefineDto);
		LogWriter.methodEnd();
		return "networkDefine_edit";
	}


	/**
	 * ネットワーク定義情報の表示項目をエスケープする
	 */
	private void escapteNetworkDefineDetail(NetworkDefineDto networkDefineDto){
		// ユーザフィールド
		networkDefineDto.setUserField(StringUtils.toEscape(networkDefineDto.getUserField()));
		// ネットワーク詳細
		networkDefineDto.setNetworkDetail(StringUtils.toEscape(networkDefineDto.getNetworkDetail()));
		// プラグインパラメータ(事前)
		if(networkDefineDto.getBeforePluginFlag()){
			networkDefineDto.setBeforePluginParam(StringUtils.toEscape(networkDefineDto.getBeforePluginParam()));
		}
		// プラグインパラメータ(事後)
		if(networkDefineDto.getAfterPluginFlag()){
			networkDefineDto.setAfterPluginParam(StringUtils.toEscape(networkDefineDto.getAfterPluginParam()));
		}
	}

	/**
	 * チャート、サービス登録/更新
	 *
	 * @return outcome (String)
	 */
	public String updAndRegChart() {
		LogWriter.methodStart();
		try {
			// モード：新規作成
			if (editMode.equals("create")) {
				networkDefineDto = new NetworkDefineDto();
				networkDefineDto.setNetworkId(networkIdNew);
				networkDefineDto.setNetworkComment("");
				networkDefineDto.setStime(null);

				saveNetworkDto = new NetworkDefineDto();

			} else if (editMode.equals("update")) {

				// 情報を更新するために最新情報表示
				referNetworkDefine();

				// ネットワークIDがDBより消された場合
				if (networkDefineDto.getNetworkId() == null) {
					networkDefineDto.setNetworkId(networkIdC);
					editMode = "update";
					return "networkDefine_edit";
				}
				// The timestamps saved earlier, not the reloaded ones, are sent with the update.
				networkDefineDto.setLastUpdDate(lastUpdDateC);
				networkDefineDto.setLastUpdTime(lastUpdTimeC);
			}
		updateNetworkDefine();

		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "networkDefine_edit";
	}

	/**
	 * モード：新規作成、更新
	 * ネットワーク定義情報
	 *
	 * @return outcome (String)
	 */
	public String referJobList() {
		LogWriter.methodStart();
		try {
			// 有効日が選択されている場合、ネットワーク定義情報画面に遷移
			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(agentName);
			requestDto.setNetworkId(networkDefineDto.getNetworkId());
			requestDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());

			try {
				editMode = "update";
				networkDefineDto = networkDefineService.referNetworkDefine(userInfo, requestDto);
				// 該当サービス情報なし
				if (NetworkUtils.isNull(networkDefineDto)) {
					// 新規に変更する
					editMode = "create";
					networkDefineDto = new NetworkDefineDto();
					String[] param = {requestDto.getNetworkId()};
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, (Object[]) param));
				} else {
					// 新規の有効日
					FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
				}
			} catch (ServiceException e) {
				networkRefreshFlag = "0";
				FacesUtils.addErrorMessage(e.getMessage());
				// Unlike referNetworkDefine, a service error here drops the network ID as well.
				networkDefineDto = new NetworkDefineDto();
			}



			// 更新用データを作成する
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();

			// ジョブ情報を生成する
			jobInfoMap.clear();
			preJobInfoList.clear();
			recJobInfoList.clear();

			// Job maps are rebuilt as in referNetworkDefine; jobNoEditModeMap and newOldJobNoMap
			// are added to but never cleared.
			for (TmJobInfoDto jobInfo : networkDefineDto.getJobInfoList()) {

				recJobInfoList.add(jobInfo);
				// 復準ジョブ属性以外
				if (!NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, jobInfo.getRecJobAttr())) {
					preJobInfoList.add(jobInfo);
				}
				jobNoEditModeMap.put(jobInfo.getJobNumber(), 3);
				newOldJobNoMap.put(jobInfo.getJobNumber(), jobInfo.getJobNumber());

				jobInfoMap.put(jobInfo.getJobNumber(), jobInfo);
			}
			this.jobInfoDto = new TmJobInfoDto();
			this.isStartSet = true;
			// 前後プラグイン情報
			pluginItems = null;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "networktojoblist";

	}
	/**
	 * ネットワーク定義付属情報①
	 * @return outcome (String)
	 */
	public String referNetAttribute1(){
		try{
			// 有効日が選択されている場合、ネットワーク定義情報画面に遷移
			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(agentName);
			requestDto.setNetworkId(networkDefineDto.getNetworkId());
			requestDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());

			try {
				editMode = "update";
				networkDefineDto = networkDefineService.referNetworkDefine(userInfo, requestDto);
				// 該当サービス情報なし
				if (NetworkUtils.isNull(networkDefineDto)) {
					// 新規に変更する
					editMode = "create";
					networkDefineDto = new NetworkDefineDto();
					String[] param = {requestDto.getNetworkId()};
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, (Object[]) param));
				} else {
					// 新規の有効日
					FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
				}
				// ネットワーク定義情報　ユーザフィールド、ネットワーク詳細、事前処理引数、事後処理引数をエスケープ
				escapteNetworkDefineDetail(networkDefineDto);
			} catch (ServiceException e) {
				networkRefreshFlag = "0";
				FacesUtils.addErrorMessage(e.getMessage());
				networkDefineDto = new NetworkDefineDto();
			}


			// 更新用データを作成する
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		return "networktonetattr1";

	}

	/**
	 * ネットワークからリソース一覧にリフレッシュ
	 * @return outcome (String)
	 */
	public String referResource(){
		LogWriter.methodStart();
		try {
			// 有効日が選択されている場合、ネットワーク定義情報画面に遷移
			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(agentName);
			requestDto.setNetworkId(networkDefineDto.getNetworkId());
			requestDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());

			try {
				editMode = "update";
				networkDefineDto = networkDefineService.referNetworkDefine(userInfo, requestDto);
				// 該当サービス情報なし
				if (NetworkUtils.isNull(networkDefineDto)) {
					// 新規に変更する
					editMode = "create";
					networkDefineDto = new NetworkDefineDto();
					String[] param = {requestDto.getNetworkId()};
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, (Object[]) param));
				} else {
					// 新規の有効日
					FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
				}
			} catch (ServiceException e) {
				networkRefreshFlag = "0";
				FacesUtils.addErrorMessage(e.getMessage());
				networkDefineDto = new NetworkDefineDto();
			}
			// リソース名称一覧を取得する
			this.getResourceNmItems();

			// 更新用データを作成する
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();

		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();

		return "networktoresource";
	}

	/**
	 * ジョブ・ネットワーク定義画面に戻る
	 * @return outcome (String)
	 */
	public String refreshJobList()
	{
		try {
			this.setTableId("dnt009");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
				this.userInfo,this.tableId));
		} catch (Exception e) {
			outputMessage(10000006L);
		}
		return "networktojoblist";
	}


	/**
	 * ネットワーク定義付属情報①に戻る
	 * @return String (画面ID)
	 */
	public String refreshNetAttribute1()
	{
		return "networktonetattr1";
	}

	/**
	 * リソース一覧に戻る
	 * @return outcome (String)
	 */
	public String refreshResource()
	{
		return "networktoresource";
	}

	/**
	 * ジョブ情報リストを更新する
	 * @param jobNumber 設定ジョブ番号
	 * @param selJobNumber 選択ジョブ番号
	 */
	private void updateJobInfoList(int jobNumber, int selJobNumber ) {

		// The DTO's job list is cleared and rebuilt from jobInfoMap, so any job missing from the
		// map disappears from the list.
		ArrayList<TmJobInfoDto> jobInfoList = networkDefineDto.getJobInfoList();
		jobInfoList.clear();
		preJobInfoList.clear();
		recJobInfoList.clear();

		// ジョブ番号のリスト
		ArrayList<Integer> jobNoList = new ArrayList<Integer>();
		// ノーマルジョブ情報
		for (int key : jobInfoMap.keySet() ) {
			jobNoList.add(key);
		}
		// Keys are sorted so the rebuilt list runs in ascending job number, e.g. keys {30, 10, 20}
		// give 10, 20, 30.
		Collections.sort( jobNoList ); // ソート

		for (int key: jobNoList) {
			// ノーマルジョブ情報
			TmJobInfoDto jobInfoDto = jobInfoMap.get(key);

			int[] arrNumber = jobInfoDto.getArrPreJobNumber();	//先行ジョブ
			int recJobNum =jobInfoDto.getRecJobNumber(); 		//復準ジョブ

			// 復旧ジョブの場合
			if (selJobNumber != 0 && recJobNum == selJobNumber ) {
				// 復準ジョブ番号
				jobInfoDto.setRecJobNumber(jobNumber);
			}

			// A selJobNumber of 0 disables both the predecessor and the recovery rewrite; matching
			// slots are rewritten in the shared array.
			for (int i = 0;  i < 6; i++) {
				if (selJobNumber != 0 && selJobNumber == arrNumber[i] ) {
					// 先行のジョブが変更された
					arrNumber[i] = jobNumber;
				}
			}
			// preJobInfoList and recJobInfoList stay empty after this method.
			jobInfoList.add(jobInfoDto);
		}
	}

	/**
	 * ジョブ番号を再割り当て
	 * @return outcome (String)
	 */
	public String reJobNumber() {
		LogWriter.methodStart();
		try {
			this.setTableId("dnt009");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
				this.userInfo,this.tableId));

			// ジョブ情報リストを取得する
			ArrayList<TmJobInfoDto> jobInfoList = networkDefineDto.getJobInfoList();
			// ジョブ情報のクリア
			jobInfoMap.clear();

			// ジョブ番号の変更内容を設定する
			HashMap<Integer,Integer> changeMap = new HashMap<Integer,Integer>();
			// New job numbers are 10 times the position in list order, so jobs become 10, 20, 30,
			// … with no gaps; a job already holding its position's number keeps it and records no
			// change.
			int i=1;
			for (TmJobInfoDto jobInfo : jobInfoList) {

				// ジョブ番号を取得する
				int oldJobNumber = jobInfo.getJobNumber();
				// 新ジョブ番号を作成する
				int newJobNumber = 10 * (i++);

				// Only renumbered jobs go into changeMap, so the second pass rewrites just the
				// references that point at an old number that actually changed.
				if (oldJobNumber != newJobNumber) {
					// 変更IDの場合
					changeMap.put(oldJobNumber, newJobNumber);	// 変更マッピングを設定する
					jobInfo.setJobNumber(newJobNumber);			// ジョブ番号を新ジョブ番号に設定する
					// 処理モードフラグが3の場合は0に戻す
					if (3 == jobInfo.getProcessModeFlag()) {
						jobInfo.setProcessModeFlag(0);
					}
					jobInfoMap.put(newJobNumber, jobInfo);


					// newOldJobNoMap is keyed by the current number and holds the number the job
					// had when loaded, so the entry is moved to the new key while its value stays
					// fixed.
					if(newOldJobNoMap.containsKey(oldJobNumber)){
						int jobNumber = newOldJobNoMap.get(oldJobNumber);

						newOldJobNoMap.remove(oldJobNumber);
						newOldJobNoMap.put(newJobNumber, jobNumber);

						// jobNoEditModeMap is keyed by the loaded number, not the current one; a
						// mode of 2 is kept, any other mode drops to 0 once the job is renumbered.
						int oldProcessModeFlag = jobNoEditModeMap.get(jobNumber);
						if (2 != oldProcessModeFlag) {
							// 編集モードが2以外の場合は0に設定する
							jobNoEditModeMap.put(jobNumber, 0);
						}
					}

				} else {
					jobInfoMap.put(oldJobNumber, jobInfo);
				}
			}
			// Both lists are cleared here and not refilled in this method.
			preJobInfoList.clear();
			recJobInfoList.clear();

			// 先行ジョブ、復準ジョブを変更する
			for (TmJobInfoDto jobInfo : jobInfoList) {

				// The predecessor array is changed in place, so the job object itself now holds
				// the new numbers.
				int[] arrNumber = jobInfo.getArrPreJobNumber();	//先行ジョブ
				int recJobNum =jobInfo.getRecJobNumber(); 		//復準ジョブ
				// 復準ジョブが設定され、番号が変更された場合
				if (recJobNum != 0 && changeMap.containsKey(recJobNum)) {
					// 復準ジョブ番号
					jobInfo.setRecJobNumber(changeMap.get(recJobNum));
				}
				// Exactly six predecessor slots are read, so the array must hold at least six
				// entries.
				for (i = 0; i < 6; i++) {

					// 変更ジョブか？
					if (changeMap.containsKey(arrNumber[i])) {

						// 先行のジョブが変更された
						arrNumber[i] = changeMap.get(arrNumber[i]);
					}
				}

			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "default";
	}

	/**
	 * ジョブディティールから戻る
	 * @return String (画面ID)
	 */
	public String referJobDetailList()
	{
		try {
			this.setTableId("dnt009");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
				this.userInfo,this.tableId));
		} catch (Exception e) {
			outputMessage(10000006L);
		}
		return "jobdetailtolist";
	}

	/**
	 * ジョブ情報リストから戻る
	 * @return String (画面ID)
	 */
	public String referJobInfoList()
	{
		jobChartFlag = "0";
		try {
			this.setTableId("dnt009");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
				this.userInfo,this.tableId));
		} catch (Exception e) {
			outputMessage(10000006L);
		}
		return "jobInfo_list";
	}

	/**
	 * ジョブ情報を更新する
	 * ※ 遷移なし
	 * @return outcome (String)
	 */
	public String referJobInfoEditData() {
		return "jobInfo_Edit_refresh";
	}

	/**
	 * ネットワーク情報を更新する
	 * ※ 遷移なし
	 * @return outcome (String)
	 */
	public String referNetworkInfoEditData() {
		return "networkInfo_Edit_refresh";
	}

	/**
	 * 分岐ジョブとして復帰
	 * @return String (画面ID)
	 */
	public String updateJobBranch(){
		return "jobInfo_edit";
	}

    /**
     * ジョブ情報参照ボタン操作.
     * @return jobInfo_edit
     */
    public String referJobInfo() {
        LogWriter.methodStart();
        try{
            this.jobRefreshFlag = "0";

            // ジョブ番号取得
            String param = FacesUtils.getRequestParameter("jobNumber");

            int refJobNum = 0;

            if (NetworkUtils.isNull(param)) {
                param = this.jobNumber;
            }

            // With no request parameter and no stored jobNumber, only "select" mode re-shows the
            // current job. In every other mode refJobNum stays 0, so the screen falls into create
            // mode.
            if (NetworkUtils.isNull(param)) {

                // パラメータがなく参照モードの場合、現在のジョブを再参照
                if ("select".equals(this.jobEditMode)) {
                    refJobNum = jobInfoDto.getJobNumber();
                    this.jobRefreshFlag = "1";
                }
            } else {
                refJobNum = Integer.parseInt(param);
            }

            // Cleared first, so a failed map lookup below never leaves the previous job on screen.
            jobInfoDto = null;

            // A job number of 0 means there is no job to show. This happens when no parameter is
            // given and the mode is not "select". The screen then switches to create mode with an
            // empty DTO.
            if (0 == refJobNum) {
                // ジョブ編集モード　新規
                this.jobEditMode = "create";

                jobInfoDto = new TmJobInfoDto();
                selJobNumber = 0;
            } else {
                // ジョブ編集モード　編集
                this.jobEditMode = "update";

                TmJobInfoDto tmp = jobInfoMap.get(refJobNum);
                // The job is edited on a clone. Changes reach jobInfoMap only through
                // updateJobInfo, so abandoning an edit leaves the map untouched.
                jobInfoDto = (TmJobInfoDto) tmp.clone();

                selJobNumber = refJobNum;
            }

            // ジョブ情報表示用設定
            this.jobInfoDto.setAgentName(getAgentName());
            this.jobInfoDto.setNetworkId(this.networkDefineDto.getNetworkId());

            /*
             * 特殊文字のエスケープ
             */
            String tmp = this.jobInfoDto.getUserField();
            tmp = StringUtils.toEscape(tmp);
            this.jobInfoDto.setUserField(tmp);

            // The plugin parameters are escaped only when their plugin flag is set. The user field
            // is always escaped.
            if (this.jobInfoDto.getBeforePluginFlag()) {
                tmp = this.jobInfoDto.getBeforePluginParam();
                tmp = StringUtils.toEscape(tmp);
                this.jobInfoDto.setBeforePluginParam(tmp);
            }
            if (this.jobInfoDto.getAfterPluginFlag()) {
                tmp = this.jobInfoDto.getAfterPluginParam();
                tmp = StringUtils.toEscape(tmp);
                this.jobInfoDto.setAfterPluginParam(tmp);
            }

            this.preJobInfoList.clear();
            this.recJobInfoList.clear();

            // ジョブ複写
            if (isJobCopyFlag()) {
                selJobNumber = 0;
                jobInfoDto.setJobNumber(0);
                jobEditMode = "create";
            }

            // The selected job is left out of both candidate lists, so a job can never point at
            // itself. The recovery list takes every other job. The pre-job list also skips jobs
            // whose recovery attribute marks them as recovery jobs.
            for (TmJobInfoDto preDto : this.networkDefineDto.getJobInfoList()) {

                if (selJobNumber == preDto.getJobNumber()) {
                    continue;
                }
                this.recJobInfoList.add(preDto);
                if (NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, preDto.getRecJobAttr())) {
                    continue;
                }
                this.preJobInfoList.add(preDto);
            }
        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
        }

        LogWriter.methodEnd();
        return "jobInfo_edit";
    }

    /**
     * ジョブ情報更新ボタン操作.
     *
     * @return jobInfo_edit
     */
    public String updateJobInfo() {
        LogWriter.methodStart();

        try{
            // The clone is stored in the map, so later edits to jobInfoDto do not change the saved
            // entry.
            TmJobInfoDto updDto = (TmJobInfoDto) jobInfoDto.clone();

            // 処理モード固定値　0:登録
            updDto.setProcessModeFlag(0);
            int updJobNum = updDto.getJobNumber();

            // A selJobNumber that is not 0 means an existing or copied job was opened. The old
            // number is recorded because the user may have changed the job number.
            if (0 != selJobNumber) {
                // 変更前のジョブ番号を残す
                updDto.setJobNumberOld(selJobNumber);

                // ジョブ更新の場合
                if (this.jobInfoMap.containsKey(selJobNumber)) {
                    // The old key is removed before the put below. This way a renumbered job does
                    // not stay in the map under both numbers.
                    this.jobInfoMap.remove(selJobNumber);

                    this.jobEditMode = "update";

                    // 新規追加される情報場合
                    if (this.newOldJobNoMap.containsKey(updJobNum)) {
                        int orgJobNum = this.newOldJobNoMap.get(updJobNum);
                        int editMode = this.jobNoEditModeMap.get(orgJobNum);
                        // 新規を保持
                        if (3 == editMode) {
                            this.jobNoEditModeMap.put(orgJobNum,
                                                1);
                        }
                    }
                } else {
                    // Only new jobs are limited. The message fires when the map already holds more
                    // than 32 jobs. For example, with 33 jobs stored the add is refused.
                    if (32 <  this.jobInfoMap
                            .size()) {
                        // 既登録のジョブ数と追加するジョブ数が３２より大きい場合

                        String item01 = FacesUtils
                                .getMessageResource("network");
                        String item02 = FacesUtils
                                .getMessageResource("job");
                        String item03 = String.valueOf(32);

                        Object[] messages = new Object[] { item01, item02, item03 };
                        outputMessage(44L, messages);
                        return "jobInfo_edit";
                    }

                    this.jobEditMode = "create";
                }
            } else {
                // 新規登録の場合
                this.jobEditMode = "create";
            }
            // Only positive job numbers are stored. A job saved with number 0 is not put in the
            // map, and the list is still rebuilt without it.
            if (0 < updJobNum) {
                this.jobInfoMap.put(updJobNum, updDto);
            }

            // リストを更新
            updateJobInfoList(updJobNum, selJobNumber);

            // 更新後このページの編集モードを元にもどす
            this.jobEditMode = "select";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
        }

        LogWriter.methodEnd();
        // The reply goes through referJobInfo so the edit screen is refreshed. Because the mode is
        // "select", an empty parameter re-shows the current job.
        return this.referJobInfo();
    }

    /**
     * ジョブ情報削除ボタン操作.
     *
     * @return jobInfo_list
     */
    public String deleteJobInfo() {
        LogWriter.methodStart();

        try{
            // 画面容易変更情報の取得
            this.setTableId("dnt009");
            super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
                    this.userInfo, this.tableId));

            int delJobNum = this.jobInfoDto.getJobNumber();

            // 新規追加される情報を削除場合
            if (this.newOldJobNoMap.containsKey(delJobNum)) {
                int orgJobNum = this.newOldJobNoMap.get(delJobNum);
                int editMode = this.jobNoEditModeMap.get(orgJobNum);
                // A job recorded in newOldJobNoMap gets edit flag 2 under its original number.
                // Jobs not in that map are only removed from jobInfoMap.
                if (2 != editMode) {
                    this.jobNoEditModeMap.put(orgJobNum,
                            2);
                }
            }

            this.jobInfoMap.remove(delJobNum);
            // リストを更新
            updateJobInfoList(delJobNum);

        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
        }

        LogWriter.methodEnd();
        return "jobInfo_list";
    }

    /**
     * ジョブ情報リストを更新する.
     * @param jobNumber ジョブ番号
     */
    private void updateJobInfoList(int jobNumber) {
     // ネットワーク定義情報の取得
        ArrayList<TmJobInfoDto> jobInfoList = this.networkDefineDto
                .getJobInfoList();
        // The list is rebuilt from jobInfoMap in ascending job number order. The map iteration
        // order is not relied on.
        jobInfoList.clear();
        this.preJobInfoList.clear();
        this.recJobInfoList.clear();

        ArrayList<Integer> tmpList = new ArrayList<Integer>();
        for (int tmp : this.jobInfoMap.keySet()) {
            tmpList.add(tmp);
        }
        Collections.sort(tmpList);

        // リストを更新
        for (int num : tmpList) {
            TmJobInfoDto tmpDto = this.jobInfoMap.get(num);
            int[] arrNumber = tmpDto.getArrPreJobNumber();
            int recNumber = tmpDto.getRecJobNumber();

            // ジョブ情報リストから削除されるジョブと同じ番目を持つリカバリジョブ情報をクリア
            if (recNumber == jobNumber) {
                tmpDto.setRecJobNumber(0);
            }
            // Each job has exactly six pre-job slots. Every slot holding the removed number is
            // cleared. For example, {10,20,0,0,0,0} with job 20 removed becomes {10,0,0,0,0,0}.
            for (int index = 0; index < 6; index++) {
                // ジョブ情報リストから削除されるジョブと同じ番目を持つ事前ジョブ情報をクリア
                if (jobNumber == arrNumber[index]) {
                    arrNumber[index] = 0;
                }
            }
            jobInfoList.add(tmpDto);
        }
    }

    /**
     * ネットワーク定義画面の検索条件生成
     *
     * @return ネットワーク定義画面の検索条件DTO
     */
    private NetworkDefineDto createSearchConditoinDto() {
        return this.networkSearchDto;
    }

    /**
     * エラーメッセージを出力する.
     *
     * @param errorCode
     *            エラーコード
     * @param extMessages
     *            拡張メッセージ
     */
    private void outputMessage(long errorCode, Object... extMessages) {
        FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(errorCode,
                1L, extMessages));
    }

    /**
     * ネットワークグループの情報保持と画面遷移ボタン操作する.
     *
     * @return 遷移先画面名
     */
    public String setNetworkGroup() {
        String networkId = this.networkDefineDto.getNetworkId();

        // The agent name and effective date are passed as request attributes for the group screen.
        // When no effective date is set, today's date is used.
        FacesUtils.setRequest("agentName", agentName);

        if (NetworkUtils.isNotNull(this.networkDefineDto.getEffectDate())){
            FacesUtils.setRequest("effectDate", this.networkDefineDto.getEffectDate());
        }else{
            FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
        }
        try{
        NetworkDefineDto updDto = (NetworkDefineDto) this.networkDefineDto
                .clone();

        updDto.setAgentName(getAgentName());
        updDto.setProcessModeFlag(0);
        String oldEffectDate = updDto.getEffectDateForUpdate();
        if (NetworkUtils.isNull(updDto.getEffectDate())) {
            updDto.setEffectDate(NetworkUtils.getCurrentDate());
        }
        // 有効日が変わらない場合は更新、変わる場合は有効連番をクリア
        if (updDto.getEffectDate().equals(oldEffectDate)) {
            updDto.setProcessModeFlag(1);
        } else {
            updDto.setEffectiveNumber(0);
        }

        // リソース情報を設定
        setResManageNetList(updDto);

        // 事前ジョブ情報を設定
        setPreNetworkList(updDto);

        // データ待ち情報を設定
        setDataWaitList(updDto);

        // グループＩＤ取得
        String groupId = this.networkDefineService.referNetworkGroupId(
                this.userInfo, networkId, updDto);
        // A null group ID leaves the group ID input disabled ("0"). Otherwise the input is enabled
        // and the ID is copied back into the screen DTO.
        if (null == groupId) {//グループＩＤがnullの場合、グループＩＤ入力項目は無効
            netGroupDisabled = "0";
        } else {
            netGroupDisabled = "1";
            this.networkDefineDto.setGroupId(groupId);
        }
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
         } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
        }
        return "network_attribute1";
    }

    /**
     * ネットワークグループ定義画面の編集時チェック処理.
     *
     * @param editDto
     *            画面編集情報
     * @param checkMode
     *            チェックモード
     * @return 編集結果
     * @throws ServiceException 例外
     */
    private boolean networkEditCheck(NetworkDefineDto editDto, int checkMode)
            throws ServiceException {

        boolean result = false;

        String effectDateEd = editDto.getEffectDate();
        String networkId = editDto.getNetworkId();
        int effectiveNumber = editDto.getEffectiveNumber();

        NetworkDefineDto referDto = new NetworkDefineDto();
        referDto.setNetworkId(networkId);

        ArrayList<String> tmpList = new ArrayList<String>();
        ArrayList<Integer> numberList = new ArrayList<Integer>();

        // 同ネットワークの全有効日　より
        String processExpiry = "";
        int processUpd = -1;
        String processNonExpiry = "";
        int index = 0;
        // Active dates are collected in the order the service returns them. maxDate is taken as
        // the last active date, and processUpd is an index into that same order.
        ArrayList<TdEffectiveDto> efList = networkDefineService
                .referEffectDateList(this.userInfo, editDto);
        for (TdEffectiveDto tmp : efList) {
            int number = tmp.getEffectiveNumber();
            numberList.add(number);
            if (NetworkUtils.isEqual(NetworkUtils.EFFECT_FLG, tmp
                    .getEffectFlag())) {
                tmpList.add(tmp.getEffectDate());
                // 現在の有効日と同じ有効連番に取得
                if (editDto.getEffectiveNumber() == number) {
                    processUpd = index;
                    processNonExpiry = tmp.getEffectDate();
                }
                index++;
            } else {
                processExpiry = tmp.getEffectDate();
                // effectiveNumber is overwritten by the serial number of the expired entry. The
                // last expired entry in the list wins. Modes 3 and 4 write this value back.
                effectiveNumber = number;
            }
        }
        String maxDate = "";
        int cntValid = tmpList.size();
        if (0 < cntValid) {
            maxDate = tmpList.get(cntValid - 1);
        }
        int totentry = efList.size();

        // 0:新規登録　Ａ
        if (EFFECT_REGIST == checkMode) {
            // 　同ネットワークアクティブな有効日該当有無
            if (0 < cntValid) {
                if (tmpList.contains(effectDateEd)) {
                    String[] valueEf = NetworkUtils.generateMessageArguments(
                            "effectDate", effectDateEd, true);
                    outputMessage(10400001L, (Object[]) valueEf);
                    return result;
                } else{
                    editDto.setGroupId("");
                }
            }
            else{
                editDto.setEffectDateForUpdate("");
            }
            // アクティブな有効日最大数より小さい
            if (5 <= cntValid) {
                String item01 = FacesUtils
                        .getMessageResource("network");
                String item02 = FacesUtils
                        .getMessageResource("effectDate");
                String item03 = String.valueOf(5);
                Object[] messages = new Object[] { item01, item02, item03 };
                outputMessage(44L, messages);
                return result;
            }

            // 新規よりすでも登録した有効日以降有効日

            if (effectDateEd.compareTo(maxDate) < 0) {
                outputMessage(10400017L);
                return result;
            }

            // 　同ネットワークアクティブな失効日該当有無
            if (NetworkUtils.isNotNull(processExpiry)
                    && processExpiry.compareTo(effectDateEd) < 0) {
                // 失効日以降の有効日で登録しようとすると
                outputMessage(10400015L);
                return result;
            }
            // 新規ネットワークの場合、ジョブ未定義の場合、ダミージョブ作成
            if (editDto.getJobInfoList().isEmpty()) {
                // An empty job list is an error unless the request came from the network chart. In
                // that case a placeholder job, number 10, is added so the network has at least one
                // job.
                if ("0".equals(networkChartFlag)) {
                    // ネットワーク図以外から来たの場合、定時ジョブ必須チェック
                    outputMessage(10400019L);
                    return result;
                }
                TmJobInfoDto defJobDto = new TmJobInfoDto();
                defJobDto.setJobNumber(10);
                defJobDto.setJobId("TEMPJOB");
                defJobDto.setJobAttr(NetworkUtils.JOB_ATTR_NTJDMYA);
                editDto.getJobInfoList().add(defJobDto);
            }
            // 有効連番処理
            Collections.sort(numberList);
            // This finds the smallest positive serial number not yet used. For example, [1,2,4]
            // gives 3 and [2,3] gives 1.
            int serialNumber = 1;
            for (int num : numberList) {
                if (num != serialNumber) {
                    break;
                }
                serialNumber++;
            }
            editDto.setEffectiveNumber(serialNumber);

            // totentry is the record count written to the DTO. It is raised for a new date and
            // lowered for a removal. It is set to 0 when the last active date is removed.
            totentry++;
            result = true;
        } else if (EFFECT_UPDATE == checkMode) {
            // 有効日情報編集時チェック場合
            // 1:有効日情報編集 Ｂ
            // 編集モードの条件
            // 同ネットワークアクティブな有効日該当有無
            if (-1 == processUpd) {
                String[] valueEf = NetworkUtils.generateMessageArguments(
                        "effectDate", effectDateEd, false);
                outputMessage(10400004L, (Object[]) valueEf);
                return result;
            }

            // 同ネットワークアクティブな有効日前有効日有無のチェック
            if (0 < processUpd && effectDateEd.compareTo(tmpList.get(processUpd - 1)) <= 0) {
                outputMessage(10400018L);
                return result;
            }

            // 同ネットワークアクティブな有効日次有効日有無のチェック
            if (processUpd < (cntValid - 1)
                    && tmpList.get(processUpd + 1).compareTo(effectDateEd) <= 0) {
                outputMessage(10400018L);
                return result;
            }

            // 同ネットワークアクティブな失効日該当有無
            if (NetworkUtils.isNotNull(processExpiry)
                    && processExpiry.compareTo(effectDateEd) < 0) {
                // 失効日以降の有効日で更新しようとすると
                outputMessage(10400016L);
                return result;
            }
            result = true;
        } else if (EFFECT_DELETE == checkMode) {
            // 　有効日情報編集時チェック場合
            // 2:有効日情報編集　Ｃ
            // 編集モードの条件
            // 同ネットワークアクティブな有効日該当有無
            if (-1 == processUpd || !effectDateEd.equals(processNonExpiry)) {
                String[] valueEf = NetworkUtils.generateMessageArguments(
                        "effectDate", effectDateEd, false);
                outputMessage(10400004L, (Object[]) valueEf);
                return result;
            }

            totentry--;
            // 最後一レコードの場合
            if (1 == cntValid) {
                totentry = 0;
            }
            result = true;
        } else if (EXPIRY_UPDATE == checkMode) {
            // 　有効日情報編集時チェック場合
            // 3:有効日情報編集　Ｄ
            // 編集モードの条件
            // 同ネットワークの1レコード構造情報件数
            if (0 == totentry) {
                // A total of 0 entries means the network has no effective dates at all, so there
                // is nothing to expire.
                String[] valueEf = NetworkUtils.generateMessageArguments(
                        "network", networkId,
                        false);
                outputMessage(10400004L, (Object[]) valueEf);
                return result;
            }

            // 新規よりすでも登録した有効日以降失効日登録防止

            if (effectDateEd.compareTo(maxDate) < 0) {
                outputMessage(10400020L);
                return result;
            }

            // 既存失効日有無
            if (!NetworkUtils.isNotNull(processExpiry)) {
                // 新規無効日情報の設定
                editDto.setProcessModeFlag(0);
                totentry++;
                // 有効連番処理
                Collections.sort(numberList);
                int serialNumber = 1;
                for (int num : numberList) {
                    if (num != serialNumber) {
                        break;
                    }
                    serialNumber++;
                }
                editDto.setEffectiveNumber(serialNumber);
            } else {
                editDto.setEffectDateForUpdate(processExpiry);
                editDto.setProcessModeFlag(1);
                editDto.setEffectiveNumber(effectiveNumber);
            }
            result = true;
        } else if (EXPIRY_DELETE == checkMode) {
            // 　有効日情報編集時チェック場合
            // 4:有効日情報編集　Ｅ
            // 編集モードの条件
            // 既存失効日有無
            if (NetworkUtils.isNull(processExpiry)) {
                String[] valueEf = NetworkUtils.generateMessageArguments(
                        "expiryDate",
                        effectDateEd, false);
                outputMessage(10400004L, (Object[]) valueEf);
                return result;
            }

            // 失効日の更新
            editDto.setEffectiveNumber(effectiveNumber);

            totentry--;
            result = true;

        } else if (NETWORK_UPDATE == checkMode) {
            // 　有効日情報編集時チェック場合
            // 5:ネットワーク図　Ｆ
            if (-1 == processUpd || !effectDateEd.equals(processNonExpiry)) {
                String[] valueEf = NetworkUtils.generateMessageArguments(
                        "effectDate", effectDateEd, false);
                outputMessage(10400004L, (Object[]) valueEf);
                return result;
            }
            // ジョブＩＤ情報チェック
            if (editDto.getJobInfoList().isEmpty()) {
                outputMessage(10400019L);
                return result;
            }
            result = true;
        }
        // Reached only when a mode's checks pass. If checkMode matches no branch, the count is
        // written and false is returned.
        editDto.setTotentry(totentry);
        return result;
    }

    /**
     * 関連情報のチェック.
     * @param relatedCheckDto 編集情報
     * @return true:正常終了  false:異常終了
     * @throws ServiceException 例外
     */
    private boolean relatedCheck(NetworkDefineDto relatedCheckDto) throws ServiceException {

        // リソース情報を設定
        if (!setResourceData(relatedCheckDto)) {
            return false;
        }
        // データ待ち情報を設定
        if (!setDataWaitData(relatedCheckDto)) {
            return false;
        }

        // 関連チェック １：プラグインＩＤチェック

        if (!this.networkDefineService.referPluginCheck(this.userInfo, relatedCheckDto)) {
            return false;
        }

        // ２：リソースＩＤ情報チェック
        if (!this.networkDefineService.referResourceCheck(this.userInfo, relatedCheckDto)) {
            return false;
        }

        // ３：データ待ちＩＤ情報チェック

        if (!this.networkDefineService.referDataWaitCheck(this.userInfo, relatedCheckDto)) {
            return false;
        }

        // ４：ネットワークグループＩＤ情報チェック

        String networkId = relatedCheckDto.getNetworkId();
        if (!this.networkDefineService.referNetGroupCheck(this.userInfo, networkId, relatedCheckDto)) {
            return false;
        }

        return true;
    }

    /**
     * データ待ち情報設定.
     * @param relatedCheckDto 編集情報
     * @return true:正常終了  false:異常終了
     */
    private boolean setDataWaitData(NetworkDefineDto relatedCheckDto) {
        // データ待ち情報設定
        ArrayList<DataWaitDefineDto> dataList = relatedCheckDto.getDataWaitList();
        // The list is always emptied first, so an empty or null dataWaitArr leaves no data waits.
        dataList.clear();

        // データ待ち情報文字列処理
        if (NetworkUtils.isNotNull(this.dataWaitArr)) {

            // データ待ち情報設定
            DataWaitDefineDto dwDto = null;

            String [] arrDataId = this.dataWaitArr.split(",");
            for (String dataId : arrDataId) {
                // Parsing stops at the first empty ID, and the IDs before it are kept. For
                // example, "A,,B" yields only A. split also drops trailing empty fields.
                if (NetworkUtils.isNull(dataId)) {
                    // データ待ち情報がない
                    return true;
                }
                dwDto = new DataWaitDefineDto();
                dwDto.setDsfdsId(dataId);
                dataList.add(dwDto);
            }
            return true;
        } else {
            // データ待ち情報がない時
            return true;
        }
    }

    /**
     * リソース情報設定.
     * @param relatedCheckDto 編集情報
     * @return true:正常終了  false:異常終了
     */
    private boolean setResourceData(NetworkDefineDto relatedCheckDto) {
        // リソース情報設定
        ArrayList<TmResManageNDto> resNetList = relatedCheckDto.getRmNetList();
        // The list is always emptied first, so a blank resourceArr yields no resources.
        resNetList.clear();

        // リソース情報文字列処理
        if (NetworkUtils.isNotNull(this.resourceArr)) {
            String[] arrOuter = this.resourceArr.split(";");
            String[] arrInner;

            // リソース情報設定
            TmResManageNDto rmDto = null;
            byte[] releaseType = null;
            int amountUsed;
            int maxAmountUsed;
            String resourceId;

            for (String inner : arrOuter) {
                // Each element is read from its end: release type, amount used, maximum amount,
                // ID. For example, "R1,10,3,1" gives ID R1, maximum 10, used 3, automatic release.
                // Any type other than "1" is manual.
                arrInner = inner.split(",");
                int i = arrInner.length;
                // An element with fewer than four fields ends parsing but keeps the earlier
                // resources. A non-numeric amount throws NumberFormatException to the caller.
                if (i < 4) {
                    // リソース情報がない
                    return true;
                }

                // リリースタイプフラグ
                if ("1".equals(arrInner[--i])) {
                    releaseType = NetworkUtils.RELEASE_TYPE_AUTO;
                } else {
                    releaseType = NetworkUtils.RELEASE_TYPE_MANUAL;
                }

                // 使用量
                amountUsed = Integer.parseInt(arrInner[--i]);

                // 最大使用量
                maxAmountUsed = Integer.parseInt(arrInner[--i]);

                // ID
                resourceId = arrInner[--i];

                rmDto = new TmResManageNDto();
                rmDto.setReleaseType(releaseType);
                rmDto.setAmountUsed(amountUsed);
                rmDto.setMaxAmountUsed(maxAmountUsed);
                rmDto.setResourceId(resourceId);

                resNetList.add(rmDto);
            }
            return true;
        } else {
            // リソース情報がない時
            return true;
        }
    }
    

    /**
     * update the network
     * 
     * @return navigation
     */
    public String updateNetworkDefine() {
        LogWriter.methodStart();
        // mode save
        String editModeBackup = editMode;

        FacesUtils.setRequest("agentName", agentName);
        if (NetworkUtils.isNotNull(networkDefineDto.getEffectDate())) {
            FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
        } else {
            FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
        }

        try {
            // related check
            NetworkDefineDto relatedCheckDto = (NetworkDefineDto) networkDefineDto
                .clone();
            relatedCheckDto.setAgentName(getAgentName());
            
            boolean isRelatedCheck = false;
            // A failed related check shows message 10400007 and reloads the lists the page needs
            // before it returns.
            if (!relatedCheck(relatedCheckDto)) {
                isRelatedCheck = true;
            }
            if (isRelatedCheck) {
                outputMessage(10400007L);
                setFrameRefresh("false");
                getResourceNmItems();
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }
            
            // Parameter check, set viewmode
            getResourceNmItems();

            // check mode: 0 = create, 5 = update
            int checkMode = EFFECT_REGIST;

            NetworkDefineDto editDto = (NetworkDefineDto) networkDefineDto.clone();
            editDto.setAgentName(getAgentName());
            editDto.setGroupId(networkDefineDto.getGroupId());
            // processModeFlag setting and pretreatment
            editDto.setProcessModeFlag(0);
            // Read before the empty date is replaced by today, so a blank old date never matches
            // today by accident.
            String oldEffectDate = editDto.getEffectDateForUpdate();
            if (NetworkUtils.isNull(editDto.getEffectDate())) {
                // effectDate : Today
                editDto.setEffectDate(NetworkUtils.getCurrentDate());
                networkDefineDto.setEffectDate(NetworkUtils.getCurrentDate());
            }
            // The same date as before means the existing record is edited (flag 1, check mode 5).
            // A new date means a new record with effectiveNumber reset to 0.
            if (editDto.getEffectDate().equals(oldEffectDate)) {
                editDto.setProcessModeFlag(1);
                checkMode = NETWORK_UPDATE;
            } else {
                editDto.setEffectiveNumber(0);
            }

            // the class , jobcate can not null
            editDto.setKlass(networkDefineDto.getKlass());
            editDto.setSystemQualifier(networkDefineDto.getSystemQualifier());

            if (!networkEditCheck(editDto, checkMode)) {
                // error -- Back to inputing page
                setResManageNetList(editDto);
                setPreNetworkList(editDto);
                setDataWaitList(editDto);
                editMode = editModeBackup;
                setFrameRefresh("false");
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }
            // if the mode is create
            if (EFFECT_REGIST == checkMode) {
                editMode = "create";
                editDto.setLastUpdDate("");
                editDto.setLastUpdTime("");
                editDto.setLastUpdUid(getUserId());
            } else {
                editMode = "update";
                editDto.setLastUpdUid(getUserId());
            }
            // resource management network list
            boolean checkResult = setResManageNetList(editDto);
            if (!checkResult) {
                editMode = editModeBackup;
                setFrameRefresh("false");
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }
            
            // the input previous and next netwofk
            checkResult = setPreNetworkList(editDto);
            if (!checkResult) {
                editMode = editModeBackup;
                setFrameRefresh("false");
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }

            // DataWait List
            checkResult = setDataWaitList(editDto);
            if (!checkResult) {
                editMode = editModeBackup;
                setFrameRefresh("false");
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }
            // Product network link list
            setPluginNetList(editDto);
            // JonInfoList
            setJobInfoList(editDto);

            // Both the network-exists and data-wait checks return to the page once and record this
            // in checkedNetworkID. On the next submit the same check is skipped, so the user can
            // go on after seeing the warning.
            if ("create".equals(editMode)) {
                if ("create".equals(editModeBackup)) {
                    // The existence check runs only when the screen was already in create mode and
                    // has not checked yet. A value of 1 means the warning was shown.
                    if (0 == checkedNetworkID) {
                        // NetworkId check
                        checkIsExistedNetwork();
                        if (1 == getIsExistedNetwork()) {
                            checkedNetworkID = 1;
                            editMode = editModeBackup;
                            setFrameRefresh("false");
                            getNetworkGroupId();
                            LogWriter.methodEnd();
                            return "joblisttonetwork";
                        }
                    }
                }
                // DataWait check
                if (2 != checkedNetworkID) {
                    checkIsExistedDataWait(editDto);
                    if (1 == getIsExistDataWait()) {
                        checkedNetworkID = 2;
                        editMode = editModeBackup;
                        setFrameRefresh("false");
                        getNetworkGroupId();
                        return "joblisttonetwork";
                    }
                }
                // NetGroup list
                if (NetworkUtils.isNull(editDto.getEffectDateForUpdate())) {
                    checkResult = setNetGroupList(editDto);
                    if (!checkResult) {
                        editMode = editModeBackup;
                        setFrameRefresh("false");
                        getNetworkGroupId();
                        LogWriter.methodEnd();
                        return "joblisttonetwork";
                    }
                }
                // EffectDateList
                editDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
                checkResult = setEffectDateList(editDto);
                if (!checkResult) {
                    editMode = editModeBackup;
                    setFrameRefresh("false");
                    getNetworkGroupId();
                    LogWriter.methodEnd();
                    return "joblisttonetwork";
                }
                // network group modification
                editDto.setGroupId(networkDefineDto.getGroupId());
                // The secondary check runs only for a new effective date (check mode 0). It is not
                // run for an edit of the same date.
                if (EFFECT_REGIST == checkMode) {
                    // secondary check
                    networkDefineService.registSecondCheck(userInfo, editDto);
                }
                // update other effective dates
                setNetWorkDefine(editDto);
                networkDefineService.updateNetworkDefine(userInfo, editDto, null);
                // effectiveNumber update
                networkDefineDto.setEffectiveNumber(editDto.getEffectiveNumber());
                FacesUtils.setRequest("RESULT_MESSAGE",
                    ErrorMessage.getMessage(10400021L));
            } else {
                if (2 != checkedNetworkID) {
                    checkIsExistedDataWait(editDto);
                    if (1 == getIsExistDataWait()) {
                        checkedNetworkID = 2;
                        editMode = editModeBackup;
                        setFrameRefresh("false");
                        getNetworkGroupId();
                        return "joblisttonetwork";
                    }
                }
                // The log copy falls back to the saved data-wait and job lists when the edit
                // leaves them empty, so the log still shows the values before the change.
                NetworkDefineDto updDtoForLog = (NetworkDefineDto) editDto.clone();
                if (editDto.getDataWaitList().isEmpty()) {
                    updDtoForLog.setDataWaitList(saveNetworkDto.getDataWaitList());
                }
                if (editDto.getJobInfoList().isEmpty()) {
                    updDtoForLog.setJobInfoList(saveNetworkDto.getJobInfoList());
                }
                // update network define
                setNetWorkDefine(editDto);
                
                networkDefineService.updateNetworkDefine(userInfo, editDto, updDtoForLog);
                FacesUtils.setRequest("RESULT_MESSAGE",
                    ErrorMessage.getMessage(10400022L));
            }
        } catch (ServiceException e) {
            setFrameRefresh("false");
            getNetworkGroupId();
            // For error 10200001 the raw service text is shown only when networkChartFlag is "1";
            // otherwise a generic message is shown. networkChartFlag must not be null here.
            if (10200001L == e.getErrorCode()) {
                if (networkChartFlag.equals("1")) {
                    FacesUtils.addErrorMessage(e.getMessage());
                } else {
                    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10200002L, 1L));
                }
            } else {
                FacesUtils.addErrorMessage(e.getMessage());
            }
            // On a service error the screen mode is put back so the page stays in its input state.
            // The general Exception path does not put the mode back.
            editMode = editModeBackup;
            baseDate = networkDefineDto.getBaseDate();
            return "joblisttonetwork";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
            baseDate = networkDefineDto.getBaseDate();
            return "joblisttonetwork";
        }
        // Reached only on success: the screen goes back to select mode and reloads the saved
        // definition.
        editMode = "select";
        referNetworkDefine();
        setFrameRefresh("true");
        LogWriter.methodEnd();
        return "joblisttonetwork";
    }

    /**
     * set networkDefine
     * @param edtDto
     *            networkDefine
     */
    public void setNetWorkDefine(NetworkDefineDto edtDto) {
        String netWorkID = edtDto.getNetworkId();
        NetworkDefineDto requestDto = new NetworkDefineDto();
        requestDto.setAgentName(getAgentName());
        requestDto.setNetworkId(netWorkID);
        requestDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
        ArrayList<NetworkDefineDto> networkNList = new ArrayList<NetworkDefineDto>();
        ArrayList<TdEffectiveDto> effectDayList;
        // Copied before the service call, so saveNetworkDto can be put back afterwards.
        NetworkDefineDto copDto = (NetworkDefineDto) saveNetworkDto.clone();
        try {
            //set the next effective date to the list
            effectDayList = networkDefineService.referEffectDateList(userInfo,
                requestDto);
            NetworkDefineDto networkNDto = null;
            if(!effectDayList.isEmpty()) {
                for (TdEffectiveDto effectDto : effectDayList) {
                    // Every effective date except the one being edited is reloaded and marked for
                    // amend with the edited networkAttrI. edtDto keeps a reference to the same
                    // list while it grows.
                    if (effectDto.getEffectiveNumber() != edtDto.getEffectiveNumber()) {
                        // next effective date's network info
                        networkNDto = referNetworkNDefine(netWorkID, effectDto
                            .getEffectiveNumber());
                        networkNDto.setNetworkAttrI(edtDto.getNetworkAttrI());
                        networkNDto.setProcessModeFlag(1);
                        networkNList.add(networkNDto);
                        edtDto.setNetworkList(networkNList);
                    }
                }
                // update next effective date's networkattri
                if (NetworkUtils.isNotNull(networkNDto)) {
                    saveNetworkDto = (NetworkDefineDto) networkNDto.clone();
                    setDataWaitList(edtDto);
                    saveNetworkDto = (NetworkDefineDto) copDto.clone();
                }
            }
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        }
    }

    /**
     * get Network Defination Information
     * 
     * @param networkId
     *            network id
     * @param effectiveNumber
     *            effectiveNumber
     * @return Network Defination Information
     */
    public NetworkDefineDto referNetworkNDefine(String networkId, int effectiveNumber) {
        NetworkDefineDto networkDto = null;
        // "==" compares references, so this is true only when editMode points to the same "select"
        // instance, for example the literal assigned in this class.
        if (!NetworkUtils.isNotNull(networkId) && "select" == editMode) {
            // screen transformation
            networkId = networkDefineDto.getNetworkId();
        }
        // check netwokid
        if (NetworkUtils.isNotNull(networkId)) {
            // Create request parameter
            NetworkDefineDto requestDto = new NetworkDefineDto();
            requestDto.setAgentName(getAgentName());
            requestDto.setNetworkId(networkId);
            requestDto.setEffectiveNumber(effectiveNumber);
            requestDto.setBaseDate(baseDate);
            // service class call command
            try {
                networkDto = networkDefineService.referNetworkDefine(userInfo, requestDto);
                // A null result is replaced with an empty DTO and an error is shown, so callers
                // get null only when networkId is empty.
                if (NetworkUtils.isNull(networkDto)) {
                    // Information did not exist
                    networkDto = new NetworkDefineDto();
                    String[] param = {networkId};
                    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10400004L, 1L, (Object[]) param));
                } else {
                    FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
                }
            } catch (ServiceException e) {
                // On a service error, networkRefreshFlag is reset to "0" and null may be returned.
                networkRefreshFlag = "0";
                FacesUtils.addErrorMessage(e.getMessage());
            }
        }
        // return Network Define Information
        return networkDto;
    }

    /**
     * get NetworkGroupId
     * 
     */
    private void getNetworkGroupId() {
        String networkId = networkDefineDto.getNetworkId();
        FacesUtils.setRequest("agentName", agentName);
        if (NetworkUtils.isNotNull(networkDefineDto.getEffectDate())) {
            FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
        } else {
            FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
        }
        try {
            NetworkDefineDto editDto = (NetworkDefineDto) networkDefineDto.clone();
            editDto.setAgentName(getAgentName());
            String netGrpId = networkDefineService.referNetworkGroupId(userInfo, networkId,
                editDto);
            // No group id means the network is in no group, so the group field is enabled ("0").
            // Otherwise it is disabled and filled in.
            if (null == netGrpId) {
                netGroupDisabled = "0";
            } else {
                netGroupDisabled = "1";
                networkDefineDto.setGroupId(netGrpId);
            }
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
        }
    }

    /**
     * Set EffectDate-list
     * 
     * @param editDto
     *            Network Define info
     * @throws ServiceException
     *             ServiceException
     * @return Boolean
     */
    private boolean setEffectDateList(NetworkDefineDto editDto) throws ServiceException {
        String networkId = editDto.getNetworkId();
        int effectiveNumber = editDto.getEffectiveNumber();
        int processModeFlag = editDto.getProcessModeFlag();
        int totalEntry = editDto.getTotentry();
        ArrayList<TdEffectiveDto> effectList = editDto.getEffectDateList();
        // The list is emptied first, so old entries never mix into the list that is rebuilt below.
        effectList.clear();
        TdEffectiveDto registDto = null;
        // in the mode of insert
        if (0 == processModeFlag) {
            registDto = new TdEffectiveDto();
            registDto.setNetworkId(networkId);
            registDto.setEffectiveNumber(effectiveNumber);
            registDto.setEffectSeq(effectiveNumber);
            registDto.setEffectDate(editDto.getEffectDate());
            registDto.setEffectFlag(editDto.getEffectFlag());
            registDto.setLastUpdUid(editDto.getLastUpdUid());
            // regist model
            if (1 == totalEntry) {
                // there is one effectdate
                registDto.setProcessModeFlag(processModeFlag);
                effectList.add(registDto);
                return true;
            }
            // the effectdate more than one
            registDto.setProcessModeFlag(1);
        }
        // Get NetWorkC Define Info
        ArrayList<TdEffectiveDto> existList = networkDefineService.referNetworkCInfo(userInfo,
            networkId, editDto);
        // An empty result means the network has no effective term, so a not-exist message is shown
        // and the caller stops.
        if (existList.isEmpty()) {
            // Effective term is not existed
            String[] args = NetworkUtils.generateMessageArguments("network", networkId, false);
            outputMessage(10400004L, (Object[]) args);
            return false;
        }
        // amend model
        if (1 == processModeFlag) {
            for (TdEffectiveDto networkcDto : existList) {
                // amend model
                networkcDto.setProcessModeFlag(processModeFlag);
                if (effectiveNumber == networkcDto.getEffectiveNumber()) {
                    networkcDto.setEffectDate(editDto.getEffectDate());
                }
            }
            editDto.setEffectDateList(existList);
            return true;
        }

        // Delete of the last effective date: the first record fetched is marked for delete and
        // becomes the only list entry, then the method returns at once, so only that one record is
        // kept.
        if (2 == processModeFlag && 0 == totalEntry) {
            // delete model, effectdate is the last
            for (TdEffectiveDto networkcDto : existList) {
                // delete model
                networkcDto.setProcessModeFlag(processModeFlag);
                existList.clear();
                existList.add(networkcDto);
                editDto.setEffectDateList(existList);
                return true;
            }
        }
        for (TdEffectiveDto networkcDto : existList) {
            // amend mode
            networkcDto.setProcessModeFlag(1);
            networkcDto.setLastUpdUid(editDto.getLastUpdUid());
        }
        // Delete mode when more than one date exists: the record that matches effectiveNumber is
        // dropped from the list, and every record left is sent as an amend. The method returns
        // right after the remove, so the loop never goes on over a changed list.
        if (2 == processModeFlag) {
            // delte mode set list
            for (TdEffectiveDto networkcDto : existList) {
                if (effectiveNumber == networkcDto.getEffectiveNumber()) {
                    existList.remove(networkcDto);
                    editDto.setEffectDateList(existList);
                    return true;
                }
            }
        } else {
            // create model add list
            int insertIndex = 0;
            String insertDate = registDto.getEffectDate();
            for (TdEffectiveDto networkcDto : existList) {
                if (insertDate.compareTo(networkcDto.getEffectDate()) < 0) {
                    existList.add(insertIndex, registDto);
                    editDto.setEffectDateList(existList);
                    return true;
                }
                insertIndex++;
            }
            // insert the new effectdate to the last
            existList.add(insertIndex, registDto);
            editDto.setEffectDateList(existList);
        }
        return true;
    }

    /**
     * Set NetGroup list
     * 
     * @param editDto
     *            Network Define info
     * @throws ServiceException
     *             Service Exception
     * @return Boolean
     */
    private boolean setNetGroupList(NetworkDefineDto editDto) throws ServiceException {
        String netwkGroupId = editDto.getGroupId();
        String networkId = editDto.getNetworkId();
        // With no group id the group list is left as it is and the method reports success.
        if (NetworkUtils.isNotNull(netwkGroupId)) {
            int processModeFlag = editDto.getProcessModeFlag();
            // Get NetGRPD Define Info list
            ArrayList<NetGRPDDto> netGroupList = networkDefineService.referNetworkGroup(userInfo,
                netwkGroupId, editDto);

            // Get network list num in networkgrpd
            int netGrpIncludeNetCount = netGroupList.size();
            List<String> networkIdList = null;
            NetGRPDDto netGrpDto = null;
            ArrayList<String> oldIdList = null;
            ArrayList<String> newIdList = null;

            // An empty member list means the group does not exist.
            if (0 == netGrpIncludeNetCount) {
                // network group did not exist
                String[] args = NetworkUtils.generateMessageArguments("networkGroup", netwkGroupId,
                    false);
                outputMessage(10400004L, (Object[]) args);
                return false;
            }
            networkIdList = new ArrayList<String>();
            oldIdList = new ArrayList<String>();
            newIdList = new ArrayList<String>();
            // oldIdList keeps the members before the change. newIdList and networkIdList hold the
            // members after the change; entries with an empty id are skipped.
            for (NetGRPDDto groupDto : netGroupList) {
                if (NetworkUtils.isNotNull(groupDto.getNetworkId())) {
                    // insert networkid
                    oldIdList.add(groupDto.getNetworkId());
                    newIdList.add(groupDto.getNetworkId());
                    networkIdList.add(groupDto.getNetworkId());
                }
            }
            if (0 == processModeFlag) {
                // the Network has not exist
                newIdList.add(networkId);
                networkIdList.add(networkId);
            } else {
                // In amend or delete mode the network must already be in the group. It is removed
                // from the new list and, if the group goes on, added again by the caller's later
                // steps.
                if (!networkIdList.contains(networkId)) {
                    // The netword group and network is not realted
                    String[] args1 = 
                            NetworkUtils.generateMessageArguments("networkGroup", netwkGroupId, false);
                    String[] args2 = NetworkUtils.generateMessageArguments("network", networkId, false);
                    String[] args = {args1[0], args2[0]};
                    outputMessage(10400005L, (Object[]) args);
                    return false;
                }
                // delete model or update
                newIdList.remove(networkId);
                networkIdList.remove(networkId);
            }
            // one network need get one netgrpd info
            for (int i = 0; i < netGroupList.size(); i++) {
                String networkIdtmp = netGroupList.get(i).getNetworkId();
                if ((networkIdtmp != null) && (networkIdtmp.equals(networkId))) {
                    netGrpDto = netGroupList.get(i);
                    break;
                }
            }
            if (netGrpDto == null) {
                netGrpDto = netGroupList.get(0);
            }
            // network group original id
            netGrpDto.setAgentName(editDto.getAgentName());
            // The carrier's member list is rebuilt from networkIdList, so it always shows the
            // members after the change.
            netGrpDto.getNetworkIdList().clear();
            editDto.getNetGrpList().clear();
            if (0 == processModeFlag) {
                // add mode, group network latest info
                for (String netwkId : networkIdList) {
                    NetworkDefineDto networkDto = new NetworkDefineDto();
                    networkDto.setNetworkId(netwkId);
                    netGrpDto.getNetworkIdList().add(networkDto);
                }
                netGrpDto.setOldIdList(oldIdList);
                netGrpDto.setNewIdList(newIdList);
                netGrpDto.setProcessModeFlag(processModeFlag);
                netGrpDto.setNetworkId(networkId);
                netGrpDto.setLastUpdUid(editDto.getLastUpdUid());
                // add network group
                netGrpDto.setLastUpdateUid(editDto.getLastUpdUid());
                editDto.getNetGrpList().add(netGrpDto);
                return true;
            }
            // delete mode or update mode,group latest network list
            for (String netwkId : networkIdList) {
                NetworkDefineDto networkDto = new NetworkDefineDto();
                networkDto.setNetworkId(netwkId);
                netGrpDto.getNetworkIdList().add(networkDto);
            }
            netGrpDto.setOldIdList(oldIdList);
            netGrpDto.setNewIdList(newIdList);
            netGrpDto.setProcessModeFlag(processModeFlag);
            netGrpDto.setNetworkId(networkId);
            netGrpDto.setLastUpdateUid(getUserId());
            // add network group
            editDto.getNetGrpList().add(netGrpDto);
            return true;
        }
        return true;
    }

	/**
	 * ジョブリスト登録
	 * @param dto ネットワークDTO
	 *
	 */
	private void setJobInfoList(NetworkDefineDto dto) throws ServiceException{

		// 上位から受け継ぐ項目
		String networkId = dto.getNetworkId();
		int effectiveNumber = dto.getEffectiveNumber();
		ArrayList<TmJobInfoDto> listJobInfoDto = dto.getJobInfoList(); // 編集ジョブ情報
		int processMode = dto.getProcessModeFlag(); // 処理モード

		// 削除の場合
		if (2 == processMode) {
			// set network record
			for (TmJobInfoDto jobInfoDto : listJobInfoDto) {
				jobInfoDto.setNetworkId(networkId);
				jobInfoDto.setEffectiveNumber(effectiveNumber);
				jobInfoDto.setProcessModeFlag(processMode);
				jobInfoDto.setAgentName(dto.getAgentName());
				// 下位取得
				setPluginJobList(jobInfoDto, null);
				setParameterList(jobInfoDto, null);
			}
			return;
		}

		// The job total is the count before the update merge, so in update mode it is the number
		// of edited jobs and excludes the saved jobs that get deleted.
		dto.setJobTotal(String.valueOf(listJobInfoDto.size()));

		// 新規登録・削除・変更対象のジョブリスト格納
		ArrayList<TmJobInfoDto> registJobDto = new ArrayList<>();
		ArrayList<TmJobInfoDto> deleteJobDto = new ArrayList<>();
		ArrayList<TmJobInfoDto> updateJobDto = new ArrayList<>();

		// 変更の場合
		if (1 == processMode) {

			// 変更（既存と新規のジョブNoが一致する場合）処理を行う
			for (TmJobInfoDto aDto : dto.getJobInfoList()) {

				int aDtoJobNunber = aDto.getJobNumber();

				// Every saved job whose number matches adds aDto again, so duplicate job numbers
				// in the saved list would put the same edited job into the update list more than
				// once.
				for (TmJobInfoDto bDto : saveNetworkDto.getJobInfoList()) {
					int bDtoJobNumber = bDto.getJobNumber();

					// ジョブNoが一致する場合は、変更
					if (bDtoJobNumber == aDtoJobNunber) {

						aDto.setProcessModeFlag(1);
						bDto.setAgentName(dto.getAgentName());
						aDto.setAgentName(dto.getAgentName());
						bDto.setEffectiveNumber(effectiveNumber);
						aDto.setEffectiveNumber(effectiveNumber);
						bDto.setLastUpdUid(getUserId());
						aDto.setLastUpdUid(getUserId());
						// The update keeps the saved last-update date and time on the edited job,
						// so the edited row carries the values read with the saved one.
						aDto.setLastUpdDate(bDto.getLastUpdDate());
						aDto.setLastUpdTime(bDto.getLastUpdTime());

						setPluginJobList(bDto, aDto);
						setParameterList(bDto, aDto);
						updateJobDto.add(aDto);
					}
				}
			}

			// 新規登録対象のジョブ情報を、編集ジョブリストから取得する
			for (TmJobInfoDto aDto : dto.getJobInfoList()) {

				boolean isRegist = true;
				int aDtoJobNunber = aDto.getJobNumber();

				for (TmJobInfoDto bDto : saveNetworkDto.getJobInfoList()) {
					int bdtoJobNumber = bDto.getJobNumber();

					// ジョブNoが一致する場合は、新規登録ではない
					if (bdtoJobNumber == aDtoJobNunber) {
						isRegist = false;
						break;
					}
				}

				if (isRegist) {
					aDto.setProcessModeFlag(0);
					// A new job has no saved row, so its last-update date and time are blanked
					// instead of copied.
					aDto.setLastUpdDate("");
					aDto.setLastUpdTime("");
					aDto.setLastUpdUid(getUserId());
					aDto.setEffectiveNumber(effectiveNumber);
					aDto.setAgentName(dto.getAgentName());
					registJobDto.add(aDto);
				}

			}

			// 削除対象のジョブ情報を、DBネットワークのジョブリストから取得する
			for (TmJobInfoDto aDto : saveNetworkDto.getJobInfoList()) {
				int aDtoJobNumber = aDto.getJobNumber();
				boolean isDelete = true;

				for (TmJobInfoDto bDto : dto.getJobInfoList()) {
					int bdtoJobNumber = bDto.getJobNumber();

					// ジョブNoが一致する場合は、削除なし
					if (aDtoJobNumber == bdtoJobNumber) {
						isDelete = false;
						break;
					}
				}

				if (isDelete) {
					aDto.setProcessModeFlag(2);
					aDto.setLastUpdUid(getUserId());
					aDto.setEffectiveNumber(effectiveNumber);
					aDto.setAgentName(dto.getAgentName());
					deleteJobDto.add(aDto);
				}
			}

			// 編集リストに、ジョブの削除、変更、新規登録リストを保存する
			listJobInfoDto.clear();

			for (TmJobInfoDto aBusiness : deleteJobDto) {
				// These loops reuse processMode, so after this point it no longer holds the
				// network mode read at the top of the method.
				processMode = aBusiness.getProcessModeFlag();
				if (2 == processMode) {
					setPluginJobList(aBusiness, null);
					setParameterList(aBusiness, null);
					listJobInfoDto.add(aBusiness);
				}
			}

			for (TmJobInfoDto aBusiness : updateJobDto) {
				processMode = aBusiness.getProcessModeFlag();
				if (1 == processMode) {
					listJobInfoDto.add(aBusiness);
				}
			}

			for (TmJobInfoDto registBusiness : registJobDto) {
				processMode = registBusiness.getProcessModeFlag();
				if (0 == processMode) {
					// A new job has no saved side, so plugins and parameters are built only from
					// the edited job, which yields INSERT rows alone.
					setPluginJobList(null, registBusiness);
					setParameterList(null, registBusiness);
					listJobInfoDto.add(registBusiness);
				}
			}

		} else {
			// 変更以外の場合の構造情報リスト登録
			for (TmJobInfoDto aBusiness : listJobInfoDto) {
				aBusiness.setNetworkId(networkId);
				aBusiness.setEffectiveNumber(effectiveNumber);
				aBusiness.setProcessModeFlag(processMode);
				aBusiness.setLastUpdUid(getUserId());
				aBusiness.setAgentName(dto.getAgentName());
				setPluginJobList(null, aBusiness);
				setParameterList(null, aBusiness);
			}
		}
	}

	/**
	 * プラグイン設定情報リスト登録(ネットワーク用)
	 * @param dto ネットワークDTO
	 *
	 */
	private void setPluginNetList(NetworkDefineDto dto) throws ServiceException {

		ArrayList<TmPluginNJDto> listDbPlugin = networkDefineService.referNetPlugin(userInfo, dto);
		TmPluginNJDto dbPlugin;
		// 上位から受け継ぐ項目
		String networkId = dto.getNetworkId();
		int effectiveNumber = dto.getEffectiveNumber();
		String saveMode = "0";
		String saveFbe = "0";
		String savePb = null;
		String savePf = null;
		String savePbp = null;
		String savePfp = null;
		String editMode = "0";
		String editFbe = "0";
		String editPb = null;
		String editPf = null;
		String editPbp = null;
		String editPfp = null;
		int processMode = dto.getProcessModeFlag();
		// For a network delete only the saved side is filled, from dto itself, so both edit modes
		// stay "0" and each plugin set to "1" yields one DELETE row.
		if (2 == processMode) {
			// 全てに削除
			saveMode = dto.getBeforePlugin();
			savePb = dto.getBeforePluginId();
			savePbp = dto.getBeforePluginParam();
			saveFbe = dto.getAfterPlugin();
			savePf = dto.getAfterPluginId();
			savePfp = dto.getAfterPluginParam();
		} else if (1 == processMode) {
			// 登録済みデータと編集データを取得
			saveMode = saveNetworkDto.getBeforePlugin();
			savePb = saveNetworkDto.getBeforePluginId();
			savePbp = saveNetworkDto.getBeforePluginParam();
			saveFbe = saveNetworkDto.getAfterPlugin();
			savePf = saveNetworkDto.getAfterPluginId();
			savePfp = saveNetworkDto.getAfterPluginParam();
			editMode = dto.getBeforePlugin();
			editPb = dto.getBeforePluginId();
			editPbp = dto.getBeforePluginParam();
			editFbe = dto.getAfterPlugin();
			editPf = dto.getAfterPluginId();
			editPfp = dto.getAfterPluginParam();
		} else {
			editMode = dto.getBeforePlugin();
			editPb = dto.getBeforePluginId();
			editPbp = dto.getBeforePluginParam();
			editFbe = dto.getAfterPlugin();
			editPf = dto.getAfterPluginId();
			editPfp = dto.getAfterPluginParam();
		}

		ArrayList<TmPluginNJDto> pluginList = dto.getPluginList();
		// The plugin list is rebuilt from scratch on each call, so rows from an earlier call never
		// survive.
		pluginList.clear();

		// 第一ブロック：前】
		// 実行モードが
		// 未⇒未の場合、履歴なしのため処理なし
		// 未⇒設  の場合、全てINSERT
		// 設⇒未  の場合、全てDELETE
		// 設⇒設  の場合、ID/PARAMが異なる場合UPDATE
		boolean isDouble = "1".equals(saveMode);
		// Only the first stored row with the matching front or back marker is used; if none is
		// stored, a change or removal of that plugin yields no row.
		if (isDouble) {
			if (!"1".equals(editMode)) {
				for (TmPluginNJDto dto6 : listDbPlugin) {
					if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, dto6.getBackAndFrond())) {
						dto6.setProcessModeFlag(2);
						pluginList.add(dto6);
						break;
					}
				}
			} else {
				// PLUGIN ID パラメータ変更
				if (!editPb.equals(savePb)
						|| !editPbp.equals(savePbp)) {
					for (TmPluginNJDto dto6 : listDbPlugin) {
						if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, dto6.getBackAndFrond())) {
							dto6.setProcessModeFlag(1);
							dto6.setPluginId(editPb);
							dto6.setPluginParam(editPbp);
							dto6.setLastUpdUid(dto.getLastUpdUid());
							pluginList.add(dto6);
							break;
						}
					}
				}
			}
		} else {
			if ("1".equals(editMode)) {
				dbPlugin = new TmPluginNJDto();
				dbPlugin.setNetworkId(networkId);
				dbPlugin.setEffectiveNumber(effectiveNumber);
				// New network rows take RECORD_FOR_NET and carry no job number, unlike the job
				// rows built below.
				dbPlugin.setRecordId(NetworkUtils.RECORD_FOR_NET);
				dbPlugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_FROND);
				dbPlugin.setPluginId(editPb);
				dbPlugin.setPluginParam(editPbp);
				dbPlugin.setProcessModeFlag(0);
				dbPlugin.setLastUpdUid(dto.getLastUpdUid());
				pluginList.add(dbPlugin);
			}
		}

		// 第二ブロック：後】
		// 実行モードが
		// 未⇒未の場合、履歴なしのため処理なし
		// 未⇒設  の場合、全てINSERT
		// 設⇒未  の場合、全てDELETE
		// 設⇒設  の場合、ID/PARAMが異なる場合UPDATE
		isDouble = "1".equals(saveFbe);
		// The after block repeats the before block with saveFbe and editFbe against the
		// PLUGIN_EXEC_BACK row, adding at most one more row, so the list ends with zero to two
		// entries.
		if (isDouble) {
			if (!"1".equals(editFbe)) {
				for (TmPluginNJDto dto6 : listDbPlugin) {
					if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, dto6.getBackAndFrond())) {
						dto6.setProcessModeFlag(2);
						pluginList.add(dto6);
						break;
					}
				}
			} else {
				if (!editPf.equals(savePf)
						|| !editPfp.equals(savePfp)) {
					for (TmPluginNJDto dto6 : listDbPlugin) {
						if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, dto6.getBackAndFrond())) {
							dto6.setProcessModeFlag(1);
							dto6.setPluginId(editPf);
							dto6.setPluginParam(editPfp);
							dto6.setLastUpdUid(dto.getLastUpdUid());
							pluginList.add(dto6);
							break;
						}
					}
				}
			}
		} else {
			if ("1".equals(editFbe)) {
				dbPlugin = new TmPluginNJDto();
				dbPlugin.setNetworkId(networkId);
				dbPlugin.setEffectiveNumber(effectiveNumber);
				dbPlugin.setRecordId(NetworkUtils.RECORD_FOR_NET);
				dbPlugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_BACK);
				dbPlugin.setPluginId(editPf);
				dbPlugin.setPluginParam(editPfp);
				dbPlugin.setProcessModeFlag(0);
				dbPlugin.setLastUpdUid(dto.getLastUpdUid());
				pluginList.add(dbPlugin);
			}
		}
	}

	/**
	 * 前後プラグイン設定情報リスト登録(ジョブ用)
	 * @param oldJobInfoDto 登録済みジョブ情報
	 * @param jobInfoDto 編集後ジョブ情報
	 *
	 */
	private void setPluginJobList(TmJobInfoDto oldJobInfoDto, TmJobInfoDto jobInfoDto)
			throws ServiceException {

		ArrayList<TmPluginNJDto> listDbPlugin = null;

		// 上位から受け継ぐ項目
		String saveMode = "0";
		String saveFbe = "0";
		String savePb = null;
		String savePf = null;
		String savePbp = null;
		String savePfp = null;

		if (NetworkUtils.isNotNull(oldJobInfoDto)) {
			saveMode = oldJobInfoDto.getBeforePlugin();
			savePb = oldJobInfoDto.getBeforePluginId();
			savePbp = oldJobInfoDto.getBeforePluginParam();
			saveFbe = oldJobInfoDto.getAfterPlugin();
			savePf = oldJobInfoDto.getAfterPluginId();
			savePfp = oldJobInfoDto.getAfterPluginParam();
			listDbPlugin = networkDefineService.referJobPlugin(userInfo, oldJobInfoDto);
		}

		String editMode = "0";
		String editFbe = "0";
		String editPb = null;
		String editPf = null;
		String editPbp = null;
		String editPfp = null;
		if (NetworkUtils.isNotNull(jobInfoDto)) {
			editMode = jobInfoDto.getBeforePlugin();
			editPb = jobInfoDto.getBeforePluginId();
			editPbp = jobInfoDto.getBeforePluginParam();
			editFbe = jobInfoDto.getAfterPlugin();
			editPf = jobInfoDto.getAfterPluginId();
			editPfp = jobInfoDto.getAfterPluginParam();
		}

		ArrayList<TmPluginNJDto> pluginList = null;
		TmPluginNJDto plugin;
		// When jobInfoDto is null the rebuilt plugin list belongs to oldJobInfoDto; this is how a
		// job delete (called with a null edit side) carries its plugin DELETE rows.
		if (NetworkUtils.isNotNull(jobInfoDto)) {
			pluginList = jobInfoDto.getPluginList();
			pluginList.clear();
		} else {
			pluginList = oldJobInfoDto.getPluginList();
			pluginList.clear();
		}

		// 第一ブロック：前】
		// 実行モードが
		// 未⇒未の場合、履歴なしのため処理なし
		// 未⇒設  の場合、全てINSERT
		// 設⇒未  の場合、全てDELETE
		// 設⇒設  の場合、ID/PARAMが異なる場合UPDATE
		boolean isDouble = "1".equals(saveMode);
		// listDbPlugin is loaded only when oldJobInfoDto is non-null, so the saved side must be
		// present whenever saveMode or saveFbe is "1"; with a null old side both modes stay "0"
		// and only INSERT rows can come out.
		if (isDouble) {
			if (!"1".equals(editMode)) {

				for (TmPluginNJDto subPlugin : listDbPlugin) {
					// DBデータを取得する
					if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, subPlugin.getBackAndFrond())) {
						subPlugin.setProcessModeFlag(2);
						pluginList.add(subPlugin);
						break; // 該当以外のレコードはもう用途なし
					}
				}

			} else {
				// PLUGIN ID パラメータ変更
				if (!editPb.equals(savePb)
						|| !editPbp.equals(savePbp)) {

					for (TmPluginNJDto subPlugin : listDbPlugin) {

						if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, subPlugin.getBackAndFrond())) {
							subPlugin.setProcessModeFlag(1);
							subPlugin.setPluginId(editPb);
							subPlugin.setPluginParam(editPbp);
							subPlugin.setLastUpdUid(jobInfoDto.getLastUpdUid());
							pluginList.add(subPlugin);
							break; // 該当以外のレコードはもう用途なし
						}
					}
				}
			}
		} else {
			// An INSERT row needs jobInfoDto, so a call with a null edit side must not reach this
			// branch with editMode "1"; the null default of "0" for editMode keeps it out.
			if ("1".equals(editMode)) {
				plugin = new TmPluginNJDto();
				plugin.setNetworkId(jobInfoDto.getNetworkId());
				plugin.setEffectiveNumber(jobInfoDto.getEffectiveNumber());
				// Job plugin rows take RECORD_FOR_JOB and the job number so that they are kept
				// apart from the network rows.
				plugin.setRecordId(NetworkUtils.RECORD_FOR_JOB);
				plugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_FROND);
				plugin.setJobNumber(jobInfoDto.getJobNumber());
				plugin.setPluginId(editPb);
				plugin.setPluginParam(editPbp);
				plugin.setProcessModeFlag(0);
				plugin.setLastUpdUid(jobInfoDto.getLastUpdUid());
				pluginList.add(plugin);
			}
		}

		// 第二ブロック：後】
		// 実行モードが
		// 未⇒未の場合、履歴なしのため処理なし
		// 未⇒設  の場合、全てINSERT
		// 設⇒未  の場合、全てDELETE
		// 設⇒設  の場合、ID/PARAMが異なる場合UPDATE
		isDouble = "1".equals(saveFbe);
		if (isDouble) {
			if (!"1".equals(editFbe)) {
				for (TmPluginNJDto subPlugin : listDbPlugin) {
					if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, subPlugin.getBackAndFrond())) {
						subPlugin.setProcessModeFlag(2);
						pluginList.add(subPlugin);
						break; // 該当以外のレコードはもう用途なし
					}
				}
			} else {
				if (!editPf.equals(savePf)
						|| !editPfp.equals(savePfp)) {
					for (TmPluginNJDto subPlugin : listDbPlugin) {
						if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, subPlugin.getBackAndFrond())) {
							subPlugin.setProcessModeFlag(1);
							subPlugin.setPluginId(editPf);
							subPlugin.setPluginParam(editPfp);
							subPlugin.setLastUpdUid(jobInfoDto.getLastUpdUid());
							pluginList.add(subPlugin);
							break; // 該当以外のレコードはもう用途なし
						}
					}
				}
			}
		} else {
			if ("1".equals(editFbe)) {
				plugin = new TmPluginNJDto();
				plugin.setNetworkId(jobInfoDto.getNetworkId());
				plugin.setEffectiveNumber(jobInfoDto.getEffectiveNumber());
				plugin.setRecordId(NetworkUtils.RECORD_FOR_JOB);
				plugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_BACK);
				plugin.setJobNumber(jobInfoDto.getJobNumber());
				plugin.setPluginId(editPf);
				plugin.setPluginParam(editPfp);
				plugin.setProcessModeFlag(0);
				plugin.setLastUpdUid(jobInfoDto.getLastUpdUid());
				pluginList.add(plugin);
			}
		}
	}

    private void setParameterList(TmJobInfoDto oldJob, TmJobInfoDto newJob) throws ServiceException {
        // 実行パラメータ制御情報の編集
        ArrayList<TmParameterDto> dbParameterList = null;
        String saveNormal = "0";  // 保存時：正常終了時パラメータ有無フラグ 1:あり 0/null:なし
        String saveRerun = "0";   // 保存時：リラン時のみパラメータ有無フラグ 1:あり 0/null:なし
        int saveJobNo = 0;  // ジョブ番号
        String saveJobId = null;        // ジョブID
        String saveNormalParam = null;  // 正常終了時パラメータ値
        String saveRerunParam = null;   // リラン時のみパラメータ値
        if (NetworkUtils.isNotNull(oldJob)) {
            saveJobNo = oldJob.getJobNumber();
            saveJobId = oldJob.getJobId();
            saveNormal = oldJob.getParmNormal();
            saveNormalParam = oldJob.getNormalExecParam();
            saveRerun = oldJob.getParmRerun();
            saveRerunParam = oldJob.getRerunExecParam();
            // DBに登録されているジョブを取得
            dbParameterList = networkDefineService.referJobParameter(userInfo, oldJob);
        }
        String editNormal = "0";  // 編集時：正常終了時パラメータ有無フラグ 1:あり 0/null:なし
        String editRerun = "0";   // 編集時：リラン時のみパラメータ有無フラグ 1:あり 0/null:なし
        int editJobNo = 0;  // ジョブ番号
        String editJobId = null;        // ジョブID
        String editNormalParam = null;  // 正常終了時パラメータ値
        String editRerunParam = null;   // リラン時のみパラメータ値
        if (NetworkUtils.isNotNull(newJob)) {
            editJobNo = newJob.getJobNumber();
            editJobId = newJob.getJobId();
            editNormal = newJob.getParmNormal();
            editNormalParam = newJob.getNormalExecParam();
            editRerun = newJob.getParmRerun();
            editRerunParam = newJob.getRerunExecParam();
        }

        int normalSeq = NetworkUtils.getByteLengthOfString(editNormalParam);
        int rerunSeq = NetworkUtils.getByteLengthOfString(editRerunParam);

        // 実行パラメータ情報を取得
        ArrayList<TmParameterDto> paramList = null;
        if (NetworkUtils.isNotNull(newJob)) {
            paramList = newJob.getParameterList();
            paramList.clear();
        } else {
            paramList = oldJob.getParameterList();
            paramList.clear();
        }

        if ("1".equals(saveNormal)) {
            if (!"1".equals(editNormal)) {
                // 画面に指定なしの場合は、DBテーブルに存在し画面に存在しない場合を削除とする。
                for (TmParameterDto dbParameter : dbParameterList) {
                    // 正常終了時
                    if (NetworkUtils.isEqual(NetworkUtils.PARAM_NORMAL_FLG, dbParameter.getNormalRerun())) {
                        dbParameter.setProcessModeFlag(2);
                        paramList.add(dbParameter);
                        break;
                    }
                }
            } else {
                if (!editNormalParam.equals(saveNormalParam) || editJobNo != saveJobNo
                        || !editJobId.equals(saveJobId)) {
                    for (TmParameterDto dbParameter : dbParameterList) {
                        // 正常終了時
                        if (NetworkUtils.isEqual(NetworkUtils.PARAM_NORMAL_FLG, dbParameter.getNormalRerun())) {
                            dbParameter.setProcessModeFlag(2);
                            paramList.add(dbParameter);
                            break;
                        }
                    }
                    // 編集内容とDB内容が異なるため、対象テーブルを更新する。
                    TmParameterDto parameter = new TmParameterDto();
                    parameter.setNetworkId(newJob.getNetworkId());
                    parameter.setEffectiveNumber(newJob.getEffectiveNumber());
                    parameter.setJobNo(newJob.getJobNumber());
                    parameter.setJobId(newJob.getJobId());
                    parameter.setJobInfo("U");
                    parameter.setNormalRerun(NetworkUtils.PARAM_NORMAL_FLG);
                    parameter.setSequence(normalSeq);
                    parameter.setParameter(editNormalParam);
                    parameter.setProcessModeFlag(0);
                    parameter.setLastUpdUid(newJob.getLastUpdUid());
                    paramList.add(parameter);
                }
            }
        } else {
            // 画面にパラメータの指定ありの場合は、正常終了時パラメータを追加する。
            if ("1".equals(editNormal)) {
                TmParameterDto parameter = new TmParameterDto();
                parameter.setNetworkId(newJob.getNetworkId());
                parameter.setEffectiveNumber(newJob.getEffectiveNumber());
                parameter.setJobNo(newJob.getJobNumber());
                parameter.setJobId(newJob.getJobId());
                parameter.setJobInfo("U");
                parameter.setNormalRerun(NetworkUtils.PARAM_NORMAL_FLG);
                parameter.setSequence(normalSeq);
                parameter.setParameter(editNormalParam);
                parameter.setProcessModeFlag(0);
                parameter.setLastUpdUid(newJob.getLastUpdUid());
                paramList.add(parameter);
            }
        }
        // リラン時のみ
        if ("1".equals(saveRerun)) {
            if (!"1".equals(editRerun)) {
                // 画面に指定なしの場合は、DBテーブルに存在し画面に存在しない場合を削除とする。
                for (TmParameterDto dbParameter : dbParameterList) {
                    // リラン時のみ
                    if (NetworkUtils.isEqual(NetworkUtils.PARAM_RERUN_FLG, dbParameter.getNormalRerun())) {
                        dbParameter.setProcessModeFlag(2);
                        paramList.add(dbParameter);
                        break;
                    }
                }
            } else {
                if (!editRerunParam.equals(saveRerunParam) || editJobNo != saveJobNo
                        || !editJobId.equals(saveJobId)) {
                    for (TmParameterDto dbParameter : dbParameterList) {
                        // リラン時のみ
                        if (NetworkUtils.isEqual(NetworkUtils.PARAM_RERUN_FLG, dbParameter.getNormalRerun())) {
                            dbParameter.setProcessModeFlag(2);
                            paramList.add(dbParameter);
                            break;
                        }
                    }
                    // 編集内容とDB内容が異なるため、対象テーブルを更新する。
                    TmParameterDto parameter = new TmParameterDto();
                    parameter.setNetworkId(newJob.getNetworkId());
                    parameter.setEffectiveNumber(newJob.getEffectiveNumber());
                    parameter.setJobNo(newJob.getJobNumber());
                    parameter.setJobId(newJob.getJobId());
                    parameter.setJobInfo("U");
                    parameter.setNormalRerun(NetworkUtils.PARAM_RERUN_FLG);
                    parameter.setSequence(rerunSeq);
                    parameter.setParameter(editRerunParam);
                    parameter.setProcessModeFlag(0);
                    parameter.setLastUpdUid(newJob.getLastUpdUid());
                    paramList.add(parameter);
                }
            }
        } else {
            // 画面にパラメータの指定ありの場合は、リラン時のみパラメータを追加する。
            if ("1".equals(editRerun)) {
                TmParameterDto parameter = new TmParameterDto();
                parameter.setNetworkId(newJob.getNetworkId());
                parameter.setEffectiveNumber(newJob.getEffectiveNumber());
                parameter.setJobNo(newJob.getJobNumber());
                parameter.setJobId(newJob.getJobId());
                parameter.setJobInfo("U");
                parameter.setNormalRerun(NetworkUtils.PARAM_RERUN_FLG);
                parameter.setSequence(rerunSeq);
                parameter.setParameter(editRerunParam);
                parameter.setProcessModeFlag(0);
                parameter.setLastUpdUid(newJob.getLastUpdUid());
                paramList.add(parameter);
            }
        }
    }

    private boolean setPreNetworkList(NetworkDefineDto editDto) {

        if (2 == editDto.getProcessModeFlag()) {
            for (TdPreNetworkDto deleteDto : editDto.getPreNkList()) {
                deleteDto.setAgentName(editDto.getAgentName());
                deleteDto.setProcessModeFlag(2);
            }
            return true;
        }

        ArrayList<TdPreNetworkDto> preNetwkList = networkDefineDto.getPreNkList();
        preNetwkList.clear();
        // リストの初期化
        ArrayList<TdPreNetworkDto> preNkList = editDto.getPreNkList();
        preNkList.clear();

        // 先行ネットワークの配列に格納された編集された先行ネットワーク情報を編集してリストに詰め替える
        if (NetworkUtils.isNotNull(this.preNetworkArr)) {
            String[] arrOuter = this.preNetworkArr.split("\u0002");
            String[] arrInner;
            int i;
            for (String inner : arrOuter) {
                arrInner = inner.split("\u0001");
                i = arrInner.length;
                if (i < 4) {
                    break;
                }
                TdPreNetworkDto preNkDto = new TdPreNetworkDto();
                if ("1".equals(arrInner[3])) {
                    preNkDto.setPreNetFlag(NetworkUtils.PRENET_FLG_OUTER);
                } else {
                    preNkDto.setPreNetFlag(NetworkUtils.PRENET_FLG_INNER);
                }
                if (i == 4) {
                    preNkDto.setNetworkValidStatus(" ");
                } else {
                    preNkDto.setNetworkValidStatus(arrInner[4]);
                }
                preNkDto.setAmlid(arrInner[2]);
                preNkDto.setPnetwkComment(arrInner[1]);
                preNkDto.setPreNetworkId(arrInner[0]);
                preNkDto.setProcessModeFlag(0);
                preNkDto.setAgentName(editDto.getAgentName());
                preNkDto.setNetworkId(editDto.getNetworkId());
                preNkDto.setEffectiveNumber(editDto.getEffectiveNumber());

                preNkList.add(preNkDto);
                preNetwkList.add(preNkDto);
            }
        }

        int preNetworkMaxRegistNum = preNkList.size();
        if (16 < preNetworkMaxRegistNum) {
            outputMessage(44L, FacesUtils.getMessageResource("network"),
                    FacesUtils.getMessageResource("precedeNetwork"),
                    String.valueOf(16));
            return false;
        }
        editDto.setPreNetworkNum(String.valueOf(preNetworkMaxRegistNum));
        return true;

    }

    private boolean setResManageNetList(NetworkDefineDto editDto) {

        int processModeFlag = editDto.getProcessModeFlag();
        if (2 == processModeFlag) {
            for (TmResManageNDto deleteDto : editDto.getRmNetList()) {
                deleteDto.setAgentName(editDto.getAgentName());
                deleteDto.setProcessModeFlag(processModeFlag);
            }
            // 一括削除の場合はここで終了
            return true;
        }

        // 変更、削除対象用のマップ
        HashMap<String, TmResManageNDto> dataMap = new HashMap<String, TmResManageNDto>();

        ArrayList<TmResManageNDto> rmNetList = editDto.getRmNetList();
        rmNetList.clear();

        if (1 == processModeFlag) {

            // 先に既存のリソース情報を削除対象として設定しておく。
            for (TmResManageNDto oldRmNet : saveNetworkDto.getRmNetList()) {
                oldRmNet.setAgentName(editDto.getAgentName());
                oldRmNet.setProcessModeFlag(2);
                // 重複チェック用に保持しておく。
                dataMap.put(oldRmNet.getResourceId(), oldRmNet);
                rmNetList.add(oldRmNet);
            }
        }

        ArrayList<TmResManageNDto> resNetList = this.networkDefineDto.getRmNetList();
        resNetList.clear();
        // リソース情報の配列に格納された編集されたリソース情報を編集してリストに詰め替える
        if (NetworkUtils.isNotNull(this.resourceArr)) {
            String[] arrOuter = this.resourceArr.split(";");
            String[] arrInner;
            int i;
            byte[] releaseType = null;
            int amountUsed;
            int maxAmountUsed;
            String resourceId;
            TmResManageNDto rmDto = null;
            for (String inner : arrOuter) {
                arrInner = inner.split(",");
                i = arrInner.length;
                if (i < 4) {
                    break;
                }
                i--;
                if ("1".equals(arrInner[i])) {
                    releaseType = NetworkUtils.RELEASE_TYPE_AUTO;
                } else {
                    releaseType = NetworkUtils.RELEASE_TYPE_MANUAL;
                }
                i--;
                amountUsed = Integer.parseInt(arrInner[i]);
                i--;
                maxAmountUsed = Integer.parseInt(arrInner[i]);
                i--;
                resourceId = arrInner[i];

                rmDto = new TmResManageNDto();
                rmDto.setReleaseType(releaseType);
                rmDto.setAmountUsed(amountUsed);
                rmDto.setMaxAmountUsed(maxAmountUsed);
                rmDto.setResourceId(resourceId);
                rmDto.setProcessModeFlag(0);
                rmDto.setAgentName(editDto.getAgentName());
                rmDto.setNetworkId(editDto.getNetworkId());
                rmDto.setEffectiveNumber(editDto.getEffectiveNumber());
                rmDto.setLastUpdUid(getUserId());
                if (dataMap.containsKey(resourceId)) {
                    // 更新時に重複する場合
                    rmDto.setLastUpdDate(editDto.getLastUpdDate());
                    rmDto.setLastUpdTime(editDto.getLastUpdTime());
                }
                resNetList.add(rmDto);
            }

        }
        int resourceMaxRegistNum = resNetList.size();
        if (10 < resourceMaxRegistNum) {
            outputMessage(44L, FacesUtils.getMessageResource("network"),
                    FacesUtils.getMessageResource("resource"),
                    String.valueOf(10));
            return false;
        }

        if (1 < resNetList.size()) {
            // リソースのソート処理
            Collections.sort(resNetList, new Comparator<TmResManageNDto>() {
                @Override
                public int compare(TmResManageNDto o1, TmResManageNDto o2) {
                    String resourceId1 = o1.getResourceId();
                    String resourceId2 = o2.getResourceId();
                    if (resourceId1.compareTo(resourceId2) < 0) {
                        return -1;
                    }
                    if (0 < resourceId1.compareTo(resourceId2)) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
        rmNetList.addAll(resNetList);

        int seq = 1;
        for (TmResManageNDto resource : rmNetList) {
            if (NetworkUtils.isNull(resource.getSequence())) {
                resource.setSequence(String.valueOf(seq++));
            }
        }
        return true;

    }

    private boolean setDataWaitList(NetworkDefineDto editDto) throws ServiceException {

        int processModeFlag = editDto.getProcessModeFlag();
        int chkProModeFlag = editDto.getProcessModeFlag();
        HashMap<String, DataWaitDefineDto> dataMap = new HashMap<String, DataWaitDefineDto>();
        ArrayList<DataWaitDefineDto> allList = new ArrayList<DataWaitDefineDto>();

        if (2 == processModeFlag) {
            for (DataWaitDefineDto deleteDto : editDto.getDataWaitList()) {
                deleteDto.setProcessModeFlag(2);
                deleteDto.setAgentName(editDto.getAgentName());
                allList.add(deleteDto);
                dataMap.put(deleteDto.getDsfdsId(), deleteDto);
            }
        } else {
            for (DataWaitDefineDto saveDto : saveNetworkDto.getDataWaitList()) {
                saveDto.setProcessModeFlag(2);
                saveDto.setAgentName(editDto.getAgentName());
                allList.add(saveDto);
                dataMap.put(saveDto.getDsfdsId(), saveDto);
            }
        }

        int dataWaitRegistCount = 0;
        if (0 == processModeFlag || 1 == processModeFlag) {
            DataWaitDefineDto dwDto = null;
            // 先に保持しておく(追加されて使用するものだけを設定）
            ArrayList<DataWaitDefineDto> dataList = networkDefineDto.getDataWaitList();
            dataList.clear();
            // データウエイト情報の配列に格納されているデータIDを編集してリストに詰め替える
            if (NetworkUtils.isNotNull(this.dataWaitArr)) {
                String[] arrDataId = this.dataWaitArr.split(",");
                for (String dataId : arrDataId) {
                    if (NetworkUtils.isNull(dataId)) {
                        break;
                    }
                    if (dataMap.containsKey(dataId)) {
                        // 更新扱い
                        dwDto = dataMap.get(dataId);
                        dwDto.setProcessModeFlag(1);
                    } else {
                        // 新規の場合
                        dwDto = new DataWaitDefineDto();
                        dwDto.setDsfdsId(dataId);
                        dwDto.setNetworkId(editDto.getNetworkId());
                        dwDto.setLastUpdUid(getUserId());
                        dwDto.setProcessModeFlag(0);

                        dwDto.setAgentName(editDto.getAgentName());
                        // 新規用のリストに追加
                        allList.add(dwDto);
                    }
                    dataList.add(dwDto);
                }

                int dwSize = dataList.size();
                if (5 < dwSize) {
                    outputMessage(44L, FacesUtils.getMessageResource("network"),
                            FacesUtils.getMessageResource("dataWait"),
                            String.valueOf(5));
                    return false;
                }
            }

            dataWaitRegistCount = dataList.size();
        }

        editDto.setDataWaitList(allList);

        HashMap<String, DataWaitDefineDto> dRecordMap = null;
        if (!allList.isEmpty()) {
            dRecordMap = new HashMap<String, DataWaitDefineDto>();
            ArrayList<DataWaitDefineDto> dRecrodList = networkDefineService.referDataWait(userInfo, editDto);
            for (DataWaitDefineDto dRecordDto : dRecrodList) {
                dRecordMap.put(dRecordDto.getDsfdsId(), dRecordDto);
            }
            if (dRecordMap.isEmpty()) {
                outputMessage(10400004L,
                        FacesUtils.getResourceInfoMessage("parenthesis2", FacesUtils.getMessageResource("dataWait")));
            }
        }

        DataWaitDefineDto dwDto;
        int networkCount;
        String updateDataId = null;
        for (DataWaitDefineDto dataWait : allList) {
            processModeFlag = dataWait.getProcessModeFlag();
            if (2 == processModeFlag) {
                dwDto = dRecordMap.get(dataWait.getDsfdsId());
                networkCount = Integer.parseInt(dwDto.getNetworkCount());
                // 削除時にネットワークを減算する
                networkCount--;
                dataWait.setNetworkCount(String.valueOf(networkCount));
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait.setDsfProcessModeFlag(2);
                dataWait.setAgentName(editDto.getAgentName());
            } else if (1 == processModeFlag) {
                // 更新：再構成（更新用）
                dwDto = dRecordMap.get(dataWait.getDsfdsId());
                dataWait.setNetworkCount(dwDto.getNetworkCount());
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait.setDsfProcessModeFlag(1);
                dataWait.setDsfcc(String.valueOf(dataWaitRegistCount));
                dataWait.setAgentName(editDto.getAgentName());
                if (NetworkUtils.isNull(updateDataId)) {
                    updateDataId = dataWait.getDsfdsId();
                }
            } else {
                dwDto = dRecordMap.get(dataWait.getDsfdsId());
                networkCount = Integer.parseInt(dwDto.getNetworkCount());
                if (13 <= networkCount) {
                    outputMessage(44L, FacesUtils.getMessageResource("dataWait"),
                            FacesUtils.getMessageResource("network"),
                            String.valueOf(13));
                    return false;
                }
                // 追加時にネットワークを加算する
                networkCount++;
                dataWait.setNetworkCount(String.valueOf(networkCount));
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait.setDsfProcessModeFlag(0);
                dataWait.setDsfcc(String.valueOf(dataWaitRegistCount));
                dataWait.setAgentName(editDto.getAgentName());
            }
        }

        for (DataWaitDefineDto editDataWaitDefineDto : editDto.getDataWaitList()) {
            networkDefineService.referDataWaitDefineNetworkList(userInfo, editDataWaitDefineDto);

            // 参照ネットワーク一覧に対象ネットワークを反映する
            int editProcessModeFlag = editDataWaitDefineDto.getProcessModeFlag();
            if (2 == editProcessModeFlag) {
                editDataWaitDefineDto.getNetworkIdList().remove(editDataWaitDefineDto.getNetworkId());
            }
            if (0 == editProcessModeFlag) {
                editDataWaitDefineDto.getNetworkIdList().add(editDataWaitDefineDto.getNetworkId());
            }
        }

        if (NetworkUtils.isNotNull(updateDataId)) {
            // リストの入れ替え処理
            for (DataWaitDefineDto dataWait : allList) {
                if (updateDataId.equals(dataWait.getDsfdsId())) {
                    allList.remove(dataWait);
                    allList.add(0, dataWait);
                    break;
                }
            }
            return true;
        }

        if (chkProModeFlag == 1 || chkProModeFlag == 0) {
            if (saveNetworkDto.getDataWaitList() != null && saveNetworkDto.getDataWaitList().size() > 0
                    && NetworkUtils.isNull(dataWaitArr)) {
                // 登録されている先頭のデータに削除のフラグ情報を設定。
                allList.get(0).setProcessModeFlag(2);

            } else if ((saveNetworkDto.getDataWaitList() == null || saveNetworkDto.getDataWaitList().size() == 0)
                    && NetworkUtils.isNotNull(dataWaitArr)) {
                allList.get(0).setProcessModeFlag(0);
            } else {
                if (allList != null && allList.size() > 0) {
                    allList.get(0).setProcessModeFlag(1);
                    allList.get(0).setDsfcc(String.valueOf(dataWaitRegistCount));
                }
            }
        }

        return true;

    }

	/**
	* 功能描述: 判断网络是否为前置网络
	* true表示是前置网络、false表示不是
	* @param specificNetList 被判断的网络
	* @param relatedNetList 持有前置网络列表的网络
	* @return boolean
	*/
	protected boolean isPreNetwork(NetworkDefineDto specificNetList, NetworkDefineDto relatedNetList) {
		// Returns true only when the relatedNetList predecessor list holds an entry with the same
		// network ID as specificNetList; an empty list gives false.
		boolean isPreNet = false;
		for (TdPreNetworkDto preListDto : relatedNetList.getPreNkList()) {
			//网络ID相同，说明是前置网络
			if (specificNetList.getNetworkId().equals(preListDto.getNetworkId())) {
				isPreNet = true;
				break;
			}
		}
		return isPreNet;
	}

	/**
	* 功能描述: 用于网络删除的设置种种对象
	* @param deleteDto 删除对象
	*/
	private void configNetworkDelete(NetworkDefineDto deleteDto) throws ServiceException {
		//过程模式标志
		deleteDto.setProcessModeFlag(2);
		//插件网络列表
		this.setPluginNetList(deleteDto);
		//作业信息
		this.setJobInfoList(deleteDto);
		//前置网络列表
		this.setPreNetworkList(deleteDto);
		//资源管理网络列表
		this.setResManageNetList(deleteDto);
	}

	/**
	* 功能描述: 网络数据生效日期的删除功能
	* @return 迁移目标画面
	*/
	public String deleteEffectDate() {
		LogWriter.methodStart();
		NetworkDefineDto deleteDto = new NetworkDefineDto();
		deleteDto.setAgentName(getAgentName());
		deleteDto.setNetworkId(effectDto.getNetworkId());
		deleteDto.setEffectiveNumber(effectDto.getEffectiveNumber());
		deleteDto.setEffectDate(effectDto.getEffectDate());
		deleteDto.setLastUpdDate(effectDto.getLastUpdDate());
		deleteDto.setLastUpdTime(effectDto.getLastUpdTime());
		deleteDto.setProcessModeFlag(2);
		try {
			this.setTableId("dnt003");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(userInfo, this.tableId));
			//网络更新日期时间check
			if (!this.networkEditCheck(deleteDto, EFFECT_DELETE)) {
				return "validationDay_list";
			}
			//检索网络数据定义信息
			NetworkDefineDto referDto = networkDefineService.referNetworkDefine(userInfo, deleteDto);
			//判断检索到的数据是否为空
			if (!NetworkUtils.isNotNull(referDto)) {
				String[] args = NetworkUtils.generateMessageArguments("effectDate", deleteDto.getEffectDate(), false);
				this.outputMessage(10400004L, (Object[]) args);
				return "validationDay_list";
			}
			//更新日期时间检验
			networkDefineService.networkDateCheck(userInfo, referDto, deleteDto);
			deleteDto.setLastUpdUid(referDto.getLastUpdUid());
			deleteDto.setGroupId(referDto.getGroupId());

			deleteDto.setKlass(referDto.getKlass());

			deleteDto.setSystemQualifier(referDto.getSystemQualifier());

			deleteDto.setDataWaitList(referDto.getDataWaitList());
			// 删除生效资料
			boolean checkResult = this.setEffectDateList(deleteDto);
			if (!checkResult) {
				return "validationDay_list";
			}
			//只剩生效有效日期
			if (0 == deleteDto.getTotentry()) {
				//设置TD_NET_GROUP数据
				this.setNetGroupList(deleteDto);
				//设置网络待ち信息列表
				this.setDataWaitList(deleteDto);

			} else {
				if (referDto.getNetworkAttrI()) {
					NetworkDefineDto requestDto = new NetworkDefineDto();
					requestDto.setAgentName(getAgentName());
					requestDto.setNetworkId(effectDto.getNetworkId());
					requestDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
					ArrayList<TdEffectiveDto> effectDayList = networkDefineService.referEffectDateList(userInfo,
							requestDto);
					int flg = 0;
					for (TdEffectiveDto Dto : effectDayList) {
						// The date being deleted is skipped, so only the remaining effective dates
						// decide whether the data wait rows are kept.
						if (Dto.getEffectiveNumber() == effectDto.getEffectiveNumber())
							continue;
						NetworkDefineDto networkNDto = referNetworkNDefine(effectDto.getNetworkId(),
								Dto.getEffectiveNumber());
						if (networkNDto.getNetworkAttrI()) {
							flg = 1;
							break;
						}
					}
					if (flg == 1) {
						deleteDto.getDataWaitList().clear();
					} else {
						this.setDataWaitList(deleteDto);
					}
				} else {
					deleteDto.getDataWaitList().clear();
				}
			}

			//网络设置连接
			this.configNetworkDelete(referDto);
			deleteDto.getNetworkList().add(referDto);

			networkDefineService.deleteNetworkDefine(userInfo, deleteDto);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			keyDto.setAgentName(getAgentName());
			keyDto.setMonitorId(this.getMonitorId());
			// The chart status is marked so the network chart for this monitor is refreshed after
			// the deletion.
			this.defineChartManager.updateDelStatus(keyDto);
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return "validationDay_list";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			return "validationDay_list";
		}
		LogWriter.methodEnd();
		return this.referEffectDateList();
	}

	/**
	* 功能描述: 网络数据生效日期的更新
	* @return 迁移目标画面
	*/
	public String updateEffectDate() {
		LogWriter.methodStart();
		try {
			this.setTableId("dnt003");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(userInfo, this.tableId));
			String networkId = effectDto.getNetworkId();
			int effectiveNumber = effectDto.getEffectiveNumber();
			String oldEffectDate = effectDto.getOldEffectDate();
			String effectDate = effectDto.getEffectDate();
			//输入check
			if (effectDate.equals(oldEffectDate)) {
				String[] args = { FacesUtils.getMessageResource("effectDate") };
				this.outputMessage(49L, (Object[]) args);
				// The string comparison runs before any lookup, so a null new effect date throws
				// here and is reported through the generic error message 10000006.
				LogWriter.methodEnd();
				return "validationDay_list";
			}
			NetworkDefineDto updateDto = new NetworkDefineDto();
			updateDto.setAgentName(getAgentName());
			updateDto.setNetworkId(networkId);
			updateDto.setEffectiveNumber(effectiveNumber);
			updateDto.setEffectDate(effectDate);
			//网络更新日期时间check
			if (!this.networkEditCheck(updateDto, EFFECT_UPDATE)) {
				LogWriter.methodEnd();
				return "validationDay_list";
			}
			// Totentry is read before referNetworkDefine replaces updateDto, because the new
			// object from the service would not carry the count that networkEditCheck set; it is
			// put back further down.
			int totalEntry = updateDto.getTotentry();
			//检索网络数据定义信息
			updateDto = networkDefineService.referNetworkDefine(userInfo, updateDto);
			//判断检索到的数据是否为空
			if (!NetworkUtils.isNotNull(updateDto)) {
				String[] args = NetworkUtils.generateMessageArguments("effectDate", effectDate, false);
				this.outputMessage(10400004L, (Object[]) args);
				LogWriter.methodEnd();
				return "validationDay_list";
			}
			//更新日期时间检验
			NetworkDefineDto oldDto = new NetworkDefineDto();
			oldDto.setLastUpdDate(updateDto.getLastUpdDate());
			oldDto.setLastUpdTime(updateDto.getLastUpdTime());
			//作业信息list清空
			updateDto.getJobInfoList().clear();
			//资源管理网络信息list清空
			updateDto.getRmNetList().clear();
			//DataWait信息list清空
			updateDto.getDataWaitList().clear();
			updateDto.setAgentName(getAgentName());
			updateDto.setEffectDate(effectDate);
			//effectFlag表示生效
			updateDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
			//processModeFlag
			updateDto.setProcessModeFlag(1);
			updateDto.setLastUpdDate(effectDto.getLastUpdDate());
			updateDto.setLastUpdTime(effectDto.getLastUpdTime());
			updateDto.setLastUpdUid(getUserId());
			updateDto.setTotentry(totalEntry);
			networkDefineService.networkDateCheck(userInfo, oldDto, updateDto);
			//更新前对TD_EFFECTIVE连接两张表的list里的内容进行检查
			boolean checkResult = this.setEffectDateList(updateDto);
			if (!checkResult) {
				LogWriter.methodEnd();
				return "validationDay_list";
			}
			networkDefineService.updateEffectDate(userInfo, updateDto);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L));
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return "validationDay_list";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			return "validationDay_list";
		}
		LogWriter.methodEnd();
		return this.referEffectDateList();
	}

	/**
	* 功能描述: 功能内容:用于网络无效日期的更新功能
	* @return 迁移目标画面
	*/
	public String updateExpiryDate() {
		LogWriter.methodStart();
		try {
			String networkId = networkDefineDto.getNetworkId();
			String oldExpiryDate = networkDefineDto.getExpiryDate();
			String expiryDate = expiryDto.getEffectDate();
			//输入Check
			if (expiryDate.equals(oldExpiryDate)) {
				String[] args = { FacesUtils.getMessageResource("expiryDate") };
				this.outputMessage(49L, (Object[]) args);
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			NetworkDefineDto updateDto = new NetworkDefineDto();
			updateDto.setAgentName(getAgentName());
			updateDto.setNetworkId(networkId);
			updateDto.setEffectDate(expiryDate);
			//check网络是否被占用
			if (!this.networkEditCheck(updateDto, EXPIRY_UPDATE)) {
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			//effectFlag表示无效
			updateDto.setEffectFlag(NetworkUtils.EXPIRY_FLG);
			//更新者UID
			updateDto.setLastUpdUid(getUserId());
			//processModeFlag
			int processModeFlag = updateDto.getProcessModeFlag();
			boolean checkResult = this.setEffectDateList(updateDto);
			if (!checkResult) {
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			networkDefineService.updateExpiryDate(userInfo, updateDto);
			if (0 == processModeFlag) {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400021L));
			} else {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L));
			}
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			keyDto.setAgentName(getAgentName());
			keyDto.setMonitorId(this.getMonitorId());
			this.defineChartManager.updateDelStatus(keyDto);
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return this.referNetworkDefineList();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			// Unlike the other error paths here, an unexpected exception returns the list view
			// name directly and does not reload the list.
			return "networkDefine_list";
		}
		LogWriter.methodEnd();
		return this.referNetworkDefineList();
	}

	/**
	* 功能描述: 功能内容: 用于无效日期删除
	* @return 迁移目标画面
	*/
	public String deleteExpiryDate() {
		LogWriter.methodStart();
		try {
			String networkId = networkDefineDto.getNetworkId();
			String expiryDate = networkDefineDto.getExpiryDate();
			NetworkDefineDto deleteDto = new NetworkDefineDto();
			deleteDto.setAgentName(getAgentName());
			deleteDto.setNetworkId(networkId);
			deleteDto.setEffectDate(expiryDate);
			// Mode 2 is used while the edit check and list setup run, and it is switched to 3 only
			// just before the service call.
			deleteDto.setProcessModeFlag(2);
			//check网络是否被占用
			if (!this.networkEditCheck(deleteDto, EXPIRY_DELETE)) {
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			//effectFlag表示无效
			deleteDto.setEffectFlag(NetworkUtils.EXPIRY_FLG);
			//更新者UID
			deleteDto.setLastUpdUid(getUserId());
			//删除操作后对list进行的检查
			boolean checkResult = this.setEffectDateList(deleteDto);
			if (!checkResult) {
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			//删除操作modeFlag
			deleteDto.setProcessModeFlag(3);
			networkDefineService.deleteExpiryDate(userInfo, deleteDto);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			keyDto.setAgentName(getAgentName());
			keyDto.setMonitorId(this.getMonitorId());
			this.defineChartManager.updateDelStatus(keyDto);
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return this.referNetworkDefineList();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			return this.referNetworkDefineList();
		}
		LogWriter.methodEnd();
		return this.referNetworkDefineList();
	}

	/**
	* 功能描述: 用于网络记录所有数据的删除
	* @return 迁移目标画面
	*/
	public String deleteNetworkDefine() {
		LogWriter.methodStart();
		try {
			NetworkDefineDto deleteDto = new NetworkDefineDto();
			//初期化
			deleteDto.setAgentName(getAgentName());
			deleteDto.setNetworkId(networkDefineDto.getNetworkId());
			deleteDto.setProcessModeFlag(2);
			// A false result blocks deletion and reports message 50200007 with the network ID.
			boolean checkOK = networkDefineService.referNetworkSch(userInfo, deleteDto.getNetworkId(), deleteDto);
			if (!checkOK) {
				String[] args = { deleteDto.getNetworkId() };
				this.outputMessage(50200007L, (Object[]) args);
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			NetworkDefineDto referDto = networkDefineService.referNetworkDefine(userInfo, deleteDto);
			if (!NetworkUtils.isNotNull(referDto)) {
				String[] args = NetworkUtils.generateMessageArguments("network", deleteDto.getNetworkId(), false);
				this.outputMessage(10400004L, (Object[]) args);
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			//totentryを初期化
			deleteDto.setTotentry(0);
			// Group, class, qualifier and data wait values come from the first definition in the
			// list only; every definition still has its links set up for deletion.
			boolean isNotSet = true;
			for (NetworkDefineDto dto : referDto.getNetworkList()) {
				if (isNotSet) {
					deleteDto.setEffectiveNumber(dto.getEffectiveNumber());

					deleteDto.setGroupId(dto.getGroupId());

					deleteDto.setKlass(dto.getKlass());

					deleteDto.setSystemQualifier(dto.getSystemQualifier());

					deleteDto.setDataWaitList(dto.getDataWaitList());

					isNotSet = false;
				}
				//网络设置连接
				this.configNetworkDelete(dto);
			}
			//ネットデータを代入
			deleteDto.setNetworkList(referDto.getNetworkList());
			//生效资料list的删除
			boolean checkResult = this.setEffectDateList(deleteDto);
			if (!checkResult) {
				return "networkDefine_list";
			}
			checkResult = this.setNetGroupList(deleteDto);
			if (!checkResult) {
				return "networkDefine_list";
			}
			checkResult = this.setDataWaitList(deleteDto);
			if (!checkResult) {
				LogWriter.methodEnd();
				return "networkDefine_list";
			}
			// Only the definition whose effect date matches the screen gets the screen update date
			// and time, which is used for the update check at deletion.
			int sizeNet = deleteDto.getNetworkList().size();
			for (int i = 0; i < sizeNet; i++) {
				if (deleteDto.getNetworkList().get(i).getEffectDate().equals(networkDefineDto.getEffectDate())) {
					deleteDto.setEffectDate(networkDefineDto.getEffectDate());
					deleteDto.getNetworkList().get(i).setLastUpdDate(networkDefineDto.getLastUpdDate());
					deleteDto.getNetworkList().get(i).setLastUpdTime(networkDefineDto.getLastUpdTime());
				}
			}
			networkDefineService.deleteNetworkDefine(userInfo, deleteDto);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			keyDto.setAgentName(getAgentName());
			keyDto.setMonitorId(this.getMonitorId());
			this.defineChartManager.updateDelStatus(keyDto);
			NetworkDefineAreaChartStatusDto areaKeyDto = new NetworkDefineAreaChartStatusDto();
			areaKeyDto.setAgentName(getAgentName());
			areaKeyDto.setMonitorId(this.getMonitorId());
			// The area coordinates are set to -1, so the area status update is not tied to one
			// position.
			areaKeyDto.setX(-1);
			areaKeyDto.setY(-1);
			this.defineChartManager.updateDelAreaStatus(areaKeyDto);
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return this.referNetworkDefineList();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			return this.referNetworkDefineList();
		}
		LogWriter.methodEnd();
		return this.referNetworkDefineList();
	}

	/**
	* 功能描述: 命令按钮: 显示作业网络
	* @return 迁移目标画面
	*/
	public String referJobListChart() {
		LogWriter.methodStart();
		try {
			ArrayList<TmJobInfoDto> jobDtoList = networkDefineDto.getJobInfoList();
			//只有当列表框中的数据非空时，才生成作业网络图
			if (!jobDtoList.isEmpty()) {
				ArrayList<TmJobInfoDto> editDtoList = new ArrayList<TmJobInfoDto>();
				for (TmJobInfoDto oldDto : jobDtoList) {
					//设置前置作业名称
					oldDto.setPreJobId1(getPreJobName(oldDto.getPreJobNumber1(), jobDtoList));
					oldDto.setPreJobId2(getPreJobName(oldDto.getPreJobNumber2(), jobDtoList));
					oldDto.setPreJobId3(getPreJobName(oldDto.getPreJobNumber3(), jobDtoList));
					oldDto.setPreJobId4(getPreJobName(oldDto.getPreJobNumber4(), jobDtoList));
					oldDto.setPreJobId5(getPreJobName(oldDto.getPreJobNumber5(), jobDtoList));
					oldDto.setPreJobId6(getPreJobName(oldDto.getPreJobNumber6(), jobDtoList));

					//取得作业条件
					oldDto.setJobCond(getJobCond(oldDto.getJobNumber(), jobDtoList));
					editDtoList.add(oldDto);
				}
				//设置被显示的作业JobCond
				this.setJobCond(editDtoList);
				//根据JOB的flow图的大小，重新排序作业
				ArrayList<TmJobInfoDto> sortList = sortList(editDtoList, jobDtoList);
				SortedMap<String, JobChartDto> dataMap = CalculateJobChartPosition.calculatePosition(sortList);
				String[] jobCharArray = convertData(sortList, dataMap);
				// The position map is cleared once the chart strings are built, since only the two
				// strings are passed to the request.
				dataMap.clear();
				dataMap = null;
				// Index 0 holds the chart data and index 1 the special line data from convertData.
				FacesUtils.setRequest("jobChartData", jobCharArray[0]);
				FacesUtils.setRequest("jobSpecialLine", jobCharArray[1]);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "job_chart";
	}

	/**
	 * 功能描述: 所有相关的网络显示
	 * @return 迁移目标画面
	 */
	public String referRelatedNetwork() {
		LogWriter.methodStart();
		try {
			this.setTableId("dnt002");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(userInfo, this.tableId));
			//设置检索网络所属主机
			NetworkDefineDto networkDefineDto = this.createSearchConditoinDto();
			networkDefineDto.setAgentName(getAgentName());
			networkDefineDto.setMonitorId(this.getMonitorId());
			networkDefineDto.setSearchFlg("search_byRelatedId");
			networkDefineDto.setRelatedId(relatedId);
			//页面显示数目
			int pageCount = userInfo.getUserProfile().getDisplistNum();
			cond.setPageCount(pageCount);
			//非图表显示
			networkDefineDto.setChart(false);
			cond.setKeyDto(networkDefineDto);
			setSortField(cond);
			//调用网络的一览检索业务逻辑
			searchResult = networkDefineService.referNetworkDefineList(userInfo, cond);
			searchResult = this.handleNetworkList(searchResult, cond);
			//表示查询结果为空
			List pageList = searchResult.getPageList();
			if (NetworkUtils.isNullOrEmpty(pageList)) {
				FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
			} else {
				String sortSql = cond.getSortSql();
				if (NetworkUtils.isNotNull(sortSql)) {
					// The sort string is checked for "resource" first, so it wins when both keys
					// are present; type 1 sorts by resource and type 0 by the predecessor network
					// ID.
					if (-1 < sortSql.indexOf("resource")) {
						NetworkUtils.sortNetworkList(pageList, 1, sortType);
					} else if (-1 < sortSql.indexOf("precedeNetworkId")) {
						NetworkUtils.sortNetworkList(pageList, 0, sortType);
					}
				}
			}
		} catch (ServiceException e) {
			// On a service error the result becomes an empty SearchResult, so the list view does
			// not keep the previous rows.
			searchResult = new SearchResult(0);
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			return "networkDefine_list";
		}
		LogWriter.methodEnd();
		return "networkDefine_list";
	}

	public NetworkDefineService getNetworkDefineService() {
		return this.networkDefineService;
	}

	public void setNetworkDefineService(NetworkDefineService networkDefineService) {
		this.networkDefineService = networkDefineService;
	}

	public NetworkDefineDto getNetworkDefineDto() {
		return this.networkDefineDto;
	}

	public void setNetworkDefineDto(NetworkDefineDto networkDefineDto) {
		this.networkDefineDto = networkDefineDto;
	}

	public NetworkDefineDto getNetworkSearchDto() {
		return this.networkSearchDto;
	}

	public void setNetworkSearchDto(NetworkDefineDto networkSearchDto) {
		this.networkSearchDto = networkSearchDto;
	}

	public TdEffectiveDto getEffectDto() {
		return this.effectDto;
	}

	public void setEffectDto(TdEffectiveDto effectDto) {
		this.effectDto = effectDto;
	}

	public TdEffectiveDto getExpiryDto() {
		return this.expiryDto;
	}

	public void setExpiryDto(TdEffectiveDto expiryDto) {
		this.expiryDto = expiryDto;
	}

	public TmJobInfoDto getJobInfoDto() {
		return this.jobInfoDto;
	}
	
	public void setJobInfoDto(TmJobInfoDto jobInfoDto) {
		this.jobInfoDto = jobInfoDto;
	}


	public int getSelJobNumber() {
		return selJobNumber;
	}

	public void setSelJobNumber(int selJobNumber) {
		this.selJobNumber = selJobNumber;
	}

	public ArrayList<TmJobInfoDto> getPreJobInfoList() {
		return preJobInfoList;
	}

	public void setPreJobInfoList(ArrayList<TmJobInfoDto> preJobInfoList) {
		this.preJobInfoList = preJobInfoList;
	}

	public ArrayList<TmJobInfoDto> getRecJobInfoList() {
		return recJobInfoList;
	}

	public void setRecJobInfoList(ArrayList<TmJobInfoDto> recJobInfoList) {
		this.recJobInfoList = recJobInfoList;
	}

	public HashMap<Integer, TmJobInfoDto> getJobInfoMap() {
		return jobInfoMap;
	}

	public void setJobInfoMap(HashMap<Integer, TmJobInfoDto> jobInfoMap) {
		this.jobInfoMap = jobInfoMap;
	}

	public SearchResult getSearchResult() {
		return searchResult;
	}

	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	public Condition getCond() {
		return cond;
	}

	public void setCond(Condition cond) {
		this.cond = cond;
	}

	public ArrayList<TdEffectiveDto> getValDayList() {
		return valDayList;
	}

	public void setValDayList(ArrayList<TdEffectiveDto> valDayList) {
		this.valDayList = valDayList;
	}

	public String getEditMode() {
		return editMode;
	}

	public void setEditMode(String editMode) {
		this.editMode = editMode;
	}

	public String getJobEditMode() {
		return jobEditMode;
	}

	public void setJobEditMode(String jobEditMode) {
		this.jobEditMode = jobEditMode;
	}

	public String getJobRefreshFlag() {
		return jobRefreshFlag;
	}

	public void setJobRefreshFlag(String jobRefreshFlag) {
		this.jobRefreshFlag = jobRefreshFlag;
	}

	public String getFrameRefresh() {
		return frameRefresh;
	}

	public void setFrameRefresh(String frameRefresh) {
		this.frameRefresh = frameRefresh;
	}

	public String getJobChartFlag() {
		return jobChartFlag;
	}

	public void setJobChartFlag(String jobChartFlag) {
		this.jobChartFlag = jobChartFlag;
	}

	public String getNetworkRefreshFlag() {
		return networkRefreshFlag;
	}

	public void setNetworkRefreshFlag(String networkRefreshFlag) {
		this.networkRefreshFlag = networkRefreshFlag;
	}

	public String getNetworkChartFlag() {
		return networkChartFlag;
	}

	public void setNetworkChartFlag(String networkChartFlag) {
		this.networkChartFlag = networkChartFlag;
	}


	public String getNetWorkListChartFlg() {
		return netWorkListChartFlg;
	}


	public void setNetWorkListChartFlg(String netWorkListChartFlg) {
		this.netWorkListChartFlg = netWorkListChartFlg;
	}


	public String getPreNetworkArr() {
		return preNetworkArr;
	}

	public void setPreNetworkArr(String preNetworkArr) {
		this.preNetworkArr = preNetworkArr;
	}

	public String getDataWaitArr() {
		return dataWaitArr;
	}

	public void setDataWaitArr(String dataWaitArr) {
		this.dataWaitArr = dataWaitArr;
	}

	public String getResourceArr() {
		return resourceArr;
	}

	public void setResourceArr(String resourceArr) {
		this.resourceArr = resourceArr;
	}

	public String getPageRowMax() {
		return pageRowMax;
	}

	public void setPageRowMax(String pageRowMax) {
		this.pageRowMax = pageRowMax;
	}

	public String getPageColMax() {
		return pageColMax;
	}

	public void setPageColMax(String pageColMax) {
		this.pageColMax = pageColMax;
	}

	@Override
	public String getAgentName() {
		return agentName;
	}

	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	@Override
	public String getMonitorId() {
		return monitorId;
	}

	@Override
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getUserId() {
		// Requires userInfo and its user detail to be set, since there is no null check.
		return userInfo.getUserDetail().getUserId();
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}


	public List<List<String>> getNetworkListDT() {
		return networkListDT;
	}


	public void setNetworkListDT(List<List<String>> networkListDT) {
		this.networkListDT = networkListDT;
	}


	/**
	 * Only the first header getter builds headerListDT from the user profile columns. getHeader02
	 * to getHeader14 read the list directly, so getHeader01 must be evaluated first in a request.
	 * The list must hold at least 14 entries, or the higher getters throw
	 * IndexOutOfBoundsException.
	 */
	public String getHeader01() {
		if (NetworkUtils.isNullOrEmpty(headerListDT)) {
			String displayItems = userInfo.getUserProfile().getMmDipsColumns();
			headerListDT = NetworkUtils.generateHeaderList(displayItems);
		}
		return headerListDT.get(0);
	}


	public String getHeader02() {
		return headerListDT.get(1);
	}


	public String getHeader03() {
		return headerListDT.get(2);
	}


	public String getHeader04() {
		return headerListDT.get(3);
	}


	public String getHeader05() {
		return headerListDT.get(4);
	}


	public String getHeader06() {
		return headerListDT.get(5);
	}


	public String getHeader07() {
		return headerListDT.get(6);
	}


	public String getHeader08() {
		return headerListDT.get(7);
	}


	public String getHeader09() {
		return headerListDT.get(8);
	}


	public String getHeader10() {
		return headerListDT.get(9);
	}


	public String getHeader11() {
		return headerListDT.get(10);
	}


	public String getHeader12() {
		return headerListDT.get(11);
	}


	public String getHeader13() {
		return headerListDT.get(12);
	}


	public String getHeader14() {
		return headerListDT.get(13);
	}


	public int getDisplayNum() {
		return displayNum;
	}


	public void setDisplayNum(int displayNum) {
		this.displayNum = displayNum;
	}


	public int getAttrIndex() {
		return attrIndex;
	}


	public void setAttrIndex(int attrIndex) {
		this.attrIndex = attrIndex;
	}


	public String getNetIdDisplay() {
		return netIdDisplay;
	}


	public void setNetIdDisplay(String netIdDisplay) {
		this.netIdDisplay = netIdDisplay;
	}


	public String getSortKey() {
		return sortKey;
	}


	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}


	public int getSortType() {
		return sortType;
	}


	public void setSortType(int sortType) {
		this.sortType = sortType;
	}


	public String getNetGroupDisabled() {
		return netGroupDisabled;
	}


	public void setNetGroupDisabled(String netGroupDisabled) {
		this.netGroupDisabled = netGroupDisabled;
	}


	public HashMap<Integer, Integer> getJobNoEditModeMap() {
		return jobNoEditModeMap;
	}


	public void setJobNoEditModeMap(HashMap<Integer, Integer> jobNoEditModeMap) {
		this.jobNoEditModeMap = jobNoEditModeMap;
	}

	public HashMap<Integer, Integer> getNewOldJobNoMap() {
		return newOldJobNoMap;
	}


	public void setNewOldJobNoMap(HashMap<Integer, Integer> newOldJobNoMap) {
		this.newOldJobNoMap = newOldJobNoMap;
	}


	public NetworkDefineDto getSaveNetworkDto() {
		return saveNetworkDto;
	}


	public void setSaveNetworkDto(NetworkDefineDto saveNetworkDto) {
		this.saveNetworkDto = saveNetworkDto;
	}

	public boolean getStartSet() {
		return isStartSet;
	}

	public void setStartSet(boolean isStartSet) {
		this.isStartSet = isStartSet;
	}

	public int getInitPageCount() {
		return initPageCount;
	}

	public void setInitPageCount(int initPageCount) {
		this.initPageCount = initPageCount;
	}

	public ArrayList<NetGRPDDto> getNetwkGrpList() {
		return netwkGrpList;
	}

	public void setNetwkGrpList(ArrayList<NetGRPDDto> netwkGrpList) {
		this.netwkGrpList = netwkGrpList;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public DefineChartManager getDefineChartManager() {
		return defineChartManager;
	}

	public void setDefineChartManager(DefineChartManager defineChartManager) {
		this.defineChartManager = defineChartManager;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public int getIsPreNetwork() {
		return isPreNetwork;
	}

	public void setIsPreNetwork(int checkResult) {
		this.isPreNetwork = checkResult;
	}

	/**
	 * Sets the user's visible columns for table dnt002, records whether the network is a preceding
	 * network, then reloads the list. isDelete is always set to 1 before the list reload. Service
	 * errors, including a missing service, become a faces message.
	 */
	public void checkIsPreNetwork() {
		try {

			setTableId("dnt002");

			// The column list is loaded before the service check, so a missing
			// networkDefineService still leaves the columns updated.
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

			NetworkDefineDto networkDto = new NetworkDefineDto();
			networkDto.setAgentName(getAgentName());
			if (networkDefineService == null) {
				// サービスが設定されていない場合
				String[] errParam = {};
				// Reported as a ServiceException so the catch below shows it as a faces message
				// instead of failing with a NullPointerException.
				throw new ServiceException(10000006L, 1L, errParam, 0L, null);
			}
			networkDto.setNetworkId(networkDefineDto.getNetworkId());
			boolean isPrenetwork = networkDefineService.isPreNetwork(userInfo, networkDto);
			setIsDelete(1);
			if (isPrenetwork) {
				setIsPreNetwork(1);
			} else {
				setIsPreNetwork(0);
			}
			referNetworkDefineList();
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}
	}

	/**
	 * Sets isExistedNetwork to 1 when the network in networkDefineDto already exists for this
	 * agent, else 0. Unlike checkIsPreNetwork, errors propagate to the caller.
	 */
	public void checkIsExistedNetwork() throws ServiceException {
		NetworkDefineDto networkDto = new NetworkDefineDto();
		networkDto.setAgentName(getAgentName());
		if (networkDefineService == null) {
			// サービスが設定されていない場合
			String[] errParam = {};
			throw new ServiceException(10000006L, 1L, errParam, 0L, null);
		}
		networkDto.setNetworkId(networkDefineDto.getNetworkId());
		boolean isExtedNetwork = networkDefineService.isExistedNetwork(userInfo, networkDto);
		if (isExtedNetwork) {
			setIsExistedNetwork(1);
		} else {
			setIsExistedNetwork(0);
		}
	}

	/**
	 *
	 * DataWaitチェック
	 * @param editDto
	 * @throws ServiceException
	 *
	 */

	public void checkIsExistedDataWait(NetworkDefineDto editDto) throws ServiceException {
		String netWorkID = editDto.getNetworkId();
		NetworkDefineDto requestDto = new NetworkDefineDto();
		requestDto.setAgentName(getAgentName());
		requestDto.setNetworkId(netWorkID);
		requestDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
		HashMap<String, Integer> dataMap = new HashMap<String, Integer>();
		try {
			// networkDefineService is used without the null check the other check methods make, so
			// it must already be injected.
			ArrayList<TdEffectiveDto> effectDayList = networkDefineService.referEffectDateList(userInfo, requestDto);
			NetworkDefineDto networkNDto = null;
			String[] len = null;
			for (TdEffectiveDto effectDto : effectDayList) {
				//編集対象の稼働日の場合、チェックしない。

				if (!(effectDto.getEffectiveNumber() == editDto.getEffectiveNumber())) {
					networkNDto = referNetworkNDefine(netWorkID, effectDto.getEffectiveNumber());
					//開始直前の場合　データウェイトをチェックする。
					if (networkNDto.getNetworkAttrI()) {

						// Each day adds one "<br>"-led line of effective date, network ID and
						// attribute, followed by its dsfds IDs. The later padding depends on this
						// "<br>" prefix.
						netWorkDetailInfo = netWorkDetailInfo + "<br>" + effectDto.getEffectDate() + " " + netWorkID + " " + "I";


						for (DataWaitDefineDto dataWaitDto : networkNDto.getDataWaitList()) {

							dataMap.put(dataWaitDto.getDsfdsId(), dataWaitDto.getDsfProcessModeFlag());
							netWorkDetailInfo = netWorkDetailInfo + " " + dataWaitDto.getDsfdsId();
						}
					} else {
						netWorkDetailInfo = netWorkDetailInfo + "<br>" + effectDto.getEffectDate() + " " + netWorkID + " " + "OFF";
					}

				}
			}
			// netWorkDetailInfo is an instance field that is never reset here, so a second call on
			// the same manager appends to the text built by the first.
			if (!"".equals(netWorkDetailInfo)) {
				len = netWorkDetailInfo.split("<br>");
				//表示行数を揃える
				for (int i = len.length - 1; i < 4; i++) {
					netWorkDetailInfo = netWorkDetailInfo + "<br>";
				}
			}
			// networkNDto is the definition of the last effective day that differs from the edited
			// one, not a merge of all days. When every day is the edited one, or the list is
			// empty, it stays null and no data wait comparison is made.
			if (NetworkUtils.isNotNull(networkNDto) && NetworkUtils.isNotNull(networkNDto.getDataWaitList())) {

				//data number check
				if (networkNDto.getDataWaitList().size() != editDto.getDataWaitList().size()) {
					//存在しない、数が変化
					setIsExistDataWait(1);
				} else {
					//data member check
					for (DataWaitDefineDto dataDto : editDto.getDataWaitList()) {
						// dataMap collects dsfds IDs from every effective day with attribute I,
						// not only the last one. An ID therefore passes if any such day has it. A
						// duplicate ID keeps the process mode flag of the day seen last.
						if (!dataMap.containsKey(dataDto.getDsfdsId())) {
							setIsExistDataWait(1);
							break;
						} else if (dataDto.getDsfProcessModeFlag() == 2) {
							setIsExistDataWait(1);
							break;
						}
					}
				}
			}

		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}

	}

	public String getNewFlag() {
		return newFlag;
	}

	public void setNewFlag(String newFlag) {
		this.newFlag = newFlag;
	}

	public String getPageCntRefresh() {
		return pageCntRefresh;
	}

	public void setPageCntRefresh(String pageCntRefresh) {
		this.pageCntRefresh = pageCntRefresh;
	}

	public String getNetworkIdC() {
		return networkIdC;
	}

	public void setNetworkIdC(String networkIdC) {
		this.networkIdC = networkIdC;
	}

	public String getEffectNumberC() {
		return effectNumberC;
	}

	public void setEffectNumberC(String effectNumberC) {
		this.effectNumberC = effectNumberC;
	}

	public String getNetworkIdO() {
		return networkIdO;
	}

	public void setNetworkIdO(String networkIdO) {
		this.networkIdO = networkIdO;
	}

	public String getEffectNumberO() {
		return effectNumberO;
	}

	public void setEffectNumberO(String effectNumberO) {
		this.effectNumberO = effectNumberO;
	}

	public String getNetworkIdNew() {
		return networkIdNew;
	}

	public void setNetworkIdNew(String networkIdNew) {
		this.networkIdNew = networkIdNew;
	}

	public String getLastUpdDateC() {
		return lastUpdDateC;
	}

	public void setLastUpdDateC(String lastUpdDateC) {
		this.lastUpdDateC = lastUpdDateC;
	}

	public String getLastUpdTimeC() {
		return lastUpdTimeC;
	}

	public void setLastUpdTimeC(String lastUpdTimeC) {
		this.lastUpdTimeC = lastUpdTimeC;
	}

	public String getJobNumber() {
		return jobNumber;
	}

	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	public int getIsExistDataWait() {
		return isExistDataWait;
	}

	public void setIsExistDataWait(int isExistDataWait) {
		this.isExistDataWait = isExistDataWait;
	}

	public int getIsExistedNetwork() {
		return isExistedNetwork;
	}

	public void setIsExistedNetwork(int checkResult) {
		this.isExistedNetwork = checkResult;
	}

	public int getCheckedNetworkID() {
		return checkedNetworkID;
	}

	public void setCheckedNetworkID(int checkedNetworkID) {
		this.checkedNetworkID = checkedNetworkID;
	}


	public boolean isJobCopyFlag() {
		return jobCopyFlag;
	}


	public void setJobCopyFlag(boolean jobCopyFlag) {
		this.jobCopyFlag = jobCopyFlag;
	}

	public boolean isHasSearch() {
		return hasSearch;
	}


	public void setHasSearch(boolean hasSearch) {
		this.hasSearch = hasSearch;
	}

	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getNetWorkDetailInfo() {
		return netWorkDetailInfo;
	}

	public void setNetWorkDetailInfo(String netWorkDetailInfo) {
		this.netWorkDetailInfo = netWorkDetailInfo;
	}

	public String getRelatedId() {
		return relatedId;
	}

	public void setRelatedId(String relatedId) {
		this.relatedId = relatedId;
	}

	public void setBaseDate(String baseDate) {
		this.baseDate = baseDate;
	}


	public String getBaseDate() {
		return baseDate;
	}


}
