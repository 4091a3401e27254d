<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Holiday definitions</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Holiday definitions</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="defList">
  <p>Used in holiday calendar <h:inputText id="searchHolidayId" value="#{holidayDefManager.holidayIdSid_resarch}"/>
    From (MM/dd) <h:inputText id="searchDateFrom" value="#{holidayDefManager.dateFromSid_resarch}" size="6"/>
    To (MM/dd) <h:inputText id="searchDateTo" value="#{holidayDefManager.dateToSid_resarch}" size="6"/>
    Rows per page <h:inputText id="count2" value="#{holidayDefManager.count2}" size="4"/>
    <h:commandButton id="search" action="#{holidayDefManager.referList}" value="Search"/></p>
  <grid:table generator="HolidayDefGenerator" list="${holidayDefManager.searchResult.pageList}"
    columns="${holidayDefManager.userColumn}" tableid="${holidayDefManager.tableid}"/>
  <%-- filled by grid.js: row link (holidayId), check box (select0..2), header sort (sortKey, sortType) --%>
  <h:inputHidden id="holidayId" value="#{holidayDefManager.holidayIdSid1_Name}"/>
  <h:inputHidden id="select0" value="#{holidayDefManager.holidayIdDel_MainName}"/>
  <h:inputHidden id="select1" value="#{holidayDefManager.lastUpdateDateDel_MainName}"/>
  <h:inputHidden id="select2" value="#{holidayDefManager.lastUpdateTimeDel_MainName}"/>
  <h:inputHidden id="sortKey" value="#{holidayDefManager.sortKey}"/>
  <h:inputHidden id="sortType" value="#{holidayDefManager.sortType}"/>
  <h:inputHidden id="holidayIdHid" value="#{holidayDefManager.holidayIdHid}"/>
  <h:inputHidden id="dateFromHid" value="#{holidayDefManager.dateFromHid}"/>
  <h:inputHidden id="dateToHid" value="#{holidayDefManager.dateToHid}"/>
  <h:inputHidden id="newFlagHoliday" value="#{holidayDefManager.newFlagHoliday}"/>
  <h:commandLink id="ddd001_showDetailBtn" action="#{holidayDefManager.refer}" value=""/>
  <h:commandLink id="ddd001_sortOnClickBtn" action="#{holidayDefManager.referList}" value=""/>
  <p>
    <h:commandButton id="create" action="#{holidayDefManager.referCreate}" value="New"/>
    <h:commandButton id="delete" action="#{holidayDefManager.delete}" value="Delete checked"/>
    <h:commandButton id="calendars" action="#{holidayInfoManager.referHolidayInfoList}" value="Holiday calendars">
      <f:setPropertyActionListener target="#{holidayInfoManager.agentName}" value="#{holidayDefManager.agentName}"/>
      <f:setPropertyActionListener target="#{holidayInfoManager.monitorId}" value="#{holidayDefManager.monitorId}"/>
    </h:commandButton>
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
</body>
</html>
</f:view>
