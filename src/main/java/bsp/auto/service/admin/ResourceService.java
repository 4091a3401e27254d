package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * リソースのservice I/Fクラス
 */
public interface ResourceService {

	/**
	 * リソースを参照する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ResourceDto referResource(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * 資源集合情報を複数参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referResourceList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 資源集合情報登録処理。
	 * @param userInfo
	 * @param resourceDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ResourceDto registResource(UserInfo userInfo, ResourceDto resourceDto)
			throws ServiceException;

	/**
	 * 資源集合情報更新処理。
	 * @param userInfo
	 * @param resourceDto
	 * @param oldResourceDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ResourceDto updateResource(UserInfo userInfo, ResourceDto resourceDto,
			ResourceDto oldResourceDto) throws ServiceException;

	/**
	 * 資源集合情報削除処理。
	 * @param userInfo
	 * @param resourceDto
	 * @throws ServiceException
	 */
	public void deleteResource(UserInfo userInfo, ResourceDto resourceDto) throws ServiceException;
}
