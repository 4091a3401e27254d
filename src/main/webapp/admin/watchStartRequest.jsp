<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Start monitoring</title></head>
<body>
<h2>Start monitoring</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="watchStart">
  <p>Checked agent: <h:outputText id="defSelAgentName" value="#{agentManager.defSelAgentName}"/></p>
  <p>Agent <h:selectOneMenu id="agentName" value="#{agentManager.watchAgentDto.agentName}">
       <f:selectItems value="#{agentManager.agentNameItems}"/>
     </h:selectOneMenu></p>
  <p>Date <h:inputText id="ftpDate" value="#{agentManager.watchAgentDto.ftpDate}"/>
     Execute ID <h:inputText id="executeId" value="#{agentManager.watchAgentDto.executeId}" size="2"/></p>
  <p><h:commandButton id="watchStart" action="#{agentManager.watchStart}" value="Start"/>
     <h:commandButton id="referList" action="#{agentManager.referList}" value="Agent list"/></p>
</h:form>
</body>
</html>
</f:view>
