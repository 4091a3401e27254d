package bsp.auto.service;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 共通選択ウィンドウのservice I/Fクラス
 */
public interface CommonSelectWindowService {

	/**
	 * 共通選択ウィンドウを参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referCommonSelectWindow(UserInfo userInfo, Condition cond)
			throws ServiceException;
}
