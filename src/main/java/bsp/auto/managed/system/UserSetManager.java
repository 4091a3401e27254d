/*
 * Backs a JSF screen where the logged-in user views and updates their own operation settings, and
 * shows two paged lists of users to display and to watch. firstRefer resets the state, loads the
 * profile through refer, builds the dropdown options, and then runs both list searches if the
 * profile is complete. update saves the edited profile, reloads both lists and copies the result
 * into the session user. All of these share one Condition, whose key is refilled with the user ID,
 * watch condition and user type before each service call. Service and database failures become
 * faces error messages, and each action returns a navigation outcome.
 */
package bsp.auto.managed.system;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.system.UserSetService;

import javax.faces.model.SelectItem;

/**
 * Holds the whole screen state, so the profile, both search results and the shared Condition stay
 * in this object between requests.
 */
public class UserSetManager extends AbstractManager {

    /** 単一定数：システム操作設定画面ID */
    private static final String USERSET_DETAIL         = "userSetDetail";
    /**
     * The two list outcomes are returned by referList and referWatchList, even when their search
     * fails with a service error.
     */
    private static final String USERSET_WATCHLIST1     = "userSetWatchList1";
    private static final String USERSET_WATCHLIST2     = "userSetWatchList2";
    private static final String USER_UPDATE            = "userUpdate";

    /** 単一定数：ユーザーリストリダイレクト */
    private static final String USER_DEFINEDISLIST     = "defineDisList";
    private static final String USER_DEFINEUNDISLIST   = "defineUnDisList";

    /** 単一定数：監視対象ユーザタイプ */
    private static final String USERTYPE_U             = "U";
    /**
     * Resolved once, when the class loads, from the message resources and appended to display
     * names of type "U" rows; USERTYPE_SYS is appended to type "S" rows.
     */
    private static final String USERTYPE_USER          = FacesUtils
                                                           .getMessageResource("user1");
    private static final String USERTYPE_S             = "S";
    private static final String USERTYPE_SYS           = FacesUtils
                                                           .getMessageResource("system");

    /** 共通インスタンス */
    private UserProfileDto      userProfileDto         = new UserProfileDto();
    /** 業務処理サービス */
    private UserSetService      userSetService;
    /**
     * Must be injected before any action runs, because every action reads the login user ID from
     * it; update also writes the saved profile back into it.
     */
    private UserInfo            userInfo;
    /**
     * Results of referList; searchResult2 holds the results of referWatchList.
     */
    private SearchResult        searchResult;
    private SearchResult        searchResult2;
    /**
     * Shared search condition: its key DTO is overwritten with the user ID, watch condition and
     * user type before every service call, and its page fields are set after each list search.
     */
    private Condition           cond;
    /** プルダウンリスト初期要素 */
    private SelectItem[]        mmBasePageItems        = new SelectItem[1];
    /**
     * Start as one-element arrays; setCheckList replaces them with arrays of 11 and 2 filled
     * options.
     */
    private SelectItem[]        watBasePageItems       = new SelectItem[1];
    /** 監視DTO数 */
    private static final int      WATCH_DTO_COUNT        = 39;

    /**
     * Gives both dropdowns a single empty option, so the page has items to render before any
     * profile is loaded.
     */
    public UserSetManager() {
        mmBasePageItems[0] = new SelectItem("", "");
        watBasePageItems[0] = new SelectItem("", "");
        userProfileDto.setMmBasePageItems(mmBasePageItems);
        userProfileDto.setWatBasePageItems(watBasePageItems);

        // Both lists start empty, with a SearchResult(0) each.
        cond = new Condition(1, 0,
                new UserProfileDto(), new UserProfileDto());
        searchResult = new SearchResult(0);
        searchResult2 = new SearchResult(0);
    }

    /**
     * 説明 ： 操作設定一覧表示一回画面初期化時の遷移を行う。
     * @return 操作設定画面
     */
    public String firstRefer() {
        // Entry action for the screen; its outcome is always userSetDetail, whether or not loading
        // succeeds.
        LogWriter.methodStart();

        try {
            // Replaces the profile and condition left from an earlier visit, so no old key or page
            // values reach the new search.
            userProfileDto = new UserProfileDto();
            cond = new Condition(1, 0,
                    new UserProfileDto(), new UserProfileDto());

            // Order matters: refer must load the profile first, because setCheckList writes the
            // dropdowns into that DTO and setListReDisplay1 decides from its fields whether to
            // search. refer handles its own errors, so its outcome is not used.
            refer();
            setCheckList();
            setListReDisplay1();
            LogWriter.methodEnd();
            return USERSET_DETAIL;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
                    1L));
            return USERSET_DETAIL;
        }
    }

    /**
     * 説明 ： 操作設定参照OK<br>
     * @return "userSetDetail"
     */
    public String refer() {
        LogWriter.methodStart();

        // Loads the profile of the login user through the service and makes it the screen's DTO,
        // replacing the empty one.
        try {

            //共通ヘッダ内のログインユーザID取得
            String userId = userInfo.getUserDetail().getUserId();
            //キー情報を取得
            UserProfileDto key = (UserProfileDto) cond.getKeyDto();
            key.setUserId(userId);
            try {
                //ユーザ操作設定参照業務クラス実行
            	userProfileDto = userSetService.refer(userInfo, cond);
            	// The service value is in milliseconds and the screen shows seconds, so 30000
            	// becomes 30; update multiplies by 1000 again before saving.
            	userProfileDto.setRefreshIntarval(userProfileDto.getRefreshIntarval()/1000);
            	setUserProfileDto(userProfileDto);
            } catch (ServiceException se) {
                //DB異常時（例外情報でチェック）
                String errorMessage = se.getMessage();
                // A service error whose message names DataAccessResourceFailureException or
                // SQLException (found past its first character) is replaced by the generic
                // database error 10100004; any other service error shows its own message.
                if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                        || 0 < errorMessage.indexOf("SQLException")) {
                    String[] param = new String[] {};
                    se = new ServiceException(10100004L,
                            2L, param, 0L, null);
                }
                FacesUtils.addErrorMessage(se.getMessage());
                return USERSET_DETAIL;
            }

            LogWriter.methodEnd();
            return USERSET_DETAIL;

        } catch (Exception e) {
            LogWriter.exception(e);
            //DB異常時（例外情報でチェック）
            String errorMessage = String.valueOf(e.getMessage());
            if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException")) {
                String[] param = new String[] {};
                ServiceException se = new ServiceException(10100004L,
                        2L, param, 0L, null);
                FacesUtils.addErrorMessage(se.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
                        1L));
            }
            return USERSET_DETAIL;
        }

    }

    /**
     * 説明 ： 表示リストの参照を行う<br>
     * @return 正常時:userSetWatchList1画面 異常時:userSetDetail画面
     */
    public String referList() {
        LogWriter.methodStart();
        // Searches the display list with the user ID, the current watch condition and user type
        // "S" as key. Service errors keep the userSetWatchList1 outcome, and any other exception
        // falls back to userSetDetail.
        try {
        	
        	//初期化処理
        	//表示リストの検索結果
            searchResult = new SearchResult(0);
            
            //userIdをバインドする
            String userId = userInfo.getUserDetail().getUserId();
            //WatchCondをバインドする
            String watchCond = userProfileDto.getWatchCond();
            //キー情報を取得
            UserProfileDto key = (UserProfileDto) cond.getKeyDto();
            // The key DTO belongs to the shared Condition, so these values stay in place for the
            // next search until overwritten.
            key.setUserId(userId);
            key.setWatchindex(watchCond);
            key.setUsertype(USERTYPE_S);
            //業務処理実行
            try {

                // On a ServiceException, searchResult keeps the empty SearchResult(0) set just
                // above, so the list page shows no rows.
                searchResult = userSetService.referList(userInfo, cond);

            } catch (ServiceException se) {
                //DB異常時（例外情報でチェック）
                String errorMessage = se.getMessage();
                if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                        || 0 < errorMessage.indexOf("SQLException")) {
                    String[] param = new String[] {};
                    se = new ServiceException(10100004L,
                            2L, param, 0L, null);
                }
                // エラーコード10200001以外はメッセージを表示する
                if (se.getErrorCode() != 10200001L) {
                    // Error code 10200001 leaves the list empty without adding a message; every
                    // other code, including the remapped 10100004, is shown.
                    FacesUtils.addErrorMessage(se.getMessage());
                }
                return USERSET_WATCHLIST1;
            }
            //表示名にユーザタイプを付加する
            if (searchResult.getPageList()!=null) {
                // Appends a localized type label to each row's display name: a row of type "U"
                // named "X" shows as "X" plus the "user1" text. Rows of any other type keep their
                // name unchanged.
                for (int i = 0; i < searchResult.getPageList().size(); i++) {
                    UserProfileDto userDto = new UserProfileDto();
                    userDto = (UserProfileDto) searchResult.getPageList().get(i);
                    String uType = userDto.getUsertype();
                    if (uType.equals(USERTYPE_U)) {
                        userDto.setDispname(userDto.getDispname() + USERTYPE_USER);
                    }
                    if (uType.equals(USERTYPE_S)) {
                        userDto.setDispname(userDto.getDispname() + USERTYPE_SYS);
                    }
                    // The DTO fetched from the list is changed in place, so this set writes back
                    // the same object.
                    searchResult.getPageList().set(i, userDto);
                }
            }

            // return list with page info
            cond.setPage(searchResult.getNowPage());
            // Copies the current page and page count back into the shared Condition; when both
            // lists are searched, the one searched last decides these values.
            cond.setPageCount(searchResult.getPageCount());
            LogWriter.methodEnd();
            return USERSET_WATCHLIST1;

        } catch (Exception e) {
            LogWriter.exception(e);
            //DB異常時（例外情報でチェック）
            String errorMessage = String.valueOf(e.getMessage());
            if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException")) {
                String[] param = new String[] {};
                ServiceException se = new ServiceException(10100004L,
                        2L, param, 0L, null);
                FacesUtils.addErrorMessage(se.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
                        1L));
            }
            // Unexpected failures send the user back to the detail screen instead of the list
            // page.
            return USERSET_DETAIL;
        }

    }

    /**
     * 説明 ： 監視対象表示リストの参照を行う<br>
     * @return 正常時:userSetWatchList2画面 異常時:userSetDetail画面
     */
    public String referWatchList() {
        LogWriter.methodStart();

        // Same flow as referList, but it calls referWatchList on the service and fills
        // searchResult2. Service errors return userSetWatchList2, and other exceptions return
        // userSetDetail.
        try {

        	//初期化処理
        	//監視対象表示リストの検索結果
            searchResult2 = new SearchResult(0);
            
            //userIdをバインドする
            String userId = userInfo.getUserDetail().getUserId();
            //WatchCondをバインドする
            String watchCond = userProfileDto.getWatchCond();
            //キー情報を取得
            UserProfileDto key = (UserProfileDto) cond.getKeyDto();
            // Uses the same key values as referList, so the two searches differ only in the
            // service method called.
            key.setUserId(userId);
            key.setWatchindex(watchCond);
            key.setUsertype(USERTYPE_S);
            //業務処理実行
            try {

                // If this throws a ServiceException, searchResult2 stays as the empty
                // SearchResult(0).
                searchResult2 = userSetService.referWatchList(userInfo, cond);

            } catch (ServiceException se) {
                //DB異常時（例外情報でチェック）
                String errorMessage = se.getMessage();
                if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                        || 0 < errorMessage.indexOf("SQLException")) {
                    String[] param = new String[] {};
                    se = new ServiceException(10100004L,
                            2L, param, 0L, null);
                }
                // エラーコード10200001以外はメッセージを表示する
                if (se.getErrorCode() != 10200001L) {
                    FacesUtils.addErrorMessage(se.getMessage());
                }
                // As in referList, error 10200001 is not shown, and the list outcome is still
                // returned.
                return USERSET_WATCHLIST2;
            }
            //表示名にユーザタイプを付加する
            if (searchResult2.getPageList()!=null) {
                // Adds the "user1" or "system" label to display names, as referList does for
                // searchResult.
                for (int i = 0; i < searchResult2.getPageList().size(); i++) {
                    UserProfileDto userDto = new UserProfileDto();
                    userDto = (UserProfileDto) searchResult2.getPageList().get(i);
                    String uType = userDto.getUsertype();
                    if (uType.equals(USERTYPE_U)) {
                        userDto.setDispname(userDto.getDispname() + USERTYPE_USER);
                    }
                    if (uType.equals(USERTYPE_S)) {
                        userDto.setDispname(userDto.getDispname() + USERTYPE_SYS);
                    }
                    searchResult2.getPageList().set(i, userDto);
                }
            }

            // return list with page info
            cond.setPage(searchResult2.getNowPage());
            // Because setListReDisplay1 and setListReDisplay2 call this method after referList,
            // the watch list's page values are left in the shared Condition.
            cond.setPageCount(searchResult2.getPageCount());
            LogWriter.methodEnd();
            return USERSET_WATCHLIST2;

        } catch (Exception e) {
            LogWriter.exception(e);
            //DB異常時（例外情報でチェック）
            String errorMessage = String.valueOf(e.getMessage());
            if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException")) {
                String[] param = new String[] {};
                ServiceException se = new ServiceException(10100004L,
                        2L, param, 0L, null);
                FacesUtils.addErrorMessage(se.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
                        1L));
            }
            // Any unexpected failure returns the detail screen outcome.
            return USERSET_DETAIL;
        }

    }

    /**
     * 説明 ： 操作設定更新OK<br>
     * 概要 ： 画面より入力した情報をDB上の操作設定マスタへ反映する。<br>
     * @return "userUpdate"
     */
    public String update() {
        LogWriter.methodStart();

        try {

            //userIdをバインドする
            String userId = userInfo.getUserDetail().getUserId();
            // The hidden login-watch value has its last character dropped before it becomes the
            // watch condition, so a value of 5 characters keeps its first 4; an empty value is
            // kept as is.
            String userLoginWatch = userProfileDto.getUserHidLoginWatch();
            if (!"".equals(userLoginWatch)) {
                userLoginWatch = userLoginWatch.substring(0,
                        (userLoginWatch.length() - 1));
            }
            // The watch condition is set here, before the list searches that follow the save, so
            // both searches use the new value as their key.
            userProfileDto.setUserId(userId);
            userProfileDto.setWatchCond(userLoginWatch);

            try {
                // クライアントで入力した情報を元に業務処理の実行
                UserProfileDto updateDto = (UserProfileDto) userProfileDto.clone();
                // The screen holds seconds and storage holds milliseconds: 30 on screen is saved
                // as 30000.
                updateDto.setRefreshIntarval(userProfileDto.getRefreshIntarval()*1000);
                updateDto.setMmBasePage(userProfileDto.getUserHidMmbasepage());
                updateDto.setWatBasePage(userProfileDto.getUserHidWatbasepage());
                // A chart display value that is not an integer makes parseInt throw
                // NumberFormatException. The outer catch handles it, shows the generic error and
                // returns userSetDetail.
                updateDto.setChartDispStrType(Integer.parseInt(userProfileDto.getUserHidChartDispStr()));
                // The DTO the service returns becomes the screen's profile, and its interval is
                // turned back into seconds on the next line.
                userProfileDto = userSetService.update(userInfo, updateDto);
                userProfileDto.setRefreshIntarval(userProfileDto.getRefreshIntarval()/1000);//UI表示は秒で行うのでセットしなおし
                // Rebuilds the dropdown options on the returned DTO, then always searches both
                // lists again; setListReDisplay1 would first check the profile fields.
                setCheckList();
                setListReDisplay2();
                // The session copy keeps the interval in milliseconds, the unit refer receives
                // from the service, while the screen DTO stays in seconds.
                UserProfileDto sessionDto = (UserProfileDto)userProfileDto.clone();
                sessionDto.setRefreshIntarval(sessionDto.getRefreshIntarval()*1000);
                userInfo.setUserProfile(sessionDto);
                // The success text goes in a request attribute, not a faces message, and is set
                // only when the save and both reloads finish without an exception escaping.
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getMessage(10400022L));
            } catch (ServiceException e2) {
                ServiceException se = null;
                //DB異常時（例外情報でチェック）
                String errorMessage = e2.getMessage();
                // Maps database failures to error 10100004, as the other actions do; any other
                // service error is shown with its own message, and the outcome is still
                // userUpdate.
                if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                        || 0 < errorMessage.indexOf("SQLException")) {
                    String[] param = new String[] {};
                    se = new ServiceException(10100004L,
                            2L, param, 0L, null);
                }else{
                    se = e2;
                }
                FacesUtils.addErrorMessage(se.getMessage());
                return USER_UPDATE;
            }
            LogWriter.methodEnd();
            return USER_UPDATE;
        } catch (Exception e) {
            LogWriter.exception(e);
            //DB異常時（例外情報でチェック）
            String errorMessage = String.valueOf(e.getMessage());
            if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException")) {
                String[] param = new String[] {};
                ServiceException se = new ServiceException(10100004L,
                        2L, param, 0L, null);
                FacesUtils.addErrorMessage(se.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
                        1L));
            }
            // Failures outside the service call, such as a missing user or a bad chart value,
            // return the detail screen instead of userUpdate.
            return USERSET_DETAIL;

        }
    }

    /*--- inner method ---*/
    /**
     * 説明：チェックリストの作成を行う。<br>
     */
    private void setCheckList() {

        //プルダウンの要素数分の配列を作成する
        mmBasePageItems = new SelectItem[11];
        // New arrays are sized to the indices the two filler methods write, 0 to 10 and 0 to 1;
        // those methods fill the fields in place, so their return values are not needed here.
        watBasePageItems = new SelectItem[2];

        //プルダウン要素セット
        setMmBPItems();
        // Both dropdowns must be filled before they are attached to the DTO below.
        setWatBPItems();

        //プルダウンにセット
        userProfileDto.setMmBasePageItems(mmBasePageItems);
        // The shown chart display value is taken from the stored chart type, so the form starts
        // from the saved setting.
        userProfileDto.setWatBasePageItems(watBasePageItems);

        //データ表示順
        userProfileDto.setChartDispStr(userProfileDto
                .getChartDispStrType());

    }

    /**
     * 説明：再表示/エラー表示用に各リストを再セットを行う。<br>
     */
    private void setListReDisplay1() {

        // 必須項目に一つでも未入力項目がある場合は再表示/表示用処理を行わない
        if (userProfileDto.getMmDipsColumns() != null &&
        		userProfileDto.getWatDispColumns() != null &&
        		userProfileDto.getWatchCond() != null &&
        		(userProfileDto.getUpdDate() != null &&
                 userProfileDto.getUpdTime() != null &&
                 userProfileDto.getDisplistNum() != 0 &&
        		 userProfileDto.getUserId() != null)) {

        	// Both searches run only when every listed field is set and displistNum is not 0. A
        	// profile that failed to load, or a user with no saved settings, shows the detail
        	// screen without lists, and the outcomes of both searches are not used.
        	referList();
            referWatchList();

        }

    }

    /**
     * 説明：再表示/エラー表示用に各リストを再セットを行う。<br>
     */
    private void setListReDisplay2() {

        // Used after a save, when the profile was just written, so both lists are searched without
        // checking the profile fields; the outcomes are not used.
        referList();
        referWatchList();

    }

    /**
     * 説明：主管理用プルダウン要素のセットを行う。<br>
     * @return プルダウン要素の配列
     */
    private SelectItem[] setMmBPItems() {

        // Each option uses the same localized resource text as both its value and its label, so
        // the selected value is that text.
        mmBasePageItems[0] = new SelectItem(FacesUtils
        		.getMessageResource("networkDefine"), FacesUtils
                .getMessageResource("networkDefine")); // ネットワーク管理
        mmBasePageItems[1] = new SelectItem(FacesUtils
        		.getMessageResource("networkGroupDefine"), FacesUtils
                .getMessageResource("networkGroupDefine")); // ネットワークグループ管理
        mmBasePageItems[2] = new SelectItem(FacesUtils
        		.getMessageResource("masterPrecedeNetworkDefine"), FacesUtils
                .getMessageResource("masterPrecedeNetworkDefine")); // マスタ先行ネットワーク管理
        mmBasePageItems[3] = new SelectItem(FacesUtils
        		.getMessageResource("dataWaitDefine"), FacesUtils
                .getMessageResource("dataWaitDefine")); // データウェイト管理
        mmBasePageItems[4] = new SelectItem(FacesUtils
        		.getMessageResource("scheduleDefine"), FacesUtils
                .getMessageResource("scheduleDefine")); // スケジュール管理
        mmBasePageItems[5] = new SelectItem(FacesUtils
        		.getMessageResource("holidayDefine"), FacesUtils
                .getMessageResource("holidayDefine")); // 暦日に使用する休日管理
        mmBasePageItems[6] = new SelectItem(FacesUtils
        		.getMessageResource("holidayDefine1"), FacesUtils
                .getMessageResource("holidayDefine1")); // 営業日に使用する休日管理
        mmBasePageItems[7] = new SelectItem(FacesUtils
        		.getMessageResource("networkSchedule"), FacesUtils
                .getMessageResource("networkSchedule")); // 特定日ネットワーク実行スケジュール
        mmBasePageItems[8] = new SelectItem(FacesUtils
        		.getMessageResource("eachDayOfNetworkSchedule"), FacesUtils
                .getMessageResource("eachDayOfNetworkSchedule")); // 曜日単位ネットワーク実行スケジュール
        mmBasePageItems[9] = new SelectItem(FacesUtils
        		.getMessageResource("workDefine"), FacesUtils
                .getMessageResource("workDefine")); // 作業管理
        mmBasePageItems[10] = new SelectItem(FacesUtils
        		.getMessageResource("extendJobDefine"), FacesUtils
                .getMessageResource("extendJobDefine")); // 拡張ジョブ管理

        // Returns the field it just filled; the caller reads the field directly.
        return mmBasePageItems;
    }

    /**
     * 説明：監視APM選択用プルダウン要素のセットを行う。<br>
     * @return プルダウン要素の配列
     */
    private SelectItem[] setWatBPItems() {

        // Index 0 holds the "network" text and index 1 the "workEvent" text, with the value equal
        // to the label, as in setMmBPItems.
        watBasePageItems[0] = new SelectItem(FacesUtils
        		.getMessageResource("network"), FacesUtils
                .getMessageResource("network"));// ネットワーク
        watBasePageItems[1] = new SelectItem(FacesUtils
        		.getMessageResource("workEvent"), FacesUtils
                .getMessageResource("workEvent"));// 作業イベント

        // Returns the filled field; setCheckList uses the field and not this return value.
        return watBasePageItems;
    }

    /*--- getter/setter ---*/

    /**
     * ユーザー操作設定情報を取得する
     * @return ユーザー操作設定情報
     */
    public UserProfileDto getUserProfileDto() {
        return userProfileDto;
    }

    /**
     * ユーザー操作設定情報をセットする
     * @param userProfileDto ユーザー操作設定情報
     */
    public void setUserProfileDto(UserProfileDto userProfileDto) {
        // Replacing the DTO also replaces the source of the watch condition that both list
        // searches read.
        this.userProfileDto = userProfileDto;
    }

    /**
     * The service must be injected before any action, since each action calls it without a null
     * check.
     */
    public UserSetService getUserSetService() {
        return userSetService;
    }

    public void setUserSetService(UserSetService userSetService) {
        this.userSetService = userSetService;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Each action reads the login user ID from this object, and update stores the saved profile in
     * it.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public SearchResult getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public SearchResult getSearchResult2() {
        return searchResult2;
    }

    public void setSearchResult2(SearchResult searchResult2) {
        this.searchResult2 = searchResult2;
    }

    /**
     * The Condition is shared by refer and both list searches, so setting a new one changes the
     * key and paging that all of them use.
     */
    public Condition getCond() {
        return cond;
    }

    public void setCond(Condition cond) {
        this.cond = cond;
    }

    /**
     * The dropdown arrays are exposed to the page; setCheckList replaces them on every load or
     * save.
     */
    public SelectItem[] getMmBasePageItems() {
        return mmBasePageItems;
    }

    public void setMmBasePageItems(SelectItem[] mmBasePageItems) {
        this.mmBasePageItems = mmBasePageItems;
    }

    public SelectItem[] getWatBasePageItems() {
        return watBasePageItems;
    }

    public void setWatBasePageItems(SelectItem[] watBasePageItems) {
        this.watBasePageItems = watBasePageItems;
    }

}
