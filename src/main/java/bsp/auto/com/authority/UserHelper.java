package bsp.auto.com.authority;

import org.acegisecurity.Authentication;
import org.acegisecurity.context.SecurityContext;
import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.userdetails.UserDetails;

/**
 * Holds login and restriction flags plus recovery settings, and builds the current UserInfo from
 * the security context.
 */
public class UserHelper {
	private UserInfoServiceImpl userInfoService;
	/**
	 * ユーザログイン成功・失敗
	 */
	private String loading = "0";
	
	public void setLoading(String loading) {
		this.loading = loading;
	}

	public String getLoading() {
		return loading;
	}

	private int recoveryProcessTimeOut;

	private int recoveryProcessCount;
	/**
	 * ユーザアカウント制限解除
	 */
	private String mfUnrestricted = "0";
	
	public String getMfUnrestricted() {
		return mfUnrestricted;
	}
	public void setMfUnrestricted(String mfUnrestricted) {
		this.mfUnrestricted = mfUnrestricted;
	}
	/**
	 * Return a representation of the current <b>UserInfo</b>. If the principal
	 * is not already a UserInfo, a new one is created by
	 * <b>UserInfoServiceImpl<b><code>createUserInfo()</code>
	 * 
	 * @return The current UserInfo data. If there is no Authentication token
	 *         (i.e. no user is authenticated), this method will return an empty
	 *         UserInfo. The retuened UserInfo object will be set with the
	 *         following properties to dummy parameter.
	 *         <ul>
	 *         <li><b>resourceAuthorities</b> of empty value</li> <li><b>ldap</b>
	 *         of false value</li>
	 *         </ul>
	 */
	public UserInfo getCurrentUserInfo() {
		// reconstruct current UserInfo from current authentication token
		SecurityContext sc = SecurityContextHolder.getContext();
		Authentication authentication = sc.getAuthentication();
		// if not authenticated, return a dummy User
		if (authentication == null || !authentication.isAuthenticated()) {
			// When no one is authenticated, a fresh UserInfo is returned each time with the
			// placeholder name "unknown" and no authorities.
			return new UserInfo();
		}

		// This cast fails with ClassCastException if the principal is not a UserDetails, for
		// example a plain string.
		UserDetails principal = (UserDetails) authentication.getPrincipal();
		// 通常は、認証済みのUserDetailsを作成し取得できる
		if (principal instanceof UserInfo) {
			return (UserInfo) principal;
		}
	    // 以下はLDAPの場合に利用するためのものであり、本ライブラリではLDAPを想定していない。
		String username = principal.getUsername();
		String password = principal.getPassword();
		
		// The loading flag is reset to "0" on this path only, before a UserInfo is built from the
		// principal's credentials.
		loading = "0";
		return userInfoService.createUserInfo(username, password, true);
		
	}

	public UserInfoServiceImpl getUserInfoService() {
		return userInfoService;
	}

	public void setUserInfoService(UserInfoServiceImpl userInfoService) {
		this.userInfoService = userInfoService;
	}
	/**
	 * レコード排他制御のタイムアウト時間のセッター
	 * @param recoveryProcessTimeOut
	 */
	public void setRecoveryProcessTimeOut(int recoveryProcessTimeOut) {
		this.recoveryProcessTimeOut = recoveryProcessTimeOut;
	}
	/**
	 * 排他制御のタイムアウト時間のゲッター
	 * @return recoveryProcessTimeOut
	 */
	public int getRecoveryProcessTimeOut() {
		return recoveryProcessTimeOut;
	}
	/**
	 * @param recoveryProcessCount
	 *            設定する recoveryProcessCount
	 */
	public void setRecoveryProcessCount(int recoveryProcessCount) {
		this.recoveryProcessCount = recoveryProcessCount;
	}
	/**
	 * @return recoveryProcessCount
	 */
	public int getRecoveryProcessCount() {
		return recoveryProcessCount;
	}
}
