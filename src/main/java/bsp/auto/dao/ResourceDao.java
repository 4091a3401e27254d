package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * リソースDao<br>
 * リソースを制御するインターフェースです。<br>
 */
public interface ResourceDao {

	/**
	 * リソースを参照する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ResourceDto referResource(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * リソースを参照する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referResourceList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * リソースを参照する。
	 * @param userInfo
	 * @param resourceDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int referResourceNJ(UserInfo userInfo, ResourceDto resourceDto) throws ServiceException;

	/**
	 * リソースを削除する。
	 * @param userInfo
	 * @param resourceDto
	 * @param jniStatus
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteResource(UserInfo userInfo, ResourceDto resourceDto, JniStatus jniStatus)
			throws ServiceException;

	/**
	 * リソースを登録する。
	 * @param userInfo
	 * @param resourceDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ResourceDto registResource(UserInfo userInfo, ResourceDto resourceDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * リソースを更新する。
	 * @param userInfo
	 * @param resourceDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ResourceDto updateResource(UserInfo userInfo, ResourceDto resourceDto,
			JniStatus jniStatus) throws ServiceException;
}
