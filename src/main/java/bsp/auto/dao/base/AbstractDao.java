/*
 * Base for DAOs that build named-parameter SQL from DTO column lists, run it through a Spring
 * SimpleJdbcTemplate, and map result rows back into DTOs by calling their setters through
 * reflection. Subclasses supply toSQL and generateUpdParam. regist, update, updateByNot2, delete,
 * refer and referUnTrim each call toSQL first, then an execute method, and rethrow any
 * DataAccessException as SQLException. The create*SQL builders and createUpdParam use the same
 * placeholder names: a column binds as :name, and an update key column binds as :name followed by
 * KEY. Search results can be filtered row by row against the user's resource authorities.
 * setDataSource must run before any query, and setUserInfo before any filtered search.
 */
package bsp.auto.dao.base;

import bsp.auto.com.authority.AuthorityController;
import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.ParameterizedRowMapper;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

/**
 * 共通DAO抽象基类。
 *
 */
public abstract class AbstractDao {

	/**
	 * Lower-case table names that editReplicateMasterName rewrites by appending an agent number;
	 * the static block below fills it once when the class loads.
	 */
	protected static final Set<String> replicateMasterName = new HashSet<String>();
	
	/**
	 * Suffix for update-key parameter names. createUpdateSQL writes :colKey and createUpdParam
	 * stores colKey, so one column can appear in both SET and WHERE with separate values.
	 */
	protected static final String KEY = "Key";
	/**
	 * Prefixes joined with StringUtils.firstUpperCase of a column name to form the setter or
	 * getter name that is looked up by reflection.
	 */
	protected static final String SET = "set";
	protected static final String GET = "get";

	/**
	 * Type names compared with Class.getName() of each setter's first parameter in the row
	 * mappers. Only primitive long, int, boolean and short match, not their boxed types, and BYTES
	 * is the name Java gives byte[]. A setter of any other type is left unset.
	 */
	protected static final String LONG = "long";
	protected static final String INT = "int";
	protected static final String STRING = "java.lang.String";
	protected static final String DATE = "java.sql.Date";
	protected static final String BYTES = "[B";
	protected static final String BOOLEAN = "boolean";
	protected static final String SHORT = "short";
	
	static {
		replicateMasterName.add("td_baseday");
		replicateMasterName.add("td_dnwkprenet");
		replicateMasterName.add("td_dsfds");
		replicateMasterName.add("td_dsfdsnet");
		replicateMasterName.add("td_effective");
		replicateMasterName.add("td_netgroupg");
		replicateMasterName.add("td_prenetwork");
		replicateMasterName.add("tm_dnwknet");
		replicateMasterName.add("tm_dsfds");
		replicateMasterName.add("tm_dsfnwk");
		replicateMasterName.add("tm_holidaydef");
		replicateMasterName.add("tm_holidayinfo");
		replicateMasterName.add("tm_jobdef");
		replicateMasterName.add("tm_jobinfo");
		replicateMasterName.add("tm_netgrpd");
		replicateMasterName.add("tm_netgrpg");
		replicateMasterName.add("tm_netgrpn");
		replicateMasterName.add("tm_networkc");
		replicateMasterName.add("tm_networkn");
		replicateMasterName.add("tm_parameter");
		replicateMasterName.add("tm_plugind");
		replicateMasterName.add("tm_pluginnj");
		replicateMasterName.add("tm_pntwklib");
		replicateMasterName.add("tm_r3jobdef");
		replicateMasterName.add("tm_r3jobstep");
		replicateMasterName.add("tm_remotejob");
		replicateMasterName.add("tm_resmanaged");
		replicateMasterName.add("tm_resmanagej");
		replicateMasterName.add("tm_resmanagen");
		replicateMasterName.add("tm_schdule");
		replicateMasterName.add("tm_schdulebase");
		replicateMasterName.add("tm_schduledetail");
	}
	
	/** DB连接用属性 */
	protected SimpleJdbcTemplate template;
	
	/**
	 * Supplies getResourceAuthority() to the row filters, so it must be set before
	 * filterResultListEx or hasSecondAuthorityEx runs with resources.
	 */
	protected UserInfo userInfo;
	
	/** MCS数据库连接 */
	protected DataSource mcsDataSource;
	
	/** MCS事件数据库连接 */
	protected DataSource mcsEventDataSource;
	
	/**
	 * Used by editReplicateMasterName to look up the agent number.
	 */
	protected BaseUtils baseUtils;
	
	/**
	 * The same DataSource the template was built from; setDataSource stores it.
	 */
	protected DataSource ds;
	
	/**
	 * DB连接设定
	 * 
	 * @param dataSource DB连接用属性
	 */
	public void setDataSource(DataSource dataSource) {
		// Every execute method goes through this template, so a DAO used before this setter has
		// run fails on a null template.
		template = new SimpleJdbcTemplate(dataSource);
		ds = dataSource;
	}
	
	/**
	 * DB连接属性取得
	 * 
	 * @return DB连接用属性
	 */
	public SimpleJdbcTemplate getTemplate() {
		return template;
	}

	/**
	 * @return the mcsDataSource
	 */
	public DataSource getMcsDataSource() {
		return mcsDataSource;
	}

	/**
	 * @param mcsDataSource the mcsDataSource to set
	 */
	public void setMcsDataSource(DataSource mcsDataSource) {
		this.mcsDataSource = mcsDataSource;
	}

	/**
	 * @return the mcsEventDataSource
	 */
	public DataSource getMcsEventDataSource() {
		return mcsEventDataSource;
	}

	/**
	 * @param mcsEventDataSource the mcsEventDataSource to set
	 */
	public void setMcsEventDataSource(DataSource mcsEventDataSource) {
		this.mcsEventDataSource = mcsEventDataSource;
	}
	
	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}
	
	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	
	/**
	 * regist共通处理
	 * 
	 * @param insertValue 追加数据DTO
	 * @throws SQLException 
	 */
	protected AbstractDto regist(String sqlId, AbstractDto insertValue) throws SQLException, ServiceException {

		// The key argument is null for an insert. The placeholders in the SQL are then bound from
		// insertValue's bean properties, so each placeholder must match a readable property of the
		// DTO.
		String sql = this.toSQL(sqlId, insertValue, null);

		try {
			this.executeUpdate(sql.toString(), insertValue);
		} catch (DataAccessException e) {
			throw new SQLException(e);
		}

		// Returns the DTO it was given; nothing is read back from the database.
		return insertValue;
	}
	
	/**
	 * update共通处理
	 * 
	 * @param updateValue 更新值DTO
	 * @param updateKey 更新キーDTO
	 * @throws SQLException 
	 */
	protected AbstractDto update(String sqlId, AbstractDto updateValue, AbstractDto updateKey) throws SQLException, ServiceException {

		String sql = this.toSQL(sqlId, updateValue, updateKey);
		// Unlike regist, the parameters come from the subclass's generateUpdParam map, which must
		// hold a value for every placeholder that toSQL produced, including KEY-suffixed key
		// columns if the SQL uses them.
		HashMap<String, Object> param = this.generateUpdParam(sqlId, updateValue, updateKey);

		try {
			this.executeUpdate(sql.toString(), param);
		} catch (DataAccessException e) {
			throw new SQLException(e);
		}

		// The affected-row count is dropped, so an update whose WHERE matched nothing still
		// returns updateValue without error.
		return updateValue;
	}
	
	/**
	 * updateByNot2共通处理
	 * 
	 * @param updateValue 更新值DTO
	 * @param updateKey 更新キーDTO
	 * @throws SQLException 
	 */
	protected int updateByNot2(String sqlId, AbstractDto updateValue, AbstractDto updateKey) throws SQLException, ServiceException {

		String sql = this.toSQL(sqlId, updateValue, updateKey);
		HashMap<String, Object> param = this.generateUpdParam(sqlId, updateValue, updateKey);

		int updCnt = 0;
		try {
			// Same path as update, except that the count from the template is returned, so the
			// caller can see whether any row matched.
			updCnt = this.executeUpdate(sql.toString(), param);
		} catch (DataAccessException e) {
			throw new SQLException(e);
		}

		return updCnt;
	}
	
	/**
	 * delete共通处理
	 * 
	 * @param deleteKey 删除キーDTO
	 * @throws SQLException 
	 */
	protected int delete(String sqlId, AbstractDto deleteKey) throws SQLException, ServiceException {

		// Placeholders are bound from deleteKey's bean properties; the result is the number of
		// rows removed.
		String sql = this.toSQL(sqlId, deleteKey, null);

		try {
			return this.executeUpdate(sql.toString(), deleteKey);
		} catch (DataAccessException e) {
			throw new SQLException(e);
		}
	}
	
	/**
	 * refer共通处理
	 * 
	 * @param cond 检索条件DTO
	 * @throws SQLException 
	 */
	@SuppressWarnings("rawtypes")
	protected SearchResult refer(String[] accResources, String sqlId, Condition cond) throws ServiceException, SQLException {

		// With no resources the condition runs as is, and filterResultListEx below returns the
		// list unchanged.
		String sql = this.toSQL(sqlId, cond);

		List<AbstractDto> resultList;

		try {
			if (accResources == null || accResources.length == 0) {
				resultList = this.executeRefer(sql, cond);
			} else {
				
				// With resources, the query runs on a second Condition. It shares cond's column
				// DTO, key DTO and sort keys but is built with the arguments 1 and 0, so the rows
				// checked against authority come from condAll's settings. The SearchResult below
				// still reports cond's page count and page.
				Condition condAll = new Condition(1, 0, cond.getColumnDto(), cond.getKeyDto());
				condAll.setSortKeyList(cond.getSortKeyList());
				
				resultList = this.executeRefer(
						sql, condAll);
			}
			
		} catch (DataAccessException e) {
			throw new SQLException(e);
		}

		// filterResultListEx removes unauthorised rows from the list in place before the list is
		// wrapped.
		return new SearchResult(cond.getPageCount(), cond.getPage(),
				this.filterResultListEx(accResources, resultList));
	}

	/**
	 * Variant that ignores accResources and chartFlag: it runs cond directly and returns the rows
	 * with no authority filtering, paged by cond's own values.
	 */
	@SuppressWarnings("rawtypes")
	protected SearchResult refer(String[] accResources, String sqlId, Condition cond, boolean chartFlag) throws ServiceException, SQLException {

		String sql = this.toSQL(sqlId, cond);

		List<AbstractDto> resultList;

		try {
			resultList = this.executeRefer(sql, cond);
			
		} catch (DataAccessException e) {
			throw new SQLException(e);
		}

		return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
	}
	

	/**
	 * Builds the lookup data that hasAuthorityEx needs. The third comma-separated part of each
	 * resource is turned into a getter name; for example "R,A,jobId" becomes R, A and GET plus
	 * firstUpperCase of jobId. Public methods of the DTO whose names start with that getter name
	 * are stored under their own names, but hasAuthorityEx fetches only the exact getter name. The
	 * map holds "resource" and "method"; the caller adds "auth".
	 */
	@SuppressWarnings("rawtypes")
	private Map<String, Object> initFilterEx(String[] accResources, AbstractDto dto) {

		int resLen = accResources.length;
		String[][] resMap = new String[resLen][3];

		for (int i = 0; i < resLen; i++) {
			// A string with fewer than three parts makes the next line throw
			// ArrayIndexOutOfBoundsException; extra parts are kept but never read.
			String[] resource = accResources[i].split(",");
			resource[2] = GET + StringUtils.firstUpperCase(resource[2]);
			resMap[i] = resource;
		}
		
		HashMap<String, Method> metMap = new HashMap<String, Method>();
		// Only this one DTO's class is scanned, so the rows checked later must share its getters.
		Method[] methodAll = dto.getClass().getMethods();
		
		for(Method element: methodAll) {
			for(String[] res: resMap) {
				if(element.getName().indexOf(res[2]) == 0) {
					metMap.put(element.getName(), element);
				}
			}
		}

		Map<String, Object> map = new HashMap<String, Object>();

		map.put("resource", resMap);
		map.put("method", metMap);

		return map;
	}
	
	/**
	 * Decides whether one row passes. For each resource, the getter's String result and the first
	 * two parts go to AuthorityController.isAuthorizedSecond. Status 0 is neutral, 2 is a grant
	 * that wins over any 3, 3 is a pending denial, and any other status denies at once. Traces:
	 * [3,2] and [2,3] pass, [3,0] fails, [0,0] passes, and [1,2] fails at the first resource. Any
	 * exception, such as a missing getter or a non-String value, also gives false.
	 */
	@SuppressWarnings("unchecked")
	private boolean hasAuthorityEx(Map<String, Object> checkMap, AbstractDto dto) {
		
		String[][] resourceMap = (String[][])checkMap.get("resource");
		HashMap<String, Method> methodMap = (HashMap<String, Method>)checkMap.get("method");
		HashMap<String, boolean[]> authMap = (HashMap<String, boolean[]>)checkMap.get("auth");
		
		boolean has = true;
		int hasOK = 0;
		int status = 0;
		try {
			for(String[] res : resourceMap) {
				Method get = methodMap.get(res[2]);
				String value = (String)get.invoke(dto);
				status = AuthorityController.isAuthorizedSecond(authMap, res[0], res[1], value);
				
				switch (status) {
					case 0:
						break;
					case 2:
						hasOK = 2;
						break;
					case 3:
						// A 3 never replaces an earlier 2, and a later 2 overwrites a 3, so the
						// order between them does not matter.
						if(hasOK != 2) hasOK = 3;
						break;
					default:
						has = false;
						break;
				}
				
				if (!has) {
					break;
				}
			}
			
			// A 3 with no 2 anywhere in the list denies the row even though the loop finished.
			if(hasOK == 3)has = false;
			return has;
			
		} catch (Exception e) {
			has = false;
		}
		
		return has;
	}

	/**
	 * 过滤第二权限的检索结构,去掉无登记权限的数据
	 * 
	 * @param accResources
	 *            第二资源
	 * @param resultList
	 *            检索结果
	 */
	@SuppressWarnings({ "rawtypes" })
	protected List filterResultListEx(String[] accResources, List resultList) {

		// Null or empty resources, or an empty list, leave the list untouched; the empty-list
		// check also keeps get(0) below from failing.
		if (accResources == null)
			return resultList;

		if (accResources.length == 0)
			return resultList;

		if (resultList.size() == 0)
			return resultList;

		// The getter lookup is built once, from the first row's class, and reused for every row.
		AbstractDto dt = (AbstractDto)resultList.get(0);
		Map<String, Object> checkMap = this.initFilterEx(accResources, dt);

		Iterator<AbstractDto> iter = resultList.iterator();
		
		// The user's resource authority is read once per call, so userInfo must be non-null here.
		checkMap.put("auth", this.getUserInfo().getResourceAuthority());
		
		while (iter.hasNext()) {
			AbstractDto dto = iter.next();
			if (!this.hasAuthorityEx(checkMap, dto)) {
				// Removing through the iterator changes the caller's list, so the same list object
				// comes back with fewer rows; the list must support remove.
				iter.remove();
			}
		}

		return resultList;
	}
	
	/**
	 * Applies the same per-row check as the result filter to one DTO, rebuilding the getter map
	 * from it on each call.
	 */
	@SuppressWarnings("rawtypes")
	protected boolean hasSecondAuthorityEx(String[] accResources, AbstractDto dto) {
		
		Map<String, Object> checkMap = this.initFilterEx(accResources, dto);
		checkMap.put("auth", this.getUserInfo().getResourceAuthority());
		
		return this.hasAuthorityEx(checkMap, dto);
	}
	
	/**
	 * refer共通处理(不去空格)
	 * 
	 * @param cond 检索条件DTO
	 * @throws SQLException 
	 */
	@SuppressWarnings("rawtypes")
	protected SearchResult referUnTrim(String[] accResources, String sqlId, Condition cond) throws ServiceException, SQLException {

		// Same flow as refer, except that the executeReferUnTrim mappers keep String column values
		// exactly as read, trailing spaces included.
		String sql = this.toSQL(sqlId, cond);

		List<AbstractDto> resultList;

		try {
			if (accResources == null || accResources.length == 0) {
				resultList = this.executeReferUnTrim(sql, cond);
			} else {
				
				Condition condAll = new Condition(1, 0, cond.getColumnDto(), cond.getKeyDto());
				condAll.setSortKeyList(cond.getSortKeyList());
				
				resultList = this.executeReferUnTrim(
						sql, condAll);
			}
			
		} catch (DataAccessException e) {
			throw new SQLException(e);
		}

		return new SearchResult(cond.getPageCount(), cond.getPage(),
				this.filterResultListEx(accResources, resultList));
	}

	/**
	 * regist/update/delete/refer/count等sql生成处理
	 * 
	 * sql关联用语からsql生成
	 * 
	 */
	protected abstract String toSQL(String sqlId, Condition cond) 
			throws ServiceException;
	
	/**
	 * regist/update/delete/refer/count等sql生成处理
	 * 
	 * sql关联用语からsql生成
	 * 
	 */
	protected abstract String toSQL(String sqlId, AbstractDto updateValue, AbstractDto updateKey) 
			throws ServiceException;
	
	/**
	 * 追加用sql 生成
	 * 
	 * @param insertValue
	 *            更新内容
	 */
	protected String createRegistSQL(AbstractDto insertValue) {
		
		// For columns [a,b] this builds INSERT INTO t (a,b) values(:a,:b). The column list must
		// not be empty, since the last name is fetched by index size()-1.
		String tableName = insertValue.getTableName();

		ArrayList<String> columnName = insertValue.getColumnNameList();

		StringBuffer sql = new StringBuffer();
		sql.append("INSERT INTO ");
		sql.append(tableName);
		sql.append(" (");

		for (int i = 0; i < columnName.size() - 1; i++) {
			sql.append(columnName.get(i));
			sql.append(",");
		}

		sql.append(columnName.get(columnName.size() - 1));
		sql.append(") values(");

		for (int i = 0; i < columnName.size() - 1; i++) {
			sql.append(":");
			sql.append(columnName.get(i));
			sql.append(",");
		}

		sql.append(":");
		sql.append(columnName.get(columnName.size() - 1));
		sql.append(")");

		return sql.toString();
	}
	
	/**
	 * 追加用sql 生成
	 * 
	 * @param insertValue
	 *            更新内容
	 */
	protected String createRegistSQLWhileNotExist(AbstractDto insertValue) {
		
		String tableName = insertValue.getTableName();

		ArrayList<String> columnName = insertValue.getColumnNameList();
		// Builds an insert that adds the row only when no row with the same primary key exists.
		// For table t, columns [a,b] and key [a] the result is INSERT INTO t (a,b) SELECT :a AS
		// a,:b AS b WHERE NOT EXISTS ( SELECT '1' AS dummy FROM t WHERE a= :a ). Both lists must
		// be non-empty, and the key columns bind to the same parameters as the inserted values.
		ArrayList<String> columnPK = insertValue.getPkNameList();

		StringBuffer sql = new StringBuffer();
		sql.append("INSERT INTO ");
		sql.append(tableName);
		sql.append(" (");

		for (int i = 0; i < columnName.size() - 1; i++) {

			sql.append(columnName.get(i));
			sql.append(",");
		}

		sql.append(columnName.get(columnName.size() - 1));

		sql.append(") SELECT ");

		for (int i = 0; i < columnName.size() - 1; i++) {
			sql.append(":");
			sql.append(columnName.get(i));
			sql.append(" AS ");
			sql.append(columnName.get(i));
			sql.append(",");
		}
		sql.append(":");
		sql.append(columnName.get(columnName.size() - 1));
		sql.append(" AS ");
		sql.append(columnName.get(columnName.size() - 1));

		sql.append(" WHERE NOT EXISTS (");
		sql.append(" SELECT '1' AS dummy FROM ");
		sql.append(tableName);
		sql.append(" WHERE ");

		for (int i = 0; i < columnPK.size() - 1; i++) {
			sql.append(columnPK.get(i));
			sql.append("= :");
			sql.append(columnPK.get(i));
			sql.append(" AND ");
		}
		sql.append(columnPK.get(columnPK.size() - 1));
		sql.append("= :");
		sql.append(columnPK.get(columnPK.size() - 1));

		sql.append(" )");

		return sql.toString();
	}

	/**
	 * 更新用sql 生成
	 * 
	 * @param updateValue
	 *            更新内容
	 * @param updateKey
	 *            更新条件
	 */
	protected String createUpdateSQL(AbstractDto updateValue,
			AbstractDto updateKey) {
		
		// The table comes from updateValue; updateKey supplies only the WHERE column names. For
		// columns [x,y] and key [id] the result is UPDATE t SET x = :x,y = :y WHERE id = :idKey,
		// which matches the names createUpdParam puts in its map.
		String tableName = updateValue.getTableName();

		ArrayList<String> columnName = updateValue.getColumnNameList();

		ArrayList<String> keyName = updateKey.getColumnNameList();

		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE ");
		sql.append(tableName);
		sql.append(" SET ");

		for (int i = 0; i < columnName.size() - 1; i++) {
			sql.append(columnName.get(i));
			sql.append(" = :");
			sql.append(columnName.get(i));
			sql.append(",");
		}

		sql.append(columnName.get(columnName.size() - 1));
		sql.append(" = :");
		sql.append(columnName.get(columnName.size() - 1));

		if (0 <= keyName.size()) {

			sql.append(" WHERE ");

			// Key columns get the KEY suffix, so a column that is both changed and matched on
			// binds two different values. The key list must hold at least one name, or the final
			// get fails.
			for (int i = 0; i < keyName.size() - 1; i++) {
				sql.append(keyName.get(i));
				sql.append(" = :");
				sql.append(keyName.get(i));
				sql.append(KEY);
				sql.append(" AND ");
			}

			sql.append(keyName.get(keyName.size() - 1));
			sql.append(" = :");
			sql.append(keyName.get(keyName.size() - 1));
			sql.append(KEY);
		}

		return sql.toString();
	}
	
	/**
	 * 更新用sql 生成
	 * 
	 * @param updateValue 更新内容
	 * @param updateKey  更新条件
	 */
	protected String createUpdateSQLByNOT2(AbstractDto updateValue,
			AbstractDto updateKey) {
		
		// The text is appended after the last WHERE term, giving for example ... WHERE id = :idKey
		// AND status <> '2'. The table must therefore have a status column.
		return this.createUpdateSQL(updateValue, updateKey)
				+ " AND status <> '2'";
	}
	
	/**
	 * 删除用sql 生成
	 * 
	 * @param deleteKey
	 *            删除条件
	 */
	protected String createDeleteSQL(AbstractDto deleteKey) {
		
		String tableName = deleteKey.getTableName();

		StringBuffer sql = new StringBuffer();
		sql.append("DELETE FROM ");
		sql.append(tableName);
		// With isUpdate false the placeholders are plain column names, bound from deleteKey's bean
		// properties by delete. A DTO with no columns gives no WHERE, so the statement covers
		// every row of the table.
		String whereStr = this.createWhere(deleteKey, false);
		if (!"".equals(whereStr.trim())) {
			sql.append(" WHERE ");
			sql.append(whereStr);
		}

		return sql.toString();
	}

	/**
	 * 查询用sql生成
	 * 
	 * @param cond
	 *            查询条件
	 */
	protected String createReferSQL(String[] accResources, Condition cond) {
		// Splits the condition into its column DTO, key DTO and sort text for the builder below.
		return createReferSQL(accResources, cond.getColumnDto(), cond.getKeyDto(),
				cond.getSortSql());
	}
	
	/**
	 * 查询用sql生成
	 * 
	 * @param columnValue
	 *            抽出列名
	 * @param keyValue
	 *            查询条件
	 */
	protected String createReferSQL(String[] accResources, AbstractDto columnValue, AbstractDto keyValue, String sortStr) {
		
		// The selected columns and the table come from columnValue, and the conditions come from
		// keyValue. For columns [a,b], key [c] and sort "a" the result is SELECT a,b FROM t WHERE
		// c = :c ORDER BY a. The column list must not be empty.
		String tableName = columnValue.getTableName();

		ArrayList<String> columnName = columnValue.getColumnNameList();

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");

		for (int i = 0; i < columnName.size() - 1; i++) {
			sql.append(columnName.get(i));
			sql.append(",");
		}

		sql.append(columnName.get(columnName.size() - 1));
		sql.append(" FROM ");
		sql.append(tableName);

		String whereStr = this.createWhere(keyValue, false);		
		// The filter text is joined to the key conditions with AND, or used alone if there are
		// none. In this class createFilterSQL returns an empty string, so only a subclass override
		// changes the query.
		String fliterStr = this.createFilterSQL(accResources, "");
		
		if (!"".equals(whereStr.trim()) && !"".equals(fliterStr.trim())) {
			whereStr = whereStr + " AND " + fliterStr;
		} else if(!"".equals(fliterStr.trim())) {
			whereStr = fliterStr;
		}
		
		if (!"".equals(whereStr.trim())) {
			sql.append(" WHERE ");
			sql.append(whereStr);
		}

		// A null or blank sort string adds no ORDER BY.
		if ((sortStr != null) && !("".equals(sortStr.trim()))) {
			sql.append(" ORDER BY ");
			sql.append(sortStr);
		}
		
		return sql.toString();
	}
	
	/**
	 * WHERE条件生成
	 * 
	 * @param key  查询条件
	 * @param isUpdate  
	 * @return WHERE条件
	 */
	protected String createWhere(AbstractDto key, boolean isUpdate) {
		
		StringBuffer whereBuff = new StringBuffer();
		ArrayList<String> keyNames = key.getColumnNameList();

		if (0 <= keyNames.size()) {

			for (int i = 0; i < keyNames.size(); i++) {
				// Every column after the first is preceded by AND, giving a = :a AND b = :b. An
				// empty list returns an empty string, which callers check before writing WHERE.
				if (!"".equals(whereBuff.toString().trim())) {
					whereBuff.append(" AND ");
				}
				whereBuff.append(keyNames.get(i));
				whereBuff.append(" = :");
				// With isUpdate true the placeholder becomes KEY followed by the name, for example
				// :Keyid for column id.
				if (isUpdate) {
					whereBuff.append(KEY);
				}
				whereBuff.append(keyNames.get(i));
			}
		}

		return whereBuff.toString();
	}

	/**
	 * filter用sql生成
	 */
	public String createFilterSQL(String[] secondResources,
			String tablePrefix) {
		// Adds no filter by default. A subclass may override this public method to return a
		// condition, which createReferSQL joins with AND.
		return "";
	}
	
	/**
	 * update用参数MAP生成
	 * 
	 * @param sqlId           关联用语ID
	 * @param updateValue     更新内容
	 * @param updateKey       更新条件
	 * @throws SQLException 
	 */
	protected abstract HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto updateValue,
			AbstractDto updateKey) throws SQLException;
	
	/**
	 * updateg用 参数MAP生成
	 * 
	 * @param updateValue
	 *            更新内容
	 * @param updateKey
	 *            更新条件
	 * @throws SQLException 
	 */
	@SuppressWarnings("unchecked")
	protected HashMap<String, Object> createUpdParam(AbstractDto updateValue,
			AbstractDto updateKey) throws SQLException {
		
		// Reads each value through a public no-argument getter named from GET plus the column
		// name. Values are stored under the column name and key values under the name plus KEY, so
		// columns [x] and key [id] give the entries x and idKey. A value column and a key column
		// with the same name therefore do not overwrite each other.
		HashMap<String, Object> param = new HashMap<String, Object>();

		ArrayList<String> columnName = updateValue.getColumnNameList();

		ArrayList<String> keyName = updateKey.getColumnNameList();

		//填充MAP
		for (int i = 0; i < columnName.size(); i++) {
			
			String fldName = columnName.get(i);
			String getMtdName = GET + StringUtils.firstUpperCase(fldName);
			
			try {
				Method getMethod = updateValue.getClass().getMethod(getMtdName);
				param.put(fldName, getMethod.invoke(updateValue));
			} catch (SecurityException e) {
				// Every reflection failure, including a missing getter, is logged and rethrown as
				// SQLException, so one bad column stops the whole map.
				LogWriter.exception(e);
				throw new SQLException(e); 
			} catch (NoSuchMethodException e) {
				LogWriter.exception(e);
				throw new SQLException(e); 
			} catch (IllegalAccessException e) {
				LogWriter.exception(e);
				throw new SQLException(e); 
			} catch (InvocationTargetException e) {
				LogWriter.exception(e);
				throw new SQLException(e); 
			}
		}

		//填充WHERE条件MAP
		for (int i = 0; i < keyName.size(); i++) {
			
			String fldName = keyName.get(i);
			String getMtdName = GET + StringUtils.firstUpperCase(fldName);
			
			try {
				Method getMethod = updateKey.getClass().getMethod(getMtdName);
				param.put(fldName + KEY, getMethod.invoke(updateKey));
			} catch (SecurityException e) {
				LogWriter.exception(e);
				throw new SQLException(e); 
			} catch (NoSuchMethodException e) {
				LogWriter.exception(e);
				throw new SQLException(e); 
			} catch (IllegalAccessException e) {
				LogWriter.exception(e);
				throw new SQLException(e); 
			} catch (InvocationTargetException e) {
				LogWriter.exception(e);
				throw new SQLException(e); 
			}
		}

		return param;
	}
	
	/**
	 * SQL执行
	 * 
	 * @param sql
	 *            SQL文
	 * @param param
	 *            参数
	 * @return 执行结构的条数
	 */
	protected int executeUpdate(String sql, HashMap<String, Object> param) {
		
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		
		// Placeholder values are looked up in the map by name; the result is the number of
		// affected rows.
		return template.update(sql, param);
	}
	
	/**
	 * SQL执行
	 * 
	 * @param sql
	 *            SQL文
	 * @param param
	 *            参数
	 * @return 执行结构的条数
	 */
	protected int executeUpdate(String sql, AbstractDto param) {
		
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		
		// Placeholders bind to readable bean properties of the DTO that have the same names.
		return template.update(sql,
				new BeanPropertySqlParameterSource(param));
	}

	/**
	 * SQL执行(分页)
	 * 
	 * @param sql
	 *            SQL文
	 * @param param
	 *            参数
	 * @param columnValue
	 *            抽出列名
	 * @return 检索结构数据集合
	 */
	protected List<AbstractDto> executeRefer(String sql,
			Map<String, Object> param, final AbstractDto columnValue) {
		// Maps every row to a new instance of columnValue's class, which therefore needs an
		// accessible no-argument constructor. The SQL itself is not limited, so the list holds one
		// entry for each matched row.
		ParameterizedRowMapper<AbstractDto> mapper = new ParameterizedRowMapper<AbstractDto>() {

			@Override
			public AbstractDto mapRow(ResultSet rs, int rowNum)
					throws SQLException {
				Object dto = null;
				try {
					dto = columnValue.getClass().newInstance();
					
					// 当前页以外的行返回空DTO
					int page = columnValue.getPage();
					int pageCount = columnValue.getPageCount();
					
					// Paging happens here, not in SQL. rowNum counts from 0, so page 3 with
					// pageCount 10 fills rows 20 to 29 and leaves every other row as an empty DTO
					// in the list. A page or pageCount of 0 fills every row.
					if (0 != page && 0 != pageCount) {
						if (rowNum < (page - 1) * pageCount || rowNum >= page * pageCount) {
							return (AbstractDto)dto;
						}
					}
					
					ArrayList<String> colName = columnValue
							.getColumnNameList();
					/**
					 * 所有字段封装
					 */
					Map colNameMap = new HashMap();
					// Maps each expected setter name, SET plus the capitalised column name, back
					// to the column that setter reads.
					for (int i = 0; i < colName.size(); i++) {
						colNameMap.put(SET
								+ StringUtils.firstUpperCase(colName.get(i)),
								colName.get(i));
					}
					
					Method[] methodAll = dto.getClass().getMethods();
					
					// Every public method whose name matches one of those setters is called,
					// overloads included. The column is read with the ResultSet getter that
					// matches the setter's first parameter type.
					for(Method setMethod:methodAll){
		        		String fldName = (String)colNameMap.get(setMethod.getName());
		        		
		        		if(fldName!=null){
		        			Class[] paramType= setMethod.getParameterTypes();
		        			String type = paramType[0].getName();	
		        			if(LONG.equals(type)){
		        				// For the primitive types, getLong, getInt, getBoolean and
		        				// getShort give 0 or false for SQL NULL, so a NULL column cannot
		        				// be told apart from zero.
		        				setMethod.invoke(dto, rs.getLong(fldName));	
		        			}else if(INT.equals(type)){
		        				setMethod.invoke(dto, rs.getInt(fldName));				        				
		        			}else if(STRING.equals(type)){
		        				// Strings have surrounding whitespace trimmed, and a NULL column
		        				// stays null.
		        				setMethod.invoke(dto, rs.getString(fldName)==null?rs.getString(fldName):rs.getString(fldName).trim());	
		        			}else if(DATE.equals(type)){
		        				setMethod.invoke(dto, rs.getDate(fldName));				        				
		        			}else if(BYTES.equals(type)){
		        				setMethod.invoke(dto, rs.getBytes(fldName));				        				
		        			}else if(BOOLEAN.equals(type)){
		        				setMethod.invoke(dto, rs.getBoolean(fldName));				        				
		        			}else if(SHORT.equals(type)){
		        				setMethod.invoke(dto, rs.getShort(fldName));				        				
		        			}
		        		}
					}
				} catch (InstantiationException e) {
					// Checked reflection failures are logged and rethrown as SQLException from the
					// mapper, which ends the query.
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (IllegalAccessException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (SecurityException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (InvocationTargetException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				}
	        	
				return (AbstractDto)dto;
			}
		};
		
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		
		// param supplies the values for the named placeholders.
		return template
				.query(sql, mapper, param);
	}

	/**
	 * SQL执行(分页)
	 * 
	 * @param sql
	 *            SQL文
	 * @param cond
	 *            参数
	 * @return 检索结构数据集合
	 */
	protected List<AbstractDto> executeRefer(String sql, final Condition cond) {

		// Same mapping as the overload above, but the DTO class and the paging come from cond, and
		// the placeholders bind to cond's key DTO properties.
		ParameterizedRowMapper<AbstractDto> mapper = new ParameterizedRowMapper<AbstractDto>() {

			@Override
			public AbstractDto mapRow(ResultSet rs, int rowNum)
					throws SQLException {
				Object dto = null;
				try {
					dto = cond.getColumnDto().getClass().newInstance();
					
					// 当前页以外的行返回空DTO
					int page = cond.getPage();
					int pageCount = cond.getPageCount();
					
					if (0 != page && 0 != pageCount) {
						if (rowNum < (page - 1) * pageCount || rowNum >= page * pageCount) {
							return (AbstractDto)dto;
						}
					}
					
					ArrayList<String> colName = cond.getColumnDto()
							.getColumnNameList();
					/**
					 * 所有字段封装
					 */
					Map colNameMap = new HashMap();
					for (int i = 0; i < colName.size(); i++) {
						colNameMap.put(SET
								+ StringUtils.firstUpperCase(colName.get(i)),
								colName.get(i));
					}
					
					Method[] methodAll = dto.getClass().getMethods();
					
					for(Method setMethod:methodAll){
		        		String fldName = (String)colNameMap.get(setMethod.getName());
		        		
		        		if(fldName!=null){
		        			Class[] paramType= setMethod.getParameterTypes();
		        			String type = paramType[0].getName();	
		        			if(LONG.equals(type)){
		        				setMethod.invoke(dto, rs.getLong(fldName));	
		        			}else if(INT.equals(type)){
		        				setMethod.invoke(dto, rs.getInt(fldName));				        				
		        			}else if(STRING.equals(type)){
		        				setMethod.invoke(dto, rs.getString(fldName)==null?rs.getString(fldName):rs.getString(fldName).trim());	
		        			}else if(DATE.equals(type)){
		        				setMethod.invoke(dto, rs.getDate(fldName));				        				
		        			}else if(BYTES.equals(type)){
		        				setMethod.invoke(dto, rs.getBytes(fldName));				        				
		        			}else if(BOOLEAN.equals(type)){
		        				setMethod.invoke(dto, rs.getBoolean(fldName));				        				
		        			}else if(SHORT.equals(type)){
		        				setMethod.invoke(dto, rs.getShort(fldName));				        				
		        			}
		        		}
					}
				} catch (InstantiationException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (IllegalAccessException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (SecurityException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (InvocationTargetException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				}
	        	
				return (AbstractDto)dto;
			}
		};

		// The named parameters come from the key DTO's bean properties, so the SQL from toSQL must
		// use property names of that DTO.
		SqlParameterSource bindParam = new BeanPropertySqlParameterSource(cond
				.getKeyDto());
		
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		
		return template.query(sql, mapper,
				bindParam);
	}
	
	/**
	 * SQL执行(不分页)
	 * 
	 * @param sql
	 *            SQL文
	 * @param cond
	 *            参数
	 * @return 检索结构数据集合
	 */
	protected List<AbstractDto> executeReferAll(String sql, final Condition cond) {

		// Same as executeRefer with a Condition but without the page window: every row the query
		// returns is filled in.
		ParameterizedRowMapper<AbstractDto> mapper = new ParameterizedRowMapper<AbstractDto>() {

			@Override
			public AbstractDto mapRow(ResultSet rs, int rowNum)
					throws SQLException {
				Object dto = null;
				try {
					dto = cond.getColumnDto().getClass().newInstance();
					
					ArrayList<String> colName = cond.getColumnDto()
							.getColumnNameList();
					/**
					 * 所有字段封装
					 */
					Map colNameMap = new HashMap();
					for (int i = 0; i < colName.size(); i++) {
						colNameMap.put(SET
								+ StringUtils.firstUpperCase(colName.get(i)),
								colName.get(i));
					}
					
					Method[] methodAll = dto.getClass().getMethods();
					
					for(Method setMethod:methodAll){
		        		String fldName = (String)colNameMap.get(setMethod.getName());
		        		
		        		if(fldName!=null){
		        			Class[] paramType= setMethod.getParameterTypes();
		        			String type = paramType[0].getName();	
		        			if(LONG.equals(type)){
		        				setMethod.invoke(dto, rs.getLong(fldName));	
		        			}else if(INT.equals(type)){
		        				setMethod.invoke(dto, rs.getInt(fldName));				        				
		        			}else if(STRING.equals(type)){
		        				setMethod.invoke(dto, rs.getString(fldName)==null?rs.getString(fldName):rs.getString(fldName).trim());	
		        			}else if(DATE.equals(type)){
		        				setMethod.invoke(dto, rs.getDate(fldName));				        				
		        			}else if(BYTES.equals(type)){
		        				setMethod.invoke(dto, rs.getBytes(fldName));				        				
		        			}else if(BOOLEAN.equals(type)){
		        				setMethod.invoke(dto, rs.getBoolean(fldName));				        				
		        			}else if(SHORT.equals(type)){
		        				setMethod.invoke(dto, rs.getShort(fldName));				        				
		        			}
		        		}
					}
				} catch (InstantiationException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (IllegalAccessException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (SecurityException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (InvocationTargetException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				}
	        	
				return (AbstractDto)dto;
			}
		};

		SqlParameterSource bindParam = new BeanPropertySqlParameterSource(cond
				.getKeyDto());
		
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		
		return template.query(sql, mapper,
				bindParam);
	}
	
	/**
	 * SQL执行(不去空格)(分页)
	 * 
	 * @param sql
	 *            SQL文
	 * @param cond
	 *            参数
	 * @return 检索结构数据集合
	 */
	protected List<AbstractDto> executeReferUnTrim(String sql, final Condition cond) {

		// Paged like executeRefer, but String columns are passed to the setters untouched.
		ParameterizedRowMapper<AbstractDto> mapper = new ParameterizedRowMapper<AbstractDto>() {

			@Override
			public AbstractDto mapRow(ResultSet rs, int rowNum)
					throws SQLException {
				Object dto = null;
				try {
					dto = cond.getColumnDto().getClass().newInstance();
					
					// 当前页以外的行返回空DTO
					int page = cond.getPage();
					int pageCount = cond.getPageCount();
					
					if (0 != page && 0 != pageCount) {
						if (rowNum < (page - 1) * pageCount || rowNum >= page * pageCount) {
							return (AbstractDto)dto;
						}
					}
					
					ArrayList<String> colName = cond.getColumnDto()
							.getColumnNameList();
					/**
					 * 所有字段封装
					 */
					Map colNameMap = new HashMap();
					for (int i = 0; i < colName.size(); i++) {
						colNameMap.put(SET
								+ StringUtils.firstUpperCase(colName.get(i)),
								colName.get(i));
					}
					
					Method[] methodAll = dto.getClass().getMethods();
					
					for(Method setMethod:methodAll){
		        		String fldName = (String)colNameMap.get(setMethod.getName());
		        		
		        		if(fldName!=null){
		        			Class[] paramType= setMethod.getParameterTypes();
		        			String type = paramType[0].getName();	
		        			if(LONG.equals(type)){
		        				setMethod.invoke(dto, rs.getLong(fldName));	
		        			}else if(INT.equals(type)){
		        				setMethod.invoke(dto, rs.getInt(fldName));				        				
		        			}else if(STRING.equals(type)){
		        				// No trim here, so trailing spaces in the stored value are kept.
		        				setMethod.invoke(dto, rs.getString(fldName));
		        			}else if(DATE.equals(type)){
		        				setMethod.invoke(dto, rs.getDate(fldName));				        				
		        			}else if(BYTES.equals(type)){
		        				setMethod.invoke(dto, rs.getBytes(fldName));				        				
		        			}else if(BOOLEAN.equals(type)){
		        				setMethod.invoke(dto, rs.getBoolean(fldName));				        				
		        			}else if(SHORT.equals(type)){
		        				setMethod.invoke(dto, rs.getShort(fldName));				        				
		        			}
		        		}
					}
				} catch (InstantiationException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (IllegalAccessException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (SecurityException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				} catch (InvocationTargetException e) {
					LogWriter.exception(e);
					throw new SQLException(e); 
				}
	        	
				return (AbstractDto)dto;
			}
		};

		SqlParameterSource bindParam = new BeanPropertySqlParameterSource(cond
				.getKeyDto());
		
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		
		return template.query(sql, mapper,
				bindParam);
	}
	
	/**
	 * 获得参数MAP
	 * 
	 * @param bean 对象
	 * @return MAP
	 */
	protected SqlParameterSource getSqlParameterSource(Object bean){
		// Wraps any bean so that its readable properties serve as named parameter values.
		return new BeanPropertySqlParameterSource(bean);
	}

	/**
	 * 根据主键查询用sql生成(通用)
	 * 
	 * @param dto
	 *            查询条件
	 */
	protected String createReferSQLByPk(AbstractDto dto) {
		
		// Key [a,b] on table t gives SELECT * FROM t WHERE a = :a AND b = :b. The first key gets
		// WHERE and each later one AND. An empty key list gives no WHERE, so the whole table is
		// selected.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT * FROM ");
		
		sql.append(dto.getTableName());

		ArrayList<String> pkNames = dto.getPkNameList();
		if (0 <= pkNames.size()) {

			for (int i = 0; i < pkNames.size(); i++) {
				if (i == 0) {
					sql.append(" WHERE ");
				} else {
					sql.append(" AND ");
				}
				sql.append(pkNames.get(i));
				sql.append(" = :");
				sql.append(pkNames.get(i));
			}
		}

		return sql.toString();
	}

	/**
	 * SQL中的复制主表名替换为带代理编号的表名
	 */
	protected String editReplicateMasterName(String sql, String agentName) throws ServiceException {

		// The agent number is looked up first, so baseUtils must be set even when the SQL names no
		// listed table.
		int agentNo = this.baseUtils.referAgentNo(agentName);
		// Finds words shaped like two-letter-prefixed table names, such as TM_JOBDEF, in any case;
		// each one is lower-cased and checked against replicateMasterName.
		Pattern pattern = Pattern.compile("\\bt[a-z]_[a-z0-9]+\\b", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(sql);
		while (matcher.find()) {
			String tableName = matcher.group().toLowerCase();
			if (replicateMasterName.contains(tableName)) {
				// Every whole-word occurrence of a listed name, in any case, is replaced by the
				// lower-case name with the agent number appended: with agent number 3, "TM_JOBDEF
				// j" becomes "tm_jobdef3 j". The matcher keeps scanning the unchanged original
				// string. A name met again therefore triggers a replaceAll that finds nothing,
				// because tm_jobdef3 has no word boundary after tm_jobdef.
				Pattern repl = Pattern.compile("\\b" + tableName + "\\b", Pattern.CASE_INSENSITIVE);
				sql = repl.matcher(sql).replaceAll(tableName + agentNo);
			}
		}
		return sql;
	}
}
