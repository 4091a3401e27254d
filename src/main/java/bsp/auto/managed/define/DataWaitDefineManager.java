/*
 * Backs the data-wait definition screens. It fills the agent drop-downs, searches definitions page
 * by page, opens a definition for creating or editing, saves it and deletes it, and each public
 * action returns the name of the next view. The screen state lives in dataWaitDefineExpDto, and
 * getPageInfo returns that same object, so the save path edits the very object the view is bound
 * to. cond and searchResult hold the current query and page, and coneDto keeps an unescaped copy
 * of the record last loaded. Save and delete depend on earlier calls: getOldDto only finds a
 * record that is on the page searchInfo last loaded, and it overlays the values that
 * referByDataWaitId or referForUpd put in coneDto.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.DataWaitDefineService;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * データ待ちを実装したマネージャークラス.
 */
public class DataWaitDefineManager extends AbstractManager {

	/** 作成、更新モード. */
	private static final String EDIT = "DataEdit";

	/** 検索結果表示モード. */
	private static final String RESULT = "DataResult";

	/** 検索条件入力モード. */
	private static final String SEARCH = "DataSearch";

	/** ジョブ完了. */
	private static final String JOB_END = "J";

	/** API使用. */
	private static final String API_USE = "A";

	/** メッセージ出力. */
	private static final String MSG_OUTPUT = "M";

	/** ファイル作成. */
	private static final String FILE_CREATE = "F";
	
	/** 挿入区分. */
	private static final String INSRET_COMMAND = "F";

	/** 空白. */
	private static final String BLANK_SPACE = "";

	/** ソートキーのデフォルト値. */
	private static final String DEFAULT_SORTKEY = "dsfdsId";

	/** リストで選択されたレコードの情報を格納. */
	private DataWaitDefineExpDto dataWaitDefineExpDto;

	/** データ待ち定義サービスクラス. */
	private DataWaitDefineService dataWaitDefineService;

	/** 検索結果情報. */
	private SearchResult searchResult = new SearchResult(0);

	/** コネクトイベントエージェント名フィールド. */
	private List<SelectItem> selectInfo = null;

	/** DSFOーデータ待ちイベントエージェント一覧. */
	private List<SelectItem> selectActionInfo = new ArrayList<SelectItem>();

	/** ユーザー情報. */
	private UserInfo userInfo;

	/** ページ当たりの件数. */
	private static int PAGE_COUNT = 10;

	/** 検索条件. */
	private Condition cond = null;

	/** コネクト一覧待からのDto. */
	private DataWaitDefineDto coneDto;

	/** ヘッダークリックのフィールド. */
	private String headerClicked;

	/** 検索条件のdto. */
	private DataWaitDefineDto searchDto;

	/** ユーティリティクラス. */
	private BaseUtils baseUtils;

	/** アクション名_ウィンドウズ. */
	private static final String ACTION_NAME_LAST_WINDOWS = "dsfo.exe";

	/** アクション名_リナックス. */
	private static final String ACTION_NAME_LAST_LINUX = "dsfo";

	/** データ待ちID. */
	private String dsfdsId;

	/** 作成、更新モード. */
	private String createFlg;

	/** 検索時に置き換えるエラーコード. */
	private static final long ERRORCODE = 10200001L;

	/** ユーザーが選択したカラム情報. */
	private UserColumnInfoService userColumnInfoService;

	/** テーブルID. */
	private String tableId;

	/** データ待ち定義のテーブルID. */
	private static final String DDT001_TABLEID = "ddt001";
	
	/** ネットワーク関連フラグ. */
	private String isRelatedFlag;

	/**
	 * コンストラクター.
	 */
	public DataWaitDefineManager() {

		cond = null;
		// The screen DTO and the first search key are one object until searchInfo replaces the key
		// with searchDto or a clone of the screen DTO.
		dataWaitDefineExpDto = new DataWaitDefineExpDto();
		DataWaitDefineDto dto = new DataWaitDefineDto();
		dto.setSortType("0");
		dataWaitDefineExpDto.setDataWaitDefineDto(dto);
		dataWaitDefineExpDto.getDataWaitDefineDto().setAgentName(agentName);
		// The query starts on page 1 with PAGE_COUNT rows. searchInfo replaces PAGE_COUNT with the
		// user's profile value when the two differ.
		cond = new Condition(1, PAGE_COUNT, null,
				dataWaitDefineExpDto.getDataWaitDefineDto());
		// This is the default sort column, used by searchInfo when the screen sends no selected
		// column.
		headerClicked = DEFAULT_SORTKEY;

	}

	/**
	 * 初期化.
	 */
	private void clear() {

		// searchInfo calls this before a query. searchInfo refills selectInfo but not
		// selectActionInfo, so the action agent list stays empty on the result view until another
		// action loads it.
		searchResult = new SearchResult(0);

		selectInfo = new ArrayList<SelectItem>();

		selectActionInfo = new ArrayList<SelectItem>();
	}

	/**
	 * 画面の情報を登録または更新します.
	 *
	 * @return String 処理完了した後のページ
	 * @throws Exception 予期せぬエラー
	 */
	public String updateAndRegist() throws Exception {

		LogWriter.methodStart();

		// valueDto below is the same object as dataWaitDefineExpDto, because getPageInfo returns
		// the screen DTO itself. Every setter on valueDto therefore also changes what the edit
		// view shows, including the create/update mode read next.
		try {
			// エージェント番号
			int agentNo = baseUtils
			.referAgentNo(agentName);

			// ページの情報を格納します
			DataWaitDefineExpDto valueDto = getPageInfo();

			// 挿入か更新かの判断
			String updateOrInsert = dataWaitDefineExpDto.getDataWaitDefineDto()
					.getCreateOrUpdate();

			// キー情報の準備
			valueDto.getDataWaitDefineDto().setAgentName(agentName);

			// データ待ちID
			String dsfdsId = valueDto.getDataWaitDefineDto().getDsfdsId();
			// This is the key for the update. It holds only the id and agent name and is built
			// before any field of the row is rewritten.
			DataWaitDefineExpDto keyDto = new DataWaitDefineExpDto();
			keyDto.setDataWaitDefineDto(new DataWaitDefineDto());
			keyDto.getDataWaitDefineDto()
					.setDsfdsId(dsfdsId);
			keyDto.getDataWaitDefineDto().setAgentName(agentName);

			String siteName = valueDto.getDataWaitDefineDto()
					.getEventAgentName();

			String type = valueDto.getDataWaitDefineDto().getEventType();

			// ワークのコメントを作成します
			String workInComment = null;

			// The comment text is the trimmed event agent, a colon and the display label of the
			// event type. For example, " AG1 " with type "F" gives "AG1:" followed by the
			// fileEvent message. An unknown type puts the text "null" after the colon, and a null
			// agent leaves the comment null.
			if (siteName != null) {
				workInComment = siteName.toString().trim() + ":" + getEventType(type);
			}

			// The action agent name is needed here. A null value ends in the generic error branch
			// below with message 10000006.
			String actAgent = valueDto.getDataWaitDefineDto()
					.getDsfoEventAgentName().trim();

			// アクション名を作ります
			String actionName;

			// The monitor path of the action agent decides whether an action is generated for this
			// definition.
			AgentDto agentDto = dataWaitDefineService
					.referMonitorPath(userInfo, actAgent);

			// チェックのみON、監視パスあり の場合、DB属性を追加する
			if("on".equals(valueDto.getDataWaitDefineDto().getDataWaitCancel()) && (agentDto !=null && ! agentDto.getMonitorPath().isEmpty())){
				// This block runs only when the check-only flag (normalized by getPageInfo to
				// "on") is set and the agent has a non-empty monitor path. Otherwise no watch
				// flag, action, time window, comment or site is set here.
				valueDto.getDataWaitDefineDto().setWatchFlag("Y");
				
			// A path starting with "/" is treated as Linux and gets dsfo; any other path is
			// treated as Windows and gets dsfo.exe. A separator is added only if the path lacks
			// one: "/opt/ae" and "/opt/ae/" both give "/opt/ae/dsfo", and "C:\ae" gives
			// "C:\ae\dsfo.exe".
			String monitorPath = agentDto.getMonitorPath().trim();
			// AEインストールディレクトリはLINUXであるか？
			if (monitorPath.startsWith("/")) {

				// 監視パスの最後は"/"であるか？
				if ('/' == monitorPath.charAt(monitorPath.length() - 1)) {
					actionName = monitorPath + ACTION_NAME_LAST_LINUX;
				} else {
					actionName = monitorPath + "/" + ACTION_NAME_LAST_LINUX;
				}
			} else {

				// 監視パスの最後は"\"であるか？
				if ('\\' == monitorPath.charAt(monitorPath.length() - 1)) {
					actionName = monitorPath + ACTION_NAME_LAST_WINDOWS;
				} else {
					actionName = monitorPath + "\\" + ACTION_NAME_LAST_WINDOWS;
				}
			}

				// The action runs with "-n" and this definition's id, in a window from 0000 to
				// 2359 (the whole day). DoOnce "N" makes it repeat.
				valueDto.getDataWaitDefineDto().setActionName(actionName);
				valueDto.getDataWaitDefineDto().setActionConten("-n " + dsfdsId);
				valueDto.getDataWaitDefineDto().setFromTime("0000");
				valueDto.getDataWaitDefineDto().setToTime("2359");

				// actionFlgはTrueと設定します
				valueDto.getDataWaitDefineDto().setDoAction("Y");

				// アクションの繰り返しの場合、DoOnceフラグはNと設定します
				valueDto.getDataWaitDefineDto().setDoOnce("N");
				
				// The siteName set here is replaced by the action agent name a few lines below on
				// every save.
				valueDto.getDataWaitDefineDto().setWorkInComment(workInComment);
				valueDto.getDataWaitDefineDto().setSiteName(siteName);
			}



			// 最終ユーザーIDを更新します
			valueDto.getDataWaitDefineDto().setLastUpdUid(
					userInfo.getUserDetail().getUserId());

			// ネットワーク番号一覧の設定を行う
			DataWaitDefineDto dataWaitDto = valueDto.getDataWaitDefineDto();
			// The network ids linked to this definition are fetched with the edited DTO and stored
			// on it before create or update.
			ArrayList<String> networkIdList = dataWaitDefineService
					.referDataWaitDefineNetworkList(userInfo, dataWaitDto);
			valueDto.getDataWaitDefineDto().setNetworkIdList(networkIdList);
			// From here on, siteName holds the trimmed action agent name in both the create and
			// the update branch.
			valueDto.getDataWaitDefineDto().setSiteName(actAgent);

			// モードが作成である場合、登録を行う
			if (FILE_CREATE.equals(updateOrInsert)) {

				// ロックフラグは初期化
				valueDto.getDataWaitDefineDto().setLockFlag(
						StringUtils.stringToByte("0"));

				// ネットワーク数は初期化
				valueDto.getDataWaitDefineDto().setNetworkCount("0");

				// ﾜｰｸID
				String workName = "$?"
						+ valueDto.getDataWaitDefineDto().getDsfdsId() + "$"
						+ agentNo;
				// The work name is "$?" + id + "$" + agent number; for example, id "D01" on agent
				// 3 gives "$?D01$3". Here the id is used untrimmed, while the update branch trims
				// it.
				valueDto.getDataWaitDefineDto().setWorkName(workName);

				// データ待ち定義作成サービスの呼び出し
				dataWaitDefineService.regist(userInfo, valueDto);

				// 作成してから、チェックのみだったら、ワーク保留を作る
				if("on".equals(valueDto.getDataWaitDefineDto().getDataWaitCancel())){

					// The hold is added only after regist has stored the definition, and it uses
					// the same work name.
					dataWaitDefineService.addWatchWork(userInfo,workName);
				}

				// 作成完了のメッセージを表示する
				String[] param = new String[] {};
				// Message 10400021 goes into the request under RESULT_MESSAGE for the edit view.
				// After that the mode becomes "T", so a second submit of the same screen runs the
				// update branch instead of creating again.
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
						.getMessage(10400021L, (Object[]) param));

				// 作成モードは作成済になります
				dataWaitDefineExpDto.getDataWaitDefineDto().setCreateOrUpdate(
						"T");

			} else {

				// 既存データの確認
				DataWaitDefineExpDto checkDto = dataWaitDefineService
						.checkExist(userInfo, valueDto);

				// conectFlag is true when the stored record already has an event type. After the
				// update it decides whether the work hold is removed.
				if (checkDto.getDataWaitDefineDto().getEventType() != null) {
					valueDto.getDataWaitDefineDto().setConectFlag(true);
				} else {
					valueDto.getDataWaitDefineDto().setConectFlag(false);
				}

				// The connect id and network count come from the stored row rather than the
				// screen, so the update keeps them.
				DataWaitDefineDto dsfdsTable = dataWaitDefineService
						.referDsfdsTable(userInfo, agentName, dsfdsId);

				// データ待ち連携ID
				valueDto.getDataWaitDefineDto().setConnectId(
						dsfdsTable.getConnectId());

				// ネットワーク番号
				valueDto.getDataWaitDefineDto().setNetworkCount(
						dsfdsTable.getNetworkCount());

				// イベントID
				String eventId = checkDto.getDataWaitDefineDto().getEventId();
				// The stored event id is also reused as the action id.
				valueDto.getDataWaitDefineDto().setEventId(eventId);

				// アクションID
				valueDto.getDataWaitDefineDto().setActionId(eventId);

				// ﾜｰｸID
				valueDto.getDataWaitDefineDto().setWorkName(
						"$?" + dsfdsId.trim() + "$" + agentNo);

				// The last update date and time of the stored record are carried into the update
				// values. The update call also receives keyDto and getOldDto(dsfdsId), which is
				// null unless that id is on the page searchInfo last loaded.
				String time = checkDto.getDataWaitDefineDto().getLastUpdTime();

				String date = checkDto.getDataWaitDefineDto().getLastUpdDate();
				valueDto.getDataWaitDefineDto().setLastUpdDate(date);
				valueDto.getDataWaitDefineDto().setLastUpdTime(time);

				// データ待ちの情報を更新します
				dataWaitDefineService.update(userInfo, valueDto, keyDto,
						getOldDto(dsfdsId));
				
				// When both conditions hold, delWatchWork runs before addWatchWork for the same
				// work name. So a definition with a connect setting and check-only on has its hold
				// removed and then added again.
				String workName = valueDto.getDataWaitDefineDto().getWorkName();
				
				// 更新してから、もうコネクト設定があれば、ワークの保留を削除する
				if(valueDto.getDataWaitDefineDto().isConectFlag()){
						// ワークの保留を削除する
					dataWaitDefineService.delWatchWork(userInfo,workName);
				}

				// 更新してから、チェックのみだったら、ワーク保留を作る
				if("on".equals(valueDto.getDataWaitDefineDto().getDataWaitCancel())){
					
					dataWaitDefineService.addWatchWork(userInfo,workName);
				}		

				String[] param = new String[] {};
				// Message 10400022 reports the update to the edit view under RESULT_MESSAGE.
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
						.getMessage(10400022L, (Object[]) param));
			}

			// The list is searched again, and cond is then rebuilt with PAGE_COUNT for later
			// paging. Because the screen DTO now has an id, searchInfo clones it as the criteria.
			cond = new Condition(1, 0, null,
					dataWaitDefineExpDto.getDataWaitDefineDto());

			searchInfo();

			// 現在ページの情報を再表示できるよう
			cond = new Condition(1, PAGE_COUNT, null,
					dataWaitDefineExpDto.getDataWaitDefineDto());

			// This reloads the saved record into the edit view. It uses the local dsfdsId taken
			// from the page, not the field of the same name.
			referForUpd(dsfdsId);

		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));

		}

		// This runs after success and after errors alike. The checkbox flag becomes "true" when it
		// was "on" or "true", and "false" otherwise.
		String flg = dataWaitDefineExpDto.getDataWaitDefineDto()
				.getDataWaitCancel();

		if ("on".equals(flg) || "true".equals(flg)) {
			dataWaitDefineExpDto.getDataWaitDefineDto().setDataWaitCancel("true");
		} else {
			dataWaitDefineExpDto.getDataWaitDefineDto().setDataWaitCancel("false");
		}

		// 詳細項目の設定
		String Strings = dataWaitDefineExpDto.getDataWaitDefineDto()
				.getStrings();
		String type = dataWaitDefineExpDto.getDataWaitDefineDto()
				.getEventType();
		// referForUpd leaves message-output details in their stored start/length/text form, so
		// they are split again for the view. "5/3/abc" gives start "5" and text "abc"; "5/abc"
		// gives start "5" and empty text; one part gives empty text. The limit 3 keeps slashes
		// inside the text, as in "1/3/a/b".
		if (Strings != null && MSG_OUTPUT.equals(type)) {

			String[] name = Strings.split("/", 3);
			if (name.length == 1) {
				dataWaitDefineExpDto.getDataWaitDefineDto().setStrings("");

			}

			if (name.length == 2) {
				dataWaitDefineExpDto.getDataWaitDefineDto().setStart(name[0]);
				dataWaitDefineExpDto.getDataWaitDefineDto().setStrings("");

			}

			if (name.length == 3) {
				dataWaitDefineExpDto.getDataWaitDefineDto().setStart(name[0]);
				dataWaitDefineExpDto.getDataWaitDefineDto().setStrings(
						name[2]);
			}

		}

		LogWriter.methodEnd();

		// EDIT is returned on every path, errors included, so the edit view is shown again.
		return EDIT;
	}

	/**
	 * 画面の情報を削除します.
	 *
	 * @return String 処理完了した後のページ
	 * @throws Exception 予期せぬエラー
	 */
	public String delete() throws Exception {
		LogWriter.methodStart();

		try {
			
			//ユーザー選択可能かセットする
	    	this.setTableId(DDT001_TABLEID);
	    	// The visible columns of table ddt001 are loaded first, so the result view has its
	    	// column settings even when a later step fails.
	    	super.setUserColumn(userColumnInfoService
	                .referVisibleColumnList(userInfo, tableId));		

			// エージェント番号
			int agentNo = baseUtils
					.referAgentNo(agentName);

			// 更新前のデータを取得します
			DataWaitDefineExpDto oldDto = getOldDto(dsfdsId);

			// This empty DTO is replaced by the checkExist result below.
			DataWaitDefineExpDto dto = new DataWaitDefineExpDto();

			// A clone of the screen DTO is kept in a local that shadows the searchDto field. It is
			// put back before searchInfo, so the list is searched again with the criteria the user
			// had.
			DataWaitDefineDto searchDto = (DataWaitDefineDto) dataWaitDefineExpDto
					.getDataWaitDefineDto().clone();

			// getOldDto returns null when the id is not on the page searchInfo last loaded. Both
			// this case and a missing stored record raise 10400004 with the id, which the catch
			// below reports.
			if (oldDto == null) {

				// 対象のデータ待ちは存在しない
				String[] param = { dsfdsId };
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}

			oldDto.getDataWaitDefineDto().setAgentName(agentName);
			// checkExist supplies the last update date and time and the event id used for the
			// delete.
			dto = dataWaitDefineService.checkExist(userInfo, oldDto);

			if (dto == null) {
				String[] param = { dsfdsId };
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}

			DataWaitDefineDto dsfdsTable = dataWaitDefineService
					.referDsfdsTable(userInfo, agentName, dsfdsId);

			// The screen DTO is replaced by the stored row. It then gets the agent name, the work
			// name (e.g. "$?D01$3" for id "D01" on agent 3) and the values from checkExist before
			// it is passed to delete together with oldDto.
			dataWaitDefineExpDto.setDataWaitDefineDto(dsfdsTable);

			dataWaitDefineExpDto.getDataWaitDefineDto()
			.setAgentName(agentName);

			// ﾜｰｸID
			dataWaitDefineExpDto.getDataWaitDefineDto().setWorkName(
					"$?" + dsfdsId.trim() + "$" + agentNo);

			// 最終更新日時を設定します
			String time = dto.getDataWaitDefineDto().getLastUpdTime();

			String date = dto.getDataWaitDefineDto().getLastUpdDate();
			dataWaitDefineExpDto.getDataWaitDefineDto().setLastUpdDate(date);
			dataWaitDefineExpDto.getDataWaitDefineDto().setLastUpdTime(time);

			// イベントIDを更新します
			String eventId = dto.getDataWaitDefineDto().getEventId();
			dataWaitDefineExpDto.getDataWaitDefineDto().setEventId(eventId);

			// アクションIDを更新します
			dataWaitDefineExpDto.getDataWaitDefineDto().setActionId(eventId);

			// DBのデータを削除します
			dataWaitDefineService.delete(userInfo, dataWaitDefineExpDto,
					oldDto);

			// The hold is removed only when the record has an event id, using the work name built
			// above.
			if (dataWaitDefineExpDto.getDataWaitDefineDto().getEventId() != null) {

				/**
				 * ワークの保留を解除する。
				 * 1．コネクト定義あるのワークの保留を削除する
				 * 2．コネクト設定はなくて、チェックのみONのワークの保留を削除する
				 */
					String workName = dataWaitDefineExpDto.getDataWaitDefineDto().getWorkName();
					dataWaitDefineService.delWatchWork(userInfo,workName);

			}

			// 削除完了のメッセージを表示する
			String[] param = {  };
			// Message 10400023 is placed in the request before the list is refreshed.
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
					.getMessage(10400023L, (Object[]) param));

			dataWaitDefineExpDto.setDataWaitDefineDto(searchDto);

			// searchInfo returns RESULT, so delete returns RESULT on every path.
			LogWriter.methodEnd();

			// 検出を行う
			return searchInfo();

		} catch (ServiceException e) {
			// After an error the screen DTO stays as it was at the point of failure. That may
			// already be the stored row from referDsfdsTable.
			FacesUtils.addErrorMessage(e.getMessage());

			return RESULT;

			// 予期せぬエラーが発生場合
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));
			return RESULT;

		}

	}

	
	/**
	 * データ待ち定義ID一覧 → 作成、編集押下時処理.
	 *
	 * @return String 処理完了した後のページ
	 * @throws Exception 予期せぬエラー
	 */
	public String referByDataWaitId() throws Exception {
		LogWriter.methodStart();

		try {

			// 「イベントエージェント名」**********************************************************************
			selectInfo = referSelectInfo();

			// コネクトアクションエージェント
			selectActionInfo = referDsfoEventAgentList();

			// A createFlg of "create" opens an empty definition in create mode "F". Any other
			// value, null included, loads the definition named by the dsfdsId field in update mode
			// "T".
			if (createFlg != null && createFlg.equals("create")) {

				dataWaitDefineExpDto = new DataWaitDefineExpDto();

				dataWaitDefineExpDto
						.setDataWaitDefineDto(new DataWaitDefineDto());

				// 作成モードです
				dataWaitDefineExpDto.getDataWaitDefineDto().setCreateOrUpdate(
						FILE_CREATE);

				//エージェント情報
				AgentDto agentDto = dataWaitDefineService
						.referEventAgent(userInfo, BLANK_SPACE,agentName.trim());
				// The action agent defaults to the monitor agent name of the current agent, looked
				// up with a blank first argument. It stays unset when no such name is found.
				if(agentDto!=null && agentDto.getAeAgentNameMon()!=null)
				{
					dataWaitDefineExpDto.getDataWaitDefineDto().setDsfoEventAgentName(agentDto.getAeAgentNameMon().trim());
				}

				return EDIT;

			}

			// データ待ち定義IDとエージェントIDで、情報を検索し、画面に格納します
			dataWaitDefineExpDto.getDataWaitDefineDto().setAgentName(
					agentName);

			// 更新で、モードです
			dataWaitDefineExpDto.getDataWaitDefineDto().setCreateOrUpdate("T");

			// データ待ち定義ID
			dataWaitDefineExpDto.getDataWaitDefineDto().setDsfdsId(
					dsfdsId.trim());

			// The dsfdsId field is trimmed before the query. When the list is empty, the screen
			// DTO keeps the id, agent name and mode set above.
			List<DataWaitDefineExpDto> list = dataWaitDefineService
					.referByDataWaitId(userInfo, dataWaitDefineExpDto);

			if (0 < list.size()) {
				// Only the first match is used.
				DataWaitDefineDto dto = list.get(0)
						.getDataWaitDefineDto();

				dataWaitDefineExpDto.getDataWaitDefineDto().setEventAgentName(
						dto.getEventAgentName());

				dataWaitDefineExpDto.getDataWaitDefineDto()
						.setDsfoEventAgentName(dto.getDsfoEventAgentName());

				// Check-only is shown as on whenever the stored record has an event type, and off
				// for a null or empty type.
				if (dto.getEventType() == null || "".equals(dto.getEventType()))
				{
					dto.setDataWaitCancel("false");
				} else {
					dto.setDataWaitCancel("true");
				}

				// データ待ち定義ID
				dto.setDsfdsId(dto.getDsfdsId().trim());

				// コメント
				if (dto.getComment() != null) {
					dto.setComment(dto.getComment().trim());
				}

				// イベントID
				if (dto.getEventId() != null) {
					dto.setEventId(dto.getEventId().trim());
				}

				// イベント名称
				if (dto.getEventName() != null) {
					dto.setEventName(dto.getEventName().trim());
				}

				// 詳細内容
				if (dto.getStrings() != null) {
					dto.setStrings(dto.getStrings().trim());
				}

				// 詳細項目の設定
				String Strings = dto.getStrings();
				String type = dto.getEventType();
				// Message-output details are split the same way as in updateAndRegist; for
				// example, "5/3/abc" becomes start "5" and text "abc".
				if (Strings != null && MSG_OUTPUT.equals(type)) {

					String[] name = Strings.split("/", 3);
					if (name.length == 1) {
						dto.setStrings("");

					}

					if (name.length == 2) {
						dto.setStart(name[0]);
						dto.setStrings("");

					}

					if (name.length == 3) {
						dto.setStart(name[0]);
						dto.setStrings(name[2]);
					}

				}

				// The loaded row becomes the screen DTO and is then given the agent name and
				// update mode "T".
				dataWaitDefineExpDto.setDataWaitDefineDto(dto);

				dataWaitDefineExpDto.getDataWaitDefineDto().setAgentName(
						agentName);

				dataWaitDefineExpDto.getDataWaitDefineDto()
						.setCreateOrUpdate("T");

				// 分割前の詳細内容を保持したコピー
				coneDto = (DataWaitDefineDto) dto.clone();

				coneDto.setStrings(Strings);

				// Escaping is applied to the view's event name and detail text only when the copy
				// has both an event type and an event name.
				if (coneDto.getEventType() != null
						&& coneDto.getEventName() != null) {

					dataWaitDefineExpDto.getDataWaitDefineDto().setEventName(
							StringUtils.toEscape(dataWaitDefineExpDto
									.getDataWaitDefineDto().getEventName()));

					dataWaitDefineExpDto.getDataWaitDefineDto().setStrings(
							StringUtils.toEscape(dataWaitDefineExpDto
									.getDataWaitDefineDto().getStrings()));
				}

			}

			// ServiceExceptionの場合
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// String.valueOf turns a null message into "null". A database failure is recognized
			// only when one of these class names appears after the first character of the message;
			// it gets message 10100004, and everything else gets 10000006.
			String errorMessage = String.valueOf(ex.getMessage());
			if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
					|| 0 < errorMessage.indexOf("SQLException")) {

				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10100004L, 2L));
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10000006L, 1L));
			}
		}

		LogWriter.methodEnd();
		return EDIT;
	}

	/**
	 * 初期表示処理.
	 *
	 * @return 画面（データ待ち定義検索条件）
	 */
	public String initMain() {
		// This fills both drop-downs for the search form and returns SEARCH even when loading them
		// fails.
		LogWriter.methodStart();
		try {

			// 「コネクトイベントエージェント名」**********************************************************************
			selectInfo = referSelectInfo();
			// 「DSFOーデータ待ちイベントエージェント一覧」**********************************************************************

			selectActionInfo = referDsfoEventAgentList();

		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			String errorMessage = String.valueOf(ex.getMessage());
			if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
					|| 0 < errorMessage.indexOf("SQLException")) {

				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10100004L, 2L));
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10000006L, 1L));
			}
		}
		LogWriter.methodEnd();
		return SEARCH;
	}

	/**
	 * 検索結果表示モード → 検索ボタン押下時処理.
	 *
	 * @return String リザルト表示
	 * @throws Exception 予期せぬエラー
	 */
	public String searchInfo() throws Exception {

		LogWriter.methodStart();

		try {
			//ユーザー選択可能かセットする
	    	this.setTableId(DDT001_TABLEID);
	    	super.setUserColumn(userColumnInfoService.referVisibleColumnList(
	                userInfo, tableId));

			// PAGE_COUNT is static, so a page size taken from one user's profile becomes the value
			// every instance of this class uses next. That includes the Condition rebuilt after a
			// save.
			int pageCount = userInfo.getUserProfile().getDisplistNum();

			if (pageCount != PAGE_COUNT) {
				PAGE_COUNT = pageCount;
				cond.setPageCount(pageCount);
			}

			// 検索結果初期化
			clear();

			// 「コネクトイベントエージェント名」**********************************************************************
			selectInfo = referSelectInfo();

			// ページ上の情報を検索条件に設定します sortkey 検索ワードのチェック
			dataWaitDefineExpDto.getDataWaitDefineDto()
					.setAgentName(agentName);
			String dsfdsId = dataWaitDefineExpDto
					.getDataWaitDefineDto().getDsfdsId();

			String sortType = dataWaitDefineExpDto
					.getDataWaitDefineDto().getSortType();

			String selectedCol = dataWaitDefineExpDto.getDataWaitDefineDto()
					.getSelectedCol();

			// A null id on the screen reuses searchDto as it stands from earlier. Otherwise the
			// screen DTO is cloned and becomes the new criteria kept in searchDto.
			if (dsfdsId == null) {
				cond.setKeyDto(searchDto);
			} else {
				searchDto = (DataWaitDefineDto) dataWaitDefineExpDto
						.getDataWaitDefineDto().clone();
				cond.setKeyDto(searchDto);
			}

			// The sort settings are written onto the key DTO itself, so searchDto keeps them for
			// later searches.
			DataWaitDefineDto sortDto = (DataWaitDefineDto) cond
					.getKeyDto();

			setHeaderClicked(headerClicked);

			if (sortType != null && !"".equals(sortType)) {
				sortDto.setSortType(sortType);
			}

			// Without a selected column, the sort falls back to headerClicked, which is "dsfdsId"
			// by default.
			if (selectedCol != null && !"".equals(selectedCol)) {
				sortDto.setSelectedCol(selectedCol);
			} else {
				sortDto.setSelectedCol(headerClicked);
			}

			searchResult = dataWaitDefineService.referByCondition(userInfo,
					cond);
			// A result without a page list shows message ERR_CD_00000006, yet cond still takes the
			// page number and page count that the result reports.
			if (searchResult != null) {
				if (searchResult.getPageList() == null) {

					FacesUtils
							.addErrorMessage(FacesUtils
									.getMessageResource("ERR_CD_00000006"));

				}

				cond.setPage(searchResult.getNowPage());
				cond.setPageCount(searchResult.getPageCount());

			}

			// sortType is written back to the screen DTO even when it is null or empty.
			dataWaitDefineExpDto.getDataWaitDefineDto().setSortType(sortType);

		} catch (ServiceException e) {
			ServiceException e1 = e;
			// Error code 10200001 is replaced by message 6; other service errors are shown with
			// their own text.
			if (e.getErrorCode() == ERRORCODE) {

				e1 = new ServiceException(ErrorMessage
						.getMessage(6L));
			}
			FacesUtils.addErrorMessage(e1.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			String errorMessage = String.valueOf(ex.getMessage());
			if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
					|| 0 < errorMessage.indexOf("SQLException")) {

				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10100004L, 2L));
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10000006L, 1L));
			}
		}

		LogWriter.methodEnd();

		// RESULT is returned on every path.
		return RESULT;
	}

	/**
	 * 検索結果表示モード → 作成、編集押下時処理.
	 *
	 * @param dataId データ待ち定義ID
	 * @throws Exception 予期せぬエラー
	 */
	public void referForUpd(String dataId) throws Exception {
		// This loads the record with id dataId into the edit view, using the id as given without
		// trimming, like the update branch of referByDataWaitId. Unlike that branch, it leaves the
		// detail text in its stored start/length/text form, which updateAndRegist splits
		// afterwards.
		LogWriter.methodStart();

		try {

			// 「コネクトイベントエージェント名」**********************************************************************
			selectInfo = referSelectInfo();

			// コネクトアクションエージェント
			selectActionInfo = referDsfoEventAgentList();

			// データ待ち定義IDとエージェントIDで、情報を検索し、画面に格納します
			dataWaitDefineExpDto.getDataWaitDefineDto().setAgentName(
					agentName);

			// データ待ち定義ID
			dataWaitDefineExpDto.getDataWaitDefineDto().setDsfdsId(dataId);
			List<DataWaitDefineExpDto> list = dataWaitDefineService
					.referByDataWaitId(userInfo, dataWaitDefineExpDto);

			if (0 < list.size()) {

				DataWaitDefineDto dto = list.get(0)
						.getDataWaitDefineDto();

				// Check-only follows the same rule as in referByDataWaitId: on when the stored
				// record has an event type.
				if (dto.getEventType() == null || "".equals(dto.getEventType())) {
					dto.setDataWaitCancel("false");
				} else {
					dto.setDataWaitCancel("true");
				}

				// データ待ち定義ID
				dto.setDsfdsId(dto.getDsfdsId().trim());

				// コメント
				if (dto.getComment() != null) {
					dto.setComment(dto.getComment().trim());
				}

				// イベントID
				if (dto.getEventId() != null) {
					dto.setEventId(dto.getEventId().trim());
				}

				// イベント名称
				if (dto.getEventName() != null) {
					dto.setEventName(dto.getEventName().trim());
				}

				// 詳細内容
				if (dto.getStrings() != null) {
					dto.setStrings(dto.getStrings().trim());
				}

				// 詳細項目の設定
				String Strings = dto.getStrings();

				dataWaitDefineExpDto.setDataWaitDefineDto(dto);
				dataWaitDefineExpDto.getDataWaitDefineDto()
						.setCreateOrUpdate("T");
				dataWaitDefineExpDto.getDataWaitDefineDto().setAgentName(
						agentName);

				// coneDto holds this unescaped copy for getOldDto. Because this method does not
				// split the detail text, Strings is the same trimmed value.
				coneDto = (DataWaitDefineDto) dto.clone();

				coneDto.setStrings(Strings);

				if (coneDto.getEventType() != null
						&& coneDto.getEventName() != null) {

					dataWaitDefineExpDto.getDataWaitDefineDto().setEventName(
							StringUtils.toEscape(dataWaitDefineExpDto
									.getDataWaitDefineDto().getEventName()));

					dataWaitDefineExpDto.getDataWaitDefineDto().setStrings(
							StringUtils.toEscape(dataWaitDefineExpDto
									.getDataWaitDefineDto().getStrings()));
				}
			}

			// ServiceExceptionの場合
		} catch (ServiceException e) {
			// Errors only add a message; updateAndRegist, which calls this, goes on to its
			// checkbox and detail handling.
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();

	}

	/**
	 * 更新前のデータを取得します.
	 *
	 * @param dsfdsId データ待ち定義ID
	 * @return 更新前のデータ
	 * @throws Exception 更新前のデータの取得に失敗した場合
	 */
	private DataWaitDefineExpDto getOldDto(String dsfdsId)
			throws Exception {

		DataWaitDefineExpDto oldDto = null;
		// Only the page searchInfo last loaded is searched. Ids are compared after trimming both
		// sides, and if several rows match, the last one wins because the loop does not stop.
		if (searchResult != null && searchResult.getPageList() != null) {

			List<DataWaitDefineExpDto> list = searchResult
					.getPageList();

			for (int i = 0; i < list.size(); i++) {

				if (dsfdsId.trim().equals(
						(list.get(i).getDataWaitDefineDto()
								.getDsfdsId().trim()))) {
					oldDto = (DataWaitDefineExpDto) list.get(i).clone();
				}
			}
		}

		// With no match, null is returned. delete turns that into error 10400004, and
		// updateAndRegist passes it on to update.
		if (oldDto == null) {
			return oldDto;
		}

		String type = oldDto.getDataWaitDefineDto()
				.getEventType();

		// イベントタイプ
		if (type != null) {
			// The list holds display labels for the event type, so each label is mapped back to
			// its code through these message resources: fileCreate to F, jobEnd to J, apiUse to A
			// and msgOutput to M. Any other value is left as it is.
			if (type.equals(FacesUtils.getMessageResource("fileCreate"))) {
				oldDto.getDataWaitDefineDto().setEventType("F");
			} else if (type.equals(FacesUtils.getMessageResource("jobEnd"))) {
				oldDto.getDataWaitDefineDto().setEventType("J");
			} else if (type.equals(FacesUtils.getMessageResource("apiUse"))) {
				oldDto.getDataWaitDefineDto().setEventType("A");
			} else if (type.equals(FacesUtils.getMessageResource("msgOutput"))) {
				oldDto.getDataWaitDefineDto().setEventType("M");
			}
		}

		// 編集画面表示時の元データを反映する
		if (coneDto != null) {
			// Fields of the record as it was loaded into the edit view replace the list values. As
			// a result, the detail text is the unsplit stored form and the event name is
			// unescaped.
			DataWaitDefineDto dto1 = oldDto.getDataWaitDefineDto();
			dto1.setComment(coneDto.getComment());
			dto1.setAgentName(coneDto.getAgentName());
			dto1.setStrings(coneDto.getStrings());
			dto1.setEventName(coneDto.getEventName());
			dto1.setEventType(coneDto.getEventType());
			dto1.setLastUpdDate(coneDto.getLastUpdDate());
			dto1.setLastUpdTime(coneDto.getLastUpdTime());
			dto1.setLastUpdUid(coneDto.getLastUpdUid());
			dto1.setDsfoEventAgentName(coneDto.getDsfoEventAgentName());

			// referByDataWaitId and referForUpd leave this flag as "true" or "false". "true" is
			// turned into "on", the same form getPageInfo gives the new values.
			if (coneDto.getDataWaitCancel().equals("true")) {
				oldDto.getDataWaitDefineDto().setDataWaitCancel("on");
			}

		}
		return oldDto;
	}

	/**
	 * 画面の情報を格納します.
	 *
	 * @return DataWaitDefineExpDto 画面情報
	 * @throws Exception 予期せぬエラー
	 */
	private DataWaitDefineExpDto getPageInfo()
			throws Exception {

		String eventType = dataWaitDefineExpDto
				.getDataWaitDefineDto()
				.getEventType();

		String dataWaitCancel = dataWaitDefineExpDto .getDataWaitDefineDto().getDataWaitCancel();

		String start = null;

		String strings = null;

		// Only message-output and API events carry detail text. For any other type, both start and
		// text become null on the screen DTO.
		if (MSG_OUTPUT.equals(eventType)) {

			start = dataWaitDefineExpDto.getDataWaitDefineDto()
					.getStart();
			strings = dataWaitDefineExpDto.getDataWaitDefineDto()
					.getStrings();

			// If both fields are empty, the text stays empty. Otherwise it is stored as start/byte
			// length/text; for example, start "10" and text "abc" give "10/3/abc". The length
			// counts the bytes of the untrimmed text in the platform default charset, while the
			// stored text is trimmed.
			if ("".equals(start) && "".equals(strings)) {
				strings = strings.trim();

			} else {

				// 開始位置/バイト長/文字列 の形式にする
				strings = start.trim() + "/" + strings.getBytes().length + "/"
						+ strings.trim();

			}

		} else if (API_USE.equals(eventType)) {

			strings = dataWaitDefineExpDto.getDataWaitDefineDto().getStrings();

		}

		// Check-only is normalized to "on" or "", the values updateAndRegist tests against "on".
		if ("on".equals(dataWaitCancel) || "true".equals(dataWaitCancel)) {
			dataWaitDefineExpDto.getDataWaitDefineDto().setDataWaitCancel("on");
		} else {
			dataWaitDefineExpDto.getDataWaitDefineDto().setDataWaitCancel("");
		}

		dataWaitDefineExpDto.getDataWaitDefineDto().setStrings(strings);

		dataWaitDefineExpDto.getDataWaitDefineDto().setStart(start);

		// The screen DTO itself is returned, not a copy.
		return dataWaitDefineExpDto;
	}

	/**
	 * エージェント名一覧表示種類の情報を設定します.
	 *
	 * @return List<SelectItem> エージェント名一覧表示種類情報
	 * @throws ServiceException 一覧表示種類設定に失敗した場合
	 */
	private List<SelectItem> referSelectInfo() throws ServiceException {

		List<DataWaitDefineExpDto> list = null;
		list = dataWaitDefineService.referAgentName(userInfo, agentName);

		// Each event agent name of the current agent becomes a drop-down item whose value and
		// label are both the trimmed name.
		List<SelectItem> selectInfo = new ArrayList<SelectItem>();

		for (int i = 0; i < list.size(); i++) {

			DataWaitDefineDto dto = list.get(i).getDataWaitDefineDto();
			selectInfo.add(new SelectItem(dto.getEventAgentName().trim(), dto
					.getEventAgentName().trim()));
		}

		return selectInfo;

	}

	/**
	 * ACTION_エージェント一覧を取得します.
	 *
	 * @return List<SelectItem> エージェント名一覧表示種類情報
	 * @throws ServiceException 一覧表示種類設定に失敗した場合
	 */
	private List<SelectItem> referDsfoEventAgentList() throws ServiceException {

		List<DataWaitDefineExpDto> list = dataWaitDefineService
				.referDsfoEventAgentList(userInfo);

		List<SelectItem> selectInfo = new ArrayList<SelectItem>();

		for (DataWaitDefineExpDto expDto : list) {

			String dsfoEventAgentName = expDto.getDataWaitDefineDto()
					.getDsfoEventAgentName();
			// Entries without an action agent name are skipped.
			if (dsfoEventAgentName != null) {
				selectInfo.add(new SelectItem(dsfoEventAgentName.trim(),
						dsfoEventAgentName.trim()));
			}

		}

		return selectInfo;
	}

	/**
	 * ネットワーク情報を取得するメソッドです.
	 * 
	 * @return "DataResult" 遷移先
	 */
	public String isNetworkIdRelated() {
		// This uses the dsfdsId field and the agent name to ask the service about related
		// networks. It stores the returned string in isRelatedFlag and returns the result view
		// name even after a service error.
		try {
			// ユーザー選択可能かセットする
			this.setTableId(DDT001_TABLEID);
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(
					userInfo, tableId));
			DataWaitDefineDto dataWaitDefineDto = new DataWaitDefineDto();
			dataWaitDefineDto.setAgentName(getAgentName());
			dataWaitDefineDto.setDsfdsId(dsfdsId);
			String isNetworkIdRelated = dataWaitDefineService
					.isNetworkIdRelated(dataWaitDefineDto);
			setIsRelatedFlag(isNetworkIdRelated);
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}

		return "DataResult";
	}
	/**
	 * エージェント名一覧selectInfoを取得します.
	 *
	 * @return selectInfo エージェント名一覧
	 */
	public List<SelectItem> getSelectInfo() {
		LogWriter.methodStart();

		// This never returns null, so the view can iterate the list before any action has loaded
		// it.
		if (selectInfo == null) {
			selectInfo = new ArrayList<SelectItem>();
		}

		LogWriter.methodEnd();

		return selectInfo;
	}

	/**
	 * エージェント名一覧selectInfoを設定します.
	 *
	 * @param selectInfo エージェント名一覧
	 */
	public void setSelectInfo(List<SelectItem> selectInfo) {
		this.selectInfo = selectInfo;
	}

	/**
	 * イベントタイプを取得します.
	 *
	 * @param eventType
	 *            イベントタイプ
	 * @return イベントタイプ
	 */
	private String getEventType(String eventType) {

		// An event type code is mapped to its display label: F to fileEvent, J to jobEvent, A to
		// applicationEvent and M to messageEvent. Any other code, null included, gives null.
		String eventName = null;

		if (FILE_CREATE.equals(eventType))
		{eventName = FacesUtils.getMessageResource("fileEvent");

		} else if (JOB_END.equals(eventType)) {

			eventName = FacesUtils.getMessageResource("jobEvent");

		} else if (API_USE.equals(eventType)) {

			eventName = FacesUtils.getMessageResource("applicationEvent");

		} else if (MSG_OUTPUT.equals(eventType)) {

			eventName = FacesUtils.getMessageResource("messageEvent");
		}

		return eventName;
	}

	/**
	 * 検索結果searchResultを取得します.
	 *
	 * @return searchResult 検索結果
	 * @throws Exception エラー
	 */
	public SearchResult getSearchResult() throws Exception {
		// searchInfo fills this, and getOldDto and delete look up the old record in its page list.
		return  searchResult;
	}

	/**
	 * 検索結果searchResultを設定します.
	 *
	 * @param searchResult 検索結果
	 */
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	/**
	 * コントローラーdtoを取得します.
	 *
	 * @return DataWaitDefineExpDto コントローラーdto
	 */
	public DataWaitDefineExpDto getDataWaitDefineExpDto() {
		return dataWaitDefineExpDto;
	}

	/**
	 * コントローラーdtoを設定します.
	 *
	 * @param dataWaitDefineExpDto
	 *            コントローラーdto
	 */
	public void setDataWaitDefineExpDto(
			DataWaitDefineExpDto dataWaitDefineExpDto) {
		// Replacing the screen DTO also changes which object getPageInfo returns and
		// updateAndRegist saves.
		this.dataWaitDefineExpDto = dataWaitDefineExpDto;
	}

	/**
	 * データ待ち定義サービスクラスを取得します.
	 *
	 * @return DataWaitDefineService データ待ち定義サービスクラス
	 */
	public DataWaitDefineService getDataWaitDefineService() {
		return dataWaitDefineService;
	}

	/**
	 * データ待ち定義サービスクラスを設定します.
	 *
	 * @param dataWaitDefineService
	 *            データ待ち定義サービスクラス
	 */
	public void setDataWaitDefineService(
			DataWaitDefineService dataWaitDefineService) {
		this.dataWaitDefineService = dataWaitDefineService;
	}

	/**
	 * 検索条件を取得します.
	 *
	 * @return cond 検索条件
	 */
	public Condition getCond() {
		return cond;
	}

	/**
	 * 検索条件を設定します.
	 *
	 * @param cond
	 *            検索条件
	 */
	public void setCond(Condition cond) {
		// updateAndRegist replaces cond after each save, so a Condition set here lasts only until
		// the next save.
		this.cond = cond;
	}

	/**
	 * ユーザー情報を取得します.
	 *
	 * @return ユーザー情報
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * ユーザー情報を設定します.
	 *
	 * @param userInfo
	 *            ユーザー情報
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * ユーティリティクラスを取得します.
	 *
	 * @return baseUtils ユーティリティクラス
	 */
	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	/**
	 * ユーティリティクラスを設定します.
	 *
	 * @param baseUtils
	 *            ユーティリティクラス
	 */
	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}

	/**
	 * ヘッダークリックを取得します.
	 *
	 * @return headerClicked ヘッダークリック
	 */
	public String getHeaderClicked() {
		return headerClicked;
	}

	/**
	 * ヘッダークリックを設定します.
	 *
	 * @param headerClicked
	 *            ヘッダークリックの内容
	 */
	public void setHeaderClicked(String headerClicked) {
		this.headerClicked = headerClicked;
	}

	/**
	 * 検索条件searchDtoを取得します.
	 *
	 * @return searchDto 検索条件
	 */
	public DataWaitDefineDto getSearchDto() {
		return searchDto;
	}

	/**
	 * 検索条件searchDtoを設定します.
	 *
	 * @param searchDto
	 *            検索条件
	 */
	public void setSearchDto(DataWaitDefineDto searchDto) {
		// searchInfo reuses this DTO as the criteria whenever the screen id is null.
		this.searchDto = searchDto;
	}

	/**
	 * コネクト一覧待からのdto coneDtoを取得します.
	 *
	 * @return coneDto dto
	 */

	public DataWaitDefineDto getConeDto() {
		return coneDto;
	}

	/**
	 * コネクト一覧待からのdto coneDtoを設定します.
	 *
	 * @param coneDto dto
	 */

	public void setConeDto(DataWaitDefineDto coneDto) {
		// getOldDto reads the check-only flag of this DTO, so a DTO set here needs a non-null
		// flag.
		this.coneDto = coneDto;
	}

	/**
	 * データ待ちIDを取得します.
	 *
	 * @return dsfdsId データ待ちID
	 */

	public String getDsfdsId() {
		return dsfdsId;
	}

	/**
	 * データ待ちIDを設定します.
	 *
	 * @param dsfdsId データ待ちID
	 */

	public void setDsfdsId(String dsfdsId) {

		// This id drives referByDataWaitId, delete and isNetworkIdRelated. updateAndRegist uses
		// the id from the screen DTO instead.
		this.dsfdsId = dsfdsId;
	}

	/**
	 * 作成、更新モードを取得します.
	 *
	 * @return createFlg 作成、更新モード
	 */
	public String getCreateFlg() {
		return createFlg;
	}

	/**
	 * 作成、更新モードを設定します.
	 *
	 * @param createFlg 作成、更新モード
	 */
	public void setCreateFlg(String createFlg) {
		// Only the value "create" selects create mode in referByDataWaitId.
		this.createFlg = createFlg;
	}

	/**
	 * コネクトアクションエージェントを取得します.
	 *
	 * @return selectActionInfo コネクトアクション
	 */
	public List<SelectItem> getSelectActionInfo() {
		if (selectActionInfo == null) {
			// Like getSelectInfo, this never returns null.
			selectActionInfo = new ArrayList<SelectItem>();
		}
		return selectActionInfo;
	}

	/**
	 * コネクトアクションエージェントを設定します.
	 *
	 * @param selectActionInfo コネクトアクション
	 */
	public void setSelectActionInfo(List<SelectItem> selectActionInfo) {
		this.selectActionInfo = selectActionInfo;
	}

	/**
	 * ユーザーが選択した列の管理クラスを設定します.
	 *
	 * @param userColumnInfoService ユーザーが選択した列の管理クラス
	 */
	public void setUserColumnInfoService(
			UserColumnInfoService userColumnInfoService) {

		this.userColumnInfoService = userColumnInfoService;
	}

	/**
	 * テーブルIDを取得します.
	 * 
	 * @return tableId テーブルID
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * テーブルIDを設定します.
	 * 
	 * @param tableId テーブルID
	 */
	public void setTableId(String tableId) {
		// delete, searchInfo and isNetworkIdRelated set this to ddt001 before loading the visible
		// columns.
		this.tableId = tableId;
	}

	/**
	 * ネットワーク関連フラグを取得します.
	 * 
	 * @return isRelatedFlag ネットワーク関連フラグ
	 */
	public String getIsRelatedFlag() {
		return isRelatedFlag;
	}

	/**
	 * ネットワーク関連フラグを設定します.
	 * 
	 * @param isRelatedFlag ネットワーク関連フラグ
	 */
	public void setIsRelatedFlag(String isRelatedFlag) {
		// This holds the string returned by the service's network check, unchanged.
		this.isRelatedFlag = isRelatedFlag;
	}
}
