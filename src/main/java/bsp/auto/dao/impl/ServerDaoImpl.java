/*
 * Reads server management settings and the registered agent count from the database, and writes
 * settings through a native server API instead of SQL. The two read methods build a one-page,
 * ten-row Condition and call the base class refer with an SQL ID. The toSQL overload taking a
 * Condition turns each SQL ID into a SELECT. update opens a connection from the MCS data source,
 * passes the DTO to AutoServerAPI.updateServerManager and turns any non-zero return code into a
 * ServiceException. The SQL-update hooks return empty or null results.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ServerDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serverテーブル操作用DAOクラス。
 * <p>
 * このクラスは、SV管理画面で使用するＤＡＯとなっている。<br>
 * <ul>
 * <li>SQLの発行時の使用メソッドは、以下のルールでなければならない。<br>
 * ①Select文の使用：super.refer()<br>
 * ②Insert、Update、Delete文の使用：super.update()</li>
 * </ul>
 * </p>
 */
public class ServerDaoImpl extends AbstractDao implements ServerDao {
	//***************************************************
	// クラス定数
	//***************************************************
	/** SQLID：参照（TC_ASVSYSTEM） */
	private static final String SQL_REFER_ASVSYSTEM = "SQL_REFER_ASVSYSTEM";
	/** SQLID：参照（TC_AGENT） */
	private static final String SQL_REFER_AGENT = "SQL_REFER_AGENT";

	
	/** i18Nプロパティ:ネットワーク稼動履歴の初期化周期 */
	private static final String NTW_WATCH_INIT = "networkWatchInit";

	/** i18Nプロパティ:イベント稼動履歴の初期状態に戻す間隔 */
	private static final String EVT_WATCH_INIT = "evtWatchInitSet";

	/** i18Nプロパティ:実行履歴の初期化周期 */
	private static final String CMD_LOG_INIT = "cmdLogInit";

	/** i18Nプロパティ:セキュリティ履歴の保存周期 */
	private static final String SEC_LOG_INIT = "secLogInit";

	/** i18Nプロパティ:任意アラーム履歴の初期化周期 */
	private static final String ALT_LOG_INIT = "altLogInit";

	/** i18Nプロパティ:イベント履歴の初期化周期 */
	private static final String EVT_LOG_INIT = "evtLogInit";

	//***************************************************
	// [ServerDao]実装対象メソッド
	//***************************************************
	/**
	 * サーバ管理情報（TC_ASVSYSTEM）を取得する
	 * @see bsp.auto.dao.ServerDao#refer(UserInfo, ServerManageDto)
	 */
	public ServerManageDto refer(UserInfo userInfo, ServerManageDto serverManageDto)
	throws ServiceException {

		// ユーザ情報をセットする
		if (userInfo != null) {
			// User info is set only when supplied here, whereas referAgent and update pass it on
			// unconditionally.
			super.setUserInfo(userInfo);
		}
		
		// 1ページ目のデータを返す。
		Condition cond = new Condition(1, 10, new ServerManageDto(), new ServerManageDto());

		// 参照(SELECT)
		SearchResult srAsvsystem;
		try {
			// SQL_REFER_ASVSYSTEM is the ID that toSQL below matches to build the full
			// TC_ASVSYSTEM column list.
			srAsvsystem = super.refer(null, SQL_REFER_ASVSYSTEM, cond);
		} catch (SQLException e) {
			String[] param = new String[0];
			String errorMessage = e.getMessage();
			// Only a match at index 1 or later counts, so a message that begins with either class
			// name falls through to code 10400013; connection-style failures get 10100004.
			if ((0 < errorMessage.indexOf("DataAccessResourceFailureException"))
					|| (0 < errorMessage.indexOf("SQLException"))) {
				//codeNO:10100004
				throw new ServiceException(
						10100004L,
						2L, param, 0L,
						e);
			} else {
				//codeNO:10400013
				throw new ServiceException(
						10400013L,
						2L, param, 0L,
						e);
			}
		}
		
		// The query has no WHERE clause, so the result is the first row of the first page of
		// TC_ASVSYSTEM, read as a single settings record.
		return (ServerManageDto) srAsvsystem
				.getPageList().get(0);
	}

	/**
	 * Agentの登録台数を取得する
	 * @see bsp.auto.dao.ServerDao#referAgent(UserInfo)
	 */
	public ServerManageDto referAgent(UserInfo userInfo)
	throws ServiceException {

		// ユーザ情報をセットする
		super.setUserInfo(userInfo);
		
		// 1ページ目のデータを返す。
		Condition cond = new Condition(1, 10, new ServerManageDto(), new ServerManageDto());

		// 検索カラムの編集
		ArrayList<String> columnNameList = cond.getColumnDto()
				.getColumnNameList();
		// The default column list is replaced so that only agentCount, the alias used by the COUNT
		// query, is read into the DTO.
		columnNameList.clear();
		columnNameList.add("agentCount");

		// 参照(SELECT)
		SearchResult srAgentCount;
		try {
			// Any SQL ID other than SQL_REFER_ASVSYSTEM reaches toSQL's else branch, which builds
			// the agent COUNT query.
			srAgentCount = super.refer(null, SQL_REFER_AGENT, cond);
		} catch (SQLException e) {
			String[] param = new String[0];
			String errorMessage = e.getMessage();
			if ((0 < errorMessage.indexOf("DataAccessResourceFailureException"))
					|| (0 < errorMessage.indexOf("SQLException"))) {
				//codeNO:10100004
				throw new ServiceException(
						10100004L,
						2L, param, 0L,
						e);
			} else {
				//codeNO:10400013
				throw new ServiceException(
						10400013L,
						2L, param, 0L,
						e);
			}
		}
		
		// Only the count is copied into a new DTO, so every other field of the returned object
		// keeps its default value.
		ServerManageDto smd = new ServerManageDto();
		smd.setAgentCount(
				((ServerManageDto) srAgentCount.getPageList().get(0))
				.getAgentCount());

		return smd;
	}

	//***************************************************
	// [ServerDaoImpl]実装メソッド
	//***************************************************

	/**
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.search.Condition)
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {

		// SQLIDの編集
		if (SQL_REFER_ASVSYSTEM.equals(sqlId)) {
			// Each column is given a camelCase alias such as arcPath, matching the ServerManageDto
			// accessors like getArcPath that update reads later.
			StringBuffer sbSql = new StringBuffer();
			sbSql.append("SELECT ");
			sbSql.append("init_time AS initTime,");
			sbSql.append("init_exp AS initExp,");
			sbSql.append("init_cycle AS initCycle,");
			sbSql.append("init_deldate AS initDelDate,");
			sbSql.append("init_type AS initType,");
			sbSql.append("arc_path AS arcPath,");
			sbSql.append("evtmonitor_init_time AS evtMonitorInitTime,");
			sbSql.append("evtmonitor_init_cycle AS evtMonitorInitCycle,");
			sbSql.append("evtmonitor_init_exp AS evtMonitorInitExp,");
			sbSql.append("evtmonitor_init_deldate AS evtMonitorInitDelDate,");
			sbSql.append("evtmonitor_init_type AS evtMonitorInitType,");
			sbSql.append("evtmonitor_arc_path AS evtMonitorArcPath,");			
			sbSql.append("seclog AS secLog,");
			sbSql.append("alertlog AS alertLog,");
			sbSql.append("cmdlog_init_time AS cmdLogInitTime,");
			sbSql.append("cmdlog_init_cycle AS cmdLogInitCycle,");
			sbSql.append("cmdlog_init_exp AS cmdLogInitExp,");
			sbSql.append("cmdlog_init_deldate AS cmdLogInitDelDate,");
			sbSql.append("cmdlog_init_type AS cmdLogInitType,");
			sbSql.append("cmdlog_arc_path AS cmdLogArcPath,");
			sbSql.append("seclog_init_time AS secLogInitTime,");
			sbSql.append("seclog_init_cycle AS secLogInitCycle,");
			sbSql.append("seclog_init_exp AS secLogInitExp,");
			sbSql.append("seclog_init_deldate AS secLogInitDelDate,");
			sbSql.append("seclog_init_type AS secLogInitType,");
			sbSql.append("seclog_arc_path AS secLogArcPath,");
			sbSql.append("alert_sound AS alertSound,");
			sbSql.append("alertlog_init_time AS alertLogInitTime,");
			sbSql.append("alertlog_init_cycle AS alertLogInitCycle,");
			sbSql.append("alertlog_init_exp AS alertLogInitExp,");
			sbSql.append("alertlog_init_deldate AS alertLogInitDelDate,");
			sbSql.append("alertlog_init_type AS alertLogInitType,");
			sbSql.append("alertlog_arc_path AS alertLogArcPath,");
			sbSql.append("evtlog_init_time AS evtLogInitTime,");
			sbSql.append("evtlog_init_cycle AS evtLogInitCycle,");
			sbSql.append("evtlog_init_exp AS evtLogInitExp,");
			sbSql.append("evtlog_init_deldate AS evtLogInitDelDate,");
			sbSql.append("evtlog_init_type AS evtLogInitType,");
			sbSql.append("evtlog_arc_path AS evtLogArcPath,");
			sbSql.append("evtlog_agent_sess AS evtLogAgentSess,");
			sbSql.append("evtlog_srv_start AS evtLogSrvStart,");
			sbSql.append("evtlog_ftp_req AS evtLogFtpReq,");
			sbSql.append("evtlog_init_log AS evtLogInitLog,");
			sbSql.append("evtlog_sim_req AS evtLogSimReq,");
			sbSql.append("evtlog_init_netwatch AS evtLogInitNetWatch,");
			sbSql.append("evtlog_init_watch AS evtLogInitWatch,");
			sbSql.append("evtlog_rep_req AS evtLogRepReq,");
			sbSql.append("upduid AS updUid,");
			sbSql.append("updtime AS updTime,");
			// The last column has no trailing comma, because FROM is appended directly after it.
			sbSql.append("upddate AS updDate");
			sbSql.append(" FROM TC_ASVSYSTEM");
			
			return sbSql.toString();
			
		} else {
			// Agentの登録台数
			StringBuffer sbSql = new StringBuffer();
			// COUNT returns a single row even when TC_AGENT is empty, with agentCount 0.
			sbSql.append("SELECT COUNT(AGENTNO) AS agentCount FROM TC_AGENT");
			
			return sbSql.toString();
		}
	}

	/**
	 * 更新はJNI経由で行うため使用しない。ダミーとする。
	 */
	protected String toSQL(String sqlid, String mode, AbstractDto value,
			AbstractDto key) {
		
		// Returns an empty string rather than a statement, because writes go through
		// AutoServerAPI.
		return "";
	}

	/**
	 * @see bsp.auto.dao.ServerDao#update(bsp.auto.com.authority.UserInfo, bsp.auto.dao.jni.JniStatus, bsp.auto.dto.ServerManageDto)
	 */
	public int update(UserInfo userInfo, JniStatus jniStatus,
			ServerManageDto serverManageDto) throws ServiceException {

		// ユーザ情報を設定する
		super.setUserInfo(userInfo);

		/*************************************************************************
		 * パラメータを使用直前でチェックするため、ここでのチェックはしない
		 ************************************************************************/
		Connection conn = null;
		
		try {
			try {
				// Failure to get a connection is reported as code 10100006 with level 3, before
				// any API call is made.
				conn = super.getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = new String[0];
				throw new ServiceException(
						10100006L,
						3L, param, 0L, e);
			}

			// The native handle is obtained from this connection, so the connection must stay open
			// until updateServerManager returns.
			AplHandler apl = AplMcsHelper.getApl(conn);

			// 接続を確認する
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// A return code of 0 means success. Every other value is mapped to an exception below.
			int code = AutoServerAPI.updateServerManager(jniStatus,
					serverManageDto, apl);

			// The connection is closed and set to null before the code is checked, so the
			// exceptions thrown below leave no connection open, and the finally block skips a
			// second close.
			conn.close();
			conn = null;
			
			// M-SRVコールが正常終了しなかった場合、例外を発生させる
			if (code != 0) {
				String[] param = new String[0];
				// Code 5 and codes 4 or 7 share message 10100002 but differ in the second
				// argument, 5 versus 3.
				if (code == 5) {
					throw new ServiceException(
							10100002L,
							5L, param, 0L,
							null);
				} else if ((code == 4) || (code == 7)) {
					throw new ServiceException(
							10100002L,
							3L, param, 0L,
							null);
				} else if (101 == code) {
					// Codes 101 to 106 all become message 73, with a localized label and the
					// archive path for one history kind. For example, 103 gives the cmdLogInit
					// label with getCmdLogArcPath(), and 101 pairs networkWatchInit with
					// getArcPath().
					String dispName = FacesUtils.getResourceBundle()
							.getString(NTW_WATCH_INIT);
					param = new String[] { dispName, serverManageDto.getArcPath() };
					throw new ServiceException(
							73L,
							3L,
							param, 0L, null);
				} else if (102 == code) {
					String dispName = FacesUtils.getResourceBundle()
							.getString(EVT_WATCH_INIT);
					param = new String[] { dispName, serverManageDto.getEvtMonitorArcPath() };
					throw new ServiceException(
							73L,
							3L,
							param, 0L, null);
				} else if (103 == code) {
					String dispName = FacesUtils.getResourceBundle()
							.getString(CMD_LOG_INIT);
					param = new String[] { dispName, serverManageDto.getCmdLogArcPath() };
					throw new ServiceException(
							73L,
							3L,
							param, 0L, null);
				} else if (104 == code) {
					String dispName = FacesUtils.getResourceBundle()
							.getString(SEC_LOG_INIT);
					param = new String[] { dispName, serverManageDto.getSecLogArcPath() };
					throw new ServiceException(
							73L,
							3L,
							param, 0L, null);
				} else if (105 == code) {
					String dispName = FacesUtils.getResourceBundle()
							.getString(ALT_LOG_INIT);
					param = new String[] { dispName, serverManageDto.getAlertLogArcPath() };
					throw new ServiceException(
							73L,
							3L,
							param, 0L, null);
				} else if (106 == code) {
					String dispName = FacesUtils.getResourceBundle()
							.getString(EVT_LOG_INIT);
					param = new String[] { dispName, serverManageDto.getEvtLogArcPath() };
					throw new ServiceException(
							73L,
							3L,
							param, 0L, null);
				} else {
					// 原因不明のエラー
					throw new ServiceException(
							10400010L,
							3L, param, 0L,
							null);
				}
			}
		} catch (SQLException e) {
			// Reached, for example, when the close after the API call throws SQLException. This
			// path uses level 2 rather than the level 3 used for API return codes.
			String[] param = new String[0];
			// codeNO:10400010
			throw new ServiceException(10400010L,
					2L, param, 0L, e);
		} finally {
			try {
				// The connection is non-null here only when an exception left the try block before
				// the normal close ran.
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				// Close failures are only logged, so they never replace the ServiceException
				// already being thrown.
				LogWriter.exception(e);
			}
		}

		// Success is always reported as 0, because every failure leaves the method as an
		// exception.
		return 0;
	}

	//***************************************************
	// [AbstractDao]継承メソッド
	//***************************************************
	/**
	 * @see bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 * 
	 * 更新はJNI経由で行うため、generateUpdParam()メソッドを使用しないのでダミーとする。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId,
			AbstractDto value, AbstractDto key) throws SQLException {
		
		// Returns null because no SQL update parameters are built for this DAO.
		return null;
	}

	/**
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 * 
	 * 更新はJNI経由で行うため、toSQL()メソッドを使用しないのでダミーとする。
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		// Returns null. Callers of this overload get no SQL, since updates use update() and
		// AutoServerAPI instead.
		return null; // ダミー
	}

}
