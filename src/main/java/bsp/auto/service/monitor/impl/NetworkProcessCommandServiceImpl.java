/*
 * Runs a set of operator commands, one per public method, against a server reached through a JNI
 * handle, with authority checks in front of each. Every command follows the same order: hand the
 * caller's UserInfo to the base class, check the command's own authority, check the shared network
 * and agent operation authorities, then run the second-level checks against the DTO. It then
 * borrows a connection from the injected MCS data source, derives an AplHandler from it, tests the
 * link, calls the matching AutoServerAPI method and closes the connection. The integer result goes
 * through jniResultDisposal, which returns "0" or "default" or throws a ServiceException.
 */
package bsp.auto.service.monitor.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetworkProcessCommandDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.monitor.NetworkProcessCommandService;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

public class NetworkProcessCommandServiceImpl extends AbstractService implements
		NetworkProcessCommandService {
	
	/**
	 * Each entry has the form "authority,OPERATION". Each command method passes its own
	 * single-entry array to checkMethodAuthorityExp before the shared checks.
	 */
	private static final String AUTHORITY_RELEASE[] = {"auto.watch.cmd.release,OPERATION"}; 
	private static final String AUTHORITY_CANCEL[] = {"auto.watch.cmd.cancel,OPERATION"}; 
	private static final String AUTHORITY_RESET[] = {"auto.watch.cmd.reset,OPERATION"}; 
	private static final String AUTHORITY_SYSTEMRESET[] = {"auto.watch.cmd.sysreset,OPERATION"};
	private static final String AUTHORITY_FREE[] = {"auto.watch.cmd.free,OPERATION"}; 
	private static final String AUTHORITY_START[] = {"auto.watch.cmd.start,OPERATION"}; 
	private static final String AUTHORITY_HOLD[] = {"auto.watch.cmd.hold,OPERATION"}; 
	private static final String AUTHORITY_TOM[] = {"auto.watch.cmd.tom,OPERATION"};
	private static final String AUTHORITY_MONITOR[] = {"auto.watch.cmd.mon,OPERATION"}; 
	/**
	 * Both entries are passed together in one checkMethodAuthorityExp call by every command, right
	 * after that command's own array.
	 */
	private static final String AUTHORITY_CMDOPERATION[] = {"auto.watch.cmd.net,OPERATION", "auto.watch.cmd.agent,OPERATION"};
    /**
     * Holds the same two authorities as AUTHORITY_CMDOPERATION, each with a third element,
     * networkId or agentName. Commands split this array into two one-element arrays and pass each,
     * with the DTO, to a separate checkSecondAuthority call, network first.
     */
    private static final String SECONDAUTHORITY_CMDOPERATION[] = {"auto.watch.cmd.net,OPERATION,networkId", "auto.watch.cmd.agent,OPERATION,agentName"};
    
    /**
     * These are the JNI result codes matched in jniResultDisposal. Under 10100002, code 5 carries
     * detail 5L, while codes 4 and 7 both carry 3L.
     */
    private static final int ERROR1 = 5;
    private static final int ERROR2 = 4;
    private static final int ERROR3 = 7;
    
  	/**
  	 * Code 3 maps to a different exception code, 10000006, rather than 10100002.
  	 */
  	private static final int ERROR4 = 3;
  	
  	/**
  	 * Used only when a SQLException escapes the command call or the explicit close, with detail
  	 * 2L. A failure to obtain the connection uses 10100006 with 3L instead.
  	 */
  	private static final long EXCEPTION_CODE = 10300007L;
	
	/**
	 * Set through setMcsDataSource. Each command borrows one connection from it for a single JNI
	 * call. If it was never set, getConnection throws a NullPointerException, which no catch block
	 * here handles.
	 */
	private DataSource mcsDataSource;
	
	/* (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#release(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String release(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		// Every authority check runs before a connection is opened. A check that throws therefore
		// leaves no connection to clean up.
		super.setUserInfo(userInfo);
		super.checkMethodAuthorityExp(AUTHORITY_RELEASE);
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		// The network and agent second-level checks are made one at a time, each with a
		// one-element copy of a SECONDAUTHORITY_CMDOPERATION entry, against the same DTO.
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;
		try {
			try {
				// This inner try keeps "could not get a connection" (10100006, 3L) apart from
				// later SQL failures, which the outer catch reports as EXCEPTION_CODE with 2L.
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        // The handle is obtained from this connection, so the connection stays open until the
	        // API call below returns.
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			// Tests the link using the fresh JniStatus before the command is sent. The same status
			// object is then passed to the command call.
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    // This int is the only result carried out of the try. It is mapped only after the
		    // connection has been released.
		    resultInt = AutoServerAPI.release(jniStatus, param, apl);
		    // Closing inside the try lets a SQLException from close be reported as EXCEPTION_CODE.
		    // Nulling conn afterwards stops the finally block from closing it a second time.
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			// A live connection reaches this block only when something after getConnection threw
			// before the explicit close, such as a runtime exception from the handle or the API
			// call. Close errors are logged here rather than thrown, so they do not replace that
			// exception.
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		// Called outside the try, so a ServiceException thrown for a failed command is raised
		// after the connection has already been closed.
		return jniResultDisposal(resultInt);
	}

	/* (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#cancel(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String cancel(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		super.setUserInfo(userInfo);
		// Only this first check differs from release. The shared checks, the connection lifecycle
		// and the result mapping are the same.
		super.checkMethodAuthorityExp(AUTHORITY_CANCEL); 
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;
		try {
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    resultInt = AutoServerAPI.cancel(jniStatus, param, apl);
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		return jniResultDisposal(resultInt);
	}

	/*
	 * (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#reset(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String reset(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		super.setUserInfo(userInfo);
		// Gated by AUTHORITY_RESET. The rest of the flow matches release, ending in
		// AutoServerAPI.reset.
		super.checkMethodAuthorityExp(AUTHORITY_RESET); 
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;
		try {
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    resultInt = AutoServerAPI.reset(jniStatus, param, apl);
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		return jniResultDisposal(resultInt);
	}

	/*
	 * (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#systemReset(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String systemReset(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		super.setUserInfo(userInfo);
		// Needs AUTHORITY_SYSTEMRESET, which is separate from AUTHORITY_RESET, so holding reset
		// authority alone does not pass this check.
		super.checkMethodAuthorityExp(AUTHORITY_SYSTEMRESET); 
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;
		try {
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    resultInt = AutoServerAPI.systemReset(jniStatus, param, apl);
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		return jniResultDisposal(resultInt);
	}

	/* (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#free(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String free(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		super.setUserInfo(userInfo);
		// Gated by AUTHORITY_FREE. Its result is mapped by jniResultDisposal like every other
		// command.
		super.checkMethodAuthorityExp(AUTHORITY_FREE); 
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;
		try {
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    resultInt = AutoServerAPI.free(jniStatus, param, apl);
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		return jniResultDisposal(resultInt);
	}

	/* (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#start(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String start(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		super.setUserInfo(userInfo);
		// Gated by AUTHORITY_START, followed by the same shared and second-level checks.
		super.checkMethodAuthorityExp(AUTHORITY_START); 
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;
		try {
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    resultInt = AutoServerAPI.start(jniStatus, param, apl);
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		return jniResultDisposal(resultInt);
	}

	/* (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#hold(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String hold(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		super.setUserInfo(userInfo);
		// Gated by AUTHORITY_HOLD. Connection handling is identical to release.
		super.checkMethodAuthorityExp(AUTHORITY_HOLD); 
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;		
		try {
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    resultInt = AutoServerAPI.hold(jniStatus, param, apl);
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		return jniResultDisposal(resultInt);
	}

	/* (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#tom(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String tom(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		super.setUserInfo(userInfo);
		// Gated by AUTHORITY_TOM. The DTO is passed unchanged to AutoServerAPI.tom.
		super.checkMethodAuthorityExp(AUTHORITY_TOM); 
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;
		try {
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    resultInt = AutoServerAPI.tom(jniStatus, param, apl);
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		return jniResultDisposal(resultInt);
	}

	/* (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#monitorOn(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String monitorOn(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		super.setUserInfo(userInfo);
		// AUTHORITY_MONITOR is shared with monitorOff and rerun, so the same authority set passes
		// the method checks for all three.
		super.checkMethodAuthorityExp(AUTHORITY_MONITOR); 
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;
		try {
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    resultInt = AutoServerAPI.monitorOn(jniStatus, param, apl);
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		return jniResultDisposal(resultInt);
	}

	/* (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#monitorOff(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String monitorOff(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		super.setUserInfo(userInfo);
		// Uses the same method authority as monitorOn. Only the AutoServerAPI call differs.
		super.checkMethodAuthorityExp(AUTHORITY_MONITOR); 
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;
		try {
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    resultInt = AutoServerAPI.monitorOff(jniStatus, param, apl);
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		return jniResultDisposal(resultInt);
	}

	/* (non-Javadoc)
	 * @see bsp.auto.service.monitor.NetworkProcessCommandService#rerun(UserInfo, NetworkProcessCommandDto)
	 */
	@Override
	public String rerun(UserInfo userInfo, NetworkProcessCommandDto param) throws ServiceException {
		super.setUserInfo(userInfo);
		// The only command with an extra checkMethodAuthority call, made with a null argument
		// before the checks it shares with monitorOn and monitorOff.
		super.checkMethodAuthority(null); 
		super.checkMethodAuthorityExp(AUTHORITY_MONITOR);
		super.checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[0]}, param);
		super.checkSecondAuthority(new String[]{SECONDAUTHORITY_CMDOPERATION[1]}, param);
		int resultInt;
		Connection conn = null;
		try {
			
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				String[] message = {};
				throw new ServiceException(10100006L,
						3L, message, 0L, e);
			}
	        AplHandler apl = AplMcsHelper.getApl(conn);
			JniStatus jniStatus = new JniStatus();
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
		    resultInt = AutoServerAPI.rerun(jniStatus, param, apl);
		    conn.close();
		    conn = null;
		} catch (SQLException e) {
			String[] message = {};
			throw new ServiceException(EXCEPTION_CODE,
					2L, message, 0L, e);
		}finally{
			try{
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception ex){
				LogWriter.exception(ex);
			}
		}
		return jniResultDisposal(resultInt);
	}
	
	
	/**
	 * Maps the JNI result code to the screen result.
	 * <pre>
	 * 0: success, sets the result message and returns "0"
	 * 3, 4, 5, 7: throws a ServiceException
	 * other: returns "default"
	 * </pre>
	 * @param nCode JNI result code
	 * @return result string
	 */
	private String jniResultDisposal(int nCode) throws ServiceException{
		// Empty argument array reused by every exception thrown below.
		String[] message = {};
		switch (nCode) {
		case 0:
			// Stores the success text under the RESULT_MESSAGE request key. Only code 0 does this,
			// so a "default" result sets no message here.
			FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000005"));
			return "0";
		case ERROR1:
			throw new ServiceException(10100002L,
					5L, message, 0L, null);
		// Codes 4 and 7 produce identical exceptions, so a caller cannot tell them apart. Only
		// code 5 carries 5L.
		case ERROR2:
			throw new ServiceException(10100002L,
					3L, message, 0L, null);
		// Example: nCode 7 matches ERROR3 and throws code 10100002 with detail 3L, the same as
		// nCode 4.
		case ERROR3:
			throw new ServiceException(10100002L,
					3L, message, 0L, null);
		case ERROR4:
			throw new ServiceException(10000006L,
					3L, message, 0L, null);
		// Any code not listed, such as 1 or a negative value, returns "default" with no exception
		// and no message.
		default:
			return "default";
		}
	}

	/**
	 * The four base-class hooks from here down do no work and return null or 0. None of the
	 * command methods in this class calls them.
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean haveKey)
			throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto valueDto)
			throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto valueDto, AbstractDto keyDto)
			throws ServiceException {
		return null;
	}

	@Override
	protected int executeDelete(AbstractDto keyDto) throws ServiceException {
		return 0;
	}

	public DataSource getMcsDataSource() {
		return mcsDataSource;
	}

	/**
	 * Injection point for the data source. It must be called before any command, because each
	 * command reads the field directly.
	 */
	public void setMcsDataSource(DataSource mcsDataSource) {
		this.mcsDataSource = mcsDataSource;
	}
}
