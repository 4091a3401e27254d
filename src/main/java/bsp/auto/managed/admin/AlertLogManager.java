/*
 * Backs an alert-log list screen. referList asks AlertLogService for one page of logs under the
 * paging Condition, reformats each row's date and time fields and joins them into one padded text
 * row, then stores the page in logList and builds a matching column header in title. delete copies
 * the bean's start date, end date and archive choice into alertLogDto, normalizes the dates to
 * eight digits, calls the service delete and then re-runs referList so result reflects what
 * remains. Outcome text is passed back through the RESULT_MESSAGE request attribute, and both
 * actions return "alertLogList". userInfo and alertLogService must be set before either action
 * runs.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.AlertLogService;
import bsp.auto.service.base.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 
 * <p>
 * Manager for AlertLog
 * <p>
 */

public class AlertLogManager extends AbstractManager {

    /**
     * Criteria for delete, refilled from startDate, endDate and achive on every delete call.
     */
    private AlertLogDto alertLogDto = new AlertLogDto(); // AlertLogDto
    private AlertLogService alertLogService; // AlertLogService
    /**
     * Paging and search condition passed to the service; it starts on page 1 with 10 rows and
     * keeps its page between calls unless newFlag is "0".
     */
    private Condition cond = new Condition(FIRST_PAGE, ONE_PAGE,
            new AlertLogDto(), new AlertLogDto()); // Condition
    /**
     * Page handed to the view; its rows are the DTOs formatted in referList, not the raw service
     * result.
     */
    private SearchResult logList;    // SearchResult
    /**
     * Raw page from the last service call, which delete reads after referList to see whether the
     * list is now empty; it starts as an empty result, so it is not null before the first search.
     */
    private SearchResult result = new SearchResult(0);  //SearchResult
    /**
     * Scratch reference to the row being formatted in referList.
     */
    private AlertLogDto dto = new AlertLogDto();    //AlertLogDto
    private String title;    //title
    private UserInfo userInfo; //userInfo
    private String startDate;
    private String endDate;
    private String achive;
    /**
     * "0" marks a fresh search, which resets paging in referList; any other value, null included,
     * keeps the current page.
     */
    private String newFlag;
    
    private static final int ONE_PAGE = 10; //defined value for rows per page
    private static final int FIRST_PAGE = 1; //defined value for first page
    private static final String COLON = ":";
    
    /**
     * Delete alert logs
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
            String archivedType = getAchive();
            
            // LReqSubType carries the archive choice; the raw date strings set here are replaced
            // by their converted forms two lines below.
            alertLogDto.setSFromTime(fromTime);
            alertLogDto.setSToTime(toTime);
            alertLogDto.setLReqSubType(archivedType);
            
            //Change date into ymd format
            alertLogDto.setSFromTime(dateConverter(fromTime));
            alertLogDto.setSToTime(dateConverter(toTime));
            // A mistyped date stops the delete instead of dropping that bound.
            if ((fromTime != null && !"".equals(fromTime.trim()) && "".equals(alertLogDto.getSFromTime()))
                    || (toTime != null && !"".equals(toTime.trim()) && "".equals(alertLogDto.getSToTime()))) {
                // Thrown before the service is called, so nothing is deleted; the outer catch logs
                // it and sets the generic message 10000006.
                throw new ParseException(fromTime + " - " + toTime, 0);
            }
 
            try {
                alertLogService.delete(userInfo,alertLogDto);
                // Reloads the list after deleting so result reflects the remaining rows; the
                // RESULT_MESSAGE that referList sets is overwritten just below.
                referList();
                if(result.getPageList()==null||result.getPageList().size()==0)
                {
                    // An empty list after deleting is reported as a faces error message, while
                    // RESULT_MESSAGE carries the completion text ERR_CD_10400023.
                    FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
                }
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400023"));
                
            } catch (ServiceException e) {
             
                // The list is reloaded even when the delete fails, so the screen still shows
                // current data.
                referList();
                // Builds a reference exception with code 10200001 and the localized "run"
                // parameter only to compare its message text with the caught one.
                String param[] = {FacesUtils.getMessageResource("run")};
                ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);
                
                // When the caught message equals the reference text, the empty-list notice is not
                // added; in every case the caught message becomes RESULT_MESSAGE.
                if (!e2.getMessage().equals(e.getMessage())){
                    if(result.getPageList()==null||result.getPageList().size()==0){
                        FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
                    }
                }
                FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
            }

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(
                    10000006, 1));
        }

        LogWriter.methodEnd();
        return "alertLogList";
    }
    
	/**
	 * Refer to list of alertLog
	 * 
	 * @return String
	 */
	public String referList() {
		LogWriter.methodStart();
		
		try {
		    FacesUtils.setRequest("RESULT_MESSAGE", null);
		    
		    // Collects the formatted DTOs that become logList; it stays empty when the service
		    // returns no page list.
		    ArrayList<AbstractDto> rowList = new ArrayList<AbstractDto>();
		    
		    //get number of logs
		    int iSize;
		    
		    //if it is searchList
		    if ("0".equals(newFlag)) {
		        //set the first page
		        cond.setPageCount(userInfo.getUserProfile()
                        .getDisplistNum());
		        cond.setPage(FIRST_PAGE);
		    }
			
			try {
			    // Exceptions other than ServiceException, from here or from the formatting below,
			    // reach the outer catch and give the generic message 10000006.
			    result = alertLogService.referList(userInfo,cond);
			    
			    if(null != result.getPageList()){
			        iSize = result.getPageList().size(); 
			        
			        //convert the date into yyyy/mm/dd
			        for(int i = 0;i < iSize;i++){
			            // Each DTO is changed in place, so result and logList hold the same row
			            // objects.
			            dto = (AlertLogDto) result.getPageList().get(i);

			            // Eight-digit yyyyMMdd dates become yyyy/MM/dd; blank values become ten
			            // spaces, the same width as a formatted date.
			            dto.setAlertDate(dateConverter1(dto.getAlertDate()));
			            dto.setSchedule(dateConverter1(dto.getSchedule()));
			            
	                    //for time format if there is nothing
	                    dto.setAlertTime(timeConverter(dto.getAlertTime()));
	                    
	                    StringBuffer dataBuffer = new StringBuffer();
	                    dataBuffer.append(dto.getAlertDate()).append(" ");
	                    
	                    //keep only the first 8 characters (hh:mm:ss)
	                    String eTime;
	                    eTime = dto.getAlertTime();

	                    // Keeps eight characters: a converted time such as "12:34:56" stays whole
	                    // and a blank time's ten spaces shrink to eight, so the time column is
	                    // always eight wide.
	                    eTime = eTime.substring(0,8);
	                    dataBuffer.append(eTime).append("    ");
	                    
	                    // Agent name and monitor id are joined with no separator between them.
	                    dataBuffer.append(dto.getAgentName()).append(
	                            dto.getMonitorId()).append("      ");
	                    dataBuffer.append(dto.getSchedule()).append(
	                    "          ");
	                    dataBuffer.append(dto.getNetworkId()).append(
	                    "        ");
	                    dataBuffer.append(dto.getVariety()).append("   ");

                        dto.getStatus().getBytes();

	                    // Status is trimmed so padding in the stored value does not shift the
	                    // end-code column.
	                    dataBuffer.append(dto.getStatus().trim()).append("   ");
	                    dataBuffer.append(dto.getEndCode());
	                    dto.setRow(dataBuffer.toString());
	                    rowList.add(dto);
			        }
			    }
			    // Wraps the formatted rows with the condition's page size and page number for the
			    // view.
			    logList = new SearchResult(cond.getPageCount(), 
			            cond.getPage(), rowList);
			    
			    // The not-found message ERR_CD_00000006 is shown when the service returns a null
			    // or empty list.
			    if(result.getPageList()==null||result.getPageList().size()==0){
	                FacesUtils.setRequest("RESULT_MESSAGE",
	                        FacesUtils.getMessageResource("ERR_CD_00000006"));
	            }
			    // The header is rebuilt after each successful search, so title stays null until
			    // the first one.
			    makeTitle();
				
			} catch (ServiceException e) {

				String param[] = {FacesUtils.getMessageResource("run")};
				ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);

                // A message matching the reference exception is shown as the not-found text
                // ERR_CD_00000006 rather than its own wording.
                if (e2.getMessage().equals(e.getMessage())) {
                    FacesUtils.setRequest("RESULT_MESSAGE",
                            FacesUtils
                                    .getMessageResource("ERR_CD_00000006"));
                } else {
                    FacesUtils.setRequest("RESULT_MESSAGE", e
                            .getMessage());
                }
			}

		} catch (Exception e) {
			LogWriter.exception(e);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
					.getErrorMessage(10000006, 1));
		}

		LogWriter.methodEnd();
		return "alertLogList";
	}
	
    /**
     * @return the cond
     */
    public Condition getCond() {
        return cond;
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
     * @param logList the logList to set
     */
    public void setLogList(SearchResult logList) {
        this.logList = logList;
    }
	

	/**
	 * @return Returns the AlertLogDto
	 */
	public AlertLogDto getAlertLogDto() {
		return alertLogDto;
	}
	/**
	 * @param alertLogDto the AlertLogDto to set
	 */
	public void setAlertLogDto(AlertLogDto alertLogDto) {
		this.alertLogDto = alertLogDto;
	}

	/**
	 * @return Returns the AlertLogService
	 */
	public AlertLogService getAlertLogService() {
		return alertLogService;
	}
	/**
	 * @param alertLogService the AlertLogService to set
	 */
	public void setAlertLogService(AlertLogService alertLogService) {
		this.alertLogService = alertLogService;
	}

    public SearchResult getResult() {
        return result;
    }

    public void setResult(SearchResult result) {
        this.result = result;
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
    
    /**
     * set title include information about each column
     */
    private void makeTitle() {
        // Labels come from the message resources, each followed by a fixed run of spaces; these
        // widths do not depend on the row spacing in referList, so the two must be kept in step by
        // hand.
        StringBuffer titleBuffer = new StringBuffer();
        titleBuffer.append("    ");
        String date[] = {FacesUtils.getMessageResource("DateTime")};
        titleBuffer.append(date[0]).append("                ");
        
        String agentName[] = {FacesUtils.getMessageResource("agentName")};
        titleBuffer.append(agentName[0]).append("  ");
        
        String monitorId[] = {FacesUtils.getMessageResource("monitorId")};
        titleBuffer.append(monitorId[0]).append("      ");
        
        String scheduleDate[] = {FacesUtils.getMessageResource("scheduleDate")};
        titleBuffer.append(scheduleDate[0]).append("    ");
        
        String networkName[] = {FacesUtils.getMessageResource("networkName")};
        titleBuffer.append(networkName[0]).append("  ");
        
        String sendType[] = {FacesUtils.getMessageResource("sendType")};
        titleBuffer.append(sendType[0]).append("       ");
        
        String status[] = {FacesUtils.getMessageResource("status")};
        titleBuffer.append(status[0]).append("     ");
        
        String endCode[] = {FacesUtils.getMessageResource("endCode")};
        titleBuffer.append(endCode[0]).append("        ");
                
        title = titleBuffer.toString();
    }

    /**
     * change the time format into hh:mm:ss
     * @param time String
     * @return String
     */
    private String timeConverter(String time) {
        String timeConverted="";

        // Blank times give ten spaces; otherwise only the first six characters are kept and split
        // in pairs, so "1234567" becomes "123456" and then "12:34:56".
        if(!"".equals(time.trim()))
        {
            time = time.substring(0,6);
            StringBuffer strBuf = new StringBuffer();
            strBuf.append(time.substring(0,2)).append(COLON).append(
            time.substring(2,4)).append(COLON).append(
            time.substring(4,6));

            timeConverted = strBuf.toString();
        }
        else
        {
            timeConverted = "          ";
        }
       
        return timeConverted;
    }
    
    /**
     * Change date from yyyyMMdd into yyyy/MM/dd format.
     * @param date String
     * @return String
     */
    private String dateConverter1(String date) {
        String dateConverted = "";
        
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

        SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");

        if(!"".equals(date.trim()))
        {
            try {
                // Parses the stored yyyyMMdd value and rewrites it with slashes; SimpleDateFormat
                // is lenient by default, so out-of-range fields roll over rather than fail, and a
                // ParseException is logged and leaves an empty string.
                dateConverted = dateFormat.format(dateDataFormat.parse(date));
            } catch (ParseException e) {
                LogWriter.exception(e);
            }
        }
        else
        {
            dateConverted = "          ";
        }
        return dateConverted;
    }
    
    /**
     * Change date into ymd format.
     * @param date the date
     * @return convertString
     */
    private String dateConverter(String date) {
        String dateConverted = "";

        // Null or blank input returns an empty string, which delete treats as no bound.
        if ((date == null) || "".equals(date.trim())) {
            return dateConverted;
        }

        // Eight digits are taken as already in yyyyMMdd form and passed through unparsed.
        if (date.matches("\\d{8}")) {
            return date;
        }
        
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        
        SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
        
        try {
            // Other input is parsed as yyyy/MM/dd and rewritten as eight digits; on failure the
            // empty string is returned, which delete then treats as a mistyped date.
            dateConverted = dateDataFormat.format(dateFormat.parse(date));
        } catch (ParseException e) {
            LogWriter.exception(e);
        } 
  
        return dateConverted;
    }
}
