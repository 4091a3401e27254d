<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Expand jobs</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Expand jobs</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="jobSearch">
  <p>Job ID <h:inputText id="jobId" value="#{expandJobDefineManager.jobId}"/>
    Job step <h:inputText id="jobStepDT" value="#{expandJobDefineManager.jobStepDT}"/>
    Resources <h:selectOneMenu id="resourceFlg" value="#{expandJobDefineManager.resourceFlg}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItem itemValue="Y" itemLabel="used"/>
      <f:selectItem itemValue="N" itemLabel="not used"/>
    </h:selectOneMenu>
    Function <h:selectOneMenu id="usedFunFlg" value="#{expandJobDefineManager.usedFunFlg}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItem itemValue="SAP" itemLabel="SAP"/>
      <f:selectItem itemValue="JOB" itemLabel="job name"/>
    </h:selectOneMenu>
    <h:commandButton id="search" action="#{expandJobDefineManager.referExpandJobList}" value="Search">
      <f:setPropertyActionListener target="#{expandJobDefineManager.initFlag}" value="1"/>
    </h:commandButton>
    <h:commandButton id="refresh" action="#{expandJobDefineManager.referSortExpandJobList}" value="Refresh"/></p>
</h:form>
<h:form id="jobListToolbarForm">
  <grid:table generator="ExpandJobDefineGenerator" list="${expandJobDefineManager.searchResult.pageList}"
    columns="${expandJobDefineManager.userColumn}" tableid="${expandJobDefineManager.tableid}"/>
  <%-- filled by grid.js: check box (select0..3 = job ID, SAP flag, last update date, time), header sort (sortKey, sortType) --%>
  <h:inputHidden id="select0" value="#{expandJobDefineManager.jobIdHid}"/>
  <h:inputHidden id="select1"/>
  <h:inputHidden id="select2"/>
  <h:inputHidden id="select3"/>
  <%-- the delete reads the checked row's last update as lastUpdDate_Main / lastUpdTime_Main of this form --%>
  <h:inputHidden id="lastUpdDate_Main"/>
  <h:inputHidden id="lastUpdTime_Main"/>
  <h:inputHidden id="agentVerHid" value="#{expandJobDefineManager.agentVerHid}"/>
  <h:inputHidden id="sortKey" value="#{expandJobDefineManager.sortKey}"/>
  <h:inputHidden id="sortType" value="#{expandJobDefineManager.sortType}"/>
  <h:commandLink id="djob007_sortOnClickBtn" action="#{expandJobDefineManager.referExpandJobList}" value="">
    <f:setPropertyActionListener target="#{expandJobDefineManager.initFlag}" value="1"/>
  </h:commandLink>
  <p>
    <h:commandButton id="create" action="#{expandJobDefineManager.referExpandJobNew}" value="New"/>
    <h:commandButton id="delete" action="#{expandJobDefineManager.deleteExpandJob}" value="Delete checked"
      onclick="this.form['jobListToolbarForm:lastUpdDate_Main'].value = this.form['jobListToolbarForm:select2'].value; this.form['jobListToolbarForm:lastUpdTime_Main'].value = this.form['jobListToolbarForm:select3'].value;"/>
    <h:commandButton id="sapDefaults" action="#{expandJobDefineManager.referSapDefaultList}" value="Default job definitions">
      <f:setPropertyActionListener target="#{expandJobDefineManager.initFlag}" value="0"/>
    </h:commandButton>
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
<%-- row link (djob001_updateDetailMain): the job ID goes as the request parameter paramJobId --%>
<h:form id="jobOpen">
  <input type="hidden" name="paramJobId" value=""/>
  <h:commandLink id="djob001_updateDetailMainBtn" action="#{expandJobDefineManager.referExpandJob}" value=""/>
</h:form>
</body>
</html>
</f:view>
