/*
 * Reads network group data for a user through the base DAO's named-parameter queries.
 * referSelectedNetworkGroupDefine lists the terminal networks registered in one group, each in the
 * version in effect, or next to take effect, on the current date, together with a localized
 * validity label. referNETGRPG fetches the group's own update stamps. toSQL builds both queries
 * from their SQL IDs and passes the text with the key DTO's agent name to editReplicateMasterName,
 * and the update hooks return null.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dao.NetworkGroupDefineExtDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class NetworkGroupDefineExtDaoImpl extends AbstractDao implements NetworkGroupDefineExtDao {
	// SQL文取得IDセグメント
	private static final String SQL_REFER_SELECTED	     ="SQL_REFER_SELECTED";

	// SQL文取得IDセグメント
	private static final String SQL_REFER_NETGRPG 	 ="SQL_REFER_NETGRPG";

	/**
	 * Returns null for every input.
	 */
	@Override
    protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key) {
	    return null;
	}
	//参照
	public SearchResult referSelectedNetworkGroupDefine(UserInfo userInfo,Condition cond)
           throws ServiceException {

	   // The key DTO must be a NetGRPDDto, or the cast throws an uncaught ClassCastException.
	   // :EFFECTDATE is the current date from NetworkUtils and :netwkGrpId the group ID, and the
	   // six column names must match the SELECT aliases in toSQL. Page and page count are copied
	   // onto the column DTO before executeRefer, and DataAccessException becomes 10100004.
	   try {
			// 入力項目を準備
			super.setUserInfo(userInfo);
			HashMap<String, Object> HashMap = new HashMap<String, Object>();

			HashMap.put("EFFECTDATE", NetworkUtils.getCurrentDate());

			NetGRPDDto paramDto = (NetGRPDDto)cond.getKeyDto();
			HashMap.put("netwkGrpId", paramDto.getNetwkGrpId());

			// 列として使用する項目を設定
			ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
			columnNameList.clear();
	        columnNameList.add("networkId");
			columnNameList.add("networkComment");
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
			columnNameList.add("lastUpdUid");
			columnNameList.add("networkValidStatus");

			// SQL文を生成
			String sql = toSQL(SQL_REFER_SELECTED, cond);

			// 件数取得・データ取得
			cond.getColumnDto().setPage(cond.getPage());
			cond.getColumnDto().setPageCount(cond.getPageCount());
	    	    return new SearchResult(cond.getPageCount(),cond.getPage(),
					    super.executeRefer(sql,HashMap,cond.getColumnDto()));
		} catch (DataAccessException e) {
			String[] args = {};
			throw new ServiceException(10100004L, 2L, args, 0L, e);
		}

	}
	//参照
	public SearchResult referNETGRPG(UserInfo userInfo,Condition cond)
    throws ServiceException {

	    // The key list is reset to just netwkGrpId, matching the single named parameter of that
	    // query. The four columns match its aliases, and an SQLException becomes 10400013.
	    try {
	        super.setUserInfo(userInfo);
	        //項目リストを取得し、Key項目を設定
	        ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
	        keyList.clear();
	        keyList.add("netwkGrpId");

			// 列として使用する項目を設定
			ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add("netwkGrpId");
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
			columnNameList.add("lastUpdUid");

			// 検索実行
			return super.refer(null, SQL_REFER_NETGRPG, cond);
		} catch (SQLException e) {
			String[] args = {};
			throw new ServiceException(10400013L, 2L, args, 0L, e);
		}
	}
	/**
	 * Both ID checks append to one buffer, so an unknown ID yields an empty string that still goes
	 * through editReplicateMasterName.
	 */
	@Override
	protected String toSQL(String sqlid, Condition con) throws ServiceException {

		String out = "";

		StringBuffer sqlBuf = new StringBuffer();
		// SQL文取得
		    if (SQL_REFER_SELECTED.equals(sqlid)) {
			sqlBuf.append(" SELECT TUNT1.networkId,");
			sqlBuf.append("        TUNT1.networkComment,");
			sqlBuf.append("        TUNT1.lastUpdDate AS lastUpdDate,");
			sqlBuf.append("        TUNT1.lastUpdTime AS lastUpdTime,");
			sqlBuf.append("        TUNT1.lastUpdUid  AS lastUpdUid,");
			sqlBuf.append("        TUNT2.networkstat AS networkValidStatus");
			sqlBuf.append(" FROM(");
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     TW.networkId, ");
			sqlBuf.append("     TW.networkComment, ");
			sqlBuf.append("     TS.lastUpdateDate AS lastUpdDate, ");
			sqlBuf.append("     TS.lastUpdateTime AS lastUpdTime, ");
			sqlBuf.append("     TS.lastUpdateUid AS lastUpdUid ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_netgrpn TS , ");
			sqlBuf.append("     tm_networkn TW ");
			sqlBuf.append(" INNER JOIN");
			// 端末ネットワークごとに基準日時点の効力日付を求めて結合する
			sqlBuf.append(" (SELECT");
			sqlBuf.append("     networkId,");
			sqlBuf.append("     MIN(effectDate) AS effectdate ");
			// T111 yields up to two candidates per network: the earliest date after :EFFECTDATE,
			// and the latest date already reached among rows whose effectFlag bit 7 is set. That
			// second date must be strictly before :EFFECTDATE when effectflag is the backspace
			// character and on or before it otherwise, or it is ''. Dropping '' and taking MIN
			// picks the current date over a future one, and a future one when no current date
			// exists.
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
			sqlBuf.append(" ON T11.networkId = TW.networkId");
			sqlBuf.append(" AND T11.effectDate = TW.effectDate");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TS.netgrpid = :netwkGrpId ");
			sqlBuf.append("     AND TS.networkid = TW.networkId ");
			sqlBuf.append("     ORDER BY TW.networkId ");
			sqlBuf.append(" ) TUNT1, ");
			// 効力状態（効力前・有効・失効）を求める
			sqlBuf.append("(SELECT ");
			sqlBuf.append("    networkid ");
			sqlBuf.append("    ,effectdate ");
			sqlBuf.append("    ,expiredate ");
			// TUNT gives each network its first effect date and, as expiredate, its latest
			// backspace-flagged date or ''. A first date after :EFFECTDATE is before-effect;
			// otherwise the network is effective while expiredate is empty or not before the date,
			// else expired, so an expiredate equal to the date still counts as effective. The
			// labels come from message resources, inlined as SQL string literals.
			sqlBuf.append("    ,CASE ");
			sqlBuf.append("        WHEN TUNT.effectdate > :EFFECTDATE THEN '"
					+ FacesUtils.getMessageResource("beforeEffect") + "' ");
			sqlBuf.append("        ELSE CASE ");
			sqlBuf.append("            WHEN TUNT.effectdate <= :EFFECTDATE ");
			sqlBuf.append("            AND ( ");
			sqlBuf.append("                TUNT.expiredate >= :EFFECTDATE ");
			sqlBuf.append("                OR TUNT.expiredate = '' ");
			sqlBuf.append("            ) THEN '" + FacesUtils.getMessageResource("networkEffect") + "' ");
			sqlBuf.append("            ELSE CASE ");
			sqlBuf.append("                WHEN TUNT.expiredate <= :EFFECTDATE THEN '"
					+ FacesUtils.getMessageResource("networkExpiry") + "' ");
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
			// グループに登録された端末ネットワークのみに絞り込む
			sqlBuf.append(" WHERE TUNT1.networkId = TUNT2.networkid ");
			sqlBuf.append(" ORDER BY networkId ");
			}

		// SQL文取得
		if (SQL_REFER_NETGRPG.equals(sqlid)) {
			// Group header query: the group's update stamps selected by :netwkGrpId.
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     TZ.netwkGrpId, ");
			sqlBuf.append("     TZ.lastUpdateData AS lastUpdDate, ");
			sqlBuf.append("     TZ.lastUpdateTime AS lastUpdTime, ");
			sqlBuf.append("     TZ.lastUpdateUid AS lastUpdUid ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_netgrpg TZ ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TZ.netwkGrpId = :netwkGrpId ");
		}

		out = sqlBuf.toString();
		// The key DTO's agent name is read for every SQL ID, so the condition needs a key DTO even
		// for unknown IDs.
		String agentName = con.getKeyDto().getAgentName();
		out = editReplicateMasterName(out,agentName);

		return out;
	}
    /**
     * Returns null for every input.
     */
    protected String toSQL(String sqlid, String type, AbstractDto value, AbstractDto key) {
	    return null;
	}
    /**
     * Returns null for every input.
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        return null;
    }
}
