<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Export definitions</title></head>
<body>
<h2>Export definitions</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="op">
  <p>Agent <h:selectOneMenu id="agentNameE" value="#{monitorRequestManager.exportOperationFormAgentNameE}">
      <f:selectItems value="#{monitorInfoGetManager.agentIdItems}"/>
    </h:selectOneMenu></p>
  <p>Definitions:
    <h:selectBooleanCheckbox id="exportOperationFormNetworkDefine" value="#{monitorRequestManager.exportOperationFormNetworkDefine}"/> networks
    <h:selectBooleanCheckbox id="exportOperationFormExtendJobDefine" value="#{monitorRequestManager.exportOperationFormExtendJobDefine}"/> extended jobs
    <h:selectBooleanCheckbox id="exportOperationFormNetworkGroupDefine" value="#{monitorRequestManager.exportOperationFormNetworkGroupDefine}"/> network groups
    <h:selectBooleanCheckbox id="exportOperationFormMasterPrecedeNetworkDefine" value="#{monitorRequestManager.exportOperationFormMasterPrecedeNetworkDefine}"/> preceding networks between masters
    <h:selectBooleanCheckbox id="exportOperationFormDataWaitDefine" value="#{monitorRequestManager.exportOperationFormDataWaitDefine}"/> data waits
    <h:selectBooleanCheckbox id="exportOperationFormHolidayDefine" value="#{monitorRequestManager.exportOperationFormHolidayDefine}"/> holidays
    <h:selectBooleanCheckbox id="exportOperationFormPluginDefine" value="#{monitorRequestManager.exportOperationFormPluginDefine}"/> plug-ins
    <h:selectBooleanCheckbox id="exportOperationFormScheduleDefine" value="#{monitorRequestManager.exportOperationFormScheduleDefine}"/> schedules
    <h:selectBooleanCheckbox id="exportOperationFormResourceDefine" value="#{monitorRequestManager.exportOperationFormResourceDefine}"/> resources
  </p>
  <p>Networks only: network group ID <h:inputText id="networkGroupId" value="#{monitorRequestManager.exportOperationFormNetworkGroupId}"/>
    designated date (yyyyMMdd) <h:inputText id="selectDate" value="#{monitorRequestManager.defineInfoProcessDto.selectDate}" size="10"/></p>
  <p><h:commandButton id="exportDefineInfo" action="#{monitorRequestManager.exportDefineInfo}" value="Export"/></p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
