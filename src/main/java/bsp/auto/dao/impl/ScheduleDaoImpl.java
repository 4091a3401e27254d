/*
 * Reads and maintains schedule definitions in tm_schdulebase together with their base-day rows in
 * td_baseday. It also reads holiday info from tm_holidayinfo, the optionflag of tm_monitor, and
 * uses of a schedule in tm_schduledetail. Public methods set the user info, fix the condition's
 * column list, and pass one of the SQL ID constants to the inherited refer, regist, update or
 * delete. The two toSQL overrides map each ID to hand-written SQL and pass it, with the agent name
 * of the key or value DTO, to editReplicateMasterName. Schedule writes also touch the base-day
 * rows: insert adds them, update deletes and re-adds them, and delete removes them before the base
 * row, unless tm_schduledetail still refers to the schedule. The filtered list search rewrites
 * wildcards in the key DTO during toSQL, and the caller restores the original values afterwards.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.ScheduleDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * スケジュール定義のData Access Object実装クラス。<br>
 * スケジュール基本情報（tm_schdulebase）と基準稼動（td_baseday）を扱う。
 */
public class ScheduleDaoImpl extends AbstractDao implements ScheduleDao {

	/** スケジュール件数取得SQL ID */
	private static final String SQL_COUNT = "SQL_COUNT";

	/** スケジュール基本情報取得SQL ID */
	private static final String SQL_REFER_BASE = "SQL_REFER_BASE";

	/** スケジュール一覧取得SQL ID */
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";

	/** スケジュール一覧取得（検索条件あり）SQL ID */
	private static final String SQL_REFER_LIST_SEARCH = "SQL_REFER_LIST_SEARCH";

	/** 基準稼動取得SQL ID */
	private static final String SQL_REFER_BASEDAY = "SQL_REFER_BASEDAY";

	/** 休日情報取得SQL ID */
	private static final String SQL_REFER_HOLIDAY = "SQL_REFER_HOLIDAY";

	/** 稼働日互換フラグ取得SQL ID */
	private static final String SQL_COMPATWORKINGDAYDEGREE = "SQL_COMPATWORKINGDAYDEGREE";

	/** スケジュール基本情報登録SQL ID */
	private static final String SQL_INSERT_BASE = "SQL_INSERT_BASE";

	/** スケジュール基本情報更新SQL ID */
	private static final String SQL_UPDATE_BASE = "SQL_UPDATE_BASE";

	/** スケジュール基本情報削除SQL ID */
	private static final String SQL_DELETE_BASE = "SQL_DELETE_BASE";

	/** 基準稼動登録SQL ID */
	private static final String SQL_INSERT_BASEDAY = "SQL_INSERT_BASEDAY";

	/** 基準稼動削除SQL ID */
	private static final String SQL_DELETE_BASEDAY = "SQL_DELETE_BASEDAY";

	/** 処理モード：削除 */
	private static final int MODE_DELETE = 2;

	/** ネットワークとの関連あり */
	private static final String ISRELATED = "1";

	/** ネットワークとの関連なし */
	private static final String ISNOTRELATED = "0";

	/** 削除結果：正常 */
	private static final int DELETE_OK = 0;

	/** 削除結果：ネットワークで使用中 */
	private static final int DELETE_IN_USE = 1;

	/** 二次認可（参照） */
	private static final String[] SCHEDULEDEFID_SELECT = {"auto.master.schdule,SELECT,scheduleId"};

	/**
	 * スケジュール定義の件数を取得する。<br>
	 * 先頭要素のscheduleIdに件数を設定して返す。
	 *
	 * @param userInfo ユーザー情報
	 * @param scheduleBaseDto エージェント名
	 * @return 検索結果
	 * @throws ServiceException サービス例外
	 */
	public SearchResult getScheduleNum(UserInfo userInfo, ScheduleBaseDto scheduleBaseDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// The column DTO holds only scheduleId because SQL_COUNT aliases COUNT(T1.schduleid) as
		// scheduleId, so the count comes back as the scheduleId property of the first row.
		ScheduleBaseDto columnDto = new ScheduleBaseDto();
		columnDto.getColumnNameList().clear();
		columnDto.getColumnNameList().add("scheduleId");
		// The caller's DTO serves as key only for its agent name. SQL_COUNT has no WHERE, so every
		// row of the table is counted.
		Condition cond = new Condition(1, 0, columnDto, scheduleBaseDto);

		try {
			return super.refer(null, SQL_COUNT, cond);
		} catch (SQLException e) {
			// The read methods here pass 10100004 and 2, while the write methods pass their own
			// codes with 5.
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}
	}

	/**
	 * スケジュール定義を参照する。<br>
	 * キーDTOのスケジュールIDに該当する定義を1件取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件（キー：scheduleId）
	 * @return スケジュール定義。該当なしの場合はnull
	 * @throws ServiceException サービス例外
	 */
	public ScheduleBaseDto refer(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);

		// The caller's column list is overwritten with the thirteen aliases of the base SELECT, so
		// any columns the caller chose are ignored.
		setBaseColumnList(condition.getColumnDto());

		SearchResult result = null;
		try {
			result = super.refer(null, SQL_REFER_BASE, condition);
		} catch (SQLException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}

		ScheduleBaseDto out = null;
		// A null or empty page list gives null. Otherwise only the first row is returned.
		if (null != result.getPageList() && 0 < result.getPageList().size()) {
			out = (ScheduleBaseDto) result.getPageList().get(0);
		}
		return out;
	}

	/**
	 * スケジュール定義一覧を取得する。<br>
	 * canSearchがtrueの場合、キーDTOのスケジュールID・コメント・休日ID・関連ネットワークID
	 * （ワイルドカード可）、処理パターン・基準サイクル（0以外）で絞り込む。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件
	 * @param canSearch 検索条件ありの場合true
	 * @return 検索結果
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referScheduleDefineList(UserInfo userInfo, Condition condition,
			boolean canSearch) throws ServiceException {
		super.setUserInfo(userInfo);

		setBaseColumnList(condition.getColumnDto());

		// The key is cast to ScheduleBaseDto, so a condition whose key DTO is of another type
		// fails here with ClassCastException.
		ScheduleBaseDto key = (ScheduleBaseDto) condition.getKeyDto();
		SearchResult result = null;
		try {
			if (canSearch) {
				// ワイルドカード置換前の値を退避
				HashMap<String, String> keyMap = new HashMap<String, String>();
				// These are the four fields that toSQL hands to SearchUtils.replaceWildcard. The
				// map keeps them as the caller entered them so they can be put back after the
				// query.
				keyMap.put("scheduleId", key.getScheduleId());
				keyMap.put("comment", key.getComment());
				keyMap.put("holidayId", key.getHolidayId());
				keyMap.put("associationNetworkId", key.getAssociationNetworkId());

				// SCHEDULEDEFID_SELECT is passed only for the list queries. The single-row and
				// base-day lookups pass null as refer's first argument.
				result = super.refer(SCHEDULEDEFID_SELECT, SQL_REFER_LIST_SEARCH, condition);

				// toSQLで置換したキー値を戻す
				SearchUtils.rollBackDtoKeyValue(condition, keyMap);
			} else {
				// Without search, SQL_REFER_LIST returns every schedule, ordered by the sort SQL
				// or else by scheduleId.
				result = super.refer(SCHEDULEDEFID_SELECT, SQL_REFER_LIST, condition);
			}
		} catch (SQLException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}
		return result;
	}

	/**
	 * 基準処理日一覧を取得する。<br>
	 * キーDTOのスケジュールIDの基準稼動を取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件（キー：scheduleId）
	 * @return 検索結果（BaseDayDto）
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referStandardProcessDayList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// The column list is reset to the four base-day aliases before the query.
		setBaseDayColumnList(condition.getColumnDto());

		try {
			return super.refer(null, SQL_REFER_BASEDAY, condition);
		} catch (SQLException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}
	}

	/**
	 * スケジュール情報を取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param scheduleId スケジュールID
	 * @param agentName エージェント名
	 * @param canSearch 1の場合スケジュール基本情報、それ以外は基準稼動を取得する
	 * @return 検索結果（ScheduleBaseDto または BaseDayDto）
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referScheduleInfo(UserInfo userInfo, String scheduleId, String agentName,
			int canSearch) throws ServiceException {
		super.setUserInfo(userInfo);

		Condition condition;
		String sqlId;
		// canSearch is an int selector. Exactly 1 reads the base row; any other value, such as 0,
		// 2 or -1, reads the base-day rows.
		if (canSearch == 1) {
			ScheduleBaseDto keyDto = new ScheduleBaseDto();
			keyDto.setScheduleId(scheduleId);
			keyDto.setAgentName(agentName);
			// one schedule, paged by one: a missing schedule leaves no page list (null), as the managers test
			condition = new Condition(1, 1, new ScheduleBaseDto(), keyDto);
			setBaseColumnList(condition.getColumnDto());
			sqlId = SQL_REFER_BASE;
		} else {
			BaseDayDto keyDto = new BaseDayDto();
			keyDto.setScheduleId(scheduleId);
			keyDto.setAgentName(agentName);
			// The base-day lookup builds its own BaseDayDto key, so toSQL gets the agent name and
			// :scheduleId from it.
			condition = new Condition(1, 0, new BaseDayDto(), keyDto);
			setBaseDayColumnList(condition.getColumnDto());
			sqlId = SQL_REFER_BASEDAY;
		}

		try {
			return super.refer(null, sqlId, condition);
		} catch (SQLException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}
	}

	/**
	 * スケジュール定義を登録する。<br>
	 * スケジュール基本情報と、その基準稼動リストを登録する。
	 *
	 * @param userInfo ユーザー情報
	 * @param scheduleBaseDto 登録DTO
	 * @param jniStatus 処理状態
	 * @return 登録したDTO
	 * @throws ServiceException サービス例外
	 */
	public ScheduleBaseDto registScheduleInfo(UserInfo userInfo, ScheduleBaseDto scheduleBaseDto,
			JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);

		// The timestamp and user are written onto the caller's DTO before the insert, so the
		// stored row and the returned DTO carry the same values.
		setLastUpdate(scheduleBaseDto);

		try {
			// The base row goes in first, then its base-day rows. An SQLException in either step
			// stops the loop and surfaces as one ServiceException.
			super.regist(SQL_INSERT_BASE, scheduleBaseDto);
			registBaseDayList(scheduleBaseDto);
		} catch (SQLException e) {
			throw new ServiceException(10400009L, 5L, new String[0], 0, e);
		}
		return scheduleBaseDto;
	}

	/**
	 * スケジュール定義を更新する。<br>
	 * キーDTOのスケジュールIDの基本情報を値DTOで更新し、基準稼動は値DTOのリストで置き換える。
	 *
	 * @param userInfo ユーザー情報
	 * @param value 更新値DTO
	 * @param key 更新キーDTO
	 * @param jniStatus 処理状態
	 * @return 更新したDTO
	 * @throws ServiceException サービス例外
	 */
	public ScheduleBaseDto updateScheduleDefineInfo(UserInfo userInfo, ScheduleBaseDto value,
			ScheduleBaseDto key, JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);

		setLastUpdate(value);

		// The base-day key takes scheduleId from key but agentName from value. toSQL reads the
		// agent name from the DTO passed as value for every statement.
		BaseDayDto baseDayKey = new BaseDayDto();
		baseDayKey.setScheduleId(key.getScheduleId());
		baseDayKey.setAgentName(value.getAgentName());

		try {
			// The base-day rows are replaced wholesale. All rows for the key's scheduleId are
			// deleted, and then the value's list is re-inserted under the value's scheduleId,
			// leaving out entries flagged for deletion.
			super.update(SQL_UPDATE_BASE, value, key);
			super.delete(SQL_DELETE_BASEDAY, baseDayKey);
			registBaseDayList(value);
		} catch (SQLException e) {
			throw new ServiceException(10400010L, 5L, new String[0], 0, e);
		}
		return value;
	}

	/**
	 * スケジュール定義を削除する。<br>
	 * ネットワークのスケジュール詳細で使用中の場合は削除しない。
	 *
	 * @param userInfo ユーザー情報
	 * @param scheduleBaseDto 削除キーDTO（scheduleId）
	 * @param jniStatus 処理状態
	 * @return 0:正常 1:ネットワークで使用中
	 * @throws ServiceException サービス例外
	 */
	public int deleteScheduleDefine(UserInfo userInfo, ScheduleBaseDto scheduleBaseDto,
			JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);

		// The in-use check runs before any delete. If tm_schduledetail has any row for this
		// schedule, the method returns 1 without deleting anything.
		if (ISRELATED.equals(isNetworkIdRelated(scheduleBaseDto))) {
			return DELETE_IN_USE;
		}

		BaseDayDto baseDayKey = new BaseDayDto();
		baseDayKey.setScheduleId(scheduleBaseDto.getScheduleId());
		baseDayKey.setAgentName(scheduleBaseDto.getAgentName());

		try {
			// The base-day rows are deleted before the base row. Both deletes are keyed on the
			// same scheduleId.
			super.delete(SQL_DELETE_BASEDAY, baseDayKey);
			super.delete(SQL_DELETE_BASE, scheduleBaseDto);
		} catch (SQLException e) {
			throw new ServiceException(10400011L, 5L, new String[0], 0, e);
		}
		return DELETE_OK;
	}

	/**
	 * 休日情報一覧を取得する。<br>
	 * DTOの休日IDに該当する休日情報（tm_holidayinfo）を取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param holidayInfoDto 休日ID・エージェント名
	 * @return 検索結果（HolidayInfoDto）
	 * @throws ServiceException サービス例外
	 */
	public SearchResult getHolidayList(UserInfo userInfo, HolidayInfoDto holidayInfoDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// 取得項目は既定のカラムリスト（SQLの別名と同じ）
		Condition condition = new Condition(1, 0, new HolidayInfoDto(), holidayInfoDto);

		// The caller's DTO is the key: its holidayId fills :holidayId, and its agentName is passed
		// to editReplicateMasterName.
		try {
			return super.refer(null, SQL_REFER_HOLIDAY, condition);
		} catch (SQLException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}
	}

	/**
	 * 稼働日互換フラグ（モニタのオプションフラグ）を取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param sqlid SQL ID（使用しない）
	 * @param condition 照会条件（キー：agentNo、monitorID）
	 * @return オプションフラグ。該当なしの場合はnull
	 * @throws ServiceException サービス例外
	 */
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo, String sqlid,
			Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		MonitorOptionFlagDto rtnDto = null;

		// The key and column lists on the caller's condition are overwritten in place. After the
		// call they hold agentNo and monitorID, and optionFlag, whatever the caller put there.
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("agentNo");
		keyList.add("monitorID");

		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("optionFlag");

		SearchResult result;
		try {
			// Only :monitorID appears in the SQL text. agentNo is in the key list but no
			// placeholder refers to it.
			result = super.refer(null, SQL_COMPATWORKINGDAYDEGREE, condition);
		} catch (SQLException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		} catch (ServiceException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}

		if (null != result.getPageList() && 0 < result.getPageList().size()) {
			rtnDto = (MonitorOptionFlagDto) result.getPageList().get(0);
		}
		return rtnDto;
	}

	/**
	 * スケジュール定義がネットワークのスケジュール詳細（tm_schduledetail）で使用されているかを取得する。
	 *
	 * @param scheduleBaseDto スケジュールID・エージェント名
	 * @return 使用されている場合"1"、されていない場合"0"
	 * @throws ServiceException サービス例外
	 */
	public String isNetworkIdRelated(ScheduleBaseDto scheduleBaseDto) throws ServiceException {
		// Unlike the other methods, this one builds its SQL inline and runs it directly on
		// template, bypassing toSQL and refer. It does not set the user info itself;
		// deleteScheduleDefine calls it after its own setUserInfo.
		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append(" SELECT ");
		sqlBuf.append("     T1.networkid ");
		sqlBuf.append(" FROM ");
		sqlBuf.append("     tm_schduledetail T1 ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("     T1.schduleid = :scheduleId ");
		String sql = editReplicateMasterName(sqlBuf.toString(), scheduleBaseDto.getAgentName());

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("scheduleId", scheduleBaseDto.getScheduleId());

		List<Map<String, Object>> list = null;
		try {
			// queryForList returns one map per matching row.
			list = template.queryForList(sql, param);
		} catch (DataAccessException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}
		// Any matching row at all counts as related. The result is the string "1" or "0" rather
		// than a boolean, so callers compare it against ISRELATED.
		if (null != list && 1 <= list.size()) {
			return ISRELATED;
		}
		return ISNOTRELATED;
	}

	/**
	 * スケジュール定義の基準稼動リストを登録する（削除対象は除く）。
	 */
	private void registBaseDayList(ScheduleBaseDto scheduleBaseDto)
			throws SQLException, ServiceException {
		ArrayList<BaseDayDto> baseDayList = scheduleBaseDto.getBaseDayDtoList();
		// A null list stores no base days, and so does an empty list.
		if (null == baseDayList) {
			return;
		}
		for (BaseDayDto baseDayDto : baseDayList) {
			// Entries whose processModeFlag is 2 are skipped. For example, a list with flags 0, 2,
			// 1 inserts only the first and third entries.
			if (MODE_DELETE == baseDayDto.getProcessModeFlag()) {
				continue;
			}
			// scheduleId and agentName are written onto each list entry, changing the caller's
			// DTOs, so every inserted row belongs to the parent schedule whatever the entry
			// carried before.
			baseDayDto.setScheduleId(scheduleBaseDto.getScheduleId());
			baseDayDto.setAgentName(scheduleBaseDto.getAgentName());
			super.regist(SQL_INSERT_BASEDAY, baseDayDto);
		}
	}

	/**
	 * スケジュール基本情報の取得項目を設定する。
	 */
	private void setBaseColumnList(AbstractDto columnDto) {
		// Each name is an alias in the base SELECT of toSQL, in the same order. A new column has
		// to be added in both places.
		ArrayList<String> columnList = columnDto.getColumnNameList();
		columnList.clear();
		columnList.add("scheduleId");
		columnList.add("comment");
		columnList.add("holidayId");
		columnList.add("pattern");
		columnList.add("workingday");
		columnList.add("basicCycle");
		columnList.add("interval");
		columnList.add("shiftPattern");
		columnList.add("exectime1");
		columnList.add("exectime2");
		columnList.add("lastUpdDate");
		columnList.add("lastUpdTime");
		columnList.add("lastUpdUid");
	}

	/**
	 * 基準稼動の取得項目を設定する。
	 */
	private void setBaseDayColumnList(AbstractDto columnDto) {
		// These match the four aliases of the SQL_REFER_BASEDAY SELECT.
		ArrayList<String> columnList = columnDto.getColumnNameList();
		columnList.clear();
		columnList.add("scheduleId");
		columnList.add("baseDay");
		columnList.add("subcycle");
		columnList.add("weekFlag");
	}

	/**
	 * 文字列が未入力（null・空白のみ）でないかを返す。
	 */
	private boolean isNotEmpty(String value) {
		// Whitespace-only input counts as empty: "  " gives false and " a " gives true.
		return null != value && 0 < value.trim().length();
	}

	/**
	 * 最終更新日時・更新ユーザに現在日時とログインユーザを設定する。
	 */
	private void setLastUpdate(ScheduleBaseDto dto) {
		// One instant feeds both formats. The user ID comes from the user info held by this DAO,
		// so setUserInfo must already have run, as both write methods ensure.
		Date now = Calendar.getInstance().getTime();
		dto.setLastUpdDate(new SimpleDateFormat("yyyyMMdd").format(now));
		dto.setLastUpdTime(new SimpleDateFormat("HHmmss").format(now));
		dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
	 *      bsp.auto.dto.search.Condition)
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) throws ServiceException {
		StringBuffer sqlBuf = new StringBuffer();
		String sortStr = cond.getSortSql();

		if (SQL_COUNT.equals(sqlId)) {
			sqlBuf.append(" SELECT ");
			// COUNT is aliased as scheduleId so that it fills the single column getScheduleNum
			// asks for.
			sqlBuf.append("     COUNT(T1.schduleid) AS scheduleId ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_schdulebase T1 ");
		} else if (SQL_REFER_BASE.equals(sqlId) || SQL_REFER_LIST.equals(sqlId)
				|| SQL_REFER_LIST_SEARCH.equals(sqlId)) {
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     T1.schduleid AS scheduleId, ");
			sqlBuf.append("     T1.comment AS comment, ");
			sqlBuf.append("     T1.holidayid AS holidayId, ");
			sqlBuf.append("     T1.pattern AS pattern, ");
			sqlBuf.append("     T1.workingday AS workingday, ");
			sqlBuf.append("     T1.basiccycle AS basicCycle, ");
			sqlBuf.append("     T1.interval AS interval, ");
			sqlBuf.append("     T1.shiftpattern AS shiftPattern, ");
			sqlBuf.append("     T1.exectime1 AS exectime1, ");
			sqlBuf.append("     T1.exectime2 AS exectime2, ");
			sqlBuf.append("     T1.lastupdatedate AS lastUpdDate, ");
			sqlBuf.append("     T1.lastupdatetime AS lastUpdTime, ");
			sqlBuf.append("     T1.lastupdateuid AS lastUpdUid ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_schdulebase T1 ");

			// SQL_REFER_BASE filters by :scheduleId and is the only variant without ORDER BY.
			if (SQL_REFER_BASE.equals(sqlId)) {
				sqlBuf.append(" WHERE ");
				sqlBuf.append("     T1.schduleid = :scheduleId ");
			} else if (SQL_REFER_LIST_SEARCH.equals(sqlId)) {
				ScheduleBaseDto key = (ScheduleBaseDto) cond.getKeyDto();
				SearchConditionList nodeList = new SearchConditionList(0, 0);
				// A text key adds a node only when it is non-blank. Each VariableSearchNode gets
				// the column, the parameter name and the value, and SearchUtils.createWhere joins
				// the nodes into the WHERE clause.
				if (isNotEmpty(key.getScheduleId())) {
					nodeList.add(new VariableSearchNode(new String[] {
							"T1.schduleid", "scheduleId", key.getScheduleId() }));
				}
				if (isNotEmpty(key.getComment())) {
					nodeList.add(new VariableSearchNode(new String[] {
							"T1.comment", "comment", key.getComment() }));
				}
				if (isNotEmpty(key.getHolidayId())) {
					nodeList.add(new VariableSearchNode(new String[] {
							"T1.holidayid", "holidayId", key.getHolidayId() }));
				}
				// For the numeric keys, 0 means no filter. pattern 0 or basicCycle 0 adds nothing,
				// and any other value adds an equality bound from the key DTO.
				if (0 != key.getPattern()) {
					nodeList.add(new FixedSearchNode("T1.pattern = :pattern "));
				}
				if (0 != key.getBasicCycle()) {
					nodeList.add(new FixedSearchNode("T1.basiccycle = :basicCycle "));
				}
				String networkId = key.getAssociationNetworkId();
				if (isNotEmpty(networkId)) {
					// 関連ネットワークIDのスケジュール詳細で使用されているもの
					SearchConditionList detailList = new SearchConditionList(0, 0);
					detailList.add(new VariableSearchNode(new String[] {
							"D.networkid", "associationNetworkId", networkId }));
					nodeList.add(new FixedSearchNode(" EXISTS ( SELECT D.schduleid "
							+ " FROM tm_schduledetail D "
							+ " WHERE D.schduleid = T1.schduleid AND "
							+ SearchUtils.createWhere(null, detailList) + " ) "));
				}
				// With no filters at all, the search SQL has no WHERE and lists every schedule,
				// just like SQL_REFER_LIST.
				if (0 < nodeList.size()) {
					sqlBuf.append(" WHERE ");
					sqlBuf.append(SearchUtils.createWhere(null, nodeList));
				}

				// 検索キーのワイルドカードを置換する（呼出し元で値を戻す）
				ArrayList<String> keyNameList = new ArrayList<String>();
				keyNameList.add("scheduleId");
				keyNameList.add("comment");
				keyNameList.add("holidayId");
				keyNameList.add("associationNetworkId");
				// The nodes above were built from the original key values. replaceWildcard then
				// rewrites these four values on cond, and referScheduleDefineList restores them
				// from its saved map after refer.
				SearchUtils.replaceWildcard(cond, keyNameList);
			}

			// The list variants sort by the condition's sort SQL when it is non-blank, otherwise
			// by scheduleId.
			if (!SQL_REFER_BASE.equals(sqlId)) {
				sqlBuf.append(" ORDER BY ");
				if (null != sortStr && !"".equals(sortStr.trim())) {
					sqlBuf.append(sortStr);
				} else {
					sqlBuf.append(" scheduleId ");
				}
			}
		} else if (SQL_REFER_BASEDAY.equals(sqlId)) {
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     T1.scheduleid AS scheduleId, ");
			sqlBuf.append("     T1.baseday AS baseDay, ");
			sqlBuf.append("     T1.subcycle AS subcycle, ");
			sqlBuf.append("     T1.weekflag AS weekFlag ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     td_baseday T1 ");
			sqlBuf.append(" WHERE ");
			// Base days always come back ordered by baseday; the condition's sort SQL is ignored
			// here.
			sqlBuf.append("     T1.scheduleid = :scheduleId ");
			sqlBuf.append(" ORDER BY ");
			sqlBuf.append("     T1.baseday ");
		} else if (SQL_REFER_HOLIDAY.equals(sqlId)) {
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     T1.holidayid AS holidayId, ");
			sqlBuf.append("     T1.comment AS comment, ");
			sqlBuf.append("     T1.weekholiday AS weekHoliday, ");
			sqlBuf.append("     T1.overlap AS overLap, ");
			sqlBuf.append("     T1.aftermonth AS afterMonth, ");
			sqlBuf.append("     T1.beforemonth AS beforeMonth, ");
			sqlBuf.append("     T1.connectid AS connectId, ");
			sqlBuf.append("     T1.lastupdatedate AS lastUpdateDate, ");
			sqlBuf.append("     T1.lastupdatetime AS lastUpdateTime, ");
			sqlBuf.append("     T1.lastupdateuid AS lastUpdateUid, ");
			sqlBuf.append("     T1.lockflag AS lockFlag, ");
			// month01 to month12 have no alias, so they come back under their column names.
			sqlBuf.append("     T1.month01, ");
			sqlBuf.append("     T1.month02, ");
			sqlBuf.append("     T1.month03, ");
			sqlBuf.append("     T1.month04, ");
			sqlBuf.append("     T1.month05, ");
			sqlBuf.append("     T1.month06, ");
			sqlBuf.append("     T1.month07, ");
			sqlBuf.append("     T1.month08, ");
			sqlBuf.append("     T1.month09, ");
			sqlBuf.append("     T1.month10, ");
			sqlBuf.append("     T1.month11, ");
			sqlBuf.append("     T1.month12, ");
			sqlBuf.append("     T1.sequence AS sequence, ");
			sqlBuf.append("     T1.startmonth AS startMonth ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_holidayinfo T1 ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     T1.holidayid = :holidayId ");
		} else if (SQL_COMPATWORKINGDAYDEGREE.equals(sqlId)) {
			sqlBuf.append("SELECT ");
			sqlBuf.append("TM.optionflag ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_monitor TM ");
			sqlBuf.append("WHERE ");
			// Only :monitorID filters the rows. The key DTO's agent name is still passed to
			// editReplicateMasterName below.
			sqlBuf.append(" TM.monitorid = :monitorID");
		}

		// An unrecognized SQL ID yields an empty string. The agent name is always read from the
		// key DTO.
		return editReplicateMasterName(sqlBuf.toString(), cond.getKeyDto().getAgentName());
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
	 *      bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key)
			throws ServiceException {
		StringBuffer sqlBuf = new StringBuffer();

		if (SQL_INSERT_BASE.equals(sqlId)) {
			sqlBuf.append(" INSERT INTO tm_schdulebase ( ");
			sqlBuf.append("     schduleid, comment, holidayid, pattern, workingday, ");
			sqlBuf.append("     basiccycle, interval, shiftpattern, exectime1, exectime2, ");
			sqlBuf.append("     lastupdatedate, lastupdatetime, lastupdateuid ");
			sqlBuf.append(" ) VALUES ( ");
			sqlBuf.append("     :scheduleId, :comment, :holidayId, :pattern, :workingday, ");
			sqlBuf.append("     :basicCycle, :interval, :shiftPattern, :exectime1, :exectime2, ");
			sqlBuf.append("     :lastUpdDate, :lastUpdTime, :lastUpdUid ");
			sqlBuf.append(" ) ");
		} else if (SQL_UPDATE_BASE.equals(sqlId)) {
			sqlBuf.append(" UPDATE tm_schdulebase SET ");
			sqlBuf.append("     comment = :comment, ");
			sqlBuf.append("     holidayid = :holidayId, ");
			sqlBuf.append("     pattern = :pattern, ");
			sqlBuf.append("     workingday = :workingday, ");
			sqlBuf.append("     basiccycle = :basicCycle, ");
			sqlBuf.append("     interval = :interval, ");
			sqlBuf.append("     shiftpattern = :shiftPattern, ");
			sqlBuf.append("     exectime1 = :exectime1, ");
			sqlBuf.append("     exectime2 = :exectime2, ");
			sqlBuf.append("     lastupdatedate = :lastUpdDate, ");
			sqlBuf.append("     lastupdatetime = :lastUpdTime, ");
			sqlBuf.append("     lastupdateuid = :lastUpdUid ");
			sqlBuf.append(" WHERE ");
			// The key's scheduleId is bound as :scheduleIdKey, a name kept apart from the value
			// properties, and generateUpdParam supplies it from key. schduleid is not in the SET
			// list, so this update never changes a schedule's ID.
			sqlBuf.append("     schduleid = :scheduleIdKey ");
		} else if (SQL_DELETE_BASE.equals(sqlId)) {
			sqlBuf.append(" DELETE FROM tm_schdulebase ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     schduleid = :scheduleId ");
		} else if (SQL_INSERT_BASEDAY.equals(sqlId)) {
			// agentName has no column in td_baseday or tm_schdulebase. It is used only through
			// editReplicateMasterName.
			sqlBuf.append(" INSERT INTO td_baseday ( ");
			sqlBuf.append("     scheduleid, baseday, subcycle, weekflag ");
			sqlBuf.append(" ) VALUES ( ");
			sqlBuf.append("     :scheduleId, :baseDay, :subcycle, :weekFlag ");
			sqlBuf.append(" ) ");
		} else if (SQL_DELETE_BASEDAY.equals(sqlId)) {
			sqlBuf.append(" DELETE FROM td_baseday ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     scheduleid = :scheduleId ");
		}

		// For every statement the agent name comes from value, which is why callers set it on the
		// base-day key and on each base-day entry.
		return editReplicateMasterName(sqlBuf.toString(), value.getAgentName());
	}

	/**
	 * 更新SQLのパラメータを生成する。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {
		HashMap<String, Object> out = null;
		if (SQL_UPDATE_BASE.equals(sqlId)) {
			// Only SQL_UPDATE_BASE gets a map; other IDs return null. Every placeholder of the
			// UPDATE text must be filled here: twelve from value plus scheduleIdKey from key.
			ScheduleBaseDto valueDto = (ScheduleBaseDto) value;
			out = new HashMap<String, Object>();
			out.put("comment", valueDto.getComment());
			out.put("holidayId", valueDto.getHolidayId());
			out.put("pattern", valueDto.getPattern());
			out.put("workingday", valueDto.getWorkingday());
			out.put("basicCycle", valueDto.getBasicCycle());
			out.put("interval", valueDto.getInterval());
			out.put("shiftPattern", valueDto.getShiftPattern());
			out.put("exectime1", valueDto.getExectime1());
			out.put("exectime2", valueDto.getExectime2());
			out.put("lastUpdDate", valueDto.getLastUpdDate());
			out.put("lastUpdTime", valueDto.getLastUpdTime());
			out.put("lastUpdUid", valueDto.getLastUpdUid());
			out.put("scheduleIdKey", ((ScheduleBaseDto) key).getScheduleId());
		}
		return out;
	}

}
