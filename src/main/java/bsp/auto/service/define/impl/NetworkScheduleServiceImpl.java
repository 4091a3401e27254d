/*
 * Implements the network schedule service: read requests check table permissions and pass straight
 * to NetworkScheduleDao, while write requests rebuild schedule rows and hand them to the DAO in
 * one updateSchedule or delete call. A network keeps a sequence-0 row covering the twelve months
 * from a year ago and a sequence-1 row covering the current twelve months. Each row holds twelve
 * 32-cell month arrays whose day cells are 0, 1, 2 or 0xff. Write paths set startSchedule,
 * beforeMonthSchedule and existFlg before calling helpers that read them, then run checkExist for
 * a last-update stamp check and method and second-level authority checks. Each write collects
 * security log entries in logInfoList, and on failure clears and refills it before rethrowing.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.AuthorityController;
import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.HolidayUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.NetworkScheduleDao;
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
import bsp.auto.dto.UpdateNWScheduleListDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkScheduleService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.TreeMap;

/**
 * NetworkScheduleServiceクラス
 */
public class NetworkScheduleServiceImpl extends AbstractService implements NetworkScheduleService {

	/**
	 * Flag parameters arrive as text, and only the exact string "true" sets isAssigned or
	 * beforeMonthSchedule. "TRUE", "1" or a null entry all read as false.
	 */
	private static final String TRUE = "true";

	/**
	 * Operation flag for adding days. updateOneScheduleDay, confirmAllPageNet, batAdjust and the
	 * log builders compare opFlg or modifyMode with the literal "1", so this value and those
	 * literals must stay equal.
	 */
	private static final String ADD_SCHEDULE = "1";

	/**
	 * Operation flag for removing days, compared as the literal "0". The first detailApply also
	 * uses it as the execute ID of both rebuilt rows, and as the right side of the logged execute
	 * ID change, for example "JOB1 -> 0".
	 */
	private static final String DEL_SCHEDULE = "0";

	/**
	 * Selects which branch of checkExist runs: SCHEDULE_EXIST, BATCH_SET or DELETE_ONE_SCH. The
	 * value survives between calls, so every write path assigns it just before calling checkExist.
	 * Any other value makes checkExist return without checking anything.
	 */
	private int existFlg = 0;

	/** 処理モードの指定、処理成功終了 */
	private static final int SUCCESS = 0;

	/** 処理モードの指定、権限違反エラー */
	private static final int ERR_AUTHCHECK = 1;

	/** 処理モードの指定、バージョン逆行エラー */
	private static final int ERR_OLDVERSION = 4;

	/** 処理モードの指定、重複エラー */
	private static final int ERR_DUPLICATE = 8;

	/** 処理モードの指定、対象が未存在エラー */
	private static final int ERR_NOTFOUND = 12;

	/** 処理モードの指定、I/Oエラー */
	private static final int ERR_IOERROR = 16;

	/** 処理モードの指定、未実行エラー */
	private static final int ERR_NOTEXEC = 20;

	/** 処理モードの指定、不整合エラー */
	private static final int ERR_MISMATCH = 24;

	/** セキュリティログ用カテゴリ */
	public static final long ERR_SITE_W = 1;		// 更新時エラー

	/** セキュリティログ用カテゴリ */
	public static final long ERR_SITE_R = 2;		// 参照時エラー

	/** セキュリティログ用カテゴリ */
	public static final long ERR_SITE_S = 3;		// 更新成功時

	/** セキュリティログ用カテゴリ */
	public static final long ERR_SITE_E = 4;		// 編集失敗時

	/** セキュリティログ用カテゴリ */
	public static final long ERR_SITE_A = 5;		// 一括で単独更新した時のログ用


	/**
	 * These values also serve as existFlg selectors. SCHEDULE_EXIST and BATCH_SET double as
	 * processModeFlag values: BATCH_SET marks rows to delete, per the legend in
	 * createDetailSchLog, SCHEDULE_EXIST marks rows updated in place by the single-day and range
	 * paths, and 0 marks rows to add.
	 */
	private static final int SCHEDULE_EXIST = 1;
	private static final int BATCH_SET = 2;
	private static final int DELETE_ONE_SCH = 3;

	/** ネットワーク情報テーブル更新権限 */
	private static final String[] NETSCHNET_INSERT =  { "auto.master.netsch.net,INSERT,networkID" };
	/**
	 * Each entry reads "resource,operation,field". checkMethodAuthority splits it on commas and
	 * reads only the first two parts, so the resource name and the operation word must keep those
	 * positions.
	 */
	private static final String[] NETSCHNET_UPDATE =  { "auto.master.netsch.net,UPDATE,networkID" };
	private static final String[] NETSCHNET_DELETE =  { "auto.master.netsch.net,DELETE,networkID" };
	private static final String[] NETSCHNET_SELECT =  { "auto.master.netsch.net,SELECT,networkID" };

	/** ネットワーク情報テーブル更新権限 */
	private static final String[] NETSCHEID_INSERT =  { "auto.master.netsch.eid,INSERT,executeID" };
	private static final String[] NETSCHEID_UPDATE =  { "auto.master.netsch.eid,UPDATE,executeID" };
	private static final String[] NETSCHEID_DELETE =  { "auto.master.netsch.eid,DELETE,executeID" };
	private static final String[] NETSCHEID_SELECT =  { "auto.master.netsch.eid,SELECT,executeID" };

	/** ネットワーク情報テーブル更新権限 */
	private static final String[] NETSCHGRP_INSERT =  { "auto.master.netsch.grp,INSERT,groupId" };
	private static final String[] NETSCHGRP_UPDATE =  { "auto.master.netsch.grp,UPDATE,groupId" };
	private static final String[] NETSCHGRP_DELETE =  { "auto.master.netsch.grp,DELETE,groupId" };
	private static final String[] NETSCHGRP_SELECT =  { "auto.master.netsch.grp,SELECT,groupId" };

	/** ネットワーク情報テーブル更新権限 */
	private static final String[] NETSCHCLS_INSERT =  { "auto.master.netsch.cls,INSERT,klass" };
	private static final String[] NETSCHCLS_UPDATE =  { "auto.master.netsch.cls,UPDATE,klass" };
	private static final String[] NETSCHCLS_DELETE =  { "auto.master.netsch.cls,DELETE,klass" };
	private static final String[] NETSCHCLS_SELECT =  { "auto.master.netsch.cls,SELECT,klass" };

	/** ネットワーク情報テーブル更新権限 */
	private static final String[] NETSCHSYSQ_INSERT =  { "auto.master.netsch.sysq,INSERT,sysqpr" };
	private static final String[] NETSCHSYSQ_UPDATE =  { "auto.master.netsch.sysq,UPDATE,sysqpr" };
	private static final String[] NETSCHSYSQ_DELETE =  { "auto.master.netsch.sysq,DELETE,sysqpr" };
	private static final String[] NETSCHSYSQ_SELECT =  { "auto.master.netsch.sysq,SELECT,sysqpr" };

	/** SYSQPR設定権限 */
	private static final String[] SYSQ_REFER =       { "auto.master.netsch.sysq,SELECT" };

	private static final int FIRST_SEQUENCE= 2;

	/**
	 * Separator for the packed ID, flag and comment strings split in modifiedScheduleID.
	 * String.split treats it as a regular expression, and this single control character has no
	 * special meaning there.
	 */
	private static final String BACKSLASH = "\1";

	/***ネットワークスケジュール情報Dao**/
	private NetworkScheduleDao networkScheduleDao;

	/**
	 * Two-digit month formatter that deleteBatchSetList uses to build its exclusive upper date
	 * bound. For example, month 5 formats as "05".
	 */
	DecimalFormat monthFormat = new DecimalFormat("00");

	DecimalFormat dayFormat = new DecimalFormat("00");

	/**
	 * First day of the twelve-month window as yyyyMMdd. detailApply and modifiedScheduleID set it;
	 * makeBytesSeqOne, addHolidayData and makeDetailData read it, so the assignment must come
	 * before those helpers run.
	 */
	private String startSchedule;


	/**
	 * When true, every window moves one month earlier through HolidayUtils.addMonth(..., -1), and
	 * day checks use HolidayUtils.checkBeforeMonthStart instead of checkYesterday. Entry points
	 * set it from their arguments before any date work.
	 */
	private boolean beforeMonthSchedule;

	/********************************************************************
	 * 目的： グループ別ネットワークスケジュール一覧を参照する
	 * 説明：
	 * パラメータ：Condition cond Condition情報
	 * 											UserInfo userInfo ユーザー情報
	 * 											NetworkGroupDto networkGroupDto  ネットワークスケジュールグループ
	 * 											String sortType　エレメント名
	 * 											String sortFlag　ソート形式
	 * 返り値：ネットワークスケジュールリスト情報
	 ********************************************************************/
	@Override
	public SearchResult referScheduleByGroup(final UserInfo userInfo,
	                                         final Condition cond, final NetGRPDDto networkGroupDto,
	                                         final int sortType,
	                                         final String sortFlag,
	                                         final String agentName)
	throws ServiceException {
		// User info must be stored first, because checkMethodAuthority reads the resource map from
		// getUserInfo().
		super.setUserInfo(userInfo);
		// All five table permissions are required. A refused SELECT throws the message-resource
		// error described in checkMethodAuthority; only non-SELECT refusals throw 10200001.
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);
		// The DAO does the grouping, sorting and paging, and sortType, sortFlag and agentName pass
		// through untouched.
		return networkScheduleDao.referNetworkScheduleByGroup(userInfo, cond,
		                                                      networkGroupDto,
		                                                      sortType,
		                                                      sortFlag,
		                                                      agentName);
	}

	/***************************************************************
	 * 目的： ネットワークスケジュールを参照する
	 * 説明：
	 * パラメータ：UserInfo userInfo ユーザー情報
	 * 　　　　　　          String networkID ネットワークID
	 * 					String agentName エージェント名
	 * 返り値： NWScheduleDto オブジェクト
	 ****************************************************************/
	@Override
	public NWScheduleDto referDetailByNetwork(final UserInfo userInfo,
	                                          final String networkId,
	                                          final String agentName,
	                                          final String startDate,
	                                          final String endDate)
	throws ServiceException{
		// Only the user is recorded before the DAO call; startDate and endDate go to the DAO as
		// given.
		super.setUserInfo(userInfo);

		return networkScheduleDao.referDetailByNetwork(userInfo,
		                                               networkId,
		                                               agentName,
		                                               startDate,
		                                               endDate);
	}

	/******************************************************************
	 * 目的： ネットワーク情報を参照する
	 * 説明：
	 * パラメータ：Condition cond Condition情報
	 * 					UserInfo userInfo ユーザー情報
	 * 					NetworkDefineDto networkDefineDtoネットワーク情報
	 * 					String[] paras パラメータ
	 * 					String sortType エレメント名
	 * 					String sortFlag ソート形式
	 * 					String agentName エージェント名
	 * 返り値：ネットワーク一覧
	 ******************************************************************/
	@Override
	public SearchResult referNetInfoSearch(final UserInfo userInfo,
	                                       final Condition cond,
	                                       final NetworkDefineDto networkDefineDto,
	                                       final String[] paras,
	                                       final int sortType,
	                                       final String sortFlag,
	                                       final String agentName)
	throws ServiceException {
		// Same five SELECT checks as the group listing; the search values in paras go to the DAO
		// unchanged.
		super.setUserInfo(userInfo);
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);
		return networkScheduleDao.referNetInfoSearch(userInfo,
		                                             cond,
		                                             networkDefineDto,
		                                             paras,
		                                             sortType,
		                                             sortFlag,
		                                             agentName);
	}


	/********************************************************************
	 * 目的： ネットワークスケジュールの参照処理．
	 * エージェントが存在するすべての監視先の対象．
	 * 説明：
	 * パラメータ：
	 * 返り値：
	 ********************************************************************/
	@Override
	public SearchResult referAllScheduleList(final UserInfo userInfo,
	                                         final Condition cond,
	                                         final int sortType,
	                                         final String sortFlag,
	                                         final String agentName)
	throws ServiceException {
		super.setUserInfo(userInfo);
		// The all-schedule listing demands the same five SELECT permissions before the DAO reads
		// every schedule for the agent.
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);
		return networkScheduleDao.referAllSchedule(userInfo, cond,
		                                           sortType,
		                                           sortFlag,
		                                           agentName);

	}


	/********************************************************************
	 * 目的：ぺージ目：「 未割当一覧」のデータ参照
	 * 説明：
	 * パラメータ：UserInfo userInfo ユーザー情報
	 * 　　　　　　　　　　Condition cond Condition情報
	 * 　　　　　　　　　　int sortType エレメント名
	 * 　　　　　　　　　　String sortFlag ソート形式
	 * 　　　　　　　　　　String agentName エージェント名
	 * 返り値：NetworkScheduleDto リスト情報
	 ********************************************************************/
	@Override
	public SearchResult referScheduleNoGroup(final UserInfo userInfo,
	                                         final Condition cond,
	                                         final int sortType,
	                                         final String sortFlag,
	                                         final String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		// Unassigned listing: same permission set, and the DAO decides which networks count as
		// unassigned.
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);
		return networkScheduleDao.referNetworkScheduleNoGroup(userInfo, cond,
		                                                      sortType,
		                                                      sortFlag,
		                                                      agentName);
	}

	/********************************************************************
	 * 目的： ネットワーク情報を参照する
	 * 説明： ネットワークスケジュール定義情報を参照する
	 * パラメータ：Condition cond Condition情報
	 * 					UserInfo userInfo ユーザー情報
	 * 					NetworkDefineDto networkDefineDtoネットワーク動作定義情報
	 * 					String[] paras パラメータ
	 * 					String sortType エレメント名
	 * 					String sortFlag ソート形式
	 * 					String agentName エージェント名
	 * 返り値：ネットワーク動作定義リスト
	 ********************************************************************/
	@Override
	public SearchResult referNoneAssigned(final UserInfo userInfo,
	                                      final Condition cond,
	                                      final NetworkDefineDto networkDefineDto, final String[] paras,
	                                      final int sortType,
	                                      final String sortFlag,
	                                      final String agentName)
	throws ServiceException {
		super.setUserInfo(userInfo);
		// Definition search with the same five SELECT permissions; networkDefineDto and paras are
		// passed through.
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);
		return networkScheduleDao.referNoneAssigned(userInfo, cond,
		                                            networkDefineDto,
		                                            paras, sortType, sortFlag,
		                                            agentName);

	}

	/********************************************************************
	 * 目的： ネットワークスケジュールを参照する
	 * 説明：
	 * パラメータ：UserInfo userInfo ユーザー情報
	 * 　　　　　　          String networkID ネットワークID
	 * 					String agentName エージェント名
	 * 返り値： List<NetworkScheduleDto>オブジェクトリスト
	 ********************************************************************/
	@Override
	public List<NetworkScheduleDto> referBatchSetList(final UserInfo userInfo,
	                                                  final String networkId, final String agentName)
	throws ServiceException {
		super.setUserInfo(userInfo);

		// Returns the DAO's list as is. addBatchSetList and deleteBatchSetList take its first
		// element as the stored row before the change.
		return networkScheduleDao.referBatchSet(userInfo, networkId,
		                                        agentName);

	}

	@Override
	public List<NetGRPDDto> referAllGroupID(UserInfo userInfo, Condition cond,
	                                        String agentName)
	throws ServiceException {
		super.setUserInfo(userInfo);
		try {
			// Lacking the group SELECT permission is not an error here. The caller receives an
			// empty list, so a screen can show no groups instead of failing.
			checkMethodAuthority(NETSCHGRP_SELECT);
		} catch (ServiceException se) {
			return new ArrayList<NetGRPDDto>();
		}
		return networkScheduleDao.referAllGroupID(userInfo, cond, agentName);
	}

	/** 詳細設定（スケジュール定義の登録・更新を共通）
	 */
	@Override
	public boolean detailApply(final UserInfo userInfo,
	                           final NetworkScheduleDto lastUpdSchedule,
	                           final String[] schedules,
	                           final String[] dailies,
	                           final String agentName,
	                           final String startSchedule,
	                           final boolean beforeMonthSchedule) throws Exception {
		// ユーザ情報設定
		super.setUserInfo(userInfo);

		// レプリケーション設定されていないかチェック
		super.checkReplicate(agentName);

		// Resets a network's schedule. It drops every stored schedule, detail and daily row and
		// writes a zeroed sequence-0 row plus a sequence-1 row built only from the chosen days,
		// both with execute ID "0". It returns false without writing when the start date falls
		// outside the effective period, and true after the update.
		byte Z = 0x00;

		// One 32-cell month of zeros. The same array object is passed to all twelve month setters
		// of the sequence-0 row below.
		byte[] zeroByte = {
			Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z,
			Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z,
		};

		// Stored for the helpers: makeNewSeqOne and makeBytesSeqOne read these fields, not
		// parameters.
		this.startSchedule = startSchedule;
		this.beforeMonthSchedule = beforeMonthSchedule;

		//現在のスケジュール開始日
		int lastToMon1 = getLastToMon1();
		// Sequence-0 window start is the first day of the current month a year ago. For example, a
		// run in May 2024 gives 20230501, or 20230401 in the previous-month view.
		if (beforeMonthSchedule) {
			lastToMon1 = HolidayUtils.addMonth(lastToMon1, -1);
		}

		try {

			// ネットワークが関連付いているかのチェック
			if (!checkRelatedNetwork(lastUpdSchedule.getNetworkID(), agentName)) {

				// ネットワークに関係ない場合エラー
				String[] param = { lastUpdSchedule.getNetworkID(),
				                   FacesUtils.getMessageResource("network") };
				// Thrown inside the try, so the catch below writes a failure security log before
				// the exception leaves.
				throw new ServiceException(10400005L, 1L, param, 0L, null);
			}

			// スケジュールがDBに存在するかのチェック
			if (checkInvalidDate(startSchedule, lastUpdSchedule.getNetworkID(), agentName)) {
				// checkInvalidDate returns true when startSchedule lies before the network's
				// effective date or after its expiry. The method then returns false with nothing
				// written or logged.
				return false;
			}

			// With only the network ID as key, getScheduleById returns the stored schedule rows of
			// the network. The code below indexes them as rows 0 and 1.
			String[] param = { lastUpdSchedule.getNetworkID() };
			// DBからスケジュールを取ってくる
			List<NetworkScheduleDto> resultList = networkScheduleDao.getScheduleById(userInfo,
			                                                                         param, agentName);
			NWScheduleDto forAllDto = new NWScheduleDto();
			forAllDto.setAgentName(agentName);
			forAllDto.setNetworkID(lastUpdSchedule.getNetworkID());
			// Table name placed on the bundle that updateSchedule receives.
			forAllDto.setTableName("TM_SCHDULE");
			forAllDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
			// 全削除
			// その日付に関係する日間定義情報も全削除
			forAllDto.setEachDayDefineList(networkScheduleDao.getRelatedDaily(userInfo,
			                                                                  lastUpdSchedule.getNetworkID(), agentName));
			// Every daily and detail row of the network is attached, so after the update the
			// network has no per-schedule details left.
			forAllDto.setScheduleDetailList(networkScheduleDao.getRelatedDetail(userInfo,
			                                                                    lastUpdSchedule.getNetworkID(), agentName));

			for (NetworkScheduleDetailDto valDetail : forAllDto.getScheduleDetailList()) {
				// BATCH_SET on each detail row marks it for deletion.
				valDetail.setProcessModeFlag(BATCH_SET);
			}

			// EID変更ログ出力用
			String strExecuteID = "";

			for (NetworkScheduleDto schDto : resultList) {
				// Every stored schedule row is marked for deletion and replaced by the two new
				// rows appended below.
				schDto.setProcessModeFlag(BATCH_SET);
				schDto.setAgentName(StringUtils.nullToEmpty(agentName));
				// 1 -> 0 の変更があった？
				if (1 == schDto.getSequence() && !schDto.getExecuteID().equals(DEL_SCHEDULE)) {
					strExecuteID = schDto.getExecuteID() + " -> " + DEL_SCHEDULE;
				}
				forAllDto.getScheduleList().add(schDto);
			}
			// New sequence-0 row: all days zero, flag 0 to add, window from lastToMon1 to one year
			// later minus a day.
			NetworkScheduleDto schDtoSeqZero = new NetworkScheduleDto();
			schDtoSeqZero.setNetworkID(lastUpdSchedule.getNetworkID());
			schDtoSeqZero.setProcessModeFlag(0);
			schDtoSeqZero.setMonth01(zeroByte);
			schDtoSeqZero.setMonth02(zeroByte);
			schDtoSeqZero.setMonth03(zeroByte);
			schDtoSeqZero.setMonth04(zeroByte);
			schDtoSeqZero.setMonth05(zeroByte);
			schDtoSeqZero.setMonth06(zeroByte);
			schDtoSeqZero.setMonth07(zeroByte);
			schDtoSeqZero.setMonth08(zeroByte);
			schDtoSeqZero.setMonth09(zeroByte);
			schDtoSeqZero.setMonth10(zeroByte);
			schDtoSeqZero.setMonth11(zeroByte);
			schDtoSeqZero.setMonth12(zeroByte);
			schDtoSeqZero.setExecuteID(DEL_SCHEDULE);
			schDtoSeqZero.setStartsch(String.valueOf(lastToMon1));
			// getEndSch returns the day before the same month one year on, so 20230501 gives
			// 20240430.
			schDtoSeqZero.setEndsch(getEndSch(String.valueOf(lastToMon1)));
			schDtoSeqZero.setSequence(0);
			schDtoSeqZero.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
			schDtoSeqZero.setAgentName(StringUtils.nullToEmpty(agentName));
			forAllDto.getScheduleList().add(schDtoSeqZero);
			// New sequence-1 row for the current window. makeBytesSeqOne builds its cells from
			// schedules (1) and dailies (2), and checkDisableDay trims them.
			NetworkScheduleDto schDtoSeqOne
			            = makeNewSeqOne(DEL_SCHEDULE,
			                            lastUpdSchedule.getNetworkID(), schedules, dailies, agentName);
			forAllDto.getScheduleList().add(schDtoSeqOne);
			// 排他チェック
			existFlg = SCHEDULE_EXIST;
			// Clones keep the stamp changes below off the rows already placed in forAllDto.
			NWScheduleDto checkDto = new NWScheduleDto();
			checkDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
			for (int i = 0; i < resultList.size(); i++) {
				checkDto.getScheduleList().add(
				                (NetworkScheduleDto) resultList.get(i).clone());
			}

			// The client's last-update stamp goes onto whichever clone is sequence 1: index 1 when
			// the list starts with sequence 0, otherwise index 0.
			if (checkDto.getScheduleList().size() != 0) {
				if (0 == checkDto.getScheduleList().get(0).getSequence()) {
					checkDto.getScheduleList().get(1).setLastUpdDate(lastUpdSchedule.getLastUpdDate());
					checkDto.getScheduleList().get(1).setLastUpdTime(lastUpdSchedule.getLastUpdTime());
				} else {
					checkDto.getScheduleList().get(0).setLastUpdDate(lastUpdSchedule.getLastUpdDate());
					checkDto.getScheduleList().get(0).setLastUpdTime(lastUpdSchedule.getLastUpdTime());
				}
			}
			// With SCHEDULE_EXIST and registFlg true, checkExist re-reads the rows. It throws
			// 10400004 if the count changed and 10400007 if the sequence-1 stamp differs from the
			// second re-read row. An empty checkDto, meaning no stored rows, is not checked.
			checkExist(checkDto, true, agentName);

			//登録か更新かの判定
			if (forAllDto.getScheduleList().size() < 3) {

				//登録権限
				checkMethodAuthority(NETSCHNET_INSERT);
				// forAllDto holds the stored rows plus the two new rows. Fewer than three entries
				// means nothing was stored and INSERT permissions apply; any stored row pushes the
				// count to three or more and takes the UPDATE branch.
				checkMethodAuthority(NETSCHEID_INSERT);
				checkMethodAuthority(NETSCHGRP_INSERT);
				checkMethodAuthority(NETSCHCLS_INSERT);
				checkMethodAuthority(NETSCHSYSQ_INSERT);

				//登録の2次権限
				checkSecondAuthority(NETSCHNET_INSERT, schDtoSeqZero);
				// Second-level checks run on the new sequence-0 row, then on every related record
				// from getRelatedNetwork for the group, class and sysqpr resources.
				checkSecondAuthority(NETSCHEID_INSERT, schDtoSeqZero);
				ArrayList<NWScheduleDto> sec
				            = networkScheduleDao.getRelatedNetwork(userInfo,
				                                                   schDtoSeqZero.getNetworkID(), agentName);
				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_INSERT, sec.get(i));
					checkSecondAuthority(NETSCHCLS_INSERT, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_INSERT, sec.get(i));
				}
			} else {

				//更新権限
				checkMethodAuthority(NETSCHNET_UPDATE);
				checkMethodAuthority(NETSCHEID_UPDATE);
				checkMethodAuthority(NETSCHGRP_UPDATE);
				checkMethodAuthority(NETSCHCLS_UPDATE);
				checkMethodAuthority(NETSCHSYSQ_UPDATE);

				//更新の2次権限
				checkSecondAuthority(NETSCHNET_UPDATE, schDtoSeqZero);
				// Same second-level pattern as the insert branch, with UPDATE permissions.
				checkSecondAuthority(NETSCHEID_UPDATE, schDtoSeqZero);
				ArrayList<NWScheduleDto> sec
				            = networkScheduleDao.getRelatedNetwork(userInfo,
				                                                   schDtoSeqZero.getNetworkID(), agentName);
				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(i));
				}
			}
			// Names the three lists of forAllDto that travel to updateSchedule.
			ArrayList<String> columnNameList = new ArrayList<String>();
			columnNameList.add("scheduleList");
			columnNameList.add("scheduleDetailList");
			columnNameList.add("eachDayDefineList");
			forAllDto.setColumnNameList(columnNameList);

			// スケジュールID更新処理同様
			if (resultList != null && resultList.size() > 1) {
			// When more than one row was stored, the daily list is replaced with a fresh read.
			// Rows in the fresh list keep whatever flags the DAO gave them.
			forAllDto.setEachDayDefineList(networkScheduleDao.getRelatedDaily(
			                userInfo, lastUpdSchedule.getNetworkID(), agentName));
			}

			////////////////////////////////
			// EID変更ログ出力
			////////////////////////////////
			logInfoList.clear();
			// An execute ID change entry is added only when the sequence-1 row had a non-"0" ID.
			// Its detail is the "old -> 0" text.
			if (!strExecuteID.isEmpty()) {
				DtoUtils dtoUtils = new DtoUtils(userInfo);
				SecurityLogInfo logInfo = dtoUtils.generateLogInfo(lastUpdSchedule);
				logInfo.setItemName(DtoUtils.getLogText("executeID"));
				logInfo.setDetail(strExecuteID);
				logInfo.setAgentName(agentName);
				logInfo.setType(1);
				logInfoList.add(logInfo);
			}
			// oldDto is null, so createDetailSchLog declines and createTableSchLog writes the
			// table-level entry instead.
			createSchSecrLog(forAllDto, null);

			// All deletions and the two inserts go to the DAO in one updateSchedule call.
			networkScheduleDao.updateSchedule(userInfo, new JniStatus(), forAllDto, agentName);

			outputSecurityLog(LOG_SUCCESS);

			} catch (ServiceException e) {
			logInfoList.clear();
			// Failure log type is 0 when the network now has no related schedule rows and 1
			// otherwise. Only ServiceException is caught here, so reflection errors from
			// makeNewSeqOne leave without this log.
			if (networkScheduleDao.getRelatedSchedule(userInfo, lastUpdSchedule.getNetworkID(),
			                                          agentName).size() == 0) {
				logInfoList.add(generateLogInfo(0, agentName,
				                                lastUpdSchedule.getTableName(), lastUpdSchedule.getNetworkID()));
			} else {
				logInfoList.add(generateLogInfo(1, agentName,
				                                lastUpdSchedule.getTableName(), lastUpdSchedule.getNetworkID()));
			}
			outputSecurityLog(e);
			throw e;
		}
		return true;
	}

	/** ログ情報を生成して返す.
	 *
	 * @param type          ログタイプ
	 * @param agentName     エージェント名/空文字列
	 * @param masterName    監視先名
	 * @param keyItem1      キー項目１
	 *
	 * @return ログ情報
	 */
	private SecurityLogInfo generateLogInfo(final int type, final String agentName, final String masterName, final String keyItem1) {
		// Builds the bare entry used by the catch blocks: current date and time, user, type,
		// agent, translated table name and one key value.
		SecurityLogInfo logInfo = new SecurityLogInfo();

		// 変更日時の取得
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSSS");

		logInfo.setDate(dateFormat.format(date));
		// HHmmssSSS cut to eight characters keeps hours, minutes, seconds and hundredths. For
		// example, 134502123 becomes 13450212.
		logInfo.setTime(timeFormat.format(date).substring(0, 8));

		// ユーザ
		String userId = "";
		// Reads the inherited userInfo field. With none set, the entry carries an empty user ID.
		if (userInfo != null) {
			userId = userInfo.getUserDetail().getUserId();
		}
		logInfo.setUserId(userId);

		// チェック成功かどうか？
		logInfo.setType(type);

		// エージェント名
		logInfo.setAgentName(agentName);

		// 監視先名の翻訳
		logInfo.setMasterName(DtoUtils.getLogText(masterName));

		// キー項目１を設定
		logInfo.setKeyItem1(keyItem1);

		// オペレーション名
		String itemName = "";
		// The operation name stays empty for these failure entries.
		logInfo.setItemName(itemName);

		return logInfo;
	}

	/** ログ情報を生成して返す.
	 * 日付などの共通項目についてはこのメソッドで設定済みのものを返す。
	 *
	 * @return ログ情報
	 * @throws ServiceException
	 */
	private SecurityLogInfo generateLogInfo(final AbstractDto dto, final String agentName) throws ServiceException {
		// Sets the agent name on the DTO itself before DtoUtils builds the entry, so the caller's
		// DTO is changed.
		dto.setAgentName(agentName);
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo info = dtoUtils.generateLogInfo(dto);
		info.setItemName(DtoUtils.getLogText("schedule"));
		return info;

	}

	/** 関連スケジュールが存在するかチェック
	 *
	 * @param detailList 詳細情報
	 * @return 関連情報が存在する場合は true
	 * @throws ServiceException
	 */
	private boolean checkRelatedSchedule(final ArrayList<NetworkScheduleDetailDto> detailList,
	                                     final String agentName) throws ServiceException {
		return networkScheduleDao.checkRelatedSchedule(userInfo, detailList,
		                                               agentName);
	}

	/** 関連ネットワークが存在するかチェック
	 * @param networkId ネットワークID
	 * @return 関連ネットワークが存在する場合は true
	 * @throws ServiceException
	 */
	private boolean checkRelatedNetwork(final String networkId,
	                                    final String agentName) throws ServiceException {
		return networkScheduleDao.checkRelatedNetwork(userInfo, networkId, agentName);
	}

	/**
	 * Returns true when date lies outside the network's effective period. One row from
	 * referEffectives gives only a start date. With several rows, a row whose first effectflag
	 * byte is 8 supplies the expiry date (the last such row wins), and the earliest date among the
	 * others supplies the start.
	 */
	private boolean checkInvalidDate(final String date,
	                                 final String networkId,
	                                 final String agentName)
	throws ServiceException {

		List<Map<String, Object>> networkList
		            = networkScheduleDao.referEffectives(userInfo, networkId, agentName);
		String effectDate = "";
		String expirationDate = "";
		if (networkList.size() == 1) {
			effectDate = (String) networkList.get(0).get("effectdate");
			// Single-row case: effectdate 20240401 makes 20240331 invalid and 20240401 valid, and
			// no expiry applies.
			if (Integer.parseInt(date) >= Integer.parseInt(effectDate)) {
				return false;
			}
			return true;
		} else {
			for (Map<String, Object> map : networkList) {
				byte[] effectFlg = (byte[]) map.get("effectflag");
				// The first flag byte is turned into its decimal text, so a byte of value 8 reads
				// as "8".
				String eftFlg = Byte.toString(effectFlg[0]);
				String tempDate = (String) map.get("effectdate");
				if (eftFlg.equals("8")) {
					expirationDate = tempDate;
				} else {
					// This is a reference comparison with the literal assigned above. It holds
					// only until the first assignment; after that the numeric comparison keeps the
					// smallest date.
					if (effectDate == ""
					                || Integer.parseInt(effectDate) > Integer
					                .parseInt(tempDate)) {
						effectDate = tempDate;
					}
				}
			}
		}
		// Example: start rows 20240101 and 20240401 with expiry 20241231. Both 20231231 and
		// 20250101 return true, while 20240615 returns false.
		if (Integer.parseInt(effectDate) > Integer.parseInt(date)
		                || (!"".equals(expirationDate) && Integer.parseInt(date) > Integer.parseInt(expirationDate))) {
			return true;
		}
		return false;
	}

	/** 詳細設定で新しく12ヶ月分の新しい新スケジュールを作成する．
	 * @param executeID
	 * @param networkId
	 * @param schedules
	 * @param dailies
	 * @return
	 * @throws Exception
	 */
	private NetworkScheduleDto makeNewSeqOne(final String executeID,
	                                         final String networkId,
	                                         final String[] schedules,
	                                         final String[] dailies,
	                                         final String agentName) throws Exception {
		// Builds the new sequence-1 row. Month cells come from makeBytesSeqOne, the window starts
		// on the first of the current month or the month before, and the row gets the given
		// execute ID, sequence 1 and flag 0 to add.
		final String MONTH_PATTERN = "00";

		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		NetworkScheduleDto schDtoSeqOne = new NetworkScheduleDto();
		Class<? extends NetworkScheduleDto> dtoClass = schDtoSeqOne.getClass();
		String toMonth1 = getToMonth1();
		if (beforeMonthSchedule) {
			toMonth1 = Integer.toString(HolidayUtils.addMonth(Integer.parseInt(toMonth1), -1));
		}
		String endSch = getEndSch(toMonth1);
		schDtoSeqOne.setNetworkID(networkId);
		schDtoSeqOne.setProcessModeFlag(0);

		byte[][] emptyBytes = makeBytesSeqOne(schedules, dailies);

		String methodName = null;
		// Month setters are found by name, setMonth01 to setMonth12, each taking a byte[].
		// Renaming them in NetworkScheduleDto makes getMethod throw NoSuchMethodException.
		for (int i = 0; i < 12; i++) {
			methodName = "setMonth" + format.format((i + 1));

			Class<?>[] cl = new Class[1];
			cl[0] = byte[].class;
			Object[] in = new Object[1];
			in[0] = emptyBytes[i];
			Method method = dtoClass.getMethod(methodName, cl);
			method.invoke(schDtoSeqOne, in);
		}
		schDtoSeqOne.setExecuteID(executeID);
		schDtoSeqOne.setStartsch(toMonth1);
		schDtoSeqOne.setEndsch(endSch);
		schDtoSeqOne.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		schDtoSeqOne.setSequence(1);
		schDtoSeqOne.setAgentName(StringUtils.nullToEmpty(agentName));

		// Runs last, after all month cells are set, because it clears cells relative to the
		// network's effective date.
		checkDisableDay(schDtoSeqOne, agentName);

		return schDtoSeqOne;
	}

	/**
	 * Clears scheduled cells (values 1 and 2) in the months and days after the network's effective
	 * date, counted from the row's start. Only the first row from referEffective is used; no rows,
	 * or an empty or null date, leave the row unchanged.
	 */
	private void checkDisableDay(final NetworkScheduleDto schDto,
	                             final String agentName) throws Exception {
		String startDate = schDto.getStartsch();
		String networkID = schDto.getNetworkID();
		List<Map<String, Object>> resultList
		            = networkScheduleDao.referEffective(userInfo, networkID, agentName);
		if (resultList.size() == 0) {
			return;
		}

		String strEffectdate = null;
		Iterator<Map<String, Object>> resultIterator = resultList.iterator();
		if (resultIterator.hasNext()) {
			Map<String, Object> record = resultIterator.next();
			strEffectdate = (String) record.get("effectdate");
		}

		if (strEffectdate == null || "".equals(strEffectdate)) {
			return;
		}

		int intStartDate = Integer.parseInt(startDate);
		// stratMonth is the month offset of the effective date within the window. Start 20240501
		// and effective 20240815 give (2024-2024)*12 + (8-5) = 3, the fourth month slot.
		int intEffectdate = Integer.parseInt(strEffectdate);

		// 日付の起算日は「有効」の１つのみを評価
		int stratMonth
		            = ((intEffectdate / 10000) - (intStartDate / 10000)) * 12
		              + (((intEffectdate / 100) % 100) - ((intStartDate / 100 % 100)));

		final String MONTH_PATTERN = "00";
		String methodName = null;
		Method method = null;

		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);

		Class<? extends NetworkScheduleDto> dtoClass = schDto.getClass();

		// Months after the effective month are cleared whole: offset 3 clears getMonth05 to
		// getMonth12. A negative offset starts the loop at or below 1, so every month is cleared;
		// an offset of 11 or more clears nothing here.
		for (int i = stratMonth + 2; i <= 12; i++) {
			if (i > 0) {
				methodName = "getMonth" + format.format(i);
				method = dtoClass.getMethod(methodName);
				clearByte((byte[]) method.invoke(schDto), 0, 31);
			}
		}
		// In the effective month, cells from index equal to the effective day onward are cleared.
		// Day 15 clears indexes 15 to 31, which are days 16 on plus the padding cell.
		int stsrtDay = (intEffectdate % 100);
		// An offset outside 0 to 11 puts the effective month outside this row, so no partial month
		// is trimmed.
		if (stratMonth < 0 || stratMonth > 11) {
			return;
		}
		methodName = "getMonth" + format.format(stratMonth + 1);
		method = dtoClass.getMethod(methodName);
		clearByte((byte[]) method.invoke(schDto), stsrtDay, 31);
	}

	/**
	 * Same trimming as the schedule-row version, applied to a detail row; the two copies must be
	 * kept in step.
	 */
	private void checkDisableDay(final NetworkScheduleDetailDto detailDto,
	                             final String agentName) throws Exception {
		String startDate = detailDto.getStartsch();
		String networkID = detailDto.getNetworkID();
		List<Map<String, Object>> resultList
		            = networkScheduleDao.referEffective(userInfo, networkID, agentName);
		if (resultList.size() == 0) {
			return;
		}

		String strEffectdate = null;
		Iterator<Map<String, Object>> resultIterator = resultList.iterator();
		if (resultIterator.hasNext()) {
			Map<String, Object> record = resultIterator.next();
			strEffectdate = (String) record.get("effectdate");
		}

		if (strEffectdate == null || "".equals(strEffectdate)) {
			return;
		}

		int intStartDate = Integer.parseInt(startDate);
		int intEffectdate = Integer.parseInt(strEffectdate);

		// 日付の起算日は「有効」の１つのみを評価
		int stratMonth
		            = ((intEffectdate / 10000) - (intStartDate / 10000)) * 12
		              + (((intEffectdate / 100) % 100) - ((intStartDate / 100 % 100)));

		final String MONTH_PATTERN = "00";
		String methodName = null;
		Method method = null;

		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);

		Class<? extends NetworkScheduleDetailDto> dtoClass = detailDto.getClass();

		for (int i = stratMonth + 2; i <= 12; i++) {
			if (i > 0) {
				methodName = "getMonth" + format.format(i);
				method = dtoClass.getMethod(methodName);
				clearByte((byte[]) method.invoke(detailDto), 0, 31);
			}
		}
		int stsrtDay = (intEffectdate % 100);
		if (stratMonth < 0 || stratMonth > 11) {
			return;
		}
		methodName = "getMonth" + format.format(stratMonth + 1);
		method = dtoClass.getMethod(methodName);
		clearByte((byte[]) method.invoke(detailDto), stsrtDay, 31);
	}

	/**
	 * Resets cells holding 1 or 2 to 0 over the inclusive range. Cells holding 0 or 0xff are left
	 * alone. to is 31, the last index of a 32-cell month.
	 */
	private void clearByte(final byte[] clearByte, final int from, final int to) {
		for (int i = from; i <= to; i++) {
			if (clearByte[i] == 1 || clearByte[i] == 2) {
				clearByte[i] = 0;
			}
		}
	}

	/** 新しいseq=1のbyteデータを作成する．
	 * @param schedules  個別スケジュールの日付．
	 * @param dailies
	 * @return start監視日から12ヶ月のbyteデータ．
	 */
	private byte[][] makeBytesSeqOne(final String[] schedules,
	                                 final String[] dailies) {

		// Each cell starts at 0 when HolidayUtils.isValidDate accepts the date and 0xff otherwise,
		// walking twelve months from startSchedule's month.
		byte[][] emptyBytes = new byte[12][32];
		int intYear = Integer.parseInt(startSchedule) / 10000;
		int intMonth = (Integer.parseInt(startSchedule) / 100) % 100;
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 32; j++) {
				if (HolidayUtils.isValidDate(intYear, intMonth, j + 1)) {
					emptyBytes[i][j] = 0x00;
				} else {
					emptyBytes[i][j] = (byte) 0xff;
				}
			}
			// Past month 12 the month wraps and the year increments, so a window starting in
			// November runs to October of the next year.
			intMonth++;
			if (intMonth > 12) {
				intMonth -= 12;
				intYear++;
			}
		}
		// The marks below are written between changeByteNTo1 and changeByte1ToN. setByte addresses
		// rows by calendar month minus one.
		emptyBytes = HolidayUtils
		                .changeByteNTo1(Integer.parseInt(startSchedule), emptyBytes);
		// Only eight-character entries are applied, so empty strings are skipped. Dailies are
		// written after schedules, so a date in both arrays ends up as 2.
		for (String sch : schedules) {
			if (sch.length() == 8) {
				setByte(sch, emptyBytes, (byte) 0x01);
			}
		}

		for (String daily : dailies) {
			if (daily.length() == 8) {
				setByte(daily, emptyBytes, (byte) 0x02);
			}
		}
		emptyBytes = HolidayUtils
		                .changeByte1ToN(Integer.parseInt(startSchedule), emptyBytes);
		return emptyBytes;
	}

	/** スケジュール１件のセキュリティログ情報を追加する．
	 * @param schDto
	 * @throws ServiceException
	 */
	private void outputSchLog(final NetworkScheduleDto schDto) throws ServiceException {
		// Appends an entry for one schedule row to logInfoList; nothing is written until
		// outputSecurityLog runs.
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(schDto);
		logInfo.setItemName(DtoUtils.getLogText("schedule"));
		logInfoList.add(logInfo);
	}

	/**
	 * Exposes the live list, not a copy. Each write path clears it at its start.
	 */
	public List<SecurityLogInfo> getLogInfoList() {
		return this.logInfoList;
	}

	/**
	 * Builds a schedule entry whose detail is the message looked up under the "secr." prefix with
	 * strParam filled in, and sets its type to 1.
	 */
	private void createSecrLog(final AbstractDto dto, final String strMsgID, final String[] strParam)
	throws ServiceException {
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);
		logInfo.setItemName(DtoUtils.getLogText("schedule"));
		String strMsg = DtoUtils.getLogText(strMsgID, "secr.");
		strMsg = StringUtils.formatMsg(strMsg, strParam);
		logInfo.setDetail(strMsg);
		logInfo.setType(1);
		logInfoList.add(logInfo);
	}

	private void createSchSecrLog(final AbstractDto dto, final String dateFrom, final String dateTo, final String opFlg)
	throws ServiceException {
		// Picks the message ID: the "period" form for a range, or the "daily" form when both ends
		// are the same day. opFlg "1" selects the add message, anything else the delete message.
		String strMsgID = opFlg.equals("1")?"addsch.period":"delsch.period";
		if (dateFrom.equals(dateTo)) {
			strMsgID = opFlg.equals("1")?"addsch.daily":"delsch.daily";
		} // 期間指定時の１日設定と日付設定を区別しない
		SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd");
		SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");
		String[] strParam = new String[]{"",""};
		try {
			// Dates are shown with slashes, so 20240503 becomes 2024/05/03. Text that fails to
			// parse is logged raw.
			strParam[0] = dateSepFmt.format(dateFmt.parse(dateFrom));
			strParam[1] = dateSepFmt.format(dateFmt.parse(dateTo));
		} catch (ParseException e) {
			LogWriter.exception(e);
			strParam[0]	= dateFrom;
			strParam[1]	= dateTo;
		}
		createSecrLog(dto,strMsgID, strParam);
	}

	/**
	 * Builds one entry for a network in a bulk change and returns the message so the caller can
	 * store it on the DTO. A non-zero return code maps to an error code whose message is built
	 * with site. Code zero yields the add or delete message listing the days.
	 */
	private String createBatSecrLog(final UpdateNWScheduleListDto dto, final String opFlg,
	                                final long site)
	throws ServiceException {
		DtoUtils dtoUtil = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtil.generateLogInfo(dto);
		logInfo.setAgentName(dto.getAgentName());
		logInfo.setType(1);
		String strMsg = "";
		String[] param = new String[0];
		long errorCode = 0;
		// ERR_NOTEXEC has no case of its own and falls to the default code, like any other
		// unlisted value.
		switch (dto.getRetCode()) {
			case SUCCESS:
				// 成功
				errorCode = 0;
				// Only the success entry gets an item name.
				logInfo.setItemName(DtoUtils.getLogText("schedule"));
				break;
			case ERR_AUTHCHECK:
				// 権限違反
				errorCode = 10200001L;
				param = new String[] { FacesUtils.getMessageResource("execute") };
				break;

			case ERR_OLDVERSION:
				// 逆行
				errorCode = 10400026L;
				break;

			case ERR_DUPLICATE:
				// 重複
				errorCode = 10400027L;
				break;

			case ERR_NOTFOUND:
				// 対象が未存在
				errorCode = 10400028L;
				break;

			case ERR_IOERROR:
				// I/O
				errorCode = 10400029L;
				break;

			case ERR_MISMATCH:
				// 不整合
				errorCode = 70000015L;
				break;

			default:
				errorCode = 10400010L;
				break;
		}
		if (errorCode != 0) {
			// ErrorMessage fills in the text for the code; param holds a resource text only in the
			// authority case.
			strMsg = ErrorMessage.getErrorMessage(errorCode, site, (Object[]) param);
		} else {
			// メッセージID
			strMsg = opFlg.equals("1")?"addsch.daily":"delsch.daily";
			strMsg = DtoUtils.getLogText(strMsg, "secr.");
			// 設定した日付のリストを作成する
			String[] schDays = dto.getScheduleDays();
			StringBuilder sb = new StringBuilder();
			SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd");
			SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");
			for (int i = 0; i < schDays.length; i++) {
				String date = schDays[i];
				if (i != 0) {
					sb.append(",");
				}
				try {
					sb.append(dateSepFmt.format(dateFmt.parse(date)));
				} catch (ParseException e) {
					sb.append(date);
				}
			}
			param = new String[] { sb.toString() };
			strMsg = StringUtils.formatMsg(strMsg, param);
		}
		logInfo.setDetail(strMsg);
		logInfoList.add(logInfo);
		return strMsg;
	}

	/**
	 * Tries the per-schedule-ID comparison first and falls back to one table-level entry when that
	 * produced nothing.
	 */
	private void createSchSecrLog(final NWScheduleDto schDto, final NWScheduleDto oldDto)
	throws ServiceException {
		//
		// 個々のスケジュールIDに関するセキュリティログを出力．
		// 　作成不可能の場合テーブルを対象とした汎用の成功ログを作成する．
		//
		if (createDetailSchLog(schDto, oldDto)) {
			return;
		}
		//
		// テーブル単位でのスケジュール更新ログを出力する
		//
		createTableSchLog(schDto);
	}

	/**
	 * Compares the schedule IDs of detail rows in the old and new bundles. It logs one deletion
	 * per old ID missing from the new set and one addition per new ID absent from the old. It
	 * returns false at once when the new bundle has no details or oldDto is null.
	 */
	private boolean createDetailSchLog(final NWScheduleDto schDto, final NWScheduleDto oldDto)
	throws ServiceException {
		boolean bRet = false;
		if (schDto.getScheduleDetailList().size() == 0 || oldDto == null) {
			return bRet;
		}
		//	生成処理
		Hashtable<String, String> mapAddSch = new Hashtable<String, String>();

		//	 0:追加される予定, 1:そのまま, 2:削除される予定
		for (NetworkScheduleDetailDto schDetail : schDto.getScheduleDetailList()) {
			if (schDetail.getProcessModeFlag() != BATCH_SET) {
				// New IDs not flagged for deletion are stored as both key and value. Matching old
				// IDs later blank the value, so only additions stay non-empty.
				mapAddSch.put(schDetail.getSchduleID(), schDetail.getSchduleID());
			}
		}

		// 削除されたSchIDを見つける
		for (NetworkScheduleDetailDto schDetail : oldDto.getScheduleDetailList())
		{
			// Old IDs are trimmed before lookup, while new IDs are stored as given.
			String schID = schDetail.getSchduleID().trim();
			if (mapAddSch.get(schID) != null) {
				mapAddSch.put(schID, "");
			} else {

				String[] strParam = new String[] { schID };
				createSecrLog(schDto, "simsch.delsch", strParam);
				bRet = true;
			}
		}

		// 追加されたSchIDを出力する
		Enumeration<String> numSchID = mapAddSch.elements();
		while (numSchID.hasMoreElements()) {
			String schID = numSchID.nextElement();
			if (!schID.isEmpty()) {
				String[] strParam = new String[] { schID };
				createSecrLog(schDto, "simsch.addsch", strParam);
				bRet = true;
			}
		}
		return bRet;
	}

	/**
	 * Logs at table level from the sequence-1 rows: the one flagged BATCH_SET is the old row and
	 * the one flagged 0 the new. A new row alone is logged whole. Old and new with the same start
	 * are compared day by day. Different starts log a shift from the old start to the new.
	 */
	private Boolean createTableSchLog(final NWScheduleDto schDto)
	throws ServiceException {
		boolean bRet = false;
		if (schDto.getScheduleList().size() == 0) {
			return bRet;
		}
		NetworkScheduleDto schBefore = null;
		NetworkScheduleDto schAfter = null;
		for (NetworkScheduleDto schRecord : schDto.getScheduleList()) {
			if (schRecord.getSequence() == 1) {
				switch (schRecord.getProcessModeFlag()) {
					case BATCH_SET:
						schBefore = schRecord;
						break;
					case 0:
						schAfter = schRecord;
						break;
				}
			}
		}
		// With no new sequence-1 row nothing is logged and false is returned.
		if (schBefore == null || schAfter == null) {
			if (schAfter != null) {
				outputSchLog(schAfter);
				bRet = true;
			}
		} else if (schBefore.getStartsch().equals(schAfter.getStartsch())) {
			bRet = createEditSchLog(schBefore, schAfter);
		} else {
			SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd");
			SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");
			String[] strParam = new String[] {"",""};
			try {
				strParam[0] = dateSepFmt.format(dateFmt.parse(schBefore.getStartsch()));
				strParam[1] = dateSepFmt.format(dateFmt.parse(schAfter.getStartsch()));
			} catch (ParseException e) {
				LogWriter.exception(e);
				strParam[0]	= schBefore.getStartsch();
				strParam[1]	= schAfter.getStartsch();
			}
			createSecrLog(schAfter, "simsch.shift", strParam);
			bRet = true;
		}
		return bRet;
	}

	/**
	 * For each month, compares old and new cells over days 1 to 31 and logs one entry per changed
	 * month. The pattern uses A for a day turned on, D for a day turned off and - otherwise. A
	 * month's scan stops at the first 0xff cell in the old row.
	 */
	private Boolean createEditSchLog(final NetworkScheduleDto schBefore, final NetworkScheduleDto schAfter)
	throws ServiceException {
		boolean bRet = false;
		String MONTH_PATTERN = "00";
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		Class<? extends NetworkScheduleDto> dtoClass = schBefore.getClass();
		byte[] tblBefer = new byte[32];
		byte[] tblAfter = new byte[32];
		try
		{
			for (int nMon = 0; nMon < 12; nMon++) {
				String methodName = "getMonth" + format.format((nMon + 1));
				Method method = dtoClass.getMethod(methodName);
				tblBefer = (byte[]) method.invoke(schBefore);
				tblAfter = (byte[]) method.invoke(schAfter);
				String strTblResult = "";
				boolean bChange = false;
				// Example: old 0,1,1,0 and new 1,1,0,0 give "A-D-". A new 0xff is -1, not above
				// zero, so it never counts as an addition.
				for (int nDay = 0; nDay < 31; nDay++) {
					if (tblBefer[nDay] == -1) {
						break;
					} else if (tblBefer[nDay] == 0 && tblAfter[nDay] > 0) {
						strTblResult += "A";
						bChange = true;
					} else if (tblBefer[nDay] > 0 && tblAfter[nDay] == 0) {
						strTblResult += "D";
						bChange = true;
					} else {
						strTblResult += "-";
					}
				}
				if (bChange) {
					SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd");
					SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");
					try{
						Calendar dateTbl = Calendar.getInstance();
						// The month label is the new start plus nMon months, relying on lenient
						// Calendar roll-over. Start 20240501 with nMon 9 shows 2025/02/01.
						dateTbl.setTime(dateFmt.parse(schAfter.getStartsch()));
						dateTbl.set(dateTbl.get(Calendar.YEAR),
						            dateTbl.get(Calendar.MONTH) + nMon,
						            dateTbl.get(Calendar.DATE));
						String[] strParam = new String[] {dateSepFmt.format(dateTbl.getTime()), strTblResult};
						createSecrLog(schAfter, "simsch.edit", strParam);
					}	catch (ParseException e)
					{
						LogWriter.exception(e);
						// A parse failure stops the whole scan and returns false, even though
						// earlier months may already have been logged.
						return bRet;
					}
				}
			}
			// Returns true after all twelve months even when no month changed.
			bRet	= true;
		} catch (SecurityException e) {
			// Reflection failures are logged and the method returns false.
			LogWriter.exception(e);
		} catch (NoSuchMethodException e) {
			LogWriter.exception(e);
		} catch (IllegalArgumentException e) {
			LogWriter.exception(e);
		} catch (IllegalAccessException e) {
			LogWriter.exception(e);
		} catch (InvocationTargetException e) {
			LogWriter.exception(e);
		}
		return bRet;
	}


	/** 日間定義情報のログ出力.
	 *
	 * @param dailyDto 日間定義情報
	 * @throws ServiceException
	 */
	private void outputDailyLog(final DailyNetworkScheduleDto dailyDto) throws ServiceException {
		// Adds an entry for a daily definition row about to be removed.
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dailyDto);
		logInfo.setItemName(DtoUtils.getLogText("schedule"));
		logInfoList.add(logInfo);
	}

	/***************************************************************
	 * 目的： ネットワークスケジュールを更新する
	 * 説明：スケジュール定義の登録・更新
	 * パラメータ：UserInfo userInfo ユーザー情報
	 * 　　　　　　          ArrayList<NetworkScheduleDetailDto> detailList スケジュール詳細情報
	 * 　　　　　　          NetworkScheduleDto lastUpdSchedule 最終更新スケジュール
	 * 　　　　　　          String executeID 実行ID
	 * 　　　　　　          ArrayList<HolidayInfoDto> holidayList 休日情報
	 * 　　　　　　          String[] schedules 個別スケジュールの日付
	 * 　　　　　　          String[] dailies 日間定義の日付
	 * 　　　　　　          String agentName エージェント名
	 * 　　　　　　          String startSchedule スケジュール開始日
	 * 　　　　　　          boolean beforeMonthSchedule 前月分スケジュールかどうか
	 * 返り値：boolean 処理成功時 true
	 ****************************************************************/
	@Override
	public boolean detailApply(final UserInfo userInfo,
	                           final ArrayList<NetworkScheduleDetailDto> detailList,
	                           final NetworkScheduleDto lastUpdSchedule,
	                           final String executeID, final ArrayList<HolidayInfoDto> holidayList,
	                           final String[] schedules,
	                           final String[] dailies,
	                           final String agentName,
	                           final String startSchedule,
	                           final boolean beforeMonthSchedule)
	throws Exception {
		// ユーザ情報設定
		super.setUserInfo(userInfo);

		// Saves the detail rows for a network. It replaces the per-schedule details, rebuilds
		// sequence 0 from the stored rows, writes a new sequence-1 row from the chosen days and
		// drops daily definitions no longer chosen. The fields are stored first because the
		// helpers read them.
		this.startSchedule = startSchedule;
		this.beforeMonthSchedule = beforeMonthSchedule;

		// Unlike the other detailApply, the replication check here sits inside the try, so its
		// failure is logged too.
		try {
			// レプリケーション設定されていないかチェック
			super.checkReplicate(agentName);

			logInfoList.clear();

			// ネットワークが関連付いているかのチェック
			if (!checkRelatedNetwork(lastUpdSchedule.getNetworkID(), agentName)) {

				// ネットワークに関係ない場合エラー
				String[] param = { lastUpdSchedule.getNetworkID(),
				                   FacesUtils.getMessageResource("network") };
				throw new ServiceException(10400005L, 1L, param, 0L, null);
			}

			// スケジュールが関連付いているかのチェック
			if (!checkRelatedSchedule(detailList, agentName)) {

				// スケジュールに関係ない場合エラー
				String[] param = { lastUpdSchedule.getNetworkID(),
				                   FacesUtils.getMessageResource("schedule") };
				// Raised when checkRelatedSchedule reports false for detailList; the parameter
				// names the schedule resource.
				throw new ServiceException(10400005L, 1L, param, 0L, null);
			}

			NetworkScheduleDetailDto schDetailDto = new NetworkScheduleDetailDto();
			// Every detail gets the same start: the first of the current month, or of the previous
			// month in that view.
			String startsch = getToMonth1();
			if (beforeMonthSchedule) {
				startsch = Integer.toString(HolidayUtils.addMonth(Integer.parseInt(startsch), -1));
			}
			for (NetworkScheduleDetailDto detailRecord : detailList) {
				detailRecord.setStartsch(startsch);
				detailRecord.setNetworkID(lastUpdSchedule.getNetworkID());
			}
			NWScheduleDto keyDto = new NWScheduleDto();
			keyDto.setNetworkID(lastUpdSchedule.getNetworkID());
			keyDto.setExecuteID(executeID);
			// schDetailDto starts as clones of the first detail's months, so folding later details
			// into it leaves the first detail's own arrays untouched.
			schDetailDto.setMonth01(detailList.get(0).getMonth01().clone());
			schDetailDto.setMonth02(detailList.get(0).getMonth02().clone());
			schDetailDto.setMonth03(detailList.get(0).getMonth03().clone());
			schDetailDto.setMonth04(detailList.get(0).getMonth04().clone());
			schDetailDto.setMonth05(detailList.get(0).getMonth05().clone());
			schDetailDto.setMonth06(detailList.get(0).getMonth06().clone());
			schDetailDto.setMonth07(detailList.get(0).getMonth07().clone());
			schDetailDto.setMonth08(detailList.get(0).getMonth08().clone());
			schDetailDto.setMonth09(detailList.get(0).getMonth09().clone());
			schDetailDto.setMonth10(detailList.get(0).getMonth10().clone());
			schDetailDto.setMonth11(detailList.get(0).getMonth11().clone());
			schDetailDto.setMonth12(detailList.get(0).getMonth12().clone());
			// mergeMonth passes each later detail as maskKey and the copy as value, so the copy's
			// arrays change in place.
			for (int i = 1; i < detailList.size(); i++) {
				mergeMonth(detailList.get(i), schDetailDto);
			}

			schDetailDto.setNetworkID(lastUpdSchedule.getNetworkID());

			String[] param = { lastUpdSchedule.getNetworkID() };

			// DBからスケジュールを取ってくる
			List<NetworkScheduleDto> resultList = networkScheduleDao.getScheduleById(userInfo, param, agentName);

			// HolidayUtils.getScheduleSpan bounds the stored details read into resultDto.
			// resultDto then serves as the old side for merge and logging.
			String[] span = HolidayUtils.getScheduleSpan(beforeMonthSchedule);

			NWScheduleDto resultDto = networkScheduleDao.referDetailByNetwork(
			                userInfo,
			                lastUpdSchedule.getNetworkID(), agentName, span[0], span[1]);
			DtoUtils util = new DtoUtils(userInfo);

			NWScheduleDto forAllDto = new NWScheduleDto();
			for (NetworkScheduleDetailDto detailDto : detailList) {
				detailDto.setNetworkID(lastUpdSchedule.getNetworkID());
			}
			// forAllDto holds the caller's detailList itself, so the stamp and flag changes below
			// are visible to the caller.
			forAllDto.setScheduleDetailList(detailList);
			ArrayList<String> columnNameList = new ArrayList<String>();
			columnNameList.add("scheduleDetailList");

			resultDto.setColumnNameList(columnNameList);
			forAllDto.setColumnNameList(columnNameList);

			// Each new detail takes the last-update date and time of the stored detail with the
			// same network ID and sequence. With no stored details, every new detail is flagged 0
			// for insertion.
			if (resultDto.getScheduleDetailList() != null) {
				for (NetworkScheduleDetailDto valDetail : forAllDto.getScheduleDetailList()) {
					valDetail.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
					for (NetworkScheduleDetailDto oldDetail : resultDto.getScheduleDetailList()) {
						if (oldDetail.getNetworkID().equals(valDetail.getNetworkID())) {
							if (oldDetail.getSequence() == valDetail.getSequence()) {
								valDetail.setLastUpdDate(oldDetail.getLastUpdDate());
								valDetail.setLastUpdTime(oldDetail.getLastUpdTime());
							}
						}
					}
				}
			} else {
				for (NetworkScheduleDetailDto detailDto : forAllDto.getScheduleDetailList()) {
					detailDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
					detailDto.setProcessModeFlag(0);
				}
			}
			forAllDto.setHolidayList(holidayList);
			// Stored sequence-0 and sequence-1 rows are both marked for deletion. The sequence-1
			// branch also asks makeNewSeqZeroSch for a replacement sequence-0 row, which it builds
			// only when exactly two rows were stored.
			for (NetworkScheduleDto schDto : resultList) {
				NWScheduleDto nwDto = new NWScheduleDto();
				if (schDto.getSequence() == 0) {
					schDto.setProcessModeFlag(BATCH_SET);
					schDto.setAgentName(StringUtils.nullToEmpty(agentName));
					forAllDto.getScheduleList().add(schDto);
				} else if (schDto.getSequence() == 1) {
					schDto.setProcessModeFlag(BATCH_SET);
					schDto.setAgentName(StringUtils.nullToEmpty(agentName));
					forAllDto.getScheduleList().add(schDto);
					nwDto = makeNewSeqZeroSch(resultList, agentName);
					for (NetworkScheduleDto sch : nwDto.getScheduleList()) {
						forAllDto.getScheduleList().add(sch);
					}
				}
			}
			// With no stored rows, a zeroed sequence-0 row is created. With exactly one stored
			// row, neither path adds a sequence-0 row.
			if (resultList == null || resultList.size() <= 1) {
				if (resultList.size() == 0) {
					NetworkScheduleDto netDto = new NetworkScheduleDto();
					addSchSeqZero(executeID, netDto, schDetailDto, forAllDto, agentName);
				}
			}
			NetworkScheduleDto newSeqOne = makeNewSeqOne(executeID,
			                                             lastUpdSchedule.getNetworkID(), schedules, dailies, agentName);
			// After newSeqOne joins the list, deleteOldDaily appends the daily rows to remove,
			// using the sorted dailies.
			forAllDto.getScheduleList().add(newSeqOne);

			// 日間定義情報を一度削除し、入れ直す
			deleteOldDaily(lastUpdSchedule.getNetworkID(), forAllDto, dailies, agentName);
			// 排他チェック
			existFlg = SCHEDULE_EXIST;
			NWScheduleDto checkDto = new NWScheduleDto();
			checkDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
			for (int i = 0; i < resultList.size(); i++) {
				checkDto.getScheduleList().add(
				                (NetworkScheduleDto) resultList.get(i).clone());
			}

			// When nothing was stored there is nothing to stamp, and checkExist skips the check.
			// Otherwise the client's stamp goes on the sequence-1 clone, as in the other
			// detailApply.
			if (resultList == null || resultList.size() == 0) {

			} else if (0 == checkDto.getScheduleList().get(0).getSequence()) {
				checkDto.getScheduleList().get(1).setLastUpdDate(lastUpdSchedule.getLastUpdDate());
				checkDto.getScheduleList().get(1).setLastUpdTime(lastUpdSchedule.getLastUpdTime());
			} else {
				checkDto.getScheduleList().get(0).setLastUpdDate(lastUpdSchedule.getLastUpdDate());
				checkDto.getScheduleList().get(0).setLastUpdTime(lastUpdSchedule.getLastUpdTime());
			}
			checkExist(checkDto, true, agentName);

			//登録か更新かの判定
			if (forAllDto.getScheduleList().size() < 3) {

				//登録権限
				checkMethodAuthority(NETSCHNET_INSERT);
				// Entry counts decide the branch. No stored rows give new sequence 0 plus new
				// sequence 1; one stored row gives the deleted row plus new sequence 1; both are
				// under three and take INSERT. Two stored rows give four entries and take UPDATE.
				checkMethodAuthority(NETSCHEID_INSERT);
				checkMethodAuthority(NETSCHGRP_INSERT);
				checkMethodAuthority(NETSCHCLS_INSERT);
				checkMethodAuthority(NETSCHSYSQ_INSERT);

				//登録の2次権限
				checkSecondAuthority(NETSCHNET_INSERT, keyDto);
				checkSecondAuthority(NETSCHEID_INSERT, keyDto);
				ArrayList<NWScheduleDto> sec
				            = networkScheduleDao.getRelatedNetwork(userInfo,
				                                                   keyDto.getNetworkID(), agentName);
				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_INSERT, sec.get(i));
					checkSecondAuthority(NETSCHCLS_INSERT, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_INSERT, sec.get(i));
				}
			} else {

				//更新権限
				checkMethodAuthority(NETSCHNET_UPDATE);
				checkMethodAuthority(NETSCHEID_UPDATE);
				checkMethodAuthority(NETSCHGRP_UPDATE);
				checkMethodAuthority(NETSCHCLS_UPDATE);
				checkMethodAuthority(NETSCHSYSQ_UPDATE);

				//更新の2次権限
				checkSecondAuthority(NETSCHNET_UPDATE, keyDto);
				checkSecondAuthority(NETSCHEID_UPDATE, keyDto);
				ArrayList<NWScheduleDto> sec
				            = networkScheduleDao.getRelatedNetwork(userInfo,
				                                                   keyDto.getNetworkID(), agentName);
				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(i));
				}
			}
			// The full save carries holidays, schedules, details, daily rows and the execute ID.
			columnNameList = new ArrayList<String>();
			columnNameList.add("holidayList");
			columnNameList.add("scheduleList");
			columnNameList.add("scheduleDetailList");
			columnNameList.add("eachDayDefineList");
			columnNameList.add("ExecuteID");
			forAllDto.setColumnNameList(columnNameList);
			// The bundle's execute ID is the one written on the new sequence-1 row.
			forAllDto.setExecuteID(newSeqOne.getExecuteID());

			////////////////////////////////
			// 作業スケジュールログ出力
			////////////////////////////////
			logInfoList.clear();
			// Earlier entries have just been dropped. util is told to treat related-master logging
			// in its own way before merge appends its change entries to logInfoList.
			util.setBlockRelMstLog(true);

			forAllDto.setAgentName(agentName);
			forAllDto.setNetworkID(lastUpdSchedule.getNetworkID());
			forAllDto.setTableName("TM_SCHDULE");
			// merge combines the stored resultDto and the new forAllDto and appends change entries
			// to logInfoList. The returned object replaces forAllDto, so the fields set above must
			// already be in place.
			forAllDto = (NWScheduleDto) util.merge(resultDto, forAllDto, logInfoList);

			// With resultDto as the old side, schedule IDs are compared first, and the table-level
			// entry is the fallback.
			createSchSecrLog(forAllDto, resultDto);

			networkScheduleDao.updateSchedule(userInfo, new JniStatus(), forAllDto, agentName);

			outputSecurityLog(LOG_SUCCESS);

		} catch (ServiceException e) {
			logInfoList.clear();
			// Failure entry type is 0 when the network has no related schedule rows after the
			// failure, and 1 otherwise.
			if (networkScheduleDao.getRelatedSchedule(userInfo, lastUpdSchedule.getNetworkID(), agentName).size() == 0) {
				logInfoList.add(generateLogInfo(0,
				                                agentName, lastUpdSchedule.getTableName(), lastUpdSchedule.getNetworkID()));
			} else {
				logInfoList.add(generateLogInfo(1,
				                                agentName, lastUpdSchedule.getTableName(), lastUpdSchedule.getNetworkID()));
			}
			outputSecurityLog(e);
			throw e;
		}
		return true;
	}

	private void deleteOldDaily(final String networkID,
	                            final NWScheduleDto forAllDto,
	                            final String[] dailies,
	                            final String agentName)
	throws ServiceException {
		// Sorts the caller's dailies array in place, which Arrays.binarySearch below needs.
		Arrays.sort(dailies);
		ArrayList<DailyNetworkScheduleDto> dailyList = networkScheduleDao.getRelatedDaily(userInfo, networkID, agentName);
		// lastToMon1 to endSch spans both windows. For example, a current window of 20240501 gives
		// lastToMon1 20230501 and endSch 20250430.
		int lastToMon1 = getLastToMon1();
		int toMon1 = Integer.parseInt(getToMonth1());
		if (beforeMonthSchedule) {
			lastToMon1 = HolidayUtils.addMonth(lastToMon1, -1);
			toMon1 = HolidayUtils.addMonth(toMon1, -1);
		}
		int endSch = Integer.parseInt(getEndSch(Integer.toString(toMon1)));
		for (int i = 0; i < dailyList.size(); i++) {
			String dailySch = dailyList.get(i).getDnwkSchDate();
			// Rows older than the sequence-0 window are always removed.
			if (Integer.parseInt(dailySch) < lastToMon1) {
				dailyList.get(i).setProcessModeFlag(BATCH_SET);
				forAllDto.getEachDayDefineList().add(dailyList.get(i));
			} else if (Integer.parseInt(dailySch) <= endSch) {
				int delIndex = Arrays.binarySearch(dailies, dailySch);
				if (delIndex < 0) {
					dailyList.get(i).setProcessModeFlag(BATCH_SET);
					forAllDto.getEachDayDefineList().add(dailyList.get(i));
				}
			}
		}
	}

	/**
	 * Adds a zeroed sequence-0 row for a network with no stored rows. The window starts at
	 * lastToMon1 (a month earlier in the previous-month view) and runs a year, with the given
	 * execute ID, flag 0 and a log entry.
	 */
	private void addSchSeqZero(final String executeID,
	                           final NetworkScheduleDto netDto,
	                           final NetworkScheduleDetailDto schDetailDto,
	                           final NWScheduleDto forAllDto,
	                           final String agentName)
	throws ServiceException {
		netDto.setNetworkID(schDetailDto.getNetworkID());
		netDto.setSequence(0);
		byte Z = 0x00;

		// The same 32-cell zero array is shared by all twelve month setters.
		byte[] zeroByte = {
			Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z,
			Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z,
		};
		netDto.setMonth01(zeroByte);
		netDto.setMonth02(zeroByte);
		netDto.setMonth03(zeroByte);
		netDto.setMonth04(zeroByte);
		netDto.setMonth05(zeroByte);
		netDto.setMonth06(zeroByte);
		netDto.setMonth07(zeroByte);
		netDto.setMonth08(zeroByte);
		netDto.setMonth09(zeroByte);
		netDto.setMonth10(zeroByte);
		netDto.setMonth11(zeroByte);
		netDto.setMonth12(zeroByte);
		int lastToMon1 = getLastToMon1();
		if (beforeMonthSchedule) {
			lastToMon1 = HolidayUtils.addMonth(lastToMon1, -1);
		}
		netDto.setStartsch(String.valueOf(lastToMon1));
		String endsch = getEndSch(String.valueOf(lastToMon1));
		netDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		netDto.setEndsch(endsch);
		netDto.setExecuteID(executeID);
		netDto.setProcessModeFlag(0);
		netDto.setAgentName(StringUtils.nullToEmpty(agentName));

		outputSchLog(netDto);
		forAllDto.getScheduleList().add(netDto);
	}

	/**
	 * Builds the new sequence-0 row by shifting the two stored rows. Their 24 months are laid end
	 * to end, and the twelve months starting at the new sequence-0 start are copied; months past
	 * the stored data are filled fresh. It returns an empty bundle unless exactly two rows were
	 * given.
	 */
	private NWScheduleDto makeNewSeqZeroSch(final List<NetworkScheduleDto> schList, final String agentName)
	throws Exception {
		final String MONTH_PATTERN = "00";
		NWScheduleDto nwDto = new NWScheduleDto();
		nwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
		if (schList.size() != 2) {
			return nwDto;
		}
		NetworkScheduleDto tmpDto = new NetworkScheduleDto();
		tmpDto.setDuplicate(schList.get(0).getDuplicate());
		tmpDto.setExecuteID(schList.get(0).getExecuteID());
		tmpDto.setConnectID(schList.get(0).getConnectID());
		tmpDto.setLockflag(schList.get(0).getLockflag());
		tmpDto.setNetworkID(schList.get(0).getNetworkID());
		tmpDto.setSequence(0);
		// Last-update date is today as yyyyMMdd; the key fields come from the first stored row.
		tmpDto.setLastUpdDate(getToday());
		tmpDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		tmpDto.setProcessModeFlag(0);
		tmpDto.setAgentName(StringUtils.nullToEmpty(agentName));
		int lastMonth1 = getLastToMon1();
		if (beforeMonthSchedule) {
			lastMonth1 = HolidayUtils.addMonth(lastMonth1, -1);
		}
		tmpDto.setStartsch(String.valueOf(lastMonth1));
		tmpDto.setEndsch(getEndSch(String.valueOf(lastMonth1)));

		byte[][] oldBytes = new byte[24][32];
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		Class<? extends NetworkScheduleDto> dtoClass = schList.get(0).getClass();
		String methodName = null;
		Method method;
		int sch1 = 0;
		int sch0 = 1;
		// sch0 and sch1 index the stored sequence-0 and sequence-1 rows, whichever order the list
		// has.
		if (schList.get(0).getSequence() == 0) {
			sch1 = 1;
			sch0 = 0;
		}
		for (int i = 1; i <= 12; i++) {
			methodName = "getMonth" + format.format(i);
			method = dtoClass.getMethod(methodName);
			// oldBytes rows 0 to 11 hold the old sequence-0 months, and rows 12 to 23 the old
			// sequence-1 months.
			oldBytes[i - 1] = ((byte[]) method.invoke(schList.get(sch0)));
		}
		for (int i = 1; i <= 12; i++) {
			methodName = "getMonth" + format.format(i);
			method = dtoClass.getMethod(methodName);
			oldBytes[i - 1 + 12] = ((byte[]) method.invoke(schList.get(sch1)));
		}

		int oldSchStart = Integer.parseInt(schList.get(sch0).getStartsch());
		// monthOffset is the distance in months from the old sequence-0 start to the new one. Old
		// 20220401 and new 20230501 give 12 + 1 = 13.
		int monthOffset = ((lastMonth1 / 10000) - (oldSchStart / 10000)) * 12
		                  + (((lastMonth1 % 10000) / 100) - ((oldSchStart % 10000) / 100));

		//セット
		int contentCount = 0;
		if (monthOffset >= 0) {
			// Copies from oldBytes[monthOffset] until 24 rows or 12 months are used. Offset 13
			// copies rows 13 to 23, eleven months, leaving contentCount at 11. A negative offset
			// copies nothing, so all twelve months are filled fresh.
			for (int i = monthOffset; i < 24 && contentCount < 12; i++, contentCount++) {
				methodName = "setMonth" + format.format(contentCount + 1);
				Class<?>[] cl = new Class[1];
				cl[0] = byte[].class;
				Object[] in = new Object[1];
				in[0] = oldBytes[i];
				method = dtoClass.getMethod(methodName, cl);
				method.invoke(tmpDto, in);
			}
		}

		// The remaining 12 - contentCount months get 0 for valid dates and 0xff otherwise,
		// starting contentCount months after the new start.
		byte[][] emptyByteList = new byte[12 - contentCount][32];
		for (int i = 0; i < 12 - contentCount; i++) {
			for (int k = 0; k < 32; k++) {
				emptyByteList[i][k] = (byte) 0xff;
			}
		}

		int emptyStart = HolidayUtils.addMonth(lastMonth1, contentCount);
		// emptyYM is yyyyMM. For example, an emptyStart of 20240401 gives emptyYM 202404.
		int emptyYM = emptyStart / 100;
		for (int i = 0; i < 12 - contentCount; i++) {
			for (int k = 0; k < 32; k++) {
				if (HolidayUtils.isValidDate(emptyYM / 100, emptyYM % 100, k + 1)) {
					emptyByteList[i][k] = 0x00;
				} else {
					emptyByteList[i][k] = (byte) 0xff;
				}
			}
			emptyYM++;
			// Month 13 wraps to January of the next year, so 202413 becomes 202501.
			if (emptyYM % 100 > 12) {
				emptyYM = ((emptyYM / 100) + 1) * 100 + 1;
			}
		}
		// The fresh months fill slots contentCount to 11 in order.
		for (int i = contentCount, k = 0; i < 12; i++, k++) {
			methodName = "setMonth" + format.format(i + 1);
			Class<?>[] cl = new Class[1];
			cl[0] = byte[].class;
			Object[] in = new Object[1];
			in[0] = emptyByteList[k];
			method = dtoClass.getMethod(methodName, cl);
			method.invoke(tmpDto, in);
		}
		outputSchLog(tmpDto);
		nwDto.getScheduleList().add(tmpDto);
		return nwDto;
	}

	private NetworkScheduleDetailDto mergeMonth(final NetworkScheduleDetailDto dto,
	                                            final NetworkScheduleDetailDto dtoNext) {
		// Folds dto's months into dtoNext's months one by one through the single-array maskIt and
		// returns dtoNext.
		dtoNext.setMonth01(maskIt(dto.getMonth01(), dtoNext.getMonth01()));
		dtoNext.setMonth02(maskIt(dto.getMonth02(), dtoNext.getMonth02()));
		dtoNext.setMonth03(maskIt(dto.getMonth03(), dtoNext.getMonth03()));
		dtoNext.setMonth04(maskIt(dto.getMonth04(), dtoNext.getMonth04()));
		dtoNext.setMonth05(maskIt(dto.getMonth05(), dtoNext.getMonth05()));
		dtoNext.setMonth06(maskIt(dto.getMonth06(), dtoNext.getMonth06()));
		dtoNext.setMonth07(maskIt(dto.getMonth07(), dtoNext.getMonth07()));
		dtoNext.setMonth08(maskIt(dto.getMonth08(), dtoNext.getMonth08()));
		dtoNext.setMonth09(maskIt(dto.getMonth09(), dtoNext.getMonth09()));
		dtoNext.setMonth10(maskIt(dto.getMonth10(), dtoNext.getMonth10()));
		dtoNext.setMonth11(maskIt(dto.getMonth11(), dtoNext.getMonth11()));
		dtoNext.setMonth12(maskIt(dto.getMonth12(), dtoNext.getMonth12()));
		return dtoNext;
	}

	/**
	 * Folds a generated schedule into the detail months in place. A source cell of 0xff makes the
	 * cell 0xff, two zeros leave 0, and anything else becomes 1. For example, destination 0 with
	 * source 2 gives 1.
	 */
	private byte[][] maskIt(final byte[][] destination, final byte[][] source) {
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 32; j++) {
				if (source[i][j] == (byte) 0xff) {
					destination[i][j] = (byte) 0xff;
				} else if (destination[i][j] == 0 && source[i][j] == 0) {
					destination[i][j] = 0;
				} else {
					destination[i][j] = 1;
				}
			}
		}
		return destination;
	}

	private byte[] maskIt(final byte[] maskKey, final byte[] value) {
		for (int i = 0; i < 32; i++) {
			// ORs maskKey into value cell by cell: 2 or 3 give 2, 0 gives 0, 1 gives 1, and
			// anything else gives 0xff. Bytes widen as signed ints, so an 0xff cell on either side
			// ORs to -1 and stays 0xff. For example, 1 | 2 = 3 becomes 2.
			char tempC = (char) (maskKey[i] | value[i]);
			if (tempC == 0x03 || tempC == 0x02) {
				value[i] = 2;
			} else if (tempC == 0x00) {
				value[i] = 0;
			} else if (tempC == 0x01) {
				value[i] = 1;
			} else {
				value[i] = (byte) 0xff;
			}
		}
		return value;
	}

	protected AbstractDto checkExist(final AbstractDto key, final boolean registFlg, final String agentName)
	throws ServiceException {
		// 排他チェック
		if (existFlg == SCHEDULE_EXIST) {
			// Last-update stamp checks keyed on existFlg, always returning null; every failure
			// throws instead. DAO read failures become 10100004, a changed or missing row
			// 10400004, and a stamp mismatch 10400007 from checkDate.
			NWScheduleDto dto = (NWScheduleDto) key;

			List<NetworkScheduleDto> existing = null;
			try {
				if (dto.getScheduleList().size() != 0) {
					// Rows are re-read by the first passed row's network ID only.
					String[] param = {dto.getScheduleList().get(0).getNetworkID(), };
					existing = networkScheduleDao.getScheduleById(userInfo, param, agentName);
				}
			} catch (ServiceException e) {
				String[] param = new String[]{};
				throw new ServiceException(10100004L, 2L, param, 0L, e);
			}
			if (registFlg && dto.getScheduleList().size() != 0) {
				// Registration path: the re-read count must equal the passed list's, then each
				// passed sequence-1 row is compared with the second re-read row.
				if (existing.size() != dto.getScheduleList().size()) {
					String[] param = new String[]{
						FacesUtils.getMessageResource("netSchedule1"), };
					throw new ServiceException(10400004L, 2L, param, 0L, null);
				}

				for (NetworkScheduleDto schDto : dto.getScheduleList()) {
					//DBにセッションがどのスケジュールとも一致しないとき
					if (schDto.getSequence() == 1) {
						checkDate(existing.get(1), schDto);
					}
				}
			} else if (!registFlg && dto.getScheduleList().size() != 0) {

				// Non-registration path, used by the single-day edit: exactly two stored rows are
				// required, and the first passed row is compared with the second re-read row.
				if (existing == null || existing.size() != 2) {

					String[] param = new String[] { FacesUtils
					                                .getMessageResource("netSchedule1"), };
					throw new ServiceException(10400004L, 2L, param, 0L, null);
				}
				checkDate(existing.get(1), dto.getScheduleList().get(0));
			}
		} else if (existFlg == DELETE_ONE_SCH) {
			// Delete path: rows come from getRelatedSchedule and exactly two are required.
			// Sequence-0 rows are compared with the first, all others with the second.
			NWScheduleDto dto = (NWScheduleDto) key;

			List<NetworkScheduleDto> existing = null;
			try {
				if (dto.getScheduleList().size() != 0) {
					String networkID = dto.getScheduleList().get(0).getNetworkID();
					existing = networkScheduleDao.getRelatedSchedule(
					                userInfo, networkID, agentName);
				}
			} catch (ServiceException e) {
				String[] param = new String[]{};
				throw new ServiceException(10100004L, 2L, param, 0L, e);
			}

			if (existing == null || existing.size() != 2) {

				String[] param = new String[] { FacesUtils
				                                .getMessageResource("netSchedule1"), };
				throw new ServiceException(10400004L, 2L, param, 0L, null);
			}
			for (NetworkScheduleDto schDto : dto.getScheduleList()) {
				if (schDto.getSequence() == 0) {
					checkDate(existing.get(0), schDto);

				} else {
					checkDate(existing.get(1), schDto);
				}
			}
		} else if (existFlg == BATCH_SET) {
			NWScheduleDto dto = (NWScheduleDto) key;

			List<DailyNetworkScheduleDto> existingDns = null;
			List<NetworkScheduleDto> existingNws = null;
			// Range path with daily rows attached: each is re-read by network and trimmed date,
			// and with registFlg a row gone from the store throws. Stamps of daily rows are not
			// compared.
			if (dto.getEachDayDefineList() != null && dto.getEachDayDefineList().size() != 0) {
				//TM_DAILY
				for (int i = 0; i < dto.getEachDayDefineList().size(); i++) {
					String networkID = dto.getEachDayDefineList().get(i).getDnNetWorkId().trim();
					String schDate = dto.getEachDayDefineList().get(i).getDnwkSchDate().trim();
					try {
						existingDns = networkScheduleDao.referDaily(userInfo, networkID, schDate, agentName);
					} catch (ServiceException e) {
						String[] param = new String[] {};
						throw new ServiceException(10100004L, 2L, param, 0L, e);
					}
					if (registFlg && (existingDns == null || 0 == existingDns.size())) {
						String[] param = new String[] { FacesUtils.getMessageResource("netSchedule1") };
						throw new ServiceException(10400004L, 2L, param, 0L, null);
					}
				}
			} else {
				//TM_SCHDULE
				String networkID = dto.getScheduleList().get(0).getNetworkID().trim();
				// Without daily rows the schedule is re-read with referBatchSet. With registFlg,
				// an empty result throws and its sequence-1 stamp must match the first passed row;
				// without it only read failures matter.
				try {
					existingNws = networkScheduleDao.referBatchSet(userInfo, networkID, agentName);
				} catch (ServiceException e) {
					String[] param = new String[] {};
					throw new ServiceException(10100004L, 2L, param, 0L, e);
				}
				if (registFlg) {
					if (existingNws == null || 0 == existingNws.size()) {
						String[] param = new String[] { FacesUtils
						                                .getMessageResource("netSchedule1") };
						throw new ServiceException(10400004L, 2L, param, 0L, null);
					}
					for (NetworkScheduleDto schDto : existingNws) {
						if (schDto.getSequence() == 1) {
							checkDate(schDto, dto.getScheduleList().get(0));
						}
					}
				}
			}
		}
		return null;
	}


	@Override
	protected void checkDate(final AbstractDto oldDto, final AbstractDto nowDto)
	throws ServiceException {
		// Passes only when both date and time are present on both sides and equal. A null on
		// either side counts as a mismatch and throws 10400007.
		String oldDate = oldDto.getLastUpdDate();
		String oldTime = oldDto.getLastUpdTime();
		String nowDate = nowDto.getLastUpdDate();
		String nowTime = nowDto.getLastUpdTime();
		if (oldDate != null && oldTime != null && nowDate != null && nowTime != null) {
			if (oldDate.equals(nowDate) && oldTime.equals(nowTime)) {
				return;
			}
		}
		String[] param = new String[] { };
		throw new ServiceException(10400007L, 2L, param, 0L, null);
	}

	protected void exclusionCheck(final NetworkScheduleDto oldDto, final NetworkScheduleDto nowDto)
	throws ServiceException {
		// Same comparison as checkDate, but a mismatch throws 10400005.
		String oldDate = oldDto.getLastUpdDate();
		String oldTime = oldDto.getLastUpdTime();
		String nowDate = nowDto.getLastUpdDate();
		String nowTime = nowDto.getLastUpdTime();
		if (oldDate != null && oldTime != null && nowDate != null && nowTime != null) {
			if (oldDate.equals(nowDate) && oldTime.equals(nowTime)) {
				return;
			}
		}
		String[] param = new String[] { };
		throw new ServiceException(10400005L, 2L, param, 0L, null);
	}

	/**
	 * 単独スケジュールの登録・削除
	 * @param networkId         ネットワークID
	 * @param date             スケジュール日
	 * @param opFlg             処理フラグ(スケジュール追加処理：1、スケジュール削除処理：0)
	 * @param isAssigned        未割当て
	 * @param agentName         エージェント名
	 * @throws ServiceException
	 */
	private void updateOneScheduleDay(final String networkId, final String date,
	                                  final String opFlg, final boolean isAssigned,
	                                  final String agentName)
	throws ServiceException {
		// Sets or clears one day of a network's sequence-1 row. It validates the date, re-reads
		// the row, converts the date to a month slot, removes any daily definition on that day,
		// checks permissions and the stamp, then updates. Failures are logged as type 1 and
		// rethrown.
		try {
			int numDate;

			// 前月分表示の場合は前月開始日以降のみ設定可能
			if (beforeMonthSchedule) {
				// numDate is the date as an int; both checks throw when the date is too early.
				numDate = HolidayUtils.checkBeforeMonthStart(date);
			} else {
				numDate = checkYesterday(date); // 昨日以降のみ設定可能
			}

			// スケジュールがDBに存在するかのチェック
			if (checkInvalidDate(date, networkId, agentName)) {
				String[] para = new String[0];
				throw new ServiceException(56L, 1L, para, 0L, null);
			}

			NetworkScheduleDetailDto schDetailDto = new NetworkScheduleDetailDto();
			schDetailDto.setNetworkID(networkId);
			schDetailDto.setSequence(1);

			String sequence = "1";

			String[] param = new String[] { schDetailDto.getNetworkID(), sequence };
			// The key of network ID plus "1" reads the sequence-1 row only.
			List<NetworkScheduleDto> resultList = networkScheduleDao.getScheduleById(userInfo, param, agentName);

			if (resultList.size() == 0 && isAssigned) { // ネットワークは未割当てだが、スケジュールがないので、割当てできない
				String[] para = new String[] { networkId };
				throw new ServiceException(10400004L, 1L, para, 0L, null);
			}
			// No stored row: 10400004 for an assigned network, 56 otherwise.
			if (resultList.size() == 0 && !isAssigned) {
				// ネットワークが10W登録されていない
				String[] para = new String[0];
				throw new ServiceException(56L, // 削除対象が選択から外れました。
				                           1L, para, 0L, null);
			}

			NetworkScheduleDto nwDto = resultList.get(0);
			// The edited day must fall inside the row's window; startsch 20240501 gives an end of
			// 20250430.
			int startSch = Integer.parseInt(nwDto.getStartsch());
			int endSch = Integer.parseInt(getEndSch(nwDto.getStartsch())); //10W がないのでここでエラーの可能性有

			// 選択された日が、10Wに登録されているスケジュールの範囲外ならエラー
			if (startSch > numDate || numDate > endSch) {
				String[] para = new String[0];
				throw new ServiceException(56L, // 削除対象が選択から外れました。
				                           1L, para, 0L, null);
			}
			// Snapshot taken before the edits, used as the old side for merge.
			NetworkScheduleDto oldDto = (NetworkScheduleDto) nwDto.clone();

			NWScheduleDto nwSchDto = new NWScheduleDto();
			nwSchDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());

			// byte配列再構築
			byte[][] newMonth = new byte[][] { nwDto.getMonth01(), nwDto.getMonth02(),
			                                   nwDto.getMonth03(), nwDto.getMonth04(), nwDto.getMonth05(),
			                                   nwDto.getMonth06(), nwDto.getMonth07(), nwDto.getMonth08(),
			                                   nwDto.getMonth09(), nwDto.getMonth10(), nwDto.getMonth11(),
			                                   nwDto.getMonth12() };

			int month = Integer.valueOf(date.substring(4, 6));
			int day = Integer.valueOf(date.substring(6, 8));

			// 単日再設定を行う
			int startMonth = Integer.parseInt(nwDto.getStartsch().substring(4, 6));
			// Finds the month slot relative to the window start: start month 5 and date month 3
			// give 3 + 12 - 5 = 10, the eleventh slot. The date's year is not consulted, so this
			// relies on the window check above.
			if (startMonth > month) {
				month += 12;
			}

			month -= startMonth;

			// 既存の日間定義情報がある場合は、追加・削除どちらでも日間定義情報を削除する
			logInfoList.clear(); // ログ情報削除
			if ("1".equals(opFlg)) {

				// A 2 marks a daily definition on that day. Its row is fetched and flagged
				// BATCH_SET so the update removes it before the cell becomes 1.
				if (newMonth[month][day - 1] == 2) {
					DailyNetworkScheduleDto dailyDto =
					                networkScheduleDao.referDaily(userInfo, networkId, date, agentName).get(0);
					dailyDto.setProcessModeFlag(BATCH_SET);
					dailyDto.setAgentName(StringUtils.nullToEmpty(agentName));
					outputDailyLog(dailyDto); // ログ出力
					nwSchDto.getEachDayDefineList().add(dailyDto);
				}
				newMonth[month][day - 1] = 1;
			} else if ("0".equals(opFlg)) {

				// Clearing also removes any daily definition before the cell is set to 0.
				if (newMonth[month][day - 1] == 2) {
					DailyNetworkScheduleDto dailyDto =
					                networkScheduleDao.referDaily(userInfo, networkId, date, agentName).get(0);
					dailyDto.setProcessModeFlag(BATCH_SET);
					dailyDto.setAgentName(StringUtils.nullToEmpty(agentName));
					outputDailyLog(dailyDto); // ログ出力
					nwSchDto.getEachDayDefineList().add(dailyDto);

				}

				newMonth[month][day - 1] = 0;
			}

			// Byte配列のセット
			nwDto.setMonth01(newMonth[0]);
			nwDto.setMonth02(newMonth[1]);
			nwDto.setMonth03(newMonth[2]);
			nwDto.setMonth04(newMonth[3]);
			nwDto.setMonth05(newMonth[4]);
			nwDto.setMonth06(newMonth[5]);
			nwDto.setMonth07(newMonth[6]);
			nwDto.setMonth08(newMonth[7]);
			nwDto.setMonth09(newMonth[8]);
			nwDto.setMonth10(newMonth[9]);
			nwDto.setMonth11(newMonth[10]);
			nwDto.setMonth12(newMonth[11]);
			nwDto.setAgentName(StringUtils.nullToEmpty(agentName)); // ログ出力用にエージェント名を追加

			// Flag 1 marks the row as updated in place.
			nwDto.setProcessModeFlag(SCHEDULE_EXIST);
			nwDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
			// This entry, like the daily entries above, is discarded by the clear after merge.
			outputSchLog(nwDto); // ログ出力

			NWScheduleDto oldNwDto = new NWScheduleDto();
			oldNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
			oldNwDto.getScheduleList().add(oldDto);

			nwSchDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
			nwSchDto.getScheduleList().add(nwDto);

			ArrayList<String> columnNameList = new ArrayList<String>();
			columnNameList.add("scheduleList");

			oldNwDto.setColumnNameList(columnNameList);
			nwSchDto.setColumnNameList(columnNameList);
			//ネットワーク情報テーブル更新権限取得
			checkMethodAuthority(NETSCHNET_UPDATE);
			checkMethodAuthority(NETSCHGRP_UPDATE);
			checkMethodAuthority(NETSCHEID_UPDATE);
			checkMethodAuthority(NETSCHCLS_UPDATE);
			checkMethodAuthority(NETSCHSYSQ_UPDATE);

			checkSecondAuthority(NETSCHNET_UPDATE, nwDto);
			checkSecondAuthority(NETSCHEID_UPDATE, nwDto);
			ArrayList<NWScheduleDto> sec
			            = networkScheduleDao.getRelatedNetwork(userInfo, networkId, agentName);
			for (int i = 0; i < sec.size(); i++) {
				checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(i));
				checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(i));
				checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(i));
			}
			DtoUtils util = new DtoUtils(userInfo);
			nwSchDto.setNetworkID(networkId);

			// merge writes its entries to a throwaway list, so only the one-day entry below is
			// kept.
			nwSchDto = (NWScheduleDto) util.merge(oldNwDto, nwSchDto, new ArrayList<SecurityLogInfo>());

			logInfoList.clear();	// ログを新規で出力する １つの更新操作が複数スケジュールの変更となっており、一度にログに出力しログ参照しやすくする。
			// ログ出力
			createSchSecrLog(nwDto, date, date, opFlg);

			// 排他チェック
			existFlg = SCHEDULE_EXIST;
			// With registFlg false, two stored rows are required, and the first row of the merged
			// bundle must carry the stored sequence-1 stamp.
			checkExist(nwSchDto, false, agentName);

			// Daily rows travel only when the merged bundle still has a list; otherwise an empty
			// one is set.
			if (nwSchDto.getEachDayDefineList() != null) {
				columnNameList.add("eachDayDefineList");
			} else {
				nwSchDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());
			}
			nwSchDto.setScheduleDetailList(new ArrayList<NetworkScheduleDetailDto>());
			nwSchDto.setColumnNameList(columnNameList);

			// The agent version check runs after every other check and throws 10300008.
			if (!checkAgentVersion(StringUtils.nullToEmpty(agentName))) {
				String[] params = new String[] {};
				throw new ServiceException(10300008L, 1L, params, 0L, null);
			}
			networkScheduleDao.updateSchedule(userInfo, new JniStatus(), nwSchDto, agentName);

			outputSecurityLog(LOG_SUCCESS);
		} catch (ServiceException e) {
			logInfoList.clear(); // ログ情報削除
			// The table name comes from a new NetworkScheduleDto, since no row may have been read
			// before the failure.
			logInfoList.add(generateLogInfo(1, agentName, new NetworkScheduleDto().getTableName(), networkId)); // ログ追加
			outputSecurityLog(e); // 処理失敗ログ出力
			throw e;
		}
	}

	private int checkYesterday(final String date)
	throws ServiceException {
		// Dates from yesterday, computed by HolidayUtils.addDay(today, -1), onward pass; anything
		// earlier throws 56.
		int yesterday = HolidayUtils.addDay(Integer.parseInt(getToday()), -1);
		int numDate = Integer.parseInt(date);
		if (numDate < yesterday) {
			String[] para = new String[0];
			throw new ServiceException(56L, 1L, para, 0L, null);
		}
		return numDate;
	}

	/**
	 * 開始日から列番号分の日数を進めた日付を返す
	 * @param colIndex 列番号
	 * @param startDate 開始日
	 * @return 日付(yyyyMMdd)
	 */
	private String getDay(String colIndex, String startDate) {
		// Adds colIndex days to startDate with Calendar, which rolls over months and years:
		// 20240130 plus 3 gives 20240202.
		DecimalFormat monthFormat = new DecimalFormat("00");
		DecimalFormat dayFormat = new DecimalFormat("00");
		Calendar cal = Calendar.getInstance();
		String year = startDate.substring(0, 4);
		String month = startDate.substring(4, 6);
		String day = startDate.substring(6, 8);
		cal.set(Calendar.YEAR, Integer.valueOf(year));
		cal.set(Calendar.MONTH, Integer.valueOf(month) - 1);
		cal.set(Calendar.DATE, Integer.valueOf(day));
		cal.add(Calendar.DATE, Integer.valueOf(colIndex));
		return String.valueOf(cal.get(Calendar.YEAR))
		                + monthFormat.format((cal.get(Calendar.MONTH)+1)) + dayFormat.format(cal.get(Calendar.DATE));
	}

	/**
	 * 単独スケジュール追加
	 * @param userInfo ユーザー情報
	 * @param param ネットワークID、列番号、開始日、割当てフラグ、前月分フラグ
	 * @param agentName エージェント名
	 * @throws ServiceException
	 */
	@Override
	public void addOneScheduleDay(final UserInfo userInfo,
	                              final String[] param,
	                              final String agentName)
	throws ServiceException {
		super.setUserInfo(userInfo);
		super.checkReplicate(agentName);
		// param must hold at least five entries: network ID, column index, screen start date,
		// assigned flag and previous-month flag.
		String networkId = param[0];
		String colIndex = param[1];
		String startDate = param[2];
		boolean isAssigned = TRUE.equals(param[3]);

		// Stored on the field because updateOneScheduleDay reads it from there.
		beforeMonthSchedule = TRUE.equals(param[4]);

		// The clicked column becomes a yyyyMMdd date.
		String date = getDay(colIndex, startDate);

		updateOneScheduleDay(networkId, date, ADD_SCHEDULE, isAssigned, agentName);
	}


	/***
	 * 単独スケジュール削除
	 * @param userInfo ユーザー情報
	 * @param param ネットワークID、列番号、開始日、割当てフラグ、前月分フラグ
	 * @param agentName エージェント名
	 * @throws ServiceException
	 */
	@Override
	public void deleteOneScheduleDay(final UserInfo userInfo,
	                                 final String[] param,
	                                 final String agentName)
	throws ServiceException {
		super.setUserInfo(userInfo);
		super.checkReplicate(agentName);
		String networkId = param[0];
		String colIndex = param[1];
		String startDate = param[2];
		boolean isAssigned = TRUE.equals(param[3]);

		// Same parameter layout as the add call; only the operation flag differs.
		beforeMonthSchedule = TRUE.equals(param[4]);

		String date = getDay(colIndex, startDate);

		updateOneScheduleDay(networkId, date, DEL_SCHEDULE, isAssigned, agentName);
	}

	/***************************************************************
	 * 目的： ネットワークID情報を削除する．
	 * 説明：ネットワークスケジュールを物理削除する．
	 * パラメータ：UserInfo userInfo ユーザー情報
	 * 　　　　　　          String networkID ネットワークID
	 * 　　　　　　  String agentName エージェント名
	 * 返り値：int  削除処理の結果
	 ****************************************************************/
	@Override
	public int deleteOneSchedule(final UserInfo userInfo,
	                             final String networkID, final String agentName)
	throws ServiceException {
		// Physically deletes all schedule, detail and daily rows of a network after the stamp and
		// permission checks, and returns the DAO's count.
		super.setUserInfo(userInfo);

		// レプリケーション設定されていないかチェック
		super.checkReplicate(agentName);

		try {
			logInfoList.clear(); // ログ情報削除
			ArrayList<NetworkScheduleDto> scheduleList =
			                networkScheduleDao.getRelatedSchedule(userInfo, networkID, agentName);
			ArrayList<NetworkScheduleDetailDto> detailList =
			                networkScheduleDao.getRelatedDetail(userInfo, networkID, agentName);
			ArrayList<DailyNetworkScheduleDto> dailyList =
			                networkScheduleDao.getRelatedDaily(userInfo, networkID, agentName);

			NWScheduleDto nwScheduleDto = new NWScheduleDto();

			nwScheduleDto.setEachDayDefineList(dailyList);

			nwScheduleDto.setScheduleDetailList(detailList);

			nwScheduleDto.setScheduleList(scheduleList);
			// DELETE_ONE_SCH re-reads the related schedule rows, requires exactly two and compares
			// their stamps with those just read, so a change between the two reads is refused.
			existFlg = DELETE_ONE_SCH;
			checkExist(nwScheduleDto, true, agentName);

			//削除権限
			checkMethodAuthority(NETSCHNET_DELETE);
			checkMethodAuthority(NETSCHEID_DELETE);
			checkMethodAuthority(NETSCHGRP_DELETE);
			checkMethodAuthority(NETSCHCLS_DELETE);
			checkMethodAuthority(NETSCHSYSQ_DELETE);

			//削除の2次権限

			checkSecondAuthority(NETSCHNET_DELETE, nwScheduleDto.getScheduleList().get(0));
			// Second-level checks use both rows, which the two-row check above guarantees exist.
			checkSecondAuthority(NETSCHNET_DELETE, nwScheduleDto.getScheduleList().get(1));
			checkSecondAuthority(NETSCHEID_DELETE, nwScheduleDto.getScheduleList().get(0));
			checkSecondAuthority(NETSCHEID_DELETE, nwScheduleDto.getScheduleList().get(1));
			ArrayList<NWScheduleDto> sec
			            = networkScheduleDao.getRelatedNetwork(userInfo, networkID, agentName);
			for (int i = 0; i < sec.size(); i++) {
				checkSecondAuthority(NETSCHGRP_DELETE, sec.get(i));
				checkSecondAuthority(NETSCHCLS_DELETE, sec.get(i));
				checkSecondAuthority(NETSCHSYSQ_DELETE, sec.get(i));
			}
			if (!checkAgentVersion(StringUtils.nullToEmpty(agentName))) {
				String[] param = new String[] {};
				throw new ServiceException(10300008L, 1L, param, 0L, null);
			}
			DtoUtils dtoUtil = new DtoUtils(userInfo);
			// One entry per deleted schedule row is added just before the delete.
			logInfoList.add(dtoUtil.generateLogInfo(scheduleList.get(0))); // ログ追加
			logInfoList.add(dtoUtil.generateLogInfo(scheduleList.get(1))); // ログ追加
			int i = networkScheduleDao.delete(userInfo, nwScheduleDto, new JniStatus(), agentName);
			outputSecurityLog(LOG_SUCCESS);
			return i;
		} catch (ServiceException e) {
			logInfoList.clear(); // ログ情報削除
			logInfoList.add(generateLogInfo(2, agentName, new NetworkScheduleDto().getTableName(), networkID)); // ログ追加
			outputSecurityLog(e); // 失敗ログ出力
			throw e;
		}
	}

	@Override
	protected int executeDelete(final AbstractDto dto) throws ServiceException {
		// Base-class hook. This service writes through the DAO directly, so it returns 0 here and
		// null from the two hooks below.
		return 0;
	}

	@Override
	protected AbstractDto executeRegist(final AbstractDto dto)
	throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto executeUpdate(final AbstractDto value, final AbstractDto key)
	throws ServiceException {
		return null;
	}

	/**
	 * Lets subclasses read or preset the selector checkExist uses.
	 */
	protected int getExistFlg() {
		return existFlg;
	}

	protected void setExistFlg(final int existFlg) {
		this.existFlg = existFlg;
	}

	@Override
	public void deleteBatchSetList(final UserInfo userInfo,
	                               final NetworkScheduleDto networkScheduleDto,
	                               final String startSchData, final String endSchData,
	                               final String agentName, final boolean beforeMonthSchedule) throws ServiceException {
		// Clears a date range in a sequence-1 row: every day from startSchData to endSchData
		// becomes 0, and daily definitions on those days are removed. Rows of any other sequence
		// are ignored without error or log.
		super.setUserInfo(userInfo);
		super.checkReplicate(agentName);
		if (networkScheduleDto.getSequence() == 1)
		{
			try
			{
				logInfoList.clear(); // ログ情報削除
				NetworkScheduleDto newDto = new NetworkScheduleDto();
				// newDto is the caller's object itself, so the setters below change
				// networkScheduleDto.
				newDto = networkScheduleDto;
				// Both ends are normalised to yyyyMMdd by dateConverter.
				String startSch = dateConverter(startSchData);
				String endSch = dateConverter(endSchData);
				String startDbSch = networkScheduleDto.getStartsch();

				// 前月分表示の場合は前月開始日以降のみ設定可能
				if (beforeMonthSchedule) {
					HolidayUtils.checkBeforeMonthStart(startSch);
				} else {
					checkYesterday(startSch); // 昨日以降のみ設定可能
				}

				// スケジュールがDBに存在するかのチェック
				if (checkInvalidDate(endSch, networkScheduleDto
				                     .getNetworkID(), agentName)
				                || checkInvalidDate(startSch, networkScheduleDto
				                                    .getNetworkID(), agentName)) {
					String[] para = new String[0];
					throw new ServiceException(56L, 1L, para, 0L, null);
				}

				// int型変換
				int dbY = Integer.parseInt(startDbSch.substring(0, 4));
				// Window bounds come from the stored start. The lower bound is startsch, less one
				// when its day is not 1 (20101212 allows 20101211). The exclusive upper bound is
				// the same month a year on, day 1, so startsch 20240515 gives 20250501.
				int dbM = Integer.parseInt(startDbSch.substring(4, 6));
				int dbD = Integer.parseInt(startDbSch.substring(6, 8));

				// startDbSchの月を数値型変換
				int startDbMonth = Integer.parseInt(startDbSch
				                                    .substring(4, 6));

				// 翌年の初日の値を作る
				String nextYearSchNextDay = String.valueOf(dbY + 1)
				                            + monthFormat.format(dbM) + "01";

				// 何日から変更可能か
				int startYesterday = Integer.parseInt(startDbSch); // 20101212
				if (dbD != 1) {
					startYesterday = startYesterday - 1; // 20101211
				}
				// A start or end outside those bounds, or a reversed range, throws 56.
				if (Integer.valueOf(startSch).intValue() < startYesterday || // 固定の開始スケジュール日より前

				                Integer.valueOf(endSch).intValue() < startYesterday || // 固定の開始スケジュール日より前

				                Integer.valueOf(startSch).intValue() >= Integer
				                .valueOf(nextYearSchNextDay).intValue() || // 固定の１年数ヶ月後のスケジュール日以降

				                Integer.valueOf(endSch).intValue() >= Integer.valueOf(
				                                nextYearSchNextDay).intValue()|| // 固定の１年数ヶ月後のスケジュール日以降

				                Integer.valueOf(startSch).intValue() > Integer.valueOf(
				                                endSch).intValue()						     // 開始日と終了日が逆

				) {
					String[] param = { networkScheduleDto.getNetworkID() };
					throw new ServiceException(56L, // 開始スケジュール以降の日付は設定できません。
					                           1L, param, 0L, null);
				}
				byte[][] monthArr = new byte[][] {networkScheduleDto
				                                  .getMonth01(),
				                                  networkScheduleDto.getMonth02(),
				                                  networkScheduleDto
				                                  .getMonth03(),
				                                  networkScheduleDto
				                                  .getMonth04(),
				                                  networkScheduleDto
				                                  .getMonth05(),
				                                  networkScheduleDto
				                                  .getMonth06(),
				                                  networkScheduleDto
				                                  .getMonth07(),
				                                  networkScheduleDto
				                                  .getMonth08(),
				                                  networkScheduleDto
				                                  .getMonth09(),
				                                  networkScheduleDto
				                                  .getMonth10(),
				                                  networkScheduleDto
				                                  .getMonth11(),
				                                  networkScheduleDto
				                                  .getMonth12() };
				int month;
				int day;

				StringBuffer tempSB = new StringBuffer();
				// Walks the range day by day with HolidayUtils.addDay and maps each date to a
				// month slot and day index. For example, startsch month 5 and 20250102 map to slot
				// 8, index 1.
				for (int i = Integer.parseInt(startSch); i <= Integer
				                .parseInt(endSch); i = HolidayUtils
				                                       .addDay(i, 1)) {
					month = (i / 100) % 100;
					if (month < startDbMonth) {
						month = month + 12;
					}
					day = i % 100 - 1;
					month = month - startDbMonth;
					// Days holding 2 are remembered so their daily definition rows are removed
					// too.
					if (monthArr[month][day] == 2) {
						tempSB.append(i).append(",");
					}
					monthArr[month][day] = 0;
				}

				newDto.setNetworkID(networkScheduleDto.getNetworkID());
				newDto.setStartsch(networkScheduleDto.getStartsch());
				newDto.setExecuteID(networkScheduleDto.getExecuteID());
				newDto.setSequence(1);

				// Connection ID and lock flag are reset on the row sent to the DAO.
				newDto.setConnectID(0);
				newDto.setLockflag(new byte[0]);
				newDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
				newDto.setMonth01(monthArr[0]);
				newDto.setMonth02(monthArr[1]);
				newDto.setMonth03(monthArr[2]);
				newDto.setMonth04(monthArr[3]);
				newDto.setMonth05(monthArr[4]);
				newDto.setMonth06(monthArr[5]);
				newDto.setMonth07(monthArr[6]);
				newDto.setMonth08(monthArr[7]);
				newDto.setMonth09(monthArr[8]);
				newDto.setMonth10(monthArr[9]);
				newDto.setMonth11(monthArr[10]);
				newDto.setMonth12(monthArr[11]);

				// An empty buffer splits into one empty string, which the loop skips.
				String[] dailyDate = tempSB.toString()
				                     .split(",");

				ArrayList<DailyNetworkScheduleDto> dailyList = new ArrayList<DailyNetworkScheduleDto>();
				for (String date : dailyDate) {
					if (!"".equals(date)) {
						DailyNetworkScheduleDto dto = new DailyNetworkScheduleDto();
						// Fetches the daily row for each remembered date and flags it BATCH_SET
						// for removal.
						dto = networkScheduleDao.referDaily(userInfo, networkScheduleDto.getNetworkID(), date, agentName).get(0);
						dto.setProcessModeFlag(BATCH_SET);
						dailyList.add(dto);
					}
				}

				List<NetworkScheduleDto> searchList = referBatchSetList(userInfo, networkScheduleDto.getNetworkID(), agentName);
				NWScheduleDto oldNwDto = new NWScheduleDto();
				oldNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				oldNwDto.getScheduleList().add(searchList.get(0));

				NWScheduleDto newNwDto = new NWScheduleDto();
				newNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				newNwDto.getScheduleList().add(newDto);
				newNwDto.setEachDayDefineList(dailyList);


				// 排他チェック
				existFlg = BATCH_SET;
				// With daily rows attached, checkExist only confirms each one still exists.
				// Without them it compares the stored sequence-1 stamp with newDto's, which came
				// from the caller.
				checkExist(newNwDto, true, agentName);

				// The row is re-added after the check with flag 1 for the update.
				newDto.setProcessModeFlag(SCHEDULE_EXIST);
				newNwDto.getScheduleList().clear();
				newNwDto.getScheduleList().add(newDto);
				newNwDto.setScheduleDetailList(new ArrayList<NetworkScheduleDetailDto>());

				ArrayList<String> columnNameList = new ArrayList<String>();
				columnNameList.add("scheduleList");
				if (newNwDto.getEachDayDefineList() != null) {
					columnNameList.add("eachDayDefineList");
				} else {
					newNwDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());
				}
				newNwDto.setColumnNameList(columnNameList);
				newNwDto.setProcessModeFlag(SCHEDULE_EXIST);
				//更新権限	//ネットワーク情報テーブル更新権限取得
				checkMethodAuthority(NETSCHNET_UPDATE);
				checkMethodAuthority(NETSCHGRP_UPDATE);
				checkMethodAuthority(NETSCHEID_UPDATE);
				checkMethodAuthority(NETSCHCLS_UPDATE);
				checkMethodAuthority(NETSCHSYSQ_UPDATE);

				checkSecondAuthority(NETSCHNET_UPDATE, newDto);
				checkSecondAuthority(NETSCHEID_UPDATE, newDto);
				ArrayList<NWScheduleDto> sec
				            = networkScheduleDao.getRelatedNetwork(userInfo, networkScheduleDto.getNetworkID(), agentName);
				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(i));
				}
				if (!checkAgentVersion(StringUtils.nullToEmpty(agentName)) ) {
					String[] param = new String[] {};
					throw new ServiceException(10300008L, 1L, param, 0L, null);
				}
				// ログ出力
				logInfoList.add(generateLogInfo(newDto, agentName));
				logInfoList.clear();	// ログを新規で出力する １つの更新操作が複数スケジュールの変更となっており、一度にログに出力しログ参照しやすくする。

				newDto.setAgentName(agentName);
				// Range entry: the same start and end give the delete-day message, otherwise the
				// delete-period one.
				createSchSecrLog(newDto, startSch, endSch, DEL_SCHEDULE);
				// The cleared row and the flagged daily rows go to the DAO's delete call together.
				networkScheduleDao.delete(userInfo, newNwDto, new JniStatus(), agentName);

				outputSecurityLog(LOG_SUCCESS);
			} catch (ServiceException e) {
				logInfoList.clear(); // ログ情報削除
				logInfoList.add(generateLogInfo(1, agentName, networkScheduleDto.getTableName(), networkScheduleDto.getNetworkID())); // ログ追加
				outputSecurityLog(e); // 失敗ログ出力
				throw e;
			}
		}
	}

	@Override
	public void addBatchSetList(final UserInfo userInfo,
	                            final NetworkScheduleDto networkScheduleDto,
	                            final String startSchData,
	                            final String endSchData, final String agentName,
	                            final boolean batchSetFlag, final boolean beforeMonthSchedule)
	throws ServiceException {
		// Sets every day from startSchData to endSchData that is 0 in the sequence-1 row to 1,
		// leaving 1, 2 and 0xff alone. With batchSetFlag, the range is then recomputed from the
		// network's detail rows. Other sequences are ignored.
		super.setUserInfo(userInfo);
		super.checkReplicate(agentName);
		if (networkScheduleDto.getSequence() == 1) {
			try {
				logInfoList.clear(); // ログ情報削除
				NetworkScheduleDto newDto = new NetworkScheduleDto();
				// As in deleteBatchSetList, newDto is the caller's object.
				newDto = networkScheduleDto;
				DecimalFormat monthFormat = new DecimalFormat("00");
				DecimalFormat dayFormat = new DecimalFormat("00");
				String startSch = dateConverter(startSchData);
				String endSch = dateConverter(endSchData);
				String startDbSch = networkScheduleDto.getStartsch();

				// 前月分表示の場合は前月開始日以降のみ設定可能
				if (beforeMonthSchedule) {
					HolidayUtils.checkBeforeMonthStart(startSch);
				} else {
					checkYesterday(startSch); // 昨日以降のみ設定可能
				}

				// スケジュールがDBに存在するかのチェック
				if (checkInvalidDate(endSch, networkScheduleDto
				                     .getNetworkID(), agentName)
				                || checkInvalidDate(startSch, networkScheduleDto
				                                    .getNetworkID(), agentName)) {
					String[] para = new String[0];
					throw new ServiceException(56L, 1L, para, 0L, null);
				}
				// int型変換
				int dbY = Integer.parseInt(startDbSch.substring(0, 4));
				int dbM = Integer.parseInt(startDbSch.substring(4, 6));
				int dbD = Integer.parseInt(startDbSch.substring(6, 8));

				// startDbSchの月を数値型変換
				int startDbMonth = Integer.parseInt(startDbSch
				                                    .substring(4, 6));

				// 翌年の初日の値を作る
				String nextYearSchNextDay = String.valueOf(dbY + 1)
				                            + monthFormat.format(dbM) + "01";

				// 何日から変更可能か
				int startYesterday = Integer.parseInt(startDbSch); // 20101212
				if (dbD != 1) {
					startYesterday = startYesterday - 1; // 20101211
				}
				if (Integer.valueOf(startSch).intValue() < startYesterday || // 固定の開始スケジュール日より前

				                Integer.valueOf(endSch).intValue() < startYesterday || // 固定の開始スケジュール日より前

				                Integer.valueOf(startSch).intValue() >= Integer
				                .valueOf(nextYearSchNextDay).intValue() || // 固定の１年数ヶ月後のスケジュール日以降

				                Integer.valueOf(endSch).intValue() >= Integer.valueOf(
				                                nextYearSchNextDay).intValue()|| // 固定の１年数ヶ月後のスケジュール日以降

				                Integer.valueOf(startSch).intValue() > Integer.valueOf(
				                                endSch).intValue()) {	// 開始日と終了日が逆

					String[] param = { networkScheduleDto.getNetworkID() };
					throw new ServiceException(56L, // 開始スケジュール以降の日付は設定できません。
					                           1L, param, 0L, null);
				}
				byte[][] monthArr = new byte[][] {
					networkScheduleDto.getMonth01(),
					networkScheduleDto.getMonth02(),
					networkScheduleDto.getMonth03(),
					networkScheduleDto.getMonth04(),
					networkScheduleDto.getMonth05(),
					networkScheduleDto.getMonth06(),
					networkScheduleDto.getMonth07(),
					networkScheduleDto.getMonth08(),
					networkScheduleDto.getMonth09(),
					networkScheduleDto.getMonth10(),
					networkScheduleDto.getMonth11(),
					networkScheduleDto.getMonth12()
				};
				int month;
				int day;

				for (int i = Integer.parseInt(startSch); i <= Integer.parseInt(endSch); i = HolidayUtils.addDay(i, 1)) {
					month = (i / 100) % 100;
					if (month < startDbMonth) {
						month = month + 12;
					}
					day = i % 100 - 1;

					month = month - startDbMonth;
					// Only empty days are switched on, so daily definitions (2) and invalid days
					// (0xff) are preserved.
					if (monthArr[month][day] == 0) {
						monthArr[month][day] = 1;
					}
				}
				newDto.setNetworkID(networkScheduleDto.getNetworkID());
				newDto.setStartsch(networkScheduleDto.getStartsch());
				newDto.setExecuteID(networkScheduleDto.getExecuteID());
				newDto.setSequence(1);
				newDto.setConnectID(0);
				newDto.setLockflag(new byte[0]);
				// The caller's stamp stays on the row so checkExist can compare it with the stored
				// one.
				newDto.setLastUpdDate(networkScheduleDto.getLastUpdDate());
				newDto.setLastUpdTime(networkScheduleDto.getLastUpdTime());
				newDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
				newDto.setMonth01(monthArr[0]);
				newDto.setMonth02(monthArr[1]);
				newDto.setMonth03(monthArr[2]);
				newDto.setMonth04(monthArr[3]);
				newDto.setMonth05(monthArr[4]);
				newDto.setMonth06(monthArr[5]);
				newDto.setMonth07(monthArr[6]);
				newDto.setMonth08(monthArr[7]);
				newDto.setMonth09(monthArr[8]);
				newDto.setMonth10(monthArr[9]);
				newDto.setMonth11(monthArr[10]);
				newDto.setMonth12(monthArr[11]);
				List<NetworkScheduleDto> searchList = referBatchSetList(userInfo, networkScheduleDto.getNetworkID(), agentName);
				NWScheduleDto oldNwDto = new NWScheduleDto();
				oldNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				oldNwDto.getScheduleList().add(searchList.get(0));
				NWScheduleDto newNwDto = new NWScheduleDto();
				NWScheduleDto batSetDto = new NWScheduleDto();
				newNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				newNwDto.getScheduleList().add(newDto);
				// 排他チェック
				existFlg = BATCH_SET;
				// No daily list is attached here, so checkExist takes the schedule branch and
				// compares the stored sequence-1 stamp.
				checkExist(newNwDto, true, agentName);
				newDto.setProcessModeFlag(SCHEDULE_EXIST);
				newNwDto.getScheduleList().clear();
				newNwDto.getScheduleList().add(newDto);
				newNwDto.setScheduleDetailList(new ArrayList<NetworkScheduleDetailDto>());
				newNwDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());
				checkMethodAuthority(NETSCHNET_UPDATE);
				checkMethodAuthority(NETSCHGRP_UPDATE);
				checkMethodAuthority(NETSCHEID_UPDATE);
				checkMethodAuthority(NETSCHCLS_UPDATE);
				checkMethodAuthority(NETSCHSYSQ_UPDATE);
				checkSecondAuthority(NETSCHNET_UPDATE, newDto);
				checkSecondAuthority(NETSCHEID_UPDATE, newDto);
				ArrayList<NWScheduleDto> sec
				            = networkScheduleDao.getRelatedNetwork(userInfo, networkScheduleDto.getNetworkID(), agentName);
				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(i));
				}
				if (!checkAgentVersion(StringUtils.nullToEmpty(agentName))) {
					String[] param = new String[] {};
					throw new ServiceException(10300008L, 1L, param, 0L, null);
				}
				logInfoList.add(generateLogInfo(newDto, agentName));
				logInfoList.clear();	// ログを新規で出力する １つの更新操作が複数スケジュールの変更となっており、一度にログに出力しログ参照しやすくする。
				newDto.setAgentName(agentName);
				createSchSecrLog(newDto, startSch, endSch, ADD_SCHEDULE);
				if (batchSetFlag) {
					int exclusionDtoCount = -1;
					// Reads the detail rows for the range and gathers their month arrays per
					// detail.
					batSetDto = networkScheduleDao.referDetailByNetwork(userInfo, newDto.getNetworkID(), agentName, startSch, endSch);
					int scheduleDtoCount = batSetDto.getScheduleDetailList().size();

					byte[][][] scheduleDtoMonth = new byte[scheduleDtoCount][12][32];
					for (int i = 0; i < scheduleDtoCount; i++) {
						scheduleDtoMonth[i][0] = batSetDto.getScheduleDetailList().get(i).getMonth01();
						scheduleDtoMonth[i][1] = batSetDto.getScheduleDetailList().get(i).getMonth02();
						scheduleDtoMonth[i][2] = batSetDto.getScheduleDetailList().get(i).getMonth03();
						scheduleDtoMonth[i][3] = batSetDto.getScheduleDetailList().get(i).getMonth04();
						scheduleDtoMonth[i][4] = batSetDto.getScheduleDetailList().get(i).getMonth05();
						scheduleDtoMonth[i][5] = batSetDto.getScheduleDetailList().get(i).getMonth06();
						scheduleDtoMonth[i][6] = batSetDto.getScheduleDetailList().get(i).getMonth07();
						scheduleDtoMonth[i][7] = batSetDto.getScheduleDetailList().get(i).getMonth08();
						scheduleDtoMonth[i][8] = batSetDto.getScheduleDetailList().get(i).getMonth09();
						scheduleDtoMonth[i][9] = batSetDto.getScheduleDetailList().get(i).getMonth10();
						scheduleDtoMonth[i][10] = batSetDto.getScheduleDetailList().get(i).getMonth11();
						scheduleDtoMonth[i][11] = batSetDto.getScheduleDetailList().get(i).getMonth12();
					}

					// The first detail without the exclusion flag collects the bitwise OR of every
					// such detail's cells; for example, 1 | 2 gives 3.
					for (int i = 0; i < scheduleDtoCount; i++) {
						if (!batSetDto.getScheduleDetailList().get(i).isExclusionFlag()) {
							if (exclusionDtoCount == -1) {
								exclusionDtoCount = i;
							}
							for (int j = 0; j < 32; j++) {
								for (int k = 0; k < 12; k++) {
									scheduleDtoMonth[exclusionDtoCount][k][j] |= scheduleDtoMonth[i][k][j];
								}
							}
						}
					}
					// Then every cell that is 1 in an exclusion detail is set to 0 in the
					// collected arrays.
					for (int i = 0; i < scheduleDtoCount; i++) {
						if (exclusionDtoCount != -1 && batSetDto.getScheduleDetailList().get(i).isExclusionFlag()) {
							for (int j = 0; j < 32; j++) {
								for (int k = 0; k < 12; k++) {
									if (scheduleDtoMonth[i][k][j] == 0x01) {
										scheduleDtoMonth[exclusionDtoCount][k][j] = 0x00;
									}
								}
							}
						}
					}
					byte[][] monthArrSD = new byte[][] {
						networkScheduleDto.getMonth01(),
						networkScheduleDto.getMonth02(),
						networkScheduleDto.getMonth03(),
						networkScheduleDto.getMonth04(),
						networkScheduleDto.getMonth05(),
						networkScheduleDto.getMonth06(),
						networkScheduleDto.getMonth07(),
						networkScheduleDto.getMonth08(),
						networkScheduleDto.getMonth09(),
						networkScheduleDto.getMonth10(),
						networkScheduleDto.getMonth11(),
						networkScheduleDto.getMonth12()
					};
					// For each day in the range: the collected value when a non-exclusion detail
					// exists, 0 when every detail is an exclusion, and 1 when there are no
					// details. Month slots are found as in the loop above.
					for (int iDay = Integer.parseInt(startSch); iDay <= Integer.parseInt(endSch); iDay = HolidayUtils.addDay(iDay, 1)) {
						month = (iDay / 100) % 100;
						if (month < startDbMonth) {
							month = month + 12;
						}
						day = iDay % 100 - 1;
						month = month - startDbMonth;
						if (exclusionDtoCount != -1) {
							monthArrSD[month][day] = scheduleDtoMonth[exclusionDtoCount][month][day];
						} else if (scheduleDtoCount != 0) {
							monthArrSD[month][day] = 0;
						} else {
							monthArrSD[month][day] = 1;
						}
					}
				}
				// newNwDto carries the row with empty detail and daily lists.
				networkScheduleDao.updateSchedule(userInfo, new JniStatus(), newNwDto, agentName);

				outputSecurityLog(LOG_SUCCESS);
			} catch (ServiceException e) {
				logInfoList.clear(); // ログ情報削除
				logInfoList.add(generateLogInfo(1, agentName, networkScheduleDto.getTableName(), networkScheduleDto.getNetworkID())); // ログ追加
				outputSecurityLog(e); // 失敗ログ出力
				throw e;
			}
		}
	}

	/**
	 * String型で"/"つけた場合日付に変更し、日付をString型に返す
	 * @param date 日付String型
	 * @throws ServiceException
	 */
	private String dateConverter(final String date)
	throws ServiceException {
		// Accepts "yyyy/MM/dd" when the text has at least eight characters and a slash, otherwise
		// exactly eight characters, and returns yyyyMMdd; "2024/5/3" gives "20240503". Parsing is
		// lenient, so "20240230" comes back as "20240301".
		String dateConverted = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			if (date.length() >= 8 && date.indexOf("/") >= 0)
			{
				dateConverted = dateDataFormat.format(dateFormat.parse(date));
			}
			else if (date.length() == 8)
			{
				dateConverted = dateDataFormat.format(dateDataFormat.parse(date));
			}
			else
			{
				// Any other length throws 21 with the allSet resource.
				String[] param = new String[]{FacesUtils.getMessageResource("allSet") };
				throw new ServiceException(21L, 1L, param, 0L, null);
			}
		} catch (ParseException e) {
			String errorMessage = e.getMessage();
            // A parse failure is rethrown only when its message mentions one of these texts;
            // otherwise it is swallowed and the initial value is returned.
            if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                || 0 < errorMessage.indexOf("SQLException"))
			{
				String[] param = new String[]{FacesUtils.getMessageResource("allSet") };
				throw new ServiceException(21L, 1L, param, 0L, e);
			}
		}
		return dateConverted;
	}

	public ArrayList<NetworkScheduleDetailDto> modifiedScheduleID(final UserInfo userInfo,
                            final List<HolidayInfoDto> holidayList, final String networkId,
                            final String scheduleIDs, final String scheduleComments,
                            final String agentName, final String exclusionFlags, final boolean compatWorkingdayFlg,
                            final String startSchedule) throws Exception {
		// Builds one detail row per schedule ID for the window at startSchedule, using holiday
		// calendars three months either side, the schedule's base definition and base days, and
		// the calendar or working-day generator. It also adds each schedule's holiday calendar to
		// holidayList when missing.
		super.setUserInfo(userInfo);

		ArrayList<NetworkScheduleDetailDto> detailList = new ArrayList<NetworkScheduleDetailDto>();
		// IDs and exclusion flags drop trailing empty entries. Comments are split with limit -1,
		// so empty comments keep their positions.
		String[] scheduleIDArray = scheduleIDs.split(BACKSLASH);
		String[] exclusionFlagsArray = exclusionFlags.split(BACKSLASH);
		String[] scheduleCommentsArray = scheduleComments.split(BACKSLASH, -1);

		this.startSchedule = startSchedule;

		int sequence = 2;
		// i indexes comments and exclusion flags and advances only for non-empty IDs. sequence
		// starts at 2 and rises by one per detail.
		int i = 0;
		for (String scheduleID : scheduleIDArray) {
			if (!"".equals(scheduleID)) {
				// For startSchedule 20240515, threeMonthBefore is 20240201 and threeMonthAfter is
				// 20240801.
				String threeMonthBefore = countMonth(startSchedule, -3);
				String threeMonthAfter = countMonth(startSchedule, 3);
				byte[][] holidayByte1 = null;
				byte[][] holidayByte2 = null;
				try {
					holidayByte1 = makeHolidayData(scheduleID, threeMonthBefore, holidayList, agentName);
					holidayByte2 = makeHolidayData(scheduleID, threeMonthAfter, holidayList, agentName);
				} catch (ServiceException se) {
					long errorCode = se.getErrorCode();
					// A 10100004 passes through with the same code; any other error becomes
					// 10400005 naming the network and schedule.
					if (errorCode == 10100004L) {
						String[] params = new String[]{};
						throw new ServiceException(10100004L, 1L, params, 0L, se);
					} else {
						String[] param = new String[] { networkId, scheduleID };
						throw new ServiceException(10400005L, 1L, param, 0L, se);
					}
				}
				addHolidayData(scheduleID, holidayList, agentName);

				if (holidayByte1 == null) {
					String[] param = new String[]{ FacesUtils.getMessageResource("holiday") };
					throw new ServiceException(10400004L, 1L, param, 0L, null);
				}

				// Mode 1 returns the base record and mode 2 the base days; only the first base
				// record is used.
				ScheduleBaseDto baseDto = (ScheduleBaseDto) networkScheduleDao.referScheduleBaseInfo(userInfo, scheduleID, 1, agentName).getPageList().get(0);
				ArrayList<BaseDayDto> baseDayList = (ArrayList<BaseDayDto>) networkScheduleDao.referScheduleBaseInfo(userInfo, scheduleID, 2, agentName).getPageList();

				// The window runs from the first of the start month to the day before the same
				// month a year on; 20240515 gives 20240501 to 20250430.
				int startDay = (Integer.parseInt(startSchedule) / 100) * 100 + 1;
				int endDay = HolidayUtils.addMonth(startDay, 12);
				endDay = Integer.parseInt(String.valueOf(endDay).substring(0, 6)
				                          + "01");
				endDay = HolidayUtils.addDay(endDay, -1);
				byte[][] detailMonthes = HolidayUtils.creatBaseByte(startDay, endDay);

				// Pattern 1 selects the calendar generator; any other pattern selects the
				// working-day generator.
				if (baseDto.getPattern() == 1) {
					detailMonthes = makeCalendarDetail(startSchedule,
					                                   holidayByte1, holidayByte2, baseDto, baseDayList, detailMonthes);
				} else {
					detailMonthes = makeWorkingDayDetail(startSchedule,
					                                     holidayByte1, holidayByte2, baseDto, baseDayList, detailMonthes, compatWorkingdayFlg);
				}
				detailMonthes = HolidayUtils.changeByte1ToN(Integer.parseInt(startSchedule), detailMonthes);
				// makeDetailData also trims days after the effective date through checkDisableDay.
				detailList.add(makeDetailData(detailMonthes, networkId, scheduleID, scheduleCommentsArray[i], sequence, agentName, exclusionFlagsArray[i]));
				i++;
				sequence++;
			}
		}
		return detailList;
	}

	private void addHolidayData(final String scheduleID, final List<HolidayInfoDto> holidayList, final String agentName)
	throws ServiceException {
		// Adds the schedule's holiday calendar to holidayList unless an entry with the same
		// holiday ID is already there. It throws 10400006 naming the schedule when the DAO returns
		// none.
		HolidayInfoDto holidayDto = networkScheduleDao.getHolidayDto(userInfo, scheduleID, agentName);
		if (holidayDto == null) {
			String colon = FacesUtils.getMessageResource("colon");
			String sch = FacesUtils.getMessageResource("schedule");
			String[] para = new String[]{ sch + colon + scheduleID };
			throw new ServiceException(10400006L, 1L, para, 0L, null);
		} else {
			for (HolidayInfoDto holiday : holidayList) {
				if (holiday.getHolidayId().equals(holidayDto.getHolidayId())) {
					return;
				}
			}
			// getNewHoliday's result is read as 14 months: index 0 before the window, 1 to 12 the
			// window, and 13 after it.
			byte[][] tempByte = HolidayUtils.getNewHoliday(startSchedule.substring(0, 6), holidayDto);
			HolidayInfoDto newHolidayDto = new HolidayInfoDto();
			newHolidayDto.setBeforeMonth(tempByte[0]);
			newHolidayDto.setMonth01(tempByte[1]);
			newHolidayDto.setMonth02(tempByte[2]);
			newHolidayDto.setMonth03(tempByte[3]);
			newHolidayDto.setMonth04(tempByte[4]);
			newHolidayDto.setMonth05(tempByte[5]);
			newHolidayDto.setMonth06(tempByte[6]);
			newHolidayDto.setMonth07(tempByte[7]);
			newHolidayDto.setMonth08(tempByte[8]);
			newHolidayDto.setMonth09(tempByte[9]);
			newHolidayDto.setMonth10(tempByte[10]);
			newHolidayDto.setMonth11(tempByte[11]);
			newHolidayDto.setMonth12(tempByte[12]);
			newHolidayDto.setAfterMonth(tempByte[13]);
			newHolidayDto.setLastUpdDate(holidayDto.getLastUpdDate());
			newHolidayDto.setLastUpdTime(holidayDto.getLastUpdTime());
			newHolidayDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
			newHolidayDto.setConnectId(holidayDto.getConnectId());
			newHolidayDto.setLockFlag(holidayDto.getLockFlag());
			newHolidayDto.setHolidayId(holidayDto.getHolidayId());
			newHolidayDto.setComment(holidayDto.getComment());
			newHolidayDto.setStartMonth(startSchedule.substring(0, 6));
			newHolidayDto.setSequence(holidayDto.getSequence());
			newHolidayDto.setWeekHoliday(holidayDto.getWeekHoliday());
			newHolidayDto.setOverLap(holidayDto.getOverLap());
			// Flag 1 marks the holiday calendar as an existing row to update.
			newHolidayDto.setProcessModeFlag(SCHEDULE_EXIST);

			holidayList.add(newHolidayDto);
		}
	}

	/**
	 * Shifts the first day of newDBdate's month by count months: 20241120 with 3 gives 20250201,
	 * and with -3 gives 20240801.
	 */
	private String countMonth(final String newDBdate, final int count) {
		final String MONTH_PATTERN = "00";

		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);

		Calendar cal = Calendar.getInstance();

		cal.set(Calendar.YEAR, Integer.parseInt(newDBdate.substring(0, 4)));
		cal.set(Calendar.MONTH, Integer.parseInt(newDBdate.substring(4, 6)) - 1);
		cal.set(Calendar.DATE, 1); // 月のはじめ
		cal.add(Calendar.MONTH, count);

		return String.valueOf(cal.get(Calendar.YEAR))
		               + format.format((cal.get(Calendar.MONTH) + 1))
		               + format.format(cal.get(Calendar.DATE));
	}

	private byte[][] makeWorkingDayDetail(final String newDBdate,
	                                      final byte[][] holidayByte1, final byte[][] holidayByte2,
	                                      final ScheduleBaseDto baseDto, final ArrayList<BaseDayDto> baseDayList,
	                                      byte[][] detailMonthes, final boolean compatWorkingdayFlg) {
		String subCycle;
		int stepDay;
		// Generates one schedule per base day and folds each into detailMonthes with the
		// two-dimensional maskIt.
		int interval = baseDto.getInterval();
		int startDay = (Integer.parseInt(newDBdate) / 100) * 100 + 1;
		int endDay = HolidayUtils.addMonth(startDay, 12);
		endDay = Integer.parseInt(String.valueOf(endDay).substring(0, 6)
		                          + "01");
		endDay = HolidayUtils.addDay(endDay, -1);
		Calendar newDBEndDate = toCalendar(startDay);
		newDBEndDate.add(Calendar.YEAR, 1);
		newDBEndDate.add(Calendar.MONTH, -1);
		byte[][] schedule;
		int caseInfo = baseDto.getShiftPattern();
		// basicCycle 3 is passed, so both parts take the else branch of makeFromMMDD and
		// makeToMMDD.
		String fromMMDD = makeFromMMDD(baseDto, 3);
		String toMMDD = makeToMMDD(baseDto, 3);

		String baseDay = baseDto.getWorkingday();
		for (int i = 0; i < baseDayList.size(); i++) {
			// The base day is cut to its first six characters, year and month.
			int workingday = Integer.parseInt(baseDayList.get(i).getBaseDay().substring(0, 6));
			// The first subcycle byte goes through getStringModify, so 0 to 99 stay positive and
			// larger unsigned values turn negative.
			subCycle = getStringModify(baseDayList.get(i).getSubcycle()[0]);
			stepDay = Integer.parseInt(subCycle);
			schedule = HolidayUtils.makeWorkingDaySchedule(startDay, endDay,
			                                               workingday, interval, caseInfo,
			                                               fromMMDD, toMMDD, baseDay,
			                                               stepDay, holidayByte1,
			                                               holidayByte2, compatWorkingdayFlg);
			detailMonthes = maskIt(detailMonthes, schedule);
		}
		return detailMonthes;
	}

	private String makeToMMDD(final ScheduleBaseDto baseDto, final int basicCycle) {
		// Splits exectime1: with basicCycle 1, "1234" gives "0034" here and "0012" from
		// makeFromMMDD; with any other cycle they give "3400" and "1200".
		if (basicCycle == 1) {
			return "00".concat(baseDto.getExectime1().substring(2, 4));
		} else {
			return (baseDto.getExectime1().substring(2, 4)).concat("00");
		}
	}

	private String makeFromMMDD(final ScheduleBaseDto baseDto, final int basicCycle) {
		if (basicCycle == 1) {
			return "00".concat(baseDto.getExectime1().substring(0, 2));
		} else {
			return baseDto.getExectime1().substring(0, 2).concat("00");
		}
	}

	private byte[][] makeCalendarDetail(final String newDBdate, final byte[][] holidayByte1,
	                                    final byte[][] holidayByte2, final ScheduleBaseDto baseDto,
	                                    final ArrayList<BaseDayDto> baseDayList,
	                                    byte[][] detailMonthes) {
		// A base day with week flags generates one schedule per set flag; without flags it
		// generates one schedule with "1" in place of a week letter.
		int interval = baseDto.getInterval();
		int basiccycle = baseDto.getBasicCycle();
		int startDay = (Integer.parseInt(newDBdate) / 100) * 100 + 1;
		// getEndSch gives the window end, so 20240515 gives 20250430, matching the caller's
		// window.
		int endDay = Integer.parseInt(getEndSch(newDBdate));
		int caseInfo = baseDto.getShiftPattern();
		String fromMMDD = makeFromMMDD(baseDto, basiccycle);
		String toMMDD = makeToMMDD(baseDto, basiccycle);

		String[] week = new String[] { "G", "F", "E", "D", "C", "B", "A" };
		for (int i = 0; i < baseDayList.size(); i++) {
			byte[] weekFlag = baseDayList.get(i).getWeekFlag();
			int workingday = Integer.parseInt(baseDayList.get(i)
			                                  .getBaseDay());
			int subcycle = baseDayList.get(i).getSubcycle()[0];
			if (weekFlag != null && 0 != weekFlag[0]) {
				int[] weekFlags = new int[7];
				// The low seven bits of weekFlag[0] are unpacked highest first. A value of 5
				// (binary 0000101) sets positions 4 and 6, selecting "C" and "A".
				int weekDays = weekFlag[0];
				for (int j = 0; j < 7; j++) {
					weekFlags[6 - j] = weekDays % 2;
					weekDays = weekDays / 2;
				}
				for (int j = 0; j < 7; j++) {
					// convertWorkingDay runs on every pass, flag set or not, so it is applied
					// seven times in sequence across the loop.
					workingday = HolidayUtils.convertWorkingDay(workingday);
					if (weekFlags[j] == 0) { // フラグがない

					} else {
						byte[][] schedule = HolidayUtils
						                .makeCalendarSchedule(startDay, endDay,
						                                      workingday, subcycle, week[j], basiccycle,
						                                      interval, caseInfo, fromMMDD, toMMDD, holidayByte1,
						                                      holidayByte2);
						detailMonthes = maskIt(detailMonthes, schedule);
					}
				}
			} else {
				byte[][] schedule = HolidayUtils
				                .makeCalendarSchedule(startDay, endDay,
				                                      workingday, subcycle, "1", basiccycle, interval,
				                                      caseInfo, fromMMDD, toMMDD, holidayByte1,
				                                      holidayByte2);
				detailMonthes = maskIt(detailMonthes, schedule);
			}
		}

		return detailMonthes;
	}

	private NetworkScheduleDetailDto makeDetailData(final byte[][] detailMonthes,
                                                final String networkId, final String scheduleID,
                                                final String scheduleComment, final int sequence,
                                                final String agentName, final String exclusion)
	throws Exception {
		// Wraps the twelve month arrays in a detail row. The exclusion text becomes true only for
		// "true" in any letter case, and checkDisableDay runs last.
		NetworkScheduleDetailDto detailDto = new NetworkScheduleDetailDto();
		detailDto.setSchduleID(scheduleID);
		detailDto.setSequence(sequence);
		detailDto.setMonth01(detailMonthes[0]);
		detailDto.setMonth02(detailMonthes[1]);
		detailDto.setMonth03(detailMonthes[2]);
		detailDto.setMonth04(detailMonthes[3]);
		detailDto.setMonth05(detailMonthes[4]);
		detailDto.setMonth06(detailMonthes[5]);
		detailDto.setMonth07(detailMonthes[6]);
		detailDto.setMonth08(detailMonthes[7]);
		detailDto.setMonth09(detailMonthes[8]);
		detailDto.setMonth10(detailMonthes[9]);
		detailDto.setMonth11(detailMonthes[10]);
		detailDto.setMonth12(detailMonthes[11]);
		detailDto.setStartsch(startSchedule);
		detailDto.setNetworkID(networkId);
		detailDto.setExclusionFlag(Boolean.valueOf(exclusion));
		detailDto.setSchduleComment(scheduleComment);

		checkDisableDay(detailDto, agentName);

		return detailDto;
	}

	private byte[][] makeHolidayData(final String scheduleID, final String startDate, final List<HolidayInfoDto> holidayList,
	                                 final String agentName)
	throws ServiceException {
		// Returns the twelve window months of the schedule's holiday calendar from startDate's
		// month, dropping getNewHoliday's before and after months, then passes them through
		// changeByteNTo1 and changeHoliday.
		String startMonth = startDate.substring(0, 6);
		HolidayInfoDto holidayDto = networkScheduleDao.getHolidayDto(userInfo, scheduleID, agentName);
		byte[][] tempByte = HolidayUtils.getNewHoliday(startMonth, holidayDto);
		byte[][] holidaybyte = new byte[12][32];
		for (int j = 0; j < 12; j++) {
			holidaybyte[j] = tempByte[j + 1];
		}
		// startMonth gains "00" to form a yyyyMM00 int such as 20240200.
		startMonth = startMonth + "00";
		holidaybyte = HolidayUtils
		                .changeByteNTo1(Integer.parseInt(startMonth),
		                                holidaybyte);
		HolidayUtils.changeHoliday(holidaybyte);
		return holidaybyte;
	}

	private String getStringModify(final byte modify) {
		String result = "";
		// Reads the byte as unsigned: values under 100 stay, others drop by 256. Byte 5 gives "5",
		// byte -3 (253) gives "-3", and byte 120 gives "-136".
		int modifyValue = modify & 0x000000ff;
		if (modifyValue < 100) {
			result = String.valueOf(modifyValue);
		} else {
			result = String.valueOf(modifyValue - 256);
		}
		return result;
	}

	private static Calendar toCalendar(final int numDate) {
		// Splits yyyyMMdd into a GregorianCalendar with a zero-based month: 20240515 becomes year
		// 2024, month 4, day 15.
		int n = numDate;
		int day = n % 100;
		n /= 100;
		int month = n % 100;
		n /= 100;
		int year = n;
		return new GregorianCalendar(year, month - 1, day);
	}

	public NetworkScheduleDao getNetworkScheduleDao() {
		return this.networkScheduleDao;
	}

	public void setNetworkScheduleDao(final NetworkScheduleDao networkScheduleDao) {
		this.networkScheduleDao = networkScheduleDao;
	}

	@Override
	public NetworkScheduleDto referScheduleByID(UserInfo userInfo,
	                                            String networkID, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);

		return networkScheduleDao.referScheduleByID(userInfo,
		                                            networkID, agentName);
	}

	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean isRegist)
	throws ServiceException {
		return null;
	}

	@Override
	public MonitorOptionFlagDto referCompatWorkingdayFlg(final UserInfo userInfo, final String sqlid,
	                                                     final Condition cond)
	throws ServiceException {
		super.setUserInfo(userInfo);
		// checkMethodAuthority with null skips every check, so only the user is recorded.
		checkMethodAuthority(null);
		return networkScheduleDao.referCompatWorkingdayFlg(userInfo, sqlid, cond);
	}

	private int getLastToMon1() {
		// First day of this month one year ago as an int; a run in May 2024 returns 20230501.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, -1);
		return cal.get(Calendar.YEAR) * 10000
		                + (cal.get(Calendar.MONTH) + 1) * 100 + 1;
	}

	private String getToMonth1() {
		final String MONTH_PATTERN = "00";

		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);

		// First day of the current month as text, such as "20240501".
		Calendar nowCal = Calendar.getInstance();
		return String.valueOf(nowCal.get(Calendar.YEAR))
		                  + format.format(nowCal.get(Calendar.MONTH) + 1) + "01";

	}

	private String getToday() {
		final String MONTH_PATTERN = "00";

		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);

		// Today as yyyyMMdd text.
		Calendar nowCal = Calendar.getInstance();
		return String.valueOf(nowCal.get(Calendar.YEAR))
		               + format.format(nowCal.get(Calendar.MONTH) + 1)
		               + format.format(nowCal.get(Calendar.DATE));
	}

	private String getEndSch() {
		// Day before the first of this month next year; a run in May 2024 gives 20250430.
		Calendar cal = Calendar.getInstance();
		DecimalFormat monthFormat = new DecimalFormat("00");
		DecimalFormat dayFormat = new DecimalFormat("00");
		cal.add(Calendar.YEAR, 1);
		cal.set(Calendar.DATE, 1);
		cal.add(Calendar.DATE, -1);
		String endSch = String.valueOf(cal.get(Calendar.YEAR))
		                + monthFormat.format((cal.get(Calendar.MONTH)+1))
		                + dayFormat.format(cal.get(Calendar.DATE));
		// スケジュール最終日
		return endSch;

	}

	private String getEndSch(final String startSch) {
		// The start's month is set to day 1, moved a year, then back one day, so 20240515 and
		// 20240501 both give 20250430.
		Calendar cal = Calendar.getInstance();
		DecimalFormat monthFormat = new DecimalFormat("00");
		DecimalFormat dayFormat = new DecimalFormat("00");
		cal.set(Calendar.YEAR, Integer.parseInt(startSch.substring(0, 4)));
		cal.set(Calendar.MONTH, Integer.parseInt(startSch.substring(4, 6)) - 1);
		cal.set(Calendar.DATE, 1);
		cal.add(Calendar.YEAR, 1);
		cal.add(Calendar.DATE, -1);
		String endSch = String.valueOf(cal.get(Calendar.YEAR))
		                + monthFormat.format((cal.get(Calendar.MONTH)+1))
		                + dayFormat.format(cal.get(Calendar.DATE));
		// スケジュール最終日
		return endSch;

	}

	private void setByte(final String strdate, final byte[][] dateList, final byte value) {
		// Marks a date at row month - 1 and column day - 1, so 20240503 sets [4][2]; the year is
		// ignored.
		int month = Integer.parseInt(strdate.substring(4, 6));
		int day = Integer.parseInt(strdate.substring(6, 8));
		dateList[month - 1][day - 1] = value;

	}

	@Override
	protected void checkMethodAuthority(final String[] accResources)
	throws ServiceException {
		// Each entry is split on commas. If any held resource name starts with the resource name
		// plus a dot, the method returns at once, skipping any remaining entries. Otherwise
		// AuthorityController decides, and a refusal of a non-SELECT operation throws 10200001.
		if (accResources != null) {

			for (int i = 0; i < accResources.length; i++) {

                String[] resource = accResources[i].split(",");

				String resourceName = resource[0];

                String authorityType = resource[1];

                // 引数で取得されたリソース名を含むリソース名を権限情報から捜す。
                // 含むものがある場合は、正常とみなす。
                Set<String> rscNameArray = getUserInfo().getResourceAuthority().keySet();
                Iterator<String> rscIterator = rscNameArray.iterator();

                while (rscIterator.hasNext()) {
                    String rscName = rscIterator.next();

                    if (rscName.indexOf(resourceName + ".") == 0) {
                        return; // リソースの存在を確認したためここで処理終了
                    }
                }

                if (!AuthorityController.isAuthorized(getUserInfo()
                                                      .getResourceAuthority(),
                                                      resourceName, authorityType)) {
					// For SELECT, the thrown exception carries the ERR_CD_00000006 message text.
					// If that key is missing, the MissingResourceException is logged and the check
					// returns without error.
					if ("SELECT".equals(authorityType)) {

        				try {
            				// 権限違反メッセージ
            				throw new ServiceException(FacesUtils
            				                           .getMessageResource("ERR_CD_00000006"));
        				} catch (MissingResourceException e) {
        					LogWriter.exception(e);
        					return;
        				}

					} else {
						String[] param = new String[] { RUN };
						throw new ServiceException(10200001L, 1L, param, 0L, null);
					}

                }

			}
		}
	}


	@Override
	public SearchResult referNoneAssignedGroup(UserInfo userInfo,
	                                           Condition cond, int sortType, String sortFlag,
	                                           String agentName, boolean blnFlg, String grpId)
	throws ServiceException {
		super.setUserInfo(userInfo);

		// Same five SELECT permissions as the other listings; blnFlg and grpId pass to the DAO
		// unchanged.
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);
		return networkScheduleDao.referNoneAssignedGroup(userInfo, cond,
		                                                 sortType, sortFlag, agentName, blnFlg, grpId);
	}

	public String getStartSchedule() {
		return startSchedule;
	}

	public void setStartschedule(String startSchedule) {
		this.startSchedule = startSchedule;
	}

	public boolean isBeforeMonthSchedule() {
		return beforeMonthSchedule;
	}

	public void setBeforeMonthSchedule(boolean beforeMonthSchedule) {
		this.beforeMonthSchedule = beforeMonthSchedule;
	}

	@Override
	public String[] confirmAllPageNet(final UserInfo userInfo, final String[] param,
	                                  final List<NWScheduleDto> networkScheduleList) throws ServiceException {
		super.setUserInfo(userInfo);

		// Splits a page's networks into those a one-day change would affect and those it would
		// not, returned as two comma-joined ID strings. param holds target date, previous-month
		// flag, agent name and mode ("1" add, "0" delete).
		String targetDate = param[0];
		beforeMonthSchedule = TRUE.equals(param[1]);
		String agentName = param[2];
		String modifyMode = param[3];

		String[] retStr = new String[0];
		StringBuilder tgtSB = new StringBuilder();
		StringBuilder unTgtSB = new StringBuilder();

		try {
			int numDate = 0;

			// 前月分表示の場合は前月開始日以降のみ設定可能
			if (beforeMonthSchedule) {
				numDate = HolidayUtils.checkBeforeMonthStart(targetDate);
			} else {
				numDate = checkYesterday(targetDate); // 昨日以降のみ設定可能
			}

			for (NWScheduleDto record : networkScheduleList) {
				String networkId = record.getNetworkID();
				// The window comes from the passed record's startsch, not from the stored row read
				// below.
				int startSch = Integer.parseInt(record.getStartsch());
				int endSch = Integer.parseInt(getEndSch(record.getStartsch()));

				// 対象とならない場合は次へ
				if (checkInvalidDate(targetDate, networkId, agentName)
				                || startSch > numDate		// 選択された日がstartsch前
				                || numDate > endSch	// 選択された日がscheduleにないもの
				) {

					// Networks outside their effective period, or whose window excludes the date,
					// appear in neither list.
					continue;
				}

				String sequence = "1";

				byte[][] newMonth;
				int month;
				int day;
				String[] parameter = new String[] { networkId, sequence };
				List<NetworkScheduleDto> netSchDtoLis
				            = networkScheduleDao.getScheduleById(userInfo, parameter, agentName);
				// A network with no sequence-1 row is reported as not a target.
				if (netSchDtoLis.size() == 0) {
					//	未割り当て
					unTgtSB.append(networkId).append(",");
					continue;
				}
				NetworkScheduleDto netSchDto = netSchDtoLis.get(0);
				newMonth = new byte[][] { netSchDto.getMonth01(),
						netSchDto.getMonth02(), netSchDto.getMonth03(),
						netSchDto.getMonth04(), netSchDto.getMonth05(),
						netSchDto.getMonth06(), netSchDto.getMonth07(),
						netSchDto.getMonth08(), netSchDto.getMonth09(),
						netSchDto.getMonth10(), netSchDto.getMonth11(),
						netSchDto.getMonth12() };
				month = Integer.valueOf(targetDate.substring(4, 6));
				day = Integer.valueOf(targetDate.substring(6, 8));

				int startMonth = Integer.parseInt(record.getStartsch()
				                                  .substring(4, 6));
				if (startMonth > month) {
					month += 12;
				}
				month -= startMonth;
				// Mode "1" makes a network a target only when the day is 0. Mode "0" makes it a
				// target for any non-zero day, including 2 and 0xff.
				if ("1".equals(modifyMode)) {
					if (newMonth[month][day - 1] == 0) {
						//	PASS
						tgtSB.append(networkId).append(",");
					} else {
						unTgtSB.append(networkId).append(",");
						//	NG
					}
				} else if ("0".equals(modifyMode)) {
					if (newMonth[month][day - 1] != 0) {
						//	PASS
						tgtSB.append(networkId).append(",");
					} else {
						unTgtSB.append(networkId).append(",");
						//	NG
					}
				}
			}
			// Trailing commas are removed, so "N1,N2," becomes "N1,N2".
			if (!tgtSB.toString().isEmpty()) {
				tgtSB.deleteCharAt(tgtSB.length() - 1);
			}
			if (!unTgtSB.toString().isEmpty()) {
				unTgtSB.deleteCharAt(unTgtSB.length() - 1);
			}
			retStr = new String[] { tgtSB.toString(), unTgtSB.toString() };
		} catch (ServiceException e) {
			// On a ServiceException the lists gathered so far are returned as they stand, trailing
			// commas included, instead of an error.
			tgtSB.append("");
			unTgtSB.append("");
			retStr = new String[] { tgtSB.toString(), unTgtSB.toString() };
		}
		return retStr;
	}

	@Override
	public void batAdjust(final UserInfo userInfo,
	                      final ArrayList<UpdateNWScheduleListDto> updateList,
	                      final String agentName,
	                      final String modifyMode,
	                      final boolean beforeMonthSchedule,
	                      final ArrayList<UpdateNWScheduleListDto> errList,
	                      final TreeMap<String, UpdateNWScheduleListDto> successList)
	throws ServiceException {
		// Applies day changes to many networks. Each entry's sequence-1 row is re-read and edited;
		// entries failing a read, permission or existence check go to errList with a message, and
		// the rest are written in one updateSchedule call. Return codes afterwards move failed
		// networks from successList to errList.
		String errMsg = "";
		try {
			super.setUserInfo(userInfo);
			super.checkReplicate(agentName);

			logInfoList.clear(); // ログ情報削除
			byte[][] newMonth;
			int month;
			int day;
			ArrayList<NWScheduleDto> nwDtoList = new ArrayList<NWScheduleDto>();
			for (UpdateNWScheduleListDto upDto : updateList) {
				upDto.setAgentName(agentName);
				String netId = upDto.getNetworkid();
				// Each entry's dates are applied to its own row and mapped to slots relative to
				// that row's start, as in updateOneScheduleDay.
				String schDays[] = upDto.getScheduleDays();
				String sequence = "1";
				String[] param = new String[] { netId, sequence };

				List<NetworkScheduleDto> resultList = networkScheduleDao.getScheduleById(userInfo, param, agentName);
				if (resultList.size() == 0) {
					upDto.setRetCode(ERR_NOTFOUND);
					errMsg = createBatSecrLog(upDto, modifyMode, ERR_SITE_W);
					upDto.setErrMsg(errMsg);
					errList.add(upDto);
					continue;
				}
				NetworkScheduleDto netSchDto = resultList.get(0);

				// Snapshot taken before the edits, used as the old side in oldNwDto.
				NetworkScheduleDto oldNetSchDto = (NetworkScheduleDto) netSchDto.clone();

				NWScheduleDto newNwDto = new NWScheduleDto();
				newNwDto.setNetworkID(netId);
				newNwDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());

				// byte配列再構築
				newMonth = new byte[][] { netSchDto.getMonth01(),
						netSchDto.getMonth02(), netSchDto.getMonth03(),
						netSchDto.getMonth04(), netSchDto.getMonth05(),
						netSchDto.getMonth06(), netSchDto.getMonth07(),
						netSchDto.getMonth08(), netSchDto.getMonth09(),
						netSchDto.getMonth10(), netSchDto.getMonth11(),
						netSchDto.getMonth12() };

				int stSchMonth = Integer.parseInt(netSchDto.getStartsch().substring(4, 6));

				// 更新処理
				for (int i = 0; i < schDays.length; i++) {
					month = Integer.parseInt(schDays[i].substring(4, 6));
					day = Integer.parseInt(schDays[i].substring(6, 8));
					if (stSchMonth > month) {
						month = month + 12;
					}
					month -= stSchMonth;
					if ("1".equals(modifyMode)) {
						// In both modes, a day holding 2 has its daily row fetched and flagged for
						// removal before the cell is set.
						if (newMonth[month][day - 1] == 2) {
							DailyNetworkScheduleDto dailyDto =
							        networkScheduleDao.referDaily(userInfo, netId,
							                                      schDays[i], agentName).get(0);
							dailyDto.setProcessModeFlag(BATCH_SET);
							dailyDto.setAgentName(StringUtils
							                      .nullToEmpty(agentName));
							newNwDto.getEachDayDefineList().add(dailyDto);
						}
						newMonth[month][day - 1] = 1;
					} else if ("0".equals(modifyMode)) {
						if (newMonth[month][day - 1] == 2) {
							DailyNetworkScheduleDto dailyDto =
							        networkScheduleDao.referDaily(userInfo, netId,
							                                      schDays[i], agentName).get(0);
							dailyDto.setProcessModeFlag(BATCH_SET);
							dailyDto.setAgentName(StringUtils
							                      .nullToEmpty(agentName));
							newNwDto.getEachDayDefineList().add(dailyDto);
						}
						newMonth[month][day - 1] = 0;
					}
				}

				netSchDto.setMonth01(newMonth[0]);
				netSchDto.setMonth02(newMonth[1]);
				netSchDto.setMonth03(newMonth[2]);
				netSchDto.setMonth04(newMonth[3]);
				netSchDto.setMonth05(newMonth[4]);
				netSchDto.setMonth06(newMonth[5]);
				netSchDto.setMonth07(newMonth[6]);
				netSchDto.setMonth08(newMonth[7]);
				netSchDto.setMonth09(newMonth[8]);
				netSchDto.setMonth10(newMonth[9]);
				netSchDto.setMonth11(newMonth[10]);
				netSchDto.setMonth12(newMonth[11]);
				netSchDto.setAgentName(StringUtils.nullToEmpty(agentName));

				netSchDto.setProcessModeFlag(SCHEDULE_EXIST);

				NWScheduleDto oldNwDto = new NWScheduleDto();
				oldNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				oldNwDto.getScheduleList().add(oldNetSchDto);
				newNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				newNwDto.getScheduleList().add(netSchDto);

				ArrayList<String> columnNameList = new ArrayList<String>();
				columnNameList.add("scheduleList");

				oldNwDto.setColumnNameList(columnNameList);
				newNwDto.setColumnNameList(columnNameList);

				// 権限チェック
				try {
					checkMethodAuthority(NETSCHNET_UPDATE);
					checkMethodAuthority(NETSCHGRP_UPDATE);
					checkMethodAuthority(NETSCHEID_UPDATE);
					checkMethodAuthority(NETSCHCLS_UPDATE);
					checkMethodAuthority(NETSCHSYSQ_UPDATE);

					checkSecondAuthority(NETSCHNET_UPDATE, newNwDto);
					checkSecondAuthority(NETSCHEID_UPDATE, newNwDto);
					ArrayList<NWScheduleDto> sec = networkScheduleDao.getRelatedNetwork(userInfo, netId, agentName);
					for (int j = 0; j < sec.size(); j++) {
						checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(j));
						checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(j));
						checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(j));
					}
				} catch (ServiceException e) {
					String expMsg = e.getMessage();
					// Error text containing 10400005 is reported as not found; any other
					// permission failure is reported as an authority error.
					if (expMsg.indexOf("10400005") != -1) {
						upDto.setRetCode(ERR_NOTFOUND);
					} else {
						upDto.setRetCode(ERR_AUTHCHECK);
					}
					errMsg = createBatSecrLog(upDto, modifyMode, ERR_SITE_W);
					upDto.setErrMsg(errMsg);
					errList.add(upDto);
					continue;
				}
				// 排他チェック
				existFlg = BATCH_SET;
				try {
					// With registFlg false, checkExist reports only read failures here, and they
					// become ERR_NOTFOUND for this entry.
					checkExist(newNwDto, false, agentName);
				} catch (ServiceException e) {
					upDto.setRetCode(ERR_NOTFOUND);
					errMsg = createBatSecrLog(upDto, modifyMode, ERR_SITE_W);
					upDto.setErrMsg(errMsg);
					errList.add(upDto);
					continue;
				}

				if (newNwDto.getEachDayDefineList() != null) {
					columnNameList.add("eachDayDefineList");
				} else {
					newNwDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());
				}
				newNwDto.setScheduleDetailList(new ArrayList<NetworkScheduleDetailDto>());
				newNwDto.setColumnNameList(columnNameList);
				nwDtoList.add(newNwDto);
				// successList is keyed by network ID, so a network repeated in updateList keeps
				// only its last entry there.
				successList.put(netId, upDto);

			}

			if (nwDtoList.size() != 0) {
				// All surviving networks go to the DAO in one call. Return codes are then read
				// from each bundle and its daily rows.
				networkScheduleDao.updateSchedule(userInfo, new JniStatus(), nwDtoList, agentName);
			}
			for (NWScheduleDto nwScheduleDto : nwDtoList) {
				ArrayList<DailyNetworkScheduleDto> dNetScheDtoList = nwScheduleDto.getEachDayDefineList();
				UpdateNWScheduleListDto errupNWSDto = new UpdateNWScheduleListDto();
				errupNWSDto.setAgentName(agentName);
				// A bundle code of 0 with any non-zero daily row records ERR_MISMATCH; a non-zero
				// bundle code is recorded as is. Either way the network leaves successList.
				if (nwScheduleDto.getRetCode() == 0) {
					for (DailyNetworkScheduleDto dNetScheDto : dNetScheDtoList) {
						if (dNetScheDto.getRetCode() != 0) {
							errupNWSDto.setNetworkid(nwScheduleDto.getNetworkID());
							errupNWSDto.setScheduleDays(successList.get(nwScheduleDto.getNetworkID()).getScheduleDays());
							errupNWSDto.setRetCode(ERR_MISMATCH);
							errMsg = createBatSecrLog(errupNWSDto, modifyMode, ERR_SITE_A);
							errupNWSDto.setErrMsg(errMsg);
							errList.add(errupNWSDto);
							successList.remove(nwScheduleDto.getNetworkID());
							break;
						}
					}
				} else {
					errupNWSDto.setNetworkid(nwScheduleDto.getNetworkID());
					errupNWSDto.setScheduleDays(successList.get(nwScheduleDto.getNetworkID()).getScheduleDays());
					errupNWSDto.setRetCode(nwScheduleDto.getRetCode());
					errMsg = createBatSecrLog(errupNWSDto, modifyMode, ERR_SITE_A);
					errupNWSDto.setErrMsg(errMsg);
					errList.add(errupNWSDto);
					successList.remove(nwScheduleDto.getNetworkID());
				}
			}
			Set<String> keySet = successList.keySet();
			Iterator<String> itr = keySet.iterator();
			while (itr.hasNext()) {
				String netID = itr.next();
				// Remaining successes get the add or delete message listing their days, with
				// SUCCESS (0) passed as the site.
				errMsg = createBatSecrLog(successList.get(netID), modifyMode, SUCCESS);
				successList.get(netID).setErrMsg(errMsg);
			}
			outputSecurityLog(LOG_SUCCESS);
		} catch (ServiceException e) {
			logInfoList.clear(); // ログ情報削除
			// A failure outside the per-entry handling logs one type-1 entry with an empty key and
			// rethrows.
			logInfoList.add(generateLogInfo(1, agentName, new NetworkScheduleDto().getTableName(), "")); // ログ追加
			outputSecurityLog(e); // 処理失敗ログ出力
			throw e;
		}
	}

	@Override
	public ArrayList<SysQprDto> referSysQprList(final UserInfo userInfo,
	                                            final NetworkScheduleDto networkscheduleDto)
	throws ServiceException {
		super.setUserInfo(userInfo);
		// Needs SELECT on the sysq resource only.
		checkMethodAuthority(SYSQ_REFER);
		return networkScheduleDao.referSysQprList(userInfo, networkscheduleDto);
	}

    /**
     * ネットワークスケジュール定義から、日別チャートステータステーブルを更新
     * テーブルが未登録の場合は新規INSERTを実行
     *
     * @param valueDto DailyNetworkScheduleChartStatusDto
     * @param keyDto DailyNetworkScheduleChartStatusDto
     * @return int
     */
    public int updInsDailyChartStatusByNetSch(
            final DailyNetworkScheduleChartStatusDto valueDto,
            final DailyNetworkScheduleChartStatusDto keyDto
    ) throws ServiceException {
        // Tries the update first and inserts when no row was updated. Returns the count from
        // whichever call ran last.
        int updCnt = networkScheduleDao.updateDailyChartStatusByNetSch(valueDto, keyDto);
        if (updCnt < 1) {
            updCnt = networkScheduleDao.insertDailyChartStatusByNetSch(valueDto);
        }

        return updCnt;
    }
}
