package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ログインユーザの認証情報DTO（tm_user）
 */
public class UserDetailDto extends AbstractDto {

	/** ユーザID */
	private String userId;
	/** パスワード */
	private String password;
	/** ユーザ番号 */
	private int userIndex;
	/** 無効フラグ */
	private String invalidFlag;
	/** パスワード変更日 */
	private String passChgDate;
	/** パスワード有効期限 */
	private String expireDate;

	/**
	 * コンストラクタ
	 */
	public UserDetailDto() {
		// All six fields are registered as columns, including password, so any write through the
		// column list includes it.
		tableName = "tm_user";
		columnNameList.add("userId");
		columnNameList.add("password");
		columnNameList.add("userIndex");
		columnNameList.add("invalidFlag");
		columnNameList.add("passChgDate");
		columnNameList.add("expireDate");
		// userId alone is the key.
		pkNameList.add("userId");
	}

	/**
	 * @return {@link UserDetailDto#userId}を戻します。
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
	 * @return {@link UserDetailDto#password}を戻します。
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            password を設定します。
	 */
	public void setPassword(String password) {
		// The value is stored exactly as given; this DTO applies no hashing or encoding.
		this.password = password;
	}

	/**
	 * @return {@link UserDetailDto#userIndex}を戻します。
	 */
	public int getUserIndex() {
		return userIndex;
	}

	/**
	 * @param userIndex
	 *            userIndex を設定します。
	 */
	public void setUserIndex(int userIndex) {
		this.userIndex = userIndex;
	}

	/**
	 * @return {@link UserDetailDto#invalidFlag}を戻します。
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
	 * @return {@link UserDetailDto#passChgDate}を戻します。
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
	 * @return {@link UserDetailDto#expireDate}を戻します。
	 */
	public String getExpireDate() {
		return expireDate;
	}

	/**
	 * @param expireDate
	 *            expireDate を設定します。
	 */
	public void setExpireDate(String expireDate) {
		// passChgDate and expireDate are plain strings; no format, and no ordering between the
		// two, is checked here.
		this.expireDate = expireDate;
	}
}
