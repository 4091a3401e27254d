/*
 * Backs the user session's screens: password change, the monitor list, the days-until-expiry
 * banner and hand-off to the task-definition screen. Each action method returns a navigation
 * outcome string and reports problems by putting a message into the request or the faces messages,
 * not by throwing. Password change and expiry reporting share the logged-in user's detail held in
 * userInfo. The two select methods copy monitor identifiers into request attributes before the
 * next page reads them; one takes them from request parameters, the other from this bean's fields.
 */
package bsp.auto.managed.system;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.MonitorListDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.UserDetailDto;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.admin.MonitorManager;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.system.SystemAuthenticationService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SystemAuthenticationManager extends AbstractManager {

	/**
	 * Computed in int arithmetic; 86,400,000 still fits in an int, so there is no overflow before
	 * widening to long.
	 */
	private static final long MILLISECONDS_IN_DAY = 1000 * 60 * 60 * 24;
	private static final String PASSWORD_UPDATED = "passwordUpdated";
	private static final String PASSWORD_UPDATE_FAILURE = "passwordUpdateFailure";
	private static final String PASSWORD_INCORRECT = "passwordIncorrect";
	private static final String LOGIN = "login";
	private static final String MAIN_MENU = "mainMenu";
	private static final String TASK_DEFINE_MAIN = "taskDefineMain";
	
	/**
	 * Error code from the monitor query that is silently ignored rather than shown to the user.
	 */
	private static final long ERROR_NO_RIGHT = 10200001L;

	private SystemAuthenticationService systemAuthenticationService;
	private UserInfo userInfo;
	private MonitorManager monitorManager;

	private String curPwd = "";

	private String newPwd = "";

	private String newPwdConfirm = "";

	/**
	 * Set to 0 at the start of each password change and to 1 only after the whole update succeeds.
	 */
	private int passwordUpdated = 0;

	private String monitorId;

	private String agentName;

	private String agentVer;
	
	private String optionFlag;

	private String relatedId;

	private String relatedType;
	
	
	public String login() {
		return MAIN_MENU;
	}

	public String logout() {
		return LOGIN;
	}

	

	/**
	 * Verifies the entered current password against the session copy, then saves the new password
	 * with today as its change date. When the user has an expiry date, it is moved forward by the
	 * same length as the old validity period.
	 */
	public String updateUserPassword() {
		LogWriter.methodStart();
		try {
			setPasswordUpdated(0);

			UserDetailDto loginUser = userInfo.getUserDetail();

			// A mismatch stops here, before any change is built or sent to the service.
			if (!curPwd.equals(loginUser.getPassword())) {
				String msg = ErrorMessage.getErrorMessage(20100003L, 1L);
				FacesUtils.addErrorMessage(msg);
				LogWriter.methodEnd();
				return PASSWORD_INCORRECT;

			}

			UserDto userDto = new UserDto();

			userDto.setUserId(loginUser.getUserId());
			userDto.setPassword(newPwd);

			Date date = Calendar.getInstance().getTime();

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
			userDto.setPassChgDate(dateFormat.format(date));
			// Stays null when no expiry date is set, and that null is later copied into the
			// session user.
			String newExpireDate = null;
			try {
				String sOldPassChgDate = userInfo.getUserDetail()
						.getPassChgDate();
				String sOldExpireDate = userInfo.getUserDetail()
						.getExpireDate();
				if (sOldExpireDate != null && !sOldExpireDate.equals("")) {
					// 有効期限が設定されている場合のみ、有効期限の更新を実施
					int days = 0;
					Date oldExpireDay = dateFormat
							.parse(sOldExpireDate);
					Date oldPassChgDate = dateFormat
							.parse(sOldPassChgDate);
					// The old period in whole days, rounded up so that a period a few hours short
					// of a day still counts as that day. For example, an expiry 89.96 days after
					// the change date gives 90, so the new expiry is today plus 90 days.
					days = (int) Math
							.ceil((oldExpireDay.getTime() - oldPassChgDate
									.getTime())
									/ (double) MILLISECONDS_IN_DAY);

					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					cal.add(Calendar.DATE, days);

					newExpireDate = dateFormat.format(cal.getTime());
					userDto.setExpireDate(newExpireDate);
				}
			} catch (Exception ex) {

				LogWriter.exception(ex);
				
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
				return PASSWORD_UPDATE_FAILURE;
			}

			try{
				systemAuthenticationService.update(userInfo, userDto);
				FacesUtils.addErrorMessage(null);
			}catch(ServiceException e){
				FacesUtils.addErrorMessage(e.getMessage());
				return PASSWORD_UPDATE_FAILURE;
			}
			
			// The session copy is updated only after the service call succeeds, so a failed save
			// leaves the in-memory user as it was.
			loginUser.setPassword(newPwd);
			loginUser.setPassChgDate(dateFormat.format(date));
			loginUser.setExpireDate(newExpireDate);

			FacesUtils.setRequest("RESULT_MESSAGE",
					ErrorMessage.getMessage(10400022L));
			setPasswordUpdated(1);
			LogWriter.methodEnd();
			return PASSWORD_UPDATED;
		} catch (Exception ex) {

			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
					1L));
			return PASSWORD_UPDATE_FAILURE;
		}
	}

	/**
	 * Queries monitors for the current user and returns the page list. It returns null only when
	 * an unexpected exception escapes.
	 */
	public List<MonitorDto> getMonitorList() {
		LogWriter.methodStart();
		try {
			Condition cond = new Condition(1, 0, new MonitorListDto(), new TmMonitorDto());
			// Pre-filled empty result, so a caught ServiceException still returns an empty page
			// list rather than failing.
			SearchResult searchResult = new SearchResult(0);
			try{
				searchResult = systemAuthenticationService
						.referMonitor(userInfo, cond);
			}catch(ServiceException e){
				if(ERROR_NO_RIGHT != e.getErrorCode()){
					FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
				}
			}
			LogWriter.methodEnd();
			return searchResult.getPageList();
		} catch (Exception ex) {

			LogWriter.exception(ex);
			String errorMessage = ex.getMessage();
			// The match needs the class name to appear after the first character of the message,
			// as in a wrapped exception's text. A message starting with the name falls to the
			// generic error.
			if (errorMessage != null
					&& (0 < errorMessage.indexOf("DataAccessResourceFailureException")
					|| 0 < errorMessage.indexOf("SQLException"))) {
				FacesUtils.setRequest("RESULT_MESSAGE",
						ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.setRequest("RESULT_MESSAGE",
						ErrorMessage.getErrorMessage(10000006L, 1L));
			}
			return null;
		}
	}

	/**
	 * Copies the clicked monitor's identifiers from request parameters into request attributes for
	 * the next page. It adds the user's chart display setting and always navigates to the
	 * task-definition screen, even on error.
	 */
	public String selectMonitor() {
		LogWriter.methodStart();
		try {
			String monitorId = FacesUtils
					.getRequestParameter("monitorId");
			FacesUtils.setRequest("monitorId", monitorId);
			String agentName = FacesUtils
					.getRequestParameter("agentName");
			FacesUtils.setRequest("agentName", agentName);
			String agentVer = FacesUtils.getRequestParameter("agentVer");
			FacesUtils.setRequest("agentVer", agentVer);
			String optionFlag = FacesUtils.getRequestParameter("optionFlag");
			FacesUtils.setRequest("optionFlag", optionFlag);	
			FacesUtils.setRequest("chartPattern",
					String.valueOf(userInfo.getUserProfile()
							.getChartDispStrType()));

			LogWriter.methodEnd();
			return TASK_DEFINE_MAIN;
		} catch (Exception ex) {

			LogWriter.exception(ex);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
					.getErrorMessage(10000006L, 1L));
			return TASK_DEFINE_MAIN;
		}
	}

	/**
	 * Returns -1 for LDAP users or when no expiry is set, otherwise the days left, rounded up and
	 * never below 0. For example, 1.2 days left gives 2, and an expiry already past gives 0. A
	 * parse or other failure also yields 0, not -1.
	 */
	public long getDaysToExpire() {
		LogWriter.methodStart();
		try {
			if (userInfo.isLdap()) {
				// LDAPユーザの場合は、「-1」を返す
				LogWriter.methodEnd();
				return -1L;
			}

			String expireDate = userInfo.getUserDetail().getExpireDate();
			if (expireDate == null || "".equals(expireDate.trim())) {
				// 有効期限が無効の場合、「-1」を返す
				LogWriter.methodEnd();
				return -1L;
			}

			long days = 0;
			// Parses to midnight of the expiry day, while today includes the current time of day,
			// so the difference is usually fractional before rounding.
			Date expireDay = new SimpleDateFormat("yyyyMMdd").parse(expireDate);
			Date today = Calendar.getInstance().getTime();
			days = (long) Math.ceil((expireDay.getTime() - today.getTime())
					/ (double) MILLISECONDS_IN_DAY);
			if (days < 0) {
				// 有効期限が切れた場合の対応
				days = 0;
			}

			LogWriter.methodEnd();
			return days;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
					.getErrorMessage(10000006L, 1L));
			return 0;
		}

	}

	/**
	 * Builds the header text: the user id alone when getDaysToExpire returns -1, or the
	 * "userIdDayRemaining" resource with {0} set to the id and {1} set to the days.
	 */
	public String getUserMsg() {
		LogWriter.methodStart();
		try {
			String userId = userInfo.getUserDetail().getUserId();
			// An empty id in the user detail falls back to the login username.
			if (userId == null || "".equals(userId)) {
				userId = userInfo.getUsername();
			}
			long days = getDaysToExpire();
			if (days == -1) {
				// LDAPユーザ、または有効期限が無効の場合、userIDのみ返す。
				LogWriter.methodEnd();
				return userId;
			}

			String daysLeft = String.valueOf(days);
			String userMsg = FacesUtils.getMessageResource("userIdDayRemaining");
			userMsg = userMsg.replace("{0}", userId);
			userMsg = userMsg.replace("{1}", daysLeft);

			LogWriter.methodEnd();
			return userMsg;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
					.getErrorMessage(10000006L, 1L));
			return "";
		}

	}

	/**
	 * Same hand-off as selectMonitor, but the values come from this bean's fields, which must be
	 * set through the setters first, and the related id and type are passed along too.
	 */
	public String selectMonitorMasterIDRelated() {
		LogWriter.methodStart();
		try {
			FacesUtils.setRequest("monitorId", monitorId);
			FacesUtils.setRequest("agentName", agentName);
			FacesUtils.setRequest("agentVer", agentVer);
			FacesUtils.setRequest("optionFlag", optionFlag);
			FacesUtils.setRequest("relatedId", relatedId);
			FacesUtils.setRequest("relatedType", relatedType);
			FacesUtils.setRequest("chartPattern",
					String.valueOf(userInfo.getUserProfile()
							.getChartDispStrType()));

			LogWriter.methodEnd();
			return TASK_DEFINE_MAIN;
		} catch (Exception ex) {

			LogWriter.exception(ex);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
					.getErrorMessage(10000006L, 1L));
			return TASK_DEFINE_MAIN;
		}
	}

	public SystemAuthenticationService getSystemAuthenticationService() {
		return systemAuthenticationService;
	}

	public void setSystemAuthenticationService(
			SystemAuthenticationService systemAuthenticationService) {
		this.systemAuthenticationService = systemAuthenticationService;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public MonitorManager getMonitorManager() {
		return monitorManager;
	}

	public void setMonitorManager(MonitorManager monitorManager) {
		this.monitorManager = monitorManager;
	}

	public String getCurPwd() {
		return curPwd;
	}

	public void setCurPwd(String curPwd) {
		this.curPwd = curPwd;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public String getNewPwdConfirm() {
		return newPwdConfirm;
	}

	public void setNewPwdConfirm(String newPwdConfirm) {
		this.newPwdConfirm = newPwdConfirm;
	}

	public int getPasswordUpdated() {
		return passwordUpdated;
	}

	public void setPasswordUpdated(int passwordUpdated) {
		this.passwordUpdated = passwordUpdated;
	}

	@Override
	public String getMonitorId() {
		return monitorId;
	}

	@Override
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	@Override
	public String getAgentName() {
		return agentName;
	}

	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getAgentVer() {
		return agentVer;
	}

	public void setAgentVer(String agentVer) {
		this.agentVer = agentVer;
	}

	public String getOptionFlag() {
		return optionFlag;
	}

	public void setOptionFlag(String optionFlag) {
		this.optionFlag = optionFlag;
	}

	public String getRelatedId() {
		return relatedId;
	}

	public void setRelatedId(String relatedId) {
		this.relatedId = relatedId;
	}

	public String getRelatedType() {
		return relatedType;
	}

	public void setRelatedType(String relatedType) {
		this.relatedType = relatedType;
	}
}
