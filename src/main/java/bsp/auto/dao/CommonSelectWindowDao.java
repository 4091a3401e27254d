package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 共通選択ウィンドウDao<br>
 * 共通選択ウィンドウを制御するインターフェースです。<br>
 */
public interface CommonSelectWindowDao {

	/**
	 * コントローラより呼び出される検索メソッド。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referCommonSelectWindow(UserInfo userInfo, Condition cond)
			throws ServiceException;
}
