/*
 * Handles the request that opens the common selection panel. referCommonSelectPanel reads the
 * request parameters, copies them into the condition's key DTO and looks up the column-header
 * message keys for the requested screen in a static map. It then saves or restores the user's
 * search key in the per-user search history and runs the search through the service. On any
 * failure it falls back to an empty SearchResult, so the paging values copied back into the
 * condition and DTO at the end always come from some result. The service, user info and condition
 * are supplied from outside through setters.
 */
package bsp.auto.managed;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.CommonSelectUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.CommonSelectPanelDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.CommonSelectPanelService;
import bsp.auto.service.base.ServiceException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.transaction.CannotCreateTransactionException;

/**
 * 共通選択画面Panelに対しての処理を実行するクラスです。
 * 共通選択画面または共通選択Panelにおける選択部品を追加時は
 * 本クラスのmapAddメソッドに、対象の情報を追加すること。
 *
 */

@SuppressWarnings("serial")
public class CommonSelectPanelManager extends AbstractManager {
    /**
     * Replaced on every referCommonSelectPanel call by the condition's key DTO, so the instance
     * made in the constructor is only a starting value; its total page is set from the last search
     * result.
     */
    private CommonSelectPanelDto commonSelectPanelDto;

    /** サービス共通クラス */
    private CommonSelectPanelService commonSelectPanelService;

    /** 検索用プロパティ */
    private Condition cond;

    /** 検索結果 */
    private SearchResult searchResult;

    /** ログインユーザ情報 */
    private UserInfo userInfo;

    /**
     * Message keys for the current request key, or null when that key has no map entry.
     */
    private String[] infoArray;

    /**
     * 画面側の選択部品に対する情報保持のためのMAP。
     * 各選択画面のファイル情報を追加時はmapAddメソッドを修正すること。
     */
    private static Map<String, String[]> map = new HashMap<String, String[]>();

    /**実行結果項目名*/
    private String execHeader1;

    /**実行結果項目名*/
    private String execHeader2;

    /**実行結果項目名*/
    private String execHeader3;

    /**実行結果項目名*/
    private String execHeader4;

    /** 親画面名 */
    private String parentFormName;

    /** 検索済フラグ **/
    private boolean hasSearch = false;

    /**
     * The condition gets two fresh DTOs of its own, distinct from commonSelectPanelDto until the
     * first referCommonSelectPanel call replaces that field.
     */
    public CommonSelectPanelManager() {
        commonSelectPanelDto = new CommonSelectPanelDto();
        cond = new Condition(1, 10, new CommonSelectPanelDto(), new CommonSelectPanelDto());
    }

    /**
     * 共通選択画面を開く
     * 
     * @return 画面遷移先
     */
    public String referCommonSelectPanel() {
        LogWriter.methodStart();

        // Any exception not caught by the inner block ends in the outer catch, which logs it, adds
        // a general error message and uses an empty result, so the paging steps after the try
        // still run.
        try {
            commonSelectPanelDto = (CommonSelectPanelDto) getCond().getKeyDto();

            String paraName = "";
            // 画面の表示内容を示すキーの取得
            paraName = "infoKey";
            String reqInfoKey = FacesUtils.getRequestParameter(paraName);
            // 親キーの取得
            paraName = "comPanelForm:parentKey";
            String parentKey = FacesUtils.getRequestParameter(paraName);
            // 複写元データからの条件検索の場合は親画面の親キーは空文字とする
            paraName = "comPanelForm:copyFlag";
            String copyFlag = FacesUtils.getRequestParameter(paraName);
            // When the copy flag is reported as absent it counts as "0", so the equals check below
            // cannot be reached with null.
            if (NetworkUtils.isNull(copyFlag)) {
                copyFlag = "0";
            }
            // Only the value "1" blanks the parent key; any other value keeps the request's parent
            // key.
            if (copyFlag.equals("1")) {
                parentKey = "";
            }
            // 選択されている項目を取得(準備中)
            paraName = "comPanelForm:selectedInfo";
            String selectedInfo = FacesUtils.getRequestParameter(paraName);
            // 検索キーを取得し大文字に変換
            paraName = "comPanelForm:selectKey";
            // The key is upper-cased before it is stored, so a typed "abc" is set on the DTO as
            // "ABC".
            String selectKey = FacesUtils.getRequestParameter(paraName).toUpperCase();

            // マネージャー名の取得
            paraName = "agentName";
            String agentName = FacesUtils.getRequestParameter(paraName);
            // モニターIdの取得
            paraName = "monitorId";
            String monitorId = FacesUtils.getRequestParameter(paraName);
            // 基本時刻の取得
            paraName = "startsch";
            String startsch = FacesUtils.getRequestParameter(paraName);
            // 運用日付の取得
            paraName = "effectDate";
            String effectDate = FacesUtils.getRequestParameter(paraName);
            // baseDateの取得
            paraName = "baseDate";
            String baseDate = FacesUtils.getRequestParameter(paraName);

            commonSelectPanelDto.setReqInfoKey(reqInfoKey);
            commonSelectPanelDto.setParentKey(parentKey);
            commonSelectPanelDto.setSelectedInfo(selectedInfo);
            commonSelectPanelDto.setSelectKey(selectKey);
            commonSelectPanelDto.setAgentName(agentName);
            commonSelectPanelDto.setMonitorId(monitorId);
            commonSelectPanelDto.setStartsch(startsch);
            commonSelectPanelDto.setEffectDate(effectDate);
            commonSelectPanelDto.setBaseDate(baseDate);

            // The static map stays empty until mapAdd first runs, so it must run before
            // getReqInfo. Each call re-puts the same fixed entries, so repeating it changes
            // nothing.
            mapAdd();
            infoArray = getReqInfo(reqInfoKey);
            // The parent form name is the request key itself, for example "dataWaitSet".
            setParentFormName(reqInfoKey.toString());

            // For a key with no map entry, all four header fields keep whatever values they held
            // from the previous call.
            if (infoArray != null) {
                // Index 0 is always resolved as a message key. Indexes 1 and 2 become a blank
                // header when the entry holds "".
                setExecHeader1(FacesUtils.getMessageResource(infoArray[0]));
                if ("".equals(infoArray[1])) {
                    setExecHeader2("");
                } else {
                    setExecHeader2(FacesUtils.getMessageResource(infoArray[1]));
                }
                if ("".equals(infoArray[2])) {
                    setExecHeader3("");
                } else {
                    setExecHeader3(FacesUtils.getMessageResource(infoArray[2]));
                }
                // Only four-element entries touch the fourth header. For
                // "networkGroupDefineDetail" its "" makes header4 blank, while a three-element
                // entry such as "dataWaitSet" leaves header4 as it was.
                if (infoArray.length > 3) {
                    if ("".equals(infoArray[3])) {
                        setExecHeader4("");
                    } else {
                        setExecHeader4(FacesUtils.getMessageResource(infoArray[3]));
                    }
                }
            }

            try {
                // 検索条件保存
                if (CommonSelectUtils.isSupportedHistorySearch(reqInfoKey)) {
                    String search = ((CommonSelectPanelDto) cond.getKeyDto()).getSelectKey();
                    // A non-empty key is saved to history. An empty key overwrites the history
                    // only when hasSearch is true. Otherwise (null, or empty with no search done),
                    // a saved key such as "ABC" is put back into the condition, so reopening the
                    // panel repeats the last search.
                    if ((search != null && !search.isEmpty()) || (search != null && search.isEmpty() && hasSearch)) {
                        userInfo.getSearchHistory().put(reqInfoKey, search);
                    } else {
                        String searchHistory = userInfo.getSearchHistory().get(reqInfoKey);
                        if (searchHistory != null) {
                            ((CommonSelectPanelDto) cond.getKeyDto()).setSelectKey(searchHistory);
                        }
                    }
                }
                // The flag is cleared after each history check, so an empty key can overwrite the
                // history only on the call directly after setHasSearch(true).
                hasSearch = false;

                searchResult = commonSelectPanelService.referCommonSelectPanel(userInfo, cond);
            } catch (ServiceException e) {
                // A service failure here yields an empty result with no message added.
                searchResult = new SearchResult(0);
            } catch (CannotCreateTransactionException e) {
                // A failure to open a transaction adds an error message and also yields an empty
                // result.
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
                searchResult = new SearchResult(0);
            }
        } catch (Exception ex) {
            LogWriter.exception(ex);
            
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
                    1L));
            searchResult = new SearchResult(0);
        }

        // These run on every path, including failures, copying the current page, page count and
        // total page from the result (or from the empty SearchResult(0)) back into the condition
        // and DTO.
        cond.setPage(searchResult.getNowPage());
        cond.setPageCount(searchResult.getPageCount());
        commonSelectPanelDto.setTotalPage(searchResult.getTotalPage());

        LogWriter.methodEnd();
        // The same navigation outcome is returned whether the search succeeded or failed.
        return "commonSelectPanel";
    }

    /**
     * 選択部品情報をMapに保持させておく。 実行結果の照会を追加したときは対象のヘッダを追加すること。
     */
    private void mapAdd() {
        // 当日スケジュール編集の日次指定ジョブネット間調整指定　先行指定DetailFrame
        map.put("eachDayOfDataWaitSet", new String[] { "dataId", "dataAlias",
            "cooperativeEvent" });
        // 当日スケジュール編集の個別指定ジョブネット間調整指定　実行前提条件DetailFrame
        map.put("dataWaitSet", new String[] { "dataId", "dataAlias",
            "cooperativeEvent" });
        // 当日スケジュール編集の個別指定ジョブネット間調整指定　前提ネットワークDetailFrame
        map.put("precedeNetworkSet", new String[] { "networkId", "networkAlias",
            "masterPrecede", "networkValidStatus" });
        // 当日スケジュール編集の個別指定ジョブネット間調整指定　ネットワークグループ定義
        map.put("networkGroupDefineDetail", new String[] { "networkId", "networkAlias",
            "networkValidStatus", "" });
        // 当日スケジュール編集の個別指定ジョブネット間調整指定　負荷分散資源グループ修飾子DetailFrame
        map.put("systemGroupQualifierDetail", new String[] { "systemQF", "hostNameOrAplinkName", "" });
        // 当日スケジュール編集の個別指定ジョブネット間調整指定　負荷分散資源グループ定義DetailFrame
        map.put("loadBalancingInformationDetail", new String[] { "systemQF", "hostNameOrAplinkName", "" });
        // 日次スケジュール生成の日次指定ジョブネット間調整指定　先行指定DetailFrame
        map.put("eachDayOfPrecedeNetworkSet", new String[] { "networkId", "networkAlias",
            "masterPrecede", "networkValidStatus" });
        // ネットワークスケジュールDetailFrame
        map.put("networkScheduleDetail", new String[] { "scheduleID", "dsc001_comment", "byExcrusionFlag" });
    }

    /**
     * 選択画面のファイル情報を取得。
     *
     * @param parmStr
     *            共通選択画面のソース名。本画面から呼び出すファイルの名前を指定すること。
     * @return 選択画面ごとのファイル情報
     */
    public String[] getReqInfo(String parmStr) {
        // Returns the array stored in the map, or null for an unknown key or before mapAdd has
        // run.
        return map.get(parmStr);
    }

    /*
     * ゲッター、セッターの設定
     */
    public CommonSelectPanelDto getCommonSelectPanelDto() {
        return commonSelectPanelDto;
    }

    public void setCommonSelectPanelDto(
            CommonSelectPanelDto commonSelectPanelDto) {
        this.commonSelectPanelDto = commonSelectPanelDto;
    }

    public CommonSelectPanelService getCommonSelectPanelService() {
        return commonSelectPanelService;
    }

    public void setCommonSelectPanelService(
            CommonSelectPanelService commonSelectPanelService) {
        this.commonSelectPanelService = commonSelectPanelService;
    }

    public Condition getCond() {
        return cond;
    }

    public void setCond(Condition cond) {
        this.cond = cond;
    }

    public SearchResult getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public String getExecHeader1() {
        return execHeader1;
    }

    public void setExecHeader1(String execHeader1) {
        this.execHeader1 = execHeader1;
    }

    public String getExecHeader2() {
        return execHeader2;
    }

    public void setExecHeader2(String execHeader2) {
        this.execHeader2 = execHeader2;
    }

    public String getExecHeader3() {
        return execHeader3;
    }

    public void setExecHeader3(String execHeader3) {
        this.execHeader3 = execHeader3;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getParentFormName() {
        return parentFormName;
    }

    public void setParentFormName(String parentFormName) {
        this.parentFormName = parentFormName;
    }

    public boolean isHasSearch() {
        return hasSearch;
    }

    /**
     * Within this class, this setter is the only place hasSearch becomes true. It must be called
     * before referCommonSelectPanel for an empty search key to replace the saved history.
     */
    public void setHasSearch(boolean hasSearch) {
        this.hasSearch = hasSearch;
    }

    public String getExecHeader4() {
        return execHeader4;
    }

    public void setExecHeader4(String execHeader4) {
        this.execHeader4 = execHeader4;
    }

}
