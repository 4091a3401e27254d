<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<f:view>
<html>
<head><title>Open resource</title></head>
<body>
<h2>Open resource</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTem" value="#{monitorRequestManager.monitorIDTem}"/>,
  agent <h:outputText id="agentNameTem" value="#{monitorRequestManager.agentNameTem}"/>
  <h:outputText id="operateResult" value="(last request: #{monitorRequestManager.operateResult})" rendered="#{not empty monitorRequestManager.operateResult}"/></p>
<h:form id="op">
  <p>Mode <h:selectOneMenu id="selectType" value="#{monitorRequestManager.selectType}">
      <f:selectItem itemValue="MANUAL" itemLabel="Release"/>
      <f:selectItem itemValue="FORCE" itemLabel="Release by force"/>
      <f:selectItem itemValue="CANCEL" itemLabel="Cancel the wait"/>
    </h:selectOneMenu></p>
  <%-- the picker offers the network IDs of the list "Resources taken" --%>
  <c:set var="pickerKey" value="resourceTakeInformation" scope="request"/>
  <c:set var="networkIds" scope="request"><c:forEach items="${monitorInfoGetManager.resourceTakeInfoDatalist}" var="r">${r.networkId},</c:forEach>,</c:set>
  <p>Resource ID <h:inputText id="resourceId" value="#{monitorRequestManager.resourceId}"/>
    network ID <h:inputText id="networkId" value="#{monitorRequestManager.networkId}"/>
    <%@ include file="networkPicker.jspf" %>
    job number <h:inputText id="jobNumber" value="#{monitorRequestManager.jobNumber}" size="4"/>
    job ID <h:inputText id="jobId" value="#{monitorRequestManager.jobId}"/>
    schedule date (yyyy/MM/dd) <h:inputText id="dateFrom" value="#{monitorRequestManager.dateFrom}" size="10"/></p>
  <p>
    <h:commandButton id="openResource" action="#{monitorRequestManager.openResource}" value="Open resource">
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
