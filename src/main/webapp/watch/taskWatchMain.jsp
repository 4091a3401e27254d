<%@ page contentType="text/html; charset=UTF-8" import="javax.faces.context.FacesContext,bsp.auto.managed.watch.WatchChartManager,bsp.auto.managed.watch.WatchConditionDefineManager" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Watch</title></head>
<body>
<h2>Watch</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="wmain">
  <%-- editNewFlg 0: no condition open (entry from the task menu); 1: the condition opened from the list --%>
  <h:panelGroup id="none" rendered="#{watchConditionDefineManager.editNewFlg == 0}">
    <p>No watch condition is open: open one from the condition list, or make a new one.</p>
  </h:panelGroup>
  <h:panelGroup id="cond" rendered="#{watchConditionDefineManager.editNewFlg == 1}">
    <p>Condition No. <h:outputText id="watIndex" value="#{watchConditionDefineManager.watIndex}"/>:
      <h:outputText id="dispName" value="#{watchConditionDefineManager.watchConditionDto.dispName}"/>
      <h:outputText id="titleStr" value="#{watchConditionDefineManager.watchConditionDto.titleStr}"/>;
      operating day <h:outputText id="opeDayInit" value="#{watchConditionDefineManager.watchConditionDto.opeDayInit}"/>;
      alerts since <h:outputText id="lastAlert" value="#{watchConditionDefineManager.lastAlertDate} #{watchConditionDefineManager.lastAlertTime}"/></p>
    <h3>Chart</h3>
    <%-- the chart of the condition opened: when the chart manager is not on it yet, the page puts it there, on the day
         that the condition's first date (initShowDateType) chooses: the server's date (T: the date alerts are read
         from), else the operating day of its customize monitor when the monitor gave one, else the server's date;
         size and networks the first choices of the lists below --%>
    <%
    FacesContext fc = FacesContext.getCurrentInstance();
    WatchConditionDefineManager condition = (WatchConditionDefineManager) fc.getApplication().getELResolver().getValue(fc.getELContext(), null, "watchConditionDefineManager");
    WatchChartManager chart = (WatchChartManager) fc.getApplication().getELResolver().getValue(fc.getELContext(), null, "watchChartManager");
    if (condition.getEditNewFlg() == 1 && !condition.getWatIndex().equals(chart.getIndex())) {
        String opeDay = condition.getWatchConditionDto().getOpeDayInit();
        chart.setIndex(condition.getWatIndex());
        chart.setDate("T".equals(condition.getWatchConditionDto().getInitShowDateType()) || opeDay == null || "".equals(opeDay) ? condition.getLastAlertDate() : opeDay);
        chart.setChartSize(chart.getChartSize() == null ? "big" : chart.getChartSize());
        chart.setNetGroupName("".equals(chart.getNetGroupName()) ? "A" : chart.getNetGroupName());
    }
    %>
    <%-- the chart actions of watchChartManager work on the condition set by the listener (index) and the fields below --%>
    <p>Date (yyyyMMdd) <h:inputText id="date" value="#{watchChartManager.date}" size="10"/>
      Size <h:selectOneMenu id="chartSize" value="#{watchChartManager.chartSize}">
        <f:selectItem itemValue="big" itemLabel="big"/><f:selectItem itemValue="middle" itemLabel="middle"/><f:selectItem itemValue="small" itemLabel="small"/></h:selectOneMenu>
      Networks <h:selectOneMenu id="netGroupName" value="#{watchChartManager.netGroupName}">
        <f:selectItem itemValue="A" itemLabel="all"/><f:selectItem itemValue="N" itemLabel="without a group"/></h:selectOneMenu>
      Networks outside the condition <h:selectOneMenu id="conFlag" value="#{watchChartManager.conFlag}">
        <f:selectItem itemValue="ON" itemLabel="shown"/><f:selectItem itemValue="OFF" itemLabel="hidden"/></h:selectOneMenu>
      Status colours <h:selectOneMenu id="netStatusFlag" value="#{watchChartManager.netStatusFlag}">
        <f:selectItem itemValue="ON" itemLabel="on"/><f:selectItem itemValue="OFF" itemLabel="off"/></h:selectOneMenu></p>
    <p>
      <h:commandButton id="statusCheck" action="#{watchChartManager.statusCheck}" value="Chart status">
        <f:setPropertyActionListener target="#{watchChartManager.index}" value="#{watchConditionDefineManager.watIndex}"/>
      </h:commandButton>
      <h:commandButton id="createChart" action="#{watchChartManager.createChart}" value="Make chart">
        <f:setPropertyActionListener target="#{watchChartManager.index}" value="#{watchConditionDefineManager.watIndex}"/>
      </h:commandButton>
      <h:commandButton id="areaStatusCheck" action="#{watchChartManager.areaStatusCheck}" value="Image status">
        <f:setPropertyActionListener target="#{watchChartManager.index}" value="#{watchConditionDefineManager.watIndex}"/>
        <f:setPropertyActionListener target="#{watchChartManager.areaObject}" value=""/>
      </h:commandButton>
      Network ID <h:inputText id="searchNetworkName" value="#{watchChartManager.searchNetworkName}" size="10"/>
      <h:commandButton id="searchId" action="#{watchChartManager.searchId}" value="Find in chart">
        <f:setPropertyActionListener target="#{watchChartManager.index}" value="#{watchConditionDefineManager.watIndex}"/>
      </h:commandButton>
    </p>
    <p>Chart status <h:outputText id="object" value="#{watchChartManager.object}"/>
      (0 none, 1 made, 2 making, 3 loop, 4 duplicate; a found network's ID), pages or position
      <h:outputText id="x" value="#{watchChartManager.x}"/> x <h:outputText id="y" value="#{watchChartManager.y}"/>;
      image status <h:outputText id="areaObject" value="#{watchChartManager.areaObject}"/>
      (msN chart not made, 0 to draw, 1 drawn, 9 failed) <h:outputText id="areaChartName" value="#{watchChartManager.areaChartName}"/>;
      <h:outputText id="errMessage" value="#{watchChartManager.errMessage}"/></p>
    <p>Business day colours: previous <h:outputText id="befBKColor" value="#{watchChartManager.befBKColor}"/>,
      current <h:outputText id="nowBKColor" value="#{watchChartManager.nowBKColor}"/>,
      next <h:outputText id="aftBKColor" value="#{watchChartManager.aftBKColor}"/>;
      monitor operating day <h:outputText id="opeDayHID" value="#{watchChartManager.opeDayHID}"/></p>
    <%-- the image: chart/chartImage.jsp runs the chart actions on watchChartManager as it stands (see there) --%>
    <h:graphicImage id="chart" alt="chart" url="/chart/chartImage.jsp?chart=watch"/>
    <h3>Alerts</h3>
    <p><h:commandButton id="referAlert" action="#{alertResultWatchManager.referAlert}" value="New alerts"/>
      of condition <h:outputText id="alertWatIndex" value="#{alertResultWatchManager.watIndex}"/></p>
    <h:dataTable id="alerts" value="#{alertResultWatchManager.alertNetworkList}" var="n" border="1">
      <h:column><f:facet name="header"><h:outputText value="Network"/></f:facet><h:outputText value="#{n.networkId}"/></h:column>
      <h:column><f:facet name="header"><h:outputText value="Agent"/></f:facet><h:outputText value="#{n.agentName}"/></h:column>
      <h:column><f:facet name="header"><h:outputText value="Monitor"/></f:facet><h:outputText value="#{n.monitorId}"/></h:column>
      <h:column><f:facet name="header"><h:outputText value="Schedule day"/></f:facet><h:outputText value="#{n.scheduleDay}"/></h:column>
      <h:column><f:facet name="header"><h:outputText value="Status"/></f:facet><h:outputText value="#{n.networkStatus}"/></h:column>
    </h:dataTable>
    <p>
      <h:commandButton id="edit" action="#{watchConditionDefineManager.refer}" value="Edit condition"/>
      <h:commandButton id="opeDay" action="#{watchConditionDefineManager.getOpeDay}" value="Operating day"/>
    </p>
  </h:panelGroup>
  <p>
    <h:commandButton id="create" action="#{watchConditionDefineManager.newWatchConditionDefine}" value="New condition"/>
    <h:commandButton id="list" action="#{watchConditionDefineManager.referWatchConditionList}" value="Condition list">
      <f:setPropertyActionListener target="#{watchConditionDefineManager.watchConditionDto.userType}" value="U"/>
    </h:commandButton>
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
</body>
</html>
</f:view>
