/*
 * Archives or deletes event logs through the native server API, and lists event logs with SQL.
 * archive and delete both store a request subtype in the DTO and then make the same
 * AutoServerAPI.deleteEventLog call over a connection from the MCS data source. The subtype is
 * therefore the only thing that tells the two operations apart. After the call, each maps the API
 * return code to a ServiceException. referList clears the caller's key list and sets four columns,
 * and toSQL adds a newest-first ORDER BY to the generated SELECT.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.EventLogDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.EventLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 概要 イベントログのDAO.
 *
 */
public class EventLogDaoImpl extends AbstractDao implements EventLogDao {

    /** アーカイブの判定のためのタイプ. */
    private static final String REQUEST_ARCHIVE = "1";
    /** 削除の判定のためのタイプ. */
    private static final String REQUEST_DELETE = "2";

    /** 4。 */
    private static final int FOUR = 4;

    /** 5。 */
    private static final int FIVE = 5;

    /** 6。 */
    private static final int SIX = 6;

    /** 7。 */
    private static final int SEVEN = 7;

    /**
     * アーカイブ.
     * イベントログのアーカイブ処理を実施する。
     * @param userInfo UserInfo
     * @param jniStatus JniStatus
     * @param eventLogDto EventLogDto
     * @throws ServiceException サービス関連例外
     */
    @Override
    public void archive(UserInfo userInfo, JniStatus jniStatus,
            EventLogDto eventLogDto) throws ServiceException {

        // ユーザ情報設定
        super.setUserInfo(userInfo);

        // リクエスト種別にアーカイブをセットする
        eventLogDto.setLReqSubType(REQUEST_ARCHIVE);

        // Starts as null so the finally block can tell whether a connection is still open.
        Connection conn = null;
        try {
            //JNI接続
            try {
                // A failure to obtain the connection gets its own code, 10100006 with level 3,
                // distinct from the 10400011 used for later SQL errors.
                conn = super.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L,
                        3L, param, 0, e);
            }

            //アーカイブ実行
            AplHandler apl = AplMcsHelper.getApl(conn);
            //AP接続確認
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // The call is deleteEventLog even for archiving. REQUEST_ARCHIVE, set on the DTO
            // above, is what marks this request as an archive.
            int code = AutoServerAPI.deleteEventLog(jniStatus, eventLogDto, apl);
            //DBコネクションをクローズする
            conn.close();
            // Cleared so the finally block does not close the connection a second time.
            conn = null;
            // Code mapping: 4 or 7 gives 10100002 with level 3, 5 gives 10100002 with level 5, 6
            // gives 10100005 with level 3, and any other non-zero code gives 10400011 with level
            // 1. Only code 0 returns normally. For example, code 5 throws 10100002 with level 5.
            if ((code == FOUR) || (code == SEVEN)) {
                String[] param = {};
                throw new ServiceException(10100002L,
                    3L,
                    param, 0, null);
            } else if (code == FIVE) {
                String[] param = {};
                throw new ServiceException(10100002L,
                    5L,
                    param, 0, null);
            } else if (code == SIX) {
                String[] param = {};
                throw new ServiceException(10100005L,
                    3L,
                    param, 0, null);
            } else if (code != 0) {
                String[] param = {};
                throw new ServiceException(10400011L,
                        1L, param, 0, null);
            }
        } catch (SQLException e) {
            // Covers SQLExceptions raised once the connection is obtained, such as from the
            // explicit close.
            String[] param = {};
            throw new ServiceException(10400011L,
                    1L, param, 0, e);
        } finally {
            // Runs only when the connection is still open, meaning an exception occurred before
            // the explicit close. A failure to close is logged and not rethrown, so it cannot
            // replace the exception already in flight.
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
     * 削除.
     * イベントログの削除処理を実施する。
     * @param userInfo UserInfo
     * @param jniStatus JniStatus
     * @param eventLogDto EventLogDto
     * @return 処理結果
     * @throws ServiceException サービス関連例外
     */
    @Override
    public int delete(UserInfo userInfo, JniStatus jniStatus, EventLogDto eventLogDto)
        throws ServiceException {

        // Nothing reassigns this, so delete returns 0 whenever it does not throw.
        int returnType = 0;
        // ユーザ情報設定
        super.setUserInfo(userInfo);

        // リクエスト種別に削除をセットする
        eventLogDto.setLReqSubType(REQUEST_DELETE);

        Connection conn = null;
        try {
            //JNI接続
            try {
                // As in archive, failure to connect is reported as 10100006 with level 3.
                conn = super.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L,
                        3L, param, 0, e);
            }

            //削除実行
            AplHandler apl = AplMcsHelper.getApl(conn);
            //AP接続確認
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // The same call archive makes. The REQUEST_DELETE subtype set above marks it as a
            // deletion.
            int code = AutoServerAPI.deleteEventLog(jniStatus, eventLogDto, apl);
            //DBコネクションをクローズする
            conn.close();
            conn = null;
            // The code-to-exception mapping is identical to archive's. For example, code 6 throws
            // 10100005 with level 3.
            if ((code == FOUR) || (code == SEVEN)) {
                String[] param = {};
                throw new ServiceException(10100002L,
                        3L,
                        param, 0, null);
            } else if (code == FIVE) {
                String[] param = {};
                throw new ServiceException(10100002L,
                        5L,
                        param, 0, null);
            } else if (code == SIX) {
                String[] param = {};
                throw new ServiceException(10100005L,
                        3L,
                        param, 0, null);
            } else if (code != 0) {
                String[] param = {};
                throw new ServiceException(10400011L,
                        1L, param, 0, null);
            }
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400011L,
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
        return returnType;
    }

    /**
     * イベントログ一覧を取得する.
     * @param userInfo ユーザ情報
     * @param condition 抽出条件。
     * @return イベントログ一覧情報を含むSearchResult。
     * @throws ServiceException 取得処理に失敗。
     */
    @Override
    public SearchResult referList(UserInfo userInfo, Condition condition)
        throws ServiceException {

        // ユーザ情報設定
        super.setUserInfo(userInfo);

        // キー項目をクリア
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        // With the key list empty, no key conditions are supplied for this listing.
        keyList.clear();

        // カラム項目をクリア
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        // The caller's column list is replaced by the four event-log columns below.
        columnNameList.clear();

        // カラム項目を設定
        columnNameList.add("upDate");
        columnNameList.add("upDateTime");
        columnNameList.add("eventName");
        columnNameList.add("eventDetail");

        // SQL発行
        try {
            // Passes no table list and no SQL ID. toSQL here ignores its SQL ID, so this call
            // relies only on the Condition.
            return super.referUnTrim(null, null, condition);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10100004L,
                    2L, param, 0, e);
        }
    }

    /**
     * SQL生成処理(例外発行無し).
     * @param sqlid SQLID
     * @param value 値DTO
     * @param key キーDTO
     * @return HashMap
     * @throws SQLException SQL実行時例外
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid,
            AbstractDto value, AbstractDto key) throws SQLException {
        // Returns null, because no update parameters are built for event logs.
        return null;
    }

    /**
     * SQL文字列の取得処理(例外発行無し).
     * @param sqlid SQLID
     * @param cond 抽出条件
     * @return SQL文字列
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) {

        // Builds the SELECT from the Condition through createReferSQL and appends the ordering.
        // For example, two rows with the same upDate come out with the later upDateTime first.
        StringBuffer selectedSql = new StringBuffer();
        selectedSql.append(super.createReferSQL(null, cond));
        selectedSql.append(" ORDER BY ").append("upDate").append(" DESC,");
        selectedSql.append("upDateTime").append(" DESC");

        return selectedSql.toString();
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
