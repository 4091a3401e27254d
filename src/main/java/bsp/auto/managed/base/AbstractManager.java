package bsp.auto.managed.base;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * 管理Beanの基底クラス。
 * 画面が対象とするエージェント名・モニタIDと、一覧に表示するカラム情報を保持する。
 */
public abstract class AbstractManager {

	/** エージェント名 */
	protected String agentName;

	/** モニタID */
	protected String monitorId;

	/** 一覧に表示するユーザのカラム情報 */
	private List<UserColumnInfoDto> userColumn;

	/**
	 * モニタのオプションフラグを取得する。
	 *
	 * @param service 取得に使うサービス
	 * @param userInfo ユーザ情報
	 * @param cond 取得条件
	 * @return 取得結果（該当なしの場合はnull）
	 * @throws ServiceException サービスで発生した場合
	 */
	protected AbstractDto referMntOptFlag(AbstractService service,
			UserInfo userInfo, Condition cond) throws ServiceException {
		// This adds nothing to the service call. The result comes from the service passed in, and
		// a null service throws NullPointerException.
		return service.referMntOptFlag(userInfo, cond);
	}

	/**
	 * @return agentName
	 */
	public String getAgentName() {
		return agentName;
	}

	/**
	 * @param agentName セットする agentName
	 */
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	/**
	 * @return monitorId
	 */
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * @param monitorId セットする monitorId
	 */
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	/**
	 * @return userColumn
	 */
	public List<UserColumnInfoDto> getUserColumn() {
		// This is null until set. Callers building the list columns must handle that case.
		return userColumn;
	}

	/**
	 * @param userColumn セットする userColumn
	 */
	public void setUserColumn(List<UserColumnInfoDto> userColumn) {
		this.userColumn = userColumn;
	}
}
