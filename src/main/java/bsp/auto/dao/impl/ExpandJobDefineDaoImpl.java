/*
 * Reads and writes extended job definitions and the related R3 step, resource, monitor-option and
 * default-definition rows. Each refer method rebuilds the key and column name lists on the
 * caller's Condition, gets SQL from toSQL for a fixed SQL ID, runs it through the inherited
 * executeRefer or refer, and wraps failures in ServiceException. The register, update and delete
 * methods take a connection from mcsDataSource, build an AplHandler on it, call
 * AutoServerAPIUtils.testconnect, and pass the DTO to AutoServerAPI with a process mode flag of 0,
 * 1 or 2; a nonzero return code becomes a ServiceException. The public agentName field is shared
 * instance state: toSQL and the update and delete methods overwrite it, and toSQL feeds it to
 * editReplicateMasterName. mcsDataSource must be injected before any write method runs.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.ExpandJobDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;

/**
 * 拡張ジョブマスタDAO
 */

public class ExpandJobDefineDaoImpl extends AbstractDao implements
		ExpandJobDefineDao {

	/** SQL IDを定義 */
	public static final String EXPAND_JOB_SEARCH = "expandjob_search";
	/** SQL IDを定義 */
	public static final String EXPAND_JOB_DETAIL = "expandjob_detail";
	/** SQL IDを定義 */
	public static final String EXPAND_JOB_RESOURCE = "expandjob_resource";
	/** SQL IDを定義 */
	public static final String EXPAND_RESOURCE = "expand_resource";
	/** SQL IDを定義 */
	public static final String EXPAND_JOB_R3DETAIL = "expandjob_r3detail";
	/** SQL IDを定義 */
	public static final String EXPAND_JOB_R3STEP = "expandjob_r3step";
	/** SQL IDを定義 */
	public static final String EXPAND_JOB_SAPR3 = "expandjob_sapr3";
	/** エージェント名 */
	public String agentName;
	/**
	 * SQL ID for the default-definition list read by referSapDefaultList; toSQL turns it into a
	 * query for tm_r3jobdef rows whose sapjobdefid is the literal '_DEFAULT', ordered by jobid.
	 */
	public static final String SAP_DEFAULT_SEARCH = "sapdefault_search";
	/** SQLIDを定義、SAPデフォルト使用の情報を提供 */
	public static final String SAP_DEFAULT_DETAIL = "sapdefault_detail";
	/** SQL定義、SAP代表ジョブの存在をチェック */
	public static final String SAP_DEFAULT_CHECK = "sapdefault_check";

	/** 1 一定文字列定数 */
	public static final String ONE = "1";
	/** 0 一定文字列定数 */
	public static final String ZERO = "0";
	/** 5 一定数値定数 */
	public static final int FIVE = 5;
	/** 6 一定数値定数 */
	public static final int SIX = 6;
	/** 4 一定数値定数 */
	public static final int FOUR = 4;
	/** 7 一定数値定数 */
	public static final int SEVEN = 7;
	/** 16 一定数値定数 */
	public static final int SIXTEEN = 16;

	/** RDBMS */
	private static final String RDBMS = "RDBMS";
	/** 停止メッセージ */
	private static final String STOP = FacesUtils.getMessageResource("stop");
	/** AutoServer切断メッセージ */
	private static final String APSERVER = FacesUtils
			.getMessageResource("asvDisconnect");

	/** 権限のチェック */
	private static final String[] secondSearchUser = { "auto.master.expandjob,SELECT,jobId" };
	/**
	 * Permission spec in the same comma-separated form as secondSearchUser, passed to
	 * filterResultListEx by referSapDefaultList when its authority flag is set.
	 */
	private static final String[] secondSearchUserSapDef = {"auto.master.sapdef,SELECT,jobId" };

	/**
	 * Connection source for every register, update and delete method; it is set only through
	 * setMcsDataSource, and if it is still null when a write runs, getConnection throws
	 * NullPointerException before any error mapping happens.
	 */
	private DataSource mcsDataSource;

	/**
	 * 拡張ジョブマスタDAO
	 * 
	 * @param userInfo
	 *            スタッフ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            コンポーネントのバリュー
	 */

	public List<AbstractDto> referExpandJobList(UserInfo userInfo,
			String sqlid, Condition cond) throws ServiceException {
		// Stores the caller on the inherited DAO state before the query is built, as every public
		// method in this class does first.
		super.setUserInfo(userInfo);

		// キーの取得
		cond.getKeyDto().getColumnNameList().clear();
		// The key list fixes which key DTO properties this query uses; clearing it drops whatever
		// names the caller's Condition already held, so the keys are exactly the six added below.
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("jobId");
		keyList.add("jobStepDT");
		keyList.add("sapR3Flg");
		keyList.add("resourceFlg");
		keyList.add("jobNameFlag");
		keyList.add("sapDefId");
		// カラムの取得
		ArrayList<String> columnNameList = cond.getColumnDto()
				.getColumnNameList();
		// The column list is the caller's list too, so it is emptied and refilled in the same way;
		// the names match the aliases selected by the EXPAND_JOB_SEARCH SQL.
		columnNameList.clear();
		columnNameList.add("jobId");
		columnNameList.add("sapR3Flg");
		columnNameList.add("resourceFlg");
		columnNameList.add("jobNameFlag");
		columnNameList.add("longJobName");
		columnNameList.add("resourceId");
		columnNameList.add("amountUsed");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("sapDefId");
		try {
			// toSQL must run before condAll is made, because the search branch may call
			// SearchUtils.replaceWildcard on this same Condition for jobId and jobStepDT, and it
			// also sets agentName for the replica-name rewrite.
			String sql = toSQL(EXPAND_JOB_SEARCH, cond);
			// 条件の定義
			AbstractDto keyDto = cond.getKeyDto();
			AbstractDto columnDto = cond.getColumnDto();
			// The fresh Condition reuses the same column and key DTO objects, so any wildcard
			// replacement that toSQL made on the key DTO is carried into the query.
			Condition condAll = new Condition(1, 0, columnDto, keyDto);

			// サーバーとの接続＋参照
			List<AbstractDto> result = filterResultListEx(secondSearchUser,
					super.executeRefer(sql, condAll));
			// An empty or null result, whether nothing matched or the permission filter removed
			// every row, becomes a ServiceException built from message 6, so callers never receive
			// an empty list from this method.
			if (result == null || result.size() == 0) {
				throw new ServiceException(ErrorMessage
						.getMessage(6L));
			}

			return result;
		} catch (DataAccessException e) {
			// RDBMSデータ入出力失敗。
			String[] param = {};
			// Only DataAccessException is translated here; a ServiceException thrown by toSQL or
			// executeRefer passes to the caller unchanged.
			throw new ServiceException(10100004L,
					2L, param, 0L, e);
		}
	}

	/**
	 * 対応するR3ジョブを取得します。
	 * 
	 * @param userInfo
	 *            スタッフ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            コンポーネントのバリュー
	 */
	public ArrayList<ExpandJobDTDto> referR3JobStepList(UserInfo userInfo,
			String sqlid, Condition cond) throws ServiceException {
		// Reads the R3 job step rows for one job, ordered by sequence, and returns them as a typed
		// list.
		super.setUserInfo(userInfo);

		ArrayList<ExpandJobDTDto> newDto = null;

		// キーの取得
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("jobId");
		keyList.add("sapR3Flg");
		keyList.add("resourceFlg");
		keyList.add("jobNameFlag");
		// カラムの取得
		ArrayList<String> columnNameList = cond.getColumnDto()
				.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("jobId");
		columnNameList.add("sequence");
		columnNameList.add("operateFlag");
		columnNameList.add("jobStepDT");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		try {
			// The step SQL binds :jobId, and it adds the flag conditions only for the sapR3Flg,
			// jobNameFlag and resourceFlg values that are non-null on the key DTO.
			String sql = toSQL(EXPAND_JOB_R3STEP, cond);
			// サーバーとの接続＋参照
			List<AbstractDto> result = super.executeRefer(sql, cond);
			// データを設定
			newDto = new ArrayList<ExpandJobDTDto>();
			// A null result gives an empty list rather than null, so callers can loop over the
			// return value without checking it.
			if (result != null) {
				int size = result.size();
				for (int i = 0; i < size; i++) {
					// The cast assumes every row comes back as an ExpandJobDTDto; a row of any
					// other type throws ClassCastException, which the catch below does not handle.
					ExpandJobDTDto dto = (ExpandJobDTDto) result.get(i);
					newDto.add(dto);
				}
			}
			return newDto;
		} catch (ServiceException e) {
			// RDBMSデータ入出力失敗。
			String[] param = {};
			// Any ServiceException from building or running the query is rewrapped with code
			// 10100004 and the original as its cause.
			throw new ServiceException(10100004L, 2L,
					param, 0L, e);
		}

	}

	/**
	 * SAP R3機能のオプションフラグを取得します。
	 * 
	 * @param userInfo
	 *            スタッフ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            コンポーネントのバリュー
	 */
	public MonitorOptionFlagDto referSapR3Fun(UserInfo userInfo, String sqlid,
			Condition cond) throws ServiceException {
		// Returns the option flag of one monitor row, chosen by agentNo and monitorID, or null
		// when no row matches.
		super.setUserInfo(userInfo);
		MonitorOptionFlagDto rtnDto = null;
		// キーの取得
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("agentNo");
		keyList.add("monitorID");

		// カラムの取得
		ArrayList<String> columnNameList = cond.getColumnDto()
				.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("optionFlag");

		SearchResult result;
		try {
			// Uses the inherited refer with the EXPAND_JOB_SAPR3 ID; the key names agentNo and
			// monitorID match the :agentNo and :monitorID placeholders in that SQL.
			result = super.refer(null, EXPAND_JOB_SAPR3, cond);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100004L,
					2L, param, 0L, e);
		} catch (ServiceException e) {
			String[] param = {};
			throw new ServiceException(10100004L,
					2L, param, 0L, e);
		}
		// Only the first row of the page is used; an empty or null page leaves rtnDto null.
		if (null != result.getPageList() && result.getPageList().size() > 0) {
			rtnDto = (MonitorOptionFlagDto) result.getPageList().get(0);
		}
		return rtnDto;
	}

	/**
	 * ジョブに対応するリソースを取得します。
	 * 
	 * @param userInfo
	 *            スタッフ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            コンポーネントのバリュー
	 */
	public ArrayList<ResourceDto> referResource(UserInfo userInfo,
			String sqlid, Condition cond) throws ServiceException {

		// Lists the resources attached to one job, joining tm_resmanaged, tm_resmanagej and
		// tm_jobdef.
		super.setUserInfo(userInfo);

		// データを設定
		ArrayList<ResourceDto> newDto = new ArrayList<ResourceDto>();

		// キーの取得
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("jobId");
		keyList.add("sapR3Flg");
		keyList.add("resourceFlg");
		keyList.add("jobNameFlag");
		// カラムの取得
		ArrayList<String> columnNameList = cond.getColumnDto()
				.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("sequence");
		columnNameList.add("operateFlag");
		columnNameList.add("resourceId");
		columnNameList.add("resourceName");
		columnNameList.add("maxAmountUsed");
		columnNameList.add("amountUsed");
		columnNameList.add("releaseType");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		try {
			// The resource SQL filters on :jobId and :jobType and adds each flag condition only
			// when that flag is non-null on the key DTO; each row carries the constant operateFlag
			// 'U'.
			String sql = toSQL(EXPAND_JOB_RESOURCE, cond);
			// サーバーとの接続＋参照
			List<AbstractDto> result = super.executeRefer(sql, cond);
			// データを設定
			if (result != null) {
				int size = result.size();
				for (int i = 0; i < size; i++) {
					ResourceDto dto = (ResourceDto) result.get(i);
					newDto.add(dto);
				}
			}
			return newDto;
		} catch (ServiceException e) {
			// RDBMSデータ入出力失敗。
			String[] param = {};
			throw new ServiceException(10100004L, 2L,
					param, 0L, e);
		}

	}

	/**
	 * ジョブの設定中、全ての設定可能なのリソースを取得します。
	 * 
	 * @param userInfo
	 *            スタッフ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            コンポーネントのバリュー
	 */
	public ArrayList<ResourceDto> referResourceName(UserInfo userInfo,
			String sqlid, Condition cond) throws ServiceException {

		// Lists every resource that can be assigned, with its id, name and maximum amount used.
		super.setUserInfo(userInfo);

		// データを設定
		ArrayList<ResourceDto> newDto = new ArrayList<ResourceDto>();

		// キーの取得
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		keyList.clear();
		// The key list holds resourceId, but the EXPAND_RESOURCE SQL has no WHERE clause, so every
		// tm_resmanaged row is returned, sorted by resourceid.
		keyList.add("resourceId");
		// カラムの取得
		ArrayList<String> columnNameList = cond.getColumnDto()
				.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("resourceId");
		columnNameList.add("resourceName");
		columnNameList.add("maxAmountUsed");
		// The table name set on the column DTO matches the FROM clause of the EXPAND_RESOURCE
		// query.
		cond.getColumnDto().setTableName("tm_resmanaged");
		try {
			String sql = toSQL(EXPAND_RESOURCE, cond);
			// サーバーとの接続＋参照
			List<AbstractDto> result = super.executeRefer(sql, cond);
			// データを設定
			if (result != null) {
				int size = result.size();
				for (int i = 0; i < size; i++) {
					ResourceDto dto = (ResourceDto) result.get(i);
					newDto.add(dto);
				}
			}
			return newDto;
		} catch (ServiceException e) {
			// RDBMSデータ入出力失敗。
			String[] param = {};
			throw new ServiceException(10100004L, 2L,
					param, 0L, e);
		}

	}

	/**
	 * 拡張ジョブマスタDAO
	 * 
	 * @param userInfo
	 *            スタッフ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            コンポーネントのバリュー
	 */
	public ExpandJobDefineDto referExpandJob(UserInfo userInfo, String sqlid,
			Condition cond) throws ServiceException {

		// Returns one definition for the given sqlid, or null when the sqlid matches none of the
		// four IDs handled below or when no row is found.
		super.setUserInfo(userInfo);
		ExpandJobDefineDto rtnDto = null;
		// The four sqlid checks are separate if statements rather than else-if; they compare
		// against distinct constants, so at most one branch runs.
		if (EXPAND_JOB_DETAIL.equals(sqlid)) {

			// キーの取得
			ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
			keyList.clear();
			keyList.add("jobId");
			keyList.add("jobType");
			keyList.add("sapR3Flg");
			keyList.add("resourceFlg");
			// The key list includes jobType because the detail SQL binds both :jobId and :jobType.
			keyList.add("jobNameFlag");
			// カラムの取得
			ArrayList<String> columnNameList = cond.getColumnDto()
					.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("jobId");
			columnNameList.add("resourceFlg");
			columnNameList.add("sapR3Flg");
			columnNameList.add("jobNameFlag");
			columnNameList.add("longJobName");
			columnNameList.add("jobType");
			columnNameList.add("iconId");
			columnNameList.add("osUserId");
			columnNameList.add("osPassword");
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
			columnNameList.add("lastUpdUid");
			ExpandJobDefineDto dto = null;
			// Points the column DTO at tm_jobdef, the table that the EXPAND_JOB_DETAIL SQL reads.
			cond.getColumnDto().setTableName("tm_jobdef");
			try {
				SearchResult result = super
						.refer(null, EXPAND_JOB_DETAIL, cond);
				// Takes the first row when the page has any rows; otherwise rtnDto stays null.
				if (null != result.getPageList()
						&& result.getPageList().size() > 0) {
					dto = (ExpandJobDefineDto) result.getPageList().get(0);
				}
				rtnDto = dto;

			} catch (SQLException e) {
				// RDBMSデータ入出力失敗。
				String[] param = { RDBMS, STOP };
				// Only SQLException is translated, to code 10300004 with the RDBMS label and stop
				// message as parameters; a ServiceException from refer reaches the caller
				// unchanged.
				throw new ServiceException(10300004L,
						2L, param, 0L, e);

			}
		}
		if (EXPAND_JOB_R3DETAIL.equals(sqlid)) {
			// キーの取得
			ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
			keyList.clear();
			keyList.add("jobId");
			keyList.add("jobType");
			keyList.add("sapR3Flg");
			keyList.add("resourceFlg");
			keyList.add("jobNameFlag");
			// カラムの取得
			ArrayList<String> columnNameList = cond.getColumnDto()
					.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("jobId");
			// r3JobFlag is not a stored column; the R3 detail SQL selects the constant 1 under
			// that alias, so every row found here has it set.
			columnNameList.add("r3JobFlag");
			columnNameList.add("r3Username");
			columnNameList.add("r3Password");
			columnNameList.add("destName");
			columnNameList.add("clientId");
			columnNameList.add("language");
			columnNameList.add("targetServer");
			columnNameList.add("targetHost");
			columnNameList.add("times");
			columnNameList.add("interval");
			columnNameList.add("logonRetryCount");
			columnNameList.add("logonRetrySec");
			columnNameList.add("startMode");
			columnNameList.add("traceMode");
			columnNameList.add("auditLevel");
			// jobStepDT is filled from the tm_r3jobdef jobStep column through an alias in the SQL.
			columnNameList.add("jobStepDT");// R3ジョブステップ設定(R3Job2)
			columnNameList.add("r3LongJobName");// 長いR3ジョブ名
			columnNameList.add("waitForTerm");// R3ジョブの終了を監視する
			columnNameList.add("extParm");// 外部コマンドライン(最大255文字)
			columnNameList.add("destIn");// 宛先入力ヘルプ
			columnNameList.add("printImm");// 即時プリント
			columnNameList.add("release");// 有効期間をリリースする
			columnNameList.add("copies");// コピー数
			columnNameList.add("priArcMode");// プリント・アーカイブモード
			columnNameList.add("showPasswd");// パスワードを表示する
			columnNameList.add("sapBanner");// ASAPプリント用の印刷時にバナー出力／帳票用にバナーを出力する
			columnNameList.add("bannerPage");// バナーページ
			columnNameList.add("expiration");// 有効期限
			columnNameList.add("printRecip");// 受取り人リストの出力
			columnNameList.add("linesNum");// 各ページの行数
			columnNameList.add("columnsNum");// 各行の文字数
			columnNameList.add("sapObject");// SAPオブジェクト転送
			columnNameList.add("object");// オブジェクト
			columnNameList.add("info");// 情報
			columnNameList.add("sapJobType");
			columnNameList.add("sapGetLog");
			columnNameList.add("jobClass");
			columnNameList.add("plist");
			columnNameList.add("prtxt");
			columnNameList.add("prnew");
			columnNameList.add("paart");
			columnNameList.add("prabt");
			columnNameList.add("prdsn");
			columnNameList.add("priot");
			columnNameList.add("prunx");
			columnNameList.add("ptype");
			columnNameList.add("footl");
			columnNameList.add("arctext");
			columnNameList.add("sapEventid");
			columnNameList.add("sapEventparm");
			columnNameList.add("pchainid");
			columnNameList.add("pchainWaitMaxTime");
			columnNameList.add("pchainWaitInterval");
			columnNameList.add("pchainWaitRetry");
			columnNameList.add("cancel");
			columnNameList.add("sapDefId");

			// The R3 detail SQL selects lastupdatedate, lastupdateuid and lastupdatetime without
			// aliases, so these names are the ones used, not lastUpd*.
			columnNameList.add("lastUpdateDate");
			columnNameList.add("lastUpdateTime");
			columnNameList.add("lastUpdateUid");

			// No table name is set in this branch, unlike the detail, default-detail and check
			// branches; the SQL joins tm_r3jobdef and tm_jobdef.
			ExpandJobDefineDto dto = null;
			try {
				SearchResult result = super.refer(null, EXPAND_JOB_R3DETAIL,
						cond);
				if (null != result.getPageList()
						&& result.getPageList().size() > 0) {
					dto = (ExpandJobDefineDto) result.getPageList().get(0);
				}
				rtnDto = dto;
			} catch (SQLException e) {
				// RDBMSデータ入出力失敗。
				String[] param = { RDBMS, STOP };
				throw new ServiceException(10300004L,
						2L, param, 0L, e);

			}
		}
		if (SAP_DEFAULT_DETAIL.equals(sqlid)) {
			// キーの取得
			ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
			keyList.clear();
			// Three key names are listed, but the SAP_DEFAULT_DETAIL SQL binds only :jobId.
			keyList.add("jobId");
			keyList.add("sapJobType");
			keyList.add("sapDefDesc");
			// カラムの取得
			ArrayList<String> columnNameList = cond.getColumnDto()
					.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("jobId");
			columnNameList.add("sapJobType");
			columnNameList.add("sapDefDesc");
			columnNameList.add("r3Username");
			columnNameList.add("r3Password");
			columnNameList.add("destName");
			columnNameList.add("clientId");
			columnNameList.add("language");
			columnNameList.add("targetServer");
			columnNameList.add("targetHost");
			columnNameList.add("times");
			columnNameList.add("interval");
			columnNameList.add("logonRetryCount");
			columnNameList.add("logonRetrySec");
			columnNameList.add("startMode");
			columnNameList.add("traceMode");
			columnNameList.add("auditLevel");
			columnNameList.add("r3LongJobName");// 長いR3ジョブ名
			columnNameList.add("waitForTerm");// R3ジョブの終了を監視する
			columnNameList.add("extParm");// 外部コマンドライン(最大255文字)
			columnNameList.add("destIn");// 宛先入力ヘルプ
			columnNameList.add("printImm");// 即時プリント
			columnNameList.add("release");// 有効期間をリリースする
			columnNameList.add("copies");// コピー数
			columnNameList.add("priArcMode");// プリント・アーカイブモード
			columnNameList.add("showPasswd");// パスワードを表示する
			columnNameList.add("sapBanner");// ASAPプリント用の印刷時にバナー出力／帳票用にバナーを出力する
			columnNameList.add("bannerPage");// バナーページ
			columnNameList.add("expiration");// 有効期限
			columnNameList.add("printRecip");// 受取り人リストの出力
			columnNameList.add("linesNum");// 各ページの行数
			columnNameList.add("columnsNum");// 各行の文字数
			columnNameList.add("sapObject");// SAPオブジェクト転送
			columnNameList.add("object");// オブジェクト
			columnNameList.add("info");// 情報
			columnNameList.add("sapGetLog");
			columnNameList.add("jobClass");
			columnNameList.add("plist");
			columnNameList.add("prtxt");
			columnNameList.add("prnew");
			columnNameList.add("paart");
			columnNameList.add("prabt");
			columnNameList.add("prdsn");
			columnNameList.add("priot");
			columnNameList.add("prunx");
			columnNameList.add("ptype");
			columnNameList.add("footl");
			columnNameList.add("arctext");
			columnNameList.add("sapEventid");
			columnNameList.add("sapEventparm");
			columnNameList.add("pchainid");
			columnNameList.add("pchainWaitMaxTime");
			columnNameList.add("pchainWaitInterval");
			columnNameList.add("pchainWaitRetry");
			columnNameList.add("cancel");
			columnNameList.add("sapDefId");

			columnNameList.add("lastUpdateDate");
			columnNameList.add("lastUpdateTime");
			columnNameList.add("lastUpdateUid");

			// The default-detail SQL returns the three update columns twice, once as lastUpdate*
			// and once aliased as lastUpd*, so both sets of names are listed here.
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
			columnNameList.add("lastUpdUid");
			ExpandJobDefineDto dto = null;
			cond.getColumnDto().setTableName("tm_r3jobdef");
			try {
				SearchResult result = super
						.refer(null, SAP_DEFAULT_DETAIL, cond);
				if (null != result.getPageList()
						&& result.getPageList().size() > 0) {
					dto = (ExpandJobDefineDto) result.getPageList().get(0);
				}
				rtnDto = dto;

			} catch (SQLException e) {
				// RDBMSデータ入出力失敗。
				String[] param = { RDBMS, STOP };
				throw new ServiceException(10300004L,
						2L, param, 0L, e);

			}
		}
		// Counts how many tm_r3jobdef rows name the given job as their sapjobdefid; for example,
		// three rows whose sapjobdefid equals the jobId give a jobExistCount of 3.
		if (SAP_DEFAULT_CHECK.equals(sqlid)) {
			// キーの取得
			ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
			keyList.clear();
			keyList.add("jobId");
			// カラムの取得
			ArrayList<String> columnNameList = cond.getColumnDto()
					.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("jobExistCount");
			ExpandJobDefineDto dto = null;
			cond.getColumnDto().setTableName("tm_r3jobdef");
			try {
				SearchResult result = super
						.refer(null, SAP_DEFAULT_CHECK, cond);
				// No size check is made here: a count(*) query without GROUP BY returns exactly
				// one row, so get(0) is always present when the page list is filled.
				dto = (ExpandJobDefineDto) result.getPageList().get(0);
				rtnDto = dto;
			} catch (SQLException e) {
				// RDBMSデータ入出力失敗。
				String[] param = { RDBMS, STOP };
				throw new ServiceException(10300004L,
						2L, param, 0L, e);

			}

		}
		// Whichever branch ran, rtnDto holds its first row or null.
		return rtnDto;
	}

	/**
	 * 拡張ジョブ定義登録
	 * 
	 * @param userInfo
	 *            ログインユーザー情報
	 * @param jobDto
	 *            DTO
	 * @param jniStatus
	 *            jniStatus
	 * @return ExpandJobDefineDto
	 */
	public ExpandJobDefineDto registExpandJob(UserInfo userInfo,
			ExpandJobDefineDto jobDto, JniStatus jniStatus)
			throws ServiceException {

		// Registers a new extended job by sending the DTO to AutoServerAPI with process mode 0.
		super.setUserInfo(userInfo);
		// The DTO is changed in place: its last-update user is set to the logged-in user id before
		// it is sent.
		jobDto.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
		Connection conn = null;

		try {
			try {
				// A failure to get a connection becomes code 10100006 at once, before any server
				// call is made.
				conn = mcsDataSource.getConnection();

			} catch (SQLException e) {
				// MCSデータベースに接続できなっかった。
				String[] param = {};
				throw new ServiceException(10100006L,
						3L, param, 0L, e);
			}

			// 実処理
			AplHandler apl = AplMcsHelper.getApl(conn);

			// testconnect runs with the handler, status and connection before the update call; its
			// outcome is whatever it throws or records in jniStatus.
			AutoServerAPIUtils
					.testconnect(apl, jniStatus, conn);

			//処理区分
			jobDto.setProcessModeFlag(0);
			// The same updateExpandJobDefine call registers, updates or deletes, and the
			// processModeFlag set just before it selects which: 0 here, 1 in updateExpandJob, 2 in
			// deleteExpandJob.
			int code = AutoServerAPI.updateExpandJobDefine(jniStatus, jobDto,
					apl);
			// The connection is closed before the return code is examined, and set to null so that
			// the finally block does not close it again; if the API call throws, the finally block
			// closes it instead.
			conn.close();
			conn = null;
			// リターンコード
			if (code != 0) {
				if (code == 5) {
					String[] param = { APSERVER };
					throw new ServiceException(10100002L,
							5L, param, 0L, null);
				}
				if (code == FOUR || code == SEVEN) {
					String[] param = { APSERVER };
					throw new ServiceException(10100002L,
							3L, param, 0L, null);
				}
				if (code == SIX) {
					String[] param = { APSERVER };
					throw new ServiceException(10100005L,
							3L, param, 0L, null);
				}
				String[] param = {};
				// Any other nonzero code is converted from jniStatus's error detail by
				// convertAMCSReturnCode, with 10400009 passed as the fallback code; for example, a
				// code of 9 takes this path.
				throw new ServiceException(AutoServerAPIUtils
						.convertAMCSReturnCode(
								jniStatus.getErrorDetail(),
								10400009L), 5L,
						param, 0L, null);

			}
		} catch (SQLException e) {
			// ジョブマスタ登録失敗
			String[] param = {};
			// An SQLException raised after the connection was obtained, such as from closing it,
			// becomes registration failure code 10400009.
			throw new ServiceException(10400009L,
					3L, param, 0L, e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				// A failure while closing in finally is only logged, so it never replaces an
				// exception that is already propagating.
				LogWriter.exception(e);
			}
		}
		// Success returns null, not a DTO; the caller's jobDto is the only record of the changes
		// made to it.
		return null;

	}

	/**
	 * 拡張ジョブ定義更新
	 * 
	 * @param userInfo
	 *            スタッフ情報
	 * @param value
	 *            DTO
	 * @param jniStatus
	 *            jniStatus
	 */
	public ExpandJobDefineDto updateExpandJob(UserInfo userInfo,
			ExpandJobDefineDto value, JniStatus jniStatus)
			throws ServiceException {
		// ユーザー情報を設定
		super.setUserInfo(userInfo);
		// Both the lastUpdUid and lastUpdateUid fields get the logged-in user id, because the DTO
		// carries both naming styles.
		value.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
		value.setLastUpdateUid(this.getUserInfo().getUserDetail().getUserId());
		
		// Each child step row gets the current user as last updater unless its processModeFlag is
		// 2, the same value deleteExpandJob puts on a job; for example, steps flagged 0, 2 and 1
		// have the first and third stamped.
		if (value.getJobStepDTList() != null) {
			int size = value.getJobStepDTList().size();
			for (int i = 0; i < size; i++) {
				if (value.getJobStepDTList().get(i).getProcessModeFlag() != 2)
					value.getJobStepDTList().get(i).setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
			}
		}
		// Resource rows follow the same rule: every row not flagged 2 is stamped with the current
		// user id.
		if (value.getResourceDtoList() != null) {
			int size = value.getResourceDtoList().size();
			for (int i = 0; i < size; i++) {
				if (value.getResourceDtoList().get(i).getProcessModeFlag() != 2)
					value.getResourceDtoList().get(i).setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
			}
		}

		Connection conn = null;
		try {
			try {
				conn = mcsDataSource.getConnection();

			} catch (SQLException e) {
				// MCSデータベースに接続できなっかった。
				String[] param = {};
				throw new ServiceException(10100006L,
						3L, param, 0L, e);
			}
			// 実処理
			AplHandler apl = AplMcsHelper.getApl(conn);
				AutoServerAPIUtils
					.testconnect(apl, jniStatus,conn);
				//処理区分
				value.setProcessModeFlag(1);
				// The unpadded agent name is kept in the shared agentName field, and the DTO's
				// agent name is replaced by StringUtils.addSpace with length SIXTEEN before it is
				// sent.
				agentName = value.getAgentName();
				value.setAgentName(StringUtils.addSpace(agentName, SIXTEEN));
				// Process mode 1 makes updateExpandJobDefine perform an update.
				int code = AutoServerAPI.updateExpandJobDefine(jniStatus,
						value, apl);

				conn.close();
				conn = null;
				// リターンコード
				if (code != 0) {
					// The return codes map exactly as in registExpandJob, including the 10400009
					// fallback for other nonzero codes.
					if (code == 5) {
						String[] param = { APSERVER };
						throw new ServiceException(10100002L,
								5L, param, 0L, null);
					}
					if (code == FOUR || code == SEVEN) {
						String[] param = { APSERVER };
						throw new ServiceException(10100002L,
								3L, param, 0L, null);
					}
					if (code == SIX) {
						String[] param = { APSERVER };
						throw new ServiceException(10100005L,
								3L, param, 0L, null);
					} 
					String[] param = {};
					throw new ServiceException(AutoServerAPIUtils
							.convertAMCSReturnCode(
									jniStatus.getErrorDetail(),
									10400009L),
							5L, param, 0L, null);

				}
		} catch (SQLException e) {
			// ジョブマスタ更新失敗
			String[] param = {};
			// SQLException here becomes update failure code 10400010, which differs from the
			// 10400009 fallback used for nonzero server return codes.
			throw new ServiceException(10400010L,
					3L, param, 0L, e);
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
		return null;
	}

	/**
	 * 拡張ジョブ削除処理します。
	 * 
	 * @param userInfo
	 *            ユーザー情報
	 * @param jobDto
	 *            ジョブ定義
	 * @param jniStatus
	 *            jniStatus
	 * @return int
	 */
	public int deleteExpandJob(UserInfo userInfo,
			ExpandJobDefineDto jobDto, JniStatus jniStatus)
			throws ServiceException {
		// Deletes a job by sending it with process mode 2; the last-update user is not stamped on
		// this path.
		super.setUserInfo(userInfo);

		// 処理区分
		jobDto.setProcessModeFlag(2);
		// Pads the agent name as updateExpandJob does and keeps the unpadded value in agentName.
		agentName = jobDto.getAgentName();
		jobDto.setAgentName(StringUtils.addSpace(agentName, SIXTEEN));
		Connection conn = null;
		try {
			try {
				conn = mcsDataSource.getConnection();

			} catch (SQLException e) {
				// MCSデータベースに接続できなっかった。
				String[] param = {};
				throw new ServiceException(10100006L,
						3L, param, 0L, e);
			}
			// 実処理
			AplHandler apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils
					.testconnect(apl, jniStatus, conn);

				// The 2 set just above makes this shared call a delete.
				int code = AutoServerAPI.updateExpandJobDefine(jniStatus, jobDto, apl);
				conn.close();
				conn = null;
				// リターンコード
				if (code != 0) {
					if (code == 5) {
						String[] param = { APSERVER };
						throw new ServiceException(10100002L,
								5L, param, 0L, null);
					}
					if (code == FOUR || code == SEVEN) {
						String[] param = { APSERVER };
						throw new ServiceException(10100002L,
								3L, param, 0L, null);
					}
					if (code == SIX) {
						String[] param = { APSERVER };
						throw new ServiceException(10100005L,
								3L, param, 0L, null);
					} 
					String[] param = {};
					// Unrecognised nonzero codes fall back to 10400011, the same code used for an
					// SQLException below.
					throw new ServiceException(AutoServerAPIUtils
							.convertAMCSReturnCode(
									jniStatus.getErrorDetail(),
									10400011L),
							5L, param, 0L, null);

				}

		} catch (SQLException e) {
			// ジョブマスタ削除失敗
			String[] param = {};
			throw new ServiceException(10400011L,
					3L, param, 0L, e);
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
		// Always returns 0 on success; every nonzero server code has already been turned into an
		// exception.
		return 0;
	}

	/**
	 * Maps an SQL ID to its query text; every branch casts the key DTO to the type that query
	 * expects and stores its agent name in agentName, which editReplicateMasterName uses at the
	 * end.
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond)
			throws ServiceException {
		// When sqlid matches no branch, sql stays empty, and agentName keeps whatever value the
		// field last held.
		String sql = "";
		if (EXPAND_JOB_DETAIL.equals(sqlid)) {
			// A key DTO of another class throws ClassCastException here; each branch relies on its
			// caller having supplied the right DTO type.
			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TJ.jobid , ");
			sqlBuf.append("TJ.resourceFlag AS resourceFlg, ");
			sqlBuf.append("TJ.jobnameflag , ");
			sqlBuf.append("TJ.sapr3flag AS sapR3Flg , ");
			sqlBuf.append("TJ.longjobname  ,");
			sqlBuf.append("TJ.longjobflag  ,");
			sqlBuf.append("TJ.jobtype  ,");
			sqlBuf.append("TJ.iconid  ,");
			sqlBuf.append("TJ.osuserid  ,");
			sqlBuf.append("TJ.password AS osPassword ,");
			sqlBuf.append("TJ.lastUpdDate  ,");
			sqlBuf.append("TJ.lastUpdTime  ,");
			sqlBuf.append("TJ.lastUpdUid  ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_jobdef TJ ");
			sqlBuf.append("WHERE ");
			// Named placeholders such as :jobId and :jobType are resolved against the key DTO by
			// the inherited query methods.
			sqlBuf.append("TJ.jobid = :jobId AND ");
			sqlBuf.append("TJ.jobtype = :jobType");
			sql = sqlBuf.toString();
		} else if (EXPAND_JOB_SAPR3.equals(sqlid)) {
			// This is the only branch whose key DTO is a MonitorOptionFlagDto rather than an
			// ExpandJobDefineDto.
			MonitorOptionFlagDto dto = (MonitorOptionFlagDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TM.optionflag ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_monitor TM ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("TM.agentno = :agentNo ");
			sqlBuf.append(" AND TM.monitorid = :monitorID");
			sql = sqlBuf.toString();
		} else if (EXPAND_RESOURCE.equals(sqlid)) {
			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TR.maxamountused , ");
			sqlBuf.append("TR.resourceid , ");
			sqlBuf.append("TR.resourcename  ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_resmanaged TR ");
			sqlBuf.append("ORDER BY  TR.resourceid");

			sql = sqlBuf.toString();
		} else if (EXPAND_JOB_RESOURCE.equals(sqlid)) {
			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			String sapR3Flg = dto.getSapR3Flg();
			String jobNameFlg = dto.getJobNameFlag();
			String resourceFlg = dto.getResourceFlg();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TR.maxamountused , ");
			sqlBuf.append("TR.resourceid , ");
			sqlBuf.append("TR.resourcename , ");
			sqlBuf.append("TRJ.jobid , ");
			sqlBuf.append("TRJ.sequence , ");
			sqlBuf.append("TRJ.releasetype , ");
			// Each resource row read from the database is tagged with the constant operateFlag
			// 'U'.
			sqlBuf.append("'U' AS operateFlag , ");
			sqlBuf.append("TRJ.lastupdatedate AS lastUpdDate  ,");
			sqlBuf.append("TRJ.lastupdatetime AS lastUpdTime  ,");
			sqlBuf.append("TRJ.lastupdateUid AS lastUpdUid  ,");
			sqlBuf.append("TRJ.amountused  ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_resmanaged TR ,");
			sqlBuf.append("tm_resmanagej TRJ, ");
			sqlBuf.append("tm_jobdef TJ ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("TR.resourceid = TRJ.resourceid ");
			sqlBuf.append(" AND TRJ.jobid = TJ.jobid ");
			sqlBuf.append(" AND TJ.jobid = :jobId");
			sqlBuf.append(" AND TJ.jobtype = :jobType");
			// Each flag condition is added only when that flag is non-null, so a null flag widens
			// the match; an empty string still adds the condition and binds it.
			if (null != sapR3Flg) {
				sqlBuf.append(" AND TJ.sapR3Flag = :sapR3Flg");
			}
			if (null != jobNameFlg) {
				sqlBuf.append(" AND TJ.jobNameFlag = :jobNameFlag");
			}
			if (null != resourceFlg) {
				sqlBuf.append(" AND TJ.resourceFlag = :resourceFlg");
			}
			sqlBuf.append(" ORDER BY  TRJ.resourceid");

			sql = sqlBuf.toString();
		} else if (EXPAND_JOB_R3DETAIL.equals(sqlid)) {
			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			String sapR3Flg = dto.getSapR3Flg();
			String jobNameFlg = dto.getJobNameFlag();
			String resourceFlg = dto.getResourceFlg();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			// r3JobFlag is the constant 1 on every row that this join returns.
			sqlBuf.append("1 AS r3JobFlag, ");
			sqlBuf.append("TR.jobId , ");
			sqlBuf.append("TR.r3Username, ");
			sqlBuf.append("TR.r3Password, ");
			sqlBuf.append("TR.destName, ");
			sqlBuf.append("TR.clientId, ");
			sqlBuf.append("TR.language, ");
			sqlBuf.append("TR.targetServer, ");
			sqlBuf.append("TR.targetHost, ");
			sqlBuf.append("TR.times, ");
			sqlBuf.append("TR.interval, ");
			sqlBuf.append("TR.logonRetryCount, ");
			sqlBuf.append("TR.logonRetrySec, ");
			sqlBuf.append("TR.startMode, ");
			sqlBuf.append("TR.traceMode, ");
			sqlBuf.append("TR.auditLevel, ");
			sqlBuf.append("TR.jobStep AS jobStepDT, ");
			sqlBuf.append("TR.longJobName AS r3LongJobName, ");// 長いR3ジョブ名
			sqlBuf.append("TR.waitForTerm, ");// R3ジョブの終了を監視する
			sqlBuf.append("TR.extParm, ");// 外部コマンドライン(最大255文字)
			sqlBuf.append("TR.destIn, ");// 宛先入力ヘルプ
			sqlBuf.append("TR.printImm, ");// 即時プリント
			sqlBuf.append("TR.release, ");// 有効期間をリリースする
			sqlBuf.append("TR.copies, ");// コピー数
			sqlBuf.append("TR.priArcMode, ");// プリント・アーカイブモード
			sqlBuf.append("TR.showPasswd, ");// パスワードを表示する
			sqlBuf.append("TR.sapBanner, ");// ASAPプリント用の印刷時にバナー出力／帳票用にバナーを出力する
			sqlBuf.append("TR.bannerPage, ");// バナーページ
			sqlBuf.append("TR.expiration, ");// 有効期限
			sqlBuf.append("TR.printRecip, ");// 受取り人リストの出力
			sqlBuf.append("TR.linesNum, ");// 各ページの行数
			sqlBuf.append("TR.columnsNum, ");// 各行の文字数
			sqlBuf.append("TR.sapObject, ");// SAPオブジェクト転送
			sqlBuf.append("TR.object, ");// オブジェクト
			sqlBuf.append("TR.info ,");// 情報
			sqlBuf.append("TR.sapJobType, ");
			sqlBuf.append("TR.sapGetLog, ");
			sqlBuf.append("TR.jobClass, ");
			sqlBuf.append("TR.plist, ");
			sqlBuf.append("TR.prtxt, ");
			sqlBuf.append("TR.prnew, ");
			sqlBuf.append("TR.paart, ");
			sqlBuf.append("TR.prabt, ");
			sqlBuf.append("TR.prdsn, ");
			sqlBuf.append("TR.priot, ");
			sqlBuf.append("TR.prunx, ");
			sqlBuf.append("TR.ptype, ");
			sqlBuf.append("TR.footl, ");
			sqlBuf.append("TR.arctext, ");
			sqlBuf.append("TR.sapEventid, ");
			sqlBuf.append("TR.sapEventparm, ");
			sqlBuf.append("TR.pchainid, ");
			sqlBuf.append("TR.pchainWaitMaxTime, ");
			sqlBuf.append("TR.pchainWaitInterval, ");
			// These aliases map the stored column names onto the DTO property names
			// pchainWaitRetry, cancel and sapDefId.
			sqlBuf.append("TR.pchainWaitRetryTimes AS pchainWaitRetry, ");
			sqlBuf.append("TR.pchainCancel AS cancel, ");
			sqlBuf.append("TR.sapJobDefId AS sapDefId, ");

			sqlBuf.append("TR.lastupdatedate ,");
			sqlBuf.append("TR.lastupdateuid,");
			sqlBuf.append("TR.lastupdatetime ");

			sqlBuf.append("FROM ");
			sqlBuf.append("tm_r3jobdef TR , ");
			sqlBuf.append("tm_jobdef TJ ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("TR.jobid = TJ.jobid");
			sqlBuf.append(" AND TJ.jobtype = :jobType");
			sqlBuf.append(" AND TR.jobid = :jobId");
			if (null != sapR3Flg) {
				sqlBuf.append(" AND TJ.sapR3Flag = :sapR3Flg");
			}
			if (null != jobNameFlg) {
				sqlBuf.append(" AND TJ.jobNameFlag = :jobNameFlag");
			}
			if (null != resourceFlg) {
				sqlBuf.append(" AND TJ.resourceFlag = :resourceFlg");
			}
			sql = sqlBuf.toString();
		} else if (EXPAND_JOB_R3STEP.equals(sqlid)) {
			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			String sapR3Flg = dto.getSapR3Flg();
			String jobNameFlg = dto.getJobNameFlag();
			String resourceFlg = dto.getResourceFlg();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TM.jobid , ");
			sqlBuf.append("TM.sequence , ");
			// Step rows are also tagged with operateFlag 'U' and ordered by sequence.
			sqlBuf.append("'U' AS operateFlag , ");
			sqlBuf.append("TM.lastupdatedate AS lastUpdDate  ,");
			sqlBuf.append("TM.lastupdateUid AS lastUpdUid  ,");
			sqlBuf.append("TM.lastupdatetime AS lastUpdTime ,");
			sqlBuf.append("TM.jobstepdt ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_r3jobstep TM, ");
			sqlBuf.append("tm_jobdef TJ ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("TM.jobid = TJ.jobid");
			sqlBuf.append(" AND TM.jobId = :jobId");
			if (null != sapR3Flg) {
				sqlBuf.append(" AND TJ.sapR3Flag = :sapR3Flg");
			}
			if (null != jobNameFlg) {
				sqlBuf.append(" AND TJ.jobNameFlag = :jobNameFlag");
			}
			if (null != resourceFlg) {
				sqlBuf.append(" AND TJ.resourceFlag = :resourceFlg");
			}
			sqlBuf.append(" ORDER BY TM.sequence");
			sql = sqlBuf.toString();
		} else if (EXPAND_JOB_SEARCH.equals(sqlid)) {

			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			String jobId = dto.getJobId();
			String jobstepdt = dto.getJobStepDT();
			String sapR3Flg = dto.getSapR3Flg();
			String jobNameFlg = dto.getJobNameFlag();
			String resourceFlg = dto.getResourceFlg();
			StringBuffer sqlBuf = new StringBuffer();
			// DISTINCT is needed because the left joins repeat a job once per step, resource and
			// R3 row; a job with two steps and one resource gives two joined rows that are
			// identical in the selected columns, and they collapse to one.
			sqlBuf.append("SELECT DISTINCT ");
			sqlBuf.append("TJ.jobid , ");
			sqlBuf.append("TJ.sapr3flag AS sapR3Flg , ");
			sqlBuf.append("TJ.resourceflag AS resourceFlg , ");
			sqlBuf.append("TJ.jobNameFlag , ");
			sqlBuf.append("TJ.longjobname , ");
			sqlBuf.append("TRJ.resourceid , ");
			sqlBuf.append("TRJ.amountused , ");
			sqlBuf.append("TJ.lastupddate , ");
			sqlBuf.append("TJ.lastupdtime , ");
			sqlBuf.append("TR3.sapjobdefid As sapDefId ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_jobdef TJ ");
			sqlBuf.append("LEFT JOIN tm_r3jobstep TJS ");
			sqlBuf.append("ON  TJ.jobid = TJS.jobid ");
			sqlBuf.append("LEFT JOIN tm_resmanagej TRJ ");
			sqlBuf.append("ON  TJ.jobid = TRJ.jobid ");
			sqlBuf.append("LEFT JOIN tm_r3jobdef TR3 ");
			sqlBuf.append("ON  TJ.jobid = TR3.jobid ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("TJ.jobType = :jobType ");

			// Collects the optional wildcard filters for jobId and the step's jobstepdt; the
			// result is turned into SQL only when at least one filter is present.
			SearchConditionList nodeList = new SearchConditionList(0, 1);

			// A jobId filter is added only when the value is non-empty and
			// SearchUtils.isNotSingleAster accepts it; null and empty values add nothing.
			if (jobId != null && !"".equals(jobId)
					&& SearchUtils.isNotSingleAster(jobId)) {
				String[] args = { "TJ.jobId", "jobId", jobId };
				VariableSearchNode node = new VariableSearchNode(args);
				nodeList.add(node);
			}
			if (jobstepdt != null && !"".equals(jobstepdt)
					&& SearchUtils.isNotSingleAster(jobstepdt)) {
				String[] args = { "TJS.jobstepdt", "jobStepDT", jobstepdt };
				VariableSearchNode node = new VariableSearchNode(args);
				nodeList.add(node);
			}

			// After appending the generated WHERE text, replaceWildcard rewrites the jobId and
			// jobStepDT values on cond so that the bound values match that text.
			if (nodeList.size() > 0) {
				sqlBuf.append(SearchUtils.createWhere(null, nodeList));
				ArrayList<String> keyNameList = new ArrayList<String>();
				keyNameList.add("jobId");
				keyNameList.add("jobStepDT");
				SearchUtils.replaceWildcard(cond, keyNameList);
			}
			// sapR3Flg is not bound as a parameter: any non-null value, whether "1" or "9", adds
			// the same literal condition sapR3Flag != '0'.
			if (null != sapR3Flg) {
				sqlBuf.append(" AND TJ.sapR3Flag != '");
				sqlBuf.append(ZERO);
				sqlBuf.append("'");
			}
			if (null != jobNameFlg) {
				sqlBuf.append(" AND TJ.jobNameFlag = :jobNameFlag");
			}
			if (null != resourceFlg) {
				sqlBuf.append(" AND TJ.resourceFlag = :resourceFlg");
			}
			// The caller's sort SQL is appended verbatim after ORDER BY when it is not blank.
			String sortStr = cond.getSortSql();
			if (sortStr != null && !"".equals(sortStr.trim())) {
				sqlBuf.append(" ORDER BY ");
				sqlBuf.append(sortStr);
			}
			sql = sqlBuf.toString();
		} else if (SAP_DEFAULT_SEARCH.equals(sqlid)) {
			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TR.jobid ,");
			sqlBuf.append("TR.sapjobtype, ");
			sqlBuf.append("TR.sapdefdesc ,");
			sqlBuf.append("TR.lastUpdateDate ,");
			sqlBuf.append("TR.lastUpdateTime ,");
			sqlBuf.append("TR.lastUpdateUid ");

			sqlBuf.append("FROM ");
			sqlBuf.append("tm_r3jobdef TR ");
			sqlBuf.append("WHERE ");
			// Default definitions are recognised only by the literal sapjobdefid value '_DEFAULT';
			// this query has no placeholders.
			sqlBuf.append("TR.sapjobdefid = '_DEFAULT' ");

			sqlBuf.append(" ORDER BY TR.jobid");
			sql = sqlBuf.toString();
		} else if (SAP_DEFAULT_DETAIL.equals(sqlid)) {
			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TR.jobid,");
			sqlBuf.append("TR.sapjobtype, ");
			sqlBuf.append("TR.sapdefdesc, ");
			sqlBuf.append("TR.r3Username, ");
			sqlBuf.append("TR.r3Password, ");
			sqlBuf.append("TR.destName, ");
			sqlBuf.append("TR.clientId, ");
			sqlBuf.append("TR.language, ");
			sqlBuf.append("TR.targetServer, ");
			sqlBuf.append("TR.targetHost, ");
			sqlBuf.append("TR.times, ");
			sqlBuf.append("TR.interval, ");
			sqlBuf.append("TR.logonRetryCount, ");
			sqlBuf.append("TR.logonRetrySec, ");
			sqlBuf.append("TR.startMode, ");
			sqlBuf.append("TR.traceMode, ");
			sqlBuf.append("TR.auditLevel, ");
			sqlBuf.append("TR.longJobName AS r3LongJobName, ");// 長いR3ジョブ名
			sqlBuf.append("TR.waitForTerm, ");// R3ジョブの終了を監視する
			sqlBuf.append("TR.extParm, ");// 外部コマンドライン(最大255文字)
			sqlBuf.append("TR.destIn, ");// 宛先入力ヘルプ
			sqlBuf.append("TR.printImm, ");// 即時プリント
			sqlBuf.append("TR.release, ");// 有効期間をリリースする
			sqlBuf.append("TR.copies, ");// コピー数
			sqlBuf.append("TR.priArcMode, ");// プリント・アーカイブモード
			sqlBuf.append("TR.showPasswd, ");// パスワードを表示する
			sqlBuf.append("TR.sapBanner, ");// ASAPプリント用の印刷時にバナー出力／帳票用にバナーを出力する
			sqlBuf.append("TR.bannerPage, ");// バナーページ
			sqlBuf.append("TR.expiration, ");// 有効期限
			sqlBuf.append("TR.printRecip, ");// 受取り人リストの出力
			sqlBuf.append("TR.linesNum, ");// 各ページの行数
			sqlBuf.append("TR.columnsNum, ");// 各行の文字数
			sqlBuf.append("TR.sapObject, ");// SAPオブジェクト転送
			sqlBuf.append("TR.object, ");// オブジェクト
			sqlBuf.append("TR.info ,");// 情報
			sqlBuf.append("TR.sapGetLog, ");
			sqlBuf.append("TR.jobClass, ");
			sqlBuf.append("TR.plist, ");
			sqlBuf.append("TR.prtxt, ");
			sqlBuf.append("TR.prnew, ");
			sqlBuf.append("TR.paart, ");
			sqlBuf.append("TR.prabt, ");
			sqlBuf.append("TR.prdsn, ");
			sqlBuf.append("TR.priot, ");
			sqlBuf.append("TR.prunx, ");
			sqlBuf.append("TR.ptype, ");
			sqlBuf.append("TR.footl, ");
			sqlBuf.append("TR.arctext, ");
			sqlBuf.append("TR.sapEventid, ");
			sqlBuf.append("TR.sapEventparm, ");
			sqlBuf.append("TR.pchainid, ");
			sqlBuf.append("TR.pchainWaitMaxTime, ");
			sqlBuf.append("TR.pchainWaitInterval, ");
			sqlBuf.append("TR.pchainWaitRetryTimes AS pchainWaitRetry, ");
			sqlBuf.append("TR.pchainCancel AS cancel, ");
			sqlBuf.append("TR.sapJobDefId AS sapDefId, ");
			sqlBuf.append("TR.lastUpdateDate, ");
			sqlBuf.append("TR.lastUpdateTime, ");
			sqlBuf.append("TR.lastUpdateUid, ");
			sqlBuf.append("TR.lastupdatedate AS lastUpdDate ,");
			sqlBuf.append("TR.lastupdatetime AS lastUpdTime ,");
			sqlBuf.append("TR.lastupdateuid AS lastUpdUid  ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_r3jobdef TR ");
			sqlBuf.append("WHERE ");
			// Only :jobId is bound, although referExpandJob lists three key names for this query.
			sqlBuf.append("TR.jobid = :jobId ");
			sql = sqlBuf.toString();
		} else if (SAP_DEFAULT_CHECK.equals(sqlid)) {
			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("count(*) as jobExistCount ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_r3jobdef TR ");
			sqlBuf.append("WHERE ");
			// :jobId is compared with sapjobdefid rather than jobid, so the count is of rows that
			// refer to the given job as their default definition.
			sqlBuf.append("TR.sapjobdefid = :jobId ");
			sql = sqlBuf.toString();
		}
		// Applies the inherited editReplicateMasterName to the finished SQL using the agent name
		// captured by the branch above.
		sql = editReplicateMasterName(sql, agentName);

		return sql;
	}

	@Override
	protected String toSQL(String sqlid, AbstractDto value, AbstractDto key) {
		return null;
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId,
			AbstractDto value, AbstractDto key) throws SQLException {
		return null;
	}

	/**
	 * setMcsDataSource
	 * 
	 * @param mcsDataSource
	 *            mcsDataSource
	 */
	@Override
	public void setMcsDataSource(DataSource mcsDataSource) {
		// Injection point for the connection source used by every register, update and delete
		// method.
		this.mcsDataSource = mcsDataSource;
	}

	/**
	 * <p>
	 * getMcsDataSource
	 * </p>
	 * 
	 * @return mcsDataSource
	 */
	@Override
	public DataSource getMcsDataSource() {
		return mcsDataSource;
	}
	/**
	 * 代表ジョブの情報を検索します。
	 * 
	 * @param userInfo
	 *            スタッフ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            コンポーネントのバリュー
	 * @param AuthorityFlag
	 *            権限フラグ
	 */
	public List<AbstractDto> referSapDefaultList(UserInfo userInfo,
			String sqlid, Condition cond, boolean AuthorityFlag)
			throws ServiceException {

		// Lists default definitions; unlike referExpandJobList, an empty result is returned to the
		// caller rather than thrown.
		super.setUserInfo(userInfo);

		// キーの取得
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("jobId");
		keyList.add("sapJobType");
		keyList.add("sapDefDesc");
		keyList.add("lastUpdateDate");
		keyList.add("lastUpdateTime");
		keyList.add("lastUpdateUid");
		// カラムの取得
		ArrayList<String> columnNameList = cond.getColumnDto()
				.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("jobId");
		columnNameList.add("sapJobType");
		columnNameList.add("sapDefDesc");

		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");
		try {
			// The SAP_DEFAULT_SEARCH SQL has no placeholders, so the key list set above selects no
			// rows by value.
			String sql = toSQL(SAP_DEFAULT_SEARCH, cond);

			// 条件の定義
			Condition condAll = new Condition(1,
					0, cond.getKeyDto(), cond.getColumnDto());
			// サーバーとの接続＋参照
			List<AbstractDto> list = super.executeRefer(sql, condAll);
			// The permission filter runs only when AuthorityFlag is true; when it is false, the
			// list from executeRefer is returned as it is.
			if (AuthorityFlag) {
				//権限のチェック
				filterResultListEx(secondSearchUserSapDef, list);
			}
			return list;
		} catch (DataAccessException e) {
			// RDBMSデータ入出力失敗。
			String[] param = {};
			throw new ServiceException(10100004L,
					2L, param, 0L, e);
		}
	}
    /**
     *  SAP_DEFAULTジョブ削除処理します。
     *  
     * @param userInfo ユーザー情報
     * @param jobDto ジョブ定義
     * @param jniStatus jniStatus
     * @return int
     */
    public int deleteSapDefault(UserInfo userInfo,ExpandJobDefineDto jobDto,
            JniStatus jniStatus) throws ServiceException {
        // Deletes a default definition using process mode 2 and the padded agent name, like
        // deleteExpandJob but through updateSapDefaultJobDefine.
        super.setUserInfo(userInfo);

        jobDto.setProcessModeFlag(2);
        agentName = jobDto.getAgentName();
        jobDto.setAgentName(StringUtils.addSpace(
                agentName, SIXTEEN));
        Connection conn = null;
        try {
            try {       
                conn = mcsDataSource.getConnection();
    
            } catch (SQLException e) {
                // MCSデータベースに接続できなっかった。
                String[] param = {};
                throw new ServiceException(10100006L,
                        3L, param, 0L, e);
            }
            // 実処理
            AplHandler apl = AplMcsHelper
                    .getApl(conn);
			AutoServerAPIUtils.testconnect(apl,
					jniStatus, conn);
			// updateSapDefaultJobDefine is shared by registSapDefault (mode 0), updateSapDefault
			// (mode 1) and this method (mode 2).
			int code = AutoServerAPI.updateSapDefaultJobDefine(jniStatus, jobDto, apl);
			conn.close();
			conn = null;
			// リターンコード
			if (code != 0) {
				if (code == 5) {
					String[] param = { APSERVER };
					throw new ServiceException(10100002L,
							5L, param, 0L, null);
				}
				if (code == FOUR || code == SEVEN) {
					String[] param = { APSERVER };
					throw new ServiceException(10100002L,
							3L, param, 0L, null);
				}
				if (code == SIX) {
					String[] param = { APSERVER };
					throw new ServiceException(10100005L,
							3L, param, 0L, null);
				} 
				String[] param = {};
				// Unrecognised nonzero codes fall back to 10400011, the same code used for the
				// SQLException case below.
				throw new ServiceException(AutoServerAPIUtils
						.convertAMCSReturnCode(
								jniStatus.getErrorDetail(),
								10400011L),
						5L, param, 0L, null);

			}
            
        } catch (SQLException e) {
            // RDBMSデータ入出力失敗。
            String[] param = {};
            throw new ServiceException(10400011L,
                    3L, param, 0L, e);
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
        return 0;
    }
    /**
     * SAP_DEFAULT定義登録
     * @param userInfo ログインユーザー情報
     * @param jobDto DTO
     * @param jniStatus
     * jniStatus
     * @return ExpandJobDefineDto
     */
    public ExpandJobDefineDto registSapDefault(UserInfo userInfo,
            ExpandJobDefineDto jobDto, JniStatus jniStatus) throws
            ServiceException {

        super.setUserInfo(userInfo);
        // Only lastUpdUid is stamped on registration; the agent name is sent unpadded, as in
        // registExpandJob.
        jobDto.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
        Connection conn = null;

        try {
            try {       
                conn = mcsDataSource.getConnection();
    
            } catch (SQLException e) {
                // MCSデータベースに接続できなっかった。
                String[] param = {};
                throw new ServiceException(10100006L,
                        3L, param, 0L, e);
            }
            // 実処理
            AplHandler apl = AplMcsHelper
                    .getApl(conn);
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			// Process mode 0 makes the shared default-definition call register a new definition.
			jobDto.setProcessModeFlag(0);
			int code = AutoServerAPI.updateSapDefaultJobDefine(jniStatus,
					jobDto, apl);
			conn.close();
			conn = null;
			// リターンコード
			if (code != 0) {
				if (code == 5) {
					String[] param = { APSERVER };
					throw new ServiceException(10100002L,
							5L, param, 0L, null);
				}
				if (code == FOUR || code == SEVEN) {
					String[] param = { APSERVER };
					throw new ServiceException(10100002L,
							3L, param, 0L, null);
				}
				if (code == SIX) {
					String[] param = { APSERVER };
					throw new ServiceException(10100005L,
							3L, param, 0L, null);
				}
				String[] param = {};
				// Registration uses 10400009 both as the fallback for unrecognised server codes
				// and for SQLException.
				throw new ServiceException(AutoServerAPIUtils
						.convertAMCSReturnCode(
								jniStatus.getErrorDetail(),
								10400009L), 5L,
						param, 0L, null);

			}
            
        } catch (SQLException e) {
            // ジョブマスタ登録失敗
            String[] param = {};
            throw new ServiceException(10400009L,
                    3L, param, 0L, e);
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
        // Success returns null; the caller's jobDto carries the stamped user and mode.
        return null;
    }
    /**
     *  SAP_DEFAULT定義更新
     * @param userInfo スタッフ情報
     * @param value DTO
     * @param jniStatus jniStatus
     */
    public ExpandJobDefineDto updateSapDefault(UserInfo userInfo,
            ExpandJobDefineDto value, JniStatus jniStatus) throws
            ServiceException {
        // ユーザー情報を設定
        super.setUserInfo(userInfo);
        value.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
        // As in updateExpandJob, both last-update user fields are set, but no child step or
        // resource rows are stamped here.
        value.setLastUpdateUid(this.getUserInfo().getUserDetail().getUserId());
        Connection conn = null;
        try {
            try {       
                conn = mcsDataSource.getConnection();
    
            } catch (SQLException e) {
                // MCSデータベースに接続できなっかった。
                String[] param = {};
               throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            // 実処理
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            value.setProcessModeFlag(1);    
            agentName = value.getAgentName();
            // The unpadded agent name goes into the shared field, and the DTO gets the value
            // returned by addSpace with length SIXTEEN.
            value.setAgentName(StringUtils.addSpace(agentName, SIXTEEN));
            int code = AutoServerAPI.updateSapDefaultJobDefine(jniStatus, value, apl);
            conn.close();
            conn = null;
            // リターンコード
            if (code != 0) {
                if (code == 5) {
                    String[] param = {APSERVER};
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                }
                if (code == FOUR || code == SEVEN) {
                    String[] param = {APSERVER};
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                }
                if (code == SIX) {
                    String[] param = {APSERVER};
                    throw new ServiceException(10100005L, 3L, param, 0L, null);
                }
                String[] param = {};
                // Unrecognised nonzero codes fall back to 10400009, while an SQLException below
                // gives 10400010.
                throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode( 
                		jniStatus.getErrorDetail(), 10400009L), 5L,
                        param, 0L, null);
            }
        } catch (SQLException e) {
            // ジョブマスタ更新失敗
            String[] param = {};
            throw new ServiceException(10400010L, 3L, param, 0L, e);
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
        return null;
    }
}
