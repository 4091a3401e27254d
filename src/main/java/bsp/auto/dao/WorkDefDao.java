package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import javax.faces.model.SelectItem;

/**
 * ワーク定義Dao<br>
 * ワーク定義を制御するインターフェースです。<br>
 */
public interface WorkDefDao {

	/**
	 * ワーク情報の削除処理。
	 * @param userInfo
	 * @param jniStatus
	 * @param workDefDto
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteWorkInfo(UserInfo userInfo, JniStatus jniStatus, WorkDefDto workDefDto)
			throws ServiceException;

	/**
	 * AutoEventが使用するエージェントを参照する。
	 * @param userInfo
	 * @param agentDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WorkDefDto.AgentInfoDto referAgent(UserInfo userInfo, ActionInfoDto agentDto)
			throws ServiceException;

	/**
	 * エージェント情報リストを参照する。
	 * @param userInfo
	 * @param agentName
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<SelectItem> referAgentNameList(UserInfo userInfo, String agentName)
			throws ServiceException;

	/**
	 * AEエージェント名リストを参照する。
	 * @param userInfo
	 * @param agentNo
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<SelectItem> referAeagentNameList(UserInfo userInfo, int agentNo)
			throws ServiceException;

	/**
	 * ジョブ開始監視用AEエージェント名リストを参照する。
	 * @param userInfo
	 * @param agentNo
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<SelectItem> referStartCmdEventAgentList(UserInfo userInfo, int agentNo)
			throws ServiceException;

	/**
	 * ワーク情報詳細参照処理。
	 * @param userInfo
	 * @param workDefDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public WorkDefDto referWorkInfo(UserInfo userInfo, WorkDefDto workDefDto)
			throws ServiceException;

	/**
	 * ワーク情報一覧参照処理クラス。
	 * @param userInfo
	 * @param condition
	 * @param searchFlg
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referWorkList(UserInfo userInfo, Condition condition, String searchFlg)
			throws ServiceException;

	/**
	 * ワーク総数の取得。
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int referWorkInfoCount() throws ServiceException;

	/**
	 * ワーク情報の新規登録処理。
	 * @param userInfo
	 * @param jniStatus
	 * @param workDefDto
	 * @throws ServiceException
	 */
	public void registWorkInfo(UserInfo userInfo, JniStatus jniStatus, WorkDefDto workDefDto)
			throws ServiceException;

	/**
	 * 監視ワークに登録する。
	 * @param userInfo
	 * @param jniStatus
	 * @param workName
	 * @throws ServiceException
	 */
	public void addWatchWork(UserInfo userInfo, JniStatus jniStatus, String workName)
			throws ServiceException;

	/**
	 * 監視ワークから削除する。
	 * @param userInfo
	 * @param jniStatus
	 * @param workName
	 * @throws ServiceException
	 */
	public void delWatchWork(UserInfo userInfo, JniStatus jniStatus, String workName)
			throws ServiceException;

	/**
	 * ワーク情報の更新処理。
	 * @param userInfo
	 * @param jniStatus
	 * @param workDefDto
	 * @throws ServiceException
	 */
	public void updateWorkInfo(UserInfo userInfo, JniStatus jniStatus, WorkDefDto workDefDto)
			throws ServiceException;
}
