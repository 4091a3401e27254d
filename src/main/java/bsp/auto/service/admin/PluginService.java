package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * プラグインのservice I/Fクラス
 */
public interface PluginService {

	/**
	 * プラグインDTOを抽出する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public PluginDto referPlugin(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * プラグイン一覧を抽出する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referPluginList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * プラグインＤＴＯを登録する。
	 * @param userInfo
	 * @param pluginDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public PluginDto registPlugin(UserInfo userInfo, PluginDto pluginDto) throws ServiceException;

	/**
	 * プラグインＤＴＯを更新する。
	 * @param userInfo
	 * @param pluginDto
	 * @param oldPluginDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public PluginDto updatePlugin(UserInfo userInfo, PluginDto pluginDto, PluginDto oldPluginDto)
			throws ServiceException;

	/**
	 * プラグインＤＴＯを削除する。
	 * @param userInfo
	 * @param pluginDto
	 * @throws ServiceException
	 */
	public void deletePlugin(UserInfo userInfo, PluginDto pluginDto) throws ServiceException;
}
