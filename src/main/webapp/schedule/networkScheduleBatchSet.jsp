<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Network schedule batch set</title></head>
<body>
<h2>Network schedule batch set</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="batch">
  <p>Network ID (% for any characters) <h:inputText id="batchSetNetworkId" value="#{networkScheduleManager.batchSetNetworkId}"/></p>
  <p>From <h:inputText id="batchStartSch" size="10" value="#{networkScheduleManager.batchStartSch}"/>
    to <h:inputText id="batchSetEndSch" size="10" value="#{networkScheduleManager.batchSetEndSch}"/> (yyyy/MM/dd or yyyyMMdd)</p>
  <p><h:selectBooleanCheckbox id="batchSetFlag" value="#{networkScheduleManager.batchSetFlag}"/> only the days of the network's assigned schedules</p>
  <p>
    <h:commandButton id="addBatchSet" action="#{networkScheduleManager.addBatchSet}" value="Set days"/>
    <h:commandButton id="deleteBatchSet" action="#{networkScheduleManager.deleteBatchSet}" value="Clear days"/>
    <h:commandButton id="back" action="#{networkScheduleManager.refresh}" value="Back to the list"/>
  </p>
</h:form>
</body>
</html>
</f:view>
