<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Network chart</title></head>
<body>
<h2>Network chart</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="netChart">
  <input type="hidden" name="agentName" value="<h:outputText value="#{networkDefineManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{networkDefineManager.monitorId}"/>"/>
  <%-- the chart (DefineChartManager): every button passes the agent and monitor of the network screens;
       the image is chart/chartImage.jsp, which runs statusCheck, createChart, areaStatusCheck and getAreaBlock --%>
  <p>
    Date (yyyymmdd) <h:inputText id="date" value="#{defineChartManager.date}"/>
    Size <h:selectOneMenu id="chartSize" value="#{defineChartManager.chartSize}">
      <f:selectItem itemValue="big" itemLabel="big"/>
      <f:selectItem itemValue="middle" itemLabel="middle"/>
      <f:selectItem itemValue="small" itemLabel="small"/>
    </h:selectOneMenu>
    Block X <h:inputText id="chartBlockX" value="#{defineChartManager.chartBlockX}" size="3"/>
    Block Y <h:inputText id="chartBlockY" value="#{defineChartManager.chartBlockY}" size="3"/>
    <h:commandButton id="statusCheck" value="Show chart" action="#{defineChartManager.statusCheck}">
      <f:setPropertyActionListener target="#{defineChartManager.agentName}" value="#{networkDefineManager.agentName}"/>
      <f:setPropertyActionListener target="#{defineChartManager.monitorName}" value="#{networkDefineManager.monitorId}"/>
    </h:commandButton>
    <h:commandButton id="createChart" value="Create chart" action="#{defineChartManager.createChart}">
      <f:setPropertyActionListener target="#{defineChartManager.agentName}" value="#{networkDefineManager.agentName}"/>
      <f:setPropertyActionListener target="#{defineChartManager.monitorName}" value="#{networkDefineManager.monitorId}"/>
    </h:commandButton>
    <h:commandButton id="areaStatusCheck" value="Image status" action="#{defineChartManager.areaStatusCheck}">
      <f:setPropertyActionListener target="#{defineChartManager.agentName}" value="#{networkDefineManager.agentName}"/>
      <f:setPropertyActionListener target="#{defineChartManager.monitorName}" value="#{networkDefineManager.monitorId}"/>
      <f:setPropertyActionListener target="#{defineChartManager.areaObject}" value=""/>
    </h:commandButton>
  </p>
  <p>
    Network ID <h:inputText id="networkName" value="#{defineChartManager.networkName}"/>
    <h:commandButton id="searchId" value="Search on the chart" action="#{defineChartManager.searchId}">
      <f:setPropertyActionListener target="#{defineChartManager.agentName}" value="#{networkDefineManager.agentName}"/>
      <f:setPropertyActionListener target="#{defineChartManager.monitorName}" value="#{networkDefineManager.monitorId}"/>
    </h:commandButton>
  </p>
  <p>
    Status <h:outputText id="object" value="#{defineChartManager.object}"/>,
    x <h:outputText id="x" value="#{defineChartManager.x}"/>,
    y <h:outputText id="y" value="#{defineChartManager.y}"/>,
    image status <h:outputText id="areaObject" value="#{defineChartManager.areaObject}"/>
    <h:outputText id="errMessage" value="#{defineChartManager.errMessage}"/>
  </p>
  <h:graphicImage id="chartImage" url="/chart/chartImage.jsp?chart=define" rendered="#{defineChartManager.agentName != ''}"/>

  <%-- the networks of the last search (NetworkDefineManager) --%>
  <h:dataTable id="networks" value="#{networkDefineManager.searchResult.pageList}" var="n" border="1">
    <h:column><f:facet name="header"><h:outputText value="Network ID"/></f:facet>
      <h:commandLink id="open" value="#{n.networkId}" action="#{networkDefineManager.referNetworkDefine}">
        <f:param name="networkId" value="#{n.networkId}"/>
        <f:param name="effectiveNumber" value="#{n.effectiveNumber}"/>
      <f:setPropertyActionListener target="#{networkDefineManager.preNetworkArr}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.dataWaitArr}" value=""/>
      </h:commandLink></h:column>
    <h:column><f:facet name="header"><h:outputText value="Comment"/></f:facet><h:outputText value="#{n.networkComment}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Preceding networks"/></f:facet><h:outputText value="#{n.preNetworkIds}"/></h:column>
  </h:dataTable>
  <p>
    New network ID <h:inputText id="networkIdNew" value="#{networkDefineManager.networkIdNew}"/>
    <h:commandButton id="addNetwork" value="Add network to the chart" action="#{networkDefineManager.updAndRegChart}">
      <f:setPropertyActionListener target="#{networkDefineManager.editMode}" value="create"/>
      <f:setPropertyActionListener target="#{networkDefineManager.preNetworkArr}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.dataWaitArr}" value=""/>
    </h:commandButton>
  </p>
  <p><h:commandLink id="list" value="Network list" action="#{networkDefineManager.referNetworkDefineList}">
    <f:setPropertyActionListener target="#{networkDefineManager.relatedId}" value=""/>
    <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.relatedId}" value=""/>
    <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="#{networkDefineManager.networkSearchDto.searchFlg == 'search_byRelatedId' ? '' : networkDefineManager.networkSearchDto.searchFlg}"/>
  </h:commandLink></p>
</h:form>
</body>
</html>
</f:view>
