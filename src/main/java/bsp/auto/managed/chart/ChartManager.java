package bsp.auto.managed.chart;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.CreateImageMultiplexController;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkWatchAreaChartStatusDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * グラフ表示に利用する共通処理を提供するクラスです。
 *
 */
public abstract class ChartManager extends AbstractManager {
	/** 再作成依頼元：ネットワーク系(即時) */
	protected static final String COMMIT_KBN_NET = "net";
	/** 再作成依頼元：ジョブ系(即時) */
	protected static final String COMMIT_KBN_JOB = "job";
	/** 再作成依頼元：一括表示系(即時) */
	protected static final String COMMIT_KBN_NETWATCH = "netwatch";
	/** 再作成依頼元：ジョブウォッチ系(即時) */
	protected static final String COMMIT_KBN_JOBWATCH = "jobwatch";
	/** 再作成依頼元：デイリーネットワーク系(即時) */
	protected static final String COMMIT_KBN_DAILYNET = "dailynet";
	/** テーブル名の頭文字 */
	protected static final String TEMP_HEAD = "tmp_";
	/** 定義区分<br>　TW_AGENTDEFINE -> 0 */
	protected static final String DEFINE_KBN = "0";
	/** ウォッチ区分<br>　TW_NETWATCH_INFO ->1 */
	protected static final String WATCH_KBN = "1";
	/** デイリー区分<br>　TW_DAILY_NETWORK ->2 */
	protected static final String DAILY_KBN = "2";
	/** 表示区分（全ジョブ） */
	protected static final String DISPLAY_KBN_ALL = "1";
	/** 表示区分（前） */
	protected static final String DISPLAY_KBN_PRE = "2";
	/** 表示区分（後以下） */
	protected static final String DISPLAY_KBN_AFT = "3";
	/** 表示区分（前後） */
	protected static final String DISPLAY_KBN_PREAFT = "4";
	// **** ステータス定義 ****
	/** ステータス:登録情報なし　⇒ -1 */
	protected static final int STATUS_NOREG = -1;
	/** ステータス:グラフ情報作成不要　⇒ 0 */
	protected static final int STATUS_0 = 0;
	/** ステータス:グラフ作成完了　⇒ 1 */
	protected static final int STATUS_1 = 1;
	/** ステータス:グラフ作成中　⇒ 2 */
	protected static final int STATUS_2 = 2;
	/** ステータス:無限ループエラー　⇒ 3 */
	protected static final int STATUS_3 = 3;
	/** ステータス:世代重複エラー　⇒ 4 */
	protected static final int STATUS_4 = 4;
	/** ステータス:無限ループエラー（World管用） ⇒ 8 */
	protected static final int STATUS_8 = 8;
	/** ステータス:最終定義日付変更エラー（World管用） ⇒ 9 */
	protected static final int STATUS_9 = 9;


	/** ページング上段最大表示列数　⇒ 10 */
	protected static final int PAGE_MAX_COL = 10;
	/** ページング上段最大表示行数　⇒ 10 */
	protected static final int PAGE_MAX_ROW = 10;
	/** ページング前方情報最大表示列数　⇒ 999999 */
	protected static final int PRE_MAX_COLS = 999999;
	/** ページング後方情報最大表示列数　⇒ -1 */
	protected static final int AFT_MAX_COLS = -1;
	/** 翌日未来日付　⇒ "99999999" */
	protected static final String FETURE_DATE = "99999999";
	/** ネットワークの横幅(大) */
	protected static final int NET_LENGTH_BIG = 56;
	/** ネットワークの高さ(大) */
	protected static final int NET_HEIGHT_BIG = 14;
	/** ネットワーク間の横幅(大) */
	protected static final int NET_DISTANCE_BIG_X = 8;
	/** ネットワーク間の高さ(大) */
	protected static final int NET_DISTANCE_BIG_Y = 18;
	/** ネットワークの横幅(中) */
	protected static final int NET_LENGTH_MIDDLE = 6;
	/** ネットワークの高さ(中) */
	protected static final int NET_HEIGHT_MIDDLE = 3;
	/** ネットワーク間の横幅(中) */
	protected static final int NET_DISTANCE_MIDDLE_X = 6;
	/** ネットワーク間の高さ(中) */
	protected static final int NET_DISTANCE_MIDDLE_Y = 3;
	/** ネットワークステータス(Q)　⇒　W_NETINFO:QSTS * */
	protected static final String NET_STATUS_Q = "Q";
	/** ネットワークステータス(C)　⇒　W_NETINFO:QSTS */
	protected static final String NET_STATUS_C = "C";
	/** ネットワークステータス(X)　⇒　W_NETINFO:QSTS */
	protected static final String NET_STATUS_X = "X";
	/** ネットワークステータス(E)　⇒　W_NETINFO:QSTS */
	protected static final String NET_STATUS_E = "E";
	/** ネットワークステータス(A)　⇒　W_NETINFO:QSTS */
	protected static final String NET_STATUS_A = "A";
	/** ネットワークステータス(T)　⇒　W_NETINFO:QSTS */
	protected static final String NET_STATUS_T = "T";
	/** ネットワークステータス(S)　⇒　W_NETINFO:QSTS */
	protected static final String NET_STATUS_S = "S";
	/** サイズ：大　⇒　30ネットワーク */
	protected static final int BIG = 30;
	/** サイズ：中　⇒　100ネットワーク */
	protected static final int MIDDLE = 100;
	/** 小チャート横幅 ピクセル　⇒　400 */
	protected static final int SMALL_X = 400;
	/** 小チャート高さ　ピクセル　⇒　300 */
	protected static final int SMALL_Y = 300;
	/** 中チャート横幅 ピクセル　⇒　1200 */
	protected static final int MIDDLE_X = 1200;
	/** 中チャート高さ　ピクセル　⇒　600 */
	protected static final int MIDDLE_Y = 600;
	/** 大チャート横幅 ピクセル　⇒　1920 */
	protected static final int BIG_X = 1920;
	/** 大チャート高さ　ピクセル　⇒　960 */
	protected static final int BIG_Y = 960;
	/** チャートサイズ：小　⇒　small */
	protected static final String CHART_SIZE_SMALL = "small";
	/** チャートサイズ：中　⇒　middle */
	protected static final String CHART_SIZE_MIDDLE = "middle";
	/** チャートサイズ：大　⇒　big */
	protected static final String CHART_SIZE_BIG = "big";
	/** 小チャートネットワーク表示条件の変更：条件無し ⇒　-1 */
	protected static final int SMALL_CHART_COND = -1;
	/** ネットワーク背景色：予定 ⇒　210, 210, 210 */
	protected static final Color NETWORK_STATUS_SCHEDULE = new Color(210, 210, 210);
	/** ネットワーク背景色：待機中 ⇒　255, 243, 142 */
	protected static final Color NETWORK_STATUS_QUEUEING = new Color(255, 243, 142);
	/** ネットワーク背景色：中止 ⇒　164, 219, 255 */
	protected static final Color NETWORK_STATUS_CANCEL = new Color(164, 219, 255);
	/** ネットワーク背景色：実行中 ⇒　144, 255, 91 */
	protected static final Color NETWORK_STATUS_EXECUTING = new Color(144, 255, 91);
	/** ネットワーク背景色：終了 ⇒　42, 144, 255 */
	protected static final Color NETWORK_STATUS_END = new Color(42, 144, 255);
	/** ネットワーク背景色：強制終了 ⇒　255, 1, 255 */
	protected static final Color NETWORK_STATUS_FREEON = new Color(255, 1, 255);
	/** ネットワーク背景色：異常終了 ⇒　253, 13, 14 */
	protected static final Color NETWORK_STATUS_EXCEPTION = new Color(253, 13, 14);
	/** ネットワーク背景色：スキップ */
	protected static final Color NETWORK_STATUS_NOT_IN_COND = new Color(113, 113, 113);
	/** ネットワーク背景色：起動抑止 ⇒　33, 33, 33 */
	protected static final Color NETWORK_STATUS_LIMITED = new Color(33, 33, 33);
	/** ネットワーク背景色：黒 ⇒　Color.BLACK */
	protected static final Color NETWORK_STATUS_BLACK = Color.BLACK;
	/** 画像タイプ　⇒　png */
	protected static final String SUBCHART_IMAGE_TYPE = "png";
	/** 画像　⇒　.png */
	protected static final String SUBCHART_IMAGE_EXT = ".png";
	/** 小チャート内のステータスを表すフォント ⇒　"MS Gothic", Font.PLAIN, 12 */
	protected static final Font SUBCHART_FONT = new Font("MS Gothic", Font.PLAIN, 12);
	/** 小チャート内のテキストカラー　⇒　Color.BLACK */
	protected static final Color SUBCHART_FONT_BLACK = Color.BLACK;
	/** 小チャート内のテキストカラー　⇒　Color.WHITE */
	protected static final Color SUBCHART_FONT_WHITE = Color.WHITE;
	/** 小チャート背景色 ⇒　Color.WHITE */
	protected static final Color SUBCHART_BACKGROUND_COLOR = Color.WHITE;
	/** 小チャート線の色　⇒　Color.BLACK */
	protected static final Color SUBCHART_LINE_COLOR = Color.BLACK;
	/** 小チャートの矢印の色　⇒　Color.BLACK */
	protected static final Color SUBCHART_RECT_COLOR = Color.BLACK;
	/** 定義系エリア画像ファイル保存パス ⇒　"tempimage/def" */
	protected static final String SUBCHART_IMAGE_PATH_DEF ="tempimage/def";
	/** 一括表示系エリア画像ファイル保存パス ⇒　"tempimage/wat" */
	protected static final String SUBCHART_IMAGE_PATH_WAT ="tempimage/wat";
	/** エリア画像ファイル名 ⇒ tmp_ */
	protected static final String SUBCHART_IMAGENAME_PREFIX ="/"+TEMP_HEAD;

	/** 更新モード　自動 ⇒　"auto" */
	protected static final String UPDATEMODE_AUTO ="auto";
	/** 更新モード　手動 ⇒　"manual" */
	protected static final String UPDATEMODE_MANUAL ="manual";

	/** 最適化モデル　V6 ⇒　"V6" */
	protected static final String GRAPH_MODEL_V6 = "V6";

	/** グループ：サブネット（全て） */
	public static final String GROUP_ALL_SUBFLOW = "(ALL)";
	/** グループ：サブネット（なし） */
	public static final String GROUP_NOT_SUBFLOW = "(NONE)";
	/** 名称表示：ネットワークコメント表示 */
	public static final String NETWORK_COMMENT = "1";
	/** 名称表示：ネットワーク名のみ表示 */
	public static final String NETWORK_NAME_COMMENT = "2";

	/**
	 * Read and written in this class only through getMultiplexController and
	 * setMultiplexController.
	 */
	protected CreateImageMultiplexController multiplexController;

	/** 一括表示系グラフOBJ */
	protected NetworkWatchChartStatusDto networkWatchChartStatusDto;
	/** 定義系グラフOBJ */
	protected NetworkDefineChartStatusDto networkDefineChartStatusDto;
	/** デイリーグラフOBJ */
	protected DailyNetworkScheduleChartStatusDto dailyNetworkScheduleChartStatusDto;
	/** デイリーグラフOBJ(resultDto) */
	protected DailyNetworkScheduleChartStatusDto dailyNetworkScheduleResultDto;
	/** 定義結果 */
	private NetworkDefineChartStatusDto defineResultDto;
	/** ウォッチ結果 */
	protected NetworkWatchChartStatusDto watchResultDto;
	/** 一括表示系エリアグラフOBJ */
	protected NetworkWatchAreaChartStatusDto networkWatchAreaChartStatusDto;
	/** 定義系エリアグラフOBJ */
	protected NetworkDefineAreaChartStatusDto networkDefineAreaChartStatusDto;
	/** 定義系エリア結果 */
	protected NetworkDefineAreaChartStatusDto defineAreaResultDto;
	/** ウォッチエリア結果 */
	protected NetworkWatchAreaChartStatusDto watchAreaResultDto;

	/** 検索結果テーブル */
	private SearchResult searchResult;
	/** 無限ループ存在フラグ */
	protected boolean hasLoop;
	/** 世代重複存在フラグ */
	protected boolean hasDuplicate;
	/** テーブル名 */
	private String tableName;
	/** 表示区分 */
	protected String displayKbn;
	/** 特殊情報 */
	private HashMap<String, String> spcialHM;
	/** 有効フラグ */
	private String effectiveFlag;
	/** ネットワーク名　 */
	protected String searchNetworkName;
	/** 世代重複検索結果 */
	protected Integer searchFlag;
	/** 世代重複情報 */
	protected List<AbstractDto> unDispNetList;
	/** チャートサイズ */
	protected String chartSize;
	/** エリア区分X */
	protected int chartBlockX;
	/** エリア区分Y */
	protected int chartBlockY;
	/** エリア画像ファイルパス */
	protected String areaPrefix;
	/** エリア画像ファイル名 */
	protected String areaChartName;
	/** エリアオブジェクト */
	protected String areaObject;
	/** 更新モード */
	protected String updateMode;
	/** ユーティリティのオブジェクト */
	private BaseUtils baseUtils;

	/** ファイルの最終更新日時（long型） */
	protected long longLastModify = 0;

	/** ファイルサイズ */
	protected int intFilSize = 0;

	/**
	 * Read and written in this class only through setChartPattern and getChartPattern.
	 */
	protected String chartPattern;

	/**
	 * コンストラクタ
	 */
	public ChartManager() {
		// Every status, result and area DTO starts as an empty object, so the getters return an
		// object before any lookup. getChartStatus and getCompleteDateTime later replace the
		// result DTOs with lookup results, which can be null. The instance initializer blocks
		// below run before this body.
		networkWatchChartStatusDto = new NetworkWatchChartStatusDto();
		networkDefineChartStatusDto = new NetworkDefineChartStatusDto();
		defineResultDto = new NetworkDefineChartStatusDto();
		watchResultDto = new NetworkWatchChartStatusDto();

		networkDefineAreaChartStatusDto = new NetworkDefineAreaChartStatusDto();
		defineAreaResultDto = new NetworkDefineAreaChartStatusDto();
		networkWatchAreaChartStatusDto = new NetworkWatchAreaChartStatusDto();
		watchAreaResultDto = new NetworkWatchAreaChartStatusDto();
		//updateModeのデフォルト値設定
		updateMode = UPDATEMODE_AUTO;
    }
	/** デイリーチャート追加 */
	{
		// Daily chart DTOs are created by an instance initializer, which runs before the
		// constructor body, so they exist before any mode is used.
		dailyNetworkScheduleChartStatusDto = new DailyNetworkScheduleChartStatusDto();
		dailyNetworkScheduleResultDto = new DailyNetworkScheduleChartStatusDto();
	}

	{
		// With DISPLAY_KBN_ALL as the default, adjustPreAftInfo returns pages untouched until a
		// caller sets another display kind. tableName stays empty until registPositionEx builds
		// one. spcialHM starts empty and only grows through setNewList.
		searchResult = new SearchResult();
		tableName = "";
		hasLoop = false;
		hasDuplicate = false;
		displayKbn = DISPLAY_KBN_ALL;
		spcialHM = new HashMap<String, String>();
		searchFlag = 0;
	}

	/**
	 * 画面の種類を受け、 グラフテーブルの作成ステータスを返します。
	 *
	 * @param mode
	 *            画面の種類
	 * @return int グラフテーブルの作成ステータス
	 * @throws ServiceException
	 *             検索失敗時例外
	 */
	public int getChartStatus(String mode) throws ServiceException {
		// The mode picks which lookup runs, and each lookup also stores its result in the matching
		// result field. comStatusCheck later reads chartCreateMode from those fields. A mode
		// matching no branch returns STATUS_0 without any lookup.
		LogWriter.methodStart();
		int result = STATUS_0;

		if (COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)) {
			// コンポ・ジョブの場合
			// ステータスをDefineChartStatusDtoに登録
			defineResultDto = referNetworkDefineStatus(networkDefineChartStatusDto);
			// A null lookup means no status row exists for the key in the status DTO. It is
			// reported as STATUS_NOREG (-1), and comStatusCheck then registers a new row.
			if (defineResultDto == null) {
				result = STATUS_NOREG;
			} else {
				result = defineResultDto.getStatus();
			}
		} else if (COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)) {
			// 一括・ジョブWの場合
			// ステータスをWatchChartStatusDtoから取得する
			watchResultDto = referNetworkWatchStatus(networkWatchChartStatusDto);
			if (watchResultDto == null) {
				result = STATUS_NOREG;
			} else {
				result = watchResultDto.getStatus();
			}
		} else if (COMMIT_KBN_DAILYNET.equals(mode)) {
			// デイリーネットワークの場合
			dailyNetworkScheduleResultDto = referDailyNetworkDefineStatus(dailyNetworkScheduleChartStatusDto);
			// デイリーグラフテーブルを登録していない場合
			if (dailyNetworkScheduleResultDto == null) {
				// ステータスを-1に設定
				result = STATUS_NOREG;
			// デイリーグラフテーブルを登録している場合
			} else {
				// ステータスをdailyChartStatusDtoから取得する
				result = dailyNetworkScheduleResultDto.getStatus();
			}
		}
		LogWriter.methodEnd();
		return result;
	}

	/**
	 * 指定したエリアのグラフステータスを取得します
	 *
	 * @throws ServiceException
	 *             エリアグラフテーブルの検索に失敗した場合
	 */
	protected abstract int getAreaChartStatus() throws ServiceException;

	/**
	 * 指定したエリアグラフテーブルを登録します。
	 * @param status ステータス
	 * @param date 情報登録時日付
	 * @throws ServiceException エリアグラフテーブルの更新に失敗した場合
	 */
	protected abstract void registAreaChartStatus(int status, String date) throws ServiceException;

	/**
	 * 指定したエリアグラフテーブルを更新します。
	 *
	 * @param status ステータス
	 * @param lastdatetime 最終チェック日時
	 * @param updatedatetime 更新日時
	 * @param modifyTf 更新フラグ
	 * @throws ServiceException
	 *             エリアグラフテーブルの更新に失敗した場合
	 */
	protected abstract void updateAreaChartStatus(int status, String lastdatetime, String updatedatetime, int modifyTf) throws ServiceException;

	/**
	 * 指定したエリアグラフテーブルをバージョンが一致する場合のみ更新します。
	 *
	 * @param status ステータス
	 * @param lastdatetime 最終チェック日時
	 * @param updatedatetime 更新日時
	 * @param modifyTf 更新フラグ
	 * @return 更新結果
	 * @throws ServiceException
	 *             エリアグラフテーブルの更新に失敗した場合
	 */
	protected abstract String updateAreaChartStatusByNot2(int status, String lastdatetime, String updatedatetime, int modifyTf) throws ServiceException;

	/**
	 * 指定したエリアグラフテーブルをバージョンが一致する場合のみ削除します。
	 * @param status ステータス
	 * @param dateTime 日時
	 * @return 更新結果
	 * @throws ServiceException エリアグラフテーブル更新に失敗した場合
	 */
	protected abstract String updateAreaChartStatusByDel(int status, String dateTime) throws ServiceException;

	/**
	 * 指定したエリアグラフに関連するエリアグラフを削除します。
	 * @throws ServiceException エリアグラフの削除に失敗した場合
	 */
	protected abstract void deleteLastAreaChart() throws ServiceException;

	/**
	 * 指定したエリアグラフに関連するエリアグラフの更新日時を取得します。
	 * @throws ServiceException エリアグラフテーブルの検索に失敗した場合
	 */
	protected abstract String referAreaChartUpdateTime() throws ServiceException;

	/**
	 * 指定したエリアグラフに関連するグラフ情報の最終チェック日時を取得します。
	 * @throws ServiceException エリアグラフテーブルの検索に失敗した場合
	 */
	protected abstract String getAreaChartCompleteDateTime() throws ServiceException;

	/**
	 * 指定したエリアグラフの存在を判断します
	 * @param areaChartName 画像ファイル名
	 * @param param ファイルパス
	 * @return true:存在, false:未存在
	 * @throws ServiceException ファイルパスの取得に失敗した場合
	 */
	protected boolean isAreaChartExist(String areaChartName, String param) throws ServiceException {

		// The path is web root, then param, then "/tmp_", the name and ".png", as built by
		// getFilePath. Only existence is tested, so a directory with that name also counts as
		// present.
		File file = new File(getFilePath(areaChartName, param));
		// ファイルが存在しない場合、false
		if (!file.exists()) {
			return false;
		}else{
			return true;
		}
	}

	/**
	 * 指定したエリアグラフのフルファイルパスを取得します
	 * @param areaChartName 画像ファイル名
	 * @param folderPathKBN ファイルパス区分
	 * @return area画像のフルファイルパス
	 * @throws ServiceException フルファイルパスの取得に失敗した場合
	 */
	protected String getFilePath(String areaChartName, String folderPathKBN) throws ServiceException{

		// Example: folder key tempimage/def and name abc under web root /x/app/ give
		// /x/app/tempimage/def/tmp_abc.png. No separator is added between the root and the folder
		// key because getImageFilePath returns a root ending in a slash.
		StringBuilder filePath = new StringBuilder();

		// エリア画像ファイルパスを取得する
		filePath.append(getImageFilePath(folderPathKBN));
		filePath.append(SUBCHART_IMAGENAME_PREFIX);
		filePath.append(areaChartName);
		filePath.append(SUBCHART_IMAGE_EXT);

		return filePath.toString();
	}

	/**
	 * 指定したエリアグラフのフォルダパスを取得します
	 * @param folderPathKBN ファイルパス区分
	 * @return area画像のフォルダパス
	 * @throws ServiceException フォルダパスの取得に失敗した場合
	 */
	protected String getImageFilePath(String folderPathKBN) throws ServiceException {

		StringBuilder path = new StringBuilder();

		// The root of the class loader's resources is turned into a file path. Its part before
		// WEB-INF is taken as the web root, and the folder key is appended directly after it.
		try {
			// クラス格納先からWEBルートパスを取得
			String classPath = getClass().getClassLoader().getResource("").toURI().getPath();
			// WEB-INFより前の部分をWEBルートパスとしてファイルパスを生成
			int webInfPos = classPath.indexOf("WEB-INF");
			// Precondition: the resource root must contain WEB-INF. Otherwise indexOf gives -1 and
			// substring throws StringIndexOutOfBoundsException. Example: /x/app/WEB-INF/classes/
			// becomes /x/app/.
			classPath = classPath.substring(0, webInfPos);

			path.append(classPath);
			path.append(folderPathKBN);
		} catch (URISyntaxException e) {
			// The URISyntaxException from toURI is wrapped, so callers only handle
			// ServiceException.
			throw new ServiceException(e);
		}
		
		return path.toString();
	}

	/**
	 * 指定した画像のファイルを作成します
	 * @param userInfo ユーザ情報
	 * @param image エリアグラフ画像情報
	 * @param folderPath 親フォルダパス
	 * @param dto ログ出力用情報
	 * @throws ServiceException 画像ファイルの作成に失敗した場合
	 */
	protected void createImageFile(UserInfo userInfo, BufferedImage image, String folderPath, AbstractDto dto) throws ServiceException{
		// The folder levels are made first, then the image is written as PNG. The timestamp and
		// size of the written file are recorded in fields. A write failure is written to the
		// security log and rethrown as ServiceException.
		LogWriter.methodStart();
		
		File file = null;

		try {
			// サーバーにフォルダを作成
			List<String> pathList =new ArrayList<String>();
			// A folder key without a slash is a single level. Otherwise each slash-separated part
			// becomes one level, in order.
			if(folderPath.indexOf("/") == -1){
				pathList.add(folderPath);
			} else {
				String[] pathArray = folderPath.split("/");
				for(String path : pathArray) {
					pathList.add(path);
				}
			}
			// Levels are made one at a time from the top down because mkdir creates only the last
			// directory of a path. For tempimage/wat it makes tempimage, then tempimage/wat.
			// Folders that already exist are left as they are.
			for(int i = 0; i < pathList.size(); i++) {
				StringBuilder filePath = new StringBuilder();
				StringBuilder subFolder = new StringBuilder();
				for(int j = 0; j <= i; j++) {
					if(j != 0) {
						subFolder.append("/");
					}
					subFolder.append(pathList.get(j));
				}
				filePath.append(getImageFilePath(subFolder.toString()));
				File dir = new File(filePath.toString());
				if(!dir.exists()) {
					dir.mkdir();
				}
			}

			// エリア画像ファイルを作成する
			file = new File(getFilePath(areaChartName, folderPath));
			// The target file was built just above from the areaChartName field, not from a
			// parameter, so setAreaChartName must have been called first. ImageIO writes the image
			// in PNG form and replaces an existing file of that name.
			ImageIO.write(image, SUBCHART_IMAGE_TYPE, file);
			// Last-modified time and size are kept in longLastModify and intFilSize for callers to
			// read after the write. getFileSize yields 0 if the file cannot be opened.
			longLastModify = file.lastModified();
			intFilSize = getFileSize(file);
			
		} catch (IOException e) {
			// The failure is recorded in the security log under the create.failed message, with
			// the file name, before it is rethrown wrapped in ServiceException.
			createSecrLog(userInfo, dto, "create.failed", file.getName());
			throw new ServiceException(e);
		}
		LogWriter.methodEnd();
	}

	/**
	 * 指定したファイルを削除します
	 * @param userInfo ユーザ情報
	 * @param fileList 削除するファイルパスのリスト
	 * @param dto ログ出力用情報
	 * @return 1件以上削除できた場合true
	 * @throws ServiceException ログ出力に失敗した場合
	 */
	protected boolean deleteFile(UserInfo userInfo, List<String> fileList, AbstractDto dto) throws ServiceException {
		// Tries each path in turn and reports whether at least one file was removed. An empty list
		// returns false.
		LogWriter.methodStart();
		
		File file = null;
		boolean isSuccess = false;
		String filePath;
		
		for (int i = 0; i < fileList.size(); i++) {
			filePath = fileList.get(i);
			// Paths that do not exist are skipped without any log entry.
			file = new File(filePath);
			
			if (file.exists()) {
				// A failed delete logs the path at info level. It also goes to the security log,
				// under delete.failed, only when the file is not writable.
				if (!file.delete()) {
					LogWriter.info(filePath);
					if (!file.canWrite()) {
						// 操作ログ出力
						createSecrLog(userInfo, dto, "delete.failed", file.getName());
					}
				} else{
					// One successful delete is enough for a true result, and later failures do not
					// reset it.
					isSuccess = true;
				}
			}
		}
		
		LogWriter.methodEnd();
		return isSuccess;
	}
	
	/**
	 * セキュリティログを出力します
	 * @param userInfo ユーザ情報
	 * @param dto ログ出力用情報
	 * @param strMsgID メッセージID
	 * @param fileName ファイル名
	 */
	private void createSecrLog(UserInfo userInfo, AbstractDto dto, String strMsgID, String fileName) throws ServiceException{

		//共通ログ出力用情報設定
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// Log info is built from the user and the dto. The item name and the message text are then
		// looked up under the secr. prefix.
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);
		
		//削除項目：項目名
		logInfo.setItemName(DtoUtils.getLogText("itemname", "secr."));
		
		//削除データ詳細追加("{0}を削除しました。" or "{0}を削除できませんでした。" or "{0}を出力しました。" or "{0}を出力できませんでした。")
		String[] strParam = new String[]{ fileName };
		// The message is fetched by ID, and the file name fills its first placeholder through
		// StringUtils.formatMsg.
		String strMsg = DtoUtils.getLogText(strMsgID, "secr.");
		strMsg = StringUtils.formatMsg(strMsg, strParam);
		
		// The finished entry is written through baseUtils, so setBaseUtils must have been called
		// before any log is written here.
		logInfo.setDetail(strMsg);

		//セキュリティーログ出力
		baseUtils.outputSecurityLog(logInfo);
	}

	/**
	 * 削除日時以前に更新されたファイルのパスリストを作成します
	 * @param timeDel 削除日時
	 * @param folderPath フォルダパス
	 * @return 削除ファイルのフルパスリスト
	 * @throws ServiceException フォルダパスの取得に失敗した場合
	 */
	protected List<String> createDelFileList(String timeDel, String folderPath) throws ServiceException {
		// Lists every entry of the folder whose last-modified time, formatted by
		// chgLongTimeToString, sorts at or before timeDel. Sub-folders are listed as well as
		// files.
		List<String> delFileList = new ArrayList<String>();
		String path;
		File dir;
		String timeStamp;
		
		//親ディレクトリパス取得
		path = getImageFilePath(folderPath);
		dir = new File(path);
		// listFiles returns null when the path is not a readable directory. The loop condition
		// then ends at once and an empty list is returned.
		File[] files = dir.listFiles();
		
        for (int i = 0; files != null && i < files.length; i++) {
            File file = files[i];
            // ファイルの最終更新日時取得
            timeStamp = chgLongTimeToString(file.lastModified());
            
            // 削除日時よりも、"未来ではないファイル"を削除ファイルとして取得
            if (timeStamp.compareTo(timeDel) < 1) {
            	// compareTo(timeDel) < 1 keeps entries whose 16-character timestamp is equal to or
            	// earlier than timeDel in string order. timeDel should be in the same form, from
            	// formatDate or chgLongTimeToString, for string order to follow time order.
            	delFileList.add(file.getAbsolutePath());
			}
        }
		
		return delFileList;
	}

	/**
	 * long型の最終更新時刻を日時文字列に変換します
	 * @param lastModified ファイルの最終更新日時
	 * @return　文字列に変換した最終更新時刻
	 */
	protected String chgLongTimeToString(long lastModified) {
        // Uses the same pattern and trimming as formatDate, applied to an epoch-milliseconds
        // value, so file times compare as strings with the status dates.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssms");
        String timeStamp = sdf.format(lastModified);
        
        // The pattern always yields at least 16 characters, so the result is exactly 16 characters
        // after the cut.
        if (timeStamp.length() > 16) {
        	timeStamp = timeStamp.substring(0, 16);
        }
		
		return timeStamp;
	}

	/**
	 * 指定したステータスを登録します。
	 *
	 * @param status
	 *            新ステータス
	 * @throws ServiceException
	 *             グラフテーブルの登録に失敗した場合
	 */
	private void registStatus(String mode, int status, String date) throws ServiceException {
		// A new row gets the same date as both its last-check time and its update time. A mode
		// matching no branch registers nothing.
		if (COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)) {
			networkDefineChartStatusDto.setStatus(status);
			networkDefineChartStatusDto.setLastDateTime(date);
			networkDefineChartStatusDto.setUpdateDateTime(date);
			registNetworkDefineStatus(networkDefineChartStatusDto);
		} else if (COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)) {
			networkWatchChartStatusDto.setStatus(status);
			networkWatchChartStatusDto.setLastDateTime(date);
			networkWatchChartStatusDto.setUpdateDateTime(date);
			registNetworkWatchStatus(networkWatchChartStatusDto);
		} else if (COMMIT_KBN_DAILYNET.equals(mode)) {
			dailyNetworkScheduleChartStatusDto.setStatus(status);
			dailyNetworkScheduleChartStatusDto.setLastDateTime(date);
			dailyNetworkScheduleChartStatusDto.setUpdateDateTime(date);
			registDailyNetworkDefineStatus(dailyNetworkScheduleChartStatusDto);
		}
	}

	/**
	 * 指定したステータスを更新します。
	 *
	 * @param status
	 *            新ステータス
	 * @throws ServiceException
	 *             グラフテーブルの更新に失敗した場合
	 */
	protected void updateStatus(String mode, int status, String lastdatetime, String updatedatetime, NetworkWatchChartStatusDto watchDto, DailyNetworkScheduleChartStatusDto dailyNetworkDto, NetworkDefineChartStatusDto defineDto)
			throws ServiceException {
		// Each branch first reloads the row and stores the result in the held status field. It
		// then changes the status and only the times passed non-empty, because an empty string
		// keeps the stored time. The row is expected to exist already; comStatusCheck registers it
		// when it is missing.
		if (COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)) {

			networkDefineChartStatusDto = referNetworkDefineStatus(networkDefineChartStatusDto);
			networkDefineChartStatusDto.setStatus(status);
			if (!"".equals(lastdatetime)) {
				networkDefineChartStatusDto.setLastDateTime(lastdatetime);
			}
			if (!"".equals(updatedatetime)) {
				networkDefineChartStatusDto.setUpdateDateTime(updatedatetime);
			}

			// The key copy carries only the identifying columns: agent name, monitor ID, operation
			// date, x and y. The update finds the row by these columns, while the full DTO carries
			// the new values.
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			keyDto.setAgentName(networkDefineChartStatusDto.getAgentName());
			keyDto.setMonitorId(networkDefineChartStatusDto.getMonitorId());
			keyDto.setOpeDate(networkDefineChartStatusDto.getOpeDate());
			keyDto.setX(networkDefineChartStatusDto.getX());
			keyDto.setY(networkDefineChartStatusDto.getY());

			updateNetworkDefineStatus(networkDefineChartStatusDto, keyDto);
		} else if (COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)) {

			networkWatchChartStatusDto = referNetworkWatchStatus(networkWatchChartStatusDto);
			networkWatchChartStatusDto.setStatus(status);
			if (!"".equals(lastdatetime)) {
				networkWatchChartStatusDto.setLastDateTime(lastdatetime);
			}
			if (!"".equals(updatedatetime)) {
				networkWatchChartStatusDto.setUpdateDateTime(updatedatetime);
			}

			// Watch rows are keyed by watch index, user ID, schedule date, x and y instead of the
			// define keys.
			NetworkWatchChartStatusDto keyDto = new NetworkWatchChartStatusDto();
			keyDto.setWatchIndex(networkWatchChartStatusDto.getWatchIndex());
			keyDto.setUserId(networkWatchChartStatusDto.getUserId());
			keyDto.setScheduleDate(networkWatchChartStatusDto.getScheduleDate());
			keyDto.setX(networkWatchChartStatusDto.getX());
			keyDto.setY(networkWatchChartStatusDto.getY());

			updateNetworkWatchStatus(networkWatchChartStatusDto, keyDto);
		} else if (COMMIT_KBN_DAILYNET.equals(mode)) {

			dailyNetworkScheduleChartStatusDto = referDailyNetworkDefineStatus(dailyNetworkScheduleChartStatusDto);
			dailyNetworkScheduleChartStatusDto.setStatus(status);
			if (!"".equals(lastdatetime)) {
				dailyNetworkScheduleChartStatusDto.setLastDateTime(lastdatetime);
			}
			if (!"".equals(updatedatetime)) {
				dailyNetworkScheduleChartStatusDto.setUpdateDateTime(updatedatetime);
			}

			// Daily rows use the same key columns as define rows.
			DailyNetworkScheduleChartStatusDto keyDto = new DailyNetworkScheduleChartStatusDto();
			keyDto.setAgentName(dailyNetworkScheduleChartStatusDto.getAgentName());
			keyDto.setMonitorId(dailyNetworkScheduleChartStatusDto.getMonitorId());
			keyDto.setOpeDate(dailyNetworkScheduleChartStatusDto.getOpeDate());
			keyDto.setX(dailyNetworkScheduleChartStatusDto.getX());
			keyDto.setY(dailyNetworkScheduleChartStatusDto.getY());

			updateDailyNetworkDefineStatus(dailyNetworkScheduleChartStatusDto, keyDto);
		}
	}

	/**
	 * 指定したステータスをバージョンが一致する場合のみ更新します。
	 *
	 * @param status 新ステータス
	 * @throws ServiceException　ステータス更新に失敗した場合
	 */
	protected String updateStatusByNot2(String mode, int status, String lastdatetime, String updatedatetime, NetworkWatchChartStatusDto watchDto, NetworkDefineChartStatusDto defineDto)
			throws ServiceException {
		// Returns the update result as text, and comCreateChart treats "1" as having claimed the
		// row. Only the netwatch, net and dailynet modes are handled; job and jobwatch match no
		// branch and return the empty string.
		String updCnt = "";

		if (COMMIT_KBN_NETWATCH.equals(mode)) {
			networkWatchChartStatusDto = referNetworkWatchStatus(networkWatchChartStatusDto);
			networkWatchChartStatusDto.setStatus(status);
			if (!"".equals(lastdatetime)) {
				networkWatchChartStatusDto.setLastDateTime(lastdatetime);
			}
			if (!"".equals(updatedatetime)) {
				networkWatchChartStatusDto.setUpdateDateTime(updatedatetime);
			}
			NetworkWatchChartStatusDto keyDto = new NetworkWatchChartStatusDto();
			keyDto.setWatchIndex(networkWatchChartStatusDto.getWatchIndex());
			keyDto.setUserId(networkWatchChartStatusDto.getUserId());
			keyDto.setScheduleDate(networkWatchChartStatusDto.getScheduleDate());
			keyDto.setX(networkWatchChartStatusDto.getX());
			keyDto.setY(networkWatchChartStatusDto.getY());
			// Per the abstract method's contract, the row changes only when its stored status is
			// not 2. A second caller that finds status 2 already set therefore gets a result other
			// than "1".
			updCnt = updateNetworkWatchStatusByNot2(networkWatchChartStatusDto, keyDto);
		} else if (COMMIT_KBN_NET.equals(mode)) {

			networkDefineChartStatusDto = referNetworkDefineStatus(networkDefineChartStatusDto);
			networkDefineChartStatusDto.setStatus(status);
			if (!"".equals(lastdatetime)) {
				networkDefineChartStatusDto.setLastDateTime(lastdatetime);
			}
			if (!"".equals(updatedatetime)) {
				networkDefineChartStatusDto.setUpdateDateTime(updatedatetime);
			}
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			keyDto.setAgentName(networkDefineChartStatusDto.getAgentName());
			keyDto.setMonitorId(networkDefineChartStatusDto.getMonitorId());
			keyDto.setOpeDate(networkDefineChartStatusDto.getOpeDate());
			keyDto.setX(networkDefineChartStatusDto.getX());
			keyDto.setY(networkDefineChartStatusDto.getY());
			updCnt = updateNetworkDefineStatusByNot2(networkDefineChartStatusDto, keyDto);
		} else if (COMMIT_KBN_DAILYNET.equals(mode)) {

			dailyNetworkScheduleChartStatusDto = referDailyNetworkDefineStatus(dailyNetworkScheduleChartStatusDto);
			dailyNetworkScheduleChartStatusDto.setStatus(status);
			if (!"".equals(lastdatetime)) {
				dailyNetworkScheduleChartStatusDto.setLastDateTime(lastdatetime);
			}
			if (!"".equals(updatedatetime)) {
				dailyNetworkScheduleChartStatusDto.setUpdateDateTime(updatedatetime);
			}
			DailyNetworkScheduleChartStatusDto keyDto = new DailyNetworkScheduleChartStatusDto();
			keyDto.setAgentName(dailyNetworkScheduleChartStatusDto.getAgentName());
			keyDto.setMonitorId(dailyNetworkScheduleChartStatusDto.getMonitorId());
			keyDto.setOpeDate(dailyNetworkScheduleChartStatusDto.getOpeDate());
			keyDto.setX(dailyNetworkScheduleChartStatusDto.getX());
			keyDto.setY(dailyNetworkScheduleChartStatusDto.getY());
			updCnt = updateNetworkDailyStatusByNot2(dailyNetworkScheduleChartStatusDto, keyDto);
		}
		return updCnt;
	}

	/**
	 * グラフ情報のの最終更新日時取得
	 * @param mode　<br> COMMIT_KBN_NETWATCH :　ウォッチ・ジョブウォッチ<br>
	 * 　　　　COMMIT_KBN_DAILYNET : デイリーネットワーク<br>
	 * 　　　　COMMIT_KBN_NET : ネットワーク・ジョブ<br>
	 * @return 最終更新日
	 * @throws ServiceException
	 */
	private String referUpdateTime(String mode) throws ServiceException {
		// Lookups here go into local variables that shadow the result fields. Unlike
		// getCompleteDateTime, this leaves defineResultDto, watchResultDto and
		// dailyNetworkScheduleResultDto unchanged. A mode matching no branch gives the empty
		// string.
		String result = "";
		if (COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)) {
			NetworkDefineChartStatusDto defineResultDto = referNetworkDefineStatus(networkDefineChartStatusDto);
			result = defineResultDto.getUpdateDateTime();
		} else if (COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)) {
			NetworkWatchChartStatusDto watchResultDto = referNetworkWatchStatus(networkWatchChartStatusDto);
			result = watchResultDto.getUpdateDateTime();
		} else if (COMMIT_KBN_DAILYNET.equals(mode)) {
			DailyNetworkScheduleChartStatusDto dailyNetworkScheduleResultDto = referDailyNetworkDefineStatus(dailyNetworkScheduleChartStatusDto);
			result = dailyNetworkScheduleResultDto.getUpdateDateTime();
		}

		return result;
	}

	/**
	 * 指定したグラフの情報の最終チェック日時を取得します
	 * @param mode <br> COMMIT_KBN_NETWATCH :　ウォッチ・ジョブウォッチ<br>
	 * 　　　　COMMIT_KBN_DAILYNET :　デイリーネットワーク<br>
	 * 　　　　COMMIT_KBN_NET :　ネットワーク・ジョブ<br>
	 * @return String 最終チェック日時
	 * @throws ServiceException グラフ情報の取得に失敗した場合
	 */
	private String getCompleteDateTime(String mode) throws ServiceException {
		// Each branch also refreshes the matching result field. comStatusCheck relies on that
		// refresh when it reads chartCreateMode from those fields right after calling this.
		String result = "";
		if (COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)) {
			defineResultDto = referNetworkDefineStatus(networkDefineChartStatusDto);
			result = defineResultDto.getLastDateTime();
		} else if (COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)) {
			watchResultDto = referNetworkWatchStatus(networkWatchChartStatusDto);
			result = watchResultDto.getLastDateTime();
		} else if (COMMIT_KBN_DAILYNET.equals(mode)) {
			dailyNetworkScheduleResultDto = referDailyNetworkDefineStatus(dailyNetworkScheduleChartStatusDto);
			result = dailyNetworkScheduleResultDto.getLastDateTime();
		}

		return result;
	}


	/**
	 * 過ぎた時間を返します
	 * @param startTime システム時間
	 * @param endTime　グラフ情報の更新日時
	 * @return　過ぎた時間
	 */
	private long getPassTime(String startTime, String endTime) {
		// Both strings are parsed with one pattern, and an empty string counts as 0 ms. Example: a
		// start 10 minutes after the end gives 600000. On a parse error the exception is logged
		// and 0 is returned, which never reaches a positive check period.
		long s1 = 0;
		long e1 = 0;
		long passTime = 0;
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSS");
		Date date = null;
		try {
			if(!"".equals(startTime)){
				date = df.parse(startTime);
				s1 = date.getTime();
			}
			if(!"".equals(endTime)){
				date = df.parse(endTime);
				e1 = date.getTime();
			}
			passTime = s1 - e1;
		} catch (ParseException e) {
			LogWriter.exception(e);
		}
		return passTime;
	}

	/**
	 * 定義グラフからグラフ情報を取得します
	 * @param networkDefineChartStatusDto 定義グラフ情報
	 * @return defineResultDto 定義グラフ情報（ステータスありsql文の実行結果）
	 * @throws ServiceException 定義グラフの情報編集失敗の場合
	 */
	protected abstract NetworkDefineChartStatusDto referNetworkDefineStatus(
			NetworkDefineChartStatusDto networkDefineChartStatusDto) throws ServiceException;

	/**
	 * デイリーグラフのステータスを取得します
	 * @param dailyNetworkScheduleChartStatusDto デイリーグラフ情報
	 * @return DailyNetworkScheduleChartStatusDto デイリーチャート重複ステータス結果
	 * @throws ServiceException デイリーグラフの情報編集失敗の場合
	 */
	protected abstract DailyNetworkScheduleChartStatusDto referDailyNetworkDefineStatus(
			DailyNetworkScheduleChartStatusDto dailyNetworkScheduleChartStatusDto)
					throws ServiceException;

	/**
	 * ウォッチグラフのステータスを取得します
	 * @param networkWatchChartStatusDto ウォッチグラフ情報
	 * @return watchResultDto ウォッチグラフ情報（ステータスありsql文の実行結果）
	 * @throws ServiceException ウォッチグラフの情報編集失敗の場合
	 */
	protected abstract NetworkWatchChartStatusDto referNetworkWatchStatus(
			NetworkWatchChartStatusDto networkWatchChartStatusDto) throws ServiceException;

	/**
	 * グラフ情報を登録します
	 * @param networkDefineChartStatusDto グラフ情報
	 * @throws ServiceException　グラフ情報の情報編集失敗の場合
	 */
	protected abstract void registNetworkDefineStatus(
			NetworkDefineChartStatusDto networkDefineChartStatusDto) throws ServiceException;

	/**
	 * デイリーグラフ情報を登録します
	 * @param dailyNetworkScheduleChartStatusDto デイリーグラフ情報
	 * @throws ServiceException デイリーグラフ情報の編集失敗の場合
	 */
	protected abstract void registDailyNetworkDefineStatus(
			DailyNetworkScheduleChartStatusDto dailyNetworkScheduleChartStatusDto) throws ServiceException;

	/**
	 * ウォッチグラフ情報を登録します
	 * @param networkWatchChartStatusDto ウォッチグラフ情報
	 * @throws ServiceException　ウォッチグラフ情報の編集失敗の場合
	 */
	protected abstract void registNetworkWatchStatus(NetworkWatchChartStatusDto networkWatchChartStatusDto) throws ServiceException;

	/**
	 * グラフテーブルのデータを物理削除します
	 * @param NetworkChartDataDto グラフデータ情報
	 * @throws ServiceException NetworkChartDataDtoの情報編集失敗の場合
	 */
	protected abstract void deleteChartData(NetworkChartDataDto NetworkChartDataDto) throws ServiceException;

	/**
	 * グラフテーブルのデータを物理登録します
	 * @param NetworkChartDataDto グラフデータ情報
	 * @throws ServiceException グラフテーブルのデータ登録に失敗した場合
	 */
	protected abstract void registChartData(NetworkChartDataDto NetworkChartDataDto) throws ServiceException;

	/**
	 * 定義グラフ情報を更新します
	 * @param networkDefineChartStatusDto グラフ情報
	 * @throws ServiceException グラフテーブルデータを更新失敗の場合
	 */
	protected abstract void updateNetworkDefineStatus(
			NetworkDefineChartStatusDto networkDefineChartStatusDto,
			NetworkDefineChartStatusDto NetworkDefineChartStatusDto) throws ServiceException;

	/**
	 * デイリーのグラフ情報を更新します
	 * @param dailyNetworkScheduleChartStatusDto グラフ情報
	 * @throws ServiceException グラフテーブルデータを更新失敗の場合
	 */
	protected abstract void updateDailyNetworkDefineStatus(
			DailyNetworkScheduleChartStatusDto dailyNetworkScheduleChartStatusDto,
			DailyNetworkScheduleChartStatusDto dailyNetworkScheduleChartStatusDto2) throws ServiceException;

	/**
	 * ウォッチグラフ情報を更新します
	 * @param networkWatchChartStatusDto ウォッチグラフ情報
	 * @throws ServiceException　ウォッチグラフの情報編集失敗の場合
	 */
	protected abstract void updateNetworkWatchStatus(
			NetworkWatchChartStatusDto networkWatchChartStatusDto, NetworkWatchChartStatusDto NetworkWatchChartStatusDto)
					throws ServiceException;

	/**
	 * ウォッチグラフのステータスが２(作成中)以外の場合にステータスを更新します
	 * @param networkWatchChartStatusDto ウォッチグラフ情報
	 * @throws ServiceException　ウォッチグラフの情報編集失敗の場合
	 */
	protected abstract String updateNetworkWatchStatusByNot2(
			NetworkWatchChartStatusDto networkWatchChartStatusDto, NetworkWatchChartStatusDto NetworkWatchChartStatusDto)
					throws ServiceException;

	/**
	 * 定義系グラフのステータスが２(作成中)以外の場合にステータスを更新します
	 * @param networkDefineChartStatusDto 定義系グラフ情報
	 * @throws ServiceException 定義系ステータス更新に失敗した場合
	 */
	protected abstract String updateNetworkDefineStatusByNot2(
			NetworkDefineChartStatusDto networkDefineChartStatusDto, NetworkDefineChartStatusDto NetworkDefineChartStatusDto)
					throws ServiceException;

	/**
	 * デイリーグラフの重複ステータスが２(作成中)以外の場合にステータスを更新します
	 * @param dailyNetworkScheduleChartStatusDto デイリーグラフ情報
	 * @throws ServiceException　デイリーステータス更新に失敗した場合
	 */
	protected abstract String updateNetworkDailyStatusByNot2(
			DailyNetworkScheduleChartStatusDto dailyNetworkScheduleChartStatusDto,
			DailyNetworkScheduleChartStatusDto dailyNetworkScheduleChartStatusDto2) throws ServiceException;

	/**
	 * グラフテーブルのデータを取得
	 * @param NetworkChartDataDto 検索条件
	 * @throws ServiceException　グラフテーブル取得失敗の場合
	 */
	protected abstract List<AbstractDto> referChartDataByXY(NetworkChartDataDto NetworkChartDataDto) throws ServiceException;

	/**
	 * エリアグラフテーブルのデータを取得
	 * @param NetworkChartDataDto 検索条件
	 * @throws ServiceException　グラフテーブル取得失敗の場合
	 */
	protected abstract List<AbstractDto>referAreaChartData(NetworkChartDataDto NetworkChartDataDto) throws ServiceException;

	/**
	 * グラフテーブルののcol列のデータを取得
	 * @param NetworkChartDataDto 検索条件
	 * @throws ServiceException　グラフテーブル取得失敗の場合
	 */
	protected abstract List<AbstractDto> referChartDataByCOL(NetworkChartDataDto NetworkChartDataDto) throws ServiceException;

	/**
	 * グラフテーブルのdto情報を取得
	 * @param NetworkChartDataDto 検索条件
	 * @throws ServiceException　グラフテーブル取得失敗の場合
	 */
	protected abstract NetworkChartDataDto referChartDataById(NetworkChartDataDto NetworkChartDataDto) throws ServiceException;

	/**
	 * 画像ファイルが存在する場合と更新日時を取得
	 * @throws　ServiceException 取得に失敗した場合
	 */
	protected void referChartDataByExist() throws ServiceException {
	}


	/**
	 * グラフテーブルデータを取得します。
	 * @return 　SearchResult 検索結果
	 * @throws ServiceException グラフテーブルデータを取得の際、失敗の場合
	 */
	protected abstract SearchResult referChartData() throws ServiceException;

	/**
	 * SearchResultを変換して、ArrayList<AbstractDto>を返します。
	 * @param result 検索結果
	 * @return AbstractDtoのリスト
	 */
	protected abstract ArrayList<AbstractDto> convertResult(SearchResult result);

	/**
	 * グラフテーブルに登録していたデータにx, y座標を設定します。
	 * @param dtoList
	 * ソートされたデータ
	 * @return ArrayLis<NetworkChartDataDto> 登録されたグラフテーブルの情報	 */
	protected abstract ArrayList<NetworkChartDataDto> setPosition(ArrayList<AbstractDto> dtoList);

	/**
	 * ページ情報の設定
	 * @param pageList ページの情報リスト
	 * @param x ページｘ
	 * @param y ページｙ
	 */
	protected abstract void setPageInfo(List<AbstractDto> pageList, int x, int y);

	/**
	 * ページのHTMLタグを設定
	 * @param x ページｘ
	 * @param y ページｙ
	 */
	protected abstract void setPageHtmlTag(int x, int y);


	/**
	 * 上次最終更新日取得
	 * @throws ServiceException 最終更新日の検索に失敗した場合
	 */
	protected abstract String getLastDateTime1() throws ServiceException;

	/**
	 * エリアグラフ情報を取得します
	 * @return エリアグラフ情報
	 * @throws　ServiceException
	 */
	protected abstract AbstractDto referAreaChartStatus() throws ServiceException;


    /**
     * 全世代ファイルサイズ合計値リストを取得します
     * @return 全世代ファイルサイズ合計値リスト
     * @throws　ServiceException
     */
	protected abstract List<Integer> referFileSize() throws ServiceException;

	/**
	 * 今のエリアチャート名を作成します。
	 * @param dto 計算オブジェクト
	 * @return エリアチャート名
	 */
	protected abstract String makeAreaChartName(AbstractDto dto);

	/**
	 * 履歴ファイルサイズを取得
	 * @param file 一括表示系ファイル
	 * @return 履歴ファイルサイズ
	 */
	protected int getFileSize(File file) {
		// The value of available() on a freshly opened stream is taken as the size. An IOException
		// is logged and 0 is returned, and the stream is closed in finally either way.
		LogWriter.methodStart();

	    FileInputStream fis = null;
	    int intSize = 0;

	    try {
	      fis = new FileInputStream(file);
	      intSize = fis.available();
	      LogWriter.methodEnd();
	      return intSize;
	    } catch (IOException e) {
	      LogWriter.exception(e);
	    } finally {
	      if(fis != null){
	        try {fis.close();} catch (IOException e) {LogWriter.exception(e);}
	      }
	    }

	    return 0;
	  }

	/**
	 * 履歴削除すべき世代を取得する
	 * @param hisFileSize 履歴ファイルサイズ
	 * @param delFileSize 削除ファイルサイズ
	 * @param allFileSize 全世代ファイルサイズ合計値リスト
	 * @return 削除必要な世代数
	 */
	protected int getDeleteHistoryNum(int hisFileSize, int delFileSize, List<Integer> allFileSize) {

		// Element 0 of allFileSize is the limit being tested, so the list must not be empty. A
		// null list, or hisFileSize not below element 0, returns 0. Otherwise the sizes are summed
		// from the last index down to index 1, and the first index where the sum exceeds
		// hisFileSize minus delFileSize is returned. Example: 100, 20 and [150, 10, 30, 50] give
		// 50, then 80 (not above 80), then 90, which returns 1. No such index also returns 0.
		if (allFileSize != null && hisFileSize < allFileSize.get(0)) {
			int sumFileSizeByte = 0;
			for(int i = allFileSize.size() - 1; i > 0; i-- ) {
				sumFileSizeByte += allFileSize.get(i);
				if(sumFileSizeByte > (hisFileSize - delFileSize)) {
					return i;
				}
			}
		}
		return 0;
	}

	/**
	 * 指定したページデータを取得します
	 * @param mode 処理種類
	 * @param pageX　ページｘ
	 * @param pageY　ページｙ
	 * @param tableName　テーブル名
	 * @param watchDto　ウォッチチャートデータオブジェクト
	 * @param dailyNetworkDto　デイリーチャートデータオブジェクト
	 * @param defineDto　定義チャートデータオブジェクト
	 * @return ページ情報
	 * @throws ServiceException 　データ取得に失敗した場合
	 */
	protected List<AbstractDto> getPageData(String mode, int pageX, int pageY, String tableName, NetworkWatchChartStatusDto watchDto, DailyNetworkScheduleChartStatusDto dailyNetworkDto, NetworkDefineChartStatusDto defineDto) throws ServiceException {
		// The watch condition of watchDto is copied in every mode, so watchDto must be non-null
		// even for define and daily charts. A mode matching no branch searches x and y from 0 to
		// 0.
		List<AbstractDto> dtoList = new ArrayList<AbstractDto>();
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setWatchCond(watchDto.getWatchCond());
		int xFrom = 0;
		int xTo = 0;
		int yFrom = 0;
		int yTo = 0;
		keyDto.setTableName(tableName);

		if (COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)) {
			// isDefineWatch uses the same numbers 0, 1 and 2 that DEFINE_KBN, WATCH_KBN and
			// DAILY_KBN put into table names.
			keyDto.setIsDefineWatch(0);
			keyDto.setAgentName(defineDto.getAgentName());
			keyDto.setEffectDate(defineDto.getOpeDate());
			keyDto.setEffectiveFlag(getEffectiveFlag());

			// Define and daily charts read one page of 10 by 10. For example, pageX=2 gives
			// columns 10 to 19 and pageY=1 gives rows 0 to 9.
			xFrom = PAGE_MAX_COL * (pageX - 1);
			xTo = PAGE_MAX_COL * pageX - 1;
			yFrom = PAGE_MAX_ROW * (pageY - 1);
			yTo = PAGE_MAX_ROW * pageY - 1;
		} else if (COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)) {
			keyDto.setIsDefineWatch(1);
			keyDto.setScheduleDay(watchDto.getScheduleDate());

			// Watch charts read the 3 by 3 block of pages around the page, clipped at 0. pageX=1
			// and pageX=2 give 0 to 19 and 0 to 29, and pageX=3 gives 10 to 39. adjustPreAftInfo
			// later splits this block back into pages.
			xFrom = pageX - 2 < 0 ? 0 : PAGE_MAX_COL * (pageX - 2);
			xTo = PAGE_MAX_COL * (pageX + 1) - 1;
			yFrom = pageY - 2 < 0 ? 0 : PAGE_MAX_ROW * (pageY - 2);
			yTo = PAGE_MAX_ROW * (pageY + 1) - 1;
		} else if (COMMIT_KBN_DAILYNET.equals(mode)) {
			keyDto.setIsDefineWatch(2);
			keyDto.setAgentName(dailyNetworkDto.getAgentName());
			keyDto.setEffectDate(dailyNetworkDto.getOpeDate());
			keyDto.setEffectiveFlag(getEffectiveFlag());

			xFrom = PAGE_MAX_COL * (pageX - 1);
			xTo = PAGE_MAX_COL * pageX - 1;
			yFrom = PAGE_MAX_ROW * (pageY - 1);
			yTo = PAGE_MAX_ROW * pageY - 1;
		}

		keyDto.setXFrom(xFrom);
		keyDto.setXTo(xTo);
		keyDto.setYFrom(yFrom);
		keyDto.setYTo(yTo);

		dtoList = referChartDataByXY(keyDto);
		return dtoList;
	}

	/**
	 * 指定したエリアを取得します
	 * @param mode 処理種類
	 * @param tableName　テーブル名
	 * @param watchDto　ウォッチチャートデータオブジェクト
	 * @param defineDto　定義チャートデータオブジェクト
	 * @param dailyNetworkDto　デイリーチャートデータオブジェクト
	 * @return エリア情報
	 * @throws ServiceException データベースからデータを取得に失敗した場合
	 */
	protected List<AbstractDto> getAreaData(String mode, String tableName, NetworkWatchChartStatusDto watchDto, NetworkDefineChartStatusDto defineDto, DailyNetworkScheduleChartStatusDto dailyNetworkDto) throws ServiceException {
		// Block numbers map to network index ranges. A middle chart with chartBlockX=2 searches
		// 200 to 300, and a big chart with chartBlockX=2 searches 60 to 90. A small chart passes
		// -1 for all four bounds, the value for no condition. A chartSize that matches none of the
		// three sets no area bounds.
		List<AbstractDto> dtoList = new ArrayList<AbstractDto>();
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setWatchCond(watchDto.getWatchCond());
		keyDto.setTableName(tableName);

		if(CHART_SIZE_SMALL.equals(chartSize)){
			keyDto.setAreaSearchChartXFrom(SMALL_CHART_COND);
			keyDto.setAreaSearchChartXTo(SMALL_CHART_COND);
			keyDto.setAreaSearchChartYFrom(SMALL_CHART_COND);
			keyDto.setAreaSearchChartYTo(SMALL_CHART_COND);
		}else if(CHART_SIZE_MIDDLE.equals(chartSize)){
			keyDto.setAreaSearchChartXFrom(chartBlockX * MIDDLE);
			keyDto.setAreaSearchChartXTo((chartBlockX + 1) * MIDDLE);
			keyDto.setAreaSearchChartYFrom(chartBlockY * MIDDLE);
			keyDto.setAreaSearchChartYTo((chartBlockY + 1) * MIDDLE);
		}else if(CHART_SIZE_BIG.equals(chartSize)){
			keyDto.setAreaSearchChartXFrom(chartBlockX * BIG);
			keyDto.setAreaSearchChartXTo((chartBlockX + 1) * BIG);
			keyDto.setAreaSearchChartYFrom(chartBlockY * BIG);
			keyDto.setAreaSearchChartYTo((chartBlockY + 1) * BIG);
		}
		//定義系の場合の設定
		if (COMMIT_KBN_NET.equals(mode)) {
			keyDto.setIsDefineWatch(0);
			keyDto.setAgentName(defineDto.getAgentName());
			keyDto.setEffectDate(defineDto.getOpeDate());
			keyDto.setEffectiveFlag(getEffectiveFlag());
		//ウォッチ系の場合の設定
		} else if (COMMIT_KBN_NETWATCH.equals(mode)) {
			keyDto.setIsDefineWatch(1);
			keyDto.setScheduleDay(watchDto.getScheduleDate());
		//世代系の場合の設定
		} else if (COMMIT_KBN_DAILYNET.equals(mode)) {
			keyDto.setIsDefineWatch(2);
			keyDto.setAgentName(dailyNetworkDto.getAgentName());
			keyDto.setEffectDate(dailyNetworkDto.getOpeDate());
			keyDto.setEffectiveFlag(getEffectiveFlag());
		}
		dtoList = referAreaChartData(keyDto);
		return dtoList;
	}

	/**
	 * ネットワークグループ名からサブフロー判定用のグループIDを設定します
	 * @param netGroupName ネットワークグループ名
	 * @return  (ALL)：全て、(NONE)：なし、それ以外：グループ名
	 */
	protected String setGroupIdForSubFlow(String netGroupName) {
		// ALLNETWORKGROUP, the empty string and A map to (ALL). NONETWORKGROUP, the text "null"
		// and N map to (NONE). Any other name is returned as it is, and a null argument reaches
		// that last branch and returns null.
		String groupId = "";
		if ("ALLNETWORKGROUP".equals(netGroupName)
				|| "".equals(netGroupName)
				|| "A".equals(netGroupName)) {

			groupId = GROUP_ALL_SUBFLOW;
		} else if ("NONETWORKGROUP".equals(netGroupName)
				|| "null".equals(netGroupName)
				|| "N".equals(netGroupName) ) {

			groupId = GROUP_NOT_SUBFLOW;
		} else {
			groupId = netGroupName;
		}
		return groupId;
	}


	/**
	 * ネットワーク名xyを取得
	 * @param id
	 * @param tableName
	 * @return　NetworkChartDataDto　ネットワーク表示情報
	 * @throws ServiceException　ネットワーク表示情報の検索に失敗した場合
	 */
	private NetworkChartDataDto getXY(String id, String tableName) throws ServiceException {
		// Only the id and table name are set on the key, and the matching row, with its x and y,
		// comes back from referChartDataById.
		NetworkChartDataDto dto = new NetworkChartDataDto();
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setId(id);
		keyDto.setTableName(tableName);

		dto = referChartDataById(keyDto);
		return dto;
	}

	/**
	 * 日時をフォーマット
	 * @param date　システム日時
	 * @return String 日時
	 */
	protected String formatDate(Date date) {
		// The pattern yields at least 16 characters, and the result is cut to exactly 16. Every
		// status time here uses this form, so times compare correctly as strings.
		String result = "";
		SimpleDateFormat sdate = new SimpleDateFormat("yyyyMMddHHmmssms");
		result = sdate.format(date);

		if (result.length() > 16) {
			result = result.substring(0, 16);
		}

		return result;
	}

	/**
	 * コンポのステータスチェック
	 * @param mode</br> COMMIT_KBN_NETWATCH :　ウォッチ・ジョブウォッチ<br>
	 * 　　　　COMMIT_KBN_DAILYNET :　デイリーネットワーク<br>
	 * 　　　　COMMIT_KBN_NET :　ネットワーク・ジョブ<br>
	 * @param checkPeriod　グラフ情報の最終更新時間から、ステータスをチェックする期間（分）
	 * @param updateDate　編集日付
	 * @param updateTime　編集時刻
	 * @param chartCreateMode グラフ作成モデル名
	 * @throws ServiceException グラフ情報の取得・更新に失敗した場合
	 */
	protected void comStatusCheck(String mode, String checkPeriod, String updateDate, String updateTime, String chartCreateMode) throws ServiceException {

		// The status read here also refreshes the result fields that the 1/3/4 branch reads below.
		int chartStatus = getChartStatus(mode);
		String updateDateTime = "";
		switch(chartStatus){
		case STATUS_NOREG://-1
			// A missing row is registered with status 0 and the current time as both of its times,
			// so a later comCreateChart can claim it.
			registStatus(mode, STATUS_0, formatDate(new Date()));
			break;
		case STATUS_1://1
		case STATUS_3://3
		case STATUS_4://4
			// Statuses 1, 3 and 4 are finished states. They are reset to 0, ready for a rebuild,
			// when the source data has moved on or a different creation model is requested.
			updateDateTime = referUpdateTime(mode);//W_NETINFOのUPDATE_DATETIME
			String completeDateTime = getCompleteDateTime(mode);
			String lastDateTime = getLastDateTime1();//W_NETINFOのLAST_DATETIME
			LogWriter.debug("DEBUG : status = "+chartStatus);
			LogWriter.debug("DEBUG : [tw_tempstatus] completeDateTime = "+completeDateTime+" [tw_netinfo] lastDateTime = "+lastDateTime);
			// A chart whose stored last-check time is earlier than the source's latest time from
			// getLastDateTime1 is stale and is reset to 0.
			if( completeDateTime.compareTo(lastDateTime) <0 ){
				LogWriter.debug("DEBUG : [tw_tempstatus] completeDateTime = "+completeDateTime+" [tw_netinfo] lastDateTime = "+lastDateTime);
				LogWriter.debug("DEBUG : status = "+chartStatus+" to 0 : Date = "+networkWatchChartStatusDto.getScheduleDate());
				updateStatus(mode, STATUS_0 , "", "", networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);
			}

			// For job and jobwatch the chart mode stays empty, so the comparison below fails for
			// any non-empty requested model.
			String chartMode = "";
			if(COMMIT_KBN_NET.equals(mode)){
				chartMode = defineResultDto.getChartCreateMode();
			}else if(COMMIT_KBN_NETWATCH.equals(mode)){
				chartMode = watchResultDto.getChartCreateMode();
			}else if(COMMIT_KBN_DAILYNET.equals(mode)){
				chartMode = dailyNetworkScheduleResultDto.getChartCreateMode();
			}
			// The chart is kept only when its update time sorts after updateDate and updateTime
			// joined into one string, and it was built with the requested model. Otherwise it is
			// reset to 0. chartCreateMode must be non-null because equals is called on it.
			if(updateDateTime.compareTo(updateDate + updateTime) > 0 && chartCreateMode.equals(chartMode)){
				break;
			}else{
				updateStatus(mode, STATUS_0 , "", "", networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);
			}
			break;
		case STATUS_2: //2
			// Status 2 means building. It counts as abandoned once checkPeriod minutes have passed
			// since its update time; for example, checkPeriod "10" allows 600000 ms. checkPeriod
			// must be a decimal integer string.
			updateDateTime = referUpdateTime(mode);//W_NETINFOのUPDATE_DATETIME
			Date date = new Date();
			String nowDateTime = formatDate(date);//システム日付
			long passTime = getPassTime(nowDateTime, updateDateTime);

			if (passTime >= (Integer.parseInt(checkPeriod) * 60 * 1000)) {
				// Resetting to 0 lets the next comCreateChart claim the row and start over.
				updateStatus(mode, STATUS_0, "","", networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);
			}
			break;
		// Status 0 and any other value need no action here.
		default:
			break;
		}
	}

	/**
	 * エリアのステータスチェック
	 * @param mode 処理種類
	 * @param checkPeriod　グラフ情報の最終更新時間から、ステータスをチェックする期間（分）
	 * @param chartMode　グラフ作成モデル名
	 * @throws ServiceException　エリアグラフ情報の取得・更新に失敗した場合
	 */
	protected void comAreaStatusCheck(String mode, String checkPeriod, String chartMode) throws ServiceException {

		// Area statuses are checked only once the main chart is usable; the main status read here
		// also refreshes the result fields.
		int mainChartStatus = getChartStatus(mode);

		//エリアステータスを表示に必要な情報のみ取得
		if (mainChartStatus == STATUS_1 ||
				(!GRAPH_MODEL_V6.equals(chartMode) && mainChartStatus == STATUS_3 && !COMMIT_KBN_NETWATCH.equals(mode))) {
			//メインステータスが1、またはV6以外のモデル（ウォッチ系以外）で3の場合のみエリアステータスをチェックする
		} else {
			// For any other main status, the area step is skipped and areaObject is set to "ms"
			// plus that status. For example, "ms2" means the main chart is still being built and
			// "ms0" means it is waiting.
			areaObject = "ms" + String.valueOf(mainChartStatus);
			return;
		}

		// getAreaChartStatus returns -1 when there is no area row, and the switch below registers
		// one in that case.
		int areaChartStatus = getAreaChartStatus();
		String areaUpdateDateTime = "";

		//各ステータス別処理
		switch (areaChartStatus) {
		// A missing area row is registered with status 0 and the current time.
		case STATUS_NOREG://初期状態→ステータスを０で登録する
			registAreaChartStatus(STATUS_0, formatDate(new Date()));
			break;
		case STATUS_0: //ステータス0→削除のみ実行
			// Status 0 only removes the previous area chart; no status change is made.
			deleteLastAreaChart();
			break;
		case STATUS_1: //作成完了時
			// 手動更新モード
			if(updateMode.equals(UPDATEMODE_MANUAL)){
				// Manual update mode discards a finished area chart and resets it to 0 on every
				// check. updateMode must not be null.
				deleteLastAreaChart();
				updateAreaChartStatus(STATUS_0, "", "", 0);
				break;
			}
			// 自動更新モード
			// メインチャートに関連するエリアチャートのデータチェックのみを行う
			String areaCompleteDateTime = getAreaChartCompleteDateTime();
			// The area chart's times are compared with the main chart's fresh last-check and
			// update times. getCompleteDateTime also refreshes the main result field.
			String mainCompleteDateTime = getCompleteDateTime(mode);
			String mainUpdateDateTime = referUpdateTime(mode);//W_NETINFOのUPDATE_DATETIME
			areaUpdateDateTime = referAreaChartUpdateTime();

			//エリアチャートの生成は終了しているが、メインチャートの方が最新である(データに変更がある)場合、作り直す

			//メインチャートの生成終了時間よりエリアチャートの生成開始時間が過去の場合
			//エリアチャートの作成時間がメインチャートの更新時間より過去日
			//以下の場合、エリアステータスはステータス１で正しいが再度作り直す
			if(areaCompleteDateTime.compareTo(mainCompleteDateTime)<0 || areaUpdateDateTime.compareTo(mainUpdateDateTime)<=0){
				// The area chart is rebuilt when it finished before the main chart, or when its
				// update time is not later than the main chart's. Equal update times therefore
				// also trigger a rebuild.
				deleteLastAreaChart();
				updateAreaChartStatus(STATUS_0, "", "", 0);
			}
			break;
		case STATUS_2: //ステータス2の場合
		case STATUS_8: //無限ループ(ステータス8)の場合
			// Building (2) and loop error (8) use the same timeout as comStatusCheck: after
			// checkPeriod minutes since the area update time, the image is deleted and the status
			// reset to 0.
			areaUpdateDateTime = referAreaChartUpdateTime();
			Date date = new Date();
			String nowDateTime = formatDate(date);//システム日付
			long passTime = getPassTime(nowDateTime, areaUpdateDateTime);

			if (passTime >= (Integer.parseInt(checkPeriod) * 60 * 1000)) {
				deleteLastAreaChart();
				updateAreaChartStatus(STATUS_0, "", "", 0);
			}
			break;
		// Status 9 is reset to 0 without deleting the image.
		case STATUS_9: //ステータス9の場合
			//エリアステータスを0に更新
			updateAreaChartStatus(STATUS_0, "", "", 0);
			break;
		default:
			break;
		}
	}


	/**
	 * position情報をグラフデータ登録テーブルに、登録登録します。<br>
	 * 登録時にネットワーク間のコード(x,y座標)を設定します。
	 * @param mode
	 * @param chartList
	 * @param watchDto
	 * @param dailyNetworkDto
	 * @param defineDto
	 * @throws ServiceException グラフテーブルデータ登録に失敗した場合
	 */
	private void registPositionEx(String mode, List<NetworkChartDto> chartList,
			NetworkWatchChartStatusDto watchDto, DailyNetworkScheduleChartStatusDto dailyNetworkDto,
			NetworkDefineChartStatusDto defineDto) throws ServiceException {

		// The table name is "tmp_", then a date, the kind digit, then the key columns. A define
		// chart gives "tmp_" + date + "0" + agent name + monitor ID. The date is FETURE_DATE when
		// effectiveFlag is "1"; any other value, null included, uses the operation date.
		if (COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)) {
			// テーブル名の設定
			StringBuffer tbName = new StringBuffer();
			tbName.append(TEMP_HEAD);
			if ("1".equals(getEffectiveFlag())) {
				tbName.append(FETURE_DATE);
			} else {
				tbName.append(defineDto.getOpeDate());
			}
			tbName.append(DEFINE_KBN) // 定義系
			.append(defineDto.getAgentName()) // 相名
			.append(defineDto.getMonitorId()); // 世代名
			tableName = tbName.toString();
		} else if (COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)) {
			// A watch chart name is "tmp_" + schedule date + "1" + watch index + user ID.
			StringBuffer tbName = new StringBuffer();
			tbName.append(TEMP_HEAD)
			.append(watchDto.getScheduleDate()) // スケジュール日付
			.append(WATCH_KBN) // ウォッチ系
			.append(watchDto.getWatchIndex()) //名称に使う連番
			.append(watchDto.getUserId()); // 相名
			tableName = tbName.toString();
		} else if (COMMIT_KBN_DAILYNET.equals(mode)) {
			// A daily chart name follows the define rule with kind digit "2".
			StringBuffer tbName = new StringBuffer();
			tbName.append(TEMP_HEAD);
			if ("1".equals(getEffectiveFlag())) {
				tbName.append(FETURE_DATE);
			} else {
				tbName.append(dailyNetworkDto.getOpeDate());
			}
			tbName.append(DAILY_KBN) // デイリー系
			.append(dailyNetworkDto.getAgentName()) // 相名
			.append(dailyNetworkDto.getMonitorId()); // 世代名
			tableName = tbName.toString();
		}

		// データを物理削除
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		// The whole chart table is cleared before inserting, so rows from an earlier layout never
		// mix with the new one.
		keyDto.setTableName(tableName);
		deleteChartData(keyDto);

		// data insert
		LogWriter.debug("DEBUG : Map Insert Start･･･");
		// The loop runs until chartList is empty, so registChartDataList has to remove the entries
		// it stores, or the loop does not end. Each pass writes status 2 with a fresh update time.
		// That keeps comStatusCheck from treating a long insert as abandoned.
		while (chartList.size()!=0) {
			registChartDataList(chartList, tableName);
			updateStatus(mode, STATUS_2, "", formatDate(new Date()), watchDto, dailyNetworkDto, defineDto); // ステータスを作成中に変更
		}
		LogWriter.debug("DEBUG : Map Insert End");

	}

	/**
	 * グラフのポジションデータをテーブルに登録します。
	 * @param chartList
	 * @param tableName
	 */
	protected abstract void registChartDataList(List<NetworkChartDto> chartList, String tableName) throws ServiceException;

	/**
	 * グラフデータを検索します
	 * @return SearchResultChart　グラフ情報
	 * @throws ServiceException　グラフのデータの検索に失敗した場合
	 */
	protected abstract SearchResultChart referChartDataEx() throws ServiceException;

	/**
	 * グラフデータを作成します
	 * @param mode 処理種類
	 * @throws ServiceException グラフ情報の取得・更新に失敗した場合
	 */
	protected void comCreateChart(String mode) throws ServiceException {

		// The conditional update to status 2 acts as a claim. Any result other than "1" means
		// another run holds the row, and this one stops. job and jobwatch always get the empty
		// string from updateStatusByNot2, so they also stop here.
		if(!("1".equals(updateStatusByNot2(mode, STATUS_2, "", formatDate(new Date()), networkWatchChartStatusDto, networkDefineChartStatusDto)))) {
			LogWriter.info("DEBUG : Exclusion Control : Other users are creating a chart data.");
			return;
		}

		// The position list and the loop and duplicate flags come from one search. The flags are
		// kept in hasLoop and hasDuplicate for subclasses.
		SearchResultChart result = referChartDataEx();
		List<NetworkChartDto> list = result.getList();
		hasLoop = result.isLoop();
		hasDuplicate = result.isDuplicate();

		// 取得結果がない場合
		if(list.size() == 0){
			// With no rows, the last-check time is set to now while the status stays 2.
			updateStatus(mode, STATUS_2, formatDate(new Date()).toString(), "", networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);
		}

		// The update time is refreshed so the build is not seen as timed out while it runs.
		updateStatus(mode, STATUS_2, "", formatDate(new Date()), networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);

		// A duplicate generation ends at status 4 only when the watch DTO has a schedule date. In
		// every other case the flow goes on to the loop check.
		if(networkWatchChartStatusDto.getScheduleDate() != null && hasDuplicate){
			updateStatus(mode, STATUS_4 , "", formatDate(new Date()), networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);
		}else{
			// The source's latest time is stored as the chart's last-check time. comStatusCheck
			// compares against it later to detect a stale chart.
			String lastDateTime = getLastDateTime1();
			//テーブル更新
			updateStatus(mode, STATUS_2, lastDateTime , formatDate(new Date()), networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);
			//無限ループエラーの場合の処理
			if (hasLoop == true) {
				// A loop ends the build at status 3, and no positions are written.
				updateStatus(mode, STATUS_3 , "", formatDate(new Date()), networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);
			}else{
				updateStatus(mode, STATUS_2 , "", formatDate(new Date()), networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);
				// Positions are written first, and only then does status 1 mark the chart
				// complete.
				registPositionEx(mode, list, networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);
				updateStatus(mode, STATUS_1 , "", formatDate(new Date()), networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);
			}
		}
	}

	/**
	 * 画面データを取得します
	 * @param mode　作成モード
	 * @param x 水平間隔
	 * @param y 垂直間隔
	 * @param tableName テーブル名
	 * @throws ServiceException データベースからデータを取得に失敗した場合
	 */
	protected void comGetPageData(String mode, String x, String y, String tableName, String networkId) throws ServiceException {
		// x and y arrive as strings and are parsed at each use, so non-numeric values throw
		// NumberFormatException. The steps run in order: read the data, narrow it, check the image
		// files, then build the page info and its HTML.
		List<AbstractDto> pageListInfo = new ArrayList<AbstractDto>();
		// ページデータを検索
		pageListInfo = getPageData(mode, Integer.parseInt(x), Integer.parseInt(y), tableName, networkWatchChartStatusDto, dailyNetworkScheduleChartStatusDto, networkDefineChartStatusDto);

		if (COMMIT_KBN_NETWATCH.equals(mode)) {
			// Only netwatch narrows the data by predecessors or successors; jobwatch and the other
			// modes keep the page data unchanged.
			pageListInfo = adjustPreAftInfo(pageListInfo, tableName, networkId, Integer.parseInt(x), Integer.parseInt(y));
		}
		// 画像ファイルの存在確認
		referChartDataByExist();
		// ページの情報を設定します
		setPageInfo(pageListInfo, Integer.parseInt(x), Integer.parseInt(y));
		// HTMLタグを設定
		setPageHtmlTag(Integer.parseInt(x), Integer.parseInt(y));

	}

	/**
	 * 前後のプレビューなし/ありのそれぞれの表示に対応した情報に編集します。
	 * @param pageList 表示用情報
	 * @param tableName テーブル名
	 * @param networkId 基準ID
	 * @param x 水平間隔
	 * @param y　垂直間隔
	 * @return 編集後の表示用情報
	 * @throws ServiceException データベースからデータを取得に失敗した場合
	 */
	protected List<AbstractDto> adjustPreAftInfo(List<AbstractDto> pageList, String tableName, String networkId, int x, int y) throws ServiceException {

		// With DISPLAY_KBN_ALL the list is returned unchanged. Otherwise it is rebuilt page by
		// page over the 3 by 3 block around (x, y), the block getPageData reads for watch charts.
		// The lower bound is clipped at 1, so x=1 covers pages 1 and 2 and x=5 covers pages 4 to
		// 6.
		if (!DISPLAY_KBN_ALL.equals(displayKbn)) {
			int minX = x - 1 > 0 ? x - 1 : 1;
			int minY = y - 1 > 0 ? y - 1 : 1;
			int maxX = x + 1;
			int maxY = y + 1;
			List<AbstractDto> mrgList = new ArrayList<AbstractDto>();

			for (int xx = minX; xx <= maxX; xx++) {
				for (int yy = minY; yy <= maxY; yy++) {
					List<AbstractDto> tempList = new ArrayList<AbstractDto>();
					// 前情報を表すHashMap
					HashMap<String, String> hmPreNetInfo = new HashMap<String, String>();
					// 後情報を表すHashMap
					HashMap<String, String> hmAftNetInfo = new HashMap<String, String>();
					// 前後情報がない場合
					boolean preaftFlg = false;

					// 3＊3のページ構造から該当ページのリストに絞り込む
					Iterator<AbstractDto> itPl = pageList.iterator();
					// Entries on page (xx, yy) are moved out of pageList, so each entry lands on
					// at most one page. Entries outside every page of the block are left out of
					// the result. Page xx=2 holds x from 10 to 19. The caller's pageList is
					// modified by these removals.
					while (itPl.hasNext()) {
						NetworkChartDataDto obj = (NetworkChartDataDto) itPl.next();
						int oX = obj.getX();
						int oY = obj.getY();
						if (((xx - 1) * PAGE_MAX_COL) <= oX && (xx * PAGE_MAX_COL - 1) >= oX
								&& ((yy - 1) * PAGE_MAX_ROW) <= oY && (yy * PAGE_MAX_ROW - 1) >= oY) {
							tempList.add(obj);
							itPl.remove();
						}
					}

					/** ネットワークの前後情報を取得 */
					for (int i = 0; i < tempList.size(); i++) {
						// Per-page maps from each id to its predecessor and successor text become
						// the links that setPreAftInfo follows.
						NetworkChartDataDto dto = (NetworkChartDataDto)tempList.get(i);
						hmPreNetInfo.put(dto.getId(), dto.getPrevinfoS());
						hmAftNetInfo.put(dto.getId(), dto.getAftinfoS());
					}

					/** 表示区分より選択されたIDの列を基準とする */
					NetworkChartDataDto dto = comSearchId(networkId, tableName);
					// The chosen network's column decides which pages can hold its predecessors
					// (at or left of it) or its successors (at or right of it). It is looked up
					// again for each page.
					int selectedCols = dto.getX();

					// 前方情報
					if(DISPLAY_KBN_PRE.equals(displayKbn)){
						// A page that lies wholly right of the chosen column is emptied. For
						// example, chosen column 12 empties page xx=3, which covers 20 to 29.
						if(selectedCols < (xx - 1) * PAGE_MAX_COL){
							tempList = new ArrayList<AbstractDto>();
						}else{
							adjustListForSelf(tempList, DISPLAY_KBN_PRE, selectedCols, networkId, hmPreNetInfo, xx, yy, preaftFlg , tableName);
						}
					// 後方情報
					}else if(DISPLAY_KBN_AFT.equals(displayKbn)){
						// A page that lies wholly left of the chosen column is emptied. For
						// example, chosen column 25 empties page xx=2, which covers 10 to 19.
						if(selectedCols > xx * PAGE_MAX_COL - 1){
							tempList = new ArrayList<AbstractDto>();
						}else{
							adjustListForSelf(tempList, DISPLAY_KBN_AFT, selectedCols, networkId, hmAftNetInfo, xx, yy, preaftFlg, tableName);
						}
					// 前後方情報
					}else if(DISPLAY_KBN_PREAFT.equals(displayKbn)){
						// Both directions filter separate copies of the page, and preaftFlg keeps
						// the chosen network's own links in both copies.
						preaftFlg = true;
						List<AbstractDto> preList = new ArrayList<AbstractDto>();
						List<AbstractDto> aftList = new ArrayList<AbstractDto>();
						for (int i = 0; i < tempList.size(); i++) {
							preList.add(tempList.get(i));
							aftList.add(tempList.get(i));
						}
						// The predecessor copy is kept only when the chosen column is strictly
						// right of the page start. The successor copy is kept when the chosen
						// column is at or before the page end.
						if(selectedCols > (xx - 1) * PAGE_MAX_COL){
							adjustListForSelf(preList, DISPLAY_KBN_PRE, selectedCols, networkId, hmPreNetInfo, xx, yy, preaftFlg, tableName);
						}else{
							preList = new ArrayList<AbstractDto>();
						}
						if(selectedCols <= xx * PAGE_MAX_COL - 1){
							adjustListForSelf(aftList, DISPLAY_KBN_AFT, selectedCols, networkId, hmAftNetInfo, xx, yy, preaftFlg, tableName);
						}else{
							aftList = new ArrayList<AbstractDto>();
						}
						tempList = new ArrayList<AbstractDto>();
						for (int i = 0; i < preList.size(); i++) {
							tempList.add(preList.get(i));
						}

						// Predecessors come first, then successors. When the last predecessor and
						// the first successor have the same trimmed id, that successor is skipped
						// so the network appears once.
						int cnt = 0;
						// 同じなら
						if(tempList.size()>0 && aftList.size()>0){
							NetworkChartDataDto preDto = (NetworkChartDataDto)tempList.get(tempList.size() - 1);
							NetworkChartDataDto aftDto = (NetworkChartDataDto)aftList.get(0);
							if (preDto.getId().trim().equals(aftDto.getId().trim())) {
								cnt = 1;
							}
						}
						for (int i = cnt; i < aftList.size(); i++) {
							tempList.add(aftList.get(i));
						}
					}

					mrgList.addAll(tempList);
				}
			}
			return mrgList;
		}
		return pageList;
	}


	/**
	 * 前後のプレビューなし/ありのそれぞれの表示に対応した情報に編集します。
	 * @param pageList ページリスト
	 * @param kbn　表示区分
	 * @param selectedCols　最後の前、最初の後
	 * @param networkId
	 * @param hmPageList
	 * @param pageX X起始点
	 * @param pageY Y起始点
	 * @param preaftFlg
	 * @param tableName
	 * @throws ServiceException
	 */
	protected void adjustListForSelf(List<AbstractDto> pageList, String kbn, int selectedCols ,String networkId,
			HashMap<String, String> hmPageList, int pageX, int pageY, boolean preaftFlg, String tableName) throws ServiceException {

		// hmPreAftInfo holds the ids reachable from the chosen network. It is built by
		// setPreAftInfo on the first entry that needs it, and an empty result is rebuilt on each
		// later such entry.
		HashMap<String, String> hmPreAftInfo = new HashMap<String, String>();
		String[] preAftList;
		int count = pageList.size();

		// The walk runs from the end of the list, so removing index i does not shift entries still
		// to be visited.
		if(DISPLAY_KBN_PRE.equals(kbn)){
			boolean isNowPage = false;

			// 逆から一覧に存在するIDを削除する
			for(int i = count -1; i >= 0; i--){
				// There are three cases by column. Entries right of the chosen column are dropped.
				// In the chosen column only the chosen network stays. Left of it, only reachable
				// ids stay, with their links trimmed.
				NetworkChartDataDto dto = (NetworkChartDataDto)pageList.get(i);
				// 前についての絞込の場合
				if (selectedCols < dto.getX()) {
					// 現在の画面にレコードを削除する
					pageList.remove(i);
					count--;
					// isNowPage records that an entry at or right of the chosen column was met
					// earlier in this walk. setPreAftInfo then starts from the chosen network
					// itself rather than from adjustList.
					isNowPage = true;
					/* 画面上にこのデータが重複し且つ最初に表示したデータとも重複する場合、
					 * 後方情報を空に変更するが且つPREAFTFLGがある場合は表示する
					 */
				} else if(selectedCols == dto.getX()){
					if(!networkId.equals(dto.getId().trim())){
						// 現在の画面にレコードを削除する
						pageList.remove(i);
						count--;
					}else{
						if(!preaftFlg){
							// When only predecessors are shown, the chosen network's successor
							// text is cleared so no outgoing links are drawn from it.
							dto.setAftinfoS("");
						}
					}
					isNowPage = true;
				} else {
					// まだ画面に表示するルート無し場合、ルート計算
					if (hmPreAftInfo.size() == 0) {
						hmPreAftInfo = setPreAftInfo(hmPreAftInfo, hmPageList, kbn,
								networkId, isNowPage, pageX, pageY, tableName);
					}

					if (!hmPreAftInfo.containsKey(dto.getId().trim())) {
						// 現在の画面にレコードを削除する
						pageList.remove(i);
						count--;
					} else {
						// 含んでいる場合、ルートに余分な情報を削除する
						preAftList = dto.getAftinfoS().split("\\],");
						// Each piece split on "]," names an id between its first and last single
						// quote. A piece is kept when that id is reachable or was marked in
						// spcialHM by setNewList. The split removes "]" from every piece but the
						// last, so it is put back before the pieces are joined with commas.
						StringBuffer sb = new StringBuffer();
						for (int j = 0; j < preAftList.length; j++) {
							// 余分な発進ネットワーク名情報を削除のためにトリム
							String aftInfo = preAftList[j].substring(preAftList[j].indexOf("'") + 1,
									preAftList[j].lastIndexOf("'"));

							if (hmPreAftInfo.containsKey(aftInfo)
									|| spcialHM.containsKey(aftInfo)) {
								// 後方情報に"]"が入り忘れる場合の処理
								if (!"]".equals(preAftList[j].substring(preAftList[j].length() - 1,
										preAftList[j].length()))) {
									preAftList[j] = preAftList[j] + "]";
								}
								sb.append(preAftList[j]).append(",");
							}
						}

						// If no link survives, the text is left as it was rather than set to
						// empty.
						if (sb.length() > 0) {
							// 後情報のルートを編集
							dto.setAftinfoS(sb.substring(0, sb.length() - 1));
						}
					}
				}
			}
			// 後方の絞込
		}else if(DISPLAY_KBN_AFT.equals(kbn)){
			boolean isNowPage = false;

			// 一覧に存在するIDを削除する
			for(int i = 0; i < count; i++){
				// Walked forward here; after each removal i steps back, so the entry shifted into
				// slot i is still checked.
				NetworkChartDataDto dto = (NetworkChartDataDto)pageList.get(i);
				// Entries left of the chosen column cannot be successors and are dropped.
				if(selectedCols > dto.getX()){
					// 現在の画面にレコードを削除する
					pageList.remove(i);
					count--;
					i--;
					isNowPage = true;
					/* 画面上にこのデータが重複し且つ最初に表示したデータとも重複する場合、
					 * 前方情報を空に変更するが且つPREAFTFLGがある場合は表示する
					 */
				} else if(selectedCols == dto.getX()){
					if(!networkId.equals(dto.getId().trim())){
						// 現在の画面にレコードを削除する
						pageList.remove(i);
						count--;
						i--;
					}else{
						if(!preaftFlg){
							// When only successors are shown, the chosen network's predecessor
							// text is cleared.
							dto.setPrevinfoS("");
						}
					}
					isNowPage = true;
				} else {
					// まだ画面に表示するルート無し場合、ルート計算
					if (hmPreAftInfo.size() == 0) {
						hmPreAftInfo = setPreAftInfo(hmPreAftInfo, hmPageList, kbn, networkId, isNowPage, pageX, pageY, tableName);
					}

					if (!hmPreAftInfo.containsKey(dto.getId().trim())) {
						// 現在の画面にレコードを削除する
						pageList.remove(i);
						count--;
						i--;
					} else {
						preAftList = dto.getPrevinfoS().split("\\],");
						// 含んでいる場合、ルートに余分な情報を削除する
						StringBuffer sb = new StringBuffer();
						// Predecessor text is filtered against the reachable set and spcialHM,
						// just as successor text is in the PRE branch.
						for (int j = 0; j < preAftList.length; j++) {
							// 余分な発進ネットワーク名情報を削除のためにトリム
							String preInfo = preAftList[j].substring(preAftList[j].indexOf("'") + 1,
									preAftList[j].lastIndexOf("'"));

							if (hmPreAftInfo.containsKey(preInfo)
									|| spcialHM.containsKey(preInfo)) {
								// 前方情報に"]"が入り忘れる場合の処理
								if (!"]".equals(preAftList[j].substring(preAftList[j].length() - 1,
										preAftList[j].length()))) {
									preAftList[j] = preAftList[j] + "]";
								}
								sb.append(preAftList[j]).append(",");
							}
						}

						if (sb.length() > 0) {
							// 前情報のルートを編集
							dto.setPrevinfoS(sb.substring(0, sb.length() - 1));
						}
					}
				}
			}
		}
	}


	/**
	 * ページに対応する前/後情報を作成します。
	 * @param hmPreAftInfo 前後情報
	 * @param hmPageList ページリスト
	 * @param kbn
	 * @param networkId 基準ID
	 * @param isNowPage
	 * @param pageX
	 * @param pageY
	 * @param tableName　テーブル名
	 * @return 　hmPreAftInfo 以後の提携情報
	 */
	protected HashMap<String, String> setPreAftInfo(HashMap<String, String> hmPreAftInfo,
			HashMap<String, String> hmPageList, String kbn, String networkId,
			boolean isNowPage, int pageX, int pageY, String tableName) throws ServiceException {
		// Breadth-first walk over the link text. Each round records the current ids in
		// hmPreAftInfo and gathers the ids they link to as the next round. Callers use only the
		// key set; a value is null when the id has no entry in hmPageList.
		boolean hasPreAft = true;
		// The map passed in is replaced, so the result is always a new map.
		hmPreAftInfo = new HashMap<String, String>();
		String[] tempList = new String[1];
		String[] ttList;
		HashMap<String,String> tempHM = new HashMap<String,String>();

		tempList[0] = networkId;
		// The walk starts from the chosen network when it is on this page. Otherwise it starts
		// from the ids adjustList derives from the table columns between the page and the chosen
		// column.
		if (!isNowPage) {
			// 基準ネットワークが現在の画面にない場合、ページだけ存在する列リストを取得
			tempList = adjustList(networkId, kbn, pageX, pageY, tableName);
		}

		int nowColsCnt = 0;

		while (hasPreAft) {
			hasPreAft = false;
			nowColsCnt = 0;
			tempHM = new HashMap<String,String>();

			for (int i = 0; i < tempList.length; i++) {

				// 対応する前/後情報が含まれていない
				if (!hmPreAftInfo.containsKey(tempList[i])) {
					// 基準ネットワーク名に基づいて対応する前/後情報を取得
					hmPreAftInfo.put(tempList[i], hmPageList.get(tempList[i]));
				}

				// 前/後情報をリストに変換し、ルートとして一覧に上げる
				ttList = new String[0];
				// Links come from the page map when the id is on it. Ids off the page are looked
				// up in the table: their predecessor text is used only if they sit right of the
				// page start, and their successor text only if they sit left of the page end. For
				// pageX=2 in PRE, this means x above 10.
				if (hmPageList.get(tempList[i]) != null) {
					ttList = hmPageList.get(tempList[i]).split("\\],");
				}else{
					
					// PageList以外の前/後情報
					NetworkChartDataDto dto = comSearchId(tempList[i], tableName);
					if(DISPLAY_KBN_PRE.equals(kbn)){
						if(dto.getX() > (pageX - 1) * PAGE_MAX_COL && dto.getPrevinfoS() != null){
							ttList = dto.getPrevinfoS().split("\\],");
						}
					}else if(DISPLAY_KBN_AFT.equals(kbn)){
						if(dto.getX() < pageX * PAGE_MAX_COL - 1 && dto.getAftinfoS() != null){
							ttList = dto.getAftinfoS().split("\\],");
						}
					}
				}

				for (int j = 0; j < ttList.length; j++) {
					// An empty piece ends the parsing of that id's links.
					if(ttList[j].length()!=0){
						// コードにトリム
						ttList[j] = ttList[j].substring(ttList[j].indexOf("'") + 1, ttList[j].lastIndexOf("'"));

						// HashMapに対応するキー あり
						if (tempHM.containsKey(ttList[j])) {
							// tempHM removes duplicates within one round only.
							continue;
						}

						// まだ一覧に上げる物情報は現在のネットワークリストに更新
						tempHM.put(ttList[j], hmPageList.get(ttList[j]));
						nowColsCnt++;
						// Any link found keeps the walk going for another round. The walk stops
						// after a round that finds none.
						hasPreAft = true;
					}else{
						break;
					}
				}
			}

			// 新しい基準ネットワークリストを作成
			tempList = new String[nowColsCnt];
			// The next round uses the keys of tempHM. nowColsCnt counts only distinct additions,
			// so it matches the map size.
			int cnt = 0;
			Iterator iter = tempHM.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				tempList[cnt] = String.valueOf(entry.getKey());
				cnt++;
			}
		}
		return hmPreAftInfo;
	}

	/**
	 * 前/後の絞込を基づいて提携のコード情報をリストに変換してそれぞれの値を設定します。
	 * @param networkId 基準ID
	 * @param kbn 表示区分
	 * @param pageX ページｘ
	 * @param pageY ページｙ
	 * @param tableName　テーブル名
	 * @return  一覧
	 * @throws ServiceException 検索失敗の場合
	 */
	protected String[] adjustList(String networkId, String kbn, int pageX, int pageY, String tableName) throws ServiceException {
		// Supplies the start ids for setPreAftInfo when the chosen network is not on the current
		// page.
		String[] tempList = new String[1];
		List<AbstractDto> dtoList = new ArrayList<AbstractDto>();
		NetworkChartDataDto dto = comSearchId(networkId, tableName);
		int nowCols = dto.getX();
		int xFrom = 0;
		int xTo = 0;
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setTableName(tableName);

		// PRE reads columns from the page start to the chosen column; for example, pageX=2 with
		// chosen column 25 reads 10 to 25. AFT reads from the chosen column to the page end; for
		// example, pageX=3 with chosen column 12 reads 12 to 29.
		if(DISPLAY_KBN_PRE.equals(kbn)){
			xFrom = PAGE_MAX_COL * (pageX - 1);
			xTo = nowCols;
		}else if(DISPLAY_KBN_AFT.equals(kbn)){
			xFrom = nowCols;
			xTo = PAGE_MAX_COL * pageX -1;
		}

		keyDto.setXFrom(xFrom);
		keyDto.setXTo(xTo);

		dtoList = referChartDataByCOL(keyDto);

		//前/後情報を含むHashMap
		HashMap<String,String> hmInfoPre = new HashMap<String,String>();
		// Ids are trimmed when used as keys so they match the quoted ids parsed from link text.
		HashMap<String,String> hmInfoAft = new HashMap<String,String>();

		//絞り込みし、取得した前/後情報をHashMapに格納
		for(int i = 0; i < dtoList.size(); i++){
			NetworkChartDataDto netDto = (NetworkChartDataDto)dtoList.get(i);
			hmInfoPre.put(netDto.getId().trim(), netDto.getPrevinfoS());
			hmInfoAft.put(netDto.getId().trim(), netDto.getAftinfoS());
		}

		//適切な列リストを作成
		if(DISPLAY_KBN_PRE.equals(kbn)){
			//前方絞込
			tempList = setNewList(networkId , hmInfoPre, PRE_MAX_COLS, (xFrom + PAGE_MAX_COL), kbn);
		}else if(DISPLAY_KBN_AFT.equals(kbn)){
			//後方絞込
			tempList = setNewList(networkId , hmInfoAft, AFT_MAX_COLS, (xTo - PAGE_MAX_COL), kbn);
		}
		// setNewList receives, for PRE, start 999999 and bound xFrom + 10 (20 for pageX=2). For
		// AFT it receives start -1 and bound xTo - 10 (19 for pageX=3). An unknown kbn returns a
		// one-slot array holding null.
		return tempList;
	}

	/**
	 * 絞込後の前/後情報リストを作成します。
	 * @param networkId 基準ID
	 * @param hmInfo 前後情報
	 * @param countCol
	 * @param maxCol
	 * @param kbn
	 * @return 一覧
	 */
	protected String[] setNewList(String networkId, HashMap<String,String> hmInfo, int countCol, int maxCol, String kbn) {
		// Follows links from networkId round by round like setPreAftInfo. It also reads the column
		// number of each link and stops once the links pass the column bound.
		String[] tempList = new String[1];
		boolean hasPreAftInfo = true;
		HashMap<String,String> hmColInfo = new HashMap<String,String>();
		tempList[0] = networkId;
		int colInfoCnt = 0;
		HashMap<String, String> speList = new HashMap<String, String>();

		while(hasPreAftInfo){
			// In PRE, countCol holds the largest column seen in the last round (999999 before the
			// first round), and the walk stops when it drops below maxCol. AFT mirrors this with
			// the smallest column, starting at -1, and stops when it rises above maxCol.
			if(DISPLAY_KBN_PRE.equals(kbn)){
				//処理継続に必要な列なし
				if(countCol < maxCol){
					break;
				}else{
					countCol = PRE_MAX_COLS;
				}
			}else if(DISPLAY_KBN_AFT.equals(kbn)){
				if(countCol > maxCol){
					break;
				}else{
					countCol = AFT_MAX_COLS;
				}
			}
			hasPreAftInfo = false;
			hmColInfo = new HashMap<String, String>();
			colInfoCnt = 0;

			//基準コードの集合のコードを対応する項目数が大きいのリターンコード変更
			for(int i = 0; i < tempList.length; i++){

				// An id with no entry in hmInfo adds no links.
				String preAftInfo = hmInfo.get(tempList[i]);
				if(preAftInfo != null){
					String[] preAftList = preAftInfo.split("\\],");

					for(int j = 0; j < preAftList.length; j++){
						if(preAftList[j].length()!=0){
							String netId = preAftList[j].substring(preAftList[j].indexOf("'")+1, preAftList[j].lastIndexOf("'"));
							if(!hmColInfo.containsKey(netId)){
								// The second comma-separated field of each piece must be an
								// integer, or parseInt throws NumberFormatException.
								int cnt = Integer.parseInt(preAftList[j].split(",")[1]);

								if(DISPLAY_KBN_PRE.equals(kbn)){
									// A link below maxCol goes to speList as an extra result id,
									// and its source is marked in spcialHM so adjustListForSelf
									// keeps links from it. Links at or above maxCol are followed
									// in the next round. Example with maxCol 20: columns 25 and 18
									// give 25 to follow and 18 as an extra, and countCol becomes
									// 25.
									if(cnt < maxCol){
										if (!speList.containsKey(netId)) {
											speList.put(netId, netId);
										}
										// spcialHM lives on the instance, and nothing in this
										// class clears it, so marks persist across later calls.
										spcialHM.put(tempList[i], "");
									} else {
										hmColInfo.put(netId, hmInfo.get(netId));
										colInfoCnt++;
									}
									if(countCol == PRE_MAX_COLS){
										countCol = cnt;
									}else if(cnt > countCol){
										countCol = cnt;
									}

								}else if(DISPLAY_KBN_AFT.equals(kbn)){
									// In AFT, a link above maxCol becomes an extra result id, and
									// links at or below maxCol are followed.
									if(cnt > maxCol){
										if (!speList.containsKey(netId)) {
											speList.put(netId, netId);
										}
										spcialHM.put(tempList[i], "");
									} else {
										hmColInfo.put(netId, hmInfo.get(netId));
										colInfoCnt++;
									}
									if(countCol == AFT_MAX_COLS){
										countCol = cnt;
									}else if(cnt < countCol){
										countCol = cnt;
									}
								}

								hasPreAftInfo = true;
							}
						}else{
							break;
						}
					}
				}
			}

			// When a round finds nothing, tempList keeps the previous round's ids, and those
			// become the result.
			if(hasPreAftInfo){
				//新しい基準ネットワークリストを作成
				tempList = new String[colInfoCnt];
				int cnt = 0;
				Iterator iter = hmColInfo.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					tempList[cnt] = String.valueOf(entry.getKey());
					cnt++;
				}
			}
		}

		// The result is the last round's ids followed by every id gathered in speList. For
		// example, last round [A] plus speList {B, C} gives three ids, with B and C in hash map
		// order.
		if (speList.size() > 0) {
			String[] tempArray = new String[tempList.length + speList.size()];
			for(int i = 0; i<tempList.length; i++){
				tempArray[i] = tempList[i];
			}

			int cnt = tempList.length;
			Iterator iter = speList.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				tempArray[cnt] = String.valueOf(entry.getKey());
				cnt++;
			}

			return tempArray;
		}
		return tempList;
	}

	/**
	 * idからdtoリストを返します
	 * @param networkName ネットワーク名
	 * @param tableName テーブル名
	 * @return NetworkChartDataDto ネットワーク名情報
	 * @throws ServiceException
	 */
	protected NetworkChartDataDto comSearchId(String networkName, String tableName) throws ServiceException {
		// Returns whatever referChartDataById finds for the id. Callers read getX() from it right
		// away, so the id must exist in the table.
		List<AbstractDto> pageListInfo = new ArrayList<AbstractDto>();
		NetworkChartDataDto dto = new NetworkChartDataDto();
		// IDからXY座標を検索
		dto = getXY(networkName, tableName);
		pageListInfo.add(dto);
		return dto;
	}

	public NetworkWatchChartStatusDto getNetworkWatchChartStatusDto() {
		return networkWatchChartStatusDto;
	}

	public void setNetworkWatchChartStatusDto(
			NetworkWatchChartStatusDto networkWatchChartStatusDto) {
		// getPageData and getAreaData read the watch condition from this object in every mode, so
		// it should stay non-null.
		this.networkWatchChartStatusDto = networkWatchChartStatusDto;
	}

	public NetworkDefineChartStatusDto getNetworkDefineChartStatusDto() {
		return networkDefineChartStatusDto;
	}

	public void setNetworkDefineChartStatusDto(
			NetworkDefineChartStatusDto chartStatusDto) {
		// Its agent name, monitor ID and operation date serve both as the status key and in the
		// table name built by registPositionEx.
		this.networkDefineChartStatusDto = chartStatusDto;
	}

	public DailyNetworkScheduleChartStatusDto getDailyNetworkScheduleChartStatusDto() {
		return dailyNetworkScheduleChartStatusDto;
	}

	public void setDailyNetworkScheduleChartStatusDto(
			DailyNetworkScheduleChartStatusDto dailyChartStatusDto) {
		// Carries the daily status key, whose operation date also goes into the daily table name.
		this.dailyNetworkScheduleChartStatusDto = dailyChartStatusDto;
	}

	public DailyNetworkScheduleChartStatusDto getDailyNetworkScheduleResultDto() {
		return dailyNetworkScheduleResultDto;
	}

	public void setDailyNetworkScheduleResultDto(
			DailyNetworkScheduleChartStatusDto dailyChartStatusDtoResult) {
		// Overwritten by getChartStatus and getCompleteDateTime on each call in dailynet mode.
		this.dailyNetworkScheduleResultDto = dailyChartStatusDtoResult;
	}

	/**
	 * @return defineResultDto
	 */
	public NetworkDefineChartStatusDto getDefineResultDto() {
		return defineResultDto;
	}

	/**
	 * @param defineResultDto 設定する defineResultDto
	 */
	public void setDefineResultDto(NetworkDefineChartStatusDto defineResultDto) {
		// Overwritten by getChartStatus and getCompleteDateTime in net and job modes, and read by
		// comStatusCheck for the chart creation model.
		this.defineResultDto = defineResultDto;
	}

	/**
	 * @return watchResultDto
	 */
	public NetworkWatchChartStatusDto getWatchResultDto() {
		return watchResultDto;
	}

	/**
	 * @param watchResultDto 設定する watchResultDto
	 */
	public void setWatchResultDto(NetworkWatchChartStatusDto watchResultDto) {
		// Overwritten by getChartStatus and getCompleteDateTime in the watch modes.
		this.watchResultDto = watchResultDto;
	}

	/**
	 * @return searchResult
	 */
	public SearchResult getSearchResult() {
		return searchResult;
	}

	/**
	 * @param searchResult 設定する searchResult
	 */
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	/**
	 * @return displayKbn
	 */
	public String getDisplayKbn() {
		return displayKbn;
	}

	/**
	 * @param displayKbn 設定する displayKbn
	 */
	public void setDisplayKbn(String displayKbn) {
		// Any value other than DISPLAY_KBN_ALL makes adjustPreAftInfo rebuild netwatch pages by
		// predecessors, successors or both.
		this.displayKbn = displayKbn;
	}

	/**
	 * @return effectiveFlag
	 */
	public String getEffectiveFlag() {
		return effectiveFlag;
	}

	/**
	 * @param effectiveFlag 設定する effectiveFlag
	 */
	public void setEffectiveFlag(String effectiveFlag) {
		// A value of "1" puts FETURE_DATE in place of the operation date in table names. It is
		// also passed as a search key by getPageData and getAreaData.
		this.effectiveFlag = effectiveFlag;
	}

	/**
	 * @return searchNetworkName
	 */
	public String getSearchNetworkName() {
		return searchNetworkName;
	}

	/**
	 * @param searchNetworkName 設定する searchNetworkName
	 */
	public void setSearchNetworkName(String searchNetworkName) {
		this.searchNetworkName = searchNetworkName;
	}

	/**
	 *
	 * @return int searchFlag
	 */
	public Integer getSearchFlag() {
		return searchFlag;
	}

	/**
	 *
	 * @param searchFlag 設定する searchFlag
	 */
	public void setSearchFlag(Integer searchFlag) {
		this.searchFlag = searchFlag;
	}

	/**
	 * @return chartSize
	 */
	public String getChartSize() {
		return chartSize;
	}

	/**
	 * @param chartSize 設定する chartSize
	 */
	public void setChartSize(String chartSize) {
		// Must be small, middle or big for getAreaData to set area bounds.
		this.chartSize = chartSize;
	}

	/**
	 * @return chartBlockX
	 */
	public int getChartBlockX() {
		return chartBlockX;
	}

	/**
	 * @param chartBlockX 設定する chartBlockX
	 */
	public void setChartBlockX(int chartBlockX) {
		// Multiplied by 100 for middle charts or 30 for big charts in getAreaData; block 0 starts
		// at index 0.
		this.chartBlockX = chartBlockX;
	}

	/**
	 * @return chartBlockY
	 */
	public int getChartBlockY() {
		return chartBlockY;
	}

	/**
	 * @param chartBlockY 設定する chartBlockY
	 */
	public void setChartBlockY(int chartBlockY) {
		// Used the same way as chartBlockX, for the vertical range.
		this.chartBlockY = chartBlockY;
	}

	/**
	 * @return areaPrefix
	 */
	public String getAreaPrefix() {
		return areaPrefix;
	}

	/**
	 * @param areaPrefix 設定する areaPrefix
	 */
	public void setAreaPrefix(String areaPrefix) {
		this.areaPrefix = areaPrefix;
	}

	/**
	 * @return areaChartName
	 */
	public String getAreaChartName() {
		return areaChartName;
	}

	/**
	 * @param areaChartName 設定する areaChartName
	 */
	public void setAreaChartName(String areaChartName) {
		// Used by createImageFile as the file name, between the "tmp_" prefix and ".png".
		this.areaChartName = areaChartName;
	}

	/**
	 * @param areaObject 設定する areaObject
	 */
	public void setAreaObject(String areaObject) {
		this.areaObject = areaObject;
	}

	/**
	 * @return areaObject
	 */
	public String getAreaObject() {
		// Holds "ms" plus the main status when comAreaStatusCheck skipped the area step; otherwise
		// it keeps whatever value was set last.
		return areaObject;
	}

	/**
	 * @return updateMode
	 */
	public String getUpdateMode() {
		return updateMode;
	}

	/**
	 * @param updateMode 設定する updateMode
	 */
	public void setUpdateMode(String updateMode) {
		// UPDATEMODE_MANUAL makes comAreaStatusCheck discard a finished area chart on every check,
		// and other values take the automatic path. Must not be null, since equals is called on
		// it.
		this.updateMode = updateMode;
	}

	/**
	 * Base共通処理クラス取得
	 * @return baseUtils
	 */
	public BaseUtils getBaseUtils() {
		return baseUtils;
	}
	/**
	 * Base共通処理クラス格納
	 * @param baseUtils 設定する baseUtils
	 */
	public void setBaseUtils(BaseUtils baseUtils) {
		// Required before any security log is written by createImageFile or deleteFile.
		this.baseUtils = baseUtils;
	}



	/**
	 * @return multiplexController
	 */
	public CreateImageMultiplexController getMultiplexController() {
		return multiplexController;
	}
	/**
	 * @param multiplexController 設定する multiplexController
	 */
	public void setMultiplexController(CreateImageMultiplexController multiplexController) {
		this.multiplexController = multiplexController;
	}
	/**
	 * @param chartPattern 設定する chartPattern
	 */
	public void setChartPattern(String chartPattern) {
		this.chartPattern = chartPattern;
	}
	/**
	 * @return chartPattern
	 */
	public String getChartPattern() {
		return chartPattern;
	}
}
