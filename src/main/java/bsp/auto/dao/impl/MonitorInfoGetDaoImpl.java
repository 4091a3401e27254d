/*
 * Reads and updates monitor, agent and system-name data for the monitoring screens through two
 * paths. One path is SQL against the application database, built by toSQL and run through the
 * inherited JDBC template or refer. The other is native calls through AutoServerAPI over a
 * connection taken from the MCS data source. Most SQL methods first set the caller's user info on
 * the base class, then pick a statement by a string identifier and map the result rows into DTOs.
 * Each native-call method stamps the user id into the caller's DTO, opens an MCS connection, wraps
 * it in an AplHandler, checks it with testconnect, passes the DTO to the matching AutoServerAPI
 * function, closes the connection and then turns the returned code into a ServiceException or
 * returns that same DTO.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dao.MonitorInfoGetDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AbnormalEndDto;
import bsp.auto.dto.AbnormalEndResultDto;
import bsp.auto.dto.DataWaitingCommentDto;
import bsp.auto.dto.DataWaitingDto;
import bsp.auto.dto.DataWaitingInfoDto;
import bsp.auto.dto.LoadBreakUpInfoDto;
import bsp.auto.dto.LoadBreakUpInfoResultADto;
import bsp.auto.dto.LoadBreakUpInfoResultGDto;
import bsp.auto.dto.LoadBreakUpInfoResultSDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.NetworkCheckFileInfoDto;
import bsp.auto.dto.NetworkCheckFileInfoResultDto;
import bsp.auto.dto.NetworkExecutingInfoDto;
import bsp.auto.dto.NetworkExecutingInfoResultDto;
import bsp.auto.dto.NetworkLogDto;
import bsp.auto.dto.NetworkLogResultDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoResultDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.ResourceGetInfoDto;
import bsp.auto.dto.ResourceGetInfoResultDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TimerQueueInfoDto;
import bsp.auto.dto.TimerQueueInfoResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * Extends AbstractDao, which supplies the setUserInfo, template and refer helpers used below; the
 * two-argument toSQL override is the hook that turns an SQL identifier into statement text.
 */
public class MonitorInfoGetDaoImpl extends AbstractDao implements
		MonitorInfoGetDao {

	// SQL識別子
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";
	/**
	 * Each SQL identifier is only a lookup key compared with equals in toSQL, so adding a
	 * statement needs both a constant here and a matching branch there.
	 */
	private static final String SQL_REFER_DETAIL = "SQL_REFER_DETAIL";
	private static final String SQL_UPDATEOPEDATE = "SQL_UPDATEOPEDATE";
	private static final String SQL_GET_DETAIL = "SQL_GET_DETAIL";
	private static final String SQL_REFER_AGENT = "SQL_REFER_AGENT";
	private static final String SQL_REFER_MONITOR = "SQL_REFER_MONITOR";

	// AutoServerAPI の戻り値
	private static final int AGENTDISCONNECT		= 5; // MCS管理下のAgent未接続（停止中）
	/**
	 * Only the codes declared here are turned into exceptions; any other value returned by an
	 * AutoServerAPI call is treated as normal completion. Codes 4 and 7 are handled identically
	 * everywhere they are checked.
	 */
	private static final int APSERVERDISCONNECT1	= 4; // MCSダウン
	private static final int APSERVERDISCONNECT2	= 7; // MCS一時的異常
	private static final int TIMEOUT				= 6; // タイムアウト発生
    /**
     * Checked only by watchGetOperationDay; the other native-call methods treat a return of 3 as
     * normal completion.
     */
    private static final int MONITRODISCONNECT    = 3; // Monitor Agent接続失敗(監視開始時のみ)

	/**
	 * Access descriptor array passed to refer by referMonitorList; referMonitorAgent runs the same
	 * SQL_REFER_LIST statement but passes null here instead.
	 */
	private static final String[] accOperationMonitorIDRefer = { "auto.monitor.monitor,SELECT,monitorID" };
	/**
	 * Statement pairs for referSysQprList: the non-WATCH pair filters by agent name and monitor
	 * ID, the WATCH pair reads across all agents, and in each pair the form ending in 1 returns
	 * only the tm_sysqpr names missing from the first form's tm_sysgqpr result.
	 */
	private static final String SQL_REFER_LIST_SYSQPR = "SQL_REFER_LIST_SYSQPR";
	private static final String SQL_REFER_LIST_SYSQPR1 = "SQL_REFER_LIST_SYSQPR1";
	private static final String SQL_REFER_LIST_SYSQPRWATCH = "SQL_REFER_LIST_SYSQPRWATCH";
	private static final String SQL_REFER_LIST_SYSQPRWATCH1 = "SQL_REFER_LIST_SYSQPRWATCH1";


	/******************************************************************************
	 * 処 理 名 : 全モニタ情報の取得
	 * 機    能 :
	 * @param userInfo ユーザ情報
	 * @param condition 参照条件
	 * @return
	 * @throws ServiceException 業務例外情報
	 ******************************************************************************/
	public SearchResult referMonitorList(UserInfo userInfo, Condition condition) throws ServiceException{

		// ユーザ情報を設定
		super.setUserInfo(userInfo);

		// Overwrites the caller's column list in place so the result columns are exactly
		// monitorID, agentName and status, in that order, whatever the condition carried before;
		// the caller's Condition is changed as a side effect.
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("monitorID");
        columnNameList.add("agentName");
        columnNameList.add("status");

		try {
			// ＳＱＬ実行
			return refer(accOperationMonitorIDRefer, SQL_REFER_LIST, condition);
		} catch(SQLException e) {
			// An SQLException from refer becomes ServiceException 10400013 with 2 as its second
			// argument, an empty parameter array and the original exception as cause.
			String[] param = new String[0];
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}

	/******************************************************************************
	 * 処 理 名 : モニタエージェント情報の取得
	 * 機    能 :
	 * @param userInfo ユーザ情報
	 * @param condition 参照条件
	 * @return
	 * @throws ServiceException 業務例外情報
	 ******************************************************************************/
	public SearchResult referMonitorAgent(UserInfo userInfo, Condition condition) throws ServiceException{

		// ユーザ情報を設定
		super.setUserInfo(userInfo);

		// Same column reset as referMonitorList, so both methods return rows in the same shape.
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("monitorID");
        columnNameList.add("agentName");
        columnNameList.add("status");

		// Same statement and columns as referMonitorList; the only difference is that refer
		// receives null in place of the access descriptor array.
		try {
			// ＳＱＬ実行
			return refer(null, SQL_REFER_LIST, condition);
		} catch(SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}


	/******************************************************************************
	 * 処 理 名 : モニタ詳細情報の取得
	 * 機    能 :
	 * @param userInfo ユーザ情報
	 * @param monitorID 参照条件
	 * @return
	 * @throws ServiceException 業務例外情報
	 ******************************************************************************/
	public MonitorWatchDto referMonitorDetail(UserInfo userInfo
											, String  monitorID
											, String  agentID)
	throws ServiceException{

		// ユーザ情報を設定
		super.setUserInfo(userInfo);

		String sql = null;
		List<Map<String,Object>> recordList = null;

		// SQLを取得
		sql = toSQL(SQL_REFER_DETAIL, null);

		// The DTO is created before the query so that a DTO is returned even when no row matches.
		MonitorWatchDto resultDto = new MonitorWatchDto();

		// Placeholders bind in order to TM.monitorID and TC.agentname, so the agentID argument is
		// compared with the agent name column, not an agent number.
		recordList = getTemplate().queryForList(sql, new Object[] { monitorID, agentID});
		// Every row overwrites the same DTO, so with several matches the last row wins; with no
		// match the DTO comes back with none of these fields set and no exception is raised.
		for (Map<String,Object> record : recordList) {
			resultDto.setMonitorID((String)record.get("monitorid"));
			resultDto.setAgentName((String)record.get("agentname"));
			// String.valueOf turns a non-string status value into text and a missing value into
			// the string "null" instead of failing.
			resultDto.setStatus(String.valueOf(record.get("status")));
			resultDto.setAgentVer((String)record.get("agentver"));
			resultDto.setOptionFlag((String)record.get("optionFlag"));
		}

		// 処理結果を返却
		return resultDto;
	}

	/******************************************************************************
	 * 処 理 名 : モニタ詳細画面へのモニタ情報取得
	 * 機    能 : 
	 * @param userInfo ユーザ情報
	 * @param monitorID 参照条件
	 * @return
	 * @throws ServiceException 業務例外情報
	 ******************************************************************************/
	public MonitorWatchDto getMonitorDetail(UserInfo userInfo
											, String monitorID)
	throws ServiceException{

		// ユーザ情報を設定
		super.setUserInfo(userInfo);

		String sql = null;
		List<Map<String,Object>> recordList = null;

		// SQLを取得
		sql = toSQL(SQL_GET_DETAIL, null);

		MonitorWatchDto resultDto = new MonitorWatchDto();

		// Binds monitorID as the only placeholder; the statement sorts by agent name, so when one
		// monitor maps to several agents the loop leaves the alphabetically last agent's row in
		// the DTO, e.g. agents AG1 and AG2 give AG2's values.
		recordList = getTemplate().queryForList(sql, new Object[] { monitorID });
		for (Map<String,Object> record : recordList) {
			resultDto.setMonitorID((String)record.get("monitorid"));
			resultDto.setAgentName((String)record.get("agentname"));
			resultDto.setOptionFlag((String)record.get("optionFlag"));
			resultDto.setLastUpdateDate((String)record.get("lastUpdateDate"));
			resultDto.setLastUpdateTime((String)record.get("lastUpdateTime"));
			resultDto.setOperationDate((String)record.get("operationDate"));
			// agentNo and status are converted with toString, so both columns are expected to be
			// present on every returned row.
			resultDto.setAgentNo(record.get("agentNo").toString());
			resultDto.setStatus(record.get("status").toString());
		}

		// 処理結果を返却
		return resultDto;
	}

	/******************************************************************************
	 * 処 理 名 : 監視対象オペレーション日更新
	 * 機    能 : 
	 * @param userInfo ユーザ情報
	 * @param monitorID 参照条件
	 * @throws ServiceException 業務例外情報
	 ******************************************************************************/
	public void updateMonitorOpeDay(UserInfo userInfo
											, String lastUpdateDate
											, String lastUpdateTime
											, String operationDate
											, String monitorID
											, int agentID) 
	throws ServiceException, SQLException{

		String sql = null;

		// SQLを取得
		sql = toSQL(SQL_UPDATEOPEDATE, null);
		
		// Parameters follow the statement text: the three new date, time and operation-date values
		// for SET, then monitorid and agentno for WHERE.
		int result = getTemplate().update(sql, new Object[] {lastUpdateDate
															, lastUpdateTime
															, operationDate
															, monitorID
															, agentID });
		// Exactly one row must change: zero rows (no such monitor and agent pair) and two or more
		// rows both raise a bare SQLException, which this method declares instead of wrapping in a
		// ServiceException.
		if (result != 1) {	
			throw new SQLException();
		}
	}

	/******************************************************************************
	 * 処 理 名 : ＳＱＬ文文字列の生成
	 * 機    能 :
	 * 引    数 : sqlid    : SQL識別子
	 * cond    :   参照条件
	 * 戻 り 値 : String     : ＳＱＬ文文字列
	 *
	 ******************************************************************************/
	@Override
	protected String toSQL( final String sqlid, final Condition cond) {

		// モニタリスト
		if (SQL_REFER_LIST.equals(sqlid)){

			// Every branch builds a fresh statement string with StringBuffer and returns at once;
			// no branch reads cond, so callers may pass null for it.
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT distinct ");
			sqlBuf.append("     TC.agentname, ");
			sqlBuf.append("     TM.monitorid, ");
			sqlBuf.append("     TC.status ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tc_agent TC ,");
			sqlBuf.append("     tm_monitor TM ");
			sqlBuf.append(" WHERE ");
			// Joins agents to monitors on agentno; DISTINCT drops repeated (agentname, monitorid,
			// status) rows, and the result is sorted by monitor ID.
			sqlBuf.append("     TM.agentno = TC.agentno ");
			sqlBuf.append("     ORDER BY monitorid ");
			return sqlBuf.toString();
		}

		// モニタ詳細
		if (SQL_REFER_DETAIL.equals(sqlid)){

			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT distinct ");
			sqlBuf.append("     TC.agentname, ");
			sqlBuf.append("     TM.monitorid, ");
			sqlBuf.append("     TC.status, ");
			// Builds a dotted version string from three columns, e.g. major 3, minor 1 and release
			// 0 give "3.1.0", read back by referMonitorDetail under the alias agentver.
			sqlBuf.append("     TC.majorversion || '.' || TC.minorversion || '.' || TC.releaseversion as agentver, ");
			sqlBuf.append("     TM.optionflag ");	
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tc_agent TC ,");
			sqlBuf.append("     tm_monitor TM ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TM.agentno = TC.agentno ");
			// Two placeholders, monitor ID first and agent name second, matching the argument
			// order used in referMonitorDetail.
			sqlBuf.append("     and TM.monitorID = ? ");
			sqlBuf.append("     and TC.agentname = ? ");
			return sqlBuf.toString();
		}

		// エージェント情報取得SQL
		if (SQL_REFER_AGENT.equals(sqlid)){

			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT distinct ");
			sqlBuf.append("     agentname ");	
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tc_agent ");
			// DISTINCT with ORDER BY gives each agent name once in ascending order, and
			// referAgentId maps one DTO per row.
			sqlBuf.append("ORDER BY agentname");
			return sqlBuf.toString();
		}

		// モニタ情報取得SQL
		if (SQL_REFER_MONITOR.equals(sqlid)){

			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT distinct ");
			sqlBuf.append("     monitorid ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_monitor ");
			// Same shape as the agent query: each monitor ID once, ascending, mapped one DTO per
			// row by referMonitorId.
			sqlBuf.append("ORDER BY monitorid");
			return sqlBuf.toString();
		}

		// システム世代名取得SQL
		if (SQL_REFER_LIST_SYSQPR.equals(sqlid)){

			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT");
			// Aliased to sysQPr so this statement and its companion expose the same column key,
			// which referSysQprList reads from both.
			sqlBuf.append(" T3.sysgqpr AS sysQPr ");
			sqlBuf.append(" FROM tm_sysgqpr T3 ");
			sqlBuf.append(" INNER JOIN tc_agent T4");
			sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
			// Placeholders are agent name then monitor ID, bound from sqlArgs in referSysQprList.
			sqlBuf.append("WHERE T4.agentName = ?");
			sqlBuf.append(" AND T3.monitorId = ? ");
			sqlBuf.append(" ORDER BY T3.sysgqpr");
			return sqlBuf.toString();
		}

		// システム世代名取得SQL
		if (SQL_REFER_LIST_SYSQPR1.equals(sqlid)){
			
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.sysQPr ");
			sqlBuf.append("FROM tm_sysqpr T1 ");
			sqlBuf.append(" INNER JOIN tc_agent T2");
			sqlBuf.append(" ON T2.agentNo = T1.agentNo ");
			sqlBuf.append("WHERE T2.agentName = ?");
			sqlBuf.append(" AND T1.monitorId = ? ");
			// The NOT IN subquery repeats SQL_REFER_LIST_SYSQPR, so only tm_sysqpr names absent
			// from tm_sysgqpr for the same agent and monitor come back; there are four
			// placeholders in the order agent name, monitor ID, agent name, monitor ID.
			sqlBuf.append(" AND T1.sysQPr NOT IN ");
			sqlBuf.append("(SELECT");
			sqlBuf.append(" T3.sysgqpr AS sysQPr ");
			sqlBuf.append(" FROM tm_sysgqpr T3 ");
			sqlBuf.append(" INNER JOIN tc_agent T4");
			sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
			sqlBuf.append("WHERE T4.agentName = ?");
			sqlBuf.append(" AND T3.monitorId = ? )");
			sqlBuf.append(" ORDER BY T1.sysQPr");
			return sqlBuf.toString();
		}

		// システム世代名取得SQL
		if (SQL_REFER_LIST_SYSQPRWATCH.equals(sqlid)){

			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT");
			sqlBuf.append(" T3.sysgqpr AS sysQPr ");
			sqlBuf.append(" FROM tm_sysgqpr T3 ");
			sqlBuf.append(" INNER JOIN tc_agent T4");
			sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
			// No WHERE clause: the inner join keeps only tm_sysgqpr rows whose agentNo exists in
			// tc_agent, across every agent and monitor.
			sqlBuf.append(" ORDER BY T3.sysgqpr");
			return sqlBuf.toString();
		}

		// システム世代名取得SQL
		if (SQL_REFER_LIST_SYSQPRWATCH1.equals(sqlid)){
			
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.sysQPr ");
			sqlBuf.append("FROM tm_sysqpr T1 ");
			sqlBuf.append(" INNER JOIN tc_agent T2");
			sqlBuf.append(" ON T2.agentNo = T1.agentNo ");
			// Same exclusion as SQL_REFER_LIST_SYSQPR1 but without the agent or monitor filter, so
			// a name held in tm_sysgqpr for any agent is dropped here for all agents.
			sqlBuf.append(" WHERE T1.sysQPr NOT IN ");
			sqlBuf.append("(SELECT");
			sqlBuf.append(" T3.sysgqpr AS sysQPr ");
			sqlBuf.append(" FROM tm_sysgqpr T3 ");
			sqlBuf.append(" INNER JOIN tc_agent T4");
			sqlBuf.append(" ON T4.agentNo = T3.agentNo )");
			sqlBuf.append(" ORDER BY T1.sysQPr");
			return sqlBuf.toString();
		}

		// モニタ詳細
		if (SQL_GET_DETAIL.equals(sqlid)){

			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     TC.agentname, ");
			sqlBuf.append("     TC.agentno, ");
			sqlBuf.append("     TC.status, ");
			sqlBuf.append("     TM.monitorid, ");
			sqlBuf.append("     TM.optionflag, ");
			sqlBuf.append("     TM.lastUpdateDate, ");
			sqlBuf.append("     TM.lastUpdateTime, ");
			sqlBuf.append("     Tm.operationdate ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tc_agent TC ,");
			sqlBuf.append("     tm_monitor TM ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TM.agentno = TC.agentno ");
			sqlBuf.append("     AND TM.monitorID = ? ");
			// Rows with an empty option flag are excluded; a NULL flag also fails the <>
			// comparison in SQL, so those rows are dropped as well.
			sqlBuf.append("     AND TM.optionflag <> '' ");
			sqlBuf.append("ORDER BY TC.agentname");
			return sqlBuf.toString();
		}

		// オペレーション日更新
		if (SQL_UPDATEOPEDATE.equals(sqlid)){

			StringBuffer sqlBuf = new StringBuffer();
			// Used by updateMonitorOpeDay: the three new values come first, then the monitor ID
			// and agent number that select the row to change.
			sqlBuf.append(" UPDATE tm_monitor ");
			sqlBuf.append("     SET lastUpdateDate = ? ,");
			sqlBuf.append("     lastUpdateTime = ? ,");
			sqlBuf.append("     operationDate = ? ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     monitorid = ? ");
			sqlBuf.append("     AND agentno = ? ");
			return sqlBuf.toString();
		}
		// Reached only for identifiers that match none of the branches above; every direct call to
		// toSQL in this class passes one of the matched constants.
		return "";
	}


	/**
	 *   処理名  : NW実行情報一覧の取得．
	 */
	public NetworkExecutingInfoDto referExecutingNetworkList(UserInfo userInfo, 
			NetworkExecutingInfoDto networkExecutingInfoDto) throws ServiceException{
		
		//ユーザーIDの取得;
		super.setUserInfo(userInfo);
		// The user id is taken from the UserInfo just set on the base class and written into the
		// request DTO, so the native call receives it together with the rest of the request.
		networkExecutingInfoDto.setUserId(getUserInfo().getUserDetail().getUserId());
		
		//画面表示情報の一部を入れる;
		NetworkExecutingInfoResultDto nERDto = new NetworkExecutingInfoResultDto();
		// The result list is replaced by a one-element list holding an empty result DTO before the
		// DTO is handed to the native call; any list the caller had set is discarded.
		ArrayList<NetworkExecutingInfoResultDto> nERList = new ArrayList<NetworkExecutingInfoResultDto>();
		nERList.add(nERDto);
		networkExecutingInfoDto.setNetworkExecutingInfoResultList(nERList);
		
		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
		// Errors are split by stage: failing to obtain the MCS connection becomes 10100006, while
		// an SQLException from any later step inside this block becomes 10400013 with 1 as its
		// second argument.
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				// Inner try so that a connection failure is reported with its own error code
				// instead of reaching the outer SQLException handler.
				conn = getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L,	param, 0L, e);
			}
			// The handler is built from the open connection, and the connection is closed only
			// after the API call, so the handler is used while the connection is still open.
			AplHandler apl = AplMcsHelper.getApl(conn);
			//Downしている場合、AplHandlerから取得したコネクションが無効である;		
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			// NW実行情報一覧の取得．
			int code = AutoServerAPI.referExecutingNetworkList(jniStatus, networkExecutingInfoDto, apl);
			// コネクションの終了
			conn.close();
			// Clearing the reference after the explicit close keeps the finally block from closing
			// it a second time; when an exception skips that close, conn stays non-null and
			// finally closes it.
			conn = null;
			
			// Return-code mapping: 5 gives 10100002 with second argument 5, 4 or 7 give 10100002
			// with 3, and 6 gives 10100005; any other value, such as 0 or 3, falls through and the
			// filled DTO is returned.
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				// ERROR_CODE：10100002  = AP/MCSサーバからエラーが返された
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//MCSダウン
				//MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}
			//正常完了
		}catch(SQLException e){
			// Reached for SQLExceptions raised after the connection was obtained, such as one
			// thrown by the explicit close.
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			// Close failures here are only logged, so they do not replace an exception that is
			// already leaving the method.
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		// Returns the same object the caller passed in, now carrying the user id, the seeded list
		// and whatever the native call wrote into it.
		return networkExecutingInfoDto;

	}
	
	
	
	
	/**
	 *   処理名  : NW実行待ち情報一覧の取得．
	 */
	public NetworkWaitingExecutionInfoDto referExecuteWaitingNetworkList(UserInfo userInfo, 
			NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDto) throws ServiceException{
		//ユーザーIDの取得;
		super.setUserInfo(userInfo);
		// Follows the same sequence as referExecutingNetworkList: user id, seeded result list, MCS
		// connection, testconnect, native call, close, then return-code mapping.
		networkWaitingExecutionInfoDto.setUserId(getUserInfo().getUserDetail().getUserId());
		
		//画面表示情報の一部を入れる;
		NetworkWaitingExecutionInfoResultDto nWERDto = new NetworkWaitingExecutionInfoResultDto();
		ArrayList<NetworkWaitingExecutionInfoResultDto> nWERList = new ArrayList<NetworkWaitingExecutionInfoResultDto>();
		nWERList.add(nWERDto);
		// Any list already on the caller's DTO is replaced by one empty result entry before the
		// call.
		networkWaitingExecutionInfoDto.setNetworkWaitingExecutionInfoResultList(nWERList);
		
		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				conn = getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L,	param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			//Downしている場合、AplHandlerから取得したコネクションが無効である;		
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			int code = AutoServerAPI.referExecuteWaitingNetworkList(jniStatus, networkWaitingExecutionInfoDto, apl);

			// コネクションの終了
			conn.close();
			conn = null;
			
			// Same code mapping as the other list methods; a return of 3 is not checked here and
			// counts as success.
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				// ERROR_CODE：10100002  = AP/MCSサーバからエラーが返された
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//MCSダウン
				//MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}
			//正常完了
		}catch(SQLException e){
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		return networkWaitingExecutionInfoDto;
	}
	
	
	/**
	 * 	処理名  : リソース待ち情報一覧の取得．
	 */
	public ResourceGetInfoDto referResourceGetInfoList(UserInfo userInfo, 
			ResourceGetInfoDto resourceGetInfoDto) throws ServiceException{
		
		//ユーザーIDの取得;
		super.setUserInfo(userInfo);
		// Same connection, call and error handling as the other list methods; only the DTO and the
		// API function differ.
		resourceGetInfoDto.setUserId(getUserInfo().getUserDetail().getUserId());
	
		//画面表示情報の一部を入れる;
		ResourceGetInfoResultDto rGRDto = new ResourceGetInfoResultDto();
		ArrayList<ResourceGetInfoResultDto> rGRList = new ArrayList<ResourceGetInfoResultDto>();
		rGRList.add(rGRDto);
		resourceGetInfoDto.setResourceGetInfoResultList(rGRList);
		
		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				conn = getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L,	param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			//Downしている場合、AplHandlerから取得したコネクションが無効である;		
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			int code = AutoServerAPI.referResourceGetInfoList(jniStatus, resourceGetInfoDto, apl);
			// コネクションの終了
			conn.close();
			conn = null;
			
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				// ERROR_CODE：10100002  = AP/MCSサーバからエラーが返された
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//MCSダウン
				//MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}
			//正常完了
		}catch(SQLException e){
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		return resourceGetInfoDto;

	}
	
	
	/**
	 * 	処理名  : 負荷分散状態一覧の取得．
	 */
	public LoadBreakUpInfoDto referLoadBreakUpInfoList(UserInfo userInfo, 
			LoadBreakUpInfoDto loadBreakUpInfoDto) throws ServiceException{
		//ユーザーIDの取得;
		super.setUserInfo(userInfo);
		// Unlike the single-list methods, this request carries three result lists.
		loadBreakUpInfoDto.setUserId(getUserInfo().getUserDetail().getUserId());
	
		//画面表示情報の一部を入れる;
		LoadBreakUpInfoResultADto lRADto = new LoadBreakUpInfoResultADto();
		LoadBreakUpInfoResultGDto lRGDto = new LoadBreakUpInfoResultGDto();
		LoadBreakUpInfoResultSDto lRSDto = new LoadBreakUpInfoResultSDto();
		
		ArrayList<LoadBreakUpInfoResultADto> lRAList = new ArrayList<LoadBreakUpInfoResultADto>();
		ArrayList<LoadBreakUpInfoResultGDto> lRGList = new ArrayList<LoadBreakUpInfoResultGDto>();
		ArrayList<LoadBreakUpInfoResultSDto> lRSList = new ArrayList<LoadBreakUpInfoResultSDto>();
		
		lRAList.add(lRADto);
		lRGList.add(lRGDto);
		lRSList.add(lRSDto);
		
		// Each of the three lists is seeded with one empty entry of its own DTO type, and all
		// three reach the native call through loadBreakUpInfoDto.
		loadBreakUpInfoDto.setLoadBreakUpInfoResultAList(lRAList);
		loadBreakUpInfoDto.setLoadBreakUpInfoResultGList(lRGList);
		loadBreakUpInfoDto.setLoadBreakUpInfoResultSList(lRSList);
		
		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				conn = getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L,	param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			//Downしている場合、AplHandlerから取得したコネクションが無効である;		
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			int code = AutoServerAPI.referLoadBreakUpInfoList(jniStatus, loadBreakUpInfoDto, apl);
			// コネクションの終了
			conn.close();
			conn = null;
			
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				// ERROR_CODE：10100002  = AP/MCSサーバからエラーが返された
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//MCSダウン
				//MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}
			//正常完了
		}catch(SQLException e){
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		return loadBreakUpInfoDto;

	}
	
	
	/**
	 * 	 処理名  : 異常終了情報一覧の取得．
	 */
	public AbnormalEndDto referAbnormalEndInfoList(UserInfo userInfo, 
			AbnormalEndDto abnormalEndDto) throws ServiceException{
		//ユーザーIDの取得;
		super.setUserInfo(userInfo);
		// Same flow as the other list methods, with the abnormal-end result list seeded before the
		// call.
		abnormalEndDto.setUserId(getUserInfo().getUserDetail().getUserId());
	
		//画面表示情報の一部を入れる;
		AbnormalEndResultDto aERDto = new AbnormalEndResultDto();
		ArrayList<AbnormalEndResultDto> aERList = new ArrayList<AbnormalEndResultDto>();
		aERList.add(aERDto);
		abnormalEndDto.setAbnormalEndResultList(aERList);
				
		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				conn = getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L,	param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			//Downしている場合、AplHandlerから取得したコネクションが無効である;		
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			int code = AutoServerAPI.referAbnormalEndInfoList(jniStatus, abnormalEndDto, apl);
			// コネクションの終了
			conn.close();
			conn = null;
			
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				// ERROR_CODE：10100002  = AP/MCSサーバからエラーが返された
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//MCSダウン
				//MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}
			//正常完了
		}catch(SQLException e){
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		return abnormalEndDto;

	}
	
	
	/**
	 * 	処理名  : データ待ち情報一覧の取得．
	 */
	public DataWaitingDto referDataWaitArriveInfoList(UserInfo userInfo, 
			DataWaitingDto dataWaitingDto) throws ServiceException{
		
		//ユーザーIDの取得;
		super.setUserInfo(userInfo);
		dataWaitingDto.setUserId(getUserInfo().getUserDetail().getUserId());
	
		//画面表示情報の一部を入れる;
		DataWaitingInfoDto dWIDto = new DataWaitingInfoDto();
		DataWaitingCommentDto dWCDto = new DataWaitingCommentDto();
		ArrayList<DataWaitingInfoDto> dWIList = new ArrayList<DataWaitingInfoDto>();
		ArrayList<DataWaitingCommentDto> dWCList = new ArrayList<DataWaitingCommentDto>();
		dWIList.add(dWIDto);
		dWCList.add(dWCDto);
		// Two lists are seeded here, one for wait entries and one for comments, each with a single
		// empty element.
		dataWaitingDto.setDataWaitingInfoList(dWIList);
		dataWaitingDto.setDataWaitingCommentList(dWCList);
		
		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				conn = getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L,	param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			//Downしている場合、AplHandlerから取得したコネクションが無効である;		
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			int code = AutoServerAPI.referDataWaitArriveInfoList(jniStatus, dataWaitingDto, apl);
			// コネクションの終了
			conn.close();
			conn = null;
			
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				// ERROR_CODE：10100002  = AP/MCSサーバからエラーが返された
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//MCSダウン
				//MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}
			//正常完了
		}catch(SQLException e){
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		return dataWaitingDto;
	}
	
	
	/**
	 * 処理名  : タイマー待ち情報一覧の取得．
	 */
	public TimerQueueInfoDto referTimerQueueList(UserInfo userInfo,
			TimerQueueInfoDto timerQueueInfoDto) throws ServiceException{
		
		//ユーザーIDの取得;
		super.setUserInfo(userInfo);
		// Same flow as the other list methods, with the timer queue result list seeded before the
		// call.
		timerQueueInfoDto.setUserId(getUserInfo().getUserDetail().getUserId());
	
		//画面表示情報の一部を入れる;
		TimerQueueInfoResultDto tQRDto = new TimerQueueInfoResultDto();
		ArrayList<TimerQueueInfoResultDto> tQRList = new ArrayList<TimerQueueInfoResultDto>();
		tQRList.add(tQRDto);
		timerQueueInfoDto.setTimerQueueInfoResultList(tQRList);
		
		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				conn = getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L,	param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			//Downしている場合、AplHandlerから取得したコネクションが無効である;		
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			int code = AutoServerAPI.referTimerQueueList(jniStatus, timerQueueInfoDto, apl);
			// コネクションの終了
			conn.close();
			conn = null;
			
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				// ERROR_CODE：10100002  = AP/MCSサーバからエラーが返された
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//MCSダウン
				//MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}
			//正常完了
		}catch(SQLException e){
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		return timerQueueInfoDto;
	}
	
	/**
	 * 処理名  : ネットワーク上のファイルチェック．
	 */
	public NetworkCheckFileInfoDto referNetworkCheckFileList(UserInfo userInfo,
			NetworkCheckFileInfoDto networkCheckFileInfoDto) throws ServiceException{
		
		//ユーザーIDの取得;
		super.setUserInfo(userInfo);
		// Same flow as the other list methods, with the file-check result list seeded before the
		// call.
		networkCheckFileInfoDto.setUserId(getUserInfo().getUserDetail().getUserId());
	
		//画面表示情報の一部を入れる;
		NetworkCheckFileInfoResultDto nRDto = new NetworkCheckFileInfoResultDto();
		ArrayList<NetworkCheckFileInfoResultDto> nRList = new ArrayList<NetworkCheckFileInfoResultDto>();
		nRList.add(nRDto);
		networkCheckFileInfoDto.setNetworkCheckFileInfoResultList(nRList);
		
		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				conn = getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L,	param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			//Downしている場合、AplHandlerから取得したコネクションが無効である;		
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			int code = AutoServerAPI.referNetworkCheckFileList(jniStatus, networkCheckFileInfoDto, apl);
			// コネクションの終了
			conn.close();
			conn = null;
			
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				// ERROR_CODE：10100002  = AP/MCSサーバからエラーが返された
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//MCSダウン
				//MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}
			//正常完了
		}catch(SQLException e){
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		return networkCheckFileInfoDto;
	}
	
	/**
	 * 処理名  : ネットワークログ取得．
	 */
	public NetworkLogDto referNetworkLogList(UserInfo userInfo,
			NetworkLogDto networkLogDto) throws ServiceException{

		//ユーザーIDの取得;
		super.setUserInfo(userInfo);
		// Same flow as the other list methods, with the log result list seeded before the call.
		networkLogDto.setUserId(getUserInfo().getUserDetail().getUserId());
	
		//画面表示情報の一部を入れる;
		NetworkLogResultDto nLRDto = new NetworkLogResultDto();
		ArrayList<NetworkLogResultDto> nLRList = new ArrayList<NetworkLogResultDto>();
		nLRList.add(nLRDto);
		networkLogDto.setNetworkLogResultList(nLRList);
		
		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				conn = getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L,	param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			//Downしている場合、AplHandlerから取得したコネクションが無効である;		
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			int code = AutoServerAPI.referNetworkLogList(jniStatus, networkLogDto, apl);
			// コネクションの終了
			conn.close();
			conn = null;
			
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				// ERROR_CODE：10100002  = AP/MCSサーバからエラーが返された
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//MCSダウン
				//MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}
			//正常完了
		}catch(SQLException e){
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		return networkLogDto;
	}
	
	/**
	 * 処理名  : オペレーション日情報取得．
	 */
	public OperationDayInfoDto referOperationDay(UserInfo userInfo,
			OperationDayInfoDto operationDayInfoDto) throws ServiceException{
		
		//ユーザーIDの取得;
		super.setUserInfo(userInfo);
		// Unlike the list methods, no result list is seeded; the native call receives the DTO with
		// only the user id added.
		operationDayInfoDto.setUserId(getUserInfo().getUserDetail().getUserId());
		
		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				conn = getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L,	param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			//Downしている場合、AplHandlerから取得したコネクションが無効である;		
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			// Failures here map to the general codes 10100002 and 10100005; watchGetOperationDay
			// calls the same API but maps failures to its own codes.
			int code = AutoServerAPI.referOperationDay(jniStatus, operationDayInfoDto, apl);
			// コネクションの終了
			conn.close();
			conn = null;
			
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				// ERROR_CODE：10100002  = AP/MCSサーバからエラーが返された
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//MCSダウン
				//MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100002L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}
			//正常完了
		}catch(SQLException e){
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		return operationDayInfoDto;	
	}

	/******************************************************************************
	 * 処 理 名 : 監視対象のオペレーション日を取得
	 * API関数 : AutoServerAPI.referOperationDay
	 * 引    数 :
	 * 		userInfo                       ユーザ情報
	 * 		operationDayInfoDto    オペレーション日情報Dto
	 *
	 * 戻 り 値 : OperationDayInfoDto	オペレーション日情報Dto
	 * 例 外 : ServiceException
	 ******************************************************************************/
	public OperationDayInfoDto watchGetOperationDay(UserInfo userInfo
												 , OperationDayInfoDto operationDayInfoDto)
	throws ServiceException{

		//ユーザーIDの取得;
		// ユーザ情報を設定
		super.setUserInfo(userInfo);
		// Monitoring variant of referOperationDay: the same AutoServerAPI.referOperationDay call,
		// with different error codes and an extra check for return code 3.
		operationDayInfoDto.setUserId(getUserInfo().getUserDetail().getUserId());

		// Ｃ言語接続IF ステータスクラスの生成
		JniStatus jniStatus = new JniStatus();
		// コネクションの定義
		Connection conn = null;
	   // Declared outside the inner try so the value returned by the API call is still in scope
	   // for the mapping that follows.
	   int code = 0;
		try {
			// コネクションの取得とAplHandlerの取得
			try {
				// Connection, handler, connectivity test and API call share one inner try, so an
				// SQLException from any of them becomes 10100011 with no cause attached, instead
				// of the 10100006 used by the other methods.
				conn = getMcsDataSource().getConnection();

				AplHandler apl = AplMcsHelper.getApl(conn);
				//Down場合、AplHandlerから取得したコネクションが無効である;
				AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

				// オペレーション日情報の取得
			    code = AutoServerAPI.referOperationDay(jniStatus, operationDayInfoDto, apl);

			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(
						10100011L,
						3L,	param, 0L, null);

			}catch(ServiceException e){
				// MCS接続エラーのみ監視用エラーに置き換える
				if(e.getErrorCode() == 10100006L){
					String[] param = new String[0];
					throw new ServiceException(
							10100011L,
							3L,	param, 0L, e);
				}
			}
			// コネクションの終了
			conn.close();
			conn = null;

			// Monitoring mapping: 5 and 4 or 7 all give 10100009 (second argument 5 and 3), 6
			// gives 10100005 as elsewhere, and 3 gives 10100008; other values return the DTO
			// normally.
			if( code == AGENTDISCONNECT ){
				//MCS配下のAgent未接続（停止中）
				String[] param = new String[0];
				throw new ServiceException(10100009L,
					5L, param, 0L, null);
			}else if(code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2 ){
				//1）MCSダウン
				//1）MCS一時的異常、MCSタイムアウト
				String[] param = new String[0];
				throw new ServiceException(10100009L,
					3L, param, 0L, null);
			}else if(code == TIMEOUT ) {
				//1）タイムアウト発生
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, param, 0L, null);
			}else if(code == MONITRODISCONNECT) {
		      //1）Monitor Agent接続失敗
		      String[] param = new String[0];
		      throw new ServiceException(
		            10100008L,
		            3L, param, 0L, null);
			}

			//正常完了
		}catch(SQLException e){
			// SQLExceptions outside the inner try, such as one from the explicit close, still map
			// to 10400013.
			String[] param = new String[0];
			throw new ServiceException(
					10400013L,
					1L, param, 0L, e);
		}finally {
			try {
				if (conn != null) {
					// コネクションの終了
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
				LogWriter.exception(ex);
			}
		}
		return operationDayInfoDto;

	}
	
	/******************************************************************************
	 * 処 理 名 : ＜使用しない＞
	 ******************************************************************************/
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}
	
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key) throws SQLException {
		return null;
	}
	
	/******************************************************************************
	 * 処 理 名 : エージェント情報を取得する
	 * 機    能 :
	 * 引    数 : ユーザ情報
	 * 戻 り 値 : エージェント情報リスト
	 ******************************************************************************/
	public ArrayList<MonitorWatchDto> referAgentId(UserInfo userInfo) throws ServiceException {

		// ユーザ情報を設定
		super.setUserInfo(userInfo);

		ArrayList<MonitorWatchDto> agentIdList = new ArrayList<MonitorWatchDto>();
		List<Map<String,Object>> recordList = null;
		String sql ="";

		sql = toSQL(SQL_REFER_AGENT, null);

		// Runs SQL_REFER_AGENT with no parameters through the template field.
		recordList = template.queryForList(sql, new Object[] {});
		
		MonitorWatchDto mWDto = null;
		
		// One new DTO per distinct agent name, with only the agent name set, in the query's
		// ascending order; an empty tc_agent table yields an empty list, not null.
		for (Map<String,Object> record : recordList) {
			mWDto = new MonitorWatchDto();
			mWDto.setAgentName((String)record.get("agentname"));
			agentIdList.add(mWDto);
		}
		return agentIdList;
	}

	/******************************************************************************
	 * 処 理 名 : モニタ情報を取得する
	 * 機    能 :
	 * 引    数 : ユーザ情報
	 * 戻 り 値 : モニタ情報リスト
	 ******************************************************************************/
	public ArrayList<MonitorWatchDto> referMonitorId(UserInfo userInfo) throws ServiceException {

		// ユーザ情報を設定
		super.setUserInfo(userInfo);

		ArrayList<MonitorWatchDto> monitorIdList = new ArrayList<MonitorWatchDto>();
		List<Map<String,Object>> recordList = null;
		String sql ="";

		sql = toSQL(SQL_REFER_MONITOR, null);

		// Runs SQL_REFER_MONITOR with no parameters through the template field.
		recordList = template.queryForList(sql, new Object[] {});
		
		MonitorWatchDto mWDto = null;
		
		// One new DTO per distinct monitor ID, with only the ID set, in ascending order; no rows
		// give an empty list.
		for (Map<String,Object> record : recordList) {
			mWDto = new MonitorWatchDto();
			mWDto.setMonitorID((String)record.get("monitorid"));
			monitorIdList.add(mWDto);
		}
		return monitorIdList;

	}

	/******************************************************************************
	 * 処 理 名 : システム世代名取得
	 * 機    能 :
	 * 引    数 : 参照条件
	 * 戻 り 値 : システム世代名リスト
	 ******************************************************************************/
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, MonitorWatchDto monitorWatchDto) throws ServiceException {

		// ユーザ情報を設定
		super.setUserInfo(userInfo);

		// The result is built in two passes, first from tm_sysgqpr, then from the tm_sysqpr names
		// not found there.
		ArrayList<SysQprDto> sysQprList = new ArrayList<SysQprDto>();

		// The condition only carries the DTO as its key; toSQL does not read it, so it has no
		// effect on which statement is chosen.
		Condition cond = new Condition();
		cond.setKeyDto(monitorWatchDto);

		String agentName = monitorWatchDto.getAgentName();
		String monitorID = monitorWatchDto.getMonitorID();
		// Argument arrays for the three statement shapes: two placeholders, four placeholders
		// (agent name and monitor ID repeated for the NOT IN subquery), and none for the
		// unfiltered WATCH statements.
		Object[] sqlArgs = new Object[] {agentName, monitorID };
		Object[] sqlArgs1 = new Object[] {agentName, monitorID, agentName, monitorID };
		Object[] sqlArgs2 = new Object[] { };
		String sql = "";

		List<Map<String,Object>> recordList = null;
		try {
			// When NetworkUtils.isNull reports either the agent name or the monitor ID, the
			// unfiltered WATCH statement is used instead of the per-agent, per-monitor one.
			if(NetworkUtils.isNull(agentName) || NetworkUtils.isNull(monitorID)) {
				sql = toSQL(SQL_REFER_LIST_SYSQPRWATCH, cond);
				recordList = template.queryForList(sql, sqlArgs2);
			} else {
				sql = toSQL(SQL_REFER_LIST_SYSQPR, cond);
				recordList = template.queryForList(sql, sqlArgs);
			}
		} catch (DataAccessException e) {
			// A DataAccessException from the template becomes ServiceException 10400010 with the
			// original as cause; the second pass handles it the same way.
			String[] param = new String[0];
			throw new ServiceException(
					10400010L,  2L,
					param,  0L, e);
		}
		SysQprDto sysQpr = null;
		// The first pass adds the tm_sysgqpr names; trim drops padding around each value, e.g.
		// "SYS1  " becomes "SYS1".
		for(Map<String, Object> record : recordList) {
			sysQpr = new SysQprDto();
			sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
			sysQprList.add(sysQpr);
		}


		try {
			// The second query uses the same branch test, so both passes are filtered the same
			// way.
			if(NetworkUtils.isNull(agentName)|| NetworkUtils.isNull(monitorID)) {
				sql = toSQL(SQL_REFER_LIST_SYSQPRWATCH1, cond);
				recordList = template.queryForList(sql, sqlArgs2);
			} else {
				sql = toSQL(SQL_REFER_LIST_SYSQPR1, cond);
				recordList = template.queryForList(sql, sqlArgs1);
			}
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(
					10400010L,  2L,
					param,  0L, e);
		}
		sysQpr = null;

		// Appends the remaining tm_sysqpr names after the first set, so the list holds two sorted
		// runs: e.g. tm_sysgqpr A, C and tm_sysqpr A, B, C, D give A, C, B, D.
		for(Map<String, Object> record : recordList) {
			sysQpr = new SysQprDto();
			sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
			sysQprList.add(sysQpr);
		}
		// An empty list is returned when neither table has rows for the filter.
		return sysQprList;

	}

}
