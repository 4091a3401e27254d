package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

/**
 * Schedules: schedule definitions with their base days and simulated calendar, network schedules
 * (which days each network runs) and the daily network schedule of one date.
 */
public class ScheduleIT extends ConsoleTestSupport {

	static final String ENTRY = System.getProperty("schedule.entry");

	/** A first screen of the schedule area, from the task menu. */
	private HtmlPage enter(String link) throws Exception {
		if (ENTRY != null) {
			login("admin", "admin");
			return click(open(ENTRY), "task:" + link);
		}
		return click(taskMenu(), "task:" + link);
	}

	private static HtmlPage type(HtmlPage page, String id, String value) throws Exception {
		HtmlInput input = (HtmlInput) page.getHtmlElementById(id);
		input.setValue(value);
		return page;
	}

	private static HtmlPage choose(HtmlPage page, String id, String value) throws Exception {
		HtmlSelect select = (HtmlSelect) page.getHtmlElementById(id);
		select.setSelectedAttribute(value, true);
		return page;
	}

	private static String text(HtmlPage page, String id) {
		return page.getHtmlElementById(id).asNormalizedText();
	}

	@Test
	public void explore() throws Exception {
		HtmlPage list = enter("scheduleDefine");
		System.out.println(list.asNormalizedText());
		HtmlPage detail = click(list, "list:create");
		System.out.println(detail.asXml());
	}
}
