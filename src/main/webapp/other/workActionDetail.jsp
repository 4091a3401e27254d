<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Work: action</title></head>
<body>
<h2>Work: action</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="action">
  <p>Work name <h:inputText id="workName" value="#{workDefManager.actionInfoDto.workName}"/>
    Action ID <h:inputText id="actionId" value="#{workDefManager.actionInfoDto.actionId}"/></p>
  <p>Action type <h:selectOneMenu id="actionType" value="#{workDefManager.actionInfoDto.actionType}">
      <f:selectItem itemValue="JOB" itemLabel="job"/>
      <f:selectItem itemValue="MSG" itemLabel="message"/>
      <f:selectItem itemValue="CMD" itemLabel="command"/>
      <f:selectItem itemValue="MAIL" itemLabel="mail"/>
      <f:selectItem itemValue="START" itemLabel="start command"/>
    </h:selectOneMenu>
    Agent <h:selectOneMenu id="siteName" value="#{workDefManager.actionInfoDto.siteName}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItems value="#{workDefManager.agentNameList}"/>
    </h:selectOneMenu>
    (mail / start command agent: <h:outputText id="siteNameStart" value="#{workDefManager.siteName}"/>)</p>
  <p>Action name <h:inputText id="actionName" value="#{workDefManager.actionInfoDto.actionName}" size="60"/></p>
  <p>Content <h:inputText id="actionContent" value="#{workDefManager.actionInfoDto.actionContent}" size="60"/>
    (start command content: <h:outputText id="actionContentStart" value="#{workDefManager.actionContent}"/>)</p>
  <p>Comment <h:inputText id="comment" value="#{workDefManager.actionInfoDto.comment}" size="40"/></p>
  <p>
    <h:commandButton id="apply" action="#{workDefManager.updateActionList}" value="Apply"/>
    <h:commandButton id="delete" action="#{workDefManager.deleteActionInfo}" value="Delete"/>
  </p>
</h:form>
<h:form id="back">
  <h:commandButton id="actions" action="#{workDefManager.actionFlip}" value="Back to the actions"/>
</h:form>
</body>
</html>
</f:view>
