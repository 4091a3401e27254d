package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.CalculateJobChartPosition;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.JobChartDto;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

/**
 * 网络管理中的网络数据管理功能的Action层处理
 */
public class NetworkDefineManager extends AbstractManager {
	/** 排序类型 */
	private int sortType;

	/** 网络管理的Service */
	private NetworkDefineService networkDefineService;

	/** 用于存放网络数据的Dto */
	private NetworkDefineDto networkDefineDto;

	/** 用于网络条件检索的Dto */
	private NetworkDefineDto networkSearchDto;

	/** 用于保存画面上输入的生效的dto */
	private TdEffectiveDto effectDto;

	/** 用于保存画面上输入的无效日 的dto */
	private TdEffectiveDto expiryDto;

	private TmJobInfoDto jobInfoDto;

	/** 用于保存条件检索列表数据的dto */
	private SearchResult searchResult;

	/** 用于保存检索条件的Dto */
	private Condition cond;

	/** 用户信息类 */
	private UserInfo userInfo;

	/** 网络图的处理类 */
	private DefineChartManager defineChartManager;

	private int isPreNetwork;

	private UserColumnInfoService userColumnInfoService;

	private String tableId;

	private String relatedId;

	/**
	* 功能描述: 判断网络是否为前置网络
	* true表示是前置网络、false表示不是
	* @param specificNetList 被判断的网络
	* @param relatedNetList 持有前置网络列表的网络
	* @return boolean
	*/
	protected boolean isPreNetwork(NetworkDefineDto specificNetList, NetworkDefineDto relatedNetList) {
		// Returns true only when the relatedNetList predecessor list holds an entry with the same
		// network ID as specificNetList; an empty list gives false.
		boolean isPreNet = false;
		for (TdPreNetworkDto preListDto : relatedNetList.getPreNkList()) {
			//网络ID相同，说明是前置网络
			if (specificNetList.getNetworkId().equals(preListDto.getNetworkId())) {
				isPreNet = true;
				break;
			}
		}
		return isPreNet;
	}

	/**
	* 功能描述: 用于网络删除的设置种种对象
	* @param deleteDto 删除对象
	*/
	private void configNetworkDelete(NetworkDefineDto deleteDto) throws ServiceException {
		//过程模式标志
		deleteDto.setProcessModeFlag(2);
		//插件网络列表
		this.setPluginNetList(deleteDto);
		//作业信息
		this.setJobInfoList(deleteDto);
		//前置网络列表
		this.setPreNetworkList(deleteDto);
		//资源管理网络列表
		this.setResManageNetList(deleteDto);
	}

	/**
	* 功能描述: 网络数据生效日期的删除功能
	* @return 迁移目标画面
	*/
	public String deleteEffectDate() {
		LogWriter.methodStart();
		NetworkDefineDto deleteDto = new NetworkDefineDto();
		deleteDto.setAgentName(getAgentName());
		deleteDto.setNetworkId(effectDto.getNetworkId());
		deleteDto.setEffectiveNumber(effectDto.getEffectiveNumber());
		deleteDto.setEffectDate(effectDto.getEffectDate());
		deleteDto.setLastUpdDate(effectDto.getLastUpdDate());
		deleteDto.setLastUpdTime(effectDto.getLastUpdTime());
		deleteDto.setProcessModeFlag(2);
		try {
			this.setTableId("dnt003");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(userInfo, this.tableId));
			//网络更新日期时间check
			if (!this.networkEditCheck(deleteDto, 2)) {
				return "validationDay_list";
			}
			//检索网络数据定义信息
			NetworkDefineDto referDto = networkDefineService.referNetworkDefine(userInfo, deleteDto);
			//判断检索到的数据是否为空
			if (!NetworkUtils.isNotNull(referDto)) {
				String[] args = NetworkUtils.generateMessageArguments("effectDate", deleteDto.getEffectDate(), false);
				this.outputMessage(10400004L, (Object[]) args);
				return "validationDay_list";
			}
			//更新日期时间检验
			networkDefineService.networkDateCheck(userInfo, referDto, deleteDto);
			deleteDto.setLastUpdUid(referDto.getLastUpdUid());
			deleteDto.setGroupId(referDto.getGroupId());

			deleteDto.setKlass(referDto.getKlass());

			deleteDto.setSystemQualifier(referDto.getSystemQualifier());

			deleteDto.setDataWaitList(referDto.getDataWaitList());
			// 删除生效资料
			boolean checkResult = this.setEffectDateList(deleteDto);
			if (!checkResult) {
				return "validationDay_list";
			}
			//只剩生效有效日期
			if (0 == deleteDto.getTotentry()) {
				//设置TD_NET_GROUP数据
				this.setNetGroupList(deleteDto);
				//设置网络待ち信息列表
				this.setDataWaitList(deleteDto);

			} else {
				if (referDto.getNetworkAttrI()) {
					NetworkDefineDto requestDto = new NetworkDefineDto();
					requestDto.setAgentName(getAgentName());
					requestDto.setNetworkId(effectDto.getNetworkId());
					requestDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
					ArrayList<TdEffectiveDto> effectDayList = networkDefineService.referEffectDateList(userInfo,
							requestDto);
					int flg = 0;
					for (TdEffectiveDto Dto : effectDayList) {
						// The date being deleted is skipped, so only the remaining effective dates
						// decide whether the data wait rows are kept.
						if (Dto.getEffectiveNumber() == effectDto.getEffectiveNumber())
							continue;
						NetworkDefineDto networkNDto = referNetworkNDefine(effectDto.getNetworkId(),
								Dto.getEffectiveNumber());
						if (networkNDto.getNetworkAttrI()) {
							flg = 1;
							break;
						}
					}
					if (flg == 1) {
						deleteDto.getDataWaitList().clear();
					} else {
						this.setDataWaitList(deleteDto);
					}
				} else {
					deleteDto.getDataWaitList().clear();
				}
			}

			//网络设置连接
			this.configNetworkDelete(referDto);
			deleteDto.getNetworkList().add(referDto);

			networkDefineService.deleteNetworkDefine(userInfo, deleteDto);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			keyDto.setAgentName(getAgentName());
			keyDto.setMonitorId(this.getMonitorId());
			// The chart status is marked so the network chart for this monitor is refreshed after
			// the deletion.
			this.defineChartManager.updateDelStatus(keyDto);
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return "validationDay_list";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			return "validationDay_list";
		}
		LogWriter.methodEnd();
		return this.referEffectDateList();
	}

	/**
	* 功能描述: 网络数据生效日期的更新
	* @return 迁移目标画面
	*/
	public String updateEffectDate() {
		LogWriter.methodStart();
		try {
			this.setTableId("dnt003");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(userInfo, this.tableId));
			String networkId = effectDto.getNetworkId();
			int effectiveNumber = effectDto.getEffectiveNumber();
			String oldEffectDate = effectDto.getOldEffectDate();
			String effectDate = effectDto.getEffectDate();
			//输入check
			if (effectDate.equals(oldEffectDate)) {
				String[] args = { FacesUtils.getMessageResource("effectDate") };
				this.outputMessage(49L, (Object[]) args);
				// The string comparison runs before any lookup, so a null new effect date throws
				// here and is reported through the generic error message 10000006.
				LogWriter.methodEnd();
				return "validationDay_list";
			}
			NetworkDefineDto updateDto = new NetworkDefineDto();
			updateDto.setAgentName(getAgentName());
			updateDto.setNetworkId(networkId);
			updateDto.setEffectiveNumber(effectiveNumber);
			updateDto.setEffectDate(effectDate);
			//网络更新日期时间check
			if (!this.networkEditCheck(updateDto, 1)) {
				LogWriter.methodEnd();
				return "validationDay_list";
			}
			// Totentry is read before referNetworkDefine replaces updateDto, because the new
			// object from the service would not carry the count that networkEditCheck set; it is
			// put back further down.
			int totalEntry = updateDto.getTotentry();
			//检索网络数据定义信息
			updateDto = networkDefineService.referNetworkDefine(userInfo, updateDto);
			//判断检索到的数据是否为空
			if (!NetworkUtils.isNotNull(updateDto)) {
				String[] args = NetworkUtils.generateMessageArguments("effectDate", effectDate, false);
				this.outputMessage(10400004L, (Object[]) args);
				LogWriter.methodEnd();
				return "validationDay_list";
			}
			//更新日期时间检验
			NetworkDefineDto oldDto = new NetworkDefineDto();
			oldDto.setLastUpdDate(updateDto.getLastUpdDate());
			oldDto.setLastUpdTime(updateDto.getLastUpdTime());
			//作业信息list清空
			updateDto.getJobInfoList().clear();
			//资源管理网络信息list清空
			updateDto.getRmNetList().clear();
			//DataWait信息list清空
			updateDto.getDataWaitList().clear();
			updateDto.setAgentName(getAgentName());
			updateDto.setEffectDate(effectDate);
			//effectFlag表示生效
			updateDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
			//processModeFlag
			updateDto.setProcessModeFlag(1);
			updateDto.setLastUpdDate(effectDto.getLastUpdDate());
			updateDto.setLastUpdTime(effectDto.getLastUpdTime());
			updateDto.setLastUpdUid(getUserId());
			updateDto.setTotentry(totalEntry);
			networkDefineService.networkDateCheck(userInfo, oldDto, updateDto);
			//更新前对TD_EFFECTIVE连接两张表的list里的内容进行检查
			boolean checkResult = this.setEffectDateList(updateDto);
			if (!checkResult) {
				LogWriter.methodEnd();
				return "validationDay_list";
			}
			networkDefineService.updateEffectDate(userInfo, updateDto);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L));
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return "validationDay_list";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			return "validationDay_list";
		}
		LogWriter.methodEnd();
		return this.referEffectDateList();
	}

	/**
	* 功能描述: 功能内容:用于网络无效日期的更新功能
	* @return 迁移目标画面
	*/
	public String updateExpiryDate() {
		LogWriter.methodStart();
		try {
			String networkId = networkDefineDto.getNetworkId();
			String oldExpiryDate = networkDefineDto.getExpiryDate();
			String expiryDate = expiryDto.getEffectDate();
			//输入Check
			if (expiryDate.equals(oldExpiryDate)) {
				String[] args = { FacesUtils.getMessageResource("expiryDate") };
				this.outputMessage(49L, (Object[]) args);
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			NetworkDefineDto updateDto = new NetworkDefineDto();
			updateDto.setAgentName(getAgentName());
			updateDto.setNetworkId(networkId);
			updateDto.setEffectDate(expiryDate);
			//check网络是否被占用
			if (!this.networkEditCheck(updateDto, 3)) {
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			//effectFlag表示无效
			updateDto.setEffectFlag(NetworkUtils.EXPIRY_FLG);
			//更新者UID
			updateDto.setLastUpdUid(getUserId());
			//processModeFlag
			int processModeFlag = updateDto.getProcessModeFlag();
			boolean checkResult = this.setEffectDateList(updateDto);
			if (!checkResult) {
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			networkDefineService.updateExpiryDate(userInfo, updateDto);
			if (0 == processModeFlag) {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400021L));
			} else {
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L));
			}
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			keyDto.setAgentName(getAgentName());
			keyDto.setMonitorId(this.getMonitorId());
			this.defineChartManager.updateDelStatus(keyDto);
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return this.referNetworkDefineList();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			// Unlike the other error paths here, an unexpected exception returns the list view
			// name directly and does not reload the list.
			return "networkDefine_list";
		}
		LogWriter.methodEnd();
		return this.referNetworkDefineList();
	}

	/**
	* 功能描述: 功能内容: 用于无效日期删除
	* @return 迁移目标画面
	*/
	public String deleteExpiryDate() {
		LogWriter.methodStart();
		try {
			String networkId = networkDefineDto.getNetworkId();
			String expiryDate = networkDefineDto.getExpiryDate();
			NetworkDefineDto deleteDto = new NetworkDefineDto();
			deleteDto.setAgentName(getAgentName());
			deleteDto.setNetworkId(networkId);
			deleteDto.setEffectDate(expiryDate);
			// Mode 2 is used while the edit check and list setup run, and it is switched to 3 only
			// just before the service call.
			deleteDto.setProcessModeFlag(2);
			//check网络是否被占用
			if (!this.networkEditCheck(deleteDto, 4)) {
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			//effectFlag表示无效
			deleteDto.setEffectFlag(NetworkUtils.EXPIRY_FLG);
			//更新者UID
			deleteDto.setLastUpdUid(getUserId());
			//删除操作后对list进行的检查
			boolean checkResult = this.setEffectDateList(deleteDto);
			if (!checkResult) {
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			//删除操作modeFlag
			deleteDto.setProcessModeFlag(3);
			networkDefineService.deleteExpiryDate(userInfo, deleteDto);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			keyDto.setAgentName(getAgentName());
			keyDto.setMonitorId(this.getMonitorId());
			this.defineChartManager.updateDelStatus(keyDto);
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return this.referNetworkDefineList();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			return this.referNetworkDefineList();
		}
		LogWriter.methodEnd();
		return this.referNetworkDefineList();
	}

	/**
	* 功能描述: 用于网络记录所有数据的删除
	* @return 迁移目标画面
	*/
	public String deleteNetworkDefine() {
		LogWriter.methodStart();
		try {
			NetworkDefineDto deleteDto = new NetworkDefineDto();
			//初期化
			deleteDto.setAgentName(getAgentName());
			deleteDto.setNetworkId(networkDefineDto.getNetworkId());
			deleteDto.setProcessModeFlag(2);
			// A false result blocks deletion and reports message 50200007 with the network ID.
			boolean checkOK = networkDefineService.referNetworkSch(userInfo, deleteDto.getNetworkId(), deleteDto);
			if (!checkOK) {
				String[] args = { deleteDto.getNetworkId() };
				this.outputMessage(50200007L, (Object[]) args);
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			NetworkDefineDto referDto = networkDefineService.referNetworkDefine(userInfo, deleteDto);
			if (!NetworkUtils.isNotNull(referDto)) {
				String[] args = NetworkUtils.generateMessageArguments("network", deleteDto.getNetworkId(), false);
				this.outputMessage(10400004L, (Object[]) args);
				LogWriter.methodEnd();
				return this.referNetworkDefineList();
			}
			//totentryを初期化
			deleteDto.setTotentry(0);
			// Group, class, qualifier and data wait values come from the first definition in the
			// list only; every definition still has its links set up for deletion.
			boolean isNotSet = true;
			for (NetworkDefineDto dto : referDto.getNetworkList()) {
				if (isNotSet) {
					deleteDto.setEffectiveNumber(dto.getEffectiveNumber());

					deleteDto.setGroupId(dto.getGroupId());

					deleteDto.setKlass(dto.getKlass());

					deleteDto.setSystemQualifier(dto.getSystemQualifier());

					deleteDto.setDataWaitList(dto.getDataWaitList());

					isNotSet = false;
				}
				//网络设置连接
				this.configNetworkDelete(dto);
			}
			//ネットデータを代入
			deleteDto.setNetworkList(referDto.getNetworkList());
			//生效资料list的删除
			boolean checkResult = this.setEffectDateList(deleteDto);
			if (!checkResult) {
				return "networkDefine_list";
			}
			checkResult = this.setNetGroupList(deleteDto);
			if (!checkResult) {
				return "networkDefine_list";
			}
			checkResult = this.setDataWaitList(deleteDto);
			if (!checkResult) {
				LogWriter.methodEnd();
				return "networkDefine_list";
			}
			// Only the definition whose effect date matches the screen gets the screen update date
			// and time, which is used for the update check at deletion.
			int sizeNet = deleteDto.getNetworkList().size();
			for (int i = 0; i < sizeNet; i++) {
				if (deleteDto.getNetworkList().get(i).getEffectDate().equals(networkDefineDto.getEffectDate())) {
					deleteDto.setEffectDate(networkDefineDto.getEffectDate());
					deleteDto.getNetworkList().get(i).setLastUpdDate(networkDefineDto.getLastUpdDate());
					deleteDto.getNetworkList().get(i).setLastUpdTime(networkDefineDto.getLastUpdTime());
				}
			}
			networkDefineService.deleteNetworkDefine(userInfo, deleteDto);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			keyDto.setAgentName(getAgentName());
			keyDto.setMonitorId(this.getMonitorId());
			this.defineChartManager.updateDelStatus(keyDto);
			NetworkDefineAreaChartStatusDto areaKeyDto = new NetworkDefineAreaChartStatusDto();
			areaKeyDto.setAgentName(getAgentName());
			areaKeyDto.setMonitorId(this.getMonitorId());
			// The area coordinates are set to -1, so the area status update is not tied to one
			// position.
			areaKeyDto.setX(-1);
			areaKeyDto.setY(-1);
			this.defineChartManager.updateDelAreaStatus(areaKeyDto);
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return this.referNetworkDefineList();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			return this.referNetworkDefineList();
		}
		LogWriter.methodEnd();
		return this.referNetworkDefineList();
	}

	/**
	* 功能描述: 命令按钮: 显示作业网络
	* @return 迁移目标画面
	*/
	public String referJobListChart() {
		LogWriter.methodStart();
		try {
			ArrayList<TmJobInfoDto> jobDtoList = networkDefineDto.getJobInfoList();
			//只有当列表框中的数据非空时，才生成作业网络图
			if (!jobDtoList.isEmpty()) {
				ArrayList<TmJobInfoDto> editDtoList = new ArrayList<TmJobInfoDto>();
				for (TmJobInfoDto oldDto : jobDtoList) {
					//设置前置作业名称
					oldDto.setPreJobId1(getPreJobName(oldDto.getPreJobNumber1(), jobDtoList));
					oldDto.setPreJobId2(getPreJobName(oldDto.getPreJobNumber2(), jobDtoList));
					oldDto.setPreJobId3(getPreJobName(oldDto.getPreJobNumber3(), jobDtoList));
					oldDto.setPreJobId4(getPreJobName(oldDto.getPreJobNumber4(), jobDtoList));
					oldDto.setPreJobId5(getPreJobName(oldDto.getPreJobNumber5(), jobDtoList));
					oldDto.setPreJobId6(getPreJobName(oldDto.getPreJobNumber6(), jobDtoList));

					//取得作业条件
					oldDto.setJobCond(getJobCond(oldDto.getJobNumber(), jobDtoList));
					editDtoList.add(oldDto);
				}
				//设置被显示的作业JobCond
				this.setJobCond(editDtoList);
				//根据JOB的flow图的大小，重新排序作业
				ArrayList<TmJobInfoDto> sortList = sortList(editDtoList, jobDtoList);
				SortedMap<String, JobChartDto> dataMap = CalculateJobChartPosition.calculatePosition(sortList);
				String[] jobCharArray = convertData(sortList, dataMap);
				// The position map is cleared once the chart strings are built, since only the two
				// strings are passed to the request.
				dataMap.clear();
				dataMap = null;
				// Index 0 holds the chart data and index 1 the special line data from convertData.
				FacesUtils.setRequest("jobChartData", jobCharArray[0]);
				FacesUtils.setRequest("jobSpecialLine", jobCharArray[1]);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "job_chart";
	}

	/**
	 * 功能描述: 所有相关的网络显示
	 * @return 迁移目标画面
	 */
	public String referRelatedNetwork() {
		LogWriter.methodStart();
		try {
			this.setTableId("dnt002");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(userInfo, this.tableId));
			//设置检索网络所属主机
			NetworkDefineDto networkDefineDto = this.createSearchConditoinDto();
			networkDefineDto.setAgentName(getAgentName());
			networkDefineDto.setMonitorId(this.getMonitorId());
			networkDefineDto.setSearchFlg("search_byRelatedId");
			networkDefineDto.setRelatedId(relatedId);
			//页面显示数目
			int pageCount = userInfo.getUserProfile().getDisplistNum();
			cond.setPageCount(pageCount);
			//非图表显示
			networkDefineDto.setChart(false);
			cond.setKeyDto(networkDefineDto);
			setSortField(cond);
			//调用网络的一览检索业务逻辑
			searchResult = networkDefineService.referNetworkDefineList(userInfo, cond);
			searchResult = this.handleNetworkList(searchResult, cond);
			//表示查询结果为空
			List pageList = searchResult.getPageList();
			if (NetworkUtils.isNullOrEmpty(pageList)) {
				FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
			} else {
				String sortSql = cond.getSortSql();
				if (NetworkUtils.isNotNull(sortSql)) {
					// The sort string is checked for "resource" first, so it wins when both keys
					// are present; type 1 sorts by resource and type 0 by the predecessor network
					// ID.
					if (-1 < sortSql.indexOf("resource")) {
						NetworkUtils.sortNetworkList(pageList, 1, sortType);
					} else if (-1 < sortSql.indexOf("precedeNetworkId")) {
						NetworkUtils.sortNetworkList(pageList, 0, sortType);
					}
				}
			}
		} catch (ServiceException e) {
			// On a service error the result becomes an empty SearchResult, so the list view does
			// not keep the previous rows.
			searchResult = new SearchResult(0);
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			this.outputMessage(10000006L);
			return "networkDefine_list";
		}
		LogWriter.methodEnd();
		return "networkDefine_list";
	}

	public NetworkDefineService getNetworkDefineService() {
		return this.networkDefineService;
	}

	public void setNetworkDefineService(NetworkDefineService networkDefineService) {
		this.networkDefineService = networkDefineService;
	}

	public NetworkDefineDto getNetworkDefineDto() {
		return this.networkDefineDto;
	}

	public void setNetworkDefineDto(NetworkDefineDto networkDefineDto) {
		this.networkDefineDto = networkDefineDto;
	}

	public NetworkDefineDto getNetworkSearchDto() {
		return this.networkSearchDto;
	}

	public void setNetworkSearchDto(NetworkDefineDto networkSearchDto) {
		this.networkSearchDto = networkSearchDto;
	}

	public TdEffectiveDto getEffectDto() {
		return this.effectDto;
	}

	public void setEffectDto(TdEffectiveDto effectDto) {
		this.effectDto = effectDto;
	}

	public TdEffectiveDto getExpiryDto() {
		return this.expiryDto;
	}

	public void setExpiryDto(TdEffectiveDto expiryDto) {
		this.expiryDto = expiryDto;
	}

	public TmJobInfoDto getJobInfoDto() {
		return this.jobInfoDto;
	}
}
