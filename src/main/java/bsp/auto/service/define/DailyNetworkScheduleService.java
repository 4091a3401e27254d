package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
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
 * Read-side service for the daily network schedule screens; every method takes the login user info
 * and throws ServiceException on failure, and only registNetworkDefine writes, taking both the new
 * and the old DTO.
 */
public interface DailyNetworkScheduleService {

	/**
	 * ネットワークグループリストを取得する。
	 *
	 * @param userInfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param ncond
	 *            Condition 検索条件
	 * @return ArrayList ネットワークグループ情報DTO
	 * @throws ServiceException 
	 *             サービス例外
	 */
	public ArrayList<NetGRPDDto> referNetworkGroupList(UserInfo userInfo, Condition ncond)
			throws ServiceException;

	/**
	 * ネットワーク名とスケジュール一覧の情報を取得する。
	 *
	 * @param userInfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param cond
	 *            Condition 検索条件
	 * @return SearchResult 検索結果の格納情報
	 * @throws ServiceException 
	 *             サービス例外
	 */
	public SearchResult referNetworkDefineList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * カレンダーリストを取得する。
	 *
	 * @param userInfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param ncond
	 *            NetworkDefineDto ネットワークスケジュールマスタ
	 * @param cond
	 *            Condition 検索条件
	 * @return List カレンダーリスト
	 * @throws ServiceException
	 *             サービス例外
	 */
	public ArrayList<TdEffectiveDto> referValidationDayList(UserInfo userInfo,
			NetworkDefineDto ncond, Condition cond) throws ServiceException;

	/**
	 * 別vision日付リストを取得する。
	 *
	 * @param userInfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param ncond
	 *            NetworkDefineDto ネットワークスケジュールマスタ
	 * @param cond
	 *            Condition 検索条件
	 * @return List カレンダーリスト
	 * @throws ServiceException
	 *             サービス例外
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo,
			NetworkDefineDto ncond, Condition cond) throws ServiceException;

	/**
	 * ネットワークスケジュールマスタ情報を取得する。
	 *
	 * @param userInfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param ncond
	 *            NetworkDefineDto ネットワークスケジュールマスタ
	 * @param cond
	 *            Condition 検索条件
	 * @return NetworkDefineDto ネットワークスケジュールマスタ
	 * @throws ServiceException
	 *             サービス例外
	 */
	public NetworkDefineDto referNetworkDefine(UserInfo userInfo,
			NetworkDefineDto ncond, Condition cond) throws ServiceException;

	/**
	 * ネットワークスケジュール情報
	 *
	 * @param userInfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param dto
	 *            NetworkDefineDto ネットワークマスタ
	 * @param oldDto
	 *            NetworkDefineDto ネットワークマスタ
	 * @param cond
	 *            Condition 検索条件
	 * @return NetworkDefineDto ネットワークマスタ
	 * @throws ServiceException
	 *             DBアクセスエラーの場合
	 */
	public NetworkDefineDto registNetworkDefine(UserInfo userInfo,
			NetworkDefineDto dto, NetworkDefineDto oldDto, Condition cond)
			throws ServiceException;

	/**
	 * ネットワークスケジュールマスタを日/ジョブgrpで取得した場合、合致するネットワーク数を取得する。
	 *
	 * @param userInfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param cond
	 *            Condition 検索条件
	 * @return MonitorOptionFlagDto 監視対象情報
	 * @throws ServiceException
	 *             サービス例外
	 */
	public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo,
			Condition cond) throws ServiceException;

	/**
	 * 自動を選択するとき、オプションフラグを取得する。
	 *
	 * @param userInfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param ncond
	 *            NetworkDefineDto ネットワークスケジュールマスタ
	 * @param cond
	 *            Condition 検索条件
	 * @return String オプションフラグ
	 * @throws ServiceException
	 *             サービス例外
	 */
	public String referOptionFlag(UserInfo userInfo, NetworkDefineDto ncond,
			Condition cond) throws ServiceException;

}
