<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Work: event</title></head>
<body>
<h2>Work: event</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="event">
  <p>Work name <h:inputText id="workName" value="#{workDefManager.eventInfoDto.workName}"/>
    Event ID <h:inputText id="eventId" value="#{workDefManager.eventInfoDto.eventId}"/></p>
  <p>Event type <h:selectOneMenu id="eventType" value="#{workDefManager.eventInfoDto.eventType}">
      <f:selectItem itemValue="J" itemLabel="job ended"/>
      <f:selectItem itemValue="M" itemLabel="message output"/>
      <f:selectItem itemValue="F" itemLabel="file created"/>
      <f:selectItem itemValue="A" itemLabel="API used"/>
    </h:selectOneMenu>
    Agent <h:selectOneMenu id="siteName" value="#{workDefManager.eventInfoDto.siteName}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItems value="#{workDefManager.agentNameList}"/>
    </h:selectOneMenu></p>
  <p>Event name <h:inputText id="eventName" value="#{workDefManager.eventInfoDto.eventName}" size="60"/></p>
  <p>String <h:inputText id="strings" value="#{workDefManager.eventInfoDto.strings}" size="60"/>
    (message events: start position <h:outputText id="startPositon" value="#{workDefManager.startPositon}"/>,
    string <h:outputText id="stringsPart" value="#{workDefManager.strings}"/>)</p>
  <p>Comment <h:inputText id="comment" value="#{workDefManager.eventInfoDto.comment}" size="40"/></p>
  <p>
    <h:commandButton id="apply" action="#{workDefManager.updateEventList}" value="Apply"/>
    <h:commandButton id="delete" action="#{workDefManager.deleteEventInfo}" value="Delete"/>
  </p>
</h:form>
<h:form id="back">
  <h:commandButton id="events" action="#{workDefManager.eventFlip}" value="Back to the events"/>
</h:form>
</body>
</html>
</f:view>
