package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

public class NetworkDefineManager extends AbstractManager {

	private String sortKey;
	/**
	 * ソート順
	 */
	private int sortType;

	private String networkChartFlag;

	private NetworkDefineService networkDefineService;
	/**
	 * ネットワーク変更画面の情報を持つ DTO
	 */
	private NetworkDefineDto networkDefineDto;
	/**
	 * ネットワーク定義一覧画面の検索条件情報を持つ DTO
	 */
	private NetworkDefineDto networkSearchDto;
	/**
	 * ネットワーク画面[前ジョブ]情報リスト
	 */
	private ArrayList<TmJobInfoDto> preJobInfoList;
	/**
	 * ネットワーク画面[後ジョブ]情報リスト
	 */
	private ArrayList<TmJobInfoDto> recJobInfoList;
	/**
	 * ネットワーク定義一覧画面の検索結果の一覧
	 */
	private SearchResult searchResult;
	/**
	 * 条件情報
	 */
	private Condition cond;
	private UserInfo userInfo;

	private List<SelectItem> pluginItems;
	private List<SelectItem> groupIdItems;
	private List<SelectItem> preJobItems;
	private List<SelectItem> recJobItems;
	private List<SelectItem> sysQprItems;
	// ネットワークグループリスト
	private ArrayList<NetGRPDDto> netwkGrpList;
	private List<SelectItem> resourceItems;
	private String groupId;
	private List<SelectItem> sysQprItemsDetail;
	// リソースIDと最大使用数の文字列(リソースID,最大使用数;...)
	private String maxResourceNumArr;
	/**
	 * 新規表示フラグ
	 */
	private String newFlag;
	/**
	 * 表示件数更新フラグ
	 */
	private String pageCntRefresh;

    /** 検索したかどうかのフラグ */
    private boolean hasSearch = false;

	private UserColumnInfoService userColumnInfoService;

	private String tableId;

	private String relatedId;

    /**
     * 指定ジョブを前ジョブとするジョブが存在するかを判定する
     * @param oldDto 対象のジョブ情報
     * @param resultList ジョブ情報のリスト
     * @return 存在する場合 true
     */
    private boolean isHaveNext(TmJobInfoDto oldDto, List resultList) {
		// Returns true if any job in the list names oldDto's job number in any of its six
		// preceding-job slots. A job number of 0 also matches empty slots, if those hold 0.
		TmJobInfoDto preDto;
		int resultListSize = resultList.size();
		for (int i = 0; i < resultListSize; i++) {
			preDto =(TmJobInfoDto)resultList.get(i);
			// 前ジョブ番号1~6
			if(oldDto.getJobNumber() == preDto.getPreJobNumber1() 
			|| oldDto.getJobNumber() == preDto.getPreJobNumber2()
			|| oldDto.getJobNumber() == preDto.getPreJobNumber3()
			|| oldDto.getJobNumber() == preDto.getPreJobNumber4()
			|| oldDto.getJobNumber() == preDto.getPreJobNumber5()
			|| oldDto.getJobNumber() == preDto.getPreJobNumber6()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the job ID for a job number. Returns an empty string for 0, read as no preceding
     * job, or when the number is not in the list. If numbers repeat, the first match wins.
     */
    private String getPreJobName(int preJobNo, ArrayList<TmJobInfoDto> jobList) {
		if(0 != preJobNo){
			for(TmJobInfoDto preDto:jobList){
				if(preJobNo == preDto.getJobNumber()){
					return preDto.getJobId();
				}
			}
		}
		return "";
    }

	/**
	 * 取得したネットワーク定義情報のリストを加工する
	 *
	 * @param result 取得したネットワーク定義情報のリスト
	 * @return 加工したネットワーク定義情報のリスト
	 */
	protected ArrayList<NetworkDefineDto> convertResult(SearchResult result){

		String networkID = "";
		// 先行ネットワーク情報を格納するDTO
		TdPreNetworkDto preDto = new TdPreNetworkDto();
		// ネットワーク情報を格納するDTO
		NetworkDefineDto netDto = new NetworkDefineDto();
		// 先行ネットワーク情報を格納する配列
		ArrayList<TdPreNetworkDto> arrayPreDto = new ArrayList<TdPreNetworkDto>();
		// 最終情報を格納する配列
		ArrayList<NetworkDefineDto> arrayNetDto = new ArrayList<NetworkDefineDto>();

		// Rows must arrive grouped by network ID, because a change of ID starts a new network. A
		// split group would give two entries for one ID.
		for (int i = 0; i < result.getPageList().size(); i++) {
			NetworkDefineDto networkDefineDto = (NetworkDefineDto) result.getPageList().get(i);
			
			// Same ID: the row only adds a preceding network. The list is attached to the last
			// network only on the final row, or when the next ID change closes the group.
			if (networkID.equals(networkDefineDto.getNetworkId().trim())) {// ネットワークIDが同じの時
				if (NetworkUtils.isNotNull(networkDefineDto.getPreNetworkId())) {
					preDto.setNetworkId(networkDefineDto.getPreNetworkId().trim());
					arrayPreDto.add(preDto);
					preDto = new TdPreNetworkDto();
					// arrayNetDto is never empty here, because the first row always takes the
					// other branch, as networkID starts as an empty string. This holds unless the
					// first trimmed ID is itself empty.
					if ((i == result.getPageList().size() - 1) && (arrayNetDto.size() > 0)) {// 最終
						arrayNetDto.get(arrayNetDto.size() - 1).setPreNkList(arrayPreDto);
					}
				}
			} else {// ネットワークIDが違う場合
				// 二件目以降の場合
				if (i > 0) {
					// The previous network gets its list only if it had preceding networks,
					// otherwise its list is left unset. A fresh list is then started, so lists are
					// never shared between networks.
					if (arrayPreDto.size() > 0) {
						arrayNetDto.get(arrayNetDto.size() - 1).setPreNkList(arrayPreDto);
					}
					arrayPreDto = new ArrayList<TdPreNetworkDto>();
				}

				networkID = networkDefineDto.getNetworkId().trim();
				
				netDto.setNetworkId(networkID);

				if (NetworkUtils.isNotNull(networkDefineDto.getNetworkComment())) {
					netDto.setNetworkComment(networkDefineDto.getNetworkComment().trim());
				}
				if (NetworkUtils.isNotNull(networkDefineDto.getNetworkAttr())) {
					netDto.setNetworkAttr(networkDefineDto.getNetworkAttr());
				}
				
				netDto.setStime(networkDefineDto.getStime());
				netDto.setResource(networkDefineDto.getResource());
				netDto.setBeforePlugin(networkDefineDto.getBeforePlugin());
				netDto.setAfterPlugin(networkDefineDto.getAfterPlugin());
				netDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());
				
				arrayNetDto.add(netDto);
				
				netDto = new NetworkDefineDto();

				// The first row of a group may already carry a preceding network. If it is also
				// the last row, the list is attached at once, since no later row will close the
				// group.
				if (NetworkUtils.isNotNull(networkDefineDto.getPreNetworkId())) {
					preDto.setNetworkId(networkDefineDto.getPreNetworkId().trim());
					arrayPreDto.add(preDto);
					preDto = new TdPreNetworkDto();
					if ((i == result.getPageList().size() - 1) && (arrayPreDto.size() > 0)) {// 最終
						arrayNetDto.get(arrayNetDto.size() - 1).setPreNkList(arrayPreDto);
					}
				}
			}
		}
		return arrayNetDto;
	}

	public String getNetworkGrpList() {
		LogWriter.methodStart();
		try {
			//condition の DTO にエージェント名を保存する。
			cond.getKeyDto().setAgentName(agentName);
			netwkGrpList = networkDefineService.referNetGrpList(userInfo, cond);

			// セッション中に検索条件のDTOがある場合は、設定する
			if(NetworkUtils.isNull(relatedId)) {
				// The saved search conditions are restored only when no relatedId is set. If they
				// were saved in chart mode, chart display is switched on again.
				NetworkDefineDto tempNetworkSearchDto=(NetworkDefineDto)userInfo.getSearchHistoryDefineList().get("networkDefine");
				if(tempNetworkSearchDto != null){
					networkSearchDto = tempNetworkSearchDto;
					if(networkSearchDto.isChart()){
						this.setNetWorkListChartFlg("isChart");
					}
				}
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// On failure the group list becomes empty rather than null, so the page still renders.
			netwkGrpList = new ArrayList<NetGRPDDto>();
		}
		LogWriter.methodEnd();
		return "networkDefine_menu";
	}

	/**
	 * ネットワークグループを取得して、ネットワークグループIDのリストをItemsとして作成する
	 *
	 * @return ネットワークグループIDItemsリスト
	 */
	public List<SelectItem> getNetwkGrpIdItems() {
		// This condition only carries the agent name. The page values 1 and 10 are passed as
		// given.
		Condition condNetwork = new Condition(1, 10, new NetworkDefineDto(), new NetworkDefineDto());
		condNetwork.getKeyDto().setAgentName(getAgentName());
		groupIdItems = new ArrayList<SelectItem>();
		//エージェント名が存在しない場合、何もせず、空のリストを返す
		if (NetworkUtils.isNull(getAgentName())) {
			return groupIdItems;
		}
		try {
			groupIdItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
			for (NetGRPDDto netGrpDto : networkDefineService.referNetGrpList(userInfo, condNetwork)) {
				String groupId = netGrpDto.getNetwkGrpId();
				groupIdItems.add(new SelectItem(groupId, groupId));
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return groupIdItems;
	}

	public void setNetwkGrpIdItems(List<SelectItem> groupIdItems) {
		this.groupIdItems = groupIdItems;
	}

	public List<SelectItem> getSysQprItems() {
		sysQprItems = new ArrayList<SelectItem>();
		try {	
			//エージェント名が存在しない場合、何もせず、空のリストを返す
			networkDefineDto.setAgentName(this.getAgentName());
			networkDefineDto.setMonitorId(this.getMonitorId());
			if (NetworkUtils.isNull(getAgentName())) {
				return sysQprItems;
			}
			for (SysQprDto sysQpr : networkDefineService.referSysQprList(userInfo, networkDefineDto)) {
				String sysQPr = sysQpr.getSysQPr().trim();
				sysQprItems.add(new SelectItem(sysQPr, sysQPr));
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return sysQprItems;
	}

	public void setSysQprItems(List<SelectItem> sysQprItems) {
		this.sysQprItems = sysQprItems;
	}

	/**
	 * システムQ名称の選択項目を作成する
	 * 
	 * オプションフラグの6桁目が1の場合、先頭に空白の項目を追加する
	 *
	 * @return プルダウンリスト
	 */
	public List<SelectItem> getSysQprItemsDetail() {
		sysQprItemsDetail = new ArrayList<SelectItem>();
		try {
			//エージェント名が存在しない場合、何もせず、空のリストを返す
			networkDefineDto.setAgentName(this.getAgentName());
			networkDefineDto.setMonitorId(this.getMonitorId());
			if (NetworkUtils.isNull(getAgentName())) {
				return sysQprItemsDetail;
			}
			ArrayList<SysQprDto> sysQprDtoList = networkDefineService.referSysQprList(userInfo, networkDefineDto);

			String option=networkDefineService.referOptionFlag(userInfo, networkDefineDto);

			//オプションフラグが6桁以上の場合
			if(!(option==null||option.length()<6)){
				//システムQ名称が存在し、オプションフラグの6桁目が1の場合
				if (sysQprDtoList != null && sysQprDtoList.size() > 0
						&& "1".equals(option.substring(5, 6))) {
					String zenkakuSpace = FacesUtils.getMessageResource("space");
					sysQprItemsDetail.add(new SelectItem("", zenkakuSpace));
				}
			}
			// A null list from the service throws here and is only logged, leaving the blank
			// entry, if any, as the only item.
			for (int i=0;i < sysQprDtoList.size();i++) {
				String sysQPr = sysQprDtoList.get(i).getSysQPr().trim();
				sysQprItemsDetail.add(new SelectItem(sysQPr, sysQPr));
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return sysQprItemsDetail;
	}

	public void setSysQprItemsDetail(List<SelectItem> sysQprItemsDetail) {
		this.sysQprItemsDetail = sysQprItemsDetail;
	}

	/**
	 * プラグインIDの下の選択項目
	 *
	 * @return プルダウンリスト
	 */
	public List<SelectItem> getPluginItems() {
		
		Condition condPlugin = new Condition(1, 10, new NetworkDefineDto(), new NetworkDefineDto());
		condPlugin.getKeyDto().setAgentName(getAgentName());

		pluginItems = new ArrayList<SelectItem>();
		//エージェント名が存在しない場合、何もせず、空のリストを返す
		if (NetworkUtils.isNull(getAgentName())) {
			return pluginItems;
		}
		// The default entry is added only when an agent is set. The agent-less result is truly
		// empty.
		pluginItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);

		try {
			for (TmPluginNJDto plugin : networkDefineService.referPluginList(userInfo, condPlugin)) {
				String pluginId = plugin.getPluginId();
				pluginItems.add(new SelectItem(pluginId, pluginId));
			}
		} catch (ServiceException e) {
			//do nothing
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return pluginItems;
	}

	public void setPluginItems(List<SelectItem> pluginItems) {
		this.pluginItems = pluginItems;
	}

	/**
	 * ネットワーク情報の前ジョブ情報の下の選択項目
	 *
	 * @param preJobItems プルダウンリスト
	 */
	public void setPreJobInfoItems(List<SelectItem> preJobItems) {
		this.preJobItems = preJobItems;
	}

	/**
	 * ネットワーク情報の前ジョブ情報の下の選択項目
	 *
	 * @return プルダウンリスト
	 */
	public List<SelectItem> getPreJobInfoItems() {
		preJobItems = new ArrayList<SelectItem>();
		try {
			preJobItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
			for (TmJobInfoDto preJobInfo : preJobInfoList) {
				SelectItem si = new SelectItem();
				si.setLabel(NetworkUtils.generateItemLabel(preJobInfo.getJobNumberShow(), preJobInfo.getJobId()));
				si.setValue(preJobInfo.getJobNumber());
				preJobItems.add(si);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return preJobItems;
	}

	/**
	 * ネットワーク情報の後ジョブ情報の下の選択項目
	 *
	 * @return プルダウンリスト
	 */
	public List<SelectItem> getRecJobInfoItems() {
		recJobItems = new ArrayList<SelectItem>();
        // The default entry is added outside the try, so it is always present, even if the job
        // list is null.
        recJobItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
		try {
		    for (TmJobInfoDto recJobInfo : recJobInfoList) {
				SelectItem si = new SelectItem();
				si.setLabel(NetworkUtils.generateItemLabel(recJobInfo.getJobNumberShow(), recJobInfo.getJobId()));
				si.setValue(recJobInfo.getJobNumber());
				recJobItems.add(si);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return recJobItems;
	}

	/**
	 * ネットワーク情報の後ジョブ情報の下の選択項目
	 *
	 * @param recJobItems プルダウンリスト
	 */
	public void setRecJobInfoItems(List<SelectItem> recJobItems) {
		this.recJobItems = recJobItems;
	}

	/**
	 * ネットワークのリソース一覧に各リソースの最大使用数を反映する
	 */
	private void refreshMaxAmountUsed() {
		// maxResourceNumArr holds "id,max;" pairs. For example, "R1,5;R2,3;" sets 5 on every R1
		// entry and 3 on every R2 entry. An entry without a comma, or a non-numeric maximum,
		// throws.
		ArrayList<TmResManageNDto> resNetList = networkDefineDto.getRmNetList();
		int size = resNetList.size();
		// 「リソースID,最大使用数;」の形式の文字列を分解する
		if (NetworkUtils.isNotNull(maxResourceNumArr)) {
			String[] arrOuter = maxResourceNumArr.split(";");
			for (String inner : arrOuter) {
				String[] arrInner = inner.split(",");
				int maxAmountUsed = Integer.parseInt(arrInner[1]);
				String resourceId = arrInner[0];

				for (int i = 0; i < size; i++) {
					if (resNetList.get(i).getResourceId().equals(resourceId)) {
						resNetList.get(i).setMaxAmountUsed(maxAmountUsed);
					}
				}
			}
		}
	}

	/**
	 * リソース一覧とネットワークのリソース情報を再取得する
	 *
	 * @return 画面名
	 */
	public String referResourceArrRefresh() {
		FacesUtils.setRequest("agentName", agentName);
		if (NetworkUtils.isNotNull(networkDefineDto.getEffectDate())) {
			FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
		} else {
			FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
		}
		// This call also rebuilds maxResourceNumArr from the current resource list, and
		// refreshMaxAmountUsed below relies on that. Keep this order.
		getResourceNmItems();
		// リソース情報を設定する
		setResourceData(networkDefineDto);
		// 最大使用数を反映する
		refreshMaxAmountUsed();

		return "networktoresource";
	}

	/**
	 * リソース一覧を格納する変数をsetter
	 *
	 * @param resourceItems
	 */
	public void setResourceItems(List<SelectItem> resourceItems) {
		this.resourceItems = resourceItems;
	}

	/**
	 * リソース一覧を格納する変数をgetter
	 *
	 * @return リソ名IDの一覧
	 */
	public List<SelectItem> getResourceItems() {
		if (resourceItems == null) {
			resourceItems = new ArrayList<SelectItem>();
		}
		return resourceItems;
	}

	/**
	 * 検索条件に一致する、リソース名一覧の Listを作成する
	 *
	 * @return リソース名一覧
	 */
	private List<SelectItem> getResourceNmItems() {
		resourceItems = new ArrayList<SelectItem>();
		Condition condResource = new Condition(1, 10, new NetworkDefineDto(), new NetworkDefineDto());
		condResource.getKeyDto().setAgentName(getAgentName());
		try {
			resourceItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
			StringBuffer strBuf = new StringBuffer();
			for (ResourceDto resource : networkDefineService.referResourceList(userInfo, condResource)) {
				SelectItem si = new SelectItem();
                si.setLabel(NetworkUtils.generateItemLabel(resource.getResourceName(), resource.getResourceId()));
				si.setValue(resource.getResourceId());
				resourceItems.add(si);
				// This writes the format that refreshMaxAmountUsed parses. A comma or semicolon
				// inside an ID would break that parsing.
				strBuf.append(resource.getResourceId()).append(",").append(resource.getMaxAmountUsed())
						.append(";");
			}
			maxResourceNumArr = strBuf.toString();
		} catch (ServiceException e) {
			//do nothing
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}
		return resourceItems;
	}

	/**
	 * リソースIDと最大使用数の文字列
	 */
	public String getMaxResourceNumArr() {
		return maxResourceNumArr;
	}

	/**
	 * リソースIDと最大使用数の文字列
	 */
	public void setMaxResourceNumArr(String maxResourceNumArr) {
		this.maxResourceNumArr = maxResourceNumArr;
	}

	/**
	 * ソートキーをクエリに設定する
	 *
	 * @param cond 条件情報
	 */
	private void setSortField(Condition cond) {
		// Existing sort keys are cleared first, so only the current key and direction apply.
		cond.initSortKey();
		cond.addSortKey(sortKey, sortType);
	}

    /**
	 * 検索結果のネットワークList
	 *　先行ネットワークID・リソースIDをListに追加する
	 * @param result ネットワークリスト
	 * @param cond 検索条件
	 * @return result ネットワークリスト
	 */
	private SearchResult handleNetworkList(SearchResult result, Condition cond) {
		// Rows sharing a network ID are merged into the first DTO seen for that ID. Its
		// preceding-network and resource ID lists gain each non-null value once; later duplicates
		// are skipped. The order of first appearance is kept. For example, rows (N1,P1,R1),
		// (N1,P2,R1) become one N1 with [P1,P2] and [R1].
		List pageList = result.getPageList();
		if(NetworkUtils.isNullOrEmpty(pageList)) {
			return result;
		}
		// key:ネットワークID value:ネットワーク定義DTO
		Map<String, NetworkDefineDto> netIdMap = new HashMap<String, NetworkDefineDto>();
		List<NetworkDefineDto> resultList = new ArrayList<NetworkDefineDto>();
		for(Iterator it = pageList.iterator(); it.hasNext(); ) {
			NetworkDefineDto dto = (NetworkDefineDto)it.next();
			String networkId = dto.getNetworkId();
			String preNetworkId = dto.getPreNetworkId();
			String resourceId = dto.getResourceId();
			if(netIdMap.containsKey(networkId)) {
				NetworkDefineDto existDto = netIdMap.get(networkId);
				List<String> preNetworkIdList = existDto.getPreNetworkIdList();
				List<String> resourceIdList = existDto.getResourceIdList();
				if(NetworkUtils.isNotNull(preNetworkId)
						&& ! preNetworkIdList.contains(preNetworkId)) {
					preNetworkIdList.add(preNetworkId);
				}
				if(NetworkUtils.isNotNull(resourceId)
						&& ! resourceIdList.contains(resourceId)) {
					resourceIdList.add(resourceId);
				}
			} else {
				
				netIdMap.put(networkId, dto);
				if(NetworkUtils.isNotNull(preNetworkId)){
					dto.getPreNetworkIdList().add(preNetworkId);
				}
				if(NetworkUtils.isNotNull(resourceId)){
					dto.getResourceIdList().add(resourceId);
				}

				resultList.add(dto);
			}
		}
		// A new result is built from the merged list with the restored page count, so paging
		// counts networks, not raw rows.
		return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
	}
	/**
	 * Search ボタンが選択された時の処理
	 * @return 画面名
	 */
	public String referNetworkDefineList() {
		LogWriter.methodStart();
		
		int tempPageCount = 0;
		try {
			setTableId("dnt002");
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

			networkChartFlag = "0";
			
			NetworkDefineDto searchDto = createSearchConditoinDto();
			searchDto.setAgentName(this.getAgentName());
			searchDto.setMonitorId(getMonitorId());
			if (searchDto.getSystemQualifier() != null) {
				// Backslashes are doubled before the value is used as a search condition.
				searchDto.setSystemQualifier(
						searchDto.getSystemQualifier().replace("\\", "\\\\"));
			}
			int pageCount = this.userInfo.getUserProfile().getDisplistNum();
			NetworkDefineDto tempNetworkSearchDto=null;
			if(NetworkUtils.isNull(relatedId)) {
				tempNetworkSearchDto = (NetworkDefineDto)this.userInfo.getSearchHistoryDefineList().get("networkDefine");
			}
			if(tempNetworkSearchDto!=null){
			    //検索履歴の表示件数を使用する
				pageCount=tempNetworkSearchDto.getPageCount();
			}
			// The profile or history page count is applied only on a first display, and not when
			// the user has just changed the page count.
			if("0".equals(newFlag) && !"1".equals(this.pageCntRefresh)) {
				cond.setPageCount(pageCount);
			}
			searchDto.setChart(false);
			tempPageCount = cond.getPageCount();
			// The page count is zeroed before the service call, so the service is asked for every
			// row. One network can span several rows, one per preceding network and per resource,
			// so paging has to happen after handleNetworkList merges them. The saved value is put
			// back on success and in both catch blocks.
			cond.setPageCount(0);
                        // After an explicit search, the new conditions replace the saved history.
                        // Otherwise the saved history is reused, and only effective date, group,
                        // effective flag, chart flag, agent and monitor are taken from the current
                        // input. History is never read or written while relatedId is set.
                        if(hasSearch) {
                                searchDto.setPageCount(tempPageCount);
                                if(NetworkUtils.isNull(relatedId)) {
                                	this.userInfo.getSearchHistoryDefineList().put("networkDefine", searchDto);
                                }
                        } else
                        {
                                if(NetworkUtils.isNull(relatedId)) {
                                	tempNetworkSearchDto = (NetworkDefineDto)this.userInfo.getSearchHistoryDefineList().get("networkDefine");
                                }
                                if(tempNetworkSearchDto!=null) {
                                        //有効日付・ネットワークグループ
                                        tempNetworkSearchDto.setEffectDate(searchDto.getEffectDate());
                                        tempNetworkSearchDto.setGroupIdHid(searchDto.getGroupIdHid());
                                        //有効
                                        tempNetworkSearchDto.setEffectiveFlag(searchDto.getEffectiveFlag());
                                        tempNetworkSearchDto.setChart(false);
                                        tempNetworkSearchDto.setAgentName(this.getAgentName());
                                        tempNetworkSearchDto.setMonitorId(this.getMonitorId());
                                        searchDto = tempNetworkSearchDto;
                                }
                                searchDto.setPageCount(tempPageCount);
                                if(NetworkUtils.isNull(relatedId)) {
                                	this.userInfo.getSearchHistoryDefineList().put("networkDefine", searchDto);
                                }
                        }
                        // The flag is cleared so the next call without a new search reuses
                        // history.
                        hasSearch = false;
			if (NetworkUtils.isNotNull(relatedId)) {
				searchDto.setRelatedId(relatedId);
			}
			cond.setKeyDto(searchDto);
			setSortField(cond);
			// コンディション情報をもとにデータベースからDTOListを取得する
			searchResult =  networkDefineService.referNetworkDefineList(userInfo,cond);
			cond.setPageCount(tempPageCount);
			//検索結果は画面へ返す結果によって、もう一度加工が必要です
			searchResult=handleNetworkList(searchResult, cond);
			List pageList = searchResult.getPageList();
			if (NetworkUtils.isNullOrEmpty(pageList)) {
				FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
			} else {
				String sortSql = cond.getSortSql();
				if (NetworkUtils.isNotNull(sortSql)) {
					// The merged list columns cannot be sorted by SQL, so sorting is redone in
					// memory. Resource is checked first, so a sort clause naming both resource and
					// precedeNetworkId sorts by resource.
					if (-1 < sortSql.indexOf("resource")) {
						NetworkUtils.sortNetworkList(pageList, 1, sortType);
					} else if (-1 < sortSql.indexOf("precedeNetworkId")) {
						NetworkUtils.sortNetworkList(pageList, 0, sortType);
					}
				}
			}
			if(NetworkUtils.isNotNull(getNetWorkListChartFlg()) 
					&& getNetWorkListChartFlg().equals("isChart")) {
				return referNetworkDefineListChart();
			}
		} catch (ServiceException e) {
			cond.setPageCount(tempPageCount);
			searchResult = new SearchResult(0);
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			cond.setPageCount(tempPageCount);
			outputMessage(10000006L);
			return "networkDefine_list";
		}
		LogWriter.methodEnd();
		return "networkDefine_list";
	}
}
