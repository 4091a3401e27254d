<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Executing networks</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Executing networks</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTemp" value="#{monitorInfoGetManager.monitorIDTemp}"/>,
  agent <h:outputText id="agentNameTemp" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
<h:form id="list">
  <grid:table generator="ExecutingNetInfoGenerator" list="${monitorInfoGetManager.executingNetInfoDatalist}"
      columns="${monitorInfoGetManager.userColumn}" tableid="kmk003"/>
  <p>
    <h:commandButton id="referExecutingNetworkList" action="#{monitorInfoGetManager.referExecutingNetworkList}" value="Refresh">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk003"/>
    </h:commandButton>
    <h:commandButton id="initializeExecuteNetworkOperation" action="#{monitorRequestManager.initializeExecuteNetworkOperation}" value="Network operation...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.agentNameTemp}"/>
    </h:commandButton>
  </p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
<%-- row link of the NP number (grid.js showComWin: npNum, jpNum) --%>
<h:form id="row">
  <h:commandLink id="showComWinBtn" action="#{monitorRequestManager.initializeExecuteNetworkOperation}" value="">
    <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorIDTemp}"/>
    <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.agentNameTemp}"/>
  </h:commandLink>
</h:form>
</body>
</html>
</f:view>
