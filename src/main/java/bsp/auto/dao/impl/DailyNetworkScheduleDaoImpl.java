/*
 * Reads daily network schedules and their master definitions from the database and sends daily
 * updates to the automation server. Most lookups build their SQL through toSQL(String, Condition),
 * which picks a statement by id and passes it through editReplicateMasterName with the key DTO's
 * agent name. The SQL then runs on the inherited JDBC template, and data access failures become
 * ServiceException. referNetworkDefine is the core path: it finds the master version in force on a
 * schedule date, then either loads the existing daily record or derives a new one from the master
 * and its monthly day bitmaps, filling job, resource, predecessor and data-wait lists through
 * private helpers. Most queries store their rows in the shared recordList field, which the next
 * query replaces, so rows must be read before another lookup runs. registDailyInfo opens an MCS
 * connection, tests it, sends the update through AutoServerAPI and maps the return code to
 * exceptions.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.DailyNetworkScheduleDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DailyNetworkScheduleDto;
import bsp.auto.dto.DailyPreNetWorkDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * 【概要】 デイリーネットワークスケジュール用Dao
 * 【機能】 デイリーネットワークスケジュールで利用するテーブルのCRUDを行う
 */
public class DailyNetworkScheduleDaoImpl extends AbstractDao implements DailyNetworkScheduleDao {


	/** 空文字の定数 */
	 private static final String BLANK_STR             = "";
	 
	 
	 /** 半角スペースの定数 */
	 private static final String HALF_SPACE             = " ";
	 
	 
	 /** int型の2を表すの定数 */
	 private static final int TWO = 2;
	
	 
	 /** int型の1を表すの定数 */
	 private static final int INTONE        = 1;
	 
	 
	 /** int型の0を表すの定数 */
	 private static final int INTZERO       = 0;
	 
	 
	 /** int型の3を表すの定数 */
	 private static final int THREE         = 3;
	 
	 
	 /** int型の4を表すの定数 */
	 private static final int FOUR          = 4;
	 
	 
	 /** int型の5を表すの定数 */
	 private static final int FIVE          = 5;
	 
	 
	 /** int型の6を表すの定数 */
	 private static final int SIX           = 6;
	 
	 
	 /** int型の7を表すの定数 */
	 private static final int SEVEN         = 7;
	 
	 
	 /** int型の8を表すの定数 */
	 private static final int EIGHT         = 8;
	 
	 
	 /** int型の9を表すの定数 */
	 private static final int NINE          = 9;
	 
	 
	 /** int型の10を表すの定数 */
	 private static final int TEN           = 10;
	 
	 
	 /** int型の11を表すの定数 */
	 private static final int ELEVEN        = 11;
	 
	 
	 /** int型の12を表すの定数 */
	 private static final int TWELVE        = 12;
	
	 
	 /** 重复 */
	 private static final String SQL_REFER_BLOON = "SQL_REFER_BLOON";
	 
	 
	 /** effectivenumber検索SQL */
	 private static final String SQL_GET_EFFECTNUMBER = "SQL_GET_EFFECTNUMBER";
	
	 
	 /** チェック */
	 private static final String SQL_REFER_CHECK = "SQL_REFER_CHECK";

	 /** SQL_REFER_SCHDUEL */
	 private static final String SQL_REFER_SCHDUEL = "SQL_REFER_SCHDUEL";
	 
	 
	 /** beforePlugin（前） */
	 private static final String SQL_REFER_PIUGINBEFORE = "SQL_REFER_PIUGINBEFORE";
	 
	 
	 /** afterPlugin（後） */
	 private static final String SQL_REFER_PIUGINAFTER = "SQL_REFER_PIUGINAFTER";

	 /** beforePlugin（前） */
	 private static final String SQL_REFER_PIUGINBEFORE1 = "SQL_REFER_PIUGINBEFORE1";
	 
	 
	 /** 実行システム修飾詞（滤查要件） */
	 private static final String SQL_REFER_LIST_SYSQPR = "SQL_REFER_LIST_SYSQPR";
	 
	 
	 /** 実行システム修飾詞 */
	 private static final String SQL_REFER_LIST_SYSQPR1 = "SQL_REFER_LIST_SYSQPR1";
	 
	 
	 /** SQL_REFER_PIUGINAFTER1 */
	 private static final String SQL_REFER_PIUGINAFTER1 = "SQL_REFER_PIUGINAFTER1";
	 
	 
	 /** ネットワークグループID */
	 private static final String SQL_REFER_LIST_NETGRP = "SQL_REFER_LIST_NETGRP";
	 
	 
	 /** ネットツークＩＤ */
	 private static final String SQL_REFER_LIST_NETDEF = "SQL_REFER_LIST";
	 
	 
	 /** 有効日 */
	 private static final String SQL_REFER_LIST_VALDAY = "SQL_REFER_LIST_VALDAY";

	 /** 固有情報 */
	 private static final String SQL_REFER_DETAIL1 = "SQL_REFER_DETAIL1";

	 /** DETAIL */
	 private static final String SQL_REFER_DETAIL = "SQL_REFER_DETAIL";
	 
	 
	 /** SQL_REFER_PRENET */
	 private static final String SQL_REFER_PRENET = "SQL_REFER_PRENET";
	 
	 
	 /** ジョブ詳細情報 */
	 private static final String SQL_REFER_JOBINFO = "SQL_REFER_JOBINFO";
	 
	 
	 /** リソース */
	 private static final String SQL_REFER_RMNET = "SQL_REFER_RMNET";
	 
	 
	 /** データ待ち合わせ定義情報 */
	 private static final String SQL_REFER_DATAWAIT = "SQL_REFER_DATAWAIT";
	 
	 
	 /** リソースID */
	 private static final String SQL_REFER_RMNETID = "SQL_REFER_RMNETID";
	 
	 
	 /** 先行ネットワークID */
	 private static final String SQL_REFER_PRENETID = "SQL_REFER_PRENETID";
	 
	 
	 /** 先行ネットワークID（日別） */
	 private static final String SQL_REFER_PRENETID1 = "SQL_REFER_PRENETID1";
	 
	 
	 /** 先行ネットワーク一覧 */
	 private static final String SQL_REFER_PRENETLIST = "SQL_REFER_PRENETLIST";
	 
	 
	 /** 戻値のフィルタリングキー */
	 private static final String[] NETWORKSELECT = {"auto.master.netdaily.net,SELECT,networkId"};
	 
	 
	 /** 戻値のフィルタリングキー */
	 private static final String[] SYSQSELECT = {"auto.master.netdaily.sysq,SELECT,systemQualifier"};
	 
	 
	 /** 戻値のフィルタリングキー */
	 private static final String[] NETDAISYSQ_SELECT = {"auto.master.netdaily.sysq,SELECT,sysQPr"};
	 
	 
	 /** 戻値のフィルタリングキー */
	 private static final String[] NETDAIGRP_SELECT = {"auto.master.netgrp.grp,SELECT,netwkGrpId"};
	 
	 
	 /** SQL実行結果リスト */
	 private List<Map<String, Object>> recordList = null;

	 /** モニターのオプションフラグ検索SQL */
	 private static final String SQL_MONITOR_OPTION_FLAG = "SQL_MONITOR_OPTION_FLAG";
	 
	 /** optionFlag検索SQL */
	 private static final String SQL_REFER_OPTION = "SQL_REFER_OPTION";

	/**
	 * ネットワークグループIDを参照します。<br>
	 *
	 * @param userInfo
	 *     ユーザ情報
	 * @param cond
	 *     検索条件
	 * @return ArrayList<NetGRPDDto>
	 * @throws ServiceException
	 *     Daoで例外が発生した場合
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<NetGRPDDto> referNetworkGroupList(UserInfo userInfo,
													   Condition cond) throws ServiceException {
		// Each public method first records the caller on the base DAO through setUserInfo, before
		// any query runs.
		super.setUserInfo(userInfo);

		NetGRPDDto netGroup = new NetGRPDDto();

		// The template DTO's column list is emptied and refilled with the two columns the SQL
		// selects, group ID then name, so executeRefer maps each row onto just those fields.
		ArrayList<String> columnNameList = netGroup.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("netwkGrpId");
		columnNameList.add("netGrpName");

		// The group SQL has no placeholders, so an empty parameter map is passed.
		Map<String, Object> param = new HashMap<String, Object>();

		String sql = toSQL(SQL_REFER_LIST_NETGRP, cond);

		List<AbstractDto> resultList = null;
		try {
			// Unlike the other lookups here, a data access failure is logged and replaced by an
			// empty list, so the caller gets no groups instead of an exception.
			resultList = super.executeRefer(sql, param, netGroup);
		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		// The rows are narrowed through filterResultListEx with the group SELECT key, and the
		// returned list is the one copied out below.
		resultList = filterResultListEx(NETDAIGRP_SELECT, resultList);

		ArrayList<NetGRPDDto> netGrpList = new ArrayList<NetGRPDDto>();
		// Every element came from the NetGRPDDto template, so the cast holds for each row.
		for (AbstractDto dto : resultList) {
			netGrpList.add((NetGRPDDto) dto);
		}
		return netGrpList;
	}

	/** {@inheritDoc} */
	public SearchResult referNetworkDefineList(UserInfo userInfo,
											   Condition cond) throws ServiceException {
		// Runs the daily network list search for one schedule date. The UNION SQL from toSQL lists
		// daily records for that date and master definitions that are in force and scheduled on
		// it. Only the rows on the requested page then get their predecessor and resource ID
		// strings.
		super.setUserInfo(userInfo);

		// 一覧検索結果
		ArrayList<NetworkDefineDto> netwkList = new ArrayList<NetworkDefineDto>();

		// 一覧条件
		HashMap<String, String> keyMap = new HashMap<String, String>();
		// The key DTO carries the screen criteria. Five of them are saved in keyMap so they can be
		// given back to the condition through rollBackDtoKeyValue after toSQL has run its wildcard
		// handling.
		NetworkDefineDto networkDto = (NetworkDefineDto) cond.getKeyDto();
		keyMap.put("networkId", networkDto.getNetworkId());
		keyMap.put("resourceId", networkDto.getResourceId());
		keyMap.put("jobId", networkDto.getJobId());
		keyMap.put("groupId", networkDto.getGroupId());
		keyMap.put("jobExecUserId", networkDto.getJobExecUserId());

		// toSQL has to run before the criteria are read below. In the master half it may collapse
		// doubled backslashes in the system qualifier on this same DTO, and the rewritten value is
		// the one that gets bound.
		String sql = toSQL(SQL_REFER_LIST_NETDEF, cond);
		Object[] sqlArgs = null;
		// The schedule date is yyyyMMdd text and must be non-null; every date placeholder in the
		// statement is filled with it.
		String effecdate = networkDto.getDnwkSchDate();
		String eMonth = effecdate.substring(4, 6);
		int eMonth1 = Integer.parseInt(eMonth);
		int eYear = Integer.parseInt(effecdate.substring(0, 4));
		if (eMonth1-11 >= 1) {
			eMonth1 = eMonth1-11;
		}else {
			eYear--;
			eMonth1 = (12 + eMonth1) - 11;
		}
		String effecdate1 = String.valueOf(eYear) + String.valueOf(eMonth1) + "01";

		String networkId = networkDto.getNetworkId();
		String holdCode = networkDto.getHoldCode();
		String sysQpr = networkDto.getSystemQualifier();
		String klass = networkDto.getKlass();
		String priority = networkDto.getPriority();
		String startTime1 = networkDto.getStartTime1();
		String startTime2 = networkDto.getStartTime2();
		String jobId = networkDto.getJobId();

		String groupId = networkDto.getGroupId();
		String groupIdHid = networkDto.getGroupIdHid();
		String resourceId = networkDto.getResourceId();
		String jobExecUserId = networkDto.getJobExecUserId();
		ArrayList<String> searchCondList = new ArrayList<String>();
		// Placeholders are filled strictly in SQL text order: first the daily join date, then the
		// cutoff of the NWN2 effect-date subquery, then one value for each criterion that toSQL
		// turned into a condition, in the order its nodes were added.
		searchCondList.add(effecdate);
		if(!BLANK_STR.equals(effecdate)) {
			searchCondList.add(effecdate);
		}
		if (!BLANK_STR.equals(networkId)) {
			searchCondList.add(networkId);
		}
		if (!BLANK_STR.equals(holdCode)) {
			searchCondList.add(holdCode);
		}
		if (!BLANK_STR.equals(sysQpr)) {
			searchCondList.add(sysQpr);
		}
		if (!BLANK_STR.equals(klass)) {
			searchCondList.add(klass);
		}
		if (!BLANK_STR.equals(priority)) {
			searchCondList.add(priority);
		}
		if (!BLANK_STR.equals(startTime1)) {
			searchCondList.add(startTime1);
		}
		if (!BLANK_STR.equals(startTime2)) {
			searchCondList.add(startTime2);
		}
		// A group or resource ID rejected by SearchUtils.isNotSingleAster adds no value here,
		// because toSQL adds no condition for it either.
		if (!BLANK_STR.equals(groupId) && SearchUtils.isNotSingleAster(groupId)) {
			searchCondList.add(groupId);
		}
		// The hidden group ID is bound only when it is non-null and non-blank. This matches the
		// exact NGN.netgrpId condition that toSQL writes in its hidden-group branch.
		if (null != groupIdHid && !BLANK_STR.equals(groupIdHid) ) {
			searchCondList.add(groupIdHid);
		}
		if (!BLANK_STR.equals(resourceId) && SearchUtils.isNotSingleAster(resourceId)) {
			searchCondList.add(resourceId);
		}
		if (!BLANK_STR.equals(jobId)) {
			searchCondList.add(jobId);
		}
		if (!BLANK_STR.equals(jobExecUserId)) {
			searchCondList.add(jobExecUserId);
		}
		// 有効日(1件)、年月(2件)、各月の日(12件)
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		searchCondList.add(effecdate);
		// The criteria repeat in the same order for the WHERE clause of the master half. They
		// follow the fifteen date values that fill its effect-date cutoff, its month-offset
		// placeholders and its day-byte placeholders.
		if (!BLANK_STR.equals(networkId)) {
			searchCondList.add(networkId);
		}
		if (!BLANK_STR.equals(holdCode)) {
			searchCondList.add(holdCode);
		}
		if (!BLANK_STR.equals(sysQpr)) {
			searchCondList.add(sysQpr);
		}
		if (!BLANK_STR.equals(klass)) {
			searchCondList.add(klass);
		}
		if (!BLANK_STR.equals(priority)) {
			searchCondList.add(priority);
		}
		if (!BLANK_STR.equals(startTime1)) {
			searchCondList.add(startTime1);
		}
		if (!BLANK_STR.equals(startTime2)) {
			searchCondList.add(startTime2);
		}
		if (!BLANK_STR.equals(groupId) && SearchUtils.isNotSingleAster(groupId)) {
			searchCondList.add(groupId);
		}
		if (null != groupIdHid && !BLANK_STR.equals(groupIdHid) ) {
			searchCondList.add(groupIdHid);
		}
		if (!BLANK_STR.equals(resourceId) && SearchUtils.isNotSingleAster(resourceId)) {
			searchCondList.add(resourceId);
		}
		if (!BLANK_STR.equals(jobId)) {
			searchCondList.add(jobId);
		}
		if(!BLANK_STR.equals(jobExecUserId)){
			searchCondList.add(jobExecUserId);
		}
		// toArray keeps list order, so the bind order is exactly the order of the add calls.
		sqlArgs = searchCondList.toArray();

		try {
			// The rows go into the shared recordList field. The loop below copies all of them out
			// before getPreNetIdList and getResourceIdList replace the field with their own
			// results.
			recordList = template.queryForList(sql, sqlArgs);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			// A query failure becomes a ServiceException with an empty message parameter array and
			// the DataAccessException as its cause, the pattern most lookups here follow.
			throw new ServiceException(10400010L, 
									   2L, 
									   param, 
									   0L,
									   e);
		}
		NetworkDefineDto network = null;
		// Both UNION halves take their column names from the first SELECT's aliases, so one
		// mapping reads daily and master rows alike.
		if (0 < recordList.size()) {
			for (Map<String, Object> record : recordList) {
				network = new NetworkDefineDto();
				// ネットワークＩＤ
				network.setNetworkId(record.get("networkId").toString().trim());
				//予定日
				network.setDnwkSchDate(effecdate);
				//effectnumber
				network.setEffectiveNumber(((Integer)record.get("effectivenumber")));
				//有効日
				network.setEffectDate((String)record.get("effectDate"));
				// ネットワークコメント
				network.setNetworkComment((String)record.get("networkComment"));
				// ネットワークグループＩＤ
				network.setGroupId((String)record.get("groupId"));
				// ネットワーク属性
				network.setNetworkAttr((byte[])record.get("networkAttr"));
				// 優先順位
				network.setPriority((String)record.get("priority"));
				// 開始時刻
				network.setStime((String)record.get("stime"));
				// 保留コード
				network.setHoldCode((String)record.get("holdCode"));
				// 実行システム修飾詞
				String systemQualifier = (String)record.get("systemQualifier");
				// The qualifier is trimmed only when it is present and non-empty, so a null stays
				// null.
				if (systemQualifier != null
						&& 0 < systemQualifier.length()) {
					systemQualifier = systemQualifier.trim();
				}
				network.setSystemQualifier(systemQualifier);
				// 開始前自動エージェントプラグイン
				network.setBeforePlugin((String)record.get("beforeplagin"));
				// 開始後自動エージェントプラグイン
				network.setAfterPlugin((String)record.get("afterplagin"));
				// 資源チェック
				network.setResource((String)record.get("resource"));
				// クラス
				network.setKlass((String)record.get("klass"));
				// ユーザフィールド
				network.setUserId((String)record.get("userField"));
				// ネットワーク詳細
				network.setNetworkDetail((String)record.get("networkDetail"));
				// 終了遅延の自動発行
				if ("1".equals((String)record.get("enddelay"))) {
					// Only the text "1" sets the flag; null or any other value clears it. The
					// start delay flag below follows the same rule.
					network.setEndDelayFlag(true);
				} else {
					network.setEndDelayFlag(false);
				}
				// 開始遅延の自動発行
				if ("1".equals((String)record.get("startdelay"))) {
					network.setStartDelayFlag(true);
				} else {
					network.setStartDelayFlag(false);
				}
				// 開始遅延時間
				network.setStartDelayTime((String)record.get("startdelaytime"));
				// 終了遅延時間
				network.setEndDelayTime((String)record.get("enddelaytime"));
				// 開始間隔時間
				network.setIntervalEndTime((String)record.get("intervalendtime"));
				//実行ユーザーID
				network.setJobExecUserId((String)record.get("jobExecUserId"));
				//最大実行時間
				if (record.get("maxExecTime") != null) {
					// maxExecTime is optional; when the column is null the DTO keeps its default.
					network.setMaxExecTime((Integer)record.get("maxExecTime"));
				}
				//最大実行Response
				network.setResponseToMaxTime((String)record.get("responseToMaxTime"));
				netwkList.add(network);
			}
		}

		// The saved criteria go back to the condition after the search, so the screen still shows
		// what was entered.
		SearchUtils.rollBackDtoKeyValue(cond, keyMap);

		// filterResultListEx is applied first with the network SELECT key and then with the system
		// qualifier key. Only changes it makes to netwkList itself carry over to the paging below.
		filterResultListEx(NETWORKSELECT, netwkList);
		filterResultListEx(SYSQSELECT, netwkList);

		// 一覧（画面）へ設定する情報を生成
		int nStartDisplayIdx = (cond.getPageCount() * (cond.getPage() - 1));
		int nEndDisplayIdx = (cond.getPageCount() * cond.getPage()) - 1;
		for (int nIdx = nStartDisplayIdx; nIdx <= nEndDisplayIdx && nIdx < netwkList.size(); nIdx++) {
			NetworkDefineDto networktemp = netwkList.get(nIdx);

			// 先行ネットワークＩＤ
			StringBuilder strBufPreNet = new StringBuilder();
			// Each predecessor ID is followed by one space, so a non-empty string ends with a
			// blank and an empty lookup leaves an empty string.
			for (String preNetId : getPreNetIdList(networktemp, cond)) {
				strBufPreNet.append(preNetId).append(HALF_SPACE);
			}
			networktemp.setPreNetworkIds1(strBufPreNet.toString());
			
			// リソースＩＤ
			StringBuilder strBufReso = new StringBuilder();
			// Resource IDs are joined the same way; their lookup uses the row's effect date rather
			// than the schedule date.
			for (String resourceId1 : getResourceIdList(networktemp, cond)) {
				strBufReso.append(resourceId1).append(HALF_SPACE);
			}
			networktemp.setResourceIds1(strBufReso.toString());
		}

		// The whole list is returned with the page size and page number; rows outside the page
		// keep null joined-ID fields.
		return new SearchResult(cond.getPageCount(), cond.getPage(), netwkList);
	}

	/**
	 * 先行ネットワークIDのリストを参照します。<br>
	 *
	 * @param networkDto
	 *     ネットワーク定義情報のDTO
	 * @param cond
	 *     検索条件
	 * @return 先行ネットワークIDのリスト
	 * @throws ServiceException
	 *     予期せぬエラーが発生した場合
	 */
	private ArrayList<String> getPreNetIdList(NetworkDefineDto networkDto, Condition cond) throws ServiceException {

		// Picks the predecessor source by whether the network has a daily record for the schedule
		// date. With one, the IDs come from td_dnwkprenet for that day; without one, they come
		// from td_prenetwork for the master's effective number.
		ArrayList<String> preNetIdList = new ArrayList<String>();
		String networkId = networkDto.getNetworkId();
		int effectiveNummber = networkDto.getEffectiveNumber();
		// The schedule date, not the effect date, keys both daily lookups.
		String effectDate = networkDto.getDnwkSchDate();

		// SQL_REFER_BLOON only probes tm_dnwknet for a row matching the network ID and schedule
		// date.
		String sql = toSQL(SQL_REFER_BLOON, cond);
		Object[] sqlArgs1 = {networkId, effectDate};
		try {
			recordList = getTemplate().queryForList(sql, sqlArgs1);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L,
									   2L,
									   param,0L ,e);
		}
		
		// Both candidate statements are built up front, and only one of them runs.
		String sql1 = toSQL(SQL_REFER_PRENETID1, cond);

		String sql2 = toSQL(SQL_REFER_PRENETID, cond);

		// Any row counts as an existing daily record; its content is not read.
		if (0 < recordList.size()) {
			try {
				recordList = getTemplate().queryForList(sql1, sqlArgs1);
			} catch (DataAccessException e) {
				String[] param = new String[0];
				throw new ServiceException(10400010L,
										   2L,
										   param,0L,e);
			}
		}else {
			Object[] sqlArgs = {networkId, effectiveNummber};
			try {
				recordList = getTemplate().queryForList(sql2, sqlArgs);
			} catch (DataAccessException e) {
				String[] param = new String[0];
				throw new ServiceException(10400010L,
										   2L,
										   param,0L ,e);
			}
		}

		// recordList now holds the rows of whichever predecessor query ran; a null ID would be
		// added as null.
		for (Map<String, Object> record : recordList) {
			// 先行ネットワークＩＤ
			preNetIdList.add((String)record.get("preNetworkId"));
		}

		return preNetIdList;
	}

	/**
	 * リソースIDのリストを参照します。<br>
	 *
	 * @param networkDto
	 *     ネットワーク定義情報のDTO
	 * @param cond
	 *     検索条件
	 * @return リソースIDのリスト
	 * @throws ServiceException
	 *     予期せぬエラーが発生した場合
	 */
	private ArrayList<String> getResourceIdList(NetworkDefineDto networkDto, Condition cond) throws ServiceException {
		
		// Lists the resource IDs attached to the master version whose effect date equals the
		// row's. They are joined through tm_resManageN and tm_resManageD and ordered by resource
		// ID.
		ArrayList<String> resourceIdList = new ArrayList<String>();
		
		String sql = toSQL(SQL_REFER_RMNETID, cond);
		
		String networkId = networkDto.getNetworkId();
		String effectDate = networkDto.getEffectDate();
		
		// Binding order follows SQL_REFER_RMNETID: network ID, then effect date.
		Object[] sqlArgs = {networkId, effectDate};
		try {
			recordList = getTemplate().queryForList(sql, sqlArgs);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 
									   2L, 
									   param, 
									   0L, 
									   e);
		}

		for (Map<String, Object> record : recordList) {
			// リソースＩＤ
			resourceIdList.add((String)record.get("resourceId"));
		}
		
		return resourceIdList;
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	public ArrayList<TdEffectiveDto> referValidationDayList(UserInfo userInfo,
															NetworkDefineDto networkDto,
															Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		
		// Lists the effect dates recorded in td_effective for one network whose effectflag equals
		// the byte literal in the SQL, oldest first.
		String networkId = networkDto.getNetworkId();
		ArrayList<TdEffectiveDto> effectList = new ArrayList<TdEffectiveDto>();
		
		String sql = toSQL(SQL_REFER_LIST_VALDAY, cond);
		
		Object[] sqlArgs = {networkId};
		
		try {
			recordList = getTemplate().queryForList(sql, sqlArgs);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 
									   2L, 
									   param, 
									   0L, 
									   e);
		}
		
		TdEffectiveDto valDay = null;
		// Only the effect date is copied; no rows give an empty list.
		for (Map<String,Object> record : recordList) {
			valDay = new TdEffectiveDto();
			valDay.setEffectDate((String) record.get("effectDate"));
			effectList.add(valDay);
		}
		return effectList;
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo,
												NetworkDefineDto networkDto,
												Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);

		ArrayList<SysQprDto> sysQprList = new ArrayList<SysQprDto>();

		// Two queries share the agent name and monitor ID. The first reads group qualifiers from
		// tm_sysgqpr and the second reads qualifiers from tm_sysqpr. The second's argument array
		// repeats the pair because its NOT IN subquery takes its own two placeholders.
		String sql = toSQL(SQL_REFER_LIST_SYSQPR, cond);
		String agentName = networkDto.getAgentName();
		String monitorId = networkDto.getMonitorId();
		Object[] sqlArgs = {agentName, monitorId};
		Object[] sqlArgs1 = {agentName, monitorId, agentName, monitorId};

		try {
			recordList = template.queryForList(sql, sqlArgs);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L,
									   2L,
									   param,
									   0L, e);
		}

		SysQprDto sysQpr = null;
		for (Map<String,Object> record : recordList) {
			sysQpr = new SysQprDto();
			// sysQpr must be non-null in each row; surrounding blanks are trimmed.
			sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
			sysQprList.add(sysQpr);
		}

		sql = toSQL(SQL_REFER_LIST_SYSQPR1, cond);

		try {
			recordList = template.queryForList(sql, sqlArgs1);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L,
									   2L,
									   param,
									   0L,e);
		}
		sysQpr = null;
		// These rows are appended after the group qualifiers, so group entries come first and each
		// part keeps its own ORDER BY.
		for (Map<String,Object> record : recordList) {
			sysQpr = new SysQprDto();
			sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
			sysQprList.add(sysQpr);
		}
		
		// The merged list goes through filterResultListEx with the qualifier SELECT key before it
		// is returned.
		filterResultListEx(NETDAISYSQ_SELECT, sysQprList);
		
		return sysQprList;
	}

	/** {@inheritDoc} */
	public NetworkDefineDto referNetworkDefine(UserInfo userInfo,NetworkDefineDto networkDto, Condition cond)
	throws ServiceException {
		// Builds the detail of one network for one schedule date. It finds the master version in
		// force and checks that its schedule has started. If tm_dnwknet already holds a record for
		// the date, that record is loaded with process mode 1; otherwise a daily record is derived
		// from the master and its schedule with process mode 0.
		super.setUserInfo(userInfo);
		// 戻値用DTO
		NetworkDefineDto resultDto = new NetworkDefineDto();

		String networkId = networkDto.getNetworkId();
		String dnwkSchDate = networkDto.getDnwkSchDate();
		// The network ID appears twice because SQL_GET_EFFECTNUMBER filters both the MAX subquery
		// and the outer row; the date caps the effect date.
		Object[] sqlArgs = {dnwkSchDate, networkId,networkId};
		boolean sysqSecondCheckflag = false;
		// A null qualifier on the request, unlike an empty one, makes the finished result pass the
		// system qualifier filter at the end.
		if (networkDto.getSystemQualifier() == null){
			sysqSecondCheckflag = true;
		}

		String sql = toSQL(SQL_GET_EFFECTNUMBER, cond);
		try {
			recordList = getTemplate().queryForList(sql, sqlArgs);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L,
					2L, param, 0L, e);
		}
		// If no version is effective on or before the date, a ServiceException carrying the
		// networkId message resource is raised.
		if (recordList.size() < INTONE) {
			String[] param = {
					FacesUtils.getMessageResource("networkId") };
			throw new ServiceException(10400004L,
					2L, param, 0L, null);
		}
		
		 Map<String, Object> record1   = recordList.get(INTZERO);
		 
		 // The effective number and effect date found here are written into the caller's
		 // networkDto, and the helper lookups later read them from it. The string copy is what
		 // getRmNetList parses.
		 networkDto.setEffectiveNumber(((Integer)record1.get("effectivenumber")));
		
		 networkDto.setEffectDate((String)record1.get("effectdate"));
		 //データベースに保存している効果番号をnetworkDtoに設定する。
		 networkDto.setEffectiveNumber1(String.valueOf(networkDto.getEffectiveNumber()));
		
		sql = toSQL(SQL_REFER_CHECK, cond);
		
		// Characters 4-5 of the yyyyMMdd date give the month and characters 6-7 the day: a date
		// ending in 0315 gives month 3 and date 15.
		int month = Integer.parseInt(networkDto.getDnwkSchDate().substring(TWO+TWO, SIX));

		String effectDate = networkDto.getEffectDate();
		
		// The effective number is parsed back from its string copy into a short for binding; a
		// value outside the short range throws NumberFormatException.
		short efffectNumber =  Short.parseShort(networkDto.getEffectiveNumber1().trim());
		
		short date = Short.parseShort(networkDto.getDnwkSchDate().substring(SIX, EIGHT));
		
		// 重复
		Object[] sqlArgs1 = {networkId, dnwkSchDate};
		
		Object[] sqlArgs2 = { networkId, efffectNumber};
		
		Object[] sqlArgs3 = { efffectNumber,networkId, efffectNumber, networkId};
		
		Object[] sqlArgs4 = { efffectNumber,networkId, dnwkSchDate, networkId};
		
		Object[] sqlArgs5 = { networkId};
		
		Object[] sqlArgs6 = { efffectNumber,networkId, dnwkSchDate};
		
		// sqlArgs7 has eleven values for SQL_REFER_PRENETLIST: three dates for the effect-date
		// subquery, the network and effective number for each UNION half, and four dates for the
		// status CASE.
		Object[] sqlArgs7 = { dnwkSchDate,dnwkSchDate, dnwkSchDate, networkId,efffectNumber,networkId,efffectNumber, dnwkSchDate, dnwkSchDate, dnwkSchDate,dnwkSchDate};
		
		try {
			// SQL_REFER_CHECK returns a row only when the version exists and its sequence-1
			// schedule starts on or before the date. Otherwise the same exception as for an
			// unknown network is raised.
			recordList = getTemplate().queryForList(sql,sqlArgs6);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(
					10400010L,
					2L, param, 0L, e);
		}
		if (recordList.size() < INTONE) {
			String[] param = {
					FacesUtils
							.getMessageResource("networkId") };
			throw new ServiceException(
					10400004L,
					2L, param, 0L, null);
		}
		sql = toSQL(SQL_REFER_BLOON, cond);
		try {
			recordList = getTemplate().queryForList(sql,sqlArgs1);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(
					10400010L,
					2L, param, 0L, e);
		}
		// An existing tm_dnwknet row for the network and date decides the branch: true loads that
		// record, false builds one from the master.
		boolean updatesFlag = false;
		if (0 < recordList.size()) {
			updatesFlag = true;
		}
		if (updatesFlag) {
			// In the loading branch the plugin rows are gated by the daily record's plugin flags.
			// A plugin whose daily flag is not '1' leaves the plugin ID and parameter unset.
			sql = toSQL(SQL_REFER_PIUGINAFTER1, cond);
			try {
				recordList = getTemplate().queryForList(sql, sqlArgs4);
			} catch (DataAccessException e) {
				String[] param = new String[0];
				throw new ServiceException(
						10400010L,
						2L, param, 0L, e);
			}
			if (0 < recordList.size()) {
				 // Only the first matching plugin row is used.
				 Map<String, Object> record11   = recordList.get(INTZERO);
				 resultDto.setAfterPluginId((String)record11.get("pluginid"));
				 resultDto.setAfterPluginParam((String)record11.get("pluginparam"));
			}

			sql = toSQL(SQL_REFER_PIUGINBEFORE1, cond);
			try {
				recordList = getTemplate().queryForList(sql, sqlArgs4);
			} catch (DataAccessException e) {
				String[] param = new String[0];
				throw new ServiceException(
						10400010L,
						2L, param, 0L, e);
			}
			if (0 < recordList.size()) {
				 Map<String, Object> record3   = recordList.get(INTZERO);
				 resultDto.setBeforePluginId((String)record3.get("month"));
				 resultDto.setBeforePluginId((String)record3.get("pluginid"));
				 resultDto.setBeforePluginParam((String)record3.get("pluginparam"));
			}
			
			// The daily detail is read with a left join to the master row of the same effective
			// number. Master columns such as networkcomment therefore come back null if that row
			// is missing.
			sql = toSQL(SQL_REFER_DETAIL1, cond);
			try {
				recordList = getTemplate().queryForList(sql,sqlArgs6);
			} catch (DataAccessException e) {
				String[] param = new String[0];
				throw new ServiceException(
						10400010L,
						2L, param, 0L, e);
			}
			// get(0) relies on the daily row already found by the probe above.
			Map<String, Object> record11   = recordList.get(INTZERO);
			DailyNetworkScheduleDto dnsDto = null;
			dnsDto = new DailyNetworkScheduleDto();
			// Update flag 2 marks the daily DTO built from an existing record; the other branch
			// sets 1.
			dnsDto.setUpdateFlag(2L);
			//予定日
			dnsDto.setDnwkSchDate(dnwkSchDate);
			//ネットワーク属性
			resultDto.setNetworkAttr((byte[])record11.get("networkattr"));
			//ネットワークID
			dnsDto.setDnNetWorkId((String)record11.get("dnnetworkid"));
			//拡張情報
			dnsDto.setDnExecid((String)record11.get("dnexecid"));
			//保留コード
			dnsDto.setDnHoldCode((String)record11.get("dnholdcode"));
			//実行システム修飾詞
			dnsDto.setDnSysqpr(record11.get("dnsysqpr").toString().trim());
			resultDto.setSystemQualifier(record11.get("dnsysqpr").toString().trim());
			//優先順位
			dnsDto.setDnPriority((String)record11.get("dnpriority"));
			//ユーザフィールド
			dnsDto.setDnUserField((String)record11.get("dnuserfield"));
			// dnuserfield must be non-null before it is trimmed.
			dnsDto.setDnUserField(dnsDto.getDnUserField().trim());
			//ワーク属性
			dnsDto.setDnwkAttr((byte[])record11.get("dnwkattr"));
			//開始時刻
			dnsDto.setStime((String)record11.get("dnstime"));
			//ネットワーククラス
			dnsDto.setDnNetWorkClass((String)record11.get("dnnetworkclass"));
			//ネットワーク定義.ネットワークコメント
			dnsDto.setNetWorkComment((String)record11.get("networkcomment"));
			//資源チェック
			dnsDto.setResourceFlag((String)record11.get("resourceflag"));
			//実行到着時刻
			dnsDto.setArrivalExectime("0000");
			
			//ネットワーク定義.資源チェック
			if ("1".equals((String)record11.get("resource"))) {
				resultDto.setResourceFlag(true);
			} else {
				resultDto.setResourceFlag(false);
			}
			//ネットワークワーク日別管理情報.開始前自動エージェント・プラグイン
			dnsDto.setBeforePlugin((String)record11.get("beforeplugin"));
			if ("1".equals((String)record11.get("beforeplagin"))) {
				resultDto.setBeforePluginFlag(true);
			} else {
				resultDto.setBeforePluginFlag(false);
			}
			//ネットワークワーク日別管理情報.開始後自動エージェント・プラグイン
			dnsDto.setAfterPlugin((String)record11.get("afterplugin"));
			if ("1".equals((String)record11.get("afterplagin"))) {
				resultDto.setAfterPluginFlag(true);
			} else {
				resultDto.setAfterPluginFlag(false);
			}
			//ネットワークワーク日別管理情報.開始遅延の自動発行
			dnsDto.setStartDelFlag((String)record11.get("startdelay"));
			
			if ("1".equals((String)record11.get("nstartdelay"))) {
				resultDto.setStartDelayFlag(true);
			} else {
				resultDto.setStartDelayFlag(false);
			}
			//ネットワークワーク日別管理情報.開始遅延時間
			dnsDto.setStartDelayTime((String)record11.get("startdelaytime"));
			//ネットワークワーク日別管理情報.終了遅延の自動発行
			dnsDto.setEndDelay((String)record11.get("enddelay"));
			
			if ("1".equals((String)record11.get("nenddelay"))) {
				resultDto.setEndDelayFlag(true);
			} else {
				resultDto.setEndDelayFlag(false);
			}
			//ネットワークワーク日別管理情報.終了遅延時間
			dnsDto.setEndDelayTime((String)record11.get("enddelaytime"));
			//ネットワークワーク日別管理情報.開始間隔時間
			dnsDto.setIntervalEndTime((String)record11.get("startintervaltime"));
			//ネットワークワーク日別管理情報.最終更新日
			dnsDto.setLastUpdDate((String)record11.get("lastupdatedate"));
			//ネットワークワーク日別管理情報.最終更新時刻
			dnsDto.setLastUpdTime((String)record11.get("lastupdatetime"));
			//ネットワークワーク日別管理情報.開始間隔時間
			if (null != record11.get("starttimeinterval")) {
				// The daily starttimeinterval and the master timeinterval are both optional, and
				// they go to different DTOs.
				dnsDto.setStartTimeInterval((Integer)record11.get("starttimeinterval"));
			}
			if (null != record11.get("timeinterval")) {
				resultDto.setTimeInterval((Integer)record11.get("timeinterval"));
			}
			//ネットワークワーク日別前提ネットワーク一覧
			dnsDto.setDnpreNkList(getPreNkList(networkDto,cond));
			//ネットワークワーク日別管理情報.ジョブの実行ユーザーID
			dnsDto.setDnJobExecUserId((String)record11.get("dnjobexecuserid"));
			// The execution user ID is trimmed only when present.
			if (dnsDto.getDnJobExecUserId() != null) {
				dnsDto.setDnJobExecUserId(dnsDto.getDnJobExecUserId().trim());
			}
			//ネットワークワーク日別管理情報.最大実行時間
			if (record11.get("dnmaxexectime") != null) {
				dnsDto.setDnMaxExecTime((Integer)record11.get("dnmaxexectime"));
			}
			//ネットワークワーク日別管理情報.最大実行Response
			dnsDto.setDnResponseToMaxTime((String)record11.get("dnresponsetomaxtime"));

			// The job, resource and data-wait lookups use the effective number and effect date
			// written to networkDto at the start.
			resultDto.setDainskDto(dnsDto);
			resultDto.setJobInfoList(getJobInfoList(networkDto,cond));
			resultDto.setRmNetList(getRmNetList(networkDto,cond));
			resultDto.setDataWaitList(getDataWaitList(networkDto,cond));
			// Process mode 1 tells the caller the result came from an existing daily record.
			resultDto.setProcessModeFlag(1);
			//スケジュール日付
			resultDto.setDnwkSchDate(dnwkSchDate);
			//ネットワークID
			resultDto.setNetworkId(networkId.trim());
			//有効日
			resultDto.setEffectDate(effectDate);
			// No schedule is read in this branch, so an empty NetworkScheduleDto is attached.
			NetworkScheduleDto netschDto = new NetworkScheduleDto();
			resultDto.setNetschDto(netschDto);
		    resultDto.setEffectiveNumber1(networkDto.getEffectiveNumber1());
		}
		if(!updatesFlag){
			// Without a daily record, the plugins come from the master. sqlArgs3 binds the
			// effective number and network ID twice: once for the plugin row and once for the flag
			// subquery on tm_networkn.
			sql = toSQL(SQL_REFER_PIUGINAFTER, cond);
			try {
				recordList = getTemplate().queryForList(sql, sqlArgs3);
			} catch (DataAccessException e) {
				String[] param = new String[0];
				throw new ServiceException(
						10400010L,
						2L, param, 0L, e);
			}
			if (0 < recordList.size()) {
				 Map<String, Object> record11   = recordList.get(INTZERO);
				 resultDto.setAfterPluginId((String)record11.get("pluginid"));
				 resultDto.setAfterPluginParam((String)record11.get("pluginparam"));
				
			}

			sql = toSQL(SQL_REFER_PIUGINBEFORE, cond);
			try {
				recordList = getTemplate().queryForList(sql, sqlArgs3);
			} catch (DataAccessException e) {
				String[] param = new String[0];
				throw new ServiceException(
						10400010L,
						2L, param, 0L, e);
			}
			if (0 < recordList.size()) {
				 Map<String, Object> record2   = recordList.get(INTZERO);
				//ネットワークのプラグインID（前）
				 resultDto.setBeforePluginId((String)record2.get("pluginid"));
				//ネットワークのパラメータ（前）
				 resultDto.setBeforePluginParam((String)record2.get("pluginparam"));
				
			}
			
			
			// SQL_REFER_SCHDUEL reads the network's sequence-1 schedule row. If there is none,
			// netschDto stays empty and the date checks and marking below are skipped.
			sql = toSQL(SQL_REFER_SCHDUEL, cond);
			try {
				recordList = getTemplate().queryForList(sql, sqlArgs5);
			} catch (DataAccessException e) {
				String[] param = new String[0];
				throw new ServiceException(
						10400010L,
						2L, param, 0L, e);
			}
			NetworkScheduleDto netschDto = null;
			netschDto = new NetworkScheduleDto();
			
			if (0 < recordList.size()) {
				 Map<String, Object> record2   = recordList.get(INTZERO);
				 
				 
		         netschDto.setDuplicate((Integer)record2.get("duplicate"));
		         
		         netschDto.setEndsch ((String)record2.get("endsch"));
		         
		        netschDto.setExecuteID((String)record2.get("executeid"));
		        
	         	netschDto.setMonth01 ((byte[]) record2.get("month01"));

	            netschDto.setMonth02 ((byte[]) record2.get("month02"));

	            netschDto.setMonth03 ((byte[]) record2.get("month03"));

	            netschDto.setMonth04 ((byte[]) record2.get("month04"));

	            netschDto.setMonth05 ((byte[]) record2.get("month05"));

	            netschDto.setMonth06 ((byte[]) record2.get("month06"));

	            netschDto.setMonth07 ((byte[]) record2.get("month07"));
    
	            netschDto.setMonth08 ((byte[]) record2.get("month08"));

	            netschDto.setMonth09 ((byte[]) record2.get("month09"));

	            netschDto.setMonth10 ((byte[]) record2.get("month10"));

	            netschDto.setMonth11 ((byte[]) record2.get("month11"));

	            netschDto.setMonth12 ((byte[]) record2.get("month12"));

	            netschDto.setNetworkID ((String)record2.get("networkid"));

	            netschDto.setSequence ((Integer)record2.get("sequence"));
		                                                    
	           	netschDto.setStartsch ((String)record2.get("startsch"));

	           	netschDto.setLastUpdDate ((String)record2.get("lastupdatedate"));

	           	netschDto.setLastUpdTime ((String)record2.get("lastupdatetime"));
	           	
	            netschDto.setProcessModeFlag(1);
	            
	            // スケジュール開始日が予定日より後の場合はエラー
		         if ((Integer.parseInt(netschDto.getStartsch())) > (Integer.parseInt(dnwkSchDate))) {
		        	 String[] param = {FacesUtils
		        				.getMessageResource("networkId") };
		        		throw new ServiceException(
		        				10400004L,
		        				2L, param, 0L, null);
		         }
	            
	            String eMonth =dnwkSchDate.substring(TWO+TWO, SIX);
	            String eDay = dnwkSchDate.substring(SIX, EIGHT);
	            
	            String sMonth = netschDto.getStartsch().substring(TWO+TWO, SIX);
	            
	            // Turns the schedule month into a column number counted from the start month.
	            // Schedule month 3 with start month 11 gives 12 + 3 - 11 + 1 = 5; equal months
	            // give 1.
	            int eMonth1 = Integer.parseInt(eMonth);
	            int sMonth1 = Integer.parseInt(sMonth);
	            
	            // スケジュール開始月からの月番号(1～12)
	            if (eMonth1-sMonth1 >= 0) {
	            	eMonth1 = (eMonth1-sMonth1) + 1;
	            }else {
	            	eMonth1 = (12 + eMonth1-sMonth1) + 1;
	            }
	            
	            // A number up to 9 gets a leading zero, so 5 becomes month05 and 11 becomes
	            // month11, matching the column names.
	            String sMonth2 = "month0";
	            if (eMonth1<= 9) {
	            	sMonth2 = sMonth2 + eMonth1;
	            }else {
	            	sMonth2 = "month" + eMonth1;
	            }
	            
	            // The day bitmap is read from the row by that column name.
	            byte[] schDay = (byte[])record2.get(sMonth2);
	            schDay.toString();
	            
	            // 予定日がスケジュール対象日でない場合はエラー
	            if (1 != schDay[Integer.parseInt(eDay)-1]) {
	            	 String[] param = {FacesUtils
		        				.getMessageResource("networkId") };
		        		throw new ServiceException(
		        				10400004L,
		        				2L, param, 0L, null);
	            }
	            
	         	// The same month offset is computed again from the month parsed earlier, giving
	         	// the 1 to 12 value that picks the array to mark.
	         	int month0 = month-Integer.parseInt(netschDto.getStartsch().substring(4,6)); 
	            if (0<=month0) {
	            	month0 = month0+1;
	            }else {
	            	month0 = 12+month0+1;
	            }
	            // Exactly one of the twelve tests matches. The chosen month array gets 2 at the
	            // day's index and is set back on the DTO; for offset 5 and date 15, month05[14]
	            // becomes 2.
	            if (1 == month0) {
	             byte[] newMonth = netschDto.getMonth01();
	             newMonth[date-1] = 2;
	             netschDto.setMonth01(newMonth);
	            }
	            if (2 == month0) {
		             byte[] newMonth = netschDto.getMonth02();
		             newMonth[date-1] = 2;
		             netschDto.setMonth02(newMonth);
	            }
	            if (3 == month0) {
		             byte[] newMonth = netschDto.getMonth03();
		             newMonth[date-1] = 2;
		             netschDto.setMonth03(newMonth);
	            }
	            if (4 == month0) {
		             byte[] newMonth = netschDto.getMonth04();
		             newMonth[date-1] = 2;
		             netschDto.setMonth04(newMonth);
	            }
	            if (5 == month0) {
		             byte[] newMonth = netschDto.getMonth05();
		             newMonth[date-1] = 2;
		             netschDto.setMonth05(newMonth);
	            }
	            if (6 == month0) {
		             byte[] newMonth = netschDto.getMonth06();
		             newMonth[date-1] = 2;
		             netschDto.setMonth06(newMonth);
	            }
	            if (7 == month0) {
		             byte[] newMonth = netschDto.getMonth07();
		             newMonth[date-1] = 2;
		             netschDto.setMonth07(newMonth);
	            }
	            if (8 == month0) {
		             byte[] newMonth = netschDto.getMonth08();
		             newMonth[date-1] = 2;
		             netschDto.setMonth08(newMonth);
	            }
	            if (9 == month0) {
		             byte[] newMonth = netschDto.getMonth09();
		             newMonth[date-1] = 2;
		             netschDto.setMonth09(newMonth);
	            }
	            if (10 == month0) {
		             byte[] newMonth = netschDto.getMonth10();
		             newMonth[date-1] = 2;
		             netschDto.setMonth10(newMonth);
	            }
	            if (11 == month0) {
		             byte[] newMonth = netschDto.getMonth11();
		             newMonth[date-1] = 2;
		             netschDto.setMonth11(newMonth);
	            }
	            if (12 == month0) {
		             byte[] newMonth = netschDto.getMonth12();
		             newMonth[date-1] = 2;
		             netschDto.setMonth12(newMonth);
	            }
			
			}
			
			// The master detail for this network and effective number supplies the new daily
			// record; get(0) relies on the version found at the start.
			sql = toSQL(SQL_REFER_DETAIL, cond);
			try {
				recordList = getTemplate().queryForList(sql,sqlArgs2);
			} catch (DataAccessException e) {
				String[] param = new String[0];
				throw new ServiceException(
						10400010L,
						2L, param, 0L, e);
			}
			Map<String, Object> record   = recordList.get(INTZERO);
			DailyNetworkScheduleDto dnsDto = null;
			dnsDto = new DailyNetworkScheduleDto();
			// Update flag 1 marks a daily record derived from the master.
			dnsDto.setUpdateFlag(1L);
			dnsDto.setDnwkSchDate(dnwkSchDate);
			dnsDto.setDnNetWorkId((String)record.get("networkId"));
			resultDto.setNetworkAttr((byte[])record.get("networkattr"));
			// The master network attribute seeds both the result and the daily attribute.
			dnsDto.setDnwkAttr((byte[])record.get("networkattr"));
			dnsDto.setDnNetWorkClass((String)record.get("klass"));
			dnsDto.setNetWorkComment((String)record.get("networkcomment"));
			dnsDto.setResourceFlag((String)record.get("resource"));
			
			// In this branch the same master columns fill both the daily text fields and the
			// result booleans, so the two agree.
			if ("1".equals((String)record.get("resource"))) {
				resultDto.setResourceFlag(true);
			}else{
				resultDto.setResourceFlag(false);
			}
			
			dnsDto.setBeforePlugin((String)record.get("beforeplagin"));
			
			if ("1".equals((String)record.get("beforeplagin"))) {
				resultDto.setBeforePluginFlag(true);
			}else{
				resultDto.setBeforePluginFlag(false);
			}
			
			dnsDto.setAfterPlugin((String)record.get("afterplagin"));
			
			if ("1".equals((String)record.get("afterplagin"))) {
				resultDto.setAfterPluginFlag(true);
			}else{
				resultDto.setAfterPluginFlag(false);
			}
			
			dnsDto.setStartDelFlag((String)record.get("startdelay"));
			
			if ("1".equals((String)record.get("startdelay"))) {
				resultDto.setStartDelayFlag(true);
			}else{
				resultDto.setStartDelayFlag(false);
			}

			dnsDto.setStartDelayTime((String)record.get("startdelaytime"));
			dnsDto.setEndDelay((String)record.get("enddelay"));
			
			if ("1".equals((String)record.get("enddelay"))) {
				resultDto.setEndDelayFlag(true);
			}else{
				resultDto.setEndDelayFlag(false);
			}

			dnsDto.setEndDelayTime((String)record.get("enddelaytime"));
			dnsDto.setIntervalEndTime((String)record.get("intervalEndTime"));
			//ネットワーク定義.開始間隔時間
			if (null != record.get("timeInterval")) {
				// A present timeInterval fills both the daily start interval and the result
				// interval.
				dnsDto.setStartTimeInterval((Integer)record.get("timeInterval"));
				resultDto.setTimeInterval((Integer)record.get("timeInterval"));
			}
			
			dnsDto.setDnHoldCode((String)record.get("holdcode"));
			// sysqpr and userfield must be non-null; both are trimmed.
			dnsDto.setDnSysqpr(record.get("sysqpr").toString().trim());
			resultDto.setSystemQualifier(record.get("sysqpr").toString().trim());
			dnsDto.setDnPriority((String)record.get("priority"));
			dnsDto.setStime((String)record.get("stime"));
			dnsDto.setDnUserField((String)record.get("userfield"));
			dnsDto.setDnUserField(dnsDto.getDnUserField().trim());
			//ネットワークワーク日別管理情報.先行ネットワーク総数
			dnsDto.setDnPreNetCount("0");
			//ネットワークワーク日別管理情報.実行到着時刻
			dnsDto.setArrivalExectime("0000");
			//ネットワークワーク日別管理情報.最終更新日
			dnsDto.setLastUpdDate((String)record.get("lastupdatedate"));
			//ネットワークワーク日別管理情報.最終更新時刻
			dnsDto.setLastUpdTime((String)record.get("lastupdatetime"));
			
			// getPreNkList1 runs SQL_REFER_PRENETLIST with sqlArgs7. This lists the master
			// predecessors of this effective number with their status on the schedule date.
			dnsDto.setDnpreNkList(getPreNkList1(networkDto,cond,sqlArgs7));
			//ネットワークワーク日別管理情報.ジョブの実行ユーザーID
			dnsDto.setDnJobExecUserId((String)record.get("jobExecUserId"));
			if (dnsDto.getDnJobExecUserId() != null) {
				dnsDto.setDnJobExecUserId(dnsDto.getDnJobExecUserId().trim());
			}
			//ネットワークワーク日別管理情報.最大実行時間
			if (record.get("maxExecTime") != null) {
				dnsDto.setDnMaxExecTime((Integer)record.get("maxExecTime"));
			}
			//ネットワークワーク日別管理情報.最大実行Response
			dnsDto.setDnResponseToMaxTime((String)record.get("responseToMaxTime"));

			resultDto.setDainskDto(dnsDto);
			resultDto.setJobInfoList(getJobInfoList(networkDto,cond));
			resultDto.setRmNetList(getRmNetList(networkDto,cond));
			resultDto.setDataWaitList(getDataWaitList(networkDto,cond));
			// The schedule, marked or empty, goes on the result. Its execute ID, which is null
			// when no schedule row was found, becomes the daily execution ID.
			resultDto.setNetschDto(netschDto);
			resultDto.getDainskDto().setDnExecid(netschDto.getExecuteID());
			// Process mode 0 marks a daily record that does not exist yet.
			resultDto.setProcessModeFlag(0);
			//スケジュール日付
			resultDto.setDnwkSchDate(dnwkSchDate);
			//ネットワークID
			resultDto.setNetworkId(networkId.trim());
			//有効日
			resultDto.setEffectDate(effectDate);
			resultDto.setEffectiveNumber1(networkDto.getEffectiveNumber1());
		}
		ArrayList<NetworkDefineDto> resulList = new ArrayList<NetworkDefineDto>();

		// Wraps the result in a one-element list for filterResultListEx with the system qualifier
		// key. If the list comes back empty, an exception with the execute message resource is
		// raised; otherwise the list's first element is returned.
		if (sysqSecondCheckflag) {
			resulList.add(resultDto);
			filterResultListEx(SYSQSELECT, resulList);
			if (resulList.size()<=0) {
				String[] param = { FacesUtils.getMessageResource("execute") };
				throw new ServiceException(
						10200001L,
						1L, param, 0L, null);
			}
			resultDto = resulList.get(0);
		}
		return resultDto;
	}
	/**
	 * ジョブの情報を取得します。
	 *
	 * @param networkDto
	 *            ネットワーク定義情報のDTO
	 * @param cond
	 * 　　　　　　　　検索条件
	 * @return ジョブの情報
	 * @throws ServiceException
	 *             例外が発生した場合
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<TmJobInfoDto> getJobInfoList(NetworkDefineDto networkDto,Condition cond) throws ServiceException {
		// Lists the job rows of the master version whose effect date equals networkDto's, as set
		// by referNetworkDefine.
		ArrayList<TmJobInfoDto> jobInfoList = new ArrayList<TmJobInfoDto>();
		
		// SQL_REFER_JOBINFO adds the condition's sort SQL when present, so job order follows the
		// screen's sort.
		String sql = toSQL(SQL_REFER_JOBINFO, cond);
		String networkId = networkDto.getNetworkId();
		String effectDate = networkDto.getEffectDate();
		
		Object[] args = {networkId, effectDate};
		
		try {
			recordList = getTemplate().queryForList(sql, args);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 
									   2L, 
									   param, 
									   0L, 
									   e);
		}
		
		TmJobInfoDto jobInfo = null;
		
		for(Map<String, Object> record : recordList) {
			// Each job is given the requested network ID instead of a value from the row.
			jobInfo = new TmJobInfoDto();
			
			//ネットワークＩＤ
			jobInfo.setNetworkId(networkId);
			//ジョブ番号
			jobInfo.setJobNumber((Integer) record.get("jobNumber"));
			//ジョブＩＤ
			jobInfo.setJobId((String) record.get("jobId"));
			//ジョブ属性
			jobInfo.setJobAttr((byte[]) record.get("jobAttr"));
			//終了コード
			jobInfo.setJobRc((byte[]) record.get("jobRc"));
			//依存ジョブ番号1
			if (null != record.get("preJobNumber1")) {
				// The six dependency numbers and maxRc are optional; a null column leaves the DTO
				// default.
				jobInfo.setPreJobNumber1((Integer) record.get("preJobNumber1"));
			}
			//依存ジョブ番号2
			if (null != record.get("preJobNumber2")) {
				jobInfo.setPreJobNumber2((Integer) record.get("preJobNumber2"));
			}
			//依存ジョブ番号3
			if (null != record.get("preJobNumber3")) {
				jobInfo.setPreJobNumber3((Integer) record.get("preJobNumber3"));
			}
			//依存ジョブ番号4
			if (null != record.get("preJobNumber4")) {
				jobInfo.setPreJobNumber4((Integer) record.get("preJobNumber4"));
			}
			//依存ジョブ番号5
			if (null != record.get("preJobNumber5")) {
				jobInfo.setPreJobNumber5((Integer) record.get("preJobNumber5"));
			}
			//依存ジョブ番号6
			if (null != record.get("preJobNumber6")) {
				jobInfo.setPreJobNumber6((Integer) record.get("preJobNumber6"));
			}
			//最大終了コード
			if (null != record.get("maxRc")) {
				jobInfo.setMaxRc((Integer) record.get("maxRc"));
			}
			//ユーザーフィールド
			jobInfo.setUserField((String) record.get("userField"));
			//定期開示区分
			jobInfo.setAttribute((String) record.get("attribute"));
			//実行パラメータ
			jobInfo.setNormalExecParam((String) record.get("normalExecParam"));
			//ジョブ属性
			jobInfo.setRecJobAttr((byte[]) record.get("recJobAttr"));
			//ジョブの実行ユーザーＩＤ
			jobInfo.setJobExecUserId((String) record.get("jobExecUserId"));

			// normalExecParam comes from the tm_parameter row with normalRerun '0' and is null
			// when no such row exists.
			jobInfoList.add(jobInfo);
		}
		
		return jobInfoList;
	}

	/**
	 * 先行ネットワークの情報を取得します。
	 *
	 * @param networkDto
	 *            ネットワーク定義情報のDTO
	 * @param cond
	 * 　　　　　　　　検索条件
	 * @return 先行ネットワークの情報
	 * @throws ServiceException
	 *             例外が発生した場合
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<DailyPreNetWorkDto> getPreNkList(NetworkDefineDto networkDto, Condition cond)
	throws ServiceException {
		// Lists the predecessors stored in td_dnwkprenet for this network and schedule date. Bit 0
		// of netwkattr splits them: when clear, the comment comes from the master version in
		// force; when set, the comment and amlid come from tm_pntwklib.
		ArrayList<DailyPreNetWorkDto> preNkList = new ArrayList<DailyPreNetWorkDto>();
		
		String sql = toSQL(SQL_REFER_PRENET, cond);
		String networkId = networkDto.getNetworkId();
		String dnwkSchDate = networkDto.getDnwkSchDate();
		
		// Eleven values in SQL text order: three dates for the effect-date subquery, the day and
		// network for each UNION half, then four dates for the status CASE.
		Object[] args = {dnwkSchDate, dnwkSchDate, dnwkSchDate, dnwkSchDate
				,networkId,dnwkSchDate,networkId,dnwkSchDate,dnwkSchDate,dnwkSchDate,dnwkSchDate};
		
		try {
			recordList = getTemplate().queryForList(sql, args);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 
									   2L, 
									   param, 
									   0L, 
									   e);
		}
		
		DailyPreNetWorkDto preNk = null;
		
		for(Map<String, Object> record : recordList) {
			// Each row maps to a DailyPreNetWorkDto tagged with the requested network and date.
			// The status column holds one of three message resource texts chosen in SQL, or null
			// when no case applies.
			preNk = new DailyPreNetWorkDto();
			
			//ネットワーク定義ID
			preNk.setDnnetworkid(networkId);
			//予定日付
			preNk.setScheduleday(dnwkSchDate);
			//先行ネットワークID
			preNk.setPrenetworkid((String) record.get("prenetworkid"));
			//ネットワークコメント
			preNk.setNetWorkComment((String) record.get("networkcomment"));
			//前提ネットワークフラグ
			preNk.setDnpreFlag((byte[]) record.get("netwkattr"));
			//AMLID
			preNk.setAmid((String) record.get("amlid"));
			//ネットワーク状態
			preNk.setNetworkValidStatus((String) record.get("networkValidStatus"));
			preNkList.add(preNk);
		}
		
		return preNkList;
	}

	/**
	 * 先行ネットワークの情報を取得します。
	 *
	 * @param networkDto
	 *            ネットワーク定義情報のDTO
	 * @param cond
	 * 　　　　　　　　検索条件
	 * @return 先行ネットワークの情報
	 * @throws ServiceException
	 *             例外が発生した場合
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<DailyPreNetWorkDto> getPreNkList1(NetworkDefineDto networkDto, Condition cond,Object[] sqlArgs)
	throws ServiceException {
		// Lists master predecessors from td_prenetwork with the same two kinds and status texts as
		// getPreNkList. It binds the caller's sqlArgs, which must follow the placeholder order of
		// SQL_REFER_PRENETLIST.
		ArrayList<DailyPreNetWorkDto> preNkList = new ArrayList<DailyPreNetWorkDto>();
		
		String sql = toSQL(SQL_REFER_PRENETLIST, cond);
		String networkId = networkDto.getNetworkId();
		String dnwkSchDate = networkDto.getDnwkSchDate();
		
		Object[] args = {dnwkSchDate, networkId,dnwkSchDate,networkId};
		
		try {
			// The statement is run with the array passed in by the caller.
			recordList = getTemplate().queryForList(sql, sqlArgs);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 
									   2L, 
									   param, 
									   0L, 
									   e);
		}
		
		DailyPreNetWorkDto preNk = null;
		
		for(Map<String, Object> record : recordList) {
			// Column names differ from getPreNkList: preNetworkId, pnetwkComment and preNetFlag.
			preNk = new DailyPreNetWorkDto();
			
			//ネットワーク定義ID
			preNk.setDnnetworkid(networkId);
			//予定日付
			preNk.setScheduleday(dnwkSchDate);
			//先行ネットワークID
			preNk.setPrenetworkid((String) record.get("preNetworkId"));
			//ネットワークコメント
			preNk.setNetWorkComment((String) record.get("pnetwkComment"));
			//前提ネットワークフラグ
			preNk.setDnpreFlag((byte[]) record.get("preNetFlag"));
			//AMLID
			preNk.setAmid((String) record.get("amlid"));
			//ネットワーク状態
			preNk.setNetworkValidStatus((String) record.get("networkvalidstatus"));
			preNkList.add(preNk);
		}
		
		return preNkList;
	}

	/**
	 * リソースの情報を取得します。
	 *
	 * @param networkDto
	 *            ネットワーク定義情報のDTO
	 * @param cond
	 * 　　　　　　　　検索条件
	 * @return リソースの情報
	 * @throws ServiceException
	 *             例外が発生した場合
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<TmResManageNDto> getRmNetList(NetworkDefineDto networkDto, Condition cond)
	throws ServiceException {
		// Lists the resources of the master version by network and effective number, joined to
		// tm_resmanaged for the resource name and maximum amount.
		ArrayList<TmResManageNDto> rmNetList = new ArrayList<TmResManageNDto>();
		
		String sql = toSQL(SQL_REFER_RMNET, cond);
		String networkId = networkDto.getNetworkId();
		// The effective number is parsed from its string copy, which referNetworkDefine fills
		// first; a null or non-numeric value throws.
		short efffectNumber =  Short.parseShort(networkDto.getEffectiveNumber1().trim());
		Object[] args = {networkId, efffectNumber};
		
		try {
			recordList = getTemplate().queryForList(sql, args);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 
									   2L, 
									   param, 
									   0L, 
									   e);
		}
		
		TmResManageNDto rmNet = null;
		
		for(Map<String, Object> record : recordList) {
			rmNet = new TmResManageNDto();
			
			//リソースＩＤ
			rmNet.setResourceId((String) record.get("resourceId"));
			//シーケンス
			rmNet.setSequence((String) record.get("sequence"));
			//リソース名称
			rmNet.setResourceName((String) record.get("resourceName"));
			//最大使用数
			rmNet.setMaxAmountUsed((Integer) record.get("maxAmountUsed"));
			//使用予定数
			rmNet.setAmountUsed((Integer) record.get("amountUsed"));
			//釈放タイミング区分
			rmNet.setReleaseType((byte[]) record.get("releaseType"));
			
			rmNetList.add(rmNet);
		}
		
		return rmNetList;
	}

	/**
	 * データ待ち合わせ定義の情報を取得します。
	 *
	 * @param networkDto
	 *            ネットワーク定義情報のDTO
	 * @param cond
	 * 　　　　　　　　検索条件
	 * @return データ待ち合わせ定義の情報
	 * @throws ServiceException
	 *             例外が発生した場合
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<DataWaitDefineDto> getDataWaitList(NetworkDefineDto networkDto, Condition cond)
	throws ServiceException {
		// Lists the data-wait definitions for the network. Each carries the comment of the
		// work_info entry whose name SQL builds from the definition ID and the agent number.
		ArrayList<DataWaitDefineDto> dwList = new ArrayList<DataWaitDefineDto>();
		
		String sql = toSQL(SQL_REFER_DATAWAIT, cond);
		// The agent number is resolved from the condition's key DTO, not from networkDto. It fills
		// the placeholder in the work-name expression, and the network ID fills the one after it.
		int agentNo = baseUtils.referAgentNo(cond.getKeyDto().getAgentName());
		Object[] args = {agentNo,networkDto.getNetworkId()};

		try {
			recordList = getTemplate().queryForList(sql, args);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 
									   2L, 
									   param, 
									   0L, 
									   e);
		}
		
		DataWaitDefineDto dataWait = null;
		
		for(Map<String, Object> record : recordList) {
			// eventAgentName is null when the left join to work_info finds no entry with the built
			// work name.
			dataWait = new DataWaitDefineDto();
			
			//データ待ち合わせ定義ＩＤ
			dataWait.setDsfdsId((String) record.get("dsfdsId"));
			//イベント内容
			dataWait.setComment((String) record.get("comment"));
			//エージェント名称
			dataWait.setEventAgentName((String) record.get("eventAgentName"));
			
			dwList.add(dataWait);
		}
		
		return dwList;
	}

	/**
	 * SQLを生成します。<br>
	 * 
	 * @param sqlId
	 *            SQL ID
	 * @param cond
	 *            検索条件
	 * @return String SQL文
	 * @throws ServiceException
	 *             Daoで例外が発生した場合
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond)
	throws ServiceException {
		// Picks the statement by comparing the id with each constant in turn; an id that matches
		// none builds an empty statement before the final rewrite.
		StringBuffer sqlBuf = new StringBuffer();
		// The group list has no placeholders and is ordered by group ID.
		if (SQL_REFER_LIST_NETGRP.equals(sqlId)) {
			sqlBuf.append("SELECT");
			sqlBuf.append(" NGD.netwkGrpId,");
			sqlBuf.append(" NGD.netGrpName ");
			sqlBuf.append("FROM tm_netGrpD NGD ");
			sqlBuf.append("ORDER BY netwkGrpId");
		}else if (SQL_REFER_LIST_NETDEF.equals(sqlId)) {
			// Every criterion is read from the key DTO here, and referNetworkDefineList must bind
			// values in the order the placeholders appear in this text.
			NetworkDefineDto networkDto = (NetworkDefineDto) cond.getKeyDto();
			String networkId = networkDto.getNetworkId();
			String holdCode = networkDto.getHoldCode();
			String sysQpr = networkDto.getSystemQualifier();
			String klass = networkDto.getKlass();
			String priority = networkDto.getPriority();
			String startTime1 = networkDto.getStartTime1();
			String startTime2 = networkDto.getStartTime2();
			String jobId = networkDto.getJobId();
			
			String groupId = networkDto.getGroupId();
			String groupIdHid = networkDto.getGroupIdHid();
			String resourceId = networkDto.getResourceId();
			String jobExecUserId = networkDto.getJobExecUserId();
			// keyNameList gathers the names of the criteria used, for SearchUtils.replaceWildcard
			// at the end.
			ArrayList<String> keyNameList = new ArrayList<String>();
			sqlBuf.append("SELECT");
			sqlBuf.append(" NWN.networkId,");
			//効果番号
			sqlBuf.append(" NWN.effectivenumber,");
			sqlBuf.append(" NWN.effectDate,");
			// ネットワークコメント
			sqlBuf.append(" NWN.networkComment,");
			// ネットワークグループID
			sqlBuf.append(" NWN.groupId,");
			// ネットワーク属性
			sqlBuf.append(" DNN.dnwkattr AS networkAttr,");
			// 優先順序
			sqlBuf.append(" DNN.dnpriority AS priority,");
			// 自動開始時刻
			sqlBuf.append(" DNN.dnstime AS stime,");
			// 保留コード
			sqlBuf.append(" DNN.dnholdcode AS holdCode,");
			// システム修飾語
			sqlBuf.append(" DNN.dnsysqpr AS systemQualifier,");
			// クラス
			sqlBuf.append(" DNN.dnnetworkclass AS klass,");
			//こののネットワークのパラメータ
			sqlBuf.append(" NWN.networkDetail,");
			//開始延期時間
			sqlBuf.append(" DNN.startdelaytime AS startdelaytime,");
			//起動前のエージェントプラグイン
			sqlBuf.append(" DNN.beforeplugin AS beforeplagin,");
			//ユーザフィールド
			sqlBuf.append(" DNN.dnuserfield AS userField,");
			//起動後のエージェントプラグイン
			sqlBuf.append(" DNN.afterplugin AS afterplagin,");
			//リソースチェック
			sqlBuf.append(" DNN.resourceflag AS resource,");
			//終了延期の自動発行
			sqlBuf.append(" DNN.enddelay AS enddelay,");
			//開始延期の自動発行
			sqlBuf.append(" DNN.startdelay AS startdelay,");
			//終了延期の時間
			sqlBuf.append(" DNN.enddelaytime AS enddelaytime,");
			//実行ユーザーID
			sqlBuf.append(" DNN.dnjobexecuserid AS jobExecUserId,");
			//最大実行時間
			sqlBuf.append(" DNN.dnmaxexectime AS maxExecTime,");
			//最大時間のResponse
			sqlBuf.append(" DNN.dnresponsetomaxtime AS responseToMaxTime,");
			//開始間隔時間
			sqlBuf.append(" DNN.startintervaltime AS intervalendtime");
			// The first SELECT lists daily records: the tm_dnwknet rows for the schedule date,
			// which is the first placeholder, joined to their master rows.
			sqlBuf.append(" FROM tm_networkN NWN");
			sqlBuf.append(" JOIN tm_dnwknet DNN");
			sqlBuf.append(" ON NWN.networkId = DNN.dnnetworkid AND DNN.dnwkschdate = ?");
			
			// A null hidden group ID selects this branch; any non-null value, even a blank one,
			// selects the other branch.
			if (null == groupIdHid) {
				// Group, resource and job tables are joined only when their criterion is
				// non-blank, since each can give several rows per network.
				if (!BLANK_STR.equals(groupId)) {
					sqlBuf.append(" LEFT JOIN tm_netGrpN NGN");
					sqlBuf.append(" ON NGN.netgrpid = NWN.groupId");
				}
				if(!BLANK_STR.equals(resourceId)) {
					sqlBuf.append(" LEFT JOIN tm_resManageN RMN");
					sqlBuf.append(" ON RMN.networkId = NWN.networkId");
					sqlBuf.append(" AND RMN.effectiveNumber = NWN.effectiveNumber");
				}
				if(!BLANK_STR.equals(jobId)) {
					sqlBuf.append(" LEFT JOIN tm_jobInfo JOB");
					sqlBuf.append(" ON JOB.networkId = NWN.networkId");
					sqlBuf.append(" AND JOB.effectiveNumber = NWN.effectiveNumber");
				}
				// NWN2 holds each network's latest effect date on or before the second
				// placeholder. Only the master version in force on the schedule date therefore
				// takes part.
				sqlBuf.append(",(SELECT networkid, MAX(effectdate)");
				sqlBuf.append(" as eff1 FROM tm_networkn WHERE effectdate <= ? GROUP BY networkid ) NWN2");
				sqlBuf.append(" WHERE  NWN.networkid = NWN2.networkid "+" AND NWN.effectdate = NWN2.eff1 ");
				// Each criterion node names a column, a placeholder and the entered value, and
				// nodes are added in the order the values are bound.
				SearchConditionList nodeList = new SearchConditionList(INTZERO, INTONE);
				if (!BLANK_STR.equals(networkId)) {
					nodeList.add(new VariableSearchNode(
							new String[] { "NWN.networkId", "?", networkId }));
					keyNameList.add("networkId");
				}
				if (!BLANK_STR.equals(holdCode)) {
					nodeList.add(new VariableSearchNode(
							new String[] { "DNN.dnholdcode", "?", holdCode }));
				}
				if (!BLANK_STR.equals(sysQpr)) {
					nodeList.add(new VariableSearchNode(
							new String[] { "DNN.dnsysqpr", "?", sysQpr }));
					keyNameList.add("networkId");
				}
				if (!BLANK_STR.equals(klass)) {
					nodeList
							.add(new VariableSearchNode(
									new String[] { "DNN.dnnetworkclass", "?", klass }));
				}
				if (!BLANK_STR.equals(priority)) {
					nodeList.add(new VariableSearchNode(new String[] {
							"DNN.dnpriority", "?", priority }));
				}
				if (!BLANK_STR.equals(startTime1)) {
					// Start-time bounds are inclusive: startTime1 is the lower bound and
					// startTime2 the upper, both written as fixed comparisons.
					nodeList.add(new FixedSearchNode(" DNN.dnstime >= ?"));
				}
				if (!BLANK_STR.equals(startTime2)) {
					nodeList.add(new FixedSearchNode(" DNN.dnstime <= ?"));
				}
				if (!BLANK_STR.equals(groupId)
						&& SearchUtils.isNotSingleAster(groupId)) {
					nodeList.add(new VariableSearchNode(new String[] {  "NGN.netgrpId", "?", groupId }));
					keyNameList.add("groupId");
				}
				if (!BLANK_STR.equals(resourceId)
						&& SearchUtils.isNotSingleAster(resourceId)) {
					nodeList.add(new VariableSearchNode(new String[] {
							"RMN.resourceId", "?", resourceId }));
					keyNameList.add("resourceId");
				}
				if (!BLANK_STR.equals(jobId)) {
					nodeList.add(new VariableSearchNode(new String[] { 
							"JOB.jobId", "?", jobId }));
					keyNameList.add("jobId");
				}
				if(!BLANK_STR.equals(jobExecUserId)){
					nodeList.add(new VariableSearchNode(new String[] {  "DNN.dnJobExecUserId", "?",
							jobExecUserId }));
					keyNameList.add("jobExecUserId");
				}
				if (nodeList.size() > 0) {
					sqlBuf.append(SearchUtils.createWhere(null, nodeList));
				}
				// Networks present in tm_netgrpn are left out, in this branch only.
				sqlBuf.append(" AND NWN.networkId NOT IN (SELECT networkId FROM tm_netgrpn)");

			} else {
				// Here the group table is joined when a usable group ID or a non-blank hidden
				// group ID is present, and the hidden ID is matched exactly below.
				if (!BLANK_STR.equals(groupId) && SearchUtils.isNotSingleAster(groupId) || !BLANK_STR.equals(groupIdHid) ) {
					sqlBuf.append(" LEFT JOIN tm_netGrpN NGN");
					sqlBuf.append(" ON NGN.netgrpid = NWN.groupId");
				}
				if(!BLANK_STR.equals(resourceId) && SearchUtils.isNotSingleAster(resourceId)) {
					sqlBuf.append(" LEFT JOIN tm_resManageN RMN");
					sqlBuf.append(" ON RMN.networkId = NWN.networkId");
					sqlBuf.append(" AND RMN.effectiveNumber = NWN.effectiveNumber");
				}
				if(!BLANK_STR.equals(jobId)) {
					sqlBuf.append(" LEFT JOIN tm_jobInfo JOB");
					sqlBuf.append(" ON JOB.networkId = NWN.networkId");
					sqlBuf.append(" AND JOB.effectiveNumber = NWN.effectiveNumber");
				}
				sqlBuf.append(",(SELECT networkid, MAX(effectdate)");
				sqlBuf.append(" as eff1 FROM tm_networkn WHERE effectdate <= ? GROUP BY networkid ) NWN2");
				sqlBuf.append(" WHERE  NWN.networkid = NWN2.networkid "+" AND NWN.effectdate = NWN2.eff1 ");
				
				SearchConditionList nodeList = new SearchConditionList(INTZERO, INTONE);
				if (!BLANK_STR.equals(networkId)) {
					nodeList.add(new VariableSearchNode(
							new String[] { "NWN.networkId", "?", networkId }));
					keyNameList.add("networkId");
				}
				if (!BLANK_STR.equals(holdCode)) {
					nodeList.add(new VariableSearchNode(
							new String[] { "DNN.dnholdcode", "?", holdCode }));
				}
				if (!BLANK_STR.equals(sysQpr)) {
					nodeList.add(new VariableSearchNode(
							new String[] { "DNN.dnsysqpr", "?", sysQpr }));
					keyNameList.add("systemQualifier");
				}
				if (!BLANK_STR.equals(klass)) {
					nodeList
							.add(new VariableSearchNode(
									new String[] { "DNN.dnnetworkclass", "?", klass }));
				}
				if (!BLANK_STR.equals(priority)) {
					nodeList.add(new VariableSearchNode(new String[] {
							"DNN.dnpriority", "?", priority }));
				}
				if (!BLANK_STR.equals(startTime1)) {
					nodeList.add(new FixedSearchNode(" DNN.dnstime >= ?"));
				}
				if (!BLANK_STR.equals(startTime2)) {
					nodeList.add(new FixedSearchNode(" DNN.dnstime <= ?"));
				}
				if (!BLANK_STR.equals(groupId)
						&& SearchUtils.isNotSingleAster(groupId)) {
					nodeList.add(new VariableSearchNode(new String[] {  "NGN.netgrpId", "?", groupId }));
					keyNameList.add("groupId");
				}
				if (!BLANK_STR.equals(groupIdHid)) {
					// The hidden group ID is matched with a fixed equality, so no wildcard
					// handling applies to it.
					nodeList.add(new FixedSearchNode(" NGN.netgrpId = ?"));
				}
				if (!BLANK_STR.equals(resourceId)
						&& SearchUtils.isNotSingleAster(resourceId)) {
					nodeList.add(new VariableSearchNode(new String[] {
							"RMN.resourceId", "?", resourceId }));
				}
				if (!BLANK_STR.equals(jobId)) {
					nodeList.add(new VariableSearchNode(new String[] {  "JOB.jobId", "?", jobId }));
					keyNameList.add("jobId");
				}
				if(!BLANK_STR.equals(jobExecUserId)){
					nodeList.add(new VariableSearchNode(new String[] {  "DNN.dnJobExecUserId", "?",
							jobExecUserId }));
					keyNameList.add("jobExecUserId");
				}
				if (nodeList.size() > 0) {
					sqlBuf.append(SearchUtils.createWhere(null, nodeList));
				}
			}
			// The second SELECT lists master versions in force on the date. Its columns are in the
			// same order as the first SELECT so the UNION lines up.
			sqlBuf.append(" UNION ");
			sqlBuf.append("SELECT");
			sqlBuf.append(" NWN.networkId,");
			sqlBuf.append(" NWN.effectivenumber,");
			sqlBuf.append(" NWN.effectDate,");
			sqlBuf.append(" NWN.networkComment,");
			sqlBuf.append(" NWN.groupId,");
			sqlBuf.append(" NWN.networkAttr,");
			sqlBuf.append(" NWN.priority,");
			sqlBuf.append(" NWN.stime,");
			sqlBuf.append(" NWN.holdCode,");
			sqlBuf.append(" NWN.sysQpr AS systemQualifier,");
			sqlBuf.append(" NWN.klass,");
			sqlBuf.append(" NWN.networkDetail,");
			sqlBuf.append(" NWN.startdelaytime,");
			sqlBuf.append(" NWN.beforeplagin,");
			sqlBuf.append(" NWN.userField,");
			sqlBuf.append(" NWN.afterplagin,");
			sqlBuf.append(" NWN.resource,");
			sqlBuf.append(" NWN.enddelay,");
			sqlBuf.append(" NWN.startdelay,");
			sqlBuf.append(" NWN.enddelaytime,");
			sqlBuf.append(" NWN.jobExecUserId,");
			sqlBuf.append(" NWN.maxExecTime,");
			sqlBuf.append(" NWN.responseToMaxTime,");
			sqlBuf.append(" NWN.intervalendtime ");
			sqlBuf.append(" FROM tm_networkN NWN");
			if(null == groupIdHid) {
				if (!BLANK_STR.equals(groupId)) {
					sqlBuf.append(" LEFT JOIN tm_netGrpN NGN");
					sqlBuf.append(" ON NGN.netgrpid = NWN.groupId");
				}
				if(!BLANK_STR.equals(resourceId)) {
					sqlBuf.append(" LEFT JOIN tm_resManageN RMN");
					sqlBuf.append(" ON RMN.networkId = NWN.networkId");
					sqlBuf.append(" AND RMN.effectiveNumber = NWN.effectiveNumber");
				}
				if(!BLANK_STR.equals(jobId)) {
					sqlBuf.append(" LEFT JOIN tm_jobInfo JOB");
					sqlBuf.append(" ON JOB.networkId = NWN.networkId");
					sqlBuf.append(" AND JOB.effectiveNumber = NWN.effectiveNumber");
				}
				sqlBuf.append(",(SELECT networkid, MAX(effectdate)");
				sqlBuf.append(" as eff1 FROM tm_networkn WHERE effectdate <= ? GROUP BY networkid ) NWN2");
				sqlBuf.append(" WHERE NWN.networkid = NWN2.networkid "+" AND NWN.effectdate = NWN2.eff1 ");
				// Keeps networks whose sequence-1 schedule marks the day. mon counts months from
				// the schedule start to the schedule date: 0 reads month01 and 11 reads month12.
				// get_byte reads the day's byte, indexed from zero, and only the value 1 passes;
				// offsets outside 0 to 11 give 2. A start in month 11 and a schedule date in month
				// 1 of the next year give mon 12*1 + (1 - 11) = 2, so for day 15 byte 14 of
				// month03 is tested.
				sqlBuf.append(" AND NWN.networkId IN ");
				sqlBuf.append(" (select networkid from ");
				sqlBuf.append(" (select networkid,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12, ");
				sqlBuf.append(" (12*(substr(?,1,4)::integer-substr(startsch,1,4)::integer)+(substr(?,5,2)::integer-substr(startsch,5,2)::integer)) ");
				sqlBuf.append(" AS mon from tm_schdule where sequence=1) A ");
				sqlBuf.append(" where (select case ");
				sqlBuf.append(" when mon = 0 then get_byte(month01::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 1 then get_byte(month02::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 2 then get_byte(month03::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 3 then get_byte(month04::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 4 then get_byte(month05::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 5 then get_byte(month06::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 6 then get_byte(month07::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 7 then get_byte(month08::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 8 then get_byte(month09::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 9 then get_byte(month10::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 10 then get_byte(month11::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 11 then get_byte(month12::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" else 2 ");
				sqlBuf.append(" end)=1) ");
				SearchConditionList nodeList = new SearchConditionList(INTZERO, INTONE);
				if(!BLANK_STR.equals(networkId)) {
					nodeList.add(new VariableSearchNode(
							new String[]{"NWN.networkId", "?", networkId}));
					keyNameList.add("networkId");
				}
				if(!BLANK_STR.equals(holdCode)) {
					nodeList.add(new VariableSearchNode(
							new String[]{"NWN.holdCode", "?", holdCode}));
				}
				if(!BLANK_STR.equals(sysQpr)) {
					
					nodeList.add(new VariableSearchNode(
							new String[]{"NWN.sysQpr", "?", sysQpr}));
					keyNameList.add("systemQualifier");
					
					//系统修饰词支持通配符\\的转换
					if(!SearchUtils.isLike(sysQpr)) {
						// Without a LIKE wildcard, doubled backslashes in the qualifier are
						// collapsed to one on the key DTO itself. referNetworkDefineList reads the
						// qualifier after toSQL, so the collapsed value is the one bound.
						if(sysQpr.indexOf("\\\\")!=-1) {
							networkDto.setSystemQualifier(sysQpr.replaceAll("\\\\\\\\", "\\\\"));
						}
					}
				}
				if(!BLANK_STR.equals(klass)) {
					nodeList.add(new VariableSearchNode(
							new String[]{"NWN.klass", "?", klass}));
				}
				if(!BLANK_STR.equals(priority)) {
					nodeList.add(new VariableSearchNode(
							new String[]{"NWN.priority", "?", priority}));
				}
				if(!BLANK_STR.equals(startTime1)) {
					nodeList.add(new FixedSearchNode(
							" NWN.stime >= ?"));
				}
				if(!BLANK_STR.equals(startTime2)) {
					nodeList.add(new FixedSearchNode(
							" NWN.stime <= ?"));
				}
				if(!BLANK_STR.equals(groupId) && SearchUtils.isNotSingleAster(groupId)) {
					nodeList.add(new VariableSearchNode(
							new String[]{"NGN.netgrpId", "?", groupId}));
					keyNameList.add("groupId");
				}
				if(!BLANK_STR.equals(resourceId) && SearchUtils.isNotSingleAster(resourceId)) {
					nodeList.add(new VariableSearchNode(
							new String[]{"RMN.resourceId", "?", resourceId}));
				}
				if (!BLANK_STR.equals(jobId)) {
					nodeList.add(new VariableSearchNode(new String[] {  "JOB.jobId", "?", jobId }));
					keyNameList.add("jobId");
				}
				if(!BLANK_STR.equals(jobExecUserId)){
					nodeList.add(new VariableSearchNode(new String[] { "NWN.jobExecUserId", "?",
							jobExecUserId }));
					keyNameList.add("jobExecUserId");
				}
				if (nodeList.size() > 0) {
					sqlBuf.append(SearchUtils.createWhere(null, nodeList));
				}
				sqlBuf.append(" AND NWN.networkId NOT IN (SELECT networkId FROM tm_netgrpn)");
				
				// The screen's sort, when present, is appended after the whole UNION.
				String sortStr = cond.getSortSql();
				if (sortStr != null && !BLANK_STR.equals(sortStr.trim())) {
					sqlBuf.append(" ORDER BY ");
					sqlBuf.append(sortStr);
				}
					
				
			} else {
				if (!BLANK_STR.equals(groupId) && SearchUtils.isNotSingleAster(groupId) || !BLANK_STR.equals(groupIdHid) ) {
					sqlBuf.append(" LEFT JOIN tm_netGrpN NGN");
					sqlBuf.append(" ON NGN.netgrpid = NWN.groupId");
				}
				if(!BLANK_STR.equals(resourceId) && SearchUtils.isNotSingleAster(resourceId)) {
					sqlBuf.append(" LEFT JOIN tm_resManageN RMN");
					sqlBuf.append(" ON RMN.networkId = NWN.networkId");
					sqlBuf.append(" AND RMN.effectiveNumber = NWN.effectiveNumber");
				}
				if(!BLANK_STR.equals(jobId)) {
					sqlBuf.append(" LEFT JOIN tm_jobInfo JOB");
					sqlBuf.append(" ON JOB.networkId = NWN.networkId");
					sqlBuf.append(" AND JOB.effectiveNumber = NWN.effectiveNumber");
				}
				sqlBuf.append(",(SELECT networkid, MAX(effectdate)");
				sqlBuf.append(" as eff1 FROM tm_networkn WHERE effectdate <= ? GROUP BY networkid ) NWN2");
				sqlBuf.append(" WHERE NWN.networkid = NWN2.networkid "+" AND NWN.effectdate = NWN2.eff1 ");
				sqlBuf.append(" AND NWN.networkId IN ");
				sqlBuf.append(" (select networkid from ");
				sqlBuf.append(" (select networkid,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12, ");
				sqlBuf.append(" (12*(substr(?,1,4)::integer-substr(startsch,1,4)::integer)+(substr(?,5,2)::integer-substr(startsch,5,2)::integer)) ");
				sqlBuf.append(" AS mon from tm_schdule where sequence=1) A ");
				sqlBuf.append(" where (select case ");
				sqlBuf.append(" when mon = 0 then get_byte(month01::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 1 then get_byte(month02::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 2 then get_byte(month03::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 3 then get_byte(month04::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 4 then get_byte(month05::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 5 then get_byte(month06::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 6 then get_byte(month07::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 7 then get_byte(month08::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 8 then get_byte(month09::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 9 then get_byte(month10::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 10 then get_byte(month11::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" when mon = 11 then get_byte(month12::bytea, substr(?,7,2)::integer-1) ");
				sqlBuf.append(" else 2 ");
				sqlBuf.append(" end)=1) ");

				SearchConditionList nodeList = new SearchConditionList(INTZERO, INTONE);
				if(!BLANK_STR.equals(networkId)) {
					nodeList.add(new VariableSearchNode(
							new String[]{"NWN.networkId", "?", networkId}));
					keyNameList.add("networkId");
				}
				if(!BLANK_STR.equals(holdCode)) {
					nodeList.add(new VariableSearchNode(
											 new String[]{"NWN.holdCode", "?", holdCode}));
				}
				if(!BLANK_STR.equals(sysQpr)) {
					nodeList.add(new VariableSearchNode(
							new String[]{"NWN.sysQpr", "?", sysQpr}));
					keyNameList.add("systemQualifier");
					
					//系统修饰词支持通配符\\的转换
					if(!SearchUtils.isLike(sysQpr)) {
						if(sysQpr.indexOf("\\\\")!=-1) {
							networkDto.setSystemQualifier(sysQpr.replaceAll("\\\\\\\\", "\\\\"));
						}
					}
				}
				if(!BLANK_STR.equals(klass)) {
					nodeList.add(new VariableSearchNode(
																		new String[]{"NWN.klass", "?", klass}));
				}
				if(!BLANK_STR.equals(priority)) {
					nodeList.add(new VariableSearchNode(
																		new String[]{"NWN.priority", "?", priority}));
				}
				if(!BLANK_STR.equals(startTime1)) {
					nodeList.add(new FixedSearchNode(
							" NWN.stime >= ?"));
				}
				if(!BLANK_STR.equals(startTime2)) {
					nodeList.add(new FixedSearchNode(
							" NWN.stime <= ?"));
				}
				if(!BLANK_STR.equals(groupId) && SearchUtils.isNotSingleAster(groupId)) {
					nodeList.add(new VariableSearchNode(
							new String[]{"NGN.netgrpId", "?", groupId}));
					keyNameList.add("groupId");
				}
				if(!BLANK_STR.equals(groupIdHid)) {
					nodeList.add(new FixedSearchNode(
							" NGN.netgrpId = ?"));
				}
				if(!BLANK_STR.equals(resourceId) && SearchUtils.isNotSingleAster(resourceId)) {
					nodeList.add(new VariableSearchNode(
							new String[]{"RMN.resourceId", "?", resourceId}));
				}
				if (!BLANK_STR.equals(jobId)) {
					nodeList.add(new VariableSearchNode(new String[] {  "JOB.jobId", "?", jobId }));
					keyNameList.add("jobId");
				}
				if(!BLANK_STR.equals(jobExecUserId)){
					nodeList.add(new VariableSearchNode(new String[] {  "NWN.jobExecUserId", "?",
							jobExecUserId }));
					keyNameList.add("jobExecUserId");
				}
				if (nodeList.size() > 0) {
					sqlBuf.append(SearchUtils.createWhere(null, nodeList));
				}
				
				String sortStr = cond.getSortSql();
				if (sortStr != null && !BLANK_STR.equals(sortStr.trim())) {
					sqlBuf.append(" ORDER BY ");
					sqlBuf.append(sortStr);
				}
			}
			// SearchUtils.replaceWildcard is called only when at least one named criterion was
			// collected.
			if(keyNameList.size() > 0) {
				SearchUtils.replaceWildcard(cond, keyNameList);
			}
		}else if (SQL_REFER_LIST_VALDAY.equals(sqlId)) {
			sqlBuf.append("SELECT");
			sqlBuf.append(" EF.effectDate");
			sqlBuf.append(" FROM td_effective EF ");
			sqlBuf.append(" WHERE EF.networkId = ?");
			// Only rows whose effectflag equals the escaped byte literal are listed, ordered by
			// date.
			sqlBuf.append(" AND EF.effectflag = E'\\\\200'");
			sqlBuf.append(" ORDER BY effectDate");
		}else if (SQL_GET_EFFECTNUMBER.equals(sqlId)) {
			// Finds the version in force: the latest effect date on or before the first
			// placeholder for the network, then the row with that date. Values are bound as date,
			// network ID, network ID.
			sqlBuf.append("SElECT effectivenumber, effectdate ");
			sqlBuf.append(" FROM tm_networkn WHERE effectdate in (" );
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" MAX(effectdate) as effectdate ");
			sqlBuf.append(" FROM tm_networkn WHERE effectdate <= ? ");
			sqlBuf.append(" AND networkid= ? ");
			sqlBuf.append("  GROUP BY networkid) and networkid = ? ");
		}else if (SQL_REFER_LIST_SYSQPR.equals(sqlId)) {
			// Lists the group qualifiers registered for the agent and monitor, sorted.
			sqlBuf.append("SELECT");
			sqlBuf.append(" T3.sysgqpr AS sysQPr ");
			sqlBuf.append(" FROM tm_sysgqpr T3 ");
			sqlBuf.append(" INNER JOIN tc_agent T4");
			sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
			sqlBuf.append("WHERE T4.agentName = ?");
			sqlBuf.append(" AND T3.monitorId = ? ");
			sqlBuf.append(" ORDER BY T3.sysgqpr");
		}
		else if (SQL_REFER_LIST_SYSQPR1.equals(sqlId)) {
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.sysQPr ");
			sqlBuf.append("FROM tm_sysqpr T1 ");
			sqlBuf.append(" INNER JOIN tc_agent T2");
			sqlBuf.append(" ON T2.agentNo = T1.agentNo ");
			sqlBuf.append("WHERE T2.agentName = ?");
			sqlBuf.append(" AND T1.monitorId = ? ");
			// The NOT IN subquery repeats the group-qualifier query, so qualifiers already listed
			// there are left out.
			sqlBuf.append(" AND T1.sysQPr NOT IN ");
			sqlBuf.append("(SELECT");
			sqlBuf.append(" T3.sysgqpr AS sysQPr ");
			sqlBuf.append(" FROM tm_sysgqpr T3 ");
			sqlBuf.append(" INNER JOIN tc_agent T4");
			sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
			sqlBuf.append("WHERE T4.agentName = ?");
			sqlBuf.append(" AND T3.monitorId = ? )");
			sqlBuf.append(" ORDER BY T1.sysQPr");
		}else if (SQL_REFER_PIUGINBEFORE.equals(sqlId)) {
			// Reads the master's plugin row for job number 0. backandfrond separates before and
			// after rows, and the subquery lets a row through only when the master's beforeplagin
			// flag is '1'.
			sqlBuf.append("SELECT");
			sqlBuf.append(" plugj.pluginid,");
			sqlBuf.append(" plugj.pluginparam");
			sqlBuf.append(" FROM tm_pluginnj plugj");
			sqlBuf.append(" WHERE effectivenumber = ?");
			sqlBuf.append(" AND plugj.recordid = E'\\\\001'");
			sqlBuf.append(" AND plugj.networkid = ?");
			sqlBuf.append(" AND plugj.jobnumber = '0'");
			sqlBuf.append(" AND E'\\\\000' = plugj.backandfrond");
			sqlBuf.append(" AND '1' =");
			sqlBuf.append(" (SELECT beforeplagin");
			sqlBuf.append(" FROM tm_networkn");
			sqlBuf.append(" WHERE effectivenumber = ?");
			sqlBuf.append(" AND networkid = ?)");
		}else if (SQL_REFER_PIUGINAFTER.equals(sqlId)) {
			// Same shape for the after row, gated by the master's afterplagin flag.
			sqlBuf.append("SELECT");
			sqlBuf.append(" pluginid,");
			sqlBuf.append(" pluginparam");
			sqlBuf.append(" FROM tm_pluginnj plugj");
			sqlBuf.append(" WHERE plugj.effectivenumber = ?");
			sqlBuf.append(" AND plugj.recordid = E'\\\\001'");
			sqlBuf.append(" AND plugj.networkid = ?");
			sqlBuf.append(" AND plugj.jobnumber = '0'");
			sqlBuf.append(" AND E'\\\\001' = plugj.backandfrond");
			sqlBuf.append(" AND '1' =");
			sqlBuf.append(" (SELECT afterplagin");
			sqlBuf.append(" FROM tm_networkn");
			sqlBuf.append(" WHERE effectivenumber = ?");
			sqlBuf.append(" AND networkid = ?)");
		}else if (SQL_REFER_PIUGINBEFORE1.equals(sqlId)) {
			// The daily variant gates the plugin row on tm_dnwknet's beforeplugin flag for the
			// schedule date instead of the master flag.
			sqlBuf.append("SELECT");
			sqlBuf.append(" plugj.pluginid,");
			sqlBuf.append(" plugj.pluginparam");
			sqlBuf.append(" FROM tm_pluginnj plugj");
			sqlBuf.append(" WHERE effectivenumber = ?");
			sqlBuf.append(" AND plugj.recordid = E'\\\\001'");
			sqlBuf.append(" AND plugj.networkid = ?");
			sqlBuf.append(" AND plugj.jobnumber = '0'");
			sqlBuf.append(" AND E'\\\\000' = plugj.backandfrond");
			sqlBuf.append(" AND '1' =");
			sqlBuf.append(" (SELECT beforeplugin");
			sqlBuf.append(" FROM tm_dnwknet");
			sqlBuf.append(" WHERE dnwkschdate = ?");
			sqlBuf.append(" AND dnnetworkid = ?)");
		}else if (SQL_REFER_CHECK.equals(sqlId)) {
			// A row comes back only when the version exists and its sequence-1 schedule starts on
			// or before the date.
			sqlBuf.append("SELECT");
			sqlBuf.append(" NWN.networkid");
			sqlBuf.append(" FROM tm_networkn NWN");
			sqlBuf.append(" JOIN tm_schdule NSN");
			sqlBuf.append(" ON NSN.networkid = NWN.networkid");
			sqlBuf.append(" AND NSN.sequence = 1");
			sqlBuf.append(" WHERE NWN.effectivenumber = ?");
			sqlBuf.append(" AND NWN.networkid = ?");
			sqlBuf.append(" AND NSN.startsch <= ?");
		}else if (SQL_REFER_PIUGINAFTER1.equals(sqlId)) {
		// After-row counterpart of the daily plugin query, gated by tm_dnwknet's afterplugin flag.
		sqlBuf.append("SELECT");
		sqlBuf.append(" plugj.pluginid,");
		sqlBuf.append(" plugj.pluginparam");
		sqlBuf.append(" FROM tm_pluginnj plugj");
		sqlBuf.append(" WHERE effectivenumber = ?");
		sqlBuf.append(" AND plugj.recordid = E'\\\\001'");
		sqlBuf.append(" AND plugj.networkid = ?");
		sqlBuf.append(" AND plugj.jobnumber = '0'");
		sqlBuf.append(" AND E'\\\\001' = plugj.backandfrond");
		sqlBuf.append(" AND '1' =");
		sqlBuf.append(" (SELECT afterplugin");
		sqlBuf.append(" FROM tm_dnwknet");
		sqlBuf.append(" WHERE dnwkschdate = ?");
		sqlBuf.append(" AND dnnetworkid = ?)");
	}else if (SQL_REFER_SCHDUEL.equals(sqlId)) {
		// Reads all twelve month bitmaps and the schedule header of the network's sequence-1
		// schedule row.
		sqlBuf.append("SELECT");
		sqlBuf.append(" month01");
		sqlBuf.append(" , month02");
		sqlBuf.append(" , month03");
		sqlBuf.append(" , month04");
		sqlBuf.append(" , month05");
		sqlBuf.append(" , month06");
		sqlBuf.append(" , month07");
		sqlBuf.append(" , month08");
		sqlBuf.append(" , month09");
		sqlBuf.append(" , month10");
		sqlBuf.append(" , month11");
		sqlBuf.append(" , month12");
		sqlBuf.append(" , executeid");
		sqlBuf.append(" , networkid");
		sqlBuf.append(" , sequence");
		sqlBuf.append(" , duplicate");
		sqlBuf.append(" , startsch");
		sqlBuf.append(" , lastupdatetime");
		sqlBuf.append(" , lastupdatedate");
		sqlBuf.append(" , endsch");
		sqlBuf.append(" FROM tm_schdule");
		sqlBuf.append(" WHERE networkid = ?");
		sqlBuf.append(" AND sequence = 1");
	}else if (SQL_REFER_BLOON.equals(sqlId)) {
			// Existence probe for a daily record; callers only test whether a row came back.
			sqlBuf.append("SELECT");
			sqlBuf.append(" DNW.dnnetworkid");
			sqlBuf.append(" FROM tm_dnwknet DNW");
			sqlBuf.append(" WHERE DNW.dnnetworkid = ?");
			sqlBuf.append(" AND DNW.dnwkschdate = ? ");
		 
		}else if (SQL_REFER_DETAIL.equals(sqlId)) {
			// Reads the master detail by network and effective number, the columns used to derive
			// a new daily record.
			sqlBuf.append("SELECT");
			sqlBuf.append(" NWN.networkId,");
			sqlBuf.append(" NWN.networkattr,");
			sqlBuf.append(" NWN.klass,");
			sqlBuf.append(" NWN.networkcomment,");
			sqlBuf.append(" NWN.resource,");
			sqlBuf.append(" NWN.beforeplagin,");
			sqlBuf.append(" NWN.afterplagin,");
			sqlBuf.append(" NWN.startdelay,");
			sqlBuf.append(" NWN.startdelaytime,");
			sqlBuf.append(" NWN.enddelay,");
			sqlBuf.append(" NWN.enddelaytime,");
			sqlBuf.append(" NWN.intervalEndTime,");
			sqlBuf.append(" NWN.timeInterval,");
			sqlBuf.append(" NWN.holdcode,");
			sqlBuf.append(" NWN.sysqpr,");
			sqlBuf.append(" NWN.priority,");
			sqlBuf.append(" NWN.stime,");
			sqlBuf.append(" NWN.lastupdatedate,");
			sqlBuf.append(" NWN.lastupdatetime,");
			sqlBuf.append(" NWN.jobExecUserId,");
			sqlBuf.append(" NWN.maxExecTime,");
			sqlBuf.append(" NWN.responseToMaxTime,");
			sqlBuf.append(" NWN.userfield");
			sqlBuf.append(" FROM tm_networkN NWN");
			sqlBuf.append(" WHERE NWN.networkid = ? ");
			sqlBuf.append(" AND NWN.effectivenumber = ? ");
		}else if (SQL_REFER_DETAIL1.equals(sqlId)) {
			// Reads the daily record joined to the master row of the given effective number.
			// Master flags are aliased nstartdelay and nenddelay so they do not collide with the
			// daily columns.
			sqlBuf.append("SELECT");
			sqlBuf.append(" DNW.dnnetworkid,");
			sqlBuf.append(" DNW.dnexecid,");
			sqlBuf.append(" DNW.dnholdcode,");
			sqlBuf.append(" DNW.dnsysqpr,");
			sqlBuf.append(" DNW.arrivalexectime,");
			sqlBuf.append(" DNW.dnuserfield,");
			sqlBuf.append(" DNW.dnstime,");
			sqlBuf.append(" DNW.dnwkattr,");
			sqlBuf.append(" DNW.dnnetworkclass,");
			sqlBuf.append(" NWN.networkcomment,");
			sqlBuf.append(" NWN.networkattr,");
			sqlBuf.append(" NWN.startdelay as nstartdelay,");
			sqlBuf.append(" NWN.enddelay as nenddelay,");
			sqlBuf.append(" NWN.afterplagin,");
			sqlBuf.append(" NWN.beforeplagin,");
			sqlBuf.append(" NWN.timeinterval,");
			sqlBuf.append(" NWN.resource,");
			sqlBuf.append(" DNW.dnpriority,");
			sqlBuf.append(" DNW.resourceflag,");
			sqlBuf.append(" DNW.beforeplugin,");
			sqlBuf.append(" DNW.afterplugin,");
			sqlBuf.append(" DNW.startdelay,");
			sqlBuf.append(" DNW.startdelaytime,");
			sqlBuf.append(" DNW.enddelay,");
			sqlBuf.append(" DNW.enddelaytime,");
			sqlBuf.append(" DNW.startintervaltime,");
			sqlBuf.append(" DNW.lastupdatedate,");
			sqlBuf.append(" DNW.lastupdatetime,");
			sqlBuf.append(" DNW.dnjobexecuserid,");
			sqlBuf.append(" DNW.dnmaxexectime,");
			sqlBuf.append(" DNW.dnresponsetomaxtime,");
			sqlBuf.append(" DNW.starttimeinterval");
			sqlBuf.append(" FROM tm_dnwknet DNW LEFT JOIN  tm_networkn NWN  ON ");
			sqlBuf.append(" NWN.networkid = DNW.dnnetworkid");
			sqlBuf.append(" AND NWN.effectivenumber = ?");
			sqlBuf.append(" WHERE DNW.dnnetworkid = ?");
			sqlBuf.append(" AND DNW.dnwkschdate = ?");
		}else if(SQL_REFER_JOBINFO.equals(sqlId)) {
			// Reads the job rows of the master version with the given effect date, with normal and
			// rerun parameters from tm_parameter.
			sqlBuf.append("SELECT");
			sqlBuf.append(" T2.effectiveNumber,");
			sqlBuf.append(" T2.jobNumber,");
			sqlBuf.append(" T2.jobId,");
			sqlBuf.append(" T2.connectId,");
			sqlBuf.append(" T2.lockFlag,");
			sqlBuf.append(" T2.jobAttr,");
			sqlBuf.append(" T2.jobRc,");
			sqlBuf.append(" T2.preJobNumber1,");
			sqlBuf.append(" T2.jobCond1,");
			sqlBuf.append(" T2.preJobNumber2,");
			sqlBuf.append(" T2.jobCond2,");
			sqlBuf.append(" T2.preJobNumber3,");
			sqlBuf.append(" T2.jobCond3,");
			sqlBuf.append(" T2.preJobNumber4,");
			sqlBuf.append(" T2.jobCond4,");
			sqlBuf.append(" T2.preJobNumber5,");
			sqlBuf.append(" T2.jobCond5,");
			sqlBuf.append(" T2.preJobNumber6,");
			sqlBuf.append(" T2.jobCond6,");
			sqlBuf.append(" T2.maxRc,");
			sqlBuf.append(" T2.returnName,");
			sqlBuf.append(" T2.userField,");
			sqlBuf.append(" T2.recovery1,");
			sqlBuf.append(" T2.recovery2,");
			sqlBuf.append(" T2.attribute,");
			sqlBuf.append(" T2.beforePlugin,");
			sqlBuf.append(" T2.afterPlugin,");
			sqlBuf.append(" T2.parmNormal,");
			sqlBuf.append(" T3.parameter AS normalExecParam,");
			sqlBuf.append(" T2.parmRerun,");
			sqlBuf.append(" T4.parameter AS rerunExecParam,");
			sqlBuf.append(" T2.extend,");
			sqlBuf.append(" T2.recJobAttr,");
			sqlBuf.append(" T2.lastUpdDate,");
			sqlBuf.append(" T2.lastUpdTime,");
			sqlBuf.append(" T2.jobExecUserId,");
			sqlBuf.append(" T2.lastUpdUid ");
			sqlBuf.append("FROM tm_networkn T1");
			sqlBuf.append(" INNER JOIN tm_jobinfo T2");
			sqlBuf.append(" ON T2.networkId = T1.networkId");
			sqlBuf.append(" AND T2.effectiveNumber = T1.effectiveNumber");
			// T3 supplies the normal parameter (normalRerun '0') and T4 the rerun one ('1'), both
			// for jobInfo 'J'; a missing row leaves the parameter null.
			sqlBuf.append(" LEFT JOIN tm_parameter T3");
			sqlBuf.append(" ON T3.jobNo = T2.jobNumber");
			sqlBuf.append(" AND T3.networkId = T2.networkId");
			sqlBuf.append(" AND T3.effectiveNumber = T2.effectiveNumber");
			sqlBuf.append(" AND T3.jobInfo = 'J'");
			sqlBuf.append(" AND T3.normalRerun = '0'");
			sqlBuf.append(" LEFT JOIN tm_parameter T4");
			sqlBuf.append(" ON T4.jobNo = T2.jobNumber");
			sqlBuf.append(" AND T4.networkId = T2.networkId");
			sqlBuf.append(" AND T4.effectiveNumber = T2.effectiveNumber");
			sqlBuf.append(" AND T4.jobInfo = 'J'");
			sqlBuf.append(" AND T4.normalRerun = '1'");
			sqlBuf.append("WHERE T1.networkId = ?");
			sqlBuf.append(" AND T1.effectDate = ? ");
			String sortStr = cond.getSortSql();
			if (sortStr != null && !BLANK_STR.equals(sortStr.trim())) {
				sqlBuf.append(" ORDER BY ");
				sqlBuf.append(sortStr);
			}
		} else if (SQL_REFER_PRENET.equals(sqlId)) {
			// The outer query adds the status text to the predecessor rows of TUNT1.
			sqlBuf.append(" SELECT TUNT1.prenetworkid,");
			sqlBuf.append("        TUNT1.netwkattr,");
			sqlBuf.append("        TUNT1.networkcomment,");
			sqlBuf.append("        TUNT1.amlid AS amlid,");
			sqlBuf.append("        TUNT2.networkstat AS networkValidStatus");
			sqlBuf.append(" FROM(");
			// Covers predecessors with netwkattr bit 0 clear. For each network, E1 takes the
			// smaller of its first effect date after the schedule date and its latest qualifying
			// date on or before it. The version in force therefore wins, and a network not yet
			// effective falls back to its first future version; the comment comes from that master
			// row.
			sqlBuf.append(" SELECT  DNWP.prenetworkid, DNWP.netwkattr, NWN.networkcomment , '' AS amlid ");

			sqlBuf.append(" FROM td_dnwkprenet DNWP ");
			sqlBuf.append(" INNER JOIN" );
			sqlBuf.append(" (SELECT");
			sqlBuf.append("     networkId,");
			sqlBuf.append("     MIN(effectDate) AS effectdate ");
			sqlBuf.append(" FROM(");
			sqlBuf.append("     SELECT networkId, ");
			sqlBuf.append("         MIN(effectDate) AS effectDate");
			sqlBuf.append("     FROM td_effective");
			sqlBuf.append("     WHERE effectDate > ?");
			sqlBuf.append("     GROUP BY networkId");
			sqlBuf.append(" UNION");
			sqlBuf.append("     SELECT networkId,");
			// Rows whose effectflag equals the literal in the CASE count only when strictly before
			// the date, and other flagged rows count when on or before it. Rows that do not
			// qualify give blank, which the effectDate<>'' filter removes.
			sqlBuf.append("         MAX(CASE WHEN effectflag = '\b' THEN" );
			sqlBuf.append("                       CASE WHEN effectdate <? THEN effectdate" );
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  ELSE CASE WHEN effectdate <= ? THEN effectdate" );
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  END) AS effectDate");
			
			sqlBuf.append("   FROM td_effective");
			sqlBuf.append("     WHERE GET_BIT(effectFlag, 7) = 1  " );
			sqlBuf.append("     GROUP BY networkId )T111");
			sqlBuf.append(" WHERE effectDate<>'' ");
			sqlBuf.append(" GROUP BY networkId ");
			sqlBuf.append(" ) AS E1 ON DNWP.prenetworkid = E1.networkid  ");
			sqlBuf.append(" LEFT JOIN tm_networkn NWN ON NWN.networkid = DNWP.prenetworkid ");
			sqlBuf.append(" AND NWN.effectDate = E1.effectDate ");
			sqlBuf.append(" WHERE DNWP.scheduleday = ? AND DNWP.dnnetworkid = ? ");
			sqlBuf.append(" AND GET_BIT(DNWP.netwkattr, 0) = 0 ");
			sqlBuf.append(" UNION  ");
			// The second half takes predecessors with bit 0 set and reads their comment and amlid
			// from tm_pntwklib.
			sqlBuf.append(" SELECT DNWP.prenetworkid, DNWP.netwkattr, TPW.pnetwkComment AS networkcomment,  TPW.amlid ");

			
			sqlBuf.append(" FROM td_dnwkprenet DNWP ");
			sqlBuf.append(" LEFT JOIN tm_pntwklib TPW ON TPW.networkid = DNWP.prenetworkid ");
			sqlBuf.append(" WHERE DNWP.scheduleday = ? ");
			sqlBuf.append(" AND DNWP.dnnetworkid = ? AND GET_BIT(DNWP.netwkattr, 0) = 1 ");
			sqlBuf.append(" ) TUNT1");

			sqlBuf.append(" LEFT JOIN");
			sqlBuf.append("(SELECT ");
			sqlBuf.append("    networkid ");
			sqlBuf.append("    ,effectdate ");
			sqlBuf.append("    ,expiredate ");
			sqlBuf.append("    ,CASE ");
			// The CASE gives beforeEffect when the first effect date is after the schedule date.
			// It gives networkEffect when the network has started and its expiry is blank or on or
			// after the date, and networkExpiry when the expiry is before the date. An expiry
			// equal to the date goes to networkEffect because that test comes first. The texts are
			// read from message resources when the SQL is built.
			sqlBuf.append("        WHEN TUNT.effectdate > ? THEN '" + FacesUtils.getMessageResource("beforeEffect") + "' ");
			sqlBuf.append("        ELSE CASE ");
			sqlBuf.append("            WHEN TUNT.effectdate <= ? ");
			sqlBuf.append("            AND ( ");
			sqlBuf.append("                TUNT.expiredate >= ? ");
			sqlBuf.append("                OR TUNT.expiredate = '' ");
			sqlBuf.append("            ) THEN '" + FacesUtils.getMessageResource("networkEffect") + "' ");
			sqlBuf.append("            ELSE CASE ");
			sqlBuf.append("                WHEN TUNT.expiredate <= ? THEN '" + FacesUtils.getMessageResource("networkExpiry") + "' ");
			sqlBuf.append("            END ");
			sqlBuf.append("        END ");
			sqlBuf.append("    END AS networkstat ");
			sqlBuf.append("FROM ");
			sqlBuf.append("    ( ");
			sqlBuf.append("        SELECT ");
			sqlBuf.append("                DISTINCT networkid ");
			sqlBuf.append("                ,MIN(effectdate) AS effectdate ");
			// expiredate is the latest effect date whose flag equals the literal, or blank when
			// there is none; blank counts as not expired.
			sqlBuf.append("                ,MAX(CASE ");
			sqlBuf.append("                    WHEN effectflag = '\b' THEN effectdate ");
			sqlBuf.append("                    ELSE '' ");
			sqlBuf.append("                END) AS expiredate ");
			sqlBuf.append("            FROM ");
			sqlBuf.append("                td_effective ");
			sqlBuf.append("            GROUP BY ");
			sqlBuf.append("                networkId ");
			sqlBuf.append("    ) AS TUNT ");
			sqlBuf.append(") TUNT2 ");
			sqlBuf.append(" ON TUNT1.prenetworkid = TUNT2.networkid ");

			sqlBuf.append(" ORDER BY prenetworkid ");
		}  else if (SQL_REFER_PRENETID1.equals(sqlId)) {
			// Daily predecessor IDs for the network and day, bound as network then date.
			sqlBuf.append("SELECT");
			sqlBuf.append("  DNWP.prenetworkid");
			sqlBuf.append(" FROM td_dnwkprenet DNWP ");
			sqlBuf.append("WHERE DNWP.dnnetworkid = ?");
			sqlBuf.append(" AND DNWP.scheduleday = ?");
			
		}  else if (SQL_REFER_PRENETID.equals(sqlId)) {
			// Master predecessor IDs by network and effective number.
			sqlBuf.append("SELECT");
			sqlBuf.append(" prenetworkid ");
			sqlBuf.append(" FROM td_prenetwork");
			sqlBuf.append(" where ");
			sqlBuf.append(" networkid = ? ");
			sqlBuf.append(" and effectivenumber = ? ");
			
		} else if (SQL_REFER_PRENETLIST.equals(sqlId)) {
			// Same layout as SQL_REFER_PRENET, but the predecessors come from td_prenetwork for a
			// network and effective number; the same status CASE is applied.
			sqlBuf.append(" SELECT TUNT1.preNetworkId,");
			sqlBuf.append("        TUNT1.preNetFlag,");
			sqlBuf.append("        TUNT1.pnetwkComment,");
			sqlBuf.append("        TUNT1.amlid,");
			sqlBuf.append("        TUNT2.networkstat AS networkValidStatus");
			sqlBuf.append(" FROM(");

			
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId AS preNetworkId,");
			sqlBuf.append(" T2.preNetFlag,");
			sqlBuf.append(" T1.networkComment AS pnetwkComment,");
			sqlBuf.append(" '' AS amlid ");
			sqlBuf.append("FROM tm_networkn T1");
			sqlBuf.append(" INNER JOIN" );
			sqlBuf.append(" (SELECT");
			sqlBuf.append("     networkId,");
			sqlBuf.append("     MIN(effectDate) AS effectdate ");
			sqlBuf.append(" FROM(");
			sqlBuf.append("     SELECT networkId, ");
			sqlBuf.append("         MIN(effectDate) AS effectDate");
			sqlBuf.append("     FROM td_effective");
			sqlBuf.append("     WHERE effectDate > ?");
			sqlBuf.append("     GROUP BY networkId");
			sqlBuf.append(" UNION");
			sqlBuf.append("     SELECT networkId,");
			sqlBuf.append("         MAX(CASE WHEN effectflag = '\b' THEN" );
			sqlBuf.append("                       CASE WHEN effectdate < ? THEN effectdate" );
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  ELSE CASE WHEN effectdate <= ? THEN effectdate" );
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  END) AS effectDate");
			sqlBuf.append("   FROM td_effective");
			sqlBuf.append("     WHERE GET_BIT(effectFlag, 7) = 1  " );
			sqlBuf.append("     GROUP BY networkId )T111");
			sqlBuf.append(" WHERE effectDate<>'' ");
			sqlBuf.append(" GROUP BY networkId ");
			sqlBuf.append("  ) T11");
			sqlBuf.append(" ON T11.networkId = T1.networkId");
			sqlBuf.append(" AND T11.effectDate = T1.effectDate");
			sqlBuf.append(" INNER JOIN td_prenetwork T2");
			sqlBuf.append(" ON T2.preNetworkId = T1.networkId ");
			sqlBuf.append("WHERE T2.networkId = ?");
			sqlBuf.append(" AND T2.effectiveNumber = ?");
			sqlBuf.append(" AND GET_BIT(T2.preNetFlag, 0) = 0");
			sqlBuf.append(" UNION ");
			
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.preNetworkId,");
			sqlBuf.append(" T1.preNetFlag AS netwkattr,");
			sqlBuf.append(" T2.pnetwkComment,");
			sqlBuf.append(" T2.amlid ");
			sqlBuf.append("FROM td_prenetwork T1");
			sqlBuf.append(" INNER JOIN tm_pntwklib T2");
			sqlBuf.append(" ON T2.networkId = T1.preNetworkId ");
			sqlBuf.append("WHERE T1.networkId = ?");
			sqlBuf.append(" AND T1.effectiveNumber = ?");
			sqlBuf.append(" AND GET_BIT(T1.preNetFlag, 0) = 1");
			// The inner ORDER BY is followed by an outer one on prenetworkId, which sets the final
			// order.
			sqlBuf.append(" ORDER BY preNetworkId");
			sqlBuf.append(" ) TUNT1 ");
			
			sqlBuf.append(" LEFT JOIN");
			sqlBuf.append("(SELECT ");
			sqlBuf.append("    networkid ");
			sqlBuf.append("    ,effectdate ");
			sqlBuf.append("    ,expiredate ");
			sqlBuf.append("    ,CASE ");
			sqlBuf.append("        WHEN TUNT.effectdate > ? THEN '" + FacesUtils.getMessageResource("beforeEffect") + "' ");
			sqlBuf.append("        ELSE CASE ");
			sqlBuf.append("            WHEN TUNT.effectdate <= ? ");
			sqlBuf.append("            AND ( ");
			sqlBuf.append("                TUNT.expiredate >= ? ");
			sqlBuf.append("                OR TUNT.expiredate = '' ");
			sqlBuf.append("            ) THEN '" + FacesUtils.getMessageResource("networkEffect") + "' ");
			sqlBuf.append("            ELSE CASE ");
			sqlBuf.append("                WHEN TUNT.expiredate <= ? THEN '" + FacesUtils.getMessageResource("networkExpiry") + "' ");
			sqlBuf.append("            END ");
			sqlBuf.append("        END ");
			sqlBuf.append("    END AS networkstat ");
			sqlBuf.append("FROM ");
			sqlBuf.append("    ( ");
			sqlBuf.append("        SELECT ");
			sqlBuf.append("                DISTINCT networkid ");
			sqlBuf.append("                ,MIN(effectdate) AS effectdate ");
			sqlBuf.append("                ,MAX(CASE ");
			sqlBuf.append("                    WHEN effectflag = '\b' THEN effectdate ");
			sqlBuf.append("                    ELSE '' ");
			sqlBuf.append("                END) AS expiredate ");
			sqlBuf.append("            FROM ");
			sqlBuf.append("                td_effective ");
			sqlBuf.append("            GROUP BY ");
			sqlBuf.append("                networkId ");
			sqlBuf.append("    ) AS TUNT ");
			sqlBuf.append(") TUNT2 ");
			sqlBuf.append(" ON TUNT1.preNetworkId = TUNT2.networkid ");

			sqlBuf.append(" ORDER BY prenetworkId ");
		} else if(SQL_REFER_RMNET.equals(sqlId)) {
			// Reads the resources of a master version with their names and maximum amounts, sorted
			// by resource ID.
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.resourceId,");
			sqlBuf.append(" T1.sequence,");
			sqlBuf.append(" T2.resourceName,");
			sqlBuf.append(" T2.maxAmountUsed,");
			sqlBuf.append(" T1.amountUsed,");
			sqlBuf.append(" T1.releaseType ");
			sqlBuf.append("FROM tm_resmanagen T1");
			sqlBuf.append(" INNER JOIN tm_resmanaged T2");
			sqlBuf.append(" ON T2.resourceId = T1.resourceId ");
			sqlBuf.append("WHERE T1.networkId = ?");
			sqlBuf.append(" AND T1.effectiveNumber = ? ");
			sqlBuf.append("ORDER BY resourceId");
		} else if (SQL_REFER_RMNETID.equals(sqlId)) {
			// Reads the resource IDs of the master version whose effect date matches; the join to
			// tm_resManageD keeps only resources defined there.
			sqlBuf.append("SELECT");
			sqlBuf.append(" RMN.resourceId ");
			sqlBuf.append("FROM tm_networkN NWN");
			sqlBuf.append(" INNER JOIN tm_resManageN RMN");
			sqlBuf.append(" ON RMN.networkId = NWN.networkId");
			sqlBuf.append(" AND RMN.effectiveNumber = NWN.effectiveNumber");
			sqlBuf.append(" INNER JOIN tm_resManageD RMD");
			sqlBuf.append(" ON RMD.resourceId = RMN.resourceId ");
			sqlBuf.append("WHERE NWN.networkId = ?");
			sqlBuf.append(" AND NWN.effectDate = ? ");
			sqlBuf.append("ORDER BY resourceId");
		} else if (SQL_REFER_DATAWAIT.equals(sqlId)) {
			sqlBuf.append("SELECT");
			sqlBuf.append(" T2.networkId,");
			sqlBuf.append(" T2.dsfdsId,");
			sqlBuf.append(" T2.comment,");
			sqlBuf.append(" T1.comment AS eventAgentName,");
			sqlBuf.append(" T2.filler,");
			sqlBuf.append(" T2.dsfnFlag,");
			sqlBuf.append(" T2.dsfcc,");
			sqlBuf.append(" T2.dsfll,");
			sqlBuf.append(" T2.lastUpdDate,");
			sqlBuf.append(" T2.lastUpdTime,");
			sqlBuf.append(" T2.lastUpdUid ");
			sqlBuf.append("FROM");
			sqlBuf.append(" (SELECT");
			sqlBuf.append("   T3.dsfdsid,");
			sqlBuf.append("   T3.comment,");
			// The work name is built in SQL from the definition ID and the first placeholder, and
			// is then matched against work_info.
			sqlBuf.append("   '$?' || T3.dsfdsid || '$' || ? AS workName,");
			sqlBuf.append("   T5.networkId,");
			sqlBuf.append("   T5.filler,");
			sqlBuf.append("   T5.dsfnFlag,");
			sqlBuf.append("   T5.dsfcc,");
			sqlBuf.append("   T5.dsfll,");

			sqlBuf.append("   T5.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append("   T5.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append("   T5.lastUpdateUid AS lastUpdUid");

			sqlBuf.append("  FROM tm_dsfds T3");
			sqlBuf.append("   INNER JOIN td_dsfds T4");
			sqlBuf.append("   ON T4.dsfdsid = T3.dsfdsId");
			sqlBuf.append("   INNER JOIN tm_dsfnwk T5");
			sqlBuf.append("   ON T5.networkId = T4.networkId");
			// The second placeholder is the network ID.
			sqlBuf.append("  WHERE T5.networkId = ?");
			sqlBuf.append(" ) AS T2");
			sqlBuf.append(" LEFT JOIN work_info T1");
			sqlBuf.append(" ON T2.workName = T1.workName ");
			sqlBuf.append("ORDER BY dsfdsId");
		} else if(SQL_MONITOR_OPTION_FLAG.equals(sqlId)) {
			sqlBuf.append("SELECT ");
				sqlBuf.append("TM.optionflag ");
			sqlBuf.append("FROM ");
				sqlBuf.append("tm_monitor TM ");
			sqlBuf.append("WHERE ");
				// This text uses the named parameter :monitorID instead of a positional
				// placeholder.
				sqlBuf.append(" TM.monitorid = :monitorID");

		} else if(SQL_REFER_OPTION.equals(sqlId)) {
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.optionflag ");
			sqlBuf.append(" FROM tm_monitor T1 ");
			sqlBuf.append(" INNER JOIN tc_agent T2");
			sqlBuf.append(" ON T2.agentNo = T1.agentNo ");
			// Reads the monitor's option flag for the agent name and monitor ID, bound in that
			// order.
			sqlBuf.append("WHERE T2.agentName = ?");
			sqlBuf.append(" AND T1.monitorId = ? ");
		}
		// Every statement passes through editReplicateMasterName with the key DTO's agent name, so
		// cond and its key DTO must be non-null for every id.
		return editReplicateMasterName(sqlBuf.toString(), cond.getKeyDto().getAgentName());
	}
	/** {@inheritDoc} */
	public NetworkDefineDto registDailyInfo(UserInfo userInfo,NetworkDefineDto networkDto, JniStatus jniStatus)
	throws ServiceException {
		super.setUserInfo(userInfo);
		
		// The updating user's ID is stamped on the network, the daily DTO and, when present, the
		// schedule DTO before sending; the daily DTO must be non-null.
		networkDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		networkDto.getDainskDto().setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		if (null != networkDto.getNetschDto()) {
			networkDto.getNetschDto().setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		}
		
		// AMCSとのコネクション管理モジュール
		Connection conn = null;

		try {
			// AMCSとのコネクション確保
			try {
				// Failing to obtain an MCS connection raises its own exception before any update
				// is attempted.
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = new String[0];
				throw new ServiceException(10100006L,
										   3L, 
										   param, 
										   0L, 
										   e);
			}

			// APLHandlerを獲得
			AplHandler apl = AplMcsHelper.getApl(conn);

			// AMCSに対する接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 更新処理実行
			int code = AutoServerAPI.updateDailyInfo(jniStatus, networkDto, apl);

			// コネクションクローズ
			conn.close();
			// Clearing the reference after a normal close keeps the finally block from closing it
			// a second time.
			conn = null;

			// 戻り値ごとの処理
			if (code == 4
					|| code == 7) {
				// Return codes 4 and 7 share one exception, and 5 and 6 each have their own. 0 is
				// success, and any other code is turned into an error code by
				// convertAMCSReturnCode from the JNI status detail.
				String[] param = new String[0];
				throw new ServiceException(
						10100002L,
						3L, param,
						0L, null);
			} else if (code == 5) {
				String[] param = new String[0];
				throw new ServiceException(
						10100002L,
						5L, 
						param, 
						0L,
						null);
			} else if (code == 6) {
				String[] param = new String[0];
				throw new ServiceException(
						10100005L,
						3L, 
						param, 
						0L, 
						null);
			} else if (code != 0) {

				// エラー原因を取得し例外を発行
				String[] param = new String[] {};
				throw new ServiceException(AutoServerAPIUtils
						.convertAMCSReturnCode(jniStatus.getErrorDetail(),
								10400010L),
						5L, param, 0L, null);
			}
		} catch (SQLException e) {
			// SQLExceptions from the calls inside the block are wrapped here; ServiceExceptions
			// raised above pass through unchanged.
			String[] param = new String[0];
			throw new ServiceException(10400010L,
					3L, param, 0L,
					e);
		} finally {
			// 例外に関わらずコネクションクローズ
			try {
				// The finally block closes a connection left open by an exception. Close errors
				// are only logged, so they never replace the exception already in flight.
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		// Always returns null; success is shown only by the absence of an exception.
		return null;
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key)
			throws SQLException {
		return null;
	}

	@SuppressWarnings("unchecked")
	public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo,
			Condition cond) throws ServiceException {
		// Reads the monitor option flag through the base refer method with
		// SQL_MONITOR_OPTION_FLAG.
		super.setUserInfo(userInfo);
		MonitorOptionFlagDto mofDto = null;
		//主キー
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		// The key DTO's column list is reset to agentNo and monitorID, and the column DTO's list
		// to optionFlag; super.refer uses both for the search.
		keyList.clear();
		keyList.add("agentNo");
		keyList.add("monitorID");
		//項目名
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("optionFlag");
		SearchResult result;
		try {
			// SQLException and ServiceException from refer are both rewrapped with the same code
			// and the original as cause.
			result = super.refer(null, SQL_MONITOR_OPTION_FLAG, cond);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(
					10100004L,
					2L, param, 0L, e);
		} catch (ServiceException e) {
			String[] param = new String[0];
			throw new ServiceException(
					10100004L,
					2L, param, 0L, e);
		}
		// Returns the first row as a MonitorOptionFlagDto, or null when the page list is null or
		// empty.
		if (null != result.getPageList() && result.getPageList().size() > INTZERO) {
			mofDto = (MonitorOptionFlagDto) result.getPageList().get(INTZERO);
		}

		return mofDto;
	}
	public String referOptionFlag(UserInfo userInfo,NetworkDefineDto networkDto
    		,Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		
		String optionFlag = BLANK_STR;
		// This local recordList shadows the shared field, so the field keeps whatever an earlier
		// query left in it.
		List<Map<String, Object>> recordList = null;
		
		String sql = toSQL(SQL_REFER_OPTION, cond);
		String agentName = networkDto.getAgentName();
		String monitorId = networkDto.getMonitorId();
		Object[] sqlArgs = {agentName, monitorId};
		
		try {
			recordList = template.queryForList(sql, sqlArgs);
		} catch (DataAccessException e) {
			String[] parameter = new String[0];
			throw new ServiceException(10100004L,
			 						   2L, 
			 						   parameter, 
			 						   0L, 
			 						   e);
		}
		
		// With several rows the last flag wins, and with none the empty string is returned.
		// optionFlag must be non-null in each row.
		for (Map<String,Object> record : recordList) {
			optionFlag = record.get("optionFlag").toString().trim();
		}
		return optionFlag;
	}

}
