/*
 * Maintains holiday information in tm_holidayinfo for the holiday master screen. It also reads
 * holiday definitions from tm_holidaydef and monitor option flags from tm_monitor, and checks
 * whether tm_schdulebase rows use a holiday id. Each public method first stores the UserInfo on
 * the base class. It then either prepares a Condition or key DTO and calls the base refer, regist,
 * update or delete with one of the SQL id constants, or runs its own query. The toSQL overrides
 * turn those ids into SQL text and pass it through editReplicateMasterName with the DTO's agent
 * name, which is why the key DTOs built here copy the agent name. Insert and update stamp the
 * last-update fields before writing.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.HolidayInfoDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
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
 * 休日情報（tm_holidayinfo）のData Access Object実装クラス。<br>
 * 休日マスタ画面の休日情報の参照・登録・更新・削除と、選択できる休日定義（tm_holidaydef）の参照を行う。
 */
public class HolidayInfoDaoImpl extends AbstractDao implements HolidayInfoDao {

	/** 休日情報一覧取得SQL ID */
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";

	/** 休日情報一覧取得（検索条件あり）SQL ID */
	private static final String SQL_REFER_LIST_SEARCH = "SQL_REFER_LIST_SEARCH";

	/** 休日情報詳細取得SQL ID */
	private static final String SQL_REFER_DETAIL = "SQL_REFER_DETAIL";

	/** 休日定義取得SQL ID */
	private static final String SQL_REFER_HOLIDAYDEF = "SQL_REFER_HOLIDAYDEF";

	/** 休日定義取得（ID指定）SQL ID */
	private static final String SQL_REFER_HOLIDAYDEF_BY_ID = "SQL_REFER_HOLIDAYDEF_BY_ID";

	/** モニタオプションフラグ取得SQL ID */
	private static final String SQL_MONITOR_OPTION_FLAG = "SQL_MONITOR_OPTION_FLAG";

	/** 登録SQL ID */
	private static final String SQL_INSERT = "SQL_INSERT";

	/** 更新SQL ID */
	private static final String SQL_UPDATE = "SQL_UPDATE";

	/** 削除SQL ID */
	private static final String SQL_DELETE = "SQL_DELETE";

	/** スケジュール定義との関連あり */
	private static final String ISRELATED = "1";

	/** スケジュール定義との関連なし */
	private static final String ISNOTRELATED = "0";

	/** 二次認可（参照） */
	private static final String[] HOLIDAYID_SELECT = {"auto.master.holmst,SELECT,holidayId"};

	/**
	 * 休日情報削除
	 *
	 * @param userInfo ユーザー情報
	 * @param holidayInfoDto 削除キーDTO（holidayId）
	 * @param jniStatus 処理状態
	 * @return 削除件数
	 * @throws ServiceException サービス例外
	 */
	public int deleteHolidayInfo(UserInfo userInfo, HolidayInfoDto holidayInfoDto,
			JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);

		// A fresh key DTO is built, so the caller's DTO keeps its column list. Its only key column
		// is holidayId, so the delete matches on that column. The agent name is copied because
		// toSQL reads it from the DTO it is given.
		HolidayInfoDto keyDto = new HolidayInfoDto();
		keyDto.setHolidayId(holidayInfoDto.getHolidayId());
		keyDto.setAgentName(holidayInfoDto.getAgentName());
		keyDto.getColumnNameList().clear();
		keyDto.getColumnNameList().add("holidayId");

		try {
			// Returns the count reported by the base delete unchanged.
			return super.delete(SQL_DELETE, keyDto);
		} catch (SQLException e) {
			throw new ServiceException(10400011L, 5L, new String[0], 0, e);
		}
	}

	/**
	 * 休日情報参照<br>
	 * キーDTOの休日IDに該当する休日情報を1件取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件（キー：holidayId）
	 * @return 休日情報。該当なしの場合はnull
	 * @throws ServiceException サービス例外
	 */
	public HolidayInfoDto referHolidayInfo(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// The caller's column list is replaced by all 25 columns: holidayId plus the 24 from
		// valueColumnList.
		setInfoColumnList(condition.getColumnDto());

		SearchResult result = null;
		try {
			result = super.refer(HOLIDAYID_SELECT, SQL_REFER_DETAIL, condition);
		} catch (SQLException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}

		HolidayInfoDto out = null;
		// Only the first row is used; a null or empty page list yields null.
		if (null != result.getPageList() && 0 < result.getPageList().size()) {
			out = (HolidayInfoDto) result.getPageList().get(0);
		}
		return out;
	}

	/**
	 * 休日情報一覧取得<br>
	 * isRemoteUpdがtrueの場合、キーDTOの休日ID・コメントで絞り込む（ワイルドカード可）。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件
	 * @param isRemoteUpd 検索条件ありの場合true
	 * @return 検索結果
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referHolidayInfoList(UserInfo userInfo, Condition condition,
			boolean isRemoteUpd) throws ServiceException {
		super.setUserInfo(userInfo);

		setInfoColumnList(condition.getColumnDto());

		// The key DTO must be a HolidayInfoDto, since the cast fails otherwise.
		HolidayInfoDto key = (HolidayInfoDto) condition.getKeyDto();
		SearchResult result = null;
		try {
			if (isRemoteUpd) {
				// ワイルドカード置換前の値を退避
				HashMap<String, String> keyMap = new HashMap<String, String>();
				// toSQL replaces wildcards in the key DTO's holidayId and comment while building
				// the search SQL. The raw values are saved here and put back afterwards, so the
				// caller's Condition keeps the values as entered.
				keyMap.put("holidayId", key.getHolidayId());
				keyMap.put("comment", key.getComment());

				result = super.refer(HOLIDAYID_SELECT, SQL_REFER_LIST_SEARCH, condition);

				// toSQLで置換したキー値を戻す
				SearchUtils.rollBackDtoKeyValue(condition, keyMap);
			} else {
				// Without a search, the same columns are read with no WHERE clause, ordered by the
				// caller's sort or by holidayId.
				result = super.refer(HOLIDAYID_SELECT, SQL_REFER_LIST, condition);
			}
		} catch (SQLException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}
		return result;
	}

	/**
	 * 選択できる休日定義の一覧を参照する<br>
	 * エージェントの休日定義（tm_holidaydef）を休日ID順に全件取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件（使用しない）
	 * @param dsType エージェント名
	 * @return 検索結果（HolidayDefDto）。取得に失敗した場合はnull
	 */
	public SearchResult referSelectedHolidayDef(UserInfo userInfo, Condition condition,
			String dsType) {
		super.setUserInfo(userInfo);

		// The key column list is emptied, so no key filter is applied. The agent name is set only
		// so toSQL can pass it to editReplicateMasterName. The condition argument is not used.
		HolidayDefDto keyDto = new HolidayDefDto();
		keyDto.setAgentName(dsType);
		keyDto.getColumnNameList().clear();

		Condition cond = new Condition(1, 0, new HolidayDefDto(), keyDto);
		// This sort key is required: for this SQL id, toSQL appends the sort SQL after ORDER BY
		// with no fallback.
		cond.addSortKey("holidayId", SortField.SORT_TYPE_ASC);

		try {
			return super.refer(null, SQL_REFER_HOLIDAYDEF, cond);
		} catch (Exception e) {
			LogWriter.exception(e);
			return null;
		}
	}

	/**
	 * 選択された休日定義の内容を参照する
	 *
	 * @param userInfo ユーザー情報
	 * @param scheduleID 休日ID
	 * @param scheduleName エージェント名
	 * @return 休日定義。該当なし、または取得に失敗した場合はnull
	 */
	public HolidayDefDto referSelectedHolidayDefByid(UserInfo userInfo, String scheduleID,
			String scheduleName) {
		super.setUserInfo(userInfo);

		// scheduleID is used as the holiday id key and scheduleName as the agent name.
		HolidayDefDto keyDto = new HolidayDefDto();
		keyDto.setHolidayId(scheduleID);
		keyDto.setAgentName(scheduleName);
		keyDto.getColumnNameList().clear();
		keyDto.getColumnNameList().add("holidayId");

		Condition cond = new Condition(1, 0, new HolidayDefDto(), keyDto);

		SearchResult result = null;
		try {
			result = super.refer(null, SQL_REFER_HOLIDAYDEF_BY_ID, cond);
		} catch (Exception e) {
			LogWriter.exception(e);
			return null;
		}

		HolidayDefDto out = null;
		// Only the first row is used; a null or empty page list yields null.
		if (null != result.getPageList() && 0 < result.getPageList().size()) {
			out = (HolidayDefDto) result.getPageList().get(0);
		}
		return out;
	}

	/**
	 * 休日情報登録処理
	 *
	 * @param userInfo ユーザー情報
	 * @param newHolidayInfoDto 登録DTO
	 * @param jniStatus 処理状態
	 * @return 登録したDTO
	 * @throws ServiceException サービス例外
	 */
	public HolidayInfoDto registHolidayInfo(UserInfo userInfo, HolidayInfoDto newHolidayInfoDto,
			JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);

		// Date, time and user are stamped before the column list is built, so the stamped values
		// are part of the inserted row.
		setLastUpdate(newHolidayInfoDto);

		// サービスで設定されたカラムリスト（ログ用）には休日IDが無いため、全カラムを設定する
		ArrayList<String> columnList = new ArrayList<String>();
		// holidayId comes first, followed by the 24 value columns, 25 in all. The DTO's own column
		// list is replaced, and the same DTO is returned carrying that list.
		columnList.add("holidayId");
		columnList.addAll(valueColumnList());
		newHolidayInfoDto.setColumnNameList(columnList);

		try {
			super.regist(SQL_INSERT, newHolidayInfoDto);
		} catch (SQLException e) {
			throw new ServiceException(10400009L, 5L, new String[0], 0, e);
		}
		return newHolidayInfoDto;
	}

	/**
	 * 休日情報更新<br>
	 * 旧休日情報の休日IDの行を、新休日情報の値で更新する。
	 *
	 * @param userInfo ユーザー情報
	 * @param newHolidayInfoDto 更新値DTO
	 * @param oldHolidayInfoDto 更新キーDTO（holidayId）
	 * @param jniStatus 処理状態
	 * @return 更新したDTO
	 * @throws ServiceException サービス例外
	 */
	public HolidayInfoDto updateHolidayInfo(UserInfo userInfo,
			HolidayInfoDto newHolidayInfoDto, HolidayInfoDto oldHolidayInfoDto, JniStatus jniStatus)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// 値とキーは同じDTOで渡されることがあるため、キーは別のDTOにする
		HolidayInfoDto keyDto = new HolidayInfoDto();
		// The old DTO identifies the row: its holidayId is the only key column. The new DTO's
		// column list below leaves holidayId out, so the id named in the key is what locates the
		// row.
		keyDto.setHolidayId(oldHolidayInfoDto.getHolidayId());
		keyDto.setAgentName(oldHolidayInfoDto.getAgentName());
		keyDto.getColumnNameList().clear();
		keyDto.getColumnNameList().add("holidayId");

		// Stamping comes before the value column list is set, so the stamped fields are among the
		// updated columns.
		setLastUpdate(newHolidayInfoDto);

		// サービスで設定されたカラムリスト（ログ用）には月別の休日が無いため、休日ID以外の全カラムを設定する
		newHolidayInfoDto.setColumnNameList(valueColumnList());

		try {
			// For SQL_UPDATE, generateUpdParam builds the parameters from both the value and key
			// DTOs.
			super.update(SQL_UPDATE, newHolidayInfoDto, keyDto);
		} catch (SQLException e) {
			throw new ServiceException(10400010L, 5L, new String[0], 0, e);
		}
		return newHolidayInfoDto;
	}

	/**
	 * 運用制御情報取得<br>
	 * キーDTOのモニタIDのオプションフラグを取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件（キー：agentNo、monitorID）
	 * @return オプションフラグ。該当なしの場合はnull
	 * @throws ServiceException サービス例外
	 */
	public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		MonitorOptionFlagDto mofDto = null;

		// The caller's key and column lists are overwritten: the keys become agentNo and
		// monitorID, and the only column is optionFlag.
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("agentNo");
		keyList.add("monitorID");

		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("optionFlag");

		SearchResult result;
		try {
			result = super.refer(null, SQL_MONITOR_OPTION_FLAG, condition);
		} catch (SQLException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		} catch (ServiceException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}

		// Only the first row is used; a null or empty page list yields null.
		if (null != result.getPageList() && 0 < result.getPageList().size()) {
			mofDto = (MonitorOptionFlagDto) result.getPageList().get(0);
		}
		return mofDto;
	}

	/**
	 * 休日情報がスケジュール定義（tm_schdulebase）から使用されているかを取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 休日ID・エージェント名
	 * @return 使用されている場合"1"、されていない場合"0"
	 * @throws ServiceException サービス例外
	 */
	public String isScheduleIdRelated(UserInfo userInfo, HolidayInfoDto condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// This SQL is built here rather than in toSQL because it runs directly on the template
		// with a named parameter map, not through the base refer.
		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append(" SELECT ");
		sqlBuf.append("     T1.schduleid ");
		sqlBuf.append(" FROM ");
		sqlBuf.append("     tm_schdulebase T1 ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("     T1.holidayid = :holidayId ");
		// It goes through the same editReplicateMasterName step as the toSQL output, using the
		// agent name of the argument DTO.
		String sql = editReplicateMasterName(sqlBuf.toString(), condition.getAgentName());

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("holidayId", condition.getHolidayId());

		List<Map<String, Object>> list = null;
		try {
			list = template.queryForList(sql, param);
		} catch (DataAccessException e) {
			throw new ServiceException(10100004L, 2L, new String[0], 0, e);
		}
		// Any matching schedule row, one or many, gives "1"; a null or empty list gives "0". Only
		// existence matters, so the schduleid values are not read.
		if (null != list && 1 <= list.size()) {
			return ISRELATED;
		}
		return ISNOTRELATED;
	}

	/**
	 * 休日情報の取得項目（全カラム）を設定する。
	 */
	private void setInfoColumnList(AbstractDto columnDto) {
		// The caller's list is cleared and refilled in place, so the Condition itself is changed.
		ArrayList<String> columnList = columnDto.getColumnNameList();
		columnList.clear();
		columnList.add("holidayId");
		columnList.addAll(valueColumnList());
	}

	/**
	 * 休日ID以外のカラム名リスト
	 */
	private ArrayList<String> valueColumnList() {
		// A new list is built on each call, so callers can replace a DTO's list with it without
		// sharing state. It holds 10 header columns, then month01 to month12, then sequence and
		// startMonth: 24 in all.
		ArrayList<String> columnList = new ArrayList<String>();
		columnList.add("comment");
		columnList.add("weekHoliday");
		columnList.add("overLap");
		columnList.add("afterMonth");
		columnList.add("beforeMonth");
		columnList.add("connectId");
		columnList.add("lastUpdateDate");
		columnList.add("lastUpdateTime");
		columnList.add("lastUpdateUid");
		columnList.add("lockFlag");
		columnList.add("month01");
		columnList.add("month02");
		columnList.add("month03");
		columnList.add("month04");
		columnList.add("month05");
		columnList.add("month06");
		columnList.add("month07");
		columnList.add("month08");
		columnList.add("month09");
		columnList.add("month10");
		columnList.add("month11");
		columnList.add("month12");
		columnList.add("sequence");
		columnList.add("startMonth");
		return columnList;
	}

	/**
	 * 文字列が未入力（null・空白のみ）でないかを返す。
	 */
	private boolean isNotEmpty(String value) {
		// Both "" and "   " give false, so a field of spaces adds no search condition.
		return null != value && 0 < value.trim().length();
	}

	/**
	 * 最終更新日時・更新ユーザに現在日時とログインユーザを設定する。
	 */
	private void setLastUpdate(HolidayInfoDto dto) {
		// Date and time are taken from one instant, so they cannot fall on different days around
		// midnight. The date is yyyyMMdd (8 digits) and the time is HHmmss (6 digits, 24-hour).
		Date now = Calendar.getInstance().getTime();
		// This relies on the UserInfo stored by setUserInfo at the start of the calling public
		// method.
		String lastUpdUid = getUserInfo().getUserDetail().getUserId();
		dto.setLastUpdateDate(new SimpleDateFormat("yyyyMMdd").format(now));
		dto.setLastUpdateTime(new SimpleDateFormat("HHmmss").format(now));
		dto.setLastUpdateUid(lastUpdUid);
		dto.setLastUpdUid(lastUpdUid);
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
		// The sort SQL is read once and used by both the list branch and the definition branch.
		String sortStr = cond.getSortSql();

		// List, search and detail share one SELECT over all tm_holidayinfo columns and differ only
		// in their WHERE and ORDER BY clauses.
		if (SQL_REFER_LIST.equals(sqlId) || SQL_REFER_LIST_SEARCH.equals(sqlId)
				|| SQL_REFER_DETAIL.equals(sqlId)) {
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

			// Detail reads one holiday id and adds no ORDER BY.
			if (SQL_REFER_DETAIL.equals(sqlId)) {
				sqlBuf.append(" WHERE ");
				sqlBuf.append("     T1.holidayid = :holidayId ");
			} else if (SQL_REFER_LIST_SEARCH.equals(sqlId)) {
				HolidayInfoDto key = (HolidayInfoDto) cond.getKeyDto();
				// A node is added only for a non-blank field. With holidayId "H1" and a blank
				// comment, the WHERE has a single condition on T1.holidayid; with both blank there
				// is no WHERE at all. Each node gives the column, the bind name and the value.
				SearchConditionList nodeList = new SearchConditionList(0, 0);
				if (isNotEmpty(key.getHolidayId())) {
					nodeList.add(new VariableSearchNode(new String[] {
							"T1.holidayid", "holidayId", key.getHolidayId() }));
				}
				if (isNotEmpty(key.getComment())) {
					nodeList.add(new VariableSearchNode(new String[] {
							"T1.comment", "comment", key.getComment() }));
				}
				if (0 < nodeList.size()) {
					sqlBuf.append(" WHERE ");
					sqlBuf.append(SearchUtils.createWhere(null, nodeList));
				}

				// 検索キーのワイルドカードを置換する（呼出し元で値を戻す）
				ArrayList<String> keyNameList = new ArrayList<String>();
				keyNameList.add("holidayId");
				keyNameList.add("comment");
				// Wildcards in the key values are replaced after the WHERE text is built. This
				// changes the key DTO, which referHolidayInfoList restores afterwards.
				SearchUtils.replaceWildcard(cond, keyNameList);
			}

			if (!SQL_REFER_DETAIL.equals(sqlId)) {
				sqlBuf.append(" ORDER BY ");
				// A null or blank sort falls back to holidayId, so list order is always defined.
				if (null != sortStr && !"".equals(sortStr.trim())) {
					sqlBuf.append(sortStr);
				} else {
					sqlBuf.append(" holidayId ");
				}
			}
		} else if (SQL_REFER_HOLIDAYDEF.equals(sqlId) || SQL_REFER_HOLIDAYDEF_BY_ID.equals(sqlId)) {
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     T1.holidayid AS holidayId, ");
			sqlBuf.append("     T1.sequence AS sequence, ");
			sqlBuf.append("     T1.holidayattr AS holidayAttr, ");
			sqlBuf.append("     T1.overlapattr AS overlapAttr, ");
			sqlBuf.append("     T1.comment AS comment, ");
			sqlBuf.append("     T1.connectid AS connectId, ");
			sqlBuf.append("     T1.lockflag AS lockflag, ");
			sqlBuf.append("     T1.lastupdatedate AS lastUpdateDate, ");
			sqlBuf.append("     T1.lastupdatetime AS lastUpdateTime, ");
			sqlBuf.append("     T1.lastupdateuid AS lastUpdateUid ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_holidaydef T1 ");
			if (SQL_REFER_HOLIDAYDEF_BY_ID.equals(sqlId)) {
				sqlBuf.append(" WHERE ");
				sqlBuf.append("     T1.holidayid = :holidayId ");
			} else {
				// There is no fallback here, so the caller must add a sort key, as
				// referSelectedHolidayDef does with holidayId ascending.
				sqlBuf.append(" ORDER BY ");
				sqlBuf.append(sortStr);
			}
		} else if (SQL_MONITOR_OPTION_FLAG.equals(sqlId)) {
			// Reads optionflag from tm_monitor; the WHERE binds :monitorID only.
			sqlBuf.append("SELECT ");
			sqlBuf.append("TM.optionflag ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_monitor TM ");
			sqlBuf.append("WHERE ");
			sqlBuf.append(" TM.monitorid = :monitorID");
		}

		// Every branch, including an unknown id that leaves the buffer empty, is passed through
		// editReplicateMasterName with the key DTO's agent name.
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
		String out = "";
		if (SQL_INSERT.equals(sqlId)) {
			out = super.createRegistSQL(value);
		} else if (SQL_UPDATE.equals(sqlId)) {
			out = super.createUpdateSQL(value, key);
		} else if (SQL_DELETE.equals(sqlId)) {
			out = super.createDeleteSQL(value);
		}
		// The agent name comes from the value DTO. For a delete, that is the key DTO built in
		// deleteHolidayInfo, which is why that method copies the agent name.
		return editReplicateMasterName(out, value.getAgentName());
	}

	/**
	 * 更新SQLのパラメータを生成する。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {
		HashMap<String, Object> out = null;
		// Parameters are built only for SQL_UPDATE; any other id returns null.
		if (SQL_UPDATE.equals(sqlId)) {
			out = super.createUpdParam(value, key);
		}
		return out;
	}

}
