<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<f:view>
<html>
<head><title>Abnormal end</title></head>
<body>
<h2>Abnormal end</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTem" value="#{monitorRequestManager.monitorIDTem}"/>,
  agent <h:outputText id="agentNameTem" value="#{monitorRequestManager.agentNameTem}"/>
  <h:outputText id="operateResult" value="(last request: #{monitorRequestManager.operateResult})" rendered="#{not empty monitorRequestManager.operateResult}"/></p>
<h:form id="op">
  <%-- the picker offers the network IDs of the list "Abnormal ends" --%>
  <c:set var="pickerKey" value="abendInformationList" scope="request"/>
  <c:set var="networkIds" scope="request"><c:forEach items="${monitorInfoGetManager.abendInfoListDatalist}" var="r">${r.networkId},</c:forEach>,</c:set>
  <p>Network ID <h:inputText id="networkId" value="#{monitorRequestManager.networkId}"/>
    <%@ include file="networkPicker.jspf" %>
    schedule date (yyyy/MM/dd) <h:inputText id="dateFrom" value="#{monitorRequestManager.dateFrom}" size="10"/>
    <h:selectBooleanCheckbox id="hasCheckedFreeOn" value="#{monitorRequestManager.hasCheckedFreeOn}"/> free resources</p>
  <p>
    <h:commandButton id="abnormalEnd" action="#{monitorRequestManager.abnormalEnd}" value="End abnormally">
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
