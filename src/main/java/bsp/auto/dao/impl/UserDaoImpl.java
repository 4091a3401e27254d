/*
 * Reads one user's ID, password and expiry by user ID, updates a user's password and expiry, and
 * lists monitors joined with their agents. The user table name and its ID and password column
 * names are instance fields with setters, and both the select and the update statement are built
 * from them at call time. passwordChangeDate acts as both switch and column name: while empty, the
 * password-change column is left out of the update's column list and its SET clause alike.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.UserDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * ユーザー情報の操作DAO<br>
 *
 * <b>＜概要＞</b><br>
 *            ユーザ情報をDBに対して操作を行なうDAOクラスです<br>
 *
 */
public class UserDaoImpl extends AbstractDao implements UserDao {

	/** ＳＱＬＩＤ：USERサービスから参照 */
	private final static String SQL_REFER = "SQL_REFER";

	/** ＳＱＬＩＤ：パスワード変更  */
	private final static String SQL_CHANGE_PWD = "SQL_CHANGE_PWD";

	//ＳＱＬＩＤ：モニタ情報参照
	private final static String SQL_REFER_MONITOR = "SQL_REFER_MONITOR";

	//	システム名とそれに対応するモニタ配下との関係情報テーブル、モニタテーブル名とカラム名
	private final static String[] AGENTNAMEMONITORID_REFER = {
		"auto.master.master,SELECT,monitorID",
    } ;

    /**
     * These are the defaults for the configurable user table and its ID and password columns; the
     * SQL_REFER select aliases them back to userId and password, so DTO mapping is unaffected when
     * they are renamed.
     */
    private String tableName = "tm_user";

    private String username = "userId";

    private String password = "password";

    private String passwordChangeDate = "";

    /**
	 * USERサービスからUSERテーブルの情報を参照する
	 *
	 *  ＜概要＞
	 *    USERサービスから呼び出され、指定されたユーザーの情報をUSERテーブルから参照します。
	 *    ＜留意＞
	 *    ・引数Dto には、USERIDをセットします。
	 *    ・内部でエラーが発生した場合、ServiceException をthrowします。
	 *    ・取得結果が一件でない場合、ServiceException をthrowします。
	 *
	 *
	 * @param userInfo 認証情報
	 * @param userDto ユーザ情報
	 * @return DBから取得したユーザ情報のDto
	 * @see bsp.auto.dao.UserDao#refer(bsp.auto.com.authority.UserInfo, bsp.auto.dto.UserDto)
	 *
	 */
	public UserDto refer(UserInfo userInfo, UserDto userDto ) throws ServiceException {

		if (userInfo != null) {
			// ユーザ情報設定
			super.setUserInfo(userInfo) ;
		}

        // The incoming DTO becomes the key: its column list is reduced to userId, matching the
        // :userId parameter, and the caller's list is changed by this.
        ArrayList<String> userDtoCols = userDto.getColumnNameList() ;
        userDtoCols.clear() ;
        userDtoCols.add("userId") ;

        // colDto names the three properties to map from each returned row.
        UserDto colDto = new UserDto() ;
        colDto.setTableName("tm_user");

        ArrayList<String> colDtoCols = colDto.getColumnNameList() ;
        colDtoCols.clear() ;
        colDtoCols.add("userId") ;
        colDtoCols.add("password") ;
        colDtoCols.add("userexpiredate") ;


        // テーブル権限チェック時に権限チェックを行なわないようにします
        String[] accResources = null ;

        // 検索条件作成
        Condition cond = new Condition(
				1 ,
				0 ,
				colDto ,
				userDto) ;

        SearchResult result = null;
        try {
			// Passing null resources skips the table permission check; any exception here, not
			// only SQLException, is wrapped with its cause.
			result = super.refer(accResources, SQL_REFER, cond);
		} catch (Exception e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
        }

        // Exactly one row is required: an unknown ID gives zero rows and a duplicated ID gives
        // two, and both raise the same ServiceException.
        if( result.getPageList().size() != 1 ){
			// 結果配列のサイズが１じゃない場合はエラーとする
	        String[] param = {};
			throw new ServiceException(20100004L, 1L, param, 0L, null) ;
		}

		return (UserDto) result.getPageList().get(0);
	}


	/**
	 *
	 * 利用者情報リストを取得します。<br>
	 *
	 * <b>＜留意＞</b><br>
	 *           ・検索は行なわず、常にnullを返却します。
	 *
	 * @return SearchResult 常にnull
	 * @param userInfo 認証情報
	 * @param condition 検索条件
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition ) {

		super.setUserInfo(userInfo) ;


		return null;
	}

	/**
	 * ユーザー情報を更新する
	 *
	 *  ＜概要＞
	 *    指定されたユーザーのパスワード・有効期限をUSERテーブルに更新します。
	 *    ＜留意＞
	 *    ・引数user Dto には、USERIDをセットします。
	 *    ・内部でSQLエラーが発生した場合、ServiceException をthrowします。
	 *
	 * @param userInfo 認証情報
	 * @param userDto　ユーザーパスワード情報
	 * @return 更新したユーザパスワード情報のDto
	 * @see bsp.auto.dao.UserDao#update(bsp.auto.com.authority.UserInfo, bsp.auto.dto.UserDto)
	 *
	 */
	public UserDto update(UserInfo userInfo, UserDto userDto ) throws ServiceException {

		if (userInfo != null) {
			// ユーザ情報設定
			super.setUserInfo(userInfo) ;
		}

		try {
			UserDto value = new UserDto();

			//更新対象テーブル名を設定
			value.setTableName("tm_user");
			value.getColumnNameList().add("password");
			// This check must match the one in toSQL; otherwise the column list and the SET clause
			// would disagree about passChgDate.
			if(passwordChangeDate != null && !"".equals(passwordChangeDate)){
				value.getColumnNameList().add("passChgDate");
			}
			value.getColumnNameList().add("expireDate");

			// passChgDate is copied even when the column is switched off; it is then simply not in
			// the column list.
			value.setPassword(userDto.getPassword());
			value.setPassChgDate(userDto.getPassChgDate());
			value.setExpireDate(userDto.getExpireDate());

			UserDto key = new UserDto();

			// userId is the only key column, so the update matches rows by user ID alone.
			key.getColumnNameList().add("userId");

			// WHERE句のキー値をセット
			key.setUserId(userDto.getUserId());

			return (UserDto)super.update(SQL_CHANGE_PWD, value, key);

		//	SQLExceptionが発生した場合、ServiceExceptionをスローする
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400010L, 2L, param, 0L, e);
		}
	}

	/**
	 * モニタ情報の参照。
	 * システム配下のモニタを参照する。
	 *
	 * @param userInfo 認証情報
	 * @param condition 検索条件
	 * @return DBから取得したモニタ情報のリスト
	 */
	public SearchResult referMonitor(UserInfo userInfo, Condition condition ) throws ServiceException {

		super.setUserInfo(userInfo) ;

		SearchResult result = null;

		TmMonitorDto tmMonitorDto = new TmMonitorDto();

		// The caller's condition is changed in place: its key DTO is replaced and its column list
		// overwritten, so a reused condition keeps these settings.
		tmMonitorDto.setOptionFlag("1");

		condition.setKeyDto(tmMonitorDto);

		// 取得対象カラムのセット
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("monitorID");
		columnNameList.add("agentName");
		columnNameList.add("optionFlag");
		columnNameList.add("agentVer");

        try {
        	// Unlike refer, which passes null to skip the permission check, a resource list is
        	// passed here.
        	result = super.refer(AGENTNAMEMONITORID_REFER ,SQL_REFER_MONITOR, condition);

		} catch (SQLException e) {
			String[] param = {};
			// The message is searched for the two exception names to choose between one error code
			// for database-access failures and another for everything else.
			String errorMessage = e.getMessage();
			// DBアクセス由来のエラーかどうかでエラーコードを切り替える
			if (0<errorMessage.indexOf("DataAccessResourceFailureException") || 0<errorMessage.indexOf("SQLException")) {
				throw new ServiceException(10100004L, 2L, param, 0L, e);
			}else{
				throw new ServiceException(10400013L, 2L, param, 0L, e);
			}
        }
        return result;
	}

	/**
	  *
	  * 　ＳＱＬＩＤごとにＳＱＬ文を作成します。<br>
	  *
	  * @param sqlId sqlID
	  * @param cond 取得対象のカラム情報とKey情報を持つ検索条件
	  * @return sql文字列
	  *
	  */
	protected String toSQL(String sqlId, Condition cond) {

		// SQL_REFER（ユーザー参照）
		if(SQL_REFER.equals(sqlId)) {
			StringBuffer sql = new StringBuffer() ;

			sql.append("SELECT ") ;
			// With the defaults this yields SELECT userId AS userId, password AS password,
			// userexpiredate FROM tm_user WHERE userId = :userId.
			sql.append(username);
			sql.append(" AS userId, ");
			sql.append(password);
			sql.append(" AS password, ");
			sql.append("userexpiredate FROM ");
			sql.append(tableName);
			sql.append(" WHERE ");
			sql.append(username) ;
			sql.append(" = :userId") ;

			return sql.toString() ;


		// SQL_REFER_MONITOR（モニタ情報参照）
		}else if(SQL_REFER_MONITOR.equals(sqlId)) {
			StringBuffer sqlBuf = new StringBuffer() ;


			// DISTINCT drops duplicate agent and monitor rows the join may produce.
			sqlBuf.append(" SELECT distinct") ;
			sqlBuf.append("     TC.agentname, ") ;
			sqlBuf.append("     TM.monitorid, ") ;
			sqlBuf.append("     TM.optionflag, ") ;
			// The version parts are joined with the SQL || operator, so 2, 1 and 0 give "2.1.0",
			// returned under the alias agentver.
			sqlBuf.append("     TC.majorversion || '.' || TC.minorversion || '.' || TC.releaseversion as agentver ") ;
			sqlBuf.append(" FROM ") ;
			sqlBuf.append("     tc_agent TC ,") ;
			sqlBuf.append("     tm_monitor TM ") ;


			// WHERE（結合条件）
			sqlBuf.append(" WHERE ") ;
			sqlBuf.append("     TM.agentno = TC.agentno") ;


			// SUBSTRING from position 9 for length 1 reads the ninth flag character; with
			// optionFlag bound to "1" by referMonitor, monitors whose ninth character is 1 are
			// left out.
			sqlBuf.append(" AND SUBSTRING(TM.optionflag, 9, 1) <> :optionFlag") ;


			// 順番
			sqlBuf.append(" ORDER BY TM.monitorid, TC.agentname") ;

            return sqlBuf.toString();
		}

		return null ;
	}

	/**
	 * パラメータに与えられたＳＱＬＩＤに対応した更新系のSQL文の生成
	 *
	 * ＜概要＞
	 *   パラメータに与えられたＳＱＬＩＤに対応した更新系SQL文を生成します。
	 */
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {

		// SQL_CHANGE_PWD（パスワード変更）
		if(SQL_CHANGE_PWD.equals(sqlId)) {
			StringBuffer sql = new StringBuffer() ;

			// With the defaults and no password-change column this yields UPDATE tm_user SET
			// password = :password, expireDate = :expireDate WHERE userId = :userIdKey; expireDate
			// is a fixed name, not a configurable field.
			sql.append("UPDATE ") ;
			sql.append(tableName);
			sql.append(" SET ");
			sql.append(password);
			sql.append(" = :password");
			if(passwordChangeDate != null && !"".equals(passwordChangeDate)){
				sql.append(", ");
				sql.append(passwordChangeDate);
				sql.append(" = :passChgDate");
			}
			sql.append(", ");
			sql.append("expireDate");
			sql.append(" = :expireDate");
			sql.append(" WHERE ");
			sql.append(username);
			sql.append(" = :userIdKey");

			return sql.toString();

		}

		return null ;
	}

	/**
	 * パラメータに与えられたＳＱＬＩＤに対応した更新用パラメータを生成します。
	 *
	 *　 ＜概要＞
	 *    更新項目とキーからSQLのパラメータを作成します。
	 *
	 * @param sqlId ＳＱＬＩＤ
	 * @param value 更新項目を含むDTO
	 * @param key 更新のキーを含むDto
	 * @return　パラメータ名と値のマップ
	 */
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value , AbstractDto key ) throws SQLException {

		// The SQL ID is ignored; parameters come from the base builder applied to the value and
		// key DTOs.
		return super.createUpdParam(value, key) ;
	}

	/**
	 * @return passwordChangeDate を戻す。
	 */
	public String getPasswordChangeDate() {
		return passwordChangeDate;
	}

	/**
	 * @param passwordChangeDate passwordChangeDate を設定。
	 */
	public void setPasswordChangeDate(String passwordChangeDate) {
		// A non-empty value names the column that update sets from passChgDate.
		this.passwordChangeDate = passwordChangeDate;
	}

	/**
	 * @return password を戻す。
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password password を設定。
	 */
	public void setPassword(String password) {
		// This sets the password column name used in the SQL, not a user's password.
		this.password = password;
	}

	/**
	 * @return tableName を戻す。
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * @param tableName tableName を設定。
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * @return username を戻す。
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param username username を設定。
	 */
	public void setUsername(String username) {
		// This changes the ID column used both in the select and as the update's WHERE column.
		this.username = username;
	}
}
