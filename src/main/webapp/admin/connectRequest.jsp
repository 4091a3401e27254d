<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Connect</title></head>
<body>
<h2>Connect</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="connect">
  <p>Checked agent: <h:outputText id="defSelInAllAgentName" value="#{agentManager.defSelInAllAgentName}"/></p>
  <p>Agent <h:selectOneMenu id="agentName" value="#{agentManager.connAgentDto.agentName}">
       <f:selectItems value="#{agentManager.allAgentNameItems}"/>
     </h:selectOneMenu></p>
  <p><h:commandButton id="connectStart" action="#{agentManager.connectStart}" value="Connect"/>
     <h:commandButton id="referList" action="#{agentManager.referList}" value="Agent list"/></p>
</h:form>
</body>
</html>
</f:view>
