/*
 * Builds per-day run schedules and holiday tables as byte grids indexed by month-1 and day-1, with
 * dates passed as int yyyymmdd values throughout. A schedule grid starts from creatBaseByte and
 * gets run days from a day, week or month pattern. The grid is then trimmed to an allowed
 * month/day window, and holidayAndSchedule drops or moves runs that land on holiday cells;
 * makeWorkingDaySchedule can also shift each run by a count of non-holiday days through
 * addWorkingDay. Fourteen-row holiday tables (the month before a start month, twelve months, the
 * month after) come from a seven-character weekday pattern and a list of dates via getHoliday and
 * getHolidayForh. getNewHoliday re-aligns such a table to a new start month, and changeHoliday
 * folds it to run/no-run values. The class keeps no state of its own, and all date arithmetic goes
 * through java.util.Calendar.
 */
package bsp.auto.com.util;

import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.service.base.ServiceException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

public class HolidayUtils {
	
	/**
	 * In schedule grids 0 is a period day without a run and 1 is a run day; in holiday grids the
	 * shifting code treats 1 as a day to avoid and 0 as a usable day.
	 */
	private final static byte BYTE_NO_ACTION = 0;
	private final static byte BYTE_ACTION = 1;

	/**
	 * getHoliday marks listed dates with 5 (list flag 1) or 3 (list flag 0); changeHoliday folds
	 * both to 1.
	 */
	private final static byte BYTE_ACTION3 = 3;
	private final static byte BYTE_ACTION5 = 5;

	/**
	 * returnByte turns 3 into 2 and 5 into 4 for dates absent from the chosen calendar list;
	 * changeHoliday folds both to 0, and getholidaylist reports 2 and 3 as "0" and 4 and 5 as "1".
	 */
	private final static byte BYTE_ACTION2 = 2;
	private final static byte BYTE_ACTION4 = 4;
	
	/**
	 * Marks cells outside the period or past a month's end; the shifting code tests holiday cells
	 * only for 0 and 1, so a -1 holiday cell is neither avoided nor used as a target.
	 */
	private final static byte BYTE_NONE = -1;
	
	/**
	 * caseInfo values; each selects one branch of holidayAndSchedule, which describes what happens
	 * to a run day that falls on a holiday.
	 */
	private final static short AUUX_SHIFT_NOSCHE = 1;		// 易操作つスケジュール作成しない
	private final static short AUUX_SHIFT_BEFORE = 2;		// 土日祝日の場合、直前の吃攻日を特定吃攻日とする
	private final static short AUUX_SHIFT_BEHIND = 3;		// 土日祝日の場合、直後の吃攻日を特定吃攻日とする
	private final static short AUUX_SHIFT_BEHIND2 = 4;		// 土日祝日が2日連飴の場合、直前の2種のみの直後をとする
	private final static short AUUX_SHIFT_BEHIND3 = 5;		// 土日祝日が3日連飴の場合、直前の2種のみの直後をとする
	private final static short AUUX_SHIFT_SCHE  = 6;		// なシフトさせずに吃攻日設定の吃攻日に変更


	/**
	 * Weekday letters returned by getDayOfWeek and matched by getWeekDay; A is Sunday and G is
	 * Saturday, following Calendar's own order.
	 */
	public final static String  SUNDAY     = "A";
	public final static String  MONDAY     = "B";
	public final static String  TUESDAY    = "C";
	public final static String  WEDNESDAY  = "D";
	public final static String  THURSDAY   = "E";
	public final static String  FRIDAY     = "F";
	public final static String  SATURDAY   = "G";

	/**
	 * basiccycle values: step by interval days, by interval weeks, or by interval months keeping
	 * the day of month.
	 */
	public final static short  AUUX_CYCLE_DAILY        = 1;		// 日刻みの吃攻日
	public final static short  AUUX_CYCLE_WEEKLY       = 2;		// 週刻みｐＴされる吃攻日
	public final static short  AUUX_CYCLE_MONTHLY      = 3;		// 月刻みｐＴされる吃攻日

	/**
	 * 作成。
	 */
	public static byte[][] makeCalendarSchedule(int startDay,
												int endDay,
												int workingday,
												int subcycle,
												String weekFlag,
												int basiccycle,
												int interval,
												int caseInfo,
												String fromMMDD,
												String toMMDD,
												byte[][] holidayByte1,
												byte[][] holidayByte2) {
		
		//前月
		byte[][] scheduleByte1 = makeCalendarSchedule(HolidayUtils.addMonth(startDay, -3),
													  HolidayUtils.addMonth(endDay, -3),
													  workingday,
													  subcycle,
													  weekFlag,
													  basiccycle,
													  interval,
													  caseInfo,
													  fromMMDD,
													  toMMDD,
													  holidayByte1);
		//翌月
		byte[][] scheduleByte2 = makeCalendarSchedule(HolidayUtils.addMonth(startDay, 3),
													  HolidayUtils.addMonth(endDay, 3),
													  workingday,
													  subcycle,
													  weekFlag,
													  basiccycle,
													  interval,
													  caseInfo,
													  fromMMDD,
													  toMMDD,
													  holidayByte2);
		// Merges two runs of the eleven-argument overload: one over the period moved back three
		// months with holidayByte1, one moved forward three months with holidayByte2. Grids carry
		// no year, so the rows for the six months starting six months after startDay's month come
		// from the forward run and the other six stay from the backward run. Example: startDay
		// 20240401 gives month 10, so rows for October to March come from scheduleByte2 and April
		// to September from scheduleByte1.
		int month = (HolidayUtils.addMonth(startDay, 6))/100%100;
		for(int i=0;i<6;i++){
			// Wraps past December so the six replaced rows can cross a year end, e.g. 10, 11, 12,
			// 1, 2, 3.
			if(month > 12){
				month = month - 12;
			}
			//スケジュールデータ置き換え
			scheduleByte1[month-1] = scheduleByte2[month-1];
			month++;
		}
		return scheduleByte1;
	}
	
	/**
	 * 作成。
	 */
	public static byte[][] makeWorkingDaySchedule(int startDay,
												int endDay,
												int workingday,
												int interval,
												int caseInfo,
												String fromMMDD,
												String toMMDD,
												String baseDay,
												int stepDay,
												byte[][] holidayByte1,
												byte[][] holidayByte2,
												boolean compatWorkingdayFlg) {
		
		//前月
		byte[][] scheduleByte1 = makeWorkingDaySchedule(HolidayUtils.addMonth(startDay, -3),
													  HolidayUtils.addMonth(endDay, -3),
													  workingday,
													  interval,
													  caseInfo,
													  fromMMDD,
													  toMMDD,
													  baseDay,
													  stepDay,
													  holidayByte1,
													  compatWorkingdayFlg);
		//翌月
		byte[][] scheduleByte2 = makeWorkingDaySchedule(HolidayUtils.addMonth(startDay, 3),
													  HolidayUtils.addMonth(endDay, 3),
													  workingday,
													  interval,
													  caseInfo,
													  fromMMDD,
													  toMMDD,
													  baseDay,
													  stepDay,
													  holidayByte2,
													  compatWorkingdayFlg);
		// Same merge as the calendar variant: the rows for the six months starting six months
		// after startDay's month come from the forward run, the rest from the backward run;
		// counting i from 1 to 6 still gives six passes.
		int month = (HolidayUtils.addMonth(startDay, 6))/100%100;
		for(int i=1;i<7;i++){
			if(month > 12){
				month = month - 12;
			}
			//スケジュールデータ置き換え
			scheduleByte1[month-1] = scheduleByte2[month-1];
			month++;
		}
		return scheduleByte1;
	}
	
	/**
	 * 作成。
	 * 	
	 * @param	startDay	開始日(INTEGER)
	 * @param	endDay	終了日(INTEGER)
	 * @param	workingday	吃攻日設定の値(INTEGER)
	 * @param	subcycle	相チェック期マスクーのサブ周期(INTEGER)
	 * @param	weekFlag	繰り返し単位(STRING)
	 * @param	basiccycle	繰り返し単位(INTEGER)
	 * @param	interval	間隔(INTEGER)
	 * @param	caseInfo	転送なし日指定(INTEGER)
	 * @param	fromMMDD	從現在吃攻日(STRING)
	 * @param	toMMDD	從現在吃攻日(STRING)
	 * @param	holidayByte[12][32]	翴以のByte配列(Byte[][])
	 * @return	Byte[12][32]
	 * スケジュール	
	 */
	public static byte[][] makeCalendarSchedule(int startDay,
												int endDay,
												int workingday,
												int subcycle,
												String weekFlag,
												int basiccycle,
												int interval,
												int caseInfo,
												String fromMMDD,
												String toMMDD,
												byte[][] holidayByte) {
		// Starts with every period day at 0 and every other cell at -1. A workingday ending in 00
		// with a basiccycle other than weekly takes the month path below; any other value takes
		// the day path.
		byte[][] scheduleByte = creatBaseByte(startDay,endDay);
		//吃攻日設定の値が月単位ターンの処理
		if (workingday%100 == 0 && !(workingday%100 == 0 && basiccycle == AUUX_CYCLE_WEEKLY)){
			//相開始月
			int workingMonth = Integer.parseInt(String.valueOf(workingday).substring(0, 6));
			//相吃攻月
			int countMonth = getCountMonth(startDay, endDay, workingMonth, interval);
			//月終了月
			int endMonth = Integer.parseInt(String.valueOf(endDay).substring(0, 6));
			// workingday has the form yyyymm00 here; countMonth is the first month on the interval
			// grid from workingMonth whose first day is not before startDay, and when it lies past
			// endMonth the grid is returned with no run days.
			if (countMonth > endMonth){
				return scheduleByte;
			}
			//相吃攻月>開始月
			if (countMonth > workingMonth ){
				//DDが開始日の一個前の吃攻日
				int preDay = HolidayUtils.addMonth(countMonth * 100 + 1, (interval * -1));
				// preDay first holds the first day of the grid month one interval before
				// countMonth, then its yyyymm digits, then that month's chosen weekday.
				preDay = Integer.parseInt(String.valueOf(preDay).substring(0,6));
				preDay =  HolidayUtils.getWeekDay(preDay, subcycle, weekFlag);
				// countMonth's first day is not before startDay, but the previous grid month's
				// weekday can still fall inside the period. Example: startDay 20240415, interval
				// 1, countMonth 202405; the weekday found in 202404, say 20240420, is marked
				// because it is not before startDay.
				if (preDay >= startDay ){
					HolidayUtils.setByte(preDay, scheduleByte, BYTE_ACTION);
				}
			}
			//吃攻日の設定
			for (int i = countMonth; i <= endMonth; i = Integer.parseInt(String.valueOf(HolidayUtils.addMonth(i*100 + 1, interval)).substring(0, 6))) {
				// i steps through yyyymm values by interval months using a first-of-month date, so
				// addMonth never clamps a day. Each month's chosen weekday (the subcycle-th
				// weekFlag day, 6 meaning the last) is marked only if it is not after endDay,
				// since endMonth's weekday can fall past it.
				int setDay =  HolidayUtils.getWeekDay(i, subcycle, weekFlag);
				if (setDay <= endDay){
					HolidayUtils.setByte(setDay, scheduleByte, BYTE_ACTION);
				}
			}
			//指定してない期間以外は月実行なし処理
			cutExectimeMM(fromMMDD, toMMDD, scheduleByte);
			// Every marked day already lies in the period, so the holiday pass starts from
			// startDay after cutExectimeMM has cleared runs outside the fromMMDD..toMMDD months.
			holidayAndSchedule(startDay, startDay, endDay, caseInfo, holidayByte, scheduleByte);
		}else{
			//吃攻日設定の値が週単位ターンの処理
			if (workingday%100 == 0){
				// A weekly cycle with a yyyymm00 workingday is first turned into a real date, the
				// subcycle-th weekFlag day of that month, which then anchors the weekly grid.
				workingday = HolidayUtils.getWeekDay(workingday/100, subcycle, weekFlag);
			}
			//吃攻日の設定
			int countDay = getCountDay(startDay, endDay, workingday, basiccycle, interval);
			// countDay is the first cycle date not before startDay, or workingday itself when it
			// is already on or after startDay (clamped to its month's last day if the day is
			// invalid); past endDay means no run falls in the period.
			if (countDay > endDay){
				return scheduleByte;
			}
			//吃攻日設定した後、特定日付にもとて吃攻日を移し
			creatCalendarScheduleDay(countDay, endDay, workingday, basiccycle, interval, scheduleByte);
			//毎日単位とかの場合、特定日付以外、実行なし
			if (basiccycle == AUUX_CYCLE_DAILY){
				// Daily runs are trimmed by day of month in every month; weekly and monthly runs
				// are trimmed by month only.
				cutExectimeDD(fromMMDD, toMMDD, scheduleByte);
			}else{
				cutExectimeMM(fromMMDD, toMMDD, scheduleByte);
			}
			//繰り返しうるし日にとて吃攻日を移し
			holidayAndSchedule(countDay, startDay, endDay, caseInfo, holidayByte, scheduleByte);
		}
		return scheduleByte;
	}
	
	/**
	 * 作成。
	 * 	
	 * @param	startDay	開始日(INTEGER)
	 * @param	endDay	終了日(INTEGER)
	 * @param	workingday	吃攻日設定の値(INTEGER)
	 * @param	subcycle	相チェック期マスクーのサブ周期(INTEGER)
	 * @param	weekFlag	繰り返し単位(STRING)
	 * @param	basiccycle	繰り返し単位(INTEGER)
	 * @param	interval	間隔(INTEGER)
	 * @param	caseInfo	転送なし日指定(INTEGER)
	 * @param	fromMMDD	從現在吃攻日(STRING)
	 * @param	toMMDD	從現在吃攻日(STRING)
	 * @param	holidayByte[12][32]	翴以のByte配列(Byte[][])
	 * @return	Byte[12][32]
	 * スケジュール	
	 */
	public static byte[][] makeWorkingDaySchedule(int startDay,
												int endDay,
												int workingday,
												int interval,
												int caseInfo,
												String fromMMDD,
												String toMMDD,
												String baseDay,
												int stepDay,
												byte[][] holidayByte,
												boolean compatWorkingdayFlg) {
		// Builds fixed-day or nth-weekday runs every interval months, trims them to a month-day
		// window, applies the holiday rule from startDay, and finally shifts each run by stepDay
		// non-holiday days.
		byte[][] scheduleByte = creatBaseByte(startDay,endDay);
		//相開始月
		int workingMonth = Integer.parseInt(String.valueOf(workingday).substring(0, 6));
		//相開始月の処理
		//経過に吃攻日設定がなしか、旧吃攻日設定を相容する場合に　workingDay-1月を予定する。
		if (stepDay > 0 || !compatWorkingdayFlg) {
			// When stepDay is positive or compatWorkingdayFlg is false, the pattern starts one
			// month earlier, and so do the window months below: workingMonth 202405 becomes
			// addMonth(20240501, -1) / 100 = 202404.
			workingMonth = HolidayUtils.addMonth(workingMonth * 100 + 1, -1) / 100;
		}
		//相吃攻月
		int countMonth = getCountMonth(startDay, endDay, workingMonth, interval);
		//月終了月
		int endMonth = Integer.parseInt(String.valueOf(endDay).substring(0, 6));
		int dayFlag = 0;
		String weekFlag = "";
		int subcycle = 0;
		// A digit in baseDay's second character means a fixed day of month such as "15" or "31".
		// Otherwise the first character is the week count and the second a weekday letter from
		// getDayOfWeek, e.g. "2B" for the second Monday. baseDay needs at least two characters.
		if ('0' <= baseDay.charAt(1) &&  baseDay.charAt(1) <= '9'){
			dayFlag = 1;
		}else{
			subcycle = Integer.parseInt(baseDay.substring(0,1));
			weekFlag = baseDay.substring(1,2);
		}
		// No grid month falls in the period, so the grid is returned with no run days.
		if (countMonth > endMonth){
			return scheduleByte;
		}
		//MMDDの後保存
		//経過に吃攻日設定がなしか、旧吃攻日設定を相容する場合に　workingDay-1月を予定する。
		int month = Integer.parseInt(fromMMDD.substring(0, 2));
		// fromMMDD and toMMDD are reduced to month-plus-"01" strings, moved back a month under the
		// same condition as workingMonth.
		if (stepDay > 0 || !compatWorkingdayFlg) {
			month = month - 1;
		}
		// Month 0 after that shift means December: "0115" becomes "1201".
		if (month == 0){
			month = 12;
		}
		// Two-digit padding keeps the MMDD layout that cutExectimeMMDD slices by position.
		if (month < 10){
			fromMMDD = "0"+String.valueOf(month)+"01";
		}else{
			fromMMDD = String.valueOf(month)+"01";
		}
		//MMDD
		month = Integer.parseInt(toMMDD.substring(0, 2));
		if (stepDay > 0 || !compatWorkingdayFlg) {
			month = month - 1;
		}
		if (month == 0){
			month = 12;
		}
		if (month < 10){
			toMMDD = "0"+String.valueOf(month)+"01";
		}else{
			toMMDD = String.valueOf(month)+"01";
		}
		//吃攻日の設定
		for (int i = countMonth; i <= endMonth; i = Integer.parseInt(String.valueOf(HolidayUtils.addMonth(i*100 + 1, interval)).substring(0, 6))) {
			//固定日吃攻日の場合
			if(dayFlag == 1){
				// Fixed-day date in grid month i: i 202402 with baseDay "10" gives 20240210.
				int setDay = i*100 + Integer.parseInt(baseDay);
				//月に相応しい日がなし、月最後に設定
				if (!isValidDate(i/100,i%100,Integer.parseInt(baseDay))){
					// A day the month lacks is clamped to its last day: baseDay "30" in 202402
					// gives addDay(addMonth(20240201, 1), -1) = 20240229.
					setDay = HolidayUtils.addDay(HolidayUtils.addMonth(i * 100 + 1, 1), -1);
				}
				//MMDDの後保存
				if (String.valueOf(setDay).substring(4, 6).equals(fromMMDD.substring(0, 2))){
					// When a run lands in the window's first or last month, that window edge
					// becomes the run's own MMDD, so cutExectimeMMDD keeps the run in the edge
					// month; e.g. fromMMDD "0401" and a run on 20240412 give "0412".
					fromMMDD = String.valueOf(setDay).substring(4, 8);
				}
				if (String.valueOf(setDay).substring(4, 6).equals(toMMDD.substring(0, 2))){
					toMMDD = String.valueOf(setDay).substring(4, 8);
				}
				HolidayUtils.setByte(setDay, scheduleByte, BYTE_ACTION);
			}else{
				// Weekday form: the subcycle-th weekFlag day of month i, found by getWeekDay, with
				// the same window-edge update.
				int setDay =  HolidayUtils.getWeekDay( i, subcycle, weekFlag);
				//MMDDの後保存
				if (String.valueOf(setDay).substring(4, 6).equals(fromMMDD.substring(0, 2))){
					fromMMDD = String.valueOf(setDay).substring(4, 8);
				}
				if (String.valueOf(setDay).substring(4, 6).equals(toMMDD.substring(0, 2))){
					toMMDD = String.valueOf(setDay).substring(4, 8);
				}
				HolidayUtils.setByte(setDay, scheduleByte, BYTE_ACTION);
			}
		}
		// Trims by the full month-day window, unlike the calendar variant, which trims by month or
		// by day alone.
		cutExectimeMMDD(fromMMDD, toMMDD, scheduleByte);

		//転送なし処理
		holidayAndSchedule(startDay, startDay, endDay, caseInfo, holidayByte, scheduleByte);
		//日行処理
		scheduleByte = addWorkingDay(startDay, endDay, holidayByte, scheduleByte, stepDay);
		return scheduleByte;
	}
	
	/**
	 * 作成。
	 */
	private static byte[][] addWorkingDay(int startDay,
											int endDay,
											byte[][] holidayByte,
											byte[][] scheduleByte,
											int addDay){
		// Moves each run day by addDay days whose holiday cell is 0, writing results into a fresh
		// period grid, so the original run days are not kept. A negative count first shrinks by
		// one, so -1 behaves like 0 and -3 like -2.
		byte[][] returnByte = creatBaseByte(startDay, endDay);
		//＄翌日＞相ＤＤの場合、相ＤＤ＋１日を開始する
		if(addDay < 0){
			addDay++;
		}
		//０行なの場合
		if(addDay == 0){
			// With nothing to move, the input grid itself is returned rather than the fresh one.
			return scheduleByte;
		}
		//翌ＤＤ＞相ＤＤ
		int day;
		if(addDay > 0){
			//吃攻日翴日と比べて
			int countDay;
			// Forward example: addDay 2, a run on Friday 20240607, Saturday and Sunday holiday
			// cells 1: Monday 10 counts one and Tuesday 11 counts two, so 20240611 is marked.
			for (int i = startDay; i <= endDay; i = HolidayUtils.addDay(i, 1)) {
				if (getByte(i, scheduleByte) == BYTE_ACTION){
					day	= i;
					countDay = addDay;
					while(countDay > 0){
						day	= HolidayUtils.addDay(day, 1);
						if (getByte(day, holidayByte) == BYTE_NO_ACTION){
							countDay--;
						}
						//月を超える場合
						if(day > endDay){
							break;
						}
					}
					// A run whose target passes endDay is dropped rather than written into another
					// month's row.
					if (day <= endDay){
						HolidayUtils.setByte(day, returnByte, BYTE_ACTION);
					}	
				}
			}
		}else{
			int countDay;
			// Backward example: addDay -2 becomes -1, so a run on Monday 20240610 with a holiday
			// weekend steps back over Sunday and Saturday and lands on Friday 20240607; targets
			// before startDay are dropped.
			for (int i = startDay; i <= endDay; i = HolidayUtils.addDay(i, 1)) {
				if (getByte(i, scheduleByte) == BYTE_ACTION){
					day	= i;
						countDay = addDay;
					while(countDay < 0){
						day	= HolidayUtils.addDay(day, -1);
						if (getByte(day, holidayByte) == BYTE_NO_ACTION){
							countDay++;
						}
						//月を超える場合
						if(day < startDay){
							break;
						}
					}
					if (day >= startDay){
						HolidayUtils.setByte(day, returnByte, BYTE_ACTION);
					}
				}
			}
		}
		return returnByte;
	}
	
	/**
	 * 指定月主某曜日を取る
	 * 	
	 * @param	yyyymm	対象月(INTEGER)
	 * @param	weekCount	主数(INTEGER)
	 * @param	weekInfo	曜日(STRING)
	 * @return	INTEGER
	 * 	吃攻日
	 */
	public static int getWeekDay(int yyyymm,int weekCount,String weekInfo){
		// Finds in month yyyymm the weekCount-th day whose letter from getDayOfWeek equals
		// weekInfo, or the last such day when weekCount is 6, by walking day by day from the first
		// or last day of the month.
		int startDay = (yyyymm * 100) + 1;
		int endDay = HolidayUtils.addMonth(startDay, 1);
		endDay = HolidayUtils.addDay(endDay, -1);
		int returnDay = 0;
		int i;
		if(weekCount == 6){
			i = endDay;
			//最後曜日
			while(true){
				// Walking back from the month's end, the last Sunday ("A") of 202403 is 20240331.
				if (HolidayUtils.getDayOfWeek(i).equals(weekInfo))
				{
					returnDay	= i;
					break;
				}
				i = HolidayUtils.addDay(i, -1);
			}
			return returnDay;
		}else{
			i = startDay;
			while(true){
				// The decrement runs only on matching days because of short-circuit evaluation, so
				// weekCount counts occurrences: getWeekDay(202404, 2, "B") sees Mondays 1 and 8
				// and returns 20240408.
				if (HolidayUtils.getDayOfWeek(i).equals(weekInfo) && --weekCount == 0)
				{
					returnDay	= i;
					break;
				}
				i = HolidayUtils.addDay(i, 1);
			}
		}
		return returnDay;
	}
	
	/**
	 * 開始日から終了日までの期間の相Byte配列なス取る
	 * 	
	 * @param	startDay	開始日(INTEGER)
	 * @param	endDay	終了日(INTEGER)
	 * @return	Byte[12][32] なスケジュール	
	 */
	public static byte[][] creatBaseByte(int startDay,int endDay){
		// Rows are calendar months 0-11 and columns days 0-31, with no year, so each cell stands
		// for one date of the period only when the period spans at most twelve months.
		byte[][] returnByte = new byte[12][32];
		//2次元配列の初期化
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 32; j++) {
				returnByte[i][j] = BYTE_NONE;
			}
		}
		//期間の相Byte配列				
		for (int i = startDay; i <= endDay; i = HolidayUtils.addDay(i, 1)) {
			// Example: 20240401 to 20250331 sets every real day to 0, while column 31 of short
			// months and row 1 columns 28 to 31 for February 2025 stay -1.
			HolidayUtils.setByte(i, returnByte, BYTE_NO_ACTION);
		}
		return returnByte;
	}
	
	/**
	 * 繰り返し開始日一日Byteにとて転送なし日指定の対応処理
	 * 	
	 * @param	countDay	繰り返し開始日(INTEGER)
	 * @param	startDay	開始日(INTEGER)
	 * @param	endDay	終了日(INTEGER)
	 * @param	caseInfo	転送なし日指定(INTEGER)
	 * @param	holidayByte[12][32]	翴以のByte配列(Byte[][])
	 * @param	scheduleByte[12][32]	スケジュールByte配列(Byte[][])
	 */
	public static void holidayAndSchedule(int countDay,
										int startDay,
										int endDay,
										int caseInfo,
										byte[][] holidayByte,
										byte[][] scheduleByte){
		// caseInfo picks the rule for a run day whose holiday cell is 1; AUUX_SHIFT_SCHE, and any
		// value matching no constant, leaves runs as they are.
		if (caseInfo == AUUX_SHIFT_SCHE){
			//転送なし日指定の対応処理なし
		}else if(caseInfo == AUUX_SHIFT_NOSCHE){
			//翴以になた順で吃攻日を実行しない。
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < 32; j++) {
					// Runs on holidays are simply cleared, over the whole grid rather than from
					// countDay.
					if (holidayByte[i][j] == BYTE_ACTION){
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
		}else if (caseInfo == AUUX_SHIFT_BEFORE){
			//皀監休以の場合
			for (int i = countDay; i <= endDay; i = HolidayUtils.addDay(i, 1)) {
				// Scanning from countDay forward, a run on a holiday is cleared and moved to the
				// nearest earlier day with holiday cell 0, searching back no further than
				// startDay, so with no such day the run is lost. Example: a run on Sunday 20240609
				// with Saturday also a holiday goes to Friday 20240607.
				if (getByte(i, scheduleByte) == BYTE_ACTION &&
					getByte(i, holidayByte) == BYTE_ACTION){
					//吃攻日設定した日を取り消し
					HolidayUtils.setByte(i, scheduleByte, BYTE_NO_ACTION);
					for (int j = i; j >= startDay; j = HolidayUtils.addDay(j, -1)) {
						if (getByte(j, holidayByte) == BYTE_NO_ACTION){
							//移転の吃攻日を相Byte配列と設定
							HolidayUtils.setByte(j, scheduleByte, BYTE_ACTION);
							break;
						}
					}
				}
			}
		}else if (caseInfo == AUUX_SHIFT_BEHIND){
			//皀直後の場合
			for (int i = countDay; i <= endDay; i = HolidayUtils.addDay(i, 1)) {
				// Moves to the nearest later day with holiday cell 0, up to endDay. The moved run
				// sits on a non-holiday, so when the outer loop reaches it the test fails and it
				// is not moved again.
				if (getByte(i, scheduleByte) == BYTE_ACTION &&
					getByte(i, holidayByte) == BYTE_ACTION){
					//吃攻日設定した日を取り消し
					HolidayUtils.setByte(i, scheduleByte, BYTE_NO_ACTION);
					for (int j = i; j <= endDay; j = HolidayUtils.addDay(j, 1)) {
						if (getByte(j, holidayByte) == BYTE_NO_ACTION){
							//移転の吃攻日を相Byte配列と設定
							HolidayUtils.setByte(j, scheduleByte, BYTE_ACTION);
							break;
						}
					}
				}
			}
		}else if (caseInfo == AUUX_SHIFT_BEHIND2){
			//皀監の場合
			for (int i = countDay; i <= endDay; i = HolidayUtils.addDay(i, 1)) {
				// Example: a run on Saturday whose Sunday is also a holiday cannot take Sunday, so
				// it goes back to Friday; a run on Sunday followed by a working Monday goes to
				// Monday.
				if (getByte(i, scheduleByte) == BYTE_ACTION &&
					getByte(i, holidayByte) == BYTE_ACTION){
					//吃攻日設定した日を取り消し
					HolidayUtils.setByte(i, scheduleByte, BYTE_NO_ACTION);
					int nextDay = HolidayUtils.addDay(i, 1);
					// BEHIND2: move to the next day if it is in the period and not a holiday;
					// otherwise move to the nearest earlier non-holiday.
					if (nextDay <= endDay && getByte(nextDay, holidayByte) == BYTE_NO_ACTION){
						//移転の吃攻日を相Byte配列と設定
						HolidayUtils.setByte(nextDay, scheduleByte, BYTE_ACTION);
					}else{
						for (int j = i; j >= startDay; j = HolidayUtils.addDay(j, -1)) {
							if (getByte(j, holidayByte) == BYTE_NO_ACTION){
								//移転の吃攻日を相Byte配列と設定
								HolidayUtils.setByte(j, scheduleByte, BYTE_ACTION);
								break;
							}
						}
					}
				}
			}
		}else if (caseInfo == AUUX_SHIFT_BEHIND3){
			//皀監の場合
			for (int i = countDay; i <= endDay; i = HolidayUtils.addDay(i, 1)) {
				if (getByte(i, scheduleByte) == BYTE_ACTION &&
					getByte(i, holidayByte) == BYTE_ACTION){
					//吃攻日設定した日を取り消し
					HolidayUtils.setByte(i, scheduleByte, BYTE_NO_ACTION);
					int nextDay = HolidayUtils.addDay(i, 1);
					int nextNextDay = HolidayUtils.addDay(i, 2);
					// Backward only when the run day and the next two days are all holidays,
					// otherwise forward. Example: a run on Saturday before a holiday Monday goes
					// to Friday, while a plain weekend run on Saturday goes to Monday.
					if (getByte(nextDay, holidayByte) == BYTE_ACTION &&
						getByte(nextNextDay, holidayByte) == BYTE_ACTION){
						for (int j = i; j >= startDay; j = HolidayUtils.addDay(j, -1)) {
							if (getByte(j, holidayByte) == BYTE_NO_ACTION){
								//移転の吃攻日を相Byte配列と設定
								HolidayUtils.setByte(j, scheduleByte, BYTE_ACTION);
								break;
							}
						}
					}else{
						for (int j = i; j <= endDay; j = HolidayUtils.addDay(j, +1)) {
							if (getByte(j, holidayByte) == BYTE_NO_ACTION){
								//移転の吃攻日を相Byte配列と設定
								HolidayUtils.setByte(j, scheduleByte, BYTE_ACTION);
								break;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 周期081
	 * @param	countDay	繰り返し開始日(INTEGER)
	 * @param	endDay	終了日(INTEGER)
	 * @param	basiccycle	繰り返し(INTEGER)
	 * @param	interval	間隔(INTEGER)
	 * @param	scheduleByte[12][32]	スケジュールByte配列(Byte[][])
	 */
	private static void creatCalendarScheduleDay(int countDay,
												int endDay,
												int workingday,
												int basiccycle,
												int interval,
												byte[][] scheduleByte)
	{
		// Marks every cycle date from countDay through endDay; the step is interval days, interval
		// weeks, or interval months, so interval must be positive and basiccycle one of the three
		// cycles for i to advance.
		for (int i = countDay; i <= endDay;) {
			HolidayUtils.setByte(i, scheduleByte, BYTE_ACTION);
			//次の吃攻日を取る
			switch(basiccycle){
			case AUUX_CYCLE_DAILY:
				i= HolidayUtils.addDay(i, interval);
				break;
			case AUUX_CYCLE_WEEKLY:
				i = HolidayUtils.addDay(i, interval * 7);
				break;
			case AUUX_CYCLE_MONTHLY:
				// Monthly steps always aim at workingday's own day, clamped per month: 20240131,
				// then 20240229, then 20240331, so a short month does not pull later runs to an
				// earlier day.
				i = HolidayUtils.addMonthNoMove(i, interval, workingday%100);
				break;
			}
		}
	}
	
	/**
	 * 吃攻日の取る
	 * @param	startDay	開始日(INTEGER)
	 * @param	countDay	終了日(INTEGER)
	 * @param	basiccycle	繰り返し(INTEGER)
	 * @param	interval	間隔(INTEGER)
	 * @param	scheduleByte[12][32]	スケジュールByte配列(Byte[][])
	 */
	private static int getCountDay(int startDay,
									int endDay,
									int workingday,
									int basiccycle,
									int interval)
	{
		// Returns the first date on workingday's cycle that is not before startDay; when
		// workingday is already on or after startDay it is returned as is, even past endDay, for
		// the caller to test.
		int countDay = workingday;
		//吃攻日＜開始日の場合、吃攻日を取る
		if (workingday < startDay){
			// endDay + 1 bounds the loop, but the break fires on the first step reaching startDay,
			// so the result can pass endDay. Example: workingday 20240101, weekly, interval 2,
			// startDay 20240120: 20240115, then 20240129 is returned.
			countDay = HolidayUtils.addDay(endDay, 1);
			for(int i = workingday;i <= countDay;){
				//次の吃攻日を取る
				switch(basiccycle){
				case AUUX_CYCLE_DAILY:
					i= HolidayUtils.addDay(i, interval);
					break;
				case AUUX_CYCLE_WEEKLY:
					i = HolidayUtils.addDay(i, interval * 7);
					break;
				case AUUX_CYCLE_MONTHLY:
					i = HolidayUtils.addMonthNoMove(i, interval, workingday%100);
					break;
				}
				
				if (startDay <= i){
					countDay = i;
					break;
				}
			}
		}
		// A workingday whose day its month lacks, e.g. 20240231, is clamped to the month's last
		// day, 20240229, by taking the next month's first day minus one.
		if(countDay == workingday && !isValidDate(workingday/10000, workingday/100%100, workingday%100)){
			int tempDay = HolidayUtils.addMonth(workingday/100*100 + 1, 1);
			countDay = HolidayUtils.addDay(tempDay, -1);
		}
		return countDay;
	}
	
	
	/**
	 * 取る
	 * @param	startDay	開始日(INTEGER)
	 * @param	countDay	終了日(INTEGER)
	 * @param	basiccycle	繰り返し(INTEGER)
	 * @param	interval	間隔(INTEGER)
	 * @param	scheduleByte[12][32]	スケジュールByte配列(Byte[][])
	 */
	private static int getCountMonth(int startDay,
									int endDay,
									int workingMonth,
									int interval)
	{	
		// Month counterpart of getCountDay, stepping first-of-month dates by interval months so
		// addMonth never clamps. Example: workingMonth 202401, interval 2, startDay 20240415:
		// 20240101, 20240301, then 20240501 is the first not before startDay, giving 202405.
		int countMonth = workingMonth;
		//吃攻日設定の値のMMの最初の日。
		int workingTempDay = workingMonth * 100 + 1;
		int countDay = workingTempDay;
		//吃攻日＜開始日の場合、吃攻日を取る
		if (workingTempDay < startDay){
			countDay = HolidayUtils.addDay(endDay, 1);
			int i = workingTempDay;
			for(;i <= countDay;){
				//次の吃攻日を取る
				i = HolidayUtils.addMonth(i,interval);
				
				if (startDay <= i){
					break;
				}
			}
			// Only the yyyymm digits are kept; workingMonth itself is returned when its first day
			// is on or after startDay.
			countMonth = Integer.parseInt(String.valueOf(i).substring(0, 6));
		}
		return countMonth;
	}
	 
	/**
	 * ByteつけるYYYYMMDDから日取る纣り但Byte配列に付与する
	 * 	
	 * @param	numDate	年月（INTEGER）
	 * @param	dataList[12][32]	Byte配列（BYTE[][])
	 * @param	value	Byte到(BYTE)
	 */

	private static void setByte(int numDate,byte[][] dateList,byte value){
		// numDate must be an eight-digit yyyymmdd; the year digits are dropped, and month and day
		// give row and column, so 20240415 writes row 3, column 14.
		String strdate = String.valueOf(numDate);
		int month = Integer.parseInt(strdate.substring(4,6));
		int day = Integer.parseInt(strdate.substring(6,8));
		dateList[month - 1][day - 1] = value;
	}
	
	/**
	 * 年月日通じるByte配列抜该Byte取る
	 * 	
	 * @param	numDate	年月（INTEGER）
	 * @param	dataList[12][32]	Byte配列（BYTE[][])
	 * @return	Byte日付";
	 */
	
	private static byte getByte(int numDate, byte[][] dateList){
		// Reads the cell that setByte writes for the same date; as there, only the month and day
		// digits count.
		String strdate = String.valueOf(numDate);
		int month = Integer.parseInt(strdate.substring(4, 6));
		int day = Integer.parseInt(strdate.substring(6, 8));
		return dateList[month-1][day-1];	
	}
	
	/**
	 * 指定してない期間以外Byteに-1处理
	 * 	
	 * @param	fromMMDD　	中現在吃攻日（STRING）
	 * 			toMMDD	現在吃攻日(STRING)
	 * 			scheduleByte[12][32]	スケジュールByte配列(Byte[][])
	 */
	
	private static void cutExectimeMMDD(String fromMMDD,String toMMDD,byte[][] scheduleByte){
		//スケジュールのＭＭ此岸使用の
		int fromMM = Integer.parseInt(fromMMDD.substring(0,2)) - 1;
		// Clears runs (1 to 0) outside the inclusive fromMMDD..toMMDD window, leaving 0 and -1
		// cells alone; the parsed values are zero-based row and column indexes.
		int fromDD = Integer.parseInt(fromMMDD.substring(2,4)) - 1;
		int toMM = Integer.parseInt(toMMDD.substring(0,2)) - 1;
		int toDD = Integer.parseInt(toMMDD.substring(2,4)) - 1;
		// With from not after to, runs before from and after to are cleared: "0401".."0930" keeps
		// April 1 to September 30. Otherwise the window wraps the year end: "1101".."0228" clears
		// months 3 to 10 and February days after the 28th.
		if (Integer.parseInt(fromMMDD) <= Integer.parseInt(toMMDD)){
			//從現在吃攻日迄月
			for (int i = 0; i < fromMM; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION){
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
			for (int j = 0; j < fromDD; j++) {
				if (scheduleByte[fromMM][j] == BYTE_ACTION){
					scheduleByte[fromMM][j] = BYTE_NO_ACTION;
				}
			}
			//從現在吃攻日迄月
			for (int i = toMM + 1; i < 12; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION){
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
			for (int j = toDD + 1; j < 32; j++) {
				if (scheduleByte[toMM][j] == BYTE_ACTION){
					scheduleByte[toMM][j] = BYTE_NO_ACTION;
				}
			}
		}else{
			for (int i = toMM + 1; i < fromMM; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION){
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
			for (int j = toDD + 1; j < 32; j++) {
				if (scheduleByte[toMM][j] == BYTE_ACTION){
					scheduleByte[toMM][j] = BYTE_NO_ACTION;
				}
			}
			for (int j = 0; j < fromDD; j++) {
				if (scheduleByte[fromMM][j] == BYTE_ACTION){
					scheduleByte[fromMM][j] = BYTE_NO_ACTION;
				}
			}
		}
	}
	
	/**
	 * 指定してない期間以外Byteに-1处理
	 * 	
	 * @param	fromMMDD　	中現在吃攻日（STRING）
	 * 			toMMDD	現在吃攻日(STRING)
	 * 			scheduleByte[12][32]	スケジュールByte配列(Byte[][])
	 */
	
	private static void cutExectimeMM(String fromMMDD,String toMMDD,byte[][] scheduleByte){
		//スケジュールのＭＭ此岸使用の
		int fromMM = Integer.parseInt(fromMMDD.substring(0,2)) - 1;
		// Month-only form: the DD digits are ignored, so "0415".."0610" keeps all of April to
		// June, and with from after to, e.g. "1115".."0210", months 3 to 10 are cleared.
		int toMM = Integer.parseInt(toMMDD.substring(0,2)) - 1;
		if (fromMM <= toMM){
			//從現在吃攻日迄月
			for (int i = 0; i < fromMM; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION){
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
			//從現在吃攻日迄月
			for (int i = toMM + 1; i < 12; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION){
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
		}else{
			for (int i = toMM + 1; i < fromMM; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION){
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
		}
	}
	
	/**
	 * 指定してない期間以外Byteに-1处理
	 * 	
	 * @param	fromMMDD　	中現在吃攻日（STRING）
	 * 			toMMDD	現在吃攻日(STRING)
	 * 			scheduleByte[12][32]	スケジュールByte配列(Byte[][])
	 */
	
	private static void cutExectimeDD(String fromMMDD,String toMMDD,byte[][] scheduleByte){
		//スケジュールのＭＭ此岸使用の
		int fromDD = Integer.parseInt(fromMMDD.substring(2,4)) - 1;
		// Applies only the DD digits, in every month: "0310".."0820" keeps days 10 to 20 of each
		// month, and "0125".."0105" clears days 6 to 24.
		int toDD = Integer.parseInt(toMMDD.substring(2,4)) - 1;
		if (fromDD <= toDD){
			//從現在吃攻日迄月
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < fromDD; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION){
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
				for (int j = toDD + 1; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION){
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}

		}else{
			for (int i = 0; i < 12; i++) {
				for (int j = toDD + 1; j < fromDD; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION){
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
			
		}
	}
	
	/**
	 * 年月日通じるナ月を足す
	 * @param	numDate　	日付（INTEGER）
	 * 			month	月(INTEGER)
	 * @return	INTEGER　日付“
	 */
	public static int addMonth(int numDate,int month) {
		// Calendar.add on MONTH keeps the day of month when the target month has it and otherwise
		// pins it to that month's last day, so addMonth(20240131, 1) is 20240229.
		try { 
			//カレンダーの取る
			Calendar calendar = HolidayUtils.toCalendar(numDate);
			//ナ月を足す
			calendar.add(Calendar.MONTH, month);
			//1年取る
			int returnY = calendar.get(Calendar.YEAR);
			//月取る
			int returnM = calendar.get(Calendar.MONTH) + 1;
			//日取る
			int returnD = calendar.get(Calendar.DAY_OF_MONTH);
			
			// Calendar months are zero-based, hence the + 1 above; 2024, 2, 29 packs back to
			// 20240229.
			return returnY * 10000 + returnM * 100 + returnD;

		} catch (NumberFormatException ex) { 
			LogWriter.exception(ex);
			return -1;
		}
	}
	
	/**
	 * YYYYMMDDをふいに処理き、ナ月を足して该MMの折とよいときに
	 * @param	numDate　	日付（INTEGER）
	 * 			month	月(INTEGER)
	 * @return	INTEGER　日付“
	 */
	public static int addMonthTrue(int numDate,int month){
		//DD
		int day = numDate % 100;
		//ＭＭの一日
		int yyyymm01 = addMonth(numDate/100 * 100 + 1, month);
		// Returns the day before the same day of month in the target month, or the target month's
		// last day, without the minus one, when that month lacks the day. Example: 20240115 plus 1
		// gives 20240214; 20240131 plus 1 gives 20240229.
		if (isValidDate(yyyymm01/10000, yyyymm01/100%100, day)){
			return addDay(yyyymm01/100 * 100 + day, -1);
		}else{
			int tempDay = addMonth(numDate/100 * 100 + 1, month + 1);
			return addDay(tempDay, -1);
		}
	}
	
	/**
	 * 年月日通じるナ月とdd数を足す
	 * @param	numDate　	日付（INTEGER）
	 * 			month	月(INTEGER)
	 * @return	INTEGER　日付“
	 */
	public static int addMonthNoMove(int numDate,int month,int baseDay) {
		//ＭＭの一日
		int yyyymm01 = addMonth(numDate/100 * 100 + 1, month);
		// Steps from the first of the month so no clamping moves the day, then places baseDay
		// there or, when the month lacks it, the month's last day: addMonthNoMove(20240229, 1, 31)
		// gives 20240331.
		if (isValidDate(yyyymm01/10000, yyyymm01/100%100, baseDay)){
			return yyyymm01/100 * 100 + baseDay;
		}else{
			int tempDay = addMonth(numDate/100 * 100 + 1, month+1);
			return addDay(tempDay, -1);
		}
	}
	
	/**
	 * YYYYMMDDから推y.グレ日粉抜き取るYYYYMMDD抜き取る新陰を通じる
	 * @param	numDate　	日付（INTEGER）
	 * @return	INTEGER　日付“
	 */
	public static int addDay(int numDate, int day) {
		// Calendar.add carries into month and year, so addDay(20241231, 1) is 20250101 and
		// addDay(20240301, -1) is 20240229.
		try {
			//カレンダーの取る
			Calendar calendar = HolidayUtils.toCalendar(numDate);
			//日を足す
			calendar.add(Calendar.DAY_OF_MONTH, day);

			int returnY = calendar.get(Calendar.YEAR);
			int returnM = calendar.get(Calendar.MONTH) + 1;
			int returnD = calendar.get(Calendar.DAY_OF_MONTH);
			return returnY * 10000 + returnM * 100 + returnD;
		} catch (NumberFormatException ex) {
			LogWriter.exception(ex);
			return -1;
		}
	}
	/**
	 * YYYYMMDDから推y.グレ日抜き取るYYYYMMDD抜き取る新陰を通じる
	 * @param	numDate　	日付（INTEGER）
	 * @return	Calendar　日付“
	 */
	private static Calendar toCalendar(int numDate) {
		// Splits the number arithmetically; GregorianCalendar is lenient by default, so
		// out-of-range fields roll over, e.g. day 0 of March reads as the last day of February.
		int n = numDate;
		int day = n % 100;	n /= 100;		//日		
		int month = n % 100;n /= 100;		//月
		int year = n;						//年
		
		//日付を新陰に
		return new GregorianCalendar(year, month - 1, day);
	}

	/**
	 * YYYYMMDDから曜日取るA-月曜と返す。
	 * @param	numDate　	日付（INTEGER）
	 * @return	STRING　曜日“
	 */
	public static String getDayOfWeek(final int yyyymmdd) {
		//日付を新陰に
		Calendar calendar = HolidayUtils.toCalendar(yyyymmdd);
		//曜日を力「ド
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		//曜日中心印字を力に新陰写す直た緑ε紛障
		String ret = "";
		// Maps Calendar's weekday numbers to the letters A (Sunday) to G (Saturday) that
		// getWeekDay and weekFlag use.
		switch (dayOfWeek) {
			case Calendar.SUNDAY:
				ret = SUNDAY;
				break;
			case Calendar.MONDAY:
				ret = MONDAY;
				break;
			case Calendar.TUESDAY:
				ret = TUESDAY;
				break;
			case Calendar.WEDNESDAY:
				ret = WEDNESDAY;
				break;
			case Calendar.THURSDAY:
				ret = THURSDAY;
				break;
			case Calendar.FRIDAY:
				ret = FRIDAY;
				break;
			case Calendar.SATURDAY:
				ret = SATURDAY;
				break;
		}
		return ret;
	}

		
	/**
	 * 要求年月日が歩に存在の日“まどかを判斷し」
	 * @param	intYear	年(INTEGER)
	 * 			intMonth	月(INTEGER)
	 * 			intDay	日(INTEGER)
	 * @return	 、bool存在]
	 */
	public static boolean isValidDate(int intYear, int intMonth, int intDay){
		//カレンダー
		GregorianCalendar calendar = new GregorianCalendar(intYear,intMonth - 1,intDay);
		//年カレンダーの年比べるあたり
		if(calendar.get(Calendar.YEAR)!=intYear) { 
			// Lenient rollover changes at least one field for any impossible date, so comparing
			// all three catches it: (2024, 2, 30) becomes March 1 and fails the month check.
			return false;
		}//月
		if(calendar.get(Calendar.MONTH)!=intMonth - 1) {
			return false;
		}//日
		if(calendar.get(Calendar.DAY_OF_MONTH)!=intDay) {
			return false;
		}
		return true;
	}

	
	/**
	 * 開始月配列하	
	 * @param	startDay	開始日(INTEGER)
	 * 			inbyte[12][32]	Byte配列(Byte[][])
	 * @return	Byte[12][32]
	 *　開始月配列	
	 */
	public static byte[][] changeByte1ToN(int startDay,byte[][] inbyte) {
		// Rotates a month-indexed grid so row 0 is startDay's month, cloning each row: startDay
		// 20240401 gives month 4, so rows 3..11 come first, then 0..2.
		byte[][] returnByte = new byte[12][];
		//開始月取る
		startDay = startDay / 100;
		int month = startDay % 100;  
		int setp = 0;
		for(int i = month -1;i < 12;i++) {
			returnByte[setp] = inbyte[i].clone();
			setp++;
		}
		for(int i = 0;i< month -1;i++) {
			returnByte[setp] = inbyte[i].clone();
			setp++;
		}
	    return returnByte;
	}

	/**
	 * 定月に配列하	
	 * @param	startDay	開始日(INTEGER)
	 * 			inbyte[12][32]	Byte配列(Byte[][])
	 * @return	Byte[12][32]
	 *　定月配列	
	 */
	public static byte[][] changeByteNTo1(int startDay,byte[][] inbyte) {
		// Inverse of changeByte1ToN: with startDay 20240401, input row 0 goes to row 3, and input
		// row 9 wraps to row 0.
		byte[][] returnByte = new byte[12][];
		//開始月取る
		startDay = startDay / 100;
		int month = startDay % 100;  
		
		for(int i = 0;i< 12;i++) {
			returnByte[month -1] = inbyte[i].clone();
			month++;
			if (month > 12){
				month -= 12;
			}
		}
		return returnByte;
	}

	/**
	 * ＄翴情報の看板閉月都τ祝日と同じにと設定する
	 * @param	holidayByte[*][32]	Byte配列(Byte[][])
	 * 			
	 */
	public static void changeHoliday(byte[][] holidayByte){
		// Folds a holiday grid in place to run/no-run values: 3 and 5 become 1, 2 and 4 become 0,
		// and 0, 1 and -1 stay.
		for(int i = 0;i < 12;i++) {
			for(int j = 0;j < 32;j++) {
				if (holidayByte[i][j] == HolidayUtils.BYTE_ACTION3
				|| holidayByte[i][j] == HolidayUtils.BYTE_ACTION5){
					holidayByte[i][j] = BYTE_ACTION;
				}
				if (holidayByte[i][j] == HolidayUtils.BYTE_ACTION2
				|| holidayByte[i][j] == HolidayUtils.BYTE_ACTION4){
					holidayByte[i][j] = BYTE_NO_ACTION;
				}
			}
		}
	}
	
	/**
	 * 翴情報取るメソッド
	 * @param	startDay	開始日(INTEGER)
	 * 			　week	曜日(STRING)
	 * 			holydayList	祝日の一覧(STRING[][])
	 * 			day	実行日(STRING)
	 * 			furigae	振替の制約有り。（STRING）
	 * @return	Byte[14][32]
	 * 　祝はByte配列	
	 */
	public static byte[][] getHoliday(String week,String[][] holidaylist,String startDate,String furigae) {

		
		// Fourteen rows: row 0 is the month before startDate's month, rows 1 to 12 the twelve
		// months from it, row 13 the month after; cells start at -1, and days past a month's end
		// keep it.
		byte[][] returnByte = new byte[14][32];
		Calendar fromCalendar = Calendar.getInstance();
		int year = Integer.parseInt(startDate.substring(0, 4));
		int month;
		// month is the zero-based Calendar month of startDate itself; for January, month 12 of the
		// previous year rolls over in the lenient calendar to January of startDate's year, and the
		// minus one month below then reaches row 0's month.
		if(Integer.parseInt(startDate.substring(4, 6)) == 1){
			month = 12;
			year--;
		}else{
			month = Integer.parseInt(startDate.substring(4, 6)) - 1;
		}
		fromCalendar.set(year,month,1);
		//月の初日を設定する
		fromCalendar.add(Calendar.MONTH, -1);
		for (int i = 0; i < 14; i++){
			for (int j = 0; j < 32; j++){
				returnByte[i][j] = BYTE_NONE;
			}
		}
		// Only real days of each month are visited, and the calendar advances one day per cell, so
		// row i always stays on its month.
		for(int i = 0; i < 14; i++) {
			int iMaxMonthDate = fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for(int j = 0; j < iMaxMonthDate;j++) {
				//曜日が一致する判断し、吃攻日設定あ
				for(int n = 0;n <7;n++){
					// week holds seven '0'/'1' characters from Saturday to Sunday: character n
					// matches DAY_OF_WEEK 7 - n, so index 0 is Saturday and index 6 Sunday, and
					// matching days get 1.
					if(week.substring(n ,n + 1).equals("1") && 7-n == fromCalendar.get(Calendar.DAY_OF_WEEK)) {
						returnByte[i][j] = HolidayUtils.BYTE_ACTION;
					}
				}
				// holidaylist rows are {date, flag}; dates compare as ints built from month and
				// zero-padded day, so "0101" and "101" both match January 1. A non-matching entry
				// sets the cell to 0 unless it is already 1, 3 or 5, so weekday marks and next-day
				// marks survive.
				for(int k = 0;k < holidaylist.length;k++)
				{
					int mm = fromCalendar.get(Calendar.MONTH) + 1;
					int dd = fromCalendar.get(Calendar.DAY_OF_MONTH);
					String monthtodate = Integer.toString(mm) + (Integer.toString(dd).length() < 2?"0" + Integer.toString(dd):Integer.toString(dd));
					int date = Integer.parseInt(monthtodate);
					//祝日だける吃攻日にとて設定
					if( date == Integer.parseInt(holidaylist[k][0]) && 1 == Integer.parseInt(holidaylist[k][1])){
						// A listed date with flag 1 gets 5; when it is a Sunday and furigae is
						// "1", the next day is marked 1, on row i+1, column 0 for a month's last
						// day while a next row exists.
						returnByte[i][j] = HolidayUtils.BYTE_ACTION5;
						//判斷する振替出荷が日曜日する
						if(Calendar.SUNDAY == fromCalendar.get(Calendar.DAY_OF_WEEK) && (j+1) == fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) && i < 13 && "1".equals(furigae)) {
							returnByte[i+1][0] = HolidayUtils.BYTE_ACTION;
						}else if(Calendar.SUNDAY == fromCalendar.get(Calendar.DAY_OF_WEEK) && (j+1) != fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) && "1".equals(furigae)){
							returnByte[i][j+1] = HolidayUtils.BYTE_ACTION;
						}
					//振替日を作成する
					}else if( date == Integer.parseInt(holidaylist[k][0]) && 0 == Integer.parseInt(holidaylist[k][1])){
						//1月1日とか16日とか
						returnByte[i][j] = HolidayUtils.BYTE_ACTION3;
					//皀監のに　不吃攻日の場合
					}else if(returnByte[i][j] != HolidayUtils.BYTE_ACTION    && 
							 returnByte[i][j] != HolidayUtils.BYTE_ACTION3   &&
							 returnByte[i][j] != HolidayUtils.BYTE_ACTION5){
						//祝日と皀監ばかり吃攻日にとて設定,教師した情報なim.グレ実行なし
						returnByte[i][j] = HolidayUtils.BYTE_NO_ACTION;
					}
				}
				// With an empty list the inner loop never runs, so every in-month cell that is not
				// 1 becomes 0 here.
				if(holidaylist.length == 0 && returnByte[i][j] != HolidayUtils.BYTE_ACTION){
					returnByte[i][j] = HolidayUtils.BYTE_NO_ACTION;
				}
				fromCalendar.add(Calendar.DATE, +1);	
			}
		}
		return returnByte;	
	}
	


	/**
	 * 翴のatack mailテストが、画面のテーブルに表示するメソッド
	 * @param	startDay	吃攻日設定に設定した値(INTEGER)　
	 * @param	holidaylist	振替、テストが、休以テーブル情報[](String)
	 * @param	startDay	開始日時(String)　
	 * @param	calendarList	休以日リスト(Arraylist)
	 * @param	rigister	新規登録の処理(boolean)
	 * @param	furigae	振替の制約有り。（String)
	 * @param	weekFlag	周期情報は。（String)
	 * @param	sel2Unsel	周期情報は。（String)
	 * @return	Byte[14][32]
	 * 　設定情報は配列	
	 */
	public static byte[][] getHolidayForh(String week,String[][] holidaylist,
								String startDate,ArrayList<String> calendarList,
								boolean rigister,String furigae,String weekFlag,String sel2Unsel){
		//非実行テーブル情報一覧
		ArrayList<String> sel2UnselList = new ArrayList<String>();
		// sel2Unsel is a comma-separated list of MMDD values; an empty string splits to one empty
		// entry, which the check below treats as matching every day.
		if (sel2Unsel != null){
			String[] sel2UnselArr = sel2Unsel.split(",");
			for(int i = 0; i < sel2UnselArr.length; i++){
				sel2UnselList.add(sel2UnselArr[i]);
			}
		}
		byte[][] returnByte = new byte[14][32];
		Calendar fromCalendar = Calendar.getInstance();
		//日付型フォーマットをす
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		// Same fourteen-row layout and row 0 month as getHoliday.
		int year = Integer.parseInt(startDate.substring(0, 4));
		int month;
		if(Integer.parseInt(startDate.substring(4, 6)) == 1){
			month = 12;
			year--;
		}else{
			month = Integer.parseInt(startDate.substring(4, 6)) - 1;	
		}
		//ＭＭの一日取る
		fromCalendar.set(year,month,1);
		//月の初日を設定する
		fromCalendar.add(Calendar.MONTH, -1);
		
		for (int i = 0; i < 14; i++){
			for (int j = 0; j < 32; j++){
				returnByte[i][j] = BYTE_NONE;
			}
		}
		//条件年ß
		boolean isNext = false;
		boolean isDelHoliday = false;
		//条件月
		for (int i = 0; i < 14; i++) {
			int iMaxMonthDate = fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);//月に日数終わり次第取る
			//条件日
			for (int j = 0; j < iMaxMonthDate;j++) {
				String ymd = df.format(fromCalendar.getTime());
				//条件行の場合れる行かれる判斷するフラグ
				boolean selectedHoliday = true;
				// A pending removal from the previous day takes this date out of calendarList
				// before the lookup, so the caller's list is changed.
				if(isDelHoliday) {
					calendarList.remove(ymd);
	       			isDelHoliday = false;
	       		}
	       		//休以日以外の判断
				selectedHoliday = checkHolidayInCal(ymd, calendarList);
				//休以日リストがなし。祝日が非休以の場合
				for (int n = 0;n < 7;n++){
					// selectedHoliday comes from a binary search, so calendarList must be sorted
					// ascending, which yyyyMMdd strings sort by date. The weekday pattern reads as
					// in getHoliday: index 0 Saturday, index 6 Sunday.
					if(week.substring(n,n + 1).equals("1") && 7 - n == fromCalendar.get(Calendar.DAY_OF_WEEK)) {
						returnByte[i][j] = HolidayUtils.BYTE_ACTION;
						break;
					}
				}
				// A pattern day not in calendarList, unless it follows a Sunday holiday, keeps 1
				// only when weekFlag equals its DAY_OF_WEEK plus ",1", e.g. "1,1" for Sunday. A
				// day after a Sunday holiday is instead set from calendarList membership when
				// registering.
				if(returnByte[i][j] == 1) {//チェックがついた場合、祝日か判断
		       		if(!isNext && !selectedHoliday) {
			       		String tmp0 = String.valueOf(fromCalendar.get(Calendar.DAY_OF_WEEK))+ ",0" ;
			       		String tmp1 = String.valueOf(fromCalendar.get(Calendar.DAY_OF_WEEK))+ ",1" ;
					    if (weekFlag.equals(tmp0)){
						    returnByte[i][j] = HolidayUtils.BYTE_NO_ACTION;
					    }else if (weekFlag.equals(tmp1)){
						    returnByte[i][j] = HolidayUtils.BYTE_ACTION;
					    }else{
					       	returnByte[i][j] = HolidayUtils.BYTE_NO_ACTION;
					    }
					    isNext = false;
	       			}else if(isNext && rigister) {
			       		//[登録範囲]ボタン時に休以日設定された場合
			       		for(int n = 0;n <7;n++){
			       			if("1".equals(week.substring(n,n + 1)) && 7 - n == fromCalendar.get(Calendar.DAY_OF_WEEK)) {
			       				returnByte[i][j] = returnByte(selectedHoliday,HolidayUtils.BYTE_ACTION);
			       				break;
			       			}
			       		}
			       		isNext = false;
	       			}
				}else{
					//非休以日の場合
			      	if (selectedHoliday){
		       			// A calendarList day left unmarked by the pattern becomes 1 unless its
		       			// MMDD is in sel2UnselList, and an empty entry there forces 1; weekFlag
		       			// with ",0" for its weekday then sets it back to 0.
		       			if (sel2UnselList.contains("")) {
			       			returnByte[i][j] = HolidayUtils.BYTE_ACTION;
			       		}else if(!sel2UnselList.contains(ymd.substring(4,8))) {
			       			returnByte[i][j] = HolidayUtils.BYTE_ACTION;
			       		}
			      		String tmp0 = String.valueOf(fromCalendar.get(Calendar.DAY_OF_WEEK)) + ",0" ;
		       			if (weekFlag.equals(tmp0)){
				       		returnByte[i][j] = HolidayUtils.BYTE_NO_ACTION;
			       		}
			       	}
		       		isNext = false;
				}
			   //1割れ0割れの場合、条件条件なし自動空行にしない
	       	   if(sel2UnselList.contains(ymd.substring(4,8)) &&
	       	      1 == fromCalendar.get(Calendar.DAY_OF_WEEK) &&
	       		  (j+1) != fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) &&
	       		  !"1".equals(week.substring(5, 6))) {
	       		   // A Sunday whose MMDD is in sel2UnselList clears the next day, when Monday is
	       		   // outside the pattern, and queues that date for removal from calendarList.
	       		   returnByte[i][j+1] = HolidayUtils.BYTE_NO_ACTION;
	       		   isDelHoliday = true;
	       	    }else if(sel2UnselList.contains(ymd.substring(4,8)) && 
	       			1 == fromCalendar.get(Calendar.DAY_OF_WEEK) && 
	       			(j+1) == fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) && 
	       			!"1".equals(week.substring(5, 6))) {
	       		   // For a month's last day the next day is row i+1, column 0; the i < 13 guard
	       		   // keeps the write within the fourteen rows.
	       		   if (i < 13) returnByte[i+1][0] = HolidayUtils.BYTE_NO_ACTION;
	       		   isDelHoliday = true;
	       	    }
				// チェックがついた場合、祝日か判斷
       	   	for(int k = 0;k < holidaylist.length;k++){
				int mm = fromCalendar.get(Calendar.MONTH) + 1;
               	int dd = fromCalendar.get(Calendar.DAY_OF_MONTH);
              	String monthtodate = Integer.toString(mm) + (Integer.toString(dd).length() < 2?"0" + Integer.toString(dd):Integer.toString(dd));
               	int date = Integer.parseInt(monthtodate);
               	//同じ祝日の場合
               	if( date == Integer.parseInt(holidaylist[k][0]) && 1 == Integer.parseInt(holidaylist[k][1])){
              		//祝日だける吃攻日にとて設定
               		if (rigister){
	               		// Flag 1 dates get 5 with furigae "1" and 3 otherwise; when registering, a
	               		// date absent from calendarList gets 4 or 2 instead, through returnByte.
	               		if ("1".equals(furigae))
	               			returnByte[i][j] = returnByte(selectedHoliday,HolidayUtils.BYTE_ACTION5);
	               		else
	              			returnByte[i][j] = returnByte(selectedHoliday,HolidayUtils.BYTE_ACTION3);
               		}else{
               			if ("1".equals(furigae))
	               			returnByte[i][j] = returnByte(true,HolidayUtils.BYTE_ACTION5);
	               		else
	              			returnByte[i][j] = returnByte(true,HolidayUtils.BYTE_ACTION3);
               		}
					//判斷する振替出荷が日曜日する
	               	if(1 == fromCalendar.get(Calendar.DAY_OF_WEEK) && (j+1) == fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) && "1".equals(week.substring(6, 7)) && i < 13 && "1".equals(furigae)) {
	               		//新規登録   			
		               	if(rigister){
		               		// A Sunday holiday on a month's last day, with Sunday in the pattern,
		               		// makes its substitute the next row's first day. Adding one month can
		               		// clamp, e.g. 20240131 to 20240229, so the day digits are replaced
		               		// with "01" to reach 20240201.
		               		boolean tempselectedHoliday = true;
			             	Calendar tempCalendar = (Calendar)fromCalendar.clone();
		                    tempCalendar.add(Calendar.MONTH, 1);
		                    String tempymd = df.format(tempCalendar.getTime());
		                    tempymd = tempymd.substring(0, tempymd.length() - 2) + "01";
		                    tempselectedHoliday = checkHolidayInCal( tempymd, calendarList);
		                    //判斷した結果にもとて、休以日設定を臨時に
		                    returnByte[i+1][0] = returnByte(tempselectedHoliday,HolidayUtils.BYTE_ACTION);
		               	}else{
	               			returnByte[i+1][0] = returnByte(true,HolidayUtils.BYTE_ACTION);
	               		}
	               		// isNext makes the next day's pattern check use calendarList membership
	               		// instead of weekFlag.
	               		isNext = true;
		            }else if(1 == fromCalendar.get(Calendar.DAY_OF_WEEK) && "1".equals(week.substring(6, 7))&& (j+1) != fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)&& "1".equals(furigae)){    
		            	//新規登録   			
		               	if(rigister) {
		               		// Mid-month case: the substitute is the next cell in the same row,
		               		// marked 1, or 0 when registering and that date is absent from
		               		// calendarList.
		               		boolean tempselectedHoliday = true;
			             	Calendar tempCalendar =(Calendar)fromCalendar.clone();
		                    tempCalendar.add(Calendar.DATE, 1);
		                    String tempymd = df.format(tempCalendar.getTime());
		                    tempselectedHoliday = checkHolidayInCal( tempymd, calendarList);
		                    //判斷した結果にもとて、休以日設定を臨時に
		                    returnByte[i][j+1] = returnByte(tempselectedHoliday,HolidayUtils.BYTE_ACTION);
		               	}else
		               		returnByte[i][j+1] = returnByte(true,HolidayUtils.BYTE_ACTION);
		            	isNext = true;
		            }else if (1 == fromCalendar.get(Calendar.DAY_OF_WEEK) &&
		           	          ("A,0".equals(weekFlag) || "1,0".equals(weekFlag)) &&
		           	           (j+1) != fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) &&
		           	          !"1".equals(week.substring(5, 6))) {   
		            	// With no substitute rule, weekFlag "A,0" or "1,0" on a Sunday clears the
		            	// next day when Monday is outside the pattern, and queues it for removal
		            	// from calendarList.
		            	returnByte[i][j+1] = HolidayUtils.BYTE_NO_ACTION;
		            	isDelHoliday = true;
		            }else if (1 == fromCalendar.get(Calendar.DAY_OF_WEEK) &&
	           				 ("A,0".equals(weekFlag) || "1,0".equals(weekFlag)) &&
	           				  (j+1) == fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) &&
	           				 !"1".equals(week.substring(5, 6))) {   
	            		if (i < 13) returnByte[i+1][0] = HolidayUtils.BYTE_NO_ACTION;
	            		isDelHoliday = true;
		           	}
               	}else if( date == Integer.parseInt(holidaylist[k][0]) && 0 == Integer.parseInt(holidaylist[k][1])){
               		// Flag 0 entries get 3, or 2 when registering and the date is absent from
               		// calendarList.
               		if(rigister) //1月1日とか1月16日とか
               			returnByte[i][j] = returnByte(selectedHoliday,HolidayUtils.BYTE_ACTION3);
               		else
               			returnByte[i][j] = returnByte(true,HolidayUtils.BYTE_ACTION3);
            	}else if(date == Integer.parseInt(holidaylist[k][0]) && returnByte[i][j] == 1){
            		// A listed date with any other flag keeps a weekday mark of 1, unless it is
            		// registering and the date is absent from calendarList, which gives 0.
            		if(rigister) //入学式や始業式とか(テストのみ)
            			returnByte[i][j] = returnByte(selectedHoliday,HolidayUtils.BYTE_ACTION);
               		else
               			returnByte[i][j] = returnByte(true,HolidayUtils.BYTE_ACTION);
            	}else if(returnByte[i][j] != HolidayUtils.BYTE_ACTION    && 
            			 returnByte[i][j] != HolidayUtils.BYTE_ACTION2   && 
            		     returnByte[i][j] != HolidayUtils.BYTE_ACTION3   &&
            			 returnByte[i][j] != HolidayUtils.BYTE_ACTION4   &&
            			 returnByte[i][j] != HolidayUtils.BYTE_ACTION5){
            		//祝日と皀監ばかり吃攻日にとて設定
            		//非休以日で新規登録の場合
            		if (selectedHoliday && rigister){
            			// A non-matching entry leaves values 1 to 5 alone; any other cell becomes
            			// 1 for a calendarList day during registration, else 0.
            			returnByte[i][j] = HolidayUtils.BYTE_ACTION;
            		}else{
    					returnByte[i][j] = HolidayUtils.BYTE_NO_ACTION;
            		}
            	}
            }
           	//接続先祝日無の場合に주文日設定する風
           	//歩祝は休以日
           	if(holidaylist.length == 0 && returnByte[i][j] != HolidayUtils.BYTE_ACTION){
           		// Without a holiday list, cells other than 1 become 1 for a calendarList day
           		// during registration and 0 otherwise, and a 1 absent from calendarList during
           		// registration drops to 0.
           		if (selectedHoliday && rigister)
           			//新規登録の場合吃攻日にB
           			returnByte[i][j] = HolidayUtils.BYTE_ACTION;
           		else
          			//変更あ非休以日の場合
           			returnByte[i][j] = HolidayUtils.BYTE_NO_ACTION;
			//歩祝日は非休以
           	}else if (holidaylist.length == 0 && returnByte[i][j] == HolidayUtils.BYTE_ACTION
           				&& rigister && !selectedHoliday){
 				//非休以日が存在き、條件値A-自動空行、期間、き吃攻日
				returnByte[i][j] = HolidayUtils.BYTE_NO_ACTION;
			}
			fromCalendar.add(Calendar.DATE, +1);
			}	
		}
		return returnByte;
	}
	
	/**
	 * 祝日一覧Map取る。
	 * @param	holydaybyte[13][32]　	祝日Byte配列(Byte[][])
	 * @return	outArr　	祝日一覧Map
	 * 			
	 */
	public static HashMap<String,String> getholidaylist(byte[][] holydaybyte,String startDate) {
		// Reads rows 1 to 12, which start at startDate's month, and maps each listed date's
		// two-digit MMDD to "0" for cells 3 or 2 and "1" for 5 or 4; rows 0 and 13 and other
		// values are skipped.
		HashMap<String,String> outArr = new HashMap<String,String>();
		
		Calendar fromCalendar = Calendar.getInstance();
		int year = Integer.parseInt(startDate.substring(0, 4));
		int month = Integer.parseInt(startDate.substring(4, 6));
		//ＭＭの一日取る
		fromCalendar.set(year,month -1,1);
		
		//祝日情報
		String strFurikaeY = "1";
		String strFurikaeN = "0";

		for(int i= 1; i < 13; i++) {
			int iMaxMonthDate = fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for(int j = 0; j < iMaxMonthDate;j++) {
				//MMとDD後取る
				int mm = fromCalendar.get(Calendar.MONTH) + 1;
				int dd = fromCalendar.get(Calendar.DAY_OF_MONTH);
				String dt = (Integer.toString(mm).length() < 2?"0" + Integer.toString(mm):Integer.toString(mm))
						+   (Integer.toString(dd).length() < 2?"0" + Integer.toString(dd):Integer.toString(dd));
				//祝日だ場合「１」とて設定
				if(holydaybyte[i][j] == HolidayUtils.BYTE_ACTION3
				|| holydaybyte[i][j] == HolidayUtils.BYTE_ACTION2){
					outArr.put(dt,strFurikaeN);
				}else if(holydaybyte[i][j] == HolidayUtils.BYTE_ACTION5
				|| holydaybyte[i][j] == HolidayUtils.BYTE_ACTION4){
					outArr.put(dt,strFurikaeY);
				}
				fromCalendar.add(Calendar.DATE, +1);
			}
		}	
		return outArr;
	}
	
	/**
	 * 休以日の最初を判断し」	
	 * @param	　mm　	日付悶（STRING）			
	 * @param	　holidayList　	休以日の一覧情報（ARRAYList<String>）			
	 * @return	　boolea判断結果（boolean）			
	 */
	private static boolean checkHolidayInCal(String ymd,ArrayList<String> selectedholidays){
		//日付が休以日リストにあるか二分探索で判断
       	int index=Collections.binarySearch(selectedholidays, ymd);
       	// Collections.binarySearch returns a non-negative index only when ymd is present, given an
       	// ascending list.
       	if (index >= 0){
       		return true;
       	}else{
          	return false;
       	}
	}
	
	/**
	 * 歩振日に該当の祝日は存在き、returnByteを返すが
	 * @param	　selectedHolidaybooleanを休以日（boolean）
	 * 			　returnByte(byte)returnByte,siibireturnByteには、4は1
	 * @return	　tempReturnByte(byte)			
	 */
	private static byte returnByte(boolean selectedHoliday,byte returnByte){
		byte tempReturnByte;
		tempReturnByte = returnByte;
		//歩振日に該当の祝日は存在きばかり
       	if (!selectedHoliday) {
    		// Outside calendarList each mark drops one level, 5 to 4, 3 to 2 and 1 to 0; inside
    		// it, or for any other value, the value is kept.
    		if(HolidayUtils.BYTE_ACTION5 == returnByte)
    			tempReturnByte = HolidayUtils.BYTE_ACTION4;
    		else if(HolidayUtils.BYTE_ACTION3 == returnByte)
    			tempReturnByte = HolidayUtils.BYTE_ACTION2;
    		else if(HolidayUtils.BYTE_ACTION == returnByte)
    			tempReturnByte = HolidayUtils.BYTE_NO_ACTION;
       	}
       	return tempReturnByte;
	
	}
	
	/**
	 * 新開始日と旧開始から配列を作成する。	
	 * @param	　startMonthNew　	新開始月（String）	
	 * @param	　holidayInfoDto　	configdto			
	 * @return	　restDate　	決まる開始日祝日配列（byte）
	 */
	public static byte[][] getNewHoliday(String startMonthNew,HolidayInfoDto holidayInfoDto) { 
		
		// Rows follow getHoliday's layout: 0 is the month before the stored start month, 1 to 12
		// the twelve months from it, 13 the month after.
		byte[][] holydayByte = new byte[14][32];
		byte[][] restDate = new byte[14][32];
		//配置対象祝日
		holydayByte[0] = holidayInfoDto.getBeforeMonth();
		holydayByte[1] = holidayInfoDto.getMonth01();
		holydayByte[2] = holidayInfoDto.getMonth02();
		holydayByte[3] = holidayInfoDto.getMonth03();
		holydayByte[4] = holidayInfoDto.getMonth04();
		holydayByte[5] = holidayInfoDto.getMonth05();
		holydayByte[6] = holidayInfoDto.getMonth06();
		holydayByte[7] = holidayInfoDto.getMonth07();
		holydayByte[8] = holidayInfoDto.getMonth08();
		holydayByte[9] = holidayInfoDto.getMonth09();
		holydayByte[10] = holidayInfoDto.getMonth10();
		holydayByte[11] = holidayInfoDto.getMonth11();
		holydayByte[12] = holidayInfoDto.getMonth12();
		holydayByte[13] = holidayInfoDto.getAfterMonth();
		
		//処理开始月
		String startMonthOld = holidayInfoDto.getStartMonth();
		//該số초ተ検査
		int substract = subtractMonth(startMonthNew, startMonthOld);		
	
		//開始月が変更なし、⊂監し情報は配置する階配置に戻らない(一般配置か、前期間配置)
		if(substract != 0){
			//曜日情報
			String[] weekList = holidayInfoDto.getWeekHolyDayList();
			// The stored weekday flags are joined into the seven-character pattern getHoliday
			// expects, and the listed dates are recovered from the old rows 1 to 12.
			String selectWeek = "";
			for(String week : weekList){
				selectWeek += week;
			}
			//Mapに配置を取る
			HashMap<String, String> holydayMap = 
				getholidaylist(holydayByte, startMonthOld);
			//配列に付与す
			String[][] holidayList = 
				new String[holydayMap.size()][2];
			
			// HashMap order does not matter, since getHoliday checks every entry on every day.
			int hi=0;
			Iterator<String> iter = holydayMap.keySet().iterator();
			while(iter.hasNext()) {
				String key = iter.next();
				String val = holydayMap.get(key);
				holidayList[hi][0] = key;
				holidayList[hi][1] = val;
				hi++;
			}
			
			//配置対象祝日
			restDate = HolidayUtils.getHoliday(selectWeek,holidayList,startMonthNew, holidayInfoDto.getOverLap());
			// A fresh table for the new start is built first, then rows covering the same months
			// are copied from the old table: new row r and old row r + substract hold the same
			// month. Example: substract 2 copies old rows 2..13 to new rows 0..11, and substract
			// -1 copies old rows 0..12 to new rows 1..13; other shifts keep only the fresh table.
			if(substract < 13 && substract > 0){
				for(int i=substract,j=0; i<14;i++,j++){
					restDate[j] = holydayByte[i];
				}
			}else if(substract == -3 || substract == -2 || substract == -1){
				for(int i=0,j=Math.abs(substract); i<14-Math.abs(substract);i++,j++){
					restDate[j] = holydayByte[i];
				}
			}
			
		}else{
			// Same start month: the assembled old table is returned as it is.
			restDate = holydayByte;
		}
		
		return restDate;
	}
	
	/**
	 * 一般機能としての月数の
	 * @param	　YYYMM	の計算元（String）				
	 * @return	　subtract	月共くか？（int）	
	 */
	private static int subtractMonth(String newYM,String oldYM){
		//演算元取る
		String newYY = newYM.substring(0,4);
		// Month difference between yyyymm strings: 202401 against 202312 gives 12 * 1 + (1 - 12) =
		// 1.
		String newMM = newYM.substring(4,6);
		String oldYY = oldYM.substring(0,4);
		String oldMM = oldYM.substring(4,6);
		//計算する
		return (Integer.parseInt(newYY) - Integer.parseInt(oldYY)) * 12 + (Integer.parseInt(newMM)-Integer.parseInt(oldMM));
	}
	
	
	/**
	 * 吃攻日設定の周期を0に
	 * @param	　workingday　	吃攻日設定の値（int）			
	 * @return	　workingdayNew	主文日新の値（int）	
	 */
	public static int convertWorkingDay(int workingday){
		// Zeroes the day digits, so 20240415 becomes 20240400, the yyyymm00 form that
		// makeCalendarSchedule treats as a month pattern.
		return workingday - workingday % 100;
	}
 	
 	/**
 	 * 取る予定表の開始日と終了日、该月から1昨年適用
 	 * 
 	 * @param	beforeMonthSchedule　	前月ｚスケジュールのみ				
 	 * @return	res　該当の月から11ヶ月逆から最後取る
 	 */
 	public static String[] getScheduleSpan(boolean beforeMonthSchedule){
 		//配列をする初期化
 		String[] res = new String[2];
 		//前月スケジュール一覧の対象の
		Calendar cal = Calendar.getInstance();
 		// Twelve whole months: from the first of this month, or of last month with
 		// beforeMonthSchedule, to the last day of the month eleven months later; from June that is
 		// June 1 to May 31 of the next year.
 		if(beforeMonthSchedule){
 			cal.add(Calendar.MONTH, -1);
 		}
 		//一日取る
 		cal.set(Calendar.DATE, 1);
 		DateFormat dfm = new SimpleDateFormat("yyyyMMdd");
 		String start = dfm.format(cal.getTime());
 		// The day is set to 1 before adding months, so the add never clamps; the last day is then
 		// taken from that month's actual maximum.
 		cal.add(Calendar.MONTH, 11);
 		cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
 		String end = dfm.format(cal.getTime());
 		
 		res[0] = start;
 		res[1] = end;
 		
 		return res;
 	}
 	
 	/**
	 * 開始日
	 * @param	　date　	入力された開始日（String）			
	 * @return	　numDate　	入力された開始日の値化（int）	
 	 * @throws ServiceException 
	 */
	public static int checkBeforeMonthStart(String date) throws ServiceException {
		
		// The lower bound is the first of the previous month at call time; an earlier date raises
		// ServiceException, and a non-numeric date fails in the parse with NumberFormatException.
		Calendar cal= Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		cal.set(Calendar.DATE, 1);
		
		int beforeMonthStart = 
			cal.get(Calendar.YEAR)*10000 
			+ (cal.get(Calendar.MONTH)+1)*100 
			+ cal.get(Calendar.DATE);

		int numDate = Integer.parseInt(date);
		if (numDate < beforeMonthStart){
			String[] para = {};
			throw new ServiceException(56L, 1L, para, 0L, null);
		}
		
		return numDate;
		
	}  

}
