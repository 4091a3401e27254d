package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * プラグインDao<br>
 * プラグインを制御するインターフェースです。<br>
 */
public interface PluginDao {

	/**
	 * プラグインを参照する。
	 * @param userInfo
	 * @param condition
	 * @return プラグイン情報(該当なしの場合null)
	 * @throws ServiceException
	 */
	public PluginDto referPlugin(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * プラグイン一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referPluginList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * プラグインの使用件数を取得する。
	 * @param userInfo
	 * @param pluginDto
	 * @return 使用件数
	 * @throws ServiceException
	 */
	public int referPluginNJ(UserInfo userInfo, PluginDto pluginDto) throws ServiceException;

	/**
	 * プラグインを登録する。
	 * @param userInfo
	 * @param pluginDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public PluginDto registPlugin(UserInfo userInfo, PluginDto pluginDto, JniStatus jniStatus)
			throws ServiceException;

	/**
	 * プラグインを更新する。
	 * @param userInfo
	 * @param pluginDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public PluginDto updatePlugin(UserInfo userInfo, PluginDto pluginDto, JniStatus jniStatus)
			throws ServiceException;

	/**
	 * プラグインを削除する。
	 * @param userInfo
	 * @param pluginDto
	 * @param jniStatus
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deletePlugin(UserInfo userInfo, PluginDto pluginDto, JniStatus jniStatus)
			throws ServiceException;
}
