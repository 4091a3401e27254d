<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Data waits</title></head>
<body>
<h2>Data waits</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="dwSearch">
  <p>Data wait ID <h:inputText id="dsfdsId" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dsfdsId}"/>
    Comment <h:inputText id="comment" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.comment}"/>
    Network ID <h:inputText id="networkId" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.networkId}"/></p>
  <p>Connected to an event <h:selectOneMenu id="dataWaitCancel" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dataWaitCancel}">
      <f:selectItem itemValue="" itemLabel="all"/>
      <f:selectItem itemValue="Y" itemLabel="yes"/>
      <f:selectItem itemValue="N" itemLabel="no"/>
    </h:selectOneMenu>
    (yes: event type <h:selectOneMenu id="eventType" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventType}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItem itemValue="F" itemLabel="file created"/>
      <f:selectItem itemValue="J" itemLabel="job ended"/>
      <f:selectItem itemValue="A" itemLabel="API used"/>
      <f:selectItem itemValue="M" itemLabel="message output"/>
    </h:selectOneMenu>
    agent <h:selectOneMenu id="eventAgentName" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventAgentName}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItems value="#{dataWaitDefineManager.selectInfo}"/>
    </h:selectOneMenu>)
    <h:commandButton id="search" action="#{dataWaitDefineManager.searchInfo}" value="Search"/>
    <h:commandButton id="create" action="#{dataWaitDefineManager.referByDataWaitId}" value="New">
      <f:setPropertyActionListener target="#{dataWaitDefineManager.createFlg}" value="create"/>
    </h:commandButton></p>
  <p><h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
