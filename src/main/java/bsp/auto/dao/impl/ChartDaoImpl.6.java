package bsp.auto.dao.impl;

import bsp.auto.dao.ChartDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;
import java.util.Iterator;
import java.util.List;

/**
 * データアクセス層(チャート画面)<br />
 *
 */
public class ChartDaoImpl extends AbstractDao implements ChartDao {

    /**
     * SQL IDと条件からSQL文字列を生成します。
     * 
     * @param id ID
     * @param cond Condition
     * @return SQL文字列
     * @throws ServiceException 例外
     */
    @Override
    protected String toSQL(String id, Condition cond) throws ServiceException {
        String sql = "";
        if ("SQL_REFER_CHART_DATA_ID".equals(id)) {
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append("     id,").append("     x, ").append("     y,  ")
                    .append("     previnfo,  ").append("     aftinfo,  ").append("     exist  ")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append(" WHERE ")
                    .append("     id = :id ");
            sql = sqlBuf.toString();

        } else if ("SQL_REF_CHART_DEFINE".equals(id)) {
            NetworkDefineDto dto = (NetworkDefineDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            String effectDate = escapeLiteral(dto.getEffectDate());
            sqlBuf.append("SELECT DISTINCT ");
            sqlBuf.append("E1.networkid,P.prenetworkid");
            sqlBuf.append(" FROM td_effective AS E1 ");
            sqlBuf.append(" INNER JOIN ( ");
            sqlBuf.append("SELECT BT1.networkid");
            sqlBuf.append(" ,BT1.efd");
            sqlBuf.append(" ,TDEF.effectivenumber AS efn ");
            sqlBuf.append("  FROM (SELECT DISTINCT networkid,");
            // 有効フラグが"1"の場合
            if ("1".equals(dto.getEffectiveFlag())) {
                sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN '' ELSE effectdate END) AS efd");

            } else {

                sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN");
                sqlBuf.append(" CASE WHEN effectdate < '" + effectDate + "' THEN '99999999'");
                sqlBuf.append(" ELSE '' END ELSE CASE WHEN effectdate <= '" + effectDate + "' THEN effectdate");
                sqlBuf.append(" ELSE '' END END) AS efd");
            }
            sqlBuf.append(" FROM td_effective GROUP BY networkId ) AS BT1");
            sqlBuf.append(" ,td_effective TDEF");
            sqlBuf.append(" WHERE BT1.networkid = TDEF.networkid");
            sqlBuf.append(" AND BT1.efd = TDEF.effectdate) AS E2");
            sqlBuf.append(" ON E1.networkid = E2.networkid AND E2.efn <> 100 AND E2.efn <> 0");
            sqlBuf.append(" LEFT OUTER JOIN td_prenetwork AS P");
            sqlBuf.append(" ON E1.networkid = P.networkid AND E2.efn = P.effectivenumber");
            String agentName = dto.getAgentName();
            sql = editReplicateMasterName(sqlBuf.toString(), agentName);
        } else if ("SQL_REF_CHART_DAILY".equals(id)) {
            NetworkDefineDto dto = (NetworkDefineDto) cond.getKeyDto();
            String scheduleday = escapeLiteral(dto.getDnwkSchDate());
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ");
            sqlBuf.append("     NWN.networkId, ");
            sqlBuf.append("     T2.preNetworkId ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_networkn NWN ");
            // 日次定義のあるネットワーク
            sqlBuf.append("         JOIN tm_dnwknet DNN ");
            sqlBuf.append("             ON NWN.networkId = DNN.dnnetworkid ");
            sqlBuf.append("             AND DNN.dnwkschdate =  '" + scheduleday + "'  ");
            sqlBuf.append("     LEFT JOIN td_dnwkprenet T2 ");
            sqlBuf.append("     ON T2.dnnetworkid = NWN.networkId ");
            sqlBuf.append("     AND T2.scheduleday =  '" + scheduleday + "'  ");
            sqlBuf.append("     ,( ");
            sqlBuf.append("         SELECT ");
            sqlBuf.append("                 networkid ");
            sqlBuf.append("                 ,MAX(effectdate) AS eff1 ");
            sqlBuf.append("             FROM ");
            sqlBuf.append("                 tm_networkn ");
            sqlBuf.append("             WHERE ");
            sqlBuf.append("                 effectdate <= '" + scheduleday + "' ");
            sqlBuf.append("             GROUP BY ");
            sqlBuf.append("                 networkid ");
            sqlBuf.append("     ) NWN2 ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     NWN.networkid = NWN2.networkid ");
            sqlBuf.append("     AND NWN.effectdate = NWN2.eff1 ");
            // スケジュール上の実行日に当たるネットワーク
            sqlBuf.append(" UNION ");
            sqlBuf.append(" SELECT ");
            sqlBuf.append("     NWN.networkId, ");
            sqlBuf.append("     T2.preNetworkId ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_networkn NWN ");
            sqlBuf.append("     LEFT JOIN td_prenetwork T2 ");
            sqlBuf.append("     ON T2.networkId = NWN.networkId ");
            sqlBuf.append("     AND NWN.effectivenumber = T2.effectivenumber");
            // 有効情報の適用日
            sqlBuf.append("     ,( ");
            sqlBuf.append("         SELECT ");
            sqlBuf.append("                 networkid ");
            sqlBuf.append("                 ,MAX(effectdate) AS eff1 ");
            sqlBuf.append("             FROM ");
            sqlBuf.append("                 tm_networkn ");
            sqlBuf.append("             WHERE ");
            sqlBuf.append("                 effectdate <= '" + scheduleday + "' ");
            sqlBuf.append("             GROUP BY ");
            sqlBuf.append("                 networkid ");
            sqlBuf.append("     ) NWN2 ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     NWN.networkid = NWN2.networkid ");
            sqlBuf.append("     AND NWN.effectdate = NWN2.eff1 ");
            // dailyに表示するネットワークに限定
            sqlBuf.append("     AND NWN.networkId IN ( ");
            sqlBuf.append("         SELECT ");
            sqlBuf.append("                 networkid ");
            sqlBuf.append("             FROM ");
            sqlBuf.append("                 ( ");
            sqlBuf.append("                     SELECT ");
            sqlBuf.append("                             networkid ");
            sqlBuf.append("                             ,month01 ");
            sqlBuf.append("                             ,month02 ");
            sqlBuf.append("                             ,month03 ");
            sqlBuf.append("                             ,month04 ");
            sqlBuf.append("                             ,month05 ");
            sqlBuf.append("                             ,month06 ");
            sqlBuf.append("                             ,month07 ");
            sqlBuf.append("                             ,month08 ");
            sqlBuf.append("                             ,month09 ");
            sqlBuf.append("                             ,month10 ");
            sqlBuf.append("                             ,month11 ");
            sqlBuf.append("                             ,month12 ");
            sqlBuf.append("                             ,( ");
            sqlBuf.append("                                 12 * ( ");
            sqlBuf.append("                                     SUBSTR('" + scheduleday
                            + "', 1, 4) :: INTEGER - SUBSTR(startsch, 1, 4) :: INTEGER ");
            sqlBuf.append("                                 ) + ( ");
            sqlBuf.append("                                     SUBSTR('" + scheduleday
                            + "', 5, 2) :: INTEGER - SUBSTR(startsch, 5, 2) :: INTEGER ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                             ) AS mon ");
            sqlBuf.append("                         FROM ");
            sqlBuf.append("                             tm_schdule ");
            sqlBuf.append("                         WHERE ");
            sqlBuf.append("                             SEQUENCE = 1 ");
            sqlBuf.append("                 ) A ");
            sqlBuf.append("             WHERE ");
            sqlBuf.append("                 ( ");
            sqlBuf.append("                     SELECT ");
            sqlBuf.append("                             CASE ");
            sqlBuf.append("                                 WHEN mon = 0 THEN get_byte( ");
            sqlBuf.append("                                     month01 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 1 THEN get_byte( ");
            sqlBuf.append("                                     month02 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 2 THEN get_byte( ");
            sqlBuf.append("                                     month03 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 3 THEN get_byte( ");
            sqlBuf.append("                                     month04 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 4 THEN get_byte( ");
            sqlBuf.append("                                     month05 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 5 THEN get_byte( ");
            sqlBuf.append("                                     month06 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 6 THEN get_byte( ");
            sqlBuf.append("                                     month07 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 7 THEN get_byte( ");
            sqlBuf.append("                                     month08 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 8 THEN get_byte( ");
            sqlBuf.append("                                     month09 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 9 THEN get_byte( ");
            sqlBuf.append("                                     month10 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 10 THEN get_byte( ");
            sqlBuf.append("                                     month11 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 WHEN mon = 11 THEN get_byte( ");
            sqlBuf.append("                                     month12 :: bytea ");
            sqlBuf.append("                                     ,SUBSTR('" + scheduleday + "', 7, 2) :: INTEGER -1 ");
            sqlBuf.append("                                 ) ");
            sqlBuf.append("                                 ELSE 2 ");
            sqlBuf.append("                             END ");
            sqlBuf.append("                 ) = 1 ");
            sqlBuf.append("     ) ");
            sqlBuf.append(" ORDER BY networkid ");
            String agentName = dto.getAgentName();
            sql = editReplicateMasterName(sqlBuf.toString(), agentName);
        } else if ("SQL_REF_CHART_WATCH".equals(id)) {
            NetworkResultDto dto = (NetworkResultDto) cond.getKeyDto();
            boolean isCond = false;
            String networkId = escapeLiteral(dto.getNetworkId());
            String networkName = escapeLiteral(dto.getNetworkName());
            String klass = escapeLiteral(dto.getKlass());
            String startTime = escapeLiteral(dto.getStartTime());
            String endTime = escapeLiteral(dto.getEndTime());
            String holdCode = escapeLiteral(dto.getHoldCode());
            String systemQualifier = escapeLiteral(dto.getSystemQualifier());
            String priority = escapeLiteral(dto.getPriority());
            String netgrpId = dto.getNetgrpid();
            String dateFrom = escapeLiteral(dto.getDateFrom());
            String dateTo = dto.getDateTo();
            String agentName = escapeLiteral(dto.getAgentName());
            if (isNotNull(networkId) || isNotNull(networkName) || isNotNull(klass)
                            || isNotNull(startTime) || isNotNull(endTime) || isNotNull(holdCode)
                            || isNotNull(systemQualifier) || isNotNull(priority) || isNotNull(netgrpId)
                            || isNotNull(dateFrom) || isNotNull(dateTo) || isNotNull(agentName)) {
                isCond = true;
            }
            StringBuffer sqlBuf = new StringBuffer();
            StringBuffer whBuf = new StringBuffer();
            sqlBuf.append("SELECT ");
            sqlBuf.append("N.networkid,N.agentname,P.prenetworkid ");
            sqlBuf.append("FROM tw_netinfo N ");
            sqlBuf.append("LEFT OUTER JOIN ");

            sqlBuf.append("(SELECT networkid,scheduleday,agentname,monitorid,prenetworkid FROM tw_prenetwork) AS P ");

            sqlBuf.append("ON N.networkid = P.networkid ");
            sqlBuf.append("AND N.scheduleday = P.scheduleday ");
            sqlBuf.append("AND N.scheduleday = '" + dateFrom + "' ");
            sqlBuf.append("AND N.agentname = P.agentname ");
            boolean needAnd = false;
            if (isCond) {
                if (isNotNull(networkId)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.networkId = '" + networkId + "' ");
                }
                if (isNotNull(networkName)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.networkName = '" + networkName + "' ");
                }
                if (isNotNull(klass)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.klass = '" + klass + "' ");
                }
                if (isNotNull(startTime)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.startTime >= '" + startTime + "' ");
                }
                if (isNotNull(endTime)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.startTime <= '" + endTime + "' ");
                }
                if (isNotNull(holdCode)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.holdCode = '" + holdCode + "' ");
                }
                if (isNotNull(systemQualifier)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.systemQualifier = '" + systemQualifier + "' ");
                }
                if (isNotNull(priority)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.priority = '" + priority + "' ");
                }
                if (isNotNull(dateFrom)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.scheduleDay = '" + dateFrom + "' ");
                }
                if (isNotNull(agentName)) {
                    whBuf.append(needAnd ? " AND " : "");
                    needAnd = true;
                    whBuf.append("N.agentname = '" + agentName + "' ");
                }
            }
            if (whBuf.length() > 0) {
                sqlBuf.append(" WHERE ");
                sqlBuf.append(whBuf);
            }
            String watchCon = getWatchConSQL(cond, "N");
            if ((whBuf.length() == 0) && (watchCon.length() > 0)) {
                sqlBuf.append(" WHERE ");
                watchCon = watchCon.substring(3, watchCon.length());
            }
            sqlBuf.append(watchCon);
            sqlBuf.append(" ORDER BY N.networkid,P.prenetworkid");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_DEFINE".equals(id)) {
            String agentName =
                ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
            int agentNo = baseUtils.referAgentNo(agentName);
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append("     tp.id, ")
                    .append("     tp.x,  ")
                    .append("     tp.y,  ")
                    .append("     tp.exist,    ")
                    .append("     tp.previnfo, ")
                    .append("     tp.aftinfo,  ")
                    .append("     tm.networkattr as attribute,  ")
                    .append("     tm.stime as stime,            ")
                    .append("     tm.sysqpr as systemqualifier, ")
                    .append("     tm.effectivenumber as effectivenumber, ")
                    .append("     tm.klass as klass, ")
                    .append("     tm.groupid as groupid, ")
                    .append("     tm.lastupdatedate as lastUpdDate, ")
                    .append("     tm.lastupdatetime as lastUpdTime ")
                    .append("    ,tm.networkcomment as comment ")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append("     tp LEFT OUTER JOIN    ")
                    .append("     (SELECT DISTINCT ")
                    .append("          T1.networkid,   ")
                    .append("          T1.networkattr, ")
                    .append("          T1.stime,       ")
                    .append("          T1.sysqpr,      ")
                    .append("          T1.effectivenumber, ")
                    .append("          T1.klass, ")
                    .append("          T1.groupid,     ")
                    .append("          T1.lastupdatedate, ")
                    .append("          T1.lastupdatetime ")
                    .append("         ,T1.networkcomment ")
                    .append("      FROM tm_networkn").append(agentNo);

        sqlBuf.append("  T1 INNER JOIN ( ");
        sqlBuf.append("SELECT BT1.networkid");
        sqlBuf.append(" ,BT1.effectDatex");
        sqlBuf.append(" ,TDEF.effectivenumber AS effectivenumberx ");
        sqlBuf.append("  FROM (SELECT DISTINCT  ");
        sqlBuf.append("                         T5.networkId AS networkId, ");
        // 有効フラグが"1"の場合
        if ("1".equals(keyDto.getEffectiveFlag())) {
        sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN '' ELSE effectdate END) AS effectDatex");
        } else {
        sqlBuf.append("                     MAX( CASE WHEN effectflag='\\010' THEN CASE WHEN effectdate < :effectDate ")
              .append("                     THEN '99999999' ELSE '' END ELSE CASE WHEN effectdate <= :effectDate ")
              .append("                     THEN effectdate ELSE '' END END ) AS effectDatex");
        }
        sqlBuf.append("                         FROM td_effective").append(agentNo).append(" T5 ");
        sqlBuf.append(" GROUP BY networkId ) AS BT1 ");
        sqlBuf.append(" ,td_effective").append(agentNo).append(" TDEF ");
        sqlBuf.append(" WHERE BT1.networkId = TDEF.networkId");
        sqlBuf.append(" AND BT1.effectDatex = TDEF.effectdate ");
        sqlBuf.append("  ) AS T2 ");

                    sqlBuf.append("                         ON T1.networkid = T2.networkid ")
                    .append("                         AND T1.effectivenumber = T2.effectivenumberx ")
                    .append("                         AND T2.effectivenumberx<>100   ")
                    .append("                         AND  T2.effectivenumberx<>0    ")
                    .append("                         ) tm ON tm.networkid = tp.id   ")
                    .append(" WHERE ")
                    .append("     tp.x >= ").append(keyDto.getXFrom())
                    .append(" AND ").append("     tp.x <= ").append(keyDto.getXTo())
                    .append(" AND ").append("     tp.y >= ").append(keyDto.getYFrom())
                    .append(" AND ").append("     tp.y <= ").append(keyDto.getYTo())
                    .append(" ORDER BY tp.x, tp.y");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_DAILY".equals(id)) {
            String agentName =
                ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
            int agentNo = baseUtils.referAgentNo(agentName);
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            String effectDate = escapeLiteral(keyDto.getEffectDate());
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append("     tp.id, ")
                    .append("     tp.x,  ")
                    .append("     tp.y,  ")
                    .append("     tp.exist,    ")
                    .append("     tp.previnfo, ")
                    .append("     tp.aftinfo,  ")
                    .append("     tm.networkattr as attribute,  ")
                    .append("     tm.stime as stime,            ")
                    .append("     tm.sysqpr as systemqualifier, ")
                    .append("     tm.effectivenumber as effectivenumber, ")
                    .append("     tm.klass as klass, ")
                    .append("     tm.groupid as groupid, ")
                    .append("     tm.effectdate as effectdate, ")
                    .append("     tm.lastupdatedate as lastUpdDate, ")
                    .append("     tm.lastupdatetime as lastUpdTime, ")
                    .append("     tm.dailyDisplayFlag ")
                    .append("    ,tm.networkcomment as comment ")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append("     tp LEFT OUTER JOIN    ")
                    .append("     ( ")
                    .append(" SELECT NWN.networkId,  ")
                    .append(" '1' AS dailyDisplayFlag,  ")
                    .append(" DNN.dnwkattr AS networkAttr,  ")
                    .append(" DNN.dnstime AS stime,  ")
                    .append(" DNN.dnsysqpr AS sysqpr,  ")
                    .append(" NWN.effectivenumber,   ")
                    .append(" DNN.dnnetworkclass AS klass,  ")
                    .append(" NWN.groupId,  ")
                    .append(" NWN.effectdate,  ")
                    .append(" DNN.lastupdatedate, ")
                    .append(" DNN.lastupdatetime ")
                    .append(",NWN.networkcomment ")
                    .append(" FROM tm_networkn").append(agentNo).append("  NWN ")
                    .append(" JOIN tm_dnwknet").append(agentNo).append("  DNN ")
                    .append("  ON NWN.networkId = DNN.dnnetworkid ")
                    .append("  AND DNN.dnwkschdate =  '" + effectDate + "' , ")
                    .append(" (SELECT networkid, ")
                    .append(" MAX(effectdate) as eff1 ")
                    .append(" FROM tm_networkn").append(agentNo).append("   ")
                    .append(" WHERE effectdate <=  '" + effectDate + "'  ")
                    .append(" GROUP BY networkid ) NWN2 ")
                    .append(" WHERE NWN.networkid = NWN2.networkid ")
                    .append(" AND NWN.effectdate = NWN2.eff1 ")
                        // union
                    .append(" UNION ")
                    .append(" SELECT NWN.networkId,  ")
                    .append(" '0' AS dailyDisplayFlag,  ")
                    .append(" NWN.networkAttr,  ")
                    .append(" NWN.stime,  ")
                    .append(" NWN.sysQpr AS sysqpr,  ")
                    .append(" NWN.effectivenumber,  ")
                    .append(" NWN.klass,  ")
                    .append(" NWN.groupId,  ")
                    .append(" NWN.effectdate,  ")
                    .append(" NWN.lastupdatedate, ")
                    .append(" NWN.lastupdatetime ")
                    .append(",NWN.networkcomment ")
                    .append(" FROM tm_networkn").append(agentNo).append("   NWN, ")
                    .append(" (SELECT networkid, ")
                    .append("         MAX(effectdate) as eff1 ")
                    .append("    FROM tm_networkn").append(agentNo).append("   ")
                    .append("   WHERE effectdate <=  '" + effectDate + "'  ")
                    .append("   GROUP BY networkid ) NWN2 ")
                    .append(" WHERE NWN.networkid = NWN2.networkid ")
                    .append(" AND NWN.effectdate = NWN2.eff1 ")
                    .append(" AND NWN.networkId IN  (select networkid ")
                    .append("                   from (select networkid, ")
                    .append("                                month01, ")
                    .append("                                month02, ")
                    .append("                                month03, ")
                    .append("                                month04, ")
                    .append("                                month05, ")
                    .append("                                month06, ")
                    .append("                                month07, ")
                    .append("                                month08, ")
                    .append("                                month09, ")
                    .append("                                month10, ")
                    .append("                                month11, ")
                    .append("                                month12, ")
                    .append("                                (12*(substr( '" + effectDate + "' ,1,4) :: integer-substr(startsch,1,4) :: integer)"
                          +"+(substr( '" + effectDate + "' ,5,2) :: integer-substr(startsch,5,2) :: integer))  AS mon ")
                    .append("                           from tm_schdule").append(agentNo).append("   ")
                    .append("                          where sequence=1) A ")
                    .append("                      where (select case  when mon = 0 then get_byte(month01 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 1 then get_byte(month02 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 2 then get_byte(month03 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 3 then get_byte(month04 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 4 then get_byte(month05 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 5 then get_byte(month06 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 6 then get_byte(month07 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 7 then get_byte(month08 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 8 then get_byte(month09 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 9 then get_byte(month10 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 10 then get_byte(month11 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          when mon = 11 then get_byte(month12 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                    .append("                                          else 2  end)=1)  ORDER BY networkId ASC ")
                    .append("                         ) tm ON tm.networkid = tp.id   ")
                    .append(" WHERE ")
                    .append("     tp.x >= ").append(keyDto.getXFrom())
                    .append(" AND ").append("     tp.x <= ").append(keyDto.getXTo())
                    .append(" AND ").append("     tp.y >= ").append(keyDto.getYFrom())
                    .append(" AND ").append("     tp.y <= ").append(keyDto.getYTo())
                    .append(" ORDER BY tp.x, tp.y");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_WATCH".equals(id)) {
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            WatchConditionDto watchCond = keyDto.getWatchCond();
            List<WatchAgentDto> agents= watchCond.getAgentList();
            boolean fixAgent = false;
            if(agents != null && agents.size() > 0){
                fixAgent = true;
            }
            List<WatchMonitorDto> monitors = watchCond.getMonitorList();
            boolean fixMonitor = false;
            if(monitors != null && monitors.size() > 0){
                fixMonitor = true;
            }
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append("     tp.id, ")
                    .append("     tp.x,  ")
                    .append("     tp.y,  ")
                    .append("     tp.exist,    ")
                    .append("     tp.previnfo, ")
                    .append("     tp.aftinfo,  ")
                    .append("     tw.attribute as attribute,  ")
                    .append("     tw.networkstatus as status, ")
                    .append("     tw.bloodid as type,         ")
                    .append("     tw.netgrpid as groupid,     ")
                    .append("     tw.waitattr as waitattr,    ")
                    .append("     tw.stime as stime,          ")
                    .append("     tw.timeattr as timeattr,    ")
                    .append("     tw.systemqualifier as systemqualifier, ")
                    .append("     tw.executeid as executeid,  ")
                    .append("     tw.agentname as agentname,  ")
                    .append("     tw.networkname as comment,  ")
                    .append("     tw.monitorid as monitorid   ")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append("     tp LEFT JOIN tw_netinfo tw ")
                    .append("     on tp.id = tw.networkid ")
                    .append(" AND ")
                    .append("     tw.scheduleday = :scheduleDay ")
                    .append(" WHERE ")
                    .append("     tp.x >= ").append(keyDto.getXFrom())
                    .append(" AND ").append("     tp.x <= ").append(keyDto.getXTo())
                    .append(" AND ").append("     tp.y >= ").append(keyDto.getYFrom())
                    .append(" AND ").append("     tp.y <= ").append(keyDto.getYTo());
            boolean fix = fixAgent || fixMonitor;
            if(fix){
                sqlBuf.append(" AND ( tp.exist = 'f' OR( ");
            }
            if(fixAgent){
                StringBuilder builder = new StringBuilder();
                builder.append(" tw.agentname IN(");
                boolean first = true;
                Iterator<WatchAgentDto> iteAgents = agents.iterator();
                while(iteAgents.hasNext()){
                    WatchAgentDto agent = iteAgents.next();
                    if(!first){
                        builder.append(",");
                    }
                    first = false;
                    builder.append("'").append(escapeLiteral(agent.getAgentName().trim())).append("'");
                }
                builder.append(")");
                sqlBuf.append(builder.toString());
            }
            if(fixMonitor){
                StringBuilder builder = new StringBuilder();
                builder.append(fixAgent ? " AND (":" (");
                boolean first = true;
                Iterator<WatchMonitorDto> iteMonitor = monitors.iterator();
                while(iteMonitor.hasNext()){
                    WatchMonitorDto monitor = iteMonitor.next();
                    String monitorId = monitor.getMonitorId().trim();
                    if(!first){
                        builder.append(" OR ");
                    }else{
                        if("*".equals(monitorId)){
                            builder.append("tw.monitorid LIKE '%%'");
                            break;
                        }
                    }
                    first = false;
                    monitorId = monitorId.replace("*", "");
                    builder.append("tw.monitorid LIKE '").append(escapeLiteral(monitorId)).append("%'");
                }
                //　未クリアの場合も表示
                if(!first){
                    builder.append(" OR Trim(tw.monitorid) = '' OR tw.monitorid IS NULL");
                }
                builder.append(")");
                sqlBuf.append(builder.toString());
            }
            if(fix){
                sqlBuf.append("))");
            }
            sqlBuf.append(" ORDER BY tp.x, tp.y");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_WATCH_FOR_AGENTNAME".equals(id)) {
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT agentname AS agentName FROM tw_prenetwork WHERE prenetworkid='")
                            .append(escapeLiteral(keyDto.getId()))
                            .append("' AND scheduleday='").append(escapeLiteral(keyDto.getScheduleDay())).append("';");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_WATCH_FOR_COMMENT".equals(id)) {
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            String agentName = ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
            int agentNo = baseUtils.referAgentNo(agentName);
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT networkcomment AS comment FROM tm_networkn")
                        .append(agentNo).append(" NN")
                        .append(" JOIN (SELECT networkid,MAX(effectdate) AS effectdate FROM tm_networkn")
                        .append(agentNo).append(" WHERE networkid='")
                        .append(escapeLiteral(keyDto.getId()))
                        .append("' AND effectdate<='")
                        .append(escapeLiteral(keyDto.getScheduleDay()))
                        .append("' GROUP BY networkid) CM ON NN.networkid=CM.networkid AND NN.effectdate=CM.effectdate")
                        .append(" UNION ")
                        .append("SELECT networkcomment AS comment FROM tm_networkn")
                        .append(agentNo).append(" NN")
                        .append(" JOIN (SELECT networkid,MIN(effectdate) AS effectdate ")
                        .append(" FROM tm_networkn").append(agentNo).append(" WHERE NOT EXISTS (")
                        .append(" SELECT 1 FROM tm_networkn").append(agentNo)
                        .append(" WHERE effectdate<='")
                        .append(escapeLiteral(keyDto.getScheduleDay())).append("' AND networkid= '").append(escapeLiteral(keyDto.getId()))
                        .append("') AND networkid='").append(escapeLiteral(keyDto.getId()))
                        .append("' GROUP BY networkid) NN1 ON NN.networkid=NN1.networkid AND NN.effectdate=NN1.effectdate");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_XY_DEFINE_BETWEEN_MASTER".equals(id)){
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            String agentName = ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
            int agentNo = baseUtils.referAgentNo(agentName);
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT pnetwkcomment AS comment FROM tm_pntwklib").append(agentNo)
                .append(" WHERE networkid='").append(escapeLiteral(keyDto.getId())).append("';");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_CHART_DATA_COL".equals(id)) {
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append("     tp.id, ")
                    .append("     tp.previnfo, ")
                    .append("     tp.aftinfo ")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append(" tp ")
                    .append(" WHERE ")
                    .append("     tp.x >= ").append(keyDto.getXFrom())
                    .append(" AND ").append("     tp.x <= ").append(keyDto.getXTo())
                    .append(" ORDER BY tp.x, tp.y");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_PG_CLASS".equals(id)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ").append("     relname ")
                  .append(" FROM ").append("     pg_class ")
                  .append(" WHERE ").append("     relname = LOWER(:relname) ");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_TD_TEMP_STATUS".equals(id)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ")
                  .append("     * ")
                  .append(" FROM ")
                  .append("     td_tempstatus ")
                  .append(" WHERE ")
                  .append("     agentname = :agentName ")
                  .append(" AND monitorid = :monitorId ")
                  .append(" AND opedate = :opeDate ");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_DAILY_TEMP_STATUS".equals(id)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ")
                  .append("     * ")
                  .append(" FROM ")
                  .append("     td_tempStatusDaily ")
                  .append(" WHERE ")
                  .append("     agentname = :agentName ")
                  .append(" AND monitorid = :monitorId ")
                  .append(" AND opedate = :opeDate ");
            sql = sqlBuf.toString();
        } else if ("SQL_REFER_TW_TEMP_STATUS".equals(id)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ")
                  .append("     * ")
                  .append(" FROM ")
                  .append("     tw_tempstatus ")
                  .append(" WHERE ")
                  .append("     watchindex = :watchIndex ")
                  .append(" AND userid = :userId ")
                  .append(" AND scheduledate = :scheduleDate ");
            sql = sqlBuf.toString();
        } else if ("SQL_GET_MAX_X".equals(id)) {
                NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
                StringBuffer sqlBuf = new StringBuffer();
                sqlBuf
                        .append(" SELECT ")
                        .append(" max(tb.id) as id, max(tb.x) as x")
                        .append(" FROM ")
                        .append(keyDto.getTableName())
                        .append(" tb");
                sql = sqlBuf.toString();
        }  else if ("SQL_GET_MAX_Y".equals(id)) {
            NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf
                    .append(" SELECT ")
                    .append(" max(tb.id) as id, max(tb.y) as y")
                    .append(" FROM ")
                    .append(keyDto.getTableName())
                    .append(" tb");
            sql = sqlBuf.toString();
    } else if ("SQL_REFER_DEFINE_MAX_TIME".equals(id)) {
        String agentName =
            ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
        int agentNo = baseUtils.referAgentNo(agentName);
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
            .append(" SELECT ")
            .append("     max(lastupdatedate||lastupdatetime) as lastupdatedate ")
            .append(" FROM ")
            .append("     tm_networkn").append(agentNo);
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_DAILY_MAX_TIME".equals(id)) {
        String agentName =
            ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
        String scheduleday = escapeLiteral(((NetworkChartDataDto) cond.getKeyDto()).getScheduleDay());
        int agentNo = baseUtils.referAgentNo(agentName);
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
            .append(" SELECT CASE WHEN T1.lastupdatedate > T2.lastupdatedate THEN T1.lastupdatedate  ")
            .append("             ELSE T2.lastupdatedate END from  ")
            .append("        (SELECT max(lastupdatedate||lastupdatetime) as lastupdatedate ")
            .append("                  FROM tm_dnwknet").append(agentNo)
            .append("                 WHERE dnwkschdate = '" + scheduleday + "' ) T1, ")
            .append("        (SELECT max(lastupdatedate||lastupdatetime) as lastupdatedate ")
            .append("                  FROM tm_networkn").append(agentNo)
            .append(" ) T2 ");
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_WATCH_MAX_TIME".equals(id)) {
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
            .append(" SELECT ")
            .append("     max(t.createdate||t.createtime) as createdate ")
            .append(" FROM ")
            .append("     tw_netinfo t");
        NetworkResultDto dto = (NetworkResultDto) cond.getKeyDto();
        sqlBuf.append(" WHERE scheduleday = '" + escapeLiteral(dto.getDateFrom()) + "' ");
        WatchConditionDto watchConditionDto = dto.getWatchConditionDto();
        if(watchConditionDto.getAgentList() != null && watchConditionDto.getAgentList().size() > 0){
            StringBuffer agentB = new StringBuffer();
            agentB.append("(");
            for(int i=0;i<watchConditionDto.getAgentList().size();i++){
                agentB.append("'").append(escapeLiteral(watchConditionDto.getAgentList().get(i).getAgentName().trim())).append("',");
            }
            agentB.delete(agentB.length()-1, agentB.length());
            agentB.append(")");
            sqlBuf.append("AND t.agentname IN ").append(agentB.toString());
        }
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_WATCH_CONDITION_DISPLAY".equals(id)) {
        NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" SELECT ")
          .append("     id")
          .append(" FROM ")
          .append(keyDto.getTableName())
          .append(" WHERE ")
          .append("     exist = :exist ");
        sql = sqlBuf.toString();
    }else if ("SQL_REFER_AREA_CHART_DATA_DEFINE".equals(id)) {
        String agentName =
            ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
        int agentNo = baseUtils.referAgentNo(agentName);
        NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
                .append(" SELECT ")
                .append("     tp.id, ")
                .append("     tp.x,  ")
                .append("     tp.y,  ")
                .append("     tp.exist,    ")
                .append("     tp.previnfo, ")
                .append("     tp.aftinfo,  ")
                .append("     tm.networkattr as attribute,  ")
                .append("     tm.stime as stime,            ")
                .append("     tm.sysqpr as systemqualifier, ")
                .append("     tm.effectivenumber as effectivenumber, ")
                .append("     tm.klass as klass, ")
                .append("     tm.groupid as groupid, ")
                .append("     tm.lastupdatedate as lastUpdDate, ")
                .append("     tm.lastupdatetime as lastUpdTime ")
                .append(" FROM ")
                .append(keyDto.getTableName())
                .append("     tp LEFT OUTER JOIN    ")
                .append("     (SELECT DISTINCT ")
                .append("          T1.networkid,   ")
                .append("          T1.networkattr, ")
                .append("          T1.stime,       ")
                .append("          T1.sysqpr,      ")
                .append("          T1.effectivenumber, ")
                .append("          T1.klass, ")
                .append("          T1.groupid,     ")
                .append("          T1.lastupdatedate, ")
                .append("          T1.lastupdatetime ")
                .append("      FROM tm_networkn").append(agentNo);

        sqlBuf.append("  T1 INNER JOIN ( ");
        sqlBuf.append("SELECT BT1.networkid");
        sqlBuf.append(" ,BT1.effectDatex");
        sqlBuf.append(" ,TDEF.effectivenumber AS effectivenumberx ");
        sqlBuf.append("  FROM (SELECT DISTINCT  ");
        sqlBuf.append("                         T5.networkId AS networkId, ");
        // 有効フラグが"1"の場合
        if ("1".equals(keyDto.getEffectiveFlag())) {
        sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN '' ELSE effectdate END) AS effectDatex");
        } else {
        sqlBuf.append("                     MAX( CASE WHEN effectflag='\\010' THEN CASE WHEN effectdate < :effectDate ")
              .append("                     THEN '99999999' ELSE '' END ELSE CASE WHEN effectdate <= :effectDate ")
              .append("                     THEN effectdate ELSE '' END END ) AS effectDatex");
        }
        sqlBuf.append("                         FROM td_effective").append(agentNo).append(" T5 ");
        sqlBuf.append(" GROUP BY networkId ) AS BT1 ");
        sqlBuf.append(" ,td_effective").append(agentNo).append(" TDEF ");
        sqlBuf.append(" WHERE BT1.networkId = TDEF.networkId");
        sqlBuf.append(" AND BT1.effectDatex = TDEF.effectdate ");
        sqlBuf.append("  ) AS T2 ");

            sqlBuf.append("                         ON T1.networkid = T2.networkid ")
            .append("                         AND T1.effectivenumber = T2.effectivenumberx ")
            .append("                         AND T2.effectivenumberx<>100   ")
            .append("                         AND  T2.effectivenumberx<>0    ")
            .append("                         ) tm ON tm.networkid = tp.id   ");
        if(keyDto.getAreaSearchChartXFrom() != -1 && keyDto.getAreaSearchChartYFrom() != -1) {
          sqlBuf.append("WHERE ")
            .append("tp.x>=").append(keyDto.getAreaSearchChartXFrom())
            .append(" AND ").append("tp.x<").append(keyDto.getAreaSearchChartXTo())
            .append(" AND ").append("tp.y>=").append(keyDto.getAreaSearchChartYFrom())
            .append(" AND ").append("tp.y<").append(keyDto.getAreaSearchChartYTo());
        }
        sqlBuf.append(" ORDER BY tp.x, tp.y");
        sql = sqlBuf.toString();
    }else if ("SQL_REFER_AREA_CHART_DATA_WATCH".equals(id)) {
        NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
        WatchConditionDto watchCond = keyDto.getWatchCond();
        List<WatchAgentDto> agents= watchCond.getAgentList();
        boolean fixAgent = false;
        if(agents != null && agents.size() > 0){
            fixAgent = true;
        }
        List<WatchMonitorDto> monitors = watchCond.getMonitorList();
        boolean fixMonitor = false;
        if(monitors != null && monitors.size() > 0){
            fixMonitor = true;
        }
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
                .append(" SELECT ")
                .append("     tp.id, ")
                .append("     tp.x,  ")
                .append("     tp.y,  ")
                .append("     tp.exist,    ")
                .append("     tp.previnfo, ")
                .append("     tp.aftinfo,  ")
                .append("     tw.attribute as attribute,  ")
                .append("     tw.networkstatus as status, ")
                .append("     tw.bloodid as type,         ")
                .append("     tw.netgrpid as groupid,     ")
                .append("     tw.waitattr as waitattr,    ")
                .append("     tw.stime as stime,          ")
                .append("     tw.timeattr as timeattr,    ")
                .append("     tw.systemqualifier as systemqualifier, ")
                .append("     tw.executeid as executeid,  ")
                .append("     tw.agentname as agentname,  ")
                .append("     tw.monitorid as monitorid   ")
                .append(" FROM ")
                .append(keyDto.getTableName())
                .append("     tp LEFT JOIN tw_netinfo tw ")
                .append("     on tp.id = tw.networkid ")
                .append(" AND ")
                .append("     tw.scheduleday = :scheduleDay ");
        boolean fix = fixAgent || fixMonitor;
        if(fix){
            sqlBuf.append(" AND ( tp.exist = 'f' OR( ");
        }
        if(fixAgent){
            StringBuilder builder = new StringBuilder();
            builder.append(" tw.agentname IN(");
            boolean first = true;
            Iterator<WatchAgentDto> iteAgents = agents.iterator();
            while(iteAgents.hasNext()){
                WatchAgentDto agent = iteAgents.next();
                if(!first){
                    builder.append(",");
                }
                first = false;
                builder.append("'").append(escapeLiteral(agent.getAgentName().trim())).append("'");
            }
            builder.append(")");
            sqlBuf.append(builder.toString());
        }
        if(fixMonitor){
            StringBuilder builder = new StringBuilder();
            builder.append(fixAgent ? " AND (":" (");
            boolean first = true;
            Iterator<WatchMonitorDto> iteMonitor = monitors.iterator();
            while(iteMonitor.hasNext()){
                WatchMonitorDto monitor = iteMonitor.next();
                String monitorId = monitor.getMonitorId().trim();
                if(!first){
                    builder.append(" OR ");
                }else{
                    if("*".equals(monitorId)){
                        builder.append("tw.monitorid LIKE '%%'");
                        break;
                    }
                }
                first = false;
                monitorId = monitorId.replace("*", "");
                builder.append("tw.monitorid LIKE '").append(escapeLiteral(monitorId)).append("%'");
            }
            //　未クリアの場合も表示
            if(!first){
                builder.append(" OR Trim(tw.monitorid) = '' OR tw.monitorid IS NULL");
            }
            builder.append(")");
            sqlBuf.append(builder.toString());
        }
        if(fix){
            sqlBuf.append("))");
        }
        if(keyDto.getAreaSearchChartXFrom() != -1 && keyDto.getAreaSearchChartYFrom() != -1) {
          sqlBuf.append("WHERE ")
            .append("tp.x>=").append(keyDto.getAreaSearchChartXFrom())
            .append(" AND ").append("tp.x<").append(keyDto.getAreaSearchChartXTo())
            .append(" AND ").append("tp.y>=").append(keyDto.getAreaSearchChartYFrom())
            .append(" AND ").append("tp.y<").append(keyDto.getAreaSearchChartYTo());
        }
        sqlBuf.append(" ORDER BY tp.x, tp.y");
        sql = sqlBuf.toString();
    }else if ("SQL_REFER_AREA_CHART_DATA_DAILY".equals(id)) {
        String agentName =
            ((NetworkChartDataDto) cond.getKeyDto()).getAgentName();
        int agentNo = baseUtils.referAgentNo(agentName);
        NetworkChartDataDto keyDto = (NetworkChartDataDto) cond.getKeyDto();
        String effectDate = escapeLiteral(keyDto.getEffectDate());
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf
                .append(" SELECT ")
                .append("     tp.id, ")
                .append("     tp.x,  ")
                .append("     tp.y,  ")
                .append("     tp.exist,    ")
                .append("     tp.previnfo, ")
                .append("     tp.aftinfo,  ")
                .append("     tm.networkattr as attribute,  ")
                .append("     tm.stime as stime,            ")
                .append("     tm.sysqpr as systemqualifier, ")
                .append("     tm.effectivenumber as effectivenumber, ")
                .append("     tm.klass as klass, ")
                .append("     tm.groupid as groupid, ")
                .append("     tm.effectdate as effectdate, ")
                .append("     tm.lastupdatedate as lastUpdDate, ")
                .append("     tm.lastupdatetime as lastUpdTime, ")
                .append("     tm.dailyDisplayFlag ")
                .append(" FROM ")
                .append(keyDto.getTableName())
                .append("     tp LEFT OUTER JOIN    ")
                .append("     ( ")
                .append(" SELECT NWN.networkId,  ")
                .append(" '1' AS dailyDisplayFlag,  ")
                .append(" DNN.dnwkattr AS networkAttr,  ")
                .append(" DNN.dnstime AS stime,  ")
                .append(" DNN.dnsysqpr AS sysqpr,  ")
                .append(" NWN.effectivenumber,   ")
                .append(" DNN.dnnetworkclass AS klass,  ")
                .append(" NWN.groupId,  ")
                .append(" NWN.effectdate,  ")
                .append(" DNN.lastupdatedate, ")
                .append(" DNN.lastupdatetime ")
                .append(" FROM tm_networkn").append(agentNo).append("  NWN ")
                .append(" JOIN tm_dnwknet").append(agentNo).append("  DNN ")
                .append("  ON NWN.networkId = DNN.dnnetworkid ")
                .append("  AND DNN.dnwkschdate =  '" + effectDate + "' , ")
                .append(" (SELECT networkid, ")
                .append(" MAX(effectdate) as eff1 ")
                .append(" FROM tm_networkn").append(agentNo).append("   ")
                .append(" WHERE effectdate <=  '" + effectDate + "'  ")
                .append(" GROUP BY networkid ) NWN2 ")
                .append(" WHERE NWN.networkid = NWN2.networkid ")
                .append(" AND NWN.effectdate = NWN2.eff1 ")
                // union
                .append(" UNION ")
                .append(" SELECT NWN.networkId,  ")
                .append(" '0' AS dailyDisplayFlag,  ")
                .append(" NWN.networkAttr,  ")
                .append(" NWN.stime,  ")
                .append(" NWN.sysQpr AS sysqpr,  ")
                .append(" NWN.effectivenumber,  ")
                .append(" NWN.klass,  ")
                .append(" NWN.groupId,  ")
                .append(" NWN.effectdate,  ")
                .append(" NWN.lastupdatedate, ")
                .append(" NWN.lastupdatetime ")
                .append(" FROM tm_networkn").append(agentNo).append("   NWN, ")
                .append(" (SELECT networkid, ")
                .append("         MAX(effectdate) as eff1 ")
                .append("    FROM tm_networkn").append(agentNo).append("   ")
                .append("   WHERE effectdate <=  '" + effectDate + "'  ")
                .append("   GROUP BY networkid ) NWN2 ")
                .append(" WHERE NWN.networkid = NWN2.networkid ")
                .append(" AND NWN.effectdate = NWN2.eff1 ")
                .append(" AND NWN.networkId IN  (select networkid ")
                .append("                   from (select networkid, ")
                .append("                                month01, ")
                .append("                                month02, ")
                .append("                                month03, ")
                .append("                                month04, ")
                .append("                                month05, ")
                .append("                                month06, ")
                .append("                                month07, ")
                .append("                                month08, ")
                .append("                                month09, ")
                .append("                                month10, ")
                .append("                                month11, ")
                .append("                                month12, ")
                .append("                                (12*(substr( '" + effectDate + "' ,1,4) :: integer-substr(startsch,1,4) :: integer)"
                      +"+(substr( '" + effectDate + "' ,5,2) :: integer-substr(startsch,5,2) :: integer))  AS mon ")
                .append("                           from tm_schdule").append(agentNo).append("   ")
                .append("                          where sequence=1) A ")
                .append("                      where (select case  when mon = 0 then get_byte(month01 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 1 then get_byte(month02 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 2 then get_byte(month03 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 3 then get_byte(month04 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 4 then get_byte(month05 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 5 then get_byte(month06 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 6 then get_byte(month07 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 7 then get_byte(month08 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 8 then get_byte(month09 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 9 then get_byte(month10 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 10 then get_byte(month11 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          when mon = 11 then get_byte(month12 :: bytea, substr( '" + effectDate + "' ,7,2) :: integer-1) ")
                .append("                                          else 2  end)=1)  ORDER BY networkId ASC ")
                .append("                         ) tm ON tm.networkid = tp.id   ");
        if(keyDto.getAreaSearchChartXFrom() != -1 && keyDto.getAreaSearchChartYFrom() != -1) {
          sqlBuf.append("WHERE ")
            .append("tp.x>=").append(keyDto.getAreaSearchChartXFrom())
            .append(" AND ").append("tp.x<").append(keyDto.getAreaSearchChartXTo())
            .append(" AND ").append("tp.y>=").append(keyDto.getAreaSearchChartYFrom())
            .append(" AND ").append("tp.y<").append(keyDto.getAreaSearchChartYTo());
        }
        sqlBuf.append(" ORDER BY tp.x, tp.y");
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_TD_AREA_STATUS".equals(id)) {
      StringBuffer sqlBuf = new StringBuffer();
      sqlBuf.append(" SELECT ")
            .append("     * ")
            .append(" FROM ")
            .append("     td_tempareachartstatus ")
            .append(" WHERE ")
            .append("     agentname = :agentName ")
            .append(" AND monitorid = :monitorId ")
            .append(" AND opedate = :opeDate ")
            .append("AND x = :x ")
            .append(" AND y= :y ")
            .append(" AND size = :size ")
            .append(" AND type = :type ")
            .append(" AND groupid = :groupId ");
      sql = sqlBuf.toString();
    } else if ("SQL_REFER_DEFINE_AREA_SiZE".equals(id)){
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" SELECT filesize, updatedatetime FROM ").append("(SELECT SUM(filesize) AS filesize, '1' AS updatedatetime FROM td_tempareachartstatus")
            .append(" UNION ALL ")
            .append(" SELECT filesize, updatedatetime AS updatedatetime FROM td_tempareachartstatus) AS tmp")
            .append(" ORDER BY updatedatetime");
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_DEFINE_AREA_TO_DELETE".equals(id)){
        StringBuffer sqlBuf = new StringBuffer();
        NetworkDefineAreaChartStatusDto tempKey = (NetworkDefineAreaChartStatusDto)cond.getKeyDto();
        if(tempKey.getX() != -1){
          sqlBuf.append(" SELECT ")
                .append(" * ")
                .append(" FROM ")
                .append("     td_tempareachartstatus ")
                .append(" order by updatedatetime ")
                .append("limit :deleteHistoryNum");
          sql = sqlBuf.toString();
        }else{
          sqlBuf.append(" SELECT ")
                .append(" * ")
                .append(" FROM ")
                .append("     td_tempareachartstatus ")
                .append(" WHERE ")
                .append(" agentname  = :agentName  ")
                .append(" AND monitorid = :monitorId ")
                .append(" AND type = :type ");
          if(tempKey.getOpeDate() != null ){
            sqlBuf.append(" AND opedate = :opeDate");
          }
          sql = sqlBuf.toString();
        }
    } else if ("SQL_DELETE_DEFINE_AREA_HISTORY".equals(id)) {
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" DELETE ")
              .append(" FROM ")
              .append(" td_tempareachartstatus ")
              .append(" WHERE ")
              .append(" updatedatetime <= :updateDateTime ");
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_TW_AREA_STATUS".equals(id)){
      StringBuffer sqlBuf = new StringBuffer();
      sqlBuf.append(" SELECT ")
            .append("     * ")
            .append(" FROM ")
            .append("     tw_tempareachartstatus ")
            .append(" WHERE ")
            .append("     watchindex = :watchIndex ")
            .append(" AND userid = :userId ")
            .append(" AND scheduledate = :scheduleDate ")
            .append(" AND dispstatus = :dispStatus")
            .append(" AND networkstatus = :networkStatus ")
            .append(" AND x = :x ")
            .append(" AND y= :y ")
            .append(" AND size = :size  ")
            .append(" AND groupid = :groupId  ");
      sql = sqlBuf.toString();
    } else if ("SQL_REFER_WATCH_AREA_SiZE".equals(id)){
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" SELECT filesize, updatedatetime FROM ")
              .append("(SELECT SUM(filesize) AS filesize, '1' updatedatetime FROM tw_tempareachartstatus")
              .append(" UNION ALL ")
              .append(" SELECT filesize, updatedatetime AS updatedatetime FROM tw_tempareachartstatus) AS tmp")
              .append(" ORDER BY updatedatetime");
        sql = sqlBuf.toString();
    } else if ("SQL_REFER_WATCH_AREA_TO_DELETE".equals(id)){
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" SELECT ")
              .append(" * ")
              .append(" FROM ")
              .append("     tw_tempareachartstatus ")
              .append(" order by updatedatetime ")
              .append("limit :deleteHistoryNum");
        sql = sqlBuf.toString();
    } else if ("SQL_DELETE_WATCH_AREA_HISTORY".equals(id)) {
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" DELETE ")
              .append(" FROM ")
              .append(" tw_tempareachartstatus ")
              .append(" WHERE ")
              .append(" updatedatetime <= :updateDateTime ");
        sql = sqlBuf.toString();
    }
        return sql;
    }

    /**
     * SQL文字列リテラル内に埋め込む値の単一引用符をエスケープします。
     *
     * @param value 値
     * @return エスケープ後の値
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
