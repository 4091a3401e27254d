package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import javax.faces.model.SelectItem;

/**
 * ワーク定義のservice I/Fクラス
 */
public interface WorkDefService {

	/**
	 * 削除画面から受け取ったワークを削除する。
	 * @param userInfo
	 * @param workDto
	 * @throws ServiceException
	 */
	public void deleteWorkDefInfo(UserInfo userInfo, WorkDefDto workDto) throws ServiceException;

	/**
	 * 指定されたエージェントの情報を取得する。
	 * @param userInfo
	 * @param agentDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WorkDefDto.AgentInfoDto referAgent(UserInfo userInfo, ActionInfoDto agentDto)
			throws ServiceException;

	/**
	 * 参照画面/更新画面/コピー画面を開いたときに参照する。
	 * @param userInfo
	 * @param workDefDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WorkDefDto referWorkInfo(UserInfo userInfo, WorkDefDto workDefDto)
			throws ServiceException;

	/**
	 * 一覧画面を開いたときに参照する。
	 * @param userInfo
	 * @param condition
	 * @param searchFlg
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referWorkList(UserInfo userInfo, Condition condition, String searchFlg)
			throws ServiceException;

	/**
	 * 登録画面から受け取ったワークを登録する。
	 * @param userInfo
	 * @param workDefDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WorkDefDto registWorkInfo(UserInfo userInfo, WorkDefDto workDefDto)
			throws ServiceException;

	/**
	 * 監視ワークを登録する。
	 * @param userInfo
	 * @param workName
	 * @throws ServiceException
	 */
	public void addWatchWork(UserInfo userInfo, String workName) throws ServiceException;

	/**
	 * 監視ワークを削除する。
	 * @param userInfo
	 * @param workName
	 * @throws ServiceException
	 */
	public void delWatchWork(UserInfo userInfo, String workName) throws ServiceException;

	/**
	 * 変更画面から受け取ったワークで該当ワークを変更する。
	 * @param userInfo
	 * @param workDefDto
	 * @param oldWorkDefDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WorkDefDto updateWorkInfo(UserInfo userInfo, WorkDefDto workDefDto,
			WorkDefDto oldWorkDefDto) throws ServiceException;

	/**
	 * エージェント名の一覧を取得する。
	 * @param userInfo
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<SelectItem> referAgentNameList(UserInfo userInfo, String agentName)
			throws ServiceException;

	/**
	 * イベント監視エージェントの配置されているマシン名を取得する。
	 * @param userInfo
	 * @param agentNo
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<SelectItem> referAeagentNameList(UserInfo userInfo, int agentNo)
			throws ServiceException;

	/**
	 * 起動コマンドイベントエージェントの配置されているマシン名を取得する。
	 * @param userInfo
	 * @param agentNo
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<SelectItem> referStartCmdEventAgentList(UserInfo userInfo, int agentNo)
			throws ServiceException;

	/**
	 * コピー元ワークの存在をチェックする。
	 * @param workDefDto
	 * @throws ServiceException
	 */
	public void checkExistAtCopy(WorkDefDto workDefDto) throws ServiceException;
}
