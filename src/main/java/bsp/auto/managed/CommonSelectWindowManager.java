/*
 * Handles the request that opens the common selection window. referCommonSelectWindow reads
 * parameters, most of them named by prefixing the request key, and sets them on the condition's
 * key DTO. For list-type keys it also applies a page size and an item list taken from the request.
 * It then resolves one header from a static key-to-message map, saves or restores the search key
 * in the user's history and calls the service. Failures lead to an empty result before the paging
 * values are copied back.
 */
package bsp.auto.managed;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.CommonSelectUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.CommonSelectWindowDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.CommonSelectWindowService;
import bsp.auto.service.base.ServiceException;

import java.util.HashMap;
import java.util.Map;

/**
 * 共通選択画面Windowに対しての処理を実行するクラスです。
 * 共通選択画面または共通選択Windowにおける選択部品を追加時は
 * 本クラスのmapAddメソッドに、対象の情報を追加すること。
 *
 */

@SuppressWarnings("serial")
public class CommonSelectWindowManager extends AbstractManager {
    /** プロパティ */
    private CommonSelectWindowDto commonSelectWindowDto;

    /** サービス共通クラス */
    private CommonSelectWindowService commonSelectWindowService;

    /** 検索用プロパティ */
    private Condition cond;

    /** 検索結果 */
    private SearchResult searchResult;

    /** ログインユーザ情報 */
    private UserInfo userInfo;

    /**
     * Message keys for the current request key. Every entry here has one element, and the value is
     * null for an unknown key.
     */
    private String[] infoArray;

    /**
     * 画面側の選択部品に対する情報保持のためのMAP。
     * 各選択画面のファイル情報を追加時はmapAddメソッドを修正すること。
     */
    private static Map<String, String[]> map = new HashMap<String, String[]>();

    /**実行結果項目名*/
    private String execHeader;

    /**
     * Second column header. It is set only for "holidayIdSelect" and blank for every other key.
     */
    private String execHeader2;

    /**
     * Kept across calls. A blank or missing request value leaves the previous list in place.
     */
    private String itemsList;

    /** 検索済フラグ ***/
    private boolean hasSearch = false;

    /**
     * Together with holidayID, this is read and written only through its accessors within this
     * class.
     */
    private String holidayComment;

    private String holidayID;

    /**
     * コンストラクタ
     */
    public CommonSelectWindowManager() {
        commonSelectWindowDto = new CommonSelectWindowDto();
        // The condition gets its own fresh DTOs. commonSelectWindowDto is replaced by the
        // condition's key DTO on the first call.
        cond = new Condition(1, 10, new CommonSelectWindowDto(), new CommonSelectWindowDto());
    }

    /**
     * 共通選択画面を表示
     *
     * @return 画面遷移先
     */
    public String referCommonSelectWindow() {
        LogWriter.methodStart();

        try {
            // Exceptions not handled by the inner catch, for example a failed number parse of
            // itemsCount, reach the outer catch and give an empty result.
            commonSelectWindowDto = (CommonSelectWindowDto) getCond().getKeyDto();

            String paraName = "";
            // 区分の取得
            paraName = "infoKey";
            String reqInfoKey = FacesUtils.getRequestParameter(paraName);
            // 検索キーの取得
            paraName = "comWindowForm:selectKey";
            String selectKey = FacesUtils.getRequestParameter(paraName);
            // A missing search key becomes "", so the history check below sees an empty key rather
            // than null.
            if (null == selectKey) {
                selectKey = "";
            }

            // マネージャー名の取得
            paraName = reqInfoKey + "_agentName";
            String agentName = FacesUtils.getRequestParameter(paraName);
            // スケジュール日付/運用科日付の取得
            paraName = reqInfoKey + "_scheduleDay";
            String scheduleDay = FacesUtils.getRequestParameter(paraName);
            // For "startOperate" the schedule day is always blank, whatever the request sent.
            if ("startOperate".equals(reqInfoKey)) {
                scheduleDay = "";
            }
            // ページ情報
            paraName = reqInfoKey + "_itemsCount";
            String itemsCount = FacesUtils.getRequestParameter(paraName);
            // リスト項目の情報
            paraName = reqInfoKey + "_itemsList";
            String reqItemList = FacesUtils.getRequestParameter(paraName);
            if (null != reqItemList && !"".equals(reqItemList)) {
                itemsList = reqItemList;
            }
            // 実行中ネットワーク一覧等の場合はページ件数とリスト項目を設定
            if ("executingNetworkInformation".equals(reqInfoKey) || "resourceTakeInformation".equals(reqInfoKey)
                    || "abendInformationList".equals(reqInfoKey) || "networkCheckFileList".equals(reqInfoKey)) {
                // Only these four list keys take the page count from the request. It is in the
                // condition when the service runs, but afterwards it is overwritten by the
                // result's page count.
                getCond().setPageCount(Integer.valueOf(itemsCount));
                commonSelectWindowDto.setItemsList(itemsList);
            }

            commonSelectWindowDto.setReqInfoKey(reqInfoKey);
            commonSelectWindowDto.setSelectKey(selectKey);
            commonSelectWindowDto.setAgentName(agentName);
            commonSelectWindowDto.setScheduleDay(scheduleDay);

            // mapAdd must run first because the static map is empty until it does. Repeated calls
            // re-put identical entries.
            mapAdd();
            infoArray = getReqInfo(reqInfoKey);

            if (infoArray != null) {
                // Only index 0 is used, so an unknown key leaves execHeader unchanged from the
                // previous call.
                setExecHeader(FacesUtils.getMessageResource(infoArray[0]));
            }

            if ("holidayIdSelect".equals(reqInfoKey)) {
                setExecHeader2(FacesUtils.getMessageResource("comment"));
            } else {
                setExecHeader2("");
            }

            try {
                // 検索条件保存
                if (CommonSelectUtils.isSupportedHistorySearch(reqInfoKey)) {
                    String search = ((CommonSelectWindowDto) cond.getKeyDto()).getSelectKey();
                    // A non-empty key is saved. An empty key is saved only when hasSearch is true.
                    // Otherwise a saved key is restored into the condition before the search.
                    if ((search != null && !search.isEmpty()) || (search != null && search.isEmpty() && hasSearch)) {
                        userInfo.getSearchHistory().put(reqInfoKey, search);
                    } else {
                        String searchHistory = userInfo.getSearchHistory().get(reqInfoKey);
                        if (searchHistory != null) {
                            ((CommonSelectWindowDto) cond.getKeyDto()).setSelectKey(searchHistory);
                        }
                    }
                }
                // Reset after every check, so hasSearch affects at most one call after
                // setHasSearch(true).
                hasSearch = false;

                searchResult = commonSelectWindowService.referCommonSelectWindow(userInfo, cond);

            } catch (ServiceException e) {
                // Error code 10200001 leads to an empty result with no message. Any other service
                // error shows its message under "RESULT_MESSAGE".
                if (e.getErrorCode() != 10200001L) {
                    FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
                }
                searchResult = new SearchResult(0);
            }
        } catch (Exception ex) {
            LogWriter.exception(ex);
            // Every other exception gets the same general message and an empty result.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            searchResult = new SearchResult(0);
        }

        // Runs on success and failure alike, copying paging values from the result or from
        // SearchResult(0).
        cond.setPage(searchResult.getNowPage());
        cond.setPageCount(searchResult.getPageCount());
        commonSelectWindowDto.setTotalPage(searchResult.getTotalPage());

        LogWriter.methodEnd();
        // The outcome is the same for every path.
        return "commonSelectWindow";
    }

    /**
     * 選択部品情報をMapに保持させておく
     */
    private void mapAdd() {
        // 当日スケジュール編集_休日ID指定DetailPanel
        map.put("holidayIdSelect", new String[] { "holidayID" });
        // 共通イベント通知設定　実行中ネットワーク一覧
        map.put("executingNetworkInformation", new String[] { "networkId" });
        map.put("resourceTakeInformation", new String[] { "networkId" });
        map.put("abendInformationList", new String[] { "networkId" });
        map.put("networkCheckFileList", new String[] { "networkId" });

        //開始
        map.put("startOperate", new String[] { "networkId" });
        //強制終了
        map.put("cancelOperate", new String[] { "networkId" });
        //再起動
        map.put("resetOperate", new String[] { "networkId" });
        //システム再起動
        map.put("systemResetOperate", new String[] { "networkId" });
        //解放
        map.put("releaseOperate", new String[] { "networkId" });
        //開放
        map.put("freeOperate", new String[] { "networkId" });
        //保留
        map.put("holdOperate", new String[] { "networkId" });
        //手動起動
        map.put("tomOperate", new String[] { "networkId" });
        //モニター再送
        map.put("monitorOperate", new String[] { "networkId" });
    }

    /**
     * 選択画面のファイル情報を取得
     *
     * @param parmStr
     *            共通選択画面のソース名。本画面から呼び出すファイルの名前を指定すること。
     * @return 選択画面ごとのファイル情報
     */
    public String[] getReqInfo(String parmStr) {
        // Returns the stored array itself, or null when the key is unknown or mapAdd has not yet
        // run.
        return map.get(parmStr);
    }

    /*
     * ゲッター、セッターの設定
     */
    public CommonSelectWindowDto getCommonSelectWindowDto() {
        return commonSelectWindowDto;
    }

    public void setCommonSelectWindowDto(CommonSelectWindowDto commonSelectWindowDto) {
        this.commonSelectWindowDto = commonSelectWindowDto;
    }

    public CommonSelectWindowService getCommonSelectWindowService() {
        return commonSelectWindowService;
    }

    public void setCommonSelectWindowService(CommonSelectWindowService commonSelectWindowService) {
        this.commonSelectWindowService = commonSelectWindowService;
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

    public String getExecHeader() {
        return execHeader;
    }

    public void setExecHeader(String execHeader) {
        this.execHeader = execHeader;
    }

    public String getItemsList() {
        return itemsList;
    }

    public void setItemsList(String itemsList) {
        this.itemsList = itemsList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isHasSearch() {
        return hasSearch;
    }

    /**
     * Within this class, this setter is the only way hasSearch becomes true. Call it before
     * referCommonSelectWindow for an empty key to replace the history.
     */
    public void setHasSearch(boolean hasSearch) {
        this.hasSearch = hasSearch;
    }

    public String getExecHeader2() {
        return execHeader2;
    }

    public void setExecHeader2(String execHeader2) {
        this.execHeader2 = execHeader2;
    }

    public String getHolidayComment() {
        return holidayComment;
    }

    public void setHolidayComment(String holidayComment) {
        this.holidayComment = holidayComment;
    }

    public String getHolidayID() {
        return holidayID;
    }

    public void setHolidayID(String holidayID) {
        this.holidayID = holidayID;
    }

}
