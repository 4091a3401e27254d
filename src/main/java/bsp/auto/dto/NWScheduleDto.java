package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * ネットワークスケジュールDTO
 * （ネットワーク単位のスケジュール・スケジュール詳細・日別定義をまとめて保持する）
 */
public class NWScheduleDto extends AbstractDto {

	/** ネットワークID */
	private String networkID;

	/** ネットワーク定義 */
	private NetworkDefineDto networkDefineDto;

	/** 実行ID */
	private String executeID;

	/** グループID */
	private String groupId;

	/** クラス */
	private String klass;

	/** システム修飾子 */
	private String sysqpr;

	/** スケジュール開始年月 */
	private String startsch;

	/** 有効開始日 */
	private String effectStartDate;

	/** 有効終了日 */
	private String effectEndDate;

	/** 1月目のスケジュール */
	private byte[] month01;

	/** 2月目のスケジュール */
	private byte[] month02;

	/** 3月目のスケジュール */
	private byte[] month03;

	/** 4月目のスケジュール */
	private byte[] month04;

	/** 5月目のスケジュール */
	private byte[] month05;

	/** 6月目のスケジュール */
	private byte[] month06;

	/** 7月目のスケジュール */
	private byte[] month07;

	/** 8月目のスケジュール */
	private byte[] month08;

	/** 9月目のスケジュール */
	private byte[] month09;

	/** 10月目のスケジュール */
	private byte[] month10;

	/** 11月目のスケジュール */
	private byte[] month11;

	/** 12月目のスケジュール */
	private byte[] month12;

	/** スケジュールリスト */
	private ArrayList<NetworkScheduleDto> scheduleList = new ArrayList<NetworkScheduleDto>();

	/** スケジュール詳細リスト */
	private ArrayList<NetworkScheduleDetailDto> scheduleDetailList = new ArrayList<NetworkScheduleDetailDto>();

	/** 日別定義リスト */
	private ArrayList<DailyNetworkScheduleDto> eachDayDefineList = new ArrayList<DailyNetworkScheduleDto>();

	/** 休日情報リスト */
	private ArrayList<HolidayInfoDto> holidayList = new ArrayList<HolidayInfoDto>();

	/** 更新結果リスト */
	private ArrayList<UpdateNWScheduleListDto> updateNWSDtoList = new ArrayList<UpdateNWScheduleListDto>();

	/** 処理結果コード */
	private int retCode;

	/**
	 * コンストラクタ
	 */
	public NWScheduleDto() {
		// The five lists start empty, not null, so their getters return a usable list until a
		// setter replaces it. The month arrays, strings and networkDefineDto start null, and
		// retCode starts at 0.
		super();
	}

	/**
	 * ネットワークIDを取得します。
	 * @return ネットワークID
	 */
	public String getNetworkID() {
		return networkID;
	}

	/**
	 * ネットワークIDを設定します。
	 * @param networkID ネットワークID
	 */
	public void setNetworkID(String networkID) {
		this.networkID = networkID;
	}

	/**
	 * ネットワーク定義を取得します。
	 * @return ネットワーク定義
	 */
	public NetworkDefineDto getNetworkDefineDto() {
		return networkDefineDto;
	}

	/**
	 * ネットワーク定義を設定します。
	 * @param networkDefineDto ネットワーク定義
	 */
	public void setNetworkDefineDto(NetworkDefineDto networkDefineDto) {
		this.networkDefineDto = networkDefineDto;
	}

	/**
	 * 実行IDを取得します。
	 * @return 実行ID
	 */
	public String getExecuteID() {
		return executeID;
	}

	/**
	 * 実行IDを設定します。
	 * @param executeID 実行ID
	 */
	public void setExecuteID(String executeID) {
		this.executeID = executeID;
	}

	/**
	 * グループIDを取得します。
	 * @return グループID
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * グループIDを設定します。
	 * @param groupId グループID
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * クラスを取得します。
	 * @return クラス
	 */
	public String getKlass() {
		return klass;
	}

	/**
	 * クラスを設定します。
	 * @param klass クラス
	 */
	public void setKlass(String klass) {
		// Named klass because class is a reserved word in Java. Keep the accessor names
		// getKlass/setKlass in step with it.
		this.klass = klass;
	}

	/**
	 * システム修飾子を取得します。
	 * @return システム修飾子
	 */
	public String getSysqpr() {
		return sysqpr;
	}

	/**
	 * システム修飾子を設定します。
	 * @param sysqpr システム修飾子
	 */
	public void setSysqpr(String sysqpr) {
		this.sysqpr = sysqpr;
	}

	/**
	 * スケジュール開始年月を取得します。
	 * @return スケジュール開始年月
	 */
	public String getStartsch() {
		return startsch;
	}

	/**
	 * スケジュール開始年月を設定します。
	 * @param startsch スケジュール開始年月
	 */
	public void setStartsch(String startsch) {
		// Per the field docs, month01 to month12 are the 1st to 12th month counted from this
		// start, not January to December.
		this.startsch = startsch;
	}

	/**
	 * 有効開始日を取得します。
	 * @return 有効開始日
	 */
	public String getEffectStartDate() {
		return effectStartDate;
	}

	/**
	 * 有効開始日を設定します。
	 * @param effectStartDate 有効開始日
	 */
	public void setEffectStartDate(String effectStartDate) {
		// Effective start and end dates are plain strings. Nothing here checks that start comes
		// before end or that either is set.
		this.effectStartDate = effectStartDate;
	}

	/**
	 * 有効終了日を取得します。
	 * @return 有効終了日
	 */
	public String getEffectEndDate() {
		return effectEndDate;
	}

	/**
	 * 有効終了日を設定します。
	 * @param effectEndDate 有効終了日
	 */
	public void setEffectEndDate(String effectEndDate) {
		this.effectEndDate = effectEndDate;
	}

	/**
	 * 1月目のスケジュールを取得します。
	 * @return 1月目のスケジュール
	 */
	public byte[] getMonth01() {
		// Returns the stored array itself, so writing into the result changes this DTO's schedule.
		return month01;
	}

	/**
	 * 1月目のスケジュールを設定します。
	 * @param month01 1月目のスケジュール
	 */
	public void setMonth01(byte[] month01) {
		// The array is kept by reference, not copied, so later changes to the caller's array show
		// up here. Null is accepted.
		this.month01 = month01;
	}

	/**
	 * 2月目のスケジュールを取得します。
	 * @return 2月目のスケジュール
	 */
	public byte[] getMonth02() {
		return month02;
	}

	/**
	 * 2月目のスケジュールを設定します。
	 * @param month02 2月目のスケジュール
	 */
	public void setMonth02(byte[] month02) {
		this.month02 = month02;
	}

	/**
	 * 3月目のスケジュールを取得します。
	 * @return 3月目のスケジュール
	 */
	public byte[] getMonth03() {
		return month03;
	}

	/**
	 * 3月目のスケジュールを設定します。
	 * @param month03 3月目のスケジュール
	 */
	public void setMonth03(byte[] month03) {
		this.month03 = month03;
	}

	/**
	 * 4月目のスケジュールを取得します。
	 * @return 4月目のスケジュール
	 */
	public byte[] getMonth04() {
		return month04;
	}

	/**
	 * 4月目のスケジュールを設定します。
	 * @param month04 4月目のスケジュール
	 */
	public void setMonth04(byte[] month04) {
		this.month04 = month04;
	}

	/**
	 * 5月目のスケジュールを取得します。
	 * @return 5月目のスケジュール
	 */
	public byte[] getMonth05() {
		return month05;
	}

	/**
	 * 5月目のスケジュールを設定します。
	 * @param month05 5月目のスケジュール
	 */
	public void setMonth05(byte[] month05) {
		this.month05 = month05;
	}

	/**
	 * 6月目のスケジュールを取得します。
	 * @return 6月目のスケジュール
	 */
	public byte[] getMonth06() {
		return month06;
	}

	/**
	 * 6月目のスケジュールを設定します。
	 * @param month06 6月目のスケジュール
	 */
	public void setMonth06(byte[] month06) {
		this.month06 = month06;
	}

	/**
	 * 7月目のスケジュールを取得します。
	 * @return 7月目のスケジュール
	 */
	public byte[] getMonth07() {
		return month07;
	}

	/**
	 * 7月目のスケジュールを設定します。
	 * @param month07 7月目のスケジュール
	 */
	public void setMonth07(byte[] month07) {
		this.month07 = month07;
	}

	/**
	 * 8月目のスケジュールを取得します。
	 * @return 8月目のスケジュール
	 */
	public byte[] getMonth08() {
		return month08;
	}

	/**
	 * 8月目のスケジュールを設定します。
	 * @param month08 8月目のスケジュール
	 */
	public void setMonth08(byte[] month08) {
		this.month08 = month08;
	}

	/**
	 * 9月目のスケジュールを取得します。
	 * @return 9月目のスケジュール
	 */
	public byte[] getMonth09() {
		return month09;
	}

	/**
	 * 9月目のスケジュールを設定します。
	 * @param month09 9月目のスケジュール
	 */
	public void setMonth09(byte[] month09) {
		this.month09 = month09;
	}

	/**
	 * 10月目のスケジュールを取得します。
	 * @return 10月目のスケジュール
	 */
	public byte[] getMonth10() {
		return month10;
	}

	/**
	 * 10月目のスケジュールを設定します。
	 * @param month10 10月目のスケジュール
	 */
	public void setMonth10(byte[] month10) {
		this.month10 = month10;
	}

	/**
	 * 11月目のスケジュールを取得します。
	 * @return 11月目のスケジュール
	 */
	public byte[] getMonth11() {
		return month11;
	}

	/**
	 * 11月目のスケジュールを設定します。
	 * @param month11 11月目のスケジュール
	 */
	public void setMonth11(byte[] month11) {
		this.month11 = month11;
	}

	/**
	 * 12月目のスケジュールを取得します。
	 * @return 12月目のスケジュール
	 */
	public byte[] getMonth12() {
		return month12;
	}

	/**
	 * 12月目のスケジュールを設定します。
	 * @param month12 12月目のスケジュール
	 */
	public void setMonth12(byte[] month12) {
		this.month12 = month12;
	}

	/**
	 * スケジュールリストを取得します。
	 * @return スケジュールリスト
	 */
	public ArrayList<NetworkScheduleDto> getScheduleList() {
		// Returns the live list, so adding to it adds to this DTO. After setScheduleList(null)
		// this getter returns null.
		return scheduleList;
	}

	/**
	 * スケジュールリストを設定します。
	 * @param scheduleList スケジュールリスト
	 */
	public void setScheduleList(ArrayList<NetworkScheduleDto> scheduleList) {
		this.scheduleList = scheduleList;
	}

	/**
	 * スケジュール詳細リストを取得します。
	 * @return スケジュール詳細リスト
	 */
	public ArrayList<NetworkScheduleDetailDto> getScheduleDetailList() {
		return scheduleDetailList;
	}

	/**
	 * スケジュール詳細リストを設定します。
	 * @param scheduleDetailList スケジュール詳細リスト
	 */
	public void setScheduleDetailList(ArrayList<NetworkScheduleDetailDto> scheduleDetailList) {
		this.scheduleDetailList = scheduleDetailList;
	}

	/**
	 * 日別定義リストを取得します。
	 * @return 日別定義リスト
	 */
	public ArrayList<DailyNetworkScheduleDto> getEachDayDefineList() {
		return eachDayDefineList;
	}

	/**
	 * 日別定義リストを設定します。
	 * @param eachDayDefineList 日別定義リスト
	 */
	public void setEachDayDefineList(ArrayList<DailyNetworkScheduleDto> eachDayDefineList) {
		this.eachDayDefineList = eachDayDefineList;
	}

	/**
	 * 休日情報リストを取得します。
	 * @return 休日情報リスト
	 */
	public ArrayList<HolidayInfoDto> getHolidayList() {
		return holidayList;
	}

	/**
	 * 休日情報リストを設定します。
	 * @param holidayList 休日情報リスト
	 */
	public void setHolidayList(ArrayList<HolidayInfoDto> holidayList) {
		this.holidayList = holidayList;
	}

	/**
	 * 更新結果リストを取得します。
	 * @return 更新結果リスト
	 */
	public ArrayList<UpdateNWScheduleListDto> getUpdateNWSDtoList() {
		return updateNWSDtoList;
	}

	/**
	 * 更新結果リストを設定します。
	 * @param updateNWSDtoList 更新結果リスト
	 */
	public void setUpdateNWSDtoList(ArrayList<UpdateNWScheduleListDto> updateNWSDtoList) {
		// Replaces the whole list. Entries in the old list are not carried over.
		this.updateNWSDtoList = updateNWSDtoList;
	}

	/**
	 * 処理結果コードを取得します。
	 * @return 処理結果コード
	 */
	public int getRetCode() {
		return retCode;
	}

	/**
	 * 処理結果コードを設定します。
	 * @param retCode 処理結果コード
	 */
	public void setRetCode(int retCode) {
		// retCode defaults to 0, so a DTO whose code was never set cannot be told apart from one
		// explicitly set to 0.
		this.retCode = retCode;
	}
}
