package bsp.auto.service.define.impl;

import bsp.auto.com.authority.AuthorityController;
import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.NetworkDefineDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkDefineService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.Set;

/**
 * <P>
 * The service class of NetworkDefineService.(NetworkDefine)
 * </P>
 */
public class NetworkDefineServiceImpl extends AbstractService implements
		NetworkDefineService {

	/**
	 * These use the format "resource,OPERATION" for method authority, and
	 * "resource,OPERATION,field" for the second authority check on one field of the dto.
	 */
	private static final String [] NETWORK_REFER = new String[] { "auto.master.network.net,SELECT" };

	private static final String [] NETWORKID_REFER = new String[] { "auto.master.network.net,SELECT,networkId" };

	private static final String [] NETWORK_UPDATE = new String[] { "auto.master.network.net,UPDATE" };

	private static final String [] NETWORKID_UPDATE = new String[] { "auto.master.network.net,UPDATE,networkId" };

	private static final String [] NETWORK_REGIST = new String[] { "auto.master.network.net,INSERT" };

	private static final String [] NETWORKID_REGIST = new String[] { "auto.master.network.net,INSERT,networkId" };

	private static final String [] NETWORK_DELETE = new String[] { "auto.master.network.net,DELETE" };

	private static final String [] NETWORKID_DELETE = new String[] { "auto.master.network.net,DELETE,networkId" };

	private static final String [] CLS_REFER = new String[] { "auto.master.network.cls,SELECT" };

	private static final String [] CLSID_REFER = new String[] { "auto.master.network.cls,SELECT,klass" };

	private static final String [] CLS_UPDATE = new String[] { "auto.master.network.cls,UPDATE" };

	private static final String [] CLSID_UPDATE = new String[] { "auto.master.network.cls,UPDATE,klass" };

	private static final String [] CLS_REGIST = new String[] { "auto.master.network.cls,INSERT" };

	private static final String [] CLSID_REGIST = new String[] { "auto.master.network.cls,INSERT,klass" };

	private static final String [] CLS_DELETE = new String[] { "auto.master.network.cls,DELETE" };

	private static final String [] CLSID_DELETE = new String[] { "auto.master.network.cls,DELETE,klass" };

	private static final String [] GRP_REFER = new String[] { "auto.master.network.grp,SELECT" };

	private static final String [] GRPID_REFER = new String[] { "auto.master.network.grp,SELECT,groupId" };

	private static final String [] GRP_UPDATE = new String[] { "auto.master.network.grp,UPDATE" };

	private static final String [] GRPID_UPDATE = new String[] { "auto.master.network.grp,UPDATE,groupId" };

	private static final String [] GRP_REGIST = new String[] { "auto.master.network.grp,INSERT" };

	private static final String [] GRPID_REGIST = new String[] { "auto.master.network.grp,INSERT,groupId" };

	private static final String [] GRP_DELETE = new String[] { "auto.master.network.grp,DELETE" };

	private static final String [] GRPID_DELETE = new String[] { "auto.master.network.grp,DELETE,groupId" };

	private static final String [] SYSQ_REFER = new String[] { "auto.master.network.sysq,SELECT" };

	private static final String [] SYSQID_REFER = new String[] { "auto.master.network.sysq,SELECT,systemQualifier" };

	private static final String [] SYSQ_UPDATE = new String[] { "auto.master.network.sysq,UPDATE" };

	private static final String [] SYSQID_UPDATE = new String[] { "auto.master.network.sysq,UPDATE,systemQualifier" };

	private static final String [] SYSQ_REGIST = new String[] { "auto.master.network.sysq,INSERT" };

	private static final String [] SYSQID_REGIST = new String[] { "auto.master.network.sysq,INSERT,systemQualifier" };

	private static final String [] SYSQ_DELETE = new String[] { "auto.master.network.sysq,DELETE" };

	private static final String [] SYSQID_DELETE = new String[] { "auto.master.network.sysq,DELETE,systemQualifier" };

	private static final String [] NETGRP_REFER = new String[] { "auto.master.netgrp.grp,SELECT" };

	private static final String [] NETGRPID_REFER = new String[] { "auto.master.netgrp.grp,SELECT,groupId" };

	private static final String [] NETGRP_UPDATE = new String[] { "auto.master.netgrp.grp,UPDATE" };

	private static final String [] NETGRPID_UPDATE = new String[] { "auto.master.netgrp.grp,UPDATE,groupId" };

	private static final String [] NETGRP_REGIST = new String[] { "auto.master.netgrp.grp,INSERT" };

	private static final String [] NETGRPID_REGIST = new String[] { "auto.master.netgrp.grp,INSERT,groupId" };

	private static final String [] NETGRP_DELETE = new String[] { "auto.master.netgrp.grp,DELETE" };

	private static final String [] NETGRPID_DELETE = new String[] {  };

	/** NetworkeDefineDao. */
	private NetworkDefineDao networkDefineDao;

	/**
	 * Refer netgroup list.
	 * @param userInfo UserInfo.
	 * @param cond Condition.
	 * @return NetGRP list.
	 * @throws ServiceException ServiceException.
	 */
	public ArrayList<NetGRPDDto> referNetGrpList(UserInfo userInfo,
			Condition cond) throws ServiceException {
		// The user info must be set first, because checkMethodAuthorityNet reads the resource
		// authority map from it.
		super.setUserInfo(userInfo);
		checkMethodAuthorityNet(GRP_REFER);
		return networkDefineDao.referNetGrpList(userInfo, cond);
	}

	/**
	 * Refer sysQpr list.
	 * @param userInfo UserInfo.
	 * @param networkDto networkDto.
	 * @return SysQpr list.
	 * @throws ServiceException ServiceException.
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {
		super.setUserInfo(userInfo);
		checkMethodAuthorityNet(SYSQ_REFER);
		return networkDefineDao.referSysQprList(userInfo, networkDto);
	}

	/**
	 * Refer plugin list.
	 * @param userInfo UserInfo.
	 * @param cond Condition.
	 * @return Plugin list.
	 * @throws ServiceException ServiceException.
	 */
	public ArrayList<TmPluginNJDto> referPluginList(UserInfo userInfo,
			Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		return networkDefineDao.referPluginList(userInfo, cond);
	}

	/**
	 * Refer resource list.
	 * @param userInfo UserInfo.
	 * @param cond Condition.
	 * @return Resource list.
	 * @throws ServiceException ServiceException.
	 */
	public ArrayList<ResourceDto> referResourceList(UserInfo userInfo,
			Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		return networkDefineDao.referResourceList(userInfo, cond);
	}

	/**
	 * Refer network interval info.
	 * @param userInfo UserInfo.
	 * @param networkId networkId.
	 * @param networkDto NetworkDefineDto.
	 * @return network unit defined information list.
	 * @throws ServiceException ServiceException.
	 */
	public ArrayList<TdEffectiveDto> referNetworkCInfo(UserInfo userInfo,
			String networkId, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return networkDefineDao.referNetworkCInfo(userInfo, networkId,
				networkDto);
	}

	/**
	 * Refer batch network group.
	 * @param userInfo UserInfo.
	 * @param netwkGroupId netwkGroupId.
	 * @param networkDto NetworkDefineDto.
	 * @return network group information list.
	 * @throws ServiceException ServiceException.
	 */
	public ArrayList<NetGRPDDto> referNetworkGroup(UserInfo userInfo,
			String netwkGroupId, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return networkDefineDao.referNetworkGroup(userInfo, netwkGroupId,
				networkDto);
	}

	/**
	 * Refer network group id.
	 * @param userInfo UserInfo.
	 * @param networkId networkId.
	 * @param networkDto NetworkDefineDto.
	 * @return network group id.
	 * @throws ServiceException ServiceException.
	 */
	public String referNetworkGroupId(UserInfo userInfo, String networkId,
			NetworkDefineDto networkDto) throws ServiceException {
		super.setUserInfo(userInfo);
		return networkDefineDao.referNetworkGroupId(userInfo, networkId,
				networkDto);
	}

	/**
	 * Refer network sch.
	 * @param userInfo UserInfo.
	 * @param networkId networkId.
	 * @param networkDto NetworkDefineDto.
	 * @return network sch check result.
	 * @throws ServiceException ServiceException.
	 */
	public boolean referNetworkSch(UserInfo userInfo, String networkId,
			NetworkDefineDto networkDto) throws ServiceException {
		super.setUserInfo(userInfo);
		return networkDefineDao.referNetworkSch(userInfo, networkId, networkDto);
	}

	/**
	 * Refer data wait check.
	 * @param userInfo UserInfo.
	 * @param networkDto NetworkDefineDto.
	 * @return network check.
	 * @throws ServiceException ServiceException.
	 */
	public boolean referDataWaitCheck(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {
		super.setUserInfo(userInfo);
		return networkDefineDao.referDataWaitCheck(userInfo, networkDto);
	}

	/**
	 * Refer resource check.
	 * @param userInfo UserInfo.
	 * @param networkDto NetworkDefineDto.
	 * @return network check.
	 * @throws ServiceException ServiceException.
	 */
	public boolean referResourceCheck(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {
		super.setUserInfo(userInfo);
		return networkDefineDao.referResourceCheck(userInfo, networkDto);
	}

	/**
	 * Refer plugin check.
	 * @param userInfo UserInfo.
	 * @param networkDto NetworkDefineDto.
	 * @return network check.
	 * @throws ServiceException ServiceException.
	 */
	public boolean referPluginCheck(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {
		super.setUserInfo(userInfo);
		return networkDefineDao.referPluginCheck(userInfo, networkDto);
	}

	/**
	 * Refer net group check.
	 * @param userInfo UserInfo.
	 * @param networkId networkId.
	 * @param networkDto NetworkDefineDto.
	 * @return network check.
	 * @throws ServiceException ServiceException.
	 */
	public boolean referNetGroupCheck(UserInfo userInfo, String networkId,
			NetworkDefineDto networkDto) throws ServiceException {
		super.setUserInfo(userInfo);
		return networkDefineDao.referNetGroupCheck(userInfo, networkId,
				networkDto);
	}

	/**
	 * Refer data wait.
	 * @param networkDto network definition data.
	 * @return data wait define list.
	 * @throws ServiceException error.
	 */
	public ArrayList<DataWaitDefineDto> referDataWait(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {
		// set the UserInfo
		super.setUserInfo(userInfo);

		return networkDefineDao.referDataWait(userInfo, networkDto);
	}

	/**
	 * Refer net plugin.
	 * @param networkDto network definition data.
	 * @return NetPluginList data define list.
	 * @throws ServiceException error.
	 */
	public ArrayList<TmPluginNJDto> referNetPlugin(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {
		// set the UserInfo
		super.setUserInfo(userInfo);
		return networkDefineDao.referNetPlugin(userInfo, networkDto);
	}

	/**
	 * Refer job plugin.
	 * @param userInfo userInfo.
	 * @param jobInfoDto jobinfo dto.
	 * @return NetPluginList data define list.
	 * @throws ServiceException error.
	 */
	public ArrayList<TmPluginNJDto> referJobPlugin(UserInfo userInfo,
			TmJobInfoDto jobInfoDto) throws ServiceException {
		// set the UserInfo
		super.setUserInfo(userInfo);
		return networkDefineDao.referJobPlugin(userInfo, jobInfoDto);
	}

	/**
	 * Refer Job parameter list.
	 * @param userInfo userInfo.
	 * @param jobInfoDto jobinfo dto.
	 * @return parameter define list.
	 * @throws ServiceException error.
	 */
	public ArrayList<TmParameterDto> referJobParameter(UserInfo userInfo,
			TmJobInfoDto jobInfoDto) throws ServiceException {
		// set the UserInfo
		super.setUserInfo(userInfo);

		return networkDefineDao.referJobParameter(userInfo, jobInfoDto);
	}

	/**
	 * Check target agent version.
	 * @param agentName agent name.
	 * @throws ServiceException error.
	 */
	private void agentVersionCheck(String agentName) throws ServiceException {
		// check
		if (checkAgentVersion(agentName) == false) {
			String[] param = {};
			// checkAgentVersion returning false is reported as 10300008, with no message
			// arguments.
			throw new ServiceException(10300008L, 1L, param, 0L, null);
		}
	}

	/**
	 * Check the execute authority. (disregard exception) if it is verification
	 * of authority of SELECT, do not throw an exception.
	 * @param accResources access resources.
	 * @throws ServiceException error.
	 */
	@SuppressWarnings("null")
	protected void checkMethodAuthorityNet(String[] accResources)
			throws ServiceException {
		String resourceName;
		String authorityType;
		if (accResources != null) {
			for (int i = 0; i < accResources.length; i++) {
				// Each entry reads "resource,OPERATION[,field]", and only the first two parts are
				// used here. An entry without a comma makes resource[1] throw
				// ArrayIndexOutOfBoundsException.
				String[] resource = accResources[i].split(",");
				resourceName = resource[0];
				authorityType = resource[1];

				Set<String> rscNameArray = getUserInfo().getResourceAuthority()
						.keySet();
				Iterator<String> rscIterator = rscNameArray.iterator();
				while (rscIterator.hasNext()) {
					String rscName = rscIterator.next();
					// An index of 0 means the key starts with the resource name plus ".". The dot
					// keeps a name that merely shares the prefix from matching. If any such key is
					// held, the whole method returns at once, and the remaining entries of
					// accResources are not checked.
					if (rscName.indexOf(resourceName + ".") == 0) {
						return;
					}
				}

				if (!AuthorityController.isAuthorized(getUserInfo()
						.getResourceAuthority(), resourceName, authorityType)) {
					// The ServiceException built from message 6 still reaches the caller. Only a
					// MissingResourceException raised while the message is looked up is logged,
					// and that ends the check without an error.
					if ("SELECT".equals(authorityType)) {
						// if it is select type, do not throw an exception.
						try {
							throw (new ServiceException(ErrorMessage
									.getMessage(6L)));
						} catch (MissingResourceException e) {
							LogWriter.exception(e);
							return;
						}
					} else {
						// other types throw an authority error.
						String[] param = { RUN };
						throw new ServiceException(10200001L, 1L, param, 0L,
								null);
					}
				}
			}
		}
	}

	/**
	 * <P>
	 * Refer the network define list.
	 * </P>
	 * @param userInfo user information
	 * @param cond search condition
	 * @return the SearchResult(NetworkDefine).
	 * @throws ServiceException error
	 */
	public SearchResult referNetworkDefineList(UserInfo userInfo,
			Condition cond) throws ServiceException {

		// set the UserInfo
		super.setUserInfo(userInfo);
		// check authority
		checkMethodAuthorityNet(NETWORK_REFER);
		// Unlike referNetworkDefine, the list uses the Net variant. It returns early when the user
		// holds any key under a resource, and it lets a missing message for SELECT end the check.
		checkMethodAuthorityNet(CLS_REFER);
		checkMethodAuthorityNet(GRP_REFER);
		checkMethodAuthorityNet(SYSQ_REFER);
		// check agent version
		agentVersionCheck(cond.getKeyDto().getAgentName());
		return networkDefineDao.referNetworkDefineList(userInfo, cond);
	}

	/**
	 * <P>
	 * Refer the network define list for NetworkChartPanel.
	 * </P>
	 * @param userInfo user information.
	 * @param cond search condition.
	 * @return the SearchResult(NetworkDefine) for NetworkChartPanel.
	 * @throws ServiceException error
	 */
	public SearchResult referNetworkDefineChart(UserInfo userInfo,
			Condition cond) throws ServiceException {
		// set the UserInfo
		super.setUserInfo(userInfo);

		// check agent version
		agentVersionCheck(cond.getKeyDto().getAgentName());

		return networkDefineDao.referNetworkDefineChart(userInfo, cond);
	}

	/**
	 * Refer the network list.
	 * @param userInfo user information.
	 * @param dataWaitDto dataWaitDto
	 * @return NetworkId list(NetworkDefine).
	 * @throws ServiceException error
	 */
	public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userInfo,
			DataWaitDefineDto dataWaitDto) throws ServiceException {
		// set the UserInfo
		super.setUserInfo(userInfo);

		return networkDefineDao.referDataWaitDefineNetworkList(userInfo,
				dataWaitDto);
	}

	/**
	 * Refer effectDate list.
	 * @param userInfo userInfo
	 * @param networkDto networkDto
	 * @return effectDate list
	 * @throws ServiceException error
	 */
	public ArrayList<TdEffectiveDto> referEffectDateList(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {
		// set the UserInfo
		super.setUserInfo(userInfo);
		// check agent version
		agentVersionCheck(networkDto.getAgentName());

		return networkDefineDao.referEffectDateList(userInfo, networkDto);
	}

	/**
	 * <P>
	 * Refer network information by key.
	 * </P>
	 * @param userInfo user information
	 * @param networkDto networkDto
	 * @return NetworkDefineDto
	 * @throws ServiceException error
	 */
	public NetworkDefineDto referNetworkDefine(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {

		// set the UserInfo
		super.setUserInfo(userInfo);

		// check method authority
		checkMethodAuthority(NETWORK_REFER);
		checkMethodAuthority(CLS_REFER);
		checkMethodAuthority(GRP_REFER);
		checkMethodAuthority(SYSQ_REFER);

		// check agent version
		agentVersionCheck(networkDto.getAgentName());

		// The second-authority checks run only on a record that was found. A null result is
		// returned to the caller unchecked.
		NetworkDefineDto netDto = networkDefineDao.referNetworkDefine(userInfo,
				networkDto);

		if (netDto != null) {
			checkSecondAuthority(NETWORKID_REFER, netDto);
			checkSecondAuthority(CLSID_REFER, netDto);
			checkSecondAuthority(GRPID_REFER, netDto);
			checkSecondAuthority(SYSQID_REFER, netDto);
		}

		return netDto;
	}

	/**
	 * Regist or update the network information.
	 * @param userInfo user information
	 * @param networkDto network information Dto to be registered
	 * @param dtoForLog network information Dto before update for log.
	 * @return updated dto.
	 * @throws ServiceException error
	 */
	public NetworkDefineDto updateNetworkDefine(UserInfo userInfo,
			NetworkDefineDto networkDto, NetworkDefineDto dtoForLog)
			throws ServiceException {

		// set the UserInfo
		super.setUserInfo(userInfo);

		NetworkDefineDto ret = null;
		String agentName = networkDto.getAgentName();
		// check the replicate agent
		checkReplicate(agentName);
		// Failures before this try, such as checkReplicate above, propagate without a security log
		// entry.
		try {
			int processModeFlag = networkDto.getProcessModeFlag();
			if (0 == processModeFlag) {

				// check method authority
				checkMethodAuthority(NETWORK_REGIST);
				checkMethodAuthority(CLS_REGIST);
				checkMethodAuthority(GRP_REGIST);
				checkMethodAuthority(SYSQ_REGIST);
				// check second authority
				checkSecondAuthority(NETWORKID_REGIST, networkDto);
				checkSecondAuthority(CLSID_REGIST, networkDto);
				checkSecondAuthority(GRPID_REGIST, networkDto);
				checkSecondAuthority(SYSQID_REGIST, networkDto);

				SecurityLogInfo logInfo = new SecurityLogInfo();
				DtoUtils dtoUtils = new DtoUtils(userInfo);

				// The key list is cleared first so the log entry is keyed by networkId and
				// effectDate only, whatever names were set before.
				networkDto.getPkNameList().clear();
				networkDto.getPkNameList().add("networkId");
				networkDto.getPkNameList().add("effectDate");
				logInfo = dtoUtils.generateLogInfo(networkDto);
				logInfoList.add(logInfo);

				ret = (NetworkDefineDto) executeRegist(networkDto);
			} else {

				// check method authority
				checkMethodAuthority(NETWORK_UPDATE);
				checkMethodAuthority(CLS_UPDATE);
				checkMethodAuthority(GRP_UPDATE);
				checkMethodAuthority(SYSQ_UPDATE);
				// check existence
				AbstractDto nowData = checkExist(networkDto, false);
				// check second authority
				checkSecondAuthority(NETWORKID_UPDATE, nowData);
				checkSecondAuthority(CLSID_UPDATE, networkDto);
				checkSecondAuthority(GRPID_UPDATE, networkDto);
				checkSecondAuthority(SYSQID_UPDATE, networkDto);

				// dtoForLog's resource list is replaced by the stored list with the edits applied,
				// so the merge compares full lists rather than just the edits.
				setResLogFormat((NetworkDefineDto) nowData, dtoForLog);

				// This adds "DsfdsId" to each data-wait entry's column names so the merge log
				// covers that column.
				for (int i = 0; i < dtoForLog.getDataWaitList().size(); i++) {
					ArrayList<String> ColumnList = new ArrayList<String>();
					ColumnList = dtoForLog.getDataWaitList().get(i)
							.getColumnNameList();
					ColumnList.add("DsfdsId");
				}
				String ColmunStr = new String("NetworkDetail");
				dtoForLog.getColumnNameList().add(ColmunStr);

				// JobList is a copy of the first job's column names taken before they are edited,
				// so it can be restored to every job after logging. The first get(0) needs at
				// least one job in dtoForLog, or it throws IndexOutOfBoundsException.
				ArrayList<String> JobTmpList = new ArrayList<String>();
				ArrayList<String> JobList = new ArrayList<String>();
				JobTmpList = dtoForLog.getJobInfoList().get(0)
						.getColumnNameList();
				JobList = (ArrayList<String>) dtoForLog.getJobInfoList().get(0)
						.getColumnNameList().clone();
				// For the merge log, jobAttr is not compared and JobId is added as a column. The
				// same list instance is then given to every job in the loop below.
				JobTmpList.remove("jobAttr");
				JobTmpList.add("JobId");

				// This shallow copy keeps every job, including those with flag 2 that the loop
				// below removes, so the complete list can be put back after the merge.
				ArrayList<TmJobInfoDto> tempJobDtoList = new ArrayList<TmJobInfoDto>();
				tempJobDtoList = (ArrayList<TmJobInfoDto>) dtoForLog
						.getJobInfoList().clone();
				// The loop index is 1-based and steps back after a removal, so the job that shifts
				// into the freed slot is still visited. For flags [2, 2, 0], the first two jobs
				// are removed and the third keeps its column list. Jobs with flag 2 are left out
				// of the merge; the full list comes back from the copy below.
				for (int JobSize = 1; JobSize <= dtoForLog.getJobInfoList()
						.size(); JobSize++) {
					dtoForLog.getJobInfoList().get(JobSize - 1)
							.setColumnNameList(JobTmpList);
					if (dtoForLog.getJobInfoList().get(JobSize - 1)
							.getProcessModeFlag() == 2) {
						dtoForLog.getJobInfoList().remove(JobSize - 1);
						JobSize--;
					}
				}
				new DtoUtils(userInfo)
						.merge(nowData, dtoForLog, logInfoList);

				// This restores the job list, including jobs with flag 2, that the loop above
				// trimmed for logging.
				dtoForLog.setJobInfoList(tempJobDtoList);
				String keyItem1 = dtoForLog.getNetworkId();
				String keyItem2 = dtoForLog.getEffectDate();
				// Every entry in logInfoList at this point, including those the merge just added,
				// gets the network id and effect date as its keys.
				int size = logInfoList.size();

				for (int i = 0; i < size; i++) {
					logInfoList.get(i).setKeyItem1(keyItem1);
					logInfoList.get(i).setKeyItem2(keyItem2);
				}
				// This gives every job the column list saved before the edit, so the column
				// changes made for logging are not left on the dto.
				for (int JobSize = 0; JobSize < dtoForLog.getJobInfoList()
						.size(); JobSize++) {
					dtoForLog.getJobInfoList().get(JobSize)
							.setColumnNameList(JobList);
				}
				// executeUpdate reads only its first argument, so passing networkDto twice has no
				// further effect.
				ret = (NetworkDefineDto) executeUpdate(networkDto, networkDto);
			}
		} catch (ServiceException e) {
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			// logDto is networkDto itself, so this rewrites the request dto's key list before the
			// failure is logged and rethrown.
			NetworkDefineDto logDto = networkDto;

			logDto.getPkNameList().clear();
			logDto.getPkNameList().add("networkId");
			logDto.getPkNameList().add("effectDate");

			logInfoList.add(dtoUtils.generateLogInfo(logDto));
			outputSecurityLog(e);
			throw e;
		}
		// The success log is written only when no ServiceException left the try block.
		outputSecurityLog(LOG_SUCCESS);
		return ret;

	}

	/**
	 * Update effectDate.
	 * @param userInfo user information
	 * @param networkDto network information Dto to be registered
	 * @return updated dto.
	 * @throws ServiceException error
	 */
	public NetworkDefineDto updateEffectDate(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {

		// set the UserInfo
		super.setUserInfo(userInfo);

		NetworkDefineDto ret = null;

		try {
			// check method authority
			checkMethodAuthority(NETWORK_UPDATE);
			checkMethodAuthority(CLS_UPDATE);
			checkMethodAuthority(GRP_UPDATE);
			checkMethodAuthority(SYSQ_UPDATE);
			// check second authority
			checkSecondAuthority(NETWORKID_UPDATE, networkDto);
			checkSecondAuthority(CLSID_UPDATE, networkDto);
			checkSecondAuthority(GRPID_UPDATE, networkDto);
			checkSecondAuthority(SYSQID_UPDATE, networkDto);

			DtoUtils dtoUtils = new DtoUtils(userInfo);
			networkDto.getPkNameList().clear();
			networkDto.getPkNameList().add("networkId");
			// Effective-date entries are keyed by networkId and effectiveNumber, not effectDate.
			networkDto.getPkNameList().add("effectiveNumber");

			SecurityLogInfo logInfo = dtoUtils.generateLogInfo(networkDto);
			logInfo.setItemName(FacesUtils.getMessageResource("effectDate"));
			String oldDay = networkDto.getEffectDateForUpdate();
			String newDay = networkDto.getEffectDate();
			// The detail records the change as "old -> new", taken from effectDateForUpdate and
			// effectDate.
			logInfo.setDetail(oldDay + " -> " + newDay);
			logInfoList.add(logInfo);

			ret = (NetworkDefineDto) executeUpdate(networkDto, networkDto);
		} catch (ServiceException e) {
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			networkDto.getPkNameList().clear();
			networkDto.getPkNameList().add("networkId");
			networkDto.getPkNameList().add("effectiveNumber");

			logInfoList.add(dtoUtils.generateLogInfo(networkDto));
			outputSecurityLog(e);
			throw e;
		}
		outputSecurityLog(LOG_SUCCESS);
		return ret;
	}

	/**
	 * Update expiryDate.
	 * @param userInfo user information.
	 * @param networkDto network information Dto to be updated.
	 * @return updated dto.
	 * @throws ServiceException error.
	 */
	public NetworkDefineDto updateExpiryDate(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {

		// set the UserInfo
		super.setUserInfo(userInfo);

		NetworkDefineDto ret = null;
		// get processModeFlag
		int processModeFlag = networkDto.getProcessModeFlag();
		// get the last record new unit information.
		int size = networkDto.getEffectDateList().size();
		// This takes the last effective-date entry. An empty list throws IndexOutOfBoundsException
		// here, before the try, so no security log is written.
		TdEffectiveDto dto = networkDto.getEffectDateList().get(size - 1);
		dto.setAgentName(networkDto.getAgentName());

		try {
			// update existing unit
			if (1 == processModeFlag) {
				// check method authority
				checkMethodAuthority(NETWORK_UPDATE);
				checkMethodAuthority(CLS_UPDATE);
				checkMethodAuthority(GRP_UPDATE);
				checkMethodAuthority(SYSQ_UPDATE);
				// check second authority
				checkSecondAuthority(NETWORKID_UPDATE, networkDto);

				DtoUtils dtoUtils = new DtoUtils(userInfo);
				networkDto.getPkNameList().clear();
				dto.getPkNameList().add("networkId");
				dto.getPkNameList().add("effectiveNumber");

				SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);
				logInfo.setItemName(FacesUtils.getMessageResource("expiryDate"));
				String oldDay = networkDto.getEffectDateForUpdate();
				String newDay = dto.getEffectDate();
				logInfo.setDetail(oldDay + " -> " + newDay);
				logInfoList.add(logInfo);

				// update
				networkDto.setProcessModeFlag(3);
				ret = (NetworkDefineDto) executeUpdate(networkDto, networkDto);
			}
			// insert new unit
			else {
				// check method authority
				checkMethodAuthority(NETWORK_REGIST);
				checkMethodAuthority(CLS_REGIST);
				checkMethodAuthority(GRP_REGIST);
				checkMethodAuthority(SYSQ_REGIST);
				// check second authority
				checkSecondAuthority(NETWORKID_REGIST, networkDto);
				DtoUtils dtoUtils = new DtoUtils(userInfo);
				networkDto.getPkNameList().clear();
				dto.getPkNameList().add("networkId");
				dto.getPkNameList().add("effectiveNumber");
				// The flag is 0 only while the log entry is built, then set to 1 before the DAO
				// call.
				dto.setProcessModeFlag(0);

				SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);
				logInfo.setItemName(FacesUtils.getMessageResource("expiryDate"));
				logInfo.setDetail(" -> " + dto.getEffectDate());
				logInfo.setType(1);
				logInfoList.add(logInfo);

				dto.setProcessModeFlag(1);
				// In both branches, networkDto's flag is set to 3 just before the DAO call.
				networkDto.setProcessModeFlag(3);
				ret = (NetworkDefineDto) executeRegist(networkDto);
			}
		} catch (ServiceException e) {
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			dto.getPkNameList().clear();
			dto.getPkNameList().add("networkId");
			dto.getPkNameList().add("effectiveNumber");

			logInfoList.add(dtoUtils.generateLogInfo(dto));
			outputSecurityLog(e);
			throw e;
		}
		outputSecurityLog(LOG_SUCCESS);
		return ret;

	}

	/**
	 * Delete expiry date.
	 * @param userInfo user information
	 * @param networkDto dto.
	 * @return deleted deleteCount.
	 * @throws ServiceException error
	 */
	public int deleteExpiryDate(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {

		// set the UserInfo
		super.setUserInfo(userInfo);

		int ret = 0;
		// get the last record new unit information.
		int size = networkDto.getEffectDateList().size();
		TdEffectiveDto dto = networkDto.getEffectDateList().get(size - 1);
		dto.setAgentName(networkDto.getAgentName());
		try {
			// check authority
			checkMethodAuthority(NETWORK_DELETE);
			checkMethodAuthority(CLS_DELETE);
			checkMethodAuthority(GRP_DELETE);
			checkMethodAuthority(SYSQ_DELETE);
			// check second authority
			checkSecondAuthority(NETWORKID_DELETE, networkDto);

			DtoUtils dtoUtils = new DtoUtils(userInfo);
			dto.getPkNameList().clear();
			dto.getPkNameList().add("networkId");
			dto.getPkNameList().add("effectiveNumber");
			// The flag is 2 only while the log entry is built, then set back to 1 before the
			// delete. The detail has an empty new value, for example "A -> ".
			dto.setProcessModeFlag(2);

			SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);
			logInfo.setItemName(FacesUtils.getMessageResource("expiryDate"));
			logInfo.setDetail(networkDto.getEffectDate() + " -> ");
			logInfo.setType(1);
			logInfoList.add(logInfo);
			dto.setProcessModeFlag(1);
			ret = executeDelete(networkDto);
		} catch (ServiceException e) {
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			dto.getPkNameList().clear();
			dto.getPkNameList().add("networkId");
			dto.getPkNameList().add("effectiveNumber");

			logInfoList.add(dtoUtils.generateLogInfo(dto));
			outputSecurityLog(e);
			throw e;
		}
		outputSecurityLog(LOG_SUCCESS);
		return ret;
	}

	/**
	 * Delete the network information.
	 * @param userInfo user information.
	 * @param networkDto dto.
	 * @return deleted deleteCount.
	 * @throws ServiceException error.
	 */
	public int deleteNetworkDefine(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {

		// set the UserInfo
		super.setUserInfo(userInfo);
		String agentName = networkDto.getAgentName();
		// check the replicate agent
		checkReplicate(agentName);
		int ret = 0;
		try {
			// check method authority
			checkMethodAuthority(NETWORK_DELETE);
			checkMethodAuthority(CLS_DELETE);
			checkMethodAuthority(GRP_DELETE);
			checkMethodAuthority(SYSQ_DELETE);
			// check second authority
			checkSecondAuthority(NETWORKID_DELETE, networkDto);
			checkSecondAuthority(CLSID_DELETE, networkDto);
			checkSecondAuthority(GRPID_DELETE, networkDto);
			checkSecondAuthority(SYSQID_DELETE, networkDto);

			DtoUtils dtoUtils = new DtoUtils(userInfo);
			SecurityLogInfo logInfo = null;

			// get the network records count.
			int size = networkDefineDao.referNetworkDefineCount(userInfo,
					networkDto);
			int delSize = 0;

			// register log record by each record
			for (NetworkDefineDto deleteDto : networkDto.getNetworkList()) {
				// count deleteList size.
				delSize++;
				// Existence and date are checked only for the entry whose effect date matches the
				// request. A null effect date on an entry throws NullPointerException.
				if (deleteDto.getEffectDate().equals(networkDto.getEffectDate())) {
					// check exist
					checkExist(deleteDto, false);
				}
				deleteDto.getPkNameList().clear();
				deleteDto.getPkNameList().add("networkId");
				deleteDto.getPkNameList().add("effectDate");
				logInfo = dtoUtils.generateLogInfo(deleteDto);
				logInfoList.add(logInfo);
				// When the loop reaches the entry whose position equals the stored record count,
				// one more log entry is added, keyed by networkId only, for the network as a
				// whole. With 3 stored records and 3 entries in the list, the third entry yields
				// two log lines. A shorter list never adds this entry.
				if (delSize == size) {
					deleteDto.getPkNameList().clear();
					deleteDto.getPkNameList().add("networkId");
					logInfo = dtoUtils.generateLogInfo(deleteDto);
					logInfoList.add(logInfo);
				}
			}
			ret = executeDelete(networkDto);
		} catch (ServiceException e) {
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			// Building the failure log entry needs at least one entry in the network list.
			NetworkDefineDto logDto = networkDto.getNetworkList().get(0);

			logDto.getPkNameList().clear();
			logDto.getPkNameList().add("networkId");
			logDto.getPkNameList().add("effectDate");

			logInfoList.add(dtoUtils.generateLogInfo(logDto));
			outputSecurityLog(e);
			throw e;
		}
		outputSecurityLog(LOG_SUCCESS);
		return ret;
	}

	/**
	 * the method for upgrade check.
	 * @param userInfo user information.
	 * @param oldDto old network.
	 * @param nowDto new network.
	 * @throws ServiceException error.
	 */
	public void networkDateCheck(UserInfo userInfo, AbstractDto oldDto,
			AbstractDto nowDto) throws ServiceException {
		// set the UserInfo
		super.setUserInfo(userInfo);
		// execute date check
		checkDate(oldDto, nowDto);
	}

	/**
	 * Check existence of the key information. the following case is exception.
	 * Registration : case that target information exists Update or deletion :
	 * case that target information does not exist Upgrade : case that current
	 * data is old data If it is the exception case, ServiceException is thrown.
	 * @param key Key information of information to check existence
	 * @param isRegist true when checking for registration.
	 * @return information of exists information (When it does not exist, null)
	 * @throws ServiceException error
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean isRegist)
			throws ServiceException {
		NetworkDefineDto dto = (NetworkDefineDto) key;
		int processModeFlag = dto.getProcessModeFlag();
		AbstractDto existing = null;
		// check exist when update or delete.
		if (1 == processModeFlag || 2 == processModeFlag) {
			// refer the network define
			existing = networkDefineDao.referNetworkDefine(userInfo, dto);
		}
		String id = dto.getNetworkId();
		String[] args = null;
		if (isRegist) {
			if (null != existing) {
				args = NetworkUtils.generateMessageArguments("network", id,
						true);
				throw new ServiceException(10400001L, 1L, args, 0L, null);
			}
		} else {
			if (null == existing) {
				args = NetworkUtils.generateMessageArguments("network", id,
						false);
				throw new ServiceException(10400004L, 1L, args, 0L, null);
			}
			// check date
			checkDate(existing, dto);
		}
		return existing;
	}

	/**
	 * Insert new dto.
	 * @param dto regist object
	 * @return cast object if it was able to do registration (When it was not
	 * able, null)
	 * @throws ServiceException error
	 * @see bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto)
			throws ServiceException {
		NetworkDefineDto networkDto = (NetworkDefineDto) dto;
		// A new JniStatus is passed on each call. Its content is not read afterward in this class.
		JniStatus jniStatus = new JniStatus();
		return networkDefineDao.registNetworkDefine(userInfo, networkDto,
				jniStatus);
	}

	/**
	 * @param value UpdatedKey, RegisterItem/RegisterItem
	 * @param key DeleteItem
	 * @return Updated Object
	 * @throws ServiceException error
	 * @see bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto.base.AbstractDto,
	 * bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
			throws ServiceException {
		NetworkDefineDto networkDto = (NetworkDefineDto) value;
		JniStatus jniStatus = new JniStatus();
		return networkDefineDao.updateNetworkDefine(userInfo, networkDto,
				jniStatus);
	}

	/**
	 * Delete the dto.
	 * @param dto delete object
	 * @return delete count.
	 * @throws ServiceException error
	 * @see bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		NetworkDefineDto networkDto = (NetworkDefineDto) dto;
		JniStatus jniStatus = new JniStatus();
		return networkDefineDao
				.deleteNetworkDefine(userInfo, networkDto, jniStatus);
	}

	public NetworkDefineDao getNetworkDefineDao() {
		return networkDefineDao;
	}

	public void setNetworkDefineDao(NetworkDefineDao networkDefineDao) {
		this.networkDefineDao = networkDefineDao;
	}

	/**
	 * Job that a predecessor is defined for by the preJobInfo if predecessor
	 * exists.
	 * @param userInfo user information.
	 * @param networkDto netDTO.
	 * @return existence of predecessor.
	 * @throws ServiceException Error.
	 */
	public boolean isPreNetwork(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {

		// set user information
		super.setUserInfo(userInfo);

		return networkDefineDao.isPreNetwork(userInfo, networkDto);
	}

	/**
	 * add the second secondCheck.
	 * @param userInfo user information.
	 * @param networkDto Dto to be registered.
	 * @throws ServiceException ServiceException.
	 */
	public void registSecondCheck(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {
		// set the UserInfo
		super.setUserInfo(userInfo);

		// check method authority
		checkMethodAuthorityExp(NETWORK_REGIST);
		checkMethodAuthorityExp(CLS_REGIST);
		checkMethodAuthorityExp(GRP_REGIST);
		checkMethodAuthorityExp(SYSQ_REGIST);
		// check second authority
		checkSecondAuthority(NETWORKID_REGIST, networkDto);
		checkSecondAuthority(CLSID_REGIST, networkDto);
		checkSecondAuthority(GRPID_REGIST, networkDto);
		checkSecondAuthority(SYSQID_REGIST, networkDto);
	}

	/**
	 * is ExistedNetwork or not.
	 * @param userInfo userInfo.
	 * @param networkDto NetworkDefineDto.
	 * @return whether the network exists or not.
	 * @throws ServiceException ServiceException.
	 */
	public boolean isExistedNetwork(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {

		// set the UserInfo
		super.setUserInfo(userInfo);
		return networkDefineDao.isExistedNetwork(userInfo, networkDto);
	}

	/**
	 * Apply the edited resource list to a copy of the old one and set the
	 * result to the edited dto for logging.
	 */
	private boolean setResLogFormat(NetworkDefineDto OldDto,
			NetworkDefineDto Dto) {
		ArrayList<TmResManageNDto> ResourceAfter = Dto.getRmNetList();
		ArrayList<TmResManageNDto> ResourceBefor = OldDto.getRmNetList();

		NetworkDefineDto TmpDto = (NetworkDefineDto) OldDto.clone();
		ArrayList<TmResManageNDto> TmpResource = TmpDto.getRmNetList();

		// Flag 0 appends the edit, flag 2 removes the first entry with the same resource id, and
		// flag 1 removes it and appends the edit at the end. Other flags, and flag 1 or 2 edits
		// whose id is not found, change nothing. For old [R1, R2] and edits [R3/0, R1/2, R2/1],
		// the result is [R3, R2'].
		for (int z = 0; z < ResourceAfter.size(); z++) {
			if (ResourceAfter.get(z).getProcessModeFlag() == 0) {
				TmpResource.add(ResourceAfter.get(z));
				continue;
			}
			if (ResourceAfter.get(z).getProcessModeFlag() == 2) {
				for (int x = 0; x < TmpResource.size(); x++) {
					if (TmpResource.get(x).getResourceId().equals(
							ResourceAfter.get(z).getResourceId())) {
						TmpResource.remove(x);
						break;
					}
				}
				continue;
			}
			if (ResourceAfter.get(z).getProcessModeFlag() == 1) {
				for (int x = 0; x < TmpResource.size(); x++) {
					if (TmpResource.get(x).getResourceId().equals(
							ResourceAfter.get(z).getResourceId())) {
						TmpResource.remove(x);
						TmpResource.add(ResourceAfter.get(z));
						break;
					}
				}
			}
		}
		Dto.setRmNetList(TmpResource);

		// This method always returns true.
		return true;
	}

	/**
	 * Refer dto option flag.
	 * @param userInfo userInfo.
	 * @param netDto netDto.
	 * @return option flag.
	 * @throws ServiceException ServiceException.
	 */
	public String referOptionFlag(UserInfo userInfo, NetworkDefineDto netDto)
			throws ServiceException {
		// set user information
		super.setUserInfo(userInfo);
		// refer option flag
		return networkDefineDao.referOptionFlag(userInfo, netDto);

	}
}
