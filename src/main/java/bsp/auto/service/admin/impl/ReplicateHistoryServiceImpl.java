/*
 * Service for the replication history screen: a manual replicate request, the history list, and
 * the agent name list. Each public method stores the user, checks method-level authority and calls
 * ReplicateHistroyDao; replicate also checks the agent version first. The list methods substitute
 * an empty SearchResult(0) when the DAO's page list is null. The protected AbstractService
 * overrides return 0 or null and are not called by the methods here.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.ReplicateHistroyDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.ReplicateHistoryService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

public class ReplicateHistoryServiceImpl extends AbstractService implements ReplicateHistoryService {

	/** 同期履歴DAO */
	private ReplicateHistroyDao repHisDao;
	/**
	 * Returned by replicate after the DAO call; failures reach the caller as a ServiceException
	 * instead, so no other value is returned.
	 */
	private static final String SUCCESS = "success";
	/**
	 * OPERATION rights gate replicate, and SELECT rights on the history and on agents gate the
	 * list methods.
	 */
	private static final String[] ACC_OPERATION_USER = { "auto.admin.replicate,OPERATION" };
	private static final String[] ACC_REFER_USER = { "auto.admin.replicate,SELECT" };
	private static final String[] ACCO_AGENT_REFER = { "auto.admin.agent,SELECT" };


	/**
	 * @return repHisDao
	 */
	public ReplicateHistroyDao getRepHisDao() {
		return repHisDao;
	}

	/**
	 * @param repHisDao
	 *            セットする repHisDao
	 */
	public void setRepHisDao(ReplicateHistroyDao repHisDao) {
		this.repHisDao = repHisDao;
	}

	/**
	 * @see bsp.auto.service.admin.ReplicateHistoryService#replicate(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.ReplicateHistoryDto)
	 */
	public String replicate(UserInfo userInfo, ReplicateHistoryDto repHisDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// 業務チェック
		checkMethodAuthority(ACC_OPERATION_USER);

		// エージェントバージョンチェック
		if (!checkAgentVersion(repHisDto.getAgentName())) {
			String[] param ={};
			throw new ServiceException(10300008L, 1L, param, 0L, null);
		}

		// 手動同期
		JniStatus jniStatus = new JniStatus();
		// The JniStatus is created here and not read afterwards.
		repHisDao.replicate(userInfo, repHisDto, jniStatus);

		return SUCCESS;
	}

	/**
	 * @see bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected int executeDelete(AbstractDto dto) {
		return 0;
	}

	/**
	 * @see bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto) {
		return null;
	}

	/**
	 * @see bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto.base.AbstractDto,
	 *      bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) {
		return null;
	}

	/**
	 * @see bsp.auto.service.admin.ReplicateHistoryService#referList(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.search.Condition)
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);

		// 業務チェック
		checkMethodAuthorityExp(ACC_REFER_USER);
		// Both checks must pass, history SELECT first and then agent SELECT.
		checkMethodAuthorityExp(ACCO_AGENT_REFER);

		SearchResult result = repHisDao.referList(userInfo, cond);
		// A null result, or one whose page list is null, becomes SearchResult(0), so referList
		// never returns null.
		if (result == null || result.getPageList() == null) {
			result = new SearchResult(0);
		}
		return result;
	}

	/**
	 * @see bsp.auto.service.admin.ReplicateHistoryService#referAgentNameList(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.search.Condition)
	 */
	public SearchResult referAgentNameList(UserInfo userInfo, Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		// 業務チェック
		checkMethodAuthorityExp(ACCO_AGENT_REFER);
		// 同期履歴画面のエージェント名リストを参照する
		SearchResult result = null;
		result = repHisDao.referAgentNameList(userInfo, cond);

		// A null page list is replaced by SearchResult(0).
		if (result.getPageList() == null) {
			result = new SearchResult(0);
		}
		return result;
	}

	/**
	 * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto,
	 *      boolean)
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
		// Returns null with no lookup.
		return null;
	}

}
