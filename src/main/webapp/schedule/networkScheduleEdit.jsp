<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Network schedule</title></head>
<body>
<h2>Network schedule</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Network <h:outputText id="networkId" value="#{networkScheduleManager.lastUpdSchedule.networkID}"/>,
  effective <h:outputText id="effectStartDate" value="#{networkScheduleManager.effectStartDate}"/>
  to <h:outputText id="effectEndDate" value="#{networkScheduleManager.effectEndDate}"/></p>
<h:dataTable id="details" value="#{networkScheduleManager.scheduleDetailList}" var="d">
  <h:column>
    <f:facet name="header"><h:outputText value="Schedule ID"/></f:facet>
    <h:outputText id="schduleID" value="#{d.schduleID}"/>
  </h:column>
  <h:column>
    <f:facet name="header"><h:outputText value="Comment"/></f:facet>
    <h:outputText value="#{d.schduleComment}"/>
  </h:column>
  <h:column>
    <f:facet name="header"><h:outputText value="Excluded"/></f:facet>
    <h:outputText value="#{d.exclusionFlag}"/>
  </h:column>
</h:dataTable>
<p>Schedule days: <span id="shownDays"><h:outputText id="dateListOutput" value="#{networkScheduleManager.dateListOutput}"/></span></p>
<p>Daily definition days: <span id="shownDailies"><h:outputText id="dailyListOutput" value="#{networkScheduleManager.dailyListOutput}"/></span></p>
<h:form id="edit">
  <p>Execute ID (0 = none) <h:inputText id="excuteID" size="3" value="#{networkScheduleManager.excuteID}"/></p>
  <p>Schedule ID <h:inputText id="selectedSchedules" value="#{networkScheduleManager.selectedSchedules}"/>
    comment <h:inputText id="scheduleComments" value="#{networkScheduleManager.scheduleComments}"/>
    excluded (true/false) <h:inputText id="checkExclusion" size="5" value="#{networkScheduleManager.checkExclusion}"/>
    <h:commandButton id="modified" action="#{networkScheduleManager.modifiedScheduleID}" value="Show the schedule's days"/></p>
  <p>Schedule days to save (yyyyMMdd;yyyyMMdd;...)<br/>
    <h:inputTextarea id="calSch" cols="80" rows="3" value="#{networkScheduleManager.calSch}"/>
    <input type="button" id="takeDays" value="Take the shown days"
      onclick="document.getElementById('edit:calSch').value = document.getElementById('shownDays').innerText.replace(/[\[\]\s]/g, '').replace(/,/g, ';');"/></p>
  <p>Daily definition days to keep (yyyyMMdd;...)<br/>
    <h:inputTextarea id="calDaily" cols="80" rows="2" value="#{networkScheduleManager.calDaily}"/>
    <input type="button" id="takeDailies" value="Take the shown days"
      onclick="document.getElementById('edit:calDaily').value = document.getElementById('shownDailies').innerText.replace(/[\[\]\s]/g, '').replace(/,/g, ';');"/></p>
  <p>
    <h:commandButton id="apply" action="#{networkScheduleManager.detailApply}" value="Save"/>
    <h:commandButton id="refreshDetail" action="#{networkScheduleManager.refreshDetail}" value="Reload"/>
    <h:commandButton id="back" action="#{networkScheduleManager.refresh}" value="Back to the list"/>
  </p>
</h:form>
</body>
</html>
</f:view>
