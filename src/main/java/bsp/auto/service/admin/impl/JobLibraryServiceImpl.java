/*
 * Service layer for job library definitions tied to an agent's monitor: a request, a list, a bulk
 * update, and single-record register and update. Each public method first stores the caller with
 * setUserInfo. It then runs an inherited method-level authority check, a second authority check
 * against the DTO and an agent version check before calling JobLibraryDao. The write paths share
 * the inherited logInfoList: they clear it, fill it with SecurityLogInfo entries built by
 * DtoUtils, and write it through outputSecurityLog on failure, or with LOG_SUCCESS after
 * updateJobLibrary and registJobLibrary succeed. The four protected AbstractService overrides
 * return null or 0.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.JobLibraryDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.JobLibraryService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

public class JobLibraryServiceImpl extends AbstractService implements JobLibraryService {
	/** JobLibraryDao */
	private JobLibraryDao jobLibraryDao;

	/**
	 * Primary-key names appended to a DTO's pkNameList before a security log entry is generated
	 * from it.
	 */
	private static final String MONITORID = "monitorId";
	private static final String JOBLIBID = "jobLibId";

	/**
	 * Each entry is a comma-separated authority name and operation for checkMethodAuthority; the
	 * AGENTNAMEMONITORID arrays add a third element, agentName or monitorId, and go to
	 * checkSecondAuthority with the DTO.
	 */
	private static final String[] AGENTMONITOR_REFRE = { "auto.admin.agent,SELECT", "auto.admin.monitor.monitorid,SELECT" };
	private static final String[] AGENTNAMEMONITORID_REFER = { "auto.admin.agent,SELECT,agentName",
			"auto.admin.monitor.monitorid,SELECT,monitorId" };
	private static final String[] AGENTMONITOR_UPDATE = { "auto.admin.agent,UPDATE", "auto.admin.monitor.monitorid,UPDATE" };
	private static final String[] AGENTNAMEMONITORID_UPDATE = { "auto.admin.agent,UPDATE,agentName",
			"auto.admin.monitor.monitorid,UPDATE,monitorId" };

	/**
	 * @return jobLibraryDao
	 */
	public JobLibraryDao getJobLibraryDao() {
		return jobLibraryDao;
	}

	/**
	 * @param jobLibraryDao
	 *            セットする jobLibraryDao
	 */
	public void setJobLibraryDao(JobLibraryDao jobLibraryDao) {
		this.jobLibraryDao = jobLibraryDao;
	}

	/**
	 * @see bsp.auto.service.admin.JobLibraryService#jobLibraryRequest(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobLibDefDto)
	 */
	public int jobLibraryRequest(UserInfo userInfo, JobLibDefDto jobLibDefDto) throws ServiceException {
		// The checks here run outside any try block, so a refusal propagates with no security log,
		// unlike in update.
		super.setUserInfo(userInfo);
		// アクセス権限チェック
		checkMethodAuthority(AGENTMONITOR_REFRE);
		// アクセス権限チェック
		checkSecondAuthority(AGENTNAMEMONITORID_REFER, jobLibDefDto);
		// エージェントバージョンチェック
		if (!checkAgentVersion(jobLibDefDto.getAgentName())) {
			String[] param = {};
			throw new ServiceException(10300008L, 5L, param, 0L, null);
		}
		// A new JniStatus is made for each call, and the DAO's int result is returned unchanged.
		JniStatus jniStatus = new JniStatus();
		return jobLibraryDao.jobLibraryRequest(userInfo, jobLibDefDto, jniStatus);
	}

	/**
	 * @see bsp.auto.service.admin.JobLibraryService#update(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobLibListDto)
	 */
	public int update(UserInfo userInfo, JobLibListDto jobLibListDto) throws ServiceException {
		super.setUserInfo(userInfo);
		JniStatus jniStatus = new JniStatus();
		// The authority and version checks are inside the try, so a refusal from them is logged by
		// the catch block just like a DAO failure.
		try {
			// アクセス権限チェック
			checkMethodAuthority(AGENTMONITOR_UPDATE);
			// アクセス権限チェック
			checkSecondAuthority(AGENTNAMEMONITORID_UPDATE, jobLibListDto);
			// エージェントバージョンチェック
			if (!checkAgentVersion(jobLibListDto.getAgentName())) {
				String[] param = {};
				throw new ServiceException(10300008L, 5L, param, 0L, null);
			}

			// DAOコール
			int retCode = jobLibraryDao.update(userInfo, jobLibListDto, jniStatus);
			// A successful update writes no security log here; only the failure path does.
			return retCode;
		} catch (ServiceException e) {
			// 正常ログに出力されているものをクリアする
			logInfoList.clear();
			//セキュリティログデータ生成
			SecurityLogInfo logInfo = new SecurityLogInfo();
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			// プライマリ情報出力用
			jobLibListDto.getPkNameList().add(MONITORID);
			jobLibListDto.setProcessModeFlag(1);
			logInfo = dtoUtils.generateLogInfo(jobLibListDto);
			logInfoList.add(logInfo);
			// The exception is logged and then rethrown unchanged.
			outputSecurityLog(e);
			throw e;
		}
	}

	/**
	 * @see bsp.auto.service.admin.JobLibraryService#referList(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.search.Condition)
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);

		// The condition's key DTO must be a JobLibDefDto; the checks use it, while the whole
		// condition goes to the DAO.
		JobLibDefDto keyDto = (JobLibDefDto) condition.getKeyDto();
		// アクセス権限チェック
		checkMethodAuthority(AGENTMONITOR_REFRE);
		// アクセス権限チェック
		checkSecondAuthority(AGENTNAMEMONITORID_REFER, keyDto);
		// エージェントバージョンチェック
		if (!checkAgentVersion(keyDto.getAgentName())) {
			String[] param = {};
			throw new ServiceException(10300008L, 5L, param, 0L, null);
		}
		// DAOコール
		try {
			return jobLibraryDao.referList(userInfo, condition);
		} catch (ServiceException e) {
			throw e;
		}

	}

	/**
	 * @see bsp.auto.service.admin.JobLibraryService#updateJobLibrary(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobLibDefDto, bsp.auto.dto.JobLibDefDto, java.lang.String,
	 *      java.lang.String)
	 */
	public void updateJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefValDto, JobLibDefDto jobLibDefKeyDto, String logDate,
										String logTime) throws ServiceException {
		super.setUserInfo(userInfo);

		// 更新時に存在チェック用
		JobLibDefDto existCheckDto = new JobLibDefDto();
		// existCheckDto copies agent number, monitor id and job library id from the value DTO
		// before that DTO's lists are changed; only these three keys are given to isExistent.
		existCheckDto.setAgentNo(jobLibDefValDto.getAgentNo());
		existCheckDto.setMonitorId(jobLibDefValDto.getMonitorId());
		existCheckDto.setJobLibId(jobLibDefValDto.getJobLibId());
		// アクセス権限チェック
		checkMethodAuthority(AGENTMONITOR_UPDATE);
		// アクセス権限チェック
		checkSecondAuthority(AGENTNAMEMONITORID_UPDATE, jobLibDefValDto);
		// エージェントバージョンチェック
		if (!checkAgentVersion(jobLibDefKeyDto.getAgentName())) {
			// Reached when the key DTO's agent fails the version check, although authority was
			// checked against the value DTO; this throw happens before the try, so it is not
			// logged here.
			String[] param = {};
			throw new ServiceException(10300008L, 5L, param, 0L, null);
		}
		
		try {
			// 例外出力用に情報を入れとく
			logInfoList.clear();
			// The list is cleared first so it holds only this call's entries; merge compares the
			// key (old) and value (new) DTOs after the column list is reset to just tempScript and
			// primScript.
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			// プライマリ情報出力用
			jobLibDefValDto.getPkNameList().add(MONITORID);
			jobLibDefValDto.getPkNameList().add(JOBLIBID);
			// 更新カラムリスト
			ArrayList<String> columnNameList = jobLibDefValDto.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("tempScript");
			columnNameList.add("primScript");
			dtoUtils.merge(jobLibDefKeyDto, jobLibDefValDto, logInfoList);
			// ログに操作日時を設定
			for (SecurityLogInfo info : logInfoList) {
				// Every merged entry is stamped with the caller-supplied logDate and logTime.
				info.setDate(logDate);
				info.setTime(logTime);
			}

			// 更新の場合、更新先のデータが既に削除されている場合は該当機能を終了する。
			boolean isExistent = jobLibraryDao.isExistent(userInfo, existCheckDto);
			// A record deleted since it was loaded stops the update with 10400010; the entries
			// built above are still written by the catch block.
			if (!isExistent) {
				String[] param = { "" };
				throw new ServiceException(10400010L, 2L, param, 0L, null);
			}

			// 更新
			jobLibraryDao.updateJobLibrary(userInfo, jobLibDefValDto, jobLibDefKeyDto);

		} catch (ServiceException e) {
			outputSecurityLog(e);
			throw e;
		}

		// Reached only after the existence check and the DAO update both succeed.
		outputSecurityLog(LOG_SUCCESS);
	}

	/**
	 * @see bsp.auto.service.admin.JobLibraryService#registJobLibrary(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobLibDefDto)
	 */
	public void registJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// 取得情報チェック用
		JobLibDefDto existCheckDto = new JobLibDefDto();
		// Same three key fields as in updateJobLibrary, but here a hit means a duplicate.
		existCheckDto.setAgentNo(jobLibDefDto.getAgentNo());
		existCheckDto.setMonitorId(jobLibDefDto.getMonitorId());
		existCheckDto.setJobLibId(jobLibDefDto.getJobLibId());
		// アクセス権限チェック
		checkMethodAuthority(AGENTMONITOR_UPDATE);
		// アクセス権限チェック
		checkSecondAuthority(AGENTNAMEMONITORID_UPDATE, jobLibDefDto);
		// エージェントバージョンチェック
		if (!checkAgentVersion(jobLibDefDto.getAgentName())) {
			String[] param = {};
			throw new ServiceException(10300008L, 5L, param, 0L, null);
		}

		try {
			// 登録ログデータを作成
			logInfoList.clear();
			// One entry is generated from the whole DTO after monitorId and jobLibId are added to
			// its pkNameList, before the existence test, so a duplicate rejection is still logged.
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			// プライマリ情報出力用
			jobLibDefDto.getPkNameList().add(MONITORID);
			jobLibDefDto.getPkNameList().add(JOBLIBID);
			// 登録ログ出力
			SecurityLogInfo logInfo = dtoUtils.generateLogInfo(jobLibDefDto);
			logInfoList.add(logInfo);

			// 既に情報がある場合は該当機能を終了する
			boolean isExistent = jobLibraryDao.isExistent(userInfo, existCheckDto);
			// An existing row rejects the registration with the same code 10400010 that
			// updateJobLibrary uses for a missing row.
			if (isExistent) {
				String[] param = { "" };
				throw new ServiceException(10400010L, 2L, param, 0L, null);
			}

			// データが無いので登録
			jobLibraryDao.registJobLibrary(userInfo, jobLibDefDto);

		} catch (ServiceException e) {
			outputSecurityLog(e);
			throw e;
		}

		outputSecurityLog(LOG_SUCCESS);
	}

	/**
	 * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto,
	 *      boolean)
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
		// Returns null; the public methods in this class call JobLibraryDao directly instead of
		// going through the base class hooks.
		return null;
	}

	/**
	 * @see bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

	/**
	 * @see bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}

	/**
	 * @see bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto.base.AbstractDto,
	 *      bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
		return null;
	}

}
