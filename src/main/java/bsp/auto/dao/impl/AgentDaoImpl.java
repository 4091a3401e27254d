/*
 * Reads and writes agent data through the shared AbstractDao helpers. referList and
 * referDetailList fill the caller's Condition with column and key names and hand it to the base
 * refer. update writes the tc_agent row and then walks three detail lists, choosing insert, update
 * or delete per row. Each public method first stores the UserInfo on the base class before any
 * base call. The toSQL and generateUpdParam overrides map the SQL id constants to SQL text and
 * parameters. SQLException, and in update also DataAccessException, is rethrown as
 * ServiceException.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.AgentDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * エージェント管理のDAOImpl.
 * <p>
 * エージェント情報（tc_agent）と、その監視（tm_monitor）・コマンド自動実行（tm_autocommand）・
 * イベントエージェント（tm_eventagent）を参照・更新する。
 * </p>
 */
public class AgentDaoImpl extends AbstractDao implements AgentDao {

	/** 参照SQL */
	private static final String SQL_REFER = "SQL_REFER";

	/** エージェント情報更新SQL */
	private static final String SQL_UPDATE_AGENT = "SQL_UPDATE_AGENT";

	/** 明細登録SQL */
	private static final String SQL_REGIST = "SQL_REGIST";

	/** 明細更新SQL */
	private static final String SQL_UPDATE = "SQL_UPDATE";

	/** 明細削除SQL */
	private static final String SQL_DELETE = "SQL_DELETE";

	/** 処理モード：登録 */
	private static final int MODE_REGIST = 0;

	/** 処理モード：更新 */
	private static final int MODE_UPDATE = 1;

	/** 処理モード：削除 */
	private static final int MODE_DELETE = 2;

	/** エージェント参照の二次権限 */
	private static final String[] AGENT_SELECT = { "auto.admin.agent,SELECT,agentName" };

	/**
	 * エージェント情報一覧を取得する。
	 * キーDTOにエージェント名がある場合はそのエージェントのみを取得する。
	 *
	 * @param userInfo ユーザ情報
	 * @param cond 抽出条件
	 * @return 参照結果
	 * @throws ServiceException 参照に失敗した場合
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);

		// カラム項目を設定
		cond.getColumnDto().setTableName("tc_agent");
		// The caller's column DTO list is cleared and refilled, so whatever columns the caller
		// asked for are replaced by these fourteen tc_agent columns; the Condition comes back
		// altered.
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentNo");
		columnNameList.add("agentName");
		columnNameList.add("agentComment");
		columnNameList.add("status");
		columnNameList.add("changeTime");
		columnNameList.add("updateTime");
		columnNameList.add("monitorPath");
		columnNameList.add("aeAgentName");
		columnNameList.add("aeAgentNameMon");
		columnNameList.add("networkQueue");
		columnNameList.add("execQueue");
		columnNameList.add("majorVersion");
		columnNameList.add("minorVersion");
		columnNameList.add("releaseVersion");

		// キー項目を設定
		ArrayList<String> keyNameList = cond.getKeyDto().getColumnNameList();
		// With a null agent name the key list stays empty, so the lookup is not narrowed by agent
		// name; with a name, only that agent is asked for.
		keyNameList.clear();
		if (cond.getKeyDto().getAgentName() != null) {
			keyNameList.add("agentName");
		}

		try {
			// AGENT_SELECT is passed as the secondary authorization entry keyed on agentName;
			// referDetailList passes null instead.
			return super.refer(AGENT_SELECT, SQL_REFER, cond);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}

	/**
	 * キーDTOのエージェント番号を元に、カラムDTOのテーブル（監視・コマンド自動実行・イベントエージェント）の一覧を取得する。
	 *
	 * @param userInfo ユーザ情報
	 * @param cond 抽出条件
	 * @return 参照結果
	 * @throws ServiceException 参照に失敗した場合
	 */
	public SearchResult referDetailList(UserInfo userInfo, Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);

		// キー項目を設定
		ArrayList<String> keyNameList = cond.getKeyDto().getColumnNameList();
		// Only agentNo is kept as the key. Table and columns are whatever the caller put in the
		// column DTO, which lets one method read the monitor, autocommand and event agent tables.
		keyNameList.clear();
		keyNameList.add("agentNo");

		try {
			return super.refer(null, SQL_REFER, cond);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}

	/**
	 * エージェント情報を更新し、監視・コマンド自動実行・イベントエージェントを処理モードに従って登録・更新・削除する。
	 *
	 * @param userInfo ユーザ情報
	 * @param agentDto エージェント情報
	 * @throws ServiceException 更新に失敗した場合
	 */
	public void update(UserInfo userInfo, AgentDto agentDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// The agent row is written first and the three detail lists after it, in this order. An
		// exception in any step stops the remaining steps, and JDBC and Spring exceptions are
		// rethrown with the same codes.
		try {
			// エージェント情報
			super.executeUpdate(toSQL(SQL_UPDATE_AGENT, agentDto, null), agentDto);

			// 監視・コマンド自動実行・イベントエージェント
			updateDetail(agentDto.getMonitorList());
			updateDetail(agentDto.getCmdList());
			updateDetail(agentDto.getTmEventAgentList());
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400010L, 2L, param, 0L, e);
		} catch (DataAccessException e) {
			String[] param = {};
			throw new ServiceException(10400010L, 2L, param, 0L, e);
		}
	}

	/**
	 * 明細を処理モードに従って登録・更新・削除する。行は主キーで特定する。
	 *
	 * @param list 明細
	 * @throws SQLException
	 * @throws ServiceException
	 */
	private void updateDetail(List<? extends AbstractDto> list) throws SQLException, ServiceException {
		// Each row's process mode picks the statement. The key is a clone whose column list is
		// replaced by the primary key names, so the value DTO keeps its own column list while the
		// key names only the identifying columns. A mode other than 0, 1 or 2 leaves the row
		// untouched.
		for (AbstractDto dto : list) {
			AbstractDto key = dto.clone();
			key.setColumnNameList(new ArrayList<String>(dto.getPkNameList()));

			int mode = dto.getProcessModeFlag();
			if (mode == MODE_REGIST) {
				super.regist(SQL_REGIST, dto);
			} else if (mode == MODE_UPDATE) {
				super.update(SQL_UPDATE, dto, key);
			} else if (mode == MODE_DELETE) {
				// For delete the key clone is passed as the only DTO, so toSQL's createDeleteSQL
				// builds the statement from the primary key columns.
				super.delete(SQL_DELETE, key);
			}
		}
	}

	/**
	 * 参照SQLを取得する。
	 *
	 * @param sqlid SQLID
	 * @param cond 抽出条件
	 * @return SQL文字列
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {
		// The sqlid is not used, so both referList and referDetailList get SQL built from the
		// Condition alone.
		return super.createReferSQL(null, cond);
	}

	/**
	 * 更新SQLを取得する。
	 *
	 * @param sqlId SQLID
	 * @param value 値DTO
	 * @param key キーDTO
	 * @return SQL文字列
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		String out = "";

		// Only the editable columns are set; status, update time and the version columns are left
		// unchanged, and the row is matched on agentNo. An id not handled below yields an empty
		// string.
		if (SQL_UPDATE_AGENT.equals(sqlId)) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" UPDATE tc_agent SET");
			sqlBuf.append("     agentcomment = :agentComment,");
			sqlBuf.append("     changetime = :changeTime,");
			sqlBuf.append("     monitorpath = :monitorPath,");
			sqlBuf.append("     aeagentname = :aeAgentName,");
			sqlBuf.append("     aeagentnamemon = :aeAgentNameMon,");
			sqlBuf.append("     networkqueue = :networkQueue,");
			sqlBuf.append("     execqueue = :execQueue");
			sqlBuf.append(" WHERE agentno = :agentNo");
			out = sqlBuf.toString();
		} else if (SQL_REGIST.equals(sqlId)) {
			out = super.createRegistSQL(value);
		} else if (SQL_UPDATE.equals(sqlId)) {
			out = super.createUpdateSQL(value, key);
		} else if (SQL_DELETE.equals(sqlId)) {
			out = super.createDeleteSQL(value);
		}

		return out;
	}

	/**
	 * 更新パラメータを生成する。
	 *
	 * @param sqlId SQLID
	 * @param value 値DTO
	 * @param key キーDTO
	 * @return パラメータ
	 * @throws SQLException
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key)
			throws SQLException {
		// Parameters are built the same way for every SQL id.
		return super.createUpdParam(value, key);
	}
}
