package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ワーク実行結果Dao<br>
 * ワーク実行結果を制御するインターフェースです。<br>
 */
public interface WorkResultDao {

	/**
	 * 実行中ワーク情報を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 実行中ワーク情報(該当なしの場合null)
	 * @throws ServiceException
	 */
	public WorkResultDto referExecuteWorkInfo(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 実行中ワーク一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referExecuteWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 終了ワーク情報を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WorkResultDto referFinishWorkInfo(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 終了ワーク一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referFinishWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 終了ワークを削除する。
	 * @param userInfo
	 * @param jniStatus
	 * @param workResultDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteFinishWorkList(UserInfo userInfo, JniStatus jniStatus,
			WorkResultDto workResultDto) throws ServiceException;

	/**
	 * アクション一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referActionList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 監視ワーク一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referWatchWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 非監視ワーク一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNonWatchWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ワーク情報を更新する。
	 * @param userInfo
	 * @param workValueDto
	 * @param workKeyDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String updateWorkInfo(UserInfo userInfo, WorkResultDto workValueDto,
			WorkResultDto workKeyDto) throws ServiceException;

	/**
	 * 監視ワークに登録する。
	 * @param userInfo
	 * @param jniStatus
	 * @param workName
	 * @throws ServiceException
	 */
	public void addWatchWork(UserInfo userInfo, JniStatus jniStatus, String workName)
			throws ServiceException;

	/**
	 * 監視ワークから削除する。
	 * @param userInfo
	 * @param jniStatus
	 * @param workName
	 * @throws ServiceException
	 */
	public void delWatchWork(UserInfo userInfo, JniStatus jniStatus, String workName)
			throws ServiceException;
}
