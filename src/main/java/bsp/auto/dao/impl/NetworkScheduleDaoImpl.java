/*
 * Reads and writes network schedule data: it builds SQL text keyed by the string constants below,
 * rewrites it for the agent with editReplicateMasterName, runs it on the inherited JDBC template
 * and maps each row into schedule, network, daily, holiday or qualifier DTOs. Most list readers
 * then pass their results through filterResultListEx with the *_SELECT descriptors in a fixed
 * order. The condition searches fill an int flag array and a parallel list of bound values, and
 * the SQL builders read the flags back from the Condition, so both must follow the same order.
 * Schedule registration, update and deletion go through AutoServerAPI on an MCS connection, and
 * JniStatus error codes become ServiceException codes. referNetInfoSearch leaves the schedule ID
 * pattern in an instance field that sqlToSearch reads while building its SQL.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.NetworkScheduleDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.DailyNetworkScheduleDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * <p>Overview: NetworkScheduleDaoImpl</p>
 * @see bsp.auto.dao.NetworkScheduleDao
 */
public class NetworkScheduleDaoImpl extends AbstractDao implements
		NetworkScheduleDao {

	/* 検索 */
	private final static String SEARCH = "SEARCH";

	/* ネットワークリスト */
	private final static String NETWORKALL = "NETWORKALL";

	/* ネットワークグループリスト */
	private final static String GROUPALL = "GROUPALL";

	/* ネットワークをグループにより検索 */
	private final static String ONEGROUP = "ONEGROUP";

	/* グループ未所属のネットワークをグループにより検索 */
	private final static String NOGROUP = "NOGROUP";

	/* ネットワークスケジュールスケジュール詳細ネットワークにより検索 */
	private final static String DETAILBYNETWORK = "DETAILBYNETWORK";

	/* スケジュールをネットワークにより検索 */
	private final static String SCHEDULEBYNETWORK = "SCHEDULEBYNETWORK";

	/**
	 * Uses the same effective-date query as SCHEDULEBYNETWORK but without the tm_schdule join. A
	 * network with effective dates and no sequence 1 schedule row still yields a row, which is why
	 * referDetailByNetwork retries with this ID when the first query returns nothing.
	 */
	private final static String NOSCHEDULEBYNETWORK = "NOSCHEDULEBYNETWORK";

	/* 所属しないをネットワーク検索 */
	private final static String NOASSIGN = "NOASSIGN";

	/* 所属しないをネットワークグループリスト検索 */
	private final static String NOASSIGNGRP = "NOASSIGNGRP";

	/* 所属しないをネットワークリスト検索 */
	private final static String NOASSIGNINAll = "NOASSIGNINAll";

	/* 所属しないをネットワークグループ未設定リスト検索 */
	private final static String NOASSIGNNOGRP = "NOASSIGNNOGRP";

	/* 所属したネットワークをネットワークスケジュール日毎により全部検索 */
	private final static String DAILY_OF_ONE_SCH = "DAILY_OF_ONE_SCH";

	/* 所属したネットワークをネットワークスケジュールスケジュール詳細により全部検索 */
	private final static String DETAIL_OF_ONE_SCH = "DETAIL_OF_ONE_SCH";

	/* 所属したネットワークをネットワークスケジュールによりネットワークを検索 */
	private final static String ONE_SCH = "ONE_SCH";

	/* ネットワークスケジュール日毎日毎を参照 */
	private final static String DAILY = "DAILY";

	/* 休日をスケジュールIDにより検索 */
	private final static String HOLIDAY_BY_SCHBASE = "HOLIDAY_BY_SCHBASE";

	/* ネットワークようをネットワークスケジュールにより検索 */
	private final static String SCHBYNETWORKANDSEQUE = "SCHBYNETWORKANDSEQUE";

	/* スケジュール基本情報を参照 */
	private final static String SQL_MAIREFER_INFO = "SQL_MAIREFER_INFO";

	/* 基準日情報を参照 */
	private final static String SQL_SPREFER_INFO = "SQL_SPREFER_INFO";

	/* ネットワークIDに応じて利用できるスケジュールをリストアップ */
	private static final String[] NETSCHNET_SELECT = { "auto.master.netsch.net,SELECT,networkID" };

	/* 実行IDに応じて利用できるスケジュールをリストアップ */
	private static final String[] NETSCHEID_SELECT = { "auto.master.netsch.eid,SELECT,executeID" };

	/* ネットワークのグループIDに応じて利用できるスケジュールをリストアップ */
	private static final String[] NETSCHGRP_SELECT = { "auto.master.netsch.grp,SELECT,groupId" };

	/* ネットワークのシステム修飾詞に応じて利用できるスケジュールをリストアップ */
	private static final String[] NETSCHSYSQ_SELECT = { "auto.master.netsch.sysq,SELECT,sysqpr" };

	/* ネットワークのグループIDに応じて利用できるスケジュールをリストアップ */
	private static final String[] GRP_SELECT = { "auto.master.netsch.grp,SELECT,netwkGrpId" };

	/* ネットワークのクラスIDに応じて利用できるスケジュールをリストアップ */
	private static final String[] NETSCHCLS_SELECT = { "auto.master.netsch.cls,SELECT,klass" };

	/* スケジュールのSYSQPRに応じて利用できるスケジュールをリストアップ */
	private static final String[] NETWORKSCHEDULESYSQ_SELECT = { "auto.master.netsch.sysq,SELECT,sysQPr" };

	/* SYSQPRのリストを参照する */
	private final static String SQL_REFER_LIST_SYSQPR = "SQL_REFER_LIST_SYSQPR";

	/* SYSQPRのリストを参照する */
	private final static String SQL_REFER_LIST_SYSQPR1 = "SQL_REFER_LIST_SYSQPR1";

	/* ネットワークスケジュール日毎スケジュール情報を更新 */
	private final static String SQL_UPD_DAILY_BY_NETSCH = "SQL_UPD_DAILY_BY_NETSCH";

	/* ネットワークスケジュール日毎スケジュール情報を登録 */
	private final static String SQL_INS_DAILY_BY_NETSCH = "SQL_INS_DAILY_BY_NETSCH";

	/* 一括設定 */
	private final static String BATCHSET = "BATCHSET";

	/**
	 * Compared with equals so that an empty search input is handled like null and adds neither a
	 * flag nor a bound value.
	 */
	private static final Object BLANK_STR = "";

	/**
	 * A from or to time equal to this four-character value is handled like an empty one, so it
	 * adds no time condition and no bound value.
	 */
	private static final String ZERO_FOUR_STR = "0000";

	/* ネットワークを参照 */
	private final static String REF_NET = "REF_NET";

	/* 稼働日情報を検索 */
	private final static String EFFECTIVE = "EFFECTIVE";

	/* 稼働日情報を検索(SQL_EFFECTIVE対象外の考慮付) */
	private final static String EFFECTIVES = "EFFECTIVES";

	// 稼働日設定の互換モードを取得
	private final static String SQL_COMPATWORKINGDAYDEGREE = "SQL_COMPATWORKINGDAYGREE";

	/** 検索するフラグの最大数 */
	private static final int MAX_SEARCH_FLG = 16;

	/** 検索するフラグの数 */
	private static final int SEARCH_FLG_COUNT = 0;

	/** スケジュールID */
	private static final int SCHEDULE_ID_FLG = 1;

	/** 実行ID */
	private static final int EXECUTE_ID_FLG = 2;

	/**
	 * Flag slot for the regular/irregular choice. It is 0 when the input is absent, 1 when the
	 * input is "Y" and 2 for any other text, and sqlToSearch combines it with the EXECUTE_ID_FLG
	 * slot to choose the executeid clause.
	 */
	private static final int ISREGULAR_FLG = 3;

	/** ネットワークID */
	private static final int NETWORK_ID_FLG = 4;

	/** ネットワークコメント */
	private static final int NETWORK_COMMENT_FLG = 5;

	/** クラスID */
	private static final int KLASS_FLG = 6;

	/** リソースID */
	private static final int RESOURCE_ID_FLG = 7;

	/** グループID */
	private static final int GROUP_ID_FLG = 8;

	/** 開始時刻 */
	private static final int FROM_TIME_FLG = 9;

	/** 終了時刻 */
	private static final int TO_TIME_FLG = 10;

	/** システム修飾詞 */
	private static final int SYSTEM_QUALIFIER_FLG = 11;

	/** 保留コード */
	private static final int HOLD_CODE_FLG = 12;

	/** 優先順位 */
	private static final int PRIORITY_FLG = 13;

	/** グループID(ラジオボタン) */
	private static final int GROUP_IDHID_FLG = 14;

	/** 実行ユーザ */
	private static final int JOB_EXEC_USER_ID_FLG = 15;

	/**
	 * Set by referNetInfoSearch from paras[0] and read by sqlToSearch when SCHEDULE_ID_FLG is 1,
	 * so it must be assigned before toSQL(SEARCH, ...) runs. The search node receives this
	 * unconverted value, while the wildcard-converted form is the one placed in the argument list.
	 */
	private String schduleID;

	// グループによるネット一覧
	private final int SEARCH_BY_GROUP = 5;

	// いずれのグループによるネット一覧
	private final int SEARCH_NONE_GROUP = 2;

	// 全部ネット一覧
	private final int SEARCH_ALL = 1;

	/**
	 * When the hidden group ID equals this marker, the searches bind an empty string, which the
	 * "(groupid IS NULL OR groupid = ?)" clause uses to match networks with no group.
	 */
	private final String SEARCH_NO_GROUP = "--------";

	/**
	 * When the hidden group ID equals this marker, no group value is bound. The builders add no
	 * group clause only when scheduleSearchFlag is SEARCH_ALL, so the hidden group ID and
	 * scheduleSearchFlag must agree, or the placeholders and the bound values no longer line up.
	 */
	private final String SEARCH_ALL_GPOUP = "++++++++";

	/**
	 * ＳＱＬ取得
	 *
	 * <p>Overview: ＳＱＬを取得する</p>
	 *
	 * @param type このDAOで使われるＩＤ
	 * @param key Key情報
	 * @return ＳＱＬ
	 * @throws ServiceException サービス処理エラー
	 */
	@Override
	protected String toSQL(String type, Condition key) throws ServiceException {
		// Only the compatibility-mode ID produces SQL here, and every other type returns null. The
		// query uses a named :monitorID placeholder rather than ?, and the agent name for the
		// replica rewrite is taken from the key DTO rather than from a parameter.
		String sql = null;
		if (type.equals(SQL_COMPATWORKINGDAYDEGREE)) {
			StringBuffer sql_SQL_COMPATWORKINGDAYDEGREE = new StringBuffer();

			sql_SQL_COMPATWORKINGDAYDEGREE.append("SELECT ");
			sql_SQL_COMPATWORKINGDAYDEGREE.append("TM.optionflag ");
			sql_SQL_COMPATWORKINGDAYDEGREE.append("FROM ");
			sql_SQL_COMPATWORKINGDAYDEGREE.append("tm_monitor TM ");
			sql_SQL_COMPATWORKINGDAYDEGREE.append("WHERE ");
			sql_SQL_COMPATWORKINGDAYDEGREE.append(" TM.monitorid = :monitorID");

			String agentName = key.getKeyDto().getAgentName();
			sql = editReplicateMasterName(sql_SQL_COMPATWORKINGDAYDEGREE
					.toString(), agentName);
		}

		return sql;
	}

	/**
	 * ＳＱＬ取得
	 *
	 * <p>Overview: ＳＱＬを取得する</p>
	 *
	 * @param type このDAOで使われるＩＤ
	 * @param key   Key情報
	 * @param parameter エージェント名
	 * @return ＳＱＬ
	 * @throws ServiceException サービス処理エラー
	 */
	protected String toSQL(String type, Condition key, String parameter)
			throws ServiceException {
		// Dispatches on the type constant to one builder, and an unknown type returns null. Only
		// the two schedule-base branches apply editReplicateMasterName with parameter themselves.
		// Every other branch returns raw SQL, and its caller applies the rewrite.
		String sql = null;
		if (type.equals(SEARCH)) {
			sql = sqlToSearch(key);
		} else if (type.equals(NETWORKALL)) {
			sql = sqlToAllNetwork(key);
		} else if (type.equals(GROUPALL)) {
			sql = sqlToAllGroup();
		} else if (type.equals(ONEGROUP)) {
			sql = sqlToNetworkInGroup(key);
		} else if (type.equals(NOGROUP)) {
			sql = sqlToNetworkNoGroup(key);
		} else if (type.equals(DETAILBYNETWORK)) {
			sql = sqlToDetailByNetwork();
		} else if (type.equals(NOASSIGN)) {
			sql = sqlToNoneAssigned(key);
		} else if (type.equals(NOASSIGNINAll)) {
			// These three IDs share one builder whose flags are (isAll, hasGroup). (true, false)
			// adds no group filter, (false, false) keeps networks whose group is null or empty,
			// and (false, true) adds a groupid = ? placeholder for the caller to bind.
			sql = sqlToNoneAssignedGrp(key, true, false);
		} else if (type.equals(NOASSIGNNOGRP)) {
			sql = sqlToNoneAssignedGrp(key, false, false);
		} else if (type.equals(NOASSIGNGRP)) {
			sql = sqlToNoneAssignedGrp(key, false, true);
		} else if (type.equals(SCHEDULEBYNETWORK)) {
			// Both schedule-by-network IDs use one builder. include=true adds the executeid and
			// sequence columns and an inner join to sequence 1 of tm_schdule; include=false leaves
			// both out.
			sql = sqlToScheduleByNetwork(key, true);
		} else if (type.equals(NOSCHEDULEBYNETWORK)) {
			sql = sqlToScheduleByNetwork(key, false);
		} else if (type.equals(DAILY_OF_ONE_SCH)) {
			sql = sqlToDailyOfOneSch();
		} else if (type.equals(DETAIL_OF_ONE_SCH)) {
			sql = sqlToDetailOfOneSch();
		} else if (type.equals(ONE_SCH)) {
			sql = sqlToOneSchedule();
		} else if (type.equals(SCHBYNETWORKANDSEQUE)) {
			sql = sqlToScheduleByNetworkAndSeque(key);
		} else if (type.equals(BATCHSET)) {
			sql = sqlToBatchSet(key);
		} else if (type.equals(HOLIDAY_BY_SCHBASE)) {
			sql = sqlToHolidayBySchBase();
		} else if (type.equals(EFFECTIVE)) {
			sql = sqlToEffective();
		} else if (type.equals(EFFECTIVES)) {
			sql = sqlToEffectives();
		} else if (type.equals(SQL_MAIREFER_INFO)) {
			// The named :scheduleId placeholder and the alias scheduleId match the key name and
			// the first column name that referScheduleBaseInfo puts on the Condition. The column
			// is stored as schduleId in the table.
			StringBuffer sql_SQL_MAIREFER_INFO = new StringBuffer();
			sql_SQL_MAIREFER_INFO.append("SELECT ");
			sql_SQL_MAIREFER_INFO
					.append("tm.schduleId as scheduleId,tm.comment,");
			sql_SQL_MAIREFER_INFO.append("tm.holidayId,tm.pattern,");
			sql_SQL_MAIREFER_INFO.append("tm.workingday,tm.basicCycle,");
			sql_SQL_MAIREFER_INFO.append("tm.interval,tm.shiftPattern,");
			sql_SQL_MAIREFER_INFO.append(" tm.exectime1,tm.exectime2 ");
			sql_SQL_MAIREFER_INFO.append(" FROM ");
			sql_SQL_MAIREFER_INFO.append(" tm_schdulebase tm");
			sql_SQL_MAIREFER_INFO.append(" WHERE ");
			sql_SQL_MAIREFER_INFO.append(" tm.schduleId = :scheduleId ");

			sql = editReplicateMasterName(sql_SQL_MAIREFER_INFO.toString(),
					parameter);
		} else if (type.equals(SQL_SPREFER_INFO)) {

			// Reads td_baseday by scheduleId for the non-main branch of referScheduleBaseInfo. The
			// three selected columns are the same three names that branch puts in its column list.
			StringBuffer sql_SQL_SPREFER_INFO = new StringBuffer();
			sql_SQL_SPREFER_INFO.append("SELECT ");
			sql_SQL_SPREFER_INFO.append("td.baseDay,");
			sql_SQL_SPREFER_INFO.append("td.subcycle,");
			sql_SQL_SPREFER_INFO.append("td.weekFlag");
			sql_SQL_SPREFER_INFO.append(" FROM ");
			sql_SQL_SPREFER_INFO.append("td_baseday td");
			sql_SQL_SPREFER_INFO.append(" WHERE ");
			sql_SQL_SPREFER_INFO.append(" td.scheduleId = :scheduleId ");

			sql = editReplicateMasterName(sql_SQL_SPREFER_INFO.toString(),
					parameter);

		} else if (type.equals(DAILY)) {
			sql = sqlToDaily();
		} else if (type.equals(REF_NET)) {
			sql = sqlToNet();
		}

		return sql;
	}

	/**
	 * <p>Overview: ＳＱＬを取得する</p>
	 * @return String sql文
	 */
	private String sqlToEffective() {
		// referEffective binds the network ID to the single placeholder.
		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT effectdate,");
		sql.append("        effectflag");
		sql.append(" FROM td_effective");
		sql.append(" WHERE networkid = ?");
		// This flag condition is the only difference from sqlToEffectives, which returns every
		// td_effective row of the network.
		sql.append(" AND effectflag = E'\\\\010'");

		return sql.toString();
	}

	/**
	 * <p>Overview: ＳＱＬを取得する</p>
	 * @return String sql文
	 */
	private String sqlToEffectives() {
		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT effectdate,");
		sql.append("        effectflag");
		sql.append(" FROM td_effective");
		sql.append(" WHERE networkid = ?");

		return sql.toString();
	}

	/**
	 * <p>Overview: ＳＱＬを取得する</p>
	 * @return String sql文
	 */
	private String sqlToNet() {
		// Only sequence 1 of the network's tm_schdule rows is selected, and referScheduleByID then
		// maps just the first row returned.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT ");
		sql.append("     networkid,");
		sql.append("     startsch,");
		sql.append("     month01,");
		sql.append("     month02,");
		sql.append("     month03,");
		sql.append("     month04,");
		sql.append("     month05,");
		sql.append("     month06,");
		sql.append("     month07,");
		sql.append("     month08,");
		sql.append("     month09,");
		sql.append("     month10,");
		sql.append("     month11,");
		sql.append("     month12,");
		sql.append("     lastupdatedate,");
		sql.append("     lastupdatetime");
		sql.append(" FROM ");
		sql.append("    tm_schdule ");
		sql.append(" WHERE ");
		sql.append("    networkid = ?");
		sql.append(" AND ");
		sql.append("    sequence = 1");

		return sql.toString();
	}

	/**
	 * <p>Overview: ＳＱＬを取得する</p>
	 * @return String sql文
	 */
	private String sqlToDaily() {
		// Same column list as sqlToDailyOfOneSch plus a schedule-date condition. referDaily binds
		// the network ID first and the date second, in placeholder order.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT ");
		sql.append("    dnwkSchDate,");
		sql.append("    dnNetWorkId,");
		sql.append("    dnwkattr,");
		sql.append("    dnholdcode,");
		sql.append("    dnnetworkclass,");
		sql.append("    dnexecid,");
		sql.append("    dnsysqpr,");
		sql.append("    dnpriority,");
		sql.append("    dnstime,");
		sql.append("    networkcomment,");
		sql.append("    dnuserfield,");
		sql.append("    dnprenetcount,");
		sql.append("    arrivalexectime,");
		sql.append("    resourceflag,");
		sql.append("    beforeplugin,");
		sql.append("    afterplugin,");
		sql.append("    startdelay,");
		sql.append("    startdelaytime,");
		sql.append("    enddelay,");
		sql.append("    enddelaytime,");
		sql.append("    startintervaltime,");
		sql.append("    connectid,");
		sql.append("    lockflag,");
		sql.append("    lastupdatedate,");
		sql.append("    lastupdatetime,");
		sql.append("    lastupdateuid,");
		sql.append("    starttimeinterval");
		sql.append(" FROM ");
		sql.append("    tm_dnwknet ");
		sql.append(" WHERE ");
		sql.append("    dnnetworkid = ?");
		sql.append(" AND   ");
		sql.append("    dnwkschdate = ?");

		return sql.toString();
	}

	/**
	 * スケジュールＩＤにより休日を検索するＳＱＬを作成する
	 *
	 * <p>Overview: ＳＱＬを取得する</p>
	 * @return String sql文
	 */
	private String sqlToHolidayBySchBase() {
		// The inner SELECT turns the schedule ID into its holidayid, so the single placeholder
		// takes the schedule ID. When the schedule has no base row, the outer query returns
		// nothing and getHolidayDto throws.
		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT         ");
		sql.append("     weekholiday, ");
		sql.append("     holidayId,");
		sql.append("     comment,");
		sql.append("     overLap,");
		sql.append("     connectId,");
		sql.append("     sequence,");
		sql.append("     lastUpdateDate,");
		sql.append("     lastUpdateTime,");
		sql.append("     lastUpdateUid,");
		sql.append("     lockFlag,");
		sql.append("     month01,");
		sql.append("     month02,");
		sql.append("     month03,");
		sql.append("     month04,");
		sql.append("     month05,");
		sql.append("     month06,");
		sql.append("     month07,");
		sql.append("     month08,");
		sql.append("     month09,");
		sql.append("     month10,");
		sql.append("     month11,");
		sql.append("     month12,");
		sql.append("     beforemonth,");
		sql.append("     startmonth,");
		sql.append("     aftermonth");
		sql.append(" FROM           ");
		sql.append("     tm_holidayinfo ");
		sql.append(" WHERE          ");
		sql.append("     holidayid =    ");
		sql.append(" (              ");
		sql.append("     SELECT         ");
		sql.append("         holidayid      ");
		sql.append("     FROM           ");
		sql.append("         tm_schdulebase ");
		sql.append("     WHERE      ");
		sql.append("         schduleid = ");
		sql.append("              ? ");
		sql.append(" )              ");

		return sql.toString();
	}

	/**
	 * １スケジュールのＳＱＬを作成する
	 *
	 * <p>Overview: ＳＱＬを取得する</p>
	 * @return String sql文
	 */
	private String sqlToOneSchedule() {
		// Reads every sequence of tm_schdule for one network with no sequence condition.
		// getRelatedSchedule looks columns up by name, so the order in which the month columns are
		// listed does not affect the mapping.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT ");
		sql.append("    networkID, ");
		sql.append("    sequence, ");
		sql.append("    duplicate, ");
		sql.append("    startsch, ");
		sql.append("    endsch, ");
		sql.append("    executeID, ");
		sql.append("    connectID, ");
		sql.append("    lockflag, ");
		sql.append("    lastupdatedate, ");
		sql.append("    lastupdatetime, ");
		sql.append("    lastupdateuid, ");
		sql.append("    month01, ");
		sql.append("    month02, ");
		sql.append("    month03, ");
		sql.append("    month04, ");
		sql.append("    month05, ");
		sql.append("    month06, ");
		sql.append("    month07, ");
		sql.append("    month08, ");
		sql.append("    month10, ");
		sql.append("    month11, ");
		sql.append("    month12, ");
		sql.append("    month09 ");
		sql.append(" FROM ");
		sql.append("    tm_schdule ");
		sql.append(" WHERE ");
		sql.append("    networkid = ?");

		return sql.toString();
	}

	/**
	 * <p>Overview: １スケジュール詳細のＳＱＬを作成する</p>
	 * @return String sql文
	 */
	private String sqlToDetailOfOneSch() {
		// Reads every tm_schduledetail row of one network without joining tm_schdulebase, so the
		// row has no comment column and getRelatedDetail sets a null schedule comment.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append("    networkID,");
		sql.append("    sequence,");
		sql.append("    schduleID,");
		sql.append("    startsch,");
		sql.append("    lastupdatedate,");
		sql.append("    lastupdatetime,");
		sql.append("    lastupdateuid,");
		sql.append("    month01,");
		sql.append("    month02,");
		sql.append("    month03,");
		sql.append("    month04,");
		sql.append("    month05,");
		sql.append("    month06,");
		sql.append("    month07,");
		sql.append("    month08,");
		sql.append("    month09,");
		sql.append("    month10,");
		sql.append("    month11,");
		sql.append("    month12");
		sql.append(" FROM ");
		sql.append("    tm_schduledetail ");
		sql.append(" WHERE ");
		sql.append("    networkid = ?");

		return sql.toString();
	}

	/**
	 * ネットワークスケジュール日毎の「全部」を検索するＳＱＬを作成する
	 *
	 * <p>Overview: ネットワークスケジュール日毎の「全部」を検索する</p>
	 * @return String sql文
	 */
	private String sqlToDailyOfOneSch() {
		// Unlike sqlToDaily, this query has no date condition, so getRelatedDaily receives every
		// daily row of the network.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT ");
		sql.append("    dnwkSchDate,");
		sql.append("    dnNetWorkId,");
		sql.append("    dnwkattr,");
		sql.append("    dnholdcode,");
		sql.append("    dnnetworkclass,");
		sql.append("    dnexecid,");
		sql.append("    dnsysqpr,");
		sql.append("    dnpriority,");
		sql.append("    dnstime,");
		sql.append("    networkcomment,");
		sql.append("    dnuserfield,");
		sql.append("    dnprenetcount,");
		sql.append("    arrivalexectime,");
		sql.append("    resourceflag,");
		sql.append("    beforeplugin,");
		sql.append("    afterplugin,");
		sql.append("    startdelay,");
		sql.append("    startdelaytime,");
		sql.append("    enddelay,");
		sql.append("    enddelaytime,");
		sql.append("    startintervaltime,");
		sql.append("    connectid,");
		sql.append("    lockflag,");
		sql.append("    lastupdatedate,");
		sql.append("    lastupdatetime,");
		sql.append("    lastupdateuid,");
		sql.append("    starttimeinterval");
		sql.append(" FROM ");
		sql.append("    tm_dnwknet ");
		sql.append(" WHERE ");
		sql.append("    dnnetworkid = ?");

		return sql.toString();
	}

	/**
	 * 内容に対応したＳＱＬを作成する
	 * <p>
	 * ネットワークスケジュールスケジュールを検索するＳＱＬを作成する
	 * </p>
	 * @param key Key情報
	 * @param include スケジュールの実行ID・シーケンスも取得する場合はtrue
	 * @return String sql文
	 */
	private String sqlToScheduleByNetwork(Condition key, boolean include) {
		StringBuffer sql = new StringBuffer();

		// The eff subquery reduces td_effective to one row per network. Its six date placeholders
		// come before the final networkid placeholder, and scheduleDateArgs supplies them as
		// start, end, end, start, start, end. Rows whose effectflag equals the literal in the CASE
		// are called flagged rows below.
		sql.append("SELECT DISTINCT xef.networkid,");

		if (include) {
			sql.append("sch.executeid,sch.sequence,");
		}
		sql.append(" eff.startdate As startdate,eff.expiredate AS expiredate");
		sql.append(" FROM td_effective AS xef");
		sql.append(" INNER JOIN (SELECT DISTINCT networkid,");

		// nocheck works as follows. A flagged row dated before the start yields 100, a non-flagged
		// row dated on or before the end yields its effectivenumber, and anything else yields 0.
		// The join drops networks whose maximum is 100 or 0. For example, a network whose only
		// rows are non-flagged and all dated after the end gets a maximum of 0 and is excluded.
		sql.append(" MAX(CASE WHEN effectflag = '\b' THEN CASE WHEN effectdate < ?")
				.append(" THEN 100 ELSE 0 END ELSE CASE WHEN effectdate <= ?")
				.append(" THEN effectivenumber ELSE 0 END END) AS nocheck,");

		// startdate works as follows. A non-flagged row dated on or before the end gives the later
		// of its date and the start date, and every other row gives '99999999', which sorts after
		// any eight-digit date text. MIN therefore returns the earliest qualifying date. For
		// example, with rows dated before the start S and between S and the end, the first gives
		// S, the second gives its own date, and MIN returns S.
		sql.append(" MIN(CASE WHEN effectflag = '\b' THEN '99999999' ELSE CASE WHEN effectdate <= ?")
				.append(" THEN CASE WHEN effectdate > ? THEN effectdate ELSE ?")
				.append(" END ELSE '99999999' END END) AS startdate,");

		// expiredate works as follows. Flagged rows contribute their own date and all other rows
		// the end date, so MIN gives the earliest flagged date when one is earlier than the end,
		// and the end date otherwise.
		sql.append(" MIN(CASE WHEN effectflag = '\b' THEN effectdate ELSE ?")
				.append(" END) AS expiredate");

		sql.append(" FROM td_effective GROUP BY networkId ) AS eff");
		sql.append(" ON xef.networkid = eff.networkid AND eff.nocheck <> 100 AND eff.nocheck <> 0");

		// Only sequence 1 of tm_schdule is joined, so a network without that row drops out.
		// referDetailByNetwork reads that empty result as "no schedule" and retries without the
		// join.
		if (include) {
			sql.append(" INNER JOIN ( SELECT networkid,sequence,executeid FROM tm_schdule ) AS sch");
			sql.append(" ON xef.networkid = sch.networkid AND sequence = 1");
		}
		sql.append(" WHERE xef.networkid = ?");

		return sql.toString();
	}

	/**
	 * <p>Overview: ネットワークしたパターンスケジュールスケジュール詳細を検索する</p>
	 * @return String sql文
	 */
	private String sqlToDetailByNetwork() {
		// Joins each detail to its tm_schdulebase row to get the schedule comment. A detail whose
		// schedule ID has no base row is not returned.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT ");
		sql.append("    a.schduleid,");
		sql.append("    a.startsch,");
		sql.append("    a.sequence,");
		sql.append("    a.lastupdatedate,");
		sql.append("    a.lastupdatetime,");
		sql.append("    a.month01,");
		sql.append("    a.month02,");
		sql.append("    a.month03,");
		sql.append("    a.month04,");
		sql.append("    a.month05,");
		sql.append("    a.month06,");
		sql.append("    a.month07,");
		sql.append("    a.month08,");
		sql.append("    a.month09,");
		sql.append("    a.month10,");
		sql.append("    a.month11,");
		sql.append("    b.comment,");
		sql.append("    a.month12,");
		sql.append("    a.byexclusionflag");

		sql.append(" FROM ");
		sql.append("    tm_schduledetail AS a, ");
		sql.append("    tm_schdulebase AS b");
		sql.append(" WHERE ");
		sql.append("    a.schduleid = b.schduleid");
		sql.append(" AND ");
		sql.append("    networkid = ?");

		return sql.toString();
	}

	/**
	 * <p>Overview: 内容に対応したＳＱＬを作成する</p>
	 * <p>ネットワーク所属しないリストを検索するＳＱＬを作成する</p>
	 * @return String sql文
	 */
	private String sqlToNoneAssigned(Condition key) {
		// The sort column comes from the key DTO's table name and the direction from its agent
		// name field, which the callers set from sortType and sortFlag. Both are appended as text,
		// not bound.
		String sortType = key.getKeyDto().getTableName();
		String sortFlag = toSortOrder(key.getKeyDto().getAgentName());

		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT                                      ");
		sql.append("   nw.networkid,                             ");
		sql.append("   nw.networkcomment,                        ");
		sql.append("   nw.effectdate,                            ");
		sql.append("   nw.klass,                                 ");
		sql.append("   nw.groupid AS groupId,                    ");
		sql.append("   sd.executeid,                             ");
		sql.append("   nw.sysqpr,                             ");
		sql.append("   nw.jobExecUserId,                         ");
		sql.append("   sd.sequence                               ");
		sql.append(" FROM     tm_networkn nw                     ");
		sql.append("   INNER JOIN                                ");
		// T10 gives each network the earliest effectdate among its td_effective rows. The IN list
		// unions in every networkid of td_effective, so every network present there qualifies. The
		// join keeps only the tm_networkn row whose effectDate equals that earliest date.
		sql.append("     (SELECT                                 ");
		sql.append("       distinct networkId,                   ");
		sql.append("       MIN(effectDate) AS effectDate         ");
		sql.append("     FROM (                                  ");
		sql.append("     SELECT                                  ");
		sql.append("       networkid, effectdate, effectflag     ");
		sql.append("       FROM                                  ");
		sql.append("         td_effective                        ");
		sql.append("       WHERE networkid IN(               ");
		sql.append("       (SELECT networkid FROM (              ");
		sql.append("         SELECT                              ");
		sql.append("           min(effectdate) AS effectdate,    ");
		sql.append("           networkid, effectflag             ");
		sql.append("         FROM td_effective ef                ");
		sql
				.append("         GROUP BY networkid, effectflag) as T11     ");
		sql.append(")  ");
		sql.append("     UNION                                   ");
		sql.append("         SELECT                              ");
		sql.append("           networkid                         ");
		sql.append("         FROM                                ");
		sql.append("           td_effective ef                   ");
		sql.append("         )) AS T                             ");
		sql.append("         GROUP BY                            ");
		sql.append("           networkId )T10                    ");
		sql.append("     ON T10.networkid = nw.networkid         ");
		sql.append("         AND T10.effectDate = nw.effectDate  ");
		sql.append("   LEFT JOIN     tm_schdule sd               ");
		sql.append("     ON     nw.networkid = sd.networkid      ");
		// resm is left-joined so that the resource ID condition below can filter on
		// resm.resourceid.
		sql
				.append(" LEFT JOIN ( SELECT networkid,resourceid FROM tm_resmanagen ) AS resm");
		sql
				.append(" ON nw.networkid = resm.networkid");
		// Combined with the LEFT JOIN to tm_schdule, this keeps only networks that have no
		// schedule row at all, so sd.executeid and sd.sequence come back null.
		sql
				.append(" WHERE     sd.sequence IS NULL               ");

		// Slot 0 of the flag array holds the count that referNoneAssigned computed, and when it is
		// zero no filter is appended. Nodes are added in the same order referNoneAssigned appends
		// values, because the placeholders are positional.
		NetworkScheduleDto flgDto = (NetworkScheduleDto) key.getColumnDto();
		// 検索フラグ
		int[] flg = flgDto.getSearchFlag();

		if (flg[SEARCH_FLG_COUNT] > 0) {

			SearchConditionList nodeList = new SearchConditionList(0, 1);
			// Variable nodes take their text from the NetworkDefineDto stored on the key DTO. The
			// class, time, hold code, priority and group-radio nodes are fixed placeholders whose
			// values exist only in the argument list.
			NetworkDefineDto networkDto = ((NWScheduleDto) key.getKeyDto())
					.getNetworkDefineDto();
			// ネットワークID
			if (flg[NETWORK_ID_FLG] == 1) {
				String[] args = { "nw.networkid", "?",
						networkDto.getNetworkId() };
				nodeList.add(new VariableSearchNode(args));
			}
			// ネットワークコメント
			if (flg[NETWORK_COMMENT_FLG] == 1) {
				String[] args = { "nw.networkcomment", "?",
						networkDto.getNetworkComment() };
				nodeList.add(new VariableSearchNode(args, 2));
			}
			// クラスID
			if (flg[KLASS_FLG] == 1) {
				nodeList.add(new FixedSearchNode(" nw.klass = ? ",
						3));
			}
			// リソースID
			if (flg[RESOURCE_ID_FLG] == 1) {
				String[] args = { "resm.resourceid", "?",
						networkDto.getResourceId() };
				nodeList.add(new VariableSearchNode(args));
			}
			// グループID
			if (flg[GROUP_ID_FLG] == 1) {
				String[] args = { "nw.groupID", "?", networkDto.getGroupId() };
				nodeList.add(new VariableSearchNode(args));
			}
			// 運用日Search
			// 開始時刻
			if (flg[FROM_TIME_FLG] == 1) {
				nodeList.add(new FixedSearchNode(" nw.stime >= ? "));
			}
			// 終了時刻
			if (flg[TO_TIME_FLG] == 1) {
				nodeList.add(new FixedSearchNode(" nw.stime <= ? "));
			}
			// その他Search
			// システム修飾詞
			if (flg[SYSTEM_QUALIFIER_FLG] == 1) {
				String systemQualifier = networkDto.getSystemQualifier();
				String[] args = { "nw.sysqpr", "?", systemQualifier };
				nodeList.add(new VariableSearchNode(args));
			}
			// 保留コード
			if (flg[HOLD_CODE_FLG] == 1) {
				nodeList.add(new FixedSearchNode(" nw.holdCode = ? "));
			}
			// 優先順位
			if (flg[PRIORITY_FLG] == 1) {
				nodeList.add(new FixedSearchNode(" nw.priority = ? "));
			}
			// グループID
			int scheduleSearchFlag = ((NetworkScheduleDto) key.getColumnDto())
					.getScheduleSearchFlag();
			// The group-radio condition is skipped entirely for SEARCH_ALL. SEARCH_NONE_GROUP
			// matches a null group or the bound value, which is empty for the no-group marker, and
			// any other flag value matches the bound group ID exactly.
			if (flg[GROUP_IDHID_FLG] == 1 && scheduleSearchFlag != SEARCH_ALL) {
				if (scheduleSearchFlag == SEARCH_NONE_GROUP) {
					nodeList.add(new FixedSearchNode(
							" (nw.groupid IS NULL OR nw.groupid = ?) "));
				} else {
					nodeList.add(new FixedSearchNode(
							"  nw.groupID = ? "));
				}
			}

			// 実行ユーザ
			if (flg[JOB_EXEC_USER_ID_FLG] == 1) {
				String[] args = { "nw.jobExecUserId", "?",
						networkDto.getJobExecUserId() };
				nodeList.add(new VariableSearchNode(args));
			}

			// Nodes are rendered only when at least one was added. If the count is positive but no
			// node was added, the query stays unfiltered.
			if (nodeList.size() > 0) {
				sql.append(SearchUtils.createWhere(null, nodeList));
			}

		}

		// ORDER BY is always appended, so the key DTO's table name must hold a usable column name.
		// toSortOrder reduces the direction to asc or desc.
		sql.append("        ORDER BY");
		sql.append("        ");
		sql.append(sortType);
		sql.append("        ");
		sql.append(sortFlag);

		return sql.toString();
	}

	/**
	 * <p>Overview: 内容に対応したＳＱＬを作成する</p>
	 * <p>一覧を表示するＳＱＬを作成する</p>
	 * @param key Key情報
	 * @return String sql文
	 */
	private String sqlToSearch(Condition key) {
		// Uses the same effective-date logic as sqlToScheduledNetworkList, and also joins
		// tm_networkn on the filter columns. tm_schduledetail and tm_resmanagen are left-joined so
		// the schedule ID and resource ID conditions can apply, and DISTINCT collapses the
		// identical rows those joins can repeat.
		String sortType = key.getKeyDto().getTableName();
		String sortFlag = toSortOrder(key.getKeyDto().getAgentName());

		StringBuffer sql = new StringBuffer();

		// 基本Select
		sql.append("SELECT DISTINCT");

		sql
				.append(" net.networkid,net.networkcomment,net.klass,net.sysqpr,net.groupid,");

		sql
				.append(" sch.sequence,sch.startsch,sch.executeid,sch.month01,sch.month02,sch.month03,sch.month04,sch.month05,sch.month06,");
		sql
				.append(" sch.month07,sch.month08,sch.month09,sch.month10,sch.month11,sch.month12,");

		sql
				.append(" eff.startdate As startdate,eff.expiredate AS expiredate");
		// The SELECT's placeholders come first: eight dates, which networkListDateArgs binds as
		// start, end, start, start, end, start, start, end. The filter values follow in the order
		// the nodes are added.
		sql.append(" FROM td_effective AS xef");
		sql.append(" INNER JOIN (SELECT DISTINCT networkid,");

		sql.append(" MAX(CASE WHEN effectflag = '\b' THEN CASE WHEN effectdate < ?")
				.append(" THEN 100 ELSE 0 END ELSE CASE WHEN effectdate <= ?")
				.append(" THEN effectivenumber ELSE 0 END END) AS nocheck,");

		// efcheck follows the nocheck pattern, but unmatched rows give 1 instead of 0, and
		// non-flagged rows count only when dated on or before the start. Its maximum must equal
		// net.effectivenumber. That selects the tm_networkn row numbered with the larger of 1 and
		// the highest effectivenumber among non-flagged rows dated by the start.
		sql.append(" MAX(CASE WHEN effectflag = '\b' THEN CASE WHEN effectdate < ?")
				.append(" THEN 100 ELSE 1 END ELSE CASE WHEN effectdate <= ?")
				.append(" THEN effectivenumber ELSE 1 END END) AS efcheck,");

		sql.append(" MIN(CASE WHEN effectflag = '\b' THEN '99999999' ELSE CASE WHEN effectdate <= ?")
				.append(" THEN CASE WHEN effectdate > ? THEN effectdate ELSE ?")
				.append(" END ELSE '99999999' END END) AS startdate,");

		sql.append(" MIN(CASE WHEN effectflag = '\b' THEN effectdate ELSE ?")
				.append(" END) AS expiredate");

		sql.append(" FROM td_effective GROUP BY networkId ) AS eff");
		sql.append(" ON xef.networkid = eff.networkid AND eff.nocheck <> 100 AND eff.nocheck <> 0");

		sql
				.append(" INNER JOIN ( SELECT networkcomment,networkid,effectivenumber,klass,sysqpr,groupid,stime,holdCode,priority,jobExecUserId FROM tm_networkn ) AS net");
		sql
				.append(" ON xef.networkid = net.networkid AND eff.efcheck = net.effectivenumber");

		sql.append(" INNER JOIN ( SELECT networkid,startsch,sequence,executeid,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12 FROM tm_schdule ) AS sch");
		sql.append(" ON xef.networkid = sch.networkid AND sequence = 1");

		sql
				.append(" LEFT JOIN ( SELECT networkid,schduleid FROM tm_schduledetail ) AS schd");
		sql.append(" ON xef.networkid = schd.networkid");

		sql
				.append(" LEFT JOIN ( SELECT networkid,resourceid FROM tm_resmanagen ) AS resm");
		sql.append(" ON xef.networkid = resm.networkid");

		NetworkScheduleDto flgDto = (NetworkScheduleDto) key.getColumnDto();
		// Search条件設置
		int[] flg = flgDto.getSearchFlag();

		// A positive count adds WHERE before the nodes. referNetInfoSearch fills the flags and the
		// argument list together, one bound value per counted condition.
		if (flg[SEARCH_FLG_COUNT] > 0) {
			sql.append(" WHERE ");
			SearchConditionList nodeList = new SearchConditionList(0, 0);
			NetworkDefineDto networkDto = ((NWScheduleDto) key.getKeyDto())
					.getNetworkDefineDto();
			// Search基本情報

			// スケジュールID
			if (flg[SCHEDULE_ID_FLG] == 1) {
				// Reads the instance field rather than a parameter, because referNetInfoSearch
				// stores paras[0] there before calling toSQL.
				String[] args = { "schd.schduleid", "?", schduleID };
				nodeList.add(new VariableSearchNode(args, 5));
			}

			// 実行ID
			// 「無い」
			if (flg[EXECUTE_ID_FLG] == 1 && flg[ISREGULAR_FLG] == 0) {
				// Each executeID and isRegular pairing adds one clause with one placeholder per
				// active flag, executeID first, matching the argument order. Flag 1 with isRegular
				// 0 binds the entered executeID. Flags 0 and 0 add nothing.
				nodeList.add(new FixedSearchNode("sch.executeid = ? ",
						5));
			}

			// 実行ID
			// 「有り」
			if (flg[EXECUTE_ID_FLG] == 1 && flg[ISREGULAR_FLG] == 1) {
				String arg = "(sch.executeid = ? AND sch.executeid = ?)";
				nodeList.add(new FixedSearchNode(arg, 5));
			}

			// 実行ID
			// 「無い」
			// 不定期
			// 無を除外
			if (flg[EXECUTE_ID_FLG] == 0 && flg[ISREGULAR_FLG] == 2) {
				// With no executeID and an isRegular other than "Y", the only bound value is the
				// "0" added for isRegular, so rows whose executeid is "0" are excluded.
				nodeList.add(new FixedSearchNode("sch.executeid != ?",
						5));
			}

			// 無
			// 無を含む
			if (flg[EXECUTE_ID_FLG] == 0 && flg[ISREGULAR_FLG] == 1) {
				// An isRegular of "Y" alone requires executeid to equal the bound "0".
				nodeList
						.add(new FixedSearchNode("sch.executeid = ?", 5));
			}

			// 無を含む
			// 不定期
			// 「有り」
			if (flg[EXECUTE_ID_FLG] == 1 && flg[ISREGULAR_FLG] == 2) {
				String arg = "(sch.executeid = ? AND sch.executeid != ?)";
				nodeList.add(new FixedSearchNode(arg, 5));
			}

			// 無を除外
			// 不定期
			// 無を除外
			if (flg[EXECUTE_ID_FLG] == 2 && flg[ISREGULAR_FLG] == 0) {
				nodeList.add(new FixedSearchNode("(sch.executeid != ?)",
						5));
			}

			// 無を除外
			// 不定期
			// 無を含む
			if (flg[EXECUTE_ID_FLG] == 2 && flg[ISREGULAR_FLG] == 1) {
				// For example, executeID "0" with isRegular "Y" gives flags 2 and 1 and bound
				// values "z" and "0", so this clause reads executeid != "z" AND executeid = "0".
				String arg = "(sch.executeid != ? AND sch.executeid = ?)";
				nodeList.add(new FixedSearchNode(arg, 5));
			}

			// 無を除外
			// 不定期
			// 無を除外
			if (flg[EXECUTE_ID_FLG] == 2 && flg[ISREGULAR_FLG] == 2) {
				String arg = "(sch.executeid != ? AND sch.executeid != ?)";
				nodeList.add(new FixedSearchNode(arg, 5));
			}

			// ネットワークID
			if (flg[NETWORK_ID_FLG] == 1) {
				String[] args = { "net.networkId", "?",
						networkDto.getNetworkId() };
				nodeList.add(new VariableSearchNode(args));
			}

			// ネットワークコメント
			if (flg[NETWORK_COMMENT_FLG] == 1) {
				String comment = networkDto.getNetworkComment();
				String[] args = { "net.networkcomment", "?", comment };
				nodeList.add(new VariableSearchNode(args));
			}

			// クラスID
			if (flg[KLASS_FLG] == 1) {
				nodeList.add(new FixedSearchNode("net.klass = ? ",
						5));
			}

			// リソースID
			if (flg[RESOURCE_ID_FLG] == 1) {
				String resourseId = networkDto.getResourceId();
				String[] args = { "resm.resourceid", "?", resourseId };
				nodeList.add(new VariableSearchNode(args));
			}

			// グループID
			if (flg[GROUP_ID_FLG] == 1) {
				String groupId = networkDto.getGroupId();
				String[] args = { "net.groupID", "?", groupId };
				nodeList.add(new VariableSearchNode(args));
			}

			// 運用日Search
			// 開始時刻
			if (flg[FROM_TIME_FLG] == 1) {
				// The time conditions compare stime with the raw from and to values that
				// referNetInfoSearch appended. Nothing is read from networkDto for them.
				nodeList.add(new FixedSearchNode("net.stime >= ? ",
						5));
			}

			// 終了時刻
			if (flg[TO_TIME_FLG] == 1) {
				nodeList.add(new FixedSearchNode("net.stime <= ? ",
						5));
			}

			// その他Search
			// システム修飾詞
			if (flg[SYSTEM_QUALIFIER_FLG] == 1) {
				String systemQualifier = networkDto.getSystemQualifier();
				String[] args = { "net.sysqpr", "?", systemQualifier };
				nodeList.add(new VariableSearchNode(args));
			}

			// 保留コード
			if (flg[HOLD_CODE_FLG] == 1) {
				nodeList.add(new FixedSearchNode("net.holdCode = ? ",
						5));
			}

			// グループID
			int scheduleSearchFlag = ((NetworkScheduleDto) key.getColumnDto())
					.getScheduleSearchFlag();

			// 優先順位
			if (flg[PRIORITY_FLG] == 1) {
				nodeList.add(new FixedSearchNode("net.priority = ?",
						5));
			}

			// グループID
			if (flg[GROUP_IDHID_FLG] == 1 && scheduleSearchFlag != SEARCH_ALL) {
				// Same group-radio rule as in sqlToNoneAssigned: skipped for SEARCH_ALL,
				// null-or-value for SEARCH_NONE_GROUP, exact match otherwise.
				if (scheduleSearchFlag == SEARCH_NONE_GROUP) {
					nodeList.add(new FixedSearchNode(
							"(net.groupid IS NULL OR net.groupid = ?)",
							5));
				} else {
					nodeList.add(new FixedSearchNode(
							"net.groupID = ?", 5));
				}
			}

			// 実行ユーザ
			if (flg[JOB_EXEC_USER_ID_FLG] == 1) {
				String jobExecUserId = networkDto.getJobExecUserId();
				String[] args = { "net.jobExecUserId", "?", jobExecUserId };
				nodeList.add(new VariableSearchNode(args));
			}

			if (nodeList.size() > 0) {
				sql.append(SearchUtils.createWhere(null, nodeList));
			}

		}

		// The sort column and direction come from the key DTO as set by referNetInfoSearch, and
		// toSortOrder limits the direction to asc or desc.
		sql.append(" ORDER BY ").append(sortType).append(" ").append(sortFlag);

		return sql.toString();
	}

	/**
	 * ネットワークスケジュールとシーケンスにより検索するＳＱＬを作成する
	 *
	 * <p>Overview: ＳＱＬを取得する</p>
	 * @param key Key情報
	 * @return String sql文
	 */
	private String sqlToScheduleByNetworkAndSeque(Condition key) {
		// The sequence condition is added only when the column DTO's sequence equals SEARCH_ALL
		// (1), and any other value returns every sequence. getScheduleById binds the extra value
		// under the same test so that placeholders and values match.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT");
		sql.append("     sch.networkid,");
		sql.append("     sch.sequence,");
		sql.append("     sch.duplicate,");
		sql.append("     sch.startsch,");
		sql.append("     sch.endsch,");
		sql.append("     sch.executeid,");
		sql.append("     sch.connectid,");
		sql.append("     sch.lockflag,");
		sql.append("     sch.lastupdatedate,");
		sql.append("     sch.lastupdatetime,");
		sql.append("     sch.lastupdateuid,");
		sql.append("     sch.month01,");
		sql.append("     sch.month02,");
		sql.append("     sch.month03,");
		sql.append("     sch.month04,");
		sql.append("     sch.month05,");
		sql.append("     sch.month06,");
		sql.append("     sch.month07,");
		sql.append("     sch.month08,");
		sql.append("     sch.month09,");
		sql.append("     sch.month10,");
		sql.append("     sch.month11,");
		sql.append("     sch.month12");
		sql.append(" FROM ");
		sql.append("     tm_schdule sch");
		sql.append(" WHERE ");
		sql.append("     sch.networkId = ? ");
		NetworkScheduleDto flgDto = (NetworkScheduleDto) key.getColumnDto();
		if (flgDto.getSequence() == SEARCH_ALL) {
			sql.append(" AND  sch.sequence = ? ");
		}
		sql.append(" ORDER BY sequence asc");
		return sql.toString();
	}

	/**
	 * <p>Overview: グループを全部検索するＳＱＬを作成する</p>
	 * @return String sql文
	 */
	private String sqlToAllGroup() {
		// Takes no arguments, and referAllGroupID passes an empty array.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT ");
		sql.append("  netwkgrpid AS NetwkGrpId, ");
		sql.append("  netgrpname ");
		sql.append("FROM ");
		sql.append("  tm_netgrpd ");
		sql.append("ORDER BY netwkgrpid ASC");

		return sql.toString();
	}

	/**
	 * <p>Overview: スケジュールを割り当てたネットワークを全件検索するＳＱＬを作成する</p>
	 * @param key Key情報
	 * @return String sql文
	 */
	private String sqlToAllNetwork(Condition key) {
		// isAll=true adds no group condition, so only the eight date placeholders are bound.
		return sqlToScheduledNetworkList(key, false, true);
	}

	/**
	 * <p>Overview: スケジュールは割り当てしたネットワークのグループによる検索を検索する</p>
	 * @param key Key情報
	 * @return String sql文
	 */
	private String sqlToNetworkInGroup(Condition key) {
		// hasGroup=true adds one groupid placeholder after the eight date placeholders, and
		// referNetworkScheduleByGroup binds the group ID last.
		return sqlToScheduledNetworkList(key, true, false);
	}

	/**
	 * <p>Overview: スケジュールは割り当てしたグループ無いネットワークを検索するＳＱＬを作成する</p>
	 * @param key Key情報
	 * @return String sql文
	 */
	private String sqlToNetworkNoGroup(Condition key) {
		// Both flags false keep only networks whose group is null or empty. The condition is
		// literal SQL, so no extra value is bound.
		return sqlToScheduledNetworkList(key, false, false);
	}

	/**
	 * <p>Overview: ＳＱＬを取得する</p>
	 * @param key Key情報
	 * @return String sql文
	 */
	private String sqlToBatchSet(Condition key) {
		// Reads every sequence of the network's tm_schdule rows, lowest sequence first, for
		// referBatchSet.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT");
		sql.append("     sch.networkid,");
		sql.append("     sch.sequence,");
		sql.append("     sch.duplicate,");
		sql.append("     sch.executeid,");
		sql.append("     sch.startsch,");
		sql.append("     sch.endsch,");
		sql.append("     sch.executeid,");
		sql.append("     sch.connectid,");
		sql.append("     sch.lockflag,");
		sql.append("     sch.lastupdatedate,");
		sql.append("     sch.lastupdatetime,");
		sql.append("     sch.lastupdateuid,");
		sql.append("     sch.month01,");
		sql.append("     sch.month02,");
		sql.append("     sch.month03,");
		sql.append("     sch.month04,");
		sql.append("     sch.month05,");
		sql.append("     sch.month06,");
		sql.append("     sch.month07,");
		sql.append("     sch.month08,");
		sql.append("     sch.month09,");
		sql.append("     sch.month10,");
		sql.append("     sch.month11,");
		sql.append("     sch.month12");
		sql.append(" FROM ");
		sql.append("     tm_schdule sch");
		sql.append(" WHERE ");
		sql.append("     sch.networkid = ?");
		sql.append(" ORDER BY sequence asc");

		return sql.toString();
	}

	/**
	 * ネットワーク参照処理です。
	 *
	 * <p>
	 * ネットワークの一覧を参照します。<br>
	 * 対象レコードから指定ネットワーク以外のレコードを削除します。<br>
	 * </p>
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param key
	 *            検索キー
	 * @param columnDto
	 *            ネットワーク定義のカラム情報が設定されたDto
	 * @param paras
	 *            SQLに利用する値を設定した配列
	 * @param sortType
	 *            ソートタイプ
	 * @param sortFlag
	 *            ソート順
	 * @param agentName
	 *            エージェント名
	 * @return 参照結果情報
	 * @throws ServiceException
	 *             サービス処理エラー
	 */
	public SearchResult referNetInfoSearch(UserInfo userInfo, Condition key,
			NetworkDefineDto columnDto, String[] paras, int sortType,
			String sortFlag, String agentName) throws ServiceException {
		// paras holds schedule ID, execute ID, regular flag, from time and to time at positions 0
		// to 4, and the remaining conditions come from columnDto. Each field that qualifies sets
		// its flag and appends exactly one bound value. The exception is a hidden group ID equal
		// to the all-groups marker, which sets the flag and appends nothing.
		super.setUserInfo(userInfo);
		String schduleID = paras[0];

		// Stored for sqlToSearch, which reads this field while it builds the schedule ID node.
		this.schduleID = paras[0];

		String executeID = paras[1];
		String isRegular = paras[2];
		String fromTime = paras[3];
		String toTime = paras[4];

		List<NWScheduleDto> networkList = new ArrayList<NWScheduleDto>();

		NetworkScheduleDto flgDto = new NetworkScheduleDto();
		int[] flg = new int[MAX_SEARCH_FLG];
		ArrayList<Object> arrList = new ArrayList<Object>();

		int count = 0;

		/* スケジュールID */
		if (schduleID == null || schduleID.equals(BLANK_STR)
				|| !SearchUtils.isNotSingleAster(schduleID)) {
			// A null, empty or lone-asterisk value, as judged by isNotSingleAster, means no
			// schedule ID condition. The same test is used for the other pattern fields below.
			flg[SCHEDULE_ID_FLG] = 0;
		} else {
			flg[SCHEDULE_ID_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(schduleID));
			count++;
		}

		// 実行ID
		if (executeID == null || executeID.equals(BLANK_STR)) {
			flg[EXECUTE_ID_FLG] = 0;
		} else {
			// An execute ID of "0" is searched with flag 2 and the value "z" in the argument list.
			// Any other value is bound as entered with flag 1.
			if (executeID.equals("0")) {
				flg[EXECUTE_ID_FLG] = 2;
				arrList.add("z");
			} else {
				flg[EXECUTE_ID_FLG] = 1;
				arrList.add(executeID);
			}
			count++;
		}

		// Any non-empty isRegular appends the value "0". Only "Y" gives flag 1 and every other
		// value flag 2, and sqlToSearch uses = or != against that "0" accordingly.
		if (isRegular == null || isRegular.equals(BLANK_STR)) {
			flg[ISREGULAR_FLG] = 0;
		} else {
			if ("Y".equals(isRegular)) {
				flg[ISREGULAR_FLG] = 1;
			} else {
				flg[ISREGULAR_FLG] = 2;
			}

			arrList.add("0");
			count++;
		}

		/* ネットワークID */
		String networkId = columnDto.getNetworkId();

		if (networkId == null || networkId.equals(BLANK_STR)
				|| !SearchUtils.isNotSingleAster(networkId)) {
			flg[NETWORK_ID_FLG] = 0;
		} else {
			flg[NETWORK_ID_FLG] = 1;
			// toSQLWildCards converts the user's pattern, and only the converted value is bound.
			arrList.add(StringUtils.toSQLWildCards(networkId));
			count++;
		}
		/* ネットワークコメント */
		String networkCommnet = columnDto.getNetworkComment();

		if (networkCommnet == null || networkCommnet.equals(BLANK_STR)
				|| !SearchUtils.isNotSingleAster(networkCommnet)) {
			flg[NETWORK_COMMENT_FLG] = 0;
		} else {
			flg[NETWORK_COMMENT_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(networkCommnet));
			count++;
		}

		// Class ID, hold code and priority are bound as entered, with no asterisk test or wildcard
		// conversion.
		if (columnDto.getKlass() == null || columnDto.getKlass().equals(BLANK_STR)) {
			flg[KLASS_FLG] = 0;
		} else {
			flg[KLASS_FLG] = 1;
			arrList.add(columnDto.getKlass());
			count++;
		}

		/* リソースID */
		String resourceId = columnDto.getResourceId();

		if (resourceId == null || resourceId.equals(BLANK_STR)
				|| !SearchUtils.isNotSingleAster(resourceId)) {
			flg[RESOURCE_ID_FLG] = 0;

		} else {
			flg[RESOURCE_ID_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(resourceId));
			count++;
		}

		/* グループID */
		String groupId = columnDto.getGroupId();
		if (groupId == null || groupId.equals(BLANK_STR)
				|| !SearchUtils.isNotSingleAster(groupId)) {
			flg[GROUP_ID_FLG] = 0;
		} else {
			flg[GROUP_ID_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(groupId));
			count++;
		}

		// 開始時刻
		if (fromTime == null || fromTime.equals(BLANK_STR)
				|| fromTime.equals(ZERO_FOUR_STR)) {
			// Time values are bound as given, with no format check.
			flg[FROM_TIME_FLG] = 0;
		} else {
			flg[FROM_TIME_FLG] = 1;
			arrList.add(fromTime);
			count++;
		}

		// 終了時刻
		if (toTime == null || toTime.equals(BLANK_STR)
				|| toTime.equals(ZERO_FOUR_STR)) {
			flg[TO_TIME_FLG] = 0;
		} else {
			flg[TO_TIME_FLG] = 1;
			arrList.add(toTime);
			count++;
		}

		// その他Search
		// システム修飾詞
		String systemQualifier = columnDto.getSystemQualifier();
		if (systemQualifier == null || systemQualifier.equals(BLANK_STR)
				|| !SearchUtils.isNotSingleAster(systemQualifier)) {
			flg[SYSTEM_QUALIFIER_FLG] = 0;
		} else {
			flg[SYSTEM_QUALIFIER_FLG] = 1;

			// For a qualifier that isLike rejects, each doubled backslash pair is collapsed before
			// wildcard conversion. The regex and the replacement are both Java-escaped, so the
			// pattern matches two literal backslashes and replaces them with one; for example,
			// a\\b becomes a\b.
			if (!SearchUtils.isLike(systemQualifier)) {
				if (systemQualifier.indexOf("\\\\") != -1) {
					systemQualifier = systemQualifier.replaceAll("\\\\\\\\",
							"\\\\");
				}
			}
			arrList.add(StringUtils.toSQLWildCards(systemQualifier));
			count++;
		}

		// 保留コード
		if (columnDto.getHoldCode() == null || columnDto.getHoldCode().equals(BLANK_STR)) {
			flg[HOLD_CODE_FLG] = 0;
		} else {
			flg[HOLD_CODE_FLG] = 1;
			arrList.add(columnDto.getHoldCode());
			count++;
		}

		if (columnDto.getPriority() == null || columnDto.getPriority().equals(BLANK_STR)) {
			flg[PRIORITY_FLG] = 0;
		} else {
			flg[PRIORITY_FLG] = 1;
			arrList.add(columnDto.getPriority());
			count++;
		}

		// グループID

		if (columnDto.getGroupIdHid() == null || columnDto.getGroupIdHid().equals(BLANK_STR)) {
			flg[GROUP_IDHID_FLG] = 0;
		} else {
			flg[GROUP_IDHID_FLG] = 1;
			// The all-groups marker sets the flag but binds nothing and leaves count unchanged.
			// The no-group marker binds an empty string, and any other ID is bound as entered.
			if (!SEARCH_ALL_GPOUP.equals(columnDto.getGroupIdHid())) {
				if (SEARCH_NO_GROUP.equals(columnDto.getGroupIdHid())) {
					arrList.add("");
				} else {
					arrList.add(columnDto.getGroupIdHid());
				}
				count++;
			}
		}

		// 実行ユーザ
		String jobExecUserId = columnDto.getJobExecUserId();
		if (jobExecUserId == null || jobExecUserId.equals(BLANK_STR)
				|| !SearchUtils.isNotSingleAster(jobExecUserId)) {
			flg[JOB_EXEC_USER_ID_FLG] = 0;
		} else {
			flg[JOB_EXEC_USER_ID_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(jobExecUserId));
			count++;
		}

		// 検索flg
		flg[SEARCH_FLG_COUNT] = count;
		flgDto.setSearchFlag(flg);
		flgDto.setScheduleSearchFlag(columnDto.getScheduleSearchFlag());

		// Search条件をＳＱＬに変換
		Condition condSql = new Condition(0, 1, flgDto, new NWScheduleDto());
		condSql.getKeyDto().setAgentName(sortFlag);
		// sortType 1 forces networkid ascending, 2 uses networkid with sortFlag, and 3 uses
		// networkcomment with sortFlag. Any other value leaves the key's table name unchanged as
		// the ORDER BY text.
		if (sortType == 1) {
			condSql.getKeyDto().setTableName("networkid");
			condSql.getKeyDto().setAgentName("asc");
		} else if (sortType == 2) {
			condSql.getKeyDto().setTableName("networkid");
		} else if (sortType == 3) {
			condSql.getKeyDto().setTableName("networkcomment");
		}
		((NWScheduleDto) condSql.getKeyDto()).setNetworkDefineDto(columnDto);

		// Adds startdate and expiredate to the flag DTO's column name list. The mapping below
		// reads both from each row by name.
		List<String> array = condSql.getColumnDto().getColumnNameList();
		condSql.setStartDate(key.getStartDate());
		condSql.setEndDate(key.getEndDate());
		array.add("startdate");
		array.add("expiredate");

		String sql = toSQL(SEARCH, condSql, agentName);
		// toSQL(SEARCH) does not rewrite the SQL itself, so the agent rewrite is applied here.
		sql = editReplicateMasterName(sql, agentName);

		// The eight date values come first and the filter values after them, matching the
		// placeholder order of sqlToSearch.
		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				concatArgs(networkListDateArgs(key.getStartDate(), key
						.getEndDate()), arrList.toArray()));

		NWScheduleDto scheduledto = null;

		for (Map<String, Object> record : recordList) {

			scheduledto = new NWScheduleDto();
			// Keys such as networkID are looked up in mixed case while the SQL names are lower
			// case. Spring's queryForList rows are case-insensitive maps, so both spellings match.
			// A non-empty ID is trimmed, and null is kept.
			String networkID = (String) record.get("networkID");
			if (networkID != null && 0 < networkID.length()) {
				networkID = networkID.trim();
			}
			scheduledto.setNetworkID(networkID);

			NetworkDefineDto defDto = new NetworkDefineDto();
			defDto.setNetworkComment((String) record.get("networkComment"));
			defDto.setNetworkId(networkID);
			scheduledto.setNetworkDefineDto(defDto);
			scheduledto.setStartsch((String) record.get("startsch"));
			String groupID = (String) record.get("groupID");
			if (groupID != null && 0 < groupID.length()) {
				groupID = groupID.trim();
			}
			scheduledto.setGroupId(groupID);
			scheduledto.setKlass((String) record.get("klass"));
			scheduledto.setExecuteID((String) record.get("executeID"));
			String sysqpr = (String) record.get("sysqpr");
			if (sysqpr != null && 0 < sysqpr.length()) {
				sysqpr = sysqpr.trim();
			}
			scheduledto.setSysqpr(sysqpr);
			scheduledto
					.setMonth01((byte[]) record.get("month01"));
			scheduledto
					.setMonth02((byte[]) record.get("month02"));
			scheduledto
					.setMonth03((byte[]) record.get("month03"));
			scheduledto
					.setMonth04((byte[]) record.get("month04"));
			scheduledto
					.setMonth05((byte[]) record.get("month05"));
			scheduledto
					.setMonth06((byte[]) record.get("month06"));
			scheduledto
					.setMonth07((byte[]) record.get("month07"));
			scheduledto
					.setMonth08((byte[]) record.get("month08"));
			scheduledto
					.setMonth09((byte[]) record.get("month09"));
			scheduledto
					.setMonth10((byte[]) record.get("month10"));
			scheduledto
					.setMonth11((byte[]) record.get("month11"));
			scheduledto
					.setMonth12((byte[]) record.get("month12"));
			scheduledto.setEffectStartDate((String) record.get("startdate"));
			scheduledto.setEffectEndDate((String) record.get("expiredate"));

			networkList.add(scheduledto);
		}

		// Table絞込
		networkList = (List<NWScheduleDto>) filterResultListEx(NETSCHEID_SELECT,
				networkList);
		networkList = (List<NWScheduleDto>) filterResultListEx(NETSCHNET_SELECT,
				networkList);
		networkList = (List<NWScheduleDto>) filterResultListEx(NETSCHGRP_SELECT,
				networkList);
		networkList = (List<NWScheduleDto>) filterResultListEx(NETSCHCLS_SELECT,
				networkList);
		networkList = (List<NWScheduleDto>) filterResultListEx(NETSCHSYSQ_SELECT,
				networkList);
		// Page count and page come from the caller's key. The list itself is not cut to a page
		// here.
		return new SearchResult(key.getPageCount(), key
				.getPage(), networkList);
	}

	/**
	 * スケジュール基本情報を参照する
	 *
	 * <p>
	 * スケジュール基本情報を参照する
	 * </p>
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param scheduleId
	 *            スケジュールID
	 * @param isMain
	 *            1の場合はスケジュール基本情報、それ以外は基準日情報を参照する
	 * @param agentName
	 *            エージェント名
	 * @return 参照結果情報
	 * @throws ServiceException
	 *             サービス処理エラー
	 */
	public SearchResult referScheduleBaseInfo(UserInfo userInfo,
			String scheduleId, int isMain, String agentName)
			throws ServiceException {
		// isMain 1 reads tm_schdulebase into ScheduleBaseDto, and any other value reads td_baseday
		// into BaseDayDto. In both branches the key list holds only scheduleId, and the column
		// list names the columns to read back.
		super.setUserInfo(userInfo);

		Condition condition;
		if (isMain == 1) {
			ScheduleBaseDto keyDto = new ScheduleBaseDto();
			keyDto.setScheduleId(scheduleId);

			condition = new Condition(1, 10, new ScheduleBaseDto(), keyDto);
			ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
			keyList.clear();
			keyList.add("scheduleId");
			ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add("scheduleId");
			columnNameList.add("comment");
			columnNameList.add("holidayId");
			columnNameList.add("pattern");
			columnNameList.add("workingday");
			columnNameList.add("basicCycle");
			columnNameList.add("interval");
			columnNameList.add("shiftPattern");
			columnNameList.add("exectime1");
			columnNameList.add("exectime2");

		} else {

			BaseDayDto keyDto = new BaseDayDto();
			keyDto.setScheduleId(scheduleId);

			condition = new Condition(1, 16, new BaseDayDto(), keyDto);
			ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
			keyList.clear();
			keyList.add("scheduleId");
			ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add("baseDay");
			columnNameList.add("subcycle");
			columnNameList.add("weekFlag");
		}

		SearchResult result = null;
		if (isMain == 1) {
			String sql = toSQL(SQL_MAIREFER_INFO, condition, agentName);
			// toSQL has already applied the agent rewrite for these two IDs, so the SQL goes
			// straight to executeRefer.
			List<AbstractDto> resultList = executeRefer(sql, condition);

			result = new SearchResult(condition.getPageCount(), condition
					.getPage(), resultList);
		} else {
			String sql = toSQL(SQL_SPREFER_INFO, condition, agentName);

			List<AbstractDto> resultList = executeRefer(sql, condition);

			result = new SearchResult(condition.getPageCount(), condition
					.getPage(), resultList);
		}

		return result;

	}

	/**
	 * <p>Overview: ネットワークＩＤによりネットワークスケジュール詳細を参照する</p>
	 * @param userInfo ユーザ情報
	 * @param networkID ネットワークＩＤ
	 * @param agentName ネットワークスケジュールのエージェント名
	 * @param startDate 開始日付
	 * @param endDate 終了日付
	 * @return スケジュール詳細リストを設定したNWScheduleDto
	 * @throws ServiceException サービス処理エラー
	 */
	public NWScheduleDto referDetailByNetwork(UserInfo userInfo,
			String networkID, String agentName, String startDate, String endDate)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// The builders used below read only the start and end dates from cond, and both DTOs are
		// new.
		Condition cond = new Condition(0, 1,
				new NetworkScheduleDto(), new NetworkScheduleDto());
		cond.setStartDate(startDate);
		cond.setEndDate(endDate);

		String excuteSQL = toSQL(SCHEDULEBYNETWORK, cond, agentName);
		excuteSQL = editReplicateMasterName(excuteSQL, agentName);

		// スケジュールＩＤを取得する
		List<Map<String, Object>> recordList = getTemplate().queryForList(
				excuteSQL, concatArgs(scheduleDateArgs(startDate, endDate),
						new Object[] { networkID }));

		// ret is true when the network has no sequence 1 schedule row. The retry without the
		// tm_schdule join can still supply effect dates, and when it also finds nothing an empty
		// NWScheduleDto is returned.
		boolean ret = recordList.size() == 0;
		if (ret) {
			excuteSQL = toSQL(NOSCHEDULEBYNETWORK, cond, agentName);
			excuteSQL = editReplicateMasterName(excuteSQL, agentName);
			recordList = getTemplate().queryForList(excuteSQL,
					concatArgs(scheduleDateArgs(startDate, endDate),
							new Object[] { networkID }));
			if (recordList.size() == 0) {
				return new NWScheduleDto();
			}
		}

		NWScheduleDto valSchedule = new NWScheduleDto();
		// Only the first row supplies the effect dates and the execute ID.
		Map<String, Object> rec = recordList.get(0);
		valSchedule.setEffectStartDate((String) rec.get("startdate"));
		valSchedule.setEffectEndDate((String) rec.get("expiredate"));

		// Without a schedule row the result carries only effect dates. It has no execute ID and no
		// detail list.
		if (ret) {
			return valSchedule;
		}

		String executeID = (String) rec.get("executeId");
		valSchedule.setExecuteID(executeID);

		// 検索
		String sql = toSQL(DETAILBYNETWORK, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);
		recordList = getTemplate().queryForList(sql,
				new Object[] { networkID });

		ArrayList<NetworkScheduleDetailDto> valDetailList = new ArrayList<NetworkScheduleDetailDto>();
		NetworkScheduleDetailDto valDetail = null;
		for (Map<String, Object> record : recordList) {
			valDetail = new NetworkScheduleDetailDto();
			valDetail.setSchduleID((String) record.get("schduleID"));
			valDetail.setNetworkID(networkID);
			valDetail.setSchduleComment((String) record.get("comment"));
			valDetail.setLastUpdDate((String) record.get("lastupdatedate"));
			valDetail.setLastUpdTime((String) record.get("lastupdatetime"));
			valDetail.setSequence((Integer) record.get("sequence"));
			valDetail.setStartsch((String) record.get("startsch"));
			valDetail
					.setMonth01((byte[]) record.get("month01"));
			valDetail
					.setMonth02((byte[]) record.get("month02"));
			valDetail
					.setMonth03((byte[]) record.get("month03"));
			valDetail
					.setMonth04((byte[]) record.get("month04"));
			valDetail
					.setMonth05((byte[]) record.get("month05"));
			valDetail
					.setMonth06((byte[]) record.get("month06"));
			valDetail
					.setMonth07((byte[]) record.get("month07"));
			valDetail
					.setMonth08((byte[]) record.get("month08"));
			valDetail
					.setMonth09((byte[]) record.get("month09"));
			valDetail
					.setMonth10((byte[]) record.get("month10"));
			valDetail
					.setMonth11((byte[]) record.get("month11"));
			valDetail
					.setMonth12((byte[]) record.get("month12"));

			int exclusion = 0;

			// A null byexclusionflag counts as 0, so only a stored 1 marks the detail as excluded.
			if (record.get("byexclusionflag") != null) {
				exclusion = (Integer) record.get("byexclusionflag");
			}

			if (String.valueOf(exclusion).equals("")
					|| String.valueOf(exclusion).isEmpty()) {
				valDetail.setExclusionFlag(false);
			} else {
				if (exclusion == 1) {
					valDetail.setExclusionFlag(true);
				} else {
					valDetail.setExclusionFlag(false);
				}
			}

			valDetailList.add(valDetail);
		}

		valSchedule.setScheduleDetailList(valDetailList);

		return valSchedule;
	}

	/**
	 * <p>overview:グループIDリストを参照する</p>
	 * @param userInfo ユーザ情報
	 * @param key 検索キー
	 * @param agentName エージェント名
	 * @return GroupIDリスト
	 * @throws ServiceException サービス処理エラーが発生する
	 */
	public List<NetGRPDDto> referAllGroupID(UserInfo userInfo, Condition key,
			String agentName) throws ServiceException {
		// key is passed to toSQL, but the GROUPALL builder does not read it. netwkGrpId is read
		// through toString, so a row with a null group ID throws.
		super.setUserInfo(userInfo);

		List<NetGRPDDto> groupList = new ArrayList<NetGRPDDto>();
		String sql = toSQL(GROUPALL, key, agentName);
		sql = editReplicateMasterName(sql, agentName);
		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				new Object[0]);
		NetGRPDDto valGroup = null;
		for (Map<String, Object> record : recordList) {
			valGroup = new NetGRPDDto();
			valGroup.setNetwkGrpId(record.get("netwkGrpId").toString().trim());
			valGroup.setNetGrpName((String) record.get("netgrpname"));

			groupList.add(valGroup);
		}

		// Table絞込
		groupList = (List<NetGRPDDto>) filterResultListEx(GRP_SELECT,
				groupList);

		return groupList;

	}

	/**
	 * <p>overview:すべて所属したネットワークを参照する</p>
	 * @param userInfo ユーザ情報
	 * @param key 検索キー
	 * @param sortType ソートタイプ
	 * @param sortFlag ソート順
	 * @param agentName エージェント名
	 * @return SearchResult 参照結果情報
	 * @throws ServiceException サービス処理エラーが発生する
	 */
	public SearchResult referAllSchedule(UserInfo userInfo, Condition key,
			int sortType, String sortFlag, String agentName)
			throws ServiceException {
		// Builds its own Condition instead of changing key, copies the dates and sets the sort
		// fields on it. Each DTO is also labelled with the table name tm_schedule.
		super.setUserInfo(userInfo);

		List<NWScheduleDto> scheduleList = new ArrayList<NWScheduleDto>();
		Condition tempCond = new Condition(0, 1, new NetworkScheduleDto(),
				new NetworkScheduleDto());
		tempCond.getKeyDto().setAgentName(sortFlag);
		if (sortType == 1) {
			tempCond.getKeyDto().setTableName("networkid");
			tempCond.getKeyDto().setAgentName("asc");
		} else if (sortType == 2) {
			tempCond.getKeyDto().setTableName("networkid");
		} else if (sortType == 3) {
			tempCond.getKeyDto().setTableName("networkcomment");
		}
		tempCond.setStartDate(key.getStartDate());
		tempCond.setEndDate(key.getEndDate());
		String sql = toSQL(NETWORKALL, tempCond, agentName);
		sql = editReplicateMasterName(sql, agentName);

		// Only the eight date values are bound, because NETWORKALL adds no group placeholder.
		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				networkListDateArgs(tempCond.getStartDate(), tempCond
						.getEndDate()));

		NWScheduleDto valSchedule = null;
		for (Map<String, Object> record : recordList) {
			valSchedule = new NWScheduleDto();

			String networkID = (String) record.get("networkID");
			if (networkID != null && 0 < networkID.length()) {
				networkID = networkID.trim();
			}
			valSchedule.setNetworkID(networkID);
			valSchedule.setStartsch((String) record.get("startsch"));
			valSchedule.setExecuteID((String) record.get("executeID"));
			valSchedule.setKlass((String) record.get("klass"));
			String sysqpr = (String) record.get("sysqpr");
			if (sysqpr != null && 0 < sysqpr.length()) {
				sysqpr = sysqpr.trim();
			}
			valSchedule.setSysqpr(sysqpr);
			String groupID = (String) record.get("groupID");
			if (groupID != null && 0 < groupID.length()) {
				groupID = groupID.trim();
			}
			valSchedule.setGroupId(groupID);
			valSchedule
					.setMonth01((byte[]) record.get("month01"));
			valSchedule
					.setMonth02((byte[]) record.get("month02"));
			valSchedule
					.setMonth03((byte[]) record.get("month03"));
			valSchedule
					.setMonth04((byte[]) record.get("month04"));
			valSchedule
					.setMonth05((byte[]) record.get("month05"));
			valSchedule
					.setMonth06((byte[]) record.get("month06"));
			valSchedule
					.setMonth07((byte[]) record.get("month07"));
			valSchedule
					.setMonth08((byte[]) record.get("month08"));
			valSchedule
					.setMonth09((byte[]) record.get("month09"));
			valSchedule
					.setMonth10((byte[]) record.get("month10"));
			valSchedule
					.setMonth11((byte[]) record.get("month11"));
			valSchedule
					.setMonth12((byte[]) record.get("month12"));
			valSchedule.setEffectStartDate((String) record.get("startdate"));
			valSchedule.setEffectEndDate((String) record.get("expiredate"));

			NetworkDefineDto valNetwork = new NetworkDefineDto();
			valNetwork.setNetworkComment((String) record.get("networkComment"));
			valSchedule.setNetworkDefineDto(valNetwork);
			valSchedule.setTableName("tm_schedule");

			scheduleList.add(valSchedule);
		}

		// Table絞込
		scheduleList = (List<NWScheduleDto>) filterResultListEx(NETSCHEID_SELECT,
				scheduleList);
		scheduleList = (List<NWScheduleDto>) filterResultListEx(NETSCHNET_SELECT,
				scheduleList);
		scheduleList = (List<NWScheduleDto>) filterResultListEx(NETSCHGRP_SELECT,
				scheduleList);
		scheduleList = (List<NWScheduleDto>) filterResultListEx(NETSCHCLS_SELECT,
				scheduleList);
		scheduleList = (List<NWScheduleDto>) filterResultListEx(NETSCHSYSQ_SELECT,
				scheduleList);
		return new SearchResult(key.getPageCount(), key
				.getPage(), scheduleList);
	}

	/**
	 * 指定グループを所属したネットワークを参照する<br>
	 * スケジュールの一覧画面の表示のためにネットワークの一覧を表示する<br>
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param key
	 *            Key情報
	 * @param networkGroupDto
	 *            ネットワークグループ定義情報
	 * @param sortType
	 *            ソートタイプ
	 * @param sortFlag
	 *            ソート順
	 * @param agentName
	 *            エージェント名
	 * @return 参照処理の結果
	 * @throws ServiceException
	 *             サービス処理エラー
	 */
	public SearchResult referNetworkScheduleByGroup(UserInfo userInfo,
			Condition key, NetGRPDDto networkGroupDto, int sortType,
			String sortFlag, String agentName) throws ServiceException {
		// Unlike referAllSchedule, this writes the sort settings into the caller's key, so the key
		// comes back changed.
		super.setUserInfo(userInfo);

		String networkGroupId = networkGroupDto.getNetwkGrpId();
		List<NWScheduleDto> networkScheduleList = new ArrayList<NWScheduleDto>();

		key.getKeyDto().setAgentName(sortFlag);
		if (sortType == 1) {
			key.getKeyDto().setTableName("networkid");
			key.getKeyDto().setAgentName("asc");
		} else if (sortType == 2) {
			key.getKeyDto().setTableName("networkid");
		} else if (sortType == 3) {
			key.getKeyDto().setTableName("networkcomment");
		}

		String sql = toSQL(ONEGROUP, key, agentName);
		sql = editReplicateMasterName(sql, agentName);
		// The group ID is bound last, after the eight date values, for the groupid = ? that
		// follows them in the SQL.
		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				concatArgs(networkListDateArgs(key.getStartDate(), key
						.getEndDate()), new Object[] { networkGroupId }));

		NWScheduleDto valSchedule = null;
		NetworkDefineDto valDefineSchedule = null;
		for (Map<String, Object> record : recordList) {
			valDefineSchedule = new NetworkDefineDto();
			valSchedule = new NWScheduleDto();

			valDefineSchedule.setNetworkComment((String) record
					.get("networkComment"));

			String networkID = (String) record.get("networkID");
			if (networkID != null && 0 < networkID.length()) {
				networkID = networkID.trim();
			}
			valSchedule.setNetworkID(networkID);
			valSchedule.setStartsch((String) record.get("startsch"));
			valSchedule.setExecuteID((String) record.get("executeID"));

			String groupID = (String) record.get("groupID");
			if (groupID != null && 0 < groupID.length()) {
				groupID = groupID.trim();
			}
			valSchedule.setGroupId(groupID);

			valSchedule.setKlass((String) record.get("klass"));
			String sysqpr = (String) record.get("sysqpr");
			if (sysqpr != null && 0 < sysqpr.length()) {
				sysqpr = sysqpr.trim();
			}
			valSchedule.setSysqpr(sysqpr);

			valSchedule
					.setMonth01((byte[]) record.get("month01"));
			valSchedule
					.setMonth02((byte[]) record.get("month02"));
			valSchedule
					.setMonth03((byte[]) record.get("month03"));
			valSchedule
					.setMonth04((byte[]) record.get("month04"));
			valSchedule
					.setMonth05((byte[]) record.get("month05"));
			valSchedule
					.setMonth06((byte[]) record.get("month06"));
			valSchedule
					.setMonth07((byte[]) record.get("month07"));
			valSchedule
					.setMonth08((byte[]) record.get("month08"));
			valSchedule
					.setMonth09((byte[]) record.get("month09"));
			valSchedule
					.setMonth10((byte[]) record.get("month10"));
			valSchedule
					.setMonth11((byte[]) record.get("month11"));
			valSchedule
					.setMonth12((byte[]) record.get("month12"));
			valSchedule.setEffectStartDate((String) record.get("startdate"));
			valSchedule.setEffectEndDate((String) record.get("expiredate"));
			valSchedule.setNetworkDefineDto(valDefineSchedule);

			networkScheduleList.add(valSchedule);
		}

		// Table絞込
		networkScheduleList = (List<NWScheduleDto>) filterResultListEx(
				NETSCHEID_SELECT, networkScheduleList);
		networkScheduleList = (List<NWScheduleDto>) filterResultListEx(
				NETSCHNET_SELECT, networkScheduleList);
		networkScheduleList = (List<NWScheduleDto>) filterResultListEx(
				NETSCHGRP_SELECT, networkScheduleList);
		networkScheduleList = (List<NWScheduleDto>) filterResultListEx(
				NETSCHCLS_SELECT, networkScheduleList);
		networkScheduleList = (List<NWScheduleDto>) filterResultListEx(
				NETSCHSYSQ_SELECT, networkScheduleList);

		return new SearchResult(key.getPageCount(), key
				.getPage(), networkScheduleList);
	}

	/**
	 * 指定グループを所属しないネットワークを参照する
	 *
	 * <p>
	 * ネットワークスケジュール画面の「グループ無」÷ネットを表示するためにネットワークの一覧を表示する
	 * </p>
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param key
	 *            Key情報
	 * @param sortType
	 *            ソートタイプ
	 * @param sortFlag
	 *            ソート順
	 * @param agentName
	 *            エージェント名
	 * @return 参照処理の結果
	 * @throws ServiceException
	 *             サービス処理エラー
	 */
	public SearchResult referNetworkScheduleNoGroup(UserInfo userInfo,
			Condition key, int sortType, String sortFlag, String agentName)
			throws ServiceException {
		// The sort settings are written into the caller's key, as in referNetworkScheduleByGroup.
		super.setUserInfo(userInfo);

		List<NWScheduleDto> scheduleList = new ArrayList<NWScheduleDto>();

		key.getKeyDto().setAgentName(sortFlag);
		if (sortType == 1) {
			key.getKeyDto().setTableName("networkid");
			key.getKeyDto().setAgentName("asc");
		} else if (sortType == 2) {
			key.getKeyDto().setTableName("networkid");
		} else if (sortType == 3) {
			key.getKeyDto().setTableName("networkcomment");
		}

		// 検索
		String sql = toSQL(NOGROUP, key, agentName);
		sql = editReplicateMasterName(sql, agentName);
		// Only the dates are bound, because the no-group filter is literal SQL.
		List<Map<String, Object>> recordList = getTemplate()
				.queryForList(sql, networkListDateArgs(key.getStartDate(),
						key.getEndDate()));

		NWScheduleDto valSchedule = null;
		for (Map<String, Object> record : recordList) {
			valSchedule = new NWScheduleDto();

			String networkID = (String) record.get("networkID");
			if (networkID != null && 0 < networkID.length()) {
				networkID = networkID.trim();
			}
			valSchedule.setNetworkID(networkID);
			valSchedule.setStartsch((String) record.get("startsch"));
			valSchedule.setExecuteID((String) record.get("executeID"));
			String sysqpr = (String) record.get("sysqpr");
			if (sysqpr != null && 0 < sysqpr.length()) {
				sysqpr = sysqpr.trim();
			}
			valSchedule.setSysqpr(sysqpr);
			valSchedule
					.setMonth01((byte[]) record.get("month01"));
			valSchedule
					.setMonth02((byte[]) record.get("month02"));
			valSchedule
					.setMonth03((byte[]) record.get("month03"));
			valSchedule
					.setMonth04((byte[]) record.get("month04"));
			valSchedule
					.setMonth05((byte[]) record.get("month05"));
			valSchedule
					.setMonth06((byte[]) record.get("month06"));
			valSchedule
					.setMonth07((byte[]) record.get("month07"));
			valSchedule
					.setMonth08((byte[]) record.get("month08"));
			valSchedule
					.setMonth09((byte[]) record.get("month09"));
			valSchedule
					.setMonth10((byte[]) record.get("month10"));
			valSchedule
					.setMonth11((byte[]) record.get("month11"));
			valSchedule
					.setMonth12((byte[]) record.get("month12"));
			valSchedule.setEffectStartDate((String) record.get("startdate"));
			valSchedule.setEffectEndDate((String) record.get("expiredate"));

			NetworkDefineDto valNetwork = new NetworkDefineDto();
			valNetwork.setNetworkComment((String) record.get("networkComment"));
			valSchedule.setNetworkDefineDto(valNetwork);

			scheduleList.add(valSchedule);
		}

		// Table絞込
		scheduleList = (List<NWScheduleDto>) filterResultListEx(NETSCHEID_SELECT,
				scheduleList);
		scheduleList = (List<NWScheduleDto>) filterResultListEx(NETSCHNET_SELECT,
				scheduleList);
		scheduleList = (List<NWScheduleDto>) filterResultListEx(NETSCHGRP_SELECT,
				scheduleList);
		scheduleList = (List<NWScheduleDto>) filterResultListEx(NETSCHCLS_SELECT,
				scheduleList);
		scheduleList = (List<NWScheduleDto>) filterResultListEx(NETSCHSYSQ_SELECT,
				scheduleList);

		return new SearchResult(key.getPageCount(), key
				.getPage(), scheduleList);
	}

	/**
	 * スケジュール未割当のネットワークを検索する<br>
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param key
	 *            Key情報
	 * @param columnDto
	 *            ネットワーク定義のカラム情報が設定されたDto
	 * @param paras
	 *            SQLに利用する値を設定した配列
	 * @param sortType
	 *            ソートタイプ
	 * @param sortFlag
	 *            ソート順
	 * @param agentName
	 *            エージェント名
	 * @param blnFlg
	 *            グループ指定検索の場合はtrue、全件検索の場合はfalse
	 * @param grpId
	 *            ネットワークグループID
	 * @param blnKbn
	 *            検索条件で検索する場合はtrue
	 * @return 検索結果
	 * @throws ServiceException
	 *             サービス処理例外が発生する
	 */
	private SearchResult referNoneAssigned(UserInfo userInfo, Condition key,
			NetworkDefineDto columnDto, String[] paras, int sortType,
			String sortFlag, String agentName, boolean blnFlg, String grpId,
			boolean blnKbn) throws ServiceException {
		// blnKbn chooses between the condition search, which reads paras and columnDto, and the
		// plain list, which does not, so the group variant can pass null for both. blnFlg and
		// grpId are read only in the plain list.
		super.setUserInfo(userInfo);
		List<NWScheduleDto> networkList = new ArrayList<NWScheduleDto>();
		List<Map<String, Object>> recordList = null;

		if (blnKbn) {
			// Only positions 3 and 4 of paras are read on this path.
			String fromTime = paras[3];
			String toTime = paras[4];

			NetworkScheduleDto flgDto = new NetworkScheduleDto();
			int[] flg = new int[MAX_SEARCH_FLG];
			ArrayList<Object> arrList = new ArrayList<Object>();

			int count = 0;

			// スケジュールID・実行ID・定期は検索対象外
			flg[SCHEDULE_ID_FLG] = 0;
			flg[EXECUTE_ID_FLG] = 0;
			flg[ISREGULAR_FLG] = 0;

			/* ネットワークID */
			String networkId = columnDto.getNetworkId();
			if (networkId == null || networkId.equals(BLANK_STR)
					|| !SearchUtils.isNotSingleAster(networkId)) {
				flg[NETWORK_ID_FLG] = 0;
			} else {
				flg[NETWORK_ID_FLG] = 1;

				arrList.add(StringUtils.toSQLWildCards(networkId));
				count++;
			}
			/* ネットワークコメント */
			String networkCommnet = columnDto.getNetworkComment();

			if (networkCommnet == null || networkCommnet.equals(BLANK_STR)
					|| !SearchUtils.isNotSingleAster(networkCommnet)) {
				flg[NETWORK_COMMENT_FLG] = 0;
			} else {
				flg[NETWORK_COMMENT_FLG] = 1;

				arrList.add(StringUtils.toSQLWildCards(networkCommnet));
				count++;
			}
			if (columnDto.getKlass() == null || columnDto.getKlass().equals(BLANK_STR)) {
				flg[KLASS_FLG] = 0;
			} else {
				flg[KLASS_FLG] = 1;
				arrList.add(columnDto.getKlass());
				count++;
			}

			/* リソースID */
			String resourceId = columnDto.getResourceId();
			if (resourceId == null || resourceId.equals(BLANK_STR)
					|| !SearchUtils.isNotSingleAster(resourceId)) {
				flg[RESOURCE_ID_FLG] = 0;
			} else {
				flg[RESOURCE_ID_FLG] = 1;

				arrList.add(StringUtils.toSQLWildCards(resourceId));
				count++;
			}

			/* グループID */
			String groupId = columnDto.getGroupId();
			if (groupId == null || groupId.equals(BLANK_STR)
					|| !SearchUtils.isNotSingleAster(groupId)) {
				flg[GROUP_ID_FLG] = 0;
			} else {
				flg[GROUP_ID_FLG] = 1;

				arrList.add(StringUtils.toSQLWildCards(groupId));
				count++;
			}

			// 開始時刻
			if (fromTime == null || fromTime.equals(BLANK_STR)
					|| fromTime.equals(ZERO_FOUR_STR)) {
				flg[FROM_TIME_FLG] = 0;
			} else {
				flg[FROM_TIME_FLG] = 1;
				arrList.add(fromTime);
				count++;
			}

			// 終了時刻
			if (toTime == null || toTime.equals(BLANK_STR)
					|| toTime.equals(ZERO_FOUR_STR)) {
				flg[TO_TIME_FLG] = 0;
			} else {
				flg[TO_TIME_FLG] = 1;
				arrList.add(toTime);
				count++;
			}

			// その他Search
			// システム修飾詞
			String systemQualifier = columnDto.getSystemQualifier();

			if (systemQualifier == null || systemQualifier.equals(BLANK_STR)
					|| !SearchUtils.isNotSingleAster(systemQualifier)) {
				flg[SYSTEM_QUALIFIER_FLG] = 0;
			} else {
				flg[SYSTEM_QUALIFIER_FLG] = 1;
				if (!SearchUtils.isLike(systemQualifier)) {
					if (systemQualifier.indexOf("\\\\") != -1) {
						systemQualifier = systemQualifier.replaceAll(
								"\\\\\\\\", "\\\\");
					}
				}
				arrList.add(StringUtils.toSQLWildCards(systemQualifier));
				count++;
			}

			// 保留コード
			if (columnDto.getHoldCode() == null || columnDto.getHoldCode().equals(BLANK_STR)) {
				flg[HOLD_CODE_FLG] = 0;
			} else {
				flg[HOLD_CODE_FLG] = 1;
				arrList.add(columnDto.getHoldCode());
				count++;
			}

			if (columnDto.getPriority() == null || columnDto.getPriority().equals(BLANK_STR)) {
				flg[PRIORITY_FLG] = 0;
			} else {
				flg[PRIORITY_FLG] = 1;
				arrList.add(columnDto.getPriority());
				count++;
			}

			// グループID

			if (columnDto.getGroupIdHid() == null || columnDto.getGroupIdHid().equals(BLANK_STR)) {
				flg[GROUP_IDHID_FLG] = 0;
			} else {
				flg[GROUP_IDHID_FLG] = 1;
				if (!SEARCH_ALL_GPOUP.equals(columnDto.getGroupIdHid())) {
					if (SEARCH_NO_GROUP.equals(columnDto.getGroupIdHid())) {
						arrList.add("");
					} else {
						arrList.add(columnDto.getGroupIdHid());
					}
				}
				count++;
			}

			String jobExecUserId = columnDto.getJobExecUserId();

			if (jobExecUserId == null || jobExecUserId.equals(BLANK_STR)
					|| !SearchUtils.isNotSingleAster(jobExecUserId)) {
				flg[JOB_EXEC_USER_ID_FLG] = 0;
			} else {
				flg[JOB_EXEC_USER_ID_FLG] = 1;
				arrList.add(StringUtils.toSQLWildCards(jobExecUserId));
				count++;
			}

			// 検索flg
			flg[SEARCH_FLG_COUNT] = count;
			flgDto.setSearchFlag(flg);
			flgDto.setScheduleSearchFlag(columnDto.getScheduleSearchFlag());

			// Search条件をＳＱＬに変換
			Condition condSql = new Condition(0, 1, flgDto, new NWScheduleDto());
			condSql.getKeyDto().setAgentName(sortFlag);
			if (sortType == 1) {
				condSql.getKeyDto().setTableName("networkid");
				condSql.getKeyDto().setAgentName("asc");
			} else if (sortType == 2) {
				condSql.getKeyDto().setTableName("networkid");
			} else if (sortType == 3) {
				condSql.getKeyDto().setTableName("networkcomment");
			}
			((NWScheduleDto) condSql.getKeyDto())
					.setNetworkDefineDto(columnDto);

			List<String> array = condSql.getColumnDto().getColumnNameList();
			condSql.setStartDate(key.getStartDate());
			condSql.setEndDate(key.getEndDate());
			array.add("startdate");
			array.add("expiredate");

			String sql = toSQL(NOASSIGN, condSql, agentName);
			sql = editReplicateMasterName(sql, agentName);
			// Only the filter values are bound, because the NOASSIGN query has no date
			// placeholders.
			recordList = getTemplate().queryForList(sql,
					arrList.toArray());

		} else {
			String sql = "";
			key.getKeyDto().setAgentName(sortFlag);
			if (sortType == 1) {
				key.getKeyDto().setTableName("networkid");
				key.getKeyDto().setAgentName("asc");
			} else if (sortType == 2) {
				key.getKeyDto().setTableName("networkid");
			} else if (sortType == 3) {
				key.getKeyDto().setTableName("networkcomment");
			}

			// blnFlg with an empty grpId lists unassigned networks without a group, and any other
			// grpId is bound as the group. blnFlg false lists every unassigned network.
			if (blnFlg) {
				if ("".equals(grpId)) {
					sql = toSQL(NOASSIGNNOGRP, key, agentName);
					sql = editReplicateMasterName(sql, agentName);

					// 検索
					recordList = getTemplate().queryForList(sql, new Object[0]);
				} else {
					sql = toSQL(NOASSIGNGRP, key, agentName);
					sql = editReplicateMasterName(sql, agentName);

					// 検索
					recordList = getTemplate().queryForList(sql,
							new Object[] { grpId });
				}
			} else {
				sql = toSQL(NOASSIGNINAll, key, agentName);
				sql = editReplicateMasterName(sql, agentName);

				// 検索
				recordList = getTemplate().queryForList(sql, new Object[0]);
			}
		}

		NWScheduleDto valSchedule = null;
		for (Map<String, Object> record : recordList) {
			valSchedule = new NWScheduleDto();

			String networkID = (String) record.get("networkID");
			if (networkID != null && 0 < networkID.length()) {
				networkID = networkID.trim();
			}
			valSchedule.setNetworkID(networkID);
			// Unassigned networks have no tm_schdule row, so the execute ID is set to "0" rather
			// than read from the row. Start schedule, months and effect dates stay unset.
			valSchedule.setExecuteID("0");

			String groupID = (String) record.get("groupID");
			if (groupID != null && 0 < groupID.length()) {
				groupID = groupID.trim();
			}
			valSchedule.setGroupId(groupID);
			valSchedule.setKlass((String) record.get("klass"));
			String sysqpr = (String) record.get("sysqpr");
			if (sysqpr != null && 0 < sysqpr.length()) {
				sysqpr = sysqpr.trim();
			}
			valSchedule.setSysqpr(sysqpr);
			NetworkDefineDto valNetwork = new NetworkDefineDto();
			valNetwork.setNetworkComment((String) record.get("networkComment"));
			valSchedule.setNetworkDefineDto(valNetwork);
			networkList.add(valSchedule);
		}
		// Table絞込
		networkList = (List<NWScheduleDto>) filterResultListEx(NETSCHNET_SELECT,
				networkList);
		networkList = (List<NWScheduleDto>) filterResultListEx(NETSCHGRP_SELECT,
				networkList);
		networkList = (List<NWScheduleDto>) filterResultListEx(NETSCHCLS_SELECT,
				networkList);
		networkList = (List<NWScheduleDto>) filterResultListEx(NETSCHSYSQ_SELECT,
				networkList);

		return new SearchResult(key.getPageCount(), key
				.getPage(), networkList);
	}

	/**
	 * ネットワークスケジュール日毎を参照する
	 * @param userInfo ユーザ情報
	 * @param networkID ネットワークＩＤ
	 * @param agentName ネットワークスケジュールのエージェント名
	 * @return ネットワークスケジュール日毎のリスト
	 * @throws ServiceException サービス処理エラー
	 */
	public ArrayList<DailyNetworkScheduleDto> getRelatedDaily(
			UserInfo userInfo, String networkID, String agentName)
			throws ServiceException {
		// Returns every daily row of the network, each marked with process mode flag 2 and not
		// passed through any descriptor filter.
		super.setUserInfo(userInfo);

		ArrayList<DailyNetworkScheduleDto> dailyList = new ArrayList<DailyNetworkScheduleDto>();

		Condition cond = new Condition(0, 1,
				new NetworkScheduleDto(), new NetworkScheduleDto());
		String sql = toSQL(DAILY_OF_ONE_SCH, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);

		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				new Object[] { networkID });

		DailyNetworkScheduleDto valDaily = null;
		for (Map<String, Object> record : recordList) {
			valDaily = new DailyNetworkScheduleDto();
			valDaily.setDnwkSchDate((String) record.get("dnwkSchDate"));
			valDaily.setDnNetWorkId((String) record.get("dnNetWorkId"));
			valDaily.setDnwkAttr((byte[]) record.get("dnwkattr"));
			valDaily.setDnHoldCode((String) record.get("dnholdcode"));
			valDaily.setDnNetWorkClass((String) record.get("dnnetworkclass"));
			valDaily.setDnExecid((String) record.get("dnexecid"));
			valDaily.setDnSysqpr((String) record.get("dnsysqpr"));
			valDaily.setDnPriority((String) record.get("dnpriority"));
			valDaily.setStime((String) record.get("dnstime"));
			valDaily.setNetWorkComment((String) record.get("networkcomment"));
			valDaily.setDnUserField((String) record.get("dnuserfield"));
			valDaily.setDnPreNetCount((String) record.get("dnprenetcount"));
			valDaily.setArrivalExectime((String) record.get("arrivalexectime"));
			valDaily.setResourceFlag((String) record.get("resourceflag"));
			valDaily.setBeforePlugin((String) record.get("beforeplugin"));
			valDaily.setAfterPlugin((String) record.get("afterplugin"));
			valDaily.setStartDelFlag((String) record.get("startdelay"));
			valDaily.setStartDelayTime((String) record.get("startdelaytime"));
			valDaily.setEndDelay((String) record.get("enddelay"));
			valDaily.setEndDelayTime((String) record.get("enddelaytime"));
			valDaily.setIntervalEndTime((String) record
					.get("startintervaltime"));
			// connectid and starttimeinterval are cast to Integer, so those columns must map to
			// Integer values.
			valDaily.setConnectId((Integer) record.get("connectid"));
			valDaily.setLockFlag((byte[]) record.get("lockflag"));
			valDaily.setLastUpdDate((String) record.get("lastupdatedate"));
			valDaily.setLastUpdTime((String) record.get("lastupdatetime"));
			valDaily.setLastUpdUid((String) record.get("lastupdateuid"));
			valDaily
					.setStartTimeInterval((Integer) record
							.get("starttimeinterval"));
			valDaily.setProcessModeFlag(2);

			dailyList.add(valDaily);
		}

		return dailyList;
	}

	/**
	 * ネットワークスケジュールスケジュール詳細を参照する
	 * @param userInfo ユーザ情報
	 * @param networkID ネットワークＩＤ
	 * @param agentName ネットワークスケジュールのエージェント名
	 * @return NetworkScheduleDetailDtoリスト
	 * @throws ServiceException サービス処理エラー
	 */
	public ArrayList<NetworkScheduleDetailDto> getRelatedDetail(
			UserInfo userInfo, String networkID, String agentName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		ArrayList<NetworkScheduleDetailDto> detailList = new ArrayList<NetworkScheduleDetailDto>();
		Condition cond = new Condition(0, 1,
				new NetworkScheduleDto(), new NetworkScheduleDto());

		String sql = toSQL(DETAIL_OF_ONE_SCH, cond, agentName);
		// nullToEmpty is applied to the agent name before the rewrite here, while most other
		// readers pass agentName as given.
		sql = editReplicateMasterName(sql, StringUtils.nullToEmpty(agentName));
		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				new Object[] { networkID });

		NetworkScheduleDetailDto valDetail = null;
		for (Map<String, Object> record : recordList) {
			valDetail = new NetworkScheduleDetailDto();
			valDetail.setNetworkID((String) record.get("networkID"));
			valDetail.setSequence((Integer) record.get("sequence"));
			valDetail.setSchduleID((String) record.get("schduleID"));
			valDetail.setSchduleComment((String) record.get("comment"));
			valDetail.setStartsch((String) record.get("startsch"));
			valDetail
					.setMonth01((byte[]) record.get("month01"));
			valDetail
					.setMonth02((byte[]) record.get("month02"));
			valDetail
					.setMonth03((byte[]) record.get("month03"));
			valDetail
					.setMonth04((byte[]) record.get("month04"));
			valDetail
					.setMonth05((byte[]) record.get("month05"));
			valDetail
					.setMonth06((byte[]) record.get("month06"));
			valDetail
					.setMonth07((byte[]) record.get("month07"));
			valDetail
					.setMonth08((byte[]) record.get("month08"));
			valDetail
					.setMonth09((byte[]) record.get("month09"));
			valDetail
					.setMonth10((byte[]) record.get("month10"));
			valDetail
					.setMonth11((byte[]) record.get("month11"));
			valDetail
					.setMonth12((byte[]) record.get("month12"));
			valDetail.setLastUpdUid((String) record.get("lastupdateuid"));
			valDetail.setLastUpdDate((String) record.get("lastupdatedate"));
			valDetail.setLastUpdTime((String) record.get("lastupdatetime"));
			// Each detail is marked with process mode flag 2, the same value set on the daily and
			// schedule DTOs returned by the other getRelated readers.
			valDetail.setProcessModeFlag(2);
			detailList.add(valDetail);
		}
		return detailList;
	}

	/**
	 * ネットワークスケジュールを参照する
	 * @param userInfo ユーザ情報
	 * @param networkID ネットワークＩＤ
	 * @param agentName ネットワークスケジュールのエージェント名
	 * @return ネットワークスケジュールのリスト
	 * @throws ServiceException サービス処理エラー
	 */
	public ArrayList<NetworkScheduleDto> getRelatedSchedule(UserInfo userInfo,
			String networkID, String agentName) throws ServiceException {

		// ONE_SCH has no sequence condition, so every schedule sequence of the network is
		// returned. Each DTO carries the agent name and process mode flag 2, and only the execute
		// ID and network ID filters run.
		super.setUserInfo(userInfo);
		List<NetworkScheduleDto> scheduleList = new ArrayList<NetworkScheduleDto>();

		Condition cond = new Condition(0, 1,
				new NetworkScheduleDto(), new NetworkScheduleDto());

		String sql = toSQL(ONE_SCH, cond, agentName);
		sql = editReplicateMasterName(sql, StringUtils.nullToEmpty(agentName));
		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				new Object[] { networkID });

		NetworkScheduleDto valSchedule = null;
		for (Map<String, Object> record : recordList) {
			valSchedule = new NetworkScheduleDto();

			String networkID2 = (String) record.get("networkID");
			if (networkID2 != null && 0 < networkID2.length()) {
				networkID2 = networkID2.trim();
			}

			valSchedule.setNetworkID(networkID2);
			valSchedule.setExecuteID((String) record.get("executeID"));
			valSchedule.setDuplicate((Integer) record.get("duplicate"));
			valSchedule.setSequence((Integer) record.get("sequence"));
			valSchedule.setStartsch((String) record.get("startsch"));
			valSchedule.setEndsch((String) record.get("endsch"));
			valSchedule
					.setMonth01((byte[]) record.get("month01"));
			valSchedule
					.setMonth02((byte[]) record.get("month02"));
			valSchedule
					.setMonth03((byte[]) record.get("month03"));
			valSchedule
					.setMonth04((byte[]) record.get("month04"));
			valSchedule
					.setMonth05((byte[]) record.get("month05"));
			valSchedule
					.setMonth06((byte[]) record.get("month06"));
			valSchedule
					.setMonth07((byte[]) record.get("month07"));
			valSchedule
					.setMonth08((byte[]) record.get("month08"));
			valSchedule
					.setMonth09((byte[]) record.get("month09"));
			valSchedule
					.setMonth10((byte[]) record.get("month10"));
			valSchedule
					.setMonth11((byte[]) record.get("month11"));
			valSchedule
					.setMonth12((byte[]) record.get("month12"));
			valSchedule.setLockflag((byte[]) record
					.get("lockflag"));
			valSchedule.setConnectID((Integer) record.get("connectID"));
			valSchedule.setLastUpdUid((String) record.get("lastupdateuid"));
			valSchedule.setLastUpdDate((String) record.get("lastupdatedate"));
			valSchedule.setLastUpdTime((String) record.get("lastupdatetime"));
			valSchedule.setAgentName(agentName);
			valSchedule.setProcessModeFlag(2);

			scheduleList.add(valSchedule);
		}

		// Table絞込
		scheduleList = (List<NetworkScheduleDto>) filterResultListEx(NETSCHEID_SELECT,
				scheduleList);

		scheduleList = (List<NetworkScheduleDto>) filterResultListEx(NETSCHNET_SELECT,
				scheduleList);

		// The cast requires filterResultListEx to return an ArrayList; any other list type would
		// throw ClassCastException.
		return (ArrayList<NetworkScheduleDto>) scheduleList;
	}

	/**
	 * ネットワークスケジュールを削除する
	 * @param userInfo ユーザ情報
	 * @param nwScheduleDto UIから入力された内容
	 * @param jniStatus 状態を取得するjnistatus
	 * @param agentName エージェント名
	 * @return api実行結果
	 * @throws ServiceException サービス処理エラー
	 */
	public int delete(UserInfo userInfo, NWScheduleDto nwScheduleDto,
			JniStatus jniStatus, String agentName) throws ServiceException {
		// Deletion is sent as a registerNetworkSchedule call with process mode flag 2 on the DTO,
		// and the agent name becomes empty when null.
		super.setUserInfo(userInfo);
		Connection conn = null;
		try {
			try {
				// A failure to obtain the connection is reported with its own message code before
				// any API call is made.
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3,
						param, 0, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);
			// The handler is built from this connection, and testconnect runs before the register
			// call with the same status object.
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			nwScheduleDto.setProcessModeFlag(2);
			nwScheduleDto.setAgentName(StringUtils.nullToEmpty(agentName));

			int code = AutoServerAPI.registerNetworkSchedule(jniStatus,
					nwScheduleDto, apl);
			// The connection is closed right after the API returns and set to null, so the finally
			// block closes it only when an exception came earlier.
			conn.close();
			conn = null;
			// A non-zero code is classified by the JniStatus error code: 6, 5, and 4 or 7 each map
			// to a fixed message. Any other code converts the error detail with a fallback code.
			if (code != 0) {
				if (jniStatus.getErrorCode() == 6) {
					// 指定されたデータは見つかりません。
					String[] param = {};
					throw new ServiceException(10100005L, 1,
							param, 0, null);
				} else if (jniStatus.getErrorCode() == 5) {
					// 他のプロセスからロックされているなどで、操作ができません。
					String[] param = {};
					throw new ServiceException(10100002L, 5,
							param, 0, null);
				} else if (jniStatus.getErrorCode() == 4
						|| jniStatus.getErrorCode() == 7) {
					String[] param = {};
					throw new ServiceException(10100006L, 3,
							param, 0, null);
				} else {
					String[] param = {};
					throw new ServiceException(
							AutoServerAPIUtils
									.convertAMCSReturnCode(jniStatus
											.getErrorDetail(),
											10400011L), 5,
							param, 0, null);
				}
			}
		} catch (SQLException e) {
			// A SQLException, including one from closing, becomes a ServiceException. The finally
			// block only logs failures of its own close.
			String[] param = {};
			throw new ServiceException(10100002L, 1, param, 0,
					e);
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
		// Returns 0 whenever no exception is thrown, because every failure is reported by
		// exception.
		return 0;
	}

	/**
	 * ネットワークスケジュールを更新する
	 *
	 * <p>
	 * 更新ネットワークスケジュール
	 * </p>
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param jniStatus
	 *            AMCS実行結果
	 * @param nwDto
	 *            更新ネットワークDto
	 * @param agentName
	 *            エージェント名
	 * @throws ServiceException サービス処理エラー
	 */
	public void updateSchedule(UserInfo userInfo, JniStatus jniStatus,
			NWScheduleDto nwDto, String agentName) throws ServiceException {
		// Follows the same flow as delete, but the DTO's process mode flag is left as the caller
		// set it. Unmatched error details fall back to a different code, and a SQLException is
		// logged before it is wrapped.
		super.setUserInfo(userInfo);
		Connection conn = null;
		try {
			try {
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3,
						param, 0, e);
			}
			nwDto.setAgentName(StringUtils.nullToEmpty(agentName));

			AplHandler apl = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			int code = AutoServerAPI.registerNetworkSchedule(jniStatus, nwDto,
					apl);
			conn.close();
			conn = null;
			if (code != 0) {
				if (jniStatus.getErrorCode() == 6) {
					// 指定されたデータは見つかりません。
					String[] param = {};
					throw new ServiceException(10100005L, 1,
							param, 0, null);
				} else if (jniStatus.getErrorCode() == 5) {
					// 他のプロセスからロックされているなどで、操作ができません。
					String[] param = {};
					throw new ServiceException(10100002L, 5,
							param, 0, null);
				} else if (jniStatus.getErrorCode() == 4
						|| jniStatus.getErrorCode() == 7) {
					String[] param = {};
					throw new ServiceException(10100006L, 3,
							param, 0, null);
				} else {
					String[] param = {};
					throw new ServiceException(
							AutoServerAPIUtils
									.convertAMCSReturnCode(jniStatus
											.getErrorDetail(),
											10400010L), 5,
							param, 0, null);
				}
			}
		} catch (SQLException e) {
			LogWriter.exception(e);
			String[] param = {};
			throw new ServiceException(10100002L, 1, param, 0,
					e);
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
	 * <p>Overview: ネットワークスケジュールを更新する</p>
	 * @param userInfo ユーザ情報
	 * @param jniStatus JniStatus
	 * @param nwDtoList NWScheduleDtoのリスト
	 * @param agentName エージェント名
	 * @throws ServiceException サービス処理エラー
	 */
	public void updateSchedule(UserInfo userInfo, JniStatus jniStatus,
			ArrayList<NWScheduleDto> nwDtoList, String agentName)
			throws ServiceException {
		// All DTOs go in one registerNetworkSchedules call. Each gets the agent name as given,
		// without nullToEmpty, and error code 3 has a message of its own here besides the codes
		// the single-DTO methods handle.
		super.setUserInfo(userInfo);
		Connection conn = null;
		try {
			try {
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3,
						param, 0, e);
			}
			for (NWScheduleDto nwScheduleDto : nwDtoList) {
				nwScheduleDto.setAgentName(agentName);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			int code = AutoServerAPI.registerNetworkSchedules(jniStatus,
					nwDtoList, apl);
			conn.close();
			conn = null;
			if (code != 0) {
				if (jniStatus.getErrorCode() == 6) {
					// 指定されたデータは見つかりません。
					String[] param = {};
					throw new ServiceException(10100005L, 1,
							param, 0, null);
				} else if (jniStatus.getErrorCode() == 5) {
					// 他のプロセスからロックされているなどで、操作ができません。
					String[] param = {};
					throw new ServiceException(10100002L, 5,
							param, 0, null);
				} else if (jniStatus.getErrorCode() == 4
						|| jniStatus.getErrorCode() == 7) {
					String[] param = {};
					throw new ServiceException(10100006L, 3,
							param, 0, null);
				}else if (jniStatus.getErrorCode() == 3) {
					String[] param = {};
					throw new ServiceException(10400030L, 5,
							param, 0, null);
				} else {
					String[] param = {};
					throw new ServiceException(
							AutoServerAPIUtils
									.convertAMCSReturnCode(jniStatus
											.getErrorDetail(),
											10400010L), 5,
							param, 0, null);
				}
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100002L, 1, param, 0,
					e);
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
	 * IDによりスケジュールを参照する
	 *
	 * <p>
	 * IDによりスケジュールを参照する
	 * </p>
	 *
	 * @param userInfo
	 *            操作者情報
	 * @param param
	 *            ネットワークIDと(任意で)シーケンス
	 * @param agentName
	 *            エージェント名
	 * @return スケジュール情報
	 * @throws ServiceException
	 *             サービス処理エラー
	 */
	public List<NetworkScheduleDto> getScheduleById(UserInfo userInfo,
			String[] param, String agentName) throws ServiceException {
		// param[0] is the network ID. A second element is parsed as the sequence, and any other
		// array length gives 0. Integer.parseInt throws NumberFormatException for non-numeric
		// text.
		super.setUserInfo(userInfo);
		String networkId = param[0];
		int sequence = param.length == 2 ? Integer.parseInt(param[1]) : 0;

		NetworkScheduleDto flgDto = new NetworkScheduleDto();
		flgDto.setSequence(sequence);

		Condition cond = new Condition(0, 1, flgDto, new NetworkScheduleDto());

		String sql = toSQL(SCHBYNETWORKANDSEQUE, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);

		Object[] obj = null;
		// For example, {N, "1"} binds N and 1 and returns sequence 1 only, while {N, "3"} or {N}
		// binds only N and returns every sequence, because the builder adds the sequence test only
		// for 1.
		if (sequence == SEARCH_ALL) {
			obj = new Object[] { networkId, Integer.valueOf(sequence) };
		} else {
			obj = new Object[] { networkId };
		}

		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				obj);

		List<NetworkScheduleDto> resultList = new ArrayList<NetworkScheduleDto>();
		NetworkScheduleDto schDto = null;

		for (Map<String, Object> record : recordList) {
			schDto = new NetworkScheduleDto();
			String networkID = (String) record.get("networkID");
			if (networkID != null && 0 < networkID.length()) {
				networkID = networkID.trim();
			}
			schDto.setNetworkID(networkID);

			// sequence, duplicate and connectid go through toString, so a null in any of these
			// columns throws NullPointerException.
			schDto.setSequence(Integer.valueOf(record.get("sequence")
					.toString()));
			schDto.setDuplicate(Integer.valueOf(record.get("duplicate")
					.toString()));
			schDto.setStartsch((String) record.get("startsch"));
			schDto.setEndsch((String) record.get("endsch"));
			schDto.setExecuteID((String) record.get("executeID"));
			schDto.setConnectID(Integer.valueOf(record.get("connectid")
					.toString()));
			schDto
					.setLockflag((byte[]) record.get("lockflag"));
			schDto.setLastUpdDate((String) record.get("lastupdatedate"));
			schDto.setLastUpdTime((String) record.get("lastupdatetime"));
			schDto
					.setMonth01((byte[]) record.get("month01"));
			schDto
					.setMonth02((byte[]) record.get("month02"));
			schDto
					.setMonth03((byte[]) record.get("month03"));
			schDto
					.setMonth04((byte[]) record.get("month04"));
			schDto
					.setMonth05((byte[]) record.get("month05"));
			schDto
					.setMonth06((byte[]) record.get("month06"));
			schDto
					.setMonth07((byte[]) record.get("month07"));
			schDto
					.setMonth08((byte[]) record.get("month08"));
			schDto
					.setMonth09((byte[]) record.get("month09"));
			schDto
					.setMonth10((byte[]) record.get("month10"));
			schDto
					.setMonth11((byte[]) record.get("month11"));
			schDto
					.setMonth12((byte[]) record.get("month12"));

			resultList.add(schDto);
		}
		resultList = (List<NetworkScheduleDto>) filterResultListEx(NETSCHEID_SELECT,
				resultList);

		return filterResultListEx(NETSCHNET_SELECT, resultList);
	}

	/**
	 * <p>Overview: 一括設定情報を参照する</p>
	 * @param userInfo ユーザ情報
	 * @param networkId ネットワークＩＤ
	 * @param agentName ネットワークスケジュールのエージェント名
	 * @return NetworkScheduleDtoのリスト
	 * @throws ServiceException サービス処理エラー
	 */
	public List<NetworkScheduleDto> referBatchSet(UserInfo userInfo,
			String networkId, String agentName) throws ServiceException {
		// Every column read through toString must be non-null in the row, or a
		// NullPointerException is thrown. executeid is read in lower case, which the
		// case-insensitive row map also matches.
		super.setUserInfo(userInfo);
		List<NetworkScheduleDto> scheduleList = new ArrayList<NetworkScheduleDto>();

		Condition cond = new Condition(0, 1, new NetworkScheduleDto(),
				new NetworkScheduleDto());

		String sql = toSQL(BATCHSET, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);

		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				new Object[] { networkId });

		NetworkScheduleDto valSchedule = null;
		for (Map<String, Object> record : recordList) {
			valSchedule = new NetworkScheduleDto();

			String networkID = (String) record.get("networkID");
			if (networkID != null && 0 < networkID.length()) {
				networkID = networkID.trim();
			}
			valSchedule.setNetworkID(networkID);

			valSchedule.setSequence(Integer.parseInt(record.get("sequence")
					.toString()));
			valSchedule.setDuplicate(Integer.parseInt(record.get("duplicate")
					.toString()));
			valSchedule.setStartsch(record.get("startsch").toString());
			valSchedule.setEndsch(record.get("endsch").toString());
			valSchedule.setExecuteID(record.get("executeid").toString());
			valSchedule
					.setConnectID(Integer.parseInt(record.get("connectid")
							.toString()));
			valSchedule
					.setLockflag((byte[]) record.get("lockflag"));
			valSchedule.setLastUpdDate(record.get("lastupdatedate").toString());
			valSchedule.setLastUpdTime(record.get("lastupdatetime").toString());
			valSchedule.setLastUpdUid(record.get("lastupdateuid").toString());
			valSchedule
					.setMonth01((byte[]) record.get("month01"));
			valSchedule
					.setMonth02((byte[]) record.get("month02"));
			valSchedule
					.setMonth03((byte[]) record.get("month03"));
			valSchedule
					.setMonth04((byte[]) record.get("month04"));
			valSchedule
					.setMonth05((byte[]) record.get("month05"));
			valSchedule
					.setMonth06((byte[]) record.get("month06"));
			valSchedule
					.setMonth07((byte[]) record.get("month07"));
			valSchedule
					.setMonth08((byte[]) record.get("month08"));
			valSchedule
					.setMonth09((byte[]) record.get("month09"));
			valSchedule
					.setMonth10((byte[]) record.get("month10"));
			valSchedule
					.setMonth11((byte[]) record.get("month11"));
			valSchedule
					.setMonth12((byte[]) record.get("month12"));

			scheduleList.add(valSchedule);
		}
		scheduleList = (List<NetworkScheduleDto>) filterResultListEx(NETSCHEID_SELECT,
				scheduleList);

		return filterResultListEx(NETSCHNET_SELECT, scheduleList);
	}

	/**
	 * <p>Overview: ネットワークスケジュール日毎指定日付によりを参照する</p>
	 * @param userInfo ユーザ情報
	 * @param networkId ネットワークＩＤ
	 * @param schDate 指定運用日
	 * @param agentName ネットワークスケジュールのエージェント名
	 * @return ネットワークスケジュール日毎
	 * @throws ServiceException サービス処理エラー
	 */
	public ArrayList<DailyNetworkScheduleDto> referDaily(UserInfo userInfo,
			String networkId, String schDate, String agentName)
			throws ServiceException {
		// Network ID and date are bound in that order to the two placeholders of sqlToDaily. Every
		// matching row is returned with process mode flag 2 and no descriptor filtering.
		super.setUserInfo(userInfo);
		ArrayList<DailyNetworkScheduleDto> dailyList = new ArrayList<DailyNetworkScheduleDto>();
		DailyNetworkScheduleDto valDaily = null;
		Condition cond = new Condition(0, 1,
				new NetworkScheduleDto(), new NetworkScheduleDto());
		String sql = toSQL(DAILY, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);
		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				new Object[] { networkId, schDate });
		for (Map<String, Object> record : recordList) {
			valDaily = new DailyNetworkScheduleDto();
			valDaily.setDnwkSchDate((String) record.get("dnwkSchDate"));
			valDaily.setDnNetWorkId((String) record.get("dnNetWorkId"));
			valDaily.setDnwkAttr((byte[]) record.get("dnwkattr"));
			valDaily.setDnHoldCode((String) record.get("dnholdcode"));
			valDaily.setDnNetWorkClass((String) record.get("dnnetworkclass"));
			valDaily.setDnExecid((String) record.get("dnexecid"));
			valDaily.setDnSysqpr((String) record.get("dnsysqpr"));
			String dnPriority = (String) record.get("dnpriority");
			valDaily.setDnPriority(dnPriority);
			valDaily.setStime((String) record.get("dnstime"));
			valDaily.setNetWorkComment((String) record.get("networkcomment"));
			valDaily.setDnUserField((String) record.get("dnuserfield"));
			valDaily.setDnPreNetCount((String) record.get("dnprenetcount"));
			valDaily.setArrivalExectime((String) record.get("arrivalexectime"));
			valDaily.setResourceFlag((String) record.get("resourceflag"));
			valDaily.setBeforePlugin((String) record.get("beforeplugin"));
			valDaily.setAfterPlugin((String) record.get("afterplugin"));
			valDaily.setStartDelFlag((String) record.get("startdelay"));
			valDaily.setStartDelayTime((String) record.get("startdelaytime"));
			valDaily.setEndDelay((String) record.get("enddelay"));
			valDaily.setEndDelayTime((String) record.get("enddelaytime"));
			valDaily.setIntervalEndTime((String) record.get("startintervaltime"));
			valDaily.setConnectId((Integer) record.get("connectid"));
			valDaily.setLockFlag((byte[]) record.get("lockflag"));
			valDaily.setLastUpdDate((String) record.get("lastupdatedate"));
			valDaily.setLastUpdTime((String) record.get("lastupdatetime"));
			valDaily.setLastUpdUid((String) record.get("lastupdateuid"));
			valDaily.setStartTimeInterval((Integer) record.get("starttimeinterval"));
			valDaily.setProcessModeFlag(2);
			dailyList.add(valDaily);
		}
		return dailyList;
	}

	/**
	 * <p>Overview: 休日情報を参照する</p>
	 * @param userInfo ユーザ情報
	 * @param scheduleID スケジュールID
	 * @param agentName ネットワークスケジュールのエージェント名
	 * @return HolidayInfoDto
	 * @throws ServiceException サービス処理エラー
	 */
	public HolidayInfoDto getHolidayDto(UserInfo userInfo, String scheduleID,
			String agentName) throws ServiceException {
		// Only the first row is mapped. The last update user is taken from the current user's
		// details, not from the row.
		super.setUserInfo(userInfo);
		Condition cond = new Condition(0, 1, new NetworkScheduleDto(),
				new NetworkScheduleDto());

		String sql = toSQL(HOLIDAY_BY_SCHBASE, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);
		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				new Object[] { scheduleID });

		if (recordList.size() != 0) {

			HolidayInfoDto valHoliday = new HolidayInfoDto();

			Map<String, Object> record = recordList.get(0);
			valHoliday.setHolidayId((String) record.get("holidayId"));
			valHoliday.setComment((String) record.get("comment"));
			valHoliday.setOverLap((String) record.get("overLap"));
			valHoliday.setConnectId((Integer) record.get("connectId"));
			valHoliday.setLastUpdDate((String) record.get("lastUpdateDate"));
			valHoliday.setLastUpdTime((String) record.get("lastUpdateTime"));
			valHoliday.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
			valHoliday.setLockFlag((byte[]) record.get("lockFlag"));
			valHoliday.setSequence((Integer) record.get("sequence"));
			valHoliday
					.setBeforeMonth((byte[]) record.get("beforeMonth"));
			valHoliday.setMonth01((byte[]) record.get("month01"));
			valHoliday.setMonth02((byte[]) record.get("month02"));
			valHoliday.setMonth03((byte[]) record.get("month03"));
			valHoliday.setMonth04((byte[]) record.get("month04"));
			valHoliday.setMonth05((byte[]) record.get("month05"));
			valHoliday.setMonth06((byte[]) record.get("month06"));
			valHoliday.setMonth07((byte[]) record.get("month07"));
			valHoliday.setMonth08((byte[]) record.get("month08"));
			valHoliday.setMonth09((byte[]) record.get("month09"));
			valHoliday.setMonth10((byte[]) record.get("month10"));
			valHoliday.setMonth11((byte[]) record.get("month11"));
			valHoliday.setMonth12((byte[]) record.get("month12"));
			valHoliday
					.setAfterMonth((byte[]) record.get("afterMonth"));
			valHoliday.setStartMonth((String) record.get("startMonth"));
			valHoliday
					.setWeekHoliday((byte[]) record.get("weekHoliday"));

			return valHoliday;
		}

		// When the schedule has no holiday row, a ServiceException without a message code is
		// thrown instead of returning null.
		throw new ServiceException();
	}

	/**
	 * <p>Overview: pairObjectを作成する</p>
	 * @param type このDAOで使われるＩＤ
	 * @param value valDto
	 * @param key keyDto
	 * @return pairObject
	 * @throws SQLException SQLException
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String type,
			AbstractDto value, AbstractDto key) throws SQLException {
		// Every type ID gets the base class's createUpdParam result, and type is not passed on.
		return super.createUpdParam(value, key);
	}

	/**
	 * <p>Overview: ＳＱＬを取得する</p>
	 * @param type このDAOで使われるＩＤ
	 * @param value value
	 * @param key Key
	 * @return sql文
	 * @throws ServiceException サービス処理エラー
	 */
	@Override
	protected String toSQL(String type, AbstractDto value, AbstractDto key)
			throws ServiceException {
		// Builds the system qualifier lists and the daily chart status writes. An unknown type
		// returns an empty string rather than null, unlike the Condition overloads.
		StringBuffer sql = new StringBuffer();

		// Group qualifiers for one agent and monitor, sorted, with positional placeholders for
		// agent name then monitor ID.
		if (SQL_REFER_LIST_SYSQPR.equals(type)) {
			sql.append("SELECT");
			sql.append(" T3.sysgqpr AS sysQPr ");
			sql.append(" FROM tm_sysgqpr T3 ");
			sql.append(" INNER JOIN tc_agent T4");
			sql.append(" ON T4.agentNo = T3.agentNo ");
			sql.append("WHERE T4.agentName = ?");
			sql.append(" AND T3.monitorId = ? ");
			sql.append(" ORDER BY T3.sysgqpr");
		} else if (SQL_REFER_LIST_SYSQPR1.equals(type)) {
			sql.append("SELECT");
			sql.append(" T1.sysQPr ");
			sql.append("FROM tm_sysqpr T1 ");
			sql.append(" INNER JOIN tc_agent T2");
			sql.append(" ON T2.agentNo = T1.agentNo ");
			sql.append("WHERE T2.agentName = ?");
			sql.append(" AND T1.monitorId = ? ");
			sql.append(" AND T1.sysQPr NOT IN ");
			sql.append("(SELECT");
			sql.append(" T3.sysgqpr AS sysQPr ");
			sql.append(" FROM tm_sysgqpr T3 ");
			sql.append(" INNER JOIN tc_agent T4");
			sql.append(" ON T4.agentNo = T3.agentNo ");
			sql.append("WHERE T4.agentName = ?");
			sql.append(" AND T3.monitorId = ? )");
			sql.append(" ORDER BY T1.sysQPr");

		} else if (type.equals(SQL_UPD_DAILY_BY_NETSCH)) {

			// Uses named placeholders. Status and update time change on the row matched by agent,
			// monitor and operation date.
			sql.append("UPDATE ");
			sql.append(" td_tempstatusdaily ");
			sql.append("SET status = :status, ");
			sql.append(" updatedatetime = :updateDateTime ");
			sql.append(" WHERE agentname = :agentNameKey ");
			sql.append(" AND monitorid = :monitorIdKey ");
			sql.append(" AND opedate = :opeDateKey ");

		} else if (type.equals(SQL_INS_DAILY_BY_NETSCH)) {

			// The VALUES list has no column names, so its nine named values must follow the
			// table's own column order.
			sql.append("INSERT INTO ");
			sql.append(" td_tempstatusdaily ");
			sql
					.append(" VALUES (:agentName, :monitorId, :opeDate, :lastDateTime, :updateDateTime, :status, :x, :y, :chartCreateMode)");

		}

		return sql.toString();
	}

	public NetworkScheduleDto referScheduleByID(UserInfo user,
			String networkID, String agentName) throws ServiceException {
		// REF_NET does not read the Condition, so a default one is enough. An empty
		// NetworkScheduleDto is returned when the network has no sequence 1 schedule row.
		super.setUserInfo(user);
		Condition cond = new Condition();

		String sql = toSQL(REF_NET, cond, agentName);

		sql = editReplicateMasterName(sql, agentName);

		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				new Object[] { networkID });

		NetworkScheduleDto valSchedule = new NetworkScheduleDto();

		// 検索処理で1件も取得できなかった場合はサービスパッケージに空を返す
		if (recordList.size() == 0) {
			return valSchedule;
		}

		Map<String, Object> record = recordList.get(0);

		valSchedule.setLastUpdDate((String) record.get("lastupdatedate"));
		valSchedule.setLastUpdTime((String) record.get("lastupdatetime"));

		String networkID2 = (String) record.get("networkID");

		// The network ID is stored untrimmed, unlike in the list readers.
		valSchedule.setNetworkID(networkID2);

		valSchedule.setStartsch((String) record.get("startsch"));

		valSchedule.setMonth01((byte[]) record.get("month01"));
		valSchedule.setMonth02((byte[]) record.get("month02"));
		valSchedule.setMonth03((byte[]) record.get("month03"));
		valSchedule.setMonth04((byte[]) record.get("month04"));
		valSchedule.setMonth05((byte[]) record.get("month05"));
		valSchedule.setMonth06((byte[]) record.get("month06"));
		valSchedule.setMonth07((byte[]) record.get("month07"));
		valSchedule.setMonth08((byte[]) record.get("month08"));
		valSchedule.setMonth09((byte[]) record.get("month09"));
		valSchedule.setMonth10((byte[]) record.get("month10"));
		valSchedule.setMonth11((byte[]) record.get("month11"));
		valSchedule.setMonth12((byte[]) record.get("month12"));

		return valSchedule;
	}

	/**
	 * <p>Overview: ネットワークの稼動日情報を参照する</p>
	 * <p>このリストをネットワークDtoに設定する</p>
	 * @param userInfo ユーザ情報
	 * @param networkID ネットワークＩＤ
	 * @param agentName エージェント名
	 * @return 稼動日情報
	 * @throws ServiceException サービス処理エラー
	 */
	public List<Map<String, Object>> referEffective(UserInfo userInfo,
			String networkID, String agentName) throws ServiceException {
		// Passing null as the Condition still selects the three-argument overload because
		// agentName is a String, and the EFFECTIVE builder does not read the key.
		super.setUserInfo(userInfo);

		String sql = toSQL(EFFECTIVE, null, agentName);
		sql = editReplicateMasterName(sql, agentName);

		return getTemplate().queryForList(sql,
				new Object[] { networkID });
	}

	/**
	 * <p>Overview: ネットワークの稼動日情報を参照する</p>
	 * <p>稼動日情報の取得時、SQL_EFFECTIVE対象外を含め全て対応する</p>
	 * @param userInfo ユーザ情報
	 * @param networkID ネットワークＩＤ
	 * @param agentName エージェント名
	 * @return Map<str, Object>リスト
	 * @throws ServiceException サービス処理エラー
	 */
	public List<Map<String, Object>> referEffectives(UserInfo userInfo,
			String networkID, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		// Same call as referEffective but with EFFECTIVES, so rows of every flag value are
		// returned.
		String sql = toSQL(EFFECTIVES, null, agentName);
		sql = editReplicateMasterName(sql, agentName);

		return getTemplate().queryForList(sql,
				new Object[] { networkID });
	}

	/**
	 * <p>Overview: システム日付を取得する</p>
	 * @return システム日付(yyyyMMdd)
	 */
	private String getToday() {

		// Calendar.MONTH is zero-based, hence the + 1. The "00" pattern pads month and day to two
		// digits, so month index 2 and day 5 give "03" and "05".
		final String MONTH_PATTERN = "00";
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		Calendar nowCal = Calendar.getInstance();
		return String.valueOf(nowCal.get(Calendar.YEAR))
				+ format.format(nowCal.get(Calendar.MONTH) + 1)
				+ format.format(nowCal.get(Calendar.DAY_OF_MONTH));

	}

	/**
	 * <p>Overview: ソート順をSQLの表記に変換する</p>
	 * @param sortFlag ソート順
	 * @return descまたはasc
	 */
	private static String toSortOrder(String sortFlag) {
		// Trims the input and compares it without case, so " DESC " gives desc. null, empty or any
		// other text gives asc, so only these two words ever reach ORDER BY.
		if (sortFlag != null && "desc".equalsIgnoreCase(sortFlag.trim())) {
			return "desc";
		}
		return "asc";
	}

	/**
	 * <p>Overview: 稼動日の判定に使う日付のパラメータを作成する（ネットワーク一覧用）</p>
	 * @param startDate 開始日付
	 * @param endDate 終了日付
	 * @return パラメータ配列
	 */
	private static Object[] networkListDateArgs(String startDate, String endDate) {
		// String.valueOf turns a null date into the text "null" rather than a null bind value. The
		// order start, end, start, start, end, start, start, end follows the eight placeholders of
		// nocheck, efcheck, startdate and expiredate.
		String start = String.valueOf(startDate);
		String end = String.valueOf(endDate);
		return new Object[] { start, end, start, start, end, start, start, end };
	}

	/**
	 * <p>Overview: 稼動日の判定に使う日付のパラメータを作成する（ネットワーク指定用）</p>
	 * @param startDate 開始日付
	 * @param endDate 終了日付
	 * @return パラメータ配列
	 */
	private static Object[] scheduleDateArgs(String startDate, String endDate) {
		// Six values for the builder without efcheck: nocheck takes start and end, startdate takes
		// end, start and start, and expiredate takes end.
		String start = String.valueOf(startDate);
		String end = String.valueOf(endDate);
		return new Object[] { start, end, end, start, start, end };
	}

	/**
	 * <p>Overview: パラメータ配列を連結する</p>
	 * @param head 先頭の配列
	 * @param tail 後続の配列
	 * @return 連結した配列
	 */
	private static Object[] concatArgs(Object[] head, Object[] tail) {
		// For example, eight date values plus a three-value tail give an eleven-element array with
		// the tail at indexes 8 to 10.
		Object[] result = new Object[head.length + tail.length];
		System.arraycopy(head, 0, result, 0, head.length);
		System.arraycopy(tail, 0, result, head.length, tail.length);
		return result;
	}

	/**
	 * <p>Overview: ネットワークリストを取得する</p>
	 * @param userInfo ユーザ情報
	 * @param networkID ネットワークＩＤ
	 * @param agentName エージェント名
	 * @return ArrayList<NWScheduleDto>
	 * @throws ServiceException サービス処理エラー
	 */
	public ArrayList<NWScheduleDto> getRelatedNetwork(UserInfo userInfo,
			String networkID, String agentName) throws ServiceException {
		// Reads tm_networkn directly with inline SQL and no descriptor filtering. When no row is
		// found, the ServiceException's message parameters are the ID and the "network" resource
		// text.
		super.setUserInfo(userInfo);
		ArrayList<NWScheduleDto> result = new ArrayList<NWScheduleDto>();

		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append(" SELECT                                     ");
		sqlBuf.append("     DISTINCT NET.networkid,                ");
		sqlBuf.append("     groupID,                               ");
		sqlBuf.append("     sysqpr,                               ");
		sqlBuf.append("     klass                                  ");
		sqlBuf.append(" FROM                                       ");
		sqlBuf.append("     tm_networkn   NET                      ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("     NET.networkid = ? ");

		String sql = sqlBuf.toString();
		sql = editReplicateMasterName(sql, agentName);

		// 検索
		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				new Object[] { networkID });

		if (recordList.size() == 0) {
			// ネットワーク %1 が見つかりません。
			String[] param = { networkID, FacesUtils
					.getMessageResource("network") };
			throw new ServiceException(10400005L, 1, param,
					0, null);
		}
		NWScheduleDto sec = null;

		for (Map<String, Object> record : recordList) {
			sec = new NWScheduleDto();
			// Every entry gets the network ID passed in, not the one stored in the row.
			sec.setNetworkID(networkID);
			sec.setKlass((String) record.get("klass"));
			String sysqpr = (String) record.get("sysqpr");
			if (sysqpr != null && sysqpr.trim() != "") {
				sysqpr = sysqpr.trim();
			}
			sec.setSysqpr(sysqpr);
			String groupID = (String) record.get("groupID");
			if (groupID != null && groupID.trim() != "") {
				groupID = groupID.trim();
			}
			sec.setGroupId(groupID);
			result.add(sec);
		}

		return result;
	}

	/**
	 * <p>Overview: ネットワークスケジュールスケジュールを比較する</p>
	 * @param userInfo ユーザ情報
	 * @param detailList ネットワークスケジュールスケジュールリスト
	 * @param agentName ネットワークスケジュールのエージェント名
	 * @return 一致する場合TRUEを返す、逆はFALSE
	 * @throws ServiceException サービス処理エラー
	 */
	public boolean checkRelatedSchedule(UserInfo userInfo,
			ArrayList<NetworkScheduleDetailDto> detailList, String agentName)
			throws ServiceException {
		// Runs one count query per detail and returns false at the first schedule ID with no
		// tm_schdulebase row. An empty list returns true. The count is cast to Long, so the driver
		// must return it as a Long.
		super.setUserInfo(userInfo);
		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append("SELECT ");
		sqlBuf.append("    count(schduleid) AS num ");
		sqlBuf.append(" FROM ");
		sqlBuf.append("    tm_schdulebase ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("    schduleid = ?");

		String sql = sqlBuf.toString();
		sql = editReplicateMasterName(sql, agentName);

		for (NetworkScheduleDetailDto detail : detailList) {

			List<Map<String, Object>> recordList = getTemplate().queryForList(
					sql, new Object[] { detail.getSchduleID() });

			if ((Long) recordList.get(0).get("num") == 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * <p>Overview: ネットワーク存在可否をチェックする</p>
	 * @param userInfo ユーザ情報
	 * @param networkId ネットワークＩＤ
	 * @param agentName エージェント名
	 * @return 存在有無
	 * @throws ServiceException サービス処理エラー
	 */
	public boolean checkRelatedNetwork(UserInfo userInfo, String networkId,
			String agentName) throws ServiceException {
		// Returns true when at least one tm_networkn row has this ID. The count is cast to Long,
		// as in checkRelatedSchedule.
		super.setUserInfo(userInfo);
		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append("SELECT ");
		sqlBuf.append("    count(networkID) AS num ");
		sqlBuf.append(" FROM ");
		sqlBuf.append("    tm_networkn ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("    networkid = ?");

		String sql = sqlBuf.toString();
		sql = editReplicateMasterName(sql, agentName);

		List<Map<String, Object>> recordList = getTemplate().queryForList(sql,
				new Object[] { networkId });
		if ((Long) recordList.get(0).get("num") == 0) {
			return false;
		}

		return true;
	}

	/**
	 * スケジュールを割り当てたネットワークを検索するＳＱＬを作成する
	 *
	 * <p>
	 * スケジュールを割り当てたネットワークを検索するＳＱＬを作成する
	 * </p>
	 *
	 * @param key
	 *            Key情報
	 * @param hasGroup
	 *            グループ指定検索の場合はtrue、グループ無し検索の場合はfalse
	 * @param isAll
	 *            true：全件検索の場合
	 * @return SQL文
	 */
	private String sqlToScheduledNetworkList(Condition key, boolean hasGroup,
			boolean isAll) {

		// Adds startdate and expiredate to the key's column name list on every call, so reusing
		// the same key makes that list longer each time.
		String sortType = key.getKeyDto().getTableName();
		String sortFlag = toSortOrder(key.getKeyDto().getAgentName());

		StringBuffer sql = new StringBuffer();

		List<String> array = key.getColumnDto().getColumnNameList();
		array.add("startdate");
		array.add("expiredate");

		// 基本Select
		sql.append("SELECT DISTINCT");
		sql
				.append(" net.networkid,net.networkcomment,net.klass,net.sysqpr,net.groupid,");

		sql
				.append(" sch.startsch,sch.executeID,sch.month01,sch.month02,sch.month03,sch.month04,sch.month05,sch.month06,");
		sql
				.append(" sch.month07,sch.month08,sch.month09,sch.month10,sch.month11,sch.month12,");

		sql
				.append(" eff.startdate As startdate,eff.expiredate AS expiredate");
		sql.append(" FROM td_effective AS xef");
		sql.append(" INNER JOIN (SELECT DISTINCT networkid,");

		// The date placeholders and CASE logic are the same as in sqlToSearch, bound in the same
		// eight-value order.
		sql.append(" MAX(CASE WHEN effectflag = '\b' THEN CASE WHEN effectdate < ?")
				.append(" THEN 100 ELSE 0 END ELSE CASE WHEN effectdate <= ?")
				.append(" THEN effectivenumber ELSE 0 END END) AS nocheck,");

		sql.append(" MAX(CASE WHEN effectflag = '\b' THEN CASE WHEN effectdate < ?")
				.append(" THEN 100 ELSE 1 END ELSE CASE WHEN effectdate <= ?")
				.append(" THEN effectivenumber ELSE 1 END END) AS efcheck,");

		sql.append(" MIN(CASE WHEN effectflag = '\b' THEN '99999999' ELSE CASE WHEN effectdate <= ?")
				.append(" THEN CASE WHEN effectdate > ? THEN effectdate ELSE ?")
				.append(" END ELSE '99999999' END END) AS startdate,");

		sql.append(" MIN(CASE WHEN effectflag = '\b' THEN effectdate ELSE ?")
				.append(" END) AS expiredate");

		sql.append(" FROM td_effective GROUP BY networkId ) AS eff");
		sql.append(" ON xef.networkid = eff.networkid AND eff.nocheck <> 100 AND eff.nocheck <> 0");

		sql
				.append(" INNER JOIN ( SELECT networkcomment,networkid,effectivenumber,klass,sysqpr,groupid FROM tm_networkn ) AS net");
		sql
				.append(" ON xef.networkid = net.networkid AND eff.efcheck = net.effectivenumber");

		sql.append(" INNER JOIN ( SELECT networkid,startsch,sequence,executeID,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12 FROM tm_schdule ) AS sch");
		sql.append(" ON xef.networkid = sch.networkid AND sequence = 1");

		// The group condition is appended to the ON clause of the inner join with tm_schdule,
		// which filters rows the same way a WHERE would. The hasGroup placeholder follows the
		// eight date placeholders. Note the flag order here is (hasGroup, isAll), the reverse of
		// sqlToNoneAssignedGrp.
		if (!isAll) {
			if (!hasGroup) {
				sql.append(" AND (net.groupid IS NULL OR net.groupid = '')");
			} else if (hasGroup) {
				sql.append(" AND net.groupid = ? ");
			}
		}
		sql.append(" ORDER BY ").append(sortType).append(" ").append(sortFlag);

		return sql.toString();
	}

	// 稼働日設定の互換モードを取得
	/**
	 * <p>Overview: 稼動日の互換性存在可否スケジュールを取得する</p>
	 * @param userInfo ユーザ情報
	 * @param sqlid SQL ID
	 * @param key 検索キー
	 * @return 互換スケジュール
	 * @throws ServiceException サービス処理エラー
	 */
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo,
			String sqlid, Condition key) throws ServiceException {
		// Replaces the key and column name lists, then passes this type ID to super.refer, and
		// only the two-argument toSQL recognises that ID. SQLException and ServiceException from
		// refer are both rewrapped with the same code. The first result is returned as
		// MonitorOptionFlagDto, or null when there is none.
		super.setUserInfo(userInfo);
		MonitorOptionFlagDto rtnDto = null;

		// 検索項目の設定
		ArrayList<String> keyList = key.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("agentNo");
		keyList.add("monitorID");

		// 参照項目の設定
		ArrayList<String> columnNameList = key.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("optionFlag");

		SearchResult result;
		try {
			result = super.refer(null, SQL_COMPATWORKINGDAYDEGREE, key);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(
					10100004L, 2, param, 0, e);

		} catch (ServiceException e) {
			String[] param = {};
			throw new ServiceException(
					10100004L, 2, param, 0, e);
		}

		if (null != result.getPageList() && result.getPageList().size() > 0) {
			rtnDto = (MonitorOptionFlagDto)result.getPageList().get(0);
		}
		return rtnDto;
	}

	/**
	 * <p>Overview: グループで、スケジュール未割当のネットワークを検索する</p>
	 * @param userInfo ユーザ情報
	 * @param key 検索キー
	 * @param sortType ソートタイプ
	 * @param sortFlag ソート ASCまたはDESC
	 * @param agentName エージェント名
	 * @param blnFlg グループ指定検索の場合はtrue、全件検索の場合はfalse
	 * @param grpId ネットワークグループID
	 * @return 検索結果
	 * @throws ServiceException サービス処理エラー
	 */
	public SearchResult referNoneAssignedGroup(UserInfo userInfo,
			Condition key, int sortType, String sortFlag, String agentName, boolean blnFlg, String grpId)
			throws ServiceException {

		// Delegates with no condition data and blnKbn false, so only blnFlg and grpId decide which
		// plain list runs.
		return referNoneAssigned(userInfo, key, null, null, sortType, sortFlag,
				agentName, blnFlg, grpId, false);
	}

	/**
	 * <p>Overview: ネットワークスケジュール、所属しないをネットワークを検索する</p>
	 * @param user ユーザ情報
	 * @param key 検索キー
	 * @param columnDto ネットワークＤＴＯ
	 * @param paras 検索情報
	 * @param sortType ソートタイプ
	 * @param sortFlag ソート ASCまたはDESC
	 * @param agentName エージェント名
	 * @return 検索結果
	 * @throws ServiceException サービス処理エラー
	 */
	public SearchResult referNoneAssigned(UserInfo user, Condition key,
			NetworkDefineDto columnDto, String[] paras, int sortType,
			String sortFlag, String agentName) throws ServiceException {

		// Delegates with blnKbn true, so blnFlg and grpId are not read on that path.
		return referNoneAssigned(user, key, columnDto, paras, sortType,
				sortFlag, agentName, false, "null", true);
	}

	/**
	 * <p>Overview: ネットワークを検索するＳＱＬを作成する</p>
	 * @param key Key情報
	 * @param isAll true：全件検索の場合
	 * @param hasGroup グループ指定検索の場合はtrue、全件検索の場合はfalse
	 * @return SQL文
	 */
	private String sqlToNoneAssignedGrp(Condition key, boolean isAll, boolean hasGroup) {

		// Builds the same unassigned-network query as sqlToNoneAssigned but without the resource
		// join or the jobExecUserId column. The optional group filter follows sd.sequence IS NULL.
		// Note the flag order here is (isAll, hasGroup), the reverse of sqlToScheduledNetworkList.
		String sortType = key.getKeyDto().getTableName();
		String sortFlag = toSortOrder(key.getKeyDto().getAgentName());

		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT                                      ");
		sql.append("   nw.networkid,                             ");
		sql.append("   nw.networkcomment,                        ");
		sql.append("   nw.effectdate,                            ");
		sql.append("   nw.klass,                                 ");
		sql.append("   nw.groupid AS groupId,                    ");
		sql.append("   sd.executeid,                             ");
		sql.append("   nw.sysqpr,                             ");
		sql.append("   sd.sequence                               ");
		sql.append(" FROM     tm_networkn nw                     ");
		sql.append("   INNER JOIN                                ");
		sql.append("     (SELECT                                 ");
		sql.append("       distinct networkId,                   ");
		sql.append("       MIN(effectDate) AS effectDate         ");
		sql.append("     FROM (                                  ");
		sql.append("     SELECT                                  ");
		sql.append("       networkid, effectdate, effectflag     ");
		sql.append("       FROM                                  ");
		sql.append("         td_effective                        ");
		sql.append("       WHERE networkid IN(                   ");
		sql.append("       (SELECT networkid FROM (              ");
		sql.append("         SELECT                              ");
		sql.append("           min(effectdate) AS effectdate,    ");
		sql.append("           networkid, effectflag             ");
		sql.append("         FROM td_effective ef                ");
		sql
				.append("         GROUP BY networkid, effectflag) as T11     ");
		sql.append(")  ");
		sql.append("     UNION                                   ");
		sql.append("         SELECT                              ");
		sql.append("           networkid                         ");
		sql.append("         FROM                                ");
		sql.append("           td_effective ef                   ");
		sql.append("         )) AS T                             ");
		sql.append("         GROUP BY                            ");
		sql.append("           networkId )T10                    ");
		sql.append("     ON T10.networkid = nw.networkid         ");
		sql.append("         AND T10.effectDate = nw.effectDate  ");
		sql.append("   LEFT JOIN     tm_schdule sd               ");
		sql.append("     ON     nw.networkid = sd.networkid      ");
		sql.append(" WHERE     sd.sequence IS NULL               ");

		if (!isAll) {
			if (!hasGroup) {
				sql.append(" AND (nw.groupid IS NULL OR nw.groupid = '')");
			} else if (hasGroup) {
				sql.append(" AND nw.groupid = ? ");
			}
		}

		sql.append("        ORDER BY");
		sql.append("        ");
		sql.append(sortType);
		sql.append("        ");
		sql.append(sortFlag);

		return sql.toString();
	}

	/**
	 * <p>Overview: SYSQPRのリストを参照する</p>
	 * <p>このリストをSYSQPRDtoに設定する</p>
	 * @param userInfo ユーザ情報
	 * @param networkscheduleDto ネットワークスケジュールDto
	 * @return SYSQPRのリスト　
	 * @throws ServiceException サービス処理エラー
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo,
			NetworkScheduleDto networkscheduleDto) throws ServiceException {
		// Runs two queries with the agent and monitor from the DTO and appends the second result
		// after the first: sorted group qualifiers first, then the remaining qualifiers. It uses
		// the template field directly and applies no agent rewrite, unlike the other readers.
		super.setUserInfo(userInfo);

		ArrayList<SysQprDto> sysQprList = new ArrayList<SysQprDto>();

		String sql = toSQL(SQL_REFER_LIST_SYSQPR, null, networkscheduleDto);

		String agentName = networkscheduleDto.getAgentName();
		String monitorId = networkscheduleDto.getMonitorId();

		final Object[] sqlArgs = { agentName, monitorId };
		final Object[] sqlArgs1 = { agentName, monitorId, agentName, monitorId };

		List<Map<String, Object>> recordList = null;
		try {
			recordList = template.queryForList(sql, sqlArgs);
		} catch (DataAccessException e) {
			String[] param = {};
			throw new ServiceException(10400010L, 2, param, 0,
					e);
		}
		SysQprDto sysQpr = null;
		for (Map<String, Object> record : recordList) {
			sysQpr = new SysQprDto();
			// The alias sysQPr is looked up as sysQpr, which matches in the case-insensitive row
			// map. toString throws on a null qualifier.
			sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
			sysQprList.add(sysQpr);
		}

		sql = toSQL(SQL_REFER_LIST_SYSQPR1, null, networkscheduleDto);
		try {
			recordList = template.queryForList(sql, sqlArgs1);
		} catch (DataAccessException e) {
			String[] param = {};
			throw new ServiceException(10400010L, 2, param, 0,
					e);
		}
		sysQpr = null;
		for (Map<String, Object> record : recordList) {
			sysQpr = new SysQprDto();
			sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
			sysQprList.add(sysQpr);
		}

		// Table絞込
		filterResultListEx(NETWORKSCHEDULESYSQ_SELECT, sysQprList);

		return sysQprList;
	}

	/**
	 * <p>Overview: ネットワークスケジュール日毎スケジュール情報を更新</p>
	 * @param valueDto　ネットワークスケジュール日毎スケジュールDto
	 * @param keyDto　ネットワークスケジュール日毎スケジュールDto
	 * @return 影響件数
	 * @throws ServiceException サービス処理エラー
	 */

	public int updateDailyChartStatusByNetSch(
			final DailyNetworkScheduleChartStatusDto valueDto,
			final DailyNetworkScheduleChartStatusDto keyDto) throws ServiceException {

		// 設定項目の設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		// The value list names the SET fields and the key list the WHERE fields. Both go to
		// updateByNot2 with SQL_UPD_DAILY_BY_NETSCH, whose return value is passed back as the
		// affected count.
		columnNameList.clear();
		columnNameList.add("updateDateTime");
		columnNameList.add("status");

		// 主キーの設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");

		int cnt = 0;
		try {
			cnt = super.updateByNot2(SQL_UPD_DAILY_BY_NETSCH, valueDto, keyDto);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2, param, 0,
					e);
		}

		return cnt;
	}

	/**
	 * <p>Overview: ネットワークスケジュール日毎スケジュール情報の登録こと</p>
	 * @param valueDto DailyNetworkScheduleChartStatusDto
	 * @return 影響件数
	 * @throws ServiceException サービス処理エラー
	 */

	public int insertDailyChartStatusByNetSch(
			final DailyNetworkScheduleChartStatusDto valueDto) throws ServiceException {

		// 設定項目の設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		// The column list names the nine fields supplied for the insert. The method returns 1
		// whenever regist throws no SQLException, without reading a row count.
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastdatetime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("chartcreatemode");

		try {
			super.regist(SQL_INS_DAILY_BY_NETSCH, valueDto);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2, param, 0,
					e);
		}

		return 1;
	}

}
