package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.ChartDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作業エリア図描画：DAO実装クラス
 */
public class ChartDaoImpl extends AbstractDao implements ChartDao {

    @Override
    public void registDailyNetworkDefineStatus(UserInfo userInfo,
        DailyNetworkScheduleChartStatusDto chartStatusDto)
        throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を登録する（日別）
        // ---------------------------------------
        // 登録項目の設定
        ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
        // The DTO's own column list is cleared and refilled, so any columns set on it before this
        // call are discarded. The list decides which fields the insert writes.
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        columnNameList.add("opeDate");
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        // chartCreateMode is always taken from the user, not from the DTO, so any value the caller
        // set on the DTO is overwritten.
        chartStatusDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 主キーの設定
        ArrayList<String> columnPKList = chartStatusDto.getPkNameList();
        // The primary key is agentName, monitorId and opeDate, matching the first three insert
        // columns.
        columnPKList.clear();
        columnPKList.add("agentName");
        columnPKList.add("monitorId");
        columnPKList.add("opeDate");
        try {
            // 登録のＳＱＬを実行
            super.regist("SQL_REGIST_DAILY_TEMP_STATUS", chartStatusDto);
        } catch (SQLException e) {
            // Every SQL failure in this class becomes the same ServiceException codes with no
            // message parameters; the original exception is kept as the cause.
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public void registNetworkDefineStatus(UserInfo userInfo,
        NetworkDefineChartStatusDto chartStatusDto) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を登録する
        // ---------------------------------------
        // 登録項目の設定
        ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
        // Same column set as the daily insert; only the SQL id differs.
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        columnNameList.add("opeDate");
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        // chartCreateMode always comes from the user and replaces any value on the DTO.
        chartStatusDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 主キーの設定
        ArrayList<String> columnPKList = chartStatusDto.getPkNameList();
        columnPKList.clear();
        columnPKList.add("agentName");
        columnPKList.add("monitorId");
        columnPKList.add("opeDate");
        try {
            // 登録のＳＱＬを実行
            super.regist("SQL_REGIST_TD_TEMP_STATUS", chartStatusDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public void updateDailyNetworkDefineStatus(UserInfo userInfo,
        DailyNetworkScheduleChartStatusDto valueDto,
            DailyNetworkScheduleChartStatusDto keyDto) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を更新する（日別）
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        // The key columns are absent from the value list, so an update never changes agentName,
        // monitorId or opeDate.
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        // Each update stamps the user's chartCreateMode, overwriting whatever the DTO held.
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        // The key DTO's list is reused as the WHERE column list, and any earlier contents are
        // cleared first.
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        // opeDate joins the update condition only when it is non-null and not blank after trim;
        // otherwise the update matches on agentName and monitorId alone and so reaches every
        // opeDate row for that pair.
        if (keyDto.getOpeDate() != null && !"".equals(keyDto.getOpeDate().trim())) {
            columnNameList
                .add("opeDate");
        }
        try {
            super.update("SQL_UPDATE_DAILY_TEMP_STATUS", valueDto, keyDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public void updateNetworkDefineStatus(UserInfo userInfo,
        NetworkDefineChartStatusDto valueDto,
            NetworkDefineChartStatusDto keyDto) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を更新する
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        // A null or blank opeDate drops it from the condition, so this update then applies to all
        // opeDate rows for the agentName and monitorId pair.
        if (keyDto.getOpeDate() != null && !"".equals(keyDto.getOpeDate().trim())) {
            columnNameList
                .add("opeDate");
        }
        try {
            super.update("SQL_UPDATE_TD_TEMP_STATUS", valueDto, keyDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public NetworkWatchChartStatusDto referNetworkWatchStatus(UserInfo userInfo,
        Condition condition) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク監視の状態を取得
        // ---------------------------------------
        // 検索条件の設定
        ArrayList<String> keyDtoColumnNameList = condition.getKeyDto()
            .getColumnNameList();
        // The search key is watchIndex, userId and scheduleDate; whatever was already on the
        // condition's key list is replaced.
        keyDtoColumnNameList.clear();
        keyDtoColumnNameList.add("watchIndex");
        keyDtoColumnNameList.add("userId");
        keyDtoColumnNameList.add("scheduleDate");
        // 取得項目の設定
        ArrayList<String> columnNameList = condition.getColumnDto()
            .getColumnNameList();
        columnNameList.clear();
        columnNameList.add("watchIndex");
        columnNameList.add("userId");
        columnNameList.add("scheduleDate");
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList.add("chartCreateMode");
        try {
            // 検索結果を取得
            List<AbstractDto> tempStatusList = super.refer(null,
                "SQL_REFER_TW_TEMP_STATUS", condition).getPageList();
            // No match returns null rather than an empty DTO; when several rows match, only the
            // first in result order is used.
            if (null == tempStatusList || tempStatusList.size() == 0) {
                return null;
            }
            // The SQL must produce NetworkWatchChartStatusDto rows, or this cast fails at runtime.
            return (NetworkWatchChartStatusDto) tempStatusList.get(0);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public void registNetworkWatchStatus(UserInfo userInfo,
        NetworkWatchChartStatusDto chartStatusDto) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク監視の状態を登録する
        // ---------------------------------------
        // 登録項目の設定
        ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("watchIndex");
        columnNameList.add("userId");
        columnNameList.add("scheduleDate");
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList.add("chartCreateMode");
        // chartCreateMode always comes from the user and replaces any value set on the DTO.
        chartStatusDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 主キーの設定
        ArrayList<String> columnPKList = chartStatusDto.getPkNameList();
        // The primary key for watch status is watchIndex, userId and scheduleDate.
        columnPKList.clear();
        columnPKList.add("watchIndex");
        columnPKList.add("userId");
        columnPKList.add("scheduleDate");
        try {
            // 登録のＳＱＬを実行
            super.regist("SQL_REGIST_TW_TEMP_STATUS", chartStatusDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public void updateNetworkWatchStatus(UserInfo userInfo,
        NetworkWatchChartStatusDto valueDto, NetworkWatchChartStatusDto keyDto)
        throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク監視の状態を更新する
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList.add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        // Unlike the schedule updates, all three key columns are always part of the condition,
        // with no blank-date fallback.
        columnNameList.clear();
        columnNameList.add("watchIndex");
        columnNameList.add("userId");
        columnNameList.add("scheduleDate");
        try {
            super.update("SQL_UPDATE_TW_TEMP_STATUS", valueDto, keyDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    // 更新件数を文字列で返す
    public String updateNetworkWatchStatusByNot2(UserInfo userInfo,
        NetworkWatchChartStatusDto valueDto, NetworkWatchChartStatusDto keyDto)
        throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク監視の状態を更新する
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList.add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("watchIndex");
        columnNameList.add("userId");
        columnNameList.add("scheduleDate");
        try {
            // The update count is turned into a String by concatenation, so a count of 3 is
            // returned as "3".
            String cnt = super.updateByNot2(
                    "SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2", valueDto, keyDto) + "";
            return cnt;
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    // 更新件数を文字列で返す
    public String updateNetworkDefineStatusByNot2(UserInfo userInfo,
        NetworkDefineChartStatusDto valueDto, NetworkDefineChartStatusDto keyDto)
        throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を更新する
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        // opeDate is a condition only when non-blank; without it the count returned covers every
        // row matching agentName and monitorId.
        if (keyDto.getOpeDate() != null && !"".equals(keyDto.getOpeDate().trim())) {
            columnNameList
                .add("opeDate");
        }
        try {
            String cnt = super.updateByNot2(
                    "SQL_UPDATE_TD_TEMP_STATUS_BY_NOT_2", valueDto, keyDto) + "";
            return cnt;
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    // 更新件数を文字列で返す
    public String updateNetworkDailyStatusByNot2(UserInfo userInfo,
        DailyNetworkScheduleChartStatusDto valueDto,
            DailyNetworkScheduleChartStatusDto keyDto) throws ServiceException {
        // ---------------------------------------
        // 権限チェック情報セット
        // ---------------------------------------
        setUserInfo(userInfo);

        // ---------------------------------------
        // ネットワーク予定を更新する（日別）
        // ---------------------------------------
        // 更新項目の設定
        ArrayList<String> columnNameList = valueDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastDateTime");
        columnNameList.add("updateDateTime");
        columnNameList.add("status");
        columnNameList.add("x");
        columnNameList.add("y");
        columnNameList
            .add("chartCreateMode");
        valueDto.setChartCreateMode(userInfo.getChartCreateMode());
        // 更新条件の設定
        columnNameList = keyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("monitorId");
        // Same rule as the other daily updates: a blank or null opeDate widens the condition to
        // all dates for the agentName and monitorId pair.
        if (keyDto.getOpeDate() != null && !"".equals(keyDto.getOpeDate().trim())) {
            columnNameList
                .add("opeDate");
        }
        try {
            String cnt = super.updateByNot2(
                    "SQL_UPDATE_DAILY_TEMP_STATUS_BY_NOT_2", valueDto, keyDto) + "";
            return cnt;
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    // 条件に "exist" を加えてIDの一覧を取得する
    public List<AbstractDto> referChartDataByExist(UserInfo userInfo,
        Condition condition) throws ServiceException {
        setUserInfo(userInfo);
        ArrayList<String> keyDtoColumnNameList = condition.getKeyDto()
            .getColumnNameList();
        // The key column list is not cleared here, so "exist" is appended to whatever the caller
        // already placed in it; calling this twice on one Condition adds "exist" twice.
        keyDtoColumnNameList.add("exist");
        ArrayList<String> columnNameList = condition.getColumnDto()
            .getColumnNameList();
        columnNameList.clear();
        columnNameList.add("id");
        try {
            List<AbstractDto> chartDataList = null;
            chartDataList = super.refer(null,
                "SQL_REFER_WATCH_CONDITION_DISPLAY", condition).getPageList();
            return chartDataList;
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public int referMaxX(UserInfo userInfo, Condition cond)
        throws ServiceException {
        setUserInfo(userInfo);
        // The column DTO must be a NetworkChartDataDto; any other type throws ClassCastException
        // before the try block, so it is not wrapped as a ServiceException.
        NetworkChartDataDto dto = (NetworkChartDataDto) cond.getColumnDto();
        ArrayList<String> columnNameList = dto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("id");
        columnNameList.add("x");
        try {
            SearchResult searchResult = super
                .refer(null, "SQL_GET_MAX_X", cond, false);
            NetworkChartDataDto data = (NetworkChartDataDto) searchResult
                .getPageList().get(0);
            String id = data.getId();
            // An empty or null id marks "no row found", reported as -1, so callers must treat -1
            // as "no coordinate yet" and not as a position. The empty-string test runs first, so a
            // null id still reaches the null check without error.
            if ("".equals(id) || id == null) {
                return -1;
            } else {
                return data.getX();
            }
        } catch (Exception e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public int referMaxY(UserInfo userInfo, Condition cond)
        throws ServiceException {
        setUserInfo(userInfo);
        // The column DTO must be a NetworkChartDataDto; a different type fails here, outside the
        // try, and is not wrapped.
        NetworkChartDataDto dto = (NetworkChartDataDto) cond.getColumnDto();
        ArrayList<String> columnNameList = dto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("id");
        columnNameList.add("y");
        try {
            SearchResult searchResult = super
                .refer(null, "SQL_GET_MAX_Y", cond, false);
            NetworkChartDataDto data = (NetworkChartDataDto) searchResult
                .getPageList().get(0);
            String id = data.getId();
            // An empty or null id means no row was found and yields -1, never a real Y value.
            if ("".equals(id) || id == null) {
                return -1;
            } else {
                return data.getY();
            }
        } catch (Exception e) {
            String[] param = {};
            throw new ServiceException(
                10300007L, 2L, param, 0L, e);
        }
    }

    @Override
    public boolean checkNetStatus2(UserInfo userInfo, String[] arg,
        AbstractDto dto) {
        setUserInfo(userInfo);

        // An empty arg array skips the loop and returns true. Otherwise each entry is checked on
        // its own and the first failure stops the loop and returns false.
        boolean result = true;
        for (int i = 0; i < arg.length; i++) {
            result = hasSecondAuthorityEx(new String[] {arg[i]}, dto);
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * グラフを表示するデータテーブルの作成SQLを組み立てる
     * @param sqlid SQL ID
     * @param tableName テーブル名
     * @return SQL文（対象外のSQL IDの場合は空文字）
     */
    private String toSQL(String sqlid, String tableName) {
        String sql = "";
        if ("SQL_CREATE_CHART_DATA".equals(sqlid)) {
            // Builds DDL only for SQL_CREATE_CHART_DATA; any other sqlid returns "". tableName is
            // concatenated as is, so it must be a valid identifier.
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" CREATE TABLE ").append(tableName);
            sqlBuf.append(" ( ");
            sqlBuf.append("   id       character(8)    NOT NULL, ");
            sqlBuf.append("   x        integer         NOT NULL, ");
            sqlBuf.append("   y        integer         NOT NULL, ");
            sqlBuf.append("   exist    boolean         NOT NULL, ");
            sqlBuf.append("   previnfo bytea         , ");
            sqlBuf.append("   aftinfo  bytea         , ");
            // The primary key spans id, x and y, so one id may occupy several cells, but any one
            // id/x/y triple appears at most once.
            sqlBuf.append("   PRIMARY KEY (id, x, y) ");
            sqlBuf.append(" ) ");
            sql = sqlBuf.toString();
        }
        return sql;
    }

    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid,
        AbstractDto value, AbstractDto key) throws SQLException {
        // Only the sqlids listed here get update parameters built from value and key. Any other
        // sqlid returns null, so a new update SQL must be added to this chain.
        if ("SQL_UPDATE_TD_TEMP_STATUS".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_DAILY_TEMP_STATUS".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TW_TEMP_STATUS".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TD_TEMP_STATUS_BY_NOT_2".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_DAILY_TEMP_STATUS_BY_NOT_2"
            .equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TD_AREA_STATUS_BY_NOT_2".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TW_AREA_STATUS_BY_NOT_2".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TD_AREA_STATUS".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TW_AREA_STATUS".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPD_DAILY_BY_NETSCH".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TD_AREA_STATUS_BY_DEL".equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else if ("SQL_UPDATE_TW_AREA_STATUS_BY_DEL".equals(sqlid)) {
            return super.createUpdParam(value, key);
        }

        // Reached for any sqlid not listed above.
        return null;
    }

}
