package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * シミュレーションDao<br>
 * シミュレーションを制御するインターフェースです。<br>
 */
public interface SimulationDao {

	/**
	 * シミュレーション実行履歴を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSimulationHistoryList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * シミュレーション要求情報を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSimulationDemandList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * 期待処理時間(一括設定)を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referExecuteTimeList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * 期待処理時間(個別設定)を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSingleExecuteTimeList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * シミュレーションを参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referCheckData(UserInfo userInfo, Condition cond) throws ServiceException;

	/**
	 * 期待処理時間(一括設定)を更新する。
	 * @param userInfo
	 * @param networkValueDto
	 * @param networkKeyDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String updateExecuteTime(UserInfo userInfo, NetworkResultDto networkValueDto,
			NetworkResultDto networkKeyDto) throws ServiceException;

	/**
	 * 期待処理時間(個別設定)を更新する。
	 * @param userInfo
	 * @param networkValueDto
	 * @param networkKeyDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String updateSingleExecuteTime(UserInfo userInfo, NetworkResultDto networkValueDto,
			NetworkResultDto networkKeyDto) throws ServiceException;

	/**
	 * シミュレーションを開始する。
	 * @param userInfo
	 * @param simulateDemandDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String simulationStart(UserInfo userInfo, SimulateDemandDto simulateDemandDto,
			JniStatus jniStatus) throws ServiceException;
}
