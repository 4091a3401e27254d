/*
 * Lists FTP send history and agent names with SQL, and starts or forcibly disconnects FTP through
 * the native server API. Both list methods overwrite the caller's Condition with a table name and
 * columns. They then pass either the admin table list FTP_SELECT or the watcher list
 * FTP_SELECT_WAT to refer, depending on viewId. ftpStart and ftpDisconnect first reject a blank
 * agent name. They then open an MCS connection, test it, make the API call, close the connection
 * and map selected return codes to ServiceExceptions.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.FtpDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.FtpDto;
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
 * FTPのDAOImpl.
 *
 */
public class FtpDaoImpl extends AbstractDao implements FtpDao {

    /** AgentNameが存在するテーブルリスト(参照用). */
    private static final String[] FTP_SELECT = new String[] {"auto.admin.ftp,SELECT,agentName"};

    /** AgentNameが存在するテーブルリスト(ウォッチャで使用、参照用). */
    private static final String[] FTP_SELECT_WAT = new String[] {"auto.watch.ftp,SELECT,agentName"};

    /**
     * SQL生成処理(例外発行無し).
     * @param sqlid SQLID
     * @param value 値DTO
     * @param key キーDTO
     * @return HashMap
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(
            String sqlid, AbstractDto value, AbstractDto key) {
        // Returns null, because this DAO builds no update parameters.
        return null;
    }


    /**
     * FTP情報を取得する。
     * @param userInfo ユーザ情報
     * @param cond 抽出条件。
     * @param viewId Viewの区別
     * @return 参照結果のSearchResult。
     * @throws ServiceException FTP情報取得処理に失敗。
     */
    @Override
    public SearchResult referFtpList(UserInfo userInfo, Condition cond, String viewId)
        throws ServiceException {

        // ユーザ情報設定
        super.setUserInfo(userInfo);

        // カラム項目をクリア
        ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
        // The list is cleared in place and refilled with the six tl_ftphistory columns below.
        columnNameList.clear();

        // カラム項目を設定
        columnNameList.add("agentName");
        columnNameList.add("ftpDate");
        columnNameList.add("updTime");
        columnNameList.add("status");
        columnNameList.add("executeId");
        columnNameList.add("ftpSendStatus");

        // テーブル情報の設定
        cond.getColumnDto().setTableName("tl_ftphistory");
        // Passes back the same list instance obtained above, which has already been edited in
        // place.
        cond.getColumnDto().setColumnNameList(columnNameList);

        // SQL発行
        try {
            // Only the exact string "SystemManageMain" selects the admin table list. A null or any
            // other viewId uses the watcher list.
            if (viewId != null && viewId.compareTo("SystemManageMain") == 0) {
                return super.refer(FTP_SELECT, null, cond);
            } else {
                return super.refer(FTP_SELECT_WAT, null, cond);
            }
        } catch (SQLException e) {
            String[] param = {};
            String errorMessage = e.getMessage();
            // Throws 10400013 with level 1 when neither "DataAccessResourceFailureException" nor
            // "SQLException" appears after position 0, "Could not get JDBC Connection" appears,
            // and the message does not start with "Could not open JDBC Connection for
            // transaction". Otherwise it throws 10100004 with level 2. For example, a message
            // starting "Could not get JDBC Connection" takes the first branch, while "Query
            // failed: SQLException ..." takes the second.
            if (0 >= errorMessage.indexOf("DataAccessResourceFailureException")
                    && 0 >= errorMessage.indexOf("SQLException")
                    && -1 != errorMessage.indexOf("Could not get JDBC Connection")
                    && 0 != errorMessage.indexOf("Could not open JDBC Connection for transaction")) {
                throw new ServiceException(10400013L,
                        1L, param, 0, e);
            } else {
                throw new ServiceException(10100004L,
                        2L, param, 0, e);
            }
        }
    }

    /**
     * FTP管理一覧画面のFTP送信一覧情報を取得する。
     * @param userInfo ユーザ情報
     * @param cond 抽出条件。
     * @param viewId Viewの区別
     * @param checkFlag 権限チェック用テーブルリストを使用するかのフラグ
     * @return 参照結果のSearchResult
     * @throws ServiceException 参照処理に失敗
     */
    @Override
    public SearchResult referFtpManageList(UserInfo userInfo
            , Condition cond
            , String viewId
            , boolean checkFlag) throws ServiceException {

        // ユーザ情報設定
        super.setUserInfo(userInfo);

        // カラム項目をクリア
        ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
        // Only agentName is selected, taken from tc_agent as set below.
        columnNameList.clear();

        // カラム項目を設定
        columnNameList.add("agentName");

        // テーブル情報の設定
        cond.getColumnDto().setTableName("tc_agent");

        // キー項目をクリアし、エージェント名でソートする
        cond.getKeyDto().getColumnNameList().clear();
        // Any caller sort order is discarded and replaced by a single agentName sort field.
        ArrayList<SortField> sortKeyList = cond.getSortKeyList();
        sortKeyList.clear();
        SortField agentSort = new SortField("agentName", 0);
        sortKeyList.add(agentSort);

        // SQL発行
        try {
            // When checkFlag is false, no table list is passed at all. When it is true, the list
            // is chosen by viewId as in referFtpList.
            if (checkFlag) {
                if (viewId != null && viewId.compareTo("SystemManageMain") == 0) {
                    return super.refer(FTP_SELECT, null, cond);
                } else {
                    return super.refer(FTP_SELECT_WAT, null, cond);
                }
            } else {
                return super.refer(null, null, cond);
            }
        } catch (SQLException e) {
            String[] param = {};
            // Unlike referFtpList, every SQLException here maps to 10400013 with level 1, without
            // inspecting the message.
            throw new ServiceException(10400013L,
                    1L, param, 0, e);
        }
    }

    /**
     * FTP開始処理.
     * @param userInfo UserInfo
     * @param ftpDto FtpDto
     * @param jniStatus JniStatus
     * @throws ServiceException サービス関連例外
     */
    @Override
    public void ftpStart(UserInfo userInfo, FtpDto ftpDto, JniStatus jniStatus)
        throws ServiceException {

        // ユーザ情報設定
        super.setUserInfo(userInfo);
        Connection conn = null;
        try {
            String tcAgentName = ftpDto.getTcAgentName();
            // A null or whitespace-only agent name throws 51 with level 2 before any connection is
            // opened. conn is still null, so the finally block has nothing to close.
            if (tcAgentName == null || tcAgentName.trim().isEmpty()) {
                String[] param = {};
                throw new ServiceException(51L,
                        2L, param, 0, null);
            }
            //JNI接続
            try {
                // Connection failures are reported as 10100006 with level 3.
                conn = super.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L,
                        3L, param, 0, e);
            }

            //FTP実行
            AplHandler apl = AplMcsHelper.getApl(conn);
            //AP接続確認
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            int code = AutoServerAPI.ftpStart(jniStatus, ftpDto, apl);
            //DBコネクションをクローズする
            conn.close();
            conn = null;
            // && binds tighter than ||, so this reads (code 3 with error detail 11) or code 5, and
            // reports the agent as stopped. Code 3 with any other detail, or any code not listed,
            // returns normally.
            if (code == 3 && jniStatus.getErrorDetail() == 11 || code == 5) {
                String[] param = {FacesUtils.getMessageResource("agent")
                    , FacesUtils.getMessageResource("stop")
                };
                throw new ServiceException(10300004L,
                        5L, param, 0, null);
            } else if (code == 7 || code == 4) {
                String[] param = {FacesUtils.getMessageResource("apServer")
                    , FacesUtils.getMessageResource("stop")
                };
                throw new ServiceException(10300004L,
                        3L, param, 0, null);
            }
        } catch (SQLException e) {
            String[] param = {};
            // Maps to 10100002 with level 1.
            throw new ServiceException(10100002L,
                    1L, param, 0, e);
        } finally {
            // Closes the connection only when an exception came before the explicit close. A close
            // failure is only logged.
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
     * FTP切断処理.
     * @param userInfo UserInfo
     * @param ftpDto FtpDto
     * @param jniStatus JniStatus
     * @throws ServiceException サービス関連例外
     */
    @Override
    public void ftpDisconnect(UserInfo userInfo, FtpDto ftpDto, JniStatus jniStatus)
        throws ServiceException {

        // ユーザ情報設定
        super.setUserInfo(userInfo);
        Connection conn = null;
        try {
            String tcAgentName = ftpDto.getTcAgentName();
            // The same blank-name check as ftpStart, throwing 51 with level 2 before connecting.
            if (tcAgentName == null || tcAgentName.trim().isEmpty()) {
                String[] param = {};
                throw new ServiceException(51L,
                        2L, param, 0, null);
            }
            //JNI接続
            try {
                conn = super.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L,
                        3L, param, 0, e);
            }

            //FTP強制切断
            AplHandler apl = AplMcsHelper.getApl(conn);
            //AP接続確認
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // Only the AP-server codes 7 and 4 are checked after this call. Every other code,
            // including 5, returns normally.
            int code = AutoServerAPI.ftpDisconnect(jniStatus, ftpDto, apl);
            //DBコネクションをクローズする
            conn.close();
            conn = null;
            if (code == 7 || code == 4) {
                String[] param = {FacesUtils.getMessageResource("apServer")
                    , FacesUtils.getMessageResource("stop")
                };
                throw new ServiceException(10300004L,
                        3L, param, 0, null);
            }
        } catch (SQLException e) {
            // SQL failures after connecting map to 10100002 with level 1, as in ftpStart.
            String[] param = {};
            throw new ServiceException(10100002L,
                    1L, param, 0, e);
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
    }

    /**
     * SQL文字列の取得処理(例外発行無し).
     * @param sqlid SQLID
     * @param cond 抽出条件
     * @return SQL文字列
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) {
        // Ignores sqlid. Both list methods pass a null SQL ID, so the SELECT comes entirely from
        // the Condition.
        return super.createReferSQL(null, cond);
    }

    /**
     * SQL生成処理(例外発行無し).
     * @param sqlid SQLID
     * @param mode Update MODE
     * @param value 値DTO
     * @param key キーDTO
     * @return SQL
     */
    protected String toSQL(String sqlid, String mode, AbstractDto value, AbstractDto key) {
        // Returns an empty string, because no update SQL is built here.
        return "";
    }

    /**
     * SQL生成処理(例外発行無し).
     * @param sqlId SQLID
     * @param value 値DTO
     * @param key キーDTO
     * @return SQL
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        // Returns null, like the other update-related overrides.
        return null;
    }

}
