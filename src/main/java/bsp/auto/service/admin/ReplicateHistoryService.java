package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * レプリケート履歴のservice I/Fクラス
 */
public interface ReplicateHistoryService {

	/**
	 * レプリケーションを実行する。
	 * @param userInfo
	 * @param repHisDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String replicate(UserInfo userInfo, ReplicateHistoryDto repHisDto)
			throws ServiceException;

	/**
	 * レプリケート履歴一覧を取得する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;

	/**
	 * エージェント名一覧を取得する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referAgentNameList(UserInfo userInfo, Condition cond)
			throws ServiceException;
}
