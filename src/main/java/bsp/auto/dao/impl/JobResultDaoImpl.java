/*
 * Reads job execution results from tw_jobinfo for one agent name, network ID and schedule day, and
 * checks the server connection for refresh, script and log requests. Each read method stores the
 * user info, builds a column list with createColumns or createComboColumns, and passes it to
 * referJobs. referJobs wraps that list in a new JobResultDto and Condition, then runs
 * executeReferAll with SQL from toSQL. toSQL writes the SELECT list in column-list order, compares
 * names after rtrim, adds a filter chosen by SQL ID and sorts by jobNumber.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.JobResultDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * ジョブ実行結果DAO<br>
 * ネットワーク実行結果のジョブ情報（tw_jobinfo）を参照する。<br>
 * キーはエージェント名・ネットワークID・スケジュール日。エージェント名は空白埋めで渡されるため、
 * 末尾の空白を除いて比較する。
 */
public class JobResultDaoImpl extends AbstractDao implements JobResultDao {

	/** SQLID：ジョブ一覧 */
	private static final String SQL_REFER_JOB_LIST = "SQL_REFER_JOB_LIST";
	/** SQLID：ジョブ詳細 */
	private static final String SQL_REFER_JOB_DETAIL = "SQL_REFER_JOB_DETAIL";
	/** SQLID：ジョブ選択用一覧 */
	private static final String SQL_REFER_JOB_COMBO = "SQL_REFER_JOB_COMBO";
	/** SQLID：開始ジョブ選択用一覧 */
	private static final String SQL_REFER_START_JOB_COMBO = "SQL_REFER_START_JOB_COMBO";

	/** 先行ジョブの数 */
	private static final int PRE_JOB_MAX = 6;

	/** ジョブ一覧・詳細の取得カラム */
	private static final String[] JOB_COLUMNS = {
		"agentName", "monitorId", "networkId", "scheduleDay", "jobNumber", "jobName",
		"jobStatus", "jobAbendStatus", "jobEndCode", "jobStartDate", "jobStartTime",
		"jobEndDate", "jobEndTime", "jobUserField", "jobCodeId", "abendStep", "osJobName",
		"execSysQpr", "jobLibrary", "totalJobCount"
	};

	/**
	 * ジョブ実行結果一覧をジョブ番号順に取得する。
	 * @see bsp.auto.dao.JobResultDao#referJobList(UserInfo, Condition)
	 */
	public List<AbstractDto> referJobList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Without predecessor columns, the list holds just the 20 names in JOB_COLUMNS.
		return referJobs(SQL_REFER_JOB_LIST, condition, createColumns(false));
	}

	/**
	 * ジョブチャート表示用に、先行ジョブ番号・条件を含むジョブ実行結果を取得する。
	 * @see bsp.auto.dao.JobResultDao#referJobChart(UserInfo, Condition)
	 */
	public List<AbstractDto> referJobChart(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Same SQL as referJobList but with 32 columns: the 20 base names plus preJobNo1 to
		// preJobNo6 and preJobCond1 to preJobCond6.
		return referJobs(SQL_REFER_JOB_LIST, condition, createColumns(true));
	}

	/**
	 * ジョブ情報の最新化をサーバに要求する。
	 * <p>
	 * サーバとの接続を確認する。要求の内容はサーバ側で処理される。
	 * </p>
	 * @see bsp.auto.dao.JobResultDao#refreshJobInfo(UserInfo, JniStatus, JobResultDto)
	 */
	public void refreshJobInfo(UserInfo userInfo, JniStatus jniStatus, JobResultDto jobResultDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// The method returns normally only if connectServer raises nothing.
		connectServer(jniStatus);
	}

	/**
	 * ジョブ実行結果の詳細を取得する。キーのジョブ名、ジョブ名がなければジョブ番号で特定する。
	 * @see bsp.auto.dao.JobResultDao#referJobDetail(UserInfo, Condition)
	 */
	public JobResultDto referJobDetail(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// SQL_REFER_JOB_DETAIL makes toSQL add a filter on the job name or, when the name is
		// blank, on the job number.
		List<AbstractDto> list = referJobs(SQL_REFER_JOB_DETAIL, condition, createColumns(true));
		// With no matching row, the method raises 10400004 with the key's job name as the
		// argument, even when the lookup used the job number; with several matches, it returns the
		// first in jobNumber order.
		if (list.size() == 0) {
			JobResultDto keyDto = (JobResultDto) condition.getKeyDto();
			String[] param = { keyDto.getJobName() };
			throw new ServiceException(10400004L, 2L, param, 0L, null);
		}
		return (JobResultDto) list.get(0);
	}

	/**
	 * ジョブのスクリプトをサーバに要求する。
	 * <p>
	 * サーバとの接続を確認する。スクリプトはサーバから返されないため、nullを返す。
	 * </p>
	 * @see bsp.auto.dao.JobResultDao#referScript(UserInfo, JniStatus, JobResultDto)
	 */
	public byte[] referScript(UserInfo userInfo, JniStatus jniStatus, JobResultDto jobResultDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		connectServer(jniStatus);
		// After a successful connection check the method returns null every time, so callers get
		// only the check and any ServiceException it raises.
		return null;
	}

	/**
	 * ジョブのログをサーバに要求する。
	 * <p>
	 * サーバとの接続を確認する。ログはサーバから返されないため、nullを返す。
	 * </p>
	 * @see bsp.auto.dao.JobResultDao#referJobLog(UserInfo, JniStatus, JobResultDto)
	 */
	public byte[] referJobLog(UserInfo userInfo, JniStatus jniStatus, JobResultDto jobResultDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		connectServer(jniStatus);
		// Same pattern as referScript: the connection is checked and null is returned.
		return null;
	}

	/**
	 * ジョブ選択用に、ネットワークのジョブ番号・ジョブ名を取得する。
	 * @see bsp.auto.dao.JobResultDao#referJobInfoComboList(UserInfo, Condition)
	 */
	public List<AbstractDto> referJobInfoComboList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Only jobNumber and jobName are selected, with rows ordered by jobNumber.
		return referJobs(SQL_REFER_JOB_COMBO, condition, createComboColumns());
	}

	/**
	 * 開始ジョブ選択用に、先行ジョブのないジョブのジョブ番号・ジョブ名を取得する。
	 * @see bsp.auto.dao.JobResultDao#referStartJobInfoComboList(UserInfo, Condition)
	 */
	public List<AbstractDto> referStartJobInfoComboList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// SQL_REFER_START_JOB_COMBO makes toSQL require all six preJobNo columns to equal 0.
		return referJobs(SQL_REFER_START_JOB_COMBO, condition, createComboColumns());
	}

	/**
	 * ジョブ実行結果を検索する。行はJobResultDtoで返す。
	 *
	 * @param sqlId SQLID
	 * @param condition 検索条件（キーDTO）
	 * @param columnNameList 取得カラム
	 * @return 検索結果
	 * @throws ServiceException 検索に失敗した場合
	 */
	private List<AbstractDto> referJobs(String sqlId, Condition condition,
			ArrayList<String> columnNameList) throws ServiceException {
		// A new column DTO is built, so the caller's column DTO is never changed; only the
		// caller's key DTO is reused, and it carries the bind values.
		JobResultDto columnDto = new JobResultDto();
		columnDto.setColumnNameList(columnNameList);
		Condition cond = new Condition(1, 0, columnDto, condition.getKeyDto());

		try {
			// A DataAccessException from executeReferAll becomes ServiceException 10100004.
			return super.executeReferAll(toSQL(sqlId, cond), cond);
		} catch (DataAccessException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}

	/**
	 * ジョブ一覧・詳細の取得カラムを作成する。
	 *
	 * @param withPreJob 先行ジョブ番号・条件を含める場合true
	 * @return 取得カラム
	 */
	private ArrayList<String> createColumns(boolean withPreJob) {
		// Each call builds a new list. The order is JOB_COLUMNS, then a pair for each i from 1 to
		// 6, for example preJobNo1, preJobCond1, preJobNo2, preJobCond2.
		ArrayList<String> columnNameList = new ArrayList<String>();
		for (String column : JOB_COLUMNS) {
			columnNameList.add(column);
		}
		if (withPreJob) {
			for (int i = 1; i <= PRE_JOB_MAX; i++) {
				columnNameList.add("preJobNo" + i);
				columnNameList.add("preJobCond" + i);
			}
		}
		return columnNameList;
	}

	/**
	 * ジョブ選択用の取得カラムを作成する。
	 *
	 * @return 取得カラム
	 */
	private ArrayList<String> createComboColumns() {
		ArrayList<String> columnNameList = new ArrayList<String>();
		columnNameList.add("jobNumber");
		columnNameList.add("jobName");
		return columnNameList;
	}

	/**
	 * サーバとの接続を確認する。
	 *
	 * @param jniStatus 接続状態
	 * @throws ServiceException 接続できない場合
	 */
	private void connectServer(JniStatus jniStatus) throws ServiceException {
		// A failure to obtain the connection raises 10100006. Any SQLException after that raises
		// the fixed code 10100002, not a code given by the caller. Close failures in finally are
		// logged, so the first exception is kept.
		Connection conn = null;
		try {
			try {
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			conn.close();
			conn = null;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100002L, 3L, param, 0L, e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
	}

	/**
	 * 参照用のSQL文を作成する。取得カラムはカラムDTOのカラム名の順。
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		// Column names are appended unquoted into the SQL, so each entry must be a tw_jobinfo
		// column; in this class the lists come from createColumns and createComboColumns.
		StringBuffer sqlBuf = new StringBuffer();
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();

		sqlBuf.append("SELECT ");
		// For example, the combo list yields SELECT jobNumber, jobName.
		for (int i = 0; i < columnNameList.size(); i++) {
			if (0 < i) {
				sqlBuf.append(", ");
			}
			sqlBuf.append(columnNameList.get(i));
		}
		sqlBuf.append(" FROM tw_jobinfo");
		// rtrim on both sides lets a space-padded agent name match the stored one, so 'AGT01   '
		// compares equal to 'AGT01'.
		sqlBuf.append(" WHERE rtrim(agentName) = rtrim(:agentName)");
		sqlBuf.append(" AND networkId = :networkId");
		sqlBuf.append(" AND scheduleDay = :scheduleDay");

		if (SQL_REFER_JOB_DETAIL.equals(sqlId)) {
			String jobName = ((JobResultDto) cond.getKeyDto()).getJobName();
			// A null or all-blank job name switches the detail lookup to jobNumber; otherwise the
			// key's job number is not used.
			if (jobName != null && !"".equals(jobName.trim())) {
				sqlBuf.append(" AND rtrim(jobName) = rtrim(:jobName)");
			} else {
				sqlBuf.append(" AND jobNumber = :jobNumber");
			}
		} else if (SQL_REFER_START_JOB_COMBO.equals(sqlId)) {
			// Appends ' AND preJobNo1 = 0' and so on through ' AND preJobNo6 = 0', so only jobs
			// with no predecessor number in any slot remain.
			for (int i = 1; i <= PRE_JOB_MAX; i++) {
				sqlBuf.append(" AND preJobNo").append(i).append(" = 0");
			}
		}
		// Every query is sorted by jobNumber, and referJobDetail relies on this when it takes the
		// first row.
		sqlBuf.append(" ORDER BY jobNumber");

		return sqlBuf.toString();
	}

	/**
	 * 更新は行わない。
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}

	/**
	 * 更新は行わない。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {
		return null;
	}
}
