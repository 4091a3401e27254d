<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Create schedule</title></head>
<body>
<h2>Create schedule</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTem" value="#{monitorRequestManager.monitorIDTem}"/>,
  agent <h:outputText id="agentNameTem" value="#{monitorRequestManager.agentNameTem}"/></p>
<h:form id="op">
  <p>Schedule date (yyyy/MM/dd) <h:inputText id="dateFrom" value="#{monitorRequestManager.dateFrom}" size="10"/></p>
  <p>System qualifier <h:inputText id="systemQualifierName" value="#{monitorRequestManager.systemQualifierName}"/>
    network group ID <h:inputText id="networkGroupId" value="#{monitorRequestManager.networkGroupId}"/></p>
  <p>Networks (networkId/class, separated by "-", e.g. NET1/A-NET2/B) <h:inputText id="networkListInfo" value="#{monitorRequestManager.networkListInfo}" size="40"/></p>
  <p>
    <h:commandButton id="createSchedule" action="#{monitorRequestManager.createSchedule}" value="Create schedule">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorRequestManager.monitorIDTem}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorRequestManager.agentNameTem}"/>
    </h:commandButton>
  </p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
