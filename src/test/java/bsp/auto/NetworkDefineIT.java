/*
 * Creates, edits and deletes network definitions through the network list and checks each change
 * after again() has closed the browser client and opened a new one, so the results come from what
 * the server stored. createNetwork drives the whole entry path: new network form, job list with
 * one addJob per job, back to the network, then save, and returns the save result page. search
 * fills the list's search fields with today as the effect date, and row and rows find a network's
 * rows by its check box value, which starts with the network ID and a comma. Two tests also read
 * tables straight from the database over JDBC.
 */
package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

/**
 * Network definitions, entered from the task menu: the network list with its search, a network
 * with its preceding networks and its jobs (kept with the network until it is saved), the effect
 * dates of a network and its expiry date. Every result is read again in a new session.
 */
public class NetworkDefineIT extends ConsoleTestSupport {

	/** The network list, from the task menu. */
	private HtmlPage networkList() throws Exception {
		HtmlPage task = taskMenu();
		// getElementById returns null when the task menu has no network list button; the list URL
		// is then built from the menu's agentName and monitorId values.
		if (task.getElementById("task:networkDefineList") != null) {
			return click(task, "task:networkDefineList");
		}
		// until the task menu holds the link: the same request it makes (agent and monitor of the menu)
		String agent = task.getElementByName("agentName").getAttribute("value");
		String monitor = task.getElementByName("monitorId").getAttribute("value");
		return open("/define/networkDefineList.faces?agentName=" + agent + "&monitorId=" + monitor);
	}

	/** The network list in a new session (a new login): what is stored. */
	private HtmlPage again() throws Exception {
		// Closing the client drops the old session's cookies and pages; openClient must run before
		// networkList goes through the task menu again.
		client.close();
		openClient();
		return networkList();
	}

	/**
	 * Sets the value directly, without key events; the element must be an input or the cast fails.
	 */
	private static HtmlPage type(HtmlPage page, String id, String value) throws Exception {
		((HtmlInput) page.getHtmlElementById(id)).setValue(value);
		return page;
	}

	/** The text of an element, with its white space (cell tabs, line ends) as single spaces. */
	private static String text(HtmlPage page, String id) {
		// Runs of white space become one space, so a job table row reads as, for example, 010 JJ1
		// with single spaces between cells.
		return page.getHtmlElementById(id).asNormalizedText().replaceAll("\\s+", " ");
	}

	/** yyyy/MM/dd of today plus the given days. */
	private static String date(int days) {
		Calendar c = Calendar.getInstance();
		// Calendar.add carries over month and year ends, so date(-10) near the start of a month
		// gives a day of the month before.
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
	}

	/** Searches the list for the networks effective today, with the given network ID (blank: all). */
	private HtmlPage search(HtmlPage list, String networkId) throws Exception {
		// Empties the class field and sets the effect date to today, so criteria of an earlier
		// search do not carry over.
		type(list, "dnt002Form:searchNetworkId", networkId);
		type(list, "dnt002Form:searchKlass", "");
		type(list, "dnt002Form:searchEffectDate", date(0));
		return click(list, "dnt002Form:search");
	}

	/** Adds a job on the job list of a network; returns the job list. */
	private HtmlPage addJob(HtmlPage jobs, int number, String jobId, Integer after) throws Exception {
		HtmlPage job = click(jobs, "dnt009Form:newJob");
		// The job number is typed as plain digits; the saved job table shows it zero-padded, as
		// the 010 JJ1 checks expect.
		type(job, "jobEdit:jobNumber", String.valueOf(number));
		type(job, "jobEdit:jobId", jobId);
		if (after != null) {
			// Only the first preceding-job select is used; getOptionByValue throws when no option
			// holds that number, so the preceding job must already be on the list.
			HtmlSelect pre = (HtmlSelect) job.getHtmlElementById("jobEdit:preJobNumber1");
			pre.setSelectedAttribute(pre.getOptionByValue(String.valueOf(after)), true);
		}
		job = click(job, "jobEdit:saveJob");
		// The edit form still shows the job ID after saving, which is checked before going back to
		// the job list.
		assertEquals(jobId, ((HtmlInput) job.getHtmlElementById("jobEdit:jobId")).getValue());
		return click(job, "jobEdit:jobList");
	}

	/** Creates a network with the given jobs (each after the one before when chained) from the list. */
	private HtmlPage createNetwork(HtmlPage list, String id, String comment, String preceding,
			boolean chained, String... jobIds) throws Exception {
		HtmlPage edit = click(list, "dnt002Form:newNetwork");
		type(edit, "netEdit:networkId", id);
		type(edit, "netEdit:networkComment", comment);
		type(edit, "preNetIds", preceding);
		HtmlPage jobs = click(edit, "netEdit:jobs");
		for (int i = 0; i < jobIds.length; i++) {
			// Job numbers run 10, 20, 30; when chained, each job after the first names the number
			// before it, so the second job (i=1) gets number 20 and preceding job 10, while the
			// first gets none.
			jobs = addJob(jobs, 10 * (i + 1), jobIds[i], (chained && i > 0) ? 10 * i : null);
		}
		edit = click(jobs, "dnt009Form:backToNetwork");
		// Callers read resultMessage or messages from the returned save page and use it to reach
		// netEdit:list.
		return click(edit, "netEdit:save");
	}

	/** The row check boxes of a network in the list (the box's value starts with the network ID). */
	private static List<Object> rows(HtmlPage list, String networkId) {
		// The ID is matched with its trailing comma, so NDSN1 does not also match a value starting
		// NDSN10; the ID is put into the XPath as is and must contain no quote.
		return list.getByXPath("//input[@name='select' and starts-with(@value,'" + networkId + ",')]");
	}

	/** The row check box of a network in the list. */
	private static HtmlCheckBoxInput row(HtmlPage list, String networkId) {
		List<Object> boxes = rows(list, networkId);
		// Exactly one row must match; the failure message is the whole page text.
		assertEquals(list.asNormalizedText(), 1, boxes.size());
		return (HtmlCheckBoxInput) boxes.get(0);
	}

	/** Opens a network from the list by its ID link. */
	private static HtmlPage openNetwork(HtmlPage list, String networkId) throws Exception {
		// Clicks the first link whose text equals the ID; get(0) throws when there is none.
		return ((HtmlAnchor) list.getByXPath("//a[text()='" + networkId + "']").get(0)).click();
	}

	@Test
	public void secondNetworkIsPrecededByTheFirst() throws Exception {
		HtmlPage saved = createNetwork(networkList(), "NDPN1", "first", "", false, "PJ1");
		// The first save must report registered; the second network then names NDPN1 in preNetIds.
		assertTrue(text(saved, "resultMessage"), text(saved, "resultMessage").contains("registered"));
		saved = createNetwork(click(saved, "netEdit:list"), "NDPN2", "second", "NDPN1", false, "PJ2");
		assertTrue(text(saved, "resultMessage"), text(saved, "resultMessage").contains("registered"));

		HtmlPage list = search(again(), "NDPN2");
		row(list, "NDPN2");
		// The row whose title starts with NDPN2 must list NDPN1 as its preceding network.
		String line = ((DomElement) list.getByXPath("//tr[starts-with(@title,'NDPN2')]").get(0)).asNormalizedText();
		assertTrue(line, line.contains("NDPN1"));
		String preceding = text(openNetwork(list, "NDPN2"), "netEdit:preNkList");
		assertTrue(preceding, preceding.contains("NDPN1") && preceding.contains("first"));
	}

	@Test
	public void firstNetworkGetsTwoJobsTheSecondAfterTheFirst() throws Exception {
		HtmlPage saved = createNetwork(networkList(), "NDJN1", "two jobs", "", true, "JJ1", "JJ2");
		assertTrue(text(saved, "resultMessage"), text(saved, "resultMessage").contains("registered"));

		HtmlPage edit = openNetwork(search(again(), "NDJN1"), "NDJN1");
		String jobs = text(edit, "netEdit:jobInfoList");
		// The second job's row ends with 10, the number of the job it follows.
		assertTrue(jobs, jobs.contains("010 JJ1"));
		assertTrue(jobs, jobs.contains("020 JJ2 10"));
		HtmlPage list = click(edit, "netEdit:jobs");
		assertTrue(list.asNormalizedText(), list.asNormalizedText().contains("JJ2"));
	}

	@Test
	public void editedJobIsSavedWithTheNetwork() throws Exception {
		HtmlPage list = click(createNetwork(networkList(), "NDEN1", "edit a job", "", true, "EJ1", "EJ2"), "netEdit:list");
		HtmlPage jobs = click(openNetwork(search(list, "NDEN1"), "NDEN1"), "netEdit:jobs");
		// Opening an existing job from its link puts the edit form into update mode.
		HtmlPage job = ((HtmlAnchor) jobs.getByXPath("//a[text()='EJ1']").get(0)).click();
		assertEquals("update", text(job, "jobEditMode"));
		type(job, "jobEdit:jobId", "EJ1NEW");
		job = click(job, "jobEdit:saveJob");
		HtmlPage edit = click(click(job, "jobEdit:jobList"), "dnt009Form:backToNetwork");
		edit = click(edit, "netEdit:save");
		assertTrue(text(edit, "resultMessage"), text(edit, "resultMessage").contains("updated"));

		String saved = text(openNetwork(search(again(), "NDEN1"), "NDEN1"), "netEdit:jobInfoList");
		assertTrue(saved, saved.contains("010 EJ1NEW"));
		assertTrue(saved, saved.contains("020 EJ2 10"));
		// The trailing space keeps EJ1NEW from matching, so this fails only when the old ID EJ1 is
		// still listed.
		assertFalse(saved, saved.contains("EJ1 "));
	}

	@Test
	public void renumberedJobsKeepTheirPrecedingAndRecoveryJobs() throws Exception {
		HtmlPage edit = click(networkList(), "dnt002Form:newNetwork");
		type(edit, "netEdit:networkId", "NDRN1");
		type(edit, "preNetIds", "");
		// RJA and RJC are added as jobs 5 and 9 before RJB, so RJB can point to both by number.
		HtmlPage jobs = addJob(addJob(click(edit, "netEdit:jobs"), 5, "RJA", null), 9, "RJC", null);
		HtmlPage job = click(jobs, "dnt009Form:newJob");
		type(job, "jobEdit:jobNumber", "7");
		type(job, "jobEdit:jobId", "RJB");
		HtmlSelect pre = (HtmlSelect) job.getHtmlElementById("jobEdit:preJobNumber1");
		pre.setSelectedAttribute(pre.getOptionByValue("5"), true);
		HtmlSelect rec = (HtmlSelect) job.getHtmlElementById("jobEdit:recJobNumber");
		rec.setSelectedAttribute(rec.getOptionByValue("9"), true);
		// Renumbering runs on the unsaved job list; the network itself is never saved in this
		// test.
		jobs = click(click(click(job, "jobEdit:saveJob"), "jobEdit:jobList"), "dnt009Form:renumber");
		// 5, 7, 9 become 10, 20, 30, and RJB's references follow their jobs
		job = ((HtmlAnchor) jobs.getByXPath("//a[text()='RJB']").get(0)).click();
		// The references are read back from the chosen option values of the two selects.
		assertEquals("20", ((HtmlInput) job.getHtmlElementById("jobEdit:jobNumber")).getValue());
		assertEquals("10", ((HtmlSelect) job.getHtmlElementById("jobEdit:preJobNumber1")).getSelectedOptions().get(0).getValueAttribute());
		assertEquals("30", ((HtmlSelect) job.getHtmlElementById("jobEdit:recJobNumber")).getSelectedOptions().get(0).getValueAttribute());
	}

	@Test
	public void effectDateIsChanged() throws Exception {
		HtmlPage edit = createNetwork(networkList(), "NDDN1", "effect date", "", false, "DJ1");
		HtmlPage dates = click(edit, "netEdit:effectDates");
		// A new network's only effect date is today; the first row's check box picks that date to
		// change.
		assertTrue(dates.asNormalizedText(), dates.asNormalizedText().contains(date(0)));
		((HtmlCheckBoxInput) dates.getByXPath("//input[@name='select']").get(0)).click();
		type(dates, "dnt003Form:newEffectDate", date(-10));
		dates = click(dates, "dnt003Form:updateEffectDate");
		assertTrue(text(dates, "resultMessage"), text(dates, "resultMessage").contains("updated"));

		// In the new session the dates list must hold the date ten days back and no longer
		// today's.
		HtmlPage stored = click(openNetwork(search(again(), "NDDN1"), "NDDN1"), "netEdit:effectDates");
		assertTrue(stored.asNormalizedText(), stored.asNormalizedText().contains(date(-10)));
		assertFalse(stored.asNormalizedText(), stored.asNormalizedText().contains(date(0)));
	}

	@Test
	public void expiryDateIsSetThenDeleted() throws Exception {
		HtmlPage list = search(click(createNetwork(networkList(), "NDXN1", "expiry date", "", false, "XJ1"), "netEdit:list"), "NDXN1");
		// The checked row gets an expiry date one year ahead.
		row(list, "NDXN1").click();
		type(list, "dnt002Form:newExpiryDate", date(365));
		list = click(list, "dnt002Form:updateExpiryDate");
		assertTrue(text(list, "resultMessage"), text(list, "resultMessage").contains("registered"));

		list = search(again(), "NDXN1");
		// The row's check box value holds the expiry date between commas, so the stored date is
		// read without opening the network.
		assertTrue(row(list, "NDXN1").getValueAttribute(), row(list, "NDXN1").getValueAttribute().contains("," + date(365) + ","));
		// The new session has no checked rows, so the row is ticked again before the expiry date
		// is deleted.
		row(list, "NDXN1").click();
		list = click(list, "dnt002Form:deleteExpiryDate");
		assertTrue(text(list, "resultMessage"), text(list, "resultMessage").contains("deleted"));

		list = search(again(), "NDXN1");
		assertFalse(row(list, "NDXN1").getValueAttribute(), row(list, "NDXN1").getValueAttribute().contains(date(365)));
	}

	@Test
	public void listIsSearchedByNetworkId() throws Exception {
		HtmlPage saved = createNetwork(networkList(), "NDSN1", "search one", "", false, "SJ1");
		createNetwork(click(saved, "netEdit:list"), "NDSN2", "search two", "", false, "SJ2");

		HtmlPage list = search(again(), "NDSN2");
		row(list, "NDSN2");
		assertTrue(rows(list, "NDSN1").isEmpty());
		// A trailing * must find both networks whose IDs start with NDSN.
		list = search(again(), "NDSN*");
		row(list, "NDSN1");
		row(list, "NDSN2");
	}

	@Test
	public void secondNetworkIsDeleted() throws Exception {
		HtmlPage saved = createNetwork(networkList(), "NDRN1", "stays", "", false, "RJ1");
		saved = createNetwork(click(saved, "netEdit:list"), "NDRN2", "deleted", "NDRN1", false, "RJ2");
		HtmlPage list = search(click(saved, "netEdit:list"), "NDRN2");
		row(list, "NDRN2").click();
		// Deleting takes two steps: deleteNetwork, then deleteChecked on the page it returns.
		list = click(click(list, "dnt002Form:deleteNetwork"), "dnt002Form:deleteChecked");
		assertTrue(text(list, "resultMessage"), text(list, "resultMessage").contains("deleted"));

		list = search(again(), "NDRN*");
		row(list, "NDRN1");
		// NDRN1, which NDRN2 named as preceding, must still be listed after NDRN2 is gone.
		assertTrue(list.asNormalizedText(), rows(list, "NDRN2").isEmpty());
	}

	@Test
	public void listAsFirstOpenedFindsTodaysNetworks() throws Exception {
		createNetwork(networkList(), "NDFO1", "first opened", "", false, "FOJ1");
		HtmlPage list = again();
		// The list as first opened in a new session must not show the ERR_CD_00000006 message.
		assertFalse(list.asNormalizedText(), list.asNormalizedText().contains(message("ERR_CD_00000006")));
		type(list, "dnt002Form:searchNetworkId", "NDFO1");
		// The effect date field is left as the list opened with it, instead of going through
		// search.
		type(list, "dnt002Form:searchKlass", "");
		row(click(list, "dnt002Form:search"), "NDFO1");
	}

	@Test
	public void jobsAsSavedShowTheSavedJobs() throws Exception {
		createNetwork(networkList(), "NDJS1", "jobs as saved", "", false, "JSJ1");
		// A new job is added to the opened network but not saved; jobsFromServer must then show
		// JSJ1, not JSJ2NEW, and no 10000006 code.
		HtmlPage jobs = addJob(click(openNetwork(search(again(), "NDJS1"), "NDJS1"), "netEdit:jobs"), 20, "JSJ2NEW", null);
		jobs = click(jobs, "dnt009Form:jobsFromServer");
		assertFalse(jobs.asNormalizedText(), jobs.asNormalizedText().contains("10000006"));
		assertTrue(jobs.asNormalizedText(), jobs.asNormalizedText().contains("JSJ1"));
		assertFalse(jobs.asNormalizedText(), jobs.asNormalizedText().contains("JSJ2NEW"));
	}

	@Test
	public void relatedSearchDoesNotNarrowLaterSearches() throws Exception {
		createNetwork(networkList(), "NDRS1", "related", "", false, "RSJ1");
		HtmlPage list = again();
		// A related search for the data-wait ID runs first; a later search must still find NDRS1.
		type(list, "related:relatedId", "NDRSDW1");
		list = click(list, "related:related");
		row(search(list, "NDRS1"), "NDRS1");
	}

	@Test
	public void dataWaitsAreSavedWithTheNetworkAndFindIt() throws Exception {
		for (String id : new String[] {"NDDW1", "NDDW2"}) {
			// Creates the two data waits from the data-wait screens before the network refers to
			// them.
			click(type(click(click(taskMenu(), "task:dataWaitSearch"), "dwSearch:create"), "dwEdit:dsfdsId", id), "dwEdit:save");
		}
		HtmlPage edit = createNetwork(networkList(), "NDDWN1", "data waits", "", false, "DWJ1", "DWJ2");
		// Both data-wait IDs go into one comma-separated field, and the network is saved a second
		// time with them.
		click(type(edit, "netEdit:dataWaitArr", "NDDW1,NDDW2"), "netEdit:save");

		String waits = text(openNetwork(search(again(), "NDDWN1"), "NDDWN1"), "netEdit:dataWaitList");
		assertTrue(waits, waits.contains("NDDW1") && waits.contains("NDDW2"));
		HtmlPage results = click(type(click(taskMenu(), "task:dataWaitSearch"), "dwSearch:dsfdsId", "NDDW2"), "dwSearch:search");
		((HtmlCheckBoxInput) results.getByXPath("//input[@type='checkbox' and @value='NDDW2']").get(0)).click();
		// Ticking NDDW2 and opening its related networks must lead to a network list holding
		// NDDWN1.
		row(click(click(results, "dwList:relatedNetworks"), "task:networkDefineList"), "NDDWN1");
	}

	@Test
	public void networkListAndTaskMenuAfterRelatedSearchListAsBefore() throws Exception {
		createNetwork(networkList(), "NDRB1", "back from related", "", false, "RBJ1");
		HtmlPage list = again();
		// The record count must not be 0 before the related search; after coming back through a
		// new network form, and after reopening the list from the main menu, it must be the same
		// count.
		String before = text(list, "dnt002Form:totalRecord");
		assertFalse(before, "0".equals(before));
		type(list, "related:relatedId", "NDRBDW1");
		list = click(click(click(list, "related:related"), "dnt002Form:newNetwork"), "netEdit:list");
		assertEquals(list.asNormalizedText(), before, text(list, "dnt002Form:totalRecord"));
		type(list, "related:relatedId", "NDRBDW1");
		click(list, "related:related");
		list = click(click(open("/mainMenu.faces"), "menu:monitors:0:select"), "task:networkDefineList");
		assertEquals(list.asNormalizedText(), before, text(list, "dnt002Form:totalRecord"));
	}

	@Test
	public void networkIsSavedAfterItsJobChart() throws Exception {
		createNetwork(networkList(), "NDCS1", "chart then save", "", true, "CSJ1", "CSJ2");
		// Opens the job chart and goes back through the job list to the network, which must then
		// save with updated.
		HtmlPage chart = click(click(openNetwork(search(again(), "NDCS1"), "NDCS1"), "netEdit:jobs"), "dnt009Form:jobChart");
		HtmlPage edit = click(click(click(chart, "jobChart:jobList"), "dnt009Form:backToNetwork"), "netEdit:save");
		assertTrue(edit.asNormalizedText(), text(edit, "resultMessage").contains("updated"));
	}

	@Test
	public void networkNamedAsPrecedingIsNotDeleted() throws Exception {
		HtmlPage saved = createNetwork(networkList(), "NDPD1", "preceding", "", false, "PDJ1");
		createNetwork(click(saved, "netEdit:list"), "NDPD2", "following", "NDPD1", false, "PDJ2");
		HtmlPage list = search(again(), "NDPD1");
		row(list, "NDPD1").click();
		list = click(list, "dnt002Form:deleteNetwork");
		// Asking to delete a network that another names as preceding shows the ERR_CD_10400003
		// text with the ID in dnt002Form:preNetwork, and the network is still listed in a new
		// session.
		assertEquals(message("ERR_CD_10400003").replace("{0}", "NDPD1"), text(list, "dnt002Form:preNetwork"));
		row(search(again(), "NDPD1"), "NDPD1");
	}

	@Test
	public void newEffectDateKeepsThePrecedingNetworkOfTheOldOne() throws Exception {
		HtmlPage saved = createNetwork(networkList(), "NDGN1", "preceding", "", false, "GNJ1");
		createNetwork(click(saved, "netEdit:list"), "NDGN2", "two dates", "NDGN1", false, "GNJ2");
		HtmlPage edit = openNetwork(search(again(), "NDGN2"), "NDGN2");
		// An effect date five days ahead is saved as a second effect date of NDGN2.
		type(edit, "netEdit:effectDate", date(5));
		edit = click(edit, "netEdit:save");
		assertTrue(text(edit, "resultMessage"), text(edit, "resultMessage").contains("registered"));
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:55432/"
				+ System.getProperty("jdbc.database", "auto_test"), "auto", "auto"); Statement st = c.createStatement()) {
			// Reads the stored flag of effect number 1 of NDGN2 hex-encoded; it must be 00.
			ResultSet rs = st.executeQuery("SELECT encode(prenetflag, 'hex') FROM td_prenetwork1"
					+ " WHERE networkid = 'NDGN2' AND effectivenumber = 1");
			assertTrue(rs.next());
			assertEquals("00", rs.getString(1));
		}
	}

	@Test
	public void networkIdAlreadyRegisteredIsRefused() throws Exception {
		HtmlPage saved = createNetwork(networkList(), "NDDUP1", "original", "", false, "UJ1");
		// A second network with the same ID is refused, and the stored network keeps only its
		// first job.
		HtmlPage refused = createNetwork(click(saved, "netEdit:list"), "NDDUP1", "copy", "", false, "UJ2");
		assertTrue(text(refused, "messages"), text(refused, "messages").contains("is already registered"));

		HtmlPage list = search(again(), "NDDUP1");
		row(list, "NDDUP1");
		String jobs = text(openNetwork(list, "NDDUP1"), "netEdit:jobInfoList");
		assertTrue(jobs, jobs.contains("UJ1"));
		assertFalse(jobs, jobs.contains("UJ2"));
	}

	@Test
	public void networkWithoutJobsIsRefused() throws Exception {
		HtmlPage edit = click(networkList(), "dnt002Form:newNetwork");
		type(edit, "netEdit:networkId", "NDNOJOB1");
		// Saving with no jobs is refused and the form stays in create mode.
		edit = click(edit, "netEdit:save");
		assertTrue(text(edit, "messages"), text(edit, "messages").contains("At least one job is required"));
		assertEquals("create", text(edit, "editMode"));

		HtmlPage list = search(again(), "NDNOJOB1");
		assertTrue(list.asNormalizedText(), rows(list, "NDNOJOB1").isEmpty());
	}

	@Test
	public void effectDateChangedToTheSameDateIsRefused() throws Exception {
		HtmlPage dates = click(createNetwork(networkList(), "NDSD1", "same date", "", false, "SDJ1"), "netEdit:effectDates");
		((HtmlCheckBoxInput) dates.getByXPath("//input[@name='select']").get(0)).click();
		// Changing the effect date to the date it already has must show a message and no updated
		// result.
		type(dates, "dnt003Form:newEffectDate", date(0));
		dates = click(dates, "dnt003Form:updateEffectDate");
		assertFalse(text(dates, "messages"), text(dates, "messages").isEmpty());
		assertFalse(text(dates, "resultMessage"), text(dates, "resultMessage").contains("updated"));
	}
}
