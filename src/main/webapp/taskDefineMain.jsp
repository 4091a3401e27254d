<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Task menu</title></head>
<body>
<h2>Task menu</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorId" value="#{requestScope.monitorId}"/>, agent <h:outputText id="agentName" value="#{requestScope.agentName}"/></p>
<h:form id="task">
  <input type="hidden" name="monitorId" value="<h:outputText value="#{requestScope.monitorId}"/>"/>
  <input type="hidden" name="agentName" value="<h:outputText value="#{requestScope.agentName}"/>"/>
  <input type="hidden" name="agentVer" value="<h:outputText value="#{requestScope.agentVer}"/>"/>
  <input type="hidden" name="optionFlag" value="<h:outputText value="#{requestScope.optionFlag}"/>"/>
  <p><h:outputLink value="mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
