<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Effective dates</title></head>
<body>
<h2>Effective dates</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:dataTable id="days" value="#{dailyNetworkScheduleManager.valDayList}" var="d">
  <h:column>
    <f:facet name="header"><h:outputText value="Network"/></f:facet>
    <h:outputText value="#{d.networkId}"/>
  </h:column>
  <h:column>
    <f:facet name="header"><h:outputText value="Number"/></f:facet>
    <h:outputText value="#{d.effectiveNumber}"/>
  </h:column>
  <h:column>
    <f:facet name="header"><h:outputText value="Effective from"/></f:facet>
    <h:outputText value="#{d.effectDate}"/>
  </h:column>
</h:dataTable>
<h:form id="back">
  <h:commandButton id="refreshMain" action="#{dailyNetworkScheduleManager.refreshMain}" value="Back to the network">
    <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.sortKey}" value="jobNumber"/>
  </h:commandButton>
</h:form>
</body>
</html>
</f:view>
