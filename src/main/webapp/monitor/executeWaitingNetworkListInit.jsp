<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Waiting networks</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Waiting networks</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTemp" value="#{monitorInfoGetManager.monitorIDTemp}"/>,
  agent <h:outputText id="agentNameTemp" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
<h:form id="list">
  <p>Date (yyyy/MM/dd) <h:inputText id="scheduleDate" value="#{monitorInfoGetManager.scheduleDate}" size="10"/>
    Execute class (* ? allowed) <h:inputText id="executeId" value="#{monitorInfoGetManager.executeId}" size="8"/>
    Network ID (* ? allowed) <h:inputText id="networkId" value="#{monitorInfoGetManager.networkId}"/>
    <h:commandButton id="referExecuteWaitingNetworkList" action="#{monitorInfoGetManager.referExecuteWaitingNetworkList}" value="Search">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk004"/>
    </h:commandButton></p>
  <grid:table generator="ExecuteWaitNetInfoGenerator" list="${monitorInfoGetManager.executeWaitNetInfoDatalist}"
      columns="${monitorInfoGetManager.userColumn}" tableid="kmk004"/>
  <p>
    <h:commandButton id="referExecuteWaitingNetworkListInit" action="#{monitorInfoGetManager.referExecuteWaitingNetworkListInit}" value="Reset conditions">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk004"/>
    </h:commandButton>
    <h:commandButton id="initializeQueue" action="#{monitorRequestManager.initializeQueue}" value="Queue (fixed schedule)...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.agentNameTemp}"/>
    </h:commandButton>
    <input type="hidden" name="fromViewIdFlg" value="monitor"/>
  </p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
