<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Schedules</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Schedules</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="search">
  <p>Schedule ID <h:inputText id="scheduleId" value="#{scheduleDefineManager.scheduleBaseConDto.scheduleId}"/>
    Comment <h:inputText id="comment" value="#{scheduleDefineManager.scheduleBaseConDto.comment}"/>
    Holiday ID <h:inputText id="holidayId" value="#{scheduleDefineManager.scheduleBaseConDto.holidayId}"/></p>
  <p>Pattern
    <h:selectOneMenu id="pattern" value="#{scheduleDefineManager.scheduleBaseConDto.pattern}">
      <f:selectItem itemValue="0" itemLabel=""/>
      <f:selectItem itemValue="1" itemLabel="1 calendar"/>
      <f:selectItem itemValue="2" itemLabel="2 business day"/>
    </h:selectOneMenu>
    Cycle
    <h:selectOneMenu id="basicCycle" value="#{scheduleDefineManager.scheduleBaseConDto.basicCycle}">
      <f:selectItem itemValue="0" itemLabel=""/>
      <f:selectItem itemValue="1" itemLabel="1 daily"/>
      <f:selectItem itemValue="2" itemLabel="2 weekly"/>
      <f:selectItem itemValue="3" itemLabel="3 monthly"/>
    </h:selectOneMenu>
    Related network ID <h:inputText id="associationNetworkId" value="#{scheduleDefineManager.scheduleBaseConDto.associationNetworkId}"/></p>
  <p>
    <h:commandButton id="searchBtn" action="#{scheduleDefineManager.initSchedleInfo}" value="Search">
      <f:setPropertyActionListener target="#{scheduleDefineManager.hasSearch}" value="true"/>
    </h:commandButton>
    <h:commandButton id="lastSearch" action="#{scheduleDefineManager.getScheduleDefineSearch}" value="Last search condition"/>
  </p>
</h:form>
<h:form id="list">
  <input type="hidden" name="select0"/>
  <input type="hidden" name="select1"/>
  <input type="hidden" name="select2"/>
  <h:inputHidden id="sortKey" value="#{scheduleDefineManager.sortKey}"/>
  <h:inputHidden id="sortType" value="#{scheduleDefineManager.sortType}"/>
  <p>Schedules of holiday ID (related) <h:inputText id="relatedId" value="#{scheduleDefineManager.relatedId}"/>
    <h:commandButton id="related" action="#{scheduleDefineManager.referRelatedScheduleInfo}" value="Show related"/></p>
  <grid:table generator="ScheduleDefineGenerator" list="${scheduleDefineManager.searchResultList.pageList}"
      columns="${scheduleDefineManager.userColumn}" tableid="${scheduleDefineManager.tableId}"/>
  <p>Page <h:inputText id="page" size="4" value="#{scheduleDefineManager.cond.page}"/>
    of <h:outputText id="totalPage" value="#{scheduleDefineManager.searchResultList.totalPage}"/>
    (<h:outputText id="totalRecord" value="#{scheduleDefineManager.searchResultList.totalRecord}"/> rows),
    rows per page <h:inputText id="pageCount" size="4" value="#{scheduleDefineManager.cond.pageCount}"/>
    <h:commandButton id="refer" action="#{scheduleDefineManager.referScheduleDefineList}" value="Show"/></p>
  <p>
    <h:commandButton id="create" action="#{scheduleDefineManager.newCreatScheduleDefine}" value="New"/>
    <h:commandButton id="copy" action="#{scheduleDefineManager.referScheduleInfo}" value="Copy selected">
      <f:setPropertyActionListener target="#{scheduleDefineManager.copyFlag}" value="true"/>
      <f:setPropertyActionListener target="#{scheduleDefineManager.selectedSchedule}" value="#{param.select0}"/>
    </h:commandButton>
    <h:commandButton id="delete" action="#{scheduleDefineManager.deleteScheduleDefine}" value="Delete selected">
      <f:setPropertyActionListener target="#{scheduleDefineManager.selectedSchedule}" value="#{param.select0}"/>
      <f:setPropertyActionListener target="#{scheduleDefineManager.lastUpdDateHid}" value="#{param.select1}"/>
      <f:setPropertyActionListener target="#{scheduleDefineManager.lastUpdTimeHid}" value="#{param.select2}"/>
    </h:commandButton>
    <h:commandButton id="related2" action="#{scheduleDefineManager.isNetworkIdRelated}" value="Networks using selected?">
      <f:setPropertyActionListener target="#{scheduleDefineManager.selectedSchedule}" value="#{param.select0}"/>
    </h:commandButton>
    <h:outputText id="isRelatedFlag" value="#{scheduleDefineManager.isRelatedFlag}"/>
    <h:commandButton id="relatedNetworks" action="#{systemAuthenticationManager.selectMonitorMasterIDRelated}" value="Network schedules using the selected">
      <f:setPropertyActionListener target="#{systemAuthenticationManager.monitorId}" value="#{scheduleDefineManager.monitorId}"/>
      <f:setPropertyActionListener target="#{systemAuthenticationManager.agentName}" value="#{scheduleDefineManager.agentName}"/>
      <f:setPropertyActionListener target="#{systemAuthenticationManager.relatedId}" value="#{param.select0}"/>
      <f:setPropertyActionListener target="#{systemAuthenticationManager.relatedType}" value="schedule"/>
    </h:commandButton>
  </p>
  <%-- row link and header sort of the grid (grid.js) --%>
  <h:commandLink id="dsc_showDetailBtn" action="#{scheduleDefineManager.referScheduleInfo}" value="">
    <f:setPropertyActionListener target="#{scheduleDefineManager.copyFlag}" value="false"/>
    <f:setPropertyActionListener target="#{scheduleDefineManager.selectedSchedule}" value="#{param.scheduleId}"/>
  </h:commandLink>
  <h:commandLink id="dsc001_sortOnClickBtn" action="#{scheduleDefineManager.referScheduleDefineList}" value=""/>
  <p><h:outputLink id="taskMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
