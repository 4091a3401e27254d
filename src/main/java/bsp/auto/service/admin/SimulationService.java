package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * シミュレーションのservice I/Fクラス
 */
public interface SimulationService {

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
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String simulationStart(UserInfo userInfo, SimulateDemandDto simulateDemandDto)
			throws ServiceException;

	/**
	 * シミュレーション実行履歴参照。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSimulationHistoryList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * シミュレーション要求情報参照。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSimulationDemandList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * 期待処理時間(一括設定)参照。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referExecuteTimeList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * 期待処理時間(個別設定)参照。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSingleExecuteTimeList(UserInfo userInfo, Condition cond)
			throws ServiceException;
}
