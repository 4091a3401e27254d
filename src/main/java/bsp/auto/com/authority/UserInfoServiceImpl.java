/*
 * Builds the UserInfo principal for a login. It reads the user row, then that user's merged
 * resource permissions (looked up by the row's user index), then the user profile, and copies the
 * configured chart settings onto the result. Acegi calls loadUserByUsername, which turns failures
 * into authentication exceptions. createUserInfo is the LDAP-capable variant that logs failures
 * and returns an empty UserInfo instead. As a Spring listener, it also updates the last-login time
 * after an interactive login succeeds.
 */
package bsp.auto.com.authority;

import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.UserProfileDao;
import bsp.auto.dto.UserDetailDto;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import org.acegisecurity.AuthenticationServiceException;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.GrantedAuthorityImpl;
import org.acegisecurity.event.authentication.InteractiveAuthenticationSuccessEvent;
import org.acegisecurity.userdetails.UserDetails;
import org.acegisecurity.userdetails.UserDetailsService;
import org.acegisecurity.userdetails.UsernameNotFoundException;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.dao.DataAccessException;

/**
 * ログインユーザのUserInfoを作成する。
 * <p>
 * 認証（Acegi）のUserDetailsServiceとして、ユーザ情報（tm_user）、リソース権限、
 * ユーザプロファイルを持つUserInfoを返す。
 * 画面ログインに成功した時は最終ログイン日時を更新する。
 * </p>
 *
 * @see UserInfo UserInfo
 * @see UserHelper UserHelper
 */
public class UserInfoServiceImpl implements UserDetailsService, ApplicationListener {

	/**
	 * ログインユーザに与える権限
	 */
	private static final String ROLE_USER = "ROLE_USER";

	/**
	 * 無効フラグ：無効
	 */
	private static final String INVALID = "1";

	/**
	 * The DAOs are injected through the setters below and must be set before any UserInfo is
	 * built.
	 */
	private UserDetailDao userDetailDao;

	private UserResourceDao userResourceDao;

	private UserProfileDao userProfileDao;

	/**
	 * グラフ作成モデル
	 */
	private String chartCreateMode = "V6";

	/**
	 * 定義エリアのグラフ履歴サイズ(Mbytes)。範囲外はUserInfoの既定値になる。
	 */
	private int defAreaChartHistorySize;

	/**
	 * This and the following sizes, like chartCreateMode, are copied unchanged onto every UserInfo
	 * built here; nothing in this class range-checks them.
	 */
	private int defAreaChartDeleteSize;

	private int watAreaChartHistorySize;

	private int watAreaChartDeleteSize;

	/**
	 * 認証用にユーザ情報を読む。
	 *
	 * @param username ユーザID
	 * @return ユーザ情報
	 * @throws UsernameNotFoundException ユーザが存在しない場合
	 * @throws DataAccessException DBアクセスに失敗した場合
	 */
	public UserDetails loadUserByUsername(String username)
			throws UsernameNotFoundException, DataAccessException {
		UserInfo userInfo;
		try {
			// Passwords come from the database here; ldap is false because Acegi compares the
			// stored password itself.
			userInfo = buildUserInfo(username, null, false);
		} catch (ServiceException e) {
			// Rethrown as an Acegi authentication exception so the failure travels through the
			// authentication path instead of escaping as a service error.
			throw new AuthenticationServiceException(e.getMessage(), e);
		}
		// 該当ユーザがない場合、UserDetailDaoはインデックス-1のダミーを返す
		if (userInfo.getUserDetail().getUserIndex() < 0) {
			throw new UsernameNotFoundException(username);
		}
		return userInfo;
	}

	/**
	 * UserInfoを作成する。
	 *
	 * @param username ユーザID
	 * @param password パスワード（ldapがtrueの場合に使う）
	 * @param ldap LDAPアカウントの場合true
	 * @return ユーザ情報。作成に失敗した場合は空のUserInfo
	 */
	public UserInfo createUserInfo(String username, String password,
			boolean ldap) {
		// Unlike loadUserByUsername, there is no check for a missing user here. A missing user or
		// a DAO failure yields a UserInfo built from the dummy or an empty one, never an
		// exception.
		try {
			return buildUserInfo(username, password, ldap);
		} catch (ServiceException e) {
			LogWriter.exception(e);
			return new UserInfo();
		}
	}

	/**
	 * 画面ログインに成功した時、最終ログイン日時を更新する。
	 */
	public void onApplicationEvent(ApplicationEvent event) {
		// Spring delivers every application event to this listener, so anything other than a
		// successful interactive login is ignored.
		if (!(event instanceof InteractiveAuthenticationSuccessEvent)) {
			return;
		}
		Object principal = ((InteractiveAuthenticationSuccessEvent) event)
				.getAuthentication().getPrincipal();
		if (!(principal instanceof UserInfo)) {
			return;
		}
		UserInfo userInfo = (UserInfo) principal;
		// LDAP accounts get no last-login update.
		if (userInfo.isLdap()) {
			return;
		}
		try {
			// A failed update is only logged, so the login that triggered it still completes.
			userDetailDao.updateLastLoginDateTime(userInfo.getUsername());
		} catch (ServiceException e) {
			LogWriter.exception(e);
		}
	}

	/**
	 * ユーザ情報、リソース権限、ユーザプロファイルからUserInfoを組み立てる。
	 */
	private UserInfo buildUserInfo(String username, String password,
			boolean ldap) throws ServiceException {
		// The detail must be read first because its user index keys the resource lookup below.
		UserDetailDto detail = userDetailDao.referUserDetailById(username);

		// For LDAP the caller's password is stored; otherwise the database password is used. A
		// null in either case becomes an empty string.
		String userPassword = ldap ? password : detail.getPassword();
		if (userPassword == null) {
			userPassword = "";
		}
		// Any invalid flag other than "1", including null, leaves the account enabled.
		boolean enabled = !INVALID.equals(detail.getInvalidFlag());
		boolean accountNonExpired = userDetailDao.accountDateCheck(username);

		// Credentials-non-expired and account-non-locked are always true; every user gets the
		// single ROLE_USER authority.
		UserInfo userInfo = new UserInfo(username, userPassword, enabled,
				accountNonExpired, true, true,
				new GrantedAuthority[] { new GrantedAuthorityImpl(ROLE_USER) });
		userInfo.setUserDetail(detail);
		userInfo.setLdap(ldap);
		userInfo.setUserResource(userResourceDao.referUserResource(detail
				.getUserIndex()));
		// The partly built userInfo, with its detail and resources already set, is handed to the
		// profile DAO.
		userInfo.setUserProfile(referUserProfile(userInfo, username));
		// Each build gets a fresh session controller, so nothing is shared between logins.
		userInfo.setaSessionController(new AutoSessionController());

		userInfo.setChartCreateMode(chartCreateMode);
		userInfo.setDefAreaChartHistorySize(defAreaChartHistorySize);
		userInfo.setDefAreaChartDeleteSize(defAreaChartDeleteSize);
		userInfo.setWatAreaChartHistorySize(watAreaChartHistorySize);
		userInfo.setWatAreaChartDeleteSize(watAreaChartDeleteSize);
		return userInfo;
	}

	/**
	 * ユーザプロファイル（tm_userprofile）を読む。ない場合は初期値のプロファイル。
	 */
	private UserProfileDto referUserProfile(UserInfo userInfo, String username)
			throws ServiceException {
		// The key DTO carries only the user ID as the search value; an empty DTO is passed
		// alongside it in the condition.
		UserProfileDto key = new UserProfileDto();
		key.setUserId(username);
		Condition cond = new Condition(1, 0, new UserProfileDto(), key);
		return userProfileDao.refer(userInfo, cond);
	}

	public UserDetailDao getUserDetailDao() {
		return userDetailDao;
	}

	public void setUserDetailDao(UserDetailDao userDetailDao) {
		this.userDetailDao = userDetailDao;
	}

	public UserResourceDao getUserResourceDao() {
		return userResourceDao;
	}

	public void setUserResourceDao(UserResourceDao userResourceDao) {
		this.userResourceDao = userResourceDao;
	}

	public UserProfileDao getUserProfileDao() {
		return userProfileDao;
	}

	public void setUserProfileDao(UserProfileDao userProfileDao) {
		this.userProfileDao = userProfileDao;
	}

	public void setChartCreateMode(String chartCreateMode) {
		this.chartCreateMode = chartCreateMode;
	}

	public void setDefAreaChartHistorySize(int defAreaChartHistorySize) {
		this.defAreaChartHistorySize = defAreaChartHistorySize;
	}

	public void setDefAreaChartDeleteSize(int defAreaChartDeleteSize) {
		this.defAreaChartDeleteSize = defAreaChartDeleteSize;
	}

	public void setWatAreaChartHistorySize(int watAreaChartHistorySize) {
		this.watAreaChartHistorySize = watAreaChartHistorySize;
	}

	public void setWatAreaChartDeleteSize(int watAreaChartDeleteSize) {
		this.watAreaChartDeleteSize = watAreaChartDeleteSize;
	}
}
