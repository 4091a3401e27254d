/*
 * Holds one holiday-calendar record: text fields, two int fields, and byte-array fields for each
 * month, the months before and after, the lock flag and a weekly holiday pattern. The constructor
 * names the table and registers column and primary-key names in lists inherited from AbstractDto,
 * so that base class only sees the fields listed there. getWeekHolyDayList turns the first byte of
 * the weekly pattern into a per-day array of digit strings. It writes into the same array that
 * setWeekHolyDayList replaces and that is handed back to callers.
 */
package bsp.auto.dto;

import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;

// 祝日情報を保持する
public class HolidayInfoDto extends AbstractDto {

  private String  comment;
  private int     connectId;
  private String  holidayId;
  private String  lastUpdateDate;
  private String  lastUpdateTime;
  private String  lastUpdateUid;
  private byte[]  lockFlag;
  private String  overLap;
  private int     sequence;
  private String  startMonth;
  /**
   * Starts as an empty string rather than null. Like week, sortType and selectedCol, it is not
   * registered as a column in the constructor.
   */
  private String  schduleId = "";
  private byte[]  afterMonth;
  private byte[]  beforeMonth;
  private byte[]  month01;
  private byte[]  month02;
  private byte[]  month03;
  private byte[]  month04;
  private byte[]  month05;
  private byte[]  month06;
  private byte[]  month07;
  private byte[]  month08;
  private byte[]  month09;
  private byte[]  month10;
  private byte[]  month11;
  private byte[]  month12;
  private byte[]  weekHoliday;
  private String  week;
  private static final int WEEK_MAX_LENGTH = 6;             // 曜日格納配列の最大インデックス（０〜６）
  private static final int NO_WEEK_HOLYDAY = 8;
  /**
   * Shared result buffer for getWeekHolyDayList. That method overwrites slots in place and returns
   * this same array, so slots it does not write keep earlier values, and a caller's changes to the
   * returned array stay in this object.
   */
  private String[]  weekHolyDayList  = new String[]{"0","0","0","0","0","0","0","0"};
  private String  sortType;
  private String  selectedCol;
 
  public String getSortType() {
    return sortType;
  }

  public void setSortType(String sortType) {
    this.sortType = sortType;
  }

  public String getSelectedCol() {
    return selectedCol;
  }

  public void setSelectedCol(String selectedCol) {
    this.selectedCol = selectedCol;
  }

  /**
   * Only holidayId and comment get empty-string defaults here; the other String fields stay null
   * until set. The column list receives 25 names, and only holidayId is added as primary key.
   */
  public HolidayInfoDto() {
    super();
    holidayId = "";
    comment   = ""; 
    tableName = "tm_holidayinfo";
    columnNameList.add("holidayId");
    columnNameList.add("comment");
    columnNameList.add("weekHoliday");
    columnNameList.add("overLap");
    columnNameList.add("afterMonth");
    columnNameList.add("beforeMonth");
    columnNameList.add("connectId");
    columnNameList.add("lastUpdateDate");
    columnNameList.add("lastUpdateTime");
    columnNameList.add("lastUpdateUid");
    columnNameList.add("lockFlag");
    columnNameList.add("month01");
    columnNameList.add("month02");
    columnNameList.add("month03");
    columnNameList.add("month04");
    columnNameList.add("month05");
    columnNameList.add("month06");
    columnNameList.add("month07");
    columnNameList.add("month08");
    columnNameList.add("month09");
    columnNameList.add("month10");
    columnNameList.add("month11");
    columnNameList.add("month12");
    columnNameList.add("sequence");
    columnNameList.add("startMonth");
    pkNameList.add("holidayId");
  }

  // 曜日配列取得（０っ建て）
  public String[] getWeekHolyDayList() {
    // With no weekly pattern set, the buffer is returned as it stands: eight "0" entries unless an
    // earlier call or setWeekHolyDayList changed it. Otherwise only the first byte of weekHoliday
    // is read.
    if (null == weekHoliday) {
      return this.weekHolyDayList;
    }

    // byteを読み取りやすい文字列に変換（２進数）
    String strWeekHolyday = StringUtils.byteToString(this.getWeekHoliday()[0], 7);

    // 8桁の場合は先頭の1桁を削除
    if (strWeekHolyday.length() == 8 ) {
      // Dropping the leading character of an eight-character result leaves seven, matching slots 0
      // to 6.
      strWeekHolyday = strWeekHolyday.substring(1);
    }

    // 逆順に曜日情報を配列に格納
    int stList = strWeekHolyday.length() -1;
    // Characters are copied from the last one backwards into slots counting down from 6, so the
    // string is right-aligned. A seven-character string "0100001" puts character i in slot i,
    // while a three-character string "101" fills only slots 4 to 6 and leaves slots 0 to 3
    // untouched. Slot 7 is never written by this loop.
    int endList = WEEK_MAX_LENGTH;
    for (int st = stList; st>= 0; st--) {
      this.weekHolyDayList[endList] = String.valueOf(strWeekHolyday.charAt(st));
      endList--;
    }
    return this.weekHolyDayList;
  }

  /**
   * Replaces the buffer that getWeekHolyDayList writes into, so the array passed here is modified
   * by later calls whenever weekHoliday is set.
   */
  public void setWeekHolyDayList(String[] weekHolyDayList) {
    this.weekHolyDayList = weekHolyDayList;
  }
  
  public String getComment() {
    return this.comment;
  }
  public void setComment(String comment) {
    this.comment = comment;
  }

  public int getConnectId() {
    return this.connectId;
  }

  public void setConnectId(int connectId) {
    this.connectId = connectId;
  }

  public String getHolidayId() {
    return this.holidayId;
  }

  public void setHolidayId(String holidayId) {
    this.holidayId = holidayId;
  }

  public String getLastUpdateDate() {
    return this.lastUpdateDate;
  }

  public void setLastUpdateDate(String lastUpdateDate) {
    this.lastUpdateDate = lastUpdateDate;
  }

  public String getLastUpdateTime() {
    return this.lastUpdateTime;
  }

  public void setLastUpdateTime(String lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
  }

  public String getLastUpdateUid() {
    return this.lastUpdateUid;
  }

  public void setLastUpdateUid(String lastUpdateUid) {
    this.lastUpdateUid = lastUpdateUid;
  }

  public byte[] getLockFlag() {
    return this.lockFlag;
  }

  public void setLockFlag(byte[] lockFlag) {
    this.lockFlag = lockFlag;
  }

  public String getOverLap() {
    return this.overLap;
  }

  public void setOverLap(String overLap) {
    this.overLap = overLap;
  }

  public int getSequence() {
    return this.sequence;
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  public String getStartMonth() {
    return this.startMonth;
  }

  public void setStartMonth(String startMonth) {
    this.startMonth = startMonth;
  }

  public String getSchduleId() {
    return this.schduleId;
  }

  public void setSchduleId(String schduleId) {
    this.schduleId = schduleId;
  }

  public byte[] getAfterMonth() {
    return this.afterMonth;
  }

  public void setAfterMonth(byte[] afterMonth) {
    this.afterMonth = afterMonth;
  }

  public byte[] getBeforeMonth() {
    return this.beforeMonth;
  }

  public void setBeforeMonth(byte[] beforeMonth) {
    this.beforeMonth = beforeMonth;
  }

  public byte[] getMonth01() {
    return this.month01;
  }

  public void setMonth01(byte[] month01) {
    this.month01 = month01;
  }

  public byte[] getMonth02() {
    return this.month02;
  }

  public void setMonth02(byte[] month02) {
    this.month02 = month02;
  }

  public byte[] getMonth03() {
    return this.month03;
  }

  public void setMonth03(byte[] month03) {
    this.month03 = month03;
  }

  public byte[] getMonth04() {
    return this.month04;
  }

  public void setMonth04(byte[] month04) {
    this.month04 = month04;
  }

  public byte[] getMonth05() {
    return this.month05;
  }

  public void setMonth05(byte[] month05) {
    this.month05 = month05;
  }

  public byte[] getMonth06() {
    return this.month06;
  }

  public void setMonth06(byte[] month06) {
    this.month06 = month06;
  }

  public byte[] getMonth07() {
    return this.month07;
  }

  public void setMonth07(byte[] month07) {
    this.month07 = month07;
  }

  public byte[] getMonth08() {
    return this.month08;
  }

  public void setMonth08(byte[] month08) {
    this.month08 = month08;
  }

  public byte[] getMonth09() {
    return this.month09;
  }

  public void setMonth09(byte[] month09) {
    this.month09 = month09;
  }

  public byte[] getMonth10() {
    return this.month10;
  }

  public void setMonth10(byte[] month10) {
    this.month10 = month10;
  }

  public byte[] getMonth11() {
    return this.month11;
  }

  public void setMonth11(byte[] month11) {
    this.month11 = month11;
  }

  public byte[] getMonth12() {
    return this.month12;
  }

  public void setMonth12(byte[] month12) {
    this.month12 = month12;
  }

  public byte[] getWeekHoliday() {
    return this.weekHoliday;
  }

  public void setWeekHoliday(byte[] weekHoliday) {
    this.weekHoliday = weekHoliday;
  }
  public String getWeek() {
    return week;
  }

  public void setWeek(String week) {
    this.week = week;
  }

}
