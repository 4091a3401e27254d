package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ユーザ情報DTO（tm_user）
 * カラムは処理ごとに利用側が設定するため、コンストラクタでは設定しない。
 */
public class UserDto extends AbstractDto {

	/** ユーザID */
	private String userId;
	/** パスワード */
	private String password;
	/** アカウント有効期限 */
	private String userexpiredate;
	/** パスワード変更日 */
	private String passChgDate;
	/** パスワード有効期限 */
	private String expireDate;
	/** 最終ログイン日 */
	private String lastLoginDate;
	/** 最終ログイン時刻 */
	private String lastLoginTime;
	/** 表示名 */
	private String dispName;
	/** 無効フラグ */
	private String invalidFlag;
	/** パスワード有効日数指定フラグ */
	private int validDaysFlg;
	/** パスワード有効日数 */
	private String betweenDays;
	/** アカウント有効期限指定フラグ */
	private int userinvalidflug;
	/** アカウント有効期限 */
	private String accountValidDays;

	/**
	 * コンストラクタ
	 */
	public UserDto() {
		// Only the table name is fixed here. No columns or primary keys are registered, so each
		// caller must add the ones it reads or writes before using this DTO.
		tableName = "tm_user";
	}

	/**
	 * @return {@link UserDto#userId}を戻します。
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            userId を設定します。
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return {@link UserDto#password}を戻します。
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            password を設定します。
	 */
	public void setPassword(String password) {
		// The value is stored exactly as passed. This class does no hashing, trimming or checking.
		this.password = password;
	}

	/**
	 * @return {@link UserDto#userexpiredate}を戻します。
	 */
	public String getUserexpiredate() {
		return userexpiredate;
	}

	/**
	 * @param userexpiredate
	 *            userexpiredate を設定します。
	 */
	public void setUserexpiredate(String userexpiredate) {
		this.userexpiredate = userexpiredate;
	}

	/**
	 * @return {@link UserDto#passChgDate}を戻します。
	 */
	public String getPassChgDate() {
		return passChgDate;
	}

	/**
	 * @param passChgDate
	 *            passChgDate を設定します。
	 */
	public void setPassChgDate(String passChgDate) {
		this.passChgDate = passChgDate;
	}

	/**
	 * @return {@link UserDto#expireDate}を戻します。
	 */
	public String getExpireDate() {
		return expireDate;
	}

	/**
	 * @param expireDate
	 *            expireDate を設定します。
	 */
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	/**
	 * @return {@link UserDto#lastLoginDate}を戻します。
	 */
	public String getLastLoginDate() {
		return lastLoginDate;
	}

	/**
	 * @param lastLoginDate
	 *            lastLoginDate を設定します。
	 */
	public void setLastLoginDate(String lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	/**
	 * @return {@link UserDto#lastLoginTime}を戻します。
	 */
	public String getLastLoginTime() {
		return lastLoginTime;
	}

	/**
	 * @param lastLoginTime
	 *            lastLoginTime を設定します。
	 */
	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	/**
	 * @return {@link UserDto#dispName}を戻します。
	 */
	public String getDispName() {
		return dispName;
	}

	/**
	 * @param dispName
	 *            dispName を設定します。
	 */
	public void setDispName(String dispName) {
		this.dispName = dispName;
	}

	/**
	 * @return {@link UserDto#invalidFlag}を戻します。
	 */
	public String getInvalidFlag() {
		return invalidFlag;
	}

	/**
	 * @param invalidFlag
	 *            invalidFlag を設定します。
	 */
	public void setInvalidFlag(String invalidFlag) {
		this.invalidFlag = invalidFlag;
	}

	/**
	 * @return {@link UserDto#validDaysFlg}を戻します。
	 */
	public int getValidDaysFlg() {
		// Unlike the String fields, this is an int and reads 0 when never set, so an unset flag
		// cannot be told apart from an explicit 0.
		return validDaysFlg;
	}

	/**
	 * @param validDaysFlg
	 *            validDaysFlg を設定します。
	 */
	public void setValidDaysFlg(int validDaysFlg) {
		this.validDaysFlg = validDaysFlg;
	}

	/**
	 * @return {@link UserDto#betweenDays}を戻します。
	 */
	public String getBetweenDays() {
		return betweenDays;
	}

	/**
	 * @param betweenDays
	 *            betweenDays を設定します。
	 */
	public void setBetweenDays(String betweenDays) {
		this.betweenDays = betweenDays;
	}

	/**
	 * @return {@link UserDto#userinvalidflug}を戻します。
	 */
	public int getUserinvalidflug() {
		// Also an int that defaults to 0, so a DTO built without setting it behaves as if 0 had
		// been chosen.
		return userinvalidflug;
	}

	/**
	 * @param userinvalidflug
	 *            userinvalidflug を設定します。
	 */
	public void setUserinvalidflug(int userinvalidflug) {
		this.userinvalidflug = userinvalidflug;
	}

	/**
	 * @return {@link UserDto#accountValidDays}を戻します。
	 */
	public String getAccountValidDays() {
		return accountValidDays;
	}

	/**
	 * @param accountValidDays
	 *            accountValidDays を設定します。
	 */
	public void setAccountValidDays(String accountValidDays) {
		// Kept apart from userexpiredate although both are described as the account expiry.
		// Setting one never updates the other.
		this.accountValidDays = accountValidDays;
	}
}
