/*
 * Backs the agent list and agent detail screens: it loads agents through AgentService, keeps the
 * selected agent's monitors, scheduled commands and event agents as in-memory working lists, and
 * sends them back in one updateAgent call. refer() loads an agent, takes a clone as the "before"
 * snapshot, decodes every monitor and command for display, and then resets both edit forms to
 * blank "add" state. The sub-form actions (updateMonitorId, deleteMonitorId, updateCmd, deleteCmd,
 * the refer* pickers) only change monList, cmdList and eventAgentList. update() then persists the
 * snapshot and the edited agent together and reloads. Watch and connect actions look each agent up
 * again and call the matching AgentService operation, using agent lists that referList and the
 * dropdown getters have already filled.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.ClassMultDto;
import bsp.auto.dto.TmAutoCmdDto;
import bsp.auto.dto.TmEventAgentDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.AgentService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Action methods return navigation outcome strings ("agentList", "agentDetailMain", "self",
 * "blank" or ""). Errors are reported through FacesUtils messages or a "RESULT_MESSAGE" request
 * attribute and are never rethrown.
 */
public class AgentManager extends AbstractManager {

    /**
     * Value of monAddUpdateFlag and cmdAddUpdateFlag when the sub-form is editing an existing row;
     * compared with equals, so the flags must hold exactly this text.
     */
    private static final String EDIT = "EDIT";
    /**
     * Value of the same two flags when the next save should append a new row instead of changing
     * one.
     */
    private static final String ADD = "ADD";
    /**
     * Decides whether updateMonitorId appends monitorDto or rewrites the matching row.
     * monitorIdCreate and deleteMonitorId set it to ADD; referMonitor and every save set it to
     * EDIT. It is null until one of these runs.
     */
    private String monAddUpdateFlag;
    /**
     * Same role for commands in updateCmd. tmAutoCmdCreate and deleteCmd set it to ADD; referCmd
     * and every save set it to EDIT.
     */
    private String cmdAddUpdateFlag;

    /**
     * Paged view shown on the list screen; referList rebuilds it from the rows of
     * allAgentSearchResult.
     */
    private SearchResult searchResult;
    /**
     * Unpaged result of the last referList call; also the source for both agent dropdowns and for
     * the "all" branch of connectStart.
     */
    private SearchResult allAgentSearchResult;
    private AgentService agentService;
    /**
     * Paging and sort state for the list screen only. referList never passes it to the service; it
     * only supplies the page numbers used to cut searchResult.
     */
    private Condition cond;
    /**
     * Condition actually sent to agentService.referList. It is built with 0 in place of cond's 10,
     * and its single sort field is rewritten on every referList call.
     */
    private Condition allAgentCond;
    /**
     * Clone of the agent as loaded by refer; update passes it as the "before" state next to the
     * edited agentDto.
     */
    private AgentDto oldAgentDto;
    private AgentDto agentDto;
    /**
     * Form object for starting a watch; watchStart replaces it with a fresh instance after every
     * attempt, so its fields never carry over.
     */
    private AgentDto watchAgentDto;
    /**
     * Holds the agent name chosen for connect, watch-change and the two *RequestStart actions.
     */
    private AgentDto connAgentDto;
    /**
     * Working copy of the agent's monitors. The monitor actions edit it in place, and update
     * copies it into agentDto before saving.
     */
    private ArrayList<TmMonitorDto> monList;
    private TmMonitorDto monitorDto;
    private ArrayList<ClassMultDto> classList;
    /**
     * Working copy of the agent's scheduled commands. Each entry is identified by its int index,
     * which updateCmd assigns.
     */
    private ArrayList<TmAutoCmdDto> cmdList;
    private TmAutoCmdDto tmAutoCmdDto;
    /**
     * Working copy of the event-agent rows, reconciled against eventNames by updateEventAgent and
     * updateEventAgents.
     */
    private ArrayList<TmEventAgentDto> eventAgentList;
    private TmEventAgentDto eventAgentDto;

    private UserInfo userInfo;
    /**
     * Default list sort column. Only "agentName" and "status" are passed to the service; other
     * keys are sorted in memory by agentListSort.
     */
    private String sortKey = "agentName";
    /**
     * 0 sorts ascending and 1 descending, both here and in sortTypeMonitor; any other value leaves
     * the in-memory sorts unchanged.
     */
    private int sortType = 0;
    /**
     * Sort column for the monitor table; refer sends it to the service through monitorCond, and
     * sortMonitorList applies it in memory.
     */
    private String sortKeyMonitor = "monitorId";
    private int sortTypeMonitor = 0;

    /**
     * Passed to every agentService.refer call. refer replaces its sort list with the current
     * monitor sort before loading.
     */
    private Condition monitorCond = new Condition();
    private String headerClicked = "";
    /**
     * Set to 1 after a successful watch or connect call and to 0 after a failure. clear() and both
     * dropdown getters also reset it to 0.
     */
    private int watchFlag = 0;
    /**
     * Agent preselected in the watch-start dialog; copied from connAgentDto by watchRequestStart.
     */
    private String defSelAgentName;
    /**
     * Agent preselected in the connect dialog; copied from connAgentDto by connectRequestStart.
     */
    private String defSelInAllAgentName;

    /**
     * Agents whose status is 1 or 3, stored as a side effect of getAgentNameItems. watchStart's
     * "all" branch iterates only this list, so that getter must have run first.
     */
    private ArrayList<AgentDto> connectedAgentList;
    private String tabForm;
    /**
     * One-shot switch: when false, referList skips its result message once and sets the flag back
     * to true. The two *RequestStart actions clear it so that refreshing the lists for a dialog
     * stays silent.
     */
    private boolean displaymsgFlag = true;
    private static final int FIRST_PAGE = 1;

    private String titleMonitorId;
    private String titleCmd;
    /**
     * "0" makes referList reload the page size from the user profile and return to the first page;
     * any other value keeps the current paging.
     */
    private String newFlag;
    /**
     * Chosen watch action for watchChange: "END" or "DIS". Any other value only looks the agent
     * up.
     */
    private String watchExecute;
    /**
     * Comma-separated event-agent names posted by the detail page. null means "not posted" and
     * leaves eventAgentList untouched in updateEventAgents; "" means "remove all".
     */
    private String eventNames;

    /**
     * Monitor class counts as comma-separated decimal numbers in the order A–Z then 0–9 (36
     * values). It is written by monitorIdDetailShow, read back by updateMonitorId, and is the sole
     * source of getClassList.
     */
    private String classMutils;

    /**
     * Monitor ID posted by the page; used by deleteMonitorId as the row to remove and by
     * referMonitor as the row to open.
     */
    private String deleteMonitoId;
    private String agentNoByRefer;
    private String multiplicityByRefer;

    /**
     * Command index and agent number posted as text. referCmd compares both against the list rows
     * as strings; deleteCmd parses only the index.
     */
    private String indexByCmd;
    private String agentNoByCmd;

    private String agentNameHidden;

    /**
     * Visible-column lists for the monitor table, the monitor detail table and the command table,
     * all reloaded together by setUserColumn_Unite.
     */
    private List<UserColumnInfoDto> userColumn_mon;
    private List<UserColumnInfoDto> userColumn_monDet;
    private List<UserColumnInfoDto> userColumn_cmd;
    private UserColumnInfoService userColumnInfoService;
    /**
     * Table IDs sent to UserColumnInfoService: the first is the agent list, the other three are
     * the detail screen tables.
     */
    private static final String AGENT_LIST_TABLEID = "mag001";
    private static final String WATCH_MONITOR_LIST_TABLEID = "mag003";
    private static final String WATCH_MONITOR_DETAIL_TABLEID = "mag003_1";
    private static final String CMD_LIST_TABLEID = "mag004";

    public void setUserColumn_mon(List<UserColumnInfoDto> referVisibleColumnList) {
        this.userColumn_mon = referVisibleColumnList;
    }

    public List<UserColumnInfoDto> getUserColumn_mon() {
        return userColumn_mon;
    }

    public void setUserColumn_monDet(List<UserColumnInfoDto> referVisibleColumnList) {
        this.userColumn_monDet = referVisibleColumnList;
    }

    public List<UserColumnInfoDto> getUserColumn_monDet() {
        return userColumn_monDet;
    }

    public void setUserColumn_cmd(List<UserColumnInfoDto> referVisibleColumnList) {
        this.userColumn_cmd = referVisibleColumnList;
    }

    public List<UserColumnInfoDto> getUserColumn_cmd() {
        return userColumn_cmd;
    }

    public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }

    /**
     * Builds empty DTOs and lists so that the page can bind to them before any data is loaded.
     * cond and monitorCond start with 1 and 10; allAgentCond starts with 1 and 0.
     */
    public AgentManager() {
        agentDto = new AgentDto();
        watchAgentDto = new AgentDto();
        connAgentDto = new AgentDto();
        cond = new Condition(1, 10, new AgentDto(), new AgentDto());
        allAgentCond = new Condition(1, 0, new AgentDto(), new AgentDto());
        searchResult = new SearchResult(0);
        allAgentSearchResult = new SearchResult(0);
        monList = new ArrayList<TmMonitorDto>();
        classList = new ArrayList<ClassMultDto>();
        cmdList = new ArrayList<TmAutoCmdDto>();
        eventAgentList = new ArrayList<TmEventAgentDto>();
        monitorCond = new Condition(1, 10, new AgentDto(), new TmMonitorDto());
        // Also resets the monitor, command and event-agent forms and watchFlag.
        clear();
    }

    /**
     * Resets all three sub-forms and watchFlag. It leaves the working lists and agentDto as they
     * are.
     */
    private void clear() {
        monitorDto = new TmMonitorDto();
        tmAutoCmdDto = new TmAutoCmdDto();
        eventAgentDto = new TmEventAgentDto();
        watchFlag = 0;
    }

    /**
     * Resets only the monitor sub-form, used before monitorIdCreate builds its blank form.
     */
    private void monitorClear() {
        monitorDto = new TmMonitorDto();
        watchFlag = 0;
    }

    /**
     * Resets only the command sub-form, used before tmAutoCmdCreate fills in defaults.
     */
    private void tmAutoCmdClear() {
        tmAutoCmdDto = new TmAutoCmdDto();
        watchFlag = 0;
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

    public Condition getMonitorCond() {
        return monitorCond;
    }

    public void setMonitorCond(Condition monitorCond) {
        this.monitorCond = monitorCond;
    }

    /**
     * Loads one agent for the detail screen. The name comes from the "agentName" request parameter
     * when non-empty, otherwise from the currently held agentDto. A service error keeps the
     * previous state and only shows the message.
     */
    public String refer() {
        LogWriter.methodStart();
        try {
            clear();
            // Runs before the lookup; if the column lookup throws ServiceException, the outer
            // handler shows a generic error.
            setUserColumn_Unite();

            AgentDto dto = new AgentDto();
            String agentName = FacesUtils.getRequestParameter("agentName");
            if (agentName != null && 0 < agentName.length()) {
                dto.setAgentName(agentName);
            } else {
                dto.setAgentName(agentDto.getAgentName());
            }
            Condition condition = new Condition(1, 0, new AgentDto(), dto);
            try {
                // The service receives the monitor sort through monitorCond, so the existing sort
                // list is cleared and a single field for the current key and direction is put in.
                ArrayList<SortField> sortKeyList = monitorCond.getSortKeyList();
                sortKeyList.clear();
                SortField monitorSort = new SortField(sortKeyMonitor, sortTypeMonitor);
                sortKeyList.add(monitorSort);
                dto = agentService.refer(userInfo, condition, monitorCond);
            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
                return "agentDetailMain";
            }
            // Snapshot taken before any display processing, so the split hour/minute fields and
            // per-monitor class lists set below do not appear in the "before" copy.
            oldAgentDto = (AgentDto) dto.clone();
            // Marks the posted event names as absent, so the updateEventAgents calls inside
            // monitorIdCreate and tmAutoCmdCreate below return without touching eventAgentList.
            eventNames = null;

            // Decodes every monitor and command. It also leaves monitorDto, classList and
            // tmAutoCmdDto pointing at the last decoded rows, which the two *Create calls below
            // overwrite.
            agentDetailShow(dto);

            eventAgentDto.setEventAgent(dto.getAeAgentName());
            // Order matters: these run after agentDetailShow so the sub-forms end up blank and in
            // ADD mode, not showing the last row that was decoded.
            monitorIdCreate();
            tmAutoCmdCreate();
            eventAgentDto.setEventAgentMon(dto.getAeAgentNameMon());
            // agentDto is swapped in last. The *Create helpers above therefore still write the
            // event name into the previous agentDto object, not into the loaded one.
            setAgentDto(dto);

            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
            LogWriter.exception(ex);
            return "agentDetailMain";
        } catch (Exception ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            LogWriter.exception(ex);
            return "agentDetailMain";
        }
    }

    /**
     * Opens an existing monitor in the sub-form. It builds a fresh TmMonitorDto from the posted
     * ID, agent number and multiplicity, rather than taking the row from monList. If the ID is
     * empty, the DTO is left blank and decodes to all-zero counts.
     */
    public String referMonitor() {
        LogWriter.methodStart();
        try {
            // Applies any posted event-agent changes first, so switching sub-forms does not lose
            // them.
            updateEventAgents();

            TmMonitorDto monitorDto = new TmMonitorDto();
            setUserColumn_Unite();
            String monitorId = deleteMonitoId;
            titleMonitorId = monitorId;
            String agentNo = agentNoByRefer;
            String mutil = multiplicityByRefer;
            if (monitorId != null && 0 < monitorId.length()) {
                monitorDto.setMonitorId(monitorId);
                // agentNoByRefer must be numeric whenever a monitor ID is posted; a parse failure
                // reaches the generic Exception handler.
                monitorDto.setAgentNo(Integer.parseInt(agentNo));
                monitorDto.setMultiplicity(mutil);
            }

            monitorIdDetailShow(monitorDto);
            // Puts the monitor sub-form in EDIT mode, so the next updateMonitorId rewrites the row
            // with this ID instead of appending a new one.
            monAddUpdateFlag = EDIT;
            LogWriter.methodEnd();
            return "";
        } catch (ServiceException ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
            LogWriter.exception(ex);
            return "";
        } catch (Exception ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            LogWriter.exception(ex);
            return "";
        }
    }

    /**
     * Opens a command in the sub-form by scanning cmdList for the row whose index and agent
     * number, as strings, equal the posted values. cmdDetailShow makes that same list object the
     * form's DTO, so form edits change the list row directly.
     */
    public String referCmd() {
        LogWriter.methodStart();
        try {
            updateEventAgents();

            setUserColumn_Unite();

            String index = indexByCmd;
            String agentNo = agentNoByCmd;
            if (index != null && 0 < index.length()) {
                for (int i = 0; i < cmdList.size(); i++) {
                    TmAutoCmdDto cDto = cmdList.get(i);
                    // With an empty index nothing is selected and tmAutoCmdDto keeps its previous
                    // value. The title is still taken from it below.
                    if (index.equals(cDto.getIndex() + "") && agentNo.equals(cDto.getAgentNo() + "")) {
                        cmdDetailShow(cDto);
                    }
                }
            }

            titleCmd = tmAutoCmdDto.getType();
            cmdAddUpdateFlag = EDIT;

            LogWriter.methodEnd();
            return "";
        } catch (ServiceException ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
            LogWriter.exception(ex);
            return "";
        } catch (Exception ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            LogWriter.exception(ex);
            return "";
        }
    }

    /**
     * Fetches every agent through allAgentCond, then pages the full row list in memory using
     * cond's page size and page. It fills searchResult for the table and allAgentSearchResult for
     * the dropdowns.
     */
    @SuppressWarnings("unchecked")
    public String referList() {
        LogWriter.methodStart();
        try {
            clear();
            // "0" signals a fresh entry: take the page size from the user's profile and go back to
            // page 1.
            if ("0".equals(newFlag)) {
                int pageCount = userInfo.getUserProfile().getDisplistNum();
                cond.setPageCount(pageCount);
                cond.setPage(FIRST_PAGE);
            }
            SortField allAgentSort;
            // The service is only asked to sort by agentName or status. For any other key it sorts
            // by agentName ascending, and agentListSort reorders the current page below. For
            // example, sortKey "agentVersion" sends agentName/0 and sorts the page by version
            // strings afterwards.
            if (!"agentName".equals(sortKey) && !"status".equals(sortKey)) {
                allAgentSort = new SortField("agentName", 0);
            } else {
                ArrayList<SortField> sortKeyList = cond.getSortKeyList();
                sortKeyList.clear();
                SortField agentSort = new SortField(sortKey, sortType);
                sortKeyList.add(agentSort);
                allAgentSort = new SortField(sortKey, sortType);
            }
            // allAgentCond always carries exactly one sort field, replaced on every call.
            ArrayList<SortField> allAgentSortKeyList = allAgentCond.getSortKeyList();
            allAgentSortKeyList.clear();
            allAgentSortKeyList.add(allAgentSort);

            try {
                // Loads the visible columns of the agent list table into the base class before
                // fetching the rows.
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, AGENT_LIST_TABLEID));
                allAgentSearchResult = agentService.referList(userInfo, agentDto, allAgentCond);
                List recordList = allAgentSearchResult.getPageList();
                // The table view is cut from the unpaged row list using cond's page count and
                // current page.
                searchResult = new SearchResult(cond.getPageCount(), cond.getPage(), recordList);
            } catch (ServiceException e) {
                @SuppressWarnings("unused")
                String message = e.getMessage();
                // Classifies the failure by comparing its text with two ServiceExceptions built
                // here from fixed codes. Either match shows a request message, or stays silent
                // once when displaymsgFlag is false. Any other failure becomes a faces error
                // message.
                String[] param = { FacesUtils.getMessageResource("execute") };
                ServiceException ex = new ServiceException(10200001L, 1L, param, 0L, null);
                param = new String[0];
                ServiceException se = new ServiceException(10100004L, 2L, param, 0L, null);
                if (ex.getMessage().equals(e.getMessage()) && displaymsgFlag) {
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000006"));
                    return "agentList";
                } else if (ex.getMessage().equals(e.getMessage())) {
                    displaymsgFlag = true;
                    return "agentList";
                } else if (se.getMessage().equals(e.getMessage()) && displaymsgFlag) {
                    FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
                    return "agentList";
                } else if (se.getMessage().equals(e.getMessage())) {
                    displaymsgFlag = true;
                    return "agentList";
                } else {
                    FacesUtils.addErrorMessage(e.getMessage());
                    return "agentList";
                }
            }
            // When rows exist, the page numbers are copied back from the result into cond. Then
            // each agent's monitor IDs are joined for display, and the page is sorted in memory.
            if (null != searchResult.getPageList()) {
                cond.setPage(searchResult.getNowPage());
                cond.setPageCount(searchResult.getPageCount());
                monitorIdShow(searchResult);
                List<AgentDto> list = (List<AgentDto>) searchResult.getPageList();
                agentListSort(list, sortKey, sortType);
            }
            else {
                // When there are no rows, a fixed message is shown unless a *RequestStart action
                // asked for silence. In that case the flag is only reset for the next call.
                if (displaymsgFlag) {
                    String msg = ErrorMessage.getMessage(6L);
                    FacesUtils.setRequest("RESULT_MESSAGE", msg);
                } else {
                    displaymsgFlag = true;
                }
            }
            LogWriter.methodEnd();
            return "agentList";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = String.valueOf(ex.getMessage());
            // Any other exception whose text contains "DataAccessResourceFailureException" or
            // "SQLException" at an index above 0 is shown as a request message (or silently
            // consumed when displaymsgFlag is false). Everything else gets the generic error
            // message.
            if ((0 < errorMessage.indexOf("DataAccessResourceFailureException") || 0 < errorMessage.indexOf("SQLException"))
                    && displaymsgFlag) {
                String[] param = {};
                ServiceException se = new ServiceException(10100004L, 2L, param, 0L, null);

                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            } else if (0 < errorMessage.indexOf("DataAccessResourceFailureException") || 0 < errorMessage.indexOf("SQLException")) {
                displaymsgFlag = true;
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }
            return "agentList";
        }
    }

    /**
     * In-place bubble sort of one page by a string column. type 0 swaps when the left string is
     * greater, giving ascending order; type 1 gives descending order. For example, with monitorIdS
     * values ["B","A"] and type 0, one swap gives ["A","B"].
     */
    private void agentListSort(List<AgentDto> list, String key, int type) {
        String str1 = "";
        String str2 = "";
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size() - i - 1; j++) {
                // Any key other than these four leaves both strings at "", so compareTo returns 0
                // and the list keeps its order. This is what happens for agentName and status,
                // which the service has already sorted.
                if ("monitorIdS".equals(key)) {
                    str1 = list.get(j).getMonitorIdS();
                    str2 = list.get(j + 1).getMonitorIdS();
                } else if ("networkQue".equals(key)) {
                    str1 = list.get(j).getNetworkQue();
                    str2 = list.get(j + 1).getNetworkQue();
                } else if ("execNetworkQue".equals(key)) {
                    str1 = list.get(j).getExecNetworkQue();
                    str2 = list.get(j + 1).getExecNetworkQue();
                } else if ("agentVersion".equals(key)) {
                    str1 = list.get(j).getAgentVersion();
                    str2 = list.get(j + 1).getAgentVersion();
                }

                if (type == 0) {
                    if (0 < str1.compareTo(str2)) {
                        AgentDto dto = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, dto);
                    }
                } else if (type == 1) {
                    if (0 < str2.compareTo(str1)) {
                        AgentDto dto = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, dto);
                    }
                }
            }
        }
    }

    /**
     * Writes each agent's monitor IDs into monitorIdS as one comma-joined string, for example
     * ["M1","M2","M3"] → "M1,M2,M3". An agent with an empty monitor list gets "".
     */
    private void monitorIdShow(SearchResult searchResult) {
        for (int i = 0; i < searchResult.getPageList().size(); i++) {
            String monitorIdS = "";
            AgentDto agentDto = (AgentDto) searchResult.getPageList().get(i);
            List<TmMonitorDto> list = agentDto.getMonitorList();
            if (0 < list.size()) {
                // Every ID except the last gets a trailing comma, and the last one is appended
                // without a comma, so the result never ends with a separator.
                for (int j = 0; j < list.size() - 1; j++) {
                    monitorIdS += list.get(j).getMonitorId() + ",";
                }
                monitorIdS += list.get(list.size() - 1).getMonitorId();
            }
            agentDto.setMonitorIdS(monitorIdS);
        }
    }

    /**
     * Prepares a loaded agent for the detail form: it splits changeTime into hour and minute,
     * decodes every monitor's multiplicity, normalises every command, and trims every event path.
     * Each decoded list is then installed as the bean's working list.
     */
    private void agentDetailShow(AgentDto agentDto) {
        String changeTime = agentDto.getChangeTime();
        // A null value, or one shorter than 4 after trimming, becomes "0000" so that the
        // substrings below cannot go out of range. For example, "0930" splits into "09" and "30".
        if (null == changeTime || changeTime.trim().length() < 4) {
            changeTime = "0000";
        }
        String changeTimeH = changeTime.substring(0, 2);
        String changeTimeM = changeTime.substring(2, 4);
        agentDto.setChangeTimeH(changeTimeH);
        agentDto.setChangeTimeM(changeTimeM);

        // Each monitor call below also replaces monitorDto, classList and classMutils, so after
        // the loop they describe the last monitor in the list.
        monList = agentDto.getMonitorList();
        for (int i = 0; i < monList.size(); i++) {
            TmMonitorDto mDto = monList.get(i);
            monitorIdDetailShow(mDto);
        }
        setMonList(monList);

        cmdList = agentDto.getCmdList();
        for (int i = 0; i < cmdList.size(); i++) {
            TmAutoCmdDto cDto = cmdList.get(i);
            cmdDetailShow(cDto);
        }
        setCmdList(cmdList);

        eventAgentList = agentDto.getTmEventAgentList();
        for (int i = 0; i < eventAgentList.size(); i++) {
            TmEventAgentDto eDto = eventAgentList.get(i);
            eDto.setEventPath(eDto.getEventPath().trim());
        }
        setEventAgentList(eventAgentList);
    }

    /**
     * Decodes a 72-character multiplicity into 36 two-hex-digit counts: A–Z from positions 0–51,
     * then '0'–'9' from positions 52–71. For example, starting "0A05" followed by zeros gives A=10
     * and B=5, a sum of 15, and a remaining value of 255-15=240.
     */
    private void monitorIdDetailShow(TmMonitorDto mDto) {
        int setedMulti = 0;
        String multiplicity = mDto.getMultiplicity();
        if (null == multiplicity || "".equals(multiplicity.trim())) {
            // A missing or blank multiplicity is replaced by a 72-character default, so all 36
            // substrings exist and every class decodes to 0.
            multiplicity = "000000000000000000000000000000000000000000000000000000000000000000000000";
        }
        StringBuffer sbClassMutils = new StringBuffer();
        ArrayList<ClassMultDto> classl = new ArrayList<ClassMultDto>();
        for (int i = 0; i < 26; i++) {
            String temp;
            ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
            cdto.setClassName((char) ('A' + i));
            temp = multiplicity.substring(i * 2, i * 2 + 2);
            cdto.setMulti(Integer.parseInt(temp, 16) + "");
            // classMutils keeps decimal values with a trailing comma, for example "10,5,0,…,0,".
            // Java's split drops the trailing empty field, so updateMonitorId and getClassList
            // still see exactly 36 parts.
            sbClassMutils.append(Integer.parseInt(temp, 16)).append(",");

            classl.add(cdto);
            setedMulti += Integer.parseInt(temp, 16);
        }
        for (int i = 26; i < 36; i++) {
            String temp;
            ClassMultDto bdto = new TmMonitorDto().getClassMultDto();
            bdto.setClassName((char) ('0' + (i - 26)));
            temp = multiplicity.substring(i * 2, i * 2 + 2);
            bdto.setMulti(Integer.parseInt(temp, 16) + "");
            sbClassMutils.append(Integer.parseInt(temp, 16)).append(",");
            classl.add(bdto);
            setedMulti += Integer.parseInt(temp, 16);
        }
        classMutils = sbClassMutils.toString();
        mDto.setClassList(classl);
        mDto.setSetedMultiplicity(setedMulti);
        // The remaining count is 255 minus the sum, stored together with the sum on the DTO for
        // display.
        mDto.setRemainingMulti(255 - setedMulti);
        // Installs this monitor as the current sub-form: its class list, classMutils and
        // monitorDto all now refer to it.
        setClassList(classl);
        setMonitorDto(mDto);
    }

    /**
     * Normalises one command row for the form and makes it the current tmAutoCmdDto. executeTime
     * must hold at least 4 characters, for example "0830" → "08" and "30".
     */
    private void cmdDetailShow(TmAutoCmdDto cDto) {
        String cmdType = cDto.getType();
        cmdType = cmdType.trim();
        cDto.setType(cmdType);
        int cycle = cDto.getCycle();
        int expansion1 = cDto.getExpansion1();
        // For cycle 2 the stored value in expansion1 is shown through expansion3, the form field
        // that updateCmd reads back for that cycle.
        if (cycle == 2) {
            cDto.setExpansion3(expansion1);
        }
        String executeTime = cDto.getExecuteTime();
        String timeH = executeTime.substring(0, 2);
        cDto.setExecuteTimeH(timeH);
        String timeM = executeTime.substring(2, 4);
        cDto.setExecuteTimeM(timeM);
        String expansion2 = cDto.getExpansion2();
        cDto.setExpansion2(expansion2);
        setTmAutoCmdDto(cDto);
    }

    /**
     * Saves the whole agent. It reconciles event agents from the posted names, copies the three
     * working lists into agentDto, and calls updateAgent with the snapshot from refer. On success
     * it re-runs refer so the screen shows the stored state.
     */
    public String update() {
        LogWriter.methodStart();
        try {
            setUserColumn_Unite();

            // Unlike updateEventAgents, this variant also copies the monitor event-agent name and
            // empties eventAgentList when eventNames is null.
            updateEventAgent();

            agentDto.setMonitorList(monList);
            agentDto.setCmdList(cmdList);
            agentDto.setTmEventAgentList(eventAgentList);

            try {
                agentService.updateAgent(userInfo, oldAgentDto, agentDto);
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400022"));
            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
                return "agentDetailMain";
            }
            // refer takes the name from the request or from agentDto, and this reload resets both
            // sub-forms and the snapshot.
            refer();
            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
            LogWriter.exception(e);
            return "agentDetailMain";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "agentDetailMain";
        }
    }

    /**
     * Saves the monitor sub-form into monList. classMutils is re-encoded as 36 two-digit
     * upper-case hex fields; the flag then decides between appending the row and rewriting every
     * row with the same ID. Nothing is persisted until update runs.
     */
    public String updateMonitorId() {
        LogWriter.methodStart();
        try {
            setUserColumn_Unite();

            updateEventAgents();

            String monitorId = monitorDto.getMonitorId();
            titleMonitorId = monitorId;
            String classMutil = "";
            for (int i = 0; i < 36; i++) {
                // Each decimal count becomes hex and is padded to two characters, for example "10"
                // → "a" → "A" → "0A". classMutils must therefore hold at least 36 numeric entries,
                // or parsing and indexing fail into the generic handler.
                String mutil_temp = Integer.toHexString(Integer.parseInt(classMutils.split(",")[i]));
                mutil_temp = mutil_temp.toUpperCase();
                if (mutil_temp.length() == 1) {
                    mutil_temp = "0" + mutil_temp;
                }
                classMutil += mutil_temp;
            }

            // monAddUpdateFlag must already be set (by monitorIdCreate, referMonitor or
            // deleteMonitorId). If it is null, this equals call throws and the generic error is
            // shown.
            if (monAddUpdateFlag.equals(ADD)) {
                monitorDto.setAgentName(agentDto.getAgentName());
                monitorDto.setMultiplicity(classMutil);
                monitorDto.setAgentNo(agentDto.getAgentNo());
                // Decoding before the add fills in the class list, set count and remaining count
                // on the new row, and makes it the current form.
                monitorIdDetailShow(monitorDto);

                monList.add(monitorDto);
            } else {
                if (monAddUpdateFlag.equals(EDIT)) {
                    for (int i = 0; i < monList.size(); i++) {
                        TmMonitorDto mDto = monList.get(i);
                        if (monitorId.equals(mDto.getMonitorId())) {
                            mDto.setMultiplicity(classMutil);
                            monitorIdDetailShow(mDto);
                        }
                    }
                }
            }

            agentDto.setMonitorList(monList);
            // Switching to EDIT means that saving again rewrites this monitor instead of adding a
            // duplicate.
            monAddUpdateFlag = EDIT;

            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
            return "agentDetailMain";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "agentDetailMain";
        }
    }

    /**
     * Bubble-sorts monList in place by the monitor sort key and direction, the same way
     * agentListSort works. "setedMultiplicity" compares the raw hex multiplicity strings, and any
     * other key leaves the order unchanged.
     */
    public String sortMonitorList() {
        LogWriter.methodStart();
        try {
            setUserColumn_Unite();

            String str1 = "";
            String str2 = "";
            for (int i = 0; i < monList.size(); i++) {
                for (int j = 0; j < monList.size() - i - 1; j++) {
                    if ("monitorId".equals(sortKeyMonitor)) {
                        str1 = monList.get(j).getMonitorId();
                        str2 = monList.get(j + 1).getMonitorId();
                    } else if ("setedMultiplicity".equals(sortKeyMonitor)) {
                        str1 = monList.get(j).getMultiplicity();
                        str2 = monList.get(j + 1).getMultiplicity();
                    }

                    if (sortTypeMonitor == 0) {
                        if (0 < str1.compareTo(str2)) {
                            TmMonitorDto dto = monList.get(j);
                            monList.set(j, monList.get(j + 1));
                            monList.set(j + 1, dto);
                        }
                    } else if (sortTypeMonitor == 1) {
                        if (0 < str2.compareTo(str1)) {
                            TmMonitorDto dto = monList.get(j);
                            monList.set(j, monList.get(j + 1));
                            monList.set(j + 1, dto);
                        }
                    }
                }
            }

            agentDto.setMonitorList(monList);

            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
            LogWriter.exception(ex);
            return "agentDetailMain";
        } catch (Exception ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            LogWriter.exception(ex);
            return "agentDetailMain";
        }
    }

    /**
     * Removes the posted monitor ID from monList. If several rows share the ID, only the last
     * match is removed. If the deleted monitor is the one open in the sub-form, the form is reset
     * to a blank 36-class "add" state.
     */
    public String deleteMonitorId() {
        LogWriter.methodStart();
        try {
            setUserColumn_Unite();

            updateEventAgents();

            // Reads deleteMonitoId through its getter; it must be non-null, or the equals calls
            // below throw into the generic handler.
            String monitorId = getDeleteMonitoId();

            TmMonitorDto mDto = new TmMonitorDto();
            for (int i = 0; i < monList.size(); i++) {
                TmMonitorDto dto = monList.get(i);
                if (monitorId.equals(dto.getMonitorId())) {
                    mDto = dto;
                }
            }
            monList.remove(mDto);
            agentDto.setMonitorList(monList);

            // Same blank-form construction as monitorIdCreate, done here so the sub-form no longer
            // shows a monitor that is gone.
            if (monitorId.equals(monitorDto.getMonitorId())) {
                titleMonitorId = "";
                monitorDto = new TmMonitorDto();
                classMutils = "";
                classList = new ArrayList<ClassMultDto>();
                ClassMultDto cdto;
                for (int i = 0; i < 26; i++) {
                    cdto = new TmMonitorDto().getClassMultDto();
                    cdto.setClassName((char) ('A' + i));
                    cdto.setMulti("0");
                    classList.add(cdto);
                }
                for (int i = 26; i < 36; i++) {
                    cdto = new TmMonitorDto().getClassMultDto();
                    cdto.setClassName((char) ('0' + (i - 26)));
                    cdto.setMulti("0");
                    classList.add(cdto);
                }
                setClassList(classList);
                monitorDto.setClassList(classList);
                monitorDto.setSetedMultiplicity(0);
                monitorDto.setRemainingMulti(255);
                monitorDto.setMonitorId("");
                monAddUpdateFlag = ADD;
            }

            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
            return "agentDetailMain";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "agentDetailMain";
        }
    }

    /**
     * Saves the command sub-form into cmdList and also stores the agent's change time from the
     * form. New rows get the next index; edited rows are found by index and updated field by
     * field.
     */
    public String updateCmd() {
        LogWriter.methodStart();
        try {
            setUserColumn_Unite();

            updateEventAgents();

            String changeTimeH = agentDto.getChangeTimeH();
            String changeTimeM = agentDto.getChangeTimeM();

            String timeH = tmAutoCmdDto.getExecuteTimeH();
            String timeM = tmAutoCmdDto.getExecuteTimeM();

            int cycle = tmAutoCmdDto.getCycle();
            int cmdId = tmAutoCmdDto.getIndex();
            titleCmd = tmAutoCmdDto.getType();

            // expansion2 is kept only for "FTPS" commands; for every other type it is emptied
            // before saving.
            if (!"FTPS".equals(tmAutoCmdDto.getType())) {
                tmAutoCmdDto.setExpansion2("");
            }

            // cmdAddUpdateFlag must be ADD or EDIT here. If it is null, equals throws and the
            // generic error is shown.
            if (cmdAddUpdateFlag.equals(ADD)) {
                tmAutoCmdDto.setAgentNo(agentDto.getAgentNo());
                tmAutoCmdDto.setAgentName(agentDto.getAgentName());
                tmAutoCmdDto.setExecuteTime(timeH + timeM);
                if (2 == cycle) {
                    tmAutoCmdDto.setExpansion1(tmAutoCmdDto.getExpansion3());
                }
                // The new index is one more than the largest index in the list, for example
                // existing 1, 3, 2 → 4, and an empty list → 1. Indexes at or below 0 never raise
                // the maximum.
                int index = 0;
                for (int i = 0; i < cmdList.size(); i++) {
                    TmAutoCmdDto cDto = cmdList.get(i);
                    if (index < cDto.getIndex()) {
                        index = cDto.getIndex();
                    } else {
                        continue;
                    }
                }
                tmAutoCmdDto.setIndex(index + 1);

                cmdList.add(tmAutoCmdDto);
            } else {
                if (cmdAddUpdateFlag.equals(EDIT)) {
                    for (int i = 0; i < cmdList.size(); i++) {
                        TmAutoCmdDto cDto = cmdList.get(i);
                        if (cmdId == cDto.getIndex()) {
                            cDto.setType(tmAutoCmdDto.getType());
                            cDto.setAgentNo(agentDto.getAgentNo());
                            cDto.setExecuteTime(timeH + timeM);
                            cDto.setCycle(cycle);
                            // expansion1 holds the cycle-specific value: for cycle 1 it comes from
                            // the form's expansion1, for cycle 2 from expansion3, and for every
                            // other cycle it is 0.
                            if (1 == cycle) {
                                cDto.setExpansion1(tmAutoCmdDto.getExpansion1());
                            } else if (2 == cycle) {
                                cDto.setExpansion1(tmAutoCmdDto.getExpansion3());
                            } else {
                                cDto.setExpansion1(0);
                            }
                            cDto.setExpansion2(tmAutoCmdDto.getExpansion2());
                            // Re-running the display normalisation also makes this list row the
                            // current form DTO.
                            cmdDetailShow(cDto);
                        }
                    }
                }
            }
            // The hour and minute fields are joined back into the 4-character form, for example
            // "09" + "30" → "0930".
            agentDto.setChangeTime(changeTimeH + changeTimeM);
            agentDto.setCmdList(cmdList);
            cmdAddUpdateFlag = EDIT;
            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
            return "agentDetailMain";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "agentDetailMain";
        }
    }

    /**
     * Removes the command whose index equals the parsed indexByCmd (the last match if there are
     * several). If it was open in the sub-form, the form is emptied and set to ADD. A non-numeric
     * index reaches the generic error handler.
     */
    public String deleteCmd() {
        LogWriter.methodStart();
        try {
            setUserColumn_Unite();

            updateEventAgents();

            int cmdId = Integer.parseInt(indexByCmd);
            TmAutoCmdDto cDto = new TmAutoCmdDto();
            for (int i = 0; i < cmdList.size(); i++) {
                TmAutoCmdDto dto = cmdList.get(i);
                if (cmdId == dto.getIndex()) {
                    cDto = dto;
                }
            }
            cmdList.remove(cDto);

            agentDto.setCmdList(cmdList);

            if (cmdId == tmAutoCmdDto.getIndex()) {
                tmAutoCmdDto = new TmAutoCmdDto();
                cmdAddUpdateFlag = ADD;
            }
            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
            return "agentDetailMain";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "agentDetailMain";
        }
    }

    /**
     * Reconciles eventAgentList with the posted comma-separated eventNames. Names not yet present
     * are added with this agent's number and name, rows whose names are missing are removed, and
     * the selected event's path is updated. For example, rows [X, Y] with posted "Y,Z" and
     * selected Z give [Y, Z], where Z carries eventPath. This variant requires non-null
     * event-agent fields.
     */
    private void updateEventAgent() {
        String eventName = eventAgentDto.getEventAgent().trim();
        String eventPath = eventAgentDto.getEventPath();
        String aeAgentNameMon = eventAgentDto.getEventAgentMon().trim();
        agentDto.setAeAgentNameMon(aeAgentNameMon);
        agentDto.setAeAgentName(eventName);

        ArrayList<TmEventAgentDto> eventAgentAddList = new ArrayList<TmEventAgentDto>();
        ArrayList<TmEventAgentDto> eventAgentDelList = new ArrayList<TmEventAgentDto>();
        // A null or empty eventNames clears every event-agent row.
        if (null != eventNames && !"".equals(eventNames)) {
            String[] eventNa = eventNames.split(",");
            for (int i = 0; i < eventNa.length; i++) {
                int flag = 0;
                for (int j = 0; j < eventAgentList.size(); j++) {
                    TmEventAgentDto dto = eventAgentList.get(j);
                    if (eventNa[i].trim().equals(dto.getEventAgent().trim())) {
                        flag = 1;
                        // Only the row matching the currently selected event takes the posted
                        // path; other matching rows keep their stored paths.
                        if (eventNa[i].trim().equals(eventName)) {
                            if (!eventPath.equals(dto.getEventPath().trim())) {
                                dto.setEventPath(eventPath);
                            }
                        }
                        break;
                    }
                }
                if (flag == 0) {
                    TmEventAgentDto dto = new TmEventAgentDto();
                    dto.setEventAgent(eventNa[i].trim());
                    if (eventNa[i].trim().equals(eventName)) {
                        dto.setEventPath(eventPath);
                    }
                    dto.setAgentNo(agentDto.getAgentNo());
                    dto.setAgentName(agentDto.getAgentName());
                    eventAgentAddList.add(dto);
                }
            }
            for (int i = 0; i < eventAgentList.size(); i++) {
                int flag = 0;
                TmEventAgentDto dto = eventAgentList.get(i);
                String eventAgent = dto.getEventAgent().trim();
                for (int j = 0; j < eventNa.length; j++) {
                    if (eventNa[j].trim().equals(eventAgent)) {
                        flag = 1;
                        break;
                    }
                }
                if (flag == 0) {
                    eventAgentDelList.add(dto);
                }
            }
            // Additions and removals are collected first and applied after both scans, so the list
            // is never changed while it is being iterated.
            for (int i = 0; i < eventAgentAddList.size(); i++) {
                eventAgentList.add(eventAgentAddList.get(i));
            }
            for (int i = 0; i < eventAgentDelList.size(); i++) {
                eventAgentList.remove(eventAgentDelList.get(i));
            }
        } else {
            eventAgentList.clear();
        }
    }

    /**
     * Looks up the agent named in connAgentDto and then ends or disconnects its watch according to
     * watchExecute. Outcomes go only into the "RESULT_MESSAGE" request attribute, and the method
     * returns "blank".
     */
    public String watchChange() {
        LogWriter.methodStart();
        try {
            String agentName = connAgentDto.getAgentName();
            AgentDto dto = new AgentDto();
            if (agentName != null && 0 < agentName.length()) {
                dto.setAgentName(agentName);
            }
            Condition condition = new Condition(1, 0, new AgentDto(), dto);
            try {
                dto = agentService.refer(userInfo, condition, monitorCond);
                // watchExecute must be non-null; any value other than "END" or "DIS" only performs
                // the lookup and still reports the success message.
                if (watchExecute.equals("END")) {
                    agentService.watchEnd(userInfo, dto);
                } else if (watchExecute.equals("DIS")) {
                    agentService.watchDisConnect(userInfo, dto);
                }
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075"));
            } catch (ServiceException e) {
                FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
            }
            LogWriter.methodEnd();
            return "blank";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
            return "blank";
        }
    }

    /**
     * Starts watching one agent, or every agent in connectedAgentList when the selected name
     * equals the localized "all" text. Each agent is re-read through refer, then given the form's
     * ftpDate and executeId before watchStart is called.
     */
    public String watchStart() {
        LogWriter.methodStart();
        try {
            String agentName = watchAgentDto.getAgentName();
            String ftpDate = watchAgentDto.getFtpDate();
            if (FacesUtils.getMessageResource("all").equals(agentName)) {
                ServiceException ex = new ServiceException();
                // connectedAgentList comes from getAgentNameItems. After the loop, watchFlag and
                // ex reflect only the last agent attempted, so an earlier failure followed by a
                // success reports success.
                for (int i = 0; i < connectedAgentList.size(); i++) {
                    String connectedAgentName = connectedAgentList.get(i).getAgentName();
                    AgentDto dto = new AgentDto();
                    dto.setAgentName(connectedAgentName);
                    Condition condition = new Condition(1, 0, new AgentDto(), dto);
                    try {
                        dto = agentService.refer(userInfo, condition, monitorCond);
                        dto.setFtpDate(ftpDate);
                        dto.setExecuteId(watchAgentDto.getExecuteId());
                        agentService.watchStart(userInfo, dto);
                        watchFlag = 1;
                    } catch (ServiceException e) {
                        ex = e;
                        watchFlag = 0;
                    }
                }
                // The form object is replaced after every attempt, so the next request starts from
                // empty fields.
                watchAgentDto = new AgentDto();
                if (watchFlag == 1) {
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075"));
                } else {
                    FacesUtils.addErrorMessage(ex.getMessage());
                }
                LogWriter.methodEnd();
                return "self";
            } else {
                AgentDto dto = new AgentDto();
                if (agentName != null && 0 < agentName.length()) {
                    dto.setAgentName(agentName);
                }
                Condition condition = new Condition(1, 0, new AgentDto(), dto);
                try {
                    dto = agentService.refer(userInfo, condition, monitorCond);
                    dto.setFtpDate(ftpDate);
                    dto.setExecuteId(watchAgentDto.getExecuteId());
                    agentService.watchStart(userInfo, dto);
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075"));
                    watchFlag = 1;
                } catch (ServiceException e) {
                    LogWriter.exception(e);
                    FacesUtils.addErrorMessage(e.getMessage());
                    watchFlag = 0;
                }
                watchAgentDto = new AgentDto();
                LogWriter.methodEnd();
                return "self";
            }
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "self";
        }
    }

    /**
     * Prepares the watch-start dialog: it remembers the chosen agent as the default selection and
     * refreshes the agent lists without showing referList's result message.
     */
    public String watchRequestStart() {
        LogWriter.methodStart();
        try {
            displaymsgFlag = false;
            defSelAgentName = connAgentDto.getAgentName();
            setDefSelAgentName(defSelAgentName);
            referList();
            LogWriter.methodEnd();
            return "watchStartRequest";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "watchStartRequest";
        }
    }

    /**
     * Connects one agent, or every agent from allAgentSearchResult when the "all" text is
     * selected. In the "all" case the loop stops at the first failure, and agents already
     * connected stay connected.
     */
    public String connectStart() {
        LogWriter.methodStart();
        try {
            String agentName = connAgentDto.getAgentName();
            if (FacesUtils.getMessageResource("all").equals(agentName)) {
                ServiceException ex = new ServiceException();
                ArrayList<AgentDto> agentList = new ArrayList<AgentDto>();
                if (null != this.allAgentSearchResult.getPageList()) {
                    agentList = (ArrayList<AgentDto>) this.allAgentSearchResult.getPageList();
                }
                for (int i = 0; i < agentList.size(); i++) {
                    String conAgentName = agentList.get(i).getAgentName();
                    AgentDto dto = new AgentDto();
                    dto.setAgentName(conAgentName);
                    Condition condition = new Condition(1, 0, new AgentDto(), dto);
                    try {
                        dto = agentService.refer(userInfo, condition, monitorCond);
                        agentService.watchConnect(userInfo, dto);
                        watchFlag = 1;
                    } catch (ServiceException e) {
                        ex = e;
                        watchFlag = 0;
                        LogWriter.exception(ex);
                        // The failure is logged and reported as a request message built from a
                        // fixed code, and the method returns right away without trying the
                        // remaining agents.
                        FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10100004L, 2L));
                        return "self";
                    }
                    watchAgentDto = new AgentDto();
                }
                if (watchFlag == 1) {
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075"));
                } else {
                    FacesUtils.addErrorMessage(ex.getMessage());
                }
                LogWriter.methodEnd();
                return "self";
            } else {
                AgentDto dto = new AgentDto();
                if (agentName != null && 0 < agentName.length()) {
                    dto.setAgentName(agentName);
                }
                Condition condition = new Condition(1, 0, new AgentDto(), dto);
                try {
                    dto = agentService.refer(userInfo, condition, monitorCond);
                    agentService.watchConnect(userInfo, dto);
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075"));
                    watchFlag = 1;
                } catch (ServiceException e) {
                    FacesUtils.addErrorMessage(e.getMessage());
                    watchFlag = 0;
                    LogWriter.exception(e);
                    FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10100004L, 2L));
                    return "self";
                }
                LogWriter.methodEnd();
                return "self";
            }
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "self";
        }
    }

    /**
     * Prepares the connect dialog in the same way, storing the default selection in
     * defSelInAllAgentName and refreshing the lists silently.
     */
    public String connectRequestStart() {
        LogWriter.methodStart();
        try {
            displaymsgFlag = false;
            defSelInAllAgentName = connAgentDto.getAgentName();
            setDefSelInAllAgentName(defSelInAllAgentName);
            referList();
            LogWriter.methodEnd();
            return "connectRequest";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "connectRequest";
        }
    }

    /**
     * Turns a stored command type into its localized label: "CONN", "DISC" and "FTPS" map to
     * message resources, any other text maps to "", and null or "" also give "".
     */
    private String cmdTypeConverter(String type) {
        if (null != type && !"".equals(type)) {
            String connect = FacesUtils.getMessageResource("connect");
            String disconnect = FacesUtils.getMessageResource("disconnect");
            String watchStart = FacesUtils.getMessageResource("watchStart");
            if ("CONN".equals(type.trim())) {
                type = connect;
            } else if ("DISC".equals(type.trim())) {
                type = disconnect;
            } else if ("FTPS".equals(type.trim())) {
                type = watchStart;
            } else {
                type = "";
            }
            return type;
        } else {
            return "";
        }
    }

    /**
     * Resets the monitor sub-form to a blank new monitor: empty ID and title, 36 classes (A–Z,
     * then 0–9) each with count "0", a set count of 0, a remaining count of 255, and ADD mode.
     */
    public void monitorIdCreate() {
        LogWriter.methodStart();
        try {
            monitorClear();
            setUserColumn_Unite();

            // Applies any posted event-agent changes first, so opening an empty form does not
            // discard them.
            updateEventAgents();

            titleMonitorId = "";
            monitorDto = new TmMonitorDto();
            // An empty classMutils makes getClassList produce the 36 zero entries.
            classMutils = "";
            classList = new ArrayList<ClassMultDto>();
            ClassMultDto cdto;
            for (int i = 0; i < 26; i++) {
                cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('A' + i));
                cdto.setMulti("0");
                classList.add(cdto);
            }
            for (int i = 26; i < 36; i++) {
                cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('0' + (i - 26)));
                cdto.setMulti("0");
                classList.add(cdto);
            }
            setClassList(classList);
            monitorDto.setClassList(classList);
            monitorDto.setSetedMultiplicity(0);
            monAddUpdateFlag = ADD;
            monitorDto.setRemainingMulti(255);
            monitorDto.setMonitorId("");
            LogWriter.methodEnd();
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
    }

    /**
     * Resets the command sub-form to defaults: type "CONN", cycle 0, time "0000" split into
     * "00"/"00", all expansion fields zeroed, and ADD mode.
     */
    public void tmAutoCmdCreate() {
        LogWriter.methodStart();
        try {
            tmAutoCmdClear();
            setUserColumn_Unite();

            updateEventAgents();

            titleCmd = "";
            tmAutoCmdDto = new TmAutoCmdDto();
            tmAutoCmdDto.setType("CONN");
            tmAutoCmdDto.setCycle(0);
            tmAutoCmdDto.setExecuteTime("0000");
            tmAutoCmdDto.setExecuteTimeH("00");
            tmAutoCmdDto.setExecuteTimeM("00");
            tmAutoCmdDto.setExpansion1(0);
            tmAutoCmdDto.setExpansion2("0");
            tmAutoCmdDto.setExpansion3(0);

            cmdAddUpdateFlag = ADD;
            LogWriter.methodEnd();
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
    }

    /**
     * Dropdown of event agents where the submitted value is the event path and the label is the
     * event-agent name. On error it returns null after adding a message.
     */
    public SelectItem[] getEventAgentNameItems() {
        LogWriter.methodStart();
        try {
            ArrayList<TmEventAgentDto> list = this.getEventAgentList();
            SelectItem[] eventAgentNameItems = new SelectItem[list.size()];
            for (int i = 0; i < eventAgentNameItems.length; i++) {
                String eventName = list.get(i).getEventAgent();
                String eventPath = list.get(i).getEventPath();
                eventAgentNameItems[i] = new SelectItem(eventPath, eventName);
            }
            LogWriter.methodEnd();
            return eventAgentNameItems;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return null;
        }
    }

    /**
     * Dropdown of event agents using the name as both value and label.
     */
    public SelectItem[] getEventNameItems() {
        LogWriter.methodStart();
        try {
            ArrayList<TmEventAgentDto> list = this.getEventAgentList();
            SelectItem[] eventNameItems = new SelectItem[list.size()];
            for (int i = 0; i < eventNameItems.length; i++) {
                String eventName = list.get(i).getEventAgent();
                eventNameItems[i] = new SelectItem(eventName, eventName);
            }
            LogWriter.methodEnd();
            return eventNameItems;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return null;
        }
    }

    public String getTitleMonitorId() {
        return titleMonitorId;
    }

    public void setTitleMonitorId(String titleMonitorId) {
        this.titleMonitorId = titleMonitorId;
    }

    public TmAutoCmdDto getTmAutoCmdDto() {
        return tmAutoCmdDto;
    }

    public void setTmAutoCmdDto(TmAutoCmdDto tmAutoCmdDto) {
        this.tmAutoCmdDto = tmAutoCmdDto;
    }

    /**
     * Returns the localized label for the stored command type, not the raw code.
     */
    public String getTitleCmd() {
        return cmdTypeConverter(titleCmd);
    }

    public void setTitleCmd(String titleCmd) {
        this.titleCmd = titleCmd;
    }

    public AgentService getAgentService() {
        return agentService;
    }

    public void setAgentService(AgentService agentService) {
        this.agentService = agentService;
    }

    /**
     * Rebuilds the 36 class rows from classMutils on every call instead of returning the stored
     * classList, and assigns the result to classList. A non-blank classMutils must split into at
     * least 36 parts; a blank or null one gives 36 rows of "0".
     */
    public ArrayList<ClassMultDto> getClassList() {
        LogWriter.methodStart();
        String temp;
        ArrayList<ClassMultDto> classl = new ArrayList<ClassMultDto>();
        if (null != classMutils && !"".equals(classMutils.trim())) {
            String[] mutil_temp = classMutils.split(",");
            for (int i = 0; i < 26; i++) {
                ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('A' + i));
                temp = mutil_temp[i];
                cdto.setMulti(temp);
                classl.add(cdto);
            }
            for (int i = 26; i < 36; i++) {
                ClassMultDto bdto = new TmMonitorDto().getClassMultDto();
                bdto.setClassName((char) ('0' + (i - 26)));
                temp = mutil_temp[i];
                bdto.setMulti(temp);
                classl.add(bdto);
            }
        } else {
            ClassMultDto cdto;
            for (int i = 0; i < 26; i++) {
                cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('A' + i));
                cdto.setMulti("0");
                classl.add(cdto);
            }
            for (int i = 26; i < 36; i++) {
                cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('0' + (i - 26)));
                cdto.setMulti("0");
                classl.add(cdto);
            }
        }
        classList = classl;
        LogWriter.methodEnd();
        return classList;
    }

    public void setClassList(ArrayList<ClassMultDto> classList) {
        this.classList = classList;
    }

    public AgentDto getAgentDto() {
        return agentDto;
    }

    public void setAgentDto(AgentDto agentDto) {
        this.agentDto = agentDto;
    }

    public ArrayList<TmMonitorDto> getMonList() {
        return monList;
    }

    public void setMonList(ArrayList<TmMonitorDto> monList) {
        this.monList = monList;
    }

    public TmMonitorDto getMonitorDto() {
        return monitorDto;
    }

    public void setMonitorDto(TmMonitorDto monitorDto) {
        this.monitorDto = monitorDto;
    }

    public ArrayList<TmAutoCmdDto> getCmdList() {
        return cmdList;
    }

    public void setCmdList(ArrayList<TmAutoCmdDto> cmdList) {
        this.cmdList = cmdList;
    }

    public ArrayList<TmEventAgentDto> getEventAgentList() {
        return eventAgentList;
    }

    public void setEventAgentList(ArrayList<TmEventAgentDto> eventAgentList) {
        this.eventAgentList = eventAgentList;
    }

    public TmEventAgentDto getEventAgentDto() {
        return eventAgentDto;
    }

    public void setEventAgentDto(TmEventAgentDto eventAgentDto) {
        this.eventAgentDto = eventAgentDto;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Builds the watch-start dropdown from agents whose status is 1 or 3, with a leading localized
     * "all" entry. If no agent qualifies, it returns an empty array without the "all" entry. It
     * also stores the filtered list for watchStart and resets watchFlag.
     */
    public SelectItem[] getAgentNameItems() {
        LogWriter.methodStart();
        try {
            watchFlag = 0;
            ArrayList<AgentDto> listStart = new ArrayList<AgentDto>();
            ArrayList<AgentDto> list;
            if (null != this.allAgentSearchResult.getPageList()) {
                list = (ArrayList<AgentDto>) this.allAgentSearchResult.getPageList();
                for (int i = 0; i < list.size(); i++) {
                    if (!((list.get(i).getStatus() == 1) || (list.get(i).getStatus() == 3))) {
                        continue;
                    } else {
                        listStart.add(list.get(i));
                    }
                }
            }

            // Stored as a side effect, because watchStart's "all" branch reads this field instead
            // of filtering again.
            connectedAgentList = listStart;

            SelectItem[] agentNameItems = null;
            if (0 < listStart.size()) {
                agentNameItems = new SelectItem[listStart.size() + 1];
                agentNameItems[0] = new SelectItem(FacesUtils.getMessageResource("all"), FacesUtils.getMessageResource("all"));
                for (int i = 0; i < listStart.size(); i++) {
                    String eventName = listStart.get(i).getAgentName();
                    agentNameItems[i + 1] = new SelectItem(eventName, eventName);
                }
            } else {
                agentNameItems = new SelectItem[0];
            }
            LogWriter.methodEnd();
            return agentNameItems;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return null;
        }
    }

    /**
     * Builds the connect dropdown from every loaded agent, headed by the "all" entry. It returns
     * an empty array when no agents are loaded, and it resets watchFlag.
     */
    public SelectItem[] getAllAgentNameItems() {
        LogWriter.methodStart();
        try {
            watchFlag = 0;
            ArrayList<AgentDto> list = new ArrayList<AgentDto>();
            if (null != this.allAgentSearchResult.getPageList()) {
                list = (ArrayList<AgentDto>) this.allAgentSearchResult.getPageList();
            }

            SelectItem[] agentNameItems = null;
            if (0 < list.size()) {
                agentNameItems = new SelectItem[list.size() + 1];
                agentNameItems[0] = new SelectItem(FacesUtils.getMessageResource("all"), FacesUtils.getMessageResource("all"));
                for (int i = 0; i < list.size(); i++) {
                    String eventName = list.get(i).getAgentName();
                    agentNameItems[i + 1] = new SelectItem(eventName, eventName);
                }
            } else {
                agentNameItems = new SelectItem[0];
            }
            LogWriter.methodEnd();
            return agentNameItems;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return null;
        }
    }

    /**
     * Reconciles eventAgentList with eventNames like updateEventAgent, with three differences:
     * null event fields count as "", only the event name (not the monitor name) is copied to
     * agentDto, and a null eventNames leaves the list unchanged. It runs at the start of every
     * sub-form action so posted event changes survive between requests.
     */
    private void updateEventAgents() {
        String eventName = "";
        if (eventAgentDto.getEventAgent() != null) {
            eventName = eventAgentDto.getEventAgent().trim();
        }
        String eventPath = "";
        if (eventAgentDto.getEventPath() != null) {
            eventPath = eventAgentDto.getEventPath();
        }
        agentDto.setAeAgentName(eventName);
        ArrayList<TmEventAgentDto> eventAgentAddList = new ArrayList<TmEventAgentDto>();
        ArrayList<TmEventAgentDto> eventAgentDelList = new ArrayList<TmEventAgentDto>();

        // The name is copied to agentDto before this check, so even an absent eventNames updates
        // AeAgentName.
        if (null == eventNames) {
            return;
        }

        // An empty string means every event agent was removed on the page.
        if ("".equals(eventNames)) {
            eventAgentList.clear();
        } else {
            String[] eventNa = eventNames.split(",");
            for (int i = 0; i < eventNa.length; i++) {
                int flag = 0;
                for (int j = 0; j < eventAgentList.size(); j++) {
                    TmEventAgentDto dto = eventAgentList.get(j);
                    if (eventNa[i].trim().equals(dto.getEventAgent().trim())) {
                        flag = 1;
                        if (eventNa[i].trim().equals(eventName)) {
                            if (!eventPath.equals(dto.getEventPath().trim())) {
                                dto.setEventPath(eventPath);
                            }
                        }
                        break;
                    }
                }
                if (flag == 0) {
                    TmEventAgentDto dto = new TmEventAgentDto();
                    dto.setEventAgent(eventNa[i].trim());
                    if (eventNa[i].trim().equals(eventName)) {
                        dto.setEventPath(eventPath);
                    }
                    dto.setAgentNo(agentDto.getAgentNo());
                    dto.setAgentName(agentDto.getAgentName());
                    eventAgentAddList.add(dto);
                }
            }
            for (int i = 0; i < eventAgentList.size(); i++) {
                int flag = 0;
                TmEventAgentDto dto = eventAgentList.get(i);
                String eventAgent = dto.getEventAgent().trim();
                for (int j = 0; j < eventNa.length; j++) {
                    if (eventNa[j].trim().equals(eventAgent)) {
                        flag = 1;
                        break;
                    }
                }
                if (flag == 0) {
                    eventAgentDelList.add(dto);
                }
            }
            for (int i = 0; i < eventAgentAddList.size(); i++) {
                eventAgentList.add(eventAgentAddList.get(i));
            }
            for (int i = 0; i < eventAgentDelList.size(); i++) {
                eventAgentList.remove(eventAgentDelList.get(i));
            }
        }

    }

    public String getMonAddUpdateFlag() {
        return monAddUpdateFlag;
    }

    public void setMonAddUpdateFlag(String monAddUpdateFlag) {
        this.monAddUpdateFlag = monAddUpdateFlag;
    }

    public String getCmdAddUpdateFlag() {
        return cmdAddUpdateFlag;
    }

    public void setCmdAddUpdateFlag(String cmdAddUpdateFlag) {
        this.cmdAddUpdateFlag = cmdAddUpdateFlag;
    }

    public AgentDto getOldAgentDto() {
        return oldAgentDto;
    }

    public void setOldAgentDto(AgentDto oldAgentDto) {
        this.oldAgentDto = oldAgentDto;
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

    public String getSortKeyMonitor() {
        return sortKeyMonitor;
    }

    public void setSortKeyMonitor(String sortKeyMonitor) {
        this.sortKeyMonitor = sortKeyMonitor;
    }

    public int getSortTypeMonitor() {
        return sortTypeMonitor;
    }

    public void setSortTypeMonitor(int sortTypeMonitor) {
        this.sortTypeMonitor = sortTypeMonitor;
    }

    public String getHeaderClicked() {
        return headerClicked;
    }

    public void setHeaderClicked(String headerClicked) {
        this.headerClicked = headerClicked;
    }

    public int getWatchFlag() {
        return watchFlag;
    }

    public void setWatchFlag(int watchFlag) {
        this.watchFlag = watchFlag;
    }

    public AgentDto getWatchAgentDto() {
        return watchAgentDto;
    }

    public void setWatchAgentDto(AgentDto watchAgentDto) {
        this.watchAgentDto = watchAgentDto;
    }

    public AgentDto getConnAgentDto() {
        return connAgentDto;
    }

    public void setConnAgentDto(AgentDto connAgentDto) {
        this.connAgentDto = connAgentDto;
    }

    public String getDefSelAgentName() {
        return defSelAgentName;
    }

    public void setDefSelAgentName(String defSelAgentName) {
        this.defSelAgentName = defSelAgentName;
    }

    public String getDefSelInAllAgentName() {
        return defSelInAllAgentName;
    }

    public void setDefSelInAllAgentName(String defSelInAllAgentName) {
        this.defSelInAllAgentName = defSelInAllAgentName;
    }

    public SearchResult getAllAgentSearchResult() {
        return allAgentSearchResult;
    }

    public void setAllAgentSearchResult(SearchResult allAgentSearchResult) {
        this.allAgentSearchResult = allAgentSearchResult;
    }

    public Condition getAllAgentCond() {
        return allAgentCond;
    }

    public void setAllAgentCond(Condition allAgentCond) {
        this.allAgentCond = allAgentCond;
    }

    public String getTabForm() {
        return tabForm;
    }

    public void setTabForm(String tabForm) {
        this.tabForm = tabForm;
    }

    public String getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(String newFlag) {
        this.newFlag = newFlag;
    }

    public String getWatchExecute() {
        return watchExecute;
    }

    public void setWatchExecute(String watchExecute) {
        this.watchExecute = watchExecute;
    }

    public String getEventNames() {
        return eventNames;
    }

    public void setEventNames(String eventNames) {
        this.eventNames = eventNames;
    }

    public String getClassMutils() {
        return classMutils;
    }

    public void setClassMutils(String classMutils) {
        this.classMutils = classMutils;
    }

    public String getDeleteMonitoId() {
        return deleteMonitoId;
    }

    public void setDeleteMonitoId(String deleteMonitoId) {
        this.deleteMonitoId = deleteMonitoId;
    }

    public String getMultiplicityByRefer() {
        return multiplicityByRefer;
    }

    public void setMultiplicityByRefer(String multiplicityByRefer) {
        this.multiplicityByRefer = multiplicityByRefer;
    }

    public String getAgentNoByRefer() {
        return agentNoByRefer;
    }

    public void setAgentNoByRefer(String agentNoByRefer) {
        this.agentNoByRefer = agentNoByRefer;
    }

    public String getIndexByCmd() {
        return indexByCmd;
    }

    public void setIndexByCmd(String indexByCmd) {
        this.indexByCmd = indexByCmd;
    }

    public String getAgentNoByCmd() {
        return agentNoByCmd;
    }

    public void setAgentNoByCmd(String agentNoByCmd) {
        this.agentNoByCmd = agentNoByCmd;
    }

    public String getAgentNameHidden() {
        return agentNameHidden;
    }

    public void setAgentNameHidden(String agentNameHidden) {
        this.agentNameHidden = agentNameHidden;
    }

    /**
     * Writes the hidden agent name to standard output; it changes no state.
     */
    public void paramSetting() {
        System.out.println(getAgentNameHidden());
    }

    /**
     * Reloads the visible-column lists for the three detail tables (monitor list, monitor detail,
     * command list). Most actions call this first, so a failure here sends them straight to their
     * ServiceException handler.
     */
    private void setUserColumn_Unite() throws ServiceException {
        setUserColumn_mon(userColumnInfoService.referVisibleColumnList(userInfo, WATCH_MONITOR_LIST_TABLEID));
        setUserColumn_monDet(userColumnInfoService.referVisibleColumnList(userInfo, WATCH_MONITOR_DETAIL_TABLEID));
        setUserColumn_cmd(userColumnInfoService.referVisibleColumnList(userInfo, CMD_LIST_TABLEID));
    }
}
