/*
 * Reads resource records by SQL through the AbstractDao helpers and writes them through the
 * AutoServerAPI native interface. The read methods set the user info, reshape the condition's key
 * column list, then call the base refer method. referResourceNJ instead runs two direct queries
 * through template. Register, update and delete share one path: open an MCS data source
 * connection, get an AplHandler from it, run testconnect, then call AutoServerAPI.updateResource
 * with a process-mode flag of 0, 1 or 2 set on the DTO. Failures become ServiceException codes
 * chosen from the JniStatus error code.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ResourceDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

@SuppressWarnings("unchecked")
public class ResourceDaoImpl extends AbstractDao implements ResourceDao {

	/**
	 * Returns null for every input; the writes in this class go through AutoServerAPI rather than
	 * through generated SQL parameters.
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key) throws SQLException {
		
		return null;
	}

	/**
	 * Builds the query from the base createReferSQL output for the condition, then passes it
	 * through editReplicateMasterName with the key DTO's agent name, so the key DTO must carry
	 * that name. The sqlId argument is not used.
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond)
	throws ServiceException {
		String agentName = cond.getKeyDto().getAgentName();
		String SQL = super.createReferSQL(null, cond);
		SQL = editReplicateMasterName(SQL, agentName);	
		return SQL;	
	}

	/**
	 * Returns null for any input; no value/key statement is built here.
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		
		return null;
	}

	/**
	 * Looks up one resource by ID and returns the first row of the page list, or null when the
	 * page list is null or empty. An SQLException becomes ServiceException(10400013, 2, ...).
	 */
	public ResourceDto referResource(UserInfo userInfo, Condition condition)
			throws ServiceException {

		super.setUserInfo(userInfo);
		
		// clear the key list
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		// Clearing before adding leaves resourceId as the only key column, whatever the list held
		// before.
		keyList.clear();
		keyList.add("resourceId");
		
		ResourceDto dto = null;
		
		try {
			SearchResult result = super.refer(null, null, condition);
			// A null page list and an empty one both leave dto null, so the caller must handle a
			// null result.
			if ( null != result.getPageList() && 0 < result.getPageList().size()) {
				dto = (ResourceDto)result.getPageList().get(0);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
		
		return dto;
	}
	
	/**
	 * referResourceList
	 * 
	 * @param userInfo -
	 * @param condition -
	 * @return SearchResult -
	 * @throws ServiceException
	 */
	public SearchResult referResourceList(UserInfo userInfo, Condition condition)throws ServiceException {

		super.setUserInfo(userInfo);
		
		// clear the key list
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		// Unlike referResource, no key column is added back, so the whole list is left empty
		// before refer.
		keyList.clear();
		
		SearchResult result = null;
		
		// 排序
		condition.addSortKey("resourceId", 0);
		
		try {
			
			// The full SearchResult is returned as is; an SQLException maps to 10400013, the same
			// code referResource uses.
			result = super.refer(null, null, condition);
			
		} catch (SQLException e) {			
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
		
		return result;
	}
	
	/**
	 * Counts rows for the resource ID in tm_resmanagej and tm_resmanagen. The four branches reduce
	 * to this: the tm_resmanagen count when it is non-zero, otherwise the tm_resmanagej count.
	 * Example: j=2, n=0 gives 2; j=2, n=3 gives 3; j=0, n=0 gives 0.
	 */
	public int referResourceNJ(UserInfo userInfo, ResourceDto resourceDto) throws ServiceException {
		super.setUserInfo(userInfo);
		
		String resmanagejSql = "select resourceid from tm_resmanagej where resourceid = :resourceId";
		String resmanagenSql = "select resourceid from tm_resmanagen where resourceid = :resourceId";
		// Both statements go through editReplicateMasterName with the DTO's agent name, as toSQL
		// does for refer queries.
		resmanagejSql = editReplicateMasterName(resmanagejSql, resourceDto.getAgentName());
		resmanagenSql = editReplicateMasterName(resmanagenSql, resourceDto.getAgentName());
		
		HashMap<String, Object> param = new HashMap<String, Object>();
		// The map key resourceId binds the :resourceId named parameter in both statements.
		param.put("resourceId", resourceDto.getResourceId());
		
		int result = 0;
		int resmanagejResult = 0;
		int resmanagenResult = 0; 
		
		try {
			resmanagejResult = template.queryForList(resmanagejSql, param).size();
			resmanagenResult = template.queryForList(resmanagenSql, param).size();
			
			if(resmanagejResult == 0 && resmanagenResult == 0){
				result = resmanagejResult;
			}
			if(resmanagejResult != 0 && resmanagenResult == 0){
				result = resmanagejResult;
			}
			if(resmanagejResult == 0 && resmanagenResult != 0){
				result = resmanagenResult;
			}
			if(resmanagejResult != 0 && resmanagenResult != 0){
				result = resmanagenResult;
			}
			
		} catch (DataAccessException e) {
			// A DataAccessException from either query is wrapped directly, without the message
			// codes the other methods pass.
			throw new ServiceException(e);
		}
		return result;
	}

	/**
	 * Deletes a resource through AutoServerAPI.updateResource with process mode 2 and returns 0 on
	 * success. The last-update user ID is copied from the DTO's own getLastUpdateUid, not from the
	 * user info as in registResource and updateResource.
	 */
	public int deleteResource(UserInfo userInfo, ResourceDto resourceDto, JniStatus jniStatus) throws ServiceException{
		
		super.setUserInfo(userInfo);
		resourceDto.setLastUpdUid(resourceDto.getLastUpdateUid());
		
		Connection conn = null;
		try {
			
			try {				
				// Getting the connection has its own catch, so a failure here maps to 10100006
				// instead of the delete code 10400011.
				conn = super.getMcsDataSource().getConnection();
			} catch (SQLException e) {				
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}
			
			//apl
			AplHandler apl = AplMcsHelper.getApl(conn);
			
			//删除的话设置更新模式为2
			resourceDto.setProcessModeFlag(2);
			
			//testconnect
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			//do deleteResource
			int code = AutoServerAPI.updateResource(jniStatus, resourceDto, apl);
			
			// The connection is closed and nulled before the result is checked. It is therefore
			// released before any error is thrown, and the finally block does not close it again.
			// An SQLException from this close falls to the outer catch as 10400011.
			conn.close();
			conn = null;
			
			// Mapping from the JniStatus error code: 5 gives (10100002, 5); 4 or 7 give (10100002,
			// 3); 6 gives (10100005, 3). Any other code has convertAMCSReturnCode derive the
			// message code from the error detail, with 10400011 as its second argument.
			if(code != 0){
				if(jniStatus.getErrorCode() == 5){
					String[] param = {};
					throw new ServiceException(10100002L, 5L, param, 0L, null);
				}
				else if(jniStatus.getErrorCode() == 4 || jniStatus.getErrorCode() == 7){
					String[] param = {};
					throw new ServiceException(10100002L, 3L, param, 0L, null);
				}
				else if(jniStatus.getErrorCode() == 6){
					String[] param = {};
					throw new ServiceException(10100005L, 3L, param, 0L, null);
				}
				else{
		    		String [] param = {};
		    		throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(),10400011L), 5L, param,0L,null);
				}
			}
		} catch (SQLException e) {
			String[] param = {};
	        throw new ServiceException(10400011L, 2L,
	                                   param, 0L, e);
		} finally {
			// Closes the connection only when an exception skipped the close above. A failure
			// while closing is logged, not thrown, so it does not replace the exception already in
			// flight.
			try {
				if (conn != null) { conn.close(); conn = null; }
			} catch (Exception e) {
				
				LogWriter.exception(e);
			}
		}
		
		return 0;
	}
	
	/**
	 * Registers a resource with process mode 0 and the current user's ID as last updater. It uses
	 * the same connection and error path as deleteResource, with 10400009 as the failure code.
	 * Returns null after a successful call.
	 */
	public ResourceDto registResource(UserInfo userInfo, ResourceDto resourceDto, JniStatus jniStatus)throws ServiceException {
		super.setUserInfo(userInfo);
		resourceDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		
		Connection conn = null;
		try {
			
			try {				
				conn = super.getMcsDataSource().getConnection();
			} catch (SQLException e) {				
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}
			
			//apl
			AplHandler apl = AplMcsHelper.getApl(conn);
			
			
			//登录的话设置更新模式为0
			resourceDto.setProcessModeFlag(0);
			
			//testconnect
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			//do registResource
			int code = AutoServerAPI.updateResource(jniStatus, resourceDto, apl);
			
			// Closed before the code check for the same reason as in deleteResource.
			conn.close();
			conn = null;
			
			if(code != 0){
				if(jniStatus.getErrorCode() == 5){
					String[] param = {};
					throw new ServiceException(10100002L, 5L, param, 0L, null);
				}
				else if(jniStatus.getErrorCode() == 4 || jniStatus.getErrorCode() == 7){
					String[] param = {};
					throw new ServiceException(10100002L, 3L, param, 0L, null);
				}
				else if(jniStatus.getErrorCode() == 6){
					String[] param = {};
					throw new ServiceException(10100005L, 3L, param, 0L, null);
				}
				else{
		    		String [] param = {};
		    		throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(),10400009L), 5L, param,0L,null);
				}
			}
		} catch (SQLException e) {
			String[] param = {};
	        throw new ServiceException(10400009L, 2L,
	                                   param, 0L, e);
		} finally {
			try {
				if (conn != null) { conn.close(); conn = null; }
			} catch (Exception e) {
				
				LogWriter.exception(e);
			}
		}
		
		return null;
	}

	/**
	 * Updates a resource with process mode 1 and sets the last updater to the current user. The
	 * last-update date and time are copied from getLastUpdateDate and getLastUpdateTime into the
	 * fields set by setLastUpdDate and setLastUpdTime. Failures use 10400010, and the method
	 * returns null after success.
	 */
	public ResourceDto updateResource(UserInfo userInfo, ResourceDto resourceDto, JniStatus jniStatus)throws ServiceException{
		
		super.setUserInfo(userInfo);
		resourceDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		resourceDto.setLastUpdDate(resourceDto.getLastUpdateDate());
		resourceDto.setLastUpdTime(resourceDto.getLastUpdateTime());
		
		Connection conn = null;
		try {
			
			try {				
				conn = super.getMcsDataSource().getConnection();
			} catch (SQLException e) {				
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}
			
			//apl
			AplHandler apl = AplMcsHelper.getApl(conn);
			
			//更新的话设置更新模式为1
			resourceDto.setProcessModeFlag(1);
			
			//testconnect
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			//do updateResource
			int code = AutoServerAPI.updateResource(jniStatus, resourceDto, apl);
			
			conn.close();
			conn = null;
			
			if(code != 0){
				if(jniStatus.getErrorCode() == 5){
					String[] param = {};
					throw new ServiceException(10100002L, 5L, param, 0L, null);
				}
				else if(jniStatus.getErrorCode() == 4 || jniStatus.getErrorCode() == 7){
					String[] param = {};
					throw new ServiceException(10100002L, 3L, param, 0L, null);
				}
				else if(jniStatus.getErrorCode() == 6){
					String[] param = {};
					throw new ServiceException(10100005L, 3L, param, 0L, null);
				}
				else{
		    		String [] param = {};
		    		throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(),10400010L), 5L, param,0L,null);
				}
			}
		} catch (SQLException e) {
			String[] param = {};
	        throw new ServiceException(10400010L, 2L,
	                                   param, 0L, e);
		} finally {
			try {
				if (conn != null) { conn.close(); conn = null; }
			} catch (Exception e) {
				
				LogWriter.exception(e);
			}
		}
		
		return null;
	}
}
