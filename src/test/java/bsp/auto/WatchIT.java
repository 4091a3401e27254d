package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.htmlunit.Page;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlImage;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlRadioButtonInput;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

/**
 * Watching: watch conditions (made, edited, deleted from their list) and the watch main page of a
 * condition with its chart image and status.
 */
public class WatchIT extends ConsoleTestSupport {

	/** Names of this run's conditions end with it, so a run does not meet the conditions of another. */
	private static final String RUN = " " + System.currentTimeMillis() % 100000;

	/** The watch condition list, after login and the choice of the monitor; the user's conditions read again. */
	private HtmlPage conditions() throws Exception {
		taskMenu();
		// Reloading the user's conditions makes the list show conditions saved since the page was
		// last built.
		return click(open("/watch/watchConditionList.faces"), "wlist:reloadUser");
	}

	private static void type(HtmlPage page, String id, String value) {
		HtmlTextInput input = (HtmlTextInput) page.getHtmlElementById(id);
		input.setValue(value);
	}

	private static void choose(HtmlPage page, String radioName, String value) throws Exception {
		// A value that matches no radio of the group clicks nothing, and the form keeps its
		// default choice.
		for (Object o : page.getByXPath("//input[@type='radio' and @name='" + radioName + "']")) {
			HtmlRadioButtonInput radio = (HtmlRadioButtonInput) o;
			if (value.equals(radio.getValueAttribute())) {
				radio.click();
			}
		}
	}

	private static String text(HtmlPage page, String id) {
		// Line breaks become spaces so a cell of several lines compares as one string: networks
		// shown as NETA and NETB on two lines read "NETA NETB".
		return page.getHtmlElementById(id).asNormalizedText().replace('\n', ' ');
	}

	/**
	 * Fills the edit form of a new condition: all monitors, and all networks (networks null) or
	 * the networks listed; returns the page after saving.
	 */
	private HtmlPage create(HtmlPage list, String name, String networks, String customizeMonitor) throws Exception {
		HtmlPage edit = click(list, "wlist:create");
		type(edit, "wedit:dispName", name);
		choose(edit, "wedit:editMonitorFlg", "1");
		// Net flag 1 takes all networks and 2 the listed ones; for 2 the hidden field carries the
		// comma list, as "NETA,NETB".
		choose(edit, "wedit:editNetFlg", networks == null ? "1" : "2");
		type(edit, "wedit:networkListHidden", networks == null ? "" : networks);
		type(edit, "wedit:customizeMonitorID", customizeMonitor);
		return click(edit, "wedit:save");
	}

	/** A link of the row of the user's condition with this name in the list. */
	private static HtmlAnchor rowLink(HtmlPage list, String name, String link) {
		// Only the user's table is searched; this gives null when no row has a link whose text is
		// exactly the name.
		return list.getFirstByXPath("//table[@id='wlist:user']//tr[td/a[normalize-space()='" + name + "']]//a[normalize-space()='" + link + "']");
	}

	/** One condition for all networks, one for the networks listed: each keeps its own selection. */
	@Test
	public void conditionsAreMadeForAllOrListedNetworks() throws Exception {
		// RUN is a space and the start time in milliseconds modulo 100000, so this name reads like
		// "all nets 12345".
		HtmlPage saved = create(conditions(), "all nets" + RUN, null, "");
		assertEquals(message("ERR_CD_10400021"), text(saved, "resultMessage"));
		assertTrue(text(saved, "wedit:modeEdit").startsWith("Condition No."));
		saved = create(click(saved, "wedit:list"), "two nets" + RUN, "NETA,NETB", "");
		assertEquals(message("ERR_CD_10400021"), text(saved, "resultMessage"));
		assertEquals("NETA NETB", text(saved, "wedit:networks"));

		HtmlPage list = conditions();
		assertTrue(rowLink(list, "all nets" + RUN, "all nets" + RUN) != null);
		HtmlPage main = rowLink(list, "two nets" + RUN, "two nets" + RUN).click();
		assertEquals("two nets" + RUN, text(main, "wmain:dispName"));
		HtmlPage edit = click(main, "wmain:edit");
		assertEquals("NETA NETB", text(edit, "wedit:networks"));
		edit = rowLink(click(edit, "wedit:list"), "all nets" + RUN, "all nets" + RUN).click();
		// The all-networks condition lists no networks, so the field's text is empty.
		assertEquals("", text(click(edit, "wmain:edit"), "wedit:networks"));
	}

	/** Opened from the list and edited (the title only): the condition keeps its networks and its choices. */
	@Test
	public void conditionIsEditedAndKeepsTheChange() throws Exception {
		create(conditions(), "to edit" + RUN, "NETA,NETB", "");
		HtmlPage edit = click(rowLink(conditions(), "to edit" + RUN, "to edit" + RUN).click(), "wmain:edit");
		type(edit, "wedit:titleStr", "night shift");
		HtmlPage saved = click(edit, "wedit:save");
		assertEquals(message("ERR_CD_10400022"), text(saved, "resultMessage"));
		assertEquals("NETA NETB", text(saved, "wedit:networks"));
		// The title edit leaves the monitor and network radio choices as they were saved.
		assertTrue(((HtmlRadioButtonInput) saved.getHtmlElementById("wedit:editMonitorFlg:0")).isChecked());
		assertTrue(((HtmlRadioButtonInput) saved.getHtmlElementById("wedit:editNetFlg:1")).isChecked());

		HtmlPage main = rowLink(conditions(), "to edit" + RUN, "to edit" + RUN).click();
		assertEquals("night shift", text(main, "wmain:titleStr"));
	}

	@Test
	public void aSecondPublicConditionOfTheSameNameIsRefused() throws Exception {
		HtmlPage[] saved = new HtmlPage[2];
		for (int i = 0; i < 2; i++) {
			HtmlPage edit = click(conditions(), "wlist:create");
			type(edit, "wedit:dispName", "public twice" + RUN);
			((HtmlSelect) edit.getHtmlElementById("wedit:userType")).setSelectedAttribute("S", true);
			choose(edit, "wedit:editMonitorFlg", "1");
			choose(edit, "wedit:editNetFlg", "1");
			saved[i] = click(edit, "wedit:save");
		}
		assertEquals(message("ERR_CD_10400021"), text(saved[0], "resultMessage"));
		// The page text is the assertion message so a failure shows what the second save printed;
		// {0} in the message takes the watchInfomation text.
		assertTrue(saved[1].asNormalizedText(), saved[1].asNormalizedText().contains(message("ERR_CD_10400001").replace("{0}", message("watchInfomation"))));
		// The session is still logged in, so the list opens directly; reloading the public table
		// lets both saves be counted.
		HtmlPage list = click(open("/watch/watchConditionList.faces"), "wlist:reloadPublic");
		// Exactly one link: the refused second save added no row.
		assertEquals(list.asNormalizedText(), 1, list.getByXPath("//table[@id='wlist:public']//a[normalize-space()='public twice" + RUN + "']").size());
	}

	@Test
	public void conditionIsDeletedFromTheList() throws Exception {
		create(conditions(), "to delete" + RUN, null, "");
		HtmlPage list = rowLink(conditions(), "to delete" + RUN, "Delete").click();
		assertEquals(message("ERR_CD_10400023"), text(list, "resultMessage"));
		assertNull(rowLink(list, "to delete" + RUN, "to delete" + RUN));
		assertNull(rowLink(conditions(), "to delete" + RUN, "to delete" + RUN));
	}

	/**
	 * The image is drawn from the chart that its request made, even when the chart is out of date at
	 * once: here the condition's edit stamp is later than any chart, so each status check remakes it.
	 */
	@Test
	public void watchPageShowsTheChartImageAndItsStatus() throws Exception {
		create(conditions(), "charted" + RUN, "NETA", "");
		// The database name comes from the jdbc.database property and defaults to auto_test.
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:55432/" + System.getProperty("jdbc.database", "auto_test"), "auto", "auto")) {
			// The stamp 20991231 lies after any chart date, so every status check finds the chart
			// older than the condition.
			PreparedStatement edited = c.prepareStatement("UPDATE tm_watchcondition SET lastupdatedate = '20991231' WHERE dispname = ?");
			edited.setString(1, "charted" + RUN);
			edited.executeUpdate();
		}
		HtmlPage main = rowLink(conditions(), "charted" + RUN, "charted" + RUN).click();
		// a new condition shows the server's date (no customize monitor to give an operating day)
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), ((HtmlTextInput) main.getHtmlElementById("wmain:date")).getValue());
		HtmlImage chart = (HtmlImage) main.getHtmlElementById("wmain:chart");
		// The src is resolved against the page's URL, then the image is fetched on its own to
		// check its status and type.
		Page image = client.getPage(main.getFullyQualifiedUrl(chart.getSrcAttribute()));
		assertEquals(200, image.getWebResponse().getStatusCode());
		assertEquals("image/png", image.getWebResponse().getContentType());

		// the image's status: the chart table is made (not msN), the image drawn (1) or, when the table
		// changed since, to be drawn again (0); the image's name is the condition's
		HtmlPage status = click(main, "wmain:areaStatusCheck");
		assertTrue(text(status, "wmain:areaObject").matches("[01]"));
		assertTrue(text(status, "wmain:areaChartName").startsWith(text(main, "wmain:watIndex") + "_admin"));
		// a status check finds the chart table older than the condition: to be made again (0)
		status = click(status, "wmain:statusCheck");
		assertEquals("0", text(status, "wmain:object"));
	}

	@Test
	public void customizeMonitorOfAnAgentThatSupportsItIsAccepted() throws Exception {
		HtmlPage saved = create(conditions(), "customized" + RUN, null, "MONITOR01");
		assertEquals(message("ERR_CD_10400021"), text(saved, "resultMessage"));
		assertEquals("MONITOR01", ((HtmlTextInput) saved.getHtmlElementById("wedit:customizeMonitorID")).getValue());
	}

	@Test
	public void unknownCustomizeMonitorIsRefused() throws Exception {
		HtmlPage refused = create(conditions(), "bad monitor" + RUN, null, "NOSUCHMON");
		assertEquals(message("ERR_CD_70000030"), text(refused, "resultMessage"));
		// A refused save stores nothing, so the list holds no row of that name.
		assertNull(rowLink(conditions(), "bad monitor" + RUN, "bad monitor" + RUN));
	}
}
