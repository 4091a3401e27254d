/*
 * Backs the work-result screens: it reads work definitions, queued events, finished-work history
 * and actions, updates a work's watch flag, deletes finished history, and asks the event server
 * through EventServerAPI to start or stop watching a work. Most reads go through referAll, which
 * attaches a column list to a fresh row DTO and runs the SQL that toSQL builds for an SQL id, with
 * the condition's key DTO supplying bind values. The watch lists are instead read as raw rows
 * through getTemplate and converted by hand, adding an achievement ratio. Each public method first
 * records the caller with setUserInfo.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.WorkResultDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.EventServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.WorkJNIDto;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * ワーク実行結果DAO<br>
 * イベント監視のワーク情報（work_info）、実行中イベント（event_queue）、
 * 終了ワーク（work_status）とその評価イベント（event_status）を参照・更新する。
 */
public class WorkResultDaoImpl extends AbstractDao implements WorkResultDao {

	/** SQLID：ワーク情報参照 */
	private static final String SQL_REFER_WORK_INFO = "SQL_REFER_WORK_INFO";
	/** SQLID：実行中イベント一覧 */
	private static final String SQL_REFER_EXECUTE_LIST = "SQL_REFER_EXECUTE_LIST";
	/** SQLID：終了ワーク情報参照 */
	private static final String SQL_REFER_FINISH_INFO = "SQL_REFER_FINISH_INFO";
	/** SQLID：終了ワーク一覧 */
	private static final String SQL_REFER_FINISH_LIST = "SQL_REFER_FINISH_LIST";
	/** SQLID：判定一覧 */
	private static final String SQL_REFER_ACTION_LIST = "SQL_REFER_ACTION_LIST";
	/** SQLID：監視・非監視ワーク一覧 */
	private static final String SQL_REFER_WATCH_LIST = "SQL_REFER_WATCH_LIST";
	/** SQLID：ワーク情報更新 */
	private static final String SQL_UPDATE_WORK_INFO = "SQL_UPDATE_WORK_INFO";
	/** SQLID：終了ワークの評価イベント削除 */
	private static final String SQL_DEL_EVENT_STATUS = "SQL_DEL_EVENT_STATUS";
	/** SQLID：終了ワーク削除 */
	private static final String SQL_DEL_WORK_STATUS = "SQL_DEL_WORK_STATUS";

	/** 監視フラグ：監視 */
	private static final String WATCH = "Y";
	/** 監視フラグ：非監視 */
	private static final String NON_WATCH = "N";
	/** イベントサーバのシステム識別文字 */
	private static final String SYSTEM_ID = "10";

	/** カラム名 */
	private static final String WORK_NAME = "workName";
	/**
	 * These names appear in SELECT clauses, DTO column lists and named parameters, so they must
	 * match the aliases in toSQL.
	 */
	private static final String WATCH_FLAG = "watchFlag";
	private static final String UPDATE_DATE = "updateDate";
	private static final String UPDATE_TIME = "updateTime";

	/**
	 * ワーク情報（work_info）を参照する。
	 * @see bsp.auto.dao.WorkResultDao#referExecuteWorkInfo(UserInfo, Condition)
	 */
	public WorkResultDto referExecuteWorkInfo(UserInfo userInfo, Condition condition)
			throws ServiceException {
		// The key DTO supplies :workName; the first matching row is returned, or null when there
		// is none.
		super.setUserInfo(userInfo);

		ArrayList<String> columnNameList = new ArrayList<String>();
		columnNameList.add(WORK_NAME);
		columnNameList.add(WATCH_FLAG);
		columnNameList.add(UPDATE_DATE);
		columnNameList.add(UPDATE_TIME);

		List<AbstractDto> list = referAll(SQL_REFER_WORK_INFO, new WorkResultDto(), columnNameList,
				condition.getKeyDto());
		return (list.size() == 0) ? null : (WorkResultDto) list.get(0);
	}

	/**
	 * 実行中ワークのイベント一覧（event_queue）を取得する。キーのイベントキューのワーク名で絞り込む。
	 * @see bsp.auto.dao.WorkResultDao#referExecuteWorkList(UserInfo, Condition)
	 */
	public SearchResult referExecuteWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// Aliases in the event_queue query map workName and eventID onto these distinct DTO
		// properties, and the column list must use the alias names.
		ArrayList<String> columnNameList = new ArrayList<String>();
		columnNameList.add("eventQueueWorkName");
		columnNameList.add("eventQueueEventID");
		columnNameList.add("status");
		columnNameList.add("eventStatus");
		columnNameList.add("occurDate");
		columnNameList.add("occurTime");

		// A blank eventQueueWorkName in the key makes toSQL drop the WHERE clause, so events of
		// all works are returned; the key must be an EventResultDto.
		List<AbstractDto> list = referAll(SQL_REFER_EXECUTE_LIST, new EventResultDto(),
				columnNameList, condition.getKeyDto());
		for (AbstractDto dto : list) {
			setOccurDateTime((EventResultDto) dto);
		}
		return new SearchResult(condition.getPageCount(), condition.getPage(), list);
	}

	/**
	 * 終了ワーク情報（ワーク情報と終了回数）を参照する。
	 * キーの終了ワークのワーク名（なければワーク名）で特定する。
	 * @see bsp.auto.dao.WorkResultDao#referFinishWorkInfo(UserInfo, Condition)
	 */
	public WorkResultDto referFinishWorkInfo(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// The caller's key DTO is changed in place so that the :workStatusWorkName parameter falls
		// back to workName.
		WorkResultDto keyDto = (WorkResultDto) condition.getKeyDto();
		if (keyDto.getWorkStatusWorkName() == null) {
			keyDto.setWorkStatusWorkName(keyDto.getWorkName());
		}
		ArrayList<String> columnNameList = new ArrayList<String>();
		columnNameList.add("workStatusWorkName");
		columnNameList.add(WORK_NAME);
		columnNameList.add(WATCH_FLAG);
		columnNameList.add(UPDATE_DATE);
		columnNameList.add(UPDATE_TIME);
		columnNameList.add("endCnt");

		// The grouped query returns no row when the work has no work_status history, so a work
		// with zero finished runs gives null rather than endCnt 0.
		List<AbstractDto> list = referAll(SQL_REFER_FINISH_INFO, new WorkResultDto(),
				columnNameList, keyDto);
		return (list.size() == 0) ? null : (WorkResultDto) list.get(0);
	}

	/**
	 * 終了ワークと評価イベントの一覧を取得する。キーのワーク名で絞り込み、
	 * 評価完了日時(降順)・イベントID・発生日時(降順)で並べる。
	 * @see bsp.auto.dao.WorkResultDao#referFinishWorkList(UserInfo, Condition)
	 */
	public SearchResult referFinishWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		ArrayList<String> columnNameList = new ArrayList<String>();
		columnNameList.add(WORK_NAME);
		columnNameList.add("workStatus");
		columnNameList.add("endDate");
		columnNameList.add("endTime");
		columnNameList.add("eventID");
		columnNameList.add("eventStatus");
		columnNameList.add("occurDate");
		columnNameList.add("occurTime");

		// The finish-list SQL has no ORDER BY, so the order of the returned list comes only from
		// EventResultComparator.
		List<AbstractDto> list = referAll(SQL_REFER_FINISH_LIST, new EventResultDto(),
				columnNameList, condition.getKeyDto());
		// Rows are copied into a typed list so they can be sorted with the EventResultDto
		// comparator.
		List<EventResultDto> eventList = new ArrayList<EventResultDto>();
		for (AbstractDto dto : list) {
			EventResultDto eventDto = (EventResultDto) dto;
			setOccurDateTime(eventDto);
			eventList.add(eventDto);
		}
		Collections.sort(eventList, new EventResultComparator());

		return new SearchResult(condition.getPageCount(), condition.getPage(), eventList);
	}

	/**
	 * 終了ワークの履歴（work_status）と評価イベント（event_status）を削除する。
	 * ワーク名が指定されていない場合は全ワークの履歴を削除する。
	 * @see bsp.auto.dao.WorkResultDao#deleteFinishWorkList(UserInfo, JniStatus, WorkResultDto)
	 */
	public int deleteFinishWorkList(UserInfo userInfo, JniStatus jniStatus,
			WorkResultDto workResultDto) throws ServiceException {
		super.setUserInfo(userInfo);

		try {
			// Event rows go first, then the work rows; the returned count covers work_status only,
			// and a blank workName deletes every row in both tables.
			super.delete(SQL_DEL_EVENT_STATUS, workResultDto);
			return super.delete(SQL_DEL_WORK_STATUS, workResultDto);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400011L, 2L, param, 0L, e);
		}
	}

	/**
	 * ワークの判定（rel_action_info）一覧を取得する。
	 * @see bsp.auto.dao.WorkResultDao#referActionList(UserInfo, Condition)
	 */
	public SearchResult referActionList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		ArrayList<String> columnNameList = new ArrayList<String>();
		columnNameList.add(WORK_NAME);
		columnNameList.add("actionId");

		// The key DTO supplies :workName; actions are ordered by actionId in SQL.
		List<AbstractDto> list = referAll(SQL_REFER_ACTION_LIST, new WorkDefDto(), columnNameList,
				condition.getKeyDto());
		return new SearchResult(condition.getPageCount(), condition.getPage(), list);
	}

	/**
	 * 監視中のワーク一覧を取得する。
	 * @see bsp.auto.dao.WorkResultDao#referWatchWorkList(UserInfo, Condition)
	 */
	public SearchResult referWatchWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// The condition's paging values are echoed back, but referWorkList always returns every
		// matching work.
		return new SearchResult(condition.getPageCount(), condition.getPage(),
				referWorkList(WATCH));
	}

	/**
	 * 監視していないワーク一覧を取得する。
	 * @see bsp.auto.dao.WorkResultDao#referNonWatchWorkList(UserInfo, Condition)
	 */
	public SearchResult referNonWatchWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return new SearchResult(condition.getPageCount(), condition.getPage(),
				referWorkList(NON_WATCH));
	}

	/**
	 * ワーク情報の監視フラグを更新する。
	 * @return 更新日
	 * @see bsp.auto.dao.WorkResultDao#updateWorkInfo(UserInfo, WorkResultDto, WorkResultDto)
	 */
	public String updateWorkInfo(UserInfo userInfo, WorkResultDto workValueDto,
			WorkResultDto workKeyDto) throws ServiceException {
		super.setUserInfo(userInfo);

		Date now = new Date();
		WorkResultDto value = new WorkResultDto();
		// workName is removed from whatever columns a new WorkResultDto lists, so the key column
		// is not part of the written values.
		ArrayList<String> columnNameList = value.getColumnNameList();
		columnNameList.remove(WORK_NAME);
		value.setWatchFlag(workValueDto.getWatchFlag());
		value.setUpdateDate(new SimpleDateFormat("yyyyMMdd").format(now));
		value.setUpdateTime(new SimpleDateFormat("HHmmss").format(now));

		WorkResultDto key = new WorkResultDto();
		// The key's column list is rebuilt to hold only workName, so the update is matched by work
		// name alone.
		key.getColumnNameList().clear();
		key.getColumnNameList().add(WORK_NAME);
		key.setWorkName(workKeyDto.getWorkName());

		try {
			super.update(SQL_UPDATE_WORK_INFO, value, key);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400010L, 2L, param, 0L, e);
		}
		// Only the new update date is returned; the time is stored but not returned.
		return value.getUpdateDate();
	}

	/**
	 * ワークの監視開始をイベントサーバに要求する。
	 * @see bsp.auto.dao.WorkResultDao#addWatchWork(UserInfo, JniStatus, String)
	 */
	public void addWatchWork(UserInfo userInfo, JniStatus jniStatus, String workName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// The same connect, request and disconnect sequence serves both start and stop, selected
		// by the boolean.
		requestWatch(jniStatus, workName, true);
	}

	/**
	 * ワークの監視終了をイベントサーバに要求する。
	 * @see bsp.auto.dao.WorkResultDao#delWatchWork(UserInfo, JniStatus, String)
	 */
	public void delWatchWork(UserInfo userInfo, JniStatus jniStatus, String workName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		requestWatch(jniStatus, workName, false);
	}

	/**
	 * 監視フラグを指定して、ワーク一覧を終了回数・イベント達成率とともに取得する。
	 * 達成率は、ワークのイベント数に対する適用・正常終了した実行中イベントの数。
	 *
	 * @param watchFlag 監視フラグ
	 * @return ワーク一覧
	 * @throws ServiceException 検索に失敗した場合
	 */
	private List<WorkResultDto> referWorkList(String watchFlag) throws ServiceException {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put(WATCH_FLAG, watchFlag);

		List<Map<String, Object>> rows;
		try {
			// A null condition is passed because the watch-list branch of toSQL reads no key DTO;
			// the only bind value is :watchFlag.
			rows = getTemplate().queryForList(toSQL(SQL_REFER_WATCH_LIST, null), param);
		} catch (DataAccessException e) {
			String[] args = {};
			throw new ServiceException(10100004L, 2L, args, 0L, e);
		}

		List<WorkResultDto> list = new ArrayList<WorkResultDto>();
		for (Map<String, Object> row : rows) {
			WorkResultDto dto = new WorkResultDto();
			// Row keys are looked up in lower case, so they must match how the result map names
			// these columns.
			dto.setWorkName(trim(row.get("workname")));
			dto.setWatchFlag(trim(row.get("watchflag")));
			dto.setUpdateDate(trim(row.get("updatedate")));
			dto.setUpdateTime(trim(row.get("updatetime")));
			// The counts come from COUNT subqueries, which always return a number, so the Number
			// casts see no null.
			dto.setEndCnt(((Number) row.get("endcnt")).intValue());

			int eventCount = ((Number) row.get("eventcount")).intValue();
			int achievedCount = ((Number) row.get("achievedcount")).intValue();
			// The ratio is an integer percent rounded down: 2 achieved of 3 events gives 200 / 3 =
			// 66, and a work with no events gives 0 instead of dividing by zero.
			int ratio = (eventCount == 0) ? 0 : achievedCount * 100 / eventCount;
			List<String> achievement = new ArrayList<String>();
			// The achievement list holds the "achieved/total" text first, for example "2/3", then
			// the percent.
			achievement.add(achievedCount + "/" + eventCount);
			achievement.add(String.valueOf(ratio));
			dto.setEventAchievement(achievement);
			dto.setEventAchievementRatio(String.valueOf(ratio));
			list.add(dto);
		}
		return list;
	}

	/**
	 * 全行を検索する。
	 *
	 * @param sqlId SQLID
	 * @param columnDto 行のDTO
	 * @param columnNameList 取得カラム（SELECT句と同じ名前）
	 * @param keyDto バインド値を持つキーDTO
	 * @return 検索結果
	 * @throws ServiceException 検索に失敗した場合
	 */
	private List<AbstractDto> referAll(String sqlId, AbstractDto columnDto,
			ArrayList<String> columnNameList, AbstractDto keyDto) throws ServiceException {
		// The given list replaces the DTO's own column list, and the Condition wraps it with the
		// key DTO at page 1.
		columnDto.setColumnNameList(columnNameList);
		Condition cond = new Condition(1, 0, columnDto, keyDto);
		try {
			// executeReferAll returns every row, and its DataAccessException is rethrown as
			// 10100004.
			return super.executeReferAll(toSQL(sqlId, cond), cond);
		} catch (DataAccessException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}

	/**
	 * 発生日・発生時刻から発生日時（yyyy/MM/dd HH:mm:ss）を設定する。
	 *
	 * @param dto イベント情報
	 */
	private void setOccurDateTime(EventResultDto dto) {
		// Null values become "", so a row with neither value gets an empty occurDateTime after the
		// final trim.
		String date = trim(dto.getOccurDate());
		String time = trim(dto.getOccurTime());
		// Only exact lengths are reformatted: an 8-character date is split 4/2/2 with slashes and
		// a 6-character time such as "093015" becomes "09:30:15"; other lengths are kept as they
		// are.
		if (date.length() == 8) {
			date = date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
		}
		if (time.length() == 6) {
			time = time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
		}
		dto.setOccurDateTime((date + " " + time).trim());
	}

	/**
	 * 監視開始・終了をイベントサーバに要求する。
	 *
	 * @param jniStatus 接続状態
	 * @param workName ワーク名
	 * @param isAdd 監視開始の場合true
	 * @throws ServiceException 要求に失敗した場合
	 */
	private void requestWatch(JniStatus jniStatus, String workName, boolean isAdd)
			throws ServiceException {
		String[] param = new String[0];
		AplHandler apl = new AplHandler();
		apl.setSystemId(SYSTEM_ID);

		// A false return, a non-zero error code or a zero handler all count as a failed
		// connection, reported as 10100002 before any request is sent.
		if (!EventServerAPI.connect(apl, jniStatus)
				|| jniStatus.getErrorCode() != 0 || apl.getHandler() == 0) {
			throw new ServiceException(10100002L, 4L, param, 0L, null);
		}
		try {
			WorkJNIDto workJNIDto = new WorkJNIDto();
			workJNIDto.setWorkName(workName);
			int code;
			if (isAdd) {
				code = EventServerAPI.addWatchWork(jniStatus, workJNIDto, apl);
			} else {
				code = EventServerAPI.delWatchWork(jniStatus, workJNIDto, apl);
			}
			// Any non-zero result from the watch request is reported as 10300007.
			if (code != 0) {
				throw new ServiceException(10300007L, 4L, param, 0L, null);
			}
		} finally {
			// Disconnect runs even when the request failed, but only while the connection still
			// looks valid; a failed disconnect is only logged, so the original exception is the
			// one thrown.
			if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0
					&& !EventServerAPI.discon(apl, jniStatus)) {
				LogWriter.error("EventServerAPI.discon failed");
			}
		}
	}

	/**
	 * 値を前後の空白を除いた文字列にする（nullは空文字）。
	 */
	private static String trim(Object value) {
		// Accepts any object so that raw map values and DTO strings can both be trimmed, with null
		// becoming "".
		return (value == null) ? "" : value.toString().trim();
	}

	/**
	 * 参照用のSQL文を作成する。
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		StringBuffer sqlBuf = new StringBuffer();
		if (SQL_REFER_WORK_INFO.equals(sqlId)) {
			sqlBuf.append("SELECT workName, watchFlag, updateDate, updateTime");
			sqlBuf.append(" FROM work_info WHERE workName = :workName");
		} else if (SQL_REFER_EXECUTE_LIST.equals(sqlId)) {
			sqlBuf.append("SELECT workName AS eventQueueWorkName, eventID AS eventQueueEventID,");
			sqlBuf.append(" status, eventStatus, occurDate, occurTime");
			sqlBuf.append(" FROM event_queue");
			// The key DTO is cast to EventResultDto, so callers of this id must supply one; a
			// blank work name lists the queues of all works.
			if (!isBlank(((EventResultDto) cond.getKeyDto()).getEventQueueWorkName())) {
				sqlBuf.append(" WHERE workName = :eventQueueWorkName");
			}
			sqlBuf.append(" ORDER BY workName, eventID");
		} else if (SQL_REFER_FINISH_INFO.equals(sqlId)) {
			sqlBuf.append("SELECT WS.workName AS workStatusWorkName, WI.workName, WI.watchFlag,");
			// COUNT(*) counts work_status rows for the work; the LEFT JOIN keeps the history even
			// when work_info has no matching row, leaving the WI columns null.
			sqlBuf.append(" WI.updateDate, WI.updateTime, COUNT(*) AS endCnt");
			sqlBuf.append(" FROM work_status WS");
			sqlBuf.append(" LEFT JOIN work_info WI ON WI.workName = WS.workName");
			sqlBuf.append(" WHERE WS.workName = :workStatusWorkName");
			sqlBuf.append(" GROUP BY WS.workName, WI.workName, WI.watchFlag,");
			sqlBuf.append(" WI.updateDate, WI.updateTime");
		} else if (SQL_REFER_FINISH_LIST.equals(sqlId)) {
			sqlBuf.append("SELECT WS.workName, WS.workStatus, WS.endDate, WS.endTime,");
			sqlBuf.append(" ES.eventID, ES.eventStatus, ES.occurDate, ES.occurTime");
			sqlBuf.append(" FROM work_status WS");
			// Matching on work name plus end date and end time pairs each finished run with only
			// the events of that run.
			sqlBuf.append(" INNER JOIN event_status ES ON ES.workName = WS.workName");
			sqlBuf.append(" AND ES.endDate = WS.endDate AND ES.endTime = WS.endTime");
			// Without a work name in the key there is no WHERE, so the history of every work is
			// listed.
			if (!isBlank(((EventResultDto) cond.getKeyDto()).getWorkName())) {
				sqlBuf.append(" WHERE WS.workName = :workName");
			}
		} else if (SQL_REFER_ACTION_LIST.equals(sqlId)) {
			sqlBuf.append("SELECT workName, actionId FROM rel_action_info");
			sqlBuf.append(" WHERE workName = :workName ORDER BY actionId");
		} else if (SQL_REFER_WATCH_LIST.equals(sqlId)) {
			sqlBuf.append("SELECT WI.workName, WI.watchFlag, WI.updateDate, WI.updateTime,");
			sqlBuf.append(" (SELECT COUNT(*) FROM work_status WS");
			sqlBuf.append(" WHERE WS.workName = WI.workName) AS endCnt,");
			sqlBuf.append(" (SELECT COUNT(*) FROM rel_event_info RE");
			sqlBuf.append(" WHERE RE.workName = WI.workName) AS eventCount,");
			sqlBuf.append(" (SELECT COUNT(*) FROM event_queue EQ");
			// Only queued events whose eventStatus is '1' or '3' count toward achievedCount.
			sqlBuf.append(" WHERE EQ.workName = WI.workName AND EQ.eventStatus IN ('1', '3'))");
			sqlBuf.append(" AS achievedCount");
			sqlBuf.append(" FROM work_info WI");
			sqlBuf.append(" WHERE WI.watchFlag = :watchFlag");
			// 内部用のワーク（"$?"で始まる）は表示しない
			sqlBuf.append(" AND SUBSTR(WI.workName, 1, 2) <> '$?'");
			sqlBuf.append(" ORDER BY WI.workName");
		}
		return sqlBuf.toString();
	}

	/**
	 * 更新・削除用のSQL文を作成する。
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		// Updates take the column-list-driven builder; the remaining ids are deletes that need
		// only the table name and an optional filter.
		if (SQL_UPDATE_WORK_INFO.equals(sqlId)) {
			return super.createUpdateSQL(value, key);
		}
		StringBuffer sqlBuf = new StringBuffer();
		if (SQL_DEL_EVENT_STATUS.equals(sqlId)) {
			sqlBuf.append("DELETE FROM event_status");
		} else if (SQL_DEL_WORK_STATUS.equals(sqlId)) {
			sqlBuf.append("DELETE FROM work_status");
		}
		// value is cast to WorkResultDto; a blank workName adds no WHERE, so the delete applies to
		// the whole table.
		if (!isBlank(((WorkResultDto) value).getWorkName())) {
			sqlBuf.append(" WHERE workName = :workName");
		}
		return sqlBuf.toString();
	}

	/**
	 * 更新用パラメータを作成する。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {
		// The base helper builds the update parameters from both DTOs' column lists.
		return super.createUpdParam(value, key);
	}

	/**
	 * nullまたは空白のみか判定する。
	 */
	private static boolean isBlank(String value) {
		// Whitespace-only strings count as blank, matching the trimmed comparisons used in the SQL
		// builders.
		return value == null || "".equals(value.trim());
	}
}
