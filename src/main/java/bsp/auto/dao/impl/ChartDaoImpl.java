package bsp.auto.dao.impl;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.dao.ChartDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.WatchNetworkDto;
import bsp.auto.dto.search.Condition;
import java.util.ArrayList;

public class ChartDaoImpl extends AbstractDao implements ChartDao{

	
	private static final String SQL_REFER_PG_CLASS = "SQL_REFER_PG_CLASS";
	
	private static final String SQL_REFER_DAILY_MAX_TIME = "SQL_REFER_DAILY_MAX_TIME";
	private static final String SQL_REFER_DEFINE_MAX_TIME = "SQL_REFER_DEFINE_MAX_TIME";
	private static final String SQL_REFER_WATCH_MAX_TIME = "SQL_REFER_WATCH_MAX_TIME";
	
	private static final String SQL_REFER_CHART_DATA_ID = "SQL_REFER_CHART_DATA_ID";
	
	private static final String SQL_REFER_CHART_DATA_XY_DEFINE = "SQL_REFER_CHART_DATA_XY_DEFINE";
	private static final String SQL_REFER_AREA_CHART_DATA_DEFINE = "SQL_REFER_AREA_CHART_DATA_DEFINE"; // area chart 
	private static final String SQL_REFER_AREA_CHART_DATA_WATCH = "SQL_REFER_AREA_CHART_DATA_WATCH"; // area chart 
	private static final String SQL_REFER_AREA_CHART_DATA_DAILY = "SQL_REFER_AREA_CHART_DATA_DAILY"; // area chart 
	
	private static final String SQL_REFER_CHART_DATA_XY_DAILY = "SQL_REFER_CHART_DATA_XY_DAILY";	
	private static final String SQL_REFER_CHART_DATA_XY_WATCH = "SQL_REFER_CHART_DATA_XY_WATCH";
	private static final String SQL_REFER_CHART_DATA_XY_WATCH_FOR_AGENTNAME = "SQL_REFER_CHART_DATA_XY_WATCH_FOR_AGENTNAME";
	private static final String SQL_REFER_CHART_DATA_XY_WATCH_FOR_COMMENT = "SQL_REFER_CHART_DATA_XY_WATCH_FOR_COMMENT";
	private static final String SQL_REFER_CHART_DATA_XY_DEFINE_BETWEEN_MASTER = "SQL_REFER_CHART_DATA_XY_DEFINE_BETWEEN_MASTER";
	private static final String NONE = "NONE";
	
	private static final String SQL_REFER_CHART_DATA_COL = "SQL_REFER_CHART_DATA_COL";	
	private static final String SQL_CREATE_CHART_DATA = "SQL_CREATE_CHART_DATA";
	private static final String SQL_REGIST_CHART_DATA = "SQL_REGIST_CHART_DATA";
	private static final String SQL_DELETE_CHART_DATA = "SQL_DELETE_CHART_DATA";	
   // For temporary status
	private static final String SQL_REFER_TD_TEMP_STATUS = "SQL_REFER_TD_TEMP_STATUS";
	private static final String SQL_REFER_DAILY_TEMP_STATUS = "SQL_REFER_DAILY_TEMP_STATUS";
	
	private static final String SQL_REGIST_DAILY_TEMP_STATUS = "SQL_REGIST_DAILY_TEMP_STATUS";
	private static final String SQL_REGIST_TD_TEMP_STATUS = "SQL_REGIST_TD_TEMP_STATUS";
	private static final String SQL_UPDATE_TD_TEMP_STATUS = "SQL_UPDATE_TD_TEMP_STATUS";
	
	private static final String SQL_UPDATE_DAILY_TEMP_STATUS = "SQL_UPDATE_DAILY_TEMP_STATUS";
	// for watch chart
	private static final String SQL_REFER_TW_TEMP_STATUS = "SQL_REFER_TW_TEMP_STATUS";
	private static final String SQL_REGIST_TW_TEMP_STATUS = "SQL_REGIST_TW_TEMP_STATUS";
	private static final String SQL_UPDATE_TW_TEMP_STATUS = "SQL_UPDATE_TW_TEMP_STATUS";	
	
	private static final String SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2 = "SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2";
	
	private static final String SQL_UPDATE_TD_TEMP_STATUS_BY_NOT_2 = "SQL_UPDATE_TD_TEMP_STATUS_BY_NOT_2";
	
	private static final String SQL_UPDATE_DAILY_TEMP_STATUS_BY_NOT_2 = "SQL_UPDATE_DAILY_TEMP_STATUS_BY_NOT_2";
	
	private static final String SQL_GET_MAX_X = "SQL_GET_MAX_X";
	private static final String SQL_GET_MAX_Y = "SQL_GET_MAX_Y";

	private static final String SQL_REFER_WATCH_CONDITION_DISPLAY = "SQL_REFER_WATCH_CONDITION_DISPLAY";
	private static final String GRAPH_MODEL_V6 = "V6";
	
	//net area chart
	private static final String SQL_REGIST_TD_AREA_STATUS = "SQL_REGIST_TD_AREA_STATUS";
	private static final String SQL_REFER_TD_AREA_STATUS = "SQL_REFER_TD_AREA_STATUS";
	private static final String SQL_REFER_DEFINE_AREA_SiZE = "SQL_REFER_DEFINE_AREA_SiZE";
	private static final String SQL_UPDATE_TD_AREA_STATUS = "SQL_UPDATE_TD_AREA_STATUS";
	private static final String SQL_UPDATE_TD_AREA_STATUS_BY_NOT_2 = "SQL_UPDATE_TD_AREA_STATUS_BY_NOT_2";
	private static final String SQL_UPDATE_TD_AREA_STATUS_BY_DEL = "SQL_UPDATE_TD_AREA_STATUS_BY_DEL";
	private static final String SQL_REFER_DEFINE_AREA_TO_DELETE = "SQL_REFER_DEFINE_AREA_TO_DELETE";
	private static final String SQL_DELETE_DEFINE_AREA_HISTORY = "SQL_DELETE_DEFINE_AREA_HISTORY";	
	
	//watch area chart
	private static final String SQL_REGIST_TW_AREA_STATUS = "SQL_REGIST_TW_AREA_STATUS";
	private static final String SQL_UPDATE_TW_AREA_STATUS = "SQL_UPDATE_TW_AREA_STATUS";
	private static final String SQL_UPDATE_TW_AREA_STATUS_BY_NOT_2 = "SQL_UPDATE_TW_AREA_STATUS_BY_NOT_2";
	private static final String SQL_UPDATE_TW_AREA_STATUS_BY_DEL = "SQL_UPDATE_TW_AREA_STATUS_BY_DEL";
	private static final String SQL_REFER_TW_AREA_STATUS = "SQL_REFER_TW_AREA_STATUS";
	private static final String SQL_REFER_WATCH_AREA_SiZE = "SQL_REFER_WATCH_AREA_SiZE";
	private static final String SQL_REFER_WATCH_AREA_TO_DELETE = "SQL_REFER_WATCH_AREA_TO_DELETE";
	private static final String SQL_DELETE_WATCH_AREA_HISTORY = "SQL_DELETE_WATCH_AREA_HISTORY";	
	
	//For get daily data by net chart
	private static final String SQL_UPD_DAILY_BY_NETSCH = "SQL_UPD_DAILY_BY_NETSCH";	
	
    
	private static final String SQL_REF_CHART_DEFINE = "SQL_REF_CHART_DEFINE";
	private static final String SQL_REF_CHART_WATCH = "SQL_REF_CHART_WATCH";
	private static final String SQL_REF_CHART_DAILY = "SQL_REF_CHART_DAILY";
	

	private static final int MODE_NONE = 0;
	private static final int MODE_DEFINE = 1;
	private static final int MODE_WATCH = 2;
	private static final int MODE_DAILY = 3;
			
	/**
	 * The order of these labels is fixed: the attribute filter picks them by index 0 to 5.
	 */
	private static final String[] ARRAY_ATTR = {
		FacesUtils.getMessageResource("dataWait"),
		FacesUtils.getMessageResource("hold"),
		FacesUtils.getMessageResource("parallelOrchis"),
		FacesUtils.getMessageResource("attributeNone"),
		FacesUtils.getMessageResource("waitFollowStart"),
		FacesUtils.getMessageResource("timeWait")			
	};
	
	/**
	 * The order matters: index 0 to 6 maps to status codes S, E, C, Q, X, A and T.
	 */
	private static final String[] ARRAY_LIST = {
		FacesUtils.getMessageResource("schedule"),
		FacesUtils.getMessageResource("normalEnd"),
	    FacesUtils.getMessageResource("queueCancel"),
	    FacesUtils.getMessageResource("queuing"),
	    FacesUtils.getMessageResource("executing"),
	    FacesUtils.getMessageResource("freeOn"),
	    FacesUtils.getMessageResource("abend")
	};
	

	/**
	 * Returns "" for null or empty input, so the result is never null.
	 */
	private String trim(String target){
		if(isNotNull(target)){
			return target.trim();
		}else{
			return "";
		}
	}
	private boolean isNotNull(String target) {
		// An empty string counts as null here.
		return  (target != null) && !"".equals(target);
	}
	private String escapeLiteral(String value) {
		// Doubles single quotes so a value cannot end the SQL string literal early; a null value
		// throws.
		return value.replace("'", "''");
	}
	
	/**
	 * Builds the WHERE fragment for a watch query from the NetworkResultDto held in cond; every
	 * clause refers to columns as tbName.column, and each clause starts with "AND", so the caller
	 * must place it after an existing condition.
	 */
	protected String getWatchConSQL(Condition cond, String tbName) {
		String resultSQL = "";
		StringBuffer conSQL = new StringBuffer();
		NetworkResultDto dto = (NetworkResultDto)cond.getKeyDto();
		WatchConditionDto watchConditionDto = dto.getWatchConditionDto();
		//Agent
		if(watchConditionDto.getAgentList() != null && watchConditionDto.getAgentList().size() > 0){
			StringBuffer agentB = new StringBuffer();
			agentB.append("(");
			for(int i = 0 ; i < watchConditionDto.getAgentList().size() ; i ++){
				// Agent names are trimmed and have quotes doubled before going into the IN list; a
				// null name throws.
				agentB.append("'").append(escapeLiteral(((WatchAgentDto)watchConditionDto.getAgentList().get(i)).getAgentName().trim())).append("',");
			}
			// Drops the trailing comma left by the loop.
			agentB.delete(agentB.length()-1, agentB.length());
			agentB.append(")");			
			conSQL.append("AND ").append(tbName).append(".agentname IN ").append(agentB.toString());
		}
		//Monitor
		if(watchConditionDto.getMonitorList() != null && watchConditionDto.getMonitorList().size() > 0){
			ArrayList<WatchMonitorDto> wMDto = watchConditionDto.getMonitorList();
			// A lone "*" matches any non-null monitorid through LIKE '%%' and, unlike the prefix
			// branch, leaves out null rows.
			if( wMDto.size() == 1  && "*".equals(wMDto.get(0).getMonitorId())){
				conSQL.append("AND ").append(tbName).append(".monitorid LIKE '%%'");
			}else{
				conSQL.append("AND (");
				for(int i = 0 ; i < watchConditionDto.getMonitorList().size() ; i ++){
					String monitor = watchConditionDto.getMonitorList().get(i).getMonitorId().trim();
					// A "*" anywhere in the id is removed, not just at the end, and the rest is
					// matched as a prefix; for example "AB*" gives LIKE 'AB%'.
					conSQL.append(tbName).append(".monitorid LIKE ").append("'").append(escapeLiteral(monitor.replace("*", ""))).append("%' OR ");
				}
				// The list of prefixes ends with " OR ", which these terms close, so rows with a
				// blank or null monitorid match any monitor filter.
				conSQL.append("Trim(").append(tbName).append(".monitorid) = ''")
					  .append(" OR ")
					  .append(tbName).append(".monitorid IS NULL ")
					  .append(") ");
			}
		}
		//Network
		if(watchConditionDto.getNetwortList() != null && watchConditionDto.getNetwortList().size() > 0){
			conSQL.append("AND (");
			for(int i = 0 ; i < watchConditionDto.getNetwortList().size() ; i ++){
				String networkID = ((WatchNetworkDto)watchConditionDto.getNetwortList().get(i)).getNetworkId().trim();
				// Network ids are matched by prefix like monitors, but without the blank or null
				// fallback.
				conSQL.append(tbName).append(".networkid LIKE ").append("'").append(escapeLiteral(networkID.replace("*", ""))).append("%' OR ");
			}
			// Removes the last "OR " and keeps its leading space before the closing bracket.
			conSQL.delete(conSQL.length()-3,conSQL.length());
			conSQL.append(") ");			
		}
		//cycle
		// must not null
		StringBuffer cycleB = new StringBuffer();
		// The blank cycle ' ' is always included, so the IN list is never empty and rows with a
		// blank cycle always match.
		cycleB.append("(' ',");
		if(watchConditionDto.getCycleList() != null && watchConditionDto.getCycleList().size() > 0){
			for(int i = 0 ; i < watchConditionDto.getCycleList().size() ; i ++){
				cycleB.append("'").append(escapeLiteral(watchConditionDto.getCycleList().get(i).trim())).append("',");
			}			
		}
		// Drops the trailing comma; with no cycles this leaves just (' ').
		cycleB.delete(cycleB.length()-1, cycleB.length());
		cycleB.append(")");			
		conSQL.append("AND ").append(tbName).append(".processcycle IN ").append(cycleB.toString());
		//exec area
		if(watchConditionDto.getExecAreaList() != null && watchConditionDto.getExecAreaList().size() > 0){
			StringBuffer execAreaB = new StringBuffer();
			execAreaB.append("(");
			for(int i = 0 ; i< watchConditionDto.getExecAreaList().size() ; i ++){
				execAreaB.append("'").append(escapeLiteral(watchConditionDto.getExecAreaList().get(i).trim())).append("',");
			}
			execAreaB.delete(execAreaB.length()-1, execAreaB.length());
			execAreaB.append(")");			
			conSQL.append("AND ").append(tbName).append(".executeid IN ").append(execAreaB.toString());			
		}
		//attr
		if(watchConditionDto.getDispAttrList() != null && watchConditionDto.getDispAttrList().size() > 0){
			StringBuffer attrB = new StringBuffer();
			ArrayList<String> arrayAttr =  watchConditionDto.getDispAttrList();
			for(int i = 0 ; i < arrayAttr.size() ; i ++){
				//Data waiting
				if(ARRAY_ATTR[0].equals(arrayAttr.get(i))){
					attrB.append("GET_BIT(").append(tbName).append(".attribute, 7) = 1").append(" OR ");						
				}
				//Hold
				if(ARRAY_ATTR[1].equals(arrayAttr.get(i))){
					attrB.append("GET_BIT(").append(tbName).append(".attribute, 6) = 1").append(" OR ");						
				}
				//Parallel orginization
				if(ARRAY_ATTR[2].equals(arrayAttr.get(i))){
					attrB.append("GET_BIT(").append(tbName).append(".attribute, 5) = 1").append(" OR ");						
				}
				//Attribute none
				if(ARRAY_ATTR[3].equals(arrayAttr.get(i))){
					attrB.append("(");
					// Checks bits 7 down to 1 here; bit 0 and stime are added after the loop, so
					// "attribute none" needs all eight bits clear and stime '0000'.
					for(int j=7; j>0; j--) {
						attrB.append("GET_BIT(").append(tbName).append(".attribute, ").append(j).append(") = 0 AND ");
					}
					
					// all bits clear and stime = '0000'
					attrB.append("GET_BIT(").append(tbName).append(".attribute, 0) = 0 ")
						 .append(" AND ").append(tbName).append(".stime = '0000'")
						 .append(")").append(" OR ");					
				}
				//Wait follow start
				if(ARRAY_ATTR[4].equals(arrayAttr.get(i))){
					attrB.append("GET_BIT(").append(tbName).append(".attribute, 4) = 1").append(" OR ");
				}
				//time wait
				if(ARRAY_ATTR[5].equals(arrayAttr.get(i))){
					// Time wait matches any stime that is neither empty nor '0000', whatever the
					// attribute bits are.
					attrB.append("(").append(tbName).append(".stime <> ''")
					 .append(" AND ").append(tbName).append(".stime <> '0000'")
					 .append(")").append(" OR ");					
				}					
			}
			// bits 3, 2 and 1 are always included
			attrB.append("GET_BIT(").append(tbName).append(".attribute, 3) = 1").append(" OR ");
			attrB.append("GET_BIT(").append(tbName).append(".attribute, 2) = 1").append(" OR ");
			attrB.append("GET_BIT(").append(tbName).append(".attribute, 1) = 1").append(" OR ");
			

			StringBuffer sb = new StringBuffer();
			// Cuts the trailing "OR " and wraps the terms in brackets so the ORs stay inside this
			// AND.
			sb.append(" AND (")
			  .append(attrB.substring(0, attrB.length()-3))
			  .append(")");

			conSQL.append(sb.toString());
		}
		//class
		if(watchConditionDto.getKlassList() != null && watchConditionDto.getKlassList().size() > 0){
			StringBuffer klassB = new StringBuffer();
			klassB.append("(");
			for(int i = 0 ; i < watchConditionDto.getKlassList().size() ; i++){
				klassB.append("'").append(escapeLiteral(watchConditionDto.getKlassList().get(i).trim())).append("',");
			}
			klassB.delete(klassB.length()-1, klassB.length());
			klassB.append(")");			
			conSQL.append("AND ").append(tbName).append(".klass IN ").append(klassB.toString());
		}
		//STATUS
		StringBuffer statusB = new StringBuffer();
		// Statuses R, N, F and G are always in the list, even when no business status is chosen,
		// so the IN list is never empty.
		statusB.append("('R','N','F','G',");
		if(watchConditionDto.getBusinessStatusList() != null && watchConditionDto.getBusinessStatusList().size() > 0){
			ArrayList<String> arrayStatus =  watchConditionDto.getBusinessStatusList();
			for(int i = 0 ; i < arrayStatus.size() ; i ++){
				final String status = arrayStatus.get(i);
				// Each chosen display label is swapped in place for its one-letter status code, so
				// the caller's list is changed; a value matching no label is passed through as it
				// is.
				if(ARRAY_LIST[0].equals(status)){
					arrayStatus.set(i,"S");
				}
				if(ARRAY_LIST[1].equals(status)){
					arrayStatus.set(i,"E");
				}
				if(ARRAY_LIST[2].equals(status)){
					arrayStatus.set(i,"C");
				}
				if(ARRAY_LIST[3].equals(status)){
					arrayStatus.set(i,"Q");
				}
				if(ARRAY_LIST[4].equals(status)){
					arrayStatus.set(i,"X");
				}					
				if(ARRAY_LIST[5].equals(status)){
					arrayStatus.set(i,"A");
				}					
				if(ARRAY_LIST[6].equals(status)){
					arrayStatus.set(i,"T");
				}					
			}

			for(int i = 0 ; i < arrayStatus.size() ; i ++){
				statusB.append("'").append(escapeLiteral(arrayStatus.get(i).trim())).append("',");
			}				
		}
		// Drops the trailing comma; with no chosen statuses this leaves ('R','N','F','G').
		statusB.delete(statusB.length()-1, statusB.length());
		statusB.append(")");			
		conSQL.append("AND ").append(tbName).append(".networkstatus IN ").append(statusB.toString());
		resultSQL = conSQL.toString();
		return resultSQL;
	}
}
