/*
 * Drives the security log list screen: referList copies the screen's date, type, user, agent and
 * master-name filters into a search DTO and condition, fetches one page from SecurityLogService,
 * and renders each entry as a single space-padded text row, then builds a header line padded to
 * the first row. delete sends a converted date range and archive type to the service, reruns
 * referList to refresh the page, and then sets its own outcome message. Column widths come from
 * spaceTrim, which scans the page held in this.result, so that field must hold the new search
 * result before rows or the header are built. Both actions return SECURITY_LIST and report
 * outcomes through the RESULT_MESSAGE request attribute, logging unexpected exceptions and
 * replacing them with a generic message.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.converter.OperatTypeConverter;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.SecurityLogService;
import bsp.auto.service.base.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * セキュリティログ管理クラス<br>
 * 画面遷移制御、選択リストを提供します。<br>
 */
public class SecurityLogManager extends AbstractManager {
    /** 頁件数 */
    private static final int ONE_PAGE = 10;
    /** 1ページ目 */
    private static final int FIRST_PAGE = 1;
    /** COLON*/
    private static final String COLON=":";

    /** セキュリティログDTO */
    private SecurityLogDto securityLogDto = new SecurityLogDto();
    
    /** 検索DTO */
    private SecurityLogDto secLogSearchDto;

    /** セキュリティログ取得サービス */
    private SecurityLogService securityLogService;

    /** 検索条件 */
    private Condition cond;

    /** セキュリティログリスト */
    private SearchResult logList;
    
    /**
     * Scratch reference reused by referList's row loop; after a listing it points at the last
     * entry formatted, which is the same object held in the service result's page list.
     */
    private SecurityLogDto dto=new SecurityLogDto();
    /** 検索結果 */
    private SearchResult result;

    // 画面表示用，セキュリティ情報タイトル
    private String title;

    /** ユーザー情報 */
    private UserInfo userInfo;

    /**
     * Controls referList: "0" clears every filter and restarts at page 1 with the user's profile
     * page size, "2" keeps the filters but restarts at page 1, and any other value, null included,
     * keeps the page and page size already in cond.
     */
    private String newFlag;

    /**
     * Screen date filter, accepted as yyyy/MM/dd or as eight digits; dateConverter turns it into
     * yyyyMMdd before it reaches a DTO.
     */
    private String startDate;

    private String endDate;

    /**
     * This field, like logMasterName, logUserID and logAgentName, is kept per instance, as are
     * startDate, endDate and achive.
     */
    private String logType;

    /**
     * Filter field copied into secLogSearchDto by referList and reset to "" when newFlag is "0".
     */
    private String logMasterName;

    private String logUserID;

    private String logAgentName;

    /**
     * Archive type used only by delete, where it becomes the DTO's LReqSubType; referList neither
     * reads nor clears it.
     */
    private String achive;

    /** セキュリティログ遷移先リスト */
    public static final String SECURITY_LIST = "securityLogList";

    /**
     * コンストラクタ
     */
    public SecurityLogManager() {
        // cond is built from FIRST_PAGE and ONE_PAGE with two empty DTOs; referList later replaces
        // its key DTO, and its page size too when newFlag is "0".
        this.cond = new Condition(FIRST_PAGE, ONE_PAGE, new SecurityLogDto(), new SecurityLogDto());
        // Gives this.result a non-null value before the first search, because spaceTrim and delete
        // call getPageList on it without a null check.
        this.result = new SearchResult(0);
        this.secLogSearchDto = new SecurityLogDto();
    }

    /**
     * データ削除を行う<br>
     * 
     * @param なし
     * @return リスト画面
     */
    public String delete() {
        LogWriter.methodStart();

        try {
            FacesUtils.setRequest("RESULT_MESSAGE", null);
            String fromTime = getStartDate();
            String toTime = getEndDate();
            String archivedType = getAchive();

            // The raw inputs are stored first; when a date fails to parse, the throw below leaves
            // them, and the archive type, in securityLogDto.
            securityLogDto.setSFromTime(fromTime);
            securityLogDto.setSToTime(toTime);
            securityLogDto.setLReqSubType(archivedType);
            String fromConverted = dateConverter(fromTime);
            String toConverted = dateConverter(toTime);
            // A blank date converts to "" and is allowed through, but a non-blank date that
            // converts to "" failed to parse, e.g. "abc", which stops the deletion before the
            // service is called.
            if ((fromTime != null && !"".equals(fromTime.trim()) && "".equals(fromConverted))
                    || (toTime != null && !"".equals(toTime.trim()) && "".equals(toConverted))) {
                // Thrown only to reach the outer catch, which logs it and sets message 10000006.
                throw new ParseException(fromTime + " - " + toTime, 0);
            }
            securityLogDto.setSFromTime(fromConverted);
            securityLogDto.setSToTime(toConverted);
            
            try {
                // The delete runs with the converted yyyyMMdd range and the archive type; userInfo
                // is passed as is.
                this.securityLogService.delete(userInfo, securityLogDto);

                // referList reruns the search with the current filters and newFlag, refreshing
                // result, logList and title, and sets RESULT_MESSAGE itself; the setRequest after
                // it therefore replaces that message with the deletion result.
                referList();
                // An empty page after deletion is reported through addErrorMessage, separately
                // from the RESULT_MESSAGE request attribute.
                if (this.result.getPageList() == null || this.result.getPageList().size() == 0) {
                    FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
                }
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400023"));    
            } catch (ServiceException e) {
                // The list is refreshed even when the delete fails, so the screen still shows the
                // current page.
                referList();

                // A ServiceException built with code 10200001 and the "run" resource serves only
                // as a reference: its message is compared with the caught one to tell that case
                // apart from other service errors.
                String[] param = { FacesUtils.getMessageResource("run") };
                ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);
                // For any other service error an empty list also gets the ERR_CD_00000006 error
                // message; in both cases RESULT_MESSAGE shows the caught exception's own message.
                if (!e2.getMessage().equals(e.getMessage())) {

                    if (this.result.getPageList() == null || this.result.getPageList().size() == 0) {
                        FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
                    }
                }
                FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
            }
            
        } catch (Exception ex) {
            // Reached by the deliberate ParseException and by any exception other than
            // ServiceException raised in this method; referList catches its own exceptions, so
            // none arrive from it.
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        LogWriter.methodEnd();
        // The screen outcome is SECURITY_LIST whichever branch ran.
        return SECURITY_LIST;
    }

    /**
     * データ一覧を表示する<br>
     * 
     * @param なし
     * @return リスト画面
     */
    public String referList() {
        LogWriter.methodStart();
        
        try {
            
            // With newFlag "0" every filter field except achive is cleared before use, so a fresh
            // search ignores earlier input.
            if ("0".equals(newFlag)) {
                setStartDate("");
                setEndDate("");
                setLogType("");
                setLogAgentName("");
                setLogMasterName("");
                setLogUserID("");
            }

            String fromDate = getStartDate();
            String toDate = getEndDate();
            String logType = getLogType();
            String agentName = getLogAgentName();
            String userId = getLogUserID();
            String masterName = getLogMasterName();

            // The raw dates set here are overwritten just below by the converted yyyyMMdd values;
            // unlike delete, an unparsable date is not rejected and simply becomes "".
            secLogSearchDto.setSFromTime(fromDate);
            secLogSearchDto.setSToTime(toDate);
            secLogSearchDto.setAgentName(agentName);
            secLogSearchDto.setSFromTime(dateConverter(fromDate));
            secLogSearchDto.setSToTime(dateConverter(toDate));
            secLogSearchDto.setType(logType);
            secLogSearchDto.setUserId(userId);
            secLogSearchDto.setMasterName(masterName);

            // The profile's list size is read on every call but applied only for newFlag "0"; a
            // missing userInfo or profile throws here and lands in the outer catch.
            int pageCount = userInfo.getUserProfile().getDisplistNum();
            FacesUtils.setRequest("RESULT_MESSAGE", null);
            SecurityLogDto dtoSearch = this.secLogSearchDto;
            // cond keeps a reference to the same secLogSearchDto object, so later changes to that
            // object's contents also change the stored condition.
            this.cond.setKeyDto(dtoSearch);

            // newFlag "0" sets page size and page 1, "2" only page 1; any other value searches the
            // page cond already holds.
            if ("0".equals(newFlag) || "2".equals(newFlag)) {
                if ("0".equals(newFlag)) {
                    this.cond.setPageCount(pageCount);
                }
                this.cond.setPage(FIRST_PAGE);
            }
            ArrayList<AbstractDto> rowList = new ArrayList<AbstractDto>();
            
            try {
                // this.result keeps the service's page as returned; spaceTrim reads column widths
                // from it, so it must be assigned before any stringFix2 call in the loop.
                this.result = this.securityLogService.referList(userInfo, this.cond);
                OperatTypeConverter operatTypeConverter = new OperatTypeConverter();
                
                if(null != this.result.getPageList()){
                    int pageSize=this.result.getPageList().size();
                    StringBuffer dataBuffer=null;
                    // Each entry becomes one fixed-width text line stored in its row property:
                    // date, one space, time, four spaces, user and agent, a 20-byte type column
                    // plus three spaces, then master name, item name, detail and three key items,
                    // separated by four spaces.
                    for(int i=0;i<pageSize;i++){
                        dataBuffer=new StringBuffer();
                        // The cast assumes the service page holds SecurityLogDto entries; the same
                        // objects are changed in place and added to rowList, so this.result and
                        // logList share them.
                        dto=(SecurityLogDto) this.result.getPageList().get(i);
                        // Null date and time keep their columns as wide as formatted values: 10
                        // and 8 spaces.
                        if(null == dto.getDate()){
                            dataBuffer.append("          ");
                        }else{
                            dataBuffer.append(dateConverter2(dto.getDate()));
                        }
                        dataBuffer.append(" ");
                        if(null == dto.getTime()){
                            dataBuffer.append("        ");
                        }else{
                            // timeConverter returns eight characters for a real time, e.g.
                            // "103551" gives "10:35:51", and ten spaces for a blank one, so
                            // substring(0, 8) yields eight characters either way.
                            dataBuffer.append(timeConverter(dto.getTime()).substring(0, 8));
                        }
                        dataBuffer.append("    ");
                       
                        // A null user ID or agent name gets 16 spaces, while a present one is cut
                        // by stringFix with 32, so the two cases can differ in width.
                        if(null == dto.getUserId()){
                            dataBuffer.append("                ");
                        }else{
                            dataBuffer.append(stringFix(dto.getUserId(),32));
                        }
                        dataBuffer.append("    ");
                        if(null == dto.getAgentName()){
                            dataBuffer.append("                ");
                        }else{
                            dataBuffer.append(stringFix(dto.getAgentName(),32));
                        }
                        dataBuffer.append("    ");
                        // The stored type code is replaced by its display text from
                        // OperatTypeConverter, so after this loop the entries hold text rather
                        // than codes; a null result becomes 20 spaces.
                        dto.setType(operatTypeConverter.getAsString(null, null, dto.getType()));
                        if(null == dto.getType()){
                            dto.setType("                    ");
                        }
                        // Padding is counted in bytes of the platform default charset: a 6-byte
                        // "Update" gets 14 spaces, and a type of 20 bytes or more gets none.
                        int TypeLength= 20 - dto.getType().getBytes().length;
                        String Indent=new String();
                        for(int BufCnt=0;BufCnt < TypeLength ;BufCnt++){
                            Indent=Indent + " ";
                        }
                        dataBuffer.append(dto.getType()).append(Indent).append("   ");
                        // The number after each value picks the spaceTrim column: 5 master name, 4
                        // item name, 0 detail, 1 to 3 the key items.
                        dataBuffer.append(stringFix2(dto.getMasterName(),5)).
                                       append("    ");
                        dataBuffer.append(stringFix2(dto.getItemName(),4)).
                                       append("    ");
                        dataBuffer.append(stringFix2(dto.getDetail(),0)).
                                       append("    ");
                        dataBuffer.append(stringFix2(dto.getKeyItem1(),1)).append("    ");
                        dataBuffer.append(stringFix2(dto.getKeyItem2(),2)).
                                       append("    ");
                        dataBuffer.append(stringFix2(dto.getKeyItem3(),3));
                        dto.setRow(dataBuffer.toString());
                        rowList.add(dto);
                        dataBuffer=null;
                    }
                }
                

                // A missing or empty page still yields an empty logList and a header, with
                // ERR_CD_00000006 as the message.
                if (this.result.getPageList() == null || this.result.getPageList().size() == 0) {
                    FacesUtils.setRequest(
                            "RESULT_MESSAGE",
                            FacesUtils.getMessageResource("ERR_CD_00000006"));
                }
                // The displayed result wraps the formatted rows with cond's page size and page,
                // apart from this.result.
                SearchResult rowResult = new SearchResult(this.cond.getPageCount(),
                        this.cond.getPage(),rowList);
                this.logList=rowResult;
                // makeTitle must follow the loop because it pads the header to the first formatted
                // row's byte length.
                makeTitle(logList);
            } catch (ServiceException e) {
                
                String[] param = { FacesUtils.getMessageResource("run") };
                ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);
                // Matching the reference message turns that service error into ERR_CD_00000006;
                // any other service error shows its own message.
                if(e2.getMessage().equals(e.getMessage())){
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000006"));
                }else{
                    FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
                }
            }
          
        } catch (Exception ex) {
            // Any other exception, such as a StringIndexOutOfBoundsException from the padding
            // helpers or a null user profile, is logged and replaced by message 10000006.
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        
        return SECURITY_LIST;
    }

    /**
     * 検索条件を取得<br>
     * 
     * @param なし
     * @return 検索条件
     */
    public Condition getCond() {
        // Returns the live condition object; changing it through this reference changes the page
        // referList searches when newFlag is neither "0" nor "2".
        return this.cond;
    }

    /**
     * SearchResultを取得<br>
     * 
     * @param なし
     * @return 検索結果
     */
    public SearchResult getResult() {
        // Returns the raw service page that spaceTrim measures; after referList its entries are
        // the same objects as in logList.
        return this.result;
    }

    /**
     * SearchResultを設定<br>
     * 
     * @param SearchResult
     * @return なし
     */
    public void setResult(SearchResult result) {
        // Replacing the result changes the widths spaceTrim computes on the next formatting pass;
        // a null here makes spaceTrim and delete throw.
        this.result = result;
    }

    /**
     * 検索条件を設定<br>
     * 
     * @param Condition
     * @return なし
     */
    public void setCond(Condition cond) {
        this.cond = cond;
    }

    /**
     * セキュリティログ一覧画面に表示するセキュリティログデータを取得<br>
     * 
     * @return セキュリティログ一覧（セキュリティログDTO）<br>
     */
    public SearchResult getLogList() {
        return this.logList;
    }

    /**
     * セキュリティログ一覧画面に表示するセキュリティログデータを設定<br>
     * 
     * @param セキュリティログ一覧（セキュリティログDTO）<br>
     */
    public void setLogList(SearchResult logList) {
        this.logList = logList;
    }

    /**
     * セキュリティログDTO<br>
     * 
     * @return セキュリティログ一覧（セキュリティログDTO）<br>
     */
    public SecurityLogDto getSecurityLogDto() {
        // After a listing this may be the last entry of the page rather than the DTO delete
        // filled, because spaceTrim reuses the field as its loop variable.
        return this.securityLogDto;
    }

    /**
     * セキュリティログDTO設定<br>
     * 
     * @param セキュリティログ一覧（セキュリティログDTO）<br>
     */
    public void setSecurityLogDto(SecurityLogDto securityLogDto) {
        this.securityLogDto = securityLogDto;
    }

    /**
     * セキュリティログ管理サービス取得<br>
     * 
     * @return セキュリティログ管理サービス<br>
     */
    public SecurityLogService getSecurityLogService() {
        return this.securityLogService;
    }

    /**
     * 画面表示用，セキュリティ情報タイトル取得<br>
     * 
     * @return 画面表示用，セキュリティ情報タイトル<br>
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * 画面表示用，セキュリティ情報タイトル設定<br>
     * 
     * @param title<br>
     *            画面表示用，セキュリティ情報タイトル<br>
     */
    public void setTitle(String title) {
        // makeTitle overwrites this value after each successful search.
        this.title = title;
    }

    /**
     * ユーザ情報設定<br>
     * 
     * @param userInfo<br>
     *            ユーザ情報<br>
     */
    public void setUserInfo(UserInfo userInfo) {
        // Needed before referList or delete: both pass it to the service, and referList reads the
        // profile's list size from it.
        this.userInfo = userInfo;
    }

    /**
     * ユーザ情報取得<br>
     * 
     * @param なし<br>
     * @return ユーザ情報<br>
     */
    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * セキュリティログ一覧サービス設定<br>
     * 
     * @param securityLogService<br>
     *            セキュリティログ一覧サービス<br>
     */
    public void setSecurityLogService(SecurityLogService securityLogService) {
        // Must be set before delete or referList, which call it without a null check; a missing
        // service ends in the generic error message.
        this.securityLogService = securityLogService;
    }

    public String getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(String newFlag) {
        // Set by the screen before referList; the field comment lists the values it acts on.
        this.newFlag = newFlag;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        // Stored as typed; conversion and checking happen only when referList or delete runs.
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setAchive(String achive) {
        this.achive = achive;
    }

    public String getAchive() {
        return achive;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogMasterName(String logMasterName) {
        this.logMasterName = logMasterName;
    }

    public String getLogMasterName() {
        return logMasterName;
    }

    public void setLogUserID(String logUserID) {
        this.logUserID = logUserID;
    }

    public String getLogUserID() {
        return logUserID;
    }

    public void setLogAgentName(String logAgentName) {
        this.logAgentName = logAgentName;
    }

    public String getLogAgentName() {
        return logAgentName;
    }

    public SecurityLogDto getSecLogSearchDto() {
        return secLogSearchDto;
    }

    public void setSecLogSearchDto(SecurityLogDto secLogSearchDto) {
        // The next referList fills this object's fields and stores it as cond's key, so a
        // replacement takes effect on that call.
        this.secLogSearchDto = secLogSearchDto;
    }

    /**
     * 日期转换YYYY/MM/DD---->YYYYMMDD
     * 
     * @param date
     *            日期
     * @return YYYYMMDD格式的日期
     */
    private String dateConverter(String date) {
        // Blank or null input returns "", which delete reads as no date and referList passes on
        // unchanged.
        String dateConverted = "";
        if (date != null && !"".equals(date.trim())) {

            // Eight digits are taken as already in yyyyMMdd and returned without checking the
            // values, e.g. "20241305" passes.
            if (date.matches("\\d{8}")) {
                return date;
            }

            // Formatters are created per call, so no SimpleDateFormat, which is not thread-safe,
            // is shared; e.g. "2024/01/05" gives "20240105".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
            try {
                dateConverted = dateDataFormat.format(dateFormat.parse(date));
            } catch (ParseException e) {
                // A parse failure is logged and leaves the result "", which delete detects by
                // comparing with the non-blank input.
                LogWriter.exception(e);
            }
        }
        
        return dateConverted;
    }

    /**
     * 日期转换YYYYMMDD---->YYYY/MM/DD
     * 
     * @param date
     *            日期
     * @return YYYY/MM/DD格式的日期
     */
    private String dateConverter2(String date) {
        // Expects a non-null yyyyMMdd value, which referList ensures before calling; e.g.
        // "20240105" gives "2024/01/05".
        String dateConverted = "";
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
            // A blank date becomes ten spaces, as wide as a formatted date; a parse failure is
            // logged and returns "".
            if(!"".equals(date.trim())){
               try {
                   dateConverted = dateFormat.format(dateDataFormat.parse(date));
               } catch (ParseException e) {
                   LogWriter.exception(e);
               }
           }else{
                dateConverted="          ";
           }
        return dateConverted;
    }

    /***************************************************************************
     * title制作
     * 
     * @param SearchResult:検索結果
     * @return 无
     **************************************************************************/
    private void makeTitle(SearchResult logList) {
        // Label texts come from message resources; fixed gaps follow the date, user, agent and
        // type labels, while each later label is followed by the amount its column's widest value
        // exceeds the same minimum stringFix2 pads cells to: 8, 6, 8, 9, 9, 9.
        StringBuffer titleBuffer = new StringBuffer("    ");
        // title制作
        // 1,日期
        String[] date = new String[] { FacesUtils.getMessageResource("DateTime") };
        titleBuffer.append(date[0]).append("                ");
        // 2,userId
        String[] userId = new String[] { FacesUtils.getMessageResource("userId") };
        titleBuffer.append(userId[0]).append("            ");
        // 3,agentName
        String[] agentName = new String[] { FacesUtils.getMessageResource("agentName") };
        titleBuffer.append(agentName[0]).append("      ");
        // 4,type
        String[] type = new String[] { FacesUtils.getMessageResource("type") };
        titleBuffer.append(type[0]).append("                 ");
        // 5,masterName
        int width = spaceTrim(5);
        String[] masterName = new String[] { FacesUtils.getMessageResource("masterName") };
        titleBuffer.append(masterName[0]);

        if (width > 8) {
            for (int i = 0; i < (width - 8); i++) {
                titleBuffer.append(" ");
            }
        }
        titleBuffer.append("    ");

        // 6,name
        width = spaceTrim(4);
        String[] name = new String[] { FacesUtils.getMessageResource("name") };
        titleBuffer.append(name[0]);

        if (width > 6) {
            for (int i = 0; i < (width - 6); i++) {
                titleBuffer.append(" ");
            }
        }
        titleBuffer.append("    ");
        // 7,updateContent
        width = spaceTrim(0);
        String[] updateContent = new String[] { FacesUtils.getMessageResource("updateContent") };
        titleBuffer.append(updateContent[0]);
        if (width > 8) {
            for (int i = 0; i < (width - 8); i++) {
                titleBuffer.append(" ");
            }
        }

        titleBuffer.append("    ");
        // 8,keyItem1
        width = spaceTrim(1);
        String[] keyItem1 = new String[] { FacesUtils.getMessageResource("keyItem1") };
        titleBuffer.append(keyItem1[0]);
        if (width > 9) {
            for (int i = 0; i < (width - 9); i++) {
                titleBuffer.append(" ");
            }
        }
        titleBuffer.append("    ");

        // 9,keyItem2
        width = spaceTrim(2);
        String[] keyItem2 = new String[] { FacesUtils.getMessageResource("keyItem2") };
        titleBuffer.append(keyItem2[0]);
        if (width > 9) {
            for (int i = 0; i < (width - 9); i++) {
                titleBuffer.append(" ");
            }
        }
        titleBuffer.append("    ");

        // 10,keyItem3
        width = spaceTrim(3);
        String[] keyItem3 = new String[] { FacesUtils.getMessageResource("keyItem3") };
        titleBuffer.append(keyItem3[0]);
        if (width > 9) {
            for (int i = 0; i < (width - 9); i++) {
                titleBuffer.append(" ");
            }
        }

        // 調整
        if (logList.getPageList() != null && logList.getPageList().size() != 0) {
            // Nothing is added for an empty page, so the header then keeps its own length.
            SecurityLogDto securityLogDto = (SecurityLogDto) logList.getPageList().get(0);

            // Pads from the header's byte length up to and including the first row's, e.g. a
            // 100-byte header and a 120-byte row give 21 spaces and a 121-byte header; a header
            // already longer gets none.
            for (int i = titleBuffer.toString().getBytes().length; i <= securityLogDto.getRow()
                    .getBytes().length; i++) {
                titleBuffer.append(" ");
            }

        }
        this.title = titleBuffer.toString();
    }
    
    /***************************************************************************
     * 字符串位数修正
     * 
     * @param String:输入
     * @return String
     **************************************************************************/
    private String stringFix(String string,int num){
        // Measures bytes in the platform default charset but cuts by characters: the kept count is
        // num minus the byte length, e.g. num 32 and a 20-byte ASCII value keep 12 characters, and
        // it must lie between 0 and the character count or substring throws.
        byte[] stringNo=string.getBytes();
        string=string.substring( 0 ,num- stringNo.length);
        return string;  
    }

    // 検索結果の指定列（sort）の最大バイト長を返す
    private int spaceTrim(int sort) {
        // Returns the largest byte length of one column over all entries in this.result's page; 0
        // when the page is missing or all values are null.
        int maxLength=0;
        byte[] stringNo=null;
        if(null != this.result.getPageList()){
            int pageSize=this.result.getPageList().size();
            for(int i=0;i<pageSize;i++){
                // The loop writes each entry into the securityLogDto field, so after any listing
                // that field, used by delete and getSecurityLogDto, points at the last entry of
                // the page.
                securityLogDto=(SecurityLogDto) this.result.getPageList().get(i);
                String detail="";
                switch (sort) {
                case 0:
                    if(null != securityLogDto.getDetail()){
                        detail=securityLogDto.getDetail();
                        detail=detail.trim();
                        // Only the detail column adds one space after trimming, making its width
                        // one byte more than the trimmed text.
                        detail=detail+" ";
                        stringNo=detail.getBytes();
                   }
                    
                    break;
                case 1:
                    if(null != securityLogDto.getKeyItem1()){
                        detail=securityLogDto.getKeyItem1();
                        detail=detail.trim();
                        stringNo=detail.getBytes();
                    }
                    
                    break;
                case 2:
                    if(null != securityLogDto.getKeyItem2()){
                        detail=securityLogDto.getKeyItem2();
                        detail=detail.trim();
                        stringNo=detail.getBytes();
                    }
                    
                    break;
                case 3:
                    if(null != securityLogDto.getKeyItem3()){
                        detail=securityLogDto.getKeyItem3();
                        detail=detail.trim();
                        stringNo=detail.getBytes();
                    }
                    
                    break;
                case 4:
                    if(null != securityLogDto.getItemName()){
                        detail=securityLogDto.getItemName();
                        detail=detail.trim();
                        stringNo=detail.getBytes();
                    }
                    
                    break;
                case 5:
                    if(null != securityLogDto.getMasterName()){
                        detail=securityLogDto.getMasterName();
                        detail=detail.trim();
                        stringNo=detail.getBytes();
                    }
                    
                    break;
                default:
                    break;
                }
                // stringNo is not reset per entry, so a null value reuses the previous entry's
                // length, which cannot raise the maximum; an unknown sort leaves it null and gives
                // 0.
                int len=0;
                if(stringNo != null){
                    len=stringNo.length;
                }
                
                if(len>maxLength){
                    maxLength=len;
                }
            }
        }
        return maxLength;   
    }

    // 列幅に合わせて文字列を切り詰め、列ごとの最小幅まで空白で埋める
    private String stringFix2(String string,int sort){
        // Returns the value cut by spaceTrim's column width, or width spaces when null, then
        // right-padded to the column's minimum: 8 for detail and master name, 9 for each key item,
        // 6 for item name.
        StringBuffer spaceBuffer=new StringBuffer();
        
        int width=spaceTrim(sort);
        int stringLength=0;
        
        if(string != null){
            // The value is cut to the column's maximum byte width, measured from the whole current
            // page. The second substring then takes 2*width minus the byte length. For example,
            // with width 6 and "ABCDEF" (6 bytes), it takes 12-6 = 6 characters. A count beyond
            // the string's length keeps the whole string.
            string=string.substring( 0 ,Math.min(string.length(), width));
            byte[] stringNo=string.getBytes();
            string=string.substring( 0 ,Math.min(string.length(), 2*width- stringNo.length));
            spaceBuffer.append(string);
        }else{
            // A null value fills the whole column width, e.g. 12 spaces for a 12-byte column,
            // whereas a present value is not padded up to that width.
            for(int j=0;j<width;j++){
                spaceBuffer.append(" ");
           }
        }
        
       string=spaceBuffer.toString();
       byte[] stringNo=string.getBytes();
       stringLength=stringNo.length;
        
        // Example: sort 4 with item name "ABC" and column width 3 keeps "ABC", then gets three
        // spaces to reach 6 bytes; a value of 6 bytes or more gets none.
        switch(sort){
        case 0:
            if(stringLength<8){
                for(int j=0;j<(8-stringLength);j++){
                    spaceBuffer.append(" ");
               }
            }
            break;
        case 1:
            if(stringLength<9){
                for(int j=0;j<(9-stringLength);j++){
                    spaceBuffer.append(" ");
               }
            }
            break;
        case 2:
            if(stringLength<9){
                for(int j=0;j<(9-stringLength);j++){
                    spaceBuffer.append(" ");
               }
            }
            break;
        case 3:
            if(stringLength<9){
                for(int j=0;j<(9-stringLength);j++){
                    spaceBuffer.append(" ");
               }
            }
            break;
        case 4:
            if(stringLength<6){
                for(int j=0;j<(6-stringLength);j++){
                    spaceBuffer.append(" ");
               }
            }
            break;
        case 5:
            if(stringLength<8){
                for(int j=0;j<(8-stringLength);j++){
                    spaceBuffer.append(" ");
               }
            }
            break;
        default:
                break;
        }
        
        string=spaceBuffer.toString();

        return  string;
    }
    /**
     * 时间转换103551---->10:35:51
     * 
     * @param time
     *            时间
     * @return HH:mm:ss格式的时间
     */
    private String timeConverter(String time) {
        // A non-blank time needs at least six characters in HHmmss order and only the first six
        // are read, e.g. "10355100" gives "10:35:51"; shorter text makes substring throw.
        String timeConverted = "";
        if(!"".equals(time.trim())){
            time=time.substring( 0, 6);
            StringBuffer strBuf=new StringBuffer();
            strBuf.append(time.substring( 0, 2)).append(COLON).
                  append(time.substring( 2, 4)).append(COLON).
                  append(time.substring( 4, 6));    
            timeConverted=strBuf.toString();
            return  timeConverted;
        }else
        {
           // A blank time gives ten spaces, of which referList keeps eight.
           timeConverted="          ";
           return timeConverted;
        }
        
    }
}
