/*
 * Only getHolidayList does work, forwarding the DTO to HolidayDao. The four overridden
 * AbstractService hooks return null or 0 without touching the DAO, so this service offers no
 * register, update, delete or existence logic of its own.
 */
package bsp.auto.service.define.impl;

import bsp.auto.dao.HolidayDao;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.HolidayDefineService;

public class HolidayDefineServiceImpl extends AbstractService implements HolidayDefineService
{

	private HolidayDao holidayDao;
	
	/**
	 * Returns whatever HolidayDao.getHolidayList returns for the given DTO, with no user or
	 * authority check.
	 */
	public SearchResult getHolidayList(HolidayInfoDto holidayInfoDto) throws ServiceException
	{
		
		return holidayDao.getHolidayList(holidayInfoDto);
		
		
	}

	public HolidayDao getHolidayDao()
	{
		return holidayDao;
	}

	public void setHolidayDao(HolidayDao holidayDao)
	{
		this.holidayDao = holidayDao;
	}

	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException
	{
		return null;
	}

	protected AbstractDto executeUpdate(AbstractDto mergeDto, AbstractDto dto) throws ServiceException
	{
		return null;
	}

	protected AbstractDto checkExist(AbstractDto key, boolean registFlg) throws ServiceException
	{
		return null;
	}
	
	protected int executeDelete(AbstractDto dto) throws ServiceException
	{
		return 0;
	}

}
