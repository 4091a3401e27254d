<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Queue (fixed schedule)</title></head>
<body>
<h2>Queue (fixed schedule)</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTem" value="#{monitorRequestManager.monitorIDTem}"/>,
  agent <h:outputText id="agentNameTem" value="#{monitorRequestManager.agentNameTem}"/>
  <h:outputText id="operateResult" value="(last request: #{monitorRequestManager.operateResult})" rendered="#{not empty monitorRequestManager.operateResult}"/></p>
<p>Last queued on monitor <h:outputText id="monitor" value="#{monitorRequestManager.monitor}"/>,
  agent <h:outputText id="agent" value="#{monitorRequestManager.agent}"/></p>
<h:form id="op">
  <%-- read by MonitorRequestManager.queue as a request parameter (permissions of the monitor screens) --%>
  <input type="hidden" name="fromViewIdFlg" value="monitor"/>
  <p>Schedule date (yyyy/MM/dd) <h:inputText id="dateFrom" value="#{monitorRequestManager.dateFrom}" size="10"/>
    <h:selectBooleanCheckbox id="isLocalMonitor" value="#{monitorRequestManager.isLocalMonitor}"/> local monitor</p>
  <p>System qualifier <h:inputText id="systemQualifierName" value="#{monitorRequestManager.systemQualifierName}"/>
    network group ID <h:inputText id="networkGroupId" value="#{monitorRequestManager.networkGroupId}"/></p>
  <p>Networks (networkId/class, separated by "-", e.g. NET1/A-NET2/B) <h:inputText id="networkListInfo" value="#{monitorRequestManager.networkListInfo}" size="40"/></p>
  <p><h:commandButton id="queue" action="#{monitorRequestManager.queue}" value="Queue"/></p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
