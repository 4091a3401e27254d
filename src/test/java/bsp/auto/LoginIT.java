/*
 * Drives the web console through a headless browser, from login to the main menu, a monitor's task
 * menu, the password change form, the user settings and the holiday, schedule and data-wait lists.
 * It checks titles, page text, form values and, for the password change date, a database row. Each
 * test starts from login or taskMenu of the shared support class and passes each page that click
 * or open returns into the next step. Tests that change a password set it back at their end, so
 * the shared accounts keep their usual logins.
 */
package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

/**
 * The start: log in, the monitor list, choosing a monitor, the password change, the user
 * settings.
 */
public class LoginIT extends ConsoleTestSupport {

	@Test
	public void wrongPasswordIsRefusedAndTheAdministratorSeesTheMonitorList() throws Exception {
		// A refused login is recognised only by login_error in the resulting URL; no title is
		// checked here.
		HtmlPage refused = login("admin", "wrong");
		assertTrue(refused.getUrl().toString().contains("login_error"));

		// The same account then logs in, and the main menu text must name AGENT01.
		HtmlPage menu = login("admin", "admin");
		assertEquals("Main menu", menu.getTitleText());
		assertTrue(menu.asNormalizedText().contains("AGENT01"));
	}

	@Test
	public void choosingTheMonitorOpensTheTaskMenu() throws Exception {
		HtmlPage task = taskMenu();
		assertEquals("Task menu", task.getTitleText());
		assertTrue(task.asNormalizedText().contains("AGENT01"));
	}

	@Test
	public void passwordChangeRefusesAWrongCurrentPasswordAndTheNewOneWorksAtTheNextLogin() throws Exception {
		// A wrong current password keeps the Change password screen with the ERR_CD_20100003
		// message text, so changePassword can fill that same page again without going through the
		// menu.
		HtmlPage page = changePassword(login("admin", "admin"), "nope", "secret2");
		assertEquals("Change password", page.getTitleText());
		assertTrue(page.asNormalizedText().contains(message("ERR_CD_20100003")));

		changePassword(page, "admin", "secret2");
		// Clearing the cookies makes the login below start without the current session, so it has
		// to pass with the new password.
		client.getCookieManager().clearCookies();
		assertEquals("Main menu", login("admin", "secret2").getTitleText());
		// Sets the password back so later tests that log in as admin still succeed.
		changePassword(open("/mainMenu.faces"), "secret2", "admin");
	}

	@Test
	public void userSettingsAreSavedAndShownOnReopening() throws Exception {
		HtmlPage settings = click(login("admin", "admin"), "menu:userSet");
		settings.getHtmlElementById("userSet:refreshIntarval").setAttribute("value", "45");
		click(settings, "userSet:update");

		// Reopening the settings from the main menu makes a new request, so the check sees the
		// saved value rather than the edited form.
		HtmlPage reopened = click(open("/mainMenu.faces"), "menu:userSet");
		assertEquals("45", reopened.getHtmlElementById("userSet:refreshIntarval").getAttribute("value"));
	}

	private HtmlPage changePassword(HtmlPage from, String current, String next) throws Exception {
		// A page already titled Change password, as after a refused change, is filled in place;
		// any other page reaches the form through menu:password. The new password goes into both
		// the new and the confirm field.
		HtmlPage page = from.getTitleText().equals("Change password") ? from : click(from, "menu:password");
		page.getHtmlElementById("pwd:curPwd").setAttribute("value", current);
		page.getHtmlElementById("pwd:newPwd").setAttribute("value", next);
		page.getHtmlElementById("pwd:newPwdConfirm").setAttribute("value", next);
		return click(page, "pwd:update");
	}

	private static String selected(HtmlPage page, String id) {
		// Returns the value of the first selected option; get(0) throws IndexOutOfBoundsException
		// when nothing is selected.
		return ((HtmlSelect) page.getHtmlElementById(id)).getSelectedOptions().get(0).getValueAttribute();
	}

	private static String today() {
		// Today in the local time zone as yyyyMMdd, the format compared with the stored change
		// date and typed as the holiday calendar's date.
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	@Test
	public void settingsShowOnReopeningAndSurviveTheListsReloadAndASecondSave() throws Exception {
		HtmlPage settings = click(login("user1", "user1"), "menu:userSet");
		HtmlSelect start = (HtmlSelect) settings.getHtmlElementById("userSet:mmBasePage");
		// Index 3 is the fourth start page option, so the select must hold at least four options.
		String startPage = start.getOption(3).getValueAttribute();
		start.setSelectedAttribute(startPage, true);
		((HtmlSelect) settings.getHtmlElementById("userSet:watBasePage")).setSelectedAttribute(message("workEvent"), true);
		((HtmlSelect) settings.getHtmlElementById("userSet:chartDispStr")).setSelectedAttribute("1", true);
		((HtmlInput) settings.getHtmlElementById("userSet:loginWatch")).setValue("1,2");
		settings = click(settings, "userSet:update");

		// Opens each of the two lists and comes back with userSetList:back, then on the null entry
		// presses userSet:refer; after each round trip the page must not say that something does
		// not exist.
		for (String list : new String[] {"userSet:referList", "userSet:referWatchList", null}) {
			settings = list == null ? click(settings, "userSet:refer") : click(click(settings, list), "userSetList:back");
			assertFalse(settings.asNormalizedText(), settings.asNormalizedText().contains("does not exist"));
		}
		// A second save after the reloads; the reopened values below must still be the ones chosen
		// before it.
		click(settings, "userSet:update");

		HtmlPage reopened = click(open("/mainMenu.faces"), "menu:userSet");
		assertEquals(startPage, selected(reopened, "userSet:mmBasePage"));
		assertEquals(message("workEvent"), selected(reopened, "userSet:watBasePage"));
		assertEquals("1", selected(reopened, "userSet:chartDispStr"));
		assertEquals("1,2", ((HtmlInput) reopened.getHtmlElementById("userSet:loginWatch")).getValue());
	}

	@Test
	public void passwordChangeRecordsTodayAsTheChangeDate() throws Exception {
		// The returned page is kept so the finally block can change the password back even when
		// the date check fails.
		HtmlPage page = changePassword(login("user1", "user1"), "user1", "secret3");
		// The database name comes from the jdbc.database system property, auto_test when it is
		// unset.
		String jdbc = "jdbc:postgresql://127.0.0.1:55432/" + System.getProperty("jdbc.database", "auto_test");
		try (Connection c = DriverManager.getConnection(jdbc, "auto", "auto");
				ResultSet rs = c.createStatement().executeQuery("select passchgdate from tm_user where userid = 'user1'")) {
			// Only the first row is read, and its column text must equal today's yyyyMMdd string
			// exactly.
			rs.next();
			assertEquals(today(), rs.getString(1));
		} finally {
			changePassword(page, "secret3", "user1");
		}
	}

	@Test
	public void theSchedulesOfACheckedHolidayCalendarOpenFromTheTaskMenu() throws Exception {
		// Registers a holiday calendar CALREL with today as its selected date.
		HtmlPage create = click(click(taskMenu(), "task:holidayInfoList"), "infoList:create");
		((HtmlInput) create.getHtmlElementById("hol:holidayId")).setValue("CALREL");
		((HtmlInput) create.getHtmlElementById("hol:selectCalendar")).setValue(today());
		// other:referList returns to the calendar list; the XPath goes from the CALREL link up to
		// its outermost table row to tick that row's check box.
		HtmlPage list = click(click(create, "hol:regist"), "other:referList");
		((HtmlCheckBoxInput) list.getFirstByXPath("//a[text()='CALREL']/ancestor::tr[last()]//input[@type='checkbox']")).click();

		// The related-schedules button leads back to the task menu, which must show CALREL in its
		// related element and pass it on to the schedule list as list:relatedId.
		HtmlPage task = click(list, "infoList:relatedSchedules");
		assertEquals("Task menu", task.getTitleText());
		assertTrue(task.getHtmlElementById("related").asNormalizedText().contains("CALREL"));
		HtmlPage schedules = click(task, "task:scheduleDefine");
		assertEquals("CALREL", ((HtmlInput) schedules.getHtmlElementById("list:relatedId")).getValue());
	}

	/** A checked schedule opens the network schedules using it, a checked data wait the networks; a plain entry neither. */
	@Test
	public void theNetworksOfACheckedScheduleOrDataWaitOpenFromTheTaskMenu() throws Exception {
		// The first select0 field of the schedule list is given SCHREL directly before the
		// related-networks button is pressed.
		HtmlPage schedules = click(taskMenu(), "task:scheduleDefine");
		((HtmlInput) schedules.getElementsByName("select0").get(0)).setValue("SCHREL"); // as the list's check box does
		HtmlPage task = click(schedules, "list:relatedNetworks");
		assertTrue(task.getHtmlElementById("related").asNormalizedText().contains("SCHREL"));
		assertEquals("SCHREL", ((HtmlInput) click(task, "task:networkSchedule").getHtmlElementById("ns:relatedId")).getValue());

		// The data-wait search runs with empty criteria to reach the result list, whose
		// dwList:select0 field is then set to DWREL.
		HtmlPage dataWaits = click(click(taskMenu(), "task:dataWaitSearch"), "dwSearch:search");
		((HtmlInput) dataWaits.getHtmlElementById("dwList:select0")).setValue("DWREL");
		task = click(dataWaits, "dwList:relatedNetworks");
		assertTrue(task.getHtmlElementById("related").asNormalizedText().contains("DWREL"));
		assertEquals("DWREL", ((HtmlInput) click(task, "task:networkDefineList").getHtmlElementById("related:relatedId")).getValue());
		// A task menu reached afresh must not carry DWREL, so the network list's related ID is
		// empty.
		assertEquals("", ((HtmlInput) click(taskMenu(), "task:networkDefineList").getHtmlElementById("related:relatedId")).getValue());
	}
}
