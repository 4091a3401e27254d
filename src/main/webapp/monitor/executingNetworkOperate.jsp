<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<f:view>
<html>
<head><title>Network operation</title></head>
<body>
<h2>Network operation</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTem" value="#{monitorRequestManager.monitorIDTem}"/>,
  agent <h:outputText id="agentNameTem" value="#{monitorRequestManager.agentNameTem}"/>
  <h:outputText id="operateResult" value="(last request: #{monitorRequestManager.operateResult})" rendered="#{not empty monitorRequestManager.operateResult}"/></p>
<h:form id="op">
  <p>Operation <h:selectOneMenu id="selectType" value="#{monitorRequestManager.selectType}">
      <f:selectItem itemValue="NPH" itemLabel="Hold network partitions"/>
      <f:selectItem itemValue="NPR" itemLabel="Release network partitions"/>
      <f:selectItem itemValue="NPU" itemLabel="Change class of network partitions"/>
      <f:selectItem itemValue="JPH" itemLabel="Hold job partitions"/>
      <f:selectItem itemValue="JPR" itemLabel="Release job partitions"/>
      <f:selectItem itemValue="JPU" itemLabel="Change class of job partitions"/>
      <f:selectItem itemValue="STOP" itemLabel="Stop network"/>
      <f:selectItem itemValue="GO" itemLabel="Resume network"/>
    </h:selectOneMenu></p>
  <p>Partition number from <h:inputText id="numFrom" value="#{monitorRequestManager.numFrom}" size="4"/>
    to <h:inputText id="numTo" value="#{monitorRequestManager.numTo}" size="4"/>
    class <h:inputText id="executeClass" value="#{monitorRequestManager.executeClass}" size="4"/>
    (partition operations)</p>
  <%-- the picker offers the network IDs of the list "Executing networks" --%>
  <c:set var="pickerKey" value="executingNetworkInformation" scope="request"/>
  <c:set var="networkIds" scope="request"><c:forEach items="${monitorInfoGetManager.executingNetInfoDatalist}" var="r">${r.networkId},</c:forEach>,</c:set>
  <p>Network ID <h:inputText id="networkId" value="#{monitorRequestManager.networkId}"/>
    <%@ include file="networkPicker.jspf" %> (stop, resume)</p>
  <p>
    <h:commandButton id="executeNetworkOperation" action="#{monitorRequestManager.executeNetworkOperation}" value="Execute">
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
