package bsp.auto.service.user;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.RESDetailDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * リソース定義のservice I/Fクラス
 */
public interface ResourceDefineService {

	/**
	 * リソース定義を削除する。
	 * @param userInfo
	 * @param resDetailDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteResourceDefine(UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException;

	/**
	 * リソース定義を削除する。
	 * @param userInfo
	 * @param resDetailDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteResourceDefine1(UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException;

	/**
	 * リソース定義を登録する。
	 * @param userInfo
	 * @param resDetailDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESDetailDto insertResourceDefine(UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException;

	/**
	 * リソース定義を登録する。
	 * @param userInfo
	 * @param resDetailDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESDetailDto insertSecondResGrp(UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException;

	/**
	 * リソース定義を更新する。
	 * @param userInfo
	 * @param valueDto
	 * @param keyDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESDetailDto updateSecondResGrp(UserInfo userInfo, RESDetailDto valueDto,
			RESDetailDto keyDto) throws ServiceException;

	/**
	 * リソース定義を削除する。
	 * @param userInfo
	 * @param keyDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteSecondResGrp(UserInfo userInfo, RESDetailDto keyDto) throws ServiceException;

	/**
	 * リソース定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referResName(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * リソース定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSelectResGrpID(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * リソース定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referUnSelectResGrpID(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * リソース定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String referExecMask(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * リソース更新のロジック。
	 * @param userInfo
	 * @param newList
	 * @param LogInfoMsg
	 * @param UserID
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESDetailDto updateResDefine(UserInfo userInfo, ArrayList<RESDetailDto> newList,
			ArrayList<String> LogInfoMsg, String UserID) throws ServiceException;

	/**
	 * リソース定義を更新する。
	 * @param userInfo
	 * @param valueDto
	 * @param keyDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESDetailDto updateResDefineInsert(UserInfo userInfo, RESDetailDto valueDto,
			RESDetailDto keyDto) throws ServiceException;

	/**
	 * 使用ユーザのリソース権限情報を再取得する。
	 * @param userIndex
	 * @throws ServiceException
	 */
	public void resetUserResource(int userIndex) throws ServiceException;
}
