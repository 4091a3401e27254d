/*
 * Looks up one detail record at a time for an action, an evaluated event or an executing event.
 * Each public method overwrites the key and column name lists of the caller's Condition, then
 * calls the inherited refer with one of the three SQL IDs. toSQL(String, Condition) matches that
 * same ID to a fixed SELECT whose named parameters line up with the key list just set. Only the
 * first returned row is used, and null is returned when nothing matches. An SQLException from the
 * lookup becomes a ServiceException with code 10400013.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.EventActionResultDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 概要 イベント・アクション詳細情報のDAO.
 *
 */
public class EventActionResultDaoImpl extends AbstractDao implements EventActionResultDao {
    /** 評価イベントの詳細検索を表すSQLID. */
    private static final String SQL_REFER_EVENTDETAIL = "SQL_REFER_EVENTDETAIL";
    /** 実行中イベントの詳細検索を表すSQLID. */
    private static final String SQL_REFER_EXECUTINGEVENT_DETAIL = "SQL_REFER_EXECUTINGEVENT_DETAIL";
    /** アクションを表すSQLID. */
    private static final String SQL_REFER_ACTIONDETAIL = "SQL_REFER_ACTIONDETAIL";
    /**
     * SQL生成処理(例外発行無し).
     * @param sqlId SQLID
     * @param value 値DTO
     * @param key キーDTO
     * @return HashMap
     * @throws SQLException SQL実行時例外
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId,
            AbstractDto value, AbstractDto key) throws SQLException {
        // Returns null, because every public method here only reads and builds no update
        // parameters.
        return null;
    }
    /**
     * アクション詳細情報を取得処理
     * @param userInfo ユーザ情報
     * @param condition 抽出条件
     * @return アクション詳細情報
     * @throws ServiceException サービス関連例外
     */
    @Override
    public ActionInfoDto referActionDetailInfo(UserInfo userInfo, Condition condition)
        throws ServiceException {

      // The user info is stored on the base DAO before the query, as every method in this class
      // does first.
      super.setUserInfo(userInfo);
      // Stays null unless a row is found, so callers must handle a null result rather than an
      // empty DTO.
      ActionInfoDto dto = null;
      try {
          // キー項目のセット
          ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
          // The key list belongs to the caller's Condition and is changed in place. Clearing it
          // drops earlier keys, so only actionId is left to bind to the :actionId parameter.
          keyList.clear();
          keyList.add("actionId");
          // カラム項目のセット
          ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
          // The column names follow the order of the SELECT list built for SQL_REFER_ACTIONDETAIL.
          columnNameList.clear();
          columnNameList.add("actionId");
          columnNameList.add("comment");
          columnNameList.add("actionType");
          columnNameList.add("siteName");
          columnNameList.add("actionName");
          columnNameList.add("actionContent");
          // No table list is passed. The SQL ID is the value toSQL compares against to pick the
          // action_info query.
          SearchResult result = super.refer(null, SQL_REFER_ACTIONDETAIL, condition);
          // Checks both null and empty before reading element 0. If several rows match, only the
          // first is returned.
          if (null != result.getPageList() && 0 < result.getPageList().size()) {
              dto = new ActionInfoDto();
              // The fresh instance made on the previous line is replaced by this element, so the
              // page list must hold ActionInfoDto objects or the cast fails.
              dto = (ActionInfoDto) result.getPageList().get(0);
          }
          return dto;
      } catch (SQLException e) {
          // The exception carries no message parameters. All three lookups use the same code
          // 10400013 and level 2.
          String[] param = {};
          throw new ServiceException(10400013L,
                  2L, param, 0, e);
      }
    }

    /**
     * 評価イベント詳細情報を取得処理
     * @param userInfo ユーザ情報
     * @param condition 抽出条件
     * @return 評価イベント詳細情報
     * @throws ServiceException サービス関連例外
     */
    @Override
    public EventResultDto referEventDetailInfo(UserInfo userInfo, Condition condition)
        throws ServiceException {

        super.setUserInfo(userInfo);
        EventResultDto dto = null;
        try {
            // キー項目のセット
            ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
            keyList.clear();
            // These four keys match the four named parameters of SQL_REFER_EVENTDETAIL. workName
            // filters rows but is not one of the selected columns.
            keyList.add("eventID");
            keyList.add("occurDate");
            keyList.add("occurTime");
            keyList.add("workName");
            // カラム項目のセット
            ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
            // Nine columns, in the same order as the event_status SELECT list in toSQL.
            columnNameList.clear();
            columnNameList.add("eventID");
            columnNameList.add("comment");
            columnNameList.add("eventType");
            columnNameList.add("siteName");
            columnNameList.add("eventName");
            columnNameList.add("strings");
            columnNameList.add("occurDate");
            columnNameList.add("occurTime");
            columnNameList.add("response");

            // This ID selects the event_status query, which needs all four keys set above.
            SearchResult result = super.refer(null, SQL_REFER_EVENTDETAIL, condition);
            if (null != result.getPageList() && 0 < result.getPageList().size()) {
                dto = new EventResultDto();
                dto = (EventResultDto) result.getPageList().get(0);
            }
            return dto;
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400013L,
                    2L, param, 0, e);
        }
    }

    /**
     * 実行中イベント詳細情報を取得処理
     * @param userInfo ユーザ情報
     * @param condition 抽出条件
     * @return 実行中イベント詳細情報
     * @throws ServiceException サービス関連例外
     */
    @Override
    public EventResultDto referExecutingEventDetailInfo(UserInfo userInfo, Condition condition)
        throws ServiceException {

      super.setUserInfo(userInfo);
      EventResultDto dto = null;
      try {
          // キー項目のセット
          ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
          keyList.clear();
          // A single key is enough here, because the executing-event query filters on eventID
          // alone.
          keyList.add("eventID");
          // カラム項目のセット
          ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
          // Six columns. occurDate, occurTime and response are left out because the event_info
          // query does not select them.
          columnNameList.clear();
          columnNameList.add("eventID");
          columnNameList.add("comment");
          columnNameList.add("eventType");
          columnNameList.add("siteName");
          columnNameList.add("eventName");
          columnNameList.add("strings");
          // Reads from event_info rather than event_status, which is what separates this lookup
          // from referEventDetailInfo.
          SearchResult result = super.refer(null, SQL_REFER_EXECUTINGEVENT_DETAIL, condition);
          if (null != result.getPageList() && 0 < result.getPageList().size()) {
              dto = new EventResultDto();
              dto = (EventResultDto) result.getPageList().get(0);
          }
          return dto;
      } catch (SQLException e) {
          String[] param = {};
          throw new ServiceException(10400013L,
                  2L, param, 0, e);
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
        // An unknown SQL ID falls through every branch and returns this empty string.
        String out = "";
        // The three checks are independent ifs. Because the three ID constants differ, at most one
        // branch sets out.
        if (SQL_REFER_EVENTDETAIL.equals(sqlid)) {
            // 評価イベント詳細情報取得用のSQL文を追加
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT eventID, comment, ");
            sqlBuf.append("eventType, siteName, ");
            sqlBuf.append("eventName, strings, occurDate, ");
            sqlBuf.append("occurTime, response ");
            sqlBuf.append("FROM event_status ");
            sqlBuf.append("WHERE ");
            // Each named parameter carries the same name as an entry in the key list set by
            // referEventDetailInfo.
            sqlBuf.append("eventID = :eventID ");
            sqlBuf.append("AND occurDate = :occurDate ");
            sqlBuf.append("AND occurTime = :occurTime ");
            sqlBuf.append("AND workName = :workName ");
            out = sqlBuf.toString();
        }
        if (SQL_REFER_ACTIONDETAIL.equals(sqlid)) {
            // アクション詳細情報取得用のSQL文を追加
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT actionId, comment, ");
            sqlBuf.append("actionType, siteName, ");
            sqlBuf.append("actionName, actionContent ");
            sqlBuf.append("FROM action_info ");
            sqlBuf.append("WHERE ");
            // The column is written in lower case, while the parameter name keeps the actionId
            // spelling used in the key list.
            sqlBuf.append("actionid = :actionId ");
            out = sqlBuf.toString();
        }
        if (SQL_REFER_EXECUTINGEVENT_DETAIL.equals(sqlid)) {
            // 実行中イベント詳細情報取得用のSQL文を追加
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT eventID, comment, ");
            sqlBuf.append("eventType, siteName, ");
            sqlBuf.append("eventName, strings ");
            sqlBuf.append("FROM event_info ");
            sqlBuf.append("WHERE ");
            sqlBuf.append("eventID = :eventID ");
            out = sqlBuf.toString();
        }
        return out;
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
        // Returns an empty string, because no update SQL is built by this DAO.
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
        // Returns null, for the same reason as the other update-related overrides.
        return null;
    }


}
