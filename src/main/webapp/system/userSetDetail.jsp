<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>User settings</title></head>
<body>
<h2>User settings</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="userSet">
  <p>Rows per list <h:inputText id="displistNum" value="#{userSetManager.userProfileDto.displistNum}"/></p>
  <p>Refresh interval (s) <h:inputText id="refreshIntarval" value="#{userSetManager.userProfileDto.refreshIntarval}"/></p>
  <p>Start page (lists)
    <h:selectOneMenu id="mmBasePage" value="#{userSetManager.userProfileDto.mmBasePage}">
      <f:selectItems value="#{userSetManager.mmBasePageItems}"/>
    </h:selectOneMenu></p>
  <p>Start page (watch)
    <h:selectOneMenu id="watBasePage" value="#{userSetManager.userProfileDto.watBasePage}">
      <f:selectItems value="#{userSetManager.watBasePageItems}"/>
    </h:selectOneMenu></p>
  <p>Chart pattern
    <h:selectOneMenu id="chartDispStr" value="#{userSetManager.userProfileDto.chartDispStrType}">
      <f:selectItem itemValue="0" itemLabel="0"/>
      <f:selectItem itemValue="1" itemLabel="1"/>
    </h:selectOneMenu></p>
  <p>Watch conditions shown at login (comma separated, e.g. "1,2")
    <h:inputText id="loginWatch" value="#{userSetManager.userProfileDto.watchCond}"/></p>
  <p>
    <%-- update() saves the userHid* fields: they take the values shown above (the watch list with the end mark it drops) --%>
    <h:commandButton id="update" action="#{userSetManager.update}" value="Save">
      <f:setPropertyActionListener target="#{userSetManager.userProfileDto.userHidMmbasepage}" value="#{userSetManager.userProfileDto.mmBasePage}"/>
      <f:setPropertyActionListener target="#{userSetManager.userProfileDto.userHidWatbasepage}" value="#{userSetManager.userProfileDto.watBasePage}"/>
      <f:setPropertyActionListener target="#{userSetManager.userProfileDto.userHidChartDispStr}" value="#{userSetManager.userProfileDto.chartDispStrType}"/>
      <f:setPropertyActionListener target="#{userSetManager.userProfileDto.userHidLoginWatch}" value="#{userSetManager.userProfileDto.watchCond},"/>
    </h:commandButton>
    <h:commandButton id="refer" action="#{userSetManager.firstRefer}" value="Reload"/>
    <h:commandButton id="referList" action="#{userSetManager.referList}" value="Display list"/>
    <h:commandButton id="referWatchList" action="#{userSetManager.referWatchList}" value="Watch list"/>
    <h:outputLink value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
</body>
</html>
</f:view>
