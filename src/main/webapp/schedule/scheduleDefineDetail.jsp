<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Schedule</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Schedule</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="detail">
  <input type="hidden" name="selectValue"/>
  <table>
    <tr><td>Schedule ID</td><td><h:inputText id="scheduleId" value="#{scheduleDefineManager.scheduleBaseDto.scheduleId}"/></td></tr>
    <tr><td>Comment</td><td><h:inputText id="comment" value="#{scheduleDefineManager.scheduleBaseDto.comment}"/></td></tr>
    <tr><td>Holiday ID</td><td><h:inputText id="holidayId" value="#{scheduleDefineManager.scheduleBaseDto.holidayId}"/>
      <h:outputText id="holComment" value="#{scheduleDefineManager.scheduleBaseDto.holComment}"/></td></tr>
    <tr><td>Pattern</td><td>
      <h:selectOneMenu id="pattern" value="#{scheduleDefineManager.scheduleBaseDto.pattern}">
        <f:selectItem itemValue="1" itemLabel="1 calendar"/>
        <f:selectItem itemValue="2" itemLabel="2 business day"/>
      </h:selectOneMenu></td></tr>
    <tr><td>Working day (business-day pattern: day of month, 31 = last day, or week and weekday, e.g. 2B)</td>
      <td><h:inputText id="workingday" value="#{scheduleDefineManager.scheduleBaseDto.workingday}"/>
      <h:outputText id="workingDataShow" value="#{scheduleDefineManager.scheduleBaseDto.workingDataShow}"/></td></tr>
    <tr><td>Cycle</td><td>
      <h:selectOneMenu id="basicCycle" value="#{scheduleDefineManager.scheduleBaseDto.basicCycle}">
        <f:selectItem itemValue="1" itemLabel="1 daily"/>
        <f:selectItem itemValue="2" itemLabel="2 weekly"/>
        <f:selectItem itemValue="3" itemLabel="3 monthly"/>
      </h:selectOneMenu>
      interval <h:inputText id="interval" size="3" value="#{scheduleDefineManager.scheduleBaseDto.interval}"/></td></tr>
    <tr><td>Shift on holidays</td><td>
      <h:selectOneMenu id="shiftPattern" value="#{scheduleDefineManager.scheduleBaseDto.shiftPattern}">
        <f:selectItem itemValue="1" itemLabel="1 do not run"/>
        <f:selectItem itemValue="2" itemLabel="2 day before"/>
        <f:selectItem itemValue="3" itemLabel="3 day after"/>
        <f:selectItem itemValue="4" itemLabel="4 2nd day after"/>
        <f:selectItem itemValue="5" itemLabel="5 3rd day after"/>
        <f:selectItem itemValue="6" itemLabel="6 same day"/>
      </h:selectOneMenu></td></tr>
    <tr><td>Execution period (from and to, two digits each: days for a daily cycle, months otherwise, e.g. 0131 or 0112)</td>
      <td><h:inputText id="exectime1" size="5" value="#{scheduleDefineManager.scheduleBaseDto.exectime1}"/></td></tr>
  </table>
  <p>
    <h:commandButton id="regist" action="#{scheduleDefineManager.registScheduleInfo}" value="Save"/>
    <h:commandButton id="redisplay" action="#{scheduleDefineManager.mainRedisplay}" value="Reset"/>
    <h:commandButton id="create" action="#{scheduleDefineManager.newCreatScheduleDefine}" value="New"/>
    <h:commandButton id="list" action="#{scheduleDefineManager.referScheduleDefineList}" value="Schedule list"/>
  </p>

  <h3>Base days</h3>
  <grid:table generator="StandardProcessDayGenerator" list="${scheduleDefineManager.baseDayDtoList}"
      columns="${scheduleDefineManager.userColumn}" tableid="${scheduleDefineManager.tableId}"/>
  <p>Base day (yyyyMMdd; the day part is used for a day of the month, 31 = last day)
    <h:inputText id="baseDay" value="#{scheduleDefineManager.baseDayDto.baseDay}"/></p>
  <p>Week (binary, e.g. 1 = first week) <h:inputText id="strSubcycle" size="4" value="#{scheduleDefineManager.baseDayDto.strSubcycle}"/>
    weekdays (seven binary digits Saturday..Sunday, e.g. 0000010 = Monday) <h:inputText id="strWeekFlag" size="8" value="#{scheduleDefineManager.baseDayDto.strWeekFlag}"/></p>
  <p>Business-day pattern: year <h:inputText id="spYear" size="5" value="#{scheduleDefineManager.spYear}"/>
    month <h:inputText id="spMonth" size="3" value="#{scheduleDefineManager.spMonth}"/>
    (the week field then holds the business-day offset, e.g. 3 or -2)</p>
  <p>
    <h:commandButton id="addBaseDay" action="#{scheduleDefineManager.registStandardProcessDayInfo}" value="Add base day">
      <f:setPropertyActionListener target="#{scheduleDefineManager.baseDayDto.editBaseDay}" value="regist"/>
    </h:commandButton>
    <h:commandButton id="replaceBaseDay" action="#{scheduleDefineManager.registStandardProcessDayInfo}" value="Replace selected">
      <f:setPropertyActionListener target="#{scheduleDefineManager.baseDayDto.editBaseDay}" value="#{param.selectValue}"/>
    </h:commandButton>
    <h:commandButton id="deleteBaseDay" action="#{scheduleDefineManager.deleteStandardProcessDay}" value="Delete selected">
      <f:setPropertyActionListener target="#{scheduleDefineManager.baseDayDto.deleteBaseDay}" value="#{param.selectValue}"/>
    </h:commandButton>
    <h:commandButton id="deleteAllBaseDay" action="#{scheduleDefineManager.deleteAllBaseDayDtoList}" value="Delete all"/>
  </p>

  <h3>Calendar</h3>
  <p>Schedule days: <h:outputText id="scheduleDays" value="#{scheduleDefineManager.scheduleOutputPf}"/></p>
  <p>
    <h:commandButton id="simulate" action="#{scheduleDefineManager.scheduleCalenderSet}" value="Simulate">
      <f:setPropertyActionListener target="#{scheduleDefineManager.scheduleEditDto}" value="#{scheduleDefineManager.scheduleBaseDto}"/>
      <f:setPropertyActionListener target="#{scheduleDefineManager.pattern}" value="#{scheduleDefineManager.scheduleBaseDto.pattern == 1}"/>
    </h:commandButton>
    <h:commandButton id="holidays" action="#{scheduleDefineManager.iconGetHolidayList}" value="Holiday calendar">
      <f:setPropertyActionListener target="#{scheduleDefineManager.scheduleEditDto}" value="#{scheduleDefineManager.scheduleBaseDto}"/>
      <f:setPropertyActionListener target="#{scheduleDefineManager.pattern}" value="#{scheduleDefineManager.scheduleBaseDto.pattern == 1}"/>
    </h:commandButton>
    <h:commandButton id="showCalendar" action="#{scheduleDefineManager.baseDayDtoListToScheduleSimulate}" value="Calendar page"/>
  </p>
</h:form>
</body>
</html>
</f:view>
