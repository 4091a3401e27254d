<%@ page import="java.io.File,java.io.FileInputStream,java.io.OutputStream,bsp.auto.managed.chart.ChartManager,bsp.auto.managed.define.DefineChartManager,bsp.auto.managed.define.DailyNetworkScheduleChartManager" trimDirectiveWhitespaces="true" %><%--
  The chart image of a chart page (its <img> src): ?chart=define for the network chart (defineChartManager),
  ?chart=daily for the daily schedule chart (dailyNetworkScheduleChartManager). The session-scoped manager,
  made by JSF and filled by the chart page's form, runs as the chart client did: statusCheck, createChart
  when the chart data is not made (status 0) and statusCheck again, areaStatusCheck, getAreaBlock when the
  image is not made (image status 0). getAreaBlock writes the PNG (ImageIO) under the web root's
  tempimage/def (the root taken from the class-loader root up to WEB-INF, as ChartManager does); it is sent
  back as image/png. No image (404) when the chart cannot be made: the chart page's status tells why.
--%><%
ChartManager chart = null;
if ("daily".equals(request.getParameter("chart"))) {
	DailyNetworkScheduleChartManager m = (DailyNetworkScheduleChartManager) session.getAttribute("dailyNetworkScheduleChartManager");
	if (m != null) {
		m.statusCheck();
		if ("0".equals(m.getObject())) {
			m.createChart();
			m.statusCheck();
		}
		m.setAreaObject("");
		m.areaStatusCheck();
		if ("0".equals(m.getAreaObject())) {
			m.getAreaBlock();
		}
		chart = m;
	}
} else {
	DefineChartManager m = (DefineChartManager) session.getAttribute("defineChartManager");
	if (m != null) {
		m.statusCheck();
		if ("0".equals(m.getObject())) {
			m.createChart();
			m.statusCheck();
		}
		m.setAreaObject("");
		m.areaStatusCheck();
		if ("0".equals(m.getAreaObject())) {
			m.getAreaBlock();
		}
		chart = m;
	}
}
File png = null;
if (chart != null && "1".equals(chart.getAreaObject())) {
	String root = ChartManager.class.getClassLoader().getResource("").toURI().getPath();
	root = root.substring(0, root.indexOf("WEB-INF"));
	png = new File(root + "tempimage/def/tmp_" + chart.getAreaChartName() + ".png");
}
if (png == null || !png.isFile()) {
	response.sendError(HttpServletResponse.SC_NOT_FOUND);
	return;
}
response.setContentType("image/png");
response.setHeader("Cache-Control", "no-cache");
response.setContentLength((int) png.length());
out.clear();
OutputStream os = response.getOutputStream();
FileInputStream in = new FileInputStream(png);
try {
	byte[] buf = new byte[8192];
	for (int n; (n = in.read(buf)) > 0;) {
		os.write(buf, 0, n);
	}
} finally {
	in.close();
}
os.flush();
out = pageContext.pushBody();
%>
