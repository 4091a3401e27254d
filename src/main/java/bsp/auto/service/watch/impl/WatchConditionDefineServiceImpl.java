/*
 * Serves the watch condition definition screen: each public method first stores the caller's
 * UserInfo for the request, then checks authority where required and delegates reads and writes to
 * WatchConditionDefineDao. Register, update and delete build SecurityLogInfo entries in the
 * inherited logInfoList and output them before the write. User type "U" empties that list and
 * calls the execute* hooks directly, skipping the authority checks and the inherited
 * regist/update/delete. Other types pass both authority checks and then go through those inherited
 * methods, which this class customises by overriding checkExist and the three execute* hooks.
 * Lookups that return null raise ServiceException 10400004.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.WatchConditionDefineDao;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.WatchConditionDefineService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 監視条件定義画面のサービスクラスです。
 *
 */
public class WatchConditionDefineServiceImpl extends AbstractService implements WatchConditionDefineService
{
	/** 処理区分：削除 */
	public static final int PROCESS_FLAG_DELETE = 2;
	//ユーザ権限・種別
	private static final String[] accRegistUser = {"auto.admin.watcond,INSERT"};
	/**
	 * Each permission array holds one "name,OPERATION" string for checkMethodAuthorityExp; the
	 * SELECT entry is checked only for user type "S" in referWatchConditionList.
	 */
	private static final String[] accUpdateUser = {"auto.admin.watcond,UPDATE"};
	private static final String[] accDeleteUser = {"auto.admin.watcond,DELETE"};
	private static final String[] accSelectUser = {"auto.admin.watcond,SELECT"};
	//セカンダリバリュー
	private static final String[] secondAccRegistUser = {"auto.admin.watcond,INSERT,dispName"};
	/**
	 * These variants add a third token, dispName, and are passed to checkSecondAuthority together
	 * with the DTO being processed.
	 */
	private static final String[] secondAccUpdateUser = {"auto.admin.watcond,UPDATE,dispName"};
	private static final String[] secondAccDeleteUser = {"auto.admin.watcond,DELETE,dispName"};
	//監視ネットワークのエージェントリンク
	private static final String[] agentListSelect = {"auto.watch.network.agent,SELECT"};

	/**
	 * Injected through the setter below; every DAO call in this class goes through this field,
	 * either directly or via the getter.
	 */
	private WatchConditionDefineDao watchConditionDefineDao;
	/**
	 * 監視条件定義のDaoを取得します。
	 * @return 監視条件定義のDao
	 */
	public WatchConditionDefineDao getWatchConditionDefineDao() {
		return watchConditionDefineDao;
	}
	/**
	 * 監視条件定義のDaoを設定します。
	 * @param watchConditionDefineDao 監視条件定義のDao
	 */
	public void setWatchConditionDefineDao(
			WatchConditionDefineDao watchConditionDefineDao) {
		this.watchConditionDefineDao = watchConditionDefineDao;
	}
	public WatchConditionDto referWatchConditionDefine(UserInfo userInfo,
			WatchConditionDto watchConditionDto) throws ServiceException {
		//今回のリクエスト内で有効なユーザ情報を保持するようにします
        super.setUserInfo( userInfo );

		//メソッド権限チェック
        checkMethodAuthority(null);

        // A null result means the definition no longer exists, so error 10400004 is raised with
        // the "watchInfomation" message text as its parameter.
        WatchConditionDto resultDto = this.getWatchConditionDefineDao().referWatchConditionDefine(userInfo,watchConditionDto);
		if (resultDto == null) {
			//監視情報はすでに削除されています。
			String[] param = { FacesUtils.getMessageResource("watchInfomation")};
			throw new ServiceException(10400004L, 1L, param, 0L, null);
		}

		return resultDto;
	}

	/**
	 * キーチェックです。
	 * <p>
	 * <b>説明:</b><br>
	 *     Daoの処理を呼び出します。<br>
	 * </p>
	 * @see bsp.auto.service.base.AbstractService#checkExist(AbstractDto key,boolean registFlg)
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean registFlg) throws ServiceException
	{
		// The key must be a WatchConditionDto, or the cast throws ClassCastException.
		WatchConditionDto dto = (WatchConditionDto)key;
		//監視条件定義DTO
		WatchConditionDto keyDto = new WatchConditionDto();
		// The lookup DTO carries only watchIndex, plus dispName when registering, so other fields
		// of the incoming DTO do not affect the existence query.
		keyDto.setWatchIndex(dto.getWatchIndex());
		WatchConditionDto existing = null;

		// 新規登録の場合
		if(registFlg) {
			keyDto.setDispName(dto.getDispName());
			// On register, uniqueness is by display name: any existing row raises 10400001.
			existing = this.watchConditionDefineDao.referWatchConditionDefineByDispName(userInfo,keyDto);
			if( existing != null) {
				//同じ監視条件表示名がすでに登録されています。
				String[] param = { FacesUtils.getMessageResource("watchInfomation")};
				throw new ServiceException(10400001L, 1L, param, 0L, null);
			}
		} else {
			// On update or delete, the row is looked up by index, and a missing row raises
			// 10400004.
			existing = this.watchConditionDefineDao.referWatchConditionDefine(userInfo,keyDto);
			if (existing == null) {
				//監視情報はすでに削除されています。
				String[] param = { FacesUtils.getMessageResource("watchInfomation")};
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}
		}

		// 編集の場合
		if(!registFlg && dto.getProcessModeFlag() == 1) {
			// Only edits (processModeFlag 1) get the optimistic timestamp check; deletes, which
			// carry flag 2, skip it.
			checkMyDate(existing, dto);
		}
		// Returns the stored row for update and delete; on a successful register, existing is
		// still null here.
		return existing;
	}
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException
    {
        // Returns whatever row count the DAO reports.
        int out = watchConditionDefineDao.deleteWatchConditionDefine(this.userInfo, (WatchConditionDto)dto);
        return (out);
    }

    /**
     * executeRegist
     * <p>
     * <b>説明:</b><br>
     *     登録実処理
     * </p>
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException
    {
    	WatchConditionDto result = watchConditionDefineDao.registWatchConditionDefine(this.userInfo, (WatchConditionDto)dto);
        return (result);
    }

    /**
     * executeUpdate
     * <p>
     * <b>説明:</b><br>
     *     更新実処理
     * </p>
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException
    {
    	// The key argument is ignored; only the value DTO reaches the DAO.
    	WatchConditionDto result = watchConditionDefineDao.updateWatchConditionDefine(this.userInfo, (WatchConditionDto)value);
        return (result);
    }

	/**
	 * Sets processModeFlag to 2 so that generateLogInfo records a delete, then logs "( dispName )
	 * " followed by the delete message. The list is emptied first for user type "U", so only other
	 * types produce a log line here.
	 */
	public int deleteWatchConditionDefine(UserInfo userInfo,WatchConditionDto watchConditionDto,String checkFlag) throws ServiceException {
		//今回のリクエスト内で有効なユーザ情報を保持するようにします
		super.setUserInfo( userInfo );
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);

        //セキュリティログ情報取得用DTO設定
        watchConditionDto.setProcessModeFlag(PROCESS_FLAG_DELETE);
        //セキュリティログ情報をLISTに保持
        logInfo = dtoUtils.generateLogInfo( watchConditionDto );
        logInfo.setDetail( "( " + watchConditionDto.getDispName() + " ) " + FacesUtils.getMessageResource("delete"));
        logInfoList.add( logInfo );
        //ユーザ種別を取得
  		String usertype = watchConditionDto.getUserType();
  		//作業ログ
  		if ("U".equals(usertype)) {
    		//共通作業ログ出力処理で出力しないように
    		logInfoList.clear();
    	}
        // セキュリティログを出力します。
  		outputSecurityLog( LOG_SUCCESS );
        // Any non-null checkFlag, even an empty string, deletes through the DAO directly, with no
        // authority checks.
        if(checkFlag != null){
        	//作業ログ
        	return executeDelete(watchConditionDto);
        }
		//メソッド権限チェック
        checkMethodAuthorityExp(accDeleteUser);
		//その他権限チェック(第一引数はLinkCellPermissonsのDTO 第二引数は実際に処理されるDTO)
		checkSecondAuthority(secondAccDeleteUser,watchConditionDto);
		// Otherwise both authority checks must pass before the inherited delete runs with this
		// DTO.
		return delete(null,null,watchConditionDto);
	}

	public List<WatchConditionDto> referWatchConditionList(UserInfo userInfo,WatchConditionDto watchConditionDto)  throws ServiceException {

		super.setUserInfo( userInfo );

		String usertype = watchConditionDto.getUserType();
		// Only user type "S" is checked against the SELECT permission; every other type, including
		// null, reads without that check.
		if(usertype != null && "S".equals(usertype)){
	        checkMethodAuthorityExp(accSelectUser);
        }
        SearchResult result = this.getWatchConditionDefineDao().referWatchConditionList(userInfo, watchConditionDto);
		// The page list is cast without a check; its elements are assumed to be WatchConditionDto.
		return (List<WatchConditionDto>)result.getPageList();
	}

	//ﾛｸﾞ出力用
	public WatchConditionDto registWatchConditionDefine(UserInfo userInfo,WatchConditionDto watchConditionDto) throws ServiceException {
		// processModeFlag 0 marks this as a registration for generateLogInfo; the log detail is "(
		// dispName ) " followed by the new-create message.
		super.setUserInfo( userInfo );
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		//セキュリティログ情報取得用DTO設定
		watchConditionDto.setProcessModeFlag(0);
		//セキュリティログ情報をLISTに保持
		logInfo = dtoUtils.generateLogInfo( watchConditionDto );
		logInfo.setDetail( "( " + watchConditionDto.getDispName() + " ) " + FacesUtils.getMessageResource("newCreate"));
		logInfoList.add( logInfo );
		//ユーザ種別を取得
  		String usertype = watchConditionDto.getUserType();
  		//作業ログ
  		if ("U".equals(usertype)) {
    		//共通作業ログ出力処理で出力しないように
    		logInfoList.clear();
    	}
		// セキュリティログを出力します。
		outputSecurityLog( LOG_SUCCESS );
		// User type "U" registers through the DAO directly; other types pass both authority checks
		// and then the inherited regist.
		if(usertype != null && "U".equals(usertype)){
			//作業ログ
			return (WatchConditionDto)executeRegist(watchConditionDto);
	    }
		checkMethodAuthorityExp(accRegistUser);
		//その他権限チェック
		checkSecondAuthority(secondAccRegistUser,watchConditionDto);
		return (WatchConditionDto)regist(null,null,watchConditionDto);
	}

	/**
	 * Merges the edited DTO over oldDto, strips child rows flagged for deletion, logs every
	 * difference and then updates with the merged DTO. Both DTOs must be non-null, and
	 * getEditNetFlg() must not be null.
	 */
	public WatchConditionDto updateWatchConditionDefine(UserInfo userInfo,WatchConditionDto watchConditionDto, WatchConditionDto oldDto)  throws ServiceException
	{
		//今回のリクエスト内で有効なユーザ情報を保持するようにします セカンダリ用
        super.setUserInfo( userInfo );
        //元のカラム名リストを退避
        ArrayList<String> CopyBufColumnList = watchConditionDto.getColumnNameList();
        //マージ対象の定義
        ArrayList<String > columnNameList = new ArrayList<String>();
        // Only these columns take part in the merge; the caller's own column list is saved above
        // and restored before the list comparisons run.
        columnNameList.add("watchIndex");
        columnNameList.add("userType");
        columnNameList.add("userId");
        columnNameList.add("dispName");
        columnNameList.add("alertDispTime");
        columnNameList.add("abNormalEnd");
        columnNameList.add("startDelay");
        columnNameList.add("endDelay");
        columnNameList.add("defaultDisplayMethod");
        columnNameList.add("agentList");
        columnNameList.add("networtList");
        columnNameList.add("monitorList");
        watchConditionDto.setColumnNameList(columnNameList);

        /* ネットワークリストの変更をマージ対象から外すため、
         * 新しいネットワークリストを一時退避し旧リストを設定する
         */
        ArrayList<WatchNetworkDto> tmpNetList = new ArrayList<WatchNetworkDto>();
        // When the network list was edited and the old one is non-empty, the new list is cloned
        // aside and the old list is put in its place, so the merge sees no network change and logs
        // none.
        if(watchConditionDto.getEditNetFlg().equals("1") && oldDto.getNetwortList().size() != 0)
        {
        	//WorkNetworkList に退避
        	tmpNetList = (ArrayList<WatchNetworkDto>)watchConditionDto.getNetwortList().clone();
        	watchConditionDto.setNetwortList(oldDto.getNetwortList());

        }

        //マージ用定義
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// The merge receives the shared logInfoList, and the merged result inDto is what gets
		// written.
		WatchConditionDto inDto = (WatchConditionDto)dtoUtils.merge(oldDto,watchConditionDto,logInfoList);
		//ログ出力の分離処理記述
		SecurityLogInfo logInfo = new SecurityLogInfo();
		// This entry serves as the template that each list-difference log line is cloned from.
		logInfo = dtoUtils.generateLogInfo(watchConditionDto);

		//過去のワークデータを再度注入
        if(watchConditionDto.getEditNetFlg().equals("1") && oldDto.getNetwortList().size() != 0)
        {
        	//ネットワークの戻しリストシフト
        	watchConditionDto.setNetwortList(tmpNetList);
        	// After the new network list is restored, one summary line "  -> *" is logged under
        	// the NETWORKID item instead of listing each network change.
        	SecurityLogInfo tmpLogInfo = (SecurityLogInfo)logInfo.clone();
			StringBuffer strBuf = new StringBuffer();
			strBuf.append(" ");
			strBuf.append(" -> ");
			strBuf.append("*");
			tmpLogInfo.setDetail(strBuf.toString());
			tmpLogInfo.setItemName(DtoUtils.getLogText("NETWORKID"));
			this.logInfoList.add(tmpLogInfo);
        }

        //　エージェントリスト・モニターリスト・ネットワークリストのうちprocessModeFlagが「2」の要素を削除
        //　削除後は先頭から再検査する
        //　エージェントリストの削除対象除去
        for(int i = 0;i < watchConditionDto.getAgentList().size();i++)
        {
        	// After each removal, i becomes -1, so the loop restarts at index 0. For example,
        	// [keep, del, del] removes index 1 twice and ends as [keep].
        	if(watchConditionDto.getAgentList().get(i).getProcessModeFlag() == PROCESS_FLAG_DELETE)
        	{
        		watchConditionDto.getAgentList().remove(i);
        		i = -1;
        	}
        }

        //　モニタリストの削除対象除去
        for(int Monicount = 0;Monicount < watchConditionDto.getMonitorList().size();Monicount++)
        {
        	// Same restart-from-zero removal for monitors flagged 2.
        	if(watchConditionDto.getMonitorList().get(Monicount).getProcessModeFlag() == PROCESS_FLAG_DELETE)
        	{
        		watchConditionDto.getMonitorList().remove(Monicount);
        		Monicount = -1;
        	}
        }

        //　ネットリストの削除対象除去
        for(int Netcount = 0;Netcount < watchConditionDto.getNetwortList().size();Netcount++)
        {
                	// Same removal for networks flagged 2; this acts on the restored new list, not
                	// the old one used for merging.
                	if(watchConditionDto.getNetwortList().get(Netcount).getProcessModeFlag() == PROCESS_FLAG_DELETE)
                	{
                		watchConditionDto.getNetwortList().remove(Netcount);
                		Netcount = -1;
                	}
        }

		//ユーザ種別を取得
  		String usertype = watchConditionDto.getUserType();
  		//作業ログ
  		if ("U".equals(usertype)) {
    		//共通作業ログ出力処理で出力しないように
    		logInfoList.clear();
    	}
  		//元のカラム名リストを戻す
  		watchConditionDto.setColumnNameList(CopyBufColumnList);
  		//クラスのログ出力
  		this.ListMerge(watchConditionDto.getKlassList(), oldDto.getKlassList(), logInfo, DtoUtils.getLogText("KLASS"));
  		//Areaのログ出力
  		this.ListMerge(watchConditionDto.getExecAreaList(), oldDto.getExecAreaList(), logInfo, DtoUtils.getLogText("EXECAREA"));
  		//cycleのログ出力
  		this.ListMerge(watchConditionDto.getCycleList(), oldDto.getCycleList(), logInfo, DtoUtils.getLogText("CYCLE"));
  		//bussiness Statusのログ出力
  		this.FlagListMerge(0,watchConditionDto.getBusinessStatus(), oldDto.getBusinessStatus(), logInfo, DtoUtils.getLogText("BUSINESSSTATUS"));
  		//dispAttrのログ出力
    	this.FlagListMerge(1,watchConditionDto.getDispAttr(), oldDto.getDispAttr(), logInfo, DtoUtils.getLogText("DISPATTR"));
  		// Prefixes every pending entry, including those from the merge, with the display name; "A
  		// ->  B" becomes "( Daily ) A ->  B" when dispName is "Daily". For user type "U" the list
  		// was emptied before the class, area, cycle and flag comparisons, so only their entries
  		// remain.
  		for(int size = 0;size < this.logInfoList.size();size++)
  		{
  			logInfo = this.logInfoList.get(size);
  			logInfo.setDetail("( " + watchConditionDto.getDispName() + " ) " + logInfo.getDetail());

  		}

  		// セキュリティログ
		outputSecurityLog( LOG_SUCCESS );
		// User type "U" updates directly, with inDto as both value and key; other types pass both
		// authority checks and then the inherited update.
		if("U".equals(usertype)){
	    	return (WatchConditionDto)executeUpdate(inDto ,inDto);
		}else{
		//メソッド権限チェック
		checkMethodAuthorityExp( accUpdateUser );
		//その他権限チェック
		checkSecondAuthority(secondAccUpdateUser,watchConditionDto);
		return (WatchConditionDto)update(null,null,inDto,inDto);
		}
	}

	public WatchConditionDto referWatchConditionDefineMonitor(UserInfo userInfo,
			WatchConditionDto watchConditionDto) throws ServiceException {
		//今回のリクエスト内で有効なユーザ情報を保持するようにします
        super.setUserInfo( userInfo );

		//メソッド権限チェック
        checkMethodAuthority(null);

        // Same lookup-or-10400004 pattern as referWatchConditionDefine, using the monitor query.
        WatchConditionDto resultDto = this.getWatchConditionDefineDao().referWatchConditionDefineMonitor(userInfo,watchConditionDto);
		if (resultDto == null) {
			//監視情報はすでに削除されています。
			String[] param = { FacesUtils.getMessageResource("watchInfomation")};
			throw new ServiceException(10400004L, 1L, param, 0L, null);
		}

		return resultDto;
	}

	/**
	 * No authority check is made; returns the DAO's count for the given watchIndex.
	 */
	public int deleteWatchNetwork(UserInfo userInfo,int watchIndex) throws SQLException, ServiceException {
		super.setUserInfo( userInfo );

        return this.watchConditionDefineDao.deleteWatchNetwork(userInfo,watchIndex);
	}

	public int deleteWatchMonitor(UserInfo userInfo,int watchIndex) throws SQLException, ServiceException {
		super.setUserInfo( userInfo );
        return this.watchConditionDefineDao.deleteWatchMonitor(userInfo,watchIndex);
	}

	public WatchConditionDto referWatchCondition(UserInfo userInfo,
			WatchConditionDto watchConditionDto) throws ServiceException {
		//今回のリクエスト内で有効なユーザ情報を保持するようにします
        super.setUserInfo( userInfo );

		//メソッド権限チェック
        checkMethodAuthority(null);

        // Same null check as the other reads, using the plain referWatchCondition query.
        WatchConditionDto resultDto = this.getWatchConditionDefineDao().referWatchCondition(userInfo,watchConditionDto);
		if (resultDto == null) {
			//監視情報はすでに削除されています。
			String[] param = { FacesUtils.getMessageResource("watchInfomation")};
			throw new ServiceException(10400004L, 1L, param, 0L, null);
		}

		return resultDto;
	}
	/**<p>
	 * <b>機能</b><br>
	 * 1.参照時刻と更新時刻の比較<br>
	 * 2.排他チェック<br>
	 * <p>
	 * <b>異常終了条件</b><br>
	 * 中断<br>
	 * </p>
	 *
	 * @param oldDto 参照時刻
	 * @param nowDto 更新時刻
	 * @exception ServiceException
	 */
protected void checkMyDate(WatchConditionDto oldDto, WatchConditionDto nowDto) throws ServiceException{
		// 入力パラメータチェック
		String oldDate = oldDto.getLastupdatedate();
		String oldTime = oldDto.getLastupdatetime();
		String nowDate = nowDto.getLastupdatedate();
		String nowTime = nowDto.getLastupdatetime();

		// Passes only when all four values are non-null and both the date and the time match
		// exactly; a null on either side counts as a conflict.
		if (	oldDate != null && oldTime!= null &&
				nowDate != null && nowTime != null &&
				oldDate.equals(nowDate) && oldTime.equals(nowTime) ) {

					return;
		}

		//更新日時が一致しない場合は排他エラー
		String[] param = {};
		// Exclusive-update error 10400007, with no message parameters.
		throw new ServiceException(10400007L, 1L, param, 0L, null);
	}

	public SearchResult referAgent(UserInfo userInfo, AgentDto agentDto, Condition condition) throws ServiceException {
		//今回のリクエスト内で有効なユーザ情報を保持するようにします
        super.setUserInfo( userInfo );

        //メソッド権限チェック
		checkMethodAuthorityExp(agentListSelect);

        // Mutates the caller's condition so that agentDto becomes its search key.
        condition.setKeyDto(agentDto);
        return getWatchConditionDefineDao().referAgent(userInfo,condition);
	}

	public SearchResult referList(UserInfo userInfo, Condition condition,boolean canSearch) throws ServiceException {
		//今回のリクエスト内で有効なユーザ情報を保持するようにします
        super.setUserInfo( userInfo );

        // Unlike the other reads, these two searches make no authority check.
        return getWatchConditionDefineDao().referList(userInfo,condition,canSearch);
	}

	public SearchResult referMontiorList(UserInfo userInfo, Condition condition,boolean canSearch) throws ServiceException {
		//今回のリクエスト内で有効なユーザ情報を保持するようにします
        super.setUserInfo( userInfo );

        return getWatchConditionDefineDao().referMontiorList(userInfo,condition,canSearch);
	}

	//リストのログ出力
	public void ListMerge(ArrayList<String> NewList,ArrayList<String> OldList,SecurityLogInfo DefLog,String ItemName) throws ServiceException
	{

		//新リストの付加
		for(int A = 0;A < NewList.size();A++)
		{
			//存在しているか検査
			if(OldList.indexOf(NewList.get(A)) == -1)
			{
				//無いものには在ったことを
				SecurityLogInfo logInfo = new SecurityLogInfo();
				// Each value only in the new list logs "  -> value"; each value only in the old
				// list logs "value ->  ". With old [A,B] and new [B,C], the method logs "  -> C"
				// and then "A ->  ".
				logInfo = (SecurityLogInfo)DefLog.clone();
				StringBuffer strBuf = new StringBuffer();
				strBuf.append(" ");
				strBuf.append(" -> ");
				strBuf.append(NewList.get(A));
				logInfo.setDetail(strBuf.toString());
				logInfo.setItemName(ItemName);
				//Listに登録
				this.logInfoList.add(logInfo);

			}
		}

		//旧リストの付加
		for(int B = 0;B < OldList.size();B++)
		{
			// Each lookup uses indexOf, so a value present in both lists, at any position, logs
			// nothing.
			if(NewList.indexOf(OldList.get(B)) == -1)
			{
				SecurityLogInfo logInfo = new SecurityLogInfo();
				logInfo = (SecurityLogInfo)DefLog.clone();
				StringBuffer strBuf = new StringBuffer();
				strBuf.append(OldList.get(B));
				strBuf.append(" -> ");
				strBuf.append(" ");
				logInfo.setDetail(strBuf.toString());
				logInfo.setItemName(ItemName);
				this.logInfoList.add(logInfo);
			}
		}
	}
	//フラグリスト(特殊)数字フラグのログ出力
	public void FlagListMerge(int Mode,String NewBusi,String OldBusi,SecurityLogInfo DefLog,String ItemName) throws ServiceException
	{
		// Mode 0 builds eight business-status labels and Mode 1 builds seven display-attribute
		// labels; position n in the flag string maps to label n.
		ArrayList<String> ATTLIST = new ArrayList<String>();
		switch (Mode)
		{
			case 0 :
				ATTLIST.add(FacesUtils.getMessageResource("schedule"));
				ATTLIST.add(FacesUtils.getMessageResource("queuing"));
				ATTLIST.add(FacesUtils.getMessageResource("queueCancel"));
				ATTLIST.add(FacesUtils.getMessageResource("executing"));
				ATTLIST.add(FacesUtils.getMessageResource("normalEnd"));
				ATTLIST.add(FacesUtils.getMessageResource("freeOn"));
				ATTLIST.add(FacesUtils.getMessageResource("abend"));
				ATTLIST.add(FacesUtils.getMessageResource("conditionOut"));
			break;
			case 1 :
				ATTLIST.add(FacesUtils.getMessageResource("holdOperate"));
				ATTLIST.add(FacesUtils.getMessageResource("waitFollowStart"));
				ATTLIST.add(FacesUtils.getMessageResource("dataWait"));
				ATTLIST.add(FacesUtils.getMessageResource("parameter"));
				ATTLIST.add(FacesUtils.getMessageResource("timeWait"));
				ATTLIST.add(FacesUtils.getMessageResource("parallelOrchis"));
				ATTLIST.add(FacesUtils.getMessageResource("attributeNone"));
			break;
			default:
				// Any other mode returns without logging.
				return;
		}
		// Identical strings log nothing; NewBusi must be non-null.
		if(NewBusi.equals(OldBusi))return;

		// Strings of different lengths log nothing, and equal-length strings must be at least as
		// long as the label list.
		if(NewBusi.length() == OldBusi.length())
		{
			for(int Leng = 0;Leng < ATTLIST.size();Leng++)
			{
				// Integer.valueOf(char) yields the character code, so the flags compare by code:
				// '1' (49) is greater than '0' (48).
				int After = Integer.valueOf(NewBusi.charAt(Leng));
				int Brefor = Integer.valueOf(OldBusi.charAt(Leng));

				// A flag that rises logs "label ->  ", and one that falls logs "  -> label". For
				// example, old "00000000" and new "10000000" in Mode 0 log the first label on the
				// left side.
				if(After > Brefor)
				{
					SecurityLogInfo logInfo = new SecurityLogInfo();
					logInfo = (SecurityLogInfo)DefLog.clone();
					StringBuffer strBuf = new StringBuffer();
					strBuf.append(ATTLIST.get(Leng));
					strBuf.append(" -> ");
					strBuf.append(" ");
					logInfo.setDetail(strBuf.toString());
					logInfo.setItemName(ItemName);
					this.logInfoList.add(logInfo);
				}
				else if(After < Brefor)
				{
					SecurityLogInfo logInfo = new SecurityLogInfo();
					logInfo = (SecurityLogInfo)DefLog.clone();
					StringBuffer strBuf = new StringBuffer();
					strBuf.append(" ");
					strBuf.append(" -> ");
					strBuf.append(ATTLIST.get(Leng));
					logInfo.setDetail(strBuf.toString());
					logInfo.setItemName(ItemName);
					this.logInfoList.add(logInfo);
				}
			}
		}
	}
}
