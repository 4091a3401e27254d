package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * レプリケート履歴Dao<br>
 * レプリケート履歴を制御するインターフェースです。<br>
 */
public interface ReplicateHistroyDao {

	/**
	 * Controllerからのデータを使用しリファレンスを行う。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;

	/**
	 * エージェント名Listを取得する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referAgentNameList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * レプリケーションを実行する。
	 * @param userInfo
	 * @param replicateHistoryDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String replicate(UserInfo userInfo, ReplicateHistoryDto replicateHistoryDto,
			JniStatus jniStatus) throws ServiceException;
}
