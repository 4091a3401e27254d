<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Agent list</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Agent list</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="agentList">
  <grid:table generator="AgentListGenerator" list="${agentManager.searchResult.pageList}"
      columns="${agentManager.userColumn}" tableid="mag001"/>
  <%-- row checkbox (select0 = agent name), header sort (sortKey/sortType), row link (agentName) --%>
  <h:inputHidden id="select0" value="#{agentManager.connAgentDto.agentName}"/>
  <h:inputHidden id="sortKey" value="#{agentManager.sortKey}"/>
  <h:inputHidden id="sortType" value="#{agentManager.sortType}"/>
  <h:commandLink id="mag001_sortOnClickBtn" action="#{agentManager.referList}" value=""/>
  <h:commandLink id="agentListLinkBtn" action="#{agentManager.refer}" value=""/>
  <p>
    Page <h:inputText id="page" value="#{agentManager.cond.page}" size="3"/>
    <h:commandButton id="referList" action="#{agentManager.referList}" value="Refresh"/>
  </p>
  <p>For the checked agent:
    <h:commandButton id="watchRequestStart" action="#{agentManager.watchRequestStart}" value="Start monitoring..."/>
    <h:commandButton id="connectRequestStart" action="#{agentManager.connectRequestStart}" value="Connect..."/>
    <h:selectOneMenu id="watchExecute" value="#{agentManager.watchExecute}">
      <f:selectItem itemValue="END" itemLabel="End monitoring"/>
      <f:selectItem itemValue="DIS" itemLabel="Disconnect"/>
    </h:selectOneMenu>
    <h:commandButton id="watchChange" action="#{agentManager.watchChange}" value="Run"/>
  </p>
  <p><h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
