/*
 * Backs the watch-condition screen: it loads, creates, updates and deletes watch conditions
 * through WatchConditionDefineService and keeps the condition being edited in watchConditionDto
 * between requests. Action methods read request parameters through FacesUtils, call the services,
 * put results and messages into request attributes, and return a navigation outcome string. Every
 * load or save clones the current condition into oldWatchConditionDto, which the update service
 * receives as the before-image, and editNewFlg decides on save whether to register (0) or update
 * (1). radioSet derives the "1"/"2" selection-status fields from watchConditionDto, so it has to
 * run after that field is replaced. When a condition names a customize monitor, several paths also
 * ask MonitorInfoGetService for the monitor's operating day and write it back with the current
 * date and time.
 */
package bsp.auto.managed.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.WatchNetworkDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.AgentService;
import bsp.auto.service.admin.MonitorService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.monitor.MonitorInfoGetService;
import bsp.auto.service.watch.WatchConditionDefineService;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The action methods all read and replace the same watchConditionDto field, so the order of
 * actions in one screen flow decides which condition the getters expose.
 */
public class WatchConditionDefineManager extends AbstractManager {

	/** タブの表示フラグ */
	private String tabShowFlag = "";
	/** カンマ */
	private static final String SPLIT_CHAR = ",";
	/** 無指定 */
	private static final String NONE_CYCLE = FacesUtils.getMessageResource("noneCycle");
	/** エージェントのバージョン */
	private static final String AGENT_VER = "7.0.0";
	/** モニタが存在しないエラーコード */
	private static final long MONITOR_NOTEXIST = 10100010L;
	/** 開閉状態 ： 切断 */
	private static final String DISCONNECT = "0";
	/** 編集モード ０：新規 １：編集 */
	private int editNewFlg;
	/** ユーザ情報 */
	private UserInfo userInfo;
	/** ユーザ作成監視条件 */
	private List<WatchConditionDto> userWatchList;
	/** パブリック監視条件 */
	private List<WatchConditionDto> publicWatchList;
	/** 監視条件 変更前データ */
	private WatchConditionDto oldWatchConditionDto;
	/** 監視条件 */
	private WatchConditionDto watchConditionDto;
	/** 条件 */
	private Condition cond;
	/** 監視条件サービス */
	private WatchConditionDefineService watchConditionDefineService;
	/** エージェントサービス */
	private AgentService agentService;
	/** 監視サービス */
	private MonitorService monitorService;
	/** 選択状態 */
	private String all, allC, selectedAttribute, selectedAgentName, selectedMonitorName, selectedProcessing, selectedExecution, selectedClass, selectedNetworkId1, selectedStatus;
	/** 選択状態 */
	private String selectedAgentStatus, selectedMonitorStatus, selectedNetworkStatus, selectedCycleStatus, selectedExecuteStatus, selectedAttributeStatus, selectedClassStatus, selectedBusinessStatus;
	/** 監視条件_識別子 */
	private String watIndex;
	/** 最終更新日付 */
	private String lastAlertDate = "";
	/** 最終更新時間 */
	private String lastAlertTime = "";
	/** 稼動日DTO */
	private OperationDayInfoDto operationDayInfoDto;
	/** 監視サービスクラス */
	private MonitorInfoGetService monitorInfoGetService;
	/** 初期フレーム表示フラグ */
	private String initOpenFlag;
	/** エラーコード */
	private long errCode;
	/** 稼働日非表示項目 */
	private String opeDayHid;

	/**
	 * コンストラクター
	 */
	public WatchConditionDefineManager() {
		// An empty condition from the start lets getters and radioSet run before any action has
		// loaded one.
		this.watchConditionDto = new WatchConditionDto();
		this.cond=new Condition(1,0,new WatchConditionDto(),new WatchConditionDto());

		// The access-key labels are resolved once for each instance and never change afterwards.
		this.all = FacesUtils.getAccessKeyByCode("all", "1", "charA");
		this.allC = FacesUtils.getAccessKeyByCode("all", "1", "charC");
		this.selectedAttribute = FacesUtils.getAccessKeyByCode("selectedAttribute", "1", "charL");
		this.selectedAgentName = FacesUtils.getAccessKeyByCode("selectedAgentName", "1", "charL");
		this.selectedMonitorName = FacesUtils.getAccessKeyByCode("selectedMonitorName", "1", "charL");
		this.selectedProcessing = FacesUtils.getAccessKeyByCode("selectedProcessing", "1", "charL");
		this.selectedExecution = FacesUtils.getAccessKeyByCode("selectedExecution", "1", "charL");
		this.selectedClass = FacesUtils.getAccessKeyByCode("selectedClass", "1", "charL");
		this.selectedNetworkId1 = FacesUtils.getAccessKeyByCode("selectedNetworkId1", "1", "charL");
		this.selectedStatus = FacesUtils.getAccessKeyByCode("selectedStatus", "1", "charL");

	}

	/**
	 * 監視条件を削除する。
	 *
	 * param 無し
	 *
	 * return 常に "default" を返す。
	 */
	public String deleteWatchConditionDefine() {
		LogWriter.methodStart();

		try {
			// watchIndex has to be numeric: Integer.parseInt throws NumberFormatException on null
			// or other text, which ends in the outer catch with the generic error message.
			String watchIndex = FacesUtils.getRequestParameter("watchIndex");
			String checkFlag = FacesUtils.getRequestParameter("checkFlag");

			WatchConditionDto inDto = new WatchConditionDto();
			inDto.setWatchIndex(Integer.parseInt(watchIndex));
			inDto.setUserId(getUserInfo().getUserDetail().getUserId());

			// The first public entry's display name is only a default; a matching index in either
			// list below replaces it.
			if (publicWatchList != null && publicWatchList.size() > 0) {
				inDto.setDispName(publicWatchList.get(0).getDispName());
			}

			try {
				int watchIndexValue = Integer.valueOf(watchIndex);
				// Each list is searched when it has been loaded. A match in the user list sets the
				// user type "U", and a match in the public list sets "S".
				if (userWatchList != null) {
					for (int i = 0; i < userWatchList.size(); i++) {
						if (userWatchList.get(i).getWatchIndex() == watchIndexValue) {
							inDto.setDispName(userWatchList.get(i).getDispName());
							inDto.setUserType("U");
						}
					}
				}
				// The public list is searched second, so if an index appears in both lists, the
				// public entry's name and type "S" are what the service receives.
				if (publicWatchList != null) {
					for (int i = 0; i < publicWatchList.size(); i++) {
						if (publicWatchList.get(i).getWatchIndex() == watchIndexValue) {
							inDto.setDispName(publicWatchList.get(i).getDispName());
							inDto.setUserType("S");
						}
					}
				}

				// checkFlag goes to the service as it came from the request; afterwards the list
				// refresh reloads only the list that matches watchConditionDto's user type, not
				// inDto's.
				watchConditionDefineService.deleteWatchConditionDefine(userInfo, inDto, checkFlag);

				// 正常削除メッセージを表示
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));

				// 監視条件アイコン列表示
				referWatchConditionList();

			} catch (ServiceException e) {
				// 削除エラーのメッセージを表示
				FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
			}

			LogWriter.methodEnd();

			return "default";

		} catch (Exception ex) {

			// The exception is logged, a message is chosen from its text, and the same outcome as
			// on success is returned.
			LogWriter.exception(ex);

			String errorMessage = String.valueOf(ex.getMessage());

			// String.valueOf turns a null message into "null", so indexOf cannot throw; text
			// mentioning DataAccessResourceFailureException or SQLException gets error 10100004 at
			// level 2, anything else the generic 10000006 at level 1.
			if (0 < errorMessage.indexOf("DataAccessResourceFailureException") || 0 < errorMessage.indexOf("SQLException")) {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
			}

			return "default";
		}

	}

	/**
	 * 監視条件定義を参照する。
	 *
	 * param 無し
	 *
	 * return 常に "taskWatchMain" を返す。
	 */
	@SuppressWarnings("null")
	public String referWatchConditionDefine() {
		LogWriter.methodStart();

		try {
			boolean nameFlg = true;

			// Tab "1" and edit mode 1 are set before loading; a failed load below puts the mode
			// back to 0, so a later save registers a new condition.
			setTabShowFlag("1");
			setEditNewFlg(1);

			String watchIndex = FacesUtils.getRequestParameter("watchIndex");

			// A request parameter is stored in watIndex so later postbacks without the parameter
			// still address the same condition.
			if (watchIndex == null) {
				watchIndex = getWatIndex();
			} else {
				setWatIndex(watchIndex);
			}

			WatchConditionDto inDto = new WatchConditionDto();
			inDto.setWatchIndex(Integer.parseInt(watchIndex));
			try {
				watchConditionDto = watchConditionDefineService.referWatchConditionDefine(userInfo, inDto);

			} catch (ServiceException e) {
				// 監視条件取得エラーのメッセージを表示
				FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
				nameFlg = false;
				// After a failed load the screen carries on with an empty condition, and the steps
				// below work on that.
				watchConditionDto = new WatchConditionDto();
				setEditNewFlg(0);
			}
			// The unselected agent and monitor lists depend on the selections of the condition
			// just loaded, so they are built before the before-image is cloned.
			watchConditionDto.setUnSelAgentList(getUnSelAgentList());
			watchConditionDto.setUnSelMonitorList(getUnSelMonitorList());
			oldWatchConditionDto = (WatchConditionDto) watchConditionDto.clone();
			// radioSet runs after the clone and may clear a "*" monitor list on watchConditionDto.
			radioSet();

			// サーバー時刻の取得
			Calendar cal = Calendar.getInstance();
			Date date = cal.getTime();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
			// SS gives at least two digits of milliseconds, so 14:05:09.123 formats as "140509123"
			// and becomes "14050912" after the cut, while 14:05:09.007 gives "14050907".
			SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSS");
			String lastDate = dateFormat.format(date);
			String lastTime = timeFormat.format(date).substring(0, 8);
			setLastAlertDate(lastDate);
			setLastAlertTime(lastTime);

			FacesUtils.setRequest("tabShowFlag", this.tabShowFlag);
			FacesUtils.setRequest("defaultDisplayMethod", watchConditionDto.getDefaultDisplayMethod());
			FacesUtils.setRequest("watchIndex", watchIndex);
			// The chart pattern comes from the user profile, so userInfo has to be set before this
			// action runs.
			FacesUtils.setRequest("chartPattern", String.valueOf(getUserInfo().getUserProfile().getChartDispStrType()));

			LogWriter.methodEnd();

			// The operating-day refresh runs only when initOpenFlag is null or empty.
			if ("".equals(this.initOpenFlag) || this.initOpenFlag == null) {
				SimpleDateFormat publishDateFormat = new SimpleDateFormat("yyyyMMdd");
				// HHmmssSSS yields nine digits, so date plus time together are 17 characters.
				SimpleDateFormat publishTimeFormat = new SimpleDateFormat("HHmmssSSS");
				Date publishDate = Calendar.getInstance().getTime();
				String publishDateStr = publishDateFormat.format(publishDate);
				String publishTimeStr = publishTimeFormat.format(publishDate);
				MonitorWatchDto monitorWatchDto = null;
				String monitorID = watchConditionDto.getCustomizeMonitorID();
				// With no customize monitor ID, or a blank one, the operating day is left as
				// loaded.
				if (null == monitorID || "".equals(monitorID.trim())) {
				} else {
					try {
						monitorWatchDto = monitorInfoGetService.getMonitorDetail(
								userInfo, watchConditionDto
										.getCustomizeMonitorID());
						if (monitorWatchDto != null) {
							operationDayInfoDto = new OperationDayInfoDto();

							operationDayInfoDto
									.setParameter("cip dt");

							operationDayInfoDto
									.setMonitorId(watchConditionDto
											.getCustomizeMonitorID());

							// The operating-day lookup is keyed by the monitor ID and the trimmed
							// agent name from the monitor detail.
							if (monitorWatchDto.getAgentName() != null) {
								operationDayInfoDto.setAgentName(monitorWatchDto.getAgentName().trim());
								operationDayInfoDto = monitorInfoGetService.watchGetOperationDay(
										userInfo, operationDayInfoDto);

								// Only a non-null use day is written back, together with the
								// publish date and time and the monitor's agent number, which has
								// to parse as an int.
								if (operationDayInfoDto != null
										&& operationDayInfoDto.getUseDay() != null) {
									monitorInfoGetService.updateMonitorOpeDay(
											userInfo, publishDateStr,
											publishTimeStr,
											operationDayInfoDto.getUseDay(),
											watchConditionDto
													.getCustomizeMonitorID(),
											Integer.parseInt(monitorWatchDto
													.getAgentNo()));
									watchConditionDto
											.setOpeDayInit(operationDayInfoDto
													.getUseDay());
								}
							} else {
								// A monitor without an agent name is reported with the
								// MONITOR_NOTEXIST message key and nothing is written.
								FacesUtils
										.setRequest("RESULT_MESSAGE",
												FacesUtils
														.getMessageResource("ERR_CD_"
																+ MONITOR_NOTEXIST));
							}
						}
					} catch (ServiceException e) {
						// Only these four error codes set a message; other codes get no message,
						// though the fallback below still runs.
						if (e.getErrorCode() == 10100009) {
							FacesUtils
									.setRequest("RESULT_MESSAGE",
											FacesUtils
													.getMessageResource("ERR_CD_10100009"));
						}
						if (e.getErrorCode() == 10100005) {
							FacesUtils
									.setRequest("RESULT_MESSAGE",
											FacesUtils
													.getMessageResource("ERR_CD_10100005"));
						}
						if (e.getErrorCode() == 10100011) {
							FacesUtils
									.setRequest("RESULT_MESSAGE",
											FacesUtils
													.getMessageResource("ERR_CD_10100011"));
						}
						if (e.getErrorCode() == 10100008) {
							FacesUtils
									.setRequest("RESULT_MESSAGE",
											FacesUtils
													.getMessageResource("ERR_CD_10100008"));
						}
						// On a service error after the monitor was read, the operating day falls back to the operation date
						// already stored on the monitor, and that stored date is written back with
						// a fresh timestamp.
						if (monitorWatchDto != null) {
							watchConditionDto.setOpeDayInit(monitorWatchDto
									.getOperationDate());
							monitorInfoGetService.updateMonitorOpeDay(userInfo,
									publishDateStr, publishTimeStr, monitorWatchDto
											.getOperationDate(), watchConditionDto
											.getCustomizeMonitorID(), Integer
											.parseInt(monitorWatchDto.getAgentNo()));
						}
					}

				}
			}

			return "taskWatchMain";

		} catch (Exception ex) {

			LogWriter.exception(ex);

			// Same message choice as in deleteWatchConditionDefine.
			String errorMessage = String.valueOf(ex.getMessage());

			if (0 < errorMessage.indexOf("DataAccessResourceFailureException") || 0 < errorMessage.indexOf("SQLException")) {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
			}

			// On any failure the screen falls back to an empty condition in new mode, with the
			// statuses recomputed from that empty condition.
			watchConditionDto = new WatchConditionDto();
			setEditNewFlg(0);
			radioSet();

			return "taskWatchMain";
		}

	}
	/**
	 * 稼動日取得
	 *
	 * @return 常に "taskWatchMain" を返す。
	 */
	public String getOpeDay() {

		// Same index handling as in referWatchConditionDefine.
		String watchIndex = FacesUtils.getRequestParameter("watchIndex");

		if (watchIndex == null) {
			watchIndex = getWatIndex();
		} else {
			setWatIndex(watchIndex);
		}

		WatchConditionDto inDto = new WatchConditionDto();
		inDto.setWatchIndex(Integer.parseInt(watchIndex));
		try {
			// A service error here only sets a message; the earlier watchConditionDto stays in
			// place and is used below.
			watchConditionDto = watchConditionDefineService
					.referWatchConditionDefine(userInfo, inDto);

		} catch (ServiceException e) {
			FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
		}

		MonitorWatchDto monitorWatchDto = null;
		try {
			SimpleDateFormat publishDateFormat = new SimpleDateFormat(
					"yyyyMMdd");
			SimpleDateFormat publishTimeFormat = new SimpleDateFormat(
					"HHmmssSSS");
			// Date and time are formatted from one instant so that joined together they parse back
			// as yyyyMMddHHmmssSSS.
			Date publishDate = Calendar.getInstance().getTime();
			String publishDateStr = publishDateFormat.format(publishDate);
			String publishTimeStr = publishTimeFormat.format(publishDate);
			String monitorID = watchConditionDto.getCustomizeMonitorID();

			if (null == monitorID || "".equals(monitorID.trim())) {

			} else {
				monitorWatchDto = monitorInfoGetService.getMonitorDetail(
						userInfo, watchConditionDto.getCustomizeMonitorID());
				if (monitorWatchDto.getAgentName() != null) {
					// A monitor whose status is DISCONNECT throws ServiceException 10100009, which
					// the ServiceException catch below adds through addErrorMessage.
					if (DISCONNECT.equals(monitorWatchDto.getStatus())) {
						String[] param = {};
						throw new ServiceException(10100009L,
								3L, param, 0L, null);
					}
					Calendar c = Calendar.getInstance();
					// The monitor's lastUpdateDate and lastUpdateTime must join into the same
					// 17-character pattern; a ParseException ends in the last catch with the
					// generic message.
					c.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS")
							.parse(publishDateStr + publishTimeStr));
					long newTime = c.getTimeInMillis();
					c.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS")
							.parse(monitorWatchDto.getLastUpdateDate()
									+ monitorWatchDto.getLastUpdateTime()));
					long lastTime = c.getTimeInMillis();
					operationDayInfoDto = new OperationDayInfoDto();
					operationDayInfoDto
							.setParameter("cip dt");
					operationDayInfoDto.setMonitorId(watchConditionDto
							.getCustomizeMonitorID());

					operationDayInfoDto.setAgentName(monitorWatchDto
							.getAgentName().trim());
					Long distanceTime = newTime - lastTime;
					// The lookup runs only if more than one minute has passed: a last update at
					// 10:00:00.000 and now 10:00:45.000 gives 45000 ms and skips it, while
					// 10:01:30.000 gives 90000 ms and runs it.
					if (distanceTime > 60000) {
						operationDayInfoDto = monitorInfoGetService
								.watchGetOperationDay(userInfo,
										operationDayInfoDto);

						// As in referWatchConditionDefine, only a non-null use day is written back
						// and copied to the condition.
						if (operationDayInfoDto.getUseDay() != null) {
							monitorInfoGetService.updateMonitorOpeDay(userInfo,
									publishDateStr, publishTimeStr,
									operationDayInfoDto.getUseDay(),
									watchConditionDto.getCustomizeMonitorID(),
									Integer.parseInt(monitorWatchDto
											.getAgentNo()));
							watchConditionDto
									.setOpeDayInit(operationDayInfoDto
											.getUseDay());

						}
					}

				}
			}

		} catch (SQLException exp) {
			LogWriter.exception(exp);

			// Same message choice as in deleteWatchConditionDefine, applied to SQL failures only.
			String errorMessage = exp.getMessage();

			if (0 < errorMessage
					.indexOf("DataAccessResourceFailureException")
					|| 0 < errorMessage.indexOf("SQLException")) {
				FacesUtils.setRequest("RESULT_MESSAGE",
						ErrorMessage.getErrorMessage(
								10100004L, 2L));
			} else {
				FacesUtils.setRequest("RESULT_MESSAGE",
						ErrorMessage.getErrorMessage(
								10000006L, 1L));
			}

		} catch (ServiceException e) {
			// Service errors, including the disconnected-monitor case, go to the faces error
			// messages rather than RESULT_MESSAGE.
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception e) {
			FacesUtils.setRequest("RESULT_MESSAGE",
					ErrorMessage.getErrorMessage(10000006L,
							1L));
		}
		return "taskWatchMain";
	}
	/**
	 * 内容を参照する。
	 *
	 * @param 無し
	 *
	 * @return 常に "default" を返す。
	 */
	public String refer() {
		LogWriter.methodStart();

		try {

			// The index is read before the condition is thrown away; in new mode (editNewFlg 0) no
			// reload happens and the result is an empty condition.
			int watchIndex = watchConditionDto.getWatchIndex();
			watchConditionDto = new WatchConditionDto();

			if (getEditNewFlg() == 1) {
				WatchConditionDto inDto = new WatchConditionDto();
				inDto.setWatchIndex(watchIndex);

				try {
					watchConditionDto = watchConditionDefineService.referWatchConditionDefine(userInfo, inDto);

				} catch (ServiceException e) {
					// 監視条件取得エラーのメッセージを表示
					FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
					watchConditionDto = new WatchConditionDto();
					setEditNewFlg(0);
				}
			}

			// Unlike radioSet, only the monitor status is recomputed here, and a "*" entry stays
			// in the list.
			if (watchConditionDto.getMonitorList().size() > 0) {
				ArrayList<WatchMonitorDto> monitorList = watchConditionDto.getMonitorList();
				String monitorId = monitorList.get(0).getMonitorId();
				if ("*".equals(monitorId)) {
					setSelectedMonitorStatus("1");
				} else {
					setSelectedMonitorStatus("2");
				}
			} else {
				setSelectedMonitorStatus("1");
			}

			// The unselected lists and the before-image are rebuilt from the reloaded condition,
			// as after every load.
			watchConditionDto.setUnSelAgentList(getUnSelAgentList());
			watchConditionDto.setUnSelMonitorList(getUnSelMonitorList());
			oldWatchConditionDto = (WatchConditionDto) watchConditionDto.clone();

			LogWriter.methodEnd();

			return "default";

		} catch (Exception ex) {

			LogWriter.exception(ex);

			String errorMessage = String.valueOf(ex.getMessage());

			if (0 < errorMessage.indexOf("DataAccessResourceFailureException") || 0 < errorMessage.indexOf("SQLException")) {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
			}
			// The error path recomputes every status from whatever watchConditionDto holds at that
			// point.
			radioSet();

			return "default";
		}
	}

	/**
	 * 監視条件作成・編集画面を初期化する。
	 *
	 * @param 無し
	 *
	 * @return 常に "taskWatchMain" を返す。
	 */
	public String newWatchConditionDefineInit() {
		LogWriter.methodStart();
		try {
			// Only request attributes, the edit mode and the timestamps change; watchConditionDto
			// keeps what was loaded before.
			FacesUtils.setRequest("tabShowFlag", "0");
			FacesUtils.setRequest("chartPattern", String
					.valueOf(getUserInfo().getUserProfile()
							.getChartDispStrType()));
			setEditNewFlg(0);
			// サーバー時刻の取得
			Calendar cal = Calendar.getInstance();
			Date date = cal.getTime();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSS");
			String lastDate = dateFormat.format(date);
			// Same 8-character time as in referWatchConditionDefine.
			String lastTime = timeFormat.format(date).substring(0, 8);
			setLastAlertDate(lastDate);
			setLastAlertTime(lastTime);
			LogWriter.methodEnd();

			return "taskWatchMain";

		} catch (Exception ex) {

			LogWriter.exception(ex);

			// Any failure here ends in the generic 10000006 message and the same outcome.
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
					.getErrorMessage(10000006L, 1L));

			return "taskWatchMain";
		}

	}

	/**
	 * 監視条件を生成する。
	 *
	 * param 無し
	 *
	 * return 常に "taskWatchMain" を返す。
	 */
	public String newWatchConditionDefine() {

		LogWriter.methodStart();

		try {
			setTabShowFlag("0");

			setEditNewFlg(0);

			// clear replaces watchConditionDto with a new object, so the unselected lists below
			// are built against an empty selection and list every agent and monitor returned.
			clear();

			// The edit mode was set to 0 just above, so every selection status is reset to "1"
			// here.
			if (getEditNewFlg() == 0) {
				setSelectedAgentStatus("1");
				setSelectedMonitorStatus("1");
				setSelectedNetworkStatus("1");
				setSelectedCycleStatus("1");
				setSelectedExecuteStatus("1");
				setSelectedAttributeStatus("1");
				setSelectedClassStatus("1");
				setSelectedBusinessStatus("1");
			}

			watchConditionDto.setUnSelAgentList(getUnSelAgentList());
			watchConditionDto.setUnSelMonitorList(getUnSelMonitorList());
			// A new condition starts with these four flags at "1".
			watchConditionDto.setAbNormalEnd("1");
			watchConditionDto.setStartDelay("1");
			watchConditionDto.setEndDelay("1");
			watchConditionDto.setTimeExceed("1");

			LogWriter.methodEnd();

			return "taskWatchMain";

		} catch (Exception ex) {

			LogWriter.exception(ex);

			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));

			return "taskWatchMain";
		}

	}

	/**
	 * 全エージェントを取得する。
	 *
	 * @return 全エージェントのリスト
	 */
	private ArrayList<WatchAgentDto> getUnSelAgentList() {

		List<AgentDto> list = null;
		ArrayList<WatchAgentDto> out = new ArrayList<WatchAgentDto>();
		// A new Condition is built on each call, and its sort keys are replaced by a single
		// agentName key with sort type 1.
		Condition condition=new Condition(1,0,new AgentDto(),new AgentDto());
		AgentDto agentDtoIn = new AgentDto();

		try {
			ArrayList<SortField> sortKeyList=condition.getSortKeyList();
			sortKeyList.clear();

			SortField agentSort= new SortField("agentName",1);
			sortKeyList.add(agentSort);

			// A service error gives an empty candidate list instead of failing the calling action.
			list = watchConditionDefineService.referAgent(userInfo,agentDtoIn,condition).getPageList();

		} catch (ServiceException e) {
			list = new ArrayList<AgentDto>();
		}

		WatchAgentDto outDto = null;

		for (AgentDto agentDto : list) {

			boolean isSelected = false;

			// Every agent is checked against every agent already selected on watchConditionDto, so
			// that field has to be set before this runs.
			for (WatchAgentDto selDto : watchConditionDto.getAgentList()) {

				// The agent name is trimmed before comparing but the selected name is not, so a
				// stored "AG01  " matches a selection "AG01"; a candidate keeps its untrimmed
				// name.
				if (agentDto.getAgentName().trim().equals(selDto.getAgentName())) {
					isSelected = true;
					break;
				}
			}

			if (!isSelected) {

				outDto = new WatchAgentDto();
				outDto.setAgentName(agentDto.getAgentName());

				out.add(outDto);
			}
		}

		return out;
	}

	/**
	 * 全監視を取得する。
	 *
	 * @return 全監視のリスト
	 */
	private ArrayList<WatchMonitorDto> getUnSelMonitorList() {

		List<MonitorDto> list = null;
		ArrayList<WatchMonitorDto> out = new ArrayList<WatchMonitorDto>();
		Condition condition=new Condition(1,0,new MonitorDto(),new MonitorDto());

		try {
			// Same empty-list fallback as for agents; monitors are read through referList with its
			// flag set to true.
			list = watchConditionDefineService.referList(userInfo, condition, true).getPageList();

		} catch (ServiceException e) {
			list = new ArrayList<MonitorDto>();
		}

		WatchMonitorDto outDto = null;

		for (MonitorDto monitorDto : list) {

			boolean isSelected = false;

			for (WatchMonitorDto selDto : watchConditionDto.getMonitorList()) {

				// Monitor IDs are trimmed before being compared with the selected IDs, which are
				// used as stored.
				if (monitorDto.getMonitorID().trim().equals(selDto.getMonitorId())) {
					isSelected = true;
					break;
				}
			}

			if (!isSelected) {

				outDto = new WatchMonitorDto();
				outDto.setMonitorId(monitorDto.getMonitorID());

				out.add(outDto);
			}
		}

		return out;
	}

	/**
	 * 監視条件一覧を参照する。
	 *
	 * param 無し
	 *
	 * return 常に "default" を返す。
	 */
	public String referWatchConditionList() {
		LogWriter.methodStart();

		try {
			// The request DTO carries only the user ID and, below, a user type.
			WatchConditionDto dto = new WatchConditionDto();

			try {
				dto.setUserId(getUserInfo().getUserDetail().getUserId());

				// Only the list matching watchConditionDto's user type is reloaded; with a null or
				// any other type nothing is fetched and both lists keep their values.
				String usertype = watchConditionDto.getUserType();

				if (usertype != null && "U".equals(usertype)) {
					dto.setUserType("U");
					setUserWatchList(watchConditionDefineService.referWatchConditionList(userInfo, dto));
				}

				if (usertype != null && "S".equals(usertype)) {
					dto.setUserType("S");
					setPublicWatchList(watchConditionDefineService.referWatchConditionList(userInfo, dto));
				}

			} catch (ServiceException e) {
				// 監視条件一覧取得エラーのメッセージを表示
				FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
			}

			LogWriter.methodEnd();

			return "default";

		} catch (Exception ex) {

			LogWriter.exception(ex);

			String errorMessage = String.valueOf(ex.getMessage());

			if (0 < errorMessage.indexOf("DataAccessResourceFailureException") || 0 < errorMessage.indexOf("SQLException")) {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
			}

			return "default";
		}
	}

	/**
	 * 表示情報を変換する。（プロセス起動日 取扱い情報）
	 *
	 * param 表示文字列
	 *
	 * return プロセス起動日 取扱い情報のデータベース上の文字列
	 */
	protected String convertProcessCycle(String strCycle) {
		String strRet = "";
		String strProcessCycle = "ABCDEFGHI";

		// StringTokenizer skips empty tokens, so charAt(0) always has a character to read.
		StringTokenizer st = new StringTokenizer(strCycle, SPLIT_CHAR);
		while (st.hasMoreTokens()) {
			String strCurCycle = st.nextToken();

			int nIdx = strProcessCycle.indexOf(strCurCycle.charAt(0));
			if (nIdx != -1)
				strRet += strProcessCycle.charAt(nIdx);
			else {
				if (strCurCycle.indexOf(NONE_CYCLE) != -1)
					strRet += "0";
			}
		}

		return strRet;
	}

	/**
	 * 監視条件を登録・更新する。
	 *
	 * param 無し
	 *
	 * return 常に "default" を返す。
	 */
	public String updateWatchConditionDefine() {
		LogWriter.methodStart();

		try {

			// The monitor check runs unless the initial date type is "C" and the customize monitor
			// ID is exactly ""; a null ID also triggers it.
			if (!"C".equals(watchConditionDto.getInitShowDateType()) || !"".equals(watchConditionDto.getCustomizeMonitorID())) {
				List<MonitorDto> list = null;
				Condition condition = new Condition(1, 0, new MonitorDto(), new MonitorDto());

				try {
					// A service error gives an empty list, which then ends in the "not found"
					// message below.
					list = watchConditionDefineService.referMontiorList(userInfo, condition, true).getPageList();

				} catch (ServiceException e) {
					list = new ArrayList<MonitorDto>();
				}

				String flag =DISCONNECT;
				for (int i = 0; i < list.size(); i++) {
					// A matching monitor whose agent version sorts before AGENT_VER, or whose
					// option flag NetworkUtils.isNull reports, stops the save with message
					// 70000031.
					if(watchConditionDto.getCustomizeMonitorID() != null && watchConditionDto.getCustomizeMonitorID().equals(list.get(i).getMonitorID())){
						if(AGENT_VER.compareTo(list.get(i).getAgentVer()) > 0 || NetworkUtils.isNull(list.get(i).getOptionFlag())){
							FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils
									.getMessageResource("ERR_CD_70000031"));
							// null is returned instead of an outcome, and watchConditionDto is
							// left unchanged because nothing has been converted yet.
							return null;
						}
						flag = "1";
					}
				}
				// flag is still DISCONNECT only when no monitor in the list had the customize
				// monitor ID; the save stops with message 70000030.
				if(DISCONNECT.equals(flag)){
					FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils
							.getMessageResource("ERR_CD_70000030"));
					return null;
				}
			}


			boolean nameFlg = true;
			// プロセス起動日に関連した情報を加工
			String cycle = watchConditionDto.getCycle();
			// The comma-separated cycle text from the screen is replaced by its letter code, as
			// convertProcessCycle shows.
			watchConditionDto.setCycle(convertProcessCycle(cycle));
			// 実行区分の変換
			String executeId = watchConditionDto.getExecArea();
			// Commas are stripped, so an execution area "1,3" is stored as "13"; the klass value
			// is converted the same way.
			watchConditionDto.setExecArea(executeId.replaceAll(",", ""));
			// 種別の変換
			String klass = watchConditionDto.getKlass();
			watchConditionDto.setKlass(klass.replaceAll(",", ""));

			// The agent list is rebuilt from the comma-separated hidden field; String.split turns
			// an empty field into one entry with an empty name.
			String agentListHid = watchConditionDto.getAgentListHidden();
			List<WatchAgentDto> agentList = watchConditionDto.getAgentList();
			agentList.clear();
			WatchAgentDto agentDto = null;
			for (String s : agentListHid.split(SPLIT_CHAR)) {
				agentDto = new WatchAgentDto();
				agentDto.setAgentName(s.trim());
				agentList.add(agentDto);
			}

			String monitorListHid = watchConditionDto.getMonitorListHidden();
			List<WatchMonitorDto> monitorList = watchConditionDto.getMonitorList();
			monitorList.clear();
			WatchMonitorDto monitorDto = null;
			// With editMonitorFlg "1", deleteWatchNetwork runs for the current index and the
			// monitor list becomes the single wildcard "*"; a failure there only records an error
			// and the save goes on.
			if ("1".equals(watchConditionDto.getEditMonitorFlg())) {
				try {
					int watchIndex = watchConditionDto.getWatchIndex();
					WatchConditionDto inDto = new WatchConditionDto();
					inDto.setWatchIndex(watchIndex);
					watchConditionDefineService.deleteWatchNetwork(userInfo, watchIndex);

				} catch (ServiceException e) {
					nameFlg = false;
					FacesUtils.addErrorMessage(e.getMessage());
					FacesUtils.setRequest("RESULT_MESSAGE", null);
				}
				monitorDto = new WatchMonitorDto();
				monitorDto.setMonitorId("*");
				monitorList.add(monitorDto);
			} else {
				// Otherwise each comma-separated hidden monitor ID becomes one trimmed entry.
				for (String s : monitorListHid.split(SPLIT_CHAR)) {
					monitorDto = new WatchMonitorDto();
					monitorDto.setMonitorId(s.trim());
					monitorList.add(monitorDto);
				}
			}

			String networkListHid = watchConditionDto.getNetworkListHidden();
			List<WatchNetworkDto> networkList = watchConditionDto.getNetwortList();
			networkList.clear();
			WatchNetworkDto networkDto = null;
			// Network entries are rebuilt from their hidden field the same way as agents.
			for (String s : networkListHid.split(SPLIT_CHAR)) {
				networkDto = new WatchNetworkDto();
				networkDto.setNetworkId(s.trim());
				networkList.add(networkDto);
			}

			String attributeHid = watchConditionDto.getAttributeListHidden();
			WatchConditionDto newDto = new WatchConditionDto();

			StringBuilder attribute = new StringBuilder();
			// A new DTO supplies the full default attribute list; dispAttr gets one character per
			// default item in that order, "0" if the item is in the hidden list and "1" if not, so
			// defaults [a, b, c] with hidden "b" give "101".
			int size = newDto.getUnSeldispAttr().size();

			for (int i = 0; i < size; i++) {

				boolean isSelected = false;

				for (String s : attributeHid.split(SPLIT_CHAR)) {
					if (s.trim().equals(newDto.getUnSeldispAttr().get(i))) {
						isSelected = true;
						break;
					}
				}
				if (isSelected) {
					attribute.append("0");
				} else {
					attribute.append("1");
				}
			}

			watchConditionDto.setDispAttr(attribute.toString());

			String bussinessHid = watchConditionDto.getTaskStatusListHidden();

			StringBuilder bussiness = new StringBuilder();
			// The business status string is built the same way from the default business status
			// list.
			int size1 = newDto.getUnSelBusinessStatus().size();
			for (int i = 0; i < size1; i++) {

				boolean isSelected = false;

				for (String s : bussinessHid.split(SPLIT_CHAR)) {
					if (s.trim().equals(newDto.getUnSelBusinessStatus().get(i))) {
						isSelected = true;
						break;
					}
				}

				if (isSelected) {
					bussiness.append("0");
				} else {
					bussiness.append("1");
				}
			}

			watchConditionDto.setBusinessStatus(bussiness.toString());
			// The user ID is set on every save, both when registering and when updating.
			watchConditionDto.setUserId(getUserInfo().getUserDetail().getUserId());
			WatchConditionDto outDto = new WatchConditionDto();

			try {

				// Edit mode 0 registers a new condition; any other value updates it against the
				// before-image.
				if (getEditNewFlg() == 0) {
					outDto = watchConditionDefineService.registWatchConditionDefine(userInfo, watchConditionDto);

					// The success message is set before the operating-day lookup; lookup failures
					// only set errCode, not a message.
					FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400021L, 1L, null));
					SimpleDateFormat publishDateFormat = new SimpleDateFormat("yyyyMMdd");
					SimpleDateFormat publishTimeFormat = new SimpleDateFormat("HHmmssSSS");
					Date publishDate = Calendar.getInstance().getTime();
					String publishDateStr = publishDateFormat.format(publishDate);
					String publishTimeStr = publishTimeFormat.format(publishDate);
					MonitorWatchDto monitorWatchDto = null;
					String monitorID = watchConditionDto.getCustomizeMonitorID();
					if (null == monitorID || "".equals(monitorID.trim())) {

					} else {
						try {
							monitorWatchDto = monitorInfoGetService.getMonitorDetail(
									userInfo, watchConditionDto.getCustomizeMonitorID());
							if (monitorWatchDto != null) {
								operationDayInfoDto = new OperationDayInfoDto();
								operationDayInfoDto
										.setParameter("cip dt");
								operationDayInfoDto
										.setMonitorId(watchConditionDto
												.getCustomizeMonitorID());
								if (monitorWatchDto.getAgentName() != null) {
									operationDayInfoDto.setAgentName(monitorWatchDto.getAgentName().trim());
									operationDayInfoDto = monitorInfoGetService.watchGetOperationDay(
											userInfo, operationDayInfoDto);
									if (operationDayInfoDto != null && operationDayInfoDto.getUseDay() != null) {
										opeDayHid = operationDayInfoDto.getUseDay();
										monitorInfoGetService.updateMonitorOpeDay(
												userInfo, publishDateStr,
												publishTimeStr,
												operationDayInfoDto.getUseDay(),
												watchConditionDto
														.getCustomizeMonitorID(),
												Integer.parseInt(monitorWatchDto
														.getAgentNo()));
										watchConditionDto
												.setOpeDayInit(operationDayInfoDto
														.getUseDay());
									}
								} else {
									setErrCode(MONITOR_NOTEXIST);
								}
							}
						} catch (ServiceException e) {
							// After a service error the monitor's stored operation date is used as
							// the operating day and written back with the fresh timestamp.
							setErrCode(e.getErrorCode());
							if (monitorWatchDto != null) {
								watchConditionDto.setOpeDayInit(monitorWatchDto
										.getOperationDate());
								setOpeDayHid(monitorWatchDto.getOperationDate());
								monitorInfoGetService.updateMonitorOpeDay(userInfo,
										publishDateStr, publishTimeStr, monitorWatchDto
												.getOperationDate(), watchConditionDto
												.getCustomizeMonitorID(), Integer
												.parseInt(monitorWatchDto.getAgentNo()));
							}
						}
					}
				} else {
					// oldWatchConditionDto is the clone taken at the last load or save and is
					// passed with the edited condition.
					outDto = watchConditionDefineService.updateWatchConditionDefine(userInfo, watchConditionDto, oldWatchConditionDto);

					FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L, 1L, null));
				}

				// The network deletion uses the index returned by the service, which for a
				// registration is the new condition's index.
				if ("1".equals(watchConditionDto.getEditNetFlg())) {

					int watchIndex = outDto.getWatchIndex();
					WatchConditionDto inDto = new WatchConditionDto();
					inDto.setWatchIndex(watchIndex);
					watchConditionDefineService.deleteWatchNetwork(userInfo, watchIndex);
				}

				// After a save the screen is in edit mode, so the next save updates this
				// condition.
				setEditNewFlg(1);
				int watchIndex = outDto.getWatchIndex();
				WatchConditionDto inDto = new WatchConditionDto();

				inDto.setWatchIndex(watchIndex);

				watchConditionDto = new WatchConditionDto();
				// Reloading from the service replaces the converted strings with the stored
				// values, so the screen shows what was saved.
				watchConditionDto = watchConditionDefineService.referWatchConditionDefine(userInfo, inDto);

				watchConditionDto.setUnSelAgentList(getUnSelAgentList());
				watchConditionDto.setUnSelMonitorList(getUnSelMonitorList());
				// A new before-image is cloned for the next update.
				oldWatchConditionDto = (WatchConditionDto) watchConditionDto.clone();

				radioSet();

				// The index goes both into the request and into watIndex for later postbacks.
				FacesUtils.setRequest("watchIndex", String.valueOf(watchIndex));
				setWatIndex(String.valueOf(watchIndex));

			} catch (ServiceException e) {
				// On a service error the edit mode is unchanged and watchConditionDto keeps the
				// converted values written above; the error goes through addErrorMessage and
				// RESULT_MESSAGE is cleared.
				nameFlg = false;
				// 監視条件更新エラーのメッセージを表示
				FacesUtils.addErrorMessage(e.getMessage());
				FacesUtils.setRequest("RESULT_MESSAGE", null);
				radioSet();
			}

			setTabShowFlag("1");

			LogWriter.methodEnd();

			return "default";

		} catch (Exception ex) {

			LogWriter.exception(ex);
			String errorMessage = String.valueOf(ex.getMessage());

			// Same message choice as in deleteWatchConditionDefine, but reported through
			// addErrorMessage.
			if (0 < errorMessage.indexOf("DataAccessResourceFailureException") || 0 < errorMessage.indexOf("SQLException")) {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}

			setTabShowFlag("1");

			radioSet();

			return "default";
		}
	}

	/**
	 * Recomputes every selection status from watchConditionDto: lists count as selected ("2") when
	 * not empty, and string items when not null.
	 */
	private void radioSet() {

		if (watchConditionDto.getAgentList().size() > 0) {
			setSelectedAgentStatus("2");
		} else {
			setSelectedAgentStatus("1");
		}

		if (watchConditionDto.getMonitorList().size() > 0) {
			ArrayList<WatchMonitorDto> moniList = watchConditionDto.getMonitorList();
			String monitorId = moniList.get(0).getMonitorId();
			// A leading "*" monitor entry means no specific monitor, so the list is cleared and
			// the status set to "1".
			if ("*".equals(monitorId)) {
				moniList.clear();
				setSelectedMonitorStatus("1");
			} else {
				setSelectedMonitorStatus("2");
			}
		} else {
			setSelectedMonitorStatus("1");
		}

		if (watchConditionDto.getNetwortList().size() > 0) {
			setSelectedNetworkStatus("2");
		} else {
			setSelectedNetworkStatus("1");
		}

		// Only null counts as unselected here; an empty string still gives "2".
		if (watchConditionDto.getDispAttr() != null) {
			setSelectedAttributeStatus("2");
		} else {
			setSelectedAttributeStatus("1");
		}

		if (watchConditionDto.getBusinessStatus() != null) {
			setSelectedBusinessStatus("2");
		} else {
			setSelectedBusinessStatus("1");
		}

		if (watchConditionDto.getCycle() != null) {
			setSelectedCycleStatus("2");
		} else {
			setSelectedCycleStatus("1");
		}

		if (watchConditionDto.getExecArea() != null) {
			setSelectedExecuteStatus("2");
		} else {
			setSelectedExecuteStatus("1");
		}

		if (watchConditionDto.getKlass() != null) {
			setSelectedClassStatus("2");
		} else {
			setSelectedClassStatus("1");
		}
	}

	/**
	 * @return cond
	 */
	public Condition getCond() {
		return cond;
	}

	/**
	 * @cond セットする cond
	 */
	public void setCond(Condition cond) {
		this.cond = cond;
	}

	/**
	 * @return userInfo
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * @userInfo セットする userInfo
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * @return userWatchList
	 */
	public List<WatchConditionDto> getUserWatchList() {

		// Sets user type "U" on watchConditionDto because referWatchConditionList chooses its list
		// from that field; if the service fails the list stays null and the next call tries again.
		if (null == userWatchList) {
			watchConditionDto.setUserType("U");
			referWatchConditionList();
		}
		return userWatchList;
	}

	/**
	 * @userWatchList セットする userWatchList
	 */
	public void setUserWatchList(List<WatchConditionDto> userWatchList) {
		this.userWatchList = userWatchList;
	}

	/**
	 * @return publicWatchList
	 */
	public List<WatchConditionDto> getPublicWatchList() {
		// Same lazy load as getUserWatchList, with user type "S".
		if (null == publicWatchList) {
			watchConditionDto.setUserType("S");
			referWatchConditionList();
		}
		return publicWatchList;
	}

	/**
	 * @publicWatchList セットする publicWatchList
	 */
	public void setPublicWatchList(List<WatchConditionDto> publicWatchList) {
		this.publicWatchList = publicWatchList;
	}

	/**
	 * @return editNewFlg
	 */
	public int getEditNewFlg() {
		return editNewFlg;
	}

	/**
	 * @editNewFlg セットする editNewFlg
	 */
	public void setEditNewFlg(int editNewFlg) {
		this.editNewFlg = editNewFlg;
	}

	/**
	 * @return agentService
	 */
	public AgentService getAgentService() {
		return agentService;
	}

	/**
	 * @agentService セットする agentService
	 */
	public void setAgentService(AgentService agentService) {
		this.agentService = agentService;
	}

	/**
	 * @return monitorService
	 */
	public MonitorService getMonitorService() {
		return monitorService;
	}

	/**
	 * @monitorService セットする monitorService
	 */
	public void setMonitorService(MonitorService monitorService) {
		this.monitorService = monitorService;
	}

	/**
	 * 所有のWatchConditionDtoをクリア。
	 *
	 */
	private void clear() {
		// Only the current condition is replaced; the before-image and the status fields stay as
		// they were.
		this.watchConditionDto = new WatchConditionDto();
	}

	/**
	 * @return watchConditionDto
	 */
	public WatchConditionDto getWatchConditionDto() {
		return watchConditionDto;
	}

	/**
	 * @watchConditionDto セットする watchConditionDto
	 */
	public void setWatchConditionDto(WatchConditionDto watchConditionDto) {
		this.watchConditionDto = watchConditionDto;
	}

	/**
	 * 監視条件サービスを取得
	 *
	 * @return 監視条件サービス
	 */
	public WatchConditionDefineService getWatchConditionDefineService() {
		return watchConditionDefineService;
	}

	/**
	 * 監視条件サービスを設定
	 *
	 * @param watchConditionDefineService
	 *            監視条件サービス
	 */
	public void setWatchConditionDefineService(WatchConditionDefineService watchConditionDefineService) {
		// The services are only set through setters and none is created in this class, so each has
		// to be supplied before an action uses it.
		this.watchConditionDefineService = watchConditionDefineService;
	}

	/**
	 * @return all
	 */
	public String getAll() {
		return all;
	}

	/**
	 * @return selectedAttribute
	 */
	public String getSelectedAttribute() {
		return selectedAttribute;
	}

	/**
	 * @return selectedAgentName
	 */
	public String getSelectedAgentName() {
		return selectedAgentName;
	}

	/**
	 * @return selectedMonitorName
	 */
	public String getSelectedMonitorName() {
		return selectedMonitorName;
	}

	/**
	 * @return selectedNetworkId1
	 */
	public String getSelectedNetworkId1() {
		return selectedNetworkId1;
	}

	/**
	 * @return selectedProcessing
	 */
	public String getSelectedProcessing() {
		return selectedProcessing;
	}

	/**
	 * @return selectedExecution
	 */
	public String getSelectedExecution() {
		return selectedExecution;
	}

	/**
	 * @return selectedClass
	 */
	public String getSelectedClass() {
		return selectedClass;
	}

	/**
	 * @return selectedStatus
	 */
	public String getSelectedStatus() {
		return selectedStatus;
	}

	public String getAllC() {
		return allC;
	}

	public WatchConditionDto getOldWatchConditionDto() {
		return oldWatchConditionDto;
	}

	public void setOldWatchConditionDto(WatchConditionDto oldWatchConditionDto) {
		this.oldWatchConditionDto = oldWatchConditionDto;
	}

	public String getTabShowFlag() {
		return tabShowFlag;
	}

	public void setTabShowFlag(String tabShowFlag) {
		this.tabShowFlag = tabShowFlag;
	}

	public String getSelectedAgentStatus() {
		return selectedAgentStatus;
	}

	public void setSelectedAgentStatus(String selectedAgentStatus) {
		this.selectedAgentStatus = selectedAgentStatus;
	}

	public String getSelectedMonitorStatus() {
		return selectedMonitorStatus;
	}

	public void setSelectedMonitorStatus(String selectedMonitorStatus) {
		this.selectedMonitorStatus = selectedMonitorStatus;
	}

	public String getSelectedNetworkStatus() {
		return selectedNetworkStatus;
	}

	public void setSelectedNetworkStatus(String selectedNetworkStatus) {
		this.selectedNetworkStatus = selectedNetworkStatus;
	}

	public String getSelectedCycleStatus() {
		return selectedCycleStatus;
	}

	public void setSelectedCycleStatus(String selectedCycleStatus) {
		this.selectedCycleStatus = selectedCycleStatus;
	}

	public String getSelectedExecuteStatus() {
		return selectedExecuteStatus;
	}

	public void setSelectedExecuteStatus(String selectedExecuteStatus) {
		this.selectedExecuteStatus = selectedExecuteStatus;
	}

	public String getSelectedAttributeStatus() {
		return selectedAttributeStatus;
	}

	public void setSelectedAttributeStatus(String selectedAttributeStatus) {
		this.selectedAttributeStatus = selectedAttributeStatus;
	}

	public String getSelectedClassStatus() {
		return selectedClassStatus;
	}

	public void setSelectedClassStatus(String selectedClassStatus) {
		this.selectedClassStatus = selectedClassStatus;
	}

	public String getSelectedBusinessStatus() {
		return selectedBusinessStatus;
	}

	public void setSelectedBusinessStatus(String selectedBusinessStatus) {
		this.selectedBusinessStatus = selectedBusinessStatus;
	}

	public String getWatIndex() {
		return watIndex;
	}

	public void setWatIndex(String watIndex) {
		this.watIndex = watIndex;
	}

	public String getLastAlertDate() {
		return lastAlertDate;
	}

	public void setLastAlertDate(String lastAlertDate) {
		this.lastAlertDate = lastAlertDate;
	}

	public String getLastAlertTime() {
		return lastAlertTime;
	}

	public void setLastAlertTime(String lastAlertTime) {
		this.lastAlertTime = lastAlertTime;
	}

	public MonitorInfoGetService getMonitorInfoGetService() {
		return monitorInfoGetService;
	}

	public void setMonitorInfoGetService(
			MonitorInfoGetService monitorInfoGetService) {
		this.monitorInfoGetService = monitorInfoGetService;
	}

	public OperationDayInfoDto getOperationDayInfoDto() {
		return operationDayInfoDto;
	}

	public void setOperationDayInfoDto(OperationDayInfoDto operationDayInfoDto) {
		this.operationDayInfoDto = operationDayInfoDto;
	}
	public String getInitOpenFlag() {
		return initOpenFlag;
	}
	public void setInitOpenFlag(String initOpenFlag) {
		this.initOpenFlag = initOpenFlag;
	}
	/**
	 * Holds the last error code recorded during registration, or 0 if none was recorded.
	 */
	public long getErrCode() {
		return errCode;
	}
	public void setErrCode(long errCode) {
		this.errCode = errCode;
	}

	/**
	 * Holds the operating day found during the last registration, or null if none was found.
	 */
	public String getOpeDayHid() {
		return opeDayHid;
	}

	public void setOpeDayHid(String opeDayHid) {
		this.opeDayHid = opeDayHid;
	}

}
