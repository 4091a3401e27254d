package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * ネットワーク定義画面
 */
public class NetworkDefineManager extends AbstractManager {

	private UserInfo userInfo;

	private int              initPageCount;
	/** ネットワーク定義サービスクラス */
	private NetworkDefineService networkDefineService;
	/** ネットワーク情報格納クラス */
	private NetworkDefineDto networkDefineDto;
	/** 稼動日情報 */
	private TdEffectiveDto effectDto;
	/** ネットワークグループリスト */
	private ArrayList<NetGRPDDto> netwkGrpList;
	/** ネットワークグループID */
	private String groupId;

	/** ソートキー */
	private String sortKey;
	/** ソート種別 */
	private int sortType;

	// dijit表示位置
	private String pageRowMax;
	private String pageColMax;
	// 前のネットワーク表示
	private String preNetworkArr;
	// データウェイト表示
	private String dataWaitArr;
	// 資源表示
	private String resourceArr;
	// JOB情報表示
	private NetworkDefineDto saveNetworkDto;
	private TmJobInfoDto jobInfoDto;
	private int selJobNumber;
	private ArrayList<TmJobInfoDto> preJobInfoList;
	private ArrayList<TmJobInfoDto> recJobInfoList;
	// 前のジョブ情報リスト格納マップ
	private HashMap<Integer, TmJobInfoDto> jobInfoMap;
	/** ネットワーク定義検索結果のマップ */
	private SearchResult searchResult;
	/** ネットワーク定義検索情報格納クラス */
	private Condition cond;
	/** ネットワーク定義の稼動日リスト */
	private ArrayList<TdEffectiveDto> valDayList;
	/** JOB定義編集用 */
	private HashMap<Integer, Integer> jobNoEditModeMap;
	private HashMap<Integer, Integer> newOldJobNoMap;
	/** ネットワーク定義画面の編集モード */
	private String editMode;
	/** JOB定義画面の編集モード */
	private String jobEditMode;
	/** ネットワーク定義画面のリフレッシュフラグ */
	private String networkRefreshFlag;
	/** ネットワーク定義画面の画面再表示フラグ */
	private String frameRefresh;
	/** JOB定義画面のリフレッシュフラグ */
	private String jobRefreshFlag;
	/** JOB関係図　リロード用フラグ */
	private String jobChartFlag;
	/** ネットワーク関係図　リロード用フラグ */
	private String networkChartFlag;
	/** ネットワーク関係図　登録済みネットワーク一覧再表示フラグ */
	private String netWorkListChartFlg;

	//上代表示行数
	private int displayNum;
	//上代チェックリスト
	private String netIdDisplay = "0";
	// ネットワークまたはジョブ属性チェックフラグ
	private int attrIndex;
	// ネットワークグループ共通チェックボックス無効化フラグ
	private String netGroupDisabled = "0";
	private boolean isStartSet;
	//ヘッダ項目リスト
	private List<String> headerListDT;
	//ネットワーク一覧の値
	private List<List<String>> networkListDT;


	private DefineChartManager defineChartManager;

	private int isPreNetwork;
	private int isDelete;
	/**
	 * The 0/1 result flags are ints, with 1 meaning true, and are read by the screen through the
	 * getters.
	 */
	private int isExistedNetwork = 0;
	private int checkedNetworkID = 0;
	private String newFlag;
	private String pageCntRefresh;
	private String networkIdC;
	private String effectNumberC;
	private String networkIdO;
	private String effectNumberO;
	private String networkIdNew;
	private String lastUpdDateC;
	private String lastUpdTimeC;
	private String jobNumber;

	//JOBコピーフラグ
	private boolean jobCopyFlag;

	private int isExistDataWait = 0;

	private boolean hasSearch = false;

	//基準日付
	private String baseDate;

	//ユーザ列情報サービス
	private UserColumnInfoService userColumnInfoService;

	/**　ネットワーク定義画面のテーブルID */
	private String tableId;

	/**　関係ID */
	private String relatedId;
	
	public void setJobInfoDto(TmJobInfoDto jobInfoDto) {
		this.jobInfoDto = jobInfoDto;
	}


	public int getSelJobNumber() {
		return selJobNumber;
	}

	public void setSelJobNumber(int selJobNumber) {
		this.selJobNumber = selJobNumber;
	}

	public ArrayList<TmJobInfoDto> getPreJobInfoList() {
		return preJobInfoList;
	}

	public void setPreJobInfoList(ArrayList<TmJobInfoDto> preJobInfoList) {
		this.preJobInfoList = preJobInfoList;
	}

	public ArrayList<TmJobInfoDto> getRecJobInfoList() {
		return recJobInfoList;
	}

	public void setRecJobInfoList(ArrayList<TmJobInfoDto> recJobInfoList) {
		this.recJobInfoList = recJobInfoList;
	}

	public HashMap<Integer, TmJobInfoDto> getJobInfoMap() {
		return jobInfoMap;
	}

	public void setJobInfoMap(HashMap<Integer, TmJobInfoDto> jobInfoMap) {
		this.jobInfoMap = jobInfoMap;
	}

	public SearchResult getSearchResult() {
		return searchResult;
	}

	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	public Condition getCond() {
		return cond;
	}

	public void setCond(Condition cond) {
		this.cond = cond;
	}

	public ArrayList<TdEffectiveDto> getValDayList() {
		return valDayList;
	}

	public void setValDayList(ArrayList<TdEffectiveDto> valDayList) {
		this.valDayList = valDayList;
	}

	public String getEditMode() {
		return editMode;
	}

	public void setEditMode(String editMode) {
		this.editMode = editMode;
	}

	public String getJobEditMode() {
		return jobEditMode;
	}

	public void setJobEditMode(String jobEditMode) {
		this.jobEditMode = jobEditMode;
	}

	public String getJobRefreshFlag() {
		return jobRefreshFlag;
	}

	public void setJobRefreshFlag(String jobRefreshFlag) {
		this.jobRefreshFlag = jobRefreshFlag;
	}

	public String getFrameRefresh() {
		return frameRefresh;
	}

	public void setFrameRefresh(String frameRefresh) {
		this.frameRefresh = frameRefresh;
	}

	public String getJobChartFlag() {
		return jobChartFlag;
	}

	public void setJobChartFlag(String jobChartFlag) {
		this.jobChartFlag = jobChartFlag;
	}

	public String getNetworkRefreshFlag() {
		return networkRefreshFlag;
	}

	public void setNetworkRefreshFlag(String networkRefreshFlag) {
		this.networkRefreshFlag = networkRefreshFlag;
	}

	public String getNetworkChartFlag() {
		return networkChartFlag;
	}

	public void setNetworkChartFlag(String networkChartFlag) {
		this.networkChartFlag = networkChartFlag;
	}


	public String getNetWorkListChartFlg() {
		return netWorkListChartFlg;
	}


	public void setNetWorkListChartFlg(String netWorkListChartFlg) {
		this.netWorkListChartFlg = netWorkListChartFlg;
	}


	public String getPreNetworkArr() {
		return preNetworkArr;
	}

	public void setPreNetworkArr(String preNetworkArr) {
		this.preNetworkArr = preNetworkArr;
	}

	public String getDataWaitArr() {
		return dataWaitArr;
	}

	public void setDataWaitArr(String dataWaitArr) {
		this.dataWaitArr = dataWaitArr;
	}

	public String getResourceArr() {
		return resourceArr;
	}

	public void setResourceArr(String resourceArr) {
		this.resourceArr = resourceArr;
	}

	public String getPageRowMax() {
		return pageRowMax;
	}

	public void setPageRowMax(String pageRowMax) {
		this.pageRowMax = pageRowMax;
	}

	public String getPageColMax() {
		return pageColMax;
	}

	public void setPageColMax(String pageColMax) {
		this.pageColMax = pageColMax;
	}

	@Override
	public String getAgentName() {
		return agentName;
	}

	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	@Override
	public String getMonitorId() {
		return monitorId;
	}

	@Override
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getUserId() {
		// Requires userInfo and its user detail to be set, since there is no null check.
		return userInfo.getUserDetail().getUserId();
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}


	public List<List<String>> getNetworkListDT() {
		return networkListDT;
	}


	public void setNetworkListDT(List<List<String>> networkListDT) {
		this.networkListDT = networkListDT;
	}


	/**
	 * Only the first header getter builds headerListDT from the user profile columns. getHeader02
	 * to getHeader14 read the list directly, so getHeader01 must be evaluated first in a request.
	 * The list must hold at least 14 entries, or the higher getters throw
	 * IndexOutOfBoundsException.
	 */
	public String getHeader01() {
		if (NetworkUtils.isNullOrEmpty(headerListDT)) {
			String displayItems = userInfo.getUserProfile().getMmDipsColumns();
			headerListDT = NetworkUtils.generateHeaderList(displayItems);
		}
		return headerListDT.get(0);
	}


	public String getHeader02() {
		return headerListDT.get(1);
	}


	public String getHeader03() {
		return headerListDT.get(2);
	}


	public String getHeader04() {
		return headerListDT.get(3);
	}


	public String getHeader05() {
		return headerListDT.get(4);
	}


	public String getHeader06() {
		return headerListDT.get(5);
	}


	public String getHeader07() {
		return headerListDT.get(6);
	}


	public String getHeader08() {
		return headerListDT.get(7);
	}


	public String getHeader09() {
		return headerListDT.get(8);
	}


	public String getHeader10() {
		return headerListDT.get(9);
	}


	public String getHeader11() {
		return headerListDT.get(10);
	}


	public String getHeader12() {
		return headerListDT.get(11);
	}


	public String getHeader13() {
		return headerListDT.get(12);
	}


	public String getHeader14() {
		return headerListDT.get(13);
	}


	public int getDisplayNum() {
		return displayNum;
	}


	public void setDisplayNum(int displayNum) {
		this.displayNum = displayNum;
	}


	public int getAttrIndex() {
		return attrIndex;
	}


	public void setAttrIndex(int attrIndex) {
		this.attrIndex = attrIndex;
	}


	public String getNetIdDisplay() {
		return netIdDisplay;
	}


	public void setNetIdDisplay(String netIdDisplay) {
		this.netIdDisplay = netIdDisplay;
	}


	public String getSortKey() {
		return sortKey;
	}


	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}


	public int getSortType() {
		return sortType;
	}


	public void setSortType(int sortType) {
		this.sortType = sortType;
	}


	public String getNetGroupDisabled() {
		return netGroupDisabled;
	}


	public void setNetGroupDisabled(String netGroupDisabled) {
		this.netGroupDisabled = netGroupDisabled;
	}


	public HashMap<Integer, Integer> getJobNoEditModeMap() {
		return jobNoEditModeMap;
	}


	public void setJobNoEditModeMap(HashMap<Integer, Integer> jobNoEditModeMap) {
		this.jobNoEditModeMap = jobNoEditModeMap;
	}

	public HashMap<Integer, Integer> getNewOldJobNoMap() {
		return newOldJobNoMap;
	}


	public void setNewOldJobNoMap(HashMap<Integer, Integer> newOldJobNoMap) {
		this.newOldJobNoMap = newOldJobNoMap;
	}


	public NetworkDefineDto getSaveNetworkDto() {
		return saveNetworkDto;
	}


	public void setSaveNetworkDto(NetworkDefineDto saveNetworkDto) {
		this.saveNetworkDto = saveNetworkDto;
	}

	public boolean getStartSet() {
		return isStartSet;
	}

	public void setStartSet(boolean isStartSet) {
		this.isStartSet = isStartSet;
	}

	public int getInitPageCount() {
		return initPageCount;
	}

	public void setInitPageCount(int initPageCount) {
		this.initPageCount = initPageCount;
	}

	public ArrayList<NetGRPDDto> getNetwkGrpList() {
		return netwkGrpList;
	}

	public void setNetwkGrpList(ArrayList<NetGRPDDto> netwkGrpList) {
		this.netwkGrpList = netwkGrpList;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public DefineChartManager getDefineChartManager() {
		return defineChartManager;
	}

	public void setDefineChartManager(DefineChartManager defineChartManager) {
		this.defineChartManager = defineChartManager;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public int getIsPreNetwork() {
		return isPreNetwork;
	}

	public void setIsPreNetwork(int checkResult) {
		this.isPreNetwork = checkResult;
	}

	/**
	 * Sets the user's visible columns for table dnt002, records whether the network is a preceding
	 * network, then reloads the list. isDelete is always set to 1 before the list reload. Service
	 * errors, including a missing service, become a faces message.
	 */
	public void checkIsPreNetwork() {
		try {

			setTableId("dnt002");

			// The column list is loaded before the service check, so a missing
			// networkDefineService still leaves the columns updated.
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

			NetworkDefineDto networkDto = new NetworkDefineDto();
			networkDto.setAgentName(getAgentName());
			if (networkDefineService == null) {
				// サービスが設定されていない場合
				String[] errParam = {};
				// Reported as a ServiceException so the catch below shows it as a faces message
				// instead of failing with a NullPointerException.
				throw new ServiceException(10000006L, 1L, errParam, 0L, null);
			}
			networkDto.setNetworkId(networkDefineDto.getNetworkId());
			boolean isPrenetwork = networkDefineService.isPreNetwork(userInfo, networkDto);
			setIsDelete(1);
			if (isPrenetwork) {
				setIsPreNetwork(1);
			} else {
				setIsPreNetwork(0);
			}
			referNetworkDefineList();
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}
	}

	/**
	 * Sets isExistedNetwork to 1 when the network in networkDefineDto already exists for this
	 * agent, else 0. Unlike checkIsPreNetwork, errors propagate to the caller.
	 */
	public void checkIsExistedNetwork() throws ServiceException {
		NetworkDefineDto networkDto = new NetworkDefineDto();
		networkDto.setAgentName(getAgentName());
		if (networkDefineService == null) {
			// サービスが設定されていない場合
			String[] errParam = {};
			throw new ServiceException(10000006L, 1L, errParam, 0L, null);
		}
		networkDto.setNetworkId(networkDefineDto.getNetworkId());
		boolean isExtedNetwork = networkDefineService.isExistedNetwork(userInfo, networkDto);
		if (isExtedNetwork) {
			setIsExistedNetwork(1);
		} else {
			setIsExistedNetwork(0);
		}
	}

	/**
	 * Accumulates across calls. Use setNetWorkDetailInfo("") to start a fresh summary.
	 */
	private String netWorkDetailInfo = "";

	/**
	 *
	 * DataWaitチェック
	 * @param editDto
	 * @throws ServiceException
	 *
	 */

	public void checkIsExistedDataWait(NetworkDefineDto editDto) throws ServiceException {
		String netWorkID = editDto.getNetworkId();
		NetworkDefineDto requestDto = new NetworkDefineDto();
		requestDto.setAgentName(getAgentName());
		requestDto.setNetworkId(netWorkID);
		requestDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
		HashMap<String, Integer> dataMap = new HashMap<String, Integer>();
		try {
			// networkDefineService is used without the null check the other check methods make, so
			// it must already be injected.
			ArrayList<TdEffectiveDto> effectDayList = networkDefineService.referEffectDateList(userInfo, requestDto);
			NetworkDefineDto networkNDto = null;
			String[] len = null;
			for (TdEffectiveDto effectDto : effectDayList) {
				//編集対象の稼働日の場合、チェックしない。

				if (!(effectDto.getEffectiveNumber() == editDto.getEffectiveNumber())) {
					networkNDto = referNetworkNDefine(netWorkID, effectDto.getEffectiveNumber());
					//開始直前の場合　データウェイトをチェックする。
					if (networkNDto.getNetworkAttrI()) {

						// Each day adds one "<br>"-led line of effective date, network ID and
						// attribute, followed by its dsfds IDs. The later padding depends on this
						// "<br>" prefix.
						netWorkDetailInfo = netWorkDetailInfo + "<br>" + effectDto.getEffectDate() + " " + netWorkID + " " + "I";


						for (DataWaitDefineDto dataWaitDto : networkNDto.getDataWaitList()) {

							dataMap.put(dataWaitDto.getDsfdsId(), dataWaitDto.getDsfProcessModeFlag());
							netWorkDetailInfo = netWorkDetailInfo + " " + dataWaitDto.getDsfdsId();
						}
					} else {
						netWorkDetailInfo = netWorkDetailInfo + "<br>" + effectDto.getEffectDate() + " " + netWorkID + " " + "OFF";
					}

				}
			}
			// netWorkDetailInfo is an instance field that is never reset here, so a second call on
			// the same manager appends to the text built by the first.
			if (!"".equals(netWorkDetailInfo)) {
				len = netWorkDetailInfo.split("<br>");
				//表示行数を揃える
				for (int i = len.length - 1; i < 4; i++) {
					netWorkDetailInfo = netWorkDetailInfo + "<br>";
				}
			}
			// networkNDto is the definition of the last effective day that differs from the edited
			// one, not a merge of all days. When every day is the edited one, or the list is
			// empty, it stays null and no data wait comparison is made.
			if (NetworkUtils.isNotNull(networkNDto) && NetworkUtils.isNotNull(networkNDto.getDataWaitList())) {

				//data number check
				if (networkNDto.getDataWaitList().size() != editDto.getDataWaitList().size()) {
					//存在しない、数が変化
					setIsExistDataWait(1);
				} else {
					//data member check
					for (DataWaitDefineDto dataDto : editDto.getDataWaitList()) {
						// dataMap collects dsfds IDs from every effective day with attribute I,
						// not only the last one. An ID therefore passes if any such day has it. A
						// duplicate ID keeps the process mode flag of the day seen last.
						if (!dataMap.containsKey(dataDto.getDsfdsId())) {
							setIsExistDataWait(1);
							break;
						} else if (dataDto.getDsfProcessModeFlag() == 2) {
							setIsExistDataWait(1);
							break;
						}
					}
				}
			}

		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}

	}

	public String getNewFlag() {
		return newFlag;
	}

	public void setNewFlag(String newFlag) {
		this.newFlag = newFlag;
	}

	public String getPageCntRefresh() {
		return pageCntRefresh;
	}

	public void setPageCntRefresh(String pageCntRefresh) {
		this.pageCntRefresh = pageCntRefresh;
	}

	public String getNetworkIdC() {
		return networkIdC;
	}

	public void setNetworkIdC(String networkIdC) {
		this.networkIdC = networkIdC;
	}

	public String getEffectNumberC() {
		return effectNumberC;
	}

	public void setEffectNumberC(String effectNumberC) {
		this.effectNumberC = effectNumberC;
	}

	public String getNetworkIdO() {
		return networkIdO;
	}

	public void setNetworkIdO(String networkIdO) {
		this.networkIdO = networkIdO;
	}

	public String getEffectNumberO() {
		return effectNumberO;
	}

	public void setEffectNumberO(String effectNumberO) {
		this.effectNumberO = effectNumberO;
	}

	public String getNetworkIdNew() {
		return networkIdNew;
	}

	public void setNetworkIdNew(String networkIdNew) {
		this.networkIdNew = networkIdNew;
	}

	public String getLastUpdDateC() {
		return lastUpdDateC;
	}

	public void setLastUpdDateC(String lastUpdDateC) {
		this.lastUpdDateC = lastUpdDateC;
	}

	public String getLastUpdTimeC() {
		return lastUpdTimeC;
	}

	public void setLastUpdTimeC(String lastUpdTimeC) {
		this.lastUpdTimeC = lastUpdTimeC;
	}

	public String getJobNumber() {
		return jobNumber;
	}

	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	public int getIsExistDataWait() {
		return isExistDataWait;
	}

	public void setIsExistDataWait(int isExistDataWait) {
		this.isExistDataWait = isExistDataWait;
	}

	public int getIsExistedNetwork() {
		return isExistedNetwork;
	}

	public void setIsExistedNetwork(int checkResult) {
		this.isExistedNetwork = checkResult;
	}

	public int getCheckedNetworkID() {
		return checkedNetworkID;
	}

	public void setCheckedNetworkID(int checkedNetworkID) {
		this.checkedNetworkID = checkedNetworkID;
	}


	public boolean isJobCopyFlag() {
		return jobCopyFlag;
	}


	public void setJobCopyFlag(boolean jobCopyFlag) {
		this.jobCopyFlag = jobCopyFlag;
	}

	public boolean isHasSearch() {
		return hasSearch;
	}


	public void setHasSearch(boolean hasSearch) {
		this.hasSearch = hasSearch;
	}

	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getNetWorkDetailInfo() {
		return netWorkDetailInfo;
	}

	public void setNetWorkDetailInfo(String netWorkDetailInfo) {
		this.netWorkDetailInfo = netWorkDetailInfo;
	}

	public String getRelatedId() {
		return relatedId;
	}

	public void setRelatedId(String relatedId) {
		this.relatedId = relatedId;
	}

	public void setBaseDate(String baseDate) {
		this.baseDate = baseDate;
	}


	public String getBaseDate() {
		return baseDate;
	}


}
