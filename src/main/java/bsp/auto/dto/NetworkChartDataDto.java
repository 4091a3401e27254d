/*
 * Holds the display data for one activity in a network chart: its ID and name, grid coordinates
 * with directional from/to values, area-search bounds, raw byte attributes, schedule and audit
 * strings, and an attached WatchConditionDto. Nearly every accessor stores or returns the value as
 * given, with no validation. The predecessor and successor byte arrays can also be read and
 * written as text through the platform default charset, and the class value has a display mapping
 * in its getter.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク図表示用Dto
 */
public class NetworkChartDataDto extends AbstractDto {
	// ジョブネットID
	private String id;
	// 情報のバイト配列データを元に生成した先行アクティビティリスト
	private byte[] previnfo;
	// 情報のバイト配列データを元に生成した後続アクティビティリスト
	private byte[] aftinfo;
	// 名前
	private String relname;
	// アクティビティのx値格納
	private int x;
	// アクティビティのy値格納
	private int y;
	// x値に方向を加味した値(ジョブネットのみ)
	private int xFrom;
	// x値に方向を加味した値(ジョブネットのみ)
	private int xTo;
	// y値に方向を加味した値(ジョブネットのみ)
	private int yFrom;
	// y値に方向を加味した値(ジョブネットのみ)
	private int yTo;
	// 属性
	private byte[] attribute;
	// ステータス
	private String status;
	// 種別
	private byte[] type;
	// グループID
	private String groupid;
	// 実行有効フラグ
	private int isDefineWatch;
	// 稼働日/稼働日予定日
	private String scheduleDay;
	// 監視ID
	private String monitorId;
	// 実効稼働日/実行予定日
	private String effectDate;
	// 事前待ち条件
	private byte[] waitattr;
	// 媒体出力名
	private String stime;
	// 変数情報
	private byte[] timeattr;
	// システムクォリファイア
	private String systemqualifier;
	// 実行ID
	private String executeid;
	// 有効世代
	private int effectivenumber;
	// コメント
	private String comment;

	// クラス
	private String klass = "A";

	// 変更時間
	private String lastupdatedate;
	/**
	 * Each timestamp is kept as two separate strings, a date and a time; the setters do not
	 * combine or check them.
	 */
	private String lastupdatetime;

	// 登録時間
	private String createdate;
	/**
	 * Like the update time, the creation date and time are two independent strings, and neither
	 * setter checks its format.
	 */
	private String createtime;

	//エリア検索の座標X(開始)
	private int areaSearchChartXFrom;

	// エリア検索の座標X(終了)
	private int areaSearchChartXTo;

	// エリア検索の座標Y(開始)
	private int areaSearchChartYFrom;

	// エリア検索の座標Y(終了)
	private int areaSearchChartYTo;

	//定期間表示
	private String dailyDisplayFlag;

	/** アクティビティが存在するか */
	private boolean exist;

	/** 基準系ウォッチコンディションオブジェクト */
	private WatchConditionDto watchCond = null;

	//ウォッチコンディション状態 有効/無効
	private String effectiveFlag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * x and y have no initializer, so they read 0 until set; nothing here keeps them in step with
	 * xFrom, xTo, yFrom or yTo.
	 */
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public boolean getExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

	/**
	 * Returns the stored array itself rather than a copy, so changes a caller makes to it are seen
	 * by every later reader of this object.
	 */
	public byte[] getPrevinfo() {
		return previnfo;
	}

	// バイト配列をデフォルト文字コードで文字列にする
	public String getPrevinfoS() {
		// A null array yields null rather than an empty string, so "not set" stays distinct from
		// an empty array, which decodes to "".
		if (previnfo == null) {
			return null;
		}
		return new String(previnfo);
	}

	public void setPrevinfo(byte[] aPrevinfo) {
		previnfo = aPrevinfo;
	}

	// 文字列をデフォルト文字コードでバイト配列にする
	public void setPrevinfoS(String aPrevinfo) {
		// The argument must be non-null, since getBytes on null throws a NullPointerException;
		// setPrevinfo(null) clears the field. A round trip through getPrevinfoS gives back the
		// same text only under the same default charset.
		previnfo = aPrevinfo.getBytes();
	}

	public String getRelname() {
		return relname;
	}

	public void setRelname(String aRelname) {
		relname = aRelname;
	}

	/**
	 * These four directional values are separate fields set by callers; neither this setter nor
	 * setX derives one from the other.
	 */
	public int getXFrom() {
		return xFrom;
	}

	public void setXFrom(int aX_from) {
		xFrom = aX_from;
	}

	public int getXTo() {
		return xTo;
	}

	public void setXTo(int aX_to) {
		xTo = aX_to;
	}

	public int getYFrom() {
		return yFrom;
	}

	public void setYFrom(int aY_from) {
		yFrom = aY_from;
	}

	public int getYTo() {
		return yTo;
	}

	public void setYTo(int aY_to) {
		yTo = aY_to;
	}

	public byte[] getAttribute() {
		return attribute;
	}

	public void setAttribute(byte[] aAttribute) {
		attribute = aAttribute;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String aStatus) {
		status = aStatus;
	}

	public byte[] getType() {
		return type;
	}

	public void setType(byte[] aType) {
		type = aType;
	}

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String aGroupid) {
		groupid = aGroupid;
	}

	/**
	 * Stored as a plain int with no range check, so any value a caller passes is returned
	 * unchanged.
	 */
	public int getIsDefineWatch() {
		return isDefineWatch;
	}

	public void setIsDefineWatch(int aIsDefineWatch) {
		isDefineWatch = aIsDefineWatch;
	}

	public String getScheduleDay() {
		return scheduleDay;
	}

	public void setScheduleDay(String aScheduleDay) {
		scheduleDay = aScheduleDay;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String aMonitorId) {
		monitorId = aMonitorId;
	}

	public String getEffectDate() {
		return effectDate;
	}

	public void setEffectDate(String aEffectDate) {
		effectDate = aEffectDate;
	}

	public byte[] getWaitattr() {
		return waitattr;
	}

	public void setWaitattr(byte[] aWaitattr) {
		waitattr = aWaitattr;
	}

	public String getStime() {
		return stime;
	}

	public void setStime(String aStime) {
		stime = aStime;
	}

	public byte[] getTimeattr() {
		return timeattr;
	}

	public void setTimeattr(byte[] aTimeattr) {
		timeattr = aTimeattr;
	}

	public byte[] getAftinfo() {
		return aftinfo;
	}

	// バイト配列をデフォルト文字コードで文字列にする
	public String getAftinfoS() {
		// Mirrors getPrevinfoS: a null array gives null, and any other array is decoded with the
		// platform default charset.
		if (aftinfo == null) {
			return null;
		}
		return new String(aftinfo);
	}

	public void setAftinfo(byte[] aAftinfo) {
		aftinfo = aAftinfo;
	}

	// 文字列をデフォルト文字コードでバイト配列にする
	public void setAftinfoS(String aAftinfo) {
		// As with setPrevinfoS, a null argument throws here; use setAftinfo(null) to clear the
		// array.
		aftinfo = aAftinfo.getBytes();
	}

	public String getSystemqualifier() {
		return systemqualifier;
	}

	public void setSystemqualifier(String systemqualifier) {
		this.systemqualifier = systemqualifier;
	}

	public String getExecuteid() {
		return executeid;
	}

	public void setExecuteid(String aExecuteid) {
		executeid = aExecuteid;
	}

	public int getEffectivenumber() {
		return effectivenumber;
	}

	public void setEffectivenumber(int aEffectivenumber) {
		effectivenumber = aEffectivenumber;
	}

	public String getKlass() {
		// The field starts as "A"; a stored "0" is shown as an empty string while the field itself
		// keeps "0". Any other value, null included, is returned unchanged, so setKlass("B") gives
		// "B".
		if ("0".equals(klass)) {
			return "";
		}
		return klass;
	}

	public void setKlass(String klass) {
		this.klass = klass;
	}

	public String getLastupdatedate() {
		return lastupdatedate;
	}

	public void setLastupdatedate(String lastupdatedate) {
		this.lastupdatedate = lastupdatedate;
	}

	public String getLastupdatetime() {
		return lastupdatetime;
	}

	public void setLastupdatetime(String lastupdatetime) {
		this.lastupdatetime = lastupdatetime;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * The field starts as null and stays null until setWatchCond is called, so callers must handle
	 * a null result; the object is held by reference, not copied.
	 */
	public WatchConditionDto getWatchCond() {
		return watchCond;
	}

	public void setWatchCond(WatchConditionDto aWatchCond) {
		watchCond = aWatchCond;
	}

	public String getEffectiveFlag() {
		return effectiveFlag;
	}

	public void setEffectiveFlag(String effectiveFlag) {
		this.effectiveFlag = effectiveFlag;
	}

	/**
	 * The four area-search bounds are stored independently, and nothing here checks that a From
	 * value is at most its To value.
	 */
	public int getAreaSearchChartXFrom() {
		return areaSearchChartXFrom;
	}

	public void setAreaSearchChartXFrom(int areaSearchChartXFrom) {
		this.areaSearchChartXFrom = areaSearchChartXFrom;
	}

	public int getAreaSearchChartXTo() {
		return areaSearchChartXTo;
	}

	public void setAreaSearchChartXTo(int areaSearchChartXTo) {
		this.areaSearchChartXTo = areaSearchChartXTo;
	}

	public int getAreaSearchChartYFrom() {
		return areaSearchChartYFrom;
	}

	public void setAreaSearchChartYFrom(int areaSearchChartYFrom) {
		this.areaSearchChartYFrom = areaSearchChartYFrom;
	}

	public int getAreaSearchChartYTo() {
		return areaSearchChartYTo;
	}

	public void setAreaSearchChartYTo(int areaSearchChartYTo) {
		this.areaSearchChartYTo = areaSearchChartYTo;
	}

	public String getDailyDisplayFlag() {
		return dailyDisplayFlag;
	}

	public void setDailyDisplayFlag(String dailyDisplayFlag) {
		this.dailyDisplayFlag = dailyDisplayFlag;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

}
