package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ジョブライブラリのservice I/Fクラス
 */
public interface JobLibraryService {

	/**
	 * ジョブライブラリ情報を要求する。
	 * @param userInfo
	 * @param jobLibDefDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int jobLibraryRequest(UserInfo userInfo, JobLibDefDto jobLibDefDto)
			throws ServiceException;

	/**
	 * ジョブライブラリを更新する。
	 * @param userInfo
	 * @param jobLibListDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int update(UserInfo userInfo, JobLibListDto jobLibListDto) throws ServiceException;

	/**
	 * ジョブライブラリ一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ジョブライブラリを更新する。
	 * @param userInfo
	 * @param jobLibDefValDto
	 * @param jobLibDefKeyDto
	 * @param logDate
	 * @param logTime
	 * @throws ServiceException
	 */
	public void updateJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefValDto,
			JobLibDefDto jobLibDefKeyDto, String logDate, String logTime) throws ServiceException;

	/**
	 * ジョブライブラリを登録する。
	 * @param userInfo
	 * @param jobLibDefDto
	 * @throws ServiceException
	 */
	public void registJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefDto)
			throws ServiceException;
}
