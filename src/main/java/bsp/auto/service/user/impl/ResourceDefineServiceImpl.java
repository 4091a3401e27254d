/*
 * Maintains a user's resource definition rows through RESDetailDao, with both single-row
 * operations and a bulk replace. The single-row insert, update and delete methods set the DTO's
 * key columns and process mode, and some also queue a security log entry. They then call the
 * inherited regist, update or delete, and the executeRegist, executeUpdate, executeDelete and
 * checkExist overrides below carry out the DAO work. updateResDefine deletes every row for a user
 * index and registers a new list in their place. resetUserResource reloads the session's cached
 * resources when the edited user is the current one. The query methods pass accUserSelect to
 * checkMethodAuthority before they read from the DAO.
 */
package bsp.auto.service.user.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.authority.UserResourceDao;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.RESDetailDao;
import bsp.auto.dto.RESDetailDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.ResourceDefineService;

import java.util.ArrayList;

public class ResourceDefineServiceImpl extends AbstractService
		implements
			ResourceDefineService {
	private static final String[] accUserSelect = null;

	private static final String[] accUserInsert = null;

	private static final String[] accUserUpdate = null;

	private static final String[] accUserDelete = null;

	private RESDetailDao resDetailDao;

	private UserResourceDao userResourceDao;

	public int deleteResourceDefine(UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException {

		super.setUserInfo(userInfo);

		SecurityLogInfo logInfo = new SecurityLogInfo();

		DtoUtils dtoUtils = new DtoUtils(userInfo);

		// Mode 2 marks a deletion in this code; 0 is used for registration and 1 for updates.
		resDetailDto.setProcessModeFlag(2);

		resDetailDto.getPkNameList().clear();

		// Makes userIndex the only key column for this delete.
		resDetailDto.getPkNameList().add("userIndex");

		logInfo = dtoUtils.generateLogInfo(resDetailDto);

		logInfo.setDetail(FacesUtils.getMessageResource("delete"));

		logInfo.setMasterName(FacesUtils.getMessageResource("userResource"));

		logInfoList.add(logInfo);

		return super.delete(accUserDelete, null, resDetailDto);
	}

	/**
	 * Performs the same delete as deleteResourceDefine but queues no security log entry.
	 */
	public int deleteResourceDefine1(UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException {

		super.setUserInfo(userInfo);

		SecurityLogInfo logInfo = new SecurityLogInfo();

		DtoUtils dtoUtils = new DtoUtils(userInfo);

		resDetailDto.setProcessModeFlag(2);

		resDetailDto.getPkNameList().clear();

		resDetailDto.getPkNameList().add("userIndex");

		return super.delete(null, null, resDetailDto);
	}

	@Override
	protected int executeDelete(AbstractDto detailDto) throws ServiceException {
		return resDetailDao.deleteResourceDefine(userInfo,
				(RESDetailDto) detailDto);
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto detailDto)
			throws ServiceException {
		return resDetailDao.insertResourceDefine(userInfo,
				(RESDetailDto) detailDto);
	}
	
	/**
	 * The DAO receives the second argument as the key DTO and the first as the value DTO.
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
			throws ServiceException {
		return resDetailDao.updateResDefine(
				userInfo,
				(RESDetailDto) key,
				(RESDetailDto) value);
	}

	/**
	 * Registers the DTO as given, without resetting its key columns, setting a process mode or
	 * queuing a log entry.
	 */
	public RESDetailDto insertResourceDefine(UserInfo userInfo,
			RESDetailDto resDetailDto) throws ServiceException {

		super.setUserInfo(userInfo);

		return (RESDetailDto) super.regist(accUserInsert, null, resDetailDto);
	}

	public RESDetailDto insertSecondResGrp(UserInfo userInfo,
			RESDetailDto resDetailDto) throws ServiceException {

		super.setUserInfo(userInfo);

		SecurityLogInfo logInfo = new SecurityLogInfo();

		DtoUtils dtoUtils = new DtoUtils(userInfo);

		resDetailDto.getPkNameList().clear();

		resDetailDto.getPkNameList().add("userIndex");

		// Mode 0 marks a registration.
		resDetailDto.setProcessModeFlag(0);

		logInfo = dtoUtils.generateLogInfo(resDetailDto);

		logInfo.setDetail(FacesUtils.getMessageResource("newCreate"));

		logInfo.setMasterName(FacesUtils.getMessageResource("userResource"));
		logInfoList.add(logInfo);

		return (RESDetailDto) super.regist(accUserInsert, null, resDetailDto);
	}

	public RESDetailDto updateSecondResGrp(UserInfo userInfo,
			RESDetailDto valueDto, RESDetailDto keyDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		SecurityLogInfo logInfo = new SecurityLogInfo();

		DtoUtils dtoUtils = new DtoUtils(userInfo);

		// Clears the key list and then sets a two-part key, userIndex plus resourceName, so that a
		// single resource of the user is targeted.
		keyDto.getPkNameList().clear();
		keyDto.getPkNameList().add("userIndex");
		keyDto.getPkNameList().add("resourceName");
		keyDto.setProcessModeFlag(1);

		// The log entry is built from the key DTO, not from the new values.
		logInfo = dtoUtils.generateLogInfo(keyDto);
		logInfo.setDetail(FacesUtils.getMessageResource("edit"));
		logInfo.setMasterName(FacesUtils.getMessageResource("userResource"));
		logInfoList.add(logInfo);

		return (RESDetailDto) super.update(accUserUpdate, null, valueDto, keyDto);
	}

	public int deleteSecondResGrp(UserInfo userInfo,
			RESDetailDto keyDto)
			throws ServiceException {

		super.setUserInfo(userInfo);

		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// Uses the same two-part key as updateSecondResGrp, so only the named resource of that
		// user is targeted.
		keyDto.getPkNameList().clear();
		keyDto.getPkNameList().add("userIndex");
		keyDto.getPkNameList().add("resourceName");
		keyDto.setProcessModeFlag(2);
		logInfo = dtoUtils.generateLogInfo(keyDto);
		logInfo.setDetail(FacesUtils.getMessageResource("delete"));
		logInfo.setMasterName(FacesUtils.getMessageResource("userResource"));
		logInfoList.add(logInfo);

		return super.delete(accUserDelete, null, keyDto);
	}

	public SearchResult referResName(UserInfo userInfo, Condition condition)
			throws ServiceException {

		super.setUserInfo(userInfo);

		super.checkMethodAuthority(accUserSelect);

		return resDetailDao.referResName(userInfo, condition);
	}

	// リソース名項目
	public SearchResult referSelectResGrpID(UserInfo userInfo,
			Condition condition) throws ServiceException {

		super.setUserInfo(userInfo);

		super.checkMethodAuthority(accUserSelect);

		return resDetailDao.referSelectResGrpID(userInfo, condition);
	}

	// リソース名項目　未選択
	public SearchResult referUnSelectResGrpID(UserInfo userInfo,
			Condition condition) throws ServiceException {

		super.setUserInfo(userInfo);

		super.checkMethodAuthority(accUserSelect);

		return resDetailDao.referUnSelectResGrpID(userInfo, condition);
	}

	public String referExecMask(UserInfo userInfo, Condition condition)
			throws ServiceException {

		super.setUserInfo(userInfo);

		super.checkMethodAuthority(accUserSelect);

		RESDetailDto detailDto = resDetailDao.referResNameByKey(userInfo,
				condition);
		// Returns the matching row's exec mask, or an empty string when no row matches the
		// condition.
		if (detailDto != null)
			return detailDto.getExecMask();

		return "";
	}


	/**
	 * リソース更新のロジック
	 * Deletes all resources of the user and registers the new list.
	 */
	public RESDetailDto updateResDefine(UserInfo userInfo,
			ArrayList<RESDetailDto> newList, ArrayList<String> LogInfoMsg,
			String UserID) throws ServiceException {

		super.setUserInfo(userInfo);

		RESDetailDto resDto = new RESDetailDto();
		// newList must hold at least one DTO, because ArrayList.get(0) throws
		// IndexOutOfBoundsException on an empty list before anything is deleted. Its user index
		// becomes the key for the bulk delete below.
		resDto.setUserIndex(newList.get(0).getUserIndex());
		resDto.getPkNameList().clear();
		resDto.getPkNameList().add("userIndex");
		// The column list is also cut down to userIndex, to match the single key column.
		resDto.getColumnNameList().clear();
		resDto.getColumnNameList().add("userIndex");
		resDto.setProcessModeFlag(1);

		SecurityLogInfo logInfo = new SecurityLogInfo();

		DtoUtils dtoUtils = new DtoUtils(userInfo);

		// The base entry is generated while the mode flag is still 1. The flag becomes 2 only just
		// before the delete.
		logInfo = dtoUtils.generateLogInfo(resDto);
		// Queues one cloned log entry per message. For example, three messages in LogInfoMsg queue
		// three entries that share the same master, item and UserID and differ only in detail.
		for (int logsize = 0; logsize < LogInfoMsg.size(); logsize++) {
			SecurityLogInfo logInfoTmp = (SecurityLogInfo) logInfo.clone();
			logInfoTmp.setMasterName(DtoUtils.getLogText("TM_USER"));
			logInfoTmp.setItemName(FacesUtils
					.getMessageResource("tmResGroup"));
			logInfoTmp.setDetail(LogInfoMsg.get(logsize));
			logInfoTmp.setKeyItem1(UserID);
			logInfoList.add(logInfoTmp);
		}

		resDto.setProcessModeFlag(2);
		// Removes the user's existing rows, keyed by userIndex, before the new list is registered.
		super.delete(null, null, resDto);

		// Each element goes through super.regist separately. With two DTOs there are two regist
		// calls, and resDto ends as newList.get(1), which is what the method returns.
		for (int i = 0; i < newList.size(); i++) {
			resDto = newList.get(i);
			super.regist(null, null, resDto);
		}

		return resDto;

	}

	public RESDetailDto updateResDefineInsert(UserInfo userInfo,
			RESDetailDto valueDto, RESDetailDto keyDto)
			throws ServiceException {

		super.setUserInfo(userInfo);

		return (RESDetailDto) super.update(accUserUpdate, null, valueDto, keyDto);
	}

	public void resetUserResource(int userIndex) throws ServiceException {

		// Reads the inherited userInfo field before setUserInfo, so the field must already hold
		// the session user from an earlier call on this service. The call below sets that same
		// object again.
		int currUserIndex = userInfo.getUserDetail().getUserIndex();
		super.setUserInfo(userInfo);
		// Only the current user's cached resources are reloaded; a different index leaves userInfo
		// untouched.
		if (userIndex == currUserIndex) {
			userInfo.setUserResource(userResourceDao.referUserResource(userIndex));
		}

	}

	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean hasRegisted)
			throws ServiceException {
		Condition condition = new Condition(1, 0, key, key);
		RESDetailDto existing = resDetailDao.referResNameByKey(userInfo, condition);

		// Registering a row that already exists fails with 10400001, and updating or deleting a
		// missing row fails with 10300005. Both errors name the resource label taken from the
		// message resources.
		if (null != existing && hasRegisted) {
			String[] param = { FacesUtils.getMessageResource("rightResource") };
			throw new ServiceException(10400001L,
					1L, param, 0L, null);
		}
		if (null == existing && !hasRegisted) {
			String[] param = { FacesUtils.getMessageResource("rightResource") };
			throw new ServiceException(10300005L,
					1L, param, 0L, null);
		}
		return existing;
	}

	public RESDetailDao getResDetailDao() {
		return resDetailDao;
	}

	public void setResDetailDao(RESDetailDao resDetailDao) {
		this.resDetailDao = resDetailDao;
	}

	public UserResourceDao getUserResourceDao() {
		return userResourceDao;

	}

	public void setUserResourceDao(UserResourceDao userResourceDao) {
		this.userResourceDao = userResourceDao;

	}
}
