/*
 * Backs a command-log list screen. referList fetches a page of command logs from CommandLogService
 * using the paging Condition, turns each log's send type into display text, reformats its date and
 * time and joins the fields into one padded text row, then publishes the page as logList with a
 * header in title padded to the first row's byte width. delete normalizes the bean's start and end
 * dates to eight digits, sends them with the archive choice to the service and reloads the list.
 * Outcome text travels through the RESULT_MESSAGE request attribute and both actions return
 * "commandLogList".
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.converter.SendTypeConverter;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.CommandLogService;
import bsp.auto.service.base.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CommandLogManager extends AbstractManager {

    private static final int ONE_PAGE = 10; //defined value for rows per page

    private static final int FIRST_PAGE = 1; //defined value for first page

    private static final String COLON = ":";

    /**
     * Criteria for delete, refilled from startDate, endDate and achive on every delete call.
     */
    private CommandLogDto commandLogDto = new CommandLogDto(); // CommandLogDto

    private CommandLogService commandLogService; // CommandLogService

    /**
     * Paging and search condition passed to the service; it starts on page 1 with 10 rows and
     * keeps its page between calls unless newFlag is "0".
     */
    private Condition cond = new Condition(FIRST_PAGE, ONE_PAGE,
            new CommandLogDto(), new CommandLogDto()); // Condition

    /**
     * Page handed to the view, holding the formatted DTOs; makeTitle measures its first row.
     */
    private SearchResult logList; // SearchResult

    /**
     * Scratch reference to the row being formatted in referList.
     */
    private CommandLogDto dto = new CommandLogDto();

    /**
     * Raw page from the last service call, which delete reads after referList to see whether the
     * list is now empty.
     */
    private SearchResult result = new SearchResult(0);  //SearchResult

    private String title; //title
    
    private UserInfo userInfo; //userInfo
    
    /**
     * "0" marks a fresh search and resets paging to the user's page size and page 1; any other
     * value keeps the current page.
     */
    private String newFlag; // The flag to decide the display page Condition
    
    private String startDate;
    
    private String endDate;
    
    private String achive;
    
    
    

    /**
     * Delete Command Logs.
     * 
     * @return String
     */
    public String delete() {
        
        LogWriter.methodStart();

        try {
            // Clears earlier outcome text so only this call's result is shown.
            FacesUtils.setRequest("RESULT_MESSAGE", null);
            
            
            String fromTime = getStartDate();
            String toTime = getEndDate();
            String achiveType = getAchive();
            
            // LReqSubType carries the archive choice; the raw dates set here are replaced by their
            // converted forms just below.
            commandLogDto.setSFromTime(fromTime);
            commandLogDto.setSToTime(toTime);
            commandLogDto.setLReqSubType(achiveType);
            
            //Change date into ymd format
            commandLogDto.setSFromTime(dateConverter(fromTime));
            commandLogDto.setSToTime(dateConverter(toTime));
            // A mistyped date stops the delete instead of dropping that bound.
            if ((fromTime != null && !"".equals(fromTime.trim()) && "".equals(commandLogDto.getSFromTime()))
                    || (toTime != null && !"".equals(toTime.trim()) && "".equals(commandLogDto.getSToTime()))) {
                // Thrown before the service is called, so nothing is deleted; the outer catch logs
                // it and sets the generic message 10000006.
                throw new ParseException(fromTime + " - " + toTime, 0);
            }
            
            
            try {
                commandLogService.delete(userInfo, commandLogDto);
                // Reloads the list so result reflects the remaining rows; the RESULT_MESSAGE that
                // referList sets is overwritten below.
                referList();
                
                if(result.getPageList()==null||result.getPageList().size()==0){
                    // An empty list after deleting goes out as a faces error message, while
                    // RESULT_MESSAGE carries the completion text ERR_CD_10400023.
                    FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
                }
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400023"));
            } catch (ServiceException e1) {
                // The list is reloaded even when the delete fails, so the screen still shows
                // current data.
                referList();

                String param[] = {FacesUtils.getMessageResource("run")};
                // Reference exception with code 10200001 and the localized "run" parameter, built
                // only to compare its message text.
                ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);
                
                // A message equal to the reference text suppresses the empty-list notice; in every
                // case the caught message becomes RESULT_MESSAGE.
                if (!e2.getMessage().equals(e1.getMessage())){
                    if(result.getPageList()==null||result.getPageList().size()==0){
                        FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
                    }
                }
                FacesUtils.setRequest("RESULT_MESSAGE", e1.getMessage());

            }
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getErrorMessage(10000006, 1));
        }

        LogWriter.methodEnd();
        return "commandLogList";
    }

    /**
     * Command Logs list.
     * 
     * @return String
     */
    public String referList() {
        LogWriter.methodStart();
        try {
            // Read on every call, so userInfo and its profile must be set even when the page is
            // not being reset.
            int pageCount = userInfo.getUserProfile()
                    .getDisplistNum();

            FacesUtils.setRequest("RESULT_MESSAGE", null);
            ArrayList<AbstractDto> rowList = new ArrayList<AbstractDto>();
            
            if ("0".equals(newFlag)) {
                cond.setPageCount(pageCount);
                cond.setPage(FIRST_PAGE);
            }

            try {
                // Exceptions other than ServiceException, here or in the formatting below, reach
                // the outer catch and give the generic message 10000006.
                result = commandLogService.referList(userInfo, cond);
                // One converter serves every row of the page.
                SendTypeConverter sendTypeConverter = new SendTypeConverter();
                
                if (null != result.getPageList()) {
                    int iSize = result.getPageList().size();
                    for (int i = 0; i < iSize; i++) {
                        dto = (CommandLogDto) result.getPageList().get(i);

                        // Called with null context and component; the stored send-type value is
                        // replaced in the DTO by its display text.
                        dto.setType(sendTypeConverter.getAsString(null, null, dto
                                .getType()));

                        // Unlike the time, the date has no blank check: a value that does not
                        // parse as yyyyMMdd is logged and becomes an empty string.
                        dto.setExecuteDate(dateConverter2(dto.getExecuteDate()));
                        
                        //convert time into hh:mm:ss format
                        dto.setExecuteTime(timeConverter(dto.getExecuteTime()));
                        StringBuffer dataBuffer = new StringBuffer();

                        dataBuffer.append(dto.getExecuteDate()).append(" ");
                        String eTime = dto.getExecuteTime();

                        // Keeps eight characters: "12:34:56" stays whole and a blank time's ten
                        // spaces shrink to eight, keeping the time column eight wide.
                        eTime = eTime.substring(0, 8);

                        dataBuffer.append(eTime).append("    ");
                        dataBuffer.append(dto.getAgentName()).append(" ")
                                .append(dto.getMonitorId()).append("      ")
                                .append(dto.getUserId()).append("  ");
                        dataBuffer.append(dto.getType()).append("        ");

                        String status = dto.getStatus();
                        // Trimmed so padding in the stored status does not shift the command
                        // column.
                        status = status.trim();

                        dataBuffer.append(status).append("          ");
                        dataBuffer.append(dto.getCommand());
                        // Each DTO is changed in place, so result and logList hold the same row
                        // objects.
                        dto.setRow(dataBuffer.toString());

                        rowList.add(dto);
                    }

                }
            
            // The not-found message ERR_CD_00000006 is set when the service returns a null or
            // empty list.
            if(result.getPageList()==null||result.getPageList().size()==0){
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000006"));
            }
                
            // Uses the condition's page size and page number, not the service result's, for the
            // view's paging.
            SearchResult rowResult = new SearchResult(cond.getPageCount(),
                    cond.getPage(), rowList);
            
            logList = rowResult;
            // The header is built after logList is set because its padding depends on the first
            // formatted row.
            makeTitle(logList);
            
               
            } catch (ServiceException e1) {

                String param[] = {FacesUtils.getMessageResource("run")};
                ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);

                // A message matching the reference exception is shown as the not-found text
                // instead of its own wording.
                if (e2.getMessage().equals(e1.getMessage())) {
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils
                            .getMessageResource("ERR_CD_00000006"));
                } else {
                    FacesUtils.setRequest("RESULT_MESSAGE", e1.getMessage());
                }

            }

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getErrorMessage(10000006, 1));
        }

        LogWriter.methodEnd();
        return "commandLogList";
    }
    
    /**
     * @return the cond
     */
    public Condition getCond() {
        return cond;
    }

    public SearchResult getResult() {
        return result;
    }

    public void setResult(SearchResult result) {
        this.result = result;
    }

    /**
     * @param cond
     *            the cond to set
     */
    public void setCond(Condition cond) {
        this.cond = cond;
    }

    /**
     * @return the logList
     */
    public SearchResult getLogList() {
        return logList;
    }

    /**
     * @param logList
     *            the logList to set
     */
    public void setLogList(SearchResult logList) {
        this.logList = logList;
    }

    /**
     * @return the CommandLogDto
     */
    public CommandLogDto getCommandLogDto() {
        return commandLogDto;
    }

    /**
     * @param commandLogDto
     *            the CommandlogDto to set
     */
    public void setCommandLogDto(CommandLogDto commandLogDto) {
        this.commandLogDto = commandLogDto;
    }

    /**
     * @return the CommandLogService
     */
    public CommandLogService getCommandLogService() {
        return commandLogService;
    }

    /**
     * @param commandLogService
     *            the commandlogService
     */
    public void setCommandLogService(CommandLogService commandLogService) {
        this.commandLogService = commandLogService;
    }

    /**
     * Get the title.
     * 
     * @return Returns the title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Set the title.
     * 
     * @param title
     *            The title to set.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
    /**
	 * @return the newFlag
	 */
	public String getNewFlag() {
        return newFlag;
    }

    /**
     * @param newFlag the newFlag to set
     */
    public void setNewFlag(String newFlag) {
        this.newFlag = newFlag;
    }
    
    public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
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

    /**
     * Change date into ymd format.
     * @param date the date
     * @return convertString
     */
	private String dateConverter(String date) {
    	String dateConverted = "";
    	
        if ((date == null) || "".equals(date.trim())) {
            return dateConverted;
        }

        // Eight digits are taken as already in yyyyMMdd form and passed through unparsed; null or
        // blank input has already returned an empty string.
        if (date.matches("\\d{8}")) {
            return date;
        }
    	
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		
        SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
        
		try{
			// Other input is parsed as yyyy/MM/dd and rewritten as eight digits; on failure the
			// empty string is returned, which delete treats as a mistyped date.
			dateConverted = dateDataFormat.format(dateFormat.parse(date));
		}catch(ParseException e){
            LogWriter.exception(e);
		}
    	
    	return dateConverted;
    }
    
    /**
     * Set date into yyyy/MM/dd format when display.
     * @param date the String date
     * @return dateConverted the String date
     */
    private String dateConverter2(String date) {
        String dateConverted = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

        SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
        
        try{
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
            // fail.
            dateConverted = dateFormat.format(dateDataFormat.parse(date));
        }catch(ParseException e){
            LogWriter.exception(e);
        }
        return dateConverted;
    }
    
  
    /**
     * set title include information about each column
     * @param logList SearchResult
     */
    private void makeTitle(SearchResult logList) {
        // Labels come from the message resources, each followed by a fixed run of spaces that must
        // be kept in step by hand with the row spacing in referList.
        StringBuffer titleBuffer = new StringBuffer();
        titleBuffer.append("    ");
        String date[] = {FacesUtils.getMessageResource("DateTime")};
        titleBuffer.append(date[0]).append("                ");
        
        String agentName[] = {FacesUtils.getMessageResource("agentName")};
        titleBuffer.append(agentName[0]).append("   ");
        
        String monitorId[] = {FacesUtils.getMessageResource("monitorId")};
        titleBuffer.append(monitorId[0]).append("      ");
        
        String userId[] = {FacesUtils.getMessageResource("userId")};
        titleBuffer.append(userId[0]).append("          ");
        String sendType[] = {FacesUtils.getMessageResource("sendType")};
        titleBuffer.append(sendType[0]).append("    ");
        String status[] = {FacesUtils.getMessageResource("status")};
        titleBuffer.append(status[0]).append("    ");
        String commandLine[] = {FacesUtils.getMessageResource("commandLine")};
        titleBuffer.append(commandLine[0]);
        
        // pad the title to the byte length of the first row
        if(logList.getPageList()!=null&&logList.getPageList().size()!=0){
            CommandLogDto commandLogDto = (CommandLogDto) logList.getPageList()
            .get(0);
            // Appends spaces from the title's byte length up to and including the row's, ending
            // one byte longer than the first row: a 50-byte title and a 60-byte row get 11 spaces,
            // giving 61. Lengths use the platform's default charset, and a title already longer
            // than the row gets none.
            for (int i = titleBuffer.toString().getBytes().length; i <= commandLogDto
            .getRow().getBytes().length; i++) {
                titleBuffer.append(" ");
            }
        }
        title = titleBuffer.toString();
    }
    
    
    /**
     * change the time format into hh:mm:ss
     * @param time String
     * @return String timeConverted
     */
    private String timeConverter(String time) {
        String timeConverted = "";
        // Null or blank times give ten spaces, which referList cuts to eight.
        if(time == null || "".equals(time.trim())){
            timeConverted = "          ";
            return timeConverted;
        }
        // Only the first six characters are used and split in pairs, so "1234567" becomes "123456"
        // and then "12:34:56".
        time = time.substring(0,6);
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(time.substring(0, 2)).append(COLON).append(
                time.substring(2, 4)).append(COLON).append(
                time.substring(4, 6));

        timeConverted = strBuf.toString();
        return timeConverted;
    }
}
