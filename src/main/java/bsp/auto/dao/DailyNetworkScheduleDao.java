package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * 日毎ネットワークスケジュールDao<br>
 * 日毎ネットワークスケジュールを制御するインターフェースです。<br>
 *
 */
public interface DailyNetworkScheduleDao {

    /**
     * 日次ネットワークスケジュールのネットワークグループ取得DAO
     * @throws ServiceException
     */
	ArrayList<NetGRPDDto> referNetworkGroupList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * 日次ネットワークスケジュールのネットワーク取得DAO
	 * @throws ServiceException
	 */
	SearchResult referNetworkDefineList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * 日次ネットワークスケジュール取得DAO
	 * @throws ServiceException
	 */
	NetworkDefineDto referNetworkDefine(UserInfo userInfo, NetworkDefineDto nDefine, Condition condition) throws ServiceException;

	/**
	 * 有効日リスト取得DAO
	 * @throws ServiceException
	 */
	ArrayList<TdEffectiveDto> referValidationDayList(UserInfo userInfo, NetworkDefineDto condition, Condition condition1) throws ServiceException;

	/**
	 * 登録日次ネットワークスケジュール取得DAO
	 * @throws ServiceException
	 */
	ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, NetworkDefineDto condition, Condition condition1) throws ServiceException;

	/**
	 * 日次ネットワークスケジュール追加と更新DAO
	 * @param userInfo
	 * @param netWorkDefine
	 * @param jniStatus
	 * @throws ServiceException
	 */
	NetworkDefineDto registDailyInfo(UserInfo userInfo, NetworkDefineDto netWorkDefine, JniStatus jniStatus) throws ServiceException;

	/**
	 * 日次ネットワークスケジュールの付加情報取得フラグを取得するDAO
	 * @param userInfo
	 * @param condition
	 * @return 付加情報取得フラグ
	 * @throws ServiceException
	 */
	MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * 日毎ネットワークの付加情報取得フラグを取得するDAO
	 */
	String referOptionFlag(UserInfo userInfo, NetworkDefineDto condition, Condition condition1) throws ServiceException;

}
