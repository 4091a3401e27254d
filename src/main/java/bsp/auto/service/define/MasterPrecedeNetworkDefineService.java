package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 先行ネットワーク定義のservice I/Fクラス
 */
public interface MasterPrecedeNetworkDefineService {

	/**
	 * マスター先行ネットワーク定義一覧を取得する。
	 * @param userInfo
	 * @param masterPrecedeNetworkDto
	 * @param cond
	 * @param flag
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult refer(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto,
			Condition cond, boolean flag) throws ServiceException;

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
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MasterPrecedeNetworkDto regist(UserInfo userInfo,
			MasterPrecedeNetworkDto masterPrecedeNetworkDto) throws ServiceException;

	/**
	 * マスター先行ネットワーク定義を更新する。
	 * @param userInfo
	 * @param masterPrecedeNetworkDtoOld
	 * @param masterPrecedeNetworkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public MasterPrecedeNetworkDto update(UserInfo userInfo,
			MasterPrecedeNetworkDto masterPrecedeNetworkDtoOld,
			MasterPrecedeNetworkDto masterPrecedeNetworkDto) throws ServiceException;

	/**
	 * マスター先行ネットワーク定義を削除する。
	 * @param userInfo
	 * @param masterPrecedeNetworkDto
	 * @throws ServiceException
	 */
	public void delete(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto)
			throws ServiceException;
}
