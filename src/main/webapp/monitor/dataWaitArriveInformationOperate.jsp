<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Data wait</title></head>
<body>
<h2>Data wait</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTem" value="#{monitorRequestManager.monitorIDTem}"/>,
  agent <h:outputText id="agentNameTem" value="#{monitorRequestManager.agentNameTem}"/>
  <h:outputText id="operateResult" value="(last request: #{monitorRequestManager.operateResult})" rendered="#{not empty monitorRequestManager.operateResult}"/></p>
<h:form id="op">
  <p>Operation <h:selectOneMenu id="selectType" value="#{monitorRequestManager.selectType}">
      <f:selectItem itemValue="ARRIVE" itemLabel="Data arrived"/>
      <f:selectItem itemValue="CANCEL" itemLabel="Cancel the wait"/>
    </h:selectOneMenu>
    cancel <h:selectOneMenu id="selectRadio" value="#{monitorRequestManager.selectRadio}">
      <f:selectItem itemValue="0" itemLabel="all data"/>
      <f:selectItem itemValue="1" itemLabel="the data ID below"/>
    </h:selectOneMenu></p>
  <p>Data ID <h:inputText id="dataId" value="#{monitorRequestManager.dataId}"/></p>
  <p>
    <h:commandButton id="dateWait" action="#{monitorRequestManager.dateWait}" value="Execute">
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
