/*
 * Backs the schedule definition screens. It lists schedules through ScheduleDefineService and
 * formats each row for display. It loads one schedule and its standard process days into editable
 * fields, registers, updates or deletes schedules, and builds calendar previews of holiday dates
 * and run dates. State lives in instance fields that the screen reads and writes between actions,
 * so displayScheduleInfo or newCreatScheduleDefine must set scheduleBaseDto, baseDayDtoList,
 * addUpdateFlg and oldScheduleBaseDto before registScheduleInfo saves. Previews flow from
 * getHolidayByte through the HolidayUtils schedule builders, maskIt and getScheduleList1 into
 * yyyyMMdd strings. Most actions catch exceptions, post them as faces messages and still return
 * their outcome string.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.HolidayUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.BaseDayConverter;
import bsp.auto.converter.ExectimeConverter;
import bsp.auto.converter.ExecutionPeriodConverter;
import bsp.auto.converter.ProcessingPatternConverter2;
import bsp.auto.converter.ShiftPatternConverter;
import bsp.auto.converter.StandardProcessDayConverter;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.ScheduleDefineService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Instance state persists across actions, so each action relies on fields that earlier actions
 * left behind: the loaded schedule, the day list, the mode flag and the paging condition.
 */
public class ScheduleDefineManager extends AbstractManager  {

	/**
	 * Used to detect a leading zero, which is then stripped from two-digit parts: "05" is shown as
	 * "5".
	 */
	private static final String ZERO = "0";
	/**
	 * Padding for a two-digit execution time part. Cycle 1 gives "00"+dd and other cycles give
	 * mm+"00", so both become four-digit MMDD values.
	 */
	private static final String TWOZERO = "00";
	private static final String YYYYMM = "yyyyMM";
	private static final String YYYYMMDD = "yyyyMMdd";
	/**
	 * Value of addUpdateFlg after an existing schedule is loaded. With it, registScheduleInfo
	 * updates against oldScheduleBaseDto instead of inserting.
	 */
	private static final String EDIT = "EDIT";
	/**
	 * Outcome strings returned to the navigation handler: the list view, the searchable list view,
	 * the detail view and the calendar preview.
	 */
	private static final String SCHEDULEDEFINELIST = "scheduleDefineList";
	private static final String SCHEDULEDEFINESEARCHLIST = "scheduleDefineSearchList";
	private static final String SCHEDULEDEFINEDETAILMAIN = "scheduleDefineDetailMain";
	private static final String DETAILMAINTOSCHEDULESIMULATE = "detailMainToScheduleSimulate";
	private static final String DEFAULT = "default";
	/**
	 * Service error code that list and register actions check. When it appears,
	 * noReferAuthorityFlag is set to 2 and the message is replaced by ErrorMessage.getMessage(6).
	 */
	private static final long ERRORCODE = 10200001L;
	private UserInfo userInfo;
	/**
	 * Set to 1 on load, register and new, to 2 after standard-process-day edits and previews, and
	 * to 3 when a requested schedule is not found. The screen reads it through its getter.
	 */
	private int apApplyRefreshFlag;
	private int initPageCount;
	/**
	 * Selects the save path in registScheduleInfo. EDIT updates the loaded schedule and "EDIT1"
	 * updates a schedule registered earlier in this session. Any other value, including "",
	 * inserts a new schedule.
	 */
	private String addUpdateFlg;
	private String calendar;
	private String businessDay;
	/**
	 * Sixteen labels built in the constructor, one for each standard process day slot.
	 */
	private ArrayList<String> spList;
	private String dateDesignation;
	private String dayOfTheWeekDesignation;
	private String lableYearMonthDay;
	private String lableYearMonth;
	private String lableYearMonthWeek;
	/**
	 * Holiday dates of the preview window as yyyyMMdd strings, with dateListSize holding the
	 * count. Every place that clears this list also zeroes dateListSize so the two stay in step.
	 */
	private ArrayList<String> dateListOutput;
	/**
	 * Computed run dates of the preview as yyyyMMdd strings. scheduleDateListSize mirrors its size
	 * and is zeroed wherever the list is cleared.
	 */
	private ArrayList<String> scheduleDateListOutput;
	private int dateListSize;
	/**
	 * 1 when baseDayDtoList is empty and 2 otherwise, as kept by standardProcessDayIsNullCheck and
	 * deleteAllBaseDayDtoList.
	 */
	private int standardProcessDayIsNull;
	private int scheduleDateListSize;
	/**
	 * Paging and sort condition shared by every list query. After each successful query the
	 * current page, and in some actions the page count, are copied back from the result.
	 */
	private Condition cond;
	private SearchResult searchResult;
	/**
	 * Result of the most recent list query. deleteScheduleDefine reads its page data after
	 * refreshing the list.
	 */
	private SearchResult searchResultList;
	private SearchResult countSearchResult;
	/**
	 * Standard process day rows of the loaded schedule, from referScheduleInfo in mode 2.
	 * searchResult holds the schedule header row from mode 1.
	 */
	private SearchResult testResult;
	private SearchResult holidayListResult;
	/**
	 * Schedule currently shown in the detail form. referScheduleDefineList also uses it as the key
	 * for an unfiltered list query.
	 */
	private ScheduleBaseDto scheduleBaseDto;
	private ScheduleBaseDto delScheduleBaseDto;
	/**
	 * Clone of scheduleBaseDto taken after each load. registScheduleInfo passes it as the previous
	 * version when updating in EDIT mode.
	 */
	private ScheduleBaseDto oldScheduleBaseDto;
	/**
	 * The saved row re-read after registScheduleInfo. It serves as the previous version for
	 * "EDIT1" updates.
	 */
	private ScheduleBaseDto newCreatScheduleBaseDto;
	/**
	 * Search conditions of the list screen. They are stored in the user's search history under
	 * "scheduleDefine" so that paging and re-entry can restore them.
	 */
	private ScheduleBaseDto scheduleBaseConDto;
	private BaseDayDto baseDayDto;
	/**
	 * Standard process days being edited. registStandardProcessDayInfo rejects an addition when
	 * the list already holds more than 16 entries.
	 */
	private ArrayList<BaseDayDto> baseDayDtoList;
	private HolidayInfoDto holidayInfoDto;
	private ScheduleDefineService scheduleDefineService;
	private ArrayList<String> deleteNumList;
	private String sortKey;
	private int sortType;
	private String headerClicked;
	/**
	 * Display text of the entry rejected by the last duplicate or combination check. It is reset
	 * to "" after a successful addition.
	 */
	private String standardProcessDayValue;
	/**
	 * Category of the rejected entry: 0 for a plain base day, 1 for a base day with a subcycle, 2
	 * for an entry with a week flag. It is reset to 0 after success.
	 */
	private int standardProcessDayType;
	/**
	 * deleteScheduleDefine sets this to 2 before refreshing the list for a missing schedule. That
	 * suppresses the refresh's own error message, because the delete posts a not-found message of
	 * its own.
	 */
	private int hidNoValueFlag;
	/**
	 * 1 after a standard process day is added or deleted, and 0 after a load, save, bulk clear or
	 * error.
	 */
	private int actionTab;
	/**
	 * Set to 2 when a service call reports ERRORCODE. A later registration of a new schedule then
	 * resets the form and raises ERRORCODE. Exposed through getReferToLimitFlag.
	 */
	private int noReferAuthorityFlag;
	private String selectedSchedule;
	private String currentDetailHoliday;
	private String spYear;
	private String spMonth;
	/**
	 * String flag from the preview form. Only the value "true" selects the calendar-based branch
	 * of scheduleCalenderSet.
	 */
	private String pattern;
	/**
	 * Form values used by the preview actions, which take holiday id, cycle, interval and
	 * execution times from here rather than from scheduleBaseDto.
	 */
	private ScheduleBaseDto scheduleEditDto;
	/**
	 * Last-update date and time posted from the list screen. deleteScheduleDefine copies them into
	 * the DTO it passes to the delete call.
	 */
	private String lastUpdDateHid;
	private String lastUpdTimeHid;
	/**
	 * Key condition for the monitor option lookup. Its key DTO is refilled with agent and monitor
	 * before each query.
	 */
	private Condition condMonitor;
	private MonitorOptionFlagDto scheduleMonitorDto;
	/**
	 * Option name passed to referCompatWorkingdayFlg. The flag it yields is passed to
	 * makeWorkingDaySchedule.
	 */
	public static final String COMPATWORKINGDAYDEGREE = "CompatWorkingDayDegree";
	private boolean compatWorkingdayFlg;
	private BaseUtils baseUtils;
	private boolean copyFlag;
    /**
     * When true, the next initSchedleInfo stores the current conditions in the search history
     * instead of restoring them. Each initSchedleInfo call resets it to false.
     */
    private boolean hasSearch = false;
	/**
	 * Option flag read at index BEFORE_MONTH_SCH_START. When true, every preview window starts one
	 * month earlier than the current month.
	 */
	private boolean beforeMonthSchedule;
	private static final int BEFORE_MONTH_SCH_START = 4;
	private UserColumnInfoService userColumnInfoService;
	private String tableId;
	/**
	 * Column-list table ids. List actions load visible columns for dsc001 and detail actions load
	 * them for dsc005, so the table id is set before each column fetch.
	 */
	private static final String DSC001_TABLEID = "dsc001";
	private static final String DSC005_TABLEID = "dsc005";
	private String isRelatedFlag;
	/**
	 * When non-null, list queries filter only on this holiday id, and neither read nor write the
	 * search history.
	 */
	private String relatedId;

	/**
	 * Sets the starting screen state: page 1 with page count 0, sorted ascending by scheduleId,
	 * pattern 1, and labels resolved from the message resources.
	 */
	public ScheduleDefineManager() {
		spList = new ArrayList<String>();
		dateListOutput = new ArrayList<String>();
		scheduleEditDto = new ScheduleBaseDto();
		scheduleBaseDto = new ScheduleBaseDto();
		scheduleBaseConDto =new ScheduleBaseDto();
		delScheduleBaseDto = new ScheduleBaseDto();
		baseDayDto = new BaseDayDto();
		holidayInfoDto = new HolidayInfoDto();
		cond = new Condition(1, 0, new ScheduleBaseDto(), new ScheduleBaseDto());
		searchResult = new SearchResult(0);
		searchResultList = new SearchResult(0);
		countSearchResult = new SearchResult(0);
		testResult = new SearchResult(0);
		baseDayDtoList = new ArrayList<BaseDayDto>();
		holidayListResult = new SearchResult(0);
		sortKey = "scheduleId";
		sortType = 0;
		standardProcessDayValue = "";
		headerClicked = "";
		apApplyRefreshFlag = 1;
		standardProcessDayIsNull = 1;
		actionTab = 1;
		hidNoValueFlag = 1;
		standardProcessDayType = 0;
		noReferAuthorityFlag = 1;
		String standardProcessDay = FacesUtils.getMessageResource("standardProcessDay");
		// Builds labels "label(1)" to "label(16)", where label is the standardProcessDay resource
		// text.
		for(int i = 1 ; i < 17 ; i++){
			spList.add(standardProcessDay+"("+i+")");
		}
		scheduleBaseDto.setPattern(1);
		// Resolves the access-key labels shown beside the radio and date controls.
		calendar = FacesUtils.getAccessKeyByCode("calendar", "1", "charS");
		businessDay = FacesUtils.getAccessKeyByCode("businessDay", "1", "charK");
		dateDesignation = FacesUtils.getAccessKeyByCode("dateDesignate", "1", "charG");
		dayOfTheWeekDesignation = FacesUtils.getAccessKeyByCode("dayOfTheWeekDesignation", "1", "charO");
		lableYearMonthDay = FacesUtils.getAccessKeyByCode("yearMonthDay", "1", "charS");
		lableYearMonth = FacesUtils.getAccessKeyByCode("yearMonth", "1", "charJ");
		lableYearMonthWeek = FacesUtils.getAccessKeyByCode("yearMonthWeek", "1", "charK");
		condMonitor = new Condition(1, 0, new MonitorOptionFlagDto(), new MonitorOptionFlagDto());
		copyFlag = false;
	}

	/**
	 * Resets the detail and holiday results but keeps searchResultList, so the list screen is left
	 * as it was.
	 */
	private void clear(){
		searchResult = new SearchResult(0);
		testResult = new SearchResult(0);
		holidayListResult = new SearchResult(0);
	}

	/**
	 * Fetches one page of schedules, fills the standard-process-day columns and formatted fields
	 * of each row, and returns the list outcome. An empty page becomes the ERR_CD_00000006
	 * message.
	 */
	public String referScheduleDefineList() {
		//.. スケジュール一覧リスト
		LogWriter.methodStart();
		try {
			setTableId(DSC001_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			clear();
			ScheduleBaseDto relatedDto = new ScheduleBaseDto();
			// Without a related id, the current page count is written into the stored search
			// history, and a new history entry is created from scheduleBaseConDto if none exists.
			if(NetworkUtils.isNull(relatedId)){
				ScheduleBaseDto tempScheduleBaseConDto = (ScheduleBaseDto) userInfo.getSearchHistoryDefineList().get("scheduleDefine");
				if(tempScheduleBaseConDto != null){
					userInfo.getSearchHistoryDefineList().get("scheduleDefine").setPageCount(cond.getPageCount());
				} else {
					scheduleBaseConDto.setPageCount(cond.getPageCount());
					userInfo.getSearchHistoryDefineList().put("scheduleDefine", scheduleBaseConDto);
				}
			}else {
				relatedDto.setAgentName(agentName);
				relatedDto.setHolidayId(relatedId);
			}
			// The sort list is cleared and refilled, so only one sort field (sortKey, sortType)
			// applies.
			ArrayList<SortField> sortKeyList = cond.getSortKeyList();
			sortKeyList.clear();
			SortField scheduleDefineSort = new SortField(sortKey, sortType);
			sortKeyList.add(scheduleDefineSort);
			scheduleBaseDto.setAgentName(agentName);
			scheduleBaseConDto.setAgentName(agentName);
			if(NetworkUtils.isNull(relatedId)){
				// If every search condition is empty, the query uses scheduleBaseDto with the last
				// argument false. Otherwise it uses the conditions with true.
				if (scheduleBaseConDto.getScheduleId() == null && scheduleBaseConDto.getComment() == null
						&& scheduleBaseConDto.getHolidayId() == null && scheduleBaseConDto.getPattern() == 0
						&& scheduleBaseConDto.getBasicCycle() == 0 && scheduleBaseConDto.getAssociationNetworkId() == null) {
					searchResultList = scheduleDefineService.referScheduleDefineList(userInfo,scheduleBaseDto, cond,false);
				}else {
					searchResultList = scheduleDefineService.referScheduleDefineList(userInfo,scheduleBaseConDto, cond,true);
				}
			}else{
				searchResultList = scheduleDefineService.referScheduleDefineList(userInfo,relatedDto, cond,true);
			}
			// Turns an empty or null page into a ServiceException. The catch below shows it, so
			// the per-row formatting is skipped.
			if (null == searchResultList.getPageList() || searchResultList.getPageList().isEmpty()) {
				throw new ServiceException(FacesUtils.getMessageResource("ERR_CD_00000006"));
			}
			// Fills the baseDayN properties first; the loop below then adds the pattern, shift
			// pattern, working day, cycle and execution-time display strings to each row.
			scheduleDefineList(searchResultList);
			ProcessingPatternConverter2 ppComverter = new ProcessingPatternConverter2() ;
			ShiftPatternConverter spComverter = new ShiftPatternConverter();
			BaseDayConverter bdComverter = new BaseDayConverter();
			ExecutionPeriodConverter epComverter = new ExecutionPeriodConverter();
			ExectimeConverter exectimeConverter = new ExectimeConverter();
			int scheduleListSize = searchResultList.getPageList().size();
			ScheduleBaseDto scheduleBase = new ScheduleBaseDto();
			for (int i = 0; i < scheduleListSize; i++) {
				scheduleBase = (ScheduleBaseDto)searchResultList.getPageList().get(i);
				scheduleBase.setPatternShow(ppComverter.getAsString(null, null, scheduleBase.getPattern()));
				scheduleBase.setShiftPatternShow(spComverter.getAsString(null, null, scheduleBase.getShiftPattern()));
				String workingday = scheduleBase.getWorkingday();
				// The working-day text is converted only when non-empty, so rows without a working
				// day keep whatever workingdayShow they had.
				if( workingday != null && !"".equals(workingday)){
					scheduleBase.setWorkingdayShow(bdComverter.getAsString(null, null, workingday));
				}
				scheduleBase.setProcessingCycleShow(epComverter.getAsString(null, null, scheduleBase.getBasicCycle(), scheduleBase.getInterval()));
				scheduleBase.setExectimeShow(exectimeConverter.getAsString(null, null,scheduleBase.getBasicCycle(),scheduleBase.getExectime1()));
			}
			hidNoValueFlag = 1;
			cond.setPage(searchResultList.getNowPage());
		} catch (ServiceException e) {
			ServiceException e1 = e;
			// Maps ERRORCODE to message 6 and raises noReferAuthorityFlag before the message is
			// shown.
			if(e1.getErrorCode() == ERRORCODE){
				noReferAuthorityFlag = 2;
				e1 = new ServiceException(ErrorMessage.getMessage(6));
			}
			// When deleteScheduleDefine has set hidNoValueFlag to 2, this error is not shown and
			// the flag stays at 2.
			if(hidNoValueFlag != 2) {
				hidNoValueFlag = 1;
				FacesUtils.addErrorMessage(e1.getMessage());
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return SCHEDULEDEFINELIST;
	}

	/**
	 * For each listed schedule, queries up to 16 standard process days and writes the display text
	 * of the j-th day into the row through its setter setBaseDay{j+1}, found by reflection.
	 * Example: the third day returned goes to setBaseDay3.
	 */
	private void scheduleDefineList(SearchResult searchResultList) {

		try {
			// Page 1 with 16 rows per page limits each schedule to 16 days. Days beyond the page
			// size are not shown in the list.
			Condition conSearchResult = new Condition(1,16, new BaseDayDto(),new BaseDayDto());
			ScheduleBaseDto eventResultDto  = new ScheduleBaseDto();
			BaseDayDto sPResultDto = new BaseDayDto();
			SearchResult searchResultSp = new SearchResult();
			BaseDayDto key = new BaseDayDto() ;
			int listLength = searchResultList.getPageList().size();
			StandardProcessDayConverter spdComverter = new StandardProcessDayConverter();
			Method method = null;
			Method[] methodAll = scheduleBaseDto.getClass().getMethods();
			String standardProcessDay = "";
			for(int i = 0; i < listLength; i++){
				eventResultDto = (ScheduleBaseDto)searchResultList.getPageList().get(i);
				String scheduleId = eventResultDto.getScheduleId();
				// The same key DTO is reused for every row, with only scheduleId and agentName
				// overwritten before each query.
				key = (BaseDayDto)conSearchResult.getKeyDto();
				key.setScheduleId(scheduleId);
				key.setAgentName(agentName);
				searchResultSp = scheduleDefineService.referStandardProcessDayList(userInfo,key,conSearchResult);
				int sPLength = searchResultSp.getPageList().size();
				for(int j = 0; j < sPLength; j++){
					sPResultDto = (BaseDayDto)searchResultSp.getPageList().get(j);
					for (int k = 0 ; k < methodAll.length ; k++ ){
						method = methodAll[k];
						String fldNameOne = method.getName();
						String intToStr = Integer.toString(j+1);
						String fldNameTwo = "setBaseDay".concat(intToStr);
						// Name matching relies on ScheduleBaseDto declaring setters named
						// setBaseDay1, setBaseDay2 and so on. The inner loop stops at the first
						// match.
						if (fldNameOne.equals(fldNameTwo) && !"setBaseDay".equals(fldNameOne)){
							// With a week flag, the first bytes of the subcycle and week flag are
							// both passed. Without one, the subcycle is passed alone if present,
							// or neither.
							if(sPResultDto.getWeekFlag() != null) {
								standardProcessDay = spdComverter.getAsString(null, null, eventResultDto.getPattern()
										, eventResultDto.getWorkingday(), sPResultDto.getBaseDay(),String.valueOf(sPResultDto.getSubcycle()[0]),String.valueOf(sPResultDto.getWeekFlag()[0]));
							} else {
								if(sPResultDto.getSubcycle() != null){
									standardProcessDay = spdComverter.getAsString(null, null, eventResultDto.getPattern()
											, eventResultDto.getWorkingday(), sPResultDto.getBaseDay(),String.valueOf(sPResultDto.getSubcycle()[0]),null);
								}else{
									standardProcessDay = spdComverter.getAsString(null, null, eventResultDto.getPattern()
											, eventResultDto.getWorkingday(), sPResultDto.getBaseDay(),null,null);
								}
							}
							method.invoke(eventResultDto,standardProcessDay);
							break;
						}
					}
				}
			}
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (IllegalArgumentException e) {
			LogWriter.exception(e);
			String[] param = {};
			ServiceException se = new ServiceException(50200002L, 1L, param, 0L, e);
			FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
		} catch (IllegalAccessException e) {
			LogWriter.exception(e);
			String[] param = {};
			ServiceException se = new ServiceException(50200002L, 1L, param, 0L, e);
			FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
		} catch (InvocationTargetException e) {
			LogWriter.exception(e);
			String[] param = {};
			ServiceException se = new ServiceException(50200002L, 1L, param, 0L, e);
			FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
	}

	/**
	 * Lists the schedules whose holiday id equals relatedId, using the user's profile page count.
	 * It also refreshes the compat-working-day and before-month options used by later previews.
	 */
	public String referRelatedScheduleInfo() {
		LogWriter.methodStart();
		try {
			setTableId(DSC001_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			clear();
			ScheduleBaseDto dto = new ScheduleBaseDto();
			dto.setAgentName(agentName);
			dto.setHolidayId(relatedId);
			cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
			ArrayList<SortField> sortKeyList = cond.getSortKeyList();
			sortKeyList.clear();
			SortField scheduleDefineSort = new SortField(sortKey, sortType);
			sortKeyList.add(scheduleDefineSort);
			// The monitor key needs the agent number as well as the name, so it is looked up from
			// agentName through baseUtils first.
			int agentNo = baseUtils.referAgentNo(agentName);
			MonitorOptionFlagDto key = (MonitorOptionFlagDto) condMonitor.getKeyDto();
			key.setAgentName(agentName);
			key.setAgentNo(agentNo);
			key.setMonitorID(monitorId);
			scheduleMonitorDto = scheduleDefineService.referCompatWorkingdayFlg(userInfo,COMPATWORKINGDAYDEGREE,condMonitor);
			setCompatWorkingdayFlg(scheduleMonitorDto.isCompatWorkingdayFlg());
			setBeforeMonthSchedule(scheduleMonitorDto.selectOptionFlag(BEFORE_MONTH_SCH_START));
			searchResultList = scheduleDefineService.referScheduleDefineList(userInfo,dto, cond,true);
			if (null == searchResultList.getPageList() || searchResultList.getPageList().isEmpty()) {
				throw new ServiceException(FacesUtils.getMessageResource("ERR_CD_00000006"));
			}

			scheduleDefineList(searchResultList);

			ProcessingPatternConverter2 ppComverter = new ProcessingPatternConverter2() ;
			ShiftPatternConverter spComverter = new ShiftPatternConverter();
			BaseDayConverter bdComverter = new BaseDayConverter();
			ExecutionPeriodConverter epComverter = new ExecutionPeriodConverter();
			ExectimeConverter exectimeConverter = new ExectimeConverter();
			int scheduleListSize = searchResultList.getPageList().size();
			ScheduleBaseDto scheduleBase = new ScheduleBaseDto();
			for (int i = 0; i < scheduleListSize; i++) {
				scheduleBase = (ScheduleBaseDto)searchResultList.getPageList().get(i);
				scheduleBase.setPatternShow(ppComverter.getAsString(null, null, scheduleBase.getPattern()));
				scheduleBase.setShiftPatternShow(spComverter.getAsString(null, null, scheduleBase.getShiftPattern()));
				String workingday = scheduleBase.getWorkingday();
				if( workingday != null && !"".equals(workingday)){
					scheduleBase.setWorkingdayShow(bdComverter.getAsString(null, null, workingday));
				}
				scheduleBase.setProcessingCycleShow(epComverter.getAsString(null, null, scheduleBase.getBasicCycle(), scheduleBase.getInterval()));
				scheduleBase.setExectimeShow(exectimeConverter.getAsString(null, null,scheduleBase.getBasicCycle(), scheduleBase.getExectime1()));
			}
			// Both page and page count are taken back from the result, so the next request pages
			// from where the service ended.
			cond.setPage(searchResultList.getNowPage());
			cond.setPageCount(searchResultList.getPageCount());
		} catch (ServiceException e) {
			ServiceException e1 = e;
			String errorMessage = e1.getMessage();
			// Service messages that mention DataAccessResourceFailureException or SQLException are
			// replaced by error 10100004 before the ERRORCODE check.
			if( 0 < errorMessage.indexOf("DataAccessResourceFailureException")||
					0 < errorMessage.indexOf("SQLException")){
				String[] param = {};
				e1 = new ServiceException(10100004L, 1L, param, 0L, null);
			}
			if(e1.getErrorCode() == ERRORCODE){
				noReferAuthorityFlag = 2;
				e1 = new ServiceException(ErrorMessage.getMessage(6));
			}
			FacesUtils.addErrorMessage(e1.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return SCHEDULEDEFINESEARCHLIST;
	}

	/**
	 * Entry point of the searchable list. It picks the page count from history or the user
	 * profile, loads monitor options, then either saves or restores the search conditions
	 * depending on hasSearch, and runs the filtered query.
	 */
	public String initSchedleInfo(){
		LogWriter.methodStart();
		try{
			setTableId(DSC001_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			clear();
			ScheduleBaseDto tempScheduleBaseConDto = null;
			ScheduleBaseDto relatedDto = new ScheduleBaseDto();
			if(NetworkUtils.isNull(relatedId)){
				tempScheduleBaseConDto = (ScheduleBaseDto) userInfo.getSearchHistoryDefineList().get("scheduleDefine");
			}else {
				relatedDto.setAgentName(agentName);
				relatedDto.setHolidayId(relatedId);
			}
			// A stored history entry supplies the page count. Without one, the profile's display
			// count is used.
			if(tempScheduleBaseConDto != null){
				cond.setPageCount(tempScheduleBaseConDto.getPageCount());
			} else {
				cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
			}
			scheduleBaseConDto.setAgentName(agentName);
			ArrayList<SortField> sortKeyList = cond.getSortKeyList();
			sortKeyList.clear();
			SortField scheduleDefineSort = new SortField(sortKey, sortType);
			sortKeyList.add(scheduleDefineSort);
			int agentNo = baseUtils.referAgentNo(agentName);
			MonitorOptionFlagDto key = (MonitorOptionFlagDto) condMonitor.getKeyDto();
			key.setAgentName(agentName);
			key.setAgentNo(agentNo);
			key.setMonitorID(monitorId);
			scheduleMonitorDto = scheduleDefineService.referCompatWorkingdayFlg(userInfo,COMPATWORKINGDAYDEGREE,condMonitor);
			setCompatWorkingdayFlg(scheduleMonitorDto.isCompatWorkingdayFlg());
			setBeforeMonthSchedule(scheduleMonitorDto.selectOptionFlag(BEFORE_MONTH_SCH_START));

            // After an explicit search, the current conditions and page count are saved to
            // history, or only the page count is set on the related DTO. Otherwise stored
            // conditions replace scheduleBaseConDto.
            if(hasSearch){
                if(NetworkUtils.isNull(relatedId)){
                    scheduleBaseConDto.setPageCount(cond.getPageCount());
                    userInfo.getSearchHistoryDefineList().put("scheduleDefine", scheduleBaseConDto);
                } else{
                    relatedDto.setPageCount(cond.getPageCount());
                }
            } else if(tempScheduleBaseConDto != null){
                    tempScheduleBaseConDto.setAgentName(agentName);
                    scheduleBaseConDto = tempScheduleBaseConDto;
             }
            hasSearch = false;
            // This query always passes true, unlike referScheduleDefineList, which passes false
            // when no condition is set.
            if(NetworkUtils.isNull(relatedId)){
                searchResultList = scheduleDefineService.referScheduleDefineList(userInfo,scheduleBaseConDto, cond,true);
            } else{
                searchResultList = scheduleDefineService.referScheduleDefineList(userInfo,relatedDto, cond,true);
            }
			if (null == searchResultList.getPageList() || searchResultList.getPageList().isEmpty()) {
				throw new ServiceException(FacesUtils.getMessageResource("ERR_CD_00000006"));
			}

			scheduleDefineList(searchResultList);

			ProcessingPatternConverter2 ppComverter = new ProcessingPatternConverter2() ;
			ShiftPatternConverter spComverter = new ShiftPatternConverter();
			BaseDayConverter bdComverter = new BaseDayConverter();
			ExecutionPeriodConverter epComverter = new ExecutionPeriodConverter();
			ExectimeConverter exectimeConverter = new ExectimeConverter();
			int scheduleListSize = searchResultList.getPageList().size();
			ScheduleBaseDto scheduleBase = new ScheduleBaseDto();
			for (int i = 0; i < scheduleListSize; i++) {
				scheduleBase = (ScheduleBaseDto)searchResultList.getPageList().get(i);
				scheduleBase.setPatternShow(ppComverter.getAsString(null, null, scheduleBase.getPattern()));
				scheduleBase.setShiftPatternShow(spComverter.getAsString(null, null, scheduleBase.getShiftPattern()));
				String workingday = scheduleBase.getWorkingday();
				if( workingday != null && !"".equals(workingday)){
					scheduleBase.setWorkingdayShow(bdComverter.getAsString(null, null, workingday));
				}
				scheduleBase.setProcessingCycleShow(epComverter.getAsString(null, null, scheduleBase.getBasicCycle(), scheduleBase.getInterval()));
				scheduleBase.setExectimeShow(exectimeConverter.getAsString(null, null,scheduleBase.getBasicCycle(), scheduleBase.getExectime1()));
			}
			cond.setPage(searchResultList.getNowPage());
			cond.setPageCount(searchResultList.getPageCount());
		} catch (ServiceException e) {
			ServiceException e1 = e;
			String errorMessage = e1.getMessage();
			if( 0 < errorMessage.indexOf("DataAccessResourceFailureException")||
				0 < errorMessage.indexOf("SQLException")){
				String[] param = {};
				e1 = new ServiceException(10100004L, 1L, param, 0L, null);
			}
			if(e1.getErrorCode() == ERRORCODE){
				noReferAuthorityFlag = 2;
				e1 = new ServiceException(ErrorMessage.getMessage(6));
			}
			FacesUtils.addErrorMessage(e1.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return SCHEDULEDEFINESEARCHLIST;
	}

	/**
	 * Opens a schedule in the detail view. It resets the edit state, loads the schedule, then
	 * chooses edit mode (EDIT with hid flag 2) or copy mode (empty id, hid flag 3) from copyFlag.
	 */
	public String referScheduleInfo() {
		LogWriter.methodStart();
		try {
			clear();
			baseDayDtoList = new ArrayList<BaseDayDto>();
			scheduleBaseDto = new ScheduleBaseDto();
			baseDayDto = new BaseDayDto();
			String scheduleId = selectedSchedule;
			displayScheduleInfo(scheduleId);
			if (!isCopyFlag()) {
				addUpdateFlg = EDIT;
				scheduleBaseDto.setScheduleHidFlag(2);
			}else {
				scheduleBaseDto.setScheduleId("");
				scheduleBaseDto.setScheduleHidFlag(3);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			actionTab = 0;
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return SCHEDULEDEFINEDETAILMAIN;
	}

    /**
     * Restores the stored search conditions into scheduleBaseConDto when no related id is set. Any
     * failure resets the conditions to an empty DTO. The fixed return string is the outcome.
     */
    public String getScheduleDefineSearch() {
        LogWriter.methodStart();
        try {
            if(NetworkUtils.isNull(relatedId)){
                ScheduleBaseDto tempScheduleBaseConDto = (ScheduleBaseDto) userInfo.getSearchHistoryDefineList().get("scheduleDefine");
                if(tempScheduleBaseConDto != null){
                    scheduleBaseConDto= tempScheduleBaseConDto;
                }
            }
            } catch (Exception ex) {
            LogWriter.exception(ex);
            scheduleBaseConDto = new ScheduleBaseDto();
        }
        LogWriter.methodEnd();
        return "scheduleBaseConDto_desc";
    }

	/**
	 * Loads a schedule's header (mode 1) and its standard process days (mode 2), then derives the
	 * display fields for cycle, working day and execution time. It builds the calendar preview and
	 * snapshots the result into oldScheduleBaseDto.
	 */
	private void displayScheduleInfo(String scheduleId) {
		try {
			setTableId(DSC005_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			apApplyRefreshFlag = 1;
			searchResult = scheduleDefineService.referScheduleInfo(userInfo, scheduleId, agentName, 1);
			// For an unknown id, the form switches to a new schedule that keeps the requested id,
			// apApplyRefreshFlag becomes 3, and error 10400004 names the id.
			if (null == searchResult.getPageList() || searchResult.getPageList().isEmpty()) {
				apApplyRefreshFlag = 3;
				newCreatScheduleDefine();
				scheduleBaseDto.setScheduleId(scheduleId);
				String[] param = {scheduleId};
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}
			testResult = scheduleDefineService.referScheduleInfo(userInfo, scheduleId, agentName, 2);
			scheduleBaseDto = (ScheduleBaseDto) searchResult.getPageList().get(0);
			ArrayList<BaseDayDto> arraryList = scheduleBaseDto.getBaseDayDtoList();
			// The days are appended onto the list already held by the header DTO.
			for (int i = 0; i < testResult.getPageList().size(); i++) {
				arraryList.add((BaseDayDto) testResult.getPageList().get(i));
			}
			scheduleBaseDto.setBaseDayDtoList(arraryList);
			int basicCycle = scheduleBaseDto.getBasicCycle();
			int interval = scheduleBaseDto.getInterval();
			// For cycle 1 the shown interval is one less than the stored one: a stored 3 is shown
			// as 2. A stored 1 leaves intervalShow untouched.
			if(basicCycle == 1 && interval != 1){
				scheduleBaseDto.setIntervalShow(interval - 1);
			}
			ExecutionPeriodConverter epConverter = new ExecutionPeriodConverter();
			String workingday = null;
			scheduleBaseDto.setBasicCycleShow(epConverter.getAsObject(null, null, basicCycle, interval));
			workingday = scheduleBaseDto.getWorkingday();
			// "31" is the default working-day display, used when the schedule has no working day
			// or its converted form contains ";".
			scheduleBaseDto.setWorkingDataShow("31");
			if(workingday != null && !"".equals(workingday)){
				BaseDayConverter bdConverter = new BaseDayConverter();
				String working = bdConverter.getAsObject(null, null, scheduleBaseDto.getWorkingday());
				// A converted value without ";" is a single day, and a leading zero is stripped:
				// "07" becomes "7". A value such as "1;4" instead sets subcycleShow to "1" and
				// weekFlagShow to "4".
				if(working.indexOf(";") < 0){
					if(ZERO.equals(working.substring(0,1))){
						 working = working.substring(1,2);
					}
					scheduleBaseDto.setWorkingDataShow(working);
					scheduleBaseDto.setBaseDayFlag(0);
				}else {
					scheduleBaseDto.setWorkingDataShow("31");
					scheduleBaseDto.setSubcycleShow(working.substring(0,1));
					scheduleBaseDto.setWeekFlagShow(working.substring(2,3));
					scheduleBaseDto.setBaseDayFlag(1);
				}

			}
			// The first four characters of exectime1 are split into two two-digit parts, each with
			// its leading zero dropped: "0315" gives "3" and "15". Both branches apply the same
			// split.
			String exectime1 = scheduleBaseDto.getExectime1();
			if(scheduleBaseDto.getBasicCycle() == 1) {
				String exectimeday1 = exectime1.substring(0, 2);
				String exectimeday2 = exectime1.substring(2, 4);
				if (ZERO.equals(exectimeday1.substring(0, 1))) {
					exectimeday1 = exectimeday1.substring(1, 2);
				}
				if (ZERO.equals(exectimeday2.substring(0, 1))) {
					exectimeday2 = exectimeday2.substring(1, 2);
				}
				scheduleBaseDto.setExectimeShow1(exectimeday1);
				scheduleBaseDto.setExectimeShow2(exectimeday2);
			} else {
				String exectimemon1 = exectime1.substring(0, 2);
				String exectimemon2 = exectime1.substring(2, 4);
				if (ZERO.equals(exectimemon1.substring(0, 1))) {
					exectimemon1 = exectimemon1.substring(1, 2);
				}
				if (ZERO.equals(exectimemon2.substring(0, 1))) {
					exectimemon2 = exectimemon2.substring(1, 2);
				}
				scheduleBaseDto.setExectimeShow1(exectimemon1);
				scheduleBaseDto.setExectimeShow2(exectimemon2);
			}
			// Rebuilds baseDayDtoList from the mode-2 rows, giving each a display text. Rows
			// without a subcycle are converted without subcycle and week flag.
			int spLength = testResult.getPageList().size();
			baseDayDtoList.clear();
			for(int i = 0; i < spLength; i++){
				baseDayDto = (BaseDayDto) testResult.getPageList().get(i);
				StandardProcessDayConverter spConverter = new StandardProcessDayConverter();
				int pattern = scheduleBaseDto.getPattern();
				String baseday  = baseDayDto.getBaseDay();
				if (baseDayDto.getSubcycle() == null) {
					baseDayDto.setBaseDayShow(spConverter.getAsString(null, null, pattern, workingday, baseday, null, null));
				} else {
					String subcycle = String.valueOf(baseDayDto.getSubcycle()[0]);
					String weekFlag = String.valueOf(baseDayDto.getWeekFlag()[0]);
					baseDayDto.setBaseDayShow(spConverter.getAsString(null, null,pattern, workingday, baseday,subcycle, weekFlag));
				}
				baseDayDtoList.add(baseDayDto);
				baseDayDto = new BaseDayDto();
				// The null flag is refreshed after every added day. actionTab becomes 0 only when
				// at least one day exists.
				standardProcessDayIsNullCheck(baseDayDtoList);
				actionTab = 0;
			}
			// The preview must run before the clone so that oldScheduleBaseDto reflects the fully
			// derived state.
			linkScheduleCalenderSet();
			oldScheduleBaseDto = (ScheduleBaseDto)scheduleBaseDto.clone();
		} catch (ServiceException e) {
			actionTab = 0;
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			actionTab = 0;
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
	}

	/**
	 * Deletes the selected schedule together with its standard process days, then refreshes the
	 * list and posts message 10400023. A failure clears RESULT_MESSAGE so that no success text
	 * remains.
	 */
	public String deleteScheduleDefine() {
		LogWriter.methodStart();
		try {
			setTableId(DSC001_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			searchResult = scheduleDefineService.referScheduleInfo(userInfo, selectedSchedule, agentName, 1);
			// Only a null page list counts as missing here. The list is refreshed with
			// hidNoValueFlag 2 so that only the not-found error 10400004 is shown.
			if (searchResult.getPageList() == null) {
				hidNoValueFlag = 2;
				referScheduleDefineList();
				String[] param = {selectedSchedule};
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}else{
				testResult = scheduleDefineService.referScheduleInfo(userInfo, selectedSchedule, agentName, 2);
				delScheduleBaseDto = (ScheduleBaseDto) searchResult.getPageList().get(0);
				// The last-update values come from the list screen's hidden fields, not from the
				// freshly read row.
				delScheduleBaseDto.setLastUpdDate(lastUpdDateHid);
				delScheduleBaseDto.setLastUpdTime(lastUpdTimeHid);
				ArrayList<BaseDayDto> arraryList = delScheduleBaseDto.getBaseDayDtoList();
				for (int i = 0; i < testResult.getPageList().size(); i++) {
					arraryList.add((BaseDayDto) testResult.getPageList().get(i));
				}
				delScheduleBaseDto.setBaseDayDtoList(arraryList);
				delScheduleBaseDto.setAgentName(agentName);
				// Process mode 2 is set on the DTO passed to deleteScheduleDefine.
				delScheduleBaseDto.setProcessModeFlag(2);
				scheduleDefineService.deleteScheduleDefine(userInfo, delScheduleBaseDto);
				// referScheduleDefineList catches its own failures, so the success message below
				// is still set when the refresh fails.
				referScheduleDefineList();
				cond.setPage(searchResultList.getNowPage());
				cond.setPageCount(searchResultList.getPageCount()); 
				FacesUtils.setRequest("RESULT_MESSAGE",ErrorMessage.getMessage(10400023L, 1L, null));
			}
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			FacesUtils.setRequest("RESULT_MESSAGE", null); // 正常時メッセージを編集
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return SCHEDULEDEFINELIST;

	}

	/**
	 * Saves the detail form. It normalizes the standard process days, rebuilds the display fields
	 * and validates the holiday and day count, then updates or inserts according to addUpdateFlg.
	 * It re-reads the row for its last-update stamp, reloads the form and posts a success message.
	 */
	public String registScheduleInfo(){
		LogWriter.methodStart();
		try{
			setTableId(DSC005_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			apApplyRefreshFlag = 1;
			clear();

             // Keeps the column name list from the loaded snapshot, since the form DTO may not
             // carry it.
             if (oldScheduleBaseDto != null){
 				scheduleBaseDto.setColumnNameList(oldScheduleBaseDto.getColumnNameList());
 			}

			ArrayList<BaseDayDto> arraryList = new ArrayList<BaseDayDto>();
			// Each day gets the agent and schedule id. A missing subcycle or week flag becomes the
			// one-byte array {0}.
			for (int i = 0; i < baseDayDtoList.size(); i++) {
				baseDayDtoList.get(i).setAgentName(agentName);
				baseDayDtoList.get(i).setScheduleId(scheduleBaseDto.getScheduleId());
				if(baseDayDtoList.get(i).getSubcycle() == null || "".equals(baseDayDtoList.get(i).getSubcycle())){
					byte[] subcycle = {0};
					baseDayDtoList.get(i).setSubcycle(subcycle);
				}
				if(baseDayDtoList.get(i).getWeekFlag() == null || "".equals(baseDayDtoList.get(i).getWeekFlag())){
					byte[] weekflag = {0};
					baseDayDtoList.get(i).setWeekFlag(weekflag);
				}
				arraryList.add(baseDayDtoList.get(i));
			}
			scheduleBaseDto.setBaseDayDtoList(arraryList);
			scheduleBaseDto.setAgentName(agentName);
			scheduleBaseDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
			ExecutionPeriodConverter epComverter = new ExecutionPeriodConverter();
			// Recomputes the shown cycle from the stored cycle and interval. A shown cycle of 1
			// also lowers the shown interval by one.
			int processingCycleShow = epComverter.getAsObject(null, null, scheduleBaseDto.getBasicCycle(), scheduleBaseDto.getInterval());
			scheduleBaseDto.setBasicCycleShow(processingCycleShow);
			if(processingCycleShow == 1){
				scheduleBaseDto.setIntervalShow(scheduleBaseDto.getInterval() -1);
			}
			if(scheduleBaseDto.getWorkingday() != null && !"".equals(scheduleBaseDto.getWorkingday())){
				BaseDayConverter bdConverter = new BaseDayConverter();
				String working = bdConverter.getAsObject(null, null, scheduleBaseDto.getWorkingday());
				// Decodes the working day as displayScheduleInfo does. A value with ";" here keeps
				// the existing workingDataShow instead of setting "31".
				if(working.indexOf(";") < 0){
					if(ZERO.equals(working.substring(0,1))){
						 working = working.substring(1,2);
					}
					scheduleBaseDto.setWorkingDataShow(working);
					scheduleBaseDto.setBaseDayFlag(0);
				}else {
					scheduleBaseDto.setSubcycleShow(working.substring(0,1));
					scheduleBaseDto.setWeekFlagShow(working.substring(2,3));
					scheduleBaseDto.setBaseDayFlag(1);
				}
			}

			// Execution time is split the same way for every cycle, and exectime1 must hold at
			// least four characters.
			String mmdd1 = scheduleBaseDto.getExectime1();
			String exectimeShow1 = mmdd1.substring(0,2);
			String exectimeShow2 = mmdd1.substring(2,4);
			if (ZERO.equals(exectimeShow1.substring(0, 1))) {
				exectimeShow1 = exectimeShow1.substring(1, 2);
			}
			if (ZERO.equals(exectimeShow2.substring(0, 1))) {
				exectimeShow2 = exectimeShow2.substring(1, 2);
			}
			scheduleBaseDto.setExectimeShow1(exectimeShow1);
			scheduleBaseDto.setExectimeShow2(exectimeShow2);
			// The referenced holiday must exist. If it does not, error 10400005 names both the
			// schedule id and the holiday id.
			if(getHolidayListSearchResult(scheduleBaseDto.getHolidayId()).getPageList().size() == 0){
				String[] param = {scheduleBaseDto.getScheduleId(),scheduleBaseDto.getHolidayId()};
				throw new ServiceException(10400005L, 1L, param, 0L, null);
			}
			String workingdayTem = scheduleBaseDto.getWorkingday();
			// A working day of "99" is stored as "31".
			if(workingdayTem != null && "99".equals(workingdayTem)){
				scheduleBaseDto.setWorkingday("31");
			}
			// At least one standard process day is required. Error 11 names the standardProcessDay
			// label.
			if(baseDayDtoList.size() == 0){
				String[] param = {FacesUtils.getMessageResource("standardProcessDay")};
				throw new ServiceException(11, 1L, param, 0L, null);
			}
			if (EDIT.equals(addUpdateFlg)) {
				scheduleDefineService.updateScheduleDefineInfo(userInfo,oldScheduleBaseDto,scheduleBaseDto);
			}else if("EDIT1".equals(addUpdateFlg)){
				scheduleDefineService.updateScheduleDefineInfo(userInfo,newCreatScheduleBaseDto,scheduleBaseDto);
			}else {
				ScheduleBaseDto sbaseDto = new ScheduleBaseDto();
				sbaseDto.setAgentName(agentName);
				countSearchResult = scheduleDefineService.getScheduleNum(userInfo, sbaseDto);
				ScheduleBaseDto sbDto = (ScheduleBaseDto) countSearchResult.getPageList().get(0);
				if (50000 <= Integer.parseInt(sbDto.getScheduleId())) {
					String[] param = {FacesUtils.getMessageResource("schedule"), "5"};
					throw new ServiceException(50200005L, 1L, param, 0L, null);
				}
				scheduleDefineService.registScheduleInfo(userInfo, null,scheduleBaseDto);
			}
			// Re-reads the saved row to copy its last-update date and time back into the form. The
			// row is also kept in newCreatScheduleBaseDto for later "EDIT1" updates.
			newCreatScheduleBaseDto = scheduleDefineService.refer(userInfo, (new Condition(1, 0, new ScheduleBaseDto(), scheduleBaseDto)));
			scheduleBaseDto.setLastUpdDate(newCreatScheduleBaseDto.getLastUpdDate());
			scheduleBaseDto.setLastUpdTime(newCreatScheduleBaseDto.getLastUpdTime());
			if (oldScheduleBaseDto != null) {
				oldScheduleBaseDto.getBaseDayDtoList().clear();
			}
			// Reloading replaces scheduleBaseDto and oldScheduleBaseDto with the stored state, so
			// the display fields and preview match the database.
			displayScheduleInfo(scheduleBaseDto.getScheduleId());
			if (EDIT.equals(addUpdateFlg) || "EDIT1".equals(addUpdateFlg)) {
				FacesUtils.setRequest("RESULT_MESSAGE",ErrorMessage.getMessage(10400022L, 1L, null));
			}else {
				FacesUtils.setRequest("RESULT_MESSAGE",ErrorMessage.getMessage(10400021L, 1L, null));
				// A new registration made while noReferAuthorityFlag is 2 ends with a blank
				// new-schedule form and an ERRORCODE error, after the success message has already
				// been set.
				if(noReferAuthorityFlag == 2){
					scheduleBaseDto = new ScheduleBaseDto();
					scheduleBaseDto.setScheduleHidFlag(3);
					scheduleBaseDto.setPattern(1);
					scheduleBaseDto.setWorkingDataShow("31");
					baseDayDtoList = new ArrayList<BaseDayDto>();
					String[] param = { FacesUtils.getMessageResource("execute") };
					throw new ServiceException(ERRORCODE, 1L, param, 0L, null);
				}
			}
			// After a first insert the mode becomes "EDIT1", so a second save in the same form
			// updates instead of inserting again.
			if(!EDIT.equals(addUpdateFlg)){
				addUpdateFlg = "EDIT1";
			}
			scheduleBaseDto.setScheduleHidFlag(2);
			actionTab = 0;
		} catch (ServiceException e) {
			actionTab = 0;
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			actionTab = 0;
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return DEFAULT;
	}

	/**
	 * Shows the holiday calendar chosen in the preview form. If the holiday exists, its comment is
	 * copied and either the full preview or the holiday dates alone are built. A missing holiday
	 * clears both lists and puts ERR_CD_70000029 into RESULT_MESSAGE.
	 */
	public String iconGetHolidayList(){
		LogWriter.methodStart();
		try {
		String holId = scheduleEditDto.getHolidayId();
		setCurrentDetailHoliday(holId);
        // getHolidayListSearchResult queries the service again on each call, so the holiday is
        // fetched twice here.
        if(getHolidayListSearchResult(currentDetailHoliday).getPageList().size() != 0){
    		HolidayInfoDto dto = (HolidayInfoDto)getHolidayListSearchResult(currentDetailHoliday).getPageList().get(0);
    		scheduleBaseDto.setHolComment(dto.getComment());
        	if(baseDayDtoList != null){
        		scheduleCalenderSet();
        	}else {
        		dateListOutput = getHolidayList(currentDetailHoliday);
        		dateListSize = dateListOutput.size();
        		}
        	}else{
            if(dateListOutput != null){
            	dateListOutput.clear();
            	dateListSize = 0;
            }
            if(scheduleDateListOutput != null){
            	scheduleDateListOutput.clear();
            	scheduleDateListSize = 0;
            }
            FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_70000029"));
        }
		} catch (Exception ex){
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return "detailMainToScheduleSimulate";
	}

	/**
	 * Holiday dates for the window starting at the current month, or the previous one when
	 * beforeMonthSchedule is set.
	 */
	private ArrayList<String> getHolidayList(String holidayId){
		return getScheduleList(getHolidayByte(holidayId));
	}

	/**
	 * Takes the first holiday row and builds its table from the base month as yyyyMM. The other
	 * methods read rows 1 to 12 of the returned table as months.
	 */
	private byte[][] getHolidayByte(String holidayId){
		byte[][] returnByte = new byte[14][32];
		holidayListResult = this.getHolidayListSearchResult(holidayId);
		holidayInfoDto = (HolidayInfoDto)holidayListResult.getPageList().get(0);
		Date newdate = new Date();
		SimpleDateFormat format = new SimpleDateFormat(YYYYMM);
		String newDBdate = format.format(newdate);
		// With beforeMonthSchedule, "yyyyMM01" is moved back one month and its first six digits
		// become the new base month.
		if (beforeMonthSchedule) {
			int beforeMonthDate = HolidayUtils.addMonth(Integer.valueOf(newDBdate+"01"), -1);
			newDBdate = Integer.toString(beforeMonthDate).substring(0,6);
		}
		returnByte = HolidayUtils.getNewHoliday(newDBdate, holidayInfoDto);
		return returnByte;
	}

	/**
	 * Same as the single-argument form, but the window starts numMonths after the base month. The
	 * previews call it with -3 and 3.
	 */
	private byte[][] getHolidayByte(String holidayId,int numMonths){
		byte[][] returnByte = new byte[14][32];
		holidayListResult = this.getHolidayListSearchResult(holidayId);
		holidayInfoDto = (HolidayInfoDto)holidayListResult.getPageList().get(0);
		Date newdate = new Date();
		SimpleDateFormat format = new SimpleDateFormat(YYYYMM);
		String newDBdate = format.format(newdate);
		if (beforeMonthSchedule) {
			int beforeMonthDate = HolidayUtils.addMonth(Integer.valueOf(newDBdate+"01"), -1);
			newDBdate = Integer.toString(beforeMonthDate).substring(0,6);
		}
		int startDay = HolidayUtils.addMonth(Integer.valueOf(newDBdate+"01"), numMonths);
		returnByte = HolidayUtils.getNewHoliday(String.valueOf(startDay).substring(0, 6), holidayInfoDto);
		return returnByte;
	}

	/**
	 * Queries holidays by id and agent into holidayListResult. On a ServiceException it posts the
	 * message and returns whatever holidayListResult held before.
	 */
	private SearchResult getHolidayListSearchResult(String holidayId){
		try {
			holidayInfoDto.setHolidayId(holidayId);
			holidayInfoDto.setAgentName(agentName);
			holidayListResult = scheduleDefineService.getHolidayList(userInfo,holidayInfoDto);
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}
	return holidayListResult;
	}

	/**
	 * Turns a holiday table into yyyyMMdd strings. Rows 0 and last are skipped, cells holding 0,
	 * -1, 2 or 4 are skipped, and cell [i][j] becomes day j+1 of the month i-1 months after the
	 * base month.
	 */
	private ArrayList<String> getScheduleList(byte[][] dateList){
		ArrayList<String> result = new ArrayList<String>();
		int monthLoop = dateList.length;
		for(int i = 0 ; i < monthLoop ; i++){
			if( i==0 || i==monthLoop-1 ) continue;
			int dayLoop = dateList[i].length;
			for(int j = 0 ; j < dayLoop ; j++){
				if(dateList[i][j] == 0 || dateList[i][j] == -1 || dateList[i][j] == 2 || dateList[i][j] == 4)continue;
				Calendar scheduleDay = Calendar.getInstance();
				if (beforeMonthSchedule) scheduleDay.add(Calendar.MONTH, -1);
				int calYear = scheduleDay.get(Calendar.YEAR);
				int calMonth = scheduleDay.get(Calendar.MONTH);
				// The year is advanced when the month index runs past the year. The default
				// lenient Calendar also carries any remaining month overflow into the next year.
				if (calMonth + i - 1 < 13) {
					scheduleDay.set(calYear, calMonth + i - 1, j + 1);
				}else{
					scheduleDay.set(calYear + 1, calMonth + i - 12 - 1, j + 1);
				}
				SimpleDateFormat format = new SimpleDateFormat(YYYYMMDD);
				result.add(format.format(scheduleDay.getTime()));
			}
		}
		return result;
	}

	/**
	 * Turns a 12-row schedule table into yyyyMMdd strings, skipping the same cell values as
	 * getScheduleList. Row i maps to the month i months after the base month and column j to day
	 * j+1.
	 */
	private ArrayList<String> getScheduleList1(byte[][] dateList){
		ArrayList<String> result = new ArrayList<String>();
		int monthLoop = dateList.length;
		for(int i = 0 ; i < monthLoop ; i++){
			int dayLoop = dateList[i].length;
			for(int j = 0 ; j < dayLoop ; j++){
				if(dateList[i][j] == 0 || dateList[i][j] == -1 || dateList[i][j] == 2 || dateList[i][j] == 4)continue;
				Calendar scheduleDay = Calendar.getInstance();
				if (beforeMonthSchedule) scheduleDay.add(Calendar.MONTH, -1);
				int calYear = scheduleDay.get(Calendar.YEAR);
				int calMonth = scheduleDay.get(Calendar.MONTH);
				if (calMonth <= i) {
					scheduleDay.set(calYear, calMonth + i, j + 1);
				}else{
					scheduleDay.set(calYear + 1, calMonth + i - 12, j + 1);
				}
				SimpleDateFormat format = new SimpleDateFormat(YYYYMMDD);
				result.add(format.format(scheduleDay.getTime()));
			}
		}
		return result;
	}

	/**
	 * Parses a subcycle string into one byte. Negative values are shifted by 256 before the cast,
	 * so "-3" gives 253, stored as byte -3, and "12" gives 12.
	 */
	private byte  getByteModify(String modify){
	byte result = 0;
	int modifyValue = Integer.parseInt(modify);
		if(modifyValue < 0){
			result = (byte)(modifyValue + 256);
		} else {
			result = (byte)modifyValue;
		}
		return result;
	}

	/**
	 * Inverse of getByteModify. The unsigned byte value is printed as is below 100, otherwise as
	 * value minus 256: byte -3 is 253 unsigned and prints as "-3".
	 */
	private String getStringModify(byte modify){
		String result = "";
		int modifyValue = modify & 0xff;
		if(modifyValue < 100){
			result = String.valueOf(modifyValue);
		} else {
			result = String.valueOf(modifyValue - 256);
		}
		return result;
	}

	/**
	 * Adds or replaces one standard process day from the form. It builds the entry's bytes and
	 * display text, enforces the size limit, rejects duplicates and bad week-flag combinations,
	 * then inserts the entry.
	 */
	public String registStandardProcessDayInfo() {
		LogWriter.methodStart();
		try {
			setTableId(DSC005_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			actionTab = 1;
			apApplyRefreshFlag = 2;
			StandardProcessDayConverter spConverter = new StandardProcessDayConverter();
			String workingday = scheduleBaseDto.getWorkingday();
			String baseday  = baseDayDto.getBaseDay();
			String strSubcycle = baseDayDto.getStrSubcycle();
			String strWeekFlag = baseDayDto.getStrWeekFlag();
			// A week flag fills both subcycle and week flag from their strings. A subcycle alone
			// builds baseDay as spYear+spMonth+workingday and is displayed as pattern 2. Otherwise
			// the entry is displayed as pattern 1.
			if (!"".equals(strWeekFlag)){
				byte[] subcycle = new byte[1];
				subcycle[0] = StringUtils.stringToByte(strSubcycle);
				baseDayDto.setSubcycle(subcycle);
				byte[] weekFlag = new byte[1];
				weekFlag[0] = StringUtils.stringToByte(strWeekFlag);
				baseDayDto.setWeekFlag(weekFlag);
				baseDayDto.setBaseDayShow(spConverter.getAsString(null,null,scheduleBaseDto.getPattern(),workingday,baseday,String.valueOf(baseDayDto.getSubcycle()[0]),String.valueOf(baseDayDto.getWeekFlag()[0])));
			} else if(!"".equals(strSubcycle)){
				String spModify = baseDayDto.getStrSubcycle();
				byte[] subcycle = new byte[1];
				subcycle[0] = this.getByteModify(spModify);
				baseDayDto.setSubcycle(subcycle);
				String standardProcessDay = spYear + spMonth + workingday;
				baseDayDto.setBaseDay(String.valueOf(standardProcessDay));
				baseDayDto.setBaseDayShow(spConverter.getAsString(null,null,2,null,standardProcessDay,spModify,null));
			}else {
				baseDayDto.setBaseDayShow(spConverter.getAsString(null,null,1,workingday,baseday,null,null));  //パターン01 ，stsubcycle不存在時
			}
			int intFlag = 1;
			// Checked before adding, so the list is refused only when it already holds more than
			// 16 entries.
			if (baseDayDtoList.size() > 16) {
				String[] param = {};
				throw new ServiceException(50200004L, 1L, param, 0L, null);
			}
			int flag =1;
			// editBaseDay is "regist" for a new entry, or the display text of the entry being
			// edited. flag finds the index of the first entry whose text it ends with.
			String editBaseDay = baseDayDto.getEditBaseDay();
			for(int i = 0; i < baseDayDtoList.size(); i++){
				if (editBaseDay.endsWith(baseDayDtoList.get(i).getBaseDayShow())) {
					flag = i;
					break;
				}
			}
			for (int i = 0; i < baseDayDtoList.size(); i++) {
				// The entry being edited is skipped only when its display text is unchanged. Every
				// other entry is compared against the new one.
				if (!editBaseDay.endsWith(baseDayDto.getBaseDayShow()) || flag!=i ) {
					BaseDayDto bdDto = baseDayDtoList.get(i);
					String baseDay1 = bdDto.getBaseDay();
					String baseDay2 = baseDayDto.getBaseDay();
					// When neither entry has a week flag, a subcycle makes the subcycle text plus
					// base day the duplicate key (type 1). Without a subcycle the base day alone
					// is the key (type 0). Both raise 10400014.
					if (bdDto.getWeekFlag() == null && baseDayDto.getWeekFlag() == null) {
						if (!"".equals(baseDayDto.getSubcycle()) && baseDayDto.getSubcycle() != null) {
							String modify1 = this.getStringModify(bdDto.getSubcycle()[0]);
							String modify2 = this.getStringModify(baseDayDto.getSubcycle()[0]);
							if (modify1.equals(modify2) && baseDay1.equals(baseDay2)) {
								intFlag = 2;
								standardProcessDayType = 1;
								standardProcessDayValue =  baseDayDto.getBaseDayShow();
								String[] param = {};
								throw new ServiceException(10400014L, 1L, param, 0L, null);
							}
						} else {
							if (baseDay1.equals(baseDay2)) {
								intFlag = 2;
								standardProcessDayType = 0;
								standardProcessDayValue =  baseDayDto.getBaseDayShow();
								String[] param = {};
								throw new ServiceException(10400014L, 1L, param, 0L, null);
							}
						}
					}
					// When both have week flags, a non-zero new week flag must differ in base day,
					// subcycle or week flag from the existing one (10400014). A zero new flag is
					// refused with 50200003.
					if (bdDto.getWeekFlag() != null && baseDayDto.getWeekFlag() != null) {
						if (!(baseDayDto.getWeekFlag() == null || "".equals(baseDayDto.getWeekFlag()) || "0".equals(String.valueOf(baseDayDto.getWeekFlag()[0])))) {
							String subcycle1 = String.valueOf(bdDto.getSubcycle()[0]);
							String subcycle2 = String.valueOf(baseDayDto.getSubcycle()[0]);
							String weekFlag1 = String.valueOf(bdDto.getWeekFlag()[0]);
							String weekFlag2 = String.valueOf(baseDayDto.getWeekFlag()[0]);
							if (baseDay1.equals(baseDay2) && subcycle1.equals(subcycle2) && weekFlag1.equals(weekFlag2)) {
								intFlag = 2;
								standardProcessDayType = 2;
								standardProcessDayValue =  baseDayDto.getBaseDayShow();
								String[] param = {};
								throw new ServiceException(10400014L, 1L, param, 0L, null);
							}
						} else {
							intFlag = 2;
							standardProcessDayType = 2;
							standardProcessDayValue =  baseDayDto.getBaseDayShow();
							String[] param = {};
							throw new ServiceException(50200003L, 1L, param, 0L, null);
						}
					}
				}
			}
			if (intFlag == 1) {
				// For shown cycles 2 and 3 an entry without a week flag is refused with 50200003.
				if (baseDayDto.getWeekFlag() == null && (scheduleBaseDto.getBasicCycleShow() == 2 || scheduleBaseDto.getBasicCycleShow() == 3)) {
					intFlag = 2;
					standardProcessDayType = 2;
					standardProcessDayValue =  baseDayDto.getBaseDayShow();
					String[] param = {};
					throw new ServiceException(50200003L, 1L, param, 0L, null);
				}
				// An edit replaces the entry whose display text equals editBaseDay at the same
				// index. A new entry ("regist") is appended.
				if (!"regist".equals(baseDayDto.getEditBaseDay())) {
					for (int j = 0; j < baseDayDtoList.size(); j++) {
						if (baseDayDto.getEditBaseDay().equals(baseDayDtoList.get(j).getBaseDayShow())) {
							baseDayDtoList.remove(j);
							baseDayDtoList.add(j, baseDayDto);
							break;
						}
					}
				} else {
					baseDayDtoList.add(baseDayDto);
				}
			}
			standardProcessDayIsNullCheck(baseDayDtoList);
			standardProcessDayType = 0;
			standardProcessDayValue =  "";
			// A fresh DTO clears the entry form for the next addition.
			baseDayDto = new BaseDayDto();
		} catch (ServiceException e) {
			actionTab = 0;
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			actionTab = 0;
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return DEFAULT;
	}

	/**
	 * Removes the days whose display text equals deleteBaseDay, clears the run-date preview, and
	 * refreshes the null flag.
	 */
	public String deleteStandardProcessDay(){
		LogWriter.methodStart();
		try {
			setTableId(DSC005_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			String deleteBaseDay = baseDayDto.getDeleteBaseDay();
			for(int i = 0; i < baseDayDtoList.size(); i ++){
				if(deleteBaseDay.equals(baseDayDtoList.get(i).getBaseDayShow())){
					baseDayDtoList.remove(i);
		    	}
			}
			apApplyRefreshFlag = 2;
			if (scheduleDateListOutput != null) {
				scheduleDateListOutput.clear();
				scheduleDateListSize = 0;
			}
			baseDayDto = new BaseDayDto();
			standardProcessDayIsNullCheck(baseDayDtoList);
			actionTab = 1;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			actionTab = 0;
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return DEFAULT;
	}

	/**
	 * Builds the preview from the form values in scheduleEditDto. It produces the holiday dates
	 * and, when days exist, the run dates for a 12-month window starting at the base month. An
	 * empty or unknown holiday id clears both lists.
	 */
	public String scheduleCalenderSet() {
		LogWriter.methodStart();
		try {
			apApplyRefreshFlag = 2;

			ArrayList<String> out = new ArrayList<String>();
			byte[][] scheduleByte = new byte[12][32];
			String holidayId = scheduleEditDto.getHolidayId();
			if (!"".equals(holidayId) && holidayId != null ) {
				if (getHolidayListSearchResult(holidayId).getPageList().size() != 0) {
					HolidayInfoDto dto = (HolidayInfoDto) getHolidayListSearchResult(holidayId).getPageList().get(0);
					scheduleBaseDto.setHolComment(dto.getComment());
					if (baseDayDtoList.size() == 0) {
						dateListOutput = getHolidayList(holidayId);
						dateListSize = dateListOutput.size();
						if (scheduleDateListOutput != null) {
							scheduleDateListOutput.clear();
							scheduleDateListSize = 0;
						}
					} else {
						Date newdate = new Date();
						SimpleDateFormat format = new SimpleDateFormat(YYYYMMDD);
						String newDBdate = format.format(newdate);
						if (beforeMonthSchedule) {
							int beforeMonthDate = HolidayUtils.addMonth(Integer.parseInt(newDBdate), -1);
							newDBdate = Integer.toString(beforeMonthDate);
						}
						// Drops the day part of yyyyMMdd and sets it to 01: a value ending in 17
						// becomes the same year and month ending in 01.
						int startDay = Integer.parseInt(newDBdate) / 100 * 100 + 1;

						int startDay1 = HolidayUtils.addMonth(startDay, -3);
						int startDay2 = HolidayUtils.addMonth(startDay, 3);

						// Twelve months after the start, forced to day 01 and moved back one day,
						// which gives the last day of the window's twelfth month.
						int endDay = HolidayUtils.addMonth(startDay, 12);
						endDay = Integer.parseInt(String.valueOf(endDay).substring(0, 6) + "01");
						endDay = HolidayUtils.addDay(endDay, -1);
						int basiccycle = scheduleEditDto.getBasicCycle(); int interval = scheduleEditDto.getInterval();
						int caseInfo = scheduleEditDto.getBasicCycleShow(); String fromMMDD = scheduleEditDto.getExectimeShow1(); String toMMDD = scheduleEditDto.getExectimeShow2();
						// Execution parts are zero-padded to two digits. Cycle 1 prefixes "00" and
						// other cycles append "00": "3" becomes "0003" or "0300".
						if (basiccycle == 1) {
							fromMMDD = (Integer.parseInt(fromMMDD) < 10) ? (ZERO + fromMMDD): fromMMDD;
							toMMDD = (Integer.parseInt(toMMDD) < 10) ? (ZERO + toMMDD)	: toMMDD ;
							fromMMDD = TWOZERO + fromMMDD; toMMDD = TWOZERO + toMMDD;
						} else {
							fromMMDD = (Integer.parseInt(fromMMDD) < 10) ? (ZERO + fromMMDD): fromMMDD;
							toMMDD = (Integer.parseInt(toMMDD) < 10) ? (ZERO + toMMDD)	: toMMDD ;
							fromMMDD = fromMMDD + TWOZERO; toMMDD = toMMDD + TWOZERO;
						}

						// Week letters indexed by flag position. Position 0 takes bit 6 of the
						// week flag and maps to "G", and position 6 takes bit 0 and maps to "A".
						String[] week = {"G", "F", "E", "D", "C","B","A"};
						byte[][] holidayByteOne = new byte[12][32];
						byte[][] holidayByteTwo = new byte[12][32];
						byte[][] holidayByteOne1 = new byte[14][32];
						byte[][] holidayByteTwo1 = new byte[14][32];
						// Holiday tables for windows starting three months before and three months
						// after the base month. Rows 1 to 12 become the 12-month arrays passed to
						// the schedule builders.
						holidayByteOne1 = getHolidayByte(holidayId, -3);
						holidayByteTwo1 = getHolidayByte(holidayId, 3);
						for(int j = 0 ; j < 12 ; j++){
							holidayByteOne[j] = holidayByteOne1[j + 1];
						}
						for(int j = 0 ; j < 12 ; j++){
							holidayByteTwo[j] = holidayByteTwo1[j + 1];
						}

						HolidayUtils.changeHoliday(holidayByteOne);
						HolidayUtils.changeHoliday(holidayByteTwo);

						holidayByteOne = HolidayUtils.changeByteNTo1(startDay1,holidayByteOne);
						holidayByteTwo = HolidayUtils.changeByteNTo1(startDay2,holidayByteTwo);

						// Calendar branch. A day with no week flag or a zero flag produces one
						// schedule with week code "1". Otherwise one schedule is built for each
						// set bit: flag 5 is 0000101, so "C" and "A".
						if (pattern.equals("true")) {
							for (int i = 0; i < baseDayDtoList.size(); i++) {
								byte[] weekFlag = baseDayDtoList.get(i).getWeekFlag();
								int workingday = Integer.parseInt(baseDayDtoList.get(i).getBaseDay());
								int subcycle = 0;
								if (baseDayDtoList.get(i).getSubcycle() != null) subcycle = baseDayDtoList.get(i).getSubcycle()[0];
								if (weekFlag == null || weekFlag[0] == 0) {
									byte[][] schedule = HolidayUtils.makeCalendarSchedule(startDay, endDay, workingday,subcycle, "1", basiccycle, interval, caseInfo, fromMMDD,toMMDD, holidayByteOne, holidayByteTwo);
									scheduleByte = maskIt(scheduleByte, schedule);
								} else {
									workingday = HolidayUtils.convertWorkingDay(workingday);
									int weekDays = (int) weekFlag[0];
									int[] weekFlags = new int[7];
									for (int j = 0; j < 7; j++) {
										weekFlags[6-j] = weekDays % 2;
										weekDays /= 2;
									}
									for (int j = 0; j < 7; j++) {
										if (weekFlags[j] != 0) {
											byte[][] schedule = HolidayUtils.makeCalendarSchedule(startDay, endDay, workingday,subcycle, week[j], basiccycle, interval, caseInfo, fromMMDD,toMMDD, holidayByteOne, holidayByteTwo);
											scheduleByte = maskIt(scheduleByte, schedule);
										}
									}
								}
							}
						} else {
							// Working-day branch. Each day passes the first six digits of its base
							// day and its subcycle, printed by getStringModify, as the step,
							// together with the compat-working-day flag.
							String workingday = scheduleEditDto.getWorkingday();
							for (int i = 0; i < baseDayDtoList.size(); i++) {
								int baseDay = Integer.parseInt(baseDayDtoList.get(i).getBaseDay().substring(0, 6));
								String subCycle = getStringModify(baseDayDtoList.get(i).getSubcycle()[0]);
								int stepDay = Integer.parseInt(subCycle);
								boolean compatWorkingdayFlg = getCompatWorkingdayFlg();
								byte[][] schedule = HolidayUtils.makeWorkingDaySchedule(startDay, endDay, baseDay,interval, caseInfo, fromMMDD, toMMDD, 	workingday, stepDay,holidayByteOne, holidayByteTwo, compatWorkingdayFlg);
								scheduleByte = maskIt(scheduleByte, schedule);
							}
						}
						// The merged table is converted back against startDay before being turned
						// into date strings. The holiday dates are recomputed from the same
						// holiday id.
						scheduleByte = HolidayUtils.changeByte1ToN(startDay, scheduleByte);
						out = getScheduleList1(scheduleByte);
						dateListOutput = getHolidayList(holidayId);
						dateListSize = dateListOutput.size();
						scheduleDateListOutput = out;
						scheduleDateListSize = scheduleDateListOutput.size();
					}
				} else {
					if (dateListOutput != null) {
						dateListOutput.clear();
						dateListSize = 0;
					}
					if (scheduleDateListOutput != null) {
						scheduleDateListOutput.clear();
						scheduleDateListSize = 0;
					}
				}
			} else {
					if (dateListOutput != null) {
						dateListOutput.clear();
						dateListSize = 0;
					}
					if (scheduleDateListOutput != null) {
						scheduleDateListOutput.clear();
						scheduleDateListSize = 0;
					}
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return DETAILMAINTOSCHEDULESIMULATE;
	}

	/**
	 * Builds the preview from the saved values in scheduleBaseDto. It follows the same steps as
	 * scheduleCalenderSet but takes the pattern as int 1, the case from shiftPattern, and the
	 * times directly from exectime1 without padding.
	 */
	private void linkScheduleCalenderSet() {

		if (!"".equals(scheduleBaseDto.getHolidayId())
				&& scheduleBaseDto.getHolidayId() != null) {

			if (getHolidayListSearchResult(scheduleBaseDto.getHolidayId())
					.getPageList().size() != 0) {
				ArrayList<String> out = new ArrayList<String>();
				byte[][] scheduleByte = new byte[12][32];
				Date newdate = new Date();
				SimpleDateFormat format = new SimpleDateFormat(YYYYMMDD);
				String newDBdate = format.format(newdate);
				if (beforeMonthSchedule) {
					int beforeMonthDate = HolidayUtils.addMonth(Integer.parseInt(newDBdate), -1);
					newDBdate = Integer.toString(beforeMonthDate);
				}
				int startDay = Integer.parseInt(newDBdate) / 100 * 100 + 1;

				int startDay1 = HolidayUtils.addMonth(startDay, -3);
				int startDay2 = HolidayUtils.addMonth(startDay, 3);


				int endDay = HolidayUtils.addMonth(startDay, 12);
				endDay = Integer.parseInt(String.valueOf(endDay).substring(0, 6)+ "01");
				endDay = HolidayUtils.addDay(endDay, -1);
				int basiccycle = scheduleBaseDto.getBasicCycle();
				int interval = scheduleBaseDto.getInterval();
				int caseInfo = scheduleBaseDto.getShiftPattern();
				String exectime = scheduleBaseDto.getExectime1();
				// exectime1 already holds two-digit parts, so "0315" gives "0003" and "0015" for
				// cycle 1, or "0300" and "1500" otherwise.
				String fromMMDD = exectime.substring(0, 2);
				String toMMDD = exectime.substring(2, 4);
				if (basiccycle == 1) {
					fromMMDD = TWOZERO + fromMMDD;
					toMMDD = TWOZERO + toMMDD;
				} else {
					fromMMDD = fromMMDD + TWOZERO;
					toMMDD = toMMDD + TWOZERO;
				}

				String[] week = { "G", "F", "E", "D", "C", "B", "A" };
				byte[][] holidayByteOne = new byte[12][32];
				byte[][] holidayByteTwo = new byte[12][32];
				byte[][] holidayByteOne1 = new byte[14][32];
				byte[][] holidayByteTwo1 = new byte[14][32];
				holidayByteOne1 = getHolidayByte(scheduleBaseDto.getHolidayId(), -3);
				holidayByteTwo1 = getHolidayByte(scheduleBaseDto.getHolidayId(), 3);
				for (int j = 0; j < 12; j++) {
					holidayByteOne[j] = holidayByteOne1[j + 1];
				}
				for (int j = 0; j < 12; j++) {
					holidayByteTwo[j] = holidayByteTwo1[j + 1];
				}
				HolidayUtils.changeHoliday(holidayByteOne);
				HolidayUtils.changeHoliday(holidayByteTwo);

				holidayByteOne = HolidayUtils.changeByteNTo1(startDay1,holidayByteOne);
				holidayByteTwo = HolidayUtils.changeByteNTo1(startDay2,holidayByteTwo);

				// Pattern 1 selects the calendar builder. Any other pattern uses the working-day
				// builder with the stored working day.
				if (scheduleBaseDto.getPattern() == 1) {
					for (int i = 0; i < baseDayDtoList.size(); i++) {
						byte[] weekFlag = baseDayDtoList.get(i).getWeekFlag();
						int workingday = Integer.parseInt(baseDayDtoList.get(i).getBaseDay());
						int subcycle = 0;
						if (baseDayDtoList.get(i).getSubcycle() != null) {
							subcycle = baseDayDtoList.get(i).getSubcycle()[0];
						}
						if (weekFlag == null || weekFlag[0] == 0) {
							byte[][] schedule = HolidayUtils.makeCalendarSchedule(startDay, endDay, workingday,subcycle, "1", basiccycle, interval, caseInfo, fromMMDD,toMMDD, holidayByteOne, holidayByteTwo);
							scheduleByte = maskIt(scheduleByte, schedule);
						} else {
							workingday = HolidayUtils.convertWorkingDay(workingday);
							int weekDays = (int) weekFlag[0];
							int[] weekFlags = new int[7];
							for (int j = 0; j < 7; j++) {
								weekFlags[6 - j] = weekDays % 2;
								weekDays /= 2;
							}
							for (int j = 0; j < 7; j++) {
								if (weekFlags[j] != 0) {
									byte[][] schedule = HolidayUtils.makeCalendarSchedule(startDay, endDay, workingday,subcycle, week[j], basiccycle, interval, caseInfo, fromMMDD,toMMDD, holidayByteOne, holidayByteTwo);
									scheduleByte = maskIt(scheduleByte, schedule);
								}
							}
						}
					}
				} else {
					String workingday = scheduleBaseDto.getWorkingday();
					for (int i = 0; i < baseDayDtoList.size(); i++) {
						int baseDay = Integer.parseInt(baseDayDtoList.get(i).getBaseDay().substring(0, 6));
						String subCycle = getStringModify(baseDayDtoList.get(i).getSubcycle()[0]);
						int stepDay = Integer.parseInt(subCycle);
						boolean compatWorkingdayFlg = getCompatWorkingdayFlg();
						byte[][] schedule = HolidayUtils.makeWorkingDaySchedule(startDay, endDay, baseDay,interval, caseInfo, fromMMDD, toMMDD, 	workingday, stepDay,holidayByteOne, holidayByteTwo, compatWorkingdayFlg);
						scheduleByte = maskIt(scheduleByte, schedule);
					}
				}
				scheduleByte = HolidayUtils.changeByte1ToN(startDay,scheduleByte);
				out = getScheduleList1(scheduleByte);
				dateListOutput = getHolidayList(scheduleBaseDto.getHolidayId());
				dateListSize = dateListOutput.size();
				scheduleDateListOutput = out;
				scheduleDateListSize = scheduleDateListOutput.size();
			} else {
				if (dateListOutput != null) {
					dateListOutput.clear();
					dateListSize = 0;
				}
				if (scheduleDateListOutput != null) {
					scheduleDateListOutput.clear();
					scheduleDateListSize = 0;
				}
			}
		} else {
			if (dateListOutput != null) {
				dateListOutput.clear();
				dateListSize = 0;
			}
			if (scheduleDateListOutput != null) {
				scheduleDateListOutput.clear();
				scheduleDateListSize = 0;
			}
		}
	}

	/**
	 * Merges a schedule into the accumulator cell by cell over 12 by 32, writing into destination
	 * and returning it. A source -1 gives -1, two zeros give 0, and anything else gives 1.
	 */
	private byte[][] maskIt(byte[][] destination, byte[][] source){

		for(int i = 0 ; i < 12 ; i++){
			for(int j = 0 ; j < 32 ; j++){
				if(source[i][j] == -1){
					destination[i][j] = -1;
				} else
				if( destination[i][j] == 0 && source[i][j] == 0){
					destination[i][j] = 0;
				} else {
					destination[i][j] = 1;
				}
			}
		}
		return destination;

	}


	/**
	 * Removes every standard process day and the run-date preview. apApplyRefreshFlag is changed
	 * only while editing an existing schedule.
	 */
	public String deleteAllBaseDayDtoList() {
		LogWriter.methodStart();
		try {
			setTableId(DSC005_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			baseDayDtoList.clear();
			if (scheduleDateListOutput != null) {
				scheduleDateListOutput.clear();
				scheduleDateListSize = 0;
			}
			if (EDIT.equals(addUpdateFlg)) {
				apApplyRefreshFlag = 2;
			}
			actionTab = 0;
			standardProcessDayIsNull = 1;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			actionTab = 0;
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return DEFAULT;
	}

	/**
	 * Discards unsaved form changes. In EDIT mode it reloads the schedule from the service and
	 * restores edit mode; otherwise it resets to a blank new schedule.
	 */
	public String mainRedisplay() {
		LogWriter.methodStart();
		try {
			if (EDIT.equals(addUpdateFlg)) {
				baseDayDtoList.clear();
				displayScheduleInfo(scheduleBaseDto.getScheduleId());
				addUpdateFlg = EDIT;
				scheduleBaseDto.setScheduleHidFlag(2);
			} else {
				newCreatScheduleDefine();
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return SCHEDULEDEFINEDETAILMAIN;
	}

	/**
	 * Resets every edit field for a new schedule. The empty addUpdateFlg makes the next
	 * registScheduleInfo insert. Pattern 1, hid flag 3 and working-day display "31" are the
	 * blank-form defaults.
	 */
	public String newCreatScheduleDefine(){
		LogWriter.methodStart();
		try {
			setTableId(DSC005_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			clear();
			addUpdateFlg = "";
			scheduleBaseDto = new ScheduleBaseDto();
			scheduleBaseDto.setWorkingDataShow("31");
			baseDayDtoList = new ArrayList<BaseDayDto>();
			baseDayDto = new BaseDayDto();
			holidayListResult =  new SearchResult(0);
			testResult = new SearchResult(0);
			scheduleBaseDto.setPattern(1);
			scheduleBaseDto.setScheduleHidFlag(3);
			apApplyRefreshFlag = 1;
			baseDayDtoList.clear();
			standardProcessDayIsNullCheck(baseDayDtoList);
			actionTab = 0;
			if (scheduleDateListOutput != null) {
				scheduleDateListOutput.clear();
				scheduleDateListSize = 0;
			}
			if (dateListOutput != null) {
				dateListOutput.clear();
				dateListSize = 0;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L)); // 10000006を表示
		}
		LogWriter.methodEnd();
		return SCHEDULEDEFINEDETAILMAIN;
	}

	/**
	 * Asks the service whether the selected schedule is related and stores the returned string in
	 * isRelatedFlag. Only ServiceException is caught here.
	 */
	public String isNetworkIdRelated() {

		try {
			setTableId(DSC001_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			ScheduleBaseDto checkScheduleBaseDto = new ScheduleBaseDto();
			checkScheduleBaseDto.setAgentName(getAgentName());
			checkScheduleBaseDto.setScheduleId(selectedSchedule);
			String isNetworkIdRelated = scheduleDefineService.isNetworkIdRelated(checkScheduleBaseDto);
			setIsRelatedFlag(isNetworkIdRelated);
		}catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}

		return SCHEDULEDEFINELIST;
	}

	/**
	 * Maps list emptiness onto standardProcessDayIsNull: 1 when the list is empty, 2 otherwise.
	 */
	private void standardProcessDayIsNullCheck(ArrayList abaseDayDtoList){
		if(0 == abaseDayDtoList.size()){
			standardProcessDayIsNull = 1;
		} else { standardProcessDayIsNull = 2; }
	}

	/**
	 * Navigation only, with no state change.
	 */
	public String baseDayDtoListToScheduleSimulate() {
		return DETAILMAINTOSCHEDULESIMULATE;
	}

	public SearchResult getSearchResult() throws ServiceException {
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

	public ScheduleDefineService getScheduleDefineService() {
		return scheduleDefineService;
	}

	public void setScheduleDefineService(ScheduleDefineService scheduleDefineService) {
		this.scheduleDefineService = scheduleDefineService;
	}

	public ScheduleBaseDto getScheduleBaseDto() {
		return scheduleBaseDto;
	}

	public void setScheduleBaseDto(ScheduleBaseDto scheduleBaseDto) {
		this.scheduleBaseDto = scheduleBaseDto;
	}

	public BaseDayDto getBaseDayDto() {
		return baseDayDto;
	}

	public void setBaseDayDto(BaseDayDto baseDayDto) {
		this.baseDayDto = baseDayDto;
	}

	public SearchResult getHolidayListResult() {
		return holidayListResult;
	}

	public void setHolidayListResult(SearchResult holidayListResult) {
		this.holidayListResult = holidayListResult;
	}

	public SearchResult getTestResult() {
		return testResult;
	}

	public void setTestResult(SearchResult testResult) {
		this.testResult = testResult;
	}

	public ArrayList<BaseDayDto> getBaseDayDtoList() {
		return baseDayDtoList;
	}

	public void setBaseDayDtoList(ArrayList<BaseDayDto> baseDayDtoList) {
		this.baseDayDtoList = baseDayDtoList;
	}

	public ArrayList<String> getDateListOutput() {
		return dateListOutput;
	}

	public void setDateListOutput(ArrayList<String> dateListOutput) {
		this.dateListOutput = dateListOutput;
	}

	public ArrayList<String> getScheduleDateListOutput() {
		return scheduleDateListOutput;
	}

	public void setScheduleDateListOutput(ArrayList<String> scheduleDateListOutput) {
		this.scheduleDateListOutput = scheduleDateListOutput;
	}

	/**
	 * Renders the holiday dates as "[a, b, ...]" through ArrayList.toString. A null list renders
	 * as "[]".
	 */
	public String getDateOutputPf(){
		return arrayToString(dateListOutput);
	}

	/**
	 * Same rendering for the run dates.
	 */
	public String getScheduleOutputPf(){
		return arrayToString(scheduleDateListOutput);
	}

	private String arrayToString(ArrayList<String> list){
		if(list == null){
			return "[]";
		}
		return list.toString();
	}

	public int getDateListSize() {
		return dateListSize;
	}

	public void setDateListSize(int dateListSize) {
		this.dateListSize = dateListSize;
	}

	public int getScheduleDateListSize() {
		return scheduleDateListSize;
	}

	public void setScheduleDateListSize(int scheduleDateListSize) {
		this.scheduleDateListSize = scheduleDateListSize;
	}

	public ArrayList<String> getSpList() {
		return spList;
	}

	public void setSpList(ArrayList<String> spList) {
		this.spList = spList;
	}

	public String getCalendar() {
		return calendar;
	}

	public void setCalendar(String calendar) {
		this.calendar = calendar;
	}

	public String getBusinessDay() {
		return businessDay;
	}

	public void setBusinessDay(String businessDay) {
		this.businessDay = businessDay;
	}

	public String getDateDesignation() {
		return dateDesignation;
	}

	public void setDateDesignation(String dateDesignation) {
		this.dateDesignation = dateDesignation;
	}

	public String getDayOfTheWeekDesignation() {
		return dayOfTheWeekDesignation;
	}

	public void setDayOfTheWeekDesignation(String dayOfTheWeekDesignation) {
		this.dayOfTheWeekDesignation = dayOfTheWeekDesignation;
	}

	public String getLableYearMonthDay() {
		return lableYearMonthDay;
	}

	public void setLableYearMonthDay(String lableYearMonthDay) {
		this.lableYearMonthDay = lableYearMonthDay;
	}

	public String getLableYearMonth() {
		return lableYearMonth;
	}

	public void setLableYearMonth(String lableYearMonth) {
		this.lableYearMonth = lableYearMonth;
	}

	public String getLableYearMonthWeek() {
		return lableYearMonthWeek;
	}

	public void setLableYearMonthWeek(String lableYearMonthWeek) {
		this.lableYearMonthWeek = lableYearMonthWeek;
	}

	public ScheduleBaseDto getScheduleBaseConDto() {
		return scheduleBaseConDto;
	}

	public void setScheduleBaseConDto(ScheduleBaseDto scheduleBaseConDto) {
		this.scheduleBaseConDto = scheduleBaseConDto;
	}

	/**
	 * Returns deleteNumList even though the getter name differs from the field name.
	 */
	public ArrayList<String> getDeleteNum() {
		return deleteNumList;
	}

	public void setDeleteNumList(ArrayList<String> deleteNumList) {
		this.deleteNumList = deleteNumList;
	}

	public ScheduleBaseDto getOldScheduleBaseDto() {
		return oldScheduleBaseDto;
	}

	public void setOldScheduleBaseDto(ScheduleBaseDto oldScheduleBaseDto) {
		this.oldScheduleBaseDto = oldScheduleBaseDto;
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

	public ScheduleBaseDto getDelScheduleBaseDto() {
		return delScheduleBaseDto;
	}

	public void setDelScheduleBaseDto(ScheduleBaseDto delScheduleBaseDto) {
		this.delScheduleBaseDto = delScheduleBaseDto;
	}

	public int getApApplyRefreshFlag() {
		return apApplyRefreshFlag;
	}

	public void setApApplyRefreshFlag(int apApplyRefreshFlag) {
		this.apApplyRefreshFlag = apApplyRefreshFlag;
	}

	public SearchResult getCountSearchResult() {
		return countSearchResult;
	}

	public void setCountSearchResult(SearchResult countSearchResult) {
		this.countSearchResult = countSearchResult;
	}

	public String getAddUpdateFlg() {
		return addUpdateFlg;
	}

	public void setAddUpdateFlg(String addUpdateFlg) {
		this.addUpdateFlg = addUpdateFlg;
	}

	public SearchResult getSearchResultList() {
		return searchResultList;
	}

	public void setSearchResultList(SearchResult searchResultList) {
		this.searchResultList = searchResultList;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public ScheduleBaseDto getNewCreatScheduleBaseDto() {
		return newCreatScheduleBaseDto;
	}

	public void setNewCreatScheduleBaseDto(ScheduleBaseDto newCreatScheduleBaseDto) {
		this.newCreatScheduleBaseDto = newCreatScheduleBaseDto;
	}

	public String getStandardProcessDayValue(){
		return standardProcessDayValue;
	}

	public void setStandardProcessDayValue(String standardProcessDayValue){
		this.standardProcessDayValue = standardProcessDayValue ;
	}

	public int getStandardProcessDayType(){
		return standardProcessDayType;
	}

	public void setStandardProcessDayType(int standardProcessDayType){
		this.standardProcessDayType = standardProcessDayType;
	}

	public int getHidNoValueFlag() {
		return hidNoValueFlag;
	}

	public void setHidNoValueFlag(int hidNoValueFlag) {
		this.hidNoValueFlag = hidNoValueFlag;
	}

	public int getStandardProcessDayIsNull() {
		return standardProcessDayIsNull;
	}

	public void setStandardProcessDayIsNull(int standardProcessDayIsNull) {
		this.standardProcessDayIsNull = standardProcessDayIsNull;
	}

	public int getActionTab() {
		return actionTab;
	}

	public void setActionTab(int actionTab) {
		this.actionTab = actionTab;
	}

	public int getInitPageCount() {
		return initPageCount;
	}

	public void setInitPageCount(int initPageCount) {
		this.initPageCount = initPageCount;
	}

	/**
	 * Exposes noReferAuthorityFlag under a different property name.
	 */
	public int getReferToLimitFlag() {
		return noReferAuthorityFlag;
	}

	public void setReferToLimitFlag(int referToLimitFlag) {
		this.noReferAuthorityFlag = referToLimitFlag;
	}

	public String getSelectedSchedule() {
		return selectedSchedule;
	}

	public void setSelectedSchedule(String selectedSchedule) {
		this.selectedSchedule = selectedSchedule;
	}

	public String getCurrentDetailHoliday() {
		return currentDetailHoliday;
	}

	public void setCurrentDetailHoliday(String currentDetailHoliday) {
		this.currentDetailHoliday = currentDetailHoliday;
	}

	public String getSpYear() {
		return spYear;
	}

	public void setSpYear(String spYear) {
		this.spYear = spYear;
	}

	public String getSpMonth() {
		return spMonth;
	}

	public void setSpMonth(String spMonth) {
		this.spMonth = spMonth;
	}

	public String getPattern() {
		return pattern;
	}

	/**
	 * Only the exact string "true" selects the calendar branch of scheduleCalenderSet.
	 */
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public ScheduleBaseDto getScheduleEditDto() {
		return scheduleEditDto;
	}

	public void setScheduleEditDto(ScheduleBaseDto scheduleEditDto) {
		this.scheduleEditDto = scheduleEditDto;
	}

public String getLastUpdDateHid() {
	return lastUpdDateHid;
}

/**
 * Copied into the delete DTO by deleteScheduleDefine.
 */
public void setLastUpdDateHid(String lastUpdDateHid) {
	this.lastUpdDateHid = lastUpdDateHid;
}

public String getLastUpdTimeHid() {
	return lastUpdTimeHid;
}

public void setLastUpdTimeHid(String lastUpdTimeHid) {
	this.lastUpdTimeHid = lastUpdTimeHid;
}

	public boolean getCompatWorkingdayFlg() {
		return compatWorkingdayFlg;
	}

	public void setCompatWorkingdayFlg(boolean compatWorkingdayFlg) {
		this.compatWorkingdayFlg = compatWorkingdayFlg;
	}

	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}

	public boolean isCopyFlag() {
		return copyFlag;
	}

	/**
	 * Read by referScheduleInfo to open a schedule as a copy with its id cleared.
	 */
	public void setCopyFlag(boolean copyFlag) {
		this.copyFlag = copyFlag;
	}

    public boolean isHasSearch() {
        return hasSearch;
    }

    /**
     * Read and then reset by initSchedleInfo.
     */
    public void setHasSearch(boolean hasSearch) {
        this.hasSearch = hasSearch;
    }

	public boolean isBeforeMonthSchedule() {
		return beforeMonthSchedule;
	}

	/**
	 * Normally set from the monitor options loaded by the list actions. It shifts every preview
	 * window back one month.
	 */
	public void setBeforeMonthSchedule(boolean beforeMonthSchedule) {
		this.beforeMonthSchedule = beforeMonthSchedule;
	}

	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}
	
	public String getTableId() {
		return tableId;
	}
	
	/**
	 * Set before each column-list fetch so that visible columns come from the list or detail
	 * table.
	 */
	public void setTableId(String tableId) {
		this.tableId = tableId;
		
	}

    public String getIsRelatedFlag(){
        return isRelatedFlag;
    }

    public void setIsRelatedFlag(String isRelatedFlag){
        this.isRelatedFlag = isRelatedFlag;
    }

	public String getRelatedId() {
		return relatedId;
	}

	/**
	 * A non-null value switches list queries to holiday-id filtering and bypasses the search
	 * history.
	 */
	public void setRelatedId(String relatedId) {
		this.relatedId = relatedId;
	}

}
