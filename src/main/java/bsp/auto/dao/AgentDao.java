package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * エージェントDao<br>
 * エージェント情報（TC_AGENT）とその監視・コマンド自動実行・イベントエージェントを制御するインターフェースです。<br>
 */
public interface AgentDao {

	/**
	 * エージェント情報一覧を取得する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;

	/**
	 * エージェント番号を元に監視・コマンド自動実行・イベントエージェントの一覧を取得する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referDetailList(UserInfo userInfo, Condition cond) throws ServiceException;

	/**
	 * エージェント情報と、その監視・コマンド自動実行・イベントエージェントを更新する。
	 * @param userInfo
	 * @param agentDto
	 * @throws ServiceException
	 */
	public void update(UserInfo userInfo, AgentDto agentDto) throws ServiceException;
}
