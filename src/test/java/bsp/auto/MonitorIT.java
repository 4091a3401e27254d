/*
 * Exercises the monitoring screens reached through task:monitorWatch: it opens each state list,
 * sends operator commands and checks the messages that come back. The private open wrapper clicks
 * a button, asserts the new page's title and asserts that the page holds neither the
 * ERR_CD_10000006 message nor the word Exception, so every screen change made through it is also a
 * check. type clears a text input and types into it, choose picks an option by value and text
 * reads an element's normalized text; the first two return the page they were given so calls can
 * be chained.
 */
package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlOption;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

/**
 * Monitoring: the server state lists of a monitor and the operator commands sent to it, entered
 * from the task menu. The server stand-in answers every list with no rows and accepts every
 * command.
 */
public class MonitorIT extends ConsoleTestSupport {

	/** The monitoring screen, from the task menu. */
	private HtmlPage monitoring() throws Exception {
		// Each call goes through taskMenu again, so every test starts from a monitoring screen of
		// its own.
		return click(taskMenu(), "task:monitorWatch");
	}

	private static String text(HtmlPage page, String id) {
		return page.getHtmlElementById(id).asNormalizedText();
	}

	private static HtmlPage type(HtmlPage page, String id, String value) throws Exception {
		HtmlTextInput input = (HtmlTextInput) page.getHtmlElementById(id);
		// Emptying the value attribute first makes type replace the field's content instead of
		// appending to what the form already held.
		input.setValueAttribute("");
		input.type(value);
		return page;
	}

	private static HtmlPage choose(HtmlPage page, String id, String value) {
		HtmlSelect select = (HtmlSelect) page.getHtmlElementById(id);
		// The value must match an option's value attribute.
		select.setSelectedAttribute(value, true);
		return page;
	}

	/** The page opened by the button, checked to be the titled screen without a system error. */
	private HtmlPage open(HtmlPage from, String button, String title) throws Exception {
		HtmlPage page = click(from, button);
		// The button ID is the failure message, so a wrong title names the button that led there.
		assertEquals(button, title, page.getTitleText());
		String all = page.asNormalizedText();
		// A page can carry the expected title and still show the ERR_CD_10000006 text or an
		// Exception trace; both fail the step.
		assertFalse(button + ": " + all, all.contains(message("ERR_CD_10000006")));
		assertFalse(button + ": " + all, all.contains("Exception"));
		return page;
	}

	@Test
	public void eachStateListOpensAndShowsNoRows() throws Exception {
		HtmlPage watch = monitoring();
		String noData = message("ERR_CD_00000006");
		// Each pair holds the button on the monitoring screen and the title of the list it opens.
		String[][] lists = {
				{"watch:referExecutingNetworkList", "Executing networks"},
				{"watch:referExecuteWaitingNetworkListInit", "Waiting networks"},
				{"watch:referAbnormalEndInfoList", "Abnormal ends"},
				{"watch:referTimerQueueList", "Timer queue"},
				{"watch:referNetworkLogList", "Network log"},
				{"watch:referNetworkCheckFileList", "Network check files"},
				{"watch:referResourceGetInfoList", "Resources taken"},
				{"watch:referDataWaitArriveInfoList", "Data wait arrivals"}};
		for (String[] list : lists) {
			HtmlPage page = open(watch, list[0], list[1]);
			// Every list must show the noData message in its messages element and name MONITOR01
			// in monitorIDTemp.
			assertTrue(list[1], text(page, "messages").contains(noData));
			assertEquals(list[1], "MONITOR01", text(page, "monitorIDTemp"));
			// Going back to the monitoring screen from each list means the next button is pressed
			// on a fresh monitoring page, not on the list.
			watch = click(page, "list:monitorWatch");
		}

		HtmlPage waiting = open(watch, "watch:referExecuteWaitingNetworkListInit", "Waiting networks");
		// A wildcard network ID is entered for the waiting-network search, whose result screen has
		// its own title and must also show noData.
		type(waiting, "list:networkId", "NET*");
		HtmlPage found = open(waiting, "list:referExecuteWaitingNetworkList", "Waiting networks: search result");
		assertTrue(text(found, "messages").contains(noData));

		// The group-qualifier list is reached from the search result through list:monitorWatch;
		// its two buttons are only checked to open their screens without error.
		HtmlPage groups = open(click(found, "list:monitorWatch"), "watch:referGrpList", "System group qualifiers");
		assertTrue(text(groups, "messages").contains(noData));
		open(groups, "list:referLoadBreakUpInfoList", "Load balancing");
		open(groups, "list:sysGrpQlfDetail", "System group qualifier");
	}

	@Test
	public void twoNetworkCommandsAreEachAccepted() throws Exception {
		String accepted = message("ERR_CD_00000005");
		// The operation screen names the monitor in monitorIDTem, a different element ID from the
		// lists' monitorIDTemp.
		HtmlPage operation = open(monitoring(), "watch:initializeExecuteNetworkOperation", "Network operation");
		assertEquals("MONITOR01", text(operation, "monitorIDTem"));

		// NPH and NPR are sent one after the other, each for number 1, the second on the page the
		// first returned; both must give the accepted message, and the second must also show
		// success in operateResult.
		choose(operation, "op:selectType", "NPH");
		type(operation, "op:numFrom", "1");
		HtmlPage held = open(operation, "op:executeNetworkOperation", "Network operation");
		assertEquals(accepted, text(held, "resultMessage"));

		choose(held, "op:selectType", "NPR");
		type(held, "op:numFrom", "1");
		HtmlPage released = open(held, "op:executeNetworkOperation", "Network operation");
		assertEquals(accepted, text(released, "resultMessage"));
		assertTrue(text(released, "operateResult").contains("success"));
	}

	/** The monitor detail, then its operation screen for the given authority group. */
	private HtmlPage monitorOperation(String button) throws Exception {
		// The detail screen must name MONITOR01 and AGENT01 before the given detail button opens
		// the Monitor operation screen.
		HtmlPage detail = open(monitoring(), "watch:referMonitorDetail", "Monitor detail");
		assertEquals("MONITOR01", text(detail, "detail:monitorID"));
		assertEquals("AGENT01", text(detail, "detail:agentName"));
		return open(detail, button, "Monitor operation");
	}

	@Test
	public void operationDateIsChanged() throws Exception {
		HtmlPage set = monitorOperation("detail:changeDate");
		type(set, "set:executeDate", "2030/1/2");
		// The new operation date is submitted and must give the accepted message.
		HtmlPage changed = open(set, "set:updateOperationDate", "Monitor operation");
		assertEquals(message("ERR_CD_00000005"), text(changed, "resultMessage"));
	}

	@Test
	public void monitorIsStartedAndStopped() throws Exception {
		HtmlPage set = monitorOperation("detail:startEnd");
		// Stop is pressed on the page that start returned, so both commands run on one screen in
		// that order.
		HtmlPage started = open(set, "set:monitorStart", "Monitor operation");
		assertEquals(message("ERR_CD_00000005"), text(started, "resultMessage"));
		HtmlPage stopped = open(started, "set:monitorStop", "Monitor operation");
		assertEquals(message("ERR_CD_00000005"), text(stopped, "resultMessage"));
	}

	@Test
	public void otherCommandsAreAccepted() throws Exception {
		String accepted = message("ERR_CD_00000005");
		// watch is never replaced in this test; each command screen is opened from the same
		// monitoring page object.
		HtmlPage watch = monitoring();

		// Most blocks open a command screen, fill its one field and expect the accepted message on
		// submitting; the queue expects another message and the timer queue needs no input.
		HtmlPage abend = open(watch, "watch:initializeAbnormalEnd", "Abnormal end");
		type(abend, "op:networkId", "NETOP");
		assertEquals(accepted, text(open(abend, "op:abnormalEnd", "Abnormal end"), "resultMessage"));

		HtmlPage dataWait = open(watch, "watch:initializeDateWait", "Data wait");
		type(dataWait, "op:dataId", "DATAOP");
		assertEquals(accepted, text(open(dataWait, "op:dateWait", "Data wait"), "resultMessage"));

		HtmlPage resource = open(watch, "watch:initializeOpenResource", "Open resource");
		type(resource, "op:resourceId", "RESOP");
		assertEquals(accepted, text(open(resource, "op:openResource", "Open resource"), "resultMessage"));

		HtmlPage checkFile = open(watch, "watch:initializeNetworkCheckFileInfo", "Network check file");
		type(checkFile, "op:networkId", "NETOP");
		assertEquals(accepted, text(open(checkFile, "op:executeNetworkCheckFileInfo", "Network check file"), "resultMessage"));

		HtmlPage create = open(watch, "watch:initializeCreateSchedule", "Create schedule");
		type(create, "op:dateFrom", "2030/1/2");
		assertEquals(accepted, text(open(create, "op:createSchedule", "Create schedule"), "resultMessage"));

		HtmlPage remake = open(watch, "watch:initializeRemakeSchedule", "Remake schedule");
		type(remake, "op:networkListInfo", "NETOP/A");
		assertEquals(accepted, text(open(remake, "op:remakeSchedule", "Remake schedule"), "resultMessage"));

		HtmlPage queue = open(watch, "watch:initializeQueue", "Queue (fixed schedule)");
		type(queue, "op:networkListInfo", "NETOP/A");
		// The queue result is the ERR_CD_10300009 text with both placeholders {0} and {1} replaced
		// by 0, not the accepted message.
		assertEquals(message("ERR_CD_10300009").replace("{0}", "0").replace("{1}", "0"),
				text(open(queue, "op:queue", "Queue (fixed schedule)"), "resultMessage"));

		HtmlPage timers = open(watch, "watch:referTimerQueueList", "Timer queue");
		assertEquals(accepted, text(open(timers, "list:remakeTimeQueue", "Timer queue"), "resultMessage"));
	}

	@Test
	public void importWithoutAFileIsRefused() throws Exception {
		HtmlPage upload = open(monitoring(), "watch:initializeImport", "Import definitions");
		// Submitting with no file chosen keeps the Import definitions screen.
		HtmlPage refused = open(upload, "op:importDefineInfo", "Import definitions");
		// The placeholder is removed together with the space before it, and the messages only need
		// to end with that text, so other text may come before it.
		String expected = message("ERR_CD_00000052").replace(" {0}", "");
		assertTrue(text(refused, "messages"), text(refused, "messages").endsWith(expected));
	}

	@Test
	public void queueOnALocalMonitorWithoutTheOptionIsRefused() throws Exception {
		HtmlPage queue = open(monitoring(), "watch:initializeQueue", "Queue (fixed schedule)");
		// Ticking op:isLocalMonitor makes the queue command be refused with the ERR_CD_70000004
		// message.
		queue.getHtmlElementById("op:isLocalMonitor").click();
		HtmlPage refused = open(queue, "op:queue", "Queue (fixed schedule)");
		assertTrue(text(refused, "messages"), text(refused, "messages").contains(message("ERR_CD_70000004")));
	}

	@Test
	public void userWithoutAuthorityCannotHoldNetworks() throws Exception {
		// Logs in as user1 and then opens the monitoring list by URL rather than through taskMenu.
		login("user1", "user1");
		HtmlPage operation = open(open("/monitor/monitorWatchList.faces"),
				"watch:initializeExecuteNetworkOperation", "Network operation");
		type(operation, "op:numFrom", "1");
		HtmlPage refused = open(operation, "op:executeNetworkOperation", "Network operation");
		// The expected refusal fills {0} of ERR_CD_10200001 with the message text for key execute;
		// the result must also show fail in operateResult.
		String expected = message("ERR_CD_10200001").replace("{0}", message("execute"));
		assertTrue(text(refused, "resultMessage"), text(refused, "resultMessage").endsWith(expected));
		assertTrue(text(refused, "operateResult").contains("fail"));
	}

	@Test
	public void monitorListShowsTheMonitorAndOpensItsDetail() throws Exception {
		HtmlPage list = open(monitoring(), "watch:referMonitorList", "Monitoring");
		// The monitor grid kmk001_t-1 must hold both the kmk001_agentName message text and
		// AGENT01.
		String grid = list.getHtmlElementById("kmk001_t-1").asNormalizedText();
		assertTrue(grid, grid.contains(message("kmk001_agentName")) && grid.contains("AGENT01"));
		// The detail link is found by its onclick starting with openDetails and its text
		// MONITOR01; clicking it must give the Monitor detail page for that monitor.
		HtmlAnchor link = list.getFirstByXPath("//a[starts-with(@onclick,'openDetails') and text()='MONITOR01']");
		HtmlPage detail = link.click();
		assertEquals("Monitor detail", detail.getTitleText());
		assertEquals("MONITOR01", text(detail, "detail:monitorID"));
	}

	@Test
	public void createScheduleAfterARefusedQueueShowsItsOwnResult() throws Exception {
		HtmlPage queue = open(monitoring(), "watch:initializeQueue", "Queue (fixed schedule)");
		// A refused local queue runs first, then op:monitorWatch leads back; the create-schedule
		// result must show the accepted message and must not contain last request.
		queue.getHtmlElementById("op:isLocalMonitor").click();
		HtmlPage watch = click(open(queue, "op:queue", "Queue (fixed schedule)"), "op:monitorWatch");
		HtmlPage create = open(watch, "watch:initializeCreateSchedule", "Create schedule");
		type(create, "op:dateFrom", "2030/1/2");
		HtmlPage created = open(create, "op:createSchedule", "Create schedule");
		assertEquals(message("ERR_CD_00000005"), text(created, "resultMessage"));
		assertFalse(created.asNormalizedText(), created.asNormalizedText().contains("last request"));
	}

	/** The kinds of list a picker window offers. */
	private static List<String> kinds(HtmlPage picker) {
		List<String> kinds = new ArrayList<String>();
		// Collects every option value of the picker's infoKey select in document order.
		for (HtmlOption option : ((HtmlSelect) picker.getElementById("infoKey")).getOptions()) {
			kinds.add(option.getValueAttribute());
		}
		return kinds;
	}

	@Test
	public void eachNetworkPickerOpensFromItsScreenAndFillsTheNetworkId() throws Exception {
		// Each pair holds a command screen's button and the list kind its network picker must
		// preselect.
		String[][] screens = {
				{"watch:initializeExecuteNetworkOperation", "executingNetworkInformation"},
				{"watch:initializeOpenResource", "resourceTakeInformation"},
				{"watch:initializeAbnormalEnd", "abendInformationList"},
				{"watch:initializeNetworkCheckFileInfo", "networkCheckFileList"}};
		HtmlPage watch = monitoring();
		for (String[] screen : screens) {
			HtmlPage operate = click(watch, screen[0]);
			HtmlPage picker = click(operate, "op:networkPicker");
			// The picker must open with the screen's own kind selected.
			assertEquals(screen[1], ((HtmlSelect) picker.getElementById("infoKey")).getSelectedOptions().get(0).getValueAttribute());
			// Search is pressed twice, and after that every screen's kind must still be offered by
			// the picker.
			picker = open(open(picker, "comWindowForm:search", "Select"), "comWindowForm:search", "Select");
			for (String[] other : screens) {
				assertTrue(other[1], kinds(picker).contains(other[1]));
			}
			// the stand-in lists no networks: the pick is handed over as a row's link does
			picker.executeJavaScript("pickRow('" + screen[1] + "', 'NETPICK')");
			// After pickRow runs in the picker, op:networkId on the screen that opened it must
			// read NETPICK.
			assertEquals(screen[1], "NETPICK", ((HtmlTextInput) operate.getHtmlElementById("op:networkId")).getValue());
		}
		// the network list's picker sends no list: it offers none of those kinds, also after a Search
		HtmlPage list = click(click(open("/mainMenu.faces"), "menu:monitors:0:select"), "task:networkDefineList");
		HtmlPage holidays = click(list, "dnt002Form:windowPicker");
		// Both the picker as opened and its page after Search must offer none of the four kinds.
		for (HtmlPage window : new HtmlPage[] {holidays, open(holidays, "comWindowForm:search", "Select")}) {
			for (String[] screen : screens) {
				assertFalse(screen[1], kinds(window).contains(screen[1]));
			}
		}
	}
}
