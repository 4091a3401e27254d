package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ジョブライブラリDao<br>
 * ジョブライブラリを制御するインターフェースです。<br>
 */
public interface JobLibraryDao {

	/**
	 * ジョブライブラリ情報を要求する。
	 * @param userInfo
	 * @param jobLibDefDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int jobLibraryRequest(UserInfo userInfo, JobLibDefDto jobLibDefDto, JniStatus jniStatus)
			throws ServiceException;

	/**
	 * ジョブライブラリ一覧を更新する。
	 * @param userInfo
	 * @param jobLibListDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int update(UserInfo userInfo, JobLibListDto jobLibListDto, JniStatus jniStatus)
			throws ServiceException;

	/**
	 * ジョブライブラリ一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ジョブライブラリ定義の有無を判定する。
	 * @param userInfo
	 * @param key
	 * @return 判定結果
	 * @throws ServiceException
	 */
	public boolean isExistent(UserInfo userInfo, JobLibDefDto key) throws ServiceException;

	/**
	 * ジョブライブラリ定義を更新する。
	 * @param userInfo
	 * @param jobLibDefValDto
	 * @param jobLibDefKeyDto
	 * @throws ServiceException
	 */
	public void updateJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefValDto,
			JobLibDefDto jobLibDefKeyDto) throws ServiceException;

	/**
	 * ジョブライブラリ定義を登録する。
	 * @param userInfo
	 * @param jobLibDefDto
	 * @throws ServiceException
	 */
	public void registJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefDto)
			throws ServiceException;
}
