/*
 * Service logic for data-wait definitions keyed by dsfdsId. The public regist, update and delete
 * first build security log entries with DtoUtils.merge and, for update and delete, compare dates
 * with the old record. They then call the inherited regist/update/delete with the matching
 * INSERT/UPDATE/DELETE permission arrays. The overridden checkExist and execute hooks check record
 * existence, agent version and replication, then call DataWaitDefineDao with the injected
 * jniStatus field. The remaining methods store the caller and delegate lookups or watch-work
 * changes to the DAO, and only referByCondition checks a permission.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.DataWaitDefineDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.DataWaitDefineService;

import java.util.ArrayList;
import java.util.List;

/***
 * Data Wait Definition Get Service Process.
 * 
 * 
 */
public class DataWaitDefineServiceImpl extends AbstractService implements DataWaitDefineService {

	/** accRegist */
	private static final String[] accRegist = {"auto.master.datawait,INSERT"};
	/** accUpdate */
	private static final String[] accUpdate = {"auto.master.datawait,UPDATE"};
	/** accDelete */
	private static final String[] accDelete = {"auto.master.datawait,DELETE"};
	/** accRefer */
	private static final String[] accRefer = {"auto.master.datawait,SELECT"};
	/** secondRegistUser */
	private static final String[] secondRegistUser = {"auto.master.datawait,INSERT,dsfdsId"};
	/** secondUpdateUser */
	private static final String[] secondUpdateUser = {"auto.master.datawait,UPDATE,dsfdsId"};
	/** secondDeleteUser */
	private static final String[] secondDeleteUser = {"auto.master.datawait,DELETE,dsfdsId"};

	/** dataWaitDefineDao */
	private DataWaitDefineDao dataWaitDefineDao;

	/** jniStatus */
	private JniStatus jniStatus;

	/**
	 * hasRegisted true means the record must be absent (found throws 10400001), and false means it
	 * must exist (missing throws 10400004); both errors carry the dsfdsId. Otherwise the DAO
	 * result, possibly null, is returned.
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean hasRegisted) throws ServiceException {
		
		DataWaitDefineExpDto dto = (DataWaitDefineExpDto) key;
		DataWaitDefineExpDto existing = dataWaitDefineDao.checkExist(userInfo, (DataWaitDefineExpDto) key);

		if (existing != null && hasRegisted) {
			String[] param = new String[] { dto.getDataWaitDefineDto().getDsfdsId() };
			throw new ServiceException(10400001L, 1, param, 0, null);
		}
		if (existing == null && !hasRegisted) {
			String[] param = new String[] { dto.getDataWaitDefineDto().getDsfdsId() };
			throw new ServiceException(10400004L, 1, param, 0, null);
		}
		return existing;
	}

	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		
		// The agent comes from the DTO's inner definition; the version check (10300008) runs
		// before the replication check.
		String agentName = ((DataWaitDefineExpDto) dto).getDataWaitDefineDto().getAgentName();
		if(!checkAgentVersion(agentName))
		{
			String[] param = {};
			throw new ServiceException(10300008L,1,param,0,null);
		}
		checkReplicate(agentName);
		// データ待ち情報の削除
		return dataWaitDefineDao.deleteDataWait(userInfo, (DataWaitDefineExpDto) dto, jniStatus);
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		
		String agentName = ((DataWaitDefineExpDto) dto).getDataWaitDefineDto().getAgentName();
		if(!checkAgentVersion(agentName))
		{
			String[] param = {};
			throw new ServiceException(10300008L,1,param,0,null);
		}
		checkReplicate(agentName);
		// Returns the input DTO, not anything from the DAO.
		dataWaitDefineDao.registDataWait(userInfo, (DataWaitDefineExpDto) dto, jniStatus);
		return dto;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
		// Agent name is read from the value DTO, not the key.
		String agentName = ((DataWaitDefineExpDto) value).getDataWaitDefineDto().getAgentName();
		if(!checkAgentVersion(agentName))
		{
			String[] param = {};
			throw new ServiceException(10300008L,1,param,0,null);
		}
		checkReplicate(agentName);
		dataWaitDefineDao.updateDataWait(userInfo, (DataWaitDefineExpDto) value, (DataWaitDefineExpDto) key, jniStatus);
		return value;
	}

	/**
	 * データ待ち情報をキーに指定して参照する
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param dataWaitDefineExpDto
	 *            dataWaitDefineExpDto
	 * @return List<DataWaitDefineExpDto>
	 * @throws ServiceException
	 *             ServiceException
	 */
	public List<DataWaitDefineExpDto> referByDataWaitId(UserInfo userInfo, DataWaitDefineExpDto dataWaitDefineExpDto) throws ServiceException {
		// No authority check before delegating.
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referByDataWaitId(userInfo, dataWaitDefineExpDto);
	}

	/**
	 * データ待ち情報を参照する
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param cond
	 *            Condition
	 * @return SearchResult
	 * @throws ServiceException
	 *             ServiceException
	 */
	public SearchResult referByCondition(UserInfo userInfo, Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);

		checkMethodAuthority(accRefer);

		return dataWaitDefineDao.referByCondition(userInfo, cond);
	}

	/**
	 * データ待ち情報が存在するかチェックするメソッド
	 * 
	 * @param userInfo
	 * @param dataWaitDefineExpDto
	 * @return dataWaitDefineExpDto
	 */
	public DataWaitDefineExpDto checkExist(UserInfo userInfo, DataWaitDefineExpDto dataWaitDefineExpDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// Passes false, so this throws 10400004 when no record exists and otherwise returns it.
		return (DataWaitDefineExpDto) checkExist(dataWaitDefineExpDto, false);
	}

	/**
	 * データ待ち情報の登録
	 * 
	 * @param userInfo
	 * @param dto
	 * @return 0
	 */
	public int regist(UserInfo userInfo, DataWaitDefineExpDto dto) throws ServiceException {
		super.setUserInfo(userInfo);
		// Each call replaces the inherited log list with a new one.
		logInfoList = new ArrayList<SecurityLogInfo>();
		DataWaitDefineDto newDto = dto.getDataWaitDefineDto();

		ArrayList<String> list = new ArrayList<String>();
		list.add("dsfdsId");
		// The key-name list is set on the new DTO here, whereas update and delete set it on the
		// old one.
		newDto.setPkNameList(list);

		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// The old side is null, and merge adds entries to the new log list.
		dtoUtils.merge(null, newDto, logInfoList);

		regist(accRegist, secondRegistUser, dto);
		
		// Always returns 0 once the inherited regist returns without throwing.
		return 0;
	}

	/**
	 * データ待ち情報の更新
	 * 
	 * @param userInfo
	 * @param valueDto
	 * @param keyDto
	 * @param oldDto
	 * @return 0
	 */
	public int update(UserInfo userInfo, DataWaitDefineExpDto valueDto, DataWaitDefineExpDto keyDto, DataWaitDefineExpDto oldDto) throws ServiceException {
		// Only log building and the date check are inside the try; their ServiceException is
		// written to the security log and rethrown, while super.update runs outside it.
		try {
			super.setUserInfo(userInfo);
			logInfoList = new ArrayList<SecurityLogInfo>();
			DataWaitDefineDto nowDto = valueDto.getDataWaitDefineDto();
			DataWaitDefineDto old = oldDto.getDataWaitDefineDto();
			ArrayList<String> list = new ArrayList<String>();
			list.add("dsfdsId");
			old.setPkNameList(list);
			// Columns compared by merge between the old and new definitions.
			ArrayList<String> Columnlist = new ArrayList<String>();
			Columnlist.add("DComment");
			Columnlist.add("DataWaitCancel");
			Columnlist.add("EventType");
			Columnlist.add("EventName");
			Columnlist.add("EventAgentName");
			Columnlist.add("dsfoEventAgentName");
			nowDto.setColumnNameList(Columnlist);
			
			// the "strings" column is compared only for event types A and M
			String strString= "strings";
			// Example: event type "M" compares seven columns and any other type compares six. The
			// added name is removed after merge, so nowDto is left with the six fixed names.
			if (nowDto.getEventType().equals("A") || nowDto.getEventType().equals("M"))
			{
				nowDto.getColumnNameList().add(strString);
			}
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			dtoUtils.merge(old, nowDto, logInfoList);
			nowDto.getColumnNameList().remove(strString);
			// 既存日付と異なっている場合、エラー
			checkDate(oldDto.getDataWaitDefineDto(), valueDto.getDataWaitDefineDto());
		}
		catch (ServiceException e) {
			this.outputSecurityLog(e);
			throw e;
		}

		super.update(accUpdate, secondUpdateUser, valueDto, keyDto);
		
		return 0;
	}

	/**
	 * データ待ち情報の削除
	 * 
	 * @param userInfo
	 * @param dto
	 * @param oldDto
	 * @return delete result
	 */
	public int delete(UserInfo userInfo, DataWaitDefineExpDto dto, DataWaitDefineExpDto oldDto) throws ServiceException {
		// Same pattern as update: build the log, check dates, and only then delete outside the
		// try.
		try {
			super.setUserInfo(userInfo);
			logInfoList = new ArrayList<SecurityLogInfo>();

			// 既存日付と異なっている場合、エラー
			DataWaitDefineDto old = oldDto.getDataWaitDefineDto();

			ArrayList<String> list = new ArrayList<String>();
			list.add("dsfdsId");
			old.setPkNameList(list);
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			// The new side is null, and merge adds entries to the fresh log list.
			dtoUtils.merge(old, null, logInfoList);

			// Compares the date fields of the caller's DTO with the previously read record.
			checkDate(oldDto.getDataWaitDefineDto(), dto.getDataWaitDefineDto());
		}
		catch (ServiceException e) {
			this.outputSecurityLog(e);
			throw e;
		}
		// ワークフロー削除
		return super.delete(accDelete, secondDeleteUser, dto);

	}

	/**
	 * データ待ウォッチワークを追加するメソッド
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param workName
	 *            ワーク
	 */
	public void addWatchWork(UserInfo userInfo, String workName) throws ServiceException {
		super.setUserInfo(userInfo);

		// A fresh JniStatus per call rather than the injected field.
		JniStatus jniStatus = new JniStatus();
		dataWaitDefineDao.addWatchWork(userInfo, jniStatus, workName);
		
	}

	/**
	 * データ待ウォッチワークを削除するメソッド
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param workName
	 *            ワーク
	 */
	public void delWatchWork(UserInfo userInfo, String workName) throws ServiceException {
		super.setUserInfo(userInfo);

		// A fresh JniStatus per call, as in addWatchWork.
		JniStatus jniStatus = new JniStatus();
		dataWaitDefineDao.delWatchWork(userInfo, jniStatus, workName);
		
	}

	/**
	 * エージェントをキーに指定して参照する(eventAgent)
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param agentName
	 *            preAgent
	 * @return List<DataWaitDefineExpDto>
	 * @throws ServiceException
	 *             ServiceException
	 */
	public List<DataWaitDefineExpDto> referAgentName(UserInfo userInfo, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		// No authority check.
		return dataWaitDefineDao.referAgentName(userInfo, agentName);
	}
	
	
	/**
	 * エージェントを参照する(eventAgent)
	 * 
	 * @param userInfo
	 *            userInfo
	 * @return List&lt;DataWaitDefineExpDto&gt;
	 * @throws ServiceException
	 *             ServiceException
	 */
	public List<DataWaitDefineExpDto> referDsfoEventAgentList(UserInfo userInfo) throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referDsfoEventAgentList(userInfo);
	}

	/**
	 * 旧事象エージェントを参照する
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param agentName
	 *            agentName
	 * @param dsfdsId
	 *            dsfdsId
	 * @return DataWaitDefineDto
	 * @throws ServiceException
	 *             ServiceException
	 */
	public DataWaitDefineDto referDsfdsTable(UserInfo userInfo,
			String agentName, String dsfdsId) throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referDsfdsTable(userInfo, agentName, dsfdsId);
	}
	
	
	/**
	 * get DataWaitDefineNetworkList
	 * 
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param dataWaitDto
	 *            dataWaitDto
	 * @return ArrayList<String>
	 * @throws ServiceException
	 *             ServiceException
	 */
	public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userInfo, DataWaitDefineDto dataWaitDto) throws ServiceException{
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referDataWaitDefineNetworkList(userInfo, dataWaitDto);
	}
	
	
	public DataWaitDefineDao getDataWaitDefineDao() {
		return dataWaitDefineDao;
	}

	public void setDataWaitDefineDao(DataWaitDefineDao dataWaitDefineDao) {
		this.dataWaitDefineDao = dataWaitDefineDao;
	}

	/**
	 * @return the jniStatus
	 */
	public JniStatus getJniStatus() {
		return jniStatus;
	}

	/**
	 * @param jniStatus
	 *            the jniStatus to set
	 */
	public void setJniStatus(JniStatus jniStatus) {
		this.jniStatus = jniStatus;
	}

	/**
	 * 参照しているエージェント情報の参照
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param eventAgent
	 *            eventAgent
	 * @param agentName
	 *            dsfdsagentName
	 * @return AgentDto
	 * @throws ServiceException
	 *             ServiceException
	 */
	public AgentDto referEventAgent(UserInfo userInfo, String eventAgent,
			String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referEventAgent(userInfo, eventAgent,
				agentName);
	}
	
	/**
	 * 該当するエージェントのJOBFILE PATHを参照
	 * 
	 * @param userInfo
	 *            userInfo
	 * @param aeAgentName
	 *            aeAgentName
	 * @return AgentDto
	 * @throws ServiceException
	 *             ServiceException
	 */
	public AgentDto referMonitorPath(UserInfo userInfo, String aeAgentName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referMonitorPath(userInfo, aeAgentName);
	}

	/**
	 * ネットワークID連携のチェック
	 * 
	 * @param dto
	 *            dto
	 * @return String
	 * @throws ServiceException
	 *             ServiceException
	 */
	public String isNetworkIdRelated(DataWaitDefineDto dto) throws ServiceException {
		// Neither stores the caller nor checks authority before delegating.
		return dataWaitDefineDao.isNetworkIdRelated(dto);
	}
}
