/*
 * Serves user account lookups, password updates and monitor searches on top of AbstractService,
 * with UserDao doing the storage work. Each public method first records the caller through
 * setUserInfo. refer, referList and referMonitor then call the DAO directly. update goes through
 * the inherited super.update, while the overridden checkExist and executeUpdate hooks are where
 * UserDao is reached.
 */
package bsp.auto.service.system.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.UserDao;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.system.SystemAuthenticationService;

import java.util.List;

public class SystemAuthenticationServiceImpl extends AbstractService
		implements SystemAuthenticationService {
	/**
	 * referMonitor passes this authority entry to checkMethodAuthority before it queries monitors.
	 */
	private static final String[] AGENTMONITOR_REFRE = { "auto.master.master,SELECT,monitorID" };
	private UserDao userDao;

	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean registFlg) throws ServiceException {
		return userDao.refer(null, (UserDto) key);
	}

	@Override
	protected int executeDelete(AbstractDto dto) {
		return 0;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto) {
		return null;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value) throws ServiceException {
		return userDao.update(null, (UserDto) value);
	}

	public UserDto refer(UserInfo userInfo, UserDto userDto) throws ServiceException {
		super.setUserInfo(userInfo);

		return userDao.refer(userInfo, userDto);
	}

	public List<UserDto> referList(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		return (List<UserDto>) userDao.referList(userInfo, condition);
	}

	public UserDto update(UserInfo userInfo, UserDto userDto) throws ServiceException {
		super.setUserInfo(userInfo);
		// Adds userId to the DTO's key list so the record is keyed by user ID. The list is not
		// cleared first, so any names already present stay.
		userDto.getPkNameList().add("userId");
		// Process mode 1 is the value this code sets before updates; it uses 0 before registration
		// and 2 before deletion.
		userDto.setProcessModeFlag(1);
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(userDto);
		// Labels the security log entry with the password item text.
		logInfo.setItemName(DtoUtils.getLogText("password"));
		// Clearing the inherited list first leaves this entry as the only one present when
		// super.update runs.
		logInfoList.clear();
		logInfoList.add(logInfo);
		String[] accResources = null;
		String[] secondResources = null;
		// The same DTO is passed as both the key and the value.
		return (UserDto) super.update(accResources, secondResources, userDto, userDto);
	}

	public SearchResult referMonitor(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		this.checkMethodAuthority(AGENTMONITOR_REFRE);
		return userDao.referMonitor(userInfo, condition);
	}

	/**
	 * @return the userDao
	 */
	public UserDao getUserDao() {
		return userDao;
	}

	/**
	 * @param userDao
	 *            the userDao to set
	 */
	public void setUserDao(UserDao userDao) {
		this.userDao = userDao;
	}
}
