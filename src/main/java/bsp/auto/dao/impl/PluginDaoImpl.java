/*
 * Reads, counts, inserts, updates and deletes plugin definitions in tm_plugind, and counts their
 * uses in tm_pluginnj. Public methods set the user info, build DTOs or conditions, and pass a SQL
 * ID to the inherited refer, regist, update or delete. The two toSQL overrides turn those IDs into
 * SQL text and pass it, with the agent name from the key or value DTO, to editReplicateMasterName.
 * Update and delete match rows through a key DTO whose column list holds only pluginId. Insert and
 * update stamp the last-update date and time and copy them back into the caller's DTO. Caught
 * SQLException and DataAccessException are rethrown as ServiceException.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.PluginDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * プラグイン定義DAO<br>
 * プラグイン定義（tm_plugind）の参照・登録・更新・削除を行う。<br>
 * テーブルはエージェント別のため、SQLのテーブル名はエージェント番号付きに置き換える。
 */
public class PluginDaoImpl extends AbstractDao implements PluginDao {

	/** SQLID：プラグイン参照 */
	private static final String SQL_REFER_PLUGIN = "SQL_REFER_PLUGIN";
	/** SQLID：プラグイン一覧参照 */
	private static final String SQL_REFER_PLUGIN_LIST = "SQL_REFER_PLUGIN_LIST";
	/** SQLID：プラグイン使用件数参照 */
	private static final String SQL_REFER_PLUGIN_NJ = "SQL_REFER_PLUGIN_NJ";
	/** SQLID：プラグイン登録 */
	private static final String SQL_REGIST_PLUGIN = "SQL_REGIST_PLUGIN";
	/** SQLID：プラグイン更新 */
	private static final String SQL_UPDATE_PLUGIN = "SQL_UPDATE_PLUGIN";
	/** SQLID：プラグイン削除 */
	private static final String SQL_DELETE_PLUGIN = "SQL_DELETE_PLUGIN";

	/** カラム：プラグインID */
	private static final String PLUGIN_ID = "pluginId";

	/**
	 * プラグインを参照する。
	 * @see bsp.auto.dao.PluginDao#referPlugin(UserInfo, Condition)
	 */
	public PluginDto referPlugin(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		// setReferColumns replaces the caller's column list with the PluginDto defaults, so any
		// column selection the caller made is discarded before the query.
		setReferColumns(condition);

		SearchResult result = referPlugins(SQL_REFER_PLUGIN, condition);
		// A null or empty page list means no match and returns null. Otherwise only the first row
		// is used.
		if (result.getPageList() == null || result.getPageList().size() == 0) {
			return null;
		}
		return (PluginDto) result.getPageList().get(0);
	}

	/**
	 * プラグイン一覧を取得する。
	 * @see bsp.auto.dao.PluginDao#referPluginList(UserInfo, Condition)
	 */
	public SearchResult referPluginList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		setReferColumns(condition);

		return referPlugins(SQL_REFER_PLUGIN_LIST, condition);
	}

	/**
	 * ネットワーク・ジョブ別プラグイン定義（tm_pluginnj）でプラグインを使用している件数を取得する。
	 * @see bsp.auto.dao.PluginDao#referPluginNJ(UserInfo, PluginDto)
	 */
	public int referPluginNJ(UserInfo userInfo, PluginDto pluginDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// The condition is built only so that toSQL can read the agent name from its key DTO. The
		// query parameters come separately from pluginDto through getSqlParameterSource.
		Condition condition = new Condition(1, 0, new PluginDto(), pluginDto);
		String sql = toSQL(SQL_REFER_PLUGIN_NJ, condition);

		try {
			// queryForInt needs a single row with a single numeric value, which SELECT COUNT(*)
			// always gives, so a plugin with no uses returns 0.
			return getTemplate().queryForInt(sql, getSqlParameterSource(pluginDto));
		} catch (DataAccessException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}

	/**
	 * プラグインを登録する。
	 * @see bsp.auto.dao.PluginDao#registPlugin(UserInfo, PluginDto, JniStatus)
	 */
	public PluginDto registPlugin(UserInfo userInfo, PluginDto pluginDto, JniStatus jniStatus)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// 全カラムを登録する
		PluginDto value = new PluginDto();
		value.setAgentName(pluginDto.getAgentName());
		value.setPluginId(pluginDto.getPluginId());
		value.setPluginComment(pluginDto.getPluginComment());
		value.setPluginExe(pluginDto.getPluginExe());
		value.setPluginKind(pluginDto.getPluginKind());
		// The timestamps are set on the copy, not on the caller's DTO. They are copied back only
		// after regist succeeds, so on failure the caller's DTO keeps its old values.
		setUpdateDateTime(value);

		try {
			super.regist(SQL_REGIST_PLUGIN, value);
		} catch (SQLException e) {
			// The plugin ID is the only message parameter of the error.
			String[] param = { pluginDto.getPluginId() };
			throw new ServiceException(10400009L, 2L, param, 0L, e);
		}
		pluginDto.setLastUpdateDate(value.getLastUpdateDate());
		pluginDto.setLastUpdateTime(value.getLastUpdateTime());
		return pluginDto;
	}

	/**
	 * プラグインを更新する。
	 * @see bsp.auto.dao.PluginDao#updatePlugin(UserInfo, PluginDto, JniStatus)
	 */
	public PluginDto updatePlugin(UserInfo userInfo, PluginDto pluginDto, JniStatus jniStatus)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// プラグインID以外を更新する
		PluginDto value = new PluginDto();
		value.setAgentName(pluginDto.getAgentName());
		value.setPluginComment(pluginDto.getPluginComment());
		value.setPluginExe(pluginDto.getPluginExe());
		value.setPluginKind(pluginDto.getPluginKind());
		setUpdateDateTime(value);
		// pluginId is removed from the value's column list, and no plugin ID is ever set on value.
		// The ID reaches the statement only through the key from createKey, whose column list
		// holds just pluginId.
		ArrayList<String> columnNameList = value.getColumnNameList();
		columnNameList.remove(PLUGIN_ID);

		PluginDto key = createKey(pluginDto);

		try {
			super.update(SQL_UPDATE_PLUGIN, value, key);
		} catch (SQLException e) {
			String[] param = { pluginDto.getPluginId() };
			throw new ServiceException(10400010L, 2L, param, 0L, e);
		}
		// As in registPlugin, the new timestamps reach the caller's DTO only once the update has
		// succeeded.
		pluginDto.setLastUpdateDate(value.getLastUpdateDate());
		pluginDto.setLastUpdateTime(value.getLastUpdateTime());
		return pluginDto;
	}

	/**
	 * プラグインを削除する。
	 * @see bsp.auto.dao.PluginDao#deletePlugin(UserInfo, PluginDto, JniStatus)
	 */
	public int deletePlugin(UserInfo userInfo, PluginDto pluginDto, JniStatus jniStatus)
			throws ServiceException {
		super.setUserInfo(userInfo);

		try {
			// Returns the count reported by the base delete. The key DTO also carries agentName,
			// which the mutation toSQL reads from the DTO it receives as value.
			return super.delete(SQL_DELETE_PLUGIN, createKey(pluginDto));
		} catch (SQLException e) {
			String[] param = { pluginDto.getPluginId() };
			throw new ServiceException(10400011L, 2L, param, 0L, e);
		}
	}

	/**
	 * 参照カラムを設定する。
	 *
	 * @param condition 検索条件
	 */
	private void setReferColumns(Condition condition) {
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		// Clearing before addAll means repeated calls on the same condition still leave exactly
		// one copy of each default column.
		columnNameList.clear();
		columnNameList.addAll(new PluginDto().getColumnNameList());
	}

	/**
	 * プラグイン定義を検索する。
	 *
	 * @param sqlId SQLID
	 * @param condition 検索条件
	 * @return 検索結果
	 * @throws ServiceException 検索に失敗した場合
	 */
	private SearchResult referPlugins(String sqlId, Condition condition) throws ServiceException {
		try {
			return super.refer(null, sqlId, condition);
		} catch (SQLException e) {
			String[] param = {};
			String errorMessage = e.getMessage();
			// Messages that contain DataAccessResourceFailureException or SQLException after
			// position 0 map to 10100004, and all other messages map to 10400013. Because the test
			// is 0 < index, a message that starts with either name counts as no match.
			if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
					|| 0 < errorMessage.indexOf("SQLException")) {
				throw new ServiceException(10100004L, 2L, param, 0L, e);
			}
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}

	/**
	 * プラグインIDをキーとするDTOを作成する。
	 *
	 * @param pluginDto プラグイン情報
	 * @return キーDTO
	 */
	private PluginDto createKey(PluginDto pluginDto) {
		PluginDto key = new PluginDto();
		key.setAgentName(pluginDto.getAgentName());
		key.setPluginId(pluginDto.getPluginId());
		ArrayList<String> keyNameList = key.getColumnNameList();
		// Clearing the list and adding only pluginId makes pluginId the sole key column, even
		// though agentName is also set on the DTO.
		keyNameList.clear();
		keyNameList.add(PLUGIN_ID);
		return key;
	}

	/**
	 * 最終更新日時に現在日時を設定する。
	 *
	 * @param dto プラグイン情報
	 */
	private void setUpdateDateTime(PluginDto dto) {
		// One Date feeds both formats, so the eight-digit date and six-digit time belong to the
		// same instant. New SimpleDateFormat objects are created on each call because that class
		// is not thread-safe to share.
		Date now = new Date();
		dto.setLastUpdateDate(new SimpleDateFormat("yyyyMMdd").format(now));
		dto.setLastUpdateTime(new SimpleDateFormat("HHmmss").format(now));
	}

	/**
	 * 参照用のSQL文を作成する。
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) throws ServiceException {
		StringBuffer sqlBuf = new StringBuffer();

		// SQL_REFER_PLUGIN adds the pluginId filter. Both IDs sort by the condition's sort SQL
		// when it is non-blank, otherwise by pluginId. For example, a blank sort with
		// SQL_REFER_PLUGIN gives SELECT … FROM tm_plugind WHERE pluginId = :pluginId ORDER BY
		// pluginId.
		if (SQL_REFER_PLUGIN.equals(sqlId) || SQL_REFER_PLUGIN_LIST.equals(sqlId)) {
			sqlBuf.append("SELECT pluginId, pluginComment, pluginExe, pluginKind,");
			sqlBuf.append(" lastUpdateDate, lastUpdateTime");
			sqlBuf.append(" FROM tm_plugind");
			if (SQL_REFER_PLUGIN.equals(sqlId)) {
				sqlBuf.append(" WHERE pluginId = :pluginId");
			}
			String sortSql = cond.getSortSql();
			sqlBuf.append(" ORDER BY ");
			if (sortSql != null && !"".equals(sortSql.trim())) {
				sqlBuf.append(sortSql);
			} else {
				sqlBuf.append(PLUGIN_ID);
			}
		} else if (SQL_REFER_PLUGIN_NJ.equals(sqlId)) {
			// The count query has no ORDER BY. An unknown SQL ID leaves the buffer empty, and an
			// empty string goes on to editReplicateMasterName.
			sqlBuf.append("SELECT COUNT(*) FROM tm_pluginnj WHERE pluginId = :pluginId");
		}

		return editReplicateMasterName(sqlBuf.toString(), cond.getKeyDto().getAgentName());
	}

	/**
	 * 登録・更新・削除用のSQL文を作成する。
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key)
			throws ServiceException {
		String sql = "";
		if (SQL_REGIST_PLUGIN.equals(sqlId)) {
			sql = super.createRegistSQL(value);
		} else if (SQL_UPDATE_PLUGIN.equals(sqlId)) {
			sql = super.createUpdateSQL(value, key);
		} else if (SQL_DELETE_PLUGIN.equals(sqlId)) {
			sql = super.createDeleteSQL(value);
		}
		// An unknown SQL ID passes an empty string on. The agent name is always taken from the
		// value DTO.
		return editReplicateMasterName(sql, value.getAgentName());
	}

	/**
	 * 更新用パラメータを作成する。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {
		// Every SQL ID uses the base parameter builder, which receives both the value and the key.
		return super.createUpdParam(value, key);
	}
}
