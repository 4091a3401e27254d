<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Agent request</title></head>
<body>
<h2>Agent request</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="blank">
  <p><h:commandButton id="referList" action="#{agentManager.referList}" value="Agent list"/></p>
</h:form>
</body>
</html>
</f:view>
