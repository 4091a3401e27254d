/*
 * Maintains user records through UserDefineDao: listing users, reading one user's detail, and
 * creating, updating and deleting users. Each public method first stores the caller's UserInfo in
 * inherited state, which the DAO-calling overrides (executeRegist, executeUpdate, executeDelete,
 * checkExist) later read as userInfo. The create, update and delete methods add security-log
 * entries to the inherited logInfoList. They then pass the DTO and an access-right array to the
 * inherited regist, update or delete. checkExist looks the user up by ID and rejects a duplicate,
 * a missing user, or a changed last-update stamp, depending on hasRegisted.
 */
package bsp.auto.service.user.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.UserDefineDao;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.UserDefineService;

import java.sql.SQLException;
import java.util.ArrayList;

public class UserDefineServiceImpl extends AbstractService implements UserDefineService
{   
    /**
     * Single-entry access-right arrays, one per operation. The two read methods pass the SELECT
     * array to checkMethodAuthority, and each write method passes its own array to the inherited
     * regist, update or delete.
     */
    private static final String[] accUserSelect = {"auto.user.user,SELECT"};
    
    private static final String[] accUserInsert = {"auto.user.user,INSERT"};
    
    private static final String[] accUserUpdate = {"auto.user.user,UPDATE"};

    private static final String[] accUserDelete = {"auto.user.user,DELETE"};

    
    /**
     * Stays null until setUserDefineDao is called, and every DAO-backed method here dereferences
     * it.
     */
    private UserDefineDao userDefineDao;
    
    

    
    /**
     *  ユーザ登録画面表示
     *  
     *  @param userInfo         ユーザ情報
     *  
     *  @param userDto          選択されたユーザ情報
     *  
     *  @param condition        選択条件
     *                              １．ユーザID
     *                              ２．ユーザID＋ユーザ区分    所有リソース取得に利用
     *                              ３．ユーザID＋適用機能種別  ユーザグル－プ情報、権限取得に利用
     *                              ４．ユーザID＋エージェントID    ユーザ別エージェント情報取得に利用 
     *  @param hasSearched      検索前のフラグ  
     *  
     *  @return                 条件に該当したユーザ情報
     *  
     *  @throws ServiceException
     *  
     */
    public SearchResult referUserDefineList(UserInfo userInfo ,UserDto userDto,Condition condition,boolean hasSearched) throws ServiceException{
        
    	// Must come first, because the DAO call below and the overridden hooks read the inherited
    	// userInfo set here.
    	super.setUserInfo(userInfo);
    	
        //権限チェック
        checkMethodAuthority(accUserSelect);
        
        //データベースSQL検索
        SearchResult result = userDefineDao.referUserDefineList(userInfo,condition,hasSearched);
        
        // The DAO result is returned unchanged, with no filtering or copying in this layer.
        return  result;
    }
    
    /**
     * ユーザ登録画面ー＞新規登録画面表示 
     * 
     * @param userInfo  ユーザ情報
     * @param condition 選択条件    
     *                      ユーザID
     * 
     * @return UserDto  ユーザ
     * 
     * @throws ServiceException
     * 
     */
    public UserDto referUserDetailInfo(UserInfo userInfo, Condition condition) throws ServiceException {
    	
        // Sets the inherited userInfo before the authority check, following the same order as the
        // list method.
        super.setUserInfo(userInfo);
        
        //権限チェック
        checkMethodAuthority(accUserSelect);
        
        // ユーザー詳細情報の取得
        UserDto userDto = userDefineDao.referUserDetailInfo(userInfo, condition); 

        return userDto;
    }
    
    
    /**
     *  ユーザ登録処理
     *  
     *  @param userInfo                 ユーザアカウント  
     *                                              
     *  @param userDto                      登録情報
     *  
     *  @throws ServiceException        同じのユーザ情報が存在する場合
     *  
     *  @return 成功の場合, ユーザオブジェクトを返す
     */
    public UserDto registUserInfo(UserInfo userInfo,UserDto userDto) throws ServiceException
    {
        // Stored first so that executeRegist, which reads the inherited userInfo field, passes
        // this caller to the DAO.
        super.setUserInfo(userInfo);
        
        // This first log entry is built from userDto with "userId" as a key name and process mode
        // 0, and is labelled with the "userInfo" master name.
        SecurityLogInfo logInfo= new SecurityLogInfo();
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        //作成区分の追加処理
        userDto.getPkNameList().add("userId");
        userDto.setProcessModeFlag(0);
        logInfo = dtoUtils.generateLogInfo(userDto);
        logInfo.setDetail(FacesUtils.getMessageResource("newCreate"));
        logInfo.setMasterName(FacesUtils.getMessageResource("userInfo"));
        logInfoList.add(logInfo);
        
        // A second entry for the same user is logged under the "userResource" master name, so one
        // registration adds two entries to logInfoList.
        SecurityLogInfo logInfo1= new SecurityLogInfo();
        DtoUtils dtoUtils1 = new DtoUtils(userInfo);
        //作成区分の追加処理
        userDto.getPkNameList().clear();
        userDto.getPkNameList().add("userId");
        userDto.setProcessModeFlag(0);
        
        logInfo1 = dtoUtils1.generateLogInfo(userDto);
        logInfo1.setDetail(FacesUtils.getMessageResource("newCreate"));
        logInfo1.setMasterName(FacesUtils.getMessageResource("userResource"));
        logInfoList.add(logInfo1);
        
        //ユーザ及びユーザグループ・リソば登録
        return (UserDto) regist(accUserInsert,null,userDto);
    }
    
    /*ＤＯへの登録を実施
     * @see bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto userDto) throws ServiceException {
        
        // Uses the inherited userInfo, which holds the caller only after a public method has
        // called setUserInfo.
        return userDefineDao.registUserInfo (userInfo,(UserDto)userDto);
    }
    
    
    /**
     *  ユーザ更新処理
     *  
     *  @param userInfo    ユーザ情報
     *  @param value       選択したユーザ情報
     *  @param key         更新用KEY項目
     *  @param OldUserDto  元ユーザ組み込み情報を保持
     *      
     *  @return 更新後のユーザ情報
     */

    public UserDto updateUserInfo(UserInfo userInfo, UserDto value , UserDto key , UserDto OldUserDto) throws ServiceException {
        // Set first because executeUpdate and checkExist read the inherited userInfo.
        super.setUserInfo(userInfo);

        SecurityLogInfo logInfo= new SecurityLogInfo();
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        //更新区分の追加処理
        value.getPkNameList().add("userId");
        // Process mode is 1 here, while registration uses 0 and deletion uses 2.
        value.setProcessModeFlag(1);
        UserDto TmpDto;
        // The column list below is set on this clone, while value itself is what gets passed to
        // update.
        TmpDto = (UserDto) value.clone();
        // Only the display name, flags and validity fields are copied from the old DTO, so the
        // merge compares just these fields.
        UserDto OldTmpDto = new UserDto();
        
        OldTmpDto.setDispName(OldUserDto.getDispName());
        OldTmpDto.setInvalidFlag(OldUserDto.getInvalidFlag());
        OldTmpDto.setInvalidFlag(OldUserDto.getInvalidFlag());
        OldTmpDto.setValidDaysFlg(OldUserDto.getValidDaysFlg());
        OldTmpDto.setBetweenDays(OldUserDto.getBetweenDays());
        OldTmpDto.setUserinvalidflug(OldUserDto.getUserinvalidflug());
        OldTmpDto.setAccountValidDays(OldUserDto.getAccountValidDays());
        
        ArrayList<String> TmpcolList = new ArrayList<String>();
        TmpcolList.add("DispName");
        TmpcolList.add("invalidFlag");
        // Worked example: if the old validDaysFlg is 1 and the new one is 0, "validDaysFlg" is
        // listed. If the new flag is 1, "betweenDays" is listed instead. If both are 0, neither is
        // listed.
        if(TmpDto.getValidDaysFlg() == 1){
            TmpcolList.add("betweenDays");
        }else if(OldUserDto.getValidDaysFlg() == 1 && TmpDto.getValidDaysFlg() == 0){
            TmpcolList.add("validDaysFlg");
        }
        // The account-validity pair follows the same rule: "accountValidDays" is listed when the
        // new flag is 1, or "userinvalidflug" when the flag drops from 1 to 0.
        if(TmpDto.getUserinvalidflug() == 1){
            TmpcolList.add("accountValidDays");
        }else if(OldUserDto.getUserinvalidflug() == 1 && TmpDto.getUserinvalidflug() == 0){
            TmpcolList.add("userinvalidflug");
        }
        TmpDto.setColumnNameList(TmpcolList);
        
        // Passes the shared logInfoList to the merge, which takes the old and new DTOs and the
        // column list set on TmpDto.
        dtoUtils.merge(OldTmpDto,TmpDto,logInfoList);
        int ListSize = 0;
        // Relabels every entry in logInfoList with the "userInfo" master name, including any entry
        // that was already in the list before this call.
        while(ListSize < logInfoList.size()){
            logInfo = logInfoList.get(ListSize);
            logInfo.setMasterName(FacesUtils.getMessageResource("userInfo"));
            ListSize = ListSize + 1;
        }
        // Copies the user ID into the key DTO, so the update is keyed on the same user whose
        // values are being written.
        key.setUserId(value.getUserId());
        
        //ユーザ及びユーザグループ・リソば更新
        return (UserDto) update(accUserUpdate, null,value,key);
    }
    
    /* DO更新処理
     * @see bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
        return userDefineDao.updateUserInfo(userInfo,(UserDto)value,(UserDto)key);
    }
    
    /**
     *  ユーザ削除処理、プログラムが自動的に全ユーザ及び対応するユーザグループ、リソース、エージェント一緒削除
     *  
     *  @param userInfo  ユーザ情報
     *  @param userDto   選択したユーザ情報
     */
    public void deleteUserInfo(UserInfo userInfo, UserDto userDto) throws ServiceException 
    {   
        // Set first because executeDelete and checkExist read the inherited userInfo.
        super.setUserInfo(userInfo);

        SecurityLogInfo logInfo= new SecurityLogInfo();
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        //作成区分の追加処理、作成区分
        userDto.getPkNameList().add("userId");
        // Process mode 2 marks the logged entry as a deletion, and the log detail is the "delete"
        // message.
        userDto.setProcessModeFlag(2);
        
        
        logInfo = dtoUtils.generateLogInfo(userDto);
        logInfo.setDetail(FacesUtils.getMessageResource("delete"));
        logInfo.setMasterName(FacesUtils.getMessageResource("userInfo"));
        logInfoList.add(logInfo);
        
        //ユーザ及びユーザグループ・リソば削除
        delete(accUserDelete, null,userDto);
    }
    
    
    /*ＤＯ削除処理
     * @see bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // If the DAO throws SQLException, the exception is passed to LogWriter and the method
        // returns 0 instead of propagating it.
        int result = 0;
        try {
            result = userDefineDao.deleteUserInfo(userInfo,(UserDto)dto);
        } catch (SQLException e) {
            LogWriter.exception(e);
        }
        
        return result;
    }
    
    /**
     * @return  userDefineDao
     * 
     */
    public UserDefineDao getUserDefineDao() {
        return userDefineDao;
    }

    /**
     * @param   userDefineDao
     *  
     */
    public void setUserDefineDao(UserDefineDao userDefineDao) {
        this.userDefineDao = userDefineDao;
    }
    
    
    /**
     * 事前チェックを実施
     * 
     * 引数のクラスをUserDtoクラスにキャストした後UserDefineDaoのreferUserIdメソッドを実行
     * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto, boolean)
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key,boolean hasRegisted) throws ServiceException {
        // The key DTO becomes the search criteria in a Condition whose other DTO slot is an empty
        // UserDto.
        UserDto dto = (UserDto)key;
        Condition condition = new Condition(1,0,new UserDto(),dto);
        UserDto existing;
        try {
            // A ServiceException from the lookup is treated the same as finding no user.
            existing = userDefineDao.referUserId(userInfo,condition);
        } catch (ServiceException e) {
            existing = null;
        }
        // With hasRegisted true, a user that already exists fails with 10400001. With hasRegisted
        // false, a missing user fails with 10400004.
        if (null != existing && hasRegisted) {
            String[] param = {FacesUtils.getMessageResource("userId")};
            throw new ServiceException(10400001L,1L,param, 0L, null);
        }
        if (null == existing && !hasRegisted) {
            String[] param = {FacesUtils.getMessageResource("userId")};
            throw new ServiceException(10400004L,1L,param, 0L, null);
        }
        
        // Only the non-registration path compares update stamps, so a user changed since it was
        // read is rejected.
        if(!hasRegisted){
            String[] param ={FacesUtils.getMessageResource("userId")};
            checkDate(existing,(UserDto)key,param);
        }
        
        // The stored user is returned, or null when registering a new ID.
        return existing;
    }


    /**
     * 更新日付・更新時間をチェックする 
     * 
     * 登録済みのDtoと新しいDtoの更新日付・更新時間がすべて存在し、
     * 一致する場合のみ正常とする
     * 
     * @param oldDto    登録済みの更新日付・更新時間含むDto
     * @param nowDto    更新日付・更新時間含む新しいDto   
     * @param param     メッセージパラメータ
     * @exception ServiceException 更新日付・更新時間が一致しない場合のエラー
     */
    protected void checkDate(UserDto oldDto,UserDto nowDto, String[] param) throws ServiceException{
        // All four values must be non-null and both pairs must be equal. For example, equal dates
        // but times of 120000 and 120001 make the method throw 10400007.
        String oldDate = oldDto.getLastUpdDate();
        String oldTime = oldDto.getLastUpdTime();
        String nowDate = nowDto.getLastUpdDate();
        String nowTime = nowDto.getLastUpdTime();
        
        if (oldDate == null || oldTime == null || nowDate == null || nowTime == null
                || !oldDate.equals(nowDate) || !oldTime.equals(nowTime)) {
            throw new ServiceException(10400007L,1L,param,0L,null);
        }
    }
    
    
    
    
    
}
