package bsp.auto.com.util;

import bsp.auto.service.base.ServiceException;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

/**
 * AgentInfoDao.java
 * <p>
 *	エージェント情報（TC_AGENT）を参照するためのメソッドを所有する。
 * ・String referAgentVersion(String agentName)
 * ・int referAgentNo(String agentName)
 * ・int referAgentStatus(String agentName)
 *
 */
public class AgentInfoDao {

	/** SQL：エージェントVer取得 */
	private static final String SQL_REFER_VERSION =
		"SELECT majorversion || '.' || minorversion || '.' || releaseversion"
		+ " FROM tc_agent WHERE agentname = :agentName";

	/** SQL：エージェントNo取得 */
	private static final String SQL_REFER_AGENTNO =
		"SELECT agentno FROM tc_agent WHERE agentname = :agentName";

	/** SQL：エージェント状態取得 */
	private static final String SQL_REFER_STATUS =
		"SELECT status FROM tc_agent WHERE agentname = :agentName";

	private DataSource dataSource;

	private SimpleJdbcTemplate template;

	/**
	 * 入力したエージェント名からエージェントVerを取得します。
	 *
	 * @param agentName エージェント名
	 * @return エージェントVer（例 "7.1.0"）
	 * @throws ServiceException サービス例外
	 */
	public String referAgentVersion(String agentName) throws ServiceException {
		try {
			// The three version columns are joined with dots, for example "7.1.0". Spring's
			// queryForObject expects exactly one row, so zero rows or several rows throw
			// DataAccessException.
			return template.queryForObject(SQL_REFER_VERSION, String.class,
					createParam(agentName));
		} catch (DataAccessException e) {
			// All three lookups map any data access failure to the same message code.
			throw new ServiceException(10100004L, 2L, new String[0], 0L, e);
		}
	}

	/**
	 * 入力したエージェント名からエージェントNoを取得します。
	 *
	 * @param agentName エージェント名
	 * @return エージェントNo
	 * @throws ServiceException サービス例外
	 */
	public int referAgentNo(String agentName) throws ServiceException {
		try {
			// Spring's queryForInt returns 0 for a null column value, so a null agent number reads
			// as 0.
			return template.queryForInt(SQL_REFER_AGENTNO, createParam(agentName));
		} catch (DataAccessException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0L, e);
		}
	}

	/**
	 * 入力したエージェント名からエージェント状態を取得します。
	 *
	 * @param agentName エージェント名
	 * @return エージェント状態
	 * @throws ServiceException サービス例外
	 */
	public int referAgentStatus(String agentName) throws ServiceException {
		try {
			return template.queryForInt(SQL_REFER_STATUS, createParam(agentName));
		} catch (DataAccessException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0L, e);
		}
	}

	/**
	 * 検索パラメータを作成します。
	 *
	 * @param agentName エージェント名
	 * @return パラメータ
	 */
	private Map<String, Object> createParam(String agentName) {
		Map<String, Object> param = new HashMap<String, Object>();
		// The key must match the :agentName placeholder used in every SQL statement.
		param.put("agentName", agentName);
		return param;
	}

	/**
	 * DBへの接続を行う為の設定をするクラスオブジェクトです。
	 * @return dataSource
	 */
	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * DBへの接続を行う為の設定をするクラスオブジェクトです。
	 * @param dataSource
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
		// The template is rebuilt whenever the data source is set, so this must run before any
		// query.
		this.template = new SimpleJdbcTemplate(dataSource);
	}
}
