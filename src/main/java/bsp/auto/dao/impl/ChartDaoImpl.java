/*
 * Reads and writes the data behind the network chart screens. It links networks to their
 * predecessors and successors from definition, daily-schedule and watch-result tables, and lays
 * out the resulting graphs. It also stores placed nodes in a per-chart table, reads them back by
 * coordinates, and keeps per-user chart status and area-chart history rows. Most public methods
 * set the user info, fill the key and column name lists on the DTOs, and call a base-class refer,
 * regist, update or delete with an SQL ID. The toSQL overloads and generateUpdParam at the end
 * turn each such ID into statement text and bind parameters. referChart is the exception: it
 * queries through JDBC directly and hands the linked nodes to GraphAPI or to NetworkChartGraphDto
 * for placement.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ChartDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.GraphAPI;
import bsp.auto.dto.BaseInfo;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkChartGraphDto;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.NetworkWatchAreaChartStatusDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.service.base.ServiceException;
import org.springframework.dao.DataAccessException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Takes ds, baseUtils and the refer, regist, update, updateByNot2, delete and executeUpdate
 * helpers from AbstractDao. Each method here only prepares DTO column lists and SQL IDs for those
 * helpers, or builds statement text for them.
 */
public class ChartDaoImpl extends AbstractDao implements ChartDao{

	
	/**
	 * Each SQL ID constant holds the same string that the methods pass as a literal and that the
	 * toSQL overloads and generateUpdParam compare against. A literal changed in a caller but not
	 * in its dispatcher branch reaches the final return of the dispatcher, which is the empty
	 * string for the toSQL overloads and null for generateUpdParam.
	 */
	private static final String SQL_REFER_PG_CLASS = "SQL_REFER_PG_CLASS";
	
	/**
	 * IDs for the three last-update readers. Each yields one concatenated date-and-time string,
	 * from the definition master, the daily definition, or the watch results.
	 */
	private static final String SQL_REFER_DAILY_MAX_TIME = "SQL_REFER_DAILY_MAX_TIME";
	private static final String SQL_REFER_DEFINE_MAX_TIME = "SQL_REFER_DEFINE_MAX_TIME";
	private static final String SQL_REFER_WATCH_MAX_TIME = "SQL_REFER_WATCH_MAX_TIME";
	
	/**
	 * Reads one placed node of a chart table by id, with columns id, x, y, previnfo, aftinfo and
	 * exist.
	 */
	private static final String SQL_REFER_CHART_DATA_ID = "SQL_REFER_CHART_DATA_ID";
	
	/**
	 * Rectangle queries over a chart table, joined to the definition master. The AREA variants
	 * below use half-open bounds and an optional rectangle, while the XY variants use inclusive
	 * bounds and always apply the rectangle.
	 */
	private static final String SQL_REFER_CHART_DATA_XY_DEFINE = "SQL_REFER_CHART_DATA_XY_DEFINE";
	/**
	 * The area-chart IDs match the XY queries but differ in their bounds: x and y upper bounds are
	 * exclusive, and the rectangle is skipped when XFrom or YFrom is -1.
	 */
	private static final String SQL_REFER_AREA_CHART_DATA_DEFINE = "SQL_REFER_AREA_CHART_DATA_DEFINE"; // area chart 
	private static final String SQL_REFER_AREA_CHART_DATA_WATCH = "SQL_REFER_AREA_CHART_DATA_WATCH"; // area chart 
	private static final String SQL_REFER_AREA_CHART_DATA_DAILY = "SQL_REFER_AREA_CHART_DATA_DAILY"; // area chart 
	
	/**
	 * Rectangle queries against the daily schedule and against the watch results. The watch one
	 * also filters by the agent and monitor lists of the key's WatchConditionDto.
	 */
	private static final String SQL_REFER_CHART_DATA_XY_DAILY = "SQL_REFER_CHART_DATA_XY_DAILY";	
	private static final String SQL_REFER_CHART_DATA_XY_WATCH = "SQL_REFER_CHART_DATA_XY_WATCH";
	private static final String SQL_REFER_CHART_DATA_XY_WATCH_FOR_AGENTNAME = "SQL_REFER_CHART_DATA_XY_WATCH_FOR_AGENTNAME";
	private static final String SQL_REFER_CHART_DATA_XY_WATCH_FOR_COMMENT = "SQL_REFER_CHART_DATA_XY_WATCH_FOR_COMMENT";
	private static final String SQL_REFER_CHART_DATA_XY_DEFINE_BETWEEN_MASTER = "SQL_REFER_CHART_DATA_XY_DEFINE_BETWEEN_MASTER";
	/**
	 * NONE has the same value as the literal that referChartDataByXY writes as a row's comment
	 * when neither the master nor the between-master library yields one.
	 */
	private static final String NONE = "NONE";
	
	/**
	 * These IDs read only id, previnfo and aftinfo over an x range, create the chart table, insert
	 * a node and delete nodes. Creation is built by the toSQL overload that takes a table name;
	 * insert and delete are built by the base-class builders.
	 */
	private static final String SQL_REFER_CHART_DATA_COL = "SQL_REFER_CHART_DATA_COL";	
	private static final String SQL_CREATE_CHART_DATA = "SQL_CREATE_CHART_DATA";
	private static final String SQL_REGIST_CHART_DATA = "SQL_REGIST_CHART_DATA";
	private static final String SQL_DELETE_CHART_DATA = "SQL_DELETE_CHART_DATA";	
   // For temporary status
	private static final String SQL_REFER_TD_TEMP_STATUS = "SQL_REFER_TD_TEMP_STATUS";
	/**
	 * Per-user status rows for the definition chart (td_tempstatus) and the daily chart
	 * (td_tempStatusDaily). Both are keyed by agent, monitor and operation date.
	 */
	private static final String SQL_REFER_DAILY_TEMP_STATUS = "SQL_REFER_DAILY_TEMP_STATUS";
	
	/**
	 * Status rows are inserted through createRegistSQLWhileNotExist and updated through
	 * createUpdateSQL. Both are selected in toSQL(String, AbstractDto, AbstractDto).
	 */
	private static final String SQL_REGIST_DAILY_TEMP_STATUS = "SQL_REGIST_DAILY_TEMP_STATUS";
	private static final String SQL_REGIST_TD_TEMP_STATUS = "SQL_REGIST_TD_TEMP_STATUS";
	private static final String SQL_UPDATE_TD_TEMP_STATUS = "SQL_UPDATE_TD_TEMP_STATUS";
	
	private static final String SQL_UPDATE_DAILY_TEMP_STATUS = "SQL_UPDATE_DAILY_TEMP_STATUS";
	// for watch chart
	private static final String SQL_REFER_TW_TEMP_STATUS = "SQL_REFER_TW_TEMP_STATUS";
	/**
	 * Watch-chart status rows in tw_tempstatus are keyed by watch index, user id and schedule date
	 * rather than by agent and monitor.
	 */
	private static final String SQL_REGIST_TW_TEMP_STATUS = "SQL_REGIST_TW_TEMP_STATUS";
	private static final String SQL_UPDATE_TW_TEMP_STATUS = "SQL_UPDATE_TW_TEMP_STATUS";	
	
	/**
	 * The _BY_NOT_2 IDs are sent through updateByNot2, and their SQL comes from
	 * createUpdateSQLByNOT2. The public methods that use them return the updated count as a
	 * string.
	 */
	private static final String SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2 = "SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2";
	
	private static final String SQL_UPDATE_TD_TEMP_STATUS_BY_NOT_2 = "SQL_UPDATE_TD_TEMP_STATUS_BY_NOT_2";
	
	private static final String SQL_UPDATE_DAILY_TEMP_STATUS_BY_NOT_2 = "SQL_UPDATE_DAILY_TEMP_STATUS_BY_NOT_2";
	
	/**
	 * Each ID reads the largest id together with the largest x, or with the largest y, of a chart
	 * table. The id only tells the callers whether the table has any rows.
	 */
	private static final String SQL_GET_MAX_X = "SQL_GET_MAX_X";
	private static final String SQL_GET_MAX_Y = "SQL_GET_MAX_Y";

	/**
	 * Reads the ids of chart cells whose exist flag equals the key's exist value.
	 */
	private static final String SQL_REFER_WATCH_CONDITION_DISPLAY = "SQL_REFER_WATCH_CONDITION_DISPLAY";
	/**
	 * Has the same value as the chart create mode string that referChart compares against to
	 * choose GraphAPI placement over NetworkChartGraphDto placement.
	 */
	private static final String GRAPH_MODEL_V6 = "V6";
	
	//net area chart
	private static final String SQL_REGIST_TD_AREA_STATUS = "SQL_REGIST_TD_AREA_STATUS";
	/**
	 * Area-chart history rows for the definition chart live in td_tempareachartstatus. The
	 * file-size query unions a SUM row with each row's own size, and the delete and to-delete
	 * queries trim the oldest rows by updatedatetime.
	 */
	private static final String SQL_REFER_TD_AREA_STATUS = "SQL_REFER_TD_AREA_STATUS";
	private static final String SQL_REFER_DEFINE_AREA_SiZE = "SQL_REFER_DEFINE_AREA_SiZE";
	private static final String SQL_UPDATE_TD_AREA_STATUS = "SQL_UPDATE_TD_AREA_STATUS";
	private static final String SQL_UPDATE_TD_AREA_STATUS_BY_NOT_2 = "SQL_UPDATE_TD_AREA_STATUS_BY_NOT_2";
	private static final String SQL_UPDATE_TD_AREA_STATUS_BY_DEL = "SQL_UPDATE_TD_AREA_STATUS_BY_DEL";
	private static final String SQL_REFER_DEFINE_AREA_TO_DELETE = "SQL_REFER_DEFINE_AREA_TO_DELETE";
	private static final String SQL_DELETE_DEFINE_AREA_HISTORY = "SQL_DELETE_DEFINE_AREA_HISTORY";	
	
	//watch area chart
	private static final String SQL_REGIST_TW_AREA_STATUS = "SQL_REGIST_TW_AREA_STATUS";
	/**
	 * The watch area-chart IDs mirror the definition ones on tw_tempareachartstatus, but are keyed
	 * by watch index, user, schedule date, display and network status, position, size and group.
	 */
	private static final String SQL_UPDATE_TW_AREA_STATUS = "SQL_UPDATE_TW_AREA_STATUS";
	private static final String SQL_UPDATE_TW_AREA_STATUS_BY_NOT_2 = "SQL_UPDATE_TW_AREA_STATUS_BY_NOT_2";
	private static final String SQL_UPDATE_TW_AREA_STATUS_BY_DEL = "SQL_UPDATE_TW_AREA_STATUS_BY_DEL";
	private static final String SQL_REFER_TW_AREA_STATUS = "SQL_REFER_TW_AREA_STATUS";
	private static final String SQL_REFER_WATCH_AREA_SiZE = "SQL_REFER_WATCH_AREA_SiZE";
	private static final String SQL_REFER_WATCH_AREA_TO_DELETE = "SQL_REFER_WATCH_AREA_TO_DELETE";
	private static final String SQL_DELETE_WATCH_AREA_HISTORY = "SQL_DELETE_WATCH_AREA_HISTORY";	
	
	//For get daily data by net chart
	private static final String SQL_UPD_DAILY_BY_NETSCH = "SQL_UPD_DAILY_BY_NETSCH";	
	
    
	/**
	 * One query per referChart mode: definition (mode 1), watch results (mode 2) and daily
	 * schedule (mode 3). Each returns networkid and prenetworkid ordered by network id, and the
	 * watch query adds agentname.
	 */
	private static final String SQL_REF_CHART_DEFINE = "SQL_REF_CHART_DEFINE";
	private static final String SQL_REF_CHART_WATCH = "SQL_REF_CHART_WATCH";
	private static final String SQL_REF_CHART_DAILY = "SQL_REF_CHART_DAILY";
	

	/**
	 * These values match the mode numbers that referChart stores in its local variable and passes
	 * to NetworkChartGraphDto.
	 */
	private static final int MODE_NONE = 0;
	private static final int MODE_DEFINE = 1;
	private static final int MODE_WATCH = 2;
	private static final int MODE_DAILY = 3;
			
	/**
	 * Localized labels, resolved once when the class loads. getWatchConSQL compares display
	 * attribute choices against them by position. Indexes 0, 1, 2 and 4 test attribute bits 7, 6,
	 * 5 and 4; index 3 requires all bits clear with stime '0000'; index 5 requires a non-empty
	 * stime other than '0000'.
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
	 * Localized business status labels. getWatchConSQL turns them into one-letter codes by
	 * position: 0 to S, 1 to E, 2 to C, 3 to Q, 4 to X, 5 to A and 6 to T.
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
	 * Returns the empty string for both null and "", so referChart can compare ids read from the
	 * result set with equals without null checks. A whitespace-only value becomes "".
	 */
	private String trim(String target){
		if(isNotNull(target)){
			return target.trim();
		}else{
			return "";
		}
	}
	/**
	 * Treats only null and the empty string as missing; a value of spaces counts as present.
	 * SQL_REF_CHART_WATCH relies on this to decide which WHERE terms to add.
	 */
	private boolean isNotNull(String target) {
		return  (target != null) && !"".equals(target);
	}

    /**
     * SQL文字列リテラル内に埋め込む値の単一引用符をエスケープします。
     *
     * @param value 値
     * @return エスケープ後の値
     */
    private static String escapeLiteral(String value) {
        // Doubles every single quote so the value can sit between quotes in SQL text: O'Neil
        // becomes O''Neil. Null passes through as null, and the string concatenations that use the
        // result then write the text null.
        return value == null ? null : value.replace("'", "''");
    }
	
	/**
	 * Builds the watch-result filter as a run of clauses that each begin with AND and name columns
	 * through the given alias. The condition's key must be a NetworkResultDto holding a
	 * WatchConditionDto. The cycle and status clauses are written on every call and the clauses
	 * before them all begin with "AND ", so the text is never empty and starts with those four
	 * characters. Business status labels in the DTO's list are replaced in place by their letter
	 * codes.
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
				agentB.append("'").append(escapeLiteral(watchConditionDto.getAgentList().get(i).getAgentName().trim())).append("',");
			}
			agentB.delete(agentB.length()-1, agentB.length());
			agentB.append(")");			
			conSQL.append("AND ").append(tbName).append(".agentname IN ").append(agentB.toString());
		}
		//Monitor
		if(watchConditionDto.getMonitorList() != null && watchConditionDto.getMonitorList().size() > 0){
			ArrayList<WatchMonitorDto> wMDto = watchConditionDto.getMonitorList();
			// A list holding only "*" matches every monitor id through LIKE '%%', which does not
			// match null ids. Otherwise each id becomes a prefix LIKE with every "*" removed, and
			// blank or null ids are OR-ed in. For example, "MON*" and "X" give monitorid LIKE
			// 'MON%' OR monitorid LIKE 'X%' OR Trim(monitorid) = '' OR monitorid IS NULL.
			if( wMDto.size() == 1  && "*".equals(wMDto.get(0).getMonitorId())){
				conSQL.append("AND ").append(tbName).append(".monitorid LIKE '%%'");
			}else{
				conSQL.append("AND (");
				for(int i = 0 ; i < watchConditionDto.getMonitorList().size() ; i ++){
					String monitor = watchConditionDto.getMonitorList().get(i).getMonitorId().trim();
					conSQL.append(tbName).append(".monitorid LIKE ").append("'").append(escapeLiteral(monitor.replace("*", ""))).append("%' OR ");
				}
				conSQL.append("Trim(").append(tbName).append(".monitorid) = ''")
					  .append(" OR ")
					  .append(tbName).append(".monitorid IS NULL ")
					  .append(") ");
			}
		}
		//Network
		if(watchConditionDto.getNetwortList() != null && watchConditionDto.getNetwortList().size() > 0){
			// Network ids become prefix LIKEs joined by OR. The delete removes the last three
			// characters, the "OR " of the final " OR ", and leaves a space before the closing
			// parenthesis.
			conSQL.append("AND (");
			for(int i = 0 ; i < watchConditionDto.getNetwortList().size() ; i ++){
				String networkID = watchConditionDto.getNetwortList().get(i).getNetworkId().trim();
				conSQL.append(tbName).append(".networkid LIKE ").append("'").append(escapeLiteral(networkID.replace("*", ""))).append("%' OR ");
			}
			conSQL.delete(conSQL.length()-3,conSQL.length());
			conSQL.append(") ");			
		}
		//cycle
		// must not null
		StringBuffer cycleB = new StringBuffer();
		// The cycle IN list always starts with a single space, so rows with a blank cycle always
		// pass and the list stays valid when no cycle is chosen. No cycles gives (' '); cycles D
		// and W give (' ','D','W').
		cycleB.append("(' ',");
		if(watchConditionDto.getCycleList() != null && watchConditionDto.getCycleList().size() > 0){
			for(int i = 0 ; i < watchConditionDto.getCycleList().size() ; i ++){
				cycleB.append("'").append(escapeLiteral(watchConditionDto.getCycleList().get(i).trim())).append("',");
			}			
		}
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
					// j runs from 7 down to 1, so seven AND-ed zero tests come before the bit-0
					// test and the stime check below. The whole group is parenthesised so it stays
					// one OR term.
					attrB.append("(");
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
					// Time wait is decided by stime alone: any value other than '' and '0000'.
					attrB.append("(").append(tbName).append(".stime <> ''")
					 .append(" AND ").append(tbName).append(".stime <> '0000'")
					 .append(")").append(" OR ");					
				}					
			}
			// bits 3, 2 and 1 are always included
			attrB.append("GET_BIT(").append(tbName).append(".attribute, 3) = 1").append(" OR ");
			attrB.append("GET_BIT(").append(tbName).append(".attribute, 2) = 1").append(" OR ");
			attrB.append("GET_BIT(").append(tbName).append(".attribute, 1) = 1").append(" OR ");
			

			// The OR group is wrapped in " AND (...)" after dropping its last three characters,
			// the "OR " of the final " OR ". Because the bit 3, 2 and 1 tests are always appended,
			// the group is never empty once the attribute list has any entry, even if none of its
			// labels matched.
			StringBuffer sb = new StringBuffer();
			sb.append(" AND (")
			  .append(attrB.substring(0, attrB.length()-3))
			  .append(")");

			conSQL.append(sb.toString());
		}
		//class
		if(watchConditionDto.getKlassList() != null && watchConditionDto.getKlassList().size() > 0){
			// Class values become a trimmed, quoted IN list on the klass column.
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
		// R, N, F and G are always allowed; chosen statuses are appended after them. The first
		// loop overwrites the caller's list entries with codes, so a later call on the same DTO
		// finds codes instead of labels and appends them unchanged, with the same result.
		statusB.append("('R','N','F','G',");
		if(watchConditionDto.getBusinessStatusList() != null && watchConditionDto.getBusinessStatusList().size() > 0){
			ArrayList<String> arrayStatus =  watchConditionDto.getBusinessStatusList();
			for(int i = 0 ; i < arrayStatus.size() ; i ++){
				final String status = arrayStatus.get(i);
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
		// With no statuses chosen, the trailing comma is removed to give ('R','N','F','G').
		statusB.delete(statusB.length()-1, statusB.length());
		statusB.append(")");			
		conSQL.append("AND ").append(tbName).append(".networkstatus IN ").append(statusB.toString());
		resultSQL = conSQL.toString();
		return resultSQL;
	}
    /**
     * ネットワークChartの参照
     * 1.ネットワークChartから直接呼び出された場合定義情報を返す。
     * 2.監視結果からネットワークChart参照で呼び出された場合監視結果を返す。
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return ヒットしたネットワークChartデータ。ヒットしなければ0件のリスト
     * @throws ServiceException
     */
	public SearchResultChart referChart(UserInfo userInfo, Condition condition) throws ServiceException {
		// Must run before any query, because every method in this class hands the caller's user
		// information to the base class first.
		super.setUserInfo(userInfo);
        SearchResultChart result = new SearchResultChart();
        List<NetworkChartDto> list = new ArrayList<NetworkChartDto>();
		Connection conn = null;
		ResultSet rs = null;
		Statement stmt = null;
        long errCode = 0;
		try {
			conn = ds.getConnection();
            AbstractDto key = condition.getKeyDto();
            // The mode comes from the key type and the daily flag: 3 for a daily definition, 1 for
            // a definition, 2 for a watch result. Any other key leaves mode 0, so no query runs
            // and an empty list is returned.
            int mode = 0;
            String sql = "";
            if (key instanceof NetworkDefineDto) {
                if(((NetworkDefineDto)key).isDailyNetworkChartFlag())
                {
                    mode = 3;
                    sql = toSQL("SQL_REF_CHART_DAILY", condition);
                }
                else
                {
                    mode = 1;
                    sql = toSQL("SQL_REF_CHART_DEFINE", condition);
                }
            } else if (key instanceof NetworkResultDto) {
                mode = 2;
                sql = toSQL("SQL_REF_CHART_WATCH", condition);
            }
            // The SQL text is built from literal values, so a plain Statement is used rather than
            // a prepared one.
            if (mode > 0) {
                stmt = conn.createStatement();
                rs = stmt.executeQuery(sql);
                // In "V6" mode the linked nodes go to GraphAPI.makeGraph, which sets their
                // coordinates. In any other mode NetworkChartGraphDto builds one graph per
                // connected group, and the loop further down stacks those graphs vertically.
                if ("V6".equals(userInfo.getChartCreateMode())) {
                    Map<String, NetworkChartDto> dataMap = new HashMap<String, NetworkChartDto>();
                    String prevNet = "";//前の行のネットワークID
                	String prevAgent = "";//前の行のエージェント名
                    // Only the watch query returns agentname. In other modes agtName stays "", so
                    // the duplicate-agent check below never fires.
                    boolean isWatch = (mode == 2);
                    NetworkChartGraphDto manager = new NetworkChartGraphDto(mode);
                    while (rs.next()) {
                    	//ネットワークIDとエージェント名はtrimしてから比較する
                        String netId = this.trim(rs.getString("networkid"));//ネットワークID
                        String agtName = "";
                        if(isWatch)
                        {
                        	agtName = this.trim(rs.getString("agentname"));//エージェント名
                        }
    					String preNetId = this.trim(rs.getString("prenetworkid"));//PreネットワークID
                        NetworkChartDto net = null, preNet = null;
                        // Rows come ordered by network id, so one network's rows are consecutive.
                        // A change of id creates a node marked as existing, but if the id was
                        // already created as a predecessor placeholder, the map entry is reused
                        // and flagged as existing, and the new object is discarded.
                        if (!prevNet.equals(netId)) {
                            //今回の行と前回の行でネットワークIDが異なる場合新規
                        	//行に現れたネットワークは存在フラグをtrueとして作成する
                        	net = new NetworkChartDto(manager, netId, true);
                            if (!dataMap.containsKey(netId)) {
                                dataMap.put(netId, net);
                            } else {
                                net = dataMap.get(netId);
                                if(!net.isExists()) {
                                    net.setExists(true);
                                }
                            }
                            prevNet = netId;
                            prevAgent = agtName;
                        } else {
                        	// The same id on consecutive rows with a different agent means the
                        	// network appears under more than one agent. The result is flagged
                        	// duplicate and reading stops, but the nodes collected so far are
                        	// still placed and returned.
                        	if(!prevAgent.equals(agtName)) {
                        		//ネットワークIDが一緒なのに参照エージェントが違う場合
                        		//重複処理　あきらめる
                        		result.setDuplicate(true);
                        		break;
                        	}
                            net = dataMap.get(netId);
                        }
                        // A non-empty predecessor id links the two nodes in both directions. A
                        // predecessor not yet seen is created with the two-argument constructor as
                        // a placeholder, and is marked existing if its own rows arrive later.
                        if (!"".equals(preNetId)) {
                            if (!dataMap.containsKey(preNetId)) {
                                preNet = new NetworkChartDto(manager, preNetId);
                                dataMap.put(preNetId, preNet);
                            } else {
                                preNet = dataMap.get(preNetId);
                            }
                            preNet.putNext(netId, net);
                            net.putPrev(preNetId, preNet);
                        }
                    }
                    //メモリ開放
                    rs.close();rs = null;
                    stmt.close();stmt = null;
                    conn.close();conn = null;
                    {
                        // GraphAPI receives the nodes in HashMap iteration order, which has no
                        // defined sequence.
                        Iterator<Map.Entry<String, NetworkChartDto>> iter = dataMap.entrySet().iterator();
                        Map.Entry<String, NetworkChartDto> entry;
                        NetworkChartDto val;
                        while(iter.hasNext()) {
                            entry = iter.next();
                            val = entry.getValue();
                            list.add(val);
                        }
                    }
                    //座標グラフ作成
                    errCode = GraphAPI.makeGraph(list);
                    //ループを含んでいるか判定
                    if(errCode == -13)
                    {	//コネクタループ
                    	// -13 is the one negative code that still returns a chart; only the loop
                    	// flag is set.
                    	result.setLoop(true);
                    }
                    // Any other negative code throws a bare ServiceException only to reach the
                    // catch below, which maps errCode -3, -7 and -1 to their own message IDs and
                    // every other value to 10300007.
                    if (errCode < 0 && errCode != -13) {
                        throw new ServiceException();
                    }
                    dataMap.clear();dataMap = null;
                } else {
                    // existsSet collects ids that had rows of their own, and nonExistsSet collects
                    // predecessors seen only as predecessors. nonPreNetSet, kept sorted, collects
                    // ids with no predecessor; together with nonExistsSet it becomes the set of
                    // roots for makeGraph.
                    HashSet<String> existsSet = new HashSet<String>();
                    HashSet<String> nonExistsSet = new HashSet<String>();
                    //                nextNetworkIdを持っていないもので上位ネットワークがないもの
                    SortedSet<String> nonPreNetSet = new TreeSet<String>();
                    //                ネットワークID・DTOのマップ
                    SortedMap<String, NetworkChartDto> dataMap = new TreeMap<String, NetworkChartDto>();
                    String prevNet = "";
                	String prevAgent = "";
                    boolean isWatch = (mode == 2);
                    NetworkChartGraphDto manager = new NetworkChartGraphDto(mode);
                    while (rs.next()) {
                    	//ネットワークIDとエージェント名はtrimしてから比較する
                        String netId = this.trim(rs.getString("networkid"));//ネットワークID
                        String agtName = "";
                        if(isWatch)
                        {
                        	agtName = this.trim(rs.getString("agentname"));//エージェント名
                        }
						String preNetId = this.trim(rs.getString("prenetworkid"));//PreネットワークID
                        NetworkChartDto net = null, preNet = null;
                        if (!prevNet.equals(netId)) {
                            //今回の行と前回の行でネットワークIDが異なる場合新規
                        	//行に現れたネットワークは存在フラグをtrueとして作成する
                        	net = new NetworkChartDto(manager, netId, true);
                        	existsSet.add(netId);
                            if (!dataMap.containsKey(netId)) {
                                dataMap.put(netId, net);
                            } else {
                                net = dataMap.get(netId);
                                if(!net.isExists()) {
                                    net.setExists(true);
                                    // A placeholder that turns out to have rows is no longer a
                                    // pure predecessor, so it leaves nonExistsSet and is not added
                                    // as a root through that set.
                                    nonExistsSet.remove(netId);
                                }
                            }
                            prevNet = netId;
                            prevAgent = agtName;
                        } else {
                        	if(!prevAgent.equals(agtName)) {
                        		//ネットワークIDが一緒なのに参照エージェントが違う場合
                        		//重複処理　あきらめる
                        		result.setDuplicate(true);
                        		break;
                        	}
                            net = dataMap.get(netId);
                        }
						if (!"".equals(preNetId)) {
                            if (!dataMap.containsKey(preNetId)) {
                                preNet = new NetworkChartDto(manager, preNetId);
                                dataMap.put(preNetId, preNet);
                                // Example: rows A (predecessor B), then B (no predecessor). A's
                                // row creates placeholder B and adds it to nonExistsSet. B's row
                                // marks it existing and removes it, and adds B to nonPreNetSet, so
                                // B is the single root.
                                if (!existsSet.contains(preNetId)) {
                                    nonExistsSet.add(preNetId);
                                }
                            } else {
                                preNet = dataMap.get(preNetId);
                            }
                            preNet.putNext(netId, net);
                            net.putPrev(preNetId, preNet);
                        } else {
                        	// A network with several rows becomes a root if any one of its rows
                        	// has an empty predecessor.
                        	nonPreNetSet.add(netId);
                        }
                    }
                    //メモリ開放
                    rs.close();rs = null;
                    stmt.close();stmt = null;
                    conn.close();conn = null;
                    // Predecessors that never had rows of their own are added as roots, so a graph
                    // headed by a network missing from the query still has a start point.
                    for(String nonExistKey : nonExistsSet) {
                        nonPreNetSet.add(nonExistKey);
                    }
					nonExistsSet.clear(); nonExistsSet = null;

                    //    マスタグラフ作成
                    manager.makeGraph(nonPreNetSet, existsSet, dataMap);
                    existsSet.clear();existsSet = null;
                    nonPreNetSet.clear();nonPreNetSet = null;
                    dataMap.clear();dataMap = null;
                    //    Y軸をずらす(データが存在しない場合は飛ばす)
                    List<BaseInfo> baseList = manager.getGraphBasePositionList();
                    Map<Integer, List<NetworkChartDto>> fixDataMap = manager.getDataMap();
                    Iterator<NetworkChartDto> it2;
                    NetworkChartDto dto;
                    int baseY = 0;
                    Iterator<BaseInfo> it = baseList.iterator();
                    while(it.hasNext()) {
                        BaseInfo baseInfo = it.next();
                        List<NetworkChartDto> graphList = fixDataMap.get(baseInfo.getGraphId());
                        it2 = graphList.iterator();
                        while(it2.hasNext()) {
                            dto = it2.next();
                            dto.addY(baseY);
                            list.add(dto);
                        }
                        if(graphList.size() > 0) {
                            //graph単位でのベースY_(そのグラフの最大Y10 -> 0-10 それでもってその次のグラフの開始Y10+1=11から次のMAXYを足す
                            baseY += (baseInfo.getMaxY() + 1);
                        }
                    }
                    fixDataMap.clear();fixDataMap = null;
                    baseList.clear();baseList = null;
                    // Loop detection in this mode comes from the manager rather than from a
                    // GraphAPI return code.
                    result.setLoop(manager.isLoop());
                }
             }
		} catch (Throwable e) {
            // Every failure lands here, errors included. errCode only differs from 0 after
            // GraphAPI.makeGraph has returned, so a failure while reading rows always maps to the
            // generic 10300007.
            String[] param = new String[0];
            if (errCode  == -3) {
                throw new ServiceException(70000025L, 1L, param, 0, null);
            } else if (errCode  == -7) {
                throw new ServiceException(70000026L, 1L, param, 0, null);
            } else if (errCode  == -1) {
                throw new ServiceException(70000027L, 1L, param, 0, null);
            }
            throw new ServiceException(10300007L, 2L, param, 0, e);
        } finally {
			// Each close sits in its own nested finally, so a failure closing the result set still
			// lets the statement and the connection close; close failures are only logged.
			try {
				if (rs != null) {
					rs.close();
                    rs = null;
				}
			} catch (Exception igrone) {
				LogWriter.exception(igrone);
			} finally {
				try {
					if (stmt != null) {
						stmt.close();
                        stmt = null;
					}
				} catch (Exception igrone) {
					LogWriter.exception(igrone);
				} finally {
					try {
						if (conn != null) {
							conn.close();
                            conn = null;
						}
					} catch (Exception igrone) {
						LogWriter.exception(igrone);
					}
				}
			}
		}
        // The list is returned even after a duplicate stop or with the loop flag set, so callers
        // must read those flags along with the list.
        result.setList(list);
		return result;
	}
	/**
	 * Inserts at most 1000 nodes from the front of the list as one batch, removing each queued
	 * node from the list, so callers repeat the call until the list is empty: 2500 nodes take
	 * calls of 1000, 1000 and 500. The list must support Iterator.remove. The table name goes into
	 * the statement text as given.
	 */
	public void registChartDataList(UserInfo userInfo, List<NetworkChartDto> list, String target) throws ServiceException{
		super.setUserInfo(userInfo);
        PreparedStatement stmt = null;
        Connection conn = null;
        try {
            conn = ds.getConnection();
            StringBuilder builder = new StringBuilder();
            // The six columns match the table that createChartData builds: id, x, y, exist and the
            // two bytea link columns.
            builder.append("INSERT INTO ").append(target).append("(id,x,y,exist,previnfo,aftinfo)");
            builder.append(" VALUES(?,?,?,?,?,?)");
            stmt = conn.prepareStatement(builder.toString());
            int count = 0;
            for(Iterator<NetworkChartDto> iterator = list.iterator(); iterator.hasNext();)
            {
            	NetworkChartDto dto = iterator.next();
            	stmt.setString(1, dto.getId());
            	stmt.setInt(2, dto.getX());
            	stmt.setInt(3, dto.getY());
            	stmt.setBoolean(4, dto.isExists());
            	// Predecessor and successor links are stored as the byte arrays the DTO produces,
            	// and are read back as previnfo and aftinfo.
            	stmt.setBytes(5, dto.getPrevInfoBytes());
            	stmt.setBytes(6, dto.getNextInfoBytes());
            	stmt.addBatch();
            	// Nodes leave the caller's list as soon as they are queued, so if executeBatch
            	// then fails, this batch's nodes are already gone from it.
            	iterator.remove();
            	
            	//1回の呼び出しで登録するのは最大1000件(登録した要素はlistから取り除く)
            	if(++count == 1000)
            	{
            		break;
            	}
            }
            // An empty list sends no batch but still opens and closes a connection.
            if(count > 0)
            {
            	stmt.executeBatch();
            	stmt.clearBatch();
            }
            stmt.close();stmt = null;
            conn.close();conn = null;
        } catch (Exception e) {
			String[] param = new String[0];
			throw new ServiceException(10300007L, 2L, param, 0, e);
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
                    stmt = null;
				}
			} catch (Exception igrone) {
				LogWriter.exception(igrone);
			} finally {
				try {
					if (conn != null) {
						conn.close();
                        conn = null;
					}
				} catch (Exception igrone) {
					LogWriter.exception(igrone);
				}
			}
		}
	}
    /**
     * pg_classの参照
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return ヒットしたpg_classデータ。ヒットしなければ0件のリスト
     * @throws ServiceException
     */
	public List<AbstractDto> referPGClass(UserInfo userInfo, Condition condition) throws ServiceException {
		// Tests whether a relation exists: both column lists are cut down to relname, and the SQL
		// compares pg_class.relname with LOWER(:relname), so a mixed-case name is found under its
		// lower-case form. An empty list means no such table.
		setUserInfo(userInfo);
        condition.getKeyDto().getColumnNameList().clear();
        condition.getKeyDto().getColumnNameList().add("relname");
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("relname");
        try {
            return super.refer(null, "SQL_REFER_PG_CLASS", condition).getPageList();
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10300007L, 2L, param, 0, e);
		}
	}
    /**
     * 日次ネットワーク定義の最大更新日時の参照
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return 最初にヒットしたデータ。ヒットしなければ空のデータ
     * @throws ServiceException
     */
	public NetworkChartDataDto referDailyNetworkDefineMaxUpdateTime(UserInfo userInfo, Condition condition) throws ServiceException {
		// Returns the newer of two stamps made by concatenating update date and time: the daily
		// definition for the key's schedule day and the agent's network master. When the query
		// returns nothing, it returns an empty DTO rather than null.
		setUserInfo(userInfo);
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastupdatedate");
        try {
            List<AbstractDto> chartDataList = super.refer(null, "SQL_REFER_DAILY_MAX_TIME", condition).getPageList();
            if(null == chartDataList || chartDataList.size() == 0)
            {
            	return new NetworkChartDataDto();
            }
            return (NetworkChartDataDto)chartDataList.get(0);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10300007L, 2L, param, 0, e);
		}
	}
    /**
     * ネットワーク定義の最大更新日時の参照
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return 最初にヒットしたデータ。ヒットしなければ空のデータ
     * @throws ServiceException
     */
	public NetworkChartDataDto referDefineMaxUpdateTime(UserInfo userInfo, Condition condition) throws ServiceException {
		// Returns the newest date-and-time concatenation from the agent's numbered network master,
		// whose number comes from baseUtils.referAgentNo; an empty DTO when no row comes back.
		setUserInfo(userInfo);
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastupdatedate");
        try {
            List<AbstractDto> chartDataList = super.refer(null, "SQL_REFER_DEFINE_MAX_TIME", condition).getPageList();
            if(null == chartDataList || chartDataList.size() == 0)
            {
            	return new NetworkChartDataDto();
            }
            return (NetworkChartDataDto)chartDataList.get(0);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10300007L, 2L, param, 0, e);
		}
	}
    /**
     * 監視結果の最大作成日時の参照
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return 最初にヒットしたデータ。ヒットしなければ空のデータ
     * @throws ServiceException
     */
	public NetworkChartDataDto referWatchMaxUpdateTime(UserInfo userInfo, Condition condition) throws ServiceException {
		// The watch variant reads the newest create date and time for the key's dateFrom schedule
		// day, limited to the agent list when one is given; an empty DTO when no row comes back.
		setUserInfo(userInfo);
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("createdate");
        try {
            List<AbstractDto> chartDataList = super.refer(null, "SQL_REFER_WATCH_MAX_TIME", condition).getPageList();
            if(null == chartDataList || chartDataList.size() == 0)
            {
            	return new NetworkChartDataDto();
            }
            return (NetworkChartDataDto)chartDataList.get(0);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10300007L, 2L, param, 0, e);
        }
    }


	/**
	 * Adds id to the key columns without clearing them first, so key columns already listed on the
	 * DTO stay in the condition. Returns an empty DTO, not null, when the id is absent from the
	 * chart table named by the key.
	 */
	public NetworkChartDataDto referChartDataById(UserInfo userInfo , Condition condition) throws ServiceException {
		setUserInfo(userInfo);
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.add("id");
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		columnNameList.add("exist");
		
		try {
			List<AbstractDto> chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_ID", condition).getPageList();
			if(null == chartDataList || chartDataList.size() == 0) {
				return new NetworkChartDataDto();
			}
		    return (NetworkChartDataDto)chartDataList.get(0);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	/**
	 * Reads chart cells inside an inclusive x/y rectangle together with their source data.
	 * getIsDefineWatch chooses the source: 1 for watch results, 0 for the definition, and any
	 * other value for the daily schedule. Each row whose comment came back null is given one by
	 * follow-up queries, with NONE as the last resort.
	 */
	public List<AbstractDto> referChartDataByXY(UserInfo userInfo , Condition condition) throws ServiceException {
		setUserInfo(userInfo);
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("exist");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		columnNameList.add("attribute");
		columnNameList.add("groupid");
		columnNameList.add("stime");		
		columnNameList.add("systemqualifier");	
		columnNameList.add("comment");	
	
		NetworkChartDataDto keyDto = (NetworkChartDataDto)condition.getKeyDto();
		// The watch query fills status, bloodid as type, wait and time attributes, agent, monitor
		// and execute id. The definition and daily queries fill effective number, class and
		// last-update fields instead.
		if (keyDto.getIsDefineWatch() == 1) {
			columnNameList.add("status");
			columnNameList.add("type");
			columnNameList.add("waitattr");
			columnNameList.add("timeattr");
			columnNameList.add("agentName");	
			columnNameList.add("monitorId");	
			columnNameList.add("executeid");	
		}else{
			// Only value 2 adds effectDate and dailyDisplayFlag, although every value other than 0
			// and 1 runs the daily SQL below.
			if (keyDto.getIsDefineWatch() == 2) {//IS_FLG:日次スケジュール画面
				columnNameList.add("effectDate");
				columnNameList.add("dailyDisplayFlag");
			}
			columnNameList.add("effectivenumber");	
			columnNameList.add("klass");	
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
		}
		try {
			List<AbstractDto> chartDataList = null;
			if (keyDto.getIsDefineWatch() == 1) {
				// SQL文実行
				chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_XY_WATCH", condition).getPageList();
				// コメントを取得
				for(AbstractDto resultDto :chartDataList){
					// In the watch query the comment column is tw.networkname, so it is null only
					// where no watch row joined the cell.
					NetworkChartDataDto dto = (NetworkChartDataDto)resultDto;
					if (dto.getComment() == null) {
						// The row is cloned so it keeps its own fields during the lookups. The
						// lookup helpers still write id, schedule day and agent name into the
						// condition's key DTO, the same object as keyDto here.
						NetworkChartDataDto searchDto = (NetworkChartDataDto)dto.clone();
						searchDto.setScheduleDay(keyDto.getScheduleDay());
						List<AbstractDto> agentList = referNoScheduleNetAgentName(searchDto,condition);
						List<String> agentNo=new ArrayList<String>();
						for(AbstractDto agent :agentList){
							agentNo.add(agent.getAgentName());
						}
						// Agents are those whose tw_prenetwork rows name this id as a predecessor
						// on the schedule day. Sorting a copy of their names finds the smallest,
						// and the loop below takes the first DTO with that name.
						Collections.sort(agentNo);
						for(AbstractDto agent :agentList){
							// For the chosen agent the comment comes from its network master. If
							// that yields nothing, it comes from the between-master library, and
							// otherwise it is the literal NONE; each path breaks the agent loop.
							if (agentNo.get(0).equals(agent.getAgentName())) {
								NetworkChartDataDto agentDto = (NetworkChartDataDto)agent;
								searchDto.setAgentName(agentDto.getAgentName());
								List<AbstractDto> commnetList=referNoScheduleNetComment(searchDto,condition);
								if(commnetList.size()>0){
									AbstractDto comment = commnetList.get(0);
									NetworkChartDataDto commentDto = (NetworkChartDataDto)comment;
									dto.setComment(commentDto.getComment());
									break;
								}else{
									List<AbstractDto> betweenMstCommentList=referBetweenMasterNetComment(searchDto,condition);
									if(betweenMstCommentList.size()>0){
										AbstractDto betweenMstComment = betweenMstCommentList.get(0);
										NetworkChartDataDto betweenMstCommentDto = (NetworkChartDataDto)betweenMstComment;
										dto.setComment(betweenMstCommentDto.getComment());
										break;
									}else{
										// NONE marks a row for which no source had a comment.
										dto.setComment("NONE");
										break;
									}
								}
							}
						}
					}
				}
			}else if(keyDto.getIsDefineWatch() == 0) {// IS_FLG:定義画面
				// SQL文実行
				chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_XY_DEFINE", condition).getPageList();
				// コメントを取得
				for(AbstractDto resultDto :chartDataList){
					// The definition and daily branches skip the agent query. Each looks up the
					// comment with the key's agent name and effect date as the schedule day, then
					// the library, else NONE.
					NetworkChartDataDto dto = (NetworkChartDataDto)resultDto;
					if (dto.getComment() == null) {
						NetworkChartDataDto searchDto = (NetworkChartDataDto)dto.clone();
						// The effect date is used as the schedule day here, so the master version
						// chosen is the newest one effective on or before that date.
						searchDto.setScheduleDay(keyDto.getEffectDate());
						List<AbstractDto> commnetList=referNoScheduleNetComment(searchDto,condition);
						if(commnetList.size()>0){
							AbstractDto comment = commnetList.get(0);
							NetworkChartDataDto commentDto = (NetworkChartDataDto)comment;
							dto.setComment(commentDto.getComment());
						}else{
							List<AbstractDto> betweenMstCommentList=referBetweenMasterNetComment(searchDto,condition);
							if(betweenMstCommentList.size()>0){
								AbstractDto betweenMstComment = betweenMstCommentList.get(0);
								NetworkChartDataDto betweenMstCommentDto = (NetworkChartDataDto)betweenMstComment;
								dto.setComment(betweenMstCommentDto.getComment());
							}else{
								dto.setComment("NONE");
							}
						}
					}
				}
			} else {// IS_FLG:日次スケジュール画面
				// SQL文実行
				chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_XY_DAILY", condition).getPageList();
				// コメントを取得
				for(AbstractDto resultDto :chartDataList){
					NetworkChartDataDto dto = (NetworkChartDataDto)resultDto;
					if (dto.getComment() == null) {
						NetworkChartDataDto searchDto = (NetworkChartDataDto)dto.clone();
						// Same lookup as the definition branch; only the rectangle query above
						// differs.
						searchDto.setScheduleDay(keyDto.getEffectDate());
						List<AbstractDto> commnetList=referNoScheduleNetComment(searchDto,condition);
						if(commnetList.size()>0){
							AbstractDto comment = commnetList.get(0);
							NetworkChartDataDto commentDto = (NetworkChartDataDto)comment;
							dto.setComment(commentDto.getComment());
						}else{
							List<AbstractDto> betweenMstCommentList=referBetweenMasterNetComment(searchDto,condition);
							if(betweenMstCommentList.size()>0){
								AbstractDto betweenMstComment = betweenMstCommentList.get(0);
								NetworkChartDataDto betweenMstCommentDto = (NetworkChartDataDto)betweenMstComment;
								dto.setComment(betweenMstCommentDto.getComment());
							}else{
								dto.setComment("NONE");
							}
						}
					}
				}
			}
			// Rows come back with comments filled, and the condition's key DTO now carries the id
			// and schedule day of the last lookup.
			return chartDataList;
		}catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	/**
	 *重複するスケジュールのエージェントを取得する
	 */
	public List<AbstractDto> referNoScheduleNetAgentName(NetworkChartDataDto dto,
			Condition cond) throws SQLException, ServiceException{

		// Writes dto's id and schedule day into the condition's key DTO and sets it back on the
		// condition, so the caller's condition changes. Both column lists are cleared because the
		// SQL embeds its values as literals and returns agentName.
		NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();	
		keyDto.setId(dto.getId());
		keyDto.setScheduleDay(dto.getScheduleDay());
		cond.setKeyDto(keyDto);
		ArrayList<String> keyDtoColumnNameList = cond.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");

		return super.refer(null, "SQL_REFER_CHART_DATA_XY_WATCH_FOR_AGENTNAME",cond).getPageList();
	}
	
	/**
	 * コメントを取得する
	 */
	public List<AbstractDto> referNoScheduleNetComment(NetworkChartDataDto dto,
			                                           Condition cond) throws SQLException, ServiceException {

		// Sets id and schedule day on the shared key, but copies dto's agent name only when the
		// key has none. Once a name is on the key, later calls use it whatever dto holds. The name
		// picks the numbered master table through baseUtils.referAgentNo in toSQL.
		NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();	
		keyDto.setId(dto.getId());	
		keyDto.setScheduleDay(dto.getScheduleDay());
		// Leaving an existing key agent name in place means the caller's key decides which agent's
		// master is read, not dto.
		if(keyDto.getAgentName() == null){
			keyDto.setAgentName(dto.getAgentName());
		}		
		cond.setKeyDto(keyDto);
		ArrayList<String> keyDtoColumnNameList = cond.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("comment");
	
		return super.refer(null,"SQL_REFER_CHART_DATA_XY_WATCH_FOR_COMMENT", cond).getPageList();
	}	 

	/**
	 * マスタ間のコメントを取得する
	 */
	public List<AbstractDto> referBetweenMasterNetComment(NetworkChartDataDto dto,
			                                              Condition cond) throws SQLException, ServiceException {

		// Leaves the schedule day alone: the library query selects by id only, from the table
		// numbered for the key's agent.
		NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();	
		keyDto.setId(dto.getId());	
		
		if(keyDto.getAgentName() == null){
			keyDto.setAgentName(dto.getAgentName());
		}		
		
		cond.setKeyDto(keyDto);
		ArrayList<String> keyDtoColumnNameList = cond.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("comment");

		return super.refer(null,"SQL_REFER_CHART_DATA_XY_DEFINE_BETWEEN_MASTER", cond).getPageList();
	}	 
	/**
	 * 画面データの前後情報を取得する
	 */
	public List<AbstractDto> referChartDataByCOL(UserInfo userInfo , Condition condition) throws ServiceException {
		// ユーザーＡＭＳ項目の設定
		setUserInfo(userInfo);

		// Returns id and link info for every cell whose x lies in the key's inclusive x range,
		// with y unrestricted, ordered by x and then y.
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");	
		
		try {
			return super.refer(null,"SQL_REFER_CHART_DATA_COL", condition).getPageList();
		}catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	/**
	 * Creates the chart table under the given name with executeUpdate and an empty parameter map,
	 * and returns executeUpdate's result. Spring's DataAccessException is the failure type wrapped
	 * here.
	 */
	public int createChartData(UserInfo userInfo , String tableName) throws ServiceException {
		try {
			// ユーザーＡＭＳ項目の設定
			setUserInfo(userInfo);
			// Uses the two-string toSQL overload, whose only case is SQL_CREATE_CHART_DATA; any
			// other ID there yields "".
			String sql = toSQL("SQL_CREATE_CHART_DATA", tableName);
			return super.executeUpdate(sql, new HashMap<String ,Object>());
		} catch(DataAccessException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	/**
	 * ネットワーク画面を登録する
	 */
	public void registChartData(UserInfo userInfo , NetworkChartDataDto chartDataDto) throws ServiceException {
		// ユーザーＡＭＳ項目の設定
		setUserInfo(userInfo);
		// The single-row counterpart of registChartDataList, writing the same six columns through
		// the base regist and createRegistSQL.
		ArrayList<String> columnNameList = chartDataDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("exist");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		
		try {
			// regist calls back into toSQL(String, AbstractDto, AbstractDto), which returns
			// createRegistSQL for this ID.
			super.regist("SQL_REGIST_CHART_DATA",chartDataDto);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	public void deleteChartData(UserInfo userInfo , NetworkChartDataDto chartDataDto) throws ServiceException {
		// ユーザーＡＭＳ項目の設定
		setUserInfo(userInfo);
		// The column list is emptied before the base delete builds its statement with
		// createDeleteSQL from this DTO.
		ArrayList<String> columnNameList = chartDataDto.getColumnNameList();
		columnNameList.clear();

		try {
			super.delete("SQL_DELETE_CHART_DATA",chartDataDto);
		}catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	/**
	 *日次スケジュール画面状態からDto情報を取得
	 */
	public DailyNetworkScheduleChartStatusDto referDailyNetworkDefineStatus(UserInfo userInfo ,Condition condition) throws ServiceException{
		// Looks up one td_tempStatusDaily row by agent, monitor and operation date. Unlike the
		// last-update readers, it returns null when nothing matches.
		setUserInfo(userInfo);

		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		keyDtoColumnNameList.add("agentName");
		keyDtoColumnNameList.add("monitorId");
		keyDtoColumnNameList.add("opeDate");
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("chartCreateMode");
		try {
			List<AbstractDto> tempStatusList = super.refer(null,"SQL_REFER_DAILY_TEMP_STATUS", condition).getPageList();
			// Only the first row is returned if several match.
			if(null == tempStatusList || tempStatusList.size() == 0) {
				return null;
			}
		    return (DailyNetworkScheduleChartStatusDto)tempStatusList.get(0);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}

	}

	/**
	 * Definition counterpart on td_tempstatus with the same key and return rules.
	 */
	public NetworkDefineChartStatusDto referNetworkDefineStatus(UserInfo userInfo ,Condition condition) throws ServiceException{
		setUserInfo(userInfo);

		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		keyDtoColumnNameList.add("agentName");
		keyDtoColumnNameList.add("monitorId");
		keyDtoColumnNameList.add("opeDate");
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("chartCreateMode");
		try {
			List<AbstractDto> tempStatusList = super.refer(null,"SQL_REFER_TD_TEMP_STATUS", condition).getPageList();
			if(null == tempStatusList || tempStatusList.size() == 0) {
				return null;
			}
		    return (NetworkDefineChartStatusDto)tempStatusList.get(0);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	/**
	 * All eight key columns are bound, matching the eight named parameters of
	 * SQL_REFER_TD_AREA_STATUS. Returns null when no row matches.
	 */
	public NetworkDefineAreaChartStatusDto referNetworkDefineAreaChartStatus(UserInfo userInfo ,Condition condition) throws ServiceException{
		setUserInfo(userInfo);

		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		keyDtoColumnNameList.add("agentName");
		keyDtoColumnNameList.add("monitorId");
		keyDtoColumnNameList.add("opeDate");
		keyDtoColumnNameList.add("x");
		keyDtoColumnNameList.add("y");
		keyDtoColumnNameList.add("size");
		keyDtoColumnNameList.add("type");
		keyDtoColumnNameList.add("groupId");
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("type");
		columnNameList.add("fileSize");
		columnNameList.add("groupId");
		try {
			// Both list settings must name the DTO properties behind :agentName, :x, :groupId and
			// the rest, because the SQL binds by those names.
			List<AbstractDto> tempStatusList = super.refer(null,"SQL_REFER_TD_AREA_STATUS", condition).getPageList();
			if(null == tempStatusList || tempStatusList.size() == 0) {
				return null;
			}
		    return (NetworkDefineAreaChartStatusDto)tempStatusList.get(0);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public NetworkWatchAreaChartStatusDto referNetworkWatchAreaChartStatus(UserInfo userInfo,
			Condition condition) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// キー
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		// The nine keys match the named parameters of SQL_REFER_TW_AREA_STATUS, from watchIndex
		// through groupId.
		keyDtoColumnNameList.clear();
		keyDtoColumnNameList.add("watchIndex");
		keyDtoColumnNameList.add("userId");
		keyDtoColumnNameList.add("scheduleDate");
		keyDtoColumnNameList.add("dispStatus");
		keyDtoColumnNameList.add("networkStatus");
		keyDtoColumnNameList.add("x");
		keyDtoColumnNameList.add("y");
		keyDtoColumnNameList.add("size");
		keyDtoColumnNameList.add("groupId");

		// リターン
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("lastDateTime");        
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("dispStatus");
		columnNameList.add("networkStatus");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("fileSize");
		columnNameList.add("groupId");
		
		try {
			// Returns the first matching watch area-status row, or null when none matches.
			List<AbstractDto> tempStatusList = super.refer(null, "SQL_REFER_TW_AREA_STATUS", condition).getPageList();
			if (null == tempStatusList || tempStatusList.size() == 0) {
				return null;
			} else {
				return (NetworkWatchAreaChartStatusDto) tempStatusList.get(0);
			}
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public List<Integer> referFileSize(UserInfo userInfo,Condition condition) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// The column DTO's class chooses the table. An unknown class gives an empty list, and no
		// rows give null. The SQL unions one row holding SUM(filesize), tagged with updatedatetime
		// '1', with every row's own size, sorted by updatedatetime as text. Where the total lands
		// depends on how '1' compares with the stored values.
		List<Integer> result = new ArrayList<Integer>();
		
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("fileSize");
		columnNameList.add("updateDateTime");
		
		try {
			
			// Only the column DTO's type is used here; the key DTO plays no part in choosing the
			// table.
			if (condition.getColumnDto() instanceof NetworkDefineAreaChartStatusDto) {
				List<AbstractDto> tempStatusList = super.refer(null, "SQL_REFER_DEFINE_AREA_SiZE", condition).getPageList();
				if (null == tempStatusList || tempStatusList.size() == 0) {
					return null;
				} else {
					for ( int i = 0; i < tempStatusList.size(); i++ ) {
						NetworkDefineAreaChartStatusDto dto = new NetworkDefineAreaChartStatusDto();
						dto = (NetworkDefineAreaChartStatusDto) tempStatusList.get(i);
						result.add(dto.getFileSize());
					}
					return result;
				}

			} else if (condition.getColumnDto() instanceof NetworkWatchAreaChartStatusDto) {
				List<AbstractDto> tempStatusList = super.refer(null, "SQL_REFER_WATCH_AREA_SiZE", condition).getPageList();
				if (null == tempStatusList || tempStatusList.size() == 0) {
					return null;
				} else {
					for ( int i = 0; i < tempStatusList.size(); i++ ) {
						NetworkWatchAreaChartStatusDto dto = new NetworkWatchAreaChartStatusDto();
						dto = (NetworkWatchAreaChartStatusDto) tempStatusList.get(i);
						result.add(dto.getFileSize());
					}
					return result;
				}
			} else {
				return result;
			}

		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	
	}
	
    /** {@inheritDoc}
     */
	public List<NetworkWatchAreaChartStatusDto> referDeleteHistory(
			UserInfo userInfo, NetworkWatchAreaChartStatusDto valueDto,
			NetworkWatchAreaChartStatusDto keyDto) throws ServiceException {
		//Resultリスト
		List<NetworkWatchAreaChartStatusDto> result  = new ArrayList<NetworkWatchAreaChartStatusDto>();
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// Value columns list what is read back. The only key column is updateDateTime, which
		// SQL_REFER_WATCH_AREA_TO_DELETE does not reference: it returns the oldest rows by
		// updatedatetime, up to :deleteHistoryNum.
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("dispStatus");
		columnNameList.add("networkStatus");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		
		// Reassigns the local variable to the key DTO's list; the value list set above is left as
		// filled.
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("updateDateTime");
        
		// Builds a fresh Condition from the two DTOs, with the arguments 1 and 0, instead of
		// taking one from the caller.
		Condition condition = new Condition(1, 0, valueDto, keyDto);
		
		try {
			List<AbstractDto> tempStatusList = super.refer(null, "SQL_REFER_WATCH_AREA_TO_DELETE", condition).getPageList();
			if (null == tempStatusList || tempStatusList.size() == 0) {
				return null;
			} else {
				
				for(int i = 0; i < tempStatusList.size(); i++) {
					result.add((NetworkWatchAreaChartStatusDto) tempStatusList.get(i));
				}
				return result;
			}

		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public List<NetworkDefineAreaChartStatusDto> referDeleteHistory(
			UserInfo userInfo, NetworkDefineAreaChartStatusDto valueDto,
			NetworkDefineAreaChartStatusDto keyDto) throws ServiceException {
		
		//Resultリスト
		List<NetworkDefineAreaChartStatusDto> result  = new ArrayList<NetworkDefineAreaChartStatusDto>();
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// Returns the define-area rows selected for deletion, as a new list, or null when none are
		// selected.
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("type");
		
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		
		// A key x of -1 selects every history row for the key's agent, monitor and type, and for
		// its operation date when that is not blank. Any other x selects the oldest rows up to
		// :deleteHistoryNum, with updateDateTime as the only key column.
		if (keyDto.getX() == -1) {
			columnNameList.add("agentName");
			columnNameList.add("monitorId");
			columnNameList.add("type");
			if (null == keyDto.getOpeDate() || "".equals(keyDto.getOpeDate().trim())) {
				//日付が空の場合は何もしない
			} else {
				columnNameList.add("opeDate");
			}
		} else {
			columnNameList.add("updateDateTime");
		}
        
		Condition condition = new Condition(1, 0, valueDto, keyDto);
		
		try {
			List<AbstractDto> tempStatusList = super.refer(null, "SQL_REFER_DEFINE_AREA_TO_DELETE", condition).getPageList();
			if (null == tempStatusList || tempStatusList.size() == 0) {
				return null;
			} else {
				
				for(int i = 0; i < tempStatusList.size(); i++) {
					result.add((NetworkDefineAreaChartStatusDto) tempStatusList.get(i));
				}
				return result;
			}

		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /**
     * データを削除する
     * <p/>
     * @param sqlId         SQL ID
     * @param cond          検索条件
     * @throws ServiceException サービス例外
     * @throws SQLException     DBアクセス時に発生した例外
     */
    public void delete(String sqlId, Condition cond)
        throws ServiceException, SQLException {
        // SQLを取得
        String sql = this.toSQL(sqlId, cond);
        // Builds the text with toSQL(String, Condition) and runs it with the condition's key DTO
        // as the parameter source. Spring's DataAccessException is rethrown as SQLException, so
        // callers deal with one exception type.
        try {
            this.executeUpdate(sql, cond.getKeyDto());
        // データアクセス例外の場合
        } catch (DataAccessException e) {
            throw new SQLException(e);
        }
    }

	public void deleteChartHistory(UserInfo userInfo,
			NetworkDefineAreaChartStatusDto keyDto) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		//削除キー設定
		ArrayList<String> columnNameList = keyDto.getColumnNameList();
		
		// Deletes every define-area history row whose updatedatetime is at or before the key's
		// updateDateTime. The Condition carries no column DTO because only the key is bound.
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("updateDateTime");
        
        Condition condition = new Condition(1, 0, null, keyDto);
		
        try {
        	this.delete("SQL_DELETE_DEFINE_AREA_HISTORY", condition);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	public void deleteChartHistory(UserInfo userInfo,
			NetworkWatchAreaChartStatusDto keyDto)
			throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		//削除キー設定
		ArrayList<String> columnNameList = keyDto.getColumnNameList();
		
		// Watch counterpart: deletes tw_tempareachartstatus rows at or before the key's
		// updateDateTime.
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("updateDateTime");
        
        Condition condition = new Condition(1, 0, null, keyDto);
		
        try {
        	this.delete("SQL_DELETE_WATCH_AREA_HISTORY", condition);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public void registAreaChartStatus(UserInfo userInfo, NetworkDefineAreaChartStatusDto chartStatusDto) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 登録カラム設定
		ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
		// Twelve columns are written, from agentName through groupId.
		columnNameList.clear();
		
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("type");
		columnNameList.add("fileSize");
		columnNameList.add("groupId");
		
		// 登録PK設定
		ArrayList<String> columnPKList = chartStatusDto.getPkNameList();
		// Eight fields fill the PK list: agent, monitor, operation date, type, size, x, y and
		// group. The DTO goes to createRegistSQLWhileNotExist with these lists set.
		columnPKList.clear();
		columnPKList.add("agentName");
		columnPKList.add("monitorId");
		columnPKList.add("opeDate");
		columnPKList.add("type");
		columnPKList.add("size");
		columnPKList.add("x");
		columnPKList.add("y");
		columnPKList.add("groupId");
		try {
			// regist turns this ID into createRegistSQLWhileNotExist through the value/key toSQL
			// overload.
			super.regist("SQL_REGIST_TD_AREA_STATUS", chartStatusDto);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}

	}

    /** {@inheritDoc}
     */
	public void registAreaChartStatus(UserInfo userInfo,
			NetworkWatchAreaChartStatusDto chartStatusDto)
			throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 登録カラム設定
		ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
		// Thirteen columns are written for a watch area-status row.
		columnNameList.clear();
		
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("dispStatus");
		columnNameList.add("networkStatus");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("fileSize");
		columnNameList.add("groupId");
		
		// 登録PK設定
		ArrayList<String> columnPKList = chartStatusDto.getPkNameList();
		// Nine fields fill the PK list: watch index, user, schedule date, display and network
		// status, size, x, y and group.
		columnPKList.clear();
		columnPKList.add("watchIndex");
		columnPKList.add("userId");
		columnPKList.add("scheduleDate");
		columnPKList.add("dispStatus");
		columnPKList.add("networkStatus");
		columnPKList.add("size");
		columnPKList.add("x");
		columnPKList.add("y");
		columnPKList.add("groupId");
		try {
			super.regist("SQL_REGIST_TW_AREA_STATUS", chartStatusDto);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public void updateAreaChartStatus(UserInfo userInfo,NetworkDefineAreaChartStatusDto valueDto,NetworkDefineAreaChartStatusDto keyDto)
			throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		// Only lastDateTime, updateDateTime, status and fileSize are changed; which rows change
		// depends on the key columns set below.
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("fileSize");
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("type");
		
		// If either x or y is -1, position and size drop out of the key. For example, key x -1
		// gives agent, monitor, type, operation date when present, and group, so every position
		// and size of that group is updated.
		if (keyDto.getX() == -1 || keyDto.getY() == -1) {
			//処理無し
		} else {
			columnNameList.add("x");
			columnNameList.add("y");
			columnNameList.add("size");
		}
		
		// A blank operation date leaves opeDate out of the key and widens the update to all dates.
		if (null == keyDto.getOpeDate() || "".equals(keyDto.getOpeDate().trim())) {
			//日付が空の場合は何もしない
		} else {
			columnNameList.add("opeDate");
		}
		columnNameList.add("groupId");
		
		try {
			super.update("SQL_UPDATE_TD_AREA_STATUS", valueDto, keyDto);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}

	}

    /** {@inheritDoc}
     */
	public void updateAreaChartStatus(UserInfo userInfo,
			NetworkWatchAreaChartStatusDto valueDto,
			NetworkWatchAreaChartStatusDto keyDto) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		// The watch update always keys on all nine fields, with no -1 or blank-date widening.
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("fileSize");
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("dispStatus");
		columnNameList.add("networkStatus");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("groupId");
		
		try {
			super.update("SQL_UPDATE_TW_AREA_STATUS", valueDto, keyDto);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public String updateAreaChartStatusByNot2(UserInfo userInfo,NetworkDefineAreaChartStatusDto valueDto,NetworkDefineAreaChartStatusDto keyDto)
			throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		// Same key rules as updateAreaChartStatus, but routed through updateByNot2 and
		// createUpdateSQLByNOT2, with the updated count returned as a string.
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("fileSize");
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("type");
		
		if (keyDto.getX() == -1 || keyDto.getY() == -1) {
			//処理無し
		} else {
			columnNameList.add("x");
			columnNameList.add("y");
			columnNameList.add("size");
		}
		
		if (null == keyDto.getOpeDate() || "".equals(keyDto.getOpeDate().trim())) {
			//日付が空の場合は何もしない
		} else {
			columnNameList.add("opeDate");
		}
		columnNameList.add("groupId");
		
		try {
			// Appending "" turns the count returned by updateByNot2 into the string that callers
			// receive.
			return super.updateByNot2("SQL_UPDATE_TD_AREA_STATUS_BY_NOT_2", valueDto, keyDto) + "";
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}

	}

	/**
	 * Sets only status on every define-area row with updatedatetime at or before the key's. The
	 * SQL is written by hand in the value/key toSQL overload and binds the key column as
	 * :updateDateTimeKey. Returns the updated count as text.
	 */
	public String updateAreaChartStatusByDel(UserInfo userInfo,NetworkDefineAreaChartStatusDto valueDto,NetworkDefineAreaChartStatusDto keyDto)
			throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("status");	//ステータスのみ
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("updateDateTime");
		
		
		try {
			// update with this ID takes its parameters from generateUpdParam, which has a branch
			// for SQL_UPDATE_TD_AREA_STATUS_BY_DEL.
			return super.update("SQL_UPDATE_TD_AREA_STATUS_BY_DEL", valueDto, keyDto) + "";
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}

	}

	
	
	
    /** {@inheritDoc}
     */
	public String updateAreaChartStatusByNot2(UserInfo userInfo,
			NetworkWatchAreaChartStatusDto valueDto,
			NetworkWatchAreaChartStatusDto keyDto) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		// Watch counterpart of updateAreaChartStatusByNot2, always keyed on all nine fields.
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("fileSize");
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("dispStatus");
		columnNameList.add("networkStatus");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("groupId");
		
		try {
			return super.updateByNot2("SQL_UPDATE_TW_AREA_STATUS_BY_NOT_2", valueDto, keyDto) + "";
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	
	/**
	 * Watch counterpart of the delete-status update on tw_tempareachartstatus.
	 */
	public String updateAreaChartStatusByDel(UserInfo userInfo,
			NetworkWatchAreaChartStatusDto valueDto,
			NetworkWatchAreaChartStatusDto keyDto) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("status");	//ステータスのみ
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("updateDateTime");
		
		
		try {
			return super.update("SQL_UPDATE_TW_AREA_STATUS_BY_DEL", valueDto, keyDto) + "";
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
		
	}

    /**
     * Registers the daily chart status row keyed by agent, monitor and operation date.
     */
    @Override
    public void registDailyNetworkDefineStatus(UserInfo userInfo,
        DailyNetworkScheduleChartStatusDto chartStatusDto)
        throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を登録する（日別）
        // ---------------------------------------
        // 登録項目の設定
        ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        columnNameList.add("opeDate");
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        // The user's chart create mode, the value referChart compares with "V6", is stored with
        // the coordinates.
        chartStatusDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 主キーの設定
        ArrayList<String> columnPKList = chartStatusDto.getPkNameList();
        columnPKList.clear();
        columnPKList.add("agentName");
        columnPKList.add("monitorId");
        columnPKList.add("opeDate");
        try {
            // 登録のＳＱＬを実行
            super.regist("SQL_REGIST_DAILY_TEMP_STATUS", chartStatusDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    /**
     * Definition counterpart of registDailyNetworkDefineStatus on td_tempstatus.
     */
    @Override
    public void registNetworkDefineStatus(UserInfo userInfo,
        NetworkDefineChartStatusDto chartStatusDto) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を登録する
        // ---------------------------------------
        // 登録項目の設定
        ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        columnNameList.add("opeDate");
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        // The status row is written with the mode taken from the user at this moment, whatever the
        // DTO held before.
        chartStatusDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 主キーの設定
        ArrayList<String> columnPKList = chartStatusDto.getPkNameList();
        columnPKList.clear();
        columnPKList.add("agentName");
        columnPKList.add("monitorId");
        columnPKList.add("opeDate");
        try {
            // 登録のＳＱＬを実行
            super.regist("SQL_REGIST_TD_TEMP_STATUS", chartStatusDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    /**
     * Updates time stamps, status, coordinates and chart create mode of the daily status row.
     */
    @Override
    public void updateDailyNetworkDefineStatus(UserInfo userInfo,
        DailyNetworkScheduleChartStatusDto valueDto,
            DailyNetworkScheduleChartStatusDto keyDto) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を更新する（日別）
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        // A null or blank operation date leaves opeDate out of the key, so every date of that
        // agent and monitor is updated.
        if (keyDto.getOpeDate() != null && !"".equals(keyDto.getOpeDate().trim())) {
            columnNameList
                .add("opeDate");
        }
        try {
            super.update("SQL_UPDATE_DAILY_TEMP_STATUS", valueDto, keyDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    /**
     * Definition counterpart, with the same optional operation-date key.
     */
    @Override
    public void updateNetworkDefineStatus(UserInfo userInfo,
        NetworkDefineChartStatusDto valueDto,
            NetworkDefineChartStatusDto keyDto) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を更新する
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        if (keyDto.getOpeDate() != null && !"".equals(keyDto.getOpeDate().trim())) {
            columnNameList
                .add("opeDate");
        }
        try {
            super.update("SQL_UPDATE_TD_TEMP_STATUS", valueDto, keyDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    /**
     * Reads the watch status row for one watch index, user and schedule date, or null when none
     * exists.
     */
    @Override
    public NetworkWatchChartStatusDto referNetworkWatchStatus(UserInfo userInfo,
        Condition condition) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク監視の状態を取得
        // ---------------------------------------
        // 検索条件の設定
        ArrayList<String> keyDtoColumnNameList = condition.getKeyDto()
            .getColumnNameList();
        keyDtoColumnNameList.clear();
        keyDtoColumnNameList.add("watchIndex");
        keyDtoColumnNameList.add("userId");
        keyDtoColumnNameList.add("scheduleDate");
        // 取得項目の設定
        ArrayList<String> columnNameList = condition.getColumnDto()
            .getColumnNameList();
        columnNameList.clear();
        columnNameList.add("watchIndex");
        columnNameList.add("userId");
        columnNameList.add("scheduleDate");
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList.add("chartCreateMode");
        try {
            // 検索結果を取得
            List<AbstractDto> tempStatusList = super.refer(null,
                "SQL_REFER_TW_TEMP_STATUS", condition).getPageList();
            // Only the first row is used if several match.
            if (null == tempStatusList || tempStatusList.size() == 0) {
                return null;
            }
            return (NetworkWatchChartStatusDto) tempStatusList.get(0);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    /**
     * Watch status rows are keyed by watch index, user and schedule date, and record the user's
     * chart create mode.
     */
    @Override
    public void registNetworkWatchStatus(UserInfo userInfo,
        NetworkWatchChartStatusDto chartStatusDto) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク監視の状態を登録する
        // ---------------------------------------
        // 登録項目の設定
        ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("watchIndex");
        columnNameList.add("userId");
        columnNameList.add("scheduleDate");
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList.add("chartCreateMode");
        chartStatusDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 主キーの設定
        ArrayList<String> columnPKList = chartStatusDto.getPkNameList();
        columnPKList.clear();
        columnPKList.add("watchIndex");
        columnPKList.add("userId");
        columnPKList.add("scheduleDate");
        try {
            // 登録のＳＱＬを実行
            super.regist("SQL_REGIST_TW_TEMP_STATUS", chartStatusDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    /**
     * The watch update always keys on all three fields.
     */
    @Override
    public void updateNetworkWatchStatus(UserInfo userInfo,
        NetworkWatchChartStatusDto valueDto, NetworkWatchChartStatusDto keyDto)
        throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク監視の状態を更新する
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList.add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("watchIndex");
        columnNameList.add("userId");
        columnNameList.add("scheduleDate");
        try {
            super.update("SQL_UPDATE_TW_TEMP_STATUS", valueDto, keyDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    // 更新件数を文字列で返す
    public String updateNetworkWatchStatusByNot2(UserInfo userInfo,
        NetworkWatchChartStatusDto valueDto, NetworkWatchChartStatusDto keyDto)
        throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク監視の状態を更新する
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        // Same columns as updateNetworkWatchStatus, but sent through updateByNot2, which reports
        // the updated count.
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList.add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("watchIndex");
        columnNameList.add("userId");
        columnNameList.add("scheduleDate");
        try {
            // The count becomes a string by appending "".
            return super.updateByNot2(
                    "SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2", valueDto, keyDto) + "";
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    // 更新件数を文字列で返す
    public String updateNetworkDefineStatusByNot2(UserInfo userInfo,
        NetworkDefineChartStatusDto valueDto, NetworkDefineChartStatusDto keyDto)
        throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を更新する
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        // Definition-status variant through updateByNot2, with the same optional operation-date
        // key.
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        if (keyDto.getOpeDate() != null && !"".equals(keyDto.getOpeDate().trim())) {
            columnNameList
                .add("opeDate");
        }
        try {
            return super.updateByNot2(
                    "SQL_UPDATE_TD_TEMP_STATUS_BY_NOT_2", valueDto, keyDto) + "";
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    // 更新件数を文字列で返す
    public String updateNetworkDailyStatusByNot2(UserInfo userInfo,
        DailyNetworkScheduleChartStatusDto valueDto,
            DailyNetworkScheduleChartStatusDto keyDto) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を更新する（日別）
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        // Daily-status variant through updateByNot2, with the same optional operation-date key.
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        if (keyDto.getOpeDate() != null && !"".equals(keyDto.getOpeDate().trim())) {
            columnNameList
                .add("opeDate");
        }
        try {
            return super.updateByNot2(
                    "SQL_UPDATE_DAILY_TEMP_STATUS_BY_NOT_2", valueDto, keyDto) + "";
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    // 条件に "exist" を加えてIDの一覧を取得する
    public List<AbstractDto> referChartDataByExist(UserInfo userInfo,
        Condition condition) throws ServiceException {
        // Appends exist to the key columns without clearing them, then returns the ids of cells in
        // the key's chart table whose exist flag equals the key's value.
        setUserInfo(userInfo);
        ArrayList<String> keyDtoColumnNameList = condition.getKeyDto()
            .getColumnNameList();
        keyDtoColumnNameList.add("exist");
        ArrayList<String> columnNameList = condition.getColumnDto()
            .getColumnNameList();
        columnNameList.clear();
        columnNameList.add("id");
        try {
            return super.refer(null,
                "SQL_REFER_WATCH_CONDITION_DISPLAY", condition).getPageList();
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public int referMaxX(UserInfo userInfo, Condition cond)
        throws ServiceException {
        setUserInfo(userInfo);
        // max(id) and max(x) are separate aggregates, so the id only tests for emptiness. An empty
        // table yields null for both and -1 is returned; otherwise x is the largest x over all
        // rows, not the x of the row with the largest id.
        NetworkChartDataDto dto = (NetworkChartDataDto) cond.getColumnDto();
        ArrayList<String> columnNameList = dto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("id");
        columnNameList.add("x");
        try {
            SearchResult searchResult = super
                .refer(null, "SQL_GET_MAX_X", cond, false);
            NetworkChartDataDto data = (NetworkChartDataDto) searchResult
                .getPageList().get(0);
            String id = data.getId();
            // Any exception in the lookup, including a failed cast or a missing first row, becomes
            // ServiceException 10300007 through the catch below.
            if ("".equals(id) || id == null) {
                return -1;
            } else {
                return data.getX();
            }
        } catch (Exception e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public int referMaxY(UserInfo userInfo, Condition cond)
        throws ServiceException {
        setUserInfo(userInfo);
        // Same scheme for y: -1 for an empty table, otherwise the largest y over all rows.
        NetworkChartDataDto dto = (NetworkChartDataDto) cond.getColumnDto();
        ArrayList<String> columnNameList = dto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("id");
        columnNameList.add("y");
        try {
            SearchResult searchResult = super
                .refer(null, "SQL_GET_MAX_Y", cond, false);
            NetworkChartDataDto data = (NetworkChartDataDto) searchResult
                .getPageList().get(0);
            String id = data.getId();
            if ("".equals(id) || id == null) {
                return -1;
            } else {
                return data.getY();
            }
        } catch (Exception e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public boolean checkNetStatus2(UserInfo userInfo, String[] arg,
        AbstractDto dto) {
        // Returns true only if hasSecondAuthorityEx approves every entry of arg, each checked
        // alone against dto. It stops at the first refusal, and an empty array yields true.
        setUserInfo(userInfo);

        boolean result = true;
        for (int i = 0; i < arg.length; i++) {
            result = hasSecondAuthorityEx(new String[] {arg[i]}, dto);
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * グラフを表示するデータテーブルの作成SQLを組み立てる
     * @param sqlid SQL ID
     * @param tableName テーブル名
     * @return SQL文（対象外のSQL IDの場合は空文字）
     */
    private String toSQL(String sqlid, String tableName) {
        // Only SQL_CREATE_CHART_DATA has text here; every other ID gives "".
        String sql = "";
        if ("SQL_CREATE_CHART_DATA".equals(sqlid)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" CREATE TABLE ").append(tableName);
            sqlBuf.append(" ( ");
            sqlBuf.append("   id       character(8)    NOT NULL, ");
            sqlBuf.append("   x        integer         NOT NULL, ");
            sqlBuf.append("   y        integer         NOT NULL, ");
            sqlBuf.append("   exist    boolean         NOT NULL, ");
            sqlBuf.append("   previnfo bytea         , ");
            sqlBuf.append("   aftinfo  bytea         , ");
            // The primary key (id, x, y) lets one network id occupy several cells but forbids a
            // second row for the same id in the same cell.
            sqlBuf.append("   PRIMARY KEY (id, x, y) ");
            sqlBuf.append(" ) ");
            sql = sqlBuf.toString();
        }
        return sql;
    }

    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid,
        AbstractDto value, AbstractDto key) throws SQLException {
        // Every listed update ID builds its parameter map with createUpdParam from the value and
        // key DTOs. An ID not listed here gets null.
        if ("SQL_UPDATE_TD_TEMP_STATUS".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_DAILY_TEMP_STATUS".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TW_TEMP_STATUS".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TD_TEMP_STATUS_BY_NOT_2".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_DAILY_TEMP_STATUS_BY_NOT_2"
            .equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TD_AREA_STATUS_BY_NOT_2".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TW_AREA_STATUS_BY_NOT_2".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TD_AREA_STATUS".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TW_AREA_STATUS".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPD_DAILY_BY_NETSCH".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TD_AREA_STATUS_BY_DEL".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TW_AREA_STATUS_BY_DEL".equals(sqlid)) {
            return super.createUpdParam(value, key);
        }

        // A new update SQL ID needs a branch here as well as in the value/key toSQL overload to
        // get a parameter map.
        return null;
    }

    /**
     * SQL IDと条件からSQL文字列を生成します。
     * 
     * @param id ID
     * @param cond Condition
     * @return SQL文字列
     * @throws ServiceException 例外
     */
    @Override
    protected String toSQL(String id, Condition cond) throws ServiceException {
        // Dispatches each query ID to hand-built SQL. Values from DTOs are either bound through
        // named parameters such as :id, or escaped with escapeLiteral and placed in quotes. Table
        // names and numeric bounds are concatenated directly, and an unknown ID gives "".
        String sql = "";
        // The chart table name comes from the key DTO, and the id is bound as :id.
        if ("SQL_REFER_CHART_DATA_ID".equals(id)) {
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append("     id,").append("     x, ").append("     y,  ")
                    .append("     previnfo,  ").append("     aftinfo,  ").append("     exist  ")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append(" WHERE ")
                    .append("     id = :id ");
            sql = sqlBuf.toString();

        } else if ("SQL_REF_CHART_DEFINE".equals(id)) {
            // For each network, the inner query takes the MAX of a per-row CASE to find the effect
            // date that applies, then joins td_effective again to get that date's effective
            // number. Networks whose number is 100 or 0 are dropped, and predecessors come from
            // td_prenetwork for the same effective number.
            NetworkDefineDto dto = (NetworkDefineDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            String effectDate = escapeLiteral(dto.getEffectDate());
            sqlBuf.append("SELECT DISTINCT ");
            sqlBuf.append("E1.networkid,P.prenetworkid");
            sqlBuf.append(" FROM td_effective AS E1 ");
            sqlBuf.append(" INNER JOIN ( ");
            sqlBuf.append("SELECT BT1.networkid");
            sqlBuf.append(" ,BT1.efd");
            sqlBuf.append(" ,TDEF.effectivenumber AS efn ");
            sqlBuf.append("  FROM (SELECT DISTINCT networkid,");
            // 有効フラグが"1"の場合
            if ("1".equals(dto.getEffectiveFlag())) {
                // With the flag "1", flagged rows give '' and unflagged rows keep their dates, so
                // MAX picks the newest unflagged effect date whatever the target date.
                sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN '' ELSE effectdate END) AS efd");

            } else {

                // Otherwise an unflagged row counts only if dated on or before the target, and a
                // flagged row gives '99999999' when dated before it. For example, unflagged rows
                // D1 and D3 around target D2 give D1 and '', so D1 wins. '99999999' is greater
                // than any other eight-digit date string in the MAX.
                sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN");
                sqlBuf.append(" CASE WHEN effectdate < '" + effectDate + "' THEN '99999999'");
                sqlBuf.append(" ELSE '' END ELSE CASE WHEN effectdate <= '" + effectDate + "' THEN effectdate");
                sqlBuf.append(" ELSE '' END END) AS efd");
            }
            sqlBuf.append(" FROM td_effective GROUP BY networkId ) AS BT1");
            sqlBuf.append(" ,td_effective TDEF");
            sqlBuf.append(" WHERE BT1.networkid = TDEF.networkid");
            sqlBuf.append(" AND BT1.efd = TDEF.effectdate) AS E2");
            // The join condition keeps only networks whose applicable effective number is neither
            // 100 nor 0.
            sqlBuf.append(" ON E1.networkid = E2.networkid AND E2.efn <> 100 AND E2.efn <> 0");
            sqlBuf.append(" LEFT OUTER JOIN td_prenetwork AS P");
            sqlBuf.append(" ON E1.networkid = P.networkid AND E2.efn = P.effectivenumber");
            String agentName = dto.getAgentName();
            // The finished text goes through the base class's editReplicateMasterName together
            // with the key's agent name before it is used.
            sql = editReplicateMasterName(sqlBuf.toString(), agentName);
        } else if ("SQL_REF_CHART_DAILY".equals(id)) {
            // Unions two sources for the schedule day: networks with a daily definition on that
            // day, linked through td_dnwkprenet, and networks whose schedule marks that day,
            // linked through td_prenetwork. Each uses the master version effective on or before
            // the day, and UNION removes duplicate pairs.
            NetworkDefineDto dto = (NetworkDefineDto) cond.getKeyDto();
            String scheduleday = escapeLiteral(dto.getDnwkSchDate());
            StringBuffer sqlBuf = new StringBuffer();
            // First half: networks with a daily definition for this exact day.
            sqlBuf.append(" SELECT ");
            sqlBuf.append("     NWN.networkId, ");
            sqlBuf.append("     T2.preNetworkId ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_networkn NWN ");
            // 日次定義のあるネットワーク
            sqlBuf.append("         JOIN tm_dnwknet DNN ");
            sqlBuf.append("             ON NWN.networkId = DNN.dnnetworkid ");
            // The schedule day is compared as an escaped literal both in the join and in the
            // predecessor join below.
            sqlBuf.append("             AND DNN.dnwkschdate =  '" + scheduleday + "'  ");
            sqlBuf.append("     LEFT JOIN td_dnwkprenet T2 ");
            sqlBuf.append("     ON T2.dnnetworkid = NWN.networkId ");
            sqlBuf.append("     AND T2.scheduleday =  '" + scheduleday + "'  ");
            sqlBuf.append("     ,( ");
            sqlBuf.append("         SELECT ");
            sqlBuf.append("                 networkid ");
            sqlBuf.append("                 ,MAX(effectdate) AS eff1 ");
            sqlBuf.append("             FROM ");
            sqlBuf.append("                 tm_networkn ");
            sqlBuf.append("             WHERE ");
            sqlBuf.append("                 effectdate <= '" + scheduleday + "' ");
            sqlBuf.append("             GROUP BY ");
            sqlBuf.append("                 networkid ");
            sqlBuf.append("     ) NWN2 ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     NWN.networkid = NWN2.networkid ");
            sqlBuf.append("     AND NWN.effectdate = NWN2.eff1 ");
            // スケジュール上の実行日に当たるネットワーク
            sqlBuf.append(" UNION ");
            // Second half: networks without their own daily entry whose regular schedule marks the
            // day.
            sqlBuf.append(" SELECT ");
            sqlBuf.append("     NWN.networkId, ");
            sqlBuf.append("     T2.preNetworkId ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_networkn NWN ");
            sqlBuf.append("     LEFT JOIN td_prenetwork T2 ");
            sqlBuf.append("     ON T2.networkId = NWN.networkId ");
            sqlBuf.append("     AND NWN.effectivenumber = T2.effectivenumber");
            // 有効情報の適用日
            sqlBuf.append("     ,( ");
            sqlBuf.append("         SELECT ");
            sqlBuf.append("                 networkid ");
            sqlBuf.append("                 ,MAX(effectdate) AS eff1 ");
            sqlBuf.append("             FROM ");
            sqlBuf.append("                 tm_networkn ");
            sqlBuf.append("             WHERE ");
            sqlBuf.append("                 effectdate <= '" + scheduleday + "' ");
            sqlBuf.append("             GROUP BY ");
            sqlBuf.append("                 networkid ");
            sqlBuf.append("     ) NWN2 ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     NWN.networkid = NWN2.networkid ");
            sqlBuf.append("     AND NWN.effectdate = NWN2.eff1 ");
            // dailyに表示するネットワークに限定
            sqlBuf.append("     AND NWN.networkId IN ( ");
            sqlBuf.append("         SELECT ");
            sqlBuf.append("                 networkid ");
            sqlBuf.append("             FROM ");
            sqlBuf.append("                 ( ");
            sqlBuf.append("                     SELECT ");
            sqlBuf.append("                             networkid ");
            sqlBuf.append("                             ,month01 ");
            sqlBuf.append("                             ,month02 ");
            sqlBuf.append("                             ,month03 ");
            sqlBuf.append("                             ,month04 ");
            sqlBuf.append("                             ,month05 ");
            sqlBuf.append("                             ,month06 ");
            sqlBuf.append("                             ,month07 ");
            sqlBuf.append("                             ,month08 ");
            sqlBuf.append("                             ,month09 ");
            sqlBuf.append("                             ,month10 ");
            sqlBuf.append("                             ,month11 ");
            sqlBuf.append("                             ,month12 ");
            sqlBuf.append("                             ,( ");
            // mon counts months from the schedule's start to the target: 12 times the year
            // difference plus the month difference. For a target one year after the start, in
            // month 02 against start month 11, mon is 12*1 + (2 - 11) = 3, so month04 is read.
            sqlBuf.append("                                 12 * ( ");
            sqlBuf.append("                                     SUBSTR('" + scheduleday
                            + "', 1, 4) :: INTEGER - SUBSTR(startsch, 1, 4) :: INTEGER ");
            sqlBuf.append("                                 ) + ( ");
            sqlBuf.append("                                     SUBSTR('" + scheduleday
                            + "', 5, 2) :: INTEGER - SUBSTR(startsch, 5, 2) :: INTEGER ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                             ) AS mon ");
            sqlBuf.append("                         FROM ");
            sqlBuf.append("                             tm_schdule ");
            sqlBuf.append("                         WHERE ");
            sqlBuf.append("                             SEQUENCE = 1 ");
            sqlBuf.append("                 ) A ");
            sqlBuf.append("             WHERE ");
            sqlBuf.append("                 ( ");
            sqlBuf.append("                     SELECT ");
            sqlBuf.append("                             CASE ");
            // The byte at index day minus 1 of the chosen month column must equal 1; day 15 reads
            // byte 14.
            sqlBuf.append("                                 WHEN mon = 0 THEN get_byte( ");
            sqlBuf.append("                                     month01 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 1 THEN get_byte( ");
            sqlBuf.append("                                     month02 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 2 THEN get_byte( ");
            sqlBuf.append("                                     month03 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 3 THEN get_byte( ");
            sqlBuf.append("                                     month04 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 4 THEN get_byte( ");
            sqlBuf.append("                                     month05 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 5 THEN get_byte( ");
            sqlBuf.append("                                     month06 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 6 THEN get_byte( ");
            sqlBuf.append("                                     month07 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 7 THEN get_byte( ");
            sqlBuf.append("                                     month08 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 8 THEN get_byte( ");
            sqlBuf.append("                                     month09 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 9 THEN get_byte( ");
            sqlBuf.append("                                     month10 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 10 THEN get_byte( ");
            sqlBuf.append("                                     month11 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 11 THEN get_byte( ");
            sqlBuf.append("                                     month12 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            // A mon outside 0 to 11 yields 2, which never equals 1, so schedules started after the
            // target or more than a year before it drop out.
            sqlBuf.append("                                 ELSE 2 ");
            sqlBuf.append("                             END ");
            sqlBuf.append("                 ) = 1 ");
            sqlBuf.append("     ) ");
            // Ordering by network id keeps each network's rows together, which the grouping loop
            // in referChart depends on.
            sqlBuf.append(" ORDER BY networkid ");
            String agentName = dto.getAgentName();
            sql = editReplicateMasterName(sqlBuf.toString(), agentName);
        } else if ("SQL_REF_CHART_WATCH".equals(id)) {
            // Every text value is escaped except netgrpId and dateTo. Those two only decide
            // whether isCond is set and add no WHERE term, so isCond can be true while whBuf stays
            // empty.
            NetworkResultDto dto = (NetworkResultDto) cond.getKeyDto();
            boolean isCond = false;
            String networkId = escapeLiteral(dto.getNetworkId());
            String networkName = escapeLiteral(dto.getNetworkName());
            String klass = escapeLiteral(dto.getKlass());
            String startTime = escapeLiteral(dto.getStartTime());
            String endTime = escapeLiteral(dto.getEndTime());
            String holdCode = escapeLiteral(dto.getHoldCode());
            String systemQualifier = escapeLiteral(dto.getSystemQualifier());
            String priority = escapeLiteral(dto.getPriority());
            String netgrpId = dto.getNetgrpid();
            String dateFrom = escapeLiteral(dto.getDateFrom());
            String dateTo = dto.getDateTo();
            String agentName = escapeLiteral(dto.getAgentName());
            // isNotNull treats blank-but-spaced values as present, so such a value adds an
            // equality term with spaces.
            if (isNotNull(networkId) || isNotNull(networkName) || isNotNull(klass)
                            || isNotNull(startTime) || isNotNull(endTime) || isNotNull(holdCode)
                            || isNotNull(systemQualifier) || isNotNull(priority) || isNotNull(netgrpId)
                            || isNotNull(dateFrom) || isNotNull(dateTo) || isNotNull(agentName)) {
                isCond = true;
            }
            StringBuffer sqlBuf = new StringBuffer();
            StringBuffer whBuf = new StringBuffer();
            sqlBuf.append("SELECT ");
            sqlBuf.append("N.networkid,N.agentname,P.prenetworkid ");
            sqlBuf.append("FROM tw_netinfo N ");
            sqlBuf.append("LEFT OUTER JOIN ");

            // Predecessors join on network, schedule day and agent, so a network's predecessor
            // rows come only from the same agent and day.
            sqlBuf.append("(SELECT networkid,scheduleday,agentname,monitorid,prenetworkid FROM tw_prenetwork) AS P ");

            sqlBuf.append("ON N.networkid = P.networkid ");
            sqlBuf.append("AND N.scheduleday = P.scheduleday ");
            // dateFrom is also placed in the join: when it is blank, N.scheduleday = '' fails and
            // no predecessors join, though the rows themselves stay.
            sqlBuf.append("AND N.scheduleday = '" + dateFrom + "' ");
            sqlBuf.append("AND N.agentname = P.agentname ");
            // needAnd lets the first term go in without a leading AND.
            boolean needAnd = false;
            if (isCond) {
                if (isNotNull(networkId)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.networkId = '" + networkId + "' ");
                }
                if (isNotNull(networkName)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.networkName = '" + networkName + "' ");
                }
                if (isNotNull(klass)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.klass = '" + klass + "' ");
                }
                if (isNotNull(startTime)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.startTime >= '" + startTime + "' ");
                }
                if (isNotNull(endTime)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.startTime <= '" + endTime + "' ");
                }
                if (isNotNull(holdCode)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.holdCode = '" + holdCode + "' ");
                }
                if (isNotNull(systemQualifier)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.systemQualifier = '" + systemQualifier + "' ");
                }
                if (isNotNull(priority)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.priority = '" + priority + "' ");
                }
                if (isNotNull(dateFrom)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.scheduleDay = '" + dateFrom + "' ");
                }
                if (isNotNull(agentName)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.agentname = '" + agentName + "' ");
                }
            }
            // The WHERE keyword is written only when some term was produced, not whenever isCond
            // is true.
            if (whBuf.length() > 0) {
                sqlBuf.append(" WHERE ");
                sqlBuf.append(whBuf);
            }
            // The watch filter always has content and always starts with "AND ".
            String watchCon = getWatchConSQL(cond, "N");
            // Without earlier terms, the first three characters "AND" are cut off so the filter
            // follows WHERE directly. With earlier terms it is appended whole after their trailing
            // space.
            if ((whBuf.length() == 0) && (watchCon.length() > 0)) {
                sqlBuf.append(" WHERE ");
                watchCon = watchCon.substring(3, watchCon.length());
            }
            sqlBuf.append(watchCon);
            // Network id order keeps each network's rows consecutive for referChart. Ordering by
            // predecessor within a network makes repeated runs come out the same.
            sqlBuf.append(" ORDER BY N.networkid,P.prenetworkid");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_DEFINE".equals(id)) {
            // The agent number suffixes the master and td_effective tables, so each agent has its
            // own set of tables.
            String agentName =
                ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
            // referAgentNo is resolved on every call from the key's agent name.
            int agentNo = baseUtils.referAgentNo(agentName);
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append("     tp.id, ")
                    .append("     tp.x,  ")
                    .append("     tp.y,  ")
                    .append("     tp.exist,    ")
                    .append("     tp.previnfo, ")
                    .append("     tp.aftinfo,  ")
                    .append("     tm.networkattr as attribute,  ")
                    .append("     tm.stime as stime,            ")
                    .append("     tm.sysqpr as systemqualifier, ")
                    .append("     tm.effectivenumber as effectivenumber, ")
                    .append("     tm.klass as klass, ")
                    .append("     tm.groupid as groupid, ")
                    .append("     tm.lastupdatedate as lastUpdDate, ")
                    .append("     tm.lastupdatetime as lastUpdTime ")
                    .append("    ,tm.networkcomment as comment ")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append("     tp LEFT OUTER JOIN    ")
                    .append("     (SELECT DISTINCT ")
                    .append("          T1.networkid,   ")
                    .append("          T1.networkattr, ")
                    .append("          T1.stime,       ")
                    .append("          T1.sysqpr,      ")
                    .append("          T1.effectivenumber, ")
                    .append("          T1.klass, ")
                    .append("          T1.groupid,     ")
                    .append("          T1.lastupdatedate, ")
                    .append("          T1.lastupdatetime ")
                    .append("         ,T1.networkcomment ")
                    .append("      FROM tm_networkn").append(agentNo);

        sqlBuf.append("  T1 INNER JOIN ( ");
        sqlBuf.append("SELECT BT1.networkid");
        sqlBuf.append(" ,BT1.effectDatex");
        sqlBuf.append(" ,TDEF.effectivenumber AS effectivenumberx ");
        sqlBuf.append("  FROM (SELECT DISTINCT  ");
        sqlBuf.append("                         T5.networkId AS networkId, ");
        // 有効フラグが"1"の場合
        if ("1".equals(keyDto.getEffectiveFlag())) {
        // Flag "1": flagged rows give '' and the newest unflagged effect date wins.
        sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN '' ELSE effectdate END) AS effectDatex");
        } else {
        // Otherwise the same CASE as in SQL_REF_CHART_DEFINE, but the target date is bound as
        // :effectDate rather than written inline.
        sqlBuf.append("                     MAX( CASE WHEN effectflag='\\010' THEN CASE WHEN effectdate < :effectDate ")
              .append("                     THEN '99999999' ELSE '' END ELSE CASE WHEN effectdate <= :effectDate ")
              .append("                     THEN effectdate ELSE '' END END ) AS effectDatex");
        }
        sqlBuf.append("                         FROM td_effective").append(agentNo).append(" T5 ");
        sqlBuf.append(" GROUP BY networkId ) AS BT1 ");
        sqlBuf.append(" ,td_effective").append(agentNo).append(" TDEF ");
        sqlBuf.append(" WHERE BT1.networkId = TDEF.networkId");
        sqlBuf.append(" AND BT1.effectDatex = TDEF.effectdate ");
        sqlBuf.append("  ) AS T2 ");

                    // Master rows with effective number 100 or 0 do not join, so their cells come
                    // back with null master columns. The rectangle bounds are inclusive and
                    // concatenated as numbers.
                    sqlBuf.append("                         ON T1.networkid = T2.networkid ")
                    .append("                         AND T1.effectivenumber = T2.effectivenumberx ")
                    .append("                         AND T2.effectivenumberx<>100   ")
                    .append("                         AND  T2.effectivenumberx<>0    ")
                    .append("                         ) tm ON tm.networkid = tp.id   ")
                    .append(" WHERE ")
                    .append("     tp.x >= ").append(keyDto.getXFrom())
                    .append(" AND ").append("     tp.x <= ").append(keyDto.getXTo())
                    .append(" AND ").append("     tp.y >= ").append(keyDto.getYFrom())
                    .append(" AND ").append("     tp.y <= ").append(keyDto.getYTo())
                    .append(" ORDER BY tp.x, tp.y");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_DAILY".equals(id)) {
            // Joins each cell in the rectangle to either the daily definition for the effect date,
            // marked dailyDisplayFlag '1', or the regular master for networks whose schedule marks
            // that day, marked '0'. Schedule month and byte are worked out as in
            // SQL_REF_CHART_DAILY.
            String agentName =
                ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
            int agentNo = baseUtils.referAgentNo(agentName);
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            // The effect date is escaped once and placed inline in every subquery below.
            String effectDate = escapeLiteral(keyDto.getEffectDate());
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append("     tp.id, ")
                    .append("     tp.x,  ")
                    .append("     tp.y,  ")
                    .append("     tp.exist,    ")
                    .append("     tp.previnfo, ")
                    .append("     tp.aftinfo,  ")
                    .append("     tm.networkattr as attribute,  ")
                    .append("     tm.stime as stime,            ")
                    .append("     tm.sysqpr as systemqualifier, ")
                    .append("     tm.effectivenumber as effectivenumber, ")
                    .append("     tm.klass as klass, ")
                    .append("     tm.groupid as groupid, ")
                    .append("     tm.effectdate as effectdate, ")
                    .append("     tm.lastupdatedate as lastUpdDate, ")
                    .append("     tm.lastupdatetime as lastUpdTime, ")
                    .append("     tm.dailyDisplayFlag ")
                    .append("    ,tm.networkcomment as comment ")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append("     tp LEFT OUTER JOIN    ")
                    .append("     ( ")
                    .append(" SELECT NWN.networkId,  ")
                    .append(" '1' AS dailyDisplayFlag,  ")
                    .append(" DNN.dnwkattr AS networkAttr,  ")
                    .append(" DNN.dnstime AS stime,  ")
                    .append(" DNN.dnsysqpr AS sysqpr,  ")
                    .append(" NWN.effectivenumber,   ")
                    .append(" DNN.dnnetworkclass AS klass,  ")
                    .append(" NWN.groupId,  ")
                    .append(" NWN.effectdate,  ")
                    .append(" DNN.lastupdatedate, ")
                    .append(" DNN.lastupdatetime ")
                    .append(",NWN.networkcomment ")
                    .append(" FROM tm_networkn").append(agentNo).append("  NWN ")
                    .append(" JOIN tm_dnwknet").append(agentNo).append("  DNN ")
                    .append("  ON NWN.networkId = DNN.dnnetworkid ")
                    .append("  AND DNN.dnwkschdate =  '" + effectDate + "' , ")
                    .append(" (SELECT networkid, ")
                    .append(" MAX(effectdate) as eff1 ")
                    .append(" FROM tm_networkn").append(agentNo).append("   ")
                    .append(" WHERE effectdate <=  '" + effectDate + "'  ")
                    .append(" GROUP BY networkid ) NWN2 ")
                    .append(" WHERE NWN.networkid = NWN2.networkid ")
                    .append(" AND NWN.effectdate = NWN2.eff1 ")
                        // union
                    .append(" UNION ")
                    .append(" SELECT NWN.networkId,  ")
                    .append(" '0' AS dailyDisplayFlag,  ")
                    .append(" NWN.networkAttr,  ")
                    .append(" NWN.stime,  ")
                    .append(" NWN.sysQpr AS sysqpr,  ")
                    .append(" NWN.effectivenumber,  ")
                    .append(" NWN.klass,  ")
                    .append(" NWN.groupId,  ")
                    .append(" NWN.effectdate,  ")
                    .append(" NWN.lastupdatedate, ")
                    .append(" NWN.lastupdatetime ")
                    .append(",NWN.networkcomment ")
                    .append(" FROM tm_networkn").append(agentNo).append("   NWN, ")
                    .append(" (SELECT networkid, ")
                    .append("         MAX(effectdate) as eff1 ")
                    .append("    FROM tm_networkn").append(agentNo).append("   ")
                    .append("   WHERE effectdate <=  '" + effectDate + "'  ")
                    .append("   GROUP BY networkid ) NWN2 ")
                    .append(" WHERE NWN.networkid = NWN2.networkid ")
                    .append(" AND NWN.effectdate = NWN2.eff1 ")
                    .append(" AND NWN.networkId IN  (select networkid ")
                    .append("                   from (select networkid, ")
                    .append("                                month01, ")
                    .append("                                month02, ")
                    .append("                                month03, ")
                    .append("                                month04, ")
                    .append("                                month05, ")
                    .append("                                month06, ")
                    .append("                                month07, ")
                    .append("                                month08, ")
                    .append("                                month09, ")
                    .append("                                month10, ")
                    .append("                                month11, ")
                    .append("                                month12, ")
                    .append("                                (12*(substr( '" + effectDate + "' ,1,4) :: integer-substr(startsch,1,4) :: integer)"
                          +"+(substr( '" + effectDate + "' ,5,2) :: integer-substr(startsch,5,2) :: integer))  AS mon ")
                    .append("                           from tm_schdule").append(agentNo).append("   ")
                    .append("                          where sequence=1) A ")
                    .append("                      where (select case  when mon = 0 then get_byte(month01 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 1 then get_byte(month02 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 2 then get_byte(month03 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 3 then get_byte(month04 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 4 then get_byte(month05 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 5 then get_byte(month06 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 6 then get_byte(month07 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 7 then get_byte(month08 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 8 then get_byte(month09 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 9 then get_byte(month10 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 10 then get_byte(month11 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 11 then get_byte(month12 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          else 2  end)=1)  ORDER BY networkId ASC ")
                    .append("                         ) tm ON tm.networkid = tp.id   ")
                    .append(" WHERE ")
                    .append("     tp.x >= ").append(keyDto.getXFrom())
                    .append(" AND ").append("     tp.x <= ").append(keyDto.getXTo())
                    .append(" AND ").append("     tp.y >= ").append(keyDto.getYFrom())
                    .append(" AND ").append("     tp.y <= ").append(keyDto.getYTo())
                    .append(" ORDER BY tp.x, tp.y");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_WATCH".equals(id)) {
            // The agent and monitor lists of the key's watch condition restrict which joined watch
            // rows count.
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            WatchConditionDto watchCond = keyDto.getWatchCond();
            List<WatchAgentDto> agents= watchCond.getAgentList();
            boolean fixAgent = false;
            if(agents != null && agents.size() > 0){
                fixAgent = true;
            }
            List<WatchMonitorDto> monitors = watchCond.getMonitorList();
            boolean fixMonitor = false;
            if(monitors != null && monitors.size() > 0){
                fixMonitor = true;
            }
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append("     tp.id, ")
                    .append("     tp.x,  ")
                    .append("     tp.y,  ")
                    .append("     tp.exist,    ")
                    .append("     tp.previnfo, ")
                    .append("     tp.aftinfo,  ")
                    .append("     tw.attribute as attribute,  ")
                    .append("     tw.networkstatus as status, ")
                    .append("     tw.bloodid as type,         ")
                    .append("     tw.netgrpid as groupid,     ")
                    .append("     tw.waitattr as waitattr,    ")
                    .append("     tw.stime as stime,          ")
                    .append("     tw.timeattr as timeattr,    ")
                    .append("     tw.systemqualifier as systemqualifier, ")
                    .append("     tw.executeid as executeid,  ")
                    .append("     tw.agentname as agentname,  ")
                    .append("     tw.networkname as comment,  ")
                    .append("     tw.monitorid as monitorid   ")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append("     tp LEFT JOIN tw_netinfo tw ")
                    .append("     on tp.id = tw.networkid ")
                    .append(" AND ")
                    .append("     tw.scheduleday = :scheduleDay ")
                    .append(" WHERE ")
                    .append("     tp.x >= ").append(keyDto.getXFrom())
                    .append(" AND ").append("     tp.x <= ").append(keyDto.getXTo())
                    .append(" AND ").append("     tp.y >= ").append(keyDto.getYFrom())
                    .append(" AND ").append("     tp.y <= ").append(keyDto.getYTo());
            // Cells with exist 'f' always pass. Other cells must match the agent list, the monitor
            // test, or both when both lists are given.
            boolean fix = fixAgent || fixMonitor;
            if(fix){
                // The filter goes after the WHERE rectangle here, so cells that fail it are
                // removed from the result.
                sqlBuf.append(" AND ( tp.exist = 'f' OR( ");
            }
            // Agent names are trimmed, escaped and comma-joined; first suppresses the comma before
            // the first name.
            if(fixAgent){
                StringBuilder builder = new StringBuilder();
                builder.append(" tw.agentname IN(");
                boolean first = true;
                Iterator<WatchAgentDto> iteAgents = agents.iterator();
                while(iteAgents.hasNext()){
                    WatchAgentDto agent = iteAgents.next();
                    if(!first){
                        builder.append(",");
                    }
                    first = false;
                    builder.append("'").append(escapeLiteral(agent.getAgentName().trim())).append("'");
                }
                builder.append(")");
                sqlBuf.append(builder.toString());
            }
            if(fixMonitor){
                StringBuilder builder = new StringBuilder();
                // When agents were given, the monitor test is AND-ed to the agent test; otherwise
                // it stands alone.
                builder.append(fixAgent ? " AND (":" (");
                boolean first = true;
                Iterator<WatchMonitorDto> iteMonitor = monitors.iterator();
                while(iteMonitor.hasNext()){
                    WatchMonitorDto monitor = iteMonitor.next();
                    String monitorId = monitor.getMonitorId().trim();
                    if(!first){
                        builder.append(" OR ");
                    }else{
                        // "*" is special only as the first monitor: it matches everything with
                        // LIKE '%%' and stops the loop with first still true, so no blank or null
                        // term is added. A later "*" becomes LIKE '%'.
                        if("*".equals(monitorId)){
                            builder.append("tw.monitorid LIKE '%%'");
                            break;
                        }
                    }
                    first = false;
                    monitorId = monitorId.replace("*", "");
                    builder.append("tw.monitorid LIKE '").append(escapeLiteral(monitorId)).append("%'");
                }
                //　未クリアの場合も表示
                if(!first){
                    // Whenever a real prefix was written, blank and null monitor ids also pass.
                    // Example: "M1*" and "M2" give LIKE 'M1%' OR LIKE 'M2%' OR Trim(...) = '' OR
                    // IS NULL.
                    builder.append(" OR Trim(tw.monitorid) = '' OR tw.monitorid IS NULL");
                }
                builder.append(")");
                sqlBuf.append(builder.toString());
            }
            if(fix){
                sqlBuf.append("))");
            }
            sqlBuf.append(" ORDER BY tp.x, tp.y");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_WATCH_FOR_AGENTNAME".equals(id)) {
            // Lists the agents whose tw_prenetwork rows name the key's id as predecessor on the
            // key's schedule day; each row yields one agent name, so an agent can appear more than
            // once.
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT agentname AS agentName FROM tw_prenetwork WHERE prenetworkid='")
                            .append(escapeLiteral(keyDto.getId()))
                            .append("' AND scheduleday='").append(escapeLiteral(keyDto.getScheduleDay())).append("';");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_WATCH_FOR_COMMENT".equals(id)) {
            // The first half takes the comment of the newest master version effective on or before
            // the schedule day. The second half returns a row only when no such version exists,
            // and then takes the earliest version. Versions at D1 and D3 give D1 for a day between
            // them; a day before D1 also gives D1, through the second half.
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            String agentName = ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
            int agentNo = baseUtils.referAgentNo(agentName);
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT networkcomment AS comment FROM tm_networkn")
                        .append(agentNo).append(" NN")
                        .append(" JOIN (SELECT networkid,MAX(effectdate) AS effectdate FROM tm_networkn")
                        .append(agentNo).append(" WHERE networkid='")
                        .append(escapeLiteral(keyDto.getId()))
                        .append("' AND effectdate<='")
                        .append(escapeLiteral(keyDto.getScheduleDay()))
                        .append("' GROUP BY networkid) CM ON NN.networkid=CM.networkid AND NN.effectdate=CM.effectdate")
                        .append(" UNION ")
                        .append("SELECT networkcomment AS comment FROM tm_networkn")
                        .append(agentNo).append(" NN")
                        .append(" JOIN (SELECT networkid,MIN(effectdate) AS effectdate ")
                        .append(" FROM tm_networkn").append(agentNo).append(" WHERE NOT EXISTS (")
                        .append(" SELECT 1 FROM tm_networkn").append(agentNo)
                        .append(" WHERE effectdate<='")
                        .append(escapeLiteral(keyDto.getScheduleDay())).append("' AND networkid= '").append(escapeLiteral(keyDto.getId()))
                        .append("') AND networkid='").append(escapeLiteral(keyDto.getId()))
                        .append("' GROUP BY networkid) NN1 ON NN.networkid=NN1.networkid AND NN.effectdate=NN1.effectdate");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_DEFINE_BETWEEN_MASTER".equals(id)){
            // Reads the library comment for the id from the agent's numbered tm_pntwklib table; no
            // date is involved.
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            String agentName = ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
            int agentNo = baseUtils.referAgentNo(agentName);
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT pnetwkcomment AS comment FROM tm_pntwklib").append(agentNo)
                .append(" WHERE networkid='").append(escapeLiteral(keyDto.getId())).append("';");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_COL".equals(id)) {
            // Only x is bounded, so whole columns of the chart are returned.
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append("     tp.id, ")
                    .append("     tp.previnfo, ")
                    .append("     tp.aftinfo ")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append(" tp ")
                    .append(" WHERE ")
                    .append("     tp.x >= ").append(keyDto.getXFrom())
                    .append(" AND ").append("     tp.x <= ").append(keyDto.getXTo())
                    .append(" ORDER BY tp.x, tp.y");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_PG_CLASS".equals(id)) {
            // Compares against LOWER(:relname), so callers may pass a name in any case.
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ").append("     relname ")
                  .append(" FROM ").append("     pg_class ")
                  .append(" WHERE ").append("     relname = LOWER(:relname) ");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_TD_TEMP_STATUS".equals(id)) {
            // Returns every column of td_tempstatus; the column DTO's list decides which fields
            // are taken from each row.
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ")
                  .append("     * ")
                  .append(" FROM ")
                  .append("     td_tempstatus ")
                  .append(" WHERE ")
                  .append("     agentname = :agentName ")
                  .append(" AND monitorid = :monitorId ")
                  .append(" AND opedate = :opeDate ");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_DAILY_TEMP_STATUS".equals(id)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ")
                  .append("     * ")
                  .append(" FROM ")
                  .append("     td_tempStatusDaily ")
                  .append(" WHERE ")
                  .append("     agentname = :agentName ")
                  .append(" AND monitorid = :monitorId ")
                  .append(" AND opedate = :opeDate ");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_TW_TEMP_STATUS".equals(id)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ")
                  .append("     * ")
                  .append(" FROM ")
                  .append("     tw_tempstatus ")
                  .append(" WHERE ")
                  .append("     watchindex = :watchIndex ")
                  .append(" AND userid = :userId ")
                  .append(" AND scheduledate = :scheduleDate ");
            sql = sqlBuf.toString();
        } else if ("SQL_GET_MAX_X".equals(id)) {
                // Both aggregates run over the whole chart table named by the key.
                NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
                StringBuffer sqlBuf = new StringBuffer();
                sqlBuf
                        .append(" SELECT ")
                        .append(" max(tb.id) as id, max(tb.x) as x")
                        .append(" FROM ")
                        .append(keyDto.getTableName())
                        .append(" tb");
                sql = sqlBuf.toString();
        }  else if ("SQL_GET_MAX_Y".equals(id)) {
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append(" max(tb.id) as id, max(tb.y) as y")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append(" tb");
            sql = sqlBuf.toString();
    } else if ("SQL_REFER_DEFINE_MAX_TIME".equals(id)) {
        // Concatenating date and time gives one string whose MAX is the newest stamp, as long as
        // both parts have fixed widths.
        String agentName =
            ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
        int agentNo = baseUtils.referAgentNo(agentName);
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
            .append(" SELECT ")
            .append("     max(lastupdatedate||lastupdatetime) as lastupdatedate ")
            .append(" FROM ")
            .append("     tm_networkn").append(agentNo);
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_DAILY_MAX_TIME".equals(id)) {
        // If the day has no daily rows, T1 is null, the comparison is not true, and the master's
        // T2 value is returned.
        String agentName =
            ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
        String scheduleday = escapeLiteral(((NetworkChartDataDto) cond.getKeyDto()).getScheduleDay());
        int agentNo = baseUtils.referAgentNo(agentName);
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
            .append(" SELECT CASE WHEN T1.lastupdatedate > T2.lastupdatedate THEN T1.lastupdatedate  ")
            .append("             ELSE T2.lastupdatedate END from  ")
            .append("        (SELECT max(lastupdatedate||lastupdatetime) as lastupdatedate ")
            .append("                  FROM tm_dnwknet").append(agentNo)
            .append("                 WHERE dnwkschdate = '" + scheduleday + "' ) T1, ")
            .append("        (SELECT max(lastupdatedate||lastupdatetime) as lastupdatedate ")
            .append("                  FROM tm_networkn").append(agentNo)
            .append(" ) T2 ");
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_WATCH_MAX_TIME".equals(id)) {
        StringBuffer sqlBuf = new StringBuffer();
        // The watch stamp combines create date and time the same way.
        sqlBuf
            .append(" SELECT ")
            .append("     max(t.createdate||t.createtime) as createdate ")
            .append(" FROM ")
            .append("     tw_netinfo t");
        NetworkResultDto dto = (NetworkResultDto) cond.getKeyDto();
        // The schedule day always comes from dateFrom; the agent IN list that follows is added
        // only when agents were chosen.
        sqlBuf.append(" WHERE scheduleday = '" + escapeLiteral(dto.getDateFrom()) + "' ");
        WatchConditionDto watchConditionDto = dto.getWatchConditionDto();
        if(watchConditionDto.getAgentList() != null && watchConditionDto.getAgentList().size() > 0){
            StringBuffer agentB = new StringBuffer();
            agentB.append("(");
            for(int i=0;i<watchConditionDto.getAgentList().size();i++){
                agentB.append("'").append(escapeLiteral(watchConditionDto.getAgentList().get(i).getAgentName().trim())).append("',");
            }
            agentB.delete(agentB.length()-1, agentB.length());
            agentB.append(")");
            sqlBuf.append("AND t.agentname IN ").append(agentB.toString());
        }
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_WATCH_CONDITION_DISPLAY".equals(id)) {
        // The chart table name and the bound :exist value come from the key.
        NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" SELECT ")
          .append("     id")
          .append(" FROM ")
          .append(keyDto.getTableName())
          .append(" WHERE ")
          .append("     exist = :exist ");
        sql = sqlBuf.toString();
    }else if ("SQL_REFER_AREA_CHART_DATA_DEFINE".equals(id)) {
        // Same definition join as SQL_REFER_CHART_DATA_XY_DEFINE, without the comment column.
        String agentName =
            ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
        int agentNo = baseUtils.referAgentNo(agentName);
        NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
                .append(" SELECT ")
                .append("     tp.id, ")
                .append("     tp.x,  ")
                .append("     tp.y,  ")
                .append("     tp.exist,    ")
                .append("     tp.previnfo, ")
                .append("     tp.aftinfo,  ")
                .append("     tm.networkattr as attribute,  ")
                .append("     tm.stime as stime,            ")
                .append("     tm.sysqpr as systemqualifier, ")
                .append("     tm.effectivenumber as effectivenumber, ")
                .append("     tm.klass as klass, ")
                .append("     tm.groupid as groupid, ")
                .append("     tm.lastupdatedate as lastUpdDate, ")
                .append("     tm.lastupdatetime as lastUpdTime ")
                .append(" FROM ")
                .append(keyDto.getTableName())
                .append("     tp LEFT OUTER JOIN    ")
                .append("     (SELECT DISTINCT ")
                .append("          T1.networkid,   ")
                .append("          T1.networkattr, ")
                .append("          T1.stime,       ")
                .append("          T1.sysqpr,      ")
                .append("          T1.effectivenumber, ")
                .append("          T1.klass, ")
                .append("          T1.groupid,     ")
                .append("          T1.lastupdatedate, ")
                .append("          T1.lastupdatetime ")
                .append("      FROM tm_networkn").append(agentNo);

        sqlBuf.append("  T1 INNER JOIN ( ");
        sqlBuf.append("SELECT BT1.networkid");
        sqlBuf.append(" ,BT1.effectDatex");
        sqlBuf.append(" ,TDEF.effectivenumber AS effectivenumberx ");
        sqlBuf.append("  FROM (SELECT DISTINCT  ");
        sqlBuf.append("                         T5.networkId AS networkId, ");
        // 有効フラグが"1"の場合
        if ("1".equals(keyDto.getEffectiveFlag())) {
        sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN '' ELSE effectdate END) AS effectDatex");
        } else {
        sqlBuf.append("                     MAX( CASE WHEN effectflag='\\010' THEN CASE WHEN effectdate < :effectDate ")
              .append("                     THEN '99999999' ELSE '' END ELSE CASE WHEN effectdate <= :effectDate ")
              .append("                     THEN effectdate ELSE '' END END ) AS effectDatex");
        }
        sqlBuf.append("                         FROM td_effective").append(agentNo).append(" T5 ");
        sqlBuf.append(" GROUP BY networkId ) AS BT1 ");
        sqlBuf.append(" ,td_effective").append(agentNo).append(" TDEF ");
        sqlBuf.append(" WHERE BT1.networkId = TDEF.networkId");
        sqlBuf.append(" AND BT1.effectDatex = TDEF.effectdate ");
        sqlBuf.append("  ) AS T2 ");

            sqlBuf.append("                         ON T1.networkid = T2.networkid ")
            .append("                         AND T1.effectivenumber = T2.effectivenumberx ")
            .append("                         AND T2.effectivenumberx<>100   ")
            .append("                         AND  T2.effectivenumberx<>0    ")
            .append("                         ) tm ON tm.networkid = tp.id   ");
        // The rectangle is applied only when both XFrom and YFrom differ from -1, and its upper
        // bounds are exclusive. XFrom 0 and XTo 10 keep x 0 to 9; with either start at -1, the
        // whole table is returned.
        if(keyDto.getAreaSearchChartXFrom() != -1 && keyDto.getAreaSearchChartYFrom() != -1) {
          sqlBuf.append("WHERE ")
            .append("tp.x>=").append(keyDto.getAreaSearchChartXFrom())
            .append(" AND ").append("tp.x<").append(keyDto.getAreaSearchChartXTo())
            .append(" AND ").append("tp.y>=").append(keyDto.getAreaSearchChartYFrom())
            .append(" AND ").append("tp.y<").append(keyDto.getAreaSearchChartYTo());
        }
        sqlBuf.append(" ORDER BY tp.x, tp.y");
        sql = sqlBuf.toString();
    }else if ("SQL_REFER_AREA_CHART_DATA_WATCH".equals(id)) {
        // Watch area variant with the same agent and monitor tests as
        // SQL_REFER_CHART_DATA_XY_WATCH.
        NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
        WatchConditionDto watchCond = keyDto.getWatchCond();
        List<WatchAgentDto> agents= watchCond.getAgentList();
        boolean fixAgent = false;
        if(agents != null && agents.size() > 0){
            fixAgent = true;
        }
        List<WatchMonitorDto> monitors = watchCond.getMonitorList();
        boolean fixMonitor = false;
        if(monitors != null && monitors.size() > 0){
            fixMonitor = true;
        }
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
                .append(" SELECT ")
                .append("     tp.id, ")
                .append("     tp.x,  ")
                .append("     tp.y,  ")
                .append("     tp.exist,    ")
                .append("     tp.previnfo, ")
                .append("     tp.aftinfo,  ")
                .append("     tw.attribute as attribute,  ")
                .append("     tw.networkstatus as status, ")
                .append("     tw.bloodid as type,         ")
                .append("     tw.netgrpid as groupid,     ")
                .append("     tw.waitattr as waitattr,    ")
                .append("     tw.stime as stime,          ")
                .append("     tw.timeattr as timeattr,    ")
                .append("     tw.systemqualifier as systemqualifier, ")
                .append("     tw.executeid as executeid,  ")
                .append("     tw.agentname as agentname,  ")
                .append("     tw.monitorid as monitorid   ")
                .append(" FROM ")
                .append(keyDto.getTableName())
                .append("     tp LEFT JOIN tw_netinfo tw ")
                .append("     on tp.id = tw.networkid ")
                .append(" AND ")
                .append("     tw.scheduleday = :scheduleDay ");
        // No WHERE comes before this filter, so it becomes part of the LEFT JOIN's ON clause.
        // Cells whose watch row fails it still come back, with null tw columns, whereas in the XY
        // variant the same filter removes them.
        boolean fix = fixAgent || fixMonitor;
        if(fix){
            sqlBuf.append(" AND ( tp.exist = 'f' OR( ");
        }
        if(fixAgent){
            StringBuilder builder = new StringBuilder();
            builder.append(" tw.agentname IN(");
            boolean first = true;
            Iterator<WatchAgentDto> iteAgents = agents.iterator();
            while(iteAgents.hasNext()){
                WatchAgentDto agent = iteAgents.next();
                if(!first){
                    builder.append(",");
                }
                first = false;
                builder.append("'").append(escapeLiteral(agent.getAgentName().trim())).append("'");
            }
            builder.append(")");
            sqlBuf.append(builder.toString());
        }
        if(fixMonitor){
            StringBuilder builder = new StringBuilder();
            builder.append(fixAgent ? " AND (":" (");
            boolean first = true;
            Iterator<WatchMonitorDto> iteMonitor = monitors.iterator();
            while(iteMonitor.hasNext()){
                WatchMonitorDto monitor = iteMonitor.next();
                String monitorId = monitor.getMonitorId().trim();
                if(!first){
                    builder.append(" OR ");
                }else{
                    if("*".equals(monitorId)){
                        builder.append("tw.monitorid LIKE '%%'");
                        break;
                    }
                }
                first = false;
                monitorId = monitorId.replace("*", "");
                builder.append("tw.monitorid LIKE '").append(escapeLiteral(monitorId)).append("%'");
            }
            //　未クリアの場合も表示
            if(!first){
                builder.append(" OR Trim(tw.monitorid) = '' OR tw.monitorid IS NULL");
            }
            builder.append(")");
            sqlBuf.append(builder.toString());
        }
        if(fix){
            sqlBuf.append("))");
        }
        // The optional half-open rectangle follows as the query's only WHERE.
        if(keyDto.getAreaSearchChartXFrom() != -1 && keyDto.getAreaSearchChartYFrom() != -1) {
          sqlBuf.append("WHERE ")
            .append("tp.x>=").append(keyDto.getAreaSearchChartXFrom())
            .append(" AND ").append("tp.x<").append(keyDto.getAreaSearchChartXTo())
            .append(" AND ").append("tp.y>=").append(keyDto.getAreaSearchChartYFrom())
            .append(" AND ").append("tp.y<").append(keyDto.getAreaSearchChartYTo());
        }
        sqlBuf.append(" ORDER BY tp.x, tp.y");
        sql = sqlBuf.toString();
    }else if ("SQL_REFER_AREA_CHART_DATA_DAILY".equals(id)) {
        // Daily area variant: the same union of daily definition and regular schedule as
        // SQL_REFER_CHART_DATA_XY_DAILY, without comments.
        String agentName =
            ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
        int agentNo = baseUtils.referAgentNo(agentName);
        NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
        String effectDate = escapeLiteral(keyDto.getEffectDate());
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
                .append(" SELECT ")
                .append("     tp.id, ")
                .append("     tp.x,  ")
                .append("     tp.y,  ")
                .append("     tp.exist,    ")
                .append("     tp.previnfo, ")
                .append("     tp.aftinfo,  ")
                .append("     tm.networkattr as attribute,  ")
                .append("     tm.stime as stime,            ")
                .append("     tm.sysqpr as systemqualifier, ")
                .append("     tm.effectivenumber as effectivenumber, ")
                .append("     tm.klass as klass, ")
                .append("     tm.groupid as groupid, ")
                .append("     tm.effectdate as effectdate, ")
                .append("     tm.lastupdatedate as lastUpdDate, ")
                .append("     tm.lastupdatetime as lastUpdTime, ")
                .append("     tm.dailyDisplayFlag ")
                .append(" FROM ")
                .append(keyDto.getTableName())
                .append("     tp LEFT OUTER JOIN    ")
                .append("     ( ")
                .append(" SELECT NWN.networkId,  ")
                .append(" '1' AS dailyDisplayFlag,  ")
                .append(" DNN.dnwkattr AS networkAttr,  ")
                .append(" DNN.dnstime AS stime,  ")
                .append(" DNN.dnsysqpr AS sysqpr,  ")
                .append(" NWN.effectivenumber,   ")
                .append(" DNN.dnnetworkclass AS klass,  ")
                .append(" NWN.groupId,  ")
                .append(" NWN.effectdate,  ")
                .append(" DNN.lastupdatedate, ")
                .append(" DNN.lastupdatetime ")
                .append(" FROM tm_networkn").append(agentNo).append("  NWN ")
                .append(" JOIN tm_dnwknet").append(agentNo).append("  DNN ")
                .append("  ON NWN.networkId = DNN.dnnetworkid ")
                .append("  AND DNN.dnwkschdate =  '" + effectDate + "' , ")
                .append(" (SELECT networkid, ")
                .append(" MAX(effectdate) as eff1 ")
                .append(" FROM tm_networkn").append(agentNo).append("   ")
                .append(" WHERE effectdate <=  '" + effectDate + "'  ")
                .append(" GROUP BY networkid ) NWN2 ")
                .append(" WHERE NWN.networkid = NWN2.networkid ")
                .append(" AND NWN.effectdate = NWN2.eff1 ")
                // union
                .append(" UNION ")
                .append(" SELECT NWN.networkId,  ")
                .append(" '0' AS dailyDisplayFlag,  ")
                .append(" NWN.networkAttr,  ")
                .append(" NWN.stime,  ")
                .append(" NWN.sysQpr AS sysqpr,  ")
                .append(" NWN.effectivenumber,  ")
                .append(" NWN.klass,  ")
                .append(" NWN.groupId,  ")
                .append(" NWN.effectdate,  ")
                .append(" NWN.lastupdatedate, ")
                .append(" NWN.lastupdatetime ")
                .append(" FROM tm_networkn").append(agentNo).append("   NWN, ")
                .append(" (SELECT networkid, ")
                .append("         MAX(effectdate) as eff1 ")
                .append("    FROM tm_networkn").append(agentNo).append("   ")
                .append("   WHERE effectdate <=  '" + effectDate + "'  ")
                .append("   GROUP BY networkid ) NWN2 ")
                .append(" WHERE NWN.networkid = NWN2.networkid ")
                .append(" AND NWN.effectdate = NWN2.eff1 ")
                .append(" AND NWN.networkId IN  (select networkid ")
                .append("                   from (select networkid, ")
                .append("                                month01, ")
                .append("                                month02, ")
                .append("                                month03, ")
                .append("                                month04, ")
                .append("                                month05, ")
                .append("                                month06, ")
                .append("                                month07, ")
                .append("                                month08, ")
                .append("                                month09, ")
                .append("                                month10, ")
                .append("                                month11, ")
                .append("                                month12, ")
                .append("                                (12*(substr( '" + effectDate + "' ,1,4) :: integer-substr(startsch,1,4) :: integer)"
                      +"+(substr( '" + effectDate + "' ,5,2) :: integer-substr(startsch,5,2) :: integer))  AS mon ")
                .append("                           from tm_schdule").append(agentNo).append("   ")
                .append("                          where sequence=1) A ")
                .append("                      where (select case  when mon = 0 then get_byte(month01 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 1 then get_byte(month02 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 2 then get_byte(month03 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 3 then get_byte(month04 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 4 then get_byte(month05 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 5 then get_byte(month06 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 6 then get_byte(month07 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 7 then get_byte(month08 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 8 then get_byte(month09 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 9 then get_byte(month10 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 10 then get_byte(month11 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 11 then get_byte(month12 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          else 2  end)=1)  ORDER BY networkId ASC ")
                .append("                         ) tm ON tm.networkid = tp.id   ");
        // Same optional half-open rectangle as the other area queries.
        if(keyDto.getAreaSearchChartXFrom() != -1 && keyDto.getAreaSearchChartYFrom() != -1) {
          sqlBuf.append("WHERE ")
            .append("tp.x>=").append(keyDto.getAreaSearchChartXFrom())
            .append(" AND ").append("tp.x<").append(keyDto.getAreaSearchChartXTo())
            .append(" AND ").append("tp.y>=").append(keyDto.getAreaSearchChartYFrom())
            .append(" AND ").append("tp.y<").append(keyDto.getAreaSearchChartYTo());
        }
        sqlBuf.append(" ORDER BY tp.x, tp.y");
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_TD_AREA_STATUS".equals(id)) {
      // Every key field, including position, size, type and group, must match exactly.
      StringBuffer sqlBuf = new StringBuffer();
      sqlBuf.append(" SELECT ")
            .append("     * ")
            .append(" FROM ")
            .append("     td_tempareachartstatus ")
            .append(" WHERE ")
            .append("     agentname = :agentName ")
            .append(" AND monitorid = :monitorId ")
            .append(" AND opedate = :opeDate ")
            .append("AND x = :x ")
            .append(" AND y= :y ")
            .append(" AND size = :size ")
            .append(" AND type = :type ")
            .append(" AND groupid = :groupId ");
      sql = sqlBuf.toString();
    } else if ("SQL_REFER_DEFINE_AREA_SiZE".equals(id)){
        // The row tagged '1' carries SUM(filesize) over the whole table, and the other rows carry
        // their own sizes; UNION ALL keeps rows with equal sizes.
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" SELECT filesize, updatedatetime FROM ").append("(SELECT SUM(filesize) AS filesize, '1' AS updatedatetime FROM td_tempareachartstatus")
            .append(" UNION ALL ")
            .append(" SELECT filesize, updatedatetime AS updatedatetime FROM td_tempareachartstatus) AS tmp")
            .append(" ORDER BY updatedatetime");
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_DEFINE_AREA_TO_DELETE".equals(id)){
        StringBuffer sqlBuf = new StringBuffer();
        // The key's x, not the condition's mode, chooses between the two query shapes.
        NetworkDefineAreaChartStatusDto tempKey = (NetworkDefineAreaChartStatusDto)cond.getKeyDto();
        // Any x other than -1 returns the oldest rows, limited by the :deleteHistoryNum parameter.
        if(tempKey.getX() != -1){
          sqlBuf.append(" SELECT ")
                .append(" * ")
                .append(" FROM ")
                .append("     td_tempareachartstatus ")
                .append(" order by updatedatetime ")
                .append("limit :deleteHistoryNum");
          sql = sqlBuf.toString();
        }else{
          // x of -1 selects by agent, monitor and type, and by operation date only when that is
          // not blank, matching the key columns referDeleteHistory sets.
          sqlBuf.append(" SELECT ")
                .append(" * ")
                .append(" FROM ")
                .append("     td_tempareachartstatus ")
                .append(" WHERE ")
                .append(" agentname  = :agentName  ")
                .append(" AND monitorid = :monitorId ")
                .append(" AND type = :type ");
          if(tempKey.getOpeDate() != null && !"".equals(tempKey.getOpeDate().trim())){
            sqlBuf.append(" AND opedate = :opeDate");
          }
          sql = sqlBuf.toString();
        }
    } else if ("SQL_DELETE_DEFINE_AREA_HISTORY".equals(id)) {
        // Removes every history row up to and including the key's update stamp.
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" DELETE ")
              .append(" FROM ")
              .append(" td_tempareachartstatus ")
              .append(" WHERE ")
              .append(" updatedatetime <= :updateDateTime ");
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_TW_AREA_STATUS".equals(id)){
      // The watch status lookup binds all nine key fields.
      StringBuffer sqlBuf = new StringBuffer();
      sqlBuf.append(" SELECT ")
            .append("     * ")
            .append(" FROM ")
            .append("     tw_tempareachartstatus ")
            .append(" WHERE ")
            .append("     watchindex = :watchIndex ")
            .append(" AND userid = :userId ")
            .append(" AND scheduledate = :scheduleDate ")
            .append(" AND dispstatus = :dispStatus")
            .append(" AND networkstatus = :networkStatus ")
            .append(" AND x = :x ")
            .append(" AND y= :y ")
            .append(" AND size = :size  ")
            .append(" AND groupid = :groupId  ");
      sql = sqlBuf.toString();
    } else if ("SQL_REFER_WATCH_AREA_SiZE".equals(id)){
        StringBuffer sqlBuf = new StringBuffer();
        // Same total-plus-rows shape as the definition size query, on the watch table.
        sqlBuf.append(" SELECT filesize, updatedatetime FROM ")
              .append("(SELECT SUM(filesize) AS filesize, '1' updatedatetime FROM tw_tempareachartstatus")
              .append(" UNION ALL ")
              .append(" SELECT filesize, updatedatetime AS updatedatetime FROM tw_tempareachartstatus) AS tmp")
              .append(" ORDER BY updatedatetime");
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_WATCH_AREA_TO_DELETE".equals(id)){
        StringBuffer sqlBuf = new StringBuffer();
        // The watch variant has a single shape: oldest rows first, limited by :deleteHistoryNum.
        sqlBuf.append(" SELECT ")
              .append(" * ")
              .append(" FROM ")
              .append("     tw_tempareachartstatus ")
              .append(" order by updatedatetime ")
              .append("limit :deleteHistoryNum");
        sql = sqlBuf.toString();
    } else if ("SQL_DELETE_WATCH_AREA_HISTORY".equals(id)) {
        StringBuffer sqlBuf = new StringBuffer();
        // Removes watch history rows at or before the key's update stamp.
        sqlBuf.append(" DELETE ")
              .append(" FROM ")
              .append(" tw_tempareachartstatus ")
              .append(" WHERE ")
              .append(" updatedatetime <= :updateDateTime ");
        sql = sqlBuf.toString();
    }
        return sql;
    }

	/**
	 * This overload has no IDs of its own and returns "" for every input.
	 */
	protected String toSQL(String sqlid, String mode, AbstractDto value,
			AbstractDto key) {
		return "";
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key){
		// Maps the regist, update and delete IDs to the base builders. Chart data uses
		// createRegistSQL and createDeleteSQL, status and area rows use
		// createRegistSQLWhileNotExist and createUpdateSQL, and the _BY_NOT_2 IDs use
		// createUpdateSQLByNOT2. Three IDs get hand-written SQL, and an unknown ID gives "".
		if ("SQL_REGIST_CHART_DATA".equals(sqlId)){
			return super.createRegistSQL(value);
			
		}else if ("SQL_DELETE_CHART_DATA".equals(sqlId)){
			return super.createDeleteSQL(value);
		
		}else if("SQL_REGIST_TD_TEMP_STATUS".equals(sqlId)){
			// All status inserts here share one builder; the PK lists set by the calling methods
			// are what set them apart.
			return super.createRegistSQLWhileNotExist(value);
		}else if("SQL_UPDATE_TD_TEMP_STATUS".equals(sqlId)){
			return super.createUpdateSQL(value, key);

		}else if("SQL_REGIST_DAILY_TEMP_STATUS".equals(sqlId)){
			return super.createRegistSQLWhileNotExist(value);
		}else if("SQL_UPDATE_DAILY_TEMP_STATUS".equals(sqlId)){
			return super.createUpdateSQL(value, key);

		}else if("SQL_REGIST_TW_TEMP_STATUS".equals(sqlId)){
			return super.createRegistSQLWhileNotExist(value);
		}else if("SQL_UPDATE_TW_TEMP_STATUS".equals(sqlId)){
			return super.createUpdateSQL(value, key);


		}else if("SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2".equals(sqlId)){
			// Every _BY_NOT_2 ID, plain or area, uses the same builder.
			return super.createUpdateSQLByNOT2(value, key);
		}else if("SQL_UPDATE_TD_TEMP_STATUS_BY_NOT_2".equals(sqlId)){
			return super.createUpdateSQLByNOT2(value, key);
		}else if("SQL_UPDATE_DAILY_TEMP_STATUS_BY_NOT_2".equals(sqlId)){
			return super.createUpdateSQLByNOT2(value, key);
			
		}else if("SQL_UPDATE_TD_AREA_STATUS_BY_NOT_2".equals(sqlId)){
			return super.createUpdateSQLByNOT2(value, key);
		}else if("SQL_UPDATE_TW_AREA_STATUS_BY_NOT_2".equals(sqlId)){
			return super.createUpdateSQLByNOT2(value, key);
			
		}else if("SQL_REGIST_TD_AREA_STATUS".equals(sqlId)){
			return super.createRegistSQLWhileNotExist(value);
		}else if("SQL_UPDATE_TD_AREA_STATUS".equals(sqlId)){
			return super.createUpdateSQL(value, key);
	
		}else if("SQL_REGIST_TW_AREA_STATUS".equals(sqlId)){
			return super.createRegistSQLWhileNotExist(value);
		}else if("SQL_UPDATE_TW_AREA_STATUS".equals(sqlId)){
			return super.createUpdateSQL(value, key);
		}else if("SQL_UPD_DAILY_BY_NETSCH".equals(sqlId)){
			// Moves daily status rows from the key's status to the value's status and stamps
			// updatedatetime. Key fields are bound with a Key suffix, such as :agentNameKey.
			StringBuffer sqlBuf = new StringBuffer();
			
			sqlBuf.append("UPDATE ");
			sqlBuf.append(" td_tempstatusdaily ");
			sqlBuf.append("SET status = :status, ");
			sqlBuf.append(" updatedatetime = :updateDateTime ");
			sqlBuf.append(" WHERE agentname = :agentNameKey ");
			sqlBuf.append(" AND monitorid = :monitorIdKey ");
			sqlBuf.append(" AND status = :statusKey ");
			// Only the empty string leaves the date out: a null opeDate is not equal to "" either,
			// so it also adds the opedate term.
			if (!"".equals(((DailyNetworkScheduleChartStatusDto)key).getOpeDate())){
				// restrict to the operation date only when one is given
				sqlBuf.append(" AND opedate = :opeDateKey ");
			}
			return sqlBuf.toString();
		}else if("SQL_UPDATE_TD_AREA_STATUS_BY_DEL".equals(sqlId)){
			StringBuffer sqlBuf = new StringBuffer();
			
			// Sets only status on area rows at or before the key's update stamp, bound as
			// :updateDateTimeKey.
			sqlBuf.append("UPDATE ");
			sqlBuf.append(" td_tempareachartstatus ");
			sqlBuf.append("SET status = :status ");
			sqlBuf.append(" WHERE updatedatetime <= :updateDateTimeKey ");
			return sqlBuf.toString();
		}else if("SQL_UPDATE_TW_AREA_STATUS_BY_DEL".equals(sqlId)){
			StringBuffer sqlBuf = new StringBuffer();
			
			sqlBuf.append("UPDATE ");
			sqlBuf.append(" tw_tempareachartstatus ");
			sqlBuf.append("SET status = :status ");
			sqlBuf.append(" WHERE updatedatetime <= :updateDateTimeKey ");
			return sqlBuf.toString();
		}
		return "";
	}

	public List<AbstractDto> referAreaChartData(UserInfo userInfo, Condition condition)
			throws ServiceException {
		// Stays null when getIsDefineWatch is not 0, 1 or 2, since no query runs then.
		List<AbstractDto> chartDataList = null;
		this.setUserInfo(userInfo);
		
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();	
		columnNameList.add("id");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("exist");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		columnNameList.add("attribute");
		columnNameList.add("groupid");
		columnNameList.add("stime");
		columnNameList.add("systemqualifier");
		NetworkChartDataDto keyDto = (NetworkChartDataDto)condition.getKeyDto();
		// The watch, definition and daily column sets differ; the daily set adds effectDate and
		// dailyDisplayFlag to the definition columns.
		if(keyDto.getIsDefineWatch() == 1){
			columnNameList.add("status");
			columnNameList.add("type");
			columnNameList.add("waitattr");
			columnNameList.add("timeattr");
			columnNameList.add("agentName");
			columnNameList.add("monitorId");
			columnNameList.add("executeid");
		}else if(keyDto.getIsDefineWatch() == 0){
			columnNameList.add("effectivenumber");
			columnNameList.add("klass");
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
		}else if(keyDto.getIsDefineWatch() == 2){
			columnNameList.add("effectDate");
			columnNameList.add("dailyDisplayFlag");
			columnNameList.add("effectivenumber");
			columnNameList.add("klass");
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
		}
	
		try {
			if(keyDto.getIsDefineWatch() == 1){
				chartDataList = super.refer(null, "SQL_REFER_AREA_CHART_DATA_WATCH",condition).getPageList();
			}else if(keyDto.getIsDefineWatch() == 0){
				chartDataList = super.refer(null, "SQL_REFER_AREA_CHART_DATA_DEFINE",condition).getPageList();
			}else if(keyDto.getIsDefineWatch() == 2){
				chartDataList = super.refer(null, "SQL_REFER_AREA_CHART_DATA_DAILY",condition).getPageList();
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L,2L,param,0L,e);
		}
		// Returns the rows as given by the base refer, with no comment lookup, unlike
		// referChartDataByXY.
		return chartDataList;
		
	}
	
	public int resetDailyChartStatusByNetSch(DailyNetworkScheduleChartStatusDto valueDto, DailyNetworkScheduleChartStatusDto keyDto)
			throws ServiceException {
		
		// Resets daily status rows for one agent and monitor from the key's status to the value's,
		// stamping updateDateTime. The key's operation date limits the rows unless it is the empty
		// string. Unlike the other public methods, it does not call setUserInfo first.
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();	
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("status");
		
		// cnt is the count returned by updateByNot2 and goes back to the caller unchanged.
		int cnt = 0;
		try {
			cnt = super.updateByNot2("SQL_UPD_DAILY_BY_NETSCH", valueDto, keyDto);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L,2L,param,0L,e);
		}
		return cnt;
	}

}
