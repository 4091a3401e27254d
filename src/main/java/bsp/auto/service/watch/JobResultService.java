package bsp.auto.service.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.faces.model.SelectItem;

///////////////////////////////////////////////////////////////////
//
// 機能名 「JP詳細表示」
// サービスインターフェース
//
//////////////////////////////////////////////////////////////////

public interface JobResultService {
    
    /**
     * 実績一覧情報を表示する	
     * 
     * @param userInfo	ユーザ情報						
     * @param dto		選択条件												
     * @param condition	取得条件												
     * 
     * @return			リザルト
     * @throws ServiceException
     */
    public List<JobResultDto> referJobList(UserInfo userInfo, JobResultDto dto, Condition condition) throws ServiceException; 
    
    /**
     * 実績一覧状況を表示する
     * 
     * @param userInfo	ユーザ情報						
     * @param dto		選択条件												
     * @param condition 取得条件												
     * 
     * @return			String[](0:JOB稼動状況 ,1:JOB稼動日時)
     * @throws ServiceException
     */
    public String[] referJobChart(UserInfo userInfo, JobResultDto dto, Condition condition) 
                        throws  ServiceException,
                                SecurityException,
                                IllegalArgumentException,
                                NoSuchMethodException, 
                                IllegalAccessException,
                                InvocationTargetException;
    
    /**
     * 最新情報取得<br>
     * 
     * @param userInfo  ユーザ情報
     * @param dto       取得条件
     * 
     * @throws ServiceException
     */
    public void refreshJobInfo(UserInfo userInfo, JobResultDto dto) throws ServiceException;
    
    /**
     * 取得リソースで詳細情報を取得する	
     * 
     * @param userInfo   ユーザ情報							
     * @param dto        選択条件												
     * @param condition  取得条件												
     * 
     * @return           JP詳細一覧情報							
     * @throws ServiceException
     */
     public  JobResultDto referJobDetail(UserInfo userInfo, JobResultDto dto, Condition condition) throws ServiceException;
    
    /**
     * スクリプトを参照する
     * 
     * @param userInfo                  ユーザ情報
     * @param connector
     * 
     * @return String                   取得スクリプト
     * 
     * @throws ServiceException         初期ディレクトリー設定不正
     * 
     * 
     */
    public  String referScript(UserInfo userInfo, JobResultDto connector) throws ServiceException;
      
    /**
     * ログ情報を参照する
     * 
     * @param userInfo  ユーザー情報 
     * @param dto       実績ＤＯ
     * 
     * @return ログ情報
     * 
     * @throws ServiceException
     */
    public String referJobLog(UserInfo userInfo, JobResultDto dto) throws ServiceException;
    
    /**
     * JOBの条件にあて、コンボボックス表示情報を生成する   	
     * 
     * @param userInfo  ユーザ情報							
     * @param dto       取得条件												
     * @param condition 選択条件												
     * 
     * @return List
     * 
     * @throws ServiceException
     */
    public List<SelectItem> referJobInfoComboList(UserInfo userInfo, JobResultDto dto, Condition condition) throws ServiceException;
    
    /**
     * 絞込みコンボボックス表示情報を生成する	
     * 
     * @param userInfo  ユーザ情報					
     * @param dto         取得条件										
     * @param condition  選択条件										
     *                          条件1：常態コンボ作成								
     *                          条件2：詳細コンボ作成								
     * @return          ジョブグループ、ジョブネット、JOB連携条件
     * 
     * @throws ServiceException
     */
    public List<AbstractDto> referJobComboList(UserInfo userInfo, JobResultDto dto, Condition condition) throws ServiceException;
    
    /**
     * 開始ジョブ絞込みコンボボックス表示情報を生成する	
     * 
     * @param userInfo  ユーザ情報					
     * @param dto         取得条件											
     * @param condition  選択条件											
     *                          条件1：常態コンボ作成							
     *                          
     * @return          ジョブグループ、ジョブネット、JOB連携条件
     * 
     * @throws ServiceException
     */
    public List<AbstractDto> referStartJobComboList(UserInfo userInfo, JobResultDto dto, Condition condition) throws ServiceException;
}
