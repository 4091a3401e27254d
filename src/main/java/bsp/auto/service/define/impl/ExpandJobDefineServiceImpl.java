/*
 * Provides the service operations for extended job definitions (job type "U") and for SAP default
 * definitions, with reads delegated to ExpandJobDefineDao after the caller is stored in the
 * inherited user info. Each register, update and delete call runs the same pipeline. It pads the
 * agent name, checks the agent version and replication, reads the existing row, and, on update and
 * delete, checks that row against the caller's pre-edit copy. It then sets column and key name
 * lists so DtoUtils.merge can fill the inherited logInfoList, passes authority checks, writes
 * through the DAO or the base class, and outputs the security log. A ServiceException replaces the
 * log entries with one summary from generateErrLogInfo and is rethrown. The agentName and
 * monitorID fields are instance state overwritten by each write call.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AgentInfoDao;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.ExpandJobDefineDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.ExpandJobDefineService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Concrete AbstractService: super.update and super.delete reach the executeUpdate and
 * executeDelete overrides below. Registration instead calls the DAO directly after regist(),
 * because executeRegist here returns null.
 */
public class ExpandJobDefineServiceImpl extends AbstractService implements
		ExpandJobDefineService {

	// アクセス権チェック
	// 登録権限チェック用定数
	private static final String[] accRegist = {
		"auto.master.expandjob,INSERT"
	};

	//更新権限チェック用定数
	private static final String[] accUpdate = {
		"auto.master.expandjob,UPDATE"
	};

	//削除権限チェック用定数
	private static final String[] accDelete = {
		"auto.master.expandjob,DELETE"
	};

	//参照権限チェック用定数
	private static final String[] accRefer = {
		"auto.master.expandjob,SELECT"
	};

	// ２次情報チェック用定数
	// 登録権限チェック用定数
	private static final String[] secondRegistUser = {
		"auto.master.expandjob,INSERT,jobId"
	};

	// 更新権限チェック用定数
	private static final String[] secondUpdateUser = {
		"auto.master.expandjob,UPDATE,jobId"
	};
	//削除権限チェック用定数
	private static final String[] secondDeleteUser = {
		"auto.master.expandjob,DELETE,jobId"
	};

	//登録権限チェック用定数
	private static final String[] accRegistSapDef ={
		"auto.master.sapdef,INSERT"
	};

	//更新権限チェック用定数
	private static final String[] accUpdateSapDef ={
		"auto.master.sapdef,UPDATE"
	};

	//削除権限チェック用定数
	private static final String[] accDeleteSapDef ={
		"auto.master.sapdef,DELETE"
	};

	//参照権限チェック用定数
	private static final String[] accReferSapDef ={
		"auto.master.sapdef,SELECT"
	};

	// ２次情報チェック用定数
	// 登録権限チェック用定数
	private static final String[] secondRegistUserSapDef = {
		"auto.master.sapdef,INSERT,jobId"
	};

	//更新権限チェック用定数
	private static final String[] secondUpdateUserSapDef = {
		"auto.master.sapdef,UPDATE,jobId"
	};

	//削除権限チェック用定数
	private static final String[] secondDeleteUserSapDef = {
		"auto.master.sapdef,DELETE,jobId"
	};

	//ExpandJobDefineDao
	private ExpandJobDefineDao jobDao;
	// getter
	public ExpandJobDefineDao getJobDao() {
		return jobDao;
	}

	//setter
	public void setJobDao(ExpandJobDefineDao jobDao) {
		// Injected DAO through which every query and write in this service runs, so it must be set
		// before any public method is called.
		this.jobDao = jobDao;
	}

	//呼び出しメソッド
	public static final String EXPAND_JOB_DETAIL = "expandjob_detail";
	/**
	 * SQL ids handed to the DAO as sqlid: EXPAND_JOB_DETAIL is used by checkExist and the delete
	 * reload, EXPAND_JOB_RESOURCE reads resources and EXPAND_JOB_R3DETAIL reads the SAP detail
	 * during deletion.
	 */
	public static final String EXPAND_JOB_RESOURCE = "expandjob_resource";
	public static final String EXPAND_RESOURCE = "expand_resource";
	public static final String EXPAND_JOB_R3DETAIL = "expandjob_r3detail";
	/**
	 * EXPAND_JOB_R3STEP reads job steps and EXPAND_JOB_SAPR3 reads the monitor option flags, both
	 * only in deleteExpandJob.
	 */
	public static final String EXPAND_JOB_R3STEP = "expandjob_r3step";
	public static final String EXPAND_JOB_SAPR3 = "expandjob_sapr3";

	/**
	 * Page size passed to every Condition built here; the lookups that use it fetch a single job
	 * by key.
	 */
	private static final int PAGE_COUNT = 10;
	/**
	 * Receives the unpadded agent name at the start of each write method, before the padded copy
	 * is written back into the DTO; as instance state it reflects the most recent call.
	 */
	public String agentName;
	/**
	 * Set only by the two delete methods from oldJobDto, then copied into the resource, step and
	 * monitor-option lookup keys.
	 */
	public String monitorID;
	/**
	 * Width given to StringUtils.addSpace for agent names; the padded value is what the version
	 * check, replication check, DAO calls and agentNo lookup receive.
	 */
	public static final int SIXTEEN = 16;

	/**
	 * Written into lookup keys by checkExist and deleteExpandJob, and onto the merged DTO before
	 * registration.
	 */
	public static final String JOB_TYPE = "U";

	/**
	 * Used only in deleteExpandJob to turn the padded agent name into an agent number for the
	 * monitor option query.
	 */
	private AgentInfoDao agentInfoDao;

	public static final String SAP_DEFAULT_SEARCH = "sapdefault_search";
	/**
	 * SAP_DEFAULT_DETAIL reads a default by jobId (deleteSapDefault, checkExistSapDefault);
	 * SAP_DEFAULT_CHECK returns a row whose jobExistCount says how many jobs use that default.
	 */
	public static final String SAP_DEFAULT_DETAIL = "sapdefault_detail";
	public static final String SAP_DEFAULT_CHECK = "sapdefault_check";

	// SAPジョブ種別
	private static final String SAP_JOB_TYPE_R3XBP1 = "1";
	/**
	 * SAP job type codes. "1" and "2" share the R3 column block in generateColumnNameList, "2"
	 * adds a further print block, "3" is event and "4" is process chain; the same codes sort
	 * defaults into the three select lists.
	 */
	private static final String SAP_JOB_TYPE_R3XBP2 = "2";
	private static final String SAP_JOB_TYPE_EVENT = "3";
	private static final String SAP_JOB_TYPE_PCHAIN = "4";

	/**
	 * Value of the blank first entry placed at the head of every SAP default select list.
	 */
	private static final String SAPDEF_NODEFLT = "_NODEFLT";
	/**
	 * When the chosen job flag equals this "0", generateColumnNameList adds no SAP-specific column
	 * names.
	 */
	private static final String JOB_TYPE_STANDARD = "0";
	/**
	 * When a DTO's sapDefId equals this, generateColumnNameList reads the job type from sapJobType
	 * instead of sapR3Flg and also adds sapDefDesc.
	 */
	private static final String SAPDEF_DEFAULT = "_DEFAULT";

	/**
	 * 拡張ジョブ詳細情報一覧検索する。
	 * @param userInfo ユーザー情報
	 * @param sqlid SQLのID情報
	 * @param cond 検索条件
	 * @return List ExpandJobDefineDto
	 * @throws ServiceException サービス例外
	 */
	public List<AbstractDto> referExpandJobList(UserInfo userInfo,
			String sqlid, Condition cond) throws ServiceException {
		// Stores the caller in the inherited userInfo field, which generateErrLogInfo, checkExist
		// and the execute overrides read later.
		super.setUserInfo(userInfo);
		// Requires SELECT on auto.master.expandjob; the other single-record and detail readers
		// below pass null instead of a permission list.
		checkMethodAuthority(accRefer);
		return jobDao.referExpandJobList(userInfo, sqlid, cond);
	}

	/**
	 * ジョブコード(拡張ジョブ)でTM_R3JOBDTを検索する。
	 * @param userInfo ユーザー情報
	 * @param sqlid SQLのID情報
	 * @param cond 検索条件
	 * @return ArrayList<ExpandJobDTDto>
	 * @throws ServiceException サービス例外
	 */
	public ArrayList<ExpandJobDTDto> referR3JobStepList(UserInfo userInfo,
			String sqlid, Condition cond)throws ServiceException {
		super.setUserInfo(userInfo);
		// Passes null rather than accRefer, unlike referExpandJobList.
		checkMethodAuthority(null);
		return jobDao.referR3JobStepList(userInfo, sqlid, cond);
	}

	/**
	 * ＳａｐＲ３監視オプション情報の値を取得する。
	 * @param userInfo ユーザー情報
	 * @param sqlid SQLのID情報
	 * @param cond 検索条件
	 * @return MonitorOptionFlagDto
	 * @throws ServiceException サービス例外
	 */
	public MonitorOptionFlagDto referSapR3Fun(UserInfo userInfo,
			String sqlid, Condition cond)throws ServiceException {
		super.setUserInfo(userInfo);
		checkMethodAuthority(null);
		return jobDao.referSapR3Fun(userInfo, sqlid, cond);
	}


	/**
	 * リソース名称を取得する。
	 * @param userInfo ユーザー情報
	 * @param sqlid SQLのID情報
	 * @param cond 検索条件
	 * @return List ResourceDto
	 * @throws ServiceException サービス例外
	 */
	public ArrayList<ResourceDto> referResourceName(UserInfo userInfo,
			String sqlid, Condition cond)throws ServiceException {
		super.setUserInfo(userInfo);
		checkMethodAuthority(null);
		return jobDao.referResourceName(userInfo, sqlid, cond);
	}


	/**
	 * リソース情報一覧を取得する。
	 * @param userInfo ユーザー情報
	 * @param sqlid SQLのID情報
	 * @param cond 検索条件
	 * @return List ResourceDto
	 * @throws ServiceException サービス例外
	 */
	public ArrayList<ResourceDto> referResource(UserInfo userInfo,
			String sqlid, Condition cond)throws ServiceException {
		super.setUserInfo(userInfo);
		checkMethodAuthority(null);
		return jobDao.referResource(userInfo, sqlid, cond);
	}

	/**
	 * ジョブコード(拡張ジョブ)でTM_R3JOBDEFを検索する。
	 * @param userInfo ユーザー情報
	 * @param sqlid SQLのID情報
	 * @param cond 検索条件
	 * @return ExpandJobDefineDto
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto referExpandJob(UserInfo userInfo,
			String sqlid, Condition cond)throws ServiceException {
		super.setUserInfo(userInfo);
		checkMethodAuthority(null);
		return jobDao.referExpandJob(userInfo, sqlid, cond);
	}

	/**
	 * エラーログ出力情報を生成する。
	 * @param oldDto 変更前DTO
	 * @param newDto　変更後DTO
	 * @return SecurityLogInfo
	 */
	public SecurityLogInfo generateErrLogInfo(ExpandJobDefineDto oldDto, ExpandJobDefineDto newDto) {
		// Builds the single log entry used on the failure path of every write method, classifying
		// the operation by which DTO is null.
		SecurityLogInfo logInfo = new SecurityLogInfo();
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSSS");
		logInfo.setDate(dateFormat.format(date));
		// HHmmssSSS gives nine characters and the first eight are kept, so 13:45:02.123 becomes
		// "13450212", i.e. time to hundredths of a second.
		logInfo.setTime(timeFormat.format(date).substring(0,8));
		String userId = "";
		// userInfo is the inherited field, set by the calling method's setUserInfo; when it is
		// null the user id stays empty.
		if (userInfo != null) {
			userId = userInfo.getUserDetail().getUserId();
		}
		// ユーザーのユーザーＩＤをセットします。
		logInfo.setUserId(userId);
		// エージェント名
		String agentName = "";
		// マスタ名
		String masterName = "";
		// ジョブＩＤ
		String jobID = "";

		// oldDto null means insert (type 0), newDto null means delete (type 2), both present means
		// update (type 1); if both are null the first branch dereferences newDto and a
		// NullPointerException escapes.
		if (oldDto == null) {
			// 変更前Dtoが存在しない場合は新規
			logInfo.setType(0);
			// エージェント名を取得する
			agentName = newDto.getAgentName();
			// マスタ名を取得する
			masterName = DtoUtils.getLogText(newDto.getTableName());
			// ジョブＩＤを取得する
			jobID = newDto.getJobId();
		} else if (newDto == null) {
			// 変更後DTOが存在しない場合は削除
			logInfo.setType(2);
			// エージェント名を取得する
			agentName = oldDto.getAgentName();
			// マスタ名を取得する
			masterName = DtoUtils.getLogText(oldDto.getTableName());
			// ジョブＩＤを取得する
			jobID = oldDto.getJobId();
		} else {
			// 両方存在する場合は変更
			logInfo.setType(1);
			// エージェント名を取得する
			agentName = newDto.getAgentName();
			// マスタ名を取得する
			masterName = DtoUtils.getLogText(newDto.getTableName());
			// ジョブＩＤを取得する
			jobID = newDto.getJobId();
		}
		// エージェント名
		logInfo.setAgentName(agentName);
		// マスタ名をセットします。
		logInfo.setMasterName(masterName);
		// ジョブＩＤセットします。
		logInfo.setKeyItem1(jobID);
		// アイテムをクリアする
		String itemName = "";
		// 項目名をセットします。
		logInfo.setItemName(itemName);

		// Only date, time, user, type, agent, master name and job ID are filled; the item name is
		// left empty because the entry describes the record as a whole.
		return logInfo;
	}

	/**
	 * 拡張ジョブ詳細情報を登録する。
	 * @param userInfo ユーザー情報
	 * @param oldJobDto 変更前DTO
	 * @param newJobDto 変更後DTO
	 * @return ExpandJobDefineDto
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto registExpandJob(UserInfo userInfo, ExpandJobDefineDto oldJobDto,
			ExpandJobDefineDto newJobDto) throws ServiceException {
		// Ordered pipeline: pad agent, version check, replication check, duplicate check, name
		// lists, merge, authority, DAO insert, success log; any ServiceException in between goes
		// to the catch block.
		try {
			//ユーザー情報をセットする
			super.setUserInfo(userInfo);
			//エージェント名
			this.agentName = newJobDto.getAgentName();
			//ダミーを付ける
			newJobDto.setAgentName(StringUtils.addSpace(this.agentName, SIXTEEN));
			// Local agentName shadows the field and holds the padded value, which is the form
			// every later check receives.
			String agentName = newJobDto.getAgentName();
			// エージェントのバージョンをチェックする
			if(!checkAgentVersion(agentName)) {
				// Error 10300008 has no message parameters and is raised when checkAgentVersion
				// rejects the padded agent name.
				String[] param = {};
				// サーバーのデータ形式がクライアントでサポートされているバージョンと異なります。
				throw new ServiceException(10300008L, 1L, param, 0L, null);
			}
			//リプリカの可否をチェックする
			checkReplicate(agentName);

			// The private checkExist below writes jobId and JOB_TYPE into this Condition's key DTO
			// before querying EXPAND_JOB_DETAIL.
			Condition cond = new Condition(1, PAGE_COUNT, newJobDto, newJobDto);
			// チェックする
			ExpandJobDefineDto dto= checkExist(newJobDto,cond,false);
			// Any existing row means the job ID is taken, reported as 10400001 with the stored job
			// ID as parameter.
			if (dto != null){
				// 既に登録されています
				String[] param = { dto.getJobId()};
				throw new ServiceException(10400001L, 1L, param, 0L, null);
			}

			// 変更前データの作成
			ExpandJobDefineDto tmpJobDto=new ExpandJobDefineDto();
			// Copies the default column and key name lists of a fresh DTO onto newJobDto, so merge
			// works from those lists rather than any the caller set.
			newJobDto.setColumnNameList(tmpJobDto.getColumnNameList());
			newJobDto.setPkNameList(tmpJobDto.getPkNameList());

			ExpandJobDTDto tmpDTDto = new ExpandJobDTDto();
			// Registration marks every step with process mode 0, while deletion uses 2 and update
			// leaves the flag untouched; the step list must be non-null here.
			int sizeStep=newJobDto.getJobStepDTList().size();
			for ( int i=0 ; i<sizeStep ; i++ ){
				newJobDto.getJobStepDTList().get(i).setProcessModeFlag(0);
				newJobDto.getJobStepDTList().get(i).setColumnNameList(tmpDTDto.getColumnNameList());
			}

			// The same four resource column names are rebuilt in updateExpandJob and
			// deleteExpandJob, so a change to one list must be repeated in the others.
			ArrayList<String> resourceColNmList= new ArrayList<String>();
			resourceColNmList.clear();

			resourceColNmList.add("resourceId");
			resourceColNmList.add("resourceName");
			resourceColNmList.add("amountUsed");
			resourceColNmList.add("releaseType");

			int sizeResource=newJobDto.getResourceDtoList().size();
			for ( int i=0 ; i<sizeResource ; i++ ){
				newJobDto.getResourceDtoList().get(i).setProcessModeFlag(0);
				newJobDto.getResourceDtoList().get(i).setColumnNameList(resourceColNmList);
				// Resource rows are logged and processed under table TM_RESMANAGEJ rather than the
				// job table.
				newJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");

			}

			//merge
			DtoUtils dtoUtils = new DtoUtils(this.getUserInfo());
			// merge fills the inherited logInfoList with change entries and returns the merged
			// DTO; it runs before the authority check so the entries are ready for the success
			// log.
			ExpandJobDefineDto mergeJobDto = (ExpandJobDefineDto)dtoUtils.merge(oldJobDto, newJobDto, logInfoList);
			// 登録権限を確認する
			regist(accRegist, secondRegistUser, newJobDto);
			// Only the merged DTO gets job type "U"; newJobDto keeps whatever type it carried.
			mergeJobDto.setJobType(JOB_TYPE);
			// A fresh JniStatus is created for each DAO call in this class.
			JniStatus jniStatus = new JniStatus();
			//DAOを呼ぶ
			ExpandJobDefineDto retJobDto = jobDao.registExpandJob(userInfo, mergeJobDto, jniStatus);

			// 変更ログを出力する
			outputSecurityLog(LOG_SUCCESS);
			return retJobDto;

		}catch (ServiceException e) {
			// Discards the partial merge entries so that the security log records only the one
			// summary entry for the failed operation; exceptions other than ServiceException skip
			// this logging.
			logInfoList.clear();
			// 情報がないのでエラーログ用の情報を追加する
			logInfoList.add(generateErrLogInfo(oldJobDto, newJobDto));
			// 変更ログを出力する
			outputSecurityLog(e);
			// 例外は返す
			throw e;
		}
	}

	/**
	 * 拡張ジョブ詳細情報を更新する。
	 * @param userInfo
	 * @param oldJobDto
	 * @param newJobDto
	 * @return ExpandJobDefineDto
	 */
	public ExpandJobDefineDto updateExpandJob(UserInfo userInfo, ExpandJobDefineDto oldJobDto,
			ExpandJobDefineDto newJobDto)
			throws ServiceException {
		// Same pipeline as registration, but it requires an existing row, checks it against
		// oldJobDto, and writes through super.update.
		try {
			//ユーザー情報をセットする
			super.setUserInfo(userInfo);
			//エージェント名
			this.agentName = newJobDto.getAgentName();
			//ダミーを付ける
			newJobDto.setAgentName(StringUtils.addSpace(this.agentName, SIXTEEN));
			String agentName = newJobDto.getAgentName();
			// エージェントのバージョンをチェックする
			if(!checkAgentVersion(agentName)) {
				String[] param = {};
				// サーバーのデータ形式がクライアントでサポートされているバージョンと異なります。
				throw new ServiceException(10300008L, 1L, param, 0L, null);
			}
			//リプリカの可否をチェックする
			checkReplicate(agentName);

			// Here a missing row is the error case: null from checkExist raises 10400004 with the
			// requested job ID.
			Condition cond = new Condition(1, PAGE_COUNT, newJobDto, newJobDto);
			// チェックする
			ExpandJobDefineDto dto= checkExist(newJobDto,cond,false);
			if (dto == null){
				// 対象データは存在しません。
				String[] param = { newJobDto.getJobId()};
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}

			// Compares the caller's pre-edit DTO with the freshly read row, the step
			// deleteExpandJob labels as exclusion control.
			checkDate(oldJobDto,dto);

			//列名を作成する
			ArrayList<String> tmpColumnNameList=generateColumnNameList(newJobDto);

			// One list instance is shared by both DTOs, so merge compares exactly the fields
			// chosen by generateColumnNameList for the new SAP settings.
			newJobDto.setColumnNameList(tmpColumnNameList);
			oldJobDto.setColumnNameList(tmpColumnNameList);

			ExpandJobDTDto tmpDTDto = new ExpandJobDTDto();

			// The three step-list branches are mutually exclusive. Both present: each step gets
			// step key and column names. One side null: the other side is named and the null side
			// becomes an empty list, so both reach merge non-null. Both null: they stay null.
			if(newJobDto.getJobStepDTList()!=null && oldJobDto.getJobStepDTList()!=null){

				int newStepSize=newJobDto.getJobStepDTList().size();
				for ( int i=0 ; i<newStepSize ; i++ ){
					newJobDto.getJobStepDTList().get(i).setPkNameList(tmpDTDto.getPkNameList());
					newJobDto.getJobStepDTList().get(i).setColumnNameList(tmpDTDto.getColumnNameList());

				}

				int oldStepSize=oldJobDto.getJobStepDTList().size();
				for ( int i=0 ; i<oldStepSize ; i++ ){
					oldJobDto.getJobStepDTList().get(i).setPkNameList(tmpDTDto.getPkNameList());
					oldJobDto.getJobStepDTList().get(i).setColumnNameList(tmpDTDto.getColumnNameList());
				}
			}

			// When the old side exists but the new one is null, the new side becomes an empty list
			// after the old steps are named.
			if(newJobDto.getJobStepDTList()==null && oldJobDto.getJobStepDTList()!=null){
				int oldStepSize=oldJobDto.getJobStepDTList().size();
				for ( int i=0 ; i<oldStepSize ; i++ ){
					oldJobDto.getJobStepDTList().get(i).setPkNameList(tmpDTDto.getPkNameList());
					oldJobDto.getJobStepDTList().get(i).setColumnNameList(tmpDTDto.getColumnNameList());
				}
				ArrayList<ExpandJobDTDto> jobStep = new ArrayList<ExpandJobDTDto>();
				newJobDto.setJobStepDTList(jobStep);
			}

			// Reached only when the old side was null and the new side was not, since the previous
			// branch never leaves the old side null.
			if(newJobDto.getJobStepDTList()!=null && oldJobDto.getJobStepDTList()==null){
				int newStepSize=newJobDto.getJobStepDTList().size();
				for ( int i=0 ; i<newStepSize ; i++ ){
					newJobDto.getJobStepDTList().get(i).setPkNameList(tmpDTDto.getPkNameList());
					newJobDto.getJobStepDTList().get(i).setColumnNameList(tmpDTDto.getColumnNameList());
				}

				ArrayList<ExpandJobDTDto> jobStep = new ArrayList<ExpandJobDTDto>();
				oldJobDto.setJobStepDTList(jobStep);
			}

			ArrayList<String> resourceColNmList= new ArrayList<String>();
			resourceColNmList.clear();

			resourceColNmList.add("resourceId");
			resourceColNmList.add("resourceName");
			resourceColNmList.add("amountUsed");
			resourceColNmList.add("releaseType");

			// Update adds resourceId and sequence as resource key names, which registration and
			// deletion do not set.
			ArrayList<String> resourcepKNmList=new ArrayList<String>();
			resourcepKNmList.clear();

			resourcepKNmList.add("resourceId");
			resourcepKNmList.add("sequence");

			// The resource lists get the same three-way normalisation as the step lists, with
			// TM_RESMANAGEJ as table name on each row.
			if(newJobDto.getResourceDtoList()!=null && oldJobDto.getResourceDtoList()!=null){

				int newResourceSize=newJobDto.getResourceDtoList().size();
				for ( int i=0 ; i<newResourceSize ; i++ ){
					newJobDto.getResourceDtoList().get(i).setPkNameList(resourcepKNmList);
					newJobDto.getResourceDtoList().get(i).setColumnNameList(resourceColNmList);
					newJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");

				}

				int oldResourceSize=oldJobDto.getResourceDtoList().size();
				for ( int i=0 ; i<oldResourceSize ; i++ ){
					oldJobDto.getResourceDtoList().get(i).setPkNameList(resourcepKNmList);
					oldJobDto.getResourceDtoList().get(i).setColumnNameList(resourceColNmList);
					oldJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");
				}
			}

			// New list null, old present: old rows are named and the new side becomes an empty
			// resource list.
			if(newJobDto.getResourceDtoList()==null && oldJobDto.getResourceDtoList()!=null){
				int oldResourceSize=oldJobDto.getResourceDtoList().size();
				for ( int i=0 ; i<oldResourceSize ; i++ ){
					oldJobDto.getResourceDtoList().get(i).setPkNameList(resourcepKNmList);
					oldJobDto.getResourceDtoList().get(i).setColumnNameList(resourceColNmList);
					oldJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");
				}

				ArrayList<ResourceDto> resource = new ArrayList<ResourceDto>();
				newJobDto.setResourceDtoList(resource);
			}

			// Old list null, new present: new rows are named and the old side becomes an empty
			// resource list.
			if(newJobDto.getResourceDtoList()!=null && oldJobDto.getResourceDtoList()==null){
				int newResourceSize=newJobDto.getResourceDtoList().size();
				for ( int i=0 ; i<newResourceSize ; i++ ){
					newJobDto.getResourceDtoList().get(i).setPkNameList(resourcepKNmList);
					newJobDto.getResourceDtoList().get(i).setColumnNameList(resourceColNmList);
					newJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");

				}

				ArrayList<ResourceDto> resource = new ArrayList<ResourceDto>();
				oldJobDto.setResourceDtoList(resource);
			}


			// エラーハンドリング

			BrankBreak(newJobDto);
			if(newJobDto.getSapR3Flg().equals("0")){
				ArrayList<String> JobDefColNmList = new ArrayList<String>();

				JobDefColNmList.add("jobId");

				JobDefColNmList.add("resourceFlg");	// 制御項目
				JobDefColNmList.add("longJobName");	// 実行名

				JobDefColNmList.add("resourceDtoList");

			}
			//merge
			DtoUtils dtoUtils = new DtoUtils(this.getUserInfo());
			// Builds the change entries from oldJobDto and newJobDto using the column lists
			// prepared above.
			ExpandJobDefineDto mergeJobDto = (ExpandJobDefineDto)dtoUtils.merge(oldJobDto, newJobDto, logInfoList);

			//SAP R3ジョブの場合、テーブル名をTM_R3JOBDEFで表示
			if(!newJobDto.getSapR3Flg().equals("0")){
				// For SAP jobs (sapR3Flg not "0") each change entry is relabelled with the
				// TM_R3JOBDEF log text and key item 2 becomes the log text of an empty key.
				for ( int size=0 ; size < logInfoList.size() ; size++ ){
					logInfoList.get(size).setMasterName(DtoUtils.getLogText("TM_R3JOBDEF"));
					logInfoList.get(size).setKeyItem2(DtoUtils.getLogText(""));
				}

			}
			// newJobDto is passed as both value and key; executeUpdate below is the override that
			// sends the value to jobDao.updateExpandJob.
			return (ExpandJobDefineDto)super.update(accUpdate, secondUpdateUser, newJobDto, newJobDto);

		}catch (ServiceException e) {
			logInfoList.clear();
			// 情報がないのでエラーログ用の情報を追加する
			logInfoList.add(generateErrLogInfo(oldJobDto, newJobDto));
			// 変更ログを出力する
			outputSecurityLog(e);
			// 例外は返す
			throw e;
		}


	}

	/**
	 * 拡張ジョブ詳細情報を削除する。
	 * @param userInfo ユーザー情報
	 * @param oldJobDto 変更前Dto
	 * @param newJobDto 変更後Dto
	 * @throws ServiceException サービス例外
	 */
	public void deleteExpandJob(UserInfo userInfo, ExpandJobDefineDto oldJobDto, ExpandJobDefineDto newJobDto)
			throws ServiceException {
		// Deletion reloads the full stored definition (detail, resources, SAP detail, steps,
		// monitor option) into oldJobDto before super.delete, so the delete and its log see the
		// complete record.
		try {
			//ユーザー情報をセットする
			super.setUserInfo(userInfo);
			//エージェント名
			this.agentName = oldJobDto.getAgentName();
			// Kept in the monitorID field, which supplies the monitor ID to every lookup key
			// below.
			monitorID = oldJobDto.getMonitorId();
			//ダミーを付ける
			oldJobDto.setAgentName(StringUtils.addSpace(this.agentName, SIXTEEN));
			String agentName = oldJobDto.getAgentName();
			// エージェントのバージョンをチェックする
			if(!checkAgentVersion(agentName)) {
				String[] param = {};
				// サーバーのデータ形式がクライアントでサポートされているバージョンと異なります。
				throw new ServiceException(10300008L, 1L, param, 0L, null);
			}
			//リプリカの可否をチェックする
			checkReplicate(agentName);
			// Lookup Condition built around oldJobDto; the same Condition is reused below for the
			// detail and SAP detail reloads.
			Condition cond = new Condition(1, PAGE_COUNT, oldJobDto, oldJobDto);
			// チェック
			// 更新用のデータ取得
			ExpandJobDefineDto dto= checkExist(oldJobDto,cond,false);
			// The row must still exist, otherwise 10400004 is raised with the caller's job ID.
			if (dto == null){
				// 対象データは存在しません。
				String[] param = { oldJobDto.getJobId()};
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}

			//排他
			checkDate(oldJobDto,dto);

			//リソースリストのカウント
			Condition condResource = new Condition(1, PAGE_COUNT, new ResourceDto(), new ExpandJobDefineDto());
			//ジョブステップリストのカウント
			Condition condJobStep = new Condition(1, PAGE_COUNT, new ExpandJobDTDto(), new ExpandJobDefineDto());

			//監視エージェントバージョン
			String agentVer = oldJobDto.getAgentVer();

			// Key for the detail reload: padded agent, monitor, stored job ID, type "U" and the
			// stored SAP, name and resource flags.
			ExpandJobDefineDto key1 = (ExpandJobDefineDto)cond.getKeyDto();
			key1.setAgentName(agentName);
			key1.setMonitorId(monitorID);
			key1.setJobId(dto.getJobId());
			key1.setJobType(JOB_TYPE);
			key1.setSapR3Flg(dto.getSapR3Flg());
			key1.setJobNameFlag(dto.getJobNameFlag());
			key1.setResourceFlg(dto.getResourceFlg());
			//残処理
			oldJobDto = jobDao.referExpandJob(userInfo, EXPAND_JOB_DETAIL, cond);
			
			oldJobDto.setAgentVer(agentVer);
			
			ExpandJobDefineDto key2 = (ExpandJobDefineDto)condResource.getKeyDto();
			key2.setAgentName(agentName);
			key2.setMonitorId(monitorID);
			key2.setJobId(oldJobDto.getJobId());
			key2.setJobType(JOB_TYPE);
			key2.setSapR3Flg(dto.getSapR3Flg());
			key2.setJobNameFlag(dto.getJobNameFlag());
			key2.setResourceFlg(dto.getResourceFlg());
			// Reads the job's resources with a separate Condition whose key carries the same
			// identifying fields.
			ArrayList<ResourceDto> resourceDtoList = jobDao.referResource(userInfo, EXPAND_JOB_RESOURCE, condResource);
			if(resourceDtoList.size() != 0 && resourceDtoList != null){
				// Each resource's screenReleaseType becomes the first element of its releaseType
				// converted with String.valueOf.
				int size = resourceDtoList.size();
				for ( int i=0 ; i<size ; i++ ){
					resourceDtoList.get(i).setScreenReleaseType(String.valueOf(resourceDtoList.get(i).getReleaseType()[0]));
				}
			}
			//パラメータをセットする
			oldJobDto.setResourceDtoList(resourceDtoList);
			

			ExpandJobDefineDto key = (ExpandJobDefineDto)cond.getKeyDto();
			key.setAgentName(agentName);
			key.setMonitorId(monitorID);
			key.setJobId(dto.getJobId());
			key.setJobType(JOB_TYPE);
			key.setSapR3Flg(dto.getSapR3Flg());
			key.setJobNameFlag(dto.getJobNameFlag());
			key.setResourceFlg(dto.getResourceFlg());
			// When an SAP detail row exists, its connection, repeat, print, event, process-chain
			// and default-id fields plus last-update stamps are copied onto oldJobDto; a null
			// result leaves those fields as read by the detail query.
			ExpandJobDefineDto jobDto1 = jobDao.referExpandJob(userInfo, EXPAND_JOB_R3DETAIL, cond);
			if(jobDto1 != null){
				//jobDto1 ---> oldJobDtoにセットする
				oldJobDto.setR3JobFlag(jobDto1.getR3JobFlag());					//0:標準 1:拡張 2:R3拡張 3:R3標準
				oldJobDto.setR3Username(jobDto1.getR3Username());				//R3 Username
				oldJobDto.setR3Password(jobDto1.getR3Password());				//R3 password
				oldJobDto.setDestName(jobDto1.getDestName());					//R3 Jobserver
				oldJobDto.setClientId(jobDto1.getClientId());					//R3 Clientid
				oldJobDto.setLanguage(jobDto1.getLanguage());					//R3 language
				oldJobDto.setTargetServer(jobDto1.getTargetServer());			//R3 targetServer
				oldJobDto.setTargetHost(jobDto1.getTargetHost());				//監視ホスト名
				oldJobDto.setTimes(jobDto1.getTimes());							//繰り返し回数
				oldJobDto.setInterval(jobDto1.getInterval());					//繰り返し間隔 (秒)
				oldJobDto.setLogonRetryCount(jobDto1.getLogonRetryCount());		//ログオン一時不許可のリトライ回数
				oldJobDto.setLogonRetrySec(jobDto1.getLogonRetrySec());			//ログオン一時不許可のリトライ間隔
				oldJobDto.setStartMode(jobDto1.getStartMode());					//開始条件
				oldJobDto.setTraceMode(jobDto1.getTraceMode());					//共通：トレース log
				oldJobDto.setAuditLevel(jobDto1.getAuditLevel());				//SAPの監査レベル
				oldJobDto.setR3LongJobName(jobDto1.getR3LongJobName());
				oldJobDto.setWaitForTerm(jobDto1.getWaitForTerm());				//SAPの実行結果
				oldJobDto.setExtParm(jobDto1.getExtParm());
				oldJobDto.setDestIn(jobDto1.getDestIn());						//SAPの接続先
				oldJobDto.setPrintImm(jobDto1.getPrintImm());					//出力方法
				oldJobDto.setRelease(jobDto1.getRelease());						//ジョブ実行後にスプールを削除
				oldJobDto.setCopies(jobDto1.getCopies());						//出力部数
				oldJobDto.setPriArcMode(jobDto1.getPriArcMode());
				oldJobDto.setShowPasswd(jobDto1.getShowPasswd());				//処理待ちにSAPsロゴを印字
				oldJobDto.setSapBanner(jobDto1.getSapBanner());
				oldJobDto.setBannerPage(jobDto1.getBannerPage());
				oldJobDto.setExpiration(jobDto1.getExpiration());
				oldJobDto.setPrintRecip(jobDto1.getPrintRecip());				//受取人
				oldJobDto.setLinesNum(jobDto1.getLinesNum());					//印字行数
				oldJobDto.setColumnsNum(jobDto1.getColumnsNum());				//印字桁数
				oldJobDto.setSapObject(jobDto1.getSapObject());					//関数
				oldJobDto.setObject(jobDto1.getObject());
				oldJobDto.setInfo(jobDto1.getInfo());

				oldJobDto.setSapJobType(jobDto1.getSapJobType());
				oldJobDto.setSapGetLog(jobDto1.getSapGetLog());
				oldJobDto.setJobClass(jobDto1.getJobClass());
				oldJobDto.setPlist(jobDto1.getPlist());
				oldJobDto.setPrtxt(jobDto1.getPrtxt());
				oldJobDto.setPrnew(jobDto1.getPrnew());
				oldJobDto.setPaart(jobDto1.getPaart());
				oldJobDto.setPrabt(jobDto1.getPrabt());
				oldJobDto.setPrdsn(jobDto1.getPrdsn());
				oldJobDto.setPriot(jobDto1.getPriot());
				oldJobDto.setPrunx(jobDto1.getPrunx());
				oldJobDto.setPtype(jobDto1.getPtype());
				oldJobDto.setFootl(jobDto1.getFootl());
				oldJobDto.setArctext(jobDto1.getArctext());

				oldJobDto.setSapEventid(jobDto1.getSapEventid());
				oldJobDto.setSapEventparm(jobDto1.getSapEventparm());

				oldJobDto.setPchainid(jobDto1.getPchainid());					//プロセスチェーン
				oldJobDto.setPchainWaitMaxTime(jobDto1.getPchainWaitMaxTime());
				oldJobDto.setPchainWaitInterval(jobDto1.getPchainWaitInterval());
				oldJobDto.setPchainWaitRetry(jobDto1.getPchainWaitRetry());
				oldJobDto.setCancel(jobDto1.getCancel());

				oldJobDto.setSapDefId(jobDto1.getSapDefId());

				oldJobDto.setLastUpdateDate(jobDto1.getLastUpdateDate());
				oldJobDto.setLastUpdateTime(jobDto1.getLastUpdateTime());
				oldJobDto.setLastUpdateUid(jobDto1.getLastUpdateUid());

			}


			ExpandJobDefineDto key3 = (ExpandJobDefineDto)condJobStep.getKeyDto();
			key3.setAgentName(agentName);
			key3.setMonitorId(monitorID);
			key3.setJobId(dto.getJobId());
			key3.setJobType(JOB_TYPE);
			key3.setSapR3Flg(dto.getSapR3Flg());
			key3.setJobNameFlag(dto.getJobNameFlag());
			key3.setResourceFlg(dto.getResourceFlg());
			// A null step result keeps whatever step list the detail reload produced.
			ArrayList<ExpandJobDTDto> r3JobStepList = jobDao.referR3JobStepList(userInfo, EXPAND_JOB_R3STEP, condJobStep);
			if(r3JobStepList != null){
				//r3JobStepListを直接oldJobDto.JobStepListに設定する
				oldJobDto.setJobStepDTList(r3JobStepList);
			}

			//Sap R3監視オプション情報の値を取得する
			Condition condMonitor = new Condition(1, PAGE_COUNT, new MonitorOptionFlagDto(), new MonitorOptionFlagDto());
			// エージェントNoを取得する
			int agentNo = agentInfoDao.referAgentNo(agentName);
			MonitorOptionFlagDto keyMonitor = (MonitorOptionFlagDto)condMonitor.getKeyDto();
			keyMonitor.setAgentName(agentName);
			keyMonitor.setAgentNo(agentNo);
			keyMonitor.setMonitorID(monitorID);
			MonitorOptionFlagDto jobMonitorDto = jobDao.referSapR3Fun(userInfo, EXPAND_JOB_SAPR3, condMonitor);
			// Reads the second character of optionFlag. For "1", R3JobFlag 1 becomes 2 and any
			// other value becomes 3; otherwise it is always 3. Example: "01" with flag 1 gives 2,
			// with flag 0 gives 3. A null DTO or a flag shorter than two characters throws.
			if("1".equals(jobMonitorDto.getOptionFlag().substring(1, 2)))
			{
				//SAP R3監視オプションの値が"1"の場合
				if(oldJobDto.getR3JobFlag() == 1){
					//R3拡張
					oldJobDto.setR3JobFlag(2);
				}else {
					//R3標準
					oldJobDto.setR3JobFlag(3);
				}
			}else
			{
				//R3標準
				oldJobDto.setR3JobFlag(3);
			}


			// 変更前データの作成
			ExpandJobDefineDto tmpJobDto=new ExpandJobDefineDto();
			// The reloaded DTO gets default column and key name lists and the padded agent name
			// before it is deleted and logged.
			oldJobDto.setColumnNameList(tmpJobDto.getColumnNameList());
			oldJobDto.setPkNameList(tmpJobDto.getPkNameList());
			oldJobDto.setAgentName(agentName);


			ExpandJobDTDto tmpDTDto = new ExpandJobDTDto();
			// Every reloaded step and resource is marked with process mode 2; both lists must be
			// non-null here.
			int sizeStep=oldJobDto.getJobStepDTList().size();
			for ( int i=0 ; i<sizeStep ; i++ ){
				oldJobDto.getJobStepDTList().get(i).setProcessModeFlag(2);
				oldJobDto.getJobStepDTList().get(i).setColumnNameList(tmpDTDto.getColumnNameList());
			}

			ArrayList<String> resourceColNmList= new ArrayList<String>();
			resourceColNmList.clear();

			resourceColNmList.add("resourceId");
			resourceColNmList.add("resourceName");
			resourceColNmList.add("amountUsed");
			resourceColNmList.add("releaseType");

			int sizeResource=oldJobDto.getResourceDtoList().size();
			for ( int i=0 ; i<sizeResource ; i++ ){
				oldJobDto.getResourceDtoList().get(i).setProcessModeFlag(2);
				oldJobDto.getResourceDtoList().get(i).setColumnNameList(resourceColNmList);
				oldJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");

			}


			// 削除権限を確認する
			//削除
			super.delete(accDelete, secondDeleteUser, oldJobDto);

			//変更ログを出力する
			logInfoList.clear();
			// After super.delete succeeds, logInfoList is cleared and rebuilt by merging the
			// reloaded oldJobDto against newJobDto, then written as the success log.
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			dtoUtils.merge(oldJobDto, newJobDto, logInfoList);
			// 変更ログを出力する
			outputSecurityLog(LOG_SUCCESS);

		} catch (ServiceException e) {
			logInfoList.clear();
			// 情報がないのでエラーログ用の情報を追加する
			logInfoList.add(generateErrLogInfo(oldJobDto, newJobDto));
			// 変更ログを出力する
			outputSecurityLog(e);
			// 例外は返す
			throw e;
		}
	}


	/**
	 * @return agentInfoDao
	 */
	public AgentInfoDao getAgentInfoDao() {
		return agentInfoDao;
	}

	/**
	 * @param agentInfoDao 設定する agentInfoDao
	 */
	public void setAgentInfoDao(AgentInfoDao agentInfoDao) {
		this.agentInfoDao = agentInfoDao;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.base.AbstractService#checkExist
	 * (bsp.auto.dto.base.AbstractDto, boolean)
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean registsFlg)
			throws ServiceException {
		// Base-class hook that returns the key unchanged without querying; deleteSapDefault uses
		// this two-argument form to get the object for its second authority check.
		return key;
	}

	/**
	 * 拡張ジョブ詳細情報を検索する
	 * @param dto 検索条件
	 * @param cond 検索条件オブジェクト
	 * @param registsFlg 登録するかどうか
	 * @return ExpandJobDefineDto
	 * @throws ServiceException サービス例外
	 */
	@SuppressWarnings("unchecked")
	private ExpandJobDefineDto checkExist(ExpandJobDefineDto dto, Condition cond,
			boolean registsFlg) throws ServiceException {
		// Overload used by the job methods: it sets jobId and JOB_TYPE on the Condition's key and
		// returns the EXPAND_JOB_DETAIL row, or null when none; registsFlg does not affect the
		// result.
		ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
		key.setJobId(dto.getJobId());
		key.setJobType(JOB_TYPE);
		ExpandJobDefineDto result = null;
//			検索する
			result = jobDao.referExpandJob(userInfo, EXPAND_JOB_DETAIL, cond);
		return result;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto)
			throws ServiceException {
		// Returns null; both registration methods call regist() for the authority step and then
		// insert through the DAO themselves.
		return null;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.base.AbstractService#executeUpdate( bsp.auto.dto.base.AbstractDto,
	 * bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
			throws ServiceException {

		JniStatus jniStatus = new JniStatus();
		// Reached through super.update; the key argument is ignored and the inherited userInfo set
		// earlier by setUserInfo goes to the DAO.
		return jobDao.updateExpandJob(userInfo, (ExpandJobDefineDto)value,jniStatus);
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		JniStatus jniStatus = new JniStatus();
		// Reached through super.delete; returns the DAO's result unchanged.
		return jobDao.deleteExpandJob(userInfo, (ExpandJobDefineDto)dto,jniStatus);
	}


	/**
	 * 列名をセットする
	 * @param newJobDto 更新後dto
	 * @return ArrayList<String>
	 */
	private ArrayList<String> generateColumnNameList(ExpandJobDefineDto newJobDto){
		// Seven base names are always present. Example: sapDefId "_DEFAULT" with sapJobType "3"
		// adds sapDefDesc, 12 common SAP names and 2 event names, 22 in all; a non-default "2" job
		// gives 7+12+23+12 = 54.
		ArrayList<String> tmpColumnNameList=new ArrayList<String>();


		tmpColumnNameList.add("jobId");

		tmpColumnNameList.add("resourceFlg");	// 制御項目
		tmpColumnNameList.add("sapR3Flg");
		tmpColumnNameList.add("jobNameFlag");
		tmpColumnNameList.add("longJobName");	// 実行名

		tmpColumnNameList.add("jobStepDTList");
		tmpColumnNameList.add("resourceDtoList");

		String exJobFlag ;
		String sapDefId = newJobDto.getSapDefId();
		// The job flag comes from sapJobType for the _DEFAULT definition and from sapR3Flg for
		// every other DTO.
		if(SAPDEF_DEFAULT.equals(sapDefId)){
			exJobFlag = newJobDto.getSapJobType();
			tmpColumnNameList.add("sapDefDesc");
		}else{
			exJobFlag = newJobDto.getSapR3Flg();
		}
		// Any flag other than "0", including null, gets the 12 common SAP names; a value outside
		// "1" to "4" gets no subtype block.
		if(!JOB_TYPE_STANDARD.equals(exJobFlag)){
			tmpColumnNameList.add("r3Username");				// R3 Username
			tmpColumnNameList.add("r3Password");					// R3 password
			tmpColumnNameList.add("destName");						// R3 Jobserver
			tmpColumnNameList.add("clientId");						// R3 Clientid
			tmpColumnNameList.add("language");
			tmpColumnNameList.add("logonRetryCount");		// ログオン一時不許可のリトライ回数
			tmpColumnNameList.add("logonRetrySec");			// ログオン一時不許可のリトライ間隔
			tmpColumnNameList.add("traceMode");					// 共通：トレース log
			tmpColumnNameList.add("auditLevel");		// SAPの監査レベル
			tmpColumnNameList.add("sapGetLog");
			tmpColumnNameList.add("sapJobType");
			tmpColumnNameList.add("sapDefId");
			// Types "1" and "2" add 23 R3 execution and print names; type "2" then adds 12 more
			// print-parameter names.
			if(SAP_JOB_TYPE_R3XBP1.equals(exJobFlag)||SAP_JOB_TYPE_R3XBP2.equals(exJobFlag)){
				tmpColumnNameList.add("targetServer");						// R3 targetServer
				tmpColumnNameList.add("targetHost");					// 監視ホスト名
				tmpColumnNameList.add("interval");					// 繰り返し間隔 (秒)
				tmpColumnNameList.add("times");						// 繰り返し回数
				tmpColumnNameList.add("startMode");					// 開始条件
				tmpColumnNameList.add("r3LongJobName");
				tmpColumnNameList.add("waitForTerm");
				tmpColumnNameList.add("extParm");
				tmpColumnNameList.add("destIn");						// SAPの接続先
				tmpColumnNameList.add("printImm");					// 出力方法
				tmpColumnNameList.add("release");					// ジョブ実行後にスプールを削除
				tmpColumnNameList.add("copies");					// 出力部数
				tmpColumnNameList.add("priArcMode");
				tmpColumnNameList.add("showPasswd");							// 処理待ちにSAPsロゴを印字
				tmpColumnNameList.add("sapBanner");
				tmpColumnNameList.add("bannerPage");
				tmpColumnNameList.add("expiration");
				tmpColumnNameList.add("printRecip");							// 受取人
				tmpColumnNameList.add("linesNum");							// 印字行数
				tmpColumnNameList.add("columnsNum");							// 印字桁数
				tmpColumnNameList.add("sapObject");							// 関数
				tmpColumnNameList.add("object");
				tmpColumnNameList.add("info");
				if(SAP_JOB_TYPE_R3XBP2.equals(exJobFlag)){
					tmpColumnNameList.add("jobClass");
					tmpColumnNameList.add("plist");
					tmpColumnNameList.add("prtxt");
					tmpColumnNameList.add("prnew");
					tmpColumnNameList.add("paart");
					tmpColumnNameList.add("prabt");
					tmpColumnNameList.add("prdsn");
					tmpColumnNameList.add("priot");
					tmpColumnNameList.add("prunx");
					tmpColumnNameList.add("ptype");
					tmpColumnNameList.add("footl");
					tmpColumnNameList.add("arctext");
				}
			}else if(SAP_JOB_TYPE_EVENT.equals(exJobFlag)){
				tmpColumnNameList.add("sapEventid");
				tmpColumnNameList.add("sapEventparm");
			}
			else if(SAP_JOB_TYPE_PCHAIN.equals(exJobFlag)){
				tmpColumnNameList.add("pchainid");
				tmpColumnNameList.add("pchainWaitMaxTime");
				tmpColumnNameList.add("pchainWaitInterval");
				tmpColumnNameList.add("pchainWaitRetry");
				tmpColumnNameList.add("cancel");
			}
		}
		return tmpColumnNameList;
	}

	/**
	 * priArcModeが数値でない場合は空文字をセットする
	 * @param NewDto 更新DTO
	 * @throws ServiceException
	 */
	private void BrankBreak(ExpandJobDefineDto NewDto) throws ServiceException {
		try {
			// Integer.valueOf rejects null, empty or non-numeric text with a
			// NumberFormatException, which is logged and clears priArcMode to "", e.g. "3" is kept
			// while "a" becomes "".
			Integer.valueOf(NewDto.getPriArcMode()).intValue();
		}catch (Exception e) {
			LogWriter.exception(e);
			NewDto.setPriArcMode("");
		}
	}


	/**
	 * デフォルト情報を一覧検索する。
	 * @param userInfo ユーザー情報
	 * @param sqlid 呼出メソッド
	 * @param cond 検索条件
	 * @return List AbstractDto
	 * @throws ServiceException サービス例外
	 */
	public List<AbstractDto> referSapDefaultList(UserInfo userInfo,
		String sqlid, Condition cond) throws ServiceException{

		super.setUserInfo(userInfo);
		//権限チェック
		checkMethodAuthority(accReferSapDef);

		// Requires SELECT on auto.master.sapdef and passes true as the last DAO argument, whereas
		// the two "New" readers below pass false with an empty sqlid.
		return jobDao.referSapDefaultList(userInfo,sqlid,cond,true);
	}


	/**
	 * デフォルト情報を削除する。
	 * @param userInfo ユーザー情報
	 * @param oldJobDto 変更前dto
	 * @param newJobDto 変更後dto
	 * @throws ServiceException サービス例外
	 */
	public void deleteSapDefault(UserInfo userInfo, ExpandJobDefineDto oldJobDto, ExpandJobDefineDto newJobDto)
			throws ServiceException {
		// Differs from deleteExpandJob: rows are read with SAP_DEFAULT_DETAIL and jobId only, a
		// default still used by jobs is refused, and authority is checked here before deleting
		// through the DAO directly.
		try {
			//ユーザー情報をセットする
			super.setUserInfo(userInfo);
			//エージェント名
			this.agentName = oldJobDto.getAgentName();
			monitorID = oldJobDto.getMonitorId();
			//ダミーを付ける
			oldJobDto.setAgentName(StringUtils.addSpace(this.agentName, SIXTEEN));
			String agentName = oldJobDto.getAgentName();
			// エージェントのバージョンをチェックする
			if(!checkAgentVersion(agentName)) {
				String[] param = {};
				// サーバーのデータ形式がクライアントでサポートされているバージョンと異なります。
				throw new ServiceException(10300008L, 1L, param, 0L, null);
			}
			//リプリカの可否をチェックする
			checkReplicate(agentName);
			Condition cond = new Condition(1, PAGE_COUNT, oldJobDto, oldJobDto);
			// チェック
			// 更新用のデータ取得
			ExpandJobDefineDto key = (ExpandJobDefineDto)cond.getKeyDto();
			key.setJobId(oldJobDto.getJobId());

			// Only jobId is set on the key before reading the default, so no job type narrows the
			// query.
			ExpandJobDefineDto dto = jobDao.referExpandJob(userInfo,SAP_DEFAULT_DETAIL, cond);
			if (dto == null){
				// 対象データは存在しません。
				String[] param = { oldJobDto.getJobId()};
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}

			// 使用されているか判断する。
			ExpandJobDefineDto exitCheck = jobDao.referExpandJob(userInfo,SAP_DEFAULT_CHECK, cond);
			// A non-zero jobExistCount from SAP_DEFAULT_CHECK means jobs still use this default,
			// raised as 10400003; a null result would throw before this check.
			if (exitCheck.getJobExistCount() != 0){
				// 選択したデフォルトは使用されています。
				String[] param = { oldJobDto.getJobId()};
				throw new ServiceException(10400003L, 1L, param, 0L, null);
			}

			checkDate(oldJobDto, dto);
			// The two-argument checkExist returns oldJobDto itself, so the second authority check
			// runs against the caller's DTO.
			AbstractDto nowData = checkExist(oldJobDto, false);
			checkMethodAuthority(accDeleteSapDef);
			checkSecondAuthority(secondDeleteUserSapDef, nowData);
			JniStatus jniStatus = new JniStatus();
			jobDao.deleteSapDefault(userInfo, oldJobDto,jniStatus);

			//変更ログを出力する
			logInfoList.clear();
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			dtoUtils.merge(oldJobDto, newJobDto, logInfoList);
			// 変更ログを出力する
			outputSecurityLog(LOG_SUCCESS);

		} catch (ServiceException e) {
			logInfoList.clear();
			// 情報がないのでエラーログ用の情報を追加する
			logInfoList.add(generateErrLogInfo(oldJobDto, newJobDto));
			// 変更ログを出力する
			outputSecurityLog(e);
			// 例外は返す
			throw e;
		}
	}

	/**
	 *
	 * デフォルト情報を取得する。
	 * @param userInfo ユーザー情報
	 * @param sqlid 呼出メソッド
	 * @param cond 取得条件
	 * @return ExpandJobDefineDto 取得結果
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto referSapDefault(UserInfo userInfo, String sqlid, Condition cond)
	throws ServiceException{
		super.setUserInfo(userInfo);
		checkMethodAuthority(null);
		// Reads through referExpandJob with whatever sqlid the caller supplies, with null as the
		// permission list.
		return jobDao.referExpandJob(userInfo,sqlid,cond);
	}


	/**
	 * 新規建デフォルト情報を取得する。
	 * @param userInfo ユーザー情報
	 * @param cond 取得条件
	 * @return ExpandJobDefineDto 取得結果
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto referExpandJobNew(UserInfo userInfo, Condition cond)
	throws ServiceException {
		// No authority check is made; the DAO result is copied into a typed list, and a null
		// result passes null on, which still yields three lists holding only the blank entry.
		super.setUserInfo(userInfo);

		ArrayList<ExpandJobDefineDto> sapJobDefDtoList = null;

		// 取得する
		List<AbstractDto> referSapDefList = jobDao.referSapDefaultList(userInfo,"", cond,false);

		if (referSapDefList != null) {
			sapJobDefDtoList = new ArrayList<ExpandJobDefineDto>();
			for (int i = 0; i < referSapDefList.size(); i++) {
				ExpandJobDefineDto addDto = (ExpandJobDefineDto)referSapDefList.get(i);
				sapJobDefDtoList.add(addDto);
			}
		}

		return createSapDefSelectMenuData(sapJobDefDtoList);
	}

	/**
	 * 選択セレクトリスト情報を設置する。
	 * @param sapDefList 生成情報
	 * @return ExpandJobDefineDto 選択セレクトリスト情報
	 */
	public ExpandJobDefineDto createSapDefSelectMenuData(ArrayList<ExpandJobDefineDto> sapDefList) {
		// The three lists share one blank SelectItem instance as their first entry.
		ExpandJobDefineDto sapJobDefDto = new ExpandJobDefineDto();
		ArrayList<SelectItem> sapDefIdListR3 = new ArrayList<SelectItem>();
		ArrayList<SelectItem> sapDefIdListEvt = new ArrayList<SelectItem>();
		ArrayList<SelectItem> sapDefIdListPchain = new ArrayList<SelectItem>();

		// 最初アイテムの設定
		SelectItem item = new SelectItem();
		item.setValue(SAPDEF_NODEFLT);
		item.setLabel("");
		sapDefIdListR3.add(item);
		sapDefIdListEvt.add(item);
		sapDefIdListPchain.add(item);

		if (sapDefList != null) {
			for (int i = 0; i < sapDefList.size(); i++) {
				ExpandJobDefineDto tmpJobDto = sapDefList.get(i);
				StringBuffer strBuf = new StringBuffer();
				// Label is "jobId(description)", e.g. "_SAPD007(Nightly)", and the value is the
				// bare job ID.
				strBuf.append(tmpJobDto.getJobId());
				strBuf.append("(");
				strBuf.append(tmpJobDto.getSapDefDesc());
				strBuf.append(")");

				item = new SelectItem();
				item.setValue(tmpJobDto.getJobId());
				item.setLabel(strBuf.toString());

				// r3ジョブのデフォルト情報
				String sapJobType = tmpJobDto.getSapJobType();
				// Types "1" and "2" go to the R3 list, "3" to events, "4" to process chains;
				// defaults of any other type appear in none.
				if (SAP_JOB_TYPE_R3XBP1.equals(sapJobType) ||
						SAP_JOB_TYPE_R3XBP2.equals(sapJobType)) {
					sapDefIdListR3.add(item);
				} else if (SAP_JOB_TYPE_EVENT.equals(sapJobType)) {
					// イベントジョブのデフォルト情報
					sapDefIdListEvt.add(item);
				} else if (SAP_JOB_TYPE_PCHAIN.equals(sapJobType)) {
					// プロセスチェーンのデフォルト情報
					sapDefIdListPchain.add(item);
				}
			}
		}

		sapJobDefDto.setSapDefIdListR3(sapDefIdListR3);
		sapJobDefDto.setSapDefIdListEvt(sapDefIdListEvt);
		sapJobDefDto.setSapDefIdListPchain(sapDefIdListPchain);

		return sapJobDefDto;
	}

	/**
	 * デフォルト情報
	 * @param userInfo ユーザー情報
	 * @param cond 条件
	 * @return ExpandJobDefineDto 用DTO
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto referSapDetailNew(UserInfo userInfo, Condition cond)
	throws ServiceException {
		super.setUserInfo(userInfo);

		ExpandJobDefineDto sapJobDefDto = new ExpandJobDefineDto();
		ArrayList<ExpandJobDefineDto> sapJobDefDtoList = null;

		List<AbstractDto> referSapDefList = jobDao.referSapDefaultList(userInfo,"", cond,false);

		if (referSapDefList != null) {
			sapJobDefDtoList = new ArrayList<ExpandJobDefineDto>();
			for (int i = 0; i < referSapDefList.size(); i++) {
				ExpandJobDefineDto addDto = (ExpandJobDefineDto)referSapDefList.get(i);
				sapJobDefDtoList.add(addDto);
			}
		}

		// The result DTO carries only the list of free default IDs built from every existing
		// default.
		sapJobDefDto.setSapDefIdNoList(createUnUsedSapDefId(sapJobDefDtoList));

		return sapJobDefDto;
	}

	/**
	 * 選択セレクトリスト情報を設置する。
	 * @param sapDefList 生成情報
	 * @return ArrayList<SelectItem> 選択セレクトリスト情報
	 */
	public ArrayList<SelectItem> createUnUsedSapDefId(ArrayList<ExpandJobDefineDto> sapDefList) {
		// Takes characters 5 to 7 of each existing job ID, e.g. "_SAPD007" gives "007", then
		// offers every number 1 to 100 formatted as 001 to 100 not in that set. Example: used 001
		// and 003 leaves 98 items starting 002, 004. A null input yields an empty list and an ID
		// shorter than eight characters throws.
		ArrayList<SelectItem> unUseSapDefIdList = new ArrayList<SelectItem>();

		if (sapDefList != null) {
			ArrayList<String> useSapDefIdList = new ArrayList<String>();
			DecimalFormat df = new DecimalFormat("000");
			int sapDefListSize = sapDefList.size();
			// 使用しているデフォルトＩＤのリスト
			for (int i = 0; i < sapDefListSize; i++) {
				String jobId = sapDefList.get(i).getJobId();
				useSapDefIdList.add(jobId.substring(5, 8));
			}
			StringBuffer strBuf;
			// 使用していないデフォルトＩＤのリスト
			for (int i = 1; i <= 100; i++) {
				String addId = df.format(i);
				// The double negation adds an ID only when indexOf finds no match among the used
				// numbers.
				if (!(useSapDefIdList.indexOf(addId) != -1)) {
					strBuf = new StringBuffer();
					strBuf.append("_SAPD");
					strBuf.append(addId);
					SelectItem item = new SelectItem();
					item.setValue(strBuf.toString());
					item.setLabel(addId);

					unUseSapDefIdList.add(item);
				}
			}
		}

		return unUseSapDefIdList;
	}

	/**
	 * デフォルト情報を登録する。
	 * @param userInfo ユーザー情報
	 * @param oldDto 旧データ。
	 * @param newDto 新データ。
	 * @return ExpandJobDefineDto
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto registSapDefault(UserInfo userInfo, ExpandJobDefineDto oldDto, ExpandJobDefineDto newDto)
		throws ServiceException {
		// Same pipeline as registExpandJob but on SAP defaults: no name lists are set, no job type
		// is written and the sapdef permissions are checked.
		try {
			//ユーザー情報をセットする
			super.setUserInfo(userInfo);
			//エージェント名
			this.agentName = newDto.getAgentName();
			//ダミーを付ける
			newDto.setAgentName(StringUtils.addSpace(this.agentName, SIXTEEN));
			String agentName = newDto.getAgentName();

			// エージェントのバージョンをチェックする
			if(!checkAgentVersion(agentName)) {
				String[] param = {};
				// サーバーのデータ形式がクライアントでサポートされているバージョンと異なります。
				throw new ServiceException(10300008L, 1L, param, 0L, null);
			}
			//リプリカの可否をチェックする
			checkReplicate(agentName);
			Condition cond = new Condition(1, PAGE_COUNT, newDto, newDto);
			// チェックする
			ExpandJobDefineDto dto= checkExistSapDefault(newDto, cond, false);
			if (dto != null){
				// 既に登録されています
				String[] param = { dto.getJobId()};
				throw new ServiceException(10400001L, 1L, param, 0L, null);
			}

			//merge
			DtoUtils dtoUtils = new DtoUtils(this.getUserInfo());
			// merge runs before regist so the change entries are in logInfoList by the time the
			// success log is written.
			ExpandJobDefineDto mergeJobDto = (ExpandJobDefineDto)dtoUtils.merge(
					oldDto, newDto, logInfoList);
			regist(accRegistSapDef, secondRegistUserSapDef, newDto);
			JniStatus jniStatus = new JniStatus();
			//DAOを呼ぶ
			ExpandJobDefineDto retJobDto = jobDao.registSapDefault(userInfo, mergeJobDto, jniStatus);

			// 変更ログを出力する
			outputSecurityLog(LOG_SUCCESS);
			return retJobDto;

		}catch (ServiceException e) {
			logInfoList.clear();
			// 情報がないのでエラーログ用の情報を追加する
			logInfoList.add(generateErrLogInfo(oldDto, newDto));
			// 変更ログを出力する
			outputSecurityLog(e);
			// 例外は返す
			throw e;
		}
	}

	/**
	 * デフォルト情報を更新する。
	 * @param userInfo ユーザー情報
	 * @param oldDto 旧データ。
	 * @param newDto 新データ。
	 * @return ExpandJobDefineDto 更新結果
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto updateSapDefault(UserInfo userInfo, ExpandJobDefineDto oldDto, ExpandJobDefineDto newDto)
			throws ServiceException {
		// Updates a SAP default using the same column-list rules as job updates, then checks
		// authority on the merged DTO and writes through the DAO directly.
		try {
			//ユーザー情報をセットする
			super.setUserInfo(userInfo);
			//エージェント名
			this.agentName = newDto.getAgentName();
			//ダミーを付ける
			newDto.setAgentName(StringUtils.addSpace(this.agentName, SIXTEEN));
			String agentName = newDto.getAgentName();

			// エージェントのバージョンをチェックする
			if(!checkAgentVersion(agentName)) {
				String[] param = {};
				// サーバーのデータ形式がクライアントでサポートされているバージョンと異なります。
				throw new ServiceException(10300008L, 1L, param, 0L, null);
			}
			//リプリカの可否をチェックする
			checkReplicate(agentName);
			Condition cond = new Condition(1, PAGE_COUNT, newDto, newDto);
			// チェックする
			ExpandJobDefineDto dto= checkExistSapDefault(newDto, cond, false);
			if (dto == null){
				// 対象データは存在しません。
				String[] param = { newDto.getJobId()};
				// A missing default raises 10400004 with the requested job ID.
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}

			checkDate(oldDto, dto);

			//列名を作成する
			ArrayList<String> tmpColumnNameList=generateColumnNameList(newDto);

			// Both DTOs share the list from generateColumnNameList; for a _DEFAULT definition it
			// includes sapDefDesc and the columns of its sapJobType.
			newDto.setColumnNameList(tmpColumnNameList);
			oldDto.setColumnNameList(tmpColumnNameList);

			//エラーハンドリング
			BrankBreak(newDto);

			//merge
			DtoUtils dtoUtils = new DtoUtils(this.getUserInfo());
			ExpandJobDefineDto mergeJobDto = (ExpandJobDefineDto)dtoUtils.merge(oldDto,
					newDto, logInfoList);
			// Authority is checked only after merge, and the second check runs against the merged
			// DTO rather than newDto.
			checkMethodAuthority(accUpdateSapDef);
			checkSecondAuthority(secondUpdateUserSapDef, mergeJobDto);

			JniStatus jniStatus = new JniStatus();
			//DAOを呼ぶ
			ExpandJobDefineDto retJobDto = jobDao.updateSapDefault(userInfo, mergeJobDto, jniStatus);

			// 変更ログを出力する
			outputSecurityLog(LOG_SUCCESS);
			return retJobDto;

		}catch (ServiceException e) {
			logInfoList.clear();
			// 情報がないのでエラーログ用の情報を追加する
			logInfoList.add(generateErrLogInfo(oldDto, newDto));
			// 変更ログを出力する
			outputSecurityLog(e);
			// 例外は返す
			throw e;
		}
	}

	/**
	 * デフォルト情報を検索する。
	 * @param dto 条件
	 * @param cond DTO入力
	 * @param registsFlg　1：登録チェック 0：修正チェック
	 * @return ExpandJobDefineDto デフォルト情報
	 * @throws ServiceException サービス例外
	 */
	@SuppressWarnings("unchecked")
	private ExpandJobDefineDto checkExistSapDefault(ExpandJobDefineDto dto, Condition cond,
			boolean registsFlg) throws ServiceException {
		// Sets only jobId on the Condition's key, with no job type, and returns the
		// SAP_DEFAULT_DETAIL row or null; registsFlg does not affect the result.
		ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
		key.setJobId(dto.getJobId());
		ExpandJobDefineDto result = null;
//			検索する
			result = jobDao.referExpandJob(userInfo, SAP_DEFAULT_DETAIL, cond);
		return result;
	}

}
