<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Works</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Works</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="workSearch">
  <p>Work name <h:inputText id="workName" value="#{workDefManager.searchWorkDefDto.workName}"/>
    Comment <h:inputText id="comment" value="#{workDefManager.searchWorkDefDto.comment}"/>
    Event ID <h:inputText id="eventId" value="#{workDefManager.searchWorkDefDto.eventId}"/>
    Action ID <h:inputText id="actionId" value="#{workDefManager.searchWorkDefDto.actionId}"/></p>
  <p>Watch from <h:inputText id="fromHour" value="#{workDefManager.searchWorkDefDto.fromHour}" size="2"/>:<h:inputText id="fromMin" value="#{workDefManager.searchWorkDefDto.fromMin}" size="2"/>
    to <h:inputText id="toHour" value="#{workDefManager.searchWorkDefDto.toHour}" size="2"/>:<h:inputText id="toMin" value="#{workDefManager.searchWorkDefDto.toMin}" size="2"/>
    Watch <h:selectOneMenu id="watchFlag" value="#{workDefManager.searchWorkDefDto.watchFlag}">
      <f:selectItem itemValue="" itemLabel=""/><f:selectItem itemValue="Y" itemLabel="yes"/><f:selectItem itemValue="N" itemLabel="no"/>
    </h:selectOneMenu>
    Do actions <h:selectOneMenu id="doAction" value="#{workDefManager.searchWorkDefDto.doAction}">
      <f:selectItem itemValue="" itemLabel=""/><f:selectItem itemValue="Y" itemLabel="yes"/><f:selectItem itemValue="N" itemLabel="no"/>
    </h:selectOneMenu>
    <h:commandButton id="search" action="#{workDefManager.referWorkSearchList}" value="Search"/></p>
</h:form>
<h:form id="workList">
  <grid:table generator="WorkDefGenerator" list="${workDefManager.searchResult.pageList}"
    columns="${workDefManager.userColumn}" tableid="${workDefManager.tableid}"/>
  <%-- filled by grid.js: check box (select0..2 = work name, update date, time), header sort (sortKey, sortType) --%>
  <h:inputHidden id="select0" value="#{workDefManager.workDefDto.workName}"/>
  <h:inputHidden id="select1" value="#{workDefManager.workDefDto.updateDate}"/>
  <h:inputHidden id="select2" value="#{workDefManager.workDefDto.updateTime}"/>
  <h:inputHidden id="sortKey" value="#{workDefManager.workDefDto.selectedCol}"/>
  <h:inputHidden id="sortType" value="#{workDefManager.workDefDto.sortType}"/>
  <h:commandLink id="dwr001_sortOnClickBtn" action="#{workDefManager.referWorkSearchList}" value=""/>
  <p>
    <h:commandButton id="create" action="#{workDefManager.referAgentNameList}" value="New"/>
    <h:commandButton id="delete" action="#{workDefManager.deleteWorkInfo}" value="Delete checked"/>
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
<%-- row link (openWorkDetails): the work name --%>
<h:form id="workOpen">
  <h:inputHidden id="workName" value="#{workDefManager.workDefDto.workName}"/>
  <h:commandLink id="openWorkDetailsBtn" action="#{workDefManager.referWorkInfo}" value=""/>
</h:form>
</body>
</html>
</f:view>
