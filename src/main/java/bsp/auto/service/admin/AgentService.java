package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * エージェント管理のservice I/Fクラス
 */
public interface AgentService {

	/**
	 * エージェント情報を参照する。
	 * @param userInfo
	 * @param condition
	 * @param monitorCond
	 * @return エージェント情報
	 * @throws ServiceException
	 */
	public AgentDto refer(UserInfo userInfo, Condition condition, Condition monitorCond)
			throws ServiceException;

	/**
	 * エージェント一覧を取得する。
	 * @param userInfo
	 * @param agentDto
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, AgentDto agentDto, Condition condition)
			throws ServiceException;

	/**
	 * エージェント情報を更新する。
	 * @param userInfo
	 * @param oldAgentDto
	 * @param agentDto
	 * @throws ServiceException
	 */
	public void updateAgent(UserInfo userInfo, AgentDto oldAgentDto, AgentDto agentDto)
			throws ServiceException;

	/**
	 * エージェントの監視を開始する。
	 * @param userInfo
	 * @param agentDto
	 * @throws ServiceException
	 */
	public void watchStart(UserInfo userInfo, AgentDto agentDto) throws ServiceException;

	/**
	 * エージェントの監視を終了する。
	 * @param userInfo
	 * @param agentDto
	 * @throws ServiceException
	 */
	public void watchEnd(UserInfo userInfo, AgentDto agentDto) throws ServiceException;

	/**
	 * エージェントに接続する。
	 * @param userInfo
	 * @param agentDto
	 * @throws ServiceException
	 */
	public void watchConnect(UserInfo userInfo, AgentDto agentDto) throws ServiceException;

	/**
	 * エージェントとの接続を切断する。
	 * @param userInfo
	 * @param agentDto
	 * @throws ServiceException
	 */
	public void watchDisConnect(UserInfo userInfo, AgentDto agentDto) throws ServiceException;
}
