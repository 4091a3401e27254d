package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.ChartDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkWatchAreaChartStatusDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.DataAccessException;

public class ChartDaoImpl extends AbstractDao implements ChartDao {

    /** {@inheritDoc}
     */
	public NetworkWatchAreaChartStatusDto referNetworkWatchAreaChartStatus(UserInfo userInfo,
			Condition condition) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// キー
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		keyDtoColumnNameList.add("watchIndex");
		keyDtoColumnNameList.add("userId");
		keyDtoColumnNameList.add("scheduleDate");
		keyDtoColumnNameList.add("dispStatus");
		keyDtoColumnNameList.add("networkStatus");
		keyDtoColumnNameList.add("x");
		keyDtoColumnNameList.add("y");
		keyDtoColumnNameList.add("size");
		keyDtoColumnNameList.add("groupId");

		// リターン
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("lastDateTime");        
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("dispStatus");
		columnNameList.add("networkStatus");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("fileSize");
		columnNameList.add("groupId");
		
		try {
			// Only the first row is returned; any further rows matching the key are silently
			// ignored.
			List<AbstractDto> tempStatusList = super.refer(null, "SQL_REFER_TW_AREA_STATUS", condition).getPageList();
			if (null == tempStatusList || tempStatusList.size() == 0) {
				// An empty result gives null, not an empty DTO, so callers must null-check.
				return null;
			} else {
				return (NetworkWatchAreaChartStatusDto) tempStatusList.get(0);
			}
		} catch (SQLException e) {
	        // Every SQL failure in this class maps to the same ServiceException code with no
	        // message parameters, so the failing statement is known only from the wrapped cause.
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public List<Integer> referFileSize(UserInfo userInfo,Condition condition) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// Returned as-is, empty, when the column DTO is neither chart status type, so that case
		// gives an empty list while a matching type with no rows gives null.
		List<Integer> result = new ArrayList<Integer>();
		
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("fileSize");
		columnNameList.add("updateDateTime");
		
		try {
			
			// The statement to run is chosen by the runtime type of the column DTO, and each row
			// is cast to that same type below.
			if (condition.getColumnDto() instanceof NetworkDefineAreaChartStatusDto) {
				// The statement id is spelled with a lower-case "i" in "SiZE" and must match the
				// SQL definition exactly.
				List<AbstractDto> tempStatusList = super.refer(null, "SQL_REFER_DEFINE_AREA_SiZE", condition).getPageList();
				if (null == tempStatusList || tempStatusList.size() == 0) {
					return null;
				} else {
					for ( int i = 0; i < tempStatusList.size(); i++ ) {
						NetworkDefineAreaChartStatusDto dto = new NetworkDefineAreaChartStatusDto();
						dto = (NetworkDefineAreaChartStatusDto) tempStatusList.get(i);
						// Only fileSize is collected; updateDateTime is selected but dropped, so
						// row order in the list is whatever the SQL returns.
						result.add(dto.getFileSize());
					}
					return result;
				}

			} else if (condition.getColumnDto() instanceof NetworkWatchAreaChartStatusDto) {
				List<AbstractDto> tempStatusList = super.refer(null, "SQL_REFER_WATCH_AREA_SiZE", condition).getPageList();
				if (null == tempStatusList || tempStatusList.size() == 0) {
					return null;
				} else {
					for ( int i = 0; i < tempStatusList.size(); i++ ) {
						NetworkWatchAreaChartStatusDto dto = new NetworkWatchAreaChartStatusDto();
						dto = (NetworkWatchAreaChartStatusDto) tempStatusList.get(i);
						result.add(dto.getFileSize());
					}
					return result;
				}
			} else {
				return result;
			}

		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	
	}
	
    /** {@inheritDoc}
     */
	public List<NetworkWatchAreaChartStatusDto> referDeleteHistory(
			UserInfo userInfo, NetworkWatchAreaChartStatusDto valueDto,
			NetworkWatchAreaChartStatusDto keyDto) throws ServiceException {
		//Resultリスト
		List<NetworkWatchAreaChartStatusDto> result  = new ArrayList<NetworkWatchAreaChartStatusDto>();
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// Columns to read back for rows that match the updateDateTime key set below.
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("dispStatus");
		columnNameList.add("networkStatus");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("updateDateTime");
        
		// The same Condition arguments (1, 0) are used by every history query and delete in this
		// class.
		Condition condition = new Condition(1, 0, valueDto, keyDto);
		
		try {
			List<AbstractDto> tempStatusList = super.refer(null, "SQL_REFER_WATCH_AREA_TO_DELETE", condition).getPageList();
			if (null == tempStatusList || tempStatusList.size() == 0) {
				// No match gives null rather than an empty list; the list allocated above is used
				// only when rows exist.
				return null;
			} else {
				
				for(int i = 0; i < tempStatusList.size(); i++) {
					result.add((NetworkWatchAreaChartStatusDto) tempStatusList.get(i));
				}
				return result;
			}

		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public List<NetworkDefineAreaChartStatusDto> referDeleteHistory(
			UserInfo userInfo, NetworkDefineAreaChartStatusDto valueDto,
			NetworkDefineAreaChartStatusDto keyDto) throws ServiceException {
		
		//Resultリスト
		List<NetworkDefineAreaChartStatusDto> result  = new ArrayList<NetworkDefineAreaChartStatusDto>();
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("type");
		
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		
		// An x of -1 switches from matching a single updateDateTime to matching by agentName,
		// monitorId and type, optionally narrowed by opeDate.
		if (keyDto.getX() == -1) {
			columnNameList.add("agentName");
			columnNameList.add("monitorId");
			columnNameList.add("type");
			// A null or blank opeDate leaves the date out of the key, so rows for every date
			// match.
			if (null == keyDto.getOpeDate() || "".equals(keyDto.getOpeDate().trim())) {
				//日付が空の場合は何もしない
			} else {
				columnNameList.add("opeDate");
			}
		} else {
			columnNameList.add("updateDateTime");
		}
        
		Condition condition = new Condition(1, 0, valueDto, keyDto);
		
		try {
			List<AbstractDto> tempStatusList = super.refer(null, "SQL_REFER_DEFINE_AREA_TO_DELETE", condition).getPageList();
			if (null == tempStatusList || tempStatusList.size() == 0) {
				return null;
			} else {
				
				for(int i = 0; i < tempStatusList.size(); i++) {
					result.add((NetworkDefineAreaChartStatusDto) tempStatusList.get(i));
				}
				return result;
			}

		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /**
     * データを削除する
     * <p/>
     * @param sqlId         SQL ID
     * @param cond          検索条件
     * @throws ServiceException サービス例外
     * @throws SQLException     DBアクセス時に発生した例外
     */
    public void delete(String sqlId, Condition cond)
        throws ServiceException, SQLException {
        // SQLを取得
        String sql = this.toSQL(sqlId, cond);
        try {
            // Only the key DTO is bound; the Condition is built with a null value DTO for deletes.
            this.executeUpdate(sql, cond.getKeyDto());
        // データアクセス例外の場合
        } catch (DataAccessException e) {
            // Wrapping the Spring exception lets callers handle delete failures through the same
            // SQLException path as the other DAO calls.
            throw new SQLException(e);
        }
    }

	public void deleteChartHistory(UserInfo userInfo,
			NetworkDefineAreaChartStatusDto keyDto) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		//削除キー設定
		ArrayList<String> columnNameList = keyDto.getColumnNameList();
		
		columnNameList = keyDto.getColumnNameList();
		// The delete matches on updateDateTime alone, so every row sharing that timestamp is
		// removed.
		columnNameList.clear();
		columnNameList.add("updateDateTime");
        
        Condition condition = new Condition(1, 0, null, keyDto);
		
        try {
        	this.delete("SQL_DELETE_DEFINE_AREA_HISTORY", condition);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	public void deleteChartHistory(UserInfo userInfo,
			NetworkWatchAreaChartStatusDto keyDto)
			throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		//削除キー設定
		ArrayList<String> columnNameList = keyDto.getColumnNameList();
		
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("updateDateTime");
        
        Condition condition = new Condition(1, 0, null, keyDto);
		
        try {
        	this.delete("SQL_DELETE_WATCH_AREA_HISTORY", condition);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public void registAreaChartStatus(UserInfo userInfo, NetworkDefineAreaChartStatusDto chartStatusDto) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 登録カラム設定
		ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
		// The insert column list and the PK list below are separate; status, lastDateTime,
		// updateDateTime and fileSize are written but are not part of the key.
		columnNameList.clear();
		
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("type");
		columnNameList.add("fileSize");
		columnNameList.add("groupId");
		
		// 登録PK設定
		ArrayList<String> columnPKList = chartStatusDto.getPkNameList();
		// PK names must match the table key for regist to address the row; size, x, y and groupId
		// belong to it, so one chart can hold several areas.
		columnPKList.clear();
		columnPKList.add("agentName");
		columnPKList.add("monitorId");
		columnPKList.add("opeDate");
		columnPKList.add("type");
		columnPKList.add("size");
		columnPKList.add("x");
		columnPKList.add("y");
		columnPKList.add("groupId");
		try {
			super.regist("SQL_REGIST_TD_AREA_STATUS", chartStatusDto);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}

	}

    /** {@inheritDoc}
     */
	public void registAreaChartStatus(UserInfo userInfo,
			NetworkWatchAreaChartStatusDto chartStatusDto)
			throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 登録カラム設定
		ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
		columnNameList.clear();
		
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("dispStatus");
		columnNameList.add("networkStatus");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("fileSize");
		columnNameList.add("groupId");
		
		// 登録PK設定
		ArrayList<String> columnPKList = chartStatusDto.getPkNameList();
		// Same key as the watch-area lookup in referNetworkWatchAreaChartStatus, so a row written
		// here can be read back with that key.
		columnPKList.clear();
		columnPKList.add("watchIndex");
		columnPKList.add("userId");
		columnPKList.add("scheduleDate");
		columnPKList.add("dispStatus");
		columnPKList.add("networkStatus");
		columnPKList.add("size");
		columnPKList.add("x");
		columnPKList.add("y");
		columnPKList.add("groupId");
		try {
			super.regist("SQL_REGIST_TW_AREA_STATUS", chartStatusDto);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public void updateAreaChartStatus(UserInfo userInfo,NetworkDefineAreaChartStatusDto valueDto,NetworkDefineAreaChartStatusDto keyDto)
			throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		// Only these four columns are overwritten; the position and key columns keep their stored
		// values.
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("fileSize");
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("type");
		
		// An x or y of -1 widens the update to every area of the agent, monitor and type instead
		// of the one at x, y and size.
		if (keyDto.getX() == -1 || keyDto.getY() == -1) {
			//処理無し
		} else {
			columnNameList.add("x");
			columnNameList.add("y");
			columnNameList.add("size");
		}
		
		// A blank opeDate widens the update to all dates; groupId is always added last as a key.
		if (null == keyDto.getOpeDate() || "".equals(keyDto.getOpeDate().trim())) {
			//日付が空の場合は何もしない
		} else {
			columnNameList.add("opeDate");
		}
		columnNameList.add("groupId");
		
		try {
			super.update("SQL_UPDATE_TD_AREA_STATUS", valueDto, keyDto);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}

	}

    /** {@inheritDoc}
     */
	public void updateAreaChartStatus(UserInfo userInfo,
			NetworkWatchAreaChartStatusDto valueDto,
			NetworkWatchAreaChartStatusDto keyDto) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("fileSize");
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("dispStatus");
		columnNameList.add("networkStatus");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("groupId");
		
		try {
			super.update("SQL_UPDATE_TW_AREA_STATUS", valueDto, keyDto);
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

    /** {@inheritDoc}
     */
	public String updateAreaChartStatusByNot2(UserInfo userInfo,NetworkDefineAreaChartStatusDto valueDto,NetworkDefineAreaChartStatusDto keyDto)
			throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("fileSize");
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("type");
		
		if (keyDto.getX() == -1 || keyDto.getY() == -1) {
			//処理無し
		} else {
			columnNameList.add("x");
			columnNameList.add("y");
			columnNameList.add("size");
		}
		
		if (null == keyDto.getOpeDate() || "".equals(keyDto.getOpeDate().trim())) {
			//日付が空の場合は何もしない
		} else {
			columnNameList.add("opeDate");
		}
		columnNameList.add("groupId");
		
		try {
			// The int result from updateByNot2 is turned into its decimal text, for example 3
			// becomes "3".
			return super.updateByNot2("SQL_UPDATE_TD_AREA_STATUS_BY_NOT_2", valueDto, keyDto) + "";
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}

	}

	public String updateAreaChartStatusByDel(UserInfo userInfo,NetworkDefineAreaChartStatusDto valueDto,NetworkDefineAreaChartStatusDto keyDto)
			throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		// The status value is the only column written; the rows are chosen by updateDateTime
		// alone.
		columnNameList.add("status");	//ステータスのみ
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("updateDateTime");
		
		
		try {
			// Returns the update result as text in the same way as updateAreaChartStatusByNot2.
			return super.update("SQL_UPDATE_TD_AREA_STATUS_BY_DEL", valueDto, keyDto) + "";
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}

	}

	
	
	
    /** {@inheritDoc}
     */
	public String updateAreaChartStatusByNot2(UserInfo userInfo,
			NetworkWatchAreaChartStatusDto valueDto,
			NetworkWatchAreaChartStatusDto keyDto) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("fileSize");
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("dispStatus");
		columnNameList.add("networkStatus");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("size");
		columnNameList.add("groupId");
		
		try {
			// Same key columns as updateAreaChartStatus for watch areas, but run through
			// updateByNot2 under its own statement id.
			return super.updateByNot2("SQL_UPDATE_TW_AREA_STATUS_BY_NOT_2", valueDto, keyDto) + "";
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	
	public String updateAreaChartStatusByDel(UserInfo userInfo,
			NetworkWatchAreaChartStatusDto valueDto,
			NetworkWatchAreaChartStatusDto keyDto) throws ServiceException {
		
		// 認証情報を設定
		this.setUserInfo(userInfo);
		
		// 更新カラム設定
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("status");	//ステータスのみ
		
		// キーカラム設定
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("updateDateTime");
		
		
		try {
			return super.update("SQL_UPDATE_TW_AREA_STATUS_BY_DEL", valueDto, keyDto) + "";
		} catch (SQLException e) {
	        String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
		
	}
	

}
