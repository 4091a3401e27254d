/*
 * Builds and runs the lookup queries behind a selection panel: one method reads the key fields of
 * the request, picks a query shape from the request kind string, and assembles the SQL text
 * together with a map of named values. Most branches add the typed search term through a
 * SearchConditionList rendered by SearchUtils.createWhere. Each branch then appends one not-equal
 * clause per value to leave out. Each branch names its output columns execColumn1 to execColumn4,
 * some adding more, so the caller reads any panel kind the same way. The finished SQL, the value
 * map and the paging settings copied onto the column DTO go to the inherited executeRefer, and
 * database errors come back as a ServiceException.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.CommonSelectPanelDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.CommonSelectPanelDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Backs the selection-panel lookups of CommonSelectPanelDao; referCommonSelectPanel does all the
 * work, and the three AbstractDao hooks at the end return null.
 */
public class CommonSelectPanelDaoImpl extends AbstractDao implements CommonSelectPanelDao {
	/**
	 * Returns one page of candidate rows for the panel kind named by the key DTO's reqInfoKey. The
	 * SQL text and the value map are filled side by side, so every :name appended to the text
	 * needs a matching key put into hashMap before executeRefer runs. A reqInfoKey that matches no
	 * branch leaves sql as the empty string, and that empty text is still passed on to
	 * executeRefer.
	 */
	public SearchResult referCommonSelectPanel(UserInfo userInfo, Condition cond) throws ServiceException {
		// The user is stored on the inherited DAO state before any query is built or run.
		super.setUserInfo(userInfo);
		SearchResult result = null;
		// The condition's key DTO has to be a CommonSelectPanelDto; any other type fails this cast
		// with ClassCastException.
		CommonSelectPanelDto KeyDto = (CommonSelectPanelDto)cond.getKeyDto();
		String reqInfoKey = KeyDto.getReqInfoKey();
		String selectedInfo = KeyDto.getSelectedInfo();
		String parentKey = KeyDto.getParentKey();
		String selectKey = KeyDto.getSelectKey();
		String agentName = KeyDto.getAgentName();
		String monitorId = KeyDto.getMonitorId();
		// These fields feed only some branches: startsch is read by
		// eachDayOfPrecedeNetworkSet11111, effectDate and baseDate by the precede-network
		// branches, monitorId by systemGroupQualifierDetail, and agentName by referAgentNo and
		// editReplicateMasterName.
		String startsch = KeyDto.getStartsch();
		String effectDate = KeyDto.getEffectDate();
		String baseDate = KeyDto.getBaseDate();
		// selectedInfo is a comma-separated list of values to leave out of the results. A null
		// value throws NullPointerException here. An empty string splits into one empty element,
		// giving one != '' clause. Trailing empty parts are dropped, so "A,B," gives [A, B].
		String[] selInfoArray = selectedInfo.split(",");
		int selInfoArrLen = selInfoArray.length;
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// kName holds the generated key, such as selectedInfo0, that each exclusion loop uses both
		// as the map key and as the :placeholder in the text.
		String kName = "";
		// Get SQL and Parameters
		hashMap.put("parentKey", parentKey);
		// An absent or empty search term becomes "*", so createWhere below always receives a term.
		if (selectKey == null || "".equals(selectKey)) selectKey = "*";
		// LIKE検索時はバックスラッシュをエスケープする
		if("systemGroupQualifierDetail".equals(reqInfoKey) && SearchUtils.isLike(selectKey)){
			// As Java regex arguments the pattern matches one backslash and the replacement writes
			// two, so a term typed as a\b* becomes a\\b*. Only this panel kind gets the doubling;
			// loadBalancingInformationDetail queries the same table without it.
			selectKey = selectKey.replaceAll("\\\\","\\\\\\\\");
		}
		// The bound value is the term after SearchUtils.toSQLWildCards, while the
		// VariableSearchNode in each branch below is given the unconverted selectKey.
		hashMap.put("selectKey", StringUtils.toSQLWildCards(selectKey));
		// One condition list serves each branch; a branch that calls createWhere twice has to
		// clear it in between, or the second call renders both nodes.
		SearchConditionList nodeList = new SearchConditionList(0, 0);
		// SQLの作成及び生成
		StringBuffer sqlBuf = new StringBuffer();
		String sql = "";
		// Lists tm_dsfds definitions that match the term and are not excluded. Each one carries
		// the comment of the work_info row whose workName is built from the definition id and the
		// agent number.
		if ("eachDayOfDataWaitSet".equals(reqInfoKey)) {
			// referAgentNo turns the agent name into the number bound as :agentNo and concatenated
			// into each computed workName.
			int agentNo = baseUtils.referAgentNo(agentName);
			hashMap.put("agentNo", agentNo);
			// 日本語マスタを引くためにWorkInfoとJOINする。
			sqlBuf.append("SELECT");
			// execColumn1：リアルジョブID
			sqlBuf.append(" T2.dsfdsId AS execColumn1, ");
			// execColumn2：コメント
			sqlBuf.append(" T2.comment AS execColumn2, ");
			// execColumn3 is the work_info comment, which is null when the LEFT JOIN finds no
			// work_info row for the computed workName.
			sqlBuf.append(" T1.comment AS execColumn3 ");
			// execColumn4：登録有無（新規登録）
			sqlBuf.append(", '' AS execColumn4 ");
			sqlBuf.append("FROM ");
			sqlBuf.append(" (SELECT ");
			sqlBuf.append("   T3.dsfdsid, ");
			sqlBuf.append("   T3.comment, ");
			// workName is computed inside the derived table so the outer LEFT JOIN can compare it
			// with work_info.workName; the agent number is appended as the last part.
			sqlBuf.append("   '$?' || T3.dsfdsid || '$' || :agentNo AS workName ");
			sqlBuf.append("  FROM tm_dsfds T3 "); // Real_JOB_Definition
			sqlBuf.append("  WHERE ");
			// The node array gives the column, the map key selectKey and the term, in that order.
			nodeList.add(new VariableSearchNode(new String[]{"T3.dsfdsid","selectKey",selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			// For selectedInfo "J1,J2" this appends AND T3.dsfdsid != :selectedInfo0 AND
			// T3.dsfdsid != :selectedInfo1 and puts J1 and J2 under those two keys.
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T3.dsfdsid != :").append(kName);
			}
			sqlBuf.append(" ) AS T2");
			sqlBuf.append(" LEFT JOIN work_info T1 ");
			sqlBuf.append(" ON T2.workName = T1.workName ");
			// Order by
			sqlBuf.append("ORDER BY execColumn1");
			
			sql = sqlBuf.toString();
			sql = editReplicateMasterName(sql, agentName);
		} else if ("dataWaitSet".equals(reqInfoKey)) {
			int agentNo = baseUtils.referAgentNo(agentName);
			hashMap.put("agentNo", agentNo);
			// 日本語マスタを引くためにWorkInfoとJOINする。
			sqlBuf.append("SELECT");
			// execColumn1：リアルジョブID
			sqlBuf.append(" T2.dsfdsId AS execColumn1, ");
			// execColumn2：コメント
			sqlBuf.append(" T2.comment AS execColumn2, ");
			sqlBuf.append(" T1.comment AS execColumn3 ");
			// execColumn4：登録有無（新規登録）
			sqlBuf.append(", '' AS execColumn4 ");
			sqlBuf.append("FROM ");
			sqlBuf.append(" (SELECT ");
			sqlBuf.append("   T3.dsfdsid, ");
			sqlBuf.append("   T3.comment, ");
			sqlBuf.append("   '$?' || T3.dsfdsid || '$' || :agentNo AS workName ");
			sqlBuf.append("  FROM tm_dsfds T3 "); // Real_JOB_Definition
			sqlBuf.append("  WHERE ");
			nodeList.add(new VariableSearchNode(new String[]{"T3.dsfdsid","selectKey",selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T3.dsfdsid != :").append(kName);
			}
			sqlBuf.append(" ) AS T2");
			sqlBuf.append(" LEFT JOIN work_info T1 ");
			sqlBuf.append(" ON T2.workName = T1.workName ");
			// Order by
			sqlBuf.append("ORDER BY execColumn1");

			sql = sqlBuf.toString();
			sql = editReplicateMasterName(sql, agentName);
		} else if ("precedeNetworkSet".equals(reqInfoKey)) {
			hashMap.put("EFFECTDATE", effectDate);
			hashMap.put("baseDate", baseDate);
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" TUNT1.execColumn1 ");
			sqlBuf.append(" ,TUNT1.execColumn2 ");
			sqlBuf.append(" ,TUNT1.execColumn3 ");
			sqlBuf.append(" ,TUNT2.effectdate ");
			sqlBuf.append(" ,TUNT2.expiredate ");
			sqlBuf.append(" ,TUNT2.networkstat AS execColumn4 ");
			sqlBuf.append(" FROM ( ");
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T1.networkId AS execColumn1, ");
			sqlBuf.append(" T1.networkComment AS execColumn2, ");
			sqlBuf.append(" '' AS execColumn3 ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append(" INNER JOIN");
			// Per network, T2 takes the MIN of two candidates: the earliest effectDate after
			// :baseDate, and the latest date at or before :baseDate among rows whose effectFlag
			// bit 7 is set. That second comparison is strict for the flag value written as '\b'.
			// The INNER JOIN then keeps only the tm_networkn row whose effectDate equals the
			// chosen date.
			sqlBuf.append(" (SELECT");
			sqlBuf.append("     networkId,");
			sqlBuf.append("     MIN(effectDate) AS effectdate ");
			sqlBuf.append(" FROM(");
			sqlBuf.append("     SELECT networkId, ");
			sqlBuf.append("         MIN(effectDate) AS effectDate");
			sqlBuf.append("     FROM td_effective");
			sqlBuf.append("     WHERE effectDate > :baseDate");
			sqlBuf.append("     GROUP BY networkId");
			sqlBuf.append(" UNION");
			sqlBuf.append("     SELECT networkId,");
			sqlBuf.append("         MAX(CASE WHEN effectflag = '\b' THEN");
			sqlBuf.append("                       CASE WHEN effectdate <:baseDate THEN effectdate");
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  ELSE CASE WHEN effectdate <= :baseDate THEN effectdate");
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  END) AS effectDate   FROM td_effective");
			sqlBuf.append("     WHERE GET_BIT(effectFlag, 7) = 1  ");
			sqlBuf.append("     GROUP BY networkId )T111");
			// The CASE turns dates past :baseDate into '', and this filter removes them before the
			// MIN. With baseDate 20240401 and flagged dates 20240101 and 20240601, the candidates
			// are 20240601 and 20240101, and T2 keeps 20240101.
			sqlBuf.append(" WHERE effectDate<>'' ");
			sqlBuf.append(" GROUP BY networkId ");
			sqlBuf.append("    ) T2");
			sqlBuf.append("   ON T2.networkId = T1.networkId");
			sqlBuf.append("   AND T2.effectDate = T1.effectDate ");
			sqlBuf.append("WHERE ");
			nodeList.add(new VariableSearchNode(new String[]{"T1.networkId","selectKey",selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			// Cleared so the second createWhere below renders only the tm_pntwklib node instead of
			// both nodes.
			nodeList.clear();
			sqlBuf.append("  AND T1.networkId != :parentKey ");
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.networkId != :").append(kName);
			}
			sqlBuf.append(" UNION ");
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T1.networkId AS execColumn1, ");
			sqlBuf.append(" T1.pnetwkComment AS execColumn2, ");
			sqlBuf.append(" T1.amlid AS execColumn3 ");
			sqlBuf.append(" FROM tm_pntwklib T1 ");
			sqlBuf.append("WHERE ");
			nodeList.add(new VariableSearchNode(new String[]{"T1.networkId","selectKey",selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			sqlBuf.append("  AND T1.networkId != :parentKey ");
			// This loop only appends placeholders. The selectedInfoN values were already put by
			// the first loop, which ran over the same array length.
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				sqlBuf.append(" AND T1.networkId != :").append(kName);
			}
			sqlBuf.append(" ) TUNT1 ");
			sqlBuf.append(" LEFT JOIN");
			sqlBuf.append(" (SELECT ");
			sqlBuf.append("    networkid ");
			sqlBuf.append("    ,effectdate ");
			sqlBuf.append("    ,expiredate ");
			sqlBuf.append("    ,CASE ");
			// The label texts come from FacesUtils.getMessageResource when the SQL is built and
			// end up inside single quotes. With baseDate 20240401, an effectdate of 20240501 gives
			// beforeEffect. An effectdate of 20240101 gives networkEffect when expiredate is '' or
			// 20241231, and networkExpiry when it is 20240301. An expiredate equal to baseDate
			// meets the networkEffect test first. A case matching none of these yields null.
			sqlBuf.append("        WHEN TUNT.effectdate > :baseDate THEN '" + FacesUtils.getMessageResource("beforeEffect") + "' ");
			sqlBuf.append("        ELSE CASE ");
			sqlBuf.append("            WHEN TUNT.effectdate <= :baseDate ");
			sqlBuf.append("            AND ( ");
			sqlBuf.append("                TUNT.expiredate >= :baseDate ");
			sqlBuf.append("                OR TUNT.expiredate = '' ");
			sqlBuf.append("            ) THEN '" + FacesUtils.getMessageResource("networkEffect") + "' ");
			sqlBuf.append("            ELSE CASE ");
			sqlBuf.append("                WHEN TUNT.expiredate <= :baseDate THEN '" + FacesUtils.getMessageResource("networkExpiry") + "' ");
			sqlBuf.append("            END ");
			sqlBuf.append("        END ");
			sqlBuf.append("    END AS networkstat ");
			sqlBuf.append("FROM ");
			sqlBuf.append("    ( ");
			sqlBuf.append("        SELECT ");
			// TUNT gives one row per network. Its effect date is MIN(effectdate). Its expiredate
			// is the latest date among rows whose effectflag equals the '\b' literal, or '' when
			// there is none, because '' is the other input to the MAX.
			sqlBuf.append("                DISTINCT networkid ");
			sqlBuf.append("                ,MIN(effectdate) AS effectdate ");
			sqlBuf.append("                ,MAX(CASE ");
			sqlBuf.append("                    WHEN effectflag = '\b' THEN effectdate ");
			sqlBuf.append("                    ELSE '' ");
			sqlBuf.append("                END) AS expiredate ");
			sqlBuf.append("            FROM ");
			sqlBuf.append("                td_effective ");
			sqlBuf.append("            GROUP BY ");
			sqlBuf.append("                networkId ");
			sqlBuf.append("    ) AS TUNT ");
			sqlBuf.append(") TUNT2 ");
			sqlBuf.append(" ON TUNT1.execColumn1 = TUNT2.networkid ");
			// Order by
			sqlBuf.append(" ORDER BY execColumn1 ");

			sql = sqlBuf.toString();
			sql = editReplicateMasterName(sql, agentName);
		} else if ("eachDayOfPrecedeNetworkSet".equals(reqInfoKey)) {
			hashMap.put("EFFECTDATE", effectDate);
			hashMap.put("baseDate", effectDate);
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" TUNT1.execColumn1 ");
			sqlBuf.append(" ,TUNT1.execColumn2 ");
			sqlBuf.append(" ,TUNT1.execColumn3 ");
			sqlBuf.append(" ,TUNT2.effectdate ");
			sqlBuf.append(" ,TUNT2.expiredate ");
			sqlBuf.append(" ,TUNT2.networkstat AS execColumn4 ");
			sqlBuf.append(" FROM ( ");
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T1.networkId AS execColumn1, ");
			sqlBuf.append(" T1.networkComment AS execColumn2, ");
			sqlBuf.append(" '' AS execColumn3 ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append(" INNER JOIN");
			sqlBuf.append(" (SELECT");
			sqlBuf.append("     networkId,");
			sqlBuf.append("     MIN(effectDate) AS effectdate ");
			sqlBuf.append(" FROM(");
			sqlBuf.append("     SELECT networkId, ");
			sqlBuf.append("         MIN(effectDate) AS effectDate");
			sqlBuf.append("     FROM td_effective");
			sqlBuf.append("     WHERE effectDate > :EFFECTDATE");
			sqlBuf.append("     GROUP BY networkId");
			sqlBuf.append(" UNION");
			sqlBuf.append("     SELECT networkId,");
			sqlBuf.append("         MAX(CASE WHEN effectflag = '\b' THEN");
			sqlBuf.append("                       CASE WHEN effectdate <:EFFECTDATE THEN effectdate");
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  ELSE CASE WHEN effectdate <= :EFFECTDATE THEN effectdate");
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  END) AS effectDate   FROM td_effective");
			sqlBuf.append("     WHERE GET_BIT(effectFlag, 7) = 1  ");
			sqlBuf.append("     GROUP BY networkId )T111");
			sqlBuf.append(" WHERE effectDate<>'' ");
			sqlBuf.append(" GROUP BY networkId ");
			sqlBuf.append("    ) T2");
			sqlBuf.append("   ON T2.networkId = T1.networkId");
			sqlBuf.append("   AND T2.effectDate = T1.effectDate ");
			sqlBuf.append("WHERE ");
			nodeList.add(new VariableSearchNode(new String[]{"T1.networkId","selectKey",selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			// Cleared for the same reason as in precedeNetworkSet, before the tm_pntwklib arm
			// renders its own node.
			nodeList.clear();
			sqlBuf.append("  AND T1.networkId != :parentKey ");
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.networkId != :").append(kName);
			}
			sqlBuf.append(" UNION ");
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T1.networkId AS execColumn1, ");
			sqlBuf.append(" T1.pnetwkComment AS execColumn2, ");
			sqlBuf.append(" T1.amlid AS execColumn3 ");
			sqlBuf.append(" FROM tm_pntwklib T1 ");
			sqlBuf.append("WHERE ");
			nodeList.add(new VariableSearchNode(new String[]{"T1.networkId","selectKey",selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			sqlBuf.append("  AND T1.networkId != :parentKey ");
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				sqlBuf.append(" AND T1.networkId != :").append(kName);
			}
			sqlBuf.append(" ) TUNT1 ");
			sqlBuf.append(" LEFT JOIN");
			sqlBuf.append(" (SELECT ");
			sqlBuf.append("    networkid ");
			sqlBuf.append("    ,effectdate ");
			sqlBuf.append("    ,expiredate ");
			sqlBuf.append("    ,CASE ");
			sqlBuf.append("        WHEN TUNT.effectdate > :baseDate THEN '" + FacesUtils.getMessageResource("beforeEffect") + "' ");
			sqlBuf.append("        ELSE CASE ");
			sqlBuf.append("            WHEN TUNT.effectdate <= :baseDate ");
			sqlBuf.append("            AND ( ");
			sqlBuf.append("                TUNT.expiredate >= :baseDate ");
			sqlBuf.append("                OR TUNT.expiredate = '' ");
			sqlBuf.append("            ) THEN '" + FacesUtils.getMessageResource("networkEffect") + "' ");
			sqlBuf.append("            ELSE CASE ");
			sqlBuf.append("                WHEN TUNT.expiredate <= :baseDate THEN '" + FacesUtils.getMessageResource("networkExpiry") + "' ");
			sqlBuf.append("            END ");
			sqlBuf.append("        END ");
			sqlBuf.append("    END AS networkstat ");
			sqlBuf.append("FROM ");
			sqlBuf.append("    ( ");
			sqlBuf.append("        SELECT ");
			sqlBuf.append("                DISTINCT networkid ");
			sqlBuf.append("                ,MIN(effectdate) AS effectdate ");
			sqlBuf.append("                ,MAX(CASE ");
			sqlBuf.append("                    WHEN effectflag = '\b' THEN effectdate ");
			sqlBuf.append("                    ELSE '' ");
			sqlBuf.append("                END) AS expiredate ");
			sqlBuf.append("            FROM ");
			sqlBuf.append("                td_effective ");
			sqlBuf.append("            GROUP BY ");
			sqlBuf.append("                networkId ");
			sqlBuf.append("    ) AS TUNT ");
			sqlBuf.append(") TUNT2 ");
			sqlBuf.append(" ON TUNT1.execColumn1 = TUNT2.networkid ");
			// Order by
			sqlBuf.append(" ORDER BY TUNT1.execColumn1");

			sql = sqlBuf.toString();
			sql = editReplicateMasterName(sql, agentName);
		} else if ("networkGroupDefineDetail".equals(reqInfoKey)) {
			hashMap.put("EFFECTDATE", NetworkUtils.getCurrentDate());
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" TUNT1.execColumn1 ");
			sqlBuf.append(" ,TUNT1.execColumn2 ");
			sqlBuf.append(" ,TUNT2.networkstat AS execColumn3 ");
			sqlBuf.append(" ,'' AS execColumn4 ");
			sqlBuf.append(" FROM ( ");
			sqlBuf.append(" SELECT T1.networkid as execColumn1, ");
			sqlBuf.append(" T1.networkcomment as execColumn2, ");
			sqlBuf.append(" '' as execColumn3 ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append(" INNER JOIN");
			sqlBuf.append(" (SELECT");
			sqlBuf.append("     networkId,");
			sqlBuf.append("     MIN(effectDate) AS effectdate ");
			sqlBuf.append(" FROM(");
			sqlBuf.append("     SELECT networkId, ");
			sqlBuf.append("         MIN(effectDate) AS effectDate");
			sqlBuf.append("     FROM td_effective");
			sqlBuf.append("     WHERE effectDate > :EFFECTDATE");
			sqlBuf.append("     GROUP BY networkId");
			sqlBuf.append(" UNION");
			sqlBuf.append("     SELECT networkId,");
			sqlBuf.append("         MAX(CASE WHEN effectflag = '\b' THEN");
			sqlBuf.append("                       CASE WHEN effectdate <:EFFECTDATE THEN effectdate");
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  ELSE CASE WHEN effectdate <= :EFFECTDATE THEN effectdate");
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  END) AS effectDate   FROM td_effective");
			sqlBuf.append("     WHERE GET_BIT(effectFlag, 7) = 1  ");
			sqlBuf.append("     GROUP BY networkId )T111");
			sqlBuf.append(" WHERE effectDate<>'' ");
			sqlBuf.append(" GROUP BY networkId ");
			sqlBuf.append("  ) T11");
			sqlBuf.append(" ON T11.networkId = T1.networkId");
			sqlBuf.append(" AND T11.effectDate = T1.effectDate");
			sqlBuf.append(" WHERE ");
			nodeList.add(new VariableSearchNode(new String[]{"T1.networkId","selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.networkid != :").append(kName);
			}
			// With a parentKey, networks listed in tm_netgrpn only under group parentKey stay, and
			// those under any other group are dropped. Without one, every network found in
			// tm_netgrpn is dropped.
			if ((null != parentKey) && !"".equals(parentKey)) {
				sqlBuf.append(" AND T1.networkid NOT IN ( ");
				sqlBuf.append(" SELECT T2.networkid FROM tm_netgrpn T2 ");
				sqlBuf.append(" WHERE T2.netgrpid != :parentKey ) ");
			} else {
				sqlBuf.append(" AND T1.networkid NOT IN ( ");
				sqlBuf.append(" SELECT T2.networkid FROM tm_netgrpn T2 ) ");
			}
			// TUNT1 and TUNT2 are joined by a comma plus the WHERE below, which acts as an inner
			// join. Unlike the precede-network queries, a network without any td_effective row is
			// therefore left out.
			sqlBuf.append(" ) TUNT1, ");
			sqlBuf.append("(SELECT ");
			sqlBuf.append("    networkid ");
			sqlBuf.append("    ,effectdate ");
			sqlBuf.append("    ,expiredate ");
			sqlBuf.append("    ,CASE ");
			sqlBuf.append("        WHEN TUNT.effectdate > :EFFECTDATE THEN '" + FacesUtils.getMessageResource("beforeEffect") + "' ");
			sqlBuf.append("        ELSE CASE ");
			sqlBuf.append("            WHEN TUNT.effectdate <= :EFFECTDATE ");
			sqlBuf.append("            AND ( ");
			sqlBuf.append("                TUNT.expiredate >= :EFFECTDATE ");
			sqlBuf.append("                OR TUNT.expiredate = '' ");
			sqlBuf.append("            ) THEN '" + FacesUtils.getMessageResource("networkEffect") + "' ");
			sqlBuf.append("            ELSE CASE ");
			sqlBuf.append("                WHEN TUNT.expiredate <= :EFFECTDATE THEN '" + FacesUtils.getMessageResource("networkExpiry") + "' ");
			sqlBuf.append("            END ");
			sqlBuf.append("        END ");
			sqlBuf.append("    END AS networkstat ");
			sqlBuf.append("FROM ");
			sqlBuf.append("    ( ");
			sqlBuf.append("        SELECT ");
			sqlBuf.append("                DISTINCT networkid ");
			sqlBuf.append("                ,MIN(effectdate) AS effectdate ");
			sqlBuf.append("                ,MAX(CASE ");
			sqlBuf.append("                    WHEN effectflag = '\b' THEN effectdate ");
			sqlBuf.append("                    ELSE '' ");
			sqlBuf.append("                END) AS expiredate ");
			sqlBuf.append("            FROM ");
			sqlBuf.append("                td_effective ");
			sqlBuf.append("            GROUP BY ");
			sqlBuf.append("                networkId ");
			sqlBuf.append("    ) AS TUNT ");
			sqlBuf.append(") TUNT2 ");
			sqlBuf.append(" WHERE TUNT1.execColumn1 = TUNT2.networkid ");
			// Order by
			sqlBuf.append(" ORDER BY execColumn1 ");

			sql = sqlBuf.toString();
			sql = editReplicateMasterName(sql, agentName);
		} else if ("systemGroupQualifierDetail".equals(reqInfoKey)) {
			int agentNo = baseUtils.referAgentNo(agentName);
			hashMap.put("agentNo", agentNo);
			hashMap.put("monitorId", monitorId);
			sqlBuf.append(" SELECT DISTINCT T1.sysqpr as execColumn1, ");
			sqlBuf.append(" T1.host || T1.rname as execColumn2, ");
			sqlBuf.append(" '' as execColumn3 ");
			sqlBuf.append(", '' as execColumn4 ");
			sqlBuf.append(" FROM tm_sysqpr T1 ");
			sqlBuf.append("WHERE ");
			nodeList.add(new VariableSearchNode(new String[]{"T1.sysqpr","selectKey",selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			sqlBuf.append("  AND  T1.monitorid = :monitorId ");
			sqlBuf.append("  AND  T1.agentno = :agentNo ");
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.sysqpr != :").append(kName);
			}
			// Order by
			sqlBuf.append(" ORDER BY execColumn1 ");

			sql = sqlBuf.toString();
			// replicateのマスタ名はこのSQLでは使用しないので対応しない
		} else if ("loadBalancingInformationDetail".equals(reqInfoKey)) {
			// parentKey has to carry exactly three comma-separated parts. For "Q1,AG1,M1", Q1 is
			// put as sysgqprHid, the agent number comes from referAgentNo("AG1"), and M1 is bound
			// as :monitorIdHid. Any other part count falls back to three empty strings.
			String[] parentKeyArr = parentKey.split(",");
			if (parentKeyArr.length != 3) parentKeyArr = new String[]{"", "", ""};
			int agentNoHid = baseUtils.referAgentNo(parentKeyArr[1]);
			hashMap.put("sysgqprHid", parentKeyArr[0]);
			hashMap.put("agentNoHid", agentNoHid);
			hashMap.put("monitorIdHid", parentKeyArr[2]);
			sqlBuf.append(" SELECT DISTINCT T1.sysqpr as execColumn1, ");
			sqlBuf.append(" T1.host || T1.rname as execColumn2, ");
			sqlBuf.append(" '' as execColumn3 ");
			sqlBuf.append(", '' as execColumn4 ");
			sqlBuf.append(" FROM tm_sysqpr T1 ");
			sqlBuf.append("WHERE ");
			nodeList.add(new VariableSearchNode(new String[]{"T1.sysqpr","selectKey",selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			sqlBuf.append("  AND  T1.monitorid = :monitorIdHid ");
			sqlBuf.append("  AND  T1.agentno = :agentNoHid ");
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.sysqpr != :").append(kName);
			}
			// Order by
			sqlBuf.append(" ORDER BY execColumn1 ");

			sql = sqlBuf.toString();
			// replicateのマスタ名はこのSQLでは使用しないので対応しない
		}  else if ("eachDayOfPrecedeNetworkSet11111".equals(reqInfoKey)) {
			hashMap.put("date", startsch);
			// 11か月前の月の1日を求める
			String eMonth = startsch.substring(4,6);
			int eMonth1 = Integer.parseInt(eMonth);
			int eYear = Integer.parseInt(startsch.substring(0,4));
			// For startsch 20240315, 3 - 11 is below 1, so the year drops to 2023 and the month
			// becomes 12 + 3 - 11 = 4; for month 12, 12 - 11 = 1 keeps the year.
			if(eMonth1-11 >= 1){
				eMonth1 = eMonth1-11;
			}else{
				eYear = eYear -1;
				eMonth1 = 12+eMonth1-11;
			}
			// The month is zero-padded, so the 2023 / 4 example produces "20230401" and month
			// 12 would produce "20241201".
			String effecdate1 = String.valueOf(eYear) + String.format("%02d", eMonth1) + "01";
			// parentKey holds a network id and an optional number separated by a comma. Any count
			// other than two parts becomes two empty strings, so "N1," loses N1 as well. A
			// non-numeric second part makes parseInt throw NumberFormatException.
			String[] parentKeyArr = parentKey.split(",");
			if (parentKeyArr.length != 2) parentKeyArr = new String[]{"", ""};
			String networkidHid = parentKeyArr[0];
			String effectiveNumHid = parentKeyArr[1];
			int effectiveNum = 0;
			if(!"".equals(effectiveNumHid)){
				effectiveNum = Integer.parseInt(effectiveNumHid);
			}
			hashMap.put("networkidHid", networkidHid);
			hashMap.put("effectiveNumHid", effectiveNum);
			hashMap.put("effectDateHid", effecdate1);
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" TDisp.execColumn1 AS execColumn1, ");
			sqlBuf.append(" TDisp.execColumn2 AS execColumn2, ");
			sqlBuf.append(" TDisp.execColumn3 AS execColumn3 ");
			sqlBuf.append(", '' AS execColumn4 ");
			sqlBuf.append(" FROM ( ");
			sqlBuf.append(" SELECT DISTINCT ");
			sqlBuf.append(" TA.networkId AS execColumn1, ");
			sqlBuf.append(" TA.networkComment AS execColumn2, ");
			sqlBuf.append(" TC.amlid AS execColumn3 ");
			sqlBuf.append(" FROM ");
			sqlBuf.append(" ( SELECT ");
			sqlBuf.append(" T1.networkId , ");
			sqlBuf.append(" T1.networkComment ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append(" INNER JOIN tm_schdule T3 ");
			sqlBuf.append(" ON T3.networkid = T1.networkid ");
			sqlBuf.append(" AND T3.sequence = '1' ");
			sqlBuf.append(" AND T3.startsch <= ? ");
			sqlBuf.append(" AND T3.startsch >= ? ");
			sqlBuf.append(",( SELECT networkid, MAX(effectdate) AS eff1 ");
			sqlBuf.append(" FROM tm_networkn ");
			sqlBuf.append(" WHERE effectdate <= ? ");
			sqlBuf.append(" GROUP BY networkid ) T2 ");
			sqlBuf.append(" WHERE T1.networkid LIKE '%' || ? || '%' ");
			sqlBuf.append(" AND T1.networkid = T2.networkid ");
			sqlBuf.append(" AND T1.effectdate = T2.eff1 ");
			sqlBuf.append(" AND T1.networkid != ?");
			sqlBuf.append(" AND T1.networkid NOt IN ");
			sqlBuf.append(" (select networkid from ");
			sqlBuf.append(" (select networkid,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12, ");
			// mon counts months from the schedule's startsch to :date. For :date 20240315 and
			// startsch 20240101 it is 12*0 + (3 - 1) = 2, so month03 is read at byte index 15 - 1
			// = 14.
			sqlBuf.append(" (12*(substr(:date,1,4)::integer-substr(startsch,1,4)::integer)+(substr(:date,5,2)::integer-substr(startsch,5,2)::integer))");
			sqlBuf.append(" AS mon from tm_schdule where sequence=1) A ");
			// A network is left out when the byte for the day of :date, in the month column picked
			// by mon, is 0.
			sqlBuf.append(" where (select case ");
			sqlBuf.append(" when mon = 0 then get_byte(month01::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 1 then get_byte(month02::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 2 then get_byte(month03::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 3 then get_byte(month04::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 4 then get_byte(month05::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 5 then get_byte(month06::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 6 then get_byte(month07::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 7 then get_byte(month08::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 8 then get_byte(month09::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 9 then get_byte(month10::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 10 then get_byte(month11::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 11 then get_byte(month12::bytea, substr(:date,7,2)::integer-1) ");

			// A mon outside 0 to 11 yields 2, which never equals 0, so such schedules are not
			// excluded by this test.
			sqlBuf.append(" else 2 ");
			sqlBuf.append(" end)=0) ");
			sqlBuf.append(" AND T1.networkid NOT IN ( ");
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T4.prenetworkid ");
			sqlBuf.append(" FROM td_dnwkprenet T4 ");
			sqlBuf.append(" LEFT JOIN tm_networkn T5 ");
			sqlBuf.append(" ON T5.networkid = T4.prenetworkid ");
			sqlBuf.append(" WHERE T4.scheduleday = ? ");
			sqlBuf.append(" AND T4.dnnetworkid = ? ");
			sqlBuf.append(" AND T4.netwkattr = E'\\\\001' )  ) TA ");
			sqlBuf.append(" LEFT JOIN td_prenetwork TB ");
			sqlBuf.append("        ON TA.networkId = TB.prenetworkid ");
			sqlBuf.append(" LEFT JOIN tm_pntwklib TC ");
			sqlBuf.append("        ON TA.networkId = TC.networkId ");
			sqlBuf.append(" WHERE TA.networkId = TB.prenetworkid ");
			sqlBuf.append("   AND TA.networkId = TC.networkId ");
			sqlBuf.append("   AND TB.networkid = ? ");
			// The effective number is appended as an int literal, not a placeholder, and only when
			// parentKey supplied a non-empty second part. It is the parsed int, so only digits and
			// a sign reach the SQL.
			if(!"".equals(effectiveNumHid)){
				sqlBuf.append(" AND TB.effectivenumber =  ");
				sqlBuf.append(effectiveNum);
			}
			sqlBuf.append("   AND  GET_BIT(TB.prenetflag,0) = 1 ");
			// The second arm returns the scheduled candidates without the td_prenetwork and
			// tm_pntwklib requirements. It drops networks returned by the NOT IN subquery below,
			// which repeats the first arm's conditions except that its lower bound tests endsch
			// instead of startsch.
			sqlBuf.append(" UNION ");
			sqlBuf.append(" SELECT DISTINCT ");
			sqlBuf.append(" TA.networkId AS execColumn1, ");
			sqlBuf.append(" TA.networkComment AS execColumn2, ");
			sqlBuf.append(" '' AS execColumn3 ");
			sqlBuf.append(", '' AS execColumn4 ");
			sqlBuf.append(" FROM ");
			sqlBuf.append(" ( SELECT ");
			sqlBuf.append(" T1.networkId , ");
			sqlBuf.append(" T1.networkComment ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append(" INNER JOIN tm_schdule T3 ");
			sqlBuf.append(" ON T3.networkid = T1.networkid ");
			sqlBuf.append(" AND T3.sequence = '1' ");
			sqlBuf.append(" AND T3.startsch <= ? ");
			sqlBuf.append(" AND T3.startsch >= ? ");
			sqlBuf.append(",( SELECT networkid, MAX(effectdate) AS eff1 ");
			sqlBuf.append(" FROM tm_networkn ");
			sqlBuf.append(" WHERE effectdate <= ? ");
			sqlBuf.append(" GROUP BY networkid ) T2 ");
			sqlBuf.append(" WHERE T1.networkid LIKE '%' || ? || '%' ");
			sqlBuf.append(" AND T1.networkid = T2.networkid ");
			sqlBuf.append(" AND T1.effectdate = T2.eff1 ");
			sqlBuf.append(" AND T1.networkid != ?");
			sqlBuf.append(" AND T1.networkid NOT IN ( ");
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T4.prenetworkid ");
			sqlBuf.append(" FROM td_dnwkprenet T4 ");
			sqlBuf.append(" LEFT JOIN tm_networkn T5 ");
			sqlBuf.append(" ON T5.networkid = T4.prenetworkid ");
			sqlBuf.append(" WHERE T4.scheduleday = ? ");
			sqlBuf.append(" AND T4.dnnetworkid = ? ");
			sqlBuf.append(" AND T4.netwkattr = E'\\\\001' )  ) TA ");
			sqlBuf.append(" WHERE TA.networkId NOT IN ( ");
		    sqlBuf.append("   SELECT DISTINCT TA.networkId ");
		    sqlBuf.append(" FROM ");
		    sqlBuf.append(" ( SELECT ");
		    sqlBuf.append(" T1.networkId , ");
		    sqlBuf.append(" T1.networkComment ");
		    sqlBuf.append(" FROM tm_networkn T1 ");
		    sqlBuf.append(" INNER JOIN tm_schdule T3 ");
		    sqlBuf.append(" ON T3.networkid = T1.networkid ");
		    sqlBuf.append(" AND T3.sequence = '1' ");
		    sqlBuf.append(" AND T3.startsch <= ? ");
		    sqlBuf.append(" AND T3.endsch >= ? ");
		    sqlBuf.append(",( SELECT networkid, MAX(effectdate) AS eff1 ");
		    sqlBuf.append(" FROM tm_networkn ");
		    sqlBuf.append(" WHERE effectdate <= ? ");
		    sqlBuf.append(" GROUP BY networkid ) T2 ");
		    sqlBuf.append(" WHERE T1.networkid LIKE '%' || ? || '%' ");
		    sqlBuf.append(" AND T1.networkid = T2.networkid ");
		    sqlBuf.append(" AND T1.effectdate = T2.eff1 ");
		    sqlBuf.append(" AND T1.networkid != ?");
		    sqlBuf.append(" AND T1.networkid NOT IN ( ");
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T4.prenetworkid ");
			sqlBuf.append(" FROM td_dnwkprenet T4 ");
			sqlBuf.append(" LEFT JOIN tm_networkn T5 ");
			sqlBuf.append(" ON T5.networkid = T4.prenetworkid ");
			sqlBuf.append(" WHERE T4.scheduleday = ? ");
			sqlBuf.append(" AND T4.dnnetworkid = ? ");
			sqlBuf.append(" AND T4.netwkattr = E'\\\\001' )  ) TA ");
			sqlBuf.append(" LEFT JOIN td_prenetwork TB ");
			sqlBuf.append("        ON TA.networkId = TB.prenetworkid ");
			sqlBuf.append(" LEFT JOIN tm_pntwklib TC ");
			sqlBuf.append("        ON TA.networkId = TC.networkId ");
			sqlBuf.append(" WHERE TA.networkId = TB.prenetworkid ");
			sqlBuf.append("   AND TA.networkId = TC.networkId ");
			sqlBuf.append("   AND TB.networkid = ? ");
			if(!"".equals(effectiveNumHid)){
				sqlBuf.append(" AND TB.effectivenumber = ");
				sqlBuf.append(effectiveNum);
			}
			sqlBuf.append("   AND  GET_BIT(TB.prenetflag,0) = 1 ) ");
			sqlBuf.append(" ) TDisp ");
			// The outer filter removes the network from parentKey and, as in the first arm,
			// networks whose day byte for :date is 0.
			sqlBuf.append(" WHERE TDisp.execColumn1 != ?");
			sqlBuf.append(" AND TDisp.execColumn1 NOt IN ");
			sqlBuf.append(" (select networkid from ");
			sqlBuf.append(" (select networkid,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12, ");
			sqlBuf.append(" (12*(substr(:date,1,4)::integer-substr(startsch,1,4)::integer)+(substr(:date,5,2)::integer-substr(startsch,5,2)::integer))");
			sqlBuf.append(" AS mon from tm_schdule where sequence=1) A ");
			sqlBuf.append(" where (select case ");
			sqlBuf.append(" when mon = 0 then get_byte(month01::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 1 then get_byte(month02::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 2 then get_byte(month03::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 3 then get_byte(month04::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 4 then get_byte(month05::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 5 then get_byte(month06::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 6 then get_byte(month07::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 7 then get_byte(month08::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 8 then get_byte(month09::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 9 then get_byte(month10::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 10 then get_byte(month11::bytea, substr(:date,7,2)::integer-1) ");
			sqlBuf.append(" when mon = 11 then get_byte(month12::bytea, substr(:date,7,2)::integer-1) ");

			sqlBuf.append(" else 2 ");
			sqlBuf.append(" end)=0) ");
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND TDisp.execColumn1 != ?");
			}

			sql = sqlBuf.toString();
			sql = editReplicateMasterName(sql, agentName);
		} else if ("networkScheduleDetail".equals(reqInfoKey)) {
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T1.schduleid AS execColumn1, ");
			sqlBuf.append(" comment AS execColumn2, ");
			sqlBuf.append(" false as execColumn3 ");
			sqlBuf.append(", false as execColumn4 ");
			sqlBuf.append(" FROM tm_schdulebase T1 ");
			sqlBuf.append(" WHERE ");
			nodeList.add(new VariableSearchNode(new String[]{"T1.schduleid","selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			for(int i=0; i<selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.schduleid != :").append(kName);
			}
			// Order by
			sqlBuf.append(" ORDER BY execColumn1 ");

			sql = sqlBuf.toString();
			sql = editReplicateMasterName(sql, agentName);
		}
		// Execute SQL
		try {
			// Paging is copied onto the column DTO before executeRefer receives it, and the same
			// page and page count are recorded in the SearchResult.
			cond.getColumnDto().setPage(cond.getPage());
			cond.getColumnDto().setPageCount(cond.getPageCount());
			result = new SearchResult(
					cond.getPageCount(),
					cond.getPage(),
					super.executeRefer(sql, hashMap, cond.getColumnDto())
					);
		} catch (DataAccessException e) {
			String[] param = {};
			// Only DataAccessException is translated. The numeric codes go to ServiceException as
			// written, with an empty parameter array and the caught exception kept as the cause.
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
		return result;
	}

	/**
	 * Queries for this DAO are built inline in referCommonSelectPanel, so this condition-based
	 * hook returns null.
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		// CREATE または Dao固有の検索に用いる場合は継承先で実装する
		return null;
	}

	/**
	 * Returns null; this DAO produces no update parameters.
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key)
			throws SQLException {
		// UPDATE に用いる場合継承先で実装する
		return null;
	}

	/**
	 * Returns null for the value-and-key form of toSQL as well.
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		// UPDATE に用いる場合継承先で実装する
		return null;
	}


}
