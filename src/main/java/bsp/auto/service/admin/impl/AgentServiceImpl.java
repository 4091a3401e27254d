/*
 * Administers agents. Read methods check SELECT authority, load agents through agentDao and attach
 * detail lists that referDetailList fetches by agent number. updateAgent clones the old and new
 * DTOs, lets DtoUtils merge them (this also fills the inherited logInfoList), then hands the
 * merged DTO to agentDao.update. The four watch methods build an FtpDto and go through requestFtp,
 * which records an operation log entry, checks UPDATE authority and asks ftpDao to start or
 * disconnect. The inherited userInfo field and logInfoList are per-call state, so setUserInfo and
 * the list reset must run before anything that reads them.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.AgentDao;
import bsp.auto.dao.FtpDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.TmAutoCmdDto;
import bsp.auto.dto.TmEventAgentDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.service.admin.AgentService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * エージェント管理のサービス実装クラス
 */
public class AgentServiceImpl extends AbstractService implements AgentService {

	/** エージェント参照権限 */
	private static final String[] AGENT_REFER = { "auto.admin.agent,SELECT" };

	/** エージェント更新権限 */
	private static final String[] AGENT_UPDATE = { "auto.admin.agent,UPDATE" };

	/** エージェント更新権限(エージェント名) */
	private static final String[] AGENTNAME_UPDATE = { "auto.admin.agent,UPDATE,agentName" };

	/** 画面の多重度ソートキー */
	private static final String SETEDMULTIPLICITY = "setedMultiplicity";

	/** 多重度カラム */
	private static final String MULTIPLICITY = "multiplicity";

	/** エージェントDAO */
	private AgentDao agentDao;

	/** FTP DAO */
	private FtpDao ftpDao;

	/**
	 * エージェント情報を、監視・コマンド自動実行・イベントエージェントとともに参照する。
	 * 監視は monitorCond のソート順で並べる。
	 *
	 * @see bsp.auto.service.admin.AgentService#refer(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.search.Condition, bsp.auto.dto.search.Condition)
	 */
	public AgentDto refer(UserInfo userInfo, Condition condition, Condition monitorCond)
			throws ServiceException {
		// Sets the inherited userInfo field, which referDetailList later passes to the DAO, so
		// this must come before any detail lookup.
		super.setUserInfo(userInfo);
		// 業務チェック
		checkMethodAuthority(AGENT_REFER);

		// A null agent name in the key, or a query that returns no rows, raises the not-found
		// ServiceException; the name is passed as its message parameter, with null replaced by an
		// empty string.
		String agentName = condition.getKeyDto().getAgentName();
		SearchResult result = agentDao.referList(userInfo, condition);
		if (agentName == null || result.getPageList() == null || result.getPageList().size() == 0) {
			String[] param = { StringUtils.nullToEmpty(agentName) };
			throw new ServiceException(10400004L, 2L, param, 0L, null);
		}
		// Only the first row is used, even if the condition matches several agents.
		AgentDto agentDto = (AgentDto) result.getPageList().get(0);
		setDisplayItem(agentDto);

		// 監視（多重度は16進文字列のまま並べる）
		ArrayList<SortField> monitorSortList = new ArrayList<SortField>();
		// Copies each screen sort key and keeps its direction, renaming only the screen key; for
		// example setedMultiplicity descending becomes multiplicity descending, and every other
		// field passes through unchanged.
		for (SortField sortField : monitorCond.getSortKeyList()) {
			String field = sortField.getField();
			if (SETEDMULTIPLICITY.equals(field)) {
				field = MULTIPLICITY;
			}
			monitorSortList.add(new SortField(field, sortField.getSortType()));
		}
		// The key DTO carries only the agent number, and a fresh empty DTO names the table, so the
		// query returns every monitor of this agent.
		TmMonitorDto monitorKey = new TmMonitorDto();
		monitorKey.setAgentNo(agentDto.getAgentNo());
		agentDto.setMonitorList(referDetailList(new TmMonitorDto(), monitorKey, monitorSortList));

		// コマンド自動実行
		ArrayList<SortField> cmdSortList = new ArrayList<SortField>();
		cmdSortList.add(new SortField("index", SortField.SORT_TYPE_ASC));
		TmAutoCmdDto cmdKey = new TmAutoCmdDto();
		cmdKey.setAgentNo(agentDto.getAgentNo());
		agentDto.setCmdList(referDetailList(new TmAutoCmdDto(), cmdKey, cmdSortList));

		// イベントエージェント
		ArrayList<SortField> eventSortList = new ArrayList<SortField>();
		eventSortList.add(new SortField("eventAgent", SortField.SORT_TYPE_ASC));
		TmEventAgentDto eventKey = new TmEventAgentDto();
		eventKey.setAgentNo(agentDto.getAgentNo());
		agentDto.setTmEventAgentList(referDetailList(new TmEventAgentDto(), eventKey, eventSortList));

		return agentDto;
	}

	/**
	 * エージェント一覧を、各エージェントの監視（監視ID順）とともに取得する。
	 *
	 * @see bsp.auto.service.admin.AgentService#referList(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.AgentDto, bsp.auto.dto.search.Condition)
	 */
	@SuppressWarnings("unchecked")
	public SearchResult referList(UserInfo userInfo, AgentDto agentDto, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// 業務チェック
		checkMethodAuthority(AGENT_REFER);

		SearchResult result = agentDao.referList(userInfo, condition);
		List<AgentDto> list = result.getPageList();
		// When the page list is null, the result is returned untouched.
		if (list != null) {
			for (AgentDto dto : list) {
				setDisplayItem(dto);

				// Each agent on the page triggers its own detail query, so a page of N agents
				// costs N+1 DAO calls.
				ArrayList<SortField> sortList = new ArrayList<SortField>();
				sortList.add(new SortField("monitorId", SortField.SORT_TYPE_ASC));
				TmMonitorDto monitorKey = new TmMonitorDto();
				monitorKey.setAgentNo(dto.getAgentNo());
				dto.setMonitorList(referDetailList(new TmMonitorDto(), monitorKey, sortList));
			}
		}
		return result;
	}

	/**
	 * エージェント情報を更新する。監視・コマンド自動実行・イベントエージェントは
	 * 更新前の一覧と比べて登録・更新・削除する。
	 *
	 * @see bsp.auto.service.admin.AgentService#updateAgent(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.AgentDto, bsp.auto.dto.AgentDto)
	 */
	public void updateAgent(UserInfo userInfo, AgentDto oldAgentDto, AgentDto agentDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// logInfoList is inherited and reused across calls. It is cleared so that old entries are
		// not logged again, and so that the catch block can use an empty list to detect a failure
		// that happened before the merge.
		logInfoList.clear();

		try {
			// 業務チェック
			checkMethodAuthority(AGENT_UPDATE);
			checkSecondAuthority(AGENTNAME_UPDATE, agentDto);

			// 画面のDTOを変えないよう複製してマージする
			AgentDto oldDto = (AgentDto) oldAgentDto.clone();
			AgentDto newDto = (AgentDto) agentDto.clone();
			// 画面で編集したキュー名を更新項目に設定
			newDto.setNetworkQueue(newDto.getNetworkQue());
			newDto.setExecQueue(newDto.getExecNetworkQue());
			// パスの指定が無いイベントエージェントは空のパスで登録する
			for (TmEventAgentDto eventAgentDto : newDto.getTmEventAgentList()) {
				if (eventAgentDto.getEventPath() == null) {
					eventAgentDto.setEventPath("");
				}
			}
			// 明細もマージ対象とする
			ArrayList<String> columnNameList = newDto.getColumnNameList();
			// Adding these names makes the merge compare the three detail lists as well as the
			// scalar columns.
			columnNameList.add("monitorList");
			columnNameList.add("cmdList");
			columnNameList.add("tmEventAgentList");

			// マージ（明細に処理モードを設定し、セキュリティログ情報を作成する）
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			dtoUtils.merge(oldDto, newDto, logInfoList);

			// 更新
			agentDao.update(userInfo, newDto);
		} catch (ServiceException e) {
			// If the failure came before the merge produced any entries, for example in an
			// authority check, one entry is built from the screen DTO with process mode flag 1, so
			// the failure is still logged. The exception is then rethrown.
			if (logInfoList.size() == 0) {
				DtoUtils dtoUtils = new DtoUtils(userInfo);
				agentDto.setProcessModeFlag(1);
				SecurityLogInfo logInfo = dtoUtils.generateLogInfo(agentDto);
				logInfoList.add(logInfo);
			}
			// セキュリティログ出力
			outputSecurityLog(e);
			throw e;
		}

		// セキュリティログ出力
		outputSecurityLog(LOG_SUCCESS);
	}

	/**
	 * エージェントの監視を開始する（FTP開始を要求する）。
	 *
	 * @see bsp.auto.service.admin.AgentService#watchStart(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.AgentDto)
	 */
	public void watchStart(UserInfo userInfo, AgentDto agentDto) throws ServiceException {
		// Only watchStart adds the FTP date and execute id. The id is turned into text with
		// String.valueOf before it is sent.
		FtpDto ftpDto = createFtpDto(agentDto);
		ftpDto.setFtpDate(agentDto.getFtpDate());
		ftpDto.setExecuteId(String.valueOf(agentDto.getExecuteId()));
		requestFtp(userInfo, agentDto, "watchStart", ftpDto, true);
	}

	/**
	 * エージェントの監視を終了する（ファイル転送の切断要求）。
	 *
	 * @see bsp.auto.service.admin.AgentService#watchEnd(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.AgentDto)
	 */
	public void watchEnd(UserInfo userInfo, AgentDto agentDto) throws ServiceException {
		// watchEnd and watchDisConnect both call ftpDisconnect, and watchStart and watchConnect
		// both call ftpStart. They differ only in the operation message key and in watchStart's
		// extra fields.
		requestFtp(userInfo, agentDto, "watchEnd", createFtpDto(agentDto), false);
	}

	/**
	 * エージェントに接続する（ファイル転送の開始要求）。
	 *
	 * @see bsp.auto.service.admin.AgentService#watchConnect(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.AgentDto)
	 */
	public void watchConnect(UserInfo userInfo, AgentDto agentDto) throws ServiceException {
		requestFtp(userInfo, agentDto, "connect", createFtpDto(agentDto), true);
	}

	/**
	 * エージェントとの接続を切断する（FTP強制切断を要求する）。
	 *
	 * @see bsp.auto.service.admin.AgentService#watchDisConnect(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.AgentDto)
	 */
	public void watchDisConnect(UserInfo userInfo, AgentDto agentDto) throws ServiceException {
		requestFtp(userInfo, agentDto, "disconnect", createFtpDto(agentDto), false);
	}

	/**
	 * エージェント名を設定したFTP要求を作成する。
	 */
	private FtpDto createFtpDto(AgentDto agentDto) {
		FtpDto ftpDto = new FtpDto();
		// The agent name goes into both name fields of the request.
		ftpDto.setAgentName(agentDto.getAgentName());
		ftpDto.setTcAgentName(agentDto.getAgentName());
		return ftpDto;
	}

	/**
	 * 権限を確認し、FTP開始（start=true）または切断を要求する。セキュリティログを出力する。
	 */
	private void requestFtp(UserInfo userInfo, AgentDto agentDto, String operation, FtpDto ftpDto,
			boolean start) throws ServiceException {
		// addOperationLog reads the userInfo field, so it must be set first.
		super.setUserInfo(userInfo);
		// The log entry is built before the authority checks, so a rejected request is still
		// logged with the operation text.
		addOperationLog(agentDto, operation);

		try {
			// 業務チェック
			checkMethodAuthority(AGENT_UPDATE);
			checkSecondAuthority(AGENTNAME_UPDATE, agentDto);

			JniStatus jniStatus = new JniStatus();
			if (start) {
				ftpDao.ftpStart(userInfo, ftpDto, jniStatus);
			} else {
				ftpDao.ftpDisconnect(userInfo, ftpDto, jniStatus);
			}
		} catch (ServiceException e) {
			outputSecurityLog(e);
			throw e;
		}

		outputSecurityLog(LOG_SUCCESS);
	}

	/**
	 * 画面表示用の項目（バージョン、キュー名）を設定する。
	 *
	 * @param agentDto エージェント情報
	 */
	private void setDisplayItem(AgentDto agentDto) {
		// Joins the three version parts with dots; for example major 3, minor 1, release 0 gives
		// "3.1.0".
		agentDto.setAgentVersion(agentDto.getMajorVersion() + "." + agentDto.getMinorVersion() + "."
				+ agentDto.getReleaseVersion());
		// Null queue names are shown as empty strings, and updateAgent copies these display fields
		// back on save.
		agentDto.setNetworkQue(StringUtils.nullToEmpty(agentDto.getNetworkQueue()));
		agentDto.setExecNetworkQue(StringUtils.nullToEmpty(agentDto.getExecQueue()));
	}

	/**
	 * エージェント番号をキーに明細（監視・コマンド自動実行・イベントエージェント）の一覧を取得する。
	 *
	 * @param columnDto 取得するテーブルのDTO
	 * @param keyDto エージェント番号を持つDTO
	 * @param sortKeyList ソート順
	 * @return 明細一覧
	 * @throws ServiceException
	 */
	@SuppressWarnings("unchecked")
	private <T extends AbstractDto> ArrayList<T> referDetailList(T columnDto, T keyDto,
			ArrayList<SortField> sortKeyList) throws ServiceException {
		// The column DTO names the table and the key DTO supplies the agent number filter. The
		// sort list replaces any default order.
		Condition cond = new Condition(1, 0, columnDto, keyDto);
		cond.setSortKeyList(sortKeyList);
		SearchResult result = agentDao.referDetailList(userInfo, cond);
		// Copies the page rows into a list of the caller's type; the cast is unchecked, so the
		// column DTO must match the rows the DAO returns.
		ArrayList<T> list = new ArrayList<T>();
		list.addAll(result.getPageList());
		return list;
	}

	/**
	 * 操作のセキュリティログ情報を作成する。
	 *
	 * @param agentDto エージェント情報
	 * @param operation 操作名のメッセージキー
	 * @throws ServiceException
	 */
	private void addOperationLog(AgentDto agentDto, String operation) throws ServiceException {
		logInfoList.clear();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// Sets the process mode flag on the caller's DTO itself before the entry is generated. The
		// detail text is the message resource for the operation key, such as "watchStart".
		agentDto.setProcessModeFlag(1);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(agentDto);
		logInfo.setDetail(FacesUtils.getMessageResource(operation));
		logInfoList.add(logInfo);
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

	/**
	 * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto,
	 *      boolean)
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
		return null;
	}

	/**
	 * DAOs are injected through these setters and must be set before any service method runs.
	 */
	public void setAgentDao(AgentDao agentDao) {
		this.agentDao = agentDao;
	}

	public void setFtpDao(FtpDao ftpDao) {
		this.ftpDao = ftpDao;
	}
}
