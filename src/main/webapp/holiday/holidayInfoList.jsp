<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Holiday calendars</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Holiday calendars</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="infoList">
  <p>Holiday ID <h:inputText id="searchHolidayId" value="#{holidayInfoManager.dhd005TxtHolidayId}"/>
    Comment <h:inputText id="searchComment" value="#{holidayInfoManager.dhd005TxtComment}"/>
    <h:commandButton id="search" action="#{holidayInfoManager.referHolidayInfoList}" value="Search"/></p>
  <grid:table generator="HolidayInfoGenerator" list="${holidayInfoManager.searchResult.pageList}"
    columns="${holidayInfoManager.userColumn}" tableid="${holidayInfoManager.tableid}"/>
  <%-- filled by grid.js: row link (holidayId), check box (select0..2), header sort (sortKey, sortType) --%>
  <h:inputHidden id="holidayId" value="#{holidayInfoManager.holidayListGridFormHolydayIdHid}"/>
  <h:inputHidden id="select0" value="#{holidayInfoManager.createFormHolydayId}"/>
  <h:inputHidden id="select1" value="#{holidayInfoManager.createFormLastUpdDate}"/>
  <h:inputHidden id="select2" value="#{holidayInfoManager.createFormLastUpdTime}"/>
  <h:inputHidden id="sortKey" value="#{holidayInfoManager.sortKey}"/>
  <h:inputHidden id="sortType" value="#{holidayInfoManager.sortType}"/>
  <h:inputHidden id="initPageCount" value="#{holidayInfoManager.holidaySearchFormInitPageCount}"/>
  <%-- opening a calendar: its holiday selections are filled in again from the calendar itself --%>
  <h:commandLink id="dhd001_showDetailBtn" action="#{holidayInfoManager.referHolidayInfo}" value="">
    <f:setPropertyActionListener target="#{holidayInfoManager.holidayDetailMainSelectInfo}" value=""/>
    <f:setPropertyActionListener target="#{holidayInfoManager.holidayDetailMainSelectCalendar}" value=""/>
  </h:commandLink>
  <h:commandLink id="dhd001_sortOnClickBtn" action="#{holidayInfoManager.referHolidayInfoList}" value=""/>
  <p>Open as a copy <h:selectBooleanCheckbox id="copyFlag" value="#{holidayInfoManager.copyFlag}"/></p>
  <p>
    <h:commandButton id="create" action="#{holidayInfoManager.referSelectHolidayInfo}" value="New">
      <f:setPropertyActionListener target="#{holidayInfoManager.holidayDetailMainSelectInfo}" value=""/>
      <f:setPropertyActionListener target="#{holidayInfoManager.holidayDetailMainSelectCalendar}" value=""/>
    </h:commandButton>
    <h:commandButton id="related" action="#{holidayInfoManager.isScheduleIdRelated}" value="Used by schedules? (checked)"/>
    <h:outputText id="relatedFlag" value="#{holidayInfoManager.isRelatedFlag}"/>
    <h:commandButton id="relatedSchedules" action="#{systemAuthenticationManager.selectMonitorMasterIDRelated}" value="Schedules using the checked calendar">
      <f:setPropertyActionListener target="#{systemAuthenticationManager.monitorId}" value="#{holidayInfoManager.monitorId}"/>
      <f:setPropertyActionListener target="#{systemAuthenticationManager.agentName}" value="#{holidayInfoManager.agentName}"/>
      <f:setPropertyActionListener target="#{systemAuthenticationManager.relatedId}" value="#{holidayInfoManager.createFormHolydayId}"/>
      <f:setPropertyActionListener target="#{systemAuthenticationManager.relatedType}" value="holiday"/>
    </h:commandButton>
    <h:commandButton id="delete" action="#{holidayInfoManager.deleteHolidayInfo}" value="Delete checked"/>
    <h:commandButton id="definitions" action="#{holidayDefManager.referList}" value="Holiday definitions">
      <f:setPropertyActionListener target="#{holidayDefManager.agentName}" value="#{holidayInfoManager.agentName}"/>
      <f:setPropertyActionListener target="#{holidayDefManager.monitorId}" value="#{holidayInfoManager.monitorId}"/>
    </h:commandButton>
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
</body>
</html>
</f:view>
