<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Data wait arrivals</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Data wait arrivals</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTemp" value="#{monitorInfoGetManager.monitorIDTemp}"/>,
  agent <h:outputText id="agentNameTemp" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
<h:form id="list">
  <grid:table generator="DataWaitArriveInfoGenerator" list="${monitorInfoGetManager.dataWaitArriveInfoDatalist}"
      columns="${monitorInfoGetManager.userColumn}" tableid="kmk008"/>
  <p>
    <h:commandButton id="referDataWaitArriveInfoList" action="#{monitorInfoGetManager.referDataWaitArriveInfoList}" value="Refresh">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk008"/>
    </h:commandButton>
    <h:commandButton id="initializeDateWait" action="#{monitorRequestManager.initializeDateWait}" value="Data wait...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.agentNameTemp}"/>
    </h:commandButton>
  </p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
<%-- row link of the data ID (grid.js showComWinDataWaitArriveInfo: dataId) --%>
<h:form id="row">
  <h:commandLink id="showComWinDataWaitArriveInfoBtn" action="#{monitorRequestManager.initializeDateWait}" value="">
    <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorIDTemp}"/>
    <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.agentNameTemp}"/>
  </h:commandLink>
</h:form>
</body>
</html>
</f:view>
