<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Monitor detail</title></head>
<body>
<h2>Monitor detail</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="detail">
  <p>Monitor <h:outputText id="monitorID" value="#{monitorInfoGetManager.monitorWatchDto.monitorID}"/>,
    agent <h:outputText id="agentName" value="#{monitorInfoGetManager.monitorWatchDto.agentName}"/>
    (version <h:outputText id="agentVer" value="#{monitorInfoGetManager.monitorWatchDto.agentVer}"/>),
    status <h:outputText id="status" value="#{monitorInfoGetManager.monitorWatchDto.status}"/></p>
  <p>Operation day <h:outputText id="useDay" value="#{monitorInfoGetManager.operationDayInfoDto.useDay}"/></p>
  <%-- dealFlag chooses the authority checked before the change screen opens --%>
  <p>
    <h:commandButton id="startEnd" action="#{monitorInfoGetManager.referMonitorDetailSet}" value="Start / stop monitor...">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.dealFlag}" value="STARTEND"/>
    </h:commandButton>
    <h:commandButton id="changeDate" action="#{monitorInfoGetManager.referMonitorDetailSet}" value="Change operation date...">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.dealFlag}" value="CHANGE"/>
    </h:commandButton>
    <h:commandButton id="referNetworkLogList" action="#{monitorInfoGetManager.referNetworkLogList}" value="Network log of the operation day">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk010"/>
    </h:commandButton>
  </p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
