package bsp.auto;

import org.htmlunit.BrowserVersion;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that use the running console over HTTP, as a user does: log in, open a
 * screen, act, read the result. The console runs in Jetty on a fresh test database (mvn verify).
 */
public abstract class ConsoleTestSupport {

	/**
	 * The console address. The console.url property overrides it.
	 */
	protected static final String URL = System.getProperty("console.url", "http://127.0.0.1:18081/auto");

	protected WebClient client;

	@Before
	public void openClient() {
		client = new WebClient(BrowserVersion.BEST_SUPPORTED);
		// Script errors and error statuses return a page instead of throwing, so tests check the
		// status or the text themselves.
		client.getOptions().setThrowExceptionOnScriptError(false);
		client.getOptions().setThrowExceptionOnFailingStatusCode(false);
		client.getOptions().setCssEnabled(false);
	}

	@After
	public void closeClient() {
		// Closed after every test, so no session or window carries over into the next test.
		client.close();
	}

	/** Logs in through the login form and returns the page that follows. */
	protected HtmlPage login(String user, String password) throws Exception {
		HtmlPage page = client.getPage(URL + "/login.jsp");
		HtmlForm form = page.getForms().get(0);
		// Typing sends key events, as a user does, not only a value.
		form.getInputByName("j_username").type(user);
		form.getInputByName("j_password").type(password);
		return form.getInputByName("login").click();
	}

	/** A text of the console's message bundle, as the pages show it. */
	protected static String message(String key) {
		// Looked up on the test's classpath in the default locale; a missing key throws.
		return java.util.ResourceBundle.getBundle("auto").getString(key);
	}

	/** Opens a page of the console by its path, e.g. "/mainMenu.faces". */
	protected HtmlPage open(String path) throws Exception {
		return client.getPage(URL + path);
	}

	/** Clicks the element with the given id (a JSF id such as "menu:logout"). */
	protected HtmlPage click(HtmlPage page, String id) throws Exception {
		HtmlElement element = page.getHtmlElementById(id);
		return element.click();
	}

	/** Logs in as the administrator and chooses the seeded monitor: the task menu. */
	protected HtmlPage taskMenu() throws Exception {
		HtmlPage menu = login("admin", "admin");
		// The first monitor of the list, the seeded one.
		return click(menu, "menu:monitors:0:select");
	}
}
