/*
 * Manages holiday definition records. refer and referList pass straight to HolidayDefDao. delete,
 * regist and update each check replication for the agent, mark the DTO with a process mode (2, 0
 * or 1), table tm_holidaydef and key holidayId, and put their security log entries in the
 * inherited logInfoList. They then call the inherited delete, regist or update with null access
 * arrays. The overridden checkExist and execute methods supply the existence lookup and the DAO
 * writes. Each execute method first rejects agents that fail checkAgentVersion with error
 * 10300008.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.converter.DateMDListConverter;
import bsp.auto.dao.HolidayDefDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.HolidayDefService;

import java.util.ArrayList;

public class HolidayDefServiceImpl extends AbstractService implements HolidayDefService
{

	/**
	 * Set through setHolidayDefDao; every DAO call here fails with a NullPointerException until it
	 * is set.
	 */
	private HolidayDefDao holidayDefDao;

	public HolidayDefDto refer(UserInfo userInfo, Condition condition)
			throws ServiceException
	{
		// Stores the caller in the inherited userInfo field, which checkExist and the execute
		// methods later pass to the DAO.
		super.setUserInfo(userInfo);
		return this.holidayDefDao.refer(userInfo, condition);
	}

	public SearchResult referList(UserInfo userInfo, Condition condition)
			throws ServiceException
	{
		super.setUserInfo(userInfo);
		return this.holidayDefDao.referList(userInfo, condition);
	}

	public void delete(UserInfo userInfo, Condition condition,
			HolidayDefDto holidayDefDto) throws ServiceException
	{
		super.setUserInfo(userInfo);

		// The agent comes from the condition's key DTO, not from holidayDefDto. regist does the
		// same, but update reads it from the DTO itself.
		String agentName = condition.getKeyDto().getAgentName();
		checkReplicate(agentName);

		// Mode 2 here, 0 in regist and 1 in update, so the same DTO class carries which operation
		// is under way.
		holidayDefDto.setProcessModeFlag(2);
		holidayDefDto.setTableName("tm_holidaydef");


		holidayDefDto.getPkNameList().add("holidayId");

		DtoUtils dtoUtils = new DtoUtils(userInfo);

		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(holidayDefDto);
		// Clearing first makes this call's entry the only one in the shared list.
		logInfoList.clear();
		logInfoList.add(logInfo);
		super.delete(null, null, holidayDefDto);
	}

	public HolidayDefDto regist(UserInfo userInfo, Condition condition,
			HolidayDefDto holidayDefDto) throws ServiceException
	{
		super.setUserInfo(userInfo);
		String agentName = condition.getKeyDto().getAgentName();
		checkReplicate(agentName);

		holidayDefDto.setProcessModeFlag(0);
		holidayDefDto.setTableName("tm_holidaydef");


		holidayDefDto.getPkNameList().add("holidayId");

		DtoUtils dtoUtils = new DtoUtils(userInfo);

		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(holidayDefDto);
		logInfoList.clear();
		// Blanks the second key item of the log entry for registrations only.
		logInfo.setKeyItem2("");
		logInfoList.add(logInfo);
		holidayDefDto = (HolidayDefDto) super.regist(null, null,
				holidayDefDto);
		return holidayDefDto;

	}

	public HolidayDefDto update(UserInfo userInfo, HolidayDefDto oldHolidayDefDto,
			HolidayDefDto holidayDefDto) throws ServiceException
	{
		super.setUserInfo(userInfo);
		String agentName = holidayDefDto.getAgentName();
		checkReplicate(agentName);


		holidayDefDto.setProcessModeFlag(1);
		holidayDefDto.setTableName("tm_holidaydef");


		holidayDefDto.getPkNameList().add("holidayId");


		DtoUtils dtoUtils = new DtoUtils(userInfo);

		// Only comment and overlapAttr are named for the merge. merge also fills logInfoList,
		// which was just cleared.
		ArrayList<String> nameList = new ArrayList<String>();
		nameList.add("comment");
		nameList.add("overlapAttr");
		holidayDefDto.setColumnNameList(nameList);
		logInfoList.clear();
		HolidayDefDto holidayDefDtoNew = (HolidayDefDto)dtoUtils.merge(
				oldHolidayDefDto, holidayDefDto,
				logInfoList);
		// The merged DTO is passed in both DTO positions.
		holidayDefDtoNew = (HolidayDefDto)super.update(null, null,
				holidayDefDtoNew, holidayDefDtoNew);



		return holidayDefDtoNew;
	}

	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean registFlg)
			throws ServiceException
	{
		bsp.auto.dto.HolidayDefDto tempDto = (bsp.auto.dto.HolidayDefDto) key;
		// Looks up one row using the key DTO as the search key and an empty DTO as the other
		// argument.
		Condition condition = new Condition(1, 0,
				new bsp.auto.dto.HolidayDefDto(), tempDto);
		HolidayDefDto holidayDefDto = null;
		try
		{
			holidayDefDto = holidayDefDao.refer(userInfo, condition);

		} catch (ServiceException e)
		{
			// A lookup failure is rethrown as error 10100004, with the original as its cause.
			String[] param = new String[0];
			throw new ServiceException(10100004L, 1L, param, 0L, e);
		}
		// Parsed as (holidayDefDto == null) != registFlg. Registering when a row exists (false !=
		// true) raises 10400001. Updating or deleting when no row exists (true != false) raises
		// 10400004.
		if (holidayDefDto == null != registFlg)
		{
			String holidayId = tempDto.getHolidayId();
			// A null id becomes "" before DateMDListConverter turns it into the message parameter.
			holidayId = null == holidayId ? "" : holidayId;
			DateMDListConverter dateMDListConverter = new DateMDListConverter();
			String holidayDate = dateMDListConverter.getAsString(null, null,
					holidayId).toString();
			String[] param = { holidayDate };
			if (registFlg)
			{
				throw new ServiceException(10400001L, 1L, param, 0L, null);
			} else
			{
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}
		}
		if (!registFlg)
		{
			// For update and delete, the stored timestamps are copied into the LastUpd fields
			// before checkDate compares the record with the key.
			holidayDefDto.setLastUpdDate(holidayDefDto.getLastUpdateDate());
			holidayDefDto.setLastUpdTime(holidayDefDto.getLastUpdateTime());
			checkDate(holidayDefDto, key);
		}
		return holidayDefDto;
	}

	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException
	{
		if (!checkAgentVersion(dto.getAgentName()))
		{
			String[] param = new String[0];
			throw new ServiceException(10300008L, 1L, param, 0L, null);
		}
		// A fresh JniStatus for each DAO call. The same pattern is used in executeRegist and
		// executeUpdate.
		JniStatus jniStatus = new JniStatus();

		return holidayDefDao.delete(userInfo, jniStatus, (HolidayDefDto) dto);
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException
	{
		if (!checkAgentVersion(dto.getAgentName()))
		{
			String[] param = new String[0];
			throw new ServiceException(10300008L, 1L, param, 0L, null);
		}

		JniStatus jniStatus = new JniStatus();

		return holidayDefDao.regist(userInfo, jniStatus,
				(HolidayDefDto) dto);
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto dto, AbstractDto mergeDto)
			throws ServiceException
	{
		if (!checkAgentVersion(dto.getAgentName()))
		{
			String[] param = new String[0];
			throw new ServiceException(10300008L, 1L, param, 0L, null);
		}

		JniStatus jniStatus = new JniStatus();

		return holidayDefDao.update(userInfo, jniStatus,
				(HolidayDefDto) dto);
	}

	
	public HolidayDefDao getHolidayDefDao()
	{
		return holidayDefDao;
	}

	public void setHolidayDefDao(HolidayDefDao holidayDefDao)
	{
		this.holidayDefDao = holidayDefDao;
	}
}
