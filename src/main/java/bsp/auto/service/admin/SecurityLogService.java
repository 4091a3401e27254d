package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * セキュリティログのservice I/Fクラス
 */
public interface SecurityLogService {

	/**
	 * セキュリティ情報を削除する。
	 * @param userInfo
	 * @param securityLogDto
	 * @throws ServiceException
	 */
	public void delete(UserInfo userInfo, SecurityLogDto securityLogDto) throws ServiceException;

	/**
	 * セキュリティ情報一覧を取得する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;
}
