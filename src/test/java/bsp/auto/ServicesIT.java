/*
 * Integration tests that call the console's Spring service beans directly against the test
 * database, inside one Faces request that is built once for the whole class. facesRequest starts
 * MyFaces on a mock servlet context rooted at src/main/webapp and makes a FacesContext current
 * with a view root. Only then does it load the Spring context and the two users. Each test either
 * seeds rows with sql or registers something through a service, then reads it back through the
 * same bean; several also expect user1 to be refused with the authority error. endRequest closes
 * Spring and releases the FacesContext, and the tests leave their rows in the database.
 */
package bsp.auto;

import static org.junit.Assert.*;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.FactoryFinder;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.LifecycleFactory;
import javax.servlet.ServletContextEvent;
import javax.sql.DataSource;

import org.apache.myfaces.webapp.Jsp20FacesInitializer;
import org.apache.myfaces.webapp.StartupServletContextListener;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.authority.UserInfoServiceImpl;
import bsp.auto.dto.*;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.*;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.*;
import bsp.auto.service.monitor.NetworkProcessCommandService;
import bsp.auto.service.user.UserDefineService;
import bsp.auto.service.watch.*;

/**
 * The services that no screen calls, through the beans of the console's Spring context, inside a
 * Faces request as the console runs them (the services read the message bundle through the
 * current FacesContext). Runs against the test database (jdbc.database, default auto_test).
 */
public class ServicesIT {

	/**
	 * Shared by every test: set by facesRequest and closed by endRequest, so bean and database
	 * work only between the two.
	 */
	static FileSystemXmlApplicationContext spring;
	/**
	 * The raw SQL inserts below spell 'AGENT01' literally rather than using this constant, so a
	 * change here must be repeated in those statements.
	 */
	static final String AGENT = "AGENT01";
	/**
	 * Loaded by user name from the console's own user service; admin is expected to pass every
	 * service's check and user1 to be refused where a test says so.
	 */
	static UserInfo admin, user1;

	@BeforeClass
	public static void facesRequest() throws Exception {
		// Writes back the caller's value, or auto_test when none was given, so that the property
		// is already set when the Spring context is built at the end of this method.
		System.setProperty("jdbc.database", System.getProperty("jdbc.database", "auto_test"));
		// The resource loader resolves paths against the working directory, so the test must run
		// from the project root for the webapp folder to be found.
		MockServletContext servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
		StartupServletContextListener faces = new StartupServletContextListener();
		faces.setFacesInitializer(new Jsp20FacesInitializer()); // no JSP engine here
		// Runs the MyFaces startup on the mock context; the FactoryFinder lookups that follow
		// depend on the factories it sets up.
		faces.contextInitialized(new ServletContextEvent(servletContext));
		FacesContextFactory contexts = (FacesContextFactory) FactoryFinder.getFactory(FactoryFinder.FACES_CONTEXT_FACTORY);
		LifecycleFactory lifecycles = (LifecycleFactory) FactoryFinder.getFactory(FactoryFinder.LIFECYCLE_FACTORY);
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext);
		request.getSession().setAttribute("ACEGI_SECURITY_LAST_USERNAME", "admin"); // logged in, as LogWriter expects
		// Creating the FacesContext also makes it the current instance for this thread, which is
		// what FacesContext.getCurrentInstance in the services, in the tests and in endRequest
		// returns.
		FacesContext context = contexts.getFacesContext(servletContext, request,
				new MockHttpServletResponse(), lifecycles.getLifecycle(LifecycleFactory.DEFAULT_LIFECYCLE));
		// Gives the request a UIViewRoot, which carries the locale; the view id only has to exist
		// as a name, since no page is rendered.
		context.setViewRoot(context.getApplication().getViewHandler().createView(context, "/services.jsp"));
		// Built last, so the Faces request and the jdbc.database property both exist before any
		// bean is created.
		spring = new FileSystemXmlApplicationContext("src/main/webapp/WEB-INF/applicationContext.xml");
		UserInfoServiceImpl users = (UserInfoServiceImpl) spring.getBean("userInfoService");
		// The cast to UserInfo holds only because this service returns its own user type from the
		// Acegi lookup.
		admin = (UserInfo) users.loadUserByUsername("admin");
		user1 = (UserInfo) users.loadUserByUsername("user1");
	}

	@AfterClass
	public static void endRequest() {
		spring.close();
		// Releasing clears the thread's current instance, so nothing from this request outlives
		// the class.
		FacesContext.getCurrentInstance().release();
	}

	@SuppressWarnings("unchecked")
	static <T> T bean(String name) {
		// The type is taken from the assignment target; a wrong target fails with
		// ClassCastException at the caller's assignment, not inside this method.
		return (T) spring.getBean(name);
	}

	/** A text of the message bundle, filled as the console fills it. */
	static String text(String key, Object... args) {
		// Reads the bundle named auto in the default locale; for example text("ERR_CD_10400001",
		// "SVCPLG") fills placeholder {0} of that entry with SVCPLG.
		return MessageFormat.format(ResourceBundle.getBundle("auto").getString(key), args);
	}

	/** The code's refusal for a missing authority, as the services throw it. */
	static void assertRefused(ServiceException e) {
		// Checked with endsWith because the service's message carries more in front of the bundle
		// text; the expected text is ERR_CD_10200001 with {0} filled by the bundle's own "execute"
		// text.
		assertTrue(e.getMessage(), e.getMessage().endsWith(text("ERR_CD_10200001", text("execute"))));
	}

	/** The test database, where the scheduler writes its results. */
	static SimpleJdbcTemplate database() {
		// A new template on each call, over the same dataSource bean that the services use, so
		// rows seeded here are visible to them.
		return new SimpleJdbcTemplate((DataSource) spring.getBean("dataSource"));
	}

	static void sql(String statement) {
		database().update(statement);
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> rows(SearchResult result) {
		// The page list comes back untyped; when the result goes straight into a for-each there is
		// no target type, so callers write ServicesIT.<T>rows.
		return (List<T>) result.getPageList();
	}

	@Test
	public void holidayDefineServiceReadsTheCalendarOfAHoliday() throws Exception {
		// Seeded by SQL rather than through a service; the lookup key must carry both the agent
		// and the holiday id to match exactly one row.
		sql("insert into tm_holidayinfo1 (holidayid, sequence, comment, startmonth) values ('SVCHOL', 1, 'svc calendar', '202601')");
		HolidayInfoDto key = new HolidayInfoDto();
		key.setAgentName(AGENT);
		key.setHolidayId("SVCHOL");
		HolidayDefineService service = bean("holidayDefineService");
		List<HolidayInfoDto> list = rows(service.getHolidayList(key));
		assertEquals(1, list.size());
		assertEquals("svc calendar", list.get(0).getComment());
	}

	@Test
	public void pluginServiceRegistersAPluginAndReadsItBack() throws Exception {
		PluginService service = bean("pluginService");
		PluginDto plugin = new PluginDto();
		plugin.setAgentName(AGENT);
		plugin.setPluginId("SVCPLG");
		plugin.setPluginComment("svc plugin");
		plugin.setPluginExe("/bin/true");
		plugin.setPluginKind("0");
		service.registPlugin(admin, plugin);
		PluginDto key = new PluginDto();
		key.setAgentName(AGENT);
		key.setPluginId("SVCPLG");
		// Every lookup in this class builds its Condition the same way: 1 and 0, a blank DTO of
		// the same type, then the filled key.
		assertEquals("svc plugin", service.referPlugin(admin, new Condition(1, 0, new PluginDto(), key)).getPluginComment());
		try {
			// The same plugin id a second time must fail with ERR_CD_10400001 naming that id.
			service.registPlugin(admin, plugin);
			fail("registered twice");
		} catch (ServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith(text("ERR_CD_10400001", "SVCPLG")));
		}
	}

	@Test
	public void resourceServiceRegistersAResourceOnce() throws Exception {
		ResourceService service = bean("resourceService");
		service.registResource(admin, resource());
		ResourceDto key = new ResourceDto();
		key.setAgentName(AGENT);
		key.setResourceId("SVCRES");
		assertEquals("svc resource", service.referResource(admin, new Condition(1, 0, new ResourceDto(), key)).getResourceName());
		try {
			service.registResource(admin, resource());
			fail("registered twice");
		} catch (ServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith(text("ERR_CD_10400001", "SVCRES")));
		}
	}

	/**
	 * A fresh DTO on each call, so the second registration sends exactly the values of the first.
	 */
	static ResourceDto resource() {
		ResourceDto resource = new ResourceDto();
		resource.setAgentName(AGENT);
		resource.setResourceId("SVCRES");
		resource.setResourceName("svc resource");
		resource.setMaxAmountUsed(5);
		return resource;
	}

	@Test
	public void serverServiceReadsTheServerSettingsAndRefusesAPlainUser() throws Exception {
		ServerService service = bean("serverService");
		ServerManageDto settings = service.refer(admin, null);
		// queryForObject needs tc_asvsystem to hold exactly one row, otherwise it throws before
		// the comparison is made.
		assertEquals(database().queryForObject("select upddate from tc_asvsystem", String.class), settings.getUpdDate());
		try {
			service.refer(user1, null);
			fail("user1 read the server settings");
		} catch (ServiceException e) {
			assertRefused(e);
		}
	}

	@Test
	public void simulationServiceListsTheAgentsAndStartsASimulation() throws Exception {
		SimulationService service = bean("simulationService");
		boolean listed = false;
		// Other agents may be listed too, so the loop only checks that AGENT appears somewhere; |=
		// keeps the flag true once it has been seen.
		for (SimulateDemandDto agent : ServicesIT.<SimulateDemandDto>rows(service.referSimulationDemandList(admin, new Condition(1, 0, new SimulateDemandDto(), new SimulateDemandDto())))) {
			listed |= AGENT.equals(agent.getAgentName());
		}
		assertTrue(listed);
		SimulateDemandDto demand = new SimulateDemandDto();
		demand.setAgentName(AGENT);
		// An agent name alone is enough for the simulation to start and return "success".
		assertEquals("success", service.simulationStart(admin, demand));
	}

	@Test
	public void networkGroupDefineServiceRegistersAGroupAndListsIt() throws Exception {
		NetworkGroupDefineService service = bean("networkGroupDefineService");
		NetGRPDDto group = new NetGRPDDto();
		group.setAgentName(AGENT);
		group.setNetwkGrpId("SVCGRP");
		group.setNetGrpName("svc group");
		// The second argument is passed as null; the group is keyed by agent and group id.
		service.registNetworkGroupDefine(admin, null, group);
		NetGRPDDto key = new NetGRPDDto();
		key.setAgentName(AGENT);
		key.setNetwkGrpId("SVCGRP");
		List<NetGRPDDto> list = rows(service.referNetworkGroupDefineList(admin, new Condition(1, 0, new NetGRPDDto(), key)));
		assertEquals(1, list.size());
		assertEquals("svc group", list.get(0).getNetGrpName());
	}

	@Test
	public void networkProcessCommandServiceReleasesANetworkAndRefusesAPlainUser() throws Exception {
		NetworkProcessCommandService service = bean("networkProcessCommandService");
		NetworkProcessCommandDto command = new NetworkProcessCommandDto();
		command.setAgentName(AGENT);
		command.setNetworkId("SVCNET");
		// Besides returning "0", release leaves its result text in the current request map under
		// RESULT_MESSAGE, which is why the tests run inside a live Faces request.
		assertEquals("0", service.release(admin, command));
		assertEquals(text("ERR_CD_00000005"), FacesContext.getCurrentInstance().getExternalContext().getRequestMap().get("RESULT_MESSAGE"));
		try {
			service.release(user1, command);
			fail("user1 released a network");
		} catch (ServiceException e) {
			assertRefused(e);
		}
	}

	@Test
	public void userDefineServiceRegistersAUserAndReadsItBack() throws Exception {
		UserDefineService service = bean("userDefineService");
		UserDto user = new UserDto();
		user.setUserId("svcuser");
		user.setPassword("svcpass");
		user.setDispName("SVC User");
		user.setInvalidFlag("0");
		service.registUserInfo(admin, user);
		UserDto key = new UserDto();
		key.setUserId("svcuser");
		assertEquals("SVC User", service.referUserDetailInfo(admin, new Condition(1, 0, new UserDto(), key)).getDispName());
		boolean listed = false;
		// The listing is unfiltered, so the new user only has to be somewhere in the page.
		for (UserDto each : ServicesIT.<UserDto>rows(service.referUserDefineList(admin, null, new Condition(1, 0, new UserDto(), new UserDto()), false))) {
			listed |= "svcuser".equals(each.getUserId());
		}
		assertTrue(listed);
	}

	@Test
	public void eventActionResultWatchServiceReadsAnAction() throws Exception {
		sql("insert into action_info (actionid, actionname, actiontype, sitename, actioncontent, comment) values ('SVCACT', 'svc action', '1', 'SITE', 'echo', 'svc comment')");
		ActionInfoDto key = new ActionInfoDto();
		key.setActionId("SVCACT");
		EventActionResultWatchService service = bean("eventActionResultWatchService");
		ActionInfoDto action = service.referActionDetailInfo(admin, new Condition(1, 0, new ActionInfoDto(), key));
		assertEquals("svc action", action.getActionName());
		assertEquals("svc comment", action.getComment());
	}

	@Test
	public void jobResultServiceListsTheJobsOfANetworkRun() throws Exception {
		// Two jobs of the same run with job numbers 1 and 2; the assertions below expect them back
		// in that order.
		sql("insert into tw_jobinfo (agentname, networkid, scheduleday, jobnumber, monitorid, jobname, jobstatus) values ('AGENT01', 'SVCNET', '20240102', 1, 'MONITOR01', 'SVCJOB1', '0')");
		sql("insert into tw_jobinfo (agentname, networkid, scheduleday, jobnumber, monitorid, jobname, jobstatus) values ('AGENT01', 'SVCNET', '20240102', 2, 'MONITOR01', 'SVCJOB2', '0')");
		JobResultDto key = new JobResultDto();
		key.setAgentName(AGENT);
		key.setNetworkId("SVCNET");
		key.setScheduleDay("20240102");
		JobResultService service = bean("jobResultService");
		List<JobResultDto> jobs = service.referJobList(admin, key, new Condition(1, 0, new JobResultDto(), key));
		assertEquals(2, jobs.size());
		assertEquals("SVCJOB1", jobs.get(0).getJobName());
		assertEquals("SVCJOB2", jobs.get(1).getJobName());
	}

	@Test
	public void workResultWatchServiceListsAWatchedWork() throws Exception {
		// Flagged 'Y' so that the unfiltered watch list is expected to include it.
		sql("insert into work_info (workname, watchflag, updatedate, updatetime) values ('SVCWORK', 'Y', '20240101', '000000')");
		WorkResultWatchService service = bean("workResultWatchService");
		List<WorkResultDto> watched = rows(service.referWatchWorkList(admin, new Condition(1, 0, new WorkResultDto(), new WorkResultDto())));
		boolean found = false;
		for (WorkResultDto work : watched) {
			found |= "SVCWORK".equals(work.getWorkName());
		}
		assertTrue(found);
	}

	@Test
	public void alertResultWatchServiceReadsTheNetworkOfAnAlert() throws Exception {
		// The inserted row sets no end code, so the expected "9" matches the end code set on the
		// alert key, while the network name comes from this row.
		sql("insert into tw_netinfo (agentname, networkid, scheduleday, networkname, monitorid) values ('AGENT01', 'SVCALT', '20240103', 'svc network', 'MONITOR01')");
		AlertLogDto alert = new AlertLogDto();
		alert.setAgentName(AGENT);
		alert.setNetworkId("SVCALT");
		alert.setSchedule("20240103");
		alert.setVariety("1");
		alert.setEndCode("9");
		AlertResultWatchService service = bean("alertResultWatchService");
		NetworkResultDto network = service.referAlertInfo(admin, new Condition(1, 0, new AlertLogDto(), alert));
		assertEquals("svc network", network.getNetworkName());
		assertEquals("9", network.getEndCode());
		assertEquals("0", network.getAlertSound());
	}

	@Test
	public void networkResultWatchServiceListsTheSystemQualifiersAndRefusesAPlainUser() throws Exception {
		// The agent number 1 and MONITOR01 match the agent and monitor used by the other seeded
		// rows.
		sql("insert into tm_sysqpr (agentno, monitorid, sysqpr) values (1, 'MONITOR01', 'SVCSQ')");
		NetworkResultWatchService service = bean("networkResultWatchService");
		boolean found = false;
		for (SysQprDto qualifier : service.referSysQprList(admin)) {
			found |= "SVCSQ".equals(qualifier.getSysQPr());
		}
		assertTrue(found);
		try {
			service.referSysQprList(user1);
			fail("user1 read the system qualifiers");
		} catch (ServiceException e) {
			assertRefused(e);
		}
	}

	@Test
	public void networkResultWatchServiceRecordsAnArchiveDeleteInTheSecurityLog() throws Exception {
		// The count is taken before and after, so rows left by earlier runs or other tests do not
		// matter; only an increase of exactly one passes.
		String logged = "select count(*) from tl_security where userid = 'admin' and type = 2";
		int before = database().queryForInt(logged);
		NetworkResultWatchService service = bean("networkResultWatchService");
		// An empty archive DTO is enough for the call to write a type 2 security-log entry for
		// admin.
		service.archiveDeleteNetInfo(admin, new NetworkResultArchiveDto());
		assertEquals(before + 1, database().queryForInt(logged));
	}

	@Test
	public void jobLibraryServiceRegistersALibraryAndListsIt() throws Exception {
		JobLibDefDto library = new JobLibDefDto();
		library.setAgentNo(1);
		library.setAgentName(AGENT);
		library.setMonitorId("MONITOR01");
		library.setJobLibId("SVCLIB");
		library.setPrimScript("/svc/prim");
		library.setTempScript("/svc/temp");
		JobLibraryService service = bean("jobLibraryService");
		service.registJobLibrary(admin, library);
		JobLibDefDto key = new JobLibDefDto();
		key.setAgentName(AGENT);
		key.setMonitorId("MONITOR01");
		List<JobLibDefDto> libraries = rows(service.referList(admin, new Condition(1, 0, new JobLibDefDto(), key)));
		JobLibDefDto read = null;
		for (JobLibDefDto each : libraries) {
			// Keeps the last matching library; if none matches, read stays null and the assertion
			// below fails with a NullPointerException rather than an assertion error.
			read = "SVCLIB".equals(each.getJobLibId()) ? each : read;
		}
		assertEquals("/svc/prim", read.getPrimScript());
	}
}
