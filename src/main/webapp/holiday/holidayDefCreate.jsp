<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>New holiday definition</title></head>
<body>
<h2>New holiday definition</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="defCreate">
  <p>Holiday (MM/dd) <h:inputText id="holidayId" value="#{holidayDefManager.holidayDefDto.holidayId}" size="6"/></p>
  <p>Comment <h:inputText id="comment" value="#{holidayDefManager.holidayDefDto.comment}" size="40"/></p>
  <p>On a Sunday
    <h:selectOneMenu id="overlapAttr" value="#{holidayDefManager.holidayDefDto.overlapAttr}">
      <f:selectItem itemValue="0" itemLabel="no transfer"/>
      <f:selectItem itemValue="1" itemLabel="transferred to the next day"/>
    </h:selectOneMenu></p>
  <p><h:commandButton id="regist" action="#{holidayDefManager.regist}" value="Register"/></p>
</h:form>
<h:form id="back">
  <%-- the list falls back to the definition's id as its search key: give it the list's own search key --%>
  <h:commandButton id="referList" action="#{holidayDefManager.referList}" value="Back to list">
    <f:setPropertyActionListener target="#{holidayDefManager.holidayDefDto.holidayId}" value="#{holidayDefManager.holidayIdSid_resarch}"/>
  </h:commandButton>
</h:form>
</body>
</html>
</f:view>
