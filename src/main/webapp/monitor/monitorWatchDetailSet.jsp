<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Monitor operation</title></head>
<body>
<h2>Monitor operation</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="set">
  <p>Monitor <h:outputText id="monitorID" value="#{monitorInfoGetManager.monitorWatchDto.monitorID}"/>,
    agent <h:outputText id="agentName" value="#{monitorInfoGetManager.monitorWatchDto.agentName}"/>,
    status <h:outputText id="status" value="#{monitorInfoGetManager.monitorWatchDto.status}"/>,
    operation day <h:outputText id="useDay" value="#{monitorInfoGetManager.operationDayInfoDto.useDay}"/></p>
  <%-- every command goes to the monitor shown above --%>
  <p>Start mode <h:selectOneMenu id="monitorDetailKmk002Rdo" value="#{monitorRequestManager.monitorDetailKmk002Rdo}">
      <f:selectItem itemValue="WARM" itemLabel="Warm start"/>
      <f:selectItem itemValue="COLD" itemLabel="Cold start"/>
    </h:selectOneMenu>
    <h:commandButton id="monitorStart" action="#{monitorRequestManager.monitorStart}" value="Start monitor">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorInfoGetManager.monitorWatchDto.monitorID}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorInfoGetManager.monitorWatchDto.agentName}"/>
    </h:commandButton>
    <h:commandButton id="monitorStop" action="#{monitorRequestManager.monitorStop}" value="Stop monitor">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorInfoGetManager.monitorWatchDto.monitorID}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorInfoGetManager.monitorWatchDto.agentName}"/>
    </h:commandButton></p>
  <p>Operation date (yyyy/MM/dd or yyyyMMdd) <h:inputText id="executeDate" value="#{monitorRequestManager.executeDate}" size="10"/>
    <h:commandButton id="updateOperationDate" action="#{monitorRequestManager.updateOperationDate}" value="Change operation date">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorInfoGetManager.monitorWatchDto.monitorID}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorInfoGetManager.monitorWatchDto.agentName}"/>
    </h:commandButton></p>
  <p><h:commandButton id="reloadSystemGroupCoriFire" action="#{monitorRequestManager.reloadSystemGroupCoriFire}" value="Reload system group qualifiers">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorInfoGetManager.monitorWatchDto.monitorID}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorInfoGetManager.monitorWatchDto.agentName}"/>
    </h:commandButton></p>
  <p>Users <h:selectOneMenu id="userInfoType" value="#{monitorRequestManager.userInfoType}">
      <f:selectItem itemValue="0" itemLabel="All users"/>
      <f:selectItem itemValue="1" itemLabel="Users of kind 1"/>
      <f:selectItem itemValue="2" itemLabel="Users of kind 2"/>
    </h:selectOneMenu>
    <h:commandButton id="reloadUserInfo" action="#{monitorRequestManager.reloadUserInfo}" value="Reload user information">
      <f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorInfoGetManager.monitorWatchDto.monitorID}"/>
      <f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorInfoGetManager.monitorWatchDto.agentName}"/>
    </h:commandButton></p>
  <p><h:commandButton id="referMonitorDetail" action="#{monitorInfoGetManager.referMonitorDetail}" value="Monitor detail"/></p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
