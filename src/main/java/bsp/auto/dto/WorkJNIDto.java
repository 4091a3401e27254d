package bsp.auto.dto;

/**
 * ワーク操作のイベントサーバ要求DTO
 */
public class WorkJNIDto {

	/** ワーク名 */
	private String workName;
	/** イベントID */
	private String eventId;
	/** アクションID */
	private String actionId;
	/** 失敗フラグ（1:失敗、0:成功） */
	private String isFail;

	/**
	 * コンストラクタ
	 */
	public WorkJNIDto() {
	}

	/**
	 * @return {@link WorkJNIDto#workName}を戻します。
	 */
	public String getWorkName() {
		return workName;
	}

	/**
	 * @param workName
	 *            workName を設定します。
	 */
	public void setWorkName(String workName) {
		// This class has no base DTO and no table name, so it is never mapped to a table. It only
		// carries values for the request.
		this.workName = workName;
	}

	/**
	 * @return {@link WorkJNIDto#eventId}を戻します。
	 */
	public String getEventId() {
		return eventId;
	}

	/**
	 * @param eventId
	 *            eventId を設定します。
	 */
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	/**
	 * @return {@link WorkJNIDto#actionId}を戻します。
	 */
	public String getActionId() {
		return actionId;
	}

	/**
	 * @param actionId
	 *            actionId を設定します。
	 */
	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	/**
	 * @return {@link WorkJNIDto#isFail}を戻します。
	 */
	public String getIsFail() {
		return isFail;
	}

	/**
	 * @param isFail
	 *            isFail を設定します。
	 */
	public void setIsFail(String isFail) {
		// The value is text and is null until set. Null matches neither the failure nor the
		// success value.
		this.isFail = isFail;
	}
}
