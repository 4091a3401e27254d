package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.ChartDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Chart DAO. Each method rewrites the key and column name lists held by the Condition or DTO it is
 * given before running a named SQL. Those lists are shared objects, so the caller's Condition
 * leaves each call in the state that call last set.
 */
public class ChartDaoImpl extends AbstractDao implements ChartDao {


	public NetworkChartDataDto referChartDataById(UserInfo userInfo , Condition condition) throws ServiceException {
		setUserInfo(userInfo);
		// The "id" key name is appended to the caller's list rather than replacing it, so any key
		// names already present stay in effect.
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.add("id");
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		// Only these six columns are read. Other fields of the returned DTO stay at their
		// defaults.
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		columnNameList.add("exist");
		
		try {
			List<AbstractDto> chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_ID", condition).getPageList();
			// When no row is found this returns an empty DTO rather than null. The status lookups
			// below return null in that case.
			if(null == chartDataList || chartDataList.size() == 0) {
				return new NetworkChartDataDto();
			}
		    // Only the first row is returned if the SQL yields several.
		    return (NetworkChartDataDto)chartDataList.get(0);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	/**
	 * Returns the chart rows plus extra columns chosen by the key's isDefineWatch flag: 1 is the
	 * watch screen, 0 the define screen, and any other value the daily screen. Every returned row
	 * leaves with a non-null comment, and "NONE" marks a row where no comment was found.
	 */
	public List<AbstractDto> referChartDataByXY(UserInfo userInfo , Condition condition) throws ServiceException {
		setUserInfo(userInfo);
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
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
		columnNameList.add("comment");	
	
		NetworkChartDataDto keyDto = (NetworkChartDataDto)condition.getKeyDto();
		// The watch screen reads runtime columns. Every other screen reads definition columns, and
		// the daily screen (2) adds effectDate and dailyDisplayFlag as well.
		if (keyDto.getIsDefineWatch() == 1) {
			columnNameList.add("status");
			columnNameList.add("type");
			columnNameList.add("waitattr");
			columnNameList.add("timeattr");
			columnNameList.add("agentName");	
			columnNameList.add("monitorId");	
			columnNameList.add("executeid");	
		}else{
			if (keyDto.getIsDefineWatch() == 2) {//IS_FLG:日次スケジュール画面
				columnNameList.add("effectDate");
				columnNameList.add("dailyDisplayFlag");
			}
			columnNameList.add("effectivenumber");	
			columnNameList.add("klass");	
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
		}
		try {
			// The comment loops below call helpers that overwrite this Condition's key fields (id,
			// scheduleDay, agentName) and its column lists. Each row list is fetched once, before
			// any lookup, so the loops do not depend on the Condition staying unchanged.
			List<AbstractDto> chartDataList = null;
			if (keyDto.getIsDefineWatch() == 1) {
				// SQL文実行
				chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_XY_WATCH", condition).getPageList();
				// コメントを取得
				for(AbstractDto resultDto :chartDataList){
					NetworkChartDataDto dto = (NetworkChartDataDto)resultDto;
					if (dto.getComment() == null) {
						// The lookup runs on a clone so that setting scheduleDay and agentName for
						// the search does not alter the row being returned.
						NetworkChartDataDto searchDto = (NetworkChartDataDto)dto.clone();
						// The watch screen keys the lookup on scheduleDay. Define and daily use
						// effectDate.
						searchDto.setScheduleDay(keyDto.getScheduleDay());
						List<AbstractDto> agentList = referNoScheduleNetAgentName(searchDto,condition);
						List<String> agentNo=new ArrayList<String>();
						for(AbstractDto agent :agentList){
							agentNo.add(agent.getAgentName());
						}
						// Sorting the names makes the choice of agent fixed: the comment comes
						// from the agent whose name sorts first. For example, with agents "B01"
						// and "A02", "A02" is used.
						Collections.sort(agentNo);
						for(AbstractDto agent :agentList){
							// Only the entry matching the first sorted name is looked up. Each
							// branch below breaks, so at most one agent is queried per row.
							if (agentNo.get(0).equals(agent.getAgentName())) {
								NetworkChartDataDto agentDto = (NetworkChartDataDto)agent;
								searchDto.setAgentName(agentDto.getAgentName());
								List<AbstractDto> commnetList=referNoScheduleNetComment(searchDto,condition);
								// The schedule-specific comment takes precedence. The
								// between-master comment is the fallback, and "NONE" is set when
								// both are empty.
								if(commnetList.size()>0){
									AbstractDto comment = commnetList.get(0);
									NetworkChartDataDto commentDto = (NetworkChartDataDto)comment;
									dto.setComment(commentDto.getComment());
									break;
								}else{
									List<AbstractDto> betweenMstCommentList=referBetweenMasterNetComment(searchDto,condition);
									if(betweenMstCommentList.size()>0){
										AbstractDto betweenMstComment = betweenMstCommentList.get(0);
										NetworkChartDataDto betweenMstCommentDto = (NetworkChartDataDto)betweenMstComment;
										dto.setComment(betweenMstCommentDto.getComment());
										break;
									}else{
										// Setting "NONE" stops this row from counting as lacking a
										// comment on a later pass.
										dto.setComment("NONE");
										break;
									}
								}
							}
						}
					}
				}
			}else if(keyDto.getIsDefineWatch() == 0) {// IS_FLG:定義画面
				// SQL文実行
				chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_XY_DEFINE", condition).getPageList();
				// コメントを取得
				for(AbstractDto resultDto :chartDataList){
					NetworkChartDataDto dto = (NetworkChartDataDto)resultDto;
					if (dto.getComment() == null) {
						NetworkChartDataDto searchDto = (NetworkChartDataDto)dto.clone();
						searchDto.setScheduleDay(keyDto.getEffectDate());
						List<AbstractDto> commnetList=referNoScheduleNetComment(searchDto,condition);
						if(commnetList.size()>0){
							AbstractDto comment = commnetList.get(0);
							NetworkChartDataDto commentDto = (NetworkChartDataDto)comment;
							dto.setComment(commentDto.getComment());
						}else{
							List<AbstractDto> betweenMstCommentList=referBetweenMasterNetComment(searchDto,condition);
							if(betweenMstCommentList.size()>0){
								AbstractDto betweenMstComment = betweenMstCommentList.get(0);
								NetworkChartDataDto betweenMstCommentDto = (NetworkChartDataDto)betweenMstComment;
								dto.setComment(betweenMstCommentDto.getComment());
							}else{
								dto.setComment("NONE");
							}
						}
					}
				}
			} else {// IS_FLG:日次スケジュール画面
				// SQL文実行
				chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_XY_DAILY", condition).getPageList();
				// コメントを取得
				for(AbstractDto resultDto :chartDataList){
					NetworkChartDataDto dto = (NetworkChartDataDto)resultDto;
					if (dto.getComment() == null) {
						NetworkChartDataDto searchDto = (NetworkChartDataDto)dto.clone();
						searchDto.setScheduleDay(keyDto.getEffectDate());
						List<AbstractDto> commnetList=referNoScheduleNetComment(searchDto,condition);
						if(commnetList.size()>0){
							AbstractDto comment = commnetList.get(0);
							NetworkChartDataDto commentDto = (NetworkChartDataDto)comment;
							dto.setComment(commentDto.getComment());
						}else{
							List<AbstractDto> betweenMstCommentList=referBetweenMasterNetComment(searchDto,condition);
							if(betweenMstCommentList.size()>0){
								AbstractDto betweenMstComment = betweenMstCommentList.get(0);
								NetworkChartDataDto betweenMstCommentDto = (NetworkChartDataDto)betweenMstComment;
								dto.setComment(betweenMstCommentDto.getComment());
							}else{
								dto.setComment("NONE");
							}
						}
					}
				}
			}
			// On SQL failure every method here raises the same ServiceException codes with no
			// message parameters.
			return chartDataList;
		}catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	/**
	 *重複するスケジュールのエージェントを取得する
	 */
	public List<AbstractDto> referNoScheduleNetAgentName(NetworkChartDataDto dto,
			Condition cond) throws SQLException, ServiceException{

		// This changes the caller's key DTO in place. The id and scheduleDay stay on the shared
		// Condition after the call.
		NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();	
		keyDto.setId(dto.getId());
		keyDto.setScheduleDay(dto.getScheduleDay());
		cond.setKeyDto(keyDto);
		ArrayList<String> keyDtoColumnNameList = cond.getKeyDto().getColumnNameList();
		// Clearing the key column list means no key names set by the caller are passed to this
		// SQL.
		keyDtoColumnNameList.clear();
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");

		List<AbstractDto> chartDataList = null;
		chartDataList = super.refer(null, "SQL_REFER_CHART_DATA_XY_WATCH_FOR_AGENTNAME",cond).getPageList();
		return chartDataList;
	}
	
	/**
	 * コメントを取得する
	 */
	public List<AbstractDto> referNoScheduleNetComment(NetworkChartDataDto dto,
			                                           Condition cond) throws SQLException, ServiceException {

		NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();	
		keyDto.setId(dto.getId());	
		keyDto.setScheduleDay(dto.getScheduleDay());
		// An agentName already on the shared key is kept and is only filled when absent. After the
		// first lookup sets one, later lookups with the same Condition reuse it.
		if(keyDto.getAgentName() == null){
			keyDto.setAgentName(dto.getAgentName());
		}		
		cond.setKeyDto(keyDto);
		ArrayList<String> keyDtoColumnNameList = cond.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("comment");
	
		List<AbstractDto> chartDataList = null;
		chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_XY_WATCH_FOR_COMMENT", cond).getPageList();
		return chartDataList;
	}	 

	/**
	 * マスタ間のコメントを取得する
	 */
	public List<AbstractDto> referBetweenMasterNetComment(NetworkChartDataDto dto,
			                                              Condition cond) throws SQLException, ServiceException {

		// This sets only the id and agentName, unlike the schedule lookup. scheduleDay keeps
		// whatever an earlier call put on the shared key.
		NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();	
		keyDto.setId(dto.getId());	
		
		if(keyDto.getAgentName() == null){
			keyDto.setAgentName(dto.getAgentName());
		}		
		
		cond.setKeyDto(keyDto);
		ArrayList<String> keyDtoColumnNameList = cond.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("comment");

		List<AbstractDto> chartDataList = null;
		chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_XY_DEFINE_BETWEEN_MASTER", cond).getPageList();
		return chartDataList;
	}	 
	/**
	 * 画面データの前後情報を取得する
	 */
	public List<AbstractDto> referChartDataByCOL(UserInfo userInfo , Condition condition) throws ServiceException {
		// ユーザーＡＭＳ項目の設定
		setUserInfo(userInfo);

		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");	
		
		try {
			List<AbstractDto> chartDataList = null;
			chartDataList = super.refer(null,"SQL_REFER_CHART_DATA_COL", condition).getPageList();
			return chartDataList;
		}catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	/**
	 * Builds the statement by placing tableName into the SQL text and returns the executeUpdate
	 * count. Unlike the other methods, this one maps DataAccessException, not SQLException.
	 */
	public int createChartData(UserInfo userInfo , String tableName) throws ServiceException {
		try {
			// ユーザーＡＭＳ項目の設定
			setUserInfo(userInfo);
			String sql = toSQL("SQL_CREATE_CHART_DATA", tableName);
			int result = super.executeUpdate(sql, new HashMap<String ,Object>());
			return result;
		} catch(DataAccessException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	/**
	 * ネットワーク画面を登録する
	 */
	public void registChartData(UserInfo userInfo , NetworkChartDataDto chartDataDto) throws ServiceException {
		// ユーザーＡＭＳ項目の設定
		setUserInfo(userInfo);
		// This rewrites the column list of the DTO passed in, so the caller's DTO keeps only these
		// six names afterwards.
		ArrayList<String> columnNameList = chartDataDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("exist");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		
		try {
			super.regist("SQL_REGIST_CHART_DATA",chartDataDto);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	public void deleteChartData(UserInfo userInfo , NetworkChartDataDto chartDataDto) throws ServiceException {
		// ユーザーＡＭＳ項目の設定
		setUserInfo(userInfo);
		ArrayList<String> columnNameList = chartDataDto.getColumnNameList();
		// The list is emptied so that no column names from an earlier use of this DTO reach the
		// delete.
		columnNameList.clear();

		try {
			super.delete("SQL_DELETE_CHART_DATA",chartDataDto);
		}catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}

	/**
	 *日次スケジュール画面状態からDto情報を取得
	 */
	public DailyNetworkScheduleChartStatusDto referDailyNetworkDefineStatus(UserInfo userInfo ,Condition condition) throws ServiceException{
		setUserInfo(userInfo);

		// The daily, define and area status lookups share this shape. They return null when no row
		// matches and the first row otherwise.
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		keyDtoColumnNameList.add("agentName");
		keyDtoColumnNameList.add("monitorId");
		keyDtoColumnNameList.add("opeDate");
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("chartCreateMode");
		try {
			// The daily screen reads from SQL_REFER_DAILY_TEMP_STATUS, while the define screen
			// below reads from SQL_REFER_TD_TEMP_STATUS with the same keys and columns.
			List<AbstractDto> tempStatusList = super.refer(null,"SQL_REFER_DAILY_TEMP_STATUS", condition).getPageList();
			if(null == tempStatusList || tempStatusList.size() == 0) {
				return null;
			}
		    return (DailyNetworkScheduleChartStatusDto)tempStatusList.get(0);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}

	}

	public NetworkDefineChartStatusDto referNetworkDefineStatus(UserInfo userInfo ,Condition condition) throws ServiceException{
		setUserInfo(userInfo);

		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		keyDtoColumnNameList.add("agentName");
		keyDtoColumnNameList.add("monitorId");
		keyDtoColumnNameList.add("opeDate");
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("chartCreateMode");
		try {
			List<AbstractDto> tempStatusList = super.refer(null,"SQL_REFER_TD_TEMP_STATUS", condition).getPageList();
			if(null == tempStatusList || tempStatusList.size() == 0) {
				return null;
			}
		    return (NetworkDefineChartStatusDto)tempStatusList.get(0);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	public NetworkDefineAreaChartStatusDto referNetworkDefineAreaChartStatus(UserInfo userInfo ,Condition condition) throws ServiceException{
		setUserInfo(userInfo);

		// Besides agent, monitor and date, the area lookup is also keyed on position, size, type
		// and groupId, so each area is matched individually.
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		keyDtoColumnNameList.add("agentName");
		keyDtoColumnNameList.add("monitorId");
		keyDtoColumnNameList.add("opeDate");
		keyDtoColumnNameList.add("x");
		keyDtoColumnNameList.add("y");
		keyDtoColumnNameList.add("size");
		keyDtoColumnNameList.add("type");
		keyDtoColumnNameList.add("groupId");
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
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
		try {
			List<AbstractDto> tempStatusList = super.refer(null,"SQL_REFER_TD_AREA_STATUS", condition).getPageList();
			if(null == tempStatusList || tempStatusList.size() == 0) {
				return null;
			}
		    return (NetworkDefineAreaChartStatusDto)tempStatusList.get(0);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	


}
