<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Load balancing</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Load balancing</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTemp" value="#{monitorInfoGetManager.monitorIDTemp}"/>,
  agent <h:outputText id="agentNameTemp" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
<h:form id="list">
  <p>System group qualifier <h:outputText id="systemGroupQualifier" value="#{monitorInfoGetManager.systemGroupQualifier}"/></p>
  <grid:table generator="LoadBalancingInfoGenerator" list="${monitorInfoGetManager.loadBalancingInfoDatalist}"
      columns="${monitorInfoGetManager.userColumn}" tableid="kmk006"/>
  <p>
    <h:commandButton id="referLoadBreakUpInfoList" action="#{monitorInfoGetManager.referLoadBreakUpInfoList}" value="Refresh">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk006"/>
    </h:commandButton>
    <h:commandButton id="referGrpList" action="#{monitorInfoGetManager.referGrpList}" value="Group list"/>
  </p>
  <%-- switches the system qualifier of the group: the current state is sent, the opposite is requested --%>
  <p>System qualifier <h:inputText id="systemQualifier" value="#{monitorInfoGetManager.systemQualifier}"/>
    now <h:selectOneMenu id="onOff" value="#{monitorInfoGetManager.onOff}">
      <f:selectItem itemValue="ON" itemLabel="ON"/>
      <f:selectItem itemValue="OFF" itemLabel="OFF"/>
    </h:selectOneMenu>
    <h:commandButton id="updateLoadBreakupInformationAction" action="#{monitorInfoGetManager.updateLoadBreakupInformationAction}" value="Switch">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk006"/>
    </h:commandButton></p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
