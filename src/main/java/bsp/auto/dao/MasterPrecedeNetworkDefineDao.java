package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * マスター先行ネットワーク定義Dao<br>
 * マスター先行ネットワーク定義を制御するインターフェースです。<br>
 */
public interface MasterPrecedeNetworkDefineDao {

	/**
	 * マスター先行ネットワーク定義一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @param flag
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult refer(UserInfo userInfo, Condition condition, boolean flag)
			throws ServiceException;

	/**
	 * マスター先行ネットワーク定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MasterPrecedeNetworkDto referDetail(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * マスター先行ネットワーク定義を登録する。
	 * @param userInfo
	 * @param masterPrecedeNetworkDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MasterPrecedeNetworkDto regist(UserInfo userInfo,
			MasterPrecedeNetworkDto masterPrecedeNetworkDto, JniStatus jniStatus)
			throws ServiceException;

	/**
	 * マスター先行ネットワーク定義を更新する。
	 * @param userInfo
	 * @param value
	 * @param key
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MasterPrecedeNetworkDto update(UserInfo userInfo, MasterPrecedeNetworkDto value,
			MasterPrecedeNetworkDto key, JniStatus jniStatus) throws ServiceException;

	/**
	 * マスター先行ネットワーク定義を削除する。
	 * @param userInfo
	 * @param masterPrecedeNetworkDto
	 * @param jniStatus
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int delete(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * 先行ネットワークとしての参照有無を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referPreNetworkExist(UserInfo userInfo, Condition condition)
			throws ServiceException;
}
