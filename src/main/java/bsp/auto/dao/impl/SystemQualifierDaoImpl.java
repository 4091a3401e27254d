/*
 * Reads and writes system qualifiers and system qualifier groups for a monitor and agent. Reads
 * fill the table, column and key-column lists of a Condition and let AbstractDao build the query,
 * or run hand-built SQL whose named binds come from a HashMap. Writes (register, update, delete
 * and the request call) take an MCS connection, wrap it in an AplHandler, run a connection test,
 * call one AutoServerAPI JNI method, close the connection, then turn a non-zero result code into a
 * ServiceException. Each public method calls setUserInfo first. isExistent reuses refer with the
 * detail flags and treats a null result as "not found".
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.SystemQualifierDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SysGqprDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Read methods pick their query from a string control flag; write methods return the JNI result
 * code, which is 0 whenever they return normally.
 */
public class SystemQualifierDaoImpl extends AbstractDao implements SystemQualifierDao {
	/**
	 * SQL control flags compared in referList and refer to pick a branch; some are also passed on
	 * as the sqlid of super.refer, which toSQL here ignores.
	 */
	private static final String SYSTEMQLF_LIST_ALL = "0LAll";
	private static final String SYSTEMQLF_LIST_UNREGIST = "0LUnReg";
	private static final String SYSTEMQLF_LIST = "0L";
	private static final String SYSTEMGRPQLF_LIST = "1L";
	private static final String RELATION_LIST = "RL";
	private static final String SYSTEMQLF_DETAIL = "0D";
	private static final String SYSTEMGRPQLF_DETAIL = "1D";
	/**
	 * Names used both as column names in the Condition lists and as keys of the bind map; a map
	 * key must match the ":name" placeholder in the SQL text.
	 */
	private static final String MONITORID = "monitorId";
	/**
	 * Bind name for the group in the "0L" query, distinct from the column name SYSGQPR_2 by case
	 * only.
	 */
	private static final String SYSGQPR_1 = "sysGqpr";
	private static final String AGENTNO = "agentNo";
	private static final String SYSQPR = "sysQPr";
	private static final String KIND = "kind";
	private static final String HOST = "host";
	private static final String PORT = "port";
	private static final String LBTYPE = "lbType";
	private static final String RNAME = "rname";
	private static final String RTYPE = "rtype";
	private static final String SYSGQPR_2 = "sysGQPr";
	/**
	 * Table names set on the column DTO so that createReferSQL knows which table to read.
	 */
	private static final String TM_SYSGQPR = "TM_SYSGQPR";
	private static final String EVALTYPE = "evalType";
	private static final String TM_SYSQPR = "TM_SYSQPR";
	private static final String COEFF = "coeff";
	private static final String INTERVAL = "inteRval";
	private static final String DEFEVALTYPE = "defEvalType";
	private static final String DEFINTERVAL = "defInterval";
	private static final String EVALITEM01 = "evalItem01";
	private static final String EVALITEM02 = "evalItem02";
	private static final String EVALITEM03 = "evalItem03";
	private static final String EVALITEM04 = "evalItem04";
	private static final String EVALITEM05 = "evalItem05";
	private static final String EVALITEM06 = "evalItem06";
	private static final String EVALITEM07 = "evalItem07";
	private static final String EVALITEM08 = "evalItem08";
	private static final String EVALITEM09 = "evalItem09";
	private static final String EVALITEM10 = "evalItem10";
	private static final String TM_MONITOR = "tm_monitor";
	private static final String OPTIONFLAG = "optionFlag";
	private static final String TD_SYSQPR = "TD_SYSQPR";
	

	/**
	 * validation of the instance information of a System Qualifier
	 * 
	 * @param systemQualifierDto
	 *            a SystemQualifierDto that includes validated data
	 * @param jniStatus
	 *            a JniStatus
	 * 
	 * @return result code
	 */
	public int sysQlfRequest(final UserInfo userInfo, final SystemQualifierDto systemQualifierDto, final JniStatus jniStatus)
			throws ServiceException {
		// Stays 0 on success; any non-zero JNI result is turned into an exception below, so a
		// normal return always yields 0.
		int code = 0;
		// Kept null until the connection is open, so the finally block closes only a connection
		// that was opened and not yet closed.
		Connection conn = null;

		try {
			setUserInfo(userInfo);

			// Make MCS Connection
			try {
				// A failure here becomes error 10100006 at level 3; it is a ServiceException, not
				// a SQLException, so the outer catch does not rewrap it.
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				// 状態変化のおそれがあります。 3
				final String params[] = {};
				throw new ServiceException(10100006L, 3, params, 0, e);
			}

			// The JNI layer works on this handler, which is built over the MCS connection just
			// opened.
			AplHandler apl = AplMcsHelper.getApl(conn);
			// Runs before the JNI call with the same status object and connection.
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// Call JNI
			code = AutoServerAPI.sysQlfRequest(jniStatus, systemQualifierDto, apl);

			// Close MCS Connection
			conn.close();
			// Cleared right after closing so the finally block does not close it a second time; if
			// the JNI call throws, conn is still set and finally closes it.
			conn = null;

			// Check Result Code
			if (code != 0) {
				// Result code mapping shared by the write methods: 5 gives 10100002 at level 5, 4
				// or 7 give 10100002 at level 3, 6 gives 10100005 at level 3, and any other
				// non-zero code gives this method's own fallback, here 10400013. For example code
				// 9 yields 10400013.
				final String params[] = {};
				if (code == 5) {
					// 排他エラーです
					throw new ServiceException(10100002L, 5, params, 0,
							null);
				} else if (code == 4 || code == 7) {
					// サーバ処理エラー
					throw new ServiceException(10100002L, 3, params, 0,
							null);
				} else if (code == 6) {
					// 排他エラーです
					throw new ServiceException(10100005L, 3, params, 0,
							null);
				} else {
					// DBエラーです。
					throw new ServiceException(10400013L, 3,
							params, 0, null);
				}
			}

		} catch (SQLException e) {
			// 状態変化のおそれがあります。 3
			final String params[] = {};
			// A SQLException raised after the connection was obtained (for example by close) is
			// reported as 10100002 at level 2 severity 3.
			throw new ServiceException(10100002L, 3, params, 0, e);
		} finally {
			// Close failures are only logged, so they never replace an exception already on its
			// way out.
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		return code;
	}

	/**
	 * retrieval of member entries of a System Qualifier group
	 * 
	 * @param userInfo
	 *            a user Information
	 * @param condition
	 *            a condition information
	 * @param sqlCrtlFlag
	 *            a sql control flag("0L","0LAll","0LUnReg","1L","RL")
	 * 
	 * @return a search result
	 */
	public SearchResult referList(final UserInfo userInfo, final Condition condition, final String sqlCrtlFlag)
			throws ServiceException {
		// Stays null when sqlCrtlFlag matches none of the five flags, and that null is returned.
		SearchResult retResult = null;

		try {
			setUserInfo(userInfo);

			// "0L" lists the qualifiers that belong to one group by joining the master table with
			// the group-detail table on qualifier, monitor and agent.
			if (SYSTEMQLF_LIST.equals(sqlCrtlFlag)) {
				// グループ所属システム修飾子一覧
				final SysQprDto sysQprDto = (SysQprDto) condition.getKeyDto();

				// Keys must equal the bind names in the SQL: monitorId, sysGqpr and agentNo.
				final HashMap<String, Object> param = new HashMap<String, Object>();
				param.put(MONITORID , sysQprDto.getMonitorId());
				param.put(SYSGQPR_1 , sysQprDto.getSysQPr());
				param.put(AGENTNO   , sysQprDto.getAgentNo());

				final ArrayList<String> columnNameList = condition.getColumnDto()
						.getColumnNameList();
				// The list is cleared and refilled so that its six names line up, in order, with
				// the six columns of the SELECT below.
				columnNameList.clear();
				columnNameList.add(SYSQPR);
				columnNameList.add(KIND);
				columnNameList.add(HOST);
				columnNameList.add(PORT);
				columnNameList.add(RNAME);
				columnNameList.add(RTYPE);
				condition.getColumnDto().setColumnNameList(columnNameList);

				// SQLStatementの作成
				final StringBuffer sqlBuf = new StringBuffer();
				sqlBuf.append(" SELECT ");
				sqlBuf.append("     TM.sysQPr,");
				sqlBuf.append("     TM.kind,");
				sqlBuf.append("     TM.host,");
				sqlBuf.append("     TM.port,");
				sqlBuf.append("     TM.rName,");
				sqlBuf.append("     TM.rType");
				sqlBuf.append(" FROM ");
				sqlBuf.append("     tm_sysqpr TM,");
				sqlBuf.append("     td_sysqpr TD ");
				sqlBuf.append(" WHERE");
				sqlBuf.append("     TM.MONITORID = :monitorId");
				sqlBuf.append(" AND ");
				sqlBuf.append("     TM.agentNo = :agentNo");
				sqlBuf.append(" AND ");
				sqlBuf.append("     TM.SYSQPR = TD.SYSQPR");
				sqlBuf.append(" AND ");
				sqlBuf.append("     TD.MONITORID = TM.MONITORID");
				sqlBuf.append(" AND ");
				sqlBuf.append("     TD.agentNo = TM.agentNo");
				sqlBuf.append(" AND ");
				sqlBuf.append("     TD.SYSGQPR = :sysGqpr");
				sqlBuf.append(" ORDER BY TM.sysQPr ASC");
				final String sql = sqlBuf.toString();

				// Execute
				condition.getColumnDto().setPage(condition.getPage());
				condition.getColumnDto().setPageCount(condition.getPageCount());
				// The SearchResult is built with the page values from the condition and the rows
				// returned by executeRefer.
				return new SearchResult(condition.getPageCount(), condition.getPage(),
						super.executeRefer(sql, param, condition.getColumnDto()));
			} else if (SYSTEMGRPQLF_LIST.equals(sqlCrtlFlag)) {
				// システム修飾子グループ一覧
				//  検索条件設定
				final ArrayList<String> columnNameList = condition.getColumnDto()
						.getColumnNameList();
				// "1L" lets AbstractDao build the query from lists: table TM_SYSGQPR, columns
				// sysGQPr and evalType, and key columns agentNo and monitorId whose values come
				// from the key DTO.
				final ArrayList<String> keyColumnNameList = condition.getKeyDto()
						.getColumnNameList();
				condition.getColumnDto().setTableName(TM_SYSGQPR);
				columnNameList.clear();
				columnNameList.add(SYSGQPR_2);
				columnNameList.add(EVALTYPE);
				condition.getColumnDto().setColumnNameList(columnNameList);
				keyColumnNameList.clear();
				keyColumnNameList.add(AGENTNO);
				keyColumnNameList.add(MONITORID);
				condition.getKeyDto().setColumnNameList(keyColumnNameList);

				// 一覧検索
				retResult = super.refer(null, SYSTEMGRPQLF_LIST, condition);
				// super.refer is handed null as user info; the user was already set by setUserInfo
				// above.
				return retResult;
			} else if (SYSTEMQLF_LIST_ALL.equals(sqlCrtlFlag)) {
				// システム修飾子一覧

				final ArrayList<String> columnNameList = condition.getColumnDto()
						.getColumnNameList();
				// "0LAll" reads the six qualifier columns from TM_SYSQPR with keys chosen below.
				final ArrayList<String> keyColumnNameList = condition.getKeyDto()
						.getColumnNameList();

				// 監視対象IDの指定がなければtm_sysqprの全件出力
				condition.getColumnDto().setTableName(TM_SYSQPR);
				columnNameList.clear();
				columnNameList.add(SYSQPR);
				columnNameList.add(KIND);
				columnNameList.add(HOST);
				columnNameList.add(PORT);
				columnNameList.add(RNAME);
				columnNameList.add(RTYPE);
				condition.getColumnDto().setColumnNameList(columnNameList);
				keyColumnNameList.clear();
				SysQprDto keyDto = (SysQprDto)condition.getKeyDto();
				// With a null or empty monitor ID the key list stays empty and every tm_sysqpr row
				// is returned; with a monitor ID such as "M1" the rows are limited by agentNo and
				// monitorId.
				if(keyDto.getMonitorId() != null && !"".equals(keyDto.getMonitorId())){
					keyColumnNameList.add(AGENTNO);
					keyColumnNameList.add(MONITORID);
				}
				condition.getKeyDto().setColumnNameList(keyColumnNameList);

				retResult = super.refer(null, SYSTEMQLF_LIST_ALL, condition);
				return retResult;
			} else if (SYSTEMQLF_LIST_UNREGIST.equals(sqlCrtlFlag)) {
				// 未登録システム修飾子一覧
				final SysQprDto sysQprDto = (SysQprDto) condition.getKeyDto();

				// KEY項目の設定
				final HashMap<String, Object> param = new HashMap<String, Object>();
				param.put(AGENTNO , sysQprDto.getAgentNo());
				param.put(MONITORID , sysQprDto.getMonitorId());

				// 検索項目の設定
				final ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
				// Seven names are listed for the first seven SELECT columns; the eighth,
				// TD.sysQPr, is always null in the rows kept because of the IS NULL filter.
				condition.getColumnDto().setTableName(TM_SYSQPR);
				columnNameList.clear();
				columnNameList.add(MONITORID);
				columnNameList.add(SYSQPR);
				columnNameList.add(KIND);
				columnNameList.add(HOST);
				columnNameList.add(PORT);
				columnNameList.add(RNAME);
				columnNameList.add(RTYPE);
				condition.getColumnDto().setColumnNameList(columnNameList);

				// SQLStatementの作成
				final StringBuffer sqlBuf = new StringBuffer();
				sqlBuf.append(" SELECT ");
				sqlBuf.append("     TM.monitorId,");
				sqlBuf.append("     TM.sysQPr,");
				sqlBuf.append("     TM.kind,");
				sqlBuf.append("     TM.host,");
				sqlBuf.append("     TM.port,");
				sqlBuf.append("     TM.rname,");
				sqlBuf.append("     TM.rtype,");
				sqlBuf.append("     TD.sysQPr");
				sqlBuf.append(" FROM ");
				sqlBuf.append("     TM_SYSQPR TM");
				// This is an anti-join. The LEFT JOIN plus "TD.sysQPr IS NULL" keeps only the
				// qualifiers that no group references yet. The join matches on sysQPr, monitorId
				// and agentNo, so only a TD row under the same monitor and agent excludes the
				// qualifier.
				sqlBuf.append(" LEFT JOIN");
				sqlBuf.append("     TD_SYSQPR TD ");
				sqlBuf.append(" ON               ");
				sqlBuf.append("     TM.sysQPr = TD.sysQPr ");
				sqlBuf.append(" AND ");
				sqlBuf.append("     TM.monitorId = TD.monitorId ");
				sqlBuf.append(" AND ");
				sqlBuf.append("     TM.agentNo = TD.agentNo ");
				sqlBuf.append(" WHERE");
				sqlBuf.append("     TM.agentNo = :agentNo");
				sqlBuf.append(" AND ");
				sqlBuf.append("     TM.monitorId = :monitorId");
				sqlBuf.append(" AND ");
				sqlBuf.append("     TD.sysQPr IS NULL");
				sqlBuf.append(" ORDER BY TM.sysQPr ASC");
				final String sql = sqlBuf.toString();

				// Execute
				condition.getColumnDto().setPage(condition.getPage());
				// As in "0L", paging values go onto the column DTO because executeRefer reads only
				// that DTO.
				condition.getColumnDto().setPageCount(condition.getPageCount());
				return new SearchResult(condition.getPageCount(),
						condition.getPage(),
						super.executeRefer(sql, param, condition.getColumnDto()));
			} else if (RELATION_LIST.equals(sqlCrtlFlag)) {
				// グループとの関連一覧

				final ArrayList<String> columnNameList = condition.getColumnDto()
						.getColumnNameList();
				// "RL" reads TD_SYSQPR rows matching agentNo, monitorId and sysQPr of the key DTO,
				// giving the group relations of one qualifier.
				final ArrayList<String> keyColumnNameList = condition.getKeyDto()
						.getColumnNameList();

				condition.getColumnDto().setTableName(TD_SYSQPR);
				columnNameList.clear();
				columnNameList.add(SYSQPR);
				condition.getColumnDto().setColumnNameList(columnNameList);
				keyColumnNameList.clear();
				SysQprDto keyDto = (SysQprDto)condition.getKeyDto();
				keyColumnNameList.add(AGENTNO);
				keyColumnNameList.add(MONITORID);
				keyColumnNameList.add(SYSQPR);
				condition.getKeyDto().setColumnNameList(keyColumnNameList);

				// The flag passed is that of the all-qualifier list; since toSQL ignores sqlid,
				// the SQL still comes from the TD_SYSQPR table and lists set just above.
				retResult = super.refer(null, SYSTEMQLF_LIST_ALL, condition);
				return retResult;
			}
		} catch (SQLException e) {
			// 状態変化のおそれがあります。 2
			final String params[] = {};
			// Any SQLException from the read branches is reported as 10400013 at level 2.
			throw new ServiceException(10400013L, 2, params,
					0, e);
		}
		// Reached only when no flag matched, returning null.
		return retResult;
	}

	/**
	 * retrieval of a System Qualifier/SystemQualifier Group
	 * 
	 * @param userInfo
	 *            a user Information
	 * @param condition
	 *            a condition information
	 * @param sqlCrtlFlag
	 *            a sql control flag("0D","1D")
	 * 
	 * @return a result set
	 */
	public AbstractDto refer(final UserInfo userInfo, final Condition condition, final String sqlCrtlFlag)
			throws ServiceException {
		// Filled by one of the two branches; the result page is read after the try block.
		SearchResult sResult = null;

		try {
			setUserInfo(userInfo);

			// "0D" reads one qualifier from TM_SYSQPR by its full key agentNo, monitorId and
			// sysQPr, including lbType, which the list queries do not return.
			if (SYSTEMQLF_DETAIL.equals(sqlCrtlFlag)) {
				// システム修飾子詳細
				final ArrayList<String> columnNameList = condition.getColumnDto()
						.getColumnNameList();
				final ArrayList<String> keyColumnNameList = condition.getKeyDto()
						.getColumnNameList();
				condition.getColumnDto().setTableName(TM_SYSQPR);
				columnNameList.clear();
				columnNameList.add(AGENTNO);
				columnNameList.add(MONITORID);
				columnNameList.add(SYSQPR);
				columnNameList.add(KIND);
				columnNameList.add(HOST);
				columnNameList.add(PORT);
				columnNameList.add(LBTYPE);
				columnNameList.add(RNAME);
				columnNameList.add(RTYPE);
				condition.getColumnDto().setColumnNameList(columnNameList);
				keyColumnNameList.clear();
				keyColumnNameList.add(AGENTNO);
				keyColumnNameList.add(MONITORID);
				keyColumnNameList.add(SYSQPR);
				condition.getKeyDto().setColumnNameList(keyColumnNameList);

				sResult = super.refer(null, SYSTEMQLF_DETAIL, condition);
			} else if (SYSTEMGRPQLF_DETAIL.equals(sqlCrtlFlag)) {
				// システム修飾子グループ詳細
				final ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
				final ArrayList<String> keyColumnNameList = condition.getKeyDto().getColumnNameList();

				// "1D" reads one group from TM_SYSGQPR by agentNo, monitorId and sysGQPr, with its
				// evaluation settings and the ten evalItem columns.
				condition.getColumnDto().setTableName(TM_SYSGQPR);
				columnNameList.clear();
				columnNameList.add(AGENTNO);
				columnNameList.add(MONITORID);
				columnNameList.add(SYSGQPR_2);
				columnNameList.add(EVALTYPE);
				columnNameList.add(COEFF);
				columnNameList.add(INTERVAL);
				columnNameList.add(DEFEVALTYPE);
				columnNameList.add(DEFINTERVAL);
				columnNameList.add(EVALITEM01);
				columnNameList.add(EVALITEM02);
				columnNameList.add(EVALITEM03);
				columnNameList.add(EVALITEM04);
				columnNameList.add(EVALITEM05);
				columnNameList.add(EVALITEM06);
				columnNameList.add(EVALITEM07);
				columnNameList.add(EVALITEM08);
				columnNameList.add(EVALITEM09);
				columnNameList.add(EVALITEM10);
				condition.getColumnDto().setColumnNameList(columnNameList);
				keyColumnNameList.clear();
				keyColumnNameList.add(AGENTNO);
				keyColumnNameList.add(MONITORID);
				keyColumnNameList.add(SYSGQPR_2);
				condition.getKeyDto().setColumnNameList(keyColumnNameList);

				sResult = super.refer(null, SYSTEMGRPQLF_DETAIL, condition);
			}
		} catch (SQLException e) {
			// 状態変化のおそれがあります。 2
			final String params[] = {};
			throw new ServiceException(10400013L, 2, params,
					0, e);
		}

		// Only the first row of the page is returned; an empty page gives null, which isExistent
		// reads as "not found".
		if (sResult.getPageList().size() == 0) {
			return null;
		}
		return (AbstractDto) sResult.getPageList().get(0);
	}

	/**
	 * update instance information of a System Qualifier/ System Qualifier Group
	 * 
	 * @param systemQualifierDto
	 *            a SystemQualifierDto that includes validated data
	 * @param jniStatus
	 *            a JniStatus
	 * 
	 * @return result code
	 */
	public int update(final UserInfo userInfo, final SystemQualifierDto systemQualifierDto, final JniStatus jniStatus) throws ServiceException {
		// Same flow as sysQlfRequest but calls updateSystemQualifier; the fallback error for
		// unmapped codes and for SQLException is 10400010.
		int code = 0;
		Connection conn = null;

		try {
			setUserInfo(userInfo);
			// Make MCS Connection
			try {
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				// 状態変化のおそれがあります。 3
				final String params[] = {};
				throw new ServiceException(10100006L, 3, params, 0, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// Call JNI
			code = AutoServerAPI.updateSystemQualifier(jniStatus, systemQualifierDto, apl);

			// Close MCS Connection
			conn.close();
			conn = null;

			// Check Result Code
			if (code != 0) {
				final String params[] = {};
				if (code == 5) {
					// 排他エラーです
					throw new ServiceException(10100002L, 5, params, 0, null);
				} else if (code == 4 || code == 7) {
					// サーバ処理エラー
					throw new ServiceException(10100002L, 3, params, 0, null);
				} else if (code == 6) {
					// 排他エラーです
					throw new ServiceException(10100005L, 3, params, 0, null);
				} else {
					// 状態変化のおそれがあります
					throw new ServiceException(10400010L, 3, params, 0, null);
				}
			}

		} catch (SQLException e) {
			// 状態変化のおそれがあります。 2
			final String params[] = {};
			throw new ServiceException(10400010L, 2, params, 0, e);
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

		return code;
	}

	/**
	 * delete instance information of a System Qualifier/ System Qualifier Group
	 * 
	 * @param systemQualifierDto
	 *            a SystemQualifierDto that includes validated data
	 * @param jniStatus
	 *            a JniStatus
	 * 
	 * @return result code
	 */
	public int delete(final UserInfo userInfo, final SystemQualifierDto systemQualifierDto, final JniStatus jniStatus) throws ServiceException {
		// Same flow as sysQlfRequest but calls deleteSystemQualifier; unmapped codes and
		// SQLException map to 10400011.
		int code = 0;
		Connection conn = null;

		try {
			setUserInfo(userInfo);
			// Make MCS Connection
			try {
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				// 状態変化のおそれがあります。 3
				final String params[] = {};
				throw new ServiceException(10100006L, 3, params, 0, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// Call JNI
			code = AutoServerAPI.deleteSystemQualifier(jniStatus, systemQualifierDto, apl);
		
			// Close MCS Connection
			conn.close();
			conn = null;

			// Check Result Code
			if (code != 0) {
				final String params[] = {};
				if (code == 5) {
					// 排他エラーです
					throw new ServiceException(10100002L, 5, params, 0, null);
				} else if (code == 4 || code == 7) {
					// サーバ処理エラー
					throw new ServiceException(10100002L, 3, params, 0, null);
				} else if (code == 6) {
					// 排他エラーです
					throw new ServiceException(10100005L, 3, params, 0, null);
				} else {
					// 状態変化のおそれがあります
					throw new ServiceException(10400011L, 3, params, 0, null);
				}
			}

		} catch (SQLException e) {
			// 状態変化のおそれがあります。 2
			final String params[] = {};
			throw new ServiceException(10400011L, 2, params, 0, e);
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

		return code;
	}

	/**
	 * register instance information of a System Qualifier/ System Qualifier
	 * Group
	 * 
	 * @param systemQualifierDto
	 *            a SystemQualifierDto that includes validated data
	 * @param jniStatus
	 *            a JniStatus
	 * 
	 * @return result code
	 */
	public int regist(final UserInfo userInfo, final SystemQualifierDto systemQualifierDto, final JniStatus jniStatus) throws ServiceException {
		// Same flow as sysQlfRequest but calls registSystemQualifier; unmapped codes and
		// SQLException map to 10400009.
		int code = 0;
		Connection conn = null;

		try {
			setUserInfo(userInfo);
			// Make MCS Connection
			try {
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				// 状態変化のおそれがあります。 3
				final String params[] = {};
				throw new ServiceException(10100006L, 3, params, 0, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// Call JNI
			code = AutoServerAPI.registSystemQualifier(jniStatus, systemQualifierDto, apl);

			// Close MCS Connection
			conn.close();
			conn = null;

			// Check Result Code
			if (code != 0) {
				final String params[] = {};
				if (code == 5) {
					// 排他エラーです
					throw new ServiceException(10100002L, 5, params, 0, null);
				} else if (code == 4 || code == 7) {
					// サーバ処理エラー
					throw new ServiceException(10100002L, 3, params, 0, null);
				} else if (code == 6) {
					// 排他エラーです
					throw new ServiceException(10100005L, 3, params, 0, null);
				} else {
					// 状態変化のおそれがあります
					throw new ServiceException(10400009L, 3,
							params, 0, null);
				}
			}

		} catch (SQLException e) {
			// 状態変化のおそれがあります。 2
			final String params[] = {};
			throw new ServiceException(10400009L, 2, params, 0, e);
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

		return code;
	}

	/**
	 * check whether an instance of a System Qualifier/System Qualifier Group
	 * exists
	 * 
	 * @param key
	 *            a SystemQualifierDto that includes validated data
	 * 
	 * @return true:existent, false:keynotfound
	 */
	public boolean isExistent(final UserInfo userInfo, final SystemQualifierDto key) throws ServiceException {
		AbstractDto existDto;
		setUserInfo(userInfo);

		// Flag 0 checks a single qualifier through "0D"; any other value checks a group through
		// "1D".
		if (key.getSqlCrtlFlag() == 0) {
			//システム修飾子
			final SysQprDto existCheckDto = new SysQprDto();
			// Only the three key fields are copied, since refer matches on exactly agentNo,
			// monitorId and the qualifier name.
			existCheckDto.setAgentNo(key.getSysQprDto().getAgentNo());
			existCheckDto.setMonitorId(key.getSysQprDto().getMonitorId());
			existCheckDto.setSysQPr(key.getSysQprDto().getSysQPr());

			// The condition pairs an empty DTO for the result columns with the key DTO; refer
			// fills both column lists itself.
			final Condition condition = new Condition(1,0,new SysQprDto(),existCheckDto);
			existDto = refer(userInfo, condition, "0D");
		} else {
			//システム修飾子グループ
			final SysGqprDto existCheckDto = new SysGqprDto();
			// The agent number is taken from the qualifier DTO even for a group check, so callers
			// must set it there; monitor ID and group name come from the group DTO.
			existCheckDto.setAgentNo(key.getSysQprDto().getAgentNo());
			existCheckDto.setMonitorId(key.getSysGqprDto().getMonitorId());
			existCheckDto.setSysGQPr(key.getSysGqprDto().getSysGQPr());

			final Condition condition = new Condition(1,0,new SysGqprDto(),existCheckDto);
			existDto = refer(userInfo, condition, "1D");
		}

		boolean isExistent;
		// The entry exists exactly when refer found at least one row.
		if (null == existDto) {
			isExistent = false;
		} else {
			isExistent = true;
		}

		return isExistent;
	}
	
	/**
	 * Reads the optionFlag column of tm_monitor for one monitor, keyed by agentNo and monitorId
	 * from the condition's key DTO.
	 */
	public AbstractDto referMntOptFlag(final UserInfo userInfo, final Condition condition)
	throws ServiceException {
		SearchResult sResult = null;
		
		try {
			
			setUserInfo(userInfo);
			
			// --------------------------------------------------
			// 監視対象詳細
			// --------------------------------------------------
			final ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			final ArrayList<String> keyColumnNameList = condition.getKeyDto().getColumnNameList();
			
			condition.getColumnDto().setTableName(TM_MONITOR);
			columnNameList.clear();
			columnNameList.add(OPTIONFLAG);
			condition.getColumnDto().setColumnNameList(columnNameList);
			keyColumnNameList.clear();
			keyColumnNameList.add(AGENTNO);
			keyColumnNameList.add(MONITORID);
			condition.getKeyDto().setColumnNameList(keyColumnNameList);
			
			// An empty sqlid is enough because toSQL builds the SQL from the condition alone.
			sResult = super.refer(null, "", condition);
		} catch (SQLException e) {
			// 状態変化のおそれがあります。 2
			final String params[] = {};
			throw new ServiceException(10400013L, 2, params, 0, e);
		}
		
		// Returns null when no monitor row matched, otherwise the first row.
		if (sResult.getPageList().size() == 0) {
			return null;
		}
		return (AbstractDto) sResult.getPageList().get(0);
	}
	
	/**
	 * 参照用のSQL文を作成する
	 * 
	 * @param sqlid
	 * @throws ServiceException
	 */
	@Override
	protected String toSQL(final String sqlid , final Condition cond)throws ServiceException{
		// Ignores sqlid and builds the SELECT from the table, column and key-column lists prepared
		// on the condition by the methods above.
		return super.createReferSQL(null, cond);
	}
	

	protected String toSQL(final String sqlid, final String mode,final AbstractDto value,
			final AbstractDto key) {

		return "";
	}

	@Override
	protected String toSQL(final String sqlId,final AbstractDto value,final AbstractDto key) {

		return null;
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(final String sqlid,final AbstractDto value, final AbstractDto key) throws SQLException {

		return null;
	}

}
