package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;

/**
 * 監視条件定義Dao<br>
 * 監視条件定義を制御するインターフェースです。<br>
 */
public interface WatchConditionDefineDao {

	/**
	 * 監視条件定義を削除します。
	 * @param userInfo
	 * @param watchConditionDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteWatchConditionDefine(UserInfo userInfo, WatchConditionDto watchConditionDto)
			throws ServiceException;

	/**
	 * WatchIndexを元に監視条件定義と、そのエージェント・監視・ネットワーク監視の一覧を参照します。
	 * @param userInfo
	 * @param watchConditionDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WatchConditionDto referWatchConditionDefine(UserInfo userInfo,
			WatchConditionDto watchConditionDto) throws ServiceException;

	/**
	 * 名称を元に監視条件定義を参照します。
	 * @param userInfo
	 * @param watchConditionDto
	 * @return 処理結果
	 */
	public WatchConditionDto referWatchConditionDefineByDispName(UserInfo userInfo,
			WatchConditionDto watchConditionDto);

	/**
	 * 「ネットワーク監視条件設定」画面の左リスト表示用の条件リストを参照します。
	 * @param userInfo
	 * @param watchConditionDto
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referWatchConditionList(UserInfo userInfo,
			WatchConditionDto watchConditionDto) throws ServiceException;

	/**
	 * 監視条件定義・監視を削除します。
	 * @param userInfo
	 * @param watchIndex
	 * @return 削除件数
	 * @throws SQLException
	 * @throws ServiceException
	 */
	public int deleteWatchMonitor(UserInfo userInfo, int watchIndex)
			throws SQLException, ServiceException;

	/**
	 * 監視条件定義・ネットワーク監視を削除します。
	 * @param userInfo
	 * @param watchIndex
	 * @return 削除件数
	 * @throws SQLException
	 * @throws ServiceException
	 */
	public int deleteWatchNetwork(UserInfo userInfo, int watchIndex)
			throws SQLException, ServiceException;

	/**
	 * 監視条件定義を登録します。
	 * @param userInfo
	 * @param watchConditionDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WatchConditionDto registWatchConditionDefine(UserInfo userInfo,
			WatchConditionDto watchConditionDto) throws ServiceException;

	/**
	 * 監視条件定義を更新します。
	 * @param userInfo
	 * @param watchConditionDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WatchConditionDto updateWatchConditionDefine(UserInfo userInfo,
			WatchConditionDto watchConditionDto) throws ServiceException;

	/**
	 * WatchIndexを元に監視条件定義、監視設定を参照します。
	 * @param userInfo
	 * @param watchConditionDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WatchConditionDto referWatchConditionDefineMonitor(UserInfo userInfo,
			WatchConditionDto watchConditionDto) throws ServiceException;

	/**
	 * WatchIndexを元に監視条件定義を参照します。
	 * @param userInfo
	 * @param watchConditionDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WatchConditionDto referWatchCondition(UserInfo userInfo,
			WatchConditionDto watchConditionDto) throws ServiceException;

	/**
	 * 条件、ソート順を指定し、エージェント情報一覧を参照します。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referAgent(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * 監視IDとエージェント名の一覧を参照します。
	 * @param userInfo
	 * @param condition
	 * @param canSearch
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition, boolean canSearch)
			throws ServiceException;

	/**
	 * 監視ID、エージェント名、オプションフラグ、エージェントバージョンの一覧を参照します。
	 * @param userInfo
	 * @param condition
	 * @param canSearch
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referMontiorList(UserInfo userInfo, Condition condition, boolean canSearch)
			throws ServiceException;
}
