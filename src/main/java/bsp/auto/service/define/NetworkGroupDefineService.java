package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ネットワークグループ定義のservice I/Fクラス
 */
public interface NetworkGroupDefineService {

	/**
	 * ネットワークグループ定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNetworkGroupDefineList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ネットワークグループ定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSelectedNetworkGroupDefine(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ネットワークグループ定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNETGRPG(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ネットワークグループ定義を登録する。
	 * @param userInfo
	 * @param oldDto
	 * @param newDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetGRPDDto registNetworkGroupDefine(UserInfo userInfo, NetGRPDDto oldDto,
			NetGRPDDto newDto) throws ServiceException;

	/**
	 * ネットワークグループ定義を更新する。
	 * @param userInfo
	 * @param oldDto
	 * @param newDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetGRPDDto updateNetworkGroupDefine(UserInfo userInfo, NetGRPDDto oldDto,
			NetGRPDDto newDto) throws ServiceException;

	/**
	 * ネットワークグループ定義を削除する。
	 * @param userInfo
	 * @param netGRPDDto
	 * @throws ServiceException
	 */
	public void deleteNetworkGroupDefine(UserInfo userInfo, NetGRPDDto netGRPDDto)
			throws ServiceException;

	/**
	 * ネットワークグループ定義を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSelectedNetworkIDsExist(UserInfo userInfo, Condition cond)
			throws ServiceException;
}
