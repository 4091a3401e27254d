<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Default job definitions</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Default job definitions</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="sapList">
  <grid:table generator="SapDefaultDefineGenerator" list="${expandJobDefineManager.searchResult.pageList}"
    columns="${expandJobDefineManager.userColumn}" tableid="${expandJobDefineManager.tableid}"/>
  <%-- filled by grid.js: check box (select0..2 = job ID, last update date, time) --%>
  <h:inputHidden id="select0" value="#{expandJobDefineManager.jobIdHid}"/>
  <h:inputHidden id="select1" value="#{expandJobDefineManager.lastUpdDateD}"/>
  <h:inputHidden id="select2" value="#{expandJobDefineManager.lastUpdTimeD}"/>
  <p>
    <h:commandButton id="search" action="#{expandJobDefineManager.referSapDefaultList}" value="Refresh">
      <f:setPropertyActionListener target="#{expandJobDefineManager.initFlag}" value="1"/>
    </h:commandButton>
    <h:commandButton id="create" action="#{expandJobDefineManager.referSapDetailNew}" value="New"/>
    <h:commandButton id="delete" action="#{expandJobDefineManager.deleteSapDefault}" value="Delete checked"/>
    <h:commandButton id="expandJobs" action="#{expandJobDefineManager.referExpandJobList}" value="Expand jobs">
      <f:setPropertyActionListener target="#{expandJobDefineManager.initFlag}" value="0"/>
    </h:commandButton>
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
<%-- row link (sapd001_updateDetailMain): the default definition's job ID --%>
<h:form id="sapOpen">
  <h:inputHidden id="jobId" value="#{expandJobDefineManager.jobDto.jobId}"/>
  <h:commandLink id="sapd001_updateDetailMainBtn" action="#{expandJobDefineManager.referSapDetail}" value=""/>
</h:form>
</body>
</html>
</f:view>
