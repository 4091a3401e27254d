<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Replication history</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Replication history</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="replicateHistory">
  <grid:table generator="ReplicateHistoryGenerator" list="${replicateHistoryManager.replicateListResult.pageList}"
      columns="${replicateHistoryManager.userColumn}" tableid="msv005"/>
  <h:inputHidden id="sortKey" value="#{replicateHistoryManager.sortKey}"/>
  <h:inputHidden id="sortType" value="#{replicateHistoryManager.sortType}"/>
  <h:commandLink id="msv005_sortOnClickBtn" action="#{replicateHistoryManager.referList}" value=""/>
  <p><h:commandButton id="referList" action="#{replicateHistoryManager.referList}" value="Refresh"/>
     <h:commandButton id="referAgentNameList" action="#{replicateHistoryManager.referAgentNameList}" value="Request replication..."/></p>
  <p><h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
