<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Daily network schedule chart</title></head>
<body>
<h2>Daily network schedule chart</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Date <h:outputText id="date" value="#{dailyNetworkScheduleManager.ddn002MenuFormdate}"/></p>
<h:form id="chart">
  <input type="hidden" name="agentName" value="<h:outputText value="#{dailyNetworkScheduleManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{dailyNetworkScheduleManager.monitorId}"/>"/>
  <%-- the chart (DailyNetworkScheduleChartManager) of the date of the daily schedule screens: every button passes
       their agent, monitor and date; the image is chart/chartImage.jsp?chart=daily (statusCheck, createChart,
       areaStatusCheck, getAreaBlock) --%>
  <p>
    Size <h:selectOneMenu id="chartSize" value="#{dailyNetworkScheduleChartManager.chartSize}">
      <f:selectItem itemValue="big" itemLabel="big"/>
      <f:selectItem itemValue="middle" itemLabel="middle"/>
      <f:selectItem itemValue="small" itemLabel="small"/>
    </h:selectOneMenu>
    Block X <h:inputText id="chartBlockX" value="#{dailyNetworkScheduleChartManager.chartBlockX}" size="3"/>
    Block Y <h:inputText id="chartBlockY" value="#{dailyNetworkScheduleChartManager.chartBlockY}" size="3"/>
    <h:commandButton id="statusCheck" value="Show chart" action="#{dailyNetworkScheduleChartManager.statusCheck}">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.agentName}" value="#{dailyNetworkScheduleManager.agentName}"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.monitorName}" value="#{dailyNetworkScheduleManager.monitorId}"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.date}" value="#{dailyNetworkScheduleManager.ddn002MenuFormdate}"/>
    </h:commandButton>
    <h:commandButton id="createChart" value="Create chart" action="#{dailyNetworkScheduleChartManager.createChart}">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.agentName}" value="#{dailyNetworkScheduleManager.agentName}"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.monitorName}" value="#{dailyNetworkScheduleManager.monitorId}"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.date}" value="#{dailyNetworkScheduleManager.ddn002MenuFormdate}"/>
    </h:commandButton>
    <h:commandButton id="areaStatusCheck" value="Image status" action="#{dailyNetworkScheduleChartManager.areaStatusCheck}">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.agentName}" value="#{dailyNetworkScheduleManager.agentName}"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.monitorName}" value="#{dailyNetworkScheduleManager.monitorId}"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.date}" value="#{dailyNetworkScheduleManager.ddn002MenuFormdate}"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.areaObject}" value=""/>
    </h:commandButton>
  </p>
  <p>
    Network ID <h:inputText id="networkName" value="#{dailyNetworkScheduleChartManager.networkName}"/>
    <h:commandButton id="searchId" value="Search on the chart" action="#{dailyNetworkScheduleChartManager.searchId}">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.agentName}" value="#{dailyNetworkScheduleManager.agentName}"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.monitorName}" value="#{dailyNetworkScheduleManager.monitorId}"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleChartManager.date}" value="#{dailyNetworkScheduleManager.ddn002MenuFormdate}"/>
    </h:commandButton>
  </p>
  <p>
    Status <h:outputText id="object" value="#{dailyNetworkScheduleChartManager.object}"/>,
    x <h:outputText id="x" value="#{dailyNetworkScheduleChartManager.x}"/>,
    y <h:outputText id="y" value="#{dailyNetworkScheduleChartManager.y}"/>,
    image status <h:outputText id="areaObject" value="#{dailyNetworkScheduleChartManager.areaObject}"/>
    <h:outputText id="errMessage" value="#{dailyNetworkScheduleChartManager.errMessage}"/>
  </p>
  <h:graphicImage id="chartImage" url="/chart/chartImage.jsp?chart=daily" rendered="#{dailyNetworkScheduleChartManager.agentName != ''}"/>
  <p>
    <h:commandButton id="list" action="#{dailyNetworkScheduleManager.referNetworkDefineList}" value="List">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.sortKey}" value="networkId"/>
    </h:commandButton>
    <h:commandButton id="menu" action="#{dailyNetworkScheduleManager.refreshAll}" value="Search conditions"/>
  </p>
</h:form>
</body>
</html>
</f:view>
