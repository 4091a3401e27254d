<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Daily network</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Daily network</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="edit">
  <input type="hidden" name="agentName" value="<h:outputText value="#{dailyNetworkScheduleManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{dailyNetworkScheduleManager.monitorId}"/>"/>
  <table>
    <tr><td>Network</td><td><h:outputText id="networkId" value="#{dailyNetworkScheduleManager.networkDefineDto.networkId}"/>
      <h:outputText id="comment" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.netWorkComment}"/></td></tr>
    <tr><td>Date</td><td><h:outputText id="schDate" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnwkSchDate}"/></td></tr>
    <tr><td>Start time (hh mm)</td><td><h:inputText id="stimeHour" size="2" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.stimeHour}"/>
      <h:inputText id="stimeMinute" size="2" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.stimeMinute}"/></td></tr>
    <tr><td>Hold code (one character, blank = none)</td><td><h:inputText id="dnHoldCode" size="2" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnHoldCode}"/></td></tr>
    <tr><td>Class</td><td><h:inputText id="dnNetWorkClass" size="2" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnNetWorkClass}"/></td></tr>
    <tr><td>Priority</td><td><h:inputText id="dnPriority" size="2" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnPriority}"/></td></tr>
    <tr><td>Execute ID</td><td><h:inputText id="dnExecid" size="2" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnExecid}"/></td></tr>
    <tr><td>System qualifier</td><td>
      <h:selectOneMenu id="dnSysqpr" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnSysqpr}">
        <f:selectItem itemValue="" itemLabel=""/>
        <f:selectItems value="#{dailyNetworkScheduleManager.sysQprItems}"/>
      </h:selectOneMenu></td></tr>
    <tr><td>User field</td><td><h:inputText id="dnUserField" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnUserField}"/></td></tr>
    <tr><td>Resource check (0/1)</td><td><h:inputText id="resourceFlag" size="2" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.resourceFlag}"/></td></tr>
    <tr><td>Repeat interval (minutes)</td><td><h:inputText id="startTimeInterval" size="4" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.startTimeInterval}"/>
      until (hh mm) <h:inputText id="intervalEndTimeH" size="2" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.intervalEndTimeH}"/>
      <h:inputText id="intervalEndTimeM" size="2" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.intervalEndTimeM}"/></td></tr>
    <tr><td>Preceding networks (as sent by the list editor)</td><td><h:inputText id="preNetworkArr" value="#{dailyNetworkScheduleManager.preNetworkArr}"/></td></tr>
  </table>
  <p>
    <h:commandButton id="regist" action="#{dailyNetworkScheduleManager.registNetworkDefine}" value="Save"/>
    <h:commandButton id="refreshMain" action="#{dailyNetworkScheduleManager.refreshMain}" value="Reload">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.sortKey}" value="jobNumber"/>
    </h:commandButton>
    <h:commandButton id="editData" action="#{dailyNetworkScheduleManager.referNetworkInfoEditData}" value="Edit"/>
    <h:commandLink id="validationDays" action="#{dailyNetworkScheduleManager.referValidationDayList}" value="Effective dates">
      <f:param name="netWorkId" value="#{dailyNetworkScheduleManager.networkDefineDto.networkId}"/>
      <f:param name="effectNumber" value="#{dailyNetworkScheduleManager.networkDefineDto.effectiveNumber1}"/>
    </h:commandLink>
    <h:commandButton id="list" action="#{dailyNetworkScheduleManager.referNetworkDefineList}" value="Back to the list">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.sortKey}" value="networkId"/>
    </h:commandButton>
  </p>
  <h3>Jobs</h3>
  <grid:table generator="DailyNetworkScheduleJobGenerator" list="${dailyNetworkScheduleManager.networkDefineDto.jobInfoList}"
      columns="${dailyNetworkScheduleManager.userColumn}" tableid="${dailyNetworkScheduleManager.tableid}"/>
</h:form>
</body>
</html>
</f:view>
