<%@ page trimDirectiveWhitespaces="true" import="java.io.File,java.lang.reflect.Method,javax.faces.context.FacesContext,javax.servlet.ServletResponse,javax.servlet.ServletResponseWrapper,javax.servlet.http.HttpServletResponse,bsp.auto.managed.chart.ChartManager,bsp.auto.managed.watch.WatchChartManager" %><%--
  The watch chart image: the src of <h:graphicImage id="chart"> on taskWatchMain.jsp, as /watch/chartImage.faces?index=..&date=..&size=..&group=..
  It is asked for through the Faces servlet (.faces), so FacesContext and the session bean watchChartManager exist here.
  It does what the chart script of the watch page did: puts the parameters on the bean and runs its actions in turn:
    statusCheck     status of the chart table of this condition and date (object: 0 none, 1 made, 2 making, 3 loop, 4 duplicate)
    createChart     when the table is not made: makes it from the network results (then statusCheck again)
    areaStatusCheck status of the area image (areaObject: msN while the table is not made, 0 to draw, 1 drawn, 9 failed)
    getAreaBlock    when it is to be drawn: draws it (ImageIO) to tempimage/wat/tmp_<areaChartName>.png under the web root
  then sends that file as image/png (404 when there is none) and ends the JSF response (responseComplete).
  The file's path is the bean's own (ChartManager.getFilePath, protected, called as is).
--%><%
FacesContext fc = FacesContext.getCurrentInstance();
WatchChartManager chart = (WatchChartManager) fc.getApplication().getELResolver().getValue(fc.getELContext(), null, "watchChartManager");
chart.setIndex(request.getParameter("index"));
chart.setDate(request.getParameter("date") == null ? "" : request.getParameter("date"));
chart.setChartSize(request.getParameter("size"));
chart.setNetGroupName(request.getParameter("group"));
chart.statusCheck();
if (!"1".equals(chart.getObject())) {
    chart.createChart();
    chart.statusCheck();
}
chart.setAreaObject("");
chart.areaStatusCheck();
if ("0".equals(chart.getAreaObject())) {
    chart.getAreaBlock();
}
ServletResponse r = response; // past the JSF view buffer, which would write the bytes as text
while (r.getClass().getName().startsWith("org.apache.myfaces.application")) {
    r = ((ServletResponseWrapper) r).getResponse();
}
File png = null;
if ("1".equals(chart.getAreaObject())) { // drawn: the bean holds its name
    Method filePath = ChartManager.class.getDeclaredMethod("getFilePath", String.class, String.class);
    filePath.setAccessible(true);
    png = new File((String) filePath.invoke(chart, chart.getAreaChartName(), "tempimage/wat"));
}
if (png != null && png.isFile()) {
    r.setContentType("image/png");
    java.nio.file.Files.copy(png.toPath(), r.getOutputStream());
} else {
    ((HttpServletResponse) r).sendError(HttpServletResponse.SC_NOT_FOUND, chart.getErrMessage());
}
fc.responseComplete();
%>
