/*
 * Reads replication history and agent names for the replication screen, and starts a replication
 * on one agent. The list queries go through the inherited refer with SQL chosen per ID in toSQL,
 * passing an access descriptor for agent names, and SQL failures are turned into ServiceException
 * codes by inspecting the exception message. replicate refuses an agent whose status shows it is
 * already replicating, opens a connection from getMcsDataSource, tests it, calls
 * AutoServerAPI.replicate and closes the connection, then reports a non-zero return code or error
 * detail 5 as a ServiceException. Update SQL and update parameters come from the base helpers
 * whatever SQL ID is given.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ReplicateHistroyDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * レプリケーション実行画面のData Access Object実装クラス。<BR><BR>
 * <BR>
 * -----------------------------------------------------------------------------------<BR>
 */

public class ReplicateHistroyDaoImpl extends AbstractDao implements
        ReplicateHistroyDao {
    
    /**
     * レプリケーション履歴の参照SQL文を選択するために使用するキー。
     */
    private static final String REPLICATE = "replicateSelectC";

    /**
     * 状態 レプリケート中。
     */
    private static final int REPLICATE_IN_PROGRESS = 5;
    
    /**
     * エージェント名を参照するために、referを実行するときに使用する条件（参照対象、参照する操作、カラム名をカンマ区切りで表す）。
     */    
    private static final String ACCOPERATIONAGENTREFERSEC[] = {"auto.admin.agent,SELECT,agentName"};

    /* 
     * (非 Javadoc)
     * 
     * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
     *      bsp.auto.dto.search.Condition)
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) {

        StringBuffer selectedSql = new StringBuffer();

        // Each history row is built from tl_event: the first 16 characters of eventdetail become
        // the agent name, characters 11 and 12 of eventname the status, update concatenated with
        // updatetime the start, and a single space the end. Rows are sorted by agent, then date
        // and time.
        if (REPLICATE.equals(sqlid)) {
            selectedSql.append("SELECT ");
            selectedSql.append("SUBSTRING(eventdetail from 1 for 16) AS agentname,");
            selectedSql.append("SUBSTRING(eventname from 11 for 2) AS status,");
            selectedSql.append("update || updatetime AS startDateTime,");
            selectedSql.append("' ' AS endDateTime ");
            selectedSql.append("FROM ");
            selectedSql.append("tl_event ");
            selectedSql.append("WHERE ");
            selectedSql.append("eventname like '");
            // The message resource text is placed directly inside the LIKE literal, so only events
            // whose name starts with that text are listed.
            selectedSql.append(FacesUtils.getMessageResource("dataRep"));
            selectedSql.append("%' ");
            selectedSql.append("ORDER BY SUBSTRING(eventdetail from 1 for 16), update, updatetime");
        } else if ("agentNameSelect".equals(sqlid)) {
            selectedSql.append("SELECT DISTINCT ");
            selectedSql.append("agentName ");
            selectedSql.append("FROM tc_agent ");
            selectedSql.append("WHERE ");
            selectedSql.append("status != 0 ");
            selectedSql.append("ORDER BY agentName ASC");
        } else {
            // Any other ID falls back to SQL generated from the condition.
            selectedSql.append(super.createReferSQL(null, cond));
        }

        return selectedSql.toString();
    }

    /* 
     * (非 Javadoc)
     * 
     * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
     *      bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {

        // Every ID, known or not, produces update SQL.
        return super.createUpdateSQL(value, key);
    }

    /**
     * Controllerからのデータを使用しリファレンスを行う。
     * 
     * @param userInfo ユーザー情報
     * @param cond 条件
     * @throws ServiceException サービス例外
     * @return 取得した結果格納クラスの<code>SearchResult</code>
     */
    public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException {

        super.setUserInfo(userInfo);
        
        ArrayList<String> columnNameList = cond.getColumnDto()
                .getColumnNameList();
        // The column list is replaced with the four aliases the REPLICATE query returns.
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("status");
        columnNameList.add("startDateTime");
        columnNameList.add("endDateTime");
    
        // Key columns are cleared so nothing the caller put in the key DTO restricts the query.
        cond.getKeyDto().getColumnNameList().clear();
    
        try {
            // The page count on the condition is reset to 0 on every call before the query.
            cond.setPageCount(0);
            return super.refer(ACCOPERATIONAGENTREFERSEC, REPLICATE, cond);
        } catch (SQLException e) {
            // A message containing either marker text past its first character maps to code
            // 10100004 with an empty parameter array; any other message maps to 10400013 with null
            // parameters.
            String[] param = new String[0];
            String errorMessage = e.getMessage();
            // DBエラーメッセージからエラーの種類を区別する  
            if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException")) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            } else {
                throw new ServiceException(10400013L, 1L, null, 0L, e);
            }
            
        }
    }


    /**
     * エージェント名Listを取得する。<br>
     * 
     * @param userInfo ユーザー情報
     * @param cond 条件
     * @return 取得したエージェント名一覧
     * @throws ServiceException サービス例外
     */
    public SearchResult referAgentNameList(UserInfo userInfo, Condition cond)
            throws ServiceException {
        
        super.setUserInfo(userInfo);
        
        ArrayList<String> columnNameList = cond.getColumnDto()
                .getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        // The table and sort key are set on the condition, though toSQL returns fixed SQL for
        // agentNameSelect that already orders by agentName.
        cond.getColumnDto().setTableName("tc_agent");
        cond.getKeyDto().getColumnNameList().clear();
        ArrayList<SortField> sortKeyList = cond.getSortKeyList();
        sortKeyList.clear();
        SortField agentSort = new SortField("agentName"
                , 0);
        sortKeyList.add(agentSort);

        try {
            return super.refer(ACCOPERATIONAGENTREFERSEC, "agentNameSelect", cond);

        } catch (SQLException e) {
            // Same message-based mapping as referList.
            String[] param = new String[0];
            String errorMessage = e.getMessage();
            // DBエラーメッセージからエラーの種類を区別する  
            if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException")) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            } else {
                throw new ServiceException(10400013L, 1L, null, 0L, e);
            }

        }
    }
    
 
    /**
     * レプリケーションを実行する。<br>
     * 
     * @param userInfo ユーザー情報
     * 
     * @param replicateHistoryDto
     *            レプリケーション対象の情報を持つDTO
     * @param jniStatus
     *            APIを実行した後、そのstatusをこれに代入する。
     * 
     * @return 処理結果（"success"）
     * @throws ServiceException サービス例外
     */
    public String replicate(
            UserInfo userInfo, 
            ReplicateHistoryDto replicateHistoryDto
            , JniStatus jniStatus) throws ServiceException {

        super.setUserInfo(userInfo);
        
        // With no agent name the status stays 0, so the in-progress check below cannot block the
        // run.
        int status = 0;
        String agentName = replicateHistoryDto.getAgentName();
        if (agentName != null) {
            status = this.baseUtils.referAgentStatus(agentName);
        }
        // Only status 5 blocks the run, raising code 10300010 before any connection is opened.
        boolean isReplicating = (status == REPLICATE_IN_PROGRESS);
        if (isReplicating) {
            String[] param = new String[0];   
            throw new ServiceException(10300010L, 5L, param, 0L, null);
        }


        Connection conn = null;
        try {
            try {
                // Failure to obtain a connection gets its own code, 10100006, distinct from SQL
                // errors raised later.
                conn = super.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = new String[0];
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            // The handler is derived from this connection, so the connection must stay open until
            // the API call returns.
            AplHandler apl = AplMcsHelper.getApl(conn);

            // 接続を確認する。
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            // AutoServerAPIを実行する。
            int code = AutoServerAPI.replicate(jniStatus, replicateHistoryDto,
                    apl);

            // 切断する。
            conn.close();
            // Nulling after the close keeps the finally block from closing the connection a second
            // time.
            conn = null;
            // APIが失敗した場合、またはerrordetailが5の場合はエラーとする。
            if (code != 0 || jniStatus.getErrorDetail() == 5) {

                // Error detail 5 is checked first, so it gives 10100002 even when the return code
                // is also non-zero; any other failure gives 34.
                if (jniStatus.getErrorDetail() == 5) {
                    String[] param = new String[0];
                    throw new ServiceException(
                            10100002L, 5L, param, 0L, null); 
                } else {
                    String[] param = new String[0];
                    throw new ServiceException(34L, 5L, param, 0L, null);
                }
            }
        } catch (SQLException e) {
            // Uses the same message test as the list methods, but the fallback code here is 34
            // rather than 10400013.
            String[] param = new String[0];
            String errorMessage = e.getMessage();
            // DBエラーメッセージからエラーの種類を区別する  
            if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
                    || 0 < errorMessage.indexOf("SQLException")) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            } else {
                throw new ServiceException(
                        34L, 5L, param, 0L, e);
            }
            
        } finally {
            // API終了時に処理が途中でエラーになった場合にconnectionを切断しておく
            try {
                // This close only runs when an exception left the connection open; close errors
                // are logged and not rethrown, so the original exception still propagates.
                if (conn != null) {
                    // 切断。
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                // Connection close error.
                LogWriter.exception(e);
            }
        }

        // Reached only when no exception was thrown, so the caller gets this fixed value on
        // success.
        return "success";
    }

    /**
     * 
     * @see
     * bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     * @param sqlId String
     * @param value AbstractDto
     * @param key AbstractDto
     * @throws SQLException 例外
     * @return HashMap<String, Object>
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key)
          throws SQLException{
      // Every SQL ID gets parameters from createUpdParam; no ID check is made.
      return super.createUpdParam(value, key);   
    }
    
}
