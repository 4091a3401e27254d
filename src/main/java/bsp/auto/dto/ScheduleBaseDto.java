package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * スケジュール基本情報DTO（tm_schdulebase）
 */
public class ScheduleBaseDto extends AbstractDto {

	/** スケジュールID */
	private String scheduleId;
	/** コメント */
	private String comment;
	/** 休日ID */
	private String holidayId;
	/** 実行パターン */
	private int pattern;
	/** 稼働開始日 */
	private String workingday;
	/** 基準サイクル */
	private int basicCycle;
	/** 間隔 */
	private int interval;
	/** シフトパターン */
	private int shiftPattern;
	/** 実行時刻1 */
	private String exectime1;
	/** 実行時刻2 */
	private String exectime2;
	/** 基準稼動日リスト */
	private ArrayList<BaseDayDto> baseDayDtoList = new ArrayList<BaseDayDto>();
	/** 関連ネットワークID（検索条件） */
	private String associationNetworkId;
	/** 休日コメント（画面用） */
	private String holComment;
	/** 実行パターン（表示用） */
	private String patternShow;
	/** シフトパターン（表示用） */
	private String shiftPatternShow;
	/** 稼働開始日（表示用） */
	private String workingdayShow;
	/** 基準サイクル（表示用） */
	private String processingCycleShow;
	/** 実行時刻（表示用） */
	private String exectimeShow;
	/** 実行時刻1（画面用） */
	private String exectimeShow1;
	/** 実行時刻2（画面用） */
	private String exectimeShow2;
	/** 基準サイクル（画面用） */
	private int basicCycleShow;
	/** 間隔（画面用） */
	private int intervalShow;
	/** 基準稼動日指定フラグ（画面用） */
	private int baseDayFlag;
	/** 画面制御フラグ */
	private int scheduleHidFlag;
	/** サブサイクル（画面用） */
	private String subcycleShow;
	/** 曜日（画面用） */
	private String weekFlagShow;
	/** 稼働開始日（画面用） */
	private String workingDataShow;
	/** 基準処理日1（表示用） */
	private String baseDay1;
	/** 基準処理日2（表示用） */
	private String baseDay2;
	/** 基準処理日3（表示用） */
	private String baseDay3;
	/** 基準処理日4（表示用） */
	private String baseDay4;
	/** 基準処理日5（表示用） */
	private String baseDay5;
	/** 基準処理日6（表示用） */
	private String baseDay6;
	/** 基準処理日7（表示用） */
	private String baseDay7;
	/** 基準処理日8（表示用） */
	private String baseDay8;
	/** 基準処理日9（表示用） */
	private String baseDay9;
	/** 基準処理日10（表示用） */
	private String baseDay10;
	/** 基準処理日11（表示用） */
	private String baseDay11;
	/** 基準処理日12（表示用） */
	private String baseDay12;
	/** 基準処理日13（表示用） */
	private String baseDay13;
	/** 基準処理日14（表示用） */
	private String baseDay14;
	/** 基準処理日15（表示用） */
	private String baseDay15;
	/** 基準処理日16（表示用） */
	private String baseDay16;

	/**
	 * コンストラクタ
	 */
	public ScheduleBaseDto() {
		// There is no explicit super() here, but Java still runs the no-argument AbstractDto
		// constructor first. This is the same as the explicit call in the other DTOs.
		tableName = "tm_schdulebase";
		// The eleven names listed match field names one for one. The search condition, display
		// fields, screen flags and baseDay1 to baseDay16 are left out of the column list.
		columnNameList.add("scheduleId");
		columnNameList.add("comment");
		columnNameList.add("holidayId");
		columnNameList.add("pattern");
		columnNameList.add("workingday");
		columnNameList.add("basicCycle");
		columnNameList.add("interval");
		columnNameList.add("shiftPattern");
		columnNameList.add("exectime1");
		columnNameList.add("exectime2");
		// baseDayDtoList is listed as a column even though it holds a list of BaseDayDto rather
		// than one value.
		columnNameList.add("baseDayDtoList");
		// scheduleId is the only key and is also the first column.
		pkNameList.add("scheduleId");
	}

	/**
	 * @return {@link ScheduleBaseDto#scheduleId}を戻します。
	 */
	public String getScheduleId() {
		return scheduleId;
	}

	/**
	 * @param scheduleId
	 *            scheduleId を設定します。
	 */
	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	/**
	 * @return {@link ScheduleBaseDto#comment}を戻します。
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment
	 *            comment を設定します。
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @return {@link ScheduleBaseDto#holidayId}を戻します。
	 */
	public String getHolidayId() {
		return holidayId;
	}

	/**
	 * @param holidayId
	 *            holidayId を設定します。
	 */
	public void setHolidayId(String holidayId) {
		this.holidayId = holidayId;
	}

	/**
	 * @return {@link ScheduleBaseDto#pattern}を戻します。
	 */
	public int getPattern() {
		// pattern is an int, so it reads 0 until set. patternShow is a separate String and is not
		// derived from it here.
		return pattern;
	}

	/**
	 * @param pattern
	 *            pattern を設定します。
	 */
	public void setPattern(int pattern) {
		this.pattern = pattern;
	}

	/**
	 * @return {@link ScheduleBaseDto#workingday}を戻します。
	 */
	public String getWorkingday() {
		return workingday;
	}

	/**
	 * @param workingday
	 *            workingday を設定します。
	 */
	public void setWorkingday(String workingday) {
		this.workingday = workingday;
	}

	/**
	 * @return {@link ScheduleBaseDto#basicCycle}を戻します。
	 */
	public int getBasicCycle() {
		return basicCycle;
	}

	/**
	 * @param basicCycle
	 *            basicCycle を設定します。
	 */
	public void setBasicCycle(int basicCycle) {
		this.basicCycle = basicCycle;
	}

	/**
	 * @return {@link ScheduleBaseDto#interval}を戻します。
	 */
	public int getInterval() {
		// interval reads 0 until set. intervalShow is a separate int, and setting one does not
		// change the other.
		return interval;
	}

	/**
	 * @param interval
	 *            interval を設定します。
	 */
	public void setInterval(int interval) {
		this.interval = interval;
	}

	/**
	 * @return {@link ScheduleBaseDto#shiftPattern}を戻します。
	 */
	public int getShiftPattern() {
		return shiftPattern;
	}

	/**
	 * @param shiftPattern
	 *            shiftPattern を設定します。
	 */
	public void setShiftPattern(int shiftPattern) {
		this.shiftPattern = shiftPattern;
	}

	/**
	 * @return {@link ScheduleBaseDto#exectime1}を戻します。
	 */
	public String getExectime1() {
		// The execution times are stored as Strings. No time format is checked in this class.
		return exectime1;
	}

	/**
	 * @param exectime1
	 *            exectime1 を設定します。
	 */
	public void setExectime1(String exectime1) {
		this.exectime1 = exectime1;
	}

	/**
	 * @return {@link ScheduleBaseDto#exectime2}を戻します。
	 */
	public String getExectime2() {
		return exectime2;
	}

	/**
	 * @param exectime2
	 *            exectime2 を設定します。
	 */
	public void setExectime2(String exectime2) {
		this.exectime2 = exectime2;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDayDtoList}を戻します。
	 */
	public ArrayList<BaseDayDto> getBaseDayDtoList() {
		// Returns the live list, not a copy, so adding to it changes this DTO. The list starts
		// empty, so it is null only if a caller has set null.
		return baseDayDtoList;
	}

	/**
	 * @param baseDayDtoList
	 *            baseDayDtoList を設定します。
	 */
	public void setBaseDayDtoList(ArrayList<BaseDayDto> baseDayDtoList) {
		// Stores the caller's list itself. Passing null makes the getter return null despite the
		// field's initializer.
		this.baseDayDtoList = baseDayDtoList;
	}

	/**
	 * @return {@link ScheduleBaseDto#associationNetworkId}を戻します。
	 */
	public String getAssociationNetworkId() {
		// A search condition only, and not in the column list.
		return associationNetworkId;
	}

	/**
	 * @param associationNetworkId
	 *            associationNetworkId を設定します。
	 */
	public void setAssociationNetworkId(String associationNetworkId) {
		this.associationNetworkId = associationNetworkId;
	}

	/**
	 * @return {@link ScheduleBaseDto#holComment}を戻します。
	 */
	public String getHolComment() {
		// Screen-only value. It is not in the column list and is not filled from holidayId here.
		return holComment;
	}

	/**
	 * @param holComment
	 *            holComment を設定します。
	 */
	public void setHolComment(String holComment) {
		this.holComment = holComment;
	}

	/**
	 * @return {@link ScheduleBaseDto#patternShow}を戻します。
	 */
	public String getPatternShow() {
		// Display text only. Nothing in this class derives it from pattern, so the two can
		// disagree.
		return patternShow;
	}

	/**
	 * @param patternShow
	 *            patternShow を設定します。
	 */
	public void setPatternShow(String patternShow) {
		this.patternShow = patternShow;
	}

	/**
	 * @return {@link ScheduleBaseDto#shiftPatternShow}を戻します。
	 */
	public String getShiftPatternShow() {
		return shiftPatternShow;
	}

	/**
	 * @param shiftPatternShow
	 *            shiftPatternShow を設定します。
	 */
	public void setShiftPatternShow(String shiftPatternShow) {
		this.shiftPatternShow = shiftPatternShow;
	}

	/**
	 * @return {@link ScheduleBaseDto#workingdayShow}を戻します。
	 */
	public String getWorkingdayShow() {
		return workingdayShow;
	}

	/**
	 * @param workingdayShow
	 *            workingdayShow を設定します。
	 */
	public void setWorkingdayShow(String workingdayShow) {
		this.workingdayShow = workingdayShow;
	}

	/**
	 * @return {@link ScheduleBaseDto#processingCycleShow}を戻します。
	 */
	public String getProcessingCycleShow() {
		// Display text for the basic cycle. It is not derived from basicCycle here.
		return processingCycleShow;
	}

	/**
	 * @param processingCycleShow
	 *            processingCycleShow を設定します。
	 */
	public void setProcessingCycleShow(String processingCycleShow) {
		this.processingCycleShow = processingCycleShow;
	}

	/**
	 * @return {@link ScheduleBaseDto#exectimeShow}を戻します。
	 */
	public String getExectimeShow() {
		return exectimeShow;
	}

	/**
	 * @param exectimeShow
	 *            exectimeShow を設定します。
	 */
	public void setExectimeShow(String exectimeShow) {
		this.exectimeShow = exectimeShow;
	}

	/**
	 * @return {@link ScheduleBaseDto#exectimeShow1}を戻します。
	 */
	public String getExectimeShow1() {
		// Screen counterpart of exectime1, kept in its own field. exectime1 is not changed when
		// this is set.
		return exectimeShow1;
	}

	/**
	 * @param exectimeShow1
	 *            exectimeShow1 を設定します。
	 */
	public void setExectimeShow1(String exectimeShow1) {
		this.exectimeShow1 = exectimeShow1;
	}

	/**
	 * @return {@link ScheduleBaseDto#exectimeShow2}を戻します。
	 */
	public String getExectimeShow2() {
		return exectimeShow2;
	}

	/**
	 * @param exectimeShow2
	 *            exectimeShow2 を設定します。
	 */
	public void setExectimeShow2(String exectimeShow2) {
		this.exectimeShow2 = exectimeShow2;
	}

	/**
	 * @return {@link ScheduleBaseDto#basicCycleShow}を戻します。
	 */
	public int getBasicCycleShow() {
		// Screen copy of basicCycle as a separate int. Setting one does not change the other.
		return basicCycleShow;
	}

	/**
	 * @param basicCycleShow
	 *            basicCycleShow を設定します。
	 */
	public void setBasicCycleShow(int basicCycleShow) {
		this.basicCycleShow = basicCycleShow;
	}

	/**
	 * @return {@link ScheduleBaseDto#intervalShow}を戻します。
	 */
	public int getIntervalShow() {
		return intervalShow;
	}

	/**
	 * @param intervalShow
	 *            intervalShow を設定します。
	 */
	public void setIntervalShow(int intervalShow) {
		this.intervalShow = intervalShow;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDayFlag}を戻します。
	 */
	public int getBaseDayFlag() {
		// An int that reads 0 until set. Only the screen uses it, and it is not in the column
		// list.
		return baseDayFlag;
	}

	/**
	 * @param baseDayFlag
	 *            baseDayFlag を設定します。
	 */
	public void setBaseDayFlag(int baseDayFlag) {
		this.baseDayFlag = baseDayFlag;
	}

	/**
	 * @return {@link ScheduleBaseDto#scheduleHidFlag}を戻します。
	 */
	public int getScheduleHidFlag() {
		// A screen control value that reads 0 until set. It is not in the column list.
		return scheduleHidFlag;
	}

	/**
	 * @param scheduleHidFlag
	 *            scheduleHidFlag を設定します。
	 */
	public void setScheduleHidFlag(int scheduleHidFlag) {
		this.scheduleHidFlag = scheduleHidFlag;
	}

	/**
	 * @return {@link ScheduleBaseDto#subcycleShow}を戻します。
	 */
	public String getSubcycleShow() {
		return subcycleShow;
	}

	/**
	 * @param subcycleShow
	 *            subcycleShow を設定します。
	 */
	public void setSubcycleShow(String subcycleShow) {
		this.subcycleShow = subcycleShow;
	}

	/**
	 * @return {@link ScheduleBaseDto#weekFlagShow}を戻します。
	 */
	public String getWeekFlagShow() {
		return weekFlagShow;
	}

	/**
	 * @param weekFlagShow
	 *            weekFlagShow を設定します。
	 */
	public void setWeekFlagShow(String weekFlagShow) {
		this.weekFlagShow = weekFlagShow;
	}

	/**
	 * @return {@link ScheduleBaseDto#workingDataShow}を戻します。
	 */
	public String getWorkingDataShow() {
		// Separate from workingdayShow even though both relate to the start day. Setting one does
		// not change the other.
		return workingDataShow;
	}

	/**
	 * @param workingDataShow
	 *            workingDataShow を設定します。
	 */
	public void setWorkingDataShow(String workingDataShow) {
		this.workingDataShow = workingDataShow;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay1}を戻します。
	 */
	public String getBaseDay1() {
		// baseDay1 to baseDay16 are sixteen separate display strings. They are not filled from
		// baseDayDtoList here, and each stays null until set.
		return baseDay1;
	}

	/**
	 * @param baseDay1
	 *            baseDay1 を設定します。
	 */
	public void setBaseDay1(String baseDay1) {
		this.baseDay1 = baseDay1;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay2}を戻します。
	 */
	public String getBaseDay2() {
		return baseDay2;
	}

	/**
	 * @param baseDay2
	 *            baseDay2 を設定します。
	 */
	public void setBaseDay2(String baseDay2) {
		this.baseDay2 = baseDay2;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay3}を戻します。
	 */
	public String getBaseDay3() {
		return baseDay3;
	}

	/**
	 * @param baseDay3
	 *            baseDay3 を設定します。
	 */
	public void setBaseDay3(String baseDay3) {
		this.baseDay3 = baseDay3;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay4}を戻します。
	 */
	public String getBaseDay4() {
		return baseDay4;
	}

	/**
	 * @param baseDay4
	 *            baseDay4 を設定します。
	 */
	public void setBaseDay4(String baseDay4) {
		this.baseDay4 = baseDay4;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay5}を戻します。
	 */
	public String getBaseDay5() {
		return baseDay5;
	}

	/**
	 * @param baseDay5
	 *            baseDay5 を設定します。
	 */
	public void setBaseDay5(String baseDay5) {
		this.baseDay5 = baseDay5;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay6}を戻します。
	 */
	public String getBaseDay6() {
		return baseDay6;
	}

	/**
	 * @param baseDay6
	 *            baseDay6 を設定します。
	 */
	public void setBaseDay6(String baseDay6) {
		this.baseDay6 = baseDay6;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay7}を戻します。
	 */
	public String getBaseDay7() {
		return baseDay7;
	}

	/**
	 * @param baseDay7
	 *            baseDay7 を設定します。
	 */
	public void setBaseDay7(String baseDay7) {
		this.baseDay7 = baseDay7;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay8}を戻します。
	 */
	public String getBaseDay8() {
		return baseDay8;
	}

	/**
	 * @param baseDay8
	 *            baseDay8 を設定します。
	 */
	public void setBaseDay8(String baseDay8) {
		this.baseDay8 = baseDay8;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay9}を戻します。
	 */
	public String getBaseDay9() {
		return baseDay9;
	}

	/**
	 * @param baseDay9
	 *            baseDay9 を設定します。
	 */
	public void setBaseDay9(String baseDay9) {
		this.baseDay9 = baseDay9;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay10}を戻します。
	 */
	public String getBaseDay10() {
		return baseDay10;
	}

	/**
	 * @param baseDay10
	 *            baseDay10 を設定します。
	 */
	public void setBaseDay10(String baseDay10) {
		this.baseDay10 = baseDay10;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay11}を戻します。
	 */
	public String getBaseDay11() {
		return baseDay11;
	}

	/**
	 * @param baseDay11
	 *            baseDay11 を設定します。
	 */
	public void setBaseDay11(String baseDay11) {
		this.baseDay11 = baseDay11;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay12}を戻します。
	 */
	public String getBaseDay12() {
		return baseDay12;
	}

	/**
	 * @param baseDay12
	 *            baseDay12 を設定します。
	 */
	public void setBaseDay12(String baseDay12) {
		this.baseDay12 = baseDay12;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay13}を戻します。
	 */
	public String getBaseDay13() {
		return baseDay13;
	}

	/**
	 * @param baseDay13
	 *            baseDay13 を設定します。
	 */
	public void setBaseDay13(String baseDay13) {
		this.baseDay13 = baseDay13;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay14}を戻します。
	 */
	public String getBaseDay14() {
		return baseDay14;
	}

	/**
	 * @param baseDay14
	 *            baseDay14 を設定します。
	 */
	public void setBaseDay14(String baseDay14) {
		this.baseDay14 = baseDay14;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay15}を戻します。
	 */
	public String getBaseDay15() {
		return baseDay15;
	}

	/**
	 * @param baseDay15
	 *            baseDay15 を設定します。
	 */
	public void setBaseDay15(String baseDay15) {
		this.baseDay15 = baseDay15;
	}

	/**
	 * @return {@link ScheduleBaseDto#baseDay16}を戻します。
	 */
	public String getBaseDay16() {
		// baseDay16 is the last of the display slots. This class has no seventeenth field.
		return baseDay16;
	}

	/**
	 * @param baseDay16
	 *            baseDay16 を設定します。
	 */
	public void setBaseDay16(String baseDay16) {
		this.baseDay16 = baseDay16;
	}
}
