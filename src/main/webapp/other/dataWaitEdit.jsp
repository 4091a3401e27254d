<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Data wait</title></head>
<body>
<h2>Data wait</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="dwEdit">
  <p>Mode <h:outputText id="createOrUpdate" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.createOrUpdate}"/></p>
  <p>Data wait ID <h:inputText id="dsfdsId" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dsfdsId}"/></p>
  <p>Comment <h:inputText id="comment" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.comment}" size="60"/></p>
  <p>Connect an event <h:selectOneMenu id="dataWaitCancel" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dataWaitCancel}">
      <f:selectItem itemValue="false" itemLabel="no"/>
      <f:selectItem itemValue="true" itemLabel="yes"/>
    </h:selectOneMenu></p>
  <p>Event agent <h:selectOneMenu id="eventAgentName" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventAgentName}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItems value="#{dataWaitDefineManager.selectInfo}"/>
    </h:selectOneMenu>
    Event type <h:selectOneMenu id="eventType" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventType}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItem itemValue="F" itemLabel="file created"/>
      <f:selectItem itemValue="J" itemLabel="job ended"/>
      <f:selectItem itemValue="A" itemLabel="API used"/>
      <f:selectItem itemValue="M" itemLabel="message output"/>
    </h:selectOneMenu></p>
  <p>Event name <h:inputText id="eventName" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventName}" size="60"/></p>
  <p>Start position <h:inputText id="start" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.start}"/>
    String <h:inputText id="strings" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.strings}"/></p>
  <p>Action agent <h:selectOneMenu id="dsfoEventAgentName" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dsfoEventAgentName}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItems value="#{dataWaitDefineManager.selectActionInfo}"/>
    </h:selectOneMenu></p>
  <p><h:commandButton id="save" action="#{dataWaitDefineManager.updateAndRegist}" value="Save"/></p>
</h:form>
<h:form id="back">
  <h:commandButton id="list" action="#{dataWaitDefineManager.searchInfo}" value="Back to the list"/>
</h:form>
</body>
</html>
</f:view>
