package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 共通選択パネルDao<br>
 * 共通選択パネルを制御するインターフェースです。<br>
 */
public interface CommonSelectPanelDao {

	/**
	 * 共通選択パネルを参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referCommonSelectPanel(UserInfo userInfo, Condition cond)
			throws ServiceException;
}
