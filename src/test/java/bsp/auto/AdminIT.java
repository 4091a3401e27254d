/*
 * Drives the administration screens of the running console through HtmlUnit, logging in as admin
 * for each screen, and checks each result twice: on the rendered page and, where it matters,
 * straight in the test database through sql. The log tests seed rows with SQL, delete them through
 * the screens, then count what is left. Clearing cookies and reopening the agent detail starts a
 * fresh session, so a value read back there must have been stored. The tests share one database
 * and one seeded agent, so counts are taken relative to a value read first.
 */
package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTableRow;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

/**
 * Administration screens: the agent list and detail (settings, auto-executed commands), the
 * alert, command and security logs, and replication.
 */
public class AdminIT extends ConsoleTestSupport {

	/**
	 * The port is fixed and the database name comes from the jdbc.database property, defaulting to
	 * auto_test; it must be the database the console under test uses, or the direct checks read
	 * other data.
	 */
	private static final String JDBC = "jdbc:postgresql://127.0.0.1:55432/" + System.getProperty("jdbc.database", "auto_test");

	/** Runs a statement on the console's database: the update count, or the first column of a query's first row. */
	private static int sql(String sql, Object... params) throws Exception {
		// Each call opens and closes its own connection under JDBC's default autocommit, so rows
		// inserted here are visible to the console at once; parameters are bound 1-based in the
		// order given.
		try (Connection c = DriverManager.getConnection(JDBC, "auto", "auto"); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			// execute returns false when there is no result set, as for insert and delete; queries
			// here are count(*), which always yield exactly one row, so only that row's first
			// column is read.
			if (!ps.execute()) {
				return ps.getUpdateCount();
			}
			ResultSet rs = ps.getResultSet();
			rs.next();
			return rs.getInt(1);
		}
	}

	/** Opens an administration screen from the task menu by the id of its link. */
	private HtmlPage admin(String link) throws Exception {
		// Goes through taskMenu, so every screen opened this way logs in again.
		return click(taskMenu(), "task:" + link);
	}

	/** Opens the detail of the seeded agent from the agent list. */
	private HtmlPage agentDetail() throws Exception {
		HtmlPage list = admin("agentList");
		// Takes the first anchor whose onclick calls agentList_openDetails, which is the first
		// agent listed.
		HtmlAnchor agent = (HtmlAnchor) list.getByXPath("//a[contains(@onclick,'agentList_openDetails')]").get(0);
		return agent.click();
	}

	/**
	 * Sets the value directly, replacing any text already there; the cast fails if the id is not a
	 * text input.
	 */
	private static HtmlPage type(HtmlPage page, String id, String value) {
		HtmlTextInput input = (HtmlTextInput) page.getHtmlElementById(id);
		input.setValue(value);
		return page;
	}

	/**
	 * Counts checkboxes under the list element, which the tests use as the number of rows in that
	 * list.
	 */
	private static List<HtmlCheckBoxInput> rows(HtmlPage page, String listId) {
		return page.getHtmlElementById(listId).getByXPath(".//input[@type='checkbox']");
	}

	/**
	 * Today moved by offset days in the default time zone, in the yyyy/MM/dd form the date fields
	 * take: 1 is tomorrow, 0 is today.
	 */
	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		return new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
	}

	@Test
	public void agentListShowsTheSeededAgent() throws Exception {
		HtmlPage menu = taskMenu();
		// The agent name shown on the task menu is the one the list must contain.
		String agentName = menu.getHtmlElementById("agentName").asNormalizedText().trim();
		HtmlPage list = click(menu, "task:agentList");
		assertTrue(list.asNormalizedText(), list.getByXPath("//a[contains(@onclick,'agentList_openDetails')]").size() > 0);
		assertTrue(list.asNormalizedText(), list.asNormalizedText().contains(agentName));
	}

	@Test
	public void agentSettingsAndAutoCommandsAreSaved() throws Exception {
		HtmlPage detail = agentDetail();
		// A relative count, because earlier tests may already have added commands to the shared
		// agent.
		int before = rows(detail, "mag004_tbody").size();
		// The modulo keeps a short suffix that differs between runs, so the stored comment really
		// changes.
		String comment = "it comment " + System.currentTimeMillis() % 100000;
		type(detail, "agent:agentComment", comment);

		type(detail, "agent:executeTimeH", "01");
		type(detail, "agent:executeTimeM", "10");
		detail = click(detail, "agent:updateCmd");
		// Clicked between the two entries so that 02:20 is added as another command; the assertion
		// expects two new rows.
		detail = click(detail, "agent:tmAutoCmdCreate");
		type(detail, "agent:executeTimeH", "02");
		type(detail, "agent:executeTimeM", "20");
		detail = click(detail, "agent:updateCmd");
		assertEquals(detail.asNormalizedText(), before + 2, rows(detail, "mag004_tbody").size());

		// Checks the first row; deleteCmd drops it from the page's list, and the fresh session
		// below confirms that only agent:update stores the result.
		rows(detail, "mag004_tbody").get(0).click();
		detail = click(detail, "agent:deleteCmd");
		assertEquals(detail.asNormalizedText(), before + 1, rows(detail, "mag004_tbody").size());

		detail = click(detail, "agent:update");
		assertTrue(detail.asNormalizedText(), detail.asNormalizedText().contains("The data has been updated."));

		// saved: a fresh session sees the comment and the one remaining new command
		client.getCookieManager().clearCookies();
		detail = agentDetail();
		// The value attribute as rendered by the server, so it shows the stored comment.
		assertEquals(comment, ((HtmlTextInput) detail.getHtmlElementById("agent:agentComment")).getValueAttribute());
		assertEquals(detail.asNormalizedText(), before + 1, rows(detail, "mag004_tbody").size());
	}

	@Test
	public void securityLogListsActionsAndNarrowsByDate() throws Exception {
		HtmlPage detail = agentDetail();
		String comment = "it log " + System.currentTimeMillis() % 100000;
		type(detail, "agent:agentComment", comment);
		// Saving the agent writes security log entries naming the changed values, which the log
		// screen must then list.
		type(detail, "agent:networkQue", comment);
		detail = click(detail, "agent:update");
		assertTrue(detail.asNormalizedText(), detail.asNormalizedText().contains("The data has been updated."));

		HtmlPage log = click(taskMenu(), "task:securityLogList");
		assertTrue(log.asNormalizedText(), logRows(log).contains(comment));
		assertTrue(log.asNormalizedText(), logRows(log).contains("admin"));
		// every table and column the entries name reads with its label, none as a bundle key
		assertFalse(logRows(log), logRows(log).matches("(?s).*log\\.[A-Z].*"));

		// Tomorrow as the start date: no entry can be dated later than today, so the list is empty
		// and shows the no-data message.
		type(log, "securityLog:startDate", day(1));
		log = click(log, "securityLog:search");
		assertTrue(log.asNormalizedText(), log.asNormalizedText().contains("No matching data was found."));
		assertFalse(log.asNormalizedText(), logRows(log).contains(comment));

		// Today as the start date brings the entry back, showing the date bound is inclusive.
		type(log, "securityLog:startDate", day(0));
		log = click(log, "securityLog:search");
		assertTrue(log.asNormalizedText(), logRows(log).contains(comment));
	}

	/** The text of the rows of the security log list. */
	private static String logRows(HtmlPage page) {
		// Row texts joined one per line; with no rows it is empty, so the contains checks see only
		// row content, not the page around it.
		StringBuilder text = new StringBuilder();
		for (Object row : page.getByXPath("//table[@id='securityLog:rows']/tbody/tr")) {
			text.append(((HtmlTableRow) row).asNormalizedText()).append('\n');
		}
		return text.toString();
	}

	@Test
	public void endingMonitoringWithNoAgentCheckedIsRefused() throws Exception {
		HtmlPage list = admin("agentList");
		// Nothing is checked, so the console answers with a message ending in "does not exist."
		HtmlPage result = click(list, "agentList:watchChange");
		assertTrue(result.asNormalizedText(), result.asNormalizedText().contains("does not exist."));
	}

	@Test
	public void logRowsAreDeleted() throws Exception {
		// screen, table, date column, a row as the scheduler server logs it (the date is the parameter)
		String[][] logs = {
			{"alertLog", "tl_alert", "alertdate", "insert into tl_alert values (?, '120000', 'AG', '0', 'MON', 'NET', '', 'END', 'V')"},
			{"commandLog", "tl_command", "executedate", "insert into tl_command values (?, '120000', 'AG', 'MON', 'admin', '1', '0', 'start')"},
			{"securityLog", "tl_security", "date", "insert into tl_security values (?, '120000', 'admin', 'AG', 'K1', 'K2', 'K3', 1, 'M', 'I', 'D')"}};
		// For each log: two rows are inserted, one inside the range 2000/01/01 to 2000/01/02 and
		// one outside it. 20000101 must leave and 20000103 must stay.
		for (String[] log : logs) {
			// The count query is built from the fixed table and date column of the entry; the date
			// is bound as a parameter.
			String area = log[0], count = "select count(*) from " + log[1] + " where " + log[2] + " = ?";
			sql(log[3], "20000101");
			sql(log[3], "20000103");
			// Screen ids follow a pattern: the task link is area plus List, and the fields and
			// buttons are prefixed with area.
			HtmlPage page = click(taskMenu(), "task:" + area + "List");
			type(page, area + ":startDate", "2000/01/01");
			type(page, area + ":endDate", "2000/01/02");
			page = click(page, area + ":delete");
			assertTrue(area + ": " + page.asNormalizedText(), page.asNormalizedText().contains("The data has been deleted."));
			// the rows of the range are gone, the others stay
			assertEquals(area, 0, sql(count, "20000101"));
			assertEquals(area, 1, sql(count, "20000103"));
		}
	}

	@Test
	public void logDeleteWithAMistypedDateDeletesNothing() throws Exception {
		// The same rows in February, so they do not meet the January rows of logRowsAreDeleted.
		String[][] logs = {
			{"alertLog", "tl_alert", "alertdate", "insert into tl_alert values (?, '120000', 'AG', '0', 'MON', 'NET', '', 'END', 'V')"},
			{"commandLog", "tl_command", "executedate", "insert into tl_command values (?, '120000', 'AG', 'MON', 'admin', '1', '0', 'start')"},
			{"securityLog", "tl_security", "date", "insert into tl_security values (?, '120000', 'admin', 'AG', 'K1', 'K2', 'K3', 1, 'M', 'I', 'D')"}};
		for (String[] log : logs) {
			String area = log[0], count = "select count(*) from " + log[1] + " where " + log[2] + " = ?";
			sql(log[3], "20000201");
			sql(log[3], "20000203");
			try {
				HtmlPage page = click(taskMenu(), "task:" + area + "List");
				type(page, area + ":startDate", "2000/02/01");
				// Dashes instead of the slashes the field expects.
				type(page, area + ":endDate", "2000-02-02");
				page = click(page, area + ":delete");
				// the end date is not a date: nothing is deleted, rather than every row from the start date on
				assertFalse(area + ": " + page.asNormalizedText(), page.asNormalizedText().contains("The data has been deleted."));
				assertEquals(area, 1, sql(count, "20000201"));
				assertEquals(area, 1, sql(count, "20000203"));
			} finally {
				// Runs whether the assertions pass or not, removing both seeded rows so a rerun
				// starts from zero.
				sql("delete from " + log[1] + " where " + log[2] + " in ('20000201', '20000203')");
			}
		}
	}

	@Test
	public void replicationIsRequested() throws Exception {
		HtmlPage history = admin("replicateHistoryList");
		HtmlPage request = click(history, "replicateHistory:referAgentNameList");
		// The first cell of the first row of the request list holds the agent name; row index 0
		// below refers to the same row.
		String agent = ((HtmlTableRow) request.getByXPath("//table[@id='replicateRequest:agents']/tbody/tr").get(0)).getCell(0).asNormalizedText().trim();
		request = click(request, "replicateRequest:agents:0:replicate");
		assertTrue(request.asNormalizedText(), request.asNormalizedText().contains("The watch state of the agent has been changed."));
		history = click(request, "replicateRequest:referList");
		assertFalse(history.asNormalizedText(), history.asNormalizedText().contains("An unexpected error"));
		// the history lists the agent's replication as started today
		List<?> rows = history.getByXPath("//tr[@title]");
		assertEquals(history.asNormalizedText(), 1, rows.size());
		String row = ((HtmlTableRow) rows.get(0)).asNormalizedText();
		// The start text comes from the message bundle, and day(0) is today in the form the
		// history shows.
		assertTrue(row, row.contains(agent) && row.contains(message("replicateStart")) && row.contains(day(0)));
	}

	@Test
	public void eventAgentsChangeTimeAndTypedTextAreKept() throws Exception {
		HtmlPage detail = agentDetail();
		// Two comma-separated event agent names; the stored table must end with one row for each.
		type(detail, "agent:eventNames", "V1EV1,V1EV2");
		type(detail, "agent:eventAgent", "V1EV1");
		type(detail, "agent:eventPath", "/p1");
		type(detail, "agent:changeTimeH", "01");
		type(detail, "agent:changeTimeM", "30");
		// updateCmd first, then update, the same order as in the auto-command test.
		detail = click(click(detail, "agent:updateCmd"), "agent:update");
		assertTrue(detail.asNormalizedText(), detail.asNormalizedText().contains("The data has been updated."));

		// reopened, a comment typed before following a monitor link of the list is saved with the rest unchanged
		client.getCookieManager().clearCookies();
		detail = agentDetail();
		type(detail, "agent:agentComment", "comment only");
		// Follows a monitor link and leaves the detail, then saves from the page it returns to.
		detail = ((HtmlAnchor) detail.getByXPath("//a[contains(@onclick,'watchParmRefer')]").get(0)).click();
		click(detail, "agent:update");
		// The change time is stored as hour and minute joined: 01 and 30 give 0130; agentno 1 is
		// the seeded agent.
		assertEquals(1, sql("select count(*) from tc_agent where agentno = 1 and agentcomment = 'comment only' and changetime = '0130'"));
		assertEquals(2, sql("select count(*) from tm_eventagent where agentno = 1"));
		// The path typed for V1EV1 is stored on that event agent's row.
		assertEquals(1, sql("select count(*) from tm_eventagent where eventagent = 'V1EV1' and eventpath = '/p1'"));
	}
}
