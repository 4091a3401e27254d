/*
 * Reads and updates user profile records through the injected UserProfileDao, with existence and
 * concurrent-edit checks on updates. refer and referList query the DAO directly. referWatchList
 * picks the unrestricted or the restricted watch list, depending on whether an authority check
 * passes. update keys the DTO by userId, queues a security log entry and hands off to
 * super.update. The checkExist override confirms the row exists and that its stored update date
 * and time match the caller's copy, and executeUpdate writes the row.
 */
package bsp.auto.service.system.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.UserProfileDao;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.system.UserSetService;

public class UserSetServiceImpl extends AbstractService
		implements
			UserSetService {
	/**
	 * Master name written into each update's log entry. It is read from the message resources
	 * once, at class load.
	 */
	private static final String USERSET_TM_USERPROFILE = FacesUtils
			.getMessageResource("userProFileDf");
	private static final String TM_USERPROFILE_USERID = "userId";

	private UserProfileDao userProfileDao;

	/**
	 * Authority required for the unrestricted watch list in referWatchList.
	 */
	private static final String[] accSelectUser = {"auto.admin.watcond,SELECT"};

	public UserProfileDto refer(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		UserProfileDto userProfileDto = new UserProfileDto();
		userProfileDto = userProfileDao.refer(userInfo, condition);
		// A result without a userId is treated as not found. Error 10400004 is raised with the
		// requested userId, taken from the condition's key DTO, as its only parameter.
		if (userProfileDto.getUserId() == null) {
			String[] param = new String[1];
			param[0] = ((UserProfileDto) condition.getKeyDto()).getUserId();
			throw new ServiceException(10400004L,
					1L, param, 0L, null);
		}
		return userProfileDto;
	}

	public SearchResult referList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		return userProfileDao.referList(userInfo, condition);

	}

	public SearchResult referWatchList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		SearchResult result = new SearchResult();

		try {
			this.checkMethodAuthorityExp(accSelectUser);
			// The argument true asks for the unrestricted list. This line is reached only when the
			// authority check above returns without throwing.
			result = userProfileDao.referWatchList(userInfo, condition, true);

		} catch (ServiceException e) {
			// without the watch authority, fall back to the restricted list
			if (e.getErrorCode() == 10200001L) {
				// Only code 10200001 triggers this fallback. Any other ServiceException is
				// swallowed, and the empty SearchResult created above is returned.
				result = userProfileDao.referWatchList(userInfo, condition,
						false);
			}
		}
		return result;

	}

	public UserProfileDto update(UserInfo userInfo, UserProfileDto userProfileDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Clearing before adding makes userId the only key column for the update.
		userProfileDto.getPkNameList().clear();
		userProfileDto.getPkNameList().add(TM_USERPROFILE_USERID);

		userProfileDto.setProcessModeFlag(1);

		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(userProfileDto);
		logInfo.setMasterName(USERSET_TM_USERPROFILE);
		logInfoList.add(logInfo);
		return (UserProfileDto) super.update(null, null, userProfileDto,
				userProfileDto);

	}

	/**
	 * @return the userProfileDao
	 */
	public UserProfileDao getUserProfileDao() {
		return userProfileDao;
	}

	/**
	 * @param userProfileDao
	 *            the userProfileDao to set
	 */
	public void setUserProfileDao(UserProfileDao userProfileDao) {
		this.userProfileDao = userProfileDao;

	}

	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean isRegist)
			throws ServiceException {
		UserProfileDto userSetDto = (UserProfileDto) key;
		Condition condition = new Condition(1, 0,
				new UserProfileDto(), userSetDto);
		UserProfileDto existing = userProfileDao.referUserNameByKey(userInfo,
				condition);
		// This parses as (existing == null) != isRegist. It throws 10400004 when registering a
		// user that already exists or updating one that does not, and passes otherwise.
		if (existing == null != isRegist) {
			String[] param = new String[1];
			param[0] = userSetDto.getUserId();
			throw new ServiceException(10400004L,
					1L, param, 0L, null);
		}
		if (!isRegist) {
			// Only updates compare timestamps, since a new registration has no stored row to
			// compare against.
			this.checkMyDate(existing, (UserProfileDto) key);
		}
		return existing;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value)
			throws ServiceException {
		return userProfileDao.update(userInfo, (UserProfileDto) value);
	}
	
	protected void checkMyDate(UserProfileDto oldDto, UserProfileDto nowDto)
			throws ServiceException {
		String oldDate = oldDto.getUpdDate();
		String oldTime = oldDto.getUpdTime();
		String nowDate = nowDto.getUpdDate();
		String nowTime = nowDto.getUpdTime();

		// Throws 10400007 if any of the four values is null or if the stored update date or time
		// differs from the caller's copy. For example, if another save changed the stored updTime
		// after this DTO was read, the times differ and the update is refused.
		if (oldDate == null || oldTime == null || nowDate == null
				|| nowTime == null || !oldDate.equals(nowDate)
				|| !oldTime.equals(nowTime)) {
			String[] param = new String[0];
			throw new ServiceException(10400007L,
					1L, param, 0L, null);
		}
	}

	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}

}// end Class UserSetServiceImpl
