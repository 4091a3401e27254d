<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Network check files</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Network check files</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTemp" value="#{monitorInfoGetManager.monitorIDTemp}"/>,
  agent <h:outputText id="agentNameTemp" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
<h:form id="list">
  <grid:table generator="NetworkCheckFileListGenerator" list="${monitorInfoGetManager.networkCheckFileListDatalist}"
      columns="${monitorInfoGetManager.userColumn}" tableid="kmk011"/>
  <p>
    <h:commandButton id="referNetworkCheckFileList" action="#{monitorInfoGetManager.referNetworkCheckFileList}" value="Refresh">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk011"/>
    </h:commandButton>
    <h:commandButton id="initializeNetworkCheckFileInfo" action="#{monitorRequestManager.initializeNetworkCheckFileInfo}" value="Network check file...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.agentNameTemp}"/>
    </h:commandButton>
  </p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
<%-- row link of the network ID (grid.js showComWinNetCheckF: networkId, queuingDate) --%>
<h:form id="row">
  <h:commandLink id="showComWinNetCheckFBtn" action="#{monitorRequestManager.initializeNetworkCheckFileInfo}" value="">
    <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorIDTemp}"/>
    <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.agentNameTemp}"/>
  </h:commandLink>
</h:form>
</body>
</html>
</f:view>
