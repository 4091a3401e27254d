/*
 * Builds the network-definition chart for a web page: a paged grid of nodes linked by predecessor
 * and successor relations, plus a scaled PNG overview of one area. Each public action first runs
 * getCondition to copy screen parameters into the shared status and condition DTOs, then works
 * through ChartManager routines. Results go back through mode, x, y, object, object2, areaObject
 * and errMessage. convertResult turns query rows into nodes with relation lists, setPosition
 * orders them in sortNode and assigns grid cells in setXYPosition, and setPageInfo and
 * setPageHtmlTag render one ten-by-ten page. Most remaining overrides forward to chartService with
 * userInfo.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LockObjectController;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.managed.chart.ChartManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.chart.ChartService;
import bsp.auto.service.define.NetworkDefineService;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * ネットワーク チャートManagedBean
 */
public class DefineChartManager extends ChartManager {
	/**ネットワークグラフ 最大X座標*/
	public static final int PAGE_X_COL_MAX = 10;

	/**ネットワークグラフ 最大Y座標*/
	public static final int PAGE_Y_ROW_MAX = 10;

	/**ネットワークグループ*/
	public static final String GROUP_ALL = "ALLNETWORKGROUP";
	/**
	 * Sentinels written into netGroupName by getCondition. GROUP_ALL turns group filtering off.
	 * GROUP_NOT keeps only nodes whose group id is null or blank when boxes are coloured in
	 * createAreaChartImage and setPageHtmlTag.
	 */
	public static final String GROUP_NOT = "NONETWORKGROUP";

	/**領域定義チャート名称*/
	private static final String TARGET_NAME = "x_areadefine";

	/** 処理状態フラグ */
	private String mode;

	/** エージェント名(AP名)パラメータ */
	private String agentName;

	/** 監視名パラメータ */
	private String monitorName;

	/** 同期ノード検索Flg */
	private String searchFlg;

	/** ネットワーググループ パラメータ */
	private String netGroupName;

	/** ネットワークID パラメータ */
	private String networkName;

	/** 業務日付 パラメータ */
	private String date;

	/** prefix */
	private String prefix;

	/** ステータスチェック間隔時間 パラメータ */
	private String checkPeriod;

	/** ネットワークグラフ 最大X座標 パラメータ */
	private String x;

	/** ネットワークグラフ 最大Y座標 パラメータ */
	private String y;

	/** ネットワークチャート画像 パラメータ */
	private String object;

	/** ネットワークグラフ 位置情報*/
	private String object2;

	/** ネットワークグラフ 位置情報*/
	private HashMap<String, NetworkChartDataDto> pageInfoMap;

	/** リスト検索結果 */
	private SearchResult searchResult;

	/** ネットワークグラフ 検索条件 */
	private Condition condChart;

	/** ネットワークエリア領域定義 サービス */
	private NetworkDefineService networkDefineService;

	/** ネットワークエリア領域定義 検索条件用DTO */
	private NetworkDefineDto networkDefineCondDto;

	/** チャート サービス */
	private ChartService chartService;

	/** 例外響用変数 */
	private ServiceException exception;

	/** エラーマッセージ変数*/
	private String errMessage;

	/**
	 * Chart kind handed to the base-class com* routines, updateStatus and getAreaData; the
	 * constructor fixes it to "net".
	 */
	private String netJobKbn;

	/** 同期ノード検索Nodeリスト*/
	private HashSet<String> nodeSet;

	/** 同期ノード検索の1.前方ETリスト */
	private HashMap<String, NetworkDefineDto> expPreNetMap;

	/** ネットワークグラフ 列数グループ */
	private int[] maxRowsOfGroup;

	/** ネットワークグラフ グループ座標 */
	HashMap hmGrp = new HashMap();

	/** ユーザーInfo */
	private UserInfo userInfo;

	/** 検索条件外の前ネットワーク */
	private HashMap<String, String> outCondMap;

	/** ネットワークIDごとの定義情報 */
	private HashMap<String, NetworkDefineDto> netwkMap;

	/** 同一後関係ノードの挿入位置 */
	private int pos;

	/** ソート済みリスト */
	private ArrayList<AbstractDto> arraySortList;

	/** 領域チャート種別 */
	private String type;

	/**
	 * コンストラクタ
	 */
	public DefineChartManager() {
		// prefix is the outcome string returned by the grid actions and areaPrefix the one
		// returned by the area actions. type "net" goes into the area status key in
		// getAreaCondition.
		prefix = "x_define";
		areaPrefix = "x_areadefine";
		type = "net";
		agentName = "";
		monitorName = "";
		netGroupName = "";
		networkName = "";
		date = "";
		// Numeric screen values are kept as strings. statusCheck and searchId overwrite x and y,
		// and getPage passes them on as they arrived.
		checkPeriod = "0";
		x = "0";
		y = "0";
		object = new String();
		object2 = new String();
		exception = new ServiceException();
		errMessage = new String();
		// mode records which action ran last; see getMode.
		mode = "0";
		pageInfoMap = new HashMap<String, NetworkChartDataDto>();
		outCondMap = new HashMap<String, String>();

		// Empty placeholder until referChartData stores a real result.
		searchResult = new SearchResult(0);
		condChart = new Condition(
				1, 0,
				new NetworkDefineDto(), new NetworkDefineDto());
		// Reused for every definition query. getCondition refreshes its date and agent, and
		// referChartDataEx its effective flag, before each use.
		networkDefineCondDto = new NetworkDefineDto();
		netJobKbn = "net";
		nodeSet = new HashSet<String>();
		expPreNetMap = new HashMap<String, NetworkDefineDto>();
		// convertResult fills netwkMap and outCondMap, and setXYPosition reads them. outCondMap
		// marks placeholder nodes that lie outside the search.
		netwkMap = new HashMap<String, NetworkDefineDto>();
		// sortNode appends into this list and adjustAftList replaces it, so the list setPosition
		// gets back is this field.
		arraySortList = new ArrayList<AbstractDto>();
	}

	/**
	 * ネットワークチャートデータ採取
	 * @return SearchResultチャート
	 */
	@Override
	protected SearchResultChart referChartDataEx()
										throws ServiceException {
		// Copies the current effective flag into the shared condition DTO before the chart query.
		// getTableName reads the same flag, so the query and the work table agree.
		networkDefineCondDto.setEffectiveFlag(getEffectiveFlag());
		condChart.setKeyDto(networkDefineCondDto);
		return chartService.referChart(userInfo, condChart);
	}

	/**
	 * ネットワークスケジュールチャートライン情報をDBに送信
	 */
	@Override
	protected void registChartDataList(List<NetworkChartDto> list,String target)
											throws ServiceException {
		chartService.registChartDataList(userInfo, list, target);
	}

	/**
	 * ステータスチェック
	 * @return prefix
	 */
	public String statusCheck() {
		LogWriter.methodStart();
		try {
			// getCondition must come first: it resolves netGroupName and loads agent, monitor and
			// date into networkDefineChartStatusDto, which comStatusCheck and
			// referNetworkDefineStatus use as their key.
			getCondition();

			mode = "1";

			/* ステータスチェック、生成チェック（ネット稼動） */
			comStatusCheck(netJobKbn, checkPeriod, "", "", userInfo
					.getChartCreateMode());

			// ステータスを取得
			NetworkDefineChartStatusDto resultDto = new NetworkDefineChartStatusDto();
			// The status is read again after comStatusCheck so object reports the state it left. x
			// and y are reset so any status other than STATUS_1 reports zero pages.
			resultDto = referNetworkDefineStatus(networkDefineChartStatusDto);
			object = String.valueOf(resultDto.getStatus());
			x = "0";
			y = "0";

			// The status text is compared as a number; text that does not parse ends in the catch
			// block.
			int status = Integer.parseInt(object);
			// 正常終了
			if (status == STATUS_1) {
				// Only a finished chart has rows in its work table to measure.
				String tableName = getTableName();

				// X,Yの最大値を取得
				Condition cond = new Condition(
						1, 0,
						new NetworkChartDataDto(),
						new NetworkChartDataDto());
				NetworkChartDataDto dto = new NetworkChartDataDto();
				dto.setTableName(tableName);
				cond.setKeyDto(dto);

				// Highest column and row index stored for this table. A negative value from either
				// makes both page counts zero below.
				int maxX = chartService
						.referMaxX(userInfo, cond);
				int maxY = chartService
						.referMaxY(userInfo, cond);

				// Indexes become page counts of PAGE_X_COL_MAX columns and PAGE_Y_ROW_MAX rows by
				// rounding (max + 1) / 10 up. Example: maxX 9 gives 10 / 10 = 1 page. maxX 10
				// gives 11 / 10 = 1 with remainder 1, so 2 pages. maxX 0 stays 0 here and is
				// raised to 1 below.
				if(maxX >= 0 && maxY >= 0) {

					//Xが10以上の場合、余数によりページ数 + 1の処置を行う
					int maxXT = 0;

					if (maxX > 0) {
						maxXT = maxX + 1;
						maxX = maxXT / PAGE_X_COL_MAX;

						if (maxXT % PAGE_X_COL_MAX > 0) {
							maxX = maxX + 1;
						}
					}else{
						maxX = 0;
					}

					//Yが10以上の場合、余数によりページ数 + 1の処置を行う
					int maxYT = 0;

					if (maxY > 0) {
						maxYT = maxY + 1;
						maxY = maxYT / PAGE_Y_ROW_MAX;

						if (maxYT % PAGE_Y_ROW_MAX > 0) {
							maxY = maxY + 1;
						}
					}else{
						maxY = 0;
					}

					// A table whose only index is zero still shows one page, so neither count
					// stays at zero.
					if( maxX == 0){
						maxX = 1;
					}

					if( maxY == 0){
						maxY = 1;
					}
				}else{
					maxX = 0;
					maxY = 0;
				}
				// From here x and y carry page counts for the page, not coordinates.
				x = String.valueOf(maxX);
				y = String.valueOf(maxY);
			}
			LogWriter.methodEnd();
			return prefix;
		} catch (Throwable ex) {
			// Errors do not propagate: errorHandler stores the message and code, and the same
			// outcome string is returned.
			errorHandler(ex);
			return prefix;
		}
	}

	/**
	 * 領域設定ステータスチェック
	 * @return prefix
	 */
	public String areaStatusCheck() {
		LogWriter.methodStart();
		try {
			// Both condition steps run, in this order, because getAreaCondition derives the group
			// id from netGroupName after getCondition has resolved it.
			getCondition();
			getAreaCondition();

			/* エリアステータスチェック、フラグチェック（ネット稼動） */
			comAreaStatusCheck(netJobKbn, checkPeriod, userInfo
					.getChartCreateMode());

			// A non-empty areaObject after comAreaStatusCheck ends the check at once with that
			// value.
			if(areaObject != null && !"".equals(areaObject)){
				return areaPrefix;
			}
			NetworkDefineAreaChartStatusDto resultDto = new NetworkDefineAreaChartStatusDto();
			resultDto = referAreaChartStatus();
			// Otherwise areaObject takes the stored area status as text.
			areaObject = String.valueOf(resultDto.getStatus());

			int status = Integer.parseInt(areaObject);
			// 正常終了
			if (status == STATUS_1) {

				// For a finished area image, the file name is rebuilt from the stored row so its
				// presence on disk can be checked.
				areaChartName = makeAreaChartName(resultDto);

				// The status says done but the PNG is missing from tempimage/def, so the row is
				// set back to STATUS_0 and the check runs again. Because areaObject is already
				// "0", the nested call returns at the early exit above unless comAreaStatusCheck
				// changes areaObject.
				if (!isAreaChartExist(areaChartName, "tempimage/def")) {
					updateAreaChartStatus(STATUS_0,
							"", "", 0);
					areaObject = String.valueOf(STATUS_0);
					areaStatusCheck();
				}
			}
			return areaPrefix;
		} catch (Throwable ex) {
			errorHandler(ex);
			return areaPrefix;
		}
	}

	/**
	 * 領域条件を取得する
	 */
	private void getAreaCondition() {
		// Fills the area status key used by referAreaChartStatus and the area update methods:
		// agent, monitor, business date, size, chart type and the block numbers chartBlockX and
		// chartBlockY.
		networkDefineAreaChartStatusDto.setAgentName(agentName);
		networkDefineAreaChartStatusDto.setMonitorId(monitorName);
		networkDefineAreaChartStatusDto.setOpeDate(date);
		networkDefineAreaChartStatusDto.setSize(chartSize);
		networkDefineAreaChartStatusDto.setType(type);
		networkDefineAreaChartStatusDto.setX(chartBlockX);
		networkDefineAreaChartStatusDto.setY(chartBlockY);
		// The key carries file size -1 here; registAreaChartStatus writes 0 into the same DTO
		// before inserting a row.
		networkDefineAreaChartStatusDto.setFileSize(-1);
		// The group id comes from setGroupIdForSubFlow applied to netGroupName, so it reflects any
		// GROUP_ALL or GROUP_NOT substitution made by getCondition.
		String groupId = setGroupIdForSubFlow(netGroupName);
		networkDefineAreaChartStatusDto.setGroupId(groupId);
	}

	/**
	 * チャート生成
	 * @return prefix
	 */
	public String createChart() {
		LogWriter.methodStart();
		try {
			getCondition();
			// mode "2" marks a generation request; on success object becomes "0" for the page.
			mode = "2";

			/* チャート生成開始（ネット稼動） */
			comCreateChart(netJobKbn);

			object = "0";

		} catch (Throwable ex) {
			errorHandler(ex);
			try {
				// If generation fails, the stored status is set to STATUS_1 with the current time
				// as update time, passing the watch, daily and define status DTOs. If that also
				// fails, object, x and y are cleared so the page shows nothing.
				updateStatus(netJobKbn, STATUS_1, "",
						formatDate(new Date()), networkWatchChartStatusDto,
						dailyNetworkScheduleChartStatusDto,
						networkDefineChartStatusDto);
			} catch (Throwable e) {
				errorHandler(e);
				object = "";
				x = "0";
				y = "0";
			}
		}
		LogWriter.methodEnd();
		return prefix;
	}

	/**
	 * 表示範囲チェック
	 * @return prefix
	 */
	public String getPage() {
		LogWriter.methodStart();
		try {
			getCondition();

			// mode "3". x and y arrive from the page as the requested page numbers, and
			// comGetPageData reads the current work table for that page.
			mode = "3";

			String tableName = getTableName();

			/* ページデータ取得（ネット稼動） */
			comGetPageData(netJobKbn, x, y, tableName, "");

			return prefix;

		} catch (Throwable ex) {
			errorHandler(ex);
			LogWriter.methodEnd();
			return prefix;
		}
	}

	/**
	 * 領域PNG生成
	 * @return prefix
	 */
	public String getAreaBlock() {
		LogWriter.methodStart();
		// Tracks whether a semaphore permit was obtained, so the finally block releases only a
		// permit that was actually taken.
		boolean acquired = false;
		try {
			getCondition();

			// Same order as areaStatusCheck: the group id in the area key depends on the resolved
			// netGroupName.
			getAreaCondition();

			String tableName = getTableName();

			// The page counts stay zero unless the define chart has finished (STATUS_1).
			int maxX = 0;
			int maxY = 0;

			NetworkDefineChartStatusDto resultDto = new NetworkDefineChartStatusDto();
			resultDto = referNetworkDefineStatus(networkDefineChartStatusDto);

			// Without a define status row there is nothing to draw, and the area status is left
			// untouched.
			if(resultDto == null){
				return areaPrefix;
			}

			object = String.valueOf(resultDto.getStatus());

			// Key for the max-index queries; only the table name is set.
			Condition cond = new Condition(
					1, 0,
					new NetworkChartDataDto(), new NetworkChartDataDto());
			NetworkChartDataDto dto = new NetworkChartDataDto();
			dto.setTableName(tableName);
			cond.setKeyDto(dto);

			//正常終了の場合、X,Yの最大値を取得
			int status = Integer.parseInt(object);

			// Same rounding as statusCheck. Example: maxY 25 gives 26 / 10 = 2 with remainder 6,
			// so 3 pages.
			if (status == STATUS_1) {

				maxX = chartService.referMaxX(userInfo, cond);
				maxY = chartService.referMaxY(userInfo, cond);

				if(maxX >= 0 && maxY >= 0) {

					//Xが10以上の場合、余数によりページ数 + 1の処置を行う
					int maxXT = 0;

					if (maxX > 0) {
						maxXT = maxX + 1;
						maxX = maxXT / PAGE_X_COL_MAX;

						if (maxXT % PAGE_X_COL_MAX > 0) {
							maxX = maxX + 1;
						}
					}else{
						maxX = 0;
					}

					//Yが10以上の場合、余数によりページ数 + 1の処置を行う
					int maxYT = 0;

					if (maxY > 0) {
						maxYT = maxY + 1;
						maxY = maxYT / PAGE_Y_ROW_MAX;

						if (maxYT % PAGE_Y_ROW_MAX > 0) {
							maxY = maxY + 1;
						}
					}else{
						maxY = 0;
					}

					if( maxX == 0){
						maxX = 1;
					}

					if( maxY == 0){
						maxY = 1;
					}
				}else{
					maxX = 0;
					maxY = 0;
				}
			}

			// セマフォ取得
			try {
				// The permit count is set by multiplexController. An interrupted wait is logged,
				// and the work continues with acquired still false.
				multiplexController.getSemp().acquire();
				acquired = true;
				LogWriter
						.info(multiplexController.getSemp() + " Acquired");
			} catch (InterruptedException e) {
				LogWriter.exception(e);
			}

			// The latest definition update time for the agent, or now, is stored as the area row's
			// last date time.
			String lastDateTime =  getLastDateTime1();

			// The row is moved to STATUS_2 through updateAreaChartStatusByNot2, and only a
			// returned "1" leads to building the image. Any other value skips the build, and the
			// page still sees STATUS_2 in areaObject.
			String updCnt = updateAreaChartStatusByNot2(STATUS_2, lastDateTime, formatDate(new Date()), 0);
			areaObject = String.valueOf(STATUS_2);

			if("1".equals(updCnt)){
				// Before a new file is written, old history is trimmed when getDeleteHistoryNum
				// asks for it. The shared lock keeps deletions from overlapping, and
				// deleteDefImageFiles computes the count again inside it.
				int historyNum = getDeleteHistoryNum(
						userInfo.getDefAreaChartHistorySizeByte(),
						userInfo.getDefAreaChartDeleteSizeByte(),
						referFileSize());
				if (historyNum != 0) {
					synchronized (LockObjectController.deleteDefImageLock) {
						deleteDefImageFiles();
					}
				}
				// The area row is read again because the status update above replaced
				// networkDefineAreaChartStatusDto with a fresh copy; the file name is built from
				// that copy.
				NetworkDefineAreaChartStatusDto tempResultDto = new NetworkDefineAreaChartStatusDto();
				tempResultDto = referAreaChartStatus();
				areaChartName = makeAreaChartName(tempResultDto);
				List<AbstractDto> chartDataInfo = new ArrayList<AbstractDto>();
				// Rows for the requested block of the current work table, drawn with the page
				// counts found above.
				chartDataInfo = getAreaData(netJobKbn,tableName,networkWatchChartStatusDto,networkDefineChartStatusDto,dailyNetworkScheduleChartStatusDto);

				// グラフの作成
				createAreaChartImage(chartDataInfo, maxX, maxY);
				// Success: STATUS_1 with the file's last-modified time and size, taken from the
				// base-class fields longLastModify and intFilSize.
				areaObject = String.valueOf(STATUS_1);
				updateAreaChartStatus(STATUS_1, "", chgLongTimeToString(longLastModify), intFilSize);
			}

		}catch (Exception ex){
			// Any failure marks the area row STATUS_9. A failure of that update is only logged,
			// and errorHandler then records the original error.
			try {
				updateAreaChartStatus(STATUS_9, "", "", 0);
				areaObject = String.valueOf(STATUS_9);
			} catch (ServiceException e) {
				LogWriter.exception(e);
			}
			errorHandler(ex);
		}finally{
			// セマフォ解放
			if (acquired) {
				multiplexController.getSemp().release();
				LogWriter.info(multiplexController.getSemp() + " Released");
			}
			LogWriter.methodEnd();
		}
		return areaPrefix;
	}

	/**
	 * 領域設定ファイル履歴削除
	 */
	public void deleteDefImageFiles() throws ServiceException {
		// Number of history entries to remove, from the configured history and delete sizes and
		// the file sizes now stored; zero means nothing to do.
		int historyNum = getDeleteHistoryNum(
				userInfo.getDefAreaChartHistorySizeByte(),
				userInfo.getDefAreaChartDeleteSizeByte(),
				referFileSize());
		if (historyNum != 0) {
			NetworkDefineAreaChartStatusDto tempResultDto = new NetworkDefineAreaChartStatusDto();
			tempResultDto.setDeleteHistoryNum(historyNum);
			// History rows for the delete count. The entry at index historyNum - 1 supplies the
			// cutoff update time, so the list must hold at least historyNum entries. Example:
			// historyNum 3 uses the third row's update time.
			List<NetworkDefineAreaChartStatusDto> tempList = chartService.referDeleteHistory(userInfo, tempResultDto);

			if (tempList != null) {
				String updDateTime = tempList.get(historyNum-1).getUpdateDateTime();
				try {
					// Rows at the cutoff are marked STATUS_8 while their files are deleted. The
					// finally block sets them back to STATUS_0 whether or not deletion worked.
					updateAreaChartStatusByDel(STATUS_8,updDateTime);
					tempResultDto.setUpdateDateTime(updDateTime);

					List<String> fileList = createDelFileList(updDateTime, "tempimage/def");
					// History rows are removed only when deleteFile reports success, so rows are
					// not dropped while their files remain.
					boolean isSuccess = deleteFile(userInfo, fileList, new NetworkDefineChartStatusDto());
					if (isSuccess) {
						chartService.deleteChartHistory(userInfo, tempResultDto);
					}
				} catch (Exception e)  {
					// Any failure in this block reaches the caller as a ServiceException.
					throw new ServiceException(e);
				}  finally {
					updateAreaChartStatusByDel(STATUS_0,updDateTime);
				}
			}
		}
	}

	/**
	 * ネットワークグラフ領域画像の生成
	 *
	 * @param dataInfo データ情報List
	 * @param pageMaxX 最大Xページ
	 * @param pageMaxY 最大Yページ
	 */
	private void createAreaChartImage(List<AbstractDto> dataInfo, int pageMaxX, int pageMaxY) throws IOException, ServiceException {
		// Defaults are the small canvas. The branch below sets box size, gaps, zoom and nodes per
		// block for the chosen chartSize. Any other chartSize keeps this canvas with zero box size
		// and zoom 1.
		int chartLength = SMALL_X;
		int chartHeight = SMALL_Y;
		double zoomX = 1;
		double zoomY = 1;
		int netLength = 0;
		int netHeight = 0;
		int netDistanceX = 0;
		int netDistanceY = 0;
		int netPerPNumX = 0;
		int netPerPNumY = 0;
		int pointAX = 0;
		int pointAY = 0;
		int pointBX = 0;
		int pointBY = 0;
		int rectX = 0;
		int rectY = 0;

		// Small draws the whole chart in one image: zoom shrinks pageMaxX * PAGE_X_COL_MAX columns
		// of (6 + 6) units into SMALL_X pixels. netPerPNum stays 0, so the block offset has no
		// effect. Example: pageMaxX 2 gives 20 * 12 = 240 units, so zoomX = SMALL_X / 240.
		if ("small".equals(chartSize)) {
			chartLength = SMALL_X;
			chartHeight = SMALL_Y;
			netLength = 6;
			netHeight = 3;
			netDistanceX = 6;
			netDistanceY = 3;
			zoomX = (double) SMALL_X / (pageMaxX * PAGE_X_COL_MAX * (netLength + netDistanceX));
			zoomY = (double) SMALL_Y / (pageMaxY * PAGE_Y_ROW_MAX * (netHeight + netDistanceY));
		} else if ("middle".equals(chartSize)) {
			// Middle and big keep zoom 1 and show one block of MIDDLE or BIG nodes per axis,
			// shifted by chartBlockX and chartBlockY times that count.
			chartLength = MIDDLE_X;
			chartHeight = MIDDLE_Y;
			netLength = NET_LENGTH_MIDDLE;
			netHeight = NET_HEIGHT_MIDDLE;
			netDistanceX = NET_DISTANCE_MIDDLE_X;
			netDistanceY = NET_DISTANCE_MIDDLE_Y;
			netPerPNumX = MIDDLE;
			netPerPNumY = MIDDLE;
		} else if ("big".equals(chartSize)) {
			chartLength = BIG_X;
			chartHeight = BIG_Y;
			netLength = NET_LENGTH_BIG;
			netHeight = NET_HEIGHT_BIG;
			netDistanceX = NET_DISTANCE_BIG_X;
			netDistanceY = NET_DISTANCE_BIG_Y;
			netPerPNumX = BIG;
			netPerPNumY = BIG;
		}

		// Block numbers come from the base-class fields set from the page.
		int areaSearchPageX = chartBlockX;
		int areaSearchPageY = chartBlockY;

		// RGB canvas filled with the background colour before any line or box is drawn.
		BufferedImage image = new BufferedImage(chartLength, chartHeight,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = (Graphics2D) image.getGraphics();
		g.setColor(SUBCHART_BACKGROUND_COLOR);
		g.fillRect(0, 0, chartLength, chartHeight);

		// 前後関係の線表示(大サイズのみ)
		if ("big".equals(chartSize)) {
			// ネットワークグラフを表示するときにアンチエイリアスを設定。
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			// Relation strings have the form ['id',col,row] joined by commas, as setXYPosition
			// writes them. Splitting on "]," and then on "," leaves col at index 1 and row at
			// index 2, with a trailing ] only on the last piece. Example: "['A',0,3],['B',1,2]"
			// yields (0,3) and (1,2).
			for (AbstractDto info : dataInfo) {
				NetworkChartDataDto data = (NetworkChartDataDto) info;
				List<Integer> preX = new ArrayList<Integer>();
				List<Integer> preY = new ArrayList<Integer>();
				List<Integer> aftX = new ArrayList<Integer>();
				List<Integer> aftY = new ArrayList<Integer>();
				// Null or empty relation strings draw no lines. Calling equals on the literal
				// keeps a null value from throwing before the null check.
				if( !"".equals(data.getPrevinfoS()) && data.getPrevinfoS() != null ){
					if(data.getPrevinfoS().indexOf("],") != -1){
						String[] preList = data.getPrevinfoS().split("],");
						for( String pInfo : preList ){
							String[] preInfo = pInfo.split(",");
							preX.add(Integer.valueOf(preInfo[1]));
							preY.add(Integer.valueOf((preInfo[2].replace("]", ""))));
						}
					}else{
						String[] preInfo = data.getPrevinfoS().split(",");
						preX.add(Integer.valueOf(preInfo[1]));
						preY.add(Integer.valueOf((preInfo[2].replace("]", ""))));
					}
				}
				if( !"".equals(data.getAftinfoS()) && data.getAftinfoS() != null ){
					if(data.getAftinfoS().indexOf("],") != -1){
						String[] aftList = data.getAftinfoS().split("],");
						for( String aInfo : aftList ){
							String[] aftInfo = aInfo.split(",");
							aftX.add(Integer.valueOf(aftInfo[1]));
							aftY.add(Integer.valueOf((aftInfo[2].replace("]", ""))));
						}
					}else{
						String[] aftInfo = data.getAftinfoS().split(",");
						aftX.add(Integer.valueOf(aftInfo[1]));
						aftY.add(Integer.valueOf((aftInfo[2].replace("]", ""))));
					}
				}
				//前線
				g.setColor(SUBCHART_LINE_COLOR);
				// Predecessor lines run from the right edge of the predecessor's box to the left
				// edge of this box, both at half box height. Example with no block offset: a
				// predecessor in column 0 starts at x = netLength, and this node in column 1 ends
				// at netLength + netDistanceX.
				for(int i = 0; i < preX.size(); i++){
					pointAX = (int) (((preX.get(i) - (areaSearchPageX * netPerPNumX) + 1) * netLength
							+ (preX.get(i) - (areaSearchPageX * netPerPNumX)) * netDistanceX) * zoomX);
					pointAY = (int) (((preY.get(i) - (areaSearchPageY * netPerPNumY)) * (netHeight + netDistanceY)
							+ netHeight / 2) * zoomY);
					pointBX = (int) (((data.getX() - (areaSearchPageX * netPerPNumX)) * (netLength + netDistanceX)) * zoomX);
					pointBY = (int) (((data.getY() - (areaSearchPageY * netPerPNumY)) * (netHeight + netDistanceY) + netHeight / 2) * zoomY);
					g.drawLine(pointAX, pointAY, pointBX, pointBY);
				}
				//後線
				for(int i = 0; i < aftY.size(); i++){
					// Successor lines mirror the predecessor lines: from this box's right edge to
					// the successor's left edge.
					pointAX = (int) (((data.getX() - (areaSearchPageX * netPerPNumX) + 1) * netLength
							+ (data.getX() - (areaSearchPageX * netPerPNumX)) * netDistanceX) * zoomX);
					pointAY = (int) (((data.getY() - (areaSearchPageY * netPerPNumY)) * (netHeight + netDistanceY) + netHeight / 2) * zoomY);
					pointBX = (int) (((aftX.get(i) - (areaSearchPageX * netPerPNumX)) * (netLength + netDistanceX)) * zoomX);
					pointBY = (int) (((aftY.get(i) - (areaSearchPageY * netPerPNumY)) * (netHeight + netDistanceY)
							+ netHeight / 2) * zoomY);
					g.drawLine(pointAX, pointAY, pointBX, pointBY);
				}
			}
		}

		// 四角の表示、色付け
		boolean isFontBlack = true;
		// Boxes are drawn after all lines so they cover the line ends; isFontBlack is reset for
		// each node.
		for (AbstractDto info : dataInfo) {
			isFontBlack = true;
			NetworkChartDataDto data = (NetworkChartDataDto) info;

			// Small charts paint every box black and draw no names.
			if ("small".equals(chartSize)) {
				g.setColor(NETWORK_STATUS_BLACK);
			} else {//中大画面
				boolean grpFlag = true;

				// Group filter: GROUP_ALL keeps every node and GROUP_NOT drops nodes with a
				// non-blank group id. Any other name drops nodes whose trimmed group id differs,
				// but a node with a null group id stays in that case.
				if(!GROUP_ALL.equals(netGroupName)){
					if(GROUP_NOT.equals(netGroupName)){
						if(data.getGroupid() != null && !"".equals(data.getGroupid().trim())){
							grpFlag = false;
						}
					}else if(data.getGroupid() != null &&
							!netGroupName.equals(data.getGroupid().trim())){
						grpFlag = false;
					}
				}

				int effectiveNum = data.getEffectivenumber();

				// The default is the limited colour with white text. In-group nodes with a
				// non-zero effective number switch to the queueing colour with black text.
				g.setColor(NETWORK_STATUS_LIMITED);

				isFontBlack = false;

				//対象グループかつ有効の場合
				if(grpFlag && effectiveNum != 0){
					g.setColor(NETWORK_STATUS_QUEUEING);
					isFontBlack = true;
				}

				//検索条件外の場合
				if(!data.getExist()){
					// Nodes outside the search condition take their own colour last, overriding
					// both cases above.
					g.setColor(NETWORK_STATUS_NOT_IN_COND);
					isFontBlack = false;
				}
			}

			// The box origin is the node's column and row inside the block times the cell pitch,
			// scaled by zoom. Example: middle size at block 1, where a node in column MIDDLE + 2
			// starts at 2 * (netLength + netDistanceX).
			rectX = (int) ((netLength + netDistanceX)
					* (data.getX() - areaSearchPageX * netPerPNumX) * zoomX);
			rectY = (int) ((netHeight + netDistanceY)
					* (data.getY() - areaSearchPageY * netPerPNumY) * zoomY);
			// clearRect and then fillRect paint the box fully, even where lines passed through it.
			g.clearRect(rectX, rectY, (int) (netLength * zoomX),
					(int) (netHeight * zoomY));
			g.fillRect(rectX, rectY, (int) (netLength * zoomX),
					(int) (netHeight * zoomY));
			g.setColor(SUBCHART_RECT_COLOR);
			g.drawRect(rectX, rectY, (int) (netLength * zoomX),
					(int) (netHeight * zoomY));

			// 名前を表示(大サイズのみ)
			if ("big".equals(chartSize)) {
				if (isFontBlack) {
					g.setColor(SUBCHART_FONT_BLACK);
				} else {
					g.setColor(SUBCHART_FONT_WHITE);
				}

				g.setFont(SUBCHART_FONT);
				// Names are drawn unscaled, 4 pixels from the left and netHeight - 2 below the
				// top. Zoom is 1 for big charts, so this lines up with the box.
				g.drawString(data.getId(), rectX + 4, netHeight-2 + rectY);
			}

		}

		g.dispose();

		// Writes the PNG under tempimage/def through the base class.
		createImageFile(userInfo, image, "tempimage/def", new NetworkDefineChartStatusDto());
	}

	/**
	 * ネットワークチャートエリアデータ採取
	 * @return データList
	 */
	@Override
	protected List<AbstractDto> referAreaChartData(NetworkChartDataDto keyDto) throws ServiceException {

		List<AbstractDto> list = new ArrayList<AbstractDto>();
		list = chartService.referAreaChartData(userInfo, keyDto);

		return list;
	}

	/**
	 * IDで検索
	 * @return prefix
	 */
	public String searchId() {
		LogWriter.methodStart();
		try {
			// getCondition runs first so the table name uses the current agent, monitor and date.
			getCondition();

			mode = "4";

			String tableName = getTableName();

			/* IDで検索（ネット稼動） */
			NetworkChartDataDto dto = comSearchId(networkName, tableName);
			// On a hit, x and y carry the node's coordinates and object its id, for the page to
			// locate it.
			x = String.valueOf(dto.getX());
			y = String.valueOf(dto.getY());
			object = networkName;

			// A missing or empty id in the reply means no node matched. The page values are
			// cleared and the not-found message is set with error code 0.
			if (dto.getId() == null || "".equals(dto.getId())) {
				//Xパラメータ、Yパラメータを初期化する。
				object = "";
				x = "0";
				y = "0";
				//内容存在無い場合エラー
				errMessage = FacesUtils.getMessageResource("ERR_CD_00000006");
				exception.setErrorCode(0L);
			}

			LogWriter.methodEnd();

			return prefix;

		} catch (Throwable ex) {
			errorHandler(ex);
			// After errorHandler, the error code is forced to 0 and object is cleared, so the page
			// shows no match.
			exception.setErrorCode(0L);
			object = "";
			return prefix;
		}
	}

	/**
	 * ネットワークスケジュール種別情報ファイル
	 * （ユーザ名称）履歴削除とDB更新
	 */
	public void updateDelStatus(NetworkDefineChartStatusDto keyDto)
			throws ServiceException {
		LogWriter.methodStart();

		// Resets the define status row selected by keyDto to STATUS_0 with zero page coordinates
		// and fresh timestamps.
		NetworkDefineChartStatusDto valueDto = new NetworkDefineChartStatusDto();

		// ステータスを未作成に更新
		valueDto.setStatus(STATUS_0);

		//Xパラメータ、Yパラメータを初期化
		valueDto.setX(0);
		valueDto.setY(0);

		Date date = new Date();
		// In SimpleDateFormat the letters m and s mean minutes and seconds, so the trailing "ms"
		// repeats those values unpadded. The text is 16 to 18 characters long and is cut to 16,
		// the length getLastDateTime1 accepts.
		SimpleDateFormat sdate = new SimpleDateFormat(
				"yyyyMMddHHmmssms");
		String dateTime = sdate.format(date);
		if (dateTime.length() > 16) {
			dateTime = dateTime.substring(0, 16);
		}

		valueDto.setLastDateTime(dateTime);
		valueDto.setUpdateDateTime(dateTime);

		updateNetworkDefineStatus(valueDto, keyDto);

		LogWriter.methodEnd();
	}

	/**
	 * ネットワークスケジュール種別領域設定情報
	 * ファイル系履歴削除とDB更新
	 */
	public void updateDelAreaStatus(
			NetworkDefineAreaChartStatusDto areaKeyDto)
			throws ServiceException {
		LogWriter.methodStart();

		// Value DTO for the reset: STATUS_0, file size 0 and the same 16-character timestamp form
		// as updateDelStatus.
		NetworkDefineAreaChartStatusDto valueDto = new NetworkDefineAreaChartStatusDto();

		// ステータスを未作成に更新
		valueDto.setStatus(STATUS_0);

		valueDto.setFileSize(0);

		Date date = new Date();
		SimpleDateFormat sdate = new SimpleDateFormat(
				"yyyyMMddHHmmssms");
		String dateTime = sdate.format(date);
		if (dateTime.length() > 16) {
			dateTime = dateTime.substring(0, 16);
		}

		valueDto.setLastDateTime(dateTime);
		valueDto.setUpdateDateTime(dateTime);

		// The type is set to "net" on the caller's key before the lookup, so the history search
		// uses this chart's area type.
		areaKeyDto.setType("net");

		// For every history row found, the PNG path is tempimage/def/tmp_<name>.png, with the name
		// built by makeAreaChartName.
		List<NetworkDefineAreaChartStatusDto> tempList = chartService.referDeleteHistory(userInfo, areaKeyDto);

		if(tempList != null){

			StringBuffer temp = new StringBuffer();
			List<String> fileList = new ArrayList<String>();

			for(int i = 0; i < tempList.size(); i++){
				temp = new StringBuffer();
				temp.append(getImageFilePath("tempimage/def")).append("/tmp_")
						.append(makeAreaChartName(tempList.get(i)))
						.append(".png");

				fileList.add(temp.toString());
			}

			// Files are deleted first and the status rows reset afterwards. When the lookup
			// returns null, neither happens.
			deleteFile(userInfo, fileList, new NetworkDefineChartStatusDto());

			//DBステータスを更新する。
			chartService.updateAreaChartStatus(userInfo, valueDto, areaKeyDto);
		}
		LogWriter.methodEnd();
	}

	//チャートテーブル名称を取得
	private String getTableName(){

		// The work table name is tmp_ + date part + "0" + agent + monitor. With effective flag "1"
		// the date part is the fixed digits below; otherwise it is the business date with slashes
		// removed. Example: agent "AG", monitor "MN" and flag "1" give tmp_999999990AGMN.
		String tableName = "";
		StringBuffer tbName = new StringBuffer();
		if( "1".equals(getEffectiveFlag())){
	    	// 有効フラグが1の場合
			tbName.append("tmp_").append("99999999").append(
					"0").append(agentName).append(monitorName);
	    }else{
	    	// それ以外の場合、業務日付を使用
	    	tbName.append("tmp_").append(
	    			date.replace("/",
							"")).append("0").append(agentName).append(monitorName);

	    }

		tableName = tbName.toString();
		return tableName;

	}

	/**
	 * 画面からデータ取得
	 *
	 */
	private void getCondition(){

		//ネットワーググループ名称設定
		if("search_notGrp".equals(searchFlg)){
			// search_notGrp forces GROUP_NOT. search_allGrp, or search_allNet with an empty or
			// "++++++++" group name, forces GROUP_ALL. Any other flag keeps the group name sent by
			// the page.
			netGroupName = GROUP_NOT;
		}else if("search_allGrp".equals(searchFlg) ||
				("search_allNet".equals(searchFlg) &&
						("".equals(netGroupName) || "++++++++".equals(netGroupName)))){
			netGroupName = GROUP_ALL;
		}

		// Key of the define status row read by statusCheck and getAreaBlock and passed to the
		// base-class routines.
		networkDefineChartStatusDto.setAgentName(agentName);
		networkDefineChartStatusDto.setMonitorId(monitorName);
		networkDefineChartStatusDto.setOpeDate(date);

		// Condition for the definition query in referChartData.
		networkDefineCondDto.setEffectDate(date);
		networkDefineCondDto.setAgentName(agentName);

	}

	/**
	 * ページ内容をセットする
	 */
	@Override
	protected void setPageInfo(List<AbstractDto> pageListInfo, int pageX, int pageY) {

		// Builds object2 as a nested array literal: one inner array per page column, each holding
		// PAGE_Y_ROW_MAX cells. An empty cell is [] and a node cell lists its 13 fields. Input
		// must be ordered by column, then row, because gaps are filled by comparing each node with
		// the last column and row seen.
		StringBuffer chartInfo = new StringBuffer();
		//例初期化
		chartInfo.append("[").append("[");
		// col starts at the page's first column and row one above its first row, so the first
		// node's row gap fills from the top. Example: page (1,1) gives col 0 and row -1.
		int col = (pageX - 1) * PAGE_X_COL_MAX;
		int row = (pageY - 1) * PAGE_Y_ROW_MAX -1;
		int dtox = 0;
		int dtoy = 0;

		for(int i=0; i<pageListInfo.size(); i++){
			NetworkChartDataDto dto = (NetworkChartDataDto)pageListInfo.get(i);
			dtox = dto.getX();
			//列が変更---------------------------------------------------------------------
			if(col != dtox){
				//行での残り座標を補填する。
				if(row >= (pageY - 1) * PAGE_Y_ROW_MAX ){
					// The previous column is padded with [] down to the last row of the page, and
					// its trailing comma is removed before the column is closed.
					for(int j=0; j<(pageY*PAGE_Y_ROW_MAX-1)-row; j++){
						chartInfo.append("[],");
					}
					//成形
					String temp = chartInfo.toString().substring(0, chartInfo.length() - 1);
					chartInfo = new StringBuffer(temp);
				}

				//新行を作成する。
				chartInfo.append("],[");

				// Columns skipped between nodes become empty columns. Example: moving from column
				// 2 to column 5 closes column 2 and adds two more "],[" for columns 3 and 4.
				if(dtox -col > 1){
					//間隔があるの場合
					for(int l=0; l<(dtox -col-1); l++){
						chartInfo.append("],[");
					}
				}

				//列番号, 行番号更新
				col = dtox;
				row = (pageY - 1) * PAGE_Y_ROW_MAX -1;
			}
			//行が変更--------------------------------------------------------------------
			dtoy = dto.getY();
			// Empty rows between the last row written and this node are filled with []. Example on
			// page (1,1): a first node at row 2 follows row -1, so rows 0 and 1 become [] before
			// the node cell.
			if(dtoy - row > 1){
				//間隔があるの場合
				StringBuffer temp = new StringBuffer();
				for(int j=row+1; j<dto.getY(); j++){
					temp.append("[],");
				}
				chartInfo.append(temp);
			}
			//行番号更新
			row = dto.getY();
			//例存在する場合、採取内容を記載する。
			//1: ID
			//2: 列番号
			//3: 行番号
			//4: 前関係
			//5: 後関係
			//6: グループ
			//7-9: 空欄
			//10: 実行ID
			//11: 有効ナンバー
			//12: 最終更新日
			//13: 最終更新時刻
			chartInfo.append("[").append("'")
					.append(dto.getId())
					.append("'").append(",")
					.append(String.valueOf(dto.getX())).append(",")
					.append(String.valueOf(dto.getY())).append(",");
			//前関係
			if(dto.getPrevinfoS() != null){
				chartInfo.append("[")
						.append(dto.getPrevinfoS())
						.append("]").append(",");
			}else{
				chartInfo.append("[],");
			}
			//後関係
			if(dto.getAftinfoS() != null){
				chartInfo.append("[")
						.append(dto.getAftinfoS())
						.append("]").append(",");
			}else{
				chartInfo.append("[],");
			}
			if(dto.getGroupid() != null) {
				chartInfo.append("'").append(dto.getGroupid())
						.append("'").append(",");
			}else{
				chartInfo.append("'").append("")
				.append("'").append(",");
			}
			chartInfo.append("'").append("")
			.append("'").append(",");
			chartInfo.append("'").append("")
			.append("'").append(",");
			chartInfo.append("'").append("")
			.append("'").append(",");

			if(dto.getExecuteid() != null){
				chartInfo.append("'").append(dto.getExecuteid())
				.append("'").append(",");
			}else{
				chartInfo.append("'").append("")
				.append("'").append(",");
			}

			// An effective number of 0 is written as an empty string.
			if(dto.getEffectivenumber() != 0){
				chartInfo.append("'").append(dto.getEffectivenumber())
				.append("'").append(",");
			}else{
				chartInfo.append("'").append("")
				.append("'").append(",");
			}
			if(dto.getLastUpdDate() != null) {
				chartInfo.append("'").append(dto.getLastUpdDate())
						.append("'").append(",");
			}else{
				chartInfo.append("'").append("")
				.append("'").append(",");
			}
			if(dto.getLastUpdTime() != null){
				chartInfo.append("'").append(dto.getLastUpdTime())
				.append("'");
			}else{
				chartInfo.append("'").append("")
				.append("'");
			}

			chartInfo.append("]").append(",");
			// pageInfoMap maps "col,row" to the node so setPageHtmlTag can find each cell.
			pageInfoMap.put(dto.getX() + "," + dto.getY() , dto);
		}

		//最後行残り座標を補填する。
		if(row < pageY*PAGE_Y_ROW_MAX-1){
			// The last column written is padded down to the page's final row. Example: a last node
			// at row 2 on page (1,1) adds 9 - 2 = 7 empty cells.
			for(int j=0; j<(pageY*PAGE_Y_ROW_MAX-1)-row; j++){
				chartInfo.append("[],");
			}
		}

		//最後列残り座標を補填する。
		if(col < pageX*PAGE_X_COL_MAX-1){
			//成形
			String temp = chartInfo.toString().substring(0, chartInfo.length() - 1);
			// Columns after the last node on the page are added as empty arrays. The comma
			// appended at the end is the one the final trim removes.
			chartInfo = new StringBuffer(temp);

			for(int j=0; j<(pageX*PAGE_X_COL_MAX-1)-col; j++){
				chartInfo.append("],[");
			}
			//後の末尾切り取り用にカンマを付与する。
			chartInfo.append(",");
		}

		if(chartInfo.length() > 0){
			// Drops the trailing comma and closes both the last column and the outer array.
			object2 = chartInfo.toString().substring(0, chartInfo.length() - 1);
			object2 = object2 + "]" + "]";
		}else{
			object2 = "";
		}
	}

	/**
	 * ネットワークグラフ
	 */
	@Override
	protected void setPageHtmlTag(int x, int y){

		// x and y are 1-based page numbers, and the page covers columns (x - 1) * 10 up to x * 10
		// - 1, with rows worked out the same way. Example: x 2 and y 1 cover columns 10 to 19 and
		// rows 0 to 9.
		int yy = (y-1) * PAGE_Y_ROW_MAX;
		int baseX = (x-1) * PAGE_X_COL_MAX;
		int xx = baseX;
		int mx = xx + PAGE_X_COL_MAX;
		int my = yy + PAGE_Y_ROW_MAX;
		StringBuffer buff = new StringBuffer(1000);

		// Chart-wide check from checkNetStatus1, made once per page. checkNetStatus2 below runs
		// per node, and both must be true for type 1.
		boolean level1 = chartService.checkNetStatus1(
				userInfo,
				"net");

		buff.append("<table class='x_chart page'>");

		// Table rows follow grid rows and cells follow columns. Each cell looks itself up in
		// pageInfoMap, which setPageInfo must have filled.
		for (; yy < my; yy++) {
			buff.append("<tr>");
			for (xx = baseX; xx < mx; xx++) {
				Object obj = pageInfoMap.get(xx + "," + yy);
				//例存在無い場合---------------------------------------------------
				if(obj == null){
					// An empty grid cell still gets a placeholder table so the layout keeps its
					// shape.
					buff.append("<td class='x_chart'><table class='x_chart node'><tr>")
							.append("<td class='x_chart'>&nbsp;</td>")
						    .append("</tr></table></td>");
					continue;
				}
				//例存在する場合-----------------------------------------------------
				//例内容を定義する。
				NetworkChartDataDto dto = (NetworkChartDataDto) obj;

				//確定状態＆稼動状態チェック用
				boolean level2 = chartService.checkNetStatus2(
						userInfo,
						dto,
						"net");

				//ネットワーググループフラグ
				//非対象グループの場合、フラグをFALSEにする。
				boolean grpFlag = true;
				// Same group rule as in the area image.
				if(!GROUP_ALL.equals(netGroupName)){
					if(GROUP_NOT.equals(netGroupName)){
						if(dto.getGroupid() != null && !"".equals(dto.getGroupid().trim())){
							grpFlag = false;
						}
					}else if(dto.getGroupid() != null &&
							!netGroupName.equals(dto.getGroupid().trim())){
						grpFlag = false;
					}
				}

				//稼動状態
				int type = 8;
				//罫線バー状態
				int atype = 3;
				// type picks the node image bk_ca<type>.gif and the click behaviour. It is 8 by
				// default and 1 when both checks pass, the node is in the group and its effective
				// number is non-zero. It is 7 for nodes outside the search condition, which
				// overrides the rest. atype picks link class a3 or a1.
				int effectiveNum = dto.getEffectivenumber();

				//権限有り、対象グループかつ有効の場合
				if(level1 && level2 && grpFlag && effectiveNum !=0){
					type = 1;
					atype= 1;
				}

				//検索条件外の場合
				if(!dto.getExist()){
					type = 7;
				}

				boolean jType = true;
				// Cell ids are built from grid coordinates. Node ids and comments are HTML-escaped
				// before output.
				String id = xx + "," + yy;
				String name = escapeHtml(dto.getId());
				String comment = escapeHtml(dto.getComment());
				// adivFlag is the 8-character flag string from attributeChange. Positions 0 to 5
				// drive the icons below, and each icon shows only for type 1.
				String adivFlag = attributeChange(dto);

				//上段アイコン-------------------------------------------------------
				buff
						.append("<td class='x_chart'><table class='x_chart node' id='nd_")
						.append(id).append("'><tr>")
						.append("<td class='x_chart bla' id='pt_").append(escapeHtml(dto.getId())).append("'>&nbsp;</td>")
						.append("<td class='x_chart na'>");
				//計算
				if("1".equals(adivFlag.substring(1,2)) && type == 1){
					buff.append("<img class='x_chart na' src='images/at_h.gif' title='")
					.append(FacesUtils.getMessageResource("attr_h")).append("'/>");
				}
				buff.append("</td>")
						.append("<td class='x_chart blax'>&nbsp;</td>")
						.append("<td class='x_chart na'>");
				//入力
				if("1".equals(adivFlag.substring(0,1)) && type == 1){
					buff.append("<img class='x_chart na' src='images/at_i.gif' title='")
					.append(FacesUtils.getMessageResource("attr_i")).append("'/>");
				}
				buff.append("</td>")
						.append("<td class='x_chart blax'>&nbsp;</td>")
						.append("<td class='x_chart na'>");
				//待受
				if("1".equals(adivFlag.substring(2,3)) && type == 1){
					buff.append("<img class='x_chart na' src='images/at_t.gif' title='")
					.append(FacesUtils.getMessageResource("attr_t")).append("'/>");
				}
				buff.append("</td>")
				.append("<td class='x_chart bla'>&nbsp;</td>")
				.append("</tr>");

				//ノード本体--------------------------------------------------------
				buff.append("<tr>")
						.append("<td colspan='7' class='x_chart nbox' onclick='return selNet(\"")
						.append(id);
				// Nodes of type 8 or 7 pass "F" as a second argument to selNet and clcNet.
				if(type == 8 || type == 7){
					buff.append("\", \"F\");'>");
				}else{
					buff.append("\");'>");
				}
				buff.append("<div class='abs' id='im_").append(id).append("'>");
				if(jType){
					buff.append("<img class='x_chart n' src='styles/auto/images/bk_ca")
					.append(type).append(".gif'/>")
					.append("</div>").append("<div class='ntx' id='tx_")
					.append(id);
				}else{
					buff.append("<img class='x_chart nj' src='styles/auto/images/bk_ca")
					.append(type).append(".gif'/>")
					.append("<img class='x_chart ja' src='styles/auto/images/bk_cj")
					.append(type).append(".gif'/>")
					.append("</div>").append("<div class='ntxj' id='tx_")
					.append(id);
				}
				buff.append("'><a class='a").append(atype)
					 .append("' href='' onclick='return clcNet(\"")
					 .append(id);
				if(type == 8 || type == 7){
					buff.append("\", \"F\");'>");
				}else{
					buff.append("\");'>");
				}
				// chartPattern "1" shows the comment, "2" the comment followed by the id in
				// brackets, and any other value the id alone.
				if ("1".equals(chartPattern)) {
					buff.append("<div class='five'>")
							.append(comment)
							.append("</div>")
							.append("</a></div>")
							.append("</td>")
							.append("</tr>");
				} else if ("2".equals(chartPattern)) {
					buff.append("<div class='five'>")
							.append(comment)
							.append("(")
							.append(name)
							.append(")")
							.append("</div>")
							.append("</a></div>")
							.append("</td>")
							.append("</tr>");
				} else {
					buff.append("<div class='five'>")
							.append(name)
							.append("</div>")
							.append("</a></div>")
							.append("</td>")
							.append("</tr>");
				}
				//下段アイコン-------------------------------------------------------
				buff.append("<tr>")
						.append("<td class='x_chart bla'>&nbsp;</td>")
						.append("<td class='x_chart na'>");
				//権限無・非対象グループの場合、BOTTOMバー状態無し
				if("1".equals(adivFlag.substring(4,5)) && type == 1){
					buff.append("<img class='x_chart na' src='images/at_r.gif' title='")
					.append(FacesUtils.getMessageResource("attr_r")).append("'/>");
				}
				buff.append("</td>")
						.append("<td class='x_chart blax'>&nbsp;</td>")
						.append("<td class='x_chart na'>");
				if("1".equals(adivFlag.substring(3,4)) && type == 1){
					buff.append("<img class='x_chart na' src='images/at_m.gif' title='")
					.append(FacesUtils.getMessageResource("attr_m")).append("'/>");
				}
				buff.append("</td>")
						.append("<td class='x_chart blax'>&nbsp;</td>")
						.append("<td class='x_chart na'>");
				if("1".equals(adivFlag.substring(5,6)) && type == 1){
					buff.append("<img class='x_chart na' src='images/at_p.gif' title='")
					.append(FacesUtils.getMessageResource("attr_p")).append("'/>");
				}

				buff.append("</td>")
				.append("<td class='x_chart bla'>&nbsp;</td>")
				.append("</tr>");
				buff.append("</table>");
				// A hidden field per node carries type to the page under the id type_<col,row>.
				buff.append("<h:inputHidden id='type_").append(id)
						.append("' value='").append(type).append("'/> </td>");

			}
			buff.append("</tr>");
		}
		buff.append("</table>");

		//グラフジャンプ時、渡し情報
		object = buff.toString();

	}

	/**
	 * HTML出力用に文字をエスケープする
	 */
	private static String escapeHtml(String value) {
		// null goes back unchanged.
		if (value == null) {
			return value;
		}
		// Replaces the five characters with HTML meaning by entities and copies the rest. Example:
		// a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * チャートデータ検索
	 * @return SearchResult対象情報
	 */
	@Override
	protected SearchResult referChartData() throws ServiceException{
		// Queries definitions through networkDefineService with the condition DTO that
		// getCondition and referChartDataEx fill, and keeps the result in searchResult.
		condChart.setKeyDto(networkDefineCondDto);
		searchResult = networkDefineService.referNetworkDefineChart(userInfo,
				condChart);

		return searchResult;
	}

	/**
	 * Returns the newest definition update time for the current agent when the service gives a
	 * 16-character value, otherwise the current time from formatDate. The length test matches the
	 * timestamps written by updateDelStatus and updateDelAreaStatus.
	 */
	@Override
	protected String getLastDateTime1()
			throws ServiceException{

		Date date = new Date();
		String result = formatDate(date);

		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setAgentName(agentName);

		NetworkChartDataDto dto = chartService
				.referDefineMaxUpdateTime(userInfo, keyDto);

		if(dto.getLastupdatedate() != null && dto.getLastupdatedate().length() == 16
				){
			result = dto.getLastupdatedate();
		}

		return result;
	}

	/**
	 * ネットワーク領域表示用にデータを加工する
	 */
	@Override
	protected ArrayList<AbstractDto> convertResult(
			SearchResult searchResult) {
		//ネットワークID
		String networkID = "";
		//前ネットワークID
		String preNetworkID = "";

		//前線DTO
		TdPreNetworkDto preDto = new TdPreNetworkDto();

		//後ネットワークDto
		TdPreNetworkDto aftDto = new TdPreNetworkDto();

		//戻しするDto
		ArrayList<AbstractDto> arrayNetDto = new ArrayList<AbstractDto>();

		// Each query row pairs a network id with one predecessor id, so one network may span
		// several rows. The first pass keeps one DTO per id in netwkMap and gathers its
		// predecessors. The second adds successor lists and creates placeholders for predecessors
		// absent from the result, recording them in outCondMap. Example: rows (B,A), (C,B), (C,A)
		// give B pre [A] and C pre [B,A]. A becomes a placeholder with successors [B,C], and B
		// gets successor [C]. The returned list is B, C, A.
		NetworkDefineDto dto = null;
		NetworkDefineDto tempDto = null;

		// A null or empty result yields an empty list.
		if(null != searchResult && searchResult.getTotalRecord() != 0){

			//現在検索するネットワークを基準にして前ネットワークの情報を取得
			//取得した前ネットワークの情報を対応するネットワークにセットする
			for (Object obj : searchResult.getPageList()) {

				dto = (NetworkDefineDto) obj;

				//1.ネットワークID検索
				networkID = dto.getNetworkId();
				tempDto = netwkMap.get(networkID);
				preDto = null;

				//前ネットID存在の場合
				if(dto.getPreNetworkId() != null && !"".equals(dto.getPreNetworkId())) {
					preDto = new TdPreNetworkDto();
					preDto.setNetworkId(dto.getPreNetworkId());
				}

				//初回の場合
				if(tempDto == null){
					// First row for an id: a row without a predecessor leaves the list null,
					// otherwise the predecessor is added to the DTO's own list. That DTO then
					// stands for the id in later rows.
					if(preDto == null){
						dto.setPreNkList(null);
					}else{
						dto.getPreNkList().add(preDto);
					}
					netwkMap.put(networkID, dto);
					arrayNetDto.add(dto);
				}else{
					//2回後
					tempDto.getPreNkList().add(preDto);
				}
			}


			//後関係をセットする
			for (Object obj : searchResult.getPageList()) {

				dto = (NetworkDefineDto) obj;
				//1.前ネットワークID検索
				preNetworkID = dto.getPreNetworkId();
				//前ネットワークDto取得
				tempDto = netwkMap.get(preNetworkID);
				//今のネットDTOがなし
				if(tempDto == null){
					//対象外前ネットワーク存在
					if(preNetworkID == null){
						// A row with no predecessor adds no successor link.
						continue;
					}
					// Predecessor not in the result: a placeholder DTO with this network as its
					// first successor is listed and put into netwkMap, so later rows naming the
					// same predecessor extend it.
					NetworkDefineDto addDto = new NetworkDefineDto();
					addDto.setNetworkId(preNetworkID);
					addDto.setAffNetList(new ArrayList<TdPreNetworkDto>());
					aftDto = new TdPreNetworkDto();
					aftDto.setNetworkId(dto.getNetworkId());

					addDto.getAffNetList().add(aftDto);
					netwkMap.put(preNetworkID, addDto);
					arrayNetDto.add(addDto);
					//検索条件外の前Nodeを記録する。
					outCondMap.put(preNetworkID , "");
				}else{
					//後ネット情報を追加
					aftDto = new TdPreNetworkDto();
					// Known predecessor: this network is appended to its successor list, which is
					// created on first use.
					aftDto.setNetworkId(dto.getNetworkId());
					if(tempDto.getAffNetList() == null){
						tempDto.setAffNetList(new ArrayList<TdPreNetworkDto>());
					}
					tempDto.getAffNetList().add(aftDto);
				}
			}
		}

		return arrayNetDto;

	}

	/**
	 * 例項目Entityより、X,Y軸座標、前後関係を設定する。
	 */
	@Override
	protected ArrayList<NetworkChartDataDto> setPosition(
			ArrayList<AbstractDto> dtoList) {

		// sortNode orders the nodes, then setXYPosition assigns grid cells in that order; an empty
		// input gives an empty list.
		if(dtoList.size() > 0){
			// The value sortNode returns is the arraySortList field itself, which it appends to.
			ArrayList<AbstractDto> arraySortList = new ArrayList<AbstractDto>();
			arraySortList = sortNode(dtoList);

			ArrayList<NetworkChartDataDto> chartList = new ArrayList<NetworkChartDataDto>();

			chartList = setXYPosition(arraySortList);

			return chartList;
		}

		return new ArrayList<NetworkChartDataDto>() ;

	}

	/**
	 * 関係に基づいて、ソートする
	 */
	private ArrayList<AbstractDto> sortNode(ArrayList<AbstractDto> arrayNetNew) {
		//ソートされた順番
		HashMap<String, AbstractDto> sortedListHM = new HashMap<String, AbstractDto>();

		// One map of successor ids per root, used to place roots that share a successor next to
		// each other.
		ArrayList<HashMap<String, Integer>> arrayAftList = new ArrayList<HashMap<String, Integer>>();

		// dateCnt tracks how many nodes are still unsorted as they are removed from arrayNetNew,
		// which this method consumes.
		int dateCnt = arrayNetNew.size();
		// cnt counts loop passes, including passes that removed a node, and is recorded as the
		// position of each root's successors.
		int cnt = 0;
		//前関係無し・後関係有りノード
		for (int i = 0; i < dateCnt; i++) {
			NetworkDefineDto dto = (NetworkDefineDto) arrayNetNew.get(i);
			if (dto.getPreNkList() == null || dto.getPreNkList().size() == 0) {
				//前関係無しノード
				if (dto.getAffNetList() != null && dto.getAffNetList().size() > 0) {
					//後関係有り
					arraySortList.add(arrayNetNew.get(i));
					NetworkDefineDto sortedDto = (NetworkDefineDto) arrayNetNew
							.get(i);
					sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew
							.get(i));
					// Removing the node and stepping i back keeps the next node from being
					// skipped.
					arrayNetNew.remove(i);
					dateCnt--;
					i--;

					//同一後関係ノードの順番をチェックする。
					boolean isExist = checkAftList(arrayAftList, sortedDto);

					// A root sharing a successor with an earlier root moves from the end of the
					// list to that root's recorded position; otherwise its own successors are
					// recorded. Example: R1 with successor X is recorded at 0. A later R2 with
					// successor X finds pos 0 and moves to index 0, giving R2, R1.
					if (isExist) {
						//同一後関係ノードの順番を調整する。
						adjustAftList();
					} else {
						//同一後関係ノードの順番を設定する。
						addAftList(arrayAftList, sortedDto, cnt);
					}
				}
			}
		cnt++;
		}
		//前後関係無しノード
		for (int i = 0; i < dateCnt; i++) {
			// Next, nodes with neither predecessors nor successors are appended after the roots.
			NetworkDefineDto dto = (NetworkDefineDto) arrayNetNew.get(i);
			if (dto.getPreNkList() == null || dto.getPreNkList().size() == 0) {
				if (dto.getAffNetList() == null || dto.getAffNetList().size() == 0) {

					arraySortList.add(arrayNetNew.get(i));
					NetworkDefineDto sortedDto = (NetworkDefineDto) arrayNetNew
							.get(i);
					sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew
							.get(i));
					arrayNetNew.remove(i);
					dateCnt--;
					i--;
				}
			}
		}


		//列数グループ数
		maxRowsOfGroup =  new int[arraySortList.size()];
		// Every node sorted so far starts a group of its own, keyed by index in hmGrp, with width
		// 1 in maxRowsOfGroup. tmpMaxRowsOfGroup counts the nodes each group gains in one pass.
		int[] tmpMaxRowsOfGroup =  new int[arraySortList.size()];
		HashMap hmGrpNet = null;
		for (int i = 0; i< maxRowsOfGroup.length; i++){
			NetworkDefineDto dto = (NetworkDefineDto) arraySortList.get(i);
			maxRowsOfGroup[i] = 1;
			tmpMaxRowsOfGroup[i] = 0;
			hmGrpNet = new HashMap();
			hmGrpNet.put(dto.getNetworkId().trim(), i);
			hmGrp.put(i, hmGrpNet);
		}

		// The remaining nodes all have predecessors, and each pass of the loop below adds one
		// layer of them.
		int sizeOfSort = dateCnt;

		while (sizeOfSort > 0) {

			sizeOfSort = dateCnt;

			ArrayList<AbstractDto> sortedList = new ArrayList<AbstractDto>();
			sortedListHM = new HashMap<String, AbstractDto>();
			// Snapshot of the nodes sorted before this pass. Nodes added during the pass are
			// absent from it, so a node and its successor are never taken in the same pass.
			copySortedList(sortedList, arraySortList, sortedListHM);

			HashMap tmpHM = new HashMap<String, Object>();

			for (int i = 0; i < dateCnt; i++) {
				NetworkDefineDto dto = (NetworkDefineDto) arrayNetNew.get(i);

				// A node whose predecessors are all in the snapshot is appended. It joins the
				// first group that holds any of its predecessors, raising that group's count for
				// this pass.
				if (isAftNode(dto, sortedListHM)) {

					arraySortList.add(arrayNetNew.get(i));

					arrayNetNew.remove(i);
					dateCnt--;
					i--;

					String netId = "";
					for(int j = 0; j < hmGrp.size(); j++){
						tmpHM = (HashMap) hmGrp.get(j);

						boolean isInGrp = false;

						//後ノードのグループチェック
						netId = dto.getNetworkId().trim();

						//前ノードのグループチェック
						for(int k = 0; k < dto.getPreNkList().size(); k++){
							TdPreNetworkDto tDto = dto.getPreNkList().get(k);
							if(tmpHM.containsKey(tDto.getNetworkId().trim())){
								isInGrp = true;
								break;
							}

						}

						if(isInGrp){
							tmpMaxRowsOfGroup[j] = tmpMaxRowsOfGroup[j] + 1;
							tmpHM.put(netId, j);
							hmGrp.put(j,tmpHM);
							break;
						}
					}
				}
			}

			//maxとの比較
			for(int i =0; i< tmpMaxRowsOfGroup.length; i++){
				// A group's width is the largest number of nodes it gained in a single pass.
				// Example: R1 gaining B and C in one pass makes maxRowsOfGroup[0] 2.
				if(tmpMaxRowsOfGroup[i] > maxRowsOfGroup[i]){
					maxRowsOfGroup[i] = tmpMaxRowsOfGroup[i];
				}
				tmpMaxRowsOfGroup[i] = 0;
			}

			//進展が無い場合、残りを全て追加する
			if (dateCnt > 0 && sizeOfSort == dateCnt) {
				// A pass that placed nothing, for example because of a cycle or a predecessor that
				// is never sorted, appends all remaining nodes in their current order, which ends
				// the loop.
				for (int i = 0; i < dateCnt; i++) {

					arraySortList.add(arrayNetNew.get(i));
					NetworkDefineDto sortedDto = (NetworkDefineDto) arrayNetNew
							.get(i);
					sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew
							.get(i));
					arrayNetNew.remove(i);
					dateCnt--;
					i--;
				}
			}
		}

		return arraySortList;
	}

	/**
	 * 後ネットワーク状態情報リストをセットする
	 */
	private void addAftList(ArrayList<HashMap<String, Integer>> arrayAftList,
			NetworkDefineDto sortedDto, int i) {

		// Records every successor id of the root with position i, as one new map in arrayAftList.
		HashMap<String, Integer> hmSameAftPos = new HashMap<String, Integer>();
		ArrayList<TdPreNetworkDto> ArrayAftNetList = sortedDto.getAffNetList();

		//ソートされた同一後キーを追加
		for (int j = 0; j < ArrayAftNetList.size(); j++) {
			TdPreNetworkDto dto = ArrayAftNetList.get(j);
			hmSameAftPos.put(dto.getNetworkId().trim(), i);
		}

		arrayAftList.add(hmSameAftPos);
	}

	/**
	 * 後ネットワーク状態情報リストを調整する
	 */
	private void adjustAftList() {

		// Rebuilds arraySortList with its last element moved to index pos and the elements from
		// pos onward shifted right. Example: A, B, C, D with pos 1 becomes A, D, B, C. A pos at or
		// past the size leaves the order unchanged.
		ArrayList<AbstractDto> arraySortNewList = new ArrayList<AbstractDto>();

		//同一後ノード出現場合、最後の要素をposの位置へ移動
		for (int i = 0; i < arraySortList.size(); i++) {
			if (i < pos) {
				arraySortNewList.add(i, (NetworkDefineDto) arraySortList
						.get(i));
			} else if (i == pos) {
				arraySortNewList.add(i, (NetworkDefineDto) arraySortList
						.get(arraySortList.size() - 1));
			} else {
				arraySortNewList.add(i,
						(NetworkDefineDto) arraySortList.get(i - 1));
			}
		}

		arraySortList = new ArrayList<AbstractDto>();
		for (int i = 0; i < arraySortNewList.size(); i++) {
			arraySortList.add(arraySortNewList.get(i));
		}
	}

	/**
	 * 本ネットワーク状態を順番調整する時、同一後関係順番をチェックする
	 */
	private boolean checkAftList(
			ArrayList<HashMap<String, Integer>> arrayAftList,
			NetworkDefineDto sortedDto) {
		// Looks for any successor of sortedDto in the recorded maps. The first hit stores its
		// position in the pos field, which adjustAftList then reads, and returns true.
		boolean isExist = false;
		ArrayList<TdPreNetworkDto> ArrayAftNetList = sortedDto
				.getAffNetList();

		for (int i = 0; i < ArrayAftNetList.size(); i++) {

			TdPreNetworkDto dto = ArrayAftNetList.get(i);
			String aftNet = dto.getNetworkId().trim();
			for (int j = 0; j < arrayAftList.size(); j++) {
				HashMap<String, Integer> hmSameAftPos = arrayAftList.get(j);
				if (hmSameAftPos.get(aftNet) != null) {
					pos = hmSameAftPos.get(aftNet);
					isExist = true;
					break;
				}
			}
			if (isExist) {
				return isExist;
			}
		}

		return isExist;
	}

	/**
	 * ソート済みリストの内容をソート用リストにセット
	 */
	protected void copySortedList( ArrayList<AbstractDto> sortedList, ArrayList<AbstractDto> arraySortList, HashMap<String, AbstractDto> sortedListHM){
		// Appends the sorted nodes to sortedList and indexes them by trimmed id in sortedListHM.
		NetworkDefineDto dto = null;
		for(int i = 0; i < arraySortList.size(); i++){
			dto = (NetworkDefineDto)arraySortList.get(i);
			sortedList.add(dto);
			sortedListHM.put(dto.getNetworkId().trim(), dto);
		}
	}

	/**
	 * 前ネットワークが全てソート済みリストに存在するか判定する
	 */
	protected boolean isAftNode(NetworkDefineDto dto, HashMap<String, AbstractDto> sortedListHM){
		// True only when every predecessor id is in sortedListHM. A hit sets the flag, which is
		// cleared again unless it was the last entry, and a miss stops the loop. Example:
		// predecessors A and B with only A sorted give false, and an empty list also gives false.
		boolean isAftNet = false;
		for (int m = 0; m < dto.getPreNkList().size(); m++) {
			TdPreNetworkDto preListDto = dto.getPreNkList().get(m);
			if (sortedListHM.get(preListDto.getNetworkId().trim()) != null) {
				isAftNet = true;
			}
			if (!isAftNet) {
				break;
			} else {
				if (m < dto.getPreNkList().size() -1) {
					isAftNet = false;
				}
			}
		}
		return isAftNet;
	}

	/**
	 * dto1がdto2の前ネットワークか判定する
	 */
	protected boolean isPreNetwork(NetworkDefineDto dto1, NetworkDefineDto dto2){
		// Compares dto1's trimmed id with each trimmed predecessor id of dto2.
		boolean isPreNet = false;
		for (int m = 0; m < dto2.getPreNkList().size(); m++) {
			TdPreNetworkDto preListDto = dto2.getPreNkList()
					.get(m);
			if (dto1.getNetworkId().trim().equals(preListDto.getNetworkId().trim())) {
				isPreNet = true;
				break;
			}
		}
		return isPreNet;
	}

	/**
	 * X,Yの座標位置設定。
	 */
	private ArrayList<NetworkChartDataDto> setXYPosition(
			ArrayList<AbstractDto> arraySortList) {

		// Places nodes column by column in sorted order. A node starts a new column when one of
		// its predecessors was placed in the current column; row counting then restarts and the
		// group bands are freed. netPosInfo maps id to "col,row" and posNetInfo maps "col,row" to
		// id.
		ArrayList<NetworkChartDataDto> positionList = new ArrayList<NetworkChartDataDto>();

		NetworkChartDataDto chartDto = new NetworkChartDataDto(); //グラフ位置情報
		int pageCol = 0;//初期X座標
		int pageRow = 0;//初期Y座標
		boolean isNowCol = true;
		// Index of the first node in the current column; predecessor checks look only from here
		// onward.
		int preCheckedCols = 0;///前に判断する数を設定
		HashMap netPosInfo = new HashMap();
		HashMap posNetInfo = new HashMap();

		HashMap<String, List<String>> preNetInfo = new HashMap<String, List<String>>();

		// Per-group count of nodes already placed in that group's band within the current column.
		int[] rowsOfGroup = new int[maxRowsOfGroup.length];
		for(int m = 0; m < rowsOfGroup.length; m++){ rowsOfGroup[m] = 0; }

		boolean isHosei = false;
		for (int i = 0; i < arraySortList.size(); i++) {
			NetworkDefineDto dto = (NetworkDefineDto) arraySortList.get(i);

			// isNowCol turns false when an earlier node of this column is a predecessor. Nodes
			// with a null predecessor list never start a new column.
			isNowCol = true;
			//前関係存在の場合
			if (dto.getPreNkList() != null ) {
				for (int j = preCheckedCols; j < i; j++) {
					if (isPreNetwork((NetworkDefineDto) arraySortList.get(j), dto)) {
						isNowCol = false;
					}
				}

				if (!isNowCol) {

					//列番情報を元に戻す。
					pageRow = 0;
					pageCol = pageCol + 1;
					preCheckedCols = i;
					//ここで、列をFREE化する。
					for(int m = 0; m < rowsOfGroup.length; m++){ rowsOfGroup[m] = 0; }
				}
			}

			int oldRow = pageRow;
			boolean hoseiFlg = false;


			//対象例
			chartDto = new NetworkChartDataDto();
			chartDto.setId(dto.getNetworkId().trim());
			//初期列の場合
			if(pageCol == 0){
				// Column 0 holds roots. A root whose successor appears in group 0's map stays at
				// the running row; otherwise it is pushed below the bands of all groups before it.
				// Example: widths 2, 1, 3 at i 2 give 2 + 1 = 3, so the row is at least 3.
				isHosei = false;
				boolean hasNet = false;
				int nowCount =  0;
				if(dto.getAffNetList() != null){
					for(int m = 0; m < i; m++){
						HashMap hm = (HashMap)hmGrp.get(m);
						for(int n = 0; n < dto.getAffNetList().size();n++){
							TdPreNetworkDto aftDto = dto.getAffNetList().get(n);
							if(hm.get(aftDto.getNetworkId().trim()) != null){
								hasNet = true;
								break;
							}
						}
						if(hasNet){
							nowCount =  m;
							break;
						}

						isHosei = true;
					}
				}else{
					isHosei = true;
				}

				if(isHosei){
					int tmpAllCols = 0;

					for(int m = 0; m < i; m++){
						tmpAllCols = tmpAllCols + maxRowsOfGroup[m];
					}

					if(i > 0 && tmpAllCols > pageRow){
						pageRow = tmpAllCols;
					}
				}
			}//初期列以外の場合
			else{
				// Later columns: minRow starts at 50000, takes the row of each placed predecessor
				// when lower, and is set to the running row whenever a predecessor has no cell
				// yet.
				int minRow = 50000;
				for( int m = 0; m < dto.getPreNkList().size(); m++){
					TdPreNetworkDto preDto = dto.getPreNkList().get(m);
					String xyP = (String)netPosInfo.get(preDto.getNetworkId().trim());
					if(xyP != null){

						int row = Integer.parseInt(xyP.split(",")[1]);
						if(row < minRow ){
							minRow = row;
						}
					}else{
						minRow = pageRow;
					}
				}
				// A node whose predecessors lie below the running row goes into the band of
				// cumulative group widths containing minRow, offset by that band's counter. It is
				// then raised to at least minRow and moved past taken cells. Example: widths 2 and
				// 3 with minRow 3 match at m 0 (3 >= 2 and 3 < 5), giving row 2, raised to 3.
				// hoseiFlg later returns the running row to oldRow.
				if(minRow > pageRow){
					int totalRows = 0;
					for(int m = 0; m < maxRowsOfGroup.length; m++){
						totalRows = totalRows + maxRowsOfGroup[m];
						if(m < maxRowsOfGroup.length -1){
							if(minRow >= totalRows && minRow < totalRows + maxRowsOfGroup[m+1] ){
								pageRow = totalRows + rowsOfGroup[m];
								rowsOfGroup[m] = rowsOfGroup[m] + 1;
								hoseiFlg = true;
								break;
							}
						}else if (minRow >= totalRows){
							pageRow = totalRows + rowsOfGroup[m];
							rowsOfGroup[m] = rowsOfGroup[m] + 1;
							hoseiFlg = true;
							break;
						}
					}
					if (pageRow < minRow){
						pageRow = minRow;
						while(posNetInfo.get(pageCol + "," + pageRow) != null){
							pageRow ++;
						}
					}
				}
			}
			// pageCol, pageRow 取得
			StringBuffer xyPosTemp = new StringBuffer();
			xyPosTemp.append(pageCol).append(",").append(pageRow);
			// 既存の場合
			if(posNetInfo.containsKey(xyPosTemp.toString())){
				// An occupied cell moves the node down one row.
				pageRow++;
			}

			chartDto.setX(pageCol);
			chartDto.setY(pageRow);
			//検索条件外の場合
			if(outCondMap.get(dto.getNetworkId().trim()) != null){
				// Placeholders created by convertResult are marked as outside the search
				// condition.
				chartDto.setExist(false);
			}else{
				//例存在する場合
				chartDto.setExist(true);
			}
			//添字位置情報マッピング
			StringBuffer xyPos = new StringBuffer();
			xyPos.append(pageCol).append(",").append(pageRow);
			netPosInfo.put(dto.getNetworkId().trim(), xyPos.toString());
			posNetInfo.put(xyPos.toString(), dto.getNetworkId().trim());

			//前ネット情報
			if (dto.getPreNkList() != null
					&& dto.getPreNkList().size() > 0) {
				// Predecessor text is ['id',col,row] entries joined by commas, the form
				// createAreaChartImage parses. Predecessors without a cell yet are kept in
				// preNetInfo and appended after this pass.
				StringBuffer prevInfo = new StringBuffer();

				for (int p = 0; p < dto.getPreNkList().size(); p++) {
					TdPreNetworkDto preDto = dto.getPreNkList().get(p);
					StringBuffer netInfo = new StringBuffer();
					String preNetId = preDto.getNetworkId().trim();
					String preXYPos = (String) netPosInfo.get(preNetId);

					//対象位置存在の場合
					if (preXYPos != null) {
						netInfo.append("[").append("'")
								.append(preNetId).append("'")
								.append(",");
						String[] preXYPosS = preXYPos.split(",");
						// X座標判断
						String colPos = preXYPosS[0];
						NetworkDefineDto preNetDto = netwkMap.get(preNetId);
						// A predecessor in column 0 with exactly one successor is reported one
						// column left of this node, with its row moved past taken cells. This
						// matches the move of such roots made at the end of this method.
						if(preNetDto.getAffNetList().size() == 1 && Integer.parseInt(preXYPosS[0]) == 0){
							colPos = String.valueOf(pageCol -1);
						}
						String rowPos =  preXYPosS[1];
						if(! colPos.equals(preXYPosS[0])){
							while(posNetInfo.get(colPos + "," + rowPos) != null){
								rowPos = String.valueOf(Integer.parseInt(rowPos) + 1);
							}
						}
						netInfo.append(colPos).append(",")
								.append(rowPos).append("]");
						prevInfo.append(netInfo).append(",");
					}//前ネット内容存在しない場合、[未初期化]リスト
					else{
						String netwkId = dto.getNetworkId().trim();
						if(preNetInfo.containsKey(netwkId)){
							preNetInfo.get(netwkId).add(preNetId);
						}else{
							List<String> preIdList = new ArrayList<String>();
							preIdList.add(preNetId);
							preNetInfo.put(netwkId, preIdList);
						}
					}
				}
				String spreInfo = "";
				if(prevInfo.length()>0){
					spreInfo = prevInfo.toString().substring(0, prevInfo.length() - 1);
				}
				chartDto.setPrevinfoS(spreInfo);
			}

			positionList.add(i, chartDto);

			chartDto = new NetworkChartDataDto();
			// A band-placed node leaves the running row where it was; otherwise the next node goes
			// one row lower.
			if(hoseiFlg){
				pageRow = oldRow ;
			}else{
				pageRow = pageRow + 1;
			}
		}

		//前ノードが未チェックノードを処理
		for(int i = 0; i < positionList.size(); i++){
			// Second pass: deferred predecessors that are in the sorted list now have cells. They
			// are appended with their positions, separated by a comma from any existing entries.
			NetworkChartDataDto dto = positionList.get(i);
			List<String> preNetIdList = preNetInfo.get(dto.getId());
			if(preNetIdList != null){
				for(int j = 0; j < preNetIdList.size(); j++){
					String preNetId = preNetIdList.get(j);
					String preInfo = dto.getPrevinfoS();
					String preXYPos = (String) netPosInfo.get(preNetId);
					StringBuffer netInfo = new StringBuffer();
					if(preInfo.length() > 0){
						netInfo.append(",");
					}

					netInfo.append("[").
							append("'").
							append(preNetId).append("'").
							append(",");
					String[] preXYPosS = preXYPos.split(",");
					// X座標判断
					netInfo.append(preXYPosS[0]).append(",").
							append(preXYPosS[1]).append("]");
					preInfo = preInfo + netInfo.toString();
					dto.setPrevinfoS(preInfo);
				}
			}
		}

		//第二トラバル、後ネット情報を処理----------------------------------------------------
		for (int i = 0; i < arraySortList.size(); i++) {
			// Successor text uses the same ['id',col,row] form and is written once all cells are
			// known.
			NetworkDefineDto dto = (NetworkDefineDto) arraySortList.get(i);
			chartDto = positionList.get(i);

			//後ネット情報
			if (dto.getAffNetList() != null
					&& dto.getAffNetList().size() > 0) {
				StringBuffer aftInfo = new StringBuffer();
				for (int p = 0; p < dto.getAffNetList().size(); p++) {
					TdPreNetworkDto aftDto = dto.getAffNetList().get(p);
					StringBuffer netInfo = new StringBuffer();
					String aftNetId = aftDto.getNetworkId().trim();
					String aftXYPos = (String) netPosInfo.get(aftNetId);//例採取
					//後ネット存在場合、
					if(aftXYPos != null){
						netInfo.append("[").append("'")
								.append(aftNetId).append("'")
								.append(",");
						String[] aftXYPosS = aftXYPos.split(",");
						// X座標判断
						netInfo.append(aftXYPosS[0]).append(",")
								.append(aftXYPosS[1]).append("]");
						aftInfo.append(netInfo).append(",");
					}
				}
				String saftInfo = "";
				if(aftInfo.length() > 0){
					saftInfo = aftInfo.toString().substring(0, aftInfo.length() - 1);
				}
				chartDto.setAftinfoS(saftInfo);
			}
		}
		//-----------------------------------------------------------------------------------
		//最初列のノードを、後ネットワークの列位置 - 1 列に移動する。

		if(positionList.size() > 0){
			// Leading column-0 nodes with exactly one successor move to the column just left of
			// it, stepping down past taken cells. The pass stops at the first node outside column
			// 0 or without successors. Example: "['C',3,1]" becomes "'C',3,1", whose second field
			// 3 moves the node to column 2.
			for(int i = 0; i < positionList.size(); i++){
				NetworkChartDataDto dto = positionList.get(i);
				//最初列以外の場合やめ
				if(dto.getX() > 0){
					break;
				}
				//後ネットワークありチェック
				if(null == dto.getAftinfoS() || "".equals(dto.getAftinfoS())){
					break;
				}else{
					int minAftCol = 50000;
					String aftInfo = dto.getAftinfoS();
					aftInfo = aftInfo.replace("],[", "#");
					aftInfo = aftInfo.replace("[", "");
					aftInfo = aftInfo.replace("]", "");
					String[] posInfo = aftInfo.split("#");
					//後ネットワークが1件の場合
					if( posInfo.length == 1){
						for( int j= 0; j< posInfo.length; j++){
							String[] pos = posInfo[j].split(",");
							int minX = Integer.parseInt(pos[1]);
							if(minX < minAftCol){
								minAftCol = minX;
							}
						}

						if(dto.getX() != minAftCol -1){
							dto.setX(minAftCol -1);
							String xyOldPos = 0 + "," + dto.getY();
							while (posNetInfo.get(dto.getX() + "," + dto.getY()) != null){
								dto.setY(dto.getY() + 1);
							}

							String xyNewPos = dto.getX() + "," + dto.getY();
							posNetInfo.remove(xyOldPos);
							posNetInfo.put(xyNewPos,dto);
						}
					}
				}
			}
		}
		return positionList;
	}

	/**
	 * ネットワークスケジュールステータス情報を取得する
	 * @return NetworkChartStatusDto
	 */
	@Override
	protected NetworkDefineChartStatusDto referNetworkDefineStatus(
			NetworkDefineChartStatusDto dto) throws ServiceException {

		// Each hook from here to updateNetworkWatchStatus forwards to chartService together with
		// userInfo; the lookup hooks return the service's DTO.
		NetworkDefineChartStatusDto resultDto = new NetworkDefineChartStatusDto();
		resultDto = chartService.referNetworkDefineStatus(
				userInfo, dto);
		return resultDto;
	}

	/**
	 * 毎日ネットワークスケジュールステータス情報を取得する
	 * @return NetworkChartStatusDto
	 */
	@Override
	protected DailyNetworkScheduleChartStatusDto referDailyNetworkDefineStatus(
			DailyNetworkScheduleChartStatusDto dto) throws ServiceException {

		DailyNetworkScheduleChartStatusDto resultDto = new DailyNetworkScheduleChartStatusDto();
		resultDto = chartService.referDailyNetworkDefineStatus(
				userInfo, dto);
		return resultDto;
	}

	/**
	 *ネットワーク監視ステータス情報を取得する
	 * @return NetworkWatchChartStatusDto
	 */
	@Override
	protected NetworkWatchChartStatusDto referNetworkWatchStatus(
			NetworkWatchChartStatusDto dto) throws ServiceException {

		NetworkWatchChartStatusDto resultDto = new NetworkWatchChartStatusDto();
		resultDto = chartService.referNetworkWatchStatus(
				userInfo, dto);
		return resultDto;
	}

	/**
	 * ネットワークスケジュールステータス情報を設定する
	 */
	@Override
	protected void registNetworkDefineStatus(NetworkDefineChartStatusDto dto)
			throws ServiceException {

		chartService.registNetworkDefineStatus(userInfo, dto);
	}

	/**
	 * 毎日ネットワークスケジュールステータス情報を設定する
	 */
	@Override
	protected void registDailyNetworkDefineStatus(DailyNetworkScheduleChartStatusDto dto)
			throws ServiceException {

		chartService.registDailyNetworkDefineStatus(userInfo, dto);
	}

	/**
	 * ネットワーク監視ステータス情報を設定する
	 */
	@Override
	protected void registNetworkWatchStatus(NetworkWatchChartStatusDto dto)
			throws ServiceException {

		chartService.registNetworkWatchStatus(userInfo, dto);
	}

	/**
	 * ネットワークチャートデータを削除する
	 */
	@Override
	protected void deleteChartData(NetworkChartDataDto keyDto)
			throws ServiceException {
		chartService.deleteChartData(userInfo, keyDto);
	}

	/**
	 *ネットワークチャートデータを設定する
	 */
	@Override
	protected void registChartData(NetworkChartDataDto dto)
			throws ServiceException {

		chartService.registChartData(userInfo, dto);
	}

	/**
	 * ネットワークスケジュールステータス情報を同期する
	 */
	@Override
	protected void updateNetworkDefineStatus(NetworkDefineChartStatusDto dto, NetworkDefineChartStatusDto keyDto)
			throws ServiceException {
		chartService.updateNetworkDefineStatus(userInfo, dto, keyDto);
	}

	/**
	 * 毎日ネットワークスケジュールステータス情報を同期する
	 */
	@Override
	protected void updateDailyNetworkDefineStatus(DailyNetworkScheduleChartStatusDto dto, DailyNetworkScheduleChartStatusDto keyDto)
			throws ServiceException {
		chartService.updateDailyNetworkDefineStatus(userInfo, dto, keyDto);
	}

	/**
	 * ネットワーク監視ステータス情報を同期する
	 */
	@Override
	protected void updateNetworkWatchStatus(NetworkWatchChartStatusDto dto, NetworkWatchChartStatusDto keyDto)
			throws ServiceException {
		chartService.updateNetworkWatchStatus(userInfo, dto, keyDto);
	}


	/**
	 * ネットワークチャートデータ(グラフ再現の実行IDＸＹ)採取
	 * @return データList
	 */
	@Override
	protected List<AbstractDto> referChartDataByXY(NetworkChartDataDto keyDto)
			throws ServiceException {
		List<AbstractDto> list = new ArrayList<AbstractDto>();
		list = chartService.referChartDataByXY(userInfo, keyDto);

		return list;
	}

	/**
	 * ネットワークチャートデータ(グラフ再現の実行ID列)採取
	 * @return 空のデータList
	 */
	@Override
	protected List<AbstractDto> referChartDataByCOL(NetworkChartDataDto keyDto)
			throws ServiceException {
		// Returns an empty list without querying.
		return new ArrayList<AbstractDto>();
	}

	/**
	 * ネットワークチャートデータ(実行ID検索の実行ID)採取
	 * @return データ
	 */
	@Override
	protected NetworkChartDataDto referChartDataById(NetworkChartDataDto keyDto)
			throws ServiceException {
		NetworkChartDataDto dto = new NetworkChartDataDto();
		dto = chartService.referChartDataById(userInfo, keyDto);

		return dto;
	}

	/**
	 * 領域設定ステータス情報を取得する
	 * @return ステータス
	 * @throws ServiceException
	 */
	@Override
	protected int getAreaChartStatus() throws ServiceException {
		LogWriter.methodStart();

		// Caches the area row in defineAreaResultDto and returns its status, or -1 when there is
		// no row.
		int  result = 0;
		defineAreaResultDto = referAreaChartStatus();

		if(defineAreaResultDto == null){
			result = -1;
		}else{
			result = defineAreaResultDto.getStatus();
		}

		LogWriter.methodEnd();
		return result;
	}

	/**
	 * 領域設定ステータス情報を取得する
	 * @return 領域設定ステータス情報
	 */
	@Override
	protected NetworkDefineAreaChartStatusDto referAreaChartStatus() throws ServiceException {

		// Looks up the area row keyed by networkDefineAreaChartStatusDto, which getAreaCondition
		// fills and the update methods replace with a fresh copy.
		NetworkDefineAreaChartStatusDto resultDto = new NetworkDefineAreaChartStatusDto();
		resultDto = chartService.referAreaChartStatus(userInfo, networkDefineAreaChartStatusDto);
		return resultDto;
	}

	/**
	 * 領域設定ファイルサイズを取得する
	 * @return ファイルサイズList
	 */
	@Override
	protected List<Integer> referFileSize() throws ServiceException {

		// Passes an empty DTO as the key for the file-size lookup used by getDeleteHistoryNum.
		NetworkDefineAreaChartStatusDto dto = new NetworkDefineAreaChartStatusDto();
		return chartService.referFileSize(userInfo, dto);
	}

	/**
	 * 領域設定アップデート時間を取得する
	 */
	@Override
	protected String referAreaChartUpdateTime() throws ServiceException {
		String result = "";

		// Update time of the current area row.
		NetworkDefineAreaChartStatusDto defineResultDto = referAreaChartStatus();
		result = defineResultDto.getUpdateDateTime();

		return result;
	}

	/**
	 * 領域PNGファイル生成終了日時を取得する
	 */
	@Override
	protected String getAreaChartCompleteDateTime() throws ServiceException {

		String result = "";
		// Refreshes the cached area row and returns its last date time, the end of the latest PNG
		// build.
		defineAreaResultDto = referAreaChartStatus();

		//領域PNGファイル生成終了日時
		result = defineAreaResultDto.getLastDateTime();

		return result;
	}

	/**
	 * 領域設定ステータス情報を登録する
	 */
	@Override
	protected void registAreaChartStatus(int status, String date)
	throws ServiceException {

	    // Writes the status, both timestamps and file size 0 into the shared area key before
	    // inserting it, so the inserted row carries the screen's key fields.
	    networkDefineAreaChartStatusDto.setStatus(status);
	    networkDefineAreaChartStatusDto.setLastDateTime(date);
	    networkDefineAreaChartStatusDto.setUpdateDateTime(date);
		networkDefineAreaChartStatusDto.setFileSize(0);

		chartService.registAreaChartStatus(userInfo, networkDefineAreaChartStatusDto);

	}

	/**
	 * 領域設定PNGファイル名を生成する
	 */
	@Override
	protected String makeAreaChartName(AbstractDto valueDto) {

		// The file name is type_ + agent + monitor + business date + _size + _x,y + group id.
		// Example: net, AG, MN, D, big, 1, 2, G gives net_AGMND_big_1,2G. Elsewhere the PNG path
		// uses tmp_<name>.png.
		NetworkDefineAreaChartStatusDto dto = (NetworkDefineAreaChartStatusDto)valueDto;

		String result = "";
	    StringBuffer areaChartName = new StringBuffer();
	    areaChartName.append(dto.getType())
		.append("_").append(dto.getAgentName())
	    .append(dto.getMonitorId())
		.append(dto.getOpeDate())
		.append("_").append(dto.getSize())
		.append("_").append(dto.getX())
		.append(",").append(dto.getY())
		.append(dto.getGroupId());

	    result = areaChartName.toString();
	    return result;
	}

	/**
	 * 領域設定ステータス情報を更新する
	 */
	@Override
	protected void updateAreaChartStatus(int status, String lastdatetime, String updatedatetime, int fileSize) throws ServiceException {

		// Reads the current row into the shared DTO and sets the status. File size and timestamps
		// change only when given non-zero or non-empty values, and the key copies the row's
		// identity fields.
		networkDefineAreaChartStatusDto = referAreaChartStatus();
	    networkDefineAreaChartStatusDto.setStatus(status);
		if(fileSize != 0){
			networkDefineAreaChartStatusDto.setFileSize(fileSize);
		}
		if(!"".equals(lastdatetime)){
			networkDefineAreaChartStatusDto.setLastDateTime(lastdatetime);
		}
		if(!"".equals(updatedatetime)){
			networkDefineAreaChartStatusDto.setUpdateDateTime(updatedatetime);
		}

		NetworkDefineAreaChartStatusDto keyDto = new NetworkDefineAreaChartStatusDto();
		keyDto.setAgentName(networkDefineAreaChartStatusDto.getAgentName());
		keyDto.setMonitorId(networkDefineAreaChartStatusDto.getMonitorId());
		keyDto.setOpeDate(networkDefineAreaChartStatusDto.getOpeDate());
		keyDto.setType(networkDefineAreaChartStatusDto.getType());
		keyDto.setSize(networkDefineAreaChartStatusDto.getSize());
		keyDto.setX(networkDefineAreaChartStatusDto.getX());
		keyDto.setY(networkDefineAreaChartStatusDto.getY());
		keyDto.setGroupId(networkDefineAreaChartStatusDto.getGroupId());

		chartService.updateAreaChartStatus(userInfo, networkDefineAreaChartStatusDto, keyDto);
	}

	/**
	 * Same steps as updateAreaChartStatus, but returns the service's result text; getAreaBlock
	 * builds the image only when it is "1".
	 */
	@Override
	protected String updateAreaChartStatusByNot2(int status, String lastdatetime,
			String updatedatetime, int fileSize) throws ServiceException {
		networkDefineAreaChartStatusDto = referAreaChartStatus();
	    networkDefineAreaChartStatusDto.setStatus(status);
		if(fileSize != 0){
			networkDefineAreaChartStatusDto.setFileSize(fileSize);
		}
		if(!"".equals(lastdatetime)){
			networkDefineAreaChartStatusDto.setLastDateTime(lastdatetime);
		}
		if(!"".equals(updatedatetime)){
			networkDefineAreaChartStatusDto.setUpdateDateTime(updatedatetime);
		}

		NetworkDefineAreaChartStatusDto keyDto = new NetworkDefineAreaChartStatusDto();
		keyDto.setAgentName(networkDefineAreaChartStatusDto.getAgentName());
		keyDto.setMonitorId(networkDefineAreaChartStatusDto.getMonitorId());
		keyDto.setOpeDate(networkDefineAreaChartStatusDto.getOpeDate());
		keyDto.setType(networkDefineAreaChartStatusDto.getType());
		keyDto.setSize(networkDefineAreaChartStatusDto.getSize());
		keyDto.setX(networkDefineAreaChartStatusDto.getX());
		keyDto.setY(networkDefineAreaChartStatusDto.getY());
		keyDto.setGroupId(networkDefineAreaChartStatusDto.getGroupId());

		return chartService.updateAreaChartStatusByNot2(userInfo, networkDefineAreaChartStatusDto, keyDto);
	}


	/**
	 * 領域設定ステータス情報を保存する(削除時)
	 */
	@Override
	protected String updateAreaChartStatusByDel(int status, String updatedatetime) throws ServiceException {

	    // Sets the status on the shared DTO and keys the update by update time alone, as
	    // deleteDefImageFiles uses it.
	    networkDefineAreaChartStatusDto.setStatus(status);

		NetworkDefineAreaChartStatusDto keyDto = new NetworkDefineAreaChartStatusDto();
		keyDto.setUpdateDateTime(updatedatetime);

		return chartService.updateAreaChartStatusByDel(userInfo, networkDefineAreaChartStatusDto, keyDto);
	}

	/**
	 * 領域設定の前回作成したファイルを削除する
	 */
	@Override
	protected void deleteLastAreaChart() throws ServiceException {
		// Deletes the PNG whose name is built from the current area row.
		defineAreaResultDto = referAreaChartStatus();

		areaChartName = makeAreaChartName(defineAreaResultDto);

		String filePath = getFilePath(areaChartName, "tempimage/def");
		List<String> fileList = new ArrayList<String>();
		fileList.add(filePath);
		deleteFile(userInfo, fileList, new NetworkDefineChartStatusDto());
	}

	/**
	 * 属性情報の修正
	 * 属性情報エリア範囲を抽出
	 */
	protected String attributeChange(NetworkChartDataDto dto) {
		// Builds an 8-character flag string. Bits 0x80, 0x40, 0x20 and 0x10 of the first attribute
		// byte set positions 0, 1, 4 and 3, and a start time other than empty or "0000" sets
		// position 2. Example: byte 0xA0 with stime "1200" gives 10101000.
		String attribute = "";
		String stime = "";
		byte[] networkAttr = dto.getAttribute();
		String[] attr = new String[8];
		for (int cont = 0; cont < attr.length; cont++) {
			attr[cont] = "0";
		}

		//属性バイトの上位4ビットを属性フラグ文字列に展開する
		if(NetworkUtils.isNotNull(networkAttr) &&
				0 < networkAttr.length){
			byte b = networkAttr[0];
			//入力
			if ((b & 0x80) == 0x80) {
				attr[0] = "1";
			}
			//計算
			if ((b & 0x40) == 0x40) {
				attr[1] = "1";
			}
			if ((b & 0x20) == 0x20) {
				attr[4] = "1";
			}
			if ((b & 0x10) == 0x10) {
				attr[3] = "1";
			}
		}
		if(dto.getStime() != null){
			stime = dto.getStime();
		}
		//待受
		if (!"".equals(stime) && !"0000".equals(stime)) {
			attr[2] = "1";
		}

		StringBuffer attrSB = new StringBuffer();
		for (int cont = 0; cont < attr.length; cont++) {
			attrSB.append(attr[cont]);
		}
		attribute = attrSB.toString();

		return attribute;
	}

	/**
	 *　例外の処置
	 *　@param Throwable ex
	 */
	private void errorHandler(Throwable ex) {
		// Maps any error to errMessage and exception. A message naming
		// DataAccessResourceFailureException or SQLException after its first character gets the
		// database error code. A ServiceException is kept as is, and anything else gets the
		// generic code. A message that starts with one of those names fails the 0 < indexOf test.
		LogWriter.exception(ex);
		String errorMessage = StringUtils.nullToEmpty(ex.getMessage());

		// DB接続エラーの場合
		if (0 < errorMessage.indexOf("DataAccessResourceFailureException") ||
			0 < errorMessage.indexOf("SQLException")) {
			errMessage = FacesUtils
					.getMessageResource("ERR_CD_10100004");
			exception.setErrorCode(10100004L);
			exception.setErrorSite(1L);

		// 業務エラーの場合
		} else if (ex instanceof ServiceException) {
			errMessage = ex.getMessage();
			// The caught exception object replaces the field, so its code reaches the page.
			exception = (ServiceException) ex;

		// 予想外の例外
		} else {
			errMessage = FacesUtils
					.getMessageResource("ERR_CD_10000006");
			exception = new ServiceException();
			exception.setErrorCode(10000006L);
			exception.setErrorSite(1L);
		}
	}

	/**
	 * mode tells the page which action ran last: "1" statusCheck, "2" createChart, "3" getPage,
	 * "4" searchId. The constructor sets "0".
	 */
	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	@Override
	public String getAgentName() {
		return agentName;
	}

	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getMonitorName() {
		return monitorName;
	}

	public void setMonitorName(String monitorName) {
		this.monitorName = monitorName;
	}

	public String getSearchFlg() {
		return searchFlg;
	}

	public void setSearchFlg(String searchFlg) {
		this.searchFlg = searchFlg;
	}

	public String getNetGroupName() {
		return netGroupName;
	}

	public void setNetGroupName(String netGroupName) {
		this.netGroupName = netGroupName;
	}

	public String getNetworkName() {
		return networkName;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getCheckPeriod() {
		return checkPeriod;
	}

	public void setCheckPeriod(String checkPeriod) {
		this.checkPeriod = checkPeriod;
	}

	/**
	 * x and y hold page counts after statusCheck, requested page numbers for getPage, and a node's
	 * coordinates after searchId.
	 */
	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

	/**
	 * object holds a status number, the HTML table from setPageHtmlTag, or the id found by
	 * searchId, depending on the last action.
	 */
	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public HashMap<String, NetworkChartDataDto> getPageInfoMap() {
		return pageInfoMap;
	}

	public void setPageInfoMap(
			HashMap<String, NetworkChartDataDto> pageInfoMap) {
		this.pageInfoMap = pageInfoMap;
	}

	/**
	 * object2 holds the array literal built by setPageInfo.
	 */
	public String getObject2() {
		return object2;
	}

	public void setObject2(String object2) {
		this.object2 = object2;
	}

	@Override
	public SearchResult getSearchResult() {
		return searchResult;
	}

	@Override
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	public Condition getCondChart() {
		return condChart;
	}

	public void setCondChart(Condition condChart) {
		this.condChart = condChart;
	}

	public NetworkDefineService getNetworkDefineService() {
		return networkDefineService;
	}

	public void setNetworkDefineService(
			NetworkDefineService networkDefineService) {
		this.networkDefineService = networkDefineService;
	}

	public NetworkDefineDto getNetworkDefineCondDto() {
		return networkDefineCondDto;
	}

	public void setNetworkDefineCondDto(NetworkDefineDto networkDefineCondDto) {
		this.networkDefineCondDto = networkDefineCondDto;
	}

	public ChartService getChartService() {
		return chartService;
	}

	public void setChartService(ChartService chartService) {
		this.chartService = chartService;
	}

	public ServiceException getException() {
		return exception;
	}

	public void setException(ServiceException exception) {
		this.exception = exception;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public HashSet<String> getNodeSet() {
		return nodeSet;
	}

	public void setNodeSet(HashSet<String> nodeSet) {
		this.nodeSet = nodeSet;
	}

	public HashMap<String, NetworkDefineDto> getExpPreNetMap() {
		return expPreNetMap;
	}

	public void setExpPreNetMap(HashMap<String, NetworkDefineDto> expPreNetMap) {
		this.expPreNetMap = expPreNetMap;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	protected String updateNetworkDefineStatusByNot2(
			NetworkDefineChartStatusDto networkDefineChartStatusDto,
			NetworkDefineChartStatusDto keyDto) throws ServiceException {
		return chartService.updateNetworkDefineStatusByNot2(userInfo, networkDefineChartStatusDto, keyDto);
	}

	@Override
	protected String updateNetworkDailyStatusByNot2(
			DailyNetworkScheduleChartStatusDto networkDailyChartStatusDto,
			DailyNetworkScheduleChartStatusDto keyDto) throws ServiceException {
		// Returns null without calling the service; the watch variant below does the same.
		return null;
	}

	@Override
	protected String updateNetworkWatchStatusByNot2(
			NetworkWatchChartStatusDto networkWatchChartStatusDto,
			NetworkWatchChartStatusDto keyDto) throws ServiceException {
		return null;
	}
}
