/*
 * Backs the monitor-operation screens. Each public action reads form fields bound to this bean and
 * builds a command string such as "cip hnp001-005" or "mastercsv -e -fauto.csv -mnet". It sends
 * that command to MonitorRequestService together with the monitor ID and an agent name padded to
 * width 16, then returns a navigation outcome. Each initialize method clears monitorID and
 * agentName, resets its screen's inputs, and copies the two temp-request values into monitorIDTem
 * and agentNameTem, so it belongs before the matching action. Results go into the RESULT_MESSAGE
 * request attribute and, for several actions, operateResult. Import, export and consistency check
 * share one DefineInfoProcessDto and stream a result file back through the HTTP response.
 */
package bsp.auto.managed.monitor;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DefineInfoProcessDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorRequestScheduleJniDto;
import bsp.auto.dto.MonitorRequestScheduleNetworkListDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.SystemQualifierService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.monitor.MonitorInfoGetService;
import bsp.auto.service.monitor.MonitorRequestService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.myfaces.custom.fileupload.UploadedFile;

/**
 * Every action method follows the same shape: a ServiceException from the service is reported with
 * its own message, and any other exception is logged and replaced by the generic error message
 * code 10000006. As a result the page always gets an outcome string and never an exception.
 */
public class MonitorRequestManager extends AbstractManager {

    /**
     * Deal flags stored on the request DTO, one per kind of operation. DEAL_KBN_NTWKCHK is never
     * sent alone: executeNetworkCheckFileInfo appends DEAL_KBN_OPERATE or DEAL_KBN_DELETE to it.
     */
    private static final String DEAL_KBN_START = "start";
    private static final String DEAL_KBN_END = "end";
    private static final String DEAL_KBN_NPHOLD = "nphold";
    private static final String DEAL_KBN_NPRELEASE = "nprelease";
    private static final String DEAL_KBN_NPCLS = "npcls";
    private static final String DEAL_KBN_JPHOLD = "jphold";
    private static final String DEAL_KBN_JPRELEASE = "jprelease";
    private static final String DEAL_KBN_JPCLS = "jpcls";
    private static final String DEAL_KBN_CHANGE = "change";
    private static final String DEAL_KBN_LB = "lb";
    private static final String USER_RELOAD = "userReload";
    private static final String DEAL_KBN_OPENRESOURCE = "openResource";
    private static final String DEAL_KBN_NTWKCHK = "ntwkchk";
    private static final String DEAL_KBN_STOP = "stop";
    private static final String DEAL_KBN_GO = "go";
    private static final String DEAL_KBN_TOM = "tom";
    private static final String DEAL_KBN_DATA = "data";
    private static final String DEAL_KBN_DATADELALL = "datadelall";
    private static final String DEAL_KBN_TIMERQUEUE = "timequeue";
    
    /**
     * Suffix giving the flag "ntwkchkOPERATION", used when the check-file mode is anything other
     * than DEL.
     */
    private static final String DEAL_KBN_OPERATE = "OPERATION";
    
    /**
     * Suffix giving the flag "ntwkchkDELETE", used only when the check-file mode is DEL; that flag
     * also drops the date from the command.
     */
    private static final String DEAL_KBN_DELETE = "DELETE";
    
    /**
     * Values compared with selectType in executeNetworkOperation. Each one picks a cip subcommand:
     * hnp, anp, enp, hjp, ajp, ejp, p or g.
     */
    private static final String NETWORK_TYPE_NPH = "NPH";
    private static final String NETWORK_TYPE_NPR = "NPR";
    private static final String NETWORK_TYPE_NPU = "NPU";
    private static final String NETWORK_TYPE_JPH = "JPH";
    private static final String NETWORK_TYPE_JPR = "JPR";
    private static final String NETWORK_TYPE_JPU = "JPU";
    private static final String NETWORK_TYPE_STOP = "STOP";
    private static final String NETWORK_TYPE_GO = "GO";
    
    /**
     * Compared with the upper-cased selectType in openResource: MANUAL adds " -a", FORCE adds "
     * -af", and any other value adds " -c".
     */
    private static final String JOB_TYPE_MANUAL = "MANUAL";
    private static final String JOB_TYPE_FORCE = "FORCE";
    
    /**
     * Modes read from kmk0121CmbMode. ON and OFF are rewritten to FREEON and FREEOFF before they
     * go into the chkd command; any other non-DEL value passes through unchanged.
     */
    private static final String CHK_FILE_DEL = "DEL";
    private static final String CHK_FILE_ON = "ON";
    private static final String CHK_FILE_OFF = "OFF";
    
    /**
     * Choices for selectType on the data-wait screen. Only CANCEL is tested; every other value,
     * ARRIVE included, produces the "-n " form of the command.
     */
    private static final String DATA_ARRIVE = "ARRIVE";
    private static final String DATA_CANCEL = "CANCEL";
    
    /**
     * Radio value that, together with DATA_CANCEL, turns the data-wait command into the bare
     * "dsfi" and ignores the data ID.
     */
    private static final String SELECT_ALL = "0";
    /**
     * Pieces of the mastercsv command line. STR_F is appended with no space before CSV_FILE_NAME,
     * so the command always contains "-fauto.csv".
     */
    private static final String MASTER_CSV = "mastercsv";
    private static final String CSV_FILE_NAME = "auto.csv";
    private static final String RESULT_LOG_FILE = "result.log";
    private static final String STR_F = "-f";
    private static final String STR_G = "-g";
    private static final String STR_T = "-t";
    private static final String STR_S = "-s";
    private static final String STR_R = "-r";
    private static final String STR_I = "-i";
    private static final String STR_E = "-e";
    private static final String STR_C = "-c";
    
    /**
     * Values given to operateResult. The initializers set it to "", and queue sets DEALING before
     * any check, so an early return from queue leaves it at DEALING.
     */
    private static final String DEALING = "dealing";
    private static final String DEAL_SUC = "success";
    private static final String DEAL_FAIL = "fail";
    
    /**
     * Navigation outcomes returned by the actions. Each initializer returns the same outcome as
     * the action it prepares, and the actions return it again on both success and failure.
     */
    private static final String FWD_MONITORWATCH = "monitorWatchDetail";
    private static final String FWD_MONITORWATCHDETAILSET = "monitorWatchDetailSet";
    private static final String FWD_EXECUTINGNETWORK = "executingNetworkOperate";
    private static final String FWD_LOADBALANCING = "loadBreakUpInfoListBlank";
    private static final String FWD_RESOURCEFREE = "resourceFreeOperate";
    private static final String FWD_NETWORKCHECKFILE = "networkCheckFileOperate";
    private static final String FWD_FIXSCHEDULE = "fixSchedule";
    private static final String FWD_BASESCHEDULE = "baseSchedule";
    private static final String FWD_SCHEDULERECREATE = "scheduleRecreate";
    private static final String FWD_ABENDINFORMATION = "abendInformationOperate";
    private static final String FWD_DATAWAITARRIVE = "dataWaitArriveInformationOperate";
    private static final String FWD_TIMERQUEUE = "timerQueueList";
    private static final String FWD_IMPORTOPERATE = "importOperate";
    private static final String FWD_EXPORTOPERATE = "exportOperate";
    private static final String FWD_CHECKDEFINEINFO = "consistencyCheckOperate";
    
    /**
     * Prefix of the temp file that importDefineInfo writes. The full name is tmpdir, a backslash,
     * this prefix, yyyyMMdd, HHmmss and the upload's extension.
     */
    private static final String UPLOAD_PATH = "uploadTempFile_";
    /**
     * Passed as the first argument to every service call. queue and the schedule methods also read
     * its user ID for the last-updater field.
     */
    private UserInfo userInfo;
    private MonitorRequestService monitorRequestService;
    /**
     * Monitor ID and agent name that most actions send. clearParameter blanks both, and queue
     * overwrites them with the temp values before it builds its request.
     */
    private String monitorID;
    private String agentName;
    /**
     * Shared by import, export and consistency check. Each of them overwrites the date, time,
     * parm, flag and agent name, and export also reads selectDate from it for the -t option.
     */
    private DefineInfoProcessDto defineInfoProcessDto = new DefineInfoProcessDto();
    /**
     * When true, abnormalEnd adds ",free=y" to its cip t command.
     */
    private boolean hasCheckedFreeOn;
    /**
     * Upload bound to the import form. A null or empty upload makes importDefineInfo report
     * service error 52 with the file name.
     */
    private UploadedFile myFile;
    /**
     * Date for updateOperationDate. Empty sends plain "cip date"; a non-empty value is normalised
     * by formatDate and appended after "=".
     */
    private String executeDate = "";
    /**
     * Status shown by the operation screens. Actions that track it set DEAL_SUC or DEAL_FAIL
     * depending on whether the service call threw.
     */
    private String operateResult;
    
    /**
     * Date inputs arrive as "yyyy/M/d" or as an 8-character compact string. After use, the actions
     * write them back as "yyyy/MM/dd" through dateConverter so the form shows the normalised
     * value.
     */
    private String dateFrom;
    private String dateTo;
    private String networkId;
    /**
     * Range bounds for the network-hold and release commands. Each bound is zero-padded to 3
     * digits, and numTo is only appended after a dash when it is non-empty.
     */
    private String numFrom;
    private String numTo;
    private String executeClass;
    private String selectType;
    private String resourceId;
    private String jobNumber;
    private String jobId;
    private String selectRadio;
    private String dataId;
    private String systemQualifierName;
    private String networkGroupId;
    /**
     * List of entries in the form "networkId/class", joined by "-". Commas inside a class are
     * removed when it is parsed, so "N1/A,-N2/B" yields the pairs N1/A and N2/B.
     */
    private String networkListInfo;
    /**
     * Its setter trims the value, so passing null to the setter throws NullPointerException.
     */
    private String systemGroupQualifier = "";
    private String csvFileContent;
    private SearchResult searchResult;
    private MonitorInfoGetService monitorInfoGetService;
    /**
     * Filled by initializeQueue from the monitor-agent lookup. If that lookup throws a
     * ServiceException, the list keeps its previous value.
     */
    private ArrayList<MonitorWatchDto> monitorList;
    private Condition cond;
    /**
     * Copies of the monitor ID and padded agent name that queue sets for display; initializeQueue
     * blanks them.
     */
    private String monitor;
    private String agent;
    /**
     * Target monitor for the operation screens, copied from the two temp-request fields by every
     * initializer except import, export and check. Only queue reads them directly.
     */
    private String monitorIDTem;
    private String agentNameTem;
    private String monitorWatchFormMonitorIDTempRequest;
    private String monitorWatchFormAgentNameTempRequest;
    /**
     * Check-file mode selected on the network-check screen; see CHK_FILE_DEL, CHK_FILE_ON and
     * CHK_FILE_OFF.
     */
    private String kmk0121CmbMode;
    /**
     * Import checkboxes. The first adds " -s" to the mastercsv command and the second adds " -r".
     */
    private boolean importOperationFormDut001ChkRewriteProtect;
    private boolean importOperationFormDut001ChkNoSchedule;
    /**
     * Export checkboxes. Each selected box adds one three-letter code to the -m list, always in
     * the fixed order net, grp, res, plg, dat, jdf, prn, hld, sch.
     */
    private boolean exportOperationFormNetworkDefine;
    private boolean exportOperationFormExtendJobDefine;
    private boolean exportOperationFormNetworkGroupDefine;
    private boolean exportOperationFormMasterPrecedeNetworkDefine;
    private boolean exportOperationFormDataWaitDefine;
    private boolean exportOperationFormHolidayDefine;
    private boolean exportOperationFormPluginDefine;
    private boolean exportOperationFormScheduleDefine;
    private boolean exportOperationFormResourceDefine;
    /**
     * Appended as "-g<id>" only when the network-define box is also selected and the ID is neither
     * null nor empty.
     */
    private String exportOperationFormNetworkGroupId;
    /**
     * Agent name for its own form. A null value is turned into an empty string before it is padded
     * to width 16.
     */
    private String exportOperationFormAgentNameE;
    /**
     * Consistency-check checkboxes. They build the same -m list as export, but no -g or -t option
     * follows.
     */
    private boolean consistencyCheckFormNetworkDefine;
    private boolean consistencyCheckFormExtendJobDefine;
    private boolean consistencyCheckFormNetworkGroupDefine;
    private boolean consistencyCheckFormMasterPrecedeNetworkDefine;
    private boolean consistencyCheckFormDataWaitDefine;
    private boolean consistencyCheckFormHolidayDefine;
    private boolean consistencyCheckFormPluginDefine;
    private boolean consistencyCheckFormScheduleDefine;
    private boolean consistencyCheckFormResourceDefine;
    private String importOperationFormAgentNameI;
    private String consistencyCheckFormAgentNameC;
    
    /**
     * Radio value that monitorStart lower-cases after "mcp ". A null value raises
     * NullPointerException, which ends in the generic error message.
     */
    private String monitorDetailKmk002Rdo;
    
    /**
     * Read from the request parameter of the same name in initializeQueue and queue, then passed
     * as the third argument to the service's queue call.
     */
    private String fromViewIdFlg;

    /**
     * When true, queue first checks the monitor's option flag, marks the request DTO as local, and
     * reports success with a resource message instead of success and fail counts.
     */
    private boolean isLocalMonitor = false;
    /**
     * Used only by queue's local-monitor check: baseUtils looks up the agent number, and the
     * service is passed to referMntOptFlag.
     */
    private SystemQualifierService systemQualifierService;
    private BaseUtils baseUtils;
    
    /**
     * Sends "mcp " plus the lower-cased radio value with deal flag "start". For example, a radio
     * value "Abc" produces the parameter "mcp abc".
     */
    public String monitorStart() {
        LogWriter.methodStart();
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_START);
            String rdoValue = this.monitorDetailKmk002Rdo;
            String monitorId = this.getMonitorID();
            // Every agent name in this class goes through StringUtils.addSpace with width 16
            // before it is placed in a DTO.
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            jniDto.setParm("mcp " + rdoValue.toLowerCase());
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                // A success stores message 5 as RESULT_MESSAGE. A ServiceException is shown as a
                // faces error instead, and the method still returns the same outcome.
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_MONITORWATCHDETAILSET;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_MONITORWATCHDETAILSET;
        }
    }

    /**
     * Sends the fixed parameter "cip close" with deal flag "end". Apart from the monitor ID and
     * agent name, it reads no form input.
     */
    public String monitorStop() {
        LogWriter.methodStart();
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_END);
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            jniDto.setParm("cip close");
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_MONITORWATCHDETAILSET;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_MONITORWATCHDETAILSET;
        }
    }

    /**
     * Prepares the network-operation screen: it defaults the choice to NPH (hold) and blanks the
     * range, class, network ID and last result.
     */
    public String initializeExecuteNetworkOperation() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.setSelectType(NETWORK_TYPE_NPH);
            this.setNumFrom("");
            this.setNumTo("");
            this.setExecuteClass("");
            this.setNetworkId("");
            this.operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        LogWriter.methodEnd();
        return FWD_EXECUTINGNETWORK;
    }

    /**
     * Builds one cip command from selectType. The six range types share the same number
     * formatting, and STOP and GO use the network ID instead. For example, NPH with numFrom "1"
     * and numTo "12" gives "cip hnp001-012", and with numTo empty it gives "cip hnp001".
     */
    public String executeNetworkOperation() {
        LogWriter.methodStart();
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            String param = null;
            String type = this.getSelectType();
            if (NETWORK_TYPE_NPH.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_NPHOLD);
                // addZero returns "" for an empty or null bound, so blank bounds produce a bare
                // "cip hnp".
                String numFrom = this.addZero(this.getNumFrom(), 3);
                String numTo = this.addZero(this.getNumTo(), 3);
                if (numTo != null && 0 < numTo.length()) {
                    numFrom = numFrom + "-" + numTo;
                }
                param = "cip hnp" + numFrom;
            } else if (NETWORK_TYPE_NPR.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_NPRELEASE);
                String numFrom = this.addZero(this.getNumFrom(), 3);
                String numTo = this.addZero(this.getNumTo(), 3);
                if (numTo != null && 0 < numTo.length()) {
                    numFrom = numFrom + "-" + numTo;
                }
                param = "cip anp" + numFrom;
            } else if (NETWORK_TYPE_NPU.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_NPCLS);
                String numFrom = this.addZero(this.getNumFrom(), 3);
                String numTo = this.addZero(this.getNumTo(), 3);
                if (numTo != null && 0 < numTo.length()) {
                    numFrom = numFrom + "-" + numTo;
                }
                // A non-empty class becomes ",ncl=<class>". For example, NPU from "5" to "9" with
                // class "A" gives "cip enp005-009,ncl=A".
                String npClass = this.getExecuteClass();
                if (npClass != null && 0 < npClass.length()) {
                    npClass = ",ncl=" + npClass;
                }
                param = "cip enp" + numFrom + npClass;
            } else if (NETWORK_TYPE_JPH.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_JPHOLD);
                String numFrom = this.addZero(this.getNumFrom(), 3);
                String numTo = this.addZero(this.getNumTo(), 3);
                if (numTo != null && 0 < numTo.length()) {
                    numFrom = numFrom + "-" + numTo;
                }
                param = "cip hjp" + numFrom;
            } else if (NETWORK_TYPE_JPR.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_JPRELEASE);
                String numFrom = this.addZero(this.getNumFrom(), 3);
                String numTo = this.addZero(this.getNumTo(), 3);
                if (numTo != null && 0 < numTo.length()) {
                    numFrom = numFrom + "-" + numTo;
                }
                param = "cip ajp" + numFrom;
            } else if (NETWORK_TYPE_JPU.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_JPCLS);
                String numFrom = this.addZero(this.getNumFrom(), 3);
                String numTo = this.addZero(this.getNumTo(), 3);
                if (numTo != null && 0 < numTo.length()) {
                    numFrom = numFrom + "-" + numTo;
                }
                String jpClass = this.getExecuteClass();
                if (jpClass != null && 0 < jpClass.length()) {
                    jpClass = ",ncl=" + jpClass;
                }
                param = "cip ejp" + numFrom + jpClass;
            } else if (NETWORK_TYPE_STOP.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_STOP);
                String networkId = this.getNetworkId();
                // STOP and GO put the network ID directly after "p" or "g". For example, network
                // "N1" gives "cip pN1".
                param = "cip p" + networkId;
            } else if (NETWORK_TYPE_GO.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_GO);
                String networkId = this.getNetworkId();
                param = "cip g" + networkId;
            }
            // If selectType matches none of the eight types, param is still null at this point and
            // the request is sent with that null parameter.
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            jniDto.setParm(param);
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                // Unlike monitorStart, a failure here goes into RESULT_MESSAGE and operateResult
                // becomes "fail", so the operation screen shows it next to the success message
                // slot.
                this.operateResult = DEAL_SUC;
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                this.operateResult = DEAL_FAIL;
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_EXECUTINGNETWORK;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_EXECUTINGNETWORK;
        }
    }

    /**
     * Sends "cip date" with an optional value. For example, executeDate "yyyy/3/5" is normalised
     * to "yyyy0305" and sent as "cip date=yyyy0305".
     */
    public String updateOperationDate() {
        LogWriter.methodStart();
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_CHANGE);
            String optDate = this.getExecuteDate();
            if (optDate != null && 0 < optDate.length()) {
                optDate = "=" + this.formatDate(optDate);
            } else {
                optDate = "";
            }
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            jniDto.setParm("cip date" + optDate);
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_MONITORWATCHDETAILSET;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_MONITORWATCHDETAILSET;
        }
    }

    /**
     * Sends the fixed reload command "cip esys,l,reload" with deal flag "lb".
     */
    public String reloadSystemGroupCoriFire() {
        LogWriter.methodStart();
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_LB);
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            jniDto.setParm("cip esys,l,reload");
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_MONITORWATCHDETAILSET;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_MONITORWATCHDETAILSET;
        }
    }
    
    /**
     * Sends "cip esys,u,reload", adding ",winuser" when userInfoType is "1" and ",sapuser" when it
     * is "2". This method does not call LogWriter, and its generic catch does not log the
     * exception.
     */
    public String reloadUserInfo() {
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(USER_RELOAD);
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            // An empty userInfoType counts as 0. A null value throws on isEmpty, and a non-numeric
            // value throws NumberFormatException; both end in the generic error message.
            int intUserType = Integer.parseInt(this.userInfoType.isEmpty()?"0":this.userInfoType);
            switch(intUserType) {
            case 0:
                jniDto.setParm("cip esys,u,reload");
                break;
            case 1:
                jniDto.setParm("cip esys,u,reload,winuser");
                break;
            case 2:
                jniDto.setParm("cip esys,u,reload,sapuser");
                break;
            // Any number other than 1 or 2 falls back to the same command as 0.
            default:
                jniDto.setParm("cip esys,u,reload");
                break;
            }
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage());
            }
            return FWD_MONITORWATCHDETAILSET;
        } catch (Exception e) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_MONITORWATCHDETAILSET;
        }
    }

    /**
     * Prepares the resource-release screen: it defaults the job type to MANUAL and blanks the
     * resource, network, job and date inputs.
     */
    public String initializeOpenResource() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.setSelectType(JOB_TYPE_MANUAL);
            this.setResourceId("");
            this.setNetworkId("");
            this.setJobNumber("");
            this.setJobId("");
            this.setDateFrom("");
            this.operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        LogWriter.methodEnd();
        return FWD_RESOURCEFREE;
    }

    /**
     * Builds "resm" followed by the optional -r, -n and -j parts, then the job-type switch, then
     * the optional sdate. For example, resource R1, network N1, job 5, MANUAL and date "yyyy/3/5"
     * give "resm -rR1 -nN1 -j5 -a sdate=yyyy0305".
     */
    public String openResource() {
        LogWriter.methodStart();
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_OPENRESOURCE);
            String selectedType = this.getSelectType();
            String type = "";
            // selectType is upper-cased before the comparison, so "manual" also matches. A null
            // selectType throws NullPointerException, which ends in the generic error message.
            if (JOB_TYPE_MANUAL.equals(selectedType.toUpperCase())) {
                type = " -a";
            } else if (JOB_TYPE_FORCE.equals(selectedType.toUpperCase())) {
                type = " -af";
            } else {
                type = " -c";
            }
            String resourceId = this.getResourceId();
            if (resourceId == null || resourceId.length() == 0) {
                resourceId = "";
            } else {
                resourceId = " -r" + resourceId;
            }
            String networkId = this.getNetworkId();
            this.getJobId();
            String jobNumber = this.getJobNumber();
            String netJobCommand = "";
            // The -j part is added even when the network ID is empty, so a job number alone gives
            // " -j<job>".
            if (networkId != null && 0 < networkId.length()) {
                netJobCommand = " -n" + networkId;
            }
            if (jobNumber != null && 0 < jobNumber.length()) {
                netJobCommand = netJobCommand + " -j" + jobNumber;
            }
            String date = this.getDateFrom();
            if (date != null && 0 < date.length()) {
                // The form field is rewritten as "yyyy/MM/dd" for redisplay, while the command
                // uses the compact "yyyyMMdd". A compact input shorter than 8 characters makes
                // dateConverter throw StringIndexOutOfBoundsException.
                this.setDateFrom(this.dateConverter(this.formatDate(date)));
                date = " sdate=" + this.formatDate(date);
            } else {
                date = "";
            }
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            String parm = "resm" + resourceId + netJobCommand + type + date;
            jniDto.setParm(parm);
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                this.operateResult = DEAL_SUC;
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                this.operateResult = DEAL_FAIL;
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_RESOURCEFREE;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_RESOURCEFREE;
        }
    }

    /**
     * Prepares the network check-file screen by blanking the network ID, the date and the last
     * result.
     */
    public String initializeNetworkCheckFileInfo() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.setNetworkId("");
            this.setDateFrom("");
            this.operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        LogWriter.methodEnd();
        return FWD_NETWORKCHECKFILE;
    }
    

    /**
     * Builds "chkd -m<mode> -n<network>" and, for modes other than DEL, adds " -d" and a
     * 6-character date. For example, mode ON, network N1 and date "yyyy/3/5" give "chkd -mFREEON
     * -nN1 -dyy0305", where yy is the last two digits of the year.
     */
    public String executeNetworkCheckFileInfo() {
        LogWriter.methodStart();
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            String schDate = this.getDateFrom();
            if (schDate != null && 0 < schDate.length()) {
                schDate = this.formatDate(schDate);
                this.setDateFrom(this.dateConverter(schDate));
                // Only an 8-character normalised date is cut to its last six characters (yyMMdd).
                // Any other length is sent as it is.
                if (schDate.length() == 8) {
                    schDate = schDate.substring(2, 8);
                }
            }
            String mode = kmk0121CmbMode;
            // DEL discards the date entirely and sends "ntwkchkDELETE". All other modes send
            // "ntwkchkOPERATION", and an empty date still adds a bare " -d".
            if (CHK_FILE_DEL.equals(mode)) {
                jniDto.setDealFlag(DEAL_KBN_NTWKCHK + DEAL_KBN_DELETE);
                schDate = "";
            } else {
                schDate = " -d" + schDate;
                jniDto.setDealFlag(DEAL_KBN_NTWKCHK + DEAL_KBN_OPERATE);
                if (CHK_FILE_ON.equals(mode)) {
                    mode = "FREEON";
                } else if (CHK_FILE_OFF.equals(mode)) {
                    mode = "FREEOFF";
                }
            }
            String networkId = this.getNetworkId();
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            String parm = "chkd -m" + mode + " -n" + networkId + schDate;
            jniDto.setParm(parm);
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                this.operateResult = DEAL_SUC;
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                this.operateResult = DEAL_FAIL;
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_NETWORKCHECKFILE;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_NETWORKCHECKFILE;
        }
    }

    /**
     * Prepares the fixed-schedule screen: it blanks the date, qualifier, group and network list,
     * clears monitor and agent, and loads the monitor-agent list for the selection.
     */
    public String initializeQueue() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.setDateFrom("");
            this.setSystemQualifierName("");
            this.setNetworkGroupId("");
            this.setNetworkListInfo("");
            monitor = "";
            agent = "";
            this.operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
            // The Condition carries two empty MonitorWatchDto instances, so the lookup is not
            // narrowed by any key field set here.
            cond = new Condition(1, 0, new MonitorWatchDto(),
                    new MonitorWatchDto());
            // A ServiceException from the lookup is ignored, so the screen still opens with
            // monitorList unchanged.
            try {
                monitorList = (ArrayList<MonitorWatchDto>) monitorInfoGetService
                        .referMonitorAgent(this.userInfo, cond).getPageList();
            } catch (ServiceException e) {
            }
        // fromViewIdFlg is read here and again in queue. The value present on the queue request is
        // the one passed to the service.
        fromViewIdFlg = FacesUtils.getRequestParameter("fromViewIdFlg");
        LogWriter.methodEnd();
        return FWD_FIXSCHEDULE;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        return FWD_FIXSCHEDULE;
    }

    /**
     * Runs the fixed-schedule request for the monitor chosen on the watch screen. It uses
     * monitorIDTem and agentNameTem, not the values typed into the form, and copies them into
     * monitorID, agentName, monitor and agent.
     */
    public String queue() {
        LogWriter.methodStart();
        try {
            this.operateResult = DEALING;

            fromViewIdFlg = FacesUtils.getRequestParameter("fromViewIdFlg");
            monitorID = this.getMonitorIDTem();
            monitor = monitorID;
            agentName = StringUtils.addSpace(this.getAgentNameTem(), 16);
            agent = agentName;
            String schDate = this.getDateFrom();
            // The compact date is what goes into the DTO, and the form field is rewritten as
            // "yyyy/MM/dd".
            if (schDate != null && 0 < schDate.length()) {
                schDate = this.formatDate(schDate);
                this.setDateFrom(this.dateConverter(schDate));
            }
            String sysQuaName = this.getSystemQualifierName();
            // Every backslash is doubled. For example, a qualifier "A\B" is sent as "A\\B".
            if (sysQuaName != null) {
                sysQuaName = sysQuaName.replace("\\", "\\\\");
            }
            String netwkGrpID = this.getNetworkGroupId();
            String networkListInfo = this.getNetworkListInfo();
            // For a local monitor, the monitor row is looked up by agent number and monitor ID
            // before anything is queued, so the option-flag check can refuse the request.
            if (isLocalMonitor) {
                TmMonitorDto keyMntDto = new TmMonitorDto();
                keyMntDto.setAgentNo(baseUtils.referAgentNo(agentName));
                keyMntDto.setMonitorId(monitorID);
                Condition mntCdt = new Condition(1, 0, new TmMonitorDto(),
                        keyMntDto);
                TmMonitorDto mntRsltDto = (TmMonitorDto) this.referMntOptFlag(
                        (AbstractService) systemQualifierService, this.userInfo, mntCdt);
                // the sixth character of the option flag must be set
                if (mntRsltDto == null || mntRsltDto.getOptionFlag() == null 
                        || mntRsltDto.getOptionFlag().length() < 6 || "0".equals(mntRsltDto.getOptionFlag().substring(5, 6))) {
                    // The refusal returns with operateResult still set to "dealing" and nothing
                    // sent to the service.
                    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(70000004, 1));
                    return FWD_FIXSCHEDULE;
                }

            }
            MonitorRequestScheduleJniDto jniDto = new MonitorRequestScheduleJniDto();
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorID);
            jniDto.setDate(schDate);
            jniDto.setSysq(sysQuaName);
            jniDto.setNetwkGrpID(netwkGrpID);
            jniDto.setLastUpdUid(this.userInfo.getUserDetail().getUserId());
            jniDto.setLocalMonitor(isLocalMonitor);
            ArrayList<MonitorRequestScheduleNetworkListDto> networkList = new ArrayList<>();


            // Each "-"-separated entry must contain a "/". Otherwise network[1] throws
            // ArrayIndexOutOfBoundsException and the generic error is shown. Network IDs and
            // classes therefore cannot contain "-" or "/".
            if (networkListInfo != null && 0 < networkListInfo.length()) {
                String[] networkInfo = networkListInfo.split("-");
                for (int i = 0; i < networkInfo.length; i++) {
                    String[] network = networkInfo[i].split("/");
                    MonitorRequestScheduleNetworkListDto networkDto = new MonitorRequestScheduleNetworkListDto();
                    networkDto.setNetwkID(network[0]);
                    networkDto.setExecClass(network[1].replace(",", ""));
                    networkList.add(networkDto);
                }
            }
            jniDto.setNetworkList(networkList);

            try {
                // The service call fills the success and fail counts on the same DTO instance, and
                // the non-local branch below reads them back.
                this.monitorRequestService
                        .queue(this.userInfo, jniDto, fromViewIdFlg);
                this.operateResult = DEAL_SUC;
                if (!this.isLocalMonitor) {
                    long successNum = jniDto.getSuccessNumber();
                    long failNum = jniDto.getFailNumber();
                    // Both counts are passed as strings to message 10300009. For example, 3
                    // successes and 1 failure give the parameters "3" and "1".
                    Object[] param = new String[] {String.valueOf(successNum), String.valueOf(failNum)};
                    String msg = ErrorMessage.getMessage(10300009, param);
                    FacesUtils.setRequest("RESULT_MESSAGE", msg);
                } else {
                    // The local-monitor path shows the resource message ERR_CD_00000075 instead of
                    // counts.
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075"));
                }
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage());
                this.operateResult = DEAL_FAIL;
            }
            LogWriter.methodEnd();
            return FWD_FIXSCHEDULE;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_FIXSCHEDULE;
        }
    }

    /**
     * Prepares the base-schedule screen by blanking the date, qualifier, group and network-list
     * inputs. Unlike the other initializers, it leaves operateResult untouched.
     */
    public String initializeCreateSchedule() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.setDateFrom("");
            this.setSystemQualifierName("");
            this.setNetworkGroupId("");
            this.setNetworkListInfo("");
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        LogWriter.methodEnd();
        return FWD_BASESCHEDULE;
    }

    /**
     * Builds the same schedule DTO as queue but takes monitorID and agentName from the form, sets
     * no local flag, and passes a null log file name to createSchedule.
     */
    public String createSchedule() {
        LogWriter.methodStart();
        try {
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            String schDate = this.getDateFrom();
            if (schDate != null && 0 < schDate.length()) {
                schDate = this.formatDate(schDate);
                this.setDateFrom(this.dateConverter(schDate));
            }
            String sysQuaName = this.getSystemQualifierName();
            if (sysQuaName != null) {
                sysQuaName = sysQuaName.replace("\\", "\\\\");
            }
            String netwkGrpID = this.getNetworkGroupId();
            String networkListInfo = this.getNetworkListInfo();
            MonitorRequestScheduleJniDto jniDto = new MonitorRequestScheduleJniDto();
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            jniDto.setDate(schDate);
            jniDto.setSysq(sysQuaName);
            jniDto.setNetwkGrpID(netwkGrpID);
            jniDto.setLogFileName(null);
            jniDto.setLastUpdUid(this.userInfo.getUserDetail().getUserId());
            ArrayList<MonitorRequestScheduleNetworkListDto> networkList = new ArrayList<>();

            // The network list uses the same "id/class-id/class" parsing as queue, so the same
            // rule applies: every entry needs a "/".
            if (networkListInfo != null && 0 < networkListInfo.length()) {
                String[] networkInfo = networkListInfo.split("-");
                for (int i = 0; i < networkInfo.length; i++) {
                    String[] network = networkInfo[i].split("/");
                    MonitorRequestScheduleNetworkListDto networkDto = new MonitorRequestScheduleNetworkListDto();
                    networkDto.setNetwkID(network[0]);
                    networkDto.setExecClass(network[1].replace(",", ""));
                    networkList.add(networkDto);
                }
            }
            jniDto.setNetworkList(networkList);


            try {
                this.monitorRequestService.createSchedule(this.userInfo,
                        jniDto);
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_BASESCHEDULE;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_BASESCHEDULE;
        }
    }

    /**
     * Prepares the schedule-recreate screen by blanking both dates, the qualifier, the group and
     * the network list.
     */
    public String initializeRemakeSchedule() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.setDateFrom("");
            this.setDateTo("");
            this.setSystemQualifierName("");
            this.setNetworkGroupId("");
            this.setNetworkListInfo("");
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        LogWriter.methodEnd();
        return FWD_SCHEDULERECREATE;
    }

    /**
     * Rebuilds the schedule over a date range: both ends are normalised and sent as one string in
     * the DTO's date field.
     */
    public String remakeSchedule() {
        LogWriter.methodStart();
        try {
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            String schDateFrom = this.getDateFrom();
            String schDateTo = this.getDateTo();
            if (schDateFrom != null && 0 < schDateFrom.length()) {
                schDateFrom = this.formatDate(schDateFrom);
                this.setDateFrom(this.dateConverter(schDateFrom));
            }
            if (schDateTo != null && 0 < schDateTo.length()) {
                schDateTo = this.formatDate(schDateTo);
                this.setDateTo(this.dateConverter(schDateTo));
            }
            // The two compact dates are joined with no separator. For example, "yyyy/3/1" to
            // "yyyy/3/31" becomes the 16 characters "yyyy0301yyyy0331", and two empty inputs give
            // "".
            String schDate = schDateFrom + schDateTo;
            String sysQuaName = this.getSystemQualifierName();
            if (sysQuaName != null) {
                sysQuaName = sysQuaName.replace("\\", "\\\\");
            }
            String netwkGrpID = this.getNetworkGroupId();
            String networkListInfo = this.getNetworkListInfo();
            MonitorRequestScheduleJniDto jniDto = new MonitorRequestScheduleJniDto();
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            jniDto.setDate(schDate);
            jniDto.setSysq(sysQuaName);
            jniDto.setNetwkGrpID(netwkGrpID);
            jniDto.setLogFileName(null);
            jniDto.setLastUpdUid(this.userInfo.getUserDetail().getUserId());
            ArrayList<MonitorRequestScheduleNetworkListDto> networkList = new ArrayList<>();

            if (networkListInfo != null && 0 < networkListInfo.length()) {
                String[] networkInfo = networkListInfo.split("-");
                for (int i = 0; i < networkInfo.length; i++) {
                    String[] network = networkInfo[i].split("/");
                    MonitorRequestScheduleNetworkListDto networkDto = new MonitorRequestScheduleNetworkListDto();
                    networkDto.setNetwkID(network[0]);
                    networkDto.setExecClass(network[1].replace(",", ""));
                    networkList.add(networkDto);
                }
            }
            jniDto.setNetworkList(networkList);

            try {
                this.monitorRequestService
                        .remakeSchedule(this.userInfo, jniDto);
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_SCHEDULERECREATE;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_SCHEDULERECREATE;
        }
    }

    /**
     * Prepares the abnormal-end screen by blanking the network ID, the date and the last result.
     */
    public String initializeAbnormalEnd() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.setNetworkId("");
            this.setDateFrom("");
            this.operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        LogWriter.methodEnd();
        return FWD_ABENDINFORMATION;
    }

    /**
     * Sends "cip t<network>" with the optional ",sdate=" and ",free=y" parts, always ending with
     * ",c". For example, network N1 with free checked and no date gives "cip tN1,free=y,c".
     */
    public String abnormalEnd() {
        LogWriter.methodStart();
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_TOM);
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            String networkId = this.getNetworkId();
            String schDate = this.getDateFrom();
            if (schDate != null && 0 < schDate.length()) {
                this.setDateFrom(this.dateConverter(this.formatDate(schDate)));
                schDate = ",sdate=" + this.formatDate(schDate);
            } else {
                schDate = "";
            }
            String free = "";
            if (this.isHasCheckedFreeOn()) {
            free = ",free=" + "y";
            }
            jniDto.setParm("cip t" + networkId + schDate + free + ",c");
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                this.operateResult = DEAL_SUC;
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                this.operateResult = DEAL_FAIL;
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_ABENDINFORMATION;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_ABENDINFORMATION;
        }
    }

    /**
     * Prepares the data-wait screen: it defaults to ARRIVE with the "all" radio selected and
     * blanks the data ID.
     */
    public String initializeDateWait() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.setSelectType(DATA_ARRIVE);
            this.setSelectRadio(SELECT_ALL);
            this.setDataId("");
            this.operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        LogWriter.methodEnd();
        return FWD_DATAWAITARRIVE;
    }

    /**
     * Chooses between "dsfi" and "dsfo". CANCEL with the radio at "0" sends "dsfi" with flag
     * "datadelall". CANCEL otherwise sends "dsfo -f <id>". Any other type sends "dsfo -n <id>";
     * for example, ID D1 gives "dsfo -n D1".
     */
    public String dateWait() {
        LogWriter.methodStart();
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_DATA);
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            String param = null;
            String type = null;
            String typeSelect = this.getSelectType();
            String dataId = this.getDataId();
            if (DATA_CANCEL.equals(typeSelect)) {
                type = "-f ";
                String all = this.getSelectRadio();
                if (SELECT_ALL.equals(all)) {
                    param = "dsfi";
                    jniDto.setDealFlag(DEAL_KBN_DATADELALL);
                }
            } else {
                type = "-n ";
            }
            // param is still null here in every case except cancel-all, so it is the only case
            // that skips the data ID.
            if (param == null) {
                param = "dsfo " + type + dataId;
            }
            jniDto.setParm(param);
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                this.operateResult = DEAL_SUC;
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                this.operateResult = DEAL_FAIL;
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_DATAWAITARRIVE;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_DATAWAITARRIVE;
        }
    }

    /**
     * Sends the fixed "cip xr" with deal flag "timequeue". No initializer clears fields first, so
     * the method uses whatever monitorID and agentName are currently set. Both success and failure
     * go into RESULT_MESSAGE.
     */
    public String remakeTimeQueue() {
        LogWriter.methodStart();
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_TIMERQUEUE);
            String monitorId = this.getMonitorID();
            String agentName = StringUtils.addSpace(this.getAgentName(), 16);
            jniDto.setParm("cip xr");
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            try {
                this.monitorRequestService.monitorRequest(this.userInfo,
                        jniDto);
                String msg = ErrorMessage.getMessage(5);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_TIMERQUEUE;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006, 1));
            return FWD_TIMERQUEUE;
        }
    }

    /**
     * Prepares the import screen by blanking the monitor ID, the agent name and the last result.
     */
    public String initializeImport() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.operateResult = "";
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        LogWriter.methodEnd();
        return FWD_IMPORTOPERATE;
    }

    /**
     * Saves the upload to a timestamped temp file, sends "mastercsv -i -fauto.csv" with optional
     * -s and -r, and passes the temp path to the service through csvFileContent. If the service
     * returns a result path, that file is streamed back as result.log.
     */
    public String importDefineInfo() {
        LogWriter.methodStart();
        try {
            final Timestamp now = new Timestamp(System.currentTimeMillis());
            // Timestamp.toString has the form "yyyy-mm-dd hh:mm:ss.fffffffff". The substrings
            // therefore give "yyyyMMdd" for the day and "HH:mm:ss" for the time, and removing the
            // colons leaves "HHmmss".
            final String currentDay = now.toString().substring(0, 4)
                    + now.toString().substring(5, 7)
                    + now.toString().substring(8, 10);
            String currentTime = now.toString().substring(11, 19);
            if (currentTime != null && 0 < currentTime.length()) {
                currentTime = currentTime.replaceAll(":", "");
            }
            final String fileName = (this.myFile == null) ? "" : this.myFile.getName();
            String fileType = "";
            if (fileName != null && 0 < fileName.length()) {
                // The extension is kept only when a dot appears after the first character. For
                // example, "defs.csv" keeps ".csv", while "defs" and ".csv" keep nothing.
                final int beginIndex = fileName.lastIndexOf(".");
                if(beginIndex > 0) {
                    fileType = fileName.substring(beginIndex, fileName.length());
                }
            }
            final String root = System.getProperty("java.io.tmpdir") + "\\";
            final String uploadFileName = root + UPLOAD_PATH + currentDay
                    + currentTime + fileType;
            try {
                // The upload is checked before anything is written. A missing or zero-byte file
                // raises ServiceException 52 with the file name, and the inner catch shows it as
                // an error.
                if (this.myFile == null || this.myFile.getBytes().length == 0) {
                    final String[] param = { fileName };
                    throw new ServiceException(52L, 1L, param, 0L, null);
                } else {
                    final FileOutputStream outStream = new FileOutputStream(
                            uploadFileName);
                    outStream.write(this.myFile.getBytes());
                    outStream.flush();
                    outStream.close();
                }
                boolean selectCheckbox = this.importOperationFormDut001ChkRewriteProtect;
                boolean isChkNoSchedule = this.importOperationFormDut001ChkNoSchedule;
                final StringBuilder masterCsv = new StringBuilder();
                masterCsv.append(MASTER_CSV);
                masterCsv.append(" ");
                masterCsv.append(STR_I);
                masterCsv.append(" ");
                masterCsv.append(STR_F);
                masterCsv.append(CSV_FILE_NAME);
                if (selectCheckbox) {
                    masterCsv.append(" ");
                    masterCsv.append(STR_S);
                }
                if (isChkNoSchedule) {
                    masterCsv.append(" ");
                    masterCsv.append(STR_R);
                }
                this.defineInfoProcessDto.setAcfDate(currentDay);
                this.defineInfoProcessDto.setAcfTime(currentTime);
                this.defineInfoProcessDto.setCsvFileContent(uploadFileName);
                this.defineInfoProcessDto.setParm(masterCsv.toString());
                // The flag separates the three uses of the shared DTO: 1 for import here, 2 for
                // export and 3 for consistency check.
                this.defineInfoProcessDto.setDefInfoFlag(1L);
                String agentName = StringUtils.addSpace(
                        StringUtils.nullToEmpty(this.importOperationFormAgentNameI), 16);
                this.defineInfoProcessDto.setAgentName(agentName);
                this.monitorRequestService.defInfoProcess(this.userInfo,
                        this.defineInfoProcessDto);
                // A non-empty result path is downloaded and then deleted by downloadResultFile. An
                // empty or null path simply returns to the import screen.
                final String result = this.defineInfoProcessDto.getBackFileContent();
                if (result != null && 0 < result.length()) {
                    downloadResultFile(result, RESULT_LOG_FILE);
                }
            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            } catch (Exception e) {
                LogWriter.exception(e);
                FacesUtils.addErrorMessage(e.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_IMPORTOPERATE;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_IMPORTOPERATE;
        }
    }

    /**
     * Prepares the export screen by blanking the monitor ID, the agent name and the last result.
     */
    public String initializeExport() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.operateResult = "";
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        LogWriter.methodEnd();
        return FWD_EXPORTOPERATE;
    }

    /**
     * Builds "mastercsv -e -fauto.csv" followed by the -m type list and, for network exports, -g
     * and -t. It records the outcome as "true" or "false" on the shared DTO and downloads the
     * result only when the outcome is "true".
     */
    public String exportDefineInfo() {
        LogWriter.methodStart();
        try {
            Timestamp now = new Timestamp(System.currentTimeMillis());
            String currentDay = now.toString().substring(0, 4)
                    + now.toString().substring(5, 7)
                    + now.toString().substring(8, 10);
            String currentTime = now.toString().substring(11, 19);
            if (currentTime != null && 0 < currentTime.length()) {
                currentTime = currentTime.replaceAll(":", "");
            }
            boolean networkDefine = this.exportOperationFormNetworkDefine;
            boolean extendJobDefine = this.exportOperationFormExtendJobDefine;
            boolean networkGroupDefine = this.exportOperationFormNetworkGroupDefine;
            boolean masterPrecedeNetworkDefine = this.exportOperationFormMasterPrecedeNetworkDefine;
            boolean dataWaitDefine = this.exportOperationFormDataWaitDefine;
            boolean holidayDefine = this.exportOperationFormHolidayDefine;
            boolean pluginDefine = this.exportOperationFormPluginDefine;
            boolean scheduleDefine = this.exportOperationFormScheduleDefine;
            boolean resourceDefine = this.exportOperationFormResourceDefine;
            final StringBuilder masterCsv = new StringBuilder();
            masterCsv.append(MASTER_CSV);
            masterCsv.append(" ");
            masterCsv.append(STR_E);
            masterCsv.append(" ");
            masterCsv.append(STR_F);
            masterCsv.append(CSV_FILE_NAME);
            // addM stays true until the first selected type, which opens the list with " -m".
            // Every later selection appends ",code". For example, network, plugin and holiday give
            // " -mnet,plg,hld", and no selection adds no -m at all.
            boolean addM = true;
            if (networkDefine) {
                masterCsv.append(" -m" + "net");
                addM = false;
            }
            if (networkGroupDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "grp");
                    addM = false;
                } else {
                    masterCsv.append(",grp");
                }
            }
            if (resourceDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "res");
                    addM = false;
                } else {
                    masterCsv.append(",res");
                }
            }
            if (pluginDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "plg");
                    addM = false;
                } else {
                    masterCsv.append(",plg");
                }
            }
            if (dataWaitDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "dat");
                    addM = false;
                } else {
                    masterCsv.append(",dat");
                }
            }
            if (extendJobDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "jdf");
                    addM = false;
                } else {
                    masterCsv.append(",jdf");
                }
            }
            if (masterPrecedeNetworkDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "prn");
                    addM = false;
                } else {
                    masterCsv.append(",prn");
                }
            }
            if (holidayDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "hld");
                    addM = false;
                } else {
                    masterCsv.append(",hld");
                }
            }
            if (scheduleDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "sch");
                    addM = false;
                } else {
                    masterCsv.append(",sch");
                }
            }
            // -g and -t follow only for a network export. For example, group G1 with a selectDate
            // S gives "... -mnet -gG1 -tS".
            if (networkDefine) {
                String groupId = this.exportOperationFormNetworkGroupId;
                String designateDate = this.defineInfoProcessDto
                        .getSelectDate();
                if (!(groupId == null || "".equals(groupId))) {
                    masterCsv.append(" ");
                    masterCsv.append(STR_G);
                    masterCsv.append(groupId);
                }
                if (!(designateDate == null || "".equals(designateDate))) {
                    masterCsv.append(" ");
                    masterCsv.append(STR_T);
                    masterCsv.append(designateDate);
                }
            }
            this.defineInfoProcessDto.setAcfDate(currentDay);
            this.defineInfoProcessDto.setAcfTime(currentTime);
            this.defineInfoProcessDto.setParm(masterCsv.toString());
            this.defineInfoProcessDto.setDefInfoFlag(2L);
            String agentName = StringUtils.addSpace(
                    StringUtils.nullToEmpty(this.exportOperationFormAgentNameE), 16);
            this.defineInfoProcessDto.setAgentName(agentName);
            try {
                this.monitorRequestService.defInfoProcess(this.userInfo,
                        this.defineInfoProcessDto);
                this.defineInfoProcessDto.setProcessResultFlag("true");
            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
                this.defineInfoProcessDto.setProcessResultFlag("false");
            }
            // processResultFlag is set on both paths just above, so this string comparison always
            // has a value to test.
            if (this.defineInfoProcessDto.getProcessResultFlag().equals("true")) {
                try {
                    final String result = this.defineInfoProcessDto.getBackFileContent();
                    if (result != null && 0 < result.length()) {
                        // The exported file is sent to the browser under the name auto.csv.
                        downloadResultFile(result, CSV_FILE_NAME);
                    }
                } catch (ServiceException e) {
                    FacesUtils.addErrorMessage(e.getMessage());
                } catch (Exception e) {
                    LogWriter.exception(e);
                    FacesUtils.addErrorMessage(e.getMessage());
                }
            }
            LogWriter.methodEnd();
            return FWD_EXPORTOPERATE;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_EXPORTOPERATE;
        }
    }

    /**
     * Prepares the consistency-check screen by blanking the monitor ID, the agent name and the
     * last result.
     */
    public String initializeCheck() {
        LogWriter.methodStart();
        try {
            this.clearParameter();
            this.operateResult = "";
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        LogWriter.methodEnd();
        return FWD_CHECKDEFINEINFO;
    }

    /**
     * Builds "mastercsv -c -fauto.csv" with the same -m ordering as export but without -g or -t,
     * sends it with flag 3, and downloads any result file as auto.csv.
     */
    public String checkDefineInfo() {
        LogWriter.methodStart();
        try {
            Timestamp now = new Timestamp(System.currentTimeMillis());
            String currentDay = now.toString().substring(0, 4)
                    + now.toString().substring(5, 7)
                    + now.toString().substring(8, 10);
            String currentTime = now.toString().substring(11, 19);
            if (currentTime != null && 0 < currentTime.length()) {
                currentTime = currentTime.replaceAll(":", "");
            }
            boolean networkDefine = this.consistencyCheckFormNetworkDefine;
            boolean extendJobDefine = this.consistencyCheckFormExtendJobDefine;
            boolean networkGroupDefine = this.consistencyCheckFormNetworkGroupDefine;
            boolean masterPrecedeNetworkDefine = this.consistencyCheckFormMasterPrecedeNetworkDefine;
            boolean dataWaitDefine = this.consistencyCheckFormDataWaitDefine;
            boolean holidayDefine = this.consistencyCheckFormHolidayDefine;
            boolean pluginDefine = this.consistencyCheckFormPluginDefine;
            boolean scheduleDefine = this.consistencyCheckFormScheduleDefine;
            boolean resourceDefine = this.consistencyCheckFormResourceDefine;
            final StringBuilder masterCsv = new StringBuilder();
            masterCsv.append(MASTER_CSV);
            masterCsv.append(" ");
            masterCsv.append(STR_C);
            masterCsv.append(" ");
            masterCsv.append(STR_F);
            masterCsv.append(CSV_FILE_NAME);
            boolean addM = true;
            if (networkDefine) {
                masterCsv.append(" -m" + "net");
                addM = false;
            }
            if (networkGroupDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "grp");
                    addM = false;
                } else {
                    masterCsv.append(",grp");
                }
            }
            if (resourceDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "res");
                    addM = false;
                } else {
                    masterCsv.append(",res");
                }
            }
            if (pluginDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "plg");
                    addM = false;
                } else {
                    masterCsv.append(",plg");
                }
            }
            if (dataWaitDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "dat");
                    addM = false;
                } else {
                    masterCsv.append(",dat");
                }
            }
            if (extendJobDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "jdf");
                    addM = false;
                } else {
                    masterCsv.append(",jdf");
                }
            }
            if (masterPrecedeNetworkDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "prn");
                    addM = false;
                } else {
                    masterCsv.append(",prn");
                }
            }
            if (holidayDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "hld");
                    addM = false;
                } else {
                    masterCsv.append(",hld");
                }
            }
            if (scheduleDefine) {
                if (addM) {
                    masterCsv.append(" -m" + "sch");
                    addM = false;
                } else {
                    masterCsv.append(",sch");
                }
            }
            this.defineInfoProcessDto.setAcfDate(currentDay);
            this.defineInfoProcessDto.setAcfTime(currentTime);
            this.defineInfoProcessDto.setParm(masterCsv.toString());
            this.defineInfoProcessDto.setDefInfoFlag(3L);
            String agentName = StringUtils.addSpace(
                    StringUtils.nullToEmpty(this.consistencyCheckFormAgentNameC), 16);
            this.defineInfoProcessDto.setAgentName(agentName);
            try {
                this.monitorRequestService.defInfoProcess(this.userInfo,
                        this.defineInfoProcessDto);
                final String result = this.defineInfoProcessDto.getBackFileContent();
                if (result != null && 0 < result.length()) {
                    downloadResultFile(result, CSV_FILE_NAME);
                }
            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            } catch (Exception e) {
                LogWriter.exception(e);
                FacesUtils.addErrorMessage(e.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_CHECKDEFINEINFO;
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils
                    .addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
            return FWD_CHECKDEFINEINFO;
        }
    }

    /**
     * Turns "yyyy/M/d" into "yyyyMMdd" by zero-padding the month and day to two digits. For
     * example, "yyyy/3/15" becomes "yyyy0315". Input with no slash, or with a slash only at index
     * 0, is returned unchanged. Non-numeric parts throw NumberFormatException, fewer than three
     * parts throw ArrayIndexOutOfBoundsException, and null input throws NullPointerException.
     */
    private String formatDate(final String inputDate) {
        String outputDate = "";
        if (0 < inputDate.indexOf("/")) {
            String[] dayArray = inputDate.split("/");
            outputDate = dayArray[0];
            // The year part is copied as it is; only the month and day go through
            // Integer.parseInt, so "yyyy/03/5" also gives "yyyy0305".
            int month = Integer.parseInt(dayArray[1]);
            if (month < 10) {
                outputDate += "0" + String.valueOf(month);
            } else {
                outputDate += String.valueOf(month);
            }
            int day = Integer.parseInt(dayArray[2]);
            if (day < 10) {
                outputDate += "0" + String.valueOf(day);
            } else {
                outputDate += String.valueOf(day);
            }
        } else {
            outputDate = inputDate;
        }
        return outputDate;
    }

    /**
     * Left-pads input with zeros up to the given length. For example, ("7", 3) gives "007" and
     * ("12", 3) gives "012". Longer input such as "1234" is returned unchanged, and null or empty
     * input gives "".
     */
    private String addZero(final String input, final int length) {
        String output = "";
        if (input != null && 0 < input.length()) {
            output = input;
            for (int i = input.length(); i < length; i++) {
                output = "0" + output;
            }
        }
        return output;
    }

    /**
     * Streams the server-side file at path result to the browser as an attachment called fileName
     * and then deletes it. A missing file raises ServiceException 10300007, which each caller
     * reports as an error message.
     */
    private void downloadResultFile(final String result, final String fileName)
            throws ServiceException, Exception {
        File inFile = new File(result);
        if (!inFile.exists()) {
            final String[] param = new String[0];
            throw new ServiceException(10300007L, 3L, param, 0L, null);
        } else {

            final InputStream inStream = new FileInputStream(result);
            final long fileLen = inFile.length();
            final FacesContext facesContext = FacesContext.getCurrentInstance();
            final ExternalContext externalContext = facesContext
                    .getExternalContext();
            final HttpServletResponse response = (HttpServletResponse) externalContext
                    .getResponse();
            // reset clears any headers and buffered output that are already present, so the
            // response carries only the file bytes and the headers set below.
            response.reset();
            // The length is cast to int, so the value is only exact for files below 2 GiB.
            response.setContentLength((int) fileLen);
            response.setContentType("application/x-msdownload");
            response.addHeader("Content-type",
                    "application/octet-stream;charset=Shift-JIS");
            response.addHeader("Accept-Ranges", "bytes");
            response.addHeader("Content-Disposition",
                    "attachment;filename=" + fileName);
            byte[] content = new byte[2048];
            int length = 0;
            final ServletOutputStream outStream = response.getOutputStream();
            response.flushBuffer();
            outStream.flush();
            // The file is copied in 2048-byte chunks, with a flush after each chunk, until read
            // returns -1.
            while ((length = inStream.read(content)) > 0) {
                outStream.write(content, 0, length);
                outStream.flush();
            }
            outStream.close();
            inStream.close();
            // responseComplete tells JSF to skip rendering a page, because the response body is
            // now the file. The file is deleted only after the stream has been written and closed.
            FacesContext.getCurrentInstance().responseComplete();
            inFile.delete();
        }
    }

    /**
     * Blanks the monitor ID and agent name through their setters. setAgentName overrides the one
     * in AbstractManager.
     */
    private void clearParameter() {
        this.setMonitorID("");
        this.setAgentName("");
    }

    /**
     * Turns "yyyyMMdd" into "yyyy/MM/dd". Only the first 8 characters are used. Null or empty
     * input gives "", and a non-empty string shorter than 8 characters throws
     * StringIndexOutOfBoundsException.
     */
    private String dateConverter(String date) {
        String returnValue = "";
        if (null != date && !"".equals(date)) {
            StringBuffer dateChange = new StringBuffer();
            dateChange.append(date.substring(0, 4));
            dateChange.append("/");
            dateChange.append(date.substring(4, 6));
            dateChange.append("/");
            dateChange.append(date.substring(6, 8));
            returnValue = dateChange.toString();
        }
        return returnValue;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MonitorRequestService getMonitorRequestService() {
        return monitorRequestService;
    }

    public void setMonitorRequestService(
            MonitorRequestService monitorRequestService) {
        this.monitorRequestService = monitorRequestService;
    }

    public String getMonitorID() {
        return monitorID;
    }

    public void setMonitorID(String monitorID) {
        this.monitorID = monitorID;
    }

    /**
     * Overrides AbstractManager's accessor, so the base class sees the same agent name that the
     * actions pad and send.
     */
    @Override
    public String getAgentName() {
        return agentName;
    }

    /**
     * Also called by clearParameter with "" and by queue with the padded temp agent name, so after
     * a queue the stored value is already 16 wide.
     */
    @Override
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public DefineInfoProcessDto getDefineInfoProcessDto() {
        return defineInfoProcessDto;
    }

    public void setDefineInfoProcessDto(
            DefineInfoProcessDto defineInfoProcessDto) {
        this.defineInfoProcessDto = defineInfoProcessDto;
    }

    public boolean isHasCheckedFreeOn() {
        return hasCheckedFreeOn;
    }

    public void setHasCheckedFreeOn(boolean hasCheckedFreeOn) {
        this.hasCheckedFreeOn = hasCheckedFreeOn;
    }

    public UploadedFile getMyFile() {
        return myFile;
    }

    public void setMyFile(UploadedFile myFile) {
        this.myFile = myFile;
    }

    public String getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(String executeDate) {
        this.executeDate = executeDate;
    }

    public String getOperateResult() {
        return operateResult;
    }

    public void setOperateResult(String operateResult) {
        this.operateResult = operateResult;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public String getNumFrom() {
        return numFrom;
    }

    public void setNumFrom(String numFrom) {
        this.numFrom = numFrom;
    }

    public String getNumTo() {
        return numTo;
    }

    public void setNumTo(String numTo) {
        this.numTo = numTo;
    }

    public String getExecuteClass() {
        return executeClass;
    }

    public void setExecuteClass(String executeClass) {
        this.executeClass = executeClass;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getJobId() {
        return jobId;
    }

    /**
     * The value is trimmed on the way in, so a null argument throws NullPointerException.
     * openResource reads the stored value but does not use it in the command.
     */
    public void setJobId(String jobName) {
        this.jobId = jobName.trim();
    }
    
    public String getSelectRadio() {
        return selectRadio;
    }

    public void setSelectRadio(String selectRadio) {
        this.selectRadio = selectRadio;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getSystemQualifierName() {
        return systemQualifierName;
    }

    public void setSystemQualifierName(String systemQualifierName) {
        this.systemQualifierName = systemQualifierName;
    }

    public String getNetworkGroupId() {
        return networkGroupId;
    }

    public void setNetworkGroupId(String networkGroupId) {
        this.networkGroupId = networkGroupId;
    }

    public String getNetworkListInfo() {
        return networkListInfo;
    }

    public void setNetworkListInfo(String networkListInfo) {
        this.networkListInfo = networkListInfo;
    }

    public String getSystemGroupQualifier() {
        return systemGroupQualifier;
    }

    /**
     * The value is trimmed on the way in, so a null argument throws NullPointerException.
     */
    public void setSystemGroupQualifier(String sysgq) {
        this.systemGroupQualifier = sysgq.trim();
    }

    public String getCsvFileContent() {
        return csvFileContent;
    }

    public void setCsvFileContent(String csvFileContent) {
        this.csvFileContent = csvFileContent;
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

    public MonitorInfoGetService getMonitorInfoGetService() {
        return monitorInfoGetService;
    }

    public void setMonitorInfoGetService(
            MonitorInfoGetService monitorInfoGetService) {
        this.monitorInfoGetService = monitorInfoGetService;
    }

    public ArrayList<MonitorWatchDto> getMonitorList() {
        return monitorList;
    }

    public void setMonitorList(ArrayList<MonitorWatchDto> monitorList) {
        this.monitorList = monitorList;
    }

    public String getMonitor() {
        return monitor;
    }

    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getMonitorIDTem() {
        return monitorIDTem;
    }

    public void setMonitorIDTem(String monitorIDTem) {
        this.monitorIDTem = monitorIDTem;
    }

    public String getAgentNameTem() {
        return agentNameTem;
    }

    public void setAgentNameTem(String agentNameTem) {
        this.agentNameTem = agentNameTem;
    }

    public String getMonitorWatchFormMonitorIDTempRequest() {
        return monitorWatchFormMonitorIDTempRequest;
    }

    public void setMonitorWatchFormMonitorIDTempRequest(
            String monitorWatchFormMonitorIDTempRequest) {
        this.monitorWatchFormMonitorIDTempRequest = monitorWatchFormMonitorIDTempRequest;
    }

    public String getMonitorWatchFormAgentNameTempRequest() {
        return monitorWatchFormAgentNameTempRequest;
    }

    public void setMonitorWatchFormAgentNameTempRequest(
            String monitorWatchFormAgentNameTempRequest) {
        this.monitorWatchFormAgentNameTempRequest = monitorWatchFormAgentNameTempRequest;
    }

    public String getKmk0121CmbMode() {
        return kmk0121CmbMode;
    }

    public void setKmk0121CmbMode(String kmk0121CmbMode) {
        this.kmk0121CmbMode = kmk0121CmbMode;
    }

    /**
     * The form booleans use "get" rather than "is" as their getter prefix. EL resolves both forms
     * for a primitive boolean property.
     */
    public boolean getImportOperationFormDut001ChkNoSchedule() {
        return this.importOperationFormDut001ChkNoSchedule;
    }

    public void setImportOperationFormDut001ChkNoSchedule(boolean importOperationFormDut001ChkNoSchedule) {
        this.importOperationFormDut001ChkNoSchedule = importOperationFormDut001ChkNoSchedule;
    }

    public boolean getImportOperationFormDut001ChkRewriteProtect() {
        return this.importOperationFormDut001ChkRewriteProtect;
    }

    public void setImportOperationFormDut001ChkRewriteProtect(boolean importOperationFormDut001ChkRewriteProtect) {
        this.importOperationFormDut001ChkRewriteProtect = importOperationFormDut001ChkRewriteProtect;
    }

    public boolean getExportOperationFormNetworkDefine() {
        return this.exportOperationFormNetworkDefine;
    }

    public void setExportOperationFormNetworkDefine(boolean exportOperationFormNetworkDefine) {
        this.exportOperationFormNetworkDefine = exportOperationFormNetworkDefine;
    }
    
    public boolean getExportOperationFormExtendJobDefine() {
        return this.exportOperationFormExtendJobDefine;
    }

    public void setExportOperationFormExtendJobDefine(boolean exportOperationFormExtendJobDefine) {
        this.exportOperationFormExtendJobDefine = exportOperationFormExtendJobDefine;
    }

    public boolean getExportOperationFormNetworkGroupDefine() {
        return this.exportOperationFormNetworkGroupDefine;
    }

    public void setExportOperationFormNetworkGroupDefine(boolean exportOperationFormNetworkGroupDefine) {
        this.exportOperationFormNetworkGroupDefine = exportOperationFormNetworkGroupDefine;
    }
    
    public boolean getExportOperationFormMasterPrecedeNetworkDefine() {
        return this.exportOperationFormMasterPrecedeNetworkDefine;
    }

    public void setExportOperationFormMasterPrecedeNetworkDefine(boolean exportOperationFormMasterPrecedeNetworkDefine) {
        this.exportOperationFormMasterPrecedeNetworkDefine = exportOperationFormMasterPrecedeNetworkDefine;
    }
    
    public boolean getExportOperationFormDataWaitDefine() {
        return this.exportOperationFormDataWaitDefine;
    }

    public void setExportOperationFormDataWaitDefine(boolean exportOperationFormDataWaitDefine) {
        this.exportOperationFormDataWaitDefine = exportOperationFormDataWaitDefine;
    }
    
    public boolean getExportOperationFormHolidayDefine() {
        return this.exportOperationFormHolidayDefine;
    }

    public void setExportOperationFormHolidayDefine(boolean exportOperationFormHolidayDefine) {
        this.exportOperationFormHolidayDefine = exportOperationFormHolidayDefine;
    }
    
    public boolean getExportOperationFormPluginDefine() {
        return this.exportOperationFormPluginDefine;
    }

    public void setExportOperationFormPluginDefine(boolean exportOperationFormPluginDefine) {
        this.exportOperationFormPluginDefine = exportOperationFormPluginDefine;
    }
    
    public boolean getExportOperationFormScheduleDefine() {
        return this.exportOperationFormScheduleDefine;
    }

    public void setExportOperationFormScheduleDefine(boolean exportOperationFormScheduleDefine) {
        this.exportOperationFormScheduleDefine = exportOperationFormScheduleDefine;
    }
    
    public boolean getExportOperationFormResourceDefine() {
        return this.exportOperationFormResourceDefine;
    }

    public void setExportOperationFormResourceDefine(boolean exportOperationFormResourceDefine) {
        this.exportOperationFormResourceDefine = exportOperationFormResourceDefine;
    }

    public String getExportOperationFormNetworkGroupId() {
        return this.exportOperationFormNetworkGroupId;
    }

    public void setExportOperationFormNetworkGroupId(String exportOperationFormNetworkGroupId) {
        this.exportOperationFormNetworkGroupId = exportOperationFormNetworkGroupId;
    }
    
    public String getExportOperationFormAgentNameE() {
        return this.exportOperationFormAgentNameE;
    }

    public void setExportOperationFormAgentNameE(String exportOperationFormAgentNameE) {
        this.exportOperationFormAgentNameE = exportOperationFormAgentNameE;
    }

    public boolean getConsistencyCheckFormNetworkDefine() {
        return this.consistencyCheckFormNetworkDefine;
    }

    public void setConsistencyCheckFormNetworkDefine(boolean consistencyCheckFormNetworkDefine) {
        this.consistencyCheckFormNetworkDefine = consistencyCheckFormNetworkDefine;
    }

    public boolean getConsistencyCheckFormExtendJobDefine() {
        return this.consistencyCheckFormExtendJobDefine;
    }

    public void setConsistencyCheckFormExtendJobDefine(boolean consistencyCheckFormExtendJobDefine) {
        this.consistencyCheckFormExtendJobDefine = consistencyCheckFormExtendJobDefine;
    }

    public boolean getConsistencyCheckFormNetworkGroupDefine() {
        return this.consistencyCheckFormNetworkGroupDefine;
    }

    public void setConsistencyCheckFormNetworkGroupDefine(boolean consistencyCheckFormNetworkGroupDefine) {
        this.consistencyCheckFormNetworkGroupDefine = consistencyCheckFormNetworkGroupDefine;
    }

    public boolean getConsistencyCheckFormMasterPrecedeNetworkDefine() {
        return this.consistencyCheckFormMasterPrecedeNetworkDefine;
    }

    public void setConsistencyCheckFormMasterPrecedeNetworkDefine(boolean consistencyCheckFormMasterPrecedeNetworkDefine) {
        this.consistencyCheckFormMasterPrecedeNetworkDefine = consistencyCheckFormMasterPrecedeNetworkDefine;
    }
    
    public boolean getConsistencyCheckFormDataWaitDefine() {
        return this.consistencyCheckFormDataWaitDefine;
    }

    public void setConsistencyCheckFormDataWaitDefine(boolean consistencyCheckFormDataWaitDefine) {
        this.consistencyCheckFormDataWaitDefine = consistencyCheckFormDataWaitDefine;
    }
    
    public boolean getConsistencyCheckFormHolidayDefine() {
        return this.consistencyCheckFormHolidayDefine;
    }

    public void setConsistencyCheckFormHolidayDefine(boolean consistencyCheckFormHolidayDefine) {
        this.consistencyCheckFormHolidayDefine = consistencyCheckFormHolidayDefine;
    }
    
    public boolean getConsistencyCheckFormPluginDefine() {
        return this.consistencyCheckFormPluginDefine;
    }

    public void setConsistencyCheckFormPluginDefine(boolean consistencyCheckFormPluginDefine) {
        this.consistencyCheckFormPluginDefine = consistencyCheckFormPluginDefine;
    }
    
    public boolean getConsistencyCheckFormScheduleDefine() {
        return this.consistencyCheckFormScheduleDefine;
    }

    public void setConsistencyCheckFormScheduleDefine(boolean consistencyCheckFormScheduleDefine) {
        this.consistencyCheckFormScheduleDefine = consistencyCheckFormScheduleDefine;
    }
    
    public boolean getConsistencyCheckFormResourceDefine() {
        return this.consistencyCheckFormResourceDefine;
    }

    public void setConsistencyCheckFormResourceDefine(boolean consistencyCheckFormResourceDefine) {
        this.consistencyCheckFormResourceDefine = consistencyCheckFormResourceDefine;
    }

    public String getImportOperationFormAgentNameI() {
        return this.importOperationFormAgentNameI;
    }

    public void setImportOperationFormAgentNameI(String importOperationFormAgentNameI) {
        this.importOperationFormAgentNameI = importOperationFormAgentNameI;
    }
    
    public String getConsistencyCheckFormAgentNameC() {
        return this.consistencyCheckFormAgentNameC;
    }
    
    public void setConsistencyCheckFormAgentNameC(String consistencyCheckFormAgentNameC) {
        this.consistencyCheckFormAgentNameC = consistencyCheckFormAgentNameC;
    }

    public String getMonitorDetailKmk002Rdo() {
        return monitorDetailKmk002Rdo;
    }

    public void setMonitorDetailKmk002Rdo(String monitorDetailKmk002Rdo) {
        this.monitorDetailKmk002Rdo = monitorDetailKmk002Rdo;
    }

    public String getFromViewIdFlg() {
        return this.fromViewIdFlg;
    }

    public void setFromViewIdFlg(String fromViewIdFlg) {
        this.fromViewIdFlg = fromViewIdFlg;
    }
    /**
     * The property name is isLocalMonitor, which gives the accessor names isIsLocalMonitor and
     * setIsLocalMonitor. Pages must bind to that name.
     */
    public boolean isIsLocalMonitor() {
        return isLocalMonitor;
    }
    
    public void setIsLocalMonitor(boolean isLocalMonitor) {
        this.isLocalMonitor = isLocalMonitor;
    }
    public SystemQualifierService getSystemQualifierService() {
        return systemQualifierService;
    }

    public void setSystemQualifierService(
            SystemQualifierService systemQualifierService) {
        this.systemQualifierService = systemQualifierService;
    }

    public BaseUtils getBaseUtils() {
        return baseUtils;
    }

    public void setBaseUtils(BaseUtils baseUtils) {
        this.baseUtils = baseUtils;
    }
    /**
     * Chooses the user-reload variant in reloadUserInfo: "" or "0" for the base command, "1" for
     * winuser, "2" for sapuser. It is null until it is set.
     */
    private String userInfoType;

    public String getUserInfoType() {
        return userInfoType;
    }

    public void setUserInfoType(String userInfoType) {
        this.userInfoType = userInfoType;
    }
}
