package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

/**
 * 事象アクション実行インターフェース
 */
public interface EventActionResultDao {

	/**
	 * 指定条件にて、アクション実行状態を取得する
	 *
	 * @param 		userInfo ユーザーオブジェクト
	 * @param 		condition 抽出条件
	 * @return		アクション実行状態
	 * @exception ServiceException
	 */
	public ActionInfoDto referActionDetailInfo(UserInfo userInfo, Condition condition) throws ServiceException;
	/**
	 * 指定条件にて、事象実行結果を取得する
	 */
	public EventResultDto referEventDetailInfo(UserInfo userInfo, Condition condition) throws ServiceException;
	/**
	 * 指定条件にて、実行中の事象実行結果を取得する
	 */
	public EventResultDto referExecutingEventDetailInfo(UserInfo userInfo, Condition condition) throws ServiceException;
}
