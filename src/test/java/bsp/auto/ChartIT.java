package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import org.htmlunit.Page;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

/**
 * Definition charts: the network chart and the job chart of the network definition screens and the
 * daily schedule chart, with networks made on the network definition screens. A chart page shows an
 * image (chart/chartImage.jsp) drawn by the chart manager, the status checks answer on the page, and a
 * network is searched on the chart by its ID.
 */
public class ChartIT extends ConsoleTestSupport {

	private static final String JDBC = "jdbc:postgresql://127.0.0.1:55432/" + System.getProperty("jdbc.database", "auto_test");

	/**
	 * Computed once when the class loads, so every test uses the same date even if the run crosses
	 * midnight.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());

	/** Width and height of a network box with its gap on a big chart image, and networks per image side. */
	private static final int CELL_X = 64, CELL_Y = 32, BLOCK = 30;

	private HtmlPage networkList() throws Exception {
		HtmlPage task = taskMenu();
		// The menu may lack the link. The list is then opened by URL with the agent and monitor
		// the menu carries.
		if (task.getElementById("task:networkDefineList") != null) {
			return click(task, "task:networkDefineList");
		}
		String agent = task.getElementByName("agentName").getAttribute("value");
		String monitor = task.getElementByName("monitorId").getAttribute("value");
		return open("/define/networkDefineList.faces?agentName=" + agent + "&monitorId=" + monitor);
	}

	/**
	 * Takes any HtmlInput, not only text inputs, so it fills every field the chart and network
	 * screens use.
	 */
	private static HtmlPage type(HtmlPage page, String id, String value) {
		((HtmlInput) page.getHtmlElementById(id)).setValue(value);
		return page;
	}

	private static String text(HtmlPage page, String id) {
		return page.getHtmlElementById(id).asNormalizedText();
	}

	/** Creates a network on the definition screens, its jobs each after the one before; returns the network list. */
	private HtmlPage createNetwork(HtmlPage list, String id, String preceding, String... jobIds) throws Exception {
		HtmlPage edit = click(list, "dnt002Form:newNetwork");
		type(edit, "netEdit:networkId", id);
		// The IDs of the preceding networks; "" for none.
		type(edit, "preNetIds", preceding);
		HtmlPage jobs = click(edit, "netEdit:jobs");
		for (int i = 0; i < jobIds.length; i++) {
			HtmlPage job = click(jobs, "dnt009Form:newJob");
			// Jobs are numbered 10, 20, 30, …. For example, three job IDs become jobs 10, 20 and
			// 30.
			type(job, "jobEdit:jobNumber", String.valueOf(10 * (i + 1)));
			type(job, "jobEdit:jobId", jobIds[i]);
			// Each job after the first is preceded by the one before: job 20 by 10, job 30 by 20.
			if (i > 0) {
				HtmlSelect pre = (HtmlSelect) job.getHtmlElementById("jobEdit:preJobNumber1");
				pre.setSelectedAttribute(pre.getOptionByValue(String.valueOf(10 * i)), true);
			}
			// Saving stays on the job edit page; jobList goes back to the list for the next new
			// job.
			jobs = click(click(job, "jobEdit:saveJob"), "jobEdit:jobList");
		}
		HtmlPage saved = click(click(jobs, "dnt009Form:backToNetwork"), "netEdit:save");
		// The network must be saved. A chart test would otherwise fail later with a less clear
		// cause.
		assertTrue(saved.asNormalizedText(), text(saved, "resultMessage").contains("registered"));
		return click(saved, "netEdit:list");
	}

	/** Searches a network ID on a chart page (form id); returns its x and y on the chart. */
	private int[] search(HtmlPage[] chart, String form, String networkId) throws Exception {
		type(chart[0], form + ":networkName", networkId);
		chart[0] = click(chart[0], form + ":searchId");
		// The found network is echoed back; a mismatch means the search hit another network or
		// none.
		assertEquals(chart[0].asNormalizedText(), networkId, text(chart[0], form + ":object"));
		return new int[] {Integer.parseInt(text(chart[0], form + ":x")), Integer.parseInt(text(chart[0], form + ":y"))};
	}

	/** The chart image the page shows: a PNG response, decoded. */
	private BufferedImage image(HtmlPage chart, String form) throws Exception {
		String src = chart.getHtmlElementById(form + ":chartImage").getAttribute("src");
		// Fetched with the same client, so the request goes out in the logged-in session.
		Page png = client.getPage(chart.getFullyQualifiedUrl(src));
		assertEquals(chart.asNormalizedText(), 200, png.getWebResponse().getStatusCode());
		assertEquals("image/png", png.getWebResponse().getContentType());
		BufferedImage image = ImageIO.read(png.getWebResponse().getContentAsStream());
		assertNotNull(image);
		return image;
	}

	/** Shows the chart (big, the image block holding the position) and asserts a box is drawn at the position. */
	private void assertBox(HtmlPage[] chart, String form, int[] xy) throws Exception {
		// Picks the image block that holds the position: x 31, y 2 selects block 1, 0.
		type(chart[0], form + ":chartBlockX", String.valueOf(xy[0] / BLOCK));
		type(chart[0], form + ":chartBlockY", String.valueOf(xy[1] / BLOCK));
		chart[0] = click(chart[0], form + ":statusCheck");
		BufferedImage image = image(chart[0], form);
		// A big image is always BLOCK × CELL_X wide (1920 pixels).
		assertEquals(BLOCK * CELL_X, image.getWidth());
		// A point inside the box within its block. For x 31 and y 2 this is 1 × 64 + 50 = 114 and
		// 2 × 32 + 3 = 67.
		int px = (xy[0] % BLOCK) * CELL_X + 50, py = (xy[1] % BLOCK) * CELL_Y + 3;
		// The mask drops the alpha byte; any colour other than white means a box is drawn there.
		assertNotEquals("box at " + xy[0] + "," + xy[1], 0xFFFFFF, image.getRGB(px, py) & 0xFFFFFF);
	}

	@Test
	public void networkChartDrawsTheSecondNetworkAfterTheFirst() throws Exception {
		HtmlPage list = createNetwork(networkList(), "CHN1", "", "CHJ1");
		// CHN2 is preceded by CHN1, so it must be drawn one column to its right.
		list = createNetwork(list, "CHN2", "CHN1", "CHJ2");
		HtmlPage[] chart = {type(click(list, "dnt002Form:chart"), "netChart:date", TODAY)};
		// The status is checked before the chart is made, as the screen does it.
		chart[0] = click(click(chart[0], "netChart:statusCheck"), "netChart:createChart");

		int[] first = search(chart, "netChart", "CHN1");
		int[] second = search(chart, "netChart", "CHN2");
		assertEquals(first[0] + 1, second[0]);
		assertBox(chart, "netChart", first);
		assertBox(chart, "netChart", second);

		// a while later, with no definition changed, the chart stays made (it is compared with the
		// networks' last update, date and time to 1/100 s)
		Thread.sleep(1100);
		chart[0] = click(chart[0], "netChart:statusCheck");
		// Status 1 with a non-zero x means the existing chart was kept, not marked to be made
		// again.
		assertEquals("1", text(chart[0], "netChart:object"));
		assertNotEquals("0", text(chart[0], "netChart:x"));
		// the image's status: made (1), or to be made again (0) when made in the second of the chart data
		chart[0] = click(chart[0], "netChart:areaStatusCheck");
		assertTrue(text(chart[0], "netChart:areaObject"), text(chart[0], "netChart:areaObject").matches("[01]"));
	}

	@Test
	public void networkNotOnTheChartIsNotFound() throws Exception {
		HtmlPage list = createNetwork(networkList(), "CHS1", "", "CHSJ1");
		HtmlPage chart = type(click(list, "dnt002Form:chart"), "netChart:date", TODAY);
		chart = click(click(chart, "netChart:statusCheck"), "netChart:createChart");
		type(chart, "netChart:networkName", "CHNONE");
		chart = click(chart, "netChart:searchId");
		// An ID not on the chart gives this error, an empty object and x 0.
		assertEquals(message("ERR_CD_00000006"), text(chart, "netChart:errMessage"));
		assertEquals("", text(chart, "netChart:object"));
		assertEquals("0", text(chart, "netChart:x"));
	}

	@Test
	public void jobChartPlacesTheSecondJobAfterTheFirst() throws Exception {
		HtmlPage list = createNetwork(networkList(), "CHJN1", "", "CHJA", "CHJB");
		type(list, "dnt002Form:searchNetworkId", "CHJN1");
		// The class filter is emptied, so only the ID and effective date narrow the list.
		type(list, "dnt002Form:searchKlass", "");
		// The effective date is typed as yyyy/MM/dd, made from TODAY.
		list = click(type(list, "dnt002Form:searchEffectDate", TODAY.substring(0, 4) + "/" + TODAY.substring(4, 6)
				+ "/" + TODAY.substring(6)), "dnt002Form:search");
		HtmlPage edit = ((HtmlAnchor) list.getByXPath("//a[text()='CHJN1']").get(0)).click();
		HtmlPage jobChart = click(edit, "netEdit:jobChart");
		// Records are split on & and fields on commas; the limit -1 keeps empty trailing fields,
		// so field indexes stay in place.
		String[] jobs = text(jobChart, "jobChart:jobChartData").split("&");
		assertEquals(2, jobs.length);
		String[] a = jobs[0].split(",", -1), b = jobs[1].split(",", -1);
		// Field 1 is the job ID and field 2 is the preceding job's ID, empty for the first job.
		assertEquals("CHJA", a[1]);
		assertEquals("CHJB", b[1]);
		assertEquals("CHJA", b[2]);
		assertEquals(a[5], b[5]);
		// Field 6 is the column: the second job is one column after the first.
		assertEquals(Integer.parseInt(a[6]) + 1, Integer.parseInt(b[6]));
		// the page draws a box per job: the second after the first, on the same row
		List<HtmlElement> boxes = jobChart.getByXPath("//div[@class='jobBox']");
		assertEquals(2, boxes.size());
		// A box reads "job <- predecessor".
		assertEquals("CHJB <- CHJA", boxes.get(1).getTextContent());
		String first = boxes.get(0).getAttribute("style"), second = boxes.get(1).getAttribute("style");
		// With the left offsets removed the styles match, so the boxes differ only in column.
		assertEquals(first.replaceAll("left:\\d+px", ""), second.replaceAll("left:\\d+px", ""));
		// Left is column × 120 pixels: column 2 gives left:240px.
		assertTrue(first, first.contains("left:" + Integer.parseInt(a[6]) * 120 + "px"));
		assertTrue(second, second.contains("left:" + Integer.parseInt(b[6]) * 120 + "px"));
	}

	@Test
	public void jobChartKeepsTheFieldsOfAJobWhosePredecessorIsTwoColumnsBack() throws Exception {
		// columns 10 30 | 20 50 | 40 | 70 60: job 60 follows 50 only, two columns back
		int[][] preceding = {{}, {10}, {}, {20, 30}, {30}, {50}, {40, 50}};
		HtmlPage edit = click(networkList(), "dnt002Form:newNetwork");
		type(edit, "netEdit:networkId", "CHJN2");
		type(edit, "preNetIds", "");
		HtmlPage jobs = click(edit, "netEdit:jobs");
		for (int i = 0; i < preceding.length; i++) {
			HtmlPage job = click(jobs, "dnt009Form:newJob");
			type(job, "jobEdit:jobNumber", String.valueOf(10 * (i + 1)));
			// The job ID is CHK followed by the number, so substring(3) gives the number back:
			// CHK60 gives "60".
			type(job, "jobEdit:jobId", "CHK" + (10 * (i + 1)));
			for (int p = 0; p < preceding[i].length; p++) {
				// One select per predecessor: preJobNumber1, preJobNumber2, ….
				HtmlSelect pre = (HtmlSelect) job.getHtmlElementById("jobEdit:preJobNumber" + (p + 1));
				pre.setSelectedAttribute(pre.getOptionByValue(String.valueOf(preceding[i][p])), true);
			}
			jobs = click(click(job, "jobEdit:saveJob"), "jobEdit:jobList");
		}
		HtmlPage chart = click(jobs, "dnt009Form:jobChart");
		String[] records = text(chart, "jobChart:jobChartData").split("&");
		assertEquals(7, records.length);
		for (String record : records) {
			// job ID, then the job number in its field (8th), whatever column its predecessors are in
			String[] f = record.split(",", -1);
			// Field 7 must hold the record's own job number.
			assertEquals(record, f[1].substring(3), f[7]);
		}
	}

	@Test
	public void dailyChartShowsTheScheduledNetworksOfTheDay() throws Exception {
		HtmlPage list = createNetwork(networkList(), "CHD1", "", "CHDJ1");
		createNetwork(list, "CHD2", "CHD1", "CHDJ2");
		// the network schedule as the network schedule screen stores it (a row put in here): every day of every month
		String months = "", days = "";
		for (int m = 1; m <= 12; m++) {
			months += String.format(", month%02d", m);
			// 31 bytes of 1, one per day, for each of the twelve month columns.
			days += ", decode(repeat('01', 31), 'hex')";
		}
		try (Connection c = DriverManager.getConnection(JDBC, "auto", "auto"); Statement st = c.createStatement()) {
			for (String id : new String[] {"CHD1", "CHD2"}) {
				// Each network's schedule begins on the first of the current month, so today falls
				// inside it.
				st.executeUpdate("insert into tm_schdule1 (networkid, sequence, duplicate, startsch, endsch, executeid,"
						+ " lastupdatedate, lastupdatetime, lastupdateuid" + months + ") values ('" + id + "', 1, 0, '"
						+ TODAY.substring(0, 6) + "01', '99999999', '1', '" + TODAY + "', '00000000', 'admin'" + days + ")");
			}
		}
		HtmlPage menu = click(taskMenu(), "task:dailyNetworkSchedule");
		type(menu, "menu:date", TODAY);
		HtmlPage[] chart = {click(menu, "menu:chart")};
		// The chart page must show the date typed on the menu.
		assertEquals(TODAY, text(chart[0], "date"));
		chart[0] = click(click(chart[0], "chart:statusCheck"), "chart:createChart");

		int[] first = search(chart, "chart", "CHD1");
		int[] second = search(chart, "chart", "CHD2");
		assertEquals(first[0] + 1, second[0]);
		assertBox(chart, "chart", first);
		assertBox(chart, "chart", second);
		// Waits past a second, as in the network chart test, before the kept chart is checked.
		Thread.sleep(1100);
		chart[0] = click(chart[0], "chart:statusCheck");
		assertEquals("1", text(chart[0], "chart:object"));
	}
}
