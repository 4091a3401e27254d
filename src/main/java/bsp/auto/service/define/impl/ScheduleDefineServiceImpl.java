/*
 * Serves schedule definitions by delegating each lookup and change to the injected ScheduleDao.
 * Most public methods first store the caller with setUserInfo, because the overridden hooks and
 * checks further down read the inherited userInfo field rather than a parameter. Each write runs a
 * method-level role check and then a second check keyed on the schedule ID. It records security
 * log entries in the inherited logInfoList and hands the DTO to the inherited delete, regist or
 * update with null role arrays. The executeDelete, executeRegist and executeUpdate hooks check
 * agent version and replication before calling the DAO, while checkExist and checkDate compare
 * last-update stamps.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.ScheduleDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.ScheduleDefineService;

/**
 * スケジュール定義サービス実装クラス
 *
 */
public class ScheduleDefineServiceImpl extends AbstractService implements
		ScheduleDefineService {
	
	/** 権限チェック用ロール名 */
	/** [凡例]  文字列結合した場合の構成   スコープ名 , 実行権限種別 (カンマつなぎ)  */
	private static final String[] SCHEDULEDEF_SELECT = {"auto.master.schdule,SELECT"};
	/**
	 * Each entry joins a scope and an operation with a comma; these two-part arrays are the ones
	 * given to checkMethodAuthority.
	 */
	private static final String[] SCHEDULEDEF_INSERT = {"auto.master.schdule,INSERT"};
	private static final String[] SCHEDULEDEF_UPDATE = {"auto.master.schdule,UPDATE"};
	private static final String[] SCHEDULEDEF_DELETE = {"auto.master.schdule,DELETE"};
	/**
	 * The three-part forms add the field name scheduleId and are passed together with the DTO to
	 * checkSecondAuthority.
	 */
	private static final String[] SCHEDULEDEFID_INSERT = {"auto.master.schdule,INSERT,scheduleId"};
	private static final String[] SCHEDULEDEFID_UPDATE = {"auto.master.schdule,UPDATE,scheduleId"};
	private static final String[] SCHEDULEDEFID_DELETE = {"auto.master.schdule,DELETE,scheduleId"};
	
    /** スケジュールDAO */
	private ScheduleDao scheduleDao;

	/**
	 * Unlike referScheduleDefineList, no authority check runs before delegating to the DAO.
	 */
	public SearchResult getScheduleNum( UserInfo userInfo, ScheduleBaseDto sbaseDto ) throws ServiceException {
		super.setUserInfo( userInfo );

		return scheduleDao.getScheduleNum(userInfo,sbaseDto);
	}
	
	/**
	 * Returns the DAO's single DTO with no authority check; checkExist and
	 * updateScheduleDefineInfo build the same kind of Condition and call this DAO method directly.
	 */
	public ScheduleBaseDto refer( UserInfo userInfo, Condition condition )
			throws ServiceException {
		super.setUserInfo( userInfo );

		return scheduleDao.refer(userInfo,condition);
	}
	
	/**
	 * スケジュール定義の取得
	 *
	 * [処理概要]
	 * 受け取ったスケジュール定義をキーに、
	 * 該当するスケジュール定義をScheduleDaoにより検索します。
	 *
	 * @param userInfo ユーザ情報
	 * @param scheduleBaseDto スケジュール定義
	 * @param condition  検索条件
	 * @param canSearch 検索可否
	 *
	 * @return SearchResult 0件目の要素ににスケジュール定義情報
	 * @throws ServiceException 異常発生時
	 *
	 */
	public SearchResult referScheduleDefineList( UserInfo userInfo, ScheduleBaseDto scheduleBaseDto, Condition condition, boolean canSearch )
			throws ServiceException {
		super.setUserInfo(userInfo);

		// 認可チェック
		checkMethodAuthority(SCHEDULEDEF_SELECT);

		// Sets the key on the caller's own Condition object, so after the call the caller's
		// condition carries scheduleBaseDto as its key.
		condition.setKeyDto(scheduleBaseDto);
        // スケジュール定義検索
        SearchResult searchResult = scheduleDao.referScheduleDefineList( userInfo, condition, canSearch );
        return searchResult;
	}
	
	/**
	 * 当日稼動の取得
	 *
	 *
	 * @param userInfo ユーザ情報
	 * @param baseDayDto 基準稼動
	 * @param conSearchResult 検索条件
	 * @return SearchResult 検索結果
	 * @throws ServiceException 異常発生時
	 */
	public SearchResult referStandardProcessDayList( UserInfo userInfo, BaseDayDto baseDayDto, Condition conSearchResult )
		throws ServiceException {
		super.setUserInfo(userInfo);

		// 認可チェック
		checkMethodAuthority(null);

		// As in referScheduleDefineList, the caller's Condition is changed in place before being
		// passed on.
		conSearchResult.setKeyDto(baseDayDto);
		return scheduleDao.referStandardProcessDayList( userInfo, conSearchResult);
	}

	
	/**
	 * 変更画面の表示(コピーも含む)
	 *
	 * [処理概要]
	 * スケジュールを１件検索します。
	 *
	 * @param userInfo 		ユーザ情報
	 * @param scheduleId 	スケジュールID
	 * @param agentName	エージェント名
	 * @param canSearch 		検索可否
	 * @return SearchResult スケジュール情報
	 * @throws ServiceException 異常発生時
	 */
	public SearchResult referScheduleInfo( UserInfo userInfo, String scheduleId, String agentName, int canSearch)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// 認可チェック
		checkMethodAuthority(SCHEDULEDEF_SELECT);
        // スケジュール定義検索
		SearchResult searchResult = scheduleDao.referScheduleInfo(userInfo, scheduleId, agentName, canSearch);
		
        return searchResult;
	}

	/**
	 * スケジュール定義削除処理
	 *
	 * [処理概要]
	 * 指定されたスケジュール定義を削除する。
	 * データベースの削除はScheduleDaoにより実行です。
	 *
	 *
	 * @param userInfo ユーザ情報
	 * @param newDto  スケジュール定義
	 * @return int 削除結果
	 * @throws ServiceException 異常発生時
	 *
	 */
	public int deleteScheduleDefine( UserInfo userInfo, ScheduleBaseDto newDto )
	   throws ServiceException {
		super.setUserInfo(userInfo);

		// The log entry is built and stored before either authority check, so logInfoList holds
		// exactly this one entry even when a check throws.
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo( newDto );
		logInfoList.clear();
		logInfoList.add(logInfo);
		checkMethodAuthority(SCHEDULEDEF_DELETE);
		checkSecondAuthority(SCHEDULEDEFID_DELETE, newDto);

		
		// Both role arrays are null because the checks above have already run; the DTO goes on as
		// given, without a merge.
		return this.delete( null, null, newDto );


	}

	/**
	 * スケジュール定義登録処理
	 *
	 * [処理概要]
	 * 登録画面から受け取ったスケジュール定義を登録します。
	 *
	 * @param userInfo       ユーザ情報
	 * @param oldDto         変更前スケジュール定義
	 * @param newDto         登録するスケジュール定義
	 * @return
	 * @throws ServiceException
	 */
	public ScheduleBaseDto registScheduleInfo( UserInfo userInfo, ScheduleBaseDto oldDto, ScheduleBaseDto newDto )
			throws ServiceException {

		super.setUserInfo(userInfo);
		// Flag 0 marks this DTO for registration, where updateScheduleDefineInfo sets 1.
		newDto.setProcessModeFlag(0);

		DtoUtils util = new DtoUtils(userInfo);
        // merge is given the inherited logInfoList, and its result, not newDto, is what regist
        // receives.
        ScheduleBaseDto scheduleBaseDto = (ScheduleBaseDto)util.merge(oldDto, newDto, logInfoList);
        // Authority is checked after the merge, and the second check uses the unmerged newDto.
        checkMethodAuthority(SCHEDULEDEF_INSERT);
        checkSecondAuthority(SCHEDULEDEFID_INSERT, newDto);

		return (ScheduleBaseDto) this.regist( null, null, scheduleBaseDto );

	}

	/**
	 * スケジュール定義削除処理
	 *
	 * [処理概要]
	 * スケジュール定義をDBから削除します。
	 * データベースの削除処理はScheduleDaoにより実現されます。
	 *
	 * @param dto スケジュール定義
	 * @return
	 * @throws ServiceException
	 */
	@Override
	protected int executeDelete( AbstractDto dto ) throws ServiceException {

		int result = 0;

        // エージェントバージョンチェック
        String agentName = dto.getAgentName();
        // A failed agent version check stops the delete before checkReplicate or the DAO run, with
        // code 10300008 and no message parameters.
        if (!checkAgentVersion(agentName)) {
                String[] param = {};
                throw new ServiceException(10300008L, 1L, param, 0L, null);
        }

        checkReplicate(agentName);

        // A fresh JniStatus is created for each call and handed to the DAO.
        JniStatus jniStatus = new JniStatus();

		// スケジュール定義削除
		result = scheduleDao.deleteScheduleDefine(userInfo, (ScheduleBaseDto) dto, jniStatus);

		// A DAO result of 1 is treated as failure and raised as code 50200001; any other value,
		// such as 0, is returned unchanged.
		if (result == 1) {
			String[] param = {};
			throw new ServiceException(50200001L, 1L, param, 0L, null);
		}

		return result;

	}

	/**
	 * スケジュール定義登録処理
	 *
	 * [処理概要]
	 * 登録画面から受け取ったスケジュール定義をDBに登録します。
	 * データベースの登録処理はScheduleDaoにより実現されます。
	 *
	 * @param dto スケジュール定義
	 * @return
	 * @throws ServiceException
	 */
	@Override
	protected AbstractDto executeRegist( AbstractDto dto ) throws ServiceException {

        // エージェントバージョンチェック
        String agentName = dto.getAgentName();
        // Same guard order as executeDelete: version check, then checkReplicate, then the DAO.
        if (!checkAgentVersion(agentName)) {
                String[] param = {};
                throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        
        checkReplicate(agentName);

        JniStatus jniStatus = new JniStatus();

		// スケジュール定義登録
        ScheduleBaseDto result = scheduleDao.registScheduleInfo( userInfo, (ScheduleBaseDto) dto, jniStatus );

        // Returns the DTO produced by the DAO, not the one passed in.
        return result;

	}

	/**
	 * スケジュール更新処理
	 *
	 * [処理概要]
	 *
	 * @param userInfo
	 * @param oldDto
	 * @param newDto
	 * @return
	 * @throws ServiceException
	 */

	public ScheduleBaseDto updateScheduleDefineInfo( UserInfo userInfo, ScheduleBaseDto oldDto, ScheduleBaseDto newDto )
		throws ServiceException {

		super.setUserInfo(userInfo);
		newDto.setProcessModeFlag(1);

		DtoUtils util = new DtoUtils(userInfo);
		logInfoList.clear();
 		// The original Exectime1 strings are kept so they can be put back near the end of the
 		// method.
 		String TmpExecNew = newDto.getExectime1();
 		String TmpExecOld = oldDto.getExectime1();
 		// A null time becomes an empty buffer, but the insert below is skipped for null, so insert
 		// is never tried at index 2 of an empty buffer.
 		StringBuffer NewExecBuf = new StringBuffer( TmpExecNew == null ? "" : TmpExecNew );
 		StringBuffer OldExecBuf = new StringBuffer( TmpExecOld == null ? "" : TmpExecOld );
 		if ( newDto.getExectime1() != null ) {
		// Inserts a hyphen after the first two characters, e.g. 1230 becomes 12-30; a non-null
		// value shorter than two characters would make insert throw
		// StringIndexOutOfBoundsException.
		NewExecBuf.insert(2, "-");
 		newDto.setExectime1( NewExecBuf.toString() );
 		}
 		
 		if ( oldDto.getExectime1() != null ) {
 		OldExecBuf.insert(2, "-");
 		oldDto.setExectime1( OldExecBuf.toString() );
 		}

        //基準稼動以外項目の基準稼動フラグをtmpStrとして挿入設定
        String tmpStr = new String("baseDayShow");
        BaseDayDto tmpDto = null;
        for(int nIdx=0; nIdx<oldDto.getBaseDayDtoList().size(); nIdx++){
            tmpDto = oldDto.getBaseDayDtoList().get(nIdx);
            tmpDto.getPkNameList().add(tmpStr);
        }
        //基準稼動以外項目の基準稼動フラグをtmpStrとして挿入設定
        int nIdx = 0;
        for(nIdx=0; nIdx<newDto.getBaseDayDtoList().size(); nIdx++){
            tmpDto = newDto.getBaseDayDtoList().get(nIdx);
            tmpDto.getPkNameList().add(tmpStr);
        }
        // Only this merge sees the hyphenated times and the marker; both are undone below.
        ScheduleBaseDto scheduleBaseDto = (ScheduleBaseDto)util.merge(oldDto, newDto, logInfoList);
        nIdx = 0;
        //削除対象の基準稼動をリストから除外
        while( nIdx < newDto.getBaseDayDtoList().size() ) {
            tmpDto = newDto.getBaseDayDtoList().get(nIdx);
            if( tmpDto.getProcessModeFlag() == 2 ){
                newDto.getBaseDayDtoList().remove(nIdx);
            }else{
                nIdx++;
                //挿入したtmpStrを除去
                tmpDto.getPkNameList().remove(tmpStr);
            }
        }

        //挿入したtmpStrを除去
        int nIdx2 = 0;
        // Nothing is dropped from the old list, so the marker is removed from every entry there.
        for(nIdx2=0; nIdx2<oldDto.getBaseDayDtoList().size(); nIdx2++){
            tmpDto = oldDto.getBaseDayDtoList().get(nIdx2);
            tmpDto.getPkNameList().remove(tmpStr);
        }
        // Restores the caller's original times, including null.
        newDto.setExectime1(TmpExecNew);
 		oldDto.setExectime1(TmpExecOld);
        // Authority is checked only after the DTOs have been merged and restored.
        this.checkMethodAuthority( SCHEDULEDEF_UPDATE );
        checkSecondAuthority(SCHEDULEDEFID_UPDATE, newDto);

        //現在のスケジュール定義をDBから再取得

        Condition condition = new Condition(1, 0,
                new ScheduleBaseDto(), newDto);
        ScheduleBaseDto smdNow = scheduleDao.refer(userInfo,condition);

        // A missing row fails with 10400004, with the scheduleDefine message resource as its
        // parameter.
        if (smdNow == null) {
                String[] param = {
                        FacesUtils.getMessageResource("scheduleDefine") };
                throw new ServiceException(10400004L, 1L, param, 0L, null);
         }
        // checkDate throws 10400007 when oldDto's last-update date or time differs from the stored
        // row, so an edit based on stale data is refused before update runs.
        checkDate(oldDto, smdNow);

		// The merged DTO is passed as both value and key.
		return (ScheduleBaseDto)this.update( null, null, scheduleBaseDto, scheduleBaseDto );
	}

	/**
	 * 休日情報取得
	 *
     * [処理概要]
     * 休日情報リストを検索します。
     *
	 * @param userInfo		ユーザ情報
	 * @param holidayInfoDto 取得条件
	 * @return SearchResult  検索結果
	 * @throws ServiceException 異常が生じたとき
	 */
	public SearchResult getHolidayList( UserInfo userInfo, HolidayInfoDto holidayInfoDto )
		throws ServiceException {

		// Holiday lookup runs no authority check.
		super.setUserInfo(userInfo);

 		// 休日情報検索
		SearchResult searchResult = scheduleDao.getHolidayList( userInfo, holidayInfoDto );

 		return searchResult;

	}
	/**
	 * スケジュール定義を更新します。
	 *
	 * @param value
	 * @param key
	 * @return
	 * @throws ServiceException
	 */
	@Override
	protected AbstractDto executeUpdate( AbstractDto value, AbstractDto key ) throws ServiceException {

        ScheduleBaseDto scheduleBaseDto = null;
        // Every ServiceException from the guards or the DAO is caught below, including the
        // version-check failure thrown inside this block.
        try {
                // エージェントバージョンチェック
                String agentName = value.getAgentName();
                if (!checkAgentVersion(agentName)) {
                        String[] param = {};
                        throw new ServiceException(10300008L, 1L, param, 0L, null);
                }

                checkReplicate(agentName);

                JniStatus jniStatus = new JniStatus();

            //スケジュール定義を更新し、結果を返します。
                scheduleBaseDto = scheduleDao.updateScheduleDefineInfo(userInfo, (ScheduleBaseDto) value, (ScheduleBaseDto) key, jniStatus);
                return scheduleBaseDto;
        } catch (ServiceException e) {
                DtoUtils util = new DtoUtils(userInfo);
                // The log list is replaced by a single entry built from key, with an empty item
                // name and the exception message as detail, and then the same exception is
                // rethrown.
                SecurityLogInfo logInfo = util.generateLogInfo(key);
                logInfo.setItemName("");
                logInfo.setDetail(e.getMessage());
                logInfoList.clear();
                logInfoList.add(logInfo);
                throw e;
        }
	}

	@Override
	protected AbstractDto checkExist( AbstractDto key, boolean canRegist ) throws ServiceException {

		ScheduleBaseDto dto = (ScheduleBaseDto) key;
		// Looks up the stored row by key; a DAO failure is rewrapped as 10100004 with the schedule
		// ID as parameter and the original exception as cause.
		Condition condition = new Condition(1, 0, new ScheduleBaseDto(), dto );
		ScheduleBaseDto existing = null;

		boolean z;
		String[] param = { dto.getScheduleId() };
        try
       {
        existing = scheduleDao.refer( userInfo, condition );
        // z is true when no stored row exists.
        z = (existing == null);
       }catch(ServiceException e)
      {
        throw new ServiceException(10100004L, 1L, param,0L,e);
      }
		// Registration needs z true, and update or delete need z false; e.g. canRegist true with a
		// row found throws 10400001, and canRegist false with none found throws 10400004.
		if (z != canRegist) {
			if (canRegist)
				throw new ServiceException(10400001L, 1L, param, 0L, null);
			else
				throw new ServiceException(10400004L, 1L, param, 0L, null);
		} else {
			if (!canRegist)
				checkDate(existing, key);

			// Returns the stored row, which is null after a passing registration check because no
			// row exists.
			return existing;
		}

	}

	@Override
	protected void checkDate( AbstractDto oldDto, AbstractDto nowDto ) throws ServiceException {

		ScheduleBaseDto smdOld = (ScheduleBaseDto) oldDto;
		ScheduleBaseDto smdNow = (ScheduleBaseDto) nowDto;
		String oldDate = smdOld.getLastUpdDate();
		String oldTime = smdOld.getLastUpdTime();
		String nowDate = smdNow.getLastUpdDate();
		String nowTime = smdNow.getLastUpdTime();
		// Any null stamp counts as a mismatch, so both dates and both times must be present and
		// equal, or 10400007 is thrown.
		if (oldDate == null || oldTime == null || nowDate == null || nowTime == null || !oldDate.equals(nowDate)
				|| !oldTime.equals(nowTime)) {
			String[] param = new String[0];
			throw new ServiceException(10400007L, 1L, param, 0L, null);
		}

	}

	public ScheduleDao getScheduleDao() {
		return scheduleDao;
	}

	/**
	 * The DAO must be injected before any service method runs, since every delegating call
	 * dereferences it.
	 */
	public void setScheduleDao(ScheduleDao scheduleDao) {
		this.scheduleDao = scheduleDao;
	}


	/**
	 * モニタオプションフラグを取得します。
	 */
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo,
			String sqlid, Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);

		checkMethodAuthority(null);

		// sqlid and the condition reach the DAO unchanged.
		return scheduleDao.referCompatWorkingdayFlg(userInfo, sqlid, cond);
	}

	/**
	 * Neither sets the user info nor checks authority before delegating.
	 */
	public String isNetworkIdRelated(ScheduleBaseDto dto)
			throws ServiceException {
		return scheduleDao.isNetworkIdRelated(dto);
	}
}
