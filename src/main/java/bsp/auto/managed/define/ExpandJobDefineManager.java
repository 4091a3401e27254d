package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AgentInfoDao;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.ExpandJobDefineService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

public class ExpandJobDefineManager extends AbstractManager  {

	// List screen ID. intended for searching
	public static final String EXPAND_JOB_SEARCH = "expandjob_search";
	// Details screen ID. intended for Detail search
	public static final String EXPAND_JOB_DETAIL = "expandjob_detail";
	// Details screen ID. intended for resource Detail search
	public static final String EXPAND_JOB_RESOURCE = "expandjob_resource";
	// Details screen ID. intended for Expand resource Detail search
	public static final String EXPAND_RESOURCE = "expand_resource";
	// Details screen ID. intended for R/3 Details Detail search
	public static final String EXPAND_JOB_R3DETAIL = "expandjob_r3detail";
	// Details screen ID. intended for JOB STEP Detail search
	public static final String EXPAND_JOB_R3STEP = "expandjob_r3step";
	// Details screen ID. intended for SAP function Detail search
	public static final String EXPAND_JOB_SAPR3 = "expandjob_sapr3";
	// Forward Information List
	public static final String EXPAND_JOB_LIST = "expandjob_list";
	// Forward job definition details screen information
	public static final String EXPAND_JOB_DETAIL_MAIN = "expandjob_detailmain";
	// base information in detailed screen
	public static final String EXPAND_JOB_BASE = "expandjob_base";

	public static final String SAP = "SAP";
	public static final String JOB = "JOB";
	public static final String VALID = "Y";
	public static final String INVALID = "N";

	// page count
	private static final int PAGE_COUNT = 10;
	
	public static final String SPLIT_COMMA_STR = ",";
	public static final String SPLIT_SEMICON_STR = ";";

	public static final String MODE_CREATE = "create";
	public static final String MODE_UPDATE = "update";

	public static final String JOB_TYPE = "U";
	public static final String ONE = "1";
	public static final String ZERO = "0";
	
	private static final String OPERATE_ADD = "A";
	private static final String OPERATE_DEL = "D";
	private static final String OPERATE_UPT = "U";
	
	public static final String CHARACTER_X = "X";
	public static final String CHARACTER_N = "N";
	
	public static final String SAPDEFFLG_TRUE="TRUE";
	public static final String SAPDEFFLG_FALSE="FALSE";
	
	// business interface
	private ExpandJobDefineService jobService;

	// user information
	private UserInfo userInfo;

	/**
	 * Used to look up the agent number for the monitor option query.
	 */
	private AgentInfoDao agentInfoDao;

	// Job information details
	private ExpandJobDefineDto jobDto;

	// Job original information, before editing (when editing targets)
	private ExpandJobDefineDto oldJobDto;

	// monitoring options
	private MonitorOptionFlagDto jobMonitorDto;
	// Search results
	private SearchResult searchResult;
	// Search terms
	private Condition cond;

	// monitor lid Job information
	private Condition condMonitor;

	// resource lid Job information
	private Condition condResource;
	// Job Step lid Job information
	private Condition condJobStep;

	// own parameter jobId
	private String jobId;

	// own parameter jobStepDT
	private String jobStepDT;

	// Release type
	private String releaseType;

	// Resource Usage Flag
	private String resourceFlg;

	// SAP WORKER function using the flag
	private String usedFlg;

	// SAP function using the flag job name function use the tag tag
	private String usedFunFlg;

	// long job name settings flag
	private String longJobFlg;

	// edit branch flag
	private String editMode;

	// Resource Name selection drop-down Options
	private SelectItem[] resourceIdNameItems;

	// Settings long job name radio button Options
	private SelectItem[] radioItems;

	// Job Step Table Data（one record: "sequence,JOB STEP Name", records separated by ";"）
	private String jobStepArr;

	// resource-related table data（one record: "resource ID,maximum usage,actual usage,release type,sequence", records separated by ";"）
	private String resourceArr;

	// resource ID and maximum usage table data (one record: "resource ID,resource name,maximum usage", records separated by ";")
	private String maxResourceNumArr;

	// hidden job ID
	private String jobIdHid;

	// hidden object for recording the SAP WORKER job class
	private String sapR3FlgHid;

	// For registration of resources and show hide tables
	private int resourceNum;

	// Register JOB STEP for details and show hide tables
	private int jobStepNum;

	private boolean isResourceUsed;
	private boolean isWaitForTermUsed;
	private boolean isPrintImmUsed;
	private boolean isReleaseUsed;
	private boolean isBannerPageUsed;

	// next sequence candidate used by searchSeq
	private int count = 1;

	// SAP function flag of the monitor
	private String sapR3Fun;
	// sort key of the list
	private String sortKey = "jobId";
	/**
	 * sort type
	 * 0:ascending sort 1:descending sort
	 */
	private int sortType = 0;

	/**
	 * Any value other than "0" means the list is being redisplayed and keeps its current
	 * conditions.
	 */
	private String initFlag = "1";

	private String lastUpdDateD;
	private String lastUpdTimeD;

	// whether to copy
	private boolean copyFlag;
	/** error code for the additional number of limit exceeded*/
	private static final long ERRORCODE = 10200001L;
	/** table defination id*/
	private String tableid = "djob007";
	/** user column information service*/
	private UserColumnInfoService userColumnInfoService;
	
	public String getTableid() {
		return tableid;
	}
	public void setTableid(String tableid) {
		this.tableid = tableid;
	}

	// SAP Default list screen ID
	public static final String SAP_DEFAULT_SEARCH = "sapdefault_search";
	// SAP Default list screen ID
	public static final String SAP_DEFAULT_LIST = "sapdefault_list";
	// SAP Default Details screen ID
	public static final String SAP_DEFAULT_DETAIL = "sapdefault_detail";
	// whether the BW process chain function is available
	private boolean sapBWPC;
	// whether expand jobs refer to the SAP Default job definition
	private boolean sapDefRelationFlag;
	// SAP Default's agent version
	private String agentVerHid;
	// index of the BW process chain flag in the option flag string
	private static final int SAP_BWPC_INDEX = 7;
	// SAP Job type 0
	private static final String SAP_JOB_TYPE_R3 = "0";
	// SAP Job type 1：Job is XBP1.0
	private static final String SAP_JOB_TYPE_R3XBP1 = "1";
	// SAP Job type 2：Job is xBP2.0
	private static final String SAP_JOB_TYPE_R3XBP2 = "2";
	// SAP Job type 3
	private static final String SAP_JOB_TYPE_EVENT = "3";
	// SAP Job type 4
	private static final String SAP_JOB_TYPE_PCHAIN = "4";
	// the label «_NODEFLT» in SAP Default ID list
	private static final String SAPDEF_NODEFLT = "_NODEFLT"; 
	// xBP Job version 1 flag
	private static final int XBP_VER1 = 1;
	// xBP Job version 2 flag
	private static final int XBP_VER2 = 2;

	// Detail screen ID
	public static final String SAP_DEFAULT_DETAIL_MAIN = "sapDefault_detailmain";

	//Expand Job list SAP Default temp variable
	private ExpandJobDefineDto sapDefDto;
	//existing Expand Job list SAP Default display flag
	public static final String SAP_DEFAULT_CHECK = "sapdefault_check";
	//wheter to display SAP default
	private String sapDefFlg;

	private String asteriskFlg;

	public void setUserColumnInfoService(
			UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}

	public ExpandJobDefineManager() {
		jobDto = new ExpandJobDefineDto();
		// Starts with an empty result so the list page can render before any search.
		searchResult = new SearchResult(0);
		cond = new Condition(1, PAGE_COUNT
				, new ExpandJobDefineDto(), new ExpandJobDefineDto());

		condMonitor = new Condition(1,
				0, new MonitorOptionFlagDto(),
				new MonitorOptionFlagDto());

		condResource = new Condition(1,
				0, new ResourceDto(),
				new ExpandJobDefineDto());
		condJobStep = new Condition(1,
				0, new ExpandJobDTDto(),
				new ExpandJobDefineDto());

		// A new bean starts in create mode until a job is loaded.
		editMode = MODE_CREATE;
		copyFlag = false;

	}

	public String referExpandJobList() {
		LogWriter.methodStart();
		try{
			// on first display the search conditions are reset
			if ("0".equals(initFlag)) {
				cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
				setJobId("");
				setJobStepDT("");
				setResourceFlg("");
				setUsedFunFlg("");
			}
			try {
				// get agent no
				int agentNo = agentInfoDao.referAgentNo(agentName);

				// Query monitor to flag
				MonitorOptionFlagDto key = (MonitorOptionFlagDto) condMonitor
				.getKeyDto();
				key.setAgentName(agentName);
				key.setAgentNo(agentNo);
				key.setMonitorID(monitorId);

				jobMonitorDto = jobService.referSapR3Fun(userInfo,
						EXPAND_JOB_SAPR3, condMonitor);
				// set SAP function
				setSapR3Fun(jobMonitorDto.getOptionFlag().substring(1, 2));
				setSapBWPC(jobMonitorDto.selectOptionFlag(SAP_BWPC_INDEX));
				// get usedFlg's default value
				if("1".equals(getSapR3Fun()) || isSapBWPC()) {
					setUsedFlg("0");
				} else {
					setUsedFlg("1");
				}
				tableid = "djob007";
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));
			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
				return EXPAND_JOB_LIST;
			}

			// Condition the key of the information set intended to query
			ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);
			key.setJobId(StringUtils.nullToEmpty(getJobId()));
			key.setJobStepDT(StringUtils.nullToEmpty(getJobStepDT()));
			key.setJobType(JOB_TYPE);
			// default flag
			key.setResourceFlg(null);
			key.setSapR3Flg(null);
			key.setJobNameFlag(null);
			// Resource Usage Flag
			if ("Y".equals(getResourceFlg())) {
				key.setResourceFlg(ONE);
			}
			if ("N".equals(getResourceFlg())) {
				key.setResourceFlg(ZERO);
			}
			// SAP function using the flag
			if ("SAP".equals(getUsedFunFlg())) {
				key.setSapR3Flg(ONE);
			}
			// job name function using the flag
			if ("JOB".equals(getUsedFunFlg())) {
				key.setJobNameFlag(ONE);
			}
			try {

				// sorted by key value
				ArrayList<SortField> sortKeyList = cond.getSortKeyList();
				// The sort list is rebuilt with the single current sort key, replacing any earlier
				// one.
				sortKeyList.clear();
				SortField agentSort = new SortField(this.sortKey, this.sortType);
				sortKeyList.add(agentSort);
				cond.setSortKeyList(sortKeyList);

				// Job related information list connection request process
				List<AbstractDto> list = jobService.referExpandJobList(userInfo,
						EXPAND_JOB_SEARCH, cond);

				// Transform the search results
				searchResult = convertExpandJobList(list, cond);

			} catch (ServiceException e) {
				searchResult = new SearchResult(0);
				// ERRORCODE (limit exceeded) is replaced by message 6 before being shown.
				if (e.getErrorCode() == ERRORCODE) {
					e = new ServiceException(ErrorMessage.getMessage(6));
				}
				FacesUtils.addErrorMessage(e.getMessage());
				return EXPAND_JOB_LIST;
			}

			// The page returned by the result is stored back, so the next search starts from the
			// page actually shown.
			cond.setPage(searchResult.getNowPage());
			if (!("0".equals(initFlag))) {
				cond.setPageCount(searchResult.getPageCount());
			}
			LogWriter.methodEnd();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
		return EXPAND_JOB_LIST;
	}
	
	public String referSortExpandJobList() {
		LogWriter.methodStart();
		try{
			// Condition the key of the information set intended to query
			ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);
			key.setJobId(StringUtils.nullToEmpty(getJobId()));
			key.setJobStepDT(StringUtils.nullToEmpty(getJobStepDT()));
			key.setJobType(JOB_TYPE);
			// default flag
			key.setResourceFlg(null);
			key.setSapR3Flg(null);
			key.setJobNameFlag(null);
			// Resource Usage Flag
			if ("Y".equals(getResourceFlg())) {
				key.setResourceFlg(ONE);
			}
			if ("N".equals(getResourceFlg())) {
				key.setResourceFlg(ZERO);
			}
			// SAP function using the flag
			if ("SAP".equals(getUsedFunFlg())) {
				key.setSapR3Flg(ONE);
			}
			// job name function using the flag
			if ("JOB".equals(getUsedFunFlg())) {
				key.setJobNameFlag(ONE);
			}
			// setSortField currently does nothing, so this search keeps the sort list set by the
			// previous search.
			setSortField( cond );

			try{
				// Job related information list connection request process
				List<AbstractDto> list = jobService.referExpandJobList(userInfo,
						EXPAND_JOB_SEARCH, cond);

				// Transform the search results
				searchResult = convertExpandJobList(list, cond);

			} catch (ServiceException e) {
				searchResult = new SearchResult(0);
				FacesUtils.addErrorMessage(e.getMessage());
				return EXPAND_JOB_LIST;
			}

			cond.setPage(searchResult.getNowPage());
			// Unlike referExpandJobList, the page count is always taken from the result here.
			cond.setPageCount(searchResult.getPageCount());

			LogWriter.methodEnd();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
		return EXPAND_JOB_LIST;
	}

	/**
	 * Convert list of search results
	 *
	 * @param result
	 *            search results
	 * @return section-based list of search results
	 */
	private SearchResult convertExpandJobList(List<AbstractDto> result,
			Condition cond) {
		// Creating information template for the original job
		ExpandJobDefineDto newDto = new ExpandJobDefineDto();
		// temporary string of resource IDs
		String resId = "";
		// Job ID of the previous row
		String jobId = "";
		int amount = 0;
		// data to be converted size
		int size = result.size();
		// List of job information that is intended to return at the end
		List<ExpandJobDefineDto> list = new ArrayList<ExpandJobDefineDto>();

		// The job ID of the previous row is compared first. The check is skipped at i == 0 because
		// the empty starting ID must not close an empty record.
		for (int i = 0; i < size; i++) {
			// List of data for conversion, conversion step by step
			ExpandJobDefineDto dto = (ExpandJobDefineDto) result.get(i);
			// a new job ID starts a new record; rows of the same job combine their resource IDs
			if (i != 0 && !jobId.equals(dto.getJobId())) {
				list.add(newDto);
				// reset the record, its resource IDs and the amount used
				newDto = new ExpandJobDefineDto();
				resId = "";
				amount = 0;
			}
			// A row without a resource ID still carries the job's own columns, so it is copied but
			// adds nothing to the ID string or the amount.
			if (null != dto.getResourceId()) {
				resId = resId + dto.getResourceId() + " ";
				amount += dto.getAmountUsed();
			}
			// Every row overwrites the job columns, so the record keeps the values of the last row
			// of its group.
			newDto.setJobId(dto.getJobId());
			newDto.setSapR3Flg(dto.getSapR3Flg());
			newDto.setJobNameFlag(dto.getJobNameFlag());
			newDto.setResourceFlg(dto.getResourceFlg());
			newDto.setLongJobName(dto.getLongJobName());
			newDto.setResourceId(resId);
			newDto.setAmountUsed(amount);
			newDto.setLastUpdDate(dto.getLastUpdDate());
			newDto.setLastUpdTime(dto.getLastUpdTime());
			newDto.setSapDefId(dto.getSapDefId());
			jobId = dto.getJobId();
		}
		// add the last record
		if (size > 0) list.add(newDto);

		// Sort data related
		if (cond.getSortKeyList() != null && cond.getSortKeyList().size() > 0) {
			sortExpandJobList(list, cond);
		}

		// Paging uses the page count and page already in cond. The list holds one entry per job,
		// not one per service row.
		return new SearchResult(cond.getPageCount(), cond.getPage(), list);
	}

	/**
	 * Sort related
	 * @param sortList
	 * @param cond
	 */
	private void sortExpandJobList(List sortList, final Condition cond) {
		// Only the first sort field is used. Any other entries in the sort key list are ignored.
		final String sortField = cond.getSortKeyList().get(0).getField();
		final int sortType = cond.getSortKeyList().get(0).getSortType();
		
		// sorted using anonymous inner class comparison function
		Collections.sort(sortList, new Comparator<ExpandJobDefineDto>(){
			public int compare(final ExpandJobDefineDto obj1, final ExpandJobDefineDto obj2) {
				
				int result = 0;
				// sorted by Job ID
				if ("jobId".equals(sortField)) {
					String jobId1 = obj1.getJobId();
					String jobId2 = obj2.getJobId();
					
					// sort
					if (jobId1.compareTo(jobId2) < 0) {
						return (0 == sortType ? -1 : 1);
					} else if (jobId2.compareTo(jobId1) < 0) {
						return (0 == sortType ? 1 : -1);
					}
				}
				// SAP Job class referred to a field sorting
				if ("sapR3Flg".equals(sortField)) {
					String sapR3Flg1 = obj1.getSapR3Flg();
					String sapR3Flg2 = obj2.getSapR3Flg();
					
					// sort
					if (sapR3Flg1.compareTo(sapR3Flg2) < 0) {
						return (0 == sortType ? -1 : 1);
					} else if (sapR3Flg2.compareTo(sapR3Flg1) < 0) {
						return (0 == sortType ? 1 : -1);
					}
				}
				// long job name related to the field sort
				if ("longJobName".equals(sortField)) {
					String longJobName1 = obj1.getLongJobName();
					String longJobName2 = obj2.getLongJobName();
					
					// sort
					if (longJobName1.compareTo(longJobName2) < 0) {
						return (0 == sortType ? -1 : 1);
					} else if (longJobName2.compareTo(longJobName1) < 0) {
						return (0 == sortType ? 1 : -1);
					}
				}
				// resource ID reference to the field sort
				if ("resourceId".equals(sortField)) {
					String resourceId1 = obj1.getResourceId();
					String resourceId2 = obj2.getResourceId();
					
					// sort
					if (resourceId1.compareTo(resourceId2) < 0) {
						return (0 == sortType ? -1 : 1);
					} else if (resourceId2.compareTo(resourceId1) < 0) {
						return (0 == sortType ? 1 : -1);
					}
				}
				// amount used with reference to the field sort
				if ("amountUsed".equals(sortField)) {
					int amountUsed1 = obj1.getAmountUsed();
					int amountUsed2 = obj2.getAmountUsed();
					
					// compare numerically
					if (amountUsed1 < amountUsed2) {
						return (0 == sortType ? -1 : 1);
					} else if (amountUsed2 < amountUsed1) {
						return (0 == sortType ? 1 : -1);
					}
				}
				// Reached when the values are equal or the field name is not one handled above.
				// The list's stable sort then keeps the service order.
				return result;
			}
		});
	}
	
	/**
	 * Sort field setting of the search condition; currently does nothing.
	 * @param cond search condition
	 */
	private void setSortField( Condition cond ){
	}

	/**
	 * show job definition new window screen call
	 *
	 */
	public String referExpandJobNew() throws ServiceException {
		LogWriter.methodStart();
		try{
			// Resource Name drop-down get list of selectable
			referResourceName();
			//editMode
			editMode = MODE_CREATE;

			setSapDefFlg(SAPDEFFLG_TRUE);
			setAsteriskFlg(SAPDEFFLG_TRUE);

			// agent version saved before the
			String agentVer = jobDto.getAgentVer();
			// Convert the data to the new room that is displayed in detail
			jobDto = new ExpandJobDefineDto();
			// Agent version into rewrite
			jobDto.setAgentVer(agentVer);
			sapDefDto = new ExpandJobDefineDto();

			// Radio button to display whether to use
			setResourceUsed(false);

			if ("1".equals(getSapR3Fun()) || isSapBWPC()) {
				// radio button default SAP WORKER
				setUsedFlg("0");
			} else {
				// radio button default job name
				setUsedFlg("1");
			}
			// create SAP Job type SelectMenu data
			createSapJobTypeSelectMenuData();

			// Condition the key of the information set intended to query
			ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);

			// Settings for SAP Default ID
			ExpandJobDefineDto sapDefaultJobDto = jobService.referExpandJobNew(userInfo, cond);
			jobDto.setSapDefIdListR3(sapDefaultJobDto.getSapDefIdListR3());
			jobDto.setSapDefIdListEvt(sapDefaultJobDto.getSapDefIdListEvt());
			jobDto.setSapDefIdListPchain(sapDefaultJobDto.getSapDefIdListPchain());

			LogWriter.methodEnd();
			return EXPAND_JOB_DETAIL_MAIN;
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return EXPAND_JOB_DETAIL_MAIN;
		}catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return EXPAND_JOB_DETAIL_MAIN;
		}
	}

	/**
	 * display job definition details screen
	 *
	 */
	public String referExpandJob() throws ServiceException {
		LogWriter.methodStart();
		try{
			// Resource Name drop-down get list of selectable
			referResourceName();
			//editMode
			editMode = MODE_UPDATE;
			setAsteriskFlg(SAPDEFFLG_TRUE);

			
			// job ID passed from the list page
			String jobId = FacesUtils.getRequestParameter("paramJobId");
			// Without the list parameter, the job already held in jobDto is shown again. A new ID
			// from the list also resets the radio button to the standard function ("2").
			if (null == jobId) {
				jobId = jobDto.getJobId();
			} else {
				jobDto.setJobId(jobId);
				setUsedFlg("2");
			}

			// Save the agent version kept from the list
			String agentVer = jobDto.getAgentVer();
			// Condition the key of the information set intended to query for job definition information
			ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);
			key.setJobId(jobId);
			key.setJobType(JOB_TYPE);

			// Details for job definitions related information
			AbstractDto keyDto = cond.getKeyDto();
			AbstractDto columnDto = cond.getColumnDto();
			Condition condAll = new Condition(1, 0,
					columnDto, keyDto);

			ExpandJobDefineDto jobDetailDto = jobService.referExpandJob(userInfo,
					EXPAND_JOB_DETAIL, condAll);

			// job definition information can not be fetched
			if (jobDetailDto == null) {
				String [] param = {jobId};
				FacesUtils.addErrorMessage(ErrorMessage
						.getErrorMessage(10400004L, 1L,(Object[])param));
			} else {
				// job basic information setting
				jobDto = jobDetailDto;
				jobDto.setAgentVer(agentVer);
				// Setting context items
				if ("1".equals(jobDto.getResourceFlg())) {
					setResourceUsed(true);
				} else {
					setResourceUsed(false);
				}
				// standard function radio button
				if ("0".equals(jobDto.getSapR3Flg()) && "0".equals(jobDto.getJobNameFlag())) {
					setUsedFlg("2");
				}
				// SAP WORKER in the radio button options
				if (!("0".equals(jobDto.getSapR3Flg())) && "0".equals(jobDto.getJobNameFlag())) {
					setUsedFlg("0");
				}
				// JOB NAME radio button option in
				if ("0".equals(jobDto.getSapR3Flg()) && "1".equals(jobDto.getJobNameFlag())) {
					setUsedFlg("1");
				}

				// Job details of information related to R / 3 Set
				ExpandJobDefineDto key1 = (ExpandJobDefineDto) cond.getKeyDto();
				key1.setAgentName(agentName);
				key1.setMonitorId(monitorId);
				key1.setJobId(jobDto.getJobId());
				key1.setJobType(JOB_TYPE);
				key1.setSapR3Flg(jobDto.getSapR3Flg());
				key1.setJobNameFlag(jobDto.getJobNameFlag());
				key1.setResourceFlg(jobDto.getResourceFlg());

				// SAP details of information related to
				keyDto = cond.getKeyDto();
				columnDto = cond.getColumnDto();
				condAll = new Condition(1, 0, columnDto,
						keyDto);

				ExpandJobDefineDto jobDto1 = jobService.referExpandJob(userInfo,
						EXPAND_JOB_R3DETAIL, condAll);

				if (null != jobDto1) {
					jobDto.setR3JobFlag(jobDto1.getR3JobFlag());
					// SAP WORKER details
					jobDto.setR3Username(jobDto1.getR3Username());
					jobDto.setR3Password(jobDto1.getR3Password());
					jobDto.setDestName(jobDto1.getDestName());
					jobDto.setClientId(jobDto1.getClientId());
					jobDto.setLanguage(jobDto1.getLanguage());
					jobDto.setTargetServer(jobDto1.getTargetServer());
					jobDto.setTargetHost(jobDto1.getTargetHost());
					jobDto.setTimes(jobDto1.getTimes());
					jobDto.setInterval(jobDto1.getInterval());
					jobDto.setColumnsNum(jobDto1.getColumnsNum());
					jobDto.setCopies(jobDto1.getCopies());
					jobDto.setLinesNum(jobDto1.getLinesNum());
					jobDto.setTraceMode(jobDto1.getTraceMode());
					jobDto.setLogonRetryCount(jobDto1.getLogonRetryCount());
					jobDto.setLogonRetrySec(jobDto1.getLogonRetrySec());
					jobDto.setStartMode(jobDto1.getStartMode());
					jobDto.setAuditLevel(jobDto1.getAuditLevel());
					jobDto.setR3LongJobName(jobDto1.getR3LongJobName());
					jobDto.setWaitForTerm(jobDto1.getWaitForTerm());
					jobDto.setExtParm(jobDto1.getExtParm());
					jobDto.setDestIn(jobDto1.getDestIn());
					jobDto.setPrintImm(jobDto1.getPrintImm());
					jobDto.setRelease(jobDto1.getRelease());
					jobDto.setPriArcMode(jobDto1.getPriArcMode());
					jobDto.setShowPasswd(jobDto1.getShowPasswd());
					jobDto.setSapBanner(jobDto1.getSapBanner());
					jobDto.setBannerPage(jobDto1.getBannerPage());
					jobDto.setExpiration(jobDto1.getExpiration());
					jobDto.setPrintRecip(jobDto1.getPrintRecip());
					jobDto.setSapObject(jobDto1.getSapObject());
					jobDto.setObject(jobDto1.getObject());
					jobDto.setInfo(jobDto1.getInfo());
					jobDto.setSapJobType(jobDto1.getSapJobType());
					jobDto.setSapGetLog(jobDto1.getSapGetLog());
					jobDto.setJobClass(jobDto1.getJobClass());

					jobDto.setPlist(jobDto1.getPlist());
					jobDto.setPrtxt(jobDto1.getPrtxt());
					jobDto.setPrnew(jobDto1.getPrnew());
					jobDto.setPaart(jobDto1.getPaart());
					jobDto.setPrabt(jobDto1.getPrabt());
					jobDto.setPrdsn(jobDto1.getPrdsn());
					jobDto.setPriot(jobDto1.getPriot());
					jobDto.setPrunx(jobDto1.getPrunx());
					jobDto.setPtype(jobDto1.getPtype());
					jobDto.setFootl(jobDto1.getFootl());
					jobDto.setArctext(jobDto1.getArctext());
					jobDto.setSapEventid(jobDto1.getSapEventid());
					jobDto.setSapEventparm(jobDto1.getSapEventparm());
					jobDto.setPchainid(jobDto1.getPchainid());
					jobDto.setPchainWaitMaxTime(jobDto1.getPchainWaitMaxTime());
					jobDto.setPchainWaitInterval(jobDto1.getPchainWaitInterval());
					jobDto.setPchainWaitRetry(jobDto1.getPchainWaitRetry());
					jobDto.setCancel(jobDto1.getCancel());
					jobDto.setSapDefId(jobDto1.getSapDefId());
					jobDto.setLastUpdateDate(jobDto1.getLastUpdateDate());
					jobDto.setLastUpdateTime(jobDto1.getLastUpdateTime());

					jobDto = xbpVerSetting(jobDto);

					// get JOB STEP list from the above the conditions on
					ExpandJobDefineDto key3 = (ExpandJobDefineDto) condJobStep.getKeyDto();
					key3.setAgentName(agentName);
					key3.setMonitorId(monitorId);
					key3.setJobId(jobId);
					key3.setSapR3Flg(jobDto.getSapR3Flg());
					key3.setJobNameFlag(jobDto.getJobNameFlag());
					key3.setResourceFlg(jobDto.getResourceFlg());
					ArrayList<ExpandJobDTDto> r3JobStepList = jobService.referR3JobStepList(userInfo,
							EXPAND_JOB_R3STEP, condJobStep);
					// when the list is transferred to dto
					if (r3JobStepList != null && r3JobStepList.size() != 0) {
						jobDto.setJobStepDTList(r3JobStepList);
					}

					// SAP default definition of the job; empty or _NODEFLT means none
					String sapDefId = jobDto.getSapDefId();
					// An empty, null or "_NODEFLT" SAP default ID means the job has no SAP
					// default, so no default definition is read.
					if (sapDefId == null || "".equals(sapDefId) || "_NODEFLT".equals(sapDefId)){
						sapDefDto = new ExpandJobDefineDto();
						setSapDefFlg(SAPDEFFLG_TRUE);
					} else {
						setSapDefFlg(SAPDEFFLG_FALSE);
						// Job Details of information related to default SAP
						ExpandJobDefineDto sapDefDetailkey = (ExpandJobDefineDto) cond.getKeyDto();
						sapDefDetailkey.setAgentName(agentName);
						sapDefDetailkey.setMonitorId(monitorId);
						// The SAP default definition is read with its own ID placed in the job ID
						// key.
						sapDefDetailkey.setJobId(sapDefId);
						keyDto = cond.getKeyDto();
						columnDto = cond.getColumnDto();
						condAll = new Condition(1, 0, columnDto,
								keyDto);
						sapDefDto = jobService.referExpandJob(userInfo,SAP_DEFAULT_DETAIL, condAll);

						if (null != sapDefDto) {
							sapDefDto = xbpVerSetting(sapDefDto);
						}
					}
				}

				// create SAP Job type SelectMenu data
				createSapJobTypeSelectMenuData();

				// Condition the key of the information set intended to query
				ExpandJobDefineDto sapDefListkey = (ExpandJobDefineDto) cond.getKeyDto();
				sapDefListkey.setAgentName(agentName);
				sapDefListkey.setMonitorId(monitorId);
				keyDto = cond.getKeyDto();
				columnDto = cond.getColumnDto();
				condAll = new Condition(1, 0,
						columnDto, keyDto);

				// Settings for SAP Default ID
				ExpandJobDefineDto sapDefaultJobDto = jobService.referExpandJobNew(userInfo, condAll);
				jobDto.setSapDefIdListR3(sapDefaultJobDto.getSapDefIdListR3());
				jobDto.setSapDefIdListEvt(sapDefaultJobDto.getSapDefIdListEvt());
				jobDto.setSapDefIdListPchain(sapDefaultJobDto.getSapDefIdListPchain());

				// resource information list from the conditions
				ExpandJobDefineDto key2 = (ExpandJobDefineDto) condResource.getKeyDto();
				key2.setAgentName(agentName);
				key2.setMonitorId(monitorId);
				key2.setJobId(jobId);
				key2.setJobType(JOB_TYPE);
				key2.setSapR3Flg(jobDto.getSapR3Flg());
				key2.setJobNameFlag(jobDto.getJobNameFlag());
				key2.setResourceFlg(jobDto.getResourceFlg());
				ArrayList<ResourceDto> resourceDtoList = jobService.referResource(userInfo,
						EXPAND_JOB_RESOURCE, condResource);
				// transfer of resource information
				if (resourceDtoList != null && resourceDtoList.size() != 0) {
					// set the release type shown on screen for each resource
					int size = resourceDtoList.size();
					for (int i = 0; i < size; i++) {
						// Only the first byte of the release type is shown on screen, as its
						// decimal value.
						resourceDtoList.get(i).setScreenReleaseType(
								String.valueOf(resourceDtoList.get(i)
										.getReleaseType()[0]));
					}
					jobDto.setResourceDtoList(resourceDtoList);
				}

				// The snapshot is taken before the defaults below are filled in. A job without R/3
				// details therefore has those defaults compared as changes on update.
				oldJobDto = (ExpandJobDefineDto) jobDto.clone();

				// No R/3 detail row means the job never had SAP settings, so the screen starts
				// from these values. A value of -1 stands for "not set", as in
				// clearSapDefaultData.
				if (null == jobDto1) {
					jobDto.setLogonRetryCount(2);
					jobDto.setLogonRetrySec(10);
					jobDto.setTraceMode(-1);
					jobDto.setTimes(5);
					jobDto.setInterval(10);
					jobDto.setColumnsNum(-1);
					jobDto.setCopies(-1);
					jobDto.setLinesNum(-1);
					jobDto.setStartMode(-1);
					jobDto.setPchainWaitMaxTime(-1);
					jobDto.setPchainWaitInterval(10);
					jobDto.setPchainWaitRetry(5);
					jobDto.setXbpVer(XBP_VER1);
					setSapDefFlg(SAPDEFFLG_TRUE);
				}

				int majorVer = jobDto.getMajorVersion();
				int minorVer = jobDto.getMinorVersion();
				int releaseVer = jobDto.getReleaseVersion();
				// agents older than 7.2.3 use the legacy default values
				if (majorVer < 7 || (majorVer == 7 && (minorVer < 2 || (minorVer == 2 && releaseVer < 3)))) {
					// numeric items
					convertR3NumValue(0, -1);
					// flag items
					if (jobDto.getWaitForTerm() == null || jobDto.getWaitForTerm().isEmpty())
						jobDto.setWaitForTerm("N"); 
					// SAP banner page
					if (jobDto.getSapBanner() == null || jobDto.getSapBanner().isEmpty())
						jobDto.setSapBanner("N");
					// banner page
					if (jobDto.getBannerPage() == null || jobDto.getBannerPage().isEmpty())
						jobDto.setBannerPage("N");
				}
			}

			// Copy opens the loaded job as a new job. Clearing the ID and switching to create
			// makes the save register a new record.
			if(isCopyFlag()) {
				jobDto.setJobId("");
				editMode = MODE_CREATE;
			}

			LogWriter.methodEnd();
			tableid = "djob007";
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));

			// special characters conversion
			jobDto.setR3Username(StringUtils.toEscape(jobDto.getR3Username()));
			jobDto.setR3Password(StringUtils.toEscape(jobDto.getR3Password()));
			jobDto.setTargetServer(StringUtils.toEscape(jobDto.getTargetServer()));
			jobDto.setTargetHost(StringUtils.toEscape(jobDto.getTargetHost()));
			jobDto.setR3LongJobName(StringUtils.toEscape(jobDto.getR3LongJobName()));
			jobDto.setExtParm(StringUtils.toEscape(jobDto.getExtParm()));
			jobDto.setDestIn(StringUtils.toEscape(jobDto.getDestIn()));
			jobDto.setShowPasswd(StringUtils.toEscape(jobDto.getShowPasswd()));
			jobDto.setPrintRecip(StringUtils.toEscape(jobDto.getPrintRecip()));
			jobDto.setSapObject(StringUtils.toEscape(jobDto.getSapObject()));
			jobDto.setObject(StringUtils.toEscape(jobDto.getObject()));
			jobDto.setInfo(StringUtils.toEscape(jobDto.getInfo()));
			jobDto.setPlist(StringUtils.toEscape(jobDto.getPlist()));
			jobDto.setPrtxt(StringUtils.toEscape(jobDto.getPrtxt()));
			jobDto.setPrabt(StringUtils.toEscape(jobDto.getPrabt()));
			jobDto.setArctext(StringUtils.toEscape(jobDto.getArctext()));
			jobDto.setSapEventid(StringUtils.toEscape(jobDto.getSapEventid()));
			jobDto.setSapEventparm(StringUtils.toEscape(jobDto.getSapEventparm()));
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return "default";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return EXPAND_JOB_DETAIL_MAIN;
		}
		return EXPAND_JOB_DETAIL_MAIN;
	}

	/**
	 * Settings Resource Name drop-down list Item
	 *
	 * @throws ServiceException
	 */
	private void referResourceName() throws ServiceException {
		try {
			resourceIdNameItems = null;
			// resource search key
			ExpandJobDefineDto key = (ExpandJobDefineDto) condResource.getKeyDto();
			key.setAgentName(agentName);
			// get the list of resource information
			List<ResourceDto> resourceList = jobService.referResourceName(userInfo,
					EXPAND_RESOURCE, condResource);
			// drop-down list Item
			resourceIdNameItems = new SelectItem[resourceList.size() + 1];
			SelectItem si = null;
			// first an empty item, then one item per resource
			int i = 0;
			si = new SelectItem();
			si.setLabel("");
			si.setValue("");
			resourceIdNameItems[i++] = si;
			// resource ID, name and maximum usage of each resource
			StringBuffer strBuf = new StringBuffer();
			for (ResourceDto resource : resourceList) {
				si = new SelectItem();
				si.setLabel(resource.getResourceName() + "("
						+ resource.getResourceId() + ")");
				si.setValue(resource.getResourceId());
				resourceIdNameItems[i++] = si;
				// Each resource adds "ID,name,maximum;". For example, ID R1, name Disk and maximum
				// 5 give "R1,Disk,5;".
				strBuf.append(resource.getResourceId()).append(",").append(
						resource.getResourceName()).append(",").append(resource.getMaxAmountUsed())
						.append(SPLIT_SEMICON_STR);
			}
			maxResourceNumArr = strBuf.toString();
		} catch (ServiceException ex) {
			// drop-down list could not be created
			resourceIdNameItems = new SelectItem[0];
			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L, param, 0L, null);

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
	}

	/**
	 * resource maximum value refresh
	 *
	 * @return success：true error：false
	 */
	public boolean refreshMaxAmountUsed(ArrayList<ResourceDto> resourceList) {
		LogWriter.methodStart();
		try {
			// resource search key
			ExpandJobDefineDto key = (ExpandJobDefineDto) condResource.getKeyDto();
			key.setAgentName(agentName);
			// get the current list of resource information
			List<ResourceDto> newResourceList = jobService.referResourceName(userInfo,
					EXPAND_RESOURCE, condResource);
			// take over the current maximum usage of each resource ID
			for (ResourceDto resource : resourceList) {
				for (ResourceDto newResource : newResourceList) {
					if (newResource.getResourceId().equals(resource.getResourceId())) {
						resource.setMaxAmountUsed(newResource.getMaxAmountUsed());
						break;
					}
				}
			}
			LogWriter.methodEnd();
			return true;
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
		// false tells refreshResourceList to stop before replacing the job's lists.
		return false;
	}

	/**
	 * Refresh resources list
	 * Rebuilds the resource and JOB STEP lists of the job from the screen data.
	 *
	 */
	public void refreshResourceList() {
		LogWriter.methodStart();
		// ref MaxAmount information table data (resource ID, generate resource name information)
		try {
			referResourceName();
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}

		ArrayList<ResourceDto> resourceList = new ArrayList <ResourceDto>();
		ArrayList<ResourceDto> addResList = new ArrayList<ResourceDto>();
		ArrayList<ResourceDto> delResList = new ArrayList<ResourceDto>();
		ArrayList<ResourceDto> remainResList = new ArrayList<ResourceDto>();

		// resource data passed from the screen
		if (null != resourceArr && resourceArr.length() != 0) {
			// records separated by ";", columns by ","
			String[] resource = resourceArr.split(SPLIT_SEMICON_STR);
			// Data on the list after the change
			int newResSize = resource.length;

			/**
			 * Resource list processing
			 * 1) create: the entered list data is kept as it is
			 * 2) update: entries are compared with the original list and
			 *    marked as updated, deleted or added
			 */
			if (MODE_UPDATE.equals(getEditMode())) {
				if (oldJobDto.getResourceDtoList() != null) {
					int oldResSize = oldJobDto.getResourceDtoList().size();

					for (int i = 0; i < oldResSize; i++) {
						ResourceDto dto = new ResourceDto();
						// whether the original resource remains on screen
						boolean isRemain = false;
						// sequence
						String sequence = oldJobDto.getResourceDtoList().get(i).getSequence();
						// resource ID
						String resourceId = oldJobDto.getResourceDtoList().get(i).getResourceId();
						// the maximum use
						int maxAmountUsed = oldJobDto.getResourceDtoList().get(i).getMaxAmountUsed();
						// amount used
						int amountUsed = oldJobDto.getResourceDtoList().get(i).getAmountUsed();
						// Release Type
						byte[] releaseType = oldJobDto.getResourceDtoList().get(i).getReleaseType();
						// Resource Name
						String resourceName = oldJobDto.getResourceDtoList().get(i).getResourceName();
						// last update date
						String lastUpdDate = oldJobDto.getResourceDtoList().get(i).getLastUpdDate();
						// last update times
						String lastUpdTime = oldJobDto.getResourceDtoList().get(i).getLastUpdTime();
						// last update user ID
						String lastUpdUid = oldJobDto.getResourceDtoList().get(i).getLastUpdUid();

						for (int j = 0; j < newResSize; j++) {
							// resource ID, maximum use, actual usage, release type, sequence
							String[] rowData = resource[j].split(",");
							// same sequence as the original resource: update
							if (sequence.equals(rowData[4])) {
								dto.setOperateFlag(OPERATE_UPT);
								dto.setResourceId(rowData[0]);
								dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
								// an empty usage counts as zero
								try {
									dto.setAmountUsed(Integer.parseInt(rowData[2]));
								} catch (NumberFormatException e) {
									dto.setAmountUsed(0);
								}
								byte[] byteRelease = new byte[1];
								// set byte transformation setting
								byteRelease[0] = (byte)(Integer.parseInt(rowData[3]));
								dto.setReleaseType(byteRelease);
								dto.setSequence(rowData[4]);
								// setting Resource Name
								String [] resName = maxResourceNumArr.split(SPLIT_SEMICON_STR);
								for (String b : resName) {
									String [] rowResName = b.split(SPLIT_COMMA_STR);
									if (rowData[0].equals(rowResName[0])) {
										dto.setResourceName(rowResName[1]);
										break;
									}
								}
								// data update time setting
								dto.setLastUpdDate(lastUpdDate);
								dto.setLastUpdTime(lastUpdTime);
								dto.setLastUpdUid(lastUpdUid);
								remainResList.add(dto);
								isRemain = true;
								break;
							}
						}
						if (!isRemain) {
							// the original resource is no longer on screen: delete
							dto.setOperateFlag(OPERATE_DEL);
							dto.setResourceId(resourceId);
							dto.setMaxAmountUsed(maxAmountUsed);
							dto.setAmountUsed(amountUsed);
							dto.setReleaseType(releaseType);
							dto.setSequence(sequence);
							dto.setResourceName(resourceName);
							// data update time setting
							dto.setLastUpdDate(lastUpdDate);
							dto.setLastUpdTime(lastUpdTime);
							dto.setLastUpdUid(lastUpdUid);
							// Deleted resources are collected but not added to the displayed list
							// below.
							delResList.add(dto);
						}
					}
					for (int j = 0; j < newResSize; j++) {
						// resource ID, maximum use, actual usage, release type, sequence
						String[] rowData = resource[j].split(",");
						ResourceDto dto = new ResourceDto();
						if ("undefined".equals(rowData[4])) {
							// an undefined sequence means a newly added resource
							dto.setOperateFlag(OPERATE_ADD);
							dto.setResourceId(rowData[0]);
							dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));

							try {
								dto.setAmountUsed(Integer.parseInt(rowData[2]));
							} catch (NumberFormatException e) {
								dto.setAmountUsed(0);
							}
							byte[] byteRelease = new byte[1];
							// set byte transformation setting
							byteRelease[0] = (byte)(Integer.parseInt(rowData[3]));
							dto.setReleaseType(byteRelease);
							dto.setSequence(rowData[4]);
							// setting Resource Name
							String [] resName = maxResourceNumArr.split(SPLIT_SEMICON_STR);
							for (String b : resName) {
								String [] rowResName = b.split(SPLIT_COMMA_STR);
								if (rowData[0].equals(rowResName[0])) {
									dto.setResourceName(rowResName[1]);
									break;
								}
							}
							dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
							addResList.add(dto);
						}
					}
				} else
				// the original job has no resources
				{
					for (int j = 0; j < newResSize; j++) {
						// resource ID, maximum use, actual usage, release type, sequence
						String[] rowData = resource[j].split(",");
						ResourceDto dto = new ResourceDto();
						if ("undefined".equals(rowData[4])) {
							// an undefined sequence means a newly added resource
							dto.setOperateFlag(OPERATE_ADD);
							dto.setResourceId(rowData[0]);
							dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));

							try {
								dto.setAmountUsed(Integer.parseInt(rowData[2]));
							} catch (NumberFormatException e) {
								dto.setAmountUsed(0);
							}
							byte[] byteRelease = new byte[1];
							// set byte transformation setting
							byteRelease[0] = (byte)(Integer.parseInt(rowData[3]));
							dto.setReleaseType(byteRelease);
							// With no original resources in update mode, new rows keep "undefined"
							// as their sequence until they are saved.
							dto.setSequence("undefined");
							// setting Resource Name
							String [] resName = maxResourceNumArr.split(SPLIT_SEMICON_STR);
							for (String b : resName) {
								String [] rowResName = b.split(SPLIT_COMMA_STR);
								if (rowData[0].equals(rowResName[0])) {
									dto.setResourceName(rowResName[1]);
									break;
								}
							}
							dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
							addResList.add(dto);
						}
					}
				}
			} else {
				for (int j = 0; j < newResSize; j++) {
					// resource ID, maximum use, actual usage, release type, sequence
					String[] rowData = resource[j].split(",");
					ResourceDto dto = new ResourceDto();
					dto.setOperateFlag(OPERATE_ADD);
					dto.setResourceId(rowData[0]);
					dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));

					try {
						dto.setAmountUsed(Integer.parseInt(rowData[2]));
					} catch (NumberFormatException e) {
						dto.setAmountUsed(0);
					}
					byte[] byteRelease = new byte[1];
					// set byte transformation setting
					byteRelease[0] = (byte)(Integer.parseInt(rowData[3]));
					dto.setReleaseType(byteRelease);
					// In create mode, every row counts as new and is numbered by its position on
					// screen. Example: three rows get "1", "2", "3".
					dto.setSequence(Integer.toString(j+1));
					// setting Resource Name
					String [] resName = maxResourceNumArr.split(SPLIT_SEMICON_STR);
					for (String b : resName) {
						String [] rowResName = b.split(SPLIT_COMMA_STR);
						if (rowData[0].equals(rowResName[0])) {
							dto.setResourceName(rowResName[1]);
							break;
						}
					}
					dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
					addResList.add(dto);
				}
				// on create, sequences are numbered in list order
				int addResSize = addResList.size();
				for (int i = 0; i < addResSize; i++) {
					addResList.get(i).setSequence(Integer.toString(i+1));
				}
			}
		}

		// Here kept resources come before added ones, and the order is not sorted by ID as it is
		// in updateExpandJob.
		resourceList.addAll(remainResList);
		resourceList.addAll(addResList);

		if (!refreshMaxAmountUsed(resourceList)) {
			// When the maximum usage cannot be refreshed, neither the resource nor the job step
			// list is replaced.
			return ;
		}
		jobDto.setResourceDtoList(resourceList);

		// Gets the data to the JOB STEP (decomposing data sequence toward you)
		ArrayList<ExpandJobDTDto> jobStepList = new ArrayList<ExpandJobDTDto>();
		ArrayList<ExpandJobDTDto> addJobStepList = new ArrayList<ExpandJobDTDto>();

		if (null != jobStepArr && jobStepArr.length() != 0) {
			// records separated by ";", columns by ","
			String[] jobStep = jobStepArr.split(SPLIT_SEMICON_STR);

			/**
			 * JOB STEP list processing
			 * 1) create: the entered list data is kept as it is
			 * 2) update: existing steps are updated, new steps get new sequences
			 */
			if (MODE_UPDATE.equals(getEditMode())) {
				if (oldJobDto.getJobStepDTList() != null) {
					List<Integer> list = new ArrayList<Integer>();
					int jobSize = oldJobDto.getJobStepDTList().size();
					for(int i = 0; i < jobSize; i++){
						list.add(oldJobDto.getJobStepDTList().get(i).getSequence());
					}
					Collections.sort(list);
					// The highest original sequence plus 1 starts the numbering of new steps. An
					// empty original list makes this throw.
					int maxSize = list.size() - 1;
					int maxSequence = list.get(maxSize) + 1;

					// sequence, JOB STEP name
					for (String a : jobStep) {
						String[] rowData = a.split(SPLIT_COMMA_STR);
						ExpandJobDTDto dto = new ExpandJobDTDto();

						if("undefined".equals(rowData[0])){
							dto.setOperateFlag(OPERATE_ADD);
							dto.setSequence(maxSequence);
							dto.setJobStepDT(rowData[1]);
							dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
							addJobStepList.add(dto);
							maxSequence ++;
						} else {
							dto.setOperateFlag(OPERATE_UPT);
							dto.setSequence(Integer.parseInt(rowData[0]));
							dto.setJobStepDT(rowData[1]);
							addJobStepList.add(dto);
						}
					}
				} else { // the original job has no JOB STEPs
					// sequence, JOB STEP name
					int size = jobStep.length;
					for (int i = 0; i < size; i++) {
						String[] rowData = jobStep[i].split(SPLIT_COMMA_STR);
						ExpandJobDTDto dto = new ExpandJobDTDto();
						dto.setOperateFlag(OPERATE_ADD);
						dto.setSequence(i+1);
						dto.setJobStepDT(rowData[1]);
						dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
						addJobStepList.add(dto);
					}
				}
			} else {
				// sequence, JOB STEP name
				int size = jobStep.length;
				for (int i = 0; i < size; i++) {
					String[] rowData = jobStep[i].split(SPLIT_COMMA_STR);
					ExpandJobDTDto dto = new ExpandJobDTDto();
					dto.setOperateFlag(OPERATE_ADD);
					dto.setSequence(i+1);
					dto.setJobStepDT(rowData[1]);
					dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
					addJobStepList.add(dto);
				}
			}
		}
		jobStepList.addAll(addJobStepList);
		jobDto.setJobStepDTList(jobStepList);
		// The job step flag is ONE when the screen sent step data, and ZERO when it was null or
		// empty.
		if (!"".equals(jobStepArr) && jobStepArr != null) {
			jobDto.setJobStepDT(ONE);
		} else {
			jobDto.setJobStepDT(ZERO);
		}
		LogWriter.methodEnd();
	}

	/**
	 * Re-reads the job definition with its resources, R/3 details and JOB STEPs
	 *
	 * @param dto job information holding the job ID
	 * @return refreshed job information
	 * @throws ServiceException
	 */
	private ExpandJobDefineDto referExpandJobRefresh(ExpandJobDefineDto dto) throws ServiceException {
		referResourceName();
		ExpandJobDefineDto key1 = (ExpandJobDefineDto) cond.getKeyDto();
		key1.setAgentName(agentName);
		key1.setMonitorId(monitorId);
		key1.setJobId(dto.getJobId());
		key1.setJobType(JOB_TYPE);
		AbstractDto keyDto = cond.getKeyDto();
		AbstractDto columnDto = cond.getColumnDto();
		Condition condAll = new Condition(1, 0, columnDto, keyDto);
		// The job ID passed in is only used to build the key. The returned DTO replaces the
		// parameter and must not be null for the lines below.
		dto = jobService.referExpandJob(userInfo, EXPAND_JOB_DETAIL, condAll);

		// resource information
		ExpandJobDefineDto key2 = (ExpandJobDefineDto) condResource.getKeyDto();
		key2.setAgentName(agentName);
		key2.setMonitorId(monitorId);
		key2.setJobId(dto.getJobId());
		key2.setJobType(JOB_TYPE);
		key2.setSapR3Flg(dto.getSapR3Flg());
		key2.setJobNameFlag(dto.getJobNameFlag());
		key2.setResourceFlg(dto.getResourceFlg());
		ArrayList<ResourceDto> resourceDtoList = jobService.referResource(userInfo, EXPAND_JOB_RESOURCE, condResource);
		if (resourceDtoList != null && resourceDtoList.size() != 0) {
			int size = resourceDtoList.size();
			for (int i = 0; i < size; i++) {
				resourceDtoList.get(i).setScreenReleaseType(String.valueOf(resourceDtoList.get(i).getReleaseType()[0]));
			}
			dto.setResourceDtoList(resourceDtoList);
		}

		// R/3 details
		ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
		key.setAgentName(agentName);
		key.setMonitorId(monitorId);
		key.setJobId(dto.getJobId());
		key.setJobType(JOB_TYPE);
		key.setSapR3Flg(dto.getSapR3Flg());
		key.setJobNameFlag(dto.getJobNameFlag());
		key.setResourceFlg(dto.getResourceFlg());
		keyDto = cond.getKeyDto();
		columnDto = cond.getColumnDto();
		condAll = new Condition(1, 0, columnDto, keyDto);
		ExpandJobDefineDto jobDto1 = jobService.referExpandJob(userInfo, EXPAND_JOB_R3DETAIL, condAll);
		if (jobDto1 != null) {
			dto.setR3JobFlag(jobDto1.getR3JobFlag());
			dto.setR3Username(jobDto1.getR3Username());
			dto.setR3Password(jobDto1.getR3Password());
			dto.setDestName(jobDto1.getDestName());
			dto.setClientId(jobDto1.getClientId());
			dto.setLanguage(jobDto1.getLanguage());
			dto.setTargetServer(jobDto1.getTargetServer());
			dto.setTargetHost(jobDto1.getTargetHost());
			dto.setStartMode(jobDto1.getStartMode());
			dto.setAuditLevel(jobDto1.getAuditLevel());
			dto.setR3LongJobName(jobDto1.getR3LongJobName());
			dto.setWaitForTerm(jobDto1.getWaitForTerm());
			dto.setExtParm(jobDto1.getExtParm());
			dto.setTimes(jobDto1.getTimes());
			dto.setInterval(jobDto1.getInterval());
			dto.setColumnsNum(jobDto1.getColumnsNum());
			dto.setCopies(jobDto1.getCopies());
			dto.setLinesNum(jobDto1.getLinesNum());
			dto.setTraceMode(jobDto1.getTraceMode());
			// zero is shown as an empty field
			if (jobDto1.getTimes() == 0) {
				dto.setScreenTimes("");
			} else {
				dto.setScreenTimes(Integer.toString(jobDto1.getTimes()));
			}
			if (jobDto1.getInterval() == 0) {
				dto.setScreenInterval("");
			} else {
				dto.setScreenInterval(Integer.toString(jobDto1.getInterval()));
			}
			if (jobDto1.getColumnsNum() == 0) {
				dto.setScreenColumnsNum("");
			} else {
				dto.setScreenColumnsNum(Integer.toString(jobDto1.getColumnsNum()));
			}
			if (jobDto1.getCopies() == 0) {
				dto.setScreenCopies("");
			} else {
				dto.setScreenCopies(Integer.toString(jobDto1.getCopies()));
			}
			if (jobDto1.getLinesNum() == 0) {
				dto.setScreenLinesNum("");
			} else {
				dto.setScreenLinesNum(Integer.toString(jobDto1.getLinesNum()));
			}
			dto.setScreenTraceMode(Integer.toString(jobDto1.getTraceMode()));
			dto.setLogonRetryCount(jobDto1.getLogonRetryCount());
			dto.setLogonRetrySec(jobDto1.getLogonRetrySec());
			dto.setDestIn(jobDto1.getDestIn());
			dto.setPrintImm(jobDto1.getPrintImm());
			dto.setRelease(jobDto1.getRelease());
			dto.setPriArcMode(jobDto1.getPriArcMode());
			dto.setShowPasswd(jobDto1.getShowPasswd());
			dto.setSapBanner(jobDto1.getSapBanner());
			dto.setBannerPage(jobDto1.getBannerPage());
			dto.setExpiration(jobDto1.getExpiration());
			dto.setPrintRecip(jobDto1.getPrintRecip());
			dto.setSapObject(jobDto1.getSapObject());
			dto.setObject(jobDto1.getObject());
			dto.setInfo(jobDto1.getInfo());
			dto.setLastUpdateDate(jobDto1.getLastUpdateDate());
			dto.setLastUpdateTime(jobDto1.getLastUpdateTime());
		}

		// JOB STEP list
		ExpandJobDefineDto key3 = (ExpandJobDefineDto) condJobStep.getKeyDto();
		key3.setAgentName(agentName);
		key3.setMonitorId(monitorId);
		key3.setJobId(dto.getJobId());
		key3.setJobType(JOB_TYPE);
		key3.setSapR3Flg(dto.getSapR3Flg());
		key3.setJobNameFlag(dto.getJobNameFlag());
		key3.setResourceFlg(dto.getResourceFlg());
		ArrayList<ExpandJobDTDto> r3JobStepList = jobService.referR3JobStepList(userInfo, EXPAND_JOB_R3STEP,
				condJobStep);
		if (r3JobStepList != null && r3JobStepList.size() != 0) {
			dto.setJobStepDTList(r3JobStepList);
		}
		// The refreshed job becomes the original for the next update comparison.
		oldJobDto = (ExpandJobDefineDto) dto.clone();
		return dto;
	}

	/**
	 * Update job information
	 *
	 * @return Results navigation rules
	 */
	public String updateExpandJob() throws ServiceException {

		LogWriter.methodStart();
		try{
			// Resource Name drop-down get list of selectable
			referResourceName();

			// Resource Usage Flag set value
			if (isResourceUsed()) {
				jobDto.setResourceFlg(ONE);
			} else {
				jobDto.setResourceFlg(ZERO);
			}
			// Set SAP function usage JOB NAME function
			if (ZERO.equals(getUsedFlg())) {
				jobDto.setSapR3Flg(sapJobTypeSetting(jobDto));
				jobDto.setJobNameFlag(ZERO);
			} else if (ONE.equals(getUsedFlg())) {
				jobDto.setSapR3Flg(ZERO);
				jobDto.setJobNameFlag(ONE);
			} else {
				jobDto.setSapR3Flg(ZERO);
				jobDto.setJobNameFlag(ZERO);
			}

			// The SAP job type is recalculated only when the SAP function is present and the
			// "SAPR3" long job option is chosen.
			if ("1".equals(getSapR3Fun()) && "SAPR3".equals(getLongJobFlg())){
				jobDto.setSapJobType(sapJobTypeSetting(jobDto));
			}

			// Resources lid information transfer to the dto
			ArrayList<ResourceDto> resourceList = new ArrayList<ResourceDto>();
			ArrayList<ResourceDto> addResList = new ArrayList<ResourceDto>();
			ArrayList<ResourceDto> delResList = new ArrayList<ResourceDto>();
			ArrayList<ResourceDto> remainResList = new ArrayList<ResourceDto>();
			// With the resource flag off, the screen data is dropped so that no resource rows are
			// built. Original resources are then not marked for deletion either.
			if("0".equals(jobDto.getResourceFlg())) {
				resourceArr = null;
			}
			if (null != resourceArr && resourceArr.length() != 0) {
				// records separated by ";", columns by ","
				String[] resource = resourceArr.split(SPLIT_SEMICON_STR);
				int newResSize = resource.length;

				/**
				 * Resource list processing
				 * 1) create: the entered list data is kept as it is
				 * 2) update: entries are compared with the original list and
				 *    marked as updated, deleted or added
				 */
				if(MODE_UPDATE.equals(getEditMode())) {
					if (oldJobDto.getResourceDtoList() != null){
						int oldResSize = oldJobDto.getResourceDtoList().size();
						for(int i = 0; i < oldResSize; i++){
							ResourceDto olddto = new ResourceDto();
							olddto=oldJobDto.getResourceDtoList().get(i);
							ResourceDto dto = new ResourceDto();
							// whether the original resource remains on screen
							boolean isRemain = false;
							// sequence
							String sequence = olddto.getSequence();
							// resource ID
							String resourceId = olddto.getResourceId();
							// the maximum use
							int maxAmountUsed = olddto.getMaxAmountUsed();
							// amount used
							int amountUsed = olddto.getAmountUsed();
							// Release Type
							byte[] releaseType = olddto.getReleaseType();
							// Resource Name
							String resourceName = olddto.getResourceName();
							// last update date
							String lastUpdDate = olddto.getLastUpdDate();
							// last update times
							String lastUpdTime = olddto.getLastUpdTime();
							// last update user ID
							String lastUpdUid = olddto.getLastUpdUid();
							// An original resource counts as kept when some screen row has its
							// sequence in column 4. The first match wins, and an original with no
							// matching row is marked for deletion.
							for(int j = 0; j < newResSize; j++) {
								// resource ID, maximum use, actual usage, release type, sequence
								String[] rowData = resource[j].split(SPLIT_COMMA_STR);
								// same sequence as the original resource: update
								if (sequence.equals(rowData[4])) {
									dto.setOperateFlag(OPERATE_UPT);
									dto.setResourceId(rowData[0]);
									dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
									// An empty usage column throws NumberFormatException here. It
									// falls through to the general error message, unlike
									// refreshResourceList, which treats it as 0.
									dto.setAmountUsed(Integer.parseInt(rowData[2]));
									byte[] byteRelease = new byte[1];
									// set byte transformation setting
									byteRelease[0] = (byte)(Integer.parseInt(rowData[3]));
									dto.setReleaseType(byteRelease);
									dto.setSequence(rowData[4]);
									// setting Resource Name
									String [] resName = maxResourceNumArr.split(SPLIT_SEMICON_STR);
									for (String b : resName) {
										String [] rowResName = b.split(SPLIT_COMMA_STR);
										if (rowData[0].equals(rowResName[0])) {
											dto.setResourceName(rowResName[1]);
											break;
										}
									}
									// data update time setting
									dto.setLastUpdDate(lastUpdDate);
									dto.setLastUpdTime(lastUpdTime);
									dto.setLastUpdUid(lastUpdUid);
									remainResList.add(dto);
									isRemain = true;
									break;
								}
							}
							if (!isRemain) {
								// the original resource is no longer on screen: delete
								dto.setOperateFlag(OPERATE_DEL);
								dto.setResourceId(resourceId);
								dto.setMaxAmountUsed(maxAmountUsed);
								dto.setAmountUsed(amountUsed);
								dto.setReleaseType(releaseType);
								dto.setSequence(sequence);
								dto.setResourceName(resourceName);
								// data update time setting
								dto.setLastUpdDate(lastUpdDate);
								dto.setLastUpdTime(lastUpdTime);
								dto.setLastUpdUid(lastUpdUid);
								delResList.add(dto);
							}
						}
						for (int j = 0; j < newResSize; j++) {
							// resource ID, maximum use, actual usage, release type, sequence
							String[] rowData = resource[j].split(SPLIT_COMMA_STR);
							ResourceDto dto = new ResourceDto();
							// A sequence of "undefined" marks a row added on screen since the job
							// was loaded.
							if ("undefined".equals(rowData[4])) {
								// an undefined sequence means a newly added resource
								dto.setOperateFlag(OPERATE_ADD);
								dto.setResourceId(rowData[0]);
								dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
								dto.setAmountUsed(Integer.parseInt(rowData[2]));
								byte[] byteRelease = new byte[1];
								// set byte transformation setting
								byteRelease[0] = (byte)(Integer.parseInt(rowData[3]));
								dto.setReleaseType(byteRelease);
								dto.setSequence(rowData[4]);
								// setting Resource Name
								String [] resName = maxResourceNumArr.split(SPLIT_SEMICON_STR);
								for (String b : resName) {
									String [] rowResName = b.split(SPLIT_COMMA_STR);
									if (rowData[0].equals(rowResName[0])) {
										dto.setResourceName(rowResName[1]);
										break;
									}
								}
								dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
								addResList.add(dto);
							}
						}

						int addResSize = addResList.size();
						// Reset "count",when create new resource
						count = 1;
						for (int i = 0; i < addResSize; i++) {
							ResourceDto resDto = addResList.get(i);
							// Each added resource takes the lowest sequence not held by a
							// remaining resource. This matters for the timestamp match below, even
							// though the list is renumbered afterwards.
							String sequnceTemp = searchSeq(remainResList);
							resDto.setSequence(sequnceTemp);

							// If an added resource gets the same sequence and ID as an original
							// row, it inherits that row's last-update date and time.
							for (int j = 0; j < oldResSize; j++) {
								ResourceDto oldResDto = oldJobDto.getResourceDtoList().get(j);
								if (resDto.getSequence().equals(oldResDto.getSequence()) && 
										resDto.getResourceId().equals(oldResDto.getResourceId())) {
									resDto.setLastUpdDate(oldResDto.getLastUpdDate());
									resDto.setLastUpdTime(oldResDto.getLastUpdTime());
								}
							}
						}
					} else
					// the original job has no resources
					{
						for (int j = 0; j < newResSize; j++) {
							// resource ID, maximum use, actual usage, release type, sequence
							String[] rowData = resource[j].split(SPLIT_COMMA_STR);
							ResourceDto dto = new ResourceDto();
							if ("undefined".equals(rowData[4])) {
								// an undefined sequence means a newly added resource
								dto.setOperateFlag(OPERATE_ADD);
								dto.setResourceId(rowData[0]);
								dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
								dto.setAmountUsed(Integer.parseInt(rowData[2]));
								byte[] byteRelease = new byte[1];
								// set byte transformation setting
								byteRelease[0] = (byte)(Integer.parseInt(rowData[3]));
								dto.setReleaseType(byteRelease);
								// This sequence is temporary. The renumbering after the sort
								// replaces it.
								dto.setSequence(Integer.toString(j+1));
								// setting Resource Name
								String [] resName = maxResourceNumArr.split(SPLIT_SEMICON_STR);
								for (String b : resName) {
									String [] rowResName = b.split(SPLIT_COMMA_STR);
									if (rowData[0].equals(rowResName[0])) {
										dto.setResourceName(rowResName[1]);
										break;
									}
								}
								dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
								addResList.add(dto);
							}
						}
					}
				} else {
					for (int j = 0; j < newResSize; j++) {
						// resource ID, maximum use, actual usage, release type, sequence
						String[] rowData = resource[j].split(SPLIT_COMMA_STR);
						ResourceDto dto = new ResourceDto();
						dto.setOperateFlag(OPERATE_ADD);
						dto.setResourceId(rowData[0]);
						dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
						dto.setAmountUsed(Integer.parseInt(rowData[2]));
						byte[] byteRelease = new byte[1];
						// set byte transformation setting
						byteRelease[0] = (byte)(Integer.parseInt(rowData[3]));
						dto.setReleaseType(byteRelease);
						dto.setSequence(Integer.toString(j+1));
						// setting Resource Name
						String [] resName = maxResourceNumArr.split(SPLIT_SEMICON_STR);
						for (String b : resName) {
							String [] rowResName = b.split(SPLIT_COMMA_STR);
							if (rowData[0].equals(rowResName[0])) {
								dto.setResourceName(rowResName[1]);
								break;
							}
						}
						dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
						addResList.add(dto);
					}
					// on create, sequences are numbered in list order
					int addResSize = addResList.size();
					for (int i = 0; i < addResSize; i++) {
						addResList.get(i).setSequence(Integer.toString(i+1));
					}
				}
			}

			// Added rows come before remaining rows here, but the sort by resource ID that follows
			// decides the final order.
			resourceList.addAll(addResList);
			resourceList.addAll(remainResList);
			// sorted by resource ID
			if (1 < resourceList.size()) {
				Collections.sort(resourceList, new Comparator<ResourceDto>() {
					public int compare(ResourceDto o1, ResourceDto o2) {
						String resourceId1 = o1.getResourceId();
						String resourceId2 = o2.getResourceId();
						if (resourceId1.compareTo(resourceId2) < 0) {
							return -1;
						} else if (0 < resourceId1.compareTo(resourceId2)) {
							return 1;
						}
						return 0;
					}
				});
			}
			int resourceListSize = resourceList.size();
			// Example: IDs C, A, B are stored as A=1, B=2, C=3.
			for(int i = 0; i < resourceListSize; i++){
				resourceList.get(i).setSequence(Integer.toString(i+1));
			}


			jobDto.setResourceDtoList(resourceList);

			// Gets the data to the JOB STEP (decomposing data sequence toward you)
			ArrayList<ExpandJobDTDto> jobStepList = new ArrayList<ExpandJobDTDto>();
			ArrayList<ExpandJobDTDto> addJobStepList = new ArrayList<ExpandJobDTDto>();

			// JOB STEPs are not used without the SAP function
			if ("0".equals(getSapR3Fun())){
				jobStepArr = null;
			}

			if (null != jobStepArr && jobStepArr.length() != 0) {
				// records separated by ";", columns by ","
				String[] jobStep = jobStepArr.split(SPLIT_SEMICON_STR);

				/**
				 * JOB STEP list processing
				 * 1) create: the entered list data is kept as it is
				 * 2) update: existing steps are updated, new steps get new sequences
				 */
				if (MODE_UPDATE.equals(getEditMode())) {
					if (oldJobDto.getJobStepDTList() != null){
						List<Integer> list = new ArrayList<Integer>();
						int jobSize = oldJobDto.getJobStepDTList().size();
						for(int i = 0; i < jobSize; i++){
							list.add(Integer.valueOf(oldJobDto.getJobStepDTList().get(i).getSequence()));
						}
						// New steps are numbered after the highest original sequence. Example:
						// originals 1, 2, 5 give new steps 6 and 7.
						Collections.sort(list);
						// This assumes the original step list is not empty. An empty list makes
						// list.get(-1) throw.
						int maxSize = list.size() - 1;
						int maxSequence = list.get(maxSize) + 1;

						// sequence, JOB STEP name
						for (String a : jobStep) {
							String[] rowData = a.split(SPLIT_COMMA_STR);
							ExpandJobDTDto dto = new ExpandJobDTDto();

							if(!"undefined".equals(rowData[0])){
								dto.setOperateFlag(OPERATE_UPT);
								dto.setSequence(Integer.parseInt(rowData[0]));
								dto.setJobStepDT(rowData[1]);
								dto.setLastUpdDate(oldJobDto.getLastUpdDate());
								dto.setLastUpdTime(oldJobDto.getLastUpdTime());
								// An updated step takes the timestamps of the original step with
								// the same sequence. If none matches, it keeps the job-level
								// timestamps set just above.
								for (ExpandJobDTDto oldDTDto: oldJobDto.getJobStepDTList()) {
									if (oldDTDto.getSequence() == dto.getSequence()) 
									{
										dto.setLastUpdDate(oldDTDto.getLastUpdDate());
										dto.setLastUpdTime(oldDTDto.getLastUpdTime());
										break;
									}
								}
								addJobStepList.add(dto);
							} else {
								dto.setOperateFlag(OPERATE_ADD);
								dto.setSequence(maxSequence);
								dto.setJobStepDT(rowData[1]);
								dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
								addJobStepList.add(dto);
								maxSequence ++;
							}
						}
					} else  // the original job has no JOB STEPs
					{
						// sequence, JOB STEP name
						int size = jobStep.length;
						for (int i = 0; i < size; i++) {
							String[] rowData = jobStep[i].split(SPLIT_COMMA_STR);
							ExpandJobDTDto dto = new ExpandJobDTDto();
							dto.setOperateFlag(OPERATE_ADD);
							dto.setSequence(i+1);
							dto.setJobStepDT(rowData[1]);
							dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
							addJobStepList.add(dto);
						}
					}
				} else {
					// sequence, JOB STEP name
					int size = jobStep.length;
					for (int i = 0; i < size; i++) {
						String[] rowData = jobStep[i].split(SPLIT_COMMA_STR);
						ExpandJobDTDto dto = new ExpandJobDTDto();
						dto.setOperateFlag(OPERATE_ADD);
						dto.setSequence(i+1);
						dto.setJobStepDT(rowData[1]);
						dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
						addJobStepList.add(dto);
					}
				}
			}

			jobStepList.addAll(addJobStepList);
			// renumber the JOB STEP sequences
			int seq1 = 1;
			for(ExpandJobDTDto templist : jobStepList){
				templist.setSequence(seq1++);
			}

			jobDto.setJobStepDTList(jobStepList);
			if (!"".equals(jobStepArr) && jobStepArr != null) {
				jobDto.setJobStepDT(ONE);
			} else {
				jobDto.setJobStepDT(ZERO);
			}
			// Cleared so that a later save does not resubmit the same step data.
			jobStepArr = null;

			// R/3 job flag after saving. Without the SAP function and without BW process chains,
			// it is always 3. In update mode with "SAPR3" chosen, a flag of 1 stays 1 and anything
			// else becomes 0. Without "SAPR3", 1 becomes 2 and anything else becomes 3. On create,
			// "SAPR3" gives 0 and everything else gives 3.
			if(MODE_UPDATE.equals(getEditMode())) {
				// don't register when there is no feature to monitor Object SAP
				if (!"1".equals(getSapR3Fun()) && !isSapBWPC()){
					jobDto.setR3JobFlag(3);
				} else {
					if("SAPR3".equals(getLongJobFlg())){
						if (jobDto.getR3JobFlag() == 1) {
							jobDto.setR3JobFlag(1);
						} else {
							jobDto.setR3JobFlag(0);
						}
					} else {
						if (jobDto.getR3JobFlag() == 1) {
							jobDto.setR3JobFlag(2);
							// When the flag becomes 2, the SAP job type is recalculated for the
							// current xBP version.
							jobDto.setSapJobType(sapJobTypeSetting(jobDto));
						} else {
							jobDto.setR3JobFlag(3);
						}
					}
				}
			} else {
				if (!"1".equals(getSapR3Fun()) && !isSapBWPC()){
					jobDto.setR3JobFlag(3);
				} else if("SAPR3".equals(getLongJobFlg())){
					jobDto.setR3JobFlag(0);
				} else {
					jobDto.setR3JobFlag(3);
				}
			}

			// last update information
			jobDto.setLastUpdateUid(getUserInfo().getUserDetail().getUserId());
			jobDto.setAgentName(agentName);
			jobDto.setMonitorId(monitorId);

			// Edit mode is a new branch
			try {
				// The update passes the snapshot taken when the job was loaded together with the
				// edited job. oldJobDto must therefore still hold the version that was loaded.
				if(MODE_UPDATE.equals(getEditMode())) {
					jobService.updateExpandJob(userInfo, oldJobDto, jobDto);
					String msg = ErrorMessage.getMessage(10400022L);
					FacesUtils.setRequest("RESULT_MESSAGE", msg);
				} else {
					ExpandJobDefineDto registJobDto = null;
					jobService.registExpandJob(userInfo,registJobDto, jobDto);
					String msg = ErrorMessage.getMessage(10400021L);
					FacesUtils.setRequest("RESULT_MESSAGE", msg);
				}
			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
				return "default";
			}
			// After a successful create, further saves on this screen run as updates.
			editMode = MODE_UPDATE;
			// re-read the saved job so the next update compares against the stored version
			referExpandJobRefresh(jobDto);
			LogWriter.methodEnd();
		} catch (ServiceException e) {
			LogWriter.exception(e);
			FacesUtils.addErrorMessage(e.getMessage());
			return "default";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return "default";
		}
		return "default";
	}

	/**
	 * a new sequnce 
	 * @param list
	 * @return first sequence from count up to 10 that is not in the list, or null
	 */
	private String searchSeq(ArrayList<ResourceDto> list) {
		// The search starts at count, not at 1. Successive calls in one update therefore hand out
		// increasing, distinct sequences. Only 1 to 10 are tried, and null comes back when all of
		// them are taken.
		String returnValue = null;
		// Example: remaining sequences "1" and "3" with count = 1. The first call returns "2" and
		// sets count to 3. The next call skips 3 and returns "4".
		for(int i = count; i < 11; i++) {
			if(isNotInRemain(i, list)) {
				count = i + 1;
				returnValue = Integer.toString(i);
				break;
			}
		}
		return returnValue;
	}


	/**
	 * whether the sequence is not in the list
	 * @param num
	 * @return
	 */
	private boolean isNotInRemain(int num, ArrayList<ResourceDto> list){
		int size = list.size();
		for(int j = 0; j < size; j++) {
			if(list.get(j).getSequence().equals(Integer.toString(num))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Delete job information
	 *
	 * @return
	 */
	public String deleteExpandJob() throws ServiceException {
		LogWriter.methodStart();
		try{
			// last update date and time shown on the list page
			// last update date
			String lastUpdDate = "";
			String paraName = "";
			// The last-update date and time come from the list page's toolbar form. They replace
			// the values read from the database before the delete.
			paraName = "jobListToolbarForm:lastUpdDate_Main";
			lastUpdDate = FacesUtils.getRequestParameter(paraName);
			// Update Time Last
			String lastUpdTime = "";
			paraName = "jobListToolbarForm:lastUpdTime_Main";
			lastUpdTime = FacesUtils.getRequestParameter(paraName);

			// key of the job to delete
			ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);
			key.setJobId(getJobIdHid());
			key.setJobType(JOB_TYPE);

			AbstractDto keyDto = cond.getKeyDto();
			AbstractDto columnDto = cond.getColumnDto();
			Condition condAll = new Condition(1, 0,
					columnDto, keyDto);
			try {
				tableid = "djob007";
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));
				// Job details of information related to
				jobDto = jobService.referExpandJob(userInfo, EXPAND_JOB_DETAIL,
						condAll);

				// job information does not exist
				if (jobDto == null) {
					String [] param = {getJobIdHid()};
					// A job that no longer exists ends in the same error message as other service
					// failures, and the list is not searched again.
					throw new ServiceException(10400004L, 1L, param, 0L, null);
				}
				// DELETE Job
				ExpandJobDefineDto newJobDto = null;
				jobDto.setAgentName(agentName);
				jobDto.setMonitorId(monitorId);
				jobDto.setAgentVer(getAgentVerHid());
				jobDto.setLastUpdDate(lastUpdDate);
				jobDto.setLastUpdTime(lastUpdTime);
				jobService.deleteExpandJob(userInfo, jobDto,newJobDto);
				String msg = ErrorMessage.getMessage(10400023L);
				FacesUtils.setRequest("RESULT_MESSAGE", msg);
			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
				return "default";
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return "default";
		}
		LogWriter.methodEnd();
		// search again
		return referExpandJobList();
	}

	/**
	 * Show SAP Default list screen
	 */
	public String referSapDefaultList(){
		LogWriter.methodStart();
		try {
			// get agent no
			int agentNo = agentInfoDao.referAgentNo(agentName);

			// Query monitor to flag
			MonitorOptionFlagDto key = (MonitorOptionFlagDto) condMonitor
			.getKeyDto();
			key.setAgentName(agentName);
			key.setAgentNo(agentNo);
			key.setMonitorID(monitorId);
			jobMonitorDto = jobService.referSapR3Fun(userInfo, EXPAND_JOB_SAPR3, condMonitor);

			// set SAP function
			setSapR3Fun(jobMonitorDto.getOptionFlag().substring(1, 2));
			// whether the BW process chain function is available
			setSapBWPC(jobMonitorDto.selectOptionFlag(SAP_BWPC_INDEX));
			// Unlike the job list, only the SAP function flag is checked here. BW process chains
			// alone lead to the job name default.
			if("1".equals(getSapR3Fun())) {
				// initialize with use sap function
				setUsedFlg("0");
			} else {
				// initialize with use job name function.
				setUsedFlg("1");
			}
			// The SAP default list uses its own column settings table.
			tableid = "sapd001";
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return EXPAND_JOB_LIST;
		}

		try {
			if ("0".equals(initFlag)) {
				cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
				setJobId("");
			}

			// Condition the key of the information set intended to query
			ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);
			// sorted by key value
			ArrayList<SortField> sortKeyList = cond.getSortKeyList();
			sortKeyList.clear();
			SortField agentSort = new SortField(this.sortKey, this.sortType);
			sortKeyList.add(agentSort);
			cond.setSortKeyList(sortKeyList);
			cond.getKeyDto().setAgentName(agentName);

			// Job related information list connection request process
			List<AbstractDto> list = jobService.referSapDefaultList(userInfo,
					SAP_DEFAULT_SEARCH, cond);

			// When the number of search results is 0
			if (list == null || list.size() == 0) {
				FacesUtils.addErrorMessage(FacesUtils
						.getMessageResource("ERR_CD_00000006"));
			}

			searchResult = new SearchResult(cond.getPageCount(), cond.getPage(),
					list);
			// Set the current page of the exhibition
			cond.setPage(searchResult.getNowPage());

			if (!("0".equals(initFlag))) {
				cond.setPageCount(searchResult.getPageCount());
			}
		} catch (ServiceException e) {
			searchResult = new SearchResult(0);
			if (e.getErrorCode() == ERRORCODE) {
				e = new ServiceException(ErrorMessage.getMessage(6));
			}
			FacesUtils.addErrorMessage(e.getMessage());
			return SAP_DEFAULT_LIST;
		} catch (Exception e) {
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L,
							1L));
			return SAP_DEFAULT_LIST;
		}

		LogWriter.methodEnd();
		return SAP_DEFAULT_LIST;
	}

	/**
	 * Deletes the selected SAP default definition
	 */
	public String deleteSapDefault() throws ServiceException {
		LogWriter.methodStart();
		try{
			// key of the SAP default definition to delete
			ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
			// The delete key is narrowed to the job ID alone.
			key.getPkNameList().clear();
			key.getPkNameList().add("jobId");
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);
			key.setJobId(getJobIdHid());

			AbstractDto keyDto = cond.getKeyDto();
			AbstractDto columnDto = cond.getColumnDto();
			Condition condAll = new Condition(1, 0,
					columnDto, keyDto);
			try {
				tableid = "sapd001";
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));
				// Job details of information related to
				jobDto = jobService.referSapDefault(userInfo, SAP_DEFAULT_DETAIL,
						condAll);

				// job information does not exist
				if (jobDto == null) {
					String [] param = {getJobIdHid()};
					throw new ServiceException(10400004L, 1L, param, 0L, null);
				}
				// DELETE Job
				ExpandJobDefineDto newJobDto = null;
				jobDto.getPkNameList().clear();
				jobDto.getPkNameList().add("jobId");
				jobDto.setAgentName(agentName);
				jobDto.setMonitorId(monitorId);
				// The timestamps bound from the SAP default list screen are used for the delete,
				// not the values just read.
				jobDto.setLastUpdateDate(lastUpdDateD);
				jobDto.setLastUpdateTime(lastUpdTimeD);
				jobService.deleteSapDefault(userInfo, jobDto,newJobDto);
				String msg = ErrorMessage.getMessage(10400023L);
				FacesUtils.setRequest("RESULT_MESSAGE", msg);
			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
				return "default";
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			LogWriter.methodEnd();
			return "default";
		}
		LogWriter.methodEnd();
		// search again
		return referSapDefaultList();
	}

	/**
	 * show job definition new window screen call from sap default list screen
	 *
	 */
	public String referSapDetailNew() throws ServiceException {
		LogWriter.methodStart();
		try {
			editMode = MODE_CREATE;
			setSapDefFlg(SAPDEFFLG_TRUE);
			setAsteriskFlg(SAPDEFFLG_FALSE);
			// initialize JOB Info Head
			jobDto = new ExpandJobDefineDto(); 
			// Condition the key of the information set intended to query
			ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);
			// Settings for SAP Default ID
			jobDto = jobService.referSapDetailNew(userInfo, cond);
			createSapJobTypeSelectMenuData();
			// An empty list of free SAP default IDs means no new default can be chosen, so message
			// 83 is shown.
			if (null != jobDto.getSapDefIdNoList()){
				int sapDefListSize = jobDto.getSapDefIdNoList().size();
				// no free SAP Default ID left
				if (sapDefListSize == 0) {
					String msg = ErrorMessage.getMessage(83L);
					FacesUtils.setRequest("RESULT_MESSAGE",msg);
				}
			}

			LogWriter.methodEnd();
			return SAP_DEFAULT_DETAIL_MAIN;
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return SAP_DEFAULT_DETAIL_MAIN;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return SAP_DEFAULT_DETAIL_MAIN;
		}
	}

	/**
	 * Show SAP default screen, used when redisplaying
	 */
	public String referSapDetail() throws ServiceException {
		LogWriter.methodStart();
		try {
			editMode = MODE_UPDATE;
			setSapDefFlg(SAPDEFFLG_TRUE);
			setAsteriskFlg(SAPDEFFLG_FALSE);
			// get job detail information
			String jobId = FacesUtils.getRequestParameter("paramJobId");
			if (null == jobId) {
				jobId = jobDto.getJobId();
			} else {
				jobDto.setJobId(jobId);
			}

			// Condition the key of the information set intended to query the job definition information
			ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);
			key.setJobId(jobId);

			// SAP get job detail information
			AbstractDto keyDto = cond.getKeyDto();
			AbstractDto columnDto = cond.getColumnDto();
			Condition condAll = new Condition(1, 0,
					columnDto, keyDto);
			ExpandJobDefineDto sapJobDetailDto = jobService.referExpandJob(userInfo, SAP_DEFAULT_DETAIL,
					condAll);

			// job information does not exist
			if (sapJobDetailDto == null) {
				String [] param = {jobId};
				FacesUtils.addErrorMessage(ErrorMessage
						.getErrorMessage(10400004L, 1L,(Object[])param));
			} else {
				jobDto = sapJobDetailDto;
				ArrayList<SelectItem> selectSapDefIdList = new ArrayList<SelectItem>();
				SelectItem item = new SelectItem();
				item.setValue(jobDto.getJobId());
				// The drop-down label is the three characters at positions 5 to 7 of the ID. The
				// ID must therefore be at least 8 characters long.
				item.setLabel(jobDto.getJobId().substring(5, 8));
				selectSapDefIdList.add(item);
				jobDto.setSapDefIdNoList(selectSapDefIdList);
				createSapJobTypeSelectMenuData();
				jobDto = xbpVerSetting(jobDto);
				// Condition key of expand job information to be queried for existence
				key = (ExpandJobDefineDto) cond.getKeyDto();
				key.setAgentName(agentName);
				key.setMonitorId(monitorId);
				key.setJobId(jobId);

				// expand jobs referring to this SAP default
				keyDto = cond.getKeyDto();
				columnDto = cond.getColumnDto();
				condAll = new Condition(1, 0, columnDto,
						keyDto);
				// Counts the expand jobs that refer to this default. The screen uses this flag to
				// know whether the default is in use.
				ExpandJobDefineDto exJobDto = jobService.referExpandJob(userInfo,
						SAP_DEFAULT_CHECK, condAll);
				setSapDefRelationFlag(exJobDto.getJobExistCount() > 0);
				// SAP defaults carry no steps or resources. Empty lists keep the update comparison
				// free of stale entries from earlier jobs.
				jobDto.setJobStepDTList(new ArrayList<ExpandJobDTDto>());
				jobDto.setResourceDtoList(new ArrayList<ResourceDto>());
				// job raw information storage
				oldJobDto = (ExpandJobDefineDto) jobDto.clone();
			}
			LogWriter.methodEnd();
			return SAP_DEFAULT_DETAIL_MAIN;
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return SAP_DEFAULT_DETAIL_MAIN;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return SAP_DEFAULT_DETAIL_MAIN;
		}
	}

	/**
	 * Update SAP Default job information
	 *
	 * @return Results navigation rules
	 */
	public String updateSapDefault() throws ServiceException {

		LogWriter.methodStart();
		try {
			// SAP function of the job class settings
			jobDto.setSapJobType(sapJobTypeSetting(jobDto));
			// last update information
			ArrayList<String> pkList = jobDto.getPkNameList();
			// SAP defaults are identified by job ID alone.
			pkList.clear();
			pkList.add("jobId");
			jobDto.setLastUpdateUid(getUserInfo().getUserDetail().getUserId());
			jobDto.setAgentName(agentName);
			jobDto.setMonitorId(monitorId);

			// Edit mode is a new branch
			if(MODE_UPDATE.equals(getEditMode())) {
				jobService.updateSapDefault(userInfo, oldJobDto, jobDto);
				String msg = ErrorMessage.getMessage(10400022L);
				FacesUtils.setRequest("RESULT_MESSAGE", msg);
			} else {
				ExpandJobDefineDto registJobDto = null;
				jobService.registSapDefault(userInfo,registJobDto, jobDto);
				String msg = ErrorMessage.getMessage(10400021L);
				FacesUtils.setRequest("RESULT_MESSAGE", msg);
			}
			LogWriter.methodEnd();
			return SAP_DEFAULT_LIST;
		} catch (ServiceException e) {
			LogWriter.exception(e);
			FacesUtils.addErrorMessage(e.getMessage());
			return SAP_DEFAULT_LIST;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return SAP_DEFAULT_LIST;
		}
	}
	/**
	 * Create SAP Job type SelectMenu data
	 */
	public void createSapJobTypeSelectMenuData() {
		ArrayList<SelectItem> sapJobTypeMenu = new ArrayList<SelectItem>();
		// R/3 and event job types are offered only with the SAP function ("1"). Process chains are
		// offered only with BW process chains. With neither, the menu is empty.
		if("1".equals(getSapR3Fun())) {
			SelectItem item = new SelectItem();
			item.setValue(SAP_JOB_TYPE_R3);
			item.setLabel(FacesUtils.getMessageResource("r3job"));
			sapJobTypeMenu.add(item);

			// SAP event job
			item = new SelectItem();
			item.setValue(SAP_JOB_TYPE_EVENT);
			item.setLabel(FacesUtils.getMessageResource("sapEventJob"));
			sapJobTypeMenu.add(item);
		}

		// BW process chain
		if (isSapBWPC()) {
			SelectItem item = new SelectItem();
			item.setValue(SAP_JOB_TYPE_PCHAIN);
			item.setLabel(FacesUtils.getMessageResource("processChain"));
			sapJobTypeMenu.add(item);
		}

		jobDto.setSapJobTypeList(sapJobTypeMenu);
	}

	/**
	 * Create the job class information for the SAP function
	 *
	 * @param exJobDto Job information
	 * @return SAP function of the job class
	 */
	public String sapJobTypeSetting(ExpandJobDefineDto exJobDto) {
		// Without a job type, the SAP flag is used as the type. Type "0" becomes "1" or "2" for
		// xBP version 1 or 2, and stays "0" for any other version. Other types are returned
		// unchanged.
		String retSapJobType = exJobDto.getSapJobType();
		// without a SAP job type, the SAP flag is used
		if (NetworkUtils.isNull(retSapJobType)) {
			retSapJobType = exJobDto.getSapR3Flg();
		} else if (SAP_JOB_TYPE_R3.equals(exJobDto.getSapJobType())) {
			// an R/3 job type depends on the xBP version
			int xbpVer = exJobDto.getXbpVer();
			if (xbpVer == XBP_VER1) {
				retSapJobType = SAP_JOB_TYPE_R3XBP1;
			} else if (xbpVer == XBP_VER2) {
				retSapJobType = SAP_JOB_TYPE_R3XBP2;
			}
		}
		return retSapJobType;
	}

	/**
	 * Sets the xBP version from the SAP job type
	 *
	 * @param exJobDto Job information
	 * @return the same job information
	 */
	public ExpandJobDefineDto xbpVerSetting(ExpandJobDefineDto exJobDto) {
		String sapJobType = exJobDto.getSapJobType();
		// This is the reverse of sapJobTypeSetting: types "1" and "2" set xBP version 1 and 2. Any
		// other type leaves the version unchanged.
		if (SAP_JOB_TYPE_R3XBP1.equals(sapJobType)) {
			exJobDto.setXbpVer(XBP_VER1);
		} else if (SAP_JOB_TYPE_R3XBP2.equals(sapJobType)) {
			exJobDto.setXbpVer(XBP_VER2);
		}
		return exJobDto;
	}

	/**
	 * Replaces every R/3 numeric setting equal to changeValue with afterValue.
	 */
	public void convertR3NumValue(int changeValue, int afterValue) {
		// Example: convertR3NumValue(0, -1) turns Times 0 into -1 and leaves Times 5 unchanged.
		// Logon retry and process chain values are not touched.
		if (jobDto.getTimes() == changeValue) {
			jobDto.setTimes(afterValue);
		}
		if (jobDto.getInterval() == changeValue) {
			jobDto.setInterval(afterValue);
		}
		if (jobDto.getTraceMode() == changeValue) {
			jobDto.setTraceMode(afterValue);
		}
		if (jobDto.getCopies() == changeValue) {
			jobDto.setCopies(afterValue);
		}
		if (jobDto.getLinesNum() == changeValue) {
			jobDto.setLinesNum(afterValue);
		}
		if (jobDto.getColumnsNum() == changeValue) {
			jobDto.setColumnsNum(afterValue);
		}
	}

	/**
	 * clear the SAP settings of the form
	 * @return Results navigation rules
	 */
	public String clearSapDefaultData(){
		jobDto.setR3Username("");
		jobDto.setR3Password("");
		jobDto.setDestName("");
		jobDto.setClientId("");
		jobDto.setLanguage("");
		jobDto.setTargetServer("");
		jobDto.setTargetHost("");
		// -1 marks a numeric setting as not set.
		jobDto.setTimes(-1);
		jobDto.setInterval(-1);
		jobDto.setColumnsNum(-1);
		jobDto.setCopies(-1);
		jobDto.setLinesNum(-1);
		jobDto.setTraceMode(-1);
		jobDto.setLogonRetryCount(-1);
		jobDto.setLogonRetrySec(-1);
		jobDto.setStartMode(-1);	
		jobDto.setAuditLevel("");
		jobDto.setR3LongJobName("");
		jobDto.setWaitForTerm("");
		jobDto.setExtParm("");	
		jobDto.setDestIn("");
		jobDto.setPrintImm("");
		jobDto.setRelease("");
		jobDto.setPriArcMode("");
		jobDto.setShowPasswd("");
		jobDto.setSapBanner("");
		jobDto.setBannerPage("");
		jobDto.setExpiration("");
		jobDto.setPrintRecip("");
		jobDto.setSapObject("");
		jobDto.setObject("");
		jobDto.setInfo("");
		jobDto.setSapGetLog("");
		jobDto.setJobClass("");
		jobDto.setPlist("");
		jobDto.setPrtxt("");
		jobDto.setPrnew("");
		jobDto.setPaart("");
		jobDto.setPrabt("");
		jobDto.setPrdsn("");
		jobDto.setPriot("");
		jobDto.setPrunx("");
		jobDto.setPtype("");
		jobDto.setFootl("");
		jobDto.setArctext("");
		jobDto.setSapEventid("");
		jobDto.setSapEventparm("");
		jobDto.setPchainid("");
		jobDto.setPchainWaitMaxTime(-1);
		jobDto.setPchainWaitInterval(-1);
		jobDto.setPchainWaitRetry(-1);
		jobDto.setCancel("");
		jobDto.setSapDefId("");
		// clear raw information
		sapDefDto = new ExpandJobDefineDto();
		setSapDefFlg(SAPDEFFLG_TRUE);
		// refresh resource information 
		refreshResourceList();
		return SAP_DEFAULT_DETAIL_MAIN;
	}


	/**
	 * Loads the SAP default definition selected for the job
	 */
	public String referSapDefaultData() throws ServiceException {
		LogWriter.methodStart();
		try {
			// selected SAP default ID
			String jobId = jobDto.getSapDefId();
			// no SAP default selected
			if (SAPDEF_NODEFLT.equals(jobId)) {
				sapDefDto = new ExpandJobDefineDto();
				jobDto.setXbpVer(XBP_VER1);
				setSapDefFlg(SAPDEFFLG_TRUE);
			} else {
				setSapDefFlg(SAPDEFFLG_FALSE);
				// Condition the key of the information set intended to query
				ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
				key.setAgentName(agentName);
				key.setMonitorId(monitorId);
				key.setJobId(jobId);

				// Job details of information related to
				AbstractDto keyDto = cond.getKeyDto();
				AbstractDto columnDto = cond.getColumnDto();
				Condition condAll = new Condition(1, 0,
						columnDto, keyDto);
				ExpandJobDefineDto sapJobDetailDto = jobService.referExpandJob(userInfo, SAP_DEFAULT_DETAIL,
						condAll);

				// job information does not exist
				if (sapJobDetailDto == null) {
					String [] param = {jobId};
					FacesUtils.addErrorMessage(ErrorMessage
							.getErrorMessage(10400004L, 1L,(Object[])param));
				} else {
					sapDefDto = sapJobDetailDto;
					sapDefDto = xbpVerSetting(sapDefDto);
					// The job takes its xBP version from the chosen default.
					jobDto.setXbpVer(sapDefDto.getXbpVer());
				}
			}
			refreshResourceList();
			LogWriter.methodEnd();

			return SAP_DEFAULT_DETAIL_MAIN;
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return SAP_DEFAULT_DETAIL_MAIN;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return SAP_DEFAULT_DETAIL_MAIN;
		}
	}

	/**
	 * @return Details for job definition
	 */
	public ExpandJobDefineDto getJobDto() {
		return jobDto;
	}

	/**
	 * Set job information details
	 *
	 * @param jobDto
	 *            job job information details
	 */
	public void setJobDto(ExpandJobDefineDto jobDto) {
		this.jobDto = jobDto;
	}

	/**
	 * @return Job monitor
	 */
	public MonitorOptionFlagDto getJobMonitorDto() {
		return jobMonitorDto;
	}

	/**
	 * Set Monitor
	 *
	 * @param jobMonitorDto
	 *            job monitor
	 */
	public void setJobMonitorDto(MonitorOptionFlagDto jobMonitorDto) {
		this.jobMonitorDto = jobMonitorDto;
	}

	/**
	 * @return condition dto
	 */
	public Condition getCond() {
		return cond;
	}

	/**
	 * Condition Settings Dto
	 *
	 * @param cond
	 *            conditions dto
	 */
	public void setCond(Condition cond) {
		this.cond = cond;
	}

	/**
	 * @return jobid jobId
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * jobId Settings
	 *
	 * @param jobId
	 *            job jobId
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * @return JobStep jobStepDT
	 */
	public String getJobStepDT() {
		return jobStepDT;
	}

	/**
	 * jobStepDT Settings
	 *
	 * @param jobStepDT
	 *            JobStep jobStepDT
	 */
	public void setJobStepDT(String jobStepDT) {
		this.jobStepDT = jobStepDT;
	}

	public String getJobIdHid() {
		return jobIdHid;
	}

	public void setJobIdHid(String jobIdHid) {
		this.jobIdHid = jobIdHid;
	}

	/**
	 * @return resourceFlg resourceFlg
	 */
	public String getResourceFlg() {
		return resourceFlg;
	}

	/**
	 * resourceFlg Settings
	 *
	 * @param resourceFlg
	 *            resource resourceFlg
	 */
	public void setResourceFlg(String resourceFlg) {
		this.resourceFlg = resourceFlg;
	}

	/**
	 * @return usedFlg SAP Attendance flag usedFlg
	 */
	public String getUsedFlg() {
		return usedFlg;
	}

	/**
	 * SAP Attendance flag usedFlg Settings
	 *
	 * @param usedFlg
	 *            SAP Attendance flag usedFlg
	 */
	public void setUsedFlg(String usedFlg) {
		this.usedFlg = usedFlg;
	}

	/**
	 * @return JOBNAME flag usedFunFlg
	 */
	public String getUsedFunFlg() {
		return usedFunFlg;
	}

	/**
	 * JOBNAME flag usedFunFlg Settings
	 *
	 * @param usedFunFlg
	 *            JOBNAME flag usedFunFlg
	 */
	public void setUsedFunFlg(String usedFunFlg) {
		this.usedFunFlg = usedFunFlg;
	}

	/**
	 * @return long job name settings flag longJobFlg
	 */
	public String getLongJobFlg() {
		return longJobFlg;
	}

	/**
	 * Settings long job name flag longJobFlg
	 *
	 * @param longJobFlg
	 *            long job name settings flag longJobFlg
	 */
	public void setLongJobFlg(String longJobFlg) {
		this.longJobFlg = longJobFlg;
	}

	/**
	 * @return Settings long job name radio button radioItems
	 */
	public SelectItem[] getRadioItems() {
		LogWriter.methodStart();
		try {
			// The items are rebuilt on every call. The SAP choice ("0") appears only when the SAP
			// function or BW process chains are available.
			if ("1".equals(getSapR3Fun()) || isSapBWPC()) {
				radioItems = new SelectItem[]{
						new SelectItem("2", FacesUtils.getMessageResource("standardFlg")),// standard function flag
						new SelectItem("1", FacesUtils.getMessageResource("jobNameFlg")),// job name function flag
						new SelectItem("0", FacesUtils.getMessageResource("sapR3Flg")),// SAP flag
				};
			} else {
				radioItems = new SelectItem[]{
						new SelectItem("2", FacesUtils.getMessageResource("standardFlg")),// standard function flag
						new SelectItem("1", FacesUtils.getMessageResource("jobNameFlg")),// job name function flag
				};
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
		LogWriter.methodEnd();
		return radioItems;
	}

	/**
	 * Settings long job name radio button radioItems
	 *
	 * @param radioItems
	 *            long job name settings radio button radioItems
	 */
	public void setRadioItems(SelectItem[] radioItems) {
		this.radioItems = radioItems;
	}

	/**
	 * @return Resource Name drop-down list Item resourceIdNameItems
	 */
	public SelectItem[] getResourceIdNameItems() {
		// Never returns null, so the page always gets an array.
		if (resourceIdNameItems == null)
			resourceIdNameItems = new SelectItem[]{};
		return resourceIdNameItems;
	}

	/**
	 * Resource Name drop-down list Item resourceIdNameItems Settings
	 *
	 * @param resourceIdNameItems
	 *            Resource Name drop-down list Item resourceIdNameItems
	 */
	public void setResourceIdNameItems(SelectItem[] resourceIdNameItems) {
		this.resourceIdNameItems = resourceIdNameItems;
	}
	/**
	 * @return the maximum usage of the resource ID correspondence table data maxResourceNumArr
	 */
	public String getMaxResourceNumArr() {
		return maxResourceNumArr;
	}

	/**
	 * Resource ID and the maximum number of correspondence table data maxResourceNumArr Settings
	 *
	 * @param maxResourceNumArr
	 *            the maximum resource ID usage correspondence table data maxResourceNumArr
	 */
	public void setMaxResourceNumArr(String maxResourceNumArr) {
		this.maxResourceNumArr = maxResourceNumArr;
	}

	/**
	 * @return Edit mode editMode
	 */
	public String getEditMode() {
		return editMode;
	}

	/**
	 * Edit mode set editMode
	 *
	 * @param editMode
	 *            Edit mode editMode
	 */
	public void setEditMode(String editMode) {
		this.editMode = editMode;
	}

	public String getSapR3FlgHid() {
		return sapR3FlgHid;
	}

	public void setSapR3FlgHid(String sapR3FlgHid) {
		this.sapR3FlgHid = sapR3FlgHid;
	}

	public String getJobStepArr() {
		return jobStepArr;
	}

	public void setJobStepArr(String jobStepArr) {
		this.jobStepArr = jobStepArr;
	}

	public String getResourceArr() {
		return resourceArr;
	}

	public void setResourceArr(String resourceArr) {
		this.resourceArr = resourceArr;
	}

	public boolean isResourceUsed() {
		return isResourceUsed;
	}

	public void setResourceUsed(boolean isResourceUsed) {
		this.isResourceUsed = isResourceUsed;
	}

	public boolean isWaitForTermUsed() {
		return isWaitForTermUsed;
	}

	public void setWaitForTermUsed(boolean isWaitForTermUsed) {
		this.isWaitForTermUsed = isWaitForTermUsed;
	}

	public boolean isPrintImmUsed() {
		return isPrintImmUsed;
	}

	public void setPrintImmUsed(boolean isPrintImmUsed) {
		this.isPrintImmUsed = isPrintImmUsed;
	}

	public boolean isReleaseUsed() {
		return isReleaseUsed;
	}

	public void setReleaseUsed(boolean isReleaseUsed) {
		this.isReleaseUsed = isReleaseUsed;
	}

	public boolean isBannerPageUsed() {
		return isBannerPageUsed;
	}

	public void setBannerPageUsed(boolean isBannerPageUsed) {
		this.isBannerPageUsed = isBannerPageUsed;
	}

	public int getResourceNum() {
		return resourceNum;
	}

	public void setResourceNum(int resourceNum) {
		this.resourceNum = resourceNum;
	}

	public int getJobStepNum() {
		return jobStepNum;
	}

	public void setJobStepNum(int jobStepNum) {
		this.jobStepNum = jobStepNum;
	}

	public String getReleaseType() {
		return releaseType;
	}

	public void setReleaseType(String releaseType) {
		this.releaseType = releaseType;
	}

	public void setOldJobDto(ExpandJobDefineDto oldJobDto) {
		this.oldJobDto = oldJobDto;
	}

	public ExpandJobDefineDto getOldJobDto() {
		return oldJobDto;
	}
	/**
	 * Settings search result
	 * 
	 * @param searchResult
	 */
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	/**
	 * @return service interface
	 */
	public ExpandJobDefineService getJobService() {
		return jobService;
	}

	/**
	 * Settings service interface
	 * 
	 * @param jobService
	 * 
	 */
	public void setJobService(ExpandJobDefineService jobService) {
		this.jobService = jobService;
	}

	/**
	 * @return User information
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}		
	/**
	 * @return search result
	 */
	public SearchResult getSearchResult() {
		return this.searchResult;
	}		

	/**
	 * Settings agentInfoDao
	 * 
	 * @param agentInfoDao
	 */
	public void setAgentInfoDao(AgentInfoDao agentInfoDao) {
		this.agentInfoDao = agentInfoDao;
	}

	/**
	 * restore agentInfoDao
	 * 
	 * @return agentInfoDao
	 */
	public AgentInfoDao getAgentInfoDao() {
		return agentInfoDao;
	}

	/**
	 * @return sapR3Fun sapR3Fun
	 */
	public String getSapR3Fun() {
		return sapR3Fun;
	}

	/**
	 * sapR3Fun Settings
	 * 
	 * @param sapR3Fun
	 *            sapR3Fun
	 */
	public void setSapR3Fun(String sapR3Fun) {
		this.sapR3Fun = sapR3Fun;
	}

	/**
	 * @return sortKey sortKey
	 */
	public String getSortKey() {
		return sortKey;
	}

	/**
	 * sortKey Settings
	 * 
	 * @param sortKey
	 *            sortKey
	 */
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	/**
	 * @return sortType sortType
	 */
	public int getSortType() {
		return sortType;
	}

	/**
	 * sortType Settings
	 * 
	 * @param sortType
	 *            sortType
	 */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	/**
	 * @return initFlag
	 */
	public String getInitFlag() {
		return initFlag;
	}

	/**
	 * initFlag Settings
	 * 
	 * @param initFlag
	 *            initFlag
	 */
	public void setInitFlag(String initFlag) {
		this.initFlag = initFlag;
	}

	/**
	 * @return restore lastUpdDateD
	 */
	public String getLastUpdDateD() {
		return lastUpdDateD;
	}

	/**
	 * Set lastUpdDateD
	 */
	public void setLastUpdDateD(String lastUpdDateD) {
		this.lastUpdDateD = lastUpdDateD;
	}

	/**
	 * @return restore lastUpdTimeD
	 */
	public String getLastUpdTimeD() {
		return lastUpdTimeD;
	}

	/**
	 * Settings lastUpdTimeD
	 */
	public void setLastUpdTimeD(String lastUpdTimeD) {
		this.lastUpdTimeD = lastUpdTimeD;
	}

	/**
	 * to get copyFlag
	 * @return copyFlag
	 */
	public boolean isCopyFlag() {
		return copyFlag;
	}

	public void setCopyFlag(boolean copyFlag) {
		this.copyFlag = copyFlag;
	}

	/**
	 * @return sapBWPC
	 */
	public boolean isSapBWPC() {
		return sapBWPC;
	}

	/**
	 * Settings sapBWPC
	 */
	public void setSapBWPC(boolean sapBWPC) {
		this.sapBWPC = sapBWPC;
	}

	/**
	 * @return sapDefRelationFlag sapDefRelationFlag
	 */
	public boolean isSapDefRelationFlag() {
		return sapDefRelationFlag;
	}

	/**
	 * sapDefRelationFlag Settings
	 */
	public void setSapDefRelationFlag(boolean sapDefRelationFlag) {
		this.sapDefRelationFlag = sapDefRelationFlag;
	}

	/**
	 * @return agentVerHid agentVerHid
	 */
	public String getAgentVerHid() {
		return agentVerHid;
	}

	/**
	 * agentVerHid Settings
	 */
	public void setAgentVerHid(String agentVerHid) {
		this.agentVerHid = agentVerHid;
	}


	/**
	 * @return SapDefDto SapDefDto
	 */
	public ExpandJobDefineDto getSapDefDto() {
		return sapDefDto;
	}		

	/**
	 * SapDefDto Settings
	 */
	public void setSapDefDto(ExpandJobDefineDto sapDefDto) {
		this.sapDefDto = sapDefDto;
	}
	
	/**
	 *  @return sapDefFlg sapDefFlg
	 */
	public String getSapDefFlg() {
		return sapDefFlg;
	}

	/**
	 * sapDefFlg Settings
	 */
	public void setSapDefFlg(String sapDefFlg) {
		this.sapDefFlg = sapDefFlg;
	}

	/**
	 *  @return asteriskFlg asteriskFlg
	 */
	public String getAsteriskFlg() {
		return asteriskFlg;
	}

	/**
	 * asteriskFlg Settings
	 */
	public void setAsteriskFlg(String asteriskFlg) {
		this.asteriskFlg = asteriskFlg;
	}

}
