package bsp.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTableRow;
import org.junit.Test;

/**
 * Resource groups and users' resource authorities (ResourceGroupDefineManager,
 * ResourceDefineManager), as the administrator sets them and as the user then meets them.
 */
public class ResourceIT extends ConsoleTestSupport {

	/** A group name not used before. */
	private static String unique(String name) {
		// Keeps the last six decimal digits of System.nanoTime() in base 36, at most four
		// characters (999999 gives "lflr"), so names differ between runs without growing long.
		return name + "-" + Long.toString(System.nanoTime() % 1000000L, 36);
	}

	/** Creates a group of two resources, each with its select operation; returns the page after saving. */
	private HtmlPage createGroup(String name, String res1, String res2) throws Exception {
		HtmlPage page = click(open("/user/res1.faces"), "res1:newGroup");
		page.getHtmlElementById("resourceGroupDetail:dispName").type(name);
		// Each resource needs two boxes: "ss" plus the ID picks the resource, and "grp_" plus the
		// ID plus ".select" picks its select operation.
		for (String id : new String[] { "ss" + res1, "grp_" + res1 + ".select", "ss" + res2, "grp_" + res2 + ".select" }) {
			check(page, id, true);
		}
		return click(page, "resourceGroupDetail:insertResourceGroupDefine");
	}

	private static void check(HtmlPage page, String id, boolean checked) {
		((HtmlCheckBoxInput) page.getHtmlElementById(id)).setChecked(checked);
	}

	private static boolean checked(HtmlPage page, String id) {
		return ((HtmlCheckBoxInput) page.getHtmlElementById(id)).isChecked();
	}

	/** The group's link in the list after a reload, or null. */
	private HtmlAnchor groupLink(String name) throws Exception {
		// The list is reloaded so that a group saved just before is shown. The match is on the
		// link's whole text.
		HtmlPage list = click(open("/user/res1.faces"), "res1:readAllResGrpList");
		for (HtmlAnchor a : list.getAnchors()) {
			if (a.getTextContent().equals(name)) {
				return a;
			}
		}
		return null;
	}

	/** The delete link in the group's row. */
	private HtmlAnchor deleteLink(String name) throws Exception {
		// The third cell of the group's row holds the delete link. The group must be listed, or
		// groupLink gives null.
		return (HtmlAnchor) ((HtmlTableRow) groupLink(name).getEnclosingElement("tr")).getCell(2).getElementsByTagName("a").get(0);
	}

	/** The resource screen of user1 (user index 2). */
	private HtmlPage showUser1() throws Exception {
		HtmlPage page = click(open("/user/resourceInformation.faces"), "resource:readResourceDefine");
		// The second read uses these attribute values, so user1 is read by index 2 and ID "user1".
		page.getHtmlElementById("resource:userIndex").setAttribute("value", "2");
		page.getHtmlElementById("resource:userID").setAttribute("value", "user1");
		return click(page, "resource:readResourceDefine");
	}

	/** Checks the rows of a group list with the given name (every row for null) and clicks the button. */
	private HtmlPage move(HtmlPage page, String list, String name, String button) throws Exception {
		// Rows are walked by index until no name element exists for the next one.
		for (int i = 0; page.getElementById("resource:" + list + ":" + i + ":name") != null; i++) {
			if (name == null || name.equals(page.getElementById("resource:" + list + ":" + i + ":name").getTextContent())) {
				check(page, "resource:" + list + ":" + i + ":move", true);
			}
		}
		return click(page, "resource:" + button);
	}

	/** Gives user1 exactly the named group (none for null), chosen from the lists, and saves. */
	private HtmlPage setUser1Groups(String name) throws Exception {
		// Moves every chosen group out first, then brings back only the named one, so user1 ends
		// with exactly that group.
		HtmlPage page = move(showUser1(), "selectGrpLst", null, "userInfoRight");
		if (name != null) {
			page = move(page, "unSelectGrpLst", name, "userInfoLeft");
		}
		return click(page, "resource:insertResourceDefine");
	}

	@Test
	public void createGroupWithTwoResources() throws Exception {
		login("admin", "admin");
		String name = unique("two");
		HtmlPage saved = createGroup(name, "auto.user.user", "auto.admin.log.sec");
		assertTrue(saved.asNormalizedText().contains("The data has been registered."));

		HtmlPage detail = groupLink(name).click();
		String text = detail.asNormalizedText();
		assertTrue(text, text.contains("auto.user.user") && text.contains("auto.admin.log.sec"));
		assertFalse(text, text.contains("auto.master.holmst"));
		assertTrue(checked(detail, "grp_auto.user.user.select"));
		assertFalse(checked(detail, "grp_auto.user.user.insert"));
		assertTrue(checked(detail, "grp_auto.admin.log.sec.select"));
	}

	@Test
	public void groupGivenToUser1GrantsWhatItHolds() throws Exception {
		login("admin", "admin");
		String name = unique("user1");
		createGroup(name, "auto.master.master", "auto.user.user");
		HtmlPage saved = setUser1Groups(name);
		assertEquals(saved.asNormalizedText(), name, saved.getHtmlElementById("resource:selectGrpLst:0:name").getTextContent());

		// take User definition away from the group
		HtmlPage detail = groupLink(name).click();
		check(detail, "ssauto.user.user", false);
		HtmlPage updated = click(detail, "resourceGroupDetail:insertResourceGroupDefine");
		assertTrue(updated.asNormalizedText().contains("The data has been updated."));
		assertFalse(updated.asNormalizedText().contains("auto.user.user"));

		try {
			// Dropping the cookies ends the admin session before user1 logs in.
			client.getCookieManager().clearCookies();
			HtmlPage menu = login("user1", "user1");
			// held: the monitors (auto.master.master) are listed and lead to the task menu
			HtmlAnchor monitor = menu.getAnchorByText("MONITOR01");
			assertTrue(((HtmlPage) monitor.click()).asNormalizedText().contains("Task menu"));
			// lacked: creating a group (auto.user.user) is refused
			HtmlPage refused = createGroup(unique("refused"), "auto.master.master", "auto.user.user");
			assertTrue(refused.asNormalizedText(), refused.asNormalizedText().contains("You do not have the authority to execute."));
		} finally {
			client.getCookieManager().clearCookies();
			login("admin", "admin");
			setUser1Groups(null);
		}
	}

	@Test
	public void deleteGroup() throws Exception {
		login("admin", "admin");
		String name = unique("del");
		createGroup(name, "auto.user.user", "auto.admin.log.sec");
		setUser1Groups(name);

		// Deletion is refused while user1 holds the group, and the group stays listed.
		HtmlPage refused = deleteLink(name).click();
		assertTrue(refused.asNormalizedText(), refused.asNormalizedText().contains("Resource group is in use and cannot be deleted."));
		assertNotNull(groupLink(name));

		setUser1Groups(null);
		HtmlPage deleted = deleteLink(name).click();
		assertTrue(deleted.asNormalizedText(), deleted.asNormalizedText().contains("The data has been deleted."));
		assertNull(groupLink(name));
	}

	@Test
	public void saveWithoutMovingKeepsTheChosenGroups() throws Exception {
		login("admin", "admin");
		String name = unique("keep");
		createGroup(name, "auto.user.user", "auto.admin.log.sec");
		setUser1Groups(name);
		try {
			client.getCookieManager().clearCookies();
			login("admin", "admin");
			// Saving without moving anything must keep user1's chosen group.
			click(showUser1(), "resource:insertResourceDefine");
			assertEquals(name, showUser1().getHtmlElementById("resource:selectGrpLst:0:name").getTextContent());
		} finally {
			setUser1Groups(null);
		}
	}
}
