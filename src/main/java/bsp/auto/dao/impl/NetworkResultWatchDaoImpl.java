/*
 * Builds SQL for the network result watch screens over tw_netinfo and runs it for a paged result
 * list, a chart list of network-to-predecessor pairs and a single network's detail with its
 * predecessor and successor networks. It also archives or deletes network info through the JNI
 * server API and lists system qualifiers. Each public query method calls setUserInfo first,
 * because checkWatNSecondResource and the authority filters read the current user from the base
 * class. getWatchConSQL adds the monitor-condition clauses to every list and chart query and
 * rewrites the key DTO's business status list in place. referNetInfo saves the wildcard-bearing
 * key values before building SQL and restores them afterwards.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.NetworkResultWatchDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;

/**
 * The toSQL overloads act as SQL builders that the base class's refer path and executeReferAll
 * consume; generateUpdParam and the three-argument toSQL produce nothing, so this DAO only reads
 * through the base-class hooks and changes data only through the JNI API.
 */
public class NetworkResultWatchDaoImpl extends AbstractDao implements NetworkResultWatchDao {

	/** 実行属性 **/
	private static final String[] ARRAY_ATTR = {
			FacesUtils.getMessageResource("dataWait"), FacesUtils.getMessageResource("hold"),
			FacesUtils.getMessageResource("parallelOrchis"), FacesUtils.getMessageResource("attributeNone"),
			FacesUtils.getMessageResource("waitFollowStart"), FacesUtils.getMessageResource("timeWait") };
	/** ステータス **/
	private static final String[] ARRAY_LIST = {
			FacesUtils.getMessageResource("schedule"), FacesUtils.getMessageResource("normalEnd"),
			FacesUtils.getMessageResource("queueCancel"), FacesUtils.getMessageResource("queuing"),
			FacesUtils.getMessageResource("executing"), FacesUtils.getMessageResource("freeOn"),
			FacesUtils.getMessageResource("abend") };
	/**
	 * toSQL(String, Condition) branches on these three ids: the paged list, the detail row set
	 * with predecessor and successor joins, and the chart pairs.
	 */
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";
	private static final String SQL_REFER_DTO = "SQL_REFER_DTO";
	private static final String SQL_REFER_CHARTLIST = "SQL_REFER_CHARTLIST";

	/**
	 * Used only to open the JDBC connection handed to the JNI layer for archive and delete; plain
	 * queries go through the base class's template.
	 */
	private DataSource mcsDataSource;

	/**
	 * Each entry is "resource prefix,operation,field". checkWatNSecondResource splits on the
	 * comma, matches user resource keys against the first part, and takes the segment after its
	 * last dot (agent, net, eid, grp, sysq) as the resource type that filterSQL turns into a
	 * column.
	 */
	private static final String[] selectSecondAuthority = { "auto.watch.network.agent,SELECT,agentName",
			"auto.watch.network.net,SELECT,networkId", "auto.watch.network.eid,SELECT,executeId",
			"auto.watch.network.grp,SELECT,netgrpid", "auto.watch.network.sysq,SELECT,systemQualifier"
	};

	/**
	 * Passed to filterResultListEx in netGrpMenuSecondCheck to apply the group-level second
	 * authority to group rows.
	 */
	private static final String[] selectGrpSecondAuthority = { "auto.watch.network.grp,SELECT,netwkGrpId" };

	/**
	 * Applied before the group rule in netGrpMenuSecondCheck, so agent authority is checked first.
	 */
	private static final String[] selectAgentSecondAuthority = { "auto.watch.network.agent,SELECT,agentName" };

	/**
	 * Applied to the combined qualifier list at the end of referSysQprList.
	 */
	private static final String[] NETWORKWATCHSYSQ_SELECT = { "auto.watch.network.sysq,SELECT,sysQPr" };

	/** システム修飾子名リスト（tm_sysgqpr） **/
	private static final String SQL_REFER_LIST_SYSQPR = "SQL_REFER_LIST_SYSQPR";
	/** システム修飾子名リスト（tm_sysgqpr以外） **/
	private static final String SQL_REFER_LIST_SYSQPR1 = "SQL_REFER_LIST_SYSQPR1";

	/**
	 * 非待ち合わせ属性
	 * @param attributeBytes 実行属性
	 * @param waitAttrBytes 待ち合わせ属性
	 * @return 非待ち合わせ属性
	 */
	protected byte[] getNoWaitAttr(byte[] attributeBytes, byte[] waitAttrBytes) {
		// A missing wait-attribute array counts as all bits clear, so the result is then zero
		// whatever attr holds.
		int waitAttr = 0;
		if (waitAttrBytes != null) {
			// Only the first byte is read: it is rendered as an 8-character binary string and
			// parsed in base 2, giving a value from 0 to 255.
			waitAttr = Integer.parseInt(StringUtils.byteToString(waitAttrBytes[0], 8), 2);
		}
		int attr = 0;
		if (attributeBytes != null) {
			attr = Integer.parseInt(StringUtils.byteToString(attributeBytes[0], 8), 2);
		}
		// Keeps the bits set in the wait attribute but not in the execute attribute; for example
		// waitAttr 160 (10100000) and attr 128 (10000000) give 32 (00100000).
		int nowaitAttr = waitAttr & ~attr;
		byte[] nowaitAttrB = new byte[1];
		// Integer.toBinaryString drops leading zeros, so 32 reaches StringUtils.stringToByte as
		// "100000" and 0 as "0".
		nowaitAttrB[0] = StringUtils.stringToByte(Integer.toBinaryString(nowaitAttr));
		return nowaitAttrB;
	}

	/**
	 * 監視条件SQL生成
	 * @param cond SearchCondition
	 * @param tbName String
	 * @return String
	 */
	protected String getWatchConSQL(Condition cond, String tbName) {
		// Every clause this method emits starts with "AND " and the cycle and status clauses are
		// always added, so the returned string is never empty and its first clause always begins
		// with "AND "; callers rely on that when they strip three characters to follow a bare
		// WHERE.
		String resultSQL = "";
		StringBuffer conSQL = new StringBuffer();
		NetworkResultDto dto = (NetworkResultDto) cond.getKeyDto();
		WatchConditionDto watchConditionDto = dto.getWatchConditionDto();
		// Agent names are trimmed and single quotes are doubled before quoting; agents "A1 " and
		// "O'B" give IN ('A1','O''B').
		if (null != watchConditionDto.getAgentList() && watchConditionDto.getAgentList().size() > 0) {
			StringBuffer agentB = new StringBuffer();
			agentB.append("(");
			for (int i = 0; i < watchConditionDto.getAgentList().size(); i++) {
				agentB.append("'").append(watchConditionDto.getAgentList().get(i).getAgentName().trim().replace("'", "''")).append("',");
			}
			// Drops the trailing comma left by the loop before the list is closed.
			agentB.delete(agentB.length() - 1, agentB.length());
			agentB.append(")");
			conSQL.append("AND ").append(tbName).append(".agentname IN ").append(agentB.toString());
		}
		if (null != watchConditionDto.getMonitorList() && watchConditionDto.getMonitorList().size() > 0) {
			ArrayList<WatchMonitorDto> wMDto = watchConditionDto.getMonitorList();
			// A lone "*" entry means any monitor and becomes LIKE '%%', which matches every
			// non-null monitorid without going through createWhere.
			if (wMDto.size() == 1 && "*".equals(wMDto.get(0).getMonitorId())) {
				conSQL.append("AND ").append(tbName).append(".monitorid LIKE '%%'");
			} else {
				conSQL.append("AND (");
				// Each monitor id becomes a VariableSearchNode with parameter base name "monitor",
				// and createWhere renders them together inside the "AND (" group opened above.
				SearchConditionList nodeList = new SearchConditionList(1, 2);

				for (int i = 0; i < watchConditionDto.getMonitorList().size(); i++) {

					String monitor = watchConditionDto.getMonitorList().get(i).getMonitorId().trim();
					String[] args = {
							tbName + ".monitorid", "monitor", monitor
					};
					nodeList.add(new VariableSearchNode(args, true));
				}
				conSQL.append(SearchUtils.createWhere(null, nodeList));
				// Trim(monitorid) = '' OR monitorid IS NULL 조건 추가 (해당 조건에 일치하는 레코드도 표시)
				conSQL.append("Trim(")
					  .append(tbName)
					  .append(".monitorid) = '' OR ")
					  .append(tbName)
					  .append(".monitorid IS NULL ")
					  .append(") ");
			}
		}
		// Network ids follow the same node pattern as monitors, with base name "networkID"; the
		// group is closed by the ") " appended after createWhere.
		if (null != watchConditionDto.getNetwortList() && watchConditionDto.getNetwortList().size() > 0) {

			conSQL.append("AND (");
			SearchConditionList nodeList = new SearchConditionList(1, 0);

			for (int i = 0; i < watchConditionDto.getNetwortList().size(); i++) {

				String networkID = watchConditionDto.getNetwortList().get(i).getNetworkId().trim();
				String[] args = {
						tbName + ".networkid", "networkID", networkID
				};
				nodeList.add(new VariableSearchNode(args, true));
			}
			conSQL.append(SearchUtils.createWhere(null, nodeList));
			conSQL.append(") ");

		}

		// The cycle list is seeded with a blank value, so rows with a blank processcycle always
		// match; cycles "D" and "W" give IN (' ','D','W'), and no cycles give IN (' ').
		StringBuffer cycleB = new StringBuffer();
		cycleB.append("(' ',");
		if (null != watchConditionDto.getCycleList() && watchConditionDto.getCycleList().size() > 0) {
			for (int i = 0; i < watchConditionDto.getCycleList().size(); i++) {
				cycleB.append("'").append(watchConditionDto.getCycleList().get(i).trim().replace("'", "''")).append("',");
			}
		}
		// Removes the comma after the last element, which exists in both the empty and non-empty
		// cases because of the seed.
		cycleB.delete(cycleB.length() - 1, cycleB.length());
		cycleB.append(")");
		conSQL.append("AND ").append(tbName).append(".processcycle IN ").append(cycleB.toString());

		// Execute ids use the same trim, quote-doubling and comma-trimming steps as agents.
		if (null != watchConditionDto.getExecAreaList() && watchConditionDto.getExecAreaList().size() > 0) {
			StringBuffer execAreaB = new StringBuffer();
			execAreaB.append("(");
			for (int i = 0; i < watchConditionDto.getExecAreaList().size(); i++) {
				execAreaB.append("'").append(watchConditionDto.getExecAreaList().get(i).trim().replace("'", "''")).append("',");
			}
			execAreaB.delete(execAreaB.length() - 1, execAreaB.length());
			execAreaB.append(")");
			conSQL.append("AND ").append(tbName).append(".executeid IN ").append(execAreaB.toString());
		}
		// Each selected display label is compared with the localized ARRAY_ATTR texts: index 0, 1,
		// 2 and 4 test attribute bits 7, 6, 5 and 4; index 3 requires all eight bits clear plus
		// stime '0000'; index 5 requires stime to be neither blank nor '0000'. Each piece ends
		// with "OR " so the pieces chain.
		if (null != watchConditionDto.getDispAttrList() && watchConditionDto.getDispAttrList().size() > 0) {
			StringBuffer attrB = new StringBuffer();
			ArrayList<String> arrayAttr = watchConditionDto.getDispAttrList();
			for (int i = 0; i < arrayAttr.size(); i++) {
				// Labels that match no ARRAY_ATTR entry add nothing here, but the fixed bit tests
				// below are still appended.
				if (ARRAY_ATTR[0].equals(arrayAttr.get(i))) {
					attrB.append("GET_BIT(")
						 .append(tbName).append(".attribute, 7) = 1 OR ");
				}
				if (ARRAY_ATTR[1].equals(arrayAttr.get(i))) {
					attrB.append("GET_BIT(")
						 .append(tbName).append(".attribute, 6) = 1 OR ");
				}
				if (ARRAY_ATTR[2].equals(arrayAttr.get(i))) {
					attrB.append("GET_BIT(")
						 .append(tbName).append(".attribute, 5) = 1 OR ");
				}
				if (ARRAY_ATTR[3].equals(arrayAttr.get(i))) {
					// The "no attribute" choice is the conjunction of GET_BIT(...) = 0 for bits 7
					// down to 1, then bit 0 and stime '0000', wrapped in its own parentheses.
					attrB.append("(");
					for (int j = 7; j > 0; j--) {
						attrB.append("GET_BIT(")
							 .append(tbName).append(".attribute, ").append(j).append(") = 0 AND ");
					}
					attrB.append("GET_BIT(")
						 .append(tbName).append(".attribute, 0) = 0 ").append(" AND ")
						 .append(tbName)
						 .append(".stime = '0000'")
						 .append(") OR ");
				}
				if (ARRAY_ATTR[4].equals(arrayAttr.get(i))) {
					attrB.append("GET_BIT(")
						 .append(tbName).append(".attribute, 4) = 1 OR ");
				}
				if (ARRAY_ATTR[5].equals(arrayAttr.get(i))) {
					attrB.append("(").append(tbName).append(".stime <> ''")
						 .append(" AND ").append(tbName)
						 .append(".stime <> '0000'")
						 .append(") OR ");
				}
			}
			// Bits 3, 2 and 1 are always ORed in whenever any display attribute is selected, so
			// rows with any of those bits set pass whatever the selection.
			attrB.append("GET_BIT(")
				 .append(tbName).append(".attribute, 3) = 1 OR ")
				 .append("GET_BIT(")
				 .append(tbName).append(".attribute, 2) = 1 OR ")
				 .append("GET_BIT(")
				 .append(tbName).append(".attribute, 1) = 1 OR ");
			StringBuffer sb = new StringBuffer();
			// Cuts the final "OR " (three characters) and wraps the disjunction; this clause
			// starts with " AND (" rather than "AND ", but it always follows the cycle clause, so
			// it is never the first clause.
			sb.append(" AND (").append(attrB.substring(0, attrB.length() - 3)).append(")");
			conSQL.append(sb.toString());
		}
		// Class values use the same quoted IN-list pattern as agents.
		if (null != watchConditionDto.getKlassList() && watchConditionDto.getKlassList().size() > 0) {
			StringBuffer klassB = new StringBuffer();
			klassB.append("(");
			for (int i = 0; i < watchConditionDto.getKlassList().size(); i++) {
				klassB.append("'").append(watchConditionDto.getKlassList().get(i).trim().replace("'", "''")).append("',");
			}
			klassB.delete(klassB.length() - 1, klassB.length());
			klassB.append(")");
			conSQL.append("AND ").append(tbName).append(".klass IN ").append(klassB.toString());
		}
		// Statuses R, N, F and G are always included; with nothing selected the clause is IN
		// ('R','N','F','G').
		StringBuffer statusB = new StringBuffer();
		statusB.append("('R','N','F','G',");
		if (null != watchConditionDto.getBusinessStatusList() && watchConditionDto.getBusinessStatusList().size() > 0) {
			ArrayList<String> arrayStatus = watchConditionDto.getBusinessStatusList();
			for (int i = 0; i < arrayStatus.size(); i++) {
				String status = arrayStatus.get(i);
				// Localized labels are mapped to codes (schedule S, normalEnd E, queueCancel C,
				// queuing Q, executing X, freeOn A, abend T) and written back into the DTO's own
				// list, so a later call sees codes, which match no label and pass through
				// unchanged.
				if (ARRAY_LIST[0].equals(status)) {
					arrayStatus.set(i, "S");
				}
				if (ARRAY_LIST[1].equals(status)) {
					arrayStatus.set(i, "E");
				}
				if (ARRAY_LIST[2].equals(status)) {
					arrayStatus.set(i, "C");
				}
				if (ARRAY_LIST[3].equals(status)) {
					arrayStatus.set(i, "Q");
				}
				if (ARRAY_LIST[4].equals(status)) {
					arrayStatus.set(i, "X");
				}
				if (ARRAY_LIST[5].equals(status)) {
					arrayStatus.set(i, "A");
				}
				if (ARRAY_LIST[6].equals(status)) {
					arrayStatus.set(i, "T");
				}
			}
			// Entries that matched no label are quoted as they stand; selecting "executing" gives
			// IN ('R','N','F','G','X').
			for (int i = 0; i < arrayStatus.size(); i++) {
				statusB.append("'").append(arrayStatus.get(i).trim().replace("'", "''")).append("',");
			}
		}
		statusB.delete(statusB.length() - 1, statusB.length());
		statusB.append(")");
		conSQL.append("AND ").append(tbName).append(".networkstatus IN ").append(statusB.toString());
		resultSQL = conSQL.toString();
		return resultSQL;
	}

	/**
	 * Produces extra conditions for the predecessor and successor subqueries of SQL_REFER_DTO,
	 * using tblName1 as the column qualifier; the output starts with " AND" or "AND ", so it can
	 * follow the subquery's own WHERE directly.
	 */
	protected String setSearchConditionSQL(String tblName1, String tblName2, String netItem, Condition cond) {

		String out = "";

		// 全項目nullかどうか判定用
		boolean isCond = false;

		StringBuffer sqlBuf = new StringBuffer();

		// This path reads getNetworkIdCond and getAgentNameCond, whereas the list path reads
		// getNetworkId and getAgentName.
		NetworkResultDto dto = (NetworkResultDto) cond.getKeyDto();
		String networkId = dto.getNetworkIdCond();
		String networkName = dto.getNetworkName();
		String klass = dto.getKlass();
		String startTime = dto.getStartTime();
		String endTime = dto.getEndTime();
		String holdCode = dto.getHoldCode();
		String systemQualifier = dto.getSystemQualifier();
		String priority = dto.getPriority();

		String netgrpId = dto.getNetgrpid();
		String dateFrom = dto.getDateFrom();
		String dateTo = dto.getDateTo();
		Boolean isGrpId = dto.isGrpId();

		String agentName = dto.getAgentNameCond();

		String screenKbn = dto.getScreenKbn();
		String scheduleDay = dto.getScheduleDay(); // メインテーブルのscheduledayが空白かどうかの判定項目

		// isCond only gates the schedule-day conditions below; the group check and the monitor
		// conditions do not depend on it.
		if (isNotNull(networkId)
			|| isNotNull(networkName)
			|| isNotNull(klass)
			|| isNotNull(startTime)
			|| isNotNull(endTime)
			|| isNotNull(holdCode)
			|| isNotNull(systemQualifier)
			|| isNotNull(priority)
			|| isNotNull(netgrpId)
			|| isNotNull(dateFrom)
			|| isNotNull(dateTo)
			|| isNotNull(agentName)) {
			isCond = true;
		}

		// A true group flag restricts the subquery to networks without a group id (null or empty).
		if (isGrpId) {
			sqlBuf.append(" AND (").append(tblName1).append(".netgrpid is null OR ").append(tblName1).append(".netgrpid = '')");
		}

		if (isCond) {
			// Screen kind "0" filters by a dateFrom..dateTo range; any other kind compares only
			// with dateFrom, for equality.
			if ("0".equals(screenKbn)) {
				if (isNotNull(dateFrom)) {
					sqlBuf.append(" AND ").append(tblName1).append(".scheduleDay >= :dateFrom ");
				}
				if (isNotNull(dateTo)) {
					sqlBuf.append(" AND ").append(tblName1).append(".scheduleDay <= :dateTo ");
				}
			} else {
				if (isNotNull(dateFrom)) {
					sqlBuf.append(" AND ").append(tblName1).append(".scheduleDay = :dateFrom ");
				}
			}
		}

		// The monitor conditions are added unless scheduleDay is exactly ""; a null scheduleDay
		// also passes this test.
		if (!"".equals(scheduleDay)) {
			String watchCon = getWatchConSQL(cond, tblName1);
			if (watchCon.length() > 0) {
				sqlBuf.append(watchCon);
			}
		}

		out = sqlBuf.toString();

		return out;
	}

	/**
	 * SQL生成
	 * @param sqlid SQL-ID
	 * @param cond SearchCondition
	 * @return String
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {

		String out = "";

		// 全項目nullかどうか判定用
		boolean isCond = false;

		// Paged list query: the selected columns, an optional simulation join, the key conditions,
		// the monitor conditions and then ORDER BY; referNetInfo later inserts authority filters
		// before ORDER and appends offset/limit.
		if (SQL_REFER_LIST.equals(sqlid)) {

			/*
			 * ネットワークリザルト一覧
			 */
			NetworkResultDto dto = (NetworkResultDto) cond.getKeyDto();
			String networkId = dto.getNetworkId();
			String networkName = dto.getNetworkName();

			String klass = dto.getKlass();
			String startTime = dto.getStartTime();
			String endTime = dto.getEndTime();
			String holdCode = dto.getHoldCode();
			String systemQualifier = dto.getSystemQualifier();

			String priority = dto.getPriority();

			String netgrpId = dto.getNetgrpid();
			String dateFrom = dto.getDateFrom();
			String dateTo = dto.getDateTo();

			Boolean isGrpId = dto.isGrpId();
			String agentName = dto.getAgentName();
			String networkStatus = dto.getNetworkStatus();

			String netgrpIdByLink = dto.getGroupIdByLink();

			String maxExecTime = String.valueOf(dto.getMaxExecTime());
			String responseToMaxTime = dto.getResponseToMaxTime();
			String jobexecuserid = dto.getJobExecUserId();
			int dateSearchFlg = dto.getDataSearchFlg();

			// If every key field is null or empty, isCond stays false and only the group flag and
			// the monitor conditions can restrict the rows.
			if (isNotNull(networkId)
				|| isNotNull(networkName)
				|| isNotNull(klass)
				|| isNotNull(startTime)
				|| isNotNull(endTime)
				|| isNotNull(holdCode)
				|| isNotNull(systemQualifier)
				|| isNotNull(priority)
				|| isNotNull(netgrpId)
				|| isNotNull(dateFrom)
				|| isNotNull(dateTo)
				|| isNotNull(netgrpIdByLink)
				|| isNotNull(maxExecTime)
				|| isNotNull(responseToMaxTime)
				|| isNotNull(jobexecuserid)
				|| isNotNull(agentName)
				|| isNotNull(networkStatus)) {
				isCond = true;
			}

			StringBuffer sqlBuf = new StringBuffer();

			sqlBuf.append("SELECT ");
			// The window count repeats the total number of matching rows on each row, before the
			// offset/limit added later, so referNetInfo reads the grand total from the first row
			// of a page.
			sqlBuf.append("COUNT(*) OVER() AS totalrecord, ");
			sqlBuf.append("N.agentname,N.monitorid,N.networkid,N.scheduleday,");
			sqlBuf.append("N.totaljobcount,N.prenetwkcount,N.effectivedate,N.joblibrary,");
			sqlBuf.append("N.bloodid,N.klass,N.holdcode,N.priority,N.duplicatekey,");
			sqlBuf.append("N.estimatenp,N.userfield,N.systemqualifier,N.shiftcode,");
			sqlBuf.append("N.attribute,N.waitattr,N.timeattr,");
			sqlBuf.append("N.networkstatus,N.processpattern,N.processcycle,");
			sqlBuf.append("N.standarddate,N.holidayid,N.scheduleweek,N.executeid,");
			sqlBuf.append("N.enddelayflg,N.enddelyatime,N.intervalstarttime,");
			sqlBuf.append("N.starttime,N.stime,N.preparetime,");
			sqlBuf.append("N.executetime,N.resultsdate,N.resultstime,");
			sqlBuf.append("N.resultedate,N.resultetime,N.networkname,N.netgrpid,");
			sqlBuf.append("N.maxExecTime,N.responseToMaxTime,N.jobexecuserid,");

			// With dateSearchFlg 0 the estimate columns come from tw_netinfo; any other value
			// takes them from the joined tw_simulateresult row.
			if (dateSearchFlg == 0) {
				sqlBuf.append("N.estimatesdate,N.estimatestime,N.estimateedate,N.estimateetime ");
			} else {
				sqlBuf.append("S.estimatesdate,S.estimatestime,S.estimateedate,S.estimateetime ");
			}
			sqlBuf.append(" FROM tw_netinfo N ");
			// The inner join keeps only networks that have a simulation row with the same network
			// id, schedule day and agent.
			if (dateSearchFlg != 0) {
				sqlBuf.append(" INNER JOIN tw_simulateresult S ON");
				sqlBuf.append(" N.networkid = S.networkid");
				sqlBuf.append(" AND N.scheduleDay = S.scheduleDay");
				sqlBuf.append(" AND N.agentName = S.agentName ");
			}

			SearchConditionList nodeList = new SearchConditionList(0, 0);

			// Collects the parameter names whose values may hold wildcards; only these are handed
			// to SearchUtils.replaceWildcard.
			ArrayList<String> keyNameList = new ArrayList<>();

			if (isGrpId) {
				nodeList.add(new FixedSearchNode("(N.netgrpid is null OR N.netgrpid = '') "));
			}

			if (isCond) {

				// A value that is a single "*" adds no condition, so it matches every network id.
				if (isNotNull(networkId) && SearchUtils.isNotSingleAster(networkId)) {
					String[] args = {
							"N.networkId", "networkId", networkId
					};
					nodeList.add(new VariableSearchNode(args));
					keyNameList.add("networkId");
				}
				if (isNotNull(networkName) && SearchUtils.isNotSingleAster(networkName)) {
					String[] args = {
							"N.networkName", "networkName", networkName
					};
					nodeList.add(new VariableSearchNode(args));
					keyNameList.add("networkName");
				}
				// Class, hold code and priority go through VariableSearchNode but are not added to
				// keyNameList, so their values get no wildcard replacement.
				if (isNotNull(klass)) {
					String[] args = {
							"N.klass", "klass", klass
					};
					nodeList.add(new VariableSearchNode(args));
				}
				if (isNotNull(startTime)) {
					// Start and end times are bound as the named parameters :startTime and
					// :endTime and compared with stime.
					nodeList.add(new FixedSearchNode("N.stime >= :startTime "));
				}
				if (isNotNull(endTime)) {
					nodeList.add(new FixedSearchNode("N.stime <= :endTime "));
				}
				if (isNotNull(holdCode)) {
					String[] args = {
							"N.holdCode", "holdCode", holdCode
					};
					nodeList.add(new VariableSearchNode(args));
				}
				if (isNotNull(systemQualifier) && SearchUtils.isNotSingleAster(systemQualifier)) {
					String[] args = {
							"N.systemQualifier", "systemQualifier", systemQualifier
					};
					nodeList.add(new VariableSearchNode(args));
					keyNameList.add("systemQualifier");

					// 「￥￥」を含みワイルドカードではない場合、エスケープを解除する
					if (!SearchUtils.isLike(systemQualifier)
							&& systemQualifier.indexOf("\\\\") != -1) {
						// In Java source the regex "\\\\\\\\" matches two backslashes and the
						// replacement "\\\\" writes one, so a\\b becomes a\b; the DTO is updated
						// so the bound value carries the single backslash.
						systemQualifier = systemQualifier.replaceAll("\\\\\\\\", "\\\\");
						dto.setSystemQualifier(systemQualifier);
					}

				}
				if (isNotNull(priority)) {
					String[] args = {
							"N.priority", "priority", priority
					};
					nodeList.add(new VariableSearchNode(args));
				}
				if (isNotNull(netgrpId) && SearchUtils.isNotSingleAster(netgrpId)) {
					String[] args = {
							"N.netgrpid", "netgrpid", netgrpId
					};
					nodeList.add(new VariableSearchNode(args));
					keyNameList.add("netgrpid");
				}
				// A group id passed from a link is matched exactly through :groupIdByLink,
				// independently of the netgrpid node above.
				if (isNotNull(netgrpIdByLink)) {
					nodeList.add(new FixedSearchNode("N.netgrpid = :groupIdByLink "));
				}
				if (isNotNull(networkStatus) && SearchUtils.isNotSingleAster(networkStatus)) {
					String[] args = {
							"N.networkstatus", "networkStatus", networkStatus
					};
					nodeList.add(new VariableSearchNode(args));
				}
				if (isNotNull(jobexecuserid) && SearchUtils.isNotSingleAster(jobexecuserid)) {
					String[] args = {
							"N.jobexecuserid", "jobExecUserId", jobexecuserid
					};
					nodeList.add(new VariableSearchNode(args));
					keyNameList.add("jobExecUserId");
				}

				if (isNotNull(agentName)) {
					nodeList.add(new FixedSearchNode("N.agentname = :agentName "));
				}
				// dateSearchFlg 0 uses a date range, 1 uses equality with dateFrom, and any other
				// value adds no schedule-day condition.
				if (dateSearchFlg == 0) {
					if (isNotNull(dateFrom)) {
						nodeList.add(new FixedSearchNode("N.scheduleDay >= :dateFrom "));
					}
					if (isNotNull(dateTo)) {
						nodeList.add(new FixedSearchNode("N.scheduleDay <= :dateTo "));
					}
				}
				else if (dateSearchFlg == 1) {
					if (isNotNull(dateFrom)) {
						nodeList.add(new FixedSearchNode("N.scheduleDay = :dateFrom "));
					}
				}
			}

			// WHERE is written only when at least one node exists; wildcard replacement runs only
			// inside this branch and only for names in keyNameList.
			if (nodeList.size() > 0) {
				sqlBuf.append(" WHERE ");
				sqlBuf.append(SearchUtils.createWhere(null, nodeList));
				sqlBuf.append(" ");

				//ワイルドカード置換実行
				if (keyNameList.size() > 0) {
					SearchUtils.replaceWildcard(cond, keyNameList);
				}
			}

			// When no node produced a WHERE, the first three characters "AND" are cut so the
			// monitor conditions follow WHERE directly; "AND N.processcycle IN (' ')" becomes "
			// N.processcycle IN (' ')".
			String watchCon = getWatchConSQL(cond, "N");
			if (nodeList.size() == 0 && watchCon.length() > 0) {
				sqlBuf.append(" WHERE ");
				watchCon = watchCon.substring(3, watchCon.length());
			}

			sqlBuf.append(watchCon);

			// ソートが未設定の場合
			String sortStr = cond.getSortSql();

			// A null or blank sort string falls back to agent name, then network id.
			if (sortStr ==  null || "".equals(sortStr.trim())) {

				sqlBuf.append(" ORDER BY agentName, networkId");

			} else {

				sqlBuf.append(" ORDER BY ");
				sqlBuf.append(sortStr);

			}

			// scheduleday is always appended as the last sort key, so a custom sort string must
			// not end with a comma; the ORDER keyword is always present, which
			// checkWatNSecondResource needs for inserting its filter.
			sqlBuf.append(" , scheduleday ");

			out = sqlBuf.toString();
		}
		else if (SQL_REFER_DTO.equals(sqlid)) {
			/*
			* ネットワークリザルト詳細取得
			*/

			StringBuffer sqlBuf = new StringBuffer();

			// Each result row pairs the target network with one predecessor (tw_prenetwork rows
			// whose networkid is the target) and one successor (rows whose prenetworkid is the
			// target), so several predecessors or successors give several rows, which
			// referNetDetailInfo deduplicates.
			sqlBuf.append(" SELECT ")
				.append("     NETINFO.networkid as networkId, ")
				.append("     NETINFO.networkname as networkName, ")
				.append("     NETINFO.scheduleday as scheduleDay, ")
				.append("     NETINFO.networkstatus as networkStatus, ")
				.append("     NETINFO.netgrpid, ")
				.append("     NETINFO.attribute as attribute, ")
				.append("     NETINFO.executeid as executeId, ")
				.append("     NETINFO.klass as klass, ")
				.append("     NETINFO.waitattr as waitAttr, ")
				.append("     NETINFO.timeattr as timeAttr, ")
				.append("     NETINFO.prenetwkcount as preNetwkCount, ")
				.append("     NETINFO.estimatesdate as estimatesDate, ")
				.append("     NETINFO.estimatestime as estimatesTime, ")
				.append("     NETINFO.resultsdate as resultsDate, ")
				.append("     NETINFO.resultstime as resultsTime, ")
				.append("     NETINFO.resultedate as resultEDate, ")
				.append("     NETINFO.resultetime as resultETime, ")
				.append("     NETINFO.executetime as executeTime, ")
				.append("     NETINFO.totaljobcount as totalJobCount, ")
				.append("     NETINFO.systemqualifier as systemQualifier, ")
				.append("     NETINFO.stime as sTime, ")
				.append("     NETINFO.holdcode as holdCode, ")
				.append("     NETINFO.priority as priority, ")
				.append("     NETINFO.monitorid as monitorId, ")
				.append("     NETINFO.estimatenp as estimateNP, ")
				.append("     NETINFO.estimateedate as estimateEDate, ")
				.append("     NETINFO.estimateetime as estimateETime, ")
				.append("     NETINFO.preparetime as prepareTime, ")
				.append("     NETINFO.processcycle as processCycle, ")
				.append("     NETINFO.userfield as userField, ")
				.append("     NETINFO.duplicatekey as duplicateKey, ")
				.append("     NETINFO.holidayid as holidayId, ")
				.append("     NETINFO.effectivedate as effectiveDate, ")
				.append("     NETINFO.processpattern as processPattern, ")
				.append("     NETINFO.shiftcode as shiftCode, ")
				.append("     NETINFO.standarddate as standardDate, ")
				.append("     NETINFO.scheduleweek as scheduleWeek, ")
				.append("     NETINFO.agentname as agentName, ")
				.append("     NETINFO.maxExecTime as maxExecTime, ")
				.append("     NETINFO.responseToMaxTime as responseToMaxTime, ")
				.append("     NETINFO.jobexecuserid as jobexecuserid, ")
				.append("     NETINFO.joblibrary as jobLibrary, ")
				.append("     PRENETINFO.prenetworkid as preNetworkId, ")
				.append("     PRENETINFO.networkName as preNetworkName, ")
				.append("     PRENETINFO.networkStatus as preNetworkStatus, ")
				.append("     PRENETINFO.agentName as preAgentName, ")
				.append("     PRENETINFO.scheduleDay as preScheduleDay, ")
				.append("     AFTNETINFO.networkid as aftNetworkId, ")
				.append("     AFTNETINFO.networkName as aftNetworkName, ")
				.append("     AFTNETINFO.networkStatus as aftNetworkStatus, ")
				.append("     AFTNETINFO.agentName as aftAgentName, ")
				.append("     AFTNETINFO.scheduleDay as aftScheduleDay ")
				.append(" FROM ")
				.append(" tw_netinfo NETINFO LEFT JOIN ")
				.append("                     (SELECT ")
				.append("                         PRENET.networkid,")
				.append("                         PRENET.prenetworkid,")
				.append("                         PRENETINFO1.networkName,")
				.append("                         PRENETINFO1.networkStatus,")
				.append("                         PRENETINFO1.agentName,")
				.append("                         PRENETINFO1.scheduleDay")
				.append("                      From ")
				.append("                         tw_netinfo PRENETINFO1, ")
				.append("                         tw_prenetwork PRENET ")
				.append("                      WHERE ")
				.append("                         PRENET.agentName = PRENETINFO1.agentName")
				.append("                     AND PRENET.scheduleDay = PRENETINFO1.scheduleDay")
				.append("                     AND PRENET.prenetworkid = PRENETINFO1.networkid")
				.append("                     AND PRENET.networkid = :networkId ")
				.append(setSearchConditionSQL("PRENETINFO1", "PRENET", "prenetworkid", cond))
				.append("                     ORDER BY PRENET.networkid) PRENETINFO")
				.append("                     ON (NETINFO.networkid = PRENETINFO.networkid ")
				.append("                     AND PRENETINFO.scheduleDay = :scheduleDay) ")
				.append("                    LEFT JOIN ")
				.append("                     (SELECT ")
				.append("                         AFTNET.prenetworkid,")
				.append("                         AFTNETINFO1.networkid,")
				.append("                         AFTNETINFO1.networkName,")
				.append("                         AFTNETINFO1.networkStatus,")
				.append("                         AFTNETINFO1.agentName,")
				.append("                         AFTNETINFO1.scheduleDay")
				.append("                      From ")
				.append("                         tw_netinfo AFTNETINFO1, ")
				.append("                         tw_prenetwork AFTNET ")
				.append("                      WHERE ")
				.append("                         AFTNET.agentName = AFTNETINFO1.agentName")
				.append("                     AND AFTNET.scheduleDay = AFTNETINFO1.scheduleDay")
				.append("                     AND AFTNET.networkid = AFTNETINFO1.networkid")
				.append("                     AND AFTNET.prenetworkid = :networkId ")
				.append(setSearchConditionSQL("AFTNETINFO1", "AFTNET", "networkid", cond))
				.append("                     ORDER BY AFTNET.prenetworkid) AFTNETINFO")
				.append("                     ON (NETINFO.networkid = AFTNETINFO.prenetworkid")
				.append("                     AND AFTNETINFO.scheduleDay = :scheduleDay) ")
				.append(" WHERE ")
				.append(" NETINFO.networkid = :networkId AND ")
				.append(" NETINFO.agentname = :agentName AND ")
				.append(" NETINFO.scheduleDay = :scheduleDay");

			// Binds :networkId, :agentName and :scheduleDay; the two subqueries are matched on the
			// same schedule day in their ON clauses.
			out = sqlBuf.toString();
		} else if (SQL_REFER_CHARTLIST.equals(sqlid)) {
			// Chart query: one row per network and predecessor pair; conditions are plain
			// equalities without wildcard handling.
			NetworkResultDto dto = (NetworkResultDto)cond.getKeyDto();
			String networkId = dto.getNetworkId();
			String networkName = dto.getNetworkName();
			String klass = dto.getKlass();
			String startTime = dto.getStartTime();
			String endTime = dto.getEndTime();
			String holdCode = dto.getHoldCode();
			String systemQualifier = dto.getSystemQualifier();
			String priority = dto.getPriority();
			String netgrpId = dto.getNetgrpid();
			String dateFrom = dto.getDateFrom();
			String dateTo = dto.getDateTo();
			Boolean isGrpId = dto.isGrpId();
			String agentName = dto.getAgentName();
			if (isNotNull(networkId)
					|| isNotNull(networkName)
					|| isNotNull(klass)
					|| isNotNull(startTime)
					|| isNotNull(endTime)
					|| isNotNull(holdCode)
					|| isNotNull(systemQualifier)
					|| isNotNull(priority)
					|| isNotNull(netgrpId)
					|| isNotNull(dateFrom)
					|| isNotNull(dateTo)
					|| isNotNull(agentName)) {
				isCond = true;
			}
			StringBuffer sqlBuf = new StringBuffer();
			StringBuffer whBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("N.networkid,N.networkstatus,P.prenetworkid ");
			sqlBuf.append("FROM tw_netinfo N ");
			sqlBuf.append("LEFT OUTER JOIN ");
			sqlBuf.append("(SELECT networkid,scheduleday,agentname,monitorid,prenetworkid FROM tw_prenetwork) AS P ");
			sqlBuf.append("ON N.networkid = P.networkid ");
			sqlBuf.append("AND N.scheduleday = P.scheduleday ");
			// This dateFrom test sits in the LEFT JOIN's ON clause, so it limits which predecessor
			// rows attach, not which tw_netinfo rows return; rows on other days come back with a
			// null prenetworkid unless the WHERE below also filters by dateFrom.
			sqlBuf.append("AND N.scheduleday = :dateFrom ");
			sqlBuf.append("AND N.agentname = P.agentname ");
			// needAnd puts " AND " before every condition except the first, so whBuf never starts
			// with a connector.
			boolean needAnd = false;
			if (isGrpId) {
				whBuf.append(needAnd ? " AND " : "");
				needAnd = true;
				whBuf.append("(N.netgrpid is null OR N.netgrpid = '') ");
			}
			if (isCond) {
				if (isNotNull(networkId)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append("N.networkId = :networkId ");
				}
				if (isNotNull(networkName)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append("N.networkName = :networkName ");
				}
				if (isNotNull(klass)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append("N.klass = :klass ");
				}
				if (isNotNull(startTime)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append("N.startTime >= :startTime ");
				}
				if (isNotNull(endTime)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append("N.startTime <= :endTime ");
				}
				if (isNotNull(holdCode)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append("N.holdCode = :holdCode ");
				}
				if (isNotNull(systemQualifier)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append("N.systemQualifier = :systemQualifier ");
				}
				if (isNotNull(priority)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append("N.priority = :priority ");
				}
				if (isNotNull(dateFrom)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append("N.scheduleDay = :dateFrom ");
				}
				if (isNotNull(agentName)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append("N.agentname = :agentName ");
				}
			}
			// whBuf is non-empty exactly when the group flag or some key condition was written.
			if (whBuf.length() > 0) {
				sqlBuf.append(" WHERE ");
				sqlBuf.append(whBuf);
			}
			// Same three-character strip as in the list query when no other WHERE condition
			// exists.
			String watchCon = getWatchConSQL(cond, "N");
			if (whBuf.length() == 0 && watchCon.length() > 0) {
				sqlBuf.append(" WHERE ");
				watchCon = watchCon.substring(3, watchCon.length());
			}
			sqlBuf.append(watchCon);
			sqlBuf.append(" ORDER BY N.networkid,P.prenetworkid");
			out = sqlBuf.toString();
		}
		return out;
	}

	/**
	 * Maps the localized column title at position cnt in the DTO's title array to a sort column
	 * padded with spaces; base day ID, uncancel attribute and any unknown title give "".
	 */
	private String getSortItem(int cnt, NetworkResultDto dto) {
		String result = "";
		String[] arrayTitles = dto.getArrayTitles();
		if (FacesUtils.getMessageResource("scheduleDate").equals(arrayTitles[cnt])) {
			result = " scheduleDay ";
		} else if (FacesUtils.getMessageResource("status").equals(arrayTitles[cnt])) {
			result = " networkStatus ";
		} else if (FacesUtils.getMessageResource("attribute").equals(arrayTitles[cnt])) {
			result = " attribute ";
		} else if (FacesUtils.getMessageResource("executeId").equals(arrayTitles[cnt])) {
			result = " executeId ";
		} else if (FacesUtils.getMessageResource("class").equals(arrayTitles[cnt])) {
			result = " klass ";
		} else if (FacesUtils.getMessageResource("estimateSTime").equals(arrayTitles[cnt])) {
			result = " estimatesTime ";
		} else if (FacesUtils.getMessageResource("resultSTime").equals(arrayTitles[cnt])) {
			result = " resultsTime ";
		} else if (FacesUtils.getMessageResource("resultETime").equals(arrayTitles[cnt])) {
			result = " resultETime ";
		} else if (FacesUtils.getMessageResource("totalJobCount").equals(arrayTitles[cnt])) {
			result = " totalJobCount ";
		} else if (FacesUtils.getMessageResource("preNetworkCount").equals(arrayTitles[cnt])) {
			result = " preNetwkCount ";
		} else if (FacesUtils.getMessageResource("executeTime").equals(arrayTitles[cnt])) {
			result = " executeTime ";
		} else if (FacesUtils.getMessageResource("monitorId").equals(arrayTitles[cnt])) {
			result = " monitorId ";
		} else if (FacesUtils.getMessageResource("systemQualifier").equals(arrayTitles[cnt])) {
			result = " systemQualifier ";
		} else if (FacesUtils.getMessageResource("agentName").equals(arrayTitles[cnt])) {
			result = " agentName ";
		} else if (FacesUtils.getMessageResource("effectDate").equals(arrayTitles[cnt])) {
			result = " effectiveDate ";
		} else if (FacesUtils.getMessageResource("networkType").equals(arrayTitles[cnt])) {
			result = " bloodId ";
		} else if (FacesUtils.getMessageResource("estimateSDate").equals(arrayTitles[cnt])) {
			result = " estimatesDate ";
		} else if (FacesUtils.getMessageResource("resultSDate").equals(arrayTitles[cnt])) {
			result = " resultsDate ";
		} else if (FacesUtils.getMessageResource("startTime").equals(arrayTitles[cnt])) {
			result = " startTime ";
		} else if (FacesUtils.getMessageResource("holdCode").equals(arrayTitles[cnt])) {
			result = " holdCode ";
		} else if (FacesUtils.getMessageResource("priority").equals(arrayTitles[cnt])) {
			result = " priority ";
		} else if (FacesUtils.getMessageResource("estimateNP").equals(arrayTitles[cnt])) {
			result = " estimateNP ";
		} else if (FacesUtils.getMessageResource("estimateDDate").equals(arrayTitles[cnt])) {
			result = " estimateEDate ";
		} else if (FacesUtils.getMessageResource("estimateDTime").equals(arrayTitles[cnt])) {
			result = " estimateETime ";
		} else if (FacesUtils.getMessageResource("prepareTime").equals(arrayTitles[cnt])) {
			result = " prepareTime ";
		} else if (FacesUtils.getMessageResource("processingCycle").equals(arrayTitles[cnt])) {
			result = " processCycle ";
		} else if (FacesUtils.getMessageResource("userField").equals(arrayTitles[cnt])) {
			result = " userField ";
		} else if (FacesUtils.getMessageResource("repetitionKey").equals(arrayTitles[cnt])) {
			result = " duplicateKey ";
		} else if (FacesUtils.getMessageResource("holidayID").equals(arrayTitles[cnt])) {
			result = " holidayId ";
		} else if (FacesUtils.getMessageResource("baseDayID").equals(arrayTitles[cnt])) {
			result = "";
		} else if (FacesUtils.getMessageResource("processingPattern").equals(arrayTitles[cnt])) {
			result = " processPattern ";
		} else if (FacesUtils.getMessageResource("shiftCode").equals(arrayTitles[cnt])) {
			result = " shiftCode ";
		} else if (FacesUtils.getMessageResource("standardProcessDay").equals(arrayTitles[cnt])) {
			result = " standardDate ";
		} else if (FacesUtils.getMessageResource("scheduleWeek").equals(arrayTitles[cnt])) {
			result = " scheduleWeek ";
		} else if (FacesUtils.getMessageResource("uncancelAttribute").equals(arrayTitles[cnt])) {
			result = "";
		} else if (FacesUtils.getMessageResource("jobLibraryId").equals(arrayTitles[cnt])) {
			result = " jobLibrary ";
		} else if (FacesUtils.getMessageResource("maxExecTime").equals(arrayTitles[cnt])) {
			result = " maxExecTime ";
		} else if (FacesUtils.getMessageResource("responseToMaxTime").equals(arrayTitles[cnt])) {
			result = " responseToMaxTime ";
		} else if (FacesUtils.getMessageResource("jobExecUserId").equals(arrayTitles[cnt])) {
			result = " jobExecUserId ";
		}
		return result;
	}

	/**
	 * Exchange sort by network id, ascending, in place: [C, A, B] becomes [A, C, B] at i=0, then
	 * [A, B, C] at i=1.
	 */
	protected void sortPreAftList(ArrayList<NetworkResultDto> list) {
		// An empty list is left as it is; each pass compares the element at i with every later one
		// and swaps when the later id is smaller.
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				for (int j = i + 1; j < list.size(); j++) {
					NetworkResultDto dtoi = list.get(i);
					NetworkResultDto dtoj = list.get(j);
					if (dtoj.getNetworkId().compareTo(dtoi.getNetworkId()) < 0) {
						list.set(i, dtoj);
						list.set(j, dtoi);
					}
				}
			}
		}
	}

	/**
	 * This hook returns an empty string, so no SQL is produced through it here.
	 */
	@Override
	protected String toSQL(String sqlid, AbstractDto value, AbstractDto key) {
		return "";
	}


	/**
	 * SQL builder for the two system qualifier lists; a null id throws, and an unknown id returns
	 * an empty string.
	 */
	protected String toSQL(String sqlId)
			throws ServiceException {
		StringBuffer sqlBuf = new StringBuffer();
		if (null == sqlId) {
			String[] errParam = {};
			throw new ServiceException(10000006L, 1L, errParam, 0L, null);
		}

		// Group qualifiers from tm_sysgqpr, limited to rows whose agentNo exists in tc_agent.
		if (SQL_REFER_LIST_SYSQPR.equals(sqlId)) {

			// システム修飾子名
			sqlBuf.append("SELECT");
			sqlBuf.append(" T3.sysgqpr AS sysQPr ");
			sqlBuf.append(" FROM tm_sysgqpr T3 ");
			sqlBuf.append(" INNER JOIN tc_agent T4");
			sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
			sqlBuf.append(" ORDER BY T3.sysgqpr");

		} else if (SQL_REFER_LIST_SYSQPR1.equals(sqlId)) {

			// Qualifiers from tm_sysqpr that do not appear in the group list, so the second query
			// never repeats a value returned by the first.
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.sysQPr ");
			sqlBuf.append("FROM tm_sysqpr T1 ");
			sqlBuf.append(" INNER JOIN tc_agent T2");
			sqlBuf.append(" ON T2.agentNo = T1.agentNo ");
			sqlBuf.append(" WHERE T1.sysQPr NOT IN ");
			sqlBuf.append("(SELECT");
			sqlBuf.append(" T3.sysgqpr AS sysQPr ");
			sqlBuf.append(" FROM tm_sysgqpr T3 ");
			sqlBuf.append(" INNER JOIN tc_agent T4");
			sqlBuf.append(" ON T4.agentNo = T3.agentNo )");
			sqlBuf.append(" ORDER BY T1.sysQPr");
		}

		return sqlBuf.toString();

	}

	/**
	 * Update-parameter hook; returns null because the DAO builds no update parameters.
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid,
			AbstractDto value, AbstractDto key)
					throws SQLException {
		return null;
	}

	//メインテーブル・ネットワーク情報のアーカイブ
	public int archiveNetInfo(UserInfo userInfo, NetworkResultArchiveDto ntResArcDto, JniStatus jniStatus) throws ServiceException {

		// JNI
		AplHandler apl = null;

		// 戻り値(0:正常)
		int code = 0;

		Connection conn = null;

		// The outer try covers the JNI call and the close; only SQLException is mapped here to
		// 10400012 at level 2.
		try {
			try {
				// setUserInfo runs before the connection is taken, and a failure to connect is
				// reported as 10100006.
				setUserInfo(userInfo);
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			// The JNI handler is bound to this connection, and testconnect checks it before the
			// archive call.
			apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// The archive flag selects archiving inside archiveDeleteNetInfo; deleteNetInfo calls
			// the same API with the flag false.
			ntResArcDto.setArchive(true);

			code = AutoServerAPI.archiveDeleteNetInfo(jniStatus, ntResArcDto, apl);
			// The connection is closed and nulled right after the call, so the finally block
			// closes it only when an earlier step threw.
			conn.close();
			conn = null;
			if (code != 0) {
				// Return codes 4 and 7 map to 10100002; code 3 with error detail 3 or 10 maps to
				// 40300011; any other non-zero code maps to 10400012.
				if (4 == code || 7 == code) {
					String[] param = {};
					throw new ServiceException(10100002L, 3L, param, 0L, null);

				} else if (3 == code &&
							(3 == jniStatus.getErrorDetail() || 10 == jniStatus.getErrorDetail())) {
					String[] param = {};
					throw new ServiceException(40300011L, 3L, param, 0L, null);
				} else {
					String[] param = {};
					throw new ServiceException(10400012L, 3L, param, 0L, null);
				}
			}
		} catch (SQLException x) {
			String[] param = {};
			throw new ServiceException(10400012L, 2L, param, 0L, x);
		} finally {
			// Close failures in cleanup are only logged, so they never replace an exception that
			// is already propagating.
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		// Reaching this line means the API returned 0, because every non-zero code throws above.
		return 0;
	}

	/**
	 * isNotChart values 0 and 2 select the paged list; any other value selects the chart pairs,
	 * and only the list modes treat an empty result as an error.
	 */
	public SearchResult referNetInfo(UserInfo userInfo, Condition condition, int isNotChart) throws ServiceException {

		// ユーザ情報設定
		setUserInfo(userInfo);

		// 返却用searchResult 初期値で一旦作成
		SearchResult searchResult = new SearchResult(0);

		// チャート用のネットワーク一覧取得
		if (isNotChart != 0 && isNotChart != 2) {

			// The column name list tells the base class which result columns to map for the chart
			// query: network id, predecessor id and status.
			NetworkResultDto dto = (NetworkResultDto) condition.getColumnDto();
			dto.setTableName("tw_netinfo");
			ArrayList<String> columnNameList = dto.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("networkId");
			columnNameList.add("preNetworkId");
			columnNameList.add("networkStatus");

			try {
				// Chart rows go through the base refer path with the five second-authority rules.
				searchResult = super.refer(selectSecondAuthority, SQL_REFER_CHARTLIST, condition, false);
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10400013L, 2L, param, 0L, e);
			}

		} else {

			NetworkResultDto dto = (NetworkResultDto) condition.getColumnDto();
			dto.setTableName("tw_netinfo");

			// The list order matches the columns used for mapping, with totalRecord last to carry
			// the window count.
			ArrayList<String> columnNameList = dto.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("networkId");
			columnNameList.add("networkName");
			columnNameList.add("scheduleDay");
			columnNameList.add("networkStatus");
			columnNameList.add("attribute");
			columnNameList.add("executeId");
			columnNameList.add("klass");
			columnNameList.add("estimatesTime");
			columnNameList.add("resultsTime");
			columnNameList.add("resultETime");
			columnNameList.add("totalJobCount");
			columnNameList.add("preNetwkCount");
			columnNameList.add("executeTime");
			columnNameList.add("monitorId");
			columnNameList.add("systemQualifier");
			columnNameList.add("agentName");
			columnNameList.add("effectiveDate");
			columnNameList.add("bloodId");
			columnNameList.add("estimatesDate");
			columnNameList.add("resultsDate");
			columnNameList.add("startTime");
			columnNameList.add("holdCode");
			columnNameList.add("priority");
			columnNameList.add("estimateNP");
			columnNameList.add("estimateEDate");
			columnNameList.add("estimateETime");
			columnNameList.add("prepareTime");
			columnNameList.add("processCycle");
			columnNameList.add("userField");
			columnNameList.add("duplicateKey");
			columnNameList.add("holidayId");
			columnNameList.add("processPattern");
			columnNameList.add("shiftCode");
			columnNameList.add("standardDate");
			columnNameList.add("scheduleWeek");
			columnNameList.add("waitAttr");
			columnNameList.add("sTime");
			columnNameList.add("timeAttr");
			columnNameList.add("jobLibrary");
			columnNameList.add("netgrpid");
			columnNameList.add("maxExecTime");
			columnNameList.add("responseToMaxTime");
			columnNameList.add("jobExecUserId");
			// トータルレコード
			columnNameList.add("totalRecord");

			// Saves the raw key values before toSQL changes them through wildcard replacement and
			// backslash unescaping; rollBackDtoKeyValue puts them back after the query so the
			// screen shows what the user typed.
			NetworkResultDto keyDto = (NetworkResultDto) condition.getKeyDto();
			HashMap<String, String> keyMap = new HashMap<>();
			keyMap.put("networkId", keyDto.getNetworkId());
			keyMap.put("networkName", keyDto.getNetworkName());
			keyMap.put("systemQualifier", keyDto.getSystemQualifier());
			keyMap.put("netgrpid", keyDto.getNetgrpid());
			keyMap.put("jobExecUserId", keyDto.getJobExecUserId());

			String sql = toSQL(SQL_REFER_LIST, condition);
			// Adds the user's second-resource filters just before ORDER BY in the list SQL.
			StringBuffer auth = checkWatNSecondResource(sql);

			// Pages below 1 are clamped to 1 so the offset is never negative.
			if (condition.getPage() < 1) {
				condition.setPage(1);
			}
			// Page 3 with 50 rows per page gives offset 100 limit 50, appended after ORDER BY.
			String offset = String.valueOf((condition.getPage() - 1) * condition.getPageCount());
			String limit = String.valueOf(condition.getPageCount());
			auth.append(" offset ");
		    auth.append(offset);
		    auth.append(" limit ");
		    auth.append(limit);
			List<AbstractDto> resultList = executeReferAll(auth.toString(), condition);

			int allCount = 0;

			if (resultList != null && resultList.size() > 0) {
				// Every row carries the same window count, so the first row supplies the total; an
				// empty page, for example one past the last, leaves it 0.
				allCount = ((NetworkResultDto) resultList.get(0)).getTotalRecord();
			}

			searchResult = new SearchResult(condition.getPageCount(), condition.getPage(), resultList, allCount);

			// 各レコードに非待ち合わせ属性を設定する
			if (null != searchResult.getPageList()) {

				// Each row's no-wait attribute is derived from its attribute and wait-attribute
				// bytes.
				for (int i = 0; i < searchResult.getPageList().size(); i++) {
					NetworkResultDto resultDto = (NetworkResultDto) searchResult.getPageList().get(i);
					byte[] nowaitAttrB = new byte[1];
					nowaitAttrB = getNoWaitAttr(resultDto.getAttribute(), resultDto.getWaitAttr());
					resultDto.setNowaitAttr(nowaitAttrB);
				}
			}
			SearchUtils.rollBackDtoKeyValue(condition, keyMap);
		}



		// In list mode a missing result or a zero total throws message 6; chart mode returns even
		// an empty result.
		if ((isNotChart == 0 || isNotChart == 2) && (null == searchResult || searchResult.getTotalRecord() == 0)) {
			throw new ServiceException(ErrorMessage.getMessage(6L));
		}

		return searchResult;
	}


	/**
	 * 二次リソース権限による絞り込み条件を追加する
	 * @param sql     検索SQL
	 * @return       絞り込み条件を追加した検索SQL
	 */
	private StringBuffer checkWatNSecondResource(String sql) {
		//ユーザ情報からリソース権限を取得する
	    HashMap<String, boolean[]> resourceMap = getUserInfo().getResourceAuthority();
	    // Only resource keys starting with "auto.watch.network." take part in the filter.
	    HashMap<String, boolean[]> spAuthMap = new HashMap<String, boolean[]>();
	    StringBuffer auth = new StringBuffer(sql);
	    StringBuffer filterSQL = new StringBuffer();

	    //以auto.watch.network.开头的resource信息
        Iterator<String> resourceIt = resourceMap.keySet().iterator();
        while (resourceIt.hasNext()) {
            String resourceName = resourceIt.next();
            if (resourceName.indexOf("auto.watch.network.") == 0) {
                spAuthMap.put(resourceName, resourceMap.get(resourceName));
            }
        }

       //把HashMap变成排好序的数组
        Object[] key = spAuthMap.keySet().toArray();
        // Sorting groups keys by type in the order agent, eid, grp, net, sysq, which the
        // type-change logic below depends on.
        Arrays.sort(key);

        String resourceType = "";
        StringBuffer secondResTypeCond = new StringBuffer();
        StringBuffer notCond = new StringBuffer();

        for (int j = 0; j < key.length; j++) {
            String resourceName = (String) key[j];
            for (int i = 0; i < selectSecondAuthority.length; i++) {
              String[] resourceNameList = selectSecondAuthority[i].split(",");

              // A key matches a rule only if it starts with the rule prefix and the remainder
              // begins with "." and has more after it; "auto.watch.network.net.JOB*" gives the
              // second resource "JOB*".
              if (resourceName.indexOf(resourceNameList[0]) == 0) {
                  String rest = resourceName.substring(resourceNameList[0].length());
                  if (rest.indexOf(".") == 0 && 1 < rest.length()) {

                      String secondResource = rest.substring(1);
                      // Asterisk and question mark become the LIKE wildcards % and _, so "JOB*"
                      // becomes "JOB%".
                      secondResource = secondResource.replace('*', '%');
                      secondResource = secondResource.replace('?', '_');

                      boolean[] maskList = resourceMap.get(resourceName);
                      // Element 5 of the permission array chooses exclusion (true, collected in
                      // notCond) or inclusion (false, ORed within the type group).
                      boolean mask = maskList[5];

                      // The type is the last segment of the rule prefix, such as "net" from
                      // "auto.watch.network.net".
                      String resTypeTmp = resourceNameList[0].substring(resourceNameList[0].lastIndexOf(".") + 1);
                      // Keys are sorted, so the resources of one type (agent, net, ...) come one
                      // after another. When the type changes, the last group is closed off and
                      // joined with ") AND (" so that different types are ANDed and
                      // values within one type are ORed.
                      if (resourceType.isEmpty() || !resourceType.equals(resTypeTmp)) {
                          if (!resourceType.isEmpty()) {
                              if (!secondResTypeCond.toString().isEmpty()) {
                                  // ") AND (" を追加
                                  if (!filterSQL.toString().isEmpty()) {
                                      filterSQL.append(") AND (");
                                  }
                                  filterSQL.append(secondResTypeCond);
                                  secondResTypeCond = new StringBuffer();
                              }
                          }
                          resourceType = resTypeTmp;
                      }
                      onePartMake(secondResource, mask, resourceType, secondResTypeCond, notCond);
                  }
              }
            }
          }

        // Flushes the group for the last type, which the loop never closes because no further type
        // change follows it.
        if (!secondResTypeCond.toString().isEmpty()) {
            //mask=falseのリソースをこの部分に追加する
            if (!filterSQL.toString().isEmpty()) {
                filterSQL.append(") AND (");
            }
            filterSQL.append(secondResTypeCond);
        }

        // Inclusion groups become " AND ( g1) AND (g2 ) "; for agent allows A1 and A2 the first
        // group is TRIM(...agentname) = 'A1' OR TRIM(...agentname) = 'A2'.
        if (!filterSQL.toString().isEmpty()) {
            //mask=falseの第二権限はこの（）にまとめる
            filterSQL.insert(0, " AND ( ");
            filterSQL.append(" ) ");
        }

        // Exclusions of every type are ANDed together after the inclusion groups, so any one match
        // removes the row.
        if (!notCond.toString().isEmpty()) {
            //mask=trueの第二権限の否定条件を追加する
            filterSQL.append(" AND " + notCond);
        }

        // The filter goes before the last ORDER in the SQL; SQL_REFER_LIST always ends with an
        // ORDER BY, so that position always exists.
        if (!filterSQL.toString().isEmpty()) {
            // ORDER句の前に絞り込み条件を挿入
            auth.insert(auth.lastIndexOf("ORDER"), filterSQL);
        }
        return auth;
    }

    /**
     * Appends one condition to notCond (mask true) or to the current type's inclusion buffer (mask
     * false), choosing the operator from whether the value contains a wildcard.
     */
    private void onePartMake(String secondResource,boolean mask,String resourceType,StringBuffer  resTypeLine,StringBuffer notCond) {

        if (mask) {
            //もしこのnotcondに値があってこそ"AND"を追加する
          if (!notCond.toString().isEmpty()) {
              notCond.append(" AND ");
          }
          filterSQL(notCond,resourceType);

          // Any % or _ switches to NOT LIKE, including an underscore already in the resource name,
          // which LIKE then treats as matching any single character.
          if (secondResource.indexOf("_") < 0 && secondResource.indexOf("%") < 0) {
            notCond.append(" != ");
          } else {
            notCond.append(" NOT LIKE ");
          }
          // Single quotes in the value are doubled before it is wrapped in quotes.
          notCond.append("'" + secondResource.replace("'", "''") + "'");
       } else {
           //もしこのresTypeLineに値があってこそ"OR"を追加する
           if (!resTypeLine.toString().isEmpty()) {
             resTypeLine.append(" OR ");
           }
           filterSQL(resTypeLine,resourceType);

           // Same choice as above: equality for plain values, LIKE when % or _ is present.
           if (secondResource.indexOf("_") < 0 && secondResource.indexOf("%") < 0) {
             resTypeLine.append(" = ");
           } else {
             resTypeLine.append(" LIKE ");
           }
           resTypeLine.append("'" + secondResource.replace("'", "''") + "'");
        }
    }

    /**
     * リソース種別に対応するカラム式を追加する
     * @param filterSQL   filterSQL を格納するバッファ
     * @param resourceType  resourceの種類
     */
    private void filterSQL(StringBuffer filterSQL,String resourceType) {
      // Trailing spaces are trimmed from the column so values stored with padding compare equal to
      // the resource value; any type other than agent, net, grp or eid, including sysq, maps to
      // systemqualifier.
      if (resourceType.equals("agent")) {
          filterSQL.append(" TRIM(TRAILING ' ' from N.agentname) ");
      } else if (resourceType.equals("net")) {
          filterSQL.append(" TRIM(TRAILING ' ' from N.networkid) ");
      }  else if (resourceType.equals("grp")) {
          filterSQL.append(" TRIM(TRAILING ' ' from N.netgrpid) ");
      } else if (resourceType.equals("eid")) {
          filterSQL.append(" TRIM(TRAILING ' ' from N.executeid) ");
      } else {
          filterSQL.append(" TRIM(TRAILING ' ' from N.systemqualifier) ");
      }
    }

	public NetworkResultDto referNetDetailInfo(
			UserInfo userInfo, Condition condition)	throws ServiceException {
		// ユーザ情報設定
		setUserInfo(userInfo);

		// The column names below must cover every alias in the SQL_REFER_DTO select list,
		// including the pre* and aft* fields used for the related networks.
		NetworkResultDto dto = (NetworkResultDto) condition.getColumnDto();

		ArrayList<String> columnNameList = dto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("networkName");
		columnNameList.add("scheduleDay");
		columnNameList.add("networkStatus");
		columnNameList.add("attribute");
		columnNameList.add("executeId");
		columnNameList.add("netgrpid");
		columnNameList.add("klass");
		columnNameList.add("waitAttr");
		columnNameList.add("timeAttr");
		columnNameList.add("preNetwkCount");
		columnNameList.add("estimatesDate");
		columnNameList.add("estimatesTime");
		columnNameList.add("resultsDate");
		columnNameList.add("resultsTime");
		columnNameList.add("resultEDate");
		columnNameList.add("resultETime");
		columnNameList.add("executeTime");
		columnNameList.add("totalJobCount");
		columnNameList.add("systemQualifier");
		columnNameList.add("sTime");
		columnNameList.add("holdCode");
		columnNameList.add("priority");
		columnNameList.add("monitorId");
		columnNameList.add("estimateNP");
		columnNameList.add("estimateEDate");
		columnNameList.add("estimateETime");
		columnNameList.add("prepareTime");
		columnNameList.add("processCycle");
		columnNameList.add("userField");
		columnNameList.add("duplicateKey");
		columnNameList.add("holidayId");
		columnNameList.add("effectiveDate");
		columnNameList.add("processPattern");
		columnNameList.add("shiftCode");
		columnNameList.add("standardDate");
		columnNameList.add("scheduleWeek");
		columnNameList.add("agentName");
		columnNameList.add("jobLibrary");
		columnNameList.add("preNetworkId");
		columnNameList.add("preNetworkName");
		columnNameList.add("preNetworkStatus");
		columnNameList.add("preAgentName");
		columnNameList.add("preScheduleDay");
		columnNameList.add("aftNetworkId");
		columnNameList.add("aftNetworkName");
		columnNameList.add("aftNetworkStatus");
		columnNameList.add("aftAgentName");
		columnNameList.add("aftScheduleDay");
		columnNameList.add("maxExecTime");
		columnNameList.add("responseToMaxTime");
		columnNameList.add("jobExecUserId");

		SearchResult searchResult;

		try {
			// The detail query passes null instead of an authority rule set, so no
			// second-authority filter is applied here.
			searchResult = super.refer(null, SQL_REFER_DTO, condition);

		} catch (SQLException e) {

			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);

		}
		// The first row supplies the target network's own fields; the method relies on the query
		// returning at least one row.
		NetworkResultDto searchdto = (NetworkResultDto)searchResult.getPageList().get(0) ;
		NetworkResultDto networkResultDto = new NetworkResultDto();
		// Network id and schedule day are trimmed without a null check because the WHERE clause
		// matched on them; the other text fields are trimmed only when present.
		networkResultDto.setNetworkId(searchdto.getNetworkId().trim());
		if (searchdto.getNetworkName() != null) {
			networkResultDto.setNetworkName(searchdto.getNetworkName().trim());
		}
		networkResultDto.setScheduleDay(searchdto.getScheduleDay().trim());
		if (searchdto.getNetworkStatus() != null) {
			networkResultDto.setNetworkStatus(searchdto.getNetworkStatus().trim());
		}
		// Byte and numeric fields such as attribute, waitAttr, preNetwkCount, estimateNP,
		// processCycle and processPattern are copied without trimming.
		networkResultDto.setAttribute(searchdto.getAttribute());
		if (searchdto.getExecuteId() != null) {
			networkResultDto.setExecuteId(searchdto.getExecuteId().trim());
		}
		if (searchdto.getKlass() != null) {
			networkResultDto.setKlass(searchdto.getKlass().trim());
		}
		if (searchdto.getNetgrpid() != null) {
			networkResultDto.setNetgrpid(searchdto.getNetgrpid().trim());
		}
		networkResultDto.setWaitAttr(searchdto.getWaitAttr());
		networkResultDto.setPreNetwkCount(searchdto.getPreNetwkCount());
		if (searchdto.getEstimatesDate() != null) {
			networkResultDto.setEstimatesDate(searchdto.getEstimatesDate().trim());
		}
		if (searchdto.getEstimatesTime() != null) {
			networkResultDto.setEstimatesTime(searchdto.getEstimatesTime().trim());
		}
		if (searchdto.getResultsDate() != null) {
			networkResultDto.setResultsDate(searchdto.getResultsDate().trim());
		}
		if (searchdto.getResultsTime() != null) {
			networkResultDto.setResultsTime(searchdto.getResultsTime().trim());
		}
		if (searchdto.getResultEDate() != null) {
			networkResultDto.setResultEDate(searchdto.getResultEDate().trim());
		}
		if (searchdto.getResultETime() != null) {
			networkResultDto.setResultETime(searchdto.getResultETime().trim());
		}
		if (searchdto.getExecuteTime() != null) {
			networkResultDto.setExecuteTime(searchdto.getExecuteTime().trim());
		}
		if (searchdto.getTotalJobCount() != null) {
			networkResultDto.setTotalJobCount(searchdto.getTotalJobCount().trim());
		}
		if (searchdto.getSystemQualifier() != null) {
			networkResultDto.setSystemQualifier(searchdto.getSystemQualifier().trim());
		}
		if (searchdto.getSTime() != null) {
			networkResultDto.setSTime(searchdto.getSTime().trim());
		}
		if (searchdto.getHoldCode() != null) {
			networkResultDto.setHoldCode(searchdto.getHoldCode().trim());
		}
		if (searchdto.getPriority() != null) {
			networkResultDto.setPriority(searchdto.getPriority().trim());
		}
		if (searchdto.getMonitorId() != null) {
			networkResultDto.setMonitorId(searchdto.getMonitorId().trim());
		}
		networkResultDto.setEstimateNP(searchdto.getEstimateNP());
		if (searchdto.getEstimateEDate() != null) {
			networkResultDto.setEstimateEDate(searchdto.getEstimateEDate().trim());
		}
		if (searchdto.getEstimateETime() != null) {
			networkResultDto.setEstimateETime(searchdto.getEstimateETime().trim());
		}
		if (searchdto.getPrepareTime() != null) {
			networkResultDto.setPrepareTime(searchdto.getPrepareTime().trim());
		}
		networkResultDto.setProcessCycle(searchdto.getProcessCycle());
		if (searchdto.getUserField() != null) {
			networkResultDto.setUserField(searchdto.getUserField().trim());
		}
		if (searchdto.getDuplicateKey() != null) {
			networkResultDto.setDuplicateKey(searchdto.getDuplicateKey().trim());
		}
		if (searchdto.getHolidayId() != null) {
			networkResultDto.setHolidayId(searchdto.getHolidayId().trim());
		}
		if (searchdto.getEffectiveDate() != null) {
			networkResultDto.setEffectiveDate(searchdto.getEffectiveDate().trim());
		}
		networkResultDto.setProcessPattern(searchdto.getProcessPattern());
		if (searchdto.getShiftCode() != null) {
			networkResultDto.setShiftCode(searchdto.getShiftCode().trim());
		}
		if (searchdto.getStandardDate() != null) {
			networkResultDto.setStandardDate(searchdto.getStandardDate().trim());
		}
		if (searchdto.getScheduleWeek() != null) {
			networkResultDto.setScheduleWeek(searchdto.getScheduleWeek().trim());
		}
		if (searchdto.getAgentName() != null) {
			networkResultDto.setAgentName(searchdto.getAgentName().trim());
		}
		if (searchdto.getJobLibrary() != null) {
			networkResultDto.setJobLibrary(searchdto.getJobLibrary().trim());
		}
		if (searchdto.getMaxExecTime() != null) {
			networkResultDto.setMaxExecTime(searchdto.getMaxExecTime().trim());
		}
		if (searchdto.getResponseToMaxTime() != null) {
			networkResultDto.setResponseToMaxTime(searchdto.getResponseToMaxTime().trim());
		}
		if (searchdto.getJobExecUserId() != null) {
			networkResultDto.setJobExecUserId(searchdto.getJobExecUserId().trim());
		}


		// Derived the same way as for list rows, from the first byte of attribute and waitAttr.
		byte[] nowaitAttrB = new byte[1];
		nowaitAttrB = getNoWaitAttr(searchdto.getAttribute(),searchdto.getWaitAttr());
		networkResultDto.setNowaitAttr(nowaitAttrB);

		networkResultDto.setTimeAttr(searchdto.getTimeAttr());

		ArrayList<NetworkResultDto> preNetList = new ArrayList<>();
		ArrayList<NetworkResultDto> affNetList = new ArrayList<>();
		String preNet ="";
		String affNet ="";

		// Each joined row carries at most one predecessor and one successor; blank ids are skipped
		// and isRepeat drops ids already collected, since a network repeats across rows.
		for (int i = 0; i < searchResult.getPageList().size(); i++) {
			NetworkResultDto preDto = new NetworkResultDto();
			NetworkResultDto aftDto = new NetworkResultDto();
			NetworkResultDto searchedDto = (NetworkResultDto)searchResult.getPageList().get(i) ;
			if(searchedDto.getPreNetworkId() != null) {
				preNet = searchedDto.getPreNetworkId().trim();
				if(!"".equals(preNet) && !isRepeat(preNet,preNetList)) {
					preDto.setNetworkId(preNet);
					if (searchedDto.getPreNetworkName() != null) {
						preDto.setNetworkName(searchedDto.getPreNetworkName().trim());
					}
					if (searchedDto.getPreNetworkStatus() != null) {
						preDto.setNetworkStatus(searchedDto.getPreNetworkStatus().trim());
					}
					// Predecessor agent and schedule day are trimmed without a null check once a
					// non-blank predecessor id is present.
					preDto.setAgentName(searchedDto.getPreAgentName().trim());
					preDto.setScheduleDay(searchedDto.getPreScheduleDay().trim());
					preNetList.add(preDto);
				}
			}
			if(searchedDto.getAftNetworkId() != null) {
				affNet = searchedDto.getAftNetworkId().trim();
				if(!"".equals(affNet) && !isRepeat(affNet,affNetList)) {
					aftDto.setNetworkId(affNet);
					if (searchedDto.getAftNetworkName() != null) {
						aftDto.setNetworkName(searchedDto.getAftNetworkName().trim());
					}
					if (searchedDto.getAftNetworkStatus() != null) {
						aftDto.setNetworkStatus(searchedDto.getAftNetworkStatus().trim());
					}
					aftDto.setAgentName(searchedDto.getAftAgentName().trim());
					// The successor takes the row's own schedule day instead of aftScheduleDay;
					// the ON clause forces both to equal :scheduleDay, so the values match.
					aftDto.setScheduleDay(searchedDto.getScheduleDay().trim());
					affNetList.add(aftDto);
				}
			}
		}

		//前提ネットワークをソート
		sortPreAftList(preNetList);
		//後続ネットワークをソート
		sortPreAftList(affNetList);

		// Both lists are sorted by network id before they are attached.
		networkResultDto.setPreNetList(preNetList);
		networkResultDto.setAffNetList(affNetList);

		return networkResultDto;
	}

	/**
	 * Linear scan by network id; the first match ends the loop, and an empty list gives false.
	 */
	public Boolean isRepeat(String netId,ArrayList<NetworkResultDto> netList){

		boolean result = false;

		for (int x = 0; x < netList.size(); x++) {
			NetworkResultDto netDto =netList.get(x);
			if (netId.equals(netDto.getNetworkId())) {
				result = true;
				break;
			}
		}

		return result;

	}

	/**
	 * Only null and "" count as unset; a whitespace-only string such as "  " counts as set.
	 */
	public Boolean isNotNull(String checkString) {
		if (checkString == null || "".equals(checkString)) {
			return false;
		} else {
			return true;
		}
	}

	// Setter/Getter
	@Override
	public DataSource getMcsDataSource() {
		// Returns the data source that archiveNetInfo and deleteNetInfo use for their JNI
		// connections.
		return mcsDataSource;
	}
	@Override
	public void setMcsDataSource(DataSource mcsDataSource) {
		this.mcsDataSource = mcsDataSource;
	}

	/**
	 * The group list is passed to filterResultListEx first with the agent rule, then with the
	 * group rule; the method returns nothing, so the caller sees the outcome only through that
	 * list.
	 */
	public void netGrpMenuSecondCheck(UserInfo userInfo, ArrayList<NetGRPDDto> searchResultForGrp) throws ServiceException {
		super.setUserInfo(userInfo);
		filterResultListEx(selectAgentSecondAuthority, searchResultForGrp);
		filterResultListEx(selectGrpSecondAuthority, searchResultForGrp);
	}

	public int deleteNetInfo(UserInfo userInfo, NetworkResultArchiveDto ntResArcDto, JniStatus jniStatus) throws ServiceException {

		// JNI
		AplHandler apl = null;

		// 戻り値(0:正常)
		int code = 0;

		// The flag is set before the connection is opened, so it is already false even if the
		// connection fails.
		ntResArcDto.setArchive(false);

		Connection conn = null;

		try {
			try {
				setUserInfo(userInfo);
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {

				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			code = AutoServerAPI.archiveDeleteNetInfo(jniStatus, ntResArcDto, apl);
			conn.close();
			conn = null;
			if (code != 0) {
				if (4 == code || 7 == code) {
					String[] param = {};
					throw new ServiceException(10100002L, 3L, param, 0L, null);

				} else if (3 == code &&
							(3 == jniStatus.getErrorDetail() || 10 == jniStatus.getErrorDetail())) {
					String[] param = {};
					throw new ServiceException(40300011L, 3L, param, 0L, null);
				} else {
					String[] param = {};
					// Same code mapping as archiveNetInfo, except that the fallback error is
					// 10400011.
					throw new ServiceException(10400011L, 3L, param, 0L, null);
				}
			}
		} catch (SQLException x) {
			String[] param = {};
			throw new ServiceException(10400011L, 2L, param, 0L, x);
		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		return 0;
	}

	/**
	 * Runs the group-qualifier query, then the remaining-qualifier query, and appends both results
	 * in that order before the sysq authority filter is applied.
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo) throws ServiceException {
		super.setUserInfo(userInfo);
		ArrayList<SysQprDto> sysQprList = new ArrayList<>();
		String sql = toSQL(SQL_REFER_LIST_SYSQPR);
		Object[] sqlArgs = {};
		List<Map<String, Object>> recordList = null;

		try {
			// queryForList with no arguments runs the plain SQL; a DataAccessException becomes
			// 10400010.
			recordList = this.template.queryForList(sql, sqlArgs);
		} catch (DataAccessException de) {
			String[] errParam = {};
	        throw new ServiceException(10400010L, 2L, errParam, 0L, de);
		}
		SysQprDto sysQpr = null;
		for (Map<String, Object> record : recordList) {
			sysQpr = new SysQprDto();
			// The alias is sysQPr but the key read is "sysQpr"; Spring's queryForList rows are
			// case-insensitive maps, so the lookup still finds the column, and the value is
			// trimmed.
			sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
			sysQprList.add(sysQpr);
		}

		sql = toSQL(SQL_REFER_LIST_SYSQPR1);
		try {
			recordList = this.template.queryForList(sql, sqlArgs);
		} catch (DataAccessException de) {
			String[] errParam = {};
	        throw new ServiceException(10400010L, 2L, errParam, 0L, de);
		}
		sysQpr = null;
		for (Map<String, Object> record : recordList) {
			sysQpr = new SysQprDto();
			sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
			sysQprList.add(sysQpr);
		}
		// The sysq second authority is applied only after both lists are merged.
		filterResultListEx(NETWORKWATCHSYSQ_SELECT, sysQprList);

		return sysQprList;
	}

}
