package bsp.auto.service.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

///////////////////////////////////////////////////////////////////
//
// ネットＪＯＢ実績サービスインターフェース
// 　機能名 ： ネットＪＯＢサービスインターフェース
//
//////////////////////////////////////////////////////////////////

public interface NetworkResultWatchService{
    
    /**
     * ネットワークデータ表示
     * 
     * @param    userInfo ユーザ情報
     * @param    netDto   選択条件
     *               １．ネットＩＤ
     *               ２．ネットＩＤ＋ＪＯＢＩＤ        
     * @param    condition  取得条件
     * @param    mode       呼び出し形式(1:ネットワーク検索、　2:リソース(印籠)、　3:ネットワーク印籠)
     * 
     * @return   SearchResult
     * @throws           ServiceException
     * 
     */
    public SearchResult referNetInfo(UserInfo userInfo,NetworkResultDto netDto ,Condition condition ,int mode) throws ServiceException;
     
    /**
     * ネット監視実績表示ー＞リソース監視実績詳細表示画面
     * 
     * @param  userInfo ユーザ情報
     * @param  condition 選択条件
     *                       １．ネットワーク情報
     *                       ２．ネットワーク情報、ＪＯＢ情報
     * @return NetworkResultDto      選択条件にマッチングする情報
     * 
     */
    public NetworkResultDto referNetDetailInfo(UserInfo userInfo, Condition condition) throws ServiceException;
    
    /**
     * ネットＪＯＢ詳細表示画面の整合性チェック
     * 
     * @param userInfo  ユーザ情報
     * @param netDto    選択情報
     * @param isDeleted 実績削除処理がある場合(true)、ない場合(false)
     * 
     * @throws ServiceException
     */
    public void netDetailSecondCheck(UserInfo userInfo,NetworkResultDto netDto,boolean isDeleted) throws ServiceException;
    
    
    /**
     * ＧＲＰ情報整合性チェック
     * 
     * @param  userInfo          ユーザ情報
     * @param  netGrpdDtoList    ＮＥＴ　ＧＲＰＤｔｏ
     * 
     * @return ArrayList
     * 
     * @throws ServiceException
     */
    public ArrayList<NetGRPDDto> grpSecondCheck(UserInfo userInfo, ArrayList<NetGRPDDto> netGrpdDtoList)
                throws ServiceException;
    
    /**
     * ネットワークの実績削除
     * 
     * @param userInfo       ユーザ情報
     * @param netArchiveDto  選択情報
     * 
     * @throws ServiceException
     */
    public void archiveDeleteNetInfo(UserInfo userInfo, NetworkResultArchiveDto netArchiveDto)
    throws ServiceException;
    
  
    /**
     * ＳＹＳリゾースリストを作成
     * 
     * @param   userInfo    ユーザ情報
     * 
     * @return  ArrayList   SysQpr情報
     * 
     * @throws ServiceException
     */
    public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo) throws ServiceException;
}
