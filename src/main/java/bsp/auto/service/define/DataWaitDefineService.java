package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * 起動条件情報メンテナンスのservice I/Fクラス
 */
public interface DataWaitDefineService {


	/**
	 * 起動条件情報のレコードを削除する。
	 *
	 * @param userinfo
	 *            UserInfo ユーザー情報
	 * @param dto
	 *            DataWaitDefineExpDto 画面で入力された情報
	 * @param oldDto
	 *            DataWaitDefineExpDto 起動条件情報マスタ
	 * @throws ServiceException
	 *             サービス例外
	 * @return 件数
	 */
	public int delete(UserInfo userinfo, DataWaitDefineExpDto dto, DataWaitDefineExpDto oldDto) throws ServiceException;

	/**
	 * 起動条件情報のレコードを登録する。
	 *
	 * @param userinfo
	 *            UserInfo ユーザー情報
	 * @param dto
	 *            DataWaitDefineExpDto 登録対象の情報
	 * @throws ServiceException
	 *             サービス例外
	 * @return 件数
	 */
	public int regist(UserInfo userinfo, DataWaitDefineExpDto dto) throws ServiceException;
	
	/**
	 * 起動条件情報のレコードを更新する。
	 *
	 * @param userinfo
	 *            UserInfo ユーザー情報
	 * @param dto
	 *            DataWaitDefineExpDto 変更後の情報
	 * @param oldDto
	 *            DataWaitDefineExpDto 変更前の情報
	 * @param whereDto
	 *            DataWaitDefineExpDto 検索条件
	 * @throws ServiceException
	 *             サービス例外
	 * @return 件数
	 */
	public int update(UserInfo userinfo, DataWaitDefineExpDto dto,
			DataWaitDefineExpDto oldDto, DataWaitDefineExpDto whereDto) throws ServiceException;

	/**
	 * 受け渡しデータ情報初期表示時、起動条件情報を取得する。
	 *
	 * @param userinfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param dto
	 *            DataWaitDefineExpDto 受け渡しデータ情報
	 * @return List 起動条件情報の格納リスト
	 * @throws ServiceException
	 *             サービス例外
	 */
	public List<DataWaitDefineExpDto> referByDataWaitId(UserInfo userinfo, DataWaitDefineExpDto dto)
			throws ServiceException;

	/**
	 * 指定した検索条件に合致する起動対象一覧を取得する。
	 *
	 * @param userinfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param cond
	 *            Condition 検索条件
	 * @return SearchResult 検索結果の格納情報
	 * @throws ServiceException
	 *             サービス例外
	 */
	public SearchResult referByCondition(UserInfo userinfo, Condition cond)
			throws ServiceException;

	/**
	 * 受け渡しデータ情報画面も表示されている時に他人にupdされた場合参照用
	 *
	 * @param userinfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param dataWaitName
	 *            String 検索条件
	 * @return List 連携処理名格納リスト
	 * @throws ServiceException
	 *             サービス例外
	 */
	public List<DataWaitDefineExpDto> referAgentName(UserInfo userinfo, String dataWaitName) throws ServiceException;

	/**
	 * 起動条件情報メンテナンス状況確認画面・受け渡しデータ情報状況確認画面のデフォルト表示の場合はイベント通知の情報を表示する。
	 *
	 * @param userinfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @return List イベント通知の格納リスト
	 * @throws ServiceException
	 *             サービス例外
	 */
	public List<DataWaitDefineExpDto> referDsfoEventAgentList(UserInfo userinfo)
			throws ServiceException;

	/**
	 * レコード存在チェックを行う。
	 *
	 * @param userinfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param dto
	 *            DataWaitDefineExpDto 受け渡しデータ情報
	 * @return DataWaitDefineExpDto 受け渡しデータ情報マスタ
	 * @throws ServiceException
	 *             サービス例外
	 */
	public DataWaitDefineExpDto checkExist(UserInfo userinfo, DataWaitDefineExpDto dto)
			throws ServiceException;

	/**
	 * ファイル入力な場合、T_DSFDS_TABLEからテーブル情報を取得する。
	 *
	 * @param userinfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param agentName
	 *            String エージェント名
	 * @param eventId
	 *            String イベントID
	 * @return DataWaitDefineDto ファイル入力の場合取得するファイル情報
	 * @throws ServiceException
	 *             サービス例外
	 */
	public DataWaitDefineDto referDsfdsTable(UserInfo userinfo,
			String agentName, String eventId) throws ServiceException;

	/**
	 * Adds a watch entry for the given data wait ID on behalf of the user; it returns nothing, so
	 * failure is reported only by ServiceException.
	 */
	public void addWatchWork(UserInfo userinfo, String dataWaitID) throws ServiceException;

	/**
	 * Counterpart of addWatchWork, removing the watch entry for the same data wait ID.
	 */
	public void delWatchWork(UserInfo userinfo, String dataWaitID) throws ServiceException;
	
	/**
	 * 起動条件情報に紐づくネットワークの一覧を取得する。
	 *
	 * @param userinfo
	 *            UserInfo 画面遷移元から受け取った情報(ログイン情報)
	 * @param dto
	 *            DataWaitDefineDto 起動条件情報
	 * @return List 起動条件のDTO
	 * @throws ServiceException
	 *             サービス例外
	 */
	public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userinfo,
			DataWaitDefineDto dto) throws ServiceException;

	/**
	 * Looks up an agent by agent name and agent event name and returns it as an AgentDto.
	 */
	public AgentDto referEventAgent(UserInfo userinfo, String agentName,String agentEventName) throws ServiceException;

	/**
	 * Looks up an agent by monitor path and returns it as an AgentDto.
	 */
	public AgentDto referMonitorPath(UserInfo userinfo, String monitorPath)
			throws ServiceException;

	/**
	 * Unlike the other methods here, this takes no user info, only the data wait definition, and
	 * returns a String rather than a boolean.
	 */
	public String isNetworkIdRelated(DataWaitDefineDto dataWaitDefine) throws ServiceException;


}
