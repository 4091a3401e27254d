<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Check definitions</title></head>
<body>
<h2>Check definitions</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="op">
  <p>Agent <h:selectOneMenu id="agentNameC" value="#{monitorRequestManager.consistencyCheckFormAgentNameC}">
      <f:selectItems value="#{monitorInfoGetManager.agentIdItems}"/>
    </h:selectOneMenu></p>
  <p>Definitions:
    <h:selectBooleanCheckbox id="consistencyCheckFormNetworkDefine" value="#{monitorRequestManager.consistencyCheckFormNetworkDefine}"/> networks
    <h:selectBooleanCheckbox id="consistencyCheckFormExtendJobDefine" value="#{monitorRequestManager.consistencyCheckFormExtendJobDefine}"/> extended jobs
    <h:selectBooleanCheckbox id="consistencyCheckFormNetworkGroupDefine" value="#{monitorRequestManager.consistencyCheckFormNetworkGroupDefine}"/> network groups
    <h:selectBooleanCheckbox id="consistencyCheckFormMasterPrecedeNetworkDefine" value="#{monitorRequestManager.consistencyCheckFormMasterPrecedeNetworkDefine}"/> preceding networks between masters
    <h:selectBooleanCheckbox id="consistencyCheckFormDataWaitDefine" value="#{monitorRequestManager.consistencyCheckFormDataWaitDefine}"/> data waits
    <h:selectBooleanCheckbox id="consistencyCheckFormHolidayDefine" value="#{monitorRequestManager.consistencyCheckFormHolidayDefine}"/> holidays
    <h:selectBooleanCheckbox id="consistencyCheckFormPluginDefine" value="#{monitorRequestManager.consistencyCheckFormPluginDefine}"/> plug-ins
    <h:selectBooleanCheckbox id="consistencyCheckFormScheduleDefine" value="#{monitorRequestManager.consistencyCheckFormScheduleDefine}"/> schedules
    <h:selectBooleanCheckbox id="consistencyCheckFormResourceDefine" value="#{monitorRequestManager.consistencyCheckFormResourceDefine}"/> resources
  </p>
  <p><h:commandButton id="checkDefineInfo" action="#{monitorRequestManager.checkDefineInfo}" value="Check"/></p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
