package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.HolidayUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.UpdateNWScheduleListDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkScheduleService;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.faces.model.SelectItem;

import net.arnx.jsonic.JSON;

public class NetworkScheduleManager extends AbstractManager {

	// 画面遷移先
	private static final String BATCH_SET = "BatchSet";
	private static final String SEARCH_SCHEDULE_BY_CONDITION = "searchScheduleByCondition";
	private static final String DETAIL_APPLY = "detailApply";
	private static final String EDIT_ONE_SCHEDULE = "editOneSchedule";
	private static final String DELETE_GROUP = "deleteGroup";
	private static final String MAKE_NETWORK_NAME_LIST = "makeNetworkNameList";
	private static final String NETWORK_GROUP_LIST = "networkGroupList";
	private static final String REFRESHBATCHSET = "refreshBatchSet";
	private static final int NETWORK_COLUMN_SIZE = 2;
	private static final int PAGE_COUNT = 10;

	private UserInfo userInfo;

	private NetworkScheduleService networkScheduleService;

	private static final String MONTH_PATTERN = "00";
	private static final int[] DAY_OF_MONTH = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30,
			31 };

	private static final String SEARCH_SCHEDULE_BY_GROUP = "searchScheduleByGroup";

	private static final String TRUE = "true";
	private static final String FALSE = "false";
	private static final int SCH_DAY = 1;
	private static final int DAILY_DAY = 2;
	private static final int INVALID_DAY = 3;
	private static final int MILL2DATE = 24 * 60 * 60 * 1000;

	private static DecimalFormat format = new DecimalFormat("00");

	/** batch実行 */
	protected static final String RUN = FacesUtils.getMessageResource("execute");

	// スケジュール検索時のフラグ
	private final int SEARCH_BY_GROUP = 5;

	private final int SEARCH_ALL = 1;

	private final int SEARCH_NONE_GROUP = 2;
	private final int SEARCH_BY_CONDITION = 3;
	private final int SEARCH_NONE_ASSIGNED = 4;

	// ソートのタイプ
	private static final int SORT_BY_ID = 2;
	private static final int SORT_BY_COMMENT = 3;

	// 最大日数
	private static final int SEQUENCE_MAX = 32;
	// 検索子画面からの値
	private static final int ZERO = 0;

	private final byte EXCLUSION_DAY = 9;//スケジュール状態を除外にするときの値

	private final String BATADJUST = "batadjust";//バッチ強制状態変更時の戻り値
	private final String CONFIRMALL = "confirmall";//全ページ対象ネットワーク時の戻り値

	private static final int ERR_AUTHCHECK = 0x01;//認証エラー
	private static final int ERR_OLDVERSION = 0x04;//バージョンエラー
	private static final int ERR_DUPLICATE = 0x08;//重複起動エラー
	private static final int ERR_NOTFOUND = 0x0c;//情報ファイルなし
	private static final int ERR_IOERROR = 0x10;//一括インポートファイルのオープンに失敗
	private static final int ERR_NOTEXEC = 0x14;//トランザクション開始前のエラー
	private static final int ERR_MISMATCH = 0x18;//ユニットの件数不正

	// ディテール情報を連結するときの区切り文字
	private static final String BACKSLASH = "\u0001";

	/** 検索結果 */
	private SearchResult searchResult;

	/** 検索情報 */
	private Condition cond;

	/** Higp NetworkName **/
	private List<NetGRPDDto> networkGroupList;

	/**update Detail List */
	private ArrayList<NetworkScheduleDetailDto> detailList;

	/**  Higp NetworkName search result **/
	private List<NWScheduleDto> networkScheduleList;

	/** 一覧更新時用ネットワークスケジュール（Dto）*/
	private NWScheduleDto updateNWSDto;

	/** Higp Schedule Date **/
	private List<String> scheduleDateList;

	/** left NetworkName Info **/
	private List<NetworkDefineDto> networkNameList;

	/** Higp NetworkSchedule Info **/
	private List<NetworkScheduleDto> scheduleList;

	/** scheduleList detail */
	private List<NetworkScheduleDetailDto> scheduleDetailList;
	//非稼動日表示用
	private ArrayList<HolidayInfoDto> holidayList;

	/** detail ledt date title */
	private List<String> dateListOutput;

	private String startDate;

	private String displayStartDate;

	private String displayEndDate;

	//スケジュール期間の表示変数
	private int firstMonthEnd;

	private String selectedNetworkId;

	private String selectedColumnIndex;

	private String selectedSchedules;

	private String batchSetNetworkId;

	private String batchStartSch;

	private String batchSetEndSch;

	private boolean batchSetFlag;

	private String scheduleComments;

	/** update detail date */
	private String startYear;

	private String startMonth;

	private int startDay;

	private int totalDays;

	private int firstMonthDay;

	/** delte or update button status*/
	private String excuteID;

	/** select schedule date*/
	private String endDate;

	/** Higp 顕示年月 */
	private String startYM;

	private String endYM;

	/** detail ディテール情報が取得したかどうか*/
	private boolean detailFlag;

	/** 開始日の曜日 */
	private int dayOfWeek;

	private int startSchYM;

	private String tdStartYM;

	private String tdEndYM;

	private NetGRPDDto networkGroupDto;

	private String startFromHour;

	private String startFromMinute;

	private String startToHour;

	private String startToMinute;

	private String schduleID;

	private String executeID;

	private String isRegular;

	private boolean shiftFlag;

	private boolean detailDataFlg;

	private String sortFlag;

	private int sortType;

	private int scheduleSearchFlag;

	private String networkGroupId;

	// ディテール情報のlist(更新された修正情報)
	private List<String> dailyListOutput;

	// select group id hidden
	private String groupId;

	private String groupIdHid;

	// select priority
	private String priority;

	// select resource
	private String resourceId;

	// select hold code
	private String holdCode;

	// input class
	private String klass;

	// input system qualifier
	private String systemQualifier;

	// input network comment
	private String networkComment;

	// input network id
	private String searchNetworkId;

	// input calender daily date for the selected schedule
	private String calSch;

	// input calender daily date for the selected daily
	private String calDaily;

	// selected agent
	private String agentName;

	// selected monitor
	private String monitorId;

	// new network schedule update flag
	// true: new update
	// false: top page update
	private String nssFlg;

	private boolean pageBarFlg;

	private NetworkScheduleDto lastUpdSchedule;

	private NetworkScheduleDto searchDto;

	//new for domInsertNetworkInfo
	private String json_nwInfoHtml;
	private int nwInfoColumnSize;
	private String checkExclusion;

	private String performance;

	private String effectStartDate;

	private String effectEndDate;

	private Condition condMonitor;

	private MonitorOptionFlagDto scheduleMonitorDto;

	// 勤務日数対応用のオプションフラグキー
	public static final String COMPATWORKINGDAYDEGREE = "CompatWorkingDayDegree";

	//稼働日数対応があるかどうかのフラグを取得するBaseUtilsクラス
	private BaseUtils baseUtils;

	//反映オプションフラグ
	private boolean compatWorkingdayFlg;

	//ジョブ実行ユーザのキーワード
	private String jobExecUserId;

	//検索条件編集Flg
	private boolean hasSearch = false;

	//All no groupの時にsearchDto内のgroupidhiddenにセットする値
	private final String SEARCH_NO_GROUP = "--------";
	private final String SEARCH_ALL_GPOUP = "++++++++";

	//バッチ設定開始日の今日からの差分日数
	private int batchStartDiff;

	//処理サーバの依存関係を考慮して動作ステータスを変更すべき日付
	private String cpuYesterday;
	//過去月のスケジュールを保持するかの設定情報として使用
	private boolean beforeMonthSchedule;

	//過去月のスケジュールを保持するかのオプションフラグ位置
	private static final int BEFORE_MONTH_SCH_START = 4;
	//バッチ調整機能を使用するかどうかのオプションフラグ位置
	private static final int BAT_ADJUST = 6;

	//スケジュール開始日。過去月のスケジュールを保持するかどうかの設定情報をもとに初期設定される
	private String startSchedule;
	//ソート/スクロールで使用 現在ソートされているカラム
	private int currentColumn;

	private UserColumnInfoService userColumnInfoService;

	//バッチ調整が実行可能かの判定フラグ
	private boolean supportBatSch;

	//バッチ調整用の変更対象ネットワーク、スケジュール内容をJSON形式で保持
	private String batAdjustJsonString;
	//バッチ調整
	private String modifyMode;

	//スケジュール変更モード(一括調整、監視ステータスに戻す)
	private int operateMode;

	//選択の値がバッチ条件の一括変更、ステータス変更を行うかの判断を表す
	private int selectAllPageNetFlg;

	//バッチ調整画面で表示するスケジュール実行日
	private String targetDate;

	//対象となったネットワーク
	private String targetNetworks;

	//対象外のネットワーク
	private String unTargetNetworks;

	//バッチ強制状態変更時のメッセージ
	private String strSuccessNets;
	private String strErrNets;

	// バッチ強制状態変更時の処理件数
	private int batAdjustErrCnt;
	private int batAdjustSuccessCnt;
	private int batAdjustMaxRecord;

	/* エージェント情報 */
	private List<SelectItem> sysQprItems;

	/** ID名 */
	private static final String TABLEID = "dns001netlist";

	//ネットワークIDタブ
	private String relatedId;

	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}

	public NetworkScheduleManager() {
		clear();
		cond = new Condition(1, PAGE_COUNT, new NetworkDefineDto(), new NetworkDefineDto());
		scheduleList = new ArrayList<NetworkScheduleDto>();
		performance = "0";
		effectStartDate = "";
		effectEndDate = "";
		condMonitor = new Condition(1, 0, new MonitorOptionFlagDto(),
				new MonitorOptionFlagDto());
	}

	public String init() {

		LogWriter.methodStart();
		try {
			if (NetworkUtils.isNotNull(relatedId)) {
				cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
				makeTodayPeriod();
				referNetworkGroupList();
				referRelatedSchedule();
			} else {

				NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
						.getSearchHistoryDefineList().get("networkScheduleDefine");

				if (networkscheduleDto != null) {
					cond.setPageCount(networkscheduleDto.getPageCount());
				} else {
					cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
				}
				makeTodayPeriod();
				referNetworkGroupList();
				referAllSchedule();
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}
		LogWriter.methodEnd();
		return SEARCH_SCHEDULE_BY_GROUP;
	}

	public String deleteOneSchedule() {

		LogWriter.methodStart();

		try {
			pageBarFlg = true;
			setRequestParameter();

			try {
				networkScheduleService.deleteOneSchedule(userInfo, selectedNetworkId,
						agentName);

				//インポート統計情報を更新
				updInsDailyChartStatusByNetSch(userInfo, getAgentName(), getMonitorId());

				//刷新所有的查询结果 start
				refresh();
				//刷新所有的查询结果 end
				showDelDialog();
			} catch (ServiceException e) {
				dBAccessErr(e, false);
				return DELETE_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}

		LogWriter.methodEnd();

		return DELETE_GROUP;

	}

	/**
	 * modifiedScheduleID　detailApplyで呼ばれるscheduleList取得の基本動作
	 * <br/>
	 *
	 * @throws Exception
	 */
	private void modifiedScheduleBase(String scheduleIDs, String scheduleComments,
			String networkId, String exclusionFlags) throws Exception {

		dateListOutput = new ArrayList<String>();
		dailyListOutput = new ArrayList<String>();

		// 引数のscheduleIDsは、更新対象のスケジュールIDがnullになった時には何もしない。
		if (scheduleIDs == null) {

			// nullの為表示無し
			detailFlag = false;

			return;
		}

		startSchedule = getToday();

		// 過去月実行内容に対応するグループの場合には、先月から表示する
		if (beforeMonthSchedule) {
			startSchedule = Integer.toString(HolidayUtils.addMonth(Integer
					.parseInt(startSchedule), -1));
		}
		try {

			boolean compatWorkingdayFlg = getCompatWorkingdayFlg();

			//スケジュールの表(ディテール)に表示する内容をfacesBeanのscheduleDetailListに受ける
			detailList = networkScheduleService.modifiedScheduleID(userInfo, holidayList,
					networkId, scheduleIDs, scheduleComments, agentName, exclusionFlags,
					compatWorkingdayFlg, startSchedule);
			if (detailList == null) {
				// スケジュールの取得に失敗した
				detailFlag = false;
			}

			for (NetworkScheduleDetailDto detailDto : detailList) {
				detailDto.setNetworkID(networkId);
			}

			scheduleDetailList = detailList;

			//候補のスケジュール
			NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(
					userInfo, lastUpdSchedule.getNetworkID(), agentName);

			byte[][] showList = { showDto.getMonth01(), showDto.getMonth02(),
					showDto.getMonth03(), showDto.getMonth04(), showDto.getMonth05(),
					showDto.getMonth06(), showDto.getMonth07(), showDto.getMonth08(),
					showDto.getMonth09(), showDto.getMonth10(), showDto.getMonth11(),
					showDto.getMonth12() };

			byte[][] newDetail = editMerge(scheduleIDs, scheduleComments, showDto,
					showList, exclusionFlags);

			dateListOutput = makeDateList(newDetail, startSchedule, SCH_DAY);

			dailyListOutput = makeDateList(newDetail, startSchedule, DAILY_DAY);

		} catch (ServiceException e) {

			dBAccessErr(e);
		}
	}

	/**
	 * modifiedScheduleBase　2つのスケジュールをマージする<br>
	 * 	 候補のスケジュールと現在のスケジュールが重複する場合にどちらを優先するかの判断をしている
	 * <br/>
	 *
	 * @return byte[][]
	 * @throws Exception
	 */
	private byte[][] editMerge(String scheduleIDs, String scheduleComments,
			NetworkScheduleDto showDto, byte[][] showList, String exclusionFlags)
			throws Exception {
		byte[][] newDetail = showList;

		int showMonth = Integer.parseInt(showDto.getStartsch().substring(0, 6));

		// 候補スケジュールの年月が開始月より前の場合
		if (showMonth < Integer.parseInt(startSchedule.substring(0, 6))) {

			boolean compatWorkingdayFlg = getCompatWorkingdayFlg();

			detailList = networkScheduleService.modifiedScheduleID(userInfo, holidayList,
					lastUpdSchedule.getNetworkID(), scheduleIDs, scheduleComments,
					agentName, exclusionFlags, compatWorkingdayFlg, startSchedule);

			if (detailList.size() > 0) {
				scheduleDetailList = detailList;
				newDetail = mergeSchedule(detailList);
			} else {
				// スケジュールが0件だった場合は、空のスケジュールを返却する
				newDetail = makeEmptyBytes();
			}

			int j = 12;
			for (int i = 0; i < 12; i++) {
				if (showMonth == Integer.parseInt(startSchedule.substring(0, 6))) {
					j = 0;
					newDetail[j] = showList[i];
				}
				if (showMonth > Integer.parseInt(startSchedule.substring(0, 6))) {
					j++;
					newDetail[j] = showList[i];
				}

				if (showMonth % 100 != 12) {
					showMonth++;
				} else {
					showMonth = (showMonth / 100 + 1) * 100 + 1;
				}
			}

		}
		return newDetail;
	}

	/**
	 * modifiedScheduleID　scheduleListの内容を取得するメソッド<br>
	 * 	 スケジュールIDが重複し、適用ボタンが押下されたときにScheduleListに表示する情報を取得している。
	 * <br/>
	 *
	 * @return String
	 */

	@SuppressWarnings("unchecked")
	public String modifiedScheduleID() {

		LogWriter.methodStart();
		try {
			// 既存の処理に影響出るのでここだけで使用する
			FacesUtils.setRequest("nssFlg", FALSE);

			setRequestParameter();
			dailyListOutput = new ArrayList<String>();

			// 不要なIDがディテールに残っていると更新時も処理が走るようなので、ここでクリアする
			removeEmptyDetails(selectedSchedules);

			if ("0".equals(excuteID)) {
				detailFlag = false;
				dateListOutput = new ArrayList<String>();
				LogWriter.methodEnd();
				return MAKE_NETWORK_NAME_LIST;
			}

			if (selectedSchedules == null || selectedSchedules.isEmpty()) {
				dateListOutput = new ArrayList<String>();
				detailFlag = false;
				LogWriter.methodEnd();
				return MAKE_NETWORK_NAME_LIST;
			}

			startSchedule = getToday();

			// 過去月実行内容に対応するグループの場合には、先月から表示する
			if (beforeMonthSchedule) {
				startSchedule = Integer.toString(HolidayUtils.addMonth(Integer
						.parseInt(startSchedule), -1));
			}

			try {

				boolean compatWorkingdayFlg = getCompatWorkingdayFlg();

				detailList = networkScheduleService.modifiedScheduleID(userInfo,
						holidayList, lastUpdSchedule.getNetworkID(), selectedSchedules,
						scheduleComments, agentName, checkExclusion, compatWorkingdayFlg,
						startSchedule);
				if (detailList == null || detailList.size() == 0) {
					// スケジュールの取得に失敗した
					scheduleDetailList = detailList;
					excuteID = ZERO + "";
					detailFlag = false;
					dateListOutput = new ArrayList<String>();
					dailyListOutput = new ArrayList<String>();
					LogWriter.methodEnd();
					return MAKE_NETWORK_NAME_LIST;
				}
				scheduleDetailList = detailList;

				dateListOutput = makeDateList(detailList, startSchedule, SCH_DAY);

				detailFlag = true;
			} catch (ServiceException e) {

				dBAccessErr(e, false);
				return MAKE_NETWORK_NAME_LIST;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return MAKE_NETWORK_NAME_LIST;
		}
		LogWriter.methodEnd();
		return MAKE_NETWORK_NAME_LIST;
	}

	/**
	 * 現在ディテールに表示されているもののなかから、追加されたスケジュールと一致しないものを削除する。
	 *  @param scheduleIDs 選択されたスケジュールID
	 */
	private void removeEmptyDetails(String scheduleIDs) {
		int detailCount = 0;
		int[] delDetail = new int[SEQUENCE_MAX];

		for (int i = 0; i < SEQUENCE_MAX; i++) {
			delDetail[i] = -1;
		}
		for (int i = 0; i < scheduleDetailList.size(); i++) {
			if (scheduleDetailList.get(i).getSchduleID() != null) {
				// 選択されたスケジュールIDに含まれないものは削除のため覚えておく
				if (scheduleIDs.indexOf(scheduleDetailList.get(i).getSchduleID().trim()) == -1) {
					delDetail[i] = detailCount;
				}
				detailCount++;
			}
		}

		// 不要なものを削除
		for (int i = SEQUENCE_MAX - 1; i >= 0; i--) {
			if (delDetail[i] != -1) {
				scheduleDetailList.remove(delDetail[i]);
			}
		}
	}

	private List<String> makeDateList(ArrayList<NetworkScheduleDetailDto> dList,
			String cal, int schFlg) throws Exception {
		byte[][] schedule = mergeSchedule(dList);
		return makeDateList(schedule, cal, schFlg);
	}

	private List<String> makeDateList(byte[][] schedule, String cal, int nsFlg) {
		LinkedList<String> out = new LinkedList<String>();
		Calendar calendar = Calendar.getInstance();
		int calYear = Integer.parseInt(cal.substring(0, 4));
		int calMonth = Integer.parseInt(cal.substring(4, 6));
		int calDate = Integer.parseInt(cal.substring(6, 8));
		calendar.set(calYear, calMonth - 1, calDate);
		String ym = "";
		String date = "";
		for (int i = 0; i < 12; i++) {
			ym = String.valueOf(calendar.get(Calendar.YEAR))
					+ format.format(calendar.get(Calendar.MONTH) + 1);
			for (int j = 0; j < 32; j++) {
				if (schedule[i][j] == nsFlg) {
					date = ym + format.format(j + 1);
					//存在しない日付は除外
					int intYear = Integer.parseInt(ym.substring(0, 4));
					int intMonth = Integer.parseInt(ym.substring(4, 6));
					if (HolidayUtils.isValidDate(intYear, intMonth, j + 1)) {
						out.add(date);
					}
				}
			}
			calendar.add(Calendar.MONTH, 1);
		}
		return out;

	}

	private byte[][] mergeSchedule(ArrayList<NetworkScheduleDetailDto> dList)
			throws Exception {
		byte[][] schedule = { dList.get(0).getMonth01(), dList.get(0).getMonth02(),
				dList.get(0).getMonth03(), dList.get(0).getMonth04(),
				dList.get(0).getMonth05(), dList.get(0).getMonth06(),
				dList.get(0).getMonth07(), dList.get(0).getMonth08(),
				dList.get(0).getMonth09(), dList.get(0).getMonth10(),
				dList.get(0).getMonth11(), dList.get(0).getMonth12() };
		for (int i = 0; i < 12; i++) {
			schedule[i] = schedule[i].clone();
		}

		//１つ目が除外日だったとき9に変換する。2つ目以降と組み合わせて値が無視されるのは1のときのみに対応しているので合わせる
		if (dList.get(0).isExclusionFlag()) {
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < 32; j++) {
					if (schedule[i][j] == 1) {
						schedule[i][j] = EXCLUSION_DAY;
					}
				}
			}
		}

		DecimalFormat format = new DecimalFormat("00");
		Class<? extends NetworkScheduleDetailDto> dtoClass = dList.get(0).getClass();
		Method method = null;
		for (int i = 1; i < dList.size(); i++) {
			for (int j = 0; j < 12; j++) {
				String getMethodName = "getMonth" + format.format(j + 1);
				method = dtoClass.getMethod(getMethodName);
				byte[] monthDays = (byte[]) method.invoke(dList.get(i));
				if (!dList.get(i).isExclusionFlag()) {
					for (int k = 0; k < 32; k++) {
						if (schedule[j][k] != (byte) (0xff)) {
							// 他のスケジュールが除外の時は除外が最優先
							if (schedule[j][k] == EXCLUSION_DAY) {
								schedule[j][k] = EXCLUSION_DAY;
							} else if (schedule[j][k] == (byte) (0x00)
									&& monthDays[k] == (byte) (0x00)) {
								schedule[j][k] = (byte) (0x00);
							} else {
								schedule[j][k] = (byte) (0x01);
							}
						}
					}
				} else {
					for (int k = 0; k < 32; k++) {
						if (schedule[j][k] != (byte) (0xff)) {
							// 既存が除外か、このスケジュールの実行日のときは除外、それ以外は実行日
							if (schedule[j][k] == (byte) (0x00)
									&& monthDays[k] == (byte) (0x00)) {
								schedule[j][k] = (byte) (0x00);
							} else if (schedule[j][k] == EXCLUSION_DAY
									|| monthDays[k] == (byte) (0x01)) {
								schedule[j][k] = EXCLUSION_DAY;
							} else {
								schedule[j][k] = (byte) (0x01);
							}
						}
					}
				}
			}
		}

		//除外の9を0に変換
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 32; j++) {
				if (schedule[i][j] == EXCLUSION_DAY) {
					schedule[i][j] = (byte) (0x00);
				}
			}
		}

		return schedule;
	}

	public String referInfoList() {
		LogWriter.methodStart();
		try {
			convertStartDate();
			clearScheduleList();

			try {

				super.setUserColumn(userColumnInfoService.referVisibleColumnList(
						userInfo, TABLEID));
				fillingScheduleMonitorDto();
				startMonth = startDate.substring(4, 6);

				String fromTime = startFromHour + startFromMinute;
				String toTime = startToHour + startToMinute;
				String[] paras = { schduleID, executeID, isRegular, fromTime, toTime };

				cond.setStartDate(startDate);
				cond.setEndDate(endDate);
				scheduleSearchFlag = SEARCH_BY_CONDITION;
				//検索用のものを作成
				if (!pageBarFlg) {
					cond.setPage(1);
				}
				//判定後はPageflgをfalseに戻す
				pageBarFlg = false;

				// 検索条件をセットする
				clearSearchDto();

				if (shiftFlag) {
					referNoAssigned();
				} else {
					setNetworkScheduleSearch();

					//検索条件に編集があった場合は前回の検索条件を保存
					if (hasSearch) {

						if (NetworkUtils.isNull(relatedId)) {

							NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
									.getSearchHistoryDefineList().get(
											"networkScheduleDefine");

							if (tempnetworkscheduleDto != null) {

								searchDto.getNetworkDefineDto().setScheduleSearchFlag(
										tempnetworkscheduleDto.getNetworkDefineDto()
												.getScheduleSearchFlag());
								searchDto.getNetworkDefineDto().setGroupIdHid(
										tempnetworkscheduleDto.getNetworkDefineDto()
												.getGroupIdHid());
							}
							userInfo.getSearchHistoryDefineList().put(
									"networkScheduleDefine", searchDto);
						}
					} else {

						if (NetworkUtils.isNull(relatedId)) {
							NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
									.getSearchHistoryDefineList().get(
											"networkScheduleDefine");

							if (networkscheduleDto != null) {
								networkscheduleDto.setAssignedList(true);
								networkscheduleDto
										.setScheduleSearchFlag(scheduleSearchFlag);
								searchDto = networkscheduleDto;

								fromTime = searchDto.getStartFromHour()
										+ searchDto.getStartFromMinute();
								toTime = searchDto.getStartToHour()
										+ searchDto.getStartToMinute();
								paras = new String[] { searchDto.getSchduleID(),
										searchDto.getExecuteID(),
										searchDto.getIsRegular(), fromTime, toTime };
							} else {
								userInfo.getSearchHistoryDefineList().put(
										"networkScheduleDefine", searchDto);
							}
						}
					}
					hasSearch = false;

					if (NetworkUtils.isNull(relatedId)) {
						searchResult = networkScheduleService.referNetInfoSearch(userInfo,
								cond, searchDto.getNetworkDefineDto(), paras, sortType,
								sortFlag, agentName);
					} else {
						NetworkDefineDto keyDto = new NetworkDefineDto();
						keyDto.setKlass("");
						keyDto.setPriority("");
						keyDto.setScheduleSearchFlag(scheduleSearchFlag);
						keyDto.setGroupIdHid(groupIdHid);
						paras = new String[] { relatedId, "", "", "", "" };

						searchResult = networkScheduleService.referNetInfoSearch(userInfo,
								cond, keyDto, paras, sortType, sortFlag, agentName);
					}
					showOnList();
				}
			} catch (ServiceException e) {
				dBAccessErr(e);
				return SEARCH_SCHEDULE_BY_CONDITION + "";
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_CONDITION + "";
		}

		LogWriter.methodEnd();

		return SEARCH_SCHEDULE_BY_CONDITION;
	}

	/**
	 * 画面の検索条件からsearchDtoのネットワーク定義を作り直す
	 */
	private void clearSearchDto() {
		NetworkDefineDto searchNetworkDto = new NetworkDefineDto();

		searchNetworkDto.setGroupId(groupId);
		searchNetworkDto.setPriority(priority);
		searchNetworkDto.setResourceId(resourceId);
		searchNetworkDto.setHoldCode(holdCode);
		searchNetworkDto.setKlass(klass);

		//ＪＳＦの値を置換
		searchNetworkDto.setSystemQualifier(nullHandler(systemQualifier).replace("\\",
				"\\\\"));
		searchNetworkDto.setNetworkComment(networkComment);
		searchNetworkDto.setNetworkId(searchNetworkId);
		searchNetworkDto.setJobExecUserId(jobExecUserId);
		searchNetworkDto.setGroupIdHid(groupIdHid);

		if (NetworkUtils.isNull(relatedId)) {
			NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
					.getSearchHistoryDefineList().get("networkScheduleDefine");

			if (tempnetworkscheduleDto != null) {
				searchNetworkDto.setScheduleSearchFlag(tempnetworkscheduleDto
						.getNetworkDefineDto().getScheduleSearchFlag());
			}
		}
		searchDto.setNetworkDefineDto(searchNetworkDto);
	}

	/**
	 * 刷新 DB
	 * <br/>
	 *
	 * @return String
	 */
	public String refresh() {
		LogWriter.methodStart();
		try {
			if (scheduleSearchFlag == SEARCH_ALL) {
				referAllSchedule();

			} else if (scheduleSearchFlag == SEARCH_BY_GROUP) {

				referScheduleByGroup();

			} else if (scheduleSearchFlag == SEARCH_NONE_GROUP) {

				referScheduleNoGroup();

			} else if (scheduleSearchFlag == SEARCH_BY_CONDITION) {

				referInfoList();
			} else if (scheduleSearchFlag == SEARCH_NONE_ASSIGNED) {

				referNoAssigned();
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}

		LogWriter.methodEnd();

		return DELETE_GROUP;
	}

	public String refreshPageBar() {
		LogWriter.methodStart();

		pageBarFlg = true;

		if (NetworkUtils.isNull(relatedId)) {
			NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
					.getSearchHistoryDefineList().get("networkScheduleDefine");

			if (tempnetworkscheduleDto != null) {
				tempnetworkscheduleDto.setPageCount(cond.getPageCount());

				userInfo.getSearchHistoryDefineList().put("networkScheduleDefine",
						tempnetworkscheduleDto);
			}

		}

		try {

			//続行（すきるモード切替処理があるので戻り値は使用しない）
			if (scheduleSearchFlag == SEARCH_ALL) {
				referAllSchedule();
			} else if (scheduleSearchFlag == SEARCH_BY_GROUP) {
				referScheduleByGroup();
			} else if (scheduleSearchFlag == SEARCH_NONE_GROUP) {
				referScheduleNoGroup();
			} else if (scheduleSearchFlag == SEARCH_BY_CONDITION) {
				referInfoList();
			} else if (scheduleSearchFlag == SEARCH_NONE_ASSIGNED) {
				referNoAssigned();
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}

		LogWriter.methodEnd();

		return DELETE_GROUP;
	}

	/**
	 * スキルモード切替表示　Flagに応じて再検索する
	 * <br/>
	 *
	 * @return String
	 */
	public String referShift() {

		LogWriter.methodStart();

		// すきるモード切替を行う
		try {
			if (shiftFlag) {
				shiftFlag = false;
				referInfoList();
				//続行（すきるモード切替処理があるので戻り値は使用しない）

			} else {
				shiftFlag = true;
				referNoAssigned();
				//続行（すきるモード切替処理があるので戻り値は使用しない）
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}
		LogWriter.methodEnd();
		return SEARCH_SCHEDULE_BY_GROUP;
	}

	/*
	 * アサインされていないネットワークを検索する
	 * @see ./referShift
	 */
	private void referNoAssigned() {

		try {
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo,
					TABLEID));
			clearScheduleList();
			setRequestParameter();
			scheduleSearchFlag = SEARCH_NONE_ASSIGNED;
			//ページバーからの呼出し以外の場合には、1ページ目に戻す
			if (!pageBarFlg) {
				cond.setPage(1);
			}
			//判定後はPageflgをfalseに戻す
			pageBarFlg = false;
			String fromTime = startFromHour + startFromMinute;
			String toTime = startToHour + startToMinute;
			String[] paras = { schduleID, executeID, isRegular, fromTime, toTime };

			clearSearchDto();
			setNetworkScheduleSearch();

			//検索条件に編集があった場合は前回の検索条件を保存
			if (hasSearch) {

				if (NetworkUtils.isNull(relatedId)) {

					NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
							.getSearchHistoryDefineList().get("networkScheduleDefine");

					if (tempnetworkscheduleDto != null) {
						searchDto.getNetworkDefineDto().setScheduleSearchFlag(
								tempnetworkscheduleDto.getNetworkDefineDto()
										.getScheduleSearchFlag());
						searchDto.getNetworkDefineDto().setGroupIdHid(
								tempnetworkscheduleDto.getNetworkDefineDto()
										.getGroupIdHid());
					}

					// 検索条件を保存（画面のみ）
					userInfo.getSearchHistoryDefineList().put("networkScheduleDefine",
							searchDto);
				}
			} else {
				if (NetworkUtils.isNull(relatedId)) {
					NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
							.getSearchHistoryDefineList().get("networkScheduleDefine");

					if (networkscheduleDto != null) {
						networkscheduleDto.setAssignedList(false);
						searchDto = networkscheduleDto;
					} else {
						userInfo.getSearchHistoryDefineList().put(
								"networkScheduleDefine", searchDto);
					}
				}
			}
			hasSearch = false;

			if (NetworkUtils.isNull(relatedId)) {
				searchResult = networkScheduleService.referNoneAssigned(userInfo, cond,
						searchDto.getNetworkDefineDto(), paras, sortType, sortFlag,
						agentName);
			} else {
				NetworkDefineDto keyDto = new NetworkDefineDto();
				keyDto.setKlass("");
				keyDto.setPriority("");
				keyDto.setScheduleSearchFlag(scheduleSearchFlag);
				keyDto.setGroupIdHid(groupIdHid);
				paras = new String[] { relatedId, "", "", "", "" };

				searchResult = networkScheduleService.referNoneAssigned(userInfo, cond,
						keyDto, paras, sortType, sortFlag, agentName);
			}

			networkScheduleList = searchResult.getPageList();
			checkZeroResult();
			checkOverflow();
			makeNetworkNameList();
			makeEmptySchList();
		} catch (ServiceException se) {
			dBAccessErr(se);
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
		}
	}

	private void makeEmptySchList() {
		for (int i = 0; i < networkNameList.size(); i++) {

			NetworkScheduleDto emptyDto = new NetworkScheduleDto();
			byte[] emptyByte = { (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00, (byte) 0x00, (byte) 0x00 };
			int[] emptyArray = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
					0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
			emptyDto.setMonth01(emptyByte);
			emptyDto.setMonth02(emptyByte);
			emptyDto.setMonth03(emptyByte);
			emptyDto.setMonth04(emptyByte);
			emptyDto.setMonth05(emptyByte);
			emptyDto.setMonth06(emptyByte);
			emptyDto.setMonth07(emptyByte);
			emptyDto.setMonth08(emptyByte);
			emptyDto.setMonth09(emptyByte);
			emptyDto.setMonth10(emptyByte);
			emptyDto.setMonth11(emptyByte);
			emptyDto.setMonth12(emptyByte);
			emptyDto.setMonthSchedule(emptyArray);
			scheduleList.add(emptyDto);
		}
	}

	/**
	 * 関連スケジュールIDのDBデータ持ってくる
	 * <br/>
	 *
	 * @return String
	 */
	public String referRelatedSchedule() {

		LogWriter.methodStart();
		try {
			clearScheduleList();
			if (agentName == null || agentName.isEmpty()) {
				LogWriter.methodEnd();
				return SEARCH_SCHEDULE_BY_GROUP;
			}

			try {
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(
						userInfo, TABLEID));
				fillingScheduleMonitorDto();

				if (scheduleSearchFlag == 0) {
					scheduleSearchFlag = SEARCH_ALL;
				}
				//検索用のものを作成
				if (!pageBarFlg) {
					cond.setPage(1);
				}
				//判定後はPageflgをfalseに戻す
				pageBarFlg = false;

				String startDate = formatDate(this.startDate);
				String endDate = formatDate(this.endDate);

				cond.setStartDate(startDate);
				cond.setEndDate(endDate);

				//関連タブからのアクセス時はパラメータを強制的にセットする
				NetworkDefineDto keyDto = new NetworkDefineDto();
				keyDto.setKlass("");
				keyDto.setPriority("");

				String[] paras = { relatedId, "", "", "", "" };

				searchResult = networkScheduleService.referNetInfoSearch(userInfo, cond,
						keyDto, paras, sortType, sortFlag, agentName);
				showOnList();
			} catch (ServiceException e) {
				dBAccessErr(e);
				return SEARCH_SCHEDULE_BY_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}

		LogWriter.methodEnd();

		return SEARCH_SCHEDULE_BY_GROUP;

	}

	/**
	 * 全スケジュールのDBデータ持ってくる
	 * <br/>
	 *
	 * @return String
	 */
	public String referAllSchedule() {

		LogWriter.methodStart();
		try {
			clearScheduleList();
			if (agentName == null || agentName.isEmpty()) {
				LogWriter.methodEnd();
				return SEARCH_SCHEDULE_BY_GROUP;
			}

			try {
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(
						userInfo, TABLEID));
				fillingScheduleMonitorDto();

				if (scheduleSearchFlag == 0) {
					scheduleSearchFlag = SEARCH_ALL;
				}
				//検索用のものを作成
				if (!pageBarFlg) {
					cond.setPage(1);
				}
				//判定後はPageflgをfalseに戻す
				pageBarFlg = false;

				String startDate = formatDate(this.startDate);
				String endDate = formatDate(this.endDate);

				cond.setStartDate(startDate);
				cond.setEndDate(endDate);

				NetworkScheduleDto networkscheduleDto = null;

				if (NetworkUtils.isNull(relatedId)) {
					networkscheduleDto = (NetworkScheduleDto) userInfo
							.getSearchHistoryDefineList().get("networkScheduleDefine");

					if (networkscheduleDto != null) {
						this.searchDto = networkscheduleDto;
					}

					//検索条件。searchDtoに検索情報を渡す
					searchDto.setShowDateStart(displayStartDate);
					searchDto.setShowDateEnd(displayEndDate);
					if (scheduleSearchFlag != SEARCH_ALL) {
						refresh();
						LogWriter.methodEnd();
						return SEARCH_SCHEDULE_BY_GROUP;
					}

					searchDto.setScheduleSearchFlag(scheduleSearchFlag);
					searchDto.getNetworkDefineDto().setScheduleSearchFlag(
							scheduleSearchFlag);

					searchDto.getNetworkDefineDto().setGroupIdHid(SEARCH_ALL_GPOUP);

					// 検索条件を保存（画面のみ）
					userInfo.getSearchHistoryDefineList().put("networkScheduleDefine",
							searchDto);
				}

				if (shiftFlag) {

					setRequestParameter();

					if (networkscheduleDto == null && NetworkUtils.isNull(relatedId)) {

						searchResult = networkScheduleService.referNoneAssignedGroup(
								userInfo, cond, sortType, sortFlag, agentName, false, "");

					} else if (NetworkUtils.isNotNull(relatedId)) {
						NetworkDefineDto keyDto = new NetworkDefineDto();
						keyDto.setKlass("");
						keyDto.setPriority("");
						keyDto.setScheduleSearchFlag(scheduleSearchFlag);
						keyDto.setGroupIdHid(SEARCH_ALL_GPOUP);
						String[] paras = { relatedId, "", "", "", "" };

						searchResult = networkScheduleService.referNoneAssigned(userInfo,
								cond, keyDto, paras, sortType, sortFlag, agentName);

					} else {
						String fromTime = searchDto.getStartFromHour()
								+ searchDto.getStartFromMinute();
						String toTime = searchDto.getStartToHour()
								+ searchDto.getStartToMinute();
						String[] paras = { searchDto.getSchduleID(),
								searchDto.getExecuteID(), searchDto.getIsRegular(),
								fromTime, toTime };

						searchResult = networkScheduleService.referNoneAssigned(userInfo,
								cond, searchDto.getNetworkDefineDto(), paras, sortType,
								sortFlag, agentName);
					}

					networkScheduleList = searchResult.getPageList();
					checkZeroResult();
					checkOverflow();
					makeNetworkNameList();
					makeEmptySchList();
				} else {

					if (networkscheduleDto == null && NetworkUtils.isNull(relatedId)) {
						searchResult = networkScheduleService.referAllScheduleList(userInfo, cond, sortType, sortFlag, agentName);
						setNetworkScheduleSearch();
						//検索条件
						this.searchDto.getNetworkDefineDto().setPriority("");
						this.searchDto.getNetworkDefineDto().setKlass("");
						this.searchDto.getNetworkDefineDto().setSystemQualifier("");

						userInfo.getSearchHistoryDefineList().put(
								"networkScheduleDefine", searchDto);
					} else if (NetworkUtils.isNotNull(relatedId)) {
						NetworkDefineDto keyDto = new NetworkDefineDto();
						keyDto.setKlass("");
						keyDto.setPriority("");
						keyDto.setScheduleSearchFlag(scheduleSearchFlag);
						keyDto.setGroupIdHid(SEARCH_ALL_GPOUP);

						String[] paras = { relatedId, "", "", "", "" };

						searchResult = networkScheduleService.referNetInfoSearch(userInfo,
								cond, keyDto, paras, sortType, sortFlag, agentName);
					} else {
						String fromTime = searchDto.getStartFromHour()
								+ searchDto.getStartFromMinute();
						String toTime = searchDto.getStartToHour()
								+ searchDto.getStartToMinute();
						String[] paras = { searchDto.getSchduleID(),
								searchDto.getExecuteID(), searchDto.getIsRegular(),
								fromTime, toTime };

						searchResult = networkScheduleService.referNetInfoSearch(userInfo,
								cond, searchDto.getNetworkDefineDto(), paras, sortType,
								sortFlag, agentName);
					}

					showOnList();
				}
			} catch (ServiceException e) {
				dBAccessErr(e);
				return SEARCH_SCHEDULE_BY_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}

		LogWriter.methodEnd();

		return SEARCH_SCHEDULE_BY_GROUP;
	}

	/**
	*検索結果を0件にした時の処理
	* @throws ServiceException
	*/
	private void checkZeroResult() throws ServiceException {
		String msg = FacesUtils.getMessageResource("ERR_CD_00000006");
		if (networkScheduleList == null || networkScheduleList.size() == 0) {
			throw new ServiceException(msg);
		}
	}

	/**
	* ＩＤでソート。一切データを取りなおす
	* <br/>
	*
	* @return String
	*/
	public String sortByNetID() {
		//ネットワークID降順昇順
		LogWriter.methodStart();
		try {
			sortType = SORT_BY_ID;
			clearSearchDto();

			sortAllList();
			currentColumn = SORT_BY_ID;

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}
		LogWriter.methodEnd();

		return DELETE_GROUP;
	}

	/**
	 * 説明でソート。一切データを取りなおす
	 * <br/>
	 *
	 * @return String
	 */
	public String sortByNetComment() {
		//ネットワークコメント降順昇順
		LogWriter.methodStart();
		try {
			sortType = SORT_BY_COMMENT;
			clearSearchDto();

			sortAllList();
			currentColumn = SORT_BY_COMMENT;

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}
		LogWriter.methodEnd();

		return DELETE_GROUP;
	}

	/**
	 * 未対応例外
	 * <br/>
	 *
	 */
	private void showUnHandleException() {
		FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
	}

	/**
	 * ソート処理
	 *
	 * @throws Exception
	 */
	private void sortAllList() throws Exception {

		super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo,
				TABLEID));

		setRequestParameter();

		if (currentColumn != sortType) {
			//別のカラムを初めてソートするときは昇順
			sortFlag = "asc";
		} else {
			//降順昇順切替
			sortFlag = "asc".equals(sortFlag) ? "desc" : "asc";
		}

		if (1 != cond.getPage()) {
			//1ページ目以外からは昇順
			sortFlag = "asc";
		}

		cond.setPage(0);
		cond.setStartDate(startDate);
		cond.setEndDate(endDate);
		clearScheduleList();

		String fromTime = startFromHour + startFromMinute;
		String toTime = startToHour + startToMinute;
		String[] paras = { schduleID, executeID, isRegular, fromTime, toTime };

		NetworkScheduleDto tempNetworkscheduleDto = null;

		if (NetworkUtils.isNull(relatedId)) {
			tempNetworkscheduleDto = (NetworkScheduleDto) userInfo
					.getSearchHistoryDefineList().get("networkScheduleDefine");

			if (tempNetworkscheduleDto != null) {
				fromTime = tempNetworkscheduleDto.getStartFromHour()
						+ tempNetworkscheduleDto.getStartFromMinute();
				toTime = tempNetworkscheduleDto.getStartToHour()
						+ tempNetworkscheduleDto.getStartToMinute();
				paras = new String[] { tempNetworkscheduleDto.getSchduleID(),
						tempNetworkscheduleDto.getExecuteID(),
						tempNetworkscheduleDto.getIsRegular(), fromTime, toTime };
			}
		} else {
			//関連タブからのアクセス時はパラメータを強制的にセットする
			paras = new String[] { relatedId, "", "", "", "" };
		}

		if (tempNetworkscheduleDto != null && !tempNetworkscheduleDto.isAssignedList()) {
			//スキル未反映モード
			searchResult = networkScheduleService.referNoneAssigned(userInfo, cond,
					tempNetworkscheduleDto.getNetworkDefineDto(), paras, sortType,
					sortFlag, agentName);
			networkScheduleList = searchResult.getPageList();
			checkZeroResult();
			checkOverflow();
			makeNetworkNameList();
			makeEmptySchList();
		} else if (scheduleSearchFlag == SEARCH_ALL) {
			try {
				if (tempNetworkscheduleDto != null) {
					// 保存された検索条件で検索する
					searchResult = networkScheduleService.referNetInfoSearch(userInfo,
							cond, tempNetworkscheduleDto.getNetworkDefineDto(), paras,
							sortType, sortFlag, agentName);
				} else if (NetworkUtils.isNotNull(relatedId)) {
					NetworkDefineDto keyDto = new NetworkDefineDto();
					keyDto.setKlass("");
					keyDto.setPriority("");

					searchResult = networkScheduleService.referNetInfoSearch(userInfo,
							cond, keyDto, paras, sortType, sortFlag, agentName);
				} else {
					searchResult = networkScheduleService.referAllScheduleList(userInfo,
							cond, sortType, sortFlag, agentName);
				}

				showOnList();
			} catch (ServiceException e) {
				dBAccessErr(e);
				return;
			}
		} else if (scheduleSearchFlag == SEARCH_NONE_GROUP) {
			try {
				if (tempNetworkscheduleDto != null) {
					// 保存された検索条件で検索する
					searchResult = networkScheduleService.referNetInfoSearch(userInfo,
							cond, tempNetworkscheduleDto.getNetworkDefineDto(), paras,
							sortType, sortFlag, agentName);
				} else if (NetworkUtils.isNotNull(relatedId)) {
					NetworkDefineDto keyDto = new NetworkDefineDto();
					keyDto.setKlass("");
					keyDto.setPriority("");

					searchResult = networkScheduleService.referNetInfoSearch(userInfo,
							cond, keyDto, paras, sortType, sortFlag, agentName);
				} else {
					searchResult = networkScheduleService.referScheduleNoGroup(userInfo,
							cond, sortType, sortFlag, agentName);
				}

				showOnList();
			} catch (ServiceException e) {
				dBAccessErr(e);
				return;
			}
		} else if (scheduleSearchFlag == SEARCH_BY_GROUP) {
			if (networkGroupDto != null) {
				networkGroupDto.setNetwkGrpId(networkGroupId);
			}
			try {
				if (tempNetworkscheduleDto != null) {
					// 保存された検索条件で検索する
					searchResult = networkScheduleService.referNetInfoSearch(userInfo,
							cond, tempNetworkscheduleDto.getNetworkDefineDto(), paras,
							sortType, sortFlag, agentName);
				} else if (NetworkUtils.isNotNull(relatedId)) {
					NetworkDefineDto keyDto = new NetworkDefineDto();
					keyDto.setKlass("");
					keyDto.setPriority("");

					searchResult = networkScheduleService.referNetInfoSearch(userInfo,
							cond, keyDto, paras, sortType, sortFlag, agentName);
				} else {
					searchResult = networkScheduleService.referScheduleByGroup(userInfo,
							cond, networkGroupDto, sortType, sortFlag, agentName);
				}

				showOnList();

			} catch (ServiceException e) {

				dBAccessErr(e);
				return;
			}
		} else if (scheduleSearchFlag == SEARCH_BY_CONDITION) {
			try {
				startMonth = startDate.substring(4, 6);

				if (tempNetworkscheduleDto != null) {
					// 保存された検索条件で検索する
					searchResult = networkScheduleService.referNetInfoSearch(userInfo,
							cond, tempNetworkscheduleDto.getNetworkDefineDto(), paras,
							sortType, sortFlag, agentName);
				} else if (NetworkUtils.isNotNull(relatedId)) {
					NetworkDefineDto keyDto = new NetworkDefineDto();
					keyDto.setKlass("");
					keyDto.setPriority("");

					searchResult = networkScheduleService.referNetInfoSearch(userInfo,
							cond, keyDto, paras, sortType, sortFlag, agentName);
				}
				showOnList();
			} catch (ServiceException e) {
				dBAccessErr(e);
				return;
			}
		}
	}

	/**
	 * データの取り込み
	 *
	 * @throws Exception
	 */
	private void showOnList() throws Exception {
		networkScheduleList = searchResult.getPageList();
		setRequestParameter();
		checkZeroResult();
		checkOverflow();
		makeNetworkNameList();
		makeNetworkSchList();
	}

	/**
	 * ネットワークグループでスケジュールを検索する
	 * <br/>
	 *
	 * @return String
	 */
	public String referScheduleByGroup() {
		LogWriter.methodStart();
		try {
			//ネットワークグループIDをRequestから取得
			if (FacesUtils.getRequestParameter("networkGroupId") != null) {
				networkGroupId = FacesUtils.getRequestParameter("networkGroupId");
			}

			clearScheduleList();
			if (networkGroupDto != null) {
				networkGroupDto.setNetwkGrpId(networkGroupId);
			}

			try {
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(
						userInfo, TABLEID));
				fillingScheduleMonitorDto();

				scheduleSearchFlag = SEARCH_BY_GROUP;
				//refreshPageBar()からの呼出し以外の場合Page=1を設定
				if (!pageBarFlg) {
					cond.setPage(1);
				}
				//判定後はPageflgをfalseに戻す
				pageBarFlg = false;

				String startDate = formatDate(this.startDate);
				String endDate = formatDate(this.endDate);

				cond.setStartDate(startDate);
				cond.setEndDate(endDate);

				// 検索条件を保存（画面のみ）
				if (NetworkUtils.isNull(relatedId)) {

					NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
							.getSearchHistoryDefineList().get("networkScheduleDefine");

					if (networkscheduleDto != null) {
						this.searchDto = networkscheduleDto;

						if (networkGroupId != null && !"".equals(networkGroupId)) {
							// 検索条件から検索時のグループIDにする
							searchDto.getNetworkDefineDto().setGroupIdHid(networkGroupId);
						}
					} else {
						searchDto.getNetworkDefineDto().setGroupIdHid(networkGroupId);
					}

					// 検索条件をセットする
					searchDto.setShowDateStart(displayStartDate);
					searchDto.setShowDateEnd(displayEndDate);
					searchDto.setScheduleSearchFlag(scheduleSearchFlag);

					userInfo.getSearchHistoryDefineList().put("networkScheduleDefine",
							searchDto);
				}

				if (shiftFlag) {
					NetworkScheduleDto networkscheduleDto = null;
					if (NetworkUtils.isNull(relatedId)) {
						networkscheduleDto = (NetworkScheduleDto) userInfo
								.getSearchHistoryDefineList().get("networkScheduleDefine");
					}

					setRequestParameter();
					if (networkscheduleDto != null) {
						this.searchDto = networkscheduleDto;
						searchDto.getNetworkDefineDto().setScheduleSearchFlag(
								searchDto.getScheduleSearchFlag());
						String fromTime = searchDto.getStartFromHour()
								+ searchDto.getStartFromMinute();
						String toTime = searchDto.getStartToHour()
								+ searchDto.getStartToMinute();
						String[] paras = { searchDto.getSchduleID(),
								searchDto.getExecuteID(), searchDto.getIsRegular(),
								fromTime, toTime };
						// グループIDセットする
						searchDto.getNetworkDefineDto().setGroupIdHid(groupIdHid);
						searchResult = networkScheduleService.referNoneAssigned(userInfo,
								cond, searchDto.getNetworkDefineDto(), paras, sortType,
								sortFlag, agentName);
					} else if (NetworkUtils.isNotNull(relatedId)) {
						NetworkDefineDto keyDto = new NetworkDefineDto();
						keyDto.setKlass("");
						keyDto.setPriority("");
						keyDto.setScheduleSearchFlag(scheduleSearchFlag);
						keyDto.setGroupIdHid(groupIdHid);

						String[] paras = { relatedId, "", "", "", "" };

						searchResult = networkScheduleService.referNoneAssigned(userInfo,
								cond, keyDto, paras, sortType, sortFlag, agentName);
					}

					networkScheduleList = searchResult.getPageList();
					checkZeroResult();
					checkOverflow();
					makeNetworkNameList();
					makeEmptySchList();
				} else {

					NetworkScheduleDto networkscheduleDto = null;
					if (NetworkUtils.isNull(relatedId)) {
						networkscheduleDto = (NetworkScheduleDto) userInfo
								.getSearchHistoryDefineList().get("networkScheduleDefine");
					}

					if (networkscheduleDto != null) {
						this.searchDto = networkscheduleDto;
						searchDto.getNetworkDefineDto().setScheduleSearchFlag(
								searchDto.getScheduleSearchFlag());
						String fromTime = searchDto.getStartFromHour()
								+ searchDto.getStartFromMinute();
						String toTime = searchDto.getStartToHour()
								+ searchDto.getStartToMinute();
						String[] paras = { searchDto.getSchduleID(),
								searchDto.getExecuteID(), searchDto.getIsRegular(),
								fromTime, toTime };
						// グループIDセットする
						searchDto.getNetworkDefineDto().setGroupIdHid(groupIdHid);

						searchResult = networkScheduleService.referNetInfoSearch(userInfo,
								cond, searchDto.getNetworkDefineDto(), paras, sortType,
								sortFlag, agentName);
					} else if (NetworkUtils.isNotNull(relatedId)) {
						NetworkDefineDto keyDto = new NetworkDefineDto();
						keyDto.setKlass("");
						keyDto.setPriority("");

						keyDto.setScheduleSearchFlag(scheduleSearchFlag);
						keyDto.setGroupIdHid(groupIdHid);
						String[] paras = { relatedId, "", "", "", "" };

						searchResult = networkScheduleService.referNetInfoSearch(userInfo,
								cond, keyDto, paras, sortType, sortFlag, agentName);
					} else {

						searchResult = networkScheduleService.referScheduleByGroup(
								userInfo, cond, networkGroupDto, sortType, sortFlag,
								agentName);
					}
					showOnList();
				}
			} catch (ServiceException e) {

				dBAccessErr(e);
				return SEARCH_SCHEDULE_BY_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}

		LogWriter.methodEnd();

		return SEARCH_SCHEDULE_BY_GROUP;
	}

	private void checkOverflow() throws ServiceException {
		if (networkScheduleList.size() >= 50000) {

			String[] param = { FacesUtils.getMessageResource("networkSchedule"), "5" };
			throw new ServiceException(50200005L, 1L, param, 0L, null);
		}

	}

	/**
	 * スケジュール情報のリストをクリアする
	 *
	 */
	private void clearScheduleList() {
		networkNameList = new ArrayList<NetworkDefineDto>();
		scheduleList = new ArrayList<NetworkScheduleDto>();
		//quickTable用inputHidden初期化
		this.json_nwInfoHtml = "";

	}

	/**
	 * グープなしスケジュールの検索。 <br/>
	 *
	 * @return String
	 *
	 */
	public String referScheduleNoGroup() {
		LogWriter.methodStart();
		try {
			setRequestParameter();

			clearScheduleList();
			try {
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(
						userInfo, TABLEID));
				fillingScheduleMonitorDto();

				scheduleSearchFlag = SEARCH_NONE_GROUP;
				//検索用のものを作成
				if (!pageBarFlg) {
					cond.setPage(1);
				}
				//判定後はPageflgをfalseに戻す
				pageBarFlg = false;

				String startDate = formatDate(this.startDate);
				String endDate = formatDate(this.endDate);

				cond.setStartDate(startDate);
				cond.setEndDate(endDate);
				// 検索条件を保存（画面のみ）
				if (NetworkUtils.isNull(relatedId)) {

					NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
							.getSearchHistoryDefineList().get("networkScheduleDefine");

					if (networkscheduleDto != null) {
						this.searchDto = networkscheduleDto;
					}

					// 検索条件をセットする
					searchDto.setShowDateStart(displayStartDate);
					searchDto.setShowDateEnd(displayEndDate);
					searchDto.setScheduleSearchFlag(scheduleSearchFlag);
					searchDto.getNetworkDefineDto().setScheduleSearchFlag(
							scheduleSearchFlag);

					searchDto.getNetworkDefineDto().setGroupIdHid(SEARCH_NO_GROUP);

					userInfo.getSearchHistoryDefineList().put("networkScheduleDefine",
							searchDto);
				}

				if (shiftFlag) {

					NetworkScheduleDto networkscheduleDto = null;
					if (NetworkUtils.isNull(relatedId)) {
						networkscheduleDto = (NetworkScheduleDto) userInfo
								.getSearchHistoryDefineList().get("networkScheduleDefine");
					}

					if (networkscheduleDto != null) {
						this.searchDto = networkscheduleDto;
						String fromTime = searchDto.getStartFromHour()
								+ searchDto.getStartFromMinute();
						String toTime = searchDto.getStartToHour()
								+ searchDto.getStartToMinute();
						String[] paras = { searchDto.getSchduleID(),
								searchDto.getExecuteID(), searchDto.getIsRegular(),
								fromTime, toTime };
						searchResult = networkScheduleService.referNoneAssigned(userInfo,
								cond, searchDto.getNetworkDefineDto(), paras, sortType,
								sortFlag, agentName);

					} else if (NetworkUtils.isNotNull(relatedId)) {
						NetworkDefineDto keyDto = new NetworkDefineDto();
						keyDto.setKlass("");
						keyDto.setPriority("");
						keyDto.setScheduleSearchFlag(scheduleSearchFlag);
						keyDto.setGroupIdHid(SEARCH_NO_GROUP);

						String[] paras = { relatedId, "", "", "", "" };

						searchResult = networkScheduleService.referNoneAssigned(userInfo,
								cond, keyDto, paras, sortType, sortFlag, agentName);
					}

					setRequestParameter();
					networkScheduleList = searchResult.getPageList();
					checkZeroResult();
					checkOverflow();
					makeNetworkNameList();
					makeEmptySchList();
				} else {

					NetworkScheduleDto networkscheduleDto = null;
					if (NetworkUtils.isNull(relatedId)) {
						networkscheduleDto = (NetworkScheduleDto) userInfo
								.getSearchHistoryDefineList().get("networkScheduleDefine");
					}

					if (networkscheduleDto != null) {
						this.searchDto = networkscheduleDto;
						String fromTime = searchDto.getStartFromHour()
								+ searchDto.getStartFromMinute();
						String toTime = searchDto.getStartToHour()
								+ searchDto.getStartToMinute();
						String[] paras = { searchDto.getSchduleID(),
								searchDto.getExecuteID(), searchDto.getIsRegular(),
								fromTime, toTime };

						searchResult = networkScheduleService.referNetInfoSearch(userInfo,
								cond, searchDto.getNetworkDefineDto(), paras, sortType,
								sortFlag, agentName);
					} else if (NetworkUtils.isNotNull(relatedId)) {
						NetworkDefineDto keyDto = new NetworkDefineDto();
						keyDto.setKlass("");
						keyDto.setPriority("");
						keyDto.setScheduleSearchFlag(scheduleSearchFlag);
						keyDto.setGroupIdHid(SEARCH_NO_GROUP);

						String[] paras = { relatedId, "", "", "", "" };

						searchResult = networkScheduleService.referNetInfoSearch(userInfo,
								cond, keyDto, paras, sortType, sortFlag, agentName);
					} else {
						searchResult = networkScheduleService.referScheduleNoGroup(
								userInfo, cond, sortType, sortFlag, agentName);
					}
					showOnList();
				}
			} catch (ServiceException e) {
				dBAccessErr(e);
				return SEARCH_SCHEDULE_BY_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}

		LogWriter.methodEnd();

		return SEARCH_SCHEDULE_BY_GROUP;
	}

	/**
	 * スケジュール情報の編集
	 * <br/>
	 *
	 * @return String
	 */
	public String editOneSchedule() {
		LogWriter.methodStart();
		try {
			nssFlg = "true";
			// 既存の処理に影響出るのでここだけで使用する
			FacesUtils.setRequest("nssFlg", "true");

			setRequestParameter();

			NWScheduleDto networkSchedule = new NWScheduleDto();
			scheduleDetailList = new ArrayList<NetworkScheduleDetailDto>();
			detailList = new ArrayList<NetworkScheduleDetailDto>();
			excuteID = "0";
			dailyListOutput = new ArrayList<String>();
			dateListOutput = new ArrayList<String>();
			holidayList = new ArrayList<HolidayInfoDto>();

			lastUpdSchedule = new NetworkScheduleDto();
			lastUpdSchedule.setNetworkID(FacesUtils.getRequestParameter("networkId")
					.trim());

			String[] span = HolidayUtils.getScheduleSpan(beforeMonthSchedule);

			startSchedule = getToday();
			// 過去月実行内容に対応するグループの場合には、先月から表示する
			if (beforeMonthSchedule) {
				startSchedule = Integer.toString(HolidayUtils.addMonth(Integer
						.parseInt(startSchedule), -1));
			}

			try {

				networkSchedule = networkScheduleService.referDetailByNetwork(userInfo,
						lastUpdSchedule.getNetworkID(), agentName, span[0], span[1]);

				if (networkSchedule.getScheduleDetailList().size() == 0
						|| networkSchedule
								.getScheduleDetailList().get(0).getSchduleID().trim()
								.equals("")) {
					effectStartDate = networkSchedule.getEffectStartDate();
					effectEndDate = networkSchedule.getEffectEndDate();
					NetworkScheduleDetailDto dto = new NetworkScheduleDetailDto();
					dto.setNetworkID(lastUpdSchedule.getNetworkID());
					ArrayList<NetworkScheduleDetailDto> list = new ArrayList<NetworkScheduleDetailDto>();
					list.add(dto);
					detailFlag = false;

					scheduleDetailList = list;

					NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(
							userInfo, lastUpdSchedule.getNetworkID(), agentName);
					if (showDto.getMonth01() != null) {
						detailDataFlg = false;
						lastUpdSchedule.setLastUpdDate(showDto.getLastUpdDate());
						lastUpdSchedule.setLastUpdTime(showDto.getLastUpdTime());

						byte[][] showList = { showDto.getMonth01(), showDto.getMonth02(),
								showDto.getMonth03(), showDto.getMonth04(),
								showDto.getMonth05(), showDto.getMonth06(),
								showDto.getMonth07(), showDto.getMonth08(),
								showDto.getMonth09(), showDto.getMonth10(),
								showDto.getMonth11(), showDto.getMonth12() };

						byte[][] newDetail = editMerge("", "", showDto, showList, "");

						dateListOutput = makeDateList(newDetail, startSchedule, SCH_DAY);

						dailyListOutput = makeDateList(newDetail, startSchedule, DAILY_DAY);
					} else {
						if (!shiftFlag) {
							String para[] = {};
							throw new ServiceException(6L, 1L, para, 0L, null);
						} else {
							detailDataFlg = true;
						}
					}
					LogWriter.methodEnd();
					return EDIT_ONE_SCHEDULE;
				}
				excuteID = networkSchedule.getExecuteID();
				effectStartDate = networkSchedule.getEffectStartDate();
				effectEndDate = networkSchedule.getEffectEndDate();
				scheduleDetailList = networkSchedule.getScheduleDetailList();

				NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(
						userInfo, lastUpdSchedule.getNetworkID(), agentName);
				if (showDto.getMonth01() != null) {
					lastUpdSchedule.setLastUpdDate(showDto.getLastUpdDate());
					lastUpdSchedule.setLastUpdTime(showDto.getLastUpdTime());
				}

				StringBuffer detailSB = new StringBuffer();
				for (NetworkScheduleDetailDto dto : scheduleDetailList) {
					detailSB.append(dto.getSchduleID().trim()).append(BACKSLASH);
				}
				StringBuffer detailEF = new StringBuffer();
				for (NetworkScheduleDetailDto dto : scheduleDetailList) {
					detailEF.append(String.valueOf(dto.isExclusionFlag()).trim()).append(
							BACKSLASH);
				}

				StringBuffer detailComment = new StringBuffer();
				for (NetworkScheduleDetailDto dto : scheduleDetailList) {
					detailComment.append(dto.getSchduleComment()).append(BACKSLASH);
				}

				modifiedScheduleBase(detailSB.toString(), detailComment.toString(),
						lastUpdSchedule.getNetworkID(), detailEF.toString());

			} catch (ServiceException e) {

				dBAccessErr(e);

				return EDIT_ONE_SCHEDULE;
			}

			if (scheduleDetailList.size() != 0) {
				excuteID = networkSchedule.getExecuteID();
				detailFlag = true;
			} else {
				excuteID = ZERO + "";
				detailFlag = false;
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return EDIT_ONE_SCHEDULE;
		}

		LogWriter.methodEnd();

		return EDIT_ONE_SCHEDULE;
	}

	/**
	 * 開始日から12ヶ月間、全ての日付データが0であるbyte[][]を構築します。
	 * <br/>
	 *
	 * @return byte[][]
	 */
	private byte[][] makeEmptyBytes() {

		byte[][] emptyBytes = new byte[12][32];
		//開始日を年・月に分ける。

		int intYear = Integer.parseInt(startSchedule) / 10000;
		int intMonth = (Integer.parseInt(startSchedule) / 100) % 100;

		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 32; j++) {
				//存在しない日付の場合には、-1とする。
				if (!HolidayUtils.isValidDate(intYear, intMonth, j + 1)) {
					emptyBytes[i][j] = (byte) (0xff);
				} else {
					emptyBytes[i][j] = (byte) (0x00);
				}
			}
			if (++intMonth > 12) {
				intMonth -= 12;
				intYear++;
			}
		}

		emptyBytes = HolidayUtils.changeByteNTo1(Integer.parseInt(startSchedule),
				emptyBytes);

		return emptyBytes;

	}

	/**
	 * スケジュール情報の編集後リフレッシュを呼び出す
	 * <br/>
	 *
	 * @return String DetailApply
	 */
	public String refreshDetail() {
		LogWriter.methodStart();

		try {

			setRequestParameter();

			NWScheduleDto networkSchedule = new NWScheduleDto();
			scheduleDetailList = new ArrayList<NetworkScheduleDetailDto>();
			detailList = new ArrayList<NetworkScheduleDetailDto>();
			excuteID = "0";
			holidayList = new ArrayList<HolidayInfoDto>();

			String[] span = HolidayUtils.getScheduleSpan(beforeMonthSchedule);

			try {

				networkSchedule = networkScheduleService.referDetailByNetwork(userInfo,
						lastUpdSchedule.getNetworkID(), agentName, span[0], span[1]);

				if (networkSchedule.getScheduleDetailList().size() == 0
						|| networkSchedule
								.getScheduleDetailList().get(0).getSchduleID().trim()
								.equals("")) {
					detailFlag = false;

					NetworkScheduleDetailDto dto = new NetworkScheduleDetailDto();
					dto.setNetworkID(lastUpdSchedule.getNetworkID());
					ArrayList<NetworkScheduleDetailDto> list = new ArrayList<NetworkScheduleDetailDto>();
					list.add(dto);
					scheduleDetailList = list;

					NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(
							userInfo, lastUpdSchedule.getNetworkID(), agentName);
					if (showDto.getMonth01() != null) {
						lastUpdSchedule.setLastUpdDate(showDto.getLastUpdDate());
						lastUpdSchedule.setLastUpdTime(showDto.getLastUpdTime());

						byte[][] showList = { showDto.getMonth01(), showDto.getMonth02(),
								showDto.getMonth03(), showDto.getMonth04(),
								showDto.getMonth05(), showDto.getMonth06(),
								showDto.getMonth07(), showDto.getMonth08(),
								showDto.getMonth09(), showDto.getMonth10(),
								showDto.getMonth11(), showDto.getMonth12() };

						dateListOutput = makeDateList(showList, showDto.getStartsch(),
								SCH_DAY);

						dailyListOutput = makeDateList(showList, showDto.getStartsch(),
								DAILY_DAY);
					} else {
						if (!shiftFlag) {
							String para[] = {};
							throw new ServiceException(6L, 1L, para, 0L, null);
						} else {
							detailDataFlg = true;
						}
					}
					LogWriter.methodEnd();
					return DETAIL_APPLY;
				}
				detailFlag = true;

				excuteID = networkSchedule.getExecuteID();
				scheduleDetailList = networkSchedule.getScheduleDetailList();

				NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(
						userInfo, lastUpdSchedule.getNetworkID(), agentName);
				if (showDto.getMonth01() != null) {
					lastUpdSchedule.setLastUpdDate(showDto.getLastUpdDate());
					lastUpdSchedule.setLastUpdTime(showDto.getLastUpdTime());
				}

				StringBuffer detailSB = new StringBuffer();
				for (NetworkScheduleDetailDto dto : scheduleDetailList) {
					detailSB.append(dto.getSchduleID().trim()).append(BACKSLASH);
				}
				StringBuffer detailEF = new StringBuffer();
				for (NetworkScheduleDetailDto dto : scheduleDetailList) {
					detailEF.append(String.valueOf(dto.isExclusionFlag()).trim()).append(
							BACKSLASH);
				}

				StringBuffer detailComment = new StringBuffer();
				for (NetworkScheduleDetailDto dto : scheduleDetailList) {
					detailComment.append(dto.getSchduleComment()).append(BACKSLASH);
				}

				modifiedScheduleBase(detailSB.toString(), detailComment.toString(),
						lastUpdSchedule.getNetworkID(), detailEF.toString());

			} catch (ServiceException e) {

				dBAccessErr(e);
				return DETAIL_APPLY;
			}

			if (scheduleDetailList.size() != 0) {
				excuteID = networkSchedule.getExecuteID();
				detailFlag = true;
			} else {
				excuteID = ZERO + "";
				detailFlag = false;
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DETAIL_APPLY;
		}

		LogWriter.methodEnd();
		return DETAIL_APPLY;
	}

	/**
	 * スケジュール情報の編集後適用ボタンを押す
	 * <br/>
	 *
	 * @return String DetailApply
	 */
	public String detailApply() {
		LogWriter.methodStart();
		try {

			setRequestParameter();

			String[] schedules = calSch.split(";");

			String[] dailies = calDaily.split(";");

			boolean updateFlg;

			startSchedule = getToday();

			// 過去月実行内容に対応するグループの場合には、先月から表示する
			if (beforeMonthSchedule) {
				startSchedule = Integer.toString(HolidayUtils.addMonth(Integer
						.parseInt(startSchedule), -1));
			}

			if ("0".equals(excuteID)) {

				updateFlg = networkScheduleService.detailApply(userInfo,
						lastUpdSchedule, schedules, dailies, agentName, startSchedule,
						beforeMonthSchedule);
				detailFlag = false;

			} else if (selectedSchedules != null && !selectedSchedules.isEmpty()) {

				boolean compatWorkingdayFlg = getCompatWorkingdayFlg();

				detailList = networkScheduleService.modifiedScheduleID(userInfo,
						holidayList, lastUpdSchedule.getNetworkID(), selectedSchedules,
						scheduleComments, agentName, checkExclusion, compatWorkingdayFlg,
						startSchedule);

				if (detailList.size() > SEQUENCE_MAX) {
					String[] param = { FacesUtils.getMessageResource("scheduleID") };
					throw new ServiceException(10400002L, 1L, param, 0L, null);
				}

				updateFlg = networkScheduleService.detailApply(userInfo, detailList,
						lastUpdSchedule, excuteID, holidayList, schedules, dailies,
						agentName, startSchedule, beforeMonthSchedule);
				detailFlag = true;

			} else {

				excuteID = ZERO + "";
				updateFlg = networkScheduleService.detailApply(userInfo,
						lastUpdSchedule, schedules, dailies, agentName, startSchedule,
						beforeMonthSchedule);
				detailFlag = false;
			}

			if (updateFlg) {
				detailDataFlg = false;

				//インポート統計情報を更新
				updInsDailyChartStatusByNetSch(userInfo, getAgentName(), getMonitorId());

				showUpdateDialog();
			} else {
				ServiceException se = new ServiceException(80L, 1L, new String[] {}, 0L,
						null);
				FacesUtils.addErrorMessage(se.getMessage());
			}

		} catch (ServiceException e) {
			dBAccessErr(e);
			return DETAIL_APPLY;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DETAIL_APPLY;
		} finally {
			refreshDetail();
		}
		LogWriter.methodEnd();
		return DETAIL_APPLY;

	}

	/**
	 * 更新完成
	 * <br/>
	 *
	 */
	private void showUpdateDialog() {
		String[] param = {};
		FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L,
				(Object[]) param));
	}

	/**
	 * スケジュール日付の追加
	 * <br/>
	 *
	 * @return String DeleteGroup
	 */
	public String addOneScheduleDay() {
		LogWriter.methodStart();
		try {
			pageBarFlg = true;
			setRequestParameter();

			String isAssigned = shiftFlag ? FALSE : TRUE;

			if (startDate.length() == 10) {
				startDate = startDate.substring(0, 4) + startDate.substring(5, 7)
						+ startDate.substring(8, 10);
			}

			String[] param = { selectedNetworkId, selectedColumnIndex, startDate,
					isAssigned, String.valueOf(beforeMonthSchedule) };

			try {
				networkScheduleService.addOneScheduleDay(userInfo, param, agentName);

				if (lastUpdSchedule.getNetworkID() != null
						&& selectedNetworkId.equals(lastUpdSchedule.getNetworkID())) {

					NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(
							userInfo, selectedNetworkId, agentName);

					byte[][] showList = { showDto.getMonth01(), showDto.getMonth02(),
							showDto.getMonth03(), showDto.getMonth04(),
							showDto.getMonth05(), showDto.getMonth06(),
							showDto.getMonth07(), showDto.getMonth08(),
							showDto.getMonth09(), showDto.getMonth10(),
							showDto.getMonth11(), showDto.getMonth12() };

					dateListOutput = makeDateList(showList, showDto.getStartsch(), SCH_DAY);
				}

				refresh();

				//インポート統計情報を更新
				updInsDailyChartStatusByNetSch(userInfo, getAgentName(), getMonitorId());
				showAddDialog();
			} catch (ServiceException e) {
				dBAccessErr(e, false);
				return DELETE_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}
		LogWriter.methodEnd();
		return DELETE_GROUP;
	}

	/**
	 * スケジュール日付の削除
	 * <br/>
	 *
	 * @return String DeleteGroup
	 */
	public String deleteOneScheduleDay() {

		LogWriter.methodStart();

		try {
			pageBarFlg = true;
			setRequestParameter();
			String isAssigned = shiftFlag ? FALSE : TRUE;

			if (startDate.length() == 10) {
				startDate = startDate.substring(0, 4) + startDate.substring(5, 7)
						+ startDate.substring(8, 10);
			}

			String[] param = { selectedNetworkId, selectedColumnIndex, startDate,
					isAssigned, String.valueOf(beforeMonthSchedule) };

			try {
				networkScheduleService.deleteOneScheduleDay(userInfo, param, agentName);

				refresh();

				//インポート統計情報を更新
				updInsDailyChartStatusByNetSch(userInfo, getAgentName(), getMonitorId());

				showDelDialog();
			} catch (ServiceException e) {
				dBAccessErr(e, false);
				return DELETE_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}

		LogWriter.methodEnd();

		return DELETE_GROUP;
	}

	/**
	 * 追加完了
	 * <br/>
	 *
	 */
	private void showAddDialog() {
		FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400021L, 1L,
				null));
	}

	/**
	 * 削除完了
	 * <br/>
	 *
	 */
	private void showDelDialog() {
		FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L, 1L,
				null));
	}

	/**
	 * DBアクセスエラー
	 * <br/>
	 *
	 */
	private void dBAccessErr(ServiceException se) {
		String errorMessage = se.getMessage();
		if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
				|| 0 < errorMessage.indexOf("SQLException")) {
			String[] params = {};

			se = new ServiceException(10100004L, 1L, params, 0L, null);
		}

		FacesUtils.addErrorMessage(se.getMessage());
	}

	/**
	 * DBアクセスエラー
	 * <br/>
	 *
	 */
	private void dBAccessErr(ServiceException se, boolean flag) {

		refresh();

		String errorMessage = se.getMessage();
		if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
				|| 0 < errorMessage.indexOf("SQLException")) {
			String[] params = {};

			se = new ServiceException(10100004L, 1L, params, 0L, null);
		}

		FacesUtils.addErrorMessage(se.getMessage());

	}

	/**
	 * スケジュール一覧を作成する
	 * @throws Exception
	 *
	 */
	private void makeNetworkSchList() throws Exception {

		for (NWScheduleDto record : networkScheduleList) {
			NetworkScheduleDto valDto = new NetworkScheduleDto();

			int[] valSchedule = createOneSchSig(record);

			valDto.setMonthSchedule(valSchedule);
			scheduleList.add(valDto);
		}
	}

	private void makeNetworkNameList() {

		List<List<String>> networkHtmlList = new ArrayList<List<String>>();

		for (NWScheduleDto record : networkScheduleList) {
			NetworkDefineDto valDefine = new NetworkDefineDto();
			valDefine.setNetworkComment(record.getNetworkDefineDto().getNetworkComment());
			valDefine.setNetworkId(record.getNetworkID());
			networkNameList.add(valDefine);

			networkHtmlList.add(makeNetworkNameHTML(valDefine));
		}

		this.json_nwInfoHtml = JSON.encode(networkHtmlList);
		this.nwInfoColumnSize = NETWORK_COLUMN_SIZE;
	}

	/**
	 * 受け取ったDtoをもとにquickTable用HTMLを組み立てる <br/>
	 *
	 * @param NetworkDefineDto dto
	 * @return List<String>
	 */
	private List<String> makeNetworkNameHTML(NetworkDefineDto dto) {

		List<String> networkHTML = new ArrayList<String>();

		StringBuffer buffer = new StringBuffer();
		StringBuffer buffer1 = new StringBuffer();

		// ネットワークID
		buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"dns001_expandDetail('"
				+ escapeHtml(escapeJs(dto.getNetworkId())) + "' );return false;\">"
				+ escapeHtml(dto.getNetworkId())
				+ "</a> ");
		networkHTML.add(buffer.toString());

		// ネットワークコメント
		buffer1.append(escapeHtml(dto.getNetworkComment()));
		networkHTML.add(buffer1.toString());

		return networkHTML;
	}

	private String escapeHtml(String s) {
		return StringUtils.nullToEmpty(s).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	private String escapeJs(String s) {
		return StringUtils.nullToEmpty(s).replace("\\", "\\\\").replace("'", "\\'")
				.replace("\r", "\\r").replace("\n", "\\n");
	}

	/**
	 * スケジュール期間を表示する
	 * @return String
	 */
	public String makeScheduleDateTitle() {

		LogWriter.methodStart();
		try {

			if (displayStartDate != null) {
				startDate = displayStartDate.substring(0, 4)
						+ displayStartDate.substring(5, 7)
						+ displayStartDate.substring(8, 10);

				startYM = startDate.substring(0, 4) + "/" + startDate.substring(4, 6);
				endDate = displayEndDate.substring(0, 4) + displayEndDate.substring(5, 7)
						+ displayEndDate.substring(8, 10);

				endYM = endDate.substring(0, 4) + "/" + endDate.substring(4, 6);

				startYear = startDate.substring(0, 4);
				startMonth = startDate.substring(4, 6);

				startDay = Integer.parseInt(startDate.substring(6, 8));

				Calendar startCal = new GregorianCalendar(Integer.parseInt(startYear),
						Integer.parseInt(startMonth) - 1, startDay);

				totalDays = dayCountOfMonth(startMonth);

				firstMonthEnd = dayCountOfMonth(startMonth);

				firstMonthDay = firstMonthEnd - startDay + 1;

				if (firstMonthDay <= 3) {
					tdStartYM = "";
				} else {
					tdStartYM = startYM;
				}

				countTotal();

				if (totalDays - firstMonthDay <= 3) {
					tdEndYM = "";
				} else {
					tdEndYM = endYM;
				}

				dayOfWeek = startCal.get(Calendar.DAY_OF_WEEK) - 1;
			}

			scheduleList = new ArrayList<NetworkScheduleDto>();
			cond.setPage(1);

			if (NetworkUtils.isNull(relatedId)) {
				NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
						.getSearchHistoryDefineList().get("networkScheduleDefine");

				if (networkscheduleDto != null) {
					scheduleSearchFlag = networkscheduleDto.getNetworkDefineDto()
							.getScheduleSearchFlag();
				}
			}

			refresh();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}

		LogWriter.methodEnd();
		return SEARCH_SCHEDULE_BY_GROUP;
	}

	/**
	 * スケジュール期間を表示期間に変換する
	 */
	private void makeScheduleDate() {
		if (displayStartDate != null) {
			if (displayStartDate.length() == 10) {
				startDate = displayStartDate.substring(0, 4)
						+ displayStartDate.substring(5, 7)
						+ displayStartDate.substring(8, 10);
			} else {
				int firstSlash = displayStartDate.indexOf("/");
				int secondHash = displayStartDate.indexOf("/", 5);
				startDate = displayStartDate.substring(0, firstSlash)
						+ format.format(Integer.valueOf(displayStartDate.substring(
								firstSlash + 1, secondHash)))
						+ format.format(Integer.valueOf(displayStartDate
								.substring(secondHash + 1)));
				displayStartDate = displayStartDate.substring(0, firstSlash)
						+ "/"
						+ format.format(Integer.valueOf(displayStartDate.substring(
								firstSlash + 1, secondHash)))
						+ "/"
						+ format.format(Integer.valueOf(displayStartDate
								.substring(secondHash + 1)));
			}

			startYM = startDate.substring(0, 4) + "/" + startDate.substring(4, 6);

			endDate = countEndDate(startDate);
			endYM = endDate.substring(0, 4) + "/" + endDate.substring(4, 6);

			startYear = startDate.substring(0, 4);
			startMonth = startDate.substring(4, 6);

			startDay = Integer.parseInt(startDate.substring(6, 8));

			Calendar startCal = new GregorianCalendar(Integer.parseInt(startYear),
					Integer.parseInt(startMonth) - 1, startDay);

			totalDays = dayCountOfMonth(startMonth);

			firstMonthEnd = dayCountOfMonth(startMonth);

			firstMonthDay = firstMonthEnd - startDay + 1;

			if (firstMonthDay <= 3) {
				tdStartYM = "";
			} else {
				tdStartYM = startYM;
			}

			countTotal();

			if (totalDays - firstMonthDay <= 3) {
				tdEndYM = "";
			} else {
				tdEndYM = endYM;
			}

			dayOfWeek = startCal.get(Calendar.DAY_OF_WEEK) - 1;

		} else {
			if (startDate.length() == 8) {
				displayStartDate = startDate.substring(0, 4) + "/"
						+ startDate.substring(4, 6) + "/" + startDate.substring(6, 8);
			} else {
				displayStartDate = startDate;
				startDate = displayStartDate.substring(0, 4)
						+ displayStartDate.substring(5, 7)
						+ displayStartDate.substring(8, 10);
			}

			startYM = startDate.substring(0, 4) + "/" + startDate.substring(4, 6);

			endDate = countEndDate(startDate);

			displayEndDate = endDate.substring(0, 4) + "/" + endDate.substring(4, 6)
					+ "/" + endDate.substring(6, 8);

			endYM = endDate.substring(0, 4) + "/" + endDate.substring(4, 6);

			startYear = startDate.substring(0, 4);
			startMonth = startDate.substring(4, 6);

			startDay = Integer.parseInt(startDate.substring(6, 8));

			Calendar startCal = new GregorianCalendar(Integer.parseInt(startYear),
					Integer.parseInt(startMonth) - 1, startDay);

			totalDays = dayCountOfMonth(startMonth);

			firstMonthEnd = dayCountOfMonth(startMonth);

			firstMonthDay = firstMonthEnd - startDay + 1;

			if (firstMonthDay <= 3) {
				tdStartYM = "";
			} else {
				tdStartYM = startYM;
			}

			countTotal();

			if (totalDays - firstMonthDay <= 3) {
				tdEndYM = "";
			} else {
				tdEndYM = endYM;
			}

			dayOfWeek = startCal.get(Calendar.DAY_OF_WEEK) - 1;

		}
	}

	/**
	 * 表示期間の日数を計算する
	 */
	private void countTotal() {
		int startDays = Integer.parseInt(startDate.substring(6, 8));
		int endDays = Integer.parseInt(endDate.substring(6, 8));

		if (Integer.parseInt(startMonth) == Integer.parseInt(endDate.substring(4, 6))) {
			totalDays = dayCountOfMonth(startMonth) - startDays + 1;
		} else {
			totalDays = dayCountOfMonth(startMonth) - startDays + endDays + 1;
		}

	}

	// 任意の日付をミリ秒に変換したもの
	private long getTimeByString(final String dateString) {
		long res = 0; // 返却時
		if (dateString.length() == "YYYYMMDD".length()) {
			try {
				int year = Integer.parseInt(dateString.substring(0, 4));
				int month = Integer.parseInt(dateString.substring(4, 6));
				int date = Integer.parseInt(dateString.substring(6, 8));

				Calendar cal = Calendar.getInstance();
				cal.set(year, month - 1, date);

				res = cal.getTimeInMillis();
			} catch (Exception ex) {
				// 例外発生時は0を返す
			}
		}

		return res;
	}

	// スケジュール期間外を無効日にする
	private int[] fixEffectiveSchedule(final int[] vals, final int begin, final int span) {
		int[] scheduleSig = vals;

		final int len = vals.length;

		for (int i = 0; i < begin && i < len; i++) {
			scheduleSig[i] = INVALID_DAY;
		}

		for (int j = Math.max(begin + span, 0); j < len; j++) {
			scheduleSig[j] = INVALID_DAY;
		}
		return scheduleSig;
	}

	private int convertScheduleVal(final int scheduleVal) {
		int retVal = scheduleVal;
		switch (scheduleVal) {
		case 0:// 非実行日
			retVal = 3;
			break;
		case 1:// スケジュール日
			retVal = 4;
			break;
		case 2:// 日次
			retVal = 5;
			break;
		default:
			break;
		}

		return retVal;
	}

	private String getEndSch(final String startSch) {
		Calendar cal = Calendar.getInstance();
		DecimalFormat monthFormat = new DecimalFormat(MONTH_PATTERN);
		DecimalFormat dayFormat = new DecimalFormat("00");

		cal.set(Calendar.YEAR, Integer.parseInt(startSch.substring(0, 4)));
		// 1は1月
		cal.set(Calendar.MONTH, Integer.parseInt(startSch.substring(4, 6)) - 1);
		cal.set(Calendar.DATE, 1); // start schedule date

		cal.add(Calendar.YEAR, 1);
		cal.add(Calendar.DAY_OF_MONTH, -1); // final schedule date
		String endSch = String.valueOf(cal.get(Calendar.YEAR))
				+ monthFormat.format(cal.get(Calendar.MONTH) + 1)
				+ dayFormat.format((cal.get(Calendar.DATE)));

		return endSch;
	}

	private void calcCpuYesterday() {

		final String MONTH_PATTERN = "00";
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		Calendar nowCal = Calendar.getInstance();
		String today = String.valueOf(nowCal.get(Calendar.YEAR))
				+ format.format(nowCal.get(Calendar.MONTH) + 1)
				+ format.format(nowCal.get(Calendar.DAY_OF_MONTH));

		if (beforeMonthSchedule) {
			cpuYesterday = String.valueOf(HolidayUtils.addMonth(
					(Integer.parseInt(today) / 100) * 100 + 1, -1));
		} else {
			cpuYesterday = String.valueOf(HolidayUtils.addDay(Integer.parseInt(today), -1));
		}
	}

	/**
	 * 1件のスケジュール情報のシグネチャを作成する
	 *
	 * @param record
	 *            NWScheduleDto
	 * @return int[32]
	 * @throws Exception
	 */
	private int[] createOneSchSig(NWScheduleDto record) throws Exception {

		int[] valSchedule = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

		byte[] firstMonthSchedule = { (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
				(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
				(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
				(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
				(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
				(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
				(byte) 0x00, (byte) 0x00, (byte) 0x00 };

		byte[] secondMonthSchedule = null;

		DecimalFormat format = new DecimalFormat("00");
		int currentMonth = Integer.parseInt(startMonth);

		// TODO タイムゾーンを添えた処理を後で検討
		// スケジュールの開始日
		String startSch = record.getStartsch();
		// スケジュールの有効期間
		String efStartDate = record.getEffectStartDate();
		String efEndDate = record.getEffectEndDate();

		long startDateTime = getTimeByString(startDate);
		long effectStartTime = getTimeByString(efStartDate);
		long effectEndTime = getTimeByString(efEndDate);
		long startSchTime = getTimeByString(startSch);

		// スケジュールの開始日（途中からの場合）
		int befSchStartDay = 0;
		if (effectStartTime < startSchTime && startSchTime < effectEndTime) {
			long befSchStartTime = startSchTime - effectStartTime;
			befSchStartDay = (int) (befSchStartTime / MILL2DATE);
		}

		// 表示開始日から有効期間開始日までの日数
		long startSpan = effectStartTime - startDateTime;
		int isSpan = 0;
		if (startSpan != 0) {
			isSpan = (int) (startSpan / MILL2DATE);
		}

		// スケジュールの実行期間
		long validSpan = effectEndTime - effectStartTime;
		int ivSpan = 0;
		ivSpan = (int) (validSpan / MILL2DATE) + 1;// 両端を含めるため+1

		this.calcCpuYesterday();
		long yesterdayTime = getTimeByString(cpuYesterday);
		long impossiibleStDays = yesterdayTime - startDateTime;
		int impossibleStSpan = 0;
		if (impossiibleStDays > 0) {
			impossibleStSpan = (int) (impossiibleStDays / MILL2DATE);
		}

		if (impossibleStSpan < befSchStartDay) {
			impossibleStSpan = befSchStartDay;
		}

		String endSch = this.getEndSch(startSch);
		long endSchTime = getTimeByString(endSch);
		long possibleStDays = endSchTime - startDateTime;
		int possibleStSpan = 0;
		if (possibleStDays != 0) {
			possibleStSpan = (int) (possibleStDays / MILL2DATE) + 1;// 両端を含めるため+1
		}

		int schStartMonth = Integer.parseInt(startSch.substring(4, 6));
		int schStartYear = Integer.parseInt(startSch.substring(0, 4));
		int yearOffset = Integer.parseInt(startYear) - schStartYear;
		int monthOffset = ((currentMonth - schStartMonth) % 12) + (12 * yearOffset);
		// End schedule month is negative value, invalid month is far less
		// schedule month
		int dayCount = dayCountOfMonth(startMonth);
		if (monthOffset < -1 || 12 <= monthOffset) {
			for (int i = 0; i < valSchedule.length; i++) {
				valSchedule[i] = this.convertScheduleVal(valSchedule[i]);
			}
			return valSchedule;
		} else if (monthOffset < 11) {
			Class<? extends NWScheduleDto> dtoClass = record.getClass();
			String firstMethodName = "getMonth" + format.format(monthOffset + 1);
			String secondMethodName = "getMonth" + format.format(monthOffset + 2);
			Method method = null;
			Method methodNext = null;
			if (monthOffset >= 0) {
				method = dtoClass.getMethod(firstMethodName);
			}

			methodNext = dtoClass.getMethod(secondMethodName);
			if (monthOffset >= 0) {
				firstMonthSchedule = (byte[]) method.invoke(record);
			}
			secondMonthSchedule = (byte[]) methodNext.invoke(record);

			/**
			 * *******generate current month schedule ***********
			 */

			int beginDay = startDay;
			for (int i = beginDay; i <= dayCount; i++) {
				valSchedule[i - beginDay] = firstMonthSchedule[i - 1];
			}
			if ((dayCount - beginDay + 1) >= totalDays) {
				// 条件を満たす開始月の設定
				return this.fixEffectiveSchedule(valSchedule, isSpan, ivSpan);
			}
			/**
			 * ******generate next month schedule*****
			 */
			// 5 指定の開始月インデックスにより有効なスケジュールの値を取得
			int restDays = totalDays - (dayCount - beginDay + 1);
			int restCount = restCount(restDays, beginDay, dayCountOfMonth(format
					.format(currentMonth + 1)));
			for (int i = 0; i < restCount; i++) {
				valSchedule[dayCount - beginDay + 1 + i] = secondMonthSchedule[i];
			}

			// 7 前回スケジュール変更日より前のものを無実行日に変更する
			if (impossibleStSpan > 0) {
				for (int i = 0; i < valSchedule.length; i++) {
					valSchedule[i] = this.convertScheduleVal(valSchedule[i]);

					if (--impossibleStSpan <= 0) {
						break;
					}
				}
			}
			// 条件を満たす開始月の設定
			return this.fixEffectiveSchedule(valSchedule, isSpan, ivSpan);
		} else { // monthOffset==11
			Class<? extends NWScheduleDto> dtoClass = record.getClass();
			String oneMonthMethodName = "getMonth" + format.format(monthOffset + 1);
			Method method = null;
			method = dtoClass.getMethod(oneMonthMethodName);
			firstMonthSchedule = (byte[]) method.invoke(record);

			int beginDay = startDay;
			int minCount = this.min(firstMonthSchedule.length, dayCount);
			for (int i = beginDay; i <= minCount; i++) {
				valSchedule[i - beginDay] = firstMonthSchedule[i - 1];
			}

			// 6 前回スケジュール変更日より前のものを無実行日に変更する
			if (impossibleStSpan > 0) {
				for (int i = beginDay; i < minCount; i++) {
					valSchedule[i - beginDay] = this.convertScheduleVal(valSchedule[i
							- beginDay]);
					if (--impossibleStSpan <= 0) {
						break;
					}
				}
			}
			if (possibleStSpan < 0) {
				for (int i = 0; i < valSchedule.length; i++) {
					valSchedule[i] = this.convertScheduleVal(valSchedule[i]);
				}
			} else if (possibleStSpan > 0) {
				for (int i = possibleStSpan; i < valSchedule.length; i++) {
					valSchedule[i] = this.convertScheduleVal(valSchedule[i]);
				}
			}
			return this.fixEffectiveSchedule(valSchedule, isSpan, ivSpan);
		}
	}

	private int min(final int first, final int next) {
		return first > next ? next : first;
	}

	private int restCount(final int restDays, final int beginDay, final int monthCount) {

		if (restDays > monthCount) {
			totalDays = monthCount + dayCountOfMonth(startMonth) - beginDay;
			return monthCount;
		} else {
			return restDays;
		}

	}

	/**
	 * 月の日数を返却する <br/>
	 *
	 * @param month
	 * @return
	 */
	private int dayCountOfMonth(String month) {
		int iMonth = Integer.parseInt(month);
		String year = startYear;
		if (iMonth > 12) {
			year = String.valueOf(Integer.parseInt(startYear) + 1);
			iMonth -= 12;
		}

		if (iMonth == 2) {
			if (isLeapYear(year)) {
				return 29;
			} else {
				return 28;
			}
		}
		return DAY_OF_MONTH[iMonth - 1];
	}

	/**
	 * 閏年計算処理 <br/>
	 *
	 * @param str_Year
	 * @return boolean
	 *
	 */
	private boolean isLeapYear(String str_Year) {
		int year = Integer.parseInt(str_Year);
		if (year % 400 == 0) {
			return true;
		} else {
			if (year % 4 == 0) {
				if (year % 100 == 0) {
					return false;
				} else {
					return true;
				}
			}
			return false;
		}
	}

	private String countEndDate(String pickedDate) {
		int date = Integer.parseInt(pickedDate);
		// 一か月後
		date = HolidayUtils.addMonthTrue(date, 1);
		return String.valueOf(date);
	}

	private void clear() {
		// initialization of variables
		this.searchResult = new SearchResult(0);
		this.networkGroupList = new ArrayList<NetGRPDDto>();
		this.scheduleDateList = new ArrayList<String>();
		this.networkNameList = new ArrayList<NetworkDefineDto>();
		this.networkGroupDto = new NetGRPDDto();
		detailFlag = false;
		excuteID = ZERO + "";
		sortFlag = "asc";
		currentColumn = SORT_BY_ID;
		sortType = 1;
		searchDto = new NetworkScheduleDto();
		searchDto.setNetworkDefineDto(new NetworkDefineDto());
		dateListOutput = new ArrayList<String>();
		lastUpdSchedule = new NetworkScheduleDto();

		lastUpdSchedule.setNetworkID("");
		lastUpdSchedule.setLastUpdDate("");
		lastUpdSchedule.setLastUpdTime("");
		nssFlg = FALSE;
		pageBarFlg = false;
		detailDataFlg = true;
		makeTodayPeriod();

		setRequestParameter();
		json_nwInfoHtml = "";
	}

	private void setRequestParameter() {
		makeScheduleDate();
		FacesUtils.setRequest("dns001_totalDays", String.valueOf(totalDays));
		FacesUtils.setRequest("dns001_startDay", String.valueOf(startDay));
		FacesUtils.setRequest("dns001_firstMonthEnd", String.valueOf(firstMonthEnd));
		FacesUtils.setRequest("dns001_dayOfWeek", String.valueOf(dayOfWeek));
		FacesUtils.setRequest("agentName", agentName);
	}

	/**
	 * 表示開始日・終了日を設定する
	 */
	private void makeTodayPeriod() {
		DecimalFormat monthFormat = new DecimalFormat("00");
		Calendar nowCal = Calendar.getInstance();

		//　開始日は当月の今日の日付
		startDate = getToday();
		StringBuffer tempSB = new StringBuffer(startDate.substring(0, 4));

		startYear = String.valueOf(nowCal.get(Calendar.YEAR));
		startMonth = monthFormat.format(nowCal.get(Calendar.MONTH) + 1);
		startYM = tempSB.append("/").append(startDate.substring(4, 6)).toString();
		startDay = nowCal.get(Calendar.DAY_OF_MONTH);

		displayStartDate = startYM + "/" + startDay;

		//終了日は開始日の1か月後
		endDate = countEndDate(startDate);

		countTotal();
		tempSB = new StringBuffer(endDate.substring(0, 4));
		endYM = tempSB.append("/").append(endDate.substring(4, 6)).toString();
		displayEndDate = endYM + "/" + endDate.substring(6, 8);

		firstMonthEnd = dayCountOfMonth(String.valueOf(nowCal.get(Calendar.MONTH) + 1));

		firstMonthDay = firstMonthEnd - startDay + 1;

		if (firstMonthDay <= 3) {
			tdStartYM = "";
		} else {
			tdStartYM = startYM;
		}

		countTotal();

		if (totalDays - firstMonthDay <= 3) {
			tdEndYM = "";
		} else {
			tdEndYM = endYM;
		}

		dayOfWeek = nowCal.get(Calendar.DAY_OF_WEEK) - 1;
	}

	private String getToday() {
		DecimalFormat format = new DecimalFormat("00");
		Calendar nowCal = Calendar.getInstance();
		return String.valueOf(nowCal.get(Calendar.YEAR))
				+ format.format(nowCal.get(Calendar.MONTH) + 1)
				+ format.format(nowCal.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * バッチ情報 設定スケジューリングの削除
	 *
	 * @return
	 */
	public String deleteBatchSet() {
		LogWriter.methodStart();

		try {
			pageBarFlg = true;

			convertStartDate();

			setRequestParameter();
			List<NetworkScheduleDto> searchList = networkScheduleService
					.referBatchSetList(userInfo, batchSetNetworkId, agentName);

			for (NetworkScheduleDto searchDto : searchList) {
				networkScheduleService.deleteBatchSetList(userInfo, searchDto,
						batchStartSch, batchSetEndSch, agentName, beforeMonthSchedule);
			}

			if (NetworkUtils.isNull(relatedId)) {
				NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
						.getSearchHistoryDefineList().get("networkScheduleDefine");

				if (tempnetworkscheduleDto != null) {
					shiftFlag = !tempnetworkscheduleDto.isAssignedList();
				}
			}

			refresh();

			//インポート統計情報を更新
			updInsDailyChartStatusByNetSch(userInfo, getAgentName(), getMonitorId());

			if (searchList.size() <= 0) {
				String[] param = { batchSetNetworkId };
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}

			showDelDialog();
		} catch (ServiceException e) {
			refresh();
			dBAccessErr(e);
			return BATCH_SET;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return BATCH_SET;
		}

		LogWriter.methodEnd();

		return BATCH_SET;
	}

	/**
	 * メッセージの表示用変換
	 */
	private void convertStartDate() {
		displayStartDate = startDate.substring(0, 4) + "/" + startDate.substring(4, 6)
				+ "/" + startDate.substring(6, 8);
	}

	/**
	 * バッチ情報 設定スケジューリングの追加 1 ネットワークIDをキーに指定されたネットワークID参照 2
	 * 参照結果のネットワーク数分追加処理を実行 3 参照結果が0件の場合はその旨メッセージを表示する
	 *
	 * @return
	 */
	public String addBatchSet() {
		LogWriter.methodStart();

		try {
			pageBarFlg = true;

			convertStartDate();

			setRequestParameter();
			List<NetworkScheduleDto> searchList = networkScheduleService
					.referBatchSetList(userInfo, batchSetNetworkId, agentName);

			if (NetworkUtils.isNull(relatedId)) {
				NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
						.getSearchHistoryDefineList().get("networkScheduleDefine");

				if (tempnetworkscheduleDto != null) {
					shiftFlag = !tempnetworkscheduleDto.isAssignedList();
				}
			}

			for (NetworkScheduleDto searchDto : searchList) {
				networkScheduleService.addBatchSetList(userInfo, searchDto,
						batchStartSch, batchSetEndSch, agentName, this
								.getBatchSetFlag(), beforeMonthSchedule);
			}

			refresh();

			//インポート統計情報を更新
			updInsDailyChartStatusByNetSch(userInfo, getAgentName(), getMonitorId());

			if (searchList.size() <= 0) {
				String[] param = { batchSetNetworkId };
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}

			showAddDialog();
		} catch (ServiceException e) {
			refresh();
			dBAccessErr(e);
			return BATCH_SET;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return BATCH_SET;
		}

		LogWriter.methodEnd();

		return BATCH_SET;
	}

	public void setNetworkScheduleSearch() {

		searchDto.setShowDateStart(displayStartDate);

		searchDto.setShowDateEnd(displayEndDate);

		searchDto.setStartFromHour(startFromHour);
		searchDto.setStartFromMinute(startFromMinute);

		searchDto.setStartToHour(startToHour);
		searchDto.setStartToMinute(startToMinute);

		searchDto.setSchduleID(schduleID);
		searchDto.setExecuteID(executeID);
		searchDto.setIsRegular(isRegular);
		searchDto.setScheduleSearchFlag(scheduleSearchFlag);
		searchDto.setNetGRPDDto(networkGroupDto);
		searchDto.setPageCount(cond.getPageCount());
		searchDto.setAssignedList(!shiftFlag);

	}

	/**
	 * 前後の空白を除いた値を返す。nullまたは空白のみの場合は空文字を返す
	 *
	 * @param data
	 * @return
	 */
	private String nullHandler(String data) {

		if (null != data && 0 < data.trim().length()) {
			return data.trim();
		}
		return "";
	}

	/**
	 * 検索結果を取得する
	 * <br/>
	 *
	 * @return SearchResult
	 */
	public SearchResult getSearchResult() {
		return searchResult;
	}

	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	/**
	 * 検索情報を取得する
	 *
	 */
	public Condition getCond() {
		return cond;
	}

	public void setCond(Condition cond) {
		this.cond = cond;
	}

	/**
	 * @return startYear を戻します。
	 */
	public String getStartYear() {
		return startYear;
	}

	/**
	 * @param startYear
	 *            startYear を設定。
	 */
	public void setStartYear(String startYear) {
		this.startYear = startYear;
	}

	/**
	 * @return startMonth を戻します。
	 */
	public String getStartMonth() {
		return startMonth;
	}

	/**
	 * @param startMonth
	 *            startMonth を設定。
	 */
	public void setStartMonth(String startMonth) {
		this.startMonth = startMonth;
	}

	/**
	 * @return startDay を戻します。
	 */
	public int getStartDay() {
		return startDay;
	}

	/**
	 * @param startDay
	 *            startDay を設定。
	 */
	public void setStartDay(int startDay) {
		this.startDay = startDay;
	}

	/**
	 * @return dayOfWeek を戻します。
	 */
	public int getDayOfWeek() {
		return dayOfWeek;
	}

	/**
	 * @param startWeekDay
	 *            dayOfWeek を設定。
	 */
	public void setDayOfWeek(int startWeekDay) {
		this.dayOfWeek = startWeekDay;
	}

	/**
	 * @return startDate を戻します。
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate
	 *            startDate を設定。
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return networkScheduleService を戻します。
	 */
	public NetworkScheduleService getNetworkScheduleService() {
		return networkScheduleService;
	}

	/**
	 * @param networkScheduleService
	 *            networkScheduleService を設定。
	 */
	public void setNetworkScheduleService(NetworkScheduleService networkScheduleService) {
		this.networkScheduleService = networkScheduleService;
	}

	/**
	 * 高級検索條件のネートワークグループ一覧を取得する
	 * <br/>
	 *
	 * @return String
	 */
	public String referNetworkGroupList() {
		LogWriter.methodStart();
		getNetworkGroupList();

		if (NetworkUtils.isNull(relatedId)) {
			NetworkScheduleDto tempNetworkScheduleDto = (NetworkScheduleDto) userInfo
					.getSearchHistoryDefineList().get("networkScheduleDefine");

			if (tempNetworkScheduleDto != null) {
				searchDto = tempNetworkScheduleDto;
				groupId = searchDto.getNetworkDefineDto().getGroupId();
				groupIdHid = searchDto.getNetworkDefineDto().getGroupIdHid();
				priority = searchDto.getNetworkDefineDto().getPriority();
				resourceId = searchDto.getNetworkDefineDto().getResourceId();
				holdCode = searchDto.getNetworkDefineDto().getHoldCode();
				klass = searchDto.getNetworkDefineDto().getKlass();
				systemQualifier = searchDto.getNetworkDefineDto().getSystemQualifier();
				networkComment = searchDto.getNetworkDefineDto().getNetworkComment();
				searchNetworkId = searchDto.getNetworkDefineDto().getNetworkId();

				schduleID = searchDto.getSchduleID();
				executeID = searchDto.getExecuteID();
				isRegular = searchDto.getIsRegular();
				startFromHour = searchDto.getStartFromHour();
				startFromMinute = searchDto.getStartFromMinute();
				startToHour = searchDto.getStartToHour();
				startToMinute = searchDto.getStartToMinute();
				displayStartDate = nullHandler(searchDto.getShowDateStart());
				displayEndDate = nullHandler(searchDto.getShowDateEnd());
				scheduleSearchFlag = searchDto.getScheduleSearchFlag();
				networkGroupDto = searchDto.getNetGRPDDto();
				shiftFlag = !searchDto.isAssignedList();

				if (displayStartDate.length() == 10) {
					startDate = displayStartDate.substring(0, 4)
							+ displayStartDate.substring(5, 7)
							+ displayStartDate.substring(8, 10);
				} else {
					int firstSlash = displayStartDate.indexOf("/");
					int secondHash = displayStartDate.indexOf("/", 5);
					startDate = displayStartDate.substring(0, firstSlash)
							+ format.format(Integer.valueOf(displayStartDate.substring(
									firstSlash + 1, secondHash)))
							+ format.format(Integer.valueOf(displayStartDate
									.substring(secondHash + 1)));
					displayStartDate = displayStartDate.substring(0, firstSlash)
							+ "/"
							+ format.format(Integer.valueOf(displayStartDate.substring(
									firstSlash + 1, secondHash)))
							+ "/"
							+ format.format(Integer.valueOf(displayStartDate
									.substring(secondHash + 1)));
				}
				startDate = displayStartDate.substring(0, 4)
						+ displayStartDate.substring(5, 7)
						+ displayStartDate.substring(8, 10);
				endDate = displayEndDate.substring(0, 4)
						+ displayEndDate.substring(5, 7)
						+ displayEndDate.substring(8, 10);
			}
		}
		LogWriter.methodEnd();

		return NETWORK_GROUP_LIST;
	}

	/**
	 * ネットワークグループ一覧を取得する
	 * <br/>
	 *
	 * @return List<NetGRPDDto>
	 */
	public List<NetGRPDDto> getNetworkGroupList() {
		LogWriter.methodStart();
		try {
			if (agentName == null || agentName.isEmpty()) {
				return networkGroupList;
			}

			try {
				networkGroupList = networkScheduleService.referAllGroupID(userInfo, cond,
						agentName);

			} catch (ServiceException e) {

				dBAccessErr(e);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
		}

		LogWriter.methodEnd();
		return networkGroupList;
	}

	/**
	 * バッチ強制状態変更実行
	 *
	 * @return String
	 */
	@SuppressWarnings("unchecked")
	public String batAdjust() {
		LogWriter.methodStart();

		pageBarFlg = true;
		StringBuilder errSB = new StringBuilder();
		StringBuilder succSB = new StringBuilder();
		NWScheduleDto nwDto = new NWScheduleDto();
		ArrayList<UpdateNWScheduleListDto> updateList = new ArrayList<UpdateNWScheduleListDto>();
		ArrayList<UpdateNWScheduleListDto> errList = new ArrayList<UpdateNWScheduleListDto>();
		TreeMap<String, UpdateNWScheduleListDto> successList = new TreeMap<String, UpdateNWScheduleListDto>();

		convertStartDate();

		setRequestParameter();
		try {
			// 全ページ対象ネットワークの取得
			if (operateMode == 1 && selectAllPageNetFlg == 0) {
				ArrayList<UpdateNWScheduleListDto> upListDto = new ArrayList<UpdateNWScheduleListDto>();
				String[] networks = targetNetworks.split(",");
				String[] schDate = { targetDate };
				for (int i = 0; i < networks.length; i++) {
					UpdateNWScheduleListDto upDto = new UpdateNWScheduleListDto();
					upDto.setNetworkid(networks[i]);
					upDto.setScheduleDays(schDate);
					upListDto.add(upDto);
				}
				nwDto.setUpdateNWSDtoList(upListDto);
			} else {
				nwDto = JSON.decode(batAdjustJsonString,
						NWScheduleDto.class);
			}

			updateList = nwDto.getUpdateNWSDtoList();

			//バッチ調整・バッチ強制状態変更
			networkScheduleService.batAdjust(userInfo, updateList, agentName, modifyMode,
					beforeMonthSchedule, errList, successList);

			int i = 0;
			for (UpdateNWScheduleListDto errUpNWSDto : errList) {
				if (i != 0) {
					errSB.append("\\n");
				}
				errSB.append(makeBatAdjustMsg(errUpNWSDto));
				i++;
			}
			strErrNets = errSB.toString();

			Set<String> keySet = successList.keySet();
			Iterator<String> itr = keySet.iterator();
			while (itr.hasNext()) {
				String netID = itr.next();
				UpdateNWScheduleListDto succUpNWSDto = successList.get(netID);
				succSB.append(makeBatAdjustMsg(succUpNWSDto));
			}

			strSuccessNets = succSB.toString();

			//返却されたエラーリストと成功リストの大きさを設定
			batAdjustErrCnt = errList.size();
			batAdjustSuccessCnt = successList.size();

			//少なくとも１件は更新されているときはdailychartstatusを更新する。
			if (batAdjustSuccessCnt != 0) {
				//インポート統計情報を更新
				updInsDailyChartStatusByNetSch(userInfo, getAgentName(), getMonitorId());
			}

		} catch (ServiceException e) {

			LogWriter.exception(e);

			strErrNets = e.getMessage() + "\\n";
			strSuccessNets = "";

			return BATADJUST;
		} catch (Exception e) {
			LogWriter.exception(e);
			strErrNets = ErrorMessage.getErrorMessage(10000006L, 1L) + "\\n";
			strSuccessNets = "";

			return BATADJUST;
		}

		LogWriter.methodEnd();

		return BATADJUST;
	}

	private String makeBatAdjustMsg(UpdateNWScheduleListDto upNWSDto) {
		StringBuilder sb = new StringBuilder();

		if (!upNWSDto.getErrMsg().equals("")) {
			sb.append(upNWSDto.getErrMsg());
			sb.append("\\n");
		}

		sb.append(upNWSDto.getNetworkid());
		sb.append("\\t");

		String[] scheduleDays = upNWSDto.getScheduleDays();
		for (int i = 0; i < scheduleDays.length; i++) {
			if (i != 0) {
				sb.append("\\t");
			}
			sb.append(scheduleDays[i]);
		}
		sb.append("\\n");

		return sb.toString();
	}

	/**
	 * 全ページ対象ネットワークを取得します。

	 * @return 全ページ対象ネットワーク取得処理の成否を表す文字列
	 */
	public String confirmAllPageNet() {
		LogWriter.methodStart();

		String selectDate = formatDate(targetDate);
		String[] ret = {};

		cond.setPage(1);
		cond.setPageCount(50000);

		try {

			refresh();

			List<NWScheduleDto> networkScheduleList = searchResult.getPageList();

			if (networkScheduleList == null) {
				this.setTargetNetworks("");
				this.setUnTargetNetworks("");
				return CONFIRMALL;
			}

			String[] param = { selectDate, String.valueOf(beforeMonthSchedule),
					agentName, modifyMode };

			ret = networkScheduleService.confirmAllPageNet(userInfo, param,
					networkScheduleList);

		} catch (ServiceException e) {

			this.setTargetNetworks("");
			this.setUnTargetNetworks("");
			LogWriter.exception(e);
			return CONFIRMALL;
		}
		//　JavaScript関数に渡すためにセットする
		this.setTargetNetworks(ret[0]);
		this.setUnTargetNetworks(ret[1]);

		LogWriter.methodEnd();
		return CONFIRMALL;
	}

	/**
	 * @param list
	 *            networkGroupList を設定。
	 */
	public void setNetworkGroupList(ArrayList<NetGRPDDto> list) {
		this.networkGroupList = list;
	}

	/**
	 * @return endDate を戻します。
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate
	 *            endDate を設定。
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return networkScheduleList を戻します。
	 */
	public List<NWScheduleDto> getNetworkScheduleList() {
		return networkScheduleList;
	}

	/**
	 * @param networkScheduleList
	 *            networkScheduleList を設定。
	 */
	public void setNetworkScheduleList(List<NWScheduleDto> networkScheduleList) {
		this.networkScheduleList = networkScheduleList;
	}

	/**
	 * @return scheduleDateList を戻します。
	 */
	public List<String> getScheduleDateList() {
		return scheduleDateList;
	}

	/**
	 * @param scheduleDateList
	 *            scheduleDateList を設定。
	 */
	public void setScheduleDateList(List<String> scheduleDateList) {
		this.scheduleDateList = scheduleDateList;
	}

	/**
	 * @return userInfo を戻します。
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * @param userInfo
	 *            userInfo を設定。
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * @return networkNameList を戻します。
	 */
	public List<NetworkDefineDto> getNetworkNameList() {
		return networkNameList;
	}

	/**
	 * @param networkNameList
	 *            networkNameList を設定。
	 */
	public void setNetworkNameList(List<NetworkDefineDto> networkNameList) {
		this.networkNameList = networkNameList;
	}

	/**
	 * @return scheduleList を戻します。
	 */
	public List<NetworkScheduleDto> getScheduleList() {
		return scheduleList;
	}

	/**
	 * @param scheduleList
	 *            scheduleList を設定。
	 */
	public void setScheduleList(List<NetworkScheduleDto> scheduleList) {
		this.scheduleList = scheduleList;
	}

	/**
	 * @return totalDays を戻します。
	 */
	public int getTotalDays() {
		return totalDays;
	}

	/**
	 * @param totalDays
	 *            totalDays を設定。
	 */
	public void setTotalDays(int totalDays) {
		this.totalDays = totalDays;
	}

	/**
	 * @return scheduleDetailList を戻します。
	 */
	public List<NetworkScheduleDetailDto> getScheduleDetailList() {
		return scheduleDetailList;
	}

	/**
	 * @param scheduleDetailList
	 *            scheduleDetailList を設定。
	 */
	public void setScheduleDetailList(List<NetworkScheduleDetailDto> scheduleDetailList) {
		this.scheduleDetailList = scheduleDetailList;
	}

	public boolean getDetailFlag() {
		return detailFlag;
	}

	public void setDetailFlag(boolean detailFlag) {
		this.detailFlag = detailFlag;
	}

	/**
	 * @return excuteID を戻します。
	 */
	public String getExcuteID() {
		return excuteID;
	}

	/**
	 * @param excuteID
	 *            excuteID を設定。
	 */
	public void setExcuteID(String excuteID) {
		this.excuteID = excuteID;
	}

	/**
	 * @return startYM を戻します。
	 */
	public String getStartYM() {
		return startYM;
	}

	/**
	 * @param startYM
	 *            startYM を設定。
	 */
	public void setStartYM(String startYM) {
		this.startYM = startYM;
	}

	/**
	 * @return endYM を戻します。
	 */
	public String getEndYM() {
		return endYM;
	}

	/**
	 * @param endYM
	 *            endYM を設定。
	 */
	public void setEndYM(String endYM) {
		this.endYM = endYM;
	}

	public String getSchduleID() {
		return schduleID;
	}

	public void setSchduleID(String schduleID) {
		this.schduleID = schduleID;
	}

	public String getStartFromHour() {
		return startFromHour;
	}

	public void setStartFromHour(String startFromHour) {
		this.startFromHour = startFromHour;
	}

	public String getStartFromMinute() {
		return startFromMinute;
	}

	public void setStartFromMinute(String startFromMinute) {
		this.startFromMinute = startFromMinute;
	}

	public String getStartToHour() {
		return startToHour;
	}

	public void setStartToHour(String startToHour) {
		this.startToHour = startToHour;
	}

	public String getStartToMinute() {
		return startToMinute;
	}

	public void setStartToMinute(String startToMinute) {
		this.startToMinute = startToMinute;
	}

	public String getExecuteID() {
		return executeID;
	}

	public void setExecuteID(String executeID) {
		this.executeID = executeID;
	}

	public String getIsRegular() {
		return isRegular;
	}

	public void setIsRegular(String isRegular) {
		this.isRegular = isRegular;
	}

	public int getStartSchYM() {
		return startSchYM;
	}

	public void setStartSchYM(int startSchYM) {
		this.startSchYM = startSchYM;
	}

	public int getFirstMonthDay() {
		return firstMonthDay;
	}

	public void setFirstMonthDay(int firstMonthDay) {
		this.firstMonthDay = firstMonthDay;
	}

	public String getTdStartYM() {
		return tdStartYM;
	}

	public void setTdStartYM(String tdStartYM) {
		this.tdStartYM = tdStartYM;
	}

	public String getTdEndYM() {
		return tdEndYM;
	}

	public void setTdEndYM(String tdEndYM) {
		this.tdEndYM = tdEndYM;
	}

	/**
	 * @return dateListOutput を戻します。
	 */
	public List<String> getDateListOutput() {
		return dateListOutput;
	}

	/**
	 * @param dateListOutput
	 *            dateListOutput を設定。
	 */
	public void setDateListOutput(List<String> dateListOutput) {
		this.dateListOutput = dateListOutput;
	}

	/**
	 * @return dailyListOutput を戻します。
	 */
	public List<String> getDailyListOutput() {
		return dailyListOutput;
	}

	/**
	 * @param dailyListOutput
	 *            dailyListOutput を設定。
	 */
	public void setDailyListOutput(List<String> dailyListOutput) {
		this.dailyListOutput = dailyListOutput;
	}

	public String getSortFlag() {
		return sortFlag;
	}

	public void setSortFlag(String sortFlag) {
		this.sortFlag = sortFlag;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public int getScheduleSearchFlag() {
		return scheduleSearchFlag;
	}

	public void setScheduleSearchFlag(int scheduleSearchFlag) {
		this.scheduleSearchFlag = scheduleSearchFlag;
	}

	public String getNetworkGroupId() {
		return networkGroupId;
	}

	public void setNetworkGroupId(String networkGroupId) {
		this.networkGroupId = networkGroupId;
	}

	public NetGRPDDto getNetworkGroupDto() {
		return networkGroupDto;
	}

	public void setNetworkGroupDto(NetGRPDDto networkGroupDto) {
		this.networkGroupDto = networkGroupDto;
	}

	public void setDetailList(ArrayList<NetworkScheduleDetailDto> detailList) {
		this.detailList = detailList;
	}

	public boolean getShiftFlag() {
		return shiftFlag;
	}

	public void setShiftFlag(boolean shiftFlag) {
		this.shiftFlag = shiftFlag;
	}

	public String getDisplayStartDate() {
		return displayStartDate;
	}

	public String getDisplayEndDate() {
		return displayEndDate;
	}

	public int getFirstMonthEnd() {
		return firstMonthEnd;
	}

	public void setFirstMonthEnd(int firstMonthEnd) {
		this.firstMonthEnd = firstMonthEnd;
	}

	public ArrayList<HolidayInfoDto> getHolidayList() {
		return holidayList;
	}

	public void setHolidayList(ArrayList<HolidayInfoDto> holidayList) {
		this.holidayList = holidayList;
	}

	/**
	 * @param networkGroupList
	 *            the networkGroupList to set
	 */
	public void setNetworkGroupList(List<NetGRPDDto> networkGroupList) {
		this.networkGroupList = networkGroupList;
	}

	/**
	 * @param displayStartDate
	 *            the displayStartDate to set
	 */
	public void setDisplayStartDate(String displayStartDate) {
		this.displayStartDate = displayStartDate;
	}

	/**
	 * @param displayEndDate
	 *            the displayEndDate to set
	 */
	public void setDisplayEndDate(String displayEndDate) {
		this.displayEndDate = displayEndDate;
	}

	/**
	 * @return the detailList
	 */
	public ArrayList<NetworkScheduleDetailDto> getDetailList() {
		return detailList;
	}

	/**
	 * JSFから入力値を受け取る。
	 *
	 * @return the calDaily
	 */
	public String getCalDaily() {
		return calDaily;
	}

	/**
	 * @param calDaily the calDaily to set
	 */
	public void setCalDaily(final String calDaily) {
		this.calDaily = calDaily;
	}

	/**
	 * @return the calSch
	 */
	public String getCalSch() {
		return calSch;
	}

	/**
	 * @param calSch the calSch to set
	 */
	public void setCalSch(final String calSch) {
		this.calSch = calSch;
	}

	/**
	 * @return the agentName
	 */
	@Override
	public String getAgentName() {
		return agentName;
	}

	/**
	 * @param agentName the agentName to set
	 */
	@Override
	public void setAgentName(final String agentName) {
		this.agentName = agentName;
	}

	/**
	 * @return the monitorId
	 */
	@Override
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * @param monitorId the monitorId to set
	 */
	@Override
	public void setMonitorId(final String monitorId) {
		this.monitorId = monitorId;
	}

	/**
	 * @return the nssFlg
	 */
	public String getNssFlg() {
		return nssFlg;
	}

	/**
	 * @param nssFlg the nssFlg to set
	 */
	public void setNssFlg(final String nssFlg) {
		this.nssFlg = nssFlg;
	}

	/**
	 * @return the lastUpdSchedule
	 */
	public NetworkScheduleDto getLastUpdSchedule() {
		return lastUpdSchedule;
	}

	/**
	 * @param lastUpdSchedule the lastUpdSchedule to set
	 */
	public void setLastUpdSchedule(final NetworkScheduleDto lastUpdSchedule) {
		this.lastUpdSchedule = lastUpdSchedule;
	}

	/**
	 * @return the detailDataFlg
	 */
	public boolean isDetailDataFlg() {
		return detailDataFlg;
	}

	/**
	 * @param detailDataFlg the detailDataFlg to set
	 */
	public void setDetailDataFlg(final boolean detailDataFlg) {
		this.detailDataFlg = detailDataFlg;
	}

	/**
	 * @return the searchDto
	 */
	public NetworkScheduleDto getSearchDto() {
		return searchDto;
	}

	/**
	 * @param searchDto the searchDto to set
	 */
	public void setSearchDto(final NetworkScheduleDto searchDto) {
		this.searchDto = searchDto;
	}

	/**
	 * @return the groupId
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * @param groupId the groupId to set
	 */
	public void setGroupId(final String groupId) {
		this.groupId = groupId;
	}

	/**
	 * @return the priority
	 */
	public String getPriority() {
		return priority;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(final String priority) {
		this.priority = priority;
	}

	/**
	 * @return the resourceId
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * @param resourceId the resourceId to set
	 */
	public void setResourceId(final String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * @return the holdCode
	 */
	public String getHoldCode() {
		return holdCode;
	}

	/**
	 * @param holdCode the holdCode to set
	 */
	public void setHoldCode(final String holdCode) {
		this.holdCode = holdCode;
	}

	/**
	 * @return the klass
	 */
	public String getKlass() {
		return klass;
	}

	/**
	 * @param klass the klass to set
	 */
	public void setKlass(final String klass) {
		this.klass = klass;
	}

	/**
	 * @return the systemQualifier
	 */
	public String getSystemQualifier() {
		return systemQualifier;
	}

	/**
	 * @param systemQualifier the systemQualifier to set
	 */
	public void setSystemQualifier(final String systemQualifier) {
		this.systemQualifier = systemQualifier;
	}

	/**
	 * @return the networkComment
	 */
	public String getNetworkComment() {
		return networkComment;
	}

	/**
	 * @param networkComment the networkComment to set
	 */
	public void setNetworkComment(final String networkComment) {
		this.networkComment = networkComment;
	}

	/**
	 * @return the searchNetworkId
	 */
	public String getSearchNetworkId() {
		return searchNetworkId;
	}

	/**
	 * @param searchNetworkId the searchNetworkId to set
	 */
	public void setSearchNetworkId(final String searchNetworkId) {
		this.searchNetworkId = searchNetworkId;
	}

	/**
	 * @return the pageBarFlg
	 */
	public boolean isPageBarFlg() {
		return pageBarFlg;
	}

	/**
	 * @param pageBarFlg the pageBarFlg to set
	 */
	public void setPageBarFlg(final boolean pageBarFlg) {
		this.pageBarFlg = pageBarFlg;
	}

	/**
	 * 「yyyy/MM/dd」形式の日付から「yyyyMMdd」形式の日付を生成して返します。
	 *
	 * @param date 元の日付文字列
	 * @return 変換後の日付文字列
	 */
	private String formatDate(String date) {
		StringBuffer formatDate = new StringBuffer();
		if (date != null && date.length() == 10) {
			formatDate.append(date.substring(0, 4));
			formatDate.append(date.substring(5, 7));
			formatDate.append(date.substring(8, 10));
		} else {
			formatDate.append(date);
		}
		return formatDate.toString();
	}

	/**
	 * @return the selectedNetworkId
	 */
	public String getSelectedNetworkId() {
		return selectedNetworkId;
	}

	/**
	 * @param selectedNetworkId the selectedNetworkId to set
	 */
	public void setSelectedNetworkId(String selectedNetworkId) {
		this.selectedNetworkId = selectedNetworkId;
	}

	/**
	 * @return the selectedColumnIndex
	 */
	public String getSelectedColumnIndex() {
		return selectedColumnIndex;
	}

	/**
	 * @param selectedColumnIndex the selectedColumnIndex to set
	 */
	public void setSelectedColumnIndex(String selectedColumnIndex) {
		this.selectedColumnIndex = selectedColumnIndex;
	}

	/**
	 * @return the selectedSchedules
	 */
	public String getSelectedSchedules() {
		return selectedSchedules;
	}

	/**
	 * @param selectedSchedules the selectedSchedules to set
	 */
	public void setSelectedSchedules(String selectedSchedules) {
		this.selectedSchedules = selectedSchedules;
	}

	/**
	 * @return the batchSetNetworkId
	 */
	public String getBatchSetNetworkId() {
		return batchSetNetworkId;
	}

	/**
	 * @param batchSetNetworkId the batchSetNetworkId to set
	 */
	public void setBatchSetNetworkId(String batchSetNetworkId) {
		this.batchSetNetworkId = batchSetNetworkId;
	}

	/**
	 * @return the batchStartSch
	 */
	public String getBatchStartSch() {
		return batchStartSch;
	}

	/**
	 * @param batchStartSch the batchStartSch to set
	 */
	public void setBatchStartSch(final String batchStartSch) {
		this.batchStartSch = batchStartSch;
	}

	/**
	 * @return the batchSetEndSch
	 */
	public String getBatchSetEndSch() {
		return batchSetEndSch;
	}

	/**
	 * @param batchSetEndSch the batchSetEndSch to set
	 */
	public void setBatchSetEndSch(final String batchSetEndSch) {
		this.batchSetEndSch = batchSetEndSch;
	}

	/**
	 * @return the batchSetFlag
	 */
	public boolean getBatchSetFlag() {
		return batchSetFlag;
	}

	/**
	 * @param batchSetFlag the batchSetFlag to set
	 */
	public void setBatchSetFlag(boolean batchSetFlag) {
		this.batchSetFlag = batchSetFlag;
	}

	/**
	 * @param checkExclusion the checkExclusion to set
	 */
	public void setCheckExclusion(String checkExclusion) {
		this.checkExclusion = checkExclusion;
	}

	/**
	 * @return the checkExclusion
	 */
	public String getCheckExclusion() {
		return checkExclusion;
	}

	/**
	 * @param json_nwInfoHtml the json_nwInfoHtml to set
	 */
	public void setJson_nwInfoHtml(String json_nwInfoHtml) {
		this.json_nwInfoHtml = json_nwInfoHtml;
	}

	/**
	 * @return the json_nwInfoHtml
	 */
	public String getJson_nwInfoHtml() {
		return json_nwInfoHtml;
	}

	/**
	 * @param nwInfoColumnSize the nwInfoColumnSize to set
	 */
	public void setNwInfoColumnSize(int nwInfoColumnSize) {
		this.nwInfoColumnSize = nwInfoColumnSize;
	}

	/**
	 * @return the nwInfoColumnSize
	 */
	public int getNwInfoColumnSize() {
		return nwInfoColumnSize;
	}

	/**
	 * @param performance the performance to set
	 */
	public void setPerformance(String performance) {
		this.performance = performance;
	}

	/**
	 * @return the performance
	 */
	public String getPerformance() {
		return performance;
	}

	public void fillingScheduleMonitorDto() throws ServiceException {
		LogWriter.methodStart();
		int agentNo = baseUtils.referAgentNo(agentName);
		MonitorOptionFlagDto key = (MonitorOptionFlagDto) condMonitor.getKeyDto();
		key.setAgentName(agentName);
		key.setAgentNo(agentNo);
		key.setMonitorID(monitorId);
		scheduleMonitorDto = networkScheduleService.referCompatWorkingdayFlg(userInfo,
				NetworkScheduleManager.COMPATWORKINGDAYDEGREE, condMonitor);

		setCompatWorkingdayFlg(scheduleMonitorDto.isCompatWorkingdayFlg());
		setBeforeMonthSchedule(scheduleMonitorDto
				.selectOptionFlag(NetworkScheduleManager.BEFORE_MONTH_SCH_START));

		// バッチ機能に対応するかのフラグを取得
		setSupportBatSch(scheduleMonitorDto
				.selectOptionFlag(NetworkScheduleManager.BAT_ADJUST));
		LogWriter.methodEnd();
	}

	/**
	 * @return the compatWorkingdayFlg
	 */
	public boolean getCompatWorkingdayFlg() {
		return compatWorkingdayFlg;
	}

	/**
	 * @param compatWorkingdayFlg the compatWorkingdayFlg to set
	 */
	public void setCompatWorkingdayFlg(boolean compatWorkingdayFlg) {
		this.compatWorkingdayFlg = compatWorkingdayFlg;
	}

	/**
	 * 稼働日数対応があるかどうかのフラグを取得するBaseUtilsクラスを返す
	 * @return baseUtils
	 */
	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	/**
	 * 稼働日数対応が対応するかどうかを取得するクラスを格納する
	 * @param baseUtils
	 */
	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}

	public String getEffectStartDate() {
		return effectStartDate;
	}

	public void setEffectStartDate(String effectStartDate) {
		this.effectStartDate = effectStartDate;
	}

	public String getEffectEndDate() {
		return effectEndDate;
	}

	public void setEffectEndDate(String effectEndDate) {
		this.effectEndDate = effectEndDate;
	}

	/**
	 * @return the jobExecUserId
	 */
	public String getJobExecUserId() {
		return jobExecUserId;
	}

	/**
	 * @param jobExecUserId the jobExecUserId to set
	 */
	public void setJobExecUserId(String jobExecUserId) {
		this.jobExecUserId = jobExecUserId;
	}

	public String getStartEndSch() {
		LogWriter.methodStart();

		try {
			NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(
					userInfo, batchSetNetworkId, agentName);
			this.batchStartSch = showDto.getStartsch();
			String tmpStartSch = this.batchStartSch;

			if ("".equals(this.batchStartSch) || this.batchStartSch == null) {
				this.batchStartSch = "";
				this.batchSetEndSch = "";

				LogWriter.methodEnd();
				return REFRESHBATCHSET;
			}

			String MONTH_PATTERN = "00";
			DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
			Calendar nowCal = Calendar.getInstance();
			String today = String.valueOf(nowCal.get(Calendar.YEAR))
					+ format.format(nowCal.get(Calendar.MONTH) + 1)
					+ format.format(nowCal.get(Calendar.DAY_OF_MONTH));

			Calendar cal = Calendar.getInstance();
			DecimalFormat monthFormat = new DecimalFormat(MONTH_PATTERN);
			DecimalFormat dayFormat = new DecimalFormat("00");

			cal.set(Calendar.YEAR, Integer.parseInt(tmpStartSch.substring(0, 4)));
			// 1は1月
			cal.set(Calendar.MONTH, Integer.parseInt(tmpStartSch.substring(4, 6)) - 1);
			cal.set(Calendar.DATE, 1); // start schedule date

			cal.add(Calendar.YEAR, 1);
			cal.add(Calendar.DAY_OF_MONTH, -1); // final schedule date
			batchSetEndSch = String.valueOf(cal.get(Calendar.YEAR))
					+ monthFormat.format(cal.get(Calendar.MONTH) + 1)
					+ dayFormat.format((cal.get(Calendar.DATE)));

			//動作ステータスを変更すべき日付の設定
			if (beforeMonthSchedule) {
				cpuYesterday = String.valueOf(HolidayUtils.addMonth(
						(Integer.parseInt(today) / 100) * 100 + 1, -1));
			} else {
				cpuYesterday = String.valueOf(HolidayUtils.addDay(Integer
						.parseInt(today), -1));
			}

			//today shifted by batchStartDiff days
			tmpStartSch = String.valueOf(HolidayUtils.addDay(Integer.parseInt(today),
					batchStartDiff));

			//comparing new date and DB data
			if (this.batchStartSch.compareTo(tmpStartSch) < 0
					&& tmpStartSch.compareTo(batchSetEndSch) < 0) {
				this.batchStartSch = tmpStartSch;
			} else if (batchSetEndSch.compareTo(tmpStartSch) < 0) {
				this.batchStartSch = this.batchSetEndSch;
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
		}

		LogWriter.methodEnd();
		return REFRESHBATCHSET;
	}

	/**
	 * @param batchStartDiff the batchStartDiff to set
	 */
	public void setBatchStartDiff(int batchStartDiff) {
		this.batchStartDiff = batchStartDiff;
	}

	/**
	 * @return the batchStartDiff
	 */
	public int getBatchStartDiff() {
		return batchStartDiff;
	}

	/**
	 * @param cpuYesterday the cpuYesterday to set
	 */
	public void setCpuYesterday(String cpuYesterday) {
		this.cpuYesterday = cpuYesterday;
	}

	/**
	 * @return the cpuYesterday
	 */
	public String getCpuYesterday() {
		return cpuYesterday;
	}

	/**
	 * @return the hasSearch
	 */
	public boolean isHasSearch() {
		return hasSearch;
	}

	/**
	 * @param hasSearch the hasSearch to set
	 */
	public void setHasSearch(boolean hasSearch) {
		this.hasSearch = hasSearch;
	}

	/**
	 * @return the groupIdHid
	 */
	public String getGroupIdHid() {
		return groupIdHid;
	}

	/**
	 * @param groupIdHid the groupIdHid to set
	 */
	public void setGroupIdHid(String groupIdHid) {
		this.groupIdHid = groupIdHid;
	}

	/**
	 * 過去月のスケジュールを保持するかの設定を取得する
	 * <br/>
	 * @return boolean 過去月のスケジュールを保持するかの設定
	 */
	public boolean isBeforeMonthSchedule() {
		return beforeMonthSchedule;
	}

	/**
	 * 過去月のスケジュールを保持するかを設定する
	 * <br/>
	 *
	 * @param beforeMonthSchedule 過去月のスケジュールを保持するかの設定
	 */
	public void setBeforeMonthSchedule(boolean beforeMonthSchedule) {
		this.beforeMonthSchedule = beforeMonthSchedule;
	}

	/**
	 * スケジュール開始日
	 * <br/>
	 * @return String startSchedule
	 */
	public String getStartSchedule() {
		return startSchedule;
	}

	/**
	 * スケジュール開始日
	 * <br/>
	 * @param startSchedule
	 */

	public void setStartSchedule(String startSchedule) {
		this.startSchedule = startSchedule;
	}

	/**
	 * 現在ソートされているカラム
	 * <br/>
	 *
	 * @return int currentColumn
	 */
	public int getCurrentColumn() {
		return currentColumn;
	}

	/**
	 * 現在ソートされているカラム
	 * <br/>
	 * @param currentColumn
	 */
	public void setCurrentColumn(int currentColumn) {
		this.currentColumn = currentColumn;
	}

	public String getStrErrNets() {
		return strErrNets;
	}

	/**
	 * @return the updateNWSDto
	 */
	public NWScheduleDto getUpdateNWSDto() {
		return updateNWSDto;
	}

	/**
	 * @param updateNWSDto the updateNWSDto to set
	 */
	public void setUpdateNWSDto(NWScheduleDto updateNWSDto) {
		this.updateNWSDto = updateNWSDto;
	}

	/**
	 * @param strErrNets the strErrNets to set
	 */
	public void setStrErrNets(String strErrNets) {
		this.strErrNets = strErrNets;
	}

	/**
	 * @return the strSuccessNets
	 */
	public String getStrSuccessNets() {
		return strSuccessNets;
	}

	/**
	 * @param strSuccessNets the strSuccessNets to set
	 */
	public void setStrSuccessNets(String strSuccessNets) {
		this.strSuccessNets = strSuccessNets;
	}

	/**
	 * @return the supportBatSch
	 */
	public boolean isSupportBatSch() {
		return supportBatSch;
	}

	/**
	 * @param supportBatSch the supportBatSch to set
	 */
	public void setSupportBatSch(boolean supportBatSch) {
		this.supportBatSch = supportBatSch;
	}

	/**
	 * @return the targetDate
	 */
	public String getTargetDate() {
		return targetDate;
	}

	/**
	 * @param targetDate the targetDate to set
	 */
	public void setTargetDate(String targetDate) {
		this.targetDate = targetDate;
	}

	/**
	 * @return the batAdjustJsonString
	 */
	public String getBatAdjustJsonString() {
		return batAdjustJsonString;
	}

	/**
	 * @param batAdjustJsonString the batAdjustJsonString to set
	 */
	public void setBatAdjustJsonString(String batAdjustJsonString) {
		this.batAdjustJsonString = batAdjustJsonString;
	}

	/**
	 * @return the modifyMode
	 */
	public String getModifyMode() {
		return modifyMode;
	}

	/**
	 * @param modifyMode the modifyMode to set
	 */
	public void setModifyMode(String modifyMode) {
		this.modifyMode = modifyMode;
	}

	/**
	 * @return the operateMode
	 */
	public int getOperateMode() {
		return operateMode;
	}

	/**
	 * @param operateMode the operateMode to set
	 */
	public void setOperateMode(int operateMode) {
		this.operateMode = operateMode;
	}

	/**
	 * selectAllPageNetFlgを取得する
	 * @return selectAllPageNetFlg
	 */
	public int getSelectAllPageNetFlg() {
		return selectAllPageNetFlg;
	}

	/**
	 * selectAllPageNetFlgを設定する
	 * @return なし
	 */
	public void setSelectAllPageNetFlg(int selectAllPageNetFlg) {
		this.selectAllPageNetFlg = selectAllPageNetFlg;
	}

	/**
	 * targetNetworksを取得する
	 * @return targetNetworks
	 */
	public String getTargetNetworks() {
		return targetNetworks;
	}

	/**
	 * targetNetworksを設定する
	 * @return なし
	 */
	public void setTargetNetworks(String targetNetworks) {
		this.targetNetworks = targetNetworks;
	}

	/**
	 * unTargetNetworksを取得する
	 * @return unTargetNetworks
	 */
	public String getUnTargetNetworks() {
		return unTargetNetworks;
	}

	/**
	 * unTargetNetworksを設定する
	 * @return なし
	 */
	public void setUnTargetNetworks(String unTargetNetworks) {
		this.unTargetNetworks = unTargetNetworks;
	}

	/**
	 * @param batAdjustErrCnt the batAdjustErrCnt to set
	 */
	public void setBatAdjustErrCnt(int batAdjustErrCnt) {
		this.batAdjustErrCnt = batAdjustErrCnt;
	}

	/**
	 * @return the batAdjustErrCnt
	 */
	public int getBatAdjustErrCnt() {
		return batAdjustErrCnt;
	}

	/**
	 * @return the batAdjustSuccessCnt
	 */
	public int getBatAdjustSuccessCnt() {
		return batAdjustSuccessCnt;
	}

	/**
	 * @param batAdjustSuccessCnt the batAdjustSuccessCnt to set
	 */
	public void setBatAdjustSuccessCnt(int batAdjustSuccessCnt) {
		this.batAdjustSuccessCnt = batAdjustSuccessCnt;
	}

	/**
	 * @return the batAdjustMaxRecord
	 */
	public int getBatAdjustMaxRecord() {
		return batAdjustMaxRecord;
	}

	/**
	 * @param batAdjustMaxRecord the batAdjustMaxRecord to set
	 */
	public void setBatAdjustMaxRecord(int batAdjustMaxRecord) {
		this.batAdjustMaxRecord = batAdjustMaxRecord;
	}

	/**
	 * @return the relatedId
	 */
	public String getRelatedId() {
		return relatedId;
	}

	/**
	 * @param relatedId the relatedId to set
	 */
	public void setRelatedId(String relatedId) {
		this.relatedId = relatedId;
	}

	/**
	 * @return the scheduleComments
	 */
	public String getScheduleComments() {
		return scheduleComments;
	}

	/**
	 * @param scheduleComments the scheduleComments to set
	 */
	public void setScheduleComments(String scheduleComments) {
		this.scheduleComments = scheduleComments;
	}

	/**
	 * エージェント情報を取得します。
	 *
	 * @return
	 */
	public List<SelectItem> getSysQprItems() {
		sysQprItems = new ArrayList<SelectItem>();

		try {
			NetworkScheduleDto networkScheduleDto = new NetworkScheduleDto();

			networkScheduleDto.setAgentName(this.getAgentName());
			networkScheduleDto.setMonitorId(this.getMonitorId());

			if (NetworkUtils.isNull(this.getAgentName())) {
				return sysQprItems;
			}

			for (SysQprDto sysQpr : networkScheduleService.referSysQprList(userInfo,
					networkScheduleDto)) {

				String sysQPr = sysQpr.getSysQPr().trim();

				sysQprItems.add(new SelectItem(sysQPr, sysQPr));
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			return sysQprItems;
		}

		return sysQprItems;
	}

	/**
	 * @param sysQprItems the sysQprItems Setter.
	 */
	public void setSysQprItems(List<SelectItem> sysQprItems) {
		this.sysQprItems = sysQprItems;
	}

	/**
	 * ネットワークスケジュールで、業務フローとディテールの統計情報(DailyCharyStatusテーブル）へ更新登録をします。<br/>
	 *
	 * @return
	 */
	private int updInsDailyChartStatusByNetSch(UserInfo userInfo, String agent,
			String monitor) {
		LogWriter.methodStart();

		try {
			DailyNetworkScheduleChartStatusDto valueDto = new DailyNetworkScheduleChartStatusDto();
			DailyNetworkScheduleChartStatusDto keyDto = new DailyNetworkScheduleChartStatusDto();

			String updateDateTime = "";
			SimpleDateFormat sdate = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			updateDateTime = sdate.format(new Date());
			if (updateDateTime.length() > 16) {
				updateDateTime = updateDateTime.substring(0, 16);
			}

			valueDto.setAgentName(agent);
			valueDto.setMonitorId(monitor);
			valueDto.setOpeDate("00000000");
			valueDto.setStatus(1);

			valueDto.setLastDateTime(updateDateTime);
			valueDto.setUpdateDateTime(updateDateTime);
			valueDto.setX(0);
			valueDto.setY(0);
			valueDto.setChartCreateMode(userInfo.getChartCreateMode());

			keyDto.setAgentName(agent);
			keyDto.setMonitorId(monitor);
			keyDto.setOpeDate("00000000");

			return networkScheduleService.updInsDailyChartStatusByNetSch(valueDto,
					keyDto);
		} catch (ServiceException e) {
			LogWriter.exception(e);
		} finally {
			LogWriter.methodEnd();
		}
		return 0;
	}
}
