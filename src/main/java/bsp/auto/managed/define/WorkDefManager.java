/*
 * Backs the WORK definition screens: the search list, the detail screen for creating, editing or
 * copying one WORK, and the popups that edit its events and actions. Each public String method
 * handles one screen action and returns the outcome string of the view to show; errors become
 * faces messages and the method still returns an outcome. The events and actions of the open WORK
 * are edited in memory in eventInfo and actionInfo, marked by doFlag "1" for new, "2" for update
 * and "3" for delete, with deleted database rows parked in delEventList and delActionList.
 * registWorkInfo sends all of this to WorkDefService and then reloads the WORK through
 * referForUpd. Event and action IDs are the WORK name plus a two-digit suffix 00 to 99, and the
 * unused ones wait in newEventIdList and newActionIdList.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.WorkDefService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * WORK定義Managerクラス
 *
 */
public class WorkDefManager extends AbstractManager {

	/**
	 * Reset value for text fields and the value meaning "no next ID" in newEnentId and
	 * newActionId.
	 */
	private static final String BLANK_STR = "";
	private static final String ONE = "1";
	private static final String TWO = "2";
	private static final String THREE = "3";
	
	/** 検索モード **/
	private static final String MODE_SEARCH  = "SEARCH";
	
	/** 登録モード **/
	private static final String MODE_CREATE = "CREATE";
	
	/** 更新モード **/
	private static final String MODE_EDIT = "EDIT";

	/**
	 * Page of WORK definitions from the last referWorkSearchList call, read through
	 * getSearchResult.
	 */
	private SearchResult searchResult;

	/**
	 * WORK open on the detail screen; besides its own fields it carries modeFlg (CREATE or EDIT),
	 * the list sort settings and the next free event and action IDs.
	 */
	private WorkDefDto workDefDto;

	/**
	 * Search form values; referWorkSearchList copies them, trimmed and defaulted, into the key DTO
	 * of condition.
	 */
	private WorkDefDto searchWorkDefDto;

	/**
	 * Event shown in the popup; updateEventList copies its fields into a new DTO, while
	 * referEventDetail points it at the list entry itself.
	 */
	private EventInfoDto eventInfoDto;

	/**
	 * Action shown in the popup, used by updateActionList and referActionDetail the same way as
	 * eventInfoDto.
	 */
	private ActionInfoDto actionInfoDto;

	/** 一覧表示件数(初期値) **/
	private static int PAGE_COUNT = 10;

	/**
	 * Initial event page size; referAgentNameList and referWorkInfo replace it with the display
	 * count from the user profile.
	 */
	private static final int EVENT_PAGE_COUNT = 5;

	/**
	 * Initial action page size, replaced the same way as EVENT_PAGE_COUNT.
	 */
	private static final int ACTION_PAGE_COUNT = 5;


	/** WORK定義一覧 **/
	public static final String WORK_DEFINE_LIST = "workDefineList";

	/** 定義イベント一覧 **/
	public static final String WORK_EVENT_LIST = "workEventList";

	/** イベント定義詳細 **/
	public static final String WORK_EVENT_DETAILS = "workEventDetails";

	/** 定義動作一覧 **/
	public static final String WORK_ACTION_LIST = "workActionList";

	/** 動作定義詳細 **/
	public static final String WORK_ACTION_DETAILS = "workActionDetails";

	/** WORK定義詳細 **/
	public static final String WORK_DEF_DET = "workDefineDetails";

    /** エージェント名リスト **/
    private ArrayList <SelectItem> agentNameList;

    /** Action/Event用エージェント名リスト **/
    private ArrayList <SelectItem> aEagentNameList;

	/** WORK定義サービスクラス */
	private WorkDefService workDefService;

	/** 一覧表示用条件オブジェクト */
	private Condition condition;

	/**WORK定義登録イベント一覧 */
	private List<EventInfoDto> eventInfo;

	/**WORK定義登録動作一覧 */
	private List<ActionInfoDto> actionInfo;

	/**登録用エージェント情報 */
	private WorkDefDto.AgentInfoDto agentinfo;


	/** WORK定義登録イベント一覧表示用SearchResultオブジェクト */
	private SearchResult eventSearchResult;

	/** WORK定義登録動作一覧表示用SearchResultオブジェクト */
	private SearchResult actionSearchResult;

	/** WORK定義登録イベント一覧用の条件オブジェクト */
	private Condition eventCond;

	/** WORK定義登録動作一覧用の条件オブジェクト */
	private Condition actionCond;

	/** WORK定義のイベントID取得用 **/
	private ArrayList<String> newEventIdList;

	/** WORK定義のアクションID取得用 **/
	private ArrayList<String> newActionIdList;

	/** DBに既に反映済みのイベント定義(削除時) **/
	private ArrayList<EventInfoDto> delEventList;

	/** DBに既に反映済みのアクション定義(削除時) **/
	private ArrayList<ActionInfoDto> delActionList;

	/** イベントソート昇順/降順値 **/
	private String eventSortType = "0";

	/** アクションソート昇順/降順値 **/
	private String actionSortType = "0";

	/** イベントソート要素設定値 **/
	private String eventSel = "0";

	/** アクションソート要素設定値 **/
	private String actionSel = "0";

	/** WORK定義更新前DTOオブジェクト */
	private WorkDefDto oldWorkDefDto;

	/**
	 * Resolves agentNo from agentName in referWorkSearchList.
	 */
	private BaseUtils baseUtils;

	/**
	 * Agent number from baseUtils, passed to the lookups for the action/event agent list and the
	 * start command agent list.
	 */
	private int agentNo;

	/**
	 * Passed to each service call; its profile's display count sets the page sizes of the WORK,
	 * event and action lists.
	 */
	private UserInfo userInfo;

	/** ソート選択項目 */
	private String headerClicked;
	/** イベント　スタートイベント時開始位置 */
	private String startPositon;
	/** イベント　スタートイベント時開始文字列  */
	private String strings;
	/** 動作　実行内容  */
	private String actionContent;
	/** 動作定義　筐体名(起動動作時) */
	private String siteName;


	/**
	 * 0 after refreshDetail, 1 after event list operations, 2 after action list operations;
	 * exposed through getTabFlg.
	 */
	private int tabFlg;

	/**
	 * When not empty, eventFlip moves the event list back to page 1 before paging.
	 */
	private String headerClickedE;

	/**
	 * When not empty, actionFlip moves the action list back to page 1 before paging.
	 */
	private String headerClickedA;

	/** Mail送信プログラム名 (Windows) */
	private static final String MAIL_NAME_WINDOWS = "aremlsend.exe";

	/** Mail送信プログラム名 (UNIX/Linux) */
	private static final String MAIL_NAME_LINUX = "aremlsend";

	/** START起動プログラム名 (Windows) */
	private static final String START_NAME_WINDOWS = "cip.exe";

	/** START起動プログラム名 (UNIX/Linux) */
	private static final String START_NAME_LINUX = "cip";

	/**
	 * Screen-side action types; updateActionList maps JOB, MSG and CMD to J, M and C, stores MAIL
	 * and START as J with a program path, and referActionDetail maps them back.
	 */
	private static final String JOB_TYPE = "JOB";

	private static final String MESSAGE_TYPE = "MSG";

	private static final String COMMAND_TYPE = "CMD";

	private static final String MAIL_TYPE = "MAIL";

	private static final String START_COMMAND_TYPE = "START";

	/**
	 * Stored action type codes; J is shared by plain jobs, mail and start actions, which
	 * referActionDetail tells apart by the action name.
	 */
	private static final String J_TYPE = "J";

	private static final String M_TYPE = "M";

	private static final String C_TYPE = "C";

	/**
	 * Prefix added to the content of START actions, e.g. "abc" is stored as "Sabc";
	 * referActionDetail needs it to tell START from a plain job calling the same program.
	 */
	private static final String S_START = "S";

	/**
	 * Default start hour and minute for a search and the ID suffix used when no pooled ID fits.
	 */
	private static final String NEW_ZERO = "00";

	/** 監視終了時間(時) **/
	private static final String TWO_THREE = "23";

	/** 監視終了時間(分) **/
	private static final String FIVE_NINE = "59";

	/** チェックON状態 */
	private static final String CHECK_TRUE = "Y";

	/** チェックOFF状態 */
	private static final String CHECK_FALSE = "N";


	/** エージェント名リスト(動作,イベント定義) **/
	private ArrayList <SelectItem> startCmdAgentList;

	/** 一覧表示件数フラグ **/
	private String listNumFlg;

	/** コピーフラグ **/
	private boolean copyFlag;

	/** 追加先WorkID **/
	private String destWorkId;

	 /**
	  * Key for sorting the shown event page: 1 sorts by event ID, 2 by comment, any other value
	  * leaves the page order as it is.
	  */
	 private int eventSortKey = 1;
	    /**
	     * Direction for the shown event page: 0 ascending, 1 descending, any other value no
	     * reorder.
	     */
	    private int eventSortType1 = 0 ;
	    /**
	     * Key for sorting the shown action page: 1 by action ID, 2 by comment.
	     */
	    private int actionSortKey = 1;
	    /**
	     * Direction for the shown action page: 0 ascending, 1 descending.
	     */
	    private int actionSortType1 = 0;

	    /**テーブルID */
	    private final String tableid = "dwr001";

	    /**
	     * Table ID for the visible column lookup of the event list.
	     */
	    private final String tableid_event = "dwr005";

	    /**
	     * Table ID for the visible column lookup of the action list.
	     */
	    private final String tableid_action = "dwr008";
	    //表示データ
	    private List<EventInfoDto> eventDefListDatalist;
	    /**
	     * Rows of the current action page; actionFlip fills it from actionSearchResult and then
	     * reorders it in place with actionInfoListSort.
	     */
	    private List<ActionInfoDto> actionDefListDatalist;
	    //設定値
	    private List<UserColumnInfoDto> userprofile_event;
	    /**
	     * Visible columns of the action list, reloaded by most detail-screen actions.
	     */
	    private List<UserColumnInfoDto> userprofile_action;

	    /** ユーザカラム情報サービス */
	    private UserColumnInfoService userColumnInfoService;
	    /**
	     * Column service for the event list, used with tableid_event.
	     */
	    private UserColumnInfoService userColumnInfoService_event;
	    /**
	     * Column service for the action list, used with tableid_action.
	     */
	    private UserColumnInfoService userColumnInfoService_action;

	/**
	 * Creates empty DTOs and conditions so the screens can bind to them before any action runs;
	 * the list and result holders come from clear().
	 */
	public WorkDefManager(){
		workDefDto = new WorkDefDto();
		searchWorkDefDto = new WorkDefDto();
		eventInfoDto = new EventInfoDto();
		actionInfoDto = new ActionInfoDto();

		// Default sort type "0"; referWorkSearchList copies a non-empty sort type into the search
		// key.
		workDefDto.setSortType("0");

		// PAGE_COUNT is static, so this size is the last one stored by referWorkSearchList in any
		// instance, or 10 before that.
		condition = new Condition(1, PAGE_COUNT, new WorkDefDto(), new WorkDefDto());
		eventCond = new Condition(1, EVENT_PAGE_COUNT, new EventInfoDto(), new EventInfoDto());
		actionCond = new Condition(1, ACTION_PAGE_COUNT, new ActionInfoDto(), new ActionInfoDto());

		agentNameList = new ArrayList<SelectItem>();

		headerClicked = BLANK_STR;
		startPositon = BLANK_STR;
		strings = BLANK_STR;
		actionContent = BLANK_STR;
		siteName = BLANK_STR;

		tabFlg = 0;
		headerClickedE = BLANK_STR;
		headerClickedA = BLANK_STR;

		oldWorkDefDto = new WorkDefDto();

		// Must run before clearWorkInfo is ever called, because clearWorkInfo empties
		// delEventList, delActionList and the ID pools in place instead of creating them.
		clear();

		// With copyFlag false, referWorkInfo loads a WORK for editing rather than copying it to
		// destWorkId.
		copyFlag = false;
		destWorkId = BLANK_STR;
	}

	/**
	 * 各種リスト、検索結果の初期化処理
	 */
	private void clear(){
		// Result holders start as SearchResult(0) so the getters and the getPageList calls in the
		// flips have an object to read.
		this.searchResult = new SearchResult(0);
		this.eventSearchResult = new SearchResult(0);
		this.actionSearchResult = new SearchResult(0);

		// Capacity 100 matches the 00 to 99 suffix range, the most IDs one WORK can have.
		this.eventInfo = new ArrayList<EventInfoDto>(100);
		this.actionInfo = new ArrayList<ActionInfoDto>(100);

		// Free ID pools; createNewEventId and createNewActionId replace them with fresh lists.
		this.newEventIdList = new ArrayList<String>();
		this.newActionIdList = new ArrayList<String>();

		// Database rows removed during editing, handed to the service by registWorkInfo in EDIT
		// mode.
		this.delEventList = new ArrayList<EventInfoDto>();
		this.delActionList = new ArrayList<ActionInfoDto>();
	}

	/**
	 * WORK定義詳細処理終了時のクリア
	 */
	private void clearWorkInfo() {

		// The lists are replaced rather than cleared, so any other holders of the previous
		// references keep their contents.
		this.eventInfo = new ArrayList<EventInfoDto>(100);
		this.actionInfo = new ArrayList<ActionInfoDto>(100);

		// Page results are reset, but eventCond and actionCond keep their page sizes for the next
		// load.
		this.eventSearchResult = new SearchResult(0);
		this.actionSearchResult = new SearchResult(0);

		// Cleared in place, so a WorkDefDto that was given these same list objects through
		// setDelEventList or setDelActionList sees them empty too.
		this.delEventList.clear();
		this.delActionList.clear();

		// The pools are emptied here; createNewEventId and createNewActionId fill them again after
		// a load.
		this.newEventIdList.clear();
		this.newActionIdList.clear();
	}

	/**
	 * WORK定義詳細　 WORK定義情報基本値設定。
	 *
	 */
	private void setBasic(){
		// Defaults for a new WORK: watch ends at 23:59, watch flag and do-action set to Y, do-once
		// set to N; the start time is left unset.
		this.workDefDto.setToHour(TWO_THREE);
		this.workDefDto.setToMin(FIVE_NINE);
		this.workDefDto.setWatchFlag(CHECK_TRUE);
		this.workDefDto.setDoAction(CHECK_TRUE);
		this.workDefDto.setDoOnce(CHECK_FALSE);
	}

	/**
	 * <h3>delete Work info Method.</h3>
	 * WORK定義情報削除を実行する。<br>
	 * .
	 * @return：処理結果        　 : 成功時は再検索後、"workDefineList"WORK定義情報一覧画面へ遷移する。<br>
	 */
	public String deleteWorkInfo(){

		// Deletes the open WORK, removes its watch by name and then returns the outcome of
		// referWorkSearchList, which reloads the list page.
		LogWriter.methodStart();

		try {
            //ユーザカラム情報閲覧
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));

			// The agent name travels in the DTO given to the delete call.
			workDefDto.setAgentName(agentName);

			/** WORK定義削除処理 */
			workDefService.deleteWorkDefInfo(userInfo, workDefDto);
			String workName = workDefDto.getWorkName();
			// The watch is removed only after deleteWorkDefInfo returns; if that throws, this call
			// is skipped.
			workDefService.delWatchWork(userInfo,workName);
			// 実行結果メッセージ
			String[] param = {};
			// The success text goes into the request attribute RESULT_MESSAGE rather than into the
			// faces error messages.
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L, param));
            LogWriter.methodEnd();
            // methodEnd is logged before the call because referWorkSearchList logs its own start
            // and end.
            return referWorkSearchList();
		} catch (ServiceException e){
			// Service errors are shown with their own text and the list page stays as it was.
			FacesUtils.addErrorMessage(e.getMessage());
			return WORK_DEFINE_LIST;
		} catch (Exception ex){
		    LogWriter.exception(ex);
		    // String.valueOf turns a null message into "null", so the indexOf checks below cannot
		    // throw.
		    String errorMessage = String.valueOf(ex.getMessage());
		    // Failures whose message names DataAccessResourceFailureException or SQLException get
		    // message 10100004; any other failure gets 10000006.
		    if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException")) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }
			return WORK_DEFINE_LIST;
		}
	}


	/**
	 * <h3>referAgentNameList Method.</h3>
	 * WORK定義詳細画面(登録)の初期表示時に、<br>WORK定義登録開始処理を行う。<br>
	 * .
	 * @return String：処理結果        　: "workDefineDetails"WORK定義情報登録画面へ遷移する。<br>
	 *       workDefDto      ・・・  WORK定義情報を初期化し、基本値を設定する。<br>
	 *       agentNameList   ・・・  エージェント名リストを取得する。<br>
	 * 例外をcatchした場合、メッセージを保持する。<br>
	 */

	public String referAgentNameList() {

		// Starts creating a WORK: clears the event and action state, builds a fresh WorkDefDto
		// with defaults and mode CREATE, loads the agent list and sizes both popup lists from the
		// user profile.
		LogWriter.methodStart();
		// Drops the lists of any WORK opened before, so they don't show up in the new one.
		clearWorkInfo();
		/** WORK定義情報のソートタイプを保存 */
		String sortType = this.workDefDto.getSortType();
		// The new DTO discards the previous WORK's fields; only the list sort type is carried over
		// from the old one.
		this.workDefDto = new WorkDefDto();
		this.workDefDto.setSortType(sortType);
		try {

		    //ユーザカラム情報閲覧
            setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
  
            //ユーザカラム情報閲覧
            setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));


			// 基本値を設定する
			this.setBasic();

			// Mode CREATE makes updateEventList, deleteEventInfo and registWorkInfo treat every
			// entry as new and insert the WORK on save.
			this.workDefDto .setModeFlg(MODE_CREATE);
			/** エージェント名リスト取得処理 */
			this.agentNameList = workDefService.referAgentNameList(this.userInfo, agentName);

            // One display count sizes both the event and the action list, e.g. a profile count of
            // 20 shows 20 rows per page in each.
            int pageCount = this.userInfo.getUserProfile().getDisplistNum();
		    this.eventCond = new Condition(1, pageCount, new EventInfoDto(), new EventInfoDto());
		    this.actionCond = new Condition(1, pageCount, new ActionInfoDto(), new ActionInfoDto());


		} catch (ServiceException e){
			// On a service error the detail screen still opens, with the defaults already set
			// above.
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex){
            LogWriter.exception(ex);
            String errorMessage = String.valueOf(ex.getMessage());
            if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException")) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }
		}

        LogWriter.methodEnd();
		// The detail outcome is returned whether or not an exception was caught.
		return WORK_DEF_DET;
	}


   	/**
	 * <h3>refreshDetail Method.</h3>
	 * WORK定義詳細リフレッシュ処理を行う。<br>
	 * .
	 * @return String：処理結果        　: "workDefineDetails"そのままWORK定義登録画面へ遷移する。<br>
	 *
	 */
	public String refreshDetail(){
		// Redisplays the detail screen: in EDIT mode with a real WORK name it reloads the WORK
		// from the service, in CREATE mode it only re-applies the defaults.
		LogWriter.methodStart();

		try{

			// The WORK name serves as the WORK ID for the reload.
			String workId = this.workDefDto.getWorkName();
            String addUpdateFlg = this.workDefDto.getModeFlg();

			// Selects tab 0 for the redisplay.
			tabFlg = 0;

            //ユーザカラム情報閲覧
            setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
  
            //ユーザカラム情報閲覧
            setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));


			// A WORK name that is null, empty or the text "null" is treated as absent, so no
			// reload happens.
			if (null != workId && !"".equals(workId) && !workId.equals("null") && addUpdateFlg.equals(MODE_EDIT)) {

					//WORK定義情報を再取得する
                    referWorkInfo();

		            // Mode is set back to EDIT because referWorkInfo leaves it as CREATE when
		            // copyFlag is true.
		            this.workDefDto.setModeFlg(MODE_EDIT);
			}else if (null != addUpdateFlg && addUpdateFlg.equals(MODE_CREATE)){
				// 基本値を設定する
				this.setBasic();

				this.workDefDto .setModeFlg(MODE_CREATE);
			}

		} catch (Exception ex){
		    LogWriter.exception(ex);
            // Unlike the other handlers, every failure here gets message 10000006 without checking
            // for data access errors.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return WORK_DEF_DET;
	}

	/**
	 * <h3>referWorkInfo Method.</h3>
	 * WORK定義詳細画面(編集)より遷移された際の、初期表示時に、<br>WORK定義更新開始処理を行う。<br>
	 * .
	 * @return String：処理結果        　: "workDefineDetails"WORK定義情報登録画面へ遷移する。<br>
	 *      コピー時はコピー先WORKの存在チェックを行い、<br>
	 *      イベント・動作のIDをコピー先WORKのIDに置き換える。<br>
	 *      WORK定義情報、エージェント名リストを取得し、<br>
	 *      イベント一覧・動作一覧の表示用情報を設定する。<br>
	 * 例外をcatchした場合                                     <br>
	 *       メッセージを保持し、基本値を設定する。            <br>
	 */

	public String referWorkInfo(){

	    // Loads a WORK for the detail screen; when copyFlag is true it first checks destWorkId
	    // with checkExistAtCopy and renames the WORK, its events and its actions to destWorkId.
	    LogWriter.methodStart();

		try{

            // Clears the state of any WORK opened before this one.
            clearWorkInfo();

			WorkDefDto requestDto = new WorkDefDto();

			// The name is trimmed, and null or blank becomes "".
			requestDto.setWorkName(nullHandler(workDefDto.getWorkName()));

			// A ServiceException from the existence check skips the load and goes to the catch
			// below, which shows its message and applies the defaults.
			if(isCopyFlag()){
				WorkDefDto copycheckDto = new WorkDefDto();
				copycheckDto.setWorkName(nullHandler(destWorkId));
				workDefService.checkExistAtCopy(copycheckDto);
			}

            //ユーザカラム情報閲覧
            setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
  
            //ユーザカラム情報閲覧
            setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));


            // workDefDto is replaced by the service result, and eventInfo and actionInfo below
            // become the lists held by that DTO.
            workDefDto = workDefService.referWorkInfo(this.userInfo, requestDto);

			// エージェント名を設定しなおす
			eventInfo = workDefDto.getEventInfoList();
			// The loop condition also skips a null list.
			for(int i=0; eventInfo != null && i < eventInfo.size(); i++){
				EventInfoDto eventDto = eventInfo.get(i);
				// Every event gets the agent name of this manager.
				eventDto.setAgentName(agentName);
				eventInfo.set(i, eventDto);
				if(isCopyFlag()){
					String oldEventId = eventDto.getEventId();
					// Copy keeps the last two characters of the old ID, e.g. event "WKA05" copied
					// to "WKB" becomes "WKB05".
					eventDto.setEventId(destWorkId + oldEventId.substring(oldEventId.length() - 2));
					eventDto.setWorkName(destWorkId);
				}
			}

			actionInfo = workDefDto.getActionInfoList();
			for(int i=0; actionInfo != null && i < actionInfo.size(); i++){
				ActionInfoDto actionDto = actionInfo.get(i);
				actionDto.setAgentName(agentName);
				actionInfo.set(i, actionDto);
				if(isCopyFlag()){
					String oldActionId = actionDto.getActionId();
					actionDto.setActionId(destWorkId + oldActionId.substring(oldActionId.length() - 2));
					actionDto.setWorkName(destWorkId);
				}
			}
			// The WORK and both popup DTOs take the destination name so new entries and generated
			// IDs use it.
			if(isCopyFlag()){
				workDefDto.setWorkName(destWorkId);
				eventInfoDto.setWorkName(destWorkId);
				actionInfoDto.setWorkName(destWorkId);
			}
			// 更新処理用にDBからの取得データを保持しておく
			oldWorkDefDto = (WorkDefDto)workDefDto.clone();

			/** 各エージェント名リスト取得処理 */
			this.agentNameList = workDefService.referAgentNameList(this.userInfo, agentName);

			// The page size comes from the user profile, not from eventCond or actionCond.
			int pageCount = this.userInfo.getUserProfile().getDisplistNum();

			// The result covers the full event list starting at page 1, and eventCond takes its
			// page count and page from it so the pager matches.
			eventSearchResult = new SearchResult(pageCount, 1, eventInfo);
			eventCond.setPageCount(eventSearchResult.getPageCount());
			eventCond.setPage(eventSearchResult.getNowPage());

			// Same paging set-up for the action list.
			actionSearchResult = new SearchResult(pageCount, 1, actionInfo);
			actionCond.setPageCount(actionSearchResult.getPageCount());
			actionCond.setPage(actionSearchResult.getNowPage());

			// 監視時間帯　時分分離
			workDefDto.setFromHour(workDefDto.getFromTime().substring(0, 2));
			// fromTime and toTime are read as four characters HHMM, e.g. "0930" gives hour "09"
			// and minute "30".
			workDefDto.setFromMin(workDefDto.getFromTime().substring(2));

			workDefDto.setToHour(workDefDto.getToTime().substring(0, 2));
			workDefDto.setToMin(workDefDto.getToTime().substring(2));

			// A copy stays in CREATE mode so registWorkInfo inserts it as a new WORK instead of
			// updating the source.
			workDefDto.setModeFlg(MODE_EDIT);
			if(isCopyFlag()){
				workDefDto.setModeFlg(MODE_CREATE);
			}
			// Free IDs are computed only after renaming, so in a copy they use the destination
			// name.
			createNewEventId();
			createNewActionId();

		} catch (ServiceException e){
			// Service error: the message is shown and the detail screen opens with defaults, the
			// trimmed WORK name and mode EDIT.
			FacesUtils.addErrorMessage(e.getMessage());

			// 基本値を設定する
			this.setBasic();

	        // workDefDto here is whichever DTO was set before the failure, so the name shown
	        // depends on how far the load got.
	        String workId = workDefDto.getWorkName();
	        workDefDto.setWorkName(nullHandler(workId));
	        workDefDto.setModeFlg(MODE_EDIT);
		} catch (Exception ex){
            // Any other failure is logged and gets the same defaults as a service error.
            LogWriter.exception(ex);
            String errorMessage = String.valueOf(ex.getMessage());
            if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException")) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }

			// 基本値を設定する
			this.setBasic();

	        String workId = workDefDto.getWorkName();
	        workDefDto.setWorkName(nullHandler(workId));
	        workDefDto.setModeFlg(MODE_EDIT);
		}

        // Runs after success or failure; after an early failure the page lists come from the empty
        // results made by clearWorkInfo.
        setEventDefListDatalist(eventSearchResult.getPageList());
        setActionDefListDatalist(actionSearchResult.getPageList());//表示データ

        LogWriter.methodEnd();
		return WORK_DEF_DET;

	}

	/**
	 * <h3>eventFlip Method.</h3>
	 * WORK定義登録画面のイベント一覧表示時の処理を行う。<br>
	 * .
	 * @return String：処理結果        　: "workEventList"WORK定義登録イベント一覧画面へ遷移する。<br>
	 * イベントソート処理を実行し、<br>
	 * 現在のイベント一覧リストをリストにセットして表示処理を行う。<br>
	 * ServiceExceptionをcatchした場合                         <br>
	 *       メッセージを保持する。                            <br>
	 * それ以外の例外をcatchした場合                        <br>
	 *       メッセージを保持する。                            <br>
	 */

	public String eventFlip() {
        // Shows the event list: sorts the full eventInfo by eventSel and eventSortType, rebuilds
        // the page result, then sorts just the shown page by eventSortKey and eventSortType1.
        LogWriter.methodStart();
  	    
		try{

			// Selects the event tab.
			tabFlg = 1;

			// eventSortType and eventSel start as "0", so the full list is normally sorted by
			// event ID ascending here.
			if(null != eventSortType && !"".equals(eventSortType) && null != eventSel && !"".equals(eventSel)){
				// Sorts eventInfo in place; this is the same list that registWorkInfo hands to the
				// service, so the saved order follows this sort.
				Collections.sort(eventInfo, new EventComparator());
			}

            int pageCount = Integer.valueOf(eventCond.getPageCount());
			// A clicked column header starts the sorted list again from page 1.
			if (!headerClickedE.equals(BLANK_STR)) {
                eventCond.setPage(1);
			}
			int nowPage = Integer.valueOf(eventCond.getPage());

            //ユーザカラム情報閲覧
            setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
  
            //ユーザカラム情報閲覧
            setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));


			// The page is taken from the full, already sorted list using the page size and page
			// number held in eventCond.
			eventSearchResult = new SearchResult(pageCount, nowPage, eventInfo);

		} catch (ServiceException e){
            LogWriter.exception(e);
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex){
		    LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}

        // The action page is refreshed too so both tabs show current data.
        setEventDefListDatalist(eventSearchResult.getPageList());
        setActionDefListDatalist(actionSearchResult.getPageList());
        // The page sort is skipped when there are no rows on the page.
        if (null != eventDefListDatalist && eventDefListDatalist.size() != 0) {
            eventInfoListSort(eventDefListDatalist, eventSortKey, eventSortType1);
        }
		LogWriter.methodEnd();
		// Returns the event list outcome even after an error.
		return WORK_EVENT_LIST;
	}

	/**
	 * <h3>actionFlip Method.</h3>
	 * WORK定義登録画面のアクション一覧表示時の処理を行う。<br>
	 * .
	 * @return String：処理結果        　: "workActionList"WORK定義登録動作一覧画面へ遷移する。<br>
	 * アクションソート処理を実行し、<br>
	 *       actionSearchResult ・・・　WORK定義登録動作一覧表示用SearchResultオブジェクトに<br>
	 *       現在のアクション一覧リストをセットする。<br>
	 * ServiceExceptionをcatchした場合                         <br>
	 *       メッセージを保持する。                            <br>
	 * それ以外の例外をcatchした場合                        <br>
	 *       メッセージを保持する。                            <br>
	 */
	public String actionFlip() {
				// Shows the action list the same way eventFlip does for events: full list sort,
				// page rebuild, then a sort of the shown page.
				LogWriter.methodStart();
	    
		try{

			// Selects the action tab.
			tabFlg = 2;

			// With the default "0" values the full action list is sorted by action ID ascending.
			if(null != actionSortType && !"".equals(actionSortType) && null != actionSel && !"".equals(actionSel)){
				Collections.sort(actionInfo, new ActionComparator());
			}

            int pageCount = Integer.valueOf(actionCond.getPageCount());
            // A clicked column header starts the sorted list again from page 1.
            if (!headerClickedA.equals(BLANK_STR)) {
                actionCond.setPage(1);
            }
            int nowPage = Integer.valueOf(actionCond.getPage());

            //ユーザカラム情報閲覧
            setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
  
            //ユーザカラム情報閲覧
            setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));


			// The page comes from the full action list using actionCond's page size and page
			// number.
			actionSearchResult = new SearchResult(pageCount, nowPage, actionInfo);

 		} catch (ServiceException e){
            LogWriter.exception(e);
			FacesUtils.addErrorMessage(e.getMessage());

		} catch (Exception ex){
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
        // The event page is refreshed too so both tabs stay current.
        setEventDefListDatalist(eventSearchResult.getPageList());
        setActionDefListDatalist(actionSearchResult.getPageList());
        // The page sort is skipped when there are no rows on the page.
        if (null != actionDefListDatalist && actionDefListDatalist.size() != 0) {
            actionInfoListSort(actionDefListDatalist, actionSortKey, actionSortType1);
        }

		LogWriter.methodEnd();
		return WORK_ACTION_LIST;
	}


	/**
	 * <h3>updateEventList Method.</h3>
	 * WORK定義登録ポップアップ画面の「適用」リンク押下時に<br>イベント定義登録リストの補完を行う。<br>
	 * .
	 * @return ：処理結果        　: "workEventList"WORK定義登録イベント一覧画面へ遷移する。<br>
	 *      既存のイベントIDの場合 ・・・　登録イベント情報リストの該当イベントを置き換える。<br>
	 *      削除リストに存在するイベントIDの場合 ・・・　削除リストから登録イベント情報リストへ戻す。<br>
	 *      それ以外の場合 ・・・　登録イベント情報リストに追加し、次のイベントIDを設定する。<br>
	 * 例外をcatchした場合、メッセージを保持する。<br>
	 */

	public String updateEventList(){

	    // Applies the event popup: copies its fields into a new DTO, replaces the event with the
	    // same ID, brings back a deleted one or appends a new one, updates the next free ID and
	    // returns through eventFlip.
	    LogWriter.methodStart();

		try{

			// Selects the event tab for the redisplay.
			tabFlg = 1;
			// A new DTO is filled from the popup, so later popup edits don't reach the entry
			// stored in eventInfo.
			EventInfoDto eventDto = new EventInfoDto();

			int i = 0;

			// Text fields are trimmed and null becomes ""; the event type is copied as it is.
			eventDto.setWorkName(nullHandler(eventInfoDto.getWorkName()));
			eventDto.setEventId(nullHandler(eventInfoDto.getEventId()));
			eventDto.setComment(nullHandler(eventInfoDto.getComment()));
			eventDto.setEventType(eventInfoDto.getEventType());
			eventDto.setEventName(nullHandler(eventInfoDto.getEventName()));
			eventDto.setSiteName(nullHandler(eventInfoDto.getSiteName()));
			eventDto.setStrings(nullHandler(eventInfoDto.getStrings()));
			eventDto.setAgentName(agentName);

			workDefDto.setComment(StringUtils.toEscape(workDefDto.getComment()));

			// Set when the ID already exists in eventInfo, which stops the restore and append
			// steps below.
			boolean existID = false;
			//定義済み登録イベントリストを取得
			while(null != eventInfo && i < eventInfo.size()){
				String id = eventInfo.get(i).getEventId();
				String doFlg = eventInfo.get(i).getDoFlag();
				// IDs are matched exactly after trimming, e.g. "WK01" replaces the entry "WK01".
				if(eventDto.getEventId().equals(id)){

					// 未登録のものは新規扱い、DB登録済みのものは更新扱いとする
					if("CREATE".equals(workDefDto.getModeFlg()) || ("EDIT".equals(workDefDto.getModeFlg()) && "1".equals(doFlg)) ){
						// In CREATE mode, or for an entry not yet in the database (doFlag "1"),
						// the entry stays an insert; otherwise it becomes an update "2" carrying
						// the stored update date and time as both old and current values.
						eventDto.setDoFlag("1");
					}else{
						eventDto.setOldUpdateDate(eventInfo.get(i)
								.getUpdateDate());
						eventDto.setOldUpdateTime(eventInfo.get(i)
								.getUpdateTime());
						eventDto.setUpdateDate(eventInfo.get(i).getUpdateDate());
						eventDto.setUpdateTime(eventInfo.get(i).getUpdateTime());
						eventDto.setDoFlag("2");
					}

					// Replacing at the same index keeps the list order.
					eventInfo.set(i, eventDto);

					existID = true;
					break;
				}
				i++;
			}
			//存在しないID(新規)の場合、新規リストに追加
			if(!existID){
				//削除リストにIDが存在した場合、そのレコードを復旧する
				boolean existDelID = false;
				int j=0;
				// An ID deleted earlier in this session from a database row comes back as an
				// update "2" with its stored timestamps and leaves delEventList, so saving no
				// longer deletes it.
				while(null != delEventList && j < delEventList.size()){
					String delId = delEventList.get(j).getEventId();
					if(eventDto.getEventId().equals(delId)){
						eventDto.setOldUpdateDate(delEventList.get(j).getUpdateDate());
						eventDto.setOldUpdateTime(delEventList.get(j).getUpdateTime());
						eventDto.setUpdateDate(delEventList.get(j).getUpdateDate());
						eventDto.setUpdateTime(delEventList.get(j).getUpdateTime());
						eventDto.setDoFlag("2");

						// Restored entries are appended; eventFlip sorts the list afterwards.
						eventInfo.add(eventDto);
						delEventList.remove(j);
						existDelID = true;
						break;
					}
					j++;
				}

				if(!existDelID){
					// An ID found nowhere is a new insert.
					eventDto.setDoFlag("1");
					eventInfo.add(eventDto);
				}

				//利用可能なイベントIDがあればそれを取得
				if (null != newEventIdList && newEventIdList.size() > 0
						&& !"".equals(workDefDto.getNewEnentId())) {
					workDefDto.setNewEnentId(newEventIdList.get(0));
					newEventIdList.remove(0);
				} else {
					//新規時はイベントID生成処理
					if(null != workDefDto.getModeFlg() && MODE_CREATE.equals(workDefDto.getModeFlg())){
						workDefDto.setWorkName(eventInfoDto.getWorkName());
						createNewEventId();
					}else{
						workDefDto.setNewEnentId(BLANK_STR);
					}
				}
			}

		} catch (Exception ex){
		    // On error nothing more is changed, and the list is still redisplayed through
		    // eventFlip.
		    LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		// Returns eventFlip's outcome so the list is resorted and repaged with the change.
		return eventFlip();
	}


	/**
	 * <h3>updateActionList Method.</h3>
	 * WORK定義登録ポップアップ画面の「適用」リンク押下時に<br>アクション定義登録リストの補完を行う。<br>
	 * .
	 * @return ：処理結果        　: "workActionList"WORK定義登録アクション一覧画面へ遷移する。<br>
	 *      MAIL・STARTの場合は、エージェント情報から実行プログラムのパスを組み立てる。<br>
	 *      既存のアクションIDの場合 ・・・　登録アクション情報リストの該当アクションを置き換える。<br>
	 *      削除リストに存在するアクションIDの場合 ・・・　削除リストから登録アクション情報リストへ戻す。<br>
	 *      それ以外の場合 ・・・　登録アクション情報リストに追加し、次のアクションIDを設定する。<br>
	 * 例外をcatchした場合、メッセージを保持する。<br>
	 */
	public String updateActionList(){

		// Applies the action popup: maps the screen type to the stored code, builds the program
		// path for MAIL and START from the agent, then replaces, restores or appends the action as
		// updateEventList does for events.
		LogWriter.methodStart();

		try{

			// Selects the action tab for the redisplay.
			tabFlg = 2;
			ActionInfoDto actionDto = new ActionInfoDto();

			int i = 0;

			// Text fields are trimmed and null becomes ""; the type is mapped below.
			actionDto.setActionId(nullHandler(actionInfoDto.getActionId()));
			actionDto.setActionName(nullHandler(actionInfoDto.getActionName()));
			actionDto.setActionContent(nullHandler(actionInfoDto.getActionContent()));
			actionDto.setSiteName(nullHandler(actionInfoDto.getSiteName()));
			actionDto.setComment(nullHandler(actionInfoDto.getComment()));
			actionDto.setWorkName(nullHandler(actionInfoDto.getWorkName()));

			String actionType = actionInfoDto.getActionType();
			// Every stored action gets the agent name of this manager.
			actionDto.setAgentName(agentName);


			workDefDto.setComment(StringUtils.toEscape(workDefDto.getComment()));

			// Agent paths are fetched only for MAIL and START, the two types whose action name is
			// built from them.
			if (actionType.equals(MAIL_TYPE) || actionType.equals(START_COMMAND_TYPE)){
				try {
					// The popup DTO carries the agent name into referAgent.
					actionInfoDto.setAgentName(agentName);
					agentinfo = workDefService.referAgent(userInfo, actionInfoDto);
				} catch (ServiceException e){
					ServiceException serviceEx = e;
					String errorMessage = serviceEx.getMessage();
					// Data access and SQL failures are shown as message 10100004; the method then
					// returns the action list outcome at once, without adding the action or
					// rebuilding the list.
					if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
				        || 0 < errorMessage.indexOf("SQLException")) {
						String[] param = {};
						serviceEx = new  ServiceException(10100004L, 2L, param, 0L, null);
					}
					FacesUtils.addErrorMessage(serviceEx.getMessage());
					return WORK_ACTION_LIST;
				}
			}
			// JOB, MSG and CMD keep the popup's action name and are only given their stored type
			// code.
			if (actionType.equals(JOB_TYPE)){
				actionDto.setActionType(J_TYPE);
			}else if (actionType.equals(MESSAGE_TYPE)){
				actionDto.setActionType(M_TYPE);
			}else if (actionType.equals(COMMAND_TYPE)){
				actionDto.setActionType(C_TYPE);
			}else if (actionType.equals(MAIL_TYPE)){
				// MAIL is stored as a job whose action name is the mail program under the agent's
				// event path.
				actionDto.setActionType(J_TYPE);

				// エージェントのイベントパスを取得
				String eventPath = agentinfo.getEventPath().trim();
				// An empty event path shows message 10400025 and redisplays the list without
				// adding the action.
				if(null == eventPath || eventPath.length() == 0){
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400025L, 1L));
					LogWriter.methodEnd();
					return actionFlip();
				}

		    	String actionName;
				// A path starting with "/" gets the UNIX name and "/" separator, any other the
				// Windows name and "\" separator, e.g. "/opt/x" gives "/opt/x/aremlsend" and
				// "C:\x\" gives "C:\x\aremlsend.exe".
				if(eventPath.startsWith("/")){
					if('/' == eventPath.charAt(eventPath.length()-1)){
						actionName = eventPath + MAIL_NAME_LINUX;
					}else{
						actionName = eventPath + "/" + MAIL_NAME_LINUX;
					}
				}else{
					if('\\' == eventPath.charAt(eventPath.length()-1)){
						actionName = eventPath + MAIL_NAME_WINDOWS;
					}else{
						actionName = eventPath + "\\" + MAIL_NAME_WINDOWS;
					}
				}
				actionDto.setActionName(actionName);
			}else if (actionType.equals(START_COMMAND_TYPE)){
				// START is stored as a job whose action name is the start program under the
				// agent's monitor path.
				actionDto.setActionType(J_TYPE);

				// エージェントのモニタパスを取得
				String monitorPath = agentinfo.getMonitorPath().trim();
				// An empty monitor path shows message 10400024 and redisplays the list without
				// adding the action.
				if(null == monitorPath || monitorPath.length() == 0){
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400024L, 1L));
					LogWriter.methodEnd();
					return actionFlip();
				}

		    	String actionName;
				// Same separator choice as for MAIL, e.g. "/opt/x/" gives "/opt/x/cip".
				if(monitorPath.startsWith("/")){
					if('/' == monitorPath.charAt(monitorPath.length()-1)){
						actionName = monitorPath + START_NAME_LINUX;
					}else{
						actionName = monitorPath + "/" + START_NAME_LINUX;
					}
				}else{
					if('\\' == monitorPath.charAt(monitorPath.length()-1)){
						actionName = monitorPath + START_NAME_WINDOWS;
					}else{
						actionName = monitorPath + "\\" + START_NAME_WINDOWS;
					}
				}
				actionDto.setActionName(actionName);
				// The "S" prefix marks the content as START, e.g. content "abc" is stored as
				// "Sabc".
				actionDto.setActionContent(S_START + actionDto.getActionContent());
			}

			// From here the action is placed in actionInfo with the same doFlag rules as events.
			boolean existID = false;
			//定義済み登録アクションリストを取得
			while(null != actionInfo && i < actionInfo.size()){
				String id = actionInfo.get(i).getActionId();
				String doFlg = actionInfo.get(i).getDoFlag();
				if(actionDto.getActionId().equals(id)){
					// 未登録のものは新規扱い、DB登録済みのものは更新扱いとする
					if("CREATE".equals(workDefDto.getModeFlg()) || ("EDIT".equals(workDefDto.getModeFlg()) && "1".equals(doFlg)) ){
						actionDto.setDoFlag("1");
					}else{
						actionDto.setOldUpdateDate(actionInfo.get(i)
								.getUpdateDate());
						actionDto.setOldUpdateTime(actionInfo.get(i)
								.getUpdateTime());
						actionDto.setUpdateDate(actionInfo.get(i).getUpdateDate());
						actionDto.setUpdateTime(actionInfo.get(i).getUpdateTime());
						actionDto.setDoFlag("2");
					}

					// Replacing at the same index keeps the list order.
					actionInfo.set(i, actionDto);

					existID = true;
					break;
				}
				i++;
			}
			//存在しないID(新規)の場合、新規リストに追加
			if(!existID){
				//削除リストにIDが存在した場合、そのレコードを復旧する
				boolean existDelID = false;
				int j=0;
				// An action deleted earlier from a database row returns as an update "2" and
				// leaves delActionList, so saving no longer deletes it.
				while(null != delActionList && j < delActionList.size()){
					String delId = delActionList.get(j).getActionId();
					if(actionDto.getActionId().equals(delId)){
						actionDto.setOldUpdateDate(delActionList.get(j).getUpdateDate());
						actionDto.setOldUpdateTime(delActionList.get(j).getUpdateTime());
						actionDto.setUpdateDate(delActionList.get(j).getUpdateDate());
						actionDto.setUpdateTime(delActionList.get(j).getUpdateTime());
						actionDto.setDoFlag("2");

						actionInfo.add(actionDto);
						delActionList.remove(j);
						existDelID = true;
						break;
					}
					j++;
				}

				if(!existDelID){
					// An ID found nowhere is a new insert.
					actionDto.setDoFlag("1");
					actionInfo.add(actionDto);
				}
				//利用可能なアクションIDがあればそれを取得
				if (null != newActionIdList &&  newActionIdList.size() > 0
						&& !"".equals(workDefDto.getNewActionId())) {
					workDefDto.setNewActionId(newActionIdList.get(0));
					newActionIdList.remove(0);
				} else {
					//新規時はアクションID生成処理
					if(null != workDefDto.getModeFlg() && MODE_CREATE.equals(workDefDto.getModeFlg())){
						workDefDto.setWorkName(actionInfoDto.getWorkName());
						createNewActionId();
					}else{
						workDefDto.setNewActionId(BLANK_STR);
					}
				}
			}
		} catch (Exception ex){
		    LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		// Returns actionFlip's outcome so the list is resorted and repaged with the change.
		return actionFlip();
	}

	/**
	 * <h3>deleteEventInfo Method.</h3>
	 * WORK定義登録ポップアップ画面の「削除」リンク押下時に<br>イベント定義登録リストの削除を行う。<br>
	 * .
	 * @return ：処理結果        　: "workEventList"WORK定義登録イベント一覧画面へ遷移する。<br>
	 *      DB登録済みのイベントは削除リストに保持した上で一覧から削除する。<br>
	 *      未登録のイベントは一覧から削除するのみとする。<br>
     *      削除後のWORKから新しいイベントIDを生成する。<br>
     * 例外をcatchした場合                        <br>
     *       メッセージを保持し、イベント一覧画面へ遷移する。          
	 */

	public String deleteEventInfo(){

		// Removes the event whose ID is in the popup; a database row is kept in delEventList with
		// doFlag "3" so registWorkInfo can delete it, and the free ID pool is rebuilt.
		LogWriter.methodStart();

		try{

			// Selects the event tab.
			tabFlg = 1;

			String eventId = eventInfoDto.getEventId();
			
            // ワークフロー定義画面ステータス
	        String addUpdateFlg = workDefDto.getModeFlg();

			// The WORK comment is passed through StringUtils.toEscape before the redisplay.
			workDefDto.setComment(StringUtils.toEscape(workDefDto.getComment()));

			for(int i=0; eventInfo != null && i < eventInfo.size(); i++){
				String id = eventInfo.get(i).getEventId();
				String doFlg = eventInfo.get(i).getDoFlag();
				if(eventId.equals(id)){

					// In CREATE mode, or for an entry never saved, the event only leaves the list;
					// nothing has to be deleted in the database.
					if("CREATE".equals(addUpdateFlg) || "1".equals(doFlg)){
						eventInfo.remove(i);
					}else{
						// The entry itself moves to delEventList; its stored update date and time
						// become the old values sent with the delete.
						EventInfoDto eventDto = eventInfo.get(i);
						eventDto.setOldUpdateDate(eventInfo.get(i)
								.getUpdateDate());
						eventDto.setOldUpdateTime(eventInfo.get(i)
								.getUpdateTime());
						eventDto.setWorkName(eventInfo.get(i)
								.getWorkName());
						eventDto.setDoFlag("3");
						// Kept here so updateEventList can bring it back if the same ID is entered
						// again.
						delEventList.add(eventDto);
						eventInfo.remove(i);
					}

					//イベントID生成処理
					createNewEventId();

					// Stops after the first match, which also keeps remove(i) from skipping an
					// element of the loop.
					break;
				}
			}
		} catch (Exception ex){
		    LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			// On error this returns the event list outcome without rebuilding the list, unlike
			// deleteActionInfo.
			return WORK_EVENT_LIST;
		}
		LogWriter.methodEnd();
		// eventFlip rebuilds the page so the removed row disappears.
		return eventFlip();
	}


	/**
	 * <h3>deleteActionInfo Method.</h3>
	 * WORK定義登録ポップアップ画面の「削除」リンク押下時に<br>アクション定義登録リストの削除を行う。<br>
	 * .
	 * @return ：処理結果        　: "workActionList"WORK定義登録アクション一覧画面へ遷移する。<br>
	 *      DB登録済みのアクションは削除リストに保持した上で一覧から削除する。<br>
	 *      未登録のアクションは一覧から削除するのみとする。<br>
     *      削除後のWORKから新しいアクションIDを生成する。<br>
	 * 例外をcatchした場合                        <br>
	 *       メッセージを保持する。          
	 */
	public String deleteActionInfo(){

		// Removes the action whose ID is in the popup; a database row is kept in delActionList
		// with doFlag "3", and the free ID pool is rebuilt.
		LogWriter.methodStart();

		try{

			// Selects the action tab.
			tabFlg = 2;

			String actionId = actionInfoDto.getActionId();
            String addUpdateFlg = workDefDto.getModeFlg();

			workDefDto.setComment(StringUtils.toEscape(workDefDto.getComment()));

			for(int i=0; actionInfo != null && i < actionInfo.size(); i++){
				String id = actionInfo.get(i).getActionId();
				String doFlg = actionInfo.get(i).getDoFlag();
				if(actionId.equals(id)){

					// In CREATE mode, or for an entry never saved, the action only leaves the
					// list.
					if("CREATE".equals(addUpdateFlg) || "1".equals(doFlg)){
						actionInfo.remove(i);
					}else{
						// The entry itself moves to delActionList with its stored update date and
						// time as old values.
						ActionInfoDto actionDto = actionInfo.get(i);
						actionDto.setOldUpdateDate(actionInfo.get(i)
								.getUpdateDate());
						actionDto.setOldUpdateTime(actionInfo.get(i)
								.getUpdateTime());
						actionDto.setWorkName(actionInfo.get(i)
								.getWorkName());
						actionDto.setDoFlag("3");
						delActionList.add(actionDto);
						actionInfo.remove(i);
					}

					//アクションID生成処理
					createNewActionId();
					// Stops after the first match, so remove(i) does not skip an element of the
					// loop.
					break;
				}
			}
		} catch (Exception ex){
		    LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		// Returns through actionFlip after success and after an error.
		return actionFlip();
	}


	/**
	 * <h3>createNewEventId Method.</h3>
	 * WORK定義登録イベント定義リスト からイベントIDを生成する。<br> <br>
     * WORKに対し、イベントID:00～イベントID:99のうち未使用のものをnewEventIdList にセットする。<br>
     * 未使用のIDがある場合、先頭のIDを workDefDto にセットし、newEventIdList から削除する。<br>
     * ない場合は空文字を設定する。      <br>
	 */
	private void createNewEventId(){
		// Replaces the pool, so IDs freed by deletions come back and IDs used since the last call
		// are dropped.
		newEventIdList = new ArrayList<String>();

		//定義済み登録イベントリストを取得
		ArrayList<String> eventIdList = new ArrayList<String>();
		// IDs now in use, including entries added in this session that are not saved yet.
		for(int i=0; eventInfo != null && i < eventInfo.size(); i++){
			eventIdList.add(eventInfo.get(i).getEventId());
		}
		// イベントIDの再割り振り
		for (int i = 0; i < 100; i++) {
			// Each candidate is the current WORK name plus a two-digit suffix, e.g. WORK "WK"
			// gives "WK07" for 7 and "WK42" for 42.
			String workId = workDefDto.getWorkName();
			if(i < 10){
				workId = workId + "0" + String.valueOf(i);
			}else{
				workId = workId + String.valueOf(i);
			}
			boolean isHaveID = false;
			// A candidate is free when no used ID equals it exactly.
			for(int j=0; j<eventIdList.size(); j++){
				if(workId.equals(eventIdList.get(j))){
					isHaveID = true;
					break;
				}
			}
			if(!isHaveID){
				newEventIdList.add(workId);
			}
		}

		//利用可能なイベントIDがある場合先頭に返す
		if (eventIdList.size() != 100 && null != newEventIdList
				&& newEventIdList.size() > 0) {
			// The lowest free ID becomes newEnentId and leaves the pool, e.g. with WK00 and WK01
			// in use it is "WK02" and the pool keeps the 97 IDs WK03 to WK99.
			workDefDto.setNewEnentId(newEventIdList.get(0));
			newEventIdList.remove(0);
		}else{
			// "" marks that no ID is free, which is the case when all 100 suffixes are used.
			workDefDto.setNewEnentId(BLANK_STR);
		}
	}


	/**
	 * <h3>createNewActionId Method.</h3>
	 * WORK定義登録動作定義リスト からアクションIDを生成する。<br> <br>
	 * WORKに対し、アクションID:00～アクションID:99のうち未使用のものをnewActionIdList にセットする。<br>
	 * 未使用のIDがある場合、先頭のIDを workDefDto にセットし、newActionIdList から削除する。<br>
	 * ない場合は空文字を設定する。      <br>
	 */
	private void createNewActionId(){
		// Replaces the pool with the action IDs free right now.
		newActionIdList = new ArrayList<String>();

		//定義済み登録アクションのリストを取得
		ArrayList<String> actionIdList = new ArrayList<String>();
		// Action IDs now in use, including unsaved ones.
		for(int i=0; actionInfo != null && i < actionInfo.size(); i++){
			actionIdList.add(actionInfo.get(i).getActionId());
		}
        // アクションIDの再割り振り
		for (int i = 0; i < 100; i++) {
			// Candidates are the WORK name plus 00 to 99, e.g. "WK00" to "WK99".
			String workId = workDefDto.getWorkName();
			if(i < 10){
				workId = workId + "0" + String.valueOf(i);
			}else{
				workId = workId + String.valueOf(i);
			}
			boolean isHaveID = false;
			for(int j=0; j<actionIdList.size(); j++){
				if(workId.equals(actionIdList.get(j))){
					isHaveID = true;
					break;
				}
			}
			if(!isHaveID){
				newActionIdList.add(workId);
			}
		}

		//利用可能なアクションIDがある場合先頭に返す
		if (actionIdList.size() != 100 && null != newActionIdList
				&& newActionIdList.size() > 0) {
			// The lowest free ID becomes newActionId and leaves the pool.
			workDefDto.setNewActionId(newActionIdList.get(0));
			newActionIdList.remove(0);
		}else{
			// "" marks that all 100 action IDs are used.
			workDefDto.setNewActionId(BLANK_STR);
		}
	}


	/**
	 * <h3>referWorkSearchList Method.</h3>
	 * WORK定義検索処理の開始処理。<br> <br>
	 * WORK定義情報一覧による検索処理を実行する。<br>
	 * 各エージェント名リストを取得し、<br>画面項目よりキー情報を収集<br>
	 * SearchResult  <br>
	 * ・・・　SearchResultオブジェクトに<br>WORK検索処理の実行結果を設定する。<br>
	 * ServiceExceptionをcatchした場合                         <br>
	 *      メッセージを保持する。                            <br>
	 * それ以外の例外をcatchした場合                        <br>
	 *      メッセージを保持する。                            <br>
	 */
	public String referWorkSearchList() {

		// Runs the WORK search: updates the page size from the profile, loads the three agent
		// lists, fills the condition key from the search form and stores the page returned by
		// referWorkList.
		LogWriter.methodStart();

		try {

            // Drops the event and action state of any WORK opened before.
            clearWorkInfo();

            int pageCount = this.userInfo.getUserProfile().getDisplistNum();

			// The static page size is refreshed when the profile count differs or listNumFlg is
			// "0", e.g. a profile count of 20 with PAGE_COUNT 10 sets both PAGE_COUNT and the
			// condition to 20.
			if (pageCount != PAGE_COUNT || "0".equals(listNumFlg)) {
				PAGE_COUNT = pageCount;
				condition.setPageCount(PAGE_COUNT);
			}

			// The agent number feeds the two agent list lookups below.
			agentNo = baseUtils.referAgentNo(agentName);

			/** エージェント名リスト取得処理 */
			this.agentNameList = workDefService.referAgentNameList(this.userInfo, agentName);

        	/** Action/イベント対象エージェント名リスト取得処理 */
            this.aEagentNameList = workDefService.referAeagentNameList(this.userInfo, agentNo);

			/** StartCmd対象エージェント名リスト **/
			 this.startCmdAgentList = workDefService.referStartCmdEventAgentList(this.userInfo, agentNo);

		    // The key DTO inside condition is changed in place, so its values stay there between
		    // searches.
		    WorkDefDto key = (WorkDefDto) condition.getKeyDto();
		    key.setAgentName(agentName);

		    // Name and comment are trimmed, and null or blank becomes "".
		    key.setWorkName(nullHandler(searchWorkDefDto.getWorkName()));
		    key.setComment(nullHandler(searchWorkDefDto.getComment()));

		    String fromHour = searchWorkDefDto.getFromHour();
		    String fromMin = searchWorkDefDto.getFromMin();
		    String toHour = searchWorkDefDto.getToHour();
		    String toMin = searchWorkDefDto.getToMin();

		    // Empty time parts widen the search to the whole day, e.g. only a start hour "08"
		    // gives fromTime "0800" and toTime "2359".
		    if(null == fromHour || "".equals(fromHour)){
		    	fromHour = NEW_ZERO;
		    }
		    if(null == fromMin || "".equals(fromMin)){
		    	fromMin = NEW_ZERO;
		    }
		    if(null == toHour || "".equals(toHour)){
		    	toHour = TWO_THREE;
		    }
		    if(null == toMin || "".equals(toMin)){
		    	toMin = FIVE_NINE;
		    }

			key.setFromTime(fromHour+ fromMin );
			key.setToTime(toHour + toMin );

			// Flags are copied as entered, with no default.
			key.setWatchFlag(searchWorkDefDto.getWatchFlag());
			key.setDoAction(searchWorkDefDto.getDoAction());

			key.setEventId(nullHandler(searchWorkDefDto.getEventId()));
			key.setActionId(nullHandler(searchWorkDefDto.getActionId()));

		    // Sort settings come from workDefDto, and only non-empty values overwrite the key, so
		    // an earlier sort stays otherwise.
		    String sortType = workDefDto.getSortType();
		    String selectedCol = workDefDto.getSelectedCol();

		    if (null != sortType && !"".equals(sortType)) {
		        key.setSortType(sortType);
		    }

		    if (null != selectedCol && !"".equals(selectedCol)) {
		        key.setSelectedCol(selectedCol);
		    }

            //ユーザカラム情報閲覧
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));

		    // The search mode constant is passed along with the condition.
		    this.searchResult = workDefService.referWorkList(this.userInfo, condition, MODE_SEARCH);

		    // The condition takes the page and page count of the result, so the pager shows what
		    // the service returned.
		    condition.setPage(searchResult.getNowPage());
		    condition.setPageCount(searchResult.getPageCount());

			// An empty page is reported with message 6 while the list page still opens.
			if (null == searchResult.getPageList()
					|| searchResult.getPageList().size() == 0) {
				String[] param = {};
				String errMsg = ErrorMessage.getMessage(6L, (Object[]) param);
		    	FacesUtils.addErrorMessage(errMsg);
			}
		} catch (ServiceException e) {
		    ServiceException serviceEx = e;
		    // Error code 10200001 is shown with the text of message 6.
		    if(serviceEx.getErrorCode() == 10200001L){
		    	serviceEx = new ServiceException(ErrorMessage.getMessage(6L));
		    }
            FacesUtils.addErrorMessage(serviceEx.getMessage());
		} catch (Exception ex) {
		    LogWriter.exception(ex);
            // Other failures are logged and reported with message 10000006.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
        LogWriter.methodEnd();
		return WORK_DEFINE_LIST;
	}

	/**
	 * <h3>registWorkInfo Method.</h3>
	 * WORK定義情報登録を実行する。<br>
	 * .
	 * WORK登録の場合                                                     <br>
	 * ・・・　<br>WORK定義情報登録実行処理を行う。<br>
	 * WORK定義情報更新の場合                                                                 <br>
	 * ・・・　<br>削除リストを設定し、WORK定義情報更新実行処理を行う。<br>
	 * 処理後、WORKIDをもとにWORK定義情報を再取得する。<br>
	 * ServiceExceptionをcatchした場合<br>
	 *      メッセージを保持する。<br>
	 * それ以外の例外をcatchした場合<br>
	 *      メッセージを保持する。<br>
	 */
	public String registWorkInfo(){

	    // Saves the open WORK with its events and actions: inserts in CREATE mode, updates in EDIT
	    // mode using the snapshot in oldWorkDefDto and the delete lists, then reloads it with
	    // referForUpd.
	    LogWriter.methodStart();

		try {

            //ユーザカラム情報閲覧
            setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
  
            //ユーザカラム情報閲覧
            setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));

            //表示データ
            setEventDefListDatalist(eventInfo);
            // The display lists are set to the full event and action lists, not to one page.
            setActionDefListDatalist(actionInfo);

			// The full in-memory lists, in their current order, go to the service inside the DTO.
			workDefDto.setEventInfoList(eventInfo);
			workDefDto.setActionInfoList(actionInfo);
			// The WORK is saved under the agent name of this manager.
			workDefDto.setAgentName(agentName);

			workDefDto.setComment(StringUtils.toEscape(workDefDto.getComment()));
			// CREATE inserts the WORK, registers its watch and stores message 10400021.
			if(MODE_CREATE.equals(workDefDto.getModeFlg())){
				/** WORK定義登録処理 */
                workDefService.registWorkInfo(this.userInfo, workDefDto);

                String workName = workDefDto.getWorkName();
                workDefService.addWatchWork(userInfo,workName);

			    // 実行結果メッセージ
			    String[] param = {};
			    FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400021L, param));
				workDefDto.setModeFlg(MODE_EDIT);
			}else{
				//削除されたイベント、アクションを設定
				workDefDto.setDelEventList(delEventList);
				// In EDIT mode the rows removed in this session are sent for deletion, and
				// oldWorkDefDto holds the data as it was loaded.
				workDefDto.setDelActionList(delActionList);
				oldWorkDefDto.setAgentName(agentName);

				/** WORK定義更新処理 */
				workDefService.updateWorkInfo(userInfo, workDefDto, oldWorkDefDto);
				String workName = workDefDto.getWorkName();
				// The watch is re-registered by removing and then adding it under the WORK name.
				workDefService.delWatchWork(userInfo,workName);
				workDefService.addWatchWork(userInfo,workName);

				// 実行結果メッセージ
				String[] param = {};
				// The update's success text goes to the request attribute RESULT_MESSAGE.
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L, param));
			}

		    /* WORKIDをもとにWORK定義情報を再取得する */
            String workId = workDefDto.getWorkName();
            // The reload resets the lists, delete lists and free IDs to the saved state.
            referForUpd(workId);

		} catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            // On a service error the in-memory edits are kept and the detail screen is shown again
            // without a reload.
            return WORK_DEF_DET;
		} catch (Exception ex) {
		    LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            // A null message is checked here before the search for the data access class names.
            if (errorMessage!= null && (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException"))) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }
        }

		LogWriter.methodEnd();
		return WORK_DEF_DET;
	}


	/**
	 * <h3>referForUpd Method.</h3>
	 * WORKIDをもとにWORK定義情報を再取得する                                   <br> <br>
	 * 【初期化処理】  <br>
	 * ・・・　WORK定義情報登録に関わる各種リストを初期化する。<br>
	 * WORK定義情報、エージェント名リストを取得し、<br>
	 * イベント一覧・動作一覧の表示用情報を設定する。<br>
	 * ServiceExceptionをcatchした場合<br>
	 *      メッセージを保持し、基本値を設定する。<br>
	 * それ以外の例外をcatchした場合<br>
	 *      メッセージを保持し、基本値を設定する。<br>
	 */

	public void referForUpd(String workId){
        // Reloads a WORK by name after a save: same steps as referWorkInfo without copy handling
        // or column lookups, and with pages built from the sizes already in eventCond and
        // actionCond.
        LogWriter.methodStart();

		try{

            // Clears lists, results, delete lists and ID pools before the reload.
            clearWorkInfo();

			WorkDefDto requestDto = new WorkDefDto();

			// The name is trimmed, and null or blank becomes "".
			requestDto.setWorkName(nullHandler(workId));

            workDefDto = workDefService.referWorkInfo(this.userInfo, requestDto);

			// エージェント名を設定しなおす
			eventInfo = workDefDto.getEventInfoList();
			// Every event gets the agent name of this manager.
			for(int i=0; eventInfo != null && i < eventInfo.size(); i++){
				EventInfoDto eventDto = eventInfo.get(i);
				eventDto.setAgentName(agentName);
				eventInfo.set(i, eventDto);
			}

			actionInfo = workDefDto.getActionInfoList();
			// Every action gets the agent name of this manager.
			for(int i=0; actionInfo != null && i < actionInfo.size(); i++){
				ActionInfoDto actionDto = actionInfo.get(i);
				actionDto.setAgentName(agentName);
				actionInfo.set(i, actionDto);
			}

			// 更新処理用にDBからの取得データを保持しておく
			oldWorkDefDto = (WorkDefDto)workDefDto.clone();

			/** 各エージェント名リスト取得処理 */
			this.agentNameList = workDefService.referAgentNameList(this.userInfo,agentName);

			// Paging restarts at page 1 with the page size kept in eventCond.
			eventSearchResult = new SearchResult(eventCond.getPageCount(), 1, eventInfo);

			actionSearchResult = new SearchResult(actionCond.getPageCount(), 1, actionInfo);


			// 監視時間帯　時分分離
			workDefDto.setFromHour(workDefDto.getFromTime().substring(0, 2));
			// The stored times are split as HHMM, e.g. "2359" gives hour "23" and minute "59".
			workDefDto.setFromMin(workDefDto.getFromTime().substring(2));

			workDefDto.setToHour(workDefDto.getToTime().substring(0, 2));
			workDefDto.setToMin(workDefDto.getToTime().substring(2));

			// After a reload the WORK is in EDIT mode, so the next save is an update.
			workDefDto.setModeFlg(MODE_EDIT);

			// Free IDs are recomputed from the reloaded lists.
			createNewEventId();
			createNewActionId();

		}catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());

			// 基本値を設定する
			this.setBasic();

	        // On a service error the defaults are applied and the requested name is kept.
	        workDefDto.setWorkName(nullHandler(workId));
			workDefDto.setModeFlg(MODE_EDIT);
		}catch (Exception ex) {
		    LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

			// 基本値を設定する
			this.setBasic();
	        // On any other error the defaults are applied and the requested name is kept as well.
	        workDefDto.setWorkName(nullHandler(workId));
			workDefDto.setModeFlg(MODE_EDIT);

		}

		LogWriter.methodEnd();
	}


	/**
	 * <h3>referEventInfo Method.</h3>
	 * WORK定義イベント情報登録画面へ遷移する際の処理を行う。<br>
	 * <br>
	 * 【初期化処理】  <br>
	 * ・・・　イベント定義情報、開始位置、文字列を初期化する。<br>
	 * <br>
	 * 【イベントID設定】 <br>
	 * 次のイベントIDがWORKIDに対応する場合 ・・・　そのイベントIDを設定する。<br>
	 * それ以外の場合 ・・・　WORKIDに00のインデックスを付けたIDを設定する。<br>
	 * 例外をcatchした場合<br>
	 *      メッセージを保持する。<br>
	 */
	public String referEventInfo(){
		// Prepares the popup for a new event: a fresh DTO, empty start position and string, and an
		// ID picked from newEnentId or else the WORK name plus "00".
		LogWriter.methodStart();

		try{

			// A fresh DTO keeps the popup from editing an entry of eventInfo.
			eventInfoDto = new EventInfoDto();

			startPositon = BLANK_STR;
			strings = BLANK_STR;

			String newEventId = workDefDto.getNewEnentId();
			String workId = workDefDto.getWorkName();
			String newEventIdName = BLANK_STR;
			// The WORK part of the pooled ID is all but its last two characters, e.g. "WK03" gives
			// "WK".
			if(null != newEventId && newEventId != BLANK_STR){
				newEventIdName =  newEventId.substring(0, newEventId.length()-2);
			}

			// The pooled ID is used only when its WORK part equals the current WORK name, e.g.
			// WORK "WX" with newEnentId "WK03" gets "WX00".
			if(workId.equals(newEventIdName) && !"".equals(newEventId)){

				eventInfoDto .setEventId(newEventId);
				eventInfoDto .setWorkName(workId);

			}else{

				eventInfoDto .setEventId(workId + NEW_ZERO);
				eventInfoDto .setWorkName(workId);

			}

		} catch (Exception ex){
		    LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		// Opens the event details popup, also after an error.
		return WORK_EVENT_DETAILS;
	}


	/**
	 * <h3>referEventDetail Method.</h3>
	 * WORK定義登録ポップアップ画面のイベントIDを<br>押下(表示/編集)時に動作実行。<br>
	 * .
	 * 表示中のイベント一覧から該当イベントを取得する。<br>
	 * イベントタイプが「M」の場合 ・・・　<br>
	 *     文字列を分割し、開始位置と文字列を設定する。<br>
	 * 例外をcatchした場合<br>
	 *      メッセージを保持する。<br>
	 */
	public String referEventDetail(){

		// Loads the clicked event into the popup, searching only the current page by ID; when
		// nothing matches, eventInfoDto keeps the submitted values.
		LogWriter.methodStart();

		try{

			String eventId = eventInfoDto.getEventId();


			for(int i=0; i < eventSearchResult.getPageList().size(); i++){
				EventInfoDto eventDto = (EventInfoDto)eventSearchResult.getPageList().get(i);
				String eventIdDb = eventDto.getEventId();
				if (eventIdDb.equals(eventId)) {
					// eventInfoDto now refers to the same object as the page entry, so changes
					// through its setters alter that entry directly.
					eventInfoDto = eventDto;
					break;
				}
			}

			// Name and strings are escaped on that shared object as well.
			eventInfoDto.setEventName(StringUtils.toEscape(eventInfoDto.getEventName()));

			eventInfoDto.setStrings(StringUtils.toEscape(eventInfoDto.getStrings()));

			String eventType = eventInfoDto.getEventType();
			String stringsReq = eventInfoDto.getStrings();

			// For type "M" the strings are split into at most three parts at "/": the first is the
			// start position, the third the string, e.g. "5/x/abc/def" gives "5" and "abc/def".
			if("M".equals(eventType)){

				String[] stringsIn = stringsReq.split("/", 3);

				startPositon = stringsIn[0];
				strings = stringsIn[2];
			}

		} catch (Exception ex){
		    LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		// Opens the event details popup, also after an error.
		return WORK_EVENT_DETAILS;
	}


	/**
	 * <h3>referActionInfo Method.</h3>
	 * WORK定義動作情報登録画面へ遷移する際の処理を行う。<br>
	 * .
	 * <br>
	 * 【アクションID設定】 <br>
	 * 次のアクションIDがWORKIDに対応する場合 ・・・　そのアクションIDを設定する。<br>
	 * それ以外の場合 ・・・　WORKIDに00のインデックスを付けたIDを設定する。<br>
	 * 例外をcatchした場合<br>
	 *      メッセージを保持する。<br>
	 */
	public String referActionInfo(){
		// Prepares the popup for a new action: a fresh DTO, empty content and an ID from
		// newActionId or else the WORK name plus "00".
		LogWriter.methodStart();

		try{

			// A fresh DTO keeps the popup from editing an entry of actionInfo.
			actionInfoDto = new ActionInfoDto();

			/** アクション内容分割用文字列の初期化 */
			actionContent = BLANK_STR;

			String newActionId = workDefDto.getNewActionId();
			String workId = workDefDto.getWorkName();
			String newActionIdName = BLANK_STR;
			// The WORK part of the pooled ID is all but its last two characters.
			if(null != newActionId && newActionId != BLANK_STR){
				newActionIdName =  newActionId.substring(0, newActionId.length()-2);
			}

			// Uses the pooled ID only when it belongs to the current WORK name, otherwise the "00"
			// ID.
			if(workId.equals(newActionIdName) && !"".equals(newActionId)){

				actionInfoDto .setActionId(newActionId);
				actionInfoDto .setWorkName(workId);

			}else{

				actionInfoDto .setActionId(workId + NEW_ZERO);
				actionInfoDto .setWorkName(workId);

			}

		} catch (Exception ex){
		    LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		// Opens the action details popup, also after an error.
		return WORK_ACTION_DETAILS;
	}


	/**
	 * <h3>referActionDetail Method.</h3>
	 * WORK定義登録ポップアップ画面のアクションIDを<br>押下(表示/編集)時に動作実行。<br>
	 * .
	 * 表示中のアクション一覧から該当アクションを取得し、筐体名を初期化する。<br>
	 * アクションタイプが「J」の場合 ・・・　<br>
	 *     START起動プログラムで内容の先頭が「S」の場合 ・・・　STARTとし、アクション内容を分割する。<br>
	 *     Mail送信プログラムの場合 ・・・　MAILとする。<br>
	 *     上記以外の場合 ・・・　JOBとする。<br>
	 * アクションタイプが「M」の場合 ・・・　MSGとする。<br>
	 * アクションタイプが「C」の場合 ・・・　CMDとする。<br>
	 * 例外をcatchした場合                        <br>
	 *      メッセージを保持する。                            <br>
	 */
	public String referActionDetail(){

		// Loads the clicked action from the current page into the popup and turns its stored type
		// and action name back into the screen type.
		LogWriter.methodStart();

		try{

			String actionId = actionInfoDto.getActionId();

			// Only the rows of the current page are searched.
			for(int i=0; i < actionSearchResult.getPageList().size(); i++){
				ActionInfoDto actionDto = (ActionInfoDto)actionSearchResult.getPageList().get(i);
				String actionIdDb = actionDto.getActionId();
				if (actionId.equals(actionIdDb)) {
					// eventInfoDto's counterpart: the popup now shares the list entry object.
					actionInfoDto = actionDto;
					break;
				}
			}

			String actionName = actionInfoDto.getActionName();
			String actionSiteName = actionInfoDto.getSiteName();
			String actionType = actionInfoDto.getActionType();
			String actionContentReq = actionInfoDto.getActionContent();
			// The WORK name on the detail DTO is taken from the action.
			workDefDto.setWorkName(actionInfoDto.getWorkName());

			// The site name is cleared, then put back on the DTO for JOB, MSG and CMD, or into the
			// separate siteName field for START and MAIL.
			actionInfoDto.setSiteName(BLANK_STR);
			siteName = BLANK_STR;

			if("J".equals(actionType)){
				String actionCon = BLANK_STR;
				// Only content longer than one character is tested for the prefix, e.g. "S" alone
				// gives "" and is not treated as START.
				if (actionContentReq.length() > 1){
					actionCon = actionContentReq.substring(0, 1);
				}
				// START is tested before MAIL: the start program name plus the "S" prefix, with
				// the prefix removed, e.g. "Sabc" gives actionContent "abc".
				if((actionName.endsWith(START_NAME_WINDOWS) || actionName.endsWith(START_NAME_LINUX)) && S_START.equals(actionCon)){
					actionContent = actionContentReq.substring(1);
					actionInfoDto.setActionType(START_COMMAND_TYPE);
					siteName = actionSiteName;
				}else if(actionName.endsWith(MAIL_NAME_WINDOWS) || actionName.endsWith(MAIL_NAME_LINUX)){
					actionInfoDto.setActionType(MAIL_TYPE);
					siteName = actionSiteName;
				}else{
					// Any other J action is a plain JOB.
					actionInfoDto.setActionType(JOB_TYPE);
					actionInfoDto.setSiteName(actionSiteName);
				}
			}else if("M".equals(actionType)){
				// Stored type M is shown as MSG.
				actionInfoDto.setActionType(MESSAGE_TYPE);
				actionInfoDto.setSiteName(actionSiteName);
			}else if("C".equals(actionType)){
				// Stored type C is shown as CMD.
				actionInfoDto.setActionType(COMMAND_TYPE);
				actionInfoDto.setSiteName(actionSiteName);
			}

			// Name and content are escaped on the shared list entry.
			actionInfoDto.setActionName(StringUtils.toEscape(actionInfoDto.getActionName()));

			actionInfoDto.setActionContent(StringUtils.toEscape(actionInfoDto.getActionContent()));

		} catch (Exception ex){
		    LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}

		LogWriter.methodEnd();
		// Opens the action details popup, also after an error.
		return WORK_ACTION_DETAILS;
	}

	/**
	 * @return エージェント名リストを返す
	 */
	public ArrayList<SelectItem> getAgentNameList() {
		return agentNameList;
	}

	/**
	 * @param agentNameList 設定する agentNameList
	 */
	public void setAgentNameList(ArrayList<SelectItem> agentNameList) {
		this.agentNameList = agentNameList;
	}

	/**
	 * 検索結果を返す。
	 * @return SearchResult 置き換える SearchResult
	 */
	public SearchResult getSearchResult() {
		return searchResult;
	}

	/**
	 * 検索結果を設定する。
	 * @param searchResult 置き換える SearchResult
	 */
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	/**
	 * @return WorkDefServiceを返す。
	 */
	public WorkDefService getWorkDefService() {
		return workDefService;
	}

	/**
	 * @param workDefService 設定する workDefService。
	 */
	public void setWorkDefService(WorkDefService workDefService) {
		this.workDefService = workDefService;
	}

	/**
	 * @return 条件オブジェクトを返す。
	 */
	public Condition getCondition() {
		return condition;
	}

	/**
	 * @param condition 置き換える条件オブジェクト。
	 */
	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	/**
	 * Trims the value; null or whitespace-only input gives "", e.g. "  WK01 " gives "WK01" and "
	 * " gives "".
	 */
	private String nullHandler(String data){
		if(null != data && data.trim().length() > 0){
			return data.trim();
		}else{
			return BLANK_STR;
		}
	}

	/**
	 * @return the eventSearchResult
	 */
	public SearchResult getEventSearchResult() {
		return eventSearchResult;
	}

	/**
	 * @param eventSearchResult the eventSearchResult to set
	 */
	public void setEventSearchResult(SearchResult eventSearchResult) {
		this.eventSearchResult = eventSearchResult;
	}

	/**
	 * @return the eventCond
	 */
	public Condition getEventCond() {
		return eventCond;
	}

	/**
	 * @param eventCond the eventCond to set
	 */
	public void setEventCond(Condition eventCond) {
		this.eventCond = eventCond;
	}

	/**
	 * @return the workDefDto
	 */
	public WorkDefDto getWorkDefDto() {
		return workDefDto;
	}

	/**
	 * @param workDefDto the workDefDto to set
	 */
	public void setWorkDefDto(WorkDefDto workDefDto) {
		this.workDefDto = workDefDto;
	}

	/**
	 * @return the actionSearchResult
	 */
	public SearchResult getActionSearchResult() {
		return actionSearchResult;
	}

	/**
	 * @param actionSearchResult the actionSearchResult to set
	 */
	public void setActionSearchResult(SearchResult actionSearchResult) {
		this.actionSearchResult = actionSearchResult;
	}

	/**
	 * @return the actionCond
	 */
	public Condition getActionCond() {
		return actionCond;
	}

	/**
	 * @param actionCond the actionCond to set
	 */
	public void setActionCond(Condition actionCond) {
		this.actionCond = actionCond;
	}

	/**
	 * @return the searchWorkDefDto
	 */
	public WorkDefDto getSearchWorkDefDto() {
		return searchWorkDefDto;
	}

	/**
	 * @param searchWorkDefDto the searchWorkDefDto to set
	 */
	public void setSearchWorkDefDto(WorkDefDto searchWorkDefDto) {
		this.searchWorkDefDto = searchWorkDefDto;
	}

	/**
	 * @return the eventInfoDto
	 */
	public EventInfoDto getEventInfoDto() {
		return eventInfoDto;
	}

	/**
	 * @param eventInfoDto the eventInfoDto to set
	 */
	public void setEventInfoDto(EventInfoDto eventInfoDto) {
		this.eventInfoDto = eventInfoDto;
	}

	/**
	 * @return the actionInfoDto
	 */
	public ActionInfoDto getActionInfoDto() {
		return actionInfoDto;
	}

	/**
	 * @param actionInfoDto the actionInfoDto to set
	 */
	public void setActionInfoDto(ActionInfoDto actionInfoDto) {
		this.actionInfoDto = actionInfoDto;
	}

	/**
	 * @return the eventInfo
	 */
	public List<EventInfoDto> getEventInfo() {
		return eventInfo;
	}

	/**
	 * @param eventInfo the eventInfo to set
	 */
	public void setEventInfo(List<EventInfoDto> eventInfo) {
		this.eventInfo = eventInfo;
	}

	/**
	 * @return the actionInfo
	 */
	public List<ActionInfoDto> getActionInfo() {
		return actionInfo;
	}

	/**
	 * @param actionInfo the actionInfo to set
	 */
	public void setActionInfo(List<ActionInfoDto> actionInfo) {
		this.actionInfo = actionInfo;
	}

	/**
	 * @return the oldWorkDefDto
	 */
	public WorkDefDto getOldWorkDefDto() {
		return oldWorkDefDto;
	}

	/**
	 * @param oldWorkDefDto the oldWorkDefDto to set
	 */
	public void setOldWorkDefDto(WorkDefDto oldWorkDefDto) {
		this.oldWorkDefDto = oldWorkDefDto;
	}

	/**
	 * @return the newEventIdList
	 */
	public ArrayList<String> getNewEventIdList() {
		return newEventIdList;
	}

	/**
	 * @param newEventIdList the newEventIdList to set
	 */
	public void setNewEventIdList(ArrayList<String> newEventIdList) {
		this.newEventIdList = newEventIdList;
	}

	/**
	 * @return the newActionIdList
	 */
	public ArrayList<String> getNewActionIdList() {
		return newActionIdList;
	}

	/**
	 * @param newActionIdList the newActionIdList to set
	 */
	public void setNewActionIdList(ArrayList<String> newActionIdList) {
		this.newActionIdList = newActionIdList;
	}

	/**
	 * @return the delEventList
	 */
	public ArrayList<EventInfoDto> getDelEventList() {
		return delEventList;
	}

	/**
	 * @param delEventList the delEventList to set
	 */
	public void setDelEventList(ArrayList<EventInfoDto> delEventList) {
		this.delEventList = delEventList;
	}

	/**
	 * @return the delActionList
	 */
	public ArrayList<ActionInfoDto> getDelActionList() {
		return delActionList;
	}

	/**
	 * @param delActionList the delActionList to set
	 */
	public void setDelActionList(ArrayList<ActionInfoDto> delActionList) {
		this.delActionList = delActionList;
	}

	/** イベントリストソートクラス */
	class EventComparator implements Comparator<Object>{
        /**
         * Orders events by event ID when eventSel is "0", otherwise by comment; eventSortType "1"
         * sorts descending, any other value ascending, e.g. "WK02" before "WK01" with "1".
         */
        public int compare(Object o1,Object o2){
        EventInfoDto s1 = (EventInfoDto) o1;
        EventInfoDto s2 = (EventInfoDto) o2;

        // eventSel and eventSortType are read from the outer fields at each compare.
        if(eventSel.equals("0")){
	        if(s1.getEventId().compareTo(s2.getEventId()) > 0){
	        	if(eventSortType.equals("1")){
	        		return -1;
	        	}else{
	        		return 1;
	        	}
	        }else if(s1.getEventId().compareTo(s2.getEventId()) < 0){
	        	if(eventSortType.equals("1")){
	        		return 1;
	        	}else{
	        		return -1;
	        	}
	        }
	        return 0;
        }else{
	        // Comments are compared with String.compareTo, so upper case sorts before lower case.
	        if(s1.getComment().compareTo(s2.getComment()) > 0){
	        	if(eventSortType.equals("1")){
	        		return -1;
	        	}else{
	        		return 1;
	        	}
	        }else if(s1.getComment().compareTo(s2.getComment()) < 0){
	        	if(eventSortType.equals("1")){
	        		return 1;
	        	}else{
	        		return -1;
	        	}
	        }
	        return 0;
        }
     }
	}

	/** アクションリストソートクラス */
	class ActionComparator implements Comparator<Object>{
        /**
         * Orders actions by action ID when actionSel is "0", otherwise by comment; actionSortType
         * "1" sorts descending, any other value ascending.
         */
        public int compare(Object o1,Object o2){
        ActionInfoDto s1 = (ActionInfoDto) o1;
        ActionInfoDto s2 = (ActionInfoDto) o2;

        // actionSel and actionSortType are read from the outer fields at each compare.
        if(actionSel.equals("0")){
	        if(s1.getActionId().compareTo(s2.getActionId()) > 0){
	        	if(actionSortType.equals("1")){
	        		return -1;
	        	}else{
	        		return 1;
	        	}
	        }else if(s1.getActionId().compareTo(s2.getActionId()) < 0){
	        	if(actionSortType.equals("1")){
	        		return 1;
	        	}else{
	        		return -1;
	        	}
	        }
	        return 0;
        }else{
	        if(s1.getComment().compareTo(s2.getComment()) > 0){
	        	if(actionSortType.equals("1")){
	        		return -1;
	        	}else{
	        		return 1;
	        	}
	        }else if(s1.getComment().compareTo(s2.getComment()) < 0){
	        	if(actionSortType.equals("1")){
	        		return 1;
	        	}else{
	        		return -1;
	        	}
	        }
	        return 0;
        }
     }
	}


	/**
	 * @return the aEagentNameList
	 */
	public ArrayList<SelectItem> getAEagentNameList() {
		// Creates an empty list on first access so the view gets a list before referWorkSearchList
		// has loaded one.
		if(null == aEagentNameList){
			aEagentNameList = new ArrayList<SelectItem>();
		}
		return aEagentNameList;
	}

	/**
	 * @param eagentNameList the aEagentNameList to set
	 */
	public void setAEagentNameList(ArrayList<SelectItem> eagentNameList) {
		aEagentNameList = eagentNameList;
	}

	/**
	 * @return the baseUtils
	 */
	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	/**
	 * @param baseUtils the baseUtils to set
	 */
	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}

	/**
	 * @return the userInfo
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * @param userInfo the userInfo to set
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * @return the headerClicked
	 */
	public String getHeaderClicked() {
		return headerClicked;
	}

	/**
	 * @param headerClicked the headerClicked to set
	 */
	public void setHeaderClicked(String headerClicked) {
		this.headerClicked = headerClicked;
	}

	/**
	 * @return the startPositon
	 */
	public String getStartPositon() {
		return startPositon;
	}

	/**
	 * @param startPositon the startPositon to set
	 */
	public void setStartPositon(String startPositon) {
		this.startPositon = startPositon;
	}

	/**
	 * @return the strings
	 */
	public String getStrings() {
		return strings;
	}

	/**
	 * @param strings the strings to set
	 */
	public void setStrings(String strings) {
		this.strings = strings;
	}

	/**
	 * @return the actionContent
	 */
	public String getActionContent() {
		return actionContent;
	}

	/**
	 * @param actionContent the actionContent to set
	 */
	public void setActionContent(String actionContent) {
		this.actionContent = actionContent;
	}

	/**
	 * @return the siteName
	 */
	public String getSiteName() {
		return siteName;
	}

	/**
	 * @param siteName the siteName to set
	 */
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	/**
	 * @return the tabFlg
	 */
	public int getTabFlg() {
		return tabFlg;
	}

	/**
	 * @param tabFlg the tabFlg to set
	 */
	public void setTabFlg(int tabFlg) {
		this.tabFlg = tabFlg;
	}

	/**
	 * @return the eventSortType
	 */
	public String getEventSortType() {
		return eventSortType;
	}

	/**
	 * @param eventSortType the eventSortType to set
	 */
	public void setEventSortType(String eventSortType) {
		this.eventSortType = eventSortType;
	}

	/**
	 * @return the actionSortType
	 */
	public String getActionSortType() {
		return actionSortType;
	}

	/**
	 * @param actionSortType the actionSortType to set
	 */
	public void setActionSortType(String actionSortType) {
		this.actionSortType = actionSortType;
	}

	/**
	 * @return the eventSel
	 */
	public String getEventSel() {
		return eventSel;
	}

	/**
	 * @param eventSel the eventSel to set
	 */
	public void setEventSel(String eventSel) {
		this.eventSel = eventSel;
	}

	/**
	 * @return the actionSel
	 */
	public String getActionSel() {
		return actionSel;
	}

	/**
	 * @param actionSel the actionSel to set
	 */
	public void setActionSel(String actionSel) {
		this.actionSel = actionSel;
	}

	/**
	 * @return the headerClickedE
	 */
	public String getHeaderClickedE() {
		return headerClickedE;
	}

	/**
	 * @param headerClickedE the headerClickedE to set
	 */
	public void setHeaderClickedE(String headerClickedE) {
		this.headerClickedE = headerClickedE;
	}

	/**
	 * @return the headerClickedA
	 */
	public String getHeaderClickedA() {
		return headerClickedA;
	}

	/**
	 * @param headerClickedA the headerClickedA to set
	 */
	public void setHeaderClickedA(String headerClickedA) {
		this.headerClickedA = headerClickedA;
	}

	/**
	 * @return the startCmdAgentList
	 */
	public ArrayList<SelectItem> getStartCmdAgentList() {
		// Creates an empty list on first access so the view gets a list before referWorkSearchList
		// has loaded one.
		if(null == startCmdAgentList){
			startCmdAgentList = new ArrayList<SelectItem>();
		}
		return startCmdAgentList;
	}

	/**
	 * @param startCmdAgentList the startCmdAgentList to set
	 */
	public void setStartCmdAgentList(ArrayList<SelectItem> startCmdAgentList) {
		this.startCmdAgentList = startCmdAgentList;
	}

	/**
	 * @return the listNumFlg
	 */
	public String getListNumFlg() {
		return listNumFlg;
	}

	/**
	 * @param listNumFlg the listNumFlg to set
	 */
	public void setListNumFlg(String listNumFlg) {
		this.listNumFlg = listNumFlg;
	}

	/**
	 * @return the copyFlag
	 */
	public boolean isCopyFlag() {
		return copyFlag;
	}

	/**
	 * @param copyFlag the copyFlag to set
	 */
	public void setCopyFlag(boolean copyFlag) {
		// referWorkInfo reads this flag several times, so it should be set, together with
		// destWorkId, before that call.
		this.copyFlag = copyFlag;
	}

	/**
	 * @return the destWorkId
	 */
	public String getDestWorkId() {
		return destWorkId;
	}

	/**
	 * @param destWorkId the destWorkId to set
	 */
	public void setDestWorkId(String destWorkId) {
		// Destination WORK name for a copy; referWorkInfo checks it and uses it as the prefix of
		// the copied IDs.
		this.destWorkId = destWorkId;
	}

    /**
     * @return the userColumnInfoService
     */
    public UserColumnInfoService getUserColumnInfoService() {
        return userColumnInfoService;
    }

    /**
     * @param userColumnInfoService the userColumnInfoService to set
     */
    public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }
    
    public String getTableid() {
        return tableid;
    }

	/**
	 * @return the eventDefListDatalist
	 */
	public List<EventInfoDto> getEventDefListDatalist() {
		return eventDefListDatalist;
	}

	/**
	 * @param eventDefListDatalist the eventDefListDatalist to set
	 */
	public void setEventDefListDatalist(List<EventInfoDto> eventDefListDatalist) {
		this.eventDefListDatalist = eventDefListDatalist;
	}

	/**
	 * @return the actionDefListDatalist
	 */
	public List<ActionInfoDto> getActionDefListDatalist() {
		return actionDefListDatalist;
	}

	/**
	 * @param actionDefListDatalist the actionDefListDatalist to set
	 */
	public void setActionDefListDatalist(List<ActionInfoDto> actionDefListDatalist) {
		this.actionDefListDatalist = actionDefListDatalist;
	}

    /**
     * @return tableid_event
     */
    public String getTableid_event() {
        return tableid_event;
    }

    /**
     * @return tableid_action
     */
    public String getTableid_action() {
        return tableid_action;
    }

	/**
	 * @return the userprofile_event
	 */
	public List<UserColumnInfoDto> getUserprofile_event() {
		return userprofile_event;
	}

	/**
	 * @param userprofileEvent the userprofile_event to set
	 */
	public void setUserprofile_event(List<UserColumnInfoDto> userprofileEvent) {
		userprofile_event = userprofileEvent;
	}

	/**
	 * @return the userprofile_action
	 */
	public List<UserColumnInfoDto> getUserprofile_action() {
		return userprofile_action;
	}

	/**
	 * @param userprofileAction the userprofile_action to set
	 */
	public void setUserprofile_action(List<UserColumnInfoDto> userprofileAction) {
		userprofile_action = userprofileAction;
	}

	/**
	 * @return the userColumnInfoService_event
	 */
	public UserColumnInfoService getUserColumnInfoService_event() {
		return userColumnInfoService_event;
	}

	/**
	 * @param userColumnInfoServiceEvent the userColumnInfoService_event to set
	 */
	public void setUserColumnInfoService_event(
			UserColumnInfoService userColumnInfoServiceEvent) {
		userColumnInfoService_event = userColumnInfoServiceEvent;
	}

	/**
	 * @return the userColumnInfoService_action
	 */
	public UserColumnInfoService getUserColumnInfoService_action() {
		return userColumnInfoService_action;
	}

	/**
	 * @param userColumnInfoServiceAction the userColumnInfoService_action to set
	 */
	public void setUserColumnInfoService_action(
			UserColumnInfoService userColumnInfoServiceAction) {
		userColumnInfoService_action = userColumnInfoServiceAction;
	}

    /**
     * Bubble sort of the shown page, in place: key 1 compares event IDs, key 2 comments; type 0
     * sorts ascending, type 1 descending, e.g. "WK03","WK01","WK02" with key 1 and type 0 becomes
     * "WK01","WK02","WK03" in the first pass.
     */
    private void eventInfoListSort(List<EventInfoDto> list, int key, int type) {

        // For a key other than 1 or 2 both strings stay "", so no pair is swapped.
        String str1 = BLANK_STR;
        String str2 = BLANK_STR;

        for (int i = 0; i < list.size(); i++) {
            // After pass i the last i+1 elements are in final order, so each pass stops one
            // element earlier.
            for (int j = 0; j < list.size() - i - 1; j++) {

                if (key == 1) {
                    str1 = list
                            .get(j).getEventId();
                    str2 = list
                            .get(j + 1).getEventId();
                } else if (key == 2) {
                	str1 = list
    					.get(j).getComment();
                	str2 = list
    					.get(j + 1).getComment();
                }

                // Equal values are never swapped, so rows with the same key keep their order.
                if (type == 0) {
                    if (str1.compareTo(str2) > 0) {
                        EventInfoDto dto = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, dto);
                    }
                } else if (type == 1) {
                    if (str1.compareTo(str2) < 0) {
                        EventInfoDto dto = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, dto);
                    }
                }
            }
        }
    }

    /**
     * Same bubble sort for the shown action page: key 1 action ID, key 2 comment, type 0
     * ascending, type 1 descending.
     */
    private void actionInfoListSort(List<ActionInfoDto> list, int key, int type) {

        // For a key other than 1 or 2 both strings stay "", so the page order is kept.
        String str1 = BLANK_STR;
        String str2 = BLANK_STR;

        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size() - i - 1; j++) {

                if (key == 1) {
                    str1 = list
                            .get(j).getActionId();
                    str2 = list
                            .get(j + 1).getActionId();
                } else if (key == 2) {
                	str1 = list
    					.get(j).getComment();
                	str2 = list
    					.get(j + 1).getComment();
                }

                // Equal values are never swapped, so rows with the same key keep their order.
                if (type == 0) {
                    if (str1.compareTo(str2) > 0) {
                        ActionInfoDto dto = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, dto);
                    }
                } else if (type == 1) {
                    if (str1.compareTo(str2) < 0) {
                        ActionInfoDto dto = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, dto);
                    }
                }
            }
        }
    }

    /**
     * @return the eventSortKey
     */
    public int getEventSortKey() {
        return eventSortKey;
    }

    /**
     * @param eventSortKey the eventSortKey to set
     */
    public void setEventSortKey(int eventSortKey) {
        this.eventSortKey = eventSortKey;
    }

    /**
     * @return the eventSortType1
     */
    public int getEventSortType1() {
        return eventSortType1;
    }

    /**
     * @param eventSortType1 the eventSortType1 to set
     */
    public void setEventSortType1(int eventSortType1) {
        this.eventSortType1 = eventSortType1;
    }

    /**
     * @return the actionSortKey
     */
    public int getActionSortKey() {
        return actionSortKey;
    }

    /**
     * @param actionSortKey the actionSortKey to set
     */
    public void setActionSortKey(int actionSortKey) {
        this.actionSortKey = actionSortKey;
    }

    /**
     * @return the actionSortType1
     */
    public int getActionSortType1() {
        return actionSortType1;
    }

    /**
     * @param actionSortType1 the actionSortType1 to set
     */
    public void setActionSortType1(int actionSortType1) {
        this.actionSortType1 = actionSortType1;
    }
}
