/*
 * Exposes work-result operations (listing, detail lookup, deletion, watch start/stop and a
 * watch-state update) by checking authority and delegating each call to the injected
 * WorkResultDao. Every public method first stores the caller in the inherited user info, then runs
 * a method-level authority check and, for most operations, a principal check against a key DTO,
 * before calling the DAO. List lookups replace a null result or null page list with a new
 * SearchResult(0). The update path also verifies that the record exists and that its stored update
 * date and time match the caller's, and runs the principal check against that stored record.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.WorkResultDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.WorkResultWatchService;

import java.util.List;

/**
 * 作業実行結果サービス実装クラス
 */
public class WorkResultWatchServiceImpl extends AbstractService implements WorkResultWatchService{
    /**
     * Injected through setWorkResultDao and used by every query and change here, so it must be set
     * before any public method or checkExist runs.
     */
    private WorkResultDao workResultDao;

    //メソッド-権限情報
    /** 監視作業・非監視作業 個別削除 */
    private static final String[] accDeleteUser = {"auto.watch.event,DELETE"};
    /** 監視作業・非監視作業監視作動状態参照*/
    private static final String[] accReferUser = {"auto.watch.event,SELECT"};
    /** 監視作動状態更新*/
    private static final String[] accUpdateUser = {"auto.watch.event,UPDATE"};
    /** 監視作業・非監視作業監視作動状態参照（プリンシパル権限）*/
    private static final String[] accSecondReferUser = {"auto.watch.event,SELECT,workName"};
    /** ジョブ状態一覧参照（プリンシパル権限）*/
    private static final String[] accSecondReferUserWorkStatus = {"auto.watch.event,SELECT,workStatusWorkName"};
    /** 実行結果一覧参照（プリンシパル権限）*/
    private static final String[] accSecondReferUserEvent = {"auto.watch.event,SELECT,eventQueueWorkName"};
    /** 監視作動状態更新（プリンシパル権限）*/
    private static final String[] accSecondUpdateUser = {"auto.watch.event,UPDATE,workName"};



    /**
     * Looks up the stored record for key and enforces that its presence matches canRegist: true
     * demands no record, false demands one whose update date/time equal the key's; returns the
     * stored record, or null when key is null.
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
        WorkResultDto existing = null;
        if (key != null) {
            WorkResultDto dto = (WorkResultDto) key;
            Condition condition = new Condition(1, 0, new WorkResultDto(), dto);
            boolean z;
            try {
                // Reads through the DAO directly with the inherited userInfo field, so the caller
                // must have run setUserInfo first; no authority check happens on this path.
                existing = workResultDao.referExecuteWorkInfo(userInfo, condition);
                z = (existing == null);
            } catch (ServiceException e) {
                String[] param = {};
                // A DAO failure is rethrown under its own code with the original exception as
                // cause, keeping it distinct from the existence mismatch below.
                throw new ServiceException(10100004L, 1L, param, 0L, e);
            }

            // Example: updateWorkInfo passes canRegist false; if the DAO returns null then z is
            // true, true != false, and the call fails with the work name as the message parameter.
            if (z != canRegist) {
                String[] param = {dto.getWorkName()};
                throw new ServiceException(10400004L, 1L, param, 0L, null);
            }

            // Only reached when the record exists, so existing is non-null when checkWorkDate
            // dereferences it.
            if (canRegist == false){
                // 更新日付/時刻チェック
                checkWorkDate(existing,(WorkResultDto) key);
            }
        }
        return existing;
    }

    /**
     * 作業結果の更新日付/時刻をチェックする。
     * @param oldDto 登録済みの作業結果
     * @param nowDto 指定された作業結果
     * @throws ServiceException サービス例外
     */
    protected void checkWorkDate(WorkResultDto oldDto, WorkResultDto nowDto) throws ServiceException{
        String oldDate = oldDto.getUpdateDate();
        String oldTime = oldDto.getUpdateTime();
        String nowDate = nowDto.getUpdateDate();
        String nowTime = nowDto.getUpdateTime();

        // Any missing value or any difference in either string rejects the request, so a key
        // carrying a stale or absent timestamp cannot pass.
        if( oldDate == null || oldTime == null || nowDate == null || nowTime == null
                || !oldDate.equals(nowDate) || !oldTime.equals(nowTime)){
            String[] param = {};
            throw new ServiceException(10400007L, 1L, param, 0L, null);
        }
    }

    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // A fresh status object is made per call and not read afterwards; the DAO's deleted count
        // is returned but deleteFinishWorkList discards it.
        JniStatus jniStatus = new JniStatus();
        return this.workResultDao.deleteFinishWorkList(userInfo, jniStatus, (WorkResultDto)dto);
    }

    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        return null;
    }

    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
        return null;
    }

    /**
     * 作業完了情報一覧履歴削除。
     * @param userInfo       ユーザ情報
     * @param workResultDto  作業結果詳細
     * @throws ServiceException サービス例外
     */
    public void deleteFinishWorkList(UserInfo userInfo,WorkResultDto workResultDto) throws ServiceException{

        // Must come first because getUserInfo below and the authority checks read the user info
        // set here.
        super.setUserInfo(userInfo);

        /* 操作ログ */
        SecurityLogInfo logInfo = new SecurityLogInfo();
        logInfo.setUserId(getUserInfo().getUserDetail().getUserId());
        logInfo.setType(2);
        // The log entry is added before the authority check, so it is already in the inherited
        // list even when that check throws.
        this.logInfoList.add(logInfo);

        /* メソッド権限チェック */
        checkMethodAuthorityExp(accDeleteUser);

        /* 事務処理と例外処理を実行 */
        executeDelete(workResultDto);
    }

    /**
     * 作業監視制御操作画面表示情報一覧参照。
     * @param userInfo  ユーザ情報
     * @param condition 検索条件情報
     * @return 作業定義一覧<br/>検索結果が0件の場合は、サイズ0のリストを返す。
     * @throws ServiceException サービス例外<br/>
     */
    public List<WorkDefDto> referActionList(UserInfo userInfo,Condition condition)throws ServiceException{

        super.setUserInfo(userInfo);

        /* メソッド権限チェック */
        checkMethodAuthority(accReferUser);

        /* プリンシパル権限チェック */
        checkSecondAuthority(accSecondReferUser,(WorkDefDto)condition.getKeyDto());

        SearchResult result = this.workResultDao.referActionList(userInfo, condition);
        // A null result or null page list is replaced by the page list of a new SearchResult(0)
        // instead of reading the DAO's result.
        if( result == null || result.getPageList() == null ){
            result = new SearchResult(0);
            return result.getPageList();
        }else{
            return result.getPageList();
        }
    }

    /**
     * 作業実行結果情報詳細参照。
     * @param userInfo      ユーザ情報
     * @param condition     検索条件情報
     * @return 作業実行状態<br/>実行状態（workStatusDto）<br/>[null]：非実行状態
     * @throws ServiceException サービス例外<br/>
     */
    public WorkResultDto referExecuteWorkInfo(UserInfo userInfo,Condition condition)throws ServiceException{

        super.setUserInfo(userInfo);

        /* メソッド権限チェック */
        checkMethodAuthority(accReferUser);

        /* プリンシパル権限チェック */
        checkSecondAuthority(accSecondReferUser,(WorkResultDto)condition.getKeyDto());

        return this.workResultDao.referExecuteWorkInfo(userInfo, condition);
    }
    /**
     * 実行中作業結果情報一覧参照。
     * @param userInfo      ユーザ情報
     * @param condition     検索条件情報
     * @return 作業実行状態一覧<br/>実行状態含む作業結果詳細
     * @throws ServiceException サービス例外<br/>
     */
    public SearchResult referExecuteWorkList(UserInfo userInfo,Condition condition)throws ServiceException{

        super.setUserInfo(userInfo);
        /* メソッド権限チェック */
        checkMethodAuthority(accReferUser);

        /* プリンシパル権限チェック */
        checkSecondAuthority(accSecondReferUserEvent,(EventResultDto)condition.getKeyDto());

        SearchResult result = null;

        result = this.workResultDao.referExecuteWorkList(userInfo, condition);
        // Both branches return result; only a missing result or page list swaps in
        // SearchResult(0).
        if( result == null || result.getPageList() == null ){
            result = new SearchResult(0);
            return result;
        }else{
            return result;
        }
    }
    /**
     * 完了済み作業結果情報詳細参照。
     * @param userInfo        ユーザ情報
     * @param condition       検索条件情報
     * @return 作業実行状態<br/>実行状態（workStatusDto）<br/>[null]：非実行状態
     * @throws ServiceException サービス例外<br/>
     */
    public WorkResultDto referFinishWorkInfo(UserInfo userInfo,Condition condition)throws ServiceException{

        super.setUserInfo(userInfo);
        /* メソッド権限チェック */
        checkMethodAuthority(accReferUser);

        /* プリンシパル権限チェック */
        checkSecondAuthority(accSecondReferUserWorkStatus,(WorkResultDto)condition.getKeyDto());

        return this.workResultDao.referFinishWorkInfo(userInfo, condition);
    }
    /**
     * 完了済み作業結果情報一覧参照。
     * @param userInfo      ユーザ情報
     * @param condition     検索条件情報
     * @return 作業実行状態一覧<br/>実行状態含む作業結果詳細
     * @throws ServiceException サービス例外<br/>
     */
    public SearchResult referFinishWorkList(UserInfo userInfo,Condition condition)throws ServiceException{

        super.setUserInfo(userInfo);

        /* メソッド権限チェック */
        checkMethodAuthority(accReferUser);

        /* プリンシパル権限チェック */
        checkSecondAuthority(accSecondReferUser,(EventResultDto)condition.getKeyDto());

        SearchResult result = null;

        result = this.workResultDao.referFinishWorkList(userInfo, condition);
        if( result == null || result.getPageList() == null ){
            result = new SearchResult(0);
            return result;
        }else{
            return result;
        }
    }
    /**
     * 監視中作業結果情報一覧参照。
     * @param userInfo        ユーザ情報
     * @param condition       検索条件情報
     * @return 作業実行状態一覧<br/>実行状態含む作業結果詳細
     * @throws ServiceException サービス例外<br/>
     */
    public SearchResult referWatchWorkList(UserInfo userInfo,Condition condition)throws ServiceException{

        super.setUserInfo(userInfo);

        /* メソッド権限チェック */
        checkMethodAuthority(accReferUser);

        SearchResult result = null;

        result = this.workResultDao.referWatchWorkList(userInfo, condition);

        if( result == null || result.getPageList() == null ){
            result = new SearchResult(0);
            return result;
        }else{
            return result;
        }
    }
    /**
     * 非監視中作業結果情報一覧参照。
     * @param userInfo      ユーザ情報
     * @param condition     検索条件情報
     * @return 作業実行状態一覧<br/>実行状態含む作業結果詳細
     * @throws ServiceException サービス例外<br/>
     */
    public SearchResult referNonWatchWorkList(UserInfo userInfo,Condition condition)throws ServiceException{

        super.setUserInfo(userInfo);

        /* メソッド権限チェック */
        checkMethodAuthority(accReferUser);

        SearchResult result = null;

        result = this.workResultDao.referNonWatchWorkList(userInfo, condition);

        // Single-exit form of the same empty-result substitution used by the other listings.
        if( result == null || result.getPageList() == null ){
            result = new SearchResult(0);
        }
        return result;
    }

    /**
     * 監視作動状態更新
     * @param userInfo         ユーザ情報
     * @param workValueDto     作業定義
     * @param workKeyDto       作業定義<br>(この引数のworkNameで監視作動状態を更新するため，この引数のworkNameの設定必須となる)(他プロパティの設定不要)
     * @return 更新日付
     * @throws ServiceException サービス例外<br/>
     */
    public String updateWorkInfo(UserInfo userInfo,WorkResultDto workValueDto,WorkResultDto workKeyDto)throws ServiceException{

        // Set before checkExist, which reads the inherited userInfo field when it queries the DAO.
        super.setUserInfo(userInfo);

        /* メソッド権限チェック */
        checkMethodAuthority(accUpdateUser);

        /* 排他制御 */
        AbstractDto nowData = checkExist(workKeyDto,false);
        
        /* プリンシパル権限チェック */
        checkSecondAuthority(accSecondUpdateUser,nowData);
        
        // Value and key DTOs go to the DAO as given; the returned string comes from the DAO.
        return this.workResultDao.updateWorkInfo(userInfo, workValueDto, workKeyDto);
    }

    /**
     * @return workResultDaoを取得します。
     */
    public WorkResultDao getWorkResultDao() {
        return workResultDao;
    }

    /**
     * @param workResultDao 設定する workResultDao。
     */
    public void setWorkResultDao(WorkResultDao workResultDao) {
        this.workResultDao = workResultDao;
    }

    /**
     * 作業実行結果監視作動開始。
     * @param userInfo      ユーザ情報
     * @param workKeyDto    作業結果詳細
     * @throws ServiceException サービス例外<br/>
     */
    public void addWatchWork(UserInfo userInfo,WorkResultDto workKeyDto)throws ServiceException{
        super.setUserInfo(userInfo);

        // メソッド権限チェック
        checkMethodAuthorityExp(accUpdateUser);
        // プリンシパル権限チェック
        checkSecondAuthority(accSecondUpdateUser,workKeyDto);
        JniStatus jniStatus = new JniStatus();
        // Only the work name from the key reaches the DAO; a new status object is created per call
        // and not inspected.
        this.workResultDao.addWatchWork(userInfo, jniStatus, workKeyDto.getWorkName());
    }

    /**
     * 作業定義監視作動終了。
     * @param userInfo      ユーザ情報
     * @param workKeyDto    作業結果詳細
     * @throws ServiceException サービス例外<br/>
     */
    public void delWatchWork(UserInfo userInfo,WorkResultDto workKeyDto)throws ServiceException{

        super.setUserInfo(userInfo);

        // メソッド権限チェック
        checkMethodAuthorityExp(accUpdateUser);
        // プリンシパル権限チェック
        checkSecondAuthority(accSecondUpdateUser,workKeyDto);
        JniStatus jniStatus = new JniStatus();

        // Mirrors addWatchWork: same checks, and only the work name is handed to the DAO.
        this.workResultDao.delWatchWork(userInfo, jniStatus, workKeyDto.getWorkName());
    }
}
