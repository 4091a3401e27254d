/*
 * Service logic for daily network schedule definitions. Each public method first stores the caller
 * on the inherited user state, then checks permission entries, then calls DailyNetworkScheduleDao.
 * registNetworkDefine fills in the DTO's daily schedule part and branches on the process mode flag
 * (0 register, 1 update). In each branch it builds security log entries in the inherited
 * logInfoList and runs that mode's authority checks, then passes the DTO to the inherited regist.
 * The overridden checkExist compares the stored record's flag and dates with the request, and
 * executeRegist writes through the DAO.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.DailyNetworkScheduleDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DailyPreNetWorkDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.DailyNetworkScheduleService;

import java.util.ArrayList;

/**
 * DailyNetworkScheduleServiceImpl.
 * 
 * 
 */
public class DailyNetworkScheduleServiceImpl extends AbstractService
		implements
			DailyNetworkScheduleService {
	/** DAILYREFER. */
	private static final String[] DAILYREFER = {"auto.master.netdaily.net,SELECT"};

	/** DAILYSYSQREFER. */
	private static final String[] DAILYSYSQREFER = {"auto.master.netdaily.sysq,SELECT"};
	
	/**
	 * Two-part entries ("resource,ACTION") go to checkMethodAuthority, and three-part entries that
	 * add a field name go to checkSecondAuthority together with the DTO.
	 */
	private static final String[] DAILYINSERT = {"auto.master.netdaily.net,INSERT"};
	
	private static final String[] DAILYSYSQINSERT = {"auto.master.netdaily.sysq,INSERT"};	
	
	private static final String[] DAILYUPDATE = {"auto.master.netdaily.net,UPDATE"};
	
	private static final String[] DAILYSYSQUPDATE = {"auto.master.netdaily.sysq,UPDATE"};	
	
	/**
	 * Passed with the network DTO, so the named field (networkId or systemQualifier) is checked on
	 * that particular record.
	 */
	private static final String[] NETWORKSELECT = {"auto.master.netdaily.net,SELECT,networkId"};		
	
	private static final String[] SYSQSELECT = {"auto.master.netdaily.sysq,SELECT,systemQualifier"};			

	private static final String[] NETWORKINSERT = {"auto.master.netdaily.net,INSERT,networkId"};		
	
	private static final String[] SYSQINSERT = {"auto.master.netdaily.sysq,INSERT,systemQualifier"};			

	private static final String[] NETWORKUPDATE = {"auto.master.netdaily.net,UPDATE,networkId"};		
	
	private static final String[] SYSQUPDATE = {"auto.master.netdaily.sysq,UPDATE,systemQualifier"};			

	/** GROUPSELECT. */
	private static final String[] GROUPSELECT = {"auto.master.netgrp.grp,SELECT"};
	
	private static final int ZERO = 0;// process mode flag: register

	private static final int ONE = 1;// process mode flag: update

	/**
	 * dailyNetworkScheduleDao.
	 */
	private DailyNetworkScheduleDao dailyNetworkScheduleDao;

	/**
	 * referNetworkGroupList.
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param cond
	 *            cond
	 * @return ArrayList<NetGRPDDto>
	 * @throws ServiceException
	 *             ServiceException
	 */
	public ArrayList<NetGRPDDto> referNetworkGroupList(UserInfo userInfo,
			Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		checkMethodAuthority(GROUPSELECT);
		return dailyNetworkScheduleDao.referNetworkGroupList(userInfo, cond);
	}
	/**
	 * referNetworkDefineList.
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param cond
	 *            condition
	 * @return SearchResult
	 * @throws ServiceException
	 *             ServiceException
	 */
	public SearchResult referNetworkDefineList(UserInfo userInfo,
         Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);

		// Authority check
		checkMethodAuthority(DAILYREFER); 
		// Both the network and the system-qualifier read rights must pass before the search runs.
		checkMethodAuthority(DAILYSYSQREFER);
		return dailyNetworkScheduleDao.referNetworkDefineList(userInfo, cond);
	}
	
	/**
	 * referValidationDayList.
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param networkDto
	 *            networkDto
	 * @param cond
	 *            cond
	 * @return arraylist of days
	 * @throws ServiceException
	 *             ServiceException
	 */
	public ArrayList<TdEffectiveDto> referValidationDayList(UserInfo userInfo,
			NetworkDefineDto networkDto, Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		// No authority check is required as all information is to be fetched here using keyDto
		return dailyNetworkScheduleDao.referValidationDayList(userInfo, networkDto, cond);
	}	
	
	/**
	 * referNetworkDefine.
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param networkDto
	 *            networkDto
	 * @param cond Cond
	 * @return NetworkDefineDto
	 * @throws ServiceException
	 *             ServiceException
	 */
	public NetworkDefineDto referNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto, Condition cond)
		throws ServiceException {
		super.setUserInfo(userInfo);
		
	    // Authority check(singal method,persend network)
		checkMethodAuthority(DAILYREFER); 
		checkMethodAuthority(DAILYSYSQREFER);
		// The network-level check always runs, while the system-qualifier check below runs only
		// when the DTO carries a qualifier, so a null qualifier is checked on network id alone.
		checkSecondAuthority(NETWORKSELECT, networkDto);
		if (networkDto.getSystemQualifier()!= null)
		{
		checkSecondAuthority(SYSQSELECT, networkDto);
		}
        return dailyNetworkScheduleDao.referNetworkDefine(userInfo,networkDto,cond);
	
	}

	/**
	 * @return the dailyNetworkScheduleDao
	 */
	public DailyNetworkScheduleDao getDailyNetworkScheduleDao() {
		return dailyNetworkScheduleDao;
	}

	/**
	 * @param dailyNetworkScheduleDao
	 *            the dailyNetworkScheduleDao to set
	 */
	public void setDailyNetworkScheduleDao(
			DailyNetworkScheduleDao dailyNetworkScheduleDao) {
		this.dailyNetworkScheduleDao = dailyNetworkScheduleDao;
	}


	
	/**
	 * referSysQprList.
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param networkDefineDto
	 *            networkDefineDto
	 * @param cond
	 *            cond
	 * @return ArrayList<SysQprDto>
	 * @throws ServiceException
	 *             ServiceException
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo,
			NetworkDefineDto networkDefineDto, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Only the system-qualifier read right is needed for this list.
		checkMethodAuthority(DAILYSYSQREFER);
		return dailyNetworkScheduleDao.referSysQprList(userInfo, networkDefineDto,
				cond);
	}

	
	/**
	 * registNetworkDefine.
	 *
	 * @param userInfo
	 *            userInfo
	 * @param networkDto
	 *            networkDto
	 * @param oldnetworkDto
	 *            oldnetworkDto
	 * @param cond
	 *            cond
	 * @return NetworkDefineDto
	 * @throws ServiceException
	 *             ServiceException
	 */
	public NetworkDefineDto registNetworkDefine(UserInfo userInfo,
			NetworkDefineDto networkDto, NetworkDefineDto oldnetworkDto, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Copies the agent name down and resets the daily DTO's key-name list to exactly
		// dnNetWorkId and dnwkSchDate; clearing first stops repeated calls on the same DTO from
		// piling up duplicate names.
		networkDto.getDainskDto().setAgentName(networkDto.getAgentName());
		networkDto.getDainskDto().getPkNameList().clear();
		networkDto.getDainskDto().getPkNameList().add("dnNetWorkId");
		networkDto.getDainskDto().getPkNameList().add("dnwkSchDate");
		// The qualifier is lifted onto the outer DTO so that the SYSQINSERT/SYSQUPDATE
		// second-level checks below see it.
		String systemQualifier = networkDto.getDainskDto().getDnSysqpr();
		networkDto.setSystemQualifier(systemQualifier);
		// Replication and agent version are checked before either mode branch; a failed version
		// check throws 10300008 with no message parameters.
		checkReplicate(networkDto.getAgentName());
		// check agent version
		if(!checkAgentVersion(networkDto.getAgentName()))
		{
			String[] param = {};
			throw new ServiceException(10300008L,1,param,0,null);
		}
		if (ZERO==networkDto.getProcessModeFlag())//Register (if Process Mode flag is 0)
		{
			// The mode is copied into the daily DTO as well, since checkExist and the log both
			// work from it.
			networkDto.getDainskDto().setProcessModeFlag(ZERO);
			DtoUtils dtoUtils = new DtoUtils(userInfo);

			// Registration records a single log entry for the whole schedule, appended to the
			// inherited list without clearing it first.
			SecurityLogInfo logInfo = dtoUtils.generateLogInfo(networkDto.getDainskDto());
			logInfo.setItemName(DtoUtils.getLogText("schedule")); 
			logInfoList.add(logInfo);			
			checkMethodAuthority(DAILYINSERT);
			checkMethodAuthority(DAILYSYSQINSERT);
			checkSecondAuthority(NETWORKINSERT, networkDto);
			checkSecondAuthority(SYSQINSERT, networkDto);


		}

		if (ONE==networkDto.getProcessModeFlag())// Update (if Process Mode flag is 1)
		{
			networkDto.getDainskDto().setProcessModeFlag(ONE);
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			// Update starts from an empty log list so only entries from this change are recorded.
			logInfoList.clear();
			// Column names handed to dtoUtils.merge along with the old and new daily DTOs and the
			// log list; the list is set on the new DTO.
			ArrayList<String> TmpColumnList= new ArrayList<String>();
			TmpColumnList.add("Stime");
			TmpColumnList.add("DnUserField");
			TmpColumnList.add("DnSysqpr");
			TmpColumnList.add("DnNetWorkClass");
			TmpColumnList.add("DnHoldCode");
			TmpColumnList.add("DnPriority");
			TmpColumnList.add("DnExecid");
			TmpColumnList.add("StartDelayTime");
			TmpColumnList.add("EndDelayTime");
			TmpColumnList.add("StartDelFlag");
			TmpColumnList.add("EndDelay");
			TmpColumnList.add("IntervalEndTime");
			TmpColumnList.add("StartTimeInterval");
			TmpColumnList.add("ResourceFlag");
			TmpColumnList.add("DnwkAttr");
			TmpColumnList.add("DnJobExecUserId");
			TmpColumnList.add("DnMaxExecTime");
			TmpColumnList.add("DnResponseToMaxTime");
			networkDto.getDainskDto().setColumnNameList(TmpColumnList);
			dtoUtils.merge(oldnetworkDto.getDainskDto(),networkDto.getDainskDto()
					,logInfoList);

			// Template entry that is cloned once per added or removed pre-network below.
			SecurityLogInfo logInfo = dtoUtils.generateLogInfo(networkDto.getDainskDto());
			
			// log pre-networks that were added or removed
			ArrayList<DailyPreNetWorkDto> AfterList=new ArrayList<DailyPreNetWorkDto>(networkDto.getDainskDto().getDnpreNkList());
			ArrayList<DailyPreNetWorkDto> BeforeList=new ArrayList<DailyPreNetWorkDto>(oldnetworkDto.getDainskDto().getDnpreNkList());
			// Nested scan: an after-ID counts as added only if no before-ID equals it.
			for (int AfterSize=0;AfterSize<AfterList.size();AfterSize++)
			{
				String AddAfterID = new String(AfterList.get(AfterSize).getPrenetworkid());
				AddAfterID=AddAfterID.trim();
				boolean Add=true;
				for(int BeforeSize=0;BeforeSize<BeforeList.size();BeforeSize++)
				{
					String AddBeforeID = new String(BeforeList.get(BeforeSize).getPrenetworkid());
					AddBeforeID=AddBeforeID.trim();
					if (AddBeforeID.equals(AddAfterID))
					{
						Add=false;
					}
		
				}
				if (Add==true)
				{
					SecurityLogInfo TmplogInfo =(SecurityLogInfo) logInfo.clone();
					TmplogInfo.setItemName(DtoUtils.getLogText("PRENETWORKID"));
					TmplogInfo.setDetail("  -> "+AddAfterID);
					logInfoList.add(TmplogInfo);
				}

			}
			// Mirror pass: a before-ID counts as removed only if no after-ID equals it.
			for (int BeforeSize=0;BeforeSize<BeforeList.size();BeforeSize++)
			{
				String DelBeforeID = new String(BeforeList.get(BeforeSize).getPrenetworkid());
				DelBeforeID=DelBeforeID.trim();
				boolean Del=true;
				for(int AfterSize=0;AfterSize<AfterList.size();AfterSize++)
				{
					String DelAfterID = new String(AfterList.get(AfterSize).getPrenetworkid());
					DelAfterID=DelAfterID.trim();
					if (DelAfterID.equals(DelBeforeID))
					{
						Del=false;
					}
		
				}
				if (Del)
				{
					SecurityLogInfo TmplogInfo =(SecurityLogInfo) logInfo.clone();
					TmplogInfo.setItemName(DtoUtils.getLogText("PRENETWORKID"));
					TmplogInfo.setDetail(DelBeforeID+" ->  ");
					logInfoList.add(TmplogInfo);
				}
			}
			// Every entry, including those produced by merge, gets the same master name text.
			for(int size=0;size<logInfoList.size();size++)
			{
				logInfoList.get(size).setMasterName(DtoUtils.getLogText("TM_DNWKNET"));
			}
			// Update-mode rights are checked only after the log entries are built.
			checkMethodAuthority(DAILYUPDATE);
			checkMethodAuthority(DAILYSYSQUPDATE);
			checkSecondAuthority(NETWORKUPDATE, networkDto);
			checkSecondAuthority(SYSQUPDATE, networkDto);
					
		}
		// insert to net table 
		return (NetworkDefineDto) regist(null, null, networkDto);
	}
	
	/**
	 * {@inheritDoc}.
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		// A new JniStatus is made per call, and userInfo here is the inherited field set by
		// registNetworkDefine.
		JniStatus jniStatus = new JniStatus() ;
		return dailyNetworkScheduleDao.registDailyInfo(userInfo, (NetworkDefineDto) dto,jniStatus);
	}

	/**
	 * Looks up the stored definition with the DTO itself as key. A flag mismatch throws 10400001
	 * when registering and 10400004 when updating. On a match it compares dates. The result rests
	 * on the flags, not on updatesKey, and a key that is not a NetworkDefineDto returns null.
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean updatesKey) throws ServiceException {
		// 日付チェックを追加する。
		NetworkDefineDto existing = null;
		Condition cond = new Condition();
		
		if (key instanceof NetworkDefineDto)
		{
			NetworkDefineDto dto = (NetworkDefineDto) key;
			
			cond.setKeyDto(key);
			existing=dailyNetworkScheduleDao.referNetworkDefine(userInfo, dto, cond);
			// Example: stored flag 1, requested 0 (register) throws 10400001.
			if ((existing.getProcessModeFlag()!=dto.getProcessModeFlag())&&(ZERO==dto.getProcessModeFlag())) //check update ,but the process mode isn't update
			{
				String param[] = { FacesUtils.getMessageResource("eachDayOfNetworkSchedule") };
				throw new ServiceException(10400001L, 1, param, 0, null); 
			}
			else
			{
			if ((existing.getProcessModeFlag()!=dto.getProcessModeFlag())&&(ONE==dto.getProcessModeFlag())) //check insert,but the process mode isn't insert
			{
				String param[] = { FacesUtils.getMessageResource("eachDayOfNetworkSchedule") };
				throw new ServiceException(10400004L, 1, param, 0, null); 
			}

			// Update compares only the daily DTO's dates against the stored ones.
			if (ONE==dto.getProcessModeFlag())
			{
				//既存日付と異なっている場合、エラー
				checkDate(existing.getDainskDto(),dto.getDainskDto());
			}	
			
			// Register compares both the daily and netsch DTOs' dates and then nulls the daily
			// last-update date and time.
			if (ZERO==dto.getProcessModeFlag()) //process mode flag is 0
			{
				//既存日付と異なっている場合、エラー
				//日時情報定義
				checkDate(existing.getDainskDto(),dto.getDainskDto());
				checkDate(existing.getNetschDto(),dto.getNetschDto());
				dto.getDainskDto().setLastUpdDate(null);		//better for log
	    		dto.getDainskDto().setLastUpdTime(null);		//better for log
			}
			
			}
		}
		
		return existing;
	}

	/**
	 * Delete and update are not carried out here: they return 0 and null.
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
			throws ServiceException {
		return null;
	}

	/*
	 * 
	 *  (non-Javadoc)
	 * @see bsp.auto.service.define.DailyNetworkScheduleService#referMonitorOptionFlag(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo,
			Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		// Passes null instead of a permission list.
		checkMethodAuthority(null);
		return dailyNetworkScheduleDao.referMonitorOptionFlag(userInfo, cond);
	}
	
	/**
	 * 
	 * get optionFlag
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param networkDefineDto
	 *            networkDefineDto
	 * @param cond
	 *            cond
	 * @return String
	 * @throws ServiceException
	 *             ServiceException
	 */
	public String referOptionFlag(UserInfo userInfo, NetworkDefineDto networkDefineDto, Condition cond) throws ServiceException{
		// No authority check before delegating.
		super.setUserInfo(userInfo);
		return dailyNetworkScheduleDao.referOptionFlag(userInfo, networkDefineDto, cond);
	}

}
