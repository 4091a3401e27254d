/*
 * Queries security log records by SQL and archives or deletes them through the AutoServerAPI
 * native interface. referList fixes the selected columns and calls the base referUnTrim, while
 * toSQL builds a filtered, newest-first query from the condition's key DTO. archive and delete
 * share one path: set the request subtype on the DTO, open an MCS data source connection, get an
 * AplHandler, run testconnect, then call AutoServerAPI.deleteSecurityLog. The two differ only in
 * the subtype and the return value. Non-zero results map to ServiceException codes taken from the
 * call's return code.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.SecurityLogDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class SecurityLogDaoImpl extends AbstractDao implements SecurityLogDao {

    /**
     * generateUpdParam
     * 
     * @param sqlId String
     * @param value AbstractDto
     * @param key AbstractDto
     * @throws SQLException exception sql
     * @return HashMap
     */
    protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key) throws
        SQLException {
        // Returns null for every input; archive and delete write through AutoServerAPI instead of
        // generated parameters.
        return null;
    }

    /**
     * toSQL
     * 
     * @param sqlid String
     * @param cond Condition
     * @return String
     */
    protected String toSQL(String sqlid, Condition cond) {
        // The cast requires the condition's key DTO to be a SecurityLogDto; any other DTO type
        // throws ClassCastException here.
        SecurityLogDto dto = (SecurityLogDto) cond.getKeyDto();
        String logDateFrom = dto.getSFromTime();
        String logDateTo = dto.getSToTime();
        String logType = dto.getType();
        String logMasterName = dto.getMasterName();
        String logUserID = dto.getUserId();
        String logAgentName=dto.getAgentName();

        StringBuffer selectedSql = new StringBuffer();

        selectedSql.append(super.createReferSQL(null, cond));
        selectedSql.append(" WHERE ");

        // The always-true 1 = 1 lets each optional filter below start with AND, whether or not an
        // earlier filter was added. Example: with only a type of 3, the clause becomes WHERE 1 = 1
        // AND type = 3.
        selectedSql.append(" 1 = 1 ");

        //dategroup
        if (logDateFrom != null && !logDateFrom.isEmpty()) {
            selectedSql.append(" AND ");
            // Single quotes are doubled so the value stays one SQL string literal. The date is
            // compared as the string given, without parsing.
            selectedSql.append("  date >= '" + logDateFrom.replace("'", "''") + "'");
        }
        if (logDateTo != null && !logDateTo.isEmpty()) {
            selectedSql.append(" AND ");
            selectedSql.append(" date <= '" + logDateTo.replace("'", "''") + "'");
        }
        //log type (numeric only, it is appended unquoted)
        if (logType != null && !logType.isEmpty() && logType.matches("[0-9]+")) {
            selectedSql.append(" AND ");
            // The digits-only check above is what lets the type be appended unquoted; a value such
            // as 3a adds no filter.
            selectedSql.append(" type = " + logType);
        }

        //masterName,manage console ID, agentName
        SearchConditionList nodeList = new SearchConditionList(0, 1);
        //mastername
        if (logMasterName != null && !logMasterName.isEmpty() &&
            SearchUtils.isNotSingleAster(logMasterName)) {
            // Each node gets three strings, named table, column and value in the agentName case.
            // Values that are null, empty or rejected by SearchUtils.isNotSingleAster add no node.
            nodeList.add(new VariableSearchNode(new String[] {
                "mastername", "masterName",
                logMasterName}, true));
        }
        //userid
        if (logUserID != null && !logUserID.isEmpty() && SearchUtils.isNotSingleAster(logUserID)) {
			nodeList.add(new VariableSearchNode(new String[] {
			    "userid", "userId", logUserID}, true));
        }
        //agentName
        if (logAgentName != null && !logAgentName.isEmpty() && SearchUtils.isNotSingleAster(logAgentName)) {
            String table = "agentName";
            String column = "agentName";
            nodeList.add(new VariableSearchNode(new String[] {
                    table, column, logAgentName}, true));
        }

        //append the where condition by found nodes.
        if (nodeList.size() > 0) {
            // createWhere receives null as its first argument and runs only when at least one node
            // was added. With no name filters, the clause ends after the date and type conditions.
            selectedSql.append(SearchUtils.createWhere(null, nodeList));
        }

        // Newest first: sorted by date, then time, then keyItem1, all descending.
        selectedSql.append(" ORDER BY date DESC,time DESC,keyItem1 DESC");

        return selectedSql.toString();
    }

    protected String toSQL(String sqlid, String mode, AbstractDto value,
                           AbstractDto key
        ) {
        // Returns an empty string for any input, not null like the other statement builders in
        // this class.
        return "";
    }

    /**
     * Request subtypes set by archive and delete. FOUR to SEVEN are the deleteSecurityLog return
     * codes that get their own exceptions.
     */
    private static final String REQUEST_ARCHIVE = "1";
    private static final String REQUEST_DELETE = "2";
    private static final int FOUR = 4;
    private static final int FIVE = 5;
    private static final int SIX = 6;
    private static final int SEVEN = 7;

    /**
     * archive
     * 
     * @param userInfo -
     * @param jniStatus -
     * @param securityLogDto -
     * @throws ServiceException -
     */
    public void archive(UserInfo userInfo,
                                JniStatus jniStatus, SecurityLogDto securityLogDto) throws ServiceException{
        // Archives security logs through AutoServerAPI.deleteSecurityLog with subtype 1. It
        // returns nothing on success and throws ServiceException otherwise.
        super.setUserInfo(userInfo);

        //设置日志的种类为Archive(1)模式
        securityLogDto.setLReqSubType(REQUEST_ARCHIVE);

        Connection conn = null;
        try {

            try {
                // A failure to get a connection maps to 10100006 before any server call is made.
                conn = super.getMcsDataSource().getConnection();
            } catch (SQLException e) {

                String[] param = {};
                throw new ServiceException(10100006L, 3L,
                                           param, 0L, e);
            }

            //apl
            AplHandler apl = AplMcsHelper.getApl(conn);

            //testconnect
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            //archive处理
            int code = AutoServerAPI.deleteSecurityLog(jniStatus, securityLogDto, apl);

            // Closed before the code is checked, so the connection is released before any throw
            // and finally finds it null. An SQLException from this close is caught below as
            // 10400011.
            conn.close();
            conn = null;

            // Unlike the resource DAO, this mapping reads the returned code, not jniStatus: 4 or 7
            // give (10100002, 3), 5 gives (10100002, 5), 6 gives (10100005, 3), and anything else
            // gives (10400011, 1). Example: code 7 throws ServiceException(10100002, 3, ...).
            if (code != 0) {
                String[] param = {};
                if (code == FOUR || code == SEVEN) {
                	throw new ServiceException(10100002L, 3L, param, 0L, null);
				} else if(code == FIVE) {
                	throw new ServiceException(10100002L, 5L, param, 0L, null);
				} else if(code == SIX) {
                	throw new ServiceException(10100005L, 3L, param, 0L, null);
				} else {
					throw new ServiceException(10400011L, 1L, param, 0L, null);
				}
            }
        } catch (SQLException e) {

            String[] param = {};
            throw new ServiceException(10400011L, 1L,
                                       param, 0L, e);
        } finally {
            // Closes only if an exception skipped the early close. Close failures are logged, so
            // they do not mask the exception being thrown.
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {

                LogWriter.exception(e);
            }
        }

    }

    /**
     * delete
     * 
     * @param userInfo -
     * @param jniStatus -
     * @param securityLogDto -
     * @throws ServiceException -
     */
    public int delete(UserInfo userInfo,
                                JniStatus jniStatus, SecurityLogDto securityLogDto)  throws ServiceException{
        // Uses the same connection, testconnect and error mapping as archive, but with subtype 2,
        // and returns 0 on success.
        super.setUserInfo(userInfo);

        //设置日志的种类为Delete(2)模式
        securityLogDto.setLReqSubType(REQUEST_DELETE);

        Connection conn = null;
        try {

            try {
                conn = super.getMcsDataSource().getConnection();
            } catch (SQLException e) {

                String[] param = {};
                throw new ServiceException(10100006L, 3L,
                                           param, 0L, e);
            }

            //apl
            AplHandler apl = AplMcsHelper.getApl(conn);

            //testconnect
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            //delete处理
            int code = AutoServerAPI.deleteSecurityLog(jniStatus, securityLogDto, apl);

            // Same early close as in archive, with the same reason.
            conn.close();
            conn = null;

            if (code != 0) {
                String[] param = {};
                if (code == FOUR || code == SEVEN) {
                	throw new ServiceException(10100002L, 3L, param, 0L, null);
				} else if(code == FIVE) {
                	throw new ServiceException(10100002L, 5L, param, 0L, null);
				} else if(code == SIX) {
                	throw new ServiceException(10100005L, 3L, param, 0L, null);
				} else {
					throw new ServiceException(10400011L, 1L, param, 0L, null);
				}
            }
        } catch (SQLException e) {

            String[] param = {};
            throw new ServiceException(10400011L, 1L,
                                       param, 0L, e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {

                LogWriter.exception(e);
            }
        }

        return 0;
    }

    /**
     * referList
     * 
     * @param userInfo -
     * @param condition -
     * @return SearchResult -
     * @throws ServiceException -
     */
    public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException {

        // Returns security log rows through referUnTrim with a fixed list of selected columns and
        // no key columns.
        super.setUserInfo(userInfo);

        // clear the key list
        condition.getKeyDto().getColumnNameList().clear();

        // The column list is cleared before the eleven names are added, so it holds only these
        // names, in this order, whatever the condition held before.
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("date");
        columnNameList.add("time");
        columnNameList.add("agentName");
        columnNameList.add("userId");
        columnNameList.add("keyItem1");
        columnNameList.add("keyItem2");
        columnNameList.add("keyItem3");
        columnNameList.add("type");
        columnNameList.add("masterName");
        columnNameList.add("itemName");
        columnNameList.add("detail");

        try {
            // An SQLException here maps to 10100004, not the 10400011 that archive and delete use.
            return super.referUnTrim(null, null, condition);
        } catch (SQLException e) {

            String[] param = {};
            throw new ServiceException(10100004L, 2L, param, 0L, e);
        }
    }

    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {

        // Returns null for any input; this value/key form builds no statement.
        return null;
    }
}
