package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * DATAWAITDEFINEデーブルへアクセスするDAO
 */
public interface DataWaitDefineDao {

	/**
	 * DataWaitDefineExpDtoリストを取得する。("DATAWAITDEFINE"を使用)
	 * @param userInfo:ユーザ情報
	 * @param dataWaitDefineExpDto:DataWaitDefineExpDto
	 * @return List<DataWaitDefineExpDto>
	 * @exception ServiceException
	 */
	public List<DataWaitDefineExpDto> referByDataWaitId(UserInfo userInfo,
			DataWaitDefineExpDto dataWaitDefineExpDto) throws ServiceException;

	/**
	 * 条件に一致するデータを取得する。
	 * @param userInfo:ユーザ情報
	 * @param searchCndDto:Condition
	 * @return SearchResult
	 * @exception ServiceException
	 */
	public SearchResult referByCondition(UserInfo userInfo, Condition searchCndDto)
			throws ServiceException;


	/**
	 * DataWaitDefineExpDtoリストを取得する。(KEY:"AGENT_NAME"を使用)
	 * @param userInfo:ユーザ情報
	 * @param agentname:String:AGENT_NAME
	 * @return List<DataWaitDefineExpDto>
	 * @exception ServiceException
	 */
	public List<DataWaitDefineExpDto> referAgentName(UserInfo userInfo, String agentname)
			throws ServiceException;

	/**
	 * DSFOEVENTのDataWaitDefineExpDtoリストを取得する。
	 * @param userInfo:ユーザ情報
	 * @return List<DataWaitDefineExpDto>
	 * @exception ServiceException
	 */
	public List<DataWaitDefineExpDto> referDsfoEventAgentList(UserInfo userInfo)
			throws ServiceException;

	/**
	 * DataWaitDefineExpDtoを取得する。(KEY: "DATAWAITIDを使用")
	 * @param userInfo:ユーザ情報
	 * @param dataWaitDefineDto:DataWaitDefineExpDto
	 * @return dataWaitDefineDto:DataWaitDefineExpDto
	 * @exception ServiceException
	 */
	public DataWaitDefineExpDto checkExist(UserInfo userInfo,
			DataWaitDefineExpDto dataWaitDefineDto) throws ServiceException;


	/**
	 * DataWaitDefineExpDtoを削除する。
	 * @param userInfo:ユーザ情報
	 * @param dataWaitDefineDto:DataWaitDefineExpDto
	 * @param jniStatus:JniStatus
	 * @return delNum:int:更新するーカウント数
	 * @exception ServiceException
	 */
	public int deleteDataWait(UserInfo userInfo, DataWaitDefineExpDto dataWaitDefineDto,
			JniStatus jniStatus) throws ServiceException;


	/**
	 * DataWaitDefineExpDtoを新規作成する。
	 * @param userInfo:ユーザ情報
	 * @param newDataWaitDefine:DataWaitDefineExpDto
	 * @param jniStatus:JniStatus
	 * @return isSuccess:int：更新カウント数
	 * @exception ServiceException
	 */
	public int registDataWait(UserInfo userInfo, DataWaitDefineExpDto newDataWaitDefine,
			JniStatus jniStatus)
			throws ServiceException;



	/**
	 * DataWaitDefineExpDtoを変更する。
	 * @param userInfo:ユーザ情報
	 * @param newDataWaitDefine:DataWaitDefineExpDto
	 * @param oldDataWaitDefine:DataWaitDefineExpDto
	 * @param jniStatus:JniStatus
	 * @return isSuccess:int:更新カウント数
	 * @exception ServiceException
	 */
	public int updateDataWait(UserInfo userInfo,
			DataWaitDefineExpDto newDataWaitDefine,
			DataWaitDefineExpDto oldDataWaitDefine,
			JniStatus jniStatus)
			throws ServiceException;

	/**
	 * DataWaitDefineへアクセスする。
	 * @param userInfo:ユーザ情報
	 * @param agentName:String:AGENT_NAME
	 * @param dataWaitId:String:DATAWAITID
	 * @return dataWaitDefineDto:DataWaitDefineDto
	 * @exception ServiceException
	 */
	public DataWaitDefineDto referDsfdsTable(UserInfo userInfo,
			String agentName, String dataWaitId) throws ServiceException;

	/**
	 * 監視対象ワークを追加する
	 * @param userInfo
	 * @param jniStatus
	 * @param targetWorkID
	 * @throws ServiceException
	 */
	public void addWatchWork(UserInfo userInfo, JniStatus jniStatus, String targetWorkID) throws ServiceException;
	/**
	 * 監視対象ワークを取り消す
	 * @param userInfo
	 * @param jniStatus
	 * @param targetWorkID
	 * @throws ServiceException
	 */
	public void delWatchWork(UserInfo userInfo, JniStatus jniStatus, String targetWorkID) throws ServiceException;

	/**　
	 * データウェイト監視定義＿ネットワークID
	 * @param userInfo
	 * @param condition
	 * @return ネットワークIDリスト
	 * @throws ServiceException
	 */
	public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userInfo, DataWaitDefineDto condition) throws ServiceException;

	/**
	 * 事象ハンドルイベントエージェント
	 * @param userInfo
	 * @param agentName
	 * @param eventId
	 * @return AgentDto
	 * @throws ServiceException
	 */
	public AgentDto referEventAgent(UserInfo userInfo, String agentName, String eventId) throws ServiceException;

	/**
	 * データウェイト監視定義＿モニタのパス取得
	 * @param userInfo
	 * @param agentName
	 * @return AgentDto
	 * @throws ServiceException
	 */
	public AgentDto referMonitorPath(UserInfo userInfo, String agentName) throws ServiceException;

	/**　
	 * データウェイトIDがジョブネットに関係あり、チェックグループに関係ない場合
	 * @param dataWaitDefineDto:DataWaitDefineDto
	 * @return String
	 * @exception ServiceException
	 */
	public String isNetworkIdRelated(DataWaitDefineDto dataWaitDefineDto)
			throws ServiceException;

}
