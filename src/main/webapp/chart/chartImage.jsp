<%@ page import="java.io.File,java.io.FileInputStream,java.io.OutputStream,javax.el.ELContext,javax.el.ExpressionFactory,bsp.auto.managed.chart.ChartManager" trimDirectiveWhitespaces="true" %><%--
  The chart image of a chart page (its <img> src): ?chart=define for the network chart (defineChartManager),
  ?chart=daily for the daily schedule chart (dailyNetworkScheduleChartManager), ?chart=watch for the chart of
  the watch main page (watchChartManager). The session-scoped manager, made by JSF and filled by its page, runs
  as the chart client did: statusCheck, createChart when the chart data is not made (status 0), areaStatusCheck
  (which reads the status that createChart left), getAreaBlock when the image is not made (image status 0).
  getAreaBlock writes the PNG (ImageIO) under the web root's tempimage/def (tempimage/wat for the watch chart;
  the root taken from the class-loader root up to WEB-INF, as ChartManager does); it is sent back as image/png.
  No image (404) when the chart cannot be made: the chart page's status tells why.
--%><%!
	/** Runs an action of the chart manager (or reads its chart status), as its page's buttons do. */
	private static String run(PageContext page, String expression, boolean action) {
		ELContext context = page.getELContext();
		ExpressionFactory factory = JspFactory.getDefaultFactory().getJspApplicationContext(page.getServletContext()).getExpressionFactory();
		Object value = action ? factory.createMethodExpression(context, expression, String.class, new Class[0]).invoke(context, null)
				: factory.createValueExpression(context, expression, String.class).getValue(context);
		return (String) value;
	}
%><%
String name = "daily".equals(request.getParameter("chart")) ? "dailyNetworkScheduleChartManager"
		: "watch".equals(request.getParameter("chart")) ? "watchChartManager" : "defineChartManager";
ChartManager chart = (ChartManager) session.getAttribute(name);
File png = null;
if (chart != null) {
	run(pageContext, "#{" + name + ".statusCheck}", true);
	if ("0".equals(run(pageContext, "#{" + name + ".object}", false))) {
		run(pageContext, "#{" + name + ".createChart}", true);
	}
	chart.setAreaObject("");
	run(pageContext, "#{" + name + ".areaStatusCheck}", true);
	if ("0".equals(chart.getAreaObject())) {
		run(pageContext, "#{" + name + ".getAreaBlock}", true);
	}
	if ("1".equals(chart.getAreaObject())) {
		String root = ChartManager.class.getClassLoader().getResource("").toURI().getPath();
		root = root.substring(0, root.indexOf("WEB-INF"));
		png = new File(root + ("watch".equals(request.getParameter("chart")) ? "tempimage/wat" : "tempimage/def") + "/tmp_" + chart.getAreaChartName() + ".png");
	}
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
