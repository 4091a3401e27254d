/*
 * Looks up one row of tw_netinfo by network ID, schedule day and agent name and returns it as a
 * NetworkResultDto. referNetworkInfo passes to the inherited refer the SQL ID that toSQL(String,
 * Condition) maps to the SELECT text, and the update-side overrides return null. The caller must
 * fill the condition's key DTO with the three values that the WHERE clause binds.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.NetworkResultDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * ネットワーク実行結果（tw_netinfo）のData Access Object実装クラス。<BR>
 * アラート監視で、アラートが出たネットワークの実行結果を取得する。
 */
public class NetworkResultDaoImpl extends AbstractDao implements NetworkResultDao {

	/**
	 * ネットワーク実行結果参照SQL ID。
	 */
	private static final String SQL_REFER_NETWORK_INFO = "SQL_REFER_NETWORK_INFO";

	/**
	 * ネットワーク実行結果参照<br>
	 * キーDTOのネットワークID・予定日・エージェント名に該当する実行結果を1件取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件（キー：networkId、scheduleDay、agentName）
	 * @return ネットワーク実行結果。該当なしの場合はnull
	 * @throws ServiceException サービス例外
	 */
	public NetworkResultDto referNetworkInfo(UserInfo userInfo, Condition condition)
			throws ServiceException {
		// The user info is set on the base DAO before refer runs, on each call, so the query runs
		// for this caller.
		super.setUserInfo(userInfo);

		// 取得項目は既定のカラムリスト（SQLの別名と同じ）
		condition.setColumnDto(new NetworkResultDto());

		SearchResult result = null;
		try {
			result = super.refer(null, SQL_REFER_NETWORK_INFO, condition);
		} catch (SQLException e) {
			// An SQLException from refer is wrapped in a ServiceException with an empty
			// message-parameter array and the cause attached.
			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}

		NetworkResultDto out = null;
		// Only the first row is returned. A null or empty page list yields null, and any further
		// rows that match the three keys are dropped.
		if (null != result.getPageList() && 0 < result.getPageList().size()) {
			out = (NetworkResultDto) result.getPageList().get(0);
		}
		return out;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
	 *      bsp.auto.dto.search.Condition)
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) throws ServiceException {
		// Any SQL ID other than SQL_REFER_NETWORK_INFO falls through and returns an empty string.
		String out = "";
		if (SQL_REFER_NETWORK_INFO.equals(sqlId)) {
			StringBuffer sqlBuf = new StringBuffer();
			// Each column is aliased to its camel-case property name, for example N.resultetime AS
			// resultETime. The named parameters :networkId, :scheduleDay and :agentName are bound
			// from the condition's key DTO.
			sqlBuf.append(" SELECT ")
				.append("     N.networkid AS networkId, ")
				.append("     N.networkname AS networkName, ")
				.append("     N.scheduleday AS scheduleDay, ")
				.append("     N.networkstatus AS networkStatus, ")
				.append("     N.attribute AS attribute, ")
				.append("     N.executeid AS executeId, ")
				.append("     N.klass AS klass, ")
				.append("     N.estimatestime AS estimatesTime, ")
				.append("     N.resultstime AS resultsTime, ")
				.append("     N.resultetime AS resultETime, ")
				.append("     N.totaljobcount AS totalJobCount, ")
				.append("     N.prenetwkcount AS preNetwkCount, ")
				.append("     N.executetime AS executeTime, ")
				.append("     N.monitorid AS monitorId, ")
				.append("     N.systemqualifier AS systemQualifier, ")
				.append("     N.agentname AS agentName, ")
				.append("     N.effectivedate AS effectiveDate, ")
				.append("     N.bloodid AS bloodId, ")
				.append("     N.estimatesdate AS estimatesDate, ")
				.append("     N.resultsdate AS resultsDate, ")
				.append("     N.starttime AS startTime, ")
				.append("     N.holdcode AS holdCode, ")
				.append("     N.priority AS priority, ")
				.append("     N.estimatenp AS estimateNP, ")
				.append("     N.estimateedate AS estimateEDate, ")
				.append("     N.estimateetime AS estimateETime, ")
				.append("     N.preparetime AS prepareTime, ")
				.append("     N.processcycle AS processCycle, ")
				.append("     N.userfield AS userField, ")
				.append("     N.duplicatekey AS duplicateKey, ")
				.append("     N.holidayid AS holidayId, ")
				.append("     N.processpattern AS processPattern, ")
				.append("     N.shiftcode AS shiftCode, ")
				.append("     N.standarddate AS standardDate, ")
				.append("     N.scheduleweek AS scheduleWeek, ")
				.append("     N.waitattr AS waitAttr, ")
				.append("     N.stime AS sTime, ")
				.append("     N.timeattr AS timeAttr, ")
				.append("     N.joblibrary AS jobLibrary, ")
				.append("     N.netgrpid AS netgrpid, ")
				.append("     N.maxexectime AS maxExecTime, ")
				.append("     N.responsetomaxtime AS responseToMaxTime, ")
				.append("     N.jobexecuserid AS jobExecUserId ")
				.append(" FROM ")
				.append("     tw_netinfo N ")
				.append(" WHERE ")
				.append("     N.networkid = :networkId ")
				.append(" AND N.scheduleday = :scheduleDay ")
				.append(" AND N.agentname = :agentName ");
			out = sqlBuf.toString();
		}
		return out;
	}

	/**
	 * 更新SQLは使用しない。
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		// Returns null for every SQL ID, and no method of this class calls regist, update or
		// delete.
		return null;
	}

	/**
	 * 更新パラメータは使用しない。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {
		return null;
	}

}
