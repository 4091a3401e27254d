package bsp.auto.service.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * ワーク実行結果監視のservice I/Fクラス
 */
public interface WorkResultWatchService {

	/**
	 * 作業完了情報一覧履歴削除。
	 * @param userInfo
	 * @param workResultDto
	 * @throws ServiceException
	 */
	public void deleteFinishWorkList(UserInfo userInfo, WorkResultDto workResultDto)
			throws ServiceException;

	/**
	 * 作業監視制御操作画面表示情報一覧参照。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<WorkDefDto> referActionList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 作業実行結果情報詳細参照。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WorkResultDto referExecuteWorkInfo(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 実行中作業結果情報一覧参照。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referExecuteWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 完了済み作業結果情報詳細参照。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WorkResultDto referFinishWorkInfo(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 完了済み作業結果情報一覧参照。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referFinishWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 監視中作業結果情報一覧参照。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referWatchWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 非監視中作業結果情報一覧参照。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNonWatchWorkList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 監視作動状態更新。
	 * @param userInfo
	 * @param workValueDto
	 * @param workKeyDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String updateWorkInfo(UserInfo userInfo, WorkResultDto workValueDto,
			WorkResultDto workKeyDto) throws ServiceException;

	/**
	 * 作業実行結果監視作動開始。
	 * @param userInfo
	 * @param workKeyDto
	 * @throws ServiceException
	 */
	public void addWatchWork(UserInfo userInfo, WorkResultDto workKeyDto) throws ServiceException;

	/**
	 * 作業定義監視作動終了。
	 * @param userInfo
	 * @param workKeyDto
	 * @throws ServiceException
	 */
	public void delWatchWork(UserInfo userInfo, WorkResultDto workKeyDto) throws ServiceException;
}
