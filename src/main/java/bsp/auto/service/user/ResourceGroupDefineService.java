package bsp.auto.service.user;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * リソースグループ定義のservice I/Fクラス
 */
public interface ResourceGroupDefineService {

	/**
	 * 一次リソースグループ削除を実現する。
	 * @param userInfo
	 * @param resGRPDetailDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteResourceGroupDefine(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto)
			throws ServiceException;

	/**
	 * 二次リソースグループ削除を実現する。
	 * @param userInfo
	 * @param resGrpDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteSecondResGrp(UserInfo userInfo, RESGRPDto resGrpDto) throws ServiceException;

	/**
	 * 一次リソースグループ定義を追加する。
	 * @param userInfo
	 * @param resGRPDetailDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDetailDto insertResourceGroupDefine(UserInfo userInfo,
			RESGRPDetailDto resGRPDetailDto) throws ServiceException;

	/**
	 * リソースグループ定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referResGroupDefine(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 一次リソースグループ定義を挿入する参照操作（権限チェックなし）。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referResGroupDefineInsert(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * リソースグループIDでリソースグループ定義を参照する。
	 * @param userInfo
	 * @param resGRPDetailDto
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDetailDto referResGroupID(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto,
			Condition condition) throws ServiceException;

	/**
	 * リソースグループIDでリソースグループ定義参照。
	 * @param userInfo
	 * @param resGRPDetailDto
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDetailDto referResGroupID1(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto,
			Condition condition) throws ServiceException;

	/**
	 * 一次リソースグループ定義を更新する。
	 * @param userInfo
	 * @param resGRPDetailDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDetailDto updateResGroupDefine(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto)
			throws ServiceException;

	/**
	 * 一次リソースグループ定義を更新する（権限チェックなし）。
	 * @param userInfo
	 * @param resGRPDetailDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDetailDto updateResGroupDefineInsert(UserInfo userInfo,
			RESGRPDetailDto resGRPDetailDto) throws ServiceException;

	/**
	 * 二次リソースグループを更新する。
	 * @param userInfo
	 * @param lstResInGrp1
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDto updateResGrp(UserInfo userInfo, ArrayList<RESGRPDto> lstResInGrp1)
			throws ServiceException;

	/**
	 * 二次リソースグループの実行マスクを更新する。
	 * @param userInfo
	 * @param resGrpDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDto updateResGrpInsert(UserInfo userInfo, RESGRPDto resGrpDto)
			throws ServiceException;

	/**
	 * 二次リソースグループを更新する。
	 * @param userInfo
	 * @param valueDto
	 * @param keyDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDto updateSecondResGrp(UserInfo userInfo, RESGRPDto valueDto, RESGRPDto keyDto)
			throws ServiceException;

	/**
	 * 二次リソースグループを追加する。
	 * @param userInfo
	 * @param resGrpDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESGRPDto insertSecondResGrp(UserInfo userInfo, RESGRPDto resGrpDto)
			throws ServiceException;

	/**
	 * 使用ユーザ権限情報をリセットする。
	 * @param userInfo
	 * @throws ServiceException
	 */
	public void resetUserResource(UserInfo userInfo) throws ServiceException;
}
