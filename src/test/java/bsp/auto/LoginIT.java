package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

/**
 * [S1] The start: log in, the monitor list, choosing a monitor, the password change, the user
 * settings.
 */
public class LoginIT extends ConsoleTestSupport {

	@Test
	public void wrongPasswordIsRefusedAndTheAdministratorSeesTheMonitorList() throws Exception {
		HtmlPage refused = login("admin", "wrong");
		assertTrue(refused.getUrl().toString().contains("login_error"));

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
		HtmlPage page = changePassword(login("admin", "admin"), "nope", "secret2");
		assertEquals("Change password", page.getTitleText());
		assertTrue(page.asNormalizedText().contains(message("ERR_CD_20100003")));

		changePassword(page, "admin", "secret2");
		client.getCookieManager().clearCookies();
		assertEquals("Main menu", login("admin", "secret2").getTitleText());
		changePassword(open("/mainMenu.faces"), "secret2", "admin");
	}

	@Test
	public void userSettingsAreSavedAndShownOnReopening() throws Exception {
		HtmlPage settings = click(login("admin", "admin"), "menu:userSet");
		settings.getHtmlElementById("userSet:refreshIntarval").setAttribute("value", "45");
		click(settings, "userSet:update");

		HtmlPage reopened = click(open("/mainMenu.faces"), "menu:userSet");
		assertEquals("45", reopened.getHtmlElementById("userSet:refreshIntarval").getAttribute("value"));
	}

	private HtmlPage changePassword(HtmlPage from, String current, String next) throws Exception {
		HtmlPage page = from.getTitleText().equals("Change password") ? from : click(from, "menu:password");
		page.getHtmlElementById("pwd:curPwd").setAttribute("value", current);
		page.getHtmlElementById("pwd:newPwd").setAttribute("value", next);
		page.getHtmlElementById("pwd:newPwdConfirm").setAttribute("value", next);
		return click(page, "pwd:update");
	}
}
