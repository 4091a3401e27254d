/*
 * Reads user rows for login and account-expiry checks and stamps the last login date and time, all
 * through the AbstractDao refer and update methods. Each public method builds a column DTO and a
 * key DTO, whose column lists name the selected or updated fields and the where fields. It wraps
 * them in a Condition with paging off and passes one of the SQL id constants. The toSQL and
 * generateUpdParam overrides build SQL and parameters only for their own id and return null for
 * any other.
 */
package bsp.auto.com.authority;

import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.UserDetailDto;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserDetailDao extends AbstractDao {

	/**
	 * ユーザー情報管理参照SQL
	 */
	private static final String SQL_REFER = "SQL_REFER";
	
	/**
	 * 日当たりの時間(ミリ秒)
	 */
	private static final long MILLISECONDS_IN_DAY = 86400000L;

	/**
	 * 最終ログイン日時更新SQL
	 */
	private static final String SQL_SET_TIME = "SQL_SET_TIME";

	/**
	 * ログイン時のユーザ情報取得
	 * 
	 * @param userId
	 *            ユーザID
	 * 
	 * @return ユーザ認証情報（ユーザ情報）
	 * 
	 * @throws ServiceException
	 *             SQLExceptionが発生した場合
	 */
	public UserDetailDto referUserDetailById(String userId) throws ServiceException {
		// 返却用変数の定義
		UserDetailDto colDto = new UserDetailDto();//returnList用
		// Only userId is put on the key's column list, so the lookup is matched on that one field.
		UserDetailDto key = new UserDetailDto();//条件用
		
		ArrayList<String> columnNameList = new ArrayList<String>();
		columnNameList.add("userId");
		key.setColumnNameList(columnNameList);
		
		key.setUserId(userId);
		
		// ユーザ検索の条件を設定
		Condition cond = new Condition(1,//ページング無効
				0,//ページング無効なので無意味
				colDto,
				key);
		
		List<UserDetailDto> userDetailList = null;
		try {
			// 一覧を取得する
			userDetailList = super.refer(null,//リソース無効
					SQL_REFER,
					cond)
					.getPageList();
			
		} catch (SQLException e) {
			// SQL errors are wrapped, while a ServiceException from the base class is logged here
			// and rethrown as is.
			throw new ServiceException(e);
		} catch (ServiceException e) {
			LogWriter.exception(e);
			throw e;
		}
		
		// 1件のとき以外はダミーのユーザ情報を返す
		UserDetailDto detail = new UserDetailDto();
		// Zero matches and several matches both yield a placeholder user with id "(unknown)", an
		// empty password, index -1 and invalid flag "0".
		if (userDetailList.size() == 1) {
			detail = userDetailList.get(0);
		} else {
			detail.setUserId("(unknown)");
			detail.setPassword("");
			detail.setUserIndex(-1);
			detail.setInvalidFlag("0");
		}
		return detail;
	}

	/**
	 * ログイン時、ユーザの最終ログイン日時を更新
	 * 
	 * @param userId
	 *            ユーザID
	 * 
	 * @throws ServiceException
	 *             SQLExceptionが発生した場合
	 */
	public void updateLastLoginDateTime(String userId)
			throws ServiceException {
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSS");
        String lastLoginDate = dateFormat.format(date);
        // SS prints milliseconds with at least two digits, so the time string is 8 or 9 characters
        // long. The substring keeps 8: for example, 13:05:07.123 formats as "130507123" and is
        // stored as "13050712".
        String lastLoginTime = timeFormat.format(date).substring(0, 8);

		try {
			UserDto uDto = new UserDto();
			uDto.setTableName("tm_user");
			// The lists are cleared first so that exactly the two login fields are the value
			// columns and userId alone is the key column.
			uDto.getColumnNameList().clear();
			uDto.getColumnNameList().add("lastLoginDate");
			uDto.getColumnNameList().add("lastLoginTime");
			uDto.setLastLoginDate(lastLoginDate);
			uDto.setLastLoginTime(lastLoginTime);

			UserDto keyDto = new UserDto();
			keyDto.getColumnNameList().clear();
			keyDto.getColumnNameList().add("userId");
			keyDto.setUserId(userId);

			super.update(SQL_SET_TIME, uDto, keyDto);
		} catch (SQLException e) {
			String[] param = new String[] {};
			throw new ServiceException(
					10400010L, 2L, param,
					0L, e);
		}
	}

	@Override
	protected String toSQL(String sqlId, Condition cond) {
		String sql = null;
		if (SQL_REFER.equals(sqlId)) {
			sql = super.createReferSQL(null, cond);
		}
		return sql;
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		String sql = null;
		if (SQL_SET_TIME.equals(sqlId)) {
			sql = super.createUpdateSQL(value, key);
		}
		return sql;
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId,
			AbstractDto value, AbstractDto key) throws SQLException {
		if (SQL_SET_TIME.equals(sqlId)) {
			return super.createUpdParam(value, key);
		}
		return null;
	}

	/**
	 * ユーザアカウント有効期限チェック
	 * 
	 * @param username
	 *            ユーザID
	 * 
	 * @return boolean アカウント有効：true,アカウント無効：false
	 * 
	 * @throws ServiceException
	 *             SQLExceptionが発生した場合
	 */
	public boolean accountDateCheck(String username) throws ServiceException {
		UserDto userDto = new UserDto();
		// A null or empty id is rejected as invalid before any query runs.
		if (username == null || username.equals("")) {
			return false;
		}
		userDto.setUserId(username);
        
        ArrayList<String> userDtoCols = userDto.getColumnNameList();
        userDtoCols.clear();
        userDtoCols.add("userId");
        
        UserDto colDto = new UserDto();
        colDto.setTableName("tm_user");
        ArrayList<String> colDtoCols = colDto.getColumnNameList();
        colDtoCols.clear();
        colDtoCols.add("userId");
        colDtoCols.add("password");
        colDtoCols.add("userexpiredate");
        String[] accResources = null;//用途なし
        Condition cond = new Condition(1,//ページング無効
								0,//ページング無効なので無意味
								colDto,
								userDto);
		try {
			SearchResult result = super.refer(accResources,
				                            SQL_REFER,
				                            cond);
			// Any match count other than one, zero included, is treated as a valid account.
			if (result.getPageList().size() != 1) {
				return true;
			}
			
			UserDto searchResult = (UserDto) result.getPageList().get(0);
			String userexpiredate = null;
			if (searchResult != null) {
				userexpiredate = searchResult.getUserexpiredate();
			}

			// A missing or blank expiry date is treated as valid.
			if (userexpiredate == null || "".equals(userexpiredate.trim())) {
				return true;
			}

			long days = 0;
			Date expireDay = new SimpleDateFormat("yyyyMMdd")
					.parse(userexpiredate);
			Date today = Calendar.getInstance().getTime();
			// The expiry date parses to midnight at its start. If that midnight is 30 hours ahead,
			// 1.25 rounds up to 2 and the account is valid. If it passed 6 hours ago, -0.25 rounds
			// up to 0 and it is not. So the account stays valid until its expiry day begins.
			days = (long) Math.ceil((expireDay.getTime() - today.getTime())
					/ (double) MILLISECONDS_IN_DAY);
			if (days >= 1) {
				return true;
			} else {
				return false;
			}
		} catch (SQLException e) {
			throw new ServiceException(e);
		} catch (ServiceException e) {
			throw new ServiceException(e);
		} catch (ParseException e) {
			// An expiry string that does not parse as yyyyMMdd is logged and the account is still
			// reported valid.
			LogWriter.exception(e);
			return true;
		}
	}
}
