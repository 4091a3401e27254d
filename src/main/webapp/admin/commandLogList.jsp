<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Command log</title></head>
<body>
<h2>Command log</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="commandLog">
  <h:dataTable id="rows" value="#{commandLogManager.logList.pageList}" var="r">
    <h:column>
      <f:facet name="header"><h:outputText id="title" value="#{commandLogManager.title}"/></f:facet>
      <h:outputText value="#{r.row}"/>
    </h:column>
  </h:dataTable>
  <p>Page <h:inputText id="page" value="#{commandLogManager.cond.page}" size="3"/>
     <h:commandButton id="referList" action="#{commandLogManager.referList}" value="Refresh"/></p>
  <p>From <h:inputText id="startDate" value="#{commandLogManager.startDate}" size="10"/>
     to <h:inputText id="endDate" value="#{commandLogManager.endDate}" size="10"/> (yyyy/MM/dd)
     <h:selectOneMenu id="achive" value="#{commandLogManager.achive}">
       <f:selectItem itemValue="false" itemLabel="Delete"/>
       <f:selectItem itemValue="true" itemLabel="Archive"/>
     </h:selectOneMenu>
     <h:commandButton id="delete" action="#{commandLogManager.delete}" value="Run"/></p>
  <p><h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
