package bsp.auto.service.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.List;

//////////////////////////////////////////////////////////////////
//
// 機能名 「監視条件設定」
// サービスインターフェース
//
//////////////////////////////////////////////////////////////////

public interface WatchConditionDefineService {
        
    /**
     * 監視条件設定情報を削除する
     * 
     * @param userInfo      ユーザ情報
     * @param dto           選択条件
     * @param hintMessageId メッセージID
     * 
     * @throws ServiceException 
     */
    public int deleteWatchConditionDefine(UserInfo userInfo, WatchConditionDto dto, String hintMessageId)throws ServiceException;
    
    
    /**
     * 監視機能画面を削除する画面でイベント削除時にネットワーク情報の削除 
     * @param userInfo 
     * @param tmpWatchId 
     * @throws SQLException 
     */
    public int deleteWatchNetwork(UserInfo userInfo, int tmpWatchId)throws SQLException, ServiceException;
    
    
    /**
     * 監機能画面（子）を削除する画面でイベント削除時に関連監視機能情報の削除
     * @param userInfo 
     * @param tmpWatchId 
     * @throws SQLException 
     */
    public int deleteWatchMonitor(UserInfo userInfo, int tmpWatchId)throws SQLException, ServiceException;
    
    
    /**
     * 監視条件設定情報を参照する
     * 
     * @param userInfo ユーザ情報
     * @param dto      選択条件
     * 
     * @return WatchConditionDto 監視条件設定情報
     * @throws ServiceException
     */
    public WatchConditionDto referWatchConditionDefine(UserInfo userInfo, WatchConditionDto dto)throws ServiceException;
    
    
    /**
     * 監視条件設定情報リストを参照する
     * 
     * @param userInfo ユーザ情報
     * @param dto      選択条件
     * 
     * @return List<WatchConditionDto>  監視条件設定情報リスト
     * @throws ServiceException 
     */
    public List<WatchConditionDto> referWatchConditionList(UserInfo userInfo, WatchConditionDto dto)throws ServiceException;
    
    /**
     * Registers a new monitoring condition and returns the registered condition. The caller's user
     * information is passed with the DTO, as in the other methods of this interface, so the
     * implementation can apply that user's authority. Use updateWatchConditionDefine for an
     * existing condition. Deletion is separate: deleteWatchConditionDefine, with
     * deleteWatchNetwork and deleteWatchMonitor for the related network and monitor information by
     * watch ID.
     */
    public WatchConditionDto registWatchConditionDefine(UserInfo userInfo, WatchConditionDto dto)throws ServiceException;
    
    
    /**
     * 監視機能画面ーそ更新登録し
     * @param userInfo      ユーザ情報
     * @param updateDto 
     * @param watchConditionDto  更新
     * @throws ServiceException
     */
    public WatchConditionDto updateWatchConditionDefine(UserInfo userInfo, WatchConditionDto updateDto,WatchConditionDto watchConditionDto)throws ServiceException;
    
    /**
     * 監視条件設定画面
     * @param userInfo
     * @param watchConditionDto
     * @return 監視条件設定情報
     * @throws ServiceException
     */
    public WatchConditionDto referWatchConditionDefineMonitor(UserInfo userInfo, WatchConditionDto watchConditionDto)throws ServiceException;
    
    /**
     * 監視条件設定画面--監視機能（子）のみデータ
     * @param userInfo
     * @param watchConditionDto
     * @return 監視条件設定情報
     * @throws ServiceException
     */
    public WatchConditionDto referWatchCondition(UserInfo userInfo, WatchConditionDto watchConditionDto)throws ServiceException;
    
    /**
     * エージェント一覧選択画面
     * @param userInfo
     * @param dto
     * @param condition
     * @return SearchResult
     * @throws ServiceException
     */
    public SearchResult referAgent(UserInfo userInfo, AgentDto dto, Condition condition) throws ServiceException;
    
    /**
     * JP連携一覧選択画面
     * @param userInfo
     * @param condition
     * @param hasSearched
     * @return SearchResult
     * @throws ServiceException
     */
    public SearchResult referList(UserInfo userInfo, Condition condition, boolean hasSearched) throws ServiceException;
    
    /**
     * 監視機能選択画面
     * @param userInfo
     * @param condition
     * @param hasSearched
     * @return SearchResult
     * @throws ServiceException
     */
    public SearchResult referMontiorList(UserInfo userInfo, Condition condition, boolean hasSearched) throws ServiceException;
    
    
}
