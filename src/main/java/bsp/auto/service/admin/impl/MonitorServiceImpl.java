/*
 * Service for monitor information: a list, a read of one monitor, and an update through the
 * inherited update method of AbstractService. Reads check method authority with
 * checkMethodAuthorityExp, and the single-record read adds checkSecondAuthority and an agent
 * version check before calling MonitorDao. updateMonitorInfo appends a security log entry to
 * logInfoList and hands the DTO to update, while executeUpdate repeats the version check and calls
 * MonitorDao.updateMonitorInfo.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.MonitorDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.MonitorService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

public class MonitorServiceImpl extends AbstractService implements MonitorService {

	// 監視参照権限
	private static final String[] AGENTMONITOR_REFRE = new String[] { "auto.admin.monitor.monitorid,SELECT" };
	// 監視参照権限(モニタID)
	private static final String[] AGENTNAMEMONITORID_REFER = new String[] { "auto.admin.monitor.monitorid,SELECT,monitorID" };
	// 監視更新権限
	private static final String[] AGENTMONITOR_UPDATE = new String[] { "auto.admin.monitor.monitorid,UPDATE" };
	// 監視更新権限(モニタID)
	private static final String[] AGENTNAMEMONITORID_UPDATE = new String[] { "auto.admin.monitor.monitorid,UPDATE,monitorID" };
	// 監視モニタDAO
	private MonitorDao monitorDao;

	/**
	 * 監視一覧を取得する
	 * 
	 * @param userInfo
	 * @param condition
	 * @param canSearch
	 * @return
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition, boolean canSearch) throws ServiceException {
		// Only the method-level authority is checked; canSearch is passed to the DAO unchanged.
		super.setUserInfo(userInfo);
		// 業務チェック
		checkMethodAuthorityExp(AGENTMONITOR_REFRE);
		// 監視一覧を取得する
		SearchResult result = monitorDao.referList(userInfo, condition, canSearch);

		return result;

	}

	/**
	 * 監視情報を参照する
	 * 
	 * @param userInfo
	 * @param monitorDto
	 * @return
	 * @throws ServiceException
	 */
	public MonitorDto referMonitorInfo(UserInfo userInfo, MonitorDto monitorDto) throws ServiceException {
		super.setUserInfo(userInfo);
		// 業務チェック
		checkMethodAuthorityExp(AGENTMONITOR_REFRE);
		// The per-monitor check runs on the DTO itself, and the version check uses its agent name.
		checkSecondAuthority(AGENTNAMEMONITORID_REFER, monitorDto);
		// エージェントバージョンチェック
		if (!super.checkAgentVersion(monitorDto.getAgentName())) {
			String[] param = {};
			throw new ServiceException(10300008L, 1L, param, 0L, null);
		}
		JniStatus jniStatus = new JniStatus();
		return monitorDao.referMonitorInfo(userInfo, monitorDto, jniStatus);
	}

	/**
	 * @see bsp.auto.service.admin.MonitorService#updateMonitorInfo(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.MonitorDto)
	 */
	public MonitorDto updateMonitorInfo(UserInfo userInfo, MonitorDto monitorDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// ログ情報を作成する
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);

		// 例外出力用にログ情報を生成する。
		// プライマリ情報出力用
		if (monitorDto.getPkNameList().size() == 0) {
			// Added only when the list is empty, so calling again with the same DTO does not
			// append monitorID twice.
			monitorDto.getPkNameList().add("monitorID");
		}
		// 更新ログ
		monitorDto.setProcessModeFlag(1);
		logInfo = dtoUtils.generateLogInfo(monitorDto);
		// The detail text is set from the message resource for the key edit.
		logInfo.setDetail(FacesUtils.getMessageResource("edit"));

		// The entry is appended without clearing logInfoList first, so it joins anything already
		// in the list.
		logInfoList.add(logInfo);

		// The same DTO is passed as both value and key, and the result is cast back to MonitorDto.
		return (MonitorDto) update(AGENTMONITOR_UPDATE, AGENTNAMEMONITORID_UPDATE, monitorDto, monitorDto);
	}

	/**
	 * 一覧情報を削除する。
	 * 
	 * @param dto
	 * @throws ServiceException
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		// Returns 0 without deleting anything.
		return 0;
	}

	/**
	 * 一覧情報を登録する。
	 * 
	 * @param dto
	 * @throws ServiceException
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}

	/**
	 * 一覧情報を更新する。
	 * 
	 * @param value
	 * @param key
	 * @throws ServiceException
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
		// エージェントバージョンチェック
		if (!super.checkAgentVersion(value.getAgentName())) {
			// The agent version is checked again here on the value DTO, with the same 10300008 as
			// referMonitorInfo.
			String[] param = {};
			throw new ServiceException(10300008L, 1L, param, 0L, null);
		}

		JniStatus jniStatus = new JniStatus();
		// userInfo is the inherited field stored by setUserInfo; the key argument is not used.
		return monitorDao.updateMonitorInfo(userInfo, (MonitorDto) value, jniStatus);
	}

	/**
	 * 存在チェックを行う。
	 * 
	 * @param key
	 * @param canRegist
	 * @throws ServiceException
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
		// Returns the key as it is, with no lookup.
		return key;
	}

	public MonitorDao getMonitorDao() {
		return monitorDao;
	}

	public void setMonitorDao(MonitorDao monitorDao) {
		this.monitorDao = monitorDao;
	}
}
