/*
 * Holds one row of daily network schedule data and converts some values between separate parts and
 * combined forms. The constructor fills the column list, table name and key list inherited from
 * AbstractDto. Four attribute flags are unpacked from one byte by setDnwkAttr and repacked by
 * getDnwkAttr. Four times are split into two-character hour and minute parts by their combined
 * setters and rejoined by their combined getters. Predecessor networks are held as a list of
 * DailyPreNetWorkDto objects, and the other fields are stored and returned unchanged.
 */
package bsp.auto.dto;

import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * @Class Name : DailyNetworkScheduleDto.java
 * @Description : 日次ネットワークデータDTO
 */
public class DailyNetworkScheduleDto extends AbstractDto{

	// 追加後実行
	private String afterPlugin;

	// 到着実行
	private String arrivalExectime;

	// 事前実行
	private String beforePlugin;

	// 連携ID
	private int connectId;

	// 実行ID（配下のジョブネットも含む）
	private String dnExecid;

	// 保留コード
	private String dnHoldCode;

	// ネットワーククラス
	private String dnNetWorkClass;

	// ネットワークID
	private String dnNetWorkId;

	// 先行ネットワーク数 保留用
	private String dnPreNetCount;

	// 登録時プライオリティ
	private String dnPriority;

	// システムユーザ
	private String dnSysqpr;

	// リソース数（配下のジョブネットも含む）
	private String dnUserField;

	// ネットワーク属性（属性バイトの各ビット "1"/"0"）
	private String networkAttrH;
	/**
	 * Bit 0x80 of the attribute byte; networkAttrH holds 0x40, networkAttrT 0x20 and networkAttrM
	 * 0x10, in the order setDnwkAttr reads them and getDnwkAttr writes them.
	 */
	private String networkAttrI;
	private String networkAttrT;
	private String networkAttrM;

	// 実行予定日
	private String dnwkSchDate;

	// 終了遅延
	private String endDelay;

	// 更新日
	private String lastUpdatedate;

	// 更新時間
	private String lastUpdateTime;

	// 最終更新日ユーザID
	private String lastUpdateUid;

	// 排他フラグ
	private byte[] lockFlag;

	// ネットワークコメント等
	private String netWorkComment;

	// リソースフラグ
	private String resourceFlag;

	// 日時 時
	private String stimeHour;

	// 日時 分
	private String stimeMinute;

	// 開始遅延フラグ
	private String startDelFlag;

	// 開始遅延時間 時
	private String startDelayTimeH;

	// 開始遅延時間 分
	private String startDelayTimeM;

	// 終了遅延時間 時
	private String endDelayTimeH;

	// 終了遅延時間 分
	private String endDelayTimeM;

	// 開始時間（間隔）終了時間 時
	private String intervalEndTimeH;

	// 開始時間（間隔）終了時間 分
	private String intervalEndTimeM;

	// 開始時間間隔
	private int startTimeInterval;

	// 先行ネットワークフラグ
	private String dnpreFlag;

	// 実行フラグ
	private long updateFlag;

	// 先行ネットワークリスト
	private ArrayList<DailyPreNetWorkDto> dnpreNkList;

	// ステータス
	private String networkValidStatus;

	// どのユーザーで実行するか
	private String dnJobExecUserId;

	// 最大実行時間　分
	private int dnMaxExecTime;

	// 最大実行時間後の応答
	private String dnResponseToMaxTime;

	// WEBinput共通 追加用判定コード
	private int retCode;

	/**
	 * コンストラクター.
	 */
	public DailyNetworkScheduleDto() {
		// Replaces the inherited list with a new one, so nothing added to it earlier survives; the
		// adds below give the full column order, and a new column needs its own entry here.
		this.columnNameList = new ArrayList<String>();
		this.columnNameList.add("dnwkSchDate");
		this.columnNameList.add("dnNetWorkId");
		this.columnNameList.add("dnwkattr");
		this.columnNameList.add("dnholdcode");
		this.columnNameList.add("dnnetworkclass");
		this.columnNameList.add("dnexecid");
		this.columnNameList.add("dnsysqpr");
		this.columnNameList.add("dnpriority");
		this.columnNameList.add("dnstime");
		this.columnNameList.add("networkcomment");
		this.columnNameList.add("dnuserfield");
		this.columnNameList.add("dnprenetcount");
		this.columnNameList.add("arrivalexectime");
		this.columnNameList.add("resourceflag");
		this.columnNameList.add("beforeplugin");
		this.columnNameList.add("afterplugin");
		this.columnNameList.add("startdelay");
		this.columnNameList.add("startdelaytime");
		this.columnNameList.add("enddelay");
		this.columnNameList.add("enddelaytime");
		this.columnNameList.add("startintervaltime");
		this.columnNameList.add("connectid");
		this.columnNameList.add("lockflag");
		this.columnNameList.add("lastupdatedate");
		this.columnNameList.add("lastupdatetime");
		this.columnNameList.add("lastupdateuid");
		this.columnNameList.add("starttimeinterval");
		this.columnNameList.add("dnjobexecuserid");
		this.columnNameList.add("dnmaxexectime");
		this.columnNameList.add("dnresponsetomaxtime");

		// Names the table these columns belong to; it and both lists are set only here within this
		// class.
		this.tableName = "tm_dnwknet";

		// This list is also replaced rather than appended to; schedule date and network ID
		// together form the key, and both names also appear in the column list above.
		this.pkNameList = new ArrayList<String>();
		this.pkNameList.add("dnwkSchDate");
		this.pkNameList.add("dnNetWorkId");
	}
	public String getAfterPlugin() {
		return afterPlugin;
	}
	public void setAfterPlugin(String afterPlugin) {
		this.afterPlugin = afterPlugin;
	}
	public String getArrivalExectime() {
		return arrivalExectime;
	}
	public void setArrivalExectime(String arrivalExectime) {
		this.arrivalExectime = arrivalExectime;
	}
	public String getBeforePlugin() {
		return beforePlugin;
	}
	public void setBeforePlugin(String beforePlugin) {
		this.beforePlugin = beforePlugin;
	}
	public int getConnectId() {
		return connectId;
	}
	public void setConnectId(int connectId) {
		this.connectId = connectId;
	}
	public String getDnExecid() {
		return dnExecid;
	}
	public void setDnExecid(String dnExecid) {
		this.dnExecid = dnExecid;
	}
	public String getDnHoldCode() {
		return dnHoldCode;
	}
	public void setDnHoldCode(String dnHoldCode) {
		this.dnHoldCode = dnHoldCode;
	}
	public String getDnNetWorkClass() {
		return dnNetWorkClass;
	}
	public void setDnNetWorkClass(String dnNetWorkClass) {
		this.dnNetWorkClass = dnNetWorkClass;
	}
	public String getDnNetWorkId() {
		return dnNetWorkId;
	}
	public void setDnNetWorkId(String dnNetWorkId) {
		this.dnNetWorkId = dnNetWorkId;
	}
	public String getDnPreNetCount() {
		return dnPreNetCount;
	}
	public void setDnPreNetCount(String dnPreNetCount) {
		this.dnPreNetCount = dnPreNetCount;
	}
	public String getDnPriority() {
		return dnPriority;
	}
	public void setDnPriority(String dnPriority) {
		this.dnPriority = dnPriority;
	}
	public String getDnSysqpr() {
		return dnSysqpr;
	}
	public void setDnSysqpr(String dnSysqpr) {
		this.dnSysqpr = dnSysqpr;
	}
	public String getDnUserField() {
		return dnUserField;
	}
	public void setDnUserField(String dnUserField) {
		this.dnUserField = dnUserField;
	}
	/**
	 * Packs the four flags back into one byte. It writes them as text in the order I, H, T, M,
	 * which is bit 0x80 down to 0x10 as setDnwkAttr reads them, then pads with four zeros for the
	 * low bits. For example, I="1", H="0", T="1", M="0" gives the eight characters 10100000. Each
	 * flag is expected to hold "1" or "0".
	 */
	public byte[] getDnwkAttr() {

		StringBuffer strBuf = new StringBuffer();
		strBuf.append(this.networkAttrI)
			  .append(this.networkAttrH)
			  .append(this.networkAttrT)
			  .append(this.networkAttrM)
			  .append("0000");

		byte b = StringUtils.stringToByte(strBuf.toString());

		// Returned as a one-element array, the same shape whose first element setDnwkAttr reads.
		return new byte[]{b};

	}
	public void setDnwkAttr(byte[] dnwkAttr) {

		// An empty array leaves all four flags as they were; a null array throws
		// NullPointerException here.
		if(0 < dnwkAttr.length) {
			byte b = dnwkAttr[0];
			// 1000　0000
			if ((b & 0x80) == 0x80) {
				this.networkAttrI = "1";
			} else {
				this.networkAttrI =  "0";
			}
			// 0100　0000
			if ((b & 0x40) == 0x40) {
				this.networkAttrH = "1";
			} else {
				this.networkAttrH =  "0";
			}
			// 0010　0000
			if ((b & 0x20) == 0x20) {
				this.networkAttrT = "1";
			} else {
				this.networkAttrT =  "0";
			}
			// 0001　0000
			if ((b & 0x10) == 0x10) {
				this.networkAttrM = "1";
			} else {
				this.networkAttrM =  "0";
			}
		}
	}
	public String getDnwkSchDate() {
		return dnwkSchDate;
	}
	public void setDnwkSchDate(String dnwkSchDate) {
		this.dnwkSchDate = dnwkSchDate;
	}
	public String getEndDelay() {
		return endDelay;
	}
	public void setEndDelay(String endDelay) {
		this.endDelay = endDelay;
	}
	public String getLastUpdatedate() {
		return lastUpdatedate;
	}
	public void setLastUpdatedate(String lastUpdatedate) {
		this.lastUpdatedate = lastUpdatedate;
	}
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	public String getLastUpdateUid() {
		return lastUpdateUid;
	}
	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}
	/**
	 * Returns the stored array itself, not a copy, so a caller that changes its contents changes
	 * this object.
	 */
	public byte[] getLockFlag() {
		return lockFlag;
	}
	public void setLockFlag(byte[] lockFlag) {
		this.lockFlag = lockFlag;
	}
	public String getNetWorkComment() {
		return netWorkComment;
	}
	public void setNetWorkComment(String netWorkComment) {
		this.netWorkComment = netWorkComment;
	}

	public String getResourceFlag() {
		return resourceFlag;
	}
	public void setResourceFlag(String resourceFlag) {
		this.resourceFlag = resourceFlag;
	}
	/**
	 * Rejoins the parts set by setStime or by the separate setters; hour "09" and minute "30" give
	 * "0930". A part that was never set is appended as the text null.
	 */
	public String getStime() {
		return this.stimeHour + this.stimeMinute;
	}
	/**
	 * Splits a combined time: the first two characters become the hour and everything after them
	 * the minute, so "0930" gives "09" and "30", and "09305" would give "09" and "305".
	 */
	public void setStime(String stime) {
		// Null or fewer than four characters leaves both parts unchanged and keeps the substring
		// calls away from short input.
		if(null != stime && 4 <= stime.length()) {
			this.stimeHour = stime.substring(0, 2);
			this.stimeMinute = stime.substring(2);
		}
	}
	public String getStimeHour() {
		return stimeHour;
	}
	public void setStimeHour(String stimeHour) {
		this.stimeHour = stimeHour;
	}
	public String getStimeMinute() {
		return stimeMinute;
	}
	public void setStimeMinute(String stimeMinute) {
		this.stimeMinute = stimeMinute;
	}


	public String getStartDelFlag() {
		return startDelFlag;
	}
	public void setStartDelFlag(String startDelFlag) {
		this.startDelFlag = startDelFlag;
	}
	/**
	 * Start-delay counterpart of getStime: the hour part followed by the minute part, so "01" and
	 * "15" give "0115".
	 */
	public String getStartDelayTime() {
		return startDelayTimeH + startDelayTimeM;
	}
	/**
	 * Splits like setStime: the first two characters go to the hour and the rest to the minute,
	 * and null or fewer than four characters changes nothing.
	 */
	public void setStartDelayTime(String startDelayTime) {
		if(null != startDelayTime && 4 <= startDelayTime.length()) {
			this.startDelayTimeH = startDelayTime.substring(0,2);
			this.startDelayTimeM = startDelayTime.substring(2);
		}
	}
	public String getStartDelayTimeH() {
		return startDelayTimeH;
	}
	public void setStartDelayTimeH(String startDelayTimeH) {
		this.startDelayTimeH = startDelayTimeH;
	}
	public String getStartDelayTimeM() {
		return startDelayTimeM;
	}
	public void setStartDelayTimeM(String startDelayTimeM) {
		this.startDelayTimeM = startDelayTimeM;
	}
	/**
	 * End-delay counterpart of getStartDelayTime; both parts should be set first, by
	 * setEndDelayTime or by the H and M setters.
	 */
	public String getEndDelayTime() {
		return endDelayTimeH + endDelayTimeM;
	}
	/**
	 * Same split and four-character guard as setStartDelayTime, so "0200" gives "02" and "00".
	 */
	public void setEndDelayTime(String endDelayTime) {
		if(null != endDelayTime && 4 <= endDelayTime.length()) {
			this.endDelayTimeH = endDelayTime.substring(0,2);
			this.endDelayTimeM = endDelayTime.substring(2);
		}
	}
	public String getEndDelayTimeH() {
		return endDelayTimeH;
	}
	public void setEndDelayTimeH(String endDelayTimeH) {
		this.endDelayTimeH = endDelayTimeH;
	}
	public String getEndDelayTimeM() {
		return endDelayTimeM;
	}
	public void setEndDelayTimeM(String endDelayTimeM) {
		this.endDelayTimeM = endDelayTimeM;
	}

	/**
	 * Rejoins the interval end time from its hour and minute parts, as the other combined getters
	 * do.
	 */
	public String getIntervalEndTime() {
		return intervalEndTimeH + intervalEndTimeM;
	}
	/**
	 * Same split and guard as the other combined setters; "2359" gives hour "23" and minute "59".
	 */
	public void setIntervalEndTime(String intervalEndTime) {
		if(null != intervalEndTime && 4 <= intervalEndTime.length()) {
			this.intervalEndTimeH = intervalEndTime.substring(0,2);
			this.intervalEndTimeM = intervalEndTime.substring(2);
		}
	}
	public String getIntervalEndTimeH() {
		return intervalEndTimeH;
	}
	public void setIntervalEndTimeH(String intervalEndTimeH) {
		this.intervalEndTimeH = intervalEndTimeH;
	}
	public String getIntervalEndTimeM() {
		return intervalEndTimeM;
	}
	public void setIntervalEndTimeM(String intervalEndTimeM) {
		this.intervalEndTimeM = intervalEndTimeM;
	}
	public int getStartTimeInterval() {
		return startTimeInterval;
	}
	public void setStartTimeInterval(int startTimeInterval) {
		this.startTimeInterval = startTimeInterval;
	}
	public String getDnpreFlag() {
		return dnpreFlag;
	}
	public void setDnpreFlag(String dnpreFlag) {
		this.dnpreFlag = dnpreFlag;
	}


	/**
	 * Returns the list itself; it stays null until setDnpreNkList is called, because the
	 * constructor does not create it.
	 */
	public ArrayList<DailyPreNetWorkDto> getDnpreNkList() {
		return dnpreNkList;
	}
	public void setDnpreNkList(ArrayList<DailyPreNetWorkDto> dnpreNkList) {
		this.dnpreNkList = dnpreNkList;
	}
	public long getUpdateFlag() {
		return updateFlag;
	}
	public void setUpdateFlag(long updateFlag) {
		this.updateFlag = updateFlag;
	}
	public String getNetworkAttrI() {
		return networkAttrI;
	}
	public void setNetworkAttrI(String networkAttrI) {
		this.networkAttrI = networkAttrI;
	}
	public String getNetworkAttrT() {
		return networkAttrT;
	}
	public void setNetworkAttrT(String networkAttrT) {
		this.networkAttrT = networkAttrT;
	}
	public String getNetworkAttrM() {
		return networkAttrM;
	}
	public void setNetworkAttrM(String networkAttrM) {
		this.networkAttrM = networkAttrM;
	}
	public String getNetworkAttrH() {
		return networkAttrH;
	}
	public void setNetworkAttrH(String networkAttrH) {
		this.networkAttrH = networkAttrH;
	}
	public void setNetworkValidStatus(String networkValidStatus) {
		this.networkValidStatus = networkValidStatus;
	}
	public String getNetworkValidStatus() {
		return networkValidStatus;
	}
	public String getDnJobExecUserId() {
		return dnJobExecUserId;
	}
	public void setDnJobExecUserId(String dnJobExecUserId) {
		this.dnJobExecUserId = dnJobExecUserId;
	}
	public int getDnMaxExecTime() {
		return dnMaxExecTime;
	}
	public void setDnMaxExecTime(int dnMaxExecTime) {
		this.dnMaxExecTime = dnMaxExecTime;
	}
	public String getDnResponseToMaxTime() {
		return dnResponseToMaxTime;
	}
	public void setDnResponseToMaxTime(String dnResponseToMaxTime) {
		this.dnResponseToMaxTime = dnResponseToMaxTime;
	}
	public int getRetCode() {
		return retCode;
	}
	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}
}
