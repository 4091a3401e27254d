/*
 * Manages work definitions through the injected WorkDefDao. Registration, update and deletion
 * merge the incoming DTO with DtoUtils, which is given the inherited logInfoList. They then hand
 * the result to the inherited regist, update or delete, together with a method-level role array
 * and a second array keyed on workName. The overridden execute hooks only call the DAO with a
 * fresh JniStatus. checkExist looks the work up with the CHECK search flag and, for updates and
 * deletes, compares update stamps through checkExistDate. Some lookups check authority, while the
 * agent and watch-work methods delegate without any check.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.dao.WorkDefDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.WorkDefService;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

/**
 *
 * ワーク定義サービス実装クラス
 *
 */
public class WorkDefServiceImpl
	extends AbstractService
	implements WorkDefService {

	private WorkDefDao workDefDao;

	/**
	 * Each entry joins a scope and an operation with a comma; the SECOND_ forms add the field name
	 * workName and are used as the second role array, either for checkSecondAuthority or for the
	 * inherited write methods.
	 */
	private static final String[] WORKDEF_INSERT = { "auto.master.event,INSERT" };
	private static final String[] WORKDEF_SELECT = { "auto.master.event,SELECT" };
	private static final String[] WORKDEF_UPDATE = { "auto.master.event,UPDATE" };
	private static final String[] WORKDEF_DELETE = { "auto.master.event,DELETE" };
	private static final String[] SECOND_WORKDEF_INSERT = { "auto.master.event,INSERT,workName" };
	private static final String[] SECOND_WORKDEF_UPDATE = { "auto.master.event,UPDATE,workName" };
	private static final String[] SECOND_WORKDEF_DELETE = { "auto.master.event,DELETE,workName" };
	private static final String[] SECOND_WORKDEF_SELECT = { "auto.master.event,SELECT,workName" };
	
	protected void checkExistDate( SearchResult newResult, WorkDefDto oldDto )
	    throws ServiceException {
	    // oldDtoから更新日時、更新時間を取得
	    String oldDate = oldDto.getUpdateDate();
	    String oldTime = oldDto.getUpdateTime();

	    // newResultから更新日付、更新時間を取得
	    WorkDefDto nowDto = (WorkDefDto) newResult.getPageList().get(0);
	    String nowDate = nowDto.getUpdateDate();
	    String nowTime = nowDto.getUpdateTime();


	    // Throws 10400007 unless both dates and both times are present and equal.
	    if(oldDate == null ||
	       oldTime == null ||
	       nowDate == null ||
	       nowTime == null ||
	       !oldDate.equals(nowDate) ||
	       !oldTime.equals(nowTime)){
	        String[] param = new String[]{};
	        throw new ServiceException(
	                10400007L
	                ,1L
	                ,param
	                ,0L
	                ,null);
	    }

	}
	@Override
	protected AbstractDto checkExist(
		AbstractDto key,
		boolean canRegist)
		throws ServiceException {
		WorkDefDto dto = (WorkDefDto) key;
		//条件オブジェクトに設定
		Condition condition =
			new Condition(
				1,
				0,
				new WorkDefDto(),
				dto);
		// The CHECK flag is passed to referWorkList as its search flag.
		SearchResult existing =
			workDefDao.referWorkList(userInfo, condition, "CHECK");
		//参照データが無い時（更新・削除の場合）
		if (existing.getPageList().size() == 0 && !canRegist) {
			String[] param = { dto.getWorkName() };
			throw new ServiceException(
				10400004L,
				1L,
				param,
				0L,
				null);
		}

		//参照データが在る時（新規の場合）
		if (canRegist && (existing.getPageList().size() != 0)) {
			String[] param = { dto.getWorkName() };
			throw new ServiceException(
				10400001L,
				1L,
				param,
				0L,
				null);
		}

		if (!canRegist){
		    checkExistDate(existing, (WorkDefDto) key);
		}

		// Returns the key it was given, not the stored row.
		return key;
	}

	/**
	 *
	 * [処理概要]
	 * 削除画面から受け取ったワークを削除する。
	 *データベースの削除処理はWorkDefDaoにより実現されます。
	 *
	 * @param workDto		WorkDefDto
	 * @return void
	 * @throws ServiceException
	 */
	public void deleteWorkDefInfo(UserInfo userInfo, WorkDefDto workDto)
		throws ServiceException {
		super.setUserInfo(userInfo);
                DtoUtils dtoUtils = new DtoUtils(getUserInfo());
                // Only the old side is given to merge; the new side is null.
                WorkDefDto inDto = (WorkDefDto) dtoUtils.merge(workDto, null, logInfoList);
                delete(WORKDEF_DELETE, SECOND_WORKDEF_DELETE, inDto);
	}

	@Override
	protected int executeDelete( AbstractDto dto ) throws ServiceException {
		int result = 0;
		JniStatus jniStatus = new JniStatus();
		// The DAO's result is returned unchanged.
		result = workDefDao.deleteWorkInfo(userInfo,jniStatus,(WorkDefDto) dto);
		return result;
	}
	
	@Override
	protected AbstractDto executeRegist( AbstractDto dto ) throws ServiceException {
		JniStatus jniStatus = new JniStatus();
		// Returns the input DTO rather than anything from the DAO.
		workDefDao.registWorkInfo(userInfo, jniStatus, (WorkDefDto) dto);
		
		return dto;
	}

	@Override
	protected AbstractDto executeUpdate( AbstractDto key, AbstractDto value ) throws ServiceException {
		JniStatus jniStatus = new JniStatus();
		// Only the second argument reaches the DAO; updateWorkInfo passes the same merged DTO as
		// both arguments.
		workDefDao.updateWorkInfo(userInfo, jniStatus, (WorkDefDto) value);
		
		return value;
	}

	/**
	 * [処理概要]
	 * 指定されたエージェントの情報を取得する。
	 * データベースの読み込み処理はWorkDefDaoのreferAgentにより実現されます。
	 *
	 * @param agentDto		ActionInfoDto
	 * @return WorkDefDto.AgentInfoDto エージェント情報
	 * @throws ServiceException
	 */
	public WorkDefDto.AgentInfoDto referAgent(
		UserInfo userInfo,
		ActionInfoDto agentDto)
		throws ServiceException {
		super.setUserInfo(userInfo);

		return workDefDao.referAgent(userInfo, agentDto);
	}

	/**
	 * 参照画面/更新画面/コピー画面を開いたときに参照する
	 *
	 * [ISSUE]
	 * ワークを1件指定し、該当するワークの情報を取得する。
	 *
	 * @param workDefDto		WorkDefDto
	 * @return result		WorkDefDto
	 * @throws ServiceException 異常処理時*
	 */
	public WorkDefDto referWorkInfo( UserInfo userInfo, WorkDefDto workDefDto )
			throws ServiceException {
		super.setUserInfo(userInfo);

		//認可チェック
		checkMethodAuthority(WORKDEF_SELECT);
		// The second check is made against the DTO the caller asked for.
		checkSecondAuthority(SECOND_WORKDEF_SELECT, workDefDto);

		return workDefDao.referWorkInfo(userInfo, workDefDto);

	}


	/**
	 * 一覧画面を開いたときに参照する
	 *
	 * [ISSUE]
	 * 条件を指定し、該当するすべてのワークの情報を取得する。
	 *
	 * @param condition		検索条件
	 * @param searchFlg	検索フラグ
	 * @return result		DTOに整列されたWorkDefDtoのlist
	 * @throws ServiceException 異常処理時*
	 */
	public SearchResult referWorkList( UserInfo userInfo, Condition condition, String searchFlg )
			throws ServiceException {
		super.setUserInfo(userInfo);

		// 認可チェック
		checkMethodAuthority(WORKDEF_SELECT);
		getUserInfo().getUserDetail().getUserId();

		return workDefDao.referWorkList(
				userInfo,
				condition,
				searchFlg);

	}

	/**
	 *
	 * [処理概要]
	 * 登録画面から受け取ったワークを登録する。
	 * データベースの登録処理はWorkDefDaoにより実現されます。
	 *
	 * @param workDefDto		WorkDefDto
	 * @return WorkDefDto 登録したワーク
	 * @throws ServiceException
	 */
	public WorkDefDto registWorkInfo( UserInfo userInfo, WorkDefDto workDefDto )
		throws ServiceException {
		super.setUserInfo(userInfo);

                DtoUtils dtoUtils = new DtoUtils(getUserInfo());
                // merge receives only the new side, and the method returns the caller's
                // workDefDto, not the merged inDto.
                WorkDefDto inDto = (WorkDefDto) dtoUtils.merge(null, workDefDto, logInfoList);
                regist(WORKDEF_INSERT, SECOND_WORKDEF_INSERT, inDto);

		return workDefDto;
	}

	/**
	* 監視ワークを登録する
	*
	* [処理概要]
	* 指定されたワークを監視ワークとして登録します。
	* 登録処理はWorkDefDaoにより実現されます。
	*
	* @param  workName ワーク名
	* @throws ServiceException 異常発生時
	*/
	public void addWatchWork(UserInfo userInfo,String workName)
	 	throws ServiceException{
		super.setUserInfo(userInfo);
		JniStatus jniStatus = new JniStatus();
		// No authority check runs before the DAO adds the work to watching.
		workDefDao.addWatchWork(userInfo,jniStatus,workName);
	}
	
	/**
	* 監視ワークを削除する
	*
	* [処理概要]
	* 指定されたワークを監視ワークから削除します。
	* 削除処理はWorkDefDaoにより実現されます。
	*
	* @param  workName ワーク名
	* @throws ServiceException 異常発生時
	*/
	public void delWatchWork(UserInfo userInfo,String workName)
	 	throws ServiceException{
		super.setUserInfo(userInfo);
		JniStatus jniStatus = new JniStatus();

		workDefDao.delWatchWork(userInfo,jniStatus,workName);
	}

	/**
	 *
	 * [処理概要]
	 *
	 * 変更画面から受け取ったワークで該当ワークを変更する。
	 * データベースの更新処理はWorkDefDaoのupdateWorkInfoにより実現されます。
	 *
	 *
	 * @param workDefDto 変更後のワーク
	 * @param oldWorkDefDto 変更前のワーク
	 * @return WorkDefDto 変更後のワーク
	 * @throws ServiceException 異常発生時
	 */
	public WorkDefDto updateWorkInfo( UserInfo userInfo, WorkDefDto workDefDto,WorkDefDto oldWorkDefDto )
		throws ServiceException {
		super.setUserInfo(userInfo);
		new JniStatus();
                DtoUtils dtoUtils = new DtoUtils(getUserInfo());

                // 時・分を結合して時刻を設定
                String fromTime = workDefDto.getFromHour() + workDefDto.getFromMin();
                String toTime = workDefDto.getToHour() + workDefDto.getToMin();

                workDefDto.setFromTime(fromTime);
                workDefDto.setToTime(toTime);

                WorkDefDto inDto = (WorkDefDto) dtoUtils.merge(oldWorkDefDto, workDefDto, logInfoList);
                // The merged DTO is passed as both key and value.
                update(WORKDEF_UPDATE, SECOND_WORKDEF_UPDATE, inDto, inDto);

		// Returns the caller's DTO, which now holds the joined times.
		return workDefDto;

	}

	/**
	 * エージェント名の一覧を取得する。
	 */
	public ArrayList<SelectItem> referAgentNameList(UserInfo userInfo, String agentName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return workDefDao.referAgentNameList(userInfo, agentName);
	}

	public WorkDefDao getWorkDefDao() {
		return workDefDao;
	}

	public void setWorkDefDao( WorkDefDao workDefDao ) {
		this.workDefDao = workDefDao;
	}
	/**
	 * イベント監視エージェントの配置されているマシン名を取得する。
	 */
	public ArrayList<SelectItem> referAeagentNameList(UserInfo userInfo, int agentNo)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return workDefDao.referAeagentNameList(userInfo,agentNo);
	}
	/**
	 * 起動コマンドイベントエージェントの配置されているマシン名を取得する。
	 */
	public ArrayList<SelectItem> referStartCmdEventAgentList(UserInfo userInfo, int agentNo)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return workDefDao.referStartCmdEventAgentList(userInfo,agentNo);
	}


	public void checkExistAtCopy(WorkDefDto workDefDto) throws ServiceException
	{
		// Checks as for registration, so an existing work with this name throws 10400001. The
		// inherited userInfo is read without being set here, so an earlier call must have set it.
		checkExist(workDefDto,true);
	}

}
