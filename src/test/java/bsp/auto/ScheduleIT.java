/*
 * Drives the console's schedule screens through HtmlUnit pages and checks what they show and what
 * they keep after a reload. The tests build their data in order: a holiday calendar through its
 * screens, then a monthly schedule with base days, then networks inserted over JDBC, then the
 * schedule assigned to each network on the network schedule screen. Later checks read day grids,
 * messages and field values. Every expected date is computed from the current day with Calendar,
 * so the days checked move with the clock. Each test uses its own ids for schedules, calendars,
 * networks and groups.
 */
package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextArea;
import org.junit.Assume;
import org.junit.Test;

/**
 * Schedules: schedule definitions with their base days and simulated calendar, network schedules
 * (the days each network runs) and the daily network schedule of one date, entered from the task
 * menu. Networks are put in the database as the network definition screens leave them.
 */
public class ScheduleIT extends ConsoleTestSupport {

	/**
	 * The host and port are fixed; only the database name can change, through the jdbc.database
	 * system property, and it defaults to auto_test.
	 */
	private static final String JDBC = "jdbc:postgresql://127.0.0.1:55432/" + System.getProperty("jdbc.database", "auto_test");

	/** A first screen of the schedule area (or the holiday calendars), from the task menu. */
	private HtmlPage enter(String link) throws Exception {
		// The menu entry is addressed as task: followed by the link name, so the link passed in is
		// just the bare name, such as scheduleDefine.
		return click(taskMenu(), "task:" + link);
	}

	/**
	 * Sets the value directly, so no key or change script runs. It returns the same page so that
	 * calls can be chained, as newSchedule does.
	 */
	private static HtmlPage type(HtmlPage page, String id, String value) throws Exception {
		((HtmlInput) page.getHtmlElementById(id)).setValue(value);
		return page;
	}

	/** Types into a field as a user does: its change script runs when the field is left. */
	private static void keys(HtmlPage page, String id, String value) throws Exception {
		HtmlInput field = page.getHtmlElementById(id);
		// Focus comes first so that leaving the field later fires its change script; the field is
		// emptied so that the typed characters replace the old value instead of joining it.
		field.focus();
		field.setValue("");
		field.type(value);
	}

	private static String text(HtmlPage page, String id) {
		return page.getHtmlElementById(id).asNormalizedText();
	}

	/** yyyyMMdd of the given day of a month from now (0 = this month). */
	private static String day(int monthsAhead, int dayOfMonth) {
		Calendar c = Calendar.getInstance();
		// The day is set to 1 before the month moves and to the wanted day after. For example,
		// day(1, 15) is the 15th of next month and day(-1, 1) the 1st of last month. A dayOfMonth
		// past the month's end is not checked, and the lenient Calendar carries it into the
		// following month.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, monthsAhead);
		c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
	}

	/** yyyyMMdd of today plus the given days. */
	private static String fromToday(int days) {
		Calendar c = Calendar.getInstance();
		// The lenient add carries across month and year ends, so fromToday(12) late in a month
		// lands in the next one.
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
	}

	// ---- schedule definitions ----

	/** Creates a holiday calendar with one holiday through the holiday screens. */
	private void holidayCalendar(String id) throws Exception {
		HtmlPage create = click(enter("holidayInfoList"), "infoList:create");
		type(create, "hol:holidayId", id);
		type(create, "hol:comment", "calendar " + id);
		// The single holiday is the 10th of the month after next, away from the 15th and the 1st
		// used as base days.
		type(create, "hol:selectCalendar", day(2, 10));
		HtmlPage saved = click(create, "hol:regist");
		// The whole page text is the failure message, so a wrong result shows the screen that
		// produced it; the same pattern recurs below.
		assertEquals(saved.asNormalizedText(), "The data has been registered.", text(saved, "resultMessage"));
	}

	/** A new monthly schedule (months 01 to 12) filled on the schedule screen, not saved yet. */
	private HtmlPage newSchedule(String id, String holidayId) throws Exception {
		HtmlPage detail = click(enter("scheduleDefine"), "list:create");
		type(detail, "detail:scheduleId", id);
		type(detail, "detail:comment", "schedule " + id);
		type(detail, "detail:holidayId", holidayId);
		((HtmlSelect) detail.getHtmlElementById("detail:basicCycle")).setSelectedAttribute("3", true);
		type(detail, "detail:interval", "1");
		// Nothing is sent yet: the returned page only holds the typed fields until a button is
		// clicked.
		return type(detail, "detail:exectime1", "0112");
	}

	/** Adds a base day: a date, or a week number and weekdays (binary, Saturday..Sunday) of its month. */
	private HtmlPage addBaseDay(HtmlPage detail, String baseDay, String week, String weekdays) throws Exception {
		// An empty week and empty weekdays make the base day a plain date; addBaseDay posts the
		// form and returns the page rebuilt with the new row.
		type(detail, "detail:baseDay", baseDay);
		type(detail, "detail:strSubcycle", week);
		type(detail, "detail:strWeekFlag", weekdays);
		return click(detail, "detail:addBaseDay");
	}

	/** Saves a schedule running on the 15th and on the first Monday of each month. */
	private HtmlPage schedule(String id, String holidayId) throws Exception {
		HtmlPage detail = newSchedule(id, holidayId);
		// The first base day is a plain date, the 15th of this month.
		detail = addBaseDay(detail, day(0, 15), "", "");
		// The second base day is week 1 with flags 0000010. Reading Saturday to Sunday from left
		// to right, the sixth flag is Monday, which makes it the first Monday.
		detail = addBaseDay(detail, day(0, 1), "1", "0000010");
		HtmlPage saved = click(detail, "detail:regist");
		assertEquals(saved.asNormalizedText(), "The data has been registered.", text(saved, "resultMessage"));
		return saved;
	}

	/** The schedule opened from the schedule list (a new session: what stays after a reload). */
	private HtmlPage openSchedule(String id) throws Exception {
		// getAnchorByText throws when no link has exactly this text, so a missing schedule fails
		// here.
		return enter("scheduleDefine").getAnchorByText(id).click();
	}

	@Test
	public void aScheduleWithTwoBaseDaysShowsItsCalendarAfterAReload() throws Exception {
		holidayCalendar("SCHCAL1");
		HtmlPage saved = schedule("SCHJOB1", "SCHCAL1");
		// The calendar is a run of yyyyMMdd days computed from the two base days.
		String days = text(saved, "detail:scheduleDays");
		assertTrue(days, days.contains(day(1, 15)) && days.contains(day(2, 15)));
		// This takes the first eight-character day that starts with next month's yyyyMM. The 15th
		// of that month is also listed, so this expects days in ascending order for the first hit
		// to be the Monday.
		String firstMonday = days.substring(days.indexOf(day(1, 1).substring(0, 6)), days.indexOf(day(1, 1).substring(0, 6)) + 8);
		// A first Monday always falls on day 1 to 7 of its month.
		assertTrue(firstMonday, Integer.parseInt(firstMonday.substring(6)) <= 7);

		HtmlPage simulated = click(saved, "detail:simulate");
		// The simulation shows the same days under another id, outside the detail form.
		assertEquals(days, text(simulated, "scheduleDays"));

		HtmlPage reopened = openSchedule("SCHJOB1");
		String grid = reopened.asNormalizedText();
		// Spaces are dropped before looking for 15day, so the grid's spacing between number and
		// word does not matter.
		assertTrue(grid, grid.replace(" ", "").contains("15day") && grid.contains("first week/Mon"));
		assertEquals(days, text(reopened, "detail:scheduleDays"));
		assertEquals("SCHCAL1", ((HtmlInput) reopened.getHtmlElementById("detail:holidayId")).getValue());
	}

	@Test
	public void aStandardProcessDayIsAddedToASavedSchedule() throws Exception {
		holidayCalendar("SCHCAL2");
		schedule("SCHJOB2", "SCHCAL2");
		// The base day is this month's yyyyMM with day 31, which the grid shows as Last day even
		// in shorter months.
		HtmlPage detail = addBaseDay(openSchedule("SCHJOB2"), day(0, 1).substring(0, 6) + "31", "", "");
		assertTrue(detail.asNormalizedText(), detail.asNormalizedText().contains("Last day"));
		HtmlPage saved = click(detail, "detail:regist");
		assertEquals(saved.asNormalizedText(), "The data has been updated.", text(saved, "resultMessage"));

		HtmlPage reopened = openSchedule("SCHJOB2");
		// There is one select checkbox per base-day row: the two added by schedule() plus the one
		// just added.
		assertEquals(3, reopened.getByXPath("//input[@type='checkbox' and @name='select']").size());
		String days = text(reopened, "detail:scheduleDays");
		Calendar last = Calendar.getInstance();
		last.set(Calendar.DAY_OF_MONTH, 1);
		last.add(Calendar.MONTH, 2);
		// getActualMaximum gives the real last day of the month two ahead, for example 28 in a
		// non-leap February.
		last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
		assertTrue(days, days.contains(new SimpleDateFormat("yyyyMMdd").format(last.getTime())));
	}

	@Test
	public void theSameBaseDayTwiceIsRefused() throws Exception {
		// The holiday id NOCAL is never created, but the duplicate is refused when the row is
		// added, before any save checks it.
		HtmlPage detail = addBaseDay(newSchedule("SCHJOB3", "NOCAL"), day(0, 20), "", "");
		detail = addBaseDay(detail, day(0, 20), "", "");
		assertTrue(text(detail, "messages"), text(detail, "messages").endsWith("The same standard processing day is already set."));
		// Only the first row remains, so the refused add left nothing behind.
		assertEquals(1, detail.getByXPath("//input[@type='checkbox' and @name='select']").size());
	}

	@Test
	public void aScheduleWithoutBaseDaysIsRefused() throws Exception {
		holidayCalendar("SCHCAL4");
		// No base day was added, so the save is refused before anything is stored.
		HtmlPage refused = click(newSchedule("SCHJOB4", "SCHCAL4"), "detail:regist");
		assertTrue(text(refused, "messages"), text(refused, "messages").endsWith("Standard processing day is required."));
		// The list has no link with this id, which confirms the refused save stored nothing.
		assertTrue(enter("scheduleDefine").getByXPath("//a[text()='SCHJOB4']").isEmpty());
	}

	@Test
	public void aScheduleOfAnUnknownHolidayCalendarIsRefused() throws Exception {
		HtmlPage detail = addBaseDay(newSchedule("SCHJOB5", "NOCAL5"), day(0, 5), "", "");
		HtmlPage refused = click(detail, "detail:regist");
		// The message puts the holiday id before the schedule id.
		assertTrue(text(refused, "messages"), text(refused, "messages").endsWith("NOCAL5 SCHJOB5 was not found."));
	}

	@Test
	public void aCheckedScheduleIsDeletedFromTheList() throws Exception {
		holidayCalendar("SCHCAL6");
		schedule("SCHJOB6", "SCHCAL6");
		HtmlPage list = enter("scheduleDefine");
		((HtmlCheckBoxInput) list.getFirstByXPath("//input[@type='checkbox' and starts-with(@value,'SCHJOB6,')]")).click();
		// The checkbox clicked above is matched on a value starting with the id and a comma, so a
		// longer id such as SCHJOB60 cannot match it.
		list = click(list, "list:delete");
		assertEquals("The data has been deleted.", text(list, "resultMessage"));
		assertTrue(enter("scheduleDefine").getByXPath("//a[text()='SCHJOB6']").isEmpty());
	}

	@Test
	public void deletingWithNothingCheckedShowsAMessage() throws Exception {
		HtmlPage list = click(enter("scheduleDefine"), "list:delete");
		// With nothing checked, delete answers with a message instead of removing anything.
		assertTrue(list.asNormalizedText(), text(list, "messages").endsWith("does not exist."));
	}

	// ---- network schedules ----

	/**
	 * A network of agent 1 with its effective date, as the network definition screens leave it
	 * (tm_networkn1, td_effective1), in a network group (tm_netgrpd1).
	 */
	private static void network(String id, String group) throws Exception {
		// The rows go straight into the tables the network definition screens write, because the
		// network screens are not exercised here.
		try (Connection c = DriverManager.getConnection(JDBC, "auto", "auto"); Statement st = c.createStatement()) {
			// The effective date is the 1st of last month, so the network is already in effect on
			// every day the lists show.
			String from = day(-1, 1);
			// The group is inserted only when absent, so several networks, and reruns, can share
			// it without a duplicate key.
			st.executeUpdate("insert into tm_netgrpd1 (netwkgrpid, netgrpname) select '" + group + "', 'group " + group
					+ "' where not exists (select 1 from tm_netgrpd1 where netwkgrpid = '" + group + "')");
			// The stime value '0900' is what the daily screen later shows as hour 09.
			st.executeUpdate("insert into tm_networkn1 (networkid, effectivenumber, effectdate, networkcomment, networkattr, groupid,"
					+ " stime, systemqualifier, klass, holdcode, priority, sysqpr, userfield, lastupdatedate, lastupdatetime)"
					+ " values ('" + id + "', 1, '" + from + "', 'network " + id + "', '\\x00', '" + group
					+ "', '0900', '', 'A', ' ', '5', '', '', '20240101', '000000')");
			// This row pairs the network with the same effective date and number 1 that the
			// tm_networkn1 row carries.
			st.executeUpdate("insert into td_effective1 (networkid, effectdate, effectivenumber, effectflag, effectseq)"
					+ " values ('" + id + "', '" + from + "', 1, '\\x00', 1)");
		}
	}

	/** The network schedule list showing the networks with (true) or without (false) a schedule. */
	private HtmlPage networkSchedules(boolean assigned) throws Exception {
		HtmlPage list = enter("networkSchedule");
		// The list toggles with ns:shift. It is clicked when ns:shiftFlag reads the same as the
		// wanted value; otherwise the page is returned as opened.
		if (assigned == Boolean.parseBoolean(text(list, "ns:shiftFlag"))) {
			list = click(list, "ns:shift");
		}
		return list;
	}

	/** Assigns a schedule to a network on the network schedule screen. */
	private void assign(String network, String schedule) throws Exception {
		// schedule() always yields the 15th of next month, so that day is the default to look for.
		assign(network, schedule, day(1, 15));
	}

	/** Assigns a schedule to a network; the schedule's days shown must include the given day. */
	private void assign(String network, String schedule, String shownDay) throws Exception {
		// on one page: other tests' networks may fill the first page of the unassigned ones
		HtmlPage list = networkSchedules(false);
		// One thousand rows per page puts the wanted network on the first page; pageBar re-renders
		// the list with that count.
		type(list, "ns:pageCount", "1000");
		HtmlPage edit = click(list, "ns:pageBar").getAnchorByText(network).click();
		type(edit, "edit:excuteID", "1");
		type(edit, "edit:selectedSchedules", schedule);
		edit = click(edit, "edit:modified");
		// dateListOutput shows the selected schedule's days after modified.
		assertTrue(edit.asNormalizedText(), text(edit, "dateListOutput").contains(shownDay));
		// The returned page is dropped and edit is read again. The check below therefore needs
		// takeDays to fill edit:calSch on the current page.
		click(edit, "takeDays");
		assertTrue(((HtmlTextArea) edit.getHtmlElementById("edit:calSch")).getText().contains(shownDay));
		HtmlPage saved = click(edit, "edit:apply");
		assertEquals(saved.asNormalizedText(), "The data has been updated.", text(saved, "resultMessage"));
	}

	/** The days of a network in the list (from the first day shown): 1 schedule day, 0 none. */
	private static String[] days(HtmlPage list, String network) {
		// Rows are numbered from 0 and scanned until an id is missing. The returned array's index
		// 0 is the first day shown.
		for (int i = 0; list.getElementById("ns:days:" + i + ":netId") != null; i++) {
			if (network.equals(text(list, "ns:days:" + i + ":netId"))) {
				return text(list, "ns:days:" + i + ":sig").split(" ");
			}
		}
		// The failure carries the whole list text so a missing network can be seen.
		throw new AssertionError(network + " not listed: " + list.asNormalizedText());
	}

	/** The networks in the list, in order, separated by spaces. */
	private static String listed(HtmlPage list) {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; list.getElementById("ns:days:" + i + ":netId") != null; i++) {
			ids.append(i == 0 ? "" : " ").append(text(list, "ns:days:" + i + ":netId"));
		}
		return ids.toString();
	}

	private static int first(String[] days, String value) {
		// Only indexes 1 to 27 are searched, so index 0 and later columns are never returned. 27
		// columns fit within any month.
		for (int i = 1; i < 28; i++) {
			if (value.equals(days[i])) {
				return i;
			}
		}
		throw new AssertionError("no day " + value);
	}

	private HtmlPage oneDay(HtmlPage list, String network, int column, String button) throws Exception {
		// The network and the column index pick the one cell that addDay or deleteDay acts on.
		type(list, "ns:selectedNetworkId", network);
		type(list, "ns:selectedColumnIndex", String.valueOf(column));
		return click(list, button);
	}

	@Test
	public void aScheduleIsAssignedToTwoNetworksWhoseDaysAreChanged() throws Exception {
		holidayCalendar("NSCAL1");
		schedule("NSSCH1", "NSCAL1");
		network("NSJ1A", "NSGRP1");
		network("NSJ1B", "NSGRP1");
		assign("NSJ1A", "NSSCH1");
		assign("NSJ1B", "NSSCH1");

		HtmlPage list = networkSchedules(true);
		// NSJ1A gets a day added at its first column without a run; NSJ1B loses its first run day.
		int added = first(days(list, "NSJ1A"), "0");
		int deleted = first(days(list, "NSJ1B"), "1");
		list = oneDay(list, "NSJ1A", added, "ns:addDay");
		assertEquals(list.asNormalizedText(), "The data has been registered.", text(list, "resultMessage"));
		list = oneDay(list, "NSJ1B", deleted, "ns:deleteDay");
		assertEquals(list.asNormalizedText(), "The data has been deleted.", text(list, "resultMessage"));

		HtmlPage batch = click(list, "ns:batchSet");
		type(batch, "batch:batchSetNetworkId", "NSJ1A");
		// The batch sets runs on the three days after today.
		type(batch, "batch:batchStartSch", fromToday(1));
		type(batch, "batch:batchSetEndSch", fromToday(3));
		batch = click(batch, "batch:addBatchSet");
		assertEquals(batch.asNormalizedText(), "The data has been registered.", text(batch, "resultMessage"));

		list = networkSchedules(true);
		String[] a = days(list, "NSJ1A");
		String[] b = days(list, "NSJ1B");
		assertEquals("1", a[added]);
		assertEquals("0", b[deleted]);
		// Columns 1 to 3 are read as today plus 1 to 3, so the test expects the first column of
		// the list to be today.
		assertEquals("1 1 1", a[1] + " " + a[2] + " " + a[3]);
	}

	@Test
	public void networkSchedulesAreFoundByGroupAndByCondition() throws Exception {
		holidayCalendar("NSCAL2");
		schedule("NSSCH2", "NSCAL2");
		network("NSJ2A", "NSGRP2");
		network("NSJ2B", "NSGRP2");
		network("NSJ2C", "NSGRP2X");
		assign("NSJ2A", "NSSCH2");
		assign("NSJ2B", "NSSCH2");
		assign("NSJ2C", "NSSCH2");

		// A group's link lists only that group's networks, so NSJ2C in NSGRP2X is left out.
		HtmlPage list = networkSchedules(true).getAnchorByText("NSGRP2").click();
		assertEquals(list.asNormalizedText(), "NSJ2A NSJ2B", listed(list));

		list = click(list, "ns:allGroups");
		assertTrue(listed(list), listed(list).contains("NSJ2A NSJ2B NSJ2C"));
		type(list, "ns:searchNetworkId", "NSJ2C");
		list = click(list, "ns:search");
		assertEquals(list.asNormalizedText(), "NSJ2C", listed(list));

		type(list, "ns:searchNetworkId", "");
		type(list, "ns:relatedId", "NSSCH2");
		list = click(list, "ns:related");
		// With the id cleared, the related search by schedule must list exactly the three
		// networks, so no other network uses NSSCH2.
		assertEquals(list.asNormalizedText(), "NSJ2A NSJ2B NSJ2C", listed(list));
	}

	@Test
	public void aNewSearchAfterPagingStartsOnTheFirstPage() throws Exception {
		network("NSPG1", "NSPGRP");
		network("NSPG2", "NSPGRP");
		HtmlPage list = networkSchedules(false);
		// One row per page with two networks makes a page 2 exist.
		type(list, "ns:pageCount", "1");
		type(list, "ns:page", "2");
		list = click(list, "ns:pageBar");
		assertEquals("2", ((HtmlInput) list.getHtmlElementById("ns:page")).getValue());
		// A new search goes back to page 1 even though page 2 was shown.
		list = click(list, "ns:search");
		assertEquals(list.asNormalizedText(), "1", ((HtmlInput) list.getHtmlElementById("ns:page")).getValue());
		type(list, "ns:page", "2");
		// allGroups after paging also restarts at page 1.
		list = click(click(list, "ns:pageBar"), "ns:allGroups");
		assertEquals(list.asNormalizedText(), "1", ((HtmlInput) list.getHtmlElementById("ns:page")).getValue());
	}

	@Test
	public void aBatchSetOfAnUnknownNetworkIsRefused() throws Exception {
		HtmlPage batch = click(networkSchedules(true), "ns:batchSet");
		type(batch, "batch:batchSetNetworkId", "NSNONE");
		type(batch, "batch:batchStartSch", fromToday(1));
		type(batch, "batch:batchSetEndSch", fromToday(2));
		batch = click(batch, "batch:addBatchSet");
		assertTrue(text(batch, "messages"), text(batch, "messages").endsWith("NSNONE does not exist."));
	}

	@Test
	public void aLaterPeriodIsListed() throws Exception {
		holidayCalendar("NSCAL3");
		schedule("NSSCH3", "NSCAL3");
		network("NSJ3A", "NSGRP3");
		assign("NSJ3A", "NSSCH3");

		// a new start alone: the end follows it (a month, as the list first opens), whatever it was
		HtmlPage list = networkSchedules(true);
		// The regex splits yyyyMMdd into 4, 2 and 2 digits and joins them with slashes, the format
		// the date fields take.
		String start = day(1, 21).replaceAll("(....)(..)(..)", "$1/$2/$3");
		String end = day(2, 20).replaceAll("(....)(..)(..)", "$1/$2/$3");
		// The start date is typed with keys so that its change script runs and moves the end.
		keys(list, "ns:displayStartDate", start);
		list = click(list, "ns:period");
		// The end becomes the 20th of the month after the start, one month less a day from the
		// 21st.
		assertEquals(list.asNormalizedText(), start + " " + end,
				text(list, "ns:startDateShown") + " " + ((HtmlInput) list.getHtmlElementById("ns:displayEndDate")).getValue());
		Calendar next = Calendar.getInstance();
		next.add(Calendar.MONTH, 1);
		// Column 0 is the 21st of next month. That month's last day is at max minus 21, and the
		// 15th of the following month is max minus 21 plus 15. For a 30-day month that gives index
		// 24.
		assertEquals("1", days(list, "NSJ3A")[next.getActualMaximum(Calendar.DAY_OF_MONTH) - 21 + 15]);

		// an emptied end: the start's month again
		keys(list, "ns:displayEndDate", "");
		list = click(list, "ns:period");
		// Emptying the end brings back the end a month after the start, the same value as before.
		assertEquals(list.asNormalizedText(), end, ((HtmlInput) list.getHtmlElementById("ns:displayEndDate")).getValue());

		// both dates typed: the end typed after the start is kept
		keys(list, "ns:displayStartDate", day(2, 1).replaceAll("(....)(..)(..)", "$1/$2/$3"));
		keys(list, "ns:displayEndDate", end);
		list = click(list, "ns:period");
		assertEquals(end, ((HtmlInput) list.getHtmlElementById("ns:displayEndDate")).getValue());
		// The start is now the 1st of the month two ahead, so index 14 is its 15th, a schedule
		// day.
		assertEquals("1", days(list, "NSJ3A")[14]);
	}

	@Test
	public void tenDaysAreClearedAndADayIsAdjustedBack() throws Exception {
		holidayCalendar("NSCAL4");
		schedule("NSSCH4", "NSCAL4");
		network("NSJ4A", "NSGRP4");
		assign("NSJ4A", "NSSCH4");
		HtmlPage batch = click(networkSchedules(true), "ns:batchSet");
		type(batch, "batch:batchSetNetworkId", "NSJ4A");
		type(batch, "batch:batchStartSch", fromToday(1));
		// This first sets all twelve days after today, then clears today plus 2 to 11, leaving
		// runs only at both ends.
		type(batch, "batch:batchSetEndSch", fromToday(12));
		batch = click(batch, "batch:addBatchSet");
		type(batch, "batch:batchStartSch", fromToday(2));
		type(batch, "batch:batchSetEndSch", fromToday(11));
		batch = click(batch, "batch:deleteBatchSet");
		assertEquals(batch.asNormalizedText(), "The data has been deleted.", text(batch, "resultMessage"));
		String[] a = days(networkSchedules(true), "NSJ4A");
		// Columns 1 to 12 are today plus 1 to 12: only the first and last keep a run.
		assertEquals("1 0 0 0 0 0 0 0 0 0 0 1", String.join(" ", java.util.Arrays.copyOfRange(a, 1, 13)));

		HtmlPage list = networkSchedules(true);
		type(list, "ns:operateMode", "1");
		type(list, "ns:selectAllPageNetFlg", "0");
		type(list, "ns:modifyMode", "1");
		type(list, "ns:targetDate", fromToday(5));
		type(list, "ns:targetNetworks", "NSJ4A");
		list = click(list, "ns:batAdjust");
		// One network adjusted and no errors.
		assertEquals(list.asNormalizedText(), "1 0", text(list, "ns:batAdjustSuccessCnt") + " " + text(list, "ns:batAdjustErrCnt"));
		String done = list.getHtmlElementById("ns:strSuccessNets").getTextContent();
		// Each success line holds the network, a tab and the date. A newline is prefixed so that
		// the first line matches too, and no backslash may appear.
		assertTrue(done, ("\n" + done).contains("\nNSJ4A\t" + fromToday(5) + "\n") && !done.contains("\\"));
		// Column 5 is the target date of today plus 5, run again after the adjustment.
		assertEquals("1", days(networkSchedules(true), "NSJ4A")[5]);
	}

	// ---- daily network schedule ----

	/** The daily network schedule list of a date. */
	private HtmlPage dailyList(String date) throws Exception {
		HtmlPage menu = enter("dailyNetworkSchedule");
		type(menu, "menu:date", date);
		return click(menu, "menu:search");
	}

	@Test
	public void aNetworksTimeIsChangedOnItsDailyScheduleListedOnceAndReloaded() throws Exception {
		holidayCalendar("DNCAL1");
		schedule("DNSCH1", "DNCAL1");
		network("DNJ1A", "DNGRP1");
		assign("DNJ1A", "DNSCH1");
		String date = day(1, 15);

		HtmlPage edit = dailyList(date).getAnchorByText("DNJ1A").click();
		// The hour comes from the network's stime, 0900 as network() inserts it.
		assertEquals("09", ((HtmlInput) edit.getHtmlElementById("edit:stimeHour")).getValue());
		type(edit, "edit:stimeHour", "21");
		type(edit, "edit:stimeMinute", "45");
		HtmlPage saved = click(edit, "edit:regist");
		// Only the prefix is checked, so a registered or an updated message both pass.
		assertTrue(saved.asNormalizedText(), text(saved, "resultMessage").startsWith("The data has been"));

		HtmlPage list = dailyList(date);
		// The changed network still appears once, not twice, in the date's list.
		assertEquals(1, list.getByXPath("//a[text()='DNJ1A']").size());
		HtmlPage reloaded = click(list.getAnchorByText("DNJ1A").click(), "edit:refreshMain");
		assertEquals(reloaded.asNormalizedText(), "21", ((HtmlInput) reloaded.getHtmlElementById("edit:stimeHour")).getValue());
		// The path goes back to the list, reopens the network and opens its validation days.
		// back:refreshMain must then show the saved time, not a stale one.
		HtmlPage days = click(click(reloaded, "edit:list").getAnchorByText("DNJ1A").click(), "edit:validationDays");
		HtmlPage reopened = click(days, "back:refreshMain");
		assertEquals("21", ((HtmlInput) reopened.getHtmlElementById("edit:stimeHour")).getValue());
		assertEquals("45", ((HtmlInput) reopened.getHtmlElementById("edit:stimeMinute")).getValue());
	}

	@Test
	public void aDailyScheduleOfAPastDateIsRefused() throws Exception {
		// The test needs the 1st to be at least two days back, so it is skipped on the 1st and the
		// 2nd.
		Assume.assumeTrue("the 1st is before yesterday", Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 2);
		holidayCalendar("DNCAL2");
		// The schedule runs only on the 1st, so the day shown on assignment is next month's 1st,
		// not the default 15th.
		HtmlPage detail = addBaseDay(newSchedule("DNSCH2", "DNCAL2"), day(0, 1), "", "");
		assertEquals("The data has been registered.", text(click(detail, "detail:regist"), "resultMessage"));
		network("DNJ2A", "DNGRP2");
		assign("DNJ2A", "DNSCH2", day(1, 1));

		HtmlPage edit = dailyList(day(0, 1)).getAnchorByText("DNJ2A").click();
		type(edit, "edit:stimeHour", "22");
		HtmlPage refused = click(edit, "edit:regist");
		// Saving a change on a date already past is refused.
		assertTrue(text(refused, "messages"), text(refused, "messages").endsWith("A past date cannot be specified."));
		HtmlPage reopened = dailyList(day(0, 1)).getAnchorByText("DNJ2A").click();
		// The refused change left the hour at 09.
		assertEquals("09", ((HtmlInput) reopened.getHtmlElementById("edit:stimeHour")).getValue());
	}
}
