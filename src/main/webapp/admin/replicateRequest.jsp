<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Request replication</title></head>
<body>
<h2>Request replication</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="replicateRequest">
  <h:dataTable id="agents" value="#{replicateHistoryManager.agentNameResult.pageList}" var="a">
    <h:column>
      <f:facet name="header"><h:outputText value="Agent"/></f:facet>
      <h:outputText value="#{a.agentName}"/>
    </h:column>
    <h:column>
      <h:commandLink id="replicate" action="#{replicateHistoryManager.replicate}" value="Replicate">
        <f:setPropertyActionListener target="#{replicateHistoryManager.selectAgentName}" value="#{a.agentName}"/>
      </h:commandLink>
    </h:column>
  </h:dataTable>
  <p><h:commandButton id="referAgentNameList" action="#{replicateHistoryManager.referAgentNameList}" value="Refresh"/>
     <h:commandButton id="referList" action="#{replicateHistoryManager.referList}" value="Replication history"/></p>
</h:form>
</body>
</html>
</f:view>
