package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * コマンドログ情報DTO
 */
public class CommandLogDto extends AbstractDto {

	/** 実行日付 */
	private String executeDate;

	/** 実行時刻 */
	private String executeTime;

	/** 監視ID */
	private String monitorId;

	/** ユーザID */
	private String userId;

	/** 送信タイプ */
	private String type;

	/** ステータス */
	private String status;

	/** コマンドライン */
	private String command;

	/** 一覧表示行 */
	private String row;

	/** 開始日 */
	private String sFromTime;

	/** 終了日 */
	private String sToTime;

	/** 要求種別 */
	private String lReqSubType;

	/**
	 * コンストラクタ
	 */
	public CommandLogDto() {
		super();
		// Eight column names are listed. row, sFromTime, sToTime and lReqSubType stay off the
		// list, and no pkNameList entry is added.
		tableName = "tl_command";
		columnNameList.add("executeDate");
		columnNameList.add("executeTime");
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("userId");
		columnNameList.add("type");
		columnNameList.add("status");
		columnNameList.add("command");
	}

	/**
	 * 実行日付を取得します。
	 * @return 実行日付
	 */
	public String getExecuteDate() {
		return executeDate;
	}

	/**
	 * 実行日付を設定します。
	 * @param executeDate 実行日付
	 */
	public void setExecuteDate(String executeDate) {
		this.executeDate = executeDate;
	}

	/**
	 * 実行時刻を取得します。
	 * @return 実行時刻
	 */
	public String getExecuteTime() {
		return executeTime;
	}

	/**
	 * 実行時刻を設定します。
	 * @param executeTime 実行時刻
	 */
	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}

	/**
	 * 監視IDを取得します。
	 * @return 監視ID
	 */
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * 監視IDを設定します。
	 * @param monitorId 監視ID
	 */
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	/**
	 * ユーザIDを取得します。
	 * @return ユーザID
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * ユーザIDを設定します。
	 * @param userId ユーザID
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * 送信タイプを取得します。
	 * @return 送信タイプ
	 */
	public String getType() {
		return type;
	}

	/**
	 * 送信タイプを設定します。
	 * @param type 送信タイプ
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * ステータスを取得します。
	 * @return ステータス
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * ステータスを設定します。
	 * @param status ステータス
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * コマンドラインを取得します。
	 * @return コマンドライン
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * コマンドラインを設定します。
	 * @param command コマンドライン
	 */
	public void setCommand(String command) {
		this.command = command;
	}

	/**
	 * 一覧表示行を取得します。
	 * @return 一覧表示行
	 */
	public String getRow() {
		return row;
	}

	/**
	 * 一覧表示行を設定します。
	 * @param row 一覧表示行
	 */
	public void setRow(String row) {
		this.row = row;
	}

	/**
	 * 開始日を取得します。
	 * @return 開始日
	 */
	public String getSFromTime() {
		// Because getSFromTime starts with two capitals after "get", JavaBeans introspection names
		// the property "SFromTime", not "sFromTime". The same holds for SToTime and LReqSubType.
		return sFromTime;
	}

	/**
	 * 開始日を設定します。
	 * @param sFromTime 開始日
	 */
	public void setSFromTime(String sFromTime) {
		// Any string is stored as given; no date format is checked here.
		this.sFromTime = sFromTime;
	}

	/**
	 * 終了日を取得します。
	 * @return 終了日
	 */
	public String getSToTime() {
		return sToTime;
	}

	/**
	 * 終了日を設定します。
	 * @param sToTime 終了日
	 */
	public void setSToTime(String sToTime) {
		this.sToTime = sToTime;
	}

	/**
	 * 要求種別を取得します。
	 * @return 要求種別
	 */
	public String getLReqSubType() {
		return lReqSubType;
	}

	/**
	 * 要求種別を設定します。
	 * @param lReqSubType 要求種別
	 */
	public void setLReqSubType(String lReqSubType) {
		this.lReqSubType = lReqSubType;
	}
}
