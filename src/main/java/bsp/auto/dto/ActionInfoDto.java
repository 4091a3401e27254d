package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 判定情報DTO（action_info）
 */
public class ActionInfoDto extends AbstractDto {

	/** ワーク名 */
	private String workName;

	/** 判定ID */
	private String actionId;

	/** 判定名 */
	private String actionName;

	/** 判定タイプ */
	private String actionType;

	/** サイト名 */
	private String siteName;

	/** 判定内容 */
	private String actionContent;

	/** コメント */
	private String comment;

	/** 作成ユーザ */
	private String createUser;

	/** 作成日付 */
	private String createDate;

	/** 作成時刻 */
	private String createTime;

	/** 更新日付 */
	private String updateDate;

	/** 更新時刻 */
	private String updateTime;

	/** 変更前の更新日付 */
	private String oldUpdateDate;

	/** 変更前の更新時刻 */
	private String oldUpdateTime;

	/** 処理フラグ（0:既存 1:追加 2:変更 3:削除） */
	private String doFlag;

	/**
	 * コンストラクタ
	 */
	public ActionInfoDto() {
		super();
		// The column list below holds eleven of the fifteen fields. workName, oldUpdateDate,
		// oldUpdateTime and doFlag are left off it.
		tableName = "action_info";
		// Entries are the Java field names as written, added in this order.
		columnNameList.add("actionId");
		columnNameList.add("actionName");
		columnNameList.add("actionType");
		columnNameList.add("siteName");
		columnNameList.add("actionContent");
		columnNameList.add("comment");
		columnNameList.add("createUser");
		columnNameList.add("createDate");
		columnNameList.add("createTime");
		columnNameList.add("updateDate");
		columnNameList.add("updateTime");
		// actionId is the only pkNameList entry, and it also stays in the column list.
		pkNameList.add("actionId");
	}

	/**
	 * ワーク名を取得します。
	 * @return ワーク名
	 */
	public String getWorkName() {
		return workName;
	}

	/**
	 * ワーク名を設定します。
	 * @param workName ワーク名
	 */
	public void setWorkName(String workName) {
		this.workName = workName;
	}

	/**
	 * 判定IDを取得します。
	 * @return 判定ID
	 */
	public String getActionId() {
		return actionId;
	}

	/**
	 * 判定IDを設定します。
	 * @param actionId 判定ID
	 */
	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	/**
	 * 判定名を取得します。
	 * @return 判定名
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * 判定名を設定します。
	 * @param actionName 判定名
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	/**
	 * 判定タイプを取得します。
	 * @return 判定タイプ
	 */
	public String getActionType() {
		return actionType;
	}

	/**
	 * 判定タイプを設定します。
	 * @param actionType 判定タイプ
	 */
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	/**
	 * サイト名を取得します。
	 * @return サイト名
	 */
	public String getSiteName() {
		return siteName;
	}

	/**
	 * サイト名を設定します。
	 * @param siteName サイト名
	 */
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	/**
	 * 判定内容を取得します。
	 * @return 判定内容
	 */
	public String getActionContent() {
		return actionContent;
	}

	/**
	 * 判定内容を設定します。
	 * @param actionContent 判定内容
	 */
	public void setActionContent(String actionContent) {
		this.actionContent = actionContent;
	}

	/**
	 * コメントを取得します。
	 * @return コメント
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * コメントを設定します。
	 * @param comment コメント
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * 作成ユーザを取得します。
	 * @return 作成ユーザ
	 */
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * 作成ユーザを設定します。
	 * @param createUser 作成ユーザ
	 */
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * 作成日付を取得します。
	 * @return 作成日付
	 */
	public String getCreateDate() {
		return createDate;
	}

	/**
	 * 作成日付を設定します。
	 * @param createDate 作成日付
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * 作成時刻を取得します。
	 * @return 作成時刻
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * 作成時刻を設定します。
	 * @param createTime 作成時刻
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * 更新日付を取得します。
	 * @return 更新日付
	 */
	public String getUpdateDate() {
		return updateDate;
	}

	/**
	 * 更新日付を設定します。
	 * @param updateDate 更新日付
	 */
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * 更新時刻を取得します。
	 * @return 更新時刻
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	/**
	 * 更新時刻を設定します。
	 * @param updateTime 更新時刻
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * 変更前の更新日付を取得します。
	 * @return 変更前の更新日付
	 */
	public String getOldUpdateDate() {
		return oldUpdateDate;
	}

	/**
	 * 変更前の更新日付を設定します。
	 * @param oldUpdateDate 変更前の更新日付
	 */
	public void setOldUpdateDate(String oldUpdateDate) {
		// Kept apart from updateDate, so the value held before an edit can be carried next to the
		// new one. Like oldUpdateTime, it is not in the column list.
		this.oldUpdateDate = oldUpdateDate;
	}

	/**
	 * 変更前の更新時刻を取得します。
	 * @return 変更前の更新時刻
	 */
	public String getOldUpdateTime() {
		return oldUpdateTime;
	}

	/**
	 * 変更前の更新時刻を設定します。
	 * @param oldUpdateTime 変更前の更新時刻
	 */
	public void setOldUpdateTime(String oldUpdateTime) {
		this.oldUpdateTime = oldUpdateTime;
	}

	/**
	 * 処理フラグ（0:既存 1:追加 2:変更 3:削除）を取得します。
	 * @return 処理フラグ（0:既存 1:追加 2:変更 3:削除）
	 */
	public String getDoFlag() {
		// doFlag is a String, so compare it with "0" to "3" as text, not as an int. It is null
		// until set.
		return doFlag;
	}

	/**
	 * 処理フラグ（0:既存 1:追加 2:変更 3:削除）を設定します。
	 * @param doFlag 処理フラグ（0:既存 1:追加 2:変更 3:削除）
	 */
	public void setDoFlag(String doFlag) {
		this.doFlag = doFlag;
	}
}
