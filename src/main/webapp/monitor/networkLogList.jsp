<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Network log</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Network log</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTemp" value="#{monitorInfoGetManager.monitorIDTemp}"/>,
  agent <h:outputText id="agentNameTemp" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
<p>Operation day <h:outputText id="useDay" value="#{monitorInfoGetManager.operationDayInfoDto.useDay}"/></p>
<h:form id="list">
  <grid:table generator="NetworkLogListGenerator" list="${monitorInfoGetManager.networkLogListDatalist}"
      columns="${monitorInfoGetManager.userColumn}" tableid="kmk010"/>
  <p>
    <h:commandButton id="referNetworkLogList" action="#{monitorInfoGetManager.referNetworkLogList}" value="Refresh">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk010"/>
    </h:commandButton>
  </p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
