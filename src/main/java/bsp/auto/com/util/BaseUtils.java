package bsp.auto.com.util;

import bsp.auto.dao.impl.ServerDaoImpl;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.service.base.ServiceException;

import javax.sql.DataSource;

/**
 * BaseUtils.java
 * <p>
 *	セキュリティログ出力とエージェント情報参照のためのメソッドを所有する。
 * ・void outputSecurityLog(SecurityLogInfo logInfo)
 * ・String referAgentVersion(String agentName)
 * ・int referAgentNo(String agentName)
 * ・int referAgentStatus(String agentName)
 *
 */
public class BaseUtils {

	private DataSource dataSource;
	private DataSource mcsDataSource;

	private SecurityLogDao securityLogDao;
	private AgentInfoDao agentInfoDao;
	private ServerManageDto serverManageDto = null;

	/**
	 * セキュリティーログを出力します。
	 *
	 * @param logInfo SecurityLogInfo
	 */
	public void outputSecurityLog(SecurityLogInfo logInfo) {
		try {
			// Any failure here, including a null DAO or a failed lookup, is caught below and
			// logged, so a security log problem never reaches the caller.
			ServerManageDto dto = requireServerManageDto();
    		String secLog = dto.getSecLog();
			// セキュリティログ出力有無は、サーバー管理マスタのセキュリティログから取得する
			if ("1".equals(secLog)) {
				securityLogDao.output(logInfo);
			}
		} catch (Exception e) {
			LogWriter.error("FAILED TO OUTPUT SECURITY LOG: " + e.getMessage());
			LogWriter.exception(e);
		}
	}

	/**
	 * ServerManageDtoを取得します
	 * @return ServerManageDto
	 * @throws ServiceException
	 */
	private ServerManageDto requireServerManageDto() throws ServiceException {
		// The server management record is read once and cached; later calls reuse it until
		// setServerManageDto replaces it. If refer returns null, every call queries again.
		if (null == serverManageDto) {
			ServerDaoImpl serverDao = new ServerDaoImpl();
			serverDao.setDataSource(dataSource);
			// A fresh DAO is built on each cache miss and bound to dataSource, so setDataSource
			// must be called before the first lookup.
			this.serverManageDto = serverDao.refer(null, null);
		}
		return this.serverManageDto;
	}

	/**
	 * 入力したエージェント名からエージェントVerを取得します。
	 *
	 * @param agentName エージェント名
	 * @return エージェントVer
	 * @throws ServiceException サービス例外
	 */
	public String referAgentVersion(String agentName) throws ServiceException {
		// This delegates without a null check; agentInfoDao must be injected before any referAgent
		// method is called.
		return this.agentInfoDao.referAgentVersion(agentName);
	}

	/**
	 * 入力したエージェント名からエージェントNoを取得します。
	 *
	 * @param agentName エージェント名
	 * @return エージェントNo
	 * @throws ServiceException サービス例外
	 */
	public int referAgentNo(String agentName) throws ServiceException {
		return this.agentInfoDao.referAgentNo(agentName);
	}

	/**
	 * 入力したエージェント名からエージェント状態を取得します。
	 *
	 * @param agentName エージェント名
	 * @return エージェント状態
	 * @throws ServiceException サービス例外
	 */
	public int referAgentStatus(String agentName) throws ServiceException {
		return this.agentInfoDao.referAgentStatus(agentName);
	}

	/**
	 * セキュリティログDaoを返却します。
	 *
	 * @return SecurityLogDao
	 */
	public SecurityLogDao getSecurityLogDao() {
		return securityLogDao;
	}

	/**
	 * セキュリティログDaoを設定します。
	 *
	 * @param securityLogDao SecurityLogDao
	 */
	public void setSecurityLogDao(SecurityLogDao securityLogDao) {
		this.securityLogDao = securityLogDao;
	}

	/**
	 * エージェント情報Daoを返却します。
	 *
	 * @return AgentInfoDao
	 */
	public AgentInfoDao getAgentInfoDao() {
		return agentInfoDao;
	}

	/**
	 * エージェント情報Daoを設定します。
	 *
	 * @param agentInfoDao AgentInfoDao
	 */
	public void setAgentInfoDao(AgentInfoDao agentInfoDao) {
		this.agentInfoDao = agentInfoDao;
	}

	/**
	 * DBへの接続を行う為の設定をするクラスオブジェクトです。
	 * @return dataSource
	 */
	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * DBへの接続を行う為の設定をするクラスオブジェクトです。
	 * @param dataSource
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * MCSデータソースを取得します。
	 *
	 * @return データソース
	 */
	public DataSource getMcsDataSource() {
		return mcsDataSource;
	}

	/**
	 * MCSデータソースを設定します。
	 *
	 * @param mcsDataSource データソース
	 */
	public void setMcsDataSource(DataSource mcsDataSource) {
		this.mcsDataSource = mcsDataSource;
	}

	/**
	 * サーバー管理情報を取得します。
	 *
	 * @return ServerManageDto
	 */
	public ServerManageDto getServerManageDto() {
		return serverManageDto;
	}

	/**
	 * サーバー管理情報を設定します。
	 *
	 * @param serverManageDto ServerManageDto
	 */
	public void setServerManageDto(ServerManageDto serverManageDto) {
		this.serverManageDto = serverManageDto;
	}


}
