/*
 * Reads and updates a user's profile settings and that user's watch-condition list. Every public
 * method sets the user info on the base DAO, then rewrites the key and column name lists of the
 * caller's Condition or DTO, and then calls the inherited refer or update with one of the SQL id
 * constants below. toSQL turns those ids into statement text, and toIndexList reduces the DTO's
 * comma-separated watchindex string to a list of numbers for the IN and NOT IN clauses. Each
 * SQLException is rethrown as a ServiceException, and the methods that build one give it their own
 * message code.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.UserProfileDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class UserProfileDaoImpl extends AbstractDao implements UserProfileDao {

    /**
     * Patterns for the last-update stamps that update writes: a 24-hour, zero-padded time (9:05:07
     * becomes "090507") and a compact year-month-day string.
     */
    private static final String HHMMSS      = "HHmmss";
    private static final String YYYYMMDD_1  = "yyyyMMdd";

    /**
     * Ids handed to super.refer and super.update; both toSQL overloads match on these same
     * constants to choose the statement text.
     */
    private static final String SQL_UPDATE = "SQL_UPDATE";
    private static final String SQL_REFER = "SQL_REFER";
    private static final String SQL_REFER_SELECT_GRP1 = "SQL_REFER_SELECT_GRP1";
    private static final String SQL_REFER_SELECT_GRP2 = "SQL_REFER_SELECT_GRP2";

    
    /**
     * Passed to filterResultListEx in referWatchList, and only applied to rows whose usertype is
     * "S".
     */
    private static final String[] selectWatcondSecondAuthority = {
        "auto.admin.watcond,SELECT,dispname"
    };
    
    
    /**
     * Ignores sqlId and builds the parameters from the value and key DTOs alone.
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key)
            throws SQLException {
        return super.createUpdParam(value, key);
    }

    /**
     * ユーザ個人設定情報の取得
     * 
     * @param condition
     */
    public UserProfileDto refer(UserInfo userInfo, Condition condition)
            throws ServiceException {

        // A null userInfo leaves the user info the base DAO already held unchanged; the other
        // methods here set it unconditionally.
        if (userInfo != null) {
            super.setUserInfo(userInfo);
        }

        // An alias, not a copy, so the key list changes below are made on the caller's Condition.
        Condition cond = condition;

        // KEYのカラムを設定。
        ArrayList<String> keyColumnNameList = cond.getKeyDto().getColumnNameList();
        // Clearing first makes userId the only key column, whatever the caller had listed.
        keyColumnNameList.clear();
        keyColumnNameList.add("userId");

        // レコード抽出
        UserProfileDto userSetdto = new UserProfileDto();
        try {
            SearchResult searchResult = super.refer(null, SQL_REFER, condition);
            // With no rows the method returns a new, empty UserProfileDto rather than null;
            // referUserNameByKey returns null in the same case.
            if (null != searchResult.getPageList() && 0 < searchResult.getPageList().size()) {
                userSetdto = (UserProfileDto) searchResult.getPageList().get(0);
            }
        } catch (SQLException e) {
            // Empty message parameters; only the code and cause identify the failure.
            String[] param = {};
            throw new ServiceException(10100004L, 2L, param, 0L,
                    e);
        }

        return userSetdto;
    }

    /**
     * Fetches the user's or the usertype's watch conditions whose watchindex is in the key DTO's
     * list, and returns the base search result as it comes back.
     */
    public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException {
       super.setUserInfo(userInfo);
       Condition cond = condition;
       ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
       // Keys are userId and watchindex; the GRP1 SQL reads the watchindex value from the key DTO.
       keyList.clear();
       keyList.add("userId");
       keyList.add("watchindex");

       ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
       columnNameList.clear();
       columnNameList.add("watchindex");
       columnNameList.add("usertype");
       columnNameList.add("dispname");
       // The column DTO gets the watch-condition table and three columns, which replace any the
       // caller had set.
       cond.getColumnDto().setTableName("tm_watchcondition");

       SearchResult searchResult = null;
       try {
           searchResult = super.refer(null, SQL_REFER_SELECT_GRP1, condition);
       } catch (SQLException e) {
           String[] param = {};
           throw new ServiceException(10400013L, 2L,
                   param, 0L, e);
       }

       return searchResult;
    }

    /**
     * Fetches the watch conditions that are not in the key DTO's watchindex list, then moves the
     * rows of usertype "S" behind the others. When checkFlag is false the "S" rows are dropped.
     * When it is true they are appended after filterResultListEx has been called on them.
     */
    public SearchResult referWatchList(UserInfo userInfo, Condition condition, boolean checkFlag) throws ServiceException {
       super.setUserInfo(userInfo);
       Condition cond = condition;
       ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
       keyList.clear();
       keyList.add("userId");
       keyList.add("watchindex");
       keyList.add("usertype");

       ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
       columnNameList.clear();
       columnNameList.add("watchindex");
       columnNameList.add("usertype");
       columnNameList.add("dispname");
       cond.getColumnDto().setTableName("tm_watchcondition");

       SearchResult searchResult = null;
       try {
           searchResult = super.refer(null, SQL_REFER_SELECT_GRP2, condition);
           // ユーザ種別"S"の条件は権限チェック対象として分けて保持する
           ArrayList<UserProfileDto> watCondListS = new ArrayList<UserProfileDto>();
           ArrayList<UserProfileDto> watCondList = new ArrayList<UserProfileDto>();
           for(int i=0; i<searchResult.getTotalRecord(); i++){
             UserProfileDto userProfileDto = (UserProfileDto)searchResult.getPageList().get(i);
             String userType = userProfileDto.getUsertype();
             // A null usertype counts as a normal row, so it is kept whatever checkFlag is.
             if ((null != userType) && userType.equals("S"))  {
               watCondListS.add(userProfileDto);
             } else {
               watCondList.add(userProfileDto);
             }
           }
           // The order of the result is all non-"S" rows in query order, then the "S" rows that
           // are left.
           if(checkFlag){
             filterResultListEx(selectWatcondSecondAuthority, watCondListS);
             for (int i = 0; i < watCondListS.size(); i++) {
               watCondList.add(watCondListS.get(i));
             }
            }
           // The result is rebuilt from the combined list, using the page count and page taken
           // from the condition.
           searchResult = new SearchResult(condition.getPageCount(), condition.getPage(),
                                           watCondList);
       } catch (SQLException e) {
           String[] param = {};
           throw new ServiceException(10400013L, 2L, param, 0L, e);
       }

       return searchResult;
   }
    /**
     * ユーザ個人設定情報の更新
     * 
     * @param userSetdto
     *            更新対象
     * @exception ServiceException
     *                更新時発生した例外
     */
    public AbstractDto update(UserInfo userInfo, UserProfileDto userSetdto) throws ServiceException {
        // userInfo must not be null here, because its user detail supplies the key userId below.
        super.setUserInfo(userInfo);

        try {
            // 更新対象のカラムをセット
            userSetdto.setTableName("tm_userprofile");
            userSetdto.getColumnNameList().clear();
            userSetdto.getColumnNameList().add("displistNum");
            userSetdto.getColumnNameList().add("refreshIntarval");
            userSetdto.getColumnNameList().add("mmDipsColumns");
            userSetdto.getColumnNameList().add("watDispColumns");
            userSetdto.getColumnNameList().add("updDate");
            userSetdto.getColumnNameList().add("updTime");
            userSetdto.getColumnNameList().add("watchCond");
            userSetdto.getColumnNameList().add("mmBasePage");
            userSetdto.getColumnNameList().add("watBasePage");
            userSetdto.getColumnNameList().add("chartDispStrType");

            // 最終更新日付のカラムをセット
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat(YYYYMMDD_1);
            userSetdto.setUpdDate(sdf.format(date));

            // 最終更新時間のカラムをセット
            Date date2 = Calendar.getInstance().getTime();
            SimpleDateFormat sdf2 = new SimpleDateFormat(HHMMSS);
            userSetdto.setUpdTime(sdf2.format(date2));

            // The key is taken from the signed-in user, not from userSetdto, so the update targets
            // the row for userInfo's userId.
            UserProfileDto key = new UserProfileDto();
            key.getColumnNameList().clear();
            key.getColumnNameList().add("userId");
            key.setUserId(userInfo.getUserDetail().getUserId());

            return super.update(SQL_UPDATE, userSetdto,
                    key);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400010L, 2L, param,
                    0L, e);
        }

    }

    /**
     * ユーザ個人設定情報の取得
     * 
     * @param cond
     * @return SELECT SQL文
     */
    @Override
    protected String toSQL(String sqlId, Condition cond) {
        // An sqlId that matches none of the three refer ids returns an empty string.
        String out = "";

        if (SQL_REFER.equals(sqlId)) {
            out = super.createReferSQL(null, cond);
        }
        
        if (SQL_REFER_SELECT_GRP1.equals(sqlId)) {
            // The key DTO must be a UserProfileDto, because its watchindex string drives the IN
            // list.
            UserProfileDto userSetDto = (UserProfileDto) cond.getKeyDto();
            String watchCond = toIndexList(userSetDto.getWatchindex());
            // toIndexList never returns "", so a null result stays null and is written into the
            // SQL as the text "null". That gives "in (null)", which under SQL rules matches no
            // row.
            if ("".equals(watchCond))
                watchCond = null;

            StringBuilder sqlBuf = new StringBuilder();
            sqlBuf.append(" SELECT  watchindex,");
            sqlBuf.append("  usertype, ");
            sqlBuf.append("  dispname ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("  tm_watchcondition");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("  watchindex in (").append(watchCond).append(") AND");
            // Named placeholders; a row matches if it belongs to the user or has the given
            // usertype.
            sqlBuf.append("  (userid = :userId OR usertype = :usertype)");

            out = sqlBuf.toString();
        }
        if (SQL_REFER_SELECT_GRP2.equals(sqlId)) {
            UserProfileDto userSetDto = (UserProfileDto) cond.getKeyDto();
            String watchCond = toIndexList(userSetDto.getWatchindex());
            StringBuilder sqlBuf = new StringBuilder();

            // With no usable index the statement is a UNION of the user's rows and the usertype's
            // rows, and UNION drops rows that appear in both.
            if ("".equals(watchCond) || watchCond == null) {
               sqlBuf.append(" SELECT  watchindex,");
               sqlBuf.append("  usertype, ");
               sqlBuf.append("  dispname ");
               sqlBuf.append(" FROM ");
               sqlBuf.append("  tm_watchcondition");
               sqlBuf.append(" WHERE ");
               sqlBuf.append("  userid = :userId");
               sqlBuf.append(" UNION");
               sqlBuf.append(" SELECT  watchindex,");
               sqlBuf.append("  usertype, ");
               sqlBuf.append("  dispname ");
               sqlBuf.append(" FROM ");
               sqlBuf.append("  tm_watchcondition");
               sqlBuf.append(" WHERE ");
               sqlBuf.append("  usertype = :usertype");
            } else {
                sqlBuf.append(" SELECT  watchindex,");
                sqlBuf.append("  usertype,");
                sqlBuf.append("  dispname ");
                sqlBuf.append(" FROM ");
                sqlBuf.append("  tm_watchcondition");
                sqlBuf.append(" WHERE ");
                // Both halves of the UNION exclude the same indexes, so an index in the list is
                // left out whether it belongs to the user or to the usertype.
                sqlBuf.append("  watchindex not in (").append(watchCond).append(") AND");
                sqlBuf.append("  userid = :userId");
                sqlBuf.append(" UNION");
                sqlBuf.append(" SELECT  watchindex,");
                sqlBuf.append("  usertype, ");
                sqlBuf.append("  dispname ");
                sqlBuf.append(" FROM ");
                sqlBuf.append("  tm_watchcondition");
                sqlBuf.append(" WHERE ");
                sqlBuf.append("  watchindex not in (").append(watchCond).append(") AND");
                sqlBuf.append("  usertype = :usertype");
            }

            out = sqlBuf.toString();
        }
        return out;
    }

    /**
     * Only numbers parsed by Long.parseLong reach the SQL: blank tokens and tokens that do not
     * parse, including values too large for a long, are skipped. Each value is rewritten from the
     * parsed number. For example " 3, x,,007,-1" gives "3,7,-1". Returns null for null input or
     * when no token is valid.
     */
    private static String toIndexList(String watchCond) {
        if (watchCond == null) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        for (String token : watchCond.split(",")) {
            String t = token.trim();
            if (t.length() == 0) {
                continue;
            }
            try {
                long index = Long.parseLong(t);
                if (buf.length() > 0) {
                    buf.append(",");
                }
                buf.append(index);
            } catch (NumberFormatException e) {
                continue;
            }
        }
        return buf.length() > 0 ? buf.toString() : null;
    }

    /**
     * Only SQL_UPDATE produces text; any other id gives null.
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {

        if (SQL_UPDATE.equals(sqlId)) {
            return super.createUpdateSQL(value, key);
        }

        return null;
    }

    
    /**
     * Looks up the same single profile row as refer, but returns null when there is none.
     */
    public UserProfileDto referUserNameByKey(UserInfo userInfo, Condition condition) throws ServiceException {
        super.setUserInfo(userInfo);
        
        // As in refer, the Condition is changed in place; from here on userId is its only key
        // column.
        Condition cond =  condition;
        //KEYのカラムを設定。
        ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
        keyList.clear();
        keyList.add("userId");
        
        UserProfileDto userSetDto = null;
        try {
            // レコード抽出
            SearchResult searchResult = super.refer(null, SQL_REFER, condition);
            
            //SQLの取得結果があるときは最初の1件のみを設定、それ以外はnull
            if (null != searchResult.getPageList() 
                    && 0 < searchResult.getPageList().size()) {
                userSetDto = (UserProfileDto) searchResult.getPageList().get(0);
            }
        } catch (SQLException e) {
            // Here the SQLException is wrapped with the cause-only constructor, so no message code
            // is attached.
            throw new ServiceException(e);
        }
        
        return userSetDto;
    }
}
