<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Monitoring</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Monitoring</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="watch">
  <%-- the monitor and agent every state list and command below works on --%>
  <p>Monitor <h:selectOneMenu id="formMonitorId" value="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}">
       <f:selectItems value="#{monitorInfoGetManager.monitorIdItems}"/>
     </h:selectOneMenu>
     Agent <h:selectOneMenu id="formAgentName" value="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}">
       <f:selectItems value="#{monitorInfoGetManager.agentIdItems}"/>
     </h:selectOneMenu>
     <h:commandButton id="referMonitorDetail" action="#{monitorInfoGetManager.referMonitorDetail}" value="Monitor detail">
       <f:setPropertyActionListener target="#{monitorInfoGetManager.kmk001MonitorHID}" value="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}"/>
       <f:setPropertyActionListener target="#{monitorInfoGetManager.kmk001AgentHID}" value="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}"/>
     </h:commandButton></p>

  <h3>State lists</h3>
  <p>
    <h:commandButton id="referExecutingNetworkList" action="#{monitorInfoGetManager.referExecutingNetworkList}" value="Executing networks">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk003"/>
    </h:commandButton>
    <h:commandButton id="referExecuteWaitingNetworkListInit" action="#{monitorInfoGetManager.referExecuteWaitingNetworkListInit}" value="Waiting networks">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk004"/>
    </h:commandButton>
    <h:commandButton id="referAbnormalEndInfoList" action="#{monitorInfoGetManager.referAbnormalEndInfoList}" value="Abnormal ends">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk007"/>
    </h:commandButton>
    <h:commandButton id="referTimerQueueList" action="#{monitorInfoGetManager.referTimerQueueList}" value="Timer queue">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk009"/>
    </h:commandButton>
    <h:commandButton id="referNetworkLogList" action="#{monitorInfoGetManager.referNetworkLogList}" value="Network log">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk010"/>
    </h:commandButton>
    <h:commandButton id="referNetworkCheckFileList" action="#{monitorInfoGetManager.referNetworkCheckFileList}" value="Network check files">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk011"/>
    </h:commandButton>
    <h:commandButton id="referResourceGetInfoList" action="#{monitorInfoGetManager.referResourceGetInfoList}" value="Resources taken">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk005"/>
    </h:commandButton>
    <h:commandButton id="referDataWaitArriveInfoList" action="#{monitorInfoGetManager.referDataWaitArriveInfoList}" value="Data wait arrivals">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk008"/>
    </h:commandButton>
    <h:commandButton id="referGrpList" action="#{monitorInfoGetManager.referGrpList}" value="System group qualifiers (load balancing)"/>
  </p>

  <h3>Commands</h3>
  <%-- read by MonitorRequestManager as a request parameter (queue: permissions of the monitor screens) --%>
  <input type="hidden" name="fromViewIdFlg" value="monitor"/>
  <p>
    <h:commandButton id="initializeExecuteNetworkOperation" action="#{monitorRequestManager.initializeExecuteNetworkOperation}" value="Network operation...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}"/>
    </h:commandButton>
    <h:commandButton id="initializeAbnormalEnd" action="#{monitorRequestManager.initializeAbnormalEnd}" value="Abnormal end...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}"/>
    </h:commandButton>
    <h:commandButton id="initializeDateWait" action="#{monitorRequestManager.initializeDateWait}" value="Data wait...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}"/>
    </h:commandButton>
    <h:commandButton id="initializeOpenResource" action="#{monitorRequestManager.initializeOpenResource}" value="Open resource...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}"/>
    </h:commandButton>
    <h:commandButton id="initializeNetworkCheckFileInfo" action="#{monitorRequestManager.initializeNetworkCheckFileInfo}" value="Network check file...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}"/>
    </h:commandButton>
  </p>
  <p>
    <h:commandButton id="initializeQueue" action="#{monitorRequestManager.initializeQueue}" value="Queue (fixed schedule)...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}"/>
    </h:commandButton>
    <h:commandButton id="initializeCreateSchedule" action="#{monitorRequestManager.initializeCreateSchedule}" value="Create schedule...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}"/>
    </h:commandButton>
    <h:commandButton id="initializeRemakeSchedule" action="#{monitorRequestManager.initializeRemakeSchedule}" value="Remake schedule...">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}"/>
    </h:commandButton>
  </p>
  <p>
    <h:commandButton id="initializeImport" action="#{monitorRequestManager.initializeImport}" value="Import definitions..."/>
    <h:commandButton id="initializeExport" action="#{monitorRequestManager.initializeExport}" value="Export definitions..."/>
    <h:commandButton id="initializeCheck" action="#{monitorRequestManager.initializeCheck}" value="Check definitions..."/>
  </p>

  <h3>Monitors</h3>
  <p>Sort by <h:selectOneMenu id="sortKey" value="#{monitorInfoGetManager.sortKey}">
       <f:selectItem itemValue="1" itemLabel="Monitor ID"/>
       <f:selectItem itemValue="2" itemLabel="Agent"/>
       <f:selectItem itemValue="3" itemLabel="Status"/>
     </h:selectOneMenu>
     <h:selectOneMenu id="sortType" value="#{monitorInfoGetManager.sortType}">
       <f:selectItem itemValue="0" itemLabel="Ascending"/>
       <f:selectItem itemValue="1" itemLabel="Descending"/>
     </h:selectOneMenu>
     <h:commandButton id="referMonitorList" action="#{monitorInfoGetManager.referMonitorList}" value="Refresh">
       <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk001"/>
     </h:commandButton></p>
  <%-- the state lists load their own columns into the same userColumn: the monitors are drawn
       with the columns of kmk001 only, as Refresh loads them --%>
  <grid:table generator="MonitorWatchListGenerator" list="${monitorInfoGetManager.searchResult.pageList}"
      columns="${monitorInfoGetManager.tableId == 'kmk001' ? monitorInfoGetManager.userColumn : null}" tableid="kmk001"/>
  <p><h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
<%-- row link of the monitor list (grid.js openDetails: monitorId, agentName) --%>
<h:form id="row">
  <h:inputHidden id="monitorId" value="#{monitorInfoGetManager.kmk001MonitorHID}"/>
  <h:inputHidden id="agentName" value="#{monitorInfoGetManager.kmk001AgentHID}"/>
  <h:commandLink id="openDetailsBtn" action="#{monitorInfoGetManager.referMonitorDetail}" value=""/>
</h:form>
</body>
</html>
</f:view>
