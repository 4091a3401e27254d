<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Schedule calendar</title></head>
<body>
<h2>Schedule calendar</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Schedule <h:outputText id="scheduleId" value="#{scheduleDefineManager.scheduleBaseDto.scheduleId}"/>,
  holiday calendar <h:outputText id="holidayId" value="#{scheduleDefineManager.scheduleEditDto.holidayId}"/>
  <h:outputText id="holComment" value="#{scheduleDefineManager.scheduleBaseDto.holComment}"/></p>
<p>Schedule days (<h:outputText id="scheduleDateListSize" value="#{scheduleDefineManager.scheduleDateListSize}"/>):
  <h:outputText id="scheduleDays" value="#{scheduleDefineManager.scheduleOutputPf}"/></p>
<p>Holidays (<h:outputText id="dateListSize" value="#{scheduleDefineManager.dateListSize}"/>):
  <h:outputText id="holidayDays" value="#{scheduleDefineManager.dateOutputPf}"/></p>
<h:form id="simulate">
  <h3>Simulate with</h3>
  <table>
    <tr><td>Holiday ID</td><td><h:inputText id="simHolidayId" value="#{scheduleDefineManager.scheduleEditDto.holidayId}"/></td></tr>
    <tr><td>Calendar pattern (true = calendar, false = business day)</td><td><h:inputText id="simPattern" value="#{scheduleDefineManager.pattern}"/></td></tr>
    <tr><td>Working day</td><td><h:inputText id="simWorkingday" value="#{scheduleDefineManager.scheduleEditDto.workingday}"/></td></tr>
    <tr><td>Cycle (1 daily, 2 weekly, 3 monthly)</td><td><h:inputText id="simBasicCycle" value="#{scheduleDefineManager.scheduleEditDto.basicCycle}"/>
      interval <h:inputText id="simInterval" value="#{scheduleDefineManager.scheduleEditDto.interval}"/></td></tr>
    <tr><td>Cycle choice (0 daily, 1 every n days, 2 weekly, 3 biweekly, 4 monthly, ...)</td><td><h:inputText id="simBasicCycleShow" value="#{scheduleDefineManager.scheduleEditDto.basicCycleShow}"/></td></tr>
    <tr><td>Period from / to</td><td><h:inputText id="simFrom" size="3" value="#{scheduleDefineManager.scheduleEditDto.exectimeShow1}"/>
      <h:inputText id="simTo" size="3" value="#{scheduleDefineManager.scheduleEditDto.exectimeShow2}"/></td></tr>
  </table>
  <p>
    <h:commandButton id="simulate" action="#{scheduleDefineManager.scheduleCalenderSet}" value="Simulate"/>
    <h:commandButton id="holidays" action="#{scheduleDefineManager.iconGetHolidayList}" value="Holiday calendar"/>
    <h:commandButton id="back" action="#{scheduleDefineManager.mainRedisplay}" value="Back to the schedule (reload)"/>
    <h:outputLink id="detail" value="#{facesContext.externalContext.requestContextPath}/schedule/scheduleDefineDetail.faces"><h:outputText value="Back to the schedule"/></h:outputLink>
  </p>
</h:form>
</body>
</html>
</f:view>
