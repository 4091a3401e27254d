package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * ネットワークグループ定義Dao<br>
 * ネットワークグループ定義を制御するインターフェースです。<br>
 */
public interface NetworkGroupDefineDao {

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
	 * ネットグループ定義存在確認。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNetgrpdExist(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ネットワークグループ存在確認。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNetgrpnExist(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ネットワーク定義一覧情報を取得する。
	 * @param userInfo
	 * @param networkIds
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<NetworkDefineDto> referNetworkDefine(UserInfo userInfo,
			ArrayList<String> networkIds, String agentName) throws ServiceException;

	/**
	 * ネットグループ定義情報登録。
	 * @param userInfo
	 * @param netGRPDDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetGRPDDto registNetworkGroupDefine(UserInfo userInfo, NetGRPDDto netGRPDDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * ネットグループ定義情報更新。
	 * @param userInfo
	 * @param value
	 * @param key
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetGRPDDto updateNetworkGroupDefine(UserInfo userInfo, NetGRPDDto value, NetGRPDDto key,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * ネットグループ定義情報を削除する。
	 * @param userInfo
	 * @param netGRPDDto
	 * @param jniStatus
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteNetworkGroupDefine(UserInfo userInfo, NetGRPDDto netGRPDDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * ネットグループ定義対象ネットワークID存在確認。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSelectedNetworkIDsExist(UserInfo userInfo, Condition condition)
			throws ServiceException;
}
