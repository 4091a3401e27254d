package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * システム修飾子のservice I/Fクラス
 */
public interface SystemQualifierService {

	/**
	 * システム修飾子の妥当性チェックを要求する。
	 * @param userInfo
	 * @param systemQualifierDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int sysQlfRequest(UserInfo userInfo, SystemQualifierDto systemQualifierDto)
			throws ServiceException;

	/**
	 * システム修飾子一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @param sqlCrtlFlag
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition, String sqlCrtlFlag)
			throws ServiceException;

	/**
	 * システム修飾子を参照する。
	 * @param userInfo
	 * @param condition
	 * @param sqlCrtlFlag
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public AbstractDto refer(UserInfo userInfo, Condition condition, String sqlCrtlFlag)
			throws ServiceException;

	/**
	 * システム修飾子を更新する。
	 * @param userInfo
	 * @param systemQualifierDto
	 * @param OldsystemQualifierDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int update(UserInfo userInfo, SystemQualifierDto systemQualifierDto,
			SystemQualifierDto OldsystemQualifierDto) throws ServiceException;

	/**
	 * システム修飾子を登録する。
	 * @param userInfo
	 * @param systemQualifierDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int regist(UserInfo userInfo, SystemQualifierDto systemQualifierDto)
			throws ServiceException;

	/**
	 * システム修飾子を削除する。
	 * @param userInfo
	 * @param systemQualifierDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int delete(UserInfo userInfo, SystemQualifierDto systemQualifierDto)
			throws ServiceException;
}
