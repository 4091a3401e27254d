/*
 * Drives the holiday definition and holiday calendar screens through HtmlUnit, logging in again
 * for each list through taskMenu. Definitions are typed as MM/dd and found again by the MMdd id in
 * each row's onclick. Calendars are given their dates as yyyyMMdd values joined by semicolons.
 * Each test uses its own day or calendar ID, because the tests share one database and nothing is
 * cleaned up between them.
 */
package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

/**
 * Holidays: holiday definitions (one day of the year each) and holiday calendars (the holidays of
 * a year: dates, weekly holidays and the definitions used), entered from the task menu.
 */
public class HolidayIT extends ConsoleTestSupport {

	/** The holiday calendar list, from the task menu. */
	private HtmlPage calendars() throws Exception {
		// Each call logs in and chooses the monitor again.
		return click(taskMenu(), "task:holidayInfoList");
	}

	/** The holiday definition list, from the task menu. */
	private HtmlPage definitions() throws Exception {
		return click(taskMenu(), "task:holidayDefList");
	}

	/**
	 * Clears the field, then types key by key, so the page's key events fire as they do for a
	 * user.
	 */
	private static HtmlPage type(HtmlPage page, String id, String value) throws Exception {
		HtmlTextInput input = (HtmlTextInput) page.getHtmlElementById(id);
		input.setValue("");
		input.type(value);
		return page;
	}

	/** yyyyMMdd of a day some months ahead, inside the year a new calendar covers. */
	private static String day(int monthsAhead, int dayOfMonth) {
		Calendar c = Calendar.getInstance();
		// Goes to day 1 before adding months, so the month change is not clamped by a short month:
		// on the 31st, adding 1 then setting 10 gives the 10th of next month.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, monthsAhead);
		c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
	}

	private static String text(HtmlPage page, String id) {
		return page.getHtmlElementById(id).asNormalizedText();
	}

	/** Creates a holiday definition (MM/dd) from the definition list; returns the page after saving. */
	private HtmlPage createDefinition(HtmlPage list, String mmdd, String comment) throws Exception {
		// Returns the page after registering, whether it shows success or an error message.
		HtmlPage create = click(list, "defList:create");
		type(create, "defCreate:holidayId", mmdd);
		type(create, "defCreate:comment", comment);
		return click(create, "defCreate:regist");
	}

	/** Creates a holiday calendar with the given dates from the calendar list. */
	private HtmlPage createCalendar(HtmlPage list, String id, String dates) throws Exception {
		HtmlPage create = click(list, "infoList:create");
		type(create, "hol:holidayId", id);
		type(create, "hol:comment", "calendar " + id);
		// The dates go in as yyyyMMdd values joined by semicolons.
		type(create, "hol:selectCalendar", dates);
		return click(create, "hol:regist");
	}

	@Test
	public void holidayDefinitionsAreRegisteredAndListed() throws Exception {
		HtmlPage saved = createDefinition(definitions(), "02/11", "founding day");
		assertEquals("The data has been registered.", text(saved, "resultMessage"));
		// 2/12 has no leading zero; the assertion below checks it is stored as 0212.
		saved = createDefinition(click(saved, "back:referList"), "2/12", "day after");
		assertEquals("The data has been registered.", text(saved, "resultMessage"));
		assertEquals("0212", text(saved, "defDetail:holidayIdText"));

		HtmlPage list = click(definitions(), "defList:search");
		// Each row's detail link calls ddd001_showDetail with the MMdd id, so the rows are found
		// by their id.
		assertFalse(list.getByXPath("//a[contains(@onclick,\"ddd001_showDetail('0211'\")]").isEmpty());
		HtmlAnchor row = list.getFirstByXPath("//a[contains(@onclick,\"ddd001_showDetail('0212'\")]");
		HtmlPage detail = row.click();
		assertEquals("day after", ((HtmlTextInput) detail.getHtmlElementById("defDetail:comment")).getValue());
	}

	@Test
	public void aRangeOverTheYearEndListsTheDefinitionsOnBothBounds() throws Exception {
		HtmlPage list = click(createDefinition(definitions(), "12/24", "first bound"), "back:referList");
		list = click(createDefinition(list, "01/06", "last bound"), "back:referList");
		list = click(createDefinition(list, "06/30", "outside"), "back:referList");
		// From 12/24 to 01/06 runs over the year end; both bounds must be listed and 06/30 must
		// not.
		type(list, "defList:searchDateFrom", "12/24");
		type(list, "defList:searchDateTo", "01/06");
		list = click(list, "defList:search");
		assertFalse(list.getByXPath("//a[contains(@onclick,\"ddd001_showDetail('1224'\")]").isEmpty());
		assertFalse(list.getByXPath("//a[contains(@onclick,\"ddd001_showDetail('0106'\")]").isEmpty());
		assertTrue(list.getByXPath("//a[contains(@onclick,\"ddd001_showDetail('0630'\")]").isEmpty());
	}

	@Test
	public void anExistingHolidayDefinitionIsRefused() throws Exception {
		HtmlPage saved = createDefinition(definitions(), "03/21", "spring");
		assertTrue(text(saved, "resultMessage"), text(saved, "resultMessage").contains("registered"));
		// The same day again with a different comment must be refused as already registered.
		HtmlPage again = createDefinition(click(saved, "back:referList"), "03/21", "spring again");
		assertTrue(again.asNormalizedText(), text(again, "messages").contains("is already registered"));
	}

	@Test
	public void aCheckedHolidayDefinitionIsDeleted() throws Exception {
		HtmlPage list = click(createDefinition(definitions(), "06/15", "to delete"), "back:referList");
		// The ancestor axis counts outward, so tr[last()] is the outermost row holding the 0615
		// link, and its checkbox is the one for that row.
		HtmlCheckBoxInput box = list.getFirstByXPath("//a[contains(@onclick,\"'0615'\")]/ancestor::tr[last()]//input[@type='checkbox']");
		box.click();
		list = click(list, "defList:delete");
		assertEquals("The data has been deleted.", text(list, "resultMessage"));
		assertTrue(list.getByXPath("//a[contains(@onclick,\"'0615'\")]").isEmpty());
	}

	@Test
	public void aHolidayDefinitionUsedByACalendarIsNotDeleted() throws Exception {
		HtmlPage def = createDefinition(definitions(), "07/20", "used");
		assertEquals("The data has been registered.", text(def, "resultMessage"));
		HtmlPage create = click(calendars(), "infoList:create");
		type(create, "hol:holidayId", "CALJOB5");
		// Links the 07/20 definition to the calendar, so deleting that definition must be refused.
		type(create, "hol:selectInfo", "0720,0");
		assertEquals("The data has been registered.", text(click(create, "hol:regist"), "resultMessage"));

		HtmlPage list = click(definitions(), "defList:search");
		HtmlCheckBoxInput box = list.getFirstByXPath("//a[contains(@onclick,\"'0720'\")]/ancestor::tr[last()]//input[@type='checkbox']");
		box.click();
		list = click(list, "defList:delete");
		// The page may show more text before the in-use message, so only the end is compared.
		assertTrue(text(list, "messages"), text(list, "messages").endsWith("Holiday calendar is in use and cannot be deleted."));
		assertFalse(list.getByXPath("//a[contains(@onclick,\"'0720'\")]").isEmpty());
	}

	@Test
	public void aHolidayCalendarIsCreatedListedChangedAndDeleted() throws Exception {
		String first = day(1, 10);
		String second = day(1, 20);
		// The second date moves to the month after, so the change shows as one date gone and one
		// added.
		String moved = day(2, 5);
		HtmlPage saved = createCalendar(calendars(), "CALJOB1", first + ";" + second);
		assertEquals("The data has been registered.", text(saved, "resultMessage"));

		HtmlPage list = click(saved, "other:referList");
		HtmlAnchor row = list.getAnchorByText("CALJOB1");
		HtmlPage calendar = row.click();
		String days = text(calendar, "hol:days");
		assertTrue(days, days.contains(first) && days.contains(second));

		type(calendar, "hol:selectCalendar", first + ";" + moved);
		HtmlPage changed = click(calendar, "hol:regist");
		assertEquals("The data has been updated.", text(changed, "resultMessage"));
		// Reopens the detail so the days are read as stored after the update.
		days = text(click(changed, "other:referDetail"), "hol:days");
		assertTrue(days, days.contains(first) && days.contains(moved));
		assertFalse(days, days.contains(second));

		// Deletes from the detail of the changed calendar, not from the list.
		list = click(changed, "other:delete");
		assertEquals("The data has been deleted.", text(list, "resultMessage"));
		assertTrue(list.getByXPath("//a[text()='CALJOB1']").isEmpty());
	}

	@Test
	public void twoMarkedDaysStayHighlightedAfterAReload() throws Exception {
		String a = day(3, 3);
		String b = day(3, 4);
		HtmlPage create = click(calendars(), "infoList:create");
		type(create, "hol:holidayId", "CALJOB2");
		type(create, "hol:selectCalendar", a + ";" + b);
		// The year view must show the typed days before anything is saved, and saving from there
		// must register the calendar.
		HtmlPage year = click(create, "hol:yearView");
		String days = text(year, "year:days");
		assertTrue(days, days.contains(a) && days.contains(b));
		HtmlPage saved = click(year, "year:regist");
		assertEquals("The data has been registered.", text(saved, "resultMessage"));

		HtmlPage reloaded = click(calendars(), "infoList:search").getAnchorByText("CALJOB2").click();
		days = text(reloaded, "hol:days");
		assertTrue(days, days.contains(a) && days.contains(b));
		// After reloading, the field holds the dates in the order typed, joined by a semicolon.
		assertEquals(a + ";" + b, ((HtmlTextInput) reloaded.getHtmlElementById("hol:selectCalendar")).getValue());
	}

	@Test
	public void anExistingHolidayCalendarIdIsRefused() throws Exception {
		HtmlPage saved = createCalendar(calendars(), "CALJOB3", day(1, 11));
		assertEquals("The data has been registered.", text(saved, "resultMessage"));
		HtmlPage again = createCalendar(click(saved, "other:referList"), "CALJOB3", day(1, 12));
		// The same ID with another date must be refused, and the message names the ID.
		assertTrue(again.asNormalizedText(), text(again, "messages").contains("CALJOB3 is already registered."));
	}

	@Test
	public void aCheckedCalendarIsDeletedFromTheList() throws Exception {
		HtmlPage saved = createCalendar(calendars(), "CALJOB4", day(1, 13));
		HtmlPage list = click(saved, "other:referList");
		// The trailing comma keeps the match to this ID, so a checkbox whose value begins with an
		// ID such as CALJOB40 is not taken.
		HtmlCheckBoxInput box = list.getFirstByXPath("//input[@type='checkbox' and starts-with(@value,'CALJOB4,')]");
		box.click();
		list = click(list, "infoList:delete");
		assertEquals("The data has been deleted.", text(list, "resultMessage"));
		assertTrue(list.getByXPath("//a[text()='CALJOB4']").isEmpty());
	}
}
