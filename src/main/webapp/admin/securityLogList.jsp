<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Security log</title></head>
<body>
<h2>Security log</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="securityLog">
  <p>From <h:inputText id="startDate" value="#{securityLogManager.startDate}" size="10"/>
     to <h:inputText id="endDate" value="#{securityLogManager.endDate}" size="10"/> (yyyy/MM/dd)</p>
  <p>Type <h:inputText id="logType" value="#{securityLogManager.logType}" size="3"/>
     User <h:inputText id="logUserID" value="#{securityLogManager.logUserID}"/>
     Agent <h:inputText id="logAgentName" value="#{securityLogManager.logAgentName}"/>
     Master <h:inputText id="logMasterName" value="#{securityLogManager.logMasterName}"/></p>
  <p><h:commandButton id="search" action="#{securityLogManager.referList}" value="Search">
       <f:setPropertyActionListener target="#{securityLogManager.newFlag}" value="2"/>
     </h:commandButton>
     Page <h:inputText id="page" value="#{securityLogManager.cond.page}" size="3"/>
     <h:commandButton id="referList" action="#{securityLogManager.referList}" value="Show page">
       <f:setPropertyActionListener target="#{securityLogManager.newFlag}" value="1"/>
     </h:commandButton></p>
  <h:dataTable id="rows" value="#{securityLogManager.logList.pageList}" var="r">
    <h:column>
      <f:facet name="header"><h:outputText id="title" value="#{securityLogManager.title}"/></f:facet>
      <h:outputText value="#{r.row}"/>
    </h:column>
  </h:dataTable>
  <p>Delete from the dates above:
     <h:selectOneMenu id="achive" value="#{securityLogManager.achive}">
       <f:selectItem itemValue="false" itemLabel="Delete"/>
       <f:selectItem itemValue="true" itemLabel="Archive"/>
     </h:selectOneMenu>
     <h:commandButton id="delete" action="#{securityLogManager.delete}" value="Run"/></p>
  <p><h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
