<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Main menu</title></head>
<body>
<h2>Main menu</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<p><h:outputText id="userMsg" value="#{systemAuthenticationManager.userMsg}"/></p>
<h:form id="menu">
  <h:dataTable id="monitors" value="#{systemAuthenticationManager.monitorList}" var="m">
    <h:column>
      <f:facet name="header"><h:outputText value="Monitor ID"/></f:facet>
      <h:commandLink id="select" action="#{systemAuthenticationManager.selectMonitor}" value="#{m.monitorID}">
        <f:param name="monitorId" value="#{m.monitorID}"/>
        <f:param name="agentName" value="#{m.agentName}"/>
        <f:param name="agentVer" value="#{m.agentVer}"/>
        <f:param name="optionFlag" value="#{m.optionFlag}"/>
      </h:commandLink>
    </h:column>
    <h:column>
      <f:facet name="header"><h:outputText value="Agent"/></f:facet>
      <h:outputText value="#{m.agentName}"/>
    </h:column>
  </h:dataTable>
  <p>
    <h:outputLink id="password" value="#{facesContext.externalContext.requestContextPath}/password.faces"><h:outputText value="Change password"/></h:outputLink> |
    <h:commandLink id="userSet" action="#{userSetManager.firstRefer}" value="User settings"/> |
    <h:commandLink id="logout" action="#{systemAuthenticationManager.logout}" value="Logout"/>
  </p>
</h:form>
</body>
</html>
</f:view>
