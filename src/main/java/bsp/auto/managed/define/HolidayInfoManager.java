/*
 * Drives the holiday master screens: it searches and pages the list, loads one entry for edit,
 * copy or a fresh add, recomputes its calendar, saves it and deletes it, and each action method
 * returns the navigation outcome string for the page flow. Each action reads form-bound fields,
 * fills the shared Condition's key DTO or sort list, calls HolidayInfoService, and reports service
 * failures as FacesUtils messages. Calendar work goes through HolidayUtils, which yields a 14-row
 * day-flag table: the month before, twelve months from the start month, and the month after. That
 * table is stored on holidayInfoDto and then walked by getHolydayList, which builds the displayed
 * date list and splits the holiday definitions into selected and unselected lists. Because state
 * stays on the instance between action calls, defList must be loaded before a calendar is built,
 * holdDefList keeps the full loaded copy for later restores, and addUpdateFlg decides whether a
 * save updates or registers.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.HolidayUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.HolidayInfoService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.springframework.transaction.CannotCreateTransactionException;

/**
 * 休日マスタを処理するBeanクラス。
 *
 */
public class HolidayInfoManager extends AbstractManager {

    /**
     * Day-flag values found in the month rows of the holiday table. getHolydayList lists a day
     * when its flag is 1, 3 or 5. filterHolyday marks a definition as selected when the flag is 2,
     * 3, 4 or 5. Any other value, such as 0, is ignored by both.
     */
    private static final byte BYTE_ACTION1 = 1;
    private static final byte BYTE_ACTION3 = 3;
    private static final byte BYTE_ACTION5 = 5;
    private static final byte BYTE_ACTION4 = 4;
    private static final byte BYTE_ACTION2 = 2;
    /**
     * DecimalFormat pattern that pads a day number to two digits, so day 5 becomes "05" and day 12
     * stays "12"; this keeps every built date string eight characters long.
     */
    private static final String MONTH_PARTTERN = "00";
    /**
     * Month pattern used both for the start month handed to HolidayUtils and for the year-month
     * prefix of each listed date.
     */
    private static final String YYYYMM = "yyyyMM";
    /**
     * Values of addUpdateFlg; a save with EDIT updates the current row, and any other value
     * registers a new one.
     */
    private static final String EDIT = "EDIT";
    private static final String ADD = "ADD";
    private static final String BLANK_SPACE = "";
    /**
     * Default sort column; every list and delete re-search sorts on a single field built from
     * sortKey and sortType.
     */
    private static final String SORT_KEY = "holidayId";
    /**
     * Screen ID passed to the user column service so that only the columns visible to this user
     * are set on the base manager.
     */
    private final String tableid = "dhd001";

    /*-------------------------------------------------------------------------
     * フィールド
     *-----------------------------------------------------------------------*/
    /** ユーザ情報 */
    private UserInfo userInfo;

    /** 画面遷移EDIT/ADD情報 */
    private String addUpdateFlg;

    /** 休日マスタDTO */
    private HolidayInfoDto holidayInfoDto = new HolidayInfoDto();

    /** 休日マスタ検索DTO */
    private HolidayInfoDto searchDto = new HolidayInfoDto();

    /** 休日マスタ旧データDTO */
    private HolidayInfoDto oldHolidayInfoDto;

    /** 休日マスタService */
    private HolidayInfoService holidayInfoService;

    /** 休日マスタの検索Condition */
    private Condition cond;

    /** 休日マスタの検索結果 */
    private SearchResult searchResult;

    /** 休日定義マスタ or 選択肢された休日定義マスタのリスト */
    private ArrayList<HolidayDefDto> defList;

    /** 選択肢された休日定義マスタのリスト */
    private ArrayList<HolidayDefDto> selList;

    /** 画面表示用ArrayList型 作成された休日の配列 */
    private ArrayList<String> dateListOutput;

    /**作成された休日の件数*/
    private int dateListSize;

    /**表示件数*/
    private String initPageCount;

    /**
     * Copied into a fresh SortField on each list or delete call, so a changed value takes effect
     * on the next search and not before.
     */
    private String sortKey = SORT_KEY;
    private int sortType = 0;
    /**
     * Starts at "1" and is only read or written through its accessor pair.
     */
    private String headerClicked = "1";

    /**
     * Service error code that referHolidayInfoList replaces with a custom message, and that
     * registHolidayInfo treats as "row gone" after a save, switching back to ADD.
     */
    private static final long ERRORCODE = 10200001;

    /**
     * Shallow copy of defList as it came from the service. getHolydayList strips selected entries
     * out of defList, so refreshCalendar restores from this copy before recomputing.
     */
    private ArrayList<HolidayDefDto> holdDefList;
    /*-------------------------------------------------------------------------
     * 画面項目と対応するフィールド。
     *-----------------------------------------------------------------------*/
    /**休日定義固有ID*/
    private String createFormHolydayId;
    /**最終更新日*/
    private String createFormLastUpdDate;
    /**最終更新時*/
    private String createFormLastUpdTime;

    /**休日定義固有ID*/
    private String holidayListGridFormHolydayIdHid;

    /**表示件数*/
    private String holidaySearchFormInitPageCount;

    /**休日定義固有ID*/
    private String dhd005TxtHolidayId;

    /**コメント*/
    private String dhd005TxtComment;

    /**エージェント名*/
    private String holidaySearchFormAgentName;

    /**画面項目DTO　選択肢された休日定義固有ID*/
    private String holidayDetailMainSelectInfo;
    /**画面項目DTO　選択肢されたカレンダーの値*/
    private String holidayDetailMainSelectCalendar;

    /**画面項目DTO　選択肢された休日定義固有ID*/
    private String holidayCalendarMainSelectInfoM;

    /**
     * When set, referHolidayInfo blanks the loaded holiday ID and switches to ADD, so the next
     * save registers a copy instead of updating the source row.
     */
    private boolean copyFlag;
    //カレンダータブにある曜日
    private String weekFlag;

    //編集し終わるマップ
    private String sel2UnSel;

    /**
     * Set from monitor option 4 in referHolidayInfoList. When true, every start-month calculation
     * steps one month back from the current month before formatting.
     */
    private boolean beforeMonthSchedule;

    /**モニタID*/
    private String holidaySearchFormMonitorId;

    /** BaseUtils */
    private BaseUtils baseUtils;
    /**
     * Condition whose key DTO is filled with agent name, agent number and monitor ID before the
     * monitor option flags are read.
     */
    private Condition condMonitor;
    /**
     * Last monitor option flags read; only option BEFORE_MONTH_SCH_START is consulted.
     */
    private MonitorOptionFlagDto monitorOptionFlagDto;

    /** 前月スケジュール開始のオプション番号 **/
    private static final int BEFORE_MONTH_SCH_START = 4;

    //休日構成マスタへの関連有無
    private String isRelatedFlag;

    /** 画面項目のユーザカラム情報を処理するサービス */
    private UserColumnInfoService userColumnInfoService;

    /*-------------------------------------------------------------------------
     * コンストラクタ
     *-----------------------------------------------------------------------*/
    /**
     * インスタンスを初期化する。
     */
    public HolidayInfoManager() {
        // The single search condition shared by all actions. Lookups write the holiday ID and
        // agent name into its key DTO, and list searches rewrite its sort list, so methods mutate
        // it in place rather than replacing it.
        cond = new Condition(1,
                10,
                new HolidayInfoDto(), new HolidayInfoDto());

        // Separate condition so that monitor option lookups do not overwrite the holiday key held
        // in cond.
        condMonitor = new Condition(
                1
                ,0,
                new MonitorOptionFlagDto(), new MonitorOptionFlagDto());

        // Starts the display lists and result empty, so pages can bind to them before any action
        // runs.
        clear();
    }

    /**
     * フィールドを消去する。
     */
    private void clear() {
        // Resets the result to an empty SearchResult and the definition and date lists to new
        // empty lists. defList is refilled by the caller afterwards, and selList must be empty
        // before getHolydayList adds to it.
        searchResult = new SearchResult(0);
        defList = new ArrayList<HolidayDefDto>();
        selList = new ArrayList<HolidayDefDto>();
        dateListOutput = new ArrayList<String>();
        dateListSize = 0;
    }

    /**
     * 休日マスタを削除する
     */
    public String deleteHolidayInfo() {

        // Deletes the entry named by the create form fields, then re-runs an unfiltered list
        // search so the list page shows the remaining rows.
        LogWriter.methodStart();

        try {
            // 項目の参照権限チェック
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(
                    userInfo, getTableid()));

        //休日DTOに休日固有IDと最終更新日をセットする。
            String holydayId = createFormHolydayId;
            // The last update date and time travel with the ID in the DTO handed to the delete
            // call.
            String lastUpdDate = createFormLastUpdDate;
            String lastUpdTime = createFormLastUpdTime;
            HolidayInfoDto newDto = new HolidayInfoDto();

        // 休日マスタを削除する
        holidayInfoDto.setHolidayId(holydayId);
        holidayInfoDto.setLastUpdateDate(lastUpdDate);
        holidayInfoDto.setLastUpdateTime(lastUpdTime);
        // agentName comes from the base manager; it scopes the delete and the follow-up search to
        // one agent.
        holidayInfoDto.setAgentName(this.agentName);

            //並び替えの設定
            ArrayList<SortField> sortKeyList = cond.getSortKeyList();
            // The sort list is cleared before adding, so it always holds exactly one SortField for
            // the re-search.
            sortKeyList.clear();
            SortField netGrpIdSort = new SortField(this.sortKey, this.sortType);
            sortKeyList.add(netGrpIdSort);

            try {
                // On success a completion message goes into the request attribute RESULT_MESSAGE;
                // on ServiceException that attribute is set to null so no success text appears.
                holidayInfoService.deleteHolidayInfo(this.userInfo,
                        holidayInfoDto);
                //削除完了
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getMessage(10400023L, 1L,
                                null));
                //再検索
                newDto.setAgentName(this.agentName);
                // Re-search uses a DTO carrying only the agent name, with the search flag false,
                // so previously typed criteria are not applied here.
                this.searchResult = holidayInfoService.referHolidayInfoList(
                        this.userInfo, newDto, this.cond, false);

                // A null result, a null page list or an empty page list all post the "no data"
                // message and replace the result with an empty SearchResult, so getNowPage below
                // never sees null on this path.
                if (null == searchResult || null == searchResult.getPageList()
                        || 0 == searchResult.getPageList().size()) {
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(
                            6L,
                            Long.valueOf(1L), null));
                    this.searchResult = new SearchResult(0);
                }

            } catch (ServiceException e) {
                // Even when the delete fails, the list is reloaded so the page still shows current
                // rows beside the error; an exception from this reload falls to the outer catch.
                HolidayInfoDto newDto1 = new HolidayInfoDto();
                newDto1.setAgentName(this.agentName);
                this.searchResult = holidayInfoService.referHolidayInfoList(
                        this.userInfo, newDto1, this.cond, false);
                FacesUtils.addErrorMessage(e.getMessage());
                FacesUtils.setRequest("RESULT_MESSAGE", null);
            }

            // DTOオブジェクトを初期化
            this.holidayInfoDto = new HolidayInfoDto();

            // Copies the page the service settled on back into cond, so the next paging request
            // starts from the page actually shown.
            cond.setPage(this.searchResult.getNowPage());
            LogWriter.methodEnd();
            return "holidayDefineList";
        } catch (Exception ex) {
            // Any other failure, including one from the column lookup, is logged and shown as a
            // generic system message, and the outcome is still the list page.
            LogWriter.exception(ex);

            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "holidayDefineList";

        }
    }

    /**
     * 休日マスタを照会する
     */
    public String referHolidayInfo() {
        // Loads one holiday entry, its definitions and its calendar date list for the schedule
        // screen in EDIT mode, or in ADD mode when copyFlag is set.
        LogWriter.methodStart();
        try {
            // フィールドを消去する。
            this.clear();
            // 画面遷移・ADD/EDIT情報
            this.addUpdateFlg = EDIT;

            // コンポネントから入り込んだIDを取得する。
            String holydayId = BLANK_SPACE;
            // The hidden grid field wins when it is non-null; otherwise the ID already on
            // holidayInfoDto is reused, which covers a redisplay without a grid click.
            if (holidayListGridFormHolydayIdHid != null) {
                holydayId = holidayListGridFormHolydayIdHid;
            } else {
                holydayId = holidayInfoDto.getHolidayId();
            }

            // 休日DTO(HolidayInfoDto)に休日固有IDをセットする。
            HolidayInfoDto key = (HolidayInfoDto) cond.getKeyDto();
            key.setHolidayId(holydayId);
            // The key is written into cond's shared key DTO, then holidayInfoDto is cloned as the
            // old snapshot before the service call replaces it.
            key.setAgentName(this.agentName);

            // 旧データを取得しておく
            oldHolidayInfoDto = (HolidayInfoDto) holidayInfoDto.clone();

            // 休日マスタを照会する。
            try {
                // 休日マスタの情報を取得
                holidayInfoDto = holidayInfoService.referHolidayInfo(
                        this.userInfo, this.cond);

                //-------操作所に検索してもデータ存在しない
                if (holidayInfoDto == null) {
                    //--------老いているじゃない存在する防御CODE
                    HolidayInfoDto dto = new HolidayInfoDto();
                    // When no row is found, the screen keeps a DTO carrying only the requested ID.
                    // The thrown exception skips the definition and calendar loading, so those
                    // lists stay empty from clear().
                    dto.setHolidayId(this.holidayListGridFormHolydayIdHid);
                    holidayInfoDto = dto;
                    String[] param = {holydayId};

                    // Thrown only to reach the catch below, which posts the exception's message
                    // with the ID as its parameter.
                    throw new ServiceException(
                            10400004L,
                            1L, param, 0L, null);
                }

                //休日定義マスタを照会する
                defList = (ArrayList<HolidayDefDto>) holidayInfoService.
                        referSelectedHolidayDef(this.userInfo,
                                this.cond, this.agentName);
                // The full definition list is kept in holdDefList before getHolydayList removes
                // the selected entries from defList.
                holdDefList = (ArrayList<HolidayDefDto>) defList.clone();

                //--------FACEで表示するため置いてある。一覧を作成する。
                //カレンダーの表示押下ない場合でも初期一覧作る。
                this.dateListOutput = this.getHolydayList();
                // The date list is built as soon as the entry loads, so the calendar shows even
                // before the user presses the calendar display button.
                dateListSize = dateListOutput.size();

            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            }

            LogWriter.methodEnd();

            // Applied after loading, on success or failure: blanking the ID and switching to ADD
            // turns the next save into a new registration.
            if (this.copyFlag) {
                this.holidayInfoDto.setHolidayId(BLANK_SPACE);
                this.addUpdateFlg = ADD;
            }

            return "hDScheduleSimulate";

        } catch (Exception ex) {
            LogWriter.exception(ex);

            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "hDScheduleSimulate";
        }
    }

    /**
     * カレンダー選択した休日マスタを照会する
     */
    public String referDetail() {
        LogWriter.methodStart();
        // In ADD mode the screen is reset to an empty entry with the definition list freshly
        // loaded, the same as referSelectHolidayInfo; otherwise the selected entry is reloaded for
        // editing.
        if (ADD.equals(this.addUpdateFlg)) {
            //新規の場合の処理
            //画面の再描画したりする処理

            try {
                // DTOオブジェクトを初期化
                this.holidayInfoDto = new HolidayInfoDto();
                // フィールドを消去する。
                this.clear();
                //操作状態追加、再取得 状態設定する
                this.addUpdateFlg = ADD;

                //休日定義マスタを照会する
                try {
                    // A definition lookup failure only posts a message; defList stays the empty
                    // list from clear().
                    defList = (ArrayList<HolidayDefDto>) holidayInfoService.
                            referSelectedHolidayDef(this.userInfo,
                                    this.cond, this.agentName);
                    holdDefList = (ArrayList<HolidayDefDto>) defList.clone();
                } catch (ServiceException e) {
                    FacesUtils.addErrorMessage(e.getMessage());
                }

                LogWriter.methodEnd();

                return "hDScheduleSimulate";

            } catch (Exception ex) {
                LogWriter.exception(ex);

                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10000006L, 1L));
                return "hDScheduleSimulate";
            }

        } else {
            //---遷移現状修正る操作の処理
            try {
                // フィールドを消去する。
                this.clear();
                // 画面遷移・ADD/EDIT情報
                this.addUpdateFlg = EDIT;

                // The ID comes from the hidden grid field when it is non-null, otherwise from the
                // current DTO, as in referHolidayInfo.
                String holydayId;
                // コンポネントから入り込んだIDを取得する。
                if (holidayListGridFormHolydayIdHid != null) {
                    holydayId = holidayListGridFormHolydayIdHid;
                } else {
                    holydayId = holidayInfoDto.getHolidayId();
                }

                // 休日DTO(HolidayInfoDto)に休日固有IDをセットする。
                HolidayInfoDto key = (HolidayInfoDto) cond.getKeyDto();
                key.setHolidayId(holydayId);
                key.setAgentName(this.agentName);

                // 旧データを取得しておく
                oldHolidayInfoDto = (HolidayInfoDto) holidayInfoDto.clone();

                // 休日マスタを照会する。
                try {
                    // 休日マスタの情報を取得
                    holidayInfoDto = holidayInfoService.referHolidayInfo(
                            this.userInfo, this.cond);

                    //操作所に検索してもデータ存在しない
                    if (holidayInfoDto == null) {
                        // When the row is not found, the snapshot taken before the lookup is
                        // restored. A snapshot without a start month means no entry was ever
                        // loaded, so it throws; otherwise it posts the not-found message and goes
                        // on building the calendar from the old data.
                        String[] param = {holydayId};
                        //老いているじゃない存在する防御CODE
                        holidayInfoDto = this.oldHolidayInfoDto;

                        if (holidayInfoDto.getStartMonth() == null) {
                            throw new ServiceException(
                                    10400004L,
                                    1L, param, 0L, null);
                        }
                        //ちゃんと返事します。実行時errorなっています。
                        FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                                10400004L, 1L, (Object[]) param));
                    }

                    //休日定義マスタを照会する
                    defList = (ArrayList<HolidayDefDto>) holidayInfoService.
                            referSelectedHolidayDef(this.userInfo,
                                    this.cond, this.agentName);
                    // Reached both after a normal load and after the fallback above, so the
                    // definition lists and the calendar reflect whichever DTO is now held.
                    holdDefList = (ArrayList<HolidayDefDto>) defList.clone();

                    //--------FACEで表示するため置いてある。一覧を作成する。
                    //カレンダーの表示押下ない場合でも初期一覧作る。
                    this.dateListOutput = this.getHolydayList();
                    dateListSize = dateListOutput.size();

                } catch (ServiceException e) {
                    FacesUtils.addErrorMessage(e.getMessage());
                }

                LogWriter.methodEnd();
                return "hDScheduleSimulate";
            } catch (Exception ex) {
                LogWriter.exception(ex);

                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10000006L, 1L));
                return "hDScheduleSimulate";
            }

        }
    }

    /**
     * 日付リスト作ることサービス
     */
    private ArrayList<String> getHolydayList() {

        // Builds the yyyyMMdd strings to display from the 14-row table for the current start
        // month, and fills selList from the twelve inner months as a side effect. defList must
        // already hold the full definition list, and selList must have been emptied by clear().
        ArrayList<String> out = new ArrayList<String>();

        SimpleDateFormat formaterNow = new SimpleDateFormat(YYYYMM);
        Calendar calendar = Calendar.getInstance();
        // Same start-month rule as the save paths, so the listed dates line up with the rows
        // stored on the DTO.
        if (beforeMonthSchedule) {
            calendar.add(Calendar.MONTH, -1);
        }
        //--------operation startMonth
        String startMonthNew = formaterNow.format(calendar.getTime());
        // The formatted start month is split back into year and two-digit month, for example "01"
        // gives month 1.
        String year = startMonthNew.substring(0, 4);
        String startM = startMonthNew.substring(4, 6);
        // Calendar months are zero-based, so startM - 1 is the start month and the extra - 1 moves
        // to the month before it, which matches row 0. For startM "01" the index is -1, which the
        // default lenient Calendar rolls to month 11 of the previous year.
        calendar.set(Integer.parseInt(year), Integer.parseInt(startM) - 1 - 1,
                1);
        //---------refresh data
        byte[][] restDate = new byte[14][32];
        //--------計算する(Service使う)
        restDate = HolidayUtils.getNewHoliday(startMonthNew, holidayInfoDto);

        byte[] monthStr = new byte[32];
        DecimalFormat format = new DecimalFormat(MONTH_PARTTERN);
        SimpleDateFormat df = new SimpleDateFormat(YYYYMM);
        String ym = "";
        String date = "";
        // Row i corresponds to the calendar month after i steps, so row 0 is the month before the
        // start and row 13 the month after the last of the twelve.
        for (int i = 0; i < 14; i++) {
            monthStr = restDate[i];
            ym = df.format(calendar.getTime());
            for (int j = 0; j < monthStr.length; j++) {
                // Day index j maps to day j + 1; for example j = 4 in row ym gives ym followed by
                // "05". Entries past a month's real length still produce a string here.
                date = ym + format.format(j + 1);
                // A day is listed only when its flag is 1, 3 or 5; the list is therefore in row
                // order and then day order.
                if (monthStr[j] == BYTE_ACTION1 || monthStr[j] == BYTE_ACTION3
                        || monthStr[j] == BYTE_ACTION5) {
                    out.add(date);
                }
                // 前月・翌月分は選択リストの対象外
                if (i != 0 && i != 13) {
                    // Passes the MMdd part of the date, since substring(4, 8) of yyyyMMdd drops
                    // the year. Rows 0 and 13 are skipped, so only the twelve main months can
                    // select definitions.
                    filterHolyday(date.substring(4, 8), monthStr[j]);
                }
            }
            // Steps to the next month after each row, keeping ym aligned with row i.
            calendar.add(Calendar.MONTH, 1);
        }
        // Removes the selected definitions from defList, leaving only the unselected ones in it.
        // The entries in selList are objects taken from defList itself.
        defList.removeAll(selList);
        return out;
    }

    /**
     * 選択肢された休日定義マスタのリスト作ることサービス
     */
    private void filterHolyday(String date, byte flg) {
        // Only flags 2, 3, 4 and 5 can select a definition; any other flag returns at once.
        if (flg != BYTE_ACTION3 && flg != BYTE_ACTION5
                && flg != BYTE_ACTION2 && flg != BYTE_ACTION4) {
            return;
        }
        HolidayDefDto dto = null;
        int size = defList.size();
        // Linear scan of defList; the first definition whose trimmed holiday ID equals the MMdd
        // string is added to selList, and the scan stops there.
        for (int i = 0; i < size; i++) {
            dto = new HolidayDefDto();
            dto = defList.get(i);
            // The comparison is exact after trim, so a definition ID of "0105" matches day 5 of
            // month 1, while "105" would not.
            if (dto.getHolidayId().trim().equals(date)) {
                selList.add(dto);
                return;
            }
        }

        return;
    }

    /**
     * 新規休日マスタ情報を登録する
     */
    public String referSelectHolidayInfo() {
        // Starts a new entry: it clears the screen state, sets ADD so the next save registers, and
        // loads all holiday definitions without building any calendar.
        LogWriter.methodStart();
        try {
            // DTOオブジェクトを初期化
            this.holidayInfoDto = new HolidayInfoDto();
            // フィールドを消去する。
            this.clear();
            //操作状態追加、再取得 状態設定する
            this.addUpdateFlg = ADD;

            //休日定義マスタを照会する
            try {
                // The loaded list is cloned into holdDefList so later calendar refreshes can
                // restore it; on failure both keep their earlier contents apart from the defList
                // reset done by clear().
                defList = (ArrayList<HolidayDefDto>) holidayInfoService.
                        referSelectedHolidayDef(this.userInfo, this.cond,
                                this.agentName);
                holdDefList = (ArrayList<HolidayDefDto>) defList.clone();
            } catch (ServiceException e) {

                FacesUtils.addErrorMessage(e.getMessage());
            }

            LogWriter.methodEnd();

            return "hDScheduleSimulate";

        } catch (Exception ex) {
            LogWriter.exception(ex);

            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "hDScheduleSimulate";
        }
    }

    /**
     * 休日マスタの一覧を取得する
     */
    public String referHolidayInfoList() {
        // Runs the list search for the holiday master page: it applies page size, agent, search
        // criteria and sort, reads the monitor's month-start option and stores the paged result.
        LogWriter.methodStart();
        try {

            // フィールドを消去する。
            this.clear();
            //並び替えの設定
            ArrayList<SortField> sortKeyList = cond.getSortKeyList();
            // The sort list is rebuilt each time from sortKey and sortType, so a header change
            // applies on this search.
            sortKeyList.clear();
            SortField netGrpIdSort = new SortField(this.sortKey, this.sortType);
            sortKeyList.add(netGrpIdSort);
            // The current DTO is snapshotted here as well, so a later referDetail fallback has
            // something to restore.
            this.oldHolidayInfoDto = (HolidayInfoDto) holidayInfoDto.clone();

            // The page size from the user profile is applied only when the page-count field says
            // "new"; a null field becomes "" through nullToBlank and leaves cond's page size
            // unchanged.
            int pageCount = userInfo.getUserProfile().getDisplistNum();

            this.initPageCount = this.nullToBlank(holidaySearchFormInitPageCount);

            if ("new".equals(this.initPageCount)) {
                this.cond.setPageCount(pageCount);
            }

            // The agent name is taken from the form only while the inherited agentName is empty,
            // so a name already set keeps precedence.
            if ("".equals(this.agentName)) {
                this.agentName = StringUtils.nullToEmpty(this.holidaySearchFormAgentName);
            }

            // 初期表示時ほか
            String holidayId = dhd005TxtHolidayId;
            String comment = dhd005TxtComment;
            boolean canSearch = false;
            HolidayInfoDto dto = new HolidayInfoDto();
            dto.setAgentName(this.agentName);
            // When both search fields are null, as on paging or re-sorting, the saved searchDto is
            // reused. Typed criteria replace searchDto, so the next paging request repeats them.
            if (null == comment && null == holidayId) {
                dto = (HolidayInfoDto) this.searchDto.clone();
                dto.setAgentName(this.agentName);
            } else {
                dto.setHolidayId(holidayId);
                dto.setComment(comment);
                this.searchDto = (HolidayInfoDto) dto.clone();
            }

            // The && pairs bind before ||, so searching is enabled when either the comment or the
            // holiday ID is non-blank after trim; for example an ID of "  " with a null comment
            // leaves canSearch false.
            if (null != this.searchDto.getComment()
                    && 0 < this.searchDto.getComment().trim().length()
                    || null != this.searchDto.getHolidayId()
                    && 0 < this.searchDto.getHolidayId().trim().length()) {
                canSearch = true;
            }

            // Same precedence rule as the agent name: the form's monitor ID is used only while the
            // inherited one is empty.
            if ("".equals(this.monitorId)) {
                this.monitorId = StringUtils.nullToEmpty(holidaySearchFormMonitorId);
            }

            // モニタのオプションフラグから前月開始の有無を取得する
            int agentNo = baseUtils.referAgentNo(this.agentName);
            // The monitor key needs the agent number from BaseUtils as well as the name; a
            // ServiceException from these calls reaches the outer handler, which shows a different
            // message.
            MonitorOptionFlagDto key = (MonitorOptionFlagDto) condMonitor.
                    getKeyDto();
            key.setAgentName(this.agentName);
            key.setAgentNo(agentNo);
            key.setMonitorID(this.monitorId);
            monitorOptionFlagDto = holidayInfoService.referMonitorOptionFlag(
                    this.userInfo,
                    condMonitor);
            // Option 4 decides whether every later start month is shifted one month back.
            setBeforeMonthSchedule(monitorOptionFlagDto.selectOptionFlag(
                    BEFORE_MONTH_SCH_START));

            try {
                // 項目の参照権限チェック
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(
                        userInfo, getTableid()));

                // 休日マスタを参照する
                this.searchResult = holidayInfoService.referHolidayInfoList(
                        this.userInfo, dto, this.cond, canSearch);

                // An empty or null result posts the "no data" message and is replaced by an empty
                // SearchResult, so setPage below always has an object to read.
                if (null == searchResult || null == searchResult.getPageList()
                        || 0 == searchResult.getPageList().size()) {
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(
                            6L,
                            Long.valueOf(1L), null));
                    this.searchResult = new SearchResult(0);
                }

            } catch (ServiceException e) {
                // 休日マスタが1件もない場合のエラーメッセージをカスタム
                if (e.getErrorCode() == ERRORCODE) { // ERRORCODE=10200001
                    // ERRORCODE is swapped for message 6, the same text shown for an empty result,
                    // so the user sees one message for both cases.
                    e = new ServiceException(ErrorMessage.getMessage(
                            6L));
                }

                FacesUtils.addErrorMessage(e.getMessage());
            }

            // Keeps cond on the page the service returned. If the service threw, searchResult is
            // still the empty one set by clear().
            this.cond.setPage(this.searchResult.getNowPage());

            LogWriter.methodEnd();
            return "holidayDefineList";
        } catch (ServiceException ex) {
            // A ServiceException from outside the inner try, such as the monitor option lookup,
            // gets its own message; other exceptions are logged as system errors.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 2L));
            return "holidayDefineList";

        } catch (Exception ex) {
            LogWriter.exception(ex);

            // システムエラーの場合
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "holidayDefineList";
        }
    }

    /**
     * 新規休日マスタ情報を登録する
     */
    public String registHolidayInfo() {
        // Saves the entry being edited: it validates the chosen definitions, rebuilds the 14-row
        // table from the form, then updates or registers depending on addUpdateFlg, and re-reads
        // the saved row to redisplay it.
        LogWriter.methodStart();

        try {
            String selectHolyday = holidayDetailMainSelectInfo;
            String holydayArr[];
            String holydayList[][] = new String[0][];
            // The selection string has entries separated by ";", each holding an ID and a second
            // value separated by ","; both parts are trimmed. An entry without a comma throws
            // ArrayIndexOutOfBoundsException, which lands in the generic system-error catch.
            if (null == selectHolyday || 0 >= selectHolyday.getBytes().length) {
            } else {
                holydayArr = selectHolyday.split(";");
                holydayList = new String[holydayArr.length][2];
                for (int i = 0; i < holydayArr.length; i++) {
                    holydayList[i][0] = holydayArr[i].split(",")[0].trim();
                    holydayList[i][1] = holydayArr[i].split(",")[1].trim();
                }
            }
            //休日定義マスタを照会する

            if (holydayList.length > 0) {
                // Each selected ID is checked with the service; the first failure stops the save
                // before anything is written.
                try {
                    for (int i = 0; i < holydayList.length; i++) {
                        holidayInfoService.referSelectedHolidayDefByid(
                                this.userInfo,
                                holydayList[i][0], this.agentName);
                    }
                } catch (ServiceException e) {
                    try {
                        // On a failed check the definition list is reloaded, falling back to an
                        // empty list if that also fails, so the dialog can be redrawn.
                        defList =
                                (ArrayList<HolidayDefDto>) holidayInfoService.
                                        referSelectedHolidayDef(
                                                this.userInfo,
                                                this.cond, this.agentName);
                    } catch (ServiceException ex) {
                        defList = new ArrayList<HolidayDefDto>();
                    }

                    // holdDefList gets the full reload, and defList is rebuilt below without any
                    // entry whose holiday ID matches one in selList, which still holds the
                    // previous selection because clear() has not run yet.
                    holdDefList =
                            (ArrayList<HolidayDefDto>) defList.clone();
                    //再検索 　ダイアログにテーブルよりだ。

                    defList = new ArrayList<HolidayDefDto>();
                    // Nested scan: k becomes 1 when any selected entry has the same ID, so each
                    // definition appears in defList at most as often as in the reload and only
                    // when unselected.
                    for (int i = 0; i < holdDefList.size(); i++) {
                        int k = 0;
                        for (int j = 0; j < selList.size(); j++) {
                            if (holdDefList.get(i).getHolidayId().equals(
                                    selList.get(j).getHolidayId())) {
                                k = 1;
                            }
                        }
                        if (k == 0) {
                            defList.add(holdDefList.get(i));
                        }
                    }
                    //データは含まれているか、IDがない
                    FacesUtils.addErrorMessage(e.getMessage());
                    FacesUtils.setRequest("RESULT_MESSAGE", null);
                    // Returns without saving, after clearing RESULT_MESSAGE, so the page shows
                    // only the validation error.
                    return "default";
                }
            }

            // フィールドを消去する。
            this.clear();
            // Calendar selections are split on ";" and sorted as strings before being passed to
            // HolidayUtils; a null or empty value gives an empty list.
            String selectCalendar = holidayDetailMainSelectCalendar;
            ArrayList<String> calendarList = new ArrayList<String>();
            String calendarArr[];
            if (null == selectCalendar || "".equals(selectCalendar)) {
            } else {
                calendarArr = selectCalendar.split(";");
                for (int i = 0; i < calendarArr.length; i++) {
                    calendarList.add(calendarArr[i]);
                }
            }
            Collections.sort(calendarList);
            //--------週与えるDTOの休日
            String selectWeek = holidayInfoDto.getWeek();
            byte weekParam[] = new byte[1];
            // The week setting is converted to a single byte and stored as a one-element array.
            weekParam[0] = StringUtils.stringToByte(selectWeek);

            holidayInfoDto.setWeekHoliday(weekParam);
            //------スタートする月与えるDTO
            SimpleDateFormat formater = new SimpleDateFormat(YYYYMM);
            Calendar calendar = Calendar.getInstance();
            if (beforeMonthSchedule) {
                calendar.add(Calendar.MONTH, -1);
            }
            String startMonth = formater.format(calendar.getTime());
            // The start month is stored on the DTO and also passed to HolidayUtils, so the saved
            // rows and the month labels built later use the same base.
            holidayInfoDto.setStartMonth(startMonth);
            //---------計算する(Service使う)
            byte[][] restDate = HolidayUtils.getHolidayForh(selectWeek,
                    holydayList, startMonth, calendarList, true,
                    holidayInfoDto.getOverLap(), "", this.getSel2UnSel());
            // 日付の設定
            holidayInfoDto.setMonth01(restDate[1]);
            holidayInfoDto.setMonth02(restDate[2]);
            holidayInfoDto.setMonth03(restDate[3]);
            holidayInfoDto.setMonth04(restDate[4]);
            holidayInfoDto.setMonth05(restDate[5]);
            holidayInfoDto.setMonth06(restDate[6]);
            holidayInfoDto.setMonth07(restDate[7]);
            holidayInfoDto.setMonth08(restDate[8]);
            holidayInfoDto.setMonth09(restDate[9]);
            holidayInfoDto.setMonth10(restDate[10]);
            holidayInfoDto.setMonth11(restDate[11]);
            holidayInfoDto.setMonth12(restDate[12]);
            // Rows 1 to 12 become months 01 to 12 relative to the start month, row 0 the month
            // before and row 13 the month after, matching how getHolydayList walks the table.
            holidayInfoDto.setBeforeMonth(restDate[0]);
            holidayInfoDto.setAfterMonth(restDate[13]);
            // Every computed entry is saved with connect ID 1 and a single zero lock byte.
            holidayInfoDto.setConnectId(1);

            holidayInfoDto.setLockFlag(new byte[] {0});

            holidayInfoDto.setAgentName(this.agentName);
            //編集処理
            boolean errorFlg = false;
            boolean errorFlg1 = false;
            try {
                // The row is re-read right before the update so the update receives the current
                // stored values as the old side, not the snapshot taken at load time.
                if (EDIT.equals(this.addUpdateFlg)) {

                    // 休日DTO(HolidayInfoDto)に休日固有IDをセットする。
                    HolidayInfoDto key = (HolidayInfoDto) this.cond.getKeyDto();
                    key.setHolidayId(this.holidayInfoDto.getHolidayId());
                    key.setAgentName(this.agentName);

                    // 最新の旧データを取得しておく
                    this.oldHolidayInfoDto = holidayInfoService.
                            referHolidayInfo(this.userInfo, this.cond);
                    // Success stores the edit-completed message in RESULT_MESSAGE; a
                    // ServiceException from the lookup or the update goes to the outer catch and
                    // ends the save.
                    holidayInfoService.updateHolidayInfo(this.userInfo,
                            this.oldHolidayInfoDto,
                            this.holidayInfoDto);

                    // 編集完了
                    FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(
                            10400022L, 1L,
                            null));

                } else {
                    // New rows are registered with no old DTO, since there is nothing to compare
                    // against.
                    holidayInfoService.registHolidayInfo(this.userInfo,
                            null,
                            holidayInfoDto);
                    // 登録完了
                    FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(
                            10400021L, 1L, null));
                }

                //更新成功なら再取得する
                // 休日DTO(HolidayInfoDto)に休日固有IDをセットする。
                HolidayInfoDto key = (HolidayInfoDto) this.cond.getKeyDto();
                // The saved row is read back by its ID so the screen shows stored values; a null
                // read becomes an empty DTO.
                key.setHolidayId(this.holidayInfoDto.getHolidayId());
                key.setAgentName(this.agentName);
                try {
                    this.holidayInfoDto = holidayInfoService.referHolidayInfo(
                            this.userInfo, this.cond);
                    if (null == holidayInfoDto) {
                        holidayInfoDto = new HolidayInfoDto();
                    }
                } catch (ServiceException e) {
                    // A failed re-read suppresses the calendar rebuild below. ERRORCODE also
                    // switches to ADD with an empty DTO, so a following save registers again.
                    errorFlg = true;
                    errorFlg1 = true;
                    if (e.getErrorCode() == ERRORCODE) {
                        addUpdateFlg = ADD;
                        holidayInfoDto = new HolidayInfoDto();
                    }
                    FacesUtils.addErrorMessage(e.getMessage());
                }

            } catch (ServiceException e) {
                errorFlg = true;
                FacesUtils.addErrorMessage(e.getMessage());
                FacesUtils.setRequest("RESULT_MESSAGE", null);
                // Any ServiceException from the save itself ends here with RESULT_MESSAGE cleared;
                // the definitions and calendar are not refreshed.
                return "default";
            }
            //休日定義マスタを照会する
            try {
                // Definitions are reloaded after every save, falling back to an empty list, and
                // cloned into holdDefList.
                defList = (ArrayList<HolidayDefDto>) holidayInfoService.
                        referSelectedHolidayDef(this.userInfo,
                                this.cond, this.agentName);
            } catch (ServiceException ex) {
                defList = new ArrayList<HolidayDefDto>();
            }
            holdDefList = (ArrayList<HolidayDefDto>) defList.clone();

            // カレンダーリストを生成
            if (!errorFlg) {
                // After a clean save the mode becomes EDIT, so a second save of a newly registered
                // entry updates it instead of registering a duplicate.
                if (!EDIT.equals(this.addUpdateFlg)) {
                    this.addUpdateFlg = EDIT;
                }
                if (!errorFlg1) {
                    this.dateListOutput = this.getHolydayList();
                    dateListSize = dateListOutput.size();//これはFACEにeg表示ため。
                }
            }
            LogWriter.methodEnd();
            return "default";
        } catch (CannotCreateTransactionException ex) {
            LogWriter.exception(ex);
            // トランザクションエラーの場合
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
            return "default";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            // システムエラーの場合
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "default";
        }
    }

    /**
     * Turns null into "" and returns any other string unchanged, including blanks.
     */
    private String nullToBlank(String s) {
        if (null == s) {
            return BLANK_SPACE;
        } else {
            return s;
        }
    }

    /**
     * カレンダーを再計算して再表示する。
     */
    public String refreshCalendar() {
        // Recomputes the calendar from the current form selections without calling the service;
        // only the DTO and display lists change, and nothing is saved.
        LogWriter.methodStart();
        try {

            this.clear();
            // Restores the full definition list from holdDefList, because the previous
            // getHolydayList removed the selected entries from defList; without this, earlier
            // selections could not be matched again.
            defList = (ArrayList<HolidayDefDto>) holdDefList.clone();
            // Unlike the save path, the definition selection comes from the calendar tab's own
            // field, parsed with the same ";" and "," rules.
            String selectHolyday = holidayCalendarMainSelectInfoM;
            String holydayArr[];
            String holydayList[][] = new String[0][];
            if (null == selectHolyday || 0 >= selectHolyday.getBytes().length) {
            } else {
                holydayArr = selectHolyday.split(";");
                holydayList = new String[holydayArr.length][2];
                for (int i = 0; i < holydayArr.length; i++) {
                    holydayList[i][0] = holydayArr[i].split(",")[0].trim();
                    holydayList[i][1] = holydayArr[i].split(",")[1].trim();
                }
            }
            String selectCalendar = holidayDetailMainSelectCalendar;
            ArrayList<String> calendarList = new ArrayList<String>();
            String calendarArr[];
            if (null == selectCalendar || "".equals(selectCalendar)) {
            } else {
                calendarArr = selectCalendar.split(";");
                for (int i = 0; i < calendarArr.length; i++) {
                    calendarList.add(calendarArr[i]);
                }
            }
            Collections.sort(calendarList);
            //--------週与えるDTOの休日
            String selectWeek = holidayInfoDto.getWeek();
            byte[] weekParam = new byte[1];
            weekParam[0] = StringUtils.stringToByte(selectWeek);

            holidayInfoDto.setWeekHoliday(weekParam);
            //------スタートする月与えるDTO
            SimpleDateFormat formater = new SimpleDateFormat(YYYYMM);
            Calendar calendar = Calendar.getInstance();
            if (beforeMonthSchedule) {
                calendar.add(Calendar.MONTH, -1);
            }
            String startMonth = formater.format(calendar.getTime());
            holidayInfoDto.setStartMonth(startMonth);

            // Calls HolidayUtils with false and the pending weekFlag, where the save and reload
            // paths pass true and "".
            byte[][] restDate = HolidayUtils.getHolidayForh(selectWeek,
                    holydayList, startMonth, calendarList, false,
                    holidayInfoDto.getOverLap(), this.weekFlag, this.getSel2UnSel());
            // weekFlag is cleared right after use, so a weekday change from the calendar tab is
            // applied to this one recomputation only.
            this.weekFlag = "";
            holidayInfoDto.setMonth01(restDate[1]);
            holidayInfoDto.setMonth02(restDate[2]);
            holidayInfoDto.setMonth03(restDate[3]);
            holidayInfoDto.setMonth04(restDate[4]);
            holidayInfoDto.setMonth05(restDate[5]);
            holidayInfoDto.setMonth06(restDate[6]);
            holidayInfoDto.setMonth07(restDate[7]);
            holidayInfoDto.setMonth08(restDate[8]);
            holidayInfoDto.setMonth09(restDate[9]);
            holidayInfoDto.setMonth10(restDate[10]);
            holidayInfoDto.setMonth11(restDate[11]);
            holidayInfoDto.setMonth12(restDate[12]);
            holidayInfoDto.setBeforeMonth(restDate[0]);
            holidayInfoDto.setAfterMonth(restDate[13]);
            holidayInfoDto.setConnectId(1);
            holidayInfoDto.setLockFlag(new byte[] {0});

            // カレンダーリストを生成
            this.dateListOutput = this.getHolydayList();
            // The size is stored separately for the page to display.
            dateListSize = dateListOutput.size();//これはFACEにeg表示ため。

            LogWriter.methodEnd();
            // Returns the calendar outcome, both on success and after a system error.
            return "calendar";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            // システムエラーの場合
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "calendar";
        }
    }

    /**
     * 休日定義マスタを再取得し、カレンダーを再計算する。
     */
    public String refreshCalendarByfresh() {
        // Reloads the holiday definitions from the service, then recomputes the calendar from the
        // detail form selections, the same way a save does but without writing anything.
        LogWriter.methodStart();
        try {
            this.clear();
            //休日定義マスタを照会する
            try {
                // A failed reload leaves an empty definition list, so no definitions can be marked
                // selected; holdDefList is reset to the same content.
                defList = (ArrayList<HolidayDefDto>) holidayInfoService.
                        referSelectedHolidayDef(this.userInfo,
                                this.cond, this.agentName);
            } catch (ServiceException ex) {
                defList = new ArrayList<HolidayDefDto>();
            }
            holdDefList = (ArrayList<HolidayDefDto>) defList.clone();

            // Uses the detail form's selection field, parsed with the same ";" and "," rules as
            // registHolidayInfo.
            String selectHolyday = holidayDetailMainSelectInfo;
            String holydayArr[];
            String holydayList[][] = new String[0][];
            if (null == selectHolyday || 0 >= selectHolyday.getBytes().length) {
            } else {
                holydayArr = selectHolyday.split(";");
                holydayList = new String[holydayArr.length][2];
                for (int i = 0; i < holydayArr.length; i++) {
                    holydayList[i][0] = holydayArr[i].split(",")[0].trim();
                    holydayList[i][1] = holydayArr[i].split(",")[1].trim();
                }
            }
            //--------週与えるDTOの休日
            String selectWeek = holidayInfoDto.getWeek();
            byte[] weekParam = new byte[1];
            weekParam[0] = StringUtils.stringToByte(selectWeek);

            holidayInfoDto.setWeekHoliday(weekParam);

            String selectCalendar = holidayDetailMainSelectCalendar;
            ArrayList<String> calendarList = new ArrayList<String>();
            String calendarArr[];
            if (null == selectCalendar || "".equals(selectCalendar)) {
            } else {
                calendarArr = selectCalendar.split(";");
                for (int i = 0; i < calendarArr.length; i++) {
                    calendarList.add(calendarArr[i]);
                }
            }
            Collections.sort(calendarList);
            //------スタートする月与えるDTO
            SimpleDateFormat formater = new SimpleDateFormat(YYYYMM);
            Calendar calendar = Calendar.getInstance();
            if (beforeMonthSchedule) {
                calendar.add(Calendar.MONTH, -1);
            }
            String startMonth = formater.format(calendar.getTime());
            // Start month and HolidayUtils arguments match registHolidayInfo, so the table shown
            // here is the one a save would store.
            holidayInfoDto.setStartMonth(startMonth);
            //---------refresh data
            byte[][] restDate = HolidayUtils.getHolidayForh(selectWeek,
                    holydayList, startMonth, calendarList, true,
                    holidayInfoDto.getOverLap(), "", this.getSel2UnSel());
            // 日付の設定

            holidayInfoDto.setMonth01(restDate[1]);
            holidayInfoDto.setMonth02(restDate[2]);
            holidayInfoDto.setMonth03(restDate[3]);
            holidayInfoDto.setMonth04(restDate[4]);
            holidayInfoDto.setMonth05(restDate[5]);
            holidayInfoDto.setMonth06(restDate[6]);
            holidayInfoDto.setMonth07(restDate[7]);
            holidayInfoDto.setMonth08(restDate[8]);
            holidayInfoDto.setMonth09(restDate[9]);
            holidayInfoDto.setMonth10(restDate[10]);
            holidayInfoDto.setMonth11(restDate[11]);
            holidayInfoDto.setMonth12(restDate[12]);
            holidayInfoDto.setBeforeMonth(restDate[0]);
            holidayInfoDto.setAfterMonth(restDate[13]);
            holidayInfoDto.setConnectId(1);
            holidayInfoDto.setLockFlag(new byte[] {0});

            // カレンダーリストを生成
            this.dateListOutput = this.getHolydayList();
            dateListSize = dateListOutput.size();//これはFACEにeg表示ため。

            LogWriter.methodEnd();
            // Returns the default outcome, both on success and after a system error.
            return "default";
        } catch (Exception ex) {
            LogWriter.exception(ex);

            // システムエラーの場合
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));

            return "default";

        }
    }

    /**
     * 変更・削除対象の休日IDが休日構成マスタに関連づいているかを確認する。
     * @return 結果
     */
    public String isScheduleIdRelated() {

        // Asks the service whether the ID in the create form is referenced from the holiday
        // structure master and stores the answer for the page to read.
        try {
            // 項目の参照権限チェック
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(
                    userInfo, getTableid()));

            HolidayInfoDto checkholidayInfoDto = new HolidayInfoDto();
            checkholidayInfoDto.setAgentName(this.getAgentName());
            checkholidayInfoDto.setHolidayId(createFormHolydayId);
            String isScheduleIdRelated = holidayInfoService.
                    isScheduleIdRelated(this.userInfo, checkholidayInfoDto);
            // On a ServiceException the flag keeps its previous value and only the error message
            // is posted; other exceptions are not caught here.
            setIsRelatedFlag(isScheduleIdRelated);
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());

        }
        // Always returns the list outcome, so the check redraws the list page.
        return "holidayDefineList";
    }

    /*-------------------------------------------------------------------------
     * ゲッター／セッター
     *-----------------------------------------------------------------------*/
    public HolidayInfoService getHolidayInfoService() {
        return holidayInfoService;
    }

    public void setHolidayInfoService(HolidayInfoService holidayInfoService) {
        this.holidayInfoService = holidayInfoService;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public HolidayInfoDto getHolidayInfoDto() {
        return holidayInfoDto;
    }

    public void setHolidayInfoDto(HolidayInfoDto holidayInfoDto) {
        this.holidayInfoDto = holidayInfoDto;
    }

    public String getAddUpdateFlg() {
        return addUpdateFlg;
    }

    public void setAddUpdateFlg(String addUpdateFlg) {
        this.addUpdateFlg = addUpdateFlg;
    }

    public ArrayList<HolidayDefDto> getSelList() {
        // Returns the live list that getHolydayList fills, not a copy.
        return selList;
    }

    public void setSelList(ArrayList<HolidayDefDto> selList) {
        this.selList = selList;
    }

    public ArrayList<String> getDateListOutput() {
        return dateListOutput;
    }

    public void setDateListOutput(ArrayList<String> dateListOutput) {
        this.dateListOutput = dateListOutput;
    }

    public int getDateListSize() {
        return dateListSize;
    }

    public void setDateListSize(int dateListSize) {
        this.dateListSize = dateListSize;
    }

    public HolidayInfoDto getSearchDto() {
        return searchDto;
    }

    public void setSearchDto(HolidayInfoDto searchDto) {
        this.searchDto = searchDto;
    }

    public HolidayInfoDto getOldHolidayInfoDto() {
        return oldHolidayInfoDto;
    }

    public void setOldHolidayInfoDto(HolidayInfoDto oldHolidayInfoDto) {
        this.oldHolidayInfoDto = oldHolidayInfoDto;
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

    public String getHeaderClicked() {
        return headerClicked;
    }

    public void setHeaderClicked(String headerClicked) {
        this.headerClicked = headerClicked;
    }

    public ArrayList<HolidayDefDto> getDefList() {
        // After a calendar build this holds only unselected definitions; the full set is in
        // holdDefList.
        return defList;
    }

    public void setDefList(ArrayList<HolidayDefDto> defList) {
        this.defList = defList;
    }

    public ArrayList<HolidayDefDto> getHoldDefList() {
        // Read by refreshCalendar, which clones it back into defList.
        return holdDefList;
    }

    public void setHoldDefList(ArrayList<HolidayDefDto> holdDefList) {
        this.holdDefList = holdDefList;
    }

    public Condition getCond() {
        // The returned condition is the same object every action mutates, so a change to its key
        // or sort list affects the next call.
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

    public String getCreateFormHolydayId() {
        return createFormHolydayId;
    }

    public void setCreateFormHolydayId(String createFormHolydayId) {
        this.createFormHolydayId = createFormHolydayId;
    }

    public String getCreateFormLastUpdDate() {
        return createFormLastUpdDate;
    }

    public void setCreateFormLastUpdDate(String createFormLastUpdDate) {
        this.createFormLastUpdDate = createFormLastUpdDate;
    }

    public String getCreateFormLastUpdTime() {
        return createFormLastUpdTime;
    }

    public void setCreateFormLastUpdTime(String createFormLastUpdTime) {
        this.createFormLastUpdTime = createFormLastUpdTime;
    }

    public String getHolidayListGridFormHolydayIdHid() {
        return holidayListGridFormHolydayIdHid;
    }

    public void setHolidayListGridFormHolydayIdHid(String holidayListGridFormHolydayIdHid) {
        this.holidayListGridFormHolydayIdHid = holidayListGridFormHolydayIdHid;
    }

    public String getHolidaySearchFormInitPageCount() {
        return holidaySearchFormInitPageCount;
    }

    public void setHolidaySearchFormInitPageCount(String holidaySearchFormInitPageCount) {
        this.holidaySearchFormInitPageCount = holidaySearchFormInitPageCount;
    }

    public String getDhd005TxtHolidayId() {
        return dhd005TxtHolidayId;
    }

    public void setDhd005TxtHolidayId(String dhd005TxtHolidayId) {
        this.dhd005TxtHolidayId = dhd005TxtHolidayId;
    }

    public String getDhd005TxtComment() {
        return dhd005TxtComment;
    }

    public void setDhd005TxtComment(String dhd005TxtComment) {
        this.dhd005TxtComment = dhd005TxtComment;
    }

    public String getHolidaySearchFormAgentName() {
        return holidaySearchFormAgentName;
    }

    public void setHolidaySearchFormAgentName(String holidaySearchFormAgentName) {
        this.holidaySearchFormAgentName = holidaySearchFormAgentName;
    }

    public String getHolidayDetailMainSelectInfo() {
        return holidayDetailMainSelectInfo;
    }

    public void setHolidayDetailMainSelectInfo(String holidayDetailMainSelectInfo) {
        this.holidayDetailMainSelectInfo = holidayDetailMainSelectInfo;
    }

    public String getHolidayDetailMainSelectCalendar() {
        return holidayDetailMainSelectCalendar;
    }

    public void setHolidayDetailMainSelectCalendar(String holidayDetailMainSelectCalendar) {
        this.holidayDetailMainSelectCalendar = holidayDetailMainSelectCalendar;
    }

    public String getHolidayCalendarMainSelectInfoM() {
        return holidayCalendarMainSelectInfoM;
    }

    public void setHolidayCalendarMainSelectInfoM(String holidayCalendarMainSelectInfoM) {
        this.holidayCalendarMainSelectInfoM = holidayCalendarMainSelectInfoM;
    }

    public String getWeekFlag() {
        return weekFlag;
    }

    public void setWeekFlag(String weekFlag) {
        // Consumed and reset to "" by the next refreshCalendar.
        this.weekFlag = weekFlag;
    }

    public String getSel2UnSel() {
        return sel2UnSel;
    }

    public void setSel2UnSel(String sel2UnSel) {
        // Passed unchanged to HolidayUtils by every calendar computation in this class.
        this.sel2UnSel = sel2UnSel;
    }

    public boolean isBeforeMonthSchedule() {
        return beforeMonthSchedule;
    }

    public void setBeforeMonthSchedule(boolean beforeMonthSchedule) {
        // Also set by referHolidayInfoList from monitor option 4, which overrides any value set
        // here on the next list search.
        this.beforeMonthSchedule = beforeMonthSchedule;
    }

    public String getHolidaySearchFormMonitorId() {
        return holidaySearchFormMonitorId;
    }

    public void setHolidaySearchFormMonitorId(String holidaySearchFormMonitorId) {
        this.holidaySearchFormMonitorId = holidaySearchFormMonitorId;
    }

    public BaseUtils getBaseUtils() {
        return baseUtils;
    }

    public void setBaseUtils(BaseUtils baseUtils) {
        this.baseUtils = baseUtils;
    }

    /**
     * 画面ID(テーブルID)を返します。
     * @return tableid
     */
    public String getTableid() {
        // Fixed screen ID used for the visible column lookups.
        return this.tableid;
    }

    /**
     * 画面項目のユーザカラム情報を処理するサービスを取得します。
     * @return userColumnInfoService
     */
    public UserColumnInfoService getUserColumnInfoService() {
        return userColumnInfoService;
    }

    /**
     * 画面項目のユーザカラム情報を処理するサービスを設定します。
     * @param userColumnInfoService 設定する userColumnInfoService
     */
    public void setUserColumnInfoService(
            UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }

    /**
     * 変更・削除対象の休日IDが休日構成マスタに関連づいているかを確認する。
     * @return isRelatedFlag
     */
    public String getIsRelatedFlag() {
        return isRelatedFlag;
    }

    /**
     * 変更・削除対象の休日IDが休日構成マスタに関連づいているかを確認する。
     * @param isRelatedFlag 設定する isRelatedFlag
     */
    public void setIsRelatedFlag(String isRelatedFlag) {
        // Holds whatever string the service returned from the relation check.
        this.isRelatedFlag = isRelatedFlag;
    }

    public void setCopyFlag(boolean copyFlag) {
        // Read by referHolidayInfo only; while true, each load turns into a copy in ADD mode.
        this.copyFlag = copyFlag;
    }

    public boolean getCopyFlag() {
        return copyFlag;
    }

}
