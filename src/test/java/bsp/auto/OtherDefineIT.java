/*
 * Exercises the console's definition screens end to end through HtmlUnit. Each test fills and
 * saves forms, compares the shown result message with a message code, then calls again() and
 * reopens the screen, so its assertions read stored rows rather than session state. Lookup helpers
 * find elements by id, list rows by their check box value, and detail screens by an anchor whose
 * onclick names a grid script function. The SAP step test sets a monitor option directly in
 * PostgreSQL before it runs and clears it in a finally block. Each test uses its own keys, such as
 * OEJ1 or OMPN1.
 */
package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.text.MessageFormat;
import java.util.List;

import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

/**
 * Other definitions, entered from the task menu: expand jobs and default job definitions, data
 * waits, precede networks between masters, works with their events and actions. Every result is
 * read again in a new session (a new login).
 */
public class OtherDefineIT extends ConsoleTestSupport {

	/**
	 * Codes passed to message() and compared with the text of the resultMessage element after a
	 * save or delete.
	 */
	private static final String REGISTERED = "ERR_CD_10400021";
	private static final String UPDATED = "ERR_CD_10400022";
	private static final String DELETED = "ERR_CD_10400023";

	/** A screen of this area, from its task menu link. */
	private HtmlPage screen(String link) throws Exception {
		// Task menu link ids carry the "task:" prefix, so screen("expandJobList") clicks the
		// element "task:expandJobList".
		return click(taskMenu(), "task:" + link);
	}

	/** Logs out by dropping the session: the next screen shows what is stored. */
	private void again() {
		// Closing the client drops its cookies and session, and openClient follows straight away
		// so the next screen(...) call starts from a new login.
		client.close();
		openClient();
	}

	/**
	 * Sets the field's value directly, with no key events, and returns the page so calls can be
	 * chained as in newExpandJob; a select id fails the cast, so selects go through choose
	 * instead.
	 */
	private static HtmlPage type(HtmlPage page, String id, String value) throws Exception {
		((HtmlInput) page.getHtmlElementById(id)).setValue(value);
		return page;
	}

	private static String text(HtmlPage page, String id) {
		// Normalized text collapses whitespace, which lets message areas be compared with whole
		// message strings.
		return page.getHtmlElementById(id).asNormalizedText();
	}

	private static String value(HtmlPage page, String id) {
		// getValue gives the field's current value, including anything typed into this page before
		// a save.
		return ((HtmlInput) page.getHtmlElementById(id)).getValue();
	}

	/** The list rows' check boxes of a key (the box's value is the key, or starts with "key,"). */
	private static List<Object> rows(HtmlPage list, String key) {
		// Matching the exact value or the "key," prefix keeps key OEJ1 from also matching a row
		// whose value is OEJ10 or starts with "OEJ10,".
		return list.getByXPath("//input[@type='checkbox' and (@value='" + key + "' or starts-with(@value,'"
				+ key + ",'))]");
	}

	private static HtmlCheckBoxInput row(HtmlPage list, String key) {
		List<Object> boxes = rows(list, key);
		// Exactly one row must match, so both a missing row and a duplicate fail; the page text is
		// the failure message, to help diagnosis.
		assertEquals(list.asNormalizedText(), 1, boxes.size());
		return (HtmlCheckBoxInput) boxes.get(0);
	}

	/** Opens a row of a list through its link (the grid's script function called with the key). */
	private static HtmlPage open(HtmlPage list, String function, String key) throws Exception {
		// The anchor must call the named function in its onclick and its text must equal the key
		// exactly, so "OEJ1" does not pick the "OEJ10" link.
		List<Object> links = list.getByXPath("//a[contains(@onclick,'" + function + "') and text()='" + key + "']");
		assertEquals(list.asNormalizedText(), 1, links.size());
		return ((HtmlAnchor) links.get(0)).click();
	}

	// ---- expand jobs and default job definitions ----

	private HtmlPage createExpandJob(HtmlPage list, String jobId, String executionName) throws Exception {
		// The list toolbar's create button opens an empty detail page, and saving stays on that
		// page, where the result message is read.
		HtmlPage detail = click(list, "jobListToolbarForm:create");
		type(detail, "jobDetail:jobId", jobId);
		type(detail, "jobDetail:longJobName", executionName);
		detail = click(detail, "jobDetail:save");
		assertEquals(message(REGISTERED), text(detail, "resultMessage"));
		// Returning to the list lets the caller chain the next creation from the returned page.
		return click(detail, "back:list");
	}

	@Test
	public void twoExpandJobsAreCreatedAndOneIsEdited() throws Exception {
		HtmlPage list = createExpandJob(screen("expandJobList"), "OEJ1", "/bin/first");
		createExpandJob(list, "OEJ2", "/bin/second");

		// The edit below is made in a new session, so the name it shows has been read back from
		// storage.
		again();
		list = screen("expandJobList");
		row(list, "OEJ1");
		row(list, "OEJ2");
		HtmlPage detail = open(list, "djob001_updateDetailMain", "OEJ1");
		assertEquals("/bin/first", value(detail, "jobDetail:longJobName"));
		type(detail, "jobDetail:longJobName", "/bin/first --changed");
		detail = click(detail, "jobDetail:save");
		assertEquals(message(UPDATED), text(detail, "resultMessage"));

		again();
		detail = open(screen("expandJobList"), "djob001_updateDetailMain", "OEJ1");
		assertEquals("/bin/first --changed", value(detail, "jobDetail:longJobName"));
	}

	/** A table of the job's screen (resources, jobSteps) as one line of its cells. */
	private static String table(HtmlPage detail, String id) {
		// Whitespace runs become single spaces, so a table reads as one line, for example
		// "Sequence RES01 1 1 RES02 2 2".
		return text(detail, "jobDetail:" + id).replaceAll("\\s+", " ");
	}

	/** An expand job as stored: opened from the list in a new session. */
	private HtmlPage reopen(String jobId) throws Exception {
		again();
		return open(screen("expandJobList"), "djob001_updateDetailMain", jobId);
	}

	/** Saves the job with its resources in the screen's rows (ID,maximum,amount used,release type,sequence;...). */
	private HtmlPage saveResources(HtmlPage detail, String resources) throws Exception {
		((HtmlCheckBoxInput) detail.getHtmlElementById("jobDetail:resourceUsed")).setChecked(true);
		// Rows are separated by ";" and fields by ","; new rows carry "undefined" as their
		// sequence, and stored rows come back numbered, as in "RES01,4,1,0,1".
		type(detail, "jobDetail:resourceArr", resources);
		return click(detail, "jobDetail:save");
	}

	/**
	 * Nothing is saved yet: the caller gets a detail page whose execution name is built from the
	 * ID, so OERJ1 gets "/bin/OERJ1".
	 */
	private HtmlPage newExpandJob(String jobId) throws Exception {
		HtmlPage detail = click(screen("expandJobList"), "jobListToolbarForm:create");
		type(detail, "jobDetail:jobId", jobId);
		return type(detail, "jobDetail:longJobName", "/bin/" + jobId);
	}

	@Test
	public void expandJobResourcesAreKeptUnderTheirJob() throws Exception {
		// Both jobs use RES01 and RES02 but with different amounts (1 and 2 against 3 and 4), so
		// each job's table shows whose rows it holds.
		HtmlPage saved = saveResources(newExpandJob("OERJ1"), "RES01,4,1,0,undefined;RES02,8,2,0,undefined");
		assertEquals(message(REGISTERED), text(saved, "resultMessage"));
		saved = saveResources(newExpandJob("OERJ2"), "RES01,4,3,0,undefined;RES02,8,4,0,undefined");
		assertEquals(message(REGISTERED), text(saved, "resultMessage"));

		HtmlPage detail = reopen("OERJ1");
		// The "undefined" sequences were numbered in row order: RES01 with amount 1 gets sequence
		// 1, and RES02 with amount 2 gets sequence 2.
		assertTrue(table(detail, "resources"), table(detail, "resources").endsWith("Sequence RES01 1 1 RES02 2 2"));
		// the seeded resources are offered
		assertTrue(text(detail, "jobDetail:maxResourceNumArr").contains("RES01,Tape drives,4;RES02,CPU slots,8;"));
		// the field starts as the stored rows: saving with only the name changed keeps them
		assertEquals("RES01,4,1,0,1;RES02,8,2,0,2", value(detail, "jobDetail:resourceArr"));
		type(detail, "jobDetail:longJobName", "/bin/OERJ1 --renamed");
		assertEquals(message(UPDATED), text(click(detail, "jobDetail:save"), "resultMessage"));
		detail = reopen("OERJ1");
		assertTrue(table(detail, "resources"), table(detail, "resources").endsWith("Sequence RES01 1 1 RES02 2 2"));
		// The single row replaces both stored rows, so the next check expects only RES01, now with
		// amount 5.
		assertEquals(message(UPDATED), text(saveResources(detail, "RES01,4,5,0,1"), "resultMessage"));

		assertTrue(table(reopen("OERJ1"), "resources").endsWith("Sequence RES01 5 1"));
		// the other job using the same resources keeps its own rows
		assertTrue(table(reopen("OERJ2"), "resources").endsWith("Sequence RES01 3 1 RES02 4 2"));
	}

	/** Turns the seeded monitor's SAP R/3 option (second character of its option flag) on ("1") or off ("0"). */
	private static void sapOption(String flag) throws Exception {
		// The host and port are fixed; the database name comes from the jdbc.database system
		// property, with auto_test as the default. Try-with-resources closes both the statement
		// and the connection.
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:55432/"
				+ System.getProperty("jdbc.database", "auto_test"), "auto", "auto");
				PreparedStatement ps = c.prepareStatement("UPDATE tm_monitor SET optionflag = overlay(optionflag placing ? from 2 for 1)")) {
			// overlay replaces the one character at position 2 of optionflag, and the UPDATE has
			// no WHERE clause, so it changes every tm_monitor row.
			ps.setString(1, flag);
			ps.executeUpdate();
		}
	}

	private HtmlPage saveSapJob(String jobId, String xbpVer, String steps) throws Exception {
		HtmlPage detail = newExpandJob(jobId);
		// SAP R/3 function (offered with the option), as an R/3 job of the given xBP version
		choose(detail, "jobDetail:sapJobType", "0");
		choose(detail, "jobDetail:xbpVer", xbpVer);
		// Steps are given as "number,name" pairs separated by ";".
		type(detail, "jobDetail:jobStepArr", steps);
		return click(detail, "jobDetail:save");
	}

	@Test
	public void expandJobIsSavedTwiceFromOnePage() throws Exception {
		HtmlPage saved = saveResources(newExpandJob("OE2J1"), "RES01,4,1,0,undefined");
		assertEquals(message(REGISTERED), text(saved, "resultMessage"));
		// Saved again from the page the first save returned, with a RES02 row added to the field's
		// current value; the result must be UPDATED, not REGISTERED, so the page must know the job
		// now exists.
		saved = saveResources(saved, value(saved, "jobDetail:resourceArr") + ";RES02,8,2,0,undefined");
		assertEquals(message(UPDATED), text(saved, "resultMessage"));
		type(saved, "jobDetail:longJobName", "/bin/OE2J1 --three");
		// This save changes the name and cuts the rows down to RES02 together. Its sequence 2 is
		// renumbered to 1, which gives "RES02 2 1" in the check below.
		saved = saveResources(saved, "RES02,8,2,0,2");
		assertEquals(message(UPDATED), text(saved, "resultMessage"));
		HtmlPage detail = reopen("OE2J1");
		assertEquals("/bin/OE2J1 --three", value(detail, "jobDetail:longJobName"));
		assertTrue(table(detail, "resources"), table(detail, "resources").endsWith("Sequence RES02 2 1"));
	}

	@Test
	public void sapJobStepsAreKeptUnderTheirJob() throws Exception {
		// The finally block turns the option off again even when an assertion fails, so later
		// tests start with it off.
		sapOption("1");
		try {
			// The two jobs use different xBP versions (1 and 2), so the check at the end can tell
			// that OESJ2 kept its own.
			assertEquals(message(REGISTERED), text(saveSapJob("OESJ1", "1", "1,STEPA;2,STEPB"), "resultMessage"));
			assertEquals(message(REGISTERED), text(saveSapJob("OESJ2", "2", "1,OTHER1;2,OTHER2"), "resultMessage"));

			HtmlPage detail = reopen("OESJ1");
			assertTrue(table(detail, "jobSteps"), table(detail, "jobSteps").endsWith("Job step 1 STEPA 2 STEPB"));
			// the field starts as the stored steps: saving with only the name changed keeps them
			assertEquals("1,STEPA;2,STEPB", value(detail, "jobDetail:jobStepArr"));
			type(detail, "jobDetail:longJobName", "/bin/OESJ1 --renamed");
			assertEquals(message(UPDATED), text(click(detail, "jobDetail:save"), "resultMessage"));
			detail = reopen("OESJ1");
			assertTrue(table(detail, "jobSteps"), table(detail, "jobSteps").endsWith("Job step 1 STEPA 2 STEPB"));
			// The appended step has "undefined" as its number and is stored as step 3 after the
			// two kept steps.
			type(detail, "jobDetail:jobStepArr", value(detail, "jobDetail:jobStepArr") + ";undefined,STEPC");
			assertEquals(message(UPDATED), text(click(detail, "jobDetail:save"), "resultMessage"));

			assertTrue(table(reopen("OESJ1"), "jobSteps").endsWith("Job step 1 STEPA 2 STEPB 3 STEPC"));
			detail = reopen("OESJ2");
			assertTrue(table(detail, "jobSteps").endsWith("Job step 1 OTHER1 2 OTHER2"));
			// The xBP select must show version 2, the value OESJ2 was saved with.
			assertEquals("2", ((HtmlSelect) detail.getHtmlElementById("jobDetail:xbpVer")).getSelectedOptions().get(0)
					.getValueAttribute());
		} finally {
			sapOption("0");
		}
	}

	@Test
	public void defaultJobDefinitionIsSaved() throws Exception {
		HtmlPage detail = click(screen("sapDefaultList"), "sapList:create");
		// the first free default ID is offered
		String id = ((HtmlSelect) detail.getHtmlElementById("sapDetail:jobId")).getSelectedOptions().get(0)
				.getValueAttribute();
		type(detail, "sapDetail:sapDefDesc", "default for the tests");
		type(detail, "sapDetail:r3Username", "batchuser");
		// Unlike the expand job detail, saving here returns a page that shows the result message
		// itself.
		HtmlPage list = click(detail, "sapDetail:save");
		assertEquals(message(REGISTERED), text(list, "resultMessage"));

		again();
		// The ID read from the select before saving is the key of the row opened here.
		detail = open(screen("sapDefaultList"), "sapd001_updateDetailMain", id);
		assertEquals("default for the tests", value(detail, "sapDetail:sapDefDesc"));
		assertEquals("batchuser", value(detail, "sapDetail:r3Username"));
	}

	// ---- data waits ----

	private HtmlPage createDataWait(HtmlPage search, String id, String comment) throws Exception {
		// The caller gets the edit page back, not the search page, which is why the second
		// creation opens the search screen again.
		HtmlPage edit = click(search, "dwSearch:create");
		type(edit, "dwEdit:dsfdsId", id);
		type(edit, "dwEdit:comment", comment);
		edit = click(edit, "dwEdit:save");
		assertEquals(message(REGISTERED), text(edit, "resultMessage"));
		return edit;
	}

	private HtmlPage searchDataWaits(HtmlPage search, String id) throws Exception {
		type(search, "dwSearch:dsfdsId", id);
		// The comment and network fields are emptied, so only the ID pattern filters the search.
		type(search, "dwSearch:comment", "");
		type(search, "dwSearch:networkId", "");
		return click(search, "dwSearch:search");
	}

	@Test
	public void twoDataWaitsAreCreatedAndSearched() throws Exception {
		HtmlPage search = screen("dataWaitSearch");
		createDataWait(search, "ODW1", "first wait");
		createDataWait(screen("dataWaitSearch"), "ODW2", "second wait");

		again();
		// The wildcard pattern lists both waits, while the exact ID below lists only ODW2.
		HtmlPage result = searchDataWaits(screen("dataWaitSearch"), "ODW*");
		row(result, "ODW1");
		row(result, "ODW2");
		result = searchDataWaits(result, "ODW2");
		row(result, "ODW2");
		assertTrue(rows(result, "ODW1").isEmpty());
		HtmlPage edit = open(result, "ddt000_showDetail", "ODW2");
		assertEquals("second wait", value(edit, "dwEdit:comment"));
	}

	// ---- precede networks between masters ----

	/** The network list of the network definition screens, from the task menu. */
	private HtmlPage networkList() throws Exception {
		HtmlPage task = taskMenu();
		// getElementById gives null when the menu has no such link; in that case the list is
		// requested by URL instead.
		if (task.getElementById("task:networkDefineList") != null) {
			return click(task, "task:networkDefineList");
		}
		// the same request the task menu's link makes (agent and monitor of the menu)
		String agent = task.getElementByName("agentName").getAttribute("value");
		// agentName and monitorId are read from named inputs of the task menu page and sent as
		// query parameters.
		String monitor = task.getElementByName("monitorId").getAttribute("value");
		return open("/define/networkDefineList.faces?agentName=" + agent + "&monitorId=" + monitor);
	}

	/** Creates a network with one job through the network definition screens. */
	private void createNetwork(String networkId) throws Exception {
		HtmlPage edit = click(networkList(), "dnt002Form:newNetwork");
		type(edit, "netEdit:networkId", networkId);
		type(edit, "netEdit:networkComment", "network " + networkId);
		// Opens the network's jobs view and, from it, a new job form.
		HtmlPage job = click(click(edit, "netEdit:jobs"), "dnt009Form:newJob");
		type(job, "jobEdit:jobNumber", "10");
		// The job ID is the network ID with "J" added, for example OMPN1J.
		type(job, "jobEdit:jobId", networkId + "J");
		job = click(job, "jobEdit:saveJob");
		// After the job is saved, the order is job list, back to the network, then the network
		// save, which must report REGISTERED.
		edit = click(click(job, "jobEdit:jobList"), "dnt009Form:backToNetwork");
		edit = click(edit, "netEdit:save");
		assertEquals(message(REGISTERED), text(edit, "resultMessage"));
	}

	/** The precede network list, all rows. */
	private HtmlPage masterPrecedeList() throws Exception {
		HtmlPage list = screen("masterPrecedeList");
		// All three search fields are emptied, so the search lists every precede network.
		type(list, "mpSearch:networkId", "");
		type(list, "mpSearch:amlId", "");
		type(list, "mpSearch:pnetWkComment", "");
		return click(list, "mpSearch:search");
	}

	private HtmlPage linkNetworks(HtmlPage list, String networkId, String otherId) throws Exception {
		HtmlPage detail = click(list, "mpList:create");
		type(detail, "mpDetail:networkId", networkId);
		type(detail, "mpDetail:amlId", otherId);
		type(detail, "mpDetail:pnetWkComment", networkId + " after " + otherId);
		// The comment records the pair as "networkId after otherId", for example "OMPN1 after
		// OMPN2".
		return click(detail, "mpDetail:regist");
	}

	@Test
	public void twoNetworksAreLinkedAndTheLinkIsDeleted() throws Exception {
		createNetwork("OMPN1");
		createNetwork("OMPN2");
		HtmlPage detail = linkNetworks(masterPrecedeList(), "OMPN1", "OMPN2");
		assertEquals(message(REGISTERED), text(detail, "resultMessage"));

		again();
		HtmlPage list = masterPrecedeList();
		row(list, "OMPN1");
		detail = open(list, "dpr000_openDetails", "OMPN1");
		assertEquals("OMPN2", value(detail, "mpDetail:amlId"));
		list = masterPrecedeList();
		// Clicking the box checks the row, and the delete button below acts on checked rows.
		row(list, "OMPN1").click();
		list = click(list, "mpList:delete");
		assertEquals(message(DELETED), text(list, "resultMessage"));

		again();
		assertTrue(rows(masterPrecedeList(), "OMPN1").isEmpty());
	}

	@Test
	public void theSameNetworkIsNotLinkedTwice() throws Exception {
		// Here the networks are not created first; the link is still expected to be registered.
		HtmlPage detail = linkNetworks(masterPrecedeList(), "OMPD1", "OMPD2");
		assertEquals(message(REGISTERED), text(detail, "resultMessage"));
		detail = linkNetworks(masterPrecedeList(), "OMPD1", "OMPD3");
		// The rejection is ERR_CD_10400001 with OMPD1 filled into its placeholder, and it appears
		// in the "messages" area, not in resultMessage.
		String expected = MessageFormat.format(message("ERR_CD_10400001"), "OMPD1");
		assertTrue(text(detail, "messages"), text(detail, "messages").contains(expected));

		again();
		// The first link is still stored after the refused one, with OMPD2 as its other network.
		assertEquals("OMPD2", value(open(masterPrecedeList(), "dpr000_openDetails", "OMPD1"), "mpDetail:amlId"));
	}

	// ---- works with events and actions ----

	/** Opens a work from the work list. */
	private HtmlPage openWork(String workName) throws Exception {
		HtmlPage list = screen("workDefineList");
		// The work must appear exactly once in the list before its link is opened.
		row(list, workName);
		return open(list, "openWorkDetails", workName);
	}

	@Test
	public void workWithAnEventAndAnActionIsEditedAndTheEventDeleted() throws Exception {
		HtmlPage work = click(screen("workDefineList"), "workList:create");
		type(work, "work:workName", "OWK1");
		type(work, "work:comment", "work for the tests");
		type(work, "work:fromHour", "08");
		type(work, "work:fromMin", "00");
		HtmlPage event = click(work, "work:newEvent");
		// A new event's ID is offered as the work name plus "00", so OWK1 gives OWK100; the action
		// below gets the same ID.
		assertEquals("OWK100", value(event, "event:eventId"));
		type(event, "event:eventName", "JOB01");
		// Apply returns to the work page; only the work's save further on reports REGISTERED.
		work = click(event, "event:apply");
		HtmlPage action = click(work, "work:newAction");
		assertEquals("OWK100", value(action, "action:actionId"));
		type(action, "action:actionName", "/bin/echo");
		type(action, "action:actionContent", "first");
		work = click(click(action, "action:apply"), "work:save");
		assertEquals(message(REGISTERED), text(work, "resultMessage"));

		again();
		work = openWork("OWK1");
		action = open(click(work, "work:actions"), "showActionInfo", "OWK100");
		assertEquals("first", value(action, "action:actionContent"));
		type(action, "action:actionContent", "changed");
		// The changed action is applied, and then the events view opens in the same editing
		// session.
		HtmlPage events = click(click(action, "action:apply"), "work:events");
		row(events, "OWK100").click();
		events = click(events, "evList:delete");
		// The event has left the list before the work is saved; the save below keeps both the
		// deletion and the action change.
		assertTrue(rows(events, "OWK100").isEmpty());
		work = click(events, "work:save");
		assertEquals(message(UPDATED), text(work, "resultMessage"));

		again();
		work = openWork("OWK1");
		assertTrue(rows(click(work, "work:events"), "OWK100").isEmpty());
		action = open(click(work, "work:actions"), "showActionInfo", "OWK100");
		assertEquals("changed", value(action, "action:actionContent"));
		// The action's name is not typed again during the edit, yet it must still be there after
		// the save.
		assertFalse(value(action, "action:actionName").isEmpty());
	}

	/**
	 * Selects the option by its value attribute, for example "Y" or "N" on the work flags.
	 */
	private static void choose(HtmlPage page, String id, String value) {
		((HtmlSelect) page.getHtmlElementById(id)).setSelectedAttribute(value, true);
	}

	@Test
	public void dataWaitWithAnEventIsSavedAndUpdated() throws Exception {
		HtmlPage edit = click(screen("dataWaitSearch"), "dwSearch:create");
		type(edit, "dwEdit:dsfdsId", "ODWE1");
		choose(edit, "dwEdit:dataWaitCancel", "true");
		choose(edit, "dwEdit:eventType", "F");
		type(edit, "dwEdit:eventName", "/tmp/first");
		edit = click(edit, "dwEdit:save");
		assertEquals(message(REGISTERED), text(edit, "resultMessage"));
		// The second save from the same page must update the wait, not register a new one.
		type(edit, "dwEdit:eventName", "/tmp/changed");
		edit = click(edit, "dwEdit:save");
		assertEquals(message(UPDATED), text(edit, "resultMessage"));

		again();
		edit = open(searchDataWaits(screen("dataWaitSearch"), "ODWE1"), "ddt000_showDetail", "ODWE1");
		assertEquals("/tmp/changed", value(edit, "dwEdit:eventName"));
	}

	@Test
	public void eachWorkListHeaderSortsByItsOwnColumn() throws Exception {
		// name, watch, do actions, from, to, once: each column orders the two works the other way
		// round than the column after it
		String[][] works = {{"OWS1", "Y", "N", "09", "10", "Y"}, {"OWS2", "N", "Y", "08", "11", "N"}};
		// Both works are created in one loop, and list is reassigned each time so the next create
		// starts from the list page.
		HtmlPage list = screen("workDefineList");
		for (String[] w : works) {
			HtmlPage work = click(list, "workList:create");
			type(work, "work:workName", w[0]);
			choose(work, "work:watchFlag", w[1]);
			choose(work, "work:doAction", w[2]);
			type(work, "work:fromHour", w[3]);
			type(work, "work:fromMin", "00");
			type(work, "work:toHour", w[4]);
			type(work, "work:toMin", "00");
			choose(work, "work:doOnce", w[5]);
			work = click(work, "work:save");
			assertEquals(message(REGISTERED), text(work, "resultMessage"));
			list = click(work, "back:list");
		}
		// The pattern limits the list to the two works created here.
		type(list, "workSearch:workName", "OWS*");
		list = click(list, "workSearch:search");
		// Each pair is a column and the work expected first after its header is clicked. OWS1
		// comes first by name; OWS2 comes first by watch ("N" before "Y"); OWS1 comes first by do
		// actions; OWS2 comes first by from time (08 before 09); OWS1 by to time (10 before 11);
		// OWS2 by once. Since the expected first work changes from one column to the next, a
		// header that left the previous order in place would fail.
		String[][] firstByColumn = {{"workName", "OWS1"}, {"watchFlag", "OWS2"}, {"doAction", "OWS1"},
				{"fromTime", "OWS2"}, {"toTime", "OWS1"}, {"doOnce", "OWS2"}};
		for (String[] c : firstByColumn) {
			// The header label comes from the message key "dwr001_" plus the column name, and the
			// header div is found by its sort onclick and exact text.
			String label = message("dwr001_" + c[0]);
			list = ((HtmlElement) list.getFirstByXPath("//div[starts-with(@onclick,'dwr001_sortOnClick') and text()='"
					+ label + "']")).click();
			// The first row's select box value starts with the work name and a comma, for example
			// "OWS1,".
			HtmlInput first = list.getFirstByXPath("//input[@name='select']");
			assertTrue(label + ": " + first.getValueAttribute(), first.getValueAttribute().startsWith(c[1] + ","));
		}
	}
}
