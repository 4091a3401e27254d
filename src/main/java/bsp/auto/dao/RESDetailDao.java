package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.RESDetailDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * リソース定義Dao<br>
 * リソース定義を制御するインターフェースです。<br>
 */
public interface RESDetailDao {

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
	 * リソース定義を登録する。
	 * @param userInfo
	 * @param resDetailDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESDetailDto insertResourceDefine(UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException;

	/**
	 * リソース定義を更新する。
	 * @param userInfo
	 * @param keyDto
	 * @param updateDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public RESDetailDto updateResDefine(UserInfo userInfo, RESDetailDto keyDto,
			RESDetailDto updateDto) throws ServiceException;

	/**
	 * リソース名一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referResName(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * 選択済みのリソースグループ一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referSelectResGrpID(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 未選択のリソースグループ一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referUnSelectResGrpID(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * キーを指定してリソース定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return リソース定義(該当なしの場合null)
	 * @throws ServiceException
	 */
	public RESDetailDto referResNameByKey(UserInfo userInfo, Condition condition)
			throws ServiceException;
}
