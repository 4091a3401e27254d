<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Data waits</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Data waits</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="dwSearch">
  <p>Data wait ID <h:inputText id="dsfdsId" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dsfdsId}"/>
    Comment <h:inputText id="comment" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.comment}"/>
    Network ID <h:inputText id="networkId" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.networkId}"/></p>
  <p>Connected to an event <h:selectOneMenu id="dataWaitCancel" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dataWaitCancel}">
      <f:selectItem itemValue="" itemLabel="all"/>
      <f:selectItem itemValue="Y" itemLabel="yes"/>
      <f:selectItem itemValue="N" itemLabel="no"/>
    </h:selectOneMenu>
    (yes: event type <h:selectOneMenu id="eventType" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventType}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItem itemValue="F" itemLabel="file created"/>
      <f:selectItem itemValue="J" itemLabel="job ended"/>
      <f:selectItem itemValue="A" itemLabel="API used"/>
      <f:selectItem itemValue="M" itemLabel="message output"/>
    </h:selectOneMenu>
    agent <h:selectOneMenu id="eventAgentName" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventAgentName}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItems value="#{dataWaitDefineManager.selectInfo}"/>
    </h:selectOneMenu>)
    <h:commandButton id="search" action="#{dataWaitDefineManager.searchInfo}" value="Search"/>
    <h:commandButton id="create" action="#{dataWaitDefineManager.referByDataWaitId}" value="New">
      <f:setPropertyActionListener target="#{dataWaitDefineManager.createFlg}" value="create"/>
    </h:commandButton></p>
</h:form>
<h:form id="dwList">
  <grid:table generator="DataWaitDefineGenerator" list="${dataWaitDefineManager.searchResult.pageList}"
    columns="${dataWaitDefineManager.userColumn}" tableid="${dataWaitDefineManager.tableId}"/>
  <%-- filled by grid.js: check box (select0 = data wait ID), header sort (sortKey = column, sortType) --%>
  <h:inputHidden id="select0" value="#{dataWaitDefineManager.dsfdsId}"/>
  <h:inputHidden id="sortKey" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.selectedCol}"/>
  <h:inputHidden id="sortType" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.sortType}"/>
  <h:commandLink id="ddt001_sortOnClickBtn" action="#{dataWaitDefineManager.searchInfo}" value=""/>
  <p>
    <h:commandButton id="delete" action="#{dataWaitDefineManager.delete}" value="Delete checked"/>
    <h:commandButton id="related" action="#{dataWaitDefineManager.isNetworkIdRelated}" value="Used by networks?"/>
    <h:commandButton id="conditions" action="#{dataWaitDefineManager.initMain}" value="Search conditions"/>
    <h:outputText id="isRelatedFlag" value="#{dataWaitDefineManager.isRelatedFlag}"/>
    <h:commandButton id="relatedNetworks" action="#{systemAuthenticationManager.selectMonitorMasterIDRelated}" value="Networks using the checked">
      <f:setPropertyActionListener target="#{systemAuthenticationManager.monitorId}" value="#{dataWaitDefineManager.monitorId}"/>
      <f:setPropertyActionListener target="#{systemAuthenticationManager.agentName}" value="#{dataWaitDefineManager.agentName}"/>
      <f:setPropertyActionListener target="#{systemAuthenticationManager.relatedId}" value="#{dataWaitDefineManager.dsfdsId}"/>
      <f:setPropertyActionListener target="#{systemAuthenticationManager.relatedType}" value="datawait"/>
    </h:commandButton>
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
<%-- row link (ddt000_showDetail): the data wait ID --%>
<h:form id="dwOpen">
  <h:inputHidden id="dsfdsId" value="#{dataWaitDefineManager.dsfdsId}"/>
  <h:commandLink id="ddt000_showDetailBtn" action="#{dataWaitDefineManager.referByDataWaitId}" value="">
    <f:setPropertyActionListener target="#{dataWaitDefineManager.createFlg}" value=""/>
  </h:commandLink>
</h:form>
</body>
</html>
</f:view>
