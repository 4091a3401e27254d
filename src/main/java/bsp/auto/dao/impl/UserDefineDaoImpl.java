/*
 * Reads and writes user rows in tm_user for the user-definition screens, building SQL text here
 * and passing it, or an SQL id that the toSQL overrides below resolve, to the AbstractDao helpers.
 * Each public method first records the caller through setUserInfo, then queries or writes. Reads
 * go through setValidity, which turns the stored password expiry date into a day count measured
 * from passChgDate and copies the account expiry date into the screen fields. Writes go through
 * setExpireDates, which does the reverse, so both sides rely on yyyyMMdd strings. Deleting a user
 * removes its td_resource and td_userresgroup rows before the tm_user row.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.UserDefineDao;
import bsp.auto.dao.base.AbstractDao;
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

import org.springframework.dao.DataAccessException;

/**
 * ユーザ定義DAO<br>
 * ユーザ情報（tm_user）の一覧・詳細参照と、登録・更新・削除を行う。<br>
 * パスワード有効期限（expireDate）はパスワード変更日からの日数（betweenDays）、
 * アカウント有効期限（userexpiredate）は日付（accountValidDays、yyyyMMdd）として画面に渡す。
 */
public class UserDefineDaoImpl extends AbstractDao implements UserDefineDao {

	/** SQLID：ユーザ参照 */
	private static final String SQL_REFER_USER = "SQL_REFER_USER";
	/** SQLID：ユーザ登録 */
	private static final String SQL_REGIST_USER = "SQL_REGIST_USER";
	/** SQLID：ユーザ更新 */
	private static final String SQL_UPDATE_USER = "SQL_UPDATE_USER";
	/** SQLID：ユーザ削除 */
	private static final String SQL_DELETE_USER = "SQL_DELETE_USER";
	/** SQLID：ユーザリソース削除 */
	private static final String SQL_DELETE_RESOURCE = "SQL_DELETE_RESOURCE";
	/** SQLID：ユーザのリソースグループ削除 */
	private static final String SQL_DELETE_RESGROUP = "SQL_DELETE_RESGROUP";

	/** 日付形式 */
	private static final String YYYYMMDD = "yyyyMMdd";
	/** 時刻形式 */
	private static final String HHMMSS = "HHmmss";
	/** 日当たりの時間(ミリ秒) */
	private static final long MILLISECONDS_IN_DAY = 86400000L;

	/** カラム名 */
	private static final String USER_ID = "userId";
	/**
	 * Column names are also used as named-parameter keys, so appendFilter binds :dispName under
	 * this same string; setReferColumns lists it in SELECT_USER order.
	 */
	private static final String DISP_NAME = "dispName";

	/** 参照SQL（WHERE句なし） */
	private static final String SELECT_USER =
		"SELECT userId, dispName, invalidFlag, passChgDate, expireDate, userexpiredate,"
		+ " lastLoginDate, lastLoginTime, lastUpdDate, lastUpdTime FROM tm_user";

	/**
	 * ユーザ定義一覧を取得する。検索実行後（hasSearched）はキーのユーザID・表示名
	 * （ワイルドカード可）で絞り込む。
	 * @see bsp.auto.dao.UserDefineDao#referUserDefineList(UserInfo, Condition, boolean)
	 */
	public SearchResult referUserDefineList(UserInfo userInfo, Condition condition,
			boolean hasSearched) throws ServiceException {
		// The base class needs the caller before any query runs, so every public method in this
		// class starts with this call.
		super.setUserInfo(userInfo);

		// The list query is assembled here rather than in toSQL because its WHERE clause depends
		// on which key fields were entered.
		StringBuffer sqlBuf = new StringBuffer(SELECT_USER);
		HashMap<String, Object> param = new HashMap<String, Object>();
		// Before the first search (hasSearched false) the key values are ignored and every user is
		// listed.
		if (hasSearched) {
			UserDto keyDto = (UserDto) condition.getKeyDto();
			// where starts empty and appendFilter returns it unchanged for blank input, so WHERE
			// is added only when at least one filter applies; for example, userId "ab*" with a
			// blank dispName yields " WHERE rtrim(userId) LIKE :userId".
			String where = "";
			where = appendFilter(where, param, USER_ID, keyDto.getUserId());
			where = appendFilter(where, param, DISP_NAME, keyDto.getDispName());
			if (0 < where.length()) {
				sqlBuf.append(" WHERE ").append(where);
			}
		}
		// A blank or missing sort falls back to ORDER BY userId; any other sort text is appended
		// verbatim.
		String sortSql = condition.getSortSql();
		sqlBuf.append(" ORDER BY ");
		sqlBuf.append((sortSql == null || "".equals(sortSql.trim())) ? USER_ID : sortSql);

		// The condition's column DTO gets the full column list in SELECT_USER order plus the
		// condition's page settings, and executeRefer uses that DTO.
		AbstractDto columnDto = condition.getColumnDto();
		setReferColumns(columnDto);
		columnDto.setPage(condition.getPage());
		columnDto.setPageCount(condition.getPageCount());

		List<AbstractDto> list;
		try {
			list = super.executeRefer(sqlBuf.toString(), param, columnDto);
		} catch (DataAccessException e) {
			String[] args = {};
			throw new ServiceException(10100004L, 2L, args, 0L, e);
		}
		// Every returned row gets its screen-only expiry fields derived before the list leaves the
		// DAO.
		for (AbstractDto dto : list) {
			setValidity((UserDto) dto);
		}
		return new SearchResult(condition.getPageCount(), condition.getPage(), list);
	}

	/**
	 * ユーザ詳細情報を取得する。
	 * @see bsp.auto.dao.UserDefineDao#referUserDetailInfo(UserInfo, Condition)
	 */
	public UserDto referUserDetailInfo(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		UserDto userDto = referUser(condition);
		// Unlike referUserId, a missing user is an error here, and the requested user id is passed
		// as the message argument.
		if (userDto == null) {
			String[] args = { ((UserDto) condition.getKeyDto()).getUserId() };
			throw new ServiceException(10400004L, 1L, args, 0L, null);
		}
		return userDto;
	}

	/**
	 * ユーザIDを指定してユーザ情報を参照する。
	 * @see bsp.auto.dao.UserDefineDao#referUserId(UserInfo, Condition)
	 */
	public UserDto referUserId(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		// Returns null when no row matches, so callers can use this as an existence check.
		return referUser(condition);
	}

	/**
	 * ユーザ情報を登録する。ユーザインデックスは既存の最大値＋1とする。
	 * @see bsp.auto.dao.UserDefineDao#registUserInfo(UserInfo, UserDto)
	 */
	public UserDto registUserInfo(UserInfo userInfo, UserDto userDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// The password change date of a new user is today, so a password limit of N days expires N
		// days from today.
		String today = format(new Date(), YYYYMMDD);
		// Only the fields to be stored are copied into a fresh DTO, and the caller's DTO is left
		// as it was except for the update timestamps set below.
		UserDto value = new UserDto();
		value.setUserId(userDto.getUserId());
		value.setPassword(userDto.getPassword());
		value.setDispName(userDto.getDispName());
		value.setInvalidFlag(userDto.getInvalidFlag());
		value.setPassChgDate(today);
		setExpireDates(value, userDto, today);
		setUpdateDateTime(value);

		try {
			// userIndex is not supplied; the INSERT computes it in SQL from the current maximum.
			super.regist(SQL_REGIST_USER, value);
		} catch (SQLException e) {
			String[] args = {};
			throw new ServiceException(10400009L, 2L, args, 0L, e);
		}
		// The caller's DTO receives only the stamped update date and time, so the screen can show
		// them without re-reading the row.
		userDto.setLastUpdDate(value.getLastUpdDate());
		userDto.setLastUpdTime(value.getLastUpdTime());
		return userDto;
	}

	/**
	 * ユーザ情報を更新する。パスワードが入力された場合はパスワードとパスワード変更日も更新する。
	 * @see bsp.auto.dao.UserDefineDao#updateUserInfo(UserInfo, UserDto, UserDto)
	 */
	public UserDto updateUserInfo(UserInfo userInfo, UserDto value, UserDto key)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// The key DTO's column list holds only userId, so the update is keyed by user id alone.
		UserDto keyDto = new UserDto();
		keyDto.setUserId(key.getUserId());
		keyDto.getColumnNameList().add(USER_ID);

		// updDto's column list names the columns to write; password and passChgDate are added only
		// when a new password was entered, so a blank password keeps the stored one.
		UserDto updDto = new UserDto();
		ArrayList<String> columnNameList = updDto.getColumnNameList();
		updDto.setDispName(value.getDispName());
		updDto.setInvalidFlag(value.getInvalidFlag());
		columnNameList.add(DISP_NAME);
		columnNameList.add("invalidFlag");

		// 有効期限の起算日は新しいパスワード変更日、なければ登録済みの変更日
		String passChgDate;
		// A non-empty password restarts the expiry clock: today becomes both the stored change
		// date and the base for the new expiry date.
		if (value.getPassword() != null && 0 < value.getPassword().length()) {
			passChgDate = format(new Date(), YYYYMMDD);
			updDto.setPassword(value.getPassword());
			updDto.setPassChgDate(passChgDate);
			columnNameList.add("password");
			columnNameList.add("passChgDate");
		} else {
			// Without a new password the current row is read to reuse its change date; a missing
			// row or a blank date falls back to today.
			UserDto nowDto = referUser(new Condition(1, 0, new UserDto(), keyDto));
			passChgDate = (nowDto == null) ? null : nowDto.getPassChgDate();
			if (passChgDate == null || "".equals(passChgDate.trim())) {
				passChgDate = format(new Date(), YYYYMMDD);
			}
		}
		// Both expiry columns are always written; setExpireDates first sets them to "", so a
		// cleared checkbox clears the stored date.
		setExpireDates(updDto, value, passChgDate);
		columnNameList.add("expireDate");
		columnNameList.add("userexpiredate");
		setUpdateDateTime(updDto);
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");

		try {
			// SQLException from the update is wrapped as 10400010, the same code setExpireDates
			// uses for bad input.
			super.update(SQL_UPDATE_USER, updDto, keyDto);
		} catch (SQLException e) {
			String[] args = {};
			throw new ServiceException(10400010L, 2L, args, 0L, e);
		}
		value.setLastUpdDate(updDto.getLastUpdDate());
		value.setLastUpdTime(updDto.getLastUpdTime());
		return value;
	}

	/**
	 * ユーザ情報と、そのユーザのリソース（td_resource）・リソースグループ（td_userresgroup）を削除する。
	 * @see bsp.auto.dao.UserDefineDao#deleteUserInfo(UserInfo, UserDto)
	 */
	public int deleteUserInfo(UserInfo userInfo, UserDto userDto)
			throws SQLException, ServiceException {
		super.setUserInfo(userInfo);

		UserDto keyDto = new UserDto();
		keyDto.setUserId(userDto.getUserId());
		keyDto.getColumnNameList().add(USER_ID);

		// ユーザインデックスを引くため、ユーザより先に削除する
		super.delete(SQL_DELETE_RESOURCE, keyDto);
		super.delete(SQL_DELETE_RESGROUP, keyDto);
		// Only the tm_user delete count is returned; counts from the two dependent deletes are
		// discarded, and SQLException propagates unwrapped.
		return super.delete(SQL_DELETE_USER, keyDto);
	}

	/**
	 * ユーザIDでユーザ情報を1件参照する。
	 *
	 * @param condition 検索条件（キーDTOのユーザID）
	 * @return ユーザ情報（該当なしの場合null）
	 * @throws ServiceException 検索に失敗した場合
	 */
	private UserDto referUser(Condition condition) throws ServiceException {
		// The condition's column DTO is overwritten with the full column list, so any list the
		// caller set is replaced.
		setReferColumns(condition.getColumnDto());
		SearchResult result;
		try {
			result = super.refer(null, SQL_REFER_USER, condition);
		} catch (SQLException e) {
			String[] args = {};
			throw new ServiceException(10400013L, 2L, args, 0L, e);
		}
		// A null or empty page list means no user was found; only the first row is used otherwise.
		if (result.getPageList() == null || result.getPageList().size() == 0) {
			return null;
		}
		UserDto userDto = (UserDto) result.getPageList().get(0);
		setValidity(userDto);
		return userDto;
	}

	/**
	 * 参照カラムを設定する（SELECT_USERと同じ順）。
	 *
	 * @param columnDto カラムDTO
	 */
	private void setReferColumns(AbstractDto columnDto) {
		ArrayList<String> columnNameList = columnDto.getColumnNameList();
		// The list is cleared first so a DTO reused across calls does not collect duplicate
		// columns.
		columnNameList.clear();
		columnNameList.add(USER_ID);
		columnNameList.add(DISP_NAME);
		columnNameList.add("invalidFlag");
		columnNameList.add("passChgDate");
		columnNameList.add("expireDate");
		columnNameList.add("userexpiredate");
		columnNameList.add("lastLoginDate");
		columnNameList.add("lastLoginTime");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
	}

	/**
	 * 絞り込み条件を追加する。値にワイルドカードがあればLIKE、なければ一致で比較する。
	 *
	 * @param where 作成中の条件
	 * @param param バインド値
	 * @param name カラム名
	 * @param value 入力値
	 * @return 条件
	 */
	private String appendFilter(String where, HashMap<String, Object> param, String name,
			String value) {
		// Null or blank values, and any value SearchUtils.isNotSingleAster rejects, add no
		// condition.
		if (value == null || "".equals(value.trim()) || !SearchUtils.isNotSingleAster(value)) {
			return where;
		}
		StringBuffer buf = new StringBuffer(where);
		// AND is inserted only between conditions, never before the first.
		if (0 < buf.length()) {
			buf.append(" AND ");
		}
		// rtrim on the column lets trailing padding in stored values still match; the value is
		// trimmed and bound under the column name, converted by toSQLWildCards when it is a LIKE
		// pattern.
		if (SearchUtils.isLike(value)) {
			buf.append("rtrim(").append(name).append(") LIKE :").append(name);
			param.put(name, StringUtils.toSQLWildCards(value.trim()));
		} else {
			buf.append("rtrim(").append(name).append(") = :").append(name);
			param.put(name, value.trim());
		}
		return buf.toString();
	}

	/**
	 * 登録済みの有効期限から、画面用の有効期限の設定（フラグ・日数・日付）を設定する。
	 *
	 * @param userDto ユーザ情報
	 */
	private void setValidity(UserDto userDto) {
		String expireDate = userDto.getExpireDate();
		String passChgDate = userDto.getPassChgDate();
		// A blank expireDate leaves validDaysFlg and betweenDays as they were; a set one sets the
		// flag to 1 even if the day count below cannot be computed.
		if (expireDate != null && !"".equals(expireDate.trim())) {
			userDto.setValidDaysFlg(1);
			if (passChgDate != null && !"".equals(passChgDate.trim())) {
				try {
					SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);
					Date expireDay = dateFormat.parse(expireDate.trim());
					Date passChgDay = dateFormat.parse(passChgDate.trim());
					// The millisecond gap is rounded up to whole days, so a 30-day span shortened
					// by an hour of clock change (29.96 days) still shows 30.
					long days = (long) Math.ceil((expireDay.getTime() - passChgDay.getTime())
							/ (double) MILLISECONDS_IN_DAY);
					userDto.setBetweenDays(String.valueOf(days));
				} catch (ParseException e) {
					LogWriter.exception(e);
				}
			}
		}
		String userexpiredate = userDto.getUserexpiredate();
		// The account expiry date is passed to the screen as stored (trimmed yyyyMMdd), with its
		// flag set to 1.
		if (userexpiredate != null && !"".equals(userexpiredate.trim())) {
			userDto.setUserinvalidflug(1);
			userDto.setAccountValidDays(userexpiredate.trim());
		}
	}

	/**
	 * 画面の有効期限の設定から、登録する有効期限を設定する。
	 *
	 * @param value 登録値
	 * @param input 画面の入力
	 * @param passChgDate パスワード変更日（yyyyMMdd）
	 * @throws ServiceException 日付・日数が不正な場合
	 */
	private void setExpireDates(UserDto value, UserDto input, String passChgDate)
			throws ServiceException {
		// Both columns start as "" so that turning a limit off stores an empty date rather than
		// keeping an old one.
		value.setExpireDate("");
		value.setUserexpiredate("");
		// A flag of 1 with a null day count leaves expireDate empty; otherwise passChgDate must
		// parse as yyyyMMdd.
		if (input.getValidDaysFlg() == 1 && input.getBetweenDays() != null) {
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);
				Calendar cal = Calendar.getInstance();
				cal.setTime(dateFormat.parse(passChgDate));
				// The entered day count is added in calendar days; for example, 30 added to the
				// change date gives the date 30 days later, across month ends.
				cal.add(Calendar.DATE, Integer.parseInt(input.getBetweenDays().trim()));
				value.setExpireDate(dateFormat.format(cal.getTime()));
			} catch (ParseException e) {
				String[] args = {};
				// Both a bad base date and a non-numeric day count are reported with code
				// 10400010, during registration as well as update.
				throw new ServiceException(10400010L, 2L, args, 0L, e);
			} catch (NumberFormatException e) {
				String[] args = {};
				throw new ServiceException(10400010L, 2L, args, 0L, e);
			}
		}
		if (input.getUserinvalidflug() == 1 && input.getAccountValidDays() != null) {
			// Slashes are removed, so an entry of the form yyyy/MM/dd is stored as yyyyMMdd.
			value.setUserexpiredate(input.getAccountValidDays().replace("/", "").trim());
		}
	}

	/**
	 * 最終更新日時に現在日時を設定する。
	 *
	 * @param dto ユーザ情報
	 */
	private void setUpdateDateTime(UserDto dto) {
		// One Date feeds both fields, so the stored date and time come from the same instant.
		Date now = new Date();
		dto.setLastUpdDate(format(now, YYYYMMDD));
		dto.setLastUpdTime(format(now, HHMMSS));
	}

	/**
	 * 日時を文字列にする。
	 */
	private static String format(Date date, String pattern) {
		// A new formatter is made on each call because SimpleDateFormat instances are not
		// thread-safe.
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 参照用のSQL文を作成する。
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		// Only the single-user lookup is handled here; any other id yields an empty string.
		if (SQL_REFER_USER.equals(sqlId)) {
			return SELECT_USER + " WHERE userId = :userId";
		}
		return "";
	}

	/**
	 * 登録・更新・削除用のSQL文を作成する。
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		StringBuffer sqlBuf = new StringBuffer();
		if (SQL_REGIST_USER.equals(sqlId)) {
			sqlBuf.append("INSERT INTO tm_user (userId, password, userIndex, dispName, invalidFlag,");
			sqlBuf.append(" passChgDate, expireDate, userexpiredate, lastUpdDate, lastUpdTime)");
			// An aggregate without GROUP BY returns exactly one row, so this inserts one user;
			// COALESCE makes the first userIndex 1 when the table is empty.
			sqlBuf.append(" SELECT :userId, :password, COALESCE(MAX(userIndex), 0) + 1, :dispName,");
			sqlBuf.append(" :invalidFlag, :passChgDate, :expireDate, :userexpiredate,");
			sqlBuf.append(" :lastUpdDate, :lastUpdTime FROM tm_user");
		} else if (SQL_UPDATE_USER.equals(sqlId)) {
			// Update and user delete SQL come from the base-class builders, driven by the DTO
			// column lists set up above.
			return super.createUpdateSQL(value, key);
		} else if (SQL_DELETE_USER.equals(sqlId)) {
			return super.createDeleteSQL(value);
		} else if (SQL_DELETE_RESOURCE.equals(sqlId) || SQL_DELETE_RESGROUP.equals(sqlId)) {
			sqlBuf.append("DELETE FROM ");
			// Both dependent deletes use the same subquery, which needs the tm_user row to still
			// exist.
			sqlBuf.append(SQL_DELETE_RESOURCE.equals(sqlId) ? "td_resource" : "td_userresgroup");
			sqlBuf.append(" WHERE userIndex IN (SELECT userIndex FROM tm_user WHERE userId = :userId)");
		}
		return sqlBuf.toString();
	}

	/**
	 * 更新用パラメータを作成する。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {
		// Update parameters come from the base-class helper, using the column lists of both DTOs.
		return super.createUpdParam(value, key);
	}
}
