package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.ChartDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChartDaoImpl extends AbstractDao implements ChartDao{

	protected String toSQL(String sqlid, String mode, AbstractDto value,
			AbstractDto key) {
		return "";
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key){
		// Maps each SQL id to a builder in the base class; the register, update and not-2 variants
		// share a builder and differ only by the table the DTO maps to.
		if ("SQL_REGIST_CHART_DATA".equals(sqlId)){
			return super.createRegistSQL(value);
			
		}else if ("SQL_DELETE_CHART_DATA".equals(sqlId)){
			return super.createDeleteSQL(value);
		
		}else if("SQL_REGIST_TD_TEMP_STATUS".equals(sqlId)){
			return super.createRegistSQLWhileNotExist(value);
		}else if("SQL_UPDATE_TD_TEMP_STATUS".equals(sqlId)){
			return super.createUpdateSQL(value, key);

		}else if("SQL_REGIST_DAILY_TEMP_STATUS".equals(sqlId)){
			return super.createRegistSQLWhileNotExist(value);
		}else if("SQL_UPDATE_DAILY_TEMP_STATUS".equals(sqlId)){
			return super.createUpdateSQL(value, key);

		}else if("SQL_REGIST_TW_TEMP_STATUS".equals(sqlId)){
			return super.createRegistSQLWhileNotExist(value);
		}else if("SQL_UPDATE_TW_TEMP_STATUS".equals(sqlId)){
			return super.createUpdateSQL(value, key);


		}else if("SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2".equals(sqlId)){
			return super.createUpdateSQLByNOT2(value, key);
		}else if("SQL_UPDATE_TD_TEMP_STATUS_BY_NOT_2".equals(sqlId)){
			return super.createUpdateSQLByNOT2(value, key);
		}else if("SQL_UPDATE_DAILY_TEMP_STATUS_BY_NOT_2".equals(sqlId)){
			return super.createUpdateSQLByNOT2(value, key);
			
		}else if("SQL_UPDATE_TD_AREA_STATUS_BY_NOT_2".equals(sqlId)){
			return super.createUpdateSQLByNOT2(value, key);
		}else if("SQL_UPDATE_TW_AREA_STATUS_BY_NOT_2".equals(sqlId)){
			return super.createUpdateSQLByNOT2(value, key);
			
		}else if("SQL_REGIST_TD_AREA_STATUS".equals(sqlId)){
			return super.createRegistSQLWhileNotExist(value);
		}else if("SQL_UPDATE_TD_AREA_STATUS".equals(sqlId)){
			return super.createUpdateSQL(value, key);
	
		}else if("SQL_REGIST_TW_AREA_STATUS".equals(sqlId)){
			return super.createRegistSQLWhileNotExist(value);
		}else if("SQL_UPDATE_TW_AREA_STATUS".equals(sqlId)){
			return super.createUpdateSQL(value, key);
		}else if("SQL_UPD_DAILY_BY_NETSCH".equals(sqlId)){
			StringBuffer sqlBuf = new StringBuffer();
			
			sqlBuf.append("UPDATE ");
			sqlBuf.append(" td_tempstatusdaily ");
			sqlBuf.append("SET status = :status, ");
			sqlBuf.append(" updatedatetime = :updateDateTime ");
			sqlBuf.append(" WHERE agentname = :agentNameKey ");
			sqlBuf.append(" AND monitorid = :monitorIdKey ");
			sqlBuf.append(" AND status = :statusKey ");
			// A null opeDate also adds the filter, since only the empty string skips it; the key
			// list always names opeDate, so callers should pass "" to update every date for the
			// agent and monitor.
			if (!"".equals(((DailyNetworkScheduleChartStatusDto)key).getOpeDate())){
				// restrict to the operation date only when one is given
				sqlBuf.append(" AND opedate = :opeDateKey ");
			}
			return sqlBuf.toString();
		}else if("SQL_UPDATE_TD_AREA_STATUS_BY_DEL".equals(sqlId)){
			StringBuffer sqlBuf = new StringBuffer();
			
			sqlBuf.append("UPDATE ");
			sqlBuf.append(" td_tempareachartstatus ");
			sqlBuf.append("SET status = :status ");
			// Rows last updated at or before the given time are marked, so an equal timestamp is
			// included.
			sqlBuf.append(" WHERE updatedatetime <= :updateDateTimeKey ");
			return sqlBuf.toString();
		}else if("SQL_UPDATE_TW_AREA_STATUS_BY_DEL".equals(sqlId)){
			StringBuffer sqlBuf = new StringBuffer();
			
			sqlBuf.append("UPDATE ");
			sqlBuf.append(" tw_tempareachartstatus ");
			sqlBuf.append("SET status = :status ");
			sqlBuf.append(" WHERE updatedatetime <= :updateDateTimeKey ");
			return sqlBuf.toString();
		}
		// Unknown SQL ids yield an empty statement instead of an exception.
		return "";
	}

	public List<AbstractDto> referAreaChartData(UserInfo userInfo, Condition condition)
			throws ServiceException {
		List<AbstractDto> chartDataList = null;
		this.setUserInfo(userInfo);
		
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		// The key list is emptied so the refer queries bind no key columns from the DTO's own
		// list; stale names from an earlier call would otherwise be bound.
		keyDtoColumnNameList.clear();
		
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();	
		columnNameList.add("id");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("exist");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		columnNameList.add("attribute");
		columnNameList.add("groupid");
		columnNameList.add("stime");
		columnNameList.add("systemqualifier");
		NetworkChartDataDto keyDto = (NetworkChartDataDto)condition.getKeyDto();
		// isDefineWatch picks both the selected columns and the SQL id below: 1 watch, 0 define, 2
		// daily. These two chains must stay in step.
		if(keyDto.getIsDefineWatch() == 1){
			columnNameList.add("status");
			columnNameList.add("type");
			columnNameList.add("waitattr");
			columnNameList.add("timeattr");
			columnNameList.add("agentName");
			columnNameList.add("monitorId");
			columnNameList.add("executeid");
		}else if(keyDto.getIsDefineWatch() == 0){
			columnNameList.add("effectivenumber");
			columnNameList.add("klass");
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
		}else if(keyDto.getIsDefineWatch() == 2){
			columnNameList.add("effectDate");
			columnNameList.add("dailyDisplayFlag");
			columnNameList.add("effectivenumber");
			columnNameList.add("klass");
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
		}
	
		try {
			// Any other isDefineWatch value runs no query, so the method returns null rather than
			// an empty list.
			if(keyDto.getIsDefineWatch() == 1){
				chartDataList = super.refer(null, "SQL_REFER_AREA_CHART_DATA_WATCH",condition).getPageList();
			}else if(keyDto.getIsDefineWatch() == 0){
				chartDataList = super.refer(null, "SQL_REFER_AREA_CHART_DATA_DEFINE",condition).getPageList();
			}else if(keyDto.getIsDefineWatch() == 2){
				chartDataList = super.refer(null, "SQL_REFER_AREA_CHART_DATA_DAILY",condition).getPageList();
			}
		} catch (SQLException e) {
			// No message parameters are passed; the SQLException is kept as the cause.
			String[] param = {};
			throw new ServiceException(10300007L,2L,param,0L,e);
		}
		return chartDataList;
		
	}
	
	/**
	 * Resets daily chart status rows matching agent, monitor, status and, when given, the
	 * operation date, and returns the number of rows updated.
	 */
	public int resetDailyChartStatusByNetSch(DailyNetworkScheduleChartStatusDto valueDto, DailyNetworkScheduleChartStatusDto keyDto)
			throws ServiceException {
		
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();	
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		// The key list reuses column names also present in the value list, such as status; the SQL
		// binds them as separate placeholders with a Key suffix.
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("status");
		
		int cnt = 0;
		try {
			cnt = super.updateByNot2("SQL_UPD_DAILY_BY_NETSCH", valueDto, keyDto);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L,2L,param,0L,e);
		}
		return cnt;
	}
}
