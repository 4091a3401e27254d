/*
 * Runs archive and delete requests for alert logs through the automation server API, and reads
 * alert rows and watch agent/monitor pairs from the database. Archive and delete stamp a request
 * sub-type on the DTO and open an MCS connection. They check the link with
 * AutoServerAPIUtils.testconnect, then pass the DTO to AutoServerAPI.deleteAlertLog and turn its
 * integer result into ServiceException codes. The search methods rewrite the Condition's
 * column-name list and delegate to the base class's refer or referUnTrim. The toSQL overrides
 * build statement text keyed by the SQL identifiers those calls use.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.AlertLogDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * DAOクラス<br>
 */
public class AlertLogDaoImpl extends AbstractDao implements AlertLogDao {

	/** 要求サブ種別Archive */
	private static final String REQUEST_ARCHIVE = "1";

	/** 要求サブ種別Delete */
	private static final String REQUEST_DELETE = "2";

	/** エラーコード4 */
	private static final int FOUR = 4;

	/** エラーコード5 */
	private static final int FIVE = 5;

	/** エラーコード6 */
	private static final int SIX = 6;

	/** エラーコード7 */
	private static final int SEVEN = 7;

	/** referALERT用SQL識別子 */
	private static final String SQL_REFER_ALERT = "SQL_REFER_ALERT";
	/** referWatchAgentMonitor用SQL識別子 */
	private static final String SQL_REFER_ALERT_WATCH = "SQL_REFER_ALERT_WATCH";

	/**
	 * ALERTログアーカイブ(Discard)
	 * @param userInfo ユーザ情報
	 * @param status ステータス情報
	 * @param alertLog アラートログ情報
	 * @throws ServiceException サービス層例外
	 */
	public void archive(UserInfo userInfo, JniStatus status, AlertLogDto alertLog)
			throws ServiceException {

		super.setUserInfo(userInfo);
		// Sub-type "1" is the only thing that separates archive from delete here, since both hand
		// the DTO to the same deleteAlertLog call.
		alertLog.setLReqSubType(REQUEST_ARCHIVE);

		Connection conn = null;

		try {
        	try {
        		// A connection failure is caught by this inner block so it reports 10100006, not
        		// the general 10400011 used by the outer catch.
        		conn = super.getMcsDataSource().getConnection();
        	} catch (SQLException e) {
        		String[] param = new String[0];
        		throw new ServiceException(10100006L, 3L,
					param, 0L, e);
        	}

			AplHandler aplhandler = AplMcsHelper.getApl(conn);
			// From here through conn.close, any SQLException lands in the outer catch and becomes
			// 10400011 with the cause attached.
			AutoServerAPIUtils.testconnect(aplhandler, status, conn);
			int errcode = AutoServerAPI.deleteAlertLog(status, alertLog, aplhandler);
            // The connection is closed and nulled before the result is checked, so it is released
            // even when a ServiceException follows, and the finally block does not close it a
            // second time.
            conn.close();
            conn = null;
			// Result mapping: 0 returns normally; 4 or 7 gives 10100002/3; 5 gives 10100002/5; 6
			// gives 10100005/3; any other non-zero value, for example 9, gives 10400011/1.
			if (errcode == FOUR || errcode == SEVEN) {

				// オンライン中、またはバッチ実行中
				String[] param = new String[0];
				throw new ServiceException(10100002L, 3L,
					param, 0L, null);
			} else if (errcode == FIVE) {

				// アーカイブ実行中
				String[] param = new String[0];
				throw new ServiceException(10100002L, 5L,
					param, 0L, null);
			} else if (errcode == SIX) {

				// ログなし
				String[] param = new String[0];
				throw new ServiceException(10100005L,
					3L,
					param,
					0L, null);
			} else if (errcode != 0) {

				// ALERTログArchive(Discard)に失敗しました。（エラーコード：{0}）
				String[] param = new String[0];
				throw new ServiceException(10400011L,
					1L,
					param,
					0L, null);
			}
		} catch (SQLException e) {

			// ALERTログArchive(Discard)に失敗しました。（エラーコード：{0}）
			String[] param = new String[0];
			throw new ServiceException(10400011L,
				1L,
				param,
				0L, e);

		} finally {
			// The connection is still open here only if an exception fired between getConnection
			// and the close above. A failure to close is logged and swallowed so it does not
			// replace the exception already in flight.
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception ex2) {
				LogWriter.exception(ex2);
			}
		}

		return;
	}

	/**
	 * ALERTログの削除<br>
	 *
	 * @param userInfo	ユーザ情報
	 * @param status	接続情報 キーDTO
	 * @param dto		ALERTログDTO
	 * @return 処理結果
	 * @exception ServiceException サービス層で発生した例外
	 *
	 */
	public int delete(UserInfo userInfo, JniStatus status, AlertLogDto dto)
			throws ServiceException {

		// Follows the same steps and result mapping as archive but uses sub-type "2". It returns 0
		// whenever no exception is thrown, so callers learn of failure only through
		// ServiceException.
		super.setUserInfo(userInfo);

		dto.setLReqSubType(REQUEST_DELETE);

		Connection conn = null;
		try {
        	try {
        		conn = super.getMcsDataSource().getConnection();
        	} catch (SQLException e) {
        		// 保守DBへの接続に失敗しました
        		String[] param = new String[0];
        		throw new ServiceException(10100006L, 3L,
					param, 0L, e);
        	}

			AplHandler aplhandler = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(aplhandler, status, conn);
			int errcode = AutoServerAPI.deleteAlertLog(status, dto, aplhandler);
            conn.close();
            conn = null;
			if (errcode == FOUR || errcode == SEVEN) {

				// オンライン中、またはバッチ実行中
				String[] param = new String[0];
				throw new ServiceException(10100002L, 3L,
					param, 0L, null);
			} else if (errcode == FIVE) {

				// アーカイブ実行中
				String[] param = new String[0];
				throw new ServiceException(10100002L, 5L,
					param, 0L, null);
			} else if (errcode == SIX) {

				// ログなし
				String[] param = new String[0];
				throw new ServiceException(10100005L,
					3L,
					param,
					0L, null);
			} else if (errcode != 0) {

				// ALERTログの削除に失敗しました。（エラーコード：{0}）
				String[] param = new String[0];
				throw new ServiceException(10400011L,
					1L,
					param,
					0L, null);
			}
		} catch (SQLException e) {
			// ALERTログの削除に失敗しました。（エラーコード：{0}）
			String[] param = new String[0];

			throw new ServiceException(10400011L,
				1L,
				param,
				0L, e);

		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception ex2) {
				LogWriter.exception(ex2);
			}
		}

		return 0;
	}

	/**
	 * ALERTライブラリの検索<br>
	 *
	 * @param userInfo	ユーザ情報
	 * @param cond		検索条件
	 *
	 * @return SearchResult ALERT検索結果
	 *
	 * @exception ServiceException サービス層で発生した例外
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond)
			throws ServiceException {


		super.setUserInfo(userInfo);
		// Both lists are cleared before the nine alert columns are appended, so a Condition reused
		// across calls does not build up duplicate column names.
		cond.getKeyDto().getColumnNameList().clear();
		ArrayList<String> columnHT
		= cond.getColumnDto().getColumnNameList();
		columnHT.clear();
		columnHT.add("agentName");
		columnHT.add("monitorId");
		columnHT.add("alertDate");
		columnHT.add("alertTime");
		columnHT.add("schedule");
		columnHT.add("networkId");
		columnHT.add("status");
		columnHT.add("variety");
		columnHT.add("endCode");
		try {


		// With a null SQL identifier, toSQL(String, Condition) matches neither named branch and
		// falls through to its default query.
		return super.referUnTrim(null, null, cond);

			} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L,
				param, 0L, e);
			}
	}

	/**
	 * ALERTライブラリの検索(遠隔)<br>
	 *
	 * @param userInfo	ユーザ情報
	 * @param cond		検索条件
	 *
	 * @return SearchResult ALERT検索結果
	 *
	 * @exception ServiceException サービス層で発生した例外
	 */
	public SearchResult referAlert(UserInfo userInfo, Condition cond)
			throws ServiceException {

		super.setUserInfo(userInfo);
		ArrayList<String> columnHT
		= cond.getColumnDto().getColumnNameList();
		columnHT.clear();
		columnHT.add("agentName");
		columnHT.add("monitorId");
		columnHT.add("alertDate");
		columnHT.add("alertTime");
		columnHT.add("schedule");
		columnHT.add("networkId");
		columnHT.add("status");
		columnHT.add("variety");
		columnHT.add("endCode");

		try {
			return super.refer(null, SQL_REFER_ALERT, cond);
		} catch (SQLException e) {
			String[] param = new String[0];
			String errorMessage = e.getMessage();
			// A marker counts only when it appears after the first character of the message,
			// because indexOf must be greater than 0. Messages naming a data-access or SQL
			// exception map to 10100004; all others map to 10400013.
			if (0 < errorMessage.indexOf("DataAccessResourceFailureException") ||
				0 < errorMessage.indexOf("SQLException")) {
				throw new ServiceException(10100004L, 2L,
						param, 0L, e);
			} else {
				throw new ServiceException(10400013L, 2L,
						param, 0L, e);
			}
		}
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid,
			AbstractDto value, AbstractDto key)
		throws SQLException {

		return null;
	}

	@Override
	protected String toSQL(String sqlid, Condition cond) {

	    // The named identifiers return fixed statements; any other identifier, including null,
	    // falls through to the generic query below.
	    if (SQL_REFER_ALERT.equals(sqlid)) {
	    	// ALERTライブラリの全検索(遠隔)
	        StringBuffer sbSql = new StringBuffer();
	        sbSql.append("SELECT * FROM tl_alert WHERE");

	        // alertDate||alertTime is compared as a string range that excludes the From stamp and
	        // includes the To stamp. A row stamped exactly at :alertTimeStampF is left out, while
	        // one at :alertTimeStampT is returned. The string order matches time order only when
	        // both parts have fixed width.
	        sbSql.append(" alertDate||alertTime > :alertTimeStampF" +
	        " AND alertDate||alertTime <= :alertTimeStampT");

	        // order(昇順)
	        sbSql.append(" ORDER BY alertdate, alerttime");
	        return sbSql.toString();
	    } else if (SQL_REFER_ALERT_WATCH.equals(sqlid)) {

	    	StringBuffer sbSql = new StringBuffer();
			// Returns each distinct agent name and monitor id pair joined on watchindex for the
			// single :watchIndex bind value.
			sbSql.append("SELECT distinct b.agentname ,a.monitorid ");
			sbSql.append("FROM td_watchmonitor a,td_watchagent b ");
			sbSql.append("WHERE a.watchindex = b.watchindex ");
			sbSql.append("AND a.watchindex = :watchIndex");

			return sbSql.toString();
	    }


		// The generic list query is createReferSQL's output, sorted newest first by date and then
		// by time.
		StringBuffer selectedSql1 = new StringBuffer();
		selectedSql1.append(super.createReferSQL(null, cond));

		selectedSql1.append(" ORDER BY alertDate DESC,alertTime DESC");

		return selectedSql1.toString();
	}



	protected String toSQL(String sqlid, String mode, AbstractDto value,
			AbstractDto key) {
		return "";
	}

	/**
	 * 本クラスでは使用しない。常にnullを返す
	 * @param sqlId SQL識別子
	 * @param value VALUE句のDTO
	 * @param key WHERE句のDTO
	 * @return null
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value,
			AbstractDto key) {
		return null;
	}

	/**
	 * Unlike the other public methods, this one does not call setUserInfo. It then uses the same
	 * error classification as referAlert.
	 */
	public SearchResult referWatchAgentMonitor(Condition cond)
		throws ServiceException {

		ArrayList<String> columnHT
			= cond.getColumnDto().getColumnNameList();
		columnHT.clear();
		columnHT.add("agentName");
		columnHT.add("monitorId");
		columnHT.add("watchindex");
		try {
			return super.refer(null, SQL_REFER_ALERT_WATCH, cond);
		} catch (SQLException e) {
			String[] param = new String[0];
			String errorMessage = e.getMessage();
			if (0 < errorMessage.indexOf("DataAccessResourceFailureException") ||
				0 < errorMessage.indexOf("SQLException")) {
				throw new ServiceException(10100004L, 2L,
						param, 0L, e);
			} else {
				throw new ServiceException(10400013L, 2L,
						param, 0L, e);
			}
		}
	}
}
