package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * リソースグループ定義Dao<br>
 * リソースグループ定義を制御するインターフェースです。<br>
 */
public interface RESGroupDetailDao {

	/**
	 * リソースグループ 定義情報 削除。
	 * @param userInfo
	 * @param resGRPDetailDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteResourceGroupDefine(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto)
			throws ServiceException;

	/**
	 * リソースグループ別実行多重度削除。
	 * @param userInfo
	 * @param resgrpDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteResGrp(UserInfo userInfo, RESGRPDto resgrpDto) throws ServiceException;

	/**
	 * リソースグループ 定義情報 登録。
	 * @param userInfo
	 * @param resgrpDetailDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDetailDto insertResourceGroupDefine(UserInfo userInfo,
			RESGRPDetailDto resgrpDetailDto) throws ServiceException;

	/**
	 * リソースグループ別実行多重度情報の登録。
	 * @param userInfo
	 * @param resgrpDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDto insertResGrp(UserInfo userInfo, RESGRPDto resgrpDto) throws ServiceException;

	/**
	 * リソースグループ 定義情報 照会。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referResGroupDefine(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * リソースグループ 定義情報 照会。
	 * @param userInfo
	 * @param cond
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDetailDto referResGroupID(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * リソースグループ 定義情報 照会。
	 * @param userInfo
	 * @param cond
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDetailDto referResGroupID1(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * リソースグループ 定義情報 照会。
	 * @param userInfo
	 * @param cond
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDetailDto referResGroupID2(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * リソースグループ別実行多重度。
	 * @param userInfo
	 * @param cond
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDto referResGrpID(UserInfo userInfo, Condition cond) throws ServiceException;

	/**
	 * リソースグループ 定義情報 更新。
	 * @param userInfo
	 * @param keyDto
	 * @param updateDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDetailDto updateResGroupDefine(UserInfo userInfo, RESGRPDetailDto keyDto,
			RESGRPDetailDto updateDto) throws ServiceException;

	/**
	 * リソースグループ別実行多重度情報更新。
	 * @param userInfo
	 * @param keyDto
	 * @param newDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDto updateResGrp(UserInfo userInfo, RESGRPDto keyDto, RESGRPDto newDto)
			throws ServiceException;
}
