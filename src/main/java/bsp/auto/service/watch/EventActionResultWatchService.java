package bsp.auto.service.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

///////////////////////////////////////////////////////////////////
//
// インタフェース
// 　機能名 ： Event/Actionリザルトサービスインターフェース
//
//////////////////////////////////////////////////////////////////

public interface EventActionResultWatchService {



	//////////////////////////////////////////////////////////
	// 公開インタフェース									//
	//////////////////////////////////////////////////////////
	
	/**
	 * イベント詳細情報を参照する。
	 *
	 * @param userInfo		ユーザ情報							<br>
	 * @param condition		選択条件(イベントID)				<br>
	 *
	 * @return				取得イベント情報					<br>
	 */
	public EventResultDto referEventDetailInfo( UserInfo userInfo, Condition condition )
		throws ServiceException;

	/**
	 * 稼動中のイベント情報を参照する。
	 *
	 * @param userInfo		ユーザ情報							<br>
	 * @param condition		稼動中のイベント情報 生成パラメータ	<br>
	 *
	 * @return				取得イベント情報					<br>
	 */
	public EventResultDto referExecutingEventDetailInfo (
		UserInfo userInfo, Condition condition )
		throws ServiceException;

	/**
	 * アクション詳細情報を参照する。
	 *
	 * @param userInfo		ユーザ情報							<br>
	 * @param condition		選択条件(アクションID)				<br>
	 *
	 * @return				取得アクション情報					<br>
	 */
	public ActionInfoDto referActionDetailInfo( UserInfo userInfo, Condition condition )
		throws ServiceException;

}
