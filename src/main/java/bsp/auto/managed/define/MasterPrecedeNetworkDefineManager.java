/*
 * Backs the list and detail screens for precede-network master records, holding the bound form
 * DTO, a cloned snapshot of its last loaded state, the search Condition and the current
 * SearchResult between requests. Each action method returns a navigation outcome: refer and delete
 * lead to the list view, and insert, referDetail, refreshDetail and regist lead to the detail
 * view. The Condition's key DTO is filled in place as the lookup key for detail reads and becomes
 * the form content when a read fails. An update in regist uses the snapshot that referDetail or
 * refreshDetail stored as its old values. Services and userInfo come in through setters and must
 * be set before the search and detail actions run.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.MasterPrecedeNetworkDefineService;

import java.util.ArrayList;

/**
 * <p>
 * 先行作業マスタ登録画面Managerクラス
 * 
 */
public class MasterPrecedeNetworkDefineManager extends AbstractManager {

	// ブランク
	private static final String BLANK_SPACE = "";
	// モード
	private static final String EDIT = "EDIT";
	private static final String ADD = "ADD";
	// 処理対象DTO(FaceBinding用)
	private MasterPrecedeNetworkDto masterPrecedeNetworkDto;
	// 処理対象DTO(比較用)
	private MasterPrecedeNetworkDto masterPrecedeNetworkDtoOld;
	// 先行作業マスタ登録Service
	private MasterPrecedeNetworkDefineService masterPrecedeNetworkDefineService;
	// ログインユーザー情報
	private UserInfo userInfo;
	// 登録、参照のモード
	private String addUpdateFlg;
	// 検索条件
	private Condition cond;
	// 検索結果
	private SearchResult searchResult;
	// ソートキー
	private String sortKey = "networkId";
	// ソートタイプ
	private int sortType = 0;
	// ヘッダーのクリックされた番号
	private String headerClicked = "1";
	// 検索結果表示件数
	private String initPageCount;

	/**
	 * Read only by insert, which copies it into addUpdateFlg.
	 */
	private String mode;
	/**
	 * Passed by delete into the DTO as its last-update date, so the view must fill it before
	 * delete runs.
	 */
	private String lastUpdDate;
	private String lastUpdTime;
	/**
	 * Fallback agent name, used by refer only when the inherited agentName is an empty string.
	 */
	private String masterSearchAgentName;

	/**
	 * Service error code that refer turns into the same message it shows for an empty result
	 * (message code 6).
	 */
	private final static long ERRORCODE = 10200001L;
	// 検索結果の件数
	private String countOfData;

	// 画面ID
	private String tableid = "dpr001";
	
	// サービス
	private UserColumnInfoService userColumnInfoService;

	/**
	 * コンストラクタ
	 */
	public MasterPrecedeNetworkDefineManager() {
		masterPrecedeNetworkDtoOld = new MasterPrecedeNetworkDto();
		masterPrecedeNetworkDto = new MasterPrecedeNetworkDto();
		// The Condition lasts as long as the bean, and the detail actions fill its key DTO in
		// place instead of building a new key.
		cond = new Condition(1, 10, new MasterPrecedeNetworkDto(),
				new MasterPrecedeNetworkDto());
		// Starts with an empty SearchResult so the list view has something to render before the
		// first search.
		this.clear();
	}

	/**
	 * 検索結果をクリアします
	 */
	private void clear() {
		// refer, referDetail, refreshDetail and regist call this first, which discards the rows of
		// the previous page.
		searchResult = new SearchResult(0);
	}

	/**
	 * [新規登録]ボタン押下時処理
	 */
	public String insert() {
		LogWriter.methodStart();
		try {
			// 登録モード
			setAddUpdateFlg(mode);
			// 画面情報初期化
			masterPrecedeNetworkDto = new MasterPrecedeNetworkDto();
			LogWriter.methodEnd();
			return "betweenMastersPrecedeNetworkDefineDetail";
		} catch (Exception ex) {
			// 内部的には、エクセプション処理
			LogWriter.exception(ex);
			// 一般的なユーザーメッセージに書き直し
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
					1L));
			return "betweenMastersPrecedeNetworkDefineDetail";
		}
	}

	/**
	 * [検索]ボタン押下時処理
	 */
	public String refer() {
		LogWriter.methodStart();
		try {
			this.clear();

			// The sort list is rebuilt from scratch, so only the column last chosen on screen
			// decides the order.
			ArrayList<SortField> sortKeyList = cond.getSortKeyList();
			sortKeyList.clear();

			// 画面のソート項目の値を反映します
			SortField agentSort = new SortField(sortKey, sortType);
			sortKeyList.add(agentSort);

			// Per-user rows-per-page setting, applied only when initPageCount is exactly "0";
			// otherwise the Condition keeps its current page count.
			int pageCount = this.userInfo.getUserProfile().getDisplistNum();
			// 選択されたページ表示件数が無い場合設定値によりページ表示件数を設定
			if ("0".equals(this.initPageCount)) {
				this.cond.setPageCount(pageCount);
			}

			try {
				// Fetched inside the inner try, so a ServiceException here gets the same message
				// translation as the search itself.
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(
						userInfo, tableid));
				// 検索条件の自動設定
				if ("".equals(this.agentName)) {
					this.agentName = this.masterSearchAgentName;
				}
				this.masterPrecedeNetworkDto.setAgentName(this.agentName);

				String networkId = masterPrecedeNetworkDto.getNetworkId();
				String amlId = masterPrecedeNetworkDto.getAmlId();
				String pnetWkComment = masterPrecedeNetworkDto.getPnetWkComment();

				// 検索条件が未設定(null)の場合は空文字として扱う
				networkId = (null == networkId) ? BLANK_SPACE : networkId;
				amlId = (null == amlId) ? BLANK_SPACE : amlId;
				pnetWkComment = (null == pnetWkComment) ? BLANK_SPACE
						: pnetWkComment;

				boolean isConditional = false;

				// Example: networkId "  " with amlId and pnetWkComment null all trim to empty, so
				// isConditional stays false. Any one non-blank field sets it to true before the
				// service is called.
				if (0 < networkId.trim().length()
						|| 0 < amlId.trim().length()
						|| 0 < pnetWkComment.trim().length()) {
					isConditional = true;
				}

				searchResult = masterPrecedeNetworkDefineService.refer(userInfo,
						masterPrecedeNetworkDto, cond, isConditional);

				// 検索結果のレコードが0件のときメッセージを表示
				if (searchResult.getPageList() == null
						|| searchResult.getPageList().size() == 0) {
					String[] param = {};
					String message = ErrorMessage.getMessage(6L, param);
					FacesUtils.addErrorMessage(message);
				} else {
					// The page number and page count reported by the service are written back into
					// the Condition, so later paging and delete carry on from there.
					this.cond.setPage(searchResult.getNowPage());
					this.cond.setPageCount(searchResult.getPageCount());
					// Holds the number of rows on the current page, not the total; delete uses it
					// to step back a page when the last row goes.
					this.countOfData = String.valueOf(searchResult
							.getPageList().size());
				}
			} catch (ServiceException e) {
				// Spring JDBCが発行する例外の変換
				String errorMessage = e.getMessage();
				// When the message names a Spring data-access or SQL exception, it is replaced by
				// a ServiceException built from fixed codes, so driver text is not shown as it is.
				if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
						|| 0 < errorMessage.indexOf("SQLException")) {
					String[] param = {};
					e = new ServiceException(10100004L, 2L, param, 0L, null);
				}

				// Checked on the exception as it stands after the replacement above; a matching
				// code shows the no-data message instead.
				if (e.getErrorCode() == ERRORCODE) {
					e = new ServiceException(ErrorMessage.getMessage(6L));
				}
				FacesUtils.addErrorMessage(e.getMessage());
			}

			LogWriter.methodEnd();
			// Every path, caught errors included, returns to the list view, and errors reach the
			// user only as faces messages.
			return "betweenMastersPrecedeNetworkDefineList";
		} catch (Exception ex) {
			// 内部的には、エクセプション処理
			LogWriter.exception(ex);
			// 一般的なユーザーメッセージに書き直し
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
					1L));
			return "betweenMastersPrecedeNetworkDefineList";
		}
	}

	/**
	 * [リンク]先行作業マスタ詳細
	 */
	public String referDetail() {
		LogWriter.methodStart();
		try {
			this.clear();
			this.masterPrecedeNetworkDto.setAgentName(this.agentName);
			// Opening a record through the link always sets edit mode, so the next regist calls
			// update.
			this.addUpdateFlg = EDIT;

			String networkId = this.masterPrecedeNetworkDto.getNetworkId();

			// processModeFlag 1 is the same value regist sets for updates; the key reaches the
			// service only through cond.
			MasterPrecedeNetworkDto key = (MasterPrecedeNetworkDto) cond.getKeyDto();
			key.setNetworkId(networkId);
			key.setProcessModeFlag(1);
			key.setAgentName(this.agentName);
			masterPrecedeNetworkDto = masterPrecedeNetworkDefineService.referDetail(userInfo, cond);

			// A null result leaves the snapshot unchanged and shows the key DTO as the form, so
			// the screen still shows the requested network ID.
			if (null == masterPrecedeNetworkDto) {
				// データ取得成功しなかった場合
				masterPrecedeNetworkDto = key;
				String[] param = { networkId };
				// 選択したエントリーIDはもう存在しません。変更された可能性あり。
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10400004L, 1L, param));
			} else {
				// This clone is the baseline that regist later passes to update as the old values,
				// so it is taken from the record just read.
				masterPrecedeNetworkDtoOld = (MasterPrecedeNetworkDto) masterPrecedeNetworkDto
						.clone();
			}
		} catch (ServiceException e) {
			// On a service failure the form also falls back to the key DTO, which already holds
			// the requested ID.
			masterPrecedeNetworkDto = (MasterPrecedeNetworkDto) cond
					.getKeyDto();
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			// 内部的には、エクセプション処理
			LogWriter.exception(ex);
			// 一般的なユーザーメッセージに書き直し
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
					1L));
		}

		LogWriter.methodEnd();

		return "betweenMastersPrecedeNetworkDefineDetail";
	}

	/**
	 * 先行作業マスタ詳細画面の[先行作業マスタ情報]欄にあるリフレッシュボタン押下時の処理
	 */
	public String refreshDetail() {
		LogWriter.methodStart();
		try {
			this.clear();
			this.masterPrecedeNetworkDto.setAgentName(this.agentName);
			this.addUpdateFlg = EDIT;

			String networkId = this.masterPrecedeNetworkDto.getNetworkId();
			MasterPrecedeNetworkDto key = (MasterPrecedeNetworkDto) cond.getKeyDto();
			key.setNetworkId(networkId);
			key.setProcessModeFlag(1);
			key.setAgentName(this.agentName);
			masterPrecedeNetworkDto = masterPrecedeNetworkDefineService.referDetail(userInfo, cond);

			if (null == masterPrecedeNetworkDto) {
				// Unlike referDetail, a missing record keeps the last loaded snapshot on screen
				// when the snapshot has a network ID. The form then is the snapshot object itself
				// until the next clone. Without such a snapshot, the key DTO holding the requested
				// ID becomes the form.
				if(null == masterPrecedeNetworkDtoOld || null == masterPrecedeNetworkDtoOld.getNetworkId() ){
					key.setNetworkId(networkId);
					masterPrecedeNetworkDto = key;					
				}else{
					masterPrecedeNetworkDto = masterPrecedeNetworkDtoOld;
				}
				
				// データ取得成功しなかった場合：選択したエントリーIDはもう存在しません。変更された可能性あり。
				String[] param = { networkId };
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, param));
			} else {
				masterPrecedeNetworkDtoOld = (MasterPrecedeNetworkDto) masterPrecedeNetworkDto
						.clone();
			}
		} catch (ServiceException e) {
			// If referDetail threw, the assignment never happened, so the form keeps the object it
			// held before this action.
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			// 内部的には、エクセプション処理
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
					1L));
		}
		LogWriter.methodEnd();
		return "betweenMastersPrecedeNetworkDefineDetail";
	}

	/**
	 * [登録/変更]ボタン押下時処理
	 */
	public String regist() {
		LogWriter.methodStart();
		try {
			this.clear();
			this.masterPrecedeNetworkDto.setAgentName(this.agentName);
			// Cloned before masterPrecedeNetworkDtoOld is reassigned later in this method; the
			// clone is what update receives as the old values.
			MasterPrecedeNetworkDto dtoOld = (MasterPrecedeNetworkDto) this.masterPrecedeNetworkDtoOld
					.clone();

			// 対象カラム名リストを再設定する
			ArrayList<String> columnList = masterPrecedeNetworkDto.getColumnNameList();
			columnList.clear();
			columnList.add("networkId");
			columnList.add("amlId");
			columnList.add("pnetWkComment");

			if (EDIT.equals(this.addUpdateFlg)) {
				// In this class update uses processModeFlag 1, new registration uses 0 and delete
				// uses 2.
				masterPrecedeNetworkDto.setProcessModeFlag(1);
				// 先行作業マスタ更新
				masterPrecedeNetworkDefineService.update(userInfo, dtoOld,
						masterPrecedeNetworkDto);
				masterPrecedeNetworkDtoOld = (MasterPrecedeNetworkDto) masterPrecedeNetworkDto
						.clone();
				// 先行作業マスタを変更しました。
				String[] param = {};
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
						.getMessage(10400022L, param));
			} else {
				// ネットワークID
				String networkId = masterPrecedeNetworkDto.getNetworkId();
				// 先行作業マスタ登録
				masterPrecedeNetworkDto.setNetworkId(networkId);
				masterPrecedeNetworkDto.setProcessModeFlag(0);
				masterPrecedeNetworkDefineService.regist(userInfo, masterPrecedeNetworkDto);
				// After a successful insert the screen switches to edit mode, so pressing the
				// button again updates the row instead of inserting it a second time.
				this.addUpdateFlg = EDIT;
				// エントリーを登録しました。
				String[] param = {};
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
						.getMessage(10400021L, param));
			}

			// Both branches then re-read the saved row through the key DTO. The key's
			// processModeFlag is not set here, so it keeps whatever value an earlier detail action
			// left.
			MasterPrecedeNetworkDto key = (MasterPrecedeNetworkDto) cond.getKeyDto();
			key.setNetworkId(masterPrecedeNetworkDto.getNetworkId());
			key.setAgentName(this.agentName);
			masterPrecedeNetworkDto = masterPrecedeNetworkDefineService.referDetail(userInfo, cond);
			// If the re-read returns null the form becomes null, while the snapshot keeps its
			// previous value.
			if (null != masterPrecedeNetworkDto) {
				masterPrecedeNetworkDtoOld = (MasterPrecedeNetworkDto) masterPrecedeNetworkDto
						.clone();
			}
			setAddUpdateFlg(EDIT);

		} catch (ServiceException e) {
			// Spring JDBCが発行する例外の変換
			String errorMessage = e.getMessage();
			// Same translation of data-access errors as in refer, but without the mapping of
			// ERRORCODE to the no-data message.
			if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
					|| 0 < errorMessage.indexOf("SQLException")) {
				String[] param = {};
				e = new ServiceException(10100004L, 2L, param, 0L, null);
			}
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			// 内部的には、エクセプション処理
			LogWriter.exception(ex);
			// 一般的なユーザーメッセージに書き直し
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
					1L));
		}
		LogWriter.methodEnd();
		return "betweenMastersPrecedeNetworkDefineDetail";
	}

	/**
	 * [削除]ボタン押下時処理
	 */
	public String delete() {
		LogWriter.methodStart();
		try {
			// Visible columns are reloaded because delete returns to the list view.
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(
					userInfo, tableid));
			String networkId = masterPrecedeNetworkDto.getNetworkId();
			String amlId = masterPrecedeNetworkDto.getAmlId();

			// 先行作業マスタ削除
			masterPrecedeNetworkDto.setNetworkId(networkId);
			masterPrecedeNetworkDto.setAmlId(amlId);
			// The last-update date and time come from the bean fields lastUpdDate and lastUpdTime,
			// not from the loaded DTO.
			masterPrecedeNetworkDto.setLastUpdateDate(lastUpdDate);
			masterPrecedeNetworkDto.setLastUpdateTime(lastUpdTime);
			masterPrecedeNetworkDto.setAgentName(agentName);
			masterPrecedeNetworkDto.setProcessModeFlag(2);

			masterPrecedeNetworkDefineService.delete(userInfo, masterPrecedeNetworkDto);

			// 削除しました。
			String[] param = {};
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L, param));

			// When the deleted row was the only one on its page, the page number is lowered before
			// the search is run again. Example: countOfData "1" on page 3 searches page 2.
			if (Integer.parseInt(countOfData) == 1) {
				cond.setPage(cond.getPage() - 1);
			}

			// The search runs again with the conditional flag set to false, using the DTO that was
			// just deleted as the search DTO.
			searchResult = masterPrecedeNetworkDefineService.refer(userInfo, masterPrecedeNetworkDto,
					cond, false);

			// 検索結果のレコードが0件のときメッセージを表示
			if (searchResult.getPageList() == null || searchResult.getPageList().size() == 0) {
				// Reuses the empty param array built for the deletion message.
				String message = ErrorMessage.getMessage(6L, param);
				FacesUtils.addErrorMessage(message);
			} else {
				cond.setPage(searchResult.getNowPage());
				cond.setPageCount(searchResult.getPageCount());
				countOfData = String.valueOf(searchResult.getPageList().size());
			}

		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			// 内部的には、エクセプション処理
			LogWriter.exception(ex);
			// 一般的なユーザーメッセージに書き直し
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
					1L));
		}

		LogWriter.methodEnd();
		return "betweenMastersPrecedeNetworkDefineList";
	}

	/**
	 * @return the masterPrecedeNetworkDto
	 */
	public MasterPrecedeNetworkDto getMasterPrecedeNetworkDto() {
		return masterPrecedeNetworkDto;
	}

	/**
	 * @param masterPrecedeNetworkDto
	 *            the masterPrecedeNetworkDto to set
	 */
	public void setMasterPrecedeNetworkDto(
			MasterPrecedeNetworkDto masterPrecedeNetworkDto) {
		this.masterPrecedeNetworkDto = masterPrecedeNetworkDto;
	}

	/**
	 * @return the cond
	 */
	public Condition getCond() {
		return cond;
	}

	/**
	 * @param cond
	 *            the cond to set
	 */
	public void setCond(Condition cond) {
		this.cond = cond;
	}

	/**
	 * @return the searchResult
	 */
	public SearchResult getSearchResult() {
		return searchResult;
	}

	/**
	 * @param searchResult
	 *            the searchResult to set
	 */
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	/**
	 * @return the masterPrecedeNetworkDefineService
	 */
	public MasterPrecedeNetworkDefineService getMasterPrecedeNetworkDefineService() {
		return masterPrecedeNetworkDefineService;
	}

	/**
	 * @param masterPrecedeNetworkDefineService
	 *            the masterPrecedeNetworkDefineService to set
	 */
	public void setMasterPrecedeNetworkDefineService(
			MasterPrecedeNetworkDefineService masterPrecedeNetworkDefineService) {
		this.masterPrecedeNetworkDefineService = masterPrecedeNetworkDefineService;
	}

	/**
	 * @return the userInfo
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * @param userInfo
	 *            the userInfo to set
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * @return the addUpdateFlg
	 */
	public String getAddUpdateFlg() {
		return addUpdateFlg;
	}

	/**
	 * @param addUpdateFlg
	 *            the addUpdateFlg to set
	 */
	public void setAddUpdateFlg(String addUpdateFlg) {
		this.addUpdateFlg = addUpdateFlg;
	}

	/**
	 * @return the sortKey
	 */
	public String getSortKey() {
		return sortKey;
	}

	/**
	 * @param sortKey
	 *            the sortKey to set
	 */
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	/**
	 * @return the sortType
	 */
	public int getSortType() {
		return sortType;
	}

	/**
	 * @param sortType
	 *            the sortType to set
	 */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	/**
	 * @return the headerClicked
	 */
	public String getHeaderClicked() {
		return headerClicked;
	}

	/**
	 * @param headerClicked
	 *            the headerClicked to set
	 */
	public void setHeaderClicked(String headerClicked) {
		this.headerClicked = headerClicked;
	}

	/**
	 * Trims its input and returns an empty string for null or whitespace-only input; for example "
	 * ab " gives "ab" and "   " gives "".
	 */
	private String nullHandler(String data) {
		if (null == data || 0 >= data.trim().length()) {
			return BLANK_SPACE;
		} else {
			return data.trim();
		}

	}

	/**
	 * @return the masterPrecedeNetworkDtoOld
	 */
	public MasterPrecedeNetworkDto getMasterPrecedeNetworkDtoOld() {
		return masterPrecedeNetworkDtoOld;
	}

	/**
	 * @param masterPrecedeNetworkDtoOld
	 *            the masterPrecedeNetworkDtoOld to set
	 */
	public void setMasterPrecedeNetworkDtoOld(
			MasterPrecedeNetworkDto masterPrecedeNetworkDtoOld) {
		this.masterPrecedeNetworkDtoOld = masterPrecedeNetworkDtoOld;
	}

	/**
	 * @return the mode
	 */
	public String getMode() {
		return mode;
	}

	/**
	 * @param mode
	 *            the mode to set
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * @return the lastUpdDate
	 */
	public String getLastUpdDate() {
		return lastUpdDate;
	}

	/**
	 * @param lastUpdDate
	 *            the lastUpdDate to set
	 */
	public void setLastUpdDate(String lastUpdDate) {
		this.lastUpdDate = lastUpdDate;
	}

	/**
	 * @return the lastUpdTime
	 */
	public String getLastUpdTime() {
		return lastUpdTime;
	}

	/**
	 * @param lastUpdTime
	 *            the lastUpdTime to set
	 */
	public void setLastUpdTime(String lastUpdTime) {
		this.lastUpdTime = lastUpdTime;
	}

	/**
	 * @return the masterSearchAgentName
	 */
	public String getMasterSearchAgentName() {
		return masterSearchAgentName;
	}

	/**
	 * @param masterSearchAgentName
	 *            the masterSearchAgentName to set
	 */
	public void setMasterSearchAgentName(String masterSearchAgentName) {
		this.masterSearchAgentName = masterSearchAgentName;
	}

	/**
	 * @return the initPageCount
	 */
	public String getInitPageCount() {
		return initPageCount;
	}

	/**
	 * @param initPageCount
	 *            the initPageCount to set
	 */
	public void setInitPageCount(String initPageCount) {
		this.initPageCount = initPageCount;
	}

	/**
	 * @return the countOfData
	 */
	public String getCountOfData() {
		return countOfData;
	}

	/**
	 * @param countOfData
	 *            the countOfData to set
	 */
	public void setCountOfData(String countOfData) {
		this.countOfData = countOfData;
	}

	/**
	 * @return the tableid
	 */
	public String getTableid() {
		return tableid;
	}

	/**
	 * @param tableid
	 *            the tableid to set
	 */
	public void setTableid(String tableid) {
		this.tableid = tableid;
	}

	/**
	 * @param userColumnInfoService
	 */
	public void setUserColumnInfoService(
			UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}

}
