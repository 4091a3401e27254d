/*
 * Reads and writes job library rows in tm_joblibrary through the AbstractDao helpers, and checks
 * the server connection for requests that the server handles. referList and isExistent get their
 * read SQL from the first toSQL overload. updateJobLibrary and registJobLibrary build value and
 * key DTOs whose column name lists reach the base class generators through the second toSQL
 * overload and generateUpdParam. Every public method first stores the caller's UserInfo in the
 * base class. jobLibraryRequest and update share connectServer, which opens a connection from
 * getMcsDataSource, tests it and closes it.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.JobLibraryDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * ジョブライブラリDAO<br>
 * 監視ID別のジョブライブラリ定義（tm_joblibrary）の参照・登録・更新と、
 * ジョブライブラリに関するサーバへの要求を行う。
 */
public class JobLibraryDaoImpl extends AbstractDao implements JobLibraryDao {

	/** ジョブライブラリ定義テーブル */
	private static final String TM_JOBLIBRARY = "tm_joblibrary";

	/** SQLID：ジョブライブラリ一覧参照 */
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";
	/** SQLID：ジョブライブラリ存在チェック */
	private static final String SQL_REFER_COUNT = "SQL_REFER_COUNT";
	/** SQLID：ジョブライブラリ登録 */
	private static final String SQL_REGIST = "SQL_REGIST";
	/** SQLID：ジョブライブラリ更新 */
	private static final String SQL_UPDATE = "SQL_UPDATE";

	/** カラム名 */
	private static final String AGENT_NO = "agentNo";
	/**
	 * Together with AGENT_NO, these strings are the named-parameter keys in referList and the
	 * entries of the column name lists handed to the base class; the referList keys must match the
	 * :agentName and :monitorId placeholders in toSQL.
	 */
	private static final String AGENT_NAME = "agentName";
	private static final String MONITOR_ID = "monitorId";
	private static final String JOBLIB_ID = "jobLibId";
	private static final String PRIM_SCRIPT = "primScript";
	private static final String TEMP_SCRIPT = "tempScript";

	/**
	 * ジョブライブラリ情報をサーバに要求する。
	 * <p>
	 * サーバとの接続を確認する。要求の内容はサーバ側で処理される。
	 * </p>
	 * @see bsp.auto.dao.JobLibraryDao#jobLibraryRequest(UserInfo, JobLibDefDto, JniStatus)
	 */
	public int jobLibraryRequest(UserInfo userInfo, JobLibDefDto jobLibDefDto, JniStatus jniStatus)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// The connection is opened only to be tested and released; 10400013 is the code used if a
		// SQLException occurs after the connection is obtained.
		return connectServer(jniStatus, 10400013L);
	}

	/**
	 * ジョブライブラリ一覧の反映をサーバに要求する。
	 * <p>
	 * サーバとの接続を確認する。要求の内容はサーバ側で処理される。
	 * </p>
	 * @see bsp.auto.dao.JobLibraryDao#update(UserInfo, JobLibListDto, JniStatus)
	 */
	public int update(UserInfo userInfo, JobLibListDto jobLibListDto, JniStatus jniStatus)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Same connection check as jobLibraryRequest, but a SQLException after the connection is
		// obtained is reported with code 10400010.
		return connectServer(jniStatus, 10400010L);
	}

	/**
	 * エージェント名・監視IDを指定してジョブライブラリ一覧を取得する。
	 * @see bsp.auto.dao.JobLibraryDao#referList(UserInfo, Condition)
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);

		// The key DTO is cast to JobLibDefDto, so a Condition that carries another DTO type fails
		// here with a ClassCastException.
		JobLibDefDto keyDto = (JobLibDefDto) condition.getKeyDto();
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put(AGENT_NAME, keyDto.getAgentName());
		param.put(MONITOR_ID, keyDto.getMonitorId());

		// 取得カラム（SELECT句と同じ順）
		AbstractDto columnDto = condition.getColumnDto();
		ArrayList<String> columnNameList = columnDto.getColumnNameList();
		// The caller's column DTO list is cleared and refilled in place, so the caller's Condition
		// is changed; the order must stay the same as the SELECT list for SQL_REFER_LIST in toSQL.
		columnNameList.clear();
		columnNameList.add(AGENT_NO);
		columnNameList.add(AGENT_NAME);
		columnNameList.add(MONITOR_ID);
		columnNameList.add(JOBLIB_ID);
		columnNameList.add(PRIM_SCRIPT);
		columnNameList.add(TEMP_SCRIPT);
		// Paging values are copied onto the column DTO because executeRefer receives the column
		// DTO, not the Condition.
		columnDto.setPage(condition.getPage());
		columnDto.setPageCount(condition.getPageCount());

		try {
			// The result combines the condition's page count and page with the rows from
			// executeRefer; a Spring DataAccessException becomes ServiceException 10100004 with no
			// message arguments.
			return new SearchResult(condition.getPageCount(), condition.getPage(),
					super.executeRefer(toSQL(SQL_REFER_LIST, condition), param, columnDto));
		} catch (DataAccessException e) {
			String[] args = {};
			throw new ServiceException(10100004L, 2L, args, 0L, e);
		}
	}

	/**
	 * エージェント番号・監視ID・ジョブライブラリIDのジョブライブラリ定義があるか判定する。
	 * @see bsp.auto.dao.JobLibraryDao#isExistent(UserInfo, JobLibDefDto)
	 */
	public boolean isExistent(UserInfo userInfo, JobLibDefDto key) throws ServiceException {
		super.setUserInfo(userInfo);

		try {
			// agentNo, monitorId and jobLibId are bound from key by getSqlParameterSource; the new
			// Condition only fills the toSQL signature, because toSQL ignores it for
			// SQL_REFER_COUNT.
			int count = getTemplate().queryForInt(toSQL(SQL_REFER_COUNT, new Condition(key)),
					getSqlParameterSource(key));
			// Any count above zero, duplicates included, gives true; zero gives false.
			return 0 < count;
		} catch (DataAccessException e) {
			String[] args = {};
			throw new ServiceException(10100004L, 2L, args, 0L, e);
		}
	}

	/**
	 * ジョブライブラリ定義の主処理対象パス・臨時処理対象パスを更新する。
	 * @see bsp.auto.dao.JobLibraryDao#updateJobLibrary(UserInfo, JobLibDefDto, JobLibDefDto)
	 */
	public void updateJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefValDto,
			JobLibDefDto jobLibDefKeyDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// The value DTO names only primScript and tempScript as columns, and the key DTO from
		// createKey names agentNo, monitorId and jobLibId; both lists reach createUpdateSQL and
		// createUpdParam through toSQL and generateUpdParam.
		JobLibDefDto value = new JobLibDefDto();
		value.setTableName(TM_JOBLIBRARY);
		value.getColumnNameList().add(PRIM_SCRIPT);
		value.getColumnNameList().add(TEMP_SCRIPT);
		value.setPrimScript(jobLibDefValDto.getPrimScript());
		value.setTempScript(jobLibDefValDto.getTempScript());

		// キーは更新値側のエージェント番号・監視ID・ジョブライブラリID
		JobLibDefDto key = createKey(jobLibDefValDto);

		try {
			// A SQLException from the base update becomes ServiceException 10400010.
			super.update(SQL_UPDATE, value, key);
		} catch (SQLException e) {
			String[] args = {};
			throw new ServiceException(10400010L, 2L, args, 0L, e);
		}
	}

	/**
	 * ジョブライブラリ定義を登録する。
	 * @see bsp.auto.dao.JobLibraryDao#registJobLibrary(UserInfo, JobLibDefDto)
	 */
	public void registJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// createKey supplies the three key columns, and the next lines add primScript and
		// tempScript, so the insert uses five column names in that order.
		JobLibDefDto value = createKey(jobLibDefDto);
		value.getColumnNameList().add(PRIM_SCRIPT);
		value.getColumnNameList().add(TEMP_SCRIPT);
		value.setPrimScript(jobLibDefDto.getPrimScript());
		value.setTempScript(jobLibDefDto.getTempScript());

		try {
			// A SQLException from the base regist becomes ServiceException 10400009.
			super.regist(SQL_REGIST, value);
		} catch (SQLException e) {
			String[] args = {};
			throw new ServiceException(10400009L, 2L, args, 0L, e);
		}
	}

	/**
	 * エージェント番号・監視ID・ジョブライブラリIDをカラムに持つDTOを作成する。
	 *
	 * @param dto ジョブライブラリ定義
	 * @return キーDTO
	 */
	private JobLibDefDto createKey(JobLibDefDto dto) {
		// Only the three key values are copied from dto into a new DTO bound to tm_joblibrary;
		// other fields set on dto are not carried over.
		JobLibDefDto key = new JobLibDefDto();
		key.setTableName(TM_JOBLIBRARY);
		key.getColumnNameList().add(AGENT_NO);
		key.getColumnNameList().add(MONITOR_ID);
		key.getColumnNameList().add(JOBLIB_ID);
		key.setAgentNo(dto.getAgentNo());
		key.setMonitorId(dto.getMonitorId());
		key.setJobLibId(dto.getJobLibId());
		return key;
	}

	/**
	 * サーバとの接続を確認する。
	 *
	 * @param jniStatus 接続状態
	 * @param errorCode 接続後に失敗した場合のエラーコード
	 * @return 処理結果（0:正常）
	 * @throws ServiceException 接続できない場合
	 */
	private int connectServer(JniStatus jniStatus, long errorCode) throws ServiceException {
		// A failure to obtain the connection raises 10100006; a SQLException from testconnect or
		// close after that raises the caller's errorCode instead.
		Connection conn = null;
		try {
			try {
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] args = {};
				throw new ServiceException(10100006L, 3L, args, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			// Closing and nulling inside the try leaves nothing for finally on success; finally
			// closes the connection only when an earlier step threw, and it logs a close failure
			// rather than rethrowing it, so the first exception is kept.
			conn.close();
			conn = null;
		} catch (SQLException e) {
			String[] args = {};
			throw new ServiceException(errorCode, 2L, args, 0L, e);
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
		// The result is 0 whenever the method returns, because every failure leaves by exception.
		return 0;
	}

	/**
	 * 参照用のSQL文を作成する。
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		// Only SQL_REFER_LIST and SQL_REFER_COUNT produce SQL, and any other ID gives an empty
		// string. The list query joins tc_agent so that it can filter by agent name, and it orders
		// rows by jobLibId.
		StringBuffer sqlBuf = new StringBuffer();
		if (SQL_REFER_LIST.equals(sqlId)) {
			sqlBuf.append("SELECT T1.agentNo, T2.agentName, T1.monitorId, T1.jobLibId,");
			sqlBuf.append(" T1.primScript, T1.tempScript");
			sqlBuf.append(" FROM tm_joblibrary T1");
			sqlBuf.append(" INNER JOIN tc_agent T2 ON T2.agentNo = T1.agentNo");
			sqlBuf.append(" WHERE T2.agentName = :agentName");
			sqlBuf.append(" AND T1.monitorId = :monitorId");
			sqlBuf.append(" ORDER BY T1.jobLibId");
		} else if (SQL_REFER_COUNT.equals(sqlId)) {
			sqlBuf.append("SELECT COUNT(*) FROM tm_joblibrary");
			sqlBuf.append(" WHERE agentNo = :agentNo");
			sqlBuf.append(" AND monitorId = :monitorId");
			sqlBuf.append(" AND jobLibId = :jobLibId");
		}
		return sqlBuf.toString();
	}

	/**
	 * 登録・更新用のSQL文を作成する。
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		// Insert and update SQL come from the base class generators, driven by the DTO column
		// lists; any other ID gives an empty string.
		if (SQL_REGIST.equals(sqlId)) {
			return super.createRegistSQL(value);
		} else if (SQL_UPDATE.equals(sqlId)) {
			return super.createUpdateSQL(value, key);
		}
		return "";
	}

	/**
	 * 更新用パラメータを作成する。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {
		// Parameters are built from value and key for every sqlId.
		return super.createUpdParam(value, key);
	}
}
