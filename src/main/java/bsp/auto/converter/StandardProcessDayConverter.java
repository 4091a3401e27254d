/*
 * Builds the text that describes a standard processing day from a base date string and cycle
 * settings. It is not a JSF Converter: callers pass the fields directly. Both methods read year
 * and month from the first six characters of baseday and append labels from message resources that
 * are loaded into static fields at class initialization. Pattern 1 describes either a calendar day
 * or an nth week plus weekdays chosen by a bit mask; any other pattern describes a signed day
 * offset from a base day. getdate separately parses yyyy-MM-dd text into a Date.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**<PRE>
 * <P>Title:		StandardProcessDayConverter.java</P>
 * <P>Description:標準処理日の設定方法の変換処理
 * </PRE>
 */

public class StandardProcessDayConverter {
	
	private static final String OBJECT_YEAR = FacesUtils
	.getMessageResource("year");
	
	private static final String OBJECT_MONTH = FacesUtils
	.getMessageResource("month");
	
	private static final String OBJECT_DAY = FacesUtils
	.getMessageResource("day");
	private static final String OBJECT_FINALLYDAY = FacesUtils
	.getMessageResource("finalDay");
	
	private static final String OBJECT_MONTHD = FacesUtils
	.getMessageResource("month2");
	
	private static final String OBJECT_BASEDAY = FacesUtils
	.getMessageResource("baseDay");
	
	/**
	 * Prefix added to non-negative day offsets in the offset branch of getAsString.
	 */
	private static final String OBJECT_PLUE = "+";

	/**
	 * Separator placed between the week label and the weekday labels.
	 */
	private static final String OBJECT_SINGN = "/";

	
	/**
	 * Week labels for subcycle 1 to 5, and for 6 the text of key finalWeek.
	 */
	private static final String NUMWEEK_1 = FacesUtils
	.getMessageResource("firstWeek");
	
	private static final String NUMWEEK_2 = FacesUtils
	.getMessageResource("secondWeek");
	
	private static final String NUMWEEK_3 = FacesUtils
	.getMessageResource("thirdWeek");
	
	private static final String NUMWEEK_4 = FacesUtils
	.getMessageResource("fourthWeek");
	
	private static final String NUMWEEK_5 = FacesUtils
	.getMessageResource("fifthWeek");
	
	private static final String NUMWEEK_6 = FacesUtils 
	.getMessageResource("finalWeek");
	private static final String OBJECT_MON = FacesUtils
	.getMessageResource("mondayExt");
	
	private static final String OBJECT_TUE = FacesUtils
	.getMessageResource("tuesdayExt");
	
	private static final String OBJECT_WED = FacesUtils
	.getMessageResource("wednesdayExt");
	
	private static final String OBJECT_THU = FacesUtils
	.getMessageResource("thursdayExt");
	
	private static final String OBJECT_FRI = FacesUtils
	.getMessageResource("fridayExt");
	
	private static final String OBJECT_SAT = FacesUtils
	.getMessageResource("saturdayExt");
	private static final String OBJECT_SUN = FacesUtils
	.getMessageResource("sundayExt");
	
	private static final String OBJECT_ONE = "1";
	private static final String OBJECT_TWO = "2";
	private static final String OBJECT_THREE = "3";
	private static final String OBJECT_FOUR = "4";
	private static final String OBJECT_FIVE = "5";
	private static final String OBJECT_SIX = "6";
	
	/** 
     * convert to database data type 
     */ 
	public String getAsObject(FacesContext context, UIComponent component,
			String baseday,String subcycle,String weekFlag) {
		// An empty subcycle returns "" before baseday is touched.
		if("".equals(subcycle)){
			return "";
		}
		
		// Otherwise baseday needs at least six characters, with the year in positions 0 to 3 and
		// the month in 4 to 5, or substring throws.
		String year = baseday.substring(0, 4);
		String month = baseday.substring(4, 6);
		String nweek = "";
		
		// A subcycle outside 1 to 6 leaves nweek empty, so the text goes straight from the month
		// label to the separator.
		if("1".equals(subcycle)){
			nweek = NUMWEEK_1;
		}else if("2".equals(subcycle)){
			nweek = NUMWEEK_2;
		}else if("3".equals(subcycle)){
			nweek = NUMWEEK_3;
		}else if("4".equals(subcycle)){
			nweek = NUMWEEK_4;
		}else if("5".equals(subcycle)){
			nweek = NUMWEEK_5;
		}else if("6".equals(subcycle)){
			nweek = NUMWEEK_6;
		}
		
		// Example: with subcycle 2 and weekFlag 10 (binary 1010, bits 1 and 3), the tail after the
		// month label is the secondWeek text, "/", then the mondayExt and wednesdayExt texts.
		return year + OBJECT_YEAR + month + OBJECT_MONTH + nweek+OBJECT_SINGN+ weekLabels(weekFlag);   
	}
	
	/**
	 * weekFlag is a bit mask: bit 0 = Sunday ... bit 6 = Saturday. Labels are joined Sunday first.
	 */
	private static String weekLabels(String weekFlag) {
		// weekFlag must parse as a decimal int, or NumberFormatException reaches the caller.
		int flag = Integer.parseInt(weekFlag);
		String[] labels = {OBJECT_SUN, OBJECT_MON, OBJECT_TUE, OBJECT_WED, OBJECT_THU, OBJECT_FRI, OBJECT_SAT};
		String week = "";
		for (int i = 0; i < 7; i++) {
			// Example: flag 65 is binary 1000001, which sets bits 0 and 6 and gives the sundayExt
			// text followed by the saturdayExt text.
			if ((flag & (1 << i)) != 0) {
				week += labels[i];
			}
		}
		return week;
	}
	

	/** 
     * convert to page display type 
     */ 
	public String getAsString(FacesContext context, UIComponent component,
			int pattern,String workingday,String baseday,String subcycle,String weekflag
			) {
		
		// Pattern 1 is the calendar form; every other value takes the offset form below.
		if(pattern ==1){
			String year = baseday.substring(0, 4);
			String month = baseday.substring(4, 6);
			String binaryy = "";
			String sun = "";
			String mon = "";
			String tue = "";
			String wed = "";
			String thu = "";
			String fri = "";
			String sat = "";
			// With no week subcycle the date's own day is shown, so baseday then needs eight
			// characters.
			if((null == subcycle) || ("".equals(subcycle))||("0".equals(subcycle))){
				String day = baseday.substring(6, 8);
				// Day 31 is shown as the finalDay label rather than as a number, while a day such
				// as "15" shows 15 plus the day label.
				if("31".equals(day)){
					return year + OBJECT_YEAR + month + OBJECT_MONTH + OBJECT_FINALLYDAY;
				}else{
					return year + OBJECT_YEAR + month + OBJECT_MONTH + day + OBJECT_DAY;
				}
				

			}else{
				String nweek = "";
				if("1".equals(subcycle)){
					nweek = NUMWEEK_1;
				}else if("2".equals(subcycle)){
					nweek = NUMWEEK_2;
				}else if("3".equals(subcycle)){
					nweek = NUMWEEK_3;
				}else if("4".equals(subcycle)){
					nweek = NUMWEEK_4;
				}else if("5".equals(subcycle)){
					nweek = NUMWEEK_5;
				}else if("6".equals(subcycle)){
					nweek = NUMWEEK_6;
				}
				
				// weekflag is a bit mask: bit 0 = Sunday ... bit 6 = Saturday
				binaryy = Integer.toBinaryString(Integer.valueOf(weekflag));
				// Left-pads to seven digits so that the rightmost character is bit 0: "5" gives
				// "101", padded to "0000101", which selects Sunday and Tuesday.
				int length = binaryy.length();
				for (int i = 0; i < 7-length; i++) {
					binaryy = "0" + binaryy;
				}
				if(Integer.valueOf(binaryy.substring(6, 7)) == 1){
					 sun = OBJECT_SUN;
				}
				if(Integer.valueOf(binaryy.substring(5, 6)) == 1){
					 mon = OBJECT_MON;
				}
				if(Integer.valueOf(binaryy.substring(4, 5)) == 1){
					 tue = OBJECT_TUE;
				}
				if(Integer.valueOf(binaryy.substring(3, 4)) == 1){
					 wed = OBJECT_WED;
				}
				if(Integer.valueOf(binaryy.substring(2, 3)) == 1){
					 thu = OBJECT_THU;
				}
				if(Integer.valueOf(binaryy.substring(1, 2)) == 1){
					 fri = OBJECT_FRI;
				}
				if(Integer.valueOf(binaryy.substring(0, 1)) == 1){
					 sat = OBJECT_SAT;
				}

				// Labels are joined Sunday first, the same order weekLabels uses.
				String week = sun + mon + tue + wed + thu + fri + sat;
			
				return year + OBJECT_YEAR + month + OBJECT_MONTH + nweek+OBJECT_SINGN+week;
			}
		}else{
			String year = baseday.substring(0, 4);
			String monthd = baseday.substring(4, 6);

			String str = "";
			// Here subcycle is a signed day offset and must parse as an int. A negative value
			// already carries its minus sign, so "+" is added only for zero or above: "-2" shows
			// the baseDay text plus "-2", and "3" shows the baseDay text plus "+3".
			if(Integer.parseInt(subcycle) < 0){
				str = year + OBJECT_YEAR + monthd + OBJECT_MONTHD +OBJECT_BASEDAY + subcycle;
			}else{
				str = year + OBJECT_YEAR + monthd + OBJECT_MONTHD +OBJECT_BASEDAY  +OBJECT_PLUE + subcycle; 
			}
			
			return str;
			
		}
	
	}

	/**
	 * Parses with a new SimpleDateFormat on each call and lets ParseException propagate for text
	 * that does not match yyyy-MM-dd.
	 */
	public static Date getdate(String date) throws Exception {
		SimpleDateFormat sdf=   new SimpleDateFormat("yyyy-MM-dd");
	
		return sdf.parse(date);
		
	}
	
	
}
