<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Task menu</title></head>
<body>
<h2>Task menu</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorId" value="#{requestScope.monitorId}"/>, agent <h:outputText id="agentName" value="#{requestScope.agentName}"/>
  <h:outputText id="related" value=", related #{requestScope.relatedType} #{requestScope.relatedId}" rendered="#{not empty requestScope.relatedId}"/></p>
<h:form id="task">
  <input type="hidden" name="monitorId" value="<h:outputText value="#{requestScope.monitorId}"/>"/>
  <input type="hidden" name="agentName" value="<h:outputText value="#{requestScope.agentName}"/>"/>
  <input type="hidden" name="agentVer" value="<h:outputText value="#{requestScope.agentVer}"/>"/>
  <input type="hidden" name="optionFlag" value="<h:outputText value="#{requestScope.optionFlag}"/>"/>
  <%-- from SystemAuthenticationManager.selectMonitorMasterIDRelated: a holiday ID opens the schedules using it,
       a schedule ID the network schedules, a data wait ID the networks --%>
  <input type="hidden" name="relatedId" value="<h:outputText value="#{requestScope.relatedId}"/>"/>
  <input type="hidden" name="relatedType" value="<h:outputText value="#{requestScope.relatedType}"/>"/>
  <h3>Definitions</h3>
  <p>
    <h:commandLink id="networkDefineList" action="#{networkDefineManager.referNetworkDefineList}" value="Network definitions">
      <f:setPropertyActionListener target="#{networkDefineManager.relatedId}" value="#{param.relatedType == 'datawait' ? param.relatedId : ''}"/>
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.relatedId}" value="#{param.relatedType == 'datawait' ? param.relatedId : ''}"/>
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="#{networkDefineManager.networkSearchDto.searchFlg == 'search_byRelatedId' ? '' : networkDefineManager.networkSearchDto.searchFlg}"/>
    </h:commandLink>
  </p>
  <h3>Other definitions</h3>
  <p>
    <h:commandLink id="expandJobList" action="#{expandJobDefineManager.referExpandJobList}" value="Expand jobs">
    <f:setPropertyActionListener target="#{expandJobDefineManager.agentName}" value="#{param.agentName}"/>
    <f:setPropertyActionListener target="#{expandJobDefineManager.monitorId}" value="#{param.monitorId}"/>
    <f:setPropertyActionListener target="#{expandJobDefineManager.agentVerHid}" value="#{param.agentVer}"/>
    <f:setPropertyActionListener target="#{expandJobDefineManager.initFlag}" value="0"/>
  </h:commandLink>
    <h:commandLink id="sapDefaultList" action="#{expandJobDefineManager.referSapDefaultList}" value="Default job definitions">
    <f:setPropertyActionListener target="#{expandJobDefineManager.agentName}" value="#{param.agentName}"/>
    <f:setPropertyActionListener target="#{expandJobDefineManager.monitorId}" value="#{param.monitorId}"/>
    <f:setPropertyActionListener target="#{expandJobDefineManager.initFlag}" value="0"/>
  </h:commandLink>
    <h:commandLink id="dataWaitSearch" action="#{dataWaitDefineManager.initMain}" value="Data waits">
    <f:setPropertyActionListener target="#{dataWaitDefineManager.agentName}" value="#{param.agentName}"/>
    <f:setPropertyActionListener target="#{dataWaitDefineManager.monitorId}" value="#{param.monitorId}"/>
  </h:commandLink>
    <h:commandLink id="masterPrecedeList" action="#{masterPrecedeNetworkDefineManager.refer}" value="Precede networks between masters">
    <f:setPropertyActionListener target="#{masterPrecedeNetworkDefineManager.agentName}" value="#{param.agentName}"/>
    <f:setPropertyActionListener target="#{masterPrecedeNetworkDefineManager.monitorId}" value="#{param.monitorId}"/>
  </h:commandLink>
    <h:commandLink id="workDefineList" action="#{workDefManager.referWorkSearchList}" value="Works (events and actions)">
    <f:setPropertyActionListener target="#{workDefManager.agentName}" value="#{param.agentName}"/>
    <f:setPropertyActionListener target="#{workDefManager.monitorId}" value="#{param.monitorId}"/>
  </h:commandLink>
  </p>
  <h3>Schedules</h3>
  <p>
    <h:commandLink id="scheduleDefine" action="#{scheduleDefineManager.initSchedleInfo}" value="Schedules">
      <f:setPropertyActionListener target="#{scheduleDefineManager.agentName}" value="#{param.agentName}"/>
      <f:setPropertyActionListener target="#{scheduleDefineManager.monitorId}" value="#{param.monitorId}"/>
      <f:setPropertyActionListener target="#{scheduleDefineManager.relatedId}" value="#{param.relatedType == 'holiday' ? param.relatedId : ''}"/>
    </h:commandLink> |
    <h:commandLink id="networkSchedule" action="#{networkScheduleManager.init}" value="Network schedules">
      <f:setPropertyActionListener target="#{networkScheduleManager.agentName}" value="#{param.agentName}"/>
      <f:setPropertyActionListener target="#{networkScheduleManager.monitorId}" value="#{param.monitorId}"/>
      <f:setPropertyActionListener target="#{networkScheduleManager.relatedId}" value="#{param.relatedType == 'schedule' ? param.relatedId : ''}"/>
    </h:commandLink> |
    <h:commandLink id="dailyNetworkSchedule" action="#{dailyNetworkScheduleManager.refreshAll}" value="Daily network schedule">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.agentName}" value="#{param.agentName}"/>
      <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.monitorId}" value="#{param.monitorId}"/>
    </h:commandLink>
  </p>
  <h3>Watching</h3>
  <p>
    <h:commandLink id="watchConditionList" action="#{watchConditionDefineManager.referWatchConditionList}" value="Watch conditions">
      <f:setPropertyActionListener target="#{watchConditionDefineManager.watchConditionDto.userType}" value="U"/>
    </h:commandLink> |
    <h:commandLink id="watchMain" action="#{watchConditionDefineManager.newWatchConditionDefineInit}" value="Watch"/>
  </p>
  <h3>Holidays</h3>
  <p>
    <h:commandLink id="holidayDefList" action="#{holidayDefManager.referList}" value="Holiday definitions">
      <f:setPropertyActionListener target="#{holidayDefManager.agentName}" value="#{param.agentName}"/>
      <f:setPropertyActionListener target="#{holidayDefManager.monitorId}" value="#{param.monitorId}"/>
      <f:setPropertyActionListener target="#{holidayDefManager.newFlagHoliday}" value="0"/>
    </h:commandLink> |
    <h:commandLink id="holidayInfoList" action="#{holidayInfoManager.referHolidayInfoList}" value="Holiday calendars">
      <f:setPropertyActionListener target="#{holidayInfoManager.agentName}" value="#{param.agentName}"/>
      <f:setPropertyActionListener target="#{holidayInfoManager.monitorId}" value="#{param.monitorId}"/>
      <f:setPropertyActionListener target="#{holidayInfoManager.holidaySearchFormInitPageCount}" value="new"/>
    </h:commandLink>
  </p>
  <h3>Monitoring</h3>
  <p>
    <h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.monitorWatchFormMonitorIDTemp}" value="#{param.monitorId}"/>
      <f:setPropertyActionListener target="#{monitorInfoGetManager.monitorWatchFormAgentNameTemp}" value="#{param.agentName}"/>
    </h:commandLink>
  </p>
  <h3>Administration</h3>
  <p>
    <h:commandLink id="agentList" action="#{agentManager.referList}" value="Agents"><f:setPropertyActionListener target="#{agentManager.newFlag}" value="0"/></h:commandLink> |
    <h:commandLink id="alertLogList" action="#{alertLogManager.referList}" value="Alert log"><f:setPropertyActionListener target="#{alertLogManager.newFlag}" value="0"/></h:commandLink> |
    <h:commandLink id="commandLogList" action="#{commandLogManager.referList}" value="Command log"><f:setPropertyActionListener target="#{commandLogManager.newFlag}" value="0"/></h:commandLink> |
    <h:commandLink id="securityLogList" action="#{securityLogManager.referList}" value="Security log"><f:setPropertyActionListener target="#{securityLogManager.newFlag}" value="0"/></h:commandLink> |
    <h:commandLink id="replicateHistoryList" action="#{replicateHistoryManager.referList}" value="Replication history"/>
  </p>
  <h3>Users</h3>
  <p>
    <h:commandLink id="resourceGroups" action="#{resourceGroupDefineManager.readAllResGrpList}" value="Resource groups"/> |
    <h:commandLink id="userResources" action="#{resourceDefineManager.readResourceDefine}" value="Users' resources"/>
  </p>
  <p><h:outputLink value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
