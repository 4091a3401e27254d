/*
 * Reads calendar settings rows for one holiday ID. getHolidayList builds a fresh Condition around
 * the given DTO, sets holidayId as the only key and lists 25 columns. It then calls refer with
 * SQL_REFERHOL_LIST. toSQL turns that ID into a SELECT * on tm_holidayinfo with a :holidayId
 * parameter, and passes the result through editReplicateMasterName with the key DTO's agent name.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.dao.HolidayDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * カレンダー情報のDAO.
 *
 */
public class HolidayDaoImpl extends AbstractDao implements HolidayDao {

    /** カレンダー一覧の検索を表すSQLID. */
    private static final String SQL_REFERHOL_LIST = "SQL_REFERHOL_LIST";


    /**
     * カレンダー設定DTOに対するカレンダー一覧を取得する.
     * @param holidayInfoDto カレンダー設定DTO
     * @return カレンダー一覧をSearchResult
     * @throws ServiceException カレンダー一覧取得処理に失敗。
     */
    public SearchResult getHolidayList(HolidayInfoDto holidayInfoDto) throws ServiceException {

        // The Condition is created here rather than passed in by the caller. The 1 and 0 arguments
        // are passed as they stand.
        Condition condition = new Condition(1, 0, new HolidayInfoDto(), holidayInfoDto);

        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        keyList.clear();
        // The single key matches the :holidayId parameter in the SQL built by toSQL.
        keyList.add("holidayId");

        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        // 25 names are listed: the settings fields, the lock and update fields, month01 to
        // month12, sequence and startMonth. The SQL itself selects every column.
        columnNameList.add("holidayId");
        columnNameList.add("comment");
        columnNameList.add("weekHoliday");
        columnNameList.add("overLap");
        columnNameList.add("afterMonth");
        columnNameList.add("beforeMonth");
        columnNameList.add("connectId");
        columnNameList.add("lastUpdateDate");
        columnNameList.add("lastUpdateTime");
        columnNameList.add("lastUpdateUid");
        columnNameList.add("lockFlag");
        columnNameList.add("month01");
        columnNameList.add("month02");
        columnNameList.add("month03");
        columnNameList.add("month04");
        columnNameList.add("month05");
        columnNameList.add("month06");
        columnNameList.add("month07");
        columnNameList.add("month08");
        columnNameList.add("month09");
        columnNameList.add("month10");
        columnNameList.add("month11");
        columnNameList.add("month12");
        columnNameList.add("sequence");
        columnNameList.add("startMonth");

        try {
            return super.refer(null, SQL_REFERHOL_LIST, condition);
        } catch (SQLException e) {
            // Unlike the other DAOs, the error carries one parameter, the "watch" message
            // resource.
            String[] param = {FacesUtils.getMessageResource("watch")};
            throw new ServiceException(10400013L,
                    1L, param, 0, e);
        }
    }

    /**
     * SQL文字列の取得処理.
     * @param sqlid SQLID
     * @param cond 抽出条件
     * @return SQL
     * @throws ServiceException サービス関連例外
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) throws ServiceException {
        // An unrecognised SQL ID leaves this empty string, which is still passed to
        // editReplicateMasterName below.
        String out = "";
        if (SQL_REFERHOL_LIST.equals(sqlid)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT * ");
            sqlBuf.append(" from ");
            sqlBuf.append(" tm_holidayinfo");
            sqlBuf.append(" where ");
            sqlBuf.append(" tm_holidayinfo.holidayid = :holidayId");
            out = sqlBuf.toString();
        }

        // The agent name is read from the key DTO and passed with the SQL to
        // editReplicateMasterName, which returns the final SQL.
        String agentName = cond.getKeyDto().getAgentName();
        out = editReplicateMasterName(out, agentName);
        return out;
    }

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
        // Returns null, because no update parameters are built for calendars.
        return null;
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
        // Returns null, because no update SQL is built here.
        return null;
    }


}
