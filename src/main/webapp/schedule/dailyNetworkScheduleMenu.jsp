<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Daily network schedule</title></head>
<body>
<h2>Daily network schedule</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="menu">
  <input type="hidden" name="agentName" value="<h:outputText value="#{dailyNetworkScheduleManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{dailyNetworkScheduleManager.monitorId}"/>"/>
  <p>Date (yyyyMMdd) <h:inputText id="date" size="10" value="#{dailyNetworkScheduleManager.mainFormdateS}"/></p>

  <h3>Groups</h3>
  <h:dataTable id="groups" value="#{dailyNetworkScheduleManager.netGrpList}" var="g">
    <h:column>
      <h:commandLink id="group" action="#{dailyNetworkScheduleManager.referNetworkDefineList}" value="#{g.netwkGrpId}">
        <f:param name="SEARCH_FLG" value="search_byGroup"/>
        <f:param name="networkGroupId" value="#{g.netwkGrpId}"/>
        <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.sortKey}" value="networkId"/>
      </h:commandLink>
    </h:column>
    <h:column><h:outputText value="#{g.netGrpName}"/></h:column>
  </h:dataTable>
  <p><h:commandLink id="noGroup" action="#{dailyNetworkScheduleManager.referNetworkDefineList}" value="Networks of no group">
      <f:param name="SEARCH_FLG" value="search_byGroup"/>
      <f:param name="networkGroupId" value="null"/>
  <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.sortKey}" value="networkId"/>
    </h:commandLink></p>

  <h3>Search</h3>
  <table>
    <tr><td>Network ID</td><td><h:inputText id="networkId" value="#{dailyNetworkScheduleManager.networkId}"/></td>
      <td>Group ID</td><td><h:inputText id="networkGroupId" value="#{dailyNetworkScheduleManager.networkGroupId}"/></td></tr>
    <tr><td>Hold code</td><td><h:inputText id="holdCode" value="#{dailyNetworkScheduleManager.holdCode}"/></td>
      <td>System qualifier</td><td>
      <h:selectOneMenu id="systemQualifier" value="#{dailyNetworkScheduleManager.systemQualifier}">
        <f:selectItem itemValue="" itemLabel=""/>
        <f:selectItems value="#{dailyNetworkScheduleManager.sysQprItems}"/>
      </h:selectOneMenu></td></tr>
    <tr><td>Class</td><td><h:inputText id="klass" value="#{dailyNetworkScheduleManager.klass}"/></td>
      <td>Priority</td><td><h:inputText id="priority" value="#{dailyNetworkScheduleManager.priority}"/></td></tr>
    <tr><td>Job ID</td><td><h:inputText id="jobId" value="#{dailyNetworkScheduleManager.jobId}"/></td>
      <td>Resource ID</td><td><h:inputText id="resourceId" value="#{dailyNetworkScheduleManager.resourceId}"/></td></tr>
    <tr><td>Job user</td><td><h:inputText id="jobExecUserId" value="#{dailyNetworkScheduleManager.jobExecUserId}"/></td><td></td><td></td></tr>
    <tr><td>Start time from (hh mm)</td><td><h:inputText id="startTime1Hour" size="2" value="#{dailyNetworkScheduleManager.startTime1Hour}"/>
      <h:inputText id="startTime1Minute" size="2" value="#{dailyNetworkScheduleManager.startTime1Minute}"/></td>
      <td>to (hh mm)</td><td><h:inputText id="startTime2Hour" size="2" value="#{dailyNetworkScheduleManager.startTime2Hour}"/>
      <h:inputText id="startTime2Minute" size="2" value="#{dailyNetworkScheduleManager.startTime2Minute}"/></td></tr>
  </table>
  <p>
    <h:commandButton id="search" action="#{dailyNetworkScheduleManager.referNetworkDefineList}" value="Show networks of the date">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.editMode}" value="search"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.hasSearch}" value="true"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.sortKey}" value="networkId"/>
    </h:commandButton>
    <h:commandButton id="chart" action="#{dailyNetworkScheduleManager.referNetworkDefineListChart}" value="Chart">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.ddn002MenuFormdate}" value="#{dailyNetworkScheduleManager.mainFormdateS}"/>
    </h:commandButton>
    <h:commandButton id="refreshAll" action="#{dailyNetworkScheduleManager.refreshAll}" value="Reload"/>
  </p>
  <p><h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
