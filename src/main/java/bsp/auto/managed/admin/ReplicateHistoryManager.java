/*
 * Backs the replication history screens: it loads a history list and an agent-name list through
 * ReplicateHistoryService, builds select items for the agent choice, and starts a replication for
 * the chosen agent. referList fills replicateListResult using historyCond and the sort fields,
 * then listSort folds each agent's start and end rows into paired rows and sorts them in memory.
 * referAgentNameList fills agentNameResult, which getAgentNameList turns into select items, so it
 * must run first for the choice to have entries. repHisDto is shared: it is the column filter for
 * both searches and carries the padded agent name into replicate.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.SimulationDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.ReplicateHistoryService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * 履歴明細情報画面操作Bean。
 * 
 * <DT><b>使用方法：</b>
 * <DD>一覧、詳細表示に必要な情報を記憶する</DD>
 * <DD>&nbsp;</DD>
 * </DL>
 * 
 */
public class ReplicateHistoryManager extends AbstractManager {

	/** 空白文字"" */
	private static final String BLANK_SPACE = "";
	
	/** スペース16個 */
	private static final String SPACE16 = "                ";
	
	/** 履歴情報一覧画面(検索結果画面)へ遷移ID */
	private static final String HIS_FORWARD = "replicateHistoryList";
	
	/** 履歴情報リプリケーション画面へ遷移ID */
	private static final String RES_FORWARD = "replicateRequest";
	
	/** 1ページの表示件数（0：制限なし） */
	private static final int ONE_PAGE = 0;

	/** リプリケーション履歴サービス */
	private ReplicateHistoryService repHisService;

	/** 履歴明細情報DTO */
	private ReplicateHistoryDto repHisDto = new ReplicateHistoryDto();

	/** 履歴条件 */
	private Condition cond = 
		new Condition(1, ONE_PAGE, new ReplicateHistoryDto(),new ReplicateHistoryDto());

	/** 履歴条件 */
	private Condition historyCond = 
		new Condition(1, ONE_PAGE, new SimulationDto(),new SimulationDto());

	/** 履歴明細情報一覧 */
	private SearchResult replicateListResult;

	/** エージェント名称リスト */
	private SearchResult agentNameResult;

	/** 画面表示用エージェント名リスト */
	private List<SelectItem> agentNameList;

	/** 選択したエージェント名称 */
	private String selectAgentName = BLANK_SPACE;

	/** ソート項目 */
	private String sortKey = "endDateTime";
	
	/** ソートタイプ（0：昇順） */
	private int sortType = 1;
	
	/** セカンドソート項目 */
	private String sortKey2 = "startDateTime";

	/** ヘッダダイアログのヘッダ名 */
	private String headerClicked = BLANK_SPACE;

	/** 初期ヘッダダイアログのヘッダ名 */
	private String headerClickedInit = BLANK_SPACE;
	
	/** ユーザ情報 */
	private UserInfo userInfo;

	/** ユーザカラムサービス */
	private UserColumnInfoService userColumnInfoService;

	/** 履歴明細一覧のテーブルID */
	private static final String REPLICATE_LIST_TABLEID = "msv005";
	
	
	/**
	 * SPRINGフレームワーク連携用Setter。
	 * <b>ユーザカラムサービスを設定する。</b>
	 * 
	 * @param userColumnInfoService ユーザカラムサービス
	 */
	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}	

	/**
	 * <b>リプリケーション履歴サービスを取得する</b>
	 * @return ReplicateHistoryService
	 */
	public ReplicateHistoryService getRepHisService() {
		return repHisService;
	}

	/**
	 * <b>リプリケーション履歴サービスを設定する</b>
	 * @param RepHisService
	 */
	public void setRepHisService(ReplicateHistoryService repHisService) {
		this.repHisService = repHisService;
	}

	/**
	 * <b>履歴明細情報DTOを取得する</b>
	 * @return ReplicateHistoryDto
	 */
	public ReplicateHistoryDto getRepHisDto() {
		return repHisDto;
	}

	/**
	 * <b>履歴明細情報DTOを設定する</b>
	 * @param ReplicateHistoryDto
	 */
	public void setRepHisDto(ReplicateHistoryDto repHisDto) {
		this.repHisDto = repHisDto;
	}

	/**
	 * <b>履歴条件を取得する</b>
	 * @return Condition
	 */
	public Condition getCond() {
		return cond;
	}

	/**
	 * <b>履歴条件を設定する</b>
	 * @param Condition
	 */
	public void setCond(Condition cond) {
		// listSort also reads this condition: a second sort field in its sort list is appended to
		// the sort key.
		this.cond = cond;
	}

	/**
	 * <b>履歴条件を取得する</b>
	 * @return Condition
	 */
	public Condition getHistoryCond() {
		return historyCond;
	}

	/**
	 * <b>履歴条件を設定する</b>
	 * @param Condition
	 */
	public void setHistoryCond(Condition cond) {
		// Only referList uses this condition; its page count and page end up in the rebuilt
		// result.
		this.historyCond = cond;
	}

	/**
	 * <b>履歴明細一覧を取得する</b>
	 * @return SearchResult
	 */
	public SearchResult getReplicateListResult() {
		return replicateListResult;
	}

	/**
	 * <b>履歴明細一覧を設定する</b>
	 * @param SearchResult
	 */
	public void setReplicateListResult(SearchResult searchResult) {
		this.replicateListResult = searchResult;
	}

	/**
	 * <b>エージェント名称リストを取得する</b>
	 * @return SearchResult
	 */
	public SearchResult getAgentNameResult() {
		return agentNameResult;
	}

	/**
	 * <b>エージェント名称リストを設定する</b>
	 * @param SearchResult
	 */
	public void setAgentNameResult(SearchResult agentNameResult) {
		// getAgentNameList reads this result on each call, so replacing it changes the next select
		// list.
		this.agentNameResult = agentNameResult;
	}

	/**
	 * <b>画面表示用エージェント名リストを取得する</b>
	 * @return List<SelectItem>
	 */
	public List<SelectItem> getAgentNameList() {
		//エージェント名リストからKey値：インデックス,Display値：agentNameのリストを作成
		
		LogWriter.methodStart();
		
		// 例外処理
		try {
			//エージェント名リストを取得する
			List<ReplicateHistoryDto> agentNameListFromDB = this.agentNameResult.getPageList();
			// When the page list is null the previous agentNameList, empty after init, is returned
			// unchanged.
			if (agentNameListFromDB != null) {
				int listLength = agentNameListFromDB.size();
				this.agentNameList = new ArrayList<SelectItem>();
				SelectItem item = new SelectItem();
				// An empty query still yields one blank item, so the select box always has an
				// entry.
				if (listLength == 0) {
					item.setValue(BLANK_SPACE); // Key
					item.setLabel(BLANK_SPACE); // Display
					this.agentNameList.add(item);
					//処理終了
					return this.agentNameList;
				}
				for (int i = 0; i < listLength; i++) {
					item = new SelectItem();
					// The key is the row's index, not its name; rows "A" and "B" give items 0→"A"
					// and 1→"B".
					item.setValue(i); // Key
					item.setLabel(agentNameListFromDB.get(i).getAgentName()); // Display
					this.agentNameList.add(item);
				}
			}
			
			LogWriter.methodEnd();
			return this.agentNameList;
		}
		catch (Exception ex) {

			LogWriter.exception(ex);
			// String.valueOf turns a null message into "null", so the indexOf checks below cannot
			// throw.
			String errorMessage = String.valueOf(ex.getMessage());
			// DataAccessResourceFailureException or  SQLException 判断
			if (0 >= errorMessage.indexOf("DataAccessResourceFailureException") && 0 >= errorMessage.indexOf("SQLException")) {

				// indexOf returns -1 when a name is absent, so this branch runs when neither name
				// occurs past position 0; a message like "nested SQLException: ..." (index 7)
				// takes the other branch.
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

			}
			else {

				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
			}
			
			// On failure an empty list goes to the page while the field keeps its earlier items.
			return new ArrayList<SelectItem>();

		}
	}

	/**
	 * <b>画面表示用エージェント名リストを設定する</b>
	 * @param List<SelectItem>
	 */
	public void setAgentNameList(List<SelectItem> agentNameList) {
		this.agentNameList = agentNameList;
	}

	/**
	 * <b>選択したエージェント名称を取得する</b>
	 * @return String selectAgentName
	 */
	public String getSelectAgentName() {
		return selectAgentName;
	}

	/**
	 * <b>選択したエージェント名称を設定する</b>
	 * @param String selectAgentName
	 */
	public void setSelectAgentName(String selectAgentName) {
		this.selectAgentName = selectAgentName;
	}

	/**
	 * <b>ソート項目を取得する</b>
	 * @return String
	 */
	public String getSortKey() {
		return sortKey;
	}

	/**
	 * <b>ソート項目を設定する</b>
	 * @param String
	 */
	public void setSortKey(String sortKey) {
		// Values "status", "startDateTime" and "endDateTime" pick those fields in the comparator;
		// any other value sorts by agent name.
		this.sortKey = sortKey;
	}

	
	/**
	 * <b>ソートタイプを取得する。</b>
	 * @return int
	 */
	public int getSortType() {
		return this.sortType;
	}

	/**
	 * <b>ソートタイプを設定する。</b>
	 * @param int
	 */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}
	
	
	
	/**
	 * <b>ヘッダダイアログのヘッダ名を取得する</b>
	 * @return String headerClicked
	 */
	public String getHeaderClicked() {
		return headerClicked;
	}

	/**
	 * <b>ヘッダダイアログのヘッダ名を設定する</b>
	 * @param String headerClicked
	 */
	public void setHeaderClicked(String headerClicked) {
		this.headerClicked = headerClicked;
	}

	/**
	 * <b>初期ヘッダダイアログのヘッダ名を取得する</b>
	 * @return String headerClickedInit
	 */
	public String getHeaderClickedInit() {
		return headerClickedInit;
	}

	/**
	 * <b>初期ヘッダダイアログのヘッダ名を設定する</b>
	 * @param String headerClickedInit
	 */
	public void setHeaderClickedInit(String headerClickedInit) {
		// The value "1" makes the next referList reset to page one.
		this.headerClickedInit = headerClickedInit;
	}

	/**
	 * <b>ユーザ情報を取得する。</b>
	 *
	 * @return UserInfo ユーザ情報
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * <b>ユーザ情報を設定する。</b>
	 *
	 * @param userInfo ユーザ情報
	 */
	public void setUserInfo(UserInfo userInfo) {
		// referList reads this user's profile display count, so it must be set before the first
		// search.
		this.userInfo = userInfo;
	}

	
	
	/**
	 * コンストラクタ。
	 * <b>履歴管理画面操作Beanを構築する。</b>
	 */
	public ReplicateHistoryManager() {
		// メンバー初期化
		init();
	}

	/**
	 * <b>履歴管理画面操作Beanを初期化する。</b>
	 */
	private void init() {

		// Empty results so the getters hold objects before any search has run.
		this.replicateListResult = new SearchResult(0);
		
		this.agentNameResult = new SearchResult(0);

		this.agentNameList = new ArrayList<SelectItem>(0);

	}


	/**
	 * <b>履歴を取得する</b>
	 *
	 * @return String HIS_FORWARD
	 */
	public String referList() {

		LogWriter.methodStart();

		// 例外処理
		try {
			int pCount = historyCond.getPageCount();

			// A count of 0 (the initial ONE_PAGE) means unlimited; the first search replaces it
			// with the user's profile display count, and later calls keep that.
			if (pCount == 0){
				// 表示件数設定
				historyCond.setPageCount(this.userInfo.getUserProfile().getDisplistNum());
			}
			

			// セット画面入力情報
			historyCond.setColumnDto(this.repHisDto);
			
			
			// 画面のページ数を保持する。
			int pageCountFr = historyCond.getPageCount();
		
			// The condition's own list is cleared and refilled, so only the primary key sortKey
			// with sortType reaches the service.
			ArrayList<SortField> sortKeyList = historyCond.getSortKeyList();
			sortKeyList.clear();
			SortField replicateSort = new SortField(sortKey, sortType);
			sortKeyList.add(replicateSort);
		
			// Only ServiceException is handled here; any other exception leaves the block and
			// reaches the outer catch.
			try {

				// ユーザ情報更新
				super.setUserColumn(
					this.userColumnInfoService.referVisibleColumnList(this.userInfo,REPLICATE_LIST_TABLEID));

				// 履歴明細一覧を取得する
				this.replicateListResult = repHisService.referList(this.userInfo, historyCond);
				
				// ソート
				listSort();
				
				// Restores the count captured before the service call, so the rebuilt result uses
				// the screen's page size.
				historyCond.setPageCount(pageCountFr);
				
				// ヘッダ初期ダイアログから来た場合
				if("1".equals(this.headerClickedInit)){
					
					// Coming from the initial header dialog starts at page one; clearing the flag
					// makes this happen once.
					historyCond.setPage(1);
					
					this.headerClickedInit = BLANK_SPACE;
				}
				
				// Wraps the merged, sorted rows in a new result with the current page count and
				// page.
				this.replicateListResult = new SearchResult(
					historyCond.getPageCount(),historyCond.getPage(),this.replicateListResult.getPageList());
				
			}
			catch (ServiceException e) {

				// システムエラーメッセージをメッセージダイアログに設定する
				String[] param = {FacesUtils.getMessageResource("run")};
				// Built only to get the message text of error 10200001; a service error with that
				// exact message shows nothing, any other message is shown.
				ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);

				if (!e2.getMessage().equals(e.getMessage())) {
					FacesUtils.addErrorMessage(e.getMessage());
				}
			}

			// エラーチェック
			if (this.replicateListResult.getPageList() == null || this.replicateListResult.getPageList().size() == 0) {
				// 警告メッセージを設定する。
				FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
			}
			
			LogWriter.methodEnd();
			return HIS_FORWARD;

			// 例外処理
		}
		catch (Exception ex) {

			LogWriter.exception(ex);
			String errorMessage = String.valueOf(ex.getMessage());
			// DataAccessResourceFailureException or  SQLException 判断
			if (0 >= errorMessage.indexOf("DataAccessResourceFailureException") && 0 >= errorMessage.indexOf("SQLException")) {

				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

			}
			else {

				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
			}
			return HIS_FORWARD;

		}
	}

		/**
		 * <b>リプリケーション履歴をソートする。</b>
		 */
		private void listSort() {
			
			// The primary field comes from sortKey; the second field comes from cond, not from
			// sortKey2.
			String listSortKey = sortKey;
			// ソート２が指定されている場合、ソート項目に追加する
			if(2 == this.cond.getSortKeyList().size()
					&& null != this.cond.getSortKeyList().get(1).getField()
					&& BLANK_SPACE != this.cond.getSortKeyList().get(1).getField()){
				
				// ソート
				String secondSortKey = this.cond.getSortKeyList().get(1).getField();
				// Joined as e.g. "endDateTime,startDateTime"; the comparator splits on the comma
				// and reads the second part only for a descending endDateTime sort.
				listSortKey = listSortKey.concat(",");
				listSortKey = listSortKey.concat(secondSortKey);
			}

			// Working copy of the rows; the loop appends merged rows to reptList, the list taken
			// from the result, which is emptied before the loop.
			List<ReplicateHistoryDto> replicateList = new ArrayList<ReplicateHistoryDto>();
			
			
			// 一覧情報の取得
			List<ReplicateHistoryDto> reptList = replicateListResult.getPageList();
			
			// リストに今回のリプリケーション履歴を追加
			replicateList.addAll(reptList);
			
			// リプリケーション履歴リストを初期化する
			replicateListResult.getPageList().clear();

			// 新リプリケーション履歴
			ReplicateHistoryDto newDto = null;
			
			//文字列：開始
			String sStart = FacesUtils.getMessageResource("replicateStart");

			// Rows are read in service order. Walk for agent A: a start row at 10:00 opens a
			// pending row with end " "; the next end row at 10:05 keeps it pending but sets status
			// to end and end time 10:05, giving one row 10:00–10:05. A row for another agent
			// flushes the pending row first.
			for (ReplicateHistoryDto reptDto : replicateList) {

				// The comparator reads key and type from each row, so every row must carry them
				// before sorting.
				reptDto.setSortKey(listSortKey);

				reptDto.setSortType(sortType);

				//エージェント名称不整合の場合
				if (newDto != null
						&& !reptDto.getAgentName().equals(newDto.getAgentName())) {
					
					//リプリケーション履歴を変更
					reptList.add(newDto);
					// A change of agent name closes the pending row, so rows of different agents
					// never merge.
					newDto = null;
				}

				//状態：開始の場合
				if (sStart.equals(reptDto.getStatus())) {
					
					//新リプリケーション履歴を更新
					if (newDto != null) {
						reptList.add(newDto);
					}

					// Each start row opens a new pending row; an earlier pending row, even one
					// that is still a start, is flushed first.
					newDto = (ReplicateHistoryDto) reptDto.clone();
					newDto.setAgentName(reptDto.getAgentName());
					newDto.setStatus(reptDto.getStatus());
					newDto.setStartDateTime(reptDto.getStartDateTime());
					// A single space marks a missing end time; in String.compareTo a space sorts
					// before any digit or letter.
					newDto.setEndDateTime(" ");
					continue;
					
				//状態：終了の場合
				} 
		
				// An end row with no pending row stands alone; its end time becomes its own start
				// time below.
				if (newDto == null) {
					
					newDto = (ReplicateHistoryDto) reptDto.clone();
					
				//新リプリケーション履歴の状態：終了の場合	
				} else if (!sStart.equals(newDto.getStatus())) {
					
					// Two end rows in a row: the earlier pair is flushed and the new row gets a
					// blank start time.
					reptList.add(newDto);
					newDto = (ReplicateHistoryDto) reptDto.clone();
					newDto.setStartDateTime(" ");
					
				}
				
				newDto.setAgentName(reptDto.getAgentName());
				newDto.setStatus(reptDto.getStatus());
				// The end row's start time becomes the pair's end time, and its status replaces
				// the start status.
				newDto.setEndDateTime(reptDto.getStartDateTime());
				
			}
			
			// 空白ではない場合、リストに追加する。
			if (newDto != null) {
				
				// Flushes the last pending row, which the loop never closes itself.
				reptList.add(newDto);
			}
			

			// 統合リプリケーション履歴をソートする。
			Collections.sort(reptList,new Comparator<Object>() {
				// リストソート比較
				public int compare (Object sourceObj, Object targetObj){

					// Only the source row's key and type are read; all rows carry the same values
					// from the loop above.
					ReplicateHistoryDto source = (ReplicateHistoryDto) sourceObj;
					ReplicateHistoryDto target = (ReplicateHistoryDto) targetObj;

					String [] arrSortKey = source.getSortKey().split(",");
					
					// 状態
					if("status".equals(arrSortKey[0])){

						String sourceStatus = source.getStatus();
						String targetStatus = target.getStatus();

						// Sort type 0 is ascending; every other value, including the default 1, is
						// descending.
						if(0 == source.getSortType()) {

							return sourceStatus.compareTo(targetStatus);
						}

						return targetStatus.compareTo(sourceStatus);
					}

					// 開始日
					else if("startDateTime".equals(arrSortKey[0])){

						String sourceStart = source.getStartDateTime();
						String targetStart = target.getStartDateTime();

						if(0 == source.getSortType()) {

							return sourceStart.compareTo(targetStart);
						}

						return targetStart.compareTo(sourceStart);
					}

					// 終了日
					else if("endDateTime".equals(arrSortKey[0])){
						
						String sourceEnd = source.getEndDateTime();
						String targetEnd = target.getEndDateTime();

						// Ascending end-time sort has no tie-break; Collections.sort is stable, so
						// equal rows keep their merged order.
						if(0 == source.getSortType()) {

							return sourceEnd.compareTo(targetEnd);
						}
						
						// 終了日が同じ場合は開始日
						if(0 == targetEnd.compareTo(sourceEnd) && 
								arrSortKey.length == 2 && "startDateTime".equals(arrSortKey[1])){
							
							// Descending end-time ties fall back to start time, also descending,
							// only when the second key is startDateTime.
							String sourceStart = source.getStartDateTime();
							String targetStart = target.getStartDateTime();
							
							return targetStart.compareTo(sourceStart);
						}

						return targetEnd.compareTo(sourceEnd);
					}

					// エージェント名称
					else {

						// Any key other than the three names above, including agentName, sorts by
						// agent name.
						String sourceAgentName = source.getAgentName();
						String targetAgentName = target.getAgentName();

						if(0 == source.getSortType()) {

							return sourceAgentName.compareTo(targetAgentName);
						}

						return targetAgentName.compareTo(sourceAgentName);

					}
				}
			});

		}

	/**
	 * <b>エージェント名リストを取得する</b>
	 *
	 * @return String RES_FORWARD
	 */
	public String referAgentNameList() {

		LogWriter.methodStart();

		// 例外処理
		try {
			//ページ数を取得するため、ページ数の制限することなく
			cond.setPageCount(0);
			// セット画面入力情報
			cond.setColumnDto(this.repHisDto);
			// The page count was set to 0 just above, so the service is asked for every agent name
			// without a page limit.
			try {
				// エージェント名リストを取得する。
				this.agentNameResult = repHisService.referAgentNameList(this.userInfo, cond);
			}
			catch (ServiceException e) {

				// システムエラーメッセージをメッセージダイアログに設定する
				String[] param = { FacesUtils.getMessageResource("run") };
				// Same message check as referList: error 10200001's text is suppressed, other
				// service messages are shown.
				ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);

				if (!e2.getMessage().equals(e.getMessage())) {
					FacesUtils.addErrorMessage(e.getMessage());
				}
			}


			LogWriter.methodEnd();
			return RES_FORWARD;

			// 例外処理
		}
		catch (Exception ex) {
			
			LogWriter.exception(ex);
			String errorMessage = String.valueOf(ex.getMessage());
			// DataAccessResourceFailureException or  SQLException 判断
			if (0 >= errorMessage.indexOf("DataAccessResourceFailureException") && 0 >= errorMessage.indexOf("SQLException")) {
				
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
				
			}
			else {
				
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
			}
			return RES_FORWARD;

		}
	}

	/**
	 * <b>リプリケーションを実行する</b>
	 *
	 * @return RES_FORWARD
	 */
	public String replicate() {

		LogWriter.methodStart();

		// 例外処理
		try {

			// A null selection makes concat throw; the outer catch then adds an error message.
			String agentName = selectAgentName;

			agentName = agentName.concat(SPACE16) ;
			// Pads or cuts to exactly 16 characters: "AGT1" becomes "AGT1" plus 12 spaces, and a
			// 20-character name loses its last 4.
			agentName = agentName.substring(0, 16);
			// The padded name stays in repHisDto, which later searches use as their column filter.
			repHisDto.setAgentName(agentName);

			
			try {

				// リプリケーション処理する。
				this.repHisService.replicate(this.userInfo, repHisDto);
			
				// メッセージをセットする。
				FacesUtils.setRequest("RESULT_MESSAGE",
						FacesUtils.getMessageResource("ERR_CD_00000075"));
			
	        }
	        catch (ServiceException e) {

	        	// メッセージをセットする。
	        	
	        	FacesUtils.setRequest("RESULT_MESSAGE",e.getMessage());
	            return RES_FORWARD;
			}
        
			LogWriter.methodEnd();
			return RES_FORWARD;

			// 例外処理
		}
		catch (Exception ex) {
			
			LogWriter.exception(ex);
			String errorMessage = String.valueOf(ex.getMessage());
			// DataAccessResourceFailureException or  SQLException 判断
			if (0 >= errorMessage.indexOf("DataAccessResourceFailureException") && 0 >= errorMessage.indexOf("SQLException")) {
				
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
				
			}
			else {
				
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
			}
			return RES_FORWARD;

		}
	}

	/**
	 * <b>セカンドソート項目を取得する</b>
	 * @return String
	 */
	public String getSortKey2() {
		return sortKey2;
	}

	/**
	 * <b>セカンドソート項目を設定する</b>
	 * @param String
	 */
	public void setSortKey2(String sortKey2) {
		// Not read by the sorting in this class; listSort takes its second field from cond.
		this.sortKey2 = sortKey2;
	}

}
