package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.JobChartDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

    /** ネットワーク定義情報DTO */
    private NetworkDefineDto networkDefineDto;

    /** ネットワーク定義情報検索DTO */
    private NetworkDefineDto networkSearchDto;

    /** 次期ネットワーク定義情報DTO */
    private NetworkDefineDto saveNetworkDto;

    /** 有効日DTO */
    private TdEffectiveDto effectDto;

    /** 失効日DTO */
    private TdEffectiveDto expiryDto;

    /** ジョブ情報DTO */
    private TmJobInfoDto jobInfoDto;

    /**
     * ジョブ情報編集モード MAP<br>
     * 共通連携算定Managerでも利用可能な共通バッファ<br>
     * ※共通連携算定Managerでは先行ジョブ数、後続ジョブ数の情報は利用しない
     */
    private HashMap<Integer, Integer> jobNoEditModeMap;

    /** 新-旧ジョブ番号マップ */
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

    /** 検索結果データ */
    private SearchResult searchResult;

    /** 稼働日データ */
    private ArrayList<TdEffectiveDto> valDayList;

    /** 検索条件情報 */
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

    /** 属性インデックス */
    private int attrIndex;

    /** ネットワークグループ名称入力チェックにより、「追加」ボタンの有効状態の制御 */
    private String netGroupDisabled = "0";

    /** ネットワーク定義情報チャート編集Manager */
    private DefineChartManager defineChartManager;

    /** 先行ネットワークのありなしフラグ */
    private int isPreNetwork;

    /** 削除フラグ */
    private int isDelete;

    /**  登録前ネットワークは既に存在するフラグ */
    private int isExistedNetwork = 0;

    /** DNT002からネットワークがクリックされず、新ネットワークの場合0 */
    private int checkedNetworkID = 0;


    /** 新規ネットワーク作成するフラグ  */
    private String newFlag;

    /** 新規ネットワークか更新モードか */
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

    /** ジョブ更新・作成の編集モード */
    private String jobEditMode;

    /** ジョブのリロードフラグ */
    private String jobRefreshFlag;

    /** チャートのリロードフラグ */
    private String jobChartFlag;

    /** チャートのリロードフラグ */
    private String frameRefresh;

    /** ネットワークのリロードフラグ */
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

    private String dataWaitArr;

    private String resourceArr;

    /** 詳細画面のネットワーク情報 */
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
                // direct predecessors by ID. The trailing ";" is removed after the loop, which
                // also drops the preceding "," when no ID was added.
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
                buff.delete(buff.length() - 1, buff.length());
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
                // Removes the trailing ";", or the "," added before it when no numbers were
                // written, so that exactly one field stays.
                buff.delete(buff.length() - 1, buff.length());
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
                        TmJobInfoDto subPreDto = (TmJobInfoDto) dto.getPreJobList().get(k);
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

}
